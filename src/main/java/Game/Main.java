/*
 * Builds the stage, enters it, then shows a Screen whose thread runs the stage's update and paint
 * loop.
 */
package Game;

import Engine.Tools.J2me.Screen;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class Main extends MIDlet
{
	protected void startApp()
	{
		Stage stage=new Stage();
		stage.enter();
		Display.getDisplay(this).setCurrent(new Screen(stage));
	}

	protected void pauseApp()
	{
	}

	protected void destroyApp(final boolean unconditional)
	{
	}
}

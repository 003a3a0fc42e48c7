package Engine.Tools.J2me;

import Engine.Game.Key.Input;
import Engine.Game.World;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's canvas: runs the world's loop, paints it and hands the keys to Input.
 */
public final class Screen extends Canvas implements Runnable
{
	public static int width=0;
	public static int height=0;
	public static Graphics g=null;
	// The loop runs while this holds its thread; setting it to null stops the loop.
	public static Thread loop=null;
	private final World world;

	public Screen(final World world)
	{
		this.world=world;
		setFullScreenMode(true);
		loop=new Thread(this);
		loop.start();
	}

	public void run()
	{
		while(loop==Thread.currentThread())
		{
			world.update();
			repaint();
			serviceRepaints();
			try
			{
				Thread.sleep(50);
			}
			catch(InterruptedException e)
			{
			}
		}
	}

	protected void paint(final Graphics g)
	{
		Screen.g=g;
		width=getWidth();
		height=getHeight();
		world.paint();
	}

	// The soft keys become keys 18 and 19, the others their game action.
	protected void keyPressed(final int keyCode)
	{
		Input.press(keyCode==-6?18:keyCode==-7?19:getGameAction(keyCode));
	}

	protected void keyRepeated(final int keyCode)
	{
		keyPressed(keyCode);
	}

	/**
	 * Graphics.drawRegion with the source moved right by frame cells of width w.
	 */
	public static void drawRegion(final Image img,final int frame,final int xSrc,final int ySrc,final int w,final int h,final int transform,final int xDest,final int yDest,final int anchor)
	{
		g.drawRegion(img,xSrc+frame*w,ySrc,w,h,transform,xDest,yDest,anchor);
	}
}

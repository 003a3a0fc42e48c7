package Game;

import Engine.Game.UI.Menu;

public final class MenuText
{
	public static String texts[][]=new String[35][36];
	// Two result values and the menu they are for.
	public static short result[]=new short[3];

	public static void setText(final int menu,final int element,final String text)
	{
		texts[menu][element]=text;
	}

	public static boolean hasResult()
	{
		return result[2]==Menu.current;
	}

	public static void clearResult()
	{
		result[2]=-1;
	}
}

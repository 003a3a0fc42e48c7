/*
 * Menu layouts are loaded once, when the class initialises, into per-menu, per-element offsets and
 * up to two sprites. open switches the menu being drawn and can reset its 36 text slots and the
 * pending result. paint draws all 36 elements of the current menu: sprites first, then any text on
 * top. An element with no record in the file has offset 0, so its text lands at the screen centre.
 */
package Engine.Game.UI;

import Engine.Game.Animation.Sprite;
import Engine.Game.World;
import Engine.Tools.J2me.Screen;
import Engine.Tools.J2me.TextRenderer;
import Game.MenuText;

/**
 * Menus laid out in /menu.txt, rows of: menu element x y image frame image frame (-1: no sprite);
 * x and y are taken from the screen centre.
 */
public final class Menu
{
	public static short current=3;
	public static short selection=0;
	public static Sprite elements[][][]=new Sprite[35][36][2];
	public static short frames[][][]=new short[35][36][2];

	static
	{
		int data[]=World.read("/menu.txt");
		// Each record is 8 ints: menu, element, the x and y offsets, then two image-frame pairs.
		for(int i=0;i<data.length;i+=8)
		{
			frames[data[i]][data[i+1]][0]=(short)data[i+2];
			frames[data[i]][data[i+1]][1]=(short)data[i+3];
			// Part 0 reads ints 4 and 5 of the record and part 1 reads ints 6 and 7; a negative
			// image leaves that slot null so paint skips it.
			for(int part=0;part<2;++part)
				if(data[i+4+2*part]>=0)
					elements[data[i]][data[i+1]][part]=new Sprite(data[i+4+2*part],data[i+5+2*part]);
		}
	}

	public static void open(final short id,final short selection,final boolean clearTexts,final boolean clearResult)
	{
		current=id;
		Menu.selection=selection;
		// A fresh array drops every text left from an earlier opening of this menu.
		if(clearTexts)
			MenuText.texts[id]=new String[36];
		if(clearResult)
			MenuText.clearResult();
	}

	public static void select(final short element)
	{
		selection=element;
	}

	public static void paint()
	{
		for(int i=0;i<36;++i)
		{
			int x=Screen.width/2+frames[current][i][0];
			int y=Screen.height/2+frames[current][i][1];
			for(int part=0;part<2;++part)
			{
				if(elements[current][i][part]==null)
					continue;
				elements[current][i][part].setPosition(x,y);
				elements[current][i][part].paint();
			}
			if(MenuText.texts[current][i]!=null)
				TextRenderer.drawString(MenuText.texts[current][i],x,y,0x4,(short)0xffff);
		}
	}
}

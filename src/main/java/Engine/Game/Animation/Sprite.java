/*
 * Draws one square cell of a horizontal strip image and counts its updates. Images live in a
 * static cache shared by every sprite and indexed by image id, and load fills a slot only when it
 * is empty or a reload is asked for. A sequence only picks the shown cell; update never advances
 * it, and finished turns true on the eighth update after setSequence.
 */
package Engine.Game.Animation;

import Engine.Tools.J2me.Screen;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A strip of square cells from the image /<id>.png; a sequence shows one cell and is finished
 * after 8 updates.
 */
public final class Sprite
{
	public static Image images[]=new Image[256];
	public boolean finished=false;
	private final int image;
	private int frame;
	private int sequence=0;
	private int tick=0;
	private int x=0;
	private int y=0;

	public Sprite(final int image,final int frame)
	{
		this.image=image;
		this.frame=frame;
	}

	public int load(final boolean reload)
	{
		if(reload||images[image]==null)
		{
			try
			{
				images[image]=Image.createImage("/"+image+".png");
			}
			catch(java.io.IOException e)
			{
				throw new RuntimeException("/"+image+".png");
			}
		}
		return image;
	}

	public void setPosition(final int x,final int y)
	{
		this.x=x;
		this.y=y;
	}

	public void paint()
	{
		// The cell size is the image height and the cell count is width/height, so frame wraps: a
		// 96x32 image has 3 cells and frame 4 shows cell 1.
		Image img=images[load(false)];
		int size=img.getHeight();
		Screen.drawRegion(img,frame%(img.getWidth()/size),0,0,size,size,0,x,y,Graphics.HCENTER|Graphics.VCENTER);
	}

	public void setFrame(final int frame)
	{
		this.frame=frame;
	}

	public int getSequence()
	{
		return sequence;
	}

	public void setSequence(final int sequence)
	{
		this.sequence=sequence;
		frame=sequence;
		// Resetting tick here restarts the 8-update count that sets finished.
		tick=0;
		finished=false;
	}

	public void update()
	{
		if(++tick>=8)
			finished=true;
	}
}

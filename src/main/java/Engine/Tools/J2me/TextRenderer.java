package Engine.Tools.J2me;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Text in 16-bit ARGB4444 colours.
 */
public final class TextRenderer
{
	public static void drawString(final String s,final int x,final int y,final int anchor,final short colour)
	{
		// Each 4-bit channel is widened to 8 bits; alpha is dropped.
		Screen.g.setColor((colour>>8&15)*0x110000|(colour>>4&15)*0x1100|(colour&15)*0x11);
		Screen.g.drawString(s,x,y,anchor|Graphics.TOP);
	}

	/**
	 * Wraps s by characters to width and draws the lines from firstLine on that height holds.
	 */
	public static void drawBoxed(final String s,final int x,final int y,final int width,final int height,final int firstLine,final int anchor,final int colour)
	{
		Font font=Screen.g.getFont();
		int end;
		for(int start=0,line=0;start<s.length();start=end,++line)
		{
			for(end=start+1;end<s.length()&&font.substringWidth(s,start,end+1-start)<=width;++end);
			if(line>=firstLine&&(line-firstLine+1)*font.getHeight()<=height)
				drawString(s.substring(start,end),x,y+(line-firstLine)*font.getHeight(),anchor,(short)colour);
		}
	}
}

package Engine.Game.Key;

import javax.microedition.lcdui.Canvas;

/**
 * Keys pressed since the last clear: game actions by number, 18 the left and 19 the right soft key.
 */
public final class Input
{
	private static int pressed=0;

	public static void press(final int key)
	{
		pressed|=1<<key;
	}

	public static void clear()
	{
		pressed=0;
	}

	public static boolean isKey(final int key)
	{
		return (pressed>>key&1)!=0;
	}

	public static boolean isNext()
	{
		return isKey(Canvas.DOWN)||isKey(Canvas.RIGHT);
	}

	public static boolean isPrevious()
	{
		return isKey(Canvas.UP)||isKey(Canvas.LEFT);
	}

	public static boolean isConfirm()
	{
		return isKey(Canvas.FIRE)||isKey(18);
	}

	public static boolean isCancel()
	{
		return isKey(19);
	}

	public static boolean isDismiss()
	{
		return isConfirm()||isCancel();
	}

	public static boolean isAction()
	{
		return isKey(Canvas.FIRE);
	}
}

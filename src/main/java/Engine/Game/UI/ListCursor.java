package Engine.Game.UI;

/**
 * One scrolling list of count items shown in rows; firstElement is the menu element of row 0.
 */
public final class ListCursor
{
	private static int count=0;
	private static int rows=0;
	private static int top=0;
	private static int row=0;
	private static short firstElement=0;

	public static void init(final int count,final int rows,final short firstElement)
	{
		ListCursor.count=count;
		ListCursor.rows=rows;
		ListCursor.firstElement=firstElement;
		top=0;
		row=0;
	}

	public static int top()
	{
		return top;
	}

	public static int selected()
	{
		return top+row;
	}

	public static short position()
	{
		return (short)(firstElement+row);
	}

	// Stops at the last item; scrolls once the last row is reached.
	public static void down()
	{
		if(selected()+1>=count)
			return;
		if(row+1<rows)
			++row;
		else
			++top;
	}

	public static void up()
	{
		if(row>0)
			--row;
		else if(top>0)
			--top;
	}

	public static int scaled(final int base,final int step)
	{
		return base+step*row;
	}
}

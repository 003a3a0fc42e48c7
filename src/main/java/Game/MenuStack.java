package Game;

/**
 * The menus a dialog was opened over, each entry {menu, selection, kind, 0}.
 */
public final class MenuStack
{
	private static short entries[][]=new short[16][];
	private static int size=0;

	public static void push(final short menu,final short selection,final short kind)
	{
		entries[size++]=new short[]{menu,selection,kind,0};
	}

	// Writes the top entry's last two values.
	public static void setResult(final short a,final short b)
	{
		entries[size-1][2]=a;
		entries[size-1][3]=b;
	}

	public static short[] pop()
	{
		return entries[--size];
	}
}

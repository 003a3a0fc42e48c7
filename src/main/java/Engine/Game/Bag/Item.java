package Engine.Game.Bag;

import Game.Texts;

public final class Item
{
	// Per item id: type (1 equipment), category (equip slot), level needed, icon frame, attack, defence.
	private static final short table[][]=
	{
		{1,0,1,1,5,0},
		{1,0,9,2,20,0},
	};
	public final int id;
	public final short type;
	public final short category;
	public final short level;

	public Item(final int id)
	{
		this.id=id;
		type=table[id][0];
		category=table[id][1];
		level=table[id][2];
	}

	public String getName()
	{
		return Texts.itemNames[id];
	}

	public int getIcon()
	{
		return table[id][3];
	}

	public static int leftStat(final Item item)
	{
		return table[item.id][4];
	}

	public static int rightStat(final Item item)
	{
		return table[item.id][5];
	}

	public static String describe(final Item item)
	{
		return Texts.itemDescriptions[item.id];
	}

	// The icon of item, or empty when item is null.
	public static int iconFrame(final Item item,final byte empty)
	{
		return item==null?empty:item.getIcon();
	}
}

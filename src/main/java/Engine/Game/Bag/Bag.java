package Engine.Game.Bag;

public final class Bag
{
	private final Item items[]=new Item[64];
	private short size=0;
	// The worn item of each equip slot.
	public final Item worn[]=new Item[5];

	public void add(final Item item)
	{
		items[size++]=item;
	}

	public Item get(final short index)
	{
		return items[index];
	}

	public short count(final short type,final short category)
	{
		short n=0;
		for(int i=0;i<size;++i)
			if(items[i].type==type&&items[i].category==category)
				++n;
		return n;
	}

	// Fills ids with the bag indices of the items of that type and category.
	public void collect(final short ids[],final short type,final short category)
	{
		for(short i=0,n=0;i<size;++i)
			if(items[i].type==type&&items[i].category==category)
				ids[n++]=i;
	}

	public void equip(final short index)
	{
		worn[items[index].category]=items[index];
	}
}

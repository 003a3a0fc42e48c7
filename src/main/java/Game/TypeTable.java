package Game;

public final class TypeTable
{
	public static int defaultMode=0;

	/**
	 * The spawner kind of an object type: 0 player, 1 block, 2 enemy, 3 effect, 4 linked,
	 * 5 projectile.
	 */
	public static int kindOf(final int type)
	{
		switch(type)
		{
			case 1:
				return 0;
			case 2:
				return 2;
			case 3:
				return 3;
			case 4:
				return 4;
			case 34:
				return 5;
		}
		return 1;
	}
}

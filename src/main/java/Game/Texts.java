/*
 * Display strings looked up by index: item names and descriptions by item id, category names by
 * equip slot, and a sparse message table by number.
 */
package Game;

public final class Texts
{
	public static String messages[]=new String[41];
	public static String categoryNames[]={"武器","衣服","头盔","鞋子","饰品"};
	public static String titles[]={"第一章 古城"};
	public static String itemNames[]={"铁剑","烈焰剑"};
	public static String itemDescriptions[]={"普通的铁剑","燃烧着火焰的剑"};

	static
	{
		messages[1]="确定装备吗？";
		messages[12]="机关已经开启";
		messages[35]="获得了";
		messages[40]="没有可装备的";
	}
}

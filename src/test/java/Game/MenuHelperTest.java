/*
 * Drives the MenuHelper dialogs by key presses. While Menu.current is not 3, each stage.update
 * hands the key to MenuHelper.handleKey. Every test starts from a fresh stage with only the
 * player, so World.player and its bag exist.
 */
package Game;

import static org.junit.Assert.*;

import Engine.Game.Bag.Item;
import Engine.Game.Key.Input;
import Engine.Game.UI.Menu;
import Engine.Game.World;
import javax.microedition.lcdui.Canvas;
import org.junit.Before;
import org.junit.Test;

public class MenuHelperTest
{
	private static final Stage stage=new Stage();

	@Before
	public void play()
	{
		World.player=null;
		Menu.current=3;
		Input.clear();
		stage.load(new int[]{1,1,100,256,256,0,0,0,0});
	}

	private static void key(final int key)
	{
		Input.press(key);
		stage.update();
	}

	private static void assertClosedWith(final int r0,final int r1)
	{
		assertEquals(3,Menu.current);
		assertEquals(30,World.lastEvent);
		// A closed dialog leaves menu 3 open and event 30 in lastEvent, with the two result values
		// stored for menu 3.
		assertArrayEquals(new short[]{(short)r0,(short)r1,3},MenuText.result);
	}

	@Test
	public void aMessageOrPageClosesOnAnyDismissKey()
	{
		MenuHelper.showMessage("a",(short)29);
		assertEquals(34,World.lastEvent);
		assertEquals("a",MenuText.texts[29][1]);
		key(19);
		// A plain message gives no answer, so both values are -1.
		assertClosedWith(-1,-1);
		MenuHelper.showTextPage("a","b","c");
		assertEquals("c",MenuText.texts[18][3]);
		key(Canvas.FIRE);
		assertClosedWith(-1,-1);
	}

	@Test
	public void twoLinesAnswerConfirmOrCancel()
	{
		MenuHelper.showTwoLines("a","b",(short)30);
		assertEquals(35,World.lastEvent);
		assertEquals("b",MenuText.texts[30][2]);
		key(Canvas.FIRE);
		assertClosedWith(1,1);
		MenuHelper.showTwoLines("a","b",(short)34);
		key(19);
		// Cancel keeps the first value 1 and gives 0 for the second.
		assertClosedWith(1,0);
	}

	@Test
	public void thePromptCountsWithinOneAndMax()
	{
		MenuHelper.showPrompt("p",3);
		assertEquals("p",MenuText.texts[19][4]);
		for(int i=0;i<5;++i)
			key(Canvas.DOWN);
		// Five presses past the maximum 3 stay at " 3", and the presses up stop at " 1"; one RIGHT
		// from 1 makes 2.
		assertEquals(" 3",MenuText.texts[19][3]);
		for(int i=0;i<5;++i)
			key(Canvas.UP);
		assertEquals(" 1",MenuText.texts[19][3]);
		key(Canvas.RIGHT);
		key(Canvas.FIRE);
		assertClosedWith(2,2);
		MenuHelper.showPrompt("p",3);
		key(19);
		assertClosedWith(-1,-1);
	}

	@Test
	public void theEquipListScrollsChecksTheLevelAndWearsTheChosenItem()
	{
		Item sword=new Item(0);
		// Seven items in one category are more than the list shows at once, so moving down scrolls
		// it.
		for(int i=0;i<6;++i)
			World.player.bag.add(sword);
		World.player.bag.add(new Item(1));
		MenuText.result=new short[]{1,1,15};
		MenuHelper.showItemList((short)1,(short)0);
		assertEquals("铁剑",MenuText.texts[15][19]);
		for(int i=0;i<9;++i)
			key(Canvas.DOWN);
		assertEquals(19,Menu.selection);
		// Element 7's y offset follows the cursor row: 17 at the bottom and -34 at the top.
		assertEquals(17,Menu.frames[15][7][1]);
		assertEquals("烈焰剑",MenuText.texts[15][19]);
		key(Canvas.FIRE);
		// The flame sword needs level 9 and the player is level 1, so equipping is refused with a
		// message.
		assertEquals("等级不足，无法装备",MenuText.texts[29][1]);
		key(Canvas.FIRE);
		for(int i=0;i<9;++i)
			key(Canvas.UP);
		assertEquals(-34,Menu.frames[15][7][1]);
		assertEquals("铁剑",MenuText.texts[15][19]);
		key(Canvas.FIRE);
		assertEquals(16,Menu.current);
		// Attack 5 and defence 0, from the iron sword's row in Item's table.
		assertEquals("5|0",MenuText.texts[16][5]);
		key(19);
		assertEquals(15,Menu.current);
		// Cancel on the details goes back to the list and wears nothing.
		assertNull(Player.equipped((byte)0));
		key(Canvas.FIRE);
		key(Canvas.FIRE);
		stage.update();
		assertSame(sword,Player.equipped((byte)0));
		assertClosedWith(-1,-1);
	}

	@Test
	public void anEmptyCategoryShowsAMessageAndOtherTypesNothing()
	{
		MenuHelper.showItemList((short)2,(short)0);
		// No item has type 2, so no dialog opens.
		assertEquals(3,Menu.current);
		MenuHelper.showItemList((short)1,(short)1);
		// Category 1 is empty, so message 40 is shown with that category's name.
		assertEquals(Texts.messages[40]+Texts.categoryNames[1],MenuText.texts[29][1]);
	}
}

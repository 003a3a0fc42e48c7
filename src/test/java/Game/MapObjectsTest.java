/*
 * Checks how map objects behave by loading small layouts into one Stage and stepping its update
 * with a key held. load always puts the player row first, so the rows under test begin at object
 * 1. Every test starts from a clean player, progress 0, menu 3 and no keys.
 */
package Game;

import static org.junit.Assert.*;

import Engine.Game.Key.Input;
import Engine.Game.Object.GameObject;
import Engine.Game.UI.Menu;
import Engine.Game.World;
import javax.microedition.lcdui.Canvas;
import org.junit.Test;

public class MapObjectsTest
{
	private static final Stage stage=new Stage();

	// Spawns the player at (100,130) px, then the rows, and plays until the player's status 4 ends.
	private static void load(final int... rows)
	{
		int layout[]=new int[9+rows.length];
		// The player row: id 1, type 1, maxHP 100, then the place (100,130) px in 8.8 fixed point.
		System.arraycopy(new int[]{1,1,100,100<<8,130<<8,0,0,0,0},0,layout,0,9);
		System.arraycopy(rows,0,layout,9,rows.length);
		World.player=null;
		World.progress=0;
		Menu.current=3;
		Input.clear();
		stage.load(layout);
		// Sprite sets finished on its 8th update, so 9 frames are enough to end status 4.
		run(9,0);
	}

	private static void run(final int frames,final int key)
	{
		for(int i=0;i<frames;++i)
		{
			// Key 0 matches none of the actions Input checks, so run(n,0) just lets frames pass.
			Input.press(key);
			stage.update();
		}
	}

	@Test
	public void aGiverGivesItsItemOnceAndAnotherWithTheSameFlagNothing()
	{
		// Two type-70 rows share param0 5. The first sits on the player and the second sits at x
		// 200 px.
		load(2,70,100<<8,130<<8,0,0,0,5,0,3,70,200<<8,130<<8,0,0,0,5,0);
		assertTrue(World.player.showName);
		run(1,Canvas.FIRE);
		run(10,0);
		assertEquals(29,Menu.current);
		assertEquals(Texts.messages[35]+"铁剑",MenuText.texts[29][1]);
		assertTrue(ScriptedUnit.flags[5]);
		run(1,Canvas.FIRE);
		// This puts the player on the second giver, whose flag 5 is already set.
		World.player.posX=200<<8;
		run(1,0);
		run(1,Canvas.FIRE);
		run(10,0);
		assertEquals(3,Menu.current);
		assertEquals(1,World.player.bag.count((short)1,(short)0));
	}

	@Test
	public void aTriggerWaitsForProgress100ThenPostsItsEventsAndShowsItsMessage()
	{
		load(2,54,100<<8,130<<8,0,0,0,0,0);
		// At progress 99 the trigger must stay in state 0.
		World.progress=99;
		run(2,0);
		assertEquals(0,World.objects[1].state);
		World.progress=100;
		World.lastEvent=7;
		World.player.busy=3;
		run(1,0);
		assertEquals(1,World.objects[1].state);
		assertEquals(0,World.player.busy);
		run(1,0);
		assertEquals(0,World.lastEvent);
		run(8,0);
		assertEquals(29,Menu.current);
		assertEquals(34,World.lastEvent);
		assertEquals(Texts.messages[12],MenuText.texts[29][1]);
	}

	@Test
	public void anAttackTurnsTheSwitchAndItsDoorFollows()
	{
		load(2,38,100<<8,130<<8,0,0,0,3,0,3,12,200<<8,200<<8,0,0,0,0,0);
		GameObject door=World.objects[2];
		assertEquals(2,door.state);
		run(1,Canvas.FIRE);
		assertEquals(3,World.objects[1].state);
		run(20,0);
		assertEquals(1,World.objects[1].state);
		assertEquals(4,door.state);
		run(1,Canvas.FIRE);
		assertEquals(2,World.objects[1].state);
		run(20,0);
		assertEquals(0,World.objects[1].state);
		assertEquals(2,door.state);
	}

	@Test
	public void onlyAProjectileOfThePlayerTurnsTheSwitchAndIsThenSwitchedOff()
	{
		// The projectile's param0 names its owner by id. With 2 the owner is the switch and
		// nothing turns; with 1 the owner is the player.
		load(2,38,50<<8,50<<8,0,0,0,3,0,3,134,200<<8,200<<8,0,0,0,0,0,4,34,50<<8,50<<8,0,0,0,2,0);
		assertEquals(0,World.objects[1].state);
		load(2,38,50<<8,50<<8,0,0,0,3,0,3,134,200<<8,200<<8,0,0,0,0,0,4,34,50<<8,50<<8,0,0,0,1,0);
		assertEquals(3,World.objects[1].state);
		int box[]=new int[4];
		World.objects[3].getBox(1,box);
		// 9999 in box[0] marks a switched-off object.
		assertEquals(9999,box[0]);
		run(20,0);
		assertEquals(1,World.objects[1].state);
	}

	@Test
	public void aDoorTouchedSetsContactAndRowUnlessTheStatusIs5()
	{
		load(2,12,100<<8,130<<8,0,0,0,0,0);
		assertTrue(World.player.contact);
		assertEquals(6,World.player.row);
		World.player.setMode(5);
		run(1,0);
		assertFalse(World.player.contact);
	}

	@Test
	public void aPlatformPinsItsHeightInBothRestingStates()
	{
		load(2,134,200<<8,200<<8,0,0,0,0,0);
		World.objects[1].setState((short)1);
		run(10,0);
		assertEquals(4,World.objects[1].state);
		// 2304 is 9<<8, a height of 9 px; 2816 below is 11 px.
		assertEquals(2304,World.objects[1].posZ);
		World.objects[1].setState((short)0);
		run(10,0);
		assertEquals(2,World.objects[1].state);
		assertEquals(2816,World.objects[1].posZ);
	}
}

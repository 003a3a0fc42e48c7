/*
 * The first test boots the MIDlet in a headless MicroEmulator, waits for loading to finish, stops
 * the loop and checks that each stage row became an object of the class its type maps to, at that
 * row's place. The second test calls spawnPlayer again to check how a respawn treats the existing
 * player, the spawn point and hp.
 */
package Game;

import static org.junit.Assert.*;

import Engine.Game.Object.GameObject;
import Engine.Game.UI.Menu;
import Engine.Game.World;
import Engine.Tools.J2me.Screen;
import org.junit.Test;

public class StartTest
{
	@Test
	public void theMidletLoadsEachRowOfTheStage() throws Exception
	{
		org.microemu.app.Headless.main(new String[]{"--appclassloader","system","Game.Main"});
		// Waits at most 300 times 100 ms for the loop to start and state 4 to end.
		for(int i=0;i<300&&(Screen.loop==null||World.state==4);++i)
			Thread.sleep(100);
		Thread loop=Screen.loop;
		// Screen.run loops only while loop is its own thread, so nulling it ends the loop, and
		// join waits for that.
		Screen.loop=null;
		loop.join();
		assertEquals(100,World.loadPercent);
		assertEquals(3,Menu.current);
		int rows[]=World.read("/stage.txt");
		for(int i=0;i*9<rows.length;++i)
		{
			int type=rows[i*9+1];
			GameObject o=World.objects[i];
			assertSame(type==1?Player.class:type==2?Enemy.class:type==3?Effect.class:type==4?LinkedUnit.class:type==34?Projectile.class:ScriptedUnit.class,o.getClass());
			// The player's row holds maxHP before its place.
			int at=i*9+(type==1?3:2);
			assertEquals(rows[at],o.posX);
			assertEquals(rows[at+1],o.posY);
		}
	}

	@Test
	public void aLaterSpawnMovesTheSamePlayerAndTakesTheSpawnPointOnce()
	{
		Stage stage=new Stage();
		World.player=null;
		stage.load(new int[]{1,1,100,256,512,0,0,0,0});
		Player player=World.player;
		assertEquals(100,player.hp);
		player.hp=5;
		Player.needsRestore=true;
		// The spawn point (10,20) px is used once and then reset to -1.
		World.spawnX=2560;
		World.spawnY=5120;
		World.slot=1;
		stage.spawnPlayer(1,0,768,1024,0);
		assertSame(player,World.objects[1]);
		assertEquals(2560,player.posX);
		assertEquals(5120,player.posY);
		assertEquals(-1,World.spawnX);
		assertEquals(-1,World.spawnY);
		// needsRestore was set, so hp comes back to maxHP 100.
		assertEquals(100,player.hp);
		player.hp=5;
		World.slot=2;
		// With no spawn point left, this spawn takes the row's place 768, 1024, and hp stays 5.
		stage.spawnPlayer(1,0,768,1024,0);
		assertSame(player,World.objects[2]);
		assertEquals(768,player.posX);
		assertEquals(1024,player.posY);
		assertEquals(5,player.hp);
	}
}

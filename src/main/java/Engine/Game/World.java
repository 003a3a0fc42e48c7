/*
 * Base of a stage, with the world state kept in static fields shared with the menus and tests.
 * load turns a flat layout into objects, passing each 9-int row to the subclass spawner that
 * TypeTable picks. update runs one frame: it finishes loading, or hands keys to an open dialog, or
 * else fires queued events and updates the active objects before it clears the keys. paint blanks
 * the screen and then draws the loading view, or the objects with the menu over them.
 */
package Engine.Game;

import Engine.Game.Key.Input;
import Engine.Game.Object.GameObject;
import Engine.Game.UI.Menu;
import Engine.Tools.J2me.Screen;
import Game.MenuHelper;
import Game.Player;
import Game.TypeTable;
import java.io.IOException;
import java.io.InputStream;

public abstract class World
{
	public static GameObject objects[]=new GameObject[149];
	public static Player player=null;
	public static int progress=0;
	public static int lastEvent=0;
	public static int spawnX=-1;
	public static int spawnY=-1;
	public static int slot=0;
	public static int mode=0;
	public static int loadPercent=0;
	public static int state=0;
	// The stage entry being spawned: id type p1 p2 p3 p4 p5 param0 param1
	public static int row[]=new int[9];
	/**
	 * At most 16 events can be posted between two world frames.
	 */
	private static int queue[]=new int[16];
	private static int queued=0;

	public abstract void enter();
	protected abstract void paintLoading();
	public abstract void spawnPlayer(int objID_Type,int p1,int p2,int p3,int p4);
	public abstract void spawnBlock(int objID_Type,int p1,int p2,int p3,int p4,int p5);
	public abstract void spawnEnemy(int objID_Type,int p1,int p2,int p3,int p4,int p5);
	public abstract void spawnEffect(int objID_Type,int p1,int p2,int p3,int p4,int p5);
	public abstract void spawnLinked(int objID_Type,int p1,int p2,int p3,int p4,int p5);
	public abstract void spawnProjectile(int objID_Type,int p1,int p2,int p3,int p4,int p5);

	public static void changeState(final int newState)
	{
		state=newState;
	}

	public static void trigger(final int e)
	{
		lastEvent=e;
	}

	// Queued events are triggered in order by the next update.
	public static void post(final int e)
	{
		queue[queued++]=e;
	}

	/**
	 * Linear search; gives the first slot whose object has that id, or -1 when none does.
	 */
	public static int indexOf(final int id)
	{
		for(int i=0;i<objects.length;++i)
			if(objects[i]!=null&&objects[i].id==id)
				return i;
		return -1;
	}

	/**
	 * All ints of a text resource; '#' starts a comment to the end of the line.
	 */
	public static int[] read(final String name)
	{
		// At most 1024 numbers fit.
		int data[]=new int[1024];
		int n=0;
		int value=0;
		int sign=0;
		try
		{
			InputStream in=World.class.getResourceAsStream(name);
			for(int c=0;c!=-1;)
			{
				c=in.read();
				// The skip stops on the newline or at end of stream, and either one then ends a
				// pending number, so "5#x" still yields 5.
				if(c=='#')
					while(c!=-1&&c!='\n')
						c=in.read();
				if(c=='-')
					sign=-1;
				else if(c>='0'&&c<='9')
				{
					// A digit after no sign makes the number positive, so "12 -3" gives 12 and -3.
					sign=sign==0?1:sign;
					value=value*10+c-'0';
				}
				else if(sign!=0)
				{
					// The final read returns -1, which also lands here, so a number at the very
					// end of the stream is kept.
					data[n++]=sign*value;
					value=0;
					sign=0;
				}
			}
			in.close();
		}
		catch(IOException e)
		{
			throw new RuntimeException(name);
		}
		int result[]=new int[n];
		System.arraycopy(data,0,result,0,n);
		return result;
	}

	/**
	 * Spawns the stage layout, rows of 9 ints, each through the spawner of its type's kind.
	 */
	public void load(final int layout[])
	{
		objects=new GameObject[149];
		// The loop counter is the static slot, so spawners can see which row they are spawning.
		// The layout length must be a multiple of 9, or the copy of the last row runs past the
		// end.
		for(slot=0;slot*9<layout.length;++slot)
		{
			// GameObject's constructor reads id and params from World.row, so row must hold the
			// current entry before the spawner is called.
			row=new int[9];
			System.arraycopy(layout,slot*9,row,0,9);
			switch(TypeTable.kindOf(row[1]))
			{
				case 0:
					// The player spawner takes one argument fewer, and row[6] is not passed.
					spawnPlayer(row[1],row[2],row[3],row[4],row[5]);
					break;
				case 1:
					spawnBlock(row[1],row[2],row[3],row[4],row[5],row[6]);
					break;
				case 2:
					spawnEnemy(row[1],row[2],row[3],row[4],row[5],row[6]);
					break;
				case 3:
					spawnEffect(row[1],row[2],row[3],row[4],row[5],row[6]);
					break;
				case 4:
					spawnLinked(row[1],row[2],row[3],row[4],row[5],row[6]);
					break;
				case 5:
					spawnProjectile(row[1],row[2],row[3],row[4],row[5],row[6]);
					break;
			}
		}
	}

	public void update()
	{
		// State 4 is loading; it ends once paintLoading has raised loadPercent to 100.
		if(state==4)
		{
			if(loadPercent<100)
				return;
			load(read("/stage.txt"));
			// Menu 3 is the one under which the world runs; opening it with fresh texts and no
			// result ends any dialog.
			Menu.open((short)3,(short)0,true,true);
			changeState(0);
			return;
		}
		// A dialog pauses the world.
		if(Menu.current!=3)
		{
			MenuHelper.handleKey(Menu.current);
			return;
		}
		// trigger only overwrites lastEvent, so after post(5) and post(9) lastEvent is 9.
		for(int i=0;i<queued;++i)
			trigger(queue[i]);
		queued=0;
		for(int i=0;i<objects.length;++i)
			if(objects[i]!=null&&objects[i].active)
				objects[i].update();
		// The loading and dialog paths return before this line, so keys are cleared here only
		// after a world frame.
		Input.clear();
	}

	public void paint()
	{
		Screen.g.setColor(0);
		Screen.g.fillRect(0,0,Screen.width,Screen.height);
		if(state==4)
		{
			paintLoading();
			return;
		}
		for(int i=0;i<objects.length;++i)
			if(objects[i]!=null&&objects[i].active)
				objects[i].paint();
		// The menu is drawn last, over the objects.
		Menu.paint();
	}
}

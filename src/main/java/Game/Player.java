package Game;

import Engine.Game.Bag.Bag;
import Engine.Game.Bag.Item;
import Engine.Game.Key.Input;
import Engine.Game.Object.GameObject;
import Engine.Game.World;
import javax.microedition.lcdui.Canvas;

public final class Player extends GameObject
{
	// Set when the player needs full hp at the next spawn.
	public static boolean needsRestore=false;
	public final Bag bag=new Bag();
	// Frames left of the attack.
	public int busy=0;
	public int row=0;
	public boolean contact=false;
	public boolean showName=false;
	public int level=1;
	private short status=0;

	public Player(final int objID_Type,final int HP,final int maxHP,final int x,final int y,final int z)
	{
		super(objID_Type,x,y,HP,maxHP,0);
		posZ=z;
		if(HP==0)
			needsRestore=true;
	}

	@Override
	public final void update()
	{
		contact=false;
		showName=false;
		if(Input.isKey(Canvas.LEFT))
			posX-=4*256;
		if(Input.isKey(Canvas.RIGHT))
			posX+=4*256;
		if(Input.isKey(Canvas.UP))
			posY-=4*256;
		if(Input.isKey(Canvas.DOWN))
			posY+=4*256;
		if(busy>0)
			--busy;
		if(Input.isAction())
			busy=4;
		super.update();
		// Status 4 lasts until the sprite's run ends.
		if(status==4&&anim.finished)
			status=0;
	}

	/**
	 * Box 1 is the attack box, the body grown by 8 px, while busy; else it gives 9999.
	 */
	@Override
	public final void getBox(final int which,final int box[])
	{
		super.getBox(0,box);
		if(which==0)
			return;
		box[0]=busy==0?9999:box[0]-8;
		box[1]-=8;
		box[2]+=8;
		box[3]+=8;
	}

	public short getStatus()
	{
		return status;
	}

	public void setMode(final int mode)
	{
		status=(short)mode;
		setSequence(mode);
	}

	public void halt()
	{
		busy=0;
	}

	public void restore()
	{
		hp=maxHP;
	}

	// 7 when the item at that bag index needs a higher level, else 6.
	public short checkEquip(final short index)
	{
		return (short)(bag.get(index).level>level?7:6);
	}

	public static Item equipped(final byte slot)
	{
		return World.player.bag.worn[slot];
	}
}

package Engine.Game.Object;

import Engine.Game.Animation.Sprite;
import Engine.Game.World;

/**
 * A map object. Positions are 8.8 fixed point (256 is one pixel); coords holds the pixel x, y, z.
 */
public class GameObject
{
	public int type;
	public int posX;
	public int posY;
	public int posZ=0;
	public int hp;
	public int maxHP;
	public int coords[]=new int[3];
	public short state=0;
	public Sprite anim;
	public boolean active=true;
	// Taken from the stage entry being spawned.
	public int id;
	private final short params[];
	protected static int otherBox[]=new int[4];
	protected static int ownBox[]=new int[4];

	public GameObject(final int type,final int x,final int y,final int hp,final int maxHP,final int atk)
	{
		this.type=type;
		posX=x;
		posY=y;
		this.hp=hp;
		this.maxHP=maxHP;
		anim=new Sprite(type,0);
		id=World.row[0];
		params=new short[]{(short)World.row[7],(short)World.row[8]};
	}

	public void update()
	{
		coords[0]=posX>>8;
		coords[1]=posY>>8;
		coords[2]=posZ>>8;
		anim.update();
	}

	public void paint()
	{
		anim.setPosition(coords[0],coords[1]-coords[2]);
		anim.paint();
	}

	/**
	 * Box 0 is the body, 16x16 round coords; box 1 is the same here. A switched off object gives
	 * 9999 in box[0].
	 */
	public void getBox(final int which,final int box[])
	{
		box[0]=active?coords[0]-8:9999;
		box[1]=coords[1]-8;
		box[2]=coords[0]+8;
		box[3]=coords[1]+8;
	}

	public void setActive(final boolean active)
	{
		this.active=active;
	}

	public void setState(final short state)
	{
		this.state=state;
	}

	public void setSequence(final int sequence)
	{
		anim.setSequence(sequence);
	}

	public short getParam(final int index)
	{
		return params[index];
	}

	// True while the parameter is 0, that is unset.
	public boolean testParam(final int index)
	{
		return params[index]==0;
	}
}

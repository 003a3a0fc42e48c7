package Game;

import Engine.Game.Object.GameObject;
import Engine.Game.World;

public final class Projectile extends GameObject
{
	// The object whose id is param0; null when param0 is unset.
	public GameObject owner=null;

	public Projectile(final int objID_Type,final int x,final int y,final int HP,final int maxHP,final int atk)
	{
		super(objID_Type,x,y,HP,maxHP,atk);
		if(testParam(0)==false)
			owner=World.objects[World.indexOf(getParam(0))];
	}
}

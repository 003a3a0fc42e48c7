/*
 * A map object for the effect spawner kind; it has only GameObject's behaviour.
 */
package Game;

import Engine.Game.Object.GameObject;

public final class Effect extends GameObject
{
	public Effect(final int objID_Type,final int x,final int y,final int HP,final int maxHP,final int atk)
	{
		super(objID_Type,x,y,HP,maxHP,atk);
	}
}

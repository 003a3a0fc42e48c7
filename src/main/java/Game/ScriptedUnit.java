/*
 * Gives one map-object class several behaviours, chosen by its type id: the constructor calls
 * initState, which sets the starting state from the sequence the base object loaded, and each
 * update runs the base update and then the state machine for that type. Switches look up a partner
 * unit and push state 0 or 1 into it when they finish toggling, and doors and platforms turn those
 * two states into open or close animations. Givers and triggers test box overlap with the player
 * and then post messages through MenuHelper. Givers record what they have given in a flags array
 * that every instance shares.
 */
package Game;

import Engine.Game.Bag.Item;
import Engine.Game.Key.Input;
import Engine.Game.Object.GameObject;
import Engine.Game.World;
import Engine.Tools.Collision;

public final class ScriptedUnit extends GameObject
{
	/**
	 * Set only by a switch, on its first update where testParam(0) is false; it stays null until
	 * then.
	 */
	ScriptedUnit partner=null;

	public ScriptedUnit(final int objID_Type,final int x,final int y,final int HP,final int maxHP,final int atk)
	{
		super(objID_Type,x,y,HP,maxHP,atk);
		initState(objID_Type);
	}

	/**
	 * One flag per reward shared by all instances, so two givers with the same flag index give
	 * only once between them; the index must be in 0..127.
	 */
	public static boolean flags[] = new boolean[128];

	Item reward=null;
	/**
	 * Types without a case keep whatever state the base constructor left.
	 */
	private void initState(final int type)
	{
		switch(type)
		{
			case 54:
				initTrigger();
				break;
			case 12:
			case 13:
				initDoor();
				break;
			case 134:
				initPlatform();
				break;
			case 38:
				initSwitch();
				break;
			case 70:
				initGiver();
				break;
		}
	}

	@Override
	public final void update()
	{
		super.update();

		switch(type)
		{
			case 54:
				updateTrigger();
				break;
			case 12:
			case 13:
				updateDoor();
				break;
			case 134:
				updatePlatform();
				break;
			case 38:
				updateSwitch();
				break;
			case 70:
				updateGiver();
				break;
		}

	}



	/**
	 * True if the player's box 1 overlaps this unit's box 0, or if a projectile owned by the
	 * player overlaps it while player.busy is 0. ownBox is filled once and reused for every
	 * projectile, and otherBox is overwritten for each one.
	 */
	private boolean isHitByPlayer()
	{
		World.player.getBox(1,otherBox);
		getBox(0,ownBox);
		if(Collision.overlaps(otherBox,ownBox))
			return true;
		for(int i=0;i<Stage.objects.length;++i)
		{
			if(Stage.objects[i]==null)
				continue;
			if(TypeTable.kindOf(Stage.objects[i].type)!=5)
				continue;
			if(((Projectile)Stage.objects[i]).owner!=Stage.player)
				continue;
			if(Stage.objects[i].type!=34)
			{
				Stage.objects[i].getBox(1,otherBox);
				// A box whose first value is 9999 is skipped without an overlap test.
				if(otherBox[0]==9999)
					continue;
				if(Collision.overlaps(otherBox,ownBox))
					if(Stage.player.busy==0)
						return true;
				continue;
			}
			Stage.objects[i].getBox(1,otherBox);
			if(otherBox[0]==9999)
				continue;
			if(Collision.overlaps(otherBox,ownBox))
				if(Stage.player.busy==0)
				{
					Stage.objects[i].setActive(false); // объект типа 34 снимаем
					return true;
				}
		}
		return false;
	}

	/**
	 * Player box 0 is tested against this unit's box 1, the reverse of isHitByPlayer. On overlap,
	 * row is the player's y coordinate divided by 20, so a y of 65 gives row 3.
	 */
	private boolean touchPlayer()
	{
		Stage.player.getBox(0,otherBox);
		getBox(1,ownBox);
		if(World.player.getStatus()==5)
			return false;
		if(Collision.overlaps(otherBox,ownBox))
		{
			World.player.contact=true;
			Stage.player.row=Stage.player.coords[1]/20;
			return true;
		}
		return false;
	}

	/**
	 * Loaded sequence 0 gives state 0 and sequence 1 gives state 1; any other sequence is reset to
	 * state 0 with sequence 0.
	 */
	private void initSwitch()
	{
		if(anim.getSequence()==0)
		{
			setState((short)0);
			return;
		}
		if(anim.getSequence()==1)
		{
			setState((short)1);
			return;
		}
		setState((short)0);
		setSequence(0);
	}

	private void updateSwitch()
	{
		if(testParam(0)==false&&partner==null)
		{
			// The cast throws if the object with this id is not a ScriptedUnit.
			partner=(ScriptedUnit)World.objects[World.indexOf(getParam(0))];
			if(state==0)
				partner.setState((short)0);
			else
				partner.setState((short)1);
		}
		// The switch cycles 0, then 3 once hit, then 1 when the animation ends, then 2 once hit
		// again, then 0. The partner is only changed when an animation ends, never at the moment
		// of the hit.
		switch(state)
		{
			case 0:
				if(isHitByPlayer())
				{
					setState((short)3);
					setSequence(3);
					return;
				}
				break;
			case 2:
				if(anim.finished)
				{
					setState((short)0);
					setSequence(0);
					if(partner!=null)
						partner.setState((short)0);
				}
				break;
			case 1:
				if(isHitByPlayer())
				{
					setState((short)2);
					setSequence(2);
					return;
				}
				break;
			case 3:
				if(anim.finished)
				{
					setState((short)1);
					setSequence(1);
					if(partner!=null)
						partner.setState((short)1);
				}
				break;
		}
	}

	/**
	 * States 0 and 1 are one-frame requests, such as those set by a switch partner. They start a
	 * transition that settles in state 2 (posZ 2816) or state 4 (posZ 2304), and posZ is rewritten
	 * on every frame spent in those states.
	 */
	private void updatePlatform()
	{
		switch(state)
		{
			case 0:
				setSequence(5);
				setState((short)3);
				break;
			case 1:
				setSequence(4);
				setState((short)5);
				break;
			case 2:
				posZ=2816;
				break;
			case 3:
				if(anim.finished)
				{
					setState((short)2);
					setSequence(7);
				}
				break;
			case 4:
				posZ=2304;
				break;
			case 5:
				if(anim.finished)
				{
					setState((short)4);
					setSequence(6);
				}
				break;
		}
	}

	private void updateDoor()
	{
		// The result is ignored; the call is made for the contact and row it sets on the player.
		touchPlayer();

		switch(state)
		{
			case 0:
				setSequence(2);
				setState((short)3);
				break;
			case 1:
				setSequence(0);
				setState((short)5);
				break;
			case 3:
				if(anim.finished)
				{
					setState((short)2);
					setSequence(3);
				}
				break;
			case 5:
				if(anim.finished)
				{
					setState((short)4);
					setSequence(1);
				}
				break;
		}
	}

	private void initDoor()
	{
		if(anim.getSequence()==3)
		{
			setState((short)2);
			return;
		}
		if(anim.getSequence()==1)
		{
			setState((short)4);
			return;
		}
		setState((short)4);
		setSequence(1);
	}

	private void initPlatform()
	{
		if(anim.getSequence()==7)
		{
			setState((short)2);
			return;
		}
		if(anim.getSequence()==6)
		{
			setState((short)4);
			return;
		}
		setState((short)2);
		setSequence(7);
	}

	/**
	 * Returns the sequence at the same place as state in the group of three that holds the current
	 * sequence: current 4 with state 2 gives 5. Any sequence outside 0..8 or state outside 0..2
	 * gives -1.
	 */
	private short sequenceForState(final int state)
		{
			switch(anim.getSequence())
			{
				case 0:
				case 1:
				case 2:
					switch(state)
					{
						case 0:
							return 0;
						case 1:
							return 1;
						case 2:
							return 2;
					}
					break;
				case 3:
				case 4:
				case 5:
					switch(state)
					{
						case 0:
							return 3;
						case 1:
							return 4;
						case 2:
							return 5;
					}
					break;
				case 6:
				case 7:
				case 8:
					switch(state)
					{
						case 0:
							return 6;
						case 1:
							return 7;
						case 2:
							return 8;
					}
					break;
			}
			return -1;
		}


	private boolean getFlag()
	{
		return flags[flagIndex];
	}
	private void setFlag(boolean value)
	{
		flags[flagIndex]=value;
	}
	private short flagIndex=0;


	private void initGiver()
	{
		flagIndex=getParam(0);// id of flag
		reward=new Item(getParam(1)); // item to give
		// State 3 has no case in updateGiver, so a unit whose flag is already set never gives
		// again.
		if(getFlag()==true) // already got it
		{
			setSequence(sequenceForState(2));
			setState((short)3);
			return;
		}
		setSequence(sequenceForState(0));
		setState((short)0);
	}

	private void updateGiver()
	{
		switch(state)
		{
			case 0:
			{
				Stage.player.getBox(0,otherBox);
				getBox(0,ownBox);
				if(Collision.overlaps(otherBox,ownBox))
				{
					Stage.player.showName=true;
					if(Input.isAction()==true&&Stage.player.getStatus()==0)
					{
						setState((short)4);
						return;
					}
				}
				break;
			}
			case 1:
				if(anim.finished)
				{
					setState((short)2);
					setSequence(sequenceForState(2));
					Stage.player.bag.add(reward);
					MenuHelper.showMessage(Texts.messages[35]+reward.getName(),(short)29);
					setFlag(true);
				}
				break;
			case 4:
				// If the flag is already set, the unit stays in state 4 and never reaches the
				// giving animation.
				if(getFlag()==true)
					break;
				setState((short)1);
				setSequence(sequenceForState(1));
				break;
		}
	}

	private void initTrigger()
	{
		setState((short)0);
	}

	private void updateTrigger()
	{
		switch(state)
		{
			case 0:
			{
				Stage.player.getBox(0,otherBox);
				getBox(0,ownBox);
				if(Collision.overlaps(otherBox,ownBox)==false)
					break;
				// Needs World.progress of at least 100 as well as overlap. After firing, state 2
				// has no case, so the trigger fires only once.
				if(World.progress<100)
					break;
				setState((short)1);
				setSequence(2);

				Stage.player.halt();
				Stage.post(World.lastEvent);
				Stage.post(0);
				break;
			}
			case 1:
				if(anim.finished==true)
				{
					MenuHelper.showMessage(Texts.messages[12],(short)29);
					setState((short)2);
					setSequence(4);
				}
				break;
		}
	}

}

/*
 * Builds the game world: each spawn method stores a new object of one kind in objects at the
 * current slot, and the player is one instance kept across stages. paintLoading draws the loading
 * screen, and enter sets the default mode and moves to state 4.
 */
package Game;

import Engine.Game.Animation.Sprite;
import Engine.Game.World;
import Engine.Tools.J2me.Screen;
import Engine.Tools.J2me.TextRenderer;

public final class Stage extends World
{

	public static Sprite baseAnim=null;
	private static Sprite fillAnim=null;
	private static Sprite cornerAnim=null;
	private static Sprite centerAnim=null;
	private static int baseFrame=0;
	private static int fillFrame=0;

	public void spawnPlayer(final int objID_Type,final int p1,final int p2,final int p3,final int p4)
	{
		// Only the first spawn creates the player; later spawns put the same instance back in the
		// slot and move it to p2, p3 and p4, and p1 is not used.
		if(player==null)
		{
			objects[slot]=new Player(objID_Type,0,p1,p2,p3,p4);
			player=(Player)objects[slot];
		}
		else
		{
			objects[slot]=player;
			objects[slot].posX=p2;
			objects[slot].posY=p3;
			objects[slot].posZ=p4;
		}
		// A pending spawn point overrides the position once and is then reset to -1.
		if(spawnX>0)
		{
			player.posX=spawnX;
			player.posY=spawnY;
			spawnY=-1;
			spawnX=-1;
		}
		player.setMode(4);
		if(Player.needsRestore==true)
		{
			player.restore();
			Player.needsRestore=false;
		}
	}

	public void spawnProjectile(final int objID_Type,final int p1,final int p2,final int p3,final int p4,final int p5)
	{
		objects[slot]=new Projectile(objID_Type,p1,p2,p3,p4,p5);
	}

	public void spawnLinked(final int objID_Type,final int p1,final int p2,final int p3,final int p4,final int p5)
	{
		objects[slot]=new LinkedUnit(objID_Type,p1,p2,p3,p4,p5);
	}

	public void spawnEffect(final int objID_Type,final int p1,final int p2,final int p3,final int p4,final int p5)
	{
		objects[slot]=new Effect(objID_Type,p1,p2,p3,p4,p5);
	}

	public void spawnEnemy(final int objID_Type,final int p1,final int p2,final int p3,final int p4,final int p5)
	{
		objects[slot]=new Enemy(objID_Type,p1,p2,p3,p4,p5);
	}

	public void spawnBlock(final int objID_Type,final int p1,final int p2,final int p3,final int p4,final int p5)
	{
		objects[slot]=new ScriptedUnit(objID_Type,p1,p2,p3,p4,p5);
	}

	/**
	 * Read once at class initialisation, while textIndex still holds its default 0, so later
	 * changes to textIndex do not change this text.
	 */
	public static String titleText=Texts.titles[Stage.textIndex];
	public static int textIndex=0;

	public static String loadingText="载入中";
	public static int dotTick=0;

	protected final void paintLoading()
	{
		int posX=Screen.width/2-80;
		int posY=Screen.height/2-80;
		int textX=Screen.width/2-50;
		int textY=Screen.height/2-112;

		// Sprites load on the first call only, and loadPercent restarts from 0 at that moment.
		if(baseAnim==null)
		{
			baseAnim=new Sprite(5,0);
			fillAnim=new Sprite(6,0);
			cornerAnim=new Sprite(7,0);
			centerAnim=new Sprite(14,51);
			baseFrame=baseAnim.load(true);
			fillFrame=fillAnim.load(true);
			cornerAnim.load(true);
			centerAnim.load(true);
			loadPercent=0;
		}
		centerAnim.setPosition(Screen.width/2,Screen.height/2-16);
		centerAnim.paint();
		TextRenderer.drawBoxed(titleText,
		posX,posY,
		8*20,
		posX+100,0,0x4,-1);

		// Three copies in one colour at one-pixel offsets, then the last copy in another colour on
		// top, give the text an outline.
		TextRenderer.drawString(loadingText,textX,textY+1,0x4,(short)0xf000);
		TextRenderer.drawString(loadingText,textX+1,textY+1,0x4,(short)0xf000);
		TextRenderer.drawString(loadingText,textX+1,textY,0x4,(short)0xf000);
		TextRenderer.drawString(loadingText,textX,textY,0x4,(short)0xffff);
		// One dot is added per frame and the text resets when the tick reaches 7, so the screen
		// shows 0 to 6 dots in a 7-frame cycle.
		dotTick++;
		loadingText=loadingText+".";
		if(dotTick%7==0)
			loadingText="载入中";
		dotTick%=7;
		// отрисовка заполняющейся полоски загрузки
		loadPercent++;
		if(loadPercent>100)
			loadPercent=100;
		Screen.drawRegion(Sprite.images[baseFrame],0,0,0,Sprite.images[baseFrame].getWidth(),Sprite.images[baseFrame].getHeight(),0,Screen.width-Sprite.images[baseFrame].getWidth()-30,Screen.height-5-Sprite.images[baseFrame].getHeight(),0);
		// The fill is cut to a share of its width: with a 120-pixel image and loadPercent 45 it
		// draws 54 pixels, placed at the base image's position.
		Screen.drawRegion(Sprite.images[fillFrame],0,0,0,Sprite.images[fillFrame].getWidth()*loadPercent/100,Sprite.images[fillFrame].getHeight(),0,Screen.width-Sprite.images[baseFrame].getWidth()-30,Screen.height-5-Sprite.images[baseFrame].getHeight(),0);
		cornerAnim.setPosition(Screen.width-220,Screen.height-20);
		cornerAnim.paint();
	}

	@Override
	public final void enter()
	{
		mode=TypeTable.defaultMode;
		changeState(4);
	}

}

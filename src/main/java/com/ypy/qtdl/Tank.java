/*
 * A map tank run by a per-tick state machine. update advances the current state, and setState
 * switches the cartoon action and does one-off entry work such as resetting timers, starting or
 * stopping the engine sound, or spawning a blindage. Per-type numbers come from the
 * GameManager.tankDat_F row for type, and second values become tick counts through
 * MainGame.SLEEPTIME. The tank walks queued waypoints head first, waits out body collisions, fires
 * when close enough and its fire boxes touch no other hittable object, and peeps its driver
 * between moves. Type 0 hits drain body HP toward death, and type 1 hits drain driver HP; a dead
 * driver leaves the tank in noDriver_s until haveNewDriver.
 */
package com.ypy.qtdl;

import com.badlogic.gdx.utils.SnapshotArray;
import com.ypy.cartoon.Animation;
import com.ypy.cartoon.Cartoon;
import com.ypy.media.Medias;
import com.ypy.tools.UtilTool;

import java.util.Vector;

public class Tank extends MapCartoon implements CanBeHit, MapMoveObj
{

	/**
	 * State codes kept in curState. setState runs the entry work for each one, and update's switch
	 * dispatches on them every tick.
	 */
	final private byte						wait_s			= 0;
	final private byte						goto_s			= 1;
	final private byte						dieing_s		= 2;
	final private byte						endMove_s		= 3;
	final private byte						fire_s			= 4;
	final private byte						peep_up_s		= 5;
	final private byte						peep_down_s		= 6;
	final private byte						peep_behit_s	= 7;
	final private byte						peep_did_s		= 8;
	final private byte						noDriver_s		= 9;
	private byte							curState;
	/**
	 * Pending {x, y} waypoints. Element 0 is the current target, and it is removed once the tank
	 * is within 1 unit of it.
	 */
	Vector<float[]>							moveToPlaceV	= new Vector<float[]>();
	private float							moveAngle;
	private int								waiMoveTime		= 0;	//等待的时间,等于0时不等待,大于0时肯定在等待
	/**
	 * Furthest distance above the map's lower edge (-mapHeight/2) at which isCanFire allows a
	 * shot.
	 */
	private float							range			= 1500f;
	/**
	 * Ticks left before firing is allowed. It counts down in goto_s and endMove_s, and firing
	 * needs it below zero. For example, a column 5 value of 2 with SLEEPTIME 40 gives 2*1000/40 =
	 * 50 ticks.
	 */
	private int								fireTime;
	private int								peepTime		= 300;
	//动画中各类框的编号
	private int								beHit1_k		= 0;
	private int								fire_k			= 1;
	private int								body_k			= 2;
	private int								beHit2_k		= 3;
	private int								driverCreepBigenXY_k	= 4;

	private int								driverCreepEndXY_k		= 5;

	/**
	 * Set when driver HP reaches zero. It blocks further type 1 damage until haveNewDriver clears
	 * it.
	 */
	private boolean							driverDid		= false;

	private int								bulletNum;
	private int								fireAct;
	private GameManager						gameManager;
	private TextureMap						map;

	private int								type;

	private float							speedX;

	private float							curSpeedX;
	private float							speedY;
	private float							curSpeedY;
	private float							curHP;
	private float							maxHP;															//满血时的血量
	private float							curDriverHP;
	private float							maxDriverHP;
	private int								dieTime;
	Blindage								blindage;
	/**
	 * Reward added to MainMenuView.curExploit when the driver dies. It starts at MAX_exploit and
	 * update decays it to MIN_exploit.
	 */
	int										exploit			= 0;
	int										MAX_exploit		= 150;
	int										MIN_exploit		= 50;
	int										sec_down		= 2;
	int										spendTime		= 0;

	/**
	 * Reads speeds, body HP (column 4), driver HP (column 11) and both timers for this type, then
	 * enters wait_s. That sets the idle action, so cartoon must be non-null here.
	 */
	Tank(int type, GameManager gameManager, TextureMap map, Cartoon cartoon, float x, float y, float unZoomY,
			float zoomhalfY, long number)
	{
		super(cartoon, x, y, unZoomY, zoomhalfY, number);
		this.gameManager = gameManager;
		this.map = map;
		this.type = type;
		speedX = GameManager.tankDat_F[type][1];
		curSpeedX = speedX;
		speedY = GameManager.tankDat_F[type][2];
		curSpeedY = speedY;
		curHP = maxHP = GameManager.tankDat_F[type][4];
		curDriverHP = maxDriverHP = GameManager.tankDat_F[type][11];
		exploit = MAX_exploit;
		fireTime = (int) (GameManager.tankDat_F[type][5] * 1000 / MainGame.SLEEPTIME);
		peepTime = (int) (GameManager.tankDat_F[type][8] * 1000 / MainGame.SLEEPTIME);
		setState(wait_s);
	}

	/**
	 * Spawns one fighter bullet per fire box on the current frame, aimed at the same x near the
	 * map's lower edge. It runs on every fire_s tick, so every frame that carries a fire box
	 * shoots. Bullet ids are onlyGameNumber*1000 plus a running count.
	 */
	private void fireBullet()
	{
		float sX;
		float sY;
		if (getFireBox_Num((byte) 0) != 0)
		{
			for (int i = 0; i < getFireBox_Num((byte) 0); i++)
			{
				sX = getFireBox(i)[0] + getFireBox(i)[2] / 2;
				sY = getFireBox(i)[1] - getFireBox(i)[3] / 2;
				gameManager.addFighterBullet(GameManager.tankDat_F[type][16], (int)GameManager.tankDat_F[type][17], sX, sY, 0, sX, -map.getMapHight() / 2 + 100,
						-191, -20, getOnlyGameNumber()*1000+(++bulletNum));
			}
		}
	}
	
	
	/**
	 * Gathers fire boxes from every frame of the fire action (column 6), placed at the current
	 * position and flips, so the fire check covers the whole animation ahead of time. It returns
	 * null when no frame has a fire box.
	 */
	private float[][] getFireBoxs()
	{
		fireAct = (int) GameManager.tankDat_F[type][6];
		Vector<Float[]> fBoV = new Vector<Float[]>();
		for (int i = 0; i < cartoon.getPageLength(fireAct); i++)
		{
			int num = Animation.getBoxNum(cartoon.anim, fireAct, i, fire_k);
			if (num > 0)
			{
				float[] box = { -1000, -1000, -1000, -1000 };
				for (int j = 0; j < num; j++)
				{
					Animation.getBox(cartoon, fireAct, i, fire_k, j, getX(), getY(), cartoon.flipX,
							cartoon.flipY, box);
					// -1000 in box[0] marks a slot that getBox did not fill. It is reset after
					// each copy, so a later unfilled call is not counted twice.
					if(box[0]!=-1000)
					{
						fBoV.add(new Float[]{box[0],box[1],box[2],box[3]});
						box[0]=-1000;
					}
				}
			}
		}

		float[][] fireBoxs;
		if (fBoV.size() == 0)
		{
			fireBoxs = null;
		}
		else
		{
			fireBoxs = new float[fBoV.size()][4];
			for(int i=0;i<fBoV.size();i++)
			{
				for(int j=0;j<fBoV.elementAt(i).length;j++)
				{
					fireBoxs[i][j]=fBoV.elementAt(i)[j];
				}
			}
		}
		return fireBoxs;
	}

	/**
	 * The costly overlap scan runs only after range and timer pass. For example, with map height
	 * 2000 the lower edge is -1000, so a tank at y=400 is 1400 away and inside the 1500 range.
	 */
	private boolean isCanFire()
	{
		boolean isCan = false;
		if (getY() - (-map.getMapHight() / 2) <= range)
		{
			if (fireTime < 0)
			{
				isCan = true;
			}
		}

		if (isCan == true)
		{
			isCan = !isFireHitThem(gameManager.canBeHitV);
		}

		return isCan;
	}

	/** 探头计时结束后才能探头 */
	private boolean isCanPeep()
	{
		if (peepTime < 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/** 判断开火点是否有敌人，有敌人则返回true来停止开火 */
	private boolean isFireHitThem(SnapshotArray<CanBeHit> canBeHit)
	{
		boolean isHit = false;
		float[][] fireBoxs = getFireBoxs();
		if (fireBoxs!=null)
		{
			for (int i=0;i<fireBoxs.length;i++)
			{
				float[] fBox = fireBoxs[i];
				for (int j=0;j<canBeHit.size;j++)
				{
					CanBeHit cBH = canBeHit.get(j);
					if (cBH.getY() > getY())
					{
						continue;
					}
					if (cBH.isCanBeHit() == true)
					{
						if (cBH.getOnlyGameNumber() != getOnlyGameNumber())
						{
							int num = cBH.getCanBeHitBox_Num((byte) 0);
							for (int k = 0; k < num; k++)
							{
								if (UtilTool.isWithCollision(fBox, cBH.getCanBeHitBox((byte) 0, k)) == true)
								{
									return true;
								}
							}
							
							int num1 = cBH.getCanBeHitBox_Num((byte) 1);
							for (int k = 0; k < num1; k++)
							{
								if (UtilTool.isWithCollision(fBox, cBH.getCanBeHitBox((byte) 1, k)) == true)
								{
									return true;
								}
							}
						}
					}
				}
			}
		}

		return isHit;
	}

	/**
	 * Needs a non-empty queue. The heading in degrees is split into components scaled separately
	 * by speedX and speedY. For example, 180 degrees gives curSpeedX = -speedX with almost no y
	 * speed, and mirrors the sprite.
	 */
	private void nextPlace()
	{
		moveAngle = (float) UtilTool.getDigree(getX(), getY(), moveToPlaceV.elementAt(0)[0], moveToPlaceV
				.elementAt(0)[1]);
		curSpeedX = (float) (speedX * Math.cos(moveAngle / 360 * Math.PI * 2));
		curSpeedY = (float) (speedY * Math.sin(moveAngle / 360 * Math.PI * 2));

		if (moveAngle == 180)
		{
			cartoon.flipX = true;
		}
		else
		{
			cartoon.flipX = false;
		}

	}

	@Override
	public void addMoveToPlace(float X, float Y)
	{
		float[] place = { X, Y };
		// Appending at the end keeps waypoints in insertion order.
		moveToPlaceV.add(moveToPlaceV.size(), place);
	}

	@Override
	public void beHit(Arms arms, float attack, byte BHtype)
	{
		if (BHtype == 0)
		{
			curHP = curHP - attack;
			if (curHP <= 0)
			{
				setState(dieing_s);
			}
			else
			{
				// The hit effect is drawn at the sight's position, not at the tank.
				gameManager.addEffect(2, gameManager.sight.getX(), gameManager.sight.getY(), -100, 50, 1);
			}
		}
		else if (BHtype == 1&&!driverDid)
		{
			curDriverHP = curDriverHP - attack;
			if (curDriverHP <= 0)
			{
				driverDid=true;
				setState(peep_did_s);
			}
			else
			{
				setState(peep_behit_s);
			}
		}
	}

	@Override
	public void dispose()
	{
		// Kills any blindage, then detaches and nulls the cartoon. getCanBeHitBox_Num and
		// getFireBox_Num check for the null cartoon and return 0.
		super.dispose();
		if(blindage!=null)
		{
			blindage.die();
			blindage=null;
		}
		gameManager.maps_G.removeActor(cartoon);
		cartoon = null;
	}

	@Override
	public float[] getBodyBox()
	{
		float[] box = new float[4];
		// Always reads frame 0 of the idle action (column 3) without flips, so the body box does
		// not follow the animation.
		Animation.getBox(cartoon, (int) GameManager.tankDat_F[type][3], 0, body_k, 0, cartoon.getX(), cartoon.getY(),
				false, false, box);
		return box;
	}

	@Override
	public byte getBodyBoxType()
	{
		return freeMoveType;
	}

	@Override
	public float[] getCanBeHitBox(byte type, int serial)
	{
		// Kind 0 reads beHit1_k boxes and kind 1 reads beHit2_k boxes. Any other kind gives null.
		if (type == 0)
		{
			return cartoon.getBox(beHit1_k, serial);
		}
		else if (type == 1)
		{
			return cartoon.getBox(beHit2_k, serial);
		}
		return null;
	}

	@Override
	public int getCanBeHitBox_Num(byte type)
	{
		if (type == 0 && cartoon != null)
		{
			return cartoon.getBoxNum(beHit1_k);
		}
		else if (type == 1 && cartoon != null)
		{
			return cartoon.getBoxNum(beHit2_k);
		}
		return 0;
	}

	@Override
	public float getCurHP()
	{
		return curHP;
	}

	public float[] getDriverBigenBox()
	{
		return cartoon.getBox(driverCreepBigenXY_k, 0);
	}

	public float[] getDriverEndBox()
	{
		return cartoon.getBox(driverCreepEndXY_k, 0);
	}

	public float[] getFireBox(int serial)
	{
		return cartoon.getBox(fire_k, serial);
	}

	public int getFireBox_Num(byte type)
	{
		if (cartoon != null)
		{
			return cartoon.getBoxNum(fire_k);
		}
		return 0;
	}

	@Override
	public float getMaxHP()
	{
		return maxHP;
	}

	@Override
	public byte getType()
	{
		return 1;
	}

	/**
	 * Needs blindage set, which only happens after noDriver_s was entered. peep_down_s then hands
	 * control back to goto_s when its animation ends.
	 */
	public void haveNewDriver()
	{
		curDriverHP = maxDriverHP;
		driverDid = false;
		setState(peep_down_s);
		blindage.die();
		blindage = null;
	}

	@Override
	public boolean isCanBeHit()
	{
		return !isDie && curState != dieing_s;
	}

	

	/**
	 * While waiMoveTime is positive the tank only counts it down. Otherwise it steps by its speed
	 * times zoom, and if the new spot overlaps any body in bodyHitV, it steps back and waits 100
	 * ticks before trying again.
	 */
	public void move()
	{

		if (waiMoveTime > 0)
		{
			waiMoveTime--;
		}
		else
		{
			float preX=getX();
			float preY=getY();
			setXYZ(getX() + curSpeedX * cartoon.zoom, getY() + curSpeedY * cartoon.zoom, 0);
			
			if (GameManager.isBodyPengZhuang(this, gameManager.bodyHitV) != -1)
			{
				setXYZ(preX,preY,0);
				waiMoveTime = 100;
			}

		}

	}

	@Override
	public void setBodyBoxType(byte type)
	{

	}

	@Override
	public void setCurHP(float HP)
	{
		curHP = HP;
	}

	@Override
	public void setMaxHP(float HP)
	{
		maxHP = HP;
	}

	/**
	 * Calling this with the current state reruns its entry work. For example, goto_s aims again at
	 * the head waypoint and restarts the engine sound.
	 */
	public void setState(byte state)
	{
		curState = state;
		switch (curState)
		{
		case wait_s:
		{
			cartoon.setAction((int) GameManager.tankDat_F[type][3]);
			break;
		}
		case goto_s:
		{
			Medias.playMusic(gameManager.asset.S_tank, true);
			cartoon.setAction((int) GameManager.tankDat_F[type][3]);
			// Each leg, and each return to moving, heads for the waypoint now at the head.
			if (moveToPlaceV.size() > 0)
			{
				nextPlace();
			}
			break;
		}
		case dieing_s:
		{
			if (Medias.isMusicPlaying(gameManager.asset.S_tank))
			{
				Medias.stopMusic(gameManager.asset.S_tank);
			}
			
			// update sets isDie once this drops below zero, which is 16 ticks after death starts.
			dieTime = 15;
			gameManager.addEffect(3, this.getX(), this.getY() - 60 * cartoon.getZoom(), unZoomY
					, zoomhalfY, 2);
			break;
		}
		case endMove_s:
		{
			cartoon.setAction((int) GameManager.tankDat_F[type][13]);
			break;
		}
		case fire_s:
		{
			// Restarting the delay as firing begins makes the next shot wait a full interval.
			fireTime = (int) (GameManager.tankDat_F[type][5] * 1000 / MainGame.SLEEPTIME);
			cartoon.setAction((int) GameManager.tankDat_F[type][6]);

			break;
		}
		case peep_up_s:
		{
			peepTime = (int) (GameManager.tankDat_F[type][8] * 1000 / MainGame.SLEEPTIME);
			cartoon.setAction((int) GameManager.tankDat_F[type][7]);
			System.out.println(""+(int) GameManager.tankDat_F[type][7]);
			break;
		}
		case peep_behit_s:
		{
			cartoon.setAction((int) GameManager.tankDat_F[type][10]);
			break;
		}
		case peep_down_s:
		{
			cartoon.setAction((int) GameManager.tankDat_F[type][9]);
			break;
		}
		case peep_did_s:
		{
			// Credits the current decayed value. driverDid blocks further type 1 hits, so this
			// happens once per driver death.
			MainMenuView.curExploit += exploit;
			cartoon.setAction((int) GameManager.tankDat_F[type][14]);
			break;
		}
		case noDriver_s:
		{
			// Blocking cover with id tank id*1000, registered in the collision and id lists.
			// haveNewDriver or dispose kills it.
			blindage=new Blindage(gameManager,this,getOnlyGameNumber()*1000);
			gameManager.blindageBodyHitV.add(blindage);
			gameManager.onlyNumberV.add(blindage);
			cartoon.setAction((int) GameManager.tankDat_F[type][12]);
			break;
		}

		default:
		{
		}
		}
	}

	/**
	 * Both facing setters play the same action (column 15) and leave curState unchanged.
	 */
	public void setWaitDriverLeft()
	{
		cartoon.setAction((int) GameManager.tankDat_F[type][15]);
	}

	public void setWaitDriverRight()
	{
		cartoon.setAction((int) GameManager.tankDat_F[type][15]);
	}

	@Override
	public void update()
	{
		// Runs before the pause check, so exploit keeps decaying while paused. From 150 it loses 2
		// every 37 ticks and reaches 50 after 1850 ticks.
		spendTime++;
		if(spendTime>=37)
		{
			spendTime=0;
			if(exploit>MIN_exploit)
			{
				exploit-=sec_down;
			}
			else
			{
				exploit=MIN_exploit;
			}
		}
		
		if (GameManager.isPause == true)
		{
			cartoon.isPause(true);
			return;
		}
		else if (cartoon.getIsPause() == true)
		{
			cartoon.isPause(false);
		}
		switch (curState)
		{
		case wait_s:
		{
			if (moveToPlaceV.size() > 0)
			{
				nextPlace();
				setState(goto_s);
			}
			break;
		}
		// Reaching the head waypoint pops it and enters endMove_s. The timer checks below still
		// run in that same tick and can replace that state, and peep is checked first so it wins
		// over fire.
		case goto_s:
		{
			if (moveToPlaceV.size() != 0)
			{
				move();
				if (UtilTool.distance(getX(), getY(), moveToPlaceV.elementAt(0)[0], moveToPlaceV.elementAt(0)[1]) < 1)
				{
					moveToPlaceV.remove(0);
					setState(endMove_s);
				}
			}
			else
			{
				setState(endMove_s);
			}
			fireTime--;
			peepTime--;
			if(isCanPeep())
			{
				setState(peep_up_s);
				break;
			}
			if (isCanFire())
			{
				setState(fire_s);
			}
			
			

			break;
		}
		case dieing_s:
		{
			dieTime--;
			if (dieTime < 0)
			{
				isDie = true;
				if (Medias.isMusicPlaying(gameManager.asset.S_tank))
				{
					Medias.stopMusic(gameManager.asset.S_tank);
				}
			}
			break;
		}
		// Fire is checked before peep here, so when both timers expire in one tick, peep_up_s
		// replaces fire_s.
		case endMove_s:
		{
			fireTime--;
			if (isCanFire())
			{
				setState(fire_s);
			}
			peepTime--;
			if(isCanPeep())
			{
				setState(peep_up_s);
				break;
			}
			break;
		}
		// When the fire animation ends, goto_s aims at the next waypoint. If there is none, the
		// next tick moves on to endMove_s.
		case fire_s:
		{
			fireBullet();
			if (cartoon.isOver())
			{
				setState(goto_s);
			}
			break;
		}
		// Peep chain: peep_up leads to peep_down, then back to goto_s. A driver hit inserts
		// peep_behit before peep_down, and driver death goes through peep_did to noDriver_s.
		case peep_up_s:
		{

			if (cartoon.isOver())
			{
				setState(peep_down_s);
			}
			break;
		}
		case peep_down_s:
		{

			if (cartoon.isOver())
			{
				setState(goto_s);
			}
			break;
		}
		case peep_behit_s:
		{
			if (cartoon.isOver())
			{
				setState(peep_down_s);
			}
			break;
		}
		case peep_did_s:
		{
			if (cartoon.isOver())
			{
				setState(noDriver_s);
			}
			break;
		}
		// Stays here until haveNewDriver moves the tank on.
		case noDriver_s:
		{

			break;
		}
		default:
		{
		}
		}
	}

}

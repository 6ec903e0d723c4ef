/*
 * Drives a transport vehicle on the map through a small state machine: it waits for a queued
 * point, drives there, plays a to-unload animation, spreads its loaded ArmymanBirthplace objects
 * around a box from the unload animation, waits until they all die, then drives to the next queued
 * point and sets isDie. update runs the per-frame logic of the current state, and setState runs
 * the entry actions of a new state. The vehicle can be shot; at zero HP it enters dieing_s, marks
 * its remaining passengers dead, adds an exploit reward to MainMenuView.curExploit and shows an
 * explosion before setting isDie.
 */
package com.ypy.qtdl;

import com.ypy.cartoon.Animation;
import com.ypy.cartoon.Cartoon;
import com.ypy.media.Medias;
import com.ypy.tools.UtilTool;

import java.util.Vector;

public class Vehicle extends MapCartoon implements CanBeHit, MapMoveObj{
	private byte curState = -1;

	/**
	 * These are state codes, not step order.
	 */
	private final byte wait_s = 5;
	private final byte goto_s = 0;
	private final byte tounload_s = 3;
	private final byte unload_s = 1;
	private final byte leave_s = 2;
	private final byte dieing_s = 4;

	/**
	 * Frames left in the explosion; set on entering dieing_s and counted down in update.
	 */
	int dieTime = 0;

	Vector<ArmymanBirthplace> armymanBirthplaceV = new Vector<ArmymanBirthplace>();

	private int beHit_k = 0;			// 血条
	private int birth_k = 1;			// 哪个框
	private int body_k = 2;				// 车身
	
	/**
	 * Consumed from index 0: the first point is reached in goto_s and the next in leave_s, so a
	 * full run needs at least two points.
	 */
	Vector<float[]> moveToPlaceV = new Vector<float[]>();		// 到达的坐标点
	float speedY;
	float curSpeedY;
	float speedX;
	float curSpeedX;

	private int waiMoveTime = 0;// 等待移动的时间
	
	int exploit = 0;		// 军功值
	int MAX_exploit0 = 200;		// 可以积累到的最大的军功值 剑龙
	int MIN_exploit0 = 100;		// 至少的军工值				剑龙
	
	int MAX_exploit1 = 150;		// 可以积累到的最大的军功值 世纪
	int MIN_exploit1 = 50;		// 至少的军工值				世纪
	
	int sec_down = 5;			// 定时减少的值
	
	int spendTime = 0;
	int armyManNumber = 0;
	
	MainGame mainGame;
	int vehicleType; 			// 运输船的种类
	TextureMap map;
	GameManager gameManager;

	Vehicle(int vehicleType, MainGame mainGame, GameManager gameManager, TextureMap map, Cartoon cartoon, float x, float y, float unZoomY, float zoomhalfY, long layerSetNumber) {
		super(cartoon, x, y, unZoomY, zoomhalfY, layerSetNumber);

		this.mainGame = mainGame;
		this.vehicleType = vehicleType;
		this.map = map;
		this.gameManager = gameManager;

		this.cartoon.setAction(0);
		// The vehicleDat_F row for this type supplies speeds in columns 1 and 2, action indices in
		// columns 3 to 6 and max HP in column 7; exploit starts at the type's maximum.
		curSpeedX = speedX = GameManager.vehicleDat_F[vehicleType][1];
		curSpeedY = speedY = GameManager.vehicleDat_F[vehicleType][2];
		
		curHP = maxHP = GameManager.vehicleDat_F[vehicleType][7];
		exploit = vehicleType == 0 ? MAX_exploit0 : MAX_exploit1;
		
		setState(wait_s);
	}

	// 朝向下一个点
	private void nextPlace() {
		// The degree angle is turned into radians so the per-frame step points at the head of the
		// queue, with x and y scaled by speedX and speedY; the sprite is mirrored only when the
		// angle is exactly 180.
		moveAngle = (float) UtilTool.getDigree(getX(), getY(), moveToPlaceV.elementAt(0)[0], moveToPlaceV.elementAt(0)[1]);

        curSpeedX = (float) (speedX * Math.cos(moveAngle/360f*Math.PI*2));
        curSpeedY = (float) (speedY * Math.sin(moveAngle/360f*Math.PI*2));
        
        if (moveAngle == 180) {
        	cartoon.flipX = true;
        }else {
        	cartoon.flipX = false;
        }
	}

	
	
	@Override
	public void addMoveToPlace(float x, float y) {
		float[] place = {x, y};
		// Appends at the tail, so points are visited in the order they were added.
		moveToPlaceV.add(moveToPlaceV.size(), place);
	}
	
    
    // ============================== CanBeHit ============================== //
	private float curHP;
	private float maxHP;

	@Override
	public void setMaxHP(float maxHP) {
		this.maxHP = maxHP;
	}

	@Override
	public float getMaxHP() {
		return maxHP;
	}

    @Override
	public void setCurHP(float curHP) {
		this.curHP = curHP;
	}

	@Override
	public float getCurHP() {
		return curHP;
	}
	
	@Override
	public boolean isCanBeHit() {
		if (!isDie && curState != dieing_s) {
			return true;
		}
		return false;
	}

	@Override
	public byte getType() {
		return 1;
	}

	@Override
	public int getCanBeHitBox_Num(byte type) {
		// Only box type 0 is reported, using the beHit_k box group of the current frame; once
		// dispose has nulled cartoon this returns 0.
		if (type == 0) {
			if (cartoon != null) {
				return cartoon.getBoxNum(beHit_k);
			}
		}
		return 0;
	}

    @Override
	public float[] getCanBeHitBox(byte type, int num) {
    	if (type == 0) {
			return cartoon.getBox(beHit_k, num);
    	}else {
    		return null;
    	}
	}
    @Override
	public void beHit(Arms arms, float hurtHP, byte hurtType) {
		// 普通伤害 hurtHP
		if (hurtType == 0) {
			// Only hurtType 0 changes HP and other types are ignored. Reaching zero enters
			// dieing_s, where isCanBeHit turns false; otherwise the hit effect is placed at the
			// sight's position, not the vehicle's.
			curHP -= hurtHP;
			if (curHP <= 0) {	// 死亡
				setState(dieing_s);
				
			}
			else {				// 被击帧
				gameManager.addEffect(2, gameManager.sight.getX(), gameManager.sight.getY(), -100, 50, 1f);
			}

		}
	}

	
	// Body
	@Override
	public void setBodyBoxType(byte type) {

	}

	@Override
	public byte getBodyBoxType() {
		return freeMoveType;
	}

	@Override
	public float[] getBodyBox() {
		// A new array on each call, taken from frame 0 of the column-3 action without flipping, so
		// it does not follow the current animation or facing.
		float[] bodyBox = new float[4];
		cartoon.anim.getBox(cartoon, (int)GameManager.vehicleDat_F[vehicleType][3], 0, body_k, 0, cartoon.getX(), cartoon.getY(), false, false, bodyBox);
		return bodyBox;
	}



	// ============================== MapCartoon ============================== //

	@Override
	public void dispose() {
		super.dispose();

		// After this, cartoon and armymanBirthplaceV are null, so update, setState and the box
		// methods must not run again.
		gameManager.maps_G.removeActor(cartoon);
		cartoon = null;
		armymanBirthplaceV = null;
	}

	// ============================== Custom ============================== //
	float moveAngle;
	public void move() {
		// A collision sets this to 100, so the vehicle then stands still for 100 calls before it
		// tries to move again.
		if (waiMoveTime > 0) {
			waiMoveTime--;
			return;
		}

		float oldX = getX();
		float oldY = getY();

		// The step is scaled by the sprite zoom; if the new body box overlaps anything in
		// bodyHitV, the old position is restored.
		setXYZ((getX() + curSpeedX * cartoon.zoom), (getY() + curSpeedY * cartoon.zoom), 0);
		
		// 碰撞时退回原位并等待
        if (GameManager.isBodyPengZhuang(this, gameManager.bodyHitV) != -1) {
        	setXYZ(oldX, oldY, 0);
        	waiMoveTime = 100;
        }
	}

	public void loading(ArmymanBirthplace armymanBirthplace) {
		// Keeps the birthplace until unload places it; passengers still held when the vehicle dies
		// count toward the exploit reward.
		armymanBirthplace.beLoad();
		armymanBirthplaceV.add(armymanBirthplace);
	}

	public void setState(byte state) {
		curState = state;
		switch (curState) {
		case goto_s:
			if (vehicleType == 0) {
				Medias.playMusic(gameManager.asset.S_ship, true);
			}else {
				Medias.playMusic(gameManager.asset.S_tank, true);
			}
			cartoon.setAction((int)GameManager.vehicleDat_F[vehicleType][3]);
			break;

		case unload_s:
			cartoon.setAction((int)GameManager.vehicleDat_F[vehicleType][6]);
			// 取框
			float number = 2 * 10f * cartoon.getZoom();

			Animation animation = cartoon.anim;
			float boxSize[] = new float[4];
			animation.getBox(cartoon, (int)GameManager.vehicleDat_F[vehicleType][6], 0, birth_k, 0, cartoon.getX(), cartoon.getY(), cartoon.flipX, cartoon.flipY ,boxSize);

			// Passengers are spaced 20 times zoom apart and centred on the box: for example, three
			// at zoom 1 go to the box centre x minus 20, plus 0 and plus 20, all at boxSize[1]
			// minus half of boxSize[3].
			float boxX = boxSize[0] + boxSize[2] / 2;
			float boxY = boxSize[1] - boxSize[3] / 2;

			for (int k = 0; k < armymanBirthplaceV.size(); k++) {
				armymanBirthplaceV.elementAt(k).loading = false;
				armymanBirthplaceV.elementAt(k).setXY(boxX - (number / 2) * (armymanBirthplaceV.size() - 1) + k * number, boxY);
			}

			break;
		case leave_s:
			cartoon.setAction((int)GameManager.vehicleDat_F[vehicleType][4]);

			// Aims at the exit point; update in leave_s reads moveToPlaceV index 0 without a size
			// check, so that point must already be queued.
			if (moveToPlaceV.size() > 0) {
				nextPlace();
			}else {
				System.out.println("运载车没有添加回去的目的坐标");
			}

			break;
		case tounload_s:
			cartoon.setAction((int)GameManager.vehicleDat_F[vehicleType][5]);
			break;
		case dieing_s:
			// Stops at most one looping sound: the ship sound if it is playing, otherwise the tank
			// sound.
			if (Medias.isMusicPlaying(gameManager.asset.S_ship)) {
				Medias.stopMusic(gameManager.asset.S_ship);
			}else if (Medias.isMusicPlaying(gameManager.asset.S_tank)) {
				Medias.stopMusic(gameManager.asset.S_tank);
			}
			// 爆炸持续时间
			dieTime = 60 / 4;

			// Each birthplace not already dead adds the number of every entry in its
			// birthThingsTypeV and is then marked dead.
			for (int k = 0; k < armymanBirthplaceV.size(); k++) {
				if (!armymanBirthplaceV.elementAt(k).isDie) {
					ArmymanBirthplace armymanBirthplace = armymanBirthplaceV.elementAt(k);
					for (int i = 0; i < armymanBirthplace.birthThingsTypeV.size(); i++) {
						armyManNumber += armymanBirthplace.birthThingsTypeV.elementAt(i).number;
					}
					armymanBirthplaceV.elementAt(k).isDie = true;
				}
			}
			System.out.println("armyManNumber" + armyManNumber);
			// The reward is the current, decayed exploit plus 50 per counted troop; for example,
			// type 1 at 150 with 3 troops adds 300.
			MainMenuView.curExploit += exploit + armyManNumber * 50;
			// 爆炸
			gameManager.addEffect(3, getX(), getY() - 60 * cartoon.getZoom(), unZoomY, zoomhalfY, 2f);
			break;
		case wait_s:
			cartoon.setAction((int)GameManager.vehicleDat_F[vehicleType][3]);
			break;

		default:
			break;
		}
	}

	@Override
	public void update() {
		spendTime++;
		// Every 37 calls exploit drops by sec_down until it reaches the type's minimum, so type 0
		// falls from 200 to 100 in 20 steps, or 740 calls. This runs before the pause check, so
		// exploit keeps falling while the game is paused.
		if (spendTime >= 37) {
			spendTime = 0;
			if (vehicleType == 0) {
				if (exploit>MIN_exploit0) {
					exploit -= sec_down;
				}else {
					exploit = MIN_exploit0;
				}
			}else {
				if (exploit>MIN_exploit1) {
					exploit -= sec_down;
				}else {
					exploit = MIN_exploit1;
				}
			}
		}
		
		// While the game is paused the animation is frozen and no state logic runs.
		if (GameManager.isPause) {
			cartoon.isPause(true);
			return;
		}else {
			if (cartoon.getIsPause()) {
				cartoon.isPause(false);
			}
		}

		switch (curState) {
		case goto_s:
	        move();
	        // Arrival means being within 1 unit; the reached point is dropped so the exit point
	        // becomes index 0.
	        if (UtilTool.distance( getX(), getY(), moveToPlaceV.elementAt(0)[0], moveToPlaceV.elementAt(0)[1]) < 1) {
				moveToPlaceV.remove(0);
				setState(tounload_s);
			}
			break;
		case unload_s:
			for (int i = 0; i < armymanBirthplaceV.size(); i++) {
				if (armymanBirthplaceV.elementAt(i).isDie()) {
					armymanBirthplaceV.remove(i);
				}
			}

			// Dead birthplaces are pruned above, and once none remain the vehicle leaves.
			if (armymanBirthplaceV.size() == 0) {
				setState(leave_s);
			}

			break;
		case leave_s:
			move();
			if (UtilTool.distance( getX(), getY(), moveToPlaceV.elementAt(0)[0], moveToPlaceV.elementAt(0)[1]) < 1) {
				moveToPlaceV.remove(0);
				// Driving off ends with isDie set, without the explosion or reward of dieing_s.
				isDie = true;
				if (Medias.isMusicPlaying(gameManager.asset.S_ship)) {
					Medias.stopMusic(gameManager.asset.S_ship);
				}else if (Medias.isMusicPlaying(gameManager.asset.S_tank)) {
					Medias.stopMusic(gameManager.asset.S_tank);
				}
			}

			break;
		case tounload_s:
			// Passengers are placed only after the to-unload animation has finished.
			if (cartoon.isOver()) {
				setState(unload_s);
			}

			break;
		case wait_s:
			// The vehicle stays idle until at least one point is queued.
			if (moveToPlaceV.size() > 0) {
				nextPlace();
				setState(goto_s);
			}

			break;
		case dieing_s:
		{
			// Starting from 15, this reaches -1 on the 16th unpaused update, which ends the
			// explosion.
			dieTime --;
			if (dieTime < 0) {
				isDie = true;
				if (Medias.isMusicPlaying(gameManager.asset.S_ship)) {
					Medias.stopMusic(gameManager.asset.S_ship);
				}else if (Medias.isMusicPlaying(gameManager.asset.S_tank)) {
					Medias.stopMusic(gameManager.asset.S_tank);
				}
			}
		}

			break;

		default:
			break;
		}
	}
}

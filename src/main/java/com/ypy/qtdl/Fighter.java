/*
 * An enemy plane driven by a state machine that runs once per update. It waits until
 * addMoveToPlace queues a point, then flies toward it and switches to firing once it is low enough
 * on the map. When the firing animation ends it goes back to the come state. Coming within 100
 * units of the first point, or having no points left, sends it into a climb that ends with isDie
 * at height 320. Only box kind 0 takes damage. A kill awards the current exploit value, counts
 * toward three title thresholds, saves progress and spawns a wreck effect.
 */
package com.ypy.qtdl;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.ypy.cartoon.Cartoon;
import com.ypy.config.BeachHead;
import com.ypy.media.Medias;
import com.ypy.tools.UtilTool;

import java.util.Vector;

public class Fighter extends MapCartoon implements CanBeHit, MapMoveObj {

	private final byte wait_s = 0;// 等待
	private final byte come_s = 1;// 来的路上
	private final byte toFlyUp_s = 4;// 跑道里开始起飞
	private final byte flyUp_s = 2;// 飞起
	private final byte fire_s = 3;// 攻击
	private float curSpeedX;
	private float curSpeedY;
	private float curSpeedZ;
	private byte curState;
	private int fireTime;
	private int dieTime;
	public int type;
	Sprite shadow;
	private GameManager gameManager;
	TextureMap map;
	Vector<float[]> moveToPlaceV = new Vector<float[]>();
	private float maxHP, curHP, speedX, speedY, fireRange,moveAngle;
	float flyHight = 100;
	private int fire_k = 1;
	private int beHit_k = 0;
	private int bulletNum;
	private float fireBulletEndX = 0;
	private float fireBulletEndY=0;;
	/**
	 * exploit starts at MAX_exploit and drops by sec_down every 37 updates until it reaches
	 * MIN_exploit: 200, 190 … 100 after ten drops, that is 370 updates. Later kills are worth
	 * less.
	 */
	int exploit = 0;
	int spendTime = 0;
	int MAX_exploit = 200;
	int MIN_exploit = 100;
	int sec_down = 10;

	Fighter(int type, GameManager gameManager, TextureMap map, float x,
			float y, float flyHight, float unZoomY, float zoomhalfY, long number) {
		super(number);
		shadow = new Sprite(gameManager.mainGame.shadowArmy);
		shadow.setX(x);
		shadow.setY(y);
		// The anonymous Cartoon calls Fighter.draw before drawing its own frame, so anything drawn
		// there lands beneath the plane's sprite.
		Cartoon cartoon = new Cartoon(gameManager.getAnimation(gameManager.fighterDat_S[type][1])) {
			@Override
			public void draw (SpriteBatch batch, float parentAlpha) {
				Fighter.this.draw(batch, parentAlpha);
				super.draw(batch, parentAlpha);
			}
		};
		setCartoon(cartoon, x, y, unZoomY, zoomhalfY);
		this.flyHight = flyHight;
		curSpeedZ = this.flyHight / (60 * 2);
		cartoon.setZ(this.flyHight * cartoon.getZoom());
		this.type = type;
		this.gameManager = gameManager;
		this.map = map;
		speedX = gameManager.fighterDat_F[type][1];
		curSpeedX = speedX;
		speedY = gameManager.fighterDat_F[type][2];
		curSpeedY = speedY;
		maxHP = curHP = gameManager.fighterDat_F[type][3];
		exploit = MAX_exploit;
		// The map is centred on 0, so this is 200 units above the map's bottom edge; fire lowers
		// it by 9 for each bullet.
		fireBulletEndY = -map.getMapHight() / 2 + 200;
		setState(wait_s);
	}

	// cartoon本身逻辑在Fighter中。所以需要draw
	protected void draw(SpriteBatch batch, float parentAlpha) {

	}

	private void fire() {
		// Fires one bullet from each fire box in the current animation frame, so the number of
		// bullets per update follows the animation data.
		if (getFireBox_Num((byte) 0) != 0) {
			for (int i = 0; i < getFireBox_Num((byte) 0); i++) {
				float x = getFireBox(i)[0];
				float y = getFireBox(i)[1];
				// Even-indexed boxes aim at x + fireBulletEndX and odd ones at x − fireBulletEndX.
				// The id is the plane's number times 1000 plus a running count, so plane 7's third
				// bullet gets id 7003.
				gameManager.addFighterBullet(
						gameManager.fighterDat_F[type][9],
						(int) gameManager.fighterDat_F[type][10],
						x,
						y,
						100,
						x
								- ((((i % 2) == 0) ? -1 : 1) * fireBulletEndX),
						fireBulletEndY, -191, 20,
						getOnlyGameNumber() * 1000 + (++bulletNum));
				// These offsets are never reset, so later bullets land lower and spread wider.
				fireBulletEndY -= 9;
				fireBulletEndX += 5;
			}
		}
	}

	/**
	 * 朝第i个目标点设定移动方向和速度
	 */
	private void setPlace(int i) {
		// Turns the bearing, in degrees, into per-axis speeds scaled by speedX and speedY; the
		// sprite is unflipped only when the bearing is exactly 180.
		moveAngle = (float) UtilTool.getDigree(getX(), getY(),
				(moveToPlaceV.elementAt(i)[0]),
				(moveToPlaceV.elementAt(i)[1]));
		curSpeedX = (float) (speedX * Math
				.cos((moveAngle / 360) * Math.PI * 2));
		curSpeedY = (float) (speedY * Math
				.sin((moveAngle / 360) * Math.PI * 2));
		if (moveAngle == 180) {
			cartoon.flipX = false;
		} else {
			cartoon.flipX = true;
		}
	}

	private boolean isCanFire() {
		if (isDie) {
			return false;
		}
		// fireTime acts as a cooldown. setState(fire_s) sets it, and only the come_s branch counts
		// it down.
		if (fireTime > 0) {
			return false;
		}
		if (curState == wait_s) {
			return false;
		}
		if (dieTime != 0) {
			return false;
		}
		// addMoveToPlace sets fireRange to mapHeight/2 + targetY + 60, so this holds once y <
		// targetY + 60. With the last queued point at y −300, firing becomes allowed below y −240.
		if (fireRange > getY() + gameManager.mainGame.map.getMapHight() / 2) {
			return true;
		} else {
			return false;
		}
	}

	public void fireMove() {
		// Same as comeMove, but the y step is doubled and curSpeedY does not grow.
		setXYZ(getX() + curSpeedX * cartoon.zoom, getY() + curSpeedY * 2
				* cartoon.zoom, flyHight * cartoon.getZoom());
	}

	public void comeMove() {
		setXYZ(getX() + curSpeedX * cartoon.zoom, getY() + curSpeedY
				* cartoon.zoom, flyHight * cartoon.getZoom());
		// curSpeedY grows by 0.1% per call, compounding: −5 becomes −5.005, then about −5.010.
		curSpeedY += curSpeedY / 1000;
	}

	private void setState(byte s) {
		curState = s;
		switch (curState) {
		case wait_s:
			cartoon.setAction((int) gameManager.fighterDat_F[type][4]);
			break;
		case come_s:
			cartoon.setAction((int) gameManager.fighterDat_F[type][4]);
			break;
		case toFlyUp_s:
			Medias.playSound(gameManager.asset.S_planeDive);
			if (getX() <= 0) {
				cartoon.flipX = true;
			} else {
				cartoon.flipX = false;
			}
			cartoon.setAction((int) gameManager.fighterDat_F[type][6]);
			break;
		case fire_s:
			Medias.playSound(gameManager.asset.S_fighterFire);
			// Converts the seconds in column 7 into a count of updates; for example, 2 seconds
			// with a SLEEPTIME of 40 ms gives 50.
			fireTime = (int) ((gameManager.fighterDat_F[type][7]) * 1000 / MainGame.SLEEPTIME);
			cartoon.setAction((int) gameManager.fighterDat_F[type][5]);
			break;
		case flyUp_s:
			cartoon.setAction((int) gameManager.fighterDat_F[type][8]);
			break;
		}
	}

	@Override
	public void addMoveToPlace(float x, float y) {
		float[] xy = new float[2];
		xy[0] = x;
		xy[1] = y;
		moveToPlaceV.add(moveToPlaceV.size(), xy);
		// Points are appended, and fireRange always follows the most recently added point, not the
		// one being flown to.
		fireRange = (map.getMapHight() / 2) + y + 60;
	}

	@Override
	public void beHit(Arms arms, float ATK, byte boxType) {
		System.out.println("ATK" + ATK);
		if (boxType == 0) {
			// Only kind 0 does damage; arms is ignored, and calls for other kinds change nothing.
			curHP = curHP - ATK;
			if (curHP <= 0) {
				// The reward is exploit as it stands at the moment of the kill, so it reflects how
				// long the plane has been alive.
				MainMenuView.curExploit = MainMenuView.curExploit
						+ exploit;
				GameManager.fighterNum++;
				// Each title (flags 6, 7 and 8, at 1, 10 and 100 kills) is granted once; its
				// rongyuBol flag stops repeats, and several can unlock in the same call.
				if (GameManager.fighterNum >= 1
						&& !MainMenuView.rongyuBol[6]) {
					MainMenuView.showTishi = true;
					MainMenuView.tishiNum++;
					MainMenuView.rongyuBol[6] = true;
					MainMenuView.neirong.add("恭喜你获得'打灰机'称号");
					MainMenuView.rongyuType.add(1);
					MainMenuView.getNewRY.add(6);
					Logo2.tishiN1 = "恭喜你获得'打灰机'称号";
				}

				if (GameManager.fighterNum >= 10
						&& !MainMenuView.rongyuBol[7]) {
					MainMenuView.showTishi = true;
					MainMenuView.tishiNum++;
					MainMenuView.rongyuBol[7] = true;
					MainMenuView.neirong.add("恭喜你获得'打灰机高手'称号");
					MainMenuView.rongyuType.add(1);
					MainMenuView.getNewRY.add(7);
					Logo2.tishiN1 = "恭喜你获得'打灰机高手'称号";
				}

				if (GameManager.fighterNum >= 100
						&& !MainMenuView.rongyuBol[8]) {
					MainMenuView.showTishi = true;
					MainMenuView.tishiNum++;
					MainMenuView.rongyuBol[8] = true;
					MainMenuView.neirong.add("恭喜你获得'灰机终结者'称号");
					MainMenuView.rongyuType.add(1);
					MainMenuView.getNewRY.add(8);
					Logo2.tishiN1 = "恭喜你获得'灰机终结者'称号";
				}
				UtilTool.saveData(BeachHead.app);
				isDie = true;
				// The wreck effect type comes from column 11 and is placed 60 zoomed units below
				// the plane.
				gameManager
						.addEffect(
								(int) gameManager.fighterDat_F[type][11],
								getX(),
								getY() - 60.0f * cartoon.getZoom(),
								unZoomY, zoomhalfY, 2f);
			} else {
				// A hit that doesn't kill spawns effect 2 at the sight's position, not at the
				// plane.
				gameManager.addEffect(2, gameManager.sight.getX(),
						gameManager.sight.getY(), -100, 50, 1);
			}
		}
	}

	@Override
	public boolean isCanBeHit() {
		if (!isDie && dieTime == 0) {
			return true;
		}
		return false;
	}

	@Override
	public float getMaxHP() {
		return 0;
	}

	@Override
	public float getCurHP() {
		return 0;
	}

	@Override
	public void setMaxHP(float MaxHP) {

	}

	@Override
	public void setCurHP(float CurHP) {

	}

	@Override
	public float[] getCanBeHitBox(byte canBeHitType, int number) {
		// Only kind 0 has boxes, so in Effect's loops kinds 1 and 2 find nothing on a fighter.
		if (canBeHitType == 0) {
			return cartoon.getBox(beHit_k, number);
		}
		return null;
	}

	@Override
	public int getCanBeHitBox_Num(byte canBeHitType) {
		if (canBeHitType == 0 && cartoon != null) {
			return cartoon.getBoxNum(beHit_k);
		}
		return 0;
	}

	@Override
	public byte getType() {
		return 1;
	}

	public float[] getFireBox(int number) {
		return cartoon.getBox(fire_k, number);
	}

	public int getFireBox_Num(byte fireBoxType) {
		if (cartoon != null) {
			// The argument is ignored; every call counts fire_k boxes.
			return cartoon.getBoxNum(fire_k);
		}
		return 0;
	}

	@Override
	public float[] getBodyBox() {
		return null;
	}

	@Override
	public byte getBodyBoxType() {
		return 0;
	}

	@Override
	public void setBodyBoxType(byte bodyBoxType) {
	}

	@Override
	public void update() {
		// The exploit decay runs before the pause check, so it keeps counting down while the game
		// is paused.
		spendTime++;
		if (spendTime >= 37) {
			spendTime = 0;
			if (exploit > MIN_exploit) {
				exploit = exploit - sec_down;
			} else {
				exploit = MIN_exploit;
			}
		}
		if (GameManager.isPause) {
			cartoon.isPause(true);
			return;
		} else {
			if (cartoon.getIsPause()) {
				cartoon.isPause(false);
			}

		}
		super.update();
		switch (curState) {
		case come_s:
			// fireTime counts down only in this state.
			fireTime--;
			comeMove();
			// Order matters: an empty queue or a reached point ends the approach before firing is
			// considered, and reaching a point also drops it from the queue.
			if (moveToPlaceV.size() == 0) {
				// 出跑道
				setState(toFlyUp_s);
			} else if (UtilTool.distance(getX(), getY(),
					moveToPlaceV.elementAt(0)[0],
					moveToPlaceV.elementAt(0)[1]) < 100) {
				setState(toFlyUp_s);
				moveToPlaceV.remove(0);
			} else if (isCanFire()) {
				// 求敌
				setState(fire_s);
				break;
			}
			break;
		case wait_s:
			// Waits until a point exists, then aims at the first one and starts coming.
			if (moveToPlaceV.size() > 0) {
				// 出等待
				setPlace(0);
				setState(come_s);
			}
			break;
		case toFlyUp_s:
			// The plane heads away from x = 0 on whichever side it is on. Height rises by 1 inside
			// the call and 1.5 after it, 2.5 per update, so from 100 it reaches 320 in 88 updates.
			if (getX() <= 0) {
				setXYZ(getX() - 4, getY() - 2,
						(flyHight = flyHight + 1) * cartoon.getZoom());
			} else {
				setXYZ(getX() + 4, getY() - 2,
						(flyHight = flyHight + 1) * cartoon.getZoom());
			}
			flyHight += 1.5;
			if (flyHight >= 320) {
				isDie = true;
			}
			// The climb animation hands over to the slower flyUp_s once it has finished, unless
			// the height limit was reached first.
			if (cartoon.isOver()) {
				setState(flyUp_s);
			}
			break;
		case flyUp_s:
			if (getX() <= 0) {
				setXYZ(getX() - 1, getY(),
						(flyHight = flyHight + 1) * cartoon.getZoom());
			} else {
				setXYZ(getX() + 1, getY(),
						(flyHight = flyHight + 1) * cartoon.getZoom());
			}
			if (flyHight >= 320) {
				isDie = true;
				break;
			}
			break;
		case fire_s:// 发射
			// Firing keeps the approach movement (comeMove, not fireMove) and fires on every
			// update of this state.
			comeMove();
			fire();
			if (moveToPlaceV.size() == 0) {
				// 出跑道
				setState(toFlyUp_s);
				break;
			} else if (UtilTool.distance(getX(), getY(),
					moveToPlaceV.elementAt(0)[0],
					moveToPlaceV.elementAt(0)[1]) < 100) {
				setState(toFlyUp_s);
				moveToPlaceV.remove(0);
				break;
			}

			// After one firing animation the plane goes back to come_s, where fireTime must run
			// out before it can fire again.
			if (cartoon.isOver()) {
				setState(come_s);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void dispose() {
		// Only the maps_G layer is cleared here.
		gameManager.maps_G.removeActor(cartoon);
	}
}

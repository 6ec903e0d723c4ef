/*
 * A spawn point that releases soldiers and airdrop items from a pool of (big type, small type,
 * count) entries, one at a time, choosing an entry at random each time. update counts birthTime
 * down on each unpaused frame. Once it falls below zero and the previous spawn has been placed,
 * birth creates the next object. A soldier is handed to GameManager only when it overlaps no body
 * in bodyHitV, while an item is handed over at once. When the pool is empty and the last spawn is
 * placed, the birthplace marks itself dead.
 */
package com.ypy.qtdl;

import com.ypy.tools.UtilTool;

import java.util.Vector;

class ArmymanBirthplace implements BodyHit {

	float unZoomY = -100;
	float zoomhalfY = 50;
	public float zoom = 1;

	@Override
	public void setZoom(float unZoomY, float zoomhalfY) {
		this.unZoomY = unZoomY;
		this.zoomhalfY = zoomhalfY;
		// Zoom falls by 0.5 between unZoomY and zoomhalfY. With -100 and 50 the rate is 0.5/150.
		// Before setZoom is called the rate is 0, so zoom stays 1.
		xiangsuBili = (float) ((1 - 0.5) / (zoomhalfY - unZoomY));// 透视按比例求缩放
		updateZoom();
	}

	public float getZoom() {
		return zoom;
	}

	float xiangsuBili;

	public void updateZoom() {
		// With the defaults, y = 50 gives 0.5 and y = -100 gives 1. Lower y gives a zoom above 1,
		// and negative results are clamped to 0.
		zoom = 1 + xiangsuBili * (unZoomY - y);
		if (zoom < 0)
			zoom = 0;
	}

	private int birthNumber = 0;
	private int birthTime = 0;
	private int birthMaxTime = 10;
	boolean isDie = false;
	private float x, y;
	Vector<BirthThingsType> birthThingsTypeV = new Vector<>();
	Armyman birthingArmyMan;
	AirDropThings airDropThings;
	private long onlyGameNumber;
	private float bodywid, bodyhei;
	private float z;
	boolean allLoaded = false;// 是否出完兵
	boolean loading = false;// 是否正在装卸兵

	/**
	 * Spawn modes: normal, airdrop at a random spot in airDriopBox, or one at a time, where each
	 * soldier waits for the previous one to die.
	 */
	private final byte normal = 0;
	private final byte airDriop = 1;
	private final byte oneByone = 2;
	private byte birthType = normal;

	public void oneByOne() {
		birthType = oneByone;
	}

	boolean isAirDriop = false;// 是否空降至半路
	float airDriopHight = 0;
	boolean reachBattlefield = true;// 是否到达战场
	float[] airDriopBox;
	GameManager gameManager;

	ArmymanBirthplace(GameManager gameManager, float x, float y, long onlyGameNumber) {
		this.gameManager = gameManager;
		this.onlyGameNumber = onlyGameNumber;
		this.x = x;
		this.y = y;
		bodywid = 100;
		bodyhei = 100;
		birthType = normal;
	}

	public void addAirdriopThingsType(int smallType, int number) {
		BirthThingsType type = new BirthThingsType(1, smallType, number);
		birthThingsTypeV.add(type);
	}

	public void addArmyType(int smallType, int number) {
		BirthThingsType type = new BirthThingsType(0, smallType, number);
		birthThingsTypeV.add(type);
	}

	public void beLoad() {
		this.loading = true;
	}

	private void birth() {
		// The 0.001 keeps the truncated index below the pool size.
		int index = (int) UtilTool.random(0, birthThingsTypeV.size() - 0.001);
		BirthThingsType type = birthThingsTypeV.elementAt(index);
		type.number--;
		if (type.bigtype == 1)// 生成物件类型为空投物
		{
			birthingArmyMan = null;
			airDropThings = new AirDropThings(gameManager.mainGame, gameManager, type.smalltype,
					gameManager.mainGame.map, x, y, unZoomY, zoomhalfY, this.getOnlyGameNumber() * 10000 + (++birthNumber));
			if (birthType == airDriop) {
				airDropThings.setAirDriop();
				setAirDriopArmy(airDropThings);
			}
			// This blocks further births until update has placed the spawn.
			reachBattlefield = false;
			birthTime = birthMaxTime;
			// An entry whose count reaches 0 is removed, and allLoaded is set once the pool is
			// empty.
			if (type.number <= 0) {
				birthThingsTypeV.removeElementAt(index);
				if (birthThingsTypeV.size() == 0) {

					allLoaded = true;
				}
			}
		} else if (type.bigtype == 0)// 生成物件类型为士兵
		{
			airDropThings = null;
			birthingArmyMan = new Armyman(gameManager.mainGame, gameManager, type.smalltype, gameManager.mainGame.map, x,
					y, unZoomY, zoomhalfY, this.getOnlyGameNumber() * 10000 + (++birthNumber));
			if (birthType == airDriop) {
				this.birthingArmyMan.setAirDriop(loadSpeed);
				setAirDriopArmy(birthingArmyMan);
			}
			reachBattlefield = false;
			birthTime = birthMaxTime;
			if (type.number <= 0) {
				birthThingsTypeV.removeElementAt(index);
				if (birthThingsTypeV.size() == 0) {
					allLoaded = true;
				}
			}
		}
	}

	private boolean isCanBirthArmyMan() {
		if (birthType == oneByone) // 一个一个出兵
		{
			// In one-by-one mode, the previous soldier must be gone or dead as well.
			if (birthingArmyMan == null || birthingArmyMan.isDie()) {
				if (birthTime < 0 && birthThingsTypeV.size() > 0 && isDie == false && loading == false
						&& reachBattlefield == true) {
					return true;
				}
			}
			return false;
		} else {
			if (birthTime < 0 && birthThingsTypeV.size() > 0 && isDie == false && loading == false
					&& reachBattlefield == true)
				return true;
			else
				return false;
		}
	}

	@Override
	public void dispose() {
	}

	@Override
	public float[] getBodyBox() {
		// The box is left X, top Y, width and height, all scaled by zoom. At zoom 0.5 the 100×100
		// body becomes 50×50.
		return new float[] { x - bodywid * this.getZoom() / 2, y + bodyhei * this.getZoom() / 2, bodywid * this.getZoom(),
				bodyhei * this.getZoom() };
	}

	float loadSpeed;

	@Override
	public byte getBodyBoxType() {
		return 0;
	}

	@Override
	public long getOnlyGameNumber() {
		return onlyGameNumber;
	}

	@Override
	public byte getType() {
		return 0;
	}

	@Override
	public float getX() {
		return x;
	}

	@Override
	public float getY() {
		return y;
	}

	@Override
	public float getZ() {
		return z;
	}

	@Override
	public boolean isDie() {
		return isDie;
	}

	/**
	 * Switches birth to airdrop mode. loadSpeed is passed on to each airdropped soldier.
	 */
	public void setAirDriop(float airDriopHight, float boxX, float boxY, float boxWid, float boxHei, float loadSpeed) {
		isAirDriop = true;
		this.loadSpeed = loadSpeed;
		birthType = airDriop;
		this.airDriopHight = airDriopHight;
		airDriopBox = new float[4];
		airDriopBox[0] = boxX;
		airDriopBox[1] = boxY;
		airDriopBox[2] = boxWid;
		airDriopBox[3] = boxHei;
	}

	@Override
	public void setBodyBoxType(byte bodyboxType) {
	}

	@Override
	public void setOnlyGameNumber(long num) {
		this.onlyGameNumber = num;
	}

	@Override
	public void setX(float x) {
		this.x = x;
	}

	public void setXY(float x, float y) {
		this.x = x;
		this.y = y;
		updateZoom();
	}

	@Override
	public void setXYZ(float x, float y, float z) {
		this.setX(x);
		this.setY(y);
		this.setZ(z);
	}

	@Override
	public void setY(float y) {
		this.y = y;
	}

	@Override
	public void setZ(float z) {
		this.z = z;
	}

	private float[] setAirDriopArmy(AirDropThings things) {
		// X is random across the box width, and Y is random from the box top downward by its
		// height. The Z given here is then replaced by zoom × height, so a spawn at zoom 0.5 with
		// height 400 starts at Z 200.
		things.setXYZ((float) UtilTool.random(airDriopBox[0], airDriopBox[0] + airDriopBox[2]), (float) UtilTool.random(airDriopBox[1], airDriopBox[1] - airDriopBox[3]),
				airDriopHight);
		things.setZ(things.cartoon.getZoom() * airDriopHight);
		return null;
	}

	private float[] setAirDriopArmy(Armyman army) {
		army.setXYZ((float) UtilTool.random(airDriopBox[0], airDriopBox[0] + airDriopBox[2]), (float) UtilTool.random(airDriopBox[1], airDriopBox[1] - airDriopBox[3]),
				airDriopHight);
		army.setZ(army.cartoon.getZoom() * airDriopHight);
		return null;
	}

	class BirthThingsType {
		int bigtype;
		int smalltype;
		int number;

		public BirthThingsType(int bigtype, int smalltype, int number) {
			this.bigtype = bigtype;
			this.smalltype = smalltype;
			this.number = number;
		}
	}

	@Override
	public void update() {
		if (!GameManager.isPause) {
			// After a birth, birthTime is 10, so it reaches -1 and allows the next spawn on the
			// 11th frame. That happens only if the previous spawn has been placed.
			birthTime--;

			if (this.isCanBirthArmyMan())// 是否可出兵
			{
				this.birth();
			}
			// The birthplace dies only after the last spawn has been placed, not when the pool
			// empties.
			if (allLoaded && reachBattlefield)// 当士兵出完时
			{
				isDie = true;
			}

			if (!reachBattlefield)// 还未到达战场
			{
				if (birthingArmyMan == null && airDropThings == null)
					return;
				if (birthType == airDriop)// 刚被生成,0无等待，1,空投至半空
				{
					if (birthingArmyMan != null)// 当前生成物件类型为士兵
					{
						// A result of -1 means no overlap. An airdropped soldier that still
						// overlaps is moved to a new random spot each frame until it fits.
						if (GameManager.isBodyPengZhuang(birthingArmyMan, gameManager.bodyHitV) == -1)// 第一次落地
						{
							gameManager.addArmymanEnemy(birthingArmyMan);
							reachBattlefield = true;
						} else// 继续下落
						{
							setAirDriopArmy(birthingArmyMan);
						}
					} else if (airDropThings != null)
					{
						gameManager.addAirDropThings(airDropThings);
						reachBattlefield = true;
					}
				} else if (airDropThings != null) {
					gameManager.addAirDropThings(airDropThings);
					reachBattlefield = true;
				} else if (birthType == normal) {
					// A normally spawned soldier waits at the birthplace position until the space
					// is free.
					if (GameManager.isBodyPengZhuang(birthingArmyMan, gameManager.bodyHitV) == -1)// 第一次落地
					{
						gameManager.addArmymanEnemy(birthingArmyMan);
						reachBattlefield = true;
					}
				} else if (birthType == oneByone) {
					if(GameManager.isBodyPengZhuang(birthingArmyMan, gameManager.bodyHitV) == -1)
					{
						gameManager.addArmymanEnemy(birthingArmyMan);
						reachBattlefield = true;
					}
				}
			}
		}
	}
}

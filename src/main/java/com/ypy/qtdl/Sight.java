/*
 * Drives the aiming sight over the map. calculateAngle starts a glide toward a target point, and
 * setXY clamps the sight to the map bounds and keeps the camera centred on it. getWindowsX and
 * getWindowsY convert map positions to window coordinates. Each update pauses with the game,
 * advances the glide, and may auto-fire when an armyman is under the sight. While the shot
 * animation plays, update applies damage through fireEnemy. If the shot ends without a hit, update
 * adds an impact effect chosen by the map tile type under the sight.
 */
package com.ypy.qtdl;

import com.ypy.cartoon.Cartoon;
import com.ypy.config.BeachHead;
import com.ypy.tools.UtilTool;

public class Sight implements OnlyGameNumber {

	public Cartoon cartoon;

	MainGame mainGame;
	GameManager gameManager;
	TextureMap map;

	/**
	 * Set from fire() until the cartoon's shot animation finishes. update checks for hits only
	 * while this is true.
	 */
	private boolean isFire = false;
	/**
	 * Limits each shot to one damage call. fire() clears it.
	 */
	boolean isHitEnemy = false;
	float lcdW, lcdH;
	float windowsBiliX = 0.5f, windowsBiliY = 0.5f;
	private Arms arms;
	float beginX = 0, beginY = 0;
	float endX = 0, endY = 0;
	float endMapX = 0, endMapY = 0;
	private float moveAngle;
	/**
	 * Static, so the count is shared by every Sight. It holds the number of glide steps left.
	 */
	static int movetime = 0;
	boolean isPau;
	double speed = 20;
	// 当前速度
	private float curSpeedX;
	// 当前速度
	private float curSpeedY = 0;
	
	public boolean isTouchUsed =false;
	
	Sight(MainGame mainGame, GameManager gameManager, Cartoon cartoon,
			TextureMap map, float lcdW, float lcdH, long onlyGameNumber) {
		this.cartoon = cartoon;
		this.cartoon.setAction(0);
		this.mainGame = mainGame;
		this.gameManager = gameManager;
		this.map = map;
		this.lcdW = lcdW;
		this.lcdH = lcdH;
		setOnlyGameNumber(onlyGameNumber);

	}

	/**
	 * Scans canBeHitV from the end and skips targets that cannot be hit right now. It tests the
	 * sight's box against each target's part 1 boxes, then part 2, then part 3. The first overlap
	 * deals arms.getATK() to that part and ends the scan.
	 */
	private void fireEnemy() {
		if (isHitEnemy)
			return;
		float beHiter[];
		float box[] = cartoon.getBox(0,0);
		if (box == null)
			return;
		for (int j = gameManager.canBeHitV.size - 1; j >= 0; j--) {
			CanBeHit cbh = gameManager.canBeHitV.get(j);
			if(!cbh.isCanBeHit())
				continue;
			int num = cbh.getCanBeHitBox_Num(CanBeHit.beHitPart1);
			for (int a = 0; a < num; a++) {
				beHiter = cbh.getCanBeHitBox(CanBeHit.beHitPart1, a);
				if (UtilTool.isWithCollision(box, beHiter)) {
					cbh.beHit(arms, arms.getATK(), CanBeHit.beHitPart1);
					isHitEnemy = true;
					return;
				}
			}
			// Returns after the first hit box, so one target takes one hit per call.
			num = cbh.getCanBeHitBox_Num(CanBeHit.beHitPart2);
			for (int a = 0; a < num; a++) {
				beHiter = cbh.getCanBeHitBox(CanBeHit.beHitPart2, a);
				if (UtilTool.isWithCollision(box, beHiter)) {
					cbh.beHit(arms, arms.getATK(), CanBeHit.beHitPart2);
					isHitEnemy = true;
					return;
				}
			}
			num = cbh.getCanBeHitBox_Num(CanBeHit.beHitPart3);
			for (int a = 0; a < num; a++) {
				beHiter = cbh.getCanBeHitBox(CanBeHit.beHitPart3, a);
				if (UtilTool.isWithCollision(box, beHiter)) {
					cbh.beHit(arms, arms.getATK(), CanBeHit.beHitPart3);
					isHitEnemy = true;
					break;
				}
			}
			if (isHitEnemy)
				return;
		}
	}

	/**
	 * Decides from the first overlapping box only. If that box belongs to a target that is not an
	 * armyman, the result is false even when a later armyman also overlaps. Part 3 boxes are not
	 * checked here.
	 */
	private boolean isHaveFireAim() {
		float beHiter[];
		float box[] = cartoon.getBox(0,0);
		if (box == null)
			return false;
		for (int j = gameManager.canBeHitV.size - 1; j >= 0; j--) {
			CanBeHit cbh = gameManager.canBeHitV.get(j);
			if(!cbh.isCanBeHit())
				continue;
			int num = cbh.getCanBeHitBox_Num(CanBeHit.beHitPart1);
			for (int a = 0; a < num; a++) {
				beHiter = cbh.getCanBeHitBox(CanBeHit.beHitPart1, a);
				if (UtilTool.isWithCollision(box, beHiter)) {
					if(cbh.getType() == armyman_type)
						return true;
					else
						return false;
				}
			}
			num = cbh.getCanBeHitBox_Num(CanBeHit.beHitPart2);
			for (int a = 0; a < num; a++) {
				beHiter = cbh.getCanBeHitBox(CanBeHit.beHitPart2, a);
				if (UtilTool.isWithCollision(box, beHiter)) {
					if(cbh.getType() == armyman_type)
						return true;
					else
						return false;
				}
			}
		}
		return false;
	}
	
	public boolean capacityFire;
	
	/**
	 * Starts a glide from the sight's current window position toward endX and endY, which must be
	 * set first. The y speed is negated because window y grows downward while map y grows upward.
	 * movetime is the square root of UtilTool.distance divided by speed times BeachHead.bili,
	 * truncated to an int.
	 */
	public void calculateAngle() {
		beginX = getWindowsX();
		beginY = getWindowsY();
		isPau = false;
		moveAngle = (float) UtilTool.getDigree(beginX, beginY, endX, endY);
		curSpeedX = (float) (speed * Math.cos(moveAngle / 360 * Math.PI * 2));
		curSpeedY = -(float) (speed * Math.sin(moveAngle / 360 * Math.PI * 2));
		movetime = (int) (Math.sqrt(UtilTool.distance(beginX, beginY, endX,
				endY)) / (speed * BeachHead.bili));
	}

	@Override
	public void dispose() {
	}

	public void fire() {
		isFire = true;
		isHitEnemy = false;
		cartoon.setAction(1);
	}

	public Cartoon getCartoon() {
		return cartoon;
	}

	long onlyGameNumber;

	@Override
	public long getOnlyGameNumber() {
		return onlyGameNumber;
	}

	@Override
	public byte getType() {
		return 0;
	}

	public float getWindowsBiliX() {
		return windowsBiliX;
	}

	public float getWindowsBiliY() {
		return windowsBiliY;
	}

	/**
	 * Shifts x so the map's left edge is 0, subtracts the left edge of the stage view around the
	 * camera, then scales by bili. For example, with map width 1000, camera at 0, stage width 800
	 * and the sight at 100, x is 600, cx is 100 and the result is 500 times bili.
	 */
	public float getWindowsX() {
		float x = (getX() + (map.getMapWid() / 2));
		float cx = map.getCamPositionX()
				+ (map.getMapWid() / 2) - (map.stage.getWidth() / 2);
		x = (x - cx) * BeachHead.bili;
		return x;
	}

	/**
	 * Works like getWindowsX, but y is flipped first, so a sight above the camera gets a smaller
	 * window y.
	 */
	public float getWindowsY() {
		float y = -getY() + (map.getMapHight() / 2);
		float cy = -map.getCamPositionY()
				+ (map.getMapHight() / 2) - (map.stage.getHeight() / 2);
		y = (y - cy) * BeachHead.bili;
		return y;
	}

	public float getX() {
		return cartoon.getX();
	}

	public float getY() {
		return cartoon.getY();
	}

	@Override
	public boolean isDie() {
		return false;
	}

	/**
	 * Takes one step per call until movetime reaches 0, then stays paused until the next
	 * calculateAngle. Writing through gameManager.sight.setXY applies its clamping and guards.
	 */
	public void move() {
		if (isPau)
			return;
		float x = getX();
		float y = getY();
		x += curSpeedX;
		y += curSpeedY;
		gameManager.sight.setXY(x, y);
		movetime--;
		if (movetime <= 0) {
			isPau = true;
		}
	}
	
	/**
	 * Offsets the position by a relative delta, using the same setXY clamping and guards as move.
	 */
	public void newMove(float x,float y) {
		x = getX() + x;
		y = getY() + y;
		gameManager.sight.setXY(x, y);
	}

	public void setArms(Arms arms) {
		this.arms = arms;
	}

	@Override
	public void setOnlyGameNumber(long onlyGameNumber) {
		this.onlyGameNumber = onlyGameNumber;
	}

	/**
	 * Also refreshes windowsBiliX, the window x as a fraction of lcdW.
	 */
	public void setX(float x) {
		cartoon.setX(x);
		windowsBiliX = getWindowsX() / lcdW;
	}

	public void setXY(float x, float y) {
		// Moves are ignored while no arms is set or while Arms.isLoadBullet is true.
		if (arms == null || Arms.isLoadBullet)
			return;
		// Map coordinates are centred on 0, so each bound is half the map size from the centre.
		float left = -(map.getMapWid() / 2.0f);
		float right = (map.getMapWid() / 2.0f);
		float up = -(map.getMapHight() / 2.0f);
		float down = (map.getMapHight() / 2.0f);
		if (x < left)
			x = left;
		else if (x > right)
			x = right;
		if (y < up)
			y = up;
		else if (y > down)
			y = down;
		setX(x);
		setY(y);
		map.setCameraPosition(getX(), getY(), 0);
	}

	public void setY(float y) {
		cartoon.setY(y);
		windowsBiliY = getWindowsY() / lcdH;
	}

	@Override
	public void update() {
		// While the game is paused, the cartoon animation is paused and nothing moves. The
		// animation resumes on the first unpaused update.
		if (GameManager.isPause) {
			cartoon.isPause(true);
			return;
		} else {
			if (cartoon.getIsPause())
				cartoon.isPause(false);
		}
		move();
		cartoon.getBox(0,0);
		// Auto-fire needs all of these: capacityFire on this sight, the manager's isCapacityFire,
		// no shot in progress, arms ready, and an armyman under the sight.
		if(capacityFire&&gameManager.isCapacityFire&&!isFire&&arms.isCanFire()
				&&isHaveFireAim())
			arms.fire();
		// fireEnemy runs on every frame of the shot animation, but isHitEnemy lets it deal damage
		// only once.
		if (isFire) {
			fireEnemy();
			if (cartoon.isOver()) {
				isFire = false;
				cartoon.setAction(0);
				// The effect id depends on the tile: 1 for land, 0 for sea, 2 for wall.
				if (isHitEnemy == false) {
					if (map.getMapDateType(getX(), getY()) == TextureMap.land_map)
						mainGame.gameManager.addEffect(1, getX(), getY(),
								-100, 50,1);
					else if (map.getMapDateType(getX(), getY()) == TextureMap.seas_map)
						mainGame.gameManager.addEffect(0, getX(), getY(),
								-100, 50,1);
					else if (map.getMapDateType(getX(), getY()) == TextureMap.wall_map)
						gameManager
								.addEffect(2, getX(), getY(), -100, 50,1);
				}
			}
		}
	}
}

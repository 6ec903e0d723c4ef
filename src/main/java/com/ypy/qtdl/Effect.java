/*
 * A one-shot map animation that deals its damage on its first unpaused update and then plays until
 * its animation ends. On that first update it plays a sound, except for types 6 and 7, and applies
 * ATK once to each hittable object in gameManager.canBeHitV whose boxes overlap its fire box. When
 * the animation is over it hides the cartoon and sets isDie. dispose takes the cartoon out of
 * whichever layer group holds it and then drops the reference.
 */
package com.ypy.qtdl;

import com.ypy.cartoon.Cartoon;
import com.ypy.config.BeachHead;
import com.ypy.media.Medias;
import com.ypy.tools.UtilTool;

public class Effect extends MapCartoon {
	public static final byte fire_k = 0;
	static long beginOnlyGameNumber = 100000000;
	static long endOnlyGameNumber = 100010000;
	static long effectNumber = 0;
	private boolean isFired = false;
	float ATK = 1;
	private int type;
	private GameManager gameManager;
	Effect(int type, GameManager gameManager, Cartoon cartoon, float x,
			float y, float unZoomY, float zoomhalfY, long number) {
		super(cartoon, x, y, unZoomY, zoomhalfY, number);
		this.type=type;
		cartoon.setAction((int) gameManager.effectDat_F[type][1]);
		this.gameManager = gameManager;
		// effectNumber wraps to 0 once beginOnlyGameNumber plus it would pass endOnlyGameNumber,
		// so the sum stays within that range.
		if ((beginOnlyGameNumber + effectNumber) > endOnlyGameNumber) {
			effectNumber = 0;
		}
	}

	/**
	 * isFired makes this a single pass: later updates return at once, so each effect hits at most
	 * once in its lifetime.
	 */
	private void fireEnemy() {
		if (!isFired) {
			isFired = true;
			if (type != 7 && type != 6) {
				Medias.playSound(gameManager.asset.S_canboom);
			}
		} else {
			return;
		}
		float[] box1;

		box1 = getFireBox();
		if (box1 != null) {
			// Each object can take up to three hits, one for each box kind 0, 1 and 2; the break
			// ends the search for a kind after its first overlapping box.
			for (int j = gameManager.canBeHitV.size - 1; j >= 0; j--) {
				CanBeHit mapObj = gameManager.canBeHitV.get(j);
				if (mapObj.isCanBeHit()) {
					int n = mapObj.getCanBeHitBox_Num((byte) 0);
					for (int i = 0; i < n; i++) {
						if (UtilTool.isWithCollision(box1, mapObj
								.getCanBeHitBox((byte) 0, i))) {
							mapObj.beHit(null, ATK, (byte) 0);
							break;
						}
					}
					n = mapObj.getCanBeHitBox_Num((byte) 1);
					for (int i = 0; i < n; i++) {
						if (UtilTool.isWithCollision(box1, mapObj
								.getCanBeHitBox((byte) 1, i))) {
							mapObj.beHit(null, ATK, (byte) 1);
							break;
						}
					}
					n = mapObj.getCanBeHitBox_Num((byte) 2);
					for (int i = 0; i < n; i++) {
						if (UtilTool.isWithCollision(box1, mapObj
								.getCanBeHitBox((byte) 2, i))) {
							mapObj.beHit(null, ATK, (byte) 2);
							break;
						}
					}

				}
			}
		}
	}

	@Override
	public void update() {
		// While paused, the cartoon is frozen and nothing below runs, so neither damage nor the
		// end-of-animation check happens.
		if (GameManager.isPause) {
			cartoon.isPause(true);
			return;
		} else {
			if (cartoon.getIsPause()) {
				cartoon.isPause(false);
			}

		}
		super.update();
		fireEnemy();
		if (cartoon.isOver()) {
			cartoon.setVisible(false);
			isDie = true;
		}

	}

	public float[] getFireBox() {
		// Type 9 has no fire box, so it never damages anything; other types use box 0 of kind
		// fire_k from the current frame.
		if (type == 9) {
			return null;
		}
		if (cartoon != null) {
			if (cartoon.getBoxNum(fire_k) > 0) {
				return cartoon.getBox(fire_k, 0);
			}
		}
		return null;
	}

	public float getWindowsX() {
		// Shifts world x so it is measured from the map's left edge, subtracts the left edge of
		// the view, and scales by bili; with getX 0, map width 2000, camera x 0 and stage width
		// 800: worldX 1000, allRange 600, result 400·bili.
		float worldX = getX()
				+ gameManager.mainGame.map.getMapWid() / 2;
		float allRange = (gameManager.mainGame.map.getCamPositionX())
				+ gameManager.mainGame.map.getMapWid() / 2
				- gameManager.mainGame.map.stage.getWidth() / 2;
		return BeachHead.bili * (worldX - allRange);
	}

	public float getWindowsY() {
		float worldY = getY()
				+ gameManager.mainGame.map.getMapHight() / 2;
		float allRange = (gameManager.mainGame.map.getCamPositionY())
				+ gameManager.mainGame.map.getMapHight() / 2
				- gameManager.mainGame.map.stage.getHeight() / 2;
		return BeachHead.bili * (worldY - allRange);
	}

	@Override
	public byte getType() {
		return effect_type;
	}

	@Override
	public void dispose() {
		super.dispose();
		// Type 6 lives in mapUpUp_G; the other types are removed from mapUp_G if that is their
		// parent, otherwise from maps_G.
		if (type == 6) {
			gameManager.mapUpUp_G.removeActor(cartoon);
		} else if (cartoon.getParent() == gameManager.mapUp_G) {
			gameManager.mapUp_G.removeActor(cartoon);
		} else {
			gameManager.maps_G.removeActor(cartoon);
		}
		// With cartoon null, getFireBox returns null for any later call.
		cartoon = null;
	}

	public void addATK(float ATK) {
		// Overwrites ATK rather than adding to it; the value only matters if it is set before the
		// first update.
		this.ATK = ATK;
	}
}

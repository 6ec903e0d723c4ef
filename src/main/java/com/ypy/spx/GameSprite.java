/*
 * Moves a sprite within the bounds of a TextureMap image whose coordinates are centred on the map.
 * Each move reports which edge clamped it. Movement uses either per-axis speeds or a speed along
 * the angle held in degree, and setStand blocks both until overStand is called. The window getters
 * convert map coordinates through the camera position and scale by BeachHead.bili.
 */
package com.ypy.spx;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.ypy.config.BeachHead;
import com.ypy.qtdl.TextureMap;

public class GameSprite extends SpxSprite {

	public GameSprite(String sprtPath, TextureAtlas atlas, String namePre,
			TextureMap map) {
		super(sprtPath, atlas, namePre);
		this.map = map;
	}

	private int typeId;

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public int getTypeId() {
		return typeId;
	}

	public TextureMap map;

	// 方向常量值
	public static final byte NON = -1;
	public static final byte UP = 0;
	public static final byte DOWN = 1;
	public static final byte LEFT = 2;
	public static final byte RIGHT = 3;
	public static final byte SOME_ONE_STOP = 4;

	public boolean isDid = false;

	// 经度方向移动速度
	public float speed = 0;
	// x轴方向移动速度
	public float speedX = 0;
	// y轴方向移动速度
	public float speedY = 0;

	public boolean isStand = false;

	/**
	 * 角色移动 return 逻辑坐标在地图内的状态
	 * 
	 * @return 状态 上：0，下：1，左：2，右：3，正常：-1
	 */
	public int move() {
		if (isStand) {
			return NON;
		} else {
			double x1 = getX();
			double y1 = getY();
			return setActorXY((float) (x1 + speedX), (float) (y1 + speedY));
		}
	}

	public void mySetActionFromIndex(int index, int num) {
		this.SetActionFromIndex(index);
		this.Stop();
		this.SetPlayCount(num);
		this.Play();
	}

	/**
	 * Adding half the map width measures from the map's left edge, and the camera's left screen
	 * edge is found the same way. The scaled difference is the on-screen x.
	 */
	public float getWindowsX() {
		float x1 = this.getX() + map.getMapImgWid() / 2.0F;
		float cx1 = map.getCamPositionX() + map.getMapImgWid() / 2.0F
				- map.stage.getWidth() / 2.0F;

		return BeachHead.bili * (x1 - cx1);
	}

	public float getWindowsY() {
		// y and the camera's y are negated so that both are measured downward from the map's top edge.
		float y1 = -this.getY() + map.getMapImgHei() / 2.0F;
		float cy1 = -map.getCamPositionY() + map.getMapImgHei() / 2.0F
				- map.stage.getHeight() / 2.0F;
		return BeachHead.bili * (y1 - cy1);
	}

	// 度数移动
	public void setDegreeSpeed(float speed) {
		this.speed = speed;
	}

	/**
	 * return 逻辑坐标在地图内的状态
	 * 
	 * @return 状态 上：0，下：1，左：2，右：3，正常：-1
	 */
	public int degreeMove() {
		if (isStand) {
			return NON;
		} else {
			double x1 = getX();
			double y1 = getY();
			// At degree 0 the sprite moves toward +y, and at degree 90 it moves toward -x. For
			// example, speed 2 at degree 90 subtracts 2 from x.
			return setActorXY(
					(float) (x1 + speed
							* Math.sin(-degree * 2 * Math.PI / 360)),
					(float) (y1 + speed
							* Math.cos(-degree * 2 * Math.PI / 360)));
		}
	}

	/**
	 * The position is clamped to half the map size on each side. If both axes clamp, the y flag
	 * overwrites the x flag, so a position past the left and the top returns UP.
	 */
	public int setActorXY(float xx, float yy) {
		int flag = NON;
		float startX = -map.getMapImgWid() / 2.0F;
		float endX = map.getMapImgWid() / 2.0F;
		float startY = -map.getMapImgHei() / 2.0F;
		float endY = map.getMapImgHei() / 2.0F;
		if (xx < startX) {
			flag = LEFT;
			xx = startX;
		} else if (xx > endX) {
			flag = RIGHT;
			xx = endX;
		}

		if (yy < startY) {
			flag = DOWN;
			yy = startY;
		} else if (yy > endY) {
			flag = UP;
			yy = endY;
		}
		this.setX(xx);
		this.setY(yy);

		return flag;
	}

	public void update() {
		Update();
	}

	@Override
	public void draw(SpriteBatch spriteBatch, float parentAlpha) {
		super.draw(spriteBatch, parentAlpha);
	}

	public void dispose() {
	}

	public float degree;

	// 修改精灵角度
	@Override
	public void setRotation(float degrees) {

		// A value of -30 gives 330 and 370 gives 10. Values below -360 stay negative, so -400
		// gives -40, and fractions are truncated.
		int newDegrees = 0;
		if (degrees < 0) {
			newDegrees = (int) (degrees + 360);
		} else {
			newDegrees = (int) (degrees % 360);
		}
		this.degree = newDegrees;
		SetAngle(newDegrees);
	}

	@Override
	public float getRotation() {
		return degree;
	}

	public void setSpeedXY(float speedX, float speedY) {
		this.speedX = speedX;
		this.speedY = speedY;
	}

	public void setStand() {
		isStand = true;
	}

	public void overStand() {
		isStand = false;
	}

}

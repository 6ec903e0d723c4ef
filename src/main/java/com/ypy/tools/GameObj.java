/*
 * Stores a game object's centre position, size, speed and flags in fields visible to the package;
 * getBox turns the centre and size into a top-left rectangle, and draw is empty here.
 */
package com.ypy.tools;

import android.graphics.Canvas;
import android.graphics.Paint;

public class GameObj {
	int objType = -1;
	public boolean beDid;
	float wid;
	float hei;
	float winX;
	float winY;
	float speedX = 0;
	float speedY = 0;

	boolean did = false;

	public float getCurMapX() {
		return winX;
	}

	public float getCurMapY() {
		return winY;
	}

	public void setWinX(float winx) {
		this.winX = winx;
	}
	public void setWinY(float winy) {
		this.winY = winy;
	}
	/**
	 * Sets both coordinates at once, with the same effect as setWinX followed by setWinY.
	 */
	public void setWinXYFromeQun(float winx,float winy) {
		this.winX = winx;
		this.winY = winy;
	}
	
	public void draw(Canvas canvas, Paint paint) {
		
	}

	// Bounding box centred on (winX, winY): left, top, width, height
	public float[] getBox() {
		return new float[] { winX - wid / 2, winY - hei / 2, wid, hei };
	}

}

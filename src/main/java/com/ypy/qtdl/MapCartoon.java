/*
 * Wraps a Cartoon as a map object: every position call goes straight to the cartoon. Each change
 * to Y also rescales the cartoon linearly, based on the two Y values given to setZoom.
 */
package com.ypy.qtdl;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.ypy.cartoon.Cartoon;

public class MapCartoon implements MapObj{
	Cartoon cartoon;
	public boolean isDie;
	public long onlyGameNumber;
	MapCartoon (Cartoon cartoon ,float x,float y,float unZoomY,float zoomhalfY,long onlyGameNumber) {
		super();
		this.cartoon = cartoon;
		this.setXYZ(x,y,0);
		setZoom(unZoomY,zoomhalfY);
		this.setOnlyGameNumber(onlyGameNumber);
	}
	/**
	 * This constructor leaves cartoon null. getY tolerates that, but getX, getZ and every setter
	 * need setCartoon first.
	 */
	MapCartoon (long onlyGameNumber) {
		this.setOnlyGameNumber(onlyGameNumber);
	}

	/**
	 * xiangsuBili stays 0 until setZoom runs, so the zoom applied during the constructor's setXYZ
	 * is 1. setZoom then recomputes it.
	 */
	float unZoomY = -1000,zoomhalfY = -999,xiangsuBili;
	public void dispose() {
		
	}
	public void draw(SpriteBatch batch){
		
	}
	public long getOnlyGameNumber() {
		return onlyGameNumber;
	}
	public byte getType() {
		return 0;
	}
	public float getX() {
		return cartoon.getX();
	}
	public float getY() {
		return cartoon != null?cartoon.getY():0;
	}
	public float getZ() {
		return cartoon.getZ();
	}
	public boolean isDie() {
		return isDie;
	}
	public void setCartoon(Cartoon cartoon,float x,float y,float unZoomY,float zoomhalfY) {
		this.cartoon = cartoon;
		this.setXYZ(x,y,0);
		setZoom( unZoomY,zoomhalfY);
	}
	public void setOnlyGameNumber(long onlyGameNumber) {
		this.onlyGameNumber = onlyGameNumber;
	}
	public void setX(float x) {
		cartoon.setX(x);
	}
	public void setXYZ(float x, float y, float z) {
		setX(x);
		setY(y);
		setZ(z);
	}
	public void setY(float y) {
		cartoon.setY(y);
		updateZoom();
	}
	public void setZ(float z) {
		cartoon.setZ(z);
	}
	public void setZoom(float unZoomY,float zoomhalfY) {
		this.unZoomY = unZoomY;
		this.zoomhalfY = zoomhalfY;
		// Zoom change per Y unit: 0.5 spread over the distance from unZoomY to zoomhalfY. For
		// example, 0 and 100 give 0.005.
		xiangsuBili = 0.5f / (this.zoomhalfY - this.unZoomY);
		updateZoom();
	}
	public void update() {
	}
	public void updateZoom(){
		// Zoom is 1 at unZoomY and 0.5 at zoomhalfY. With unZoomY 0, zoomhalfY 100 and Y 50: 1 +
		// (0 - 50) × 0.005 = 0.75.
		cartoon.setZoom(1 + (unZoomY - getY()) * xiangsuBili);
	}
}

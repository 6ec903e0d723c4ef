/*
 * Fixed rectangular block on the map that only supplies a collision box and a box type. It never
 * dies, and its update, dispose and setZoom do nothing.
 */
package com.ypy.qtdl;

public class MapKuai implements BodyHit{
	long onlyGameNumber;
	private float x,y,z;
	private float bodywid;
	private float bodyhei;
	private byte bodyBoxType;
    /**
     * Holds the data-grid index (0 to 3) that MapLayer built it from; getType still returns 0.
     */
    int type;
        
	MapKuai (int type , float x, float y, float bodywid, float bodyhei,long onlyGameNumber) {
		this.x = x;
		this.y = y;
		this.type = type;
		this.bodyhei = bodyhei;
		this.bodywid = bodywid;
		this.setOnlyGameNumber(onlyGameNumber);
	}
	public void dispose() {
		
	}
	/**
	 * Returns a new array on each call, in the order x, y, width, height. MapLayer supplies x and
	 * y as the rectangle's top-left corner in map-centred coordinates.
	 */
	public float[] getBodyBox() {
		return new float[]{getX(),getY(),bodywid,bodyhei};
	}
	public byte getBodyBoxType() {
		return bodyBoxType;
	}
	public long getOnlyGameNumber() {
		return onlyGameNumber;
	}
	public byte getType() {
		return 0;
	}
	public float getX() {
		return x;
	}
	public float getY() {
		return y;
	}
	public float getZ() {
		return z;
	}
	public boolean isDie() {
		return false;
	}
	public void setBodyBoxType(byte bodyBoxType) {
		this.bodyBoxType = bodyBoxType;
	}
	public void setOnlyGameNumber(long onlyGameNumber) {
		this.onlyGameNumber = onlyGameNumber;
	}
	public void setX(float x) {
		this.x = x;
	}
	public void setXYZ(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public void setY(float y) {
		this.y = y;
	}
	public void setZ(float z) {
		this.z = z;
	}
	public void setZoom(float unZoomY, float zoomhalfY) {
		
	}
	public void update() {
		
	}
}

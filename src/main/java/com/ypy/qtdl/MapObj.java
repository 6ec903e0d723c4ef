package com.ypy.qtdl;

/**
 * Positioned object on the map. Implementations without Z return 0 and ignore setZ.
 */
public interface MapObj extends OnlyGameNumber{
	public float getX();
	public float getY();
	/**
	 * 如果没有Z值就返回0
	 * @return
	 */
	public float getZ();
	public void setX(float x);
	public void setXYZ(float x,float y,float z);
	public void setY(float y);
	/**
	 * 如果没有Z值就忽略
	 * @param z
	 */
	public void setZ(float z);
	
	/**
	 * 设置缩放
	 * @param unZoomY 最小缩放位置Y值
	 * @param zoomhalfY 最大缩放位置Y值
	 */
	public void setZoom(float unZoomY,float zoomhalfY);
}

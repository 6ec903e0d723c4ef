package com.ypy.qtdl;

/**
 * 使用范围：gameManger
 * @description:  凡是可以碰撞别人身体的结构
 */
public interface BodyHit extends MapObj {
	
	/** -1:不可碰撞   0：右进行范围碰撞  1：左进行范围碰撞  2：自由范围碰撞  3：坦克底盘碰撞 4.右方装甲车 5.左方装甲车 6.自由装甲车 7.驾驶坦克移动*/
	final static byte notHitMeBody = -1;
	final static byte rightMoveType = 0;
	final static byte leftMoveType = 1;
	final static byte freeMoveType = 2;
	final static byte bottomMoveType = 3;
	final static byte rightBlindageType = 4;
	final static byte leftBlindageType = 5;
	final static byte freeBlindageType = 6;
	final static byte driverTankType = 7;
	
	/**
	 *获得身体的碰撞块，不可碰撞时为null
	 *<p>
	 *0: 左边x坐标
	 *1: 上边y坐标
	 *2: w宽度
	 *3: h高度
	 */
	public float[] getBodyBox();
	
	/**
	 * Returns one of the constants above; -1 lets others pass through.
	 */
	public byte getBodyBoxType();

	public void setBodyBoxType(byte bodyBoxType_);
	
}

/*
 * Models a shield body that others collide with. It is either a standalone block snapped onto an
 * overlapping BigImage or a wider box wrapped around a Tank. Its box is reported only while no
 * Armyman is attached and die has not run. die also marks an attached Armyman dead, and update
 * drops the reference to a dead Armyman, which brings the box back. BigImage calls die when it
 * explodes.
 */
package com.ypy.qtdl;

/**
 * 使用范围：gameManager中
 * @description:  装甲车用来做盾牌的东东
 */
public class Blindage implements BodyHit{
	Armyman armyman;
	/**
	 * This starts as notHitMeBody, and the tank constructor switches it to driverTankType.
	 */
	byte bodyType = BodyHit.notHitMeBody;
	boolean isDie = false;
	GameManager gameManager;
	private float x;
	private float y;
	private float z;
	Tank tank;
	private long onlyGameNumber;
	/** 盾牌的类型*/
	private byte type = -1;
	/**
	 * Constructor tags: 0 marks a standalone shield and 1 marks a tank shield.
	 */
	private byte type_Blindage = 0;
	private byte type_Tank = 1;
	
	private float bodywid;
	private float bodyhei;
	
	public boolean isOver = false;
	
	Blindage(GameManager gameManager_,float x_,float y_,float w_,float h_, long onlyGameNumber_){
		this.gameManager = gameManager_;
		this.onlyGameNumber = onlyGameNumber_;
		this.x = x_;
		this.y = y_;
		this.bodywid = w_;
		this.bodyhei = h_;
		
		// If the first body in bodyHitV the shield overlaps is a BigImage, the shield snaps to its horizontal centre and bottom edge and registers itself, so the
		// image's death ends the shield.
		int bigImageIndex = GameManager.isBodyPengZhuang(this, gameManager.bodyHitV);
		
		if(bigImageIndex != -1 && gameManager.bodyHitV.get(bigImageIndex) instanceof BigImage){
			BigImage bigImage = ((BigImage)gameManager.bodyHitV.get(bigImageIndex));
			this.x = bigImage.getBodyBox()[0] + bigImage.getBodyBox()[2]/2;
			this.y = bigImage.getBodyBox()[1] - bigImage.getBodyBox()[3];
			bigImage.setBlindage(this);
		}
		
		type = type_Blindage;
		
	}
	
	/**
	 * 坦克的盾牌
	 * @param gameManager_
	 * @param tank_
	 * @param onlyGameNumber_
	 */
	Blindage(GameManager gameManager_, Tank tank_, long onlyGameNumber_){
		this.gameManager = gameManager_;
		this.tank = tank_;
		this.onlyGameNumber = onlyGameNumber_;
		// The shield is centred on the tank box, twice its width and 2 units taller, at Z 30.
		this.x = tank_.getBodyBox()[0] + tank_.getBodyBox()[2]/2.0f;
		this.y = tank_.getBodyBox()[1] - tank_.getBodyBox()[3]/2.0f;
		this.z = 30.0f;
		this.bodywid = tank_.getBodyBox()[2]*2;
		this.bodyhei = tank_.getBodyBox()[3] + 2.0f;
		type = type_Tank;
		
		this.setBodyBoxType(BodyHit.driverTankType);
	}

	public void die() {
		// An attached Armyman is marked dead unless it is already dead or dying. Setting isOver
		// then hides the body box for good.
		if(armyman != null){
			if(!armyman.isDie)
				if(!armyman.diding)
					armyman.isDie = true;
			
		}
		isOver = true;
	}

	public void dispose() {
		
		
	}

	public float[] getBodyBox() {
		if(armyman == null && !isOver){
		// The box is built from centre and size, with Y as the top edge: x 100, y 50, w 40 and h
		// 20 give [80, 60, 40, 20].
		return new float[]{x-bodywid/2.0f,y+bodyhei/2.0f,bodywid,bodyhei};
		}
		
		return null;
	}

	public byte getBodyBoxType() {
		return this.bodyType;
	}

	public long getOnlyGameNumber() {
		return onlyGameNumber;
	}
	
	public Tank getTank(){
		return tank;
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
		return isDie;
	}
	
	/**
	 * @param armyman the armyman to set
	 */
	public void setArmyman(Armyman armyman) {
		this.armyman = armyman;
		// Attaching an Armyman gives it a range of 480 (160 times 3) and hides the shield's box
		// until update sees the Armyman dead.
		this.armyman.setRange(160.0f*3.0f);
	}

	public void setBodyBoxType(byte bodyType_) {
		this.bodyType = bodyType_;
	}

	public void setOnlyGameNumber(long n) {
		
	}

	public void setX(float x_) {
		this.x = x_;
		
	}

	public void setXYZ(float x_, float y_, float z_) {
		
	}

	public void setY(float y_) {
		this.y = y_;
		
	}

	public void setZ(float z_) {
		this.z = z_;
		
	}

	public void setZoom(float unZoomY_, float zoomhalfY_) {
		
	}

	public void update() {
		if(armyman != null){
			// Releasing a dead Armyman brings the body box back, unless die has already run.
			if(armyman.isDie){
				armyman = null;
			}
		}
		
	}
	
	
	
}

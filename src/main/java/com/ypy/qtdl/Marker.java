/*
 * Hittable map target built on MapCartoon that moves through four states: opening, waiting, hit
 * reaction and dying. Each state takes its animation index from its type's row in
 * GameManager.markerDat_F. update moves to the next state when the current animation is over, and
 * beHit subtracts damage from HP. Only the waiting and hit states accept hits, and isDie becomes
 * true after the dying animation ends.
 */
package com.ypy.qtdl;

import com.ypy.cartoon.Cartoon;

public class Marker extends MapCartoon implements CanBeHit{
	private byte myType ;
	private int curState;
	private final int s_begin				= 0;
	private final int s_waitToBeHit			= 1;
	/**
	 * 死亡中
	 */
	private final int s_diding				= 2;
	/**
	 * 受伤的
	 */
	private final int s_behit				= 3;
	float HP,fullHP;
	int type;

	GameManager gameManager;
	Marker(GameManager gameManager,Cartoon cartoon ,TextureMap map,int type,float x,float y,float unZoomY,float zoomhalfY,long onlyGameNumber) {
		super(cartoon,x,y,unZoomY,zoomhalfY,onlyGameNumber);
		this.type = type;
		this.myType = armyman_type;
		this.gameManager = gameManager;
		this.setState(s_begin);
		// Column 1 of the type's row gives both starting and full HP. Columns 2–5 give the
		// animation indexes for begin, wait, hit and dying.
		fullHP = HP = GameManager.markerDat_F[type][1];
	}
	private void setState(int state){
		curState = state;
		switch (curState) {
		case s_begin:
			cartoon.setAction((int)GameManager.markerDat_F[type][2]);
			break;
		case s_waitToBeHit:
			cartoon.setAction((int)GameManager.markerDat_F[type][3]);
			break;
		case s_diding:
			cartoon.setAction((int)GameManager.markerDat_F[type][5]);
			break;
		case s_behit:
			cartoon.setAction((int)GameManager.markerDat_F[type][4]);
			break;
		}
	}
	
	/**
	 * Example: HP 10 hit for 4 leaves 6 and enters the hit state. A further 6 brings it to 0 and
	 * starts dying. A hit during the hit state restarts that animation.
	 */
	public void beHit(Arms hitArms, float hurt,byte type) {
		HP -= hurt;
		if(HP <= 0){
			this.setState(s_diding);
		}else{
			this.setState(s_behit);
		}
	}
	public void dispose() {
		super.dispose();
		// Takes the cartoon off the map group, so the marker stops being drawn.
		gameManager.maps_G.removeActor(cartoon);
	}
	public float[] getBodyBox() {
		return null;
	}
	public byte getBodyBoxType() {
		return 0;
	}
	public float[] getCanBeHitBox(byte type, int number) {
		// Only box kind 0 is reported, read from the cartoon's current boxes. Callers should take
		// the count from getCanBeHitBox_Num before asking for boxes by number.
		return type == 0 ? cartoon.getBox(0,number) : null;
	}
	public int getCanBeHitBox_Num(byte type) {
		return type == 0 ? cartoon.getBoxNum(0) : 0;
	}
	public float getCurHP() {
		return 0;
	}
	public float getMaxHP() {
		return 0;
	}
	public byte getType() {
		return armyman_type;
	}
	public boolean isCanBeHit() {
		// Hits are refused while the opening or dying animation plays.
		return !isDie && (curState == s_waitToBeHit || curState == s_behit);
	}
	public void setBodyBoxType(byte bodyBoxType) {
		
	}
	public void setCurHP(float hp) {
		
	}
	public void setMaxHP(float hp) {
		
	}

	public void update() {
		super.update();
		switch (curState) {
		case s_begin:
			if(cartoon.isOver()){
				this.setState(s_waitToBeHit);
			}
			break;
		case s_diding:
			if(cartoon.isOver()){
				isDie = true;
			}
			break;
		case s_behit:
			if(cartoon.isOver()){
				this.setState(s_waitToBeHit);
			}
			break;
		case s_waitToBeHit:
			break;
		default:
			break;
		}
		
	}
}

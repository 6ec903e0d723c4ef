/*
 * Animates one ejected shell casing. The constructor gives it a random action out of three, a
 * random rotation and a start velocity that points away from the given stage side. Each update
 * moves the cartoon by its velocity and applies gravity, and once y drops below 0 isDie reports
 * true. dispose removes the cartoon from the manager's mapUpUp_G layer.
 */
package com.ypy.qtdl;

import com.ypy.cartoon.Cartoon;

public class ShellCase implements OnlyGameNumber{

	GameManager gameManager;
	private float speed = 7;
	long moveBegin;
	long moveEnd;
	// 当前速度
	private float curSpeedX;
	// 当前速度
	private float curSpeedY = 0;
	private boolean did = false;//是否已流程终点被回收
	Cartoon cartoon;
 	ShellCase(GameManager gameManager, Cartoon cartoon, boolean isStageLeft,float x,float y,long time){
		this.cartoon = cartoon;
		this.gameManager = gameManager;
		// With speed 7 the casing starts at 14 sideways, with the sign taken from isStageLeft, and
		// 4 upward.
		if(isStageLeft){
			curSpeedX = speed*2;
			curSpeedY = speed-3;
		}else{
			curSpeedX = -speed*2;
			curSpeedY = speed-3;
		}
		double d = Math.random();
		if(d < 0.33)
			cartoon.setAction(0);
		else if(d > 0.66)
			cartoon.setAction(1);
		else
			cartoon.setAction(2);
		cartoon.setX(x);
		cartoon.setY(y);
		cartoon.setRotation((float)(Math.random()*360));
	}
	
	public void beginMove(float angle){
		
		// The angle is in degrees. This replaces the velocity the constructor set.
		curSpeedX = (float) (speed* Math.cos(angle/360*Math.PI*2));
		curSpeedY = (float) (speed* Math.sin(angle/360*Math.PI*2));
	}
	
	@Override
	public void dispose() {
		gameManager.mapUpUp_G.removeActor(cartoon);
	}

	@Override
	public long getOnlyGameNumber() {
		return 0;
	}

	@Override
	public byte getType() {
		return 0;
	}

	@Override
	public boolean isDie() {
		return did;
	}

	public void move(){
		float x,y;
		x = cartoon.getX();
		y = cartoon.getY();
		x+=curSpeedX;
		y+=curSpeedY;
		cartoon.setX(x);
		cartoon.setY(y);
		// Gravity lowers vertical speed by 1.5 each step, so it runs 4, 2.5, 1, -0.5 and the
		// casing arcs back down.
		curSpeedY = (float) (curSpeedY - 1.5);
	}
	
	@Override
	public void setOnlyGameNumber(long onlyGameNumber) {
	}

	@Override
	public void update() {
		move();
		if(cartoon.getY()<0)
			did = true;
	}

}

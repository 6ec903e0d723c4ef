/*
 * Runs one enemy gunship as a per-update state machine. Waypoints arrive through addMoveToPlace,
 * and the gunship either patrols between the first two or descends to the first one. While it
 * moves, fireTime counts down, and once the target is in range it runs a firing sequence: wind-up,
 * three firing passes, recovery, then it resumes its earlier state. Hits in beHit lower HP until
 * the gunship falls, enters dieing_s, records the kill and honours, and sets isDie five updates
 * later. The gunshipDat rows, chosen by type, supply its speeds, HP, timings and animation ids.
 */
package com.ypy.qtdl;

import com.ypy.cartoon.Cartoon;
import com.ypy.config.BeachHead;
import com.ypy.media.Medias;
import com.ypy.tools.UtilTool;

import java.util.Vector;

//武装直升机
public class Gunship extends MapCartoon implements CanBeHit,MapMoveObj{
	float moveAngle;
	/**
	 * Waypoints are kept in insertion order. wait_s leaves only once one exists, and horizontal
	 * patrol reads indexes 0 and 1, so it needs two.
	 */
	Vector<float[]> moveToPlaceV=new Vector<float[]>();
	float curSpeedX;
	float curSpeedY;
	/**
	 * Stays -1, which matches no case, until the constructor calls setState(wait_s).
	 */
	byte curState=-1;
	final byte wait_s=0;//待机
	final byte gotoLeftRight_s=1;//去左右
	final byte backtoLeftRight_s=2;//回左右
	final byte toFireWait_s=3;//去攻击后摇
	final byte fire_s=4;//攻击
	final byte toFly_s=5;//恢复飞行
	/**
	 * Countdown in updates for fireWait_s and backWait_s, which set it to 15.
	 */
	int waitTime=0;
	final byte fireWait_s=7;
	final byte backWait_s=8;
	final byte gotoDown_s=9;
	final byte atDown_s=10;
	final byte fireAtDown_s=11;
	private final byte dieing_s=6;//坠毁
	private final byte fallDown_s=12;//撞毁
	private float fireBulletEndY;
	//GameManager参数
	int type;
	GameManager gameManager;
	float speedX;
	float speedY;
	private float maxHP;
	private float curHP;
	/**
	 * The state to resume after toFly_s; setState captures it on entering toFireWait_s.
	 */
	byte toFireoldState=-1;
	/**
	 * Altitude; the z coordinate is flyHight times zoom. Falling removes 4 per update, so 100
	 * reaches 0 in 25 updates.
	 */
	float flyHight=100;
	/**
	 * Counts down only in the moving states. fireMaxTime converts seconds to updates: 2 s with a
	 * SLEEPTIME of 50 ms gives 40.
	 */
	int fireTime;
	int fireMaxTime=-1;
	int canFireCiShu=0;

	/**
	 * Box-group indexes into the cartoon: group 0 holds hit boxes and group 1 holds muzzle boxes.
	 */
	byte beHit_k=0;
	private int fire_k=1;
	/**
	 * Zero while alive; dieing_s sets it to 5. isCanFire and isCanBeHit both require zero.
	 * Counting down 4,3,2,1,0,-1, isDie is set on the sixth update.
	 */
	private int dieTime=0;



	boolean isRowFly=false;
	public void setRowFly(){//是否纵向飞行
		isRowFly=true;
	}
	Gunship(int myType,
			MainGame mainGame_,GameManager gameManager ,
			TextureMap map ,Cartoon cartoon,
			float x,
			float y,
			float unZoomY,
			float zoomhalfY,
			long onlyGameNumber){
		super(cartoon,x,y,unZoomY,zoomhalfY,onlyGameNumber);
		type=myType;
		this.gameManager=gameManager;
		// Column 2 of the string table selects vertical flight; numeric columns are 1/2 speeds, 6
		// HP, 9 fire interval in seconds and 11 range.
		if(GameManager.gunshipDat_S[myType][2].equals("纵向")){
			setRowFly();
		}
		fireRange=GameManager.gunshipDat_F[myType][11];
		speedX=GameManager.gunshipDat_F[myType][1];
		speedY=GameManager.gunshipDat_F[myType][2];
		maxHP=curHP=GameManager.gunshipDat_F[myType][6];
		exploit=MAX_exploit;
		setXYZ(x,y,flyHight*cartoon.getZoom());
		fireTime=fireMaxTime=(int) (GameManager.gunshipDat_F[myType][9]*1000/MainGame.SLEEPTIME);
		setState(wait_s);
		fireBulletEndY=-map.getMapHight()/2f+30;
	}
	float fireRange=0;
	private int bulletNum=0;
	int exploit=0;//功勋值
	int	MAX_exploit=150;
	int	MIN_exploit=50;
	int	sec_down=2;
	int spendTime=0;
	@Override
	public void update() {
		spendTime++;
		// Exploit decays by sec_down every 37 updates and never drops below MIN_exploit. From 150
		// it reaches 50 after 50 ticks (1850 updates).
		if(spendTime>=37){
			spendTime=0;
			if(exploit>MIN_exploit){
				exploit-=sec_down;
			}else{
				exploit=MIN_exploit;
			}

		}
		// Exploit decay above still runs while paused; only animation and state logic stop.
		if(GameManager.isPause){
			cartoon.isPause(true);
			return ;
		}else{
			if(cartoon.getIsPause()){
				cartoon.isPause(false);
			}
		}
		super.update();
		switch(curState){
		// Vertical flyers head to point 0 and hold there; others start the patrol toward point 0.
		case wait_s:
			if(moveToPlaceV.size()>0){
				setPlace(0);
				if(isRowFly){
					setState(gotoDown_s);
					break;
				}
				setState(gotoLeftRight_s);
			}
			break;
		case gotoLeftRight_s:
			fireTime--;
			move();
			// Switching target within 100 units reverses direction. With no break after the
			// arrival branch in backtoLeftRight_s, the fire check can override it on the same
			// update, storing the new leg as the state to resume.
			if(UtilTool.distance(getX(),getY(),moveToPlaceV.elementAt(0)[0],moveToPlaceV.elementAt(0)[1])<100){
				setPlace(1);
				setState(backtoLeftRight_s);
				break;
			}
			if(isCanFire()){
				setState(toFireWait_s);
			}
			break;
		case backtoLeftRight_s:
			fireTime--;
			move();
			if(UtilTool.distance(getX(),getY(),moveToPlaceV.elementAt(1)[0],moveToPlaceV.elementAt(1)[1])<100){
				setPlace(0);
				setState(gotoLeftRight_s);
			}
			if(isCanFire()){
				setState(toFireWait_s);
			}
			break;
		case toFireWait_s:
			if(cartoon.isOver()){
				setState(fireWait_s);
			}
			break;
		case fire_s:
			fire();
			if(cartoon.isOver()){
				setState(backWait_s);
			}
			break;
		// Heading is unchanged, so the patrol continues in the same direction with a fresh timer.
		case toFly_s:
			if(cartoon.isOver()){
				fireTime=fireMaxTime;
				setState(toFireoldState);
			}
			break;
		case dieing_s:
			dieTime--;
			if(dieTime<0){
				isDie=true;
				if(Medias.isMusicPlaying(gameManager.asset.S_fighter)){
					Medias.stopMusic(gameManager.asset.S_fighter);
				}
			}
			break;
		// Sets three passes: fire_s, then backWait_s decrements 3→2 and 2→1 to fire again, and 1→0
		// to recover.
		case fireWait_s:
			waitTime--;
			if(waitTime<=0){
				canFireCiShu=3;
				setState(fire_s);
			}
			break;
		case backWait_s:
			waitTime--;
			if(waitTime<=0){
				canFireCiShu-=1;
				if(canFireCiShu<=0){
					setState(toFly_s);
				}else{
					setState(fire_s);
				}
			}
			break;
		case gotoDown_s:
			fireTime--;
			move();
			if(UtilTool.distance(getX(),getY(),moveToPlaceV.elementAt(0)[0],moveToPlaceV.elementAt(0)[1])<100){
				setState(atDown_s);
			}
			if(isCanFire()){
				setState(fireAtDown_s);
			}
			break;
		// Holds position without moving until the timer allows firing.
		case atDown_s:
			fireTime--;
			if(isCanFire()){
				setState(fireAtDown_s);
			}
			break;
		case fireAtDown_s:
			fire();
			if(cartoon.isOver()){
				fireTime=fireMaxTime;
				setState(gotoDown_s);
			}
			break;
		case fallDown_s:
			fallDownMove();
			break;
		}
		
	}
	/**
	 * Drifts away from x = 0 by 2×zoom per update, rotating the sprite in the matching direction
	 * while it loses altitude.
	 */
	private void fallDownMove(){
		float curX=getX();
		float nextX;
		if(curX<0){
			nextX=curX-cartoon.zoom*2f;
			cartoon.rotate(1);
		}else{
			cartoon.rotate(-1);
			nextX=curX+cartoon.zoom*2f;
		}
		flyHight-=4;
		setXYZ(nextX, getY(), flyHight*cartoon.getZoom());
		if(flyHight<=0){
			flyHight=0;
			setState(dieing_s);
		}
	}
	/**
	 * Called every update of a firing animation. It spawns one bullet per muzzle box in the
	 * current frame, at the box's horizontal centre and half its height off its y, aimed straight
	 * down to 50 below fireBulletEndY. Bullet ids combine the gunship's number ×1000 with a
	 * running count.
	 */
	private void fire(){
		if(getFireBox_Num((byte) 0)==0){
			return;
		}
		for(int i=0;i<getFireBox_Num((byte) 0);i++){
			float bulletX=getFireBox(i)[0]+getFireBox(i)[2]/2;
			float bulletY=getFireBox(i)[1]-getFireBox(i)[3]/2;
			gameManager.addFighterBullet(
					GameManager.gunshipDat_F[type][12],
					(int)GameManager.gunshipDat_F[type][13], 
					bulletX,bulletY,0,
					bulletX, 
					fireBulletEndY-50, 
					-191, 
					-20, 
					getOnlyGameNumber()*1000L+(++bulletNum));
		}
	}
	/**
	 * getY() plus half the map height is the distance above the map's lower edge. With a height of
	 * 800 and a range of 500, firing needs y below 100.
	 */
	private boolean isCanFire(){
		return 
				(!isDie)&&
				(fireTime<=0)&&
				(curState!=wait_s)&&
				(dieTime==0)&&
				//距离问题
				fireRange>getY()+gameManager.mainGame.map.getMapHight()/2f;
	}
	public void move(){
		setXYZ(getX()+curSpeedX*cartoon.zoom,getY()+curSpeedY*cartoon.zoom,flyHight*cartoon.getZoom());
	}
	/**
	 * Converts the degree angle to radians and scales each axis by its own speed. The sprite is
	 * unflipped only when the angle is exactly 180.
	 */
	private void setPlace(int index){
		moveAngle=(float) UtilTool.getDigree(getX(),getY(),moveToPlaceV.elementAt(index)[0],moveToPlaceV.elementAt(index)[1]);	
		curSpeedX=(float) (speedX*Math.cos(moveAngle/360*Math.PI*2));
		curSpeedY=(float) (speedY*Math.sin(moveAngle/360*Math.PI*2));
		if(moveAngle==180){
			cartoon.flipX=false;
		}else{
			cartoon.flipX=true;
		}
	}
	/**
	 * Applies entry actions for the new state; lastState lets toFireWait_s remember where to
	 * return.
	 */
	private void setState(byte state){
		byte lastState=curState;
		curState=state;
		switch(curState){
		case wait_s:
			Medias.playMusic(gameManager.asset.S_fighter, true);
			break;
		case gotoLeftRight_s:
			cartoon.setAction((int) GameManager.gunshipDat_F[type][3]);
			break;
		case backtoLeftRight_s:
			cartoon.setAction((int) GameManager.gunshipDat_F[type][3]);
			break;
		case toFireWait_s:
			toFireoldState=lastState;
			cartoon.setAction((int) GameManager.gunshipDat_F[type][4]);
			break;
		case fire_s:
			Medias.playSound(gameManager.asset.S_gunshipFire);
			cartoon.setAction((int) GameManager.gunshipDat_F[type][5]);
			break;
		case toFly_s:
			cartoon.setAction((int) GameManager.gunshipDat_F[type][7]);
			break;
		// Stops the engine loop, counts the kill and adds the current exploit. Titles unlock at 1,
		// 10 and 100 kills, each once through its rongyuBol flag, and progress is saved before the
		// explosion and the five-update countdown.
		case dieing_s:
			if(Medias.isMusicPlaying(gameManager.asset.S_fighter)){
				Medias.stopMusic(gameManager.asset.S_fighter);
			}
			GameManager.gunshipNum++;
			MainMenuView.curExploit+=exploit;
			if(GameManager.gunshipNum>=1){
				if(!MainMenuView.rongyuBol[3]){
					MainMenuView.showTishi=true;
					MainMenuView.rongyuBol[3]=true;
					MainMenuView.tishiNum++;
					MainMenuView.neirong.add("恭喜你获得'嗡嗡嗡'称号");
					MainMenuView.rongyuType.add(1);
					MainMenuView.getNewRY.add(3);
					Logo2.tishiN1="恭喜你获得'嗡嗡嗡'称号";
				}
			}
			if(GameManager.gunshipNum>=10){
				if(!MainMenuView.rongyuBol[4]){
					MainMenuView.showTishi=true;
					MainMenuView.tishiNum++;
					MainMenuView.rongyuBol[4]=true;
					MainMenuView.neirong.add("恭喜你获得'不要扰民'称号");
					MainMenuView.rongyuType.add(1);
					MainMenuView.getNewRY.add(4);
					Logo2.tishiN1="恭喜你获得'不要扰民'称号";
				}
			}
			if(GameManager.gunshipNum>=100){
				if(!MainMenuView.rongyuBol[5]){
					MainMenuView.showTishi=true;
					MainMenuView.tishiNum++;
					MainMenuView.rongyuBol[5]=true;
					MainMenuView.neirong.add("恭喜你获得'噪音清除'称号");
					MainMenuView.rongyuType.add(1);
					MainMenuView.getNewRY.add(5);
					Logo2.tishiN1="恭喜你获得'噪音清除'称号";
				}
			}
			UtilTool.saveData(BeachHead.app);
			
			
			dieTime=5;
			gameManager.addEffect(3, getX(), getY()-60*cartoon.getZoom(), unZoomY, zoomhalfY, 2);
			break;
		case fireWait_s:
			waitTime=15;
			cartoon.setAction((int) GameManager.gunshipDat_F[type][10]);
			break;
		case backWait_s:
			waitTime=15;
			cartoon.setAction((int) GameManager.gunshipDat_F[type][10]);
			break;
		case gotoDown_s:
			cartoon.setAction((int) GameManager.gunshipDat_F[type][10]);
			break;
		case atDown_s:
			cartoon.setAction((int) GameManager.gunshipDat_F[type][10]);
			break;
		case fireAtDown_s:
			cartoon.setAction((int) GameManager.gunshipDat_F[type][5]);
			break;
		}
		
	}
	/**
	 * The body-box methods are stubs; hit testing goes through getCanBeHitBox with type 0.
	 */
	@Override
	public float[] getBodyBox() {
		return null;
	}
	@Override
	public void setBodyBoxType(byte myBodyBoxType) {
		
	}
	@Override
	public byte getBodyBoxType() {
		return 0;
	}
	@Override
	public float[] getCanBeHitBox(byte bodyBoxType,int num) {
		if(bodyBoxType==0){
			return cartoon.getBox(beHit_k, num);
		}
		return null;
	}
	@Override
	public int getCanBeHitBox_Num(byte bodyBoxType) {
		if((bodyBoxType==0)&&(cartoon!=null)){
			return cartoon.getBoxNum(beHit_k);
		}
		return 0;
	}
	public float[] getFireBox(int num){
		return cartoon.getBox(fire_k, num);
	}
	public int getFireBox_Num(byte bodyBoxType){
		if(cartoon!=null){
			return cartoon.getBoxNum(fire_k);
		}
		return 0;
	}
	@Override
	public boolean isCanBeHit() {
		return (!isDie)&&(dieTime==0);
	}

	@Override
	public void beHit(Arms arms,float beHitPoint,byte bodyBoxNum) {
		if(bodyBoxNum==0){
			curHP-=beHitPoint;
			if(curHP<=0){
				setState(fallDown_s);
			}else{
				gameManager.addEffect(2, gameManager.sight.getX(), gameManager.sight.getY(), -100, 50, 1);
			}
		}
		
	}
	@Override
	public byte getType() {
		return 1;
	}
	@Override
	public void addMoveToPlace(float x, float y) {
		float place[]={x,y};
		moveToPlaceV.add(moveToPlaceV.size(),place);		
	}
	/**
	 * These HP accessors neither change nor report curHP and maxHP, which only the constructor and
	 * beHit use.
	 */
	@Override
	public void setCurHP(float HP_) {
		
	}
	@Override
	public float getCurHP() {
		return 0;
	}
	@Override
	public void setMaxHP(float maxHP) {
		
	}
	@Override
	public float getMaxHP() {
		return 0;
	}
	@Override
	public void dispose() {
		super.dispose();
		gameManager.maps_G.removeActor(cartoon);
		cartoon=null;
		
	}
}

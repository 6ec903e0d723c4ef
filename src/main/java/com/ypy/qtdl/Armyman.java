/*
 * Runs one foot soldier on the battle map as a per-tick state machine: update() applies the
 * current state each tick, and setState() switches the animation and sets the flags the next ticks
 * depend on. Soldiers drop in, run down the map, strafe, duck behind cover or climb into a tank,
 * and fire straight down once they are near the bottom edge. Movement calls move(), which tests
 * collisions against the manager's body boxes and the map edges. Hits arrive through beHit() and
 * reduce HP. On death the soldier adds its decaying exploit value to the score and can unlock
 * titles.
 */
package com.ypy.qtdl;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.SnapshotArray;
import com.example.libgdx_font.Font;
import com.ypy.cartoon.Animation;
import com.ypy.cartoon.Cartoon;
import com.ypy.config.BeachHead;
import com.ypy.media.Medias;
import com.ypy.tools.UtilTool;
import com.ypy.tools.myFont;

import java.util.Vector;

public class Armyman extends MapCartoon implements CanBeHit{
	
	//动画中各类框的编号。
	public static final byte body_k=0;
	public static final byte toubu_k=1;
	public static final byte shenti_k=2;
	public static final byte fire_k=3;
	public static final byte talk_k=4;
	
	Sprite shadow;
	MainGame mainGame;
	int type;//兵的类型。
	GameManager gameManager;
	private TextureMap map;
	private float speedY,speedZ;
	private float speedX;
	private float speedOffsetX=0;
	private byte nextState;
	private float bodywid;
	private float bodyhei;
	/**
	 * Holds -1 whenever no hit reaction is pending; behitTick() reads it and then clears it.
	 */
	private byte afterBehittoState = -1;//之后被打到朝哪个状态下转化。
	private byte afterFiretoState = -1;//之后开始射击去哪个状态。
	private byte curState;//当前状态
	private final byte landing_s=7;//下落状态。
	private final byte rundown_s=0;
	private final byte standWait_s=1;
	private final byte fire_s=2;
	private final byte behit_s=3;
	private final byte behitLanding_s=11;//下落中被打。
	final byte didLanding_s=12;//阵亡落地。
	final byte did_s=5;
	private boolean isLeftOrRight=true;//向左或者向右。true为左。
	private final byte runBottom_s=4;
	/**
	 * Counts ticks spent strafing; setState resets it each time strafing starts, and the longer it
	 * grows the likelier a switch back to running down becomes.
	 */
	private int runTime=0;
	private final byte runLeftRightVCENTER_s=6;
	private final byte gotoBlindage_s=8;//跑向挡板状态
	private final byte atBlindage_s=9;//在挡板后状态
	private final byte outBlindageToFire_s=10;//准备射击。
	private final byte landdown_s=13;//落地状态。
	private final byte gotoDriverTank_s=14;//上坦克的状态。
	/**
	 * Ticks left in the stand-and-wait state before nextState is applied.
	 */
	private int waitTime=0;
	private final byte nextState_toRunDown=0;
	private final byte nextState_toFire=1;
	private final byte nextState_toLeftOrRightVCENTER=2;
	/**
	 * Shots left in the current burst; fire() uses one each time it re-enters the fire state.
	 */
	private int fireCiShu;//可以射击的次数
	private float range=150;//射击距离。
	/**
	 * Cooldown counter that goes down in most states; firing needs it below zero, so the starting
	 * 0 allows a shot after one decrement.
	 */
	private int fireTime=0;
	private int fireMaxTime=60;
	private int fireAct=-1;
	private int fireFam=-1;
	private float curHP=0;
	private float maxHP=0;
	boolean diding=false;
	/**
	 * Index into gameManager.blindageBodyHitV of the cover in use, or -1; while set, the soldier
	 * has no body box for collisions.
	 */
	int myBlindage=-1;
	int landingType=0;//降落的类型。
	int hideTime;
	boolean isTalking=false;
	int talkTime=0;
	String talkingString;
	/**
	 * Queue of bubble lines, shown one at a time by talkTick().
	 */
	Vector<String> talkStringV=new Vector<String>();
	Cartoon talkKuangCartoon;
	/**
	 * Bullets fly down to 30 units above the bottom edge of the map; with a map height of 800 this
	 * is -370.
	 */
	private float fireBulletEndY;
	int exploit;//阵亡后加到功勋上的值，随时间递减。
	int MAX_exploit=50;
	int MIN_exploit=20;
	int sec_down=1;
	int spendTime;
	/**
	 * Queues a line only about one time in ten; otherwise the call returns at once. The text is
	 * wrapped into pieces that are queued in order, and two of the English lines also play a
	 * matching sound.
	 */
	private void addTalkString(String str){
		if(Math.random()<0.9){
			return;
		}
		String[] strs=myFont.getMyChinsesStr(Font.getBitmapFont("main"), str, 6, 18);
		if(str.equals("Fire in the hole")){
			Medias.playSound(gameManager.asset.S_fireHole);
		}else if(str.equals("Cover Me!")){
			Medias.playSound(gameManager.asset.S_coverMe);
		}
		for(int i=0;i<strs.length;i++){
			this.talkStringV.add(strs[i]);
		}
	}
	/**
	 * Builds the talk bubble, the shadow and the body animation, then starts a 30-tick wait.
	 * Speeds and HP are read from the armymanDat_F row for this type.
	 */
	Armyman(MainGame mainGame,GameManager gameManager,int type,TextureMap map,float x,float y,float unZoomY,float zoomhalfY,long gameNumber){
		super(gameNumber);
		exploit=MAX_exploit;
		spendTime=0;
		// The bubble draws its frame first and then writes the current talk line at the bubble's
		// box 0 position. It is added hidden to the upper layer.
		talkKuangCartoon=new Cartoon(GameManager.getAnimation("talk")){
			@Override
			public void draw(SpriteBatch spriteBatch,float parentAlpha){
				super.draw(spriteBatch, parentAlpha);
				UtilTool.drawString(Font.getBitmapFont("main"),
						spriteBatch, talkingString, talkKuangCartoon.getBox(0, 0)[0],
						talkKuangCartoon.getBox(0, 0)[1], 3, 18, Color.RED);
			}
		};
		talkKuangCartoon.setAction(0);
		gameManager.mapUp_G.addActor(talkKuangCartoon);
		talkKuangCartoon.setVisible(false);
		
		fireBulletEndY=-map.getMapHight()/2.0f+30;
		this.myType=armyman_type;
		shadow=new Sprite(mainGame.shadowArmy);
		shadow.setX(x);
		shadow.setY(y);
		// The body animation draws the soldier's shadow before itself, so the shadow always sits
		// under the sprite.
		Cartoon cartoon=new Cartoon(GameManager.getAnimation(GameManager.armymanDat_S[type][1])) {
			@Override
			public void draw(SpriteBatch spriteBatch,float parentAlpha){
				Armyman.this.draw(spriteBatch, parentAlpha);
				super.draw(spriteBatch, parentAlpha);
			};
		};
		// About 30% of soldiers are mirrored; later walk-action choices swap left and right for
		// these.
		if(Math.random()<0.3){
			cartoon.flipX=true;
		}
		setCartoon(cartoon,x,y,unZoomY,zoomhalfY);
		this.mainGame=mainGame;
		this.type=type;
		this.gameManager=gameManager;
		cartoon.setAction(0);
		cartoon.setZoom(1);
		float[] boxBody=cartoon.getBox(body_k, 0);
		setXYZ(x, y, 0);
		bodywid=boxBody[2];
		bodyhei=boxBody[3];
		this.map=map;
		// After the 30 ticks, about 45% start running down and the rest strafe sideways.
		waitStand(30, Math.random()<0.45?nextState_toRunDown:nextState_toLeftOrRightVCENTER);//初始一部分往下跑，其余左右跑。
		if(Math.random()<0.2){
			landingType=1;
		}else{
			landingType=0;
		}
		speedX=GameManager.armymanDat_F[type][1];
		speedY=GameManager.armymanDat_F[type][2];
		speedZ=GameManager.armymanDat_F[type][12];
		// Adds a random horizontal drift of up to a fifth of the vertical speed, so a speedY of -3
		// gives a drift between -0.6 and 0.6.
		speedOffsetX+=UtilTool.random(-Math.abs(speedY)/5.0f,Math.abs(speedY)/5.0f);
		this.setCurHP(GameManager.armymanDat_F[type][6]);
		this.setMaxHP(GameManager.armymanDat_F[type][6]);
		this.setRange(150);
		
	}

	/**
	 * Waits for the hit animation to end, then enters the state chosen by hitTou/hitShenti and
	 * clears the pending choice.
	 */
	private void behitTick(){
		if(cartoon.isOver()){
			setState(afterBehittoState);
			afterBehittoState=-1;
		}
		
		
	}
	/**
	 * Enters the fire state and uses one shot if any remain. A count of 0 leaves the state
	 * unchanged and returns false.
	 */
	private boolean fire(){//还有射击次数时进入射击状态。
		boolean re=false;
		if(fireCiShu!=0){
			setState(fire_s);
			fireCiShu--;
			re=true;
		}else{
			re=false;
		}
		return re;
	}
	private int bulletNum;
	/**
	 * Called every tick of the fire state. It spawns one bullet per fire box in the current frame,
	 * from the box centre (x plus half the width, y minus half the height) straight down to
	 * fireBulletEndY.
	 */
	private void fireBullet(){
		if(getFireBox_Num((byte) 0)==0){
			return;
		}
		for(int i=0;i<getFireBox_Num((byte) 0);i++){
			float x=getFireBox(i)[0]+getFireBox(i)[2]/2;
			float y=getFireBox(i)[1]-getFireBox(i)[3]/2;
			Medias.playSound(gameManager.asset.S_enemy);
			// Bullet ids combine this soldier's game number and a running count: game number 7 and
			// a third bullet give 7003.
			gameManager.addFighterBullet(GameManager.armymanDat_F[type][23], (int)GameManager.armymanDat_F[type][24], x, y, 100, x, fireBulletEndY, -191, 0, getOnlyGameNumber()*1000L+(++bulletNum));
		}
	}
	/**
	 * Bullets come from fireBullet() each tick. When the animation ends, another shot starts if
	 * fire() allows it; otherwise a 60-tick cooldown is set and the soldier returns to
	 * afterFiretoState.
	 */
	private void fireTick(){//射击状态。
		fireBullet();
		if(cartoon.isOver()){
			if(!fire()){//如果没有次数。
				fireTime=fireMaxTime;//多久可以再次射击。
				setState(afterFiretoState);
			}
		}
	}
	private void setFireCiShu(int time){
		this.fireCiShu=time;
	}
	
	/**
	 * Collects the fire boxes of every frame of the fire action that would be used, not only the
	 * current frame, so a shot can be judged before it starts. Returns null if there are none.
	 */
	private float[][] getFireBoxs(){
		float[][] fbs=null;
		if(afterFiretoState==gotoBlindage_s){
			fireAct=(int) GameManager.armymanDat_F[type][22];
		}else{
			fireAct=(int) GameManager.armymanDat_F[type][4];
		}
		Vector<Float[]> vFB=new Vector<Float[]>();
		for(int frame=0;frame<cartoon.getPageLength(fireAct);frame++){
			int boxN=Animation.getBoxNum(cartoon.anim,fireAct,frame,fire_k);
			if(boxN>0){
				// -1000 marks the slot as unwritten; a box is kept only when getBox overwrote it,
				// and the marker is reset for the next index.
				float[] fb={-1000,-1000,-1000,-1000};
				for(int boxIndex=0;boxIndex<boxN;boxIndex++){
					Animation.getBox(cartoon,fireAct,frame,fire_k,boxIndex,getX(),getY(),cartoon.flipX,cartoon.flipY,fb);
					if(fb[0]!=-1000){
						vFB.add(new Float[]{fb[0],fb[1],fb[2],fb[3]});
						fb[0]=-1000;
					}
				}
			}
		}
		if(vFB.size()==0){
			return null;
		}
		fbs=new float[vFB.size()][4];
		for(int i_v=0;i_v<vFB.size();i_v++){
			for(int j=0;j<vFB.elementAt(i_v).length;j++){
				fbs[i_v][j]=vFB.elementAt(i_v)[j];
			}
		}
		return fbs;
	}
	
	/**
	 * Walks one unit per axis per tick toward the chosen cover and stops there once gotoThere
	 * reports arrival.
	 */
	private void gotoBlindageTick(){
		if(gotoThere(this.gameManager.blindageBodyHitV.get(myBlindage).getX(),
				this.gameManager.blindageBodyHitV.get(myBlindage).getY(),
				this.gameManager.blindageBodyHitV.get(myBlindage).getZ(), 1, 1, 1)){
			setState(atBlindage_s);
		}
	}
	
	/**
	 * Moves at most ey, ex and ez along each axis toward the target and snaps to it once within
	 * that step. It returns true only when all three axes snapped on this call. For example, x 10
	 * toward 12.5 with step 1 goes 11, 12, then 12.5.
	 */
	private boolean gotoThere(float x,float y,float z,float ex,float ey,float ez){
		boolean isEqual=true;
		if(getY()-y>ey){
			setY(getY()-ey);
			isEqual=false;
		}else if(y-getY()>ey){
			setY(getY()+ey);
			isEqual=false;
		}else{
			setY(y);
		}
		if(getX()-x>ex){
			setX(getX()-ex);
			isEqual=false;
		}else if(x-getX()>ex){
			setX(getX()+ex);
			isEqual=false;
		}else{
			setX(x);
		}
		if(getZ()-z>ez){
			setZ(getZ()-ez);
			isEqual=false;
		}else if(z-getZ()>ez){
			setZ(getZ()+ez);
			isEqual=false;
		}else{
			setZ(z);
		}
		return isEqual;
	}
	
	/**
	 * Three checks must all pass: the soldier is within range of the bottom edge, its cooldown is
	 * below zero, and it is not in a hit or tank-boarding state. With a map height of 800 and
	 * range 150, y must be at most -250. A shot is then still blocked if its fire boxes would
	 * touch another hittable object.
	 */
	private boolean isCanFire() {
		boolean isCan=false;
		if(getY()-(-map.getMapHight()/2.0f)<=range&&fireTime<0&&curState!=behit_s&&curState!=gotoDriverTank_s){
			isCan=true;
		}
		if(isCan){
			if(isFireHitThem(gameManager.canBeHitV)){
				isCan=false;
			}
		}
	
		return isCan;
	}
	
	/**
	 * Tests every possible fire box against the head (0) and body (1) boxes of each hittable entry
	 * that is not above this soldier and is not this soldier itself. It returns true on the first
	 * overlap.
	 */
	private boolean isFireHitThem(SnapshotArray<CanBeHit> canBeHitV){
		boolean is=false;
		float[][] fbs=getFireBoxs();
		if(fbs==null)return is;
		for(int i=0;i<fbs.length;i++){
			float[] fb=fbs[i];
			for(int whichSprite=0;whichSprite<canBeHitV.size;whichSprite++){
				CanBeHit myArms=canBeHitV.get(whichSprite);
				if(myArms.getY()>getY()){//只检查在自己下方的目标。
					continue;
				}
				if(!myArms.isCanBeHit()){
					continue;
				}
				if(myArms.getOnlyGameNumber()==this.getOnlyGameNumber()){//如果是本身。
					continue;
				}
				int boxNum_myenemy=0;
				float[] boxRange_myenemy;
				
				boxNum_myenemy=myArms.getCanBeHitBox_Num((byte) 0);
				for(int iEnemy=0;iEnemy<boxNum_myenemy;iEnemy++){
					boxRange_myenemy=myArms.getCanBeHitBox((byte) 0,iEnemy);
					if (UtilTool.isWithCollision(fb,
							boxRange_myenemy)) {
						return true;
					}
				}
				boxNum_myenemy=myArms.getCanBeHitBox_Num((byte) 1);
				for(int iEnemy=0;iEnemy<boxNum_myenemy;iEnemy++){
					boxRange_myenemy=myArms.getCanBeHitBox((byte) 1,iEnemy);
					if (UtilTool.isWithCollision(fb,
							boxRange_myenemy)) {
						return true;
					}
				}
			}
		}
		return is;
	}
	
	/**
	 * The fall step is scaled by the current zoom so the drop speed matches the drawn size.
	 */
	private void landTick() {
		landing(speedZ*cartoon.getZoom());
	}
	
	/**
	 * Once the new height reaches or passes zero it is clamped to 0 and the landing animation
	 * starts.
	 */
	private void landing(float speedZ){
		float newZ=getZ()+speedZ;
		if(newZ<=0){
			newZ=0;
			setState(landdown_s);
		}
		setXYZ(getX(), getY(), newZ);
	}
	
	//返回碰到的框类型：0为地图左边界，1为右边界，-1为没有碰到。
	private int move(float dx,float dy){
		// Tries the step with z forced to 0. The result is -1 if free, the hit body's box type, or
		// 0/1 for crossing the left/right map edge; the edge check wins over a body hit. Any non
		// -1 result puts the position back.
		int type=-1;
		float oldX=getX();
		float oldY=getY();
		setXYZ(oldX+dx,oldY+dy,0);
		int whichBox = -1;
		whichBox=GameManager.isBodyPengZhuang(this,gameManager.bodyHitV);
		if(whichBox==-1){
			type=-1;
		}else{
			type=gameManager.bodyHitV.get(whichBox).getBodyBoxType();
		}
		if(getX()<-map.getMapWid()/2.0f){
			type=0;
		}else if(getX()>map.getMapWid()/2.0f){
			type=1;
		}
		if(type!=-1){
			setXYZ(oldX,oldY,0);
		}
		
		return type;
	}
	
	/**
	 * Patrols along the bottom and fires single shots, after which the soldier returns to the
	 * run-down state.
	 */
	private void runBottomTick() {
		moveAtBottom();
		if(isCanFire()){
			setFireCiShu(1);
			afterFiretoState=rundown_s;
			fire();
		}
	}
	
	/**
	 * Firing is checked before the step, so the range test uses this tick's starting position.
	 */
	private void runDownTick(){
		if(isCanFire()){
			setFireCiShu(1);
			afterFiretoState=rundown_s;
			fire();
		}
		moveToDown();
	}
	
	/**
	 * Every 10th game tick the soldier may switch back to running down. The chance grows with
	 * runTime: at runTime 500 the draw over 0..2500 must fall below 500.
	 */
	private void runLeftRightVCENTERTick() {
		moveLeftRight();
		if(MainGame.gameTicker%10==0){
			if(UtilTool.random(0.0, 2000+runTime)<runTime){
				setState(rundown_s);
			}
		}
		if(isCanFire()){
			setFireCiShu(1);
			afterFiretoState=rundown_s;
			fire();
		}
	}
	
	/**
	 * Starts the next queued line when no bubble is up and shows it for 30 ticks. While shown, the
	 * bubble follows the soldier's talk box each tick.
	 */
	private void talkTick(){
		if(!isTalking){
			if(talkStringV.size()>0){
				this.isTalking=true;
				talkTime=30;
				this.talkingString=this.talkStringV.get(0);
				// The bubble size action is the text width minus one, clamped to 0..5: width 3
				// gives action 2, and width 9 gives 5.
				int action=myFont.getStringWidth(talkingString)-1;
				if(action<0){
					action=0;
				}else if(action>5){
					action=5;
				}
				talkKuangCartoon.setAction(action);
				talkKuangCartoon.setVisible(true);
				talkStringV.removeElementAt(0);
			}
		}
		if(isTalking){
			talkTime--;
			if(talkTime<=0){
				talkKuangCartoon.setVisible(false);
				isTalking=false;
			}
			talkKuangCartoon.setX(
					getTalkBox()[0]+getTalkBox()[2]/2);
			talkKuangCartoon.setY(
					getTalkBox()[1]-getTalkBox()[3]/2);
		}
	}
	
	/**
	 * Box action 0 is the head group and 1 is the body group, matching getCanBeHitBox.
	 */
	@Override
	public void beHit(Arms arms,float curAtk,byte boxAction) {
		System.out.println("ATK"+curAtk);
		if(boxAction==0){//打中头部。
			hitTou(curAtk);
		}else if(boxAction==1){//打中身体。
			hitShenti(curAtk);
		}
		
	}
	
	/**
	 * Starts the normal death animation; update() finishes the death once it ends.
	 */
	public void did(){
		setState(did_s);
	}
	
	
	/**
	 * Removes both actors from their groups and drops the references; after this the box-count
	 * getters return 0 because cartoon is null.
	 */
	@Override
	public void dispose() {
		gameManager.maps_G.removeActor(cartoon);
		gameManager.mapUp_G.removeActor(talkKuangCartoon);
		this.talkKuangCartoon=null;
		cartoon=null;
	}
	
	/**
	 * Called when the cover goes away: a living soldier forgets its cover index and goes back to
	 * running down.
	 */
	public void disposeBlindage(){
		if(!isDie){
			myBlindage=-1;
			setState(rundown_s);
		}
	}
	
	/**
	 * Keeps the shadow centred on the soldier's ground position and scaled with the zoom, whatever
	 * the height.
	 */
	public void draw(SpriteBatch spriteBatch,float parentAlpha){
		shadow.setScale(cartoon.getZoom());
		shadow.setX(getX()-shadow.getWidth()/2);
		shadow.setY(getY()-shadow.getHeight()/2);
		shadow.draw(spriteBatch);
	}
	
	/**
	 * Uses the body box of action 0, frame 0 at the current position instead of the playing frame.
	 * It is null while behind cover or after dispose, so others cannot collide with it.
	 */
	@Override
	public float[] getBodyBox() {
		float[] box=new float[4];
		if(myBlindage!=-1){
			box=null;
		}else{
			if(cartoon==null){
				box=null;
			}else{
				Animation.getBox(cartoon, 0, 0, body_k, 0, cartoon.getX(), cartoon.getY(),
						false, false, box);
			}
		}
		return box;
	}

	/**
	 * Behind cover the soldier reports a type that others do not treat as a blocking body.
	 */
	@Override
	public byte getBodyBoxType() {
		return myBlindage==-1?freeMoveType:notHitMeBody;
	}

	@Override
	public void setBodyBoxType(byte type) {
		
	}

	/**
	 * Type 0 gives head boxes and type 1 gives body boxes. Any other type gives null.
	 */
	@Override
	public float[] getCanBeHitBox(byte type, int whichBox) {
		float[] box=null;
		if(type==0){
			box=cartoon.getBox(toubu_k, whichBox);
		}else if(type==1){
			box=cartoon.getBox(shenti_k, whichBox);
		}
		return box;
	}

	/**
	 * Returns 0 after dispose, when no animation is left, so hit checks skip the soldier.
	 */
	@Override
	public int getCanBeHitBox_Num(byte type) {
		int num=0;
		if(cartoon!=null){
			if(type==0){
				num=cartoon.getBoxNum(toubu_k);
			}else if(type==1){
				num=cartoon.getBoxNum(shenti_k);
			}	
		}
		return num;
	}

	public float[] getFireBox(int whichBox){
		return cartoon.getBox(fire_k, whichBox);
	}

	public int getFireBox_Num(byte type){
		return cartoon!=null?cartoon.getBoxNum(fire_k):0;
	}

	/**
	 * Reads box 0 of frame 0 of the current action, with y raised by height times zoom so the
	 * bubble follows a falling soldier.
	 */
	public float[] getTalkBox(){
		float[] box=new float[4];
		if(cartoon==null){
			box=null;
		}else{
			Animation.getBox(cartoon, cartoon.getCurActionID(), 0, talk_k, 0, cartoon.getX(),
					getZ()*cartoon.getZoom()+cartoon.getY(), false, false, box);
		}
		return box;
	}

	@Override
	public void setCurHP(float hp){
		this.curHP=hp;
	}
	
	
	@Override
	public float getCurHP(){
		return this.curHP;
	}

	@Override
	public void setMaxHP(float maxHP) {
		this.maxHP=maxHP;
	}

	@Override
	public float getMaxHP() {
		return this.maxHP;
	}

	private byte myType;

	/**
	 * HP at or below zero means death, with the airborne death used while landing. Otherwise cover
	 * decides the reaction: for a tank the soldier heads to the driver seat after the hit
	 * animation, for plain cover it steps out to fire, and while falling the fall continues with
	 * the hit pose.
	 */
	public void hitShenti(float hurt){//直接被打中
		curHP-=hurt;
		if(curHP<=0){
			if(curState==behitLanding_s||curState==landing_s){
				setState(didLanding_s);
			}else{
				setState(did_s);
			}
		}else{
			if(this.myBlindage!=-1){
				if(this.gameManager.blindageBodyHitV.get(myBlindage).getBodyBoxType()==driverTankType){
					afterBehittoState=gotoDriverTank_s;//跑到车的前坐了。
				}else{
					afterBehittoState=outBlindageToFire_s;//跑出去射击
				}
				setState(behit_s);
			}else{
				if(curState==behitLanding_s||curState==landing_s){
					setState(behitLanding_s);
				}else{
					afterBehittoState=rundown_s;
					setState(behit_s);
				}
			}
		}
	}

	/**
	 * Follows the same steps as hitShenti, so head and body hits differ only in the damage passed
	 * in.
	 */
	public void hitTou(float hurt){
		curHP-=hurt;
		if(curHP<=0){
			if(curState==behitLanding_s||curState==landing_s){
				setState(didLanding_s);
			}else{
				setState(did_s);
			}
		}else{
			if(this.myBlindage!=-1){
				if(this.gameManager.blindageBodyHitV.get(myBlindage).getBodyBoxType()==driverTankType){
					afterBehittoState=gotoDriverTank_s;//跑到车的前坐。
				}else{
					afterBehittoState=outBlindageToFire_s;//跑出去射击
				}
				setState(behit_s);
			}else{
				if(curState==behitLanding_s||curState==landing_s){
					setState(behitLanding_s);
				}else{
					afterBehittoState=rundown_s;
					setState(behit_s);
				}
			}
		}
	}

	/**
	 * Result codes 0, 1 and 2 turn the soldier around. Re-entering runBottom_s then picks the walk
	 * animation that faces the new way.
	 */
	public void moveAtBottom(){
		int moveFlag=move((isLeftOrRight==true?-1:1)*speedX*cartoon.zoom,0*cartoon.zoom);
		if(moveFlag==2||moveFlag==0||moveFlag==1){//碰到别人或地图边界就掉头。
			isLeftOrRight=!isLeftOrRight;
			setState(runBottom_s);
		}
		// Touching any cover claims it. A tank moves the soldier to the tank's driver start box,
		// and setState has already picked the side from the position before that move.
		int whichBlindage=GameManager.isBodyPengZhuang(this, this.gameManager.blindageBodyHitV);
		if(whichBlindage!=-1){
			this.myBlindage=whichBlindage;
			if(gameManager.blindageBodyHitV.get(myBlindage).getBodyBoxType()==driverTankType){//挡板是坦克。
				setState(this.gotoDriverTank_s);
				Blindage myBlin=(Blindage) this.gameManager.blindageBodyHitV.get(myBlindage);
				this.setX(myBlin.getTank().getDriverBigenBox()[0]);
				this.setY(myBlin.getTank().getDriverBigenBox()[1]);
			}else{
				setState(gotoBlindage_s);
			}
			
		}
	}
	
	/**
	 * A result of 3 sends the soldier to patrol the bottom in a random direction. Codes 0, 1 and 2
	 * reverse the strafe.
	 */
	public void moveLeftRight(){
		int moveFlag=move((isLeftOrRight==true?-1:1)*speedX*cartoon.zoom,0*cartoon.zoom);
		if(moveFlag==3){
			if(Math.random()<0.5){//向左或向右(开始进入底下移动状态{游览画面底部}。
				isLeftOrRight=true;
			}else{
				isLeftOrRight=false;
			}
			setState(runBottom_s);
			isAtBottom=true;
		}
		if(moveFlag==2||moveFlag==0||moveFlag==1){
			isLeftOrRight=!isLeftOrRight;
			setState(runLeftRightVCENTER_s);
		}	
		int whichBlindage=GameManager.isBodyPengZhuang(this, this.gameManager.blindageBodyHitV);
		if(whichBlindage!=-1){
			this.myBlindage=whichBlindage;
			if(gameManager.blindageBodyHitV.get(myBlindage).getBodyBoxType()==driverTankType){
				setState(this.gotoDriverTank_s);
				Blindage myBlin=(Blindage) this.gameManager.blindageBodyHitV.get(myBlindage);
				this.setX(myBlin.getTank().getDriverBigenBox()[0]);
				this.setY(myBlin.getTank().getDriverBigenBox()[1]);
			}else{
				setState(gotoBlindage_s);
			}
		}
	}
	private boolean isAtBottom=false;
	
	/**
	 * Steps by the drift and the vertical speed. Hitting type 3 or 2 picks a random side; a
	 * left-edge hit (0) goes right and a right-edge hit (1) goes left.
	 */
	public void moveToDown(){
		int moveFlag=move(speedOffsetX*cartoon.zoom,speedY*cartoon.zoom);
		if(moveFlag==3){
			if(Math.random()<0.5){//向左或向右
				isLeftOrRight=true;
			}else{
				isLeftOrRight=false;
			}
			setState(runBottom_s);
		}else if(moveFlag==2){
			if(Math.random()<0.5){//向左或向右
				isLeftOrRight=true;
			}else{
				isLeftOrRight=false;
			}
			setState(runLeftRightVCENTER_s);
		}else if(moveFlag==0){
			isLeftOrRight=false;
			setState(runLeftRightVCENTER_s);
		}else if(moveFlag==1){
			isLeftOrRight=true;
			setState(runLeftRightVCENTER_s);
		}
		int whichBlindage=GameManager.isBodyPengZhuang(this, this.gameManager.blindageBodyHitV);
		if(whichBlindage!=-1){
			this.myBlindage=whichBlindage;
			if(gameManager.blindageBodyHitV.get(myBlindage).getBodyBoxType()==driverTankType){
				setState(this.gotoDriverTank_s);
				Blindage myBlin=(Blindage) this.gameManager.blindageBodyHitV.get(myBlindage);
				this.setX(myBlin.getTank().getDriverBigenBox()[0]);
				this.setY(myBlin.getTank().getDriverBigenBox()[1]);
			}else{
				setState(gotoBlindage_s);
			}
		}
	}
	
	/**
	 * Starts an air drop with the given vertical speed; landing_s takes over from the current
	 * state.
	 */
	void setAirDriop(float speedZ){
		this.speedZ=speedZ;
		setState(landing_s);
	}
	
	void setRange(float range) {
		this.range=range;
	}

	/**
	 * Sets curState first, then switches the animation for the new state using the action columns
	 * of armymanDat_F. Some cases also update direction, cover links or tank links.
	 */
	public void setState(byte state) {
		this.curState = state;
		switch (this.curState) {
		// Once the soldier has reached the bottom, a run-down request becomes a bottom patrol.
		case rundown_s:
			if(isAtBottom){
				setState(runBottom_s);
			}else{
				cartoon.setAction((int) GameManager.armymanDat_F[type][3]);
			}
			break;
		case standWait_s:
			this.addTalkString("亲们!不要慌，要稳住。");
			cartoon.setAction((int) GameManager.armymanDat_F[type][10]);
			break;
		case fire_s:
			this.addTalkString("Fire in the hole");
			// Shots fired from cover use the cover fire action from column 22. Otherwise column 4
			// is used, and types whose string column 2 matches the fixed text are marked as at the
			// bottom.
			if(afterFiretoState==gotoBlindage_s){
				cartoon.setAction((int) GameManager.armymanDat_F[type][22]);
			}else{
				if(GameManager.armymanDat_S[type][2].equals("是"))isAtBottom=true;
				cartoon.setAction(
						(int) GameManager.armymanDat_F[type][4]);
			}
			break;
		case behit_s:
			this.addTalkString("我不怕死！");
			this.addTalkString("啊！");
			Medias.playSound(gameManager.asset.S_enemyhited);
			cartoon.setAction((int) GameManager.armymanDat_F[type][5]);
			break;
		// Columns 7 and 8 are the two walk directions. A mirrored animation swaps them so the
		// soldier still faces the way it moves.
		case runBottom_s:
			if (cartoon.flipX) {
				if(isLeftOrRight){
					cartoon.setAction((int) GameManager.armymanDat_F[type][8]);
				}else{
					cartoon.setAction((int) GameManager.armymanDat_F[type][7]);
				}
			} else {
				if(isLeftOrRight){
					cartoon.setAction((int) GameManager.armymanDat_F[type][7]);
				}else{
					cartoon.setAction((int) GameManager.armymanDat_F[type][8]);
				}
			}
			isAtBottom=true;
			break;
		case did_s:
			this.addTalkString("我要报。。。报。。。");
			diding=true;
			cartoon.setAction((int) GameManager.armymanDat_F[type][9]);
			break;
		case runLeftRightVCENTER_s:
			this.addTalkString("Cover Me!");
			if (cartoon.flipX) {
				if(isLeftOrRight){
					cartoon.setAction((int) GameManager.armymanDat_F[type][8]);
				}else{
					cartoon.setAction((int) GameManager.armymanDat_F[type][7]);
				}
			} else {
				if(isLeftOrRight){
					cartoon.setAction((int) GameManager.armymanDat_F[type][7]);
				}else{
					cartoon.setAction((int) GameManager.armymanDat_F[type][8]);
				}
			}
			runTime=0;
			break;
		case landing_s:
			this.addTalkString("不要打我屁股！");
			if(landingType==0){
				cartoon.setAction((int) GameManager.armymanDat_F[type][11]);
			}else if(landingType==1){
				cartoon.setAction((int) GameManager.armymanDat_F[type][16]);
			}
			break;
		// Registers with the cover and faces toward it. With no cover index the soldier falls back
		// to running down.
		case gotoBlindage_s:
			this.addTalkString("你打不到我哦！");
			if(this.myBlindage!=-1){
				((Blindage)gameManager.blindageBodyHitV.get(myBlindage)).setArmyman(this);
				if(gameManager.blindageBodyHitV.get(myBlindage).getX()>this.getX()){
					isLeftOrRight=false;
				}else{
					isLeftOrRight=true;
				}
				if (cartoon.flipX) {
					if(isLeftOrRight){
						cartoon.setAction((int) GameManager.armymanDat_F[type][8]);
					}else{
						cartoon.setAction((int) GameManager.armymanDat_F[type][7]);
					}
				} else {
					if(isLeftOrRight){
						cartoon.setAction((int) GameManager.armymanDat_F[type][7]);
					}else{
						cartoon.setAction((int) GameManager.armymanDat_F[type][8]);
					}
				}	
			}else{
				this.disposeBlindage();
			}
			break;
		// Hides for a random 0 to 100 ticks before stepping out.
		case atBlindage_s:
			this.hideTime=(int) UtilTool.random(0, 100);
			cartoon.setAction((int) GameManager.armymanDat_F[type][13]);
			break;
		// Left or right cover types fix the exit side, and other types choose at random. flipX is
		// then set to face that side.
		case outBlindageToFire_s:
			this.addTalkString("Go!Go!Go!");
			if(gameManager.blindageBodyHitV.get(myBlindage).getBodyBoxType()==rightBlindageType){
				this.isLeftOrRight=false;
			}else if(gameManager.blindageBodyHitV.get(myBlindage).getBodyBoxType()==leftBlindageType){
				this.isLeftOrRight=true;
			}else{
				if(Math.random()<0.5){
					this.isLeftOrRight=true;
				}else{
					this.isLeftOrRight=false;
				}
			}
			if(isLeftOrRight){
				cartoon.flipX=false;
			}else{
				cartoon.flipX=true;
			}
			cartoon.setAction((int) GameManager.armymanDat_F[type][21]);
			break;
		case behitLanding_s:
			this.addTalkString("不要打我屁股！");
			if(landingType==0){
				cartoon.setAction((int) GameManager.armymanDat_F[type][14]);
			}else if(landingType==1){
				cartoon.setAction((int) GameManager.armymanDat_F[type][17]);
			}	
			break;
		case didLanding_s:
			diding=true;
			if(landingType==0){
				cartoon.setAction((int) GameManager.armymanDat_F[type][15]);
			}else if(landingType==1){
				cartoon.setAction((int) GameManager.armymanDat_F[type][18]);
			}	
			break;
		case landdown_s:
			this.addTalkString("Go!Go!Go!");
			if(landingType==0){
				cartoon.setAction((int) GameManager.armymanDat_F[type][19]);
			}else if(landingType==1){
				cartoon.setAction((int) GameManager.armymanDat_F[type][20]);
			}	
			break;
		// Registers as the tank's driver and tells the tank which side the soldier comes from.
		case gotoDriverTank_s:{
			this.addTalkString("菜鸟，让我来驾驶坦克！");
			if(this.myBlindage!=-1){
				Blindage myBlin=(Blindage)gameManager.blindageBodyHitV.get(myBlindage);
				myBlin.setArmyman(this);
				if(gameManager.blindageBodyHitV.get(myBlindage).getX()>this.getX()){
					this.isLeftOrRight=false;
					myBlin.getTank().setWaitDriverLeft();
				}else{
					this.isLeftOrRight=true;
					myBlin.getTank().setWaitDriverRight();
				}
				if (cartoon.flipX) {
					if(isLeftOrRight){
						cartoon.setAction((int) GameManager.armymanDat_F[type][8]);
					}else{
						cartoon.setAction((int) GameManager.armymanDat_F[type][7]);
					}
				} else {
					if(isLeftOrRight){
						cartoon.setAction((int) GameManager.armymanDat_F[type][7]);
					}else{
						cartoon.setAction((int) GameManager.armymanDat_F[type][8]);
					}
				}	
			}else{
				// With no tank to board, the soldier is flagged dead straight away.
				this.isDie=true;
			}}
			break;
		}
	}

	/**
	 * The exploit decay runs even while paused. Every 37 calls it drops by one from 50 down to the
	 * floor of 20, so it bottoms out after 30 steps, or 1110 calls.
	 */
	@Override
	public void update() {
		spendTime++;
		if(spendTime>=37){
			spendTime=0;
			if(exploit>MIN_exploit){
				exploit-=sec_down;
			}else{
				exploit=MIN_exploit;
			}
		}
		// While paused only the animation is frozen; talk and state logic resume on the first
		// unpaused tick.
		if(GameManager.isPause){
			cartoon.isPause(true);
		}else{
			if(cartoon.getIsPause()){
				cartoon.isPause(false);
			}
			talkTick();
		switch (curState) {
		case rundown_s:
			runDownTick();
			fireTime--;
			break;
		case standWait_s:
			waitTime--;
			fireTime--;
			// When the wait ends, the stored nextState picks the run, a single shot, or a strafe
			// in a random direction.
			if(waitTime<=0){
				switch (nextState) {
				case nextState_toRunDown:
					setState(rundown_s);
					break;
				case nextState_toFire:
					setFireCiShu(1);
					afterFiretoState=rundown_s;
					fire();
					break;
				case nextState_toLeftOrRightVCENTER:
					if(Math.random()<0.5){
						isLeftOrRight=true;
					}else{
						isLeftOrRight=false;
					}
					setState(runLeftRightVCENTER_s);
					break;
				default:
					break;
				}
			}
			break;
		case fire_s:
			fireTick();
			break;
		case behit_s:
			fireTime--;
			behitTick();
			break;
		case runBottom_s:
			fireTime--;
			runBottomTick();
			break;
		case did_s:
			// The death counts only once the death animation ends. Then the exploit is added, the
			// kill count rises, and each title at 10, 100 and 1000 kills is granted once and
			// saved.
			if (cartoon.isOver()) {
					MainMenuView.curExploit+=exploit; 
					GameManager.armyNum++;
					if(GameManager.armyNum>=10&&!MainMenuView.rongyuBol[0]){
						MainMenuView.showTishi=true;
							MainMenuView.tishiNum++;
							MainMenuView.neirong.add("恭喜你获得'所向披靡'称号");
							MainMenuView.rongyuType.add(1);
							MainMenuView.getNewRY.add(0);
							Logo2.tishiN1="恭喜你获得'所向披靡'称号";
							MainMenuView.rongyuBol[0]=true;
							UtilTool.saveData(BeachHead.app);
					}
					if(GameManager.armyNum>=100&&!MainMenuView.rongyuBol[1]){
						MainMenuView.showTishi=true;
							MainMenuView.tishiNum++;
							MainMenuView.neirong.add("恭喜你获得'天下无双'称号");
							MainMenuView.rongyuType.add(1);
							MainMenuView.getNewRY.add(1);
							Logo2.tishiN1="恭喜你获得'天下无双'称号";
							MainMenuView.rongyuBol[1]=true;
							UtilTool.saveData(BeachHead.app);
					}
					if(GameManager.armyNum>=1000&&!MainMenuView.rongyuBol[2]){
						MainMenuView.showTishi=true;
							MainMenuView.tishiNum++;
							MainMenuView.neirong.add("恭喜你获得'终结者'称号");
							MainMenuView.rongyuType.add(1);
							MainMenuView.getNewRY.add(2);
							Logo2.tishiN1="恭喜你获得'终结者'称号";
							MainMenuView.rongyuBol[2]=true;
							UtilTool.saveData(BeachHead.app);
					}
					// Marking isDie and hiding the body ends this soldier's active life.
					isDie = true;
					cartoon.setVisible(false);
			}
			break;
		case runLeftRightVCENTER_s:
			runTime++;
			fireTime--;
			runLeftRightVCENTERTick();
			break;
		case landing_s:
			landTick();
			break;
		case gotoBlindage_s:
			fireTime--;
			gotoBlindageTick();
			break;
		// Counts down the random hide time, then steps out to fire.
		case atBlindage_s:
			fireTime--;
			hideTime--;
			if(hideTime<=0){
			setState(outBlindageToFire_s);
			}
			break;
		case outBlindageToFire_s:
			fireTime--;
			// Keeps stepping sideways while the path is clear and fires from there, returning to
			// cover afterwards. Any collision or edge sends it back to cover at once.
			if(move((isLeftOrRight==true?-1:1)*speedX*cartoon.zoom,0*cartoon.zoom)==-1){
				if(isCanFire()){
					setFireCiShu(1);
					afterFiretoState=gotoBlindage_s;
					fire();
				}
			}else{
				setState(gotoBlindage_s);
			}
			break;
		case behitLanding_s:
			if(cartoon.isOver()){
				setState(landing_s);
			}
			break;
		case landdown_s:
			if(cartoon.isOver()){
				setState(rundown_s);
			}
			break;
		// A soldier killed in the air falls five times faster and is removed when it reaches the
		// ground.
		case didLanding_s:
			this.landing(speedZ*cartoon.getZoom()*5);
			if(getZ()<=0){
				isDie=true;
				cartoon.setVisible(false);
			}
			 break;
		// Walks toward the x of the tank's driver end box at the cover's y and z. On arrival the
		// tank is told it has a new driver.
		case gotoDriverTank_s:{
			float posX=((Blindage)gameManager.blindageBodyHitV.get(myBlindage)).getTank().
					getDriverEndBox()[0];
			if(gotoThere(posX,
					this.gameManager.blindageBodyHitV.get(myBlindage).getY(),
					this.gameManager.blindageBodyHitV.get(myBlindage).getZ(), 1, 1, 1)){
				((Blindage)gameManager.blindageBodyHitV.get(myBlindage)).getTank().haveNewDriver();
			}}
			break;
		}
		}
	}
	/**
	 * Stores the wait length and the follow-up choice before entering the wait state, so
	 * standWait_s sees both.
	 */
	public void waitStand(int waitTime,byte nextState){
		this.waitTime=waitTime;
		this.nextState=nextState;
		setState(standWait_s);
	}

	/**
	 * A soldier stops being a target once the death state starts, before its animation finishes.
	 */
	@Override
	public boolean isCanBeHit() {
		return !isDie&&!diding;
	}

	@Override
	public byte getType() {
		return this.myType;
	}
	

}

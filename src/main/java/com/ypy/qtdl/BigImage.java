/*
 * Places a map image that is drawn either from a fixed texture region or from an animated cartoon
 * whose frames carry collision boxes. The cartoon constructor reads its type's row in
 * GameManager.bigimageDat_F for the idle action, hit points, explosion action, after-explosion
 * action and blow-up effect. It then picks a standing-block box kind and adds itself to maps_G
 * when it has a body box, or to mapDown_G otherwise. Hits lower HP through beHit, and reaching
 * zero starts the explosion. update switches to the after-explosion action once that animation
 * ends, and a linked Blindage is ended on explosion and moved whenever setZoom runs.
 */
package com.ypy.qtdl;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ypy.cartoon.Animation;
import com.ypy.cartoon.Cartoon;

/**
 * 使用范围：gameManager中
 */
public class BigImage extends Actor implements CanBeHit{
	GameManager gameManager;
	public int type;
	
	/** 身体碰撞的类型 （大图可站立的砖块） -1:不可碰撞 0：右进行范围碰撞 1：左进行范围碰撞 2：自由范围碰撞 */
	private byte bodyBoxType;
	
	/**
	 * Box kinds looked up in the cartoon's animation: 0 to 2 are standing-block body boxes, which
	 * the constructor tries in that order, and 3 holds the boxes that can be hit.
	 */
	public static final byte rightMoveBody_k = 0;
	public static final byte leftMoveBody_k = 1;
	public static final byte freeMoveBody_k = 2;
	public static final byte beHit_k = 3;
	
	private byte myType = freeMoveBody_k;
	/** 是否正在爆炸(死亡动画期间) */
	boolean diding = false;
	/** 是否已经死亡 */
	boolean myIsDie = false;
	/** 是否该被删除 */
	boolean isDie = false;
	private float curHP;		///< 当前生命值
	private float maxHP;		///< 最大生命
	/** 障碍块所用的碰撞盒类型 -1:无 0/1/2 */
	int zhangaiKuaiType = -1;
	/**
	 * Only the texture-region constructor sets this, and draw prefers it over the cartoon.
	 */
	Image image;

	/**
	 * Scale change per unit of Y, set by setZoom so that zoom is 1 at unZoomY and 0.5 at
	 * zoomhalfY.
	 */
	private float xiangsuBili;		///< 像素的比例
	private float unZoomY;			///< 未放大时 的Y值
	private float zoomhalfY;		///< 放大50%时 的Y值	
	public long onlyGameNumber;			///< 游戏中唯一的编号
	Cartoon cartoon;
	Blindage blindage;
	
	private float z;	/// Z轴
	
	/**
	 * 采用静态图片
	 * @param gameManager
	 * @param type
	 * @param region
	 * @param x_
	 * @param y_
	 * @param onlyGameNumber_
	 */
	BigImage(GameManager gameManager, 
			int type, 
			TextureRegion region, 
			float x_, 
			float y_, 
			long onlyGameNumber_){
		this.gameManager = gameManager;
		this.type = type;
		
		// The actor and the image share the given position. No cartoon is created here, so
		// getBodyBox returns null and the hit-box count is 0.
		this.setXY(x_, y_);
		
		image = new Image(region);
		image.setX(x_);
		image.setY(y_);
		
		setOnlyGameNumber(onlyGameNumber_);
	}
	
	/**
	 * 采用移动画面，结构
	 * @param gameManager
	 * @param type
	 * @param cartoon
	 * @param x_
	 * @param y_
	 * @param unZoomY_
	 * @param zoomhalfY_
	 * @param onlyGameNumber_
	 */
	BigImage(GameManager gameManager, 
			int type, 
			Cartoon cartoon, 
			float x_, 
			float y_, 
			float unZoomY_, 
			float zoomhalfY_,
			long onlyGameNumber_){
		this.setXY(x_, y_);
		this.myType = freeMoveBody_k;
		
		this.gameManager = gameManager;
		this.cartoon = cartoon;
		this.type = type;
		
		// setZoom runs before a body-box kind is chosen, so its updateZoom reads the plain actor Y
		// rather than a box centre.
		this.setZoom(unZoomY_, zoomhalfY_);
		
		// Column 1 of the type's row is the idle action, and its frame 0 supplies the body box.
		cartoon.setAction((int)GameManager.bigimageDat_F[type][1]);
		
		cartoon.setX(x_);
		cartoon.setY(y_);
		
		this.setOnlyGameNumber(onlyGameNumber_);
		
		// 依次查找碰撞盒类型 0、1、2
		if( Animation.getBoxNum(cartoon.anim, (int)GameManager.bigimageDat_F[type][1], 0, rightMoveBody_k) > 0 ){
			zhangaiKuaiType = rightMoveBody_k;
			setBodyBoxType(rightMoveType);
		} else if ( Animation.getBoxNum(cartoon.anim, (int)GameManager.bigimageDat_F[type][1], 0, leftMoveBody_k) > 0 ){
			zhangaiKuaiType = leftMoveBody_k;
			setBodyBoxType(leftMoveType);
		} else if ( Animation.getBoxNum(cartoon.anim, (int)GameManager.bigimageDat_F[type][1], 0, freeMoveBody_k) > 0 ){
			zhangaiKuaiType = freeMoveBody_k;
			setBodyBoxType(freeMoveType);
		}
		
		// Column 2 gives both the starting HP and the maximum HP.
		setCurHP(GameManager.bigimageDat_F[type][2]);
		setMaxHP(GameManager.bigimageDat_F[type][2]);
		
		
		if( getBodyBox() != null ){
			gameManager.maps_G.addActor(this);
		}else{
			gameManager.mapDown_G.addActor(this);
		}
	}
	
	@Override
	public void beHit(Arms arms, float hurt, byte partNumber) {
		// Only part 1 takes damage, and hits that arrive during the explosion do nothing.
		if(partNumber == CanBeHit.beHitPart1){
			if(!diding){
				// After death, further hits only show effect 2 at the sight and leave HP
				// untouched.
				if(myIsDie){
					gameManager.addEffect(2,gameManager.sight.getX(),gameManager.sight.getY(),-100.0F,50.0F,1.0F);
				}else{
					// Example: HP 100 and hurt 30 leave 70 and show a hit effect; a fourth such
					// hit reaches -20 and starts the explosion.
					curHP -= hurt;
					if(curHP<=0.0f){
						diding = true;
						if(blindage != null)
							blindage.die();
						// Column 5 is the blow-up effect type, with -1 meaning none. Column 3 is
						// the explosion action that update waits on.
						if(GameManager.bigimageDat_F[type][5] != -1.0f)
							gameManager.addBlowUpEffect((int) GameManager.bigimageDat_F[type][5], getX(), getY(),unZoomY, zoomhalfY, 2.0f,601.0f);
						cartoon.setAction((int) GameManager.bigimageDat_F[type][3]);
					}else{
						gameManager.addEffect(2,gameManager.sight.getX(),gameManager.sight.getY(),-100.0F,50.0F,1.0F);
					}
				}
				
			}
			
		}
	}
	
	@Override
	public void dispose() {
		// Removes the cartoon from maps_G and drops it, so draw, getBodyBox and the hit-box count
		// then see no cartoon.
		gameManager.maps_G.removeActor(cartoon);
		cartoon = null;
		
	}
	
	@Override
	public void draw(SpriteBatch arg0, float arg1) {
		if(image != null)
			image.draw(arg0, arg1);
		else if(cartoon != null)
			cartoon.draw(arg0, arg1);
	}

	@Override
	public float[] getBodyBox() {
		// Builds a fresh left/top/width/height array from frame 0 of the idle action for the
		// chosen kind, placed at the actor's own position with the cartoon's flips. It returns
		// null when there is no cartoon or no such box.
		float backFloat[] = new float[4];
		if(cartoon == null){
			backFloat = null;
			return backFloat;
		}
		if( Animation.getBoxNum(cartoon.anim, (int)GameManager.bigimageDat_F[type][1], 0, zhangaiKuaiType) > 0 ){
			Animation.getBox(cartoon, (int)GameManager.bigimageDat_F[type][1], 0, zhangaiKuaiType, 0,super.getX(),super.getY(),cartoon.flipX, cartoon.flipY,backFloat);
		}else{
			backFloat = null;
		}
		return backFloat;
	}

	public byte getBodyBoxType() {
		return bodyBoxType;
	}
	
	/**
	 * For part 1 this returns the cartoon's kind-3 box numbered boxNumber_; any other part gets
	 * null.
	 */
	public float[] getCanBeHitBox(byte part_, int boxNumber_) {
		if(part_ == CanBeHit.beHitPart1)
			return cartoon.getBox(beHit_k, boxNumber_);
		else
			return null;
	}

	@Override
	public int getCanBeHitBox_Num(byte part_) {
		if(part_ == CanBeHit.beHitPart1)
			if(cartoon != null){
				return cartoon.getBoxNum(beHit_k);
			}else{
				return 0;
			}
		else
			return 0;
	}
	
	/**
	 * @return curHP 类型：float 当前生命
	 */
	public float getCurHP() {
		return curHP;
	}
	
	/**
	 * @return maxHP 类型：float 最大耐久力
	 */
	public float getMaxHP() {
		return maxHP;
	}


	public long getOnlyGameNumber() {
		return onlyGameNumber;
	}

	public byte getType() {
		return 0;
	}

	@Override
	public float getX() {
		// With a standing box, X is the box's horizontal centre: left 100 and width 40 give 120.
		if(cartoon != null && zhangaiKuaiType != -1){
			return getBodyBox()[0] + getBodyBox()[2]/2.0f;
		}
		return super.getX();
	}

	@Override
	public float getY() {
		// The box Y is its top edge, so a top of 200 and a height of 60 give a centre of 170.
		if(cartoon != null && zhangaiKuaiType != -1){
			return getBodyBox()[1] - getBodyBox()[3]/2.0f;
		}
		
		return super.getY();
	}

	public float getZ() {
		return z;
	}

	public boolean isCanBeHit() {
		return true;
	}

	public boolean isDie() {
		return isDie;
	}
	
	/**
	 * @param blindage the blindage to set
	 */
	public void setBlindage(Blindage blindage) {
		this.blindage = blindage;
	}

	public void setBodyBoxType(byte typeNum_) {
		bodyBoxType = typeNum_;
		
	}
	
	/**
	 * 设置当前生命 
	 */
	public void setCurHP(float curHP_) {
		curHP = curHP_;
	}
	
	/**
	 * 设置最大生命
	 */
	public void setMaxHP(float maxHP_) {
		maxHP = maxHP_;
		
	}

	public void setOnlyGameNumber(long onlyGameNumber_) {
		onlyGameNumber = onlyGameNumber_;
		
	}
	
	public void setXY(float x_, float y_) {
		this.setX(x_);
		this.setY(y_);
	}

	public void setXYZ(float x_, float y_, float z_) {
		this.setX(x_);
		this.setY(y_);
		this.setZ(z_);
	}

	public void setZ(float z_) {
		this.z = z_;
	}
	
	/**
	 * 根据未放大时与放大50%时的Y值计算缩放比例，并同步盾牌位置
	 */
	public void setZoom(float unZoomY_, float zoomhalfY_) {
		unZoomY = unZoomY_;
		zoomhalfY = zoomhalfY_;
		
		// 相素的比例
		this.xiangsuBili = 0.5f/(zoomhalfY - unZoomY);
		this.updateZoom();
		// A linked shield is moved to the centre of the body box.
		if(blindage != null){
			blindage.setX(getBodyBox()[0] + getBodyBox()[2]/2.0f);
			blindage.setY(getBodyBox()[1] - getBodyBox()[3]/2.0f);
		}
	}

	public void update() {
		// The global pause flag is copied onto the cartoon. Resuming clears it before the
		// explosion check runs.
		if(GameManager.isPause){
			if(cartoon != null){
				cartoon.isPause(true);
			}
		}else{
			if(cartoon != null){
				if(cartoon.getIsPause())
					cartoon.isPause(false);
			}
			
			if(diding){
				// When the explosion action finishes, the image counts as dead and shows column 4,
				// its after-explosion action.
				if(cartoon.isOver()){
					myIsDie = true;
					diding = false;
					cartoon.setAction((int)GameManager.bigimageDat_F[type][4]);	// 爆炸状态结束后应变成稳定态
				}
			}
		}
		
	}
	
	public void updateZoom() {
		// Zoom falls linearly as Y rises above unZoomY, and it uses the box centre once a body box
		// has been chosen.
		this.cartoon.setZoom(1.0f + (unZoomY - getY()) * this.xiangsuBili);
	}

}

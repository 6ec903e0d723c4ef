/*
 * Moves a projectile cartoon in a straight line from its start toward a target point and resolves
 * the impact there. The constructor reads speed and action from GameManager.bulletDat_F by type
 * and splits the speed along the start-to-end angle. update advances it on each unpaused call. On
 * arrival it marks itself dead, may leave a crater, and applies a type-specific effect, blast or
 * damage to the player through GameManager. dispose removes the cartoon from mapUp_G.
 */
package com.ypy.qtdl;

import com.ypy.cartoon.Cartoon;
import com.ypy.media.Medias;
import com.ypy.tools.UtilTool;

/**
 * 使用范围：mainGame中
 * @description:  子弹
 */
public class Bullet extends MapCartoon{
	GameManager gameManager;
	float endX;		///< 终点的x坐标
	float endY;		///< 攻击的目标坐标的y坐标
	float ATK;		///< 攻击力
	
	private int type;
	private byte curState = -1;
	private final byte goDown_s = 0;
	TextureMap map;
	/**
	 * Height used as the fixed Z while the bullet flies.
	 */
	private float hight;

	private double speedX;
	private double speedY;
	private float curSpeedX;
	private float curSpeedY;
	private float curSpeedZ;
	private float moveAngle;	///< 从当前位置到终点的移动角度
	
	
	
	
	Bullet(int type_,
			float ATK_,
			GameManager gameManager,
			TextureMap map_,
			Cartoon cartoon_,
			
			float curX_,
			float curY_,
			float hight_,
			float endX_,
			float endY_,
			
			float unZoomY_,
			float zoomhalfY_,
			long onlyGameNumber_
			){
		super(cartoon_, curX_, curY_, unZoomY_, zoomhalfY_,onlyGameNumber_);
		this.type = type_;
		this.map = map_;	
		this.gameManager = gameManager;
		
		this.endX = endX_;
		this.endY = endY_;
		this.ATK = ATK_;
		this.hight = hight_;
		
		this.cartoon.setZ(hight);
		
		this.speedX =  this.curSpeedX = GameManager.bulletDat_F[type][2];
		this.speedY = this.curSpeedY = GameManager.bulletDat_F[type][2];
		
		// getDigree gives degrees, which are converted to radians below. A speed of 10 at 90
		// degrees yields an X step of 0 and a Y step of 10.
		this.moveAngle = (float) UtilTool.getDigree(this.getX(), this.getY(), endX_, endY_);
		
		this.curSpeedX = (float) (this.speedX * Math.cos(this.moveAngle/360.0f*Math.PI*2));
		this.curSpeedY = (float) (this.speedY* Math.sin(this.moveAngle/360.0f*Math.PI*2));
		
		this.setState(goDown_s);
		
	}
	
	private void fighterBulletMove(){
		// Each step is scaled by the cartoon's current zoom, and Z is pinned to hight.
		float x = this.getX() + this.curSpeedX*cartoon.zoom;
		float y = this.getY() + this.curSpeedY*cartoon.zoom; 
		float z = this.getZ() + this.curSpeedZ*cartoon.zoom;
		
		setXYZ(x, y, hight);
	}
	
	private void grenadeMove(){
		float x;
		float y, z;
			
		x = this.getX() + this.curSpeedX*cartoon.zoom;
		y = this.getY() + this.curSpeedY*cartoon.zoom; 
		z = 0;
		
		setXYZ(x, y, z);
	}
	
	private void setState(byte state_){
		this.curState = state_;
		
		switch(this.curState){
			case goDown_s:
				cartoon.setAction((int) GameManager.bulletDat_F[type][1]);
				break;
		}
	}
	
	@Override
	public void dispose(){
		super.dispose();
		
		gameManager.mapUp_G.removeActor(cartoon);
		
		cartoon=null;
	}
	
	


	
	public void update(){
		if(GameManager.isPause){
			cartoon.isPause(true);
		}else{
			if(cartoon.getIsPause())
				cartoon.isPause(false);
			super.update();
			
			switch(this.curState){
				case goDown_s:				
					
							
					fighterBulletMove();
					
					// The bullet arrives when UtilTool.distance to the end point is below the
					// square of one zoomed step. The isDie test makes the impact run only once.
					if((UtilTool.distance(this.getX(), this.getY(), this.endX,this.endY) < (this.speedX * this.cartoon.zoom) * (this.speedX * this.cartoon.zoom))&& this.isDie == false){
						this.isDie = true;
						
						// A crater needs three things: the point lies above the map's bottom edge,
						// column 2 of the type's bulletDat_S row equals 是, and there is land under
						// the point.
						if( (this.getY() > ( -this.map.getMapHight() / 2.0f)) && (GameManager.bulletDat_S[type][2].equals("是")) && (this.map.getMapDateType(this.getX(), this.getY()) == TextureMap.land_map)){
							gameManager.addCrater(0, this.getX(),this.getY(),this.unZoomY,this.zoomhalfY);
						}
						
						switch(type){
						case 0:
							gameManager.addEffect((int) GameManager.bulletDat_F[type][4],this.getX(),this.getY(),-100.0F,50.0F,0.5f);
							// Types 0 and 1 hurt the player only if they land within 50 units
							// above the map's bottom edge; type 2 always does.
							if(this.getY() <= (-this.map.getMapHight() / 2.0f) + 50.0f){
								gameManager.hitMe(this.ATK);
							}
							
							break;
						case 1:
							gameManager.addEffect((int) GameManager.bulletDat_F[type][4],this.getX(),this.getY(),-800.0F,-300.0F,1.0f);
							if(this.getY() <= (-this.map.getMapHight() / 2.0f) + 50.0f){
								gameManager.hitMe(this.ATK);
							}
							break;
						case 2:
							gameManager.hitMe(this.ATK);
							break;
						case 3:
							// Type 3 also shakes the screen after dealing damage.
							gameManager.addEffect((int) GameManager.bulletDat_F[type][4],this.getX(),this.getY(),this.getY()-100,this.getY()-150.0F,0.5f);
							gameManager.hitMe(this.ATK);
							gameManager.mainGame.beginShake();
							break;
						case 4:
							// Blow-up effect 8 is used on land and 7 elsewhere, and both carry
							// ATK.
							if(this.map.getMapDateType(this.getX(), this.getY()) == TextureMap.land_map){
								gameManager.addBlowUpEffect(8, this.getX(), this.getY(), -240.0F, 240.0F, 1.5f, this.ATK);
							}else{
								gameManager.addBlowUpEffect(7, this.getX(), this.getY(), -240.0F, 240.0F, 2.5f, this.ATK);
							}
							
							break;
						case 5:
							// The flight sound is stopped before the impact sound plays. Effect 7
							// is used here unless the point is land or sky.
							if(Medias.isMusicPlaying(gameManager.asset.S_shouleiFly))
					   			Medias.stopMusic(gameManager.asset.S_shouleiFly);
							Medias.playSound(gameManager.asset.S_paodan);	 
							
							
							if((this.map.getMapDateType(this.getX(), this.getY()) != TextureMap.land_map)&&(this.map.getMapDateType(this.getX(), this.getY()) != TextureMap.sky_map)){
								gameManager.addBlowUpEffect(7, this.getX(), this.getY(), -240.0F, 240.0F, 5.5f, this.ATK);
							}else{
								gameManager.addBlowUpEffect(8, this.getX(), this.getY(), -240.0F, 240.0F, 2.0f, this.ATK);	
							}
							
							
							break;
						case 6:
							gameManager.addBlowUpEffect((int) GameManager.bulletDat_F[type][4], this.getX(), this.getY(), -240.0F, 240.0F, 1.5f, this.ATK);
							gameManager.hitMe(this.ATK);
							break;
						default:
							break;
						}

					}
					
					break;
				default:
					break;
			}
		}
		
	}

}

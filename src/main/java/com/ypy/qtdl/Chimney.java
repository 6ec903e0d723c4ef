/*
 * Emits smoke puffs from a fixed map point. update counts birthTime down; at zero, addChimney
 * resets it and, when GameManager.steppedUpEffect is on, spawns a MyChimney puff at the back of
 * maps_G and in onlyNumberV. Each puff rises, drifts with the wind, grows and fades until its
 * alpha runs out. The constructor runs 300 updates in advance and collects the puffs in chimneyV
 * only so it can update them alongside. It then sets chimneyV to null.
 */
package com.ypy.qtdl;

import com.ypy.cartoon.Cartoon;

import java.util.Vector;

/**
 * 使用范围：gameManager中
 * @description:  烟囱
 */
public class Chimney  implements MapObj{
	private MainGame mainGame;
	GameManager gameManager;
	
	Cartoon cartoon;
	/** 烟囱参数表里类型 */
	private int type;
	private long onlyGameNumber;
	private float mapX;
	private float mapY;
	private int birthTime = 0;
	/** 出一个烟的间隔帧数 */
	private int maxBirthTime = 30;
	float unZoomY = -100f;
	float zoomhalfY = 50f;
	/**
	 * This list holds puffs only during the constructor's warm-up; once it is null, addChimney
	 * stops adding to it.
	 */
	Vector<OnlyGameNumber> chimneyV = new Vector<OnlyGameNumber>();
	private float xiangsuBili;
	
	
	/** 一共有多少了烟被实例化了 */
	static long objNumber=0;

	Chimney(MainGame mainGame_, GameManager gameManager_, float mapX_, float mapY_, float unZoomY_, float zoomhalfY_, long onlyGameNumber_){
		this.gameManager = gameManager_;
		this.mainGame = mainGame_;
		
		this.mapX = mapX_;
		this.mapY = mapY_;
		
		cartoon = new Cartoon(GameManager.getAnimation(GameManager.chimneyDat_S[type][1]));
		cartoon.setX(mapX);
		cartoon.setY(mapY);
		this.setZoom(unZoomY_, zoomhalfY_);
		// The emitter is drawn at half its depth-based zoom and offset from mapY by 20 scaled
		// units.
		this.cartoon.setZoom(this.cartoon.getZoom() * 0.5f);
		this.cartoon.setY(this.mapY - 20*this.cartoon.getZoom());
		cartoon.setAction(2);
		
		this.onlyGameNumber = onlyGameNumber_;
		
		// 预先更新300次，让烟先飘起来
		for(int i = 0 ; i < 300 ; i++){
			this.update();
			for(int ii = 0 ; ii < this.chimneyV.size() ; ii++){
				MyChimney chimney = (MyChimney) this.chimneyV.elementAt(ii);
				chimney.update();
			}
		}
		chimneyV = null;
	}
	
	private boolean isCanBirth(){
		if(birthTime <= 0){
			return true;
		}else{
			return false;
		}
	}
	
	public void addChimney(int type, float chimneyX, float chimneyY){
		// Resetting here gives one puff per 30 unpaused updates. The first update already spawns
		// one, because birthTime starts at 0.
		this.birthTime = maxBirthTime; 
		if(GameManager.steppedUpEffect){
			Cartoon cartoon = new Cartoon(GameManager.getAnimation(GameManager.chimneyDat_S[type][1]));	
			cartoon.setX(chimneyX);
			cartoon.setY(chimneyY);
			// Puff numbers are the chimney's number times 10000 plus a counter shared by all
			// chimneys.
			MyChimney chimney = new MyChimney(this.gameManager, cartoon, chimneyX, chimneyY, this.unZoomY, this.zoomhalfY, this.getOnlyGameNumber()*10000 + objNumber++);
			// Index 0 puts the puff behind the other actors in maps_G.
			this.gameManager.maps_G.addActorAt(0, chimney.cartoon);
			this.gameManager.onlyNumberV.add(chimney);
			if(this.chimneyV != null){
				this.chimneyV.add(chimney);
			}
		}
	}
	
	public class MyChimney extends MapCartoon{
		private GameManager gameManager;
		private float speedZ = 0f;
		private float myZoom = 0f;
		private float myminZoom = 0f;
		MyChimney(
				GameManager gameManager_, 
				Cartoon cartoon_,
				float x_, 
				float y_, 
				float unZoomY_, 
				float zoomhalfY_, 
				long onlyGameNumber_){
			super(cartoon_, x_, y_, unZoomY_, zoomhalfY_, onlyGameNumber_);
			this.gameManager = gameManager_;
			// There are two separate rolls, giving about 33% action 0, 22% action 1 and 45% action
			// 2.
			if(Math.random() <=0.33){
				cartoon_.setAction(0);
			}else if(Math.random() <= 0.33){
				cartoon_.setAction(1);
			}else{
				cartoon_.setAction(2);
			}
			this.speedZ = Chimney.this.mainGame.gameManager.chimneyDat_F[Chimney.this.type][2];
			
			this.myZoom = cartoon_.getZoom();
			
			// A starting zoom of zero marks the puff dead at once.
			if(myZoom == 0.0f){
				this.isDie = true;
			}
			// Rise speed scales with the starting zoom. The puff starts at 10% of that zoom and
			// grows fast up to 50%, so zoom 1 gives a start of 0.1 and a threshold of 0.5.
			this.speedZ = this.speedZ * myZoom;
			this.myminZoom = this.myZoom * 0.5f;
			this.myZoom = this.myZoom * 0.1f;
			
			cartoon_.setZoom(myZoom);
			cartoon_.setAlpha(0.8f);
		}
		
		private void move(){
			float x_ = this.getX();
			float y_ = this.getY();
			float z_ = this.getZ();
			z_ += speedZ;
			// Each update the puff drifts by half the wind times its current zoom.
			x_ += 0.1*gameManager.wind*myZoom*5;
			this.setXYZ(x_, y_, z_);
		}
		
		@Override
		public void dispose(){
			super.dispose();
			
			gameManager.maps_G.removeActor(cartoon);
			
			cartoon=null;
		}
		@Override
		public void update(){
			if(GameManager.isPause){
				this.cartoon.isPause(true);
			}else{
				if(this.cartoon.getIsPause()){
					this.cartoon.isPause(false);
				}
				super.update();
				this.move();
				
				float alaph = this.cartoon.getAlpha();
				// Starting from alpha 0.8, this ends the puff after about 800 unpaused updates.
				alaph -= 0.001;
				if(alaph <= 0.0f){
					this.isDie = true;
				}else{
					this.cartoon.setAlpha(alaph);
				}
				
				// Growth is 2% per update below the threshold and 0.19% per update after it.
				if(myZoom <(myminZoom)){
					myZoom += myZoom*200/10000;
				}else{
					myZoom += myZoom*19/10000;
				}
				cartoon.setZoom(myZoom);
				
			}
		}
	}
	
	
	public void dispose() {
		gameManager.maps_G.removeActor(cartoon);
		cartoon = null;
	}

	public long getOnlyGameNumber() {
		return this.onlyGameNumber;
	}

	public byte getType() {
		return 0;
	}
	
	public float getX() {
		return mapX;
	}
	public float getY() {
		return mapY;
	}
	
	public float getZ() {
		return 0.0f;
	}

	public boolean isDie() {
		return false;
	}

	public void setOnlyGameNumber(long values_) {
		this.onlyGameNumber = values_;
	}
	
	public void setX(float x_) {
		
	}

	public void setXYZ(float x_, float y_, float z_) {
		
	}
	
	public void setY(float y_) {
		
	}
	
	public void setZ(float z_) {
		
	}

	public void setZoom(float unZoomY_, float zoomhalfY_) {
		this.unZoomY = unZoomY_;
		this.zoomhalfY = zoomhalfY_;
		// Example with the defaults -100 and 50: the ratio is 0.5/150, so updateZoom gives 1 at Y
		// -100 and 0.5 at Y 50.
		this.xiangsuBili = (0.5f - 0f) / (zoomhalfY - unZoomY);
		this.updateZoom();
	}

	public void update() {
		if(GameManager.isPause){
			this.cartoon.isPause(true);
		}else{
			if(this.cartoon.getIsPause()){
				this.cartoon.isPause(false);
			}
			this.birthTime--;
			if(this.isCanBirth()){
				this.addChimney(0, this.mapX, this.mapY);
			}
		}
	}
	
	public void updateZoom() {
		this.cartoon.setZoom(1.0f + (unZoomY - this.getY()) * this.xiangsuBili);
	}

}

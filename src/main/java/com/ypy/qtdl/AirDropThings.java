/*
 * An airdropped pickup that the player shoots open. Each beHit call takes one of four hit points,
 * and the fourth either heals the role or adds rounds to the reserve of the weapon in use,
 * depending on the type's row in GameManager's airdrop tables. The constructor wraps the animation
 * in a Cartoon whose draw paints a zoom-scaled shadow first. update moves Z by the per-type speed
 * on each unpaused frame and ends the item at Z ≤ 0. isCanBeHit follows the same isDie flag.
 */
package com.ypy.qtdl;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.ypy.cartoon.Animation;
import com.ypy.cartoon.Cartoon;

public class AirDropThings extends MapCartoon implements CanBeHit {

	private GameManager gameManager;

	private int type;

	private MainGame mainGame;

	private TextureMap map;

	/**
	 * Hit points left. The hurt value passed to beHit is ignored, so four hits open the box
	 * whatever the weapon.
	 */
	private int HP = 4;
	
	Sprite shadow;

	/**
	 * Box group in the cartoon that supplies hit boxes.
	 */
	private int beHit_k = 2;

	@Override
	public void beHit(Arms arm,float hurt, byte hitType) {
		
		HP--;
		if (HP <= 0) {
			// Type 0 heals the role by column 3 of its data row. Type 1 adds column 3 rounds to the
			// store of the weapon in use.
			if (this.type == 0) {
				Role.role.addHP(GameManager.airdropthingsDat_F[type][3]);
				gameManager.addInfo(0, getX() - 30, cartoon.getScreenY() + 40,onlyGameNumber);
			}else if(this.type == 1){
				gameManager.addInfo(1,getX(),cartoon.getScreenY(),onlyGameNumber);
				// The float table cell is truncated, so a stored 30.0 adds 30 rounds.
				int n = (int) GameManager.airdropthingsDat_F[type][3];
				if (gameManager.getCurArmsType() == 0) {
					MainMenuView.shouqiangNum += n;
				} else if (gameManager.getCurArmsType() == 1) {
					MainMenuView.jiqiangNum += n;
				} else {
					MainMenuView.paodanNum += n;
				}
				// Clearing this flag lets Arms.fire and initLoadBullet reload again, because both
				// show the no-bullet notice only while it is set and the magazine is empty.
				gameManager.curArms.isNoHaveBullet = false;
			}
			isDie = true;
		} else {
			// Hits that do not open the box only spawn effect 2 at the sight.
			gameManager.addEffect(2,gameManager.sight.getX(),gameManager.sight.getY(),-100,50,1);
		}
	}

	private float speedZ;

	AirDropThings(MainGame mainGame, GameManager gameManager, int type,
			TextureMap map, float x, float y, float unZoomY, float zoomhalfY, long onlyGameNumber) {
		super(onlyGameNumber);
		
		shadow = new Sprite(mainGame.shadowArmy);
		shadow.setX(x);
		shadow.setY(y);
		Animation animation = GameManager.getAnimation(GameManager.airdropthingsDat_S[type][1]);
		// Overriding draw puts the shadow underneath, because it is painted before the animation
		// frame.
		Cartoon cartoon = new Cartoon(animation){
			@Override
			public void draw(SpriteBatch sb, float parentAlpha)
			{	
				AirDropThings.this.draw(sb,parentAlpha);
				super.draw(sb,parentAlpha);
			}
		};
		// Roughly 30% of drops are mirrored.
		if(Math.random() < 0.3)
			cartoon.flipX = true;
		setCartoon(cartoon, x, y, unZoomY, zoomhalfY);
		// Column 2 of the float row selects the animation action.
		cartoon.setAction((int) GameManager.airdropthingsDat_F[type][2]);
		this.mainGame = mainGame;
		this.type = type;
		this.gameManager = gameManager;
		this.map = map;

		// Added to Z on every update. Z only drops toward 0 when this value is negative.
		speedZ = GameManager.airdropthingsDat_F[type][1];
	}

	@Override
	public void dispose() {
		// After this, getCanBeHitBox_Num returns 0 because it checks for a null cartoon.
		gameManager.maps_G.removeActor(cartoon);
		cartoon = null;
	}

	protected void draw(SpriteBatch sb, float parentAlpha) {
		// The offsets use half the sprite's width and height so the shadow sits centred on (getX,
		// getY).
		shadow.setScale(cartoon.getZoom());
		shadow.setX(getX() - shadow.getWidth()/2);
		shadow.setY(getY()-shadow.getHeight()/2);
		shadow.draw(sb);
	}

	@Override
	public float[] getBodyBox() {
		return null;
	}

	@Override
	public byte getBodyBoxType() {
		return 0;
	}

	@Override
	public float[] getCanBeHitBox(byte hitType, int cartoon_Now_Shape) {
		if (hitType == 0) {
			return this.cartoon.getBox(beHit_k, cartoon_Now_Shape);
		} else {
			return null;
		}
	}

	@Override
	public int getCanBeHitBox_Num(byte hitType) {
		if (cartoon != null && hitType == 0) {
			return this.cartoon.getBoxNum(beHit_k);
		}
		return 0;
	}

	@Override
	public float getCurHP() {
		return 0;
	}

	@Override
	public float getMaxHP() {
		return 0;
	}

	@Override
	public byte getType() {
		return 1;
	}

	@Override
	public boolean isCanBeHit() {
		return !this.isDie;
	}

	@Override
	public void setBodyBoxType(byte boxType) {

	}

	@Override
	public void setCurHP(float CurHP) {

	}

	@Override
	public void setMaxHP(float MaxHP) {

	}

	@Override
	public void update() {
		// While paused, the animation is frozen and Z does not move.
		if(GameManager.isPause)
		{
			cartoon.isPause(true);
		}
		else
		{
			if(cartoon.getIsPause())
			{
				cartoon.isPause(false);
			}
			setZ(getZ() + speedZ);
			// Reaching the ground ends the item through isDie, with no reward from beHit. For
			// example, Z 3 with speedZ -5 becomes -2 and dies on that frame.
			if (getZ() <= 0) {
				isDie = true;
			}
		}
	}

	void setAirDriop() {

	}

}

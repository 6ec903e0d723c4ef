/*
 * Shows the upgrade page for one selected equipment item as a libGDX screen. It reads the item's
 * stats and upgrade costs from asset.zhbInfo, and levels from BagView.armsLevel. Two buttons raise
 * the level: one spends gold or honor, the other spends an upgrade card. A failed attempt opens a
 * prompt window on a second stage. Gold, honor, card counts and levels live in static fields of
 * ShopView, MainMenuView and BagView, and each upgrade click saves them through UtilTool.saveData.
 * show() must run init() before initTishi(), because the prompt window reads the asset loader that
 * init() stores.
 */
package com.ypy.qtdl;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ypy.config.BeachHead;
import com.ypy.media.Medias;
import com.ypy.tools.UtilTool;

public class UplevelView implements Screen {
	SpriteBatch batch;
	SpriteBatch fontbatch;
	BitmapFont font;
	BitmapFont font1;
	BitmapFont font2;
	BitmapFont font3;
	BitmapFont font4;
	BitmapFont font41;
	BitmapFont goldFont;
	
	Stage backStage;
	Stage upStage;
	Button uplevel;//金币升级
	Button uplevelK;//卡牌升级
	Button sell;
	Button use;
	Button close;
	Image back;
	TextureRegion backImage;
	AssetLoader asset;
	Game game;
	/**
	 * Row of asset.zhbInfo for the item being upgraded. It is also the key into BagView.armsLevel.
	 */
	int choiceId;

	public UplevelView(final Game game) {
		this.game=game;
		// The row is read once, when the screen is built, so a later change to BagView.selectedId
		// does not move this screen to another item.
		choiceId=BagView.wuqiId[BagView.selectedId];
	}
	@Override
	public void dispose() {
		backStage.dispose();
		upStage.dispose();
		// Buttons are cleared and set to null here, so a later render or click on this instance
		// would hit nulls; show() rebuilds them through init().
		uplevel.clear();
		uplevel=null;
		close.clear();
		close=null;
		if(sell!=null) sell.clear();
		sell=null;
		if(use!=null) use.clear();
		use=null;
		uplevelK.clear();
		uplevelK=null;
		// Releases the BitmapFont that initTishi created for the window style.
		tishi.getStyle().titleFont.dispose();
		tishi.clear();
		tishi=null;
	}

	@Override
	public void hide() {
		// The screen is torn down whenever it is hidden; showing it again works only because
		// show() builds the stages anew.
		dispose();
	}
	public void init(){
		asset=AssetLoader.getInstance();
		backStage=new Stage(BeachHead.STAGE_WIDTH,BeachHead.STAGE_HEIGHT,true);
		// upStage draws with backStage's SpriteBatch, so the prompt layer and the page share a
		// single batch.
		upStage=new Stage(BeachHead.STAGE_WIDTH,BeachHead.STAGE_HEIGHT,true,backStage.getSpriteBatch());
		batch=backStage.getSpriteBatch();
		// Both batch fields hold the same object as the stage batch, so render() may begin it only
		// after backStage.draw() has ended it.
		fontbatch=backStage.getSpriteBatch();

		font=asset.font;
		
		font1=asset.font1;
		font1.setColor(Color.GREEN);
		font1.setScale(1);
		font2=asset.font2;
		font2.setColor(Color.WHITE);
		font2.setScale(0.7f);
		font3=asset.font3;
		font3.setColor(Color.GREEN);
		font3.setScale(0.8f);
		font4=asset.font4;
		font4.setColor(Color.WHITE);
		font4.setScale(0.5f);
		// font41 is the same object as font4, so these settings repeat font4's and both
		// description lines share one color and scale.
		font41=asset.font4;
		font41.setColor(Color.WHITE);
		font41.setScale(0.5f);

		goldFont=asset.font5;
		goldFont.setColor(Color.YELLOW);
		goldFont.setScale(0.9f);

		backImage=new TextureRegion(asset.back);
		backStage.addActor(new Image(backImage));

		back=new Image(asset.up_back);
		// Centers the panel image on the stage; later positions are computed from its size.
		back.setPosition(BeachHead.STAGE_WIDTH/2-back.getWidth()/2,BeachHead.STAGE_HEIGHT/2-back.getHeight()/2);
		backStage.addActor(back);

		// The icon is picked by BagView.choice, while every stat and cost below uses choiceId.
		Image image=new Image(asset.b_zb[BagView.choice]);
		image.setPosition(BeachHead.STAGE_WIDTH/3-40, BeachHead.STAGE_HEIGHT*2/3+10);
		backStage.addActor(image);

		close=new Button(new TextureRegionDrawable(asset.bv_close_u),
				 	new TextureRegionDrawable(asset.bv_close_u));
		close.setPosition(BeachHead.STAGE_WIDTH/2+back.getWidth()/2-50,BeachHead.STAGE_HEIGHT-50);
		close.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				// A new BagView is built on each close, and it reads the saved data again.
				game.setScreen(new BagView(game));
				super.clicked(event, x, y);
			}
			
		});
		backStage.addActor(close);	
		
		TextureRegion jinbishengji=asset.lo_jinbishengji;
		uplevel=new Button(new TextureRegionDrawable(jinbishengji),
				new TextureRegionDrawable(jinbishengji));
		uplevel.setPosition(BeachHead.STAGE_WIDTH/2+uplevel.getWidth()*2,30);
		uplevel.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				//1.判断该装备是否满级
				if(BagView.armsLevel[choiceId]<4){
					//2.判断升级所需货币类型
					if("0".equals(asset.zhbInfo[choiceId][(BagView.armsLevel[choiceId]+18+5)])){
						//金币升级
						//3.判断是否有足够升级费用
						if(ShopView.money>=Integer.valueOf(asset.zhbInfo[choiceId][(BagView.armsLevel[choiceId]+18)])){
							//4.扣除升级费用，同时更新该装备等级
							ShopView.money-=Integer.valueOf(asset.zhbInfo[choiceId][(BagView.armsLevel[choiceId]+18)]);
							BagView.armsLevel[choiceId]++;
						}else{
							//提示金币不足，显示提示框
							tishiLabel.setText("金币不足");
							upStage.addActor(tishi);
							// Routing input to upStage alone keeps the page buttons from reacting
							// until the prompt's OK image hands input back.
							Gdx.input.setInputProcessor(upStage);
						}
					}else{
						//荣誉升级
						//3.判断是否有足够升级费用
						if(ShopView.RYNum>=Integer.valueOf(asset.zhbInfo[choiceId][(BagView.armsLevel[choiceId]+18)])){
							//4.扣除升级费用，同时更新该装备等级
							ShopView.RYNum-=Integer.valueOf(asset.zhbInfo[choiceId][(BagView.armsLevel[choiceId]+18)]);
							BagView.armsLevel[choiceId]++;
						}else{
							//提示荣誉值不足，显示提示框
							tishiLabel.setText("荣誉值不足");
							upStage.addActor(tishi);
							Gdx.input.setInputProcessor(upStage);
						}
					}
				}else{
					//提示该装备已满级
					tishiLabel.setText("该装备已满级");
					upStage.addActor(tishi);
					Gdx.input.setInputProcessor(upStage);
				}
				//5.更新数据
				UtilTool.saveData(BeachHead.app);
				super.clicked(event, x, y);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
				// act() returning false leaves the action attached, so it sets the alpha again on
				// every frame. The touchUp action is added later and runs after it, which leaves
				// alpha at 1 once the button is released.
				Action action=new Action() {
				@Override
				public boolean act(float delta) {
					uplevel.getColor().a=0.3f;//被点击之后 透明度为0.3
					return false;
					}
				};
				uplevel.addAction(action);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
				int pointer, int button) {
				Action action=new Action() {
					@Override
					public boolean act(float delta) {
						uplevel.getColor().a=1f;//松开后  透明度为1
						return false;
					}
				};
				uplevel.addAction(action);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		backStage.addActor(uplevel);
		
		TextureRegion kapaishengji=asset.lo_kapaishengji;
		uplevelK=new Button(new TextureRegionDrawable(kapaishengji),
				new TextureRegionDrawable(kapaishengji));
		// Sits to the left of the gold button, because both offsets come from uplevel's width.
		uplevelK.setPosition(BeachHead.STAGE_WIDTH/2+uplevel.getWidth()/2,30);
		uplevelK.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				//1.判断该装备是否满级
				if(BagView.armsLevel[choiceId]<4){
					//2.判断对应升级卡数量
					if(MainMenuView.shjNum>0){
						//更新该装备等级
						BagView.armsLevel[choiceId]++;
						//减少对应升级卡
						MainMenuView.shjNum--;
						//判断是否有该升级卡，是否出现在各种界面中
						if(MainMenuView.shjNum==0){
							// When the last card is used, its flag in BagView.hasOther is cleared,
							// so other screens stop treating the card as owned.
							BagView.hasOther[2] = false;
						}
					}else{
						//提示升级卡不足
						tishiLabel.setText("升级卡不足");
						upStage.addActor(tishi);
						Gdx.input.setInputProcessor(upStage);
					}
				}else{
					//提示该装备已满级
					tishiLabel.setText("该装备已满级");
					upStage.addActor(tishi);
					Gdx.input.setInputProcessor(upStage);
				}
				UtilTool.saveData(BeachHead.app);
				super.clicked(event, x, y);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Action action=new Action() {
					@Override
					public boolean act(float delta) {
						uplevelK.getColor().a=0.3f;
						return false;
					}
				};
				uplevelK.addAction(action);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				Action action=new Action() {
					@Override
					public boolean act(float delta) {
						uplevelK.getColor().a=1f;//松开后  透明度为1
						return false;
					}
				};
				uplevelK.addAction(action);
				super.touchUp(event, x, y, pointer, button);
			}

		});
		backStage.addActor(uplevelK);		
		Gdx.input.setInputProcessor(backStage);
	}
	Window tishi;
	Image tishiQueding;
	Label tishiLabel;
	public void initTishi(){	
		TextureRegion t_tishi = new TextureRegion(asset.t_tishiK);
		// The window title is "tishi", but the style's color comes from new Color(), whose
		// components are all zero.
		tishi=new Window("tishi",new Window.WindowStyle(new BitmapFont(),new Color(),
				new TextureRegionDrawable(t_tishi)));
		tishi.setName("tishi");
		tishi.setWidth(t_tishi.getRegionWidth());
		tishi.setHeight(t_tishi.getRegionHeight());
		tishi.setPosition(BeachHead.STAGE_WIDTH/2-tishi.getWidth()/2,
				BeachHead.STAGE_HEIGHT/2-tishi.getHeight()/3);
		tishiQueding =new Image(asset.t_queding);
		// The OK image is placed inside the window, centered across it and one sixth of its height
		// up from the bottom.
		tishiQueding.setPosition(tishi.getWidth()/2-tishiQueding.getWidth()/2,tishi.getHeight()/6);
		tishiQueding.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				tishi.remove();
				//恢复升级页面的输入
				Gdx.input.setInputProcessor(backStage);
				super.clicked(event, x, y);
			}
		});
		tishi.addActor(tishiQueding);
		Label.LabelStyle ls=new Label.LabelStyle(font,Color.RED);
		// This starting text is never shown: each path that adds the window first calls setText
		// with its own message.
		tishiLabel=new Label("你确定出售吗?",ls);
		tishiLabel.setPosition(tishi.getWidth()/20, tishi.getHeight()*4/7);
		tishiLabel.setFontScale(1.2f);
		tishi.addActor(tishiLabel);
	}
	@Override
	public void pause() {

	}

	@Override
	public void render(float delta) {
		// The clear color set on the next line takes effect at the following frame's clear.
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(1, 1, 1, 0);
		backStage.act(Gdx.graphics.getDeltaTime());
		backStage.draw();
		
		fontbatch.begin();
		
		// Column 1 of the row is drawn as the title text.
		font.draw(fontbatch, asset.zhbInfo[choiceId][1], 120, BeachHead.STAGE_HEIGHT-40);

		font3.drawMultiLine(fontbatch, "装备介绍", (BeachHead.STAGE_WIDTH/2)-320, BeachHead.STAGE_HEIGHT-80);
		//装备介绍
		if(asset.zhbInfo[choiceId][2].length()>11){
			font4.drawMultiLine(fontbatch, asset.zhbInfo[choiceId][2].substring(0, 11),
					BeachHead.STAGE_WIDTH/2-325, BeachHead.STAGE_HEIGHT-105);
			font41.drawMultiLine(fontbatch, asset.zhbInfo[choiceId]
					[2].substring(11, asset.zhbInfo[choiceId][2].length()),
					BeachHead.STAGE_WIDTH/2-325, BeachHead.STAGE_HEIGHT-125);
		}else{
			font4.drawMultiLine(fontbatch, asset.zhbInfo[choiceId][2], BeachHead.STAGE_WIDTH/2-325,
					BeachHead.STAGE_HEIGHT-105);
			font41.drawMultiLine(fontbatch, "", BeachHead.STAGE_WIDTH/2-325,
					BeachHead.STAGE_HEIGHT-125);
		}
		
		font1.draw(fontbatch, "当前属性", (BeachHead.STAGE_WIDTH/2)-320, BeachHead.STAGE_HEIGHT/2+50);
		// Rows below 12 show four stats; any other row shows only defense and sell price.
		if(choiceId<12){
			//当前属性1-3
			font2.draw(fontbatch, "攻击力:"+asset.zhbInfo[choiceId]
					[(BagView.armsLevel[choiceId]+2)], (BeachHead.STAGE_WIDTH/2)-315, BeachHead.STAGE_HEIGHT/2+10);
			font2.draw(fontbatch, "装弹速度:"+asset.zhbInfo[choiceId]
					[(BagView.armsLevel[choiceId]+6)], (BeachHead.STAGE_WIDTH/2)-315, BeachHead.STAGE_HEIGHT/2-30);
			font2.draw(fontbatch, "弹夹装弹量:"+asset.zhbInfo[choiceId]
					[(BagView.armsLevel[choiceId]+10)], (BeachHead.STAGE_WIDTH/2)-315, BeachHead.STAGE_HEIGHT/2-70);
			font2.draw(fontbatch, "出售价格:"+asset.zhbInfo[choiceId]
					[(BagView.armsLevel[choiceId]+14)],(BeachHead.STAGE_WIDTH/2)-315, BeachHead.STAGE_HEIGHT/2-110);
			//装备升级后属性
			if(BagView.armsLevel[choiceId]<4){
				font2.draw(fontbatch, "攻击力:"+asset.zhbInfo[choiceId]
						[(BagView.armsLevel[choiceId]+3)], (BeachHead.STAGE_WIDTH/2)-55, BeachHead.STAGE_HEIGHT*2/3-40);
				font2.draw(fontbatch, "装弹速度:"+asset.zhbInfo[choiceId]
						[(BagView.armsLevel[choiceId]+7)], (BeachHead.STAGE_WIDTH/2)-55, BeachHead.STAGE_HEIGHT*2/3-80);
				font2.draw(fontbatch, "弹夹装弹量:"+asset.zhbInfo[choiceId]
						[(BagView.armsLevel[choiceId]+11)], (BeachHead.STAGE_WIDTH/2)-55, BeachHead.STAGE_HEIGHT*2/3-120);
				font2.draw(fontbatch, "出售价格:"+asset.zhbInfo[choiceId]
						[(BagView.armsLevel[choiceId]+15)], (BeachHead.STAGE_WIDTH/2)-55, BeachHead.STAGE_HEIGHT*2/3-160);
			}else {
				font2.draw(fontbatch, "已满级", (BeachHead.STAGE_WIDTH/2)-55, BeachHead.STAGE_HEIGHT*2/3-40);
			}
		}else{
			//当前属性1-2
			font2.draw(fontbatch, "防御加成:"+asset.zhbInfo[choiceId]
					[(BagView.armsLevel[choiceId]+2)], 85, BeachHead.STAGE_HEIGHT/2+10);
			font2.draw(fontbatch, "出售价格:"+asset.zhbInfo[choiceId]
					[(BagView.armsLevel[choiceId]+14)], 85, BeachHead.STAGE_HEIGHT/2-30);
			//装备升级后属性
			if(BagView.armsLevel[choiceId]<4){
				font2.draw(fontbatch, "防御加成:"+asset.zhbInfo[choiceId]
						[(BagView.armsLevel[choiceId]+3)], (BeachHead.STAGE_WIDTH/2)-55, BeachHead.STAGE_HEIGHT*2/3-40);
				font2.draw(fontbatch, "出售价格:"+asset.zhbInfo[choiceId]
						[(BagView.armsLevel[choiceId]+15)], (BeachHead.STAGE_WIDTH/2)-55, BeachHead.STAGE_HEIGHT*2/3-80);
			}else{
				font2.draw(fontbatch, "已满级", (BeachHead.STAGE_WIDTH/2)-55, BeachHead.STAGE_HEIGHT*2/3-40);
			}
		}
		
		font1.draw(fontbatch, "升级后属性", (BeachHead.STAGE_WIDTH/2)-60, BeachHead.STAGE_HEIGHT*2/3);
		
		// Uses the same currency and price columns as the gold button, so the display shows what a
		// click would charge.
		if(BagView.armsLevel[choiceId]<4){
			if("0".equals(asset.zhbInfo[choiceId][(BagView.armsLevel[choiceId]+18+5)])){
				//当前金币
				goldFont.draw(fontbatch, "拥有金币:"+ShopView.money, (BeachHead.STAGE_WIDTH/2)-60, BeachHead.STAGE_HEIGHT-27);
				//需要金币
				goldFont.draw(fontbatch, "需要金币:"+asset.zhbInfo[choiceId][(BagView.armsLevel[choiceId]+18)],
						(BeachHead.STAGE_WIDTH/2)-60, BeachHead.STAGE_HEIGHT-80);	
			}else{
				//当前荣誉
				goldFont.draw(fontbatch, "拥有荣誉:"+ShopView.RYNum, (BeachHead.STAGE_WIDTH/2)-60, BeachHead.STAGE_HEIGHT-27);
				//需要荣誉
				goldFont.draw(fontbatch, "需要荣誉:"+asset.zhbInfo[choiceId][(BagView.armsLevel[choiceId]+18)],
						(BeachHead.STAGE_WIDTH/2)-60, BeachHead.STAGE_HEIGHT-80);
			}
		}else{
			//当前荣誉
			goldFont.draw(fontbatch, "拥有荣誉:"+ShopView.RYNum,(BeachHead.STAGE_WIDTH/2)-60, BeachHead.STAGE_HEIGHT-27);
			//需要荣誉
			goldFont.draw(fontbatch, "需要荣誉:-----",(BeachHead.STAGE_WIDTH/2)-60, BeachHead.STAGE_HEIGHT-80);
		}	
		
		fontbatch.end();
		// The prompt stage is drawn last, so the window covers both the page and the text.
		upStage.act(Gdx.graphics.getDeltaTime());
		upStage.draw();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void resume() {

	}

	@Override
	public void show() {
		// init() must come first: initTishi reads asset and backStage, and both are set there.
		init();
		initTishi();
	}

}

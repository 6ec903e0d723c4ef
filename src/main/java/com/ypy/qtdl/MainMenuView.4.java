package com.ypy.qtdl;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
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
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ypy.cartoon.Cartoon;
import com.ypy.config.BeachHead;
import com.ypy.media.Medias;
import com.ypy.tools.UtilTool;
import java.util.Vector;

public class MainMenuView implements Screen,Input.TextInputListener,InputProcessor {

	Stage upstage;
	Stage btmStage;
	Button start;
	Button shop;
	Button bag;
	Button quanzi;
	Window helpDialog;
	Window describe1;
	Window describe2;
	Window selectKa;
	Image helpY;
	Label labelname;
	Label labeltalk;
	Label labeltalk1;
	Label helpLabel;
	Image next;
	Image talkNext;
	Image previous;
	Cartoon redfirework;
	Cartoon bluefirework;
	Cartoon yellowfirework;
	boolean showFireworks1 = true;
	boolean showFireworks2 = true;
	boolean showFireworks3 = true;
	Button closehelp;
	Cartoon talk;
	boolean showFirework = false;
	int fireworkNum = 0;
	boolean showTalk1 = true;
	boolean showTalk2 = false;
	boolean showInput = false;
	int talkNum = 0;
	Window talkW;
	BitmapFont font1;
	BitmapFont font2;
	AssetLoader asset;
	boolean showQuanziHand = false;
	
	public static int hhNum = 0;
	public static String name="";
	public static String rank = "列兵";
	static boolean isTeachBegin;
	static boolean showOtherHand;
	public static int showTishiNum;
	public static Vector<Integer> tishiType;
	
	private float startTime;
	/**
	 * Records the start time in milliseconds. The firework actors go on btmStage, below the
	 * dialogs on upstage.
	 */
	public void initFirework() {
		fireworkNum = 0;
		showFirework = true;
		startTime = System.currentTimeMillis();
		redfirework = new Cartoon(getAnimation("redfirework")){
			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				super.draw(batch, parentAlpha);
				// The three fireworks form a ring: red finishing arms blue, blue arms yellow, and
				// yellow arms red. All three flags start true, so on the first draw all three
				// launch together before the ring takes over.
				if(showFireworks1){
					showFireworks1 = false;
					redfirework.setAction(0);
					Medias.playSound(asset.S_firework);
				}
				if(redfirework.isOver()){
					// x and y come from two separate randomWeizhi calls, so each relaunch picks a
					// new position.
					redfirework.setPosition(randomWeizhi()[0], randomWeizhi()[1]);
					showFireworks2 = true;
				}
			}
		};
		redfirework.setPosition(randomWeizhi()[0], randomWeizhi()[1]);
		btmStage.addActor(redfirework);
		bluefirework = new Cartoon(getAnimation("bluefirework")){
			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				super.draw(batch, parentAlpha);
				if(showFireworks2){
					showFireworks2 = false;
					bluefirework.setAction(0);
					Medias.playSound(asset.S_firework);
				}
				if(bluefirework.isOver()){
					showFireworks3 = true;
					bluefirework.setPosition(randomWeizhi()[0], randomWeizhi()[1]);
				}
			}
		};
		bluefirework.setPosition(randomWeizhi()[0], randomWeizhi()[1]);
		btmStage.addActor(bluefirework);
		yellowfirework = new Cartoon(getAnimation("yellowfirework")){
			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				super.draw(batch, parentAlpha);
				if(showFireworks3){
					showFireworks3 = false;
					yellowfirework.setAction(0);
					Medias.playSound(asset.S_firework);
				}
				if(yellowfirework.isOver()){
					showFireworks1 = true;
					yellowfirework.setPosition(randomWeizhi()[0], randomWeizhi()[1]);
				}
			}
		};
		yellowfirework.setPosition(randomWeizhi()[0], randomWeizhi()[1]);
		btmStage.addActor(yellowfirework);
	} 
	
	int helpPage = 0;
	public void initHelp(){
		helpPage = 0;
		TextureRegion texture = new TextureRegion(asset.m_helpdialog);
		Drawable d = new TextureRegionDrawable(texture);
		helpDialog = new Window("helpDialog",new Window.WindowStyle(new BitmapFont(),new Color(),d));
		helpDialog.setWidth(600);
		helpDialog.setHeight(340);
		// Centres the 600x340 dialog. For a stage width W, x = W/2 - 300, and y follows the same
		// rule with the height.
		helpDialog.setPosition(BeachHead.STAGE_WIDTH/2f-helpDialog.getWidth()/2,BeachHead.STAGE_HEIGHT/2f-helpDialog.getHeight()/2);
		BitmapFont font = asset.font4;
		// This rescales the shared font4 from the asset loader, so every other label drawn with
		// font4 also draws at 0.7.
		font.setScale(0.7f);
		Label.LabelStyle style = new Label.LabelStyle(font,Color.WHITE);
		helpLabel = new Label("--  "+1+"  --",style);
		helpLabel.setPosition(helpDialog.getWidth()/2-20, 10);
		helpDialog.addActor(helpLabel);
		
		helpY = new Image(asset.h_Y[0]);
		helpY.setWidth(433);
		helpY.setHeight(250);
		helpY.setPosition(helpDialog.getWidth()/2-helpY.getWidth()/2, helpDialog.getHeight()/2-helpY.getHeight()/2);
		helpDialog.addActor(helpY);
		
		closehelp = new Button(new TextureRegionDrawable(asset.bv_close_u), new TextureRegionDrawable(asset.bv_close_d));
		closehelp.setPosition(helpDialog.getWidth() - 60, helpDialog.getHeight() - 60);
		closehelp.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				helpDialog.remove();
				changeFocus();
				super.clicked(event, x, y);
			}
		});
		helpDialog.addActor(closehelp);
		
		TextureRegion tr1 = new TextureRegion(asset.m_previous);
		previous = new Image(tr1);
		previous.setWidth(40);
		previous.setHeight(40);
		previous.setOrigin(previous.getWidth()/2,previous.getHeight()/2);
		previous.setPosition(25, helpDialog.getHeight()/2-22);
		previous.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				// helpPage stays within 0 to h_Y.length - 1, and the label shows it one-based.
				// Clicking at either end keeps the page and only redraws it.
				if(helpPage>0){
					helpPage--;
				}
				helpLabel.setText("--  "+(helpPage+1)+"  --");
				helpY.setDrawable(new TextureRegionDrawable(asset.h_Y[helpPage]));
				super.clicked(event, x, y);
			}
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Action a = new Action() {
					public boolean act(float delta) {
						previous.setScale(1.2f);
						return false;
					}
				};
				previous.addAction(a);
				return super.touchDown(event, x, y, pointer, button);
			}
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				Action a = new Action() {
					public boolean act(float delta) {
						previous.setScale(1.0f);
						return false;
					}
				};
				previous.addAction(a);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		helpDialog.addActor(previous);
		
		TextureRegion tr2 = new TextureRegion(asset.m_next);
		next = new Image(tr2);
		next.setWidth(40);
		next.setHeight(40);
		next.setOrigin(next.getWidth()/2, next.getHeight()/2);
		next.setPosition(helpDialog.getWidth()-65, helpDialog.getHeight()/2-22);
		next.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				if(helpPage<asset.h_Y.length-1){
					helpPage++; 
				}
				helpLabel.setText("--  "+(helpPage+1)+"  --");
				helpY.setDrawable(new TextureRegionDrawable(asset.h_Y[helpPage]));
				super.clicked(event, x, y);
			}
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Action a = new Action() {
					public boolean act(float delta) {
						next.setScale(1.2f);
						return false;
					}
				};
				next.addAction(a);
				return super.touchDown(event, x, y, pointer, button);
			}
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				Action a = new Action() {
					public boolean act(float delta) {
						next.setScale(1.0f);
						return false;
					}
				};
				next.addAction(a);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		helpDialog.addActor(next);
		upstage.addActor(helpDialog);
	}
	
	/**
	 * Builds both description panels without adding them to a stage. Each one is a quarter of the
	 * stage wide and three tenths of it high, and they are placed at x 40 and x 640.
	 */
	public void initKaDescribe(){
		TextureRegion texture = new TextureRegion(asset.sk_describe0);
		Drawable d = new TextureRegionDrawable(texture);
		describe1 = new Window("describe",new Window.WindowStyle(new BitmapFont(),new Color(),d));
		describe1.setName("describe1");
		describe1.setWidth(BeachHead.STAGE_WIDTH/4f);
		describe1.setHeight(BeachHead.STAGE_HEIGHT*3f/10f);
		describe1.setPosition(40, 40);
		TextureRegion texture1 = new TextureRegion(asset.sk_describe1);
		Drawable d1 = new TextureRegionDrawable(texture1);
		describe2 = new Window("describe",new Window.WindowStyle(new BitmapFont(),new Color(),d1));
		describe2.setName("describe2");
		describe2.setWidth(BeachHead.STAGE_WIDTH/4f);
		describe2.setHeight(BeachHead.STAGE_HEIGHT*3f/10f);
		describe2.setPosition(640, 40);
	}
	
	public void initNpcTalk() {
		talkW = new Window("talk",new Window.WindowStyle(new BitmapFont(),new Color(),null));
		talkW.setName("talk");
		talkW.setWidth(640);
		talkW.setHeight(200);
		talkW.setPosition(100, 100);
		font1 = asset.font;
		font2 = asset.font1;
		Label.LabelStyle style = new Label.LabelStyle(font1,Color.GREEN);
		labelname = new Label("索菲亚班长:",style);
		labelname.setPosition(20,talkW.getHeight()/3);
		talkW.addActor(labelname);
		
		Label.LabelStyle style1 = new Label.LabelStyle(font2,Color.WHITE);
		// talkNum must be 0 to 8. For any other value labeltalk and labeltalk1 are not reassigned,
		// and the setFontScale calls below act on the previous labels, or fail if there are none.
		if(talkNum==0){
			labeltalk = new Label("欢迎加入撒哈拉沙漠阻击战,这里危险重重四周全是",style1);
			labeltalk1 = new Label("敌人.你随时可能变成烈士,你还是留下个名字吧.",style1);
		}else if(talkNum==1){
			labeltalk = new Label("你好 "+name+" 这里有男女角色提供选择.根据",style1);
			labeltalk1 = new Label("性别选择自己的角色吧.",style1);
		}else if(talkNum==2){
			labeltalk = new Label("欢迎"+name+"下士到撒哈拉沙漠,开始游戏前先简",style1);
			labeltalk1 = new Label("单的熟悉一下游戏操作吧.",style1);
		}else if(talkNum==3){
			labeltalk = new Label("点击小手位置,开始游戏.",style1);
			labeltalk1 = new Label("",style1);
		}else if(talkNum==4){
			labeltalk = new Label(name+rank+",你可以到商店挑选自己喜欢的",style1);
			labeltalk1 = new Label("武器,武装你自己.让你更加强大.",style1);
		}else if(talkNum==5){
			labeltalk = new Label(name+"下士,恭喜你晋升为"+rank+".奖励你无线电",style1);
			labeltalk1 = new Label("一个,可以战斗中联络总部,请到背包中查看.",style1);
		}else if(talkNum==6){
			labeltalk = new Label(name+rank+",你获得了新的枪支,你可以到",style1);
			labeltalk1 = new Label("背包里装备使用它.",style1);
		}else if(talkNum==7){
			labeltalk = new Label("恭喜你完成新手教程,点击背包,打开其他,可以看",style1);
			labeltalk1 = new Label("到新手礼包,打开它,有意外惊喜哦!",style1);
		}else if(talkNum==8){
			labeltalk = new Label("恭喜你已经基本熟悉本游戏,现在你可以打开排",style1);
			labeltalk1 = new Label("行榜,对其他玩家进行打劫和赠送.",style1);
		}
		
		labeltalk.setFontScale(0.8f);
		labeltalk.setPosition(20,talkW.getHeight()/3-30);
		talkW.addActor(labeltalk);
		labeltalk1.setFontScale(0.8f);
		labeltalk1.setPosition(5,talkW.getHeight()/3-60);
		talkW.addActor(labeltalk1);
		
		talkNext = new Image(asset.t_queding);
		talkNext.setPosition(560, 10);
		talkNext.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if(talkNum==0){
					// Step 0 ends by raising showInput and removing the NPC animation, so the
					// dialogue does not continue until a name is entered.
					showInput = true;
					talkW.setVisible(false);
					talk.remove();
				}else if(talkNum==1){
					// Step 1 opens the role picker together with the first description panel.
					// describe2 is built by initKaDescribe but is not added here.
					upstage.addActor(selectKa);
					upstage.addActor(describe1);
					talkW.setVisible(false);
					talk.remove();
				}else if(talkNum==2){
					// Step 2 does not close the window. It rewrites the same labels with the step
					// 3 text and advances talkNum, so the next click runs the step 3 branch.
					labeltalk.setText("点击小手位置,开始游戏.");
					labeltalk1.setText("");
					talkNum = 3;
				}else if(talkNum==3){
					changeFocus();
					// The teaching hand is placed at the centre of the start button.
					initTouchTeachPole(start.getX()+start.getWidth()/2, start.getHeight()/2+start.getY(),0);
					isTeachBegin = true;
					talkW.setVisible(false);
					talk.remove();
				}else if(talkNum==4){
					changeFocus();
					talkW.setVisible(false);
					talk.remove();
					initTouchTeachPole(shop.getX()+shop.getWidth()/2, shop.getHeight()/2+shop.getY(),0);
					showTishiNum--;
					// Steps 4 to 8 consume one pending hint. tishiType must hold at least one
					// entry here, because Vector.remove(0) throws on an empty vector.
					tishiType.remove(0);
				}else if(talkNum==5){
					// The radio unlock is saved before the window closes. The unlock and the
					// incremented hhNum are persisted even if the player leaves right after.
					hhNum++;
					//打开背包中无线电
					BagView.hasOther[3] = true;
					//保存
					UtilTool.saveData(BeachHead.app);
					changeFocus();
					talkW.setVisible(false);
					talk.remove();
					showTishiNum--;
					tishiType.remove(0);
				}else if(talkNum==6|talkNum==7){
					changeFocus();
					talkW.setVisible(false);
					talk.remove();
					initTouchTeachPole(bag.getX()+bag.getWidth()/2, bag.getHeight()/2+bag.getY(),0);
					showTishiNum--;
					tishiType.remove(0);
					if(talkNum==7){
						showOtherHand = true;
					}
				}else if(talkNum==8){
					changeFocus();
					talkW.setVisible(false);
					talk.remove();
					initTouchTeachPole(quanzi.getX()+quanzi.getWidth()/2, quanzi.getHeight()/2+quanzi.getY(),0);
					showTishiNum--;
					tishiType.remove(0);
					showQuanziHand = true;
				}
				super.clicked(event, x, y);
			}
		});
		talkW.addActor(talkNext);
		
		talk = new Cartoon(getAnimation("duihua")){
			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				// The talk window is attached only after the intro animation (action 0) finishes.
				// Input then moves to upstage so the confirm image on talkW receives clicks.
				if(showTalk1){
					talk.setAction(0);
					showTalk1 = false;
				}
				if(talk.isOver()){
					showTalk2 = true;
				}
				if(showTalk2){
					showTalk2 = false;
					talk.setAction(2);
					upstage.addActor(talkW);
					Gdx.input.setInputProcessor(upstage);
				}
				super.draw(batch, parentAlpha);
			}
		};
		talk.setPosition(740, 100);
		upstage.addActor(talk);
		Medias.playSound(asset.S_dialog);
	}
	
}

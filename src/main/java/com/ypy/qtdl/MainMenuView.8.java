package com.ypy.qtdl;

import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.Game;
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
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.example.libgdx_font.Font;
import com.ypy.cartoon.Cartoon;
import com.ypy.config.BeachHead;
import com.ypy.tools.UtilTool;
import java.util.Vector;

/**
 * Main menu screen: it handles chat, prompts, fireworks and key input, and receives text-input
 * results for name, signature and chat.
 */
public class MainMenuView implements Screen,Input.TextInputListener,InputProcessor  {


	public static Game game;
	 
	public static String id = "";
	
	 Cartoon redfirework;
	 Cartoon bluefirework;
	 Cartoon yellowfirework;
	int fireworkNum = 0;
	int drawTime = 0;
	boolean hasdialog = false;
	boolean showTalk1 = true;
	int talkNum = 0;
	
	boolean showMid = false;
	
	Image notalk;
	
	static Window meTalkNotesW;
	//世界广播
	public static class talkThings{
		public String teller,talkWord;
		public String id;
	}
	
	public static Vector<talkThings> talkThingsWorldV;//存世界广播
	public static Vector<talkThings> talkThingsSiliaoV;//存私聊消息
	static Vector<Label> talkThingsLabV;
	static int maxNotes;//世界消息列表的最大容量
	static int maxSiliaoNotes;//私聊消息列表的最大容量
	
	Label talklb_send;//“点击输入”
	//聊天界面选择世界广播还是私聊
	public static int talkState = 0;//0-不显示聊天框  1--世界广播  2--私聊
	
	Button talk_send;//发送按钮
	Button talk_close;//关闭按钮
	static Window meTalkW;//聊天框
	
	Button talk_siliao;//私聊
	Button talk_shijie;//世界
	
	public static String talkingId;//正在聊天的玩家的id
	
//文本输入框的类型
	private int inputType = 0;//0-输入个人信息    1-“修改签名”   2-聊天框
	public static String name = "";
	
	public static int hhNum;
	
	Image queding;
	public static boolean hasShowTishi = false;
	
	public static Vector<String> neirong;
	public static Vector<Integer> rongyuType;//0-烟花  1-荣誉  2-无效窗口
	
	Stage tishiStage;
	Window tishiW;
	Label tishiTou;
	Label tishiMid;
	Label tishiMid1;
	Label tishiMid2;
	
	Stage upstage;
	Window exitDialog;
	Window rongyuDialog;
	Window settingDialog;

	static boolean feifa = false;
	
	static MainMenuView me;


	AssetLoader asset;


	/**
	 * Builds the chat window for the world channel or a private partner and adds it to upstage,
	 * with the out-of-shouts notice on tishiStage.
	 */
	public void initTalk(String talkingId){
		//喊话次数用完时显示的提示
		notalk = new Image(asset.m_notalk){//呼喊框
			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				// Counts down once per frame in which the image is drawn, so drawTime = 50 keeps
				// the notice up for about 50 drawn frames before it hides itself.
				drawTime--;
				
				if(drawTime<=0)
					notalk.setVisible(false);
				
				super.draw(batch, parentAlpha);
			}
		};
		notalk.setPosition(BeachHead.STAGE_WIDTH/2-notalk.getWidth()/2, BeachHead.STAGE_HEIGHT*5/7-30);
		tishiStage.addActor(notalk);
		notalk.setVisible(false);
		// The literal 世界 selects the world channel, stored as id "1"; any other value is kept as
		// the private-chat partner id.
		if(talkingId.equals("世界")){
			talkState = 1;
			this.talkingId = "1";
		}
		else{
			talkState = 2;
			this.talkingId = talkingId;
		}
		// Fixed height of 240; the background sits 35 above the bottom to leave room for the send
		// bar.
		meTalkW = new Window("talkUpBack", new Window.WindowStyle(Font.getBitmapFont("main"),new Color(),null));
		meTalkW.setWidth(asset.talk_backUp.getRegionWidth());
		meTalkW.setHeight(240);
		meTalkW.setPosition(BeachHead.STAGE_WIDTH/2 - meTalkW.getWidth()/2, 
				BeachHead.STAGE_HEIGHT/2 - meTalkW.getHeight()/2 );
		Image backm = new Image(asset.talk_backUp);
		backm.setPosition(0, 35);
		meTalkW.addActor(backm);
		
//		发送按钮、关闭          
//		世界 私聊的按钮
		talk_send = new Button(new TextureRegionDrawable(asset.talk_sendu), new TextureRegionDrawable(asset.talk_sendd));
		talk_send.setPosition(meTalkW.getWidth()-65, 0);
		talk_send.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				talkThings talks_new = new talkThings();
				talks_new.teller = name;
				talks_new.talkWord = talklb_send.getText().toString();
				talks_new.id = MainMenuView.talkingId;
				//将聊天内容存到vector中
				if(!talks_new.talkWord.equals("") && !talks_new.talkWord.equals("点击输入！") ){
					// With no shouts left on the world channel, the message is dropped and only
					// the notice shows; the typed text stays in the input label.
					if(talkState ==1 && hhNum<=0){//世界频道
						drawTime = 50;
						notalk.setVisible(true);
					}
					else{
						if(talkState == 1){
							talkThingsWorldV.add(talks_new);//世界频道
							// One add followed by at most one removal keeps the list at maxNotes
							// entries, dropping the oldest first.
							if(talkThingsWorldV.size()>maxNotes ){//如果世界语句大于最大数量，则删除第一句话
								talkThingsWorldV.removeElementAt(0);
							}
							MainGame.chatContent = talks_new.talkWord;
							// Each world message uses one shout; when the count reaches 0 the bag
							// flag at index 3 is cleared before the save.
							hhNum--;
							if(hhNum==0)
								BagView.hasOther[3] = false;
							UtilTool.saveData(BeachHead.app);
						}else{//私聊
							talkThingsSiliaoV.add(talks_new);
							if(talkThingsSiliaoV.size()>maxSiliaoNotes ){//如果私聊列表大于最大容量，删除第一句话
								talkThingsSiliaoV.removeElementAt(0);
							}
							
							System.out.println("aaa"+id);
							System.out.println("talkingId"+MainMenuView.talkingId);
						}
						
						initNotesY();
						addTalkNotes(talks_new);
						
						talklb_send.setText("");//聊天框内容置空
					}
						
					
				}
				super.clicked(event, x, y);
			}
		});
		meTalkW.addActor(talk_send);
		
		
		
		//关闭
		talk_close = new Button(new TextureRegionDrawable(asset.talk_x_u), new TextureRegionDrawable(asset.talk_x_d));
		talk_close.setPosition(meTalkW.getWidth()-45, meTalkW.getHeight()-54);
		talk_close.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				//保存数据
				UtilTool.saveTalkData();
				meTalkW.remove();
				changeFocus();
				talkState = 0;
				super.clicked(event, x, y);
			}
		});
		meTalkW.addActor(talk_close);
		
		if(talkState == 1){//如果聊天框显示了世界信息，则显示带颜色的世界字样
			talk_shijie = new Button(new TextureRegionDrawable(asset.talk_shijie2), new TextureRegionDrawable(asset.talk_shijie2));
			talk_shijie.setPosition(25, meTalkW.getHeight()-57);
			talk_shijie.addListener(new ClickListener(){
				
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Both world-tab listeners act only when switching away from private chat; the
					// two branches differ only in the tab's starting texture.
					if(talkState == 2){
						talkState = 1;
						initWorldTalk();						
						talk_siliao.setStyle(new Button.ButtonStyle(new TextureRegionDrawable(asset.talk_siliao1), 
								new TextureRegionDrawable(asset.talk_siliao1), null));
						talk_shijie.setStyle(new Button.ButtonStyle(new TextureRegionDrawable(asset.talk_shijie2), 
								new TextureRegionDrawable(asset.talk_shijie2), null));
					}
					super.clicked(event, x, y);
				}
			});
		}else{
			talk_shijie = new Button(new TextureRegionDrawable(asset.talk_shijie1), new TextureRegionDrawable(asset.talk_shijie1));
			talk_shijie.setPosition(25, meTalkW.getHeight()-57);
			talk_shijie.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if(talkState == 2){
						talkState = 1;
						initWorldTalk();
						
						talk_siliao.setStyle(new Button.ButtonStyle(new TextureRegionDrawable(asset.talk_siliao1), 
								new TextureRegionDrawable(asset.talk_siliao1), null));
						talk_shijie.setStyle(new Button.ButtonStyle(new TextureRegionDrawable(asset.talk_shijie2), 
								new TextureRegionDrawable(asset.talk_shijie2), null));
					}
					super.clicked(event, x, y);
				}
			});
		}
		
		meTalkW.addActor(talk_shijie);
		
		// The private tab is only created and added when the window opens on private chat.
		if(talkState ==2){//如果聊天框显示了私聊信息，则显示带颜色的私聊字样
			talk_siliao = new Button(new TextureRegionDrawable(asset.talk_siliao2), new TextureRegionDrawable(asset.talk_siliao2));
			talk_siliao.setPosition(95, meTalkW.getHeight()-57);
			talk_siliao.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if(talkState == 1){
						talkState = 2;
						initSiliaoTalk(MainMenuView.talkingId);
						
						talk_siliao.setStyle(new Button.ButtonStyle(new TextureRegionDrawable(asset.talk_siliao2), 
								new TextureRegionDrawable(asset.talk_siliao2), null));
						talk_shijie.setStyle(new Button.ButtonStyle(new TextureRegionDrawable(asset.talk_shijie1), 
								new TextureRegionDrawable(asset.talk_shijie1), null));
					}
					super.clicked(event, x, y);
				}
			});
			meTalkW.addActor(talk_siliao);
		}
		
		
		
		Window talkSendW = new Window("talkSendW", new Window.WindowStyle(Font.getBitmapFont("main"),new Color(), new TextureRegionDrawable(asset.talk_backDown)));
		talkSendW.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				inputType = 2;
				// The result comes back to input() on this screen, where inputType 2 writes it
				// into the send label.
				Gdx.input.getTextInput(me, "亲，请输入", "");
				super.clicked(event, x, y);
			}
		});
	
		talkSendW.setWidth(asset.talk_backDown.getRegionWidth());
		talkSendW.setHeight(asset.talk_backDown.getRegionHeight());
		talkSendW.setPosition(0, 0);
		
		Label.LabelStyle labelStyle_send = new Label.LabelStyle(Font.getBitmapFont("main"), Color.WHITE);
		talklb_send = new Label("点击输入！", labelStyle_send);
		talklb_send.setWrap(true);
		talklb_send.setWidth(asset.talk_backDown.getRegionWidth()-10);
		talklb_send.setHeight(asset.talk_backDown.getRegionHeight());
		talklb_send.setPosition(5, 0);
		talkSendW.addActor(talklb_send);
		meTalkW.addActor(talkSendW);
		
		
		meTalkNotesW = new Window("talkNotesW", new Window.WindowStyle(Font.getBitmapFont("main"),new Color(),null));
		meTalkNotesW.setWidth(asset.talk_backUp.getRegionWidth()-20);
		meTalkNotesW.setHeight(asset.talk_backUp.getRegionHeight()-16);
		meTalkNotesW.setPosition(10, 43);
		meTalkNotesW.addListener(new ClickListener(){//实现聊天可以拖动的功能
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// -1 means no drag is in progress; the first drag event only records y, and later
				// ones scroll by the change since the previous event.
				if(draggedY==-1){
					draggedY = y;
				}else{
					draggedNotes(y-draggedY);
					draggedY = y;
				}
				
				
				super.touchDragged(event, x, y, pointer);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Resetting here stops the next drag from scrolling by the gap from where this one
				// ended.
				draggedY = -1;
				super.touchUp(event, x, y, pointer, button);
			}
		});
		// The window's contents are filled only after the notes window is built, since
		// initWorldTalk removes labels from it.
		if(talkState == 1){
			initWorldTalk();
		}else{
			initSiliaoTalk(talkingId);
		}

		meTalkW.addActor( meTalkNotesW );
		upstage.addActor(meTalkW);
	}
	public void initTishi(){
		System.out.println("Logo2.tishiN1:2"+Logo2.tishiN1);
		TextureRegion textureRegion = new TextureRegion(asset.t_tishiK);
		tishiW = new Window("tishi", new Window.WindowStyle(new BitmapFont(), new Color(),new TextureRegionDrawable(textureRegion)));
		tishiW.setName("tishi");
		tishiW.setWidth(textureRegion.getRegionWidth());
		tishiW.setHeight(textureRegion.getRegionHeight());
		tishiW.setPosition(BeachHead.STAGE_WIDTH/2-tishiW.getWidth()/2,BeachHead.STAGE_HEIGHT/2-tishiW.getHeight()/2);
		queding = new Image(asset.t_queding);
		queding.setOrigin(queding.getWidth()/2, queding.getHeight()/2);
		queding.setPosition(tishiW.getWidth()/2-queding.getWidth()/2, tishiW.getHeight()/8);
		queding.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				Action action = new Action(){

					@Override
					public boolean act(float delta) {
						// Returning false keeps the action attached, so the 1.4 scale is set again
						// on every act call.
						queding.setScale(1.4f);
						return false;
					}};
					queding.addAction(action);	
				return super.touchDown(event, x, y, pointer, button);	
				}
			@Override
			public void clicked(InputEvent event, float x, float y) {
				hasShowTishi = false;
				// neirong and rongyuType are read as parallel queues whose heads belong to the
				// prompt being confirmed; both heads are removed on each confirm.
				neirong.remove(0);
				
				tishiW.setVisible(false);
				changeFocus();
				System.out.println("提示类型："+rongyuType.get(0));

				switch (rongyuType.get(0)) {

				// The type head is removed before initFirework, but for type 1 only after
				// initRongyu, so initRongyu still sees it at the head.
				case 0:
					rongyuType.remove(0);
					initFirework( );//显示烟花
					break;
				case 1:
					initRongyu();
					upstage.addActor(rongyuDialog);
					Gdx.input.setInputProcessor(upstage);//切换到对话框
					rongyuType.remove(0);
					break;
				case 2:
					rongyuType.remove(0);
					break;
				}
				
				super.clicked(event, x, y);
			}
			
		});
		tishiW.addActor(queding);
		
		
		Label.LabelStyle labelStyle = new Label.LabelStyle(asset.font, Color.WHITE);
		tishiTou = new Label("温馨提示",labelStyle);
		tishiTou.setColor(Color.MAGENTA);
		tishiTou.setPosition(tishiW.getWidth()*2/5-20,tishiW.getHeight()*7/10);
		tishiW.addActor(tishiTou);
		
		// The label takes the head of neirong once, when it is built.
		tishiMid = new Label(neirong.get(0),labelStyle);
		tishiMid.setFontScale(0.6f);
		tishiMid.setColor(Color.YELLOW);
		tishiMid.setPosition(10,tishiW.getHeight()*11/20);
		tishiW.addActor(tishiMid);
		
		tishiMid1 = new Label(Logo2.tishiN2,labelStyle);
		tishiMid1.setFontScale(0.8f);
		tishiMid1.setColor(Color.YELLOW);
		tishiMid1.setPosition(tishiW.getWidth()/20,tishiW.getHeight()*9/20);
		tishiW.addActor(tishiMid1);
		
		
		tishiMid2 = new Label(Logo2.tishiN3,labelStyle);
		tishiMid2.setFontScale(0.8f);
		tishiMid2.setColor(Color.YELLOW);
		tishiMid2.setPosition(tishiW.getWidth()/20,tishiW.getHeight()*7/20);
		tishiW.addActor(tishiMid2);

		upstage.addActor(tishiW);
	}
	
	float draggedY = -1;

	public void initWorldTalk(){
		if(meTalkNotesW!=null){
			// The old labels are taken off the window before the list is emptied; otherwise they
			// would stay on screen with nothing tracking them.
			for(int i=0;i<talkThingsLabV.size();i++){
				meTalkNotesW.removeActor(talkThingsLabV.elementAt(i));
			}
		}
		talkThingsLabV.removeAllElements();

		for(int i=0;i<talkThingsWorldV.size();i++){
			this.addTalkNotes(talkThingsWorldV.elementAt(i));//将已保存的世界广播加载出来
		}
	}
	
	public void onBackPressed(){
		game.setScreen(new ShopView(game));
	}
	@Override
	public void pause() {
		System.out.println("");
	}
	@Override
	public void input(String name) {
		// Cleared on every callback so a previous rejection does not block a later valid name.
		feifa = false;	
		if(inputType == 0){	
			System.out.println("name:"+name);
			this.name = name;
			// The name is cut to its first 5 characters before the check, so prohibited entries
			// are compared with the cut form by exact equality.
			if(this.name.length()>5)this.name = this.name.substring(0,5);
			for(int i=0;i<prohibitName.length;i++){
				if(this.name.equals(prohibitName[i])){
					// A match reopens the prompt, and feifa stays true for the rest of the loop so
					// nothing is saved.
					Gdx.input.getTextInput(this, "非法字符,请重新输入你的名字", "");
					feifa = true;
				}
			}
			if(!feifa){
				UtilTool.saveData(BeachHead.app);
				showTalk1 = true;
				talkNum++;
				initNpcTalk();		
				Gdx.input.setInputProcessor(upstage);
				Gdx.input.setCatchBackKey(true);
			}
			
		}else if(inputType == 1){
			System.out.println("chatContent:" + name);
			MainGame.chatContent = name;
			UtilTool.saveData(BeachHead.app);
		}
		else if(inputType ==2 ){//聊天
			talklb_send.setText(name);
		}
	}

	public boolean keyDown(int keycode) {
		if(keycode==Input.Keys.BACK){
			System.out.println("BACK键");
			// BACK toggles the exit dialog, and hasdialog records whether it is open.
			if(!hasdialog){
				showMid = true;
				Gdx.input.setInputProcessor(upstage);
				initExitView();
				hasdialog = true;
			}
			else{
				showMid = false;
				changeFocus();
				exitDialog.remove();
				hasdialog = false;
			}		
		}	
		if(keycode==Input.Keys.HOME){
			System.out.println("HOME键");
			upstage.addActor(settingDialog);	
			Gdx.input.setInputProcessor(upstage);
		}
		// Always returns false, so key events are never marked as handled here.
		return false;
	}
	
	public boolean keyUp(int keycode) {
		// MENU and HOME releases are consumed; all others pass on.
		if(keycode==Input.Keys.MENU||keycode==Input.Keys.HOME){
			return true;
		}
		return false;
	}
	//随机生成烟花的位置，次数到了之后移除烟花
	public int[] randomWeizhi(){
		fireworkNum++;
		// From the 24th call on, the three fireworks are removed, but a position is still
		// returned.
		if(fireworkNum>=24){
		redfirework.remove();
		bluefirework.remove();
		yellowfirework.remove();
		}
		java.util.Random random = new java.util.Random();
		int[] weizhi = new int[2]; 
		weizhi[0] = (int)BeachHead.STAGE_WIDTH*3/4;
		weizhi[1] = (int)BeachHead.STAGE_HEIGHT*5/12;
		// x falls in [W/8, 7W/8) and y in [H/3, 3H/4); for an 800x480 stage that is x 100..699, y
		// 160..359. nextInt needs a positive bound.
		weizhi[0] = random.nextInt(weizhi[0])+(int)BeachHead.STAGE_WIDTH/8;
		weizhi[1] = random.nextInt(weizhi[1])+(int)BeachHead.STAGE_HEIGHT/3;
		return weizhi;
	}
	public boolean keyTyped(char character) {
		return false;
	}

	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	public void openWeb(){
		Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.studio.example/products/126.html"));
		// Pins the intent to the stock browser activity instead of letting the system choose a
		// handler.
		intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
		BeachHead.app.startActivity(intent);
	}


}

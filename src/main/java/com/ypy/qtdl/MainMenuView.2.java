package com.ypy.qtdl;
import android.os.Message;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ypy.cartoon.Animation;
import com.ypy.cartoon.Cartoon;
import com.ypy.config.BeachHead;
import com.ypy.config.GameData;
import com.ypy.media.Medias;
import com.ypy.tools.UtilTool;
import java.util.Vector;

public class MainMenuView implements Screen, Input.TextInputListener,
		InputProcessor {

	AssetLoader asset;
	Stage stage, btmStage, upstage, midStage, tishiStage;
	Image background, chatB, back, back1;
	static boolean isTeachBegin;
	Button start, bag, shop, setting, help, quanzi, rongyao, lottery, moregame;
	Cartoon letter;
	BitmapFont font1, font2, fontchat1, fontchat2;
	public static boolean showTishi;
	public static Game game;
	Label labelchat;
	public static boolean[] setBol;
	public static boolean[] rongyuBol;
	public static int xinshouNum, shjNum, hhNum, gmNum,
			wxNum, jiqiangNum, tenjiNum, twentyjiNum,
			shouleiNum, paodanNum, shouqiangNum;
	Window chatK, rongyuDialog;
	public static boolean hasShowTishi;
	Cartoon tishi1;
	public static int tishiNum;
	public static boolean firstLogin;
	public static Vector<Friend> demandF;
	public static Vector<Integer> demandI;
	public boolean hasTishi = false;

	public void init() {
		asset = AssetLoader.getInstance();

		// btmStage creates the SpriteBatch that the other four stages draw with. In libGDX only
		// btmStage owns that batch, so it must stay alive as long as any of the others.
		btmStage = new Stage(BeachHead.STAGE_WIDTH, BeachHead.STAGE_HEIGHT,
				true);
		stage = new Stage(BeachHead.STAGE_WIDTH, BeachHead.STAGE_HEIGHT, false,
				btmStage.getSpriteBatch());
		upstage = new Stage(BeachHead.STAGE_WIDTH, BeachHead.STAGE_HEIGHT,
				true, btmStage.getSpriteBatch());
		midStage = new Stage(BeachHead.STAGE_WIDTH, BeachHead.STAGE_HEIGHT,
				true, btmStage.getSpriteBatch());
		tishiStage = new Stage(BeachHead.STAGE_WIDTH, BeachHead.STAGE_HEIGHT,
				true, btmStage.getSpriteBatch());

		// A fixed 800x480 layer at half opacity. The alpha is an action, so it only applies once
		// midStage is acted.
		Image yinying = new Image(asset.lo_yinying);
		yinying.setWidth(800);
		yinying.setHeight(480);
		yinying.addAction(Actions.alpha(0.5f));
		midStage.addActor(yinying);

		back = new Image(asset.mb_back);
		back1 = new Image(asset.mb_back);
		back.setPosition(0, 85);
		back1.setPosition(1422, 85);
		btmStage.addActor(back);
		btmStage.addActor(back1);

		background = new Image(asset.m_biankuang);
		// Scales x and y separately, so the frame fills the stage even if that stretches its
		// aspect ratio.
		background.setScale(BeachHead.STAGE_WIDTH / background.getWidth(),
				BeachHead.STAGE_HEIGHT / background.getHeight());
		stage.addActor(background);
		start = new Button(new TextureRegionDrawable(asset.m_start_u),
				new TextureRegionDrawable(asset.m_start_d));
		// Centres the button horizontally: x = width/2 - buttonWidth/2.
		start.setX(BeachHead.STAGE_WIDTH / 2f - start.getWidth() / 2);
		start.setY(0);
		start.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				Medias.stopMusic(asset.mainMenuS);
				// The flag is cleared before beginTeaching, so only the first start press after it
				// is set runs the tutorial. Unlike the other buttons, this one stops the menu
				// music without checking whether it plays.
				if (isTeachBegin) {
					isTeachBegin = false;
					beginTeaching();
				} else {
					game.setScreen(new SelectMapView(game));
				}

				super.clicked(event, x, y);
			}
		});
		stage.addActor(start);

		bag = new Button(new TextureRegionDrawable(asset.m_bag_u),
				new TextureRegionDrawable(asset.m_bag_d));
		bag.setX(BeachHead.STAGE_WIDTH * 2f / 15 + bag.getWidth() / 2);
		bag.setY(5);
		bag.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_bag);
				if (Medias.isMusicPlaying(asset.mainMenuS)) {
					Medias.stopMusic(asset.mainMenuS);
				}
				game.setScreen(new BagView(game));
				super.clicked(event, x, y);
			}
		});
		stage.addActor(bag);

		rongyao = new Button(new TextureRegionDrawable(asset.m_rongyu_u),
				new TextureRegionDrawable(asset.m_rongyu_d));
		rongyao.setX(BeachHead.STAGE_WIDTH * 3f / 15 + rongyao.getWidth());
		rongyao.setY(5);
		rongyao.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_rongyu);
				// initRongyu must build rongyuDialog before it is added. Once input is routed to
				// upstage alone, the menu buttons and this screen's key handling stop receiving
				// events until the multiplexer is restored.
				initRongyu();
				upstage.addActor(rongyuDialog);
				Gdx.input.setInputProcessor(upstage);
				super.clicked(event, x, y);
			}
		});
		stage.addActor(rongyao);

		shop = new Button(new TextureRegionDrawable(asset.m_shop_u),
				new TextureRegionDrawable(asset.m_shop_d));
		shop.setX(BeachHead.STAGE_WIDTH * 10f / 15 - shop.getWidth() / 3);
		shop.setY(5);
		shop.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shop);
				if (Medias.isMusicPlaying(asset.mainMenuS)) {
					Medias.stopMusic(asset.mainMenuS);
				}
				game.setScreen(new ShopView(game));
				super.clicked(event, x, y);
			}
		});
		stage.addActor(shop);

		setting = new Button(new TextureRegionDrawable(asset.m_setting_u),
				new TextureRegionDrawable(asset.m_setting_d));
		setting.setX(BeachHead.STAGE_WIDTH * 12f / 15 - setting.getWidth() / 2);
		setting.setY(5);
		setting.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_set);
				initSetting();
				Gdx.input.setInputProcessor(upstage);
				super.clicked(event, x, y);
			}
		});
		stage.addActor(setting);

		help = new Button(new TextureRegionDrawable(asset.m_help_u),
				new TextureRegionDrawable(asset.m_help_d));
		help.setX(BeachHead.STAGE_WIDTH * 14f / 15 - help.getWidth() / 2);
		help.setY(5);
		help.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				initHelp();
				Gdx.input.setInputProcessor(upstage);
				super.clicked(event, x, y);
			}
		});
		stage.addActor(help);

		quanzi = new Button(new TextureRegionDrawable(asset.m_quanzi_u),
				new TextureRegionDrawable(asset.m_quanzi_d));
		quanzi.setX(BeachHead.STAGE_WIDTH * 12f / 15 - quanzi.getWidth());
		quanzi.setY(BeachHead.STAGE_HEIGHT - quanzi.getHeight() - 5);
		quanzi.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				// Shows the text "暂未开放" through the Android Handler, so the message is handled on
				// the handler's thread, not the render thread.
				Message ms = new Message();
				ms.what = 0;
				ms.obj = "暂未开放";
				BeachHead.myHander.sendMessage(ms);
				super.clicked(event, x, y);
			}
		});
		stage.addActor(quanzi);

		moregame = new Button(new TextureRegionDrawable(asset.m_moreGame_u),
				new TextureRegionDrawable(asset.m_moreGame_d));
		moregame.setPosition(BeachHead.STAGE_WIDTH / 6f,
				BeachHead.STAGE_HEIGHT - moregame.getHeight() - 10);
		moregame.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				Message ms = new Message();
				ms.what = 7;
				BeachHead.myHander.sendMessage(ms);
				super.clicked(event, x, y);
			}
		});
		stage.addActor(moregame);
		lottery = new Button(new TextureRegionDrawable(asset.m_lottery_u),
				new TextureRegionDrawable(asset.m_lottery_d));
		lottery.setPosition(BeachHead.STAGE_WIDTH / 15f, 5);
		lottery.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				if (Medias.isMusicPlaying(asset.mainMenuS)) {
					Medias.stopMusic(asset.mainMenuS);
				}
				game.setScreen(new LotteryView(game));
				super.clicked(event, x, y);
			}
		});
		stage.addActor(lottery);
		Animation an = Animation.load(GameData.PATH_GAME + "cartoon/", "tishi",
				Loading.manager);
		tishi1 = new Cartoon(an) {
			// Every hit test is shifted 30 units right before the inherited test. If the inherited
			// test is a plain 0..60 bounds check, touches from local x -30 to 30 count, so the
			// touch area sits half a width left of the drawn image.
			public Actor hit(float x, float y, boolean b) {
				return super.hit(x + 30, y, b);
			}
		};

		tishi1.setAction(0);
		tishi1.setWidth(60);
		tishi1.setHeight(60);
		tishi1.setX(BeachHead.STAGE_WIDTH / 2f - 300);
		tishi1.setY(BeachHead.STAGE_HEIGHT / 2f - 30);
		tishi1.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				// saveData runs after the counter and flags change, so whatever it writes already
				// sees the hint as read.
				tishiNum--;
				hasTishi = false;
				hasShowTishi = true;
				showTishi = false;
				UtilTool.saveData(BeachHead.app);
				initTishi();
				Gdx.input.setInputProcessor(upstage);
				super.clicked(event, x, y);
			}

		});

		// Starts hidden and is added to stage anyway, so showing it later needs only setVisible.
		tishi1.setVisible(false);
		stage.addActor(tishi1);

		Animation an1 = Animation.load(GameData.PATH_GAME + "cartoon/",
				"letter", Loading.manager);
		letter = new Cartoon(an1) {
			public Actor hit(float x, float y, boolean b) {
				return super.hit(x + 30, y, b);
			}
		};

		letter.setAction(0);
		letter.setWidth(60);
		letter.setHeight(60);
		letter.setX(BeachHead.STAGE_WIDTH / 2f - 300);
		letter.setY(BeachHead.STAGE_HEIGHT * 3f / 4);
		letter.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				// demandI and demandF must each hold at least one entry whenever the letter is
				// clickable, or get(0) throws. A null demandI entry fails when unboxed. Code 2
				// opens a talk by friend id; codes 3, 4, 12 and any unlisted code do nothing.
				switch (demandI.get(0)) {
				case 0:
					initDemand(0, demandF.get(0).getName());
					break;
				case 1:
					initDemand(1, demandF.get(0).getName());
					break;
				case 2:
					initTalk(demandF.get(0).getId());
					break;
				case 5:
					initDemand(5, demandF.get(0).getName());
					break;
				case 6:
					initDemand(6, demandF.get(0).getName());
					break;
				case 7:
					initDemand(7, demandF.get(0).getName());
					break;
				case 8:
					initDemand(8, demandF.get(0).getName());
					break;
				case 9:
					initDemand(9, demandF.get(0).getName());
					break;
				case 10:
					initDemand(10, demandF.get(0).getName());
					break;
				case 11:
					initDemand(11, demandF.get(0).getName());
					break;
				case 13:
					initDemand(13, demandF.get(0).getName());
					break;
				case 14:
					initDemand(14, demandF.get(0).getName());
					break;
				case 15:
					initDemand(15, demandF.get(0).getName());
					break;
				case 16:
					initDemand(16, demandF.get(0).getName());
					break;
				case 17:
					initDemand(17, demandF.get(0).getName());
					break;
				case 18:
					initDemand(18, demandF.get(0).getName());
					break;
				case 19:
					initDemand(19, demandF.get(0).getName());
					break;
				case 20:
					initDemand(20, demandF.get(0).getName());
					break;
				case 21:
					initDemand(21, demandF.get(0).getName());
					break;
				case 22:
					initDemand(22, demandF.get(0).getName());
					break;
				default:
					break;
				}
				super.clicked(event, x, y);
			}
		});
		letter.setVisible(true);
		stage.addActor(letter);

		
		// When firstLogin is set, this method leaves the current input processor as it is.
		// Otherwise stage gets touches first, then upstage, then this screen for keys. Catching
		// back and menu sends those keys to this screen instead of to the system.
		if (!firstLogin) {
			InputMultiplexer inMul = new InputMultiplexer();
			inMul.addProcessor(stage);
			inMul.addProcessor(upstage);
			inMul.addProcessor(this);
			Gdx.input.setInputProcessor(inMul);
			Gdx.input.setCatchBackKey(true);
			Gdx.input.setCatchMenuKey(true);
		}
	}

	public void initChat() {

		TextureRegion v = new TextureRegion(asset.g_showK);
		chatK = new Window("chatK", new Window.WindowStyle(new BitmapFont(),
				new Color(), new TextureRegionDrawable(v)));
		chatK.setName("chatK");
		// For a 600-wide region this gives 400.
		chatK.setWidth(v.getRegionWidth() / 2 + 100);
		chatK.setHeight(v.getRegionHeight());
		chatK.setPosition(BeachHead.STAGE_WIDTH * 2f / 5 - 100,
				BeachHead.STAGE_HEIGHT - 33);
		chatK.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
			}
		});
		fontchat1 = asset.font1;
		fontchat2 = asset.font2;

		// fontchat2 is the same object as asset.font2, so this colour and scale change every other
		// user of that font.
		fontchat2.setColor(Color.RED);
		fontchat2.setScale(0.6f);
		Label.LabelStyle style1 = new Label.LabelStyle(fontchat1, new Color(11,
				205 / 255.0f, 240 / 255.0f, 1));

		labelchat = new Label("友情提示:你可以点击右侧小喇叭图标发送消息.", style1);
		// The label starts at the window's right edge, just outside its visible width.
		labelchat.setPosition(chatK.getWidth(), 3);
		labelchat.setFontScale(0.7f);
		chatK.addActor(labelchat);

		chatB = new Image(asset.g_chatB);
		chatB.setName("chatB");
		chatB.setPosition(BeachHead.STAGE_WIDTH / 2f + 110,
				BeachHead.STAGE_HEIGHT - 60);
		chatB.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				initTalk("世界");
				// Routes input to upstage alone while the talk view is open.
				Gdx.input.setInputProcessor(upstage);
				super.clicked(event, x, y);
			}
		});

		// setBol[3] turns the chat bar off
		if (setBol[3]) {

			// The lookups go by the names set on chatK and chatB above, so repeated calls do not
			// add a second bar.
			if (upstage.getRoot().findActor("chatK") != null) {
				chatK.remove();
			}
			if (upstage.getRoot().findActor("chatB") != null) {
				chatB.remove();
			}
		} else {
			if (upstage.getRoot().findActor("chatK") == null) {
				upstage.addActor(chatK);
			}
			if (upstage.getRoot().findActor("chatB") == null) {
				upstage.addActor(chatB);
			}
		}
	}

	public void initData() {
		// rongyuBol must already be allocated; every entry is reset to false.
		for (int i = 0; i < rongyuBol.length; i++) {
			rongyuBol[i] = false;
		}
		shouleiNum = 10;
		jiqiangNum = 200;
		paodanNum = 50;
		shouqiangNum = 2000;
		gmNum = 0;
		wxNum = 0;
		shjNum = 0;
		hhNum = 0;
		// The three counts set to 1 each come with a BagView.hasOther entry set true (indices 4,
		// 5, 6). Change each count and its flag together.
		xinshouNum=1;
		BagView.hasOther[4]=true;
		tenjiNum = 1;
		BagView.hasOther[5]=true;
		twentyjiNum = 1;
		BagView.hasOther[6]=true;
	}

}

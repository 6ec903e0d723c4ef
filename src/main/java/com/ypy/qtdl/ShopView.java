/*
 * Runs the in-game shop screen, where the player browses three categories of goods six to a page
 * and spends gold (money) or honour (RYNum) on them. The screen uses three stacked stages. The
 * background stage holds the panel, category tabs, paging buttons, bag icon and item buttons. The
 * middle stage holds the item info window, and the upper stage holds the confirmation prompt.
 * show() builds everything in order (init, initGoodBtn, initTishi). render() draws the background
 * stage, then text read from AssetLoader tables for the current goodType and pageId, then the
 * middle and upper stages. Purchases flow from an item button to the info window's buy image, then
 * either straight to a purchase or to the prompt whose yes button charges the price.
 */
package com.ypy.qtdl;

import android.os.Message;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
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

/**
 * The class's own touchDown only delegates; touches actually reach the three stages through the
 * input processors set in init and render.
 */
public class ShopView extends InputAdapter implements Screen {
	// 背景
	Stage backstage;
	/**
	 * Added first to the background stage, so it is drawn under every other actor.
	 */
	Image backImage;
	// 内容层
	Stage midStage;
	// 控制层
	Stage upStage;
	/**
	 * Shop panel image, centred horizontally and resting on y = 0.
	 */
	Image back;
	/**
	 * Singleton fetched in init; every other method reads textures, sounds and item tables from
	 * it, so init must run first.
	 */
	AssetLoader asset;

	// 按钮
	Button close;
	/**
	 * Both paging buttons use the same texture for up and down, so pressed feedback comes only
	 * from the alpha actions added in their listeners.
	 */
	Button previous;
	Button next;
	/**
	 * Category tab for goodType 0; its highlight frame is zhuangbeiK.
	 */
	Button zhuangbei;
	/**
	 * Only one of the three tab highlight frames is meant to be visible; each tab listener and
	 * NoGoldSkip set all three.
	 */
	Image zhuangbeiK;// 装备选中框
	Button danyao;
	Image danyaoK;// 子弹
	Button other;
	Image otherK;

	/**
	 * Prompt window on upStage, named "tishi"; render and the buy handler look it up by that name
	 * to tell whether it is showing.
	 */
	Window tishi;
	/**
	 * Rebuilt by initShopInfo on every item tap and named "window", so
	 * midStage.getRoot().findActor("window") tells whether it is on screen.
	 */
	Window goodInfoWin;// 物品信息
	Image use;
	Image uplevel;

	/**
	 * Item slot x positions indexed by slot 0..5 within a page: even slots are in the left column
	 * at centre − 300, odd slots in the right column at centre + 25.
	 */
	private float[] weizhiX = { BeachHead.STAGE_WIDTH / 2 - 300, // 第一二个物品位置x
			BeachHead.STAGE_WIDTH / 2 + 25, BeachHead.STAGE_WIDTH / 2 - 300, // 第三四个物品位置x
			BeachHead.STAGE_WIDTH / 2 + 25,
			BeachHead.STAGE_WIDTH / 2 - 300, // 第五六个物品位置x
			BeachHead.STAGE_WIDTH / 2 + 25, };

	/**
	 * Item slot y positions: slots 0–1 form the top row, 2–3 the middle row and 4–5 the bottom
	 * row. Click listeners compare touch positions against weizhiY[1] and weizhiY[2] to recover
	 * the row.
	 */
	private float[] weizhiY = { BeachHead.STAGE_HEIGHT * 2 / 5 + 90,// 第一二个物品位置y
			BeachHead.STAGE_HEIGHT * 2 / 5 + 90,
			BeachHead.STAGE_HEIGHT / 5 + 88,// 第三四个物品位置y
			BeachHead.STAGE_HEIGHT / 5 + 88,
			BeachHead.STAGE_HEIGHT / 6,// 第五六个物品位置y
			BeachHead.STAGE_HEIGHT / 6, };

	/**
	 * Info window x per slot, always 50 px to the right of that slot's item x (−300 + 50 = −250,
	 * +25 + 50 = +75); indexed with selectedId % 6.
	 */
	private float[] winX = { BeachHead.STAGE_WIDTH / 2 - 250,// 物品信息显示位置x
			BeachHead.STAGE_WIDTH / 2 + 75, BeachHead.STAGE_WIDTH / 2 - 250,
			BeachHead.STAGE_WIDTH / 2 + 75, BeachHead.STAGE_WIDTH / 2 - 250,
			BeachHead.STAGE_WIDTH / 2 + 75, };
	/**
	 * Info window y per slot; the bottom-row slots use a fixed 20 instead of a height-based value.
	 */
	private float[] winY = { BeachHead.STAGE_HEIGHT * 3 / 5 + 30, // 物品信息显示位置y
			BeachHead.STAGE_HEIGHT * 3 / 5 + 30,
			BeachHead.STAGE_HEIGHT * 2 / 5, BeachHead.STAGE_HEIGHT * 2 / 5, 20,
			20, };

	/**
	 * Both images are recreated inside goodInfoWin on every initShopInfo call.
	 */
	Image buy;
	Image cancle;

	/**
	 * tishiYes and tishiNo form the confirm pair and tishiQueding is the single acknowledge
	 * button; the buy handler makes either the pair or the single button visible.
	 */
	Image tishiYes;
	Image tishiNo;
	Image tishiQueding;

	Image sell;

	// 文字显示
	BitmapFont font;
	/**
	 * init recolours and rescales these font objects directly as taken from AssetLoader, not
	 * copies of them.
	 */
	BitmapFont font1;
	BitmapFont font2;
	BitmapFont font3;
	BitmapFont font4;

	/**
	 * Set true when a prompt reports a shortfall of gold or honour; acknowledging such a prompt
	 * then calls NoGoldSkip to jump to category 2.
	 */
	boolean showSkip = false;

	Label label1;
	Label label2;
	Label label3;
	Label label4;
	/**
	 * Its text is set by the buy handler just before the prompt is added to upStage.
	 */
	Label tishiLabel;

	/**
	 * Used to switch screens from the close button and the bag icon.
	 */
	Game game;// 用来接收系统

	/**
	 * Selects which tables are used: 0 → zhbInfo, s_zb, zhuangbei_B; 1 → zidanInfo_S, sz_B,
	 * zidan_B; 2 → otherInfo_S, so_B, other_B.
	 */
	int goodType = 0;// 当前选中的类型，0装备 1弹药 2杂药

	/**
	 * Absolute index into the current category's table, pageId * 6 + slot; stays −1 until the
	 * first item tap, and initShopInfo must not run before that.
	 */
	int selectedId = -1;// 当前选中的物品
	/**
	 * Zero-based page; the item in slot s of page p has index p * 6 + s.
	 */
	int pageId = 0;// 当前页码
	/**
	 * Number of buttons on the current page, min(6, total − pageId * 6). clearButton relies on it
	 * still describing the page being cleared.
	 */
	int dangqianNum = 0;// 当前页显示的物品数

	/**
	 * Category sizes fix the array lengths and page math. For example, 16 gives pages of 6, 6 and
	 * 4; 11 gives 6 and 5; 10 gives 6 and 4.
	 */
	int zhuangbeiNum = 16;// 这里要根据实际数目来确定
	int zidanNum = 11;
	int otherNum = 10;
	/**
	 * Indexed by absolute item index; entries for pages not yet shown stay null, which is why
	 * dispose checks each entry.
	 */
	Button[] zhuangbei_B = new Button[zhuangbeiNum];
	Button[] zidan_B = new Button[zidanNum];
	Button[] other_B = new Button[otherNum];

	/**
	 * Only stores the Game; every actor is built later in show().
	 */
	public ShopView(Game g) {
		game = g;
	}

	/**
	 * Does what tapping the category-2 tab does, minus the click sound: hides the info window,
	 * removes the current page's buttons under the old goodType and pageId, then shows category 2
	 * from page 0.
	 */
	public void NoGoldSkip() {
		zhuangbeiK.setVisible(false);
		danyaoK.setVisible(false);
		otherK.setVisible(true);
		if (midStage.getRoot().findActor("window") != null) {
			goodInfoWin.remove();
		}
		clearButton();
		goodType = 2;
		pageId = 0;
		initGoodBtn();
	}

	/**
	 * Removes from the stage only the buttons of the page described by the current goodType,
	 * pageId and dangqianNum, so callers must call it before changing any of them. Example:
	 * equipment page 1 with dangqianNum 6 removes zhuangbei_B[6] to zhuangbei_B[11].
	 */
	public void clearButton() {
		if (goodType == 0) {
			for (int i = 0; i < dangqianNum; i++) {
				zhuangbei_B[pageId * 6 + i].remove();
			}
		} else if (goodType == 1) {
			for (int i = 0; i < dangqianNum; i++) {
				zidan_B[pageId * 6 + i].remove();
			}
		} else if (goodType == 2) {
			for (int i = 0; i < dangqianNum; i++) {
				other_B[pageId * 6 + i].remove();
			}
		}
	}

	@Override
	public void dispose() {
		midStage.dispose();
		backstage.dispose();
		upStage.dispose();
		close.clear();
		close = null;
		previous.clear();
		previous = null;
		next.clear();
		next = null;
		zhuangbei.clear();
		zhuangbei = null;
		danyao.clear();
		danyao = null;
		other.clear();
		other = null;
		// Checked because goodInfoWin exists only after an item has been tapped.
		if (goodInfoWin != null) goodInfoWin.clear();
		goodInfoWin = null;
		// Not null-checked: tishi is created by initTishi during show(), so dispose assumes show()
		// has run.
		tishi.clear();
		tishi = null;
		for (int i = 0; i < zhuangbei_B.length; i++) {
			if (zhuangbei_B[i] != null) zhuangbei_B[i].clear();
			zhuangbei_B[i] = null;
		}
		for (int i = 0; i < zidan_B.length; i++) {
			if (zidan_B[i] != null) zidan_B[i].clear();
			zidan_B[i] = null;
		}
		for (int i = 0; i < other_B.length; i++) {
			if (other_B[i] != null) other_B[i].clear();
			other_B[i] = null;
		}
	}

	@Override
	public void hide() {
	}

	/**
	 * Builds the three stages, which share the background stage's SpriteBatch, and puts every
	 * fixed control on the background stage. It ends by routing input to midStage first, then
	 * backstage.
	 */
	public void init() {
		asset = AssetLoader.getInstance();
		// 文字初始化
		font = asset.font;
		font1 = asset.font1;
		font1.setColor(Color.PINK);
		font1.setScale(0.7f);
		font2 = asset.font2;
		font2.setColor(Color.YELLOW);
		font2.setScale(0.7f);
		font3 = asset.font3;
		font3.setColor(Color.GREEN);
		font3.setScale(0.6f);
		font4 = asset.font4;
		font4.setColor(Color.GREEN);
		font4.setScale(0.6f);
		// 背景
		backstage = new Stage(BeachHead.STAGE_WIDTH, BeachHead.STAGE_HEIGHT,
				false);
		// The same batch is used by render to draw the prices and captions between the stage
		// draws.
		batch = backstage.getSpriteBatch();
		backImage = new Image(asset.back);
		backstage.addActor(backImage);
		// 内容层
		midStage = new Stage(BeachHead.STAGE_WIDTH, BeachHead.STAGE_HEIGHT,
				true, backstage.getSpriteBatch());
		// 控制层
		upStage = new Stage(BeachHead.STAGE_WIDTH, BeachHead.STAGE_HEIGHT,
				true, backstage.getSpriteBatch());

		// 商店背景
		back = new Image(asset.sv_back);
		back.setPosition(BeachHead.STAGE_WIDTH / 2 - back.getWidth() / 2, 0);
		backstage.addActor(back);

		// 关闭按钮
		close = new Button(new TextureRegionDrawable(asset.bv_close_u),
				new TextureRegionDrawable(asset.bv_close_d));
		close.setPosition(BeachHead.STAGE_WIDTH - 90,
				BeachHead.STAGE_HEIGHT - 50);
		// Stops the looping shop music, then opens a fresh SelectMapView when
		// SelectMapView.fromMap is set, otherwise a fresh MainMenuView.
		close.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				if (Medias.isMusicPlaying(asset.shopBag)) {
					Medias.stopMusic(asset.shopBag);
				}
				if (SelectMapView.fromMap) {
					game.setScreen(new SelectMapView(game));
				} else {
					game.setScreen(new MainMenuView(game));
				}
				super.clicked(event, x, y);
			}
		});
		backstage.addActor(close);

		// 装备按钮
		zhuangbei = new Button(new TextureRegionDrawable(asset.bv_zhuangbei_u),
				new TextureRegionDrawable(asset.bv_zhuangbei_d));
		zhuangbei.setPosition(100, BeachHead.STAGE_HEIGHT - 100);
		// Switches to equipment: moves the highlight, closes any info window, removes the current
		// page's buttons and rebuilds from page 0; initGoodBtn recomputes dangqianNum itself.
		zhuangbei.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				zhuangbeiK.setVisible(true);
				danyaoK.setVisible(false);
				otherK.setVisible(false);
				// Removal is done only when the window is on midStage, found by its name.
				if (midStage.getRoot().findActor("window") != null) {
					goodInfoWin.remove();
				}
				clearButton();
				dangqianNum = 6;
				goodType = 0;
				pageId = 0;
				initGoodBtn();
				super.clicked(event, x, y);
			}
		});
		backstage.addActor(zhuangbei);
		// The equipment highlight starts visible because goodType starts at 0; the other two
		// frames start hidden.
		zhuangbeiK = new Image(asset.bv_zhuangbeiK);
		zhuangbeiK.setPosition(100, BeachHead.STAGE_HEIGHT - 98);
		backstage.addActor(zhuangbeiK);

		// 弹药按钮
		danyao = new Button(new TextureRegionDrawable(asset.bv_danyao_u),
				new TextureRegionDrawable(asset.bv_danyao_d));
		danyao.setPosition(200, BeachHead.STAGE_HEIGHT - 100);
		danyao.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				zhuangbeiK.setVisible(false);
				danyaoK.setVisible(true);
				otherK.setVisible(false);
				if (midStage.getRoot().findActor("window") != null) {
					goodInfoWin.remove();
				}
				clearButton();
				goodType = 1;
				pageId = 0;
				initGoodBtn();
				super.clicked(event, x, y);
			}
		});
		backstage.addActor(danyao);
		danyaoK = new Image(asset.bv_danyaoK);
		danyaoK.setPosition(200, BeachHead.STAGE_HEIGHT - 98);
		danyaoK.setVisible(false);
		backstage.addActor(danyaoK);

		// 杂药按钮
		other = new Button(new TextureRegionDrawable(asset.bv_other_u),
				new TextureRegionDrawable(asset.bv_other_d));
		other.setPosition(300, BeachHead.STAGE_HEIGHT - 100);
		other.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				zhuangbeiK.setVisible(false);
				danyaoK.setVisible(false);
				otherK.setVisible(true);
				if (midStage.getRoot().findActor("window") != null) {
					goodInfoWin.remove();
				}
				clearButton();
				goodType = 2;
				pageId = 0;
				initGoodBtn();
				super.clicked(event, x, y);
			}
		});
		backstage.addActor(other);
		otherK = new Image(asset.bv_otherK);
		otherK.setPosition(300, BeachHead.STAGE_HEIGHT - 98);
		otherK.setVisible(false);
		backstage.addActor(otherK);

		// 前一页按钮
		previous = new Button(new TextureRegionDrawable(asset.sv_previous_u),
				new TextureRegionDrawable(asset.sv_previous_u));
		// Going back closes any info window; on page 0 nothing else changes.
		previous.setPosition(80, 18);
		previous.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				if (midStage.getRoot().findActor("window") != null) {
					goodInfoWin.remove();
				}
				if (pageId > 0) {
					clearButton();
					pageId--;
					initGoodBtn();
				}
				super.clicked(event, x, y);
			}

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// act returns false, so the action stays attached and keeps reapplying its alpha
				// each frame; the one added most recently runs last and so sets the alpha that is
				// drawn.
				Action action = new Action() {
					@Override
					public boolean act(float delta) {
						previous.getColor().a = 0.3f;
						return false;
					}
				};
				previous.addAction(action);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				Action action = new Action() {
					@Override
					public boolean act(float delta) {
						previous.getColor().a = 1f;
						return false;
					}
				};
				previous.addAction(action);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		backstage.addActor(previous);

		// 下一页按钮
		next = new Button(new TextureRegionDrawable(asset.sv_next_u),
				new TextureRegionDrawable(asset.sv_next_u));
		next.setPosition(BeachHead.STAGE_WIDTH - 150, 18);
		next.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				// Advances only when the current page is full. Example with 11 ammo items: page 0
				// shows 6, so next moves to page 1 with 5; from there dangqianNum is 5 and next
				// does nothing.
				if (dangqianNum == 6) {
					if (midStage.getRoot().findActor("window") != null) {
						goodInfoWin.remove();
					}
					clearButton();
					pageId++;
					initGoodBtn();
				}
				super.clicked(event, x, y);
			}

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Action action = new Action() {
					@Override
					public boolean act(float delta) {
						next.getColor().a = 0.3f;
						return false;
					}
				};
				next.addAction(action);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				Action action = new Action() {
					@Override
					public boolean act(float delta) {
						next.getColor().a = 1f;
						return false;
					}
				};
				next.addAction(action);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		backstage.addActor(next);

		// 按钮动画配置
		Animation animation = Animation.load(GameData.PATH_GAME + "cartoon/",
				"shopbag", Loading.manager);
		Cartoon cartoon = new Cartoon(animation) {
			@Override
			public Actor hit(float x, float y, boolean touchable) {
				// Touch points are tested 30 px further right than where they land.
				return super.hit(x + 30, y, touchable);
			}
		};
		cartoon.setAction(1);
		cartoon.setWidth(60);
		cartoon.setHeight(60);
		cartoon.setX(BeachHead.STAGE_WIDTH / 2 - 300);
		cartoon.setY(BeachHead.STAGE_HEIGHT - 50);
		cartoon.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				game.setScreen(new BagView(game));
				super.clicked(event, x, y);
			}
		});
		backstage.addActor(cartoon);

		// 监听顺序设定
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(midStage);
		inputMultiplexer.addProcessor(backstage);
		Gdx.input.setInputProcessor(inputMultiplexer);
	}

	/**
	 * Creates new buttons for the current page of the current category at slots weizhiX[i],
	 * weizhiY[i], stores them at index pageId * 6 + i and adds them to backstage. Each listener
	 * works out the tapped slot from the touch's stage position, not from i.
	 */
	public void initGoodBtn() {
		if (goodType == 0) {
			// An identity mapping, so s_zb[zhuangbeiId[k]] is s_zb[k].
			int[] zhuangbeiId = new int[zhuangbeiNum];
			// Example: with 16 items on pageId 2, 16 − 12 = 4 buttons.
			dangqianNum = (zhuangbeiNum - pageId * 6) <= 6 ? (zhuangbeiNum - pageId * 6)
					: 6;
			// 初始化本页所显示的按钮id
			for (int i = 0; i < zhuangbeiNum; i++) {
				zhuangbeiId[i] = i;
			}
			// 显示按钮
			for (int i = 0; i < dangqianNum; i++) {
				// 根据id获取按钮
				TextureRegion button = asset.s_zb[zhuangbeiId[pageId * 6 + i]];
				// 初始化按钮
				zhuangbei_B[pageId * 6 + i] = new Button(new TextureRegionDrawable(
						button), new TextureRegionDrawable(button));
				// 设置按钮位置
				zhuangbei_B[pageId * 6 + i].setPosition(weizhiX[i % 6],
						weizhiY[i % 6]);
				// 设置按钮监听
				zhuangbei_B[pageId * 6 + i].addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						Medias.playSound(asset.S_shiyong);

						// Recovers the slot from the touch. Left of weizhiX[1] is the left column.
						// Below weizhiY[2] is the bottom row, above weizhiY[1] the top row,
						// otherwise the middle row. Example: a tap in the right column between the
						// two row lines on page 1 gives 6 + 3 = 9.
						if (event.getStageX() < weizhiX[1]) {
							if (event.getStageY() < weizhiY[2]) {
								selectedId = pageId * 6 + 4;
							} else if (event.getStageY() > weizhiY[1]) {
								selectedId = pageId * 6 + 0;
							} else {
								selectedId = pageId * 6 + 2;
							}
						} else {
							if (event.getStageY() < weizhiY[2]) {
								selectedId = pageId * 6 + 5;
							} else if (event.getStageY() > weizhiY[1]) {
								selectedId = pageId * 6 + 1;
							} else {
								selectedId = pageId * 6 + 3;
							}
						}

						// initShopInfo replaces goodInfoWin and its labels, so any window already
						// shown is removed first to keep only one on midStage.
						if (midStage.getRoot().findActor("window") == null) {
							initShopInfo();
							midStage.addActor(goodInfoWin);
						} else {
							goodInfoWin.remove();
							initShopInfo();
							midStage.addActor(goodInfoWin);
						}
						// Equipment from index 12 up shows only defence (column 3). Lower indices
						// show attack (column 3), reload time 2000 / column 7 in seconds, and
						// magazine size (column 11). The division is integer before the cast: 2000
						// / 800 = 2 gives "2.0秒".
						if (selectedId >= 12) {
							label1.setText("\n防御力:\n");
							label2.setPosition(90, 54);
							label2.setText(asset.zhbInfo[selectedId][3]);
							label3.setText("");
							label4.setText("");
						} else {
							label1.setText("攻击力:\n装弹速度:\n弹夹容量:");
							label2.setPosition(100, 80);
							label2.setText(asset.zhbInfo[selectedId][3]);
							label3.setText((float) (2000 / Integer.valueOf(asset.zhbInfo[selectedId][7])) + "秒");
							label4.setText(asset.zhbInfo[selectedId][11] + "发");
						}

						super.clicked(event, x, y);
					}
				});
				backstage.addActor(zhuangbei_B[pageId * 6 + i]);
			}
		} else if (goodType == 1) {
			int[] zidanId = new int[zidanNum];
			// 确定本页所显示的按钮数量
			dangqianNum = (zidanNum - pageId * 6) <= 6 ? (zidanNum - pageId * 6)
					: 6;
			// 初始化本页所显示的按钮id
			for (int i = 0; i < zidanNum; i++) {
				zidanId[i] = i;
			}
			// 显示按钮
			for (int i = 0; i < dangqianNum; i++) {
				// 获取按钮
				TextureRegion button = new TextureRegion(
						asset.sz_B[pageId * 6 + i]);
				// 初始化按钮
				zidan_B[pageId * 6 + i] = new Button(new TextureRegionDrawable(
						button), new TextureRegionDrawable(button));
				// 设置按钮位置
				zidan_B[pageId * 6 + i].setPosition(weizhiX[i % 6],
						weizhiY[i % 6]);
				// 相应监听
				zidan_B[pageId * 6 + i].addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						Medias.playSound(asset.S_shiyong);

						if (event.getStageX() < weizhiX[1]) {
							if (event.getStageY() < weizhiY[2]) {
								selectedId = pageId * 6 + 4;
							} else if (event.getStageY() > weizhiY[1]) {
								selectedId = pageId * 6 + 0;
							} else {
								selectedId = pageId * 6 + 2;
							}
						} else {
							if (event.getStageY() < weizhiY[2]) {
								selectedId = pageId * 6 + 5;
							} else if (event.getStageY() > weizhiY[1]) {
								selectedId = pageId * 6 + 1;
							} else {
								selectedId = pageId * 6 + 3;
							}
						}

						if (midStage.getRoot().findActor("window") == null) {
							initShopInfo();
							midStage.addActor(goodInfoWin);
						} else {
							goodInfoWin.remove();
							initShopInfo();
							midStage.addActor(goodInfoWin);
						}

						// Ammo info shows one value, column 3 of zidanInfo_S, beside the count
						// caption.
						label1.setText("\n子弹数量:\n");
						label2.setPosition(105, 55);
						label2.setText(asset.zidanInfo_S[selectedId][3]);
						label3.setText("");
						label4.setText("");

						super.clicked(event, x, y);
					}
				});
				backstage.addActor(zidan_B[pageId * 6 + i]);
			}
		} else if (goodType == 2) {
			int[] otherId = new int[otherNum];
			dangqianNum = (otherNum - pageId * 6) <= 6 ? (otherNum - pageId * 6)
					: 6;
			for (int i = 0; i < otherNum; i++) {
				otherId[i] = i;
			}
			for (int i = 0; i < dangqianNum; i++) {
				// 获取按钮
				TextureRegion button = asset.so_B[pageId * 6 + i];
				// 初始化按钮
				other_B[pageId * 6 + i] = new Button(new TextureRegionDrawable(
						button), new TextureRegionDrawable(button));
				// 设置按钮位置
				other_B[pageId * 6 + i].setPosition(weizhiX[i % 6],
						weizhiY[i % 6]);
				other_B[pageId * 6 + i].addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						Medias.playSound(asset.S_shiyong);

						if (event.getStageX() < weizhiX[1]) {
							if (event.getStageY() < weizhiY[2]) {
								selectedId = pageId * 6 + 4;
							} else if (event.getStageY() > weizhiY[1]) {
								selectedId = pageId * 6 + 0;
							} else {
								selectedId = pageId * 6 + 2;
							}
						} else {
							if (event.getStageY() < weizhiY[2]) {
								selectedId = pageId * 6 + 5;
							} else if (event.getStageY() > weizhiY[1]) {
								selectedId = pageId * 6 + 1;
							} else {
								selectedId = pageId * 6 + 3;
							}
						}

						if (midStage.getRoot().findActor("window") == null) {
							initShopInfo();
							midStage.addActor(goodInfoWin);
						} else {
							goodInfoWin.remove();
							initShopInfo();
							midStage.addActor(goodInfoWin);
						}
						// Category 2 shows only a purchase question, so label1 is moved and the
						// value labels are emptied.
						label1.setPosition(20, 40);
						label1.setText("确定购买吗?");
						label2.setText("");
						label3.setText("");
						label4.setText("");
						super.clicked(event, x, y);
					}
				});
				backstage.addActor(other_B[pageId * 6 + i]);
			}
		}
	}

	/**
	 * Builds a new info window positioned by selectedId % 6, so selectedId must already be set.
	 * Example: selectedId 9 gives slot 3 at winX[3], winY[3]. It adds four labels with placeholder
	 * text that the item listener overwrites right after, plus buy and cancel images.
	 */
	public void initShopInfo() {
		System.out.println("selectedId:" + selectedId);
		TextureRegion btregion = new TextureRegion(asset.sv_winBack);

		TextureRegionDrawable btkd = new TextureRegionDrawable(btregion);
		goodInfoWin = new Window("goodinfo", new Window.WindowStyle(
				new BitmapFont(), new Color(), btkd));
		goodInfoWin.setPosition(winX[selectedId % 6], winY[selectedId % 6]);
		goodInfoWin.setName("window");
		goodInfoWin.setWidth(224);
		goodInfoWin.setHeight(112);

		Label.LabelStyle LabelStyle1 = new Label.LabelStyle(font, Color.YELLOW);
		Label.LabelStyle LabelStyle2 = new Label.LabelStyle(font,
				Color.ORANGE);

		label1 = new Label("攻击力:\n装弹速度:\n弹夹容量:", LabelStyle1);
		label1.setPosition(10, 55);
		label1.setFontScale(0.8f);
		goodInfoWin.addActor(label1);

		label2 = new Label("100", LabelStyle2);
		label2.setPosition(100, 90);
		label2.setFontScale(0.6f);
		goodInfoWin.addActor(label2);

		label3 = new Label("100", LabelStyle2);
		label3.setPosition(120, 60);
		label3.setFontScale(0.6f);
		goodInfoWin.addActor(label3);

		label4 = new Label("100", LabelStyle2);
		label4.setPosition(120, 37);
		label4.setFontScale(0.6f);
		goodInfoWin.addActor(label4);

		//buy购物按钮
		buy = new Image(asset.sv_buy);
		buy.setPosition(60, 5);
		// Does nothing while the prompt is already on upStage. Equipment: column 23 equal to "0"
		// means the price in column 22 is in honour, otherwise gold. An owned item
		// (BagView.hasWuqi) always reports "已经拥有" with showSkip false, even when the balance is
		// short.
		buy.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				if (upStage.getRoot().findActor("tishi") == null) {
					if (goodType == 0) {
						if ("0".equals(asset.zhbInfo[selectedId][23])) {
							if (RYNum < Integer
									.valueOf(asset.zhbInfo[selectedId][22]) && !BagView.hasWuqi[selectedId]) {
								tishiLabel.setText("荣誉值不足");
								showSkip = true;
								tishiQueding.setVisible(true);
								 tishiYes.setVisible(false);
								 tishiNo.setVisible(false);

							}else if(BagView.hasWuqi[selectedId]){
								tishiLabel.setText("已经拥有");
								showSkip = false;
								tishiQueding.setVisible(true);
								tishiYes.setVisible(false);
								 tishiNo.setVisible(false);
							}else {
								tishiLabel.setText("你确定购买吗?");
								tishiQueding.setVisible(false);
								tishiYes.setVisible(true);
								tishiNo.setVisible(true);
							}
						} else {
							if (money < Integer
									.valueOf(asset.zhbInfo[selectedId][22]) && !BagView.hasWuqi[selectedId]) {
								tishiLabel.setText("金币不足");
								tishiQueding.setVisible(true);
								 tishiYes.setVisible(false);
								 tishiNo.setVisible(false);
								showSkip = true;
							}else if(BagView.hasWuqi[selectedId]){
								tishiLabel.setText("已经拥有");
								showSkip = false;
								tishiQueding.setVisible(true);
								tishiYes.setVisible(false);
								 tishiNo.setVisible(false);
							}else {
								tishiLabel.setText("你确定购买吗?");
								tishiQueding.setVisible(false);
								tishiYes.setVisible(true);
								tishiNo.setVisible(true);
							}
						}
						upStage.addActor(tishi);
					} else if (goodType == 1) {
						// Ammo: column 5 "0" means honour and "1" means gold, with the price in
						// column 4; there is no ownership check.
						if ("0".equals(asset.zidanInfo_S[selectedId][5])) {
							if (RYNum < Integer
									.valueOf(asset.zidanInfo_S[selectedId][4])) {
								tishiLabel.setText("荣誉值不足");
								tishiQueding.setVisible(true);
								 tishiYes.setVisible(false);
								 tishiNo.setVisible(false);
								showSkip = true;

							}else {
							tishiLabel.setText("你确定购买吗?");
							tishiQueding.setVisible(false);
							tishiYes.setVisible(true);
							tishiNo.setVisible(true);
							}
						} else if ("1".equals(asset.zidanInfo_S[selectedId][5])) {
							if (money < Integer
									.valueOf(asset.zidanInfo_S[selectedId][4])) {
								tishiLabel.setText("金币不足");
								tishiQueding.setVisible(true);
								 tishiYes.setVisible(false);
								 tishiNo.setVisible(false);
								showSkip = true;
							}else {
								tishiLabel.setText("你确定购买吗?");
								tishiQueding.setVisible(false);
								tishiYes.setVisible(true);
								tishiNo.setVisible(true);
								}
						}
						upStage.addActor(tishi);
					}else if(goodType == 2){
						if(selectedId==0){
							Message msg = new Message();
							msg.what = 1;
							BeachHead.myHander.sendMessage(msg);
						}else if(selectedId==1){
							Message msg = new Message();
							msg.what = 2;
							BeachHead.myHander.sendMessage(msg);
						}else if(selectedId==2){
							Message msg = new Message();
							msg.what = 3;
							BeachHead.myHander.sendMessage(msg);
						}else if(selectedId==3){
							Message msg = new Message();
							msg.what = 4;
							BeachHead.myHander.sendMessage(msg);
						}else if(selectedId==4){
							Message msg = new Message();
							msg.what = 5;
							BeachHead.myHander.sendMessage(msg);
						}else if(selectedId==5){
							// Index 5 trades 500 gold for 1000 honour, saves, then grants titles 9
							// and 10 when honour reaches 1000 and 10000.
							if(money<500){
								tishiLabel.setText("金币不足");
								tishiQueding.setVisible(true);
								 tishiYes.setVisible(false);
								 tishiNo.setVisible(false);
								upStage.addActor(tishi);
							}else{
								money-=500;
								RYNum+=1000;
								UtilTool.saveData(BeachHead.app);
								if(RYNum>=1000){
									// rongyuBol guards each title so it is granted once; the
									// queued text, type and id go into MainMenuView's lists for
									// display there.
									if(!MainMenuView.rongyuBol[9]){
										MainMenuView.showTishi = true;
										MainMenuView.tishiNum++;
										MainMenuView.rongyuBol[9]=true;
										MainMenuView.neirong.add("恭喜你获得'小有家财'称号");
										MainMenuView.rongyuType.add(1);
										MainMenuView.getNewRY.add(9);
										UtilTool.saveData(BeachHead.app);
										Logo2.tishiN1 = "恭喜你获得'小有家财'称号";
									}
								}
								if(RYNum>=10000){
									if(!MainMenuView.rongyuBol[10]){
										MainMenuView.showTishi = true;
										MainMenuView.tishiNum++;
										MainMenuView.rongyuBol[10]=true;
										MainMenuView.neirong.add("恭喜你获得'富可敌国'称号");
										MainMenuView.rongyuType.add(1);
										MainMenuView.getNewRY.add(10);
										UtilTool.saveData(BeachHead.app);
										Logo2.tishiN1 = "恭喜你获得'富可敌国'称号";
									}
								}
							}
						}else if ("0".equals(asset.otherInfo_S[selectedId][4])) {
							if (RYNum < Integer
									.valueOf(asset.otherInfo_S[selectedId][2])) {
								tishiLabel.setText("荣誉值不足");
								tishiQueding.setVisible(true);
								 tishiYes.setVisible(false);
								 tishiNo.setVisible(false);
								showSkip = true;
								upStage.addActor(tishi);
							}else {
								RYNum-=Integer.valueOf(asset.otherInfo_S[selectedId][2]);
								switch(selectedId){
								case 6:
									MainMenuView.gmNum++;
									break;
								case 7:
									MainMenuView.wxNum++;
									break;
								case 8:
									MainMenuView.shjNum++;
									break;
								case 9:
									MainMenuView.hhNum+=10;
									break;
								}
								BagView.hasOther[selectedId-6] = true;
								UtilTool.saveData(BeachHead.app);
								}
							}else if ("1".equals(asset.otherInfo_S[selectedId][4])) {
							if (money < Integer
									.valueOf(asset.otherInfo_S[selectedId][2])) {
								tishiLabel.setText("金币不足");
								tishiQueding.setVisible(true);
								 tishiYes.setVisible(false);
								 tishiNo.setVisible(false);
								showSkip = true;
								upStage.addActor(tishi);
							}else {
								money-=Integer.valueOf(asset.otherInfo_S[selectedId][2]);
								switch(selectedId){
								case 6:
									MainMenuView.gmNum++;
									break;
								case 7:
									MainMenuView.wxNum++;
									break;
								case 8:
									MainMenuView.shjNum++;
									break;
								case 9:
									MainMenuView.hhNum+=10;
									break;
								}
								BagView.hasOther[selectedId-6] = true;
								UtilTool.saveData(BeachHead.app);
								}
							}
					}
				}
				// The info window closes after every buy tap, whether or not a prompt appeared.
				goodInfoWin.remove();
				super.clicked(event, x, y);
			}
		});
		goodInfoWin.addActor(buy);

		cancle = new Image(asset.sv_cancle);
		cancle.setPosition(150, 5);
		cancle.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				goodInfoWin.remove();
				super.clicked(event, x, y);
			}
		});
		goodInfoWin.addActor(cancle);
	}

	/**
	 * Builds the prompt once per show(); its label text and which buttons are visible are set
	 * later by the buy handler before each display.
	 */
	public void initTishi() {
		TextureRegion tregion = new TextureRegion(asset.t_tishiK);

		TextureRegionDrawable tkb = new TextureRegionDrawable(tregion);
		tishi = new Window("tishi", new Window.WindowStyle(new BitmapFont(),
				new Color(), tkb));
		tishi.setName("tishi");
		tishi.setWidth(tregion.getRegionWidth());
		tishi.setHeight(tregion.getRegionHeight());
		// Centred horizontally; its bottom sits a third of its height below the screen's vertical
		// centre.
		tishi.setPosition(BeachHead.STAGE_WIDTH / 2 - tishi.getWidth() / 2,
				BeachHead.STAGE_HEIGHT / 2 - tishi.getHeight()/3);

		// 确定购买按钮
		tishiYes = new Image(asset.t_yes);
		tishiYes.setPosition(tishi.getWidth() / 3, tishi.getHeight() / 6);
		tishiYes.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);

				// Charges without rechecking the balance; the yes button is made visible only in
				// branches where buy found the price affordable and, for equipment, not owned.
				if (goodType == 0) {
					if ("0".equals(asset.zhbInfo[selectedId][23])) {
					RYNum -= Integer
							.valueOf(asset.zhbInfo[selectedId][22]);
					} else {
					money -= Integer
							.valueOf(asset.zhbInfo[selectedId][22]);
					}
					BagView.hasWuqi[selectedId] = true;
					UtilTool.saveData(BeachHead.app);
				} else if (goodType == 1) {
					if ("0".equals(asset.zidanInfo_S[selectedId][5])) {
					RYNum -= Integer
							.valueOf(asset.zidanInfo_S[selectedId][4]);
					} else {
					money -= Integer
							.valueOf(asset.zidanInfo_S[selectedId][4]);
					}
					// Maps the ammo index to a counter and amount. Example: index 4 adds 1000 to
					// jiqiangNum and index 10 adds 100 to shouleiNum.
					switch(selectedId){
					case 0:
						MainMenuView.shouqiangNum+=50;
						break;
					case 1:
						MainMenuView.shouqiangNum+=200;
						break;
					case 2:
						MainMenuView.jiqiangNum+=300;
						break;
					case 3:
						MainMenuView.jiqiangNum+=500;
						break;
					case 4:
						MainMenuView.jiqiangNum+=1000;
						break;
					case 5:
						MainMenuView.paodanNum+=20;
						break;
					case 6:
						MainMenuView.jiqiangNum+=50;
						break;
					case 7:
						MainMenuView.jiqiangNum+=100;
						break;
					case 8:
						MainMenuView.shouleiNum+=10;
						break;
					case 9:
						MainMenuView.shouleiNum+=30;
						break;
					case 10:
						MainMenuView.shouleiNum+=100;
						break;
					}
					UtilTool.saveData(BeachHead.app);
				}
				tishi.remove();
				super.clicked(event, x, y);
			}
		});
		tishi.addActor(tishiYes);

		tishiNo = new Image(asset.t_no);
		tishiNo.setPosition(tishi.getWidth() * 2 / 3, tishi.getHeight() / 6);
		tishiNo.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				tishi.remove();
				super.clicked(event, x, y);
			}
		});
		tishi.addActor(tishiNo);

		tishiQueding = new Image(asset.t_queding);
		tishiQueding.setPosition(
				tishi.getWidth() / 2 - tishiQueding.getWidth() / 2,
				tishi.getHeight() / 6);
		tishiQueding.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);

				tishi.remove();
				// After a shortfall, acknowledging the prompt jumps to category 2, page 0.
				if (showSkip) {
					NoGoldSkip();
				}
				super.clicked(event, x, y);
			}
		});
		tishi.addActor(tishiQueding);

		Label.LabelStyle labelStyle = new Label.LabelStyle(font, Color.ORANGE);
		// Placeholder text, always replaced before the prompt is shown.
		tishiLabel = new Label("你确定出售吗?", labelStyle);
		tishiLabel.setPosition(tishi.getWidth() / 20,
				tishi.getHeight() * 4 / 7);
		tishiLabel.setFontScale(1.2f);
		tishi.addActor(tishiLabel);
	}

	@Override
	public void pause() {
	}

	/**
	 * The background stage's batch, assigned in init.
	 */
	SpriteBatch batch;

	/**
	 * Draws in this order: the background stage, then balances and item text through the shared
	 * batch, then midStage and upStage, so the info window and prompt cover the text. It then
	 * resets the input processor every frame.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Set after the clear, so this colour applies from the next frame's clear.
		Gdx.gl.glClearColor(1, 1, 1, 0);
		backstage.act(Gdx.graphics.getDeltaTime());
		backstage.draw();

		batch.begin();

		// Current gold and honour, drawn at fixed offsets in the top bar every frame.
		font2.draw(batch, money + "", BeachHead.STAGE_WIDTH / 2 - 70,
				BeachHead.STAGE_HEIGHT - 35);
		font2.draw(batch, RYNum + "", BeachHead.STAGE_WIDTH / 2 + 180,
				BeachHead.STAGE_HEIGHT - 35);

		// For each slot, draws the name (column 1), the price with its unit and the description.
		// Each later slot is lowered by 2 px more, for example slot 5 by 10 px.
		for (int i = 0; i < dangqianNum; i++) {
			if (goodType == 0) {
				font1.draw(batch, asset.zhbInfo[pageId * 6 + i][1], weizhiX[i]
						+ 85, weizhiY[i] + 75 - i * 2);
				if ("0".equals(asset.zhbInfo[pageId * 6 + i][23])) {
					font2.draw(batch, asset.zhbInfo[pageId * 6 + i][22] + "荣誉",
							weizhiX[i] + 180, weizhiY[i] + 75 - i * 2);
				} else {
					font2.draw(batch, asset.zhbInfo[pageId * 6 + i][22] + "金币",
							weizhiX[i] + 180, weizhiY[i] + 75 - i * 2);
				}
				
				// Descriptions longer than 11 characters are split after 12 characters: the first
				// part uses font3 and the remainder font4, 20 px lower. A 12-character text gives
				// an empty second line. Category 2 splits after 11.
				if (asset.zhbInfo[pageId * 6 + i][2].length() > 11) {
					font3.drawMultiLine(batch,
							asset.zhbInfo[pageId * 6 + i][2].substring(0, 12),
							weizhiX[i] + 85, weizhiY[i] + 50 - i * 2);
					font4.drawMultiLine(
							batch,
							asset.zhbInfo[pageId * 6 + i][2].substring(12,
									asset.zhbInfo[pageId * 6 + i][2].length()),
							weizhiX[i] + 85, weizhiY[i] + 30 - i * 2);
				} else {
					font3.drawMultiLine(batch,
							asset.zhbInfo[pageId * 6 + i][2], weizhiX[i] + 85,
							weizhiY[i] + 50 - i * 2);
				}
			} else if (goodType == 1) {
				font1.draw(batch, asset.zidanInfo_S[pageId * 6 + i][1],
						weizhiX[i] + 85, weizhiY[i] + 75 - i * 2);
				if ("0".equals(asset.zidanInfo_S[pageId * 6 + i][5])) {
					font2.draw(batch, "(" + asset.zidanInfo_S[pageId * 6 + i][4]
							+ "荣誉)", weizhiX[i] + 200, weizhiY[i] + 75 - i * 2);
				} else {
					font2.draw(batch, "(" + asset.zidanInfo_S[pageId * 6 + i][4]
							+ "金币)", weizhiX[i] + 200, weizhiY[i] + 75 - i * 2);
				}
				if (asset.zidanInfo_S[pageId * 6 + i][2].length() > 11) {
					font3.drawMultiLine(batch,
							asset.zidanInfo_S[pageId * 6 + i][2]
									.substring(0, 12),
							weizhiX[i] + 85, weizhiY[i] + 50 - i * 2);
					font4.drawMultiLine(
							batch,
							asset.zidanInfo_S[pageId * 6 + i][2]
									.substring(
											12,
											asset.zidanInfo_S[pageId * 6 + i][2]
													.length()),
							weizhiX[i] + 85, weizhiY[i] + 30 - i * 2);
				} else {
					font3.drawMultiLine(batch,
							asset.zidanInfo_S[pageId * 6 + i][2], weizhiX[i]
									+ 85, weizhiY[i] + 50 - i * 2);
				}
			} else if (goodType == 2) {
				font1.draw(batch, asset.otherInfo_S[pageId * 6 + i][1],
						weizhiX[i] + 85, weizhiY[i] + 75 - i * 2);
				if ("0".equals(asset.otherInfo_S[pageId * 6 + i][4])) {
					font2.draw(batch, asset.otherInfo_S[pageId * 6 + i][2]+"荣誉值",
							weizhiX[i] + 180, weizhiY[i] + 75 - i * 2);
				} else if ("1".equals(asset.otherInfo_S[pageId * 6 + i][4])) {
					font2.draw(batch, asset.otherInfo_S[pageId * 6 + i][2]+"金币",
							weizhiX[i] + 180, weizhiY[i] + 75 - i * 2);
				} else {
					// Category 2 prices show no unit when column 4 is neither "0" nor "1".
					font2.draw(batch, asset.otherInfo_S[pageId * 6 + i][2],
							weizhiX[i] + 180, weizhiY[i] + 75 - i * 2);
				}
				
				if(asset.otherInfo_S[pageId * 6 + i][3].length()>11){
				font3.drawMultiLine(batch,asset.otherInfo_S[pageId * 6 + i][3].substring(0, 11),
						 weizhiX[i] + 85, weizhiY[i] + 50 - i * 2);
				font4.drawMultiLine(batch,	asset.otherInfo_S[pageId * 6 + i][3].substring(11,
										asset.otherInfo_S[pageId * 6 + i][3].length()),
										weizhiX[i] + 85, weizhiY[i] + 30 - i * 2);
				}else{
					font3.drawMultiLine(batch,
							asset.otherInfo_S[pageId * 6 + i][3], weizhiX[i]
									+ 85, weizhiY[i] + 50 - i * 2);
				}
			}

		}
		
		// The page number is shown 1-based.
		font2.draw(batch, "第  " + (pageId + 1) + " 页", BeachHead.STAGE_WIDTH
				/ 2 - 25, 45);

		batch.end();
		midStage.act(Gdx.graphics.getDeltaTime());
		midStage.draw();
		upStage.act(Gdx.graphics.getDeltaTime());
		upStage.draw();

		// While the prompt is on upStage, only upStage receives input, which blocks the grid and
		// info window. Otherwise a new multiplexer of midStage then backstage is installed;
		// upStage is absent from it, so the prompt is the only upStage content that takes touches.
		if (upStage.getRoot().findActor("tishi") != null) {
			Gdx.input.setInputProcessor(upStage);
		} else {
			// 监听顺序设定
			InputMultiplexer inputMultiplexer = new InputMultiplexer();
			inputMultiplexer.addProcessor(midStage);
			inputMultiplexer.addProcessor(backstage);
			Gdx.input.setInputProcessor(inputMultiplexer);
		}

	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
	}

	@Override
	public void show() {
		// Order matters: init creates asset and the stages that initGoodBtn and initTishi use.
		init();
		initGoodBtn();
		initTishi();
		// Starts the looping shop music only if it is not already playing, so returning from
		// another screen does not restart it.
		if (!Medias.isMusicPlaying(asset.shopBag)) {
			Medias.playMusic(asset.shopBag, true);
		}
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {

		return super.touchDown(x, y, pointer, button);

	}
	/**
	 * Balances shared across screens and read statically by render; each change in this class is
	 * followed by UtilTool.saveData(BeachHead.app).
	 */
	public static int money = 0;
	public static int RYNum = 0;
}

/*
 * Runs a lottery wheel screen in which the player moves gold and glory out of the ShopView
 * balances into a stake. A weighted random draw then picks one of 14 board slots. A highlight
 * steps around the slots until it stops on the drawn slot, and a result dialog pays the stake
 * times that slot's multiplier. show builds three stages drawn back to front: the board with
 * highlights and buttons, the prize icons, and the dialogs. Input moves between the board stage
 * and the dialog stage so that an open dialog is the only thing that responds. render drives both
 * the spin animation and the hold-to-repeat stake buttons by counting frames, not elapsed time,
 * and it relies on show having run first.
 */
package com.ypy.qtdl;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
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

import java.util.Random;

/**
 * Each slot index ties together a board position, a highlight image, an icon, a draw weight and a
 * payout case in getPrize, so all of them must keep 14 entries in the same order.
 */
public class LotteryView implements Screen {
	Stage stage;
	Stage midstage;
	Stage upstage;
	AssetLoader asset;
	Image back;
	Button start;
	Button get;
	Window getdialog;
	Button set;
	Button setX;
	Image getimage;
	Image X;
	/**
	 * Top-left corners of the 14 slots, in clockwise order around the board edge. Indexes 0 to 4
	 * run along the top row, 5 to 7 down the right side, 8 to 11 left along the bottom and 12 to
	 * 13 up the left side. next's wrap from 13 to 0 therefore closes the loop.
	 */
	float[][] weizhi = new float[][] {
			{ BeachHead.STAGE_WIDTH / 5f - 43f,
					BeachHead.STAGE_HEIGHT * 3 / 4f - 12f },
			{ BeachHead.STAGE_WIDTH / 5f + 70f,
					BeachHead.STAGE_HEIGHT * 3 / 4f - 12f },
			{ BeachHead.STAGE_WIDTH * 2 / 5f + 22f,
					BeachHead.STAGE_HEIGHT * 3 / 4f - 12f },
			{ BeachHead.STAGE_WIDTH * 3 / 5f - 25f,
					BeachHead.STAGE_HEIGHT * 3 / 4f - 12f },
			{ BeachHead.STAGE_WIDTH * 3 / 5f + 90f,
					BeachHead.STAGE_HEIGHT * 3 / 4f - 12f },
			{ BeachHead.STAGE_WIDTH * 3 / 5f + 90f, BeachHead.STAGE_HEIGHT / 2f - 5f },
			{ BeachHead.STAGE_WIDTH * 3 / 5f + 90f, BeachHead.STAGE_HEIGHT / 4f + 5f },
			{ BeachHead.STAGE_WIDTH * 3 / 5f + 90f, 12f },
			{ BeachHead.STAGE_WIDTH * 3 / 5f - 25f, 12f },
			{ BeachHead.STAGE_WIDTH * 2 / 5f + 22f, 12f },
			{ BeachHead.STAGE_WIDTH / 5f + 70f, 12f },
			{ BeachHead.STAGE_WIDTH / 5f - 43f, 12f },
			{ BeachHead.STAGE_WIDTH / 5f - 43f, BeachHead.STAGE_HEIGHT / 4f + 5f },
			{ BeachHead.STAGE_WIDTH / 5f - 43f, BeachHead.STAGE_HEIGHT / 2f - 5f } };
	Window setdialog;
	/**
	 * Highlight frames placed exactly on weizhi. At most one is visible, the one at curSelect.
	 */
	Image[] select = new Image[14];
	/**
	 * Prize pictures offset 10 and 15 pixels into each slot. They sit on midstage so they draw
	 * above the highlights.
	 */
	Image[] icon = new Image[14];
	Button addUp, subtractUp, addDown, subtractDown;
	Label lb_gold;
	Label lb_glory;
	Label goldL, goldR;
	Label gloryL, gloryR;
	Label lb_goldS;
	Label lb_gloryS;
	/**
	 * gold and glory are the current stake, already deducted from ShopView.money and
	 * ShopView.RYNum. getGold and getGlory are the payout computed by getPrize and credited only
	 * when the result dialog's button is pressed.
	 */
	int gold = 0, glory = 0, getGold = 0, getGlory = 0;
	/**
	 * Set by getPrize. content is true only for a paying slot. fuxing and fuxingB record the
	 * multiplier for the 10x and 100x slots.
	 */
	boolean content = false, fuxing = false;
	int fuxingB = 0;
	/**
	 * Frame counter and escalation level for holding a stake button. Every 10 frames cishu rises
	 * by one and the step becomes cishu * 10, so a hold moves 10, then 20, then 30 and so on.
	 */
	float spendTime = 0.0f;
	int cishu = 0;
	boolean adding = false, subing = false, adding1 = false, subing1 = false;
	/**
	 * Frames waited since the last highlight step during a spin.
	 */
	int waitTime = 0;
	boolean lotterying = false, showDialog = false;
	/**
	 * curSelect is the slot now highlighted, lotteryNum counts the steps taken in this spin, and
	 * selectId is the slot where the spin must stop.
	 */
	int curSelect = 0;
	int lotteryNum = 0;
	int selectId = 0;
	/** 全部的概率 */
	double[] prob = new double[] { 0.0955, 0.0955, 0.0064, 0.0955, 0.0318,
			0.0955, 0.0955, 0.0955, 0.0004, 0.0955, 0.0955, 0.0955, 0.0064,
			0.0955 };
	/**
	 * Running totals of prob: slot i is drawn when the random number falls below proba[i] and not
	 * below proba[i-1]. For example, r = 0.2 passes 0.191 and 0.1974 and stops at 0.2929, giving
	 * slot 3. Slot 8 covers only 0.6112 to 0.6116. The last entry is 1 and nextDouble is always
	 * below 1, so every draw finds a slot.
	 */
	double[] proba = new double[] { 0.0955, 0.191, 0.1974, 0.2929, 0.3247,
			0.4202, 0.5157, 0.6112, 0.6116, 0.7071, 0.8026, 0.8981, 0.9045, 1 };
	Game game;

	public LotteryView(Game game) {
		this.game = game;
		asset = AssetLoader.getInstance();
	}

	@Override
	public void render(float delta) {
		// The board stage is drawn first, then the icons, then the dialogs, so later stages cover
		// earlier ones.
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(1f, 1f, 1f, 0);
		stage.act();
		stage.draw();
		midstage.act();
		midstage.draw();
		upstage.act();
		upstage.draw();
		// Spin pacing. After next(13) starts the spin, the first five steps each take 22 frames
		// and steps 6 to 39 each take 7 frames. From step 40 on, the steps slow to 22 frames again
		// until curSelect equals selectId. After n steps curSelect is (n - 1) mod 14, so step 40
		// is at slot 11. If selectId is 2, the spin runs five more slow steps and stops at step
		// 45.
		if (lotterying) {
			if (lotteryNum <= 5 || (lotteryNum >= 40 && curSelect != selectId)) {
				if (waitTime <= 20) {
					waitTime++;
				} else {
					waitTime = 0;
					next(curSelect);
				}
			} else {
				if (lotteryNum < 40 && lotteryNum > 5) {
					if (waitTime <= 5) {
						waitTime++;
					} else {
						waitTime = 0;
						next(curSelect);
					}
				} else {
					lotterying = false;
					showDialog = true;
					// Input is only briefly handed back to the board here, because the showDialog
					// block below runs in the same frame and moves it to the dialog stage.
					Gdx.input.setInputProcessor(stage);
				}
			}
		}
		if (showDialog) {
			showDialog = false;
			Gdx.input.setInputProcessor(upstage);
			initGetDialog();
		}
		// Hold-to-repeat for the four stake buttons. Their touchDown sets a flag and their touchUp
		// clears it, and each tick moves an amount that grows with cishu.
		if (adding || subing || adding1 || subing1) {
			spendTime = spendTime + 1f;
			if (spendTime >= 10f) {
				cishu++;
				spendTime = 0f;
				if (adding) {
					// If the balance cannot cover this tick's amount, nothing moves. cishu keeps
					// rising, so later ticks of the same hold are larger and also fail.
					if (cishu * 10 <= ShopView.money) {
						gold += (cishu * 10);
						ShopView.money -= (cishu * 10);
						lb_gold.setText(ShopView.money + "");
						lb_goldS.setText(gold + "");
					}
				} else if (subing) {
					if (gold == 0) {

					} else {
						// Withdrawing clamps at zero: when the stake is smaller than the step, the
						// whole stake returns to the balance instead.
						if (gold > (cishu * 10)) {
							gold -= (cishu * 10);
							ShopView.money += (cishu * 10);
						} else {
							ShopView.money += (gold);
							gold = 0;
						}
						lb_gold.setText(ShopView.money + "");
						lb_goldS.setText(gold + "");
					}
				} else if (adding1) {
					if (cishu * 10 <= ShopView.RYNum) {
						glory += cishu * 10;
						ShopView.RYNum -= (cishu * 10);
						lb_glory.setText(ShopView.RYNum + "");
						lb_gloryS.setText(glory + "");
					}
				} else if (subing1) {
					if (glory == 0) {

					} else {
						if (glory > (cishu * 10)) {
							glory -= (cishu * 10);
							ShopView.RYNum += (cishu * 10);
						} else {
							ShopView.RYNum += (glory);
							glory = 0;
						}
						lb_glory.setText(ShopView.RYNum + "");
						lb_gloryS.setText(glory + "");
					}
				}
			}
		}
	}

	/** 获得选项结果 */
	public void getPrize() {
		content = false;
		switch (selectId) {
		case 0:
			getGold = gold * 1;
			getGlory = glory * 1;
			content = true;
			fuxing = false;
			break;
		case 1:
			getGold = 0;
			getGlory = 0;
			content = false;
			fuxing = false;
			break;
		case 2:
			getGold = gold * 5;
			getGlory = glory * 5;
			content = true;
			fuxing = false;
			break;
		case 3:
			getGold = 0;
			getGlory = 0;
			content = false;
			fuxing = false;
			break;
		case 4:
			getGold = gold * 2;
			getGlory = glory * 2;
			content = true;
			fuxing = false;
			break;
		case 5:
			getGold = 0;
			getGlory = 0;
			content = false;
			fuxing = false;
			break;
		case 6:
			getGold = gold * 1;
			getGlory = glory * 1;
			content = true;
			fuxing = false;
			break;
		case 7:
			getGold = 0;
			getGlory = 0;
			content = false;
			fuxing = false;
			break;
		case 8:
			getGold = gold * 100;
			getGlory = glory * 100;
			// Slot 8 with nothing staked is treated as a loss, although the payout is already 0
			// either way.
			if (gold == 0 && glory == 0) {
				content = false;
				fuxing = false;
			} else {
				content = true;
				fuxing = true;
				fuxingB = 100;
			}
			break;
		case 9:
			getGold = 0;
			getGlory = 0;
			content = false;
			fuxing = false;
			break;
		case 10:
			getGold = gold * 1;
			getGlory = glory * 1;
			content = true;
			fuxing = false;
			break;
		case 11:
			getGold = 0;
			getGlory = 0;
			content = false;
			fuxing = false;
			break;
		case 12:
			getGold = gold * 10;
			getGlory = glory * 10;
			content = true;
			fuxing = true;
			fuxingB = 10;
			break;
		case 13:
			getGold = 0;
			getGlory = 0;
			content = false;
			fuxing = false;
			break;

		default:
			break;
		}
	}

	/**
	 * Draws the result, stores it in selectId, fills the payout fields through getPrize and
	 * returns the index. It must run before the spin starts, because render stops the animation on
	 * selectId.
	 */
	public int getSelectId() {
		double r = new Random().nextDouble();
		for (int i = 0; i < proba.length; i++) {
			if (r < proba[i]) {
				selectId = i;
				break;
			}
		}
		getPrize();
		return selectId;
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		// Only the board stage creates its own batch. The other two stages draw through that same
		// SpriteBatch.
		stage = new Stage(BeachHead.STAGE_WIDTH, BeachHead.STAGE_HEIGHT, false);
		midstage = new Stage(BeachHead.STAGE_WIDTH, BeachHead.STAGE_HEIGHT,
				true, stage.getSpriteBatch());
		upstage = new Stage(BeachHead.STAGE_WIDTH, BeachHead.STAGE_HEIGHT,
				true, stage.getSpriteBatch());
		for (int i = 0; i < icon.length; i++) {
			icon[i] = new Image(asset.l_icon[i]);
			icon[i].setPosition(weizhi[i][0] + 10, weizhi[i][1] + 15);
			midstage.addActor(icon[i]);
		}
		TextureRegion dialogBack = new TextureRegion(asset.l_setdialog);
		// The stake dialog is built once per show and then attached to or removed from upstage
		// each time it is opened or closed.
		setdialog = new Window("set", new Window.WindowStyle(new BitmapFont(),
				new Color(), new TextureRegionDrawable(dialogBack)));
		setdialog.setName("set");
		setdialog.setWidth(451f);
		setdialog.setHeight(293f);
		setdialog.setPosition(BeachHead.STAGE_WIDTH / 2f
				- setdialog.getWidth() / 2f, BeachHead.STAGE_HEIGHT / 2f
				- setdialog.getHeight() / 2f);
		BitmapFont font = asset.font;
		// Scales the font object shared through AssetLoader, so every label using it is affected.
		font.setScale(0.6f);
		Label.LabelStyle labelStyle0 = new Label.LabelStyle(font, Color.YELLOW);
		lb_gold = new Label(ShopView.money + "", labelStyle0);
		lb_gold.setPosition(45, 20);
		setdialog.addActor(lb_gold);
		lb_glory = new Label(ShopView.RYNum + "", labelStyle0);
		lb_glory.setPosition(setdialog.getWidth() - 80, 20f);
		setdialog.addActor(lb_glory);
		lb_goldS = new Label(gold + "", labelStyle0);
		lb_goldS.setPosition(setdialog.getWidth() / 2f - 20f,
				setdialog.getHeight() / 2f + 30f);
		setdialog.addActor(lb_goldS);
		lb_gloryS = new Label(glory + "", labelStyle0);
		lb_gloryS.setPosition(setdialog.getWidth() / 2f - 20f,
				setdialog.getHeight() / 2f - 50f);
		setdialog.addActor(lb_gloryS);
		set = new Button(new TextureRegionDrawable(asset.l_queding_u),
				new TextureRegionDrawable(asset.l_queding_d));
		// Integer division: the button's x is half the background region's width in whole pixels,
		// minus 75.
		set.setPosition(dialogBack.getRegionWidth() / 2 - 75, 15f);
		set.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				getGold = 0;
				getGlory = 0;
				// Hide the previous spin's highlight. With nothing staked the spin is forced to
				// index 8 without running getPrize, so the payout stays at the 0 set just above.
				if (gold == 0 && glory == 0) {
					select[selectId].setVisible(false);
					selectId = 8;
				} else {
					select[selectId].setVisible(false);
					selectId = getSelectId();
				}
				// Starting at lotteryNum 0 and calling next(13) puts the highlight on slot 0 with
				// one step counted, which the pacing in render relies on. Input stays on upstage,
				// so the start button and X on the board cannot be used during the spin.
				lotterying = true;
				lotteryNum = 0;
				next(13);
				setdialog.remove();
				// Saving here stores the balances after the stake has been deducted and before the
				// payout is credited.
				UtilTool.saveData(BeachHead.app);
				super.clicked(event, x, y);
			};
		});
		setdialog.addActor(set);
		setX = new Button(new TextureRegionDrawable(asset.l_setX_u),
				new TextureRegionDrawable(asset.l_setX_d));
		setX.setPosition(setdialog.getWidth() - 50, setdialog.getHeight() - 50);
		setX.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				// Closing the stake dialog only removes it and returns input to the board, and it
				// does not move the stake back.
				setdialog.remove();
				Gdx.input.setInputProcessor(stage);
				super.clicked(event, x, y);
			};
		});
		setdialog.addActor(setX);
		addUp = new Button(new TextureRegionDrawable(asset.l_add_u),
				new TextureRegionDrawable(asset.l_add_d));
		addUp.setPosition(setdialog.getWidth() * 3 / 5f + 30f,
				setdialog.getHeight() / 2f + 20f);
		// In ClickListener, clicked fires when a press is released over the button, after
		// touchDown and touchUp. A plain tap therefore adds exactly 10 if the balance allows it
		// and resets the hold counters.
		addUp.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				spendTime = 0f;
				cishu = 0;
				if ((cishu + 1) * 10 <= ShopView.money) {
					gold += 10;
					ShopView.money -= 10;
					lb_gold.setText(ShopView.money + "");
					lb_goldS.setText(gold + "");
				}
				super.clicked(event, x, y);
			};

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				adding = true;
				return super.touchDown(event, x, y, pointer, button);
			};

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				adding = false;
				super.touchUp(event, x, y, pointer, button);
			};
		});
		setdialog.addActor(addUp);
		subtractUp = new Button(new TextureRegionDrawable(asset.l_subtract_u),
				new TextureRegionDrawable(asset.l_subtract_d));
		subtractUp.setPosition(setdialog.getWidth() / 5f - 8,
				setdialog.getHeight() / 2f + 20f);
		subtractUp.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				spendTime = 0f;
				cishu = 0;
				// Stakes only change in multiples of 10, so subtracting 10 from a nonzero stake
				// cannot go below zero.
				if (gold == 0) {

				} else {
					gold -= 10;
					ShopView.money += 10;
					lb_gold.setText(ShopView.money + "");
					lb_goldS.setText(gold + "");
				}
				super.clicked(event, x, y);
			};

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				subing = true;
				return super.touchDown(event, x, y, pointer, button);
			};

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				subing = false;
				super.touchUp(event, x, y, pointer, button);
			};
		});
		setdialog.addActor(subtractUp);
		addDown = new Button(new TextureRegionDrawable(asset.l_add_u),
				new TextureRegionDrawable(asset.l_add_d));
		addDown.setPosition(setdialog.getWidth() * 3 / 5f + 30f,
				setdialog.getHeight() / 2f - 50f);
		addDown.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				spendTime = 0f;
				cishu = 0;
				if ((cishu + 1) * 10 <= ShopView.RYNum) {
					glory += 10;
					ShopView.RYNum -= 10;
					lb_glory.setText(ShopView.RYNum + "");
					lb_gloryS.setText(glory + "");
				}
				super.clicked(event, x, y);
			};

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				adding1 = true;
				return super.touchDown(event, x, y, pointer, button);
			};

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				adding1 = false;
				super.touchUp(event, x, y, pointer, button);
			};
		});
		setdialog.addActor(addDown);
		subtractDown = new Button(new TextureRegionDrawable(
				asset.l_subtract_u), new TextureRegionDrawable(
				asset.l_subtract_d));
		subtractDown.setPosition(setdialog.getWidth() / 5f - 8,
				setdialog.getHeight() / 2f - 50f);
		subtractDown.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				spendTime = 0f;
				cishu = 0;
				if (glory == 0) {

				} else {
					glory -= 10;
					ShopView.RYNum += 10;
					lb_glory.setText(ShopView.RYNum + "");
					lb_gloryS.setText(glory + "");
				}
				super.clicked(event, x, y);
			};

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				subing1 = true;
				return super.touchDown(event, x, y, pointer, button);
			};

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				subing1 = false;
				super.touchUp(event, x, y, pointer, button);
			};
		});
		setdialog.addActor(subtractDown);

		back = new Image(asset.l_tiger);
		back.setScale(BeachHead.STAGE_WIDTH / back.getWidth(),
				BeachHead.STAGE_HEIGHT / back.getHeight());
		stage.addActor(back);
		for (int i = 0; i < select.length; i++) {
			select[i] = new Image(asset.l_select);
			select[i].setPosition(weizhi[i][0], weizhi[i][1]);
			stage.addActor(select[i]);
			select[i].setVisible(false);
		}
		X = new Image(asset.l_X);
		X.setPosition(BeachHead.STAGE_WIDTH - 80, BeachHead.STAGE_HEIGHT - 80);
		X.setScale(0.8f);
		// With the origin at the centre, the press and release scaling grows and shrinks X around
		// its middle.
		X.setOrigin(X.getWidth() / 2f, X.getHeight() / 2f);
		X.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				if (Medias.isMusicPlaying(asset.shopBag)) {
					Medias.stopMusic(asset.shopBag);
				}
				game.setScreen(new MainMenuView(game));
				super.clicked(event, x, y);
			};

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// An action that returns false never finishes, so it stays on X and reapplies its
				// scale on every act call.
				Action action = new Action() {
					@Override
					public boolean act(float delta) {
						X.setScale(1f);
						return false;
					}
				};
				X.addAction(action);
				return super.touchDown(event, x, y, pointer, button);
			};

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				Action action = new Action() {
					@Override
					public boolean act(float delta) {
						X.setScale(0.8f);
						return false;
					}
				};
				X.addAction(action);
				super.touchUp(event, x, y, pointer, button);
			};
		});
		stage.addActor(X);
		//幸运拉霸
		start = new Button(new TextureRegionDrawable(asset.l_start_u),
				new TextureRegionDrawable(asset.l_start_d));
		start.setPosition(back.getWidth() / 2f - start.getWidth() / 2f,
				back.getHeight() / 2f - start.getHeight() / 2f);
		start.addListener(new ClickListener() {
			// Reloads the saved data and clears the stake before the dialog opens, so the labels
			// show the reloaded balances and a zero stake.
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				UtilTool.readData(BeachHead.app);
				gold = 0;
				glory = 0;
				lb_goldS.setText("" + gold);
				lb_gloryS.setText("" + glory);
				lb_gold.setText(ShopView.money + "");
				lb_glory.setText(ShopView.RYNum + "");
				// Input moves to upstage so that only the stake dialog responds while it is open.
				Gdx.input.setInputProcessor(upstage);
				upstage.addActor(setdialog);
				super.clicked(event, x, y);
			};
		});
		stage.addActor(start);

		// Music already playing from another screen continues without restarting.
		if (!Medias.isMusicPlaying(asset.shopBag))
			Medias.playMusic(asset.shopBag, true);// 循环
		Gdx.input.setInputProcessor(stage);
	}

	/** 用于显示速度转的选项 */
	public void next(int c) {
		Medias.playSound(asset.S_zhuan);
		lotteryNum++;
		if (c < 13) {
			select[c].setVisible(false);
			select[c + 1].setVisible(true);
			curSelect = c + 1;
		} else {
			select[13].setVisible(false);
			select[0].setVisible(true);
			curSelect = 0;
		}
	}

	/**
	 * Builds a new result dialog for every finished spin. It shows the drawn slot's icon, the
	 * stake on the left and the payout on the right. The payout is added to the balances and saved
	 * only when the get button is pressed.
	 */
	public void initGetDialog() {
		// 重新调整字体大小
		BitmapFont font = asset.font;
		font.setScale(0.6f);
		Label.LabelStyle ls0 = new Label.LabelStyle(font, Color.YELLOW);
		TextureRegion dialogBack = new TextureRegion(asset.l_dialog);
		getdialog = new Window("congratulate", new Window.WindowStyle(
				new BitmapFont(), new Color(), new TextureRegionDrawable(dialogBack)));
		getdialog.setName("congratulate");
		getdialog.setWidth(358f);
		getdialog.setHeight(233f);
		getdialog.setPosition(BeachHead.STAGE_WIDTH / 2f
				- getdialog.getWidth() / 2f, BeachHead.STAGE_HEIGHT / 2f
				- getdialog.getHeight() / 2f);

		// selectId indexes the same icon array as the board, so the dialog shows the picture of
		// the slot where the spin stopped.
		getimage = new Image(asset.l_icon[selectId]);
		getimage.setPosition(getdialog.getWidth() / 3f + 15f,
				getdialog.getHeight() * 2 / 5f - 10f);
		getdialog.addActor(getimage);
		get = new Button(new TextureRegionDrawable(asset.l_get_u),
				new TextureRegionDrawable(asset.l_get_d));
		get.setPosition(dialogBack.getRegionWidth() / 2 - 75, 15f);
		get.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				ShopView.money += getGold;
				ShopView.RYNum += getGlory;
				UtilTool.saveData(BeachHead.app);
				getdialog.remove();
				Gdx.input.setInputProcessor(stage);
				super.clicked(event, x, y);
			};
		});
		getdialog.addActor(get);
		goldL = new Label(gold + "", ls0);
		goldL.setPosition(40f, getdialog.getHeight() / 2f + 20f);
		getdialog.addActor(goldL);
		gloryL = new Label(glory + "", ls0);
		gloryL.setPosition(40f, getdialog.getHeight() / 2f - 35f);
		getdialog.addActor(gloryL);
		goldR = new Label(getGold + "", ls0);
		goldR.setPosition(getdialog.getWidth() * 4f / 5f - 20f,
				getdialog.getHeight() / 2f + 20f);
		getdialog.addActor(goldR);
		gloryR = new Label(getGlory + "", ls0);
		gloryR.setPosition(getdialog.getWidth() * 4f / 5f - 20f,
				getdialog.getHeight() / 2f - 35f);
		getdialog.addActor(gloryR);
		upstage.addActor(getdialog);
	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	/**
	 * The result dialog and its button exist only after a spin has finished, so they are
	 * null-checked. Every other member is created in show and is assumed to exist.
	 */
	@Override
	public void dispose() {
		stage.dispose();
		midstage.dispose();
		upstage.dispose();
		start.clear();
		start = null;
		if (get != null) get.clear();
		get = null;
		set.clear();
		set = null;
		setX.clear();
		setX = null;
		if (getdialog != null) getdialog.clear();
		getdialog = null;
		setdialog.clear();
		setdialog = null;
		addUp.clear();
		addUp = null;
		subtractUp.clear();
		subtractUp = null;
		addDown.clear();
		addDown = null;
		subtractDown.clear();
		subtractDown = null;
	}
}

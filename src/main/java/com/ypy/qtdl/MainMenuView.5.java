package com.ypy.qtdl;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ypy.cartoon.Cartoon;
import com.ypy.config.BeachHead;
import com.ypy.media.Medias;
import com.ypy.tools.UtilTool;
import java.util.List;

/**
 * 首页
 */
public class MainMenuView implements Screen, Input.TextInputListener,
		InputProcessor {

	Stage upstage;
	public static String name = "";
	AssetLoader asset;
	Cartoon cartoon;

	boolean pmB1, pmB2, pmB3, pmB4;
	Image Y, touxiang; // 头像
	Image qz_worldS, qz_nearbyS, tiao, tiao1, tiao2, tiao3, tiao4;
	Window quanziW;
	Button qz_close, qz_left, qz_right, qz_chat;
	Button qz_world, qz_nearby, qz_gift, qz_demand;
	Label qz_label11, qz_label21, qz_label31, qz_label41, qz_label12,
			qz_label22, qz_label32, qz_label42;
	Label qz_label13, qz_label23, qz_label33, qz_label43, lb_ID;
	BitmapFont font1, font2;
	Label lb_page, lb_selfgx, lb_selfpm, lb_jb, lb_jl, lb_chh, lb_zhl, lb_ry;
	int qzFW = 0;// 0代表附近,1代表全球
	int dangqian = 1;
	int qz_page = 0;// 0代表第一页
	int qz_FJpageSum = 50;// 附近页数
	int qz_WDpageSum = 25;// 全球页数
	public static float exploit = 0;
	// 自助请求时间点
	public static int ziZhuTime;

	static List<Range> lists; // 附近的人玩家集合
	static int selfnearbypm; // 自己的附近排名,小于0的话就是无排名
	static List<User> ranks; // 全球的人玩家集合
	static int selfworldpm;

	public static String curSelectedID; // ID

	boolean showQuanziHand = false;

	/**
	 * Builds the ranking window. Lists are paged four rows per page. qz_page is the zero-based
	 * page and dangqian the one-based row on it, so the selected entry is index qz_page * 4 +
	 * dangqian - 1. On page 2, row 3 (qz_page 1, dangqian 3) that is index 6. Initial content
	 * always comes from lists (nearby).
	 */
	public void initQuanZi() {

		// Every open starts on the first nearby page with row 1 selected, whatever was shown when
		// the window was last closed.
		qz_page = 0;
		dangqian = 1;
		qzFW = 0;
		UtilTool.readData(BeachHead.app);

		TextureRegion upRegion = new TextureRegion(asset.qz_quanK);

		quanziW = new Window("quanzi", new Window.WindowStyle(new BitmapFont(),
				new Color(), new TextureRegionDrawable(upRegion)));
		quanziW.setWidth(upRegion.getRegionWidth());
		quanziW.setHeight(upRegion.getRegionHeight());
		// Centres the window on the stage: for a stage 800 wide and a window 600 wide, x = 400 -
		// 300 = 100.
		quanziW.setPosition(BeachHead.STAGE_WIDTH / 2.0f - quanziW.getWidth()
				/ 2.0f, BeachHead.STAGE_HEIGHT / 2.0f - quanziW.getHeight()
				/ 2.0f);

		qz_close = new Button(new TextureRegionDrawable(asset.qz_close_u),
				new TextureRegionDrawable(asset.qz_close_d));
		qz_close.setPosition(quanziW.getWidth() - 105, quanziW.getHeight() - 54);
		qz_close.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				quanziW.remove();
				changeFocus();
				super.clicked(event, x, y);

			}
		});
		quanziW.addActor(qz_close);

		qz_left = new Button(new TextureRegionDrawable(asset.qz_left_u),
				new TextureRegionDrawable(asset.qz_left_d));
		qz_left.setPosition(quanziW.getWidth() / 3, 13);
		qz_left.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				Medias.playSound(asset.S_shiyong);
				if (qzFW == 0) {// 附近
					// On the first page the page stays put, but the rows and page label are still
					// refreshed.
					if (qz_page != 0) {
						qz_page--;
						adjustPos(1);
						dangqian = 1;
					}
					resetPM();
					lb_page.setText("--" + "第" + (qz_page + 1) + "页--");
				} else if (qzFW == 1) {// 世界

					if (qz_page != 0) {
						qz_page--;
						adjustPos(1);
						dangqian = 1;
					}
					resetPM();
					lb_page.setText("--" + "第" + (qz_page + 1) + "页--");
				}

				super.clicked(event, x, y);
			}
		});

		quanziW.addActor(qz_left);

		qz_right = new Button(new TextureRegionDrawable(asset.qz_right_u),
				new TextureRegionDrawable(asset.qz_right_d));
		qz_right.setPosition(quanziW.getWidth() - 123, 13);
		qz_right.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				Medias.playSound(asset.S_shiyong);
				if (qzFW == 0) {// 附近
					// Advance only while below the page cap (50 nearby, 25 world) and the list
					// holds an entry past this page. With qz_page 0 that needs size > 4, so five
					// entries give a second page holding one row.
					if (qz_page < qz_FJpageSum - 1
							&& lists.size() > 4 + qz_page * 4) {
						qz_page++;
						adjustPos(1);
						dangqian = 1;
						resetPM();
						lb_page.setText("--" + "第" + (qz_page + 1) + "页--");
					}
				} else if (qzFW == 1) {// 世界

					if (qz_page < qz_WDpageSum - 1
							&& ranks.size() > 4 + qz_page * 4) {
						qz_page++;
						adjustPos(1);
						dangqian = 1;
						resetPM();
						lb_page.setText("--" + "第" + (qz_page + 1) + "页--");
					}
				}
				super.clicked(event, x, y);
			}
		});

		quanziW.addActor(qz_right);

		// 赠送按钮
		qz_gift = new Button(new TextureRegionDrawable(asset.qz_gift_u),
				new TextureRegionDrawable(asset.qz_gift_d));
		qz_gift.setPosition(quanziW.getWidth() / 5, quanziW.getHeight() * 3 / 4
				- 15);
		qz_gift.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// A click with the same getSysTime() value as the last stored one goes to
				// initDemand(12, ...) instead of the gift path.
				Medias.playSound(asset.S_shiyong);
				// 当时点相同的时候
				if (ziZhuTime == getSysTime()) {
					initDemand(12, name);
				} else {
					// 点击赠送的时候
					ziZhuTime = getSysTime();
					// The time is stored and saved before the bounds check below. A repeat click
					// at the same time value takes the branch above even if no gift was sent.
					UtilTool.saveData(BeachHead.app);
					// The selected row must exist in the active list: size >= qz_page * 4 +
					// dangqian. For page 2, row 3 that means at least 7 entries.
					if ((qzFW == 0 && lists.size() >= qz_page * 4 + dangqian)
							|| (qzFW == 1 && ranks.size() >= qz_page * 4
									+ dangqian)) {
						initDemand(3, name);
					}
				}
				super.clicked(event, x, y);
			}

		});
		quanziW.addActor(qz_gift);

		// 请求按钮

		qz_demand = new Button(new TextureRegionDrawable(asset.qz_demand_u),
				new TextureRegionDrawable(asset.qz_demand_d));
		qz_demand.setPosition(quanziW.getWidth() / 5, quanziW.getHeight() * 3
				/ 4 - 55);
		qz_demand.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				Medias.playSound(asset.S_shiyong);
				// If the "teachpole" actor is on the stage, the cartoon is removed before the
				// demand check runs.
				if (upstage.getRoot().findActor("teachpole") != null) {
					cartoon.remove();
				}

					if ((qzFW == 0 && lists.size() >= qz_page * 4 + dangqian)
							|| (qzFW == 1 && ranks.size() >= qz_page * 4
									+ dangqian)
							) {
						
						initDemand(4, name);
					}
				

				super.clicked(event, x, y);
			}
		});

		quanziW.addActor(qz_demand);
		// 聊天按钮

		qz_chat = new Button(new TextureRegionDrawable(asset.qz_chat_u),
				new TextureRegionDrawable(asset.qz_chat_d));
		qz_chat.setPosition(quanziW.getWidth() / 5 - 10, 10);
		qz_chat.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				Medias.playSound(asset.S_shiyong);
				// The window is removed first and chat opens for the currently selected ID.
				quanziW.remove();
				initTalk(curSelectedID);
				super.clicked(event, x, y);

			}
		});

		quanziW.addActor(qz_chat);

		// =====================================================

		qz_nearby = new Button(new TextureRegionDrawable(asset.qz_nearby),
				new TextureRegionDrawable(asset.qz_nearby));
		qz_nearby.setPosition(quanziW.getWidth() - 52, quanziW.getHeight() / 2);
		qz_nearby.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				Medias.playSound(asset.S_shiyong);
				qzFW = 0;
				adjustPos(1);
				dangqian = 1;

				qz_nearbyS.setVisible(true);
				qz_worldS.setVisible(false);
				// A negative rank means no nearby rank and shows "无". Otherwise the zero-based
				// rank is shown plus one.
				if (selfnearbypm < 0) {
					lb_selfpm.setText("无");
				} else {
					lb_selfpm.setText((selfnearbypm + 1) + "");
				}

				qz_page = 0;
				resetPM();
				resetInfo();
				// lb_jl only exists in this window when lists had entries at open time. Checking
				// by name avoids touching a label that was never added. Distance is shown only in
				// nearby mode.
				if (quanziW.findActor("juli") != null) {
					lb_jl.setVisible(true);
				}

				super.clicked(event, x, y);

			}
		});
		quanziW.addActor(qz_nearby);

		qz_world = new Button(new TextureRegionDrawable(asset.qz_world),
				new TextureRegionDrawable(asset.qz_world));
		qz_world.setPosition(quanziW.getWidth() - 52, quanziW.getHeight() / 2
				- 110);

		qz_world.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				Medias.playSound(asset.S_shiyong);
				qzFW = 1;
				adjustPos(1);
				dangqian = 1;

				qz_nearbyS.setVisible(false);
				qz_worldS.setVisible(true);
				// selfworldpm + 1 > 0 is the same test as selfworldpm >= 0. It mirrors the nearby
				// check.
				if (selfworldpm + 1 > 0) {
					lb_selfpm.setText((selfworldpm + 1) + "");
				} else {
					lb_selfpm.setText("无");
				}

				qz_page = 0;
				resetPM();
				resetInfo();
				if (quanziW.findActor("juli") != null) {
					lb_jl.setVisible(false);
				}

				super.clicked(event, x, y);
			}
		});
		quanziW.addActor(qz_world);

		qz_nearbyS = new Image(asset.qz_nearbyS);
		qz_nearbyS.setPosition(quanziW.getWidth() - 52, quanziW.getHeight() / 2);
		quanziW.addActor(qz_nearbyS);
		qz_worldS = new Image(asset.qz_worldS);
		qz_worldS.setPosition(quanziW.getWidth() - 52, quanziW.getHeight() / 2
				- 110);
		qz_worldS.setVisible(false);
		quanziW.addActor(qz_worldS);

		// 附近头像
		if (lists.size() > 0) {

			// Part 0 uses the qz_nan portrait and any other value uses qz_nv. With an empty list a
			// blank image is created but not added.
			if (lists.get(0).getUser().getPart() == 0) {
				touxiang = new Image(asset.qz_nan);
			} else {
				touxiang = new Image(asset.qz_nv);
			}

		} else {
			touxiang = new Image();
		}

		touxiang
				.setPosition(15, quanziW.getHeight() * 3 / 5 - 20);
		if (lists.size() > 0)
			quanziW.addActor(touxiang);

		// Added after the portrait at the same position, so it draws on top of it.
		Y = new Image(asset.qz_Y);
		Y.setPosition(15, quanziW.getHeight() * 3 / 5 - 20);
		quanziW.addActor(Y);

		tiao = new Image(asset.qz_tiao);
		tiao.setPosition(quanziW.getWidth() / 3 + 10, quanziW.getHeight() * 2
				/ 3 - 30);
		quanziW.addActor(tiao);

		// 排名栏目
		BitmapFont font = asset.font;
		// The scale is set on the shared font object from asset, so it also applies wherever else
		// that font is drawn.
		font.setScale(0.8f);
		Label.LabelStyle labelStyle_red = new Label.LabelStyle(font,
				Color.CYAN);

		// Rank numbers 1 to 4 are fixed text. Only as many rows as lists holds (up to four) get
		// one.
		if (lists.size() > 0) {
			pmB1 = true;
			qz_label11 = new Label(1 + "", labelStyle_red);
			qz_label11.setPosition(40 + quanziW.getWidth() / 3, quanziW
					.getHeight() * 2 / 3 - 20);
			quanziW.addActor(qz_label11);
		}
		if (lists.size() > 1) {
			pmB2 = true;
			qz_label21 = new Label(2 + "", labelStyle_red);
			qz_label21.setPosition(40 + quanziW.getWidth() / 3, quanziW
					.getHeight() * 2 / 3 - 65);
			quanziW.addActor(qz_label21);
		}
		if (lists.size() > 2) {
			pmB3 = true;
			qz_label31 = new Label(3 + "", labelStyle_red);
			qz_label31.setPosition(40 + quanziW.getWidth() / 3, quanziW
					.getHeight() * 2 / 3 - 110);
			quanziW.addActor(qz_label31);
		}
		if (lists.size() > 3) {
			pmB4 = true;
			qz_label41 = new Label(4 + "", labelStyle_red);
			qz_label41.setPosition(40 + quanziW.getWidth() / 3, quanziW
					.getHeight() * 2 / 3 - 155);
			quanziW.addActor(qz_label41);
		}

		// The first nearby entry starts out selected, matching dangqian = 1.
		if (lists.size() > 0) {
			curSelectedID = lists.get(0).getUser().get_id();

			qz_label12 = new Label(lists.get(0).getUser().getName(),
					labelStyle_red);
			qz_label12.setPosition(25 + quanziW.getWidth() / 2, quanziW
					.getHeight() * 2 / 3 - 20);
			qz_label12.setName("qz_label12");
			quanziW.addActor(qz_label12);

			qz_label13 = new Label(lists.get(0).getUser().getExploit() + "",
					labelStyle_red);
			qz_label13.setPosition(-10 + quanziW.getWidth() * 4 / 5, quanziW
					.getHeight() * 2 / 3 - 20);
			qz_label13.setName("qz_label13");
			quanziW.addActor(qz_label13);
		}
		if (lists.size() > 1) {
			qz_label22 = new Label(lists.get(1).getUser().getName(),
					labelStyle_red);
			qz_label22.setPosition(25 + quanziW.getWidth() / 2, quanziW
					.getHeight()
					* 2 / 3 - 65);

			quanziW.addActor(qz_label22);

			qz_label23 = new Label(lists.get(1).getUser().getExploit() + "",
					labelStyle_red);
			qz_label23.setPosition(-10 + quanziW.getWidth() * 4 / 5, quanziW
					.getHeight() * 2 / 3 - 65);
			quanziW.addActor(qz_label23);
		}

		if (lists.size() > 2) {
			qz_label32 = new Label(lists.get(2).getUser().getName(),
					labelStyle_red);
			qz_label32.setPosition(25 + quanziW.getWidth() / 2, quanziW
					.getHeight()
					* 2 / 3 - 110);

			quanziW.addActor(qz_label32);

			qz_label33 = new Label(lists.get(2).getUser().getExploit() + "",
					labelStyle_red);
			qz_label33.setPosition(-10 + quanziW.getWidth() * 4 / 5, quanziW
					.getHeight() * 2 / 3 - 110);
			quanziW.addActor(qz_label33);
		}

		if (lists.size() > 3) {
			qz_label42 = new Label(lists.get(3).getUser().getName(),
					labelStyle_red);
			qz_label42.setPosition(25 + quanziW.getWidth() / 2, quanziW
					.getHeight()
					* 2 / 3 - 155);
			quanziW.addActor(qz_label42);

			qz_label43 = new Label(lists.get(3).getUser().getExploit() + "",
					labelStyle_red);
			qz_label43.setPosition(-10 + quanziW.getWidth() * 4 / 5, quanziW
					.getHeight() * 2 / 3 - 155);
			quanziW.addActor(qz_label43);
		}
		// 页码

		BitmapFont font2 = asset.font2;
		// This local font2, and font1 below, hide the fields of the same names. Those fields are
		// left unchanged here.
		font2.setScale(0.6f);
		Label.LabelStyle labelStyle_ly = new Label.LabelStyle(font2,
				Color.WHITE);
		lb_page = new Label("--" + "第" + (qz_page + 1) + "页--", labelStyle_ly);
		lb_page.setPosition(quanziW.getWidth() * 2 / 3 - 50, 20);
		quanziW.addActor(lb_page);

		// 功勋信息
		BitmapFont font1 = asset.font1;
		font1.setScale(0.6f);
		Label.LabelStyle labelStyle_gx = new Label.LabelStyle(font1,
				Color.ORANGE);
		// Exploit is a float and is shown truncated toward zero: 12.9 shows as 12.
		lb_selfgx = new Label((int) exploit + "", labelStyle_gx);
		lb_selfgx.setPosition(quanziW.getWidth() * 2 / 3,
				quanziW.getHeight() - 36);
		quanziW.addActor(lb_selfgx);

		if (selfnearbypm < 0) {
			lb_selfpm = new Label("无", labelStyle_gx);
		} else {
			lb_selfpm = new Label((selfnearbypm + 1) + "", labelStyle_gx);
		}

		lb_selfpm.setPosition(quanziW.getWidth() / 4, quanziW.getHeight() - 36);
		quanziW.addActor(lb_selfpm);

		if (lists.size() > 0) {

			// 军衔
			lb_jb = new Label(
					(lists.get(0).getUser().getRank() + 1) + "级"
							+ "",
					labelStyle_gx);
			// The rank label above shows getRank() + 1 followed by "级".
			lb_jb.setPosition(quanziW.getWidth() / 10 - 15, quanziW.getHeight()
					* 2 / 3 - 40);
			quanziW.addActor(lb_jb);

			// 距离
			if (lists.get(0).getRange() > 999) {
				// Ranges over 999 are shown in whole kilometres rounded to nearest: 1499 gives 1,
				// 1500 gives 2. Ranges of 999 or less are shown as metres truncated to an int.
				lb_jl = new Label(
						Math.round((float) (lists.get(0).getRange() / 1000.0))
								+ "千米" + "", labelStyle_gx);

			} else {
				lb_jl = new Label((int) lists.get(0).getRange() + "米", labelStyle_gx);

			}
			lb_jl.setName("juli");

			lb_jl.setPosition(quanziW.getWidth() / 5, quanziW.getHeight() * 2
					/ 3 - 50);
			quanziW.addActor(lb_jl);

			// 称号
			lb_chh = new Label(chenghao[lists.get(0).getUser()
			                            .getTilte()], labelStyle_gx);
			// The title label above indexes chenghao by getTilte(). A value outside the array's
			// bounds throws ArrayIndexOutOfBoundsException while the window is built.
			lb_chh.setPosition(quanziW.getWidth() / 10 + 10,
					quanziW.getHeight() / 2 - 22);

			quanziW.addActor(lb_chh);

			// ID
			lb_ID = new Label("ID:" + lists.get(0).getUser().get_id(), labelStyle_gx);
			lb_ID.setPosition(20, 30);
			quanziW.addActor(lb_ID);
			// 战斗力
			lb_zhl = new Label(lists.get(0).getUser().getFight()
					+ "", labelStyle_gx);
			lb_zhl.setPosition(quanziW.getWidth() / 10 + 20,
					quanziW.getHeight() / 2 - 62);
			quanziW.addActor(lb_zhl);

			// 荣誉
			lb_ry = new Label(lists.get(0).getUser().getHonour()+ "", labelStyle_gx);
			lb_ry.setPosition(quanziW.getWidth() / 10 + 10,
					quanziW.getHeight() / 2 - 102);
			quanziW.addActor(lb_ry);

		}

		tiao1 = new Image(asset.qz_tiaoY);
		tiao1.setPosition(quanziW.getWidth() / 3 + 10, quanziW.getHeight() * 2
				/ 3 - 30);
		tiao1.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				adjustPos(1);
				dangqian = 1;

				if (qzFW == 0) {
					// Row clicks index the active list without a size check. They depend on the
					// row image being added only when enough entries exist.
					curSelectedID = lists.get(qz_page * 4).getUser().get_id();
					resetInfo();
				} else if (qzFW == 1) {
					curSelectedID = ranks.get(qz_page * 4).get_id();
					resetInfo();
				}

				super.clicked(event, x, y);
			}
		});
		if (lists.size() > 1) {
			quanziW.addActor(tiao1);
		}
		tiao2 = new Image(asset.qz_tiaoY);
		tiao2.setPosition(quanziW.getWidth() / 3 + 10, quanziW.getHeight() * 2
				/ 3 - 75);
		tiao2.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				adjustPos(2);
				dangqian = 2;

				if (qzFW == 0) {
					curSelectedID = lists.get(qz_page * 4 + 1).getUser().get_id();
					resetInfo();
				} else if (qzFW == 1) {
					curSelectedID = ranks.get(qz_page * 4 + 1).get_id();
					resetInfo();
				}

				super.clicked(event, x, y);
			}
		});
		if (lists.size() > 2) {
			quanziW.addActor(tiao2);
		}
		tiao3 = new Image(asset.qz_tiaoY);
		tiao3.setPosition(quanziW.getWidth() / 3 + 10, quanziW.getHeight() * 2
				/ 3 - 120);
		tiao3.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				adjustPos(3);
				dangqian = 3;

				if (qzFW == 0) {
					curSelectedID = lists.get(qz_page * 4 + 2).getUser()
							.get_id();
					resetInfo();
				} else if (qzFW == 1) {
					curSelectedID = ranks.get(qz_page * 4 + 2).get_id();
					resetInfo();
				}

				super.clicked(event, x, y);
			}
		});
		if (lists.size() > 2) {
			quanziW.addActor(tiao3);
		}
		tiao4 = new Image(asset.qz_tiaoY);
		tiao4.setPosition(quanziW.getWidth() / 3 + 10, quanziW.getHeight() * 2
				/ 3 - 165);
		tiao4.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				adjustPos(4);
				dangqian = 4;

				if (qzFW == 0) {
					curSelectedID = lists.get(qz_page * 4 + 3).getUser()
							.get_id();
					resetInfo();
				} else if (qzFW == 1) {
					curSelectedID = ranks.get(qz_page * 4 + 3).get_id();
					resetInfo();
				}

				super.clicked(event, x, y);
			}
		});
		if (lists.size() > 3) {
			quanziW.addActor(tiao4);
		}

		upstage.addActor(quanziW);
		if (showQuanziHand) {
			// This is a one-shot flag, cleared before the pointer is placed, so reopening the
			// window does not show it again.
			showQuanziHand = false;

			// Button coordinates are relative to the window, so the window's position is added to
			// reach stage coordinates. A window at x 100 with the button at x 96 and width 80
			// gives 100 + 96 + 40 = 236.
			initTouchTeachPole(qz_demand.getX() + qz_demand.getWidth() / 2
					+ quanziW.getX(), qz_demand.getHeight() / 2
					+ qz_demand.getY() + quanziW.getY(), 0);
		}

	}

}

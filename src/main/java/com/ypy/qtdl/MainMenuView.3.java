package com.ypy.qtdl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ypy.config.BeachHead;
import com.ypy.tools.UtilTool;
import java.util.Vector;

public class MainMenuView implements Screen, Input.TextInputListener,InputProcessor {
	AssetLoader asset;
	Stage tishiStage, upstage;

	public static String name = "", id = "";

	// 弹出窗口
	public static int level = 0;
	Window demand;
	/**
	 * These are parallel queues of pending requests. Index 0 of each describes the same request,
	 * and they are always removed together.
	 */
	public static Vector<Friend> demandF;
	public static Vector<Integer> demandI;

	boolean hasRemind = false;
	Image de_refuse, de_agree, de_sure, de_sure1, de_cancle1, de_revenge;
	Label de_label1, de_label11, de_label12, de_label2;
	int demandType = 0;
	public static int demandNum;
	public static String curSelectedID;

	/**
	 * Holds the amount parsed from str for gift tags. It is applied only when the confirm button
	 * is pressed.
	 */
	int getMoney = 0;

	public static int shjNum = 0, hhNum = 0, shouleiNum = 0, jiqiangNum = 0,
			paodanNum = 0;

	/**
	 * The tag picks the dialog text, which buttons show and what confirming does. For tags 10, 11
	 * and 13 to 17, str must be a decimal integer, or Integer.valueOf throws NumberFormatException
	 * before any dialog is built.
	 */
	public void initDemand(int tag, String str) {
		if (tag == 17 | tag == 10 | tag == 11 | tag == 13 | tag == 14 | tag == 15 | tag == 16) {
			getMoney = Integer.valueOf(str);
		}
		UtilTool.readData(BeachHead.app);
		// Input goes only to tishiStage while the dialog is up, so the screen behind it cannot be
		// clicked. Each close path calls changeFocus.
		Gdx.input.setInputProcessor(tishiStage);
		demandType = tag;
		demand = new Window("demand", new Window.WindowStyle(
				new BitmapFont(), new Color(),  new TextureRegionDrawable(asset.m_priChat)));
		demand.setWidth(280);
		demand.setHeight(164);
		demand.setPosition(BeachHead.STAGE_WIDTH / 2.0f - demand.getWidth() / 2,
				BeachHead.STAGE_HEIGHT / 2.0f - demand.getHeight() / 2);
		BitmapFont font = asset.font4;
		// This scales the font object shared through asset, so every other label drawn with font4
		// also shrinks to 0.7.
		font.setScale(0.7f);
		Label.LabelStyle lstyle = new Label.LabelStyle(font, Color.YELLOW);
		if (tag == 0) {
			de_label1 = new Label("打劫了你,你失去了" + level + "金币", lstyle);
		} else if (tag == 1) {
			de_label1 = new Label("向你资助了200金币,根据你\n的等级额外获得"
					+ (level * 10) + "金币," + "\n现在请领取吧.", lstyle);
		} else if (tag == 2) {
			// 此类型没有提示文字
		} else if (tag == 3) {
			de_label1 = new Label("被资助者会获得大量金币,对" + "\n你不会造成任意损失",
					lstyle);
		} else if (tag == 4) {
			de_label1 = new Label("你的排名越高他的排名越低," + "\n打劫成功率越高.打劫成功后"
					+ "\n会获得少量金币.", lstyle);
		} else if (tag == 5) {
			de_label1 = new Label("试图打劫你,但是失败了,排名"
					+ "\n越高越难被打劫哦!", lstyle);
		} else if (tag == 6) {
			de_label1 = new Label("你成功打劫了" + str + ",你获" + "\n得了"
					+ level + "金币.", lstyle);
		} else if (tag == 7) {
			de_label1 = new Label("你打劫" + str + "失败了,排" + "\n名越高越难被打劫哦！",
					lstyle);
		} else if (tag == 8) {
			de_label1 = new Label(str + "刚刚被人打劫过," + "\n稍等一会再行动吧.",
					lstyle);
		} else if (tag == 9) {// 按每行12个字分行显示
			// Text is cut into lines of at most 12 characters, and the last line takes whatever
			// remains. A 30-character string gives lines of 12, 12 and 6.
			if (str.length() < 13) {
				de_label1 = new Label(str, lstyle);
				de_label1.setPosition(demand.getWidth() / 12, demand.getHeight() * 2 / 5);
				demand.addActor(de_label1);
			} else if (str.length() < 25) {
				de_label1 = new Label(str.substring(0, 12), lstyle);
				de_label1.setPosition(demand.getWidth() / 12, demand.getHeight() * 2 / 5 + 25);
				demand.addActor(de_label1);
				de_label11 = new Label(str.substring(12, str.length()), lstyle);
				de_label11.setPosition(demand.getWidth() / 12, demand.getHeight() * 2 / 5);
				demand.addActor(de_label11);
			} else {
				de_label1 = new Label(str.substring(0, 12), lstyle);
				de_label1.setPosition(demand.getWidth() / 12, demand.getHeight() * 2 / 5 + 40);
				demand.addActor(de_label1);
				de_label11 = new Label(str.substring(12, 24), lstyle);
				de_label11.setPosition(demand.getWidth() / 12, demand.getHeight() * 2 / 5 + 15);
				demand.addActor(de_label11);
				de_label12 = new Label(str.substring(24, str.length()), lstyle);
				de_label12.setPosition(demand.getWidth() / 12, demand.getHeight() * 2 / 5 - 10);
				demand.addActor(de_label12);
			}
		} else if(tag == 10){
			de_label1 = new Label("系统赠送给你" + str + "金币,请接受.", lstyle);
		} else if (tag == 11) {
			de_label1 = new Label("系统赠送给你" + str + "荣誉,请接受.", lstyle);
		} else if (tag == 12) {
			de_label1 = new Label("一天只有一次资助机会哦,", lstyle);
			de_label1.setPosition(demand.getWidth() / 12, demand.getHeight() * 2 / 5 + 40);
			demand.addActor(de_label1);
			de_label11 = new Label("你今天已经资助过了,明天", lstyle);
			de_label11.setPosition(demand.getWidth() / 12, demand.getHeight() * 2 / 5 + 15);
			demand.addActor(de_label11);
			de_label12 = new Label("再来吧", lstyle);
			de_label12.setPosition(demand.getWidth() / 12, demand.getHeight() * 2 / 5 - 10);
			demand.addActor(de_label12);
		} else if (tag == 13) {
			de_label1 = new Label("系统赠送给你" + str + "张升级卡," + "\n请接受.", lstyle);
		} else if (tag == 14) {
			de_label1 = new Label("系统赠送给你" + str + "张喊话卡," + "\n请接受.", lstyle);
		} else if (tag == 15) {
			de_label1 = new Label("系统赠送给你" + str + "个手雷,请" + "\n接受.", lstyle);
		} else if (tag == 16) {
			de_label1 = new Label("系统赠送给你" + str + "发机枪" + "\n子弹,请接受.", lstyle);
		} else if (tag == 17) {
			de_label1 = new Label("系统赠送给你" + str + "发大炮" + "\n子弹,请接受.", lstyle);
		} else if (tag == 18) {
			de_label1 = new Label("游戏有新版本了,现在去更新.", lstyle);
		} else if (tag == 19) {
			de_label1 = new Label("游戏有新版本了,请马上更新\n,否则将无法继续游戏", lstyle);
		} else if (tag == 20) {
			de_label1 = new Label("每天上线奖励50金币", lstyle);
		} else if (tag == 21) {
			de_label1 = new Label("每天上线奖励喊话卡5张", lstyle);
		} else if (tag == 22) {
			de_label1 = new Label("每天上线奖励200荣誉", lstyle);
		}
		// Tags 9 and 12 place their own labels above. Every other tag relies on de_label1 being
		// set by the branch it took.
		if (tag != 9 && tag != 12) {
			de_label1.setPosition(demand.getWidth()/12, demand.getHeight()*2/5);
			demand.addActor(de_label1);
		}

		BitmapFont font1 = asset.font5;
		font1.setScale(0.7f);
		Label.LabelStyle lstyle1 = new Label.LabelStyle(font1, Color.ORANGE);
		// For these tags the header shows the player's own name. For all other tags str is the
		// header, so str is not in the body text.
		if (tag == 6 | tag == 7 | tag == 8 | tag == 9|tag==10|tag==11|tag==12|tag==13|tag==14|tag==20|tag==15|tag==16|tag==17|tag==21|tag==22) {
			de_label2 = new Label(name, lstyle1);
		} else {
			de_label2 = new Label(str, lstyle1);
		}
		de_label2.setPosition(demand.getWidth() / 14,
				demand.getHeight() * 4 / 5);
		demand.addActor(de_label2);

		de_agree = new Image(asset.m_pc_yes);// 同意
		de_agree.setPosition(20, 10);
		de_agree.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				demand.remove();
				changeFocus();
				new ReceiveMsg(9, id, demandF.get(0).getId(), "1", 1);
				//"1"为同意
				super.clicked(event, x, y);
			}
		});
		demand.addActor(de_agree);

		de_refuse = new Image(asset.m_pc_no);
		de_refuse.setPosition(demand.getWidth() - de_refuse.getWidth() - 20, 10);
		de_refuse.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				demand.remove();
				changeFocus();
				super.clicked(event, x, y);
			}
		});
		demand.addActor(de_refuse);
		
		de_sure = new Image(asset.m_pc_sure);
		de_sure.setPosition(demand.getWidth() / 2 - de_sure.getWidth() / 2, 10);
		de_sure.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				demand.remove();
				changeFocus();
				// For tags 1 and 6 one extra coin is added on top of the reward. At level 3, tag 1
				// adds 200 + 30 + 1 = 231.
				if (demandType == 1 | demandType == 6) {
					if(demandType == 1){
						ShopView.money = ShopView.money + level * 10 + 200;
					}else{
						ShopView.money = ShopView.money + level;
					}
					ShopView.money =  ShopView.money + 1;
				}else if(demandType ==10){
					ShopView.money += getMoney;
				}else if(demandType ==11){
					ShopView.RYNum +=getMoney;
				}else if(demandType ==7|demandType == 8|demandType == 9){
					// 仅作提示，无奖励
				}else if(demandType ==13){
					shjNum +=getMoney;
					BagView.hasOther[2] = true;
				}else if(demandType==14){
					hhNum +=getMoney;
					BagView.hasOther[3] = true;
				}else if(demandType==15){
					shouleiNum +=getMoney;
				}else if(demandType==16){
					jiqiangNum +=getMoney;
				}else if(demandType==17){
					paodanNum +=getMoney;
				}else if(demandType ==19){
					openWeb();
				}else if(demandType ==20){
					ShopView.money +=50;
				}else if(demandType ==21){
					hhNum +=5;
				}else if(demandType ==22){
					ShopView.RYNum +=200;
				}
				// This saves after every confirm, including the notice-only tags that change
				// nothing.
				UtilTool.saveData(BeachHead.app);
				super.clicked(event, x, y);
			}
		});
		demand.addActor(de_sure);
		
		de_sure1 = new Image(asset.m_pc_sure);
		de_sure1.setPosition(20, 10);
		de_sure1.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				changeFocus();
				if (demandType == 3) {
					// Sends to curSelectedID, which must already hold the target chosen before tag
					// 3 or 4 was raised.
					new ReceiveMsg(6, id, curSelectedID, "1");
				} else if (demandType == 4) {
					new ReceiveMsg(8, id, curSelectedID, "1");
				} else if(demandType ==5){
					// 打劫失败，无需处理
				}else if(demandType ==0){
					// The robbery loss for tag 0 is taken here and also in the revenge button.
					// Whichever of the two is pressed, level coins are deducted once.
					ShopView.money = ShopView.money - level;
					UtilTool.saveData(BeachHead.app);
				}else if(demandType ==18){
					openWeb();
				}
				demand.remove();
				super.clicked(event, x, y);
			}
		});
		demand.addActor(de_sure1);

		de_cancle1 = new Image(asset.m_pc_cancle);
		// de_cancle1 and de_revenge share de_refuse's slot. The visibility block below makes sure
		// only one of them shows.
		de_cancle1.setPosition(demand.getWidth() - de_refuse.getWidth() - 20, 10);
		de_cancle1.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				changeFocus();
				demand.remove();
				super.clicked(event, x, y);
			}
		});
		demand.addActor(de_cancle1);
		
		de_revenge = new Image(asset.m_pc_revenge);
		de_revenge.setPosition(demand.getWidth() - de_refuse.getWidth() - 20, 10);
		de_revenge.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if(demandType == 0){
					ShopView.money = ShopView.money - level;
					UtilTool.saveData(BeachHead.app);
				}
				changeFocus();
				demand.remove();
				super.clicked(event, x, y);
			}
		});
		demand.addActor(de_revenge);

		// Rob notices (0, 5) show confirm plus revenge. Reward and info notices show one centered
		// confirm. Prompts (3, 4, 18) show confirm plus cancel.
		if(demandType==5|demandType==0){
			de_agree.setVisible(false);
			de_refuse.setVisible(false);
			de_sure.setVisible(false);
			de_sure1.setVisible(true);
			de_cancle1.setVisible(false);
			de_revenge.setVisible(true);
		}else if(demandType == 1 | demandType == 6|demandType==7|demandType==8|demandType==9|demandType==10|demandType==11|demandType==12|demandType==13|demandType==14|demandType==15|demandType==16|demandType==17|demandType ==19|demandType ==20|demandType == 21|demandType == 22){
			de_agree.setVisible(false);
			de_refuse.setVisible(false);
			de_sure.setVisible(true);
			de_sure1.setVisible(false);
			de_cancle1.setVisible(false);
			de_revenge.setVisible(false);
		}else if(demandType == 3|demandType == 4|demandType == 18){
			de_agree.setVisible(false);
			de_refuse.setVisible(false);
			de_sure.setVisible(false);
			de_sure1.setVisible(true);
			de_cancle1.setVisible(true);
			de_revenge.setVisible(false);
		}
		
		// Tags 3, 4 and 12 are raised locally and consume nothing. Every other tag pops the head
		// of demandF and demandI together and decrements demandNum. Both vectors must then hold an
		// entry, or remove(0) throws ArrayIndexOutOfBoundsException.
		if(demandType != 3 && demandType != 4 && demandType != 12){
			demandNum--;
			hasRemind = false;
			demandF.remove(0);
			demandI.remove(0);
		}

		tishiStage.addActor(demand);
	}

	boolean showMid = false;
	Window exitDialog;
	public void initExitView() {
		exitDialog = new Window("exit", new Window.WindowStyle(
				new BitmapFont(), new Color(), new TextureRegionDrawable(asset.g_exitK)));
		exitDialog.setWidth(BeachHead.STAGE_WIDTH / 2.0f - exitDialog.getWidth() / 2);
		exitDialog.setHeight(BeachHead.STAGE_HEIGHT / 2.0f - exitDialog.getHeight() / 2);
		exitDialog.setPosition(BeachHead.STAGE_WIDTH / 2.0f
				- exitDialog.getWidth() / 2, BeachHead.STAGE_WIDTH / 2.0f
				- exitDialog.getHeight() * 3 / 2);
		Image yes = new Image(asset.g_yes);
		yes.setPosition(90, 35);
		yes.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				showMid = false;
				// Data is saved before the asset manager is disposed and the process exits, so
				// progress survives quitting from this dialog.
				UtilTool.saveData(BeachHead.app);
				Loading.manager.dispose();
				System.exit(0);
				super.clicked(event, x, y);
			}
		});
		exitDialog.addActor(yes);
		
		Image no = new Image(asset.g_no);
		no.setPosition(200, 35);
		no.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				showMid = false;
				exitDialog.remove();
				changeFocus();
				super.clicked(event, x, y);
			}
		});
		exitDialog.addActor(no);
		upstage.addActor(exitDialog);
	}
}

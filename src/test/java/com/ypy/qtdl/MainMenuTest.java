package com.ypy.qtdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.security.Permission;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.example.libgdx_font.Font;
import com.ypy.config.BeachHead;
import com.ypy.config.Config;
import com.ypy.tools.UtilTool;

import stubs.phone.Device;

/** The main menu's jobs (mainmenu.md §2), played through the real screen. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	Device d;

	@Before
	public void reset() {
		UtilTool.readData(RuntimeEnvironment.getApplication()); // a fresh save's values
		MainMenuView.level = 0; // kept in the hero file, not the save
		MainMenuView.isTeaching = false;
		MainMenuView.tishiType.clear();
		MainMenuView.showTishiNum = 0;
		MainMenuView.tishiNum = 0;
		MainMenuView.neirong.clear();
		MainMenuView.rongyuType.clear();
		MainMenuView.getNewRY.clear();
		MainMenuView.demandF.clear();
		MainMenuView.demandI.clear();
		MainMenuView.demandNum = 0;
		MainMenuView.talkThingsWorldV.clear();
		MainMenuView.talkThingsSiliaoV.clear();
		MainMenuView.talkThingsLabV.clear();
		MainGame.chatContent = "";
		MainMenuView.isTeachBegin = false;
		Loading.hasShowFailure = true;
		Loading.connectLose = false;
		GameManager.showThree = false;
		GameManager.fromTeaching = false;
	}

	MainMenuView m() {
		return MainMenuView.me;
	}

	void waitFor(BooleanSupplier c) {
		for (int i = 0; i < 400 && !c.getAsBoolean(); i++)
			d.frame();
		assertTrue(c.getAsBoolean());
	}

	/** Taps the middle of an actor, where the player sees it. */
	void tap(Actor a) {
		Vector2 v = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
		d.tap(v.x, v.y);
	}

	boolean shown(Actor a) {
		return a != null && a.getStage() != null && a.isVisible();
	}

	/** Waits for the NPC talk window after the speaker's intro, then taps its OK. */
	void npcNext(int step) {
		waitFor(() -> shown(m().talkW));
		assertEquals(step, m().talkNum);
		tap(m().talkNext);
	}

	SharedPreferences prefs() {
		return BeachHead.app.getSharedPreferences("ypy_QTDL", Context.MODE_PRIVATE);
	}

	String dialogText() {
		return text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
	}

	static String text(View v) {
		if (v instanceof EditText)
			return ((EditText) v).getText().toString();
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			if (text(((ViewGroup) v).getChildAt(i)) != null)
				return text(((ViewGroup) v).getChildAt(i));
		return null;
	}

	/** Taps a menu icon (hint, letter) near its anchor: its touch area is shifted 30 left of its 60x60 bounds. */
	void tapIcon(Actor a) {
		d.tap(a.getX() + 5, a.getY() + 30);
	}

	/** Answers the text prompt; the answer reaches the game on the frame after the click. */
	void type(String text) {
		d.type(text);
		d.frame();
	}

	void boot() {
		d = new Device();
		assertTrue(d.until("MainMenuView", 60000));
	}

	/** First login: chat typed before the prompt, typed name, card picker, hand on Start, tutorial battle. */
	@Test
	public void firstLoginTypedNameToTutorial() {
		boot();
		waitFor(() -> shown(m().talkW));
		assertEquals(740, m().talk.getX(), 0);
		// the chat input used before the name prompt must not take the name (slip 2)
		tap(m().chatB);
		tap(m().talklb_send);
		type("hi");
		assertEquals("hi", m().talklb_send.getText().toString());
		tap(m().talk_close);
		npcNext(0);
		d.frame();
		// every surname can be suggested (slip 2)
		Set<String> firsts = new HashSet<String>();
		for (int i = 0; i < 150; i++) {
			firsts.add(dialogText().substring(0, 1));
			m().showInput = true;
			d.frame();
		}
		assertTrue(firsts.contains("丁") || firsts.contains("宣") || firsts.contains("樊"));
		type("丁一二三四五");
		assertEquals("丁一二三", MainMenuView.name);
		npcNext(1);
		assertTrue(shown(m().selectKa));
		tap(m().ka2);
		assertEquals(1, MainMenuView.selectID);
		assertTrue(shown(m().describe2));
		tap(m().selectKa.getChildren().peek());
		assertNull(m().selectKa.getStage());
		npcNext(2);
		d.frame();
		npcNext(3);
		assertTrue(MainMenuView.isTeachBegin);
		Actor hand = m().teachPoleUp.cartoon;
		assertTrue(shown(hand));
		assertEquals(m().start.getX() + m().start.getWidth() / 2, hand.getX(), 0);
		tap(m().start);
		assertEquals("MainGame", d.screenName());
		assertTrue(MainMenuView.isTeaching);
		assertEquals(8, BagView.zhbId[1]);
	}

	/** Refused name then Cancel, then every button, dialog, letter code, chat and the exit dialog. */
	@Test
	public void cancelledNameAndMenuJobs() throws Exception {
		boot();
		npcNext(0);
		d.frame();
		type(m().prohibitName[0]);
		assertEquals(0, m().talkNum);
		d.cancel();
		d.frame();
		assertTrue(MainMenuView.name.startsWith("玩家"));
		npcNext(1);
		tap(m().selectKa.getChildren().peek());
		npcNext(2);
		d.frame();
		npcNext(3);
		MainMenuView.isTeachBegin = false; // as after the tutorial battle
		MainMenuView me = m();

		// circle, more games (Handler 0 and 7)
		tap(me.quanzi);
		assertTrue(d.toasts.contains("暂未开放"));
		tap(me.moregame);
		assertEquals(Config.moreGameLink, d.intents.get(d.intents.size() - 1).getDataString());

		// help: 14 pages
		tap(me.help);
		for (int i = 0; i < 15; i++)
			tap(me.next);
		assertEquals(13, me.helpPage);
		tap(me.previous);
		assertEquals(12, me.helpPage);
		tap(me.closehelp);
		assertNull(me.helpDialog.getStage());

		// fonts are found by name, not by hash code ("majO" has the hash of "main") (slip 10)
		assertNotNull(Font.getBitmapFont("main"));
		assertNull(Font.getBitmapFont("majO"));
		// marquee colour cyan (slip 9)
		assertEquals(11 / 255f, me.labelchat.getStyle().fontColor.r, 1e-6);

		// chat: world refused without shout cards, sent with one, history saved and read back (slip 9)
		MainMenuView.hhNum = 0;
		tap(me.chatB);
		tap(me.talklb_send);
		type("hello");
		tap(me.talk_send);
		assertTrue(me.notalk.isVisible());
		assertTrue(MainMenuView.talkThingsWorldV.isEmpty());
		MainMenuView.hhNum = 1;
		tap(me.talk_send);
		assertEquals("hello", MainMenuView.talkThingsWorldV.get(0).talkWord);
		assertTrue(MainGame.chatContent.endsWith("hello"));
		assertEquals(0, MainMenuView.hhNum);
		tap(me.talk_close);
		MainMenuView.talkThingsWorldV.clear();
		MainGame.chatContent = "";
		new Logo2(MainMenuView.game).init();
		assertEquals("hello", MainMenuView.talkThingsWorldV.get(0).talkWord);
		assertTrue(MainGame.chatContent.endsWith("hello"));

		// settings: each row toggles its flag, Back saves them
		boolean[] was = MainMenuView.setBol.clone();
		tap(me.setting);
		tap(me.left.isVisible() ? me.left : me.right);
		tap(me.open.isVisible() ? me.open : me.close);
		tap(me.yes.isVisible() ? me.yes : me.no);
		tap(me.yes1.isVisible() ? me.yes1 : me.no1);
		tap(me.yes2.isVisible() ? me.yes2 : me.no2);
		tap(me.yes3.isVisible() ? me.yes3 : me.no3);
		tap(me.fanhui);
		assertNull(me.settingDialog.getStage());
		for (int i = 0; i < 6; i++)
			assertEquals("setBol" + i, i == 2 && was[2] ? was[i] : !was[i], prefs().getBoolean("setBol" + i, was[i]));
		if (was[2])
			assertTrue(d.toasts.contains("此功能未开放"));

		// honours: page 3 shows honour 11 after a save and a read (slip 7)
		MainMenuView.rongyuBol[11] = true;
		UtilTool.saveData(BeachHead.app);
		MainMenuView.rongyuBol[11] = false;
		tap(me.rongyao);
		waitFor(() -> m().rongClose.getStage() != null);
		tap(me.rongRight);
		tap(me.rongRight);
		assertEquals(2, me.rongyuId);
		assertTrue(me.cj[3].isVisible());
		tap(me.rongClose);
		assertNull(me.rongyuDialog.getStage());

		// a phone without the stock browser opens the update page in another (was: ActivityNotFoundException)
		ComponentName browser = new ComponentName("org.web", "org.web.Browser");
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("http");
		shadowOf(BeachHead.app.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(BeachHead.app.getPackageManager()).addIntentFilterForActivity(browser, web);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

		// letters: every code the client can queue
		int[] codes = { 0, 5, 1, 6, 7, 8, 9, 10, 11, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22 };
		MainMenuView.level = 3;
		for (int code : codes) {
			String str = code >= 10 && code <= 17 ? "7" : "友军";
			MainMenuView.demandNum++;
			MainMenuView.demandF.add(new Friend(str, "u1"));
			MainMenuView.demandI.add(code);
			d.frame();
			assertTrue(me.letter.isVisible());
			int money = ShopView.money, ry = ShopView.RYNum, hh = MainMenuView.hhNum, shj = MainMenuView.shjNum, intents = d.intents.size();
			tapIcon(me.letter);
			assertTrue("code " + code, shown(me.demand));
			assertEquals(0, MainMenuView.demandNum);
			tap(me.de_sure.isVisible() ? me.de_sure : me.de_sure1);
			assertNull(me.demand.getStage());
			int gain = ShopView.money - money;
			switch (code) {
			case 0: assertEquals(-3, gain); break;
			case 1: assertEquals(230, gain); assertTrue(me.de_label1.getText().toString().contains("30金币")); break; // slip 6
			case 6: assertEquals(3, gain); break; // slip 6
			case 10: assertEquals(7, gain); break;
			case 20: assertEquals(50, gain); break;
			case 11: assertEquals(7, ShopView.RYNum - ry); break;
			case 22: assertEquals(200, ShopView.RYNum - ry); break;
			case 14: assertEquals(7, MainMenuView.hhNum - hh); break;
			case 21: assertEquals(5, MainMenuView.hhNum - hh); break;
			case 13: assertEquals(7, MainMenuView.shjNum - shj); break;
			case 18: case 19: assertEquals(intents + 1, d.intents.size()); break;
			default: assertEquals(0, gain);
			}
			d.frame();
			assertFalse(me.letter.isVisible());
		}
		// code 2, a mail: opens the private chat and leaves the queue (slip 5)
		MainMenuView.comeMail("u9", "友军");
		MainMenuView.comeMail("u8", "友军二");
		d.frame();
		tapIcon(me.letter);
		assertEquals(2, MainMenuView.talkState);
		assertEquals("u9", MainMenuView.talkingId);
		tap(me.talklb_send);
		type("hi");
		tap(me.talk_send);
		assertEquals("hi", MainMenuView.talkThingsSiliaoV.get(0).talkWord);
		tap(me.talk_close);
		assertEquals(1, MainMenuView.demandNum);
		tapIcon(me.letter);
		assertEquals("u8", MainMenuView.talkingId);
		tap(me.talk_close);
		d.frame();
		assertFalse(me.letter.isVisible());

		// exit dialog: No, then Back opens it again (slip 8); Yes saves and exits
		d.back();
		assertTrue(shown(me.exitDialog));
		tap(me.exitDialog.getChildren().peek());
		assertNull(me.exitDialog.getStage());
		d.back();
		assertTrue(shown(me.exitDialog));
		ShopView.money = 4321;
		SecurityManager sm = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			tap(me.exitDialog.getChildren().get(me.exitDialog.getChildren().size - 2));
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(sm);
		}
		assertEquals(4321, prefs().getInt("money", 0));
	}

	void npcStep(int step, Runnable when) {
		when.run();
		UtilTool.saveData(BeachHead.app);
		MainMenuView.game.setScreen(new MainMenuView(MainMenuView.game));
		npcNext(step);
		assertEquals("[]", MainMenuView.tishiType.toString());
	}

	/** Later NPC hints (steps 4-8), the hint icon and window by type, the buttons that change screen. */
	@Test
	public void hintsAndScreens() {
		boot();
		npcNext(0);
		d.frame();
		type("甲乙");
		npcNext(1);
		tap(m().selectKa.getChildren().peek());
		npcNext(2);
		d.frame();
		npcNext(3);
		MainMenuView.isTeachBegin = false;

		npcStep(4, () -> Loading.hasShowFailure = false);
		assertEquals(m().shop.getX() + m().shop.getWidth() / 2, m().teachPoleUp.cartoon.getX(), 0);
		// hint 1 is queued once however often the menu shows before it is handled (slip 4)
		Loading.hasShowFailure = false;
		MainMenuView.level = 1;
		UtilTool.saveData(BeachHead.app);
		MainMenuView.game.setScreen(new MainMenuView(MainMenuView.game));
		MainMenuView.game.setScreen(new MainMenuView(MainMenuView.game));
		assertEquals(Arrays.asList(0, 1), MainMenuView.tishiType);
		npcNext(4);
		// step 5 gives the radio it promises (slip 3)
		int wx = MainMenuView.wxNum, hh = MainMenuView.hhNum;
		npcStep(5, () -> { });
		assertEquals(wx + 1, MainMenuView.wxNum);
		assertEquals(hh, MainMenuView.hhNum);
		assertTrue(BagView.hasOther[1]);
		npcStep(6, () -> BagView.hasWuqi[1] = true);
		npcStep(7, () -> GameManager.fromTeaching = true);
		assertTrue(MainMenuView.showOtherHand);
		npcStep(8, () -> GameManager.showThree = true);
		// hint 4 with the connection lost leaves the queue (slip 4)
		GameManager.showThree = true;
		Loading.connectLose = true;
		MainMenuView.game.setScreen(new MainMenuView(MainMenuView.game));
		assertEquals("[]", MainMenuView.tishiType.toString());
		Loading.connectLose = false;

		// hint icon and window by type: fireworks, honours, plain
		MainMenuView me = m();
		MainMenuView.tishiNum += 3;
		MainMenuView.neirong.addAll(Arrays.asList("升级", "恭喜你获得'铜墙铁壁'称号", "提示"));
		MainMenuView.rongyuType.addAll(Arrays.asList(0, 1, 2));
		MainMenuView.getNewRY.add(11);
		d.frame();
		assertTrue(me.tishi1.isVisible());
		tapIcon(me.tishi1);
		assertEquals("升级", me.tishiMid.getText().toString());
		tap(me.queding);
		assertTrue(me.showFirework);
		assertTrue(me.redfirework.getX() > 0);
		d.frame();
		tapIcon(me.tishi1);
		assertEquals("恭喜你获得'铜墙铁壁'称号", me.tishiMid.getText().toString());
		tap(me.queding);
		waitFor(() -> m().rongClose.getStage() != null);
		assertEquals(2, me.rongyuId);
		assertEquals(3, me.showDId);
		tap(me.rongClose);
		tapIcon(me.tishi1);
		tap(me.queding);
		assertTrue(MainMenuView.rongyuType.isEmpty());
		d.frame();
		assertFalse(me.tishi1.isVisible());

		// the screens behind the menu
		tap(me.start);
		assertEquals("SelectMapView", d.screenName());
		for (String s : new String[] { "bag", "shop", "lottery" }) {
			MainMenuView.game.setScreen(new MainMenuView(MainMenuView.game));
			d.frame();
			me = m();
			tap(s.equals("bag") ? me.bag : s.equals("shop") ? me.shop : me.lottery);
			assertEquals(s.equals("bag") ? "BagView" : s.equals("shop") ? "ShopView" : "LotteryView", d.screenName());
		}
		// a soldier's honour earned in battle raises the hint icon (slip 4)
		UtilTool.saveData(BeachHead.app);
		MainGame.mapType = 3;
		MainMenuView.game.setScreen(new MainGame(MainMenuView.game));
		MainGame mg = (MainGame) d.screen();
		Armyman man = null;
		for (int i = 0; i < 600 && man == null; i++) {
			if (MainGame.gameTicker > 16 && shown(mg.talkW))
				tap(mg.talkW.getChildren().peek());
			else
				d.frame();
			if (mg.gameManager != null && mg.gameManager.canBeHitV != null)
				for (CanBeHit c : mg.gameManager.canBeHitV)
					if (c instanceof Armyman && !((Armyman) c).isDie())
						man = (Armyman) c;
		}
		GameManager.armyNum = 9;
		man.did();
		waitFor(() -> MainMenuView.tishiNum > 0);
		assertEquals("恭喜你获得'所向披靡'称号", MainMenuView.neirong.lastElement());
	}
}

/*
 * Starts the game on a Device stub and drives BeachHead.myHander with messages, then checks the
 * stub's toasts and intents, ShopView.money and the current screen.
 */
package com.ypy.qtdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.os.Message;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.ypy.config.BeachHead;
import com.ypy.config.Config;

import stubs.phone.Device;

/** The Activity starts the game, and its Handler answers each message the game sends it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * The two frames after sending let the handled message take effect before the caller asserts.
	 */
	static void send(Device d, int what, Object obj) {
		Message msg = new Message();
		msg.what = what;
		msg.obj = obj;
		BeachHead.myHander.sendMessage(msg);
		d.frames(2);
	}

	@Test
	public void startShowsLogo1ThenLogo2() {
		Device d = new Device();
		assertEquals("Logo1", d.screenName());
		assertTrue(d.until("Logo2", 10000));
	}

	@Test
	public void handlerMessages() {
		Device d = new Device();
		send(d, Config.MSG_TOAST, "你好");
		assertEquals("你好", d.toasts.get(d.toasts.size() - 1));

		int money = ShopView.money;
		// Every gold message in the range, both ends included, is sent; money stays unchanged.
		for (int what = Config.MSG_GOLD1000; what <= Config.MSG_GOLD6000; what++)
			send(d, what, null);
		assertEquals(money, ShopView.money);

		send(d, Config.MSG_MOREGAME, null);
		Intent intent = d.intents.get(d.intents.size() - 1);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Config.moreGameLink, intent.getDataString());

	}

	@Test
	public void failureMessageReturnsToMainMenu() {
		Device d = new Device();
		assertTrue(d.until("MainMenuView", 60000));
		final Game game = (Game) d.activity.getApplicationListener();
		// setScreen runs on the GL thread; the 30 frames give it time to switch to MainGame.
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				game.setScreen(new MainGame(game));
			}
		});
		d.frames(30);
		assertEquals("MainGame", d.screenName());
		// MSG_FUHUO must bring the main menu back within the 5000 limit passed to until.
		send(d, Config.MSG_FUHUO, null);
		assertTrue(d.until("MainMenuView", 5000));
	}
}

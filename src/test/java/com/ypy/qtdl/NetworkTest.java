package com.ypy.qtdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.google.gson.Gson;

import stubs.phone.Device;

/** The network client in the started game against the server and config stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
	Device d;
	Player p;

	/** Another player: a plain connection to the game server stand-in. */
	static class Player {
		final Socket s;
		final BufferedReader in;
		final PrintWriter out;
		final String id;

		Player(Device d) throws IOException {
			s = new Socket("127.0.0.1", d.server.getPort());
			s.setSoTimeout(10000);
			in = new BufferedReader(new InputStreamReader(s.getInputStream(), "GBK"));
			out = new PrintWriter(new OutputStreamWriter(s.getOutputStream(), "GBK"), true);
			id = read().getUser().get_id();
			out.println("{\"type\":1,\"user\":{\"name\":\"Bob\"}}");
			read();
		}

		SendMsg read() throws IOException {
			return new Gson().fromJson(in.readLine(), SendMsg.class);
		}
	}

	/** Boots the game with a save past the tutorial and waits for the login. */
	void boot() {
		prefs().edit().putInt("money", 1000).putBoolean("firstLogin", false).commit();
		MainMenuView.id = "";
		Loading.connectLose = false;
		MainMenuView.demandNum = 0;
		MainMenuView.demandF.clear();
		MainMenuView.demandI.clear();
		MainMenuView.talkThingsWorldV.clear();
		MainMenuView.level = 0; // no level-up hint over the menu
		MainMenuView.showTishiNum = 0;
		MainMenuView.tishiType.clear();
		d = new Device();
		assertTrue(d.until("MainMenuView", 60000));
		waitFor(() -> !MainMenuView.id.isEmpty());
		d.frames(5);
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("ypy_QTDL", Context.MODE_PRIVATE);
	}

	void waitFor(BooleanSupplier c) {
		long end = System.currentTimeMillis() + 10000;
		while (!c.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			d.frame();
		}
	}

	void tap(Actor a) {
		Vector2 v = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
		d.tap(v.x, v.y);
	}

	/** The letter's touch area is shifted half its width to the left of the actor. */
	void tapLetter() {
		d.frames(2);
		d.tap(menu().letter.getX(), menu().letter.getY() + 30);
	}

	MainMenuView menu() {
		return (MainMenuView) d.screen();
	}

	int lastDemand() {
		return MainMenuView.demandI.lastElement();
	}

	@After
	public void tearDown() throws IOException {
		if (p != null)
			p.s.close();
		Loading.connectLose = false;
	}

	@Test
	public void loginAndRanks() throws Exception {
		boot();
		// logged in with the id the server gave, saved, and the save read before the login wrote it
		assertTrue(Loading.hasLogin);
		waitFor(() -> MainMenuView.id.equals(prefs().getString("id", "")));
		assertEquals(1000, prefs().getInt("money", 0));
		// the rank request went out at once and its answer holds the player in both lists
		assertEquals("{\"type\":3,\"UserId\":\"" + MainMenuView.id + "\",\"isSuccess\":0}", d.server.received.poll(10, TimeUnit.SECONDS));
		waitFor(() -> MainMenuView.ranks.size() == 1 && MainMenuView.selfworldpm == 0);
		assertEquals(0, MainMenuView.selfnearbypm);
		// a player missing from the lists has no rank (was: the old one kept)
		d.server.push("{\"type\":3,\"lists\":[],\"ranks\":[]}");
		waitFor(() -> MainMenuView.ranks.isEmpty());
		assertEquals(-1, MainMenuView.selfnearbypm);
		assertEquals(-1, MainMenuView.selfworldpm);
		// a registration records the id as a login does (was: id left empty)
		d.server.push("{\"type\":2,\"isSuccess\":1,\"user\":{\"_id\":\"r7\"}}");
		waitFor(() -> prefs().getString("id", "").equals("r7"));
		assertEquals("r7", MainMenuView.id);
	}

	@Test
	public void chat() throws Exception {
		boot();
		p = new Player(d);
		// world chat from the chat window: sent, the own echo only on the marquee
		MainMenuView.hhNum = 2;
		tap(menu().chatB);
		d.server.received.clear();
		tap(menu().talklb_send);
		d.type("hi all");
		tap(menu().talk_send);
		assertEquals("{\"type\":5,\"UserId\":\"" + MainMenuView.id + "\",\"context\":\"hi all\",\"isSuccess\":0}",
				d.server.received.poll(10, TimeUnit.SECONDS));
		waitFor(() -> MainGame.chatContent.equals(MainMenuView.id + ":hi all"));
		assertEquals(1, MainMenuView.talkThingsWorldV.size());
		// world chat from another player: marquee and list
		assertEquals("hi all", p.read().getContext());
		p.out.println("{\"type\":5,\"context\":\"hello\"}");
		waitFor(() -> MainMenuView.talkThingsWorldV.size() == 2);
		assertEquals("Bob:hello", MainGame.chatContent);
		assertEquals("hello", p.read().getContext());
		tap(menu().talk_close);
		// private chat while the chat is closed: a letter, then the chat with that player
		p.out.println("{\"type\":4,\"FriendId\":\"" + MainMenuView.id + "\",\"context\":\"psst\"}");
		waitFor(() -> MainMenuView.demandI.size() == 1);
		assertEquals(2, lastDemand());
		assertEquals("psst", MainMenuView.talkThingsSiliaoV.lastElement().talkWord);
		tapLetter();
		assertEquals(2, MainMenuView.talkState);
		assertEquals(p.id, MainMenuView.talkingId);
		// and the answer reaches that player
		tap(menu().talklb_send);
		d.type("hey Bob");
		tap(menu().talk_send);
		SendMsg m = p.read();
		assertEquals(4, m.getType());
		assertEquals("hey Bob", m.getContext());
		// the battle shout: sent and shown only when a shout card is spent
		MainGame mg = new MainGame((Game) d.activity.getApplicationListener());
		MainMenuView.hhNum = 0;
		mg.input("no card");
		assertNotEquals("no card", MainGame.chatContent);
		MainMenuView.hhNum = 1;
		mg.input("charge");
		assertEquals("charge", p.read().getContext());
		assertEquals(0, MainMenuView.hhNum);
	}

	@Test
	public void giftAndRobbery() throws Exception {
		boot();
		p = new Player(d);
		// a gift from another player: a letter; accepting it adds the gold and saves it
		p.out.println("{\"type\":6,\"FriendId\":\"" + MainMenuView.id + "\",\"context\":\"1\"}");
		waitFor(() -> MainMenuView.demandI.size() == 1);
		assertEquals(1, lastDemand());
		assertEquals(7, p.read().getType());
		int gold = ShopView.money + MainMenuView.level * 10 + 200;
		tapLetter();
		tap(menu().de_sure);
		assertEquals(gold, ShopView.money);
		assertEquals(gold, prefs().getInt("money", 0));
		// the player robs the other one through the rob prompt; that player's answer comes back as the result
		MainMenuView.curSelectedID = p.id;
		menu().initDemand(4, "Bob");
		tap(menu().de_sure1);
		SendMsg m = p.read();
		assertEquals(9, m.getType());
		assertEquals(MainMenuView.id, m.getUserId());
		p.out.println("{\"type\":9,\"FriendId\":\"" + MainMenuView.id + "\",\"isSuccess\":1}");
		waitFor(() -> MainMenuView.demandI.size() == 1 && lastDemand() == 6);
		// a robbery against the player: a letter, robbed (0) or not (5)
		p.out.println("{\"type\":8,\"FriendId\":\"" + MainMenuView.id + "\",\"context\":\"1\"}");
		waitFor(() -> MainMenuView.demandI.size() == 2);
		assertTrue(lastDemand() == 0 || lastDemand() == 5);
		// the five-minute cool-down: a second request at once is ignored, one a month later is not
		// (was: the millisecond difference cast to int overflowed after 24.8 days)
		YpyClient client = null; // the one that took the first request
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t instanceof YpyClient && ((YpyClient) t).lastBeRobbedTime != 0)
				client = (YpyClient) t;
		p.out.println("{\"type\":8,\"FriendId\":\"" + MainMenuView.id + "\",\"context\":\"1\"}");
		d.frames(20);
		assertEquals(2, MainMenuView.demandI.size());
		client.lastBeRobbedTime = System.currentTimeMillis() - 30L * 24 * 3600 * 1000;
		p.out.println("{\"type\":8,\"FriendId\":\"" + MainMenuView.id + "\",\"context\":\"1\"}");
		waitFor(() -> MainMenuView.demandI.size() == 3);
	}

	@Test
	public void systemMessagesAndKick() throws Exception {
		boot();
		MainMenuView.exploit = 10;
		d.server.push("{\"type\":13,\"content\":\"notice\"}");
		d.server.push("{\"type\":14,\"isSuccess\":300}");
		d.server.push("{\"type\":15,\"isSuccess\":40}");
		d.server.push("{\"type\":16,\"content\":\"2_1_3\"}");
		d.server.push("{\"type\":16,\"content\":\"3_1\"}");
		d.server.push("{\"type\":16,\"content\":\"2_5_30\"}");
		waitFor(() -> MainMenuView.exploit == 40);
		assertEquals("[9, 10, 11, 14, 19]", MainMenuView.demandI.toString());
		d.server.push("{\"type\":16,\"content\":\"0_ypyclear\"}");
		waitFor(() -> MainMenuView.exploit == 0);
		// system text keeps its underscores (was: cut at the first one)
		d.server.push("{\"type\":16,\"content\":\"1_a_b\"}");
		waitFor(() -> !MainMenuView.talkThingsWorldV.isEmpty());
		assertEquals("a_b", MainMenuView.talkThingsWorldV.lastElement().talkWord);
		assertEquals("系统消息:a_b", MainGame.chatContent);
		// a kick
		d.server.push("{\"type\":8,\"isSuccess\":1}");
		waitFor(() -> !Loading.hasLogin);
		assertTrue(Loading.connectLose);
	}

	@Test
	public void endOfStreamIsLostConnection() throws Exception {
		try (ServerSocket ss = new ServerSocket(0)) {
			Utils.URL = "127.0.0.1";
			Utils.PORT = ss.getLocalPort();
			Loading.connectLose = false;
			YpyClient c = new YpyClient();
			try (Socket s = ss.accept()) {
				s.shutdownOutput();
				c.start();
				c.join(5000);
				assertFalse(c.isAlive());
				assertTrue(Loading.connectLose);
			}
		}
	}
}

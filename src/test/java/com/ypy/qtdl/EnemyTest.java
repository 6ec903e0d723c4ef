package com.ypy.qtdl;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;

import stubs.phone.Device;

/** The enemies' side of a battle, played through the level scripts juqing0..15 (issue 7). */
@RunWith(RobolectricTestRunner.class)
public class EnemyTest {
	static Device boot() {
		GameManager.armyNum = GameManager.gunshipNum = GameManager.fighterNum = 0;
		MainMenuView.curExploit = MainMenuView.exploit = 0;
		return Play.boot(Play.prefs().putInt("canChoiceMax", 16));
	}

	static GameManager play(Device d, int level) {
		GameManager.isPause = false;
		GameManager.success = null;
		MainGame.mapType = level;
		Play.run(d, () -> MainMenuView.game.setScreen(new MainGame(MainMenuView.game)));
		return ((MainGame) d.screen()).gameManager;
	}

	/** Runs frames until the object with this id is in the battle (at most n frames), with the player kept alive. */
	static <T> T await(Device d, GameManager gm, long id, int n) {
		for (int i = 0; i < n; i += 10) {
			Role.role.setHP(Role.role.getFullHP());
			Object o = gm.getGameObjFromOnlyNumber(id);
			if (o != null) return (T) o;
			d.frames(10);
		}
		throw new AssertionError("no object " + id);
	}

	static <T> List<T> all(GameManager gm, Class<T> c) {
		List<T> l = new ArrayList<T>();
		for (OnlyGameNumber o : new ArrayList<OnlyGameNumber>(gm.onlyNumberV)) if (c.isInstance(o) && !o.isDie()) l.add(c.cast(o));
		return l;
	}

	static void hit(GameManager gm, CanBeHit c, int part) {
		c.beHit(gm.curArms, 10000, (byte) part);
	}

	static Object get(Object o, String name) throws Exception {
		for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				if (c == Object.class) throw e;
			}
		}
	}

	static Object call(Object o, String name, Class<?>[] types, Object... args) throws Exception {
		Method m = o.getClass().getDeclaredMethod(name, types);
		m.setAccessible(true);
		return m.invoke(o, args);
	}

	@Test
	public void soldiersSpawnPointsAndRewards() throws Exception {
		Device d = boot();
		// Level 0: two soldiers run down to the bottom and fire at the player.
		GameManager gm = play(d, 0);
		Armyman a = await(d, gm, 501, 400), b = await(d, gm, 502, 400);
		float y0 = a.getY() + b.getY(), hp = Role.role.getFullHP();
		for (int i = 0; i < 60 && (Float) get(Role.role, "curHP") >= hp; i++) d.frames(10);
		assertTrue((Float) get(Role.role, "curHP") < hp);
		assertTrue(a.getY() + b.getY() < y0 - 100);
		// Speech bubbles are wrapped by myFont; the shout sounds once however many pieces (slip 9).
		final int[] plays = { 0 };
		gm.asset.S_fireHole = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class[] { Sound.class }, (p, m, args) -> {
			if (m.getName().equals("play")) plays[0]++;
			return m.getReturnType() == long.class ? 0L : null;
		});
		int before = a.talkStringV.size();
		while (a.talkStringV.size() == before) call(a, "addTalkString", new Class[] { String.class }, "Fire in the hole");
		assertEquals(2, a.talkStringV.size() - before);
		assertEquals(1, plays[0]);
		// gotoThere snaps x and y within their own tolerances, not z's (slip 9).
		assertEquals(true, call(a, "gotoThere", new Class[] { float.class, float.class, float.class, float.class, float.class, float.class },
				a.getX() + 3, a.getY() + 3, a.getZ(), 5f, 5f, 0.5f));
		// Kills pay their exploit, count, and the tenth soldier earns the first title.
		GameManager.armyNum = 8;
		MainMenuView.rongyuBol[0] = false;
		float e0 = MainMenuView.curExploit;
		hit(gm, a, 1);
		hit(gm, b, 0);
		d.frames(60);
		assertTrue(a.isDie());
		assertEquals(10, GameManager.armyNum);
		assertTrue(MainMenuView.curExploit - e0 > 60);
		assertTrue(MainMenuView.rongyuBol[0] && MainMenuView.showTishi);
		assertTrue(MainMenuView.neirong.toString().contains("所向披靡"));
		// Then the spawn point releases its soldiers; killing them all wins, and the exploit is banked.
		for (int i = 0; i < 60 && GameManager.success == null; i++) {
			for (Armyman s : all(gm, Armyman.class)) hit(gm, s, 1);
			Role.role.setHP(Role.role.getFullHP());
			d.frames(60);
		}
		assertEquals(13, GameManager.armyNum);
		float earned = MainMenuView.curExploit;
		Play.tap(d, GameManager.success);
		d.frames(5);
		assertEquals(earned, MainMenuView.exploit, 0.01);
		Play.run(d, () -> MainMenuView.game.setScreen(new MainMenuView(MainMenuView.game)));
		d.frames(5);
		assertEquals(earned, MainMenuView.exploit, 0.01);

		// Level 1: a one-by-one spawn point releases the next soldier only when the last is dead.
		gm = play(d, 1);
		ArmymanBirthplace bp = await(d, gm, 3, 400);
		for (int i = 0; i < 80 && !bp.isDie(); i++) {
			List<Armyman> live = new ArrayList<Armyman>();
			for (Armyman s : all(gm, Armyman.class)) if (s.getOnlyGameNumber() / 10000 == 3) live.add(s);
			assertTrue(live.size() <= 1);
			for (Armyman s : live) hit(gm, s, 1);
			Role.role.setHP(Role.role.getFullHP());
			d.frames(60);
		}
		assertTrue(bp.isDie());

		// Level 2: a truck loaded with a spawn point; killed before it unloads, it pays its own exploit
		// (from its maximum) plus 50 a soldier aboard, on top of earlier kills (slips 3 and 4).
		gm = play(d, 2);
		Vehicle v = await(d, gm, 510, 400);
		hit(gm, (Armyman) gm.getGameObjFromOnlyNumber(501), 1);
		d.frames(60);
		e0 = MainMenuView.curExploit;
		assertTrue(e0 > 40);
		hit(gm, v, 0);
		d.frames(30);
		assertEquals(e0 + 150 + 4 * 50, MainMenuView.curExploit, 10);

		// Level 6: paratroopers land from the sky and supplies drop. A supply entry added to the
		// paratroopers' spawn point after its first soldier falls as a drop, not as that soldier again (slip 6).
		gm = play(d, 6);
		bp = await(d, gm, 3, 400);
		boolean para = false, supply = false, drop = false;
		for (int i = 0; i < 60; i++) {
			for (Armyman s : all(gm, Armyman.class)) para |= s.getZ() > 0;
			for (AirDropThings t : all(gm, AirDropThings.class)) {
				supply |= t.getOnlyGameNumber() / 10000 == 7;
				drop |= t.getOnlyGameNumber() / 10000 == 3;
			}
			if (i == 0) {
				while (all(gm, Armyman.class).isEmpty()) d.frames(5);
				bp.addAirdriopThingsType(0, 1);
			}
			Role.role.setHP(Role.role.getFullHP());
			d.frames(10);
		}
		assertTrue(para && supply && drop);
		// A cover rectangle on the map's bottom block (a MapKuai, not a BigImage) is made (slip 7).
		new Blindage(gm, 0, -230, 60, 30, 99999);
		// Blow-ups of rows 8 and 9 leave the upper layer when done (slip 8).
		gm.addBlowUpEffect(8, 0, 0, -240, 240, 1, 0);
		Actor blow = gm.mapUp_G.getChildren().peek();
		d.frames(200);
		assertFalse(gm.mapUp_G.getChildren().contains(blow, true));
	}

	@Test
	public void armourAircraftAndBoss() throws Exception {
		Device d = boot();
		// Level 3: the tank drives in and fires with its own fire action (slip 1). Its driver, shot early,
		// pays the tank's maximum exploit (slip 4) and leaves a driver's seat cover; then the hull dies.
		GameManager gm = play(d, 3);
		Tank tank = await(d, gm, 520, 400);
		float x0 = tank.getX(), y0 = tank.getY();
		boolean shot = false;
		for (int i = 0; i < 60 && !shot; i++, d.frames(10)) shot = gm.getGameObjFromOnlyNumber(520001) != null;
		assertTrue(shot && tank.getX() > x0 + 50);
		assertEquals((int) GameManager.tankDat_F[0][6], get(tank, "fireAct"));
		float e0 = MainMenuView.curExploit;
		hit(gm, tank, 1);
		d.frames(10);
		assertEquals(e0 + 150, MainMenuView.curExploit, 20);
		boolean seat = false;
		for (int i = 0; i < gm.blindageBodyHitV.size; i++) seat |= gm.blindageBodyHitV.get(i).getBodyBoxType() == 7;
		assertTrue(seat);
		hit(gm, tank, 0);
		d.frames(120);
		assertTrue(tank.isDie());
		// Another tank given two waypoints turns at the first for the second.
		gm.addTankEnemy(0, x0, y0, -100, 50, 521);
		Tank turn = (Tank) gm.getGameObjFromOnlyNumber(521);
		turn.addMoveToPlace(turn.getX() + 30, turn.getY());
		turn.addMoveToPlace(turn.getX() + 30, turn.getY() + 30);
		for (int i = 0; i < 100 && !turn.moveToPlaceV.isEmpty(); i++, d.frames(10)) Role.role.setHP(Role.role.getFullHP());
		assertTrue(turn.moveToPlaceV.isEmpty());

		// Level 4: the gunship patrols sideways and fires volleys; shot early it pays 150 (slip 4) and counts.
		gm = play(d, 4);
		Gunship g = await(d, gm, 530, 400);
		x0 = g.getX();
		d.frames(200);
		assertTrue(g.getX() > x0 + 50 && gm.getGameObjFromOnlyNumber(530001) != null);
		e0 = MainMenuView.curExploit;
		hit(gm, g, 0);
		for (int i = 0; i < 60 && !g.isDie(); i++) d.frames(10);
		assertTrue(g.isDie());
		assertEquals(1, GameManager.gunshipNum);
		assertEquals(e0 + 150, MainMenuView.curExploit, 20);

		// Level 8: the heavy gunship flies down to its point and hovers there.
		gm = play(d, 8);
		g = await(d, gm, 530, 400);
		d.frames(400);
		float[] at = { g.getX(), g.getY() };
		d.frames(100);
		assertEquals(at[0], g.getX(), 1);
		assertEquals(at[1], g.getY(), 5);
		assertEquals(gm.getNewY(160), g.getY(), 15);

		// Level 5: a fighter dives, climbs away and leaves the map group (slip 5); the next, shot down
		// early, pays 200 (slip 4).
		gm = play(d, 5);
		Fighter f = await(d, gm, 540, 400);
		Actor c = f.cartoon;
		for (int i = 0; i < 100 && !f.isDie(); i++, d.frames(10)) Role.role.setHP(Role.role.getFullHP());
		d.frames(20);
		assertFalse(gm.maps_G.getChildren().contains(c, true));
		f = await(d, gm, 541, 400);
		e0 = MainMenuView.curExploit;
		hit(gm, f, 0);
		for (int i = 0; i < 60 && !f.isDie(); i++) d.frames(10);
		assertEquals(1, GameManager.fighterNum);
		assertEquals(e0 + 200, MainMenuView.curExploit, 25);

		// Level 7: chimney smoke (with the stepped-up effects), a target dummy that dies when shot, and a
		// landing craft that unloads its soldiers and sails off.
		gm = play(d, 7);
		GameManager.steppedUpEffect = true;
		await(d, gm, 600, 400);
		gm.addMarkerEnemy(0, 0, 0, 777, -100, 50);
		Marker m = (Marker) gm.getGameObjFromOnlyNumber(777);
		d.frames(30);
		hit(gm, m, 0);
		Vehicle v = await(d, gm, 510, 400);
		boolean smoke = false;
		boolean landed = false;
		for (int i = 0; i < 100 && !v.isDie(); i++, d.frames(10)) {
			for (Armyman s : all(gm, Armyman.class)) landed |= s.getOnlyGameNumber() / 10000 == 3;
			smoke |= all(gm, Chimney.MyChimney.class).size() > 0;
			Role.role.setHP(Role.role.getFullHP());
		}
		GameManager.steppedUpEffect = false;
		assertTrue(landed && v.isDie() && smoke && m.isDie());

		// Level 15: after the first wave, the boss comes. Breaking both sides upgrades it to its second
		// body (slip 2), breaking both again ends it.
		gm = play(d, 15);
		await(d, gm, 3, 400);
		for (int i = 0; i < 80 && gm.getGameObjFromOnlyNumber(550) == null; i++, d.frames(20)) {
			for (Armyman s : all(gm, Armyman.class)) hit(gm, s, 1);
			Role.role.setHP(Role.role.getFullHP());
		}
		GunshipBoss boss = await(d, gm, 550, 400);
		hit(gm, boss, 2);
		hit(gm, boss, 1);
		// Upgrading, the right side has no case: it blows up once when it breaks, and a second hit
		// plays no blast that could hit it again.
		int blasts = all(gm, Effect.class).size();
		hit(gm, boss, 2);
		hit(gm, boss, 2);
		assertEquals(blasts + 1, all(gm, Effect.class).size());
		for (int i = 0; i < 100 && boss.curBodyState != 3; i++, d.frames(10)) Role.role.setHP(Role.role.getFullHP());
		assertEquals(3, boss.curBodyState);
		hit(gm, boss, 2);
		assertEquals(5, boss.curBodyState);
		hit(gm, boss, 1);
		assertEquals(6, boss.curBodyState);
	}
}

package com.ypy.qtdl;

import static com.ypy.qtdl.Play.tap;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ypy.config.BeachHead;
import com.ypy.config.GameData;
import com.ypy.tools.UtilTool;

import stubs.phone.Device;

/** A map battle through the real MainGame and GameManager: the player's controls, winning and losing. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BattleTest {

	static Device boot() {
		Device d = new Device();
		assertTrue(d.until("MainMenuView", 60000));
		Role.role = null;
		GameManager.success = GameManager.failure = null; // statics of a battle in an earlier test
		return d;
	}

	/** Saves the statics the battle reads back (GameManager's constructor calls readData). */
	static void save() {
		UtilTool.saveData(BeachHead.app);
	}

	/** Does what SelectMapView does for a map battle, and runs the script up to its weapons. */
	static MainGame enterMap(Device d, int mapType) {
		Gdx.app.postRunnable(() -> {
			MainGame.mapType = mapType;
			Game g = (Game) d.activity.getApplicationListener();
			g.setScreen(new MainGame(g));
		});
		return armed(d);
	}

	/** Runs the script up to its weapons, answering the dialogues on the way. */
	static MainGame armed(Device d) {
		assertTrue(d.until("MainGame", 5000));
		MainGame mg = (MainGame) d.screen();
		for (int i = 0; i < 400 && (mg.gameManager == null || mg.gameManager.curArms == null); i++) {
			if (shown(mg.talkW) && MainGame.gameTicker > 16)
				tap(d, mg.talkW.getChildren().peek());
			else
				d.frame();
		}
		assertNotNull(mg.gameManager.curArms);
		// the script ran a command a tick: the map, then the weapons
		assertEquals(2, GameManager.curJingqingId);
		until(d, () -> MainGame.gameTicker > 16, 20); // the stages draw (and take taps) from here
		return mg;
	}

	static void until(Device d, BooleanSupplier c, int max) {
		for (int i = 0; i < max && !c.getAsBoolean(); i++)
			d.frame();
		assertTrue(c.getAsBoolean());
	}

	static boolean shown(Actor a) {
		return a != null && a.getStage() != null && a.isVisible();
	}

	/** Aims at the live enemies one by one and holds the fire button until done (dialogues are answered). */
	static void fight(Device d, MainGame mg, BooleanSupplier done, int rounds) {
		GameManager gm = mg.gameManager;
		for (int r = 0; r < rounds && !done.getAsBoolean(); r++) {
			if (shown(mg.talkW)) {
				tap(d, mg.talkW.getChildren().peek());
				continue;
			}
			Role.role.setHP(Role.role.getFullHP());
			for (int j = gm.canBeHitV.size - 1; j >= 0; j--) {
				CanBeHit c = gm.canBeHitV.get(j);
				if (((OnlyGameNumber) c).isDie())
					continue;
				float[] b = c.getCanBeHitBox((byte) 0, 0);
				if (c.getType() == 1 && c.isCanBeHit() && b != null && !(c instanceof AirDropThings)) {
					gm.sight.setXY(b[0] + b[2] / 2, b[1] - b[3] / 2);
					break;
				}
			}
			d.hold(gm.fire.getX() + 30, gm.fire.getY() + 30, 8);
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void controls() {
		Device d = boot();
		MainMenuView.setBol[2] = false; // the full rocker
		MainMenuView.shouqiangNum = 100;
		MainMenuView.shouleiNum = 1;
		MainMenuView.wxNum = 3;
		MainMenuView.hhNum = 1;
		MainMenuView.hasShowBeHit = true;
		save();
		MainGame mg = enterMap(d, 0);
		GameManager gm = mg.gameManager;
		Sight s = gm.sight;
		// the staged setup is done and the script runs a command a tick: it waits at row 2 now
		assertTrue(mg.isload && mg.cam != null && Role.role != null);
		assertEquals(3, GameManager.curJingqingId);
		assertTrue(gm.isWaiting);

		// pause stops the script's wait (slip 5): 100 ticks outlast the 2 s wait
		tap(d, GameManager.pause);
		assertTrue(GameManager.isPause);
		d.frames(100);
		assertEquals(3, GameManager.curJingqingId);
		// the settings window: auto-fire off survives a hit (slip 4: no readData mid-battle)
		tap(d, GameManager.set);
		assertTrue(shown(gm.pauseK));
		tap(d, gm.yes2);
		assertFalse(MainMenuView.setBol[4]);
		gm.hitMe(1);
		assertFalse(MainMenuView.setBol[4]);
		tap(d, GameManager.goon);
		assertFalse(GameManager.isPause);
		d.frames(25);
		// the slide back ends where the slide out began (slip 10)
		assertEquals(BeachHead.STAGE_HEIGHT - 63, GameManager.surrender.getY(), 0.01f);
		until(d, () -> GameManager.curJingqingId > 3, 100);

		// drag aims
		float x0 = s.getX();
		d.drag(s.getWindowsX(), 480 - s.getWindowsY(), s.getWindowsX() - 60, 480 - s.getWindowsY());
		assertTrue(s.getX() < x0 - 60);
		// a tap aims at the tapped point (slip 2)
		x0 = s.getX();
		d.tap(150, 300);
		d.frames(30);
		assertTrue(s.getX() < x0 - 100);
		// the rocker moves the sight while held (slip 2): up here, though the tap itself pulls it down
		d.hold(100, 140, 40);
		assertTrue("sight y " + s.getY(), s.getY() > 100);
		// released, the simplified rocker (no radius) gives speed 0, not NaN
		Rocker simple = new Rocker(BeachHead.lcdW, BeachHead.lcdH, 1);
		simple.upDate();
		assertEquals(0, simple.getMoveSpeed(), 0);
		// on a screen of two pixels a unit, a finger right of the rocker points right (270)
		Rocker rocker = GameManager.rocker, big = new Rocker(BeachHead.lcdW, BeachHead.lcdH, 2, UtilTool.loadTextureRegion("/" + GameData.PATH_GAME + "rocker/bottom.png"),
				UtilTool.loadTextureRegion("/" + GameData.PATH_GAME + "rocker/top.png"), UtilTool.loadTextureRegion("/" + GameData.PATH_GAME + "rocker/top1.png"), 100, 100);
		GameManager.rocker = big;
		big.setState(big.stateDown);
		d.hold(300, 200, 2);
		GameManager.rocker = rocker;
		assertEquals(270, big.getDegree(), 0.5f);

		// fire, reload
		Arms gun = gm.curArms;
		int mag = gun.curBulletNumber;
		d.hold(gm.fire.getX() + 30, gm.fire.getY() + 30, 20);
		assertTrue(gun.curBulletNumber < mag);
		int stock = MainMenuView.shouqiangNum, need = mag - gun.curBulletNumber;
		tap(d, gm.changeDY);
		until(d, () -> gun.curBulletNumber == mag, 200);
		assertEquals(stock - need, MainMenuView.shouqiangNum);
		// with only a handgun the switch mints no rounds (slip 3)
		tap(d, gm.shouqiang);
		assertEquals(stock - need, MainMenuView.shouqiangNum);
		assertSame(gun, gm.curArms);

		// the grenade; its flight sound only with a grenade left (slip 10)
		tap(d, gm.daodan);
		assertEquals(0, MainMenuView.shouleiNum);
		assertTrue(gm.asset.S_shouleiFly.isPlaying());
		boolean thrown = false;
		for (OnlyGameNumber o : gm.onlyNumberV)
			thrown |= o instanceof Bullet;
		assertTrue(thrown);
		com.ypy.media.Medias.stopMusic(gm.asset.S_shouleiFly);
		tap(d, gm.daodan);
		assertFalse(gm.asset.S_shouleiFly.isPlaying());

		// the radio: the box sets showcallK; no drop while cooling down (slip 6)
		MainGame.callRY = 100;
		tap(d, GameManager.call);
		assertTrue(shown(gm.callK) && MainGame.showcallK);
		assertEquals(2, MainMenuView.wxNum);
		tap(d, gm.callK.getChildren().get(1));
		assertFalse(shown(gm.callK) || MainGame.showcallK);
		assertNull(gm.getGameObjFromOnlyNumber(2000));
		tap(d, GameManager.call);
		tap(d, GameManager.call); // closes the box
		assertFalse(shown(gm.callK) || MainGame.showcallK);
		tap(d, GameManager.call);
		MainGame.callRY = 360;
		tap(d, gm.callK.getChildren().get(1));
		assertTrue(MainGame.callRY < 360);
		// an ammo drop adds rounds and clears the empty flag (slip 3)
		until(d, () -> {
			for (CanBeHit c : gm.canBeHitV)
				if (c instanceof AirDropThings)
					return true;
			return false;
		}, 400);
		AirDropThings drop = null;
		for (CanBeHit c : gm.canBeHitV)
			if (c instanceof AirDropThings)
				drop = (AirDropThings) c;
		// drops do not fall while paused (slip 5)
		GameManager.isPause = true;
		float z = drop.getZ();
		d.frames(10);
		assertEquals(z, drop.getZ(), 0.001f);
		GameManager.isPause = false;
		d.frame(); // the buttons take touches again from the next tick
		stock = MainMenuView.shouqiangNum;
		gun.isNoHaveBullet = true;
		for (int i = 0; i < 4; i++)
			drop.beHit(gun, 1, (byte) 0);
		assertEquals(stock + (int) GameManager.airdropthingsDat_F[1][3], MainMenuView.shouqiangNum);
		assertFalse(gun.isNoHaveBullet);
		// a pickup notice disposes its window's font when it goes
		gm.addInfo(Info.HP_type, drop.getX(), 200, drop.getOnlyGameNumber());
		List<Texture> fonts = new ArrayList<Texture>();
		for (Info i : EnemyTest.all(gm, Info.class))
			fonts.add((i.getHP != null ? i.getHP : i.getBullet).getStyle().titleFont.getRegion().getTexture());
		assertEquals(2, fonts.size());
		until(d, () -> gm.onlyNumberV.stream().noneMatch(o -> o instanceof Info), 200); // disposed on removal
		for (Texture t : fonts)
			assertEquals(0, t.getTextureObjectHandle());

		// chat
		tap(d, GameManager.chat);
		assertTrue(GameManager.isPause);
		d.type("hello");
		d.frame();
		assertTrue(MainGame.chatContent.endsWith("hello"));
		assertFalse(GameManager.isPause);

		// damage: HP falls, the overlay fades from alpha 0.7 (slip 10)
		float hp = Role.role.getHP();
		final float[] alpha = { -1 };
		gm.beHit.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable() {
			@Override
			public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch b, float x, float y, float w, float h) {
				alpha[0] = b.getColor().a;
			}
		});
		gm.hitMe(5);
		assertEquals(hp - 5, Role.role.getHP(), 0.01f);
		d.frame();
		assertEquals(0.7f, alpha[0], 0.01f);

		// surrender from pause; the next battle starts running (slip 7)
		tap(d, GameManager.pause);
		d.frames(25);
		tap(d, GameManager.surrender);
		assertTrue(shown(gm.mainmenu));
		tap(d, gm.mainmenu.getChildren().get(1));
		assertEquals("MainMenuView", d.screenName());
		GameManager.curArmsType = 2;
		GameManager.isTeachChangeWQ = true;
		mg = enterMap(d, 0);
		assertFalse(GameManager.isPause || GameManager.isTeachChangeWQ);
		assertEquals(0, GameManager.curArmsType);
		int id = GameManager.curJingqingId;
		d.frames(100);
		assertTrue(GameManager.curJingqingId > id);
	}

	@Test
	public void winAndLose() {
		Device d = boot();
		int max = SelectMapView.canChoiceMax, ry = ShopView.RYNum;
		MainGame mg = enterMap(d, 0);
		GameManager gm = mg.gameManager;
		fight(d, mg, () -> shown(GameManager.success), 200);
		// the stars are on the success window (slip 2)
		assertSame(GameManager.success, gm.xingL.getParent());
		assertSame(GameManager.success, gm.xingR.getParent());
		d.frames(10);
		tap(d, GameManager.success);
		assertEquals("SelectMapView", d.screenName());
		assertEquals(max + 1, SelectMapView.canChoiceMax);
		assertEquals(ry + (int) GameManager.mapDat_F[0][3], ShopView.RYNum);

		// lose: the failure window, message 6 takes the player to the menu with the rounds returned (slip 7)
		mg = enterMap(d, 0);
		gm = mg.gameManager;
		int stock = MainMenuView.shouqiangNum, mag = gm.curArms.curBulletNumber;
		gm.hitMe(Role.role.getHP());
		assertTrue(GameManager.lose && shown(GameManager.failure));
		tap(d, GameManager.failure);
		d.frames(3);
		assertEquals("MainMenuView", d.screenName());
		assertEquals(stock + mag, MainMenuView.shouqiangNum);
		assertFalse(GameManager.lose || GameManager.isPause);
	}

	/** Runs the script's wait command for the given seconds. */
	static void wait(GameManager gm, float sec) {
		float[] row = GameManager.juqingDat_F[GameManager.curJingqingId];
		float old = row[0];
		row[0] = sec;
		gm.order("等待");
		row[0] = old;
	}

	@Test
	public void slips() {
		Device d = boot();
		// the hero is read at start-up, and the role keeps its level (slip 1)
		MainMenuView.level = 7;
		UtilTool.saveHero();
		MainMenuView.level = 0;
		Gdx.app.postRunnable(() -> {
			Game g = (Game) d.activity.getApplicationListener();
			g.setScreen(new Logo2(g));
		});
		d.frame();
		assertEquals(7, MainMenuView.level);
		// two guns, the handgun at level 2
		BagView.hasWuqi[8] = true;
		BagView.zhbId[1] = 8;
		BagView.armsLevel[BagView.zhbId[0]] = 2;
		MainMenuView.shouqiangNum = 100;
		save();
		MainGame mg = enterMap(d, 3); // canChoiceMax 1: script 0 makes map 0
		GameManager gm = mg.gameManager;
		Sight s = gm.sight;
		assertEquals(7, Role.role.level);
		// the handgun's first magazine came from the store: a level-2 magazine (slip 3)
		assertEquals(100 - UtilTool.getArm(0, 2), MainMenuView.shouqiangNum);
		// a wait under a second ends; 2.5 s are 92 ticks, not 74 (slip 8)
		until(d, () -> !gm.isWaiting, 200);
		wait(gm, 0.5f);
		d.frames(30);
		assertFalse(gm.isWaiting);
		wait(gm, 2.5f);
		int ticks = 0;
		for (; gm.isWaiting && ticks < 200; ticks++)
			d.frame();
		assertEquals(92, ticks, 2);

		// resume reloads the picture of the map the script made (slip 9)
		final java.util.List<String> read = new java.util.ArrayList<String>();
		final com.badlogic.gdx.Files files = Gdx.files;
		Gdx.files = (com.badlogic.gdx.Files) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { com.badlogic.gdx.Files.class }, (p, m, a) -> {
					if (a != null && a.length > 0)
						read.add(String.valueOf(a[0]));
					return m.invoke(files, a);
				});
		mg.resume();
		Gdx.files = files;
		assertTrue(read.toString(), read.contains("game/map/" + (int) GameManager.mapDat_F[0][1] + ".jpg"));

		// the map data clamps its row before reading it (slip 12)
		int[][] data = mg.map.mapDateTypeLayer.data;
		mg.map.mapDateTypeLayer.data = java.util.Arrays.copyOf(data, data.length - 1);
		assertEquals(data[data.length - 2][0], mg.map.getMapDateType(-mg.map.getMapWid() / 2 + 1, -mg.map.getMapHight() / 2 + 1));
		mg.map.mapDateTypeLayer.data = data;

		// the window y of the sight counts the camera (slip 11)
		s.setXY(0, 200);
		assertEquals(16, mg.map.getCamPositionY(), 0.01f);
		assertEquals(16 + 240 - 200, s.getWindowsY(), 0.01f);

		// one shot hits one box group of a target (slip 11)
		until(d, () -> {
			for (CanBeHit c : gm.canBeHitV)
				if (c instanceof Armyman && !((Armyman) c).isDie() && c.getCanBeHitBox((byte) 1, 0) != null)
					return true;
			return false;
		}, 300);
		Armyman man = null;
		for (CanBeHit c : gm.canBeHitV)
			if (c instanceof Armyman && !((Armyman) c).isDie() && c.getCanBeHitBox((byte) 1, 0) != null)
				man = (Armyman) c;
		GameManager.isPause = true; // holds the soldier still
		float[] head = man.getCanBeHitBox((byte) 0, 0), box = s.getCartoon().getBox(0, 0);
		s.setXY(head[0] + head[2] / 2 - (box[0] - s.getX()) - box[2] / 2, head[1] - head[3] - (box[1] - s.getY()) + box[3] / 2);
		GameManager.isPause = false;
		man.setCurHP(10000);
		s.fire();
		d.frame();
		GameManager.isPause = true;
		d.frames(5);
		assertEquals(10000 - gm.curArms.getATK(), man.getCurHP(), 0.01f);
		GameManager.isPause = false;

		// a bullet starts at the muzzle through the camera (slip 11); no weapon of the tables spawns
		// one, so the handgun is given bullet type 0 here
		s.setXY(0, 200);
		Arms gun = gm.curArms;
		GameManager.armsDat_F[gun.type][5] = 0;
		gun.pullDownTrigger();
		Bullet shot = null;
		for (int i = 0; i < 60 && shot == null; i++) {
			float[] fb = gun.getFireBox(0);
			float y = fb == null ? 0 : fb[1] - fb[3] / 2;
			d.frame();
			for (OnlyGameNumber o2 : gm.onlyNumberV)
				if (o2 instanceof Bullet) {
					shot = (Bullet) o2;
					assertEquals(y - 240 + 16, shot.getY(), 10); // the padded picture height (512) would put it 32 lower
				}
		}
		gun.liftUpTrigger();
		GameManager.armsDat_F[gun.type][5] = -1;
		assertNotNull(shot);

		// the other hand, then a switch: the new gun is flipped too (slip 10)
		tap(d, GameManager.pause);
		d.frames(25);
		tap(d, GameManager.set);
		boolean left = GameManager.isLeftUseGun;
		tap(d, gm.left.isVisible() ? gm.left : gm.right);
		assertEquals(!left, GameManager.isLeftUseGun);
		tap(d, GameManager.goon);
		// switching hands back the magazine and loads the new gun from its store, a full level
		// magazine, also when switching back (slip 3)
		d.hold(gm.fire.getX() + 30, gm.fire.getY() + 30, 10);
		int k = gun.curBulletNumber, stock = MainMenuView.shouqiangNum, mgs = MainMenuView.jiqiangNum;
		tap(d, gm.shouqiang);
		assertSame(gm.vandook, gm.curArms);
		assertEquals(!left, gm.vandook.getCartoon().flipX);
		assertEquals(stock + k, MainMenuView.shouqiangNum);
		assertEquals(mgs - UtilTool.getArm(1, 2), MainMenuView.jiqiangNum);
		assertEquals(UtilTool.getArm(1, 2), gm.vandook.curBulletNumber);
		tap(d, gm.jiqiang);
		assertSame(gun, gm.curArms);
		assertEquals(UtilTool.getArm(0, 2), gun.curBulletNumber);
		assertEquals(stock + k - UtilTool.getArm(0, 2), MainMenuView.shouqiangNum);

	}
}





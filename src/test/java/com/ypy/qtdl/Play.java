package com.ypy.qtdl;

import static org.junit.Assert.assertTrue;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.robolectric.RuntimeEnvironment;

import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ypy.config.BeachHead;
import com.ypy.tools.UtilTool;

import stubs.phone.Device;

/** Boots the game past the first-login talk and the NPC hints, as a returning player's save does, and taps actors where they are drawn. */
public class Play {
	/** The save of a returning player, to add to before boot. */
	static SharedPreferences.Editor prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("ypy_QTDL", 0).edit().putBoolean("firstLogin", false)
				.putBoolean("hasShowLevel", true).putBoolean("hasShowWuqi", true);
	}

	static Device boot(SharedPreferences.Editor save) {
		save.commit();
		SelectMapView.fromMap = false;
		MainMenuView.showTishiNum = 0;
		MainMenuView.tishiType.clear();
		Loading.hasShowFailure = true;
		Device d = new Device();
		assertTrue(d.until("MainMenuView", 60000));
		d.frames(3);
		return d;
	}

	/** Taps the centre of an actor (its stage position read as the player sees it). */
	static void tap(Device d, Actor a) {
		Vector2 v = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
		d.tap(v.x, v.y);
	}

	static void hold(Device d, Actor a, int frames) {
		Vector2 v = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
		d.hold(v.x, v.y, frames);
	}

	/**
	 * Plays a battle as a player does, by touch alone, for at most the given rounds: answers a dialogue, taps where the
	 * tutorial's hand points, else taps a live enemy where it is drawn (tap-to-aim), waits for the sight and holds fire
	 * (with the machine gun when there is one, now and then throwing a grenade at armour and aircraft).
	 * Stops when the battle's end window shows or the screen changes; prints the outcome and the enemies it saw die.
	 */
	public static void fight(Device d, int rounds) {
		Set<CanBeHit> seen = new LinkedHashSet<CanBeHit>();
		for (int r = 0; r < rounds && d.screen() instanceof MainGame; r++) {
			MainGame mg = (MainGame) d.screen();
			GameManager gm = mg.gameManager;
			if (over(mg, GameManager.success) || over(mg, GameManager.failure))
				break;
			if (BattleTest.shown(mg.talkW) && MainGame.gameTicker > 16) {
				tap(d, mg.talkW.getChildren().peek());
			} else if (gm == null || gm.curArms == null || gm.sight == null || MainGame.gameTicker <= 16) {
				d.frame();
			} else if (gm.teachPoleUp != null && BattleTest.shown(gm.teachPoleUp.cartoon)) {
				d.tap(gm.teachPoleUp.cartoon.getX(), gm.teachPoleUp.cartoon.getY());
			} else if (GameManager.curArmsType == 0 && UtilTool.getArmType()[1] != -1 && MainMenuView.jiqiangNum > 0) {
				tap(d, gm.changeWQ); // the machine gun when there is one
			} else {
				TextureMap map = gm.sight.map;
				float[] b = null;
				CanBeHit target = null;
				for (int j = gm.canBeHitV.size - 1; j >= 0; j--) {
					CanBeHit c = gm.canBeHitV.get(j);
					boolean boss = c instanceof GunshipBoss; // type 0, and only its sides (boxes 1, 2) take damage
					if (c.getType() != 1 && !boss || c instanceof AirDropThings)
						continue;
					seen.add(c);
					if (b == null && !((OnlyGameNumber) c).isDie() && c.isCanBeHit() && (b = c.getCanBeHitBox((byte) (boss ? 1 + r % 2 : 0), 0)) != null)
						target = c;
				}
				if (b != null) {
					float x = (b[0] + b[2] / 2 - map.getCamPositionX()) * BeachHead.bili + Device.W / 2;
					float y = (b[1] - b[3] / 2 - map.getCamPositionY()) * BeachHead.bili + Device.H / 2;
					d.tap(Math.max(20, Math.min(580, x)), Math.max(40, Math.min(410, y))); // under the chat, call and pause buttons
					d.frames(Math.max(1, Sight.movetime));
					if (!(target instanceof Armyman) && MainMenuView.shouleiNum > 0 && r % 4 == 0)
						tap(d, gm.daodan); // a grenade for armour and aircraft
				}
				d.hold(gm.fire.getX() + 30, gm.fire.getY() + 30, 8);
			}
		}
		MainGame mg = d.screen() instanceof MainGame ? (MainGame) d.screen() : null;
		String end = over(mg, GameManager.success) ? "won" : over(mg, GameManager.failure) ? "lost" : "not over";
		Map<String, int[]> kinds = new TreeMap<String, int[]>();
		for (CanBeHit c : seen) {
			int[] n = kinds.computeIfAbsent(c.getClass().getSimpleName(), k -> new int[2]);
			n[0] += ((OnlyGameNumber) c).isDie() ? 1 : 0;
			n[1]++;
		}
		StringBuilder s = new StringBuilder();
		for (Map.Entry<String, int[]> k : kinds.entrySet())
			s.append(", ").append(k.getKey()).append(' ').append(k.getValue()[0]).append('/').append(k.getValue()[1]);
		System.out.println("battle " + end + " (map " + MainGame.mapType + "), hp " + Role.role.getHP() + ", " + d.screenName() + "; enemies died/seen" + s);
	}

	/** Whether this battle's end window shows (the static one of an earlier battle stays on that battle's stage). */
	static boolean over(MainGame mg, Actor window) {
		return mg != null && BattleTest.shown(window) && (window.getStage() == mg.upStage || window.getStage() == mg.middleStage);
	}

	/** Runs r on the GL thread within the next frame. */
	static void run(Device d, Runnable r) {
		Gdx.app.postRunnable(r);
		d.frames(2);
	}
}

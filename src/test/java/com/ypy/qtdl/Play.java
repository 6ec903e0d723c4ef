package com.ypy.qtdl;

import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import stubs.phone.Device;

/** Boots the game past the first-login talk and the NPC hints, as a returning player's save does, and taps actors where they are drawn. */
class Play {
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

	/** Runs r on the GL thread within the next frame. */
	static void run(Device d, Runnable r) {
		Gdx.app.postRunnable(r);
		d.frames(2);
	}
}

/*
 * Boots the game on a Robolectric device and checks its assets. The main menu must be reached
 * before any cartoon, data file or level is loaded. The levels are then started one after another
 * on the running game, each through the same static state a real map choice sets.
 */
package com.ypy.qtdl;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.ypy.config.BeachHead;
import com.ypy.tools.UtilTool;

import stubs.phone.Device;

/** The assets the game reads: the start reaches the main menu, every level script makes its map and weapons. */
@RunWith(RobolectricTestRunner.class)
public class AssetsTest {
	/**
	 * 99 is the teaching level: it sets isTeaching and plays map type 0.
	 */
	static final int[] LEVELS = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 99 };

	@Test
	public void everyLevelMakesItsMapAndWeapons() {
		Device d = new Device();
		assertTrue(d.until("MainMenuView", 60000));
		for (FileHandle f : Gdx.files.internal("game/cartoon").list(".ct"))
			assertNotNull(f.name(), GameManager.getAnimation(f.nameWithoutExtension()));
		for (FileHandle f : Gdx.files.internal("date").list(".png")) {
			assertNotNull(f.name(), UtilTool.loadData_Float(f.path()));
			assertNotNull(f.name(), UtilTool.loadData_String(f.path()));
		}
		final Game game = (Game) d.activity.getApplicationListener();
		// Unlocks every map and saves, since the battle's GameManager reads the saved data back.
		SelectMapView.canChoiceMax = 16;
		UtilTool.saveData(BeachHead.app);
		for (final int level : LEVELS) {
			MainMenuView.isTeaching = level == 99;
			MainGame.mapType = level == 99 ? 0 : level;
			// setScreen runs on the render thread through postRunnable; the frame after it lets
			// the screen switch before armed waits for weapons.
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
					game.setScreen(new MainGame(game));
				}
			});
			d.frames(1);
			assertNotNull("level " + level, BattleTest.armed(d).map);
		}
		// Clears the static flag left set by level 99, which would otherwise carry into later
		// tests.
		MainMenuView.isTeaching = false;
	}
}

/*
 * Drives the map selection screen by taps on a booted game whose save sets canChoiceMax. One test
 * picks a map, opens the start dialog, makes round trips to BagView and ShopView and checks that
 * the chosen map survives them, then enters the battle; the other enters the battle at once,
 * forces a win on the GL thread and taps the success window.
 */
package com.ypy.qtdl;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.phone.Device;

@RunWith(RobolectricTestRunner.class)
public class SelectMapViewTest {
	/** Pick, dialog, Bag and Shop and back keeping the chosen map (slip 1), the dialog's parts (slip 3), battle; close. */
	@Test
	public void pickMapThroughDialogToBattle() {
		Device d = Play.boot(Play.prefs().putInt("canChoiceMax", 4));
		Play.tap(d, ((MainMenuView) d.screen()).start);
		SelectMapView s = (SelectMapView) d.screen();
		Play.tap(d, s.close);
		assertEquals("MainMenuView", d.screenName());
		Play.tap(d, ((MainMenuView) d.screen()).start);
		s = (SelectMapView) d.screen();
		// The screen opens on map 3 here, one below canChoiceMax, just as winLastMap opens on 15
		// with 16; tapping name[5] then leaves the map unchanged.
		assertEquals(3, MainGame.mapType);
		Play.tap(d, s.name[5]);
		assertEquals(3, MainGame.mapType);
		Play.tap(d, s.name[1]);
		assertEquals(1, MainGame.mapType);
		// The flag sits exactly 30 to the right of the chosen name.
		assertEquals(s.name[1].getX() + 30, s.flag.getX(), 0);
		Play.tap(d, s.start);
		assertTrue(s.showMid);
		assertSame(s.tuijian, s.lockedRightImage.getParent());
		assertTrue(s.lockedRightImage.isVisible());
		assertEquals(AssetLoader.getInstance().zhbInfo[0][1], s.labelL1.getText().toString());
		assertEquals("2000", s.labelL3.getText().toString());
		assertEquals(AssetLoader.getInstance().zhbInfo[3][1], s.labelD1.getText().toString());
		Play.tap(d, s.changeL);
		Play.tap(d, ((BagView) d.screen()).close);
		// Screens are read again after each return, so later taps reach the instance the device
		// now shows.
		s = (SelectMapView) d.screen();
		assertTrue(s.showMid);
		assertNotNull(s.tuijian.getParent());
		Play.tap(d, s.buy);
		Play.tap(d, ((ShopView) d.screen()).close);
		s = (SelectMapView) d.screen();
		assertEquals(1, MainGame.mapType);
		assertEquals(s.name[1].getX() + 30, s.flag.getX(), 0);
		Play.tap(d, s.kaishi);
		assertEquals("MainGame", d.screenName());
		assertEquals(1, MainGame.mapType);
	}

	/** Winning the last map keeps canChoiceMax at 16, and the map screen opens after it (slip 2). */
	@Test
	public void winLastMap() {
		final Device d = Play.boot(Play.prefs().putInt("canChoiceMax", 16));
		Play.tap(d, ((MainMenuView) d.screen()).start);
		SelectMapView s = (SelectMapView) d.screen();
		Play.tap(d, s.start);
		Play.tap(d, s.kaishi);
		assertEquals(15, MainGame.mapType);
		d.frames(5);
		Play.run(d, () -> ((MainGame) d.screen()).gameManager.initSuccess());
		// A null stage means the success window is not shown yet; 600 frames bound the wait.
		for (int i = 0; i < 600 && GameManager.success.getStage() == null; i++)
			d.frame();
		Play.tap(d, GameManager.success);
		assertEquals(16, SelectMapView.canChoiceMax);
		assertEquals("SelectMapView", d.screenName());
	}
}

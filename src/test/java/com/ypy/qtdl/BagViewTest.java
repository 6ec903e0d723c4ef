/*
 * Drives the bag screen as a player would, starting from a save written before boot through
 * Play.prefs and Play.boot. Each test opens the bag from the main menu and taps its actors. It
 * checks the statics of BagView, MainMenuView and ShopView, and at the end the saved preferences.
 */
package com.ypy.qtdl;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.SharedPreferences;

import stubs.phone.Device;

@RunWith(RobolectricTestRunner.class)
public class BagViewTest {
	static String text(com.badlogic.gdx.scenes.scene2d.ui.Label l) {
		return l.getText().toString();
	}

	/**
	 * Finds the other-item button by item id, not position: a used item drops out and shifts the
	 * rest, as otherId[0] becoming 4 shows.
	 */
	static void tapOther(Device d, BagView b, int id) {
		for (int k = 0; k < b.otherId.length; k++)
			if (b.otherId[k] == id)
				Play.tap(d, b.otherB[k]);
	}

	/** Pages, inspect and equip (the slot's own dialog, slip 7), outside tap closes (slip 6), sell, ammo, Uplevel. */
	@Test
	public void weaponsAndAmmo() {
		// Owning all 13 weapons gives the bag a second page, so next can reach pageId 1.
		SharedPreferences.Editor save = Play.prefs();
		for (int i = 0; i < 13; i++)
			save.putBoolean("hasWuqi" + i, true);
		Device d = Play.boot(save);
		Play.tap(d, ((MainMenuView) d.screen()).bag);
		BagView b = (BagView) d.screen();
		AssetLoader a = AssetLoader.getInstance();
		Play.tap(d, b.next);
		assertEquals(1, b.pageId);
		// Weapon 12 sits on page 1; used, it fills slot 3.
		Play.tap(d, b.wuqi[12]);
		Play.tap(d, b.use);
		assertEquals(12, BagView.zhbId[3]);
		Play.tap(d, b.previous);
		assertEquals(0, b.pageId);
		Play.tap(d, b.wuqi[3]);
		assertEquals(a.zhbInfo[3][1], text(b.label3));
		assertTrue(b.sell.isVisible());
		Play.tap(d, b.use);
		assertEquals(3, BagView.zhbId[1]);
		assertTrue(BagView.isornot[1]);
		// Slot 3's own button shows weapon 12's info, its description cut to 17 characters.
		Play.tap(d, b.zhuangbei3);
		assertEquals("", text(b.label5));
		assertEquals(a.zhbInfo[12][3], text(b.label7));
		assertEquals(a.zhbInfo[12][2].substring(0, Math.min(17, a.zhbInfo[12][2].length())), text(b.label4));
		assertNotNull(b.dialog.getStage());
		// A tap at (20,20) lies outside the dialog and removes it from the stage.
		d.tap(20, 20);
		assertNull(b.dialog.getStage());
		Play.tap(d, b.wuqi[5]);
		Play.tap(d, b.sell);
		Play.tap(d, b.tishiYes);
		assertFalse(BagView.hasWuqi[5]);
		// After selling weapon 5, RYNum equals column 15 of its info.
		assertEquals(Integer.parseInt(a.zhbInfo[5][15]), ShopView.RYNum);
		Play.tap(d, b.wuqi[1]);
		Play.tap(d, b.use);
		Play.tap(d, b.wuqi[0]);
		Play.tap(d, b.sell);
		Play.tap(d, b.tishiYes);
		// Weapon 0 stays owned after the sell confirm.
		assertTrue(BagView.hasWuqi[0]);
		Play.tap(d, b.danyao);
		Play.tap(d, b.danyaoB[0]);
		assertFalse(b.use.isVisible() || b.sell.isVisible() || b.uplevel.isVisible());
		Play.tap(d, b.zhuangbei);
		Play.tap(d, b.wuqi[1]);
		Play.tap(d, b.uplevel);
		assertEquals("UplevelView", d.screenName());
		Play.tap(d, ((UplevelView) d.screen()).close);
		// From UplevelView this tap point leads on to ShopView, whose close returns to the menu.
		d.tap(com.ypy.config.BeachHead.STAGE_WIDTH / 2 - 300, 460);
		assertEquals("ShopView", d.screenName());
		Play.tap(d, ((ShopView) d.screen()).close);
		assertEquals("MainMenuView", d.screenName());
	}

	/** The rename card, used up, is gone (slip 4); the newbie pack; the level-10 and level-20 packs check the level. */
	@Test
	public void itemsAndPacks() {
		// The rename card (item 0) with one gmNum, plus items 4 to 6.
		SharedPreferences.Editor save = Play.prefs().putBoolean("hasOther0", true).putInt("gmNum", 1);
		for (int i = 4; i < 7; i++)
			save.putBoolean("hasOther" + i, true);
		Device d = Play.boot(save);
		Play.tap(d, ((MainMenuView) d.screen()).bag);
		BagView b = (BagView) d.screen();
		Play.tap(d, b.other);
		tapOther(d, b, 0);
		Play.tap(d, b.use);
		d.type("Bob");
		// Two frames let the typed name apply: name set, gmNum 0, card gone.
		d.frames(2);
		assertEquals("Bob", MainMenuView.name);
		assertEquals(0, MainMenuView.gmNum);
		assertFalse(BagView.hasOther[0]);
		// Leaving the page and coming back rebuilds the list without item 0.
		Play.tap(d, b.danyao);
		Play.tap(d, b.other);
		assertEquals(4, b.otherId[0]);
		tapOther(d, b, 4);
		Play.tap(d, b.use);
		// Item 4 sets shouleiNum to 12 and grants weapon 1 and item 2.
		assertEquals(12, MainMenuView.shouleiNum);
		assertTrue(BagView.hasWuqi[1] && BagView.hasOther[2]);
		int level = MainMenuView.level;
		try {
			MainMenuView.level = 8;
			levelPacks(d, b);
		} finally {
			// Restored in finally so a failed check leaves no changed level behind.
			MainMenuView.level = level;
		}
		Play.tap(d, b.close);
		assertEquals("MainMenuView", d.screenName());
		// Closing the bag saves: the ypy_QTDL preferences hold the final 42.
		assertEquals(42, d.activity.getSharedPreferences("ypy_QTDL", 0).getInt("shouleiNum", 0));
	}

	/**
	 * At level 8 pack 5 is refused and kept; at 19 pack 5 takes shouleiNum from 12 to 22 and pack
	 * 6 from 22 to 42.
	 */
	static void levelPacks(Device d, BagView b) {
		tapOther(d, b, 5);
		Play.tap(d, b.use);
		assertEquals("等级不足!", b.tishiLabel.getText().toString());
		Play.tap(d, b.tishiQD);
		assertTrue(BagView.hasOther[5]);
		MainMenuView.level = 19;
		tapOther(d, b, 5);
		Play.tap(d, b.use);
		assertFalse(BagView.hasOther[5]);
		assertEquals(22, MainMenuView.shouleiNum);
		tapOther(d, b, 6);
		Play.tap(d, b.use);
		assertFalse(BagView.hasOther[6]);
		assertEquals(42, MainMenuView.shouleiNum);
	}
}

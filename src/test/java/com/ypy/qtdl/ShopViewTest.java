/*
 * Tests ShopView by taps on a booted game with 50 gold, through its equipment, items and ammo
 * tabs. Helpers pick goods and press buy, step pages forward, and find equipment rows by their
 * currency column. The test tracks gold, honour, owned flags and the saved prefs after each
 * purchase, with SMS.biller swapped for one that always pays.
 */
package com.ypy.qtdl;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.graphics.Color;

import cn.game189.sms.SMS;
import stubs.phone.Device;

@RunWith(RobolectricTestRunner.class)
public class ShopViewTest {
	static void buy(Device d, ShopView s, com.badlogic.gdx.scenes.scene2d.Actor goods) {
		Play.tap(d, goods);
		Play.tap(d, s.buy);
	}

	static void page(Device d, ShopView s, int page) {
		while (s.pageId < page)
			Play.tap(d, s.next);
	}

	/**
	 * Scans from row 1 and returns -1 when no row matches; for example, if only rows 2 and 5 hold
	 * "1" in the column, it returns 2.
	 */
	static int first(String[][] info, int col, String currency) {
		for (int i = 1; i < info.length; i++)
			if (currency.equals(info[i][col]))
				return i;
		return -1;
	}

	/** Names and prices keep their own colour and size; pages; an owned item short of gold says 已经拥有; gold packs unpaid and paid; equipment by its currency (bought, short then the items tab); exchange and its titles; a card; ammo. */
	@Test
	public void shopJobs() {
		Device d = Play.boot(Play.prefs().putInt("money", 50));
		AssetLoader a = AssetLoader.getInstance();
		Play.tap(d, ((MainMenuView) d.screen()).shop);
		ShopView s = (ShopView) d.screen();
		assertEquals(Color.PINK.g, s.font1.getColor().g, 0.01f);
		assertEquals(0.7f, s.font2.getScaleX(), 0);
		Play.tap(d, s.next);
		assertEquals(1, s.pageId);
		Play.tap(d, s.previous);
		buy(d, s, s.zhuangbei_B[0]);
		assertEquals("已经拥有", s.tishiLabel.getText().toString());
		Play.tap(d, s.tishiQueding);
		assertEquals(0, s.goodType);
		Play.tap(d, s.other);
		buy(d, s, s.other_B[0]);
		d.frames(2);
		assertEquals(50, ShopView.money);
		// Restored in finally, so a failing buy does not leave the paying biller in place for
		// later code.
		SMS.Biller unpaid = SMS.biller;
		SMS.biller = (activity, pack) -> true;
		try {
			buy(d, s, s.other_B[3]);
			buy(d, s, s.other_B[4]);
			d.frames(2);
		} finally {
			SMS.biller = unpaid;
		}
		// Packs 3 and 4 add 4700 and 6000: 50 + 4700 + 6000 = 10750 gold, which is also written to
		// the save.
		int money = 50 + 4700 + 6000;
		assertEquals(money, ShopView.money);
		assertEquals(money, d.activity.getSharedPreferences("ypy_QTDL", 0).getInt("money", 0));
		Play.tap(d, s.zhuangbei);
		// Column 23 holds "1" for gold and "0" for honour, as the gold drop by column 22 and the
		// honour prompt show; the page index assumes six goods a page, so row 7 is on page 1.
		int g = first(a.zhbInfo, 23, "1"), h = first(a.zhbInfo, 23, "0");
		page(d, s, g / 6);
		buy(d, s, s.zhuangbei_B[g]);
		Play.tap(d, s.tishiYes);
		assertTrue(BagView.hasWuqi[g]);
		money -= Integer.parseInt(a.zhbInfo[g][22]);
		assertEquals(money, ShopView.money);
		// Back to page 0 first, since page only steps forward.
		while (s.pageId > 0)
			Play.tap(d, s.previous);
		page(d, s, h / 6);
		buy(d, s, s.zhuangbei_B[h]);
		assertEquals("荣誉值不足", s.tishiLabel.getText().toString());
		Play.tap(d, s.tishiQueding);
		assertEquals(2, s.goodType);
		assertEquals(0, s.pageId);
		buy(d, s, s.other_B[5]);
		assertEquals(1000, ShopView.RYNum);
		assertTrue(MainMenuView.rongyuBol[9]);
		assertFalse(MainMenuView.rongyuBol[10]);
		for (int i = 0; i < 9; i++)
			buy(d, s, s.other_B[5]);
		// Ten exchanges spend 5000 gold in all, 500 each, for 10000 honour.
		money -= 5000;
		assertEquals(money, ShopView.money);
		assertEquals(10000, ShopView.RYNum);
		assertTrue(MainMenuView.rongyuBol[10]);
		Play.tap(d, s.next);
		buy(d, s, s.other_B[8]);
		assertEquals(1, MainMenuView.shjNum);
		assertTrue(BagView.hasOther[2]);
		int price = Integer.parseInt(a.otherInfo_S[8][2]);
		assertEquals("0".equals(a.otherInfo_S[8][4]) ? 10000 - price : money - price, "0".equals(a.otherInfo_S[8][4]) ? ShopView.RYNum : ShopView.money);
		int ry = ShopView.RYNum, gold = ShopView.money;
		Play.tap(d, s.danyao);
		buy(d, s, s.zidan_B[0]);
		Play.tap(d, s.tishiYes);
		assertEquals(2050, MainMenuView.shouqiangNum);
		price = Integer.parseInt(a.zidanInfo_S[0][4]);
		assertEquals("0".equals(a.zidanInfo_S[0][5]) ? ry - price : gold - price, "0".equals(a.zidanInfo_S[0][5]) ? ShopView.RYNum : ShopView.money);
		Play.tap(d, s.close);
		assertEquals("MainMenuView", d.screenName());
		assertEquals(2050, d.activity.getSharedPreferences("ypy_QTDL", 0).getInt("shouqiangNum", 0));
	}
}

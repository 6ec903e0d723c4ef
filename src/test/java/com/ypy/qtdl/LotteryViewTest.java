/*
 * Plays the lottery screen end to end on a simulated phone booted with 1000 money and 1000 honour.
 * It stakes gold and honour, cancels, stakes and spins again, checks the payout against a pay
 * table indexed by the landed slot, collects, samples the slot draw, and leaves. ShopView's static
 * balances carry the state from one step to the next.
 */
package com.ypy.qtdl;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.phone.Device;

@RunWith(RobolectricTestRunner.class)
public class LotteryViewTest {
	/** Stakes by tap and hold (lowering honour by cishu*10, slip 8), cancel, spin, the pay from the table (x10 slot odds, slip 8), collect, leave. */
	@Test
	public void stakeSpinCollect() {
		Device d = Play.boot(Play.prefs().putInt("money", 1000).putInt("RYNum", 1000));
		Play.tap(d, ((MainMenuView) d.screen()).lottery);
		LotteryView l = (LotteryView) d.screen();
		Play.tap(d, l.start);
		Play.tap(d, l.addUp);
		Play.tap(d, l.addUp);
		Play.tap(d, l.subtractUp);
		// The taps go 10, 20, then back to 10 staked, and 10 is taken from money.
		assertEquals(10, l.gold);
		assertEquals(990, ShopView.money);
		Play.tap(d, l.addDown);
		Play.hold(d, l.addDown, 35);
		assertEquals(80, l.glory);
		Play.hold(d, l.subtractDown, 35);
		assertEquals(10, l.glory);
		assertEquals(990, ShopView.RYNum);
		Play.tap(d, l.setX);
		assertNull(l.setdialog.getStage());
		Play.tap(d, l.start);
		// The cancelled stake has been returned, so reopening starts again from 1000.
		assertEquals(1000, ShopView.money);
		Play.tap(d, l.addUp);
		Play.tap(d, l.set);
		for (int i = 0; i < 3000 && (l.get == null || l.get.getStage() == null); i++)
			d.frame();
		int[] pays = { 1, 0, 5, 0, 2, 0, 1, 0, 100, 0, 1, 0, 10, 0 };
		// The single 10-gold stake pays 10 times the table entry, so slot 8 would give 1000.
		assertEquals(10 * pays[l.selectId], l.getGold);
		int won = l.getGold;
		Play.tap(d, l.get);
		assertEquals(990 + won, ShopView.money);
		assertEquals(990 + won, d.activity.getSharedPreferences("ypy_QTDL", 0).getInt("money", 0));
		int tens = 0;
		// Drawing directly samples only the slot choice; the limit of 400 in 20000 is 2%.
		for (int i = 0; i < 20000; i++)
			if (l.getSelectId() == 12)
				tens++;
		assertTrue("x10 slot drawn " + tens + " of 20000", tens < 400);
		Play.tap(d, l.X);
		assertEquals("MainMenuView", d.screenName());
	}
}

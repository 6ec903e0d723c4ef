package com.ypy.qtdl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Runs outside Robolectric, so MainMenuView's statics are as the game starts them. */
public class OwnRankTest {
	@Test
	public void noOwnRankBeforeTheFirstAnswer() {
		// both ranks are "none" until the server answers (was: world rank 0, shown as 1st)
		assertEquals(-1, MainMenuView.selfnearbypm);
		assertEquals(-1, MainMenuView.selfworldpm);
	}
}

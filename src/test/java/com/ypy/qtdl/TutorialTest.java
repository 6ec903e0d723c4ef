package com.ypy.qtdl;

import static com.ypy.qtdl.BattleTest.*;
import static com.ypy.qtdl.Play.tap;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.Gdx;

import stubs.phone.Device;

/** The tutorial (script 99) from the main menu: won, then lost. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

	static MainGame enterTutorial(Device d) {
		// what the start button does once the first-login talk has set isTeachBegin
		Gdx.app.postRunnable(() -> ((MainMenuView) d.screen()).beginTeaching());
		return armed(d);
	}

	@Test
	public void winAndLose() {
		Device d = boot();
		MainMenuView.jiqiangNum = 5000; // enough for the whole tutorial
		save();
		MainGame mg = enterTutorial(d);
		GameManager gm = mg.gameManager;
		assertTrue(MainMenuView.isTeaching);
		// the tutorial hands over the machine gun
		assertSame(gm.vandook, gm.curArms);
		fight(d, mg, () -> shown(GameManager.success), 400);
		// the success click returns the rounds once, and the handgun load it takes back (slip 3)
		int mgs = MainMenuView.jiqiangNum, hand = MainMenuView.shouqiangNum, mag = gm.curArms.curBulletNumber;
		d.frames(10);
		tap(d, GameManager.success);
		assertEquals("MainMenuView", d.screenName());
		assertFalse(MainMenuView.isTeaching);
		assertEquals(mgs + mag, MainMenuView.jiqiangNum);
		assertEquals(hand, MainMenuView.shouqiangNum);

		// lost: the failure window goes straight back to the menu, the tutorial is over
		mg = enterTutorial(d);
		gm = mg.gameManager;
		gm.hitMe(Role.role.getHP());
		assertTrue(shown(GameManager.failure));
		tap(d, GameManager.failure);
		assertEquals("MainMenuView", d.screenName());
		assertFalse(MainMenuView.isTeaching || GameManager.lose || GameManager.isPause);
		assertEquals(-1, BagView.zhbId[1]);
	}
}

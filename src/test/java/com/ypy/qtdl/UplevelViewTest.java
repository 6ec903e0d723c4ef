package com.ypy.qtdl;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.graphics.Texture;

import stubs.phone.Device;

@RunWith(RobolectricTestRunner.class)
public class UplevelViewTest {
	/** The pistol goes up with gold (columns 24, 25 say gold), is refused short of honour (26), then a card lifts it to 4 and is refused at 4; the level is kept on close (slip 5), which releases the screen's own window font but not the shared fonts. */
	@Test
	public void upgradePistol() {
		Device d = Play.boot(Play.prefs().putInt("money", 150).putInt("RYNum", 100).putInt("shjNum", 1).putBoolean("hasOther2", true));
		Play.tap(d, ((MainMenuView) d.screen()).bag);
		BagView b = (BagView) d.screen();
		Play.tap(d, b.wuqi[0]);
		Play.tap(d, b.uplevel);
		UplevelView u = (UplevelView) d.screen();
		Play.tap(d, u.uplevel);
		Play.tap(d, u.uplevel);
		assertEquals(3, BagView.armsLevel[0]);
		assertEquals(0, ShopView.money);
		Play.tap(d, u.uplevel);
		assertEquals("荣誉值不足", u.tishiLabel.getText().toString());
		Play.tap(d, u.tishiQueding);
		assertEquals(3, BagView.armsLevel[0]);
		assertEquals(100, ShopView.RYNum);
		Play.tap(d, u.uplevelK);
		assertEquals(4, BagView.armsLevel[0]);
		assertFalse(BagView.hasOther[2]);
		Play.tap(d, u.uplevelK);
		assertEquals("该装备已满级", u.tishiLabel.getText().toString());
		Play.tap(d, u.tishiQueding);
		Texture windowFont = u.tishi.getStyle().titleFont.getRegion().getTexture();
		Play.tap(d, u.close);
		assertEquals("BagView", d.screenName());
		assertEquals(0, windowFont.getTextureObjectHandle());
		assertNotEquals(0, AssetLoader.getInstance().font.getRegion().getTexture().getTextureObjectHandle());
		assertEquals(4, BagView.armsLevel[0]);
		assertEquals(0, MainMenuView.shjNum);
	}
}

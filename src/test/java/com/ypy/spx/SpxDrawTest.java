package com.ypy.spx;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.phone.Device;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * A sprite drawn as a scene2d actor through AndroidGdxGraphics on the phone stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SpxDrawTest {

	@Test
	public void drawsTheFrameTileWhereTheSpriteIs() throws Exception {
		new Device();
		String dir = SpxSpriteTest.spriteDir();
		// Image 7 of hero: a 32x8 texture, of which tile 0 is the left half.
		TextureAtlas atlas = new TextureAtlas();
		atlas.addRegion("hero", new Texture(new Pixmap(32, 8, Pixmap.Format.RGBA8888)), 0, 0, 32, 8).index = 7;
		final List<float[]> drawn = new ArrayList<float[]>();
		SpriteBatch batch = new SpriteBatch() {
			@Override
			public void draw(Texture texture, float[] v, int offset, int length) {
				// corners: bottom left x, y, then top right x, y, and the left u
				drawn.add(new float[] { v[0], v[1], v[10], v[11], v[3] });
			}
		};
		SpxSprite s = new SpxSprite(dir, atlas, "hero");
		s.SetPosition(100, 50);
		s.draw(batch, 1);
		// Mirrored, the tile lies left of the sprite and its texture runs right to left.
		s.MirrorH();
		s.draw(batch, 1);
		assertArrayEquals(new float[] { 100, 50, 116, 58, 0 }, drawn.get(0), 0);
		assertArrayEquals(new float[] { 84, 50, 100, 58, 0.5f }, drawn.get(1), 0);
		// Without its image the tile asks for an outline, which leaves the batch colour as it was.
		new SpxSprite(dir, new TextureAtlas(), "hero").draw(batch, 1);
		assertEquals(Color.WHITE.toFloatBits(), batch.getColor().toFloatBits(), 0);
	}
}

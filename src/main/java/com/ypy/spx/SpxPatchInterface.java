package com.ypy.spx;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * One drawn part of a frame.
 */
public interface SpxPatchInterface {
	public void DrawPatch(SpriteX spx, SpxSprite sprite,
			SpxGraphicsInterface g, Sprite[] images, float x, float y, float alpha, float scaleX, float scaleY);
}

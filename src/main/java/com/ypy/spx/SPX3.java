package com.ypy.spx;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Tables, clock, image loader and vertex helpers of the sprite package. Transforms are numbered
 * 0 none, 1 mirror + rotate 180 (vertical flip), 2 mirror (horizontal flip), 3 rotate 180,
 * 4 mirror + rotate 270, 5 rotate 90 clockwise, 6 rotate 270, 7 mirror + rotate 90, in sprite
 * coordinates with y pointing down.
 */
public class SPX3 {

	/**
	 * Transform after rotating the current one on screen; columns: 90 counter-clockwise, 90
	 * clockwise, horizontal mirror, vertical mirror.
	 */
	public static final int[][] SPX_ROTATE_TABLE = { { 6, 5, 2, 1 }, { 7, 4, 3, 0 },
			{ 4, 7, 0, 3 }, { 5, 6, 1, 2 }, { 1, 2, 5, 6 }, { 0, 3, 4, 7 },
			{ 3, 0, 7, 4 }, { 2, 1, 6, 5 } };

	/**
	 * [sprite transform][patch transform]: the sprite's transform applied first, then the patch's.
	 * AndroidGdxGraphics swaps 4-7 and 5-6 of a mirrored sprite again, which gives the tile's
	 * image transform.
	 */
	public static final int[][] SPX_TRANSFORM_TABLE = { { 0, 1, 2, 3, 4, 5, 6, 7 },
			{ 1, 0, 3, 2, 5, 4, 7, 6 }, { 2, 3, 0, 1, 6, 7, 4, 5 },
			{ 3, 2, 1, 0, 7, 6, 5, 4 }, { 4, 6, 5, 7, 0, 2, 1, 3 },
			{ 5, 7, 4, 6, 1, 3, 0, 2 }, { 6, 4, 7, 5, 2, 0, 3, 1 },
			{ 7, 5, 6, 4, 3, 1, 2, 0 } };

	/**
	 * Milliseconds as an int; differences stay right when it wraps.
	 */
	public static int GetTimeMillis() {
		return (int) System.currentTimeMillis();
	}

	/**
	 * Image i is the atlas region named name with index imageIDTable[i], or null if the atlas has
	 * none. The atlas must be packed without rotation and without whitespace stripping.
	 */
	public static void LoadSpriteXImage(SpriteX spx, TextureAtlas atlas, String name) {
		spx.images = new Sprite[spx.imageIDTable.length];
		for (int i = 0; i < spx.images.length; i++) {
			spx.images[i] = atlas.createSprite(name, spx.imageIDTable[i]);
		}
	}

	public static void TranslateVertex(int[] v, int offset, int length, float dx, float dy) {
		for (int i = offset; i < offset + length; i += 2) {
			v[i] += dx;
			v[i + 1] += dy;
		}
	}

	public static void TransformVertex(int[] v, int offset, int length, int transform) {
		for (int i = offset; i < offset + length; i += 2) {
			int x = v[i], y = v[i + 1];
			boolean swap = transform >= 4;
			// 4..7 swap x and y first; then 2, 3, 5, 7 negate x and 1, 3, 6, 7 negate y.
			int nx = swap ? y : x, ny = swap ? x : y;
			v[i] = (transform == 2 || transform == 3 || transform == 5 || transform == 7) ? -nx : nx;
			v[i + 1] = (transform == 1 || transform == 3 || transform == 6 || transform == 7) ? -ny : ny;
		}
	}

	public static void ScaleVertex(int[] v, int offset, int length, int scaleX, int scaleY) {
		for (int i = offset; i < offset + length; i += 2) {
			v[i] = v[i] * scaleX / 10000;
			v[i + 1] = v[i + 1] * scaleY / 10000;
		}
	}

	/**
	 * Rotates counter-clockwise on screen by angle degrees about (cx,cy).
	 */
	public static void RotateVertex(int[] v, int offset, int length, int cx, int cy, int angle) {
		double cos = Math.cos(Math.toRadians(angle)), sin = Math.sin(Math.toRadians(angle));
		for (int i = offset; i < offset + length; i += 2) {
			int x = v[i] - cx, y = v[i + 1] - cy;
			v[i] = cx + (int) Math.round(x * cos + y * sin);
			v[i + 1] = cy + (int) Math.round(y * cos - x * sin);
		}
	}
}

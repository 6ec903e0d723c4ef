/*
 * Declares the drawing calls that frame patches make. SpriteX.DrawFrame hands an implementation to
 * each patch's DrawPatch in order, together with the images loaded from the atlas, the position,
 * alpha and scale. So a patch draws only through this interface and never touches the batch
 * itself.
 */
package com.ypy.spx;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Drawing calls of a sprite. Colours are ARGB; transform is 0..7 as in SPX3.
 */
public interface SpxGraphicsInterface {
	public void DrawArc(int x, int y, int width, int height, int startAngle,
			int arcAngle, int color, int transform);

	public void DrawEllipse(int x, int y, int width, int height, int color, int transform);

	/**
	 * The image is a Sprite, the type SPX3.LoadSpriteXImage fills SpriteX.images with from the
	 * atlas.
	 */
	public void DrawImage(Sprite img, int x, int y, int transform);

	public void DrawLine(int x1, int y1, int x2, int y2, int color, int transform);

	public void DrawLines(int[] xPoints, int yPoints, int nPoints, int color,
			int transform);

	public void DrawPie(int x, int y, int width, int height, int startAngle,
			int arcAngle, int color, int transform);

	public void DrawPoint(int x, int y, int color, int transform);

	public void DrawPolygon(int[] xPoints, int yPoints, int nPoints, int color,
			int transform);

	public void DrawRect(int x, int y, int width, int height, int color, int transform);

	/**
	 * This is the only call taking alpha, scaleX and scaleY, the same values DrawFrame passes to
	 * every patch, so only region drawing can be faded or scaled.
	 */
	public void DrawRegion(SpxSprite spx, Sprite img, float dx, float dy,
			int x1, int y1, int width, int height, int type, int destX, int destY,
			int anchor, float alpha, float scaleX, float scaleY);

	public void DrawRegion2(SpxSprite spx, Sprite img, float x, float y, int x0,
			int y0, int nWid, int nHei, int trans, int nRefX, int nRefY,
			int rotation, int nRotRefX);

	public void DrawRoundRect(int x, int y, int width, int height,
			int arcWidth, int arcHeight, int color, int transform);

	public void DrawTriangle(int x1, int y1, int x2, int y2, int x3, int y3,
			int color, int transform);
}

/*
 * Draws one tile patch of a sprite frame. It takes the tile rectangle from the patch's tile set,
 * and the image from the sprite's own array when set, otherwise from the SpriteX. The sprite's
 * transform and the patch's own are combined through SPX3.SPX_TRANSFORM_TABLE. At 100% scale
 * (10000) with angle 0 or 360, the region is drawn at the transformed, translated rectangle.
 * Otherwise the rectangle is scaled, and its size and the sprite's angle go to DrawRegion2. When
 * there is no image, a red outline is drawn instead.
 */
package com.ypy.spx;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * 精灵Patch对象
 */
public class SpxTilePatch  implements SpxPatchInterface {

	/**
	 * Patch坐标
	 */
	short x;

	/**
	 * Patch坐标
	 */
	short y;

	/**
	 * 引用的SpxTileSet索引号
	 */
	short tileSetIndex;

	/**
	 * 引用的SpxTile索引号
	 */
	short tileIndex;

	/**
	 * Patch变换标识
	 */
	byte transform;

	@Override
	public void DrawPatch(SpriteX spx, SpxSprite sprite,
			SpxGraphicsInterface g, Sprite[] images, float x,float y,float alpha,float scaleX,float scaleY) {
		SpxTileSet spxTileSet = spx.tileSets[tileSetIndex];
		SpxRect tile = spxTileSet.tiles[tileIndex];
		Sprite image;
		/**
		 * 由Spr实例来提供sprite资源
		 */
		if (images != null && images[spxTileSet.imageIndex] != null) {
			image = images[spxTileSet.imageIndex];
		}

		/**
		 * 由spx资源来提供
		 */
		else
			image = spx.images[spxTileSet.imageIndex];
		// Row is the sprite's transform and column the patch's, so a flipped sprite also flips
		// each patch's own transform.
		int transform = SPX3.SPX_TRANSFORM_TABLE[sprite.transform][this.transform];
		/**
		 * 无缩放,无旋转的情况
		 */
		if (sprite.GetScaleX() == 10000 && sprite.GetScaleY() == 10000
				&& (sprite.GetAngle() == 0 || sprite.GetAngle() == 360)) {
			SpxRect spxRect = new SpxRect();
			spxRect.SetRect(this.x, this.y, this.x + tile.GetWidth(), this.y
					+ tile.GetHeight());
			spxRect.Transform(sprite.transform);
			spxRect.Translate(x, y);
			// Without an image, an opaque red (ARGB) 2-pixel outline is asked for; AndroidGdxGraphics
			// draws no shapes.
			if (image == null) {
				// 无图像时绘制红色边框
				g.DrawRect(spxRect.x1, spxRect.y1, spxRect.x2, spxRect.y2,
						0xffff0000, 2);
			} else {
				spxRect.Normalize();
				g.DrawRegion(sprite, image, this.x, this.y, tile.x1, tile.y1,
						tile.GetWidth(), tile.GetHeight(), transform,
						spxRect.x1, spxRect.y1,
						20, alpha,scaleX,scaleY);
			}
		}
		/**
		 * 存在旋转或缩放
		 */
		else {
			if (image == null) {
				int w = tile.GetWidth();
				int h = tile.GetHeight();
				// The vertices are four corners as x,y pairs: (0,0), (0,h), (w,h), (w,0). For
				// example, w=16 and h=8 with the patch at (4,2) become (4,2), (4,10), (20,10),
				// (20,2) before the transform, scaling, rotation about the origin and the final
				// move.
				int[] vertex = new int[8];
				vertex[0] = 0;
				vertex[1] = 0;
				vertex[2] = 0;
				vertex[3] = h;
				vertex[4] = w;
				vertex[5] = h;
				vertex[6] = w;
				vertex[7] = 0;

				SPX3.TranslateVertex(vertex, 0, 8, this.x, this.y);// 这个Patch的x，y
				SPX3.TransformVertex(vertex, 0, 8, transform);
				SPX3.ScaleVertex(vertex, 0, 8, sprite.spxScaleX, sprite.spxScaleY);
				SPX3.RotateVertex(vertex, 0, 8, 0, 0, sprite.angle);
				SPX3.TranslateVertex(vertex, 0, 8, x, y);
				g.DrawPolygon(vertex, 0, 8, 0xffff0000, 2);
			} else {
				SpxRect spxRect = new SpxRect();
				spxRect.SetRect(this.x, this.y, this.x + tile.GetWidth(), this.y
						+ tile.GetHeight());
				spxRect.Transform(transform);
				spxRect.Scale(sprite.spxScaleX, sprite.spxScaleY);
				spxRect.Translate(x, y);
				spxRect.Normalize();
				g.DrawRegion2(sprite, image, this.x, this.y, tile.x1, tile.y1,
						tile.GetWidth(), tile.GetHeight(), transform,
						spxRect.GetWidth(), spxRect.GetHeight(), sprite.angle,20);
			}
		}
	}
}

/*
 * Renders one animation frame as a set of sprite parts. newDrawCartoonEditFrame decodes each
 * 8-short part record, merges the part's flip bits with the cartoon's mirroring, and computes an
 * offset, angle and scale. DrawRegion2 then rotates that offset by the actor's rotation, places
 * the sprite around the cartoon's position and draws it. Sprites from the shared tile array are
 * changed in place: rotation and scale are restored afterwards and any flip is toggled off.
 */
package com.ypy.cartoon;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class newDrawCar {
	public static void DrawRegion2(Cartoon c, SpriteBatch g, Sprite sprite,
			float dx, float dy, float startX, float startY, int sx, int angle,
			float scale) {
		// Saved so the shared sprite can be put back after drawing; origin and color stay as set
		// here.
		float angleB = sprite.getRotation();
		float width = sprite.getWidth(), height = sprite.getHeight();
		float scaleX = sprite.getScaleX(), scaleY = sprite.getScaleY();
		// zoom
		startX *= c.getZoom();
		startY *= c.getZoom();
		sprite.setOrigin(width / 2f, height / 2f);
		sprite.setScale(c.getZoom() * scale);
		sprite.setColor(1, 1, 1, c.getAlpha());

		// sx 1 flips vertically, 2 horizontally, and 3 rotates by 180 degrees, which shows the
		// part mirrored on both axes.
		switch (sx) {
		case 1:
			sprite.flip(false, true);
			break;
		case 2:
			sprite.flip(true, false);
			break;
		case 3:
			sprite.rotate(180);
			break;
		}

		float actorX = c.getX();
		float actorY = c.getScreenY();
		// Converts the actor rotation from degrees to radians and turns the part offset around the
		// actor's position; rotation 90 turns offset (10, 0) into (0, 10).
		double cosTheta = Math.cos(((c.getRotation() / 360f) * 2 * Math.PI));
		double sinTheta = Math.sin(((c.getRotation() / 360f) * 2 * Math.PI));
		double offsetX = startX * cosTheta - startY * sinTheta;
		double offsetY = startY * cosTheta + startX * sinTheta;
		// Subtracting half the size puts the sprite's center, which is also its origin, on that
		// point.
		sprite.setPosition((float) (offsetX + actorX) - width / 2f,
				(float) (offsetY + actorY) - height / 2f);
		sprite.rotate(angle);
		sprite.rotate(c.getRotation());
		sprite.draw(g);

		// Flipping by the current flags toggles them off, undoing the sx flip; setRotation below
		// undoes the sx, angle and actor rotations.
		sprite.flip(sprite.isFlipX(), sprite.isFlipY());
		sprite.setRotation(angleB);
		sprite.setScale(scaleX, scaleY);
	}

	/** 调整需要画的精灵的位置（传入anim，帧，x，y，朝向，倾斜*/
	public static void newDrawCartoonEditFrame(Cartoon c, SpriteBatch g, Sprite[] sprites,Animation anim,
			int frame, float x, float y,boolean isOrignalFlipX, boolean isOrignalFlipY) {
		if (frame == -1)
			return;

		// Each part is 8 shorts: flip bits, image index, x, y, angle step, width, height and scale
		// step.
		short Indexes[] = anim.fdat[frame];

		// keeps its value for flip values outside 0-3
		int sx = 0;
		for (int i = 0; i < Indexes.length; i = i + 8) {
			int isFlipX = 0, isFlipY = 0;
			int flip = Indexes[i + 0];
			int imageIndex = Indexes[i + 1];// 找到图片序号
			int id = anim.tileIndex[imageIndex];// id保存了图片的索引
			// pdat holds 7 shorts per image id.
			int newId = id * 7;

			short imageInformation_xStart = anim.pdat[newId + 3];// 图片的位置点信息
			short imageInformation_yStart = anim.pdat[newId + 4];
			short imageInformation_xEnd = anim.pdat[newId + 5];// 图片的位置点信息
			short imageInformation_yEnd = anim.pdat[newId + 6];
			// Bit 1 is horizontal and bit 2 vertical mirroring. XOR with the cartoon's flips
			// toggles them, so a part already mirrored in X is drawn unmirrored when the cartoon
			// is flipped in X.
			if (isOrignalFlipX)
				flip ^= 1;
			if (isOrignalFlipY)
				flip ^= 2;

			// Angle steps are 5 degrees, negated: step 3 gives -15. Mirroring in X makes that 15,
			// and mirroring in Y alone gives 360 - (-15) = 375.
			int angle = -Indexes[i + 4] * 5;
			switch (flip) {
			case 0:
				sx = flip;
				break;
			case 1:
				sx = 2;
				isFlipX = imageInformation_xStart - imageInformation_xEnd - 1;
				break;
			case 2:
				sx = 1;
				isFlipY = imageInformation_yStart - imageInformation_yEnd - 1;
				break;
			case 3:
				sx = 3;
				isFlipX = imageInformation_xStart - imageInformation_xEnd - 1;
				isFlipY = imageInformation_yStart - imageInformation_yEnd - 1;
				break;
			}

			float startX = isOrignalFlipX ? x
					- Indexes[i + 2]
					- Indexes[i + 5] / 2
					: Indexes[i + 2] + x
					+ Indexes[i + 5] / 2;
			float startY = isOrignalFlipY ? Indexes[i + 3] + y
					+ Indexes[i + 6] / 2 : y
					- Indexes[i + 3] - Indexes[i + 6] / 2;

			// Offsets of the part's center from the cartoon: x plus half the width, with y and its
			// half height negated. For example, x 4 and width 10 give 9, or -9 when mirrored. Only
			// the unmirrored x halves in float, so an odd width of 5 adds 2.5 there but 2
			// elsewhere.
			float startX2 = isOrignalFlipX ? -Indexes[i + 2]
					- Indexes[i + 5] / 2 : Indexes[i + 2]
					+ Indexes[i + 5] / 2f;
			float startY2 = isOrignalFlipY ? Indexes[i + 3]
					+ Indexes[i + 6] / 2 : -Indexes[i + 3]
					- Indexes[i + 6] / 2;

			if (isOrignalFlipX)
				angle = -angle;
			if (isOrignalFlipY)
				angle = 360 - angle;
			// Each scale step adds 2 percent, so step 10 gives 1.2; DrawRegion2 multiplies this by
			// the zoom.
			DrawRegion2(c, g, sprites[id], startX, startY, startX2,
					startY2, sx, angle, 1f + Indexes[i + 7] * 0.02f);
		}
	}

}

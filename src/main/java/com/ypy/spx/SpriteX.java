package com.ypy.spx;

import java.io.DataInputStream;
import java.io.IOException;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.GdxRuntimeException;

/**
 * Sprite model read from a .sprite file; its images come from an atlas (SPX3.LoadSpriteXImage).
 */
public class SpriteX {
	int[] imageIDTable;

	Sprite[] images;

	SpxTileSet[] tileSets;

	SpxFrame[] frames;

	int[] actionIDTable;

	SpxAction[] actions;

	/**
	 * Reads a .sprite file, big-endian; counts, ids, indexes, coordinates and delays are shorts, a
	 * rect is four shorts x1 y1 x2 y2 (y pointing down):
	 * image count, then each image ID;
	 * tile set count, then each: image ID, tile count, each tile's rect in the image;
	 * frame count, then each: int flagBits, bounding rect, collide count and rects, patch count and
	 * each patch: x, y, tile set index, tile index, byte transform;
	 * action count, then each: action ID, byte mode, collide rect, sequence count and each entry:
	 * frame index, delay in ms.
	 */
	public static SpriteX LoadSpriteX(String path) {
		SpriteX spx = new SpriteX();
		try {
			DataInputStream dis = new DataInputStream(Gdx.files.internal(path).read());
			spx.imageIDTable = new int[dis.readShort()];
			for (int i = 0; i < spx.imageIDTable.length; i++) {
				spx.imageIDTable[i] = dis.readShort();
			}
			spx.tileSets = new SpxTileSet[dis.readShort()];
			for (int i = 0; i < spx.tileSets.length; i++) {
				SpxTileSet tileSet = spx.tileSets[i] = new SpxTileSet();
				tileSet.imageID = dis.readShort();
				tileSet.imageIndex = spx.GetImageIndex(tileSet.imageID);
				tileSet.tileCount = dis.readShort();
				tileSet.tiles = new SpxRect[tileSet.tileCount];
				for (int j = 0; j < tileSet.tileCount; j++) {
					tileSet.tiles[j] = readRect(dis);
				}
			}
			spx.frames = new SpxFrame[dis.readShort()];
			for (int i = 0; i < spx.frames.length; i++) {
				SpxFrame frame = spx.frames[i] = new SpxFrame();
				frame.flagBits = dis.readInt();
				frame.rect = readRect(dis);
				frame.collides = new SpxRect[dis.readShort()];
				for (int j = 0; j < frame.collides.length; j++) {
					frame.collides[j] = readRect(dis);
				}
				frame.patches = new SpxPatchInterface[dis.readShort()];
				for (int j = 0; j < frame.patches.length; j++) {
					SpxTilePatch patch = new SpxTilePatch();
					patch.x = dis.readShort();
					patch.y = dis.readShort();
					patch.tileSetIndex = dis.readShort();
					patch.tileIndex = dis.readShort();
					patch.transform = dis.readByte();
					frame.patches[j] = patch;
				}
			}
			spx.actionIDTable = new int[dis.readShort()];
			spx.actions = new SpxAction[spx.actionIDTable.length];
			for (int i = 0; i < spx.actions.length; i++) {
				SpxAction action = spx.actions[i] = new SpxAction();
				spx.actionIDTable[i] = dis.readShort();
				action.mode = dis.readByte();
				action.collide = readRect(dis);
				action.frameSequences = new int[dis.readShort()];
				action.frameDelays = new int[action.frameSequences.length];
				for (int j = 0; j < action.frameSequences.length; j++) {
					action.frameSequences[j] = dis.readShort();
					action.frameDelays[j] = dis.readShort();
				}
			}
			dis.close();
		} catch (IOException e) {
			throw new GdxRuntimeException("Error reading sprite: " + path, e);
		}
		return spx;
	}

	private static SpxRect readRect(DataInputStream dis) throws IOException {
		SpxRect rect = new SpxRect();
		rect.SetRect(dis.readShort(), dis.readShort(), dis.readShort(), dis.readShort());
		return rect;
	}

	/**
	 * @return the index of the image with this ID, -1 if there is none
	 */
	public int GetImageIndex(int imageID) {
		for (int i = 0; i < imageIDTable.length; i++) {
			if (imageIDTable[i] == imageID)
				return i;
		}
		return -1;
	}

	/**
	 * Draws the patches of the frame at sequenceIndex of the action, in order.
	 */
	public void DrawFrame(SpxSprite sprite, SpxGraphicsInterface g, Sprite[] images, float x, float y,
			int actionIndex, int sequenceIndex, float alpha, float scaleX, float scaleY) {
		SpxFrame frame = frames[actions[actionIndex].frameSequences[sequenceIndex]];
		for (int i = 0; i < frame.patches.length; i++) {
			frame.patches[i].DrawPatch(this, sprite, g, images, x, y, alpha, scaleX, scaleY);
		}
	}
}

/*
 * Loads a frame animation from a binary .ct stream into flat short tables for tiles, frames,
 * motions and hit boxes, then binds its tiles to sprites from a texture atlas. load runs the steps
 * in the order the data needs: myLoadAnimation parses the stream, loadTileInPKG looks up atlas
 * regions by each tile's original id, and formatTileInfo writes sprite sizes and reference points
 * back into pdat. A change table read by loadChange lets change and recover rewrite, in place, the
 * tile number held in every frame element. getBox answers box queries scaled by the cartoon's
 * zoom, and clear and freeAnimation drop the tables.
 */
package com.ypy.cartoon;

import android.app.Activity;
import android.graphics.Bitmap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.ypy.tools.UtilTool;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Animation
{
	/**
	 * Header string that loadChange requires at the start of a change file; a file with any other
	 * header leaves cdat untouched.
	 */
	public static final String version = "CartoonEditV1.0.0";

	public static final byte EXTEND_PER_BOX = 4;// 每帧中每个image的矩形框所占用short数
	public static final byte EXTEND_PER_MOTION = 2;
	public static final byte EXTEND_PER_FRAME = 8;// 每帧中每个图素所占用short数
	public static final byte EXTEND_PER_TILE = 7;
	/**
	 * Shorts per pair in a cdat row; change and recover also use it minus one as the offset of the
	 * tile number inside each fdat element.
	 */
	public static final byte EXTEND_PER_CHANGE = 2;

	public int frameLength;
	/**
	 * One row per frame, with EXTEND_PER_FRAME shorts per element; slot 0 comes from an unsigned
	 * byte, and slot 1 is the tile number that change and recover rewrite.
	 */
	public short[][] fdat;
	public int motionLength;
	public short[][] ddat;
	public short[][] mdat;
	/**
	 * Indexed [motion][entry][type]; each innermost row holds x, y, w, h for each box, so its
	 * length is always a multiple of four.
	 */
	public short[][][][] boxdat;

	/**
	 * One row per change set, holding (original, changed) tile number pairs; it stays null until
	 * loadChange reads a file with the right header.
	 */
	public short[][] cdat;

	public boolean haveTile;
	public int sourceImgSum;

	public byte refer;

	public Sprite[] tileSprite;
	public Bitmap[] tile;
	public short[] pdat;
	public int tileLength;
	/**
	 * After loading, this is an inverse map from tile id to position in pdat, built by
	 * formatTileIndex; oTileIndex keeps the ids in file order.
	 */
	public short[] tileIndex;
	public short oTileIndex[];

	/**
	 * Inverts the id list so that an id looks up its position: ids {5, 2, 9} give an array of
	 * length 10 with [5]=0, [2]=1 and [9]=2, and 0 everywhere else. Ids must be non-negative, and
	 * a repeated id keeps its last position.
	 */
	private static short[] formatTileIndex(short[] ids)
	{
		short _max = 0;
		for (int i = ids.length - 1; i >= 0; i--)
		{
			if (ids[i] > _max)
			{
				_max = ids[i];
			}
		}
		short[] positions = new short[_max + 1];
		for (short i = 0; i < ids.length; i++)
		{
			positions[ids[i]] = i;
		}
		return positions;
	}

	/**
	 * Writes each sprite's size into slots 3 and 4 of its pdat record, and for refer 2, 3 or 4 a
	 * corner into slots 5 and 6 as the reference point: a 32x16 sprite with refer 3 gets (31, 15).
	 * Any other refer leaves slots 5 and 6 as they were loaded. sprite must hold at least
	 * tileLength entries, in pdat order.
	 */
	public final static void formatTileInfo(Animation anim, Sprite[] sprite)
	{
		int offset = 0;
		for (int i = 0; i < anim.tileLength; ++i)
		{
			// 跳过每个tile的前3个值，写入宽高及参考点
			offset += 3;
			anim.pdat[offset++] = (short) sprite[i].getWidth();
			anim.pdat[offset++] = (short) sprite[i].getHeight();
			switch (anim.refer)
			{
			case 2:
				anim.pdat[offset++] = (short) (sprite[i].getWidth() - 1);
				anim.pdat[offset++] = 0;
				break;
			case 3:
				anim.pdat[offset++] = (short) (sprite[i].getWidth() - 1);
				anim.pdat[offset++] = (short) (sprite[i].getHeight() - 1);
				break;
			case 4:
				anim.pdat[offset++] = 0;
				anim.pdat[offset++] = (short) (sprite[i].getHeight() - 1);
				break;
			default:
				offset += 2;
				break;
			}
		}
	}

	/**
	 * Reads width, height, a packing mode byte and a palette of ints, then unpacks palette indices
	 * for w*h pixels into an RGB_565 bitmap. An unknown mode returns null after the palette has
	 * been read, and the pixel bytes are left unread in the stream.
	 */
	private final static Bitmap createImage(DataInputStream dis) throws IOException
	{
		int w = dis.readInt();
		int h = dis.readInt();
		byte mode = dis.readByte();
		int sum = w * h;
		int i = 0;
		int t = 0;
		int len = dis.readInt();
		int[] tp = new int[len];
		for (int j = 0; j < tp.length; j++)
		{
			tp[j] = dis.readInt();
		}
		int[] data = new int[sum];
		switch (mode)
		{
		/**
		 * 4bit值为一个实际像素的数值，1个byte内存储2个像素
		 * */
		case 0:
			while (i < sum)
			{
				t = dis.readByte() & 0xff;
				data[i++] = tp[t >> 4 & 0x0f];
				// With an odd pixel count, the low nibble of the last byte is not used.
				if (i >= sum)
				{
					break;
				}
				data[i++] = tp[t & 0x0f];
			}
			break;
		/**
		 * 12bit值为一个实际像素的数值，3个byte内存储2个像素
		 * */
		case 3:
			while (i < sum)
			{
				t = dis.readByte() & 0xff;
				t = (t << 8) | (dis.readByte() & 0xff);
				t = (t << 8) | (dis.readByte() & 0xff);
				// The three bytes form 24 bits: the upper 12 select the first pixel's colour and
				// the lower 12 the second's.
				data[i++] = tp[t >> 12 & 0xfff];
				if (i >= sum)
				{
					break;
				}
				data[i++] = tp[t & 0xfff];
			}
			break;
		/**
		 * 6bit值为一个实际像素的数值，3个byte内存储4个像素
		 * */
		case 1:
			int s = 0;
			while (i < sum)
			{
				// s cycles from 0 to 3: state 0 reads three bytes, and the four 6-bit groups of
				// that 24-bit value, highest group first, give four pixels before the next read.
				switch (s)
				{
				case 0:
					t = dis.readByte() & 0xff;
					t = t << 8 | dis.readByte() & 0xff;
					t = t << 8 | dis.readByte() & 0xff;
					data[i++] = tp[t >> 18 & 0x3f];
					s = 1;
					break;
				case 1:
					data[i++] = tp[t >> 12 & 0x3f];
					s = 2;
					break;
				case 2:
					data[i++] = tp[t >> 6 & 0x3f];
					s = 3;
					break;
				case 3:
					data[i++] = tp[t & 0x3f];
					s = 0;
					break;
				}
			}
			break;
		/**
		 * 8bit值为一个实际像素的数值，1个byte内存储1个像素
		 * */
		case 2:
			while (i < sum)
			{
				t = dis.readByte() & 0xff;
				data[i++] = tp[t];
			}
			break;
		/**
		 * 16bit值为一个实际像素的数值，2个byte内存储1个像素
		 * */
		case 4:
			while (i < sum)
			{
				t = dis.readShort() & 0xffff;
				data[i++] = tp[t];
			}
			break;
		default:
			return null;
		}
		return Bitmap.createBitmap(data, w, h, Bitmap.Config.RGB_565);
	}

	/**
	 * Drops only the parsed tables and asks for a garbage collection; after this, getBox,
	 * getBoxNum, change and formatTileInfo can no longer be used on anim.
	 */
	public static void freeAnimation(Animation anim)
	{
		anim.pdat = null;
		anim.tileIndex = null;
		anim.fdat = null;
		anim.boxdat = null;
		anim.mdat = null;
		System.gc();
	}

	public static int[] tempBox = new int[4];

	/**
	 * Writes box boxIndex of the given type into ansBox as x, y, w, h, scaled by cartoon.getZoom()
	 * and placed at (x, y). The stored y is subtracted unless flip_Y, flip_Y also adds the height,
	 * and flip_X mirrors x across the box's width: box (10, 20, 30, 40) at zoom 1 and position
	 * (100, 200) gives (110, 180, 30, 40), or (60, 180, 30, 40) with flip_X. When type is too
	 * large or the box list is empty, ansBox is left unchanged.
	 */
	public static void getBox(Cartoon cartoon, int motion, int frame, int type, int boxIndex, float x, float y, boolean flip_X, boolean flip_Y, float[] ansBox)
	{
		if (type >= cartoon.anim.boxdat[motion][frame].length)
		{
			return;
		}
		short[] box = cartoon.anim.boxdat[motion][frame][type];
		if (box == null || box.length == 0)
		{
			return;
		}
		if (flip_X)
		{
			if (flip_Y)
			{
				ansBox[0] = -box[EXTEND_PER_BOX * boxIndex] * cartoon.getZoom() - box[2 + EXTEND_PER_BOX * boxIndex] * cartoon.getZoom() + x;
				ansBox[1] = box[1 + EXTEND_PER_BOX * boxIndex] * cartoon.getZoom() + box[3 + EXTEND_PER_BOX * boxIndex] * cartoon.getZoom() + y;
				ansBox[2] = box[2 + EXTEND_PER_BOX * boxIndex] * cartoon.getZoom();
				ansBox[3] = box[3 + EXTEND_PER_BOX * boxIndex] * cartoon.getZoom();
			} else// 水平翻转
			{
				ansBox[0] = -box[EXTEND_PER_BOX * boxIndex] * cartoon.getZoom() - box[2 + EXTEND_PER_BOX * boxIndex] * cartoon.getZoom() + x;
				ansBox[1] = -box[1 + EXTEND_PER_BOX * boxIndex] * cartoon.getZoom() + y;
				ansBox[2] = box[2 + EXTEND_PER_BOX * boxIndex] * cartoon.getZoom();
				ansBox[3] = box[3 + EXTEND_PER_BOX * boxIndex] * cartoon.getZoom();
			}
		} else
		{
			if (flip_Y)// 垂直翻转
			{
				ansBox[0] = box[EXTEND_PER_BOX * boxIndex] * cartoon.getZoom() + x;
				ansBox[1] = box[1 + EXTEND_PER_BOX * boxIndex] * cartoon.getZoom() + box[3 + EXTEND_PER_BOX * boxIndex] * cartoon.getZoom() + y;
				ansBox[2] = box[2 + EXTEND_PER_BOX * boxIndex] * cartoon.getZoom();
				ansBox[3] = box[3 + EXTEND_PER_BOX * boxIndex] * cartoon.getZoom();
			} else
			{
				ansBox[0] = box[EXTEND_PER_BOX * boxIndex] * cartoon.getZoom() + x;
				ansBox[1] = -box[1 + EXTEND_PER_BOX * boxIndex] * cartoon.getZoom() + y;
				ansBox[2] = box[2 + EXTEND_PER_BOX * boxIndex] * cartoon.getZoom();
				ansBox[3] = box[3 + EXTEND_PER_BOX * boxIndex] * cartoon.getZoom();
			}
		}
	}

	/**
	 * Each box takes four shorts, so the count is length >> 2; a type outside the list gives 0.
	 */
	public static int getBoxNum(Animation anim, int motion, int frame, int type)
	{
		if (type >= anim.boxdat[motion][frame].length || type < 0)
		{
			return 0;
		}
		return anim.boxdat[motion][frame][type].length >> 2;
	}

	/**
	 * Expects the tables in path + name + ".ct" and an atlas, named by path and name, whose
	 * regions are called "f-<tile id>".
	 */
	public final static Animation load(String path, String name)
	{
		Animation anim = myLoadAnimation(path + name + ".ct");
		anim.tileSprite = loadTileInPKG(anim, UtilTool.loadTextureAtlas(path, name, false), "f");
		formatTileInfo(anim, anim.tileSprite);
		anim.haveTile = true;
		return anim;
	}

	public final static Animation load(String path, String name, AssetManager am)
	{
		Animation anim = myLoadAnimation(path + name + ".ct");
		anim.tileSprite = loadTileInPKG(anim, am.get(path + name + ".pack", TextureAtlas.class), "f");
		formatTileInfo(anim, anim.tileSprite);
		anim.haveTile = true;
		return anim;
	}

	public static byte[] loadImgByte(String fileName)
	{
		byte[] imgData = null;
		// 去掉开头的一个字符（"/"）
		fileName = fileName.substring(1);
		try
		{
			InputStream is = Gdx.files.internal(fileName).read();
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			while (true)
			{
				int s = is.read(buf);
				if (s == -1)
				{
					break;
				}
				os.write(buf, 0, s);
			}
			is.close();
			os.flush();
			imgData = os.toByteArray();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		return imgData;
	}

	public static TextureRegion loadTextureRegion(String name)
	{
		TextureRegion texReg = null;
		try
		{
			byte[] byteArray = loadImgByte(name);
			Pixmap pixmap = new Pixmap(byteArray, 0, byteArray.length);
			int pixmapWidth = pixmap.getWidth();
			int pixmapHeight = pixmap.getHeight();
			// The texture is rounded up to powers of two while the region keeps the image size: a
			// 100x60 image sits in a 128x64 texture with a 100x60 region.
			int texWidth = MathUtils.nextPowerOfTwo(pixmapWidth);
			int texHeight = MathUtils.nextPowerOfTwo(pixmapHeight);
			Texture texture = new Texture(texWidth, texHeight, pixmap.getFormat());
			texture.draw(pixmap, 0, 0);
			pixmap.dispose();
			texReg = new TextureRegion(texture, 0, 0, pixmapWidth, pixmapHeight);
			return texReg;
		} catch (Exception e)
		{
			return null;
		}
	}

	public final static Sprite loadSprite_file(String url, String name)
	{
		// loadImgByte drops the first character of the path, so url is expected to start with a
		// slash.
		url += "/" + name;
		Sprite sprite = null;
		try
		{
			sprite = new Sprite(loadTextureRegion(url));
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return sprite;
	}

	public final static Sprite[] loadSprite_file(String url, String[] name)
	{
		Sprite[] sprites = new Sprite[name.length];
		try
		{
			for (int i = 0; i < name.length; i++)
			{
				sprites[i] = loadSprite_file(url, name[i]);
			}
		} catch (Exception e)
		{
			sprites = null;
			e.printStackTrace();
		}
		return sprites;
	}

	/**
	 * Builds one sprite per region name, in the same order; any exception discards the whole array
	 * and returns null.
	 */
	public final static Sprite[] loadSprite_file1(TextureAtlas t, String[] name)
	{
		Sprite[] sprites = new Sprite[name.length];
		try
		{
			for (int i = 0; i < name.length; i++)
			{
				TextureRegion region = t.findRegion(name[i]);
				if (region == null)
				{
					System.out.println("aaaaaaaaaaa");
				}
				sprites[i] = new Sprite(region);
				if (sprites[i] == null)
				{
					System.out.println("kkkkkkkkkk");
				}
			}
		} catch (Exception e)
		{
			sprites = null;
			e.printStackTrace();
		}
		return sprites;
	}

	public final static Sprite[] loadTileInPKG(Animation anim, TextureAtlas t, String picName)
	{
		String[] regionNames = new String[anim.tileLength];
		for (int i = 0; i < regionNames.length; ++i)
		{
			// Uses oTileIndex, the ids in file order, so that sprite i matches pdat record i.
			regionNames[i] = picName + "-" + anim.oTileIndex[i];
		}
		Sprite[] ss = loadSprite_file1(t, regionNames);
		formatTileInfo(anim, ss);
		anim.haveTile = true;
		return ss;
	}

	static long startTime = -1;
	static long timeTaken = -1;

	public final static Animation myLoadAnimation(String path)
	{
		InputStream is = null;
		try
		{
			is = Gdx.files.internal(path).read();
			DataInputStream dis = new DataInputStream(is);
			return newLoadAnimation(dis);
		} catch (IOException e)
		{
			e.printStackTrace();
			System.out.println("加载ct时有错误");
		}
		return null;
	}

	/**
	 * Parses the .ct layout in order: tile records, then frames, then motions with their boxes,
	 * with every count read as a signed short. Each field must match the file exactly, because a
	 * misread shifts everything after it.
	 */
	private final static Animation newLoadAnimation(DataInputStream dis) throws IOException
	{
		Animation anim = new Animation();
		// 加载tile中的pdat数据
		anim.tileLength = dis.readShort();

		// With refer set to 1, each tile takes the case 1 branch below, which leaves slots 5 and 6
		// at zero.
		anim.refer = 1;

		int offset = 0, s = 1;
		anim.tileIndex = new short[anim.tileLength];
		anim.pdat = new short[anim.tileLength * EXTEND_PER_TILE];

		for (int i = 0; i < anim.tileLength; ++i)
		{
			if (s != 0)
			{
				anim.tileIndex[i] = dis.readShort();
			} else
			{
				anim.tileIndex[i] = (short) (dis.readByte() & 0xff);
			}
			anim.pdat[offset++] = dis.readShort();
			anim.pdat[offset++] = dis.readShort();
			anim.pdat[offset++] = dis.readShort();
			anim.pdat[offset++] = dis.readShort();
			anim.pdat[offset++] = dis.readShort();
			switch (anim.refer)
			{
			case 0:
			case 5:
				anim.pdat[offset++] = dis.readShort();
				anim.pdat[offset++] = dis.readShort();
				break;
			case 1:
				offset += 2;
				break;
			case 2:
				offset++;
				anim.pdat[offset] = (short) (anim.pdat[offset - 2] - 1);
				offset++;
				break;
			case 3:
				offset++;
				anim.pdat[offset] = (short) (anim.pdat[offset - 2] - 1);
				offset++;
				anim.pdat[offset] = (short) (anim.pdat[offset - 2] - 1);
				break;
			case 4:
				offset += 2;
				anim.pdat[offset] = (short) (anim.pdat[offset - 2] - 1);
				break;
			default:
				break;
			}
		}
		// 加载fdat数据
		anim.frameLength = dis.readShort();

		anim.fdat = new short[anim.frameLength][];

		for (int i = 0; i < anim.frameLength; ++i)
		{
			int t = dis.readShort();

			anim.fdat[i] = new short[t * EXTEND_PER_FRAME];

			for (int j = 0; j < anim.fdat[i].length;)
			{
				anim.fdat[i][j++] = (short) (dis.readByte() & 0xff);
				anim.fdat[i][j++] = dis.readShort(); // 序号
				anim.fdat[i][j++] = dis.readShort();
				anim.fdat[i][j++] = dis.readShort();
				anim.fdat[i][j++] = dis.readShort();
				anim.fdat[i][j++] = dis.readShort();
				anim.fdat[i][j++] = dis.readShort();
				anim.fdat[i][j++] = dis.readShort();
			}
		}

		// 加载mdat
		int length = dis.readShort();

		anim.mdat = new short[length][];
		anim.ddat = new short[length][];
		anim.boxdat = new short[length][][][];

		for (int i = 0; i < length; ++i)
		{
			int t = dis.readShort();

			anim.mdat[i] = new short[t];
			anim.ddat[i] = new short[t];
			anim.boxdat[i] = new short[t][][];

			for (int j = 0; j < t; ++j)
			{
				// For each entry: one mdat short, one unsigned-byte ddat value and a type count,
				// then for each type a box count followed by four shorts per box.
				anim.mdat[i][j] = dis.readShort();
				anim.ddat[i][j] = (short) (dis.readByte() & 0xff);
				int typeLength = dis.readShort(); // type数量
				anim.boxdat[i][j] = new short[typeLength][];
				for (int k = 0; k < typeLength; ++k)
				{
					int ii = dis.readShort() * EXTEND_PER_BOX;
					anim.boxdat[i][j][k] = new short[ii];
					for (int m = 0; m < ii; m += EXTEND_PER_BOX)
					{
						anim.boxdat[i][j][k][m] = dis.readShort(); // x
						anim.boxdat[i][j][k][m + 1] = dis.readShort(); // y
						anim.boxdat[i][j][k][m + 2] = dis.readShort(); // w
						anim.boxdat[i][j][k][m + 3] = dis.readShort(); // h
					}
				}
			}
		}
		anim.oTileIndex = anim.tileIndex;
		anim.tileIndex = formatTileIndex(anim.tileIndex);
		return anim;
	}

	public Animation()
	{

	}

	/**
	 * 通过序号将变身前的图素索引替换为变身后的图素索引
	 * 
	 * @param anim
	 *            相应的动画类
	 * @param index
	 *            给定的序号
	 */
	public static void change(Animation anim, int index)
	{
		// Scans slot 1 of every frame element and checks each pair of the set, from last to first,
		// replacing a match with the changed number. Checking does not stop at the first hit, so
		// with pairs (3, 7) then (7, 9) a 3 becomes 7, while with (7, 9) then (3, 7) it becomes 9.
		short[] s = anim.cdat[index];
		for (int i = anim.frameLength - 1; i >= 0; --i)
		{
			for (int j = anim.fdat[i].length - EXTEND_PER_FRAME + EXTEND_PER_CHANGE - 1; j >= 0; j -= EXTEND_PER_FRAME)
			{
				for (int ii = s.length - EXTEND_PER_CHANGE; ii >= 0; ii -= EXTEND_PER_CHANGE)
				{
					if (s[ii] == anim.fdat[i][j])
					{
						anim.fdat[i][j] = s[ii + 1];
					}
				}
			}
		}
	}

	/**
	 * 先恢复为图素索引再将变身前的图素索引替换为变身后的图素索引
	 * 
	 * @param anim
	 *            相应的动画类
	 * @param originIndex
	 *            恢复原始的索引时
	 * @param destIndex
	 *            替换为变身后的索引序号
	 */
	public static void change(Animation anim, int originIndex, int destIndex)
	{
		// recover must run first so that numbers from the previous set return to their originals
		// before the new set is applied.
		recover(anim, originIndex);
		change(anim, destIndex);
	}

	/**
	 * 通过索引恢复为图素索引
	 * 
	 * @param anim
	 *            相应的动画类
	 * @param index
	 *            恢复的索引序号
	 */
	public static void recover(Animation anim, int index)
	{
		short[][] frame = anim.fdat;

		short[] s = anim.cdat[index];
		// 从cdat数组中取出图素号
		for (int i = anim.frameLength - 1; i >= 0; --i)
		{
			for (int j = frame[i].length - EXTEND_PER_FRAME + EXTEND_PER_CHANGE - 1; j >= 0; j -= EXTEND_PER_FRAME)
			{
				// ii starts on the changed number of the last pair and steps back one pair at a
				// time; a match is restored to the original value just before it.
				for (int ii = s.length - 1; ii >= 0; ii -= EXTEND_PER_CHANGE)
				{
					if (s[ii] == frame[i][j])
					{
						frame[i][j] = s[ii - 1];
					}
				}
			}
		}
	}

	/**
	 * Copies each bitmap's width and height into slots 3 and 4 of the matching pdat record; tile
	 * must not be longer than tileLength.
	 */
	public static void setTile(Animation anim, Bitmap[] tile, Bitmap[] big)
	{
		for (int i = 0; i < tile.length; ++i)
		{
			int ii = i * EXTEND_PER_TILE;
			anim.pdat[3 + ii] = (short) tile[i].getWidth();
			anim.pdat[4 + ii] = (short) tile[i].getHeight();
		}
		anim.haveTile = true;
	}

	/**
	 * 加载所需要的变身信息
	 * 
	 * @param context
	 *            Activity类的一个实例，清参考Activity文档[Context用于访问应用程序的资源类]
	 * @param anim
	 *            需要加载的动画类
	 * @param path
	 *            加载变身信息dat数据的路径
	 */
	public static void loadChange(Activity context, Animation anim, String path)
	{
		try
		{
			InputStream is = context.getAssets().open(path);
			DataInputStream dis = new DataInputStream(is);
			// A file with another header is ignored without error, and cdat keeps its previous
			// value.
			if (dis.readUTF().equals(version))
			{
				short length = (short) (dis.readByte() & 0xff);
				System.out.println("changeLength==" + length);
				anim.cdat = new short[length][];
				for (int i = 0; i < length; ++i)
				{
					// The stored byte counts pairs, so it is doubled to give the number of shorts:
					// 3 pairs give a row of 6.
					short t = (short) ((dis.readByte() & 0xff) << 1);
					anim.cdat[i] = new short[t];
					for (int j = 0; j < t; ++j)
					{
						// 两个一组规定，前一个为原始索引，后一个为变身后的索引
						anim.cdat[i][j] = dis.readShort();
					}
				}
				dis.close();
				System.gc();
			}
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Nulls every table row by row, including the tile bitmaps and cdat; tileSprite and haveTile
	 * are not touched.
	 */
	public void clear()
	{
		if (tile != null)
		{
			for (int i = 0; i < tile.length; ++i)
			{
				tile[i] = null;
			}
		}
		tile = null;
		pdat = null;
		oTileIndex = null;
		tileIndex = null;

		if (fdat != null)
		{
			for (int i = 0; i < fdat.length; ++i)
			{
				fdat[i] = null;
			}
		}
		fdat = null;

		if (boxdat != null)
		{
			for (int i = 0; i < boxdat.length; ++i)
			{
				for (int j = 0; j < boxdat[i].length; ++j)
				{
					for (int k = 0; k < boxdat[i][j].length; ++k)
					{
						boxdat[i][j][k] = null;
					}
					boxdat[i][j] = null;
				}
				boxdat[i] = null;
			}
		}
		boxdat = null;

		if (mdat != null)
		{
			for (int i = 0; i < mdat.length; ++i)
			{
				mdat[i] = null;
			}
		}
		mdat = null;

		if (ddat != null)
		{
			for (int i = 0; i < ddat.length; ++i)
			{
				ddat[i] = null;
			}
		}
		ddat = null;

		if (cdat != null)
		{
			for (int i = 0; i < cdat.length; ++i)
			{
				cdat[i] = null;
			}
		}
		cdat = null;
	}
}

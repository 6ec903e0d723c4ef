// The phone stand-in's Java version of libGDX 0.9.9's desktop natives for Gdx2DPixmap (gdx2d), so the tests run
// alike on x86 and Arm. Images are decoded by javax.imageio into the format stb_image gives gdx2d, and refused
// where 0.9.9's stb_image refuses them. Pixels lie as gdx2d lays them out: rows from the top, the 8-bit channels
// as bytes in order (RGBA, LA ...), RGB565 and RGBA4444 as shorts in native byte order. Colours passed in and out
// are RGBA8888 ints. Clearing, pixels, fillRect and drawPixmap follow gdx2d's arithmetic (checked against the
// x86 natives pixel for pixel), except that gdx2d writes luminance-alpha pixels byte-swapped. The other drawing
// natives are left out: nothing the game runs draws lines, outlines, circles or triangles.
package stubs.phone;

import static com.badlogic.gdx.graphics.g2d.Gdx2DPixmap.*;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.Raster;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;
import javax.imageio.stream.MemoryCacheImageInputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

@Implements(value = Gdx2DPixmap.class, isInAndroidSdk = false)
public class ShadowGdx2DPixmap {
	private static final int[] BYTES_PER_PIXEL = { 0, 1, 2, 3, 4, 2, 2 };
	/** The pixmaps by the handle Gdx2DPixmap keeps as its native pointer. */
	private static final Map<Long, Pix> pixmaps = new ConcurrentHashMap<Long, Pix>();
	private static final AtomicLong handles = new AtomicLong();
	private static volatile boolean blend = true, linear = true;
	private static volatile String failure = "";

	private static final class Pix {
		final int width, height, format, bpp;
		final ByteBuffer pixels; // handed to Java, as JNI's NewDirectByteBuffer would
		final ByteBuffer bytes, shorts; // the same memory, big endian and native order, whatever Java does to pixels

		Pix(int width, int height, int format) {
			if (format < 1 || format > 6) throw new IllegalArgumentException("unknown format " + format);
			this.width = width;
			this.height = height;
			this.format = format;
			bpp = BYTES_PER_PIXEL[format];
			pixels = ByteBuffer.allocateDirect(width * height * bpp);
			bytes = pixels.duplicate();
			shorts = pixels.duplicate().order(ByteOrder.nativeOrder());
		}

		int get(int x, int y) {
			int i = (y * width + x) * bpp;
			switch (format) {
			case GDX2D_FORMAT_ALPHA: return bytes.get(i) & 0xff;
			case GDX2D_FORMAT_LUMINANCE_ALPHA: return bytes.getShort(i) & 0xffff;
			case GDX2D_FORMAT_RGB888: return (bytes.getShort(i) & 0xffff) << 8 | bytes.get(i + 2) & 0xff;
			case GDX2D_FORMAT_RGBA8888: return bytes.getInt(i);
			default: return shorts.getShort(i) & 0xffff;
			}
		}

		void set(int x, int y, int value) {
			int i = (y * width + x) * bpp;
			switch (format) {
			case GDX2D_FORMAT_ALPHA: bytes.put(i, (byte) value); break;
			case GDX2D_FORMAT_LUMINANCE_ALPHA: bytes.putShort(i, (short) value); break;
			case GDX2D_FORMAT_RGB888: bytes.putShort(i, (short) (value >> 8)).put(i + 2, (byte) value); break;
			case GDX2D_FORMAT_RGBA8888: bytes.putInt(i, value); break;
			default: shorts.putShort(i, (short) value);
			}
		}

		boolean inside(int x, int y) {
			return x >= 0 && y >= 0 && x < width && y < height;
		}

		/** Sets a pixel to an RGBA8888 colour, blended over what is there when blending is on; outside is clipped. */
		void plot(int x, int y, int color) {
			if (!inside(x, y)) return;
			if (blend) color = blend(color, toRgba8888(format, get(x, y)));
			set(x, y, toFormat(format, color));
		}

		/** The row y from x1 to x2, both included, either way round. */
		void hline(int x1, int x2, int y, int color) {
			for (int x = Math.max(Math.min(x1, x2), 0); x <= Math.min(Math.max(x1, x2), width - 1); x++)
				plot(x, y, color);
		}
	}

	private static Pix pix(long handle) {
		Pix p = pixmaps.get(handle);
		if (p == null) throw new IllegalStateException("no pixmap " + handle + " (freed?)");
		return p;
	}

	private static ByteBuffer register(long[] nativeData, Pix p) {
		long handle = handles.incrementAndGet();
		pixmaps.put(handle, p);
		nativeData[0] = handle;
		nativeData[1] = p.width;
		nativeData[2] = p.height;
		nativeData[3] = p.format;
		return p.pixels;
	}

	static int toFormat(int format, int rgba) {
		int r = rgba >>> 24, g = rgba >>> 16 & 0xff, b = rgba >>> 8 & 0xff, a = rgba & 0xff;
		switch (format) {
		case GDX2D_FORMAT_ALPHA: return a;
		case GDX2D_FORMAT_LUMINANCE_ALPHA: return ((int) (0.2126f * r + 0.7152 * g + 0.0722 * b) & 0xff) << 8 | a;
		case GDX2D_FORMAT_RGB888: return rgba >>> 8;
		case GDX2D_FORMAT_RGB565: return r >> 3 << 11 | g >> 2 << 5 | b >> 3;
		case GDX2D_FORMAT_RGBA4444: return r >> 4 << 12 | g >> 4 << 8 | b >> 4 << 4 | a >> 4;
		default: return rgba;
		}
	}

	static int toRgba8888(int format, int v) {
		switch (format) {
		case GDX2D_FORMAT_ALPHA: return 0xffffff00 | v;
		case GDX2D_FORMAT_LUMINANCE_ALPHA: return (v >> 8) * 0x01010100 | v & 0xff;
		case GDX2D_FORMAT_RGB888: return v << 8 | 0xff;
		case GDX2D_FORMAT_RGB565:
			return (v >> 11) * 255 / 31 << 24 | (v >> 5 & 63) * 255 / 63 << 16 | (v & 31) * 255 / 31 << 8 | 0xff;
		case GDX2D_FORMAT_RGBA4444: // 4 bits to 8: times 0x11
			return (v >> 12) * 0x11 << 24 | (v >> 8 & 15) * 0x11 << 16 | (v >> 4 & 15) * 0x11 << 8 | (v & 15) * 0x11;
		default: return v;
		}
	}

	/** gdx2d's source-over: src's RGB over dst's by src's alpha, alphas combined. */
	static int blend(int src, int dst) {
		int sa = src & 0xff, da = dst & 0xff;
		int out = (int) ((1 - (1 - sa / 255f) * (1 - da / 255f)) * 255);
		for (int shift = 8; shift < 32; shift += 8) {
			int s = src >>> shift & 0xff, d = dst >>> shift & 0xff;
			out |= d + sa * (s - d) / 255 << shift;
		}
		return out;
	}

	@Implementation
	protected static ByteBuffer load(long[] nativeData, byte[] buffer, int offset, int len, int requestedFormat) {
		BufferedImage image = null;
		failure = refusal(buffer, offset, len);
		if (failure == null) {
			try {
				image = ImageIO.read(new MemoryCacheImageInputStream(new ByteArrayInputStream(buffer, offset, len)));
				if (image == null) failure = "unknown image type";
			} catch (IOException | RuntimeException e) {
				failure = String.valueOf(e.getMessage());
			}
		}
		if (image == null) return null;
		// stb_image's channel count is the gdx2d format: 1 alpha (grey), 2 luminance-alpha, 3 RGB888, 4 RGBA8888.
		ColorModel cm = image.getColorModel();
		IndexColorModel palette = cm instanceof IndexColorModel ? (IndexColorModel) cm : null;
		int format = palette != null ? (cm.hasAlpha() ? 4 : 3) : cm.getNumComponents();
		if (starts(buffer, offset, len, 'G', 'I', 'F')) format = 4;
		int pngType = starts(buffer, offset, len, 0x89, 'P', 'N', 'G') && len > 25 ? buffer[offset + 25] : -1;
		if (pngType == 0 || pngType == 2) format = pngType + 1; // stb leaves out a grey or RGB PNG's tRNS alpha
		int w = image.getWidth(), h = image.getHeight();
		Pix p = new Pix(w, h, format);
		Raster raster = image.getRaster();
		int bands = raster.getNumBands();
		int[] row = new int[w * bands];
		for (int y = 0; y < h; y++) {
			raster.getPixels(0, y, w, 1, row);
			for (int x = 0; x < w; x++) {
				int v = 0;
				if (palette != null) {
					int argb = palette.getRGB(row[x]);
					v = format == GDX2D_FORMAT_RGBA8888 ? argb << 8 | argb >>> 24 : argb & 0xffffff;
				} else {
					for (int b = 0; b < format; b++) // the channels in order, 8 bits each
						v = v << 8 | eightBits(row[x * bands + b], cm.getComponentSize(b));
				}
				p.set(x, y, v);
			}
		}
		if (requestedFormat != 0 && requestedFormat != format) { // gdx2d ignores it; Pixmap always asks 0
			Pix q = new Pix(w, h, requestedFormat);
			for (int y = 0; y < h; y++)
				for (int x = 0; x < w; x++)
					q.set(x, y, toFormat(requestedFormat, toRgba8888(format, p.get(x, y))));
			p = q;
		}
		return register(nativeData, p);
	}

	/** Why 0.9.9's stb_image fails an image that javax.imageio reads (in stb's words), or null if it reads it too. */
	private static String refusal(byte[] b, int off, int len) {
		if (starts(b, off, len, 0x89, 'P', 'N', 'G')) return len > 24 && b[off + 24] != 8 ? "8bit only" : null;
		if (starts(b, off, len, 0xff, 0xd8)) { // walk the JPEG's segments up to the scan, looking for a progressive frame
			for (int i = off + 2; i + 3 < off + len && (b[i] & 0xff) == 0xff && (b[i + 1] & 0xff) != 0xda;
				i += 2 + ((b[i + 2] & 0xff) << 8 | b[i + 3] & 0xff))
				if ((b[i + 1] & 0xff) == 0xc2) return "progressive jpeg";
			return null;
		}
		return starts(b, off, len, 'B', 'M') || starts(b, off, len, 'G', 'I', 'F') ? null : "unknown image type";
	}

	private static boolean starts(byte[] b, int off, int len, int... magic) {
		if (len < magic.length) return false;
		for (int i = 0; i < magic.length; i++)
			if ((b[off + i] & 0xff) != magic[i]) return false;
		return true;
	}

	private static int eightBits(int sample, int bits) {
		return bits >= 8 ? sample >> (bits - 8) : sample * 255 / ((1 << bits) - 1);
	}

	@Implementation
	protected static ByteBuffer newPixmap(long[] nativeData, int width, int height, int format) {
		return register(nativeData, new Pix(width, height, format));
	}

	@Implementation
	protected static void free(long pixmap) {
		pixmaps.remove(pixmap);
	}

	/** Fills the whole pixmap with the colour, not blended. */
	@Implementation
	protected static void clear(long pixmap, int color) {
		Pix p = pix(pixmap);
		int v = toFormat(p.format, color);
		for (int y = 0; y < p.height; y++)
			for (int x = 0; x < p.width; x++)
				p.set(x, y, v);
	}

	@Implementation
	protected static void setPixel(long pixmap, int x, int y, int color) {
		pix(pixmap).plot(x, y, color);
	}

	/** The RGBA8888 colour at x, y, or 0 outside the pixmap. */
	@Implementation
	protected static int getPixel(long pixmap, int x, int y) {
		Pix p = pix(pixmap);
		return p.inside(x, y) ? toRgba8888(p.format, p.get(x, y)) : 0;
	}

	/** As gdx2d: the corner x + width - 1, y + height - 1 may lie left of x (not above y), and the rect clips. */
	@Implementation
	protected static void fillRect(long pixmap, int x, int y, int width, int height, int color) {
		Pix p = pix(pixmap);
		int x2 = x + width - 1, y2 = Math.min(y + height - 1, p.height - 1);
		if (x >= p.width || x2 < 0) return;
		for (int row = Math.max(y, 0); row <= y2; row++)
			p.hline(Math.max(x, 0), Math.min(x2, p.width - 1), row, color);
	}

	/**
	 * Copies a source rectangle onto a destination rectangle, scaled nearest or bilinear (setScale) when sizes differ,
	 * in gdx2d's arithmetic: nearest in 16.16 fixed point; bilinear in floats, taking a right or lower neighbour only
	 * while its absolute x (y) is below the source rectangle's width (height), as gdx2d does.
	 */
	@Implementation
	protected static void drawPixmap(long src, long dst, int srcX, int srcY, int srcWidth, int srcHeight, int dstX,
		int dstY, int dstWidth, int dstHeight) {
		Pix s = pix(src), d = pix(dst);
		boolean scaled = srcWidth != dstWidth || srcHeight != dstHeight;
		if (!scaled && (srcX < 0 || srcY < 0)) return; // gdx2d's unsigned loop bound ends such a copy at once
		long xRatio = ((long) srcWidth << 16) / dstWidth + 1, yRatio = ((long) srcHeight << 16) / dstHeight + 1;
		float xRatioF = (srcWidth - 1f) / dstWidth, yRatioF = (srcHeight - 1f) / dstHeight;
		for (int j = 0; j < dstHeight; j++)
			for (int i = 0; i < dstWidth; i++) {
				int color;
				if (!scaled || !linear) {
					int sx = srcX + (scaled ? (int) (i * xRatio >> 16) : i), sy = srcY + (scaled ? (int) (j * yRatio >> 16) : j);
					if (!s.inside(sx, sy)) continue;
					color = toRgba8888(s.format, s.get(sx, sy));
				} else {
					int sx = (int) (i * xRatioF) + srcX, sy = (int) (j * yRatioF) + srcY;
					if (!s.inside(sx, sy)) continue;
					float ax = xRatioF * i + srcX - sx, ay = yRatioF * j + srcY - sy;
					boolean right = sx + 1 < srcWidth && sx + 1 < s.width, down = sy + 1 < srcHeight && sy + 1 < s.height;
					color = mix(s, sx, sy, right, down, ax, ay);
				}
				d.plot(dstX + i, dstY + j, color);
			}
	}

	/** Bilinear: the pixel and its neighbours (itself where one is not taken) weighted by the fractions ax, ay. */
	private static int mix(Pix s, int x, int y, boolean right, boolean down, float ax, float ay) {
		int c1 = toRgba8888(s.format, s.get(x, y));
		int c2 = right ? toRgba8888(s.format, s.get(x + 1, y)) : c1;
		int c3 = down ? toRgba8888(s.format, s.get(x, y + 1)) : c1;
		int c4 = right && down ? toRgba8888(s.format, s.get(x + 1, y + 1)) : c1;
		float ta = (1 - ax) * (1 - ay), tb = ax * (1 - ay), tc = (1 - ax) * ay, td = ax * ay;
		int out = 0;
		for (int shift = 0; shift < 32; shift += 8) {
			float v = (c1 >>> shift & 0xff) * ta + (c2 >>> shift & 0xff) * tb + (c3 >>> shift & 0xff) * tc
				+ (c4 >>> shift & 0xff) * td;
			out |= ((int) v & 0xff) << shift;
		}
		return out;
	}

	@Implementation
	protected static void setBlend(int blend) {
		ShadowGdx2DPixmap.blend = blend != GDX2D_BLEND_NONE;
	}

	@Implementation
	protected static void setScale(int scale) {
		linear = scale == GDX2D_SCALE_LINEAR;
	}

	@Implementation
	protected static String getFailureReason() {
		return failure;
	}
}

// The phone stand-in's Java version of libGDX 0.9.9's desktop natives for BufferUtils, so the tests run alike on
// x86 and Arm. The natives memcpy/memset from a direct buffer's start (its position ignored), offsets and counts in
// bytes, in native byte order; here the bytes go through a native-order ByteBuffer and the buffers' own views.
// As in 0.9.9, an array's srcOffset (which the Java side passes in bytes) counts elements: the C adds it to a typed
// pointer, so BufferUtils.copy(short[] src, 3, ...) starts at src[6].
package stubs.phone;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.GdxRuntimeException;

@Implements(value = BufferUtils.class, isInAndroidSdk = false)
public class ShadowBufferUtils {
	/** Direct buffers are the garbage collector's to free. */
	@Implementation
	protected static void freeMemory(ByteBuffer buffer) {
	}

	@Implementation
	protected static ByteBuffer newDisposableByteBuffer(int numBytes) {
		return ByteBuffer.allocateDirect(numBytes);
	}

	/** Only native code (Box2D, Bullet) can use an address, and there is none here: asking is an error, not a 0. */
	@Implementation
	protected static long getBufferAddress(Buffer buffer) {
		throw new UnsupportedOperationException("no buffer addresses without libGDX's natives");
	}

	@Implementation
	protected static void clear(ByteBuffer buffer, int numBytes) {
		put(ByteBuffer.allocate(numBytes), buffer, 0);
	}

	@Implementation
	protected static void copyJni(float[] src, Buffer dst, int numFloats, int offset) {
		ByteBuffer b = bytes(numFloats << 2);
		b.asFloatBuffer().put(src, offset, numFloats);
		put(b, dst, 0);
	}

	@Implementation
	protected static void copyJni(byte[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
		put(ByteBuffer.wrap(src, srcOffset, numBytes).slice().order(ByteOrder.nativeOrder()), dst, dstOffset);
	}

	@Implementation
	protected static void copyJni(char[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
		ByteBuffer b = bytes(numBytes);
		b.asCharBuffer().put(src, srcOffset, numBytes >> 1);
		put(b, dst, dstOffset);
	}

	@Implementation
	protected static void copyJni(short[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
		ByteBuffer b = bytes(numBytes);
		b.asShortBuffer().put(src, srcOffset, numBytes >> 1);
		put(b, dst, dstOffset);
	}

	@Implementation
	protected static void copyJni(int[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
		ByteBuffer b = bytes(numBytes);
		b.asIntBuffer().put(src, srcOffset, numBytes >> 2);
		put(b, dst, dstOffset);
	}

	@Implementation
	protected static void copyJni(long[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
		ByteBuffer b = bytes(numBytes);
		b.asLongBuffer().put(src, srcOffset, numBytes >> 3);
		put(b, dst, dstOffset);
	}

	@Implementation
	protected static void copyJni(float[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
		ByteBuffer b = bytes(numBytes);
		b.asFloatBuffer().put(src, srcOffset, numBytes >> 2);
		put(b, dst, dstOffset);
	}

	@Implementation
	protected static void copyJni(double[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
		ByteBuffer b = bytes(numBytes);
		b.asDoubleBuffer().put(src, srcOffset, numBytes >> 3);
		put(b, dst, dstOffset);
	}

	@Implementation
	protected static void copyJni(Buffer src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
		ByteBuffer b = bytes(numBytes);
		Buffer s = src.duplicate().clear().position(srcOffset >> shift(src)).limit((srcOffset + numBytes) >> shift(src));
		if (s instanceof ByteBuffer t) b.put(t).clear();
		else if (s instanceof ShortBuffer t) b.asShortBuffer().put(t);
		else if (s instanceof CharBuffer t) b.asCharBuffer().put(t);
		else if (s instanceof IntBuffer t) b.asIntBuffer().put(t);
		else if (s instanceof FloatBuffer t) b.asFloatBuffer().put(t);
		else if (s instanceof LongBuffer t) b.asLongBuffer().put(t);
		else b.asDoubleBuffer().put((DoubleBuffer) s);
		put(b, dst, dstOffset);
	}

	private static ByteBuffer bytes(int numBytes) {
		return ByteBuffer.allocate(numBytes).order(ByteOrder.nativeOrder());
	}

	/** Writes the bytes (native order, from position 0) into dst at byte offset at from its start, through its view. */
	private static void put(ByteBuffer bytes, Buffer dst, int at) {
		Buffer d = dst.duplicate().clear().position(at >> shift(dst));
		if (d instanceof ByteBuffer t) t.put(bytes);
		else if (d instanceof ShortBuffer t) t.put(bytes.asShortBuffer());
		else if (d instanceof CharBuffer t) t.put(bytes.asCharBuffer());
		else if (d instanceof IntBuffer t) t.put(bytes.asIntBuffer());
		else if (d instanceof FloatBuffer t) t.put(bytes.asFloatBuffer());
		else if (d instanceof LongBuffer t) t.put(bytes.asLongBuffer());
		else ((DoubleBuffer) d).put(bytes.asDoubleBuffer());
	}

	/** log2 of the buffer's element size in bytes */
	private static int shift(Buffer b) {
		if (b instanceof ByteBuffer) return 0;
		if (b instanceof ShortBuffer || b instanceof CharBuffer) return 1;
		if (b instanceof IntBuffer || b instanceof FloatBuffer) return 2;
		if (b instanceof LongBuffer || b instanceof DoubleBuffer) return 3;
		throw new GdxRuntimeException("Can't copy with a " + b.getClass().getName());
	}
}

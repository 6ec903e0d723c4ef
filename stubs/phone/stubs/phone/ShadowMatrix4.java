// The phone stand-in's Java version of libGDX 0.9.9's desktop natives for Matrix4, so the tests run alike on x86
// and Arm. Matrices are column major (row r, column c at index c * 4 + r), as in libGDX. Where 0.9.9 has the same
// arithmetic in Java (Matrix4.det/inv, Vector3.mul/prj/rot), the natives call it, so results match to the bit.
package stubs.phone;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

@Implements(value = Matrix4.class, isInAndroidSdk = false)
public class ShadowMatrix4 {
	private static final int MUL = 0, PRJ = 1, ROT = 2;

	/** mata = mata * matb */
	@Implementation
	protected static void mul(float[] a, float[] b) {
		float[] t = new float[16];
		for (int c = 0; c < 16; c += 4)
			for (int r = 0; r < 4; r++)
				t[c + r] = a[r] * b[c] + a[4 + r] * b[c + 1] + a[8 + r] * b[c + 2] + a[12 + r] * b[c + 3];
		System.arraycopy(t, 0, a, 0, 16);
	}

	@Implementation
	protected static float det(float[] values) {
		return new Matrix4(values).det();
	}

	@Implementation
	protected static boolean inv(float[] values) {
		Matrix4 m = new Matrix4(values);
		if (m.det() == 0) return false;
		System.arraycopy(m.inv().val, 0, values, 0, 16);
		return true;
	}

	@Implementation
	protected static void mulVec(float[] mat, float[] vec) {
		each(mat, vec, 0, 1, 3, MUL);
	}

	@Implementation
	protected static void mulVec(float[] mat, float[] vecs, int offset, int numVecs, int stride) {
		each(mat, vecs, offset, numVecs, stride, MUL);
	}

	@Implementation
	protected static void prj(float[] mat, float[] vec) {
		each(mat, vec, 0, 1, 3, PRJ);
	}

	@Implementation
	protected static void prj(float[] mat, float[] vecs, int offset, int numVecs, int stride) {
		each(mat, vecs, offset, numVecs, stride, PRJ);
	}

	@Implementation
	protected static void rot(float[] mat, float[] vec) {
		each(mat, vec, 0, 1, 3, ROT);
	}

	@Implementation
	protected static void rot(float[] mat, float[] vecs, int offset, int numVecs, int stride) {
		each(mat, vecs, offset, numVecs, stride, ROT);
	}

	/** Applies the matrix to numVecs 3-component vectors, stride floats apart from offset on. */
	private static void each(float[] mat, float[] vecs, int offset, int numVecs, int stride, int op) {
		Matrix4 m = new Matrix4(mat);
		Vector3 v = new Vector3();
		for (int i = offset, n = 0; n < numVecs; n++, i += stride) {
			v.set(vecs[i], vecs[i + 1], vecs[i + 2]);
			if (op == MUL) v.mul(m);
			else if (op == PRJ) v.prj(m);
			else v.rot(m);
			vecs[i] = v.x;
			vecs[i + 1] = v.y;
			vecs[i + 2] = v.z;
		}
	}
}

package com.ypy.spx;

/**
 * Rectangle from (x1,y1) to (x2,y2), x2 and y2 excluded, in sprite coordinates with y pointing down.
 */
public class SpxRect {
	public int x1, y1, x2, y2;

	public SpxRect() {
	}

	public SpxRect(SpxRect rect) {
		SetRect(rect.x1, rect.y1, rect.x2, rect.y2);
	}

	public void SetRect(int x1, int y1, int x2, int y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}

	public int GetWidth() {
		return x2 - x1;
	}

	public int GetHeight() {
		return y2 - y1;
	}

	/**
	 * Applies transform 0..7 about (0,0); the corners are normalized afterwards.
	 */
	public void Transform(int transform) {
		int[] v = { x1, y1, x2, y2 };
		SPX3.TransformVertex(v, 0, 4, transform);
		SetRect(v[0], v[1], v[2], v[3]);
		Normalize();
	}

	/**
	 * Scales about (0,0); 10000 is 100%.
	 */
	public void Scale(int scaleX, int scaleY) {
		int[] v = { x1, y1, x2, y2 };
		SPX3.ScaleVertex(v, 0, 4, scaleX, scaleY);
		SetRect(v[0], v[1], v[2], v[3]);
	}

	public void Translate(float dx, float dy) {
		x1 += dx;
		y1 += dy;
		x2 += dx;
		y2 += dy;
	}

	public void Normalize() {
		SetRect(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2));
	}

	public boolean IntersectTest(int x1, int y1, int x2, int y2) {
		return this.x1 < x2 && x1 < this.x2 && this.y1 < y2 && y1 < this.y2;
	}

	public boolean IntersectTest(SpxRect rect) {
		return IntersectTest(rect.x1, rect.y1, rect.x2, rect.y2);
	}
}

package com.ypy.tools;

import java.util.Vector;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Cuts speech-bubble text into pieces. Widths are counted in cells: a full-width character
 * takes one cell, a half-width (ASCII) character half a cell.
 */
public class myFont {

	/** Cuts str, in order, into pieces of at most maxCells cells each. */
	public static String[] getMyChinsesStr(BitmapFont font, String str, int maxCells, int fontSize) {
		Vector<String> pieces = new Vector<String>();
		int start = 0;
		float cells = 0;
		for (int i = 0; i < str.length(); i++) {
			float w = cellWidth(str.charAt(i));
			if (cells + w > maxCells) {
				pieces.add(str.substring(start, i));
				start = i;
				cells = 0;
			}
			cells += w;
		}
		if (start < str.length()) {
			pieces.add(str.substring(start));
		}
		return pieces.toArray(new String[pieces.size()]);
	}

	/** The width of str in whole cells, rounded up. */
	public static int getStringWidth(String str) {
		float cells = 0;
		for (int i = 0; i < str.length(); i++) {
			cells += cellWidth(str.charAt(i));
		}
		return (int) Math.ceil(cells);
	}

	private static float cellWidth(char c) {
		return c < 0x80 ? 0.5f : 1f;
	}
}

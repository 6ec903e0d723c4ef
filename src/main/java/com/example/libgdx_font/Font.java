/*
 * Keeps one process-wide list of bitmap fonts, each read by addFont from a .fnt descriptor and a
 * .png page of the same base name and stored under a name. getBitmapFont scans the list in
 * insertion order, so if a name is added twice only the earlier font is found.
 */
package com.example.libgdx_font;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.Vector;

public class Font
{
	private static class MyBitmapFont
	{
		BitmapFont bitmapFont;
		String name;
	}

	private static Vector<MyBitmapFont> bitmapFontV = new Vector<Font.MyBitmapFont>();

	public static void addFont(String file, String name)
	{
		BitmapFont bitmapFont = new BitmapFont(Gdx.files.internal(file + ".fnt"), Gdx.files.internal(file + ".png"), false);
		MyBitmapFont font = new MyBitmapFont();
		font.bitmapFont = bitmapFont;
		font.name = name;
		bitmapFontV.addElement(font);
	}

	public static BitmapFont getBitmapFont(String name)
	{
		for (int i = 0; i < bitmapFontV.size(); i++)
		{
			// Returns the first font with this name; null when none matches or no font was added.
			if (bitmapFontV.elementAt(i).name.equals(name))
			{
				return bitmapFontV.elementAt(i).bitmapFont;
			}
		}
		return null;
	}
}

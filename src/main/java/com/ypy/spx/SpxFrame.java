package com.ypy.spx;

/**
 * One frame: the patches drawn in order, its bounding and collision rectangles, and user flag bits.
 */
public class SpxFrame {
	int flagBits;

	SpxRect rect;

	SpxRect[] collides;

	SpxPatchInterface[] patches;
}

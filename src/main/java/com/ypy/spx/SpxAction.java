package com.ypy.spx;

/**
 * One action: the frames it shows in order, their delays in ms and its collision rectangle.
 */
public class SpxAction {

	/**
	 * 1: each sequence entry adds its own delay from frameDelays
	 */
	int mode;

	/**
	 * Frame index of each sequence entry
	 */
	int[] frameSequences;

	/**
	 * Delay in ms of each sequence entry
	 */
	int[] frameDelays;

	SpxRect collide;
}

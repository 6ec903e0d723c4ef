/*
 * Extends MapObj with a single method that takes an x, y place.
 */
package com.ypy.qtdl;

public interface MapMoveObj extends MapObj{
	public void addMoveToPlace(float x, float y);
}

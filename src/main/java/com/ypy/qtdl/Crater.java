/*
 * Map cartoon for a crater; its constructor takes the animation action from column 1 of its type's
 * crater data row.
 */
package com.ypy.qtdl;

import com.ypy.cartoon.Cartoon;

public class Crater extends MapCartoon {
	Crater(int type, GameManager gameManager, Cartoon cartoon, float x,
			float y, float unZoomY, float zoomhalfY, long number) {
		super(cartoon, x, y, unZoomY, zoomhalfY, number);
		
		cartoon.setAction((int) gameManager.craterDat_F[type][1]);
	}
}

/*
 * Shared contract for map objects: a unique long game number, a kind byte (the constants give 1, 2
 * and 3), and dispose, isDie and update for per-frame handling.
 */
package com.ypy.qtdl;

public interface OnlyGameNumber {
	public final static byte armyman_type =  	1;
	public final static byte bigimage_type = 	2;
	public final static byte effect_type =  	3;
	public long getOnlyGameNumber();
	public byte getType();
	public void setOnlyGameNumber(long onlyGameNumber);
	public void dispose();
	public boolean isDie();
	public void update();
}

/*
 * Holds shared constants: two message codes and a changeable server host and port.
 */
package com.ypy.qtdl;

public class Utils {
	
	public static final int			MSG_REGISTER = 1;
	public static final int			MSG_LOGIN = 2;
	public static String			URL = "203.0.113.10";
	public static int			PORT = 3387;

}

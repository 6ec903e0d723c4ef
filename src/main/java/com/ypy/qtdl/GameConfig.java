/*
 * Holds the game's runtime settings as static fields. startWeb fills them from one blocking HTTP
 * GET to the config service, and getSP sorts the SIM's subscriber ID into one of four operator
 * constants by prefix. The settings keep their defaults until startWeb has parsed a reply that
 * matches. getImsi stores the operator constant, not the raw ID.
 */
package com.ypy.qtdl;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class GameConfig {
	static final byte yanzheng_URL = 0;
	static final byte gameID_URL = 1;
	static final byte isOverMoreGame_URL = 3;
	static final byte moregameCMUrl_URL = 4;
	static final byte moregameTuCMUrl_URL = 5;
	static final byte isShowAdom_URL = 6;
	static final byte addMoney_URL = 7;
	static final byte moregameCUUrl_URL = 8;
	static final byte moregameCTUrl_URL = 9;
	static final byte moregameNUUrl_URL = 10;
	static final byte moregameTuCUUrl_URL = 11;
	static final byte moregameTuCTUrl_URL = 12;
	static final byte moregameTuUNUrl_URL = 13;
	static final byte isZhiFuBao_URL = 14;
	static final byte showStr_URL = 15;
	static final byte curGuanRecord_URL = 16;
	static final byte curGuanRecorder_URL = 17;

	static String gameID = "129";
	static boolean isOverMoreGame = false;
	static public boolean isZhiFuBao = false;
	static public int curGuanRecord = 0;
	static public String curGuanRecorder = "";
	static String moregameCM_Url = "";
	static String moregameCU_Url = "";
	static String moregameCT_Url = "";
	static String moregameUN_Url = "";
	static String moregameTuCMUrl = "";
	static String moregameTuCUUrl = "";
	static String moregameTuCTUrl = "";
	static String moregameTuUNUrl = "";
	static public boolean isShowAdom = false;
	static public float chongzhiMoney = 0;
	/**
	 * Replaced by field 15 of an accepted reply, together with Utils.URL.
	 */
	static String[] showStr = { "203.0.113.10" };
	/** Address of the config service; runs and tests point it at this machine. */
	public static String configUrl = "http://game-config.example/game1.0.asp";

	public static int CM = 46002;// 移动
	public static int CU = 46001;// 联通
	public static int CT = 46003;// 电信
	public static int UNKNOWN = 0;// 未知

	public static int imsi = 0;

	/**
	 * Reading the subscriber ID needs the READ_PHONE_STATE permission on Android.
	 */
	public static void getImsi(Activity act) {
		imsi = getSP(act);
	}

	public static int getSP(Activity act) {
		TelephonyManager telManager = (TelephonyManager) act
				.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = telManager.getSubscriberId();
		// A missing ID, for example with no SIM, or an unmatched prefix both give UNKNOWN.
		if (imsi != null) {
			if (imsi.startsWith("46002")) {// 中国移动
				return CM;
			} else if (imsi.startsWith("46001")) {// 中国联通
				return CU;
			} else if (imsi.startsWith("46003")) {// 中国电信
				return CT;
			}
		}
		return UNKNOWN;
	}

	public static void startWeb() {
		// Reports the current chongzhiMoney as a float, so gameID 129 with no top-up sends the
		// query "?ID=129&addMoney=0.0".
		String temp = configUrl + "?ID=" + gameID
				+ "&addMoney=" + chongzhiMoney;
		try {
			System.out.println("AAAAAAAAAA===" + temp);
			HttpGet request = new HttpGet(temp);
			System.out.println("BBBBBBBB");
			DefaultHttpClient client = new DefaultHttpClient();
			System.out.println("---------");
			System.out.println("++++++++");
			HttpResponse response = client.execute(request);
			System.out.println("cccc=="+response.getStatusLine().getStatusCode());
			if (response.getStatusLine().getStatusCode() == 200) {
				System.out.println("gggggggg");
				// The reply body is decoded as GB2312.
				String strResult = EntityUtils.toString(response.getEntity(),"GB2312");// 返回页面内容
				if(strResult==null){
					System.out.println("kkkkkkkkkkkkkkk");
				}
				System.out.println("11111strResult=="+strResult);
				if (strResult != null) {
					// The reply is accepted only when field 0 equals the fixed marker and field 1
					// equals gameID. It needs at least 16 comma-separated fields; fewer throw
					// ArrayIndexOutOfBoundsException, which none of the catch blocks below handle.
					String[] results = strResult.split(",");
					// Flags are true only for the exact text "True"; field 2 is not read.
					if (results[0].equals("[2579~") && results[1].equals(gameID)) {
						isOverMoreGame = results[3].equals("True");
						moregameCM_Url = results[4];
						moregameCU_Url = results[8];
						moregameCT_Url = results[9];
						moregameUN_Url = results[10];
						moregameTuCMUrl = results[5];
						moregameTuCUUrl = results[11];
						moregameTuCTUrl = results[12];
						moregameTuUNUrl = results[13];
						isShowAdom = results[6].equals("True");
						isZhiFuBao = results[14].equals("True");
						// A non-numeric field 7 throws NumberFormatException, after the fields
						// above are already set.
						chongzhiMoney = Float.valueOf(results[7]);
						Utils.URL = showStr[0] = results[15];
					}
				}
			}
		} catch (ClientProtocolException e) {
			// On network or parse errors the trace is printed and all settings keep their previous
			// values.
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

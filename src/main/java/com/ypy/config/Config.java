/*
 * Holds game-wide settings as static fields. It has fixed byte and int codes for channels, control
 * modes, gold sources, fee types, messages and screens, plus mutable switches that other code
 * reads and overwrites at runtime. GameRecord loads and saves controlType, isOpenVibrate,
 * isOpenParticle, isGameActivating and isGameFirstStart. BeachHead reads firstScrean to choose the
 * starting screen.
 */
package com.ypy.config;

/**
 * 游戏数据配置文件。
 *
 */
public class Config {

	public final static byte CHANNEL_FREEWAP = 0;
	public final static byte CHANNEL_GOOGLEPLAY = 1;
	public final static byte CHANNEL_CM = 2;
	public final static byte CHANNEL_MM = 3;
	public final static byte CHANNEL_QQGAME = 4;

	public final static byte TOUCH = 0;
	public final static byte ACCEL = 1;
	
	public final static byte GOLD_FEE = 0;
	public final static byte GOLD_AD = 1;
	public final static byte GOLD_FEE$AD = 2;

	public final static byte FEETYPE_FREE = 0;		//免费版
	/**
	 * FEETYPE_ACT$ITEM is 3 while FEETYPE_ITEM is 2, so the numeric values do not follow the
	 * declaration order; compare against the named constants.
	 */
	public final static byte FEETYPE_ACT = 1;		//收费激活英雄
	public final static byte FEETYPE_ACT$ITEM= 3;	//收费激活+道具
	public final static byte FEETYPE_ITEM = 2;		//收费道具
	public final static byte FEETYPE_AD = 4;

	public final static byte MSG_TOAST = 0;// 飘字
	public final static byte MSG_GOLD1000 = 1;// 获得1000金币（在成长界面）
	public final static byte MSG_GOLD2200 = 2;// 获得2200金币（在成长界面）
	public final static byte MSG_GOLD3500 = 3;// 获得3500金币（在成长界面）
	public final static byte MSG_GOLD4700 = 4;// 获得4700金币（在成长界面）
	public final static byte MSG_GOLD6000 = 5;// 获得6000金币（在成长界面）
	public final static byte MSG_FUHUO = 6;
	public final static byte MSG_MOREGAME = 7;


	public final static int Screan_Logo = 0;
	public final static int Screan_Denglu = 1;


	/**
	 * Matched in BeachHead.initScrean, whose switch only handles Screan_Logo; Screan_Denglu has no
	 * case there.
	 */
	public static int firstScrean = Screan_Logo; // 默认第一排除的屏幕
	public static int initRank= 1; // 什么 难度开始游戏
	public static int initIndex= 0;
	public static int logoPage= 1;

	public static int[] gameActivating = { 2, 220};
	public static boolean isDebug = true; // 是否打开调试模式
	public static boolean isScriptDebug = false; // 己用脚本来调试是否打开调试
	public static boolean isOpenVibrate = true; //是否打开震动效果，默认打开
	public static boolean isOpenParticle = true; //是否打开粒子效果，默认打开
	public static boolean isUseShadow = true; //是否显示影子效果
	/**
	 * Replaced on load by GameRecord.readActivationRecord, which gives false when the .act store
	 * has no activation key.
	 */
	public static boolean isGameActivating = false;	//游戏是否激活了
	/**
	 * Stays true unless GameRecord.readFristStartRecord finds a stored value.
	 */
	public static boolean isGameFirstStart = true;	//游戏是否第一次启动
	public static boolean isMoreGame = false;
	public static String isOpenOfferWall = "on";
	public static String isOpenBannerAd = "on";
	public static String isOpenSNS = "on";
	public static String filter = "Nearest"; //Linear || Nearest;
	public static String moreGameLink = "http://mm.10086.cn/1009/300001184449.html?p=7020&keyword=%E6%B0%B4%E6%B5%92%E5%8D%83%E5%B9%B4&xtype=&currentpagenum=1&act=&seq=5d9619e324db45c7b0b62cb80da0b12f&jid=1864371294&jid=1864371294";
	public static String language = "zh";
	
	/**
	 * Takes one of the FEETYPE_ values; the default is 3, FEETYPE_ACT$ITEM.
	 */
	public static byte feeType = FEETYPE_ACT$ITEM; //计费版本.0:免费版，1:计费激活关，2：计费道具，3：计费激活+道具
	public static byte getGoldType = GOLD_FEE;	//金币获得方式.0:收费购买，1:广告获取 2:收费或广告获取
	/**
	 * Takes one of the CHANNEL_ values; 0 is CHANNEL_FREEWAP.
	 */
	public static byte channelType = CHANNEL_FREEWAP;	//发布渠道.0:freewap,1:googleplay
	/**
	 * GameRecord.saveOptionRecord stores this as an int, and readOptionRecord narrows it back to
	 * byte; both TOUCH and ACCEL fit.
	 */
	public static byte controlType = TOUCH;	//触摸或重力控制标志：标志：0.触摸，1、重力
	/**
	 * CHINESE_T and CHINESE_S hold the same "zh" value, so a comparison against language cannot
	 * tell them apart.
	 */
	public static final String CHINESE_T = "zh";
	public static final String CHINESE_S = "zh";
	public static final String ENGLISH = "en";
}

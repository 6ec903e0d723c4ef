/*
 * Persists settings and progress through libGDX Preferences, using one store per topic named by
 * the RECORD_ constants. Most save methods clear their store, write fields taken from Config,
 * GameData or Media, then flush. Read methods copy stored values back into those static fields,
 * usually only when the key exists, so in-memory defaults survive a first run. saveAch writes
 * without clearing, so achievements build up as separate KEY_ACH keys in one store.
 */
package com.ypy.config;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.ypy.media.Media;

/**
 * 游戏信息的存取
 * 
 *
 */
public class GameRecord {
	
	public static String 
	RECORD_PROPS = ".props",        //当前账户的道具信息
	RECORD_RANK = ".rank",   //游戏难度
	RECORD_ACT = ".act", //激活状态
	RECORD_FRISTSTART = ".friststart", //首次启动状态
	RECORD_CONFIG = ".config";  //配置信息
	
	private static String 
	KEY_GAMERANK = "rank",
	KEY_ACTIVATION = "activation",
	KEY_FRISTSTART = "friststart",
	KEY_VOLUME = "volume",
	KEY_CONTROL = "control",
	KEY_VIBRATE = "vibrate",
	KEY_PARTICLE = "Particle";
	
	
	/**
	 * Forwards to Gdx.app.getPreferences, so every method passing the same RECORD_ name works on
	 * the same set of keys.
	 */
	public static Preferences getPreferences(String url){
		return Gdx.app.getPreferences(url);
	}
	
	/***********************配置信息**************************/
	/** 保存游戏配置信息 */
	public static void saveOptionRecord() {
		Preferences pre = getPreferences(RECORD_CONFIG);
		// clear empties the .config store first, so only the four keys written below remain after
		// flush.
		pre.clear();
		pre.putFloat(KEY_VOLUME, Media.currentVol);
		pre.putInteger(KEY_CONTROL, Config.controlType);
		pre.putBoolean(KEY_VIBRATE,Config.isOpenVibrate);
		pre.putBoolean(KEY_PARTICLE,Config.isOpenParticle);
		pre.flush();
	}
	
	/** 读取游戏配置信息 */
	public static void readOptionRecord() {
		Preferences pre = getPreferences(RECORD_CONFIG);
		if(pre.contains(KEY_VOLUME)){
			// The stored float is cast to int, dropping any fraction; a stored 7.6 gives 7.
			Media.currentVol = (int)pre.getFloat(KEY_VOLUME);
		}
		if(pre.contains(KEY_CONTROL)){
			Config.controlType = (byte) pre.getInteger(KEY_CONTROL);
		}
		if(pre.contains(KEY_VIBRATE)){
			Config.isOpenVibrate =  pre.getBoolean(KEY_VIBRATE);
		}
		if(pre.contains(KEY_PARTICLE)){
			Config.isOpenParticle =  pre.getBoolean(KEY_PARTICLE);
		}
	}
	
	/***********************难度系数信息**************************/
	/** 读取难度系数 */
	public static void readRankRecord() {
		Preferences pre = getPreferences(RECORD_RANK);
		if(pre.contains(KEY_GAMERANK)){
			// Cast to byte with no range check; the value is whatever saveRankRecord last wrote
			// from GameData.gameRank.
			GameData.gameRank = (byte) pre.getInteger(KEY_GAMERANK);
		}
	}
	
	/** 保存难度系数 */
	public static void saveRankRecord() {
		Preferences pre = getPreferences(RECORD_RANK);
		pre.clear();
		pre.putInteger(KEY_GAMERANK, GameData.gameRank);
		pre.flush();
	}
	
	/***********************激活信息**************************/
	/** 读取计费版激活信息 */
	public static void readActivationRecord() {
		Preferences pre = getPreferences(RECORD_ACT);
		//没有保存的话，先记成false
		Config.isGameActivating = pre.getBoolean(KEY_ACTIVATION);
	}
	
	/** 保存计费版激活信息 */
	public static void saveActivationRecord() {
		Preferences pre = getPreferences(RECORD_ACT);
		pre.clear();
		pre.putBoolean(KEY_ACTIVATION, Config.isGameActivating);
		pre.flush();
	}
	
	/***********************游戏首次启动信息信息**************************/
	/** 读取首次启动信息*/
	public static void readFristStartRecord() {
		Preferences pre = getPreferences(RECORD_FRISTSTART);

		// Without the key, Config.isGameFirstStart keeps its default of true.
		if(pre.contains(KEY_FRISTSTART)){
			Config.isGameFirstStart = pre.getBoolean(KEY_FRISTSTART);
		}
	}
	
	/** 保存首次启动信息 */
	public static void saveFristStartRecord() {
		Preferences pre = getPreferences(RECORD_FRISTSTART);
		pre.clear();
		pre.putBoolean(KEY_FRISTSTART, Config.isGameFirstStart);
		pre.flush();
	}

	
	/***************************************************/
	/** 读取游戏成就*/
	public static boolean readAch(int k) {
		Preferences pre = getPreferences(RECORD_ACH);
		// Each achievement k has its own key, so k = 3 reads "KEY_ACH3"; a missing key counts as
		// not earned.
		if(pre.contains("KEY_ACH"+k)){
			return pre.getBoolean("KEY_ACH"+k);
		}
		return false;
	}
	
	/** 读取最高分*/
	public static int readHighScore() {
		Preferences pre = getPreferences(RECORD_SCORE);
		if(pre.contains(KEY_SCORE)){
			return pre.getInteger(KEY_SCORE);
		}
		return 0;
	}
	
	/** 保存最高分 */
	public static void saveHighScore(int score) {
		Preferences pre = getPreferences(RECORD_SCORE);
		// The .score store holds only this key, so clearing just replaces the old value. No
		// comparison is made here, so the caller decides whether score beats the stored one.
		pre.clear();
		pre.putInteger(KEY_SCORE, score);
		pre.flush();
	}
	/** 保存游戏成就 */
	public static void saveAch(int k, boolean b) {
		Preferences pre = getPreferences(RECORD_ACH);
		// Unlike the other save methods there is no clear, so achievements saved earlier in .ach
		// are kept.
		pre.putBoolean("KEY_ACH"+k, b);
		pre.flush();
	}
	
	/**
	 * Declared after the methods that use them. Java runs static field initialisers before any
	 * static method can be called, so readAch and the score methods always see these values.
	 */
	public static String RECORD_SCORE = ".score",
	RECORD_ACH = ".ach";
	private static String KEY_SCORE = "score";
}

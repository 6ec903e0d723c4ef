/*
 * Holds shared game constants and global mutable state as static fields. These cover speed, bullet
 * and fire codes, a set of scene2d Group fields, a name-to-Sound table and asset folder paths. The
 * paths build on one another, and MediaManager prefixes PATH_MUSIC and PATH_SFX to file names.
 * init is called from BeachHead.create and its body is empty.
 */
package com.ypy.config;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.HashMap;

public class GameData{
	public final static byte SPEED_PLAYER_MOVE=10;
	public final static byte SPEED_PLAYER_BULLET=10;
	public final static byte PLANET=1;
	public final static byte CLOUD=0;
	public final static byte BULLET_PLAYER = 0;
	public final static byte BULLET_ENEMY = 1;
	public final static byte BULLET_SLOW = 5;
	public final static byte BULLET_NORMAL = 10;
	public final static byte BULLET_HIGH = 15;
	public final static byte BOTTOM = 0;
	public final static byte TOP = 1;
	public static final int FIRE_NORMAL = 0;
	public static final int FIRE_HELIX = 1;
	public static final int FIRE_LASER = 2;
	public static String ScreenSize;

	public final static float DURATION = 0.3f;
	public static int shakeOffset = 0;

	/**
	 * Starts empty; nothing in this class adds entries.
	 */
	public static HashMap<String,Sound> dataSfx = new HashMap<String,Sound>();
	public static final float zhalan_Left_X=-300;
	public static final float pao_Left_X=-410;

	public static boolean isTeaching = false;
	public static int boardHeight = 0;
	public static float maxHp;
	public static float maxLife;	//总生命
	public static final int SHADOW_X = -30;
	public static final int SHADOW_Y = -50;	//阴影位置

	public static int maxBomb; //最大炸弹数

	public static float myHandGrenade = 2000;//一个手榴弹的功效
	public static float bombPower=600;

	/**难度从1~6，道理在游戏中是写死的一些东西，随着难度的增加而增加*/
	public static byte gameRank=1,maxRank=6;

	/**
	 * None of these Groups is assigned here, so each stays null until other code sets it.
	 */
	public static Group
			g1_groundEnemy,
			g2_midGround,
			g3_midEnemy,
			g4_bottomSe,
			g5_skyEnemy,
			g6_bulletEnemy,
			g6_bulletPlayer,
			g7_particle,
			g8_player,
			g9_skyEffect,
			g10_item,
			g11_topSe
			;

	/**
	 * The RES_ paths are built from PATH_IMAGES once, during static initialisation. For example,
	 * RES_UI is "data/images/ui/", and assigning a new PATH_IMAGES later does not change any RES_
	 * value.
	 */
	public static String 
	PATH_LOGO = "logo/",
	PATH_DENGLU = "denglu/",
	PATH_MAINMENU = "mainmenu/",
	PATH_TISHI = "tishi/",
	PATH_Options = "Options/",
	PATH_FONT = "font/",
	PATH_GAME = "game/",
	PATH_DATA = "data/data/",
	PATH_IMAGES="data/images/",
	PATH_MAP="data/map/",
	PATH_FONTS="data/fonts/",
	PATH_MUSIC = "data/audio/music/",
	PATH_SFX = "data/audio/sfx/",
	RES_UI = PATH_IMAGES+ "ui/",
	RES_EFFECT = PATH_IMAGES+ "effect/",
	RES_PLAYER = PATH_IMAGES+ "player_me/",
	RES_ENMEY = PATH_IMAGES+ "enemy/",
	RES_BULLET = PATH_IMAGES+ "bullet/",
	RES_ITEM = PATH_IMAGES+ "item/",
	TITLE_MUSIC_NAME = "title.ogg";


	/**
	 * Runs from BeachHead.create before the first screen is set, but with an empty body it changes
	 * no state.
	 */
	public static void init() {}
}

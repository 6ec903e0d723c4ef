/*
 * Runs one level of the game. The constructor loads the level's script, builds the layer groups,
 * the on-screen buttons and the pause and quit windows. Each call to upDate then advances the
 * script, the wind, the joystick, every registered object and the active weapon. The script is a
 * list of text orders in juqingDat_S, with numeric arguments in the same row of juqingDat_F. order
 * hands each one to the add* factories, which put the new object's cartoon in a layer group and
 * register it in onlyNumberV, and for targets and colliders also in canBeHitV and bodyHitV. Much
 * of the state is static and shared with MainGame, MainMenuView and the other views.
 */
package com.ypy.qtdl;

import android.os.Message;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.SnapshotArray;
import com.ypy.cartoon.Animation;
import com.ypy.cartoon.Cartoon;
import com.ypy.config.BeachHead;
import com.ypy.config.GameData;
import com.ypy.media.Medias;
import com.ypy.tools.UtilTool;

import java.util.Comparator;
import java.util.Random;
import java.util.Vector;

/**
 * @describe  游戏的管理类
 * <br>
 * 此类是游戏的管理类,主要是管理整个游戏.
 * <br>
 * 1.可以在游戏暂停所有游戏中的东西.
 * <br>
 * 2.完成所有的地图,UI,特效,等动画效果的切换
 * <br>
 * 3.是游戏部分的所有函数的写入类.
 * <br>
 * 4.记录所有的对象,统一管理
 */
public class GameManager {
	/**
	 * curJingqingId
	 * <br>当前地图剧情的位置<br>
	 */
	public static int curJingqingId = 0;

	/**
	 *  fromTeaching
	 * <br>从教学过来<br>
	 */
	public static boolean fromTeaching = false;
	/**
	 *  isTeachChangeWQ
	 * <br>进行了切换武器的教学<br>
	 */
	static boolean isTeachChangeWQ = false;
	/**
	 * mainGame
	 * <br>MainGame的引用<br>
	 */
	MainGame mainGame;
	/**
	 * asset
	 * <br>AssetLoader的引用，游戏的所有资源<br>
	 */
	AssetLoader asset = AssetLoader.getInstance();
	/**
	 * armyNum
	 * <br>当前出现的大兵数量<br>
	 */
	public static int armyNum = 0;

	/**
	 * gunshipNum
	 * <br>当前出现的直升机数量<br>
	 */
	public static int gunshipNum = 0;

	/**
	 * fighterNum
	 * <br>当前出现的战斗机数量<br>
	 */
	public static int fighterNum = 0;

	/**
	 * isPause
	 * <br>是否暂停<br>
	 */
	public static boolean isPause = false;

	/**
	 * Set and read only through setCurMapId and getCurMapId; nothing in this class derives it from
	 * the map being played.
	 */
	public int curMapId;// 当前地图ID
	/**
	 * 是否返回到主菜单界面
	 */
	public static boolean backToMainMenuView = false;
	/**
	 * touchX
	 * <br>当触屏时X轴坐标<br>
	 */
	int touch_X;

	/**
	 * touchY
	 * <br>当触屏时Y轴坐标<br>
	 */
	int touch_Y;
	/**
	 * 初始触屏坐标
	 */
	int touchBaseX, touchBaseY;
	int dis_X;
	int dis_Y;
	/**
	 * 游戏中所有带唯一标识的对象，每帧都会更新
	 * 当他们死亡时，会从此Vector中删除
	  */
	public Vector<OnlyGameNumber> onlyNumberV = new Vector<OnlyGameNumber>();
	// 剧情用
	public boolean isWaiting = false;

	/**
	 * Id that the 等待死亡 order holds the script for; -1 until such an order runs.
	 */
	private long waitDieOnlyNumber = -1;
	/**
	 * While true, upDateWaitsomeOneDie checks each tick whether the object is still in
	 * onlyNumberV, and isCanNextJuQing blocks the script.
	 */
	public boolean isWaitingSomeOneDie = false;
	/**
	 * Id prefix for the 等待小弟死亡 order: every live object whose id lies in [n*10000, (n+1)*10000)
	 * keeps the wait going. For example, n = 3 covers ids 30000 to 39999.
	 */
	private long waitBabyDieOnlyNumber = -1;
	/**
	 * Cleared by upDateAllonlyGameNumber on the first tick that finds no live object in the prefix
	 * range.
	 */
	public boolean isWaitingSomeOneBabyDie = false;
	/**
	 * Ticks left in a timed 等待 order; upDateWait counts it down while isWaiting holds.
	 */
	private long waitTime = 0;

	/**
	 *  ziDanOnlyGameNumber
	 * <br>子弹的唯一标识符号<br>
	 */
	public long ziDanOnlyGameNumber = 10000;

	/**
	 * 摇杆的位置
	 */
	private float rockerX = 100.0F;
	/**
	 * Starting position handed to the Rocker built in initButton1, together with rockerX.
	 */
	private float rockerY = 100.0F;

	/**
	 * mapDown_G
	 * <br>下地图<br>
	 */
	Group mapDown_G;//地面
	/**
	 * mapUp_G
	 * <br>中地图<br>
	 */
	Group mapUp_G;//墙，防护栏
	/**
	 * mapUpUp_G
	 * <br>上地图<br>
	 */
	Group mapUpUp_G;//天空

	/**
	 * maps_G
	 * <br>中间的地图组，包含了人物，车辆，碉堡等<br>
	 */
	Group maps_G;//中间的房屋/碉堡,车辆，大兵等

	/**
	 * Created only by initSight when the script runs 创建武器. setCurArms calls into it, so it must
	 * exist before any weapon is made current.
	 */
	Sight sight;//准心

	/**
	 * 当前武器
	 * 这里的指的是玩家手中的武器，指向当前的武器对象
	 */
	Arms curArms;//当前的武器

	/**
	 * Slot of the weapon in hand: 0, 1 or 2. inLibrary uses it to pick which ammo store gets
	 * rounds back, and nextArms uses it to pick the next slot and the crosshair speed.
	 */
	public static int curArmsType;
	/**
	 * handgun
	 * <br>手枪<br>
	 */
	Arms handgun;//手枪

	/**
	 * vandook
	 * <br>机枪<br>
	 */
	Arms vandook;//机枪
	/**
	 * biggun
	 * <br>大炮<br>
	 */
	Arms biggun;
	/**
	 * blindageBodyBox
	 * <br>防御碰撞盒子<br>
	 */
	SnapshotArray<BodyHit> blindageBodyHitV = new SnapshotArray<BodyHit>();

	/**
	 * bodyHitV
	 * <br>物体碰撞盒子<br>
	 */
	SnapshotArray<BodyHit> bodyHitV = new SnapshotArray<BodyHit>();

	/**
	 * canBeHitV
	 * <br>可攻击的数组<br>
	 */
	SnapshotArray<CanBeHit> canBeHitV = new SnapshotArray<CanBeHit>();

	/**
	 * cartoonBigimageV
	 * <br>移动图片<br>
	 */
	SnapshotArray<BigImage> cartoonBigimageV = new SnapshotArray<BigImage>();

	/**
	 * armybirthplaceV
	 * <br>大兵出生地<br>
	 */
	Vector<ArmymanBirthplace> armybirthplaceV = new Vector<ArmymanBirthplace>();


	/**
	 * juqingDat_F
	 * <br>当前游戏的剧情<br>
	 */
	public static float juqingDat_F[][];
	/**
	 * juqingDat_S
	 * <br>当前游戏的剧情<br>
	 */
	public static String juqingDat_S[][];

	/**
	 * mapDat_F
	 * <br>当前游戏地图数据<br>
	 */
	public static float mapDat_F[][];

	/**
	 * mapDat_S
	 * <br>当前游戏地图数据<br>
	 */
	public static String mapDat_S[][];
	/**
	 * vehicleDat_F
	 * <br>交通数据<br>
	 */
	public static float vehicleDat_F[][];

	/**
	 * vehicleDat_S
	 * <br>交通数据<br>
	 */
	public static String vehicleDat_S[][];

	/**
	 * zhalanDat_F
	 * <br>栅栏数据<br>
	 */
	public static float zhalanDat_F[][];

	/**
	 * zhalanDat_S
	 * <br>栅栏数据<br>
	 */
	public static String zhalanDat_S[][];

	/**
	 * bigimageDat_F
	 * <br>地图元素<br>
	 */
	public static float bigimageDat_F[][];

	/**
	 * bigimageDat_S
	 * <br>地图元素<br>
	 */
	public static String bigimageDat_S[][];

	/**
	 * armymanDat_F
	 * <br>大兵<br>
	 */
	public static float armymanDat_F[][];

	/**
	 * armymanDat_S
	 * <br>大兵<br>
	 */
	public static String armymanDat_S[][];
	/**
	 * effectDat_F
	 * <br>特效<br>
	 */
	public static float effectDat_F[][];

	/**
	 * effectDat_S
	 * <br>特效<br>
	 */
	public static String effectDat_S[][];
	/**
	 * armsDat_F
	 * <br>子弹和武器<br>
	 */
	public static float armsDat_F[][];

	/**
	 * armsDat_S
	 * <br>子弹和武器<br>
	 */
	public static String armsDat_S[][];
	/**
	 * chimneyDat_F
	 * <br>烟雾<br>
	 */
	public static float chimneyDat_F[][];

	/**
	 * chimneyDat_S
	 * <br>烟雾<br>
	 */
	public static String chimneyDat_S[][];
	/**
	 * gunshipDat_F
	 * <br>直升机<br>
	 */
	public static float gunshipDat_F[][];

	/**
	 * gunshipDat_S
	 * <br>直升机<br>
	 */
	public static String gunshipDat_S[][];
	/**
	 * tankDat_F
	 * <br>坦克<br>
	 */
	public static float tankDat_F[][];

	/**
	 * tankDat_S
	 * <br>坦克<br>
	 */
	public static String tankDat_S[][];
	/**
	 * fighterDat_F
	 * <br>战斗机<br>
	 */
	public static float fighterDat_F[][];

	/**
	 * fighterDat_S
	 * <br>战斗机<br>
	 */
	public static String fighterDat_S[][];

	/**
	 * bulletDat_F
	 * <br>子弹<br>
	 */
	public static float bulletDat_F[][];

	/**
	 * bulletDat_S
	 * <br>子弹<br>
	 */
	public static String bulletDat_S[][];
	/**
	 * craterDat_F
	 * <br>弹坑和烧焦<br>
	 */
	public static float craterDat_F[][];

	/**
	 * craterDat_S
	 * <br>弹坑和烧焦<br>
	 */
	public static String craterDat_S[][];

	/**
	 * airdropthingsDat_F
	 * <br>空投<br>
	 */
	public static float airdropthingsDat_F[][];

	/**
	 * airdropthingsDat_S
	 * <br>空投<br>
	 */
	public static String airdropthingsDat_S[][];

	/**
	 * roleDat_F
	 * <br>玩家<br>
	 */
	public static float roleDat_F[][];

	/**
	 * roleDat_S
	 * <br>玩家<br>
	 */
	public static String roleDat_S[][];
	/**
	 * markerDat_F
	 * <br>标靶<br>
	 */
	public static float markerDat_F[][];

	/**
	 * markerDat_S
	 * <br>标靶<br>
	 */
	public static String markerDat_S[][];

	/**
	 * onlyTypeNumber_F
	 * <br>区别类型<br>
	 */
	public static float onlyTypeNumber_F[][];

	/**
	 * onlyTypeNumber_S
	 * <br>区别类型<br>
	 */
	public static String onlyTypeNumber_S[][];

	/**
	 * teachPole
	 * <br>教学手指<br>
	 */
	TeachPole teachPole;
	/**
	 * teachPoleUp
	 * <br>触摸教学手指<br>
	 */
	TeachPole teachPoleUp;

	/**
	 * rocker
	 * <br>摇杆<br>
	 */
	static Rocker rocker;
	/**
	 * daodan
	 * <br>手雷按钮<br>
	 */
	Image daodan;
	/**
	 * 正在进行手雷教学
	 */
	boolean isTeachShoulei = false;
	/**
	 * 正在进行呼叫支援教学
	 */
	boolean isTeachCall = false;
	/**
	 * changWindTime
	 * <br>改变风向的计时<br>
	 */
	private int changWindTime;
	/**
	 * wind
	 * <br>风<br>
	 */
	float wind = 0;
	/**
	 * chat
	 * <br>聊天<br>
	 */
	public static Image chat;
	/**
	 * fenceHeight
	 * <br>围栏高度<br>
	 */
	float fenceHeight = 60.0F;

	/**
	 * failure
	 * <br>失败<br>
	 */
	public static Window failure;

	/**
	 * success
	 * <br>成功<br>
	 */
	public static Window success;

	/**
	 * pauseK
	 * <br>暂停框<br>
	 */
	Window pauseK;

	/**
	 * callK
	 * <br>无线电<br>
	 */
	Window callK;

	/**
	 * chatK
	 * <br>聊天框<br>
	 */
	Window chatK;

	/**
	 * mainmenu
	 * <br>主菜单<br>
	 */
	Window mainmenu;

	/**
	 * Region built from asset.g_yy in initButton1 and kept static so that other classes can reach
	 * it.
	 */
	public static TextureRegion yy;
	/**
	 * 设置框中的开关
	 */
	Image yes, no, yes1, no1, yes2, no2, yes3, no3;

	/**
	 * up
	 * <br>上<br>
	 */
	public static boolean up = false;
	/**
	 * down
	 * <br>下<br>
	 */
	public static boolean down = false;

	/**
	 * showPauseK
	 * <br>显示暂停框<br>
	 */
	public static boolean showPauseK = false;
	/**
	 * 设置框中的左右手与声音开关
	 */
	Image left, right, open, close;
	/**
	 * touxiangK
	 * <br>头像<br>
	 */
	Image touxiangK;
	/**
	 * 当前武器的图标
	 */
	Image shouqiang, jiqiang, dapao;

	/**
	 * call
	 * <br>呼叫按钮<br>
	 */
	public static Image call;

	/**
	 * set
	 * <br>设置<br>
	 */
	public static Image set;

	/**
	 * surrender
	 * <br>投降<br>
	 */
	public static Image surrender;

	/**
	 * pause
	 * <br>暂停<br>
	 */
	public static Image pause;

	/**
	 * goon
	 * <br>继续<br>
	 */
	public static Image goon;

	/**
	 * changeDY
	 * <br>换弹<br>
	 */
	Image changeDY;

	/**
	 * changeWQ
	 * <br>更换武器<br>
	 */
	Image changeWQ;
	/**
	 * font
	 * <br>字体<br>
	 */
    BitmapFont font;

	/**
	 * beHit
	 * <br>被击<br>
	 */
	Image beHit;
	/**
	 * Pressing pulls the current weapon's trigger and releasing lets it go, so firing lasts as
	 * long as the touch.
	 */
	Button fire;

	/**
	 * The red, blue and yellow firework cartoons, built only by initFirework on a win, trigger one
	 * another in a loop through the showFireworks flags.
	 */
	Cartoon redfirework;
	Cartoon bluefirework;
	Cartoon yellowfirework;

	/**
	 * Animation beside the call button whose action follows the two call timers; see initDiabolo.
	 */
	Cartoon diabolo;
	/**
	 * xingL
	 * <br>左星<br>
	 */
	Cartoon xingL;

	/**
	 * xingR
	 * <br>右星<br> 
	 */
	Cartoon xingR;
	/**
	 * One-shot flag: the left star restarts its action on its first draw after initSuccess sets
	 * this.
	 */
	boolean xing1 = false;

	/**
	 * Same one-shot flag for the right star.
	 */
	boolean xing2 = false;
	/**
	 * showFireworks1
	 * <br>显示烟火1<br>
	 */
	boolean showFireworks1 = true, showFireworks2 = true, showFireworks3 = true;

	/**
	 * Set when the success window is clicked. isCanNextJuQing then refuses every further script
	 * order; the constructor clears it for a new level.
	 */
	boolean isDid = false;
	/**
	 * Count of randomWeizhi calls; from 24 on, the three fireworks are removed from the stage.
	 */
	int yanhuaNum = 0;

	/**
	 * Opacity of the hit overlay in percent, set to 100 by hitMe and lowered by 30 per draw down
	 * to 0.
	 */
	int beHitAlpha = 0;
	/**
	 * Latches for diabolo, so that setAction runs once per change of call-timer state and not on
	 * every frame.
	 */
	boolean bofang1 = false, bofang2 = false;

	/**
	 * Makes the teaching map switch weapons only on the first 创建武器 order.
	 */
	boolean hasChangeWQ = false;
	boolean isHideButton = true;
	/**
	 * isCapacityFire
	 * <br>容量开火<br>
	 */
	boolean isCapacityFire = true;
	float dialogY = 0;
	/**
	 * lose
	 * <br>失败<br>
	 */
	public static boolean lose = false;

	/**
	 * win
	 * <br>胜利<br>
	 */
	public static boolean win = false;

	/**
	 * isLeftUseGun
	 * <br>武器用的左边<br>
	 */
	static boolean isLeftUseGun = false;

	/**
	 * steppedUpEffect
	 * <br>加速<br>
	 */
	static boolean steppedUpEffect = false;

	/**
	 * showThree
	 * <br>通过第三关后返回主菜单<br>
	 */
	static boolean showThree = false;

	/**
	 * 停止游戏中正在播放的音效
	 */
	public void clearGameSound() {
		// Each sound is stopped only if it is reported as playing. Called on failure, on success
		// and when quitting to the menu.
		if (Medias.isMusicPlaying(asset.S_shouleiFly)) {
			Medias.stopMusic(asset.S_shouleiFly);
		}
		if (Medias.isMusicPlaying(asset.S_tank)) {
			Medias.stopMusic(asset.S_tank);
		}
		if (Medias.isMusicPlaying(asset.S_fighter)) {
			Medias.stopMusic(asset.S_fighter);
		}
		if (Medias.isMusicPlaying(asset.S_ship)) {
			Medias.stopMusic(asset.S_ship);
		}
		if (Medias.isMusicPlaying(asset.mainGame)) {
			Medias.stopMusic(asset.mainGame);
		}
	}

	/**
	 * @describe <br>加载剧情并初始化界面
	 * @param mainGame
	 * @param mapType
	 */
	public GameManager(MainGame mainGame, int mapType) {
		// The level number is replaced before the script file name is built: teaching always loads
		// juqing99, and a save with only one unlocked map loads juqing0 whatever was chosen.
		this.mainGame = mainGame;
		//加载存储过程中需要保持的的数据
		UtilTool.readData(BeachHead.app);
		if (MainMenuView.isTeaching) {
			mapType = 99;// 用教学地图临时替换
		} else if (SelectMapView.canChoiceMax == 1) {
			mapType = 0;
		}
		// The same file is read twice, once as numbers and once as text. Row i of juqingDat_S
		// holds the order name in column 0, and row i of juqingDat_F holds that order's arguments.
		juqingDat_F = UtilTool.loadData_Float("date/juqing" + mapType + ".png");
		juqingDat_S = UtilTool.loadData_String("date/juqing" + mapType + ".png");
		// The index is static, so it has to be reset here, or a new level would resume where the
		// last script stopped.
		curJingqingId = 0;
		this.isDid = false;
		// initGroup must run first, because the factories add to these groups. initButton1 creates
		// goon and pause, which the quit and pause window listeners touch.
		initGroup();
		initButton1();
		initMainMenu();
		initDiabolo();
		initPauseK();
	}

	/**
	 * The chimney is registered only in onlyNumberV, so it is updated, and disposed once dead,
	 * with the other objects. This method puts no actor into any group.
	 */
	private void addChimney(long id, float x, float y, float screenPosX, float screenPosY) {
		Chimney chimney;
		chimney = new Chimney(mainGame, this, x, y, screenPosX, screenPosY, id);
		onlyNumberV.add(chimney);
	}

	/**
	 * @describe <br>得到动画对象
	 * @param animationName
	 * @return
	 */
	public static Animation getAnimation(String animationName) {
		// Looks the name up linearly in AssetLoader.animationSV. On a miss it loads the animation
		// from the cartoon folder through Loading.manager and appends it, so each name is loaded
		// once. getMapBigImage shares this cache, but its entries carry a textureRegion instead of
		// an animation.
		for (int i = 0; i < AssetLoader.animationSV.size(); i++) {
			if (AssetLoader.animationSV.elementAt(i).name.equals(animationName)) {
				return AssetLoader.animationSV.elementAt(i).animation;
			}
		}
		AnimationS animationS = new AnimationS();
		animationS.name = animationName;
		animationS.animation = Animation.load("" + GameData.PATH_GAME + "cartoon/", animationName, Loading.manager);
		AssetLoader.animationSV.add(animationS);
		return animationS.animation;
	}

	/**
	 * Static, and has to run before any factory that indexes these tables. Each file is read as a
	 * number table and as a text table with matching rows, and column 1 of each text row names the
	 * animation that getAnimation loads.
	 */
	public static void initDate() {
		mapDat_F = UtilTool.loadData_Float("date/map.png");
		mapDat_S = UtilTool.loadData_String("date/map.png");
		vehicleDat_F = UtilTool.loadData_Float("date/vehicle.png");
		vehicleDat_S = UtilTool.loadData_String("date/vehicle.png");
		zhalanDat_F = UtilTool.loadData_Float("date/zhalan.png");
		zhalanDat_S = UtilTool.loadData_String("date/zhalan.png");
		armymanDat_F = UtilTool.loadData_Float("date/armyman.png");
		armymanDat_S = UtilTool.loadData_String("date/armyman.png");
		effectDat_F = UtilTool.loadData_Float("date/effect.png");
		effectDat_S = UtilTool.loadData_String("date/effect.png");
		armsDat_F = UtilTool.loadData_Float("date/arms.png");
		armsDat_S = UtilTool.loadData_String("date/arms.png");
		chimneyDat_F = UtilTool.loadData_Float("date/chimney.png");
		chimneyDat_S = UtilTool.loadData_String("date/chimney.png");
		bigimageDat_F = UtilTool.loadData_Float("date/bigimage.png");
		bigimageDat_S = UtilTool.loadData_String("date/bigimage.png");
		gunshipDat_F = UtilTool.loadData_Float("date/gunship.png");
		gunshipDat_S = UtilTool.loadData_String("date/gunship.png");
		tankDat_F = UtilTool.loadData_Float("date/tank.png");
		tankDat_S = UtilTool.loadData_String("date/tank.png");
		fighterDat_F = UtilTool.loadData_Float("date/fighter.png");
		fighterDat_S = UtilTool.loadData_String("date/fighter.png");
		bulletDat_F = UtilTool.loadData_Float("date/bullet.png");
		bulletDat_S = UtilTool.loadData_String("date/bullet.png");
		craterDat_F = UtilTool.loadData_Float("date/crater.png");
		craterDat_S = UtilTool.loadData_String("date/crater.png");
		airdropthingsDat_F = UtilTool.loadData_Float("date/airdropthings.png");
		airdropthingsDat_S = UtilTool.loadData_String("date/airdropthings.png");
		roleDat_F = UtilTool.loadData_Float("date/role.png");
		roleDat_S = UtilTool.loadData_String("date/role.png");
		markerDat_F = UtilTool.loadData_Float("date/marker.png");
		markerDat_S = UtilTool.loadData_String("date/marker.png");
	}

	/**
	 * @describe <br>初始化教程动画
	 * @param x
	 * @param y
	 */
	private void initTeachPole(float x, float y, long id) {
		// Inserted at index 0 of mapUp_G, so the hand is drawn before, and therefore under, the
		// group's other actors.
		Cartoon teachPole_C = new Cartoon(getAnimation("teachpole"));
		teachPole = new TeachPole(teachPole_C, x, y, id);
		mapUp_G.addActorAt(0, teachPole.cartoon);
		onlyNumberV.add(teachPole);
	}

	/**
	 * @describe <br>判断碰撞盒是否与数组中的其他对象相撞
	 * @return 相撞对象在数组中的下标,没有相撞则返回-1
	 */
	public static int isBodyPengZhuang(BodyHit bodyHit, SnapshotArray<BodyHit> bodyHitArray) {
		// Returns the first overlapping index. It skips dead boxes on either side and any entry
		// with the same unique id, so an object found in its own array does not collide with
		// itself.
		for (int i = 0; i < bodyHitArray.size; i++) {
			if (bodyHit.isDie() == false && bodyHitArray.get(i).isDie() == false
					&& UtilTool.isWithCollision(bodyHit.getBodyBox(), bodyHitArray.get(i).getBodyBox())
					&& bodyHit.getOnlyGameNumber() != bodyHitArray.get(i).getOnlyGameNumber()) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * The script may advance only while all four holds are clear: the timed wait, the single death
	 * wait, the follower death wait, and the finished flag set after a win.
	 */
	private boolean isCanNextJuQing() {
		boolean isCan = true;
		if (isWaiting == true) {
			isCan = false;
		}
		if (isWaitingSomeOneDie == true) {
			isCan = false;
		}
		if (isWaitingSomeOneBabyDie == true) {
			isCan = false;
		}
		if (isDid == true) {
			isCan = false;
		}
		return isCan;
	}

	/**
	 * isFindBaby starts true and is cleared when any live object falls in the waited-for id range.
	 * If it is still true at the end of the loop, no follower is left.
	 */
	private void upDateAllonlyGameNumber() {
		boolean isFindBaby = true;//是否没有找到此id的小弟
		//定期去除集合中已经死亡的对象
		if (MainGame.gameTicker % 10 == 0) {
			for (int i = 0; i < canBeHitV.size; i++) {
				OnlyGameNumber temp_CanBeHit = canBeHitV.get(i);
				if (temp_CanBeHit.isDie() == true) {
					temp_CanBeHit.dispose();
					canBeHitV.removeIndex(i);
				}
			}
			for (int i = 0; i < bodyHitV.size; i++) {
				OnlyGameNumber temp_BodyHit = bodyHitV.get(i);
				if (temp_BodyHit.isDie() == true) {
					temp_BodyHit.dispose();
					bodyHitV.removeIndex(i);
				}
			}
			for (int i = 0; i < blindageBodyHitV.size; i++) {
				OnlyGameNumber temp_BlindageBodyHit = blindageBodyHitV.get(i);
				if (temp_BlindageBodyHit.isDie() == true) {
					temp_BlindageBodyHit.dispose();
					blindageBodyHitV.removeIndex(i);
				}
			}
		}
		// The index advances only when nothing was removed, because removeElementAt shifts the
		// next element into slot i.
		for (int i = 0; i < onlyNumberV.size();) {
			OnlyGameNumber tempGame_OnlyGameNumber = onlyNumberV.elementAt(i);
			if (tempGame_OnlyGameNumber.isDie() == true) {
				//除去所有的死亡对象
				tempGame_OnlyGameNumber.dispose();
				onlyNumberV.removeElementAt(i);
			}
			else {
				//剧情:查找是否还有等待死亡的小弟
				if (isWaitingSomeOneBabyDie == true) {
					if (tempGame_OnlyGameNumber.getOnlyGameNumber() >= waitBabyDieOnlyNumber * 10000
							&& tempGame_OnlyGameNumber.getOnlyGameNumber() < (waitBabyDieOnlyNumber + 1) * 10000) {
						isFindBaby = false;
					}
				}
				//让当前唯一标识数组里的对象都更新一下参数状态
				tempGame_OnlyGameNumber.update();
				i++;
			}
		}
		//如果没有找到了自己的baby的话那么就不等待他们死亡了
		if (isWaitingSomeOneBabyDie == true && isFindBaby == true) {
			isWaitingSomeOneBabyDie = false;
		}
	}

	private void upDateGroup() {
		// Every tenth tick the middle layer is reordered by descending y, so objects with lower y
		// are drawn later and appear in front. canBeHitV is put in the same order.
		if (MainGame.gameTicker % 10 == 0 && maps_G != null) {
			//按Y坐标排序
			maps_G.getChildren().sort(new StepComparator());
			canBeHitV.sort(new StepComparatorCanBeHit());
		}
	}

	private void upDateJuQing() {
		// Runs at most one order per call. The index moves on only after order returns, so order
		// reads its arguments from its own row; past the last row the script stops.
		if (isCanNextJuQing() == true && curJingqingId < juqingDat_S.length) {
			order(juqingDat_S[curJingqingId][0]);
			curJingqingId++;
		}
	}

	/**
	 * @describe定时等待
	 */
	private void upDateWait() {
		// The wait ends on the tick the counter reaches 0. For example, 92 ticks after a 等待 order
		// of 2.5 at a SLEEPTIME of 27.
		if (waitTime > 0 && isWaiting == true) {
			waitTime--;
			if (waitTime <= 0) {
				isWaiting = false;
			}
		}
	}

	/**
	 * @describe <br>判断等待死亡的对象是否已经不存在
	 */
	private void upDateWaitsomeOneDie() {
		// An object counts as gone once it has left onlyNumberV. Since this runs before
		// upDateAllonlyGameNumber in upDate, the hold is released one tick after the object is
		// purged. An id that was never registered ends the wait at once.
		if (isWaitingSomeOneDie == true) {
			if (getGameObjFromOnlyNumber(waitDieOnlyNumber) == null) {
				isWaitingSomeOneDie = false;
			}
		}
	}

	/**
	 * Starting from 0, the first call already picks a wind. Afterwards the wind changes every 500
	 * to 999 ticks, because Math.random()*500 lies in [0, 500) before the int cast.
	 */
	private void weatherTick() {
		changWindTime--;
		if (changWindTime < 0) {
			changWindTime = (int) (500 + Math.random() * 500);
			wind = (float) UtilTool.random(-3, 3);
		}
	}

	/**
	 * Drawn at index 0 of maps_G until the next sort, and made a hit target but not a collider.
	 */
	public void addAirDropThings(AirDropThings airDropThings) {
		maps_G.addActorAt(0, airDropThings.cartoon);
		canBeHitV.add(airDropThings);
		onlyNumberV.add(airDropThings);
	}

	/**
	 * @describe <br>添加一个大兵出生点
	 * @param genPlaceType  出生点类型
	 * @param x
	 * @param y
	 * @param id
	 */
	public void addArmymanBirthPlace(int genPlaceType, float x, float y, long id) {
		// The birthplace has no actor of its own here. It is reachable only through onlyNumberV by
		// id, which is how the 添加兵种, 逐个出生, 设置空投 and 装载 orders find it.
		ArmymanBirthplace armybirthplace = new ArmymanBirthplace(this, x, y, id);
		onlyNumberV.add(armybirthplace);
	}

	/**
	 * Soldiers are registered everywhere: drawn in maps_G, checked for collisions, targeted by
	 * hits and updated.
	 */
	public void addArmymanEnemy(int styleX, float x, float y, long id, float jdx, float jdy) {
		Armyman armyman = new Armyman(mainGame, this, styleX, mainGame.map, x, y, jdx, jdy, id);
		maps_G.addActorAt(0, armyman.cartoon);
		bodyHitV.add(armyman);
		canBeHitV.add(armyman);
		onlyNumberV.add(armyman);
	}

	/**
	 * Registers a soldier built elsewhere, in the same lists and at the same draw position as the
	 * other overload.
	 */
	public void addArmymanEnemy(Armyman armyman) {
		maps_G.addActorAt(0, armyman.cartoon);
		bodyHitV.add(armyman);
		canBeHitV.add(armyman);
		onlyNumberV.add(armyman);
	}

	/**
	 * @describe <br>增加载具
	 * @param styleX
	 * @param x
	 * @param y
	 * @param id
	 */
	public void addArmymanVehicle(int styleX, float x, float y, long id) {
		// The animation comes from column 1 of the vehicle's row. Unlike soldiers, the vehicle is
		// appended to maps_G, so it draws on top until the next sort.
		Cartoon vehicle_C = new Cartoon(getAnimation(vehicleDat_S[styleX][1]));
		Vehicle vehicle = new Vehicle(styleX, mainGame, this, mainGame.map, vehicle_C, x, y, -1000, -999, id);
		maps_G.addActor(vehicle.cartoon);
		bodyHitV.add(vehicle);
		canBeHitV.add(vehicle);
		onlyNumberV.add(vehicle);
	}

	/**
	 * The id is Effect.beginOnlyGameNumber plus a shared counter that is incremented after use, so
	 * effects and craters never repeat an id. Style 6 goes to the upStage layer at window
	 * coordinates, styles 7, 8 and 9 go to the wall layer, and the rest go to maps_G. The attack
	 * value is applied only after the effect is registered.
	 */
	public void addBlowUpEffect(int styleX, float x, float y, float fx, float fy, float zoom, float atk) {
		Cartoon effect_C = new Cartoon(getAnimation(effectDat_S[styleX][1]));
		Effect effect = new Effect(styleX, this, effect_C, x, y, fx, fy, Effect.effectNumber++
				+ Effect.beginOnlyGameNumber);
		// The factor multiplies whatever zoom the cartoon already has; 1 keeps the animation's own
		// scale.
		effect_C.setZoom(effect_C.getZoom() * zoom);
		if (styleX == 6) {
			effect.cartoon.setX(effect.getWindowsX());
			effect.cartoon.setY(effect.getWindowsY());
			mapUpUp_G.addActor(effect.cartoon);
		}
		else if (styleX == 8 || styleX == 7 || styleX == 9) {
			mapUp_G.addActor(effect.cartoon);
		}
		else {
			maps_G.addActor(effect.cartoon);
		}
		onlyNumberV.add(effect);
		effect.addATK(atk);
	}

	/**
	 * @describe 添加坑洼
	 * @param styleX
	 * @param X
	 * @param Y
	 * @param unZoomY
	 * @param zoomhalfY
	 */
	public void addCrater(int styleX, float X, float Y, float unZoomY, float zoomhalfY) {
		// Shares the effect id counter, and lies on the ground layer so it is drawn beneath
		// everything in maps_G and mapUp_G.
		Cartoon crater_C = new Cartoon(getAnimation(craterDat_S[styleX][1]));
		Crater crater = new Crater(styleX, this, crater_C, X, Y, unZoomY, zoomhalfY, Effect.effectNumber++
				+ Effect.beginOnlyGameNumber);
		mapDown_G.addActor(crater.cartoon);
		onlyNumberV.add(crater);
	}

	/**
	 * Same as addCrater, except that the crater lies on the wall layer, above the objects in
	 * maps_G.
	 */
	public void addCraterAtWall(int styleX, float X, float Y, float unZoomY, float zoomhalfY) {
		Cartoon crater_C = new Cartoon(getAnimation(craterDat_S[styleX][1]));
		Crater crater = new Crater(styleX, this, crater_C, X, Y, unZoomY, zoomhalfY, Effect.effectNumber++
				+ Effect.beginOnlyGameNumber);
		mapUp_G.addActor(crater.cartoon);
		onlyNumberV.add(crater);
	}

	/**
	 * Same placement as addBlowUpEffect, except that only style 7 goes to the wall layer and no
	 * attack is applied.
	 */
	public void addEffect(int styleX, float x, float y, float fx, float fy, float zoom) {
		Cartoon effect_C = new Cartoon(getAnimation(effectDat_S[styleX][1]));
		Effect effect = new Effect(styleX, this, effect_C, x, y, fx, fy, Effect.effectNumber++
				+ Effect.beginOnlyGameNumber);
		effect_C.setZoom(effect_C.getZoom() * zoom);
		if (styleX == 6) {
			effect.cartoon.setX(effect.getWindowsX());
			effect.cartoon.setY(effect.getWindowsY());
			mapUpUp_G.addActor(effect.cartoon);
		}
		else if (styleX == 7) {
			mapUp_G.addActor(effect.cartoon);
		}
		else {
			maps_G.addActor(effect.cartoon);
		}
		onlyNumberV.add(effect);
	}

	/**
	 * 增加战斗机子弹
	 */
	public void addFighterBullet(float damage, int bulletType, float x, float y, float angle, float targetX,
			float targetY, float controlX, float controlY, long id) {
		// Also used for the player's grenades, with bullet type 5. The bullet goes under the other
		// wall-layer actors and is registered only for updates.
		Cartoon bullet_C = new Cartoon(getAnimation(bulletDat_S[bulletType][1]));
		Bullet bullet = new Bullet(bulletType, damage, this, mainGame.map, bullet_C, x, y, angle, targetX, targetY,
				controlX, controlY, id);
		mapUp_G.addActorAt(0, bullet.cartoon);
		onlyNumberV.add(bullet);
	}

	/**
	 * Fighters are hit targets but not colliders; Fighter picks its own animation.
	 */
	public void addFighterEnemy(int styleX, float x, float y, float startAngle, float jdx, float jdy, long id) {
		Fighter fighter = new Fighter(styleX, this, mainGame.map, x, y, startAngle, jdx, jdy, id);
		maps_G.addActorAt(0, fighter.cartoon);
		canBeHitV.add(fighter);
		onlyNumberV.add(fighter);
	}

	/**
	 * The boss always uses the shipboss animation, whatever styleX is.
	 */
	public void addGunshipBossEnemy(int styleX, float x, float y, float controlX, float controlY, long id) {
		Cartoon gunship_C = new Cartoon(getAnimation("shipboss"));
		GunshipBoss gunship = new GunshipBoss(styleX, mainGame, this, mainGame.map, gunship_C, x, y, controlX,
				controlY, id);
		maps_G.addActorAt(0, gunship.cartoon);
		canBeHitV.add(gunship);
		onlyNumberV.add(gunship);
	}

	/**
	 * The animation name comes from column 1 of the gunship row; the gunship is a target but not a
	 * collider.
	 */
	public void addGunshipEnemy(int styleX, float x, float y, float controlX, float controlY, long id) {
		Cartoon gunship_C = new Cartoon(getAnimation(gunshipDat_S[styleX][1]));
		Gunship gunship = new Gunship(styleX, mainGame, this, mainGame.map, gunship_C, x, y, controlX, controlY, id);
		maps_G.addActorAt(0, gunship.cartoon);
		canBeHitV.add(gunship);
		onlyNumberV.add(gunship);
	}

	/**
	 * Registered only for updates; no actor is added here.
	 */
	public void addInfo(int infoType, float x, float y, long id) {
		Info info = new Info(infoType, this, x, y, id);
		onlyNumberV.add(info);
	}

	/**
	 * Markers are registered like soldiers: drawn, collider, target and updated.
	 */
	public void addMarkerEnemy(int styleX, float x, float y, long id, float jdx, float jdy) {
		Cartoon marker_C = new Cartoon(getAnimation(markerDat_S[styleX][1]));
		Marker marker = new Marker(this, marker_C, mainGame.map, styleX, x, y, jdx, jdy, id);
		maps_G.addActorAt(0, marker.cartoon);
		bodyHitV.add(marker);
		canBeHitV.add(marker);
		onlyNumberV.add(marker);
	}

	/**
	 * @describe <br>增加坦克敌人
	 * @param styleX
	 * @param x
	 * @param y
	 * @param jdx    加速度
	 * @param jdy    y加速度
	 * @param id
	 */
	public void addTankEnemy(int styleX, float x, float y, float jdx, float jdy, long id) {
		// Tanks are registered in all four places, like soldiers.
		Cartoon tank_C = new Cartoon(getAnimation(tankDat_S[styleX][1]));
		Tank tank = new Tank(styleX, this, mainGame.map, tank_C, x, y, jdx, jdy, id);
		maps_G.addActorAt(0, tank.cartoon);
		bodyHitV.add(tank);
		canBeHitV.add(tank);
		onlyNumberV.add(tank);
	}

	/**
	 * Each call adds a new drop point with id 2000, converts the data point (250, 240) to map
	 * coordinates and queues the supply type with 8 as the second argument. With several drops
	 * alive, a lookup of id 2000 finds the earliest one.
	 */
	public void airHelp(int type) {
		//0是医疗箱,1是弹药
		ArmymanBirthplace airDropPlace = new ArmymanBirthplace(this, 0, 0, 2000);
		onlyNumberV.add(airDropPlace);
		airDropPlace.setAirDriop(200, getNewX(250), getNewY(240), 512, 240, 1);
		airDropPlace.addAirdriopThingsType(type, 8);
	}

	/**
	 * Needs curArms and sight, which exist only after 创建武器. The weapon is mirrored around the
	 * crosshair, x' = 2*sightX - x: a weapon at 500 with the crosshair at 400 moves to 300. The
	 * allowed x range flips between 150..WIDTH+200 and -200..WIDTH-150. The y bound is -(height -
	 * fenceHeight); for a height of 200 that gives -140.
	 */
	public void changUseGunHand() {
		//换枪适用的左右手
		//换成左手
		if (isLeftUseGun == false) {
			isLeftUseGun = true;
			curArms.setMoveRegion(-200, 0, mainGame.WIDTH - 150, -(curArms.getHeight() - fenceHeight));
			curArms.getCartoon().flipX = true;
			//以准心为中心求得镜像坐标
			curArms.setX(curArms.getX() - (curArms.getX() - sight.getWindowsX()) * 2);
		}
		//换成右手
		else {
			isLeftUseGun = false;
			curArms.setMoveRegion(150, 0, mainGame.WIDTH + 200, -(curArms.getHeight() - fenceHeight));
			curArms.getCartoon().flipX = false;
			curArms.setX(curArms.getX() + (sight.getWindowsX() - curArms.getX()) * 2);
		}
	}

	/**
	 * Empties the three stages and nulls the lists, so upDate must not run on this instance
	 * afterwards. The static win and loss windows are cleared and nulled too, so no later level
	 * sees them.
	 */
	public void dispose() {
		mainGame.backStage.clear();
		mainGame.middleStage.clear();
		mainGame.upStage.clear();
		sight = null;
		handgun = null;
		vandook = null;
		biggun = null;
		blindageBodyHitV.clear();
		blindageBodyHitV = null;
		bodyHitV.clear();
		bodyHitV = null;
		canBeHitV.clear();
		canBeHitV = null;
		cartoonBigimageV.clear();
		cartoonBigimageV = null;
		onlyNumberV.clear();
		onlyNumberV = null;
		mapDown_G.clear();
		mapDown_G = null;
		maps_G.clear();
		maps_G = null;
		diabolo.clear();
		diabolo = null;
		if (redfirework != null) redfirework.clear();
		redfirework = null;
		if (bluefirework != null) bluefirework.clear();
		bluefirework = null;
		if (yellowfirework != null) yellowfirework.clear();
		yellowfirework = null;
		if (failure != null) failure.clear();
		if (success != null) success.clear();
		failure = null;
		success = null;
		xingL = null;
		xingR = null;
		pauseK.clear();
		pauseK = null;
		callK.clear();
		mainmenu.clear();
		if (chatK != null) chatK.clear();
		callK = null;
		mainmenu = null;
		chatK = null;
		if (font != null) font.dispose();
		fire.clear();
		fire = null;
	}

	/**
	 * @describe 返回当前的武器
	 * @return
	 */
	public int getCurArmsType() {
		// Returns the static slot, which all instances share.
		return curArmsType;
	}

	/**
	 * @describe <br>读取当前枪的剩余子弹
	 * @return
	 */
	public int getCurLeftZDNum() {
		// Rounds in the current magazine, or 0 before any weapon exists; inLibrary adds this
		// amount back to the store.
		if (curArms != null) {
			return curArms.curBulletNumber;
		} else {
			return 0;
		}
	}

	/**
	 * @describe 得到当前的地图ID
	 * @return
	 */
	public int getCurMapId() {
		return curMapId;
	}

	/**
	 * @describe 用唯一标识来得到对象
	 * @return 找到的对象,没有找到则返回null
	 */
	public OnlyGameNumber getGameObjFromOnlyNumber(long onlyNumber) {
		// Linear search from the oldest entry, so with duplicate ids the earliest one wins. Dead
		// objects are still found until upDateAllonlyGameNumber purges them.
		for (int i = 0; i < onlyNumberV.size(); i++) {
			OnlyGameNumber temp_OnlyNumber = onlyNumberV.elementAt(i);
			if (temp_OnlyNumber.getOnlyGameNumber() == onlyNumber) {
				return temp_OnlyNumber;
			}
		}
		return null;
	}

	/**
	 * @describe <br>获取游戏地图对象的大图
	 * @return
	 */
	public TextureRegion getMapBigImage(String animationName) {
		// Cached in the same list as the animations. The atlas region name is taken from the start
		// of the entry name: a five-character name keeps its first character and a six-character
		// name its first two, so 'xy1234' looks up region 'xy'.
		for (int i = 0; i < AssetLoader.animationSV.size(); i++) {
			if (AssetLoader.animationSV.elementAt(i).name.equals(animationName)) {
				return AssetLoader.animationSV.elementAt(i).textureRegion;
			}
		}
		AnimationS animationS = new AnimationS();
		animationS.name = animationName;
		String mapBig = "";
		if (animationName.length() == 5) {
			mapBig = animationName.substring(0, 1);
		} else if (animationName.length() == 6) {
			mapBig = animationName.substring(0, 2);
		}
		animationS.textureRegion = asset.bigImage.findRegion(mapBig);
		AssetLoader.animationSV.add(animationS);
		return animationS.textureRegion;
	}

	/**
	 * @describe <br>返回虚拟地图转化后X
	 * @param x 屏幕坐标系的X
	 * @return
	 */
	public float getNewX(float x) {
		// Moves data x so that the middle of the map is 0. On a 1600-wide map, x 250 becomes -550.
		return x - mainGame.map.getMapWid() / 2.0F;
	}

	/**
	 * @describe <br>返回虚拟地图转化后Y,数据中的Y坐标以左上角为0
	 * @param y 相对原坐标点
	 * @return
	 */
	public float getNewY(float y) {
		// Data y counts down from the top; this flips it and centres it. On a 960-high map, y 240
		// becomes 960 - 240 - 480 = 240, and y 0 becomes 480, the top edge.
		return mainGame.map.getMapHight() - y - mainGame.map.getMapHight() / 2.0F;
	}

	/**
	 * @describe <br>伤害自己
	 * @param atk  伤害ATK
	 */
	public void hitMe(float atk) {
		if (beHit == null) {
			// The overlay is created once and kept on upStage. Later hits only reset beHitAlpha.
			beHit = new Image(asset.lo_behit) {
				@Override
				public void draw(SpriteBatch batch, float parentAlpha) {
					// The overlay fades once per draw: starting from 100 it draws at alpha 0.7, 0.4
					// and 0.1, then stays at 0 until the next hit.
					beHitAlpha -= 30;
					if (beHitAlpha < 0) {
						beHitAlpha = 0;
					}
					super.draw(batch, beHitAlpha / 100f);
					batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, parentAlpha);
				}
			};
			mainGame.upStage.addActor(beHit);
			// The radio tip is shown only once across sessions, since the flag is saved right
			// away, and only while the player owns at least one radio.
			if (MainMenuView.wxNum > 0 && MainMenuView.hasShowBeHit == false) {
				MainMenuView.hasShowBeHit = true;
				UtilTool.saveData(BeachHead.app);
				mainGame.showDialogue(2, "" + MainMenuView.name + ",敌人异常强大.请点击屏幕上小手位置呼叫总部支援.");
			}
			// Stretched to cover the whole screen, whatever size the image has.
			beHit.setScale(mainGame.WIDTH / beHit.getWidth(), mainGame.HEIGHT / beHit.getHeight());
			beHit.setX(0);
			beHit.setY(0);
			beHitAlpha = 0;
		}
		// Every hit restarts the fade from full strength, including the first one.
		beHitAlpha = 100;
		// When the role reports true, the level is lost: everything pauses, lose is set and the
		// failure window appears.
		if (Role.role.beHit(atk)) {
			isPause = true;
			lose = true;
			initFailure();
		}
	}

	/**
	 * @describe <br>把当前武器剩余的子弹归还到弹库
	 */
	public void inLibrary() {
		// Returns the current weapon's rounds to the store chosen by curArmsType and saves. Call
		// it once per exit or switch, since repeating it adds the same rounds again.
		switch (getCurArmsType()) {
		case 0:
			MainMenuView.shouqiangNum += getCurLeftZDNum();
			break;
		case 1:
			MainMenuView.jiqiangNum += getCurLeftZDNum();
			break;
		case 2:
			MainMenuView.paodanNum += getCurLeftZDNum();
			break;
		}
		UtilTool.saveData(BeachHead.app);
	}
	/**
	 * Slots are tried in the order 0, 1, 2. The handgun is made current whenever it exists, and
	 * the others only if nothing is current yet, so the lowest existing slot wins. All three share
	 * the id oNumber, start hidden and take their magazine size from column 2 of their row. sight
	 * must already exist.
	 */
	public void initArms(long oNumber) {
		//初始化手枪
		if (UtilTool.getArmType()[0] != -1) {
			Cartoon handgun_C = new Cartoon(getAnimation("wuqi"));
			handgun = new Arms(this, handgun_C, mainGame.map, UtilTool.getArmType()[0],
					UtilTool.getArm(0, 1) / 100f,
					UtilTool.getArm(0, 2), oNumber);
			handgun.setXY(mainGame.WIDTH - 200.0F, 0);
			handgun.setSight(sight);
			mainGame.middleStage.addActor(handgun.getCartoon());
			handgun.getCartoon().setVisible(false);
			setCurArms(handgun, 0);
		}
		//初始化机枪
		if (UtilTool.getArmType()[1] != -1) {
			Cartoon vandok_C = new Cartoon(getAnimation("wuqi"));
			vandook = new Arms(this, vandok_C, mainGame.map, UtilTool.getArmType()[1],
					UtilTool.getArm(1, 1) / 100f,
					UtilTool.getArm(1, 2), oNumber);
			vandook.setXY(mainGame.WIDTH - 200.0F, 0);
			vandook.setSight(sight);
			mainGame.middleStage.addActor(vandook.getCartoon());
			vandook.getCartoon().setVisible(false);
			if (curArms == null) {
				setCurArms(vandook, 1);
			}
		}
		//初始化大炮
		if (UtilTool.getArmType()[2] != -1) {
			Cartoon biggun_C = new Cartoon(getAnimation("wuqi"));
			biggun = new Arms(this, biggun_C, mainGame.map, UtilTool.getArmType()[2],
					UtilTool.getArm(2, 1) / 100f,
					UtilTool.getArm(2, 2), oNumber);
			biggun.setXY(mainGame.WIDTH - 200.0F, 0);
			biggun.setSight(sight);
			mainGame.middleStage.addActor(biggun.getCartoon());
			biggun.getCartoon().setVisible(false);
			if (curArms == null) {
				setCurArms(biggun, 2);
			}
		}
	}

	public void initButton1() {
		//加速
		if (MainMenuView.setBol[5] == true) {
			steppedUpEffect = true;
		} else {
			steppedUpEffect = false;
		}
		//调用枪是使用左边的手
		if (MainMenuView.setBol[0] == true) {
			isLeftUseGun = true;
		} else {
			isLeftUseGun = false;
		}
		//是否容量开火
		if (MainMenuView.setBol[4] == true) {
			isCapacityFire = true;
		} else {
			isCapacityFire = false;
		}
		if (MainMenuView.selectID == 0) {
			touxiangK = new Image(asset.g_touxiang0);
		} else if (MainMenuView.selectID == 1) {
			touxiangK = new Image(asset.g_touxiang1);
		}
		touxiangK.setPosition(0, BeachHead.STAGE_HEIGHT - touxiangK.getHeight());
		touxiangK.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
			}
		});
		mainGame.middleStage.addActor(touxiangK);

		// The support window holds two icons: ammo, which uses callRY and airHelp(1), and medical,
		// which uses callLY and airHelp(0). Either click closes the window, whether or not its
		// timer was ready.
		callK = new Window("callK", new Window.WindowStyle(new BitmapFont(), new Color(),
				new TextureRegionDrawable(asset.g_callK)));
		callK.setWidth(137);
		callK.setHeight(50);
		callK.setPosition(145, 430);
		callK.setName("callK");
		Image danyao = new Image(asset.g_danyao);
		danyao.setPosition(78, 9);
		danyao.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// A drop comes only when the call timer is at or above 360, the same threshold
				// diabolo uses to pick its animation.
				if (MainGame.callRY >= 360) {
					MainGame.callRY = 0;
					airHelp(1);
				}
				callK.remove();
				MainGame.showcallK = false;
				super.clicked(event, x, y);
			}
		});
		callK.addActor(danyao);
		Image yiliao = new Image(asset.g_yiliao);
		yiliao.setPosition(13, 9);
		yiliao.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (MainGame.callLY >= 360) {
					MainGame.callLY = 0;
					airHelp(0);
				}
				callK.remove();
				MainGame.showcallK = false;
				super.clicked(event, x, y);
			}
		});
		callK.addActor(yiliao);

		yy = new TextureRegion(asset.g_yy);
		call = new Image(asset.g_call);
		call.setPosition(85, 420);
		call.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (isTeachCall == true) {
					isTeachCall = false;
					teachPoleUp.cartoon.setVisible(false);
				}
				// The call button toggles the support window. Opening it costs one radio, saved at
				// once, and using the last one clears BagView.hasOther[1]; closing it again gives
				// nothing back.
				if (mainGame.middleStage.getRoot().findActor("callK") != null) {//找到了,那么再次点击就是取消掉他
					callK.remove();
					MainGame.showcallK = false;
				} else {
					if (MainMenuView.wxNum > 0) {
						MainMenuView.wxNum--;
						if (MainMenuView.wxNum == 0) {
							BagView.hasOther[1] = false;
						}
						UtilTool.saveData(BeachHead.app);
						MainGame.showcallK = true;
						mainGame.middleStage.addActor(callK);
					} else {
						mainGame.showDialogue(1, "" + MainMenuView.name + MainMenuView.rank + ",你需要在商店中购买无线电才可以联络到总部.");
					}
				}
				super.clicked(event, x, y);
			}
		});
		mainGame.middleStage.addActor(call);
		//chat
		chat = new Image(asset.g_chatB);
		chat.setName("chatB");
		chat.setPosition(BeachHead.STAGE_WIDTH / 2 + 70, BeachHead.STAGE_HEIGHT - 60);
		// Pauses the game and opens the platform text prompt, with mainGame receiving the entered
		// text.
		chat.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				isPause = true;
				Gdx.input.getTextInput(mainGame, "亲，请输入你想说的话", "");
				super.clicked(event, x, y);
			}
		});
		// The chat button follows setBol[3]: true keeps it off the stage, false adds it once.
		if (MainMenuView.setBol[3] == true) {
			if (mainGame.middleStage.getRoot().findActor("chatB") != null) {
				chat.remove();
			}
		} else {
			if (mainGame.middleStage.getRoot().findActor("chatB") == null) {
				mainGame.middleStage.addActor(chat);
			}
		}
		//设置
		set = new Image(asset.g_set);
		set.setPosition(BeachHead.STAGE_WIDTH - set.getWidth() - 5, BeachHead.STAGE_HEIGHT);
		// Toggles the settings window, closing the quit window first so that at most one of the
		// two is open.
		set.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				if (mainGame.middleStage.getRoot().findActor("pauseK") != null) {
					pauseK.remove();
				} else {
					if (mainGame.middleStage.getRoot().findActor("mainmenu") != null) {
						mainmenu.remove();
					}
					mainGame.middleStage.addActor(pauseK);
				}
				super.clicked(event, x, y);
			}
		});
		mainGame.middleStage.addActor(set);
		//投降
		surrender = new Image(asset.g_surrender);
		surrender.setPosition(BeachHead.STAGE_WIDTH - surrender.getWidth() - 5, BeachHead.STAGE_HEIGHT
				- surrender.getHeight());
		// Toggles the quit window, closing the settings window first.
		surrender.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				if (mainGame.middleStage.getRoot().findActor("mainmenu") != null) {
					mainmenu.remove();
				} else {
					if (mainGame.middleStage.getRoot().findActor("pauseK") != null) {
						pauseK.remove();
					}
					mainGame.middleStage.addActor(mainmenu);
				}
				super.clicked(event, x, y);
			}
		});
		mainGame.middleStage.addActor(surrender);
		//继续
		goon = new Image(asset.g_goon);
		goon.setPosition(BeachHead.STAGE_WIDTH - goon.getWidth(), BeachHead.STAGE_HEIGHT
				- goon.getHeight());
		// Resume sits at the same spot as pause, and only one of the two is visible at a time. It
		// closes both windows, sets the static up flag and clears isPause.
		goon.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				if (mainGame.middleStage.getRoot().findActor("mainmenu") != null) {
					mainmenu.remove();
				}
				if (mainGame.middleStage.getRoot().findActor("pauseK") != null) {
					pauseK.remove();
				}
				up = true;
				goon.setVisible(false);
				pause.setVisible(true);
				isPause = false;
				super.clicked(event, x, y);
			}
		});
		goon.setVisible(false);
		mainGame.middleStage.addActor(goon);
		//暂停
		pause = new Image(asset.g_pause);
		pause.setPosition(BeachHead.STAGE_WIDTH - pause.getWidth(), BeachHead.STAGE_HEIGHT
				- pause.getHeight());
		// Sets the static down flag, swaps to the resume button and sets isPause.
		pause.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				down = true;
				goon.setVisible(true);
				pause.setVisible(false);
				isPause = true;
				super.clicked(event, x, y);
			}
		});
		mainGame.middleStage.addActor(pause);

		Image yemianjindudi = new Image(asset.g_enemyJindu);
		yemianjindudi.setPosition(BeachHead.STAGE_WIDTH - 66 - yemianjindudi.getWidth(), BeachHead.STAGE_HEIGHT
				- yemianjindudi.getHeight());
		mainGame.middleStage.addActor(yemianjindudi);

		daodan = new Image(asset.g_daodan_u);
		daodan.setPosition(BeachHead.STAGE_WIDTH - 130, 150);
		// Pressing ends the grenade lesson; releasing throws a grenade if any are in stock. A
		// throw needs curArms, whose id and bullet counter form the grenade's id.
		daodan.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (isTeachShoulei == true) {
					isTeachShoulei = false;
					teachPoleUp.cartoon.setVisible(false);
				}
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (sight != null) {
					sight.isPau = true;
				}
				if (MainMenuView.shouleiNum > 0) {
					Medias.playMusic(asset.S_shouleiFly, false);
					// The grenade starts at the screen edge opposite the target: crosshair x of 0
					// or less throws from x = WIDTH/2, otherwise from -WIDTH/2. It starts 200
					// below the crosshair. Both control values come from y alone: on a 960-high
					// map with the crosshair at y 100, the start is -100 and the control values
					// are -100 + 580/2 = 190 and -100 + 580*5/8 = 262.5.
					if (sight.getX() <= 0) {
						addFighterBullet(GameData.myHandGrenade, 5, mainGame.WIDTH / 2.0F, sight.getY() - 200, 0, sight.getX(), sight.getY(),
								sight.getY() - 200 + (mainGame.map.getMapHight() / 2.0F - (sight.getY() - 200)) / 2,
								sight.getY() - 200 + (mainGame.map.getMapHight() / 2.0F - (sight.getY() - 200)) * 5 / 8,
								curArms.getOnlyGameNumber() * 1000 + (++curArms.bulletNum));
					} else {
						addFighterBullet(GameData.myHandGrenade, 5, -mainGame.WIDTH / 2.0F, sight.getY() - 200, 0, sight.getX(), sight.getY(),
								sight.getY() - 200 + (mainGame.map.getMapHight() / 2.0F - (sight.getY() - 200)) / 2,
								sight.getY() - 200 + (mainGame.map.getMapHight() / 2.0F - (sight.getY() - 200)) * 5 / 8,
								curArms.getOnlyGameNumber() * 1000 + (++curArms.bulletNum));
					}
					// Each throw uses one grenade from stock and saves right away.
					MainMenuView.shouleiNum--;
					UtilTool.saveData(BeachHead.app);
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
		mainGame.middleStage.addActor(daodan);

		changeDY = new Image(asset.g_changeDY_u);
		changeDY.setPosition(BeachHead.STAGE_WIDTH - 58, 120);
		changeDY.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (sight != null) {
					sight.isPau = true;
				}
				// Reloading is handed entirely to the current weapon.
				curArms.initLoadBullet();
			}
		});
		mainGame.middleStage.addActor(changeDY);

		changeWQ = new Image(asset.g_changWQ_u);
		changeWQ.setPosition(BeachHead.STAGE_WIDTH - 200, 100);
		// This button only stops the crosshair. The switch itself is done by the three weapon
		// icons drawn over it, and only one of them should be visible.
		changeWQ.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (sight != null) {
					sight.isPau = true;
				}
				super.clicked(event, x, y);
			}
		});
		mainGame.middleStage.addActor(changeWQ);
		jiqiang = new Image(asset.g_jiqiang);
		jiqiang.setPosition(BeachHead.STAGE_WIDTH - 198, 112);
		jiqiang.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_changeWQ);
				if (sight != null) {
					sight.isPau = true;
				}
				// The three icons act the same way; nextArms decides which icon shows afterwards.
				nextArms();
				super.clicked(event, x, y);
			}
		});
		jiqiang.setVisible(false);
		mainGame.middleStage.addActor(jiqiang);

		shouqiang = new Image(asset.g_shouqiang);
		shouqiang.setPosition(BeachHead.STAGE_WIDTH - 194, 111);
		shouqiang.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_changeWQ);
				if (sight != null) {
					sight.isPau = true;
				}
				nextArms();
				super.clicked(event, x, y);
			}
		});
		mainGame.middleStage.addActor(shouqiang);

		dapao = new Image(asset.g_dapao);
		dapao.setPosition(BeachHead.STAGE_WIDTH - 196, 110);
		dapao.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_changeWQ);
				if (sight != null) {
					sight.isPau = true;
				}
				nextArms();
				super.clicked(event, x, y);
			}
		});
		dapao.setVisible(false);
		mainGame.middleStage.addActor(dapao);

		fire = new Button(new TextureRegionDrawable(asset.g_fire_u), new TextureRegionDrawable(asset.g_fire_d));
		fire.setPosition(BeachHead.STAGE_WIDTH - 140, 40);
		// Firing needs a current weapon, which exists only after 创建武器.
		fire.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				curArms.pullDownTrigger();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {//松开扳机
				if (sight != null) {
					sight.isPau = true;
				}
				curArms.liftUpTrigger();
				super.touchUp(event, x, y, pointer, button);
			}
		});
		mainGame.middleStage.addActor(fire);

		//摇杆
		rocker = new Rocker(BeachHead.lcdW, BeachHead.lcdH, BeachHead.bili, UtilTool.loadTextureRegion("/" + GameData.PATH_GAME + "rocker/bottom.png"),
				UtilTool.loadTextureRegion("/" + GameData.PATH_GAME + "rocker/top.png"), UtilTool.loadTextureRegion("/" + GameData.PATH_GAME + "rocker/top1.png"),
				rockerX, rockerY);
		// The joystick style follows setBol[2] when the level starts; initPauseK can change it
		// later.
		if (MainMenuView.setBol[2] == true) {
			rocker.setIsSimplified(true);
		} else {
			rocker.setIsSimplified(false);
		}
		mainGame.middleStage.addActor(rocker);
	}

	public void initDiabolo() {
		// After the frame is drawn, action 0 starts when either call timer reaches 360 and action
		// 1 when both are below it. For example, when callLY climbs to 360 action 0 starts once,
		// and after a drop resets it to 0, with callRY also under 360, action 1 starts once.
		diabolo = new Cartoon(getAnimation("diabolo")) {
			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				super.draw(batch, parentAlpha);
				if ((MainGame.callLY >= 360 || MainGame.callRY >= 360) && bofang1 == false) {
					bofang1 = true;
					bofang2 = false;
					diabolo.setAction(0);
				}
				if (MainGame.callLY < 360 && MainGame.callRY < 360 && bofang2 == false) {
					bofang2 = true;
					bofang1 = false;
					diabolo.setAction(1);
				}
			}
		};
		diabolo.setX(110);
		diabolo.setY(440);
		mainGame.middleStage.addActor(diabolo);
	}

	/**
	 * 失败界面
	 */
	public void initFailure() {
		// The kills of this attempt are wiped, so a loss adds nothing to exploit. The window is
		// rebuilt on every call.
		MainMenuView.curExploit = 0;
		clearGameSound();
		TextureRegion textureRegion = new TextureRegion(asset.g_failure);
		failure = new Window("failure", new Window.WindowStyle(new BitmapFont(), new Color(), new TextureRegionDrawable(textureRegion)));
		failure.setWidth(textureRegion.getRegionWidth());
		failure.setHeight(textureRegion.getRegionHeight());
		failure.setPosition(BeachHead.STAGE_WIDTH / 2 - failure.getWidth() / 2,
				BeachHead.STAGE_HEIGHT / 2 - failure.getHeight() / 2);

		failure.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Outside teaching, the loss is reported to the Android handler with message code
				// 6. In teaching, the teaching weapon is taken away, ammo is returned and the game
				// goes to the main menu.
				Medias.stopMusic(asset.S_failure);
				Loading.hasShowFailure = false;
				if (MainMenuView.isTeaching == false) {
					Message msg = new Message();
					msg.what = 6;//失败界面
					BeachHead.myHander.sendMessage(msg);
				} else {
					MainMenuView.isTeaching = false;
					fromTeaching = true;
					BagView.hasWuqi[8] = false;
					BagView.zhbId[1] = -1;
					nextArms();
					UtilTool.saveData(BeachHead.app);
					inLibrary();
					lose = false;
					isPause = false;
					MainGame.game.setScreen(new MainMenuView(MainGame.game));
				}
				super.clicked(event, x, y);
			}
		});
		mainGame.middleStage.addActor(failure);
		// The failure music loops until the window is clicked.
		Medias.playMusic(asset.S_failure, true);
	}

	public void initFirework() {
		// The three fireworks run in a loop: each one starts when its flag is set, and when it
		// finishes it moves and sets the next flag. Red sets blue's, blue sets yellow's and yellow
		// sets red's. Each time red reports it is over, the success window is placed on upStage
		// and the success music is started.
		redfirework = new Cartoon(getAnimation("redfirework")) {
			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				super.draw(batch, parentAlpha);
				if (showFireworks1 == true) {
					showFireworks1 = false;
					redfirework.setAction(0);
					Medias.playSound(asset.S_firework);
				}
				if (redfirework.isOver()) {
					redfirework.setPosition(randomWeizhi()[0], randomWeizhi()[1]);
					showFireworks2 = true;
					mainGame.upStage.addActor(success);
					Medias.playMusic(asset.S_success, true);
				}
			}
		};
		// x and y come from separate randomWeizhi calls, so each position uses the first value of
		// one pair and the second of another. The six initial calls put yanhuaNum at 6.
		redfirework.setPosition(randomWeizhi()[0], randomWeizhi()[1]);
		mainGame.upStage.addActor(redfirework);

		bluefirework = new Cartoon(getAnimation("bluefirework")) {
			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				super.draw(batch, parentAlpha);
				if (showFireworks2 == true) {
					showFireworks2 = false;
					bluefirework.setAction(0);
					Medias.playSound(asset.S_firework);
				}
				if (bluefirework.isOver()) {
					showFireworks3 = true;
					bluefirework.setPosition(randomWeizhi()[0], randomWeizhi()[1]);
				}
			}
		};
		bluefirework.setPosition(randomWeizhi()[0], randomWeizhi()[1]);
		mainGame.upStage.addActor(bluefirework);

		yellowfirework = new Cartoon(getAnimation("yellowfirework")) {
			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				super.draw(batch, parentAlpha);
				if (showFireworks3 == true) {
					showFireworks3 = false;
					yellowfirework.setAction(0);
					Medias.playSound(asset.S_firework);
				}
				if (yellowfirework.isOver()) {
					showFireworks1 = true;
					yellowfirework.setPosition(randomWeizhi()[0], randomWeizhi()[1]);
				}
			}
		};
		yellowfirework.setPosition(randomWeizhi()[0], randomWeizhi()[1]);
		mainGame.upStage.addActor(yellowfirework);
	}

	/**
	 * @describe group
	 */
	public void initGroup() {
		// Order sets the drawing order within backStage: ground, then the middle objects, then
		// walls. The top layer sits on upStage.
		mapDown_G = new Group();
		mainGame.backStage.addActor(mapDown_G);
		maps_G = new Group();
		mainGame.backStage.addActor(maps_G);
		mapUp_G = new Group();
		mainGame.backStage.addActor(mapUp_G);
		mapUpUp_G = new Group();
		mainGame.upStage.addActor(mapUpUp_G);
	}

	/**
	 * Quit confirmation. Its width and height are derived from the window's own default size. The
	 * local yes and no images shadow the fields of the same name, which initPauseK sets.
	 */
	public void initMainMenu() {
		TextureRegion textureRegion = new TextureRegion(asset.g_mainmenuK);
		mainmenu = new Window("mainmenu", new Window.WindowStyle(new BitmapFont(), new Color(), new TextureRegionDrawable(textureRegion)));
		mainmenu.setName("mainmenu");
		mainmenu.setWidth(BeachHead.STAGE_WIDTH / 2 - mainmenu.getWidth() / 2);
		mainmenu.setHeight(BeachHead.STAGE_HEIGHT / 2 - mainmenu.getHeight() / 2);
		mainmenu.setPosition(BeachHead.STAGE_WIDTH / 2 - mainmenu.getWidth() / 2,
				BeachHead.STAGE_WIDTH / 2 - 3 * mainmenu.getHeight() / 2);
		Image yes = new Image(asset.g_yes);
		yes.setPosition(90, 35);
		yes.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Leaving teaching through the quit window clears the teaching weapon, just as a
				// teaching win or loss does.
				if (MainMenuView.isTeaching == true) {
					MainMenuView.isTeaching = false;
					fromTeaching = true;
					BagView.hasWuqi[8] = false;
					BagView.zhbId[1] = -1;
					nextArms();
					UtilTool.saveData(BeachHead.app);
				}
				// Quitting forfeits the kills of this attempt. Hero stats are saved and the
				// magazine is returned before the menu screen replaces this one.
				MainMenuView.curExploit = 0;
				clearGameSound();
				saveHeroInfo();
				inLibrary();
				MainGame.game.setScreen(new MainMenuView(MainGame.game));
				super.clicked(event, x, y);
			}
		});
		mainmenu.addActor(yes);
		Image no = new Image(asset.g_no);
		no.setPosition(200, 35);
		no.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Declining closes the window and resumes, the same way the resume button does.
				mainmenu.remove();
				up = true;
				goon.setVisible(false);
				pause.setVisible(true);
				isPause = false;
				super.clicked(event, x, y);
			}
		});
		mainmenu.addActor(no);
	}

	/**
	 * Settings window. Each setting is a pair of images stacked at the same spot, 45 pixels below
	 * the previous pair, with one shown. A click flips the matching setBol entry, swaps the images
	 * and applies the change right away.
	 */
	public void initPauseK() {
		pauseK = new Window("pauseK", new Window.WindowStyle(new BitmapFont(), new Color(), new TextureRegionDrawable(asset.op_pauseK)));
		pauseK.setName("pauseK");
		pauseK.setWidth(BeachHead.STAGE_WIDTH * 19 / 40);
		pauseK.setHeight(BeachHead.STAGE_HEIGHT * 5 / 8);
		pauseK.setPosition(BeachHead.STAGE_WIDTH / 2 - pauseK.getWidth() / 2, 150);

		Button returnK = new Button(new TextureRegionDrawable(asset.op_fanhui_u), new TextureRegionDrawable(asset.op_fanhui_d));
		returnK.setPosition(pauseK.getWidth() - 76, pauseK.getHeight() - 56);
		returnK.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				showPauseK = false;
				pauseK.remove();
				up = true;
				goon.setVisible(false);
				pause.setVisible(true);
				isPause = false;
				super.clicked(event, x, y);
			}
		});
		pauseK.addActor(returnK);
		//左右手
		left = new Image(asset.op_left);
		left.setPosition(pauseK.getWidth() / 2 + 60, pauseK.getHeight() - 66);
		left.setScale(1.2f, 1.2f);
		left.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				MainMenuView.setBol[0] = !MainMenuView.setBol[0];
				right.setVisible(true);
				left.setVisible(false);
				changUseGunHand();
				super.clicked(event, x, y);
			}
		});
		pauseK.addActor(left);
		right = new Image(asset.op_right);
		right.setPosition(pauseK.getWidth() / 2 + 60, pauseK.getHeight() - 66);
		right.setScale(1.2f, 1.2f);
		right.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				MainMenuView.setBol[0] = !MainMenuView.setBol[0];
				left.setVisible(true);
				right.setVisible(false);
				changUseGunHand();
				super.clicked(event, x, y);
			}
		});
		// With setBol[0] false, meaning right hand, the right image shows, so the visible image
		// names the current hand.
		if (MainMenuView.setBol[0] == false) {
			left.setVisible(false);
		} else {
			right.setVisible(false);
		}
		pauseK.addActor(right);
		//声音
		open = new Image(asset.op_open);
		open.setScale(1.2f, 1.2f);
		open.setPosition(pauseK.getWidth() / 2 + 60, pauseK.getHeight() - 66 - 45);
		open.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				// Sound off mutes through volume 0 and stops the level music; sound on restores
				// volume 1 and restarts the music looping.
				Medias.setVolume(0);
				Medias.stopMusic(asset.mainGame);
				MainMenuView.setBol[1] = !MainMenuView.setBol[1];
				close.setVisible(true);
				open.setVisible(false);
				super.clicked(event, x, y);
			}
		});
		pauseK.addActor(open);
		close = new Image(asset.op_close);
		close.setPosition(pauseK.getWidth() / 2 + 60, pauseK.getHeight() - 66 - 45);
		close.setScale(1.2f, 1.2f);
		if (MainMenuView.setBol[1] == false) {
			open.setVisible(false);
		} else {
			close.setVisible(false);
		}
		close.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				Medias.setVolume(1);
				Medias.playMusic(asset.mainGame, true);
				MainMenuView.setBol[1] = !MainMenuView.setBol[1];
				open.setVisible(true);
				close.setVisible(false);
				super.clicked(event, x, y);
			}
		});
		pauseK.addActor(close);
		//摇杆
		yes = new Image(asset.op_yes);
		yes.setPosition(pauseK.getWidth() / 2 + 60, pauseK.getHeight() - 66 - 90);
		yes.setScale(1.2f, 1.2f);
		yes.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				MainMenuView.setBol[2] = !MainMenuView.setBol[2];
				no.setVisible(true);
				yes.setVisible(false);
				// The yes image is shown while setBol[2] is true, so clicking it turns the
				// simplified joystick off.
				rocker.setIsSimplified(false);
				super.clicked(event, x, y);
			}
		});
		pauseK.addActor(yes);
		no = new Image(asset.op_no);
		no.setPosition(pauseK.getWidth() / 2 + 60, pauseK.getHeight() - 66 - 90);
		no.setScale(1.2f, 1.2f);
		if (MainMenuView.setBol[2] == false) {
			yes.setVisible(false);
		} else {
			no.setVisible(false);
		}
		no.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				MainMenuView.setBol[2] = !MainMenuView.setBol[2];
				yes.setVisible(true);
				no.setVisible(false);
				rocker.setIsSimplified(true);
				super.clicked(event, x, y);
			}
		});
		pauseK.addActor(no);
		//聊天
		yes1 = new Image(asset.op_yes);
		yes1.setPosition(pauseK.getWidth() / 2 + 60, pauseK.getHeight() - 66 - 135);
		yes1.setScale(1.2f, 1.2f);
		yes1.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				MainMenuView.setBol[3] = !MainMenuView.setBol[3];
				no1.setVisible(true);
				yes1.setVisible(false);
				super.clicked(event, x, y);
			}
		});
		pauseK.addActor(yes1);
		no1 = new Image(asset.op_no);
		no1.setPosition(pauseK.getWidth() / 2 + 60, pauseK.getHeight() - 66 - 135);
		no1.setScale(1.2f, 1.2f);
		no1.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				MainMenuView.setBol[3] = !MainMenuView.setBol[3];
				yes1.setVisible(true);
				no1.setVisible(false);
				super.clicked(event, x, y);
			}
		});
		pauseK.addActor(no1);
		// setBol[3] true shows yes1; these clicks change only the setting, not whether the chat
		// button is on stage now.
		if (MainMenuView.setBol[3] == true) {
			yes1.setVisible(true);
			no1.setVisible(false);
		}
		else {
			yes1.setVisible(false);
			no1.setVisible(true);
		}
		//容量开火
		yes2 = new Image(asset.op_yes);
		yes2.setPosition(pauseK.getWidth() / 2 + 60, pauseK.getHeight() - 66 - 180);
		yes2.setScale(1.2f, 1.2f);
		yes2.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				MainMenuView.setBol[4] = !MainMenuView.setBol[4];
				no2.setVisible(true);
				yes2.setVisible(false);
				// Only the flag on this class changes; the sight's copy is updated when setCurArms
				// next runs.
				isCapacityFire = false;
				super.clicked(event, x, y);
			}
		});
		pauseK.addActor(yes2);
		no2 = new Image(asset.op_no);
		no2.setPosition(pauseK.getWidth() / 2 + 60, pauseK.getHeight() - 66 - 180);
		no2.setScale(1.2f, 1.2f);
		if (MainMenuView.setBol[4] == false) {
			yes2.setVisible(false);
		}
		else {
			no2.setVisible(false);
		}
		no2.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				MainMenuView.setBol[4] = !MainMenuView.setBol[4];
				yes2.setVisible(true);
				no2.setVisible(false);
				isCapacityFire = true;
				super.clicked(event, x, y);
			}
		});
		pauseK.addActor(no2);
		//加速
		yes3 = new Image(asset.op_yes);
		yes3.setPosition(pauseK.getWidth() / 2 + 60, pauseK.getHeight() - 66 - 225);
		yes3.setScale(1.2f, 1.2f);
		yes3.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				MainMenuView.setBol[5] = !MainMenuView.setBol[5];
				no3.setVisible(true);
				yes3.setVisible(false);
				steppedUpEffect = false;
				super.clicked(event, x, y);
			}
		});
		pauseK.addActor(yes3);
		no3 = new Image(asset.op_no);
		no3.setPosition(pauseK.getWidth() / 2 + 60, pauseK.getHeight() - 66 - 225);
		no3.setScale(1.2f, 1.2f);
		if (MainMenuView.setBol[5] == false) {
			yes3.setVisible(false);
		}
		else {
			no3.setVisible(false);
		}
		no3.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				MainMenuView.setBol[5] = !MainMenuView.setBol[5];
				yes3.setVisible(true);
				no3.setVisible(false);
				steppedUpEffect = true;
				super.clicked(event, x, y);
			}
		});
		pauseK.addActor(no3);
	}

	/**
	 * @describe创建准心
	 */
	public void initSight() {
		// The crosshair gets id 100, starts at the map centre (0, 0) on backStage and is
		// registered so it updates every tick.
		Cartoon sight_C = new Cartoon(getAnimation("zhunxing"));
		sight = new Sight(mainGame, this, sight_C, mainGame.map, BeachHead.lcdW, BeachHead.lcdH, 100);
		sight.setXY(0, 0);
		mainGame.backStage.addActor(sight.getCartoon());
		onlyNumberV.add(sight);
	}

	/**
	 * @describe <br>初始化成功
	 */
	public void initSuccess() {
		clearGameSound();
		// From here on only upStage receives touches, so the success window, not the middle-stage
		// buttons, takes the next tap.
		Gdx.input.setInputProcessor(mainGame.upStage);
		//满血通关获得称号
		if (Role.role.getHP() == Role.role.getFullHP() && MainMenuView.rongyuBol[11] == false) {
			System.out.println("当前血量：" + Role.role.getHP());
			System.out.println("满血量" + Role.role.getFullHP());
			MainMenuView.rongyuBol[11] = true;
			MainMenuView.showTishi = true;
			MainMenuView.neirong.add("恭喜你获得'铜墙铁壁'称号");
			MainMenuView.rongyuType.add(1);
			MainMenuView.getNewRY.add(11);
			MainMenuView.tishiNum++;
			UtilTool.saveData(BeachHead.app);
			Logo2.tishiN1 = "恭喜你获得'铜墙铁壁'称号";
		}

		showFireworks1 = true;
		TextureRegion textureRegion = new TextureRegion(asset.g_success);
		success = new Window("success", new Window.WindowStyle(new BitmapFont(), new Color(), new TextureRegionDrawable(textureRegion)));
		success.setWidth(textureRegion.getRegionWidth());
		success.setHeight(textureRegion.getRegionHeight());
		success.setPosition(BeachHead.STAGE_WIDTH / 2 - success.getWidth() / 2,
				BeachHead.STAGE_HEIGHT / 2 - success.getHeight() / 2);
		success.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.stopMusic(asset.S_success);
				Medias.stopSound(asset.S_firework);
				// Rewards come from the map table: column 2 is experience and column 3 is honour.
				// The kills of this attempt move into the total and are then zeroed.
				Role.role.addExperience(mapDat_F[MainGame.mapType][2]);
				MainMenuView.exploit += MainMenuView.curExploit;
				MainMenuView.curExploit = 0;
				ShopView.RYNum += (int) mapDat_F[MainGame.mapType][3];
				// Clearing map index 2 for the first time sends the player to the main menu
				// instead of map selection.
				if (MainGame.mapType == 2 && MainMenuView.hasShowThreeLevel == false) {
					System.out.println("QQQQQQQQQQQQQQQQQQQQ");
					showThree = true;
				}
				System.out.println("WWWWWWWWWWWWWWWWWWWW");
				isPause = false;
				// isDid blocks the rest of the script, and clearing isPause lets the world run
				// behind the menu change.
				isDid = true;
				System.out.println("SelectMap.canChoiceMax111" + SelectMapView.canChoiceMax);
				System.out.println("MainGame.mapType11" + MainGame.mapType);
				// Completing the highest unlocked map unlocks the next one, if any, except in teaching.
				// With canChoiceMax 3 and mapType 2, it becomes 4.
				if (MainMenuView.isTeaching == false && MainGame.mapType == SelectMapView.canChoiceMax - 1 && SelectMapView.canChoiceMax < 16) {
					SelectMapView.canChoiceMax++;
					System.out.println("++++1111");
				}
				boolean teaching = MainMenuView.isTeaching;
				if (teaching) {
					MainMenuView.isTeaching = false;
					fromTeaching = true;
					BagView.hasWuqi[8] = false;
					BagView.zhbId[1] = -1;
					nextArms();
				}
				// Ammo is returned and hero stats saved before the screen is replaced, since the
				// next screen may read them.
				inLibrary();
				saveHeroInfo();
				if (teaching || showThree) {
					MainGame.game.setScreen(new MainMenuView(MainGame.game));
				} else {
					MainGame.game.setScreen(new SelectMapView(MainGame.game));
				}
				super.clicked(event, x, y);
			}
		});
		BitmapFont font1 = asset.font5;
		// asset.font5 and asset.font4 are shared objects, so the new scales stay on them for every
		// other user.
		font1.setScale(0.9f);
		Label.LabelStyle labelStyle = new Label.LabelStyle(font1, Color.GREEN);
		Label jyjlLab = new Label("奖励经验:  " + (int) mapDat_F[MainGame.mapType][2], labelStyle);
		jyjlLab.setColor(Color.GREEN);
		jyjlLab.setPosition(40, success.getHeight() / 2 - 50);
		Label jyjfLab = new Label("奖励荣誉:  " + (int) mapDat_F[MainGame.mapType][3], labelStyle);
		jyjfLab.setColor(Color.GREEN);
		jyjfLab.setPosition(40, success.getHeight() / 2 - 90);
		success.addActor(jyjlLab);
		success.addActor(jyjfLab);

		BitmapFont font2 = asset.font4;
		font2.setScale(1.0f);
		Label.LabelStyle labelStyle1 = new Label.LabelStyle(font2, Color.GREEN);
		// Shows curExploit as it is when the window is built; the click later adds that amount to
		// the total.
		Label jyjyLab = new Label("奖励功勋:  " + (int) MainMenuView.curExploit, labelStyle1);
		jyjyLab.setColor(Color.GREEN);
		jyjyLab.setPosition(40, success.getHeight() / 2 - 130);
		success.addActor(jyjyLab);

		xing1 = true;
		xing2 = true;
		// Both stars restart their action on their first draw, then run on.
		xingL = new Cartoon(getAnimation("xing")) {
			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				if (xing1 == true) {
					xing1 = false;
					xingL.setAction(0);
				}
				super.draw(batch, parentAlpha);
			}
		};
		xingL.setPosition(30, 30);
		xingR = new Cartoon(getAnimation("xing")) {
			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				if (xing2 == true) {
					xing2 = false;
					xingR.setAction(0);
				}
				super.draw(batch, parentAlpha);
			}
		};
		// The right star sits 30 in from the window's right edge, mirroring the left one.
		xingR.setPosition(success.getWidth() - 30, 30);
		success.addActor(xingL);
		success.addActor(xingR);
		initFirework();
	}

	/**
	 * @describe <br>教程光标
	 * @param x
	 * @param y
	 */
	public void initTouchTeachPole(float x, float y, long id) {
		// Touch-type hint placed on the top layer, with its action started. The call, grenade and
		// weapon-switch handlers hide it again when their lesson ends.
		Cartoon teachPole_C = new Cartoon(getAnimation("teachpole"));
		teachPoleUp = new TeachPole(teachPole_C, x, y, id);
		teachPoleUp.isTouchUsed = true;
		teachPole_C.setAction(0);
		mapUpUp_G.addActorAt(0, teachPoleUp.cartoon);
		onlyNumberV.add(teachPoleUp);
	}

	/**
	 * If no other slot holds a weapon, the weapon stays as it is, but the crosshair speed is still
	 * recomputed from column 7 of the current weapon's info row as value*10/2000 + 20 in integer
	 * maths: 600 gives 3 + 20 = 23. sight must exist.
	 */
	public void nextArms() {
		if (isTeachChangeWQ == true) {
			isTeachChangeWQ = false;
			teachPoleUp.cartoon.setVisible(false);
		}
		// Cycles through slots 0 -> 1 -> 2 -> 0, skipping empty slots.
		switch (curArmsType) {
		case 0:
			//手枪->机枪
			if (UtilTool.getArmType()[1] != -1) {
				switchArms(vandook, 1);
				jiqiang.setVisible(true);
				shouqiang.setVisible(false);
				dapao.setVisible(false);
			}
			//手枪->大炮
			else if (UtilTool.getArmType()[2] != -1) {
				switchArms(biggun, 2);
				jiqiang.setVisible(false);
				shouqiang.setVisible(false);
				dapao.setVisible(true);
			}
			break;
		case 1:
			//机枪->大炮
			if (UtilTool.getArmType()[2] != -1) {
				switchArms(biggun, 2);
				jiqiang.setVisible(false);
				shouqiang.setVisible(false);
				dapao.setVisible(true);
			}
			//机枪->手枪
			else if (UtilTool.getArmType()[0] != -1) {
				switchArms(handgun, 0);
				jiqiang.setVisible(false);
				shouqiang.setVisible(true);
				dapao.setVisible(false);
			}
			break;
		case 2:
			//大炮->手枪
			if (UtilTool.getArmType()[0] != -1) {
				switchArms(handgun, 0);
				jiqiang.setVisible(false);
				shouqiang.setVisible(true);
				dapao.setVisible(false);
			}
			//大炮->机枪
			else if (UtilTool.getArmType()[1] != -1) {
				switchArms(vandook, 1);
				jiqiang.setVisible(true);
				shouqiang.setVisible(false);
				dapao.setVisible(false);
			}
			break;
		}
		//根据武器初始化准心移动速度
		sight.speed = Integer.valueOf(asset.zhbInfo[UtilTool.getArmType()[getCurArmsType()]][7]) * 10 / 2000 + 20;
	}

	/**
	 * Returns the old weapon's rounds to its store, then loads the new one from its store: a full
	 * magazine (column level+10 of wuqi), or what is left.
	 */
	private void switchArms(Arms arms, int index) {
		inLibrary();
		setCurArms(arms, index);
		// inLibrary ran while curArmsType still named the old slot, so the old rounds went back to
		// the old store. The new magazine takes the smaller of its capacity and the store:
		// capacity 30 with 12 stored loads 12 and leaves 0, and with 100 stored loads 30 and
		// leaves 70.
		arms.curBulletNumber = Math.min(UtilTool.getArm(index, 2), UtilTool.getZidanNum(index));
		if (index == 0) {
			MainMenuView.shouqiangNum -= arms.curBulletNumber;
		} else if (index == 1) {
			MainMenuView.jiqiangNum -= arms.curBulletNumber;
		} else {
			MainMenuView.paodanNum -= arms.curBulletNumber;
		}
	}

	/**
	 * @describe 执行剧情指令
	 * @param order
	 */
	public void order(String order) {
		//创建地图
		if (order.equals("创建地图")) {
			// Each branch reads its arguments from the same row of juqingDat_F; positions are
			// converted from data coordinates with getNewX and getNewY. Orders this chain does not
			// list, and 创建栅栏, do nothing.
			mainGame.initmap((int) juqingDat_F[curJingqingId][0], (int) juqingDat_F[curJingqingId][1]);
		}//创建栅栏
		else if (order.equals("创建栅栏"))
		{

		}//创建武器
		else if (order.equals("创建武器"))
		{
			// The sight is created before the weapons, because initArms makes a weapon current,
			// which calls into the sight.
			initSight();
			initArms((long) juqingDat_F[curJingqingId][0]);
			if (MainMenuView.isTeaching == true && hasChangeWQ == false) {
				hasChangeWQ = true;
				nextArms();
			} else {
				//初始化准心移动速度的大小
				sight.speed = Integer.valueOf(asset.zhbInfo[UtilTool.getArmType()[getCurArmsType()]][7]) * 10 / 2000 + 20;
			}
		}//等待
		else if (order.equals("等待")) {
			// With SLEEPTIME 27, a value of 2.5 gives 2500/27 = 92 ticks; under one tick waits none.
			waitTime = (long) (juqingDat_F[curJingqingId][0] * 1000 / MainGame.SLEEPTIME);
			isWaiting = waitTime > 0;
		}// 创建大兵
		else if (order.equals("创建大兵"))
		{
			// Soldiers, tanks and markers made by the script always get -100 and 50 as their two
			// trailing values.
			addArmymanEnemy((int) juqingDat_F[curJingqingId][0],
					getNewX(juqingDat_F[curJingqingId][1]),
					getNewY(juqingDat_F[curJingqingId][2]),
					(long) juqingDat_F[curJingqingId][3], -100, 50);
		}// 创建直升机
		else if (order.equals("创建直升机"))
		{
			// Both control values are converted as y coordinates.
			addGunshipEnemy((int) juqingDat_F[curJingqingId][0],
					getNewX(juqingDat_F[curJingqingId][1]),
					getNewY(juqingDat_F[curJingqingId][2]),
					getNewY(juqingDat_F[curJingqingId][3]),
					getNewY(juqingDat_F[curJingqingId][4]),
					(long) juqingDat_F[curJingqingId][5]);
		}// 大兵出生地
		else if (order.equals("创建大兵出生地")) {
			addArmymanBirthPlace((int) juqingDat_F[curJingqingId][0],
					getNewX(juqingDat_F[curJingqingId][1]),
					getNewY(juqingDat_F[curJingqingId][2]),
					(long) juqingDat_F[curJingqingId][3]);
		}// 出生地绑定兵种
		else if (order.equals("添加兵种")) {
			// Arguments after the birthplace id come in pairs of style and count. The row [5, 0,
			// 3, 1, 2] gives birthplace 5 three soldiers of style 0 and two of style 1.
			ArmymanBirthplace armybirth = (ArmymanBirthplace) getGameObjFromOnlyNumber((long) juqingDat_F[curJingqingId][0]);
			for (int i = 1; i < juqingDat_F[curJingqingId].length; i += 2) {
				armybirth.addArmyType(//参数1兵种的StyleX
						//参数2兵种的个数
						(int) juqingDat_F[curJingqingId][i], (int) juqingDat_F[curJingqingId][i + 1]);
			}
		}// 等待某个对象死去
		else if (order.equals("等待死亡")) {
			// The script holds until this id leaves onlyNumberV.
			waitDieOnlyNumber = (long) juqingDat_F[curJingqingId][0];
			isWaitingSomeOneDie = true;
		}// 等待baby死去
		else if (order.equals("等待小弟死亡")) {
			// The script holds until no live id starts with this prefix times 10000.
			waitBabyDieOnlyNumber = (long) juqingDat_F[curJingqingId][0];
			isWaitingSomeOneBabyDie = true;
		}// 添加交通工具
		else if (order.equals("创建交通工具")) {
			addArmymanVehicle((int) juqingDat_F[curJingqingId][0],
					getNewX(juqingDat_F[curJingqingId][1]),
					getNewY(juqingDat_F[curJingqingId][2]),
					(long) juqingDat_F[curJingqingId][3]);
		}//载具装载人
		else if (order.equals("装载")) {
			Vehicle vehicle = (Vehicle) getGameObjFromOnlyNumber((long) juqingDat_F[curJingqingId][0]);
			ArmymanBirthplace armybirth = (ArmymanBirthplace) getGameObjFromOnlyNumber((long) juqingDat_F[curJingqingId][1]);
			// Loading is skipped with a console message if either id is not registered.
			if (vehicle != null && armybirth != null) {
				vehicle.loading(armybirth);
			} else {
				System.out.println("装载错误");
			}
		}//设置比例
		else if (order.equals("设置比例")) {
			// Both zoom arguments are converted as y coordinates, like 设置地图图素比例 below.
			MapObj tempObj = (MapObj) getGameObjFromOnlyNumber((long) juqingDat_F[curJingqingId][0]);
			if (tempObj != null) {
				tempObj.setZoom(
						getNewY(juqingDat_F[curJingqingId][1]),
						getNewY(juqingDat_F[curJingqingId][2]));
			} else {
				System.out.println("设置比例错误");
			}
		}//添加废墟烟雾
		else if (order.equals("添加废墟烟雾")) {
			// Column 4 holds the chimney's id; columns 0 to 3 hold its position and screen values.
			addChimney((int) juqingDat_F[curJingqingId][4],
					getNewX(juqingDat_F[curJingqingId][0]),
					getNewY(juqingDat_F[curJingqingId][1]),
					getNewY(juqingDat_F[curJingqingId][2]),
					getNewY(juqingDat_F[curJingqingId][3]));
		}// 设置图素大小
		else if (order.equals("设置地图图素比例")) {
			// Applies the same pair of values to every map image in cartoonBigimageV.
			for (int i = 0; i < cartoonBigimageV.size; i++) {
				cartoonBigimageV.get(i).setZoom(
						getNewY(juqingDat_F[curJingqingId][0]),
						getNewY(juqingDat_F[curJingqingId][1]));
			}
		}// 设置目的地
		else if (order.equals("设置目的地")) {
			MapMoveObj temp_Move = (MapMoveObj) getGameObjFromOnlyNumber((long) juqingDat_F[curJingqingId][0]);
			// Waypoints come as x, y pairs after the id: [7, 100, 200, 300, 400] gives object 7
			// two targets.
			for (int i = 1; i < juqingDat_F[curJingqingId].length; i += 2) {
				temp_Move.addMoveToPlace(
						getNewX(juqingDat_F[curJingqingId][i]),
						getNewY(juqingDat_F[curJingqingId][i + 1]));
			}
		}// 设置空投
		else if (order.equals("设置空投")) {
			ArmymanBirthplace armybirth = (ArmymanBirthplace) getGameObjFromOnlyNumber((long) juqingDat_F[curJingqingId][0]);
			armybirth.setAirDriop((juqingDat_F[curJingqingId][1]),
					getNewX(juqingDat_F[curJingqingId][2]),
					getNewY(juqingDat_F[curJingqingId][3]),
					(juqingDat_F[curJingqingId][4]),
					(juqingDat_F[curJingqingId][5]),
					(juqingDat_F[curJingqingId][6]));
		}// 逐个出生
		else if (order.equals("逐个出生")) {
			ArmymanBirthplace armybirth = (ArmymanBirthplace) getGameObjFromOnlyNumber((long) juqingDat_F[curJingqingId][0]);
			armybirth.oneByOne();
		}// 胜利
		else if (order.equals("游戏胜利")) {
			// Pausing first freezes the script and world while the success window and fireworks
			// run.
			isPause = true;
			initSuccess();
		}// 创建坦克
		else if (order.equals("创建坦克")) {
			addTankEnemy((int) juqingDat_F[curJingqingId][0],
					getNewX(juqingDat_F[curJingqingId][1]),
					getNewY(juqingDat_F[curJingqingId][2]),
					-100, 50,
					(long) juqingDat_F[curJingqingId][3]);
		}//创建战斗机
		else if (order.equals("创建战斗机")) {
			addFighterEnemy((int) juqingDat_F[curJingqingId][0],
					getNewX(juqingDat_F[curJingqingId][1]),
					getNewY(juqingDat_F[curJingqingId][2]),
					juqingDat_F[curJingqingId][3],
					-100, 50,
					(long) juqingDat_F[curJingqingId][4]);
		}//创建BOSS直升机
		else if (order.equals("创建BOSS直升机")) {
			addGunshipBossEnemy((int) juqingDat_F[curJingqingId][0],
					getNewX(juqingDat_F[curJingqingId][1]),
					getNewY(juqingDat_F[curJingqingId][2]),
					getNewY(juqingDat_F[curJingqingId][3]),
					getNewY(juqingDat_F[curJingqingId][4]),
					(long) juqingDat_F[curJingqingId][5]);
		}//绑定补给物资
		else if (order.equals("添加补给物资")) {
			ArmymanBirthplace armybirth = (ArmymanBirthplace) getGameObjFromOnlyNumber((long) juqingDat_F[curJingqingId][0]);
			for (int i = 1; i < juqingDat_F[curJingqingId].length; i += 2) {
				armybirth.addAirdriopThingsType(
						(int) juqingDat_F[curJingqingId][i],
						(int) juqingDat_F[curJingqingId][i + 1]);
			}
		}//创建标靶
		else if (order.equals("创建标靶")) {
			addMarkerEnemy((int) juqingDat_F[curJingqingId][0],//styleX
					getNewX(juqingDat_F[curJingqingId][1]),
					getNewY(juqingDat_F[curJingqingId][2]),
					(long) juqingDat_F[curJingqingId][3],
					-100, 50);
		}//教学手指
		else if (order.equals("创建教学滑动手指")) {
			initTeachPole(0, 0, (long) juqingDat_F[curJingqingId][0]);
		}//教学手指移动准星到标靶
		else if (order.equals("移动手指准星标靶")) {
			Marker marker = (Marker) getGameObjFromOnlyNumber((long) juqingDat_F[curJingqingId][0]);
			teachPole.sightMoveToMarker(sight, marker);
		}//教学手指移动准星到大兵
		else if (order.equals("移动手指准星大兵")) {
			Armyman armyman = (Armyman) getGameObjFromOnlyNumber((long) juqingDat_F[curJingqingId][0]);
			teachPole.sightMoveToArmyman(sight, armyman);
		}//手雷教学
		else if (order.equals("教学手雷")) {
			// The hint is centred on the grenade button and stays until that button is pressed.
			initTouchTeachPole(daodan.getX() + daodan.getWidth() / 2,
					daodan.getY() + daodan.getHeight() / 2, (long) juqingDat_F[curJingqingId][0]);
			isTeachShoulei = true;
		}

	}

	/**
	 * @describe <br>烟花随机出现的位置
	 * @return
	 */
	public int[] randomWeizhi() {
		// Each call gives a fresh x in [0, STAGE_WIDTH) and y in [0, STAGE_HEIGHT) from a new
		// Random. After the six initial calls, each firework move makes two more, so the ninth
		// move reaches 24.
		yanhuaNum++;
		if (yanhuaNum >= 24) {
			redfirework.remove();
			bluefirework.remove();
			yellowfirework.remove();
		}
		Random dom = new Random();
		int i = dom.nextInt((int) BeachHead.STAGE_WIDTH);
		int j = dom.nextInt((int) BeachHead.STAGE_HEIGHT);
		return new int[]{ i, j };
	}

	/**
	 * @describe <br>保存主角色信息
	 */
	public void saveHeroInfo() {
		// Copies the live role's progress and stats into MainMenuView before saving, so the menu
		// shows the values from the end of the level.
		MainMenuView.curExperience = Role.role.getCurExperience();
		MainMenuView.nextExperience = Role.role.getLevelUpNeedExperience();
		MainMenuView.level = Role.role.level;
		MainMenuView.rank = Role.role.getCurRank();
		MainMenuView.baseATK = Role.role.getATK();
		MainMenuView.baseDEF = Role.role.getDefense();
		MainMenuView.baseHp = Role.role.getFullHP();
		UtilTool.saveHero();
	}

	/**
	 * @describe <br>设置当前武器
	 * @param arms
	 * @param index
	 */
	public void setCurArms(Arms arms, int index)
	{
		//当前的枪设置为显示
		arms.getCartoon().setVisible(true);
		// The new weapon is shown and wired to the sight before the old one is hidden and marked
		// not in use; curArms changes only after that. Flipping, the sight's capacity-fire flag
		// and the move region all follow the new weapon and the current hand.
		curArmsType = index;
		sight.setArms(arms);
		arms.setCurArms();
		if (curArms != null) {
			curArms.getCartoon().setVisible(false);//隐藏之前的枪
			curArms.isInUse = false;//停止使用
		}
		curArms = arms;
		arms.getCartoon().flipX = isLeftUseGun;
		if (curArms.capacityFire == true) {
			sight.capacityFire = true;
		} else {
			sight.capacityFire = false;
		}
		if (isLeftUseGun == true) {
			arms.setMoveRegion(-200, 0, mainGame.WIDTH - 150, -(curArms.getHeight() - fenceHeight));
		} else {
			arms.setMoveRegion(150, 0, mainGame.WIDTH + 200, -(curArms.getHeight() - fenceHeight));
		}
	}

	/**
	 * @describe 设置当前的地图ID
	 * @param curMapId
	 */
	public void setCurMapId(int curMapId) {
		this.curMapId = curMapId;
	}

	/**
	 * Only a fresh touch moves the crosshair target. It counts only if it is below the top
	 * sixteenth of the screen, more than 400 pixels from the crosshair, and outside two boxes near
	 * the lower-right buttons. On a 1280x720 screen those boxes span x 1009.8 to 1194.7 by y 501.4
	 * to 668.6, and x 1024 to 1137.8 by y 372.9 to 462.9.
	 */
	void touch() {
		if (!isPause) {
			if (Gdx.input.justTouched()) {
				touchBaseX = Gdx.input.getX(0);
				touchBaseY = Gdx.input.getY(0);
				if (sight != null && touchBaseY > BeachHead.lcdH / 16.0F) {
					if (UtilTool.distance(sight.getWindowsX(), sight.getWindowsY(), touchBaseX, touchBaseY) > 400) {
						//避开右下角按钮的区域
						if (!(touchBaseX > BeachHead.lcdW * 71.0F / 90.0F
								&& touchBaseX < BeachHead.lcdW * 42.0F / 45.0F
								&& touchBaseY > BeachHead.lcdH * 39.0F / 56.0F
								&& touchBaseY < BeachHead.lcdH * 13.0F / 14.0F)
								&& !(touchBaseX > BeachHead.lcdW * 4.0F / 5.0F
										&& touchBaseX < BeachHead.lcdW * 8.0F / 9.0F
										&& touchBaseY > BeachHead.lcdH * 29.0F / 56.0F
										&& touchBaseY < BeachHead.lcdH * 9.0F / 14.0F)) {
							sight.endX = touchBaseX;
							sight.endY = touchBaseY;
							sight.calculateAngle();
						}
					}
				}
			} else if (Gdx.input.isTouched(0)) {
				touch_X = Gdx.input.getX(0);
				touch_Y = Gdx.input.getY(0);
				if (sight != null && touch_X > BeachHead.lcdH / 16.0F && UtilTool.distance(sight.getWindowsX(), sight.getWindowsY(), this.touch_X, this.touch_Y) > 400) {
					if (touchBaseX > BeachHead.lcdW * 71.0F / 90.0F && touchBaseX < BeachHead.lcdW * 42.0F / 45.0F && touchBaseY > BeachHead.lcdH * 39.0F / 56.0F) {
						float lcdHCP = BeachHead.lcdH;
					}
				}
			}
		}
	}

	/**
	 * @describe <br>总更新
	 */
	public void upDate() {
		// Layer sorting, the joystick call, object updates and weapon updates run even while
		// paused. Only the script steps and the wind stop.
		upDateGroup();//图层排序
		// Pause stops the script, its waits and the wind; before the map exists the script runs, so
		// a dialogue opened in show() can draw.
		if (!isPause || mainGame.cam == null) {
			upDateWait();//定时等待
			upDateWaitsomeOneDie();//剧情部分用于判断等待死亡的对象
			upDateJuQing();//剧情
			weatherTick();//风向
		}
		upDateRocker();

		upDateAllonlyGameNumber();
		// Only a weapon marked in use is updated; setCurArms clears the mark on the one it
		// replaces.
		if (handgun != null && handgun.isInUse) {
			handgun.update();
		}
		if (vandook != null && vandook.isInUse) {
			vandook.update();
		}
		if (biggun != null && biggun.isInUse) {
			biggun.update();
		}
		touch();
	}

	/**
	 * Each tick the joystick is held, the crosshair moves 30 times the joystick speed. dx =
	 * -d*sin(a) and dy = d*cos(a), written as sin(pi/2 - a). At 0 degrees and speed 1 it moves 30
	 * up in y; at 90 degrees it moves 30 to the left.
	 */
	public void upDateRocker() {
		if (isPause == false && rocker != null) {
			rocker.upDate();
			if (rocker.getState() == rocker.stateDown) {
				float distanceRocker = 30 * rocker.getMoveSpeed();
				//获得移动的X与Y值
				float disX = (float) (-distanceRocker * Math.sin((rocker.getDegree() / 360) * 2 * Math.PI));
				float disY = (float) (distanceRocker * Math.sin((Math.PI / 2 - (rocker.getDegree() / 360) * 2 * Math.PI)));
				if (sight != null) {
					sight.setXY(sight.getX() + disX, sight.getY() + disY);
				}
			}
		}
	}

	/**
	 * Cache entry for one name: getAnimation fills the animation, and getMapBigImage fills the
	 * texture region.
	 */
	static class AnimationS {
		Animation animation;
		String name;
		TextureRegion textureRegion;

		/**
		 * @describe <br>释放资源
		 */
		public void dispose() {
			if (this.animation != null) {
				this.animation.clear();
				this.animation = null;
			}
			this.textureRegion = null;
			name = null;
		}
	}

	/**
	 * Sorts by descending y: an actor at y 300 comes before one at y 100, so the lower one is
	 * drawn later, in front.
	 */
	public class StepComparator implements Comparator<Actor> {

		@Override
		public int compare(Actor actorL, Actor actorR) {
			float yL = actorL.getY();
			float yR = actorR.getY();
			return yL < yR ? 1 : (yL == yR ? 0 : -1);
		}

	}

	/**
	 * Same descending-y order for hit targets, kept in step with the drawing order.
	 */
	public class StepComparatorCanBeHit implements Comparator<CanBeHit> {

		@Override
		public int compare(CanBeHit actorL, CanBeHit actorR) {
			float yL = actorL.getY();
			float yR = actorR.getY();
			return yL < yR ? 1 : (yL == yR ? 0 : -1);
		}

	}
}

/*
 * Holds the game's graphics, fonts, data tables and audio: it loads texture atlases, copies named
 * regions out of them into package-private fields, builds bitmap fonts, reads string tables and
 * loads Music and Sound objects. Loading is spread over many calls. Each call to loadAsset first
 * increments the shared Loading.loadingStep, then runs only the group of loaders mapped to that
 * step, and the caller repeats it until it returns true. Most atlas loaders follow one pattern:
 * UtilTool.loadTextureAtlas from the pack/ folder into an atlas field, then findRegion either by
 * name or by index string into array slots. A shared instance is reached through getInstance, and
 * dispose frees the atlases and font it lists, so it needs those load steps to have run first.
 */
package com.ypy.qtdl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.example.libgdx_font.Font;
import com.ypy.media.Medias;
import com.ypy.tools.UtilTool;

import java.util.Vector;

/**
 * Every atlas, region, font and audio field below starts null, and array slots start null too.
 * Each is filled only by its load method, so a screen that reads a group before its loading step
 * has run gets nulls.
 */
public class AssetM {
	/**
	 * Public and static, so it can also be assigned from outside. getInstance creates a new AssetM
	 * only while this is null, and otherwise returns whatever it already holds.
	 */
	public static AssetM instance;
	static  AssetM me;	
	public static AssetM getInstance()
	{
		if( instance == null )
		{
			instance = new AssetM();
		}
		return instance;
	}
	/**
	 * The six fonts are built in loadFontAsset (step 3) from the same .fnt/.png pair. Each
	 * BitmapFont keeps its own font data, so changing the scale or colour of one leaves the other
	 * five unchanged.
	 */
	BitmapFont font;
	BitmapFont font1;
	BitmapFont font2;
	BitmapFont font3;
	BitmapFont font4;
	BitmapFont font5;
	/**
	 * Becomes true as the last statement of loadMainMenuAsset, that is once step 1 has finished.
	 * Nothing in this class sets it back to false.
	 */
	boolean hasFinished = false;
	
	/**
	 * Step 0 loader. It fills h_Y from the help atlas with regions named "0" to "13", because h_Y
	 * has 14 slots. findRegion returns null for a name the atlas lacks, so a gap leaves a null
	 * slot instead of throwing here.
	 */
	private void loadHelpAsset()
	{
		help = UtilTool.loadTextureAtlas("pack/", "help", false);
		for(int i = 0 ; i < h_Y.length; i++)
		{
			h_Y[i] = help.findRegion(""+i);
		}
	}
	
	
	/**
	 * Step 19 loader for the lottery atlas. Button images come in _u/_d pairs, and l_icon is
	 * filled by index.
	 */
	private void loadLotteryAsset()
	{
		lottery = UtilTool.loadTextureAtlas("pack/", "lottery", false);
		l_tiger = lottery.findRegion("tiger");
		l_X = lottery.findRegion("X");
		l_select = lottery.findRegion("select");
		l_start_u = lottery.findRegion("start_u");
		l_start_d = lottery.findRegion("start_d");
		l_dialog = lottery.findRegion("dialog");
		l_get_u = lottery.findRegion("get_u");
		l_get_d = lottery.findRegion("get_d");
		// The bound is l_icon.length (14), so the atlas names read here run from "0" through "13".
		// For example, i = 5 looks up region "5".
		for(int i = 0; i < l_icon.length; i++)
		{
			l_icon[i] = lottery.findRegion(i+"");
		}
		l_setX_u = lottery.findRegion("setX_u");
		l_setX_d = lottery.findRegion("setX_d");
		l_add_u = lottery.findRegion("add_u");
		l_add_d = lottery.findRegion("add_d");
		l_subtract_u = lottery.findRegion("subtract_u");
		l_subtract_d = lottery.findRegion("subtract_d");
		l_queding_u = lottery.findRegion("queding_u");
		l_queding_d = lottery.findRegion("queding_d");
		l_setdialog = lottery.findRegion("setdialog");
		
		
	}
	
	/**
	 * Frees the textures behind these atlases and the font field. Each field is dereferenced
	 * directly, so calling this before loadAsset has passed step 16, where game is loaded, throws
	 * a NullPointerException at the first atlas that is still null. Regions taken from a disposed
	 * atlas point into freed textures and must not be drawn afterwards.
	 */
	public void dispose()
	{
		mainMenu.dispose();
		selectKa.dispose();
		font.dispose();
		rongYu.dispose();
		bagView.dispose();
		option.dispose();
		bag_ZhB.dispose();
		shopView.dispose();
		shop_ZhB.dispose();
		upLevel.dispose();
		bagTishi.dispose();
		bagShuoM.dispose();
		bag_ZD.dispose();
		shop_other.dispose();
		shop_ZD.dispose();
		game.dispose();
	}
	/**
	 * Runs one loading step per call. Trace, starting with Loading.loadingStep at -1: the first
	 * call raises it to 0, runs case 0 and returns false. The twentieth call reaches 19, loads
	 * chat, lottery and audio, and still returns false. The twenty-first call reaches 20, lands in
	 * default, resets the step to -1 and returns true.
	 */
	public boolean loadAsset()
	{
		boolean done = false;
		// The increment comes before the switch, so the switch sees the step to run now rather
		// than the one just finished. Case 0 runs on the first call only if the counter starts at
		// -1.
		Loading.loadingStep++;
		// Writes each step number to standard output, one line per call.
		System.out.println("Loading.loadingStep:"+Loading.loadingStep);
		
		switch( Loading.loadingStep )
		{
			// Step 0 reads the weapon and bullet string tables, the letter atlas, the help pages
			// and the Lost atlas.
			case 0: 
				//初始化武器包数据
				loadInfo();
				//加载帮助界面资源
				loadHelpAsset();
				//加载失落界面资源
				loadLostAsset();
				break;
			// loadMainMenuAsset is the method that sets hasFinished.
			case 1:
				//加载主界面资源
				loadMainMenuAsset();
				break;
			case 2:
				//加载选卡开始游戏界面
				loadSelectKa();
				break;
			case 3:
				//加载字库
				loadFontAsset();
				break;
			case 4:
				//加载设置界面资源
				loadOption();
				break;
			case 5:
				//加载荣誉界面资源
				loadRongYu();
				break;
			case 6 :
				//加载包包界面资源
				loadBagAsset();
				break;
			case 7 :
				//加载包包－装备包包界面资源
				loadBagZhBAsset();
				loadBagOtherAsset();
				break;
			// Steps 8, 9, 14 and 15 load the shop view, then its equipment, bullet and other tabs,
			// in that order.
			case 8 : 
				//加载商店界面资源
				loadShopAsset();
				break;
			case 9:
				//加载商店－装备商店界面资源
				loadShopZhBAsset();
				break;
			case 10:
				//加载包包强化界面资源
				loadUpLevelAsset();
				break;
			case 11:
				//加载包包提示界面资源
				loadBagTishiAsset();
				break;
			case 12 :
				//加载包包说明界面资源
				loadBagShuoMAsset();
				break;
			case 13:
				//加载包包－子弹界面资源
				loadBagZDAsset();
				break;
			case 14 : 
				//加载商店－子弹界面资源
				loadShopZDAsset();
				break;
			case 15 :
				//加载商店－其他界面资源
				loadShopOtherAsset();
				//加载推荐界面资源
				loadTuiJianAsset();
				break;
			// Step 16 also registers the "main" and "info" fonts with Font. It loads the game
			// atlas, which dispose frees last.
			case 16:
				//加载游戏界面资源
				loadGameUiAsset();
				break;
			case 17:
				//加载游戏数据
				loadGameDateAsset();
				break;
			// Step 18 runs right after step 17 has called GameManager.initDate. Its animation
			// loops read the GameManager *Dat_S tables.
			case 18:
				//加载游戏卡通
				loadGameCartoonAsset();
				//加载地图数据
				loadMap();
				break;
			// The last loading step. The fields set by loadMusicAsset1 here are the ones the rest
			// of the game gets from this run.
			case 19:
				//加载聊天资源
				loadTalk();
				//加载抽奖资源
				loadLotteryAsset();
				//加载音效
				loadMusicAsset1();
				break;
			// Any step above 19 ends up here, including the 20 reached on the call after the last
			// loader.
			default:
				// With the step reset to -1, a further call would start again at case 0 and run
				// every loader once more. That would assign new atlases and fonts over the old
				// ones.
				Loading.loadingStep = -1;
				done = true;
				break;
		
		}
		
		return done;
	}
	/**
	 * 加载包包界面资源
	 */
	public void loadBagAsset()
	{
		// Step 6 loader. Each region is looked up by its exact name, and a misspelt or absent name
		// gives a null field rather than an error.
		bagView =  UtilTool.loadTextureAtlas("pack/", "bagView", false);
		bv_back = bagView.findRegion("back");
		bv_close_u = bagView.findRegion("close_u");
		bv_close_d = bagView.findRegion("close_d");
		bv_zhuangbei_u = bagView.findRegion("zhuangbei_u");
		bv_zhuangbei_d = bagView.findRegion("zhuangbei_d");
		bv_zhuangbeiK = bagView.findRegion("zhuangbeiK");
		bv_danyao_u = bagView.findRegion("danyao_u");
		bv_danyao_d = bagView.findRegion("danyao_d");
		bv_danyaoK = bagView.findRegion("danyaoK");
		bv_other_u = bagView.findRegion("other_u");
		bv_other_d = bagView.findRegion("other_d");
		bv_otherK = bagView.findRegion("otherK");
		bv_exp = bagView.findRegion("exp");
		bv_next = bagView.findRegion("next");
		bv_previous = bagView.findRegion("previous");
		bv_renwu0 = bagView.findRegion("renwu0");
		bv_renwu1 = bagView.findRegion("renwu1");
		bv_selectedK = bagView.findRegion("selectedK");
		bv_shuxingK = bagView.findRegion("shuxingK");
		bv_shop = bagView.findRegion("shop");
	}
	/**
	 * 加载包包－其他界面资源
	 */
	public void loadBagOtherAsset()
	{
		// Runs in step 7, right after loadBagZhBAsset. bo_B has 7 slots, so regions "0" to "6" are
		// read.
		bag_other = UtilTool.loadTextureAtlas("pack/", "bag_other", false);
		for(int i = 0; i < bo_B.length; i++)
		{
			bo_B[i] = bag_other.findRegion(i+"");
		}
	}
	
	/**
	 * 加载包包－说明界面资源
	 */
	public void loadBagShuoMAsset()
	{
		// Step 12 loader for the bag description panel atlas.
		bagShuoM = UtilTool.loadTextureAtlas("pack/", "bagShuoM", false);
		bs_sell = bagShuoM.findRegion("sell");
		bs_shuomingK = bagShuoM.findRegion("shuomingK");
		bs_uplevel =  bagShuoM.findRegion("uplevel");
		bs_use = bagShuoM.findRegion("use");
		bs_X = bagShuoM.findRegion("X");
	}
	/**
	 * 加载包包－提示界面资源
	 */
	public void loadBagTishiAsset()
	{
		// Step 11 loader for the bag prompt dialog atlas.
		bagTishi = UtilTool.loadTextureAtlas("pack/", "bagTishi", false);
		t_close = bagTishi.findRegion("close");
		t_no = bagTishi.findRegion("no");
		t_queding = bagTishi.findRegion("queding");
		t_tishi = bagTishi.findRegion("tishi");
		t_tishiK = bagTishi.findRegion("tishiK");
		t_yes = bagTishi.findRegion("yes");
	}
	/**
	 * 加载包包－子弹界面资源
	 */
	public void loadBagZDAsset()
	{
		// Step 13 loader. bz_B has 4 slots, so regions "0" to "3" are read.
		bag_ZD = UtilTool.loadTextureAtlas("pack/", "bag_ZD", false);
		for(int i = 0; i < bz_B.length; i++)
		{
			bz_B[i] = bag_ZD.findRegion(i+"");
		}
		// mainback, with a lower-case b, comes from the bag_ZD atlas. It is a different field from
		// mb_back, which loadMainMenuAsset takes from the mainBack atlas.
		mainback = bag_ZD.findRegion("back");
	}
	/**
	 * 加载包包－装备界面资源
	 */
	public void loadBagZhBAsset()
	{
		// Step 7 loader. b_zb has 16 slots, filled from regions "0" to "15".
		bag_ZhB = UtilTool.loadTextureAtlas("pack/", "bag_ZhB", false);
		for(int i = 0; i < b_zb.length; i++)
		{
			b_zb[i] = bag_ZhB.findRegion(i+"");
		}
	}
	/*加载字库*/
	public void loadFontAsset()
	{
		// Each constructor reads the font/myfont.fnt description and its myfont.png page from
		// internal assets. The final false means glyphs are not flipped, which suits libGDX's
		// default y-up coordinates.
		font = new BitmapFont(Gdx.files.internal("font/myfont.fnt"),Gdx.files.internal("font/myfont.png"),false);
        font1 = new BitmapFont(Gdx.files.internal("font/myfont.fnt"),Gdx.files.internal("font/myfont.png"),false);
        font2 = new BitmapFont(Gdx.files.internal("font/myfont.fnt"),Gdx.files.internal("font/myfont.png"),false);
        font3 = new BitmapFont(Gdx.files.internal("font/myfont.fnt"),Gdx.files.internal("font/myfont.png"),false);
        font4 = new BitmapFont(Gdx.files.internal("font/myfont.fnt"),Gdx.files.internal("font/myfont.png"),false);
        font5 = new BitmapFont(Gdx.files.internal("font/myfont.fnt"),Gdx.files.internal("font/myfont.png"),false);
	}
	/*加载游戏卡通资源*/
	public void loadGameCartoonAsset()
	{
		
		//投放物
		for(int i = 0; i < GameManager.airdropthingsDat_S.length; i++)
		{
			// Column 1 of each airdrop row is the name passed to GameManager.getAnimation. The
			// returned value is not stored here. Every loop below follows the same row[1] pattern
			// for its own table.
			GameManager.getAnimation(GameManager.airdropthingsDat_S[i][1]);
		}
		
		//对话气泡
		GameManager.getAnimation("talk");
		
		//人物
		for(int i = 0; i < GameManager.armymanDat_S.length; i++)
		{
			GameManager.getAnimation(GameManager.armymanDat_S[i][1]);
		}
		//烟囱
		
		for(int i = 0; i < GameManager.chimneyDat_S.length; i++)
		{
			GameManager.getAnimation(GameManager.chimneyDat_S[i][1]);
		}
		//飞机
		
		for(int i = 0; i < GameManager.fighterDat_S.length; i++)
		{
			GameManager.getAnimation(GameManager.fighterDat_S[i][1]);
		}
		//载具
		
		for(int i = 0; i < GameManager.vehicleDat_S.length; i++)
		{
			GameManager.getAnimation(GameManager.vehicleDat_S[i][1]);
		}
		
		//效果
		
		for(int i = 0; i < GameManager.effectDat_S.length; i++)
		{
			GameManager.getAnimation(GameManager.effectDat_S[i][1]);
		}
		
		//弹坑
		for(int i = 0; i < GameManager.craterDat_S.length; i++)
		{
			GameManager.getAnimation(GameManager.craterDat_S[i][1]);
		}
		//子弹
		for(int i = 0; i < GameManager.bulletDat_S.length; i++)
		{
			GameManager.getAnimation(GameManager.bulletDat_S[i][1]);
		}
		//载具boss
		GameManager.getAnimation("shipboss");
		
		//对方炮舰
		for(int i = 0; i < GameManager.gunshipDat_S.length; i++)
		{
			GameManager.getAnimation(GameManager.gunshipDat_S[i][1]);
		}
		//坦克
		for(int i = 0; i < GameManager.tankDat_S.length; i++)
		{
			GameManager.getAnimation(GameManager.tankDat_S[i][1]);
		}
		//我方武器
		GameManager.getAnimation("wuqi");
		//爆炸
		GameManager.getAnimation("diabolo");
		//红焰火
		GameManager.getAnimation("redfirework");
		//蓝焰火
		GameManager.getAnimation("bluefirework");
		//黄焰火
		GameManager.getAnimation("yellowfirework");
		//准心
		GameManager.getAnimation("zhunxing");
		//大图数据
		for(int i = 0; i < GameManager.bigimageDat_S.length; i++)
		{
			// Rows whose name column holds the marker "无" get no animation call. Every other row's
			// column 1 is passed on, as in the loops above. equals is called on the cell itself,
			// so a null cell in that column would throw here.
			if(!GameManager.bigimageDat_S[i][1].equals("无"))
			{
				GameManager.getAnimation(GameManager.bigimageDat_S[i][1]);
			}
		}
	}
	/*加载游戏数据资源*/
	public void loadGameDateAsset()
	{
		// Step 17 consists of this one call into GameManager.
		GameManager.initDate();
	}
	/*加载游戏地图*/
	public void loadGameMap()
	{
		// Fills gameMapZ, which has 16 slots, with regions "0" to "15" from the gameMap atlas. It
		// follows the same index pattern as the other array loaders.
		gameMap = UtilTool.loadTextureAtlas("pack/", "gameMap", false);
		for(int i = 0; i < gameMapZ.length; i++)
		{
			gameMapZ[i] = gameMap.findRegion(""+i);
		}
	}
	/*加载游戏界面资源*/
	public void loadGameUiAsset()
	{
		// Registers two fonts with the Font helper, each by a path prefix and a key ("main",
		// "info"), before the game atlas is read.
		Font.addFont("font/myfont", "main");
		Font.addFont("font/hp", "info");
		// Step 16 loader for the in-game atlas. Each g_ field takes the region of the same name,
		// so renaming a region in the packed atlas requires renaming the string here too.
		game = UtilTool.loadTextureAtlas("pack/", "game", false);
		g_blood = game.findRegion("blood");
		g_call = game.findRegion("call");
		g_callK = game.findRegion("callK");
		g_chatB = game.findRegion("chatB");
		g_danyao = game.findRegion("danyao");
		g_yiliao = game.findRegion("yiliao");
		g_dapao = game.findRegion("dapao");
		g_shoulei = game.findRegion("shoulei");
		g_shouqiang = game.findRegion("shouqiang");
		g_jiqiang = game.findRegion("jiqiang");
		g_enemyBlood = game.findRegion("enemyBlood");
		g_enemyJindu = game.findRegion("enemyJindu");
		g_failure = game.findRegion("failure");
		g_success = game.findRegion("success");
		g_fire_u = game.findRegion("fire_u");
		g_fire_d = game.findRegion("fire_d");
		g_goon = game.findRegion("goon");
		g_pause = game.findRegion("pause");
		g_set = game.findRegion("set");
		g_surrender = game.findRegion("surrender");
		g_mainmenuK = game.findRegion("mainmenuK");
		g_touxiang0 = game.findRegion("touxiang0");
		g_touxiang1 = game.findRegion("touxiang1");
		g_zidanNum = game.findRegion("zidanNum") ;
		g_showK = game.findRegion("showK");
		g_yy = game.findRegion("yy");
		g_daodan_u = game.findRegion("daodan_u");
		g_changWQ_u = game.findRegion("changWQ_u");
		g_changeDY_u = game.findRegion("changeDY_u");
		g_exitK = game.findRegion("exitK");
		g_yes = game.findRegion("yes");
		g_no = game.findRegion("no");
		g_loading = game.findRegion("loading");
		g_nobullet = game.findRegion("nobullet");
	}
	/*初始化数据包 -------------------------------------------*/
	public static Vector<GameManager.AnimationS> animationSV = new Vector<GameManager.AnimationS>();
	/**
	 * Both tables stay null until step 0 calls loadInfo. Each is a two-dimensional String array
	 * returned by UtilTool.loadData_String for the given asset path.
	 */
	String[][] zhbInfo = null;
	String[][] zidanInfo = null;
	public void loadInfo()
	{
		
		//加载武器包包数据
		zhbInfo = UtilTool.loadData_String("date/wuqi.png");
		//加载子弹数据
		zidanInfo = UtilTool.loadData_String("date/zidan_b.png");
		// The letter atlas supplies letterR[0] and letterR[1] from regions "0" and "1", because
		// letterR has two slots.
		letter = UtilTool.loadTextureAtlas("pack/", "letter", false);
		for(int i = 0; i < letterR.length; i++)
		{
			letterR[i] = letter.findRegion(i+"");
		}
	}
	/*初始化数据包结束---------------------------------------*/
	public void loadLostAsset()
	{
		// Step 0 loader. The atlas name passed here is "Lost", with a capital L, while the field
		// is lost.
		lost = UtilTool.loadTextureAtlas("pack/", "Lost", false);
		lo_behit = lost.findRegion("behit");
		lo_getbullet = lost.findRegion("getbullet");
		lo_gethp = lost.findRegion("gethp");
		lo_jinbishengji = lost.findRegion("jinbishengji");
		lo_kapaishengji = lost.findRegion("kapaishengji");
		lo_shadow = lost.findRegion("shadow");
		lo_yinying = lost.findRegion("yinying");
	}
	/*主界面加载资源*/
	public void loadMainMenuAsset()
	{
		// bigImage is loaded here, but this class takes no region from it. mainBack supplies only
		// mb_back.
		bigImage = UtilTool.loadTextureAtlas("pack/", "bigImage", false);
		mainBack = UtilTool.loadTextureAtlas("pack/", "mainBack", false);
		mb_back = mainBack.findRegion("mainback");
		mainMenu = UtilTool.loadTextureAtlas("pack/", "mainMenu", false);
		m_title = mainMenu.findRegion("title");
		m_biankuang = mainMenu.findRegion("biankuang");
		m_start_u = mainMenu.findRegion("start_u");
		m_start_d = mainMenu.findRegion("start_d");
		m_lianxi_u = mainMenu.findRegion("lianxi_u");
		m_lianxi_d = mainMenu.findRegion("lianxi_d");
		m_bag_u = mainMenu.findRegion("bag_u");
		m_bag_d = mainMenu.findRegion("bag_d");
		m_shop_u = mainMenu.findRegion("shop_u");
		m_shop_d =  mainMenu.findRegion("shop_d");
		m_setting_u = mainMenu.findRegion("setting_u");
		m_setting_d = mainMenu.findRegion("setting_d");
		m_rongyu_u = mainMenu.findRegion("rongyao_u");
		m_rongyu_d = mainMenu.findRegion("rongyao_d");
		m_helpdialog = mainMenu.findRegion("helpdialog");
		m_help_u = mainMenu.findRegion("help_u");
		m_help_d = mainMenu.findRegion("help_d");
		m_quanzi_u = mainMenu.findRegion("quanzi_u");
		m_quanzi_d = mainMenu.findRegion("quanzi_d");
		m_tishi1 = mainMenu.findRegion("tishi1");
		m_tishiclose = mainMenu.findRegion("tishiclose");
		m_tishiK = mainMenu.findRegion("tishiK");
		m_next = mainMenu.findRegion("next");
		m_previous = mainMenu.findRegion("previous");
		m_lottery_u = mainMenu.findRegion("lottery_u");
		m_lottery_d = mainMenu.findRegion("lottery_d");
		m_moreGame_u = mainMenu.findRegion("moreGame_u");
		m_moreGame_d = mainMenu.findRegion("moreGame_d");
		//PC
		m_pc_yes = mainMenu.findRegion("pc_yes");
		m_pc_no = mainMenu.findRegion("pc_no");
		m_pc_sure = mainMenu.findRegion("sure");
		m_pc_cancle = mainMenu.findRegion("cancle");
		m_pc_revenge = mainMenu.findRegion("revenge");//观察复仇
		//私聊界面
		m_priChat = mainMenu.findRegion("priChatK");
		//不与群聊
		m_notalk = mainMenu.findRegion("notalk ");
		// This is the last statement, so the flag turns true only after every region above has
		// been looked up.
		hasFinished = true;
	}
	
	/*选卡加载资源*/
	public void loadSelectKa()
	{
		// Step 2 loader for the card-selection screen atlas.
		selectKa = UtilTool.loadTextureAtlas("pack/", "selectKa", false);
		sk_ka1 = selectKa.findRegion("ka1");
		sk_ka2 = selectKa.findRegion("ka2");
		sk_describe0 = selectKa.findRegion("describe0");
		sk_describe1 = selectKa.findRegion("describe1");
		sk_queding =  selectKa.findRegion("queding");
		sk_selected = selectKa.findRegion("selected");
		sk_selectka = selectKa.findRegion("selectka");
		sk_star = selectKa.findRegion("star");
	}
	
	/*加载设置界面资源*/
	public void loadOption()
	{
		// Step 4 loader for the settings screen atlas.
		option = UtilTool.loadTextureAtlas("pack/", "option", false);
		op_pauseK = option.findRegion("pauseK");
		op_close = option.findRegion("close");
		op_left = option.findRegion("left");
		op_right = option.findRegion("right");
		op_open = option.findRegion("open");
		op_yes = option.findRegion("yes");
		op_no = option.findRegion("no");
		op_fanhui_u = option.findRegion("fanhui_u");
		op_fanhui_d = option.findRegion("fanhui_d");
	
	}
	
	/*加载荣誉加载资源*/
	public void loadRongYu()
	{
		// Step 5 loader for the honour screen atlas.
		rongYu = UtilTool.loadTextureAtlas("pack/", "rongYu", false);
		ry_rongyuK = rongYu.findRegion("rongyuK");
		ry_close = rongYu.findRegion("close");
		ry_left = rongYu.findRegion("left");
		ry_right = rongYu.findRegion("right");
		ry_pride = rongYu.findRegion("pride");
	}
	
	/*加载商店资源*/
	public void loadShopAsset()
	{
		// Step 8 loader for the shop view atlas. Like the bag view, it pairs _u/_d images for each
		// tab and page button.
		shopView = UtilTool.loadTextureAtlas("pack/", "shopView", false);
		sv_back = shopView.findRegion("back");
		sv_zhuangbei_u = shopView.findRegion("zhuangbei_u");
		sv_zhuangbei_d = shopView.findRegion("zhuangbei_d");
		sv_zidan_u = shopView.findRegion("zidan_u");
		sv_zidan_d = shopView.findRegion("zidan_d");
		sv_other_u = shopView.findRegion("other_u");
		sv_other_d = shopView.findRegion("other_d");
		sv_buy = shopView.findRegion("buy");
		sv_cancle = shopView.findRegion("cancle");
		sv_next_u = shopView.findRegion("next_u");
		sv_next_d = shopView.findRegion("next_d");
		sv_previous_u = shopView.findRegion("previous_u");
		sv_previous_d = shopView.findRegion("previous_d");
		sv_winBack = shopView.findRegion("winBack");
		sv_beibao = shopView.findRegion("beibao");
	}
	
	/*加载商店其他*/
	public void loadShopOtherAsset()
	{
		// Step 15 loader, run before loadTuiJianAsset. so_B has 10 slots, so regions "0" to "9"
		// are read.
		shop_other = UtilTool.loadTextureAtlas("pack/", "shop_other", false);
		for(int i = 0; i < so_B.length; i++)
		{
			so_B[i] = shop_other.findRegion(i+"");
		}
		// back is taken from the shop_other atlas, and it is separate from both mainback and
		// mb_back.
		back = shop_other.findRegion("back");
	}
	public void loadShopZDAsset()
	{
		// Step 14 loader. sz_B has 11 slots, so regions "0" to "10" are read.
		shop_ZD = UtilTool.loadTextureAtlas("pack/", "shop_ZD", false);
		for(int i = 0; i < sz_B.length; i++)
		{
			sz_B[i] = shop_ZD.findRegion(i+"");
		}
	}
	public void loadShopZhBAsset()
	{
		// Step 9 loader. It prints a separator line, then each index while the 16 slots of s_zb
		// are filled, so the log shows how far the loop got.
		System.out.println("///////////////////////");
		shop_ZhB = UtilTool.loadTextureAtlas("pack/", "shop_ZhB", false);
		for(int i = 0; i < s_zb.length; i++)
		{
			System.out.println("正在加载"+i);
			s_zb[i] = shop_ZhB.findRegion(i+"");
		}
	}
	
	/*加载地图*/
	public void loadMap()
	{
		// Step 18 loader. hasPass and mapName both have 16 slots but use different names: for i =
		// 0 the lookups are "1" and "z1", and for i = 15 they are "16" and "z16".
		map = UtilTool.loadTextureAtlas("pack/", "map", false);
		for(int i = 0; i < hasPass.length; i++)
		{
			hasPass[i] = map.findRegion(""+(i+1));
		}
		for(int i = 0; i < mapName.length; i++)
		{
			mapName[i] = map.findRegion("z"+(i+1));
		}
		mapBack = map.findRegion("back");
		close_u = map.findRegion("close_u");
		close_d = map.findRegion("close_d");
		flag = map.findRegion("flag");
		in_u = map.findRegion("in_u");
		in_d = map.findRegion("in_d");
	}
	
	/*加载音乐音效*/
	public void loadMusicAsset()
	{
		// Reads MP3 files under sound/. loadMusicAsset1 assigns the same fields from OGG files
		// under music/, so whichever of the two runs later decides what the fields hold.
		mainMenuS = Medias.loadMusic("sound/mainMenu.mp3");
		mainGame = Medias.loadMusic("sound/mainGame.mp3");
		shopBag =  Medias.loadMusic("sound/shopBag.mp3");
		S_fighter = Medias.loadMusic("sound/fighter.mp3");
		// Fields typed Music come from Medias.loadMusic, and fields typed Sound come from
		// Medias.loadSound. The field type and the loader must match for the assignment to
		// compile.
		S_btn_click = Medias.loadSound("sound/btn_click.mp3");
		S_dialog = Medias.loadSound("sound/dialog.mp3");
		S_selectKa = Medias.loadSound("sound/selectKa.mp3");
		S_bag = Medias.loadSound("sound/selectKa.mp3");
		S_rongyu = Medias.loadSound("sound/rongyu.mp3");
		S_shop = Medias.loadSound("sound/shop.mp3");
		S_set = Medias.loadSound("sound/set.mp3");
		S_shiyong = Medias.loadSound("sound/shiyong.mp3");
		S_inView = Medias.loadSound("sound/inView.mp3");
		S_start = Medias.loadSound("sound/start.mp3");
		S_shouqiang = Medias.loadSound("sound/shouqiang.mp3");
		S_chongfeng = Medias.loadSound("sound/jiqiang.mp3");
		S_paodan = Medias.loadSound("sound/paodan.mp3");
		S_jiate = Medias.loadSound("sound/jiate.mp3");
		S_juji = Medias.loadSound("sound/juji.mp3");
		S_dapao = Medias.loadSound("sound/dapao.mp3");
		S_change = Medias.loadSound("sound/change.mp3");
		S_enemy = Medias.loadSound("sound/enemy.mp3");
		S_enemyhited = Medias.loadSound("sound/enemyhited.mp3");
		S_shouleiFly = Medias.loadMusic("sound/shouleiFly.mp3");
		S_planeDive = Medias.loadSound("sound/planeDive.mp3");
		S_canboom = Medias.loadSound("sound/canboom.mp3");
		S_heavyWeapon = Medias.loadSound("sound/heavyWeapon.mp3");
		S_success = Medias.loadMusic("sound/success.mp3");
		S_failure = Medias.loadMusic("sound/failure.mp3");
		S_firework = Medias.loadSound("sound/firework.mp3");
		S_tank = Medias.loadMusic("sound/tank.mp3");
		S_message = Medias.loadSound("sound/message.mp3");
		S_ship = Medias.loadMusic("sound/ship.mp3");
		S_changeWQ = Medias.loadSound("sound/changWQ.mp3");
		S_getRY = Medias.loadSound("sound/getRY.mp3");
		S_weichong = Medias.loadSound("sound/weichong.mp3");
		S_coverMe = Medias.loadSound("sound/coverMe.mp3");
		S_fireHole = Medias.loadSound("sound/fireHole.mp3");
		S_zhuan = Medias.loadSound("sound/zhuan.mp3");
		S_fighterFire = Medias.loadSound("sound/fighterFire.mp3");
		S_gunshipFire = Medias.loadSound("sound/gunshipFire.mp3");
	}
	
	/*加载音乐音效*/
	public void loadMusicAsset1()
	{
		// Step 19 audio loader, reading .ogg files from music/.
		mainMenuS = Medias.loadMusic("music/mainMenu.ogg");
		mainGame = Medias.loadMusic("music/mainGame.ogg");
		shopBag =  Medias.loadMusic("music/shopBag.ogg");
		S_fighter = Medias.loadMusic("music/fighter.ogg");
		S_btn_click = Medias.loadSound("music/btn_click.ogg");
		S_dialog = Medias.loadSound("music/dialog.ogg");
		S_selectKa = Medias.loadSound("music/selectKa.ogg");
		S_bag = Medias.loadSound("music/selectKa.ogg");
		S_rongyu = Medias.loadSound("music/rongyu.ogg");
		S_shop = Medias.loadSound("music/shop.ogg");
		S_set = Medias.loadSound("music/set.ogg");
		S_shiyong = Medias.loadSound("music/shiyong.ogg");
		S_inView = Medias.loadSound("music/inView.ogg");
		S_start = Medias.loadSound("music/start.ogg");
		S_shouqiang = Medias.loadSound("music/shouqiang.ogg");
		S_chongfeng = Medias.loadSound("music/jiqiang.ogg");
		S_paodan = Medias.loadSound("music/paodan.ogg");
		S_jiate = Medias.loadSound("music/jiate.ogg");
		S_juji = Medias.loadSound("music/juji.ogg");
		S_dapao = Medias.loadSound("music/dapao.ogg");
		S_change = Medias.loadSound("music/change.ogg");
		S_enemy = Medias.loadSound("music/enemy.ogg");
		S_enemyhited = Medias.loadSound("music/enemyhited.ogg");
		S_shouleiFly = Medias.loadMusic("music/shouleiFly.ogg");
		S_planeDive = Medias.loadSound("music/planeDive.ogg");
		S_canboom = Medias.loadSound("music/canboom.ogg");
		S_heavyWeapon = Medias.loadSound("music/heavyWeapon.ogg");
		S_success = Medias.loadMusic("music/success.ogg");
		S_failure = Medias.loadMusic("music/failure.ogg");
		S_firework = Medias.loadSound("music/firework.ogg");
		S_tank = Medias.loadMusic("music/tank.ogg");
		S_message = Medias.loadSound("music/message.ogg");
		S_ship = Medias.loadMusic("music/ship.ogg");
		S_changeWQ = Medias.loadSound("music/changWQ.ogg");
		S_getRY = Medias.loadSound("music/getRY.ogg");
		S_weichong = Medias.loadSound("music/weichong.ogg");
		S_coverMe = Medias.loadSound("music/coverMe.ogg");
		S_fireHole = Medias.loadSound("music/fireHole.ogg");
		S_zhuan = Medias.loadSound("music/zhuan.ogg");
		S_fighterFire = Medias.loadSound("music/fighterFire.ogg");
		S_gunshipFire = Medias.loadSound("music/gunshipFire.ogg");
	}
	
	/*加载聊天资源*/
	public void loadTalk()
	{
		// Step 19 loader. The atlas on disk is chatPanel, while the field is talk. The region
		// names in the atlas differ from the field names, for example "priChat" fills
		// talk_siliao1.
		talk = UtilTool.loadTextureAtlas("pack/", "chatPanel", false);
		talk_backUp = talk.findRegion("chatLogK");
		talk_backDown = talk.findRegion("inputK");
		talk_siliao1 = talk.findRegion("priChat");
		talk_siliao2 = talk.findRegion("priChatS");
		talk_shijie1 = talk.findRegion("world");
		talk_shijie2 = talk.findRegion("worldS");
		talk_sendu = talk.findRegion("send_u");
		talk_sendd = talk.findRegion("send_d");
		talk_x_u = talk.findRegion("X_u");
		talk_x_d = talk.findRegion("X_d");
	}
	
	/*加载升级资源*/
	public void loadUpLevelAsset()
	{
		// Step 10 loader for the upgrade screen atlas: one background and an _u/_d button pair.
		upLevel = UtilTool.loadTextureAtlas("pack/", "upLevel", false);
		up_back = upLevel.findRegion("back");
		up_uplevel_u = upLevel.findRegion("uplevel_u");
		up_uplevel_d = upLevel.findRegion("uplevel_d");
	}
	
	/*推荐*/
	public void loadTuiJianAsset()
	{
		// Step 15 loader, run after loadShopOtherAsset. tj_wei and tj_yi are the two ownership
		// labels shown by this panel.
		tuijian = UtilTool.loadTextureAtlas("pack/", "tuijian", false);
		tj_tuijianK = tuijian.findRegion("tuijianK");
		tj_change = tuijian.findRegion("change");
		tj_buy_u  = tuijian.findRegion("buy_u ");
		tj_buy_d = tuijian.findRegion("buy_d");
		
		tj_wei = tuijian.findRegion("wei");
		tj_yi = tuijian.findRegion("yi");
	}
	
	/*加载圈子资源*/
	public void loadQuanzi()
	{
		// Fills the qz_ fields from the quanzi atlas. Button images come in _u/_d pairs, and the
		// tab images come in normal and S-suffixed pairs.
		quanzi = UtilTool.loadTextureAtlas("pack/", "quanzi", false);
		qz_quanK = quanzi.findRegion("quanK");
		qz_nan = quanzi.findRegion("nan");
		qz_nv = quanzi.findRegion("nv");
		qz_left_u = quanzi.findRegion("left_u");
		qz_left_d = quanzi.findRegion("left_d");
		qz_right_u = quanzi.findRegion("right_u");
		qz_right_d = quanzi.findRegion("right_d");
		qz_gift_u = quanzi.findRegion("gift_u");
		qz_gift_d = quanzi.findRegion("gift_d");
		qz_demand_u = quanzi.findRegion("demand_u");
		qz_demand_d = quanzi.findRegion("demand_d");
		qz_chat_u = quanzi.findRegion("chat_u");
		qz_chat_d = quanzi.findRegion("chat_d");
		qz_close_u = quanzi.findRegion("close_u");
		qz_close_d = quanzi.findRegion("close_d");
		qz_nearby = quanzi.findRegion("nearby");
		qz_nearbyS = quanzi.findRegion("nearByS");
		qz_world = quanzi.findRegion("world");
		qz_worldS = quanzi.findRegion("worldS");
		qz_tiao = quanzi.findRegion("tiao");
		qz_tiaoY = quanzi.findRegion("tiaoY");
		qz_Y = quanzi.findRegion("Y");
	}
	
	/****************************图片变量********************************/
	
	/*背景*/
	TextureRegion back;
	/**
	 * Set by loadBagZDAsset, as opposed to back, which is set by loadShopOtherAsset.
	 */
	TextureRegion mainback;

	/*圈子成员*/
	TextureRegion qz_quanK;
	TextureRegion qz_nan;
	TextureRegion qz_nv;
	TextureRegion qz_left_u;
	TextureRegion qz_left_d;
	TextureRegion qz_right_u;
	TextureRegion qz_right_d;
	TextureRegion qz_gift_u;
	TextureRegion qz_gift_d;
	TextureRegion qz_demand_u;
	TextureRegion qz_demand_d;
	TextureRegion qz_chat_u;
	TextureRegion qz_chat_d;
	TextureRegion qz_close_u;
	TextureRegion qz_close_d;
	TextureRegion qz_nearby;
	TextureRegion qz_nearbyS;
	TextureRegion qz_world;
	TextureRegion qz_worldS;
	TextureRegion qz_tiao;
	TextureRegion qz_tiaoY;
	TextureRegion qz_Y;
	
	
	/*选卡成员*/
	TextureRegion sk_describe0 ;
	TextureRegion sk_describe1;
	TextureRegion sk_ka1;
	TextureRegion sk_ka2;
	TextureRegion sk_queding;
	TextureRegion sk_selected ;
	TextureRegion sk_selectka;
	TextureRegion sk_star;
	
	/*主界面成员*/
	TextureRegion m_biankuang;
	TextureRegion m_bag_d;
	TextureRegion m_bag_u;
	TextureRegion m_lianxi_d;
	TextureRegion m_lianxi_u;
	TextureRegion m_rongyu_d;
	TextureRegion m_rongyu_u;
	TextureRegion m_setting_d;
	TextureRegion m_setting_u;
	TextureRegion m_shop_d;
	TextureRegion m_shop_u;
	TextureRegion m_start_d;
	TextureRegion m_start_u;
	TextureRegion m_title;
	TextureRegion m_helpdialog;
	TextureRegion m_help_u;
	TextureRegion m_help_d;
	TextureRegion m_quanzi_d;
	TextureRegion m_quanzi_u;
	TextureRegion m_tishi1;
	TextureRegion m_tishiclose;
	TextureRegion m_tishiK;
	TextureRegion m_next;
	TextureRegion m_previous;
	TextureRegion m_lottery_d;
	TextureRegion m_lottery_u;
	TextureRegion m_moreGame_d;
	TextureRegion m_moreGame_u;
	TextureRegion m_priChat;
	TextureRegion m_notalk;

	/*设置成员*/
	TextureRegion op_pauseK;
	TextureRegion op_close;
	TextureRegion op_left;
	TextureRegion op_right;
	TextureRegion op_open;
	TextureRegion op_no;
	TextureRegion op_yes;
	TextureRegion op_fanhui_d;
	TextureRegion op_fanhui_u;

	/*荣誉成员*/
	TextureRegion ry_rongyuK;
	TextureRegion ry_close;
	TextureRegion ry_left;
	TextureRegion ry_right;
	TextureRegion ry_pride;

	/*商店成员*/
	TextureRegion sv_back;
	TextureRegion sv_zhuangbei_d;
	TextureRegion sv_zhuangbei_u;
	TextureRegion sv_zidan_d;
	TextureRegion sv_zidan_u;
	TextureRegion sv_other_d;
	TextureRegion sv_other_u;
	TextureRegion sv_buy;
	TextureRegion sv_cancle;
	TextureRegion sv_next_d;
	TextureRegion sv_next_u;
	TextureRegion sv_previous_d;
	TextureRegion sv_previous_u;
	TextureRegion sv_winBack;
	TextureRegion sv_beibao;

	/*背包成员*/
	TextureRegion bv_back;
	TextureRegion bv_close_d;
	TextureRegion bv_close_u;
	TextureRegion bv_zhuangbei_d;
	TextureRegion bv_zhuangbei_u;
	TextureRegion bv_zhuangbeiK;
	TextureRegion bv_danyao_d;
	TextureRegion bv_danyao_u;
	TextureRegion bv_danyaoK;
	TextureRegion bv_other_d;
	TextureRegion bv_other_u;
	TextureRegion bv_otherK;
	TextureRegion bv_exp;
	TextureRegion bv_next;
	TextureRegion bv_previous;
	TextureRegion bv_renwu0;
	TextureRegion bv_renwu1;
	TextureRegion bv_selectedK;
	TextureRegion bv_shuxingK;	
	TextureRegion bv_shop;

	/*地图成员*/
	TextureRegion mapBack;
	TextureRegion close_d;
	TextureRegion close_u;
	TextureRegion flag;
	TextureRegion in_d;
	TextureRegion in_u;

	/*PK成员*/
	TextureRegion m_pc_yes;
	TextureRegion m_pc_no;
	TextureRegion m_pc_sure;
	TextureRegion m_pc_cancle;
	TextureRegion m_pc_revenge;



	/*主背景*/
	TextureRegion mb_back;

	/**
	 * Filled by loadMap in step 18. Slot i holds the region named i + 1, not i.
	 */
	TextureRegion[] hasPass = new TextureRegion[16];
	TextureRegion[] mapName = new TextureRegion[16];


	//图集
	TextureAtlas gameMap;
	/**
	 * Filled only by loadGameMap, from regions "0" to "15".
	 */
	TextureRegion[] gameMapZ = new TextureRegion[16];
	TextureAtlas help;
	/**
	 * Filled in step 0 with 14 help pages.
	 */
	TextureRegion[] h_Y = new TextureRegion[14];

	TextureAtlas lost;
	TextureRegion lo_getbullet;
	TextureRegion lo_gethp;
	TextureRegion lo_jinbishengji;
	TextureRegion lo_kapaishengji;
	TextureRegion lo_shadow;
	TextureRegion lo_yinying;
	TextureRegion lo_behit;

	/**
	 * Each atlas owns the textures that its regions point into. Disposing an atlas invalidates
	 * every TextureRegion taken from it.
	 */
	TextureAtlas mainMenu;
	TextureAtlas selectKa;
	TextureAtlas option;
	TextureAtlas rongYu;
	TextureAtlas bag_ZhB;
	TextureAtlas bag_ZD;
	TextureAtlas bag_other;
	TextureAtlas shop_ZhB;
	TextureAtlas shop_ZD;
	TextureAtlas shop_other;
	TextureAtlas bagView;
	TextureAtlas shopView;
	TextureAtlas bagTishi;
	TextureAtlas bagShuoM;
	TextureAtlas upLevel;
	TextureAtlas map;
	TextureAtlas mainBack;
	TextureAtlas bigImage;
	TextureAtlas talk;
	TextureAtlas lottery;
	TextureAtlas tuijian;
	TextureAtlas quanzi;

	/**
	 * Loaded in step 16. It is also the last atlas that dispose frees.
	 */
	TextureAtlas game;//第一部分（玩法相关）
	TextureRegion g_blood;
	TextureRegion g_enemyBlood;
	TextureRegion g_enemyJindu;
	TextureRegion g_failure;
	TextureRegion g_success;
	TextureRegion g_chatB;
	TextureRegion g_call;
	TextureRegion g_callK;//传呼模板
	TextureRegion g_danyao;
	TextureRegion g_yiliao;
	TextureRegion g_dapao;
	TextureRegion g_no;//否
	TextureRegion g_yes;//是
	TextureRegion g_shoulei;
	TextureRegion g_jiqiang;
	TextureRegion g_shouqiang;

	TextureRegion g_exitK;//是否退出
	TextureRegion g_fire_d;//开火
	TextureRegion g_fire_u;
	TextureRegion g_goon;//继续
	TextureRegion g_loading;//正在加载  
	TextureRegion g_mainmenuK;//主界面
	TextureRegion g_nobullet;
	TextureRegion g_pause;//暂停
	TextureRegion g_set;//设置
	TextureRegion g_showK;//展开
	TextureRegion g_surrender;//投降
	TextureRegion g_yy;

	TextureRegion g_touxiang0;//头像
	TextureRegion g_touxiang1;//头像
	TextureRegion g_zidanNum;//子弹数量模板
	TextureRegion g_daodan_u;// 掉弹
	TextureRegion g_changWQ_u;//切换武器
	TextureRegion g_changeDY_u;//切换弹药

	TextureRegion talk_backUp;
	TextureRegion talk_backDown;
	TextureRegion talk_siliao1;
	TextureRegion talk_siliao2;
	TextureRegion talk_shijie1;
	TextureRegion talk_shijie2;
	TextureRegion talk_sendu ;
	TextureRegion talk_sendd ;
	TextureRegion talk_x_u;
	TextureRegion talk_x_d;

	TextureRegion l_tiger;
	TextureRegion l_X;
	TextureRegion l_select;
	TextureRegion l_start_u;
	TextureRegion l_start_d;
	TextureRegion l_dialog;
	TextureRegion l_get_u;
	TextureRegion l_get_d;
	/**
	 * Index-filled in loadLotteryAsset from regions "0" to "13".
	 */
	TextureRegion[] l_icon = new TextureRegion[14];
	TextureRegion l_setX_u;
	TextureRegion l_setX_d;
	TextureRegion l_add_u;
	TextureRegion l_add_d;
	TextureRegion l_subtract_u;
	TextureRegion l_subtract_d;
	TextureRegion l_queding_u;
	TextureRegion l_queding_d;
	TextureRegion l_setdialog;

	TextureRegion up_back;
	TextureRegion up_uplevel_u;
	TextureRegion up_uplevel_d;

	//推荐图片
	TextureRegion tj_tuijianK;
	TextureRegion tj_change;
	TextureRegion tj_buy_u;
	TextureRegion tj_buy_d;
	TextureRegion tj_wei;//您未拥有
	TextureRegion tj_yi;//您已拥有

	TextureRegion t_tishi;
	TextureRegion t_tishiK;
	TextureRegion t_close;
	TextureRegion t_yes;
	TextureRegion t_no;
	TextureRegion t_queding;
	TextureRegion bs_shuomingK;
	TextureRegion bs_use;
	TextureRegion bs_X;
	TextureRegion bs_sell;
	TextureRegion bs_uplevel;

	/**
	 * The array sizes set here decide how many numbered regions each loader reads: 11, 10 and 16
	 * for the shop tabs, and 4, 7 and 16 for the bag tabs.
	 */
	TextureRegion[] sz_B = new TextureRegion[11];
	TextureRegion[] so_B = new TextureRegion[10];
	TextureRegion[] s_zb = new TextureRegion[16];

	TextureRegion[] bz_B = new TextureRegion[4];
	TextureRegion[] bo_B = new TextureRegion[7];
	TextureRegion[] b_zb = new TextureRegion[16];
	TextureAtlas letter;
	/**
	 * Two slots, filled from the letter atlas in step 0.
	 */
	TextureRegion[] letterR = new TextureRegion[2];

	/***************************音乐音效*****************************/
	Music S_success;//m
	Music S_failure;//m
	Music mainGame;//m
	Music shopBag;//m
	Sound S_planeDive;//s
	Sound S_heavyWeapon;//s
	Sound S_canboom;//s
	Music S_shouleiFly;//m
	Sound S_enemy;//s
	Sound S_enemyhited;//s
	Sound S_dialog;//s
	Sound S_change;//s
	Sound S_firework;//s
	Sound S_dapao;//s
	Sound S_juji;//s
	Sound S_jiate;//s
	Sound S_paodan;//s
	Sound S_chongfeng;//s
	Sound S_shouqiang;//s
	Sound S_start;//s
	Sound S_inView;//s
	Sound S_shiyong;//s
	Music S_fighter;//m
	Music mainMenuS;//m
	Sound S_btn_click;//s
	Sound S_message;//短信音
	Sound S_selectKa,S_bag;//s
	Sound S_rongyu;//s
	Sound S_shop;//s
	Sound S_set;//s
	Music S_tank;//m
	Music S_ship;//m
	/**
	 * Like the other S_ fields, this is set by both audio loaders, and the later call wins.
	 */
	Sound S_changeWQ;
	Sound S_getRY;
	Sound S_weichong;//威充
	Sound S_coverMe;//掩护我 
	Sound S_fireHole;//开火 
	Sound S_zhuan;//装弹 
	
	Sound S_fighterFire;//飞机开炮
	Sound S_gunshipFire;//炮舰开炮
	
}

/*
 * Loads and holds the game's graphics, sounds, fonts and data tables in two phases. The load
 * methods queue atlas packs, sounds and music on a libGDX AssetManager. loadTextureAtlasAsset also
 * builds fonts, reads data tables and runs GameManager.initDate at once. After the manager has
 * finished loading, updateAsset pulls each queued pack out of the manager and copies named regions
 * and sounds into package-visible fields, which other classes then read directly. One shared
 * instance comes from getInstance, so the fields set during loading are the ones every screen
 * sees.
 */
package com.ypy.qtdl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.example.libgdx_font.Font;
import com.ypy.tools.UtilTool;

import java.util.Vector;

/**
 * Fields are package-private, so classes in com.ypy.qtdl read them straight off the shared
 * instance; every region, sound and atlas field stays null until the update method that fills it
 * has run.
 */
public class AssetLoader {
	/**
	 * Battle-screen regions, all taken from pack/game.pack by updateGameUiAsset.
	 */
	TextureRegion g_blood,g_call,g_callK,g_shouqiang,g_jiqiang,g_danyao,g_chatB,g_fire_u,
	g_fire_d,g_goon,g_pause,g_set,g_surrender,g_exitK,g_no,g_yes,g_yiliao,g_touxiang0,g_touxiang1,g_zidanNum,g_showK,
	g_yy,g_nobullet;
	/**
	 * Also filled by updateGameUiAsset; the regions are looked up under names spelled as in the
	 * pack, such as "changWQ_u" for g_changWQ_u.
	 */
	TextureRegion g_daodan_u,g_changeDY_u,g_changWQ_u,g_enemyBlood,g_enemyJindu,g_success,g_failure,g_loading;
	TextureRegion g_shoulei,g_mainmenuK,g_dapao;
	
	
	TextureRegion[] gameMapZ=new TextureRegion[16];
	/**
	 * m_* regions come from pack/mainMenu.pack in updateMainMenuAsset, while in_u, in_d, close_u
	 * and close_d come from pack/map.pack in updateMap.
	 */
	TextureRegion in_u,in_d,close_u,close_d,m_title,m_biankuang,m_start_u,m_start_d,
	m_lianxi_u,m_lianxi_d,m_bag_u,m_bag_d,m_shop_u,m_shop_d,m_setting_u,m_setting_d,
	m_rongyu_u,m_rongyu_d,m_help_u,m_help_d,m_tishi1,m_tishiclose,m_quanzi_u,m_quanzi_d,
	m_helpdialog,m_tishiK,m_next,m_previous,m_lottery_u,m_lottery_d,m_moreGame_u,m_moreGame_d,
	m_pc_yes,m_pc_no,m_pc_sure,m_pc_cancle,m_pc_revenge,m_priChat,m_notalk;
	
	/**
	 * Filled by updateTalk from pack/chatPanel.pack, under region names that differ from the field
	 * names, e.g. talk_backUp is "chatLogK".
	 */
	TextureRegion talk_backUp,talk_backDown,talk_siliao1,talk_siliao2,talk_shijie1,talk_shijie2,
	talk_sendu,talk_sendd,talk_x_u,talk_x_d;
	
	/**
	 * op_* regions are set by updateOption from pack/option.pack.
	 */
	TextureRegion m_back,op_pauseK,op_close,op_fanhui_u,op_fanhui_d,op_left,
	op_right,op_open,op_yes,op_no;
	
	/**
	 * Fourteen help regions; updateHelpAsset fills slot i from the region named by the number i,
	 * so the names run "0" to "13".
	 */
	TextureRegion[] h_Y=new TextureRegion[14];
	
	/**
	 * Set by updateTuiJianAsset from pack/tuijian.pack.
	 */
	TextureRegion tj_tuijianK,tj_buy_u,tj_buy_d,tj_change,tj_wei,tj_yi;
	
	TextureRegion mb_back;
	
	/**
	 * Set by updateSelectKa from pack/selectKa.pack.
	 */
	TextureRegion sk_describe1,sk_describe0,sk_ka1,sk_ka2,sk_selected,sk_selectka,sk_queding,sk_star;
	
	/**
	 * Set by updateShopAsset from pack/shopView.pack.
	 */
	TextureRegion sv_back,sv_winBack,sv_beibao,sv_zhuangbei_u,sv_zhuangbei_d, sv_zidan_u, sv_zidan_d,sv_other_u, 
	sv_other_d,sv_buy, sv_cancle,sv_next_u,sv_next_d,sv_previous_u,sv_previous_d;
	
	/**
	 * Set by updateBagAsset from pack/bagView.pack.
	 */
	TextureRegion bv_back,bv_close_u,bv_close_d,bv_zhuangbei_u,
	bv_zhuangbeiK,bv_zhuangbei_d,bv_danyao_u,bv_danyao_d,bv_danyaoK, bv_shop,
	bv_other_u, bv_other_d, bv_shuxingK,bv_renwu0,bv_renwu1, bv_next, 
	bv_previous, bv_otherK, bv_exp, bv_selectedK;
	
	/**
	 * Set by updateBagShuoMAsset from pack/bagShuoM.pack.
	 */
	TextureRegion bs_use,bs_X,bs_uplevel,bs_sell,bs_shuomingK;
	
	/**
	 * Set by updateUpLevelAsset from pack/upLevel.pack.
	 */
	TextureRegion up_uplevel_u,up_uplevel_d,up_back;
	
	/**
	 * The length of each array decides how many numbered regions its update method looks up. With
	 * length 4, bz_B reads "0" to "3" from bag_ZD.pack. bo_B reads "0" to "6", so_B reads "0" to
	 * "9" and sz_B reads "0" to "10".
	 */
	TextureRegion[] bz_B=new TextureRegion[4];
	TextureRegion[] bo_B=new TextureRegion[7];
	TextureRegion[] so_B=new TextureRegion[10];
	TextureRegion[] sz_B=new TextureRegion[11];
	
	
	/**
	 * Six fonts built by loadBitmapFont from the same .fnt/.png pair.
	 */
	BitmapFont font,font1,font2,font3,font4,font5;
	/**
	 * Two-dimensional string tables filled by getInfo; they stay null until getInfo runs, which
	 * happens inside loadTextureAtlasAsset.
	 */
	String[][] zhbInfo=null;
	String[][] zidanInfo=null;
	String[][] otherInfo=null;
	String[][] zidanInfo_S=null;
	String[][] otherInfo_S=null;
	
	/**
	 * Set by updateBagTishiAsset from pack/bagTishi.pack.
	 */
	TextureRegion t_tishi,t_tishiK,t_queding,t_close,t_yes,t_no;
	/**
	 * The "back" region of pack/shop_other.pack, set in updateShopOtherAsset.
	 */
	TextureRegion back;
	/**
	 * The "back" region of pack/bag_ZD.pack, set in updateBagZDAsset; it is separate from mb_back,
	 * which comes from pack/mainBack.pack.
	 */
	TextureRegion mainback;
	/**
	 * Static, so a single list is shared by all code and is kept even if a new AssetLoader
	 * instance is created.
	 */
	public static Vector<GameManager.AnimationS> animationSV=new Vector<GameManager.AnimationS>();
	
	/**
	 * Lottery regions set by updateLotteryAsset from pack/lottery.pack.
	 */
	TextureRegion l_tiger,l_X,l_add_u,l_add_d,l_subtract_u, l_subtract_d, l_queding_u ,l_queding_d , l_setdialog;
	TextureRegion l_select,l_start_u,l_start_d,l_dialog,l_get_u,l_get_d,l_setX_u,l_setX_d;
	/**
	 * Fourteen lottery icons, looked up as "0" to "13".
	 */
	TextureRegion[] l_icon=new TextureRegion[14];
	
	/**
	 * The "flag" region of pack/map.pack, set in updateMap.
	 */
	TextureRegion flag;
	
	/**
	 * Set by updateQuanzi from pack/quanzi.pack; qz_nearbyS is looked up as "nearByS", with a
	 * capital B.
	 */
	TextureRegion qz_quanK,qz_nan,qz_nv,qz_left_u,qz_left_d,qz_right_u,
	qz_right_d,qz_gift_u,qz_gift_d, qz_demand_u, qz_demand_d ,qz_chat_u ,qz_chat_d, qz_close_u, qz_close_d,
	qz_nearby, qz_world,qz_nearbyS,qz_worldS,qz_tiao,qz_tiaoY,qz_Y;
	
	/**
	 * Set by updateRongYu from pack/rongYu.pack.
	 */
	TextureRegion ry_close,ry_left,ry_right, ry_pride,ry_rongyuK;
	
	/**
	 * Set by updateLostAsset from pack/Lost.pack, whose path starts with a capital L.
	 */
	TextureRegion lo_yinying,lo_getbullet,lo_behit,lo_gethp,lo_shadow,lo_jinbishengji,lo_kapaishengji;
	
	/**
	 * Filled by updateMap: sixteen map names and sixteen pass markers, plus the map background.
	 */
	TextureRegion mapBack,mapName[]=new TextureRegion[16],hasPass[]=new TextureRegion[16];
	
	/**
	 * Sound fields hold clips that libGDX keeps fully in memory; Music fields hold tracks that it
	 * streams. The load call and the get call in updateMusicAsset must use the same class for each
	 * file.
	 */
	Sound S_btn_click,S_dialog,S_selectKa,S_bag,S_rongyu,S_shop,S_set,S_shiyong,S_inView,S_start;
	Music S_fighter;
	Sound S_shouqiang,S_chongfeng,S_weichong,S_paodan,S_jiate,S_juji,S_dapao,S_enemyhited,S_change;
	Sound S_enemy;
	Music S_shouleiFly;
	Sound S_planeDive,S_canboom,S_heavyWeapon,S_fireHole;
	Music S_success,S_failure;
	Sound S_firework,S_message,S_changeWQ,S_getRY,S_coverMe,S_zhuan,S_fighterFire,S_gunshipFire;
	Music S_tank,S_ship;
	
	Music mainMenuS,mainGame,shopBag;
	
	/**
	 * Atlases are kept so their regions stay backed by a live texture. They are owned by the
	 * AssetManager, which is what disposes them when they are unloaded.
	 */
	TextureAtlas game,bigImage,mainBack,mainMenu,
	map,upLevel,option,selectKa,quanzi,letter,rongYu,lost,
	lottery,help;
	
	TextureAtlas  shopView,shop_ZD,shop_ZhB,shop_other,
	bagView,bag_ZD,bag_ZhB,bag_other,bagShuoM,bagTishi;
	
	TextureAtlas tuijian;
	
	TextureAtlas talk;
	
	/**
	 * Sixteen equipment regions each: b_zb from bag_ZhB.pack and s_zb from shop_ZhB.pack, named
	 * "0" to "15".
	 */
	TextureRegion[] b_zb=new TextureRegion[16],s_zb=new TextureRegion[16];
	
	/**
	 * Two regions, "0" and "1", read from pack/letter.pack inside updateQuanzi.
	 */
	TextureRegion[] letterR=new TextureRegion[2];
	
	public static AssetLoader instance;
	/**
	 * Creates the instance on the first call and returns that same object on every later call. The
	 * check and the assignment are not synchronized, and the public instance field can be
	 * overwritten from outside.
	 */
	public  static AssetLoader getInstance(){
		if(instance==null){
			instance=new AssetLoader();
		}
		return instance;
	}
	
	/**
	 * Needs pack/help.pack to be fully loaded in the manager; AssetManager.get throws if it is
	 * not. Slot i gets the region named i, e.g. h_Y[5] gets "5".
	 */
	private void updateHelpAsset(AssetManager manager){
		help=manager.get("pack/help.pack",TextureAtlas.class);
		for(int i=0;i<h_Y.length;i++){
			h_Y[i]=help.findRegion(i+"");
		}
	}
	
	/**
	 * Reads pack/lottery.pack and sets every lottery field. findRegion returns null for a name the
	 * atlas lacks, so a misspelt name shows up later as a null region rather than failing here.
	 */
	private void updateLotteryAsset(AssetManager manager){
		lottery=manager.get("pack/lottery.pack",TextureAtlas.class);
		l_tiger=lottery.findRegion("tiger");
		l_X=lottery.findRegion("X");
		l_select=lottery.findRegion("select");
		l_start_u=lottery.findRegion("start_u");
		l_start_d=lottery.findRegion("start_d");
		l_dialog=lottery.findRegion("dialog");
		l_get_u=lottery.findRegion("get_u");
		l_get_d=lottery.findRegion("get_d");
		// l_icon[i] takes the region named by the decimal string of i, for example l_icon[13]
		// takes "13".
		for(int i=0;i<l_icon.length;i++){
			l_icon[i]=lottery.findRegion(i+"");
		}
		l_setX_u=lottery.findRegion("setX_u");
		l_setX_d=lottery.findRegion("setX_d");
		l_add_u=lottery.findRegion("add_u");
		l_add_d=lottery.findRegion("add_d");
		l_subtract_u=lottery.findRegion("subtract_u");
		l_subtract_d=lottery.findRegion("subtract_d");
		l_queding_u=lottery.findRegion("queding_u");
		l_queding_d=lottery.findRegion("queding_d");
		l_setdialog=lottery.findRegion("setdialog");
	}
	
	/**
	 * Fills the five tables through UtilTool.loadData_String, one file each. It runs at once
	 * rather than through the AssetManager, so the tables are ready as soon as this returns.
	 */
	public void getInfo(){
		zhbInfo=UtilTool.loadData_String("date/wuqi.png");
		zidanInfo=UtilTool.loadData_String("date/zidan_b.png");
		otherInfo=UtilTool.loadData_String("date/other_b.png");
		zidanInfo_S=UtilTool.loadData_String("date/zidan.png");
		otherInfo_S=UtilTool.loadData_String("date/other.png");
	}
	
	/**
	 * Queues forty animation packs under game/cartoon. load only adds them to the manager's queue;
	 * they are read after manager.update or finishLoading has completed them. updateAsset does not
	 * fetch any of them, so code that uses them must call manager.get itself.
	 */
	public void loadAnimationAsset(AssetManager manager){
	       manager.load("game/cartoon/armycar.pack",TextureAtlas.class);
	       manager.load("game/cartoon/armyship.pack",TextureAtlas.class);
	       manager.load("game/cartoon/bluefirework.pack",TextureAtlas.class);
	       manager.load("game/cartoon/crater.pack",TextureAtlas.class);
	       manager.load("game/cartoon/diabolo.pack",TextureAtlas.class);
	       manager.load("game/cartoon/duihua.pack",TextureAtlas.class);
	       manager.load("game/cartoon/fighter.pack",TextureAtlas.class);
	       manager.load("game/cartoon/fighterbullet.pack",TextureAtlas.class);
	       manager.load("game/cartoon/grenade.pack",TextureAtlas.class);
	       manager.load("game/cartoon/gunship.pack",TextureAtlas.class);
	       manager.load("game/cartoon/huoxing.pack",TextureAtlas.class);
	       manager.load("game/cartoon/jiazai.pack",TextureAtlas.class);
	       manager.load("game/cartoon/jitibaozha_t.pack",TextureAtlas.class);
	       manager.load("game/cartoon/kaishi.pack",TextureAtlas.class);
	       manager.load("game/cartoon/letter.pack",TextureAtlas.class);
	       manager.load("game/cartoon/logo.pack",TextureAtlas.class);
	       manager.load("game/cartoon/luntai.pack",TextureAtlas.class);
	       manager.load("game/cartoon/marker.pack",TextureAtlas.class);
	       manager.load("game/cartoon/paozha.pack",TextureAtlas.class);
	       manager.load("game/cartoon/redfirework.pack",TextureAtlas.class);
	       manager.load("game/cartoon/shellCase.pack",TextureAtlas.class);
	       manager.load("game/cartoon/shikuai1.pack",TextureAtlas.class);
	       manager.load("game/cartoon/shipboss.pack",TextureAtlas.class);
	       manager.load("game/cartoon/shopbag.pack",TextureAtlas.class);
	       manager.load("game/cartoon/talk.pack",TextureAtlas.class);
	       manager.load("game/cartoon/tank.pack",TextureAtlas.class);
	       manager.load("game/cartoon/teachpole.pack",TextureAtlas.class);
	       manager.load("game/cartoon/texiao0.pack",TextureAtlas.class);
	       manager.load("game/cartoon/texiao1.pack",TextureAtlas.class);
	       manager.load("game/cartoon/texiao4.pack",TextureAtlas.class);
	       manager.load("game/cartoon/tishi.pack",TextureAtlas.class);
	       manager.load("game/cartoon/wall.pack",TextureAtlas.class);
	       manager.load("game/cartoon/wall2.pack",TextureAtlas.class);
	       manager.load("game/cartoon/window.pack",TextureAtlas.class);
	       manager.load("game/cartoon/wuqi.pack",TextureAtlas.class);
	       manager.load("game/cartoon/xiaobing0.pack",TextureAtlas.class);
	       manager.load("game/cartoon/xing.pack",TextureAtlas.class);
	       manager.load("game/cartoon/yanwu.pack",TextureAtlas.class);
	       manager.load("game/cartoon/yellowfirework.pack",TextureAtlas.class);
	       manager.load("game/cartoon/zhunxing.pack",TextureAtlas.class);
	}
	/**
	 * 加载游戏字体
	 */
	public void loadBitmapFont(){ 
	    // Each font is built directly from internal files, not through the AssetManager, so the
	    // manager neither tracks nor disposes them. Because each is a separate object, changing
	    // the colour or scale of one leaves the other five as they were.
	    font=new BitmapFont(Gdx.files.internal("font/myfont.fnt"),Gdx.files.internal("font/myfont.png"), false);
	    font1=new BitmapFont(Gdx.files.internal("font/myfont.fnt"),Gdx.files.internal("font/myfont.png"), false);
	    font2=new BitmapFont(Gdx.files.internal("font/myfont.fnt"),Gdx.files.internal("font/myfont.png"), false);
	    font3=new BitmapFont(Gdx.files.internal("font/myfont.fnt"),Gdx.files.internal("font/myfont.png"), false);
	    font4=new BitmapFont(Gdx.files.internal("font/myfont.fnt"),Gdx.files.internal("font/myfont.png"), false);
	    font5=new BitmapFont(Gdx.files.internal("font/myfont.fnt"),Gdx.files.internal("font/myfont.png"), false);
	}
	
	/**
	 * Runs GameManager.initDate at once; loadTextureAtlasAsset calls it right after queuing the
	 * packs.
	 */
	public void loadGameDateAsset(){
		GameManager.initDate();
	}
	/**
	 * 加载声音
	 * @param manager
	 */
	public void loadMusicAsset(AssetManager manager){
		// Each path is queued only, so nothing here blocks. The class given here must match the
		// one used in updateMusicAsset, or manager.get fails for that file.
		manager.load("music/mainMenu.ogg",Music.class);
		manager.load("music/mainGame.ogg",Music.class);
		manager.load("music/shopBag.ogg",Music.class);
		manager.load("music/fighter.ogg",Music.class);
		manager.load("music/btn_click.ogg",Sound.class);
		manager.load("music/dialog.ogg",Sound.class);
		manager.load("music/selectKa.ogg",Sound.class);
		manager.load("music/bag.ogg",Sound.class);
		manager.load("music/rongyu.ogg",Sound.class);
		manager.load("music/shop.ogg",Sound.class);
		manager.load("music/set.ogg",Sound.class);
		manager.load("music/shiyong.ogg",Sound.class);
		manager.load("music/inView.ogg",Sound.class);
		manager.load("music/start.ogg",Sound.class);
		manager.load("music/shouqiang.ogg",Sound.class);
		manager.load("music/jiqiang.ogg",Sound.class);
		manager.load("music/paodan.ogg",Sound.class);
		manager.load("music/jiate.ogg",Sound.class);
		manager.load("music/juji.ogg",Sound.class);
		manager.load("music/dapao.ogg",Sound.class);
		manager.load("music/change.ogg",Sound.class);
		manager.load("music/enemy.ogg",Sound.class);
		manager.load("music/enemyhited.ogg",Sound.class);
		// shouleiFly, success, failure, tank and ship are queued as Music, like the four tracks
		// above, and are read back as Music.
		manager.load("music/shouleiFly.ogg",Music.class);
		manager.load("music/planeDive.ogg",Sound.class);
		manager.load("music/canboom.ogg",Sound.class);
		manager.load("music/heavyWeapon.ogg",Sound.class);
		manager.load("music/success.ogg",Music.class);
		manager.load("music/failure.ogg",Music.class);
		manager.load("music/firework.ogg",Sound.class);
		manager.load("music/tank.ogg",Music.class);
		manager.load("music/message.ogg",Sound.class);
		manager.load("music/ship.ogg",Music.class);
		manager.load("music/changWQ.ogg",Sound.class);
		manager.load("music/getRY.ogg",Sound.class);
		manager.load("music/weichong.ogg",Sound.class);
		manager.load("music/coverMe.ogg",Sound.class);
		manager.load("music/fireHole.ogg",Sound.class);
		manager.load("music/zhuan.ogg",Sound.class);
		manager.load("music/fighterFire.ogg",Sound.class);
		manager.load("music/gunshipFire.ogg",Sound.class);
	}
	
	/**
	 * Queues the twenty-six UI packs that the update methods later read, including chatPanel.pack
	 * for updateTalk and letter.pack for updateQuanzi.
	 */
	public void loadTextureAtlasAsset(AssetManager manager){
		manager.load("pack/bag_other.pack",TextureAtlas.class);
		manager.load("pack/bag_ZD.pack",TextureAtlas.class);
		manager.load("pack/bag_ZhB.pack",TextureAtlas.class);
		manager.load("pack/bagShuoM.pack",TextureAtlas.class);
		manager.load("pack/bagTishi.pack",TextureAtlas.class);
		manager.load("pack/bagView.pack",TextureAtlas.class);
		manager.load("pack/bigImage.pack",TextureAtlas.class);
		manager.load("pack/chatPanel.pack",TextureAtlas.class);
		manager.load("pack/game.pack",TextureAtlas.class);
		manager.load("pack/help.pack",TextureAtlas.class);
		manager.load("pack/letter.pack",TextureAtlas.class);
		manager.load("pack/Lost.pack",TextureAtlas.class);
		manager.load("pack/lottery.pack",TextureAtlas.class);
		manager.load("pack/mainBack.pack",TextureAtlas.class);
		manager.load("pack/mainMenu.pack",TextureAtlas.class);
		manager.load("pack/map.pack",TextureAtlas.class);
		manager.load("pack/option.pack",TextureAtlas.class);
		manager.load("pack/quanzi.pack",TextureAtlas.class);
		manager.load("pack/rongYu.pack",TextureAtlas.class);
		manager.load("pack/selectKa.pack",TextureAtlas.class);
		manager.load("pack/shop_other.pack",TextureAtlas.class);
		manager.load("pack/shop_ZD.pack",TextureAtlas.class);
		manager.load("pack/shop_ZhB.pack",TextureAtlas.class);
		manager.load("pack/shopView.pack",TextureAtlas.class);
		manager.load("pack/tuijian.pack",TextureAtlas.class);
		manager.load("pack/upLevel.pack",TextureAtlas.class);
	    // Unlike the queued packs, these three steps run right away on the calling thread, so
	    // fonts, data tables and GameManager data exist before the packs finish loading.
	    loadBitmapFont();
	    getInfo();
	    loadGameDateAsset();
	}
	
	/**
	 * Call this only after the manager has finished loading everything queued by
	 * loadTextureAtlasAsset and loadMusicAsset. Each step calls manager.get, which throws for a
	 * path that is not yet loaded. The packs from loadAnimationAsset are not needed here.
	 */
	public void updateAsset(AssetManager manager){
		updateBagAsset(manager);
		updateBagOtherAsset(manager);
		updateBagShuoMAsset(manager);
		updateBagTishiAsset(manager);
		updateBagZDAsset(manager);
		updateBagZhBAsset(manager);
		updateGameUiAsset(manager);
		updateHelpAsset(manager);
		updateLostAsset(manager);
		updateLotteryAsset(manager);
		updateMainMenuAsset(manager);
		updateMap(manager);
		updateOption(manager);
		updateQuanzi(manager);
		updateRongYu(manager);
		updateSelectKa(manager);
		updateShopAsset(manager);
		updateShopOtherAsset(manager);
		updateShopZDAsset(manager);
		updateShopZhBAsset(manager);
		updateTalk(manager);
		updateTuiJianAsset(manager);
		updateUpLevelAsset(manager);
		updateMusicAsset(manager);
	}
	
	/**
	 * Reads pack/bagView.pack and sets every bv_ region under the name that matches its field
	 * suffix.
	 */
	public void updateBagAsset(AssetManager manager){
		bagView=manager.get("pack/bagView.pack",TextureAtlas.class);
		bv_back=bagView.findRegion("back");
		bv_close_u=bagView.findRegion("close_u");
		bv_close_d=bagView.findRegion("close_d");
		bv_zhuangbei_u=bagView.findRegion("zhuangbei_u");
		bv_zhuangbei_d=bagView.findRegion("zhuangbei_d");
		bv_zhuangbeiK=bagView.findRegion("zhuangbeiK");
		bv_danyao_u=bagView.findRegion("danyao_u");
		bv_danyao_d=bagView.findRegion("danyao_d");
		bv_danyaoK=bagView.findRegion("danyaoK");
		bv_other_u=bagView.findRegion("other_u");
		bv_other_d=bagView.findRegion("other_d");
		bv_otherK=bagView.findRegion("otherK");
		bv_exp=bagView.findRegion("exp");
		bv_next=bagView.findRegion("next");
		bv_previous=bagView.findRegion("previous");
		bv_renwu0=bagView.findRegion("renwu0");
		bv_renwu1=bagView.findRegion("renwu1");
		bv_selectedK=bagView.findRegion("selectedK");
		bv_shuxingK=bagView.findRegion("shuxingK");
		bv_shop=bagView.findRegion("shop");
	}
	
	/**
	 * Seven numbered regions, "0" to "6", because bo_B has length 7.
	 */
	public void updateBagOtherAsset(AssetManager manager){
		bag_other=manager.get("pack/bag_other.pack",TextureAtlas.class);
		for(int i=0;i<bo_B.length;i++){
			bo_B[i]=bag_other.findRegion(i+"");
		}
	}
	
	/**
	 * Reads pack/bagShuoM.pack and sets the five bs_ regions.
	 */
	public void updateBagShuoMAsset(AssetManager manager){
		bagShuoM=manager.get("pack/bagShuoM.pack",TextureAtlas.class);
		bs_sell=bagShuoM.findRegion("sell");
		bs_shuomingK=bagShuoM.findRegion("shuomingK");
		bs_uplevel=bagShuoM.findRegion("uplevel");
		bs_use=bagShuoM.findRegion("use");
		bs_X=bagShuoM.findRegion("X");
	}
	
	/**
	 * Sets the six t_ regions that other code uses for dialog boxes, all from pack/bagTishi.pack.
	 */
	public void updateBagTishiAsset(AssetManager manager){
		bagTishi=manager.get("pack/bagTishi.pack",TextureAtlas.class);
		t_close=bagTishi.findRegion("close");
		t_no=bagTishi.findRegion("no");
		t_queding=bagTishi.findRegion("queding");
		t_tishi=bagTishi.findRegion("tishi");
		t_tishiK=bagTishi.findRegion("tishiK");
		t_yes=bagTishi.findRegion("yes");
	}
	
	/**
	 * Four numbered regions go into bz_B; the same atlas also supplies mainback.
	 */
	public void updateBagZDAsset(AssetManager manager){
		bag_ZD=manager.get("pack/bag_ZD.pack",TextureAtlas.class);
		for(int i=0;i<bz_B.length;i++){
			bz_B[i]=bag_ZD.findRegion(i+"");
		}
		// This "back" region goes into mainback; shop_other.pack's own "back" region goes into
		// back.
		mainback=bag_ZD.findRegion("back");
	}
	
	/**
	 * Sixteen numbered regions, "0" to "15", go into b_zb.
	 */
	public void updateBagZhBAsset(AssetManager manager){
		bag_ZhB=manager.get("pack/bag_ZhB.pack",TextureAtlas.class);
		for(int i=0;i<b_zb.length;i++){
			b_zb[i]=bag_ZhB.findRegion(i+"");
		}
	}
	
	
	public void updateGameUiAsset(AssetManager manager){
        // Font.addFont is given two font base paths with the keys "main" and "info" before the
        // game atlas is read. This runs on every call of updateAsset.
        Font.addFont("font/myfont","main");
        Font.addFont("font/hp","info");
		// From here on, every g_ field is taken from pack/game.pack.
		game=manager.get("pack/game.pack",TextureAtlas.class);
		g_blood=game.findRegion("blood");
		g_call=game.findRegion("call");
		g_callK=game.findRegion("callK");
		g_chatB=game.findRegion("chatB");
		g_danyao=game.findRegion("danyao");
		g_yiliao=game.findRegion("yiliao");
		g_dapao=game.findRegion("dapao");
		g_shoulei=game.findRegion("shoulei");
		g_shouqiang=game.findRegion("shouqiang");
		g_jiqiang=game.findRegion("jiqiang");
		g_enemyBlood=game.findRegion("enemyBlood");
		g_enemyJindu=game.findRegion("enemyJindu");
		g_failure=game.findRegion("failure");
		g_success=game.findRegion("success");
		g_fire_u=game.findRegion("fire_u");
		g_fire_d=game.findRegion("fire_d");
		g_goon=game.findRegion("goon");
		g_pause=game.findRegion("pause");
		g_set=game.findRegion("set");
		g_surrender=game.findRegion("surrender");
		g_mainmenuK=game.findRegion("mainmenuK");
		g_touxiang0=game.findRegion("touxiang0");
		g_touxiang1=game.findRegion("touxiang1");
		g_zidanNum=game.findRegion("zidanNum");
		g_showK=game.findRegion("showK");
		g_yy=game.findRegion("yy");
		g_daodan_u=game.findRegion("daodan_u");
		g_changWQ_u=game.findRegion("changWQ_u");
		g_changeDY_u=game.findRegion("changeDY_u");
		g_exitK=game.findRegion("exitK");
		g_yes=game.findRegion("yes");
		g_no=game.findRegion("no");
		g_loading=game.findRegion("loading");
		g_nobullet=game.findRegion("nobullet");
	}
	
	/**
	 * Sets the seven lo_ regions from pack/Lost.pack.
	 */
	public void updateLostAsset(AssetManager manager){
		lost=manager.get("pack/Lost.pack",TextureAtlas.class);
		lo_behit=lost.findRegion("behit");
		lo_getbullet=lost.findRegion("getbullet");
		lo_gethp=lost.findRegion("gethp");
		lo_jinbishengji=lost.findRegion("jinbishengji");
		lo_kapaishengji=lost.findRegion("kapaishengji");
		lo_shadow=lost.findRegion("shadow");
		lo_yinying=lost.findRegion("yinying");
	}
	
	/**
	 * Reads three atlases: bigImage is kept only as an atlas, mainBack gives mb_back, and mainMenu
	 * gives the m_ regions.
	 */
	public void updateMainMenuAsset(AssetManager manager){
		bigImage=manager.get("pack/bigImage.pack",TextureAtlas.class);
		mainBack=manager.get("pack/mainBack.pack",TextureAtlas.class);
		mb_back=mainBack.findRegion("mainback");
		mainMenu=manager.get("pack/mainMenu.pack",TextureAtlas.class);
		m_title=mainMenu.findRegion("title");
		m_biankuang=mainMenu.findRegion("biankuang");
		m_start_u=mainMenu.findRegion("start_u");
		m_start_d=mainMenu.findRegion("start_d");
		m_lianxi_u=mainMenu.findRegion("lianxi_u");
		m_lianxi_d=mainMenu.findRegion("lianxi_d");
		m_bag_u=mainMenu.findRegion("bag_u");
		m_bag_d=mainMenu.findRegion("bag_d");
		m_shop_u=mainMenu.findRegion("shop_u");
		m_shop_d=mainMenu.findRegion("shop_d");
		m_setting_u=mainMenu.findRegion("setting_u");
		m_setting_d=mainMenu.findRegion("setting_d");
		// The rongyu fields are looked up under "rongyao_u" and "rongyao_d", so the names in the
		// pack differ from the field names.
		m_rongyu_u=mainMenu.findRegion("rongyao_u");
		m_rongyu_d=mainMenu.findRegion("rongyao_d");
		m_helpdialog=mainMenu.findRegion("helpdialog");
		m_help_u=mainMenu.findRegion("help_u");
		m_help_d=mainMenu.findRegion("help_d");
		m_quanzi_u=mainMenu.findRegion("quanzi_u");
		m_quanzi_d=mainMenu.findRegion("quanzi_d");
		m_tishi1=mainMenu.findRegion("tishi1");
		m_tishiclose=mainMenu.findRegion("tishiclose");
		m_tishiK=mainMenu.findRegion("tishiK");
		m_next=mainMenu.findRegion("next");
		m_previous=mainMenu.findRegion("previous");
		m_lottery_u=mainMenu.findRegion("lottery_u");
		m_lottery_d=mainMenu.findRegion("lottery_d");
		m_moreGame_u=mainMenu.findRegion("moreGame_u");
		m_moreGame_d=mainMenu.findRegion("moreGame_d");
		m_pc_yes=mainMenu.findRegion("pc_yes");
		m_pc_no=mainMenu.findRegion("pc_no");
		// The pc_sure, pc_cancle, pc_revenge and priChat regions are looked up without the pc_
		// prefix, or under a different name.
		m_pc_sure=mainMenu.findRegion("sure");
		m_pc_cancle=mainMenu.findRegion("cancle");
		m_pc_revenge=mainMenu.findRegion("revenge");
		m_priChat=mainMenu.findRegion("priChatK");
		m_notalk=mainMenu.findRegion("notalk ");
	}
	
	/**
	 * Reads pack/map.pack and fills two sixteen-slot arrays with names that start at 1, not 0.
	 */
	public void updateMap(AssetManager manager){
		map=manager.get("pack/map.pack",TextureAtlas.class);
		for(int i=0;i<hasPass.length;i++){
			// Slot i uses i+1 as its name, so hasPass[0] reads "1" and hasPass[15] reads "16".
			hasPass[i]=map.findRegion((i+1)+"");
			}
		for(int i=0;i<mapName.length;i++){
			// Map names carry a "z" prefix, so mapName[0] reads "z1" and mapName[15] reads "z16".
			mapName[i]=map.findRegion("z"+(i+1));
		}
		mapBack=map.findRegion("back");
		close_u=map.findRegion("close_u");
		close_d=map.findRegion("close_d");
		flag=map.findRegion("flag");
		in_u=map.findRegion("in_u");
		in_d=map.findRegion("in_d");
	}
	
	
	/**
	 * Fetches every sound and music file queued by loadMusicAsset, each with the same class used
	 * when it was queued.
	 */
	public void updateMusicAsset(AssetManager manager){
		mainMenuS=manager.get("music/mainMenu.ogg",Music.class);
		mainGame=manager.get("music/mainGame.ogg",Music.class);
		shopBag=manager.get("music/shopBag.ogg",Music.class);
		S_btn_click=manager.get("music/btn_click.ogg",Sound.class);
		S_dialog=manager.get("music/dialog.ogg",Sound.class);
		S_selectKa=manager.get("music/selectKa.ogg",Sound.class);
		S_bag=manager.get("music/bag.ogg",Sound.class);
		S_rongyu=manager.get("music/rongyu.ogg",Sound.class);
		S_shop=manager.get("music/shop.ogg",Sound.class);
		S_set=manager.get("music/set.ogg",Sound.class);
		S_shiyong=manager.get("music/shiyong.ogg",Sound.class);
		S_inView=manager.get("music/inView.ogg",Sound.class);
		S_start=manager.get("music/start.ogg",Sound.class);
		S_fighter=manager.get("music/fighter.ogg",Music.class);
		S_shouqiang=manager.get("music/shouqiang.ogg",Sound.class);
		// S_chongfeng holds the clip from jiqiang.ogg; field names and file names do not always
		// match.
		S_chongfeng=manager.get("music/jiqiang.ogg",Sound.class);
		S_weichong=manager.get("music/weichong.ogg",Sound.class);
		S_paodan=manager.get("music/paodan.ogg",Sound.class);
		S_jiate=manager.get("music/jiate.ogg",Sound.class);
		S_juji=manager.get("music/juji.ogg",Sound.class);
		S_dapao=manager.get("music/dapao.ogg",Sound.class);
		S_change=manager.get("music/change.ogg",Sound.class);
		S_enemy=manager.get("music/enemy.ogg",Sound.class);
		S_enemyhited=manager.get("music/enemyhited.ogg",Sound.class);
		S_shouleiFly=manager.get("music/shouleiFly.ogg",Music.class);
		S_planeDive=manager.get("music/planeDive.ogg",Sound.class);
		S_canboom=manager.get("music/canboom.ogg",Sound.class);
		S_heavyWeapon=manager.get("music/heavyWeapon.ogg",Sound.class);
		S_success=manager.get("music/success.ogg",Music.class);
		S_failure=manager.get("music/failure.ogg",Music.class);
		S_firework=manager.get("music/firework.ogg",Sound.class);
		S_tank=manager.get("music/tank.ogg",Music.class);
		S_message=manager.get("music/message.ogg",Sound.class);
		S_ship=manager.get("music/ship.ogg",Music.class);
		// S_changeWQ is read from changWQ.ogg, the path used when it was queued.
		S_changeWQ=manager.get("music/changWQ.ogg",Sound.class);
		S_getRY=manager.get("music/getRY.ogg",Sound.class);
		S_coverMe=manager.get("music/coverMe.ogg",Sound.class);
		S_fireHole=manager.get("music/fireHole.ogg",Sound.class);
		S_zhuan=manager.get("music/zhuan.ogg",Sound.class);
		S_fighterFire=manager.get("music/fighterFire.ogg",Sound.class);
		S_gunshipFire=manager.get("music/gunshipFire.ogg",Sound.class);
	}
	
	
	/**
	 * Sets the op_ regions from pack/option.pack.
	 */
	public void updateOption(AssetManager manager){
		option=manager.get("pack/option.pack",TextureAtlas.class);
		op_pauseK=option.findRegion("pauseK");
		op_close=option.findRegion("close");
		op_left=option.findRegion("left");
		op_right=option.findRegion("right");
		op_open=option.findRegion("open");
		op_yes=option.findRegion("yes");
		op_no=option.findRegion("no");
		op_fanhui_u=option.findRegion("fanhui_u");
		op_fanhui_d=option.findRegion("fanhui_d");
	}
	
	/**
	 * Reads two atlases, pack/quanzi.pack for the qz_ regions and pack/letter.pack for letterR, so
	 * both must be loaded before this runs.
	 */
	public void updateQuanzi(AssetManager manager){
		quanzi=manager.get("pack/quanzi.pack",TextureAtlas.class);
		qz_quanK=quanzi.findRegion("quanK");
		qz_nan=quanzi.findRegion("nan");
		qz_nv=quanzi.findRegion("nv");
		qz_left_u=quanzi.findRegion("left_u");
		qz_left_d=quanzi.findRegion("left_d");
		qz_right_u=quanzi.findRegion("right_u");
		qz_right_d=quanzi.findRegion("right_d");
		qz_gift_u=quanzi.findRegion("gift_u");
		qz_gift_d=quanzi.findRegion("gift_d");
		qz_demand_u=quanzi.findRegion("demand_u");
		qz_demand_d=quanzi.findRegion("demand_d");
		qz_chat_u=quanzi.findRegion("chat_u");
		qz_chat_d=quanzi.findRegion("chat_d");
		qz_close_u=quanzi.findRegion("close_u");
		qz_close_d=quanzi.findRegion("close_d");
		qz_nearby=quanzi.findRegion("nearby");
		qz_nearbyS=quanzi.findRegion("nearByS");
		qz_world=quanzi.findRegion("world");
		qz_worldS=quanzi.findRegion("worldS");
		qz_tiao=quanzi.findRegion("tiao");
		qz_tiaoY=quanzi.findRegion("tiaoY");
		qz_Y=quanzi.findRegion("Y");
		letter=manager.get("pack/letter.pack",TextureAtlas.class);
		// letterR has length 2, so only "0" and "1" are looked up.
		for(int i=0;i<letterR.length;i++){
			letterR[i]=letter.findRegion(i+"");
		}
	}
	
	/**
	 * Sets the five ry_ regions from pack/rongYu.pack.
	 */
	public void updateRongYu(AssetManager manager){
		rongYu=manager.get("pack/rongYu.pack",TextureAtlas.class);
		ry_rongyuK=rongYu.findRegion("rongyuK");
		ry_close=rongYu.findRegion("close");
		ry_left=rongYu.findRegion("left");
		ry_right=rongYu.findRegion("right");
		ry_pride=rongYu.findRegion("pride");
	}
	
	/**
	 * Sets the eight sk_ regions from pack/selectKa.pack.
	 */
	public void updateSelectKa(AssetManager manager){
		selectKa=manager.get("pack/selectKa.pack",TextureAtlas.class);
		sk_ka1=selectKa.findRegion("ka1");
		sk_ka2=selectKa.findRegion("ka2");
		sk_describe0=selectKa.findRegion("describe0");
		sk_describe1=selectKa.findRegion("describe1");
		sk_queding=selectKa.findRegion("queding");
		sk_selected=selectKa.findRegion("selected");
		sk_selectka=selectKa.findRegion("selectka");
		sk_star=selectKa.findRegion("star");
	}
	
	/**
	 * Sets the sv_ regions from pack/shopView.pack.
	 */
	public void updateShopAsset(AssetManager manager){
		shopView=manager.get("pack/shopView.pack",TextureAtlas.class);
		sv_back=shopView.findRegion("back");
		sv_zhuangbei_u=shopView.findRegion("zhuangbei_u");
		sv_zhuangbei_d=shopView.findRegion("zhuangbei_d");
		sv_zidan_u=shopView.findRegion("zidan_u");
		sv_zidan_d=shopView.findRegion("zidan_d");
		sv_other_u=shopView.findRegion("other_u");
		sv_other_d=shopView.findRegion("other_d");
		sv_buy=shopView.findRegion("buy");
		sv_cancle=shopView.findRegion("cancle");
		sv_next_u=shopView.findRegion("next_u");
		sv_next_d=shopView.findRegion("next_d");
		sv_previous_u=shopView.findRegion("previous_u");
		sv_previous_d=shopView.findRegion("previous_d");
		sv_winBack=shopView.findRegion("winBack");
		sv_beibao=shopView.findRegion("beibao");
	}
	
	/**
	 * Ten numbered regions, "0" to "9", go into so_B; the same atlas also supplies back.
	 */
	public void updateShopOtherAsset(AssetManager manager){
		shop_other=manager.get("pack/shop_other.pack",TextureAtlas.class);
		for(int i=0;i<so_B.length;i++){
			so_B[i]=shop_other.findRegion(i+"");
		}
		back=shop_other.findRegion("back");
	}
	
	/**
	 * Eleven numbered regions, "0" to "10", go into sz_B.
	 */
	public void updateShopZDAsset(AssetManager manager){
		shop_ZD=manager.get("pack/shop_ZD.pack",TextureAtlas.class);
		for(int i=0;i<sz_B.length;i++){
			sz_B[i]=shop_ZD.findRegion(i+"");
		}
	}
	
	/**
	 * Sixteen numbered regions, "0" to "15", go into s_zb.
	 */
	public void updateShopZhBAsset(AssetManager manager){
		shop_ZhB=manager.get("pack/shop_ZhB.pack",TextureAtlas.class);
		for(int i=0;i<s_zb.length;i++){
			s_zb[i]=shop_ZhB.findRegion(i+"");
		}
	}
	
	/**
	 * The talk field holds pack/chatPanel.pack; no pack named talk is queued in this class.
	 */
	public void updateTalk(AssetManager manager){
		talk=manager.get("pack/chatPanel.pack",TextureAtlas.class);
		talk_backUp=talk.findRegion("chatLogK");
		talk_backDown=talk.findRegion("inputK");
		talk_siliao1=talk.findRegion("priChat");
		talk_siliao2=talk.findRegion("priChatS");
		talk_shijie1=talk.findRegion("world");
		talk_shijie2=talk.findRegion("worldS");
		talk_sendu=talk.findRegion("send_u");
		talk_sendd=talk.findRegion("send_d");
		talk_x_u=talk.findRegion("X_u");
		talk_x_d=talk.findRegion("X_d");
	}
	
	/**
	 * Sets the six tj_ regions from pack/tuijian.pack.
	 */
	public void updateTuiJianAsset(AssetManager manager){
		tuijian=manager.get("pack/tuijian.pack",TextureAtlas.class);
		tj_tuijianK=tuijian.findRegion("tuijianK");
		tj_change=tuijian.findRegion("change");
		tj_buy_u=tuijian.findRegion("buy_u ");
		tj_buy_d=tuijian.findRegion("buy_d");
		tj_wei=tuijian.findRegion("wei");
		tj_yi=tuijian.findRegion("yi");
	}
	
	/**
	 * Sets the three up_ regions from pack/upLevel.pack; this is the last pack step in updateAsset
	 * before the sounds are fetched.
	 */
	public void updateUpLevelAsset(AssetManager manager){
		upLevel=manager.get("pack/upLevel.pack",TextureAtlas.class);
		up_back=upLevel.findRegion("back");
		up_uplevel_u=upLevel.findRegion("uplevel_u");
		up_uplevel_d=upLevel.findRegion("uplevel_d");
	}
}

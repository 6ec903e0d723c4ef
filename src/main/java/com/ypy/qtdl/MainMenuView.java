/*
 * Builds and runs the main menu screen of a libGDX game on Android, with its settings, help,
 * rongyu, chat, quanzi, demand and tishi dialogs and a first-login onboarding flow. show() reads
 * saved data, calls init() to create five stages that share btmStage's SpriteBatch, then
 * initChat(), and only then the onboarding or queued NPC talk, since those dialogs go onto
 * upstage. render() draws the stages bottom to top, with midStage only while showMid is set. Each
 * frame it also polls static counters such as tishiNum and demandNum to show icons, grows
 * rongyuDialog and paces the frame. Static fields carry player state between screens and persist
 * through UtilTool.saveData and readData.
 */
package com.ypy.qtdl;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.example.libgdx_font.Font;
import com.ypy.cartoon.Animation;
import com.ypy.cartoon.Cartoon;
import com.ypy.config.BeachHead;
import com.ypy.config.GameData;
import com.ypy.media.Medias;
import com.ypy.tools.UtilTool;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.Vector;

public class MainMenuView implements Screen,Input.TextInputListener,InputProcessor {

	/**
	 * One chat entry. The send button stores MainMenuView.talkingId in id, which initTalk sets to
	 * "1" for the world channel or to the peer id for a private talk. addTalkNotes shows teller in
	 * brackets before talkWord.
	 */
	public static class talkThings
	{
		public String id;
		public String talkWord;
		public String teller;
	}

	public static Game game;
	/**
	 * Holds the last instance built. initTalk's send strip passes it to Gdx.input.getTextInput, so
	 * the typed text reaches input() with inputType 2.
	 */
	static MainMenuView me;
	Stage stage;
	/**
	 * init() creates btmStage with its own SpriteBatch and hands that batch to the other four, so
	 * all five draw through one batch. tishiStage is drawn last, which keeps demand dialogs above
	 * everything else.
	 */
	Stage btmStage,upstage,midStage,tishiStage;	
	AssetLoader asset ;
	/**
	 * Each flag turns true once initQuanZi has created the labels of that rank row. resetPM hides
	 * a row only when its flag is set, because the row's labels are null otherwise.
	 */
	boolean pmB1,pmB2,pmB3,pmB4;
	Cartoon letter;
	Cartoon cartoon;
	Button start,bag,rongyao,shop,setting,help,quanzi,closehelp,moregame,lottery,fanhui;
	
	Cartoon redfirework,bluefirework,yellowfirework;
	Cartoon tishi1;
	Cartoon talk;
	Image notalk,back,title,background,touxiang,back1;
	Image open,close;
	/**
	 * Holds the wall-clock milliseconds taken when initFirework runs; render compares the current
	 * time against it.
	 */
	private float startTime;
	Image talkNext;
	Image chatB;
	Image helpY;
	Image Y;
	Image rongLeft,rongRight,rongClose;
	/**
	 * Static because addTalkNotes is static. initTalk builds a new window on each call, and
	 * addTalkNotes must not run before the first one exists.
	 */
	static Window meTalkNotesW;
	/**
	 * Created on the first addTalkNotes call and then reused for every note label.
	 */
	static Label.LabelStyle styleInfo;
	
	Label labeltalk,labeltalk1,labelchat;
	Window talkW,meTalkW,quanziW,tishiW,chatK,settingDialog,describe1,describe2,selectKa,demand;
	Window exitDialog,helpDialog,rongyuDialog;
	Button talk_close,talk_send,talk_shijie,talk_siliao;
	Button qz_close,qz_chat,qz_gift,qz_left,qz_right,qz_demand,qz_nearby,qz_world;
	float dialogY=0;
	/**
	 * The page shown in rongyuDialog, 0 to 2. It indexes the first dimension of rongyuStr, and
	 * page p shows the badges of rongyuBol[4p] to rongyuBol[4p+3].
	 */
	int rongyuId=0;
	Image de_agree,de_sure,de_sure1,de_cancle1,de_refuse,de_revenge;
	Label de_label1,de_label2,de_label11,de_label12;
	Image ka1,ka2;
	Label talklb_notes,talklb_send;

	Label qz_label11,qz_label12,qz_label13;
	Label qz_label21,qz_label22,qz_label23;
	Label qz_label31,qz_label32,qz_label33;
	Label qz_label41,qz_label42,qz_label43;
	Image qz_worldS,qz_nearbyS;
	
	Image left,right,tiao,tiao1,tiao2,tiao3,tiao4,selected,next,previous,star;
	Image yes,no,yes1,no1,yes2,no2,yes3,no3,queding;
	Image option;
	/**
	 * The four badge images of the current rongyu page. initRongyuPage rebuilds them and the arrow
	 * handlers re-set their visibility.
	 */
	Image[] cj=new Image[4];
	
	Label labelname,label1,label2,label3,label4,label5,label6,label7,label8;
	Label helpLabel;
	Label lb_ID,lb_chh,lb_jb,lb_jl,lb_page,lb_ry,lb_selfgx,lb_selfpm,lb_zhl;
	Label tishiTou,tishiMid,tishiMid1,tishiMid2;
	
	BitmapFont fontchat1,fontchat2,font1,font2,rongyuFont;
	TeachPole teachPoleUp;
	/**
	 * The last drag y inside meTalkNotesW. -1 means no drag is in progress, so the first drag
	 * event only records a start point.
	 */
	float draggedY=-1;
	/**
	 * Chooses what input() does with the typed text: 0 sets the player name, 1 stores chat content
	 * for MainGame, 2 fills the chat send box. canceled() acts only for 0.
	 */
	private int inputType=0;
	public boolean hasTishi=false;

	/**
	 * Name pieces for the suggested name in the name prompt; render picks one entry of secondname
	 * and puts one entry of firstName after it.
	 */
	String[] firstName={"\u6b63\u6770", "\u950b", "\u6d69\u5357", "\u81fb\u9065", "\u94c1\u8f69", "\u5b87\u7384",
			"\u8587", "\u7a79", "\u9706\u946b", "\u58a8\u83f1", "\u5b89\u59ec", "\u6db5\u67d4", "\u5b87\u6e05",
			"\u9759\u4f3d", "\u90dd\u7075", "\u73ca\u73ca", "\u7f8e", "\u66fc\u66fc", "\u52c7", "\u7a46\u82b3",
			"\u9732", "\u4e50\u8317", "\u7ecd\u5fd8", "\u9a81", "\u660a", "\u70e8\u671b", "\u9686", "\u8212\u9611",
			"\u5a49\u516e", "\u8f7b\u626c"};
	String[] secondname={"\u8d75", "\u94b1", "\u5b59", "\u79cb", "\u5468", "\u5434", "\u90d1", "\u738b", "\u51af",
			"\u9648", "\u696e", "\u536b", "\u848b", "\u6c88", "\u97e9", "\u6768", "\u6731", "\u79e6", "\u5c24",
			"\u8bb8", "\u4f55", "\u5415", "\u65bd", "\u5f20", "\u53f8\u9a6c", "\u4e0a\u5b98", "\u6b27\u9633",
			"\u4ee4\u72d0", "\u4e1c\u65b9", "\u8bf8\u845b", "\u4e01", "\u5ba3", "\u6a0a"};
	/**
	 * initQuanZi and resetInfo index this with a user's getTilte(), so that value must lie within
	 * the array's bounds.
	 */
	String[] chenghao={"\u5217\u5175", "\u4e8c\u7ea7\u5217\u5175", "\u4e00\u7ea7\u5217\u5175", "\u4e0a\u7b49\u5175",
			"\u56db\u7ea7\u519b\u58eb\u957f", "\u4e09\u7ea7\u519b\u58eb\u957f", "\u4e8c\u7ea7\u519b\u58eb\u957f",
			"\u4e00\u7ea7\u519b\u58eb\u957f", "\u4e0b\u58eb", "\u4e2d\u58eb", "\u4e0a\u58eb", "\u51c6\u5c09",
			"\u5c11\u5c09", "\u4e2d\u5c09", "\u4e0a\u5c09", "\u5c11\u6821", "\u4e2d\u6821", "\u4e0a\u6821",
			"\u5927\u6821", "\u51c6\u5c06", "\u5c11\u5c06", "\u4e2d\u5c06", "\u4e0a\u5c06", "\u4e8c\u661f\u4e0a\u5c06",
			"\u4e09\u661f\u4e0a\u5c06", "\u56db\u661f\u4e0a\u5c06", "\u5143\u5e05", "\u5927\u5143\u5e05"};
	/**
	 * Names the player may not take. input() and canceled() compare the shortened name against
	 * each entry by exact string equality.
	 */
	String[] prohibitName={"\u7cfb\u7edf", "GM", "\u7cfb\u7edf\u7ba1\u7406\u5458", "\u6e38\u620f\u5ba2\u670d",
			"\u6e38\u620f\u7ba1\u7406", "\u793c\u5305", "\u4e2d\u5956\u4fe1\u606f", "\u6e38\u620f\u5f00\u53d1\u7ec4",
			"\u6d3b\u52a8"};
	/**
	 * Three pages of eight strings each. On a page, even positions feed label1, label3, label5 and
	 * label7 in the larger green style, and odd positions feed the paired label2, label4, label6
	 * and label8 below them.
	 */
	String[][] rongyuStr={{"\u6240\u5411\u62ab\u9761", "\u6740\u638910\u4e2a\u5c0f\u5175", "\u5929\u4e0b\u65e0\u53cc",
			"\u6740\u6389100\u4e2a\u5c0f\u5175", "\u7ec8\u7ed3\u8005", "\u6740\u63891000\u4e2a\u5c0f\u5175",
			"\u55e1\u55e1\u55e1", "\u6467\u6bc11\u67b6\u76f4\u5347\u673a"},
			{"\u4e0d\u8981\u6270\u6c11", "\u6467\u6bc110\u67b6\u76f4\u5347\u673a", "\u566a\u97f3\u6e05\u9664",
			"\u6467\u6bc1100\u67b6\u76f4\u5347\u673a", "\u6253\u7070\u673a", "\u6467\u6bc11\u67b6\u6218\u6597\u673a",
			"\u6253\u7070\u673a\u9ad8\u624b", "\u6467\u6bc110\u67b6\u6218\u6597\u673a"},
			{"\u7070\u673a\u7ec8\u7ed3\u8005", "\u6467\u6bc1100\u67b6\u6218\u6597\u673a", "\u5c0f\u6709\u5bb6\u8d22",
			"\u83b7\u5f971000\u8363\u8a89\u503c", "\u5bcc\u53ef\u654c\u56fd", "\u83b7\u5f9710000\u8363\u8a89\u503c",
			"\u94dc\u5899\u94c1\u58c1", "\u5168\u5173\u4e00\u6ef4\u8840\u4e0d\u6389"}};

	/**
	 * The slot, 0 to 3, on the current rongyu page that pulses when rongyuDialog opens, or -1 when
	 * getNewRY was empty.
	 */
	int showDId = -1;
	/**
	 * Target frame time in milliseconds. render sleeps for whatever part of it the frame did not
	 * use, and always for at least 1 ms.
	 */
	long SLEEPTIME=27;
	int chatX=0;
	/**
	 * Hand-off flags for the firework chain. Red starts while showFireworks1 is set and sets
	 * showFireworks2 when it finishes; blue then sets showFireworks3, and yellow sets
	 * showFireworks1 again, so the three play in turn.
	 */
	boolean showFireworks1=true,showFireworks2=true,showFireworks3=true;
	boolean showFirework=false;
	/**
	 * Counts randomWeizhi calls; once it reaches 24 the three firework cartoons are removed from
	 * btmStage.
	 */
	int fireworkNum=0;
	/**
	 * Current height of rongyuDialog. initRongyu sets it to 30 and render adds 10 per frame while
	 * rongKuo is set, stopping at 340.
	 */
	float rongHeight=0;
	boolean rongKuo=false;
	/**
	 * Scroll offset of the two background images. render decreases it by one each frame and wraps
	 * it at -1422.
	 */
	float backX=0;
	/**
	 * Source of the quanzi rows: 0 reads lists, 1 reads ranks.
	 */
	int qzFW=0;
	/**
	 * Selected row on the current quanzi page, 1 to 4. The tiao highlight sits 45 units lower per
	 * row, so adjustPos needs the old value before it is overwritten.
	 */
	int dangqian=1;
	/**
	 * Current quanzi page of four rows. qz_FJpageSum and qz_WDpageSum cap the page count for lists
	 * and for ranks.
	 */
	int qz_page=0;
	int qz_FJpageSum=50;
	int qz_WDpageSum=25;
	/**
	 * Frames left for the notalk image. Each draw decrements it and hides the image once it
	 * reaches zero.
	 */
	int drawTime=0;
	boolean showNoTalk=false;
	boolean hasdialog=false;
	/**
	 * showTalk1 starts the talk cartoon's first action on its next draw. showTalk2 then adds talkW
	 * once that action is over.
	 */
	boolean showTalk1=true;
	boolean showTalk2=false;
	boolean showInput=false;
	/**
	 * Chooses which NPC line initNpcTalk shows and what talkNext does, 0 to 8. Values 0 to 3 are
	 * the first-login steps; show() sets 4 to 8 from tishiType.
	 */
	int talkNum=0;
	boolean showQuanziHand=false;
	boolean hasRemind=false;
	/**
	 * A copy of initDemand's tag, read by the button listeners after initDemand has returned.
	 */
	int demandType=0;
	int helpPage=0;
	int getMoney=0;
	boolean showMid=false;

	public static final int noTalk=0;
	public static final int talkWorld=1;
	public static final int talkSiliao=2;
	public static String talkingId;

	/**
	 * demandNum counts pending entries in the parallel queues demandF and demandI. render shows
	 * the letter icon while it is above zero, and a click on the icon handles the head entry by
	 * its demandI code.
	 */
	static public int demandNum = 0;
	static public Vector<Friend> demandF=new Vector<Friend>();
	// the request whose dialog is open; initDemand takes it off demandF
	static Friend demandFriend;
	static public Vector<Integer> demandI=new Vector<Integer>();
	/**
	 * input() or canceled() sets this when the name matched a prohibited entry, which stops the
	 * onboarding from advancing.
	 */
	static boolean feifa=false;
	static public String name = "";
	static public String id = "";
	static public int tishiNum=0;
	static public boolean showName=true;
	static public boolean isTeaching = false;
	static public int selectID=0;
	static public boolean hasInitRole=true;
	static public int level=0;
	static public float curExperience=0;
	static public float nextExperience=40;
	static public String rank="\u5217\u5175";
	static public float baseHp=414.28f;
	static public float baseATK=51;
	static public float baseDEF=20;
	static public float exploit=0;
	static public float curExploit=0;
	/**
	 * Six switches that initSetting's image pairs toggle and saveData persists. Index 1 also
	 * drives the menu music in show().
	 */
	static public boolean[] setBol={true,true,true,false,true,false};
	static public boolean showTishi=false;
	static public boolean hasShowTishi=false;
	/**
	 * neirong holds the text of queued tishi messages and rongyuType the action code for each one.
	 * initTishi shows the head of neirong, and its OK button removes the heads of both.
	 */
	static public Vector<String> neirong=new Vector<String>();
	static public Vector<Integer> rongyuType = new Vector<Integer>();
	/**
	 * Indices 0 to 11 of newly earned rongyu entries. initRongyu opens the page of the head entry
	 * and rongClose removes it.
	 */
	static public Vector<Integer> getNewRY = new Vector<Integer>();
	static public boolean firstLogin = true;
	static public boolean hasShowThreeLevel=false;
	static public boolean hasShowLevel=false;
	static public boolean hasShowWuqi=false;
	static public boolean hasShowYXW=false;
	static public boolean hasShowBeHit=false;
	static public boolean hasShowBanzi=false;
	/**
	 * showTishiNum counts the entries of tishiType, a queue of NPC hint codes 0 to 4 that countNum
	 * fills. show() acts only on the head, and talkNext removes it at talkNum 4 to 8.
	 */
	static public int showTishiNum = 0;
	static public Vector<Integer> tishiType=new Vector<Integer>();
	static public boolean[] hasShow=new boolean[6];
	/**
	 * One flag per rongyuStr pair, four per page across three pages. A true flag shows that slot's
	 * badge.
	 */
	static public boolean[] rongyuBol=new boolean[12];
	/**
	 * Day stamps from getSysTime. ziZhuTime limits qz_gift to once per stamp, and show() refreshes
	 * onLineTime.
	 */
	static public int ziZhuTime=0;
	static public int onLineTime=0;
	static boolean getQZInfo=false;
	/**
	 * lists holds nearby entries with a distance and a user, and ranks holds the world users.
	 * selfnearbypm and selfworldpm are the player's 0-based places and are negative when the
	 * player has none.
	 */
	static List<Range> lists=new ArrayList<Range>();
	static int selfnearbypm=-1;
	static List<User> ranks=new ArrayList<User>();
	static int selfworldpm=-1;
	static public String curSelectedID="";
	static public Vector<talkThings> talkThingsWorldV=new Vector<talkThings>();
	static public Vector<talkThings> talkThingsSiliaoV=new Vector<talkThings>();
	/**
	 * The labels currently placed in meTalkNotesW, oldest first. The newest is at the end and sits
	 * lowest, at y 8.
	 */
	static Vector<Label> talkThingsLabV=new Vector<Label>();
	/**
	 * Caps both the labels kept in meTalkNotesW and the world history; maxSiliaoNotes caps the
	 * private history.
	 */
	static int maxNotes=10;
	static int maxSiliaoNotes=50;
	static public int talkState=noTalk;
	static boolean showOtherHand=false;
	static boolean isTeachBegin=false;

	static public int jiqiangNum=0;
	static public int paodanNum=0;
	static public int shouleiNum=0;
	static public int shouqiangNum=0;       
	static public int hhNum=0;     
	static public int wxNum=0;
	static public int tenjiNum=0;
	static public int twentyjiNum=0;
	static public int xinshouNum=0;
	static public int gmNum=0;
	static public int shjNum=0;
	
	/**
	 * Only stores the game and this instance; show() builds the stages and widgets later.
	 */
	public MainMenuView(Game g)
	{
		game = g;
		me=this;
	}

	public static void addTalkNotes(talkThings things)
	{
		if(styleInfo==null)
			styleInfo=new Label.LabelStyle(Font.getBitmapFont("main"),Color.WHITE);
		Label label=new Label("["+things.teller+"]\uff1a"+things.talkWord,styleInfo);
		// With wrapping on and the width set, getPrefHeight gives the wrapped height, and every
		// older label is pushed up by that amount. Example: notes at y 8 and 28 plus a new note 20
		// high end up at 28 and 48, with the new one at 8. The eleventh note removes the oldest
		// from both the window and the list.
		label.setWrap(true);
		label.setWidth(meTalkNotesW.getWidth());
		label.setPosition(0,8);
		// push older notes up by the height of the new one
		for(int i=0;i<talkThingsLabV.size();i++)
		{
			talkThingsLabV.elementAt(i).setY(talkThingsLabV.elementAt(i).getY()+label.getPrefHeight());
		}
		talkThingsLabV.add(label);
		meTalkNotesW.addActor(label);
		if(talkThingsLabV.size()>maxNotes)
		{
			meTalkNotesW.removeActor(talkThingsLabV.elementAt(0));
			talkThingsLabV.removeElementAt(0);
		}
	}

	public static void comeMail(String friendId,String friendName)
	{
		// Queues a code-2 entry. A letter click on it opens a private talk with friendId and
		// removes the entry without showing a dialog.
		demandNum++;
		demandF.add(new Friend(friendName,friendId));
		demandI.add(2);
	}

	public static Animation getAnimation(String scriptName)
	{
		// Returns the cached animation when the name is found in AssetLoader.animationSV. On a
		// miss it loads the script from the cartoon folder through Loading.manager and caches it,
		// so each name is loaded once per process.
		for(int i=0;i<AssetLoader.animationSV.size();i++)
		{    
			GameManager.AnimationS a=AssetLoader.animationSV.elementAt(i);
			if(a.name.equals(scriptName))
			{
				return a.animation;
			}
		}
		GameManager.AnimationS a=new GameManager.AnimationS();
		a.name=scriptName;
		a.animation= Animation.load(GameData.PATH_GAME+"cartoon/",scriptName,Loading.manager);
		AssetLoader.animationSV.add(a);
		return a.animation;
	}

	public static void initNotesY()
	{
		if(talkThingsLabV.size()!=0)
		{
			// stack notes upward from the newest one at the bottom
			talkThingsLabV.elementAt(talkThingsLabV.size()-1).setY(8);
			// Example: three notes with heights 20, 30 and 20, oldest to newest, end at y 58, 28
			// and 8. This also undoes any offset left by draggedNotes.
			for(int i=talkThingsLabV.size()-2;i>=0;i--)
			{
				Label label=talkThingsLabV.elementAt(i);
				float y=talkThingsLabV.elementAt(i+1).getY();
				label.setY(talkThingsLabV.elementAt(i+1).getPrefHeight()+y);
			}
		}
	}

	private void initTouchTeachPole(float x,float y,long time)
	{
		// Puts a new pointer named "teachpole" on upstage and keeps it in the cartoon field.
		// qz_demand's listener finds it by that name and removes it through this field.
		cartoon=new Cartoon(getAnimation("teachpole"));
		cartoon.setName("teachpole");
		teachPoleUp=new TeachPole(cartoon,x,y,time);
		teachPoleUp.isTouchUsed=true;
		cartoon.setAction(0);
		upstage.addActor(teachPoleUp.cartoon);
	}

	public void adjustPos(int index)
	{
		// Moves tiao by 45 units per row between the current dangqian and the target. Example:
		// going from row 1 to row 3 gives offset -2 and moves it 90 down. Callers then set
		// dangqian to the target; two calls without that update would move it twice.
		int offset=dangqian-index;
		tiao.translate(0,offset*45);
	}

	public void beginTeaching()
	{
		// Unlocks weapon slot 8, puts it into zhbId[1] and saves before switching to MainGame, so
		// the game screen starts with that loadout.
		isTeaching=true;
		BagView.hasWuqi[8]=true;
		BagView.zhbId[1]=8;
		UtilTool.saveData(BeachHead.app);
		game.setScreen(new MainGame(game));
	}

	@Override
	public void canceled()
	{
		// Only the name prompt is handled; a cancelled chat or content prompt changes nothing. A
		// cancelled name prompt takes a generated name and runs the same prohibited check and
		// onboarding step as input().
		if(inputType==0)
		{
			feifa=false;
			name="\u73a9\u5bb6"+new Random().nextInt(100);
			if(name.length()>5)
				name=name.substring(0,4);
			for(int i=0;i<prohibitName.length;i++)
			{
				// The loop keeps going after a match. A match reopens the name prompt and sets
				// feifa, which is cleared on every call.
				if(name.equals(prohibitName[i]))
				{
					Gdx.input.getTextInput(this,"\u975e\u6cd5\u5b57\u7b26,\u8bf7\u91cd\u65b0\u8f93\u5165\u4f60\u7684\u540d\u5b57","");
					feifa=true;
				}
			}
			if(!feifa)
			{
				UtilTool.saveData(BeachHead.app);
				showTalk1=true;
				talkNum++;
				initNpcTalk();
				Gdx.input.setInputProcessor(upstage);
				Gdx.input.setCatchBackKey(true);
			}
			return;
		}
	}

	public void changeFocus()
	{
		// stage is asked first, then upstage, then this screen, whose keyDown handles BACK. Here
		// the back key is caught but the menu key is left to the system, while init() catches
		// both.
		InputMultiplexer multiplexer=new InputMultiplexer();
		multiplexer.addProcessor(stage);
		multiplexer.addProcessor(upstage);
		multiplexer.addProcessor(this);
		Gdx.input.setInputProcessor(multiplexer);
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setCatchMenuKey(false);
	}

	public void countNum()
	{
		// Appends NPC hint codes in a fixed order: 4 after showThree, 3 after fromTeaching, 0 the
		// first time hasShowFailure is found false, then 1 and 2. show() handles only the head, so
		// the earliest appended code plays first.
		if(GameManager.showThree)
		{
			GameManager.showThree=false;
			showTishiNum++;
			tishiType.add(4);
		}
		if(GameManager.fromTeaching)
		{
			GameManager.fromTeaching = false;
			showTishiNum++;
			tishiType.add(3);
		}
		if(!Loading.hasShowFailure)
		{			
			Loading.hasShowFailure=true;
			showTishiNum++;
			tishiType.add(0);
		}
		
		// hasShowLevel is not set here; hint 1 is queued again only once it has left the queue.
		if(level>=1&&!hasShowLevel&&!tishiType.contains(1))
		{
			showTishiNum++;
			tishiType.add(1);
		}
		
		// Counts the owned weapons in BagView.hasWuqi.
		int wuqiNum = 0;
		for(int i=0;i<BagView.hasWuqi.length;i++)
		{
			if(BagView.hasWuqi[i])
				wuqiNum++;
		}
		// This fires only when more than one weapon is owned. Like hint 1, it is queued again
		// until hasShowWuqi is true, but never twice at once.
		if(wuqiNum>1&&!hasShowWuqi&&!tishiType.contains(2))
		{
			showTishiNum++;
			tishiType.add(2);
		}
	}

	@Override
	public void dispose() {
		// Every dialog and widget here is dereferenced without a null check. The dialogs from
		// initDemand, initExitView, initNpcTalk, initTalk, initQuanZi, initTishi, initChat,
		// initSetting, initSelectKa, initFirework and initHelp must therefore all exist before
		// this runs.
		demand.clear();
		font1.dispose();
		font2.dispose();
		exitDialog.clear();
		talkW.clear();
		meTalkW.clear();
		meTalkW=null;
		qz_close.clear();
		qz_chat.clear();
		qz_gift.clear();
		qz_left.clear();
		qz_right.clear();
		qz_demand.clear();
		qz_nearby.clear();
		qz_world.clear();
		quanziW.clear();
		quanziW=null;
		tishiW.clear();
		tishiW=null;
		fontchat1.dispose();
		fontchat2.dispose();
		chatK.clear();
		chatK=null;
		settingDialog.clear();
		settingDialog=null;
		selectKa.clear();
		selectKa=null;
		describe1.clear();
		describe1=null;
		describe2.clear();
		describe2=null;
		btmStage.dispose();
		stage.dispose();
		midStage.dispose();
		upstage.dispose();
		tishiStage.dispose();
		tishi1.clear();
		tishi1=null;
		letter.clear();
		letter=null;
		redfirework.clear();
		redfirework=null;
		bluefirework.clear();
		bluefirework=null;
		yellowfirework.clear();
		yellowfirework=null;
		talk.clear();
		talk=null;
		start.clear();
		start=null;
		bag.clear();
		bag=null;
		rongyao.clear();
		rongyao=null;
		shop.clear();
		shop=null;
		setting.clear();
		setting=null;
		help.clear();
		help=null;
		quanzi.clear();
		quanzi=null;
		moregame.clear();
		moregame=null;
		lottery.clear();
		lottery=null;
		fanhui.clear();
		fanhui=null;
		helpDialog.clear();
		helpDialog=null;
		rongyuDialog.clear();
		rongyuDialog=null;
		closehelp.clear();
		closehelp=null;

	}

	public void draggedNotes(float dy)
	{
		// scroll only while the oldest note stays above the bottom and the newest below the top
		if(talkThingsLabV.size()!=0&&(dy<0?!(talkThingsLabV.elementAt(0).getY()+dy<0)
				:!(talkThingsLabV.elementAt(talkThingsLabV.size()-1).getY()+dy>meTalkNotesW.getHeight()-10)))
		{
			// Every label moves by the same dy, so the spacing is kept. A positive dy lifts the
			// list until the newest note would pass the window height minus 10.
			for(int i=0;i<talkThingsLabV.size();i++)
			{
				talkThingsLabV.elementAt(i).setY(talkThingsLabV.elementAt(i).getY()+dy);
			}
		}
	}

	public int getSysTime()
	{
		// Joins the year and the day of the year as decimal digits, so the result changes once per
		// calendar day. It is only compared for equality with stored stamps. Example: day 5 gives
		// the year's digits followed by 5, and day 45 gives them followed by 45.
		Calendar calendar=Calendar.getInstance();
		int year=calendar.get(Calendar.YEAR);
		int dayOfYear=calendar.get(Calendar.DAY_OF_YEAR);
		return Integer.valueOf(String.valueOf(year)+String.valueOf(dayOfYear));
	}

	@Override
	public void hide() {
		
	}

	public void init() {
		asset = AssetLoader.getInstance();

		btmStage = new Stage(BeachHead.STAGE_WIDTH, BeachHead.STAGE_HEIGHT,
				true);
		// btmStage is created first because each of the four stages after it receives btmStage's
		// SpriteBatch.
		stage = new Stage(BeachHead.STAGE_WIDTH, BeachHead.STAGE_HEIGHT, false,
				btmStage.getSpriteBatch());
		upstage = new Stage(BeachHead.STAGE_WIDTH, BeachHead.STAGE_HEIGHT,
				true, btmStage.getSpriteBatch());
		midStage = new Stage(BeachHead.STAGE_WIDTH, BeachHead.STAGE_HEIGHT,
				true, btmStage.getSpriteBatch());
		tishiStage = new Stage(BeachHead.STAGE_WIDTH, BeachHead.STAGE_HEIGHT,
				true, btmStage.getSpriteBatch());

		// yinying dims the screen at half alpha. midStage is drawn only while showMid is set,
		// which the exit dialog turns on.
		Image yinying = new Image(asset.lo_yinying);
		yinying.setWidth(800);
		yinying.setHeight(480);
		yinying.addAction(Actions.alpha(0.5f));
		midStage.addActor(yinying);

		back = new Image(asset.mb_back);
		back1 = new Image(asset.mb_back);
		// The two copies sit 1422 units apart. render slides both left by one unit per frame and
		// swaps them when backX reaches -1422, so the scroll never ends.
		back.setPosition(0, 85);
		back1.setPosition(1422, 85);
		btmStage.addActor(back);
		btmStage.addActor(back1);

		background = new Image(asset.m_biankuang);
		// Scales the frame image so it covers the whole stage.
		background.setScale(BeachHead.STAGE_WIDTH / background.getWidth(),
				BeachHead.STAGE_HEIGHT / background.getHeight());
		stage.addActor(background);
		start = new Button(new TextureRegionDrawable(asset.m_start_u),
				new TextureRegionDrawable(asset.m_start_d));
		start.setX(BeachHead.STAGE_WIDTH / 2f - start.getWidth() / 2);
		start.setY(0);
		start.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				Medias.stopMusic(asset.mainMenuS);
				// talkNext sets isTeachBegin at talkNum 3 on first login, so the first start press
				// runs beginTeaching and later presses open SelectMapView.
				if (isTeachBegin) {
					isTeachBegin = false;
					beginTeaching();
				} else {
					game.setScreen(new SelectMapView(game));
				}

				super.clicked(event, x, y);
			}
		});
		stage.addActor(start);

		bag = new Button(new TextureRegionDrawable(asset.m_bag_u),
				new TextureRegionDrawable(asset.m_bag_d));
		bag.setX(BeachHead.STAGE_WIDTH * 2f / 15 + bag.getWidth() / 2);
		bag.setY(5);
		bag.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_bag);
				if (Medias.isMusicPlaying(asset.mainMenuS)) {
					Medias.stopMusic(asset.mainMenuS);
				}
				game.setScreen(new BagView(game));
				super.clicked(event, x, y);
			}
		});
		stage.addActor(bag);

		rongyao = new Button(new TextureRegionDrawable(asset.m_rongyu_u),
				new TextureRegionDrawable(asset.m_rongyu_d));
		rongyao.setX(BeachHead.STAGE_WIDTH * 3f / 15 + rongyao.getWidth());
		rongyao.setY(5);
		rongyao.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_rongyu);
				// initRongyu builds rongyuDialog at height 30 and sets rongKuo; render then grows
				// the dialog and fills in the page.
				initRongyu();
				upstage.addActor(rongyuDialog);
				Gdx.input.setInputProcessor(upstage);
				super.clicked(event, x, y);
			}
		});
		stage.addActor(rongyao);

		shop = new Button(new TextureRegionDrawable(asset.m_shop_u),
				new TextureRegionDrawable(asset.m_shop_d));
		shop.setX(BeachHead.STAGE_WIDTH * 10f / 15 - shop.getWidth() / 3);
		shop.setY(5);
		shop.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shop);
				if (Medias.isMusicPlaying(asset.mainMenuS)) {
					Medias.stopMusic(asset.mainMenuS);
				}
				game.setScreen(new ShopView(game));
				super.clicked(event, x, y);
			}
		});
		stage.addActor(shop);

		setting = new Button(new TextureRegionDrawable(asset.m_setting_u),
				new TextureRegionDrawable(asset.m_setting_d));
		setting.setX(BeachHead.STAGE_WIDTH * 12f / 15 - setting.getWidth() / 2);
		setting.setY(5);
		setting.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_set);
				initSetting();
				Gdx.input.setInputProcessor(upstage);
				super.clicked(event, x, y);
			}
		});
		stage.addActor(setting);

		help = new Button(new TextureRegionDrawable(asset.m_help_u),
				new TextureRegionDrawable(asset.m_help_d));
		help.setX(BeachHead.STAGE_WIDTH * 14f / 15 - help.getWidth() / 2);
		help.setY(5);
		help.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				initHelp();
				Gdx.input.setInputProcessor(upstage);
				super.clicked(event, x, y);
			}
		});
		stage.addActor(help);

		quanzi = new Button(new TextureRegionDrawable(asset.m_quanzi_u),
				new TextureRegionDrawable(asset.m_quanzi_d));
		quanzi.setX(BeachHead.STAGE_WIDTH * 12f / 15 - quanzi.getWidth());
		quanzi.setY(BeachHead.STAGE_HEIGHT - quanzi.getHeight() - 5);
		quanzi.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				// Posts message code 0 with a text to BeachHead's handler; this button does not
				// open the quanzi window.
				Message ms = new Message();
				ms.what = 0;
				ms.obj = "暂未开放";
				BeachHead.myHander.sendMessage(ms);
				super.clicked(event, x, y);
			}
		});
		stage.addActor(quanzi);

		moregame = new Button(new TextureRegionDrawable(asset.m_moreGame_u),
				new TextureRegionDrawable(asset.m_moreGame_d));
		moregame.setPosition(BeachHead.STAGE_WIDTH / 6f,
				BeachHead.STAGE_HEIGHT - moregame.getHeight() - 10);
		moregame.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				Message ms = new Message();
				// Posts message code 7 to BeachHead's handler.
				ms.what = 7;
				BeachHead.myHander.sendMessage(ms);
				super.clicked(event, x, y);
			}
		});
		stage.addActor(moregame);
		lottery = new Button(new TextureRegionDrawable(asset.m_lottery_u),
				new TextureRegionDrawable(asset.m_lottery_d));
		lottery.setPosition(BeachHead.STAGE_WIDTH / 15f, 5);
		lottery.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				if (Medias.isMusicPlaying(asset.mainMenuS)) {
					Medias.stopMusic(asset.mainMenuS);
				}
				game.setScreen(new LotteryView(game));
				super.clicked(event, x, y);
			}
		});
		stage.addActor(lottery);
		Animation tishiAnimation = Animation.load(GameData.PATH_GAME + "cartoon/", "tishi",
				Loading.manager);
		tishi1 = new Cartoon(tishiAnimation) {
			// The hit test runs 30 units to the right of the touch, which moves the touch area 30
			// units left of the drawn cartoon.
			public Actor hit(float x, float y, boolean b) {
				return super.hit(x + 30, y, b);
			}
		};

		tishi1.setAction(0);
		tishi1.setWidth(60);
		tishi1.setHeight(60);
		tishi1.setX(BeachHead.STAGE_WIDTH / 2f - 300);
		tishi1.setY(BeachHead.STAGE_HEIGHT / 2f - 30);
		tishi1.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				// Decrements tishiNum and sets hasShowTishi, so render does not show the icon
				// again until the tishi OK button clears that flag. The state is saved before
				// initTishi opens the window.
				tishiNum--;
				hasTishi = false;
				hasShowTishi = true;
				showTishi = false;
				UtilTool.saveData(BeachHead.app);
				initTishi();
				Gdx.input.setInputProcessor(upstage);
				super.clicked(event, x, y);
			}

		});

		tishi1.setVisible(false);
		stage.addActor(tishi1);

		Animation letterAnimation = Animation.load(GameData.PATH_GAME + "cartoon/",
				"letter", Loading.manager);
		letter = new Cartoon(letterAnimation) {
			public Actor hit(float x, float y, boolean b) {
				return super.hit(x + 30, y, b);
			}
		};

		letter.setAction(0);
		letter.setWidth(60);
		letter.setHeight(60);
		letter.setX(BeachHead.STAGE_WIDTH / 2f - 300);
		letter.setY(BeachHead.STAGE_HEIGHT * 3f / 4);
		letter.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				// demandI and demandF must each hold at least one entry whenever the letter is
				// clickable, or get(0) throws. A null demandI entry fails when unboxed. Code 2
				// opens a talk by friend id and takes its entry off the queue; codes 3, 4, 12 and
				// any unlisted code do nothing.
				switch (demandI.get(0)) {
				case 0:
					initDemand(0, demandF.get(0).getName());
					break;
				case 1:
					initDemand(1, demandF.get(0).getName());
					break;
				case 2:
					initTalk(demandF.get(0).getId());
					demandNum--;
					hasRemind = false;
					demandF.remove(0);
					demandI.remove(0);
					break;
				case 5:
					initDemand(5, demandF.get(0).getName());
					break;
				case 6:
					initDemand(6, demandF.get(0).getName());
					break;
				case 7:
					initDemand(7, demandF.get(0).getName());
					break;
				case 8:
					initDemand(8, demandF.get(0).getName());
					break;
				case 9:
					initDemand(9, demandF.get(0).getName());
					break;
				case 10:
					initDemand(10, demandF.get(0).getName());
					break;
				case 11:
					initDemand(11, demandF.get(0).getName());
					break;
				case 13:
					initDemand(13, demandF.get(0).getName());
					break;
				case 14:
					initDemand(14, demandF.get(0).getName());
					break;
				case 15:
					initDemand(15, demandF.get(0).getName());
					break;
				case 16:
					initDemand(16, demandF.get(0).getName());
					break;
				case 17:
					initDemand(17, demandF.get(0).getName());
					break;
				case 18:
					initDemand(18, demandF.get(0).getName());
					break;
				case 19:
					initDemand(19, demandF.get(0).getName());
					break;
				case 20:
					initDemand(20, demandF.get(0).getName());
					break;
				case 21:
					initDemand(21, demandF.get(0).getName());
					break;
				case 22:
					initDemand(22, demandF.get(0).getName());
					break;
				default:
					break;
				}
				super.clicked(event, x, y);
			}
		});
		// render overrides this visibility every frame according to demandNum.
		letter.setVisible(true);
		stage.addActor(letter);

		
		// On first login the NPC talk and name prompt route input to upstage. Otherwise stage,
		// upstage and this screen share input through a multiplexer.
		if (!firstLogin) {
			InputMultiplexer inMul = new InputMultiplexer();
			inMul.addProcessor(stage);
			inMul.addProcessor(upstage);
			inMul.addProcessor(this);
			Gdx.input.setInputProcessor(inMul);
			Gdx.input.setCatchBackKey(true);
			Gdx.input.setCatchMenuKey(true);
		}
	}

	public void initChat() {

		TextureRegion chatRegion = new TextureRegion(asset.g_showK);
		chatK = new Window("chatK", new Window.WindowStyle(new BitmapFont(),
				new Color(), new TextureRegionDrawable(chatRegion)));
		chatK.setName("chatK");
		// chatK is a strip at the top of the screen. labelchat starts at its right edge, and
		// render moves it left by one unit per frame.
		chatK.setWidth(chatRegion.getRegionWidth() / 2 + 100);
		chatK.setHeight(chatRegion.getRegionHeight());
		chatK.setPosition(BeachHead.STAGE_WIDTH * 2f / 5 - 100,
				BeachHead.STAGE_HEIGHT - 33);
		chatK.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
			}
		});
		fontchat1 = asset.font1;
		fontchat2 = asset.font2;

		// fontchat2 is asset.font2, so this color and scale change affects every other user of
		// that shared font.
		fontchat2.setColor(Color.RED);
		fontchat2.setScale(0.6f);
		Label.LabelStyle style1 = new Label.LabelStyle(fontchat1, new Color(11 / 255.0f,
				205 / 255.0f, 240 / 255.0f, 1));

		labelchat = new Label("友情提示:你可以点击右侧小喇叭图标发送消息.", style1);
		labelchat.setPosition(chatK.getWidth(), 3);
		labelchat.setFontScale(0.7f);
		chatK.addActor(labelchat);

		chatB = new Image(asset.g_chatB);
		chatB.setName("chatB");
		chatB.setPosition(BeachHead.STAGE_WIDTH / 2f + 110,
				BeachHead.STAGE_HEIGHT - 60);
		chatB.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				initTalk("世界");
				Gdx.input.setInputProcessor(upstage);
				super.clicked(event, x, y);
			}
		});

		// setBol[3] turns the chat bar off
		if (setBol[3]) {

			if (upstage.getRoot().findActor("chatK") != null) {
				upstage.getRoot().findActor("chatK").remove();
			}
			if (upstage.getRoot().findActor("chatB") != null) {
				upstage.getRoot().findActor("chatB").remove();
			}
		} else {
			if (upstage.getRoot().findActor("chatK") == null) {
				upstage.addActor(chatK);
			}
			if (upstage.getRoot().findActor("chatB") == null) {
				upstage.addActor(chatB);
			}
		}
	}

	public void initData() {
		for (int i = 0; i < rongyuBol.length; i++) {
			rongyuBol[i] = false;
		}
		// Seeds the starting stock for a new player: clears every rongyu flag, sets the ammunition
		// counts and grants one each of BagView.hasOther items 4 to 6.
		shouleiNum = 10;
		jiqiangNum = 200;
		paodanNum = 50;
		shouqiangNum = 2000;
		gmNum = 0;
		wxNum = 0;
		shjNum = 0;
		hhNum = 0;
		xinshouNum=1;
		BagView.hasOther[4]=true;
		tenjiNum = 1;
		BagView.hasOther[5]=true;
		twentyjiNum = 1;
		BagView.hasOther[6]=true;
	}

	public void initDemand(int tag, String str) {
		if (tag == 17 | tag == 10 | tag == 11 | tag == 13 | tag == 14 | tag == 15 | tag == 16) {
			// Tags 10, 11 and 13 to 17 parse str as an integer into getMoney, so a non-numeric str
			// throws NumberFormatException before the dialog appears. Input goes only to
			// tishiStage until a button calls changeFocus.
			getMoney = Integer.valueOf(str);
		}
		UtilTool.readData(BeachHead.app);
		Gdx.input.setInputProcessor(tishiStage);
		demandType = tag;
		demand = new Window("demand", new Window.WindowStyle(
				new BitmapFont(), new Color(),  new TextureRegionDrawable(asset.m_priChat)));
		demand.setWidth(280);
		demand.setHeight(164);
		demand.setPosition(BeachHead.STAGE_WIDTH / 2.0f - demand.getWidth() / 2,
				BeachHead.STAGE_HEIGHT / 2.0f - demand.getHeight() / 2);
		BitmapFont font = asset.font4;
		font.setScale(0.7f);
		Label.LabelStyle lstyle = new Label.LabelStyle(font, Color.YELLOW);
		// Tag 0 shows a loss of level coins. The loss is charged only when de_sure1 or de_revenge
		// is pressed; at level 7 either one takes 7.
		if (tag == 0) {
			de_label1 = new Label("打劫了你,你失去了" + level + "金币", lstyle);
		} else if (tag == 1) {
			de_label1 = new Label("向你资助了200金币,根据你\n的等级额外获得"
					+ (level * 10) + "金币," + "\n现在请领取吧.", lstyle);
		} else if (tag == 2) {
			// 此类型没有提示文字
		} else if (tag == 3) {
			de_label1 = new Label("被资助者会获得大量金币,对" + "\n你不会造成任意损失",
					lstyle);
		} else if (tag == 4) {
			de_label1 = new Label("你的排名越高他的排名越低," + "\n打劫成功率越高.打劫成功后"
					+ "\n会获得少量金币.", lstyle);
		} else if (tag == 5) {
			de_label1 = new Label("试图打劫你,但是失败了,排名"
					+ "\n越高越难被打劫哦!", lstyle);
		} else if (tag == 6) {
			de_label1 = new Label("你成功打劫了" + str + ",你获" + "\n得了"
					+ level + "金币.", lstyle);
		} else if (tag == 7) {
			de_label1 = new Label("你打劫" + str + "失败了,排" + "\n名越高越难被打劫哦！",
					lstyle);
		} else if (tag == 8) {
			de_label1 = new Label(str + "刚刚被人打劫过," + "\n稍等一会再行动吧.",
					lstyle);
		} else if (tag == 9) {// 按每行12个字分行显示
			// Example: a 30-character message becomes lines of 12, 12 and 6 characters, placed 40,
			// 15 and -10 units from two fifths of the height. Messages of 13 to 24 characters get
			// two lines.
			if (str.length() < 13) {
				de_label1 = new Label(str, lstyle);
				de_label1.setPosition(demand.getWidth() / 12, demand.getHeight() * 2 / 5);
				demand.addActor(de_label1);
			} else if (str.length() < 25) {
				de_label1 = new Label(str.substring(0, 12), lstyle);
				de_label1.setPosition(demand.getWidth() / 12, demand.getHeight() * 2 / 5 + 25);
				demand.addActor(de_label1);
				de_label11 = new Label(str.substring(12, str.length()), lstyle);
				de_label11.setPosition(demand.getWidth() / 12, demand.getHeight() * 2 / 5);
				demand.addActor(de_label11);
			} else {
				de_label1 = new Label(str.substring(0, 12), lstyle);
				de_label1.setPosition(demand.getWidth() / 12, demand.getHeight() * 2 / 5 + 40);
				demand.addActor(de_label1);
				de_label11 = new Label(str.substring(12, 24), lstyle);
				de_label11.setPosition(demand.getWidth() / 12, demand.getHeight() * 2 / 5 + 15);
				demand.addActor(de_label11);
				de_label12 = new Label(str.substring(24, str.length()), lstyle);
				de_label12.setPosition(demand.getWidth() / 12, demand.getHeight() * 2 / 5 - 10);
				demand.addActor(de_label12);
			}
		} else if(tag == 10){
			de_label1 = new Label("系统赠送给你" + str + "金币,请接受.", lstyle);
		} else if (tag == 11) {
			de_label1 = new Label("系统赠送给你" + str + "荣誉,请接受.", lstyle);
		} else if (tag == 12) {
			de_label1 = new Label("一天只有一次资助机会哦,", lstyle);
			de_label1.setPosition(demand.getWidth() / 12, demand.getHeight() * 2 / 5 + 40);
			demand.addActor(de_label1);
			de_label11 = new Label("你今天已经资助过了,明天", lstyle);
			de_label11.setPosition(demand.getWidth() / 12, demand.getHeight() * 2 / 5 + 15);
			demand.addActor(de_label11);
			de_label12 = new Label("再来吧", lstyle);
			de_label12.setPosition(demand.getWidth() / 12, demand.getHeight() * 2 / 5 - 10);
			demand.addActor(de_label12);
		} else if (tag == 13) {
			de_label1 = new Label("系统赠送给你" + str + "张升级卡," + "\n请接受.", lstyle);
		} else if (tag == 14) {
			de_label1 = new Label("系统赠送给你" + str + "张喊话卡," + "\n请接受.", lstyle);
		} else if (tag == 15) {
			de_label1 = new Label("系统赠送给你" + str + "个手雷,请" + "\n接受.", lstyle);
		} else if (tag == 16) {
			de_label1 = new Label("系统赠送给你" + str + "发机枪" + "\n子弹,请接受.", lstyle);
		} else if (tag == 17) {
			de_label1 = new Label("系统赠送给你" + str + "发大炮" + "\n子弹,请接受.", lstyle);
		} else if (tag == 18) {
			de_label1 = new Label("游戏有新版本了,现在去更新.", lstyle);
		} else if (tag == 19) {
			de_label1 = new Label("游戏有新版本了,请马上更新\n,否则将无法继续游戏", lstyle);
		} else if (tag == 20) {
			de_label1 = new Label("每天上线奖励50金币", lstyle);
		} else if (tag == 21) {
			de_label1 = new Label("每天上线奖励喊话卡5张", lstyle);
		} else if (tag == 22) {
			de_label1 = new Label("每天上线奖励200荣誉", lstyle);
		}
		// Tags 9 and 12 place their own labels above and tag 2 has none. Every other tag relies on
		// de_label1 being set by the branch it took.
		if (tag != 9 && tag != 12 && tag != 2) {
			de_label1.setPosition(demand.getWidth()/12, demand.getHeight()*2/5);
			demand.addActor(de_label1);
		}

		BitmapFont font5 = asset.font5;
		font5.setScale(0.7f);
		Label.LabelStyle lstyle1 = new Label.LabelStyle(font5, Color.ORANGE);
		if (tag == 6 | tag == 7 | tag == 8 | tag == 9|tag==10|tag==11|tag==12|tag==13|tag==14|tag==20|tag==15|tag==16|tag==17|tag==21|tag==22) {
			// For these tags the header shows the player's own name; for every other tag it shows
			// str, the other player's name.
			de_label2 = new Label(name, lstyle1);
		} else {
			de_label2 = new Label(str, lstyle1);
		}
		de_label2.setPosition(demand.getWidth() / 14,
				demand.getHeight() * 4 / 5);
		demand.addActor(de_label2);

		de_agree = new Image(asset.m_pc_yes);// 同意
		de_agree.setPosition(20, 10);
		de_agree.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				demand.remove();
				changeFocus();
				// initDemand has already taken demandFriend off the queue. Its id addresses the
				// reply built here, with "1" as the answer.
				new ReceiveMsg(9, id, demandFriend.getId(), "1", 1);
				//"1"为同意
				super.clicked(event, x, y);
			}
		});
		demand.addActor(de_agree);

		de_refuse = new Image(asset.m_pc_no);
		de_refuse.setPosition(demand.getWidth() - de_refuse.getWidth() - 20, 10);
		de_refuse.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				demand.remove();
				changeFocus();
				super.clicked(event, x, y);
			}
		});
		demand.addActor(de_refuse);
		
		de_sure = new Image(asset.m_pc_sure);
		de_sure.setPosition(demand.getWidth() / 2 - de_sure.getWidth() / 2, 10);
		de_sure.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// Adds the reward chosen by demandType to the static totals and saves. Tags 7 to 9
				// and 12 only close the dialog.
				demand.remove();
				changeFocus();
				// At level 3, tag 1 adds 200 + 30 = 230.
				if (demandType == 1 | demandType == 6) {
					if(demandType == 1){
						ShopView.money = ShopView.money + level * 10 + 200;
					}else{
						// Tag 6 adds level coins, so 7 at level 7.
						ShopView.money = ShopView.money + level;
					}
				}else if(demandType ==10){
					ShopView.money += getMoney;
				}else if(demandType ==11){
					ShopView.RYNum +=getMoney;
				}else if(demandType ==7|demandType == 8|demandType == 9){
					// 仅作提示，无奖励
				}else if(demandType ==13){
					shjNum +=getMoney;
					BagView.hasOther[2] = true;
				}else if(demandType==14){
					hhNum +=getMoney;
					BagView.hasOther[3] = true;
				}else if(demandType==15){
					shouleiNum +=getMoney;
				}else if(demandType==16){
					jiqiangNum +=getMoney;
				}else if(demandType==17){
					paodanNum +=getMoney;
				}else if(demandType ==19){
					openWeb();
				}else if(demandType ==20){
					ShopView.money +=50;
				}else if(demandType ==21){
					hhNum +=5;
				}else if(demandType ==22){
					ShopView.RYNum +=200;
				}
				UtilTool.saveData(BeachHead.app);
				super.clicked(event, x, y);
			}
		});
		demand.addActor(de_sure);
		
		de_sure1 = new Image(asset.m_pc_sure);
		de_sure1.setPosition(20, 10);
		de_sure1.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// de_sure1 answers the prompts. Tag 3 sends message type 6 and tag 4 sends type 8
				// to curSelectedID; tag 0 takes level coins; tag 18 opens the web page.
				changeFocus();
				if (demandType == 3) {
					YpyClient.sendMsg(new ReceiveMsg(6, id, curSelectedID, "1"));
				} else if (demandType == 4) {
					YpyClient.sendMsg(new ReceiveMsg(8, id, curSelectedID, "1"));
				} else if(demandType ==5){
					// 打劫失败，无需处理
				}else if(demandType ==0){
					ShopView.money = ShopView.money - level;
					UtilTool.saveData(BeachHead.app);
				}else if(demandType ==18){
					openWeb();
				}
				demand.remove();
				super.clicked(event, x, y);
			}
		});
		demand.addActor(de_sure1);

		de_cancle1 = new Image(asset.m_pc_cancle);
		de_cancle1.setPosition(demand.getWidth() - de_refuse.getWidth() - 20, 10);
		de_cancle1.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				changeFocus();
				demand.remove();
				super.clicked(event, x, y);
			}
		});
		demand.addActor(de_cancle1);
		
		de_revenge = new Image(asset.m_pc_revenge);
		de_revenge.setPosition(demand.getWidth() - de_refuse.getWidth() - 20, 10);
		de_revenge.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// Revenge on a tag 0 notice costs the same level coins as confirming it.
				if(demandType == 0){
					ShopView.money = ShopView.money - level;
					UtilTool.saveData(BeachHead.app);
				}
				changeFocus();
				demand.remove();
				super.clicked(event, x, y);
			}
		});
		demand.addActor(de_revenge);

		// Rob notices (0, 5) show confirm plus revenge. Reward and info notices show one centered
		// confirm. Prompts (3, 4, 18) show confirm plus cancel. Requests (2) show agree plus refuse.
		if(demandType==5|demandType==0){
			de_agree.setVisible(false);
			de_refuse.setVisible(false);
			de_sure.setVisible(false);
			de_sure1.setVisible(true);
			de_cancle1.setVisible(false);
			de_revenge.setVisible(true);
		}else if(demandType == 1 | demandType == 6|demandType==7|demandType==8|demandType==9|demandType==10|demandType==11|demandType==12|demandType==13|demandType==14|demandType==15|demandType==16|demandType==17|demandType ==19|demandType ==20|demandType == 21|demandType == 22){
			de_agree.setVisible(false);
			de_refuse.setVisible(false);
			de_sure.setVisible(true);
			de_sure1.setVisible(false);
			de_cancle1.setVisible(false);
			de_revenge.setVisible(false);
		}else if(demandType == 3|demandType == 4|demandType == 18){
			de_agree.setVisible(false);
			de_refuse.setVisible(false);
			de_sure.setVisible(false);
			de_sure1.setVisible(true);
			de_cancle1.setVisible(true);
			de_revenge.setVisible(false);
		}else if(demandType == 2){
			de_sure.setVisible(false);
			de_sure1.setVisible(false);
			de_cancle1.setVisible(false);
			de_revenge.setVisible(false);
		}
		
		// Tags 3, 4 and 12 come from quanzi buttons rather than from the queue, so only the other
		// tags pop the heads of demandF and demandI. Example: a letter click with head code 5
		// opens the dialog and lowers demandNum by one.
		if(demandType != 3 && demandType != 4 && demandType != 12){
			demandNum--;
			hasRemind = false;
			demandFriend = demandF.remove(0);
			demandI.remove(0);
		}

		tishiStage.addActor(demand);
	}

	public void initExitView() {
		exitDialog = new Window("exit", new Window.WindowStyle(
				new BitmapFont(), new Color(), new TextureRegionDrawable(asset.g_exitK)));
		exitDialog.setWidth(BeachHead.STAGE_WIDTH / 2.0f - exitDialog.getWidth() / 2);
		exitDialog.setHeight(BeachHead.STAGE_HEIGHT / 2.0f - exitDialog.getHeight() / 2);
		exitDialog.setPosition(BeachHead.STAGE_WIDTH / 2.0f
				- exitDialog.getWidth() / 2, BeachHead.STAGE_WIDTH / 2.0f
				- exitDialog.getHeight() * 3 / 2);
		Image yes = new Image(asset.g_yes);
		yes.setPosition(90, 35);
		yes.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// Saves, disposes the shared asset manager and ends the process.
				showMid = false;
				UtilTool.saveData(BeachHead.app);
				Loading.manager.dispose();
				System.exit(0);
				super.clicked(event, x, y);
			}
		});
		exitDialog.addActor(yes);
		
		Image no = new Image(asset.g_no);
		no.setPosition(200, 35);
		no.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// Clears showMid so midStage's shade is hidden again, then restores the
				// multiplexer.
				showMid = false;
				hasdialog = false;
				exitDialog.remove();
				changeFocus();
				super.clicked(event, x, y);
			}
		});
		exitDialog.addActor(no);
		upstage.addActor(exitDialog);
	}

	public void initFirework() {
		// Each cartoon moves to a new random spot when its animation ends. Every move calls
		// randomWeizhi twice, once for x and once for y, so fireworkNum grows by two per
		// placement.
		fireworkNum = 0;
		showFirework = true;
		startTime = System.currentTimeMillis();
		redfirework = new Cartoon(getAnimation("redfirework")){
			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				super.draw(batch, parentAlpha);
				if(showFireworks1){
					showFireworks1 = false;
					redfirework.setAction(0);
					Medias.playSound(asset.S_firework);
				}
				if(redfirework.isOver()){
					redfirework.setPosition(randomWeizhi()[0], randomWeizhi()[1]);
					showFireworks2 = true;
				}
			}
		};
		redfirework.setPosition(randomWeizhi()[0], randomWeizhi()[1]);
		btmStage.addActor(redfirework);
		bluefirework = new Cartoon(getAnimation("bluefirework")){
			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				super.draw(batch, parentAlpha);
				if(showFireworks2){
					showFireworks2 = false;
					bluefirework.setAction(0);
					Medias.playSound(asset.S_firework);
				}
				if(bluefirework.isOver()){
					showFireworks3 = true;
					bluefirework.setPosition(randomWeizhi()[0], randomWeizhi()[1]);
				}
			}
		};
		bluefirework.setPosition(randomWeizhi()[0], randomWeizhi()[1]);
		btmStage.addActor(bluefirework);
		yellowfirework = new Cartoon(getAnimation("yellowfirework")){
			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				super.draw(batch, parentAlpha);
				if(showFireworks3){
					showFireworks3 = false;
					yellowfirework.setAction(0);
					Medias.playSound(asset.S_firework);
				}
				if(yellowfirework.isOver()){
					showFireworks1 = true;
					yellowfirework.setPosition(randomWeizhi()[0], randomWeizhi()[1]);
				}
			}
		};
		yellowfirework.setPosition(randomWeizhi()[0], randomWeizhi()[1]);
		btmStage.addActor(yellowfirework);
	}

	public void initHelp(){
		helpPage = 0;
		TextureRegion texture = new TextureRegion(asset.m_helpdialog);
		Drawable d = new TextureRegionDrawable(texture);
		helpDialog = new Window("helpDialog",new Window.WindowStyle(new BitmapFont(),new Color(),d));
		helpDialog.setWidth(600);
		helpDialog.setHeight(340);
		helpDialog.setPosition(BeachHead.STAGE_WIDTH/2f-helpDialog.getWidth()/2,BeachHead.STAGE_HEIGHT/2f-helpDialog.getHeight()/2);
		BitmapFont font = asset.font4;
		font.setScale(0.7f);
		Label.LabelStyle style = new Label.LabelStyle(font,Color.WHITE);
		// Pages come from asset.h_Y. helpPage stays between 0 and the length minus 1, and the
		// label shows it counting from 1, so page 0 reads as 1.
		helpLabel = new Label("--  "+1+"  --",style);
		helpLabel.setPosition(helpDialog.getWidth()/2-20, 10);
		helpDialog.addActor(helpLabel);
		
		helpY = new Image(asset.h_Y[0]);
		helpY.setWidth(433);
		helpY.setHeight(250);
		helpY.setPosition(helpDialog.getWidth()/2-helpY.getWidth()/2, helpDialog.getHeight()/2-helpY.getHeight()/2);
		helpDialog.addActor(helpY);
		
		closehelp = new Button(new TextureRegionDrawable(asset.bv_close_u), new TextureRegionDrawable(asset.bv_close_d));
		closehelp.setPosition(helpDialog.getWidth() - 60, helpDialog.getHeight() - 60);
		closehelp.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				helpDialog.remove();
				changeFocus();
				super.clicked(event, x, y);
			}
		});
		helpDialog.addActor(closehelp);
		
		TextureRegion previousRegion = new TextureRegion(asset.m_previous);
		previous = new Image(previousRegion);
		previous.setWidth(40);
		previous.setHeight(40);
		previous.setOrigin(previous.getWidth()/2,previous.getHeight()/2);
		previous.setPosition(25, helpDialog.getHeight()/2-22);
		previous.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				if(helpPage>0){
					helpPage--;
				}
				helpLabel.setText("--  "+(helpPage+1)+"  --");
				helpY.setDrawable(new TextureRegionDrawable(asset.h_Y[helpPage]));
				super.clicked(event, x, y);
			}
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// These actions return false and so never finish. Each press and each release adds
				// one more, and the last one added sets the scale each frame: 1.2 while held, 1.0
				// after release.
				Action a = new Action() {
					public boolean act(float delta) {
						previous.setScale(1.2f);
						return false;
					}
				};
				previous.addAction(a);
				return super.touchDown(event, x, y, pointer, button);
			}
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				Action a = new Action() {
					public boolean act(float delta) {
						previous.setScale(1.0f);
						return false;
					}
				};
				previous.addAction(a);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		helpDialog.addActor(previous);
		
		TextureRegion nextRegion = new TextureRegion(asset.m_next);
		next = new Image(nextRegion);
		next.setWidth(40);
		next.setHeight(40);
		next.setOrigin(next.getWidth()/2, next.getHeight()/2);
		next.setPosition(helpDialog.getWidth()-65, helpDialog.getHeight()/2-22);
		next.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				if(helpPage<asset.h_Y.length-1){
					helpPage++; 
				}
				helpLabel.setText("--  "+(helpPage+1)+"  --");
				helpY.setDrawable(new TextureRegionDrawable(asset.h_Y[helpPage]));
				super.clicked(event, x, y);
			}
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Action a = new Action() {
					public boolean act(float delta) {
						next.setScale(1.2f);
						return false;
					}
				};
				next.addAction(a);
				return super.touchDown(event, x, y, pointer, button);
			}
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				Action a = new Action() {
					public boolean act(float delta) {
						next.setScale(1.0f);
						return false;
					}
				};
				next.addAction(a);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		helpDialog.addActor(next);
		upstage.addActor(helpDialog);
	}

	public void initKaDescribe(){
		TextureRegion texture = new TextureRegion(asset.sk_describe0);
		Drawable d = new TextureRegionDrawable(texture);
		describe1 = new Window("describe",new Window.WindowStyle(new BitmapFont(),new Color(),d));
		// The names let the role screen find the panels on upstage before removing them.
		describe1.setName("describe1");
		describe1.setWidth(BeachHead.STAGE_WIDTH/4f);
		describe1.setHeight(BeachHead.STAGE_HEIGHT*3f/10f);
		describe1.setPosition(40, 40);
		TextureRegion texture1 = new TextureRegion(asset.sk_describe1);
		Drawable d1 = new TextureRegionDrawable(texture1);
		describe2 = new Window("describe",new Window.WindowStyle(new BitmapFont(),new Color(),d1));
		describe2.setName("describe2");
		describe2.setWidth(BeachHead.STAGE_WIDTH/4f);
		describe2.setHeight(BeachHead.STAGE_HEIGHT*3f/10f);
		describe2.setPosition(640, 40);
	}

	public void initNpcTalk() {
		// talkW is not added here. The talk cartoon's draw adds it and routes input to upstage
		// once the first animation ends. talkNum must lie in 0 to 8, since only those branches set
		// labeltalk and labeltalk1.
		talkW = new Window("talk",new Window.WindowStyle(new BitmapFont(),new Color(),null));
		talkW.setName("talk");
		talkW.setWidth(640);
		talkW.setHeight(200);
		talkW.setPosition(100, 100);
		font1 = asset.font;
		font2 = asset.font1;
		Label.LabelStyle style = new Label.LabelStyle(font1,Color.GREEN);
		labelname = new Label("索菲亚班长:",style);
		labelname.setPosition(20,talkW.getHeight()/3);
		talkW.addActor(labelname);
		
		Label.LabelStyle style1 = new Label.LabelStyle(font2,Color.WHITE);
		if(talkNum==0){
			labeltalk = new Label("欢迎加入撒哈拉沙漠阻击战,这里危险重重四周全是",style1);
			labeltalk1 = new Label("敌人.你随时可能变成烈士,你还是留下个名字吧.",style1);
		}else if(talkNum==1){
			labeltalk = new Label("你好 "+name+" 这里有男女角色提供选择.根据",style1);
			labeltalk1 = new Label("性别选择自己的角色吧.",style1);
		}else if(talkNum==2){
			labeltalk = new Label("欢迎"+name+"下士到撒哈拉沙漠,开始游戏前先简",style1);
			labeltalk1 = new Label("单的熟悉一下游戏操作吧.",style1);
		}else if(talkNum==3){
			labeltalk = new Label("点击小手位置,开始游戏.",style1);
			labeltalk1 = new Label("",style1);
		}else if(talkNum==4){
			labeltalk = new Label(name+rank+",你可以到商店挑选自己喜欢的",style1);
			labeltalk1 = new Label("武器,武装你自己.让你更加强大.",style1);
		}else if(talkNum==5){
			labeltalk = new Label(name+"下士,恭喜你晋升为"+rank+".奖励你无线电",style1);
			labeltalk1 = new Label("一个,可以战斗中联络总部,请到背包中查看.",style1);
		}else if(talkNum==6){
			labeltalk = new Label(name+rank+",你获得了新的枪支,你可以到",style1);
			labeltalk1 = new Label("背包里装备使用它.",style1);
		}else if(talkNum==7){
			labeltalk = new Label("恭喜你完成新手教程,点击背包,打开其他,可以看",style1);
			labeltalk1 = new Label("到新手礼包,打开它,有意外惊喜哦!",style1);
		}else if(talkNum==8){
			labeltalk = new Label("恭喜你已经基本熟悉本游戏,现在你可以打开排",style1);
			labeltalk1 = new Label("行榜,对其他玩家进行打劫和赠送.",style1);
		}
		
		labeltalk.setFontScale(0.8f);
		labeltalk.setPosition(20,talkW.getHeight()/3-30);
		talkW.addActor(labeltalk);
		labeltalk1.setFontScale(0.8f);
		labeltalk1.setPosition(5,talkW.getHeight()/3-60);
		talkW.addActor(labeltalk1);
		
		talkNext = new Image(asset.t_queding);
		talkNext.setPosition(560, 10);
		talkNext.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// talkNum 0 hides the talk and sets showInput, so render opens the name prompt. 1
				// shows the role cards. 2 rewrites the text in place and moves to 3. 3 places the
				// pointer on start and arms the tutorial. Codes 4 to 8 acknowledge a queued hint
				// and pop tishiType.
				if(talkNum==0){
					showInput = true;
					talkW.setVisible(false);
					talk.remove();
				}else if(talkNum==1){
					upstage.addActor(selectKa);
					upstage.addActor(describe1);
					talkW.setVisible(false);
					talk.remove();
				}else if(talkNum==2){
					labeltalk.setText("点击小手位置,开始游戏.");
					labeltalk1.setText("");
					talkNum = 3;
				}else if(talkNum==3){
					changeFocus();
					initTouchTeachPole(start.getX()+start.getWidth()/2, start.getHeight()/2+start.getY(),0);
					isTeachBegin = true;
					talkW.setVisible(false);
					talk.remove();
				}else if(talkNum==4){
					changeFocus();
					talkW.setVisible(false);
					talk.remove();
					initTouchTeachPole(shop.getX()+shop.getWidth()/2, shop.getHeight()/2+shop.getY(),0);
					showTishiNum--;
					tishiType.remove(0);
				}else if(talkNum==5){
					// The radio unlock is saved before the window closes. The unlock and the
					// incremented wxNum are persisted even if the player leaves right after.
					wxNum++;
					//打开背包中无线电
					BagView.hasOther[1] = true;
					//保存
					UtilTool.saveData(BeachHead.app);
					changeFocus();
					talkW.setVisible(false);
					talk.remove();
					showTishiNum--;
					tishiType.remove(0);
				}else if(talkNum==6|talkNum==7){
					changeFocus();
					talkW.setVisible(false);
					talk.remove();
					initTouchTeachPole(bag.getX()+bag.getWidth()/2, bag.getHeight()/2+bag.getY(),0);
					showTishiNum--;
					tishiType.remove(0);
					if(talkNum==7){
						showOtherHand = true;
					}
				}else if(talkNum==8){
					changeFocus();
					talkW.setVisible(false);
					talk.remove();
					initTouchTeachPole(quanzi.getX()+quanzi.getWidth()/2, quanzi.getHeight()/2+quanzi.getY(),0);
					showTishiNum--;
					tishiType.remove(0);
					showQuanziHand = true;
				}
				super.clicked(event, x, y);
			}
		});
		talkW.addActor(talkNext);
		
		talk = new Cartoon(getAnimation("duihua")){
			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				// showTalk1 restarts action 0 once. When that action is over, action 2 starts and
				// talkW joins upstage.
				if(showTalk1){
					talk.setAction(0);
					showTalk1 = false;
				}
				if(talk.isOver()){
					showTalk2 = true;
				}
				if(showTalk2){
					showTalk2 = false;
					talk.setAction(2);
					upstage.addActor(talkW);
					Gdx.input.setInputProcessor(upstage);
				}
				super.draw(batch, parentAlpha);
			}
		};
		talk.setPosition(740, 100);
		upstage.addActor(talk);
		Medias.playSound(asset.S_dialog);
	}

	public void initQuanZi() {

		// Every opening starts on page 0, row 1, with lists as the source. Saved data is re-read
		// so the stored ziZhuTime is current for qz_gift.
		qz_page = 0;
		dangqian = 1;
		qzFW = 0;
		UtilTool.readData(BeachHead.app);

		TextureRegion upRegion = new TextureRegion(asset.qz_quanK);

		quanziW = new Window("quanzi", new Window.WindowStyle(new BitmapFont(),
				new Color(), new TextureRegionDrawable(upRegion)));
		quanziW.setWidth(upRegion.getRegionWidth());
		quanziW.setHeight(upRegion.getRegionHeight());
		quanziW.setPosition(BeachHead.STAGE_WIDTH / 2.0f - quanziW.getWidth()
				/ 2.0f, BeachHead.STAGE_HEIGHT / 2.0f - quanziW.getHeight()
				/ 2.0f);

		qz_close = new Button(new TextureRegionDrawable(asset.qz_close_u),
				new TextureRegionDrawable(asset.qz_close_d));
		qz_close.setPosition(quanziW.getWidth() - 105, quanziW.getHeight() - 54);
		qz_close.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				quanziW.remove();
				changeFocus();
				super.clicked(event, x, y);

			}
		});
		quanziW.addActor(qz_close);

		qz_left = new Button(new TextureRegionDrawable(asset.qz_left_u),
				new TextureRegionDrawable(asset.qz_left_d));
		qz_left.setPosition(quanziW.getWidth() / 3, 13);
		qz_left.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				Medias.playSound(asset.S_shiyong);
				if (qzFW == 0) {// 附近
					// On page 0 the left arrow only refreshes the rows.
					if (qz_page != 0) {
						qz_page--;
						adjustPos(1);
						dangqian = 1;
					}
					resetPM();
					lb_page.setText("--" + "第" + (qz_page + 1) + "页--");
				} else if (qzFW == 1) {// 世界

					if (qz_page != 0) {
						qz_page--;
						adjustPos(1);
						dangqian = 1;
					}
					resetPM();
					lb_page.setText("--" + "第" + (qz_page + 1) + "页--");
				}

				super.clicked(event, x, y);
			}
		});

		quanziW.addActor(qz_left);

		qz_right = new Button(new TextureRegionDrawable(asset.qz_right_u),
				new TextureRegionDrawable(asset.qz_right_d));
		qz_right.setPosition(quanziW.getWidth() - 123, 13);
		qz_right.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				Medias.playSound(asset.S_shiyong);
				if (qzFW == 0) {// 附近
					// A further page needs more entries than the current pages hold. Example: 6
					// entries on page 0 pass 6 > 4 and open page 1, while page 1 would need more
					// than 8.
					if (qz_page < qz_FJpageSum - 1
							&& lists.size() > 4 + qz_page * 4) {
						qz_page++;
						adjustPos(1);
						dangqian = 1;
						resetPM();
						lb_page.setText("--" + "第" + (qz_page + 1) + "页--");
					}
				} else if (qzFW == 1) {// 世界

					if (qz_page < qz_WDpageSum - 1
							&& ranks.size() > 4 + qz_page * 4) {
						qz_page++;
						adjustPos(1);
						dangqian = 1;
						resetPM();
						lb_page.setText("--" + "第" + (qz_page + 1) + "页--");
					}
				}
				super.clicked(event, x, y);
			}
		});

		quanziW.addActor(qz_right);

		// 赠送按钮
		qz_gift = new Button(new TextureRegionDrawable(asset.qz_gift_u),
				new TextureRegionDrawable(asset.qz_gift_d));
		qz_gift.setPosition(quanziW.getWidth() / 5, quanziW.getHeight() * 3 / 4
				- 15);
		qz_gift.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// One gift is allowed per day stamp, and a repeat on the same stamp shows tag 12.
				// Otherwise the stamp is saved first, and the tag 3 prompt opens only if the
				// selected row exists; page 1, row 2 needs at least 6 entries.
				Medias.playSound(asset.S_shiyong);
				// 当时点相同的时候
				if (ziZhuTime == getSysTime()) {
					initDemand(12, name);
				} else {
					// 点击赠送的时候
					ziZhuTime = getSysTime();
					UtilTool.saveData(BeachHead.app);
					if ((qzFW == 0 && lists.size() >= qz_page * 4 + dangqian)
							|| (qzFW == 1 && ranks.size() >= qz_page * 4
									+ dangqian)) {
						initDemand(3, name);
					}
				}
				super.clicked(event, x, y);
			}

		});
		quanziW.addActor(qz_gift);

		// 请求按钮

		qz_demand = new Button(new TextureRegionDrawable(asset.qz_demand_u),
				new TextureRegionDrawable(asset.qz_demand_d));
		qz_demand.setPosition(quanziW.getWidth() / 5, quanziW.getHeight() * 3
				/ 4 - 55);
		qz_demand.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				Medias.playSound(asset.S_shiyong);
				// Removes the tutorial pointer that showQuanziHand placed here, then opens the tag
				// 4 prompt under the same row check as qz_gift.
				if (upstage.getRoot().findActor("teachpole") != null) {
					cartoon.remove();
				}

					if ((qzFW == 0 && lists.size() >= qz_page * 4 + dangqian)
							|| (qzFW == 1 && ranks.size() >= qz_page * 4
									+ dangqian)
							) {
						
						initDemand(4, name);
					}
				

				super.clicked(event, x, y);
			}
		});

		quanziW.addActor(qz_demand);
		// 聊天按钮

		qz_chat = new Button(new TextureRegionDrawable(asset.qz_chat_u),
				new TextureRegionDrawable(asset.qz_chat_d));
		qz_chat.setPosition(quanziW.getWidth() / 5 - 10, 10);
		qz_chat.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				Medias.playSound(asset.S_shiyong);
				quanziW.remove();
				// initTalk opens a private talk with curSelectedID, the user whose details are
				// shown.
				initTalk(curSelectedID);
				super.clicked(event, x, y);

			}
		});

		quanziW.addActor(qz_chat);

		// =====================================================

		qz_nearby = new Button(new TextureRegionDrawable(asset.qz_nearby),
				new TextureRegionDrawable(asset.qz_nearby));
		qz_nearby.setPosition(quanziW.getWidth() - 52, quanziW.getHeight() / 2);
		qz_nearby.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				Medias.playSound(asset.S_shiyong);
				qzFW = 0;
				// Switching source moves the highlight back to row 1 before dangqian is reset. It
				// also shows or hides the distance label, which only lists entries carry.
				adjustPos(1);
				dangqian = 1;

				qz_nearbyS.setVisible(true);
				qz_worldS.setVisible(false);
				if (selfnearbypm < 0) {
					lb_selfpm.setText("无");
				} else {
					lb_selfpm.setText((selfnearbypm + 1) + "");
				}

				qz_page = 0;
				resetPM();
				resetInfo();
				if (quanziW.findActor("juli") != null) {
					lb_jl.setVisible(true);
				}

				super.clicked(event, x, y);

			}
		});
		quanziW.addActor(qz_nearby);

		qz_world = new Button(new TextureRegionDrawable(asset.qz_world),
				new TextureRegionDrawable(asset.qz_world));
		qz_world.setPosition(quanziW.getWidth() - 52, quanziW.getHeight() / 2
				- 110);

		qz_world.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				Medias.playSound(asset.S_shiyong);
				qzFW = 1;
				adjustPos(1);
				dangqian = 1;

				qz_nearbyS.setVisible(false);
				qz_worldS.setVisible(true);
				// selfworldpm + 1 > 0 is the same test as selfnearbypm >= 0 in the nearby handler.
				if (selfworldpm + 1 > 0) {
					lb_selfpm.setText((selfworldpm + 1) + "");
				} else {
					lb_selfpm.setText("无");
				}

				qz_page = 0;
				resetPM();
				resetInfo();
				if (quanziW.findActor("juli") != null) {
					lb_jl.setVisible(false);
				}

				super.clicked(event, x, y);
			}
		});
		quanziW.addActor(qz_world);

		qz_nearbyS = new Image(asset.qz_nearbyS);
		qz_nearbyS.setPosition(quanziW.getWidth() - 52, quanziW.getHeight() / 2);
		quanziW.addActor(qz_nearbyS);
		qz_worldS = new Image(asset.qz_worldS);
		qz_worldS.setPosition(quanziW.getWidth() - 52, quanziW.getHeight() / 2
				- 110);
		qz_worldS.setVisible(false);
		quanziW.addActor(qz_worldS);

		// 附近头像
		if (lists.size() > 0) {

			// Part 0 picks one portrait asset, and any other value picks the other.
			if (lists.get(0).getUser().getPart() == 0) {
				touxiang = new Image(asset.qz_nan);
			} else {
				touxiang = new Image(asset.qz_nv);
			}

		} else {
			touxiang = new Image();
		}

		touxiang
				.setPosition(15, quanziW.getHeight() * 3 / 5 - 20);
		if (lists.size() > 0)
			quanziW.addActor(touxiang);

		Y = new Image(asset.qz_Y);
		Y.setPosition(15, quanziW.getHeight() * 3 / 5 - 20);
		quanziW.addActor(Y);

		tiao = new Image(asset.qz_tiao);
		tiao.setPosition(quanziW.getWidth() / 3 + 10, quanziW.getHeight() * 2
				/ 3 - 30);
		quanziW.addActor(tiao);

		// 排名栏目
		BitmapFont font = asset.font;
		font.setScale(0.8f);
		Label.LabelStyle labelStyle_cyan = new Label.LabelStyle(font,
				Color.CYAN);

		// Rank labels are created only for the rows the list fills, and the pmB flags record which
		// rows have them, for resetPM.
		if (lists.size() > 0) {
			pmB1 = true;
			qz_label11 = new Label(1 + "", labelStyle_cyan);
			qz_label11.setPosition(40 + quanziW.getWidth() / 3, quanziW
					.getHeight() * 2 / 3 - 20);
			quanziW.addActor(qz_label11);
		}
		if (lists.size() > 1) {
			pmB2 = true;
			qz_label21 = new Label(2 + "", labelStyle_cyan);
			qz_label21.setPosition(40 + quanziW.getWidth() / 3, quanziW
					.getHeight() * 2 / 3 - 65);
			quanziW.addActor(qz_label21);
		}
		if (lists.size() > 2) {
			pmB3 = true;
			qz_label31 = new Label(3 + "", labelStyle_cyan);
			qz_label31.setPosition(40 + quanziW.getWidth() / 3, quanziW
					.getHeight() * 2 / 3 - 110);
			quanziW.addActor(qz_label31);
		}
		if (lists.size() > 3) {
			pmB4 = true;
			qz_label41 = new Label(4 + "", labelStyle_cyan);
			qz_label41.setPosition(40 + quanziW.getWidth() / 3, quanziW
					.getHeight() * 2 / 3 - 155);
			quanziW.addActor(qz_label41);
		}

		if (lists.size() > 0) {
			// The first entry starts as the selection, matching dangqian 1.
			curSelectedID = lists.get(0).getUser().get_id();

			qz_label12 = new Label(lists.get(0).getUser().getName(),
					labelStyle_cyan);
			qz_label12.setPosition(25 + quanziW.getWidth() / 2, quanziW
					.getHeight() * 2 / 3 - 20);
			qz_label12.setName("qz_label12");
			quanziW.addActor(qz_label12);

			qz_label13 = new Label(lists.get(0).getUser().getExploit() + "",
					labelStyle_cyan);
			qz_label13.setPosition(-10 + quanziW.getWidth() * 4 / 5, quanziW
					.getHeight() * 2 / 3 - 20);
			qz_label13.setName("qz_label13");
			quanziW.addActor(qz_label13);
		}
		if (lists.size() > 1) {
			qz_label22 = new Label(lists.get(1).getUser().getName(),
					labelStyle_cyan);
			qz_label22.setPosition(25 + quanziW.getWidth() / 2, quanziW
					.getHeight()
					* 2 / 3 - 65);

			quanziW.addActor(qz_label22);

			qz_label23 = new Label(lists.get(1).getUser().getExploit() + "",
					labelStyle_cyan);
			qz_label23.setPosition(-10 + quanziW.getWidth() * 4 / 5, quanziW
					.getHeight() * 2 / 3 - 65);
			quanziW.addActor(qz_label23);
		}

		if (lists.size() > 2) {
			qz_label32 = new Label(lists.get(2).getUser().getName(),
					labelStyle_cyan);
			qz_label32.setPosition(25 + quanziW.getWidth() / 2, quanziW
					.getHeight()
					* 2 / 3 - 110);

			quanziW.addActor(qz_label32);

			qz_label33 = new Label(lists.get(2).getUser().getExploit() + "",
					labelStyle_cyan);
			qz_label33.setPosition(-10 + quanziW.getWidth() * 4 / 5, quanziW
					.getHeight() * 2 / 3 - 110);
			quanziW.addActor(qz_label33);
		}

		if (lists.size() > 3) {
			qz_label42 = new Label(lists.get(3).getUser().getName(),
					labelStyle_cyan);
			qz_label42.setPosition(25 + quanziW.getWidth() / 2, quanziW
					.getHeight()
					* 2 / 3 - 155);
			quanziW.addActor(qz_label42);

			qz_label43 = new Label(lists.get(3).getUser().getExploit() + "",
					labelStyle_cyan);
			qz_label43.setPosition(-10 + quanziW.getWidth() * 4 / 5, quanziW
					.getHeight() * 2 / 3 - 155);
			quanziW.addActor(qz_label43);
		}
		// 页码

		BitmapFont font2 = asset.font2;
		font2.setScale(0.6f);
		Label.LabelStyle labelStyle_ly = new Label.LabelStyle(font2,
				Color.WHITE);
		lb_page = new Label("--" + "第" + (qz_page + 1) + "页--", labelStyle_ly);
		lb_page.setPosition(quanziW.getWidth() * 2 / 3 - 50, 20);
		quanziW.addActor(lb_page);

		// 功勋信息
		BitmapFont font1 = asset.font1;
		font1.setScale(0.6f);
		Label.LabelStyle labelStyle_gx = new Label.LabelStyle(font1,
				Color.ORANGE);
		lb_selfgx = new Label((int) exploit + "", labelStyle_gx);
		lb_selfgx.setPosition(quanziW.getWidth() * 2 / 3,
				quanziW.getHeight() - 36);
		quanziW.addActor(lb_selfgx);

		if (selfnearbypm < 0) {
			lb_selfpm = new Label("无", labelStyle_gx);
		} else {
			lb_selfpm = new Label((selfnearbypm + 1) + "", labelStyle_gx);
		}

		lb_selfpm.setPosition(quanziW.getWidth() / 4, quanziW.getHeight() - 36);
		quanziW.addActor(lb_selfpm);

		if (lists.size() > 0) {

			// 军衔
			lb_jb = new Label(
					(lists.get(0).getUser().getRank() + 1) + "级"
							+ "",
					labelStyle_gx);
			lb_jb.setPosition(quanziW.getWidth() / 10 - 15, quanziW.getHeight()
					* 2 / 3 - 40);
			quanziW.addActor(lb_jb);

			// 距离
			if (lists.get(0).getRange() > 999) {
				// Ranges above 999 are rounded to whole units of 1000, so 1499 shows 1 and 1500
				// shows 2. Smaller ranges show as whole units, so 850 stays 850.
				lb_jl = new Label(
						Math.round((float) (lists.get(0).getRange() / 1000.0))
								+ "千米" + "", labelStyle_gx);

			} else {
				lb_jl = new Label((int) lists.get(0).getRange() + "米", labelStyle_gx);

			}
			lb_jl.setName("juli");

			lb_jl.setPosition(quanziW.getWidth() / 5, quanziW.getHeight() * 2
					/ 3 - 50);
			quanziW.addActor(lb_jl);

			// 称号
			lb_chh = new Label(chenghao[lists.get(0).getUser()
			                            .getTilte()], labelStyle_gx);
			lb_chh.setPosition(quanziW.getWidth() / 10 + 10,
					quanziW.getHeight() / 2 - 22);

			quanziW.addActor(lb_chh);

			// ID
			lb_ID = new Label("ID:" + lists.get(0).getUser().get_id(), labelStyle_gx);
			lb_ID.setPosition(20, 30);
			quanziW.addActor(lb_ID);
			// 战斗力
			lb_zhl = new Label(lists.get(0).getUser().getFight()
					+ "", labelStyle_gx);
			lb_zhl.setPosition(quanziW.getWidth() / 10 + 20,
					quanziW.getHeight() / 2 - 62);
			quanziW.addActor(lb_zhl);

			// 荣誉
			lb_ry = new Label(lists.get(0).getUser().getHonour()+ "", labelStyle_gx);
			lb_ry.setPosition(quanziW.getWidth() / 10 + 10,
					quanziW.getHeight() / 2 - 102);
			quanziW.addActor(lb_ry);

		}

		tiao1 = new Image(asset.qz_tiaoY);
		tiao1.setPosition(quanziW.getWidth() / 3 + 10, quanziW.getHeight() * 2
				/ 3 - 30);
		tiao1.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				adjustPos(1);
				dangqian = 1;

				if (qzFW == 0) {
					// The clicked row maps to list index qz_page*4 plus the row minus 1; page 2,
					// row 1 is index 8.
					curSelectedID = lists.get(qz_page * 4).getUser().get_id();
					resetInfo();
				} else if (qzFW == 1) {
					curSelectedID = ranks.get(qz_page * 4).get_id();
					resetInfo();
				}

				super.clicked(event, x, y);
			}
		});
		if (lists.size() > 1) {
			quanziW.addActor(tiao1);
		}
		tiao2 = new Image(asset.qz_tiaoY);
		tiao2.setPosition(quanziW.getWidth() / 3 + 10, quanziW.getHeight() * 2
				/ 3 - 75);
		tiao2.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				adjustPos(2);
				dangqian = 2;

				if (qzFW == 0) {
					curSelectedID = lists.get(qz_page * 4 + 1).getUser().get_id();
					resetInfo();
				} else if (qzFW == 1) {
					curSelectedID = ranks.get(qz_page * 4 + 1).get_id();
					resetInfo();
				}

				super.clicked(event, x, y);
			}
		});
		if (lists.size() > 1) {
			quanziW.addActor(tiao2);
		}
		tiao3 = new Image(asset.qz_tiaoY);
		tiao3.setPosition(quanziW.getWidth() / 3 + 10, quanziW.getHeight() * 2
				/ 3 - 120);
		tiao3.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				adjustPos(3);
				dangqian = 3;

				if (qzFW == 0) {
					curSelectedID = lists.get(qz_page * 4 + 2).getUser()
							.get_id();
					resetInfo();
				} else if (qzFW == 1) {
					curSelectedID = ranks.get(qz_page * 4 + 2).get_id();
					resetInfo();
				}

				super.clicked(event, x, y);
			}
		});
		if (lists.size() > 2) {
			quanziW.addActor(tiao3);
		}
		tiao4 = new Image(asset.qz_tiaoY);
		tiao4.setPosition(quanziW.getWidth() / 3 + 10, quanziW.getHeight() * 2
				/ 3 - 165);
		tiao4.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				adjustPos(4);
				dangqian = 4;

				if (qzFW == 0) {
					curSelectedID = lists.get(qz_page * 4 + 3).getUser()
							.get_id();
					resetInfo();
				} else if (qzFW == 1) {
					curSelectedID = ranks.get(qz_page * 4 + 3).get_id();
					resetInfo();
				}

				super.clicked(event, x, y);
			}
		});
		if (lists.size() > 3) {
			quanziW.addActor(tiao4);
		}

		upstage.addActor(quanziW);
		if (showQuanziHand) {
			showQuanziHand = false;

			// Adds the window offset to convert the pointer position to stage space, because
			// qz_demand's position is relative to quanziW.
			initTouchTeachPole(qz_demand.getX() + qz_demand.getWidth() / 2
					+ quanziW.getX(), qz_demand.getHeight() / 2
					+ qz_demand.getY() + quanziW.getY(), 0);
		}

	}

	/**
	 * 初始化荣誉窗口
	 */
	public void initRongyu()
	{
		// Opens on the page of the head of getNewRY: indices 0 to 3 give page 0, 4 to 7 page 1 and
		// 8 to 11 page 2. The slot is the index mod 4, so index 5 is page 1, slot 1. Without a new
		// entry it opens page 0 with no pulse.
		rongHeight=30;
		//当队列中有玩家新得荣誉
		if(getNewRY.size()>0){
			//确定新得荣誉是在第几页
			if(getNewRY.get(0)<4) rongyuId=0;
			else if(getNewRY.get(0)<8) rongyuId=1;
			else if(getNewRY.get(0)<12) rongyuId=2;
			//确定角标位置
			showDId = getNewRY.get(0)%4;
		}
		else {
			showDId = -1;//无新荣誉
			rongyuId=0;
		}
		System.out.println("页数：" + rongyuId);
		//刷新荣誉
		UtilTool.readData(BeachHead.app);

		rongyuDialog = new Window("rongyu", new Window.WindowStyle(new BitmapFont(),
				new Color(),
				new TextureRegionDrawable(asset.ry_rongyuK)));
		rongyuDialog.setWidth(BeachHead.STAGE_WIDTH*3f/4f);
		rongyuDialog.setHeight(rongHeight);
		rongyuDialog.setPosition(BeachHead.STAGE_WIDTH/2f - rongyuDialog.getWidth()/2, BeachHead.STAGE_HEIGHT/2f-rongyuDialog.getHeight()/2);
		rongyuFont = asset.font;
		
		//关闭荣誉框的图标
		rongClose = new Image(asset.ry_close);
		rongClose.setOrigin(rongClose.getWidth()/2, rongClose.getHeight()/2);
		
		rongyuDialog.setPosition(BeachHead.STAGE_WIDTH/2f - rongyuDialog.getWidth()/2, BeachHead.STAGE_HEIGHT/2f-rongHeight/2);

		// rongClose turns -2 degrees per frame for as long as it exists. Each press adds a +2
		// action and each release another -2, so it stops while held and turns at a net -2 again
		// after release.
		rongClose.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				//关闭荣誉框
				rongyuDialog.remove();
				//移除已展示过的新荣誉
				if(getNewRY.size()>0) getNewRY.remove(0);
				rongHeight=30;
				changeFocus();
				super.clicked(event, x, y);
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Action spin = new Action()
				{
					@Override
					public boolean act(float delta) {
						rongClose.rotate(2);
						return false;
					}
				};
				rongClose.addAction(spin);
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				rongClose.addAction(new Action(){
					@Override
					public boolean act(float delta) {
						rongClose.rotate(-2);
						return false;
					}
				});
				super.touchUp(event, x, y, pointer, button);
			}
		});
		//荣誉框关闭按钮持续逆时针旋转
		rongClose.addAction(new Action(){
			@Override
			public boolean act(float delta) {
				rongClose.rotate(-2);
				return false;
			}
		});

		//左箭头
		rongLeft = new Image(asset.ry_left);
		rongLeft.setOrigin(rongLeft.getWidth()/2, rongLeft.getHeight()/2);
		rongLeft.setScale(0.8f);
		rongLeft.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				// Steps one page back, relabels all eight labels and re-sets badge visibility from
				// rongyuBol at offset 4 times the new page.
				if(rongyuId!=0)
				{
					if(rongyuId==1){
						rongyuId=0;
						System.out.println("rongyuId"+rongyuId);
						//各荣誉标签替换成第一套荣誉
						label1.setText(rongyuStr[rongyuId][0]);
						label2.setText(rongyuStr[rongyuId][1]);
						label3.setText(rongyuStr[rongyuId][2]);
						label4.setText(rongyuStr[rongyuId][3]);
						label5.setText(rongyuStr[rongyuId][4]);
						label6.setText(rongyuStr[rongyuId][5]);
						label7.setText(rongyuStr[rongyuId][6]);
						label8.setText(rongyuStr[rongyuId][7]);
						//重新设置荣誉角标的显示状态
						for(int i=0;i<4;i++)
						{
							if(rongyuBol[i])
							{
								cj[i].setVisible(true);
							}
							else {
								cj[i].setVisible(false);
							}
						}
					}
					else if(rongyuId==2){
						rongyuId=1;
						System.out.println("rongyuId"+rongyuId);
						//各荣誉标签替换成第二套荣誉
						label1.setText(rongyuStr[rongyuId][0]);
						label2.setText(rongyuStr[rongyuId][1]);
						label3.setText(rongyuStr[rongyuId][2]);
						label4.setText(rongyuStr[rongyuId][3]);
						label5.setText(rongyuStr[rongyuId][4]);
						label6.setText(rongyuStr[rongyuId][5]);
						label7.setText(rongyuStr[rongyuId][6]);
						label8.setText(rongyuStr[rongyuId][7]);
						//重新设置荣誉角标的显示状态
						for(int i=0;i<4;i++)
						{
							if(rongyuBol[i+4])
							{
								cj[i].setVisible(true);
							}
							else {
								cj[i].setVisible(false);
							}
						}
					}

				}
				super.clicked(event, x, y);
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Action scale = new Action()
				{
					@Override
					public boolean act(float delta) {
						rongLeft.setScale(1.0f);
						return false;
					}
				};
				rongLeft.addAction(scale);
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				Action scale = new Action()
				{
					@Override
					public boolean act(float delta) {
						rongLeft.setScale(0.8f);
						return false;
					}
				};
				rongLeft.addAction(scale);
				super.touchUp(event, x, y, pointer, button);
			}
		});

		//右箭头
		rongRight = new Image(asset.ry_right);
		rongRight.setOrigin(rongLeft.getWidth()/2, rongLeft.getHeight()/2);
		rongRight.setScale(0.8f);
		rongRight.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				if(rongyuId==0)
				{
					rongyuId=1;
					System.out.println("rongyuId"+rongyuId);
					//各荣誉标签替换成第二套荣誉
					label1.setText(rongyuStr[rongyuId][0]);
					label2.setText(rongyuStr[rongyuId][1]);
					label3.setText(rongyuStr[rongyuId][2]);
					label4.setText(rongyuStr[rongyuId][3]);
					label5.setText(rongyuStr[rongyuId][4]);
					label6.setText(rongyuStr[rongyuId][5]);
					label7.setText(rongyuStr[rongyuId][6]);
					label8.setText(rongyuStr[rongyuId][7]);
					//重新设置荣誉角标的显示状态
					for(int i=0;i<4;i++)
					{
						if(rongyuBol[i+4])
						{
							cj[i].setVisible(true);
						}
						else {
							cj[i].setVisible(false);
						}
					}
				}
				else if(rongyuId==1)
				{
					rongyuId=2;
					System.out.println("rongyuId"+rongyuId);
					//各荣誉标签替换成第三套荣誉
					label1.setText(rongyuStr[rongyuId][0]);
					label2.setText(rongyuStr[rongyuId][1]);
					label3.setText(rongyuStr[rongyuId][2]);
					label4.setText(rongyuStr[rongyuId][3]);
					label5.setText(rongyuStr[rongyuId][4]);
					label6.setText(rongyuStr[rongyuId][5]);
					label7.setText(rongyuStr[rongyuId][6]);
					label8.setText(rongyuStr[rongyuId][7]);
					//重新设置荣誉角标的显示状态
					for(int i=0;i<4;i++)
					{
						if(rongyuBol[i+8])
						{
							cj[i].setVisible(true);
						}
						else {
							cj[i].setVisible(false);
						}
					}
				}
				super.clicked(event, x, y);
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Action scale = new Action()
				{
					@Override
					public boolean act(float delta) {
						rongRight.setScale(1.0f);
						return false;
					}
				};
				rongRight.addAction(scale);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				Action scale = new Action()
				{
					@Override
					public boolean act(float delta) {
						rongRight.setScale(0.8f);
						return false;
					}
				};
				rongRight.addAction(scale);
				super.touchUp(event, x, y, pointer, button);
			}
		});

		rongKuo = true;
	}

	/**
	 * 初始化每页的四个勋章（角标）
	 */
	public void initRongyuPage()
	{
		// Positions use rongyuDialog's current size, so this must run after the dialog reaches
		// full height, as render does at 340. The new entry's badge grows to 1.5 over 0.5 s, then
		// returns to 1 over 0.2 s.
		TextureRegion re = new TextureRegion(asset.ry_pride);

		cj[0] = new Image(re);
		cj[0].setPosition(rongyuDialog.getWidth()/10+3, rongyuDialog.getHeight()/2-5);
		
		cj[1] = new Image(re);
		cj[1].setPosition(rongyuDialog.getWidth()*6/11-13, rongyuDialog.getHeight()/2-5);

		cj[2] = new Image(re);
		cj[2].setPosition(rongyuDialog.getWidth()/10+3, 36);
		
		cj[3] = new Image(re);
		cj[3].setPosition(rongyuDialog.getWidth()*6/11-16, 36);
		
		//荣誉界面的当前荣誉角标位置
		if(showDId!=-1){
			Medias.playSound(asset.S_getRY);
			cj[showDId].addAction(Actions.sequence(Actions.scaleTo(1.5f, 1.5f,0.5F),Actions.scaleTo(1, 1,0.2F)));
		}
		
		rongyuDialog.addActor(cj[0]);
		rongyuDialog.addActor(cj[1]);
		rongyuDialog.addActor(cj[2]);
		rongyuDialog.addActor(cj[3]);
		
		//根据rongyuId重新更新每页的勋章激活显示状态
		if(rongyuId==0){
			for(int i=0;i<4;i++)
			{
				if(rongyuBol[i]) cj[i].setVisible(true);
				else cj[i].setVisible(false);
			}
		}
		else if(rongyuId==1)
		{
			for(int i=0;i<4;i++)
			{
				if(rongyuBol[i+4]) cj[i].setVisible(true);
				else cj[i].setVisible(false);
			}
		}
		else {
			for(int i=0;i<4;i++)
			{
				if(rongyuBol[i+8]) cj[i].setVisible(true);
				else cj[i].setVisible(false);
			}
		}
	}

	/**
	 * 初始化荣誉界面里荣誉名称标签
	 */
	public void initRongyuYe()
	{
		// Titles use the green style at scale 0.8 and descriptions the blue style at 0.6, in a two
		// by two grid. Titles sit 30 below four fifths or two fifths of the height, and
		// descriptions another 30 below them.
		Label.LabelStyle root = new Label.LabelStyle(rongyuFont, Color.GREEN);
		Label.LabelStyle com = new Label.LabelStyle(rongyuFont, new Color(0x0B/255f,0xD9/255f,0xF8/255f, 1));
		
		label1 = new Label(rongyuStr[rongyuId][0],root);
		label1.setPosition(rongyuDialog.getWidth()/5, rongyuDialog.getHeight()*4/5-30);
		label1.setFontScale(0.8f);
		rongyuDialog.addActor(label1);

		label2 = new Label(rongyuStr[rongyuId][1],com);
		label2.setPosition(rongyuDialog.getWidth()/5, rongyuDialog.getHeight()*4/5-60);
		label2.setFontScale(0.6f);
		rongyuDialog.addActor(label2);
		
		label3 = new Label(rongyuStr[rongyuId][2],root);
		label3.setPosition(rongyuDialog.getWidth()*3/5+35, rongyuDialog.getHeight()*4/5-30);
		label3.setFontScale(0.8f);
		rongyuDialog.addActor(label3);
		label4 = new Label(rongyuStr[rongyuId][3],com);
		label4.setPosition(rongyuDialog.getWidth()*3/5+35, rongyuDialog.getHeight()*4/5-60);
		label4.setFontScale(0.6f);
		rongyuDialog.addActor(label4);

		label5 = new Label(rongyuStr[rongyuId][4],root);
		label5.setPosition(rongyuDialog.getWidth()/5, rongyuDialog.getHeight()*2/5-30);
		label5.setFontScale(0.8f);
		rongyuDialog.addActor(label5);
		label6 = new Label(rongyuStr[rongyuId][5],com);
		label6.setPosition(rongyuDialog.getWidth()/5, rongyuDialog.getHeight()*2/5-60);
		label6.setFontScale(0.6f);
		rongyuDialog.addActor(label6);
		
		label7 = new Label(rongyuStr[rongyuId][6],root);
		label7.setPosition(rongyuDialog.getWidth()*3/5+35, rongyuDialog.getHeight()*2/5-30);
		label7.setFontScale(0.8f);
		rongyuDialog.addActor(label7);
		label8 = new Label(rongyuStr[rongyuId][7],com);
		label8.setPosition(rongyuDialog.getWidth()*3/5+35, rongyuDialog.getHeight()*2/5-60);
		label8.setFontScale(0.6f);
		rongyuDialog.addActor(label8);
	}

	public void initSelectKa()
	{
		// Builds the two description panels first, because the card listeners add and remove them.
		initKaDescribe();
		
		TextureRegion selectKaRegion=new TextureRegion(asset.sk_selectka);
		selectKa =new Window("selectKa",new Window.WindowStyle(new BitmapFont(),new Color(),
				new TextureRegionDrawable(selectKaRegion)));
		selectKa.setWidth(BeachHead.STAGE_WIDTH*7/10);
		selectKa.setHeight(BeachHead.STAGE_HEIGHT*7/10);
		selectKa.setPosition(BeachHead.STAGE_WIDTH/2-selectKa.getWidth()/2,
				BeachHead.STAGE_WIDTH/2-selectKa.getHeight()+30);
		
		star=new Image(new TextureRegion(asset.sk_star));
		star.setPosition(90, 47);
		star.setVisible(false);
		selectKa.addActor(star);
		
		selected=new Image(new TextureRegion(asset.sk_selected));
		selected.setPosition(50, 38);
		selectKa.addActor(selected);
		
		ka1=new Image(asset.sk_ka1);
		ka1.setPosition(100, 65);
		ka1.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_selectKa);
				// selectID 0 and 1 are the two cards. Moving between them shifts the marker and
				// star by 7/20 of the stage width. From -1, the second card shifts them by a fixed
				// 280, which equals that distance when the stage is 800 wide. Every choice is
				// saved at once.
				if(selectID==1)
				{
					describe2.remove();
					selectID=0;
					selected.translate(BeachHead.STAGE_WIDTH*-7/20,0);
					star.translate(BeachHead.STAGE_WIDTH*-7/20,0);
					upstage.addActor(describe1);
				}
				else if(selectID==-1)
				{
					selectID=0;
					selected.setVisible(true);
					star.setVisible(true);
					upstage.addActor(describe1);
				}
				UtilTool.saveData(BeachHead.app);
				super.clicked(event, x, y);
			}
			
			
		});
		selectKa.addActor(ka1);
		
		ka2=new Image(asset.sk_ka2);
		ka2.setPosition(360, 70);
		ka2.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_selectKa);
				if(selectID==0)
				{
					describe1.remove();
					selectID=1;//偃星
					selected.translate(BeachHead.STAGE_WIDTH*7/20,0);
					star.translate(BeachHead.STAGE_WIDTH*7/20,0);
					upstage.addActor(describe2);
					System.out.println(selectID);
				}
				else if(selectID==-1)
				{
					selectID=1;
					selected.setVisible(true);
					star.setVisible(true);
					selected.translate(280,0);
					star.translate(280,0);
					upstage.addActor(describe2);
					System.out.println(selectID);
				}
				UtilTool.saveData(BeachHead.app);
				super.clicked(event, x, y);
			}
			
			
		});
		selectKa.addActor(ka2);
		
		Image queding=new Image(asset.sk_queding);
		queding.setPosition(selectKa.getWidth()/2-queding.getWidth()/2, 10);
		queding.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Advances talkNum from 1 to 2, shows the next NPC line and removes whichever
				// description panel is on upstage.
				showTalk1=true;
				talkNum++;
				initNpcTalk();
				selectKa.remove();
				if(upstage.getRoot().findActor("describe1")!=null)
					describe1.remove();
				if(upstage.getRoot().findActor("describe2")!=null)
					describe2.remove();
				super.clicked(event, x, y);
			}
			
		});
		selectKa.addActor(queding);
	}

	public void initSetting()
	{

		// Each switch is a pair of images at the same spot, with one visible according to the
		// current setBol entry. A click flips the entry and swaps the pair. fanhui saves the
		// settings when it closes the dialog.
		settingDialog=new Window("setting",new Window.WindowStyle(new BitmapFont(),new Color(),new TextureRegionDrawable(asset.op_pauseK)));
		settingDialog.setName("setting");
		settingDialog.setWidth(BeachHead.STAGE_WIDTH*19/40);
		settingDialog.setHeight(BeachHead.STAGE_HEIGHT*5/8);
		settingDialog.setPosition(BeachHead.STAGE_WIDTH/2-settingDialog.getWidth()/2,100);
		
		fanhui=new Button(new TextureRegionDrawable(asset.op_fanhui_u),new TextureRegionDrawable(asset.op_fanhui_d));
		fanhui.setPosition(settingDialog.getWidth()-76, settingDialog.getHeight()-56);
		fanhui.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				dialogY=0;
				settingDialog.remove();
				UtilTool.saveData(BeachHead.app);
				changeFocus();
				super.clicked(event, x, y);
			}
			
		});
		
		settingDialog.addActor(fanhui);
		
		left=new Image(asset.op_left);
		left.setPosition(settingDialog.getWidth()/2+60,settingDialog.getHeight()-66);
		left.setScale(1.2f, 1.2f);
		left.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				setBol[0]=!setBol[0];
				right.setVisible(true);
				left.setVisible(false);
				super.clicked(event, x, y);
			}
			
		});
		settingDialog.addActor(left);
		
		right=new Image(asset.op_right);
		right.setPosition(settingDialog.getWidth()/2+60,settingDialog.getHeight()-66);
		right.setScale(1.2f, 1.2f);
		right.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				setBol[0]=!setBol[0];
				left.setVisible(true);
				right.setVisible(false);
				super.clicked(event, x, y);
			}
			
		});
		if(setBol[0]==false) left.setVisible(false);
		else right.setVisible(false);
		settingDialog.addActor(right);
		
		open=new Image(asset.op_open);
		open.setScale(1.2f, 1.2f);
		open.setPosition(settingDialog.getWidth()/2+60,
				settingDialog.getHeight()-66-45);
		open.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				setBol[1]=!setBol[1];
				// Muting sets Medias.volume to 0 and stops the menu music; close restores volume 1
				// and restarts the music looped.
				Medias.volume=0;
				Medias.stopMusic(asset.mainMenuS);
				close.setVisible(true);
				open.setVisible(false);
				super.clicked(event, x, y);
			}
			
		});
		settingDialog.addActor(open);
		
		close=new Image(asset.op_close);
		close.setPosition(settingDialog.getWidth()/2+60,
				settingDialog.getHeight()-66-45);
		close.setScale(1.2f, 1.2f);
		if(setBol[1]==false)open.setVisible(false);
		else close.setVisible(false);
		close.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				setBol[1]=!setBol[1];
				Medias.volume=1;
				Medias.playMusic(asset.mainMenuS, true);
				open.setVisible(true);
				close.setVisible(false);
				super.clicked(event, x, y);
			}
			
		});
		settingDialog.addActor(close);
		
		yes=new Image(asset.op_yes);
		yes.setPosition(settingDialog.getWidth()/2+60,
				settingDialog.getHeight()-66-90);
		yes.setScale(1.2f, 1.2f);
		yes.addListener(new ClickListener(){

			// The yes image of this row only posts a message to BeachHead's handler; it does not
			// flip setBol[2].
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				Message mes=new Message();
				mes.what=0;
				mes.obj="此功能未开放";
				BeachHead.myHander.sendMessage(mes);
				super.clicked(event, x, y);
			}
			
		});
		settingDialog.addActor(yes);
		no=new Image(asset.op_no);
		no.setPosition(settingDialog.getWidth()/2+60,
				settingDialog.getHeight()-66-90);
		no.setScale(1.2f, 1.2f);
		no.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				setBol[2]=!setBol[2];
				yes.setVisible(true);
				no.setVisible(false);
				super.clicked(event, x, y);
			}
			
		});
		if(setBol[2]==false)yes.setVisible(false);
		else no.setVisible(false);
		settingDialog.addActor(no);
		
		
		yes1=new Image(asset.op_yes);
		yes1.setPosition(settingDialog.getWidth()/2+60,
				settingDialog.getHeight()-66-135);
		yes1.setScale(1.2f, 1.2f);
		yes1.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				setBol[3]=!setBol[3];
				no1.setVisible(true);
				yes1.setVisible(false);
				super.clicked(event, x, y);
			}
			
		});
		settingDialog.addActor(yes1);
		no1=new Image(asset.op_no);
		no1.setPosition(settingDialog.getWidth()/2+60,
				settingDialog.getHeight()-66-135);
		no1.setScale(1.2f, 1.2f);
		no1.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				setBol[3]=!setBol[3];
				yes1.setVisible(true);
				no1.setVisible(false);
				super.clicked(event, x, y);
			}
			
		});
		if(setBol[3]==false)yes1.setVisible(false);
		else no1.setVisible(false);
		settingDialog.addActor(no1);
		
		
		yes2=new Image(asset.op_yes);
		yes2.setPosition(settingDialog.getWidth()/2+60,
				settingDialog.getHeight()-66-180);
		yes2.setScale(1.2f, 1.2f);

		yes2.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				setBol[4]=!setBol[4];
				no2.setVisible(true);
				yes2.setVisible(false);
				super.clicked(event, x, y);
			}
			
		});
		settingDialog.addActor(yes2);
		no2=new Image(asset.op_no);
		no2.setPosition(settingDialog.getWidth()/2+60,
				settingDialog.getHeight()-66-180);
		no2.setScale(1.2f, 1.2f);
		if(setBol[4]==false)yes2.setVisible(false);
		else no2.setVisible(false);
		no2.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				setBol[4]=!setBol[4];
				yes2.setVisible(true);
				no2.setVisible(false);
				super.clicked(event, x, y);
			}
			
		});
		settingDialog.addActor(no2);
		

		yes3=new Image(asset.op_yes);
		yes3.setPosition(settingDialog.getWidth()/2+60,
				settingDialog.getHeight()-66-225);
		yes3.setScale(1.2f, 1.2f);

		yes3.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				setBol[5]=!setBol[5];
				no3.setVisible(true);
				yes3.setVisible(false);
				super.clicked(event, x, y);
			}
			
		});
		settingDialog.addActor(yes3);
		no3=new Image(asset.op_no);
		no3.setPosition(settingDialog.getWidth()/2+60,
				settingDialog.getHeight()-66-225);
		no3.setScale(1.2f, 1.2f);
		if(setBol[5]==false)yes3.setVisible(false);
		else no3.setVisible(false);
		no3.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				setBol[5]=!setBol[5];
				yes3.setVisible(true);
				no3.setVisible(false);
				super.clicked(event, x, y);
			}
			
		});
		settingDialog.addActor(no3);
		

		
		upstage.addActor(settingDialog);
	}

	/**
	 * Clears the labels now shown in meTalkNotesW, then adds a note for every entry whose id
	 * equals talkingId. talkThingsLabV is emptied even when meTalkNotesW is null, so it must be non-null.
	 * If talkingId is null, equals returns false and no notes are added, but every entry's id must be
	 * non-null.
	 */
	public void initSiliaoTalk(String talkingId)
	{	if(meTalkNotesW!=null)
			for(int i=0;i<talkThingsLabV.size();i++)
				meTalkNotesW.removeActor(talkThingsLabV.elementAt(i));
		talkThingsLabV.removeAllElements();
		
		for(int i=0;i<talkThingsSiliaoV.size();i++)
		{
			if(talkThingsSiliaoV.elementAt(i).id.equals(talkingId)==true)
				{addTalkNotes(talkThingsSiliaoV.elementAt(i));
					}
		}
			
	}

	public void initTalk(String talkingId){
		//喊话次数用完时显示的提示
		notalk = new Image(asset.m_notalk){//呼喊框
			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				drawTime--;
				
				if(drawTime<=0)
					notalk.setVisible(false);
				
				super.draw(batch, parentAlpha);
			}
		};
		notalk.setPosition(BeachHead.STAGE_WIDTH/2-notalk.getWidth()/2, BeachHead.STAGE_HEIGHT*5/7-30);
		tishiStage.addActor(notalk);
		notalk.setVisible(false);
		// The world literal selects the world channel with id "1", and any other value is a peer
		// id for a private talk. The notalk image is re-created on each call and starts hidden.
		if(talkingId.equals("世界")){
			talkState = talkWorld;
			this.talkingId = "1";
		}
		else{
			talkState = talkSiliao;
			this.talkingId = talkingId;
		}
		meTalkW = new Window("talkUpBack", new Window.WindowStyle(Font.getBitmapFont("main"),new Color(),null));
		meTalkW.setWidth(asset.talk_backUp.getRegionWidth());
		meTalkW.setHeight(240);
		meTalkW.setPosition(BeachHead.STAGE_WIDTH/2 - meTalkW.getWidth()/2, 
				BeachHead.STAGE_HEIGHT/2 - meTalkW.getHeight()/2 );
		Image backm = new Image(asset.talk_backUp);
		backm.setPosition(0, 35);
		meTalkW.addActor(backm);
		
//		发送按钮、关闭          
//		世界 私聊的按钮
		talk_send = new Button(new TextureRegionDrawable(asset.talk_sendu), new TextureRegionDrawable(asset.talk_sendd));
		talk_send.setPosition(meTalkW.getWidth()-65, 0);
		talk_send.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				talkThings talks_new = new talkThings();
				talks_new.teller = name;
				talks_new.talkWord = talklb_send.getText().toString();
				talks_new.id = MainMenuView.talkingId;
				//将聊天内容存到vector中
				if(!talks_new.talkWord.equals("") && !talks_new.talkWord.equals("点击输入！") ){
					// A world send needs at least one hhNum card. Without one, notalk shows for 50
					// frames and nothing is sent or recorded. Each world send spends one card, and
					// spending the last one clears BagView.hasOther[3], as when 1 card becomes 0.
					if(talkState ==talkWorld && hhNum<=0){//世界频道
						drawTime = 50;
						notalk.setVisible(true);
					}
					else{
						if(talkState == talkWorld){
							talkThingsWorldV.add(talks_new);//世界频道
							// The oldest world entry is dropped past maxNotes, and the oldest
							// private entry past maxSiliaoNotes.
							if(talkThingsWorldV.size()>maxNotes ){//如果世界语句大于最大数量，则删除第一句话
								talkThingsWorldV.removeElementAt(0);
							}
							MainGame.chatContent = talks_new.talkWord;
							hhNum--;
							if(hhNum==0)
								BagView.hasOther[3] = false;
							UtilTool.saveData(BeachHead.app);
							YpyClient.sendMsg(new ReceiveMsg(5, id, talks_new.talkWord));
						}else{//私聊
							talkThingsSiliaoV.add(talks_new);
							if(talkThingsSiliaoV.size()>maxSiliaoNotes ){//如果私聊列表大于最大容量，删除第一句话
								talkThingsSiliaoV.removeElementAt(0);
							}
							
							System.out.println("aaa"+id);
							System.out.println("talkingId"+MainMenuView.talkingId);
							YpyClient.sendMsg(new ReceiveMsg(4, id, talkingId, talks_new.talkWord));
						}
						
						// initNotesY first undoes any drag scroll, so the new note lands at the
						// bottom of a freshly stacked list.
						initNotesY();
						addTalkNotes(talks_new);
						
						talklb_send.setText("");//聊天框内容置空
					}
						
					
				}
				super.clicked(event, x, y);
			}
		});
		meTalkW.addActor(talk_send);
		
		
		
		//关闭
		talk_close = new Button(new TextureRegionDrawable(asset.talk_x_u), new TextureRegionDrawable(asset.talk_x_d));
		talk_close.setPosition(meTalkW.getWidth()-45, meTalkW.getHeight()-54);
		talk_close.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				//保存数据
				UtilTool.saveTalkData();
				meTalkW.remove();
				changeFocus();
				talkState = noTalk;
				super.clicked(event, x, y);
			}
		});
		meTalkW.addActor(talk_close);
		
		// The tab images show the active channel. A click on the inactive tab switches talkState,
		// reloads the notes and swaps both tab images.
		if(talkState == talkWorld){//如果聊天框显示了世界信息，则显示带颜色的世界字样
			talk_shijie = new Button(new TextureRegionDrawable(asset.talk_shijie2), new TextureRegionDrawable(asset.talk_shijie2));
			talk_shijie.setPosition(25, meTalkW.getHeight()-57);
			talk_shijie.addListener(new ClickListener(){
				
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if(talkState == talkSiliao){
						talkState = talkWorld;
						initWorldTalk();						
						talk_siliao.setStyle(new Button.ButtonStyle(new TextureRegionDrawable(asset.talk_siliao1), 
								new TextureRegionDrawable(asset.talk_siliao1), null));
						talk_shijie.setStyle(new Button.ButtonStyle(new TextureRegionDrawable(asset.talk_shijie2), 
								new TextureRegionDrawable(asset.talk_shijie2), null));
					}
					super.clicked(event, x, y);
				}
			});
		}else{
			talk_shijie = new Button(new TextureRegionDrawable(asset.talk_shijie1), new TextureRegionDrawable(asset.talk_shijie1));
			talk_shijie.setPosition(25, meTalkW.getHeight()-57);
			talk_shijie.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if(talkState == talkSiliao){
						talkState = talkWorld;
						initWorldTalk();
						
						talk_siliao.setStyle(new Button.ButtonStyle(new TextureRegionDrawable(asset.talk_siliao1), 
								new TextureRegionDrawable(asset.talk_siliao1), null));
						talk_shijie.setStyle(new Button.ButtonStyle(new TextureRegionDrawable(asset.talk_shijie2), 
								new TextureRegionDrawable(asset.talk_shijie2), null));
					}
					super.clicked(event, x, y);
				}
			});
		}
		
		meTalkW.addActor(talk_shijie);
		
		// The private tab is built only when the window opens on a private talk.
		if(talkState ==talkSiliao){//如果聊天框显示了私聊信息，则显示带颜色的私聊字样
			talk_siliao = new Button(new TextureRegionDrawable(asset.talk_siliao2), new TextureRegionDrawable(asset.talk_siliao2));
			talk_siliao.setPosition(95, meTalkW.getHeight()-57);
			talk_siliao.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if(talkState == talkWorld){
						talkState = talkSiliao;
						initSiliaoTalk(MainMenuView.talkingId);
						
						talk_siliao.setStyle(new Button.ButtonStyle(new TextureRegionDrawable(asset.talk_siliao2), 
								new TextureRegionDrawable(asset.talk_siliao2), null));
						talk_shijie.setStyle(new Button.ButtonStyle(new TextureRegionDrawable(asset.talk_shijie1), 
								new TextureRegionDrawable(asset.talk_shijie1), null));
					}
					super.clicked(event, x, y);
				}
			});
			meTalkW.addActor(talk_siliao);
		}
		
		
		
		Window talkSendW = new Window("talkSendW", new Window.WindowStyle(Font.getBitmapFont("main"),new Color(), new TextureRegionDrawable(asset.talk_backDown)));
		talkSendW.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// A tap anywhere on the send strip opens the system text prompt, and input() then
				// puts the text into talklb_send.
				inputType = 2;
				Gdx.input.getTextInput(me, "亲，请输入", "");
				super.clicked(event, x, y);
			}
		});
	
		talkSendW.setWidth(asset.talk_backDown.getRegionWidth());
		talkSendW.setHeight(asset.talk_backDown.getRegionHeight());
		talkSendW.setPosition(0, 0);
		
		Label.LabelStyle labelStyle_send = new Label.LabelStyle(Font.getBitmapFont("main"), Color.WHITE);
		talklb_send = new Label("点击输入！", labelStyle_send);
		talklb_send.setWrap(true);
		talklb_send.setWidth(asset.talk_backDown.getRegionWidth()-10);
		talklb_send.setHeight(asset.talk_backDown.getRegionHeight());
		talklb_send.setPosition(5, 0);
		talkSendW.addActor(talklb_send);
		meTalkW.addActor(talkSendW);
		
		
		meTalkNotesW = new Window("talkNotesW", new Window.WindowStyle(Font.getBitmapFont("main"),new Color(),null));
		meTalkNotesW.setWidth(asset.talk_backUp.getRegionWidth()-20);
		meTalkNotesW.setHeight(asset.talk_backUp.getRegionHeight()-16);
		meTalkNotesW.setPosition(10, 43);
		meTalkNotesW.addListener(new ClickListener(){//实现聊天可以拖动的功能
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// The first drag event records y. Later ones scroll by the difference from the
				// previous event, and touchUp resets the value to -1.
				if(draggedY==-1){
					draggedY = y;
				}else{
					draggedNotes(y-draggedY);
					draggedY = y;
				}
				
				
				super.touchDragged(event, x, y, pointer);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				draggedY = -1;
				super.touchUp(event, x, y, pointer, button);
			}
		});
		// Fills the notes from the stored history of the active channel before the window is
		// added.
		if(talkState == talkWorld){
			initWorldTalk();
		}else{
			initSiliaoTalk(talkingId);
		}

		meTalkW.addActor( meTalkNotesW );
		upstage.addActor(meTalkW);
	}

	public void initTishi(){
		System.out.println("Logo2.tishiN1:2"+Logo2.tishiN1);
		// Shows the head of neirong, with Logo2.tishiN2 and tishiN3 below it. neirong and
		// rongyuType must each hold an entry whenever this method or the OK click runs.
		TextureRegion textureRegion = new TextureRegion(asset.t_tishiK);
		tishiW = new Window("tishi", new Window.WindowStyle(new BitmapFont(), new Color(),new TextureRegionDrawable(textureRegion)));
		tishiW.setName("tishi");
		tishiW.setWidth(textureRegion.getRegionWidth());
		tishiW.setHeight(textureRegion.getRegionHeight());
		tishiW.setPosition(BeachHead.STAGE_WIDTH/2-tishiW.getWidth()/2,BeachHead.STAGE_HEIGHT/2-tishiW.getHeight()/2);
		queding = new Image(asset.t_queding);
		queding.setOrigin(queding.getWidth()/2, queding.getHeight()/2);
		queding.setPosition(tishiW.getWidth()/2-queding.getWidth()/2, tishiW.getHeight()/8);
		queding.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				Action action = new Action(){

					@Override
					public boolean act(float delta) {
						queding.setScale(1.4f);
						return false;
					}};
					queding.addAction(action);	
				return super.touchDown(event, x, y, pointer, button);	
				}
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Clears hasShowTishi so render may show tishi1 again and removes the shown text.
				// It then acts on the head rongyuType code: 0 plays fireworks, 1 opens
				// rongyuDialog, and 2 is only removed. Any other code stays queued.
				hasShowTishi = false;
				neirong.remove(0);
				
				tishiW.setVisible(false);
				changeFocus();
				System.out.println("提示类型："+rongyuType.get(0));

				switch (rongyuType.get(0)) {

				case 0:
					rongyuType.remove(0);
					initFirework( );//显示烟花
					break;
				case 1:
					initRongyu();
					upstage.addActor(rongyuDialog);
					Gdx.input.setInputProcessor(upstage);//切换到对话框
					rongyuType.remove(0);
					break;
				case 2:
					rongyuType.remove(0);
					break;
				}
				
				super.clicked(event, x, y);
			}
			
		});
		tishiW.addActor(queding);
		
		
		Label.LabelStyle labelStyle = new Label.LabelStyle(asset.font, Color.WHITE);
		tishiTou = new Label("温馨提示",labelStyle);
		tishiTou.setColor(Color.MAGENTA);
		tishiTou.setPosition(tishiW.getWidth()*2/5-20,tishiW.getHeight()*7/10);
		tishiW.addActor(tishiTou);
		
		tishiMid = new Label(neirong.get(0),labelStyle);
		tishiMid.setFontScale(0.6f);
		tishiMid.setColor(Color.YELLOW);
		tishiMid.setPosition(10,tishiW.getHeight()*11/20);
		tishiW.addActor(tishiMid);
		
		tishiMid1 = new Label(Logo2.tishiN2,labelStyle);
		tishiMid1.setFontScale(0.8f);
		tishiMid1.setColor(Color.YELLOW);
		tishiMid1.setPosition(tishiW.getWidth()/20,tishiW.getHeight()*9/20);
		tishiW.addActor(tishiMid1);
		
		
		tishiMid2 = new Label(Logo2.tishiN3,labelStyle);
		tishiMid2.setFontScale(0.8f);
		tishiMid2.setColor(Color.YELLOW);
		tishiMid2.setPosition(tishiW.getWidth()/20,tishiW.getHeight()*7/20);
		tishiW.addActor(tishiMid2);

		upstage.addActor(tishiW);
	}

	public void initWorldTalk(){
		if(meTalkNotesW!=null){
			// Rebuilds the notes from world history. Both are capped at maxNotes, so the whole
			// history fits.
			for(int i=0;i<talkThingsLabV.size();i++){
				meTalkNotesW.removeActor(talkThingsLabV.elementAt(i));
			}
		}
		talkThingsLabV.removeAllElements();

		for(int i=0;i<talkThingsWorldV.size();i++){
			this.addTalkNotes(talkThingsWorldV.elementAt(i));//将已保存的世界广播加载出来
		}
	}

	public void onBackPressed(){
		game.setScreen(new ShopView(game));
	}

	@Override
	public void pause() {
		System.out.println("");
	}

	@Override
	public void input(String name) {
		feifa = false;	
		if(inputType == 0){	
			System.out.println("name:"+name);
			this.name = name;
			// The name is cut to its first 4 characters before the check, so prohibited entries
			// are compared with the cut form by exact equality.
			if(this.name.length()>4)this.name = this.name.substring(0,4);
			for(int i=0;i<prohibitName.length;i++){
				if(this.name.equals(prohibitName[i])){
					Gdx.input.getTextInput(this, "非法字符,请重新输入你的名字", "");
					feifa = true;
				}
			}
			if(!feifa){
				UtilTool.saveData(BeachHead.app);
				showTalk1 = true;
				talkNum++;
				initNpcTalk();		
				Gdx.input.setInputProcessor(upstage);
				Gdx.input.setCatchBackKey(true);
			}
			
		}else if(inputType == 1){
			// Stores the text as MainGame.chatContent, which render then shows in the chat bar.
			System.out.println("chatContent:" + name);
			MainGame.chatContent = name;
			UtilTool.saveData(BeachHead.app);
		}
		else if(inputType ==2 ){//聊天
			talklb_send.setText(name);
		}
	}

	public boolean keyDown(int keycode) {
		// BACK toggles the exit dialog. The first press opens it with the shade and routes input
		// to upstage; the second removes it and restores the multiplexer. HOME shows
		// settingDialog, which an earlier initSetting must have built.
		if(keycode==Input.Keys.BACK){
			System.out.println("BACK键");
			if(!hasdialog){
				showMid = true;
				Gdx.input.setInputProcessor(upstage);
				initExitView();
				hasdialog = true;
			}
			else{
				showMid = false;
				changeFocus();
				exitDialog.remove();
				hasdialog = false;
			}		
		}	
		if(keycode==Input.Keys.HOME){
			System.out.println("HOME键");
			upstage.addActor(settingDialog);	
			Gdx.input.setInputProcessor(upstage);
		}
		return false;
	}

	public boolean keyUp(int keycode) {
		// Consumes MENU and HOME releases and lets every other key fall through.
		if(keycode==Input.Keys.MENU||keycode==Input.Keys.HOME){
			return true;
		}
		return false;
	}

	//随机生成烟花的位置，次数到了之后移除烟花
	public int[] randomWeizhi(){
		// x is drawn from STAGE_WIDTH/8 up to just under 7/8 of the width, and y from
		// STAGE_HEIGHT/3 up to just under 3/4 of the height. With 800 by 480, x lies in 100 to 699
		// and y in 160 to 359.
		fireworkNum++;
		if(fireworkNum>=24){
		redfirework.remove();
		bluefirework.remove();
		yellowfirework.remove();
		}
		java.util.Random random = new java.util.Random();
		int[] weizhi = new int[2]; 
		weizhi[0] = (int)BeachHead.STAGE_WIDTH*3/4;
		weizhi[1] = (int)BeachHead.STAGE_HEIGHT*5/12;
		weizhi[0] = random.nextInt(weizhi[0])+(int)BeachHead.STAGE_WIDTH/8;
		weizhi[1] = random.nextInt(weizhi[1])+(int)BeachHead.STAGE_HEIGHT/3;
		return weizhi;
	}

	public boolean keyTyped(char character) {
		return false;
	}

	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	public void openWeb(){
		// Opens the fixed address in a browser activity; the demand confirm buttons call this for
		// tags 18 and 19.
		Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.studio.example/products/126.html"));
		intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
		// Without the stock browser the system picks a handler.
		if (BeachHead.app.getPackageManager().resolveActivity(intent, 0) == null) intent.setComponent(null);
		BeachHead.app.startActivity(intent);
	}

	public void render(float delta){
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 0.0f);
		long start = System.currentTimeMillis();
		// The stages act and draw bottom to top, so each one covers those drawn before it, and
		// tishiStage's dialogs cover everything.
		btmStage.act(Gdx.graphics.getDeltaTime());
		btmStage.draw();
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		if(showMid){
		midStage.act(Gdx.graphics.getDeltaTime());
		midStage.draw();}
		upstage.act(Gdx.graphics.getDeltaTime());
		upstage.draw();
		tishiStage.act(Gdx.graphics.getDeltaTime());
		tishiStage.draw();
		if(!"".equals(MainGame.chatContent)){
			labelchat.setText(MainGame.chatContent);
		}	
		// labelchat moves one unit left per frame from chatK's right edge and jumps back after 600
		// frames.
		chatX++;
		labelchat.setX(chatK.getWidth()-chatX);
		if(chatX>600){
			chatX=0;
		}
		// setBol[3] is applied every frame, so the settings switch takes effect while the menu is
		// open.
		if(setBol[3]){
			if(upstage.getRoot().findActor("chatK")!=null){
				chatK.remove();
			}
			if(upstage.getRoot().findActor("chatB")!=null){
				chatB.remove();
			}
		}else{
			if(upstage.getRoot().findActor("chatK")==null){
				upstage.addActor(chatK);
			}
			if(upstage.getRoot().findActor("chatB")==null){
				upstage.addActor(chatB);
			}
		}
		// tishi1 shows while tishiNum is positive and no tishi window is open. hasTishi limits the
		// sound to once per appearance.
		if(tishiNum>0&&!hasShowTishi){
			if(!hasTishi){
				hasTishi=true;
				Medias.playSound(asset.S_message);
			}
			tishi1.setVisible(true);
		}else{
			tishi1.setVisible(false);
		}
		// The letter icon follows the same pattern, driven by demandNum and hasRemind.
		if(demandNum>0){
			if(!hasRemind){
				hasRemind=true;
				Medias.playSound(asset.S_message);
			}
			letter.setVisible(true);
		}else{
			letter.setVisible(false);
		}
		if(rongKuo){
			// Starting from 30 in steps of 10, the height reaches exactly 340 on the 31st frame,
			// and that is when the page contents and arrows are added. The height is set and the
			// dialog recentred on every frame.
			rongHeight+=10;
			if(rongHeight==340){
				rongKuo=false;
				initRongyuPage();
				initRongyuYe();
				rongRight.setPosition(rongyuDialog.getWidth()-rongRight.getWidth(),rongyuDialog.getHeight()/2-35);
				rongLeft.setPosition(0,rongyuDialog.getHeight()/2-35);
				rongClose.setPosition(rongyuDialog.getWidth()-75, rongyuDialog.getHeight()-45);
				rongyuDialog.addActor(rongClose);
				rongyuDialog.addActor(rongLeft);
				rongyuDialog.addActor(rongRight);
			}
			rongyuDialog.setHeight(rongHeight);
			rongyuDialog.setPosition(BeachHead.STAGE_WIDTH/2-rongyuDialog.getWidth()/2, BeachHead.STAGE_HEIGHT/2-rongyuDialog.getHeight()/2);
		}
		backX--;
		// Example: at backX -1, back is at -1 and back1 at 1421. When backX reaches -1422 the two
		// swap and backX restarts from 0.
		if(backX==-1422){
			backX=0;
			back.setPosition(1422, 85);
			back1.setPosition(0, 85);
		}else{			
			back.setPosition(backX, 85);
			back1.setPosition(1422+backX, 85);
		}
		if(showFirework){
			if(System.currentTimeMillis()-startTime>=10){
				redfirework.remove();
				bluefirework.remove();
				yellowfirework.remove();
			}
		}
		if(showInput){
			Random r =new Random();
			// The flag is cleared before the dialog opens so it is requested only once. The
			// suggested name draws from every entry of both name arrays.
			showInput=false;
			inputType=0;
			Gdx.input.getTextInput(this, "亲，请输入你的尊姓大名(不超过4字,如下)", secondname[r.nextInt(secondname.length)]+firstName[r.nextInt(firstName.length)]);
		}
		long delay = System.currentTimeMillis()-start;
		// Sleeps the unused part of SLEEPTIME: a 10 ms frame sleeps 17 ms, and a 30 ms frame
		// sleeps 1 ms.
		delay = SLEEPTIME-delay;
		if (delay<1){
			delay=1;
		}
		if (delay>0){
			try{
				Thread.sleep(delay);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	public void resetInfo() {
		// Fills the detail labels from the selected row at index qz_page*4 + dangqian - 1; page 2,
		// row 3 is index 10. Nothing changes if that index is past the end of the list. The ranks
		// branch leaves lb_jl alone, since the world button hides it.
		if(qzFW==0){
			if(lists.size()>qz_page*4+dangqian-1){
				if(lists.get(qz_page*4+dangqian-1).getUser().getPart()==0){
					touxiang.setDrawable(new TextureRegionDrawable(asset.qz_nan));
				}else{
					touxiang.setDrawable(new TextureRegionDrawable(asset.qz_nv));
				}
				lb_chh.setText(chenghao[lists.get(qz_page*4+dangqian-1).getUser().getTilte()]);
				lb_zhl.setText(lists.get(qz_page*4+dangqian-1).getUser().getFight()+"");
				lb_ry.setText(lists.get(qz_page*4+dangqian-1).getUser().getHonour()+"");
				lb_ID.setText("ID:"+lists.get(qz_page*4+dangqian-1).getUser().get_id());
				lb_jb.setText((lists.get(qz_page*4+dangqian-1).getUser().getRank()+1)+"级");
				if(lists.get(qz_page*4+dangqian-1).getRange()>999){
					lb_jl.setText((Math.round((float) (lists.get(qz_page*4+dangqian-1).getRange()/1000.0)))+"千米");
				}else{
					lb_jl.setText((int)lists.get(qz_page*4+dangqian-1).getRange()+"米");
				}
			}
		}else if(qzFW==1){
			if(ranks.size()>qz_page*4+dangqian-1){
				if(ranks.get(qz_page*4+dangqian-1).getPart()==0){
					touxiang.setDrawable(new TextureRegionDrawable(asset.qz_nan));
				}else{
					touxiang.setDrawable(new TextureRegionDrawable(asset.qz_nv));
				}
				lb_chh.setText(chenghao[ranks.get(qz_page*4+dangqian-1).getTilte()]);
				lb_zhl.setText(ranks.get(qz_page*4+dangqian-1).getFight()+"");
				lb_ry.setText(ranks.get(qz_page*4+dangqian-1).getHonour()+"");
				lb_ID.setText("ID:"+ranks.get(qz_page*4+dangqian-1).get_id());
				lb_jb.setText((ranks.get(qz_page*4+dangqian-1).getRank()+1)+"级");
			}
		}
	}

	public void resetPM() {
		// Refreshes the four rows of the current page. Example: with 6 entries on page 1, rows 1
		// and 2 show places 5 and 6, and rows 3 and 4 are hidden if their labels were created.
		if(qzFW==0){
			if(lists.size()>qz_page*4+3){
				qz_label41.setText((qz_page*4+4)+"");
				qz_label42.setText(lists.get(qz_page*4+3).getUser().getName());
				qz_label43.setText(lists.get(qz_page*4+3).getUser().getExploit()+"");
				qz_label42.setVisible(true);
				qz_label43.setVisible(true);
				qz_label41.setVisible(true);
			}else if(pmB4){
				qz_label42.setVisible(false);
				qz_label43.setVisible(false);
				qz_label41.setVisible(false);
			}
			if(lists.size()>qz_page*4){
				qz_label11.setText((qz_page*4+1)+"");
				qz_label12.setText(lists.get(qz_page*4+0).getUser().getName());
				qz_label13.setText(lists.get(qz_page*4+0).getUser().getExploit()+"");
				qz_label12.setVisible(true);
				qz_label13.setVisible(true);
				qz_label11.setVisible(true);
			}else if(pmB1){
				qz_label11.setVisible(false);
				qz_label12.setVisible(false);
				qz_label13.setVisible(false);
			}
			if(lists.size()>qz_page*4+1){
				qz_label21.setText((qz_page*4+2)+"");
				qz_label22.setText(lists.get(qz_page*4+1).getUser().getName());
				qz_label23.setText(lists.get(qz_page*4+1).getUser().getExploit()+"");
				qz_label22.setVisible(true);
				qz_label23.setVisible(true);
				qz_label21.setVisible(true);
			}else if(pmB2){
				qz_label21.setVisible(false);
				qz_label22.setVisible(false);
				qz_label23.setVisible(false);
			}
			if(lists.size()>qz_page*4+2){
				qz_label31.setText((qz_page*4+3)+"");
				qz_label32.setText(lists.get(qz_page*4+2).getUser().getName());
				qz_label33.setText(lists.get(qz_page*4+2).getUser().getExploit()+"");
				qz_label32.setVisible(true);
				qz_label33.setVisible(true);
				qz_label31.setVisible(true);
			}else if(pmB3){
				qz_label31.setVisible(false);
				qz_label32.setVisible(false);
				qz_label33.setVisible(false);
			}
		}else if(qzFW==1){
			if(ranks.size()>qz_page*4){
				qz_label11.setText((qz_page*4+1)+"");
				qz_label12.setText(ranks.get(qz_page*4+0).getName());
				qz_label13.setText(ranks.get(qz_page*4+0).getExploit()+"");
				qz_label12.setVisible(true);
				qz_label13.setVisible(true);
				qz_label11.setVisible(true);
			}else if(pmB1){
				qz_label12.setVisible(false);
				qz_label13.setVisible(false);
				qz_label11.setVisible(false);
			}
			if(ranks.size()>qz_page*4+1){
				qz_label21.setText((qz_page*4+2)+"");
				qz_label22.setText(ranks.get(qz_page*4+1).getName());
				qz_label23.setText(ranks.get(qz_page*4+1).getExploit()+"");
				qz_label22.setVisible(true);
				qz_label23.setVisible(true);
				qz_label21.setVisible(true);
			}else if(pmB2){
				qz_label22.setVisible(false);
				qz_label23.setVisible(false);
				qz_label21.setVisible(false);
			}
			if(ranks.size()>qz_page*4+2){
				qz_label31.setText((qz_page*4+3)+"");
				qz_label32.setText(ranks.get(qz_page*4+2).getName());
				qz_label33.setText(ranks.get(qz_page*4+2).getExploit()+"");
				qz_label32.setVisible(true);
				qz_label33.setVisible(true);
				qz_label31.setVisible(true);
			}else if(pmB3){
				qz_label32.setVisible(false);
				qz_label33.setVisible(false);
				qz_label31.setVisible(false);
			}
			if(ranks.size()>qz_page*4+3){
				qz_label41.setText((qz_page*4+4)+"");
				qz_label42.setText(ranks.get(qz_page*4+3).getName());
				qz_label43.setText(ranks.get(qz_page*4+3).getExploit()+"");
				qz_label42.setVisible(true);
				qz_label43.setVisible(true);
				qz_label41.setVisible(true);
			}else if(pmB4){
				qz_label42.setVisible(false);
				qz_label43.setVisible(false);
				qz_label41.setVisible(false);
			}
		}
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void show() {
		// Saved data is read before init, so the widgets and music follow the stored state.
		UtilTool.readData(BeachHead.app);
		init();
		initChat();
		if(setBol[1]){
			Medias.setVolume(1.0f);
			// Music starts only if setBol[1] is true and it is not already playing, so returning
			// from another screen does not restart it.
			if(!Medias.isMusicPlaying(asset.mainMenuS)){
				Medias.playMusic(asset.mainMenuS, true);
			}
		}else{
			Medias.setVolume(0.0f);
		}
		// First login seeds the starting stock, saves, builds the role cards and starts NPC talk
		// 0. Later logins queue hints through countNum instead.
		if(firstLogin){
			hasInitRole=false;
			initData();
			firstLogin=false;
			UtilTool.saveData(BeachHead.app);
			initSelectKa();
			initNpcTalk();
		}else{
			countNum();
		}
		if(showTishiNum>0){
			// Plays the head hint, with codes 0 to 4 mapping to talkNum 4 to 8. Codes 1, 2 and 4
			// mark their hint as shown and save first, so countNum will not queue it again.
			switch (tishiType.get(0)) {
			case 0:
				talkNum=4;
				initNpcTalk();
				break;
			case 1:
				hasShowLevel=true;
				UtilTool.saveData(BeachHead.app);
				talkNum=5;
				initNpcTalk();
				break;
			case 2:
				hasShowWuqi=true;
				UtilTool.saveData(BeachHead.app);
				talkNum=6;
				initNpcTalk();
				break;
			case 3:
				talkNum=7;
				initNpcTalk();
				break;
			case 4:
				hasShowThreeLevel=true;
				UtilTool.saveData(BeachHead.app);
				talkNum=8;
				// With the connection lost, tip 4 is still marked as shown and saved, but its talk
				// is skipped and the tip leaves the queue.
				if(!Loading.connectLose){
					initNpcTalk();
				}else{
					showTishiNum--;
					tishiType.remove(0);
				}
				break;
			default:
				break;
			}
		}
		// With a non-empty id and a live connection, onLineTime is set to today's stamp and saved
		// whenever it differs or is still 0.
		if(!"".equals(id)){
			if(onLineTime!=0){
				if(onLineTime!=this.getSysTime()&&!Loading.connectLose){
					onLineTime=this.getSysTime();
					UtilTool.saveData(BeachHead.app);
				}
			}else{
				if(!Loading.connectLose){
					onLineTime=this.getSysTime();
					UtilTool.saveData(BeachHead.app);
				}
			}
		}
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}
}

package com.ypy.qtdl;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.example.libgdx_font.Font;
import com.ypy.cartoon.Animation;
import com.ypy.cartoon.Cartoon;
import com.ypy.config.BeachHead;
import com.ypy.config.GameData;
import com.ypy.tools.UtilTool;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.Vector;

public class MainMenuView implements Screen,Input.TextInputListener,InputProcessor {

	public static class talkThings
	{
		public String id;
		public String talkWord;
		public String teller;
	}

	public static Game game;
	static MainMenuView me;
	Stage stage;
	Stage btmStage,upstage,midStage,tishiStage;	
	AssetLoader asset ;
	boolean pmB1,pmB2,pmB3,pmB4;
	Cartoon letter;
	Cartoon cartoon;
	Button start,bag,rongyao,shop,setting,help,quanzi,closehelp,moregame,lottery,fanhui;
	
	Cartoon redfirework,bluefirework,yellowfirework;
	Cartoon tishi1;
	Cartoon talk;
	Image notalk,back,title,background,touxiang,back1;
	Image open,close;
	private float startTime;
	Image talkNext;
	Image chatB;
	Image helpY;
	Image Y;
	Image rongLeft,rongRight,rongClose;
	static Window meTalkNotesW;
	static Label.LabelStyle styleInfo;
	
	Label labeltalk,labeltalk1,labelchat;
	Window talkW,meTalkW,quanziW,tishiW,chatK,settingDialog,describe1,describe2,selectKa,demand;
	Window exitDialog,helpDialog,rongyuDialog;
	Button talk_close,talk_send,talk_shijie,talk_siliao;
	Button qz_close,qz_chat,qz_gift,qz_left,qz_right,qz_demand,qz_nearby,qz_world;
	float dialogY=0;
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
	Image[] cj=new Image[4];
	
	Label labelname,label1,label2,label3,label4,label5,label6,label7,label8;
	Label helpLabel;
	Label lb_ID,lb_chh,lb_jb,lb_jl,lb_page,lb_ry,lb_selfgx,lb_selfpm,lb_zhl;
	Label tishiTou,tishiMid,tishiMid1,tishiMid2;
	
	BitmapFont fontchat1,fontchat2,font1,font2,rongyuFont;
	TeachPole teachPoleUp;
	float draggedY=-1;
	private int inputType=0;
	public boolean hasTishi=false;

	String[] firstName={"\u6b63\u6770", "\u950b", "\u6d69\u5357", "\u81fb\u9065", "\u94c1\u8f69", "\u5b87\u7384",
			"\u8587", "\u7a79", "\u9706\u946b", "\u58a8\u83f1", "\u5b89\u59ec", "\u6db5\u67d4", "\u5b87\u6e05",
			"\u9759\u4f3d", "\u90dd\u7075", "\u73ca\u73ca", "\u7f8e", "\u66fc\u66fc", "\u52c7", "\u7a46\u82b3",
			"\u9732", "\u4e50\u8317", "\u7ecd\u5fd8", "\u9a81", "\u660a", "\u70e8\u671b", "\u9686", "\u8212\u9611",
			"\u5a49\u516e", "\u8f7b\u626c"};
	String[] secondname={"\u8d75", "\u94b1", "\u5b59", "\u79cb", "\u5468", "\u5434", "\u90d1", "\u738b", "\u51af",
			"\u9648", "\u696e", "\u536b", "\u848b", "\u6c88", "\u97e9", "\u6768", "\u6731", "\u79e6", "\u5c24",
			"\u8bb8", "\u4f55", "\u5415", "\u65bd", "\u5f20", "\u53f8\u9a6c", "\u4e0a\u5b98", "\u6b27\u9633",
			"\u4ee4\u72d0", "\u4e1c\u65b9", "\u8bf8\u845b", "\u4e01", "\u5ba3", "\u6a0a"};
	String[] chenghao={"\u5217\u5175", "\u4e8c\u7ea7\u5217\u5175", "\u4e00\u7ea7\u5217\u5175", "\u4e0a\u7b49\u5175",
			"\u56db\u7ea7\u519b\u58eb\u957f", "\u4e09\u7ea7\u519b\u58eb\u957f", "\u4e8c\u7ea7\u519b\u58eb\u957f",
			"\u4e00\u7ea7\u519b\u58eb\u957f", "\u4e0b\u58eb", "\u4e2d\u58eb", "\u4e0a\u58eb", "\u51c6\u5c09",
			"\u5c11\u5c09", "\u4e2d\u5c09", "\u4e0a\u5c09", "\u5c11\u6821", "\u4e2d\u6821", "\u4e0a\u6821",
			"\u5927\u6821", "\u51c6\u5c06", "\u5c11\u5c06", "\u4e2d\u5c06", "\u4e0a\u5c06", "\u4e8c\u661f\u4e0a\u5c06",
			"\u4e09\u661f\u4e0a\u5c06", "\u56db\u661f\u4e0a\u5c06", "\u5143\u5e05", "\u5927\u5143\u5e05"};
	String[] prohibitName={"\u7cfb\u7edf", "GM", "\u7cfb\u7edf\u7ba1\u7406\u5458", "\u6e38\u620f\u5ba2\u670d",
			"\u6e38\u620f\u7ba1\u7406", "\u793c\u5305", "\u4e2d\u5956\u4fe1\u606f", "\u6e38\u620f\u5f00\u53d1\u7ec4",
			"\u6d3b\u52a8"};
	String[][] rongyuStr={{"\u6240\u5411\u62ab\u9761", "\u6740\u638910\u4e2a\u5c0f\u5175", "\u5929\u4e0b\u65e0\u53cc",
			"\u6740\u6389100\u4e2a\u5c0f\u5175", "\u7ec8\u7ed3\u8005", "\u6740\u63891000\u4e2a\u5c0f\u5175",
			"\u55e1\u55e1\u55e1", "\u6467\u6bc11\u67b6\u76f4\u5347\u673a"},
			{"\u4e0d\u8981\u6270\u6c11", "\u6467\u6bc110\u67b6\u76f4\u5347\u673a", "\u566a\u97f3\u6e05\u9664",
			"\u6467\u6bc1100\u67b6\u76f4\u5347\u673a", "\u6253\u7070\u673a", "\u6467\u6bc11\u67b6\u6218\u6597\u673a",
			"\u6253\u7070\u673a\u9ad8\u624b", "\u6467\u6bc110\u67b6\u6218\u6597\u673a"},
			{"\u7070\u673a\u7ec8\u7ed3\u8005", "\u6467\u6bc1100\u67b6\u6218\u6597\u673a", "\u5c0f\u6709\u5bb6\u8d22",
			"\u83b7\u5f971000\u8363\u8a89\u503c", "\u5bcc\u53ef\u654c\u56fd", "\u83b7\u5f9710000\u8363\u8a89\u503c",
			"\u94dc\u5899\u94c1\u58c1", "\u5168\u5173\u4e00\u6ef4\u8840\u4e0d\u6389"}};

	int showDId = -1;
	long SLEEPTIME=27;
	int chatX=0;
	boolean showFireworks1=true,showFireworks2=true,showFireworks3=true;
	boolean showFirework=false;
	int fireworkNum=0;
	float rongHeight=0;
	boolean rongKuo=false;
	float backX=0;
	int qzFW=0;
	int dangqian=1;
	int qz_page=0;
	int qz_FJpageSum=50;
	int qz_WDpageSum=25;
	int drawTime=0;
	boolean showNoTalk=false;
	boolean hasdialog=false;
	boolean showTalk1=true;
	boolean showTalk2=false;
	boolean showInput=false;
	int talkNum=0;
	boolean showQuanziHand=false;
	boolean hasRemind=false;
	int demandType=0;
	int helpPage=0;
	int getMoney=0;
	boolean showMid=false;

	public static final int noTalk=0;
	public static final int talkWorld=1;
	public static final int talkSiliao=2;
	public static String talkingId;

	static public int demandNum = 0;
	static public Vector<Friend> demandF=new Vector<Friend>();
	static public Vector<Integer> demandI=new Vector<Integer>();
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
	static public boolean[] setBol={true,true,true,false,true,false};
	static public boolean showTishi=false;
	static public boolean hasShowTishi=false;
	static public Vector<String> neirong=new Vector<String>();
	static public Vector<Integer> rongyuType = new Vector<Integer>();
	static public Vector<Integer> getNewRY = new Vector<Integer>();
	static public boolean firstLogin = true;
	static public boolean hasShowThreeLevel=false;
	static public boolean hasShowLevel=false;
	static public boolean hasShowWuqi=false;
	static public boolean hasShowYXW=false;
	static public boolean hasShowBeHit=false;
	static public boolean hasShowBanzi=false;
	static public int showTishiNum = 0;
	static public Vector<Integer> tishiType=new Vector<Integer>();
	static public boolean[] hasShow=new boolean[6];
	static public boolean[] rongyuBol=new boolean[12];
	static public int ziZhuTime=0;
	static public int onLineTime=0;
	static boolean getQZInfo=false;
	static List<Range> lists=new ArrayList<Range>();
	static int selfnearbypm=-1;
	static List<User> ranks=new ArrayList<User>();
	static int selfworldpm=0;
	static public String curSelectedID="";
	static public Vector<talkThings> talkThingsWorldV=new Vector<talkThings>();
	static public Vector<talkThings> talkThingsSiliaoV=new Vector<talkThings>();
	static Vector<Label> talkThingsLabV=new Vector<Label>();
	static int maxNotes=10;
	static int maxSiliaoNotes=50;
	static public int talkState=0;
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
	
	public MainMenuView(Game g)
	{
		// game and me are static, so the most recently built menu replaces any earlier one.
		game = g;
		me=this;
	}

	public static void addTalkNotes(talkThings things)
	{
		// One label style is created on first use and shared by every note label after that.
		// meTalkNotesW must already exist here, since its width sets the wrap width.
		if(styleInfo==null)
			styleInfo=new Label.LabelStyle(Font.getBitmapFont("main"),Color.WHITE);
		Label label=new Label("["+things.teller+"]\uff1a"+things.talkWord,styleInfo);
		label.setWrap(true);
		label.setWidth(meTalkNotesW.getWidth());
		// A new note starts at y 8, the same bottom line that initNotesY gives the newest note.
		label.setPosition(0,8);
		// push older notes up by the height of the new one
		for(int i=0;i<talkThingsLabV.size();i++)
		{
			talkThingsLabV.elementAt(i).setY(talkThingsLabV.elementAt(i).getY()+label.getPrefHeight());
		}
		talkThingsLabV.add(label);
		meTalkNotesW.addActor(label);
		// At most maxNotes (10) labels are kept. Once the eleventh is added, the oldest (index 0)
		// is removed from both the window and the vector so they stay in step.
		if(talkThingsLabV.size()>maxNotes)
		{
			meTalkNotesW.removeActor(talkThingsLabV.elementAt(0));
			talkThingsLabV.removeElementAt(0);
		}
	}

	public static void comeMail(String friendId,String friendName)
	{
		// demandF and demandI grow together, so the same index in each describes one request; 2 is
		// the type recorded for mail.
		demandNum++;
		demandF.add(new Friend(friendName,friendId));
		demandI.add(2);
	}

	/**
	 * Animations are cached by script name in AssetLoader.animationSV. The first request loads the
	 * animation and stores it, and later requests return that same instance.
	 */
	public static Animation getAnimation(String scriptName)
	{
		Animation animation;
		for(int i=0;i<AssetLoader.animationSV.size();i++)
		{    
			GameManager.AnimationS a=AssetLoader.animationSV.elementAt(i);
			if(a.name.equals(scriptName))
			{
				animation=a.animation;
				return animation;
			}
		}
		GameManager.AnimationS a=new GameManager.AnimationS();
		a.name=scriptName;
		a.animation= Animation.load(GameData.PATH_GAME+"cartoon/",scriptName,Loading.manager);
		AssetLoader.animationSV.add(a);
		animation=a.animation;
		return animation;
	}

	public static void initNotesY()
	{
		if(talkThingsLabV.size()!=0)
		{
			// stack notes upward from the newest one at the bottom
			talkThingsLabV.elementAt(talkThingsLabV.size()-1).setY(8);
			for(int i=talkThingsLabV.size()-2;i>=0;i--)
			{
				Label label=talkThingsLabV.elementAt(i);
				float y=talkThingsLabV.elementAt(i+1).getY();
				// Each older note sits on top of the next newer one. If the newest is at 8 with a
				// preferred height of 20, the one before it goes to 28.
				label.setY(talkThingsLabV.elementAt(i+1).getPrefHeight()+y);
			}
		}
	}

	private void initTouchTeachPole(float x,float y,long time)
	{
		cartoon=new Cartoon(getAnimation("teachpole"));
		cartoon.setName("teachpole");
		teachPoleUp=new TeachPole(cartoon,x,y,time);
		// The pole is marked as touch-driven and added to upstage, so it is drawn above the menu
		// stage.
		teachPoleUp.isTouchUsed=true;
		cartoon.setAction(0);
		upstage.addActor(teachPoleUp.cartoon);
	}

	public void adjustPos(int index)
	{
		// The bar moves 45 per step between the current slot and index. With dangqian 1 and index
		// 3 it moves by -90. dangqian itself is not updated.
		int offset=dangqian-index;
		tiao.translate(0,offset*45);
	}

	public void beginTeaching()
	{
		// Weapon 8 is granted and put in slot 1, and the data is saved before switching screens so
		// MainGame starts with it.
		isTeaching=true;
		BagView.hasWuqi[8]=true;
		BagView.zhbId[1]=8;
		UtilTool.saveData(BeachHead.app);
		game.setScreen(new MainGame(game));
	}

	@Override
	public void canceled()
	{
		// Only input type 0 is handled; other types return without doing anything.
		if(inputType==0)
		{
			name="\u73a9\u5bb6"+new Random().nextInt(100);
			if(name.length()>5)
				name=name.substring(0,4);
			for(int i=0;i<prohibitName.length;i++)
			{
				// The loop keeps going after a match. A match reopens the name prompt and sets
				// feifa, and this method never clears feifa.
				if(name.equals(prohibitName[i]))
				{
					Gdx.input.getTextInput(this,"\u975e\u6cd5\u5b57\u7b26,\u8bf7\u91cd\u65b0\u8f93\u5165\u4f60\u7684\u540d\u5b57","");
					feifa=true;
				}
			}
			if(!feifa)
			{
				// Only a name that is allowed is saved and moves the NPC talk on, with input then
				// going to upstage alone.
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
		// The multiplexer passes each event to stage, then upstage, then this screen, stopping at
		// the first one that handles it. Changing this order changes which layer gets a touch
		// first.
		InputMultiplexer multiplexer=new InputMultiplexer();
		multiplexer.addProcessor(stage);
		multiplexer.addProcessor(upstage);
		multiplexer.addProcessor(this);
		Gdx.input.setInputProcessor(multiplexer);
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setCatchMenuKey(false);
	}

	/**
	 * Each queued hint adds one to showTishiNum and one entry to tishiType, in the order 4, 3, 0,
	 * 1, 2.
	 */
	public void countNum()
	{
		if(GameManager.showThree)
		{
			// showThree and fromTeaching are one-shot flags, cleared as soon as their hint is
			// queued.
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
			// Setting this flag means hint 0 is queued only once while the flag stays true.
			Loading.hasShowFailure=true;
			showTishiNum++;
			tishiType.add(0);
		}
		
		// hasShowLevel is not set here, so each call queues hint 1 again while it stays false.
		if(level>=1&&!hasShowLevel)
		{
			showTishiNum++;
			tishiType.add(1);
		}
		
		int wuqiNum = 0;
		for(int i=0;i<BagView.hasWuqi.length;i++)
		{
			if(BagView.hasWuqi[i])
				wuqiNum++;
		}
		// This fires only when more than one weapon is owned. Like hint 1, it repeats on every
		// call until hasShowWuqi is true.
		if(wuqiNum>1&&!hasShowWuqi)
		{
			showTishiNum++;
			tishiType.add(2);
		}
	}

	@Override
	public void dispose() {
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
		// The fonts and stages are released here; the windows and buttons are only cleared and set
		// to null.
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
			for(int i=0;i<talkThingsLabV.size();i++)
			{
				talkThingsLabV.elementAt(i).setY(talkThingsLabV.elementAt(i).getY()+dy);
			}
		}
	}

	public int getSysTime()
	{
		Calendar calendar=Calendar.getInstance();
		int year=calendar.get(Calendar.YEAR);
		int dayOfYear=calendar.get(Calendar.DAY_OF_YEAR);
		// Year and day-of-year are joined as digits with no zero padding, so day 5 adds one digit
		// and day 305 adds three; the result has five to seven digits.
		return Integer.valueOf(String.valueOf(year)+String.valueOf(dayOfYear));
	}

	@Override
	public void hide() {
		
	}
}

package com.ypy.qtdl;

import android.os.Message;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ypy.config.BeachHead;
import com.ypy.media.Medias;
import com.ypy.tools.UtilTool;
import java.util.Vector;

public class MainMenuView implements Screen, Input.TextInputListener, InputProcessor {
	AssetLoader asset;
	Stage upstage;
	
	Image selected;//选中的发光框
	Image star;//选中的星级
	
	Image ka1,ka2;//选卡中2张卡的图片
	//各窗口
	 Window selectKa;//选卡
	 Window describe1,describe2;//描述卡
	 static Window meTalkNotesW;//主角想法
	
	//两个描述窗口的设置
	public static int selectID=0;//0是默认;1是偃星描述
	
	/**
	 * Builds the card-selection window. The describe windows are set up first because the card
	 * click handlers add them to upstage and remove them.
	 */
	public void initSelectKa()
	{
		initKaDescribe();
		
		TextureRegion temp=new TextureRegion(asset.sk_selectka);
		selectKa =new Window("selectKa",new Window.WindowStyle(new BitmapFont(),new Color(),
				new TextureRegionDrawable(temp)));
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
				if(selectID==1)
				{
					describe2.remove();
					selectID=0;
					// The frame and star move by relative offsets, so selectID must always match
					// the card they sit over. The guards on 0, 1 and -1 keep a second click on the
					// same card from shifting them twice.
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
				// The data is saved on every click, even when the card clicked is already the one
				// chosen.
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
					// This uses a fixed 280 where the branch above uses STAGE_WIDTH*7/20. The two
					// agree only when STAGE_WIDTH is 800: 800*7/20 = 280.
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
				showTalk1=true;
				// talkNum is advanced before initNpcTalk runs, so that call sees the new count.
				talkNum++;
				initNpcTalk();
				selectKa.remove();
				// Each describe window is removed only if an actor with that name is on the stage,
				// so the windows built in initKaDescribe must carry the names "describe1" and
				// "describe2".
				if(upstage.getRoot().findActor("describe1")!=null)
					describe1.remove();
				if(upstage.getRoot().findActor("describe2")!=null)
					describe2.remove();
				super.clicked(event, x, y);
			}
			
		});
		selectKa.addActor(queding);
	}
	float dialogY=0;
	//各选项改变图标
	Image left,right;
	Image open,close;
	Image yes,no;
	Image yes1,no1;
	Image yes2,no2;
	Image yes3,no3;
	Button fanhui;

	//布尔值设置,需要保存的设置
	public static boolean[] setBol;
	
	Window settingDialog;
	/**
	 * Builds a new settings window and adds it to upstage on every call. setBol must be non-null
	 * with at least 6 entries before this runs. The rows sit 45 px apart starting at height-66, so
	 * row k is at height-66-45k, e.g. row 4 at height-246.
	 */
	public void initSetting()
	{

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
				// Closing resets dialogY, saves the settings and hands focus back through
				// changeFocus.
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
		// Each pair of images shares one spot, and only the one matching its flag is shown. Every
		// click handler below flips its setBol entry and swaps which image is visible, which keeps
		// the pair in step. When setBol[0] is false, right is shown.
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
		// When setBol[1] is false, close is shown. Clicking close restores volume 1 and restarts
		// the menu music, and clicking open mutes it.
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

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_shiyong);
				// This row only posts a notice to BeachHead.myHander with what=0. It leaves
				// setBol[2] unchanged, so no click on yes turns the flag back.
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
	public static Vector<talkThings> talkThingsSiliaoV;
	static Vector<Label> talkThingsLabV;
	/**
	 * Clears the labels now shown in meTalkNotesW, then adds a note for every entry whose id
	 * equals l. talkThingsLabV is emptied even when meTalkNotesW is null, so it must be non-null.
	 * If l is null, equals returns false and no notes are added, but every entry's id must be
	 * non-null.
	 */
	public void initSiliaoTalk(String l)
	{	if(meTalkNotesW!=null)
			for(int i=0;i<talkThingsLabV.size();i++)
				meTalkNotesW.removeActor(talkThingsLabV.elementAt(i));
		talkThingsLabV.removeAllElements();
		
		for(int i=0;i<talkThingsSiliaoV.size();i++)
		{
			if(talkThingsSiliaoV.elementAt(i).id.equals(l)==true)
				{addTalkNotes(talkThingsSiliaoV.elementAt(i));
					}
		}
			
	}
	boolean showTalk1=true;
	int talkNum=0;
	
}

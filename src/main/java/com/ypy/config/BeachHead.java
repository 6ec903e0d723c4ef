/*
 * Sets up the game's logical stage size from the device screen and picks its first screen. Each
 * constructor stores the pixel size in the static lcdW and lcdH, scales the stage so its height is
 * 480 units via setHightScreen, then builds the starting screen in initScrean. create later runs
 * GameData.init, shows that screen and calls SMS.gameStart with the stored Activity.
 */
package com.ypy.config;

import android.app.Activity;
import android.os.Handler;
import android.view.Display;

import cn.game189.sms.SMS;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.ypy.qtdl.Logo1;

public class BeachHead extends Game {
	public static float lcdW,lcdH;
	public static float bili ;
	public static float STAGE_WIDTH = 800, STAGE_HEIGHT = 480;
	Screen sc;
	public static Activity app;
	public static Handler myHander;
	public static double latitude =300,longitude=0;
	public static String addr = "未获得";
	public static boolean isNetConnection = false;
	public BeachHead(float width, float height){
		lcdW = width;lcdH = height;
		setHightScreen(480);
		initScrean();
	}

	public BeachHead(Activity app) {
		BeachHead.app = app; 
		Display display = app.getWindowManager().getDefaultDisplay();
		lcdW = display.getWidth();
		lcdH = display.getHeight();
		setHightScreen(480);
		initScrean();
	}
	public BeachHead(Activity app,Handler myHander) {
		BeachHead.app = app; 
		BeachHead.myHander = myHander;
		Display display = app.getWindowManager().getDefaultDisplay();
		lcdW = display.getWidth();
		lcdH = display.getHeight();
		System.out.println("lcdW:"+lcdW+",lcdH"+lcdH);
		setHightScreen(480);
		initScrean();
	}
	
	private void setHightScreen(int u)
	{
		// bili is pixels per stage unit. For example, a 1280x720 screen gives bili 1.5,
		// STAGE_WIDTH (int)(1280/1.5) = 853 and STAGE_HEIGHT 480, so the width follows the aspect
		// ratio.
		bili = lcdH / u;
		STAGE_WIDTH = (int) (lcdW / bili);
		STAGE_HEIGHT = (int) (lcdH / bili);
	}
	private void setWidthScreen(int u)
	{
		bili = lcdW / u;
		STAGE_WIDTH = (int) (lcdW / bili);
		STAGE_HEIGHT = (int) (lcdH / bili);
	}

	@Override
	public void create() {
		GameData.init();
		setScreen(sc);
		SMS.gameStart(app);
	}

	public void initScrean() {
		switch (Config.firstScrean) {
		case Config.Screan_Logo:
			// Only Screan_Logo has a case, so any other firstScrean value leaves sc null when
			// create passes it to setScreen.
			sc = new Logo1(this);
			break;
		}
	}

}

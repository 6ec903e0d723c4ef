package com.ypy.qtdl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import cn.game189.sms.SMS;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.ypy.config.BeachHead;
import com.ypy.config.Config;
import com.ypy.tools.Url;
import com.ypy.tools.UtilTool;

/**
 * The start: runs BeachHead on GL ES 1.x and handles the messages the game sends to BeachHead.myHander.
 */
public class MainActivity extends AndroidApplication {
	/** Gold of the packs Config.MSG_GOLD1000 .. MSG_GOLD6000. */
	static final int[] GOLD = { 1000, 2200, 3500, 4700, 6000 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case Config.MSG_TOAST:
					Toast.makeText(MainActivity.this, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
					break;
				case Config.MSG_GOLD1000:
				case Config.MSG_GOLD2200:
				case Config.MSG_GOLD3500:
				case Config.MSG_GOLD4700:
				case Config.MSG_GOLD6000:
					final int gold = GOLD[msg.what - 1];
					if (SMS.checkFee(MainActivity.this, msg.what)) {
						Gdx.app.postRunnable(new Runnable() {
							@Override
							public void run() {
								ShopView.money += gold;
								UtilTool.saveData(BeachHead.app);
							}
						});
					}
					break;
				case Config.MSG_FUHUO:
					GameManager.backToMainMenuView = true;
					break;
				case Config.MSG_MOREGAME:
					Url.openURL(MainActivity.this, Config.moreGameLink);
					break;
				}
			}
		};
		initialize(new BeachHead(this, handler), false);
		new Thread() {// network calls stay off the UI thread
			@Override
			public void run() {
				UtilTool.readData(MainActivity.this);// the login saves the game: read it first
				GameConfig.startWeb();
				new YpyClient().start();
			}
		}.start();
	}
}

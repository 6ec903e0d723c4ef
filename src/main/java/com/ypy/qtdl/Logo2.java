/*
 * Splash screen that shows an animated logo and then hands off to the loading screen. On show it
 * loads the save, hero and dialogue data, builds a stage holding the logo animation, and plays an
 * impact sound when MainMenuView.setBol[1] is true. Each render call counts frames and fires a
 * shot sound at frames 20, 40, 50, 65 and 75, then draws the stage. Once the logo animation is
 * over, it switches the game to a Loading screen. It then sleeps so the frame lasts about
 * MainGame.SLEEPTIME milliseconds.
 */
package com.ypy.qtdl;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.ypy.cartoon.Animation;
import com.ypy.cartoon.Cartoon;
import com.ypy.config.BeachHead;
import com.ypy.config.GameData;
import com.ypy.media.Medias;
import com.ypy.tools.UtilTool;

public class Logo2 implements Screen{
	public static String tishiN1;
	public static String tishiN2;
	public static String tishiN3;
	
	boolean isShowOver;
	Game game;
	Stage stage;
	Cartoon logo;
	long startTime;

	Sound peng,shotVoice;
	
	public Logo2 (Game game) {
		this.game = game;
	}

	public void dispose() {
		// The stage, logo and sounds are only created in init, called from show, so calling
		// dispose before show would hit null fields.
		stage.dispose();
		logo.clear();logo = null;
		peng.dispose();shotVoice.dispose();
	}

	public void hide() {
		
	}

	public void init() {
		// The data is read before anything is drawn, so it is in place by the time the Loading
		// screen takes over.
		UtilTool.readData(BeachHead.app);
		UtilTool.readHero();
		UtilTool.readTalkData();
		peng = Medias.loadSound("music/peng.ogg");
		shotVoice = Medias.loadSound("music/shotVoice.ogg");
		
		stage = new Stage(BeachHead.STAGE_WIDTH,BeachHead.STAGE_HEIGHT,true);
		
		Animation load = Animation.load(GameData.PATH_GAME + "cartoon/","logo");
		logo = new Cartoon(load);
		logo.setAction(0);
		// Places the logo slightly left of and 50 units above the stage centre.
		logo.setX(BeachHead.STAGE_WIDTH / 2.0F - 5.0F);
		logo.setY(BeachHead.STAGE_HEIGHT / 2.0F + 50.0F);
		stage.addActor(logo);
		
		if(MainMenuView.setBol[1]){
			Medias.playSound(peng);
		}
		startTime = System.currentTimeMillis();
	}
	/**
	 * Counts frames, not time, so the shot sounds' spacing in seconds depends on the frame pace
	 * set by the sleep at the end of render.
	 */
	int voice = 0;
	public void pause() {
		
	}

	public void render(float delta) {
		voice++;
		if(MainMenuView.setBol[1]){
			if(voice == 20){
				Medias.playSound(shotVoice);
			}else if(voice == 40){
				Medias.playSound(shotVoice);
			}else if(voice == 50){
				Medias.playSound(shotVoice);
			}else if(voice == 65){
				Medias.playSound(shotVoice);
			}else if(voice == 75){
				Medias.playSound(shotVoice);
			}
		}
		
		long start = System.currentTimeMillis();
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// 设置清屏颜色为白色
		Gdx.gl.glClearColor(1f, 1f, 1f, 0f);
		
		stage.act(Gdx.graphics.getDeltaTime());
		
		stage.draw();
		// The check comes after drawing, so the logo's last frame is shown before the screen
		// switch.
		if(logo.isOver()){
			game.setScreen(new Loading(game));
			isShowOver = true;
		}
		
		//------------程序修眠开始------------------------------------------------------>>
		long end = System.currentTimeMillis() - start;
		long sleep = MainGame.SLEEPTIME - end;
		// Clamped to at least 1 ms, so a frame that already ran past SLEEPTIME still sleeps
		// briefly.
		if(sleep < 1){
			sleep = 1;
		}
		if (sleep > 0) {
			try {
				Thread.sleep(sleep);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		//------------程序修眠结束------------------------------------------------------<<
	}

	public void resize(int width, int height) {
		
	}

	public void resume() {
		
	}

	public void show() {
		init();
	}
}

/*
 * Loading screen. show builds a stage with a full-screen background and a loading animation,
 * creates a new AssetManager and queues texture atlases, music and animations through AssetLoader.
 * render draws the stage and pumps manager.update on each frame. Once loading completes,
 * AssetLoader takes the loaded assets and the game switches to MainMenuView. show must run before
 * render, since it creates both the stage and the manager.
 */
package com.ypy.qtdl;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ypy.cartoon.Animation;
import com.ypy.cartoon.Cartoon;
import com.ypy.config.BeachHead;
import com.ypy.config.GameData;
import com.ypy.tools.UtilTool;

public class Loading extends InputAdapter implements Screen {

    Stage stage;
    SpriteBatch batch;
    Game game;

    boolean isload = false;
    long startTime;
    /**
     * The manager is static and is replaced each time show runs.
     */
    static AssetManager manager;
    public static boolean hasShowFailure = true;
    static boolean hasLogin = false;
    static boolean connectLose = false; // 登陆出错

    Cartoon cartoon;

    // 当前加载的资源阶段
    public static int loadingStep = -1;


    AssetLoader asset;

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.gl.glClearColor(1, 1, 1, 0);

        /***********************资源加载***************************/
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        // Logs the loading progress, a value from 0 to 1, on every frame.
        System.out.println("加载进度：" + manager.getProgress());
        // Each update call loads part of the queue and returns true only once everything queued
        // has finished loading.
        if (manager.update()) {
            //游戏资源加载完毕
            asset.updateAsset(manager);


            // 跳转到main menu
            game.setScreen(new MainMenuView(game));

        }
    }


    public Loading(Game game) {
        this.game = game;

        asset = AssetLoader.getInstance();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        // The stage uses the BeachHead size and does not keep the aspect ratio.
        stage = new Stage(BeachHead.STAGE_WIDTH, BeachHead.STAGE_HEIGHT, false);
        batch = stage.getSpriteBatch();
        TextureRegion textureRegion = new TextureRegion(UtilTool.loadTextureRegion("/" + GameData.PATH_LOGO + "jiazai.png"));
        Image image = new Image(textureRegion);
        // Scales each axis separately so the background fills the whole stage.
        image.setScale(BeachHead.STAGE_WIDTH / image.getWidth(), BeachHead.STAGE_HEIGHT / image.getHeight());
        stage.addActor(image);
        Animation animation = Animation.load(GameData.PATH_GAME + "cartoon/", "jiazai");
        cartoon = new Cartoon(animation);
        cartoon.setAction(0);
        // Centres the animation horizontally, 20 units above the bottom.
        cartoon.setX(BeachHead.STAGE_WIDTH / 2f);
        cartoon.setY(20);
        stage.addActor(cartoon);
        startTime = System.currentTimeMillis();
        // Catches the Android back key so that pressing it during loading does not close the app.
        Gdx.input.setCatchBackKey(true);

        // Loading only begins when render calls manager.update; these calls just queue the three
        // groups of assets.
        manager = new AssetManager();
        asset.loadTextureAtlasAsset(manager);
        asset.loadMusicAsset(manager);
        asset.loadAnimationAsset(manager);
    }

    @Override
    public boolean keyDown(int keycode) {
        return super.keyDown(keycode);
    }

    @Override
    public boolean keyUp(int keycode) {
        return super.keyUp(keycode);
    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        cartoon.clear();
        cartoon = null;
        stage.dispose();
    }


}

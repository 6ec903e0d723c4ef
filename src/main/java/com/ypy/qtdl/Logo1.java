/*
 * Splash screen: show calls init, which builds a stage with logo2.png centred on it. render draws
 * the stage and switches to Logo2 once 1600 ms have passed since init.
 */
package com.ypy.qtdl;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ypy.config.BeachHead;
import com.ypy.config.GameData;
import com.ypy.tools.UtilTool;

//LOGO界面
public class Logo1 implements Screen {
    //LOGO结束标识
    boolean isShowOver;
    //舞台Stage
    Stage stage;
    //登陆文字logo
    static TextureRegion logo;
    //游戏本身
    Game game;
    /**
     * init sets startTime and render compares against it, so init must run first.
     */
    private long startTime;

    public Logo1(Game game) {
        this.game = game;
    }

    @Override
    public void dispose() {
        stage.dispose();
    }

    @Override
    public void hide() {
    }

    //初始化
    public void init() {
        // Unlike the loading screen, this stage keeps the aspect ratio.
        stage = new Stage(BeachHead.STAGE_WIDTH, BeachHead.STAGE_HEIGHT, true);
        //初始化logo参数
        logo = new TextureRegion(UtilTool.loadTextureRegion("/" + GameData.PATH_LOGO + "logo2.png"));

        Image image = new Image(logo);
        // Centres the logo using integer halves of the region size. A stage 800 wide with a logo
        // 200 wide gives x = 300.
        image.setX(BeachHead.STAGE_WIDTH / 2f - logo.getRegionWidth() / 2);
        image.setY(BeachHead.STAGE_HEIGHT / 2f - logo.getRegionHeight() / 2);
        stage.addActor(image);
        startTime = System.currentTimeMillis();
    }

    @Override
    public void pause() {
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.gl.glClearColor(1, 1, 1, 0);

        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        // After 1600 ms the screen hands over to a new Logo2. isShowOver is set after the switch.
        if (System.currentTimeMillis() - startTime >= 1600) {
            game.setScreen(new Logo2(game));
            isShowOver = true;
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
        init();
    }

}

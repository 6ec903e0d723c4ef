/*
 * Shows a short floating notice, either the HP or the bullet pickup icon with a "+50" label,
 * inside a Window that the constructor adds to the map's upper group. A scene2d Action on that
 * Window raises it and fades it on each act call, and sets did once it is nearly transparent.
 * isDie reports did so the owner can call dispose, which removes the Window and frees its title
 * font. The Info actor draws nothing itself; its x, y and id fields only serve the MapObj
 * interface.
 */
package com.ypy.qtdl;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.example.libgdx_font.Font;

/**
 * 信息显示界面
 */
public class Info extends Actor implements MapObj {
    /**
     * 加血显示
     */
    public static final int HP_type = 0;
    /**
     * 加子弹显示
     */
    public static final int Bullet_type = 1;


    /**
     * 销毁标识
     */
    public boolean did = false;

    /**
     * This id is the one reported through getOnlyGameNumber and set through setOnlyGameNumber.
     */
    long onlyGameNumber;

    GameManager gameManager;


    /**
     * Only the Window that matches the type is created and the other stays null, which is why
     * dispose switches on type.
     */
    Window getHP;
    Window getBullet;
    Label label;

    /**
     * x  当前的x
     * y   当前的y
     * onlyGameNumber
     */
    Info(int type, GameManager gameManager, float x, float y, long onlyGameNumber) {
        switch (type) {
            case HP_type:
                getHP = new Window("info", new Window.WindowStyle(new
                        BitmapFont(), new Color(), null));
                getHP.setPosition(x, y);
                getHP.setName("window");
                // The Window is five icon widths wide, which leaves room for the label placed just
                // after the icon.
                getHP.setWidth(AssetLoader.getInstance().lo_gethp.getRegionWidth() * 5);
                getHP.setHeight(AssetLoader.getInstance().lo_gethp.getRegionHeight());
                Image image = new Image(AssetLoader.getInstance().lo_gethp);
                image.setPosition(0, 0);
                getHP.addActor(image);

                Label.LabelStyle labelStyle = new Label.LabelStyle(Font.getBitmapFont("info"), Color.WHITE);
                label = new Label("+50", labelStyle);
                // The label starts at the icon's right edge, 4 units up.
                label.setPosition(AssetLoader.getInstance().lo_gethp.getRegionWidth(), 4);
                getHP.addActor(label);

                gameManager.mapUp_G.addActor(getHP);

                // act returns false, so the action never finishes on its own. It keeps running
                // until dispose clears the Window.
                Action action1 = new Action() {
                    @Override
                    public boolean act(float delta) {
                        getHP.setY(getHP.getY() + 0.5f);
                        getHP.setColor(getHP.getColor().r,
                                getHP.getColor().g,
                                getHP.getColor().b, getHP.getColor().a - 0.015f);
                        // Starting from alpha 1, each step removes 0.015, so alpha falls below 0.2
                        // after 54 steps, by which point the notice has risen 27 units.
                        if (getHP.getColor().a < 0.2) {
                            did = true;
                        }

                        return false;
                    }
                };
                getHP.addAction(action1);
                break;
            case Bullet_type:
                getBullet = new Window("info", new Window.WindowStyle(new
                        BitmapFont(), new Color(), null));
                getBullet.setPosition(x, y);
                getBullet.setName("window");
                getBullet.setWidth(AssetLoader.getInstance().lo_getbullet.getRegionWidth() * 5);
                getBullet.setHeight(AssetLoader.getInstance().lo_getbullet.getRegionHeight());
                Image image1 = new Image(AssetLoader.getInstance().lo_getbullet);
                image1.setPosition(0, 0);
                getBullet.addActor(image1);

                Label.LabelStyle labelStyle1 = new Label.LabelStyle(Font.getBitmapFont("info"), Color.WHITE);
                label = new Label("+50", labelStyle1);
                label.setPosition(AssetLoader.getInstance().lo_getbullet.getRegionWidth(), 4);
                getBullet.addActor(label);

                gameManager.mapUp_G.addActor(getBullet);

                Action action2 = new Action() {
                    @Override
                    public boolean act(float delta) {
                        getBullet.setY(getBullet.getY() + 0.5f);
                        getBullet.setColor(getBullet.getColor().r,
                                getBullet.getColor().g,
                                getBullet.getColor().b, getBullet.getColor().a - 0.015f);
                        if (getBullet.getColor().a < 0.2) {
                            did = true;
                        }

                        return false;
                    }
                };
                getBullet.addAction(action2);
                break;
        }

        // The switch above reads the type parameter, so this field is assigned only once the
        // Window has been built.
        this.type = type;
        this.gameManager = gameManager;
        this.setX(x);
        this.setY(y);
        this.setOnlyGameNumber(onlyGameNumber);
    }

    /**
     * 显示信息的类型
     */
    private int type;

    @Override
    public void dispose() {
        switch (type) {
            case HP_type:
                // clear drops the fade action and the Window's children before it is removed. The
                // BitmapFont created for its style is then disposed.
                getHP.clear();
                gameManager.mapUp_G.removeActor(getHP);
                getHP.getStyle().titleFont.dispose();
                break;
            case Bullet_type:
                getBullet.clear();
                gameManager.mapUp_G.removeActor(getBullet);
                getBullet.getStyle().titleFont.dispose();
                break;

        }
    }

    /**
     * Draws nothing; everything visible comes from the Window held in mapUp_G.
     */
    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        switch (type) {
        }
    }

    @Override
    public long getOnlyGameNumber() {
        return this.onlyGameNumber;
    }

    @Override
    public byte getType() {
        // Returns 0 for both notice types, whatever the type field holds.
        return 0;
    }

    /**
     * These fields back getX and getY in place of Actor's own position. They are set once, in the
     * constructor.
     */
    float x;
    float y;

    @Override
    public float getX() {
        return x;
    }

    @Override
    public float getY() {
        return y;
    }

    @Override
    public float getZ() {
        return 0;
    }

    @Override
    public boolean isDie() {
        return did;
    }

    @Override
    public void setOnlyGameNumber(long onlyGameNumber) {
        this.onlyGameNumber = onlyGameNumber;
    }

    @Override
    public void setX(float x) {
        this.x = x;
    }

    /**
     * setXYZ, setZ, setZoom and update do nothing. All motion comes from the Window's action.
     */
    @Override
    public void setXYZ(float x, float y, float z) {

    }

    @Override
    public void setY(float y) {
        this.y = y;
    }

    @Override
    public void setZ(float z) {

    }

    @Override
    public void setZoom(float zoomX, float zoomY) {

    }

    @Override
    public void update() {

    }
}

/*
 * A libGDX map-selection screen. init builds a base stage holding 16 map names, a flag on the
 * selected map, marks on maps below canChoiceMax, and close and start buttons. The start button,
 * or a return with fromMap set, calls initTuiJian, which builds a loadout dialog on upStage over a
 * half-transparent shade on midStage. The dialog shows both equipped weapons and a recommended
 * one, and leads to BagView, ShopView or MainGame. State is shared through statics
 * (MainGame.mapType, canChoiceMax, fromMap, BagView arrays) and saved with UtilTool.saveData.
 */
package com.ypy.qtdl;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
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
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ypy.cartoon.Animation;
import com.ypy.cartoon.Cartoon;
import com.ypy.config.BeachHead;
import com.ypy.config.GameData;
import com.ypy.media.Medias;
import com.ypy.tools.UtilTool;

public class SelectMapView implements Screen, InputProcessor {
    /**
     * Set true before the dialog opens BagView or ShopView. When init sees it, it keeps
     * MainGame.mapType and reopens the dialog at once; initTuiJian clears it again.
     */
    static boolean fromMap = false;
    /**
     * Count of unlocked maps; only map indices below it can be chosen. It must be between 1 and
     * 16: init allocates canChoiceMax - 1 pass marks, and it indexes mapPositions with
     * canChoiceMax - 1.
     */
    public static int canChoiceMax = 1;
    AssetLoader asset;
    Image backImage;
    Image background;
    Button buy;
    Image changeL;
    Image changeR;
    Image close;
    Window dialog;
    Image flag;
    TextureRegion[] guankaname;
    /**
     * One mark per unlocked map except the newest; with canChoiceMax = 4, maps 0 to 2 get marks
     * and map 3 does not.
     */
    Image[] hasPass;
    Image rightWeaponImage;
    Cartoon kaishi;
    Label labelD1;
    Label labelD2;
    Label labelD3;
    Label labelL1;
    Label labelL2;
    Label labelL3;
    Label labelR1;
    Label labelR2;
    Label labelR3;
    Stage midStage;
    /**
     * Clickable map-name images, indexed like mapPositions and MainGame.mapType.
     */
    Image[] name;
    TextureRegion[] pass;
    Image leftWeaponImage;
    Stage stage;
    Button start;
    Image recommendImage;
    Window tuijian;
    /**
     * Result of the last getTuijian call: the recommended weapon slot, or -1.
     */
    int tuijianId;
    Stage upStage;
    Image lockedLeftImage;
    Image lockedRightImage;
    Image ownedImage;
    /**
     * Per-map x, y of the name image, as offsets from the horizontal centre of the stage; the flag
     * is drawn 30 px right of the same point.
     */
    float[][] mapPositions = {{BeachHead.STAGE_WIDTH / 2f - 30, 150}, {BeachHead.STAGE_WIDTH / 2f - 145, 190},
            {BeachHead.STAGE_WIDTH / 2f + 40, 80}, {BeachHead.STAGE_WIDTH / 2f - 55, 310},
            {BeachHead.STAGE_WIDTH / 2f + 95, 360}, {BeachHead.STAGE_WIDTH / 2f + 155, 200},
            {BeachHead.STAGE_WIDTH / 2f - 170, 300}, {BeachHead.STAGE_WIDTH / 2f - 200, 370},
            {BeachHead.STAGE_WIDTH / 2f - 260, 245}, {BeachHead.STAGE_WIDTH / 2f - 87, 395},
            {BeachHead.STAGE_WIDTH / 2f + 50, 180}, {BeachHead.STAGE_WIDTH / 2f + 40, 280},
            {BeachHead.STAGE_WIDTH / 2f + 10, 395}, {BeachHead.STAGE_WIDTH / 2f - 266, 173},
            {BeachHead.STAGE_WIDTH / 2f + 126, 112}, {BeachHead.STAGE_WIDTH / 2f + 146, 302}};
    /**
     * Per-map x, y of the pass mark, indexed like mapPositions; only the first canChoiceMax - 1
     * rows are used.
     */
    float[][] passPositions = {{BeachHead.STAGE_WIDTH / 2f - 54, 85}, {BeachHead.STAGE_WIDTH / 2f - 155, 152},
            {BeachHead.STAGE_WIDTH / 2f - 17, 28}, {BeachHead.STAGE_WIDTH / 2f - 145, 245},
            {BeachHead.STAGE_WIDTH / 2f + 70, 337}, {BeachHead.STAGE_WIDTH / 2f + 123, 159},
            {BeachHead.STAGE_WIDTH / 2f - 220, 265}, {BeachHead.STAGE_WIDTH / 2f - 231, 314},
            {BeachHead.STAGE_WIDTH / 2f - 281, 198}, {BeachHead.STAGE_WIDTH / 2f - 95, 348},
            {BeachHead.STAGE_WIDTH / 2f + 26, 140}, {BeachHead.STAGE_WIDTH / 2f + 9, 244},
            {BeachHead.STAGE_WIDTH / 2f - 34, 343}, {BeachHead.STAGE_WIDTH / 2f - 281, 134},
            {BeachHead.STAGE_WIDTH / 2f + 104, 90}, {BeachHead.STAGE_WIDTH / 2f + 127, 275}};
    /**
     * Gates drawing of midStage in render, so the shade appears only once the dialog is opening.
     */
    boolean showMid = false;
    int flagIndex = -1;
    Game game;

    /**
     * Only stores the game; no actors exist until show calls init, so the stage fields stay null
     * before then.
     */
    public SelectMapView(final Game game) {
        this.game = game;
        this.showMid = false;
    }

    /**
     * Disposes the three stages and clears actions and listeners from the dialog widgets. start is
     * used without a null check, so this must only run after init.
     */
    public void dispose() {
        this.stage.dispose();
        this.upStage.dispose();
        this.midStage.dispose();
        this.start.clear();
        this.start = null;
        if (this.dialog != null) this.dialog.clear();
        this.dialog = null;
        if (this.tuijian != null) this.tuijian.clear();
        this.tuijian = null;
        if (this.buy != null) this.buy.clear();
        this.buy = null;
        if (this.kaishi != null) this.kaishi.clear();
        this.kaishi = null;
    }

    /**
     * Reloads saved data, then scans BagView.hasWuqi from slot 3 to slot 9 and returns the first
     * slot not owned. If slots 3 and 4 are owned but 5 is not, it returns 5. It returns -1 when
     * all seven are owned.
     */
    public int getTuijian() {
        UtilTool.readData(BeachHead.app);
        this.tuijianId = -1;
        for (int i = 3; i < 10; i++) {
            if (!BagView.hasWuqi[i]) {
                System.out.println(i);
                this.tuijianId = i;
                break;
            }
        }
        return this.tuijianId;
    }

    public void hide() {
    }

    /**
     * Runs on every show and rebuilds every actor and stage from scratch. Actors added later draw
     * on top of earlier ones.
     */
    public void init() {
        this.asset = AssetLoader.getInstance();
        this.backImage = new Image(this.asset.back);
        this.background = new Image(this.asset.mapBack);
        this.background.setPosition(BeachHead.STAGE_WIDTH / 2f - this.background.getWidth() / 2f, 0);
        this.guankaname = new TextureRegion[16];
        // Sized canChoiceMax, but the loop below fills only its first canChoiceMax - 1 entries,
        // one for each pass mark.
        this.pass = new TextureRegion[canChoiceMax];
        this.hasPass = new Image[canChoiceMax - 1];
        this.name = new Image[16];
        this.stage = new Stage(BeachHead.STAGE_WIDTH, BeachHead.STAGE_HEIGHT, false);
        // midStage and upStage reuse the base stage's sprite batch, so all three draw with a
        // single batch.
        this.midStage = new Stage(BeachHead.STAGE_WIDTH, BeachHead.STAGE_HEIGHT, true, this.stage.getSpriteBatch());
        Image shade = new Image(this.asset.lo_yinying);
        shade.setWidth(800);
        shade.setHeight(480);
        // The alpha action takes effect on the first act, and midStage only acts while showMid is
        // set.
        shade.addAction(Actions.alpha(0.5f));
        this.midStage.addActor(shade);
        this.upStage = new Stage(BeachHead.STAGE_WIDTH, BeachHead.STAGE_HEIGHT, true, this.stage.getSpriteBatch());
        this.stage.addActor(this.backImage);
        this.stage.addActor(this.background);
        for (int i = 0; i < this.hasPass.length; i++) {
            this.pass[i] = new TextureRegion(this.asset.hasPass[i]);
            this.hasPass[i] = new Image(this.pass[i]);
            this.hasPass[i].setX(this.passPositions[i][0]);
            this.hasPass[i].setY(this.passPositions[i][1]);
            this.stage.addActor(this.hasPass[i]);
        }
        // Each time the screen is shown, except on the way back to the dialog, the selection resets
        // to the newest unlocked map and is saved at once.
        if (!fromMap) MainGame.mapType = canChoiceMax - 1;
        // Saves right after the possible reset, so the stored map index matches the flag placed
        // below.
        UtilTool.saveData(BeachHead.app);
        this.flag = new Image(this.asset.flag);
        this.flag.setName("flag");
        this.flag.setX(this.mapPositions[MainGame.mapType][0] + 30);
        this.flag.setY(this.mapPositions[MainGame.mapType][1]);
        this.stage.addActor(this.flag);
        for (int i = 0; i < 16; i++) {
            this.guankaname[i] = new TextureRegion(this.asset.mapName[i]);
            this.name[i] = new Image(this.guankaname[i]);
            this.name[i].setX(this.mapPositions[i][0]);
            this.name[i].setY(this.mapPositions[i][1]);
            // Copied into a final local so each listener keeps its own map index.
            final int index = i;
            this.name[i].addListener(new ClickListener() {
                public void clicked(InputEvent event, float x, float y) {
                    Medias.playSound(SelectMapView.this.asset.S_shiyong);
                    // A click on a locked map still plays the sound and saves, but leaves the
                    // selection and flag unchanged.
                    if (index < SelectMapView.canChoiceMax) {
                        MainGame.mapType = index;
                        // The flag is removed and added again so that it moves to the end of the
                        // stage's children and draws above the map names.
                        if (SelectMapView.this.stage.getRoot().findActor("flag") != null) {
                            SelectMapView.this.flag.remove();
                            SelectMapView.this.flag.setX(SelectMapView.this.mapPositions[index][0] + 30);
                            SelectMapView.this.flag.setY(SelectMapView.this.mapPositions[index][1]);
                            SelectMapView.this.stage.addActor(SelectMapView.this.flag);
                        }
                    }
                    UtilTool.saveData(BeachHead.app);
                    super.clicked(event, x, y);
                }
            });
            this.stage.addActor(this.name[i]);
        }
        this.close = new Image(this.asset.close_u);
        this.close.setOrigin(this.close.getWidth() / 2f, this.close.getHeight() / 2f);
        // Nine tenths of the stage width minus 75; for a width of 800 that is 720 - 75 = 645.
        this.close.setX((BeachHead.STAGE_WIDTH * 9f) / 10f - 75);
        this.close.setY(BeachHead.STAGE_HEIGHT - 75);
        this.close.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                Medias.playSound(SelectMapView.this.asset.S_btn_click);
                SelectMapView.this.game.setScreen(new MainMenuView(game));
                super.clicked(event, x, y);
            }

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // An action whose act returns false never finishes, so this one runs every frame
                // from now on. Its +2 degrees cancels the permanent -2 degree spin, and each press
                // adds one more such action.
                Action pressAction = new Action() {
                    public boolean act(float delta) {
                        SelectMapView.this.close.getColor().a = 0.3f;
                        SelectMapView.this.close.rotate(2.0f);
                        return false;
                    }
                };
                SelectMapView.this.close.addAction(pressAction);
                return super.touchDown(event, x, y, pointer, button);
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Added after the press action, so it runs later in each frame and its alpha of
                // 1.0 overrides the 0.3 set there.
                Action releaseAction = new Action() {
                    public boolean act(float delta) {
                        SelectMapView.this.close.getColor().a = 1.0f;
                        SelectMapView.this.close.rotate(-2.0f);
                        return false;
                    }
                };
                SelectMapView.this.close.addAction(releaseAction);
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // Never finishes, so the close icon turns 2 degrees per frame for as long as it is on the
        // stage.
        Action rotateAction = new Action() {
            public boolean act(float delta) {
                SelectMapView.this.close.rotate(-2.0f);
                return false;
            }
        };
        this.close.addAction(rotateAction);
        this.stage.addActor(this.close);
        this.start = new Button(new TextureRegionDrawable(this.asset.in_u), new TextureRegionDrawable(this.asset.in_d));
        this.start.setX(BeachHead.STAGE_WIDTH / 4f);
        this.start.setY(15);
        this.start.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                System.out.println("地图：" + MainGame.mapType);
                Medias.playSound(SelectMapView.this.asset.S_shiyong);
                // Makes render draw the shade; initTuiJian then builds the dialog and moves input
                // to upStage.
                SelectMapView.this.showMid = true;
                GameManager.isPause = false;
                SelectMapView.this.initTuiJian();
                super.clicked(event, x, y);
            }
        });
        this.stage.addActor(this.start);
        Gdx.input.setInputProcessor(this.stage);
        // The base stage gets events first; this screen's own InputProcessor methods all return
        // false and consume nothing.
        InputMultiplexer input = new InputMultiplexer();
        input.addProcessor(this.stage);
        input.addProcessor(this);
        Gdx.input.setInputProcessor(input);
        // Coming back from BagView or ShopView skips the map and reopens the dialog directly.
        if (fromMap) {
            initTuiJian();
        }
    }

    /**
     * Builds the dialog on upStage and removes the close button. It then routes input to upStage
     * alone, so the map below stops reacting to clicks. Every field it sets is replaced on each
     * call.
     */
    public void initTuiJian() {
        fromMap = false;
        this.showMid = true;
        this.close.remove();
        final TextureRegion tuijianK = new TextureRegion(this.asset.tj_tuijianK);
        this.tuijian = new Window("tuijian", new Window.WindowStyle(new BitmapFont(), new Color(), new TextureRegionDrawable(tuijianK)));
        this.tuijian.setWidth(tuijianK.getRegionWidth());
        this.tuijian.setHeight(tuijianK.getRegionHeight());
        // Half sizes use integer division, so a 601 px wide region is offset by
        // 300, not 300.5.
        this.tuijian.setPosition(BeachHead.STAGE_WIDTH / 2f - tuijianK.getRegionWidth() / 2, BeachHead.STAGE_HEIGHT / 2f - tuijianK.getRegionHeight() / 2);
        this.upStage.addActor(this.tuijian);
        // lockedLeftImage and ownedImage share one position; BagView.isornot[1] picks which one is
        // visible.
        this.lockedLeftImage = new Image(this.asset.tj_wei);
        this.lockedLeftImage.setPosition((this.tuijian.getWidth() * 2.0f) / 3.0f, this.tuijian.getHeight() - 52.0f);
        this.tuijian.addActor(this.lockedLeftImage);
        this.ownedImage = new Image(this.asset.tj_yi);
        this.ownedImage.setPosition((this.tuijian.getWidth() * 2.0f) / 3.0f, this.tuijian.getHeight() - 52.0f);
        this.tuijian.addActor(this.ownedImage);
        if (BagView.isornot[1]) {
            this.ownedImage.setVisible(true);
            this.lockedLeftImage.setVisible(false);
        } else {
            this.ownedImage.setVisible(false);
            this.lockedLeftImage.setVisible(true);
        }
        this.changeL = new Image(this.asset.tj_change);
        // Positions are fractions of the dialog size; for a 600 px wide dialog this x is 240 - 50
        // = 190.
        this.changeL.setPosition(((this.tuijian.getWidth() * 2.0f) / 5.0f) - 50.0f, ((this.tuijian.getHeight() * 3.0f) / 5.0f) + 10.0f);
        this.changeL.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                Medias.playSound(SelectMapView.this.asset.S_shiyong);
                // Set before switching screens so that BagView's return to this screen reopens the
                // dialog.
                SelectMapView.fromMap = true;
                SelectMapView.this.game.setScreen(new BagView(game));
                super.clicked(event, x, y);
            }

            // The same endless per-frame action pattern as the close button, with alpha only and
            // no rotation.
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Action pressAction = new Action() {
                    public boolean act(float delta) {
                        SelectMapView.this.changeL.getColor().a = 0.3f;
                        return false;
                    }
                };
                SelectMapView.this.changeL.addAction(pressAction);
                return super.touchDown(event, x, y, pointer, button);
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                Action releaseAction = new Action() {
                    public boolean act(float delta) {
                        SelectMapView.this.changeL.getColor().a = 1.0f;
                        return false;
                    }
                };
                SelectMapView.this.changeL.addAction(releaseAction);
                super.touchUp(event, x, y, pointer, button);
            }
        });
        this.tuijian.addActor(this.changeL);
        this.changeR = new Image(this.asset.tj_change);
        // Both change buttons do the same thing; they differ only in position.
        this.changeR.setPosition(((this.tuijian.getWidth() * 4.0f) / 5.0f) + 30.0f, ((this.tuijian.getHeight() * 3.0f) / 5.0f) + 10.0f);
        this.changeR.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                Medias.playSound(SelectMapView.this.asset.S_shiyong);
                SelectMapView.fromMap = true;
                SelectMapView.this.game.setScreen(new BagView(game));
                super.clicked(event, x, y);
            }

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Action pressAction = new Action() {
                    public boolean act(float delta) {
                        SelectMapView.this.changeR.getColor().a = 0.3f;
                        return false;
                    }
                };
                SelectMapView.this.changeR.addAction(pressAction);
                return super.touchDown(event, x, y, pointer, button);
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                Action releaseAction = new Action() {
                    public boolean act(float delta) {
                        SelectMapView.this.changeR.getColor().a = 1.0f;
                        return false;
                    }
                };
                SelectMapView.this.changeR.addAction(releaseAction);
                super.touchUp(event, x, y, pointer, button);
            }
        });
        this.tuijian.addActor(this.changeR);
        // Loads the kaishi animation through Loading.manager, so that manager must already hold
        // it.
        Animation animation = Animation.load(GameData.PATH_GAME + "cartoon/", "kaishi", Loading.manager);
        this.kaishi = new Cartoon(animation) {
            // shifts the hit area 30 px to the right
            public Actor hit(float x, float y, boolean touchable) {
                return super.hit(30.0f + x, y, touchable);
            }
        };
        this.kaishi.setAction(0);
        this.kaishi.setPosition((this.tuijian.getWidth() * 5.0f) / 6.0f, this.tuijian.getHeight() / 3.0f);
        this.kaishi.setWidth(150);
        this.kaishi.setHeight(120);
        // Leaves the dialog for MainGame with the current MainGame.mapType; fromMap stays false
        // here.
        this.kaishi.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                Medias.playSound(SelectMapView.this.asset.S_start);
                SelectMapView.this.game.setScreen(new MainGame(game));
                super.clicked(event, x, y);
            }
        });
        this.tuijian.addActor(this.kaishi);
        // BagView.zhbId[0] is the weapon id equipped in the left slot; it indexes both asset.b_zb
        // and asset.zhbInfo.
        this.leftWeaponImage = new Image(this.asset.b_zb[BagView.zhbId[0]]);
        this.leftWeaponImage.setPosition(((this.tuijian.getWidth() * 2.0f) / 5.0f) - 50.0f, ((this.tuijian.getHeight() * 4.0f) / 5.0f) - 30.0f);
        this.tuijian.addActor(this.leftWeaponImage);
        BitmapFont font = this.asset.font;
        // Scales the shared asset font itself, so every other user of asset.font also draws at
        // 0.7.
        font.setScale(0.7f);
        final Label.LabelStyle labelStyle = new Label.LabelStyle(font, Color.ORANGE);
        this.labelL1 = new Label(this.asset.zhbInfo[BagView.zhbId[0]][1], labelStyle);
        this.labelL1.setPosition(this.tuijian.getWidth() / 10.0f, this.tuijian.getHeight() - 90.0f);
        this.tuijian.addActor(this.labelL1);
        // The column is picked by upgrade level plus 2: level 0 reads column 2 and level 3 reads
        // column 5.
        this.labelL2 = new Label(this.asset.zhbInfo[BagView.zhbId[0]][BagView.armsLevel[BagView.zhbId[0]] + 2], labelStyle);
        this.labelL2.setPosition(this.tuijian.getWidth() / 5.0f, this.tuijian.getHeight() - 130.0f);
        this.tuijian.addActor(this.labelL2);
        // The left slot's count comes from MainMenuView.shouqiangNum and the right slot's from
        // jiqiangNum.
        this.labelL3 = new Label(String.valueOf(MainMenuView.shouqiangNum), labelStyle);
        this.labelL3.setPosition((this.tuijian.getWidth() / 5.0f) + 25.0f, this.tuijian.getHeight() - 170.0f);
        this.tuijian.addActor(this.labelL3);
        this.lockedRightImage = new Image(this.asset.tj_wei);
        this.lockedRightImage.setPosition((this.tuijian.getWidth() * 3.0f) / 5.0f, this.tuijian.getHeight() - 90.0f);
        // The right slot is filled only when BagView.isornot[1] is set; otherwise rightWeaponImage
        // and labelR1 to labelR3 keep their earlier values, which are null on first use.
        if (BagView.isornot[1]) {
            this.lockedRightImage.setVisible(false);
            this.rightWeaponImage = new Image(this.asset.b_zb[BagView.zhbId[1]]);
            this.rightWeaponImage.setPosition(((this.tuijian.getWidth() * 4.0f) / 5.0f) + 30.0f, ((this.tuijian.getHeight() * 4.0f) / 5.0f) - 30.0f);
            this.tuijian.addActor(this.rightWeaponImage);
            this.labelR1 = new Label(this.asset.zhbInfo[BagView.zhbId[1]][1], labelStyle);
            this.labelR1.setPosition(((this.tuijian.getWidth() * 3.0f) / 5.0f) + 40.0f, this.tuijian.getHeight() - 90.0f);
            this.tuijian.addActor(this.labelR1);
            this.labelR2 = new Label(this.asset.zhbInfo[BagView.zhbId[1]][BagView.armsLevel[BagView.zhbId[1]] + 2], labelStyle);
            this.labelR2.setPosition(((this.tuijian.getWidth() * 3.0f) / 5.0f) + 70.0f, this.tuijian.getHeight() - 130.0f);
            this.tuijian.addActor(this.labelR2);
            this.labelR3 = new Label(String.valueOf(MainMenuView.jiqiangNum), labelStyle);
            this.labelR3.setPosition(((this.tuijian.getWidth() * 3.0f) / 5.0f) + 95.0f, this.tuijian.getHeight() - 170.0f);
            this.tuijian.addActor(this.labelR3);
        } else {
            this.lockedRightImage.setVisible(true);
        }
        // Added after the right-slot widgets, so when visible it draws above them.
        this.tuijian.addActor(this.lockedRightImage);
        this.buy = new Button(new TextureRegionDrawable(this.asset.tj_buy_u), new TextureRegionDrawable(this.asset.tj_buy_d));
        this.buy.setPosition((this.tuijian.getWidth() / 2.0f) + 35.0f, 0.0f);
        this.buy.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                Medias.playSound(SelectMapView.this.asset.S_shiyong);
                SelectMapView.fromMap = true;
                SelectMapView.this.game.setScreen(new ShopView(game));
                super.clicked(event, x, y);
            }
        });
        this.tuijian.addActor(this.buy);
        // A -1 result means every weapon from slot 3 to slot 9 is owned.
        int i = getTuijian();
        if (i != -1) {
            this.recommendImage = new Image(this.asset.b_zb[i]);
            this.recommendImage.setPosition((this.tuijian.getWidth() / 2.0f) - 40.0f, (this.tuijian.getHeight() / 3.0f) - 30.0f);
            this.tuijian.addActor(this.recommendImage);
            this.recommendImage.setVisible(true);
            this.buy.setVisible(true);
        } else {
            // With nothing to recommend, a hidden placeholder image is added and buy is hidden, so
            // the shop cannot be reached from the dialog.
            this.recommendImage = new Image(this.asset.bz_B[3]);
            this.recommendImage.setPosition((this.tuijian.getWidth() / 2.0f) - 40.0f, (this.tuijian.getHeight() / 3.0f) - 30.0f);
            this.tuijian.addActor(this.recommendImage);
            this.recommendImage.setVisible(false);
            this.buy.setVisible(false);
        }
        if (i != -1) {
            this.labelD1 = new Label(this.asset.zhbInfo[i][1], labelStyle);
            this.labelD1.setPosition((this.tuijian.getWidth() / 2.0f) - 20.0f, (this.tuijian.getHeight() / 2.0f) - 30.0f);
            this.tuijian.addActor(this.labelD1);
            this.labelD1.setVisible(true);
            this.labelD2 = new Label(this.asset.zhbInfo[i][BagView.armsLevel[i] + 2], labelStyle);
            this.labelD2.setPosition((this.tuijian.getWidth() / 2.0f) + 10.0f, (this.tuijian.getHeight() / 4.0f) - 28.0f);
            this.tuijian.addActor(this.labelD2);
            this.labelD2.setVisible(true);
            // Reads the column at upgrade level plus 10, so level 0 reads column 10 and level 2
            // reads column 12.
            this.labelD3 = new Label(this.asset.zhbInfo[i][BagView.armsLevel[i] + 10], labelStyle);
            this.labelD3.setPosition((this.tuijian.getWidth() / 2.0f) + 10.0f, (this.tuijian.getHeight() / 4.0f) - 72.0f);
            this.tuijian.addActor(this.labelD3);
            this.labelD3.setVisible(true);
        } else {
            // Empty, hidden labels keep labelD1 to labelD3 non-null and in the same places whether
            // or not a weapon is recommended.
            this.labelD1 = new Label("", labelStyle);
            this.labelD1.setPosition((this.tuijian.getWidth() / 2.0f) - 20.0f, (this.tuijian.getHeight() / 2.0f) - 30.0f);
            this.tuijian.addActor(this.labelD1);
            this.labelD1.setVisible(false);
            this.labelD2 = new Label("", labelStyle);
            this.labelD2.setPosition((this.tuijian.getWidth() / 2.0f) + 10.0f, (this.tuijian.getHeight() / 4.0f) - 28.0f);
            this.tuijian.addActor(this.labelD2);
            this.labelD2.setVisible(false);
            this.labelD3 = new Label("", labelStyle);
            this.labelD3.setPosition((this.tuijian.getWidth() / 2.0f) + 10.0f, (this.tuijian.getHeight() / 4.0f) - 72.0f);
            this.tuijian.addActor(this.labelD3);
            this.labelD3.setVisible(false);
        }
        // Replaces the multiplexer set in init, so neither the base stage nor this screen receives
        // input while the dialog is open.
        Gdx.input.setInputProcessor(this.upStage);
    }

    /**
     * Each InputProcessor callback returns false, so this screen never consumes an event in the
     * multiplexer.
     */
    public boolean keyDown(int keycode) {
        return false;
    }

    public boolean keyTyped(char character) {
        return false;
    }

    public boolean keyUp(int keycode) {
        return false;
    }

    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    public void pause() {
    }

    /**
     * Draws back to front: map, then the shade only while showMid is set, then the dialog. Every
     * stage acts with Gdx.graphics.getDeltaTime rather than the delta parameter.
     */
    public void render(float delta) {
        // The clear color set after it only takes effect at the next
        // frame's clear.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 0.0f);
        this.stage.act(Gdx.graphics.getDeltaTime());
        this.stage.draw();
        if (this.showMid) {
            this.midStage.act(Gdx.graphics.getDeltaTime());
            this.midStage.draw();
        }
        this.upStage.act(Gdx.graphics.getDeltaTime());
        this.upStage.draw();
    }

    public void resize(int width, int height) {
    }

    public void resume() {
    }

    public boolean scrolled(int amount) {
        return false;
    }

    /**
     * Rebuilds the screen on every show, then catches the Android back key so the system does not
     * handle it; keyDown here ignores it.
     */
    public void show() {
        init();
        Gdx.input.setCatchBackKey(true);
    }

    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }
}

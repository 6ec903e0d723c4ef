/*
 * Runs a boss ship as a state machine that update advances once per frame. The ship waits until a
 * target point is queued, flies toward the first queued point and hovers near it, and between
 * moves it enters a firing state that spawns bullets from the animation's fire boxes. beHit lowers
 * one of two side HP counters, and each broken side moves curBodyState toward body3_s, where one
 * more break drops the ship into a fall and then an explosion. setState picks the animation from
 * both curState and curBodyState, so curBodyState has to be updated before setState is called.
 */
package com.ypy.qtdl;

import com.ypy.cartoon.Cartoon;
import com.ypy.tools.UtilTool;

import java.util.Vector;

/**
 * Boss飞船
 */
public class GunshipBoss extends MapCartoon implements CanBeHit,
        MapMoveObj {


    /**
     * 等待状态
     */
    final byte wait_s = 0;
    /**
     * curState is the behaviour state that setState writes; it is -1 until the constructor sets
     * wait_s. curBodyState is the hull variant, which setState combines with curState to choose an
     * animation action.
     */
    byte curState = -1;
    byte curBodyState = -1;
    final byte body1_s = 0;
    final byte body1Right_s = 1;//右翅膀张开
    final byte body1Left_s = 2;//左翅膀张开
    final byte body2_s = 3;
    final byte body2Right_s = 4;//右翅膀张开
    final byte body2Left_s = 5;//左翅膀张开
    final byte body3_s = 6;

    /**
     * gotoDown_s flies toward the first queued point, atDown_s hovers there while fireTime counts
     * down, and fireAtDown_s replays the firing animation a fixed number of times.
     */
    final byte gotoDown_s = 9;
    final byte atDown_s = 10;
    final byte fireAtDown_s = 11;
    /**
     * 爆炸消逝状态
     */
    private final byte dieing_s = 6;
    /**
     * fallDown_s lowers flyHight each frame. upgrade_s waits for the hull-change animation to end.
     * update has no case for waitDie_s, so the ship stays in it until beHit sends it to
     * fallDown_s.
     */
    private final byte fallDown_s = 12;
    private final byte upgrade_s = 13;
    private final byte waitDie_s = 14;

    byte toFireoldState = -1;

    /**
     * Box-set indices passed to cartoon.getBox and getBoxNum: 0 is the core, 1 the left side and 2
     * the right side, matching the part argument of beHit. fire_k selects the boxes that bullets
     * come from.
     */
    byte beHit1_k = 0;
    byte beHitLeft_k = 1;
    byte beHitRight_k = 2;

    private int fire_k = 3;

    /**
     * 移动到指定位置
     */
    Vector<float[]> moveToPlaceV = new Vector<float[]>();

    /**
     * speedX and speedY are per-frame speed magnitudes. curSpeedX and curSpeedY are their
     * components along moveAngle, which setPlace sets.
     */
    float speedX;
    float speedY;
    float curSpeedX;
    float curSpeedY;
    float moveAngle;
    private float curRightHP;//当前身体血量
    private float curLeftHP;//当前身体血量
    /**
     * maxHP is the base from which a broken side is refilled.
     */
    private float maxHP;
    private float fireBulletEndY;//子弹炮弹消失Y坐标
    /**
     * fireMaxTime is the frame count between volleys. fireAtDown_s reloads fireTime from it once
     * its shots are used up.
     */
    int fireMaxTime = -1;//最大攻击时间
    int fireTime;
    int canFireCiShu = 0;//可以攻击次数
    int fireCiShu = 0;//剩余攻击次数
    int waitTime = 0;
    /**
     * dieTime is 0 while the ship is alive. dieing_s sets it to 5, and from then on isCanBeHit and
     * isCanFire return false.
     */
    private int dieTime = 0;
    private int bulletNum = 0;

    /**
     * Firing is allowed only while getY() plus half the map height is below fireRange. flyHight is
     * the height used as z after scaling by zoom.
     */
    float fireRange = 0;
    float flyHight = 100;

    int type;//类型


    GameManager gameManager;

    /**
     * Both side HPs start at maxHP (10). The ship starts in wait_s, showing body1_s, and does
     * nothing until addMoveToPlace queues a point.
     */
    GunshipBoss(int type, MainGame mainGame, GameManager gameManager,
                TextureMap map, Cartoon cartoon, float x, float y,
                float unZoomY, float zoomhalfY, long onlyGameNumber) {
        super(cartoon, x, y, unZoomY, zoomhalfY, onlyGameNumber);
        this.type = type;
        this.gameManager = gameManager;
        fireRange = 320;
        speedX = 1;
        speedY = 1;
        curRightHP = 10;
        curLeftHP = 10;
        maxHP = 10;
        // z is flyHight scaled by the cartoon zoom, so at zoom 1 the ship starts at height 100.
        setXYZ(x, y, flyHight * cartoon.getZoom());
        // Converts 2000 ms into frames. If SLEEPTIME were 40, the ship would wait 50 frames
        // between volleys.
        fireTime = fireMaxTime = (int) (2000 / MainGame.SLEEPTIME);
        setState(wait_s);
        // Bullets fly to 100 units past the map's lower edge. A map height of 800 gives -400 - 100
        // = -500.
        fireBulletEndY = -map.getMapHight() / 2f - 100;
        curBodyState = body1_s;
    }

    @Override
    public void addMoveToPlace(float x, float y) {
        float[] po = {x, y};
        // Points are appended at the end of the queue, but only element 0 is ever read, and no
        // code removes entries.
        moveToPlaceV.add(moveToPlaceV.size(), po);
    }

    @Override
    public void beHit(Arms arms, float hurt, byte part) {
        // A core hit only plays an effect at the sight position and changes no HP.
        if (part == 0) {//核心
            gameManager.addEffect(2, gameManager.sight.getX(),
                    gameManager.sight.getY(), -100, 50, 1);
        } else if (part == 1) {
            curLeftHP -= hurt;
            // A broken side is refilled to 120% of maxHP, so 10 becomes 12. In body1, losing one
            // side opens the other, and losing that one too starts the upgrade. States with no
            // case here leave this side's HP at or below zero, and the effect plays only on the
            // hit that breaks it.
            if (curLeftHP <= 0) {
                if (curLeftHP + hurt > 0) {
                    gameManager.addEffect(7, gameManager.sight.getX(),
                            gameManager.sight.getY(), gameManager.sight.getY(),
                            gameManager.sight.getY() - 30, 1.5f);
                }
                switch (curBodyState) {
                    case body1_s:
                        curLeftHP = maxHP * 120 / 100;
                        curBodyState = body1Right_s;
                        setState(gotoDown_s);
                        break;
                    case body1Left_s:
                        curLeftHP = maxHP * 120 / 100;
                        //升级
                        setState(upgrade_s);
                        break;
                    case body2_s:
                        curLeftHP = maxHP * 120 / 100;
                        curBodyState = body2Right_s;
                        setState(gotoDown_s);
                        break;
                    case body2Left_s:
                        curLeftHP = maxHP * 120 / 100;
                        curBodyState = body3_s;
                        setState(waitDie_s);
                        break;
                    case body3_s:
                        setState(fallDown_s);
                        break;
                }
            }
        } else if (part == 2) {
            // The right side mirrors the left. In body1, breaking the right side switches to
            // body1Left_s.
            curRightHP -= hurt;
            if (curRightHP <= 0) {
                if (curRightHP + hurt > 0) {
                    gameManager.addEffect(7, gameManager.sight.getX(),
                            gameManager.sight.getY(), gameManager.sight.getY(),
                            gameManager.sight.getY() - 30, 1.5f);
                }
                switch (curBodyState) {
                    case body1_s:
                        curRightHP = maxHP * 120 / 100;
                        curBodyState = body1Left_s;
                        setState(gotoDown_s);
                        break;
                    // body1Right_s means the left side broke earlier, so breaking the right side
                    // now starts the upgrade to body2.
                    case body1Right_s:
                        curRightHP = maxHP * 120 / 100;
                        //升级
                        setState(upgrade_s);
                        break;
                    case body2_s:
                        curRightHP = maxHP * 120 / 100;
                        curBodyState = body2Left_s;
                        setState(gotoDown_s);
                        break;
                    // In body2, breaking the second side gives body3_s with both sides refilled to
                    // 12. The next side driven to zero or below then triggers fallDown_s.
                    case body2Right_s:
                        curRightHP = maxHP * 120 / 100;
                        curBodyState = body3_s;
                        setState(waitDie_s);
                        break;
                    case body3_s:
                        setState(fallDown_s);
                        break;
                }
            }
        }
    }

    @Override
    public void dispose() {
        // Removes the animation actor from the map group and drops the reference. update and the
        // box getters that read cartoon must not be called afterwards, apart from the count
        // getters, which then return 0.
        super.dispose();
        gameManager.maps_G.removeActor(cartoon);
        cartoon = null;
    }

    /**
     * The ship drifts outward toward the side it is on while it spins. It drops 4 height units per
     * frame, so from 100 it lands after 25 frames and switches to dieing_s.
     */
    private void fallDownMove() {
        float x = getX();
        float newX = 0;
        // 左坠
        if (x < 0) {
            // x below 0 drifts left and rotates by +1. x at 0 or above, including exactly 0,
            // drifts right and rotates by -1.
            newX = x - 2 * cartoon.zoom;
            cartoon.rotate(1);
        }
        // 右坠
        else {
            cartoon.rotate(-1);
            newX = x + 2 * cartoon.zoom;
        }
        flyHight = flyHight - 4;
        setXYZ(newX, getY(), flyHight * cartoon.getZoom());
        if (flyHight <= 0) {
            flyHight = 0;
            setState(dieing_s);
        }
    }

    @Override
    public float[] getBodyBox() {
        return null;
    }

    @Override
    public byte getBodyBoxType() {
        return 0;
    }

    @Override
    public float[] getCanBeHitBox(byte canBeHitType, int num) {
        // Types 0, 1 and 2 match the part values given to beHit. Any other type returns null.
        if (canBeHitType == 0) {
            return cartoon.getBox(beHit1_k, num);
        } else if (canBeHitType == 1) {
            return cartoon.getBox(beHitLeft_k, num);
        } else if (canBeHitType == 2) {
            return cartoon.getBox(beHitRight_k, num);
        }
        return null;
    }

    @Override
    public int getCanBeHitBox_Num(byte canBeHitType) {
        // The null checks let callers ask for counts after dispose and get 0.
        if (canBeHitType == 0 && cartoon != null) {
            return cartoon.getBoxNum(beHit1_k);
        } else if (canBeHitType == 1 && cartoon != null) {
            return cartoon.getBoxNum(beHitLeft_k);
        } else if (canBeHitType == 2 && cartoon != null) {
            return cartoon.getBoxNum(beHitRight_k);
        }
        return 0;
    }

    @Override
    public float getCurHP() {
        return 0;
    }

    @Override
    public float getMaxHP() {
        return 0;
    }

    @Override
    public boolean isCanBeHit() {
        // The ship stops being hittable as soon as dieing_s sets dieTime, not only once isDie is
        // set.
        return !isDie && dieTime == 0;
    }

    public void move() {
        // Takes one step along the current velocity scaled by zoom, and recomputes z from
        // flyHight.
        setXYZ(getX() + curSpeedX * cartoon.zoom,
                getY() + curSpeedY * cartoon.zoom, flyHight * cartoon.getZoom());
    }

    @Override
    public void setBodyBoxType(byte type) {

    }

    @Override
    public void setCurHP(float hp) {

    }

    @Override
    public void setMaxHP(float hp) {

    }

    private void setPlace(int num) {
        // Aims at the first queued point. This runs only from wait_s, so the heading is never
        // recomputed afterwards. Dividing by 360 and multiplying by 2π turns degrees into radians:
        // 90 gives π/2, so curSpeedX is about 0 and curSpeedY equals speedY.
        moveAngle = (float) UtilTool.getDigree(getX(), getY(),
                moveToPlaceV.elementAt(num)[0], moveToPlaceV.elementAt(num)[1]);
        curSpeedX = (float) (speedX * Math.cos(moveAngle / 360
                * Math.PI * 2));
        curSpeedY = (float) (speedY * Math.sin(moveAngle / 360
                * Math.PI * 2));
    }

    private void setState(byte state) {
        byte oldState = curState;
        curState = state;
        switch (state) {
            case wait_s:
                break;
            // gotoDown_s and atDown_s choose the same idle action for each hull variant. body3_s
            // has no case, so the current action is kept.
            case gotoDown_s:
                switch (curBodyState) {
                    case body1_s:
                        cartoon.setAction(0);
                        break;
                    case body1Left_s:
                        cartoon.setAction(4);
                        break;
                    case body1Right_s:
                        cartoon.setAction(2);
                        break;
                    case body2_s:
                        cartoon.setAction(8);
                        break;
                    case body2Left_s:
                        cartoon.setAction(12);
                        break;
                    case body2Right_s:
                        cartoon.setAction(10);
                        break;
                }
                break;
            case atDown_s:
                switch (curBodyState) {
                    case body1_s:
                        cartoon.setAction(0);
                        break;
                    case body1Left_s:
                        cartoon.setAction(4);
                        break;
                    case body1Right_s:
                        cartoon.setAction(2);
                        break;
                    case body2_s:
                        cartoon.setAction(8);
                        break;
                    case body2Left_s:
                        cartoon.setAction(12);
                        break;
                    case body2Right_s:
                        cartoon.setAction(10);
                        break;
                }
                break;
            case fireAtDown_s:
                // Five completions of the firing animation make up one volley before the ship
                // returns to gotoDown_s.
                fireCiShu = 5;
                switch (curBodyState) {
                    case body1_s:
                        cartoon.setAction(1);
                        break;
                    case body1Left_s:
                        cartoon.setAction(5);
                        break;
                    case body1Right_s:
                        cartoon.setAction(3);
                        break;
                    case body2_s:
                        cartoon.setAction(9);
                        break;
                    case body2Left_s:
                        cartoon.setAction(13);
                        break;
                    case body2Right_s:
                        cartoon.setAction(11);
                        break;
                }

                break;
            case waitDie_s:
                cartoon.setAction(14);
                break;
            case upgrade_s:
                cartoon.setAction(7);
                break;
            case dieing_s:
                // update decrements dieTime from 5 until it goes below zero, so isDie is set on
                // the sixth update.
                dieTime = 5;
                gameManager
                        .addEffect(3, getX(), getY() - 60 * cartoon.getZoom(),
                                unZoomY, zoomhalfY, 2f);
                break;
        }

    }

    @Override
    public void update() {
        // While the game is paused, the animation is frozen and neither super.update nor the state
        // logic runs.
        if (GameManager.isPause) {
            cartoon.isPause(true);
            return;
        } else {
            if (cartoon.getIsPause()) {
                cartoon.isPause(false);
            }
        }
        super.update();
        switch (curState) {
            case wait_s:
                if (moveToPlaceV.size() > 0) {
                    setPlace(0);
                    setState(gotoDown_s);
                }
                break;
            case fallDown_s:
                fallDownMove();
                break;
            case dieing_s:
                dieTime--;
                if (dieTime < 0) {
                    isDie = true;
                }
                break;
            case gotoDown_s:
                // fireTime counts down in both gotoDown_s and atDown_s, so the ship can fire while
                // it is still travelling.
                fireTime--;
                // Within 100 units of the target the ship stops moving. Because the target point
                // is never removed, later returns to gotoDown_s settle straight back into
                // atDown_s.
                if (UtilTool.distance(getX(), getY(),
                        moveToPlaceV.elementAt(0)[0],
                        moveToPlaceV.elementAt(0)[1]) < 100) {
                    setState(atDown_s);
                } else {
                    move();
                }
                // The fire check runs after the distance check, so it can replace the atDown_s
                // state set above in the same frame.
                if (isCanFire()) {
                    setState(fireAtDown_s);
                }
                break;
            case atDown_s:
                fireTime--;
                if (isCanFire()) {
                    setState(fireAtDown_s);
                }
                break;
            case fireAtDown_s:
                // fire runs on every frame of this state and emits one bullet per fire box in the
                // current animation frame.
                fire();
                // Each completed animation loop counts one shot. When fireCiShu reaches zero,
                // fireTime is reloaded and the ship goes back to gotoDown_s.
                if (cartoon.isOver()) {
                    fireCiShu--;
                    if (fireCiShu <= 0) {
                        fireTime = fireMaxTime;
                        setState(gotoDown_s);
                    }
                }

                break;
            case upgrade_s:
                // The upgrade animation must finish before the hull becomes body2_s.
                if (cartoon.isOver()) {
                    curBodyState = body2_s;
                    setState(gotoDown_s);
                }
                break;
        }

    }

    private boolean isCanFire() {
        // With a map height of 800 and fireRange 320, the ship may fire only while getY() is below
        // -80, because 320 > y + 400.
        return !isDie && fireTime <= 0 && curState != wait_s && dieTime == 0
                && fireRange > getY()
                            + gameManager.mainGame.map.getMapHight() / 2f;
    }

    private void fire() {
        if (getFireBox_Num((byte) 0) != 0) {
            for (int i = 0; i < getFireBox_Num((byte) 0); i++) {
                // Each bullet starts at the box's x plus half its width and its y minus half its
                // height. It travels straight to fireBulletEndY at the same x.
                float x = getFireBox(i)[0]
                        + getFireBox(i)[2] / 2;
                float y = getFireBox(i)[1]
                        - getFireBox(i)[3] / 2;
                // Bullet ids are onlyGameNumber * 1000 plus a running counter, so boss 7's third
                // bullet gets 7003. The ids stay distinct while fewer than 1000 bullets have been
                // fired.
                gameManager.addFighterBullet(1,
                        1, x, y,
                        100, x, fireBulletEndY, -191, 20,
                        getOnlyGameNumber() * 1000 + ++bulletNum);
            }
        }
    }

    public float[] getFireBox(int num) {
        return cartoon.getBox(fire_k, num);
    }

    /**
     * 获得当前能打击己方的box数量
     *
     * @param whichBodyPart
     */
    public int getFireBox_Num(byte whichBodyPart) {
        // Returns 0 once dispose has released the cartoon.
        if (cartoon != null) {
            return cartoon.getBoxNum(fire_k);
        }
        return 0;
    }
}

/*
 * A player weapon driven each frame by update. Holding the trigger calls fire, which starts the
 * fire animation, plays a sound chosen by the current arms type and arms a cooldown. While the
 * animation runs, each frame with boxes in the fire group spends a round and launches a bullet
 * toward the sight, and each frame with shell-case boxes ejects a ShellCase. An empty magazine
 * starts a reload: the weapon slides below the map, then back to its old Y, where it refills from
 * the shared counters in MainMenuView. isLoadBullet is static, so a reload blocks isCanFire on
 * every instance.
 */
package com.ypy.qtdl;

import com.ypy.cartoon.Cartoon;
import com.ypy.media.Medias;
import com.ypy.tools.UtilTool;

public class Arms implements OnlyGameNumber {
	private boolean isFire = false;// 是否处于开枪或炮事件中
	int maxBulletNumber = 0;
	int curBulletNumber = 0;
	boolean isNoHaveBullet = false;//当前是否无子弹
	public static Arms arms;// 当前武器
	public boolean capacityFire;// 是否需要定时开枪
	boolean gotoLoadBullet = false;// 是否按照装弹的方式移动
	float lastY = 0;
	float loadBulletMoveSpeed = 1.2f;
	static boolean isLoadBullet = false;//是否处于装弹中
	/**
	 * Counted in frames. It is reset to maxShotTime on firing and counts down only while not
	 * firing.
	 */
	private int shotTime;// 射击间隔时间，即武器的攻速
	private int maxShotTime;
	int type;
	private Cartoon cartoon;
	TextureMap map;
	private GameManager gameManager;
	private int fire_k = 1;// 射击盒
	private int shellCase_k = 2;// 弹壳抛出盒
	int bulletNum = 0;// 当前武器打出的子弹数量，生成唯一替代码
	boolean isInUse = false;// 是否是当前使用中的武器
	float wid, height;// 枪、炮的宽度和高度
	float leftX, topY, rightX, bottomY, moveWid, moveHeight;// 枪、炮移动区域
	private boolean isDownTrigger;// 扳机是否按下
	long onlyGameNumber;
	Sight sight;

	Arms(GameManager gameManager, Cartoon cartoon, TextureMap map,int type,float loadBulletMoveSpeed,int curBulletNumber, long onlyGameNumber) {
		this.setOnlyGameNumber(onlyGameNumber);
		arms = Arms.arms;
		this.type = type;
		this.gameManager = gameManager;
		this.cartoon = cartoon;
		if(GameManager.isLeftUseGun)
		{
			this.cartoon.flipX= true;
		}
		this.cartoon.setAction((int) GameManager.armsDat_F[type][1]);
		this.map = map;
		// Width and height come from box group 0, frame 0, entries 2 and 3.
		wid = cartoon.getBox(0, 0)[2];
		height = cartoon.getBox(0, 0)[3];
		// Column 4 is in seconds. For example, 0.5 s with a SLEEPTIME of 50 gives 10 frames
		// between shots.
		maxShotTime = (int) (GameManager.armsDat_F[type][4] * 1000 / MainGame.SLEEPTIME);// 计算发射间隔
		if (GameManager.armsDat_S[type][2].equals("是"))
			capacityFire = true;// 是否需要连续开枪
		this.curBulletNumber = curBulletNumber;
		// The magazine size is the count given here, so every refill tops up to this starting
		// number.
		this.maxBulletNumber = curBulletNumber;
		this.loadBulletMoveSpeed = loadBulletMoveSpeed;
	}

	private void fireShellCase() {
		Cartoon cartoon = new Cartoon(GameManager.getAnimation("shellCase"));
		ShellCase shellCase = new ShellCase(gameManager, cartoon,GameManager.isLeftUseGun,getShellCaseBox()[0],getShellCaseBox()[1], 0);
		gameManager.mapUpUp_G.addActor(cartoon);
		gameManager.onlyNumberV.add(shellCase);
	}

	@Override
	public void dispose() {

	}

	// 开火
	public void fire() {
		if (isCanFire()) {
			// The notice appears only when the reserve has already run dry and the magazine is
			// empty. It is kept for drawTime 50.
			if (isNoHaveBullet&&curBulletNumber <= 0) // 当前无子弹
			{
				gameManager.mainGame.drawTime = 50;
				gameManager.mainGame.noHaveBullet.setVisible(true);
			} else {
				isFire = true;
				shotTime = maxShotTime;
				// With an empty magazine but reserve left, the animation still starts without
				// sound. Its fire frames then reach fireBullet, which starts the reload.
				if(curBulletNumber>0)
				{
					switch (gameManager.getCurArmsType()) {
					case 0:
						Medias.playSound(gameManager.asset.S_shouqiang);
						break;
					case 1:
						{System.out.println("当前装备ID："+BagView.zhbId[1]);
						if(BagView.zhbId[1]==8)
						{
							Medias.playSound(gameManager.asset.S_jiate);
						}
						else if(BagView.zhbId[1]==9)
						{
							Medias.playSound(gameManager.asset.S_juji);
						}
						else if((BagView.zhbId[1]==3)|(BagView.zhbId[1]==4)|(BagView.zhbId[1]==5))
						{
							Medias.playSound(gameManager.asset.S_weichong);
						}
						else
						{
							Medias.playSound(gameManager.asset.S_chongfeng);
						}}
						break;
					case 2:
						Medias.playSound(gameManager.asset.S_paodan);
						break;
					}
				}
				cartoon.setAction((int) GameManager.armsDat_F[type][2]);
			}
		}
	}

	// 发射子弹
	public void fireBullet() {
		if (curBulletNumber > 0) {
			curBulletNumber--;
			// Column 4 of the string row makes the sight play its own fire reaction.
			if (GameManager.armsDat_S[type][4].equals("是")) {
				gameManager.sight.fire();
			}
			// Column 5 is the bullet kind. With -1 the round is spent but no bullet is created.
			if (GameManager.armsDat_F[type][5] != -1) {
				float bulletX = this.getFireBox(0)[0] + this.getFireBox(0)[2] / 2;
				// The fire box's vertical centre is moved into map coordinates by subtracting half
				// the stage height and adding the camera Y. The bullet's X comes from the sight.
				float bulletY = this.getFireBox(0)[1] - this.getFireBox(0)[3] / 2 - map.stage.getHeight() / 2 + map.getCamPositionY();
				// The bullet id is the weapon id × 1000 plus a per-weapon count, so weapon 7's
				// third bullet gets 7003.
				gameManager.addFighterBullet(getATK(),
						(int) GameManager.armsDat_F[type][5],
						sight.getX(), bulletY, 0,
						sight.getX(), sight.getY(), -240, 240, getOnlyGameNumber() * 1000 + (++bulletNum));
			}
		} else {
			System.out.println("--自动装弹---");
			initLoadBullet();
		}
	}

	public float getATK() {
		// Attack is stat 0 of the current arms type plus the role's attack.
		return UtilTool.getArm(gameManager.getCurArmsType(), 0) + Role.role.getATK();
	}

	public Cartoon getCartoon() {
		return this.cartoon;
	}

	// 获得枪炮的射击框
	public float[] getFireBox(int item) {
		return this.cartoon.getBox(fire_k, item);
	}

	public float getHeight() {
		return height;
	}

	@Override
	public long getOnlyGameNumber() {
		return onlyGameNumber;
	}

	// 枪炮抛弹壳框
	public float[] getShellCaseBox() {
		return this.cartoon.getBox(shellCase_k, 0);
	}

	@Override
	public byte getType() {
		return 0;
	}

	public float getWid() {
		return wid;
	}

	public float getX() {
		return this.cartoon.getX();
	}

	public float getY() {
		return this.cartoon.getY();
	}


	/**
	 * The change sound plays on every call. The reload state is set up only when no reload is
	 * running.
	 */
	public void initLoadBullet() {
		if (isNoHaveBullet&&curBulletNumber <= 0) // 当前无子弹
		{
			gameManager.mainGame.drawTime = 50;
			gameManager.mainGame.noHaveBullet.setVisible(true);
		} else {
			Medias.playSound(gameManager.asset.S_change);
			if (isLoadBullet == false)//当前若不处于装弹过程
			{
				gameManager.mainGame.loadBullet.setVisible(true);
				isFire = false;// 复位射击
				this.cartoon.setAction((int) GameManager.armsDat_F[type][1]);
				isLoadBullet = true;
				// The current Y is stored as the point the weapon climbs back to.
				this.lastY = this.getY();
				gotoLoadBullet = true;
			}
		}
	}

	public boolean isCanFire() {
		if (this.isFire == false && this.shotTime <= 0
				&& this.isLoadBullet == false)// 不在射击中、射击时间到、不在装弹中
			return true;
		else
			return false;
	}

	@Override
	public boolean isDie() {
		return false;
	}

	public void liftUpTrigger() {
		this.isDownTrigger = false;
	}

	public void pullDownTrigger() {
		this.isDownTrigger = true;
	}

	public void setCurArms() {// 设为当前使用武器
		isInUse = true;
	}

	public void setMoveRegion(float leftX, float topY, float rightX, float bottomY) {
		this.leftX = leftX;
		this.topY = topY;
		this.rightX = rightX;
		this.bottomY = bottomY;
		moveWid = rightX - leftX;
		moveHeight = topY - bottomY;
	}

	@Override
	public void setOnlyGameNumber(long num) {
		this.onlyGameNumber = num;
	}

	public void setSight(Sight sight) {
		this.sight = sight;
	}

	public void setX(float x) {
		this.cartoon.setX(x);
	}

	public void setXY(float x, float y) {
		this.setX(x);
		this.setY(y);
	}

	public void setY(float y) {
		this.cartoon.setY(y);
	}

	@Override
	public void update() {
		if(GameManager.isPause)
		{
			cartoon.isPause(true);
		}
		else
		{
			if(cartoon.getIsPause())
			{
				cartoon.isPause(false);
			}
			if (isDownTrigger) {// 扳机按下
				fire();
			}

			if (!isFire)// 不在射击中，射击时间减一
				shotTime--;

			if (isFire)// 射击中
			{
				if (cartoon.isOver())// 射击结束
				{
					isFire = false;
					cartoon.setAction((int) GameManager.armsDat_F[type][1]);
				} else// 射击未结束
				{
					// Called on every frame whose fire group has boxes, so an animation with two
					// such frames spends two rounds.
					if (cartoon.getBoxNum(fire_k) != 0)// 处在发射帧中
					{
						fireBullet();
					}
					if (cartoon.getBoxNum(shellCase_k) != 0)// 处在抛弹壳帧中
					{
						fireShellCase();
					}
				}
			}

			if (isLoadBullet)// 装弹中
			{
				if (gotoLoadBullet)// 正在去装弹
				{
					setY(getY() - loadBulletMoveSpeed);
					// The descent stops 40 units below the bottom edge of the map.
					if (getY() < -map.getMapHight() / 2 - 40) {
						gotoLoadBullet = false;
					}
				} else// 正往上回
				{
					setY(getY() + loadBulletMoveSpeed);
					if (getY() >= lastY)// 回到位置
					{
						setY(lastY);
						// For example, with a magazine of 30, 5 left and a reserve of 40, the
						// magazine refills to 30 and the reserve drops to 15. With a reserve of
						// 10, the magazine gets 15, the reserve goes to 0 and isNoHaveBullet is
						// set.
						int needBullet = maxBulletNumber - curBulletNumber;
						switch (gameManager.getCurArmsType()) {
						case 0:
							if (MainMenuView.shouqiangNum >= needBullet) {
								curBulletNumber = maxBulletNumber;
								MainMenuView.shouqiangNum -= needBullet;
							} else {
								curBulletNumber += MainMenuView.shouqiangNum;
								isNoHaveBullet = true;
								MainMenuView.shouqiangNum = 0;
							}
							break;
						case 1:
							System.out.println("--换机枪子弹--");
							if (MainMenuView.jiqiangNum >= needBullet) {
								System.out.println("1:当前："+MainMenuView.jiqiangNum+",应当"+needBullet+"2:"+curBulletNumber);
								curBulletNumber = maxBulletNumber;
								MainMenuView.jiqiangNum -= needBullet;
							} else {
								curBulletNumber += MainMenuView.jiqiangNum;
								MainMenuView.jiqiangNum = 0;
								isNoHaveBullet = true;
							}
							break;
						case 2:
							if (MainMenuView.paodanNum >= needBullet) {
								curBulletNumber = maxBulletNumber;
								MainMenuView.paodanNum -= needBullet;
							} else {
								curBulletNumber += MainMenuView.paodanNum;
								MainMenuView.paodanNum = 0;
								isNoHaveBullet = true;
							}
						}
						isLoadBullet = false;// 清除装弹标记
						gotoLoadBullet = false;
						gameManager.mainGame.loadBullet.setVisible(false);
					}
				}
			} else {// 不在装弹，
				// Column 3 makes the weapon follow the sight's window X directly. Otherwise the
				// sight's ratio is mapped across the region. For Y, with topY 200, moveHeight 100
				// and ratio 0.25, the weapon is placed at 175.
				if (GameManager.armsDat_S[type][3].equals("是")) {
					this.setXY(sight.getWindowsX(), topY - sight.getWindowsBiliY() * moveHeight);
				} else
				{
					this.setXY(leftX + sight.getWindowsBiliX() * moveWid, topY - sight.getWindowsBiliY() * moveHeight);
				}
			}
		}
	}
}

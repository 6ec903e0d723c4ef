/*
 * The game's battle screen: a libGDX Screen that paces its own frames, loads in steps, draws a
 * textured map quad and three stages, and routes touch and text input. Each render call sleeps to
 * keep a fixed frame time and calls tick, which first advances the one-step-per-frame loader, then
 * enables or disables the battle buttons from GameManager.isPause and, once loading is done, draws
 * and handles per-frame HUD, chat, dialogue and screen-switch logic. Much state is shared through
 * static fields of GameManager, MainMenuView and BagView, which this screen both reads and writes.
 * show must run before render, and initmap must run before any frame draws the map, since tick
 * stops early while cam is null.
 */
package com.ypy.qtdl;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.example.libgdx_font.Font;
import com.ypy.cartoon.Cartoon;
import com.ypy.config.BeachHead;
import com.ypy.config.GameData;
import com.ypy.media.Medias;
import com.ypy.tools.UtilTool;

public class MainGame extends InputAdapter implements  Screen,Input.TextInputListener,GestureDetector.GestureListener{
	float WIDTH,HEIGHT;//分辨率
	private InputMultiplexer mMultiplexer;	//多层主控事件
	Stage backStage=null;//背景
	Stage middleStage=null;//中间层
	Stage upStage=null;//上层信息层
	static Game game;//游戏主体
	TextureMap map;
	/**
	 * Target frame length in milliseconds; render sleeps for SLEEPTIME minus the time tick took.
	 */
	public static long SLEEPTIME=27;//睡眠时间
	GameManager gameManager;//上层控制
	OrthographicCamera cam;//正交相机
	private TextureRegion enemyjindu;//进度条
	private Matrix4 idt;//单位矩阵
	private Mesh mesh;//地图网格
	Window chatK,talkW;//聊天框,对话框
	/**
	 * Counts rendered frames; tick draws only once it exceeds 15, and render wraps it from 2001
	 * back to 100 so it stays past that threshold.
	 */
	static int gameTicker =0;
	private SpriteBatch batch;//绘图基类
	Label chatLabel;//聊天信息
	boolean isDrawOptions=true;
	boolean isload=false;//载入图形声音
	/**
	 * Starts at -1 because init increments before switching, so the first call runs step 0.
	 */
	int loadStep=-1;//分步载入
	public static boolean showcallK=false;
	/**
	 * callLY and callRY each rise by one per drawn frame up to 360, so the bars drawn from them
	 * lose at most 36 pixels of height (360/10).
	 */
	public static int callLY = 0;
	public static int callRY = 0;
	int origValue=0;
	public static int mapType=0;
	int curMap;
	/**
	 * Frame countdown shared by the noHaveBullet and notalk images; each one's draw decrements it
	 * and hides its image at 0 or below.
	 */
	int drawTime=0;
	private TextureRegion heroHp;
	Cartoon talk;//对话人物
	public static String chatContent="友情提示:你可以点击右侧小喇叭图标发送消息.";//聊天内容
	TextureRegion shadowArmy;
	/**
	 * Ranges 0 to 2: one for any weapon owned in slots 3 to 9, one for slot 10 or 11.
	 */
	int typeNum=0;//具有类型的武器
	boolean isShake=false;
	boolean isLeftShake=false;
	int shakeTimes=0;
	int shakeStep=2;//振屏幅度
	/**
	 * Grows by one each drawn frame and wraps after 600; the chat label is placed at chatK width
	 * minus this value so the text scrolls left.
	 */
	int chatX=0;//聊天框显示左右移动
	/**
	 * Offset of the slide-out pause menu, moved in steps of 6 between 0 and 126.
	 */
	int pauseY=0;//暂停按钮移动
	Image loadBullet,noHaveBullet,notalk;
	boolean showTalk1=false;//显示对话框
	boolean showTalk2=false;
	int dialogue=0;//对话编号
	int ceshi=0;
	AssetLoader asset;
	static boolean showNoTalk=false;
	static boolean fromMap=false;
	BitmapFont font,font1,font2;

	public MainGame(Game game){
		MainGame.game=game;
		asset=AssetLoader.getInstance();

	}

	private void initScreen() {
		WIDTH = BeachHead.STAGE_WIDTH;
		HEIGHT = BeachHead.STAGE_HEIGHT;
		// The GL viewport covers the whole physical screen, while the stages work in the fixed
		// logical size set just above.
		glViewport = new Rectangle(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	/**
	 * middleStage and upStage reuse backStage's SpriteBatch. Only middleStage and the gesture
	 * detector are in the multiplexer, so upStage gets input only while showDialogue hands it the
	 * input processor; changeFocus gives input back to the multiplexer.
	 */
	private void initStage() {
		backStage = new Stage(WIDTH, HEIGHT, true);//背景场景层
		middleStage=new Stage(WIDTH, HEIGHT, true, backStage.getSpriteBatch());//中间场景
		upStage=new Stage(WIDTH, HEIGHT, true, backStage.getSpriteBatch());//上层信息
		// 输入控制
		mMultiplexer = new InputMultiplexer();
		Gdx.input.setInputProcessor(mMultiplexer);
		mMultiplexer.addProcessor(middleStage);
		//手势
		mMultiplexer.addProcessor(new GestureDetector(this));
	}

	/**
	 * Loads identity into both GL10 matrices before the camera is applied in tick, so nothing
	 * carries over from the previous frame's matrix state.
	 */
	private void meshBegin() {
		GL10 gl = Gdx.gl10;
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadMatrixf(idt.val, 0);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadMatrixf(idt.val, 0);
	}

	public void beginShake() {
		isShake = true;
		shakeTimes = 0;
	}

	@Override
	public void canceled() {
		GameManager.isPause = false;
	}

	public void changeFocus() {
		Gdx.input.setInputProcessor(mMultiplexer);
	}

	/**
	 * Calls outLibrary first, so each call also deducts one handgun magazine from stock. Example:
	 * owning slots 5 and 11 gives 2, owning only slot 4 gives 1; the break stops a range from
	 * counting more than once.
	 */
	public void countTypeNum() {
		outLibrary();
		typeNum=0;
		for(int i=3;i<10;i++){
			if(BagView.hasWuqi[i]){
				typeNum++;
				break;
			}
		}
		for(int i=10;i<12;i++){
			if(BagView.hasWuqi[i]){
				typeNum++;
				break;
			}
		}
	}

	/**
	 * Releases the stages, the GameManager, the mesh, the batch and the three fonts, and clears
	 * the chat and dialogue windows; talkW and talk are null-checked because they exist only after
	 * showDialogue has run.
	 */
	@Override
	public void dispose() {
		upStage.dispose();
		backStage.dispose();
		middleStage.dispose();
		gameManager.dispose();
		gameManager=null;
		mesh.dispose();
		mesh=null;
		cam=null;
		idt=null;
		mMultiplexer.clear();
		mMultiplexer=null;
		batch.dispose();
		chatK.clear();
		chatK=null;
		if(talkW!=null)talkW.clear();
		talkW=null;
		if(talk!=null)talk.clear();
		talk=null;
		font.dispose();
		font1.dispose();
		font2.dispose();
	}

	/**
	 * Writes each type-layer value at its cell centre, with the map centred on the origin and row
	 * 0 at the top. Example: cell (0,0) is drawn at x = -mapWid/2 + 0.5*tileW and y = mapHight/2 -
	 * 0.5*tileH.
	 */
	public void drawMapTypeNumber(){
		if(map!=null){
			for(int i=0;i<map.mapDateTypeLayer.layerHang;i++){
				for(int j=0;j<map.mapDateTypeLayer.layerLie;j++){
					UtilTool.drawString(Font.getBitmapFont("main"),backStage.getSpriteBatch(),String.valueOf(map.mapDateTypeLayer.data[i][j]),-map.getMapWid()/2+(0.5f+j)*map.mapDateTypeLayer.tileW,map.getMapHight()/2-(0.5f+i)*map.mapDateTypeLayer.tileH,3,10,Color.BLACK);
				}
			}
		}
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		return false;
	}

	public int getKuCunNum(){
		return ceshi;
	}

	@Override
	public void hide() {
	}

	/**
	 * Runs one loading step per call, and tick calls it once per frame. Steps 0 to 2 go to
	 * initGameManager, step 3 has no case and does nothing, step 4 takes the shared batch and the
	 * enemy progress bar region, and step 5 marks loading done. After that, tick starts drawing.
	 */
	public void init() {
		if (!isload) {
			loadStep++;
			switch (loadStep) {
				case 0://游戏流程控制
				case 1://角色
				case 2:
						initGameManager(loadStep);
					break;
				case 4://分帧加载一些资源
					batch= upStage.getSpriteBatch();
					enemyjindu=new TextureRegion(asset.g_enemyBlood,0,0,120,20);
					break;
				case 5:
					isload = true;
					loadStep = -1;
					break;
			}
		}
	}

	/**
	 * Builds a quad of map width by map height centred on the origin, using two triangles (0,1,2
	 * and 2,3,0). Each vertex has texture coordinates equal to the draw region divided by the
	 * image size, with v flipped so the region's top edge maps to the quad's top. Example: drawX 0
	 * and mapWid equal to the image width give u from 0 to 1.
	 */
	void initCamera(){
		cam = new OrthographicCamera(WIDTH, HEIGHT);
		backStage.setCamera(cam);
		System.out.println("初始化cam");
		// 初始化网格
		mesh = new Mesh(true, 4, 6,new VertexAttribute(Usage.Position, 3, "a_position"),new VertexAttribute(Usage.TextureCoordinates, 2, "a_texCoords"));
		mesh.setVertices(new float[]{
				-map.getMapWid()/2,-map.getMapHight()/2, 0, map.getDrawX()/map.getMapImgWid(), (map.getDrawY()+map.getMapHight())/map.getMapImgHei(),
				map.getMapWid()/2 ,-map.getMapHight()/2, 0, (map.getDrawX()+map.getMapWid())/map.getMapImgWid(), (map.getDrawY()+map.getMapHight())/map.getMapImgHei(),
				map.getMapWid()/2 , map.getMapHight()/2, 0, (map.getDrawX()+map.getMapWid())/map.getMapImgWid(), map.getDrawY()/map.getMapImgHei(),
				-map.getMapWid()/2 , map.getMapHight()/2, 0, map.getDrawX()/map.getMapImgWid(), map.getDrawY()/map.getMapImgHei()
		});
		mesh.setIndices(new short[] { 0, 1, 2, 2, 3, 0 });
		// The camera is passed to the map here, which is why initmap calls setCameraPosition only
		// after initCamera.
		map.setOrthographicCamera(cam);
	}

	/**
	 * Builds the chat window from the g_showK image, with a width of half the image plus 50. The
	 * scrolling label starts at the window's right edge. Colours and scales are set on shared
	 * fonts that tick also uses for the HUD. The window is put on middleStage only when setBol[3]
	 * is false.
	 */
	public void initChat() {
		TextureRegion texRegion = new TextureRegion(asset.g_showK);
		Drawable mbackDrawable = new TextureRegionDrawable(texRegion);
		Window.WindowStyle style = new Window.WindowStyle(new BitmapFont(), new Color(),mbackDrawable);
		chatK = new Window("chatK", style);
		chatK.setName("chatK");
		chatK.setWidth(texRegion.getRegionWidth() / 2 + 50);
		chatK.setHeight(texRegion.getRegionHeight());
		chatK.setPosition(
				(BeachHead.STAGE_WIDTH * 2) / 5 - 100,
				BeachHead.STAGE_HEIGHT - 33);
		font =asset.font;
		font.setColor(Color.RED);
		font1=asset.font1;
		font1.setColor(new Color(0,1,0,1));
		font1.setScale(0.6f);
		font2=asset.font2;
		font2.setColor(new Color(0, 1, 0, 1));;
		font2.setScale(0.6f);
		Label.LabelStyle s = new Label.LabelStyle(font, new Color(11/255f, 205/255f, 240/255f, 1));

		UtilTool.readData(BeachHead.app);
		chatLabel = new Label(chatContent, s);
		chatLabel.setPosition(chatK.getWidth(), 3);
		chatLabel.setFontScale(0.7f);
		chatK.addActor(chatLabel);
		if (MainMenuView.setBol[3]) {
			if(middleStage.getRoot().findActor("chatK")!=null){
				chatK.remove();
			}
		} else {
			if(middleStage.getRoot().findActor("chatK")==null){
				middleStage.addActor(chatK);
			}
		}
	}

	/**
	 * Step 1 needs the GameManager created in step 0, so the steps must run in order. A role that
	 * already exists keeps its data and only has its HP refilled; step 2 saves and sets fromMap.
	 */
	public void initGameManager(int step) {
		if (0 == step) {
			//流程控制
			gameManager = new GameManager(this, mapType);
			initChat();
		}else if(1==step){//角色信息
			if(Role.role==null){
				Role.initRole(gameManager, MainMenuView.name, MainMenuView.level, MainMenuView.curExperience);
			}else{
				Role.role.setHP(Role.role.getFullHP());
			}
			MainMenuView.hasInitRole=true;
		}else if(2==step){
			UtilTool.saveData(BeachHead.app);
			fromMap=true;
		}
	}

	public void initOrigValue() {
		origValue = 14;
	}
	/**
	 * The background image is chosen through column 1 of mapDat_F for curMap, while the tile-type
	 * file is named after curMap itself. The texture and draw region must be set before
	 * initCamera, which reads them to build the mesh.
	 */
	void initmap(int curMap, long mapSeed) {
		map = new TextureMap(gameManager,backStage,mapSeed);
		this.curMap = curMap;
		TextureRegion region=UtilTool.loadTextureRegion("/" + GameData.PATH_GAME + "map/"
				+(int)GameManager.mapDat_F[curMap][1] + ".jpg");
		map.init(region.getTexture());
		map.setMapDrawRegion(0, 0,region.getRegionWidth() ,region.getRegionHeight());
		map.initMapDateType(GameData.PATH_GAME + "map/" + curMap
				+ ".map");
		initCamera();
		map.setCameraPosition(0,0,0);
	}

	/**
	 * Each sent message uses up one hhNum. When the count reaches 0 the item flag is cleared. With
	 * none left, nothing is sent or shown, and the notalk image is shown for 50 frames by tick().
	 */
	@Override
	public void input(String text) {
		if(MainMenuView.hhNum>0){
			chatContent=text;
			YpyClient.sendMsg(new ReceiveMsg(5, MainMenuView.id, text));
			MainMenuView.hhNum--;
			if(MainMenuView.hhNum==0){
				BagView.hasOther[3]=false;
			}
			UtilTool.saveData(BeachHead.app);
		}else{
			showNoTalk=true;
			System.out.println("shoNoTalk:"+showNoTalk);
			System.out.println("AAAAAAAAAAAAAA");
		}
		System.out.println("text:"+text);
		// Unpauses whether the message was sent or refused.
		GameManager.isPause=false;
	}

	@Override
	public boolean keyUp(int keycode) {
		switch (keycode) {
		default:
			return super.keyUp(keycode);
		}
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	/**
	 * Deducts the handgun's magazine (UtilTool.getArm(0,2)) from shouqiangNum, clamping at 0. With 30
	 * in stock and a magazine of 12 this leaves 18; with 5 in stock it leaves 0.
	 */
	public void outLibrary() {
		if(MainMenuView.shouqiangNum>=UtilTool.getArm(0,2)){
			MainMenuView.shouqiangNum-=UtilTool.getArm(0,2);
		}
		else{
			MainMenuView.shouqiangNum=0;
		}
		UtilTool.saveData(BeachHead.app);
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		// Drag deltas move the aiming sight at 1.5 times finger speed; y is negated because screen
		// y grows downward while stage y grows upward.
		gameManager.sight.newMove(deltaX*1.5f,-deltaY*1.5f);//准星移动
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	/**
	 * Clears the screen and reapplies the camera matrices.
	 */
	@Override
	public void pause() {
		GL10 gl = Gdx.app.getGraphics().getGL10();  
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);    
        cam.update();  
        cam.apply(gl);
	}

	/**
	 * While GameManager.down is set, the set and surrender buttons slide down 6 pixels per frame,
	 * 21 frames to reach 126. While up is set, they slide back. All four pause buttons stay
	 * untouchable during a slide. Both directions put set at STAGE_HEIGHT - pauseY. Example:
	 * pauseY 60 puts set at height-60 and surrender at height-123.
	 */
	public void pauseControl(){
		if(GameManager.down){
			GameManager.pause.setTouchable(Touchable.disabled);
			GameManager.goon.setTouchable(Touchable.disabled);
			GameManager.surrender.setTouchable(Touchable.disabled);
			GameManager.set.setTouchable(Touchable.disabled);
			pauseY+=6;
			GameManager.set.setY(BeachHead.STAGE_HEIGHT-pauseY);
			GameManager.surrender.setY(BeachHead.STAGE_HEIGHT-63-pauseY);
			if(pauseY>=126){
				GameManager.pause.setTouchable(Touchable.enabled);
				GameManager.goon.setTouchable(Touchable.enabled);
				GameManager.surrender.setTouchable(Touchable.enabled);
				GameManager.set.setTouchable(Touchable.enabled);
				GameManager.down=false;
			}
		}
		if(GameManager.up){
			GameManager.pause.setTouchable(Touchable.disabled);
			GameManager.goon.setTouchable(Touchable.disabled);
			GameManager.surrender.setTouchable(Touchable.disabled);
			GameManager.set.setTouchable(Touchable.disabled);
			pauseY-=6;
			GameManager.set.setY(BeachHead.STAGE_HEIGHT-126+(126-pauseY));
			GameManager.surrender.setY(BeachHead.STAGE_HEIGHT-126-63+(126-pauseY));
			if(pauseY<=0){
				GameManager.pause.setTouchable(Touchable.enabled);
				GameManager.goon.setTouchable(Touchable.enabled);
				GameManager.surrender.setTouchable(Touchable.enabled);
				GameManager.set.setTouchable(Touchable.enabled);
				GameManager.up=false;
			}
		}
	}
	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
						 Vector2 pointer1, Vector2 pointer2) {
		return false;
	}
	/**
	 * start first holds the frame's start time and is then reused as the sleep length.
	 */
	long start,cost;

	/**
	 * Example: a tick taking 10 ms sleeps 17 ms; one taking 40 ms sleeps 1 ms, because the sleep
	 * is clamped to at least 1.
	 */
	@Override
	public void render(float delta) {
		start = System.currentTimeMillis();
		gameTicker++;
		if (gameTicker > 2000) {
			gameTicker = 100;

		}
		tick();
		cost = System.currentTimeMillis() - start;
		start = SLEEPTIME-cost;
		if(start<1)
			start=1;
		if (start>0) {
			try {
				Thread.sleep(start);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void resize(int width, int height) {
	}

	/**
	 * Reloads the same image initmap chose and rebinds it to the map; needs curMap and map set by
	 * an earlier initmap.
	 */
	@Override
	public void resume() {
		TextureRegion region=UtilTool.loadTextureRegion("/" + GameData.PATH_GAME + "map/"
				+(int)GameManager.mapDat_F[curMap][1] + ".jpg");
		map.init(region.getTexture());
	}

	private Rectangle glViewport;

	/**
	 * Over 11 calls the camera moves by +1, then -2, +2 alternating nine times, then +1 shakeStep,
	 * ending where it began. Example with shakeStep 2: +2, -4, +4, -4, +4, -4, +4, -4, +4, -4, +2,
	 * which sums to 0.
	 */
	public void shakeTick() {
		if (isShake) {
			if (0 == shakeTimes) {
				map.setCameraPosition(map.getCamPositionX() + shakeStep,
						map.getCamPositionY(), 0);
				isLeftShake = false;
			} else if (10 == shakeTimes) {
				map.setCameraPosition(map.getCamPositionX() + shakeStep,
						map.getCamPositionY(), 0);
				isLeftShake = false;
				isShake = false;
				shakeTimes = 0;
				return;
			} else {
				if (isLeftShake) {
					map.setCameraPosition(
							map.getCamPositionX() + shakeStep * 2,
							map.getCamPositionY(), 0);
					isLeftShake = false;
				} else {
					map.setCameraPosition(
							map.getCamPositionX() - shakeStep * 2,
							map.getCamPositionY(), 0);
					isLeftShake = true;
				}
			}
			shakeTimes++;
		}
	}

	@Override
	public void show() {
		idt = new Matrix4();
		gameTicker = 0;
		// A battle left by surrender or a loss must not start paused, lost or mid-tutorial step.
		GameManager.isPause = GameManager.lose = GameManager.isTeachChangeWQ = false;
		GameManager.curArmsType = 0;
		initScreen();
		initStage();
		initOrigValue();
		shadowArmy=asset.lo_shadow;
		if(MainMenuView.isTeaching){
			showDialogue(1,MainMenuView.name+"下士,你要学会基本的射击操作.按照提示移动射击准星.");
		}
		// Runs outLibrary through countTypeNum, so every show deducts a handgun magazine before
		// typeNum is checked for the one-time new-weapon dialogue.
		countTypeNum();
		if(!MainMenuView.isTeaching&&typeNum>0&&(BagView.isornot[1]|BagView.isornot[2])&&!MainMenuView.hasShowYXW){
			MainMenuView.hasShowYXW=true;
			UtilTool.saveData(BeachHead.app);
			showDialogue(0,MainMenuView.name+"你获得了新的枪支,请点击屏幕上小手的位置更换当前武器.");
		}
		loadBullet=new Image(asset.g_loading);
		loadBullet.setPosition(BeachHead.STAGE_WIDTH/2-loadBullet.getWidth()/2, BeachHead.STAGE_HEIGHT/2-loadBullet.getHeight()/2);
		upStage.addActor(loadBullet);
		loadBullet.setVisible(false);
		Image bulletImg=new Image(asset.g_zidanNum);
		bulletImg.setPosition(BeachHead.STAGE_WIDTH*5/6-50, 10);
		upStage.addActor(bulletImg);
		heroHp=new TextureRegion(asset.g_blood,0,0,5,54);
		Image heroHpImg=new Image(heroHp){
			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				super.draw(batch, parentAlpha);//父类的draw方法绘制背景图
				// The scale is set after drawing, so the HP ratio shows on the next frame.
				setScaleY(Role.role.getHP()/Role.role.getFullHP());
			}
		};
		heroHpImg.setPosition(60, 413);
		upStage.addActor(heroHpImg);
		noHaveBullet=new Image(asset.g_nobullet){
			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				super.draw(batch, parentAlpha);
				// Decrements after drawing, so the image still shows on the frame drawTime reaches
				// 0.
				drawTime--;
				if(drawTime<=0){
					noHaveBullet.setVisible(false);
				}
			}
		};
		noHaveBullet.setPosition(BeachHead.STAGE_WIDTH/2-noHaveBullet.getWidth()/2, BeachHead.STAGE_HEIGHT/2-noHaveBullet.getHeight()/2);
		upStage.addActor(noHaveBullet);
		noHaveBullet.setVisible(false);
		//背景音乐
		if(!Medias.isMusicPlaying(asset.mainGame)){
			Medias.playMusic(asset.mainGame, true);
		}
		notalk=new Image(asset.m_notalk){
			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				// Decrements before drawing, unlike noHaveBullet; when both are visible they share
				// drawTime and it falls by two per frame.
				drawTime--;
				if(drawTime<=0){
					notalk.setVisible(false);
				}
				super.draw(batch, parentAlpha);
			}
		};
		notalk.setPosition(BeachHead.STAGE_WIDTH/2-notalk.getWidth()/2, BeachHead.STAGE_HEIGHT*5/7);
		upStage.addActor(notalk);
		notalk.setVisible(false);
	}
	/**
	 * Pauses the battle and builds a dialogue window whose OK button is shown only after the
	 * talking animation finishes. Text longer than 23 characters is split across two labels.
	 * Example: 30 characters gives a first line of 23 and a second of 7.
	 */
	public void showDialogue(int dialogue,String info){
		showTalk1=true;
		this.dialogue=dialogue;
		GameManager.isPause=true;
		Window.WindowStyle style=new Window.WindowStyle(new BitmapFont(),new Color(),null);
		talkW = new Window("talk", style);
		talkW.setName("talk");
		talkW.setWidth(640);
		talkW.setHeight(200);
		talkW.setPosition(100,100);
		BitmapFont talkFont=asset.font;
		BitmapFont talkFont1=asset.font1;
		Label.LabelStyle talkStyle=new Label.LabelStyle(talkFont,Color.GREEN);
		Label l=new Label("索菲亚班长:", talkStyle);
		l.setPosition(20, talkW.getHeight()/3);
		talkW.addActor(l);

		Label.LabelStyle talkStyle1=new Label.LabelStyle(talkFont1,Color.WHITE);
		Label l1=new Label("", talkStyle1);
		l1.setFontScale(0.8f);
		l1.setPosition(20,talkW.getHeight()/3-20);
		talkW.addActor(l1);

		Label l2=new Label("", talkStyle1);
		l2.setFontScale(0.8f);
		l2.setPosition(5,talkW.getHeight()/3-50);
		talkW.addActor(l2);

		if(info.length()>23){
			l1.setText(info.substring(0,23));
			l2.setText(info.substring(23,info.length()));
		}else{
			l1.setText(info);
			l2.setText("");
		}
		Image btImage= new Image(asset.t_queding);
		btImage.setPosition(560,10);
		// On OK: unpause, return input to the multiplexer, and for dialogue 0 or 2 start the
		// tutorial pointer on the weapon-change or call button, with a duration from juqingDat_F.
		btImage.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GameManager.isPause=false;
				changeFocus();
				switch(MainGame.this.dialogue){
					case 0:
						gameManager.initTouchTeachPole(gameManager.changeWQ.getX()+gameManager.changeWQ.getWidth()/2,
								gameManager.changeWQ.getY()+gameManager.changeWQ.getHeight()/2,
								(long)GameManager.juqingDat_F[GameManager.curJingqingId][0]);
						GameManager.isTeachChangeWQ=true;
						break;
					case 1:
						break;
					case 2:
						gameManager.initTouchTeachPole(GameManager.call.getX()+GameManager.call.getWidth()/2,
								GameManager.call.getY()+GameManager.call.getHeight()/2,
								(long)GameManager.juqingDat_F[GameManager.curJingqingId][0]);
						gameManager.isTeachCall=true;
						break;
				}
				talkW.setVisible(false);
				talk.remove();
				super.clicked(event, x, y);
			}
		});
		talkW.addActor(btImage);
		// The first draw starts action 0; when that animation is over, the animation switches to
		// action 2, the window is added to upStage and upStage takes all input until OK is
		// pressed.
		talk=new Cartoon(GameManager.getAnimation("duihua")){
			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				if(showTalk1){
					talk.setAction(0);
					showTalk1=false;
				}
				if(talk.isOver()){
					showTalk2=true;
				}
				if(showTalk2){
					showTalk2=false;
					talk.setAction(2);
					upStage.addActor(talkW);
					Gdx.input.setInputProcessor(upStage);
				}
				super.draw(batch, parentAlpha);
			}
		};
		talk.setPosition(740,100);
		upStage.addActor(talk);
		Medias.playSound(asset.S_dialog);
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		return false;
	}

	/**
	 * Buttons are toggled every frame even before loading finishes; this is possible because
	 * init's step 0 creates gameManager on the very first call.
	 */
	public void tick() {
		init();
		if(GameManager.isPause){
			gameManager.daodan.setTouchable(Touchable.disabled);
			gameManager.jiqiang.setTouchable(Touchable.disabled);
			gameManager.shouqiang.setTouchable(Touchable.disabled);
			gameManager.dapao.setTouchable(Touchable.disabled);
			GameManager.call.setTouchable(Touchable.disabled);
			gameManager.changeDY.setTouchable(Touchable.disabled);
			gameManager.fire.setTouchable(Touchable.disabled);
			GameManager.call.setTouchable(Touchable.disabled);
			GameManager.chat.setTouchable(Touchable.disabled);
		}else {
			gameManager.daodan.setTouchable(Touchable.enabled);
			gameManager.jiqiang.setTouchable(Touchable.enabled);
			gameManager.shouqiang.setTouchable(Touchable.enabled);
			gameManager.dapao.setTouchable(Touchable.enabled);
			GameManager.call.setTouchable(Touchable.enabled);
			gameManager.changeDY.setTouchable(Touchable.enabled);
			GameManager.call.setTouchable(Touchable.enabled);
			gameManager.fire.setTouchable(Touchable.enabled);
			GameManager.chat.setTouchable(Touchable.enabled);
		}
		if(!isload){
			// Until all loading steps are done, nothing is drawn.
			return;
		}
		meshBegin();
		GL10 gl = Gdx.graphics.getGL10();
		//清理屏场
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glViewport((int) glViewport.x, (int) glViewport.y,
				(int) glViewport.width, (int) glViewport.height);
		upDate();
		if (cam == null) {
			return;
		}

		cam.update();//更新相机
		cam.apply(gl);	//设置投影矩阵

		gl.glActiveTexture(GL10.GL_TEXTURE0);
		gl.glEnable(GL10.GL_TEXTURE_2D);//启用纹理
		if (map != null) {
			map.getTexture().bind();
		}
		// Draw order sets layering: map quad, then backStage, middleStage and upStage, then raw
		// HUD text with the shared batch on top.
		if (mesh != null) {
			if(gameTicker>15){
				mesh.render(GL10.GL_TRIANGLES);
				backStage.act(Gdx.graphics.getDeltaTime());
				backStage.draw();
				pauseControl();
				if(callLY<360){
					callLY++;
				}
				if(callRY<360){
					callRY++;
				}
				middleStage.act(Gdx.graphics.getDeltaTime());
				middleStage.draw();
				upStage.act(Gdx.graphics.getDeltaTime());
				upStage.draw();

				batch.begin();
				if(showcallK){
					batch.draw(GameManager.yy,153,BeachHead.STAGE_HEIGHT-43,GameManager.yy.getRegionWidth(),GameManager.yy.getRegionHeight()-callLY/10);
					batch.draw(GameManager.yy,218,BeachHead.STAGE_HEIGHT-43,GameManager.yy.getRegionWidth(),GameManager.yy.getRegionHeight()-callRY/10);
				}
				// The enemy progress bar moves right and narrows as curJingqingId advances.
				// Example: id 20 of 40 entries shifts it 67 pixels and leaves it 67 wide.
				batch.draw(enemyjindu, BeachHead.STAGE_WIDTH-210+GameManager.curJingqingId*134/GameManager.juqingDat_S.length, 452,134-GameManager.curJingqingId*134/GameManager.juqingDat_S.length,22);
				// Shifts the grenade count right by 5 pixels for two digits and 10 for one, so
				// numbers line up on the right.
				if(MainMenuView.shouleiNum>99){
					font2.draw(batch,""+MainMenuView.shouleiNum,BeachHead.STAGE_WIDTH*17.0f/20,BeachHead.STAGE_HEIGHT*3.0f/8-30);
				}else if(MainMenuView.shouleiNum>9){
					font2.draw(batch,""+MainMenuView.shouleiNum,BeachHead.STAGE_WIDTH*17.0f/20+5,BeachHead.STAGE_HEIGHT*3.0f/8-30);
				}else{
					font2.draw(batch,""+MainMenuView.shouleiNum,BeachHead.STAGE_WIDTH*17.0f/20+10,BeachHead.STAGE_HEIGHT*3.0f/8-30);
				}
				font2.draw(batch,""+gameManager.getCurLeftZDNum(),BeachHead.STAGE_WIDTH*5.0f/6-28,26);
				font2.draw(batch,asset.zhbInfo[UtilTool.getArmType()[gameManager.getCurArmsType()]][11],BeachHead.STAGE_WIDTH*5.0f/6+15,26);
				font2.draw(batch,"库存:"+UtilTool.getZidanNum(gameManager.getCurArmsType()),BeachHead.STAGE_WIDTH*5.0f/6+BeachHead.STAGE_WIDTH*3.0f/40,26);
				batch.end();

				if(!"".equals(chatContent))
				chatLabel.setText(chatContent);
				chatX ++;
				chatLabel.setX(chatK.getWidth()-chatX);
				if(chatX>600){
					chatX=0;
				}



				// Rechecked every frame so toggling setBol[3] shows or hides the chat window and
				// button, found by the actor names chatK and chatB.
				if(MainMenuView.setBol[3]){
					if(middleStage.getRoot().findActor("chatK")!=null){
						chatK.remove();
					}
					if(middleStage.getRoot().findActor("chatB")!=null){
						GameManager.chat.remove();
					}
				}else{
					if(middleStage.getRoot().findActor("chatK")==null){
						middleStage.addActor(chatK);
					}
					if(middleStage.getRoot().findActor("chatB")==null){
						middleStage.addActor(GameManager.chat);
					}
				}

				// A one-time tutorial prompt at plot step 25 of map type 0; hasShowBanzi stops it
				// from repeating.
				if(MainMenuView.isTeaching&&mapType==0&&GameManager.curJingqingId==25&&!MainMenuView.hasShowBanzi){
					MainMenuView.hasShowBanzi=true;
					showDialogue(1,MainMenuView.name+"下士,你要按照提示,消灭面前的敌人.");
				}
				// input() only sets this flag; the notalk image is shown here for 50 decrements of
				// drawTime.
				if(showNoTalk){
					System.out.println("LLLLLLLLLLLL");
					showNoTalk=false;
					drawTime=50;
					notalk.setVisible(true);
				}

				// Returns stock with inLibrary and clears lose and pause before switching to a new
				// MainMenuView.
				if(GameManager.backToMainMenuView){
					GameManager.backToMainMenuView=false;
					gameManager.inLibrary();
					GameManager.lose=false;
					GameManager.isPause=false;
					game.setScreen(new MainMenuView(game));
				}
			}
		}
	}
	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	/**
	 * Runs game logic before the camera is applied, so a shake offset set in shakeTick is used in
	 * the same frame.
	 */
	public void upDate() {
		if (gameManager != null)
			gameManager.upDate();
		shakeTick();
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}
}

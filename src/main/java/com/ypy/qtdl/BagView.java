/*
 * Shows the player's bag as a libGDX screen. Equipment, ammo and other items appear in a paged
 * three-by-three grid, beside four equipped slots, a detail window with use, sell and upgrade
 * actions, and a confirm or notice prompt. show() runs init, initDialog, initWupinButton and
 * zhuangbei in that order: init loads the asset holder and stage, and the grid and slot click
 * handlers write into the labels and action images that initDialog creates. Ownership flags,
 * equipped slots and item levels live in static arrays shared with other screens, together with
 * counters on MainMenuView and ShopView. These are reloaded with UtilTool.readData and written
 * back with UtilTool.saveData after each change, while render draws the stage and then text stats
 * over it.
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
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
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

//背包system
public class BagView extends InputAdapter implements Screen,Input.TextInputListener{
	//当前选中物品的编号
	static int choice;

	/** 取消  输入 */
	@Override
	public void canceled() {
	}
	/** 返回   输入 */
	@Override
	public void input(String name) {
		// Receives the text typed into the rename prompt that the use handler opens for other-item
		// 0 (it passes me as the listener), stores it as the role name and saves at once so the
		// new name persists.
		MainMenuView.name = name;
		UtilTool.saveData(BeachHead.app);
	}
	//背包页面的舞台类
	Stage backStage;
	/**
	 * Experience bar image; render stretches its drawn width by the current experience ratio.
	 */
	TextureRegion exp;
	public SpriteBatch batch;
	AssetLoader asset;//资源加载器
	
	/**
	 * Highlight frame put behind the clicked cell; its name "selected" lets handlers test with
	 * findActor whether it is currently on the stage.
	 */
	Image selected;
	Image info;
	
	Image backImage;
	Button previous;
	Button next;       
	Button other;
	Button danyao, zhuangbei;
	
	Button close;
	Image zhuangbeiK;//装备下的框框
	Image danyaoK;//弹药的框框
	Image otherK;
	/**
	 * Each button array is indexed by the item's position in the whole owned list (pageId*9 +
	 * cell), so only the slots of the page being shown hold buttons.
	 */
	Button[] wuqi;//武器buttons
	Button[] danyaoB;//弹药buttons
	Button[] otherB;
	//物品格子的位置
	float[][] weizhi = new float[][] {
			{ BeachHead.STAGE_WIDTH / 2 + 48,   BeachHead.STAGE_HEIGHT / 2 + 45},
			{ BeachHead.STAGE_WIDTH / 2 + 140, BeachHead.STAGE_HEIGHT / 2 + 45},
			{ BeachHead.STAGE_WIDTH / 2 + 237, BeachHead.STAGE_HEIGHT / 2 + 45},
			{ BeachHead.STAGE_WIDTH / 2 + 48,   BeachHead.STAGE_HEIGHT / 2 - 55},
			{ BeachHead.STAGE_WIDTH / 2 + 140, BeachHead.STAGE_HEIGHT / 2 - 55},
			{ BeachHead.STAGE_WIDTH / 2 + 237, BeachHead.STAGE_HEIGHT / 2 - 55},
			{ BeachHead.STAGE_WIDTH / 2 + 48,   85},
			{ BeachHead.STAGE_WIDTH / 2 + 140, 85},
			{ BeachHead.STAGE_WIDTH / 2 + 237, 85}};
	/**
	 * Column x of the nine grid cells in row-major order: cells 0-2 are the top row, 3-5 the
	 * middle, 6-8 the bottom, so index i%9 places the i-th button of a page.
	 */
	private float[] weizhiX = new float[] { BeachHead.STAGE_WIDTH / 2 + 48,
			BeachHead.STAGE_WIDTH / 2 + 140, BeachHead.STAGE_WIDTH / 2 + 237,
			BeachHead.STAGE_WIDTH / 2 + 48, BeachHead.STAGE_WIDTH / 2 + 140,
			BeachHead.STAGE_WIDTH / 2 + 237, BeachHead.STAGE_WIDTH / 2 + 48,
			BeachHead.STAGE_WIDTH / 2 + 140, BeachHead.STAGE_WIDTH / 2 + 237 };
	/**
	 * Row y of the same nine cells; stage y grows upward, so the top row has the largest value and
	 * the bottom row sits at 85.
	 */
	private float[] weizhiY = new float[] { BeachHead.STAGE_HEIGHT / 2 + 38,
			BeachHead.STAGE_HEIGHT / 2 + 38, BeachHead.STAGE_HEIGHT / 2 + 38,
			BeachHead.STAGE_HEIGHT / 2 - 58, BeachHead.STAGE_HEIGHT / 2 - 58,
			BeachHead.STAGE_HEIGHT / 2 - 58, 85, 85, 85 };
	/**
	 * Read both by initTishi, to pick the prompt text and buttons, and by the yes handler, which
	 * only sells when it is 0.
	 */
	int tishiType=0;//0-出售确认 1-等级不足提示
	/**
	 * Attack bonus summed from equipped slots 0-2 at their current levels; recomputed in init,
	 * after equipping and after selling, and drawn by render.
	 */
	int gongji=0;
	/**
	 * Defence bonus taken from slot 3 alone, or 0 when that slot is empty.
	 */
	int fangyu=0;
	/**
	 * Zero-based page index; the first item of a page is at position pageId*9.
	 */
	int pageId = 0;//大页面从0开始
	/**
	 * Number of owned items of the current type, counted afresh on each grid rebuild.
	 */
	int btnNum = 0;//当前类型物品的总数
	/**
	 * Buttons on the current page, 0 to 9 for the paged types; clearButton uses it to know which
	 * buttons to remove and next only advances when it reaches 9.
	 */
	int dangqinNum = 0;
	/**
	 * Screen positions of the four equipped slots; the index matches zhbId and isornot.
	 */
	float[][] zhbXY = new float[][]{
			{BeachHead.STAGE_WIDTH / 2 - 335,  BeachHead.STAGE_HEIGHT * 2/3-10},
			{BeachHead.STAGE_WIDTH / 2 - 95,  BeachHead.STAGE_HEIGHT * 2/3-10},
			{BeachHead.STAGE_WIDTH / 2 - 335,  BeachHead.STAGE_HEIGHT/ 2 - 40},
			{BeachHead.STAGE_WIDTH / 2 - 95,  BeachHead.STAGE_HEIGHT / 2 - 40},
	};
	int ii=0;
	//出售 使用 升级 按钮
	Image sell;
	Image use;
	Image uplevel;
	/**
	 * Selects which ownership array, button array and info table the grid and its handlers use.
	 */
	int wupinType=0;//当前显示的界面类型 
	   //0：装备界面 1:弹药界面 2:其它
	//常量，代表装备界面和弹药界面
	int zhuangbei_M=0;//代表装备界面
	int danyao_M=1;//代表弹药界面
	int other_M=2;//代表 其它
	//标签
	Label label1,label2,label3,label4,label41,label5,label6,label7,label8,label9;
	BitmapFont labelFont,labelFont1,font,font1,font2;

	Image renwu;
	
	BitmapFont idfont;
	/**
	 * Left null by the shown code; item text comes from the asset holder's info tables instead.
	 */
	String[][] bagInfo = null;
	/**
	 * Compact list of owned weapon indices: entry k is the weapon shown at grid position k.
	 */
	public static int[] wuqiId;

	/**
	 * Ownership by weapon index; index 0 starts owned and the sell handler refuses to sell it.
	 */
	public static boolean[] hasWuqi = {true,false,false,false,false,false,false,false,
			false,false,false,false,false,false,false,false};//默认有个手枪
	/**
	 * Ownership of the four ammo kinds; indices 0-3 match the counters shown in the ammo click
	 * handler.
	 */
	public static boolean[] hasDaoyao={true,true,true,true};
	/**
	 * Ownership of the seven other items; indices match the cases in the use handler and in the
	 * other-item click handler.
	 */
	public static boolean[] hasOther = new boolean[7];
	/**
	 * Grid position of the last clicked cell within the current type's owned list, including the
	 * page offset; -1 until a cell is clicked.
	 */
	public static int selectedId=-1;
	/**
	 * Level of each item, used as a column offset into asset.zhbInfo: +2 gives attack or defence,
	 * +6 reload divisor, +10 clip size and +14 sell price, so level 1 reads attack from column 3.
	 */
	public static int[] armsLevel = {1,1,1,1,1,1,1,
			1,1,1,1,1,1,1,1,1};//每个武器的等级 下标：编号
	/**
	 * Whether each equipped slot is filled; kept in step with zhbId by the use handler and by
	 * removeZhBed.
	 */
	public static boolean[] isornot = {true,false,false,false};
	/**
	 * The use handler fixes a slot by item index: below 3 goes to slot 0, 3-9 to slot 1, 10-11 to
	 * slot 2 and 12 or more to slot 3.
	 */
	public static int[] zhbId = {0,-1,-1,-1};//装备栏各格中的武器编号，-1表示空
	/**
	 * Buttons for the four equipped slots; each stays null until its slot is first built by
	 * zhuangbei.
	 */
	Button zhuangbei0,zhuangbei1,zhuangbei2,zhuangbei3;
	/**
	 * Item detail window, named "window" so handlers and touchDown can find it on the stage.
	 */
	Window dialog;
	/**
	 * Confirm or notice prompt, rebuilt by each initTishi call.
	 */
	Window tishi;
	Image closeDialog;
	Label tishiLabel;
	Image tishiYes,tishiNo,tishiQD;
	TeachPole teachPoleUp;
	/** 游戏对象，用于切换页面 */
	Game game;
	/** 默认构造方法 */
	public BagView(Game game) {
		// Loads saved data in the constructor so the static ownership and slot arrays are current
		// before show builds the screen from them.
		this.game = game;
		//每次开启背包时，读取数据里面的现有数据
		UtilTool.readData(BeachHead.app);
		UtilTool.readHero();
		// Anonymous click listeners cannot pass this as the text input listener, because there
		// this is the listener itself, so the use handler reaches the screen through me.
		me = this;
	}	
	/**
	 * Most recently constructed bag screen.
	 */
	static BagView me;
	/**
	 * 初始化引导手指
	 */
	private void initTouchTeachPole(float x, float y, long time) {
		// Builds the pointing-finger animation and adds it to the stage; the actor is named
		// "teachpole" so the other-tab handler can find and remove it.
		cartoon = new Cartoon(MainMenuView.getAnimation("teachpole"));//显示手指的图片
		cartoon.setName("teachpole");
		teachPoleUp = new TeachPole(cartoon, x, y, time);
		teachPoleUp.isTouchUsed = true;
		cartoon.setAction(0);
		backStage.addActor(teachPoleUp.cartoon);
	}
	Cartoon cartoon;
	/**
	 * Builds the current page of grid buttons for wupinType: counts owned items, fills the compact
	 * index list, works out how many fall on this page, and makes one button per item with a click
	 * handler that maps the touch to a cell, fills the detail labels and opens the dialog next to
	 * that cell.
	 */
	private void initWupinButton() {
		// A fresh highlight image replaces the old reference, so callers remove the old one from
		// the stage before rebuilding.
		selected = new Image(asset.bv_selectedK);
		selected.setName("selected");
		UtilTool.readData(BeachHead.app);//读取数据
		// Reset so counts from an earlier type or rebuild do not add up.
		btnNum = 0;
		//装备界面
		if(wupinType==zhuangbei_M){
			//扫描背包,数量(当前用户拥有的装备数量)
			for(int i=0;i<hasWuqi.length;i++){
				if(hasWuqi[i]==true){
					btnNum++;
				}
			}
			// Example: weapons 0, 3 and 10 owned gives btnNum 3 and wuqiId {0, 3, 10}, so grid
			// position 1 shows weapon 3.
			wuqiId = new int[btnNum];  //当前用户拥有的所有装备编号
			 wuqi = new Button[btnNum];  //按钮
			 int temp = -1;
			 for(int i=0;i<hasWuqi.length;i++){
					if(hasWuqi[i]==true){
						temp++;
						wuqiId[temp] = i;
					}
			 }
			//当前页的按钮数，每页9个
			if((btnNum-pageId*9)>9) {
				dangqinNum = 9;
			}else{
				dangqinNum =btnNum-pageId*9;
			}
		
			// i runs within the page, so i%9 equals i and picks the cell, while pageId*9+i is the
			// position in the whole owned list.
			for (int i = 0; i < dangqinNum; i++) {
			
				
				// The same image is used for the up and down states, so pressing gives no visual
				// change.
				wuqi[pageId*9+i] = new Button(new TextureRegionDrawable(asset.b_zb[wuqiId[pageId*9+i]]), new TextureRegionDrawable(
						asset.b_zb[wuqiId[pageId*9+i]]));
				wuqi[pageId*9+i].setPosition(weizhiX[i%9], weizhiY[i%9]);
				wuqi[pageId*9+i].addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y){
						Medias.playSound(asset.S_shiyong);
						
						// Each button gets an identical handler, so the cell is worked out from
						// the stage coordinates: left of column 1 is the left column, right of
						// column 2 the right one, above row 2's y the top row, below row 3's y the
						// bottom row. Example: a touch between the two x bounds and above
						// weizhiY[2] on page 1 gives 9+1 = 10.
						if(event.getStageX()<weizhiX[1]){
							if(event.getStageY()<weizhiY[3]){
									selectedId=pageId*9+6;
									
							}else if(event.getStageY()>weizhiY[2]){
								selectedId=pageId*9+0;
							}else{
								selectedId=pageId*9+3;
							}
						}else if(event.getStageX()>weizhiX[2]){
							if(event.getStageY()<weizhiY[3]){
									selectedId=pageId*9+8;
									
							}else if(event.getStageY()>weizhiY[2]){
								selectedId=pageId*9+2;
							}else{
								selectedId=pageId*9+5;
							}
						}else{
							if(event.getStageY()<weizhiY[3]){
									selectedId=pageId*9+7;
							}else if(event.getStageY()>weizhiY[2]){
								selectedId=pageId*9+1;
							}else{
								selectedId=pageId*9+4;
							}
						}
						// Turns the grid position into a weapon index, which showZhbInfo and the
						// action handlers read.
						choice = wuqiId[selectedId];
						System.out.println("choice"+choice);
						showZhbInfo();
						
						// Both branches place the highlight at the cell, 2 units left and below;
						// removing and re-adding moves it to the top of the draw order.
						if(backStage.getRoot().findActor("selected")==null){
							selected.setPosition(weizhiX[selectedId%9]-2, weizhiY[selectedId%9]-2);
							backStage.addActor(selected);	
						}else if(backStage.getRoot().findActor("selected")!=null){
							selected.remove();
							selected.setPosition(weizhiX[selectedId%9]-2, weizhiY[selectedId%9]-2);
							backStage.addActor(selected);	
						}
						
						// Opens the dialog 80 units right of and 20 below the clicked cell.
						dialog.setPosition(weizhiX[selectedId%9]+80, weizhiY[selectedId%9]-20);
						use.setVisible(true);
						// An item held in any of the four slots cannot be sold from here; it has
						// to be replaced in its slot first.
						if(choice == zhbId[0] || choice == zhbId[1] || choice == zhbId[2] || choice == zhbId[3]){
							sell.setVisible(false);
						}else{
							sell.setVisible(true);
						}
						uplevel.setVisible(true);
						// Adding an actor already on the stage moves it to the front, so the
						// dialog is drawn above the buttons and highlight.
						backStage.addActor(dialog);
						showIntroduce = true;
						super.clicked(event, x, y);
					}
					
				});
				backStage.addActor(wuqi[pageId*9+i]);
			}
		}
		//弹药界面
		if(wupinType==danyao_M){
			//扫描背包,数量(当前用户拥有的弹药数量)
			for(int i=0;i<hasDaoyao.length;i++){
				if(hasDaoyao[i]==true){
					btnNum++;
				}
			}
			//按钮
			danyaoId = new int[btnNum];
			danyaoB = new Button[btnNum];
			 int temp = -1;
			 for(int i=0;i<hasDaoyao.length;i++){
					if(hasDaoyao[i]==true){
						temp++;
						danyaoId[temp] = i;
					}
			 }
			 
			//当前页的按钮数，每页9个
			if((btnNum-pageId*9)>9) {
				dangqinNum = 9;
			}else{
				dangqinNum =btnNum-pageId*9;
			}
		
			for (int i = 0; i < dangqinNum; i++) {
			
				
				danyaoB[pageId*9+i] = new Button(new TextureRegionDrawable(asset.bz_B[danyaoId[pageId*9+i]]), new TextureRegionDrawable(
						asset.bz_B[danyaoId[pageId*9+i]]));
				danyaoB[pageId*9+i].setPosition(weizhiX[i%9], weizhiY[i%9]);
				danyaoB[pageId*9+i].addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y){
						Medias.playSound(asset.S_shiyong);
						
						// Reloads saved data on each click so the ammo counts shown are current.
						UtilTool.readData(BeachHead.app);//读取数据
						
						if(event.getStageX()<weizhiX[1]){
							if(event.getStageY()<weizhiY[3]){
									selectedId=pageId*9+6;
									
							}else if(event.getStageY()>weizhiY[2]){
								selectedId=pageId*9+0;
							}else{
								selectedId=pageId*9+3;
							}
						}else if(event.getStageX()>weizhiX[2]){
							if(event.getStageY()<weizhiY[3]){
									selectedId=pageId*9+8;
									
							}else if(event.getStageY()>weizhiY[2]){
								selectedId=pageId*9+2;
							}else{
								selectedId=pageId*9+5;
							}
						}else{
							if(event.getStageY()<weizhiY[3]){
									selectedId=pageId*9+7;
							}else if(event.getStageY()>weizhiY[2]){
								selectedId=pageId*9+1;
							}else{
								selectedId=pageId*9+4;
							}
						}
						choice = danyaoId[selectedId];
						
						// Ammo has no second caption column or price, so label2, label5, label6
						// and label8 are cleared.
						label1.setText("名称:\n说明:\n\n\n数量:");
						label2.setText("");
						label3.setText(asset.zidanInfo[choice][1]);
						// Descriptions over 18 characters are split: for a 25-character text,
						// characters 0-17 go to label4 and the last 7 to label41 one line lower.
						if(asset.zidanInfo[choice][2].length()>18){
							label4.setText(asset.zidanInfo[choice][2].substring(0,18));
							label41.setY(dialog.getHeight()-92);
							label41.setText(asset.zidanInfo[choice][2].substring(18,asset.zidanInfo[choice][2].length()));
						}else{
							label4.setText(asset.zidanInfo[choice][2]);
							label41.setText("");
						}
						label5.setText("");
						label6.setText("");
						
						// Ammo index 0 to 3 picks the pistol, machine gun, shell or grenade
						// counter.
						switch(choice){
						case 0:
							label7.setText(MainMenuView.shouqiangNum+"发");
							break;
						case 1:
							label7.setText(MainMenuView.jiqiangNum+"发");
							break;
						case 2:
							label7.setText(MainMenuView.paodanNum+"发");
							break;
						case 3:
							label7.setText(MainMenuView.shouleiNum+"发");
							break;
						}
						label8.setText("");
						
						if(backStage.getRoot().findActor("selected")==null){
							selected.setPosition(weizhiX[selectedId%9]-2, weizhiY[selectedId%9]-2);
							backStage.addActor(selected);	
						}else if(backStage.getRoot().findActor("selected")!=null){
							selected.remove();
							selected.setPosition(weizhiX[selectedId%9]-2, weizhiY[selectedId%9]-2);
							backStage.addActor(selected);	
						}
						
						dialog.setPosition(weizhiX[selectedId%9]+80, weizhiY[selectedId%9]-20);
					
						// Ammo can only be viewed, so all three action images are hidden.
						use.setVisible(false);
						sell.setVisible(false);
						uplevel.setVisible(false);
						backStage.addActor(dialog);
						showIntroduce = true;
						super.clicked(event, x, y);
					}
					
				});
				backStage.addActor(danyaoB[pageId*9+i]);
			}
		}
		//其他界面
		if(wupinType==other_M){
			//扫描背包,数量(当前用户拥有的其它物品数量)
			for(int i=0;i<hasOther.length;i++){
				if(hasOther[i]==true){
					btnNum++;
				}
			}
			//按钮
			otherId = new int[btnNum];
			otherB = new Button[btnNum];
			 int temp = -1;
			 for(int i=0;i<hasOther.length;i++){
					if(hasOther[i]==true){
						temp++;
						otherId[temp] = i;
					}
			 }
			 
			//当前页的按钮数
			dangqinNum =btnNum-pageId*9;
		
			for (int i = 0; i < dangqinNum; i++) {
			
				
				otherB[pageId*9+i] = new Button(new TextureRegionDrawable(asset.bo_B[otherId[pageId*9+i]]), new TextureRegionDrawable(
						asset.bo_B[otherId[pageId*9+i]]));
				otherB[pageId*9+i].setPosition(weizhiX[i%9], weizhiY[i%9]);
				otherB[pageId*9+i].addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y){
						Medias.playSound(asset.S_shiyong);
						
						if(event.getStageX()<weizhiX[1]){
							if(event.getStageY()<weizhiY[3]){
									selectedId=pageId*9+6;
									
							}else if(event.getStageY()>weizhiY[2]){
								selectedId=pageId*9+0;
							}else{
								selectedId=pageId*9+3;
							}
						}else if(event.getStageX()>weizhiX[2]){
							if(event.getStageY()<weizhiY[3]){
									selectedId=pageId*9+8;
									
							}else if(event.getStageY()>weizhiY[2]){
								selectedId=pageId*9+2;
							}else{
								selectedId=pageId*9+5;
							}
						}else{
							if(event.getStageY()<weizhiY[3]){
									selectedId=pageId*9+7;
							}else if(event.getStageY()>weizhiY[2]){
								selectedId=pageId*9+1;
							}else{
								selectedId=pageId*9+4;
							}
						}
						choice =  otherId[selectedId];
						
						label1.setText("名称:\n说明:\n\n\n数量:");
						label2.setText("");
						// Other items take the name from column 1 and the description from column
						// 3 of asset.otherInfo.
						label3.setText(asset.otherInfo[choice][1]);
						if(asset.otherInfo[choice][3].length()>18){
							label4.setText(asset.otherInfo[choice][3].substring(0,18));
							label41.setY(dialog.getHeight()-92);
							label41.setText(asset.otherInfo[choice][3].substring(18,asset.otherInfo[choice][3].length()));
						}else{
							label4.setText(asset.otherInfo[choice][3]);
							label41.setText("");
						}
						label5.setText("");
						label6.setText("");
						
						// Only items 0, 4, 5 and 6 can be used; the use handler acts on these
						// cases.
						switch(choice){
						case 0:
							label7.setText(MainMenuView.gmNum+"张");
							use.setVisible(true);
							break;
						case 1:
							label7.setText(MainMenuView.wxNum+"次");
							use.setVisible(false);
							break;
						case 2:
							label7.setText(MainMenuView.shjNum+"张");
							use.setVisible(false);
							break;
						case 3:
							label7.setText(MainMenuView.hhNum+"张");
							use.setVisible(false);
							break;
						case 4:
							label7.setText(MainMenuView.xinshouNum+"个");
							use.setVisible(true);
							break;
						case 5:
							label7.setText(MainMenuView.tenjiNum+"个");
							use.setVisible(true);
							break;
						case 6:
							label7.setText(MainMenuView.twentyjiNum+"个");
							use.setVisible(true);
							break;
						}
						label8.setText("");
						
						if(backStage.getRoot().findActor("selected")==null){
							selected.setPosition(weizhiX[selectedId%9]-2, weizhiY[selectedId%9]-2);
							backStage.addActor(selected);	
						}else if(backStage.getRoot().findActor("selected")!=null){
							selected.remove();
							selected.setPosition(weizhiX[selectedId%9]-2, weizhiY[selectedId%9]-2);
							backStage.addActor(selected);	
						}
						
						dialog.setPosition(weizhiX[selectedId%9]+80, weizhiY[selectedId%9]-20);
					
						
						sell.setVisible(false);
						uplevel.setVisible(false);
						backStage.addActor(dialog);
						showIntroduce = true;
						super.clicked(event, x, y);
					}
					
				});
				backStage.addActor(otherB[pageId*9+i]);
			}
		}
	}
	/**
	 * 初始化装备格子
	 */
	private void zhuangbei() {
		UtilTool.readData(BeachHead.app);//读取数据
		if(isornot[0]){
			// Draws the slot with the same image as the item's grid button.
			TextureRegion textureRegion = new TextureRegion(asset.b_zb[zhbId[0]]);
			 zhuangbei0= new Button(new TextureRegionDrawable(textureRegion), new TextureRegionDrawable(
					 textureRegion));
			 zhuangbei0.setPosition(zhbXY[0][0], zhbXY[0][1]);
			 zhuangbei0.addListener(new ClickListener(){
				 @Override
				 public void clicked(InputEvent event, float x, float y){
					 Medias.playSound(asset.S_shiyong);
					
					 choice = zhbId[0];
					 showZhbInfo();
					 if(backStage.getRoot().findActor("selected")==null){
						 selected.setPosition(zhbXY[0][0]-2, zhbXY[0][1]-5);
							backStage.addActor(selected);
						}else if(backStage.getRoot().findActor("selected")!=null){
							selected.remove();
							selected.setPosition(zhbXY[0][0]-2, zhbXY[0][1]-5);
							backStage.addActor(selected);
							}
						// Items are acted on from the grid, not from a slot, so the slot dialog
						// shows no actions.
						use.setVisible(false);
						sell.setVisible(false);
						uplevel.setVisible(false);
								
						dialog.setPosition(zhbXY[0][0], zhbXY[0][1]);
						backStage.addActor(dialog);
						showIntroduce = true;
						super.clicked(event, x, y);
				 }	 
			 });
			backStage.addActor(zhuangbei0);
		}
		if(isornot[1]){
			TextureRegion textureRegion = new TextureRegion(asset.b_zb[zhbId[1]]);
			 zhuangbei1= new Button(new TextureRegionDrawable(textureRegion), new TextureRegionDrawable(
					 textureRegion));
			 zhuangbei1.setPosition(zhbXY[1][0], zhbXY[1][1]);
			 zhuangbei1.addListener(new ClickListener(){
				 @Override
				 public void clicked(InputEvent event, float x, float y){
					 Medias.playSound(asset.S_shiyong);
					 choice = zhbId[1];
						System.out.println("choice"+choice);
					 showZhbInfo();
						
					 if(backStage.getRoot().findActor("selected")==null){
						 selected.setPosition(zhbXY[1][0]-2, zhbXY[1][1]-5);
							backStage.addActor(selected);
						}else if(backStage.getRoot().findActor("selected")!=null){
							selected.remove();
							selected.setPosition(zhbXY[1][0]-2, zhbXY[1][1]-5);
							backStage.addActor(selected);
							}
					       use.setVisible(false);
							sell.setVisible(false);
							uplevel.setVisible(false);
								
						dialog.setPosition(zhbXY[1][0], zhbXY[1][1]);
						backStage.addActor(dialog);
						showIntroduce = true;
						super.clicked(event, x, y);
				 }	 
			 });
			backStage.addActor(zhuangbei1);
		}
		if(isornot[2]){
			TextureRegion textureRegion = new TextureRegion(asset.b_zb[zhbId[2]]);
			 zhuangbei2= new Button(new TextureRegionDrawable(textureRegion), new TextureRegionDrawable(
					 textureRegion));
			 zhuangbei2.setPosition(zhbXY[2][0], zhbXY[2][1]);
			 zhuangbei2.addListener(new ClickListener(){
				 @Override
				 public void clicked(InputEvent event, float x, float y){	 
					 Medias.playSound(asset.S_shiyong);
					 choice = zhbId[2];
						System.out.println("choice"+choice);
					 showZhbInfo();
						 if(backStage.getRoot().findActor("selected")==null){
							 selected.setPosition(zhbXY[2][0]-2, zhbXY[2][1]-5);
								backStage.addActor(selected);	
							}else if(backStage.getRoot().findActor("selected")!=null){
								selected.remove();
								selected.setPosition(zhbXY[2][0]-2, zhbXY[2][1]-5);
								backStage.addActor(selected);	
								}
					        use.setVisible(false);
							sell.setVisible(false);
							uplevel.setVisible(false);
								
						dialog.setPosition(zhbXY[2][0], zhbXY[2][1]);
						backStage.addActor(dialog);
						showIntroduce = true;
						super.clicked(event, x, y);
				 }	 
			 });
			backStage.addActor(zhuangbei2);
		}
		if(isornot[3]){
			TextureRegion textureRegion = new TextureRegion(asset.b_zb[zhbId[3]]);
			 zhuangbei3= new Button(new TextureRegionDrawable(textureRegion), new TextureRegionDrawable(
					 textureRegion));
			 zhuangbei3.setPosition(zhbXY[3][0], zhbXY[3][1]);
			 zhuangbei3.addListener(new ClickListener(){
				 @Override
				 public void clicked(InputEvent event, float x, float y){
					 Medias.playSound(asset.S_shiyong);
					 choice = zhbId[3];
					 showZhbInfo();
						if(backStage.getRoot().findActor("selected")==null){
							 selected.setPosition(zhbXY[3][0]-2, zhbXY[3][1]-5);
								backStage.addActor(selected);	
							}else if(backStage.getRoot().findActor("selected")!=null){
								selected.remove();
								selected.setPosition(zhbXY[3][0]-2, zhbXY[3][1]-5);
								backStage.addActor(selected);
								}
					         use.setVisible(false);
							sell.setVisible(false);
							uplevel.setVisible(false);
								
						dialog.setPosition(zhbXY[3][0], zhbXY[3][1]);
						backStage.addActor(dialog);
						showIntroduce = true;
						super.clicked(event, x, y);
				 }	 
			 });
			backStage.addActor(zhuangbei3);
		}
	}
	/**
	 * Fills the dialog labels for weapon or armour choice; the grid cells and the equipped slots share it.
	 */
	private void showZhbInfo(){
		if(choice<12){
			label1.setText("名称:\n说明:\n"+"\n"+"攻击力:\n弹夹容量:");
		label2.setText("装弹速度:\n出售价格:");
		label5.setText(asset.zhbInfo[choice][armsLevel[choice]+2]);
		// Integer division happens before the cast: a divisor of 300 gives 2000/300 = 6, shown as
		// "6.0秒".
		label6.setText((float)(2000/Integer.valueOf(asset.zhbInfo[choice][armsLevel[choice]+6]))+"秒");
		label7.setText(asset.zhbInfo[choice][armsLevel[choice]+10]+"发");
		}else{
			label1.setText("名称:\n说明:\n\n\n防御力:");
			label2.setText("\n出售价格:");
			label5.setText("");
			label6.setText("");
			label7.setText(asset.zhbInfo[choice][armsLevel[choice]+2]);
		}
		
		label3.setText(asset.zhbInfo[choice][1]);
		
		// Here the description splits at 17 characters rather than 18, with label41 placed 83
		// units below the dialog top.
		if(asset.zhbInfo[choice][2].length()>17){
			label4.setText(asset.zhbInfo[choice][2].substring(0,17));
			label41.setY(dialog.getHeight()-85+2);
			label41.setText(asset.zhbInfo[choice][2].substring(17,asset.zhbInfo[choice][2].length()));
		}else{
			label4.setText(asset.zhbInfo[choice][2]);
			label41.setText("");
		}
		
		// Marks the name as in use when the item fills any slot.
		for(int i=0;i<4;i++){
			if(zhbId[i]==choice){
				label3.setText(asset.zhbInfo[choice][1]+"   (使用中)");
			}
		}
				
		// The sell price column, also added to ShopView.RYNum when a sale is confirmed.
		label8.setText(asset.zhbInfo[choice][armsLevel[choice]+14]+"金币");
	}
	boolean showIntroduce=false;
	/**
	 * 移除当前页的物品按钮
	 */
	public void clearButton(){
		if(wupinType == zhuangbei_M){
			 for(int i=pageId*9+0;i<dangqinNum+pageId*9; i++){
				 wuqi[i].remove();
		}
		}else if(wupinType == danyao_M){
			for(int i=pageId*9+0;i<dangqinNum+pageId*9; i++){
				 danyaoB[i].remove();
			 }
		}
		else if(wupinType == other_M){
			for(int i=pageId*9+0;i<dangqinNum+pageId*9; i++){
				 otherB[i].remove();
			 }
		}
	}
	/**
	 * Null checks cover slots that were empty when zhuangbei last ran, whose buttons were never
	 * created.
	 */
	public void clearZhB(){
		if(zhuangbei0!=null)
			zhuangbei0.remove();
		if(zhuangbei1!=null)
			 zhuangbei1.remove();
		if(zhuangbei2!=null)
			 zhuangbei2.remove();
		if(zhuangbei3!=null)
		    zhuangbei3.remove();
	}
	/**
	 * 初始化
	 */
	public void init(){
		asset = AssetLoader.getInstance();//图片加载器
		gongji=0;
		// isornot.length-1 is 3, so only slots 0, 1 and 2 add to attack; slot 3 feeds defence
		// below.
		for(int i=0;i<isornot.length-1;i++ ){
			if(isornot[i]==true){
				gongji+=Integer.valueOf(asset.zhbInfo[zhbId[i]][armsLevel[zhbId[i]]+2]);
			}
		}
		fangyu=0;
		if(isornot[3])
		fangyu+=Integer.valueOf(asset.zhbInfo[zhbId[3]][armsLevel[zhbId[3]]+2]);
		backStage= new Stage(BeachHead.STAGE_WIDTH, BeachHead.STAGE_HEIGHT, false);
		backImage = new Image(asset.back);
		backStage.addActor(backImage);
		pageId=0;
		showIntroduce=false;
		//背包的字体
		font  = asset.font;
		// font, font1 and font2 all name asset.font, so each setColor and setScale changes the
		// same object; after init it is yellow at scale 0.6.
		font.setColor(Color.PINK);
		font.setScale(0.6f);
		//钱的字体
		font1 = asset.font;
		font1.setColor(Color.YELLOW);
		font1.setScale(0.7f);
		font2 = asset.font;
		font2.setColor(Color.YELLOW);
		font2.setScale(0.6f);
		idfont= asset.font3;
		idfont.setScale(0.5f);
		
		// The stage's batch is kept so render can draw text over the stage with it.
		batch = backStage.getSpriteBatch();
		//背景图片
		back = new Image(asset.bv_back);
		back.setPosition(BeachHead.STAGE_WIDTH / 2 - back.getWidth() / 2,
			BeachHead.STAGE_HEIGHT / 2 - back.getHeight() / 2);
		backStage.addActor(back);
		
		UtilTool.readData(BeachHead.app);
		System.out.println(MainMenuView.selectID);
		// The portrait follows the selected role, 0 or 1.
		if(MainMenuView.selectID==0){
			 renwu = new Image(asset.bv_renwu0);
		}else if(MainMenuView.selectID==1){
			 renwu = new Image(asset.bv_renwu1);
		}
		 renwu.setPosition(BeachHead.STAGE_WIDTH / 6 + 30,  BeachHead.STAGE_HEIGHT / 2 -50);
		backStage.addActor( renwu);
	
		close = new Button(new TextureRegionDrawable(asset.bv_close_u), new TextureRegionDrawable(
				asset.bv_close_d));
		close.setPosition(BeachHead.STAGE_WIDTH / 2 + back.getWidth()/2  - 50, BeachHead.STAGE_HEIGHT  - 50);
		close.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				Medias.playSound(asset.S_btn_click);
				// Stops the bag music and goes back to the map selection screen when the bag was
				// opened from there, otherwise to the main menu.
				if(Medias.isMusicPlaying(asset.shopBag)){
					Medias.stopMusic(asset.shopBag);
				}
				if(SelectMapView.fromMap){
					game.setScreen(new SelectMapView(game));
				}else
				game.setScreen(new MainMenuView(game));
				super.clicked(event, x, y);
			}
		});
		backStage.addActor(close);
		
		previous= new Button(new TextureRegionDrawable(asset.bv_previous), new TextureRegionDrawable(
				asset.bv_previous));
		previous.setPosition(BeachHead.STAGE_WIDTH / 2 + 41, BeachHead.STAGE_HEIGHT - 95);
		previous.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				Medias.playSound(asset.S_shiyong);
				// Closes any open dialog and highlight even when already on the first page.
				showIntroduce=false;
				if(backStage.getRoot().findActor("window")!=null){
					dialog.remove();
				}
				if(backStage.getRoot().findActor("selected")!=null){
					selected.remove();
				}
				if(pageId>0){
					// clearButton runs before pageId-- because it removes the buttons of the page
					// still held in pageId.
					clearButton();
					pageId--;
					initWupinButton();
				}
				super.clicked(event, x, y);
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				// This action returns false, so it stays on the button and sets alpha 0.3 again on
				// every act until removed.
				Action action = new Action() {
					@Override
					public boolean act(float delta) {
						previous.getColor().a = 0.3f;
						return false;
					}
				};

				previous.addAction(action);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				Action action = new Action() {
					@Override
					public boolean act(float delta) {
						previous.getColor().a = 1;
						return false;
					}
				};

				previous.addAction(action);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		backStage.addActor(previous);
		
		 next= new Button(new TextureRegionDrawable(asset.bv_next), new TextureRegionDrawable(
				 asset.bv_next));
		next.setPosition(BeachHead.STAGE_WIDTH / 2 + 215, BeachHead.STAGE_HEIGHT - 95);
		next.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				Medias.playSound(asset.S_shiyong);
				// Advances only from a full page of 9; with 11 weapons page 0 is full, so page 1
				// shows the other 2.
				if(dangqinNum>=9){
					showIntroduce=false;
					if(backStage.getRoot().findActor("window")!=null){
						dialog.remove();
					}
					if(backStage.getRoot().findActor("selected")!=null){
						selected.remove();
					}
					clearButton();
					pageId++;
					 initWupinButton();
				}
				
				super.clicked(event, x, y);
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				Action action = new Action() {
					@Override
					public boolean act(float delta) {
						next.getColor().a = 0.3f;
						// The action removes itself after running once, so the dimming is a single
						// step.
						next.removeAction(this);
						return false;
					}
				};

				next.addAction(action);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				Action action = new Action() {
					@Override
					public boolean act(float delta) {
						next.getColor().a = 1;
						next.removeAction(this);
						return false;
					}
				};

				next.addAction(action);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		backStage.addActor(next);
		
		//装备 按钮
		zhuangbei = new Button(new TextureRegionDrawable(asset.bv_zhuangbei_u), new TextureRegionDrawable(
				asset.bv_zhuangbei_d));
		zhuangbei.setPosition(BeachHead.STAGE_WIDTH / 2 + 25, 18);
		zhuangbei.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				// Changing tab: highlight frame on this tab, clear the old page while wupinType
				// still names the old type, close the dialog, then rebuild from page 0.
				Medias.playSound(asset.S_btn_click);
				danyaoK.setVisible(false);
				zhuangbeiK.setVisible(true);
				otherK.setVisible(false);
				clearButton();
				if(backStage.getRoot().findActor("window")!=null){
					dialog.remove();
				}
				if(backStage.getRoot().findActor("selected")!=null){
					selected.remove();
				}
				pageId=0;
				
				showIntroduce=false;
				wupinType = zhuangbei_M;//0：装备界面 1:弹药界面
				 initWupinButton();
				super.clicked(event, x, y);
			}
		});
		backStage.addActor(zhuangbei);
		
		 zhuangbeiK = new Image(asset.bv_zhuangbeiK);
		 zhuangbeiK.setPosition(BeachHead.STAGE_WIDTH / 2  + 27, 20);
		backStage.addActor(zhuangbeiK);
		
		 danyao = new Button(new TextureRegionDrawable(asset.bv_danyao_u), new TextureRegionDrawable(
					asset.bv_danyao_d));
		danyao.setPosition(BeachHead.STAGE_WIDTH / 2 + 137, 18);
		danyao.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				Medias.playSound(asset.S_btn_click);
				danyaoK.setVisible(true);
				zhuangbeiK.setVisible(false);
				otherK.setVisible(false);
				clearButton();
				if(backStage.getRoot().findActor("window")!=null){
					dialog.remove();
				}
				if(backStage.getRoot().findActor("selected")!=null){
					selected.remove();
				}
				pageId=0;
				
				showIntroduce=false;
				wupinType = danyao_M;//0：装备界面 1:弹药界面 2:其它
				 initWupinButton();
				super.clicked(event, x, y);
			}
		});
		backStage.addActor(danyao);
		
		danyaoK = new Image(asset.bv_danyaoK);
		danyaoK.setPosition(BeachHead.STAGE_WIDTH / 2  + 138, 20);
		danyaoK.setVisible(false);
		backStage.addActor(danyaoK);
		
		//其它按钮
		other= new Button(new TextureRegionDrawable(asset.bv_other_u), new TextureRegionDrawable(asset.bv_other_d));
		other.setPosition(BeachHead.STAGE_WIDTH / 2 + 251, 18);
		other.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				Medias.playSound(asset.S_btn_click);
				// Removes the finger shown by initTouchTeachPole when it is on the stage.
				if(backStage.getRoot().findActor("teachpole")!=null){
					cartoon.remove();
				}
				danyaoK.setVisible(false);
				zhuangbeiK.setVisible(false);
				otherK.setVisible(true);
				clearButton();
				if(backStage.getRoot().findActor("window")!=null){
					dialog.remove();
				}
				if(backStage.getRoot().findActor("selected")!=null){
					selected.remove();
				}
				pageId=0;
				showIntroduce=false;
				wupinType = other_M;//0：装备界面 1:弹药界面 2:其它
				 initWupinButton();
				super.clicked(event, x, y);
			}
		});
		backStage.addActor(other);
		
		otherK = new Image(asset.bv_otherK);
		otherK.setPosition(BeachHead.STAGE_WIDTH / 2  + 254, 20);
		otherK.setVisible(false);
		backStage.addActor(otherK);
		
		//通往商店的动画按钮
		final Animation animation = Animation.load(GameData.PATH_GAME
				+ "cartoon/", "shopbag", Loading.manager);
		Cartoon shopCartoon = new Cartoon(animation) {
			@Override
			public Actor hit(float x, float y, boolean touchable) {
				// Testing x+30 moves the touch area 30 units left of the drawn frame: a local x
				// from -30 to width-30 hits.
				return super.hit(x+30, y, touchable);
			}
		};
		shopCartoon.setAction(0);
		shopCartoon.setWidth(60);
		shopCartoon.setHeight(60);
		shopCartoon.setX(BeachHead.STAGE_WIDTH / 2 - 300);
		shopCartoon.setY(BeachHead.STAGE_HEIGHT - 50);
		shopCartoon.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				Medias.playSound(asset.S_btn_click);
				game.setScreen(new ShopView(game));
				super.clicked(event, x, y);
			}
		});
		backStage.addActor(shopCartoon);
		
		// Region of the experience bar texture drawn by render.
		exp = new TextureRegion(asset.bv_exp);
		
		// Stage actors receive input first; a touch they leave goes to the touchDown of this class.
		Gdx.input.setInputProcessor(new InputMultiplexer(backStage, this));
	}
	/**
	 * Builds the detail window once per show: close icon, caption and value labels placed from the
	 * window's top edge, and the use, sell and upgrade images with their handlers. The grid and
	 * slot click handlers fill and show it.
	 */
	public void initDialog(){
		TextureRegion textureRegion = new TextureRegion(asset.bs_shuomingK);
		
		dialog = new Window("dialog", new Window.WindowStyle(new BitmapFont(), new Color(), new TextureRegionDrawable(
				textureRegion)));
		dialog.setWidth(textureRegion.getRegionWidth());
		// The window is two thirds as tall as its background region.
		dialog.setHeight(textureRegion.getRegionHeight()*2/3);
		//用于在舞台中查找对话框的名字
		dialog.setName("window");
		
		closeDialog = new Image(asset.bs_X);
		//此处为右上角的X关闭对话框
		closeDialog.setPosition(dialog.getWidth() - 55, dialog.getHeight() - 35);
		// Origin at a third of the icon's size, which the rotation actions turn around.
		closeDialog.setOrigin(closeDialog.getWidth()/3, closeDialog.getHeight()/3);
		closeDialog.setWidth(closeDialog.getWidth()*2/3);
		closeDialog.setHeight(closeDialog.getHeight()*2/3);
		closeDialog.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				Medias.playSound(asset.S_shiyong);
				dialog.remove();
				if(backStage.getRoot().findActor("selected")!=null){
					selected.remove();
				}
				super.clicked(event, x, y);
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				Action action = new Action() {
					@Override
					public boolean act(float delta) {
						closeDialog.rotate(2);
						return false;
					}
				};

				closeDialog.addAction(action);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				Action action = new Action() {
					@Override
					public boolean act(float delta) {
						closeDialog.rotate(-2);
						return false;
					}
				};

				closeDialog.addAction(action);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		// Permanent action turning the X by -2 degrees each frame; the touchDown action adds +2
		// per frame while touchUp adds another -2.
		Action action = new Action() {
			@Override
			public boolean act(float delta) {
				closeDialog.rotate(-2);
				return false;
			}
		};
		closeDialog.addAction(action);
		dialog.addActor(closeDialog);
		//字体颜色风格
		labelFont = asset.font;
		Label.LabelStyle labelStyle = new Label.LabelStyle(labelFont, Color.YELLOW);

		// The grid and slot click handlers overwrite these texts before the dialog is shown.
		label1 = new  Label("名称:\n说明:\n"+"\n"+"攻击力:\n弹夹容量:", labelStyle);
		label1.setFontScale(0.6f);
		label1.setPosition(5, dialog.getHeight()-105);
		dialog.addActor(label1);
		label2 = new  Label("装弹速度:\n出售价格:", labelStyle);
		label2.setFontScale(0.6f);
		label2.setPosition(dialog.getWidth()/2, dialog.getHeight()-115);
		dialog.addActor(label2);
		
		Label.LabelStyle labelStyle1 = new Label.LabelStyle(labelFont, Color.PINK);
		label3 = new  Label("沙鹰", labelStyle1);
		label3.setFontScale(0.6f);
		label3.setPosition(dialog.getWidth()/5-10,  dialog.getHeight()-52);
		// label9 is built with the same style and position as label3 but is not added to the
		// dialog.
		label9 = new  Label("沙鹰", labelStyle1);
		label9.setFontScale(0.6f);
		label9.setPosition(dialog.getWidth()/5-10,  dialog.getHeight()-52);
		dialog.addActor(label3);
		
		label4 = new  Label("前世等待,今生百无聊赖,将来\n不再,谁在乎谁的伤害.", labelStyle1);
		label4.setFontScale(0.5f);
		label4.setPosition(dialog.getWidth()/5-10,  dialog.getHeight()-82);
		label4.setWidth(dialog.getWidth()-100);
		dialog.addActor(label4);
		
		label41 = new  Label("", labelStyle1);
		label41.setFontScale(0.5f);
		label41.setPosition(dialog.getWidth()/5-50,  dialog.getHeight()-92);
		label41.setWidth(dialog.getWidth()-100);
		dialog.addActor(label41);
		
		label5 = new  Label("200",labelStyle1);
		label5.setFontScale(0.5f);
		label5.setPosition(dialog.getWidth()/5+20,  dialog.getHeight()-105);
		dialog.addActor(label5);
		
		label6 = new  Label("100发/秒",labelStyle1);
		label6.setFontScale(0.5f);
		label6.setPosition(dialog.getWidth()*5/7+15,  dialog.getHeight()-105);
		dialog.addActor(label6);
		
		label7 = new  Label("100发",labelStyle1);
		label7.setFontScale(0.5f);
		label7.setPosition(dialog.getWidth()/5+25,  dialog.getHeight()-120);
		dialog.addActor(label7);
		
		label8 = new  Label("100金币",labelStyle1);
		label8.setFontScale(0.5f);
		label8.setPosition(dialog.getWidth()*5/7+15,  dialog.getHeight()-120);
		dialog.addActor(label8);
		
		/** 使用 */
		use = new Image(asset.bs_use);
		use.setWidth(use.getWidth()*2/3);
		use.setHeight(use.getHeight()*2/3);
		use.setPosition(dialog.getWidth()/4-7, 2);
		use.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				Medias.playSound(asset.S_shiyong);
				if(backStage.getRoot().findActor("selected")!=null){
					selected.remove();
				}
				dialog.remove();
				
				if(wupinType==zhuangbei_M){
					
					// Example: choice 5 falls in 3-9, so it goes into slot 1, replacing whatever
					// was there.
					if(choice<3){
						 
						 isornot[0] = true;
						 clearZhB();
						 zhbId[0] = choice;
					}else if(choice<10&&choice>=3){
						 isornot[1] = true;
						 clearZhB();
						 zhbId[1] = choice;
					}else if(choice<12&&choice>=10){
						 isornot[2] = true;
						 clearZhB();
						 zhbId[2] = choice;
					}else{
						 isornot[3] = true;
						 clearZhB();
						 zhbId[3] = choice;
					}
					// Saves the new slot before rebuilding the slot buttons and recomputing the
					// bonuses shown by render.
					UtilTool.saveData(BeachHead.app);
					zhuangbei();
					
					
					gongji=0;
					for(int i=0;i<isornot.length-1;i++ ){
						if(isornot[i]==true){
							gongji+=Integer.valueOf(asset.zhbInfo[zhbId[i]][armsLevel[zhbId[i]]+2]);
						}
					}
					fangyu=0;
					if(isornot[3])
					fangyu+=Integer.valueOf(asset.zhbInfo[zhbId[3]][armsLevel[zhbId[3]]+2]);
				}else if(wupinType==danyao_M){
					
				}else if(wupinType==other_M){
					switch(choice){
					case 0:
						// Rename card: use one, save, then open the text prompt whose result
						// reaches input().
						MainMenuView.gmNum--;
						// The button goes once the count reaches zero, and so does the card.
						if(MainMenuView.gmNum==0){
							otherB[selectedId].remove();
							hasOther[0]=false;
						}
						UtilTool.saveData(BeachHead.app);
						Gdx.input.getTextInput(me, "请输入你新的角色名字！", "");
						
						break;
					case 1:

						break;
					case 2:
						
						break;
					case 3:
						
						break;
					case 4:
						// Item 4 is consumed whole, granting ammo, weapon 1 and items 1-3.
						// clearButton runs before initWupinButton so the old page is gone and the
						// rebuilt page includes the newly owned items.
						hasOther[4] =  false;
						MainMenuView.xinshouNum--;
						clearButton();
						MainMenuView.hhNum++;
						MainMenuView.shouleiNum+=2;
						MainMenuView.jiqiangNum+=200;
						MainMenuView.shouqiangNum+=100;
						hasWuqi[1]=true;
						MainMenuView.wxNum++;
						MainMenuView.shjNum++;
						hasOther[1]=true;
						hasOther[2]=true;
						hasOther[3]=true;
						UtilTool.saveData(BeachHead.app);
						initWupinButton();
						break;
					case 5:
						// level is zero-based (render shows level+1), so level+1 below 10 means
						// the shown level is under 10 and a notice prompt opens instead.
						if(MainMenuView.level+1<10){
							tishiType = 1;
							initTishi();
						}else{
						hasOther[5] = false;
						MainMenuView.tenjiNum--;
						clearButton();
						MainMenuView.hhNum+=2;
						MainMenuView.shouleiNum+=10;
						MainMenuView.shouqiangNum+=200;
						MainMenuView.jiqiangNum+=500;
						MainMenuView.gmNum++;
						MainMenuView.shjNum+=3;
						hasOther[0]=true;
						hasOther[2]=true;
						hasOther[3]=true;
						UtilTool.saveData(BeachHead.app);
						initWupinButton();
						}
						break;
					case 6:
						// Same rule as item 5, with a shown level of 20 needed.
						if(MainMenuView.level+1<20){
							tishiType = 1;
							initTishi();
						}else{
						hasOther[6] = false;
						MainMenuView.twentyjiNum--;
						clearButton();
						MainMenuView.hhNum+=3;
						MainMenuView.shouleiNum+=20;
						MainMenuView.shouqiangNum+=500;
						MainMenuView.jiqiangNum+=1000;
						MainMenuView.shjNum+=3;
						hasOther[2]=true;
						hasOther[3]=true;
						UtilTool.saveData(BeachHead.app);
						initWupinButton();
						}
						break;
					}
				}
				
				super.clicked(event, x, y);
			}
		});
		dialog.addActor(use);
		
		/** 出售 */
		sell= new Image(asset.bs_sell);
		sell.setWidth(sell.getWidth()*2/3);
		sell.setHeight(sell.getHeight()*2/3);
		sell.setPosition(dialog.getWidth()/2, 2);
		sell.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				Medias.playSound(asset.S_shiyong);
				if(backStage.getRoot().findActor("selected")!=null){
					selected.remove();
				}
				dialog.remove();
					tishiType = 0;
					initTishi();
				super.clicked(event, x, y);
			}
		});
		dialog.addActor(sell);
		
		/** 升级 */
		uplevel = new Image(asset.bs_uplevel);
		uplevel.setWidth(uplevel.getWidth()*2/3);
		uplevel.setHeight(uplevel.getHeight()*2/3);
		uplevel.setPosition(dialog.getWidth()*3/4, 2);
		uplevel.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				Medias.playSound(asset.S_shiyong);
				if(backStage.getRoot().findActor("selected")!=null){
					selected.remove();
				}
				dialog.remove();
				game.setScreen(new UplevelView(game));
				super.clicked(event, x, y);
			}
		});
		dialog.addActor(uplevel);
	}
	/**
	 * Makes a new prompt window centred across and a little above middle, then adds it to the
	 * stage. tishiType 0 asks to confirm a sale with yes and no; 1 shows the level notice with
	 * only an OK button.
	 */
	public void initTishi(){
		TextureRegion textureRegion = new TextureRegion(asset.t_tishiK);
		tishi = new Window("tishi", new Window.WindowStyle(new BitmapFont(), new Color(), new TextureRegionDrawable(
						textureRegion)));
		tishi.setName("tishi");
		tishi.setWidth(textureRegion.getRegionWidth());
		tishi.setHeight(textureRegion.getRegionHeight());
		tishi.setPosition(BeachHead.STAGE_WIDTH / 2 - tishi.getWidth()/2, BeachHead.STAGE_HEIGHT / 2 - tishi.getHeight()/3);
		tishiYes = new Image(asset.t_yes);
		tishiYes.setPosition(tishi.getWidth()/3, tishi.getHeight()/6);
		//此处是是按钮的点击事件
		tishiYes.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				Medias.playSound(asset.S_shiyong);
				//出售选中的物品，并卸下已装备的武器
				if(tishiType==0){
					if(wupinType==zhuangbei_M){
						// Weapon index 0 is kept: confirming a sale of it changes nothing.
						if(choice==0){
							//默认的手枪不能出售
						}else{
							hasWuqi[choice] = false;
							wuqi[selectedId].remove();
							if((selectedId+9)<dangqinNum){
								wuqi[selectedId+9].remove();
							}
							// The sale pays the item's current-level price from column
							// armsLevel+14 into ShopView.RYNum.
							ShopView.RYNum+=Integer.valueOf(asset.zhbInfo[choice][armsLevel[choice]+14]);
							UtilTool.saveData(BeachHead.app);
							// Empties any slot that held the sold item, so no slot keeps pointing
							// at an item no longer owned.
							removeZhBed();
						}
					}else if(wupinType==danyao_M){
						hasDaoyao[selectedId] = false;
						danyaoB[selectedId].remove();
					}
					
					UtilTool.saveData(BeachHead.app);
					// Recomputes the bonuses since the sale may have emptied a slot.
					gongji=0;
					for(int i=0;i<isornot.length-1;i++ ){
						if(isornot[i]==true){
							gongji+=Integer.valueOf(asset.zhbInfo[zhbId[i]][armsLevel[zhbId[i]]+2]);
						}
					}
					fangyu=0;
					if(isornot[3])
					fangyu+=Integer.valueOf(asset.zhbInfo[zhbId[3]][armsLevel[zhbId[3]]+2]);
				}
				//通过或者不满足条件以后将要弹出的提示框 关掉
				super.clicked(event, x, y);
				tishi.remove();
			}
		});
		tishi.addActor(tishiYes);
		tishiNo = new Image(asset.t_no);
		tishiNo.setPosition(tishi.getWidth()*2/3, tishi.getHeight()/6);
		tishiNo.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				Medias.playSound(asset.S_shiyong);
				tishi.remove();
				super.clicked(event, x, y);
			}
		});
		tishi.addActor(tishiNo);
		
		tishiQD = new Image(asset.t_queding);
		tishiQD.setPosition(tishi.getWidth()/2-tishiQD.getWidth()/2, tishi.getHeight()/6);
		tishiQD.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				Medias.playSound(asset.S_shiyong);
				tishi.remove();
				super.clicked(event, x, y);
			}
		});
		tishi.addActor(tishiQD);
	
		// Scales the shared font4 object to 0.9 for the prompt text.
		labelFont1 = asset.font4;
		labelFont1.setScale(0.9f);
		Label.LabelStyle labelStyle = new Label.LabelStyle(labelFont1, Color.ORANGE);
		if(tishiType==0){
			 tishiLabel = new Label("你确定出售吗?",labelStyle);
			 tishiQD.setVisible(false);
			 tishiYes.setVisible(true);
			 tishiNo.setVisible(true);
		}else if(tishiType==1){
			 tishiLabel = new Label("等级不足!",labelStyle);
			 tishiQD.setVisible(true);
			 tishiYes.setVisible(false);
			 tishiNo.setVisible(false);
		}
		tishiLabel.setPosition(tishi.getWidth()/6,tishi.getHeight()*4/7);
		tishi.addActor(tishiLabel);
		backStage.addActor(tishi);
	}
	/**
	 * Checks every slot: each one holding choice is marked empty, set to -1 and loses its button,
	 * then the change is saved.
	 */
	public void removeZhBed(){
		if(zhbId[0]==choice){
				isornot[0] = false;
				 zhuangbei0.remove();
				zhbId[0] = -1;
		}
		if(zhbId[1]==choice){
			isornot[1] = false;
			 zhuangbei1.remove();
			zhbId[1] = -1;
		}
		if(zhbId[2]==choice){
			isornot[2] = false;
			 zhuangbei2.remove();
			zhbId[2] = -1;
		}
		if(zhbId[3]==choice){
			isornot[3] = false;
			zhuangbei3.remove();
			zhbId[3] = -1;
		}
		UtilTool.saveData(BeachHead.app);
	}
	
	int[] danyaoId;
	int[] otherId;
	Image back;
	Image yellow;
	/**
	 * 渲染
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(1, 1, 1, 0);
		// Uses the frame time from Gdx.graphics for the stage actions.
		backStage.act(Gdx.graphics.getDeltaTime());
		backStage.draw();
		if(batch!=null){
			batch.begin();
			// The ID line is drawn only when an ID is set.
			if(!"".equals(MainMenuView.id)){
				idfont.draw(batch, "ID:     "+MainMenuView.id, BeachHead.STAGE_WIDTH / 2 - 330, 20);
			}
			if(!MainMenuView.hasInitRole){
				// Before the role is set up the bar is drawn 0 wide with a fixed (0/40) text.
				batch.draw(exp,BeachHead.STAGE_WIDTH / 6 + 23, BeachHead.STAGE_HEIGHT*2/5-20,0, 9);
				font1.draw(batch, "(0/40)", BeachHead.STAGE_WIDTH*3/8 + 5, BeachHead.STAGE_HEIGHT*2/5 - 10);
				
			}else{
			// Bar width is 146 times the experience ratio: 20 of 40 gives 73 units.
			batch.draw(exp,BeachHead.STAGE_WIDTH / 6 + 23, BeachHead.STAGE_HEIGHT*2/5-20,146*MainMenuView.curExperience/MainMenuView.nextExperience, 9);
				font1.draw(batch, "("+(int)MainMenuView.curExperience + "/" + (int)MainMenuView.nextExperience+")", BeachHead.STAGE_WIDTH*3/8 + 5, BeachHead.STAGE_HEIGHT*2/5 - 10);
			}
			font1.draw(batch, ShopView.money+"", BeachHead.STAGE_WIDTH / 2 - 70, BeachHead.STAGE_HEIGHT - 35);
			font1.draw(batch, ShopView.RYNum+"", BeachHead.STAGE_WIDTH / 2 + 160, BeachHead.STAGE_HEIGHT - 35);
			font2.draw(batch, "第"+(pageId+1)+"页", BeachHead.STAGE_WIDTH / 2 + 158, BeachHead.STAGE_HEIGHT*5/6);
			//其他 属性值
			font1.draw(batch, "角色:", BeachHead.STAGE_WIDTH / 2 - 330, 150);
			font1.draw(batch, "军阶:", BeachHead.STAGE_WIDTH / 2 - 160, 150);
			font1.draw(batch, "等级:", BeachHead.STAGE_WIDTH / 2 - 160, 120);
			font1.draw(batch, "攻击力:",  BeachHead.STAGE_WIDTH / 2 - 330, 120);
			font1.draw(batch, "防御力:",  BeachHead.STAGE_WIDTH / 2 - 330, 90);
			font1.draw(batch, "功勋:",  BeachHead.STAGE_WIDTH / 2 - 160, 90);
			font1.draw(batch, "人物血量:",  BeachHead.STAGE_WIDTH / 2 - 330, 60);
			font1.draw(batch, MainMenuView.name, BeachHead.STAGE_WIDTH / 2 - 270, 150);
			if(!MainMenuView.hasInitRole){
				font1.draw(batch, MainMenuView.rank, BeachHead.STAGE_WIDTH / 2 - 110, 150);
				font1.draw(batch, 1 + "级", BeachHead.STAGE_WIDTH / 2 - 110, 120);
				// Before the role is set up the stats use fixed bases: attack gongji+51, defence
				// fangyu+20 and HP baseHp+(fangyu+60)*10, so fangyu 0 gives baseHp+600.
				font1.draw(batch, ""+(gongji+51), BeachHead.STAGE_WIDTH / 2 - 250, 120);
				font1.draw(batch, ""+(fangyu+20), BeachHead.STAGE_WIDTH/2 - 250, 90);
				font1.draw(batch, (int)MainMenuView.exploit + "", BeachHead.STAGE_WIDTH / 2 - 110, 90);
				font1.draw(batch, (int)(MainMenuView.baseHp + (fangyu+60)*10)+"", BeachHead.STAGE_WIDTH / 2 - 230, 60);
			}else{
				
				font1.draw(batch, MainMenuView.rank, BeachHead.STAGE_WIDTH / 2 - 110, 150);
				// level is stored from zero, so it is shown plus one.
				font1.draw(batch, (MainMenuView.level + 1) + "级", BeachHead.STAGE_WIDTH / 2 - 110, 120);
				font1.draw(batch, ""+(int)(MainMenuView.baseATK+gongji), BeachHead.STAGE_WIDTH / 2 - 250, 120);
				font1.draw(batch, ""+(int)MainMenuView.baseDEF, BeachHead.STAGE_WIDTH/2 - 250, 90);
				font1.draw(batch, MainMenuView.exploit + "", BeachHead.STAGE_WIDTH / 2 - 110, 90);
				font1.draw(batch, (int)MainMenuView.baseHp+"", BeachHead.STAGE_WIDTH / 2 - 230, 60);
			}
			
			batch.end();
		}
	
		// Clearing the flag first makes the finger appear once, centred on the other tab.
		if(MainMenuView.showOtherHand){
			MainMenuView.showOtherHand = false;
			initTouchTeachPole(other.getX()
					+ other.getWidth() / 2,
					other.getHeight() / 2 + other.getY(), 0);
		}
	}
	
	@Override
	public void resize(int width, int height) {
		
	}
	@Override
	public void show() {
		init();
		initDialog();
		initWupinButton();
		zhuangbei();
		if(!Medias.isMusicPlaying(asset.shopBag))
			Medias.playMusic(asset.shopBag,true);
	}
	

	
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		
		if(backStage.getRoot().findActor("window")!=null){
			dialog.remove();
			return true;
		}
		
		return false;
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
		backStage.dispose();
		batch.dispose();
		font.dispose();
		font1.dispose();
		font2.dispose();
		idfont.dispose();
		dialog.clear();
		dialog = null;
		tishi.clear();
		tishi = null;
		zhuangbei0.clear();
		 zhuangbei1.clear();
		 zhuangbei2.clear();
		 zhuangbei3.clear();
		 if(wuqi!=null)
		 for(int i=0;i<wuqi.length;i++){

			 wuqi[i].clear();
		 }
		 if(danyaoB!=null)
		 for(int i=0;i<danyaoB.length;i++){
			 danyaoB[i].clear();
		 }
		 if(otherB!=null){
		 for(int i=0;i<otherB.length;i++){
			 otherB[i].clear();
		 }
		 }
	}
	
}

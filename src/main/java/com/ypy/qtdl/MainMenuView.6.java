package com.ypy.qtdl;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ypy.config.BeachHead;
import com.ypy.media.Medias;
import com.ypy.tools.UtilTool;
import java.util.Vector;

/**
 * MainMenu界面
 *
 */
public class MainMenuView implements Screen,Input.TextInputListener,InputProcessor
{
	BitmapFont rongyuFont;
	
	int rongyuId=0;//计算所获得荣誉是在第几屏
	
	//界面上所关联的资源
	AssetLoader asset;
	
	//是否有荣誉（玩家有无资格领取）
	public static boolean[] rongyuBol;
	public static Vector<Integer> getNewRY;//玩家新得荣誉的队列
	Window rongyuDialog;
	Image rongClose,rongLeft,rongRight;
	Label label1,label2,label3,label4,label5,label6,label7,label8;
	
	Image[] cj = new Image[4];
	/**
	 * -1 means nothing to highlight. Otherwise it is a slot 0–3 into cj.
	 */
	int showDId = -1;//新得荣誉在当前页中的位置
	float rongHeight=0;
	boolean rongKuo = false;
	/**
	 * 初始化荣誉窗口
	 */
	public void initRongyu()
	{
		rongHeight=30;
		//当队列中有玩家新得荣誉
		if(getNewRY.size()>0){
			//确定新得荣誉是在第几页
			if(getNewRY.get(0)<4) rongyuId=0;
			else if(getNewRY.get(0)<8) rongyuId=1;
			else if(getNewRY.get(0)<12) rongyuId=2;
			//确定角标位置
			showDId = getNewRY.get(0)%4;
		}
		else {
			showDId = -1;//无新荣誉
			rongyuId=0;
		}
		System.out.println("页数：" + rongyuId);
		//刷新荣誉
		UtilTool.readData(BeachHead.app);

		// Must run before initRongyuPage and initRongyuYe, which place their actors relative to
		// this window's size and use rongyuFont.
		rongyuDialog = new Window("rongyu", new Window.WindowStyle(new BitmapFont(),
				new Color(),
				new TextureRegionDrawable(asset.ry_rongyuK)));
		// The window is three quarters of the stage wide and centred. For example, a stage 800
		// wide gives a window 600 wide at x = 100.
		rongyuDialog.setWidth(BeachHead.STAGE_WIDTH*3f/4f);
		rongyuDialog.setHeight(rongHeight);
		rongyuDialog.setPosition(BeachHead.STAGE_WIDTH/2f - rongyuDialog.getWidth()/2, BeachHead.STAGE_HEIGHT/2f-rongyuDialog.getHeight()/2);
		rongyuFont = asset.font;
		
		//关闭荣誉框的图标
		rongClose = new Image(asset.ry_close);
		rongClose.setOrigin(rongClose.getWidth()/2, rongClose.getHeight()/2);
		
		rongyuDialog.setPosition(BeachHead.STAGE_WIDTH/2f - rongyuDialog.getWidth()/2, BeachHead.STAGE_HEIGHT/2f-rongHeight/2);

		rongClose.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				//关闭荣誉框
				rongyuDialog.remove();
				//移除已展示过的新荣誉
				if(getNewRY.size()>0) getNewRY.remove(0);
				rongHeight=30;
				changeFocus();
				super.clicked(event, x, y);
			}
			
			// None of these Actions ever return true, so each stays attached and runs every frame.
			// Pressing adds +2 per frame, which cancels the constant -2 spin and stops the button.
			// Releasing adds another -2, so the spin resumes.
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Action scale = new Action()
				{
					@Override
					public boolean act(float delta) {
						rongClose.rotate(2);
						return false;
					}
				};
				rongClose.addAction(scale);
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				rongClose.addAction(new Action(){
					@Override
					public boolean act(float delta) {
						rongClose.rotate(-2);
						return false;
					}
				});
				super.touchUp(event, x, y, pointer, button);
			}
		});
		//荣誉框关闭按钮持续逆时针旋转
		rongClose.addAction(new Action(){
			@Override
			public boolean act(float delta) {
				rongClose.rotate(-2);
				return false;
			}
		});

		//左箭头
		rongLeft = new Image(asset.ry_left);
		rongLeft.setOrigin(rongLeft.getWidth()/2, rongLeft.getHeight()/2);
		rongLeft.setScale(0.8f);
		rongLeft.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				// Page 0 is the left bound, so the arrow does nothing there. The page can only
				// step 2 → 1 → 0.
				if(rongyuId!=0)
				{
					if(rongyuId==1){
						rongyuId=0;
						System.out.println("rongyuId"+rongyuId);
						//各荣誉标签替换成第一套荣誉
						label1.setText(rongyuStr[rongyuId][0]);
						label2.setText(rongyuStr[rongyuId][1]);
						label3.setText(rongyuStr[rongyuId][2]);
						label4.setText(rongyuStr[rongyuId][3]);
						label5.setText(rongyuStr[rongyuId][4]);
						label6.setText(rongyuStr[rongyuId][5]);
						label7.setText(rongyuStr[rongyuId][6]);
						label8.setText(rongyuStr[rongyuId][7]);
						//重新设置荣誉角标的显示状态
						for(int i=0;i<4;i++)
						{
							if(rongyuBol[i])
							{
								cj[i].setVisible(true);
							}
							else {
								cj[i].setVisible(false);
							}
						}
					}
					else if(rongyuId==2){
						rongyuId=1;
						System.out.println("rongyuId"+rongyuId);
						//各荣誉标签替换成第二套荣誉
						label1.setText(rongyuStr[rongyuId][0]);
						label2.setText(rongyuStr[rongyuId][1]);
						label3.setText(rongyuStr[rongyuId][2]);
						label4.setText(rongyuStr[rongyuId][3]);
						label5.setText(rongyuStr[rongyuId][4]);
						label6.setText(rongyuStr[rongyuId][5]);
						label7.setText(rongyuStr[rongyuId][6]);
						label8.setText(rongyuStr[rongyuId][7]);
						//重新设置荣誉角标的显示状态
						for(int i=0;i<4;i++)
						{
							// Page 1 reads rongyuBol[4..7].
							if(rongyuBol[i+4])
							{
								cj[i].setVisible(true);
							}
							else {
								cj[i].setVisible(false);
							}
						}
					}

				}
				super.clicked(event, x, y);
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Action scale = new Action()
				{
					@Override
					public boolean act(float delta) {
						rongLeft.setScale(1.0f);
						return false;
					}
				};
				rongLeft.addAction(scale);
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				Action scale = new Action()
				{
					@Override
					public boolean act(float delta) {
						rongLeft.setScale(0.8f);
						return false;
					}
				};
				rongLeft.addAction(scale);
				super.touchUp(event, x, y, pointer, button);
			}
		});

		//右箭头
		rongRight = new Image(asset.ry_right);
		rongRight.setOrigin(rongLeft.getWidth()/2, rongLeft.getHeight()/2);
		rongRight.setScale(0.8f);
		rongRight.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				Medias.playSound(asset.S_btn_click);
				// Page 2 is the right bound, so a click there changes nothing.
				if(rongyuId==0)
				{
					rongyuId=1;
					System.out.println("rongyuId"+rongyuId);
					//各荣誉标签替换成第二套荣誉
					label1.setText(rongyuStr[rongyuId][0]);
					label2.setText(rongyuStr[rongyuId][1]);
					label3.setText(rongyuStr[rongyuId][2]);
					label4.setText(rongyuStr[rongyuId][3]);
					label5.setText(rongyuStr[rongyuId][4]);
					label6.setText(rongyuStr[rongyuId][5]);
					label7.setText(rongyuStr[rongyuId][6]);
					label8.setText(rongyuStr[rongyuId][7]);
					//重新设置荣誉角标的显示状态
					for(int i=0;i<4;i++)
					{
						if(rongyuBol[i+4])
						{
							cj[i].setVisible(true);
						}
						else {
							cj[i].setVisible(false);
						}
					}
				}
				else if(rongyuId==1)
				{
					rongyuId=2;
					System.out.println("rongyuId"+rongyuId);
					//各荣誉标签替换成第三套荣誉
					label1.setText(rongyuStr[rongyuId][0]);
					label2.setText(rongyuStr[rongyuId][1]);
					label3.setText(rongyuStr[rongyuId][2]);
					label4.setText(rongyuStr[rongyuId][3]);
					label5.setText(rongyuStr[rongyuId][4]);
					label6.setText(rongyuStr[rongyuId][5]);
					label7.setText(rongyuStr[rongyuId][6]);
					label8.setText(rongyuStr[rongyuId][7]);
					//重新设置荣誉角标的显示状态
					for(int i=0;i<4;i++)
					{
						// Page 2 reads rongyuBol[8..11].
						if(rongyuBol[i+8])
						{
							cj[i].setVisible(true);
						}
						else {
							cj[i].setVisible(false);
						}
					}
				}
				super.clicked(event, x, y);
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Action scale = new Action()
				{
					@Override
					public boolean act(float delta) {
						rongRight.setScale(1.0f);
						return false;
					}
				};
				rongRight.addAction(scale);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				Action scale = new Action()
				{
					@Override
					public boolean act(float delta) {
						rongRight.setScale(0.8f);
						return false;
					}
				};
				rongRight.addAction(scale);
				super.touchUp(event, x, y, pointer, button);
			}
		});

		rongKuo = true;
	}

	/**
	 * 初始化每页的四个勋章（角标）
	 */
	public void initRongyuPage()
	{
		// All four badges share one region. Visibility, not the texture, marks which medals are
		// earned.
		TextureRegion re = new TextureRegion(asset.ry_pride);

		cj[0] = new Image(re);
		cj[0].setPosition(rongyuDialog.getWidth()/10+3, rongyuDialog.getHeight()/2-5);
		
		cj[1] = new Image(re);
		cj[1].setPosition(rongyuDialog.getWidth()*6/11-13, rongyuDialog.getHeight()/2-5);

		cj[2] = new Image(re);
		cj[2].setPosition(rongyuDialog.getWidth()/10+3, 36);
		
		cj[3] = new Image(re);
		cj[3].setPosition(rongyuDialog.getWidth()*6/11-16, 36);
		
		//荣誉界面的当前荣誉角标位置
		if(showDId!=-1){
			Medias.playSound(asset.S_getRY);
			cj[showDId].addAction(Actions.sequence(Actions.scaleTo(1.5f, 1.5f,0.5F),Actions.scaleTo(1, 1,0.2F)));
		}
		
		rongyuDialog.addActor(cj[0]);
		rongyuDialog.addActor(cj[1]);
		rongyuDialog.addActor(cj[2]);
		rongyuDialog.addActor(cj[3]);
		
		//根据rongyuId重新更新每页的勋章激活显示状态
		if(rongyuId==0){
			for(int i=0;i<4;i++)
			{
				if(rongyuBol[i]) cj[i].setVisible(true);
				else cj[i].setVisible(false);
			}
		}
		else if(rongyuId==1)
		{
			for(int i=0;i<4;i++)
			{
				if(rongyuBol[i+4]) cj[i].setVisible(true);
				else cj[i].setVisible(false);
			}
		}
		else {
			for(int i=0;i<4;i++)
			{
				if(rongyuBol[i+8]) cj[i].setVisible(true);
				else cj[i].setVisible(false);
			}
		}
	}
	
	/**
	 * 初始化荣誉界面里荣誉名称标签
	 */
	public void initRongyuYe()
	{
		// Titles use the green style at scale 0.8. The description sits 30 px lower in the cyan
		// style at scale 0.6.
		Label.LabelStyle root = new Label.LabelStyle(rongyuFont, Color.GREEN);
		// The colour channels are byte values divided by 255 to fit Color's 0–1 range.
		Label.LabelStyle com = new Label.LabelStyle(rongyuFont, new Color(0x0B/255f,0xD9/255f,0xF8/255f, 1));
		
		// Must be called after initRongyu, since it needs rongyuFont, rongyuDialog and rongyuId.
		// The arrow listeners rewrite these labels, so they have to exist before any click.
		label1 = new Label(rongyuStr[rongyuId][0],root);
		label1.setPosition(rongyuDialog.getWidth()/5, rongyuDialog.getHeight()*4/5-30);
		label1.setFontScale(0.8f);
		rongyuDialog.addActor(label1);

		label2 = new Label(rongyuStr[rongyuId][1],com);
		label2.setPosition(rongyuDialog.getWidth()/5, rongyuDialog.getHeight()*4/5-60);
		label2.setFontScale(0.6f);
		rongyuDialog.addActor(label2);
		
		label3 = new Label(rongyuStr[rongyuId][2],root);
		label3.setPosition(rongyuDialog.getWidth()*3/5+35, rongyuDialog.getHeight()*4/5-30);
		label3.setFontScale(0.8f);
		rongyuDialog.addActor(label3);
		label4 = new Label(rongyuStr[rongyuId][3],com);
		label4.setPosition(rongyuDialog.getWidth()*3/5+35, rongyuDialog.getHeight()*4/5-60);
		label4.setFontScale(0.6f);
		rongyuDialog.addActor(label4);

		label5 = new Label(rongyuStr[rongyuId][4],root);
		label5.setPosition(rongyuDialog.getWidth()/5, rongyuDialog.getHeight()*2/5-30);
		label5.setFontScale(0.8f);
		rongyuDialog.addActor(label5);
		label6 = new Label(rongyuStr[rongyuId][5],com);
		label6.setPosition(rongyuDialog.getWidth()/5, rongyuDialog.getHeight()*2/5-60);
		label6.setFontScale(0.6f);
		rongyuDialog.addActor(label6);
		
		label7 = new Label(rongyuStr[rongyuId][6],root);
		label7.setPosition(rongyuDialog.getWidth()*3/5+35, rongyuDialog.getHeight()*2/5-30);
		label7.setFontScale(0.8f);
		rongyuDialog.addActor(label7);
		label8 = new Label(rongyuStr[rongyuId][7],com);
		label8.setPosition(rongyuDialog.getWidth()*3/5+35, rongyuDialog.getHeight()*2/5-60);
		label8.setFontScale(0.6f);
		rongyuDialog.addActor(label8);
	}


}

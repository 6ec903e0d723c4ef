package com.ypy.qtdl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ypy.cartoon.Cartoon;
import com.ypy.config.BeachHead;
import com.ypy.media.Medias;
import com.ypy.tools.UtilTool;
import java.util.List;
import java.util.Random;
import java.util.Vector;

public class MainMenuView implements Screen ,Input.TextInputListener,InputProcessor{
	Stage stage,btmStage,midStage,upstage,tishiStage;
	Cartoon yellowfirework,bluefirework,redfirework,tishi1,letter;
	Window rongyuDialog;
	Image chatB;
	Window chatK;
	public boolean hasTishi=false;
	Label labelchat;
	Label qz_label11,qz_label12,qz_label13;
	Label qz_label21,qz_label22,qz_label23;
	Label qz_label31,qz_label32,qz_label33;
	Label qz_label41,qz_label42,qz_label43;
	Label lb_ID,lb_chh,lb_jb,lb_jl,lb_ry,lb_zhl;
	Image back,back1;
	Image touxiang;
	Image rongClose,rongLeft,rongRight;
	AssetLoader asset;
	boolean pmB1,pmB2,pmB3,pmB4;
	private float startTime;
	long SLEEPTIME=27;
	int chatX=0;
	boolean showFirework=false;
	float rongHeight=0;
	boolean rongKuo=false;
	float backX=0;
	int qzFW=0;
	int dangqian=1;
	int qz_page=0;
	boolean showInput=false;
	int talkNum=0;
	boolean hasRemind=false;
	boolean showMid=false;
	
	static Label.LabelStyle styleInfo;
	static List<Range> lists;
	static List<User> ranks;
	public static int demandNum;
	public static boolean hasInitRole = true;
	public static String id="";
	public static boolean [] setBol;
	public static boolean hasShowTishi=false;;
	public static int tishiNum=0;
	public static boolean firstLogin=false;
	public static boolean hasShowThreeLevel=false;
	public static boolean hasShowLevel=false;
	public static boolean hasShowWuqi=false;
	public static int showTishiNum=0;
	public static Vector<Integer> tishiType;
	public static int onLineTime=0;
	public static class talkThings{ 
		public String id;
		public String teller;
		public String talkWord;
	}
	public void render(float delta){
		// The clear colour is set after the clear, so each clear uses the colour from the previous
		// frame's call.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 0.0f);
		long start = System.currentTimeMillis();
		// Stages are drawn bottom to top. Later stages cover earlier ones, and tishiStage is
		// always drawn last.
		btmStage.act(Gdx.graphics.getDeltaTime());
		btmStage.draw();
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		if(showMid){
		midStage.act(Gdx.graphics.getDeltaTime());
		midStage.draw();}
		upstage.act(Gdx.graphics.getDeltaTime());
		upstage.draw();
		tishiStage.act(Gdx.graphics.getDeltaTime());
		tishiStage.draw();
		if(!"".equals(MainGame.chatContent)){
			labelchat.setText(MainGame.chatContent);
		}	
		chatX++;
		// The chat text scrolls left one pixel per frame from the right edge of chatK and restarts
		// after 601 frames.
		labelchat.setX(chatK.getWidth()-chatX);
		if(chatX>600){
			chatX=0;
		}
		if(setBol[3]){
			// These lookups go by actor name, so chatK and chatB must carry those names. Otherwise
			// they would be added again on every frame.
			if(upstage.getRoot().findActor("chatK")!=null){
				chatK.remove();
			}
			if(upstage.getRoot().findActor("chatB")!=null){
				chatB.remove();
			}
		}else{
			if(upstage.getRoot().findActor("chatK")==null){
				upstage.addActor(chatK);
			}
			if(upstage.getRoot().findActor("chatB")==null){
				upstage.addActor(chatB);
			}
		}
		if(tishiNum>0&&!hasShowTishi){
			// The alert sound plays only on the first frame the tip shows while hasTishi is false.
			if(!hasTishi){
				hasTishi=true;
				Medias.playSound(asset.S_message);
			}
			tishi1.setVisible(true);
		}else{
			tishi1.setVisible(false);
		}
		if(demandNum>0){
			if(!hasRemind){
				hasRemind=true;
				Medias.playSound(asset.S_message);
			}
			letter.setVisible(true);
		}else{
			letter.setVisible(false);
		}
		if(rongKuo){
			rongHeight+=10;
			// The dialog grows 10 pixels per frame, so it is fully open after 34 frames. The close
			// and arrow buttons are added only at exactly 340, so rongHeight must start at a
			// multiple of 10.
			if(rongHeight==340){
				rongKuo=false;
				initRongyuPage();
				initRongyuYe();
				rongRight.setPosition(rongyuDialog.getWidth()-rongRight.getWidth(),rongyuDialog.getHeight()/2-35);
				rongLeft.setPosition(0,rongyuDialog.getHeight()/2-35);
				rongClose.setPosition(rongyuDialog.getWidth()-75, rongyuDialog.getHeight()-45);
				rongyuDialog.addActor(rongClose);
				rongyuDialog.addActor(rongLeft);
				rongyuDialog.addActor(rongRight);
			}
			rongyuDialog.setHeight(rongHeight);
			// The dialog is re-centred every frame so that it grows outward from the middle of the
			// stage.
			rongyuDialog.setPosition(BeachHead.STAGE_WIDTH/2-rongyuDialog.getWidth()/2, BeachHead.STAGE_HEIGHT/2-rongyuDialog.getHeight()/2);
		}
		backX--;
		// back and back1 are two 1422-pixel strips placed side by side and moved one pixel left
		// per frame. The equality test only works because backX starts at 0 and changes by whole
		// steps.
		if(backX==-1422){
			backX=0;
			back.setPosition(1422, 85);
			back1.setPosition(0, 85);
		}else{			
			back.setPosition(backX, 85);
			back1.setPosition(1422+backX, 85);
		}
		if(showFirework){
			if(System.currentTimeMillis()-startTime>=10){
				redfirework.remove();
				bluefirework.remove();
				yellowfirework.remove();
			}
		}
		if(showInput){
			Random r =new Random();
			// The flag is cleared before the dialog opens so it is requested only once. The
			// suggested name draws indices 0 to 29, so both name arrays need at least 30 entries.
			showInput=false;
			Gdx.input.getTextInput(this, "亲，请输入你的尊姓大名(不超过4字,如下)", secondname[r.nextInt(30)]+firstName[r.nextInt(30)]);
		}
		long delay = System.currentTimeMillis()-start;
		// Each frame sleeps for what remains of a 27 ms budget, with a floor of 1 ms. For example,
		// 10 ms of work sleeps 17 ms, and 40 ms of work still sleeps 1 ms, so this check always
		// passes.
		delay = SLEEPTIME-delay;
		if (delay<1){
			delay=1;
		}
		if (delay>0){
			try{
				Thread.sleep(delay);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	public void resetInfo() {
		if(qzFW==0){
			// Four rows make a page and dangqian is the 1-based selected row. For example, page 2,
			// row 3 gives index 10. If the index is past the end of the list, the previous info
			// stays on screen.
			if(lists.size()>qz_page*4+dangqian-1){
				if(lists.get(qz_page*4+dangqian-1).getUser().getPart()==0){
					touxiang.setDrawable(new TextureRegionDrawable(asset.qz_nan));
				}else{
					touxiang.setDrawable(new TextureRegionDrawable(asset.qz_nv));
				}
				lb_chh.setText(chenghao[lists.get(qz_page*4+dangqian-1).getUser().getTilte()]);
				lb_zhl.setText(lists.get(qz_page*4+dangqian-1).getUser().getFight()+"");
				lb_ry.setText(lists.get(qz_page*4+dangqian-1).getUser().getHonour()+"");
				lb_ID.setText("ID:"+lists.get(qz_page*4+dangqian-1).getUser().get_id());
				// getRank is shown plus one, so rank 0 displays as level 1.
				lb_jb.setText((lists.get(qz_page*4+dangqian-1).getUser().getRank()+1)+"级");
				// A range of 1000 or more is shown in whole kilometres, rounded. For example, 1500
				// shows as 2.
				if(lists.get(qz_page*4+dangqian-1).getRange()>999){
					lb_jl = new Label((Math.round((float) (lists.get(qz_page*4+dangqian-1).getRange()/1000.0)))+"千米",styleInfo);
				}else{
					lb_jl.setText((int)lists.get(qz_page*4+dangqian-1).getRange()+"米");
				}
			}
		}else if(qzFW==1){
			if(ranks.size()>qz_page*4+dangqian-1){
				if(ranks.get(qz_page*4+dangqian-1).getPart()==0){
					touxiang.setDrawable(new TextureRegionDrawable(asset.qz_nan));
				}else{
					touxiang.setDrawable(new TextureRegionDrawable(asset.qz_nv));
				}
				lb_chh.setText(chenghao[ranks.get(qz_page*4+dangqian-1).getTilte()]);
				lb_zhl.setText(ranks.get(qz_page*4+dangqian-1).getFight()+"");
				lb_ry.setText(ranks.get(qz_page*4+dangqian-1).getHonour()+"");
				lb_ID.setText("ID:"+ranks.get(qz_page*4+dangqian-1).get_id());
				lb_jb.setText((ranks.get(qz_page*4+dangqian-1).getRank()+1)+"级");
			}
		}
	}
	public void resetPM() {
		if(qzFW==0){
			if(lists.size()>qz_page*4+3){
				// The number shown is the overall position, not the row. Page 1, row 4 shows 8.
				qz_label41.setText((qz_page*4+4)+"");
				qz_label42.setText(lists.get(qz_page*4+3).getUser().getName());
				qz_label43.setText(lists.get(qz_page*4+3).getUser().getExploit()+"");
				qz_label42.setVisible(true);
				qz_label43.setVisible(true);
				qz_label41.setVisible(true);
			}else if(pmB4){
				qz_label42.setVisible(false);
				qz_label43.setVisible(false);
				qz_label41.setVisible(false);
			}
			if(lists.size()>qz_page*4){
				qz_label11.setText((qz_page*4+1)+"");
				qz_label12.setText(lists.get(qz_page*4+0).getUser().getName());
				qz_label13.setText(lists.get(qz_page*4+0).getUser().getExploit()+"");
				qz_label12.setVisible(true);
				qz_label13.setVisible(true);
				qz_label11.setVisible(true);
			}else if(pmB1){
				qz_label11.setVisible(false);
				qz_label12.setVisible(false);
				qz_label13.setVisible(false);
			}
			if(lists.size()>qz_page*4+1){
				qz_label21.setText((qz_page*4+2)+"");
				qz_label22.setText(lists.get(qz_page*4+1).getUser().getName());
				qz_label23.setText(lists.get(qz_page*4+1).getUser().getExploit()+"");
				qz_label22.setVisible(true);
				qz_label23.setVisible(true);
				qz_label21.setVisible(true);
			}else if(pmB2){
				qz_label21.setVisible(false);
				qz_label22.setVisible(false);
				qz_label23.setVisible(false);
			}
			if(lists.size()>qz_page*4+2){
				qz_label31.setText((qz_page*4+3)+"");
				qz_label32.setText(lists.get(qz_page*4+2).getUser().getName());
				qz_label33.setText(lists.get(qz_page*4+2).getUser().getExploit()+"");
				qz_label32.setVisible(true);
				qz_label33.setVisible(true);
				qz_label31.setVisible(true);
			}else if(pmB3){
				qz_label31.setVisible(false);
				qz_label32.setVisible(false);
				qz_label33.setVisible(false);
			}
		}else if(qzFW==1){
			if(ranks.size()>qz_page*4){
				qz_label11.setText((qz_page*4+1)+"");
				qz_label12.setText(ranks.get(qz_page*4+0).getName());
				qz_label13.setText(ranks.get(qz_page*4+0).getExploit()+"");
				qz_label12.setVisible(true);
				qz_label13.setVisible(true);
				qz_label11.setVisible(true);
			}else if(pmB1){
				qz_label12.setVisible(false);
				qz_label13.setVisible(false);
				qz_label11.setVisible(false);
			}
			if(ranks.size()>qz_page*4+1){
				qz_label21.setText((qz_page*4+2)+"");
				qz_label22.setText(ranks.get(qz_page*4+1).getName());
				qz_label23.setText(ranks.get(qz_page*4+1).getExploit()+"");
				qz_label22.setVisible(true);
				qz_label23.setVisible(true);
				qz_label21.setVisible(true);
			}else if(pmB2){
				qz_label22.setVisible(false);
				qz_label23.setVisible(false);
				qz_label21.setVisible(false);
			}
			if(ranks.size()>qz_page*4+2){
				qz_label31.setText((qz_page*4+3)+"");
				qz_label32.setText(ranks.get(qz_page*4+2).getName());
				qz_label33.setText(ranks.get(qz_page*4+2).getExploit()+"");
				qz_label32.setVisible(true);
				qz_label33.setVisible(true);
				qz_label31.setVisible(true);
			}else if(pmB3){
				qz_label32.setVisible(false);
				qz_label33.setVisible(false);
				qz_label31.setVisible(false);
			}
			if(ranks.size()>qz_page*4+3){
				qz_label41.setText((qz_page*4+4)+"");
				qz_label42.setText(ranks.get(qz_page*4+3).getName());
				qz_label43.setText(ranks.get(qz_page*4+3).getExploit()+"");
				qz_label42.setVisible(true);
				qz_label43.setVisible(true);
				qz_label41.setVisible(true);
			}else if(pmB4){
				qz_label42.setVisible(false);
				qz_label43.setVisible(false);
				qz_label41.setVisible(false);
			}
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
		UtilTool.readData(BeachHead.app);
		init();
		initChat();
		if(setBol[1]){
			Medias.setVolume(1.0f);
			if(!Medias.isMusicPlaying(asset.mainMenuS)){
				Medias.playMusic(asset.mainMenuS, true);
			}
		}else{
			Medias.setVolume(0.0f);
		}
		if(firstLogin){
			hasInitRole=false;
			initData();
			firstLogin=false;
			UtilTool.saveData(BeachHead.app);
			initSelectKa();
			initNpcTalk();
		}else{
			countNum();
		}
		if(showTishiNum>0){
			// Only the first queued tip type is handled, so tishiType must be non-empty whenever
			// showTishiNum is above 0.
			switch (tishiType.get(0)) {
			case 0:
				talkNum=4;
				initNpcTalk();
				break;
			case 1:
				hasShowLevel=true;
				UtilTool.saveData(BeachHead.app);
				talkNum=5;
				initNpcTalk();
				break;
			case 2:
				hasShowWuqi=true;
				UtilTool.saveData(BeachHead.app);
				talkNum=6;
				initNpcTalk();
				break;
			case 3:
				talkNum=7;
				initNpcTalk();
				break;
			case 4:
				hasShowThreeLevel=true;
				UtilTool.saveData(BeachHead.app);
				talkNum=8;
				// With the connection lost, tip 4 is still marked as shown and saved, but its talk
				// is skipped.
				if(!Loading.connectLose){
					initNpcTalk();
				}
				break;
			default:
				break;
			}
		}
		if(!"".equals(id)){
			// The online time is stored only when there is an id and the connection is up. It is
			// saved only when it changes.
			if(onLineTime!=0){
				if(onLineTime!=this.getSysTime()&&!Loading.connectLose){
					onLineTime=this.getSysTime();
					UtilTool.saveData(BeachHead.app);
				}
			}else{
				if(!Loading.connectLose){
					onLineTime=this.getSysTime();
					UtilTool.saveData(BeachHead.app);
				}
			}
		}
	}
	@Override
	public boolean scrolled(int amount) {
		return false;
	}
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}
	
}

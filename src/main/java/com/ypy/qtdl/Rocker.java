/*
 * An on-screen joystick actor that turns touch input into a direction (degree) and a speed. In
 * full mode it draws a base and a knob, and the knob follows the touch but stays within radius r
 * of the actor position. In simplified mode nothing is drawn, and the direction and speed come
 * from the pointer's movement each frame anywhere on screen. The listener switches curState
 * between down and up, and upDate must run every frame to recompute degree, speed and the knob
 * sprite. Screen y is flipped with lcdH, and screen coordinates are divided by bili to reach the
 * actor's space.
 */
package com.ypy.qtdl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Vector;

public class Rocker extends Actor
{
    private Sprite bottom, topUp, topDown;
    private float lcdW, lcdH;
    /**
     * Scale between actor space and screen pixels: screen coordinates are divided by it, and the
     * actor position is multiplied by it.
     */
    private float bili;
    /**
     * Knob travel radius, half the base image height; speed and clamping compare against r*r.
     */
    private int r;
    private float topX, topY; 
    private float degree;               //代表方向系数
    private float speed;                //代表速度系数
    public final byte       stateDown = 0;		//圆点处于接触状态         
    public final byte       stateUp   = 1;		//圆点处于松手状态
    private byte curState = stateUp;	//当前摇杆圆点所处状态
    private boolean isSimplified;
   
    
    
    /**
     * Touch history used only in simplified mode; it is cleared on release.
     */
    private Vector<Float> touchX_V=new Vector<Float>();//触屏点向量
    private Vector<Float> touchY_V=new Vector<Float>();//触屏点向量
    public Rocker(float lcdW,float lcdH,float bili)
    {
        isSimplified=true;
    	this.lcdW=lcdW;
    	this.lcdH=lcdH;
    	this.bili=bili;
    }
    public Rocker(float lcdW,float lcdH,float bili,TextureRegion bottomImage, TextureRegion topUpImage,TextureRegion topDownImage, float centerX, float centerY)
    {
        this.setX(centerX);
        this.setY(centerY);
        setTopXY(centerX, centerY);
        this.lcdW=lcdW;
    	this.lcdH=lcdH;
    	this.bili=bili;
        isSimplified=false;//是否简化
        // Set after the setTopXY call above, so that call ran with r still 0 and only accepts the
        // exact centre.
        r = bottomImage.getRegionHeight() / 2;//半径
    	bottom = new Sprite(bottomImage);
    	topUp = new Sprite(topUpImage);
    	topDown = new Sprite(topDownImage);
        bottom.setPosition(centerX - bottom.getWidth() / 2, centerY - bottom.getHeight() / 2);
        topUp.setPosition(getX() - topUp.getWidth() / 2, getY() - topUp.getHeight() / 2);
        setState(stateUp);
        
        addListener(new ClickListener(){
        	@Override
        	public void clicked(InputEvent event, float x, float y) {
        		super.clicked(event, x, y);
        	}
        	@Override
        	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				setState(stateDown);
        		return super.touchDown(event, x, y, pointer, button);
        	}
        	 @Override  
             public void touchUp(InputEvent event, float x, float y, int pointer, int button) {  
				setState(stateUp);
                 super.touchUp(event, x, y, pointer, button);  
             }  
        });
        setWidth(bottomImage.getRegionWidth());
        setHeight(bottomImage.getRegionHeight());
    }
    //有关两点距离，角度和碰撞的公式
    public static double distance( float x1, float y1, float x2, float y2 ) {
        // Returns the squared distance with no square root, so callers compare it against r*r.
        return ( x1 - x2 ) * ( x1 - x2 ) + ( y1 - y2 ) * ( y1 - y2 );
    }
    public static double getDigree( float x1, float y1, float x2, float y2 ) {
        // Angle of the vector from point 1 to point 2 in degrees, plus 90: right gives 90, up
        // gives 180, down gives 0.
        return 90 + Math.atan2( y2 - y1, x2 - x1 ) * ( 180.0 / Math.PI );
    }
    /**
     * Treats (otherX, otherY) as the top-left corner of a box that extends downward, so a point is
     * inside when otherY-otherHeight <= cY <= otherY.
     */
    public static boolean isPointCollision(float cX,float cY,float otherX,float otherY,float otherWidth,float otherHeight) {
       	if(cX>=otherX&&cX<=otherX+otherWidth){//不在左右外侧
       		if(cY<=otherY&&cY>=otherY-otherHeight){//不在上下外侧
       			return true;
       		}
       	}
           return false;
       }
    
    private void setDegree(float degree) {this.degree = degree;}
    //设置摇杆圆点当前点到仅半径距离的一点，防止过远
    public void setTopXY( float x2, float y2 ) { 
        // Positions beyond the radius are ignored, which leaves the knob where it was, so callers
        // clamp the point first; speed becomes squared offset over r², from 0 to 1, and a knob
        // halfway out gives 0.25.
        if (distance( x2, y2, this.getX(),this.getY()) <= r*r) {//如果小于中心点半径，则图标中心跟随显示
            topX = x2;
            topY = y2;
            speed=(float)distance(topX, topY, this.getX(),this.getY())/(r*r);
        }
    }
    

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) { 
    	if(!isSimplified){
	    	switch (curState) {
				case stateUp:
			    	topUp.draw(batch);
					break;
				case stateDown:
			    	bottom.draw(batch);
			    	topDown.draw(batch);
					break;
			}
    	}
    	
    } 
    public float getDegree() {
    	return degree;
    }
    public float getMoveSpeed() {
    	return speed;
    }
    public float getState() {
    	return curState;
    }
    
    public float getWindowsX() {
		return getX()*bili;
	}
	public float getWindowsY() {
		return getY()*bili;
	}
    @Override
    public Actor hit(float x, float y, boolean touchable) {  
        return ((touchable && getTouchable() == Touchable.enabled) || !touchable) 
                 && x >=-getWidth() / 2 && x < getWidth() / 2 
                 && y >= -getHeight() / 2 && y < getHeight() / 2 ? this : null;  
    }
    public void setIsSimplified(boolean isSimplified){
    	this.isSimplified=isSimplified;
    }
    
    public void setState(byte newState) {
        curState = newState;
        switch (newState) {
            case stateUp:
            	// Releasing recentres the knob and zeroes speed and direction, so readers see no
            	// movement.
            	setTopXY(getX(),getY());
            	speed = 0;
                setDegree( 0 );
                break;
        }
    }
    
    public void upDate(){
    	if(isSimplified){
    		if(!Gdx.input.isTouched()){
    			setState(stateUp);
    			touchX_V.removeAllElements();//触屏点向量
    			touchY_V.removeAllElements();//触屏点向量
    		}else{
    			touchX_V.add(new Float(Gdx.input.getX()));
    			touchY_V.add(new Float(lcdH-Gdx.input.getY()));
    			setState(stateDown);
    			// Looks five samples back in the history, clamped to the first sample while fewer
    			// exist.
    			int index=touchX_V.size()-1-5;
    			if(index<0){
    				index=0;
    			}
    			degree = (float)getDigree(touchX_V.elementAt(index),touchY_V.elementAt(index), Gdx.input.getX(),lcdH-Gdx.input.getY());
    			// Uses only this frame's pointer delta; y is negated because screen deltas grow
    			// downward.
    			degree = (float)getDigree(0,0, Gdx.input.getDeltaX(),-Gdx.input.getDeltaY());
    			// Adding 540 and taking mod 360 turns getDigree's angle into a counter-clockwise
    			// angle from up: up 180→0, left 270→90, down 0→180, right 90→270.
    			degree=degree+360+180;degree%=360;
                setDegree(degree);
                // Squared delta over 25, capped at 5: a delta of (3,4) gives 1, and (20,0) gives
                // 16, which is capped to 5.
                speed = (Gdx.input.getDeltaX() * Gdx.input.getDeltaX() + Gdx.input.getDeltaY() * Gdx.input.getDeltaY()) / 25.0f;
                if(speed>5){
                	speed=5;
                }
    		}
    	}else{
			if(Gdx.input.isTouched()&&curState == stateDown){
				float x=Gdx.input.getX();
				float y=lcdH-Gdx.input.getY();
				degree = (float)getDigree(this.getX(),this.getY(), x/bili,y/bili);
				degree=degree+360+180;degree%=360;//转化成自己的角度坐标系
                setDegree(degree);
                //=====设置当前点==========
                float currentX,currentY;
                if(distance(x/bili, y/bili, this.getX(),this.getY()) > r*r){//限制最远点距离为半径
                	// Puts the knob on the circle edge along the same direction: degree 0 gives
                	// (x, y+r), and degree 90 gives (x-r, y).
                	currentX = this.getX() - (float) (r * Math.sin( (degree / 360) * 2 * Math.PI ));
                    currentY = this.getY() + (float) (r * Math.sin( (Math.PI / 2) - (degree / 360) * 2 * Math.PI ));
    				
                }else{
                    currentX=x/bili;
                    currentY=y/bili;
                }
                setTopXY(currentX ,currentY);//保证摇杆的正确位置
			}
			// The rotation and position of the down-state knob sprite are refreshed every frame,
			// even with no touch; topUp keeps the position set in the constructor.
			topDown.setOrigin( topDown.getWidth()/2, topDown.getHeight()/2 );
	    	topDown.setRotation(degree);
	    	topDown.setPosition(topX - topUp.getWidth() / 2, topY - topUp.getHeight() / 2);
    	}
    }

}

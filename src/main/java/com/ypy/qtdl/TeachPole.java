/*
 * A tutorial pointer that glides its cartoon from the sight toward an Armyman or a Marker and
 * restarts from the sight each time it arrives. It loops only while the target is at full health
 * and alive. sightMoveToArmyman or sightMoveToMarker records the target and sets a fixed-speed
 * velocity. update moves the pointer and, within 5 units of the end, hides it and reruns the setup
 * chosen by moveType (0 for marker, 1 for armyman). A failed setup sets isPau, which freezes
 * movement, and setting isTouchUsed stops update altogether.
 */
package com.ypy.qtdl;

import com.ypy.cartoon.Cartoon;
import com.ypy.tools.UtilTool;

public class TeachPole implements OnlyGameNumber
{
	Marker marker ;
	private double speed=4;
	private float curSpeedX;
	private float curSpeedY=0;
	public boolean isTouchUsed=false;
	private float moveAngle;
	Armyman armyman ;
	Sight sight ;
	int moveType=-1;
	float beginX;
	float beginY;
	float endX;
	float endY;
	long moveBegin;
	long moveEnd;
	boolean isPau;
	Cartoon cartoon;
	TeachPole(Cartoon cartoon,float x,float y,long number)
	{
		this.cartoon=cartoon;
		cartoon.setAction(1);
		cartoon.setVisible(true);
		cartoon.setX(x);
		cartoon.setY(y);
	}
	
	@Override
	public void dispose()
	{
		
		
	}

	
	@Override
	public long getOnlyGameNumber()
	{
		return 0;
	}
	@Override
	public byte getType()
	{
		return 0;
	}
	@Override
	public boolean isDie()
	{
		return false;
	}
	
	public void move()
	{
		if(isPau)
		{
			return;
		}
		float X=cartoon.getX()+curSpeedX;
		float Y=cartoon.getY()+curSpeedY;
		cartoon.setX(X);
		cartoon.setY(Y);
	}
	
	@Override
	public void setOnlyGameNumber(long number)
	{
	}
	
	/**
	 * The end point is 20 units off the target's y. Speed 4 is split by heading, so a heading of 0
	 * degrees gives a step of (4, 0) per tick.
	 */
	public void sightMoveToArmyman(Sight sight,Armyman armyman)
	{
		if(!(armyman.getCurHP()<armyman.getMaxHP())&&!armyman.isDie&&sight!=null)
		{
			isPau=false;
			cartoon.setVisible(true);
			moveType=1;
			this.sight=sight;
			this.armyman=armyman;
			beginX=sight.getX();
			beginY=sight.getY();
			endX=armyman.getX();
			endY=armyman.getY()+20;
			cartoon.setX(beginX);
			cartoon.setY(beginY);
			moveAngle = (float) UtilTool.getDigree(cartoon.getX(), cartoon.getY(),endX,endY);
			curSpeedX = (float) (speed * Math.cos(moveAngle / 360 * Math.PI * 2));
			curSpeedY = (float) (speed * Math.sin(moveAngle / 360 * Math.PI * 2));
		}
		else
		{
			// With isPau set, move does nothing and the pointer stays where it is.
			isPau=true;
		}
		
	}
	public void sightMoveToMarker(Sight sight,Marker marker)
	{
		if(!(marker.HP<marker.fullHP)&&!marker.isDie&&sight!=null)
		{
			isPau=false;
			cartoon.setVisible(true);
			moveType=0;
			this.sight=sight;
			this.marker=marker;
			beginX=sight.getX();
			beginY=sight.getY();
			endX=marker.getX();;
			endY=marker.getY()+20;
			cartoon.setX(beginX);
			cartoon.setY(beginY);
			moveAngle = (float) UtilTool.getDigree(cartoon.getX(), cartoon.getY(),endX,endY);
			curSpeedX = (float) (speed * Math.cos(moveAngle / 360 * Math.PI * 2));
			curSpeedY = (float) (speed * Math.sin(moveAngle / 360 * Math.PI * 2));
		}
		else
		{
			isPau=true;
		}
	
	}
	
	@Override
	public void update()
	{
		if(!isTouchUsed)
		{
			move();
			if (UtilTool.distance(cartoon.getX(), cartoon.getY(), endX,endY) < 5)
			{
				cartoon.setVisible(false);
				switch(moveType)
				{
				case 0:
					sightMoveToMarker(sight, marker);
					break;
				case 1:
					sightMoveToArmyman(sight,armyman);
					break;
				}
				// In the paused case the setup did not move the pointer, so this puts the hidden
				// pointer back at the last start point.
				cartoon.setX(beginX);
				cartoon.setY(beginY);
			}
		}
		
		
	}
	
}

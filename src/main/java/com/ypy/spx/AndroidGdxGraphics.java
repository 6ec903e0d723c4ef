/*
 * Draws rectangular regions of a libGDX Sprite for an SpxSprite through a SpriteBatch, turning
 * transform codes 0 to 7 and downward-measured offsets into libGDX position, flip and rotation.
 * SetContext stores the batch that DrawRegion and DrawRegion2 both draw into, so it has to be
 * called before either one. Both region methods change the shared Sprite's region and rotation to
 * draw, then put the region position and rotation back. When the SpxSprite's transform is 2, both
 * methods swap the rotated codes 4 to 7 in pairs and mirror the x offset about the sprite
 * position.
 */
package com.ypy.spx;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class AndroidGdxGraphics implements SpxGraphicsInterface {
	static int polyAllocated;
    static int polyInts[];
    
    SpriteBatch context;
    
    static void FillPolygon(SpriteBatch batch, int[] points, int npoints, int color){
    	
    }
    
    
	@Override
	public void DrawArc(int x, int y, int width, int height, int startAngle,
			int arcAngle, int color, int transform) {

	}

	@Override
	public void DrawEllipse(int x, int y, int width, int height, int color, int transform) {

	}

	@Override
	public void DrawImage(Sprite img, int x, int y, int transform) {

	}

	@Override
	public void DrawLine(int x1, int y1, int x2, int y2, int color, int transform) {

	}

	@Override
	public void DrawLines(int[] xPoints, int yPoints, int nPoints, int color,
			int transform) {

	}

	@Override
	public void DrawPie(int x, int y, int width, int height, int startAngle,
			int arcAngle, int color, int transform) {

	}

	@Override
	public void DrawPoint(int x, int y, int color, int transform) {

	}

	@Override
	public void DrawPolygon(int[] xPoints, int yPoints, int nPoints, int color,
			int transform) {

	}

	@Override
	public void DrawRect(int x, int y, int width, int height, int color, int transform) {

	}

	/**
	 * The region is placed relative to spx, drawn centred about its own middle, and tinted with
	 * alpha and scaled by scaleX and scaleY. Afterwards the colour and scale are reset to white
	 * and 1.
	 */
	@Override
	public void DrawRegion(SpxSprite spx, Sprite img, float dx, float dy,
			int x1, int y1, int width, int height, int type, int destX, int destY,
			int anchor, float alpha, float scaleX, float scaleY) {
		
		// a mirrored sprite swaps the rotated transforms
		if (spx.GetTransform() == 2) {
            // Type 4 becomes 7 and 5 becomes 6, and the reverse. Types 0 to 3 pass through
            // unchanged, because for them mirroring only changes the x offset below.
            switch (type) {
            case 4:
                type = 7;
                break;
            case 5:
                type = 6;
                break;
            case 6:
                type = 5;
                break;
            case 7:
                type = 4;
                break;
            }
        }
        // This flips y to libGDX's upward axis and measures to the region's bottom edge. For
        // example, dy = 10 and height = 20 give dy1 = -30.
        float dy1 = -( dy + height );//从下向上
        switch (type) {
        case 0:
        case 2:
            if ( spx.GetTransform() == 2 ) {
                // This mirrors x about the sprite position, so the region's right edge lands where
                // its left edge was. For example, dx = 5 and width = 20 give -25.
                dx = -dx - width;
            }
            break;
        case 1:
        case 3:
            // This reduces to dy1 itself, so types 1 and 3 keep the same y offset as types 0 and
            // 2.
            dy1 = -( -dy1 - height  ) - height;
            if ( spx.GetTransform() == 2 ) {
                dx = -dx - width;
            }
            break;
        case 4:
        case 6:
        	if ( spx.GetTransform() == 2 ) {
                // A quarter turn swaps width and height, so the mirror uses the height as the
                // drawn width.
                dx = -dx - height;
            }
            // This is dy1 + height - width, because after a quarter turn the width becomes the
            // vertical extent. For example, dy1 = -30, height = 20 and width = 40 give -50, and
            // the line below then gives -40.
            dy1 = -(-dy1 - height) - width;
            // The sprite rotates about the region centre (origin set below), so a quarter turn
            // shifts it by half the width-height difference. For example, width = 40 and height = 20 give
            // dx - 10 and dy1 + 10. The int halves drop any odd pixel.
            dx = dx - width / 2 + height / 2;
            dy1 = width / 2 + dy1 - height / 2;
            break;
        // These take the same offsets as 4 and 6, and only the flip and rotation below differ.
        case 5:
        case 7:
        	if (spx.GetTransform() == 2) {
                dx = -dx - height;
            }
            dy1 = -(-dy1-height) - width;
            dx = dx - width / 2 + height / 2;
            dy1 = width / 2 + dy1 - height / 2;
            break;
        }
        
        // img is shared between calls, so its region position and rotation are saved here and
        // restored after the draw.
        int oldx = img.getRegionX();
        int oldy = img.getRegionY();
        float rotation = img.getRotation();
        //set the region you want draw
        img.setRegion(img, x1, y1, width, height);
        // Math.abs keeps the drawn size non-negative even when width or height is negative.
        img.setSize(Math.abs(width), Math.abs(height));
        img.setPosition(spx.getX()+dx, spx.getY()+dy1);
        // Rotation and scale pivot about this centre. The shift halves drop any odd pixel.
        img.setOrigin(width >> 1, height >> 1);
        
        // The tint is white, so texture colours are unchanged. libGDX expects alpha in the range 0
        // to 1.
        img.setColor(1, 1, 1, alpha);
        img.setScale(scaleX, scaleY);
        // Negative angles turn clockwise in libGDX, so -270 matches 90 and 270 matches -90.
        switch (type) {
        case 0:
            img.setRotation(0);
            break;
        case 1:
            img.flip(true, false);
            img.setRotation(-180);
            break;
        case 2:
            img.flip(true, false);
            break;
        case 3:
            img.setRotation(-180);
            break;
        case 4:
            img.flip(true, false);
            img.setRotation(-270);
            break;
        case 5:
            img.setRotation(-90);
            break;
        case 6:
            img.setRotation(-270);
            break;
        case 7:
            img.flip(true, false);
            img.setRotation(270);
            break;
        
        }
        // The batch must have been set by SetContext and begun, or the draw cannot happen.
        img.draw(context);
        //RESET
        img.setRegion(oldx, oldy, width, height);
        img.setRotation(rotation);
        img.setColor(1, 1, 1, 1);
        img.setScale(1, 1);
	}

	/**
	 * The region turns by rotation degrees about the sprite position, pivoting on its own
	 * bottom-left corner. Quarter and half turns for trans are fixed up below by a pivot
	 * correction instead of a centre shift.
	 */
	@Override
	public void DrawRegion2(SpxSprite spx, Sprite img, float x, float y, int x0,
			int y0, int nWid, int nHei, int trans, int nRefX, int nRefY,
			int rotation, int nRotRefX) {
		// a mirrored sprite swaps the rotated transforms
		if (spx.GetTransform() == 2) {
            switch (trans) {
            case 4:
                trans = 7;
                break;
            case 5:
                trans = 6;
                break;
            case 6:
                trans = 5;
                break;
            case 7:
                trans = 4;
                break;
            }
        }
        float dy1 = -( y + nHei );//从下向上
        switch (trans) {
        case 0:
            if ( spx.GetTransform() == 2 ) {
                x = -x - nWid;
            }
            break;
        case 1:
            dy1 = -( -dy1 - nHei ) - nHei;
            if ( spx.GetTransform() == 2 ) {
                x = -x - nWid;
            }
            break;
        case 2:
            if ( spx.GetTransform() == 2 ) {
                x = -x - nWid;
            }
            break;
        case 3:
            dy1 = -( -dy1 - nHei ) - nHei;
            if ( spx.GetTransform() == 2 ) {
                x = -x - nWid;
            }
            break;
        case 4:
            // This is dy1 + nHei - nWid, the same y offset as the quarter turns in DrawRegion but
            // without the centre shift. The corner pivot is corrected by deltaX and deltaY below.
            dy1 = -( -dy1 - nHei ) - nWid;
            if ( spx.GetTransform() == 2 ) {
                x = -x - nHei;
            }
            break;
        case 5:
            dy1 = -(-dy1 - nHei) - nWid;
            if (spx.GetTransform() == 2) {
                x = -x - nHei;
            }
            break;
        case 6:
            dy1 = -( -dy1 - nHei ) - nWid;
            if ( spx.GetTransform() == 2 ) {
                x = -x - nHei;
            }
            break;
        case 7:
            dy1 = -( -dy1 - nHei ) - nWid;
            if ( spx.GetTransform() == 2 ) {
                x = -x - nHei;
            }
            break;
        }
        int oldx = img.getRegionX();
        int oldy = img.getRegionY();
        float rotation1 = img.getRotation();
        img.setRegion(img, x0, y0, nWid, nHei);
        img.setSize(Math.abs(nWid), Math.abs(nHei));
        // A corner origin makes the sprite turn about the same point that the offset is rotated
        // about below.
        img.setOrigin(0, 0);
        // rotate adds to the current angle, which is restored after drawing.
        img.rotate(rotation);
        float winX = spx.getX();
        float winY = spx.getY();
        // This converts degrees to radians. For example, rotation = 90 gives cos 0 and sin 1, so
        // resX = -dy1 and resY = x.
        double cos = Math.cos(rotation/360.0f*2*Math.PI);
        double sin = Math.sin(rotation/360.0f*2*Math.PI);
        // offset rotated around the sprite position
        double resX = x*cos - dy1*sin;
        double resY = dy1*cos + x*sin;
        double deltaX = 0, deltaY = 0;
        switch(trans){
	        case 0:
	            break;
	        case 1:
	            img.flip(true, false);
	            img.rotate(180);
	            // A half turn about the bottom-left corner swings the region across its diagonal,
	            // so it is moved back along that diagonal. For example, nWid = 30, nHei = 40 and
	            // rotation 0 give r = 50 and a delta of (30, 40).
	            double toRad = rotation/360.0f*2*Math.PI+Math.atan((float)nHei/nWid);
	            double cacheX = Math.cos(toRad);
	            double cacheY = Math.sin(toRad);
	            double r = Math.sqrt(nHei*nHei + nWid*nWid);
	            deltaX = (float)cacheX*r;
	            deltaY = (float)cacheY*r;
	            break;
	        case 2:
	            img.flip(true, false);
	            break;
	        case 3:
	            img.rotate(180);
	            double toRad1 = rotation/360.0f*2*Math.PI+Math.atan((float)nHei/nWid);
	            double cacheX1 = Math.cos(toRad1);
	            double cacheY1 = Math.sin(toRad1);
	            double r1 = Math.sqrt(nHei*nHei + nWid*nWid);
	            deltaX = (float)cacheX1*r1;
	            deltaY = (float)cacheY1*r1;
	            break;
	        case 4:
	            img.rotate(90);
	            img.flip(true, false);
	            // A 90-degree turn about the corner moves the region left by its height, so it is
	            // shifted back by nHei along the rotated x axis. At rotation 0 this gives (nHei,
	            // 0).
	            deltaX = (float)cos*nHei;
	            deltaY = (float)sin*nHei;
	            break;
	        case 5:
	            img.rotate(270);
	            // A 270-degree turn moves the region down by its width, so it is shifted back by
	            // nWid along the rotated y axis. At rotation 0 this gives (0, nWid).
	            deltaX = -(float)sin*nWid;
	            deltaY = (float)cos*nWid;
	            break;
	        case 7:
	            img.flip(true, false);
	            img.rotate(270);
	            deltaX = -(float)sin*nWid;
	            deltaY = (float)cos*nWid;
	            break;
	        case 6:
	            img.rotate(90);
	            deltaX = (float)cos*nHei;
	            deltaY = (float)sin*nHei;
	            break;
        }
        img.setPosition((float)(winX+resX+deltaX), (float)(winY+resY+deltaY));
        img.draw(context);
        // This restores the region position and rotation only, because colour and scale are not
        // changed here.
        img.setRegion(oldx, oldy, nWid, nHei);
        img.setRotation(rotation1);
	}

	@Override
	public void DrawRoundRect(int x, int y, int width, int height,
			int arcWidth, int arcHeight, int color, int transform) {

	}

	@Override
	public void DrawTriangle(int x1, int y1, int x2, int y2, int x3, int y3,
			int color, int transform) {

	}

	/**
	 * Both region methods draw into this batch, so it has to be set before they are called.
	 */
	public void SetContext(SpriteBatch context){
		this.context = context;
	}
}

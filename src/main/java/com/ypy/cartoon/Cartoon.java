/*
 * Plays a paged frame animation as a scene2d Actor. setAction loads an action's page count and
 * total length from the shared Animation tables into the actions array. Each draw call renders the
 * current frame through newDrawCar and then advances the page counters. Pages are timed by
 * per-page delays from ddat, so a page with delay d is drawn d+1 times. Collision tests fill the
 * public box array one hitbox at a time through Animation.getBox and compare it with UtilTool;
 * setAction must run before drawing, since drawAction does nothing while the stored action length
 * is zero.
 */
package com.ypy.cartoon;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ypy.tools.UtilTool;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Cartoon extends Actor {
	/**
	 * Indexes into actions[]; they must stay in step with the layout listed under that array.
	 */
	public static final int FRAME = 0;
	public static final int ACTION = 1;
	public static final int PAGE = 2;
	public static final int DELAY = 3;
	public static final int FRAMEINDEX = 4;// 帧的索引
	public static final int ACTIONLENGTH = 5;// 动画总帧数
	public static final int PAGELENGTH = 6;

	public Animation anim;

	private int curChangeID;// 当前变色ID

	private boolean isOver;
	private boolean isChange;

	private boolean pause;
	public int[] actions = new int[7];
	// store the info to this var[]:
	// 0-frame,1-action id,2-page,
	// 3-cur delay,4-cur frame,5-action length,6-page length

	/* Attention: setAction() will clear the data of actions[] and set it to 0 */

	public float screenZ;

	public boolean flipX;
	public boolean flipY;

	public int angle = 0;
	public float zoom = 1f;

	private float alpha = 1.0f;

	public Cartoon() {
	};

	public Cartoon(Animation anim) {
		this.anim = anim;
	}

	private int getFrame(int action_id, int page) {
		return anim.mdat[action_id][page];
	}

	// Method for Load the data as the "float[][]"
	public static float[][] loadData_Float(String fileName) {
		// set the return array at firstly;
		float[][] total = null;

		// On an IOException the stack trace is printed and whatever was built so far is returned:
		// null if the count could not be read, otherwise an array whose unread rows stay null.
		try {
			// The file is a run of big-endian floats: a row count, then for each row its length
			// followed by that many values; after the rows come string rows, each a float length
			// followed by that many modified-UTF-8 strings.
			InputStream in = Gdx.files.internal(fileName).read();
			DataInputStream dis = new DataInputStream(in);

			float arrayCount = dis.readFloat();

			// initialize the array's length
			// data array
			total = new float[(int) arrayCount][];
			// string array
			String[][] str = new String[(int) arrayCount][];

			for (int i = 0; i < total.length; i++) {
				/* the length of this row of the array */
				total[i] = new float[(int) dis.readFloat()];

				for (int j = 0; j < total[i].length; j++) {
					total[i][j] = dis.readFloat();
				}
			}

			// read the string array data
			for (int i = 0; i < str.length; i++) {
				str[i] = new String[(int) dis.readFloat()];
				for (int j = 0; j < str[i].length; j++)
					str[i][j] = dis.readUTF();
			}
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// return the data array as float[][]
		return total;
	}

	// play the animation
	private void nextFrame() {
		// Called once per unpaused draw. DELAY counts draws on the current page, and the page
		// advances only once DELAY exceeds that page's delay. With delays {2,0}, page 0 is shown
		// for draws 1-3 and page 1 for draw 4, matching getActionLength's total of 2+0+2=4.
		actions[DELAY]++;
		actions[FRAMEINDEX]++;
		// isOver is true only for the single call that wraps back to page 0; every other call
		// clears it.
		isOver = false;
		if (actions[DELAY] > anim.ddat[actions[ACTION]][actions[PAGE]]) {
			actions[PAGE]++;

			if (actions[PAGE] >= actions[PAGELENGTH]) {
				actions[PAGE] = 0;
				actions[FRAMEINDEX] = 0;
				isOver = true;
			}

			// FRAME is looked up after the wrap, so it always belongs to the new page.
			actions[FRAME] = getFrame(actions[ACTION], actions[PAGE]);
			actions[DELAY] = 0;
		}
	}

	private void setBox(int action_id, int state_id) {
		// Writes into the shared box field. It passes getY() where getBox passes getScreenY(), so
		// these boxes leave out the screenZ offset.
		Animation
				.getBox(this, actions[ACTION], actions[PAGE], action_id,
						state_id, getX(), getY(), flipX, flipY, box);
	}

	/* Clear the using art resource */
	public void clear() {
		if (anim != null) {
			anim.clear();
		}
		// After this, setAnim or setAnimation must be called before the cartoon draws again.
		anim = null;
	}

	// Actor
	public void draw(SpriteBatch batch, float parentAlpha) {
		drawAction(batch, pause, false, flipX, flipY);
	}

	public void change(int curChangeID) {
		// The first change passes only the target ID; later ones also pass the previously applied
		// ID, and resetChange hands the last ID to Animation.recover.
		if (isChange)
			Animation.change(anim, this.curChangeID, curChangeID);
		else
			Animation.change(anim, curChangeID);
		this.curChangeID = curChangeID;
		isChange = true;
	}

	public void drawAction(SpriteBatch g, boolean isPause, boolean isShadow,
			boolean isFrameFlipX, boolean isFrameFlipY) {
		// setAction sets ACTIONLENGTH to the page count plus the delays, so a fresh Cartoon
		// neither draws nor advances.
		if (actions[ACTIONLENGTH] == 0)
			return;// 判断是否有这一帧
		// A shadow pass skips rendering but still advances the animation unless paused.
		if (!isShadow) {
			newDrawCar.newDrawCartoonEditFrame(this, g, anim.tileSprite,anim,actions[FRAME], getX(), getScreenY(), isFrameFlipX, isFrameFlipY);
		}
		if (!isPause) {
			nextFrame();
		}
	}

	public void drawBox(int action_id, int page, int frame, int x, int y,
			boolean isOrignalFlipX, boolean isOrignalFlipY) {
		int i = 0;
		// Each box is four floats: x offset, y offset, width and height, all scaled by zoom. In
		// the mirrored branches the i + 2 read happens before i++, so it fetches the width (or
		// height). With offset 3, width 10 and zoom 1, a mirrored box starts at x - 13 instead of
		// x + 3.
		for (; i < anim.boxdat[action_id][page][frame].length;) {
			float x1 = isOrignalFlipX ? x
					- anim.boxdat[action_id][page][frame][i + 2] * getZoom()
					- anim.boxdat[action_id][page][frame][i++] * getZoom()
					: x + anim.boxdat[action_id][page][frame][i++] * getZoom();
			float y1 = isOrignalFlipY ? y
					+ anim.boxdat[action_id][page][frame][i + 2] * getZoom()
					+ anim.boxdat[action_id][page][frame][i++] * getZoom()
					: y - anim.boxdat[action_id][page][frame][i++] * getZoom();
			UtilTool.fillRect(
					x1,
					y1,
					anim.boxdat[action_id][page][frame][i++] * getZoom(),
					anim.boxdat[action_id][page][frame][i++] * getZoom(), 0f);
		}
	}

	public int getActionLength(int action_id) {
		int ret = 0;
		for (int i = 0; i < anim.ddat[action_id].length; i++) {
			ret += anim.ddat[action_id][i];
		}
		// Each page is shown for its delay plus one, so delays {2,3} give 5 + 2 = 7 draws per
		// cycle.
		return ret + anim.mdat[action_id].length;
	}

	public int getActionLength(int action_id, int cur_page, int cur_delay) {
		int ret = 0;
		if (anim.mdat[action_id].length != 0) {
			// Page and delay are wrapped into range first. The count is 1-based: delays {2,3},
			// page 1 and delay 1 give 2 + 2 + 1 = 5. An action with no pages gives 0.
			cur_page = cur_page % (anim.mdat[action_id].length);
			cur_delay = anim.ddat[action_id][cur_page] == 0 ? 0 : cur_delay
					% (anim.ddat[action_id][cur_page]);
			// sum the delays of the pages before the current one
			for (int i = 0; i < cur_page; i++) {
				ret += anim.ddat[action_id][i];
			}
			return ret + (cur_page + 1) + cur_delay;
		}
		return ret;
	}

	public float getAlpha() {
		return alpha;
	}

	public Animation getAnim() {
		return anim;
	}

	/**
	 * Shared output buffer: getBox returns this same array and every collision test overwrites it,
	 * so callers must copy any values they keep.
	 */
	public float[] box = new float[4];

	public float[] getBox(int action_id, int state_id) {
		Animation.getBox(this, actions[ACTION], actions[PAGE], action_id,
				state_id, getX(), getScreenY(), flipX, flipY, box);
		return box;
	}

	public int getBoxNum(int frame) {
		return Animation.getBoxNum(anim, actions[ACTION], actions[PAGE], frame);
	}

	public int getCurActionID() {
		return actions[ACTION];
	}

	public int getCurActionLength() {
		return actions[ACTIONLENGTH];
	}

	public int getCurDelay() {
		return actions[DELAY];
	}

	public int getCurFrameIndex() {
		return actions[FRAMEINDEX];
	}

	public int getCurPageID() {
		return actions[PAGE];
	}

	public int getCurPageLength() {
		return actions[PAGELENGTH];
	}

	public boolean getFlipX() {
		return flipX;
	}

	public boolean getFlipY() {
		return flipY;
	}

	public boolean getIsPause() {
		return pause;
	}

	public int getPageLength(int action_id) {
		return anim.mdat[action_id].length;
	}

	public float getScreenY() {
		// For example, y 100, screenZ 20 and zoom 0.5 give 110.
		return getY() + screenZ * getZoom();
	}

	public float getZ() {
		return screenZ;
	}

	public float getZoom() {
		return zoom;
	}

	public boolean isChange() {
		return isChange;
	}

	public boolean isOver() {
		return isOver;
	}

	public void isPause(boolean pause) {
		this.pause = pause;
	}

	// 判断碰撞
	public boolean isWithCollision(int action_id, int x, int y,
			int w, int h) {
		// Walks the boxes from last to first and stops at the first overlap.
		for (int i = getBoxNum(action_id) - 1; i >= 0; i--) {
			setBox(action_id, i);
			if (UtilTool.isWithCollision(box[0], box[1], box[2], box[3], x, y,
					w, h)) {
				return true;
			}
		}
		return false;
	}

	// 判断碰撞
	public boolean isWithCollision(int frame1, int frame2, Cartoon other) {
		for (int i = getBoxNum(frame1) - 1; i >= 0; i--) {
			setBox(frame1, i);
			// The other cartoon's boxes are recomputed for every box of this one, overwriting
			// other.box each time.
			for (int j = other.getBoxNum(frame2) - 1; j >= 0; j--) {
				other.setBox(frame2, j);
				if (UtilTool.isWithCollision(box, other.box)) {
					return true;
				}
			}
		}
		return false;
	}

	// 判断碰撞
	public boolean isWithCollision(int action_id, float[] box_) {
		for (int i = getBoxNum(action_id) - 1; i >= 0; i--) {
			setBox(action_id, i);
			if (UtilTool.isWithCollision(box, box_)) {
				return true;
			}
		}
		return false;
	}

	/* move the Position of x */
	public void moveX(int dX) {
		setX(getX() + dX);
	}

	/* move the Position of y */
	public void moveY(int dY) {
		setY(getY() + dY);
	}

	public void moveZ(int dY) {
		this.screenZ += dY;
	}

	public void resetChange() {
		Animation.recover(anim, curChangeID);
		isChange = false;
	}

	public void setAction(int action_id) {
		setAction(action_id, true);
	}

	public void setAction(int action_id, boolean isCompel) {
		// The single | evaluates both sides. With isCompel true the action restarts even when it
		// is already current, which the one-argument overload always does.
		if (action_id != actions[ACTION] | isCompel) {
			actions[ACTION] = action_id;
			actions[FRAMEINDEX] = actions[DELAY] = actions[PAGE] = 0;
			actions[ACTIONLENGTH] = getActionLength(actions[ACTION]);
			actions[PAGELENGTH] = getPageLength(actions[ACTION]);
			// -1 marks an action with no pages; newDrawCartoonEditFrame skips drawing for it.
			actions[FRAME] = actions[PAGELENGTH] == 0 ? -1 : getFrame(
					actions[ACTION], actions[PAGE]);
			isOver = false;
		}
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public void setAnim(Animation anim) {
		this.anim = anim;
	}

	public void setAnimation(Animation anim) {
		this.anim = anim;
	}

	public void setFlipX(boolean isFlipX) {
		flipX = isFlipX;
	}

	public void setFlipY(boolean isFlipY) {
		flipY = isFlipY;
	}

	public void setFrame(int index) {
		if (actions[PAGELENGTH] == 0)
			return;
		// Maps a draw count within the cycle to a page and delay. k gains one per page and one per
		// delay step, and only delay steps are compared: with delays {2,3}, index 3 lands on page
		// 0, delay 1, and index 5 on page 1, delay 0. When nothing matches, i ends equal to the
		// page count, which the two-argument overload wraps to page 0.
		index = index % actions[PAGELENGTH];
		int i = 0, j = 0, k = 0;
		boolean flag = false;
		for (i = 0; i < actions[PAGELENGTH]; i++) {
			k++;
			for (j = 0; j < anim.ddat[actions[ACTION]][i]; j++) {
				if (index == (++k)) {
					flag = true;
					break;
				}
			}
			if (flag)
				break;
		}
		setFrame(i, j);
	}

	public void setFrame(int page, int cur_delay) {
		if (actions[PAGELENGTH] == 0)
			return;
		actions[PAGE] = page % (actions[PAGELENGTH]);
		actions[DELAY] = anim.ddat[actions[ACTION]][actions[PAGE]] == 0 ? 0
				: cur_delay % (anim.ddat[actions[ACTION]][actions[PAGE]]);
		// Passes the unwrapped page and delay, which getActionLength wraps itself.
		actions[FRAMEINDEX] = getActionLength(actions[ACTION], page, cur_delay);

		actions[FRAME] = actions[PAGELENGTH] == 0 ? -1 : getFrame(
				actions[ACTION], actions[PAGE]);
		isOver = false;
	}

	public void setPostion(int x, int y) {
		setPosition(x, y);
	}

	public void setZ(float z) {
		this.screenZ = z;
	}

	/* negative values are clamped to 0 */
	public void setZoom(float zoom) {
		this.zoom = (zoom < 0 ? 0 : zoom);
	}
}

package com.ypy.spx;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Scene2d actor that plays one action of a SpriteX animation. Scale is kept twice: spxScaleX/Y as
 * fixed point where 10000 is 100% (used for collision and patch geometry), and the Actor scale
 * passed to DrawFrame.
 */
public class SpxSprite extends Actor implements Cloneable {
	public TextureAtlas atlas;
	
	public SpriteX spx;

	public Sprite[] images;

	public int sequenceIndex, actionIndex;

	public boolean visible;

	public int lastUpdateTime;

	public boolean playing;

	public boolean isPause;

	public int pauseTimeOffset;

	public int delay;

	public int playCount;

	public int startSequenceIndex;

	public int playParam;

	public int transform;

	public int spxScaleX,spxScaleY;

	public int angle;

	public SpxSpriteListener listener;

	public int eventMask;

	private AndroidGdxGraphics context;
	
	public boolean isNotShake;


	/**
	 * 构造函数
	 * @param basePath 资源的基本路径
	 * @param atlas 精灵图像所在的texture atlas
	 * @param spx_fileName 要加载的Sprite文件名（不含.sprite后缀）
	 */
	public SpxSprite(String basePath, TextureAtlas atlas, String spx_fileName) {
		setName(spx_fileName);
		this.atlas=atlas;
		SpriteX newSpx = SpriteX.LoadSpriteX(basePath+spx_fileName+".sprite");
		SPX3.LoadSpriteXImage(newSpx, atlas, spx_fileName);
		// 10000 is 100% in the fixed-point scale, so collision rectangles start unscaled.
		spxScaleX=spxScaleY=10000;
		// This takes effect because playing is still false here; -1 loops forever.
		SetPlayCount(-1);
		visible = true;
		spx=newSpx;
	}

	/**
	 * 判断精灵的当前动作中的碰撞区域是否与参数矩形碰撞
	 * 
	 * @param x1 矩形的碰撞 x1
	 * @param y1 矩形的碰撞 y1
	 * @param x2 矩形的碰撞 x2
	 * @param y2 矩形的碰撞 y2
	 * @return 是否碰撞
	 */
	public boolean CollideTest(int x1, int y1, int x2, int y2) {
		return GetActionCollide().IntersectTest(x1, y1, x2, y2);
	}

	/**
	 * 判断两个精灵的当前动作的碰撞区域是否相交
	 *
	 * @param other
	 *            要测试的另一个精灵
	 * @return 是否碰撞
	 */
	public boolean CollideTest(SpxSprite other) {
		if (other == null)
			return false;
		return GetActionCollide().IntersectTest(other.GetActionCollide());
	}

	/**
	 * 判断两个精灵的当前帧碰撞区域是否相交
	 *
	 * @param myFrameCollisionIndex
	 *            当前精灵的帧碰撞索引
	 * @param other
	 *            要测试的另一个精灵
	 * @param theirFrameCollisionIndex
	 *            要测试的精灵的帧碰撞索引
	 * @return 是否碰撞
	 */
	public boolean CollideWithFrame(int myFrameCollisionIndex,
			SpxSprite other, int theirFrameCollisionIndex) {
		if (other == null)
			return false;
		SpxRect myCollideRect = GetFrameCollideFromIndex(myFrameCollisionIndex);
		SpxRect theirCollideRect = other
				.GetFrameCollideFromIndex(theirFrameCollisionIndex);
		if (myCollideRect == null || theirCollideRect == null) {
			System.out.println("精灵无碰撞数据");
			return false;
		}
		return (myCollideRect.IntersectTest(theirCollideRect));
	}
	
	/**
	 * 判断两个精灵的当前帧碰撞区域是否相交
	 *
	 * @param other
	 *            要测试的另一个精灵
	 * @return 是否碰撞
	 */
	public boolean CollideWithFrame(SpxSprite other) {
		if (other == null)
			return false;
		SpxRect myCollideRect = GetFrameCollideFromIndex(0);
		SpxRect theirCollideRect = other.GetFrameCollideFromIndex(0);
		if (myCollideRect == null || theirCollideRect == null) {
			System.out.println("精灵无碰撞数据");
			return false;
		}
		return (myCollideRect.IntersectTest(theirCollideRect));
	}


	/**
	 * 在精灵当前的位置绘制精灵
	 * 
	 * @param spxGraphics 已实现绘制接口的实例
	 */
	public void Draw(SpxGraphicsInterface spxGraphics) {
		Draw(spxGraphics, getX(), getY());
	}

	/**
	 * 使用自定义的位置来绘制精灵
	 * 此函数最终是将精灵绘制到屏幕上的参数点
	 * @param spxGraphics 已实现绘制接口的实例
	 * @param x 精灵将要被绘制到屏幕的x
	 * @param y 精灵将要被绘制到屏幕的y
	 */
	public void Draw(SpxGraphicsInterface spxGraphics, float x, float y) {
		// 触发绘制开始事件
		if (listener != null && (eventMask & 0x80) != 0) {
			// Event IDs equal their mask bits (0x80 is 128), so one bit both enables and names an
			// event. The start event fires even when the sprite is hidden; the end event does not.
			listener.SpriteEvent(this, spxGraphics, 128);
		}
		if (!visible)
			return;
		spx.DrawFrame(this, spxGraphics, images, x, y, actionIndex,sequenceIndex, getColor().a,getScaleX(),getScaleY());
		// 触发绘制结束事件
		if (listener != null
				&& (eventMask & 0x100) != 0) {
			listener.SpriteEvent(this, spxGraphics,
					256);
		}
	}

	/**
	 * 返回当前动作的碰撞矩形(以精灵中心为原点)
	 *
	 * @return 当前动作的碰撞矩形
	 */
	public SpxRect GetActionCollide() {
		// The collide rectangle is copied so the shared action data is not changed. It is
		// transformed and scaled about the sprite origin before the position is added, so the
		// position itself is never flipped or scaled. Transform 1 turns the data's downward y into
		// the actor's upward y, as the drawing does.
		SpxAction action = spx.actions[actionIndex];
		SpxRect tempSpxRect = new SpxRect(action.collide);
		tempSpxRect.Transform(transform);
		tempSpxRect.Transform(1);
		tempSpxRect.Scale(spxScaleX, spxScaleY);
		tempSpxRect.Translate(getX(), getY());
		return tempSpxRect;
	}

	/**
	 * 返回精灵的动作数目
	 *
	 * @return 精灵的动作数目
	 */
	public int GetActionCount() {
		return spx.actionIDTable.length;
	}

	/**
	 * 返回指定索引的动作ID
	 *
	 * @param actionIndex
	 *            动作的索引
	 * @return 动作ID，当动作索引越界时返回-1
	 */
	public int GetActionID(int actionIndex) {
		if (actionIndex < 0 || actionIndex >= spx.actionIDTable.length)
			return -1;
		else
			return spx.actionIDTable[actionIndex];
	}


	/**
	 * 返回指定ID的动作在精灵中的序号
	 *
	 * @param actionID
	 *            动作ID
	 * @return 索引，当动作ID不存在时返回-1
	 */
	public int GetActionIndex(int actionID) {
		for (int i = 0; i < spx.actionIDTable.length; i++) {
			if (spx.actionIDTable[i] == actionID) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 获取角度
	 *
	 * @return 角度值
	 */
	public int GetAngle() {
		return angle;
	}

	/**
	 * 获取当前精灵播放动作帧之间的延时
	 *
	 * @return 当前精灵播放动作帧之间的延时
	 * @see SetDelay
	 */
	public int GetDelay() {
		return delay;
	}

	/**
	 * 获取当前帧标识的位信息
	 *
	 * @return 当前帧位标识
	 */
	public int GetFlagBits() {
		return spx.frames[GetSequenceFrameIndex()].flagBits;
	}

	/**
	 * 返回当前帧碰撞矩形的数量
	 *
	 * @return 当前帧碰撞矩形的数量
	 */
	public int GetFrameCollideCount() {
		return spx.frames[GetSequenceFrameIndex()].collides.length;
	}

	/**
	 * 根据索引获取当前帧的碰撞区域
	 *
	 * @param collideIndex
	 *            碰撞信息索引
	 * @return 碰撞区域，如果索引超出范围则返回null
	 * @see GetActionCollide
	 */
	public SpxRect GetFrameCollideFromIndex(int collideIndex) {
		// Out-of-range indexes give null; CollideWithFrame relies on this to return false.
		if (collideIndex < 0 || collideIndex >= GetFrameCollideCount())
			return null;
		SpxRect rect = new SpxRect(
				spx.frames[GetSequenceFrameIndex()].collides[collideIndex]);
		rect.Transform(transform);
		rect.Transform(1);
		rect.Scale(spxScaleX, spxScaleY);
		rect.Translate(getX(), getY());
		return rect;
	}

	/**
	 * 获取当前帧的矩形
	 *
	 * @return 当前帧的矩形
	 */
	public SpxRect GetFrameRect() {
		SpxRect rect = new SpxRect(spx.frames[GetSequenceFrameIndex()].rect);
		rect.Transform(transform);
		rect.Transform(1);
		rect.Scale(spxScaleX, spxScaleY);
		rect.Translate(getX(),getY());
		return rect;
	}

	/**
	 * 根据指定的ID取得图像。如果ID不存在，则返回为null
	 *
	 * @param imageID
	 *            图像的ID
	 * @return 指定ID的图像
	 * @see SetImageFromID
	 */
	public Sprite GetImageFromID(int imageID) {
		int imageIndex = spx.GetImageIndex(imageID);
		if (imageIndex == -1)
			return null;
		return GetImageFromIndex(imageIndex);
	}

	/**
	 * 根据指定的索引取得图像
	 *
	 * @param imageIndex
	 *            图像的索引
	 * @return 指定索引的图像
	 * @see SetImageFromIndex
	 */
	public Sprite GetImageFromIndex(int imageIndex) {
		if (imageIndex < 0 || imageIndex >= spx.images.length)
			return null;
		// Without an image set on this sprite, the SpriteX's own image is used, as when drawing.
		if (images == null || images[imageIndex] == null)
			return spx.images[imageIndex];
		return images[imageIndex];
	}

	/**
	 * 获取当前精灵的序列动作播放次数
	 *
	 * @return 播放次数
	 */
	public int GetPlayCount() {
		return playCount;
	}

	/**
	 * 取得当前精灵X缩放比例，10000为100%。
	 *
	 * @return 当前精灵的缩放比例
	 */
	public int GetScaleX() {
		return spxScaleX;
	}

	/**
	 * 取得当前精灵Y缩放比例，10000为100%。
	 *
	 * @return 当前精灵的缩放比例
	 */
	public int GetScaleY() {
		return spxScaleY;
	}

	/**
	 * 获取当前精灵的动作帧数
	 *
	 * @return 当前精灵的动作帧数
	 */
	public int GetSequenceCount() {
		return spx.actions[actionIndex].frameSequences.length;
	}

	/**
	 * 获取当前精灵动作帧的延时(用当前精灵的delay 加上当前帧的延时 而得到的 )。
	 *
	 * @return 当前精灵动作帧的延时
	 * @see GetDelay 包含delay
	 */
	public int GetSequenceDelay() {
		// In mode 1 the frame's own delay is added to the base delay, e.g. delay 50 and
		// frameDelays[i] 30 give 80 ms.
		SpxAction tempAction = spx.actions[actionIndex];
		// 模式1时每帧有各自的延时
		return (tempAction.mode == 1) ? delay
				+ tempAction.frameDelays[sequenceIndex] : delay;
	}

	/**
	 * 获取当前动作帧序列指向的帧索引
	 *
	 * @return 当前动作帧序列指向的帧索引
	 */
	public int GetSequenceFrameIndex() {
		return spx.actions[actionIndex].frameSequences[sequenceIndex];
	}

	/**
	 * 获取当前动作的帧序列索引
	 *
	 * @return 当前动作的帧序列索引
	 */
	public int GetSequenceIndex() {
		return sequenceIndex;
	}

	/**
	 * 获取该精灵的模型对象
	 *
	 * @return 模型对象
	 */
	public SpriteX GetSpriteX() {
		return spx;
	}

	/**
	 * 获取精灵的变换标志
	 *
	 * @return 精灵的变换标志
	 */
	public int GetTransform() {
		return transform;
	}

	/**
	 * 判断是否处于暂停状态
	 *
	 * @return 是否暂停
	 */
	public boolean IsPause() {
		return isPause;
	}

	/**
	 * 判断该精灵是否已经开始播放
	 *
	 * @return 是否正在播放
	 */
	public boolean IsPlay() {
		return playing;
	}

	/**
	 * 判断当前精灵是否为可视状态
	 *
	 * @return 是否可视
	 */
	public boolean IsVisible() {
		return visible;
	}

	/**
	 * 将精灵做水平翻转
	 */
	public void MirrorH() {
		transform = SPX3.SPX_ROTATE_TABLE[transform][2];
	}

	/**
	 * 将精灵做垂直翻转
	 */
	public void MirrorV() {
		transform = SPX3.SPX_ROTATE_TABLE[transform][3];
	}

	/**
	 * 在当前的位置上移动
	 * @param x 精灵的x轴偏移
	 * @param y 精灵的y轴偏移
	 */
	public void Move(int x, int y) {
		this.translate(x, y);
		// 触发位置变更事件
		if (listener != null
				&& (eventMask & 0x20) != 0) {
			listener.SpriteEvent(this, null,
					32);
		}
	}

	/**
	 * 设置精灵的帧编号到下一帧
	 */
	public void NextFrame() {
		// Wraps from the last sequence entry back to 0.
		sequenceIndex = (sequenceIndex + 1) % GetSequenceCount();
		// 触发下帧事件
		if (listener != null
				&& (eventMask & 0x10) != 0) {
			listener.SpriteEvent(this, null,
					16);
		}
	}

	/**
	 * 暂停
	 */
	public void Pause() {
		// Acts as a toggle and does nothing unless playing, so calling it twice resumes. Pausing
		// keeps the time already spent on the frame and resuming puts it back, so the paused time
		// does not count toward the frame's delay.
		if (playing) {
			int currentTime =  SPX3.GetTimeMillis();
			if (isPause == true) {
				lastUpdateTime = currentTime - pauseTimeOffset;
			} else {
				pauseTimeOffset = currentTime - lastUpdateTime;
			}
			isPause = !isPause;
			// 触发精灵暂停被调用事件
			if (listener != null
					&& (eventMask & 2) != 0) {
				listener.SpriteEvent(this, null, 2);
			}
		}
	}

	/**
	 * 开始从第0帧动画播放精灵
	 */
	public void Play() {
		// Mode 5 is bits 1 and 4: play forward and, when finished, stay on the last frame.
		Play(5,0);
	}

	/**
	 * 以指定的动作顺序 某个帧为起始帧开始播放精灵
	 * @param playMode 播放标识
	 * @param frameIndex 指定动画顺序的某帧序号
	 * @return 是否成功开始或恢复播放
	 */
	public boolean Play(int playMode, int frameIndex) {
		// A paused sprite is resumed and both arguments are ignored. A sprite already playing is
		// not restarted; Stop must be called first.
		if (isPause) {
			Pause();
			return true;
		} else if (playCount == 0) {
			return false;
		} else if (frameIndex < 0 || frameIndex >= GetSequenceCount()) {
			return false;
		} else if (playing) {
			return false;
		}
		SetSequenceIndex(frameIndex);
		startSequenceIndex = frameIndex;
		this.playParam = playMode;
		// Resetting the clock gives the first frame its full delay.
		lastUpdateTime = SPX3.GetTimeMillis();
		playing = true;
		// 触发播放事件
		if (listener != null
				&& (eventMask & 1) != 0) {
			listener.SpriteEvent(this, null, 1);
		}
		return true;
	}

	/**
	 * 设置精灵的帧编号到上一帧
	 */
	public void PrevFrame() {
		// Wraps from 0 to the last sequence entry.
		if (sequenceIndex == 0)
			sequenceIndex = GetSequenceCount() - 1;
		else
			sequenceIndex--;
		// 触发上一帧事件
		if (listener != null
				&& (eventMask & 8) != 0) {
			listener.SpriteEvent(this, null,
					8);
		}
	}

	/**
	 * 将精灵逆时针旋转90度
	 */
	public void Rotate90A() {
		transform = SPX3.SPX_ROTATE_TABLE[transform][0];
	}

	/**
	 * 将精灵顺时针旋转90度
	 */
	public void Rotate90D() {
		transform = SPX3.SPX_ROTATE_TABLE[transform][1];
	}

	/**
	 * 通过动作ID设置精灵动作
	 *
	 * @param actionID
	 *            动作的ID
	 */
	public void SetActionFromID(int actionID) {
		// Unlike SetActionFromIndex, this keeps the current sequenceIndex unless the new action is
		// too short for it; then it starts at 0.
		int actionIndex = GetActionIndex(actionID);
		if (actionIndex != -1) {
			this.actionIndex = actionIndex;
			if (sequenceIndex >= GetSequenceCount())
				sequenceIndex = 0;
		}
	}


	/**
	 * 设置精灵当前的动作索引号
	 * @param actionIndex 当前的索引号
	 */
	public void SetActionFromIndex(int actionIndex) {
		// Choosing the current action returns early, so its frame is not reset to 0.
		if (actionIndex < 0 || actionIndex >= spx.actionIDTable.length
				|| this.actionIndex == actionIndex)
			return;
		this.actionIndex = actionIndex;
		SetSequenceIndex(0);
	}

	/**
	 * 停止当前播放，设置精灵当前的动作索引号以及次数后重新播放
	 * @param actionIndex 当前的动作编号
	 * @param playCount 次数 值为 -1 时为不停播放, 0相当于暂停了播放,大于0 时就准确的播放次数
	 */
	public void SetActionFromIndex(int actionIndex, int playCount) {
		// Choosing the current action returns early without restarting playback.
		if (actionIndex < 0 || actionIndex >= spx.actionIDTable.length
				|| this.actionIndex == actionIndex)
			return;
		// Stop comes first because SetPlayCount is ignored while playing.
		Stop();
		SetPlayCount(playCount);
		this.actionIndex = actionIndex;
		SetSequenceIndex(0);
		Play();
	}

	/**
	 * 设置当前精灵播放的角度 超过360以外角度时 就会以(%360)所计算出来的播放 语法:angle%=360
	 * 
	 * @param angle 精灵播放角度参数 超过360以外的也以(%360)所计算出来的播放
	 */
	public void SetAngle(int angle) {
		// Java's % keeps the sign: 450 becomes 90, -90 stays -90.
		this.angle = angle % 360;
	}

	/**
	 * 设置精灵动作帧之间的延时
	 * 
	 * @param delay 延时
	 * @see GetDelay
	 */
	public void SetDelay(int delay) {
		this.delay = delay;
	}

	/**
	 * 将指定ID的图像设置为该精灵的图像，原有的该ID图像则被取代
	 * 
	 * @param imageID 精灵的图像ID
	 * @param image 被设置的图像
	 * @return 被取代的原有图像，ID不存在时返回null
	 * @see GetImageFromID
	 */
	public Sprite SetImageFromID(int imageID, Sprite image) {
		int imageIndex = spx.GetImageIndex(imageID);
		if (imageIndex == -1) {
			return null;
		}
		return SetImageFromIndex(imageIndex, image);
	}

	/**
	 * 设置当前索引中的图片
	 * @param imageIndex 当前的索引号
	 * @param image 要设置的图片文件对象
	 * @return 没有改变则返回null,否则返回原有的
	 */
	public Sprite SetImageFromIndex(int imageIndex, Sprite image) {
		if (imageIndex < 0 || imageIndex >= spx.imageIDTable.length)
			return null;
		Sprite oldImg = null;
		if (images == null) {
			images = new Sprite[spx.imageIDTable.length];
		}
		oldImg = images[imageIndex];
		images[imageIndex] = image;
		return oldImg;
	}

	/**
	 * 设置精灵事件处理接口
	 * 
	 * @param listener 精灵事件处理接口
	 */
	public void SetListener(SpxSpriteListener listener) {
		// -1 has every bit set, so all events are enabled.
		SetListener(listener, -1); // 默认支持所有的精灵事件
	}

	/**
	 * 设置精灵事件处理接口以及精灵支持的事件
	 * 
	 * @param listener 精灵事件处理接口
	 * @param eventMask 精灵支持的事件，可以用"或"逻辑包含多个事件
	 */
	public void SetListener(SpxSpriteListener listener,
			int eventMask) {
		this.listener = listener;
		this.eventMask = eventMask;
	}

	/**
	 * 设置精灵被调用播放的次数
	 *
	 * @param playCount
	 *            拨放次数 值为 -1 时为不停播放, 0相当于暂停了播放,大于0 时就准确的播放次数
	 *            只能在未播放状态下才可调用操作，否则不会响应。
	 */
	public void SetPlayCount(int playCount) {
		if (!playing)
			this.playCount = playCount;
	}

	/**
	 * 设置当前精灵所位于的屏幕坐标 其中 x,y值得计算与 屏幕的坐标是一致的, 其计算时的坐标从屏幕(0,0)开始,
	 * x值越大越往右, y值越大越往下
	 * 
	 * @param x 精灵所将位于的屏幕x坐标
	 * @param y 精灵所将位于的屏幕y坐标
	 */
	public void SetPosition(float x, float y) {
		this.setX(x);
		this.setY(y);
		// 触发位置变更事件
		if (listener != null
				&& (eventMask & 0x20) != 0) {
			listener.SpriteEvent(this, null,
					32);
		}
	}

	/**
	 * 缩放 SpriteX 以 scaleX 为X轴的基础缩放。scaleY 为Y轴的基础缩放。 <br/>
	 * 此方法只能设置缩放率，若要获取缩放效果。必须执行 Draw 方法。 <br/>
	 * 缩放率大于 1 就是放大，等于 1 保持不变，小于 1 就是缩小 <br/>
	 * 
	 * @param scaleX 相对于原本的 X 轴缩放率
	 * @param scaleY 相对于原本的 Y 轴缩放率
	 */
	public void SetScale(float scaleX, float scaleY) {
		// Float to fixed point, truncated: 1.5 becomes 15000, 0.33335 becomes 3333.
		this.spxScaleX = (int) (scaleX*10000);
		this.spxScaleY= (int) (scaleY*10000);
		this.setScaleX(scaleX);
		this.setScaleY(scaleY);
	}

	/**
	 * 设置当前精灵的序列索引号
	 *
	 * @param sequenceIndex 当前精灵所要指向的索引号
	 */
	public void SetSequenceIndex(int sequenceIndex) {
		if (sequenceIndex >= 0
				&& sequenceIndex < spx.actions[actionIndex].frameSequences.length) {
			this.sequenceIndex = sequenceIndex;
		}
	}


	/**
	 * 设置Sprite的变换标识 翻转和旋转参数可以合并设置，如分别对某图像设置水平和垂直翻转后，执行此操作后等效于其执行原地旋转180度
	 * 
	 * @param transform
	 *            变换值
	 */
	public void SetTransform(int transform) {
		this.transform = transform;
	}

	/**
	 * 设置当前精灵是否可见、渲染出来
	 * @param isVisible true 渲染
	 *                  false 不渲染（但是精灵的一些东西(如位置，状态)还是存在的，只不过对于外观的话就看不到）
	 */
	public void SetVisible(boolean isVisible) {
		this.visible = isVisible;
		// 触发精灵"显示"状态变更事件
		if (listener != null
				&& (eventMask & 0x40) != 0) {
			listener.SpriteEvent(this, null,
					64);
		}
	}

	/**
	 * 停止
	 */
	public void Stop() {
		playing = false;
		isPause = false;
		// After a stop, a later Play runs one cycle unless SetPlayCount is called first.
		playCount = 1;
		// 触发精灵停止被调用事件
		if (listener != null
				&& (eventMask & 4) != 0) {
			listener.SpriteEvent(this, null, 4);
		}
	}

	/**
	 * 使用当前时间更新精灵帧
	 */
	public void Update() {
		Update(SPX3.GetTimeMillis());
	}

	/**
	 * 根据传入的时间更新当前帧
	 * @param currentTime 当前时间
	 */
	public void Update(int currentTime) {
		if (!playing || isPause)
			return;
		int delay = GetSequenceDelay();
		// At most one frame is advanced per call, however much time has passed.
		if ((currentTime - lastUpdateTime) >=  delay) {
			// 1: 正向播放, 2: 反向播放
			if ((playParam & 1) != 0) {
				NextFrame();
			} else if ((playParam & 2) != 0) {
				PrevFrame();
			}
			// One cycle is counted each time the sequence comes back to the start frame. -1 is
			// never decremented, so it loops. Example: 4 frames, start 0, forward, playCount 2
			// stops after 8 steps, back on frame 0.
			if(GetSequenceIndex()==startSequenceIndex){
				if (playCount > 0) {
					playCount--;
				}
				if (playCount == 0) {
					Stop();
				}
			}
			// The clock is set to now rather than advanced by delay, so lateness is not carried
			// into the next frame.
			lastUpdateTime=currentTime;
		}
		// Only the call that stopped gets here while stopped (a stopped sprite returns at the top),
		// so the end behaviour is applied once.
		if(!IsPlay()){
			// 8: 结束后回到起始帧, 4: 结束后停在最后一帧, 0x10: 结束后隐藏
			if((playParam & 8)!=0){
				SetSequenceIndex(startSequenceIndex);
			}
			else if((playParam & 4)!=0){
				// Bit 8 takes precedence over bit 4 when both are set.
				SetSequenceIndex(GetSequenceCount()-1);
			}
			if((playParam & 0x10)!=0){
				SetVisible(false);
			}
		}
	}

	@Override
	public Object clone() {
		SpxSprite sprite = null;
		try {
			// Object.clone copies fields shallowly: spx, images, atlas, listener and the graphics
			// context are shared with the copy. Null is returned if cloning fails.
			sprite = (SpxSprite) super.clone();
		} catch (CloneNotSupportedException e) {
			System.out.println(e.toString());
		}
		return sprite;
	}

	/**
	 * 返回当前精灵的动作在 SpriteX 精灵加载器出现的顺序，从 0 开始
	 * @return 当前精灵的动作在 SpriteX 精灵加载器出现的顺序
	 */
	public int getActionIndex() {
		return actionIndex;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The context is bound to the batch of the first draw call and reused for later calls.
		if (context==null) {
			context=new AndroidGdxGraphics();
			context.SetContext(batch);
		}
		Draw(context, getX(), getY());
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// The hit area is centred on the actor origin: x in [-w/2, w/2) and y in [-h/2, h/2). The
		// negated comparisons also reject NaN.
		if (touchable && getTouchable() != Touchable.enabled){
			return null;
		}
		if (!(x >= -getWidth()/2)){
			return null;
		}
		if (!(x < getWidth()/2)){
			return null;
		}
		if (!(y >= -getHeight()/2)){
			return null;
		}
		if (!(y < getHeight()/2)){
			return null;
		}
		return this;
	}

	public boolean isLastFrame() {
		// True at or past the last sequence entry of the current action.
		return sequenceIndex>=GetSequenceCount()-1;
	}
}

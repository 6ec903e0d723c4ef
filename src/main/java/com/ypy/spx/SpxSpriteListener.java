package com.ypy.spx;

/**
 * SpxSprite事件处理接口
 */
public interface SpxSpriteListener {
	
	/**
	 * 精灵事件处理函数
	 * 
	 * @param sprite 事件发生的精灵
	 * @param canvas 事件处理函数对应的绘制上下文
	 * @param eventID 发生的事件ID
	 *            eventID <br>
	 *            eventID 为 128(绘制开始) 或 256(绘制结束) 时，canvas为正在绘制
	 *            的对象；其他值时，参数canvas为null
	 */
	public void SpriteEvent(SpxSprite sprite,
			SpxGraphicsInterface canvas, int eventID);
}

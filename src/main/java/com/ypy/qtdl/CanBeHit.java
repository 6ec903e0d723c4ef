package com.ypy.qtdl;

/**
 * 使用范围：gameManager中
 * @description:  凡是可以被攻击的接口
 */
public interface CanBeHit extends BodyHit{
	/**
	 * Part indexes for hit boxes. BigImage reacts only to beHitPart1.
	 */
	final static byte beHitPart1 = 0;
	final static byte beHitPart2 = 1;
	final static byte beHitPart3 = 2;
	
	/** 是否可以被击中  */
	public boolean isCanBeHit();
	
	/**
	 * @param hitedArms_: 攻击者的武器
	 * @param hurt_:被攻击的威力
	 * @param beHitPartNumber_: 被攻击的部位
	 */
	public void beHit(Arms hitedArms_, float hurt_, byte beHitPartNumber_);
	
	/**
	 * Returns the number of hit boxes for a part, or 0 when the part has none.
	 */
	public int getCanBeHitBox_Num(byte beHitPart_);
	
	/**
	 * 获得某部位可被攻击的碰撞块
	 *
	 * @param beHitPartType_ 被攻击的部位
	 * @param boxNumber_ 碰撞块编号
	 */
	public float[] getCanBeHitBox(byte beHitPartType_, int boxNumber_);
	
	/**
	 * @return curHP 类型：float 当前生命
	 */
	public float getCurHP();
	
	/**
	 * 设置当前生命 
	 */
	public void setCurHP(float curHP_);
	
	/**
	 * @return maxHP 类型：float 最大耐久力
	 */
	public float getMaxHP();
	
	/**
	 * 设置最大生命
	 */
	public void setMaxHP(float maxHP_);
	
	
	
	
}

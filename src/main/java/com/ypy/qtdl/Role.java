/*
 * Holds the player character's level, experience and HP, with stats read per level from the
 * GameManager.roleDat_F table (column 1 is experience to level up, 2 base HP, 3 attack, 4 defense)
 * and ranks from roleDat_S. initRole builds the single shared instance and fills HP to the
 * maximum. Gaining experience can trigger several level-ups in a row, and each one updates menu
 * notice state and saves data.
 */
package com.ypy.qtdl;

import com.ypy.config.BeachHead;
import com.ypy.tools.UtilTool;

/**
 * 主角
 */
public class Role {
	private String name;//名字
	public int level = 0;//等级
	private float curHP;//血量
	public float experience;//经验
	private GameManager gameManager;
	public static Role role;
	
	Role(GameManager gameManager,String name,int level,float experience ) {
		this.name=name;
		this.level=level;
		this.gameManager=gameManager;
		this.experience=experience;
	}
	public static void initRole(GameManager gameManager,String name,int level,float experience ){
		role=new Role(gameManager, name, level, experience);
		role.setHP(role.getFullHP());
	}
	public int getLevel(){
		return level;
	}
	public void addHP(float hp) {
		setHP(getHP() + hp);
	}
	//角色死亡
	public boolean isDid() {
		return getHP() <= 0;
	}
	/**
	 * 被攻击
	 * @param f 攻击值
	 * @return 是否在这次攻击死亡
	 */
	public boolean beHit(float f) {
		// Damage that equals or exceeds the current HP sets HP to 0 and reports death; with HP 30,
		// a hit of 30 kills.
		if (getHP() <= f) {
			setHP(0);
			return true;
		} else {
			setHP(getHP() - f);
		}
		return false;
	}
	public void setHP(float curHP) {
			this.curHP = curHP;
		// Only the upper bound is enforced; HP above getFullHP is cut down to it.
		if (curHP <= getFullHP()) {
			this.curHP = curHP;
		} else {
			this.curHP = getFullHP();
		}
	}
	private boolean isCanLevelUp(){
		if(isMaxLevel()){
			return false;
		}
		if(experience>=getLevelUpNeedExperience()){
			return true;
		}else{
			return false;
		}
	}
	private void levelUp(){
		 experience=experience-getLevelUpNeedExperience();
		 level++;
		 // Levels 10 and 20 unlock bag items and raise menu counters.
		 if(level==10){
			 BagView.hasOther[5]=true;
			 MainMenuView.tenjiNum++;
		 }else if(level==20){
			 BagView.hasOther[6]=true;
			 MainMenuView.twentyjiNum++;
		 }
		 MainMenuView.showTishi = true;
		 MainMenuView.tishiNum++;
		 UtilTool.saveData(BeachHead.app);
		 // The shown level adds one to the stored value.
		 MainMenuView.neirong.add("恭喜你升到"+(level+1)+"级!获得'"+role.getCurRank()+"'称号。");
		 MainMenuView.rongyuType.add(0);
		 Logo2.tishiN1 = "恭喜你升到"+(level+1)+"级!获得'"+role.getCurRank()+"'称号。";
		 if(isMaxLevel()){
			 // At max level the experience is pinned to that row's requirement, so the bar stays
			 // full.
			 experience=getLevelUpNeedExperience();
		}
	}
	public boolean addExperience(float num){
		experience=experience+num;
		boolean leveledUp = false;
		// Loops so that one large gain can raise several levels; it returns whether any happened.
		while (isCanLevelUp()) {
			levelUp();
			leveledUp = true;
		}
		return leveledUp;
	}
	
	//获取当前级别多少经验升级
	public float getLevelUpNeedExperience(){
		return GameManager.roleDat_F[getLevel()][1];
	}
	//获取当前经验
	public float getCurExperience(){
		return experience;
	}
	/**
	 * 不包括装备的基礎HP
	 */
	public float getBaseFullHp() {
		return GameManager.roleDat_F[getLevel()][2];
	}
	/**
	 * 不包括装备基础防御力
	 */
	public float getBaseDefense() {
		return GameManager.roleDat_F[getLevel()][4];
	}
	/**
	 * 不包括装备基础攻击力
	 */
	public float getATK(){
		return GameManager.roleDat_F[getLevel()][3];
	}
	/**
	 * 包括装备的防御力
	 */
	public float getDefense(){
		return getBaseDefense()+UtilTool.getDEF();
	}
	/**
	 * 不管当前血量，当前最大血量（包括装备的血量加成）
	 */
	public float getFullHP() {
		// Each point of defense, including equipment, adds 10 max HP: base 100 with defense 5
		// gives 150.
		return getBaseFullHp() + getDefense()*10;
	}
	/**
	 * 获取当前血量
	 */
	public float getHP() {
		return curHP;
	}
	/**
	 * 获取当前头衔信息
	 */
	public String getCurRank(){
		return GameManager.roleDat_S[getLevel()][0];
	}
	//升一级
	public void upOneLevel(){
		if(!isMaxLevel()){
			// Adds exactly the current requirement on top of existing experience, so at least one
			// level is gained.
			addExperience(getLevelUpNeedExperience());
		}
	}
	//当前级别否满级
	public boolean isMaxLevel(){
		// The last table row is the max level: with 31 rows, level 30 is max.
		if(getLevel()>GameManager.roleDat_F.length-2){
			return true;
		}else{
			return false;
		}
	}
}

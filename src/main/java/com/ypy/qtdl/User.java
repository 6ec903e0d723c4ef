/*
 * Holds one user's profile record: id, name, a part value, rank, grade, gold, map position
 * (longitude, latitude and address), exploit, tilte, fight, honour and flag, each with a plain
 * getter and setter. Five constructors fill different subsets of these fields, and any field a
 * constructor does not set keeps its Java default (null for strings, 0 for numbers). No method
 * checks or changes values, so callers own any range rules.
 */
package com.ypy.qtdl;

/**
 * 用户，数据模型层
 */
public class User {
	private String _id;							// id
	private String name;								// 用户名
	private int part;
	private int rank;									// 排名
	private int grade;									// 等级
	private int gold;									// 金币
	private double longitude;							// 经度
	private double latitude;							// 纬度
	private String address;								// 地址
	private int exploit;								// 军功
	private int tilte;									// 军衔
	private int fight;									// 战斗力
	private int honour;									// 荣誉
	private int flag;
	
	/**
	 * Sets only _id from the given string, so every other field stays at its default until a
	 * setter is called.
	 */
	public User(String needResId) {
		_id = needResId;
	}

	/**
	 * Leaves _id null, so get_id returns null until set_id is called; rank, grade, gold, exploit,
	 * tilte, fight and honour stay 0.
	 */
	public User(String name, int part, double longitude, double latitude, String address, int flag) {
		this.name = name;
		this.part = part;
		this.longitude = longitude;
		this.latitude = latitude;
		this.address = address;
		this.flag = flag;
	}

	/**
	 * Like the constructor above but with an id and without part, so getPart returns 0 here.
	 */
	public User(String _id, String name, double longitude, double latitude,
			String address, int flag) {
		this._id = _id;
		this.name = name;
		this.longitude = longitude;
		this.latitude = latitude;
		this.address = address;
		this.flag = flag;
	}
	/* 完整数据 */
	public User(String _id, String name, int part, int rank, int grade,
			int gold, double longitude, double latitude, String address,
			int achievement, int tilte, int fight, int honour, int flag) {
		// The achievement parameter is stored in exploit, so getExploit returns the value passed
		// as achievement.
		this._id = _id;
		this.name = name;
		this.part = part;
		this.rank = rank;
		this.grade = grade;
		this.gold = gold;
		this.longitude = longitude;
		this.latitude = latitude;
		this.address = address;
		exploit = achievement;
		this.tilte = tilte;
		this.fight = fight;
		this.honour = honour;
		this.flag = flag;
	}
	/* 不含位置信息 */
	public User(String _id, String name, int part,
			int rank, int grade, int gold, int achievement, int tilte, int fight, 
			int honour, int flag) {
		// Same as the full constructor except that longitude and latitude stay 0.0 and address
		// stays null.
		this._id = _id;
		this.name = name;
		this.part = part;
		this.rank = rank;
		this.grade = grade;
		this.gold = gold;
		exploit = achievement;
		this.tilte = tilte;
		this.fight = fight;
		this.honour = honour;
		this.flag = flag;
	}
	public String getAddress() {
		return address;
	}
	public int getExploit() {
		return exploit;
	}
	public int getFight() {
		return fight;
	}
	public int getFlag() {
		return flag;
	}
	public int getGold() {
		return gold;
	}
	public int getGrade() {
		return grade;
	}
	public int getHonour() {
		return honour;
	}
	public double getLatitude() {
		return latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	public String getName() {
		return name;
	}
	public int getPart() {
		return part;
	}
	public int getRank() {
		return rank;
	}
	public int getTilte() {
		return tilte;
	}
	public String get_id() {
		return _id;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setExploit(int exploit) {
		this.exploit = exploit;
	}
	public void setFight(int fight) {
		this.fight = fight;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	public void setGold(int gold) {
		this.gold = gold;
	}
	public void setGrade(int grade) {
		this.grade = grade;
	}
	public void setHonour(int honour) {
		this.honour = honour;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPart(int part) {
		this.part = part;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public void setTilte(int tilte) {
		this.tilte = tilte;
	}
	public void set_id(String _id) {
		this._id = _id;
	}
	@Override
	public String toString() {
		// Builds a one-line string of the fields in declaration order; null strings are printed as
		// "null".
		return "User [_id=" + _id + ", name=" + name + ", part=" + part
				+ ", rank=" + rank + ", grade=" + grade + ", longitude="
				+ longitude + ", latitude=" + latitude + ", address=" + address
				+ ", exploit=" + exploit + ", tilte=" + tilte + ", fight="
				+ fight + ", honour=" + honour + ", flag=" + flag + "]";
	}
	
}

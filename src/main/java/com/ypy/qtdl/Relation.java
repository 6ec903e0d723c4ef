package com.ypy.qtdl;

/**
 * Mutable record linking id1 to an optional id2, carrying text content or a gift count. Each
 * constructor fills one combination, and the setters can change any field afterwards.
 */
public class Relation {
	private String id1;
	private String id2;
	private String content;
	private int gift;// 游戏豆
	
	public Relation(){}
	
	public Relation(String id1, String id2, String content) {
		this.id1 = id1;
		this.id2 = id2;
		this.content = content;
	}
	
	/**
	 * This constructor leaves content null, while the content constructors leave gift at 0.
	 */
	public Relation(String id1, String id2, int gift) {
		this.id1 = id1;
		this.id2 = id2;
		this.gift = gift;
	}
	public Relation(String id1, String content) {
		this.id1 = id1;
		this.content = content;
	}
	public String getContent() {
		return content;
	}
	public int getGift() {
		return gift;
	}
	public String getId1() {
		return id1;
	}
	public String getId2() {
		return id2;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setGift(int gift) {
		this.gift = gift;
	}
	public void setId1(String id1) {
		this.id1 = id1;
	}
	public void setId2(String id2) {
		this.id2 = id2;
	}
	
}

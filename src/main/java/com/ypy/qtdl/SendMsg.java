/*
 * Carries one message as a set of optional fields keyed by an int type code. Each constructor
 * fills only the fields its kind of message uses and leaves the rest at Java defaults: null for
 * objects, 0 for isSuccess and honour. A reader should therefore check type before relying on any
 * getter. Setters can replace any field after construction, and toString prints every field.
 */
package com.ypy.qtdl;

import java.util.List;
import java.util.Vector;

public class SendMsg {
	private int type;//用户信息类型
	private int isSuccess;//是否成功
	private User user;
	private List<Range> lists;
	private String userId;
	private List<User> ranks;
	private String name;
	/**
	 * This is a separate field from content below. Only the five-argument constructor that takes
	 * isSuccess and the four-argument constructor that takes userId set it.
	 */
	private String context;
	private Vector<User> users;
	private String content;
	private int honour;

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public SendMsg(int type, int isSuccess) {
		super();
		this.type = type;
		this.isSuccess = isSuccess;
	}

	public SendMsg(int type, int isSuccess, String userId, String name,
			String context) {
		super();
		this.type = type;
		this.isSuccess = isSuccess;
		this.userId = userId;
		this.name = name;
		this.context = context;
	}
	
	/**
	 * Sets only type, isSuccess and user, so userId, name and the lists stay null.
	 */
	public SendMsg(int type, int isSuccess,User user) {
		super();
		this.type = type;
		this.isSuccess = isSuccess;
		this.user = user;
	}

	/**
	 * Same as the five-argument form with isSuccess, except that isSuccess stays 0.
	 */
	public SendMsg(int type, String userId, String name, String context) {
		super();
		this.type = type;
		this.userId = userId;
		this.name = name;
		this.context = context;
	}

	/**
	 * Sets only type and content, so isSuccess stays 0.
	 */
	public SendMsg(int type, String content) {
		super();
		this.type = type;
		this.content = content;
	}
	/**
	 * Unlike the four-string form, the last string goes into content rather than context, and
	 * honour is also set.
	 */
	public SendMsg(int type, String userId, String name, String content,
			int honour) {
		super();
		this.type = type;
		this.userId = userId;
		this.name = name;
		this.content = content;
		this.honour = honour;
	}

	public SendMsg(int type, Vector<User> users) {
		super();
		this.type = type;
		this.users = users;
	}

	/**
	 * Stores both lists by reference, so later changes to the passed lists show through getLists
	 * and getRanks.
	 */
	public SendMsg(int type, List<Range> lists, List<User> ranks) {
		super();
		this.type = type;
		this.lists = lists;
		this.ranks = ranks;
	}

	public String getContent() {
		return content;
	}

	public String getContext() {
		return context;
	}

	public int getHonour() {
		return honour;
	}

	public int getIsSuccess() {
		return isSuccess;
	}

	public List<Range> getLists() {
		return lists;
	}

	public String getName() {
		return name;
	}

	public List<User> getRanks() {
		return ranks;
	}

	public int getType() {
		return type;
	}

	public String getUserId() {
		return userId;
	}

	public Vector<User> getUsers() {
		return users;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public void setHonour(int honour) {
		this.honour = honour;
	}

	public void setIsSuccess(int isSuccess) {
		this.isSuccess = isSuccess;
	}

	public void setLists(List<Range> lists) {
		this.lists = lists;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRanks(List<User> ranks) {
		this.ranks = ranks;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUsers(Vector<User> users) {
		this.users = users;
	}

	@Override
	public String toString() {
		// Concatenation calls toString on user, the lists and users, so their own text appears
		// nested here. Null fields print as null.
		return "SendMsg [type=" + type + ", isSuccess=" + isSuccess
				+ ", user=" + user + ", lists=" + lists + ", ranks=" + ranks
				+ ", userId=" + userId + ", name=" + name + ", context="
				+ context + ", users=" + users + ", content=" + content
				+ ", honour=" + honour + "]";
	}

}

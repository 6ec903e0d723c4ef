/*
 * Message object holding a type code and, depending on which constructor built it, a user, user
 * id, friend id, text, success flag or user list. Fields a constructor does not set stay null, or
 * 0 for isSuccess. There are no setters, so contents are fixed at construction.
 */
package com.ypy.qtdl;

import java.util.Vector;

public class ReceiveMsg {
	private int type;//收取信息的类型
	private User user;//用户
	private String UserId;//用户id
	private String FriendId,context;//朋友或是游戏豆数  以及聊天内容
	private int isSuccess;//是否接收成功
	private Vector<User> users;//好友列表
	
	public ReceiveMsg(int type) {
		this.type = type;
	}
	
	public ReceiveMsg(int type, String userId) {
		this.type = type;
		UserId = userId;
	}


	public ReceiveMsg(int type, User user) {
		this.type = type;
		this.user = user;
	}

	public ReceiveMsg(int type, String userId, String context) {
		this.type = type;
		UserId = userId;
		this.context = context;
	}

	public ReceiveMsg(int type, String userId, String friendId, String context) {
		this.type = type;
		UserId = userId;
		FriendId = friendId;
		this.context = context;
	}

	/**
	 * This is the only constructor that sets isSuccess; with any other, getIsSuccess returns 0.
	 */
	public ReceiveMsg(int type, String userId, String friendId, String context,int success) {
		this.type = type;
		UserId = userId;
		FriendId = friendId;
		this.context = context;
		isSuccess = success;
	}

	/**
	 * The vector reference is stored as passed, so later changes by the caller show through
	 * getUsers.
	 */
	public ReceiveMsg(int type, Vector<User> users) {
		this.type = type;
		this.users = users;
	}

	public String getContext() {
		return context;
	}

	public String getFriendId() {
		return FriendId;
	}

	public int getIsSuccess() {
		return isSuccess;
	}

	public int getType() {
		return type;
	}

	public User getUser() {
		return user;
	}

	public String getUserId() {
		return UserId;
	}

	public Vector<User> getUsers() {
		return users;
	}

	@Override
	public String toString() {
		// Prints user and users through their own toString; unset fields appear as "null".
		return "ReceiveMsg [type=" + type + ", user=" + user + ", UserId=" + UserId + ", FriendId=" + FriendId
				+ ", context=" + context + ", isSuccess=" + isSuccess + ", users=" + users + "]";
	}
	
}

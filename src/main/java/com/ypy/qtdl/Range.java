/*
 * Immutable pairing of a user id, its User object and a double range value, exposed only through
 * getters.
 */
package com.ypy.qtdl;

public class Range{
	private User user;
	private double range;
	private String UserId;
	
	public Range(String userId, User user, double range) {
		super();
		UserId = userId;
		this.user = user;
		this.range = range;
	}

	public double getRange() {
		return range;
	}

	public User getUser() {
		return user;
	}

	public String getUserId() {
		return UserId;
	}
	
}

package com.ypy.qtdl;

/**
 * The sender of a queued letter: the name shown and the id that answers go to.
 */
public class Friend {
	private String name;
	private String id;

	public Friend(String name, String id) {
		this.name = name;
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}
}

/*
 * A single eager instance shared across the process; the name starts null, and each setName
 * replaces it for every later reader.
 */
package com.jaldania.formula.store;

/**
 * The current section's shown name.
 */
public class NameHolder {

	private static final NameHolder instance = new NameHolder();
	private String name;

	public static NameHolder getInstance() {
		return instance;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}

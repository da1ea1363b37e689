/*
 * A single eager instance holding one string; it starts null, so the tests set it before starting
 * screens, and each setValue replaces it for every reader.
 */
package com.jaldania.formula.store;

/**
 * The current section's asset name, shared by the home screen, the menu database and the adapters.
 */
public class ValueHolder {

	private static final ValueHolder instance = new ValueHolder();
	private String value;

	public static ValueHolder getInstance() {
		return instance;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}

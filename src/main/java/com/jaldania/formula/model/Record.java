package com.jaldania.formula.model;

/**
 * A stored notification: its id, its title and its url.
 */
public class Record {
	public int position;
	public String label;
	public String value;
}

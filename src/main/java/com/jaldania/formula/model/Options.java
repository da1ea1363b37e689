package com.jaldania.formula.model;

/**
 * One row of the menus table, in the order ActItems reads it: id, parent, title, text, rate,
 * read, visible, note.
 */
public class Options {
	public int level;
	public int size;
	public String title;
	public String text;
	public int type;
	public boolean enabled;
	public boolean visible;
	public String note;
}

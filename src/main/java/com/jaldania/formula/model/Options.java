/*
 * Plain data row with public, mutable fields and no behavior; unset fields keep Java defaults of
 * zero, false or null.
 */
package com.jaldania.formula.model;

/**
 * One row of the menus table, in the order ActItems reads it: id, parent, title, text, rate,
 * read, visible, note.
 */
public class Options {
	public int id;
	public int parent;
	public String title;
	public String text;
	public int rate;
	public boolean read;
	public boolean visible;
	public String note;
}

/*
 * Plain data holder; its public fields start as zero and null.
 */
package com.jaldania.formula.model;

/**
 * A stored notification: its id, its title and its url.
 */
public class Record {
	public int id;
	public String title;
	public String url;
}

/*
 * Plain data holder with public, mutable fields and no behavior.
 */
package com.jaldania.formula.model;

/**
 * A package id and the name shown for it.
 */
public class Info {
	public String key;
	public String content;
}

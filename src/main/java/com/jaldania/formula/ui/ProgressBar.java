/*
 * start makes the bar determinate at 0 of 100; the float overload rounds, for example 33.6 to 34,
 * and then calls the int overload.
 */
package com.jaldania.formula.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A page's loading progress, in percent.
 */
public class ProgressBar extends android.widget.ProgressBar {

	public ProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void start() {
		setIndeterminate(false);
		setMax(100);
		setProgress(0);
	}

	public void setProgress(float percent) {
		setProgress(Math.round(percent));
	}
}

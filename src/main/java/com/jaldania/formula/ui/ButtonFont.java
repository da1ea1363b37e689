/*
 * A Button whose only constructor takes attributes, so layout XML inflates it with stock behavior.
 */
package com.jaldania.formula.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonFont extends Button {

	public ButtonFont(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

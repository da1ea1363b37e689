/*
 * A TextView whose only constructor takes attributes, so layouts inflate it with stock behavior.
 */
package com.jaldania.formula.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewFont extends TextView {

	public TextViewFont(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

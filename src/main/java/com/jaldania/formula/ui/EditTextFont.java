/*
 * An EditText usable from layout XML; setErrorC forwards to setError, so passing null removes the
 * shown error.
 */
package com.jaldania.formula.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EditTextFont extends EditText {

	public EditTextFont(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Shows the error on the field.
	 */
	public void setErrorC(CharSequence error) {
		setError(error);
	}
}

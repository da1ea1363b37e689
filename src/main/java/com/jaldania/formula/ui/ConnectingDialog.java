/*
 * The message is read from resources at construction; the dialog cannot be cancelled, so the code
 * that shows it must dismiss it.
 */
package com.jaldania.formula.ui;

import android.app.ProgressDialog;
import android.content.Context;

import com.jaldania.formula.R;

/**
 * A modal "connecting" dialog shown while a form is sent.
 */
public class ConnectingDialog extends ProgressDialog {

	public ConnectingDialog(Context context) {
		super(context);
		setMessage(context.getString(R.string.connecting));
		setCancelable(false);
	}
}

/*
 * Builds the app's two alert dialogs: a plain message whose OK button only dismisses it, and an
 * error prompt whose retry, cancel and back-out paths all report to one ErrorListener. One
 * ErrorClickListener instance is registered for both buttons and for the cancel event, so the
 * caller gets one callback per dialog.
 */
package com.jaldania.formula.d;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.jaldania.formula.R;

public class DialogHelper {

	public static void showMessage(Context context, String title, String message) {
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(R.string.ok, null)
				.show();
	}

	/**
	 * Retry calls onRetry; cancel, by its button or by leaving the dialog, calls onCancelled.
	 */
	public static void showError(ErrorListener listener, Context context, String message) {
		ErrorClickListener click = new ErrorClickListener(listener);
		new AlertDialog.Builder(context)
				.setTitle(R.string.error)
				.setMessage(message)
				.setPositiveButton(R.string.retry, click)
				.setNegativeButton(R.string.cancel, click)
				.setOnCancelListener(click)
				.show();
	}

	static class ErrorClickListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
		final ErrorListener listener;

		ErrorClickListener(ErrorListener listener) {
			this.listener = listener;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Any button other than the positive one, here only the negative, counts as giving up.
			if (which == DialogInterface.BUTTON_POSITIVE)
				listener.onRetry();
			else
				listener.onCancelled();
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			listener.onCancelled();
		}
	}
}

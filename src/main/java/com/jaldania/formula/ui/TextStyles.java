/*
 * Both helpers apply the same right-aligned, vertically centered gravity and differ only in text
 * color.
 */
package com.jaldania.formula.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Right-aligned text for the spinners: black for a choice, gray for the "no choice" entry.
 */
public class TextStyles {

	public static void styleRightBlack(Context context, TextView view) {
		// The flags are OR-ed; RIGHT is absolute, so it does not flip in right-to-left layouts the
		// way END would.
		view.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		view.setTextColor(Color.BLACK);
	}

	public static void styleRightGray(Context context, TextView view) {
		view.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		view.setTextColor(Color.GRAY);
	}
}

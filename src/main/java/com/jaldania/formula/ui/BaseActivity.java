/*
 * Screens extend this to open one another by class, and each call starts a new instance.
 */
package com.jaldania.formula.ui;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jaldania.formula.ActMain;

/**
 * Base of every screen: opens other screens and returns home from the toolbar.
 */
public class BaseActivity extends FragmentActivity {

	public void navigateTo(Class<?> activity) {
		startActivity(new Intent(this, activity));
	}

	/**
	 * The toolbar's home button; the screens above home are closed.
	 */
	public void toHome(View view) {
		Intent intent = new Intent(this, ActMain.class);
		// CLEAR_TOP finishes the screens above an existing home; SINGLE_TOP then hands that home
		// the intent instead of recreating it.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}
}

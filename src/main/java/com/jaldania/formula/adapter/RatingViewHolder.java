/*
 * Caches a rating row's title, check icon and rating bar so recycled rows skip the view lookups.
 */
package com.jaldania.formula.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;

import com.jaldania.formula.ui.TextViewFont;

class RatingViewHolder {
	TextViewFont titleView;
	ImageView checkIcon;
	RatingBar ratingBar;
	final RatingAdapter adapter;

	RatingViewHolder(final RatingAdapter adapter) {
		this.adapter = adapter;
	}
}

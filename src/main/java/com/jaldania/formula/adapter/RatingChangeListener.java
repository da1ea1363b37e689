/*
 * Saves a changed star rating for one Options item to its menus row and to the adapter's list.
 */
package com.jaldania.formula.adapter;

import android.widget.RatingBar;

import com.jaldania.formula.db.MenuDbHelper;
import com.jaldania.formula.model.Options;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
	final Options item;
	final RatingAdapter adapter;
	final RatingViewHolder holder;
	final int position;

	RatingChangeListener(final RatingAdapter adapter, final Options item,
			final RatingViewHolder holder, final int position) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onRatingChanged(RatingBar bar, float rate, boolean fromUser) {
		// The float is truncated, so 3.5 becomes 3, and the bar is reset to that whole number
		// before the value is written.
		item.rate = (int) rate;
		holder.ratingBar.setRating(item.rate);
		MenuDbHelper dbHelper = new MenuDbHelper(adapter.context);
		dbHelper.setRate(item.id, item.rate);
		dbHelper.close();
		adapter.items.set(position, item);
	}
}

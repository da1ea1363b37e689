/*
 * Row click handler bound to one Options item; it passes that item to RatingAdapter.openItem.
 */
package com.jaldania.formula.adapter;

import android.view.View;

import com.jaldania.formula.model.Options;

class RatingRowClickListener implements View.OnClickListener {
	final Options item;
	final RatingAdapter adapter;

	RatingRowClickListener(final RatingAdapter adapter, final Options item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		adapter.openItem(item);
	}
}

/*
 * Click handler for a whole grid cell; it hands the item it was built with to the adapter's
 * openItem.
 */
package com.jaldania.formula.adapter;

import android.view.View;

import com.jaldania.formula.model.Options;

class ItemClickListener implements View.OnClickListener {
	final Options item;
	final ItemGridAdapter adapter;

	ItemClickListener(final ItemGridAdapter adapter, final Options item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		adapter.openItem(item);
	}
}

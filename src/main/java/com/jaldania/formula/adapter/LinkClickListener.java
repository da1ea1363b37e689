/*
 * Row click handler that passes its bound Info entry to the adapter's openLink, which opens that
 * entry's store page.
 */
package com.jaldania.formula.adapter;

import android.view.View;

import com.jaldania.formula.model.Info;

class LinkClickListener implements View.OnClickListener {
	final Info item;
	final LinkAdapter adapter;

	LinkClickListener(final LinkAdapter adapter,
			final Info item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		adapter.openLink(item);
	}
}

/*
 * Caches a link row's title view so recycled rows skip the lookup.
 */
package com.jaldania.formula.adapter;

import com.jaldania.formula.ui.TextViewFont;

class LinkViewHolder {
	TextViewFont titleView;
	final LinkAdapter adapter;

	LinkViewHolder(final LinkAdapter adapter) {
		this.adapter = adapter;
	}
}

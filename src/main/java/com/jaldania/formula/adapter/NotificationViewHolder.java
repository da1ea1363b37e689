/*
 * Caches a notification row's title view so recycled rows skip the lookup.
 */
package com.jaldania.formula.adapter;

import com.jaldania.formula.ui.TextViewFont;

class NotificationViewHolder {
	TextViewFont titleView;
	final NotificationAdapter adapter;

	NotificationViewHolder(final NotificationAdapter adapter) {
		this.adapter = adapter;
	}
}

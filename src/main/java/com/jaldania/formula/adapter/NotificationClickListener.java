/*
 * Row click handler bound to one Record; it passes that record to the adapter's openNotification,
 * which opens it in ActContentURL.
 */
package com.jaldania.formula.adapter;

import android.view.View;

import com.jaldania.formula.model.Record;

class NotificationClickListener implements View.OnClickListener {
	final Record item;
	final NotificationAdapter adapter;

	NotificationClickListener(final NotificationAdapter adapter,
			final Record item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		adapter.openNotification(item);
	}
}

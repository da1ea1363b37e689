package com.jaldania.formula.adapter;

import android.view.View;

import com.jaldania.formula.R;
import com.jaldania.formula.db.MenuDbHelper;
import com.jaldania.formula.model.Options;

/**
 * Flips the item's read flag and updates the icon at once, then saves the flag as the read
 * column in the menus table.
 */
class CheckClickListener implements View.OnClickListener {
	final Options item;
	final GridViewHolder holder;
	final ItemGridAdapter adapter;
	final int position;

	CheckClickListener(final ItemGridAdapter adapter, final Options item,
			final GridViewHolder holder, final int position) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (item.read) {
			item.read = false;
			holder.checkIcon.setImageResource(R.drawable.ic_read_not);
		} else {
			item.read = true;
			holder.checkIcon.setImageResource(R.drawable.ic_read);
		}
		MenuDbHelper dbHelper = new MenuDbHelper(adapter.context);
		// The row id passed is item.id, the same value used as the parent when this item opens
		// a sub-menu.
		dbHelper.setRead(item.id, item.read);
		dbHelper.close();
		adapter.items.set(position, item);
	}
}

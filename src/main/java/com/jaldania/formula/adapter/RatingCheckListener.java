package com.jaldania.formula.adapter;

import android.view.View;

import com.jaldania.formula.R;
import com.jaldania.formula.db.MenuDbHelper;
import com.jaldania.formula.model.Options;

/**
 * Flips the item's read flag, swaps between the checked and unchecked icons, and saves the flag
 * as the read column of the menus row whose id is item.id.
 */
class RatingCheckListener implements View.OnClickListener {
	final Options item;
	final RatingAdapter adapter;
	final RatingViewHolder holder;
	final int position;

	RatingCheckListener(final RatingAdapter adapter, final Options item,
			final RatingViewHolder holder, final int position) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(final View v) {
		if (item.read) {
			item.read = false;
			holder.checkIcon.setImageResource(R.drawable.ic_unchecked);
		} else {
			item.read = true;
			holder.checkIcon.setImageResource(R.drawable.ic_checked);
		}
		MenuDbHelper dbHelper = new MenuDbHelper(adapter.context);
		dbHelper.setRead(item.id, item.read);
		dbHelper.close();
		adapter.items.set(position, item);
	}
}

package com.jaldania.formula.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.jaldania.formula.ActContent;
import com.jaldania.formula.ActItems;
import com.jaldania.formula.R;
import com.jaldania.formula.model.Options;
import com.jaldania.formula.store.ValueHolder;

import java.util.ArrayList;

/**
 * List rows with a check icon and a star rating. Both are written to the menus row whose id is the
 * item's id as soon as they change.
 */
public class RatingAdapter extends ArrayAdapter<Options> {

	Context context;
	ArrayList<Options> items;
	private LayoutInflater inflater;

	public RatingAdapter(final Context context, final ArrayList<Options> list) {
		super(context, R.layout.layout_item, list);
		items = list;
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	void openItem(final Options item) {
		SharedPreferences purchaseSet = context.getSharedPreferences(
				"purchase_data", Context.MODE_PRIVATE);

		purchaseSet.getBoolean("purchase_item_"
				+ ValueHolder.getInstance().getValue(), false);

		Intent intent;

		// Same split as the grid: no title means a sub-menu. Content pages here also receive
		// item.parent as "content_parent".
		if (item.title == null) {
			intent = new Intent(context, ActItems.class);
			intent.putExtra("parent", item.id);
			intent.putExtra("parent_name", item.text);
		} else {
			intent = new Intent(context, ActContent.class);
			intent.putExtra("content_title", item.text);
			intent.putExtra("content_parent", item.parent);
			intent.putExtra("content_page", item.title);
		}
		context.startActivity(intent);
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		RatingViewHolder holder;
		final Options item = items.get(position);
		// A new row is inflated only when no recycled view is offered. Otherwise the cached holder
		// comes from the tag.
		if (convertView == null) {
			holder = new RatingViewHolder(this);
			convertView = inflater.inflate(R.layout.layout_item, null);
			holder.checkIcon = convertView
					.findViewById(R.id.iv_item_check);
			holder.titleView = convertView
					.findViewById(R.id.txt_item_text);
			holder.ratingBar = convertView
					.findViewById(R.id.ratingBar_item_rate);
			convertView.setTag(holder);
		} else {
			holder = (RatingViewHolder) convertView.getTag();
		}
		if (item != null) {
			holder.titleView.setText(item.text);
			holder.checkIcon
					.setImageResource(item.read ? R.drawable.ic_checked
							: R.drawable.ic_unchecked);
			// rate holds the rating as a whole number of stars. The former item's listener goes
			// first, so setting the bar of a recycled row does not write to that item.
			holder.ratingBar.setOnRatingBarChangeListener(null);
			holder.ratingBar.setRating(item.rate);
			convertView
					.setOnClickListener(new RatingRowClickListener(this, item));
			// Click and rating listeners are rebuilt on every bind, so a recycled row writes to
			// its current item.
			holder.checkIcon.setOnClickListener(new RatingCheckListener(this,
					item, holder, position));
			holder.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(
					this, item, holder, position));
		}
		return convertView;
	}
}

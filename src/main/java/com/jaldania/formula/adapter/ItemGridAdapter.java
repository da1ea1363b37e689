/*
 * Fills grid cells from a list of Options and routes their taps. getView builds or recycles a
 * cell, caches its views in a GridViewHolder, then sets the title, read icon and picture and
 * attaches listeners bound to that item and position. A cell tap reaches openItem through
 * ItemClickListener, and a check-icon tap reaches CheckClickListener, which uses the context and
 * items fields.
 */
package com.jaldania.formula.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.jaldania.formula.ActContent;
import com.jaldania.formula.ActItems;
import com.jaldania.formula.R;
import com.jaldania.formula.model.Options;
import com.jaldania.formula.store.ValueHolder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ItemGridAdapter extends ArrayAdapter<Options> {

	/**
	 * Package-visible so the listeners can open the menu database and start activities.
	 */
	Context context;
	/**
	 * The same list handed to the superclass; listeners replace entries in it by position.
	 */
	ArrayList<Options> items;
	private LayoutInflater inflater;

	public ItemGridAdapter(final Context context, final ArrayList<Options> items) {
		super(context, R.layout.layout_item, items);
		this.items = items;
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	void openItem(final Options item) {
		SharedPreferences purchaseSet = context.getSharedPreferences(
				"purchase_data", Context.MODE_PRIVATE);

		purchaseSet.getBoolean("purchase_item_"
				+ ValueHolder.getInstance().getValue(), false);

		Intent intent;

		// An entry without a title is a menu node, and its id becomes the parent for the next
		// listing. An entry with a title opens as a content page.
		if (item.title == null) {
			intent = new Intent(context, ActItems.class);
			intent.putExtra("parent", item.id);
			intent.putExtra("parent_name", item.text);
		} else {
			intent = new Intent(context, ActContent.class);
			intent.putExtra("content_title", item.text);
			intent.putExtra("content_page", item.title);
		}
		context.startActivity(intent);
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		GridViewHolder holder;
		final Options item = items.get(position);
		// Only a new cell inflates its layout and looks up its views; a recycled one takes them
		// from its tag.
		if (convertView == null) {
			holder = new GridViewHolder(this);
			convertView = inflater.inflate(R.layout.layout_item_grid, null);
			holder.checkIcon = convertView
					.findViewById(R.id.iv_item_check);
			holder.titleView = convertView
					.findViewById(R.id.txt_item_text);
			holder.imageView = convertView.findViewById(R.id.iv_item_image);
			convertView.setTag(holder);
		} else {
			holder = (GridViewHolder) convertView.getTag();
		}
		if (item != null) {
			holder.titleView.setText(item.text);
			holder.checkIcon
					.setImageResource(item.read ? R.drawable.ic_read
							: R.drawable.ic_read_not);
			// Listeners are replaced on each bind, so a recycled cell acts on its current item.
			convertView.setOnClickListener(new ItemClickListener(this, item));
			holder.checkIcon.setOnClickListener(new CheckClickListener(this,
					item, holder, position));
			// Without a note the default picture shows; otherwise note names a file under
			// <value>/pics/ in the assets, e.g. value "x" and note "a.png" open "x/pics/a.png".
			if (item.note == null) {
				holder.imageView.setImageResource(R.drawable.img_default);
			} else {
				try {
					final InputStream imageIn = context.getAssets().open(
							ValueHolder.getInstance().getValue()
									+ "/pics/" + item.note);
					holder.imageView.setImageDrawable(Drawable
							.createFromStream(imageIn, null));
					imageIn.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return convertView;
	}
}

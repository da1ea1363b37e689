/*
 * Lists Info entries as text rows, each showing its content; tapping a row goes through
 * LinkClickListener to openLink, which opens the store page for that entry's key.
 */
package com.jaldania.formula.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.jaldania.formula.R;
import com.jaldania.formula.model.Info;

import java.util.ArrayList;

public class LinkAdapter extends ArrayAdapter<Info> {

	private ArrayList<Info> items;
	private LayoutInflater inflater;
	private Context context;

	public LinkAdapter(final Context context, final ArrayList<Info> items) {
		super(context, R.layout.layout_other, items);
		this.items = items;
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	void openLink(final Info item) {
		// A market: URI is handled by a store app. If none is installed, a toast says so.
		String link = "market://details?id=" + item.key;
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
		// NEW_TASK starts the store in its own task, which also lets a context that is not an
		// activity start it.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, R.string.cafe_not_installed, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {

		LinkViewHolder holder;
		final Info item = items.get(position);

		// Rows are inflated only when there is no view to recycle; the holder rides on the view's
		// tag.
		if (convertView == null) {
			holder = new LinkViewHolder(this);
			convertView = inflater.inflate(R.layout.layout_other, null);
			holder.titleView = convertView
					.findViewById(R.id.txt_item_text);
			convertView.setTag(holder);
		} else {
			holder = (LinkViewHolder) convertView.getTag();
		}
		if (item != null) {
			holder.titleView.setText(item.content);
			// A new listener on each bind ties the row to its current item.
			convertView
					.setOnClickListener(new LinkClickListener(this, item));
		}
		return convertView;
	}
}

/*
 * Shows stored notification records as one-line rows titled by each record's title. A tap goes
 * through NotificationClickListener to openNotification, which hands the record to ActContentURL
 * through the RecordHolder singleton rather than through intent extras.
 */
package com.jaldania.formula.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.jaldania.formula.ActContentURL;
import com.jaldania.formula.R;
import com.jaldania.formula.model.Record;
import com.jaldania.formula.store.RecordHolder;

import java.util.ArrayList;

public class NotificationAdapter extends ArrayAdapter<Record> {

	private ArrayList<Record> items;
	private LayoutInflater inflater;
	private Context context;

	public NotificationAdapter(final Context context,
			final ArrayList<Record> items) {
		super(context, R.layout.layout_item, items);
		this.items = items;
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	void openNotification(final Record record) {
		// The intent carries no extras, so the record travels only through RecordHolder, which is
		// set before the activity starts.
		RecordHolder.getInstance().setRecord(record);
		Intent intent = new Intent(context, ActContentURL.class);
		context.startActivity(intent);
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {

		NotificationViewHolder holder;
		final Record item = items.get(position);

		// A new row is inflated only when there is no view to recycle.
		if (convertView == null) {
			holder = new NotificationViewHolder(this);
			convertView = inflater.inflate(R.layout.layout_item_notif, null);
			holder.titleView = convertView
					.findViewById(R.id.txt_item_text);
			convertView.setTag(holder);
		} else {
			holder = (NotificationViewHolder) convertView.getTag();
		}
		if (item != null) {
			holder.titleView.setText(item.title);
			// Rebound on every call, so a recycled row opens its current record.
			convertView.setOnClickListener(new NotificationClickListener(this,
					item));
		}
		return convertView;
	}
}

/*
 * Fills list rows from an array of struct items, setting each row's icon image and title text from
 * the item at that row's position.
 */
package com.lorsavel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class ListAdapter extends ArrayAdapter<struct> {
	int layoutResourceId;

	public ListAdapter(Context context, int layoutResourceId, struct[] data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// A null convertView means no row is being reused; otherwise the old row is refilled, so
		// every view in it must be set again each time.
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
		}
		struct item = getItem(position);
		((ImageView) row.findViewById(R.id.icon)).setImageResource(item.icon);
		((TextView) row.findViewById(R.id.title)).setText(item.title);
		return row;
	}
}

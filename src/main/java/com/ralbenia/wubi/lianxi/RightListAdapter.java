/*
 * Draws right-menu rows from R.layout.row. It reuses convertView when one is given and fills the
 * icon and title from the RightMenuItem at that position.
 */
package com.ralbenia.wubi.lianxi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 右边的List适配器
 *
 */
public final class RightListAdapter extends ArrayAdapter {
	
	final RightListFragment fragment;

	public RightListAdapter(RightListFragment fragment, Context context) {
		// A layout resource of 0 works because getView is overridden and inflates R.layout.row
		// itself.
		super(context, 0);
		this.fragment = fragment;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		// A recycled row is reused instead of inflating a new one each time.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.row, null);
		}
		((ImageView) convertView.findViewById(R.id.row_icon))
				.setImageResource(((RightMenuItem) getItem(position)).iconRes);
		((TextView) convertView.findViewById(R.id.row_title))
				.setText(((RightMenuItem) getItem(position)).title);

		return convertView;
	}

}

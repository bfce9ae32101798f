/*
 * Adapter behind the left menu: getView reuses convertView when one is offered, otherwise inflates
 * R.layout.row, then fills the icon and title from the item at that position.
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
 * Builds menu rows from LeftMenuItem entries; any other item type throws ClassCastException in
 * getView.
 */
public final class LeftMenuAdapter extends ArrayAdapter {
	
	final LeftListFragment fragment;
	
	public LeftMenuAdapter(LeftListFragment leftlistFragment, Context context) {
		// A layout resource of 0 works here because getView is overridden and never falls back to
		// ArrayAdapter's own inflation.
		super(context, 0);
		this.fragment = leftlistFragment;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Reusing a recycled row avoids inflating a new view for every row that scrolls into
		// sight.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.row, null);
		}
		((ImageView) convertView.findViewById(R.id.row_icon))
				.setImageResource(((LeftMenuItem) getItem(position)).iconRes);
		((TextView) convertView.findViewById(R.id.row_title))
				.setText(((LeftMenuItem) getItem(position)).title);

		return convertView;
	}

}

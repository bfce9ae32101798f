package com.ralbenia.wubi.lianxi;

import android.view.View;

/**
 * 开始按钮的点击监听
 *
 */
final class StartClickListener implements View.OnClickListener {

	final WubiMainActivity activity;

	StartClickListener(WubiMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		// Reads rootsHidden at click time, so each click flips the roots shown or hidden.
		activity.setRootsVisible(activity.rootsHidden);
	}

}

package com.ralbenia.wubi.lianxi;

import android.view.View;

/**
 * 开始按钮的点击监听
 *
 */
final class StartClickListener implements View.OnClickListener {

	final WubiMainActivity activity;

	StartClickListener(WubiMainActivity zigenActivity) {
		this.activity = zigenActivity;
	}

	@Override
	public final void onClick(final View v) {
		// Reads currentMode at click time, so a mode changed before the click is the one used.
		activity.setRootsVisible(activity.rootsHidden);
	}

}

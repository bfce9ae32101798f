/*
 * Clicking reset calls queryAsync with resetType and a value of 0, which leads to the result views
 * being restored.
 */
package com.ralbenia.wubi.lianxi;

import android.view.View;

/**
 * Reset点击事件，调整界面为原始状态
 *
 */
final class ResetClickListener implements View.OnClickListener {
	
	final WubiMainActivity activity;
	
	ResetClickListener(WubiMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.queryAsync(WubiMainActivity.resetType, 0L);
	}

}

/*
 * Runnable that hides the activity's adLayout and shows its footerLayout, reversing what
 * ShowPanelRunnable does.
 */
package com.ralbenia.wubi.lianxi;

import android.view.View;

/**
 * 隐藏主面板，显示结果面板
 *
 */
final class HidePanelRunnable implements Runnable {

	final WubiMainActivity activity;
	
	HidePanelRunnable(WubiMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.adLayout.setVisibility(View.GONE);
		activity.footerLayout.setVisibility(View.VISIBLE);
	}

}

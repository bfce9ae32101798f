/*
 * Runnable that shows adLayout and sets footerLayout to GONE, the reverse of HidePanelRunnable.
 */
package com.ralbenia.wubi.lianxi;

import android.view.View;

/**
 * 显示主面板，隐藏结果面板
 *
 */
final class ShowPanelRunnable implements Runnable {
	
	final WubiMainActivity activity;
	
	ShowPanelRunnable(WubiMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.adLayout.setVisibility(View.VISIBLE);
		activity.footerLayout.setVisibility(View.GONE);
	}

}

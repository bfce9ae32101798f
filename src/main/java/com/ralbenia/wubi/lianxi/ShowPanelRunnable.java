package com.ralbenia.wubi.lianxi;

import android.view.View;

/**
 * 显示主面板，隐藏结果面板
 *
 */
final class ShowPanelRunnable implements Runnable {
	
	final WubiMainActivity activity;
	
	ShowPanelRunnable(WubiMainActivity zigenActivity) {
		this.activity = zigenActivity;
	}

	@Override
	public final void run() {
		activity.mainPanel.setVisibility(View.VISIBLE);
		activity.resultPanel.setVisibility(View.GONE);
	}

}

/*
 * Runnable that writes the activity's points into footerMessage and makes it visible; points is
 * read when run executes, not when the runnable is built.
 */
package com.ralbenia.wubi.lianxi;

import android.view.View;

final class ShowScoreRunnable implements Runnable {

	final WubiMainActivity activity;
	
	ShowScoreRunnable(WubiMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		String scoreInfo = "  您的积分为:" + activity.points +"  ";
		activity.footerMessage.setText(scoreInfo);
		activity.footerMessage.setVisibility(View.VISIBLE);
	}

}

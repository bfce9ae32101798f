package com.ralbenia.wubi.lianxi;

import android.view.View;

import com.ralbenia.wubi.helper.AppUtils;
import com.ralbenia.wubi.helper.ScoreStore;

final class NextClickListener implements View.OnClickListener {
	
	final WubiMainActivity activity;
	
	NextClickListener(WubiMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// A free attempt is used first; points are checked only when none remains.
		boolean usedTimes = ScoreStore.consumeTime(activity);

		if (!usedTimes && !activity.hasEnoughPoints()) {
			AppUtils.showPointsDialog(activity, activity.points);
		} else {

			if (!activity.randomMode) {
				activity.currentIndex++;
				// Indices run 1..count: stepping past count wraps to 1.
				if (activity.currentIndex == (activity.wordSource.getCount(WubiMainActivity.eTypeId) + 1)) {
					activity.currentIndex = 1;
				}
				activity.startMessageThread(102, activity.currentIndex);
				activity.inputField.setText("");
			} else {
				activity.startMessageThread(102, activity.wordSource.getRandomIndex(WubiMainActivity.eTypeId));
				activity.inputField.setText("");
			}

			// Cleared so the newly loaded word can be submitted once.
			activity.answered = false;

		}
	}

}

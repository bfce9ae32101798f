/*
 * Advances to the next word if ScoreStore.consumeTime succeeds or the app is ad-free; otherwise it
 * shows the points dialog and nothing moves.
 */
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
		boolean usedTimes = ScoreStore.consumeTime(activity);

		if (!usedTimes && !activity.isAdFree()) {
			AppUtils.showPointsDialog(activity, activity.points);
		} else {

			if (!activity.isRandom) {
				activity.currentId++;
				// Rows are numbered from 1; with 50 rows, 50 becomes 51 and wraps to 1.
				if (activity.currentId == (activity.dbHelper.countRows(WubiMainActivity.eTypeId) + 1)) {
					activity.currentId = 1;
				}
				activity.queryAsync(WubiMainActivity.queryType, activity.currentId);
				activity.queryText.setText("");
			} else {
				activity.queryAsync(WubiMainActivity.queryType, activity.dbHelper.randomIndex(WubiMainActivity.eTypeId));
				activity.queryText.setText("");
			}

			// Clearing answered lets SubmitClickListener grade the new word once.
			activity.answered = false;

		}
	}

}

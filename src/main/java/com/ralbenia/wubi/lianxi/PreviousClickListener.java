/*
 * Steps back one word under the same try check as the Next button; in random mode it jumps to a
 * random row instead of going back.
 */
package com.ralbenia.wubi.lianxi;

import android.view.View;

import com.ralbenia.wubi.helper.AppUtils;
import com.ralbenia.wubi.helper.ScoreStore;

/**
 * 显示上一个字，随机模式下显示随机的字
 *
 */
final class PreviousClickListener implements View.OnClickListener {
	
	final WubiMainActivity activity;
	
	PreviousClickListener(WubiMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		boolean usedTimes = ScoreStore.consumeTime(activity);

		if (!usedTimes && !activity.isAdFree()) {
			AppUtils.showPointsDialog(activity, activity.points);
		} else {
			if (!activity.isRandom) {
				activity.currentId--;
				// Rows start at 1, so stepping back from row 1 gives 0, which wraps to countRows
				// (for example 50).
				if (activity.currentId == 0) {
					activity.currentId = activity.dbHelper.countRows(WubiMainActivity.eTypeId);// jump to the end
				}
				activity.queryAsync(WubiMainActivity.queryType, activity.currentId);
				activity.queryText.setText("");
			} else {
				activity.queryAsync(WubiMainActivity.queryType, activity.dbHelper.randomIndex(WubiMainActivity.eTypeId));
				activity.queryText.setText("");
			}

			// Resetting answered allows one graded submit for the newly shown word.
			activity.answered = false;
		}
	}

}

/*
 * Keeps isRandom, which Next and Previous read, in step with the toggle, and saves the choice
 * through ScoreStore.setRandomMode as 1 for random and 0 for sequential.
 */
package com.ralbenia.wubi.lianxi;

import android.util.Log;
import android.widget.CompoundButton;

import com.ralbenia.wubi.helper.ScoreStore;

/**
 * 随机与顺序出题选项
 *
 */
final class RandomToggleListener implements CompoundButton.OnCheckedChangeListener {
	
	final WubiMainActivity activity;
	
	RandomToggleListener(WubiMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			activity.isRandom = true;
			ScoreStore.setRandomMode(activity, 1);
			Log.e("wubi", "random on");
		} else {
			activity.isRandom = false;
			ScoreStore.setRandomMode(activity, 0);
			Log.e("wubi", "random off");
		}
	}

}

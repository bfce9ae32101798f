/*
 * Handles an answer submission. It hides the keyboard, validates the typed code, refuses a repeat,
 * spends one stored try, and then compares the code with the current word's decode to record a
 * right or wrong result. Input counts as valid when it has 1 to 4 letters after trimming and
 * lowercasing. The remaining try count is kept in the "encode_stimes" preferences as an encrypted
 * string with a random suffix.
 */
package com.ralbenia.wubi.lianxi;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralbenia.wubi.helper.AppUtils;
import com.ralbenia.wubi.helper.ScoreStore;

/**
 * 结果的判断，更新ScoreTrack记录的分数显示更新
 *
 */
final class SubmitClickListener implements View.OnClickListener {

	final WubiMainActivity activity;

	SubmitClickListener(WubiMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		// 隐藏键盘
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.queryText.getWindowToken(), 0);

		boolean isValid = false;
		// Trimming and lowercasing first means " AbC " is checked and compared as "abc".
		String zip = activity.queryText.getText().toString().trim().toLowerCase();

		if (zip != null && zip.length() != 0 && zip.length() <= 4) {
			int count = 0;
			for (int i = 0; i < zip.length(); i++) {
				if ((zip.charAt(i) >= 'a' && zip.charAt(i) <= 'z')
						|| (zip.charAt(i) >= 'A' && zip.charAt(i) <= 'Z')) {
					count += 1;
				}
			}
			isValid = count == zip.length();
		}

		// Invalid input returns before the try count is touched, so a typo costs nothing.
		if (!isValid) {
			activity.showToast(activity.getString(R.string.input_zip_no_desc));
			return;
		}

		// This check runs before a try is spent, so a repeated submit is free.
		if (activity.answered) {
			activity.showToast("请不要重复测试此字！");
			return;
		}

		// 剩余次数大于0时扣除一次并保存
		Context context = activity;
		int times = ScoreStore.getStimes(context);
		boolean usedTimes;
		if (times > 0) {
			SharedPreferences sharedPreferences = context.getSharedPreferences("encode_stimes", 0);
			// The decremented count is re-encrypted and written with commit, which saves it
			// synchronously.
			times--;
			String stored = ScoreStore.appendRandomSuffix(ScoreStore.encrypt(String.valueOf(times)));
			sharedPreferences.edit().putString("stimes", stored).commit();
			usedTimes = true;
		} else {
			usedTimes = false;
		}

		// Without a spent try, the answer is graded only in ad-free mode; otherwise the points
		// dialog appears.
		if (!usedTimes && !activity.isAdFree()) {
			AppUtils.showPointsDialog(activity, activity.points);
		} else {
			// A decode such as "ab、abcd" holds two accepted codes, split at the first 、; either
			// trimmed half counts as correct.
			int i = activity.resultPanel.strings.decode.indexOf("、");
			if (i != -1) {
				String decode1 = activity.resultPanel.strings.decode.substring(
						0, i).trim();
				String decode2 = activity.resultPanel.strings.decode.substring(i + 1,
						activity.resultPanel.strings.decode.length()).trim();
				
				if (zip.equals(decode1) || zip.equals(decode2)) {
					activity.resultPanel.recordCorrect();
				} else {
					activity.resultPanel.recordWrong();
				}
				
			} else {
				if (zip.equals(activity.resultPanel.strings.decode)) {
					activity.resultPanel.recordCorrect();
				} else {
					activity.resultPanel.recordWrong();
				}
				
			}

			// Set before updateQueryCount so further submits for this word are refused until Previous or
			// Next clears it.
			activity.answered = true;
			activity.updateQueryCount();

		}
	}

}

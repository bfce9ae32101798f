/*
 * Bundles the word info, score views and counters for the result panel. recordCorrect or
 * recordWrong bumps a counter, then refresh rewrites all three score texts from format resources.
 * context must be non-null before either method runs, since refresh takes its strings from it.
 */
package com.ralbenia.wubi.lianxi;

import android.content.Context;

public final class ScoreTracker {

	WordInfo strings;
	ScoreViews views;
	
	ScoreData stats;

	Context context;
	
	public ScoreTracker(Context context) {
		views = new ScoreViews(this);
		stats = new ScoreData(this);
		strings = new WordInfo(this);
		this.context = context;
	}

	/**
	 * 根据结果，显示相应的信息，更新界面
	 */
	private void refresh() {
		
		// set the count of correct times
		String correct = String.format(context.getResources()
				.getString(R.string.res_yes), stats.correct);
		views.correctText.setText(correct);
		
		// set the count of wrong times
		String wrong = String.format(context.getResources()
				.getString(R.string.res_no), stats.wrong);
		views.wrongText.setText(wrong);

		// set the percent of correct
		if ((stats.correct == 0) && (stats.wrong == 0)) {
			// With no answers yet the formula would compute 0/0, so percent is fixed at 0.
			stats.percent = 0.0F;
		} else if ((stats.correct > 0) && (stats.wrong == 0)) {
			stats.percent = 100.0F;
		} else {
			// Doubles keep the division fractional; for example, 3 correct and 1 wrong give
			// 100*3/4 = 75.0.
			stats.percent = (float) ((100.0 * stats.correct)
					/ (stats.correct * 1.0 + stats.wrong * 1.0));
		}

		String percent = String.format(context.getResources()
				.getString(R.string.res_percent), stats.percent);
		views.percentText.setText(percent);

	}

	/**
	 * 记录回答正确的次数
	 */
	public final void recordCorrect() {
		stats.correct += 1;
		refresh();
	}

	/**
	 * 记录回答错误的次数
	 */
	public final void recordWrong() {
		stats.wrong += 1;
		refresh();
	}

}

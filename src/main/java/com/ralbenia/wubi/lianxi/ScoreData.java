/*
 * Mutable counters for one tracker; ScoreTracker bumps correct or wrong and recomputes percent on
 * every update.
 */
package com.ralbenia.wubi.lianxi;

/**
 * 记录回答的次数，以及根据回答的正确率，反馈的信息
 *
 */
public final class ScoreData {

	public int correct;// 正确的次数
	
	public int wrong;// 错误的次数
	
	public float percent;// 正确的百分比
	
	final ScoreTracker owner;

	public ScoreData(ScoreTracker scoreTracker) {
		this.owner = scoreTracker;
	}

}

/*
 * Holds the TextViews written by ScoreTracker and MainHandler; every field starts null and must be
 * assigned before those writers run.
 */
package com.ralbenia.wubi.lianxi;

import android.widget.TextView;

/**
 * 记录界面显示的信息
 *
 */
public final class ScoreViews {

	TextView correctText;// 成功次数
	
	TextView wrongText;// 失败次数
	
	TextView percentText;// 成功率
	
	TextView decodeText;// 编码
	
	TextView deWordText;// 单字
	
	TextView pinyinText;// 拼音
	
	final ScoreTracker owner;

	public ScoreViews(ScoreTracker owner) {
		this.owner = owner;
	}

}

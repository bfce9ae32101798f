package com.ralbenia.wubi.lianxi;

/**
 * 单次打字的汉字信息
 *
 */
public final class WordInfo {
	
	/**
	 * Filled by loadResult and read by MainHandler and SubmitClickListener.
	 */
	public String pinyin;// 拼音

	public String character;// 汉字
	
	public String decode; // 编码
	
	public String deWord;// 单字
	
	final ScoreTracker owner;

	public WordInfo(ScoreTracker owner) {
		this.owner = owner;
	}

}

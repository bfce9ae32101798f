/*
 * Turns messages into UI updates for the activity on the looper the handler was built with. A
 * queryType message carries a row index as a decimal string in obj. The handler loads that row,
 * fills the code, word and pinyin texts, then draws the character in a way chosen by the static
 * eTypeId. A resetType message clears the result views.
 */
package com.ralbenia.wubi.lianxi;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 主线程的Handler，用于更新界面显示
 *
 */
final class MainHandler extends Handler {
	
	final WubiMainActivity activity;
	
	MainHandler(WubiMainActivity activity) {
		this.activity = activity;
	}

	/*
	 * 主线程接收到消息后，进入UI的显示
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public final void handleMessage(Message msg) {
		// A null obj is only logged; the switch below still runs.
		if (msg.obj == null) {
			Log.e("Wubi", "msg:" + msg.what);
			Log.e("Wubi", "obj == null");
		}
		switch (msg.what) {
		case WubiMainActivity.queryType:
			// obj comes from String.valueOf on a long in MessageThread, so for example "12"
			// becomes row 12.
			int r = Integer.valueOf((String) msg.obj).intValue();
			// loadResult must fill resultPanel.strings before the formatting below reads it.
			activity.loadResult(WubiMainActivity.eTypeId, r);

			// 根据编码，制定相应的显示格式
			String decode = String.format(activity.resultPanel.context.getResources()
					.getString(R.string.res_decode),
					activity.resultPanel.strings.decode);
			String deWord = String.format(activity.resultPanel.context.getResources()
					.getString(R.string.res_deword),
					activity.resultPanel.strings.deWord);
			String pinyin = String.format(activity.resultPanel.context.getResources()
					.getString(R.string.res_pinyin),
					activity.resultPanel.strings.pinyin);
			
			// 显示编码，拼音和单字
			activity.resultPanel.views.decodeText.setText(decode);
			activity.resultPanel.views.deWordText.setText(deWord);
			activity.resultPanel.views.pinyinText.setText(pinyin);
			
			// 字根练习（类型 0 和 10）
			if (WubiMainActivity.eTypeId == 0 || WubiMainActivity.eTypeId == 10) {
				// Types 0 and 10 go through drawText, type 20 draws nothing, and every other type
				// uses drawChar.
				activity.drawText(activity.resultPanel.strings.character);
			} else if (WubiMainActivity.eTypeId == 20) {
				Log.v("Wubi", "eTypeId = " + WubiMainActivity.eTypeId);// for debug
			} else {
				activity.drawChar(activity.resultPanel.strings.character);
			}
			break;
		case WubiMainActivity.resetType:
			// Reset messages carry no obj, so nothing is parsed here.
			activity.resetResultViews();
			break;
		default:
			break;
		}

	}
}

/*
 * Background thread that packs one request into a Message and sends it to the activity's
 * updateHandler, so the UI work happens on that handler's thread.
 */
package com.ralbenia.wubi.lianxi;

import android.os.Message;

/**
 * 在线程里向主线程中发送反馈信息，以更新UI
 *
 */
final class MessageThread extends Thread {

	final WubiMainActivity activity;
	
	// 消息类型及随消息发送的值
	private final int messageType;
	private final long value;

	MessageThread(WubiMainActivity activity, int msgType, long v) {
		this.activity = activity;
		this.messageType = msgType;
		this.value = v;
	}

	@Override
	public final void run() {
		Message msg = new Message();
		switch (messageType) {
		case WubiMainActivity.queryType:
			msg.what = WubiMainActivity.queryType;
			// The long is sent as a decimal string, which MainHandler parses back with
			// Integer.valueOf.
			msg.obj = String.valueOf(value);
			break;
		case WubiMainActivity.resetType:
			// Reset messages carry no obj.
			msg.what = WubiMainActivity.resetType;
			break;
		default:
			break;
		}
	
		activity.updateHandler.sendMessage(msg); 
	}
}

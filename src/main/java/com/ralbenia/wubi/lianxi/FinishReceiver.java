/*
 * Broadcast receiver that finishes the WubiMainActivity it was built with whenever a broadcast it
 * is registered for arrives; the intent contents are ignored.
 */
package com.ralbenia.wubi.lianxi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收到广播后，结束WubiMainActivity
 *
 */
final class FinishReceiver extends BroadcastReceiver {
	
	final WubiMainActivity activity;
	
	FinishReceiver(WubiMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		activity.finish();
	}

}

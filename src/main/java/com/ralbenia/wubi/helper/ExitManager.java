/*
 * Holds static shared instance and dialog slots. Sends the app-wide "ExitApp" broadcast that the
 * exit listeners in this package trigger.
 */
package com.ralbenia.wubi.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

public final class ExitManager {
	public static ExitManager instance;
	public static Dialog dialog;

	protected static void exitApp(Context context) {
		Intent intent = new Intent();
		intent.setAction("ExitApp");
		// An implicit broadcast carrying only the action string. Any receiver registered for
		// "ExitApp" gets it.
		context.sendBroadcast(intent);
	}
	
}

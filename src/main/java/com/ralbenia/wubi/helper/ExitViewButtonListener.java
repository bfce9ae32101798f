/*
 * View click handler that cancels the dialog it was given, if that is non-null. It then sends the
 * "ExitApp" broadcast through ExitManager using the stored context.
 */
package com.ralbenia.wubi.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class ExitViewButtonListener implements View.OnClickListener {
	final ExitManager owner;
	private final android.app.Dialog dialog;
	private final Context context;

	public ExitViewButtonListener(ExitManager owner, Dialog dialog,
			Context context) {
		this.owner = owner;
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public final void onClick(View v) {
		// The broadcast below still goes out when no dialog was supplied.
		if (dialog != null) {
			dialog.cancel();
		}
		ExitManager.exitApp(context);
	}
}

/*
 * Dialog button handler that cancels the dialog if it is non-null, then has ExitManager broadcast
 * the "ExitApp" action through the stored context.
 */
package com.ralbenia.wubi.helper;

import android.content.Context;
import android.content.DialogInterface;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
	final ExitManager owner;

	private final Context context;

	public ExitDialogClickListener(ExitManager owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if(dialog!=null)
		dialog.cancel();
		ExitManager.exitApp(context);
	}
}

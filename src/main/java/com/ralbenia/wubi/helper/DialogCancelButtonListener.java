/*
 * Dialog button handler that cancels the dialog on any button, so the dialog's cancel listeners
 * also run.
 */
package com.ralbenia.wubi.helper;

import android.content.DialogInterface;

public final class DialogCancelButtonListener implements DialogInterface.OnClickListener {

	final ExitManager owner;

	public DialogCancelButtonListener(ExitManager owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}

/*
 * Dialog button handler that cancels the dialog whichever button was pressed, which also triggers
 * any cancel listener set on it.
 */
package com.ralbenia.wubi.helper;

import android.content.DialogInterface;

public final class DialogCancelClickListener implements DialogInterface.OnClickListener {

	final ExitManager owner;

	public DialogCancelClickListener(ExitManager owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}

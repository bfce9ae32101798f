/*
 * Cancels the dialog given at construction whenever the view is clicked. The dialog must be
 * non-null, because the call is made unchecked.
 */
package com.ralbenia.wubi.helper;

import android.app.Dialog;
import android.view.View;

public final class ViewCancelClickListener implements View.OnClickListener {
	final ExitManager owner;
	private final android.app.Dialog dialog;

	public ViewCancelClickListener(ExitManager owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.cancel();
	}
}

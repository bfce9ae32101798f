/*
 * When the dialog it is attached to is cancelled, removes every child view from the layout given
 * at construction.
 */
package com.ralbenia.wubi.helper;

import android.content.DialogInterface;
import android.widget.RelativeLayout;

public final class ClearViewsCancelListener implements DialogInterface.OnCancelListener {
	final ExitManager owner;
	private final RelativeLayout layout;

	public ClearViewsCancelListener(ExitManager owner, RelativeLayout layout) {
		this.owner = owner;
		this.layout = layout;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		// Runs on cancel only, which covers back-press or cancel() but not a plain dismiss().
		layout.removeAllViews();
	}
}

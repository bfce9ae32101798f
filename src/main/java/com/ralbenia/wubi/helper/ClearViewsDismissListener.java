/*
 * Despite its name, implements the cancel callback: when the dialog is cancelled, it removes every
 * child view from the stored layout.
 */
package com.ralbenia.wubi.helper;

import android.content.DialogInterface;
import android.widget.RelativeLayout;

public final class ClearViewsDismissListener implements DialogInterface.OnCancelListener {
	final ExitManager owner;
	private final RelativeLayout layout;

	public ClearViewsDismissListener(ExitManager owner, RelativeLayout layout) {
		this.owner = owner;
		this.layout = layout;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		layout.removeAllViews();
	}
}

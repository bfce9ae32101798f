/*
 * Dialog button handler that dismisses without cancelling, so cancel listeners are not invoked.
 */
package com.ralbenia.wubi.helper;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

	DismissClickListener() {
		
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}

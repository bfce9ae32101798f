/*
 * Dialog button handler that opens the AppConnect offers screen for the stored context. Like any
 * AlertDialog button, it leaves closing the dialog to the dialog itself.
 */
package com.ralbenia.wubi.helper;

import android.content.Context;
import android.content.DialogInterface;

import cn.waps.AppConnect;

final class OffersClickListener implements DialogInterface.OnClickListener {

	private final Context context;

	OffersClickListener(Context context) {
		this.context = context;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AppConnect.getInstance(this.context).showOffers(this.context);

	}

}

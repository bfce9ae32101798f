/*
 * View click handler that opens the AppConnect offers screen first. It then cancels the stored
 * dialog if there is one, so cancel listeners on that dialog run after the offers call.
 */
package com.ralbenia.wubi.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.waps.AppConnect;

public final class OffersViewButtonListener implements View.OnClickListener {
	final ExitManager owner;
	private final Context context;
	private final Dialog dialog;

	public OffersViewButtonListener(ExitManager owner, Context context,
			Dialog dialog) {
		this.owner = owner;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// Offers are shown before the dialog is cancelled. A null dialog is tolerated, but a null
		// context is not.
		AppConnect.getInstance(context).showOffers(context);
		if (dialog != null) {
			dialog.cancel();
		}
	}
}

/*
 * View click handler that launches the AppConnect offers screen with the stored context. It then
 * cancels the dialog passed in at construction, skipping that step when the dialog is null.
 */
package com.ralbenia.wubi.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.waps.AppConnect;

public final class OffersViewClickListener implements View.OnClickListener {
	final ExitManager owner;

	private final Context context;
	private final Dialog dialog;

	public OffersViewClickListener(ExitManager owner, Context context,
			Dialog dialog) {
		this.owner = owner;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		AppConnect.getInstance(context).showOffers(context);
		if (dialog != null) {
			dialog.cancel();
		}
	}
}

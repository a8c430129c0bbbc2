/*
 * Reads dialog.listener at click time and reports onAdClick only after the more-games page is
 * started; the dialog is not dismissed here.
 */
package com.h.ad.mediation;

import android.content.DialogInterface;

import com.h.a.z.u.Facade;

import org.json.JSONObject;

/**
 * The more-apps dialog's confirm button: opens more games and tells the listener of a click. The
 * dialog's texts are not needed here.
 */
class DialogConfirmListener implements DialogInterface.OnClickListener {
	DialogConfirmListener(MoreAppsDialog dialog, JSONObject texts) {
		this.dialog = dialog;
	}

	final MoreAppsDialog dialog;

	@Override
	public void onClick(DialogInterface d, int which) {
		Facade.Instance().showMoreGame();
		if (dialog.listener != null) {
			dialog.listener.onAdClick(d);
		}
	}
}

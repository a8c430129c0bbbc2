/*
 * Reads dialog.listener at click time, so a listener set after construction is the one told.
 */
package com.h.ad.mediation;

import android.content.DialogInterface;

/**
 * The more-apps dialog's cancel button: closes it and tells the listener onAdHide.
 */
class DialogCancelListener implements DialogInterface.OnClickListener {
	DialogCancelListener(MoreAppsDialog dialog) {
		this.dialog = dialog;
	}

	final MoreAppsDialog dialog;

	@Override
	public void onClick(DialogInterface d, int which) {
		d.dismiss();
		if (dialog.listener != null) {
			dialog.listener.onAdHide(d);
		}
	}
}

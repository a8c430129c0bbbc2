/*
 * Adds nothing to DialogCancelListener but its own type.
 */
package com.h.ad.mediation;

/**
 * The Chinese dialog's cancel button, which does what the English one does.
 */
class ZhDialogCancelListener extends DialogCancelListener {
	ZhDialogCancelListener(MoreAppsDialog dialog) {
		super(dialog);
	}
}

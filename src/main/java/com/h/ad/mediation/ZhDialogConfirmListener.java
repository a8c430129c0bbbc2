/*
 * Adds nothing to DialogConfirmListener but its own type.
 */
package com.h.ad.mediation;

import org.json.JSONObject;

/**
 * The Chinese dialog's confirm button, which does what the English one does.
 */
class ZhDialogConfirmListener extends DialogConfirmListener {
	ZhDialogConfirmListener(MoreAppsDialog dialog, JSONObject texts) {
		super(dialog, texts);
	}
}

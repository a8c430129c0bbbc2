/*
 * Click handler that hides the holder's owner, then reports onAdHide with the clicked view.
 */
package com.h.ad.mediation;

import android.view.View;

class AdHideClickListener implements View.OnClickListener {
	AdHideClickListener(AdHolder p) {
		this.holder = p;
	}
	final AdHolder holder;
	@Override
	public void onClick(View v) {
		holder.owner.hide();
		if (holder.listener != null) {
			holder.listener.onAdHide(v);
		}
	}
}

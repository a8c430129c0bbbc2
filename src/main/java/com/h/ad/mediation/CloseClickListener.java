/*
 * Click handler for the banner's close button. It posts a CloseClickTask to the owning manager's
 * activity UI thread.
 */
package com.h.ad.mediation;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final BannerManager owner;

    CloseClickListener(BannerManager owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.activity.runOnUiThread(new CloseClickTask(this));
    }
}

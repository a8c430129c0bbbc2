/*
 * A Runnable that swaps the manager's exit ad in. It hides what the owner showed, inflates the
 * layout by name from the app's package, wires the two buttons to listeners that get this holder,
 * loads the banner and then reports onAdShow.
 */
package com.h.ad.mediation;

import android.app.Activity;
import android.content.res.Resources;
import android.view.ViewGroup;

/**
 * Puts the exit ad over the activity in place of the one shown before, with its rate and hide
 * controls, and loads the medium-rectangle banner into it when show is set.
 */
class AdHolder implements Runnable {
	AdHolder(InterstitialAdManager owner, boolean show, IAdListener listener) {
		this.owner = owner;
		this.show = show;
		this.listener = listener;
	}

	final InterstitialAdManager owner;
	final boolean show;
	final IAdListener listener;

	@Override
	public void run() {
		Activity activity = owner.activity;
		Resources res = activity.getResources();
		String pkg = activity.getPackageName();
		owner.hide();
		// Resources are looked up by name, so the app must ship a_r_exit_ad, a_r_exit_rate and
		// a_r_exit_hide; a missing one gives id 0, and this call or the findViewById calls below
		// throw.
		owner.contentView = activity.getLayoutInflater().inflate(
				res.getIdentifier("a_r_exit_ad", "layout", pkg), null);
		activity.addContentView(owner.contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		owner.contentView.findViewById(res.getIdentifier("a_r_exit_rate", "id", pkg))
				.setOnClickListener(new RateAndHideClickListener(this));
		owner.contentView.findViewById(res.getIdentifier("a_r_exit_hide", "id", pkg))
				.setOnClickListener(new AdHideClickListener(this));
		// The banner task runs synchronously, before onAdShow is reported.
		new BannerLoadTask(this, show, res, pkg).run();
		if (listener != null) {
			listener.onAdShow();
		}
	}
}

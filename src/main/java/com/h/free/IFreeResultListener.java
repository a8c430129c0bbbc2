/*
 * Called at most once per requestFree, through AbsInterstitialAd.notifyFreeResult.
 */
package com.h.free;

/**
 * Hears whether an ad that was to earn free coins completed.
 */
public interface IFreeResultListener {
	public void onFreeResult(boolean success);
}

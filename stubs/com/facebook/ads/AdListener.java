// Stand-in for the Facebook Audience Network SDK, which no registry serves here: only what the library calls.
package com.facebook.ads;

public interface AdListener {
	public void onError(Ad ad, AdError error);
	public void onAdLoaded(Ad ad);
	public void onAdClicked(Ad ad);
}

// Stand-in for the AdColony SDK, which no registry serves here: only what the library calls.
package com.jirbo.adcolony;

public interface AdColonyAdListener {
	public void onAdColonyAdAttemptFinished(AdColonyAd ad);
	public void onAdColonyAdStarted(AdColonyAd ad);
}

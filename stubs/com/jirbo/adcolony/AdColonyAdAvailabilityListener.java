// Stand-in for the AdColony SDK, which no registry serves here: only what the library calls.
package com.jirbo.adcolony;

public interface AdColonyAdAvailabilityListener {
	public void onAdColonyAdAvailabilityChange(boolean available, String zone);
}

// Stand-in for the AdColony SDK, which no registry serves here: only what the library calls.
package com.jirbo.adcolony;

public class AdColonyAd {
	boolean noFill;

	public boolean noFill() {
		return noFill;
	}
}

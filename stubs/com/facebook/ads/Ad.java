// Stand-in for the Facebook Audience Network SDK, which no registry serves here: only what the library calls.
package com.facebook.ads;

/**
 * Declares nothing here; the SDK's Ad declares methods such as destroy.
 */
public interface Ad {
}

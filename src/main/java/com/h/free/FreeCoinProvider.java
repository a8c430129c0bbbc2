/*
 * Told true when the ad completed and false when it failed to load.
 */
package com.h.free;

/**
 * An ad network whose completed ad earns the free coins asked for with requestFree.
 */
public interface FreeCoinProvider {
	public void notifyFreeResult(boolean success);
}

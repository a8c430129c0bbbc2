/*
 * Picks a random index by weight and reads the activity's current screen orientation.
 */
package com.h.a.z.u.u;

import android.app.Activity;

import java.util.Random;

public final class CommonUtil {
	private static final Random RANDOM = new Random();

	private CommonUtil() {
	}

	/**
	 * Picks an index at random, each with a chance in proportion to its rating.
	 */
	public static int fetchInRating(float[] ratings) {
		float sum = 0;
		for (float r : ratings) {
			sum += r;
		}
		// With ratings {1, 3}, the sum is 4 and x lies in [0, 4); x = 2.5 becomes 1.5 after index
		// 0 and -1.5 after index 1, so 1 is picked.
		float x = RANDOM.nextFloat() * sum;
		for (int i = 0; i < ratings.length; i++) {
			x -= ratings[i];
			if (x < 0) {
				return i;
			}
		}
		// Reached when every rating is 0 or when rounding leaves x non-negative; an empty array
		// gives -1.
		return ratings.length - 1;
	}

	/**
	 * Configuration.ORIENTATION_PORTRAIT (1) or ORIENTATION_LANDSCAPE (2).
	 */
	public static int getScreenOrientation(Activity activity) {
		return activity.getResources().getConfiguration().orientation;
	}
}

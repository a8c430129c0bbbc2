package com.h.a.z.u.u;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

/**
 * Timed events on the main thread, known by the id that addEventListener returns.
 */
public final class TimerManager {
	private static final Handler HANDLER = new Handler(Looper.getMainLooper());
	private static final SparseArray<Runnable> EVENTS = new SparseArray<Runnable>();
	private static short lastId = -1;

	private TimerManager() {
	}

	public static short addEventListener(Runnable event, long delayMillis) {
		lastId++;
		EVENTS.put(lastId, event);
		HANDLER.postDelayed(event, delayMillis);
		return lastId;
	}

	/**
	 * Drops the event before it runs; an unknown id does nothing.
	 */
	public static void removeEventListener(short id) {
		Runnable event = EVENTS.get(id);
		if (event != null) {
			HANDLER.removeCallbacks(event);
			EVENTS.remove(id);
		}
	}
}

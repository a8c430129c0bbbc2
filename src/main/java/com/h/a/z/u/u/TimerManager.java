/*
 * Wraps each event so that it unregisters itself when it fires, keeps the wrapper under a short
 * id, and posts it to a main-looper handler. Removal cancels that same wrapper.
 */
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
	/**
	 * The first id is 0; the counter wraps past 32767 to -32768.
	 */
	private static short lastId = -1;

	private TimerManager() {
	}

	/**
	 * A run event is dropped from the register, so that it keeps no views of a closed ad.
	 */
	public static short addEventListener(final Runnable event, long delayMillis) {
		final short id = ++lastId;
		Runnable timed = new Runnable() {
			@Override
			public void run() {
				EVENTS.remove(id);
				event.run();
			}
		};
		EVENTS.put(id, timed);
		HANDLER.postDelayed(timed, delayMillis);
		return id;
	}

	/**
	 * Drops the event before it runs; an unknown id does nothing.
	 */
	public static void removeEventListener(short id) {
		Runnable event = EVENTS.get(id);
		if (event != null) {
			// The wrapper is what was posted, so the wrapper, not the caller's Runnable, is what
			// must be removed.
			HANDLER.removeCallbacks(event);
			EVENTS.remove(id);
		}
	}
}

package io.telrovio.sdk.internal.dispatch;

import android.os.HandlerThread;
import android.os.Looper;

public final class DispatchThread extends HandlerThread {
	public boolean started;

	public DispatchThread() {
		// The second argument is the HandlerThread's thread priority.
		super("TelrovioDispatchThread", 10);
	}

	/**
	 * A Thread may be started only once. The flag turns repeated calls into no-ops instead of
	 * IllegalThreadStateException.
	 */
	public final void ensureStarted() {
		if (!this.started) {
			this.started = true;
			this.start();
		}

	}

	// No looper is handed out before the thread has been started.
	@Override
	public final Looper getLooper() {
		return !this.started ? null : super.getLooper();
	}
}

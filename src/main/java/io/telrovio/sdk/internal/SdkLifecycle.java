package io.telrovio.sdk.internal;

import android.app.Activity;

import io.telrovio.sdk.config.SessionConfig;
import io.telrovio.sdk.internal.session.TelrovioSession2;

import java.util.List;

public interface SdkLifecycle {
	public void start();
	public void stop();
	public void pause();
	public void resume();
	public void release();
	public void onActivityStopped(Activity activity);
	public void setForeground(Activity activity, boolean foreground);

	/**
	 * The list (the session labels) is passed through; the created session is returned to the caller.
	 */
	public TelrovioSession2 createSession(long currentTimeMillis, SessionConfig config, List<String> list, String journeyId);
}

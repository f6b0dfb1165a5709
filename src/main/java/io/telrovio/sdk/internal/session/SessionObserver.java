/*
 * Listener for session start and end and for errors, which also returns a map of string pairs for
 * a named target view.
 */
package io.telrovio.sdk.internal.session;

import android.view.View;

import java.util.Map;

public interface SessionObserver {
	public void onSessionStarted(TelrovioSession2 session);
	public void onSessionEnded(TelrovioSession2 session);
	public void onError(Exception exception);

	public Map<String, String> onTargetElement(String name, View target);
}

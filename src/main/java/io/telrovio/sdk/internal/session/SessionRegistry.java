/*
 * Contract for a store of sessions. It creates a session from a dispatcher, start time, configs,
 * extras and journey id. It removes sessions, finds their index and lists them, takes events given
 * as code, object and Bundle, and attaches Handlers, returning an int for each. The store can also
 * be cleared or destroyed.
 */
package io.telrovio.sdk.internal.session;

import android.os.Bundle;
import android.os.Handler;

import io.telrovio.sdk.config.SDKConfig;
import io.telrovio.sdk.config.SessionConfig;
import io.telrovio.sdk.internal.dispatch.MessageDispatcher;

import java.util.List;

public interface SessionRegistry {
	/**
	 * Returns TelrovioSession, while the other members here work with TelrovioSession2.
	 */
	TelrovioSession createSession(MessageDispatcher dispatcher, long startTime, SDKConfig config, SessionConfig sessionConfig, List<String> extras, String journeyId);
	void removeSession(TelrovioSession2 session);
	void dispatchEvent(int what, Object obj, Bundle data);
	int attachHandler(Handler handler);
	void destroy();
	int indexOfSession(TelrovioSession2 session);
	void clearSessions();
	List<TelrovioSession2> getSessions();
}

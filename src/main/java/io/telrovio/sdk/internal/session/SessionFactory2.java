/*
 * Builds a SessionManager from an Android context, a consumer pool, the Looper to run on and a
 * listener for session events.
 */
package io.telrovio.sdk.internal.session;

import android.content.Context;
import android.os.Looper;

import io.telrovio.sdk.base.TelrovioBase.SessionEventListener;
import io.telrovio.sdk.internal.consumer.ConsumerPool;

public interface SessionFactory2 {
	SessionManager create(Context context, ConsumerPool consumers, Looper looper, SessionEventListener eventListener);
}

package io.telrovio.sdk.internal.session;

import io.telrovio.sdk.callback.TelrovioCallback;

/**
 * A session that can additionally receive a TelrovioCallback through setCallback.
 */
public interface CallbackSession extends TelrovioSession2 {
	public void setCallback(TelrovioCallback callback);
}

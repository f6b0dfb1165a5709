package io.telrovio.sdk.internal.session;

import io.telrovio.sdk.callback.TelrovioCallback;

/**
 * Registry variant that also accepts a TelrovioCallback through registerCallback.
 */
public interface CallbackSessionRegistry extends SessionRegistry {
	public void registerCallback(TelrovioCallback callback);
}

/*
 * Callback that receives one TelrovioSession2 per accept call.
 */
package io.telrovio.sdk.internal.producer;

import io.telrovio.sdk.internal.session.TelrovioSession2;

public interface SessionSink {
	void accept(TelrovioSession2 session);
}

/*
 * A Session that is also an EventConsumer, with start and end times, recording and pause state,
 * and end and flush operations.
 */
package io.telrovio.sdk.internal.session;

import io.telrovio.sdk.internal.consumer.EventConsumer;
import io.telrovio.sdk.model.Session;

public interface TelrovioSession2 extends Session, EventConsumer {
	public long getStartTime();
	public long getEndTime();
	public boolean isRecording();
	public void setPaused(boolean paused);
	public void end();
	public void flush();
}

/*
 * Lets the caller read a session's identifiers, timing, labels, config and metadata, ask whether
 * it is still in progress, and act on it by adding labels, logging custom events or stopping it.
 */
package io.telrovio.sdk.model;

import io.telrovio.sdk.config.SessionConfig;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A recording session as the SDK hands it to the caller (startSession and the callbacks).
 */
public interface Session {
	public String getLocalId();

	public String getJourneyId();

	public long getDuration();

	public long getElapsedTime();

	public List<String> getLabels();

	public void addLabels(List<String> labels);

	public SessionConfig getSessionConfig();

	public SessionMetadata getSessionMetadata();

	public boolean inProgress();

	public void stopSession();

	public void addCustomEvent(String eventName, String details, Map<String, String> attributes);

	/**
	 * The remote id arrives through the callback instead of a return value; Java callers must
	 * return Unit.INSTANCE from it.
	 */
	public void getRemoteId(Function1<? super String, Unit> onComplete);
}

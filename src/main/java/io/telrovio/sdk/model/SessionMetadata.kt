package io.telrovio.sdk.model

/**
 * Metadata shared by the sessions of one session manager; the sessions hand it out through
 * getSessionMetadata.
 */
class SessionMetadata

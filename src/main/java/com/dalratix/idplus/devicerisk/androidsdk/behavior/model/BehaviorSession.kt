/*
 * Immutable holder of one session id, compared by that id.
 */
package com.dalratix.idplus.devicerisk.androidsdk.behavior.model

internal data class BehaviorSession(val sessionId: String)

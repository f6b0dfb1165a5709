/*
 * Holds the payload of a start-session response.
 */
package com.dalratix.idplus.devicerisk.androidsdk.network.model

internal data class Data(
    val isInternal: Boolean,
    val eventId: String,
    val accountId: Int,
    val referenceId: String
)

/*
 * Top-level start-session response: the Data payload plus a status string.
 */
package com.dalratix.idplus.devicerisk.androidsdk.network.model

internal data class StartSessionResponse(
    val data: Data,
    val status: String
)

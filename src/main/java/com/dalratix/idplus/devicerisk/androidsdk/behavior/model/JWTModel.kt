/*
 * Models a payload whose data object carries a session_id string.
 */
package com.dalratix.idplus.devicerisk.androidsdk.behavior.model

internal data class JWTModel(val data: Data) {
    data class Data(val session_id: String)
}

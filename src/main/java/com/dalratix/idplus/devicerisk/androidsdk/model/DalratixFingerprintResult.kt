/*
 * Carries the reference and device session IDs as a serializable pair.
 */
package com.dalratix.idplus.devicerisk.androidsdk.model

import java.io.Serializable

data class DalratixFingerprintResult(var referenceId: String? = null,var deviceSessionID: String? = null) : Serializable {
    override fun toString(): String {
        // Null fields print as null rather than being left out.
        return "{ referenceId = $referenceId, deviceSessionID = $deviceSessionID }"
    }
}

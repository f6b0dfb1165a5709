/*
 * Bundles SDK setup values with the hosting FragmentActivity, keyed for Gson by the annotated
 * names; the isBehavior key maps to enableBehavioralBiometrics.
 */
package com.dalratix.idplus.devicerisk.androidsdk.model

import androidx.fragment.app.FragmentActivity
import com.google.gson.annotations.SerializedName
import com.dalratix.idplus.devicerisk.androidsdk.Constants
import java.io.Serializable

/**
 * getFlagHost is computed once at construction, so later writes to flagEndpointHost leave it
 * unchanged; an empty or whitespace-only host selects the fallback.
 */
data class DalratixSigmaDeviceConfig(
    @SerializedName("SDKKey")
    val SDKKey: String = "",
    @SerializedName("isReact")
    var isReact: Boolean = false,
    @SerializedName("isBehavior")
    var enableBehavioralBiometrics: Boolean = false,
    @SerializedName("fingerprintEndpointHost")
    var fingerprintEndpointHost: String = "",
    @SerializedName("flagEndpointHost")
    var flagEndpointHost: String = "",
    @SerializedName("activity")
    var activity: FragmentActivity
) : Serializable {
    // Falls back to the default flag host when none is given
    val getFlagHost: String = flagEndpointHost.ifBlank { Constants.baseUrl("https://cdn.flags.example/") }
}

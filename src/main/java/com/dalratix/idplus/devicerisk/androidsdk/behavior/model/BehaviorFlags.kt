/*
 * Defines mutable, defaulted settings for behavior collection: endpoints, timing values, sample
 * rates and nested Android monitoring feature toggles that start disabled. getUnifiedResponse
 * layers a customer instance onto a default instance and changes only the top-level values.
 */
package com.dalratix.idplus.devicerisk.androidsdk.behavior.model

import com.dalratix.idplus.devicerisk.androidsdk.Constants

data class BehaviorFlags(
    var endpoint: String = Constants.baseUrl("https://analytics.sdk-host.example"),
    var deviceEndpoint: String = "https://sdk-host.example",
    var bbSessionDuration: Long = 300003L,
    var sampleRate: Float = 1.0F,
    var bbBundleGenerationInterval: Long = 1000,
    var android: Android = Android(),
) {
    data class Android(var monitoring: Monitoring = Monitoring())

    data class Monitoring(
        var features: Features = Features(),
        var sampleRate: Double = 0.3,
    )

    data class Features(
        var collectionDuration: MetricsEnable = MetricsEnable(),
        var totalDuration: MetricsEnable = MetricsEnable(),
    )

    data class MetricsEnable(
        var enabled: Boolean = false,
    )

    // Overwrites defaultFlag with custFlag's values, except blank endpoints and zero numbers.
    fun getUnifiedResponse(custFlag: BehaviorFlags, defaultFlag: BehaviorFlags?): BehaviorFlags? {
        /**
         * Writes into defaultFlag itself and returns that same object. With a null defaultFlag,
         * every safe call is skipped and null comes back.
         */
        defaultFlag?.deviceEndpoint = custFlag.deviceEndpoint.ifBlank { defaultFlag.deviceEndpoint }
        defaultFlag?.endpoint = custFlag.endpoint.ifBlank { defaultFlag.endpoint }
        defaultFlag?.bbSessionDuration = custFlag.bbSessionDuration.takeIf { it != 0L } ?: defaultFlag.bbSessionDuration
        defaultFlag?.bbBundleGenerationInterval = custFlag.bbBundleGenerationInterval.takeIf { it != 0L } ?: defaultFlag.bbBundleGenerationInterval
        /**
         * For example, a custFlag.sampleRate of 0.0F keeps the default 1.0F, while 0.5F replaces
         * it. The nested android block is never touched.
         */
        defaultFlag?.sampleRate = custFlag.sampleRate.takeIf { it != 0.0F } ?: defaultFlag.sampleRate
        return defaultFlag
    }
}

/*
 * Mutable record of one metrics sample (type, action, client time, x/y offset, focus flag,
 * pressure), with defaults so it can be built empty.
 */
package com.dalratix.idplus.devicerisk.androidsdk.behavior.model

data class MetricsData(
    var type: String? = null,
    var clientTime: Long? = 0,
    var action: String? = null,
    var offset: CoOrdinates = CoOrdinates(),
    var focus: Boolean = false,
    var pressure: Double = 0.0

) {

    data class CoOrdinates(
        var x: Double? = 0.0,
        var y: Double? = 0.0,
    )
}

package com.dalratix.idplus.devicerisk.androidsdk.model

import java.io.Serializable

/**
 * Unlike AccelerometerModel this is not a data class, so two instances compare by identity.
 */
class GravityModel (

    /**
     * Gravity View model holds the Gravity sensor data
     *
     * @property valueX Gravity sensor value for X-axis
     * @property valueY Gravity sensor value for Y-axis
     * @property valueZ Gravity sensor value for Z-axis
     */
    var valueX: Double? =null,
    var valueY: Double? =null,
    var valueZ: Double? =null
): Serializable

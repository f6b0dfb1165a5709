package com.dalratix.idplus.devicerisk.androidsdk.model

import java.io.Serializable

/**
 * Each axis stays null until a reading is set. Equality compares all three axes.
 */
data class AccelerometerModel (

    /**
     * Accelerometer View model holds the accelerometer sensor data
     *
     * @property valueX Accelerometer sensor value for X-axis
     * @property valueY Accelerometer sensor value for Y-axis
     * @property valueZ Accelerometer sensor value for Z-axis
     */

    var valueX: Double? = null,
    var valueY: Double? = null,
    var valueZ: Double? = null
): Serializable

package com.dalratix.idplus.devicerisk.androidsdk.model

import java.io.Serializable

/**
 * A null axis means no reading was set. This is not a data class, so equality is by identity.
 */
class GyroscopeModel (

    /**
     * Gyroscope  model holds the x-y-z co-ordinate value of GYROSCOPE sensor
     *
     * @property valueX X-axis value of Gyroscope sensor
     * @property valueY Y-axis value of Gyroscope sensor
     * @property valueZ Z-axis value of Gyroscope sensor
     */

    var valueX: Double? =null,
    var valueY: Double? =null,
    var valueZ: Double? =null
): Serializable

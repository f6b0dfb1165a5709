/*
 * Holds one rotation reading as nullable X, Y and Z doubles.
 */
package com.dalratix.idplus.devicerisk.androidsdk.model

import java.io.Serializable

class RotationModel(
    var valueX: Double? = null,
    var valueY: Double? = null,
    var valueZ: Double? = null

): Serializable

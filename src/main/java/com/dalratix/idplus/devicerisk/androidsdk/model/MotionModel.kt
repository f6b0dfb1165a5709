/*
 * Groups a proximity state with five sensor readings into one Serializable snapshot.
 */
package com.dalratix.idplus.devicerisk.androidsdk.model

import java.io.Serializable

/**
 * Each sensor sub-model defaults to a fresh empty instance, so it is never null even when its
 * values are.
 */
class MotionModel(
    var proximityState: String? = null,
    var accelerometerModel: AccelerometerModel = AccelerometerModel(),
    var gyroscopeModel: GyroscopeModel = GyroscopeModel(),
    var gravityModel: GravityModel = GravityModel(),
    var magnetometerModel: MagnetometerModel = MagnetometerModel(),
    var rotationModel: RotationModel = RotationModel()

): Serializable

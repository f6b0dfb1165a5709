/*
 * Gathers the motion, device, accessibility, pedometer, location, locale, network and
 * document-verification models into one Serializable request object, along with a call duration
 * and a context string.
 */
package com.dalratix.idplus.devicerisk.androidsdk.model

import java.io.Serializable

/**
 * Every model slot starts as a new default instance, so a no-argument construction is fully
 * populated; only durationOfCall and context start null.
 */
class DeviceRiskRequestModel (
    var motionModel: MotionModel? = MotionModel(),
    var deviceInfoModel: DeviceInfoModel = DeviceInfoModel(),
    var accessibilityDataModel: AccessibilityDataModel = AccessibilityDataModel(),
    var pedometerModel: PedometerModel? = PedometerModel(),
    var locationModel: LocationModel? = LocationModel(),
    var locale: LocaleInfoModel = LocaleInfoModel(),
    var network: NetworkModel? = NetworkModel(),
    var documentVerification : DocumentVerificationModel? = DocumentVerificationModel(),
    var durationOfCall: Long ? = null,
    var context: String?=null
): Serializable

/*
 * Carries carrier and mobile network codes as nullable strings, each null by default.
 */
package com.dalratix.idplus.devicerisk.androidsdk.model

import java.io.Serializable

/**
 * As a plain class rather than a data class, two instances are equal only if they are the same
 * object, not when these fields match.
 */
class CellNetworkModel(var allowsVOIP: String? = null,
                       var carrierName: String? = null,
                       var ISOCountryCode: String? = null,
                       var mobileCountryCode: String? = null,
                       var mobileNetworkCode: String? = null
) : Serializable

/*
 * Holds pedometer figures, counts and distance included, as nullable strings, so callers must
 * parse them before doing arithmetic.
 */
package com.dalratix.idplus.devicerisk.androidsdk.model

import java.io.Serializable

class PedometerModel(
    var startDate: String? = null,
    var endDate: String? = null,
    var stepsNumber: String? = null,
    var distance: String? = null,
    var averageActivePace: String? = null,
    var currentPage: String? = null,
    var currentCadence: String? = null,
    var floorAscended: String? = null,
    var floorsDescended: String? = null
): Serializable

/*
 * Converts a Location fix into string entries of a flat result map keyed by location_ names.
 * getKey maps each DeviceLocationEnum value to its key, and getPretty writes the fix's fields into
 * a caller-owned map through it. The accuracy fields are added only on API 26 and up.
 */
package com.dalratix.idplus.devicerisk.androidsdk.uilts

import android.location.Location
import android.os.Build
import com.dalratix.idplus.devicerisk.androidsdk.getDate
import com.dalratix.idplus.devicerisk.androidsdk.viewModel.location.LocationViewModel.DeviceLocationEnum

/**
 * This overload is picked over the locale one because its parameter is a DeviceLocationEnum.
 */
fun getKey(value: DeviceLocationEnum): String {
    return when (value) {
        DeviceLocationEnum.Location -> "location"
        DeviceLocationEnum.Latitude -> "location_latitude"
        DeviceLocationEnum.Longitude -> "location_longitude"
        DeviceLocationEnum.Altitude -> "location_altitude"
        DeviceLocationEnum.Bearing -> "location_bearing"
        DeviceLocationEnum.Floor -> "location_floor"
        DeviceLocationEnum.Timestamp -> "location_timestamp"
        DeviceLocationEnum.Speed -> "location_speed"
        DeviceLocationEnum.Course -> "location_course"
        DeviceLocationEnum.SpeedAccuracy -> "location_speedAccuracy"
        DeviceLocationEnum.CourseAccuracy -> "location_courseAccuracy"
        DeviceLocationEnum.BearingAccuracy -> "location_bearingAccuracy"
        DeviceLocationEnum.HorizontalAccuracy -> "location_horizontalAccuracy"
        DeviceLocationEnum.VerticalAccuracy -> "location_horizontalAccuracy"
    }
}

/**
 * A null location leaves the map untouched. Otherwise the fix's values overwrite any earlier
 * entries under the same keys.
 */
fun getPretty(resultJson: MutableMap<String, String>, location: Location?): Map<String, String> {
    location?.let {
        resultJson[getKey(DeviceLocationEnum.Latitude)] = "${it.latitude}"
        resultJson[getKey(DeviceLocationEnum.Longitude)] = "${it.longitude}"
        resultJson[getKey(DeviceLocationEnum.Altitude)] = "${it.altitude}"
        resultJson[getKey(DeviceLocationEnum.Bearing)] = "${it.bearing}"
        // The fix time is in milliseconds since the epoch, and it goes through getDate rather than
        // being written as a raw number.
        resultJson[getKey(DeviceLocationEnum.Timestamp)] =
            getDate(it.time)
        resultJson[getKey(DeviceLocationEnum.Speed)] = "${it.speed}"
        // The accuracy getters exist only from API 26 (O), so older devices get no accuracy keys.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            resultJson[getKey(DeviceLocationEnum.SpeedAccuracy)] =
                "${it.speedAccuracyMetersPerSecond}"
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            resultJson[getKey(DeviceLocationEnum.BearingAccuracy)] = "${it.bearingAccuracyDegrees}"
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            resultJson[getKey(DeviceLocationEnum.VerticalAccuracy)] = "${it.verticalAccuracyMeters}"
        }
    }
    return resultJson
}

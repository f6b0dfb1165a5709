/*
 * Returns one location fix merged into the caller's result map through getPretty. The fix is
 * either the Location given to the constructor or the device's last known GPS fix. captureData
 * calls getLocation first, then copies the fix's fields as strings onto a LocationModel. Finally
 * it hands the map and the Location itself to getPretty. The nested enum names location
 * attributes.
 */
package com.dalratix.idplus.devicerisk.androidsdk.viewModel.location

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build

import androidx.fragment.app.FragmentActivity

import com.dalratix.idplus.devicerisk.androidsdk.manager.hasPermission
import com.dalratix.idplus.devicerisk.androidsdk.model.LocationModel
import com.dalratix.idplus.devicerisk.androidsdk.uilts.getPretty

class LocationViewModel (val activity:FragmentActivity, val mLocation: Location?){


    /**
     * When getLocation finds no fix, the LocationModel keeps its default values and getPretty
     * receives null as the location.
     */
    fun captureData(resultJson:MutableMap<String,String>):Map<String,String>{
        val locationModel = LocationModel()

        val location: Location? = getLocation()
        if (location != null) {
            locationModel.latitude = location.latitude.toString()
            locationModel.longitude = location.longitude.toString()
            locationModel.altitude = location.altitude.toString()
            locationModel.courseAccuracy = location.accuracy.toString()
            // The speed, vertical and bearing accuracy getters exist only from API 26 (Android O),
            // so on older devices these three fields keep their defaults.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                locationModel.speedAccuracy = location.speedAccuracyMetersPerSecond.toString()
                locationModel.verticalAccuracy = location.verticalAccuracyMeters.toString()
                locationModel.bearingAccuracyDegrees = location.bearingAccuracyDegrees.toString()
            }
            locationModel.timestamp = location.time.toString()
            locationModel.speed = location.speed.toString()
            locationModel.bearing = location.bearing.toString()
        }

        return getPretty(resultJson,location)
    }

    // Get Location: the supplied one, else the last known GPS fix if a location permission is granted
    private fun getLocation(): Location? {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // No permission check is made for a location passed in by the caller; it is returned as
        // is.
        if(mLocation!=null){
            return mLocation
        }else if (hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) || hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // Either fine or coarse permission is enough to reach this call. Only the GPS provider
            // is asked, so a fix cached solely by another provider is not returned. The result is
            // null when GPS has no cached fix.
            return locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        }
        return null
    }

    enum class DeviceLocationEnum {
        Location, Latitude, Longitude, Altitude, Bearing, Floor,
        Timestamp, Speed, Course, SpeedAccuracy, CourseAccuracy,
        BearingAccuracy, HorizontalAccuracy, VerticalAccuracy
    }


}

/*
 * Collects the device location for a risk provider and reports it both through a callback and as
 * string entries in a result map. userConsentProvided has to run first, since it stores the
 * LocationManager that captureData later queries; without it neither provider counts as enabled
 * and only the timeout runs. When dataProvided is set, as passLocationData does, captureData sends
 * the held location at once. Otherwise it requests platform updates, asks the fused client for the
 * last known location and starts a timer that sends whatever is held when it expires. The held
 * location, the callback and the timer are shared by these paths, and once one path clears the
 * callback the later sends do nothing.
 */
package com.dalratix.idplus.devicerisk.androidsdk.provider.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.dalratix.idplus.devicerisk.androidsdk.Constants
import com.dalratix.idplus.devicerisk.androidsdk.Interfaces
import com.dalratix.idplus.devicerisk.androidsdk.getDate
import com.dalratix.idplus.devicerisk.androidsdk.model.LocationModel
import com.dalratix.idplus.devicerisk.androidsdk.provider.Provider

/**
 * Acts as its own LocationListener, so the same instance is registered with and removed from the
 * LocationManager; listener events are only forwarded to the callback, cast to
 * LocationCallbackGeneric.
 */
class LocationSensorProvider(name: String) : Provider(name), LocationListener {

    // flag for GPS status
    var checkGPS = false

    // flag for network status
    var checkNetwork = false

    // flag for whether any location provider is enabled
    var canGetLocation = false

    /**
     * Holds the location that getPretty and sendData report; only the fused last-known lookup and
     * passLocationData assign it, and platform updates do not.
     */
    private var location: Location? = null

    // The minimum distance to change Updates in meters (10 meters)
    private val MIN_DISTANCE_CHANGE_FOR_UPDATES = 10f

    // The minimum time between updates in milliseconds (1 minute)
    private val MIN_TIME_BW_UPDATES = (1000 * 60 * 1).toLong()

    // Declaring a Location Manager
    private var locationManager: LocationManager? = null

    /**
     * Created anew on each capture that has a location permission.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null

    /**
     * Maps each enum value to the string key used in the result map, for example Latitude gives
     * location_latitude.
     */
    fun getKey(value: DeviceLocationEnum): String {
        val key: String
        when (value) {
            DeviceLocationEnum.Location -> key = "location"
            DeviceLocationEnum.Latitude -> key = "location_latitude"
            DeviceLocationEnum.Longitude -> key = "location_longitude"
            DeviceLocationEnum.Altitude -> key = "location_altitude"
            DeviceLocationEnum.Bearing -> key = "location_bearing"
            DeviceLocationEnum.Floor -> key = "location_floor"
            DeviceLocationEnum.Timestamp -> key = "location_timestamp"
            DeviceLocationEnum.Speed -> key = "location_speed"
            DeviceLocationEnum.Course -> key = "location_course"
            DeviceLocationEnum.SpeedAccuracy -> key = "location_speedAccuracy"
            DeviceLocationEnum.CourseAccuracy -> key = "location_courseAccuracy"
            DeviceLocationEnum.BearingAccuracy -> key = "location_bearingAccuracy"
            DeviceLocationEnum.VerticalAccuracy, DeviceLocationEnum.HorizontalAccuracy -> key =
                "location_horizontalAccuracy"
        }
        return key
    }

    /**
     * Adds entries only when a location is held; with none, the passed map comes back unchanged.
     * The same map instance is filled and returned, and the three accuracy entries are added only
     * on API 26 (O) and above, where those Location getters exist.
     */
    override fun getPretty(resultJson: MutableMap<String, String>): MutableMap<String, String> {
        location?.let { location ->
            resultJson[getKey(DeviceLocationEnum.Latitude)] = location.latitude.toString()
            resultJson[getKey(DeviceLocationEnum.Longitude)] = location.longitude.toString()
            resultJson[getKey(DeviceLocationEnum.Altitude)] = location.altitude.toString()
            resultJson[getKey(DeviceLocationEnum.Bearing)] = location.bearing.toString()
            // The timestamp goes through getDate instead of being written as raw epoch
            // milliseconds.
            resultJson[getKey(DeviceLocationEnum.Timestamp)] = getDate(location.time)
            resultJson[getKey(DeviceLocationEnum.Speed)] = location.speed.toString()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                resultJson[getKey(DeviceLocationEnum.SpeedAccuracy)] =
                    location.speedAccuracyMetersPerSecond.toString()
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                resultJson[getKey(DeviceLocationEnum.BearingAccuracy)] =
                    location.bearingAccuracyDegrees.toString()
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                resultJson[getKey(DeviceLocationEnum.VerticalAccuracy)] =
                    location.verticalAccuracyMeters.toString()
            }
        }
        return resultJson
    }

    override fun onFinish() {
        // Stops the location updates before the base class cancels the timer that would
        // otherwise stop them.
        locationManager?.removeUpdates(this)
        super.onFinish()
    }

    /**
     * Forwards each platform update without storing it in location; once the callback has been
     * cleared these updates are dropped.
     */
    override fun onLocationChanged(location: Location) {
        (callback as Interfaces.LocationCallbackGeneric?)?.onLocationChanged(location)
    }

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        (callback as Interfaces.LocationCallbackGeneric?)?.onStatusChanged(provider, status, extras)
    }

    override fun onProviderEnabled(provider: String) {
        (callback as Interfaces.LocationCallbackGeneric?)?.onProviderEnabled(provider)
    }

    override fun onProviderDisabled(provider: String) {
        (callback as Interfaces.LocationCallbackGeneric?)?.onProviderDisabled(provider)
    }

    override fun requestPermissions() {
    }

    /**
     * Also stores the LocationManager that captureData relies on, so this call must come before
     * capture. Returns Denied only when the manager exists and neither fine nor coarse permission
     * is granted; either permission alone gives Granted.
     */
    override fun userConsentProvided(activity: FragmentActivity?): DeviceRiskUserConsentStatus {
        locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        return if (locationManager != null
            && ActivityCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) DeviceRiskUserConsentStatus.Denied else DeviceRiskUserConsentStatus.Granted
    }

    override fun captureData(
        activity: FragmentActivity?,
        callbackGeneric: Interfaces.CallbackGeneric,
    ) {
        // This cast sits outside the try block, so a callback of another type throws
        // ClassCastException to the caller.
        callback = callbackGeneric as Interfaces.LocationCallbackGeneric
        // Data already supplied is sent straight away, and in that case no updates or timer are
        // started.
        if (dataProvided) {
            sendData()
        } else {
            try {
                // A null manager leaves both flags false, so no permission check or update request
                // happens and only the timer below ends up sending.
                checkGPS = locationManager?.isProviderEnabled(
                    LocationManager.GPS_PROVIDER
                ) ?: false

                checkNetwork = locationManager?.isProviderEnabled(
                    LocationManager.NETWORK_PROVIDER
                ) ?: false

                // With only the network provider enabled, updates are requested from it instead
                // of GPS.
                if (checkGPS || checkNetwork) {
                    canGetLocation = true
                    // get lat/long using GPS Services when enabled, otherwise the network provider
                    if (checkGPS || checkNetwork) {
                        if ((activity != null
                                    && ActivityCompat.checkSelfPermission(
                                activity,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED)
                            || (activity != null
                                    && ActivityCompat.checkSelfPermission(
                                activity,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED)
                        ) {

                            // GPS is chosen when both providers are enabled; updates are requested
                            // at intervals of at least 60000 ms and 10 m of movement, and arrive
                            // in onLocationChanged.
                            locationManager?.requestLocationUpdates(
                                if (checkGPS) LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER,
                                MIN_TIME_BW_UPDATES,
                                MIN_DISTANCE_CHANGE_FOR_UPDATES,
                                this
                            )

                            fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
                            // If the last known location arrives before the timer expires, it is
                            // stored and sent, and the callback is cleared, so the timer's later
                            // sendData does nothing.
                            fusedLocationClient?.lastLocation
                                ?.addOnSuccessListener { locationVal ->
                                    location = locationVal
                                    (callback as Interfaces.LocationCallbackGeneric?)?.onLocationChanged(locationVal)
                                    callback = null
                                }
                        } else {
                            // Without a location permission no timer is started
                            return
                        }
                    }
                }
            } catch (e: Exception) {
                // An exception from the provider checks or requests sends the held location at
                // once; execution then falls through and still starts the timer, which can send a
                // second time.
                e.printStackTrace()
                sendData()
            }
            // Runs after every path except the missing-permission return. After 5000 ms it sends
            // whatever location is held, possibly null, stops the location updates and then clears
            // the callback. Ticks are ignored.
            countDownTimer = object : CountDownTimer(Constants.timeoutProvider, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                }
                override fun onFinish() {
                    sendData()
                    // The qualified this names the provider registered as listener above; a bare
                    // this here would refer to the timer object.
                    locationManager?.removeUpdates(this@LocationSensorProvider)
                    callback = null
                }
            }.start()

        }
    }
    /**
     * Sends the held location, which may be null, and does nothing once the callback has been
     * cleared.
     */
    private fun sendData() {
        (callback as Interfaces.LocationCallbackGeneric?)?.onLocationChanged(location)
    }

    /* Applies the passed location values to the captured location */
    fun passLocationData(locationModel: LocationModel) {
        // The flag is set even when no location has been captured yet. In that case an empty
        // location is created so that each value below is applied.
        dataProvided = true
        if (location == null) location = Location("")

        // Only non-null model fields are applied; each one overwrites the matching field of a
        // location captured earlier, and the other fields keep their captured values.
        locationModel.latitude?.toDouble()?.let { latitude ->
            location?.latitude = latitude
        }
        locationModel.longitude?.toDouble()?.let { longitude ->
            location?.longitude = longitude
        }
        locationModel.altitude?.toDouble()?.let { altitude ->
            location?.altitude = altitude
        }
        locationModel.bearing?.toFloat()?.let { bearing ->
            location?.bearing = bearing
        }

        locationModel.floor?.toFloat()

        locationModel.timestamp?.toLong()?.let { timestamp ->
            location?.time = timestamp
        }

        locationModel.speed?.toFloat()?.let { speed ->
            location?.speed = speed
        }

        locationModel.course?.toFloat()

        // The accuracy setters exist only from API 26 (O), so on older devices these values are
        // converted but not applied.
        locationModel.speedAccuracy?.toFloat()?.let { speedAccuracy ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                location?.speedAccuracyMetersPerSecond = speedAccuracy
            }
        }

        locationModel.courseAccuracy?.toFloat()

        locationModel.horizontalAccuracy?.toFloat()

        locationModel.bearingAccuracyDegrees?.toFloat()?.let { bearingAccuracy ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                location?.bearingAccuracyDegrees = bearingAccuracy
            }
        }
        locationModel.verticalAccuracy?.toFloat()?.let { verticalAccuracy ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                location?.verticalAccuracyMeters = verticalAccuracy
            }
        }
    }

    /**
     * Names every value that getKey maps to a result key.
     */
    enum class DeviceLocationEnum {
        Location,
        Latitude,
        Longitude,
        Altitude,
        Bearing,
        Floor,
        Timestamp,
        Speed,
        Course,
        SpeedAccuracy,
        CourseAccuracy,
        BearingAccuracy,
        HorizontalAccuracy,
        VerticalAccuracy,
    }

}

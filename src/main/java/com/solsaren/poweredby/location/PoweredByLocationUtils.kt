/*
 * Implements LocationUtils with fixed answers and no real location work: no stored location,
 * permission and settings reported as on, requests never prompted, and reverse geocoding yields an
 * empty address.
 */
package com.solsaren.poweredby.location

import android.app.Activity
import dosh.core.Location
import dosh.core.arch.utils.LocationUtils
import dosh.core.redux.appstate.Address
import rx.Single

class PoweredByLocationUtils : LocationUtils {

    override fun usersLastKnownLocation(): Location? = null

    override fun storeUsersLocation(location: Location) {
    }

    override fun canRequestLocationPermissions(): Boolean {
        return false
    }

    override fun locationPermissionGranted(): Boolean {
        return true
    }

    override fun locationSettingsAreEnabled(): Boolean {
        return true
    }

    override fun shouldRequestLocationPermission(activity: Activity): Boolean {
        return false
    }

    override fun openAppSettings(activity: Activity) {
    }

    override fun reverseGeocode(location: Location): Single<Address> {
        // The Single emits at once, with no network or geocoder lookup.
        return Single.just(Address("", null, ""))
    }
}

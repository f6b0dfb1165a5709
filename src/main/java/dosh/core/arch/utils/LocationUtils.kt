/*
 * Declares location operations: reverse geocoding to an Address as an rx Single, reading and
 * storing the user's location, settings and permission checks, and Activity-based calls for
 * permissions and app settings.
 */
package dosh.core.arch.utils

import android.app.Activity
import dosh.core.Location
import dosh.core.redux.appstate.Address
import rx.Single

interface LocationUtils {

    fun reverseGeocode(location: Location): Single<Address>

    fun usersLastKnownLocation(): Location?

    fun storeUsersLocation(location: Location)

    fun locationSettingsAreEnabled(): Boolean

    fun locationPermissionGranted(): Boolean

    fun shouldRequestLocationPermission(from: Activity): Boolean

    fun canRequestLocationPermissions(): Boolean

    fun openAppSettings(from: Activity)

}

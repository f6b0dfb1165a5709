/*
 * Drives a fragment through getting location access: location services first, then the runtime
 * permission, then a listener callback. The fragment must forward its onActivityResult and
 * onRequestPermissionsResult here, so the flow resumes after the settings screen and reports the
 * outcome. A saved preference flag marks that permission was asked before, letting a later call
 * tell a permanent denial from a first request.
 */
package com.solsaren.poweredby.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import dosh.core.arch.utils.IGlobalPreferences

internal class FragmentLocationPermissionHelper(
    private val globalPreferences: IGlobalPreferences
) {

    companion object {
        /**
         * The request codes match the settings screen and permission dialog results when they
         * return to the fragment; the string keys the asked-before flag.
         */
        const val TURN_ON_LOCATIONS_REQUEST = 211
        const val LOCATION_PERMISSION_REQUEST = 1323
        const val LOCATION_PERMISSION_REQUESTED = "location-requested"
    }

    interface Listener {
        fun onPermissionGranted()
        fun onPermissionDenied()
    }

    var listener: Listener? = null

    fun requestLocationPermission(fragment: Fragment) {
        val activity = fragment.activity ?: return
        if (!locationSettingsAreEnabled(activity)) {
            fragment.startActivityForResult(
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                TURN_ON_LOCATIONS_REQUEST
            )
        } else {
            // Before API 23 permissions are granted at install, so success is reported at once.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                listener?.onPermissionGranted()
                return
            }
            // Asked before with no rationale due is read as a permanent denial; the listener hears
            // nothing on this path.
            if (globalPreferences.get(LOCATION_PERMISSION_REQUESTED, false) &&
                !ActivityCompat.shouldShowRequestPermissionRationale(
                    activity, Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                // don't ask again is checked -- open app settings
                openAppSettings(activity)
                return
            }
            // The flag is saved before the dialog shows, so the next call can detect a permanent
            // denial.
            globalPreferences.save(LOCATION_PERMISSION_REQUESTED, true)
            fragment.requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                LOCATION_PERMISSION_REQUEST
            )
        }
    }

    fun onActivityResult(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
        val activity = fragment.activity ?: return
        if (requestCode == TURN_ON_LOCATIONS_REQUEST) {
            // The result code is ignored; only whether services are now on matters, and if they
            // are still off nothing is reported.
            if (locationSettingsAreEnabled(activity)) {
                requestLocationPermission(fragment)
            }
        }
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Both fine and coarse must be granted, in the order requested; any other request code
        // also reaches onPermissionDenied.
        if (requestCode == LOCATION_PERMISSION_REQUEST
            && grantResults.size >= 2
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
            && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            listener?.onPermissionGranted()
        } else {
            listener?.onPermissionDenied()
        }
    }

    /**
     * Either the GPS or the network provider counts; a missing LocationManager or an
     * IllegalArgumentException leaves both false.
     */
    private fun locationSettingsAreEnabled(context: Context): Boolean {
        var gps_enabled = false
        var network_enabled = false
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        try {
            lm?.isProviderEnabled(LocationManager.GPS_PROVIDER)?.let { gps_enabled = it }
            lm?.isProviderEnabled(LocationManager.NETWORK_PROVIDER)?.let { network_enabled = it }
        } catch (e: IllegalArgumentException) {
            Log.e("", "Exception checking if location services are enabled")
        }
        return gps_enabled || network_enabled
    }

    /** Open the phone's settings menu in-app page. */
    private fun openAppSettings(activity: Activity) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:" + activity.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        activity.startActivity(intent)
    }
}

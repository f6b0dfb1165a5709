/*
 * Collects device metrics into one string map by handing the same mutable map in turn to several
 * collector view models, and exposes the result as a cold Flow. Device info, accessibility,
 * locale, location and network run in that fixed order. Location is skipped when the options ask
 * to omit it.
 */
package com.dalratix.idplus.devicerisk.androidsdk.viewModel

import android.location.Location

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

import com.dalratix.idplus.devicerisk.androidsdk.model.DalratixFingerPrintOptions
import com.dalratix.idplus.devicerisk.androidsdk.viewModel.accessibility.AccessibilityViewModel
import com.dalratix.idplus.devicerisk.androidsdk.viewModel.deviceInfo.DeviceInfoViewModel
import com.dalratix.idplus.devicerisk.androidsdk.viewModel.locale.LocaleViewModel
import com.dalratix.idplus.devicerisk.androidsdk.viewModel.location.LocationViewModel
import com.dalratix.idplus.devicerisk.androidsdk.viewModel.network.NetworkViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AllDeviceViewModel(
    val activity: FragmentActivity,
    val options: DalratixFingerPrintOptions,
    var dalratixLocationManager: Location?,
): ViewModel() {


    /**
     * Cold flow: each collect reruns captureData in the collector's coroutine, building fresh
     * collectors and a new map every time.
     */
    val deviceMetrics: Flow<Map<String, String>> = flow {
        emit(captureData())
    }

    private fun captureData(): Map<String, String> {
        val allInfo = mutableMapOf<String, String>()
        val infoVM = DeviceInfoViewModel(activity, options.mAdvertisingID)
        infoVM.captureData(allInfo)

        val accessVM = AccessibilityViewModel(activity)
        accessVM.captureData(allInfo)

        val localeVM = LocaleViewModel(activity)
        localeVM.captureData(allInfo)
        if (!options.omitLocationData) {
            // A null location is passed to the collector unchanged.
            val locationVM = LocationViewModel(activity, dalratixLocationManager)
            locationVM.captureData(allInfo)
        }

        val networkVM = NetworkViewModel(activity)
        networkVM.captureData(allInfo)

        return allInfo
    }

}

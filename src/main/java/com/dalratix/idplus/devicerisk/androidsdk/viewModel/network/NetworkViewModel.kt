/*
 * Gathers connectivity details into a NetworkModel and returns them merged into the caller's
 * result map through getPretty. captureData fills the model in a fixed order. Connection type and
 * the network list are read only when checkNetworkState passes, and the Wi-Fi SSID only when
 * checkWifiState passes. IP address and carrier data are read every time. The model is a field, so
 * one object is filled in place by the helpers and kept across calls on the same instance.
 */
package com.dalratix.idplus.devicerisk.androidsdk.viewModel.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager

import androidx.fragment.app.FragmentActivity

import com.dalratix.idplus.devicerisk.androidsdk.model.NetworkModel
import com.dalratix.idplus.devicerisk.androidsdk.uilts.carrier
import com.dalratix.idplus.devicerisk.androidsdk.uilts.checkAllNetworks
import com.dalratix.idplus.devicerisk.androidsdk.uilts.checkNetworkState
import com.dalratix.idplus.devicerisk.androidsdk.uilts.checkWifiState
import com.dalratix.idplus.devicerisk.androidsdk.uilts.getIPAddress
import com.dalratix.idplus.devicerisk.androidsdk.uilts.getPretty
import com.dalratix.idplus.devicerisk.androidsdk.uilts.isOnline

class NetworkViewModel(val activity:FragmentActivity) {

    /**
     * Held per instance rather than per call; checkAllNetworks and carrier write into this same
     * object directly.
     */
    private var networkModel:NetworkModel = NetworkModel()

    fun captureData(resultJson:MutableMap<String,String>):Map<String,String>{
        if(checkNetworkState(activity)){
            val connManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetworkInfo is null when no network is active, which leaves connectionType
            // null.
            val networkInfo = connManager.activeNetworkInfo
            networkModel.connectionType = networkInfo?.typeName
            isOnline(activity.applicationContext)
            checkAllNetworks(activity,networkModel)
        }
        if(checkWifiState(activity)){
            val wm =
                activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            val currentNetwork = wm?.connectionInfo?.ssid?.replace("\"","")
            networkModel.currentWifiNetwork = currentNetwork
        }
        // These last two steps run whatever the network state, so they are filled even when both
        // checks above fail.
        networkModel.ipAddress = getIPAddress(true)

        carrier(activity,networkModel)

        return getPretty(resultJson,networkModel)
    }


    enum class NetworkInfoEnum {
        Network, CellphoneNetwork, AllowsVOIP, CarrierName, ISOCountryCode, MobileCountryCode,
        MobileNetworkCode, Abilitytosendemail, Abilitytosendtextmessages, IPAddress,
        Connectiontype, VPNStatus, CurrentWifiNetwork, HasSecondSim, SimStateMain, SimStateSecond,
        DataState, DataActivity, DataCapable, ConcurrentVoiceAndDataSupported, SimCapable,
        VoiceCapable, ActiveModemCount, CardIdForDefaultEuicc, HearingAidCompatibility,
        NetworkRoaming, RttSupported, WorldPhone
    }
}

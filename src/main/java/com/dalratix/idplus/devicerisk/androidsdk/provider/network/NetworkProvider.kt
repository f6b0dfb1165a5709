/*
 * Collects a snapshot of the device's network state into a NetworkModel and flattens it into
 * string key/value pairs. The snapshot covers the active connection type, Wi‑Fi SSID, first
 * non-loopback IPv4 address, SIM and carrier details, SMS capability and whether any network uses
 * VPN transport. captureData resets the model and runs verifyAvailableNetwork, which ends by
 * calling carrier and then checkAllNetworks; it then hands the model to the callback and clears
 * the callback. getPretty reads the same networkModel field, so it reflects the most recent
 * capture, and its per-carrier keys are indexed by list position.
 */
package com.dalratix.idplus.devicerisk.androidsdk.provider.network

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.dalratix.idplus.devicerisk.androidsdk.Interfaces
import com.dalratix.idplus.devicerisk.androidsdk.model.CellNetworkModel
import com.dalratix.idplus.devicerisk.androidsdk.model.NetworkModel
import com.dalratix.idplus.devicerisk.androidsdk.provider.Provider
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

internal class NetworkProvider(name: String) : Provider(name) {

    /**
     * Each constant names one output field; getKey turns it into the string key used in the result
     * map.
     */
    enum class NetworkInfoEnum {
        Network,

        CellphoneNetwork,

        AllowsVOIP,

        CarrierName,

        ISOCountryCode,

        MobileCountryCode,

        MobileNetworkCode,

        Abilitytosendemail,

        Abilitytosendtextmessages,

        IPAddress,

        Connectiontype,

        VPNStatus,

        CurrentWifiNetwork

    }

    /**
     * The trailing underscores avoid the true and false keywords, so the stored strings are the
     * constant names, such as "true_".
     */
    enum class VPNStatusEnum {
        true_,
        false_,
        Unknown
    }

    /**
     * Replaced at the start of every capture so results never mix between captures; getPretty
     * reads whatever the last capture left here.
     */
    private var networkModel: NetworkModel = NetworkModel()

    /**
     * key only fills the slot in the per-carrier keys and is ignored by every other constant;
     * getPretty passes the list index, so the first carrier's name goes under
     * "network_0_carrierName".
     */
    fun getKey(value: NetworkInfoEnum, key : String = ""): String {
        return when (value) {
            NetworkInfoEnum.Network -> "network"
            NetworkInfoEnum.CellphoneNetwork -> "network_cellNetwork"
            NetworkInfoEnum.AllowsVOIP -> "network_${key}_allowsVOIP"
            NetworkInfoEnum.CarrierName -> "network_${key}_carrierName"
            NetworkInfoEnum.ISOCountryCode -> "network_${key}_isoCountryCode"
            NetworkInfoEnum.MobileCountryCode -> "network_${key}_mobileCountryCode"
            NetworkInfoEnum.MobileNetworkCode -> "network_${key}_mobileNetworkCode"
            NetworkInfoEnum.Abilitytosendemail -> "network_canSendEmail"
            NetworkInfoEnum.Abilitytosendtextmessages -> "network_canSendText"
            NetworkInfoEnum.IPAddress -> "network_ipAddress"
            NetworkInfoEnum.Connectiontype -> "network_connectionType"
            NetworkInfoEnum.VPNStatus -> "network_vpnStatus"
            NetworkInfoEnum.CurrentWifiNetwork -> "network_wifiNetwork"
        }
    }

    /**
     * Does nothing; userConsentProvided only reads the current permission state.
     */
    override fun requestPermissions() {}

    /**
     * The cast throws ClassCastException for any other callback type. The model is reset before
     * collection, and the callback is cleared after delivery, so each capture needs a fresh
     * callback.
     */
    override fun captureData(activity: FragmentActivity?, callbackGeneric: Interfaces.CallbackGeneric) {
        callback = callbackGeneric as Interfaces.NetworkCallbackGeneric
        networkModel = NetworkModel()
        this.verifyAvailableNetwork(activity)
        (callback as Interfaces.NetworkCallbackGeneric?)?.onNetwork(networkModel)
        callback = null
    }

    /**
     * Writes into and returns the caller's map, overwriting existing keys. Nullable model values
     * become the text "null" through toString, and the connection type is lowercased, e.g. "WIFI"
     * becomes "wifi".
     */
    override fun getPretty(resultJson: MutableMap<String, String>): MutableMap<String, String> {
        var i = 0
        networkModel.networkModelCellnetwork.forEach {
            resultJson[getKey(NetworkInfoEnum.AllowsVOIP, i.toString())] = ""
            resultJson[getKey(NetworkInfoEnum.CarrierName, i.toString())] = it.carrierName.toString()
            resultJson[getKey(NetworkInfoEnum.ISOCountryCode, i.toString())] = it.ISOCountryCode.toString()
            resultJson[getKey(NetworkInfoEnum.MobileCountryCode, i.toString())] = it.mobileCountryCode.toString()
            resultJson[getKey(NetworkInfoEnum.MobileNetworkCode, i.toString())] = it.mobileNetworkCode.toString()
            i++
        }
        resultJson[getKey(NetworkInfoEnum.Abilitytosendemail)] = "true"
        resultJson[getKey(NetworkInfoEnum.Abilitytosendtextmessages)] = networkModel.abilitytosendtextmessages.toString()
        resultJson[getKey(NetworkInfoEnum.IPAddress)] = networkModel.ipAddress.toString()
        resultJson[getKey(NetworkInfoEnum.Connectiontype)] = networkModel.connectionType.toString().lowercase()
        resultJson[getKey(NetworkInfoEnum.VPNStatus)] = networkModel.vpnStatus.toString()
        resultJson[getKey(NetworkInfoEnum.CurrentWifiNetwork)] = networkModel.currentWifiNetwork.toString()
        return resultJson
    }

    /**
     * Records the deprecated activeNetworkInfo type name, then fills the remaining model fields.
     * Returns true only when an active network exists and is connected, though captureData does
     * not use the result.
     */
    private fun verifyAvailableNetwork(activity: FragmentActivity?): Boolean {
        val connectivityManager =
            activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null) {
            networkModel.connectionType = activeNetworkInfo.typeName
        }
        isOnline(activity.applicationContext)
        val wifiManager =
            activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val manager = wifiManager?.connectionInfo
        // The SSID comes back wrapped in double quotes when it decodes as UTF‑8, so the quotes are
        // stripped.
        networkModel.currentWifiNetwork = manager?.ssid?.replace("\"", "")
        // Passing true selects the first non-loopback IPv4 address, or "" if there is none.
        networkModel.ipAddress = getIPAddress(true)
        carrier(activity)
        // Must follow carrier: carrier sets vpnStatus to false_ and this call can only raise it to
        // true_.
        checkAllNetworks(activity)
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * Builds a single CellNetworkModel from the default TelephonyManager, so each capture adds at
     * most one carrier entry.
     */
    private fun carrier(activity: FragmentActivity) {
        val telephonyManager =
            activity.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val networkModelCellnetwork  = CellNetworkModel()
        networkModelCellnetwork.carrierName = telephonyManager?.networkOperatorName
        networkModelCellnetwork.ISOCountryCode = telephonyManager?.simCountryIso
        // networkOperator is the MCC followed by the MNC, so "310260" yields MCC "310" and MNC
        // "260". A value of three characters or fewer, including empty, yields "" for both.
        networkModelCellnetwork.mobileCountryCode = telephonyManager?.networkOperator?.let {
            if (it.length > 3) {
                it.take(3)
            } else {
                ""
            }
        } ?: ""
        // the network operator is the 3-digit MCC followed by the MNC
        networkModelCellnetwork.mobileNetworkCode = telephonyManager?.networkOperator?.let { if (it.length > 3) it.removeRange(0, 3).toString() else "" } ?: ""
        // isVoiceCapable exists from API 22; on older releases allowsVOIP keeps the model's
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            networkModelCellnetwork.allowsVOIP = telephonyManager?.isVoiceCapable?.toString()
        }
        // The entry is kept if any of carrier name, SIM country ISO or MCC is non-empty. If all
        // three are null or empty, nothing is added and getPretty writes no per-carrier keys.
        if (!networkModelCellnetwork.carrierName.isNullOrEmpty()) {
            networkModel.networkModelCellnetwork.add(networkModelCellnetwork)
        } else if(!networkModelCellnetwork.ISOCountryCode.isNullOrEmpty()) {
            networkModel.networkModelCellnetwork.add(networkModelCellnetwork)
        } else if(!networkModelCellnetwork.mobileCountryCode.isNullOrEmpty()) {
            networkModel.networkModelCellnetwork.add(networkModelCellnetwork)
        }
        networkModel.abilitytosendtextmessages = telephonyManager?.isSmsCapable?.toString()
        networkModel.vpnStatus = VPNStatusEnum.false_.toString()
    }

    /**
     * Checks every known network, not just the active one; any network with VPN transport sets
     * vpnStatus to true_. Networks that report no capabilities are skipped.
     */
    private fun checkAllNetworks(activity: FragmentActivity) {
        val connectivityManager =
            activity.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networks = connectivityManager.allNetworks
        for (network in networks) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities != null) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    networkModel.vpnStatus = VPNStatusEnum.true_.toString()
                }
            }
        }
    }

    /**
     * Uses the active network's capabilities on API 23+, or else the first network reporting any.
     * Returns true for cellular, Wi‑Fi or Ethernet transport, and false otherwise, including when
     * there are no capabilities.
     */
    private fun isOnline(context: Context): Boolean {
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkCapabilities = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connMgr.run {
                getNetworkCapabilities(activeNetwork)
            }
        } else {
            // first network that reports capabilities
            connMgr.run first@{
                allNetworks.forEach {
                    getNetworkCapabilities(it)?.run {
                        // The labelled return leaves only the run block, yielding the first
                        // non-null capabilities; it does not return from isOnline.
                        return@first this
                    }
                }
                null
            }
        }

        @Suppress("DEPRECATION")
        connMgr.activeNetworkInfo?.isConnectedOrConnecting
        if (networkCapabilities != null) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_ETHERNET
                )
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Walks interfaces and their addresses in enumeration order and returns the first non-loopback
     * address of the requested family. An address counts as IPv4 when it has no ':'. For IPv6 the
     * zone after '%' is dropped and the rest uppercased, e.g. "fe80::1%wlan0" becomes "FE80::1".
     * Any exception, or no match, yields "".
     */
    private fun getIPAddress(useIPv4: Boolean): String {
        try {
            val interfaces =
                Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                val addrs =
                    Collections.list(intf.inetAddresses)
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress) {
                        val sAddr = addr.hostAddress
                        val isIPv4 =
                            sAddr.indexOf(':') < 0
                        if (useIPv4) {
                            if (isIPv4) return sAddr
                        } else {
                            if (!isIPv4) {
                                val delim =
                                    sAddr.indexOf('%') // drop ip6 zone suffix
                                return if (delim < 0) sAddr.uppercase(Locale.ROOT) else sAddr.substring(
                                    0,
                                    delim
                                ).uppercase(Locale.ROOT)
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        } // eat exceptions
        return ""
    }

    /**
     * Granted only when the activity is non-null and both ACCESS_NETWORK_STATE and INTERNET are
     * granted; a null activity always yields Denied. API 23+ calls checkSelfPermission on the
     * activity, while older releases go through ContextCompat with the base context.
     */
    override fun userConsentProvided(activity: FragmentActivity?): DeviceRiskUserConsentStatus {
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (activity != null && (activity.checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED &&
                        activity.checkSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED
                        )
            ) {
                DeviceRiskUserConsentStatus.Granted
            }
            else{
                DeviceRiskUserConsentStatus.Denied
            }
        }else{
            if(activity != null){
                if ((ContextCompat.checkSelfPermission(activity.baseContext, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(activity.baseContext, Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED)) {
                    DeviceRiskUserConsentStatus.Granted
                }else{
                    DeviceRiskUserConsentStatus.Denied
                }
            }else{
                DeviceRiskUserConsentStatus.Denied
            }
        }
    }

}

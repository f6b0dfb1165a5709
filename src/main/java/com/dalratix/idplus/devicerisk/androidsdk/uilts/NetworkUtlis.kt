/*
 * Collects network and telephony facts about the device into a NetworkModel and flattens them into
 * a string map whose keys start with "network". carrier fills the SIM, data, capability and
 * carrier fields from TelephonyManager and then sets vpnStatus to "false". checkAllNetworks can
 * only raise vpnStatus to "true", so it must run after carrier, or carrier's reset overwrites the
 * VPN result. getPretty then reads the filled model and writes each value under a key from getKey,
 * numbering carrier entries by their list position. The remaining helpers turn integer codes into
 * localized strings, check permissions, pick an IP address or report online status, each reading
 * system services directly.
 */
package com.dalratix.idplus.devicerisk.androidsdk.uilts

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.dalratix.idplus.devicerisk.androidsdk.R
import com.dalratix.idplus.devicerisk.androidsdk.model.CellNetworkModel
import com.dalratix.idplus.devicerisk.androidsdk.model.NetworkModel
import com.dalratix.idplus.devicerisk.androidsdk.viewModel.network.NetworkViewModel

import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

/**
 * Builds the map key for one enum entry. Only the five per-carrier entries use key, which is put
 * between "network_" and the field name: CarrierName with key "0" gives "network_0_carrierName".
 * Every other branch ignores key, so its default of "" only matters for those five. The when is
 * used as a value with no else, so a new enum constant will not compile until it gets a branch
 * here.
 */
fun getKey(value: NetworkViewModel.NetworkInfoEnum, key: String = ""): String {
    return when (value) {
        NetworkViewModel.NetworkInfoEnum.Network -> "network"
        NetworkViewModel.NetworkInfoEnum.CellphoneNetwork -> "network_cellNetwork"
        NetworkViewModel.NetworkInfoEnum.AllowsVOIP -> "network_${key}_allowsVOIP"
        NetworkViewModel.NetworkInfoEnum.CarrierName -> "network_${key}_carrierName"
        NetworkViewModel.NetworkInfoEnum.ISOCountryCode -> "network_${key}_isoCountryCode"
        NetworkViewModel.NetworkInfoEnum.MobileCountryCode -> "network_${key}_mobileCountryCode"
        NetworkViewModel.NetworkInfoEnum.MobileNetworkCode -> "network_${key}_mobileNetworkCode"
        NetworkViewModel.NetworkInfoEnum.Abilitytosendemail -> "network_canSendEmail"
        NetworkViewModel.NetworkInfoEnum.Abilitytosendtextmessages -> "network_canSendText"
        NetworkViewModel.NetworkInfoEnum.IPAddress -> "network_ipAddress"
        NetworkViewModel.NetworkInfoEnum.Connectiontype -> "network_connectionType"
        NetworkViewModel.NetworkInfoEnum.VPNStatus -> "network_vpnStatus"
        NetworkViewModel.NetworkInfoEnum.CurrentWifiNetwork -> "network_wifiNetwork"
        NetworkViewModel.NetworkInfoEnum.HasSecondSim -> "network_hasSecondSim"
        NetworkViewModel.NetworkInfoEnum.SimStateMain -> "network_simStateMain"
        NetworkViewModel.NetworkInfoEnum.SimStateSecond -> "network_simStateSecond"
        NetworkViewModel.NetworkInfoEnum.DataState -> "network_dataState"
        NetworkViewModel.NetworkInfoEnum.DataActivity -> "network_dataActivity"
        NetworkViewModel.NetworkInfoEnum.DataCapable -> "network_dataCapable"
        NetworkViewModel.NetworkInfoEnum.SimCapable -> "network_simCapable"
        NetworkViewModel.NetworkInfoEnum.ConcurrentVoiceAndDataSupported -> "network_voiceDataSupported"
        NetworkViewModel.NetworkInfoEnum.VoiceCapable -> "network_voiceCapable"
        NetworkViewModel.NetworkInfoEnum.ActiveModemCount -> "network_activeModemCount"
        NetworkViewModel.NetworkInfoEnum.CardIdForDefaultEuicc -> "network_cardIdForDefaultEuicc"
        NetworkViewModel.NetworkInfoEnum.HearingAidCompatibility -> "network_hearingAidCompatibility"
        NetworkViewModel.NetworkInfoEnum.NetworkRoaming -> "network_roaming"
        NetworkViewModel.NetworkInfoEnum.RttSupported -> "network_rttSupported"
        NetworkViewModel.NetworkInfoEnum.WorldPhone -> "network_worldPhone"
    }
}
/**
 * Writes into the caller's map and returns that same instance, overwriting any entries that
 * already use these keys. Fields are turned into text with toString, so a null field is stored as
 * the text "null" rather than being left out. The Network and CellphoneNetwork keys are never
 * written here.
 */
fun getPretty(resultJson: MutableMap<String, String>, networkModel: NetworkModel): Map<String, String> {
    // j is the carrier entry's position, so the first model in networkModelCellnetwork gets keys
    // like network_0_allowsVOIP, the second network_1_allowsVOIP, and so on. An empty list writes
    // no per-carrier keys.
    var j = 0
    for (model in networkModel.networkModelCellnetwork) {
        resultJson.put(getKey(NetworkViewModel.NetworkInfoEnum.AllowsVOIP,j.toString()), model.allowsVOIP.toString())
        resultJson.put(getKey(NetworkViewModel.NetworkInfoEnum.CarrierName,j.toString()), model.carrierName.toString())
        resultJson.put(getKey(NetworkViewModel.NetworkInfoEnum.ISOCountryCode,j.toString()), model.ISOCountryCode.toString())
        resultJson.put(getKey(NetworkViewModel.NetworkInfoEnum.MobileCountryCode,j.toString()), model.mobileCountryCode.toString())
        resultJson.put(getKey(NetworkViewModel.NetworkInfoEnum.MobileNetworkCode,j.toString()), model.mobileNetworkCode.toString())
        j++
    }
    resultJson.put(getKey(NetworkViewModel.NetworkInfoEnum.Abilitytosendemail), networkModel.abilitytosendemail.toString())
    resultJson.put(getKey(NetworkViewModel.NetworkInfoEnum.Abilitytosendtextmessages), networkModel.abilitytosendtextmessages.toString())
    resultJson.put(getKey(NetworkViewModel.NetworkInfoEnum.IPAddress), networkModel.ipAddress.toString())
    // Locale.ROOT keeps the lowercasing the same on every device locale, so the value does not
    // change with the user's language settings.
    resultJson.put(getKey(NetworkViewModel.NetworkInfoEnum.Connectiontype), networkModel.connectionType.toString().lowercase(Locale.ROOT))
    resultJson.put(getKey(NetworkViewModel.NetworkInfoEnum.VPNStatus), networkModel.vpnStatus.toString())
    resultJson.put(getKey(NetworkViewModel.NetworkInfoEnum.CurrentWifiNetwork), networkModel.currentWifiNetwork.toString())
    resultJson.put(getKey(NetworkViewModel.NetworkInfoEnum.HasSecondSim), networkModel.hasSecondSim.toString())
    resultJson.put(getKey(NetworkViewModel.NetworkInfoEnum.SimStateMain), networkModel.simStateMain.toString())
    resultJson.put(getKey(NetworkViewModel.NetworkInfoEnum.SimStateSecond), networkModel.simStateSecond.toString())
    resultJson.put(getKey(NetworkViewModel.NetworkInfoEnum.DataState), networkModel.dataState.toString())
    resultJson.put(getKey(NetworkViewModel.NetworkInfoEnum.DataActivity), networkModel.dataActivity.toString())
    resultJson.put(getKey(NetworkViewModel.NetworkInfoEnum.DataCapable), networkModel.dataCapable.toString())
    // The model field isVocieDataSupported, filled by carrier, is what feeds the
    // network_voiceDataSupported key.
    resultJson.put(getKey(NetworkViewModel.NetworkInfoEnum.ConcurrentVoiceAndDataSupported), networkModel.isVocieDataSupported.toString())
    resultJson.put(getKey(NetworkViewModel.NetworkInfoEnum.SimCapable), networkModel.simCapable.toString())
    resultJson.put(getKey(NetworkViewModel.NetworkInfoEnum.VoiceCapable), networkModel.voiceCapable.toString())
    resultJson.put(getKey(NetworkViewModel.NetworkInfoEnum.ActiveModemCount), networkModel.modemCount.toString())
    resultJson.put(getKey(NetworkViewModel.NetworkInfoEnum.CardIdForDefaultEuicc), networkModel.euicc.toString())
    resultJson.put(getKey(NetworkViewModel.NetworkInfoEnum.HearingAidCompatibility), networkModel.hearingSupported.toString())
    resultJson.put(getKey(NetworkViewModel.NetworkInfoEnum.NetworkRoaming), networkModel.isNetworkRoaming.toString())
    resultJson.put(getKey(NetworkViewModel.NetworkInfoEnum.RttSupported), networkModel.isRttSupported.toString())
    resultJson.put(getKey(NetworkViewModel.NetworkInfoEnum.WorldPhone), networkModel.isWorldPhone.toString())
    return resultJson
}
/**
 * Returns true only when ACCESS_WIFI_STATE is currently granted to the app; any other result of
 * the check gives false.
 */
fun checkWifiState(activity: FragmentActivity): Boolean {
    val check = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_WIFI_STATE)
    if (check == PackageManager.PERMISSION_GRANTED) {
        return true
    }
    return false
}
/**
 * Returns true only when ACCESS_NETWORK_STATE is currently granted; any other result gives false.
 */
fun checkNetworkState(activity: FragmentActivity): Boolean {
    val check = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_NETWORK_STATE)
    if (check == PackageManager.PERMISSION_GRANTED) {
        return true
    }
    return false
}
/**
 * Returns true only when READ_PHONE_STATE is granted; carrier uses it to decide whether
 * isWorldPhone is read at all.
 */
fun checkPhoneState(activity: FragmentActivity): Boolean {
    val check = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
    if (check == PackageManager.PERMISSION_GRANTED) {
        return true
    }
    return false

}
/**
 * Walks every interface and its addresses in the order the system lists them, skipping loopback
 * addresses. The first address of the requested family is returned at once, whatever its scope. It
 * returns "" when no address matches or when anything in the walk throws.
 */
fun getIPAddress(useIPv4: Boolean): String {
    try {
        val interfaces: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
        for (intf in interfaces) {
            val addrs: List<InetAddress> = Collections.list(intf.getInetAddresses())
            for (addr in addrs) {
                if (!addr.isLoopbackAddress) {
                    val sAddr = addr.hostAddress
                    // A textual IPv6 address always contains ':' and IPv4 never does, so the colon
                    // alone decides the family.
                    val isIPv4 = sAddr.indexOf(':') < 0
                    if (useIPv4) {
                        if (isIPv4) return sAddr
                    } else {
                        if (!isIPv4) {
                            val delim = sAddr.indexOf('%') // drop IPv6 zone suffix
                            // Example: "fe80::1%wlan0" has '%' at index 7, so the result is
                            // "FE80::1"; an address without '%' is only uppercased.
                            return if (delim < 0) sAddr.uppercase(Locale.ROOT) else sAddr.substring(
                                0,
                                delim
                            ).uppercase(
                                Locale.ROOT
                            )
                        }
                    }
                }
            }
        }
    } catch (ignored: Exception) {
    }
    // exceptions are ignored
    return ""
}
/**
 * From Android M onward, only the active network's capabilities are checked. On older versions,
 * the capabilities of the first network in allNetworks that reports them are used.
 */
fun isOnline(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    } else {
        val networks = connectivityManager.allNetworks
        var result: NetworkCapabilities? = null
        for (network in networks) {
            // Once result is non-null it is never replaced, so later networks in the list are
            // skipped.
            if (result == null) {
                result = connectivityManager.getNetworkCapabilities(network)
            }
        }
        result

    }
    connectivityManager.activeNetworkInfo?.isConnectedOrConnecting
    // Only the cellular, Wi-Fi and Ethernet transports count as online. Null capabilities, or any
    // other transport, give false.
    if (capabilities != null) {
        when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                return true
            }
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                return true
            }
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                return true
            }
        }
    }

    return false
}
/**
 * Sets vpnStatus to "true" when any network has the VPN transport. It never writes "false", so
 * when no VPN is found the field keeps whatever carrier, or any earlier code, left there.
 */
fun checkAllNetworks(activity: FragmentActivity, networkModel: NetworkModel) {
    val cm =
        activity.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    for (network in cm.allNetworks) {
        val networkCapabilities = cm.getNetworkCapabilities(network)
        if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) {
            networkModel.vpnStatus = "true"
        }

    }
}
/**
 * Fills networkModel from the TelephonyManager of the application context, storing every value as
 * a string. Calls newer than the running Android version store the apiNotSupported string instead.
 * If the service is null, every ?. chain yields null, so those fields hold the text "null", or the
 * unknown string where a mapper is used.
 */
fun carrier(activity: FragmentActivity, networkModel: NetworkModel) {
    val telephonyManager: TelephonyManager? =
        activity.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    var cellNetworkepostmodel = CellNetworkModel()
    // Per-slot SIM states need Android O. Below it, simStateMain, simStateSecond, hasSecondSim and
    // isVocieDataSupported are not written by this method.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        networkModel.simStateMain = getSimState(telephonyManager?.getSimState(0), activity)
        networkModel.simStateSecond = getSimState(telephonyManager?.getSimState(1), activity)
        // Whether a second SIM is present is judged only from the state reported for slot 1,
        // through hasSecondSim below.
        networkModel.hasSecondSim = hasSecondSim(telephonyManager?.getSimState(1), activity)
        networkModel.isVocieDataSupported = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            telephonyManager?.isConcurrentVoiceAndDataSupported.toString()
        } else {
            activity.getString(R.string.apiNotSupported)
        }
    }
    // A null data state or data activity reaches the mapper's else branch and becomes the unknown
    // string.
    networkModel.dataState = getDataState(telephonyManager?.dataState, activity)
    networkModel.dataActivity = getDataActivity(telephonyManager?.dataActivity, activity)
    networkModel.dataCapable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        telephonyManager?.isDataCapable.toString()
    } else {
        activity.getString(R.string.apiNotSupported)
    }
    // simCapable and abilitytosendtextmessages, set further down, both come from isSmsCapable.
    networkModel.simCapable = telephonyManager?.isSmsCapable.toString()
    networkModel.voiceCapable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1){
        telephonyManager?.isVoiceCapable.toString()
    } else {
        activity.getString(R.string.apiNotSupported)
    }
    networkModel.modemCount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
        telephonyManager?.activeModemCount.toString()
    } else {
        activity.getString(R.string.apiNotSupported)
    }
    networkModel.euicc = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
        telephonyManager?.cardIdForDefaultEuicc.toString()
    } else {
        activity.getString(R.string.apiNotSupported)
    }
    networkModel.hearingSupported = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
        telephonyManager?.isHearingAidCompatibilitySupported.toString()
    } else {
        activity.getString(R.string.apiNotSupported)
    }
    networkModel.isNetworkRoaming = telephonyManager?.isNetworkRoaming.toString()

    networkModel.isRttSupported = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
        telephonyManager?.isRttSupported.toString()
    } else {
        activity.getString(R.string.apiNotSupported)
    }

    // Without READ_PHONE_STATE, isWorldPhone is not assigned here and keeps its earlier value.
    if (checkPhoneState(activity)) {
        networkModel.isWorldPhone = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            telephonyManager?.isWorldPhone.toString()
        } else {
            activity.getString(R.string.apiNotSupported)
        }
    }

    // This block fills one CellNetworkModel for the current network operator.
    cellNetworkepostmodel?.let {
        cellNetworkepostmodel.carrierName = telephonyManager?.networkOperatorName
        cellNetworkepostmodel.ISOCountryCode = telephonyManager?.simCountryIso
        // the network operator is the 3-digit MCC followed by the MNC
        val cc = telephonyManager?.networkOperator
        // The length must exceed 3 so the MNC is non-empty: "310260" gives MCC "310" here and MNC
        // "260" below. A null operator, or one of three or fewer characters, falls back to the
        // unknown string for the MCC and to the apiNotSupported string for the MNC.
        if (cc != null && cc.length > 3) {
            cellNetworkepostmodel.mobileCountryCode = cc.take(3)
        } else {
            cellNetworkepostmodel.mobileCountryCode = activity.getString(R.string.dalratix_unknown)
        }
        val nct = telephonyManager?.networkOperator
        if (nct != null && nct.length > 3) {
            cellNetworkepostmodel.mobileNetworkCode = nct.removeRange(0, 3).toString()
        } else {
            cellNetworkepostmodel.mobileNetworkCode = activity.getString(R.string.apiNotSupported)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // allowsVOIP is taken from isVoiceCapable, the same source as voiceCapable above.
            cellNetworkepostmodel.allowsVOIP = telephonyManager?.isVoiceCapable?.toString()
        } else {
            cellNetworkepostmodel.allowsVOIP = activity.getString(R.string.apiNotSupported)
        }


        val carrierName = cellNetworkepostmodel.carrierName
        val isoCountryCode = cellNetworkepostmodel.ISOCountryCode
        val mobileCountryCode = cellNetworkepostmodel.mobileCountryCode
        // The entry is added only when at least one of these three values is non-null and
        // non-empty. Each call can append one entry to the existing list, and getPretty numbers
        // the entries 0, 1, and so on.
        if (!carrierName.isNullOrEmpty() || !isoCountryCode.isNullOrEmpty() || !mobileCountryCode.isNullOrEmpty()) {
            networkModel.networkModelCellnetwork.add(cellNetworkepostmodel)
        }

    }
    networkModel.abilitytosendtextmessages = telephonyManager?.isSmsCapable?.toString()
    // Email capability is always reported from the dalratix_true string; nothing is checked.
    networkModel.abilitytosendemail = activity.getString(R.string.dalratix_true)
    // This resets the VPN flag on every call, which is why checkAllNetworks has to run after
    // carrier.
    networkModel.vpnStatus = "false"

}
/**
 * Maps a TelephonyManager data activity code to its localized string. Null, or any code not
 * listed, gives the unknown string.
 */
fun getDataActivity(dataActivity: Int?, activity: FragmentActivity): String {
    return when (dataActivity) {
        TelephonyManager.DATA_ACTIVITY_NONE -> activity.getString(R.string.dalratix_data_activity_none)
        TelephonyManager.DATA_ACTIVITY_IN -> activity.getString(R.string.dalratix_data_activity_in)
        TelephonyManager.DATA_ACTIVITY_OUT -> activity.getString(R.string.dalratix_data_activity_out)
        TelephonyManager.DATA_ACTIVITY_INOUT -> activity.getString(R.string.dalratix_data_activity_inout)
        TelephonyManager.DATA_ACTIVITY_DORMANT -> activity.getString(R.string.dalratix_data_activity_dormant)
        else -> activity.getString(R.string.dalratix_unknown)
    }
}
/**
 * Maps a TelephonyManager data connection state to its localized string. Null, or any unlisted
 * state, gives the unknown string.
 */
fun getDataState(dataState: Int?, activity: FragmentActivity): String {
    return when (dataState) {
        TelephonyManager.DATA_DISCONNECTED -> activity.getString(R.string.dalratix_data_disconnected)
        TelephonyManager.DATA_CONNECTING -> activity.getString(R.string.dalratix_data_connecting)
        TelephonyManager.DATA_CONNECTED -> activity.getString(R.string.dalratix_data_connected)
        TelephonyManager.DATA_SUSPENDED -> activity.getString(R.string.dalratix_data_suspended)
        TelephonyManager.DATA_DISCONNECTING -> activity.getString(R.string.dalratix_data_disconnecting)
        TelephonyManager.DATA_HANDOVER_IN_PROGRESS -> activity.getString(R.string.dalratix_data_handover_in_progress)
        else -> activity.getString(R.string.dalratix_unknown)
    }
}
/**
 * Maps a SIM state code to its localized string, with null or unlisted codes giving the unknown
 * string. The card and carrier ID constants are compared against the same integer. A when takes
 * its first matching branch, so any of those constants equal to an earlier SIM_STATE value is
 * handled by that earlier branch.
 */
fun getSimState(simState: Int?, activity: FragmentActivity): String {

    return when (simState) {
        TelephonyManager.SIM_STATE_ABSENT -> activity.getString(R.string.dalratix_sim_state_absent)
        TelephonyManager.SIM_STATE_PIN_REQUIRED -> activity.getString(R.string.dalratix_sim_pin_required)
        TelephonyManager.SIM_STATE_PUK_REQUIRED -> activity.getString(R.string.dalratix_sim_puk_required)
        TelephonyManager.SIM_STATE_NETWORK_LOCKED -> activity.getString(R.string.dalratix_sim_state_network_locked)
        TelephonyManager.SIM_STATE_READY -> activity.getString(R.string.dalratix_sim_state_ready)
        TelephonyManager.SIM_STATE_NOT_READY -> activity.getString(R.string.dalratix_sim_state_not_ready)
        TelephonyManager.SIM_STATE_PERM_DISABLED -> activity.getString(R.string.dalratix_sim_state_perm_disabled)
        TelephonyManager.SIM_STATE_CARD_IO_ERROR -> activity.getString(R.string.dalratix_sim_state_card_io_error)
        TelephonyManager.SIM_STATE_CARD_RESTRICTED -> activity.getString(R.string.dalratix_sim_state_card_restricted)
        TelephonyManager.UNINITIALIZED_CARD_ID -> activity.getString(R.string.dalratix_sim_state_unititalized_card_id)
        TelephonyManager.UNKNOWN_CARRIER_ID -> activity.getString(R.string.dalratix_sim_state_unknown_carrier_id)
        TelephonyManager.UNSUPPORTED_CARD_ID -> activity.getString(R.string.dalratix_sim_state_unsupported_card_id)
        else -> activity.getString(R.string.dalratix_unknown)
    }
}
/**
 * Treats any listed state as a card being present and returns the true string. SIM_STATE_ABSENT,
 * SIM_STATE_NOT_READY, SIM_STATE_PERM_DISABLED, null and any other code return the false string.
 */
fun hasSecondSim(simState: Int?, activity: FragmentActivity): String {
    when (simState) {
        TelephonyManager.SIM_STATE_PIN_REQUIRED -> return activity.getString(R.string.dalratix_true)
        TelephonyManager.SIM_STATE_PUK_REQUIRED -> return activity.getString(R.string.dalratix_true)
        TelephonyManager.SIM_STATE_NETWORK_LOCKED -> return activity.getString(R.string.dalratix_true)
        TelephonyManager.SIM_STATE_READY -> return activity.getString(R.string.dalratix_true)
        TelephonyManager.SIM_STATE_CARD_IO_ERROR -> return activity.getString(R.string.dalratix_true)
        TelephonyManager.SIM_STATE_CARD_RESTRICTED -> return activity.getString(R.string.dalratix_true)
        TelephonyManager.UNINITIALIZED_CARD_ID -> return activity.getString(R.string.dalratix_true)
        TelephonyManager.UNKNOWN_CARRIER_ID -> return activity.getString(R.string.dalratix_true)
        TelephonyManager.UNSUPPORTED_CARD_ID -> return activity.getString(R.string.dalratix_true)
    }
    return activity.getString(R.string.dalratix_false)
}

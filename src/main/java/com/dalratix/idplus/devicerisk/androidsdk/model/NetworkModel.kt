/*
 * Collects network, VPN, SIM and telephony capability values for JSON output through Gson, with
 * most flags stored as strings, for example "false", instead of booleans. Properties with
 * @SerializedName go out under those keys. Four properties have no annotation
 * (networkModelCellnetwork, vpnConnectedDate, listOfStoredNetworkSSIDs and Cellphonenetwork), so
 * Gson uses their Kotlin names, capital letter included, as the keys.
 */
package com.dalratix.idplus.devicerisk.androidsdk.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Two defaults differ from the rest. networkModelCellnetwork starts as an empty mutable list of
 * CellNetworkModel entries, so it is written as [] and never left out. hasSecondSim starts as
 * "false", so it appears even when nothing sets it. Every other property is null until assigned
 * and is left out of Gson's default output.
 */
class NetworkModel(
    var networkModelCellnetwork: MutableList<CellNetworkModel> = mutableListOf<CellNetworkModel>(),
    @SerializedName("network_ipAddress")
    var ipAddress: String? = null,
    @SerializedName("network_connectionType")
    var connectionType: String? = null,
    @SerializedName("network_vpnStatus")
    var vpnStatus: String? = null,
    var vpnConnectedDate: String? = null,
    var listOfStoredNetworkSSIDs: MutableList<String>? = null,
    var Cellphonenetwork: String? = null,
    @SerializedName("network_canSendEmail")
    var abilitytosendemail: String? = null,
    @SerializedName("network_canSendText")
    var abilitytosendtextmessages: String? = null,
    @SerializedName("network_wifiNetwork")
    var currentWifiNetwork: String? = null,
    @SerializedName("has_second_sim")
    var hasSecondSim: String? = "false",
    @SerializedName("sim_state_main")
    var simStateMain: String? = null,
    @SerializedName("sim_state_second")
    var simStateSecond: String? = null,
    @SerializedName("is_voice_data_supported")
    var isVocieDataSupported: String? = null,

    @SerializedName("data_state")
    var dataState: String? = null,

    @SerializedName("data_activity")
    var dataActivity: String? = null,

    @SerializedName("data_capable")
    var dataCapable: String? = null,

    @SerializedName("sim_capable")
    var simCapable: String? = null,

    @SerializedName("voice_capable")
    var voiceCapable: String? = null,

    @SerializedName("modem_count")
    var modemCount: String? = null,

    @SerializedName("euicc")
    var euicc: String? = null,

    @SerializedName("hearing_supported")
    var hearingSupported: String? = null,

    @SerializedName("is_network_roaming")
    var isNetworkRoaming: String? = null,

    @SerializedName("is_rtt_supported")
    var isRttSupported: String? = null,

    @SerializedName("is_world_phone")
    var isWorldPhone: String? = null,
) : Serializable

package com.dalratix.idplus.devicerisk.androidsdk.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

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
    var Abilitytosendemail: String? = null,
    @SerializedName("network_canSendText")
    var Abilitytosendtextmessages: String? = null,
    @SerializedName("network_wifiNetwork")
    var CurrentWifiNetwork: String? = null,
    @SerializedName("has_second_sim")
    var HasSecondSim: String? = "false",
    @SerializedName("sim_state_main")
    var SimStateMain: String? = null,
    @SerializedName("sim_state_second")
    var SimStateSecond: String? = null,
    @SerializedName("is_voice_data_supported")
    var IsVocieDataSupported: String? = null,

    @SerializedName("data_state")
    var DataState: String? = null,

    @SerializedName("data_activity")
    var DataActivity: String? = null,

    @SerializedName("data_capable")
    var DataCapable: String? = null,

    @SerializedName("sim_capable")
    var SimCapable: String? = null,

    @SerializedName("voice_capable")
    var VoiceCapable: String? = null,

    @SerializedName("modem_count")
    var ModemCount: String? = null,

    @SerializedName("euicc")
    var Euicc: String? = null,

    @SerializedName("hearing_supported")
    var HearingSupported: String? = null,

    @SerializedName("is_network_roaming")
    var IsNetworkRoaming: String? = null,

    @SerializedName("is_rtt_supported")
    var IsRttSupported: String? = null,

    @SerializedName("is_world_phone")
    var IsWorldPhone: String? = null,
) : Serializable

package com.dalratix.idplus.devicerisk.androidsdk.model

data class AllDeviceDataModel(
    var device: DeviceInfoModel,
    var accessibility: AccessibilityDataModel,
    var Locale: LocaleInfoModel,
    var location: LocationModel,
    var networkModel: NetworkModel
) {
    /**
     * overrides object toString({@code Object.toString()}) method to use the print the Object data in String format
     */
    override fun toString(): String {
        // Replaces the generated toString with the same format. A new property only appears here
        // if added by hand.
        return ("AllDeviceDataModel(device=" + device + ", accessibility=" + accessibility + ", Locale=" + Locale + ", location=" + location + ", networkModel=" + networkModel+")")
    }
}

package com.dalratix.idplus.devicerisk.androidsdk.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocaleInfoModel(


    @SerializedName("locale_availableIdentifiers")
    var AvailableIdentifiers: List<String>? = null,
    @SerializedName("language")
    var LanguageCode: String? = null,


    @SerializedName("locale_regionCode")
    var RegionCode: String? = null,


    @SerializedName("locale_scriptCode")
    var ScriptCode: String? = null,


    @SerializedName("locale_calendar")
    var Calendar: String? = null,

    @SerializedName("locale_variantCode")
    var VariantCode: String? = null,


    @SerializedName("timezone")
    var TimeZone: String? = null,

    @SerializedName("timezoneOffset")
    var TimeZoneOffSet: String? = null,

    @SerializedName("locale_keyboards")
    var Keyboards: String? = null,

    @SerializedName("locale_userPreferredLanguages")
    var UserPreferredLanguages: String? = null
) : Serializable

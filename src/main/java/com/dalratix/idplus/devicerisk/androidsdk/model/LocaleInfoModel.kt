/*
 * Holds locale, time-zone, keyboard and language values, all nullable strings apart from one list,
 * for Gson to write under the JSON keys in each @SerializedName rather than under the Kotlin
 * property names. Every property is mutable and defaults to null, so a caller can start from an
 * empty instance and fill fields one at a time.
 */
package com.dalratix.idplus.devicerisk.androidsdk.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class it gets equals, hashCode, copy and toString over all ten properties, and
 * Serializable lets it go through Java serialization too.
 */
data class LocaleInfoModel(


    @SerializedName("locale_availableIdentifiers")
    var availableIdentifiers: List<String>? = null,
    @SerializedName("language")
    var languageCode: String? = null,


    @SerializedName("locale_regionCode")
    var regionCode: String? = null,


    @SerializedName("locale_scriptCode")
    var scriptCode: String? = null,


    @SerializedName("locale_calendar")
    var calendar: String? = null,

    @SerializedName("locale_variantCode")
    var variantCode: String? = null,


    @SerializedName("timezone")
    var timeZone: String? = null,

    @SerializedName("timezoneOffset")
    var timeZoneOffSet: String? = null,

    @SerializedName("locale_keyboards")
    var keyboards: String? = null,

    @SerializedName("locale_userPreferredLanguages")
    var userPreferredLanguages: String? = null
) : Serializable

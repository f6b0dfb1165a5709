/*
 * Gathers the current device locale settings into one shared LocaleInfoModel and reports them in
 * two ways. captureData fills the model from the default Locale, a GMT Calendar, the default
 * TimeZone, the enabled input methods and the activity's configured locales, then hands it to the
 * locale callback once. getPretty later flattens the same model into a string map, using getKey
 * for the output names. getPretty therefore only has data to copy after captureData has run.
 */
package com.dalratix.idplus.devicerisk.androidsdk.provider.locale

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import com.dalratix.idplus.devicerisk.androidsdk.Interfaces
import com.dalratix.idplus.devicerisk.androidsdk.model.LocaleInfoModel
import com.dalratix.idplus.devicerisk.androidsdk.provider.Provider
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class LocaleInfoProvider(name: String) : Provider(name) {

    /**
     * Each constant names one output field, and getKey maps each one to its string key.
     */
    enum class LocaleInfoEnum {
        AvailableIdentifiers,
        LanguageCode,
        RegionCode,
        ScriptCode,
        Calendar,
        VariantCode,
        TimeZone,
        TimeZoneOffset,
        Keyboards,
        UserPreferredLanguages
    }

    /**
     * Filled in place by captureData and read by getPretty, so both calls see the same instance.
     */
    private val localeInfoModel = LocaleInfoModel()

    /**
     * Most keys carry the "locale_" prefix; language, timezone and timezoneOffset are written
     * without it.
     */
    fun getKey(value: LocaleInfoEnum): String {
        return when (value) {
            LocaleInfoEnum.AvailableIdentifiers -> "locale_availableIdentifiers"
            LocaleInfoEnum.LanguageCode -> "language" // Exception for language
            LocaleInfoEnum.RegionCode -> "locale_regionCode"
            LocaleInfoEnum.ScriptCode -> "locale_scriptCode"
            LocaleInfoEnum.Calendar -> "locale_calendar"
            LocaleInfoEnum.VariantCode -> "locale_variantCode"
            LocaleInfoEnum.TimeZone -> "timezone" // Exception for timezone
            LocaleInfoEnum.TimeZoneOffset -> "timezoneOffset" // Exception for timezoneOffset
            LocaleInfoEnum.Keyboards -> "locale_keyboards"
            LocaleInfoEnum.UserPreferredLanguages -> "locale_userPreferredLanguages"
        }
    }

    override fun getPretty(resultJson: MutableMap<String, String>): MutableMap<String, String> {
        val tag = "LocaleInfoProvider"
        Log.i(tag, "Calling - getPretty")
        try {
            // If availableIdentifiers is still null, the !! throws, the catch logs it, and every
            // later field is skipped. captureData sets it to an empty list, so this entry is then
            // left out.
            if (localeInfoModel.availableIdentifiers?.size!! > 0) {
                resultJson[getKey(LocaleInfoEnum.AvailableIdentifiers)] =
                    localeInfoModel.availableIdentifiers.toString()
            }
            // Unlike the other fields, the language entry is written even when parts of it are
            // null.
            resultJson[getKey(LocaleInfoEnum.LanguageCode)] = getLanguage()
            localeInfoModel.regionCode?.let {
                resultJson[getKey(LocaleInfoEnum.RegionCode)] = it
            }
            localeInfoModel.scriptCode?.let {
                resultJson[getKey(LocaleInfoEnum.ScriptCode)] = it
            }
            localeInfoModel.calendar?.let {
                resultJson[getKey(LocaleInfoEnum.Calendar)] = it
            }
            localeInfoModel.variantCode?.let {
                resultJson[getKey(LocaleInfoEnum.VariantCode)] = it
            }
            localeInfoModel.timeZone?.let {
                resultJson[getKey(LocaleInfoEnum.TimeZone)] = it
            }
            localeInfoModel.timeZoneOffSet?.let {
                resultJson[getKey(LocaleInfoEnum.TimeZoneOffset)] = it
            }
            localeInfoModel.keyboards?.let {
                resultJson[getKey(LocaleInfoEnum.Keyboards)] = it
            }
            localeInfoModel.userPreferredLanguages?.let {
                resultJson[getKey(LocaleInfoEnum.UserPreferredLanguages)] = it
            }
        } catch (e: Exception) {
            Log.e(tag, "Ex in getPretty: " + e.localizedMessage)
        }
        return resultJson
    }

    /**
     * Builds "language-region", falling back to "language-variant" or the language alone.
     */
    private fun getLanguage(): String {
        // Example: language "en" with region "us" gives "en-us". Region takes priority over
        // variant.
        val regionCode = localeInfoModel.regionCode
        val variantCode = localeInfoModel.variantCode
        return if (regionCode != null) {
            "${localeInfoModel.languageCode}-${regionCode.lowercase(Locale.ROOT)}"
        } else if (variantCode != null) {
            "${localeInfoModel.languageCode}-${variantCode.lowercase(Locale.ROOT)}"
        } else {
            localeInfoModel.languageCode.toString().lowercase(Locale.ROOT)
        }
    }

    private fun getLanguagePref(activity: Activity?): String {
        // Below API 24 the placeholder text is returned as it is, only lowercased.
        var languages: Any? = "not supported by api"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            languages = activity?.resources?.configuration?.locales
        }
        // A LocaleList prints as "[en_US,fr_FR]", so stripping the brackets and lowercasing gives
        // "en_us,fr_fr".
        return languages.toString().replace("[", "").replace("]", "")
            .lowercase(Locale.ROOT)
    }

    override fun captureData(activity: FragmentActivity?, callbackGeneric: Interfaces.CallbackGeneric) {
        // The cast fails with ClassCastException for any other callback type, and the catch below
        // does not handle that.
        callback = callbackGeneric as Interfaces.LocaleInfoCallbackGeneric
        // Only NullPointerException is caught. After one, the partly filled model is still
        // delivered below.
        try {
            val curLocale = Locale.getDefault()
            val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault())
            cal.time
            val dateFormatGmtOffset: DateFormat = SimpleDateFormat("Z")
            Locale.setDefault(curLocale)

            localeInfoModel.availableIdentifiers = mutableListOf()
            localeInfoModel.languageCode = curLocale.language.lowercase(Locale.ROOT)
            localeInfoModel.regionCode = curLocale.country.lowercase(Locale.ROOT)
            // An empty script string is stored as null so that getPretty leaves the entry out.
            localeInfoModel.scriptCode = if (curLocale.script != "") curLocale.script else null
            // Calendar.getCalendarType() is only available from API 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // For example "gregory". On older APIs the calendar entry stays unset.
                localeInfoModel.calendar = cal.calendarType
            }
            // displayVariant is the variant's display name rather than its raw code.
            localeInfoModel.variantCode =
                if (curLocale.displayVariant != "")
                    curLocale.displayVariant.lowercase(Locale.ROOT)
                else null
            // Example for a zone two hours ahead of GMT: getOffset returns 7200000 ms, that is 120
            // minutes, stored as "-120".
            localeInfoModel.timeZone = TimeZone.getDefault().id
            // Offset from GMT in minutes, with the sign inverted.
            localeInfoModel.timeZoneOffSet =
                (-TimeZone.getDefault().getOffset(Date().time) / 1000 / 60).toString()
            localeInfoModel.keyboards = getKeyboards(activity)
            localeInfoModel.userPreferredLanguages = getLanguagePref(activity)

        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        (callback as Interfaces.LocaleInfoCallbackGeneric?)?.onLocaleInfo(localeInfoModel)
        // The callback is cleared after its single call, and the provider's countDownTimer is
        // cancelled if one is set.
        callback = null
        countDownTimer?.cancel()
    }

    override fun requestPermissions() {}

    /**
     * Always reports Granted, without checking anything.
     */
    override fun userConsentProvided(activity: FragmentActivity?): Provider.DeviceRiskUserConsentStatus {
        return Provider.DeviceRiskUserConsentStatus.Granted
    }

    /**
     * Returns an empty string when the activity is null or no keyboard-mode subtype is enabled.
     */
    private fun getKeyboards(activity: FragmentActivity?): String {
        var keyboards = ""
        var ipms: List<InputMethodInfo>? = null
        var imm: InputMethodManager? = null

        imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.let {
            ipms = it.enabledInputMethodList
        }

        ipms?.forEach {
            imm?.let { inputManager ->
                val imiSubTypes = inputManager.getEnabledInputMethodSubtypeList(it, true)
                imiSubTypes.forEach { ims ->
                    if (ims.mode == "keyboard") {
                        val hwlang = ims.locale
                        // The subtype locale string is used whole as the language. Under an
                        // English default locale, "fr" yields "French@hw=fr".
                        val objLoc = Locale(hwlang)
                        var sep = ""
                        // Entries are comma-separated, with no separator before the first.
                        if (keyboards.isNotEmpty()) {
                            sep = ","
                        }
                        keyboards =
                            keyboards + sep + "${objLoc.displayLanguage}@hw=" + hwlang
                    }
                }
            }
        }
        return keyboards
    }
}

/*
 * Records the default locale's language, region, script and variant, the default time zone and its
 * offset, the calendar type, keyboards and preferred languages in a LocaleInfoModel, then returns
 * getPretty's result for the caller's map and that model. The model is a field, so repeated calls
 * overwrite the same object.
 */
package com.dalratix.idplus.devicerisk.androidsdk.viewModel.locale

import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.dalratix.idplus.devicerisk.androidsdk.model.LocaleInfoModel
import com.dalratix.idplus.devicerisk.androidsdk.uilts.getKeyboards
import com.dalratix.idplus.devicerisk.androidsdk.uilts.getLanguage
import com.dalratix.idplus.devicerisk.androidsdk.uilts.getLanguagePref
import com.dalratix.idplus.devicerisk.androidsdk.uilts.getPretty
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class LocaleViewModel(val activity: FragmentActivity) {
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
     * Shared across calls. Because calendar is written only on API 26 and up, on older devices it
     * keeps whatever value it already had.
     */
    private val localeInfoModel = LocaleInfoModel()
    fun captureData(resultJson: MutableMap<String, String>): Map<String, String> {
        val systemLocale: Locale = Locale.getDefault()
        // The calendar uses the GMT zone; only its calendarType is read below.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault())
        Locale.setDefault(systemLocale)

        // Always reset to an empty list.
        localeInfoModel.availableIdentifiers = arrayListOf()
        localeInfoModel.languageCode = systemLocale.language.lowercase()
        localeInfoModel.regionCode = systemLocale.country.lowercase()
        // An empty script becomes the text "null".
        localeInfoModel.scriptCode = if (systemLocale.script != "") systemLocale.script else "null"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            localeInfoModel.calendar = calendar.calendarType
        }
        localeInfoModel.variantCode =
            if (systemLocale.displayVariant != "") systemLocale.displayVariant.lowercase() else "null"
        localeInfoModel.timeZone = TimeZone.getDefault().id
        // getOffset gives milliseconds east of UTC at the current instant, including daylight
        // saving. Negating it and converting to minutes turns UTC+2 (7,200,000 ms) into "-120" and
        // UTC-5 into "300".
        localeInfoModel.timeZoneOffSet =
            ((-TimeZone.getDefault().getOffset(Date().time)) / 1000 / 60).toString()
        localeInfoModel.keyboards = getKeyboards(activity)
        localeInfoModel.userPreferredLanguages = getLanguagePref(activity)
        // This runs last, so getLanguage sees every field set above, including
        // userPreferredLanguages. Its result replaces the language code taken from the default
        // locale.
        localeInfoModel.languageCode = getLanguage(localeInfoModel)

        return getPretty(resultJson, localeInfoModel)
    }
}

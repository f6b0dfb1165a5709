/*
 * Turns locale details into string entries of a flat result map and reads language and keyboard
 * settings from the device. getKey gives the map key for each LocaleInfoEnum value, getPretty
 * fills a caller-owned map through it, and getLanguage builds a language tag from the same
 * LocaleInfoModel. getKeyboards and getLanguagePref read live settings from an activity and return
 * plain strings.
 */
package com.dalratix.idplus.devicerisk.androidsdk.uilts

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import com.dalratix.idplus.devicerisk.androidsdk.R
import com.dalratix.idplus.devicerisk.androidsdk.model.LocaleInfoModel
import com.dalratix.idplus.devicerisk.androidsdk.viewModel.locale.LocaleViewModel
import java.util.Locale

/**
 * Every LocaleInfoEnum value has a key. language, timezone and timezoneOffset have no locale_
 * prefix, unlike the rest. Being internal, this overload is visible only inside the module, while
 * the location overload is public.
 */
internal fun getKey(value: LocaleViewModel.LocaleInfoEnum): String {
    return when (value) {
        LocaleViewModel.LocaleInfoEnum.AvailableIdentifiers -> "locale_availableIdentifiers"
        LocaleViewModel.LocaleInfoEnum.LanguageCode -> "language"
        LocaleViewModel.LocaleInfoEnum.RegionCode -> "locale_regionCode"
        LocaleViewModel.LocaleInfoEnum.ScriptCode -> "locale_scriptCode"
        LocaleViewModel.LocaleInfoEnum.Calendar -> "locale_calendar"
        LocaleViewModel.LocaleInfoEnum.VariantCode -> "locale_variantCode"
        LocaleViewModel.LocaleInfoEnum.TimeZone -> "timezone"
        LocaleViewModel.LocaleInfoEnum.TimeZoneOffset -> "timezoneOffset"
        LocaleViewModel.LocaleInfoEnum.Keyboards -> "locale_keyboards"
        LocaleViewModel.LocaleInfoEnum.UserPreferredLanguages -> "locale_userPreferredLanguages"
    }
}

fun getPretty(
    resultJson: MutableMap<String, String>,
    localeInfoModel: LocaleInfoModel
): Map<String, String> {
    Log.i("LocaleInfoProvider", "Calling - getPretty")
    // Any exception is logged and swallowed, so the map comes back holding only the keys written
    // before the failure.
    try {
        // A null or empty availableIdentifiers gets no key, and the later keys are still
        // written.
        if ((localeInfoModel.availableIdentifiers?.size ?: 0) > 0) {
            resultJson[getKey(LocaleViewModel.LocaleInfoEnum.AvailableIdentifiers)] =
                localeInfoModel.availableIdentifiers.toString()
        }
        // The language key is the only one written without a null or size check.
        resultJson[getKey(LocaleViewModel.LocaleInfoEnum.LanguageCode)] =
            localeInfoModel.languageCode.toString()
        if (localeInfoModel.regionCode != null) {
            resultJson[getKey(LocaleViewModel.LocaleInfoEnum.RegionCode)] =
                localeInfoModel.regionCode.toString()
        }

        if (localeInfoModel.scriptCode != null) {
            resultJson[getKey(LocaleViewModel.LocaleInfoEnum.ScriptCode)] =
                localeInfoModel.scriptCode.toString()
        }

        if (localeInfoModel.calendar != null) {
            resultJson[getKey(LocaleViewModel.LocaleInfoEnum.Calendar)] =
                localeInfoModel.calendar.toString()
        }

        if (localeInfoModel.variantCode != null) {
            resultJson[getKey(LocaleViewModel.LocaleInfoEnum.VariantCode)] =
                localeInfoModel.variantCode.toString()
        }

        if (localeInfoModel.timeZone != null) {
            resultJson[getKey(LocaleViewModel.LocaleInfoEnum.TimeZone)] =
                localeInfoModel.timeZone.toString()
        }

        if (localeInfoModel.timeZoneOffSet != null) {
            resultJson[getKey(LocaleViewModel.LocaleInfoEnum.TimeZoneOffset)] =
                localeInfoModel.timeZoneOffSet.toString()
        }
        if (localeInfoModel.keyboards != null) {
            resultJson[getKey(LocaleViewModel.LocaleInfoEnum.Keyboards)] =
                localeInfoModel.keyboards.toString()
        }
        if (localeInfoModel.userPreferredLanguages != null) {
            resultJson[getKey(LocaleViewModel.LocaleInfoEnum.UserPreferredLanguages)] =
                localeInfoModel.userPreferredLanguages.toString()
        }
    } catch (ex: Exception) {
        Log.e("LocaleInfoProvider", "Ex in getPretty: ${ex.localizedMessage}")
    }

    // The caller's own map is returned, so entries under other keys stay and these keys overwrite
    // earlier values.
    return resultJson
}

/**
 * A region takes precedence over a variant. In those two branches only the suffix is lowercased,
 * so language "en" with region "US" gives "en-us". With neither set, the language alone is
 * lowercased.
 */
fun getLanguage(localeInfoModel: LocaleInfoModel): String {
    if (localeInfoModel.regionCode != null) {
        return "${localeInfoModel.languageCode}-${localeInfoModel.regionCode?.lowercase()}"
    }
    return if (localeInfoModel.variantCode != null) {
        "${localeInfoModel.languageCode}-${localeInfoModel.variantCode?.lowercase()}"
    } else {
        localeInfoModel.languageCode.toString().lowercase()
    }
}

private const val KEYBOARD = "keyboard"

// Lists enabled keyboard subtypes as comma-separated "<language>@hw=<locale>" entries.
fun getKeyboards(activity: FragmentActivity?): String {
    // A null activity or a missing service leaves the manager null, and the function then returns
    // an empty string.
    val inputMethodManager: InputMethodManager? =
        activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    val mInputMethodProperties = inputMethodManager?.enabledInputMethodList
    var languages = ""
    if (mInputMethodProperties != null) {
        for (i in mInputMethodProperties) {
            val subtypes =
                    inputMethodManager.getEnabledInputMethodSubtypeList(i, true)
            for (subtype in subtypes) {
                if (subtype.mode == KEYBOARD) {
                    val locale = subtype.locale
                    val displayName = Locale(locale).displayLanguage
                    // A comma goes before every entry except the first, so the list has no leading
                    // or trailing separator.
                    if (languages.isNotEmpty()) {
                        languages += ","
                    }
                    languages += "$displayName@hw=$locale"
                }
            }
        }
    }
    return languages
}

/**
 * Returns the device's preferred locales, lowercased and with the list brackets removed.
 */
fun getLanguagePref(activity: Activity): String {
    val locale =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and up this is a LocaleList whose text looks like "[en_US,fr_FR]", and the
            // return step turns that into "en_us,fr_fr".
            activity.resources?.configuration?.locales
        } else {
            // Older versions get a resource string instead, which is lowercased the same way.
            activity.getString(R.string.apiNotSupported)
        }

    return locale.toString().replace("[", "").replace("]", "").lowercase()
}

/*
 * Reads accessibility and display settings from an Android activity or Configuration and turns
 * each into a short text value, then copies a model holding those values into a string map under
 * fixed keys. Each check wraps its read in try/catch and returns a fallback text such as "not
 * supported" instead of throwing. Private mappers translate Android Configuration constants into
 * labels, and validateUIMode is shared by the night-mode and device-type checks. getPretty takes
 * every key name it writes from getKey.
 */
package com.dalratix.idplus.devicerisk.androidsdk.uilts

import android.content.Context
import android.content.res.Configuration
import android.provider.Settings
import android.util.Log
import android.view.accessibility.AccessibilityManager
import androidx.fragment.app.FragmentActivity
import com.dalratix.idplus.devicerisk.androidsdk.model.AccessibilityDataModel
import com.dalratix.idplus.devicerisk.androidsdk.viewModel.accessibility.AccessibilityViewModel

/**
 * Log tag, used only by the error log in getPretty.
 */
private const val TAG = "DR_SDK_AIP"

/**
 * Because this when is an expression over the enum, it has to cover every constant, so adding a
 * constant to AccessibilityInfoEnum will not compile until it gets a key here. IsEnabled maps to
 * the assistiveTouchRunning key and ScreenType to the hdr key, so key names do not always match
 * the enum names.
 */
private fun getKey(value: AccessibilityViewModel.AccessibilityInfoEnum):String{
    return when(value){
        AccessibilityViewModel.AccessibilityInfoEnum.IsEnabled -> "accessibility_isAssistiveTouchRunning"
        AccessibilityViewModel.AccessibilityInfoEnum.IsBoldTextEnabled ->"accessibility_isBoldTextEnabled"
        AccessibilityViewModel.AccessibilityInfoEnum.NavigationDisplay -> "accessibility_navigationDisplay"
        AccessibilityViewModel.AccessibilityInfoEnum.ReducedMotionEnabled -> "accessibility_reduceMotionEnabled"
        AccessibilityViewModel.AccessibilityInfoEnum.DarkerSystemColorsEnabled -> "accessibility_darkerSystemColorsEnabled"
        AccessibilityViewModel.AccessibilityInfoEnum.DisplayType ->"accessibility_displayType"
        AccessibilityViewModel.AccessibilityInfoEnum.ClosedCaptionsFontStyle ->"accessibility_closedCaptionsFontStyle"
        AccessibilityViewModel.AccessibilityInfoEnum.ClosedCaptionsBackground -> "accessibility_closedCaptionsBackgroundEnabled"
        AccessibilityViewModel.AccessibilityInfoEnum.ClosedCaptionsEdgeColor ->"accessibility_closedCaptionsEdgeColorEnabled"
        AccessibilityViewModel.AccessibilityInfoEnum.ClosedCaptionsEdgeType -> "accessibility_closedCaptionsEdgeTypeEnabled"
        AccessibilityViewModel.AccessibilityInfoEnum.ClosedCaptionsWindowColor ->"accessibility_closedCaptionsWindowColorEnabled"
        AccessibilityViewModel.AccessibilityInfoEnum.ClosedCaptionsForegroundColor ->"accessibility_closedCaptionsForegroundColorEnabled"
        AccessibilityViewModel.AccessibilityInfoEnum.ClosedCaptionsEnabled ->"accessibility_closedCaptionsEnabled"
        AccessibilityViewModel.AccessibilityInfoEnum.NavigationType -> "accessibility_navigationType"
        AccessibilityViewModel.AccessibilityInfoEnum.ScreenType -> "accessibility_hdr"
        AccessibilityViewModel.AccessibilityInfoEnum.IsHighContrastEnabled -> "accessibility_isHighContrastEnabled"
        AccessibilityViewModel.AccessibilityInfoEnum.PhysicalKey ->"accessibility_physicalKey"
        AccessibilityViewModel.AccessibilityInfoEnum.KeyboardType -> "accessibility_keyboardType"
    }
}

/**
 * Writes 18 entries into the caller's map in place and returns that same map rather than a copy.
 * Each value is the toString of one model field. If a step throws, the keys already written stay
 * in the map, the error is logged with its stack trace, and the partly filled map is still
 * returned.
 */
internal fun getPretty(
    resultJson: MutableMap<String, String>,
    accessibilityInfo: AccessibilityDataModel
): Map<String, String>{
    try {
        resultJson[getKey(AccessibilityViewModel.AccessibilityInfoEnum.IsEnabled)] = accessibilityInfo.accessibilityEnabled.toString()
        resultJson[getKey(AccessibilityViewModel.AccessibilityInfoEnum.IsBoldTextEnabled)] = accessibilityInfo.accessibilityIsBold.toString()
        resultJson[getKey(AccessibilityViewModel.AccessibilityInfoEnum.NavigationDisplay)] = accessibilityInfo.accessibilityNavDisplay.toString()
        resultJson[getKey(AccessibilityViewModel.AccessibilityInfoEnum.ReducedMotionEnabled)] = accessibilityInfo.accessibilityAnim.toString()
        resultJson[getKey(AccessibilityViewModel.AccessibilityInfoEnum.DarkerSystemColorsEnabled)] = accessibilityInfo.accessibilityColors.toString()
        resultJson[getKey(AccessibilityViewModel.AccessibilityInfoEnum.DisplayType)] = accessibilityInfo.accessibilityDisplay.toString()
        resultJson[getKey(AccessibilityViewModel.AccessibilityInfoEnum.ClosedCaptionsFontStyle)] = accessibilityInfo.accessibilityCCFont.toString()
        resultJson[getKey(AccessibilityViewModel.AccessibilityInfoEnum.ClosedCaptionsBackground)] = accessibilityInfo.accessibilityCCBackground.toString()
        resultJson[getKey(AccessibilityViewModel.AccessibilityInfoEnum.ClosedCaptionsEdgeColor)] = accessibilityInfo.accessibilityCCEdgeColor.toString()
        resultJson[getKey(AccessibilityViewModel.AccessibilityInfoEnum.ClosedCaptionsEdgeType)] = accessibilityInfo.accessibilityCCEdgeType.toString()
        resultJson[getKey(AccessibilityViewModel.AccessibilityInfoEnum.ClosedCaptionsWindowColor)] = accessibilityInfo.accessibilityCCWindowColor.toString()
        resultJson[getKey(AccessibilityViewModel.AccessibilityInfoEnum.ClosedCaptionsForegroundColor)] = accessibilityInfo.accessibilityCCForegroundColor.toString()
        resultJson[getKey(AccessibilityViewModel.AccessibilityInfoEnum.ClosedCaptionsEnabled)] = accessibilityInfo.accessibilityCCEnabled.toString()
        resultJson[getKey(AccessibilityViewModel.AccessibilityInfoEnum.NavigationType)] = accessibilityInfo.accessibilityNavType.toString()
        resultJson[getKey(AccessibilityViewModel.AccessibilityInfoEnum.ScreenType)] = accessibilityInfo.accessibilityScreenType.toString()
        resultJson[getKey(AccessibilityViewModel.AccessibilityInfoEnum.IsHighContrastEnabled)] = accessibilityInfo.accessibilityContrastEnabled.toString()
        resultJson[getKey(AccessibilityViewModel.AccessibilityInfoEnum.PhysicalKey)] = accessibilityInfo.accessibilityPhysicalKey.toString()
        resultJson[getKey(AccessibilityViewModel.AccessibilityInfoEnum.KeyboardType)] = accessibilityInfo.accessibilityKeyboardType.toString()

    }catch (t : Throwable){
        Log.e(TAG,"getPretty th: ${Log.getStackTraceString(t)}")
    }
    return resultJson
}

/**
 * A null activity makes the cast of null to AccessibilityManager throw, and the catch turns that
 * into "not supported". Otherwise the result is "true" or "false" from
 * AccessibilityManager.isEnabled.
 */
internal fun isAccessibilityEnabled(activity : FragmentActivity?): String {
    var returnString = "not supported"
    try {
        returnString = (activity?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isEnabled.toString()
    }catch (e : Exception){
    }
    return returnString
}

internal fun isAccessibilityBoldEnabled(activity : FragmentActivity?): String {
    var returnString = "not supported"
    try {
        // Any font scale above 1.0 counts as bold: a scale of 1.15 gives "true", and 1.0 or 0.85
        // gives "false". A null activity makes the !! throw, so the result stays "not supported".
        returnString = ((activity?.resources?.configuration?.fontScale)!! > 1.0).toString()
    }catch (e : Exception){
    }
    return returnString
}

internal fun accessibilityNavDisplay(activity : FragmentActivity?): String{
    var navBarInteractionMode: Int? = null
    var returnString = "not supported"
    try {
        // Looks up the framework integer resource by name. If the resource is missing,
        // getIdentifier returns 0 and getInteger(0) throws, so the result stays "not supported". A
        // null activity leaves the mode null, which lands in the else branch as "not Identified".
        navBarInteractionMode = activity?.resources?.getIdentifier("config_navBarInteractionMode", "integer", "android")?.let { activity?.resources?.getInteger(
            it
        ) }
        when (navBarInteractionMode){
            0 -> {returnString = "3 buttons"}
            1 -> {returnString = "2 buttons"}
            2 -> {returnString = "gesture"}
            else -> {returnString = "not Identified"}
        }
    }catch (e : Exception){
    }
    return returnString

}

internal fun isAccessibilityReducedMotionEnabled(activity : FragmentActivity?): String{
    var returnValue = "not supported"
    try {
        // Reduced motion is "true" only when the animator, transition and window scales all read
        // exactly 0. For example, scales of 0, 0 and 0.5 give "false". getFloat has no default
        // here, so a setting that is not stored throws and the result stays "not supported".
        returnValue = ((Settings.Global.getFloat(activity?.contentResolver ,Settings.Global.ANIMATOR_DURATION_SCALE).takeIf { it == 0f } != null &&
            Settings.Global.getFloat(activity?.contentResolver ,Settings.Global.TRANSITION_ANIMATION_SCALE).takeIf { it == 0f } != null)  && Settings.Global.getFloat(activity?.contentResolver ,Settings.Global.WINDOW_ANIMATION_SCALE).takeIf { it == 0f } != null ).toString()
    }catch (e : Exception){
    }
    return returnValue
}

internal fun isDarkerModeEnabled(activity : FragmentActivity?): String{
    var returnValue = "not supported"
    try {
        // Only the night bits of uiMode are passed on, so validateUIMode can match just its
        // UI_MODE_NIGHT_YES ("darker") and UI_MODE_NIGHT_NO ("light") branches. The exception is
        // the undefined night value: it is 0, like UI_MODE_TYPE_UNDEFINED, so it yields
        // "unidentified".
        returnValue = validateUIMode(activity?.resources?.configuration?.uiMode?.and(
            Configuration.UI_MODE_NIGHT_MASK))
    }catch (e : Exception){
    }
    return returnValue
}

internal fun checkForDeviceDisplay(activity : FragmentActivity?): String{
    return try {
        // Masks uiMode down to its type bits before mapping. A type value that has no branch in
        // validateUIMode keeps that function's default of "mobile".
        val mode =  activity?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_TYPE_MASK)
        validateUIMode(mode)
    }catch (e : Exception){
        "not supported"
    }
}

internal fun checkForNavType(config : Configuration?): String{
    return try {
        val navType = validateNav(config?.navigation)
        navType
    }catch (e : Exception){
        "not supported"
    }
}

internal fun checkForScreenType(config : Configuration?): String{
    return try {
        // Configuration.colorMode only exists from API 26, so older devices get a fixed label
        // instead of a reading.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The HDR mask keeps only the HDR bits of colorMode. A null config matches no branch
            // in validateScreen and becomes "undefined".
            val validatedScreen = validateScreen(config?.colorMode?.and(Configuration.COLOR_MODE_HDR_MASK))
            validatedScreen
        }else {
            "OS version too low"
        }
    }catch (e : Exception){
        "not supported"
    }
}

internal fun checkForPhysicalKey(config : Configuration?): String{
    return try {
        // hardKeyboardHidden is mapped so that the result answers whether a physical keyboard is
        // usable.
        val physicalKey = physicalKeyboard(config?.hardKeyboardHidden)
        physicalKey
    }catch (e : Exception){
        "not supported"
    }
}

internal fun checkForKeyType(config : Configuration?):String{
    return try {
        val type = keyboardType(config?.keyboard)
        type
    }catch (e : Exception){
        "not Supported"
    }
}

internal fun checkHighContrastFonts(activity : FragmentActivity?):String{
    return try {
        // The read falls back to 0 when the setting is absent, so only a stored value of exactly 1
        // gives "true".
        val result = Settings.Secure.getInt(activity?.contentResolver,"high_text_contrast_enabled",0)
        (result == 1).toString()
    }catch (e :Exception){
        "not Supported"
    }
}

/**
 * A null or unmatched keyboard value matches no branch and returns an empty string, not a fallback
 * label.
 */
private fun keyboardType(keyboard : Int?): String{
    return try {
        var type = ""
        when{
            keyboard == Configuration.KEYBOARD_QWERTY -> type = "qwerty"
            keyboard == Configuration.KEYBOARD_12KEY -> type = "12key"
            keyboard == Configuration.KEYBOARD_UNDEFINED -> type = "undefined"
            keyboard == Configuration.KEYBOARD_NOKEYS -> type = "no keys"
        }
        type
    }catch (e : Exception){
        "not Supported"
    }
}

// A hard keyboard that is not hidden counts as an available physical keyboard
private fun physicalKeyboard(phyKey : Int?): String{
    return try {
        var key = ""
        when{
            // HARDKEYBOARDHIDDEN_NO maps to "yes" and HARDKEYBOARDHIDDEN_YES maps to "no". A null
            // or any other value returns an empty string.
            phyKey == Configuration.HARDKEYBOARDHIDDEN_UNDEFINED -> key = "undefined"
            phyKey == Configuration.HARDKEYBOARDHIDDEN_NO -> key = "yes"
            phyKey == Configuration.HARDKEYBOARDHIDDEN_YES-> key = "no"
        }
        key
    }catch (e : Exception){
        "not supported"
    }
}

/**
 * Maps Configuration.navigation to a label. A null or unlisted value returns an empty string.
 */
private fun validateNav(navigation : Int?): String{
    return try {
        var navType = ""
        when{
            navigation == Configuration.NAVIGATION_UNDEFINED -> navType = "undefined"
            navigation == Configuration.NAVIGATION_NONAV -> navType = "nonav"
            navigation == Configuration.NAVIGATION_WHEEL -> navType = "wheel"
            navigation == Configuration.NAVIGATION_DPAD -> navType = "dpad"
            navigation == Configuration.NAVIGATION_TRACKBALL -> navType = "trackball"
        }
        navType
    }catch (e : Exception){
        "not supported"
    }
}

private fun validateScreen(colorMode : Int?):String{
    return try {
        var screenStatus: String
        // Unlike the other mappers, this one has an else branch, so a null or unexpected colorMode
        // gives "undefined" rather than an empty string.
        screenStatus = when {
            colorMode == Configuration.COLOR_MODE_HDR_YES -> "yes"
            colorMode == Configuration.COLOR_MODE_HDR_NO -> "no"
            colorMode == Configuration.COLOR_MODE_HDR_UNDEFINED -> "unknown"
            else -> "undefined"
        }
        screenStatus
    }catch (e : Exception){
        "not supported"
    }
}

/**
 * The caller's mask decides which branches can match. Type bits from checkForDeviceDisplay hit the
 * device branches, and night bits from isDarkerModeEnabled hit "darker" or "light". A value that
 * matches no branch, including null, keeps the starting value "mobile".
 */
private fun validateUIMode(uiMode : Int?): String{
    var returnValue = "mobile"
    when{
        uiMode == Configuration.UI_MODE_TYPE_UNDEFINED -> returnValue = "unidentified"
        uiMode == Configuration.UI_MODE_TYPE_NORMAL -> returnValue = "mobile"
        uiMode == Configuration.UI_MODE_TYPE_CAR -> returnValue = "CAR"
        uiMode == Configuration.UI_MODE_TYPE_VR_HEADSET -> returnValue = "vr headset"
        uiMode == Configuration.UI_MODE_TYPE_DESK -> returnValue = "desk"
        uiMode == Configuration.UI_MODE_TYPE_WATCH -> returnValue = "watch"
        uiMode == Configuration.UI_MODE_TYPE_APPLIANCE -> returnValue = "appliance"
        uiMode == Configuration.UI_MODE_TYPE_UNDEFINED -> returnValue = "no ui mode set"
        uiMode == Configuration.UI_MODE_NIGHT_YES -> returnValue = "darker"
        uiMode == Configuration.UI_MODE_NIGHT_NO -> returnValue = "light"
    }
    return returnValue
}

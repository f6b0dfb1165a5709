/*
 * Gathers a device's accessibility, caption, display and input settings and reports them in two
 * ways. captureData reads system services, the activity's configuration and helper checks into one
 * AccessibilityDataModel kept on the instance, then hands that model to the accessibility
 * callback. getPretty later copies the same model into a string map and uses getKey to name each
 * entry. getPretty therefore shows the most recent capture, or the model's initial values if no
 * capture has run.
 */
package com.dalratix.idplus.devicerisk.androidsdk.provider.accessibility

import android.content.Context
import android.util.Log
import android.view.accessibility.CaptioningManager
import androidx.fragment.app.FragmentActivity
import com.dalratix.idplus.devicerisk.androidsdk.Interfaces
import com.dalratix.idplus.devicerisk.androidsdk.model.AccessibilityDataModel
import com.dalratix.idplus.devicerisk.androidsdk.provider.Provider
import com.dalratix.idplus.devicerisk.androidsdk.uilts.accessibilityNavDisplay
import com.dalratix.idplus.devicerisk.androidsdk.uilts.checkForDeviceDisplay
import com.dalratix.idplus.devicerisk.androidsdk.uilts.checkForKeyType
import com.dalratix.idplus.devicerisk.androidsdk.uilts.checkForNavType
import com.dalratix.idplus.devicerisk.androidsdk.uilts.checkForPhysicalKey
import com.dalratix.idplus.devicerisk.androidsdk.uilts.checkForScreenType
import com.dalratix.idplus.devicerisk.androidsdk.uilts.checkHighContrastFonts
import com.dalratix.idplus.devicerisk.androidsdk.uilts.isAccessibilityBoldEnabled
import com.dalratix.idplus.devicerisk.androidsdk.uilts.isAccessibilityEnabled
import com.dalratix.idplus.devicerisk.androidsdk.uilts.isAccessibilityReducedMotionEnabled
import com.dalratix.idplus.devicerisk.androidsdk.uilts.isDarkerModeEnabled

/**
 * Asks for no runtime permission and reports consent as Granted in every case.
 */
internal class AccessibilityInfoProvider(name: String): Provider(name) {
    /**
     * One constant per output entry; getKey turns each into its map key, and getPretty writes all
     * 18.
     */
    enum class AccessibilityInfoEnum {
        IsEnabled,
        IsBoldTextEnabled,
        NavigationDisplay,
        ReducedMotionEnabled,
        DarkerSystemColorsEnabled,
        DisplayType,
        ClosedCaptionsFontStyle,
        ClosedCaptionsBackground,
        ClosedCaptionsEdgeColor,
        ClosedCaptionsEdgeType,
        ClosedCaptionsWindowColor,
        ClosedCaptionsForegroundColor,
        ClosedCaptionsEnabled,
        NavigationType,
        ScreenType,
        IsHighContrastEnabled,
        PhysicalKey,
        KeyboardType
    }


    /**
     * A single model reused for every capture: captureData overwrites its fields in place and
     * getPretty reads them, so both methods work on this shared state.
     */
    private val accessibilityInfo: AccessibilityDataModel = AccessibilityDataModel()

    /**
     * No permission is requested; captureData reads services and configuration without calling
     * hasPermission.
     */
    override fun requestPermissions() {

    }
    /**
     * Returns Granted whatever the activity, including null.
     */
    override fun userConsentProvided(activity: FragmentActivity?): DeviceRiskUserConsentStatus {
        return DeviceRiskUserConsentStatus.Granted
    }

    /**
     * Runs synchronously: it fills the model, invokes onAccessibilityInfo once, then drops the
     * callback and cancels any timer.
     */
    override fun captureData(activity: FragmentActivity?,callbackGeneric: Interfaces.CallbackGeneric) {
        // The callback must be an AccessibilityInfoCallbackGeneric; any other type throws
        // ClassCastException here, before the try block, so the exception reaches the caller.
        callback = callbackGeneric as Interfaces.AccessibilityInfoCallbackGeneric
        // Requires a non-null activity: a null lookup result cannot be cast to the non-null
        // CaptioningManager type and throws, also outside the try block.
        val systemCaptioning = activity?.getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager
        // userStyle holds the caption style the user chose; only its has-flags are read below.
        val style: CaptioningManager.CaptionStyle = systemCaptioning.userStyle
        // The same captioning service looked up again; it supplies the caption font scale and the
        // enabled flag.
        val systemCaptioningFromResources = activity?.getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager
        // This configuration feeds the navigation, screen, physical-key and keyboard checks below.
        val config = activity?.resources?.configuration

        // An exception from any step ends the block early: later fields keep their earlier values,
        // the error is logged, and the callback still fires with the partly updated model.
        try {
            accessibilityInfo.accessibilityEnabled = isAccessibilityEnabled(activity)
            accessibilityInfo.accessibilityIsBold = isAccessibilityBoldEnabled(activity)
            accessibilityInfo.accessibilityNavDisplay = accessibilityNavDisplay(activity)
            accessibilityInfo.accessibilityAnim = isAccessibilityReducedMotionEnabled(activity)
            accessibilityInfo.accessibilityColors = isDarkerModeEnabled(activity)
            accessibilityInfo.accessibilityDisplay = checkForDeviceDisplay(activity)
            // Stores the caption font scale as text, so a scale of 1.5f becomes "1.5"; getPretty
            // emits it under ClosedCaptionsFontStyle.
            accessibilityInfo.accessibilityCCFont = systemCaptioningFromResources.fontScale.toString()
            accessibilityInfo.accessibilityCCEnabled =systemCaptioningFromResources.isEnabled.toString()
            // These five flags record whether the user style sets each property, as "true" or
            // "false", not the colour or edge value itself.
            accessibilityInfo.accessibilityCCBackground = style.hasBackgroundColor().toString()
            accessibilityInfo.accessibilityCCEdgeColor = style.hasEdgeColor().toString()
            accessibilityInfo.accessibilityCCEdgeType =  style.hasEdgeType().toString()
            accessibilityInfo.accessibilityCCWindowColor = style.hasWindowColor().toString()
            accessibilityInfo.accessibilityCCForegroundColor = style.hasForegroundColor().toString()
            accessibilityInfo.accessibilityNavType = checkForNavType(config)
            accessibilityInfo.accessibilityScreenType = checkForScreenType(config)
            accessibilityInfo.accessibilityContrastEnabled = checkHighContrastFonts(activity)
            accessibilityInfo.accessibilityPhysicalKey = checkForPhysicalKey(config)
            accessibilityInfo.accessibilityKeyboardType = checkForKeyType(config)
        } catch (th: Throwable) {
            Log.e(TAG, "captureData th: ${Log.getStackTraceString(th)}")
        }
        (callback as Interfaces.AccessibilityInfoCallbackGeneric?)?.onAccessibilityInfo(accessibilityInfo)

        // Clearing the reference and cancelling the timer mirror onFinish, so this object no
        // longer holds the caller's callback once capture ends.
        callback = null
        countDownTimer?.cancel()
    }

    /**
     * Adds 18 entries to the caller's map and returns that same map, replacing any entries with
     * matching keys. Each value is the field's toString, so a true flag becomes "true".
     */
    override fun getPretty(resultJson: MutableMap<String, String>): MutableMap<String, String> {
        // If one entry throws, the later entries are skipped, but the map is still returned with
        // the entries already written.
        try {
            resultJson[getKey(AccessibilityInfoEnum.IsEnabled)] =
                accessibilityInfo.accessibilityEnabled.toString()
            resultJson[getKey(AccessibilityInfoEnum.IsBoldTextEnabled)] =
                accessibilityInfo.accessibilityIsBold.toString()
            resultJson[getKey(AccessibilityInfoEnum.NavigationDisplay)] =
                accessibilityInfo.accessibilityNavDisplay.toString()
            resultJson[getKey(AccessibilityInfoEnum.ReducedMotionEnabled)] =
                accessibilityInfo.accessibilityAnim.toString()
            resultJson[getKey(AccessibilityInfoEnum.DarkerSystemColorsEnabled)] =
                accessibilityInfo.accessibilityColors.toString()
            resultJson[getKey(AccessibilityInfoEnum.DisplayType)] =
                accessibilityInfo.accessibilityDisplay.toString()
            resultJson[getKey(AccessibilityInfoEnum.ClosedCaptionsFontStyle)] =
                accessibilityInfo.accessibilityCCFont.toString()
            resultJson[getKey(AccessibilityInfoEnum.ClosedCaptionsBackground)] =
                accessibilityInfo.accessibilityCCBackground.toString()
            resultJson[getKey(AccessibilityInfoEnum.ClosedCaptionsEdgeColor)] =
                accessibilityInfo.accessibilityCCEdgeColor.toString()
            resultJson[getKey(AccessibilityInfoEnum.ClosedCaptionsEdgeType)] =
                accessibilityInfo.accessibilityCCEdgeType.toString()
            resultJson[getKey(AccessibilityInfoEnum.ClosedCaptionsWindowColor)] =
                accessibilityInfo.accessibilityCCWindowColor.toString()
            resultJson[getKey(AccessibilityInfoEnum.ClosedCaptionsForegroundColor)] =
                accessibilityInfo.accessibilityCCForegroundColor.toString()
            resultJson[getKey(AccessibilityInfoEnum.ClosedCaptionsEnabled)] =
                accessibilityInfo.accessibilityCCEnabled.toString()
            resultJson[getKey(AccessibilityInfoEnum.NavigationType)] =
                accessibilityInfo.accessibilityNavType.toString()
            resultJson[getKey(AccessibilityInfoEnum.ScreenType)] =
                accessibilityInfo.accessibilityScreenType.toString()
            resultJson[getKey(AccessibilityInfoEnum.IsHighContrastEnabled)] =
                accessibilityInfo.accessibilityContrastEnabled.toString()
            resultJson[getKey(AccessibilityInfoEnum.PhysicalKey)] =
                accessibilityInfo.accessibilityPhysicalKey.toString()
            resultJson[getKey(AccessibilityInfoEnum.KeyboardType)] =
                accessibilityInfo.accessibilityKeyboardType.toString()
        } catch (th: Throwable) {
            Log.e(TAG, "getPretty th: ${Log.getStackTraceString(th)}")
        }
        return resultJson
    }

    /**
     * Log tag used by the two catch blocks.
     */
    private val TAG = "DR_SDK_AIP"

    /**
     * Maps each constant to its output key. The when is exhaustive, so a new constant without a
     * branch will not compile. Changing a string changes the key that readers of the map see; for
     * example, ScreenType is written as "accessibility_hdr".
     */
    fun getKey(value: AccessibilityInfoEnum): String {
        return when (value) {
            AccessibilityInfoEnum.IsEnabled -> "accessibility_isAssistiveTouchRunning"
            AccessibilityInfoEnum.IsBoldTextEnabled -> "accessibility_isBoldTextEnabled"
            AccessibilityInfoEnum.NavigationDisplay -> "accessibility_navigationDisplay"
            AccessibilityInfoEnum.ReducedMotionEnabled -> "accessibility_reduceMotionEnabled"
            AccessibilityInfoEnum.DarkerSystemColorsEnabled -> "accessibility_darkerSystemColorsEnabled"
            AccessibilityInfoEnum.DisplayType -> "accessibility_displayType"
            AccessibilityInfoEnum.ClosedCaptionsFontStyle -> "accessibility_closedCaptionsFontStyle"
            AccessibilityInfoEnum.ClosedCaptionsBackground -> "accessibility_closedCaptionsBackgroundEnabled"
            AccessibilityInfoEnum.ClosedCaptionsEdgeColor -> "accessibility_closedCaptionsEdgeColorEnabled"
            AccessibilityInfoEnum.ClosedCaptionsEdgeType -> "accessibility_closedCaptionsEdgeTypeEnabled"
            AccessibilityInfoEnum.ClosedCaptionsWindowColor -> "accessibility_closedCaptionsWindowColorEnabled"
            AccessibilityInfoEnum.ClosedCaptionsForegroundColor -> "accessibility_closedCaptionsForegroundColorEnabled"
            AccessibilityInfoEnum.ClosedCaptionsEnabled -> "accessibility_closedCaptionsEnabled"
            AccessibilityInfoEnum.NavigationType -> "accessibility_navigationType"
            AccessibilityInfoEnum.ScreenType -> "accessibility_hdr"
            AccessibilityInfoEnum.IsHighContrastEnabled -> "accessibility_isHighContrastEnabled"
            AccessibilityInfoEnum.PhysicalKey -> "accessibility_physicalKey"
            AccessibilityInfoEnum.KeyboardType -> "accessibility_keyboardType"
        }
    }
}

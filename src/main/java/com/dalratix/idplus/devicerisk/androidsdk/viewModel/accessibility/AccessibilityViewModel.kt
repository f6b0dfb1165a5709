/*
 * Gathers accessibility and closed-caption settings from the host activity into a fresh
 * AccessibilityDataModel, then returns whatever getPretty produces from the caller's result map
 * and that model. All the work happens in one pass of captureData. Values come from three places:
 * the CaptioningManager system service, the activity's resource configuration, and helper checks
 * that take the activity itself. Nothing is kept between calls.
 */
package com.dalratix.idplus.devicerisk.androidsdk.viewModel.accessibility

import android.content.Context
import android.view.accessibility.CaptioningManager
import androidx.fragment.app.FragmentActivity
import com.dalratix.idplus.devicerisk.androidsdk.model.AccessibilityDataModel
import com.dalratix.idplus.devicerisk.androidsdk.uilts.accessibilityNavDisplay
import com.dalratix.idplus.devicerisk.androidsdk.uilts.checkForDeviceDisplay
import com.dalratix.idplus.devicerisk.androidsdk.uilts.checkForKeyType
import com.dalratix.idplus.devicerisk.androidsdk.uilts.checkForNavType
import com.dalratix.idplus.devicerisk.androidsdk.uilts.checkForPhysicalKey
import com.dalratix.idplus.devicerisk.androidsdk.uilts.checkForScreenType
import com.dalratix.idplus.devicerisk.androidsdk.uilts.checkHighContrastFonts
import com.dalratix.idplus.devicerisk.androidsdk.uilts.getPretty
import com.dalratix.idplus.devicerisk.androidsdk.uilts.isAccessibilityBoldEnabled
import com.dalratix.idplus.devicerisk.androidsdk.uilts.isAccessibilityEnabled
import com.dalratix.idplus.devicerisk.androidsdk.uilts.isAccessibilityReducedMotionEnabled
import com.dalratix.idplus.devicerisk.androidsdk.uilts.isDarkerModeEnabled

internal class AccessibilityViewModel(val activity: FragmentActivity) {
    /**
     * Names the accessibility items this view model reports, one constant per item.
     */
    enum class AccessibilityInfoEnum {
        IsEnabled, IsBoldTextEnabled, NavigationDisplay, ReducedMotionEnabled, DarkerSystemColorsEnabled, DisplayType, ClosedCaptionsFontStyle, ClosedCaptionsBackground, ClosedCaptionsEdgeColor, ClosedCaptionsEdgeType, ClosedCaptionsWindowColor, ClosedCaptionsForegroundColor, ClosedCaptionsEnabled, NavigationType, ScreenType,
        IsHighContrastEnabled, PhysicalKey,
        KeyboardType
    }
    fun captureData(resultJson: MutableMap<String, String>): Map<String, String> {
        val accessibility = AccessibilityDataModel()
        // Both this line and the next fetch the captioning service. Casting to the non-null
        // CaptioningManager type throws if the service lookup returns null, so captureData fails
        // rather than recording missing caption data.
        val userStyle = (activity.getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager).userStyle
        val cpManager = activity.getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager
        // The resources are read with a safe call, so configuration may be null. The four
        // configuration-based checks below must therefore accept a nullable Configuration.
        val configuration = activity.resources?.configuration
        accessibility.accessibilityEnabled = isAccessibilityEnabled(activity)
        accessibility.accessibilityIsBold = isAccessibilityBoldEnabled(activity)
        accessibility.accessibilityNavDisplay = accessibilityNavDisplay(activity)
        accessibility.accessibilityAnim = isAccessibilityReducedMotionEnabled(activity)
        accessibility.accessibilityColors = isDarkerModeEnabled(activity)
        accessibility.accessibilityDisplay = checkForDeviceDisplay(activity)
        // Font scale is stored as its Float text; a scale of 1.0 becomes "1.0".
        accessibility.accessibilityCCFont = cpManager.fontScale.toString()
        accessibility.accessibilityCCEnabled = cpManager.isEnabled.toString()
        // The hasX calls record only whether the user's caption style sets each property, as
        // "true" or "false", never the colour or edge value itself.
        accessibility.accessibilityCCBackground = userStyle.hasBackgroundColor().toString()
        accessibility.accessibilityCCEdgeColor = userStyle.hasEdgeColor().toString()
        accessibility.accessibilityCCEdgeType = userStyle.hasEdgeType().toString()
        accessibility.accessibilityCCWindowColor = userStyle.hasWindowColor().toString()
        accessibility.accessibilityCCForegroundColor = userStyle.hasForegroundColor().toString()
        accessibility.accessibilityNavType = checkForNavType(configuration)
        accessibility.accessibilityScreenType = checkForScreenType(configuration)
        accessibility.accessibilityContrastEnabled = checkHighContrastFonts(activity)
        accessibility.accessibilityPhysicalKey = checkForPhysicalKey(configuration)
        accessibility.accessibilityKeyboardType = checkForKeyType(configuration)

        // The model is fully populated before getPretty is called, so every field above is
        // available to it.
        return getPretty(resultJson, accessibility)
    }
}

/*
 * Holds device accessibility, display and input settings as nullable strings, each tied to a fixed
 * JSON key through Gson's SerializedName, and is Serializable for Java serialization. Every
 * property is mutable and defaults to null, so an instance can be created empty and filled in one
 * setting at a time.
 */
package com.dalratix.idplus.devicerisk.androidsdk.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serialized output uses the annotation keys, not the property names: accessibilityEnabled is
 * written as accessibility_isAssistiveTouchRunning and accessibilityScreenType as
 * accessibility_hdr. Renaming a property therefore leaves the JSON unchanged, while editing a key
 * changes it. With Gson's default settings, properties still null are left out of the JSON. As a
 * data class, its equals, hashCode and copy cover all eighteen properties.
 */
data class AccessibilityDataModel(
    @SerializedName("accessibility_isAssistiveTouchRunning")
    var accessibilityEnabled: String? = null,
    @SerializedName("accessibility_isBoldTextEnabled")
    var accessibilityIsBold: String? = null,
    @SerializedName("accessibility_navigationDisplay")
    var accessibilityNavDisplay: String? = null,
    @SerializedName("accessibility_reduceMotionEnabled")
    var accessibilityAnim: String? = null,
    @SerializedName("accessibility_darkerSystemColorsEnabled")
    var accessibilityColors: String? = null,
    @SerializedName("accessibility_displayType")
    var accessibilityDisplay: String? = null,
    @SerializedName("accessibility_closedCaptionsFontStyle")
    var accessibilityCCFont: String? = null,
    @SerializedName("accessibility_closedCaptionsBackgroundEnabled")
    var accessibilityCCBackground: String? = null,
    @SerializedName("accessibility_closedCaptionsEdgeColorEnabled")
    var accessibilityCCEdgeColor: String? = null,
    @SerializedName("accessibility_closedCaptionsEdgeTypeEnabled")
    var accessibilityCCEdgeType: String? = null,
    @SerializedName("accessibility_closedCaptionsWindowColorEnabled")
    var accessibilityCCWindowColor: String? = null,
    @SerializedName("accessibility_closedCaptionsForegroundColorEnabled")
    var accessibilityCCForegroundColor: String? = null,
    @SerializedName("accessibility_closedCaptionsEnabled")
    var accessibilityCCEnabled: String? = null,
    @SerializedName("accessibility_navigationType")
    var accessibilityNavType: String? = null,
    @SerializedName("accessibility_hdr")
    var accessibilityScreenType: String? = null,
    @SerializedName("accessibility_isHighContrastEnabled")
    var accessibilityContrastEnabled: String? = null,
    @SerializedName("accessibility_physicalKey")
    var accessibilityPhysicalKey: String? = null,
    @SerializedName("accessibility_keyboardType")
    var accessibilityKeyboardType: String? = null

) : Serializable

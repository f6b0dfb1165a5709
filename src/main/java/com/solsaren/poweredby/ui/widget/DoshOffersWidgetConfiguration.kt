package com.solsaren.poweredby.ui.widget

import androidx.annotation.AnimRes

/**
 * [DoshOffersWidgetConfiguration] is used to pass all the customizations needed to init
 * [DoshOffersWidget] instance.
 */
class DoshOffersWidgetConfiguration {

    /**
     * [style] determines the style of the [DoshOffersWidget].
     * @see Style
     */
    var style: Style? = null

    @AnimRes
    var enterAnimationId: Int? = null

    @AnimRes
    var exitAnimationId: Int? = null

    /**
     * Only style is required; both animation ids may stay null.
     */
    val isInvalid: Boolean
        get() = style == null
}

/*
 * Converts between the public DoshOffersWidgetConfiguration and the internal
 * OffersWidgetConfiguration, and maps each Style case to its LifecycleSpec widget style. The
 * conversions copy only style and the two animation ids, so an internal config built from the
 * external one always carries the default id.
 */
package com.solsaren.poweredby.ui.widget

import androidx.annotation.AnimRes
import com.solsaren.poweredby.ui.widget.Style.Grid
import com.solsaren.poweredby.ui.widget.Style.HorizontalList
import com.solsaren.poweredby.ui.widget.Style.VerticalList
import dosh.cae.spec.generated.LifecycleSpec

public data class OffersWidgetConfiguration(
    val style: Style,
    /**
     * Identifies this configuration; defaults to the main widget id.
     */
    val id: String = WIDGET_ID,
    @AnimRes val enterAnimationId: Int? = null,
    @AnimRes var exitAnimationId: Int? = null,
)

/**
 * This is an exhaustive when with no else branch, so adding a Style case means adding its mapping
 * here.
 */
internal fun Style.toSpecWidgetStyle() = when (this) {
    is HorizontalList -> LifecycleSpec.WidgetStyle.HORIZONTAL_LIST
    is VerticalList -> LifecycleSpec.WidgetStyle.VERTICAL_LIST
    is Grid -> LifecycleSpec.WidgetStyle.GRID
}

/**
 * The external style must be non-null; a null style throws NullPointerException at this point.
 */
internal fun DoshOffersWidgetConfiguration.toInternalConfig() = OffersWidgetConfiguration(
    style = style!!,
    enterAnimationId = enterAnimationId,
    exitAnimationId = exitAnimationId,
)

internal fun OffersWidgetConfiguration.toExternalConfig() =
    DoshOffersWidgetConfiguration().also {
        it.style = style
        it.enterAnimationId = enterAnimationId
        it.exitAnimationId = exitAnimationId
    }

private const val MAX_WIDGET_ITEMS = 3

private const val WIDGET_ID = "main-widget-id"

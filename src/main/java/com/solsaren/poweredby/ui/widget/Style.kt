/*
 * A sealed set of three widget layouts, each with its own attribute value, all sharing a maxItems
 * of 3.
 */
package com.solsaren.poweredby.ui.widget

sealed class Style {
    internal val maxItems: Int = 3

    internal abstract val attrValue: Int

    object Grid : Style() {
        override val attrValue = 0
    }

    object VerticalList : Style() {
        override val attrValue = 1
    }

    object HorizontalList : Style() {
        override val attrValue = 2
    }
}

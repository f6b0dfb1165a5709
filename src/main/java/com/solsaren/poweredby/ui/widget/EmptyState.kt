/*
 * Holds nullable title, body and button texts plus the button's URL action.
 */
package com.solsaren.poweredby.ui.widget

import dosh.core.model.UrlAction

internal data class EmptyState(
    val emptyTitleText: String?,
    val emptyBodyText: String?,
    val emptyButtonText: String?,
    val emptyButtonAction: UrlAction?
)

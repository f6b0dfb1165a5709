/*
 * Nullable list of widget items plus an optional button's text and URL action.
 */
package com.solsaren.poweredby.ui.widget

import dosh.core.model.OffersWidgetItem
import dosh.core.model.UrlAction

internal data class OfferState(
    val offerItems: List<OffersWidgetItem>?,
    val offersButtonText: String?,
    val offersButtonAction: UrlAction?
)

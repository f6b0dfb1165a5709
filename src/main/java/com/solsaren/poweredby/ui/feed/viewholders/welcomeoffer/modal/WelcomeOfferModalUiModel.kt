/*
 * Holds what the welcome offer modal shows: its texts, an optional expiration, the offers, and the
 * selected offer's index or null.
 */
package com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.modal

import dosh.core.model.feed.WelcomeOfferDetails
import org.joda.time.DateTime

data class WelcomeOfferModalUiModel(
    val title: String,
    val description: String,
    val buttonText: String,
    val expiration: DateTime?,
    val offers: List<WelcomeOfferDetails>,
    val selectedPosition: Int?
)

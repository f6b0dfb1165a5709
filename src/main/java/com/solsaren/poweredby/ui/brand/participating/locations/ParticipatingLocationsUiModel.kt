/*
 * Bundles the list of locations with flags for supported cards, the instant-offer icon, the
 * load-more button and authentication, plus the pair shown when the list is empty.
 */
package com.solsaren.poweredby.ui.brand.participating.locations

import dosh.core.model.CardType
import dosh.core.model.Image

data class ParticipatingLocationsUiModel(
    val locationsInfo: List<LocationInfo>,
    val showSupportedCards: Boolean,
    val instantOffersIconFeatureAllowed: Boolean,
    val loadMoreButtonEnabled: Boolean,
    val isAuthenticated: Boolean,
    val emptyStatusMessage: Pair<Int, Int>
) {

    data class LocationInfo(
        val address: String,
        val dialLocation: DialLocationUiModel,
        val showHoursOfOperation: Boolean,
        val hours: List<LocationHoursUiModel>,
        val cashBack: String?,
        val cashBackLabel: String?,
        val lat: Double?,
        val lon: Double?,
        val supportedCards: List<CardType>?
    ) {
        /**
         * Returns null when supportedCards is null; otherwise pairs each card's icon with true, so
         * two cards give two pairs, both true.
         */
        fun supportedCardImages(): List<Pair<Image, Boolean>>? {
            return supportedCards?.map { cardType ->
                Pair(cardType.icon, true)
            }
        }
    }
}

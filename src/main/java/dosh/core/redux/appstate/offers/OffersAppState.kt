/*
 * Holds the offers part of the app state in mutable vars: online offer summaries, category state
 * and location-search state.
 */
package dosh.core.redux.appstate.offers

import dosh.core.model.OnlineOfferSummary
import dosh.core.redux.appstate.OfferCategoryAppState

data class OffersAppState(
    var onlineOffers: List<OnlineOfferSummary>? = null,
    var offersCategoryAppState: OfferCategoryAppState = OfferCategoryAppState(),
    var locationSearchAppState: OffersLocationSearchAppState = OffersLocationSearchAppState()
) {
    /**
     * Only the location-search state gets its own shallow copy, so its vars can change without
     * touching the original; the offers list and category state stay shared.
     */
    fun copy(): OffersAppState = copy(
        onlineOffers = this.onlineOffers,
        offersCategoryAppState = this.offersCategoryAppState,
        locationSearchAppState = this.locationSearchAppState.copy()
    )
}

/*
 * Backs an offer selection list and tracks whether the user is signed in. The view model
 * subscribes to the store when it is created and unsubscribes when it is cleared. Its newState
 * does nothing, so each method reads store.state at the moment it is called. offerClicked turns
 * the store's authentication status into an AuthedState on navigationLiveData. createOffers builds
 * the list rows and pushes them to offersLiveData.
 */
package com.solsaren.poweredby.ui.offers.selection

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.offers.selection.OfferSelectionWrapper.Footer
import com.solsaren.poweredby.ui.offers.selection.OfferSelectionWrapper.Offer
import dosh.core.Location
import dosh.core.arch.redux.translator.FeatureTranslator
import dosh.core.arch.redux.translator.OffersTranslator
import dosh.core.extensions.update
import dosh.core.model.OffersMapMarkerData
import dosh.core.redux.appstate.BaseAppState
import javax.inject.Inject
import org.rekotlin.StoreSubscriber
import org.rekotlin.StoreType

internal class OfferSelectionViewModel @Inject constructor(application: Application,
                                                           val store: StoreType<out BaseAppState>,
                                                           private val offersTranslator: OffersTranslator,
                                                           private val featureTranslator: FeatureTranslator) : AndroidViewModel(application),
    StoreSubscriber<BaseAppState> {

    val navigationLiveData = MutableLiveData<AuthedState>()
    val offersLiveData = MutableLiveData<List<OfferSelectionWrapper>>()

    init {
        store.subscribe(this)
    }

    fun offerClicked() {
        // A null status counts as UNAUTHED, so AUTHED is posted only when the status is exactly
        // true.
        offersTranslator.getNullableAuthenticationStatus(store.state).let { isAuthed ->
            if (isAuthed != null) {
                if (isAuthed) {
                    navigationLiveData.update(AuthedState.AUTHED)
                } else {
                    navigationLiveData.update(AuthedState.UNAUTHED)
                }
            } else {
                navigationLiveData.update(AuthedState.UNAUTHED)
            }
        }
    }

    /**
     * Offers and locations are paired by index, so locations needs at least as many entries as
     * offers or locations[i] throws. For example, two offers produce three rows: the first Offer
     * has no divider, the second Offer has one, and a Footer with the close text comes last.
     */
    fun createOffers(offers: List<OffersMapMarkerData>, locations: List<Location>) {
        val offersList = mutableListOf<OfferSelectionWrapper>()
        // The flag falls back to false when the feature state, the icon entry or its enabled value
        // is missing. The locked flag below falls back to false in the same way.
        val instantOffersIcon = featureTranslator.getFeatureAppState(store.state)?.instantOffersIcon?.enabled ?: false
        offers.forEachIndexed { i, offer ->
            offersList.add(Offer(offer, instantOffersIcon, locations[i], i != 0, offersTranslator.getOffersLocked(store.state) ?: false))
        }
        offersList.add(Footer(R.string.dosh_close))

        offersLiveData.update(offersList)
    }

    override fun onCleared() {
        super.onCleared()
        // Unsubscribing means the store no longer holds this cleared view model or sends it
        // states.
        store.unsubscribe(this)
    }

    override fun newState(state: BaseAppState) {
    }

    enum class AuthedState {
        UNAUTHED, AUTHED
    }
}

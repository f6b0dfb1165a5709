/*
 * Connects the welcome offer modal to the shared Redux-style store through LiveData. The offer
 * content in uiModel is read from the feed state once at construction and again on any later
 * updateUiModel call. Store updates pushed through newState refresh only loading, error and
 * shouldDismiss. User events become WelcomeOfferAction dispatches. The store subscription starts
 * in init and ends in onCleared.
 */
package com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.modal

import android.app.Application
import android.text.style.URLSpan
import androidx.core.text.HtmlCompat
import androidx.core.text.getSpans
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import dosh.core.SectionContentItem
import dosh.core.arch.redux.translator.FeedTranslator
import dosh.core.deeplink.DeepLinkAction
import dosh.core.deeplink.DeepLinkManager
import dosh.core.extensions.update
import dosh.core.model.Section
import dosh.core.model.feed.WelcomeOfferDetails
import dosh.core.redux.action.WelcomeOfferAction
import dosh.core.redux.appstate.BaseAppState
import org.rekotlin.StoreSubscriber
import org.rekotlin.StoreType

class WelcomeOfferViewModel(
    application: Application,
    private val store: StoreType<out BaseAppState>,
    private val feedTranslator: FeedTranslator,
    private val deepLinkManager: DeepLinkManager
) : AndroidViewModel(application), StoreSubscriber<BaseAppState> {

    /**
     * This is not refreshed by newState, so it can lag the store until updateUiModel is called
     * again.
     */
    val uiModel = MutableLiveData<WelcomeOfferModalUiModel>()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Throwable?>()
    val shouldDismiss = MutableLiveData<Boolean>()
    /**
     * The model is built from the current state before subscribing, so observers have content
     * before the first store callback arrives.
     */
    init {
        updateUiModel(store.state)
        store.subscribe(this)
    }

    override fun newState(state: BaseAppState) {
        // When the translator returns no welcome offer state, all three LiveData keep their
        // previous values.
        feedTranslator.getWelcomeOfferAppState(state)?.let { appState ->
            loading.update(appState.loading)
            error.update(appState.error)
            shouldDismiss.update(appState.shouldDismiss)
        }
    }

    fun reset() {
        store.dispatch(WelcomeOfferAction.Reset)
    }

    fun onModalShown() {
        store.dispatch(WelcomeOfferAction.ModalShown)
    }

    fun activateOffer(offer: WelcomeOfferDetails) {
        // The flag comes from this modal's model: a non-null selectedPosition means an offer was
        // already shown as selected.
        val hasSelectedOffer = uiModel.value?.selectedPosition != null
        store.dispatch(WelcomeOfferAction.ActivateWelcomeOffer(offer, hasSelectedOffer))
    }

    fun onErrorHandled() {
        store.dispatch(WelcomeOfferAction.ActivateWelcomeOfferErrorHandled)
    }

    fun updateUiModel(state: BaseAppState) {
        // The search walks the main feed's paged sections and takes the first one whose first item
        // is a welcome offer. A null anywhere in that chain leaves uiModel unchanged.
        feedTranslator.getFeedAppState(state)?.let {
            it.getFeedEntryByAction(DeepLinkAction.FeedNavigation.MAIN_FEED)?.pagedData?.items?.find { section ->
                section.content.items?.firstOrNull() is SectionContentItem.ContentFeedItemWelcomeOffer
            }?.let { section ->
                section.content.items?.filterIsInstance<SectionContentItem.ContentFeedItemWelcomeOffer>()?.firstOrNull()?.let { welcomeOffer ->
                    // Get action from button action or the sub text
                    val action = getDeepLinkAction(welcomeOffer, deepLinkManager)
                    // Texts become empty strings when the action is not
                    // DeepLinkAction.WelcomeOffer, and expiration is set only for a Section.Timed.
                    // For selectedPosition, offers [A, B, C] with B selected gives 1; a selected
                    // offer missing from the list gives -1 from indexOf.
                    uiModel.update(
                        WelcomeOfferModalUiModel(
                            (action as? DeepLinkAction.WelcomeOffer)?.title.orEmpty(),
                            (action as? DeepLinkAction.WelcomeOffer)?.subtitle.orEmpty(),
                            (action as? DeepLinkAction.WelcomeOffer)?.button.orEmpty(),
                            (section as? Section.Timed)?.expiration,
                            welcomeOffer.offers,
                            welcomeOffer.selectedOffer?.let { offer ->
                                welcomeOffer.offers.indexOf(offer)
                            }
                        )
                    )
                }
            }

        }
    }

    /**
     * A button deep link is used only if it is a WelcomeOffer action; any other button action
     * falls through to the sub text. In that case the first URL span of the sub text's HTML is
     * parsed, and HTML with no link passes an empty string to parse.
     */
    private fun getDeepLinkAction(
        welcomeOffer: SectionContentItem.ContentFeedItemWelcomeOffer,
        deepLinkManager: DeepLinkManager
    ): DeepLinkAction? =
        welcomeOffer.buttonAction?.deepLinkAction as? DeepLinkAction.WelcomeOffer
            ?: welcomeOffer.subText?.htmlText?.let { htmlText ->
                deepLinkManager.parse(
                    HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        .getSpans<URLSpan>().firstOrNull()?.url.orEmpty()
                )
            }

    override fun onCleared() {
        super.onCleared()
        // This stops the store from calling newState on a cleared view model.
        store.unsubscribe(this)
    }

}

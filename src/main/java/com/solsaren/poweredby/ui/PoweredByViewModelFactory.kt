/*
 * Builds every view model of the powered-by UI from one set of shared dependencies supplied when
 * the factory is constructed. Android's ViewModelProvider calls create with the requested class.
 * The factory matches that class against a fixed table and calls the matching constructor with
 * just the services, translators and schedulers that view model needs. Every view model receives
 * the same store instance, so they all read and dispatch against one PoweredByAppState. A new
 * object is built on each call; keeping it alive across configuration changes is the job of
 * ViewModelProvider and its ViewModelStore.
 */
package com.solsaren.poweredby.ui

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solsaren.poweredby.ui.brand.interstitials.OfferInterstitialViewModel
import com.solsaren.poweredby.ui.brand.restrictions.OfferRestrictionsViewModel
import com.solsaren.poweredby.ui.cardlinking.LinkCardViewModel
import com.solsaren.poweredby.ui.cardlinking.PoweredByCardLinkTranslator
import com.solsaren.poweredby.ui.cards.CardsTabTranslator
import com.solsaren.poweredby.ui.cards.CardsTabViewModel
import com.solsaren.poweredby.ui.cards.PoweredByCardsTabTranslator
import com.solsaren.poweredby.ui.common.modals.ErrorModalViewModel
import com.solsaren.poweredby.ui.common.nav.PoweredbyLinkCardViewModel
import com.solsaren.poweredby.ui.favorites.FavoritesViewModel
import com.solsaren.poweredby.ui.feed.FeedViewModel
import com.solsaren.poweredby.ui.feed.FeedViewModelUtil
import com.solsaren.poweredby.ui.feed.contentfeed.ContentFeedViewModel
import com.solsaren.poweredby.ui.feed.filter.FeedFilterViewModel
import com.solsaren.poweredby.ui.feed.search.SearchCriteriaFeedViewModel
import com.solsaren.poweredby.ui.feed.share.OfferSharingViewModel
import com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.modal.WelcomeOfferViewModel
import com.solsaren.poweredby.ui.offers.OffersViewModel
import com.solsaren.poweredby.ui.offers.OffersViewModelUtil
import com.solsaren.poweredby.ui.offers.selection.OfferSelectionViewModel
import com.solsaren.poweredby.ui.onboarding.education.EducationalAlertViewModel
import com.solsaren.poweredby.ui.programeducation.ProgramEducationViewModel
import com.solsaren.poweredby.ui.termsandprivacy.PoweredByTermsAndPrivacyTranslator
import com.solsaren.poweredby.ui.termsandprivacy.TermsAndPrivacyTranslator
import com.solsaren.poweredby.ui.termsandprivacy.TermsAndPrivacyViewModel
import com.solsaren.poweredby.ui.toast.ToastViewModel
import com.solsaren.poweredby.ui.widget.OffersWidgetViewModel

import dosh.cae.CAEAnalyticsService
import dosh.cae.CAEImpressionsTracker
import dosh.cae.analytics.CardLinkingAnalyticsService
import dosh.cae.analytics.FeedAnalyticsService
import dosh.cae.analytics.OffersAnalyticsService
import dosh.core.arch.redux.translator.BoostTranslator
import dosh.core.arch.redux.translator.BrandFavoritesTranslator
import dosh.core.arch.redux.translator.BrandTranslator
import dosh.core.arch.redux.translator.EducationTranslator
import dosh.core.arch.redux.translator.FeatureTranslator
import dosh.core.arch.redux.translator.FeedTranslator
import dosh.core.arch.redux.translator.LinkCardTranslator
import dosh.core.arch.redux.translator.OfferSharingTranslator
import dosh.core.arch.redux.translator.OffersTranslator
import dosh.core.arch.redux.translator.RootStateTranslator
import dosh.core.arch.redux.translator.ToastTranslator
import dosh.core.arch.redux.translator.TravelTranslator
import dosh.core.arch.utils.IGlobalPreferences
import dosh.core.arch.utils.LocationUtils
import dosh.core.deeplink.DeepLinkManager
import dosh.core.redux.appstate.PoweredByAppState

import org.rekotlin.StoreType

import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Nothing here is reassigned after construction. The two schedulers default to RxJava's
 * computation pool and the Android main thread. Parameters without defaults follow them, so a
 * caller must use named arguments to keep those defaults. The two nullable util objects are passed
 * on unchanged, so a null reaches FeedViewModel or OffersViewModel as is.
 */
class PoweredByViewModelFactory(
    private val application: Application,
    private val computationScheduler: Scheduler = Schedulers.computation(),
    private val mainScheduler: Scheduler = AndroidSchedulers.mainThread(),
    private val store: StoreType<PoweredByAppState>,
    private val locationUtils: LocationUtils,
    private val feedViewModelUtil: FeedViewModelUtil?,
    private val offersViewModelUtil: OffersViewModelUtil?,
    private val feedTranslator: FeedTranslator,
    private val brandTranslator: BrandTranslator,
    private val offersTranslator: OffersTranslator,
    private val featureTranslator: FeatureTranslator,
    private val rootStateTranslator: RootStateTranslator,
    private val feedAnalyticsService: FeedAnalyticsService,
    private val offersAnalyticsService: OffersAnalyticsService,
    private val globalPreferences: IGlobalPreferences,
    private val caeImpressionsTracker: CAEImpressionsTracker,
    private val caeAnalyticsService: CAEAnalyticsService,
    private val deepLinkManager: DeepLinkManager,
    private val educationTranslator: EducationTranslator,
    private val brandFavoriteTranslator: BrandFavoritesTranslator,

    private val cardsTabTranslator: PoweredByCardsTabTranslator,
    private val cardLinkingAnalyticsService: CardLinkingAnalyticsService,
    private val linkCardTranslator: PoweredByCardLinkTranslator,
    private val boostTranslator: BoostTranslator,
    private val termsAndPrivacyTranslator: PoweredByTermsAndPrivacyTranslator,
    private val travelTranslator: TravelTranslator,
    private val offerSharingTranslator: OfferSharingTranslator,
    private val toastTranslator: ToastTranslator
) : ViewModelProvider.Factory {

    // Type erasure makes the trailing cast to T unchecked at this point. The only guard is the
    // class match below, so the object built for each key must be assignable to that key for the
    // caller's typed use to succeed.
    override fun <T : ViewModel> create(modelClass: Class<T>): T = with(modelClass) {
        // Class objects are compared by equality, so only the exact classes listed are served. A
        // subclass or any other type reaches the else branch and gets IllegalArgumentException.
        when (this) {
            // Takes the largest set of dependencies: both schedulers, location utilities, deep
            // links, preferences, two analytics services and the feed, feature, root-state and
            // boost translators.
            FeedViewModel::class.java ->
                FeedViewModel(
                    application,
                    computationScheduler,
                    mainScheduler,
                    store,
                    locationUtils,
                    feedViewModelUtil,
                    feedTranslator,
                    featureTranslator,
                    rootStateTranslator,
                    offersAnalyticsService,
                    feedAnalyticsService,
                    deepLinkManager,
                    globalPreferences,
                    boostTranslator
                )
            // Gets only the computation scheduler and takes the store before the application.
            // Argument order differs from one constructor to the next, so each call must follow
            // that view model's own signature.
            OffersViewModel::class.java ->
                OffersViewModel(
                    store,
                    application,
                    globalPreferences,
                    caeImpressionsTracker,
                    offersAnalyticsService,
                    offersViewModelUtil,
                    offersTranslator,
                    feedTranslator,
                    computationScheduler
                )
            // Combines the offers and feed translators with location utilities, much like
            // FeedViewModel but without schedulers or deep links.
            SearchCriteriaFeedViewModel::class.java ->
                SearchCriteriaFeedViewModel(
                    application,
                    store,
                    offersTranslator,
                    locationUtils,
                    feedTranslator,
                    offersAnalyticsService
                )
            // Needs only the application and the store.
            TransactionViewModel::class.java ->
                TransactionViewModel(
                    application,
                    store
                )
            // Combines brand data with preferences and offers analytics.
            OfferInterstitialViewModel::class.java ->
                OfferInterstitialViewModel(application, store, brandTranslator,globalPreferences,offersAnalyticsService)
            // Built without the application, from the store and root-state translator alone.
            ConsumerConfigurationViewModel::class.java ->
                ConsumerConfigurationViewModel(store,rootStateTranslator)

            // This view model and ProgramEducationViewModel below receive the same four
            // dependencies in the same order.
            EducationalAlertViewModel::class.java ->
                EducationalAlertViewModel(
                    application,
                    store,
                    educationTranslator,
                    caeAnalyticsService
                )

            ProgramEducationViewModel::class.java ->
                ProgramEducationViewModel(
                    application,
                    store,
                    educationTranslator,
                    caeAnalyticsService
                )

            // Receives the brand translator and the brand-favorites translator together with the
            // feed translator.
            FavoritesViewModel::class.java ->
                FavoritesViewModel(
                    store,
                    application,
                    brandTranslator,
                    brandFavoriteTranslator,
                    feedTranslator
                )

            // The stored PoweredByCardsTabTranslator is cast to CardsTabTranslator, the type this
            // constructor takes. The cast is checked at runtime and throws ClassCastException if
            // the instance is not a CardsTabTranslator.
            CardsTabViewModel::class.java ->
                CardsTabViewModel(
                    application,
                    store,
                    cardsTabTranslator as CardsTabTranslator
                )

            // A request for LinkCardViewModel returns a PoweredbyLinkCardViewModel. Because
            // matching is exact, asking for PoweredbyLinkCardViewModel itself falls through to the
            // else branch. The link-card translator is cast the same runtime-checked way as the
            // cards-tab one.
            LinkCardViewModel::class.java ->
                PoweredbyLinkCardViewModel(
                    application,
                    store,
                    globalPreferences,
                    cardLinkingAnalyticsService,
                    caeAnalyticsService,
                    featureTranslator,
                    linkCardTranslator as LinkCardTranslator,
                    travelTranslator
                )

            // Same runtime-checked cast, here from the stored powered-by translator to
            // TermsAndPrivacyTranslator.
            TermsAndPrivacyViewModel::class.java ->
                TermsAndPrivacyViewModel(
                    store,
                    termsAndPrivacyTranslator as TermsAndPrivacyTranslator
                )

            // Gets the general CAE analytics service rather than the feed or offers one.
            OffersWidgetViewModel::class.java ->
                OffersWidgetViewModel(
                    application,
                    store,
                    caeAnalyticsService
                )

            // Needs no application, only the store, the feed and root-state translators and feed
            // analytics.
            ContentFeedViewModel::class.java ->
                ContentFeedViewModel(
                    store,
                    feedTranslator,
                    feedAnalyticsService,
                    rootStateTranslator
                )
            // Built from the store and the offer-sharing translator only.
            OfferSharingViewModel::class.java ->
                OfferSharingViewModel(store, offerSharingTranslator)

            // Depends on the store alone.
            OfferRestrictionsViewModel::class.java ->
                OfferRestrictionsViewModel(store)
            // Built from the store and the toast translator only.
            ToastViewModel::class.java ->
                ToastViewModel(store, toastTranslator)

            // Gets feed analytics but no translator.
            FeedFilterViewModel::class.java ->
                FeedFilterViewModel(
                    store,
                    feedAnalyticsService
                )
            // Apart from FeedViewModel, this is the only view model given the deep link manager.
            WelcomeOfferViewModel::class.java ->
                WelcomeOfferViewModel(application, store, feedTranslator, deepLinkManager)
            // Store comes before the application here.
            ErrorModalViewModel::class.java ->
                ErrorModalViewModel(store, application)
            // Last entry in the table; any class not matched above reaches the else branch and its
            // exception.
            OfferSelectionViewModel::class.java ->
                OfferSelectionViewModel(application, store, offersTranslator, featureTranslator)

            else -> throw IllegalArgumentException("ViewModel Not Found")
        } as T
    }
}

/*
 * Builds and wires the whole dependency graph of the embedded rewards SDK in one pass when the
 * object is constructed. The constructor sets up one OkHttp client, with optional certificate
 * pinning and request timing, and shares it between the analytics provider and the GraphQL
 * endpoint. On top of these it builds a thread repository and a Redux store with fifteen
 * middleware. From that store it creates the view-model factory, fragment factory and deep-link
 * handler that the UI reads. The order of the init steps matters: the session precondition's
 * callbacks read the lateinit store, which is assigned only near the end.
 */
package com.solsaren.poweredby

import android.app.Application
import android.content.Context

import androidx.core.content.ContextCompat

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.regions.Regions
import com.solsaren.network.PerformanceInterceptor
import com.solsaren.network.PoweredByAuthService
import com.solsaren.network.PoweredBySessionProvider
import com.solsaren.network.apollo.ApolloEndpoint
import com.solsaren.network.apollo.ApolloUtility
import com.solsaren.network.authentication.PoweredByAuthInterceptor
import com.solsaren.network.preconditions.PoweredBySessionPrecondition
import com.solsaren.network.preconditions.PoweredByTokenPrecondition
import com.solsaren.network.threading.RxApolloUtility
import com.solsaren.network.threading.RxPoweredByThreadRepository
import com.solsaren.poweredby.core.nav.Destination
import com.solsaren.poweredby.core.nav.FragmentFactoryUtil
import com.solsaren.poweredby.core.nav.Voyage
import com.solsaren.poweredby.deeplink.DoshDeepLinkConverter
import com.solsaren.poweredby.location.PoweredByLocationUtils
import com.solsaren.poweredby.ui.PoweredByDeepLinkHandler
import com.solsaren.poweredby.ui.PoweredByUiOptions
import com.solsaren.poweredby.ui.PoweredByViewModelFactory
import com.solsaren.poweredby.ui.WebLinkHandler
import com.solsaren.poweredby.ui.cardlinking.PoweredByCardLinkTranslator
import com.solsaren.poweredby.ui.cards.PoweredByCardsTabTranslator
import com.solsaren.poweredby.ui.common.nav.PoweredByFragmentFactory
import com.solsaren.poweredby.ui.lifecycle.PoweredBySDKLifeCycleTracker
import com.solsaren.poweredby.ui.termsandprivacy.PoweredByTermsAndPrivacyTranslator
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerManagerFactory
import com.google.android.gms.maps.MapsInitializer

import dosh.cae.CAEAnalyticsService
import dosh.cae.CAEBaseInfoProvider
import dosh.cae.CAEDeviceProvider
import dosh.cae.CAEImpressionsTracker
import dosh.cae.CAEProperties
import dosh.cae.CAEProvider
import dosh.cae.analytics.AccountsAnalyticsService
import dosh.cae.analytics.AnalyticsProvidersDAO
import dosh.cae.analytics.AnalyticsService
import dosh.cae.analytics.CardLinkingAnalyticsService
import dosh.cae.analytics.FeedAnalyticsService
import dosh.cae.analytics.GeneralAnalyticsService
import dosh.cae.analytics.LocationAnalyticsService
import dosh.cae.analytics.OffersAnalyticsService
import dosh.cae.analytics.PerformanceAnalyticsService
import dosh.cae.analytics.StateAnalyticsService
import dosh.core.ApplicationId
import dosh.core.DeviceIdRetriever
import dosh.core.GoogleAdIdRetriever
import dosh.core.GraphQLProperties
import dosh.core.PartnerType
import dosh.core.arch.performance.CAEPerformanceDispatcher
import dosh.core.arch.redux.middleware.AccountTransactionMiddleware
import dosh.core.arch.redux.middleware.AnalyticsMiddleware
import dosh.core.arch.redux.middleware.BaseBoostMiddleware
import dosh.core.arch.redux.middleware.CardVaultingMiddleware
import dosh.core.arch.redux.middleware.DelayMiddleware
import dosh.core.arch.redux.middleware.EducationMiddleware
import dosh.core.arch.redux.middleware.FeedMiddleware
import dosh.core.arch.redux.middleware.InitializationMiddleware
import dosh.core.arch.redux.middleware.LinkCardMiddleware
import dosh.core.arch.redux.middleware.LocationMiddleware
import dosh.core.arch.redux.middleware.OffersMiddleware
import dosh.core.arch.redux.middleware.PoweredByAccountsMiddleware
import dosh.core.arch.redux.middleware.PoweredByAuthenticationMiddleware
import dosh.core.arch.redux.middleware.PoweredByBrandMiddleware
import dosh.core.arch.redux.middleware.PoweredByOffersWidgetMiddleware
import dosh.core.arch.redux.translator.PoweredByBoostTranslator
import dosh.core.arch.redux.translator.PoweredByBrandTranslator
import dosh.core.arch.redux.translator.PoweredByDelayTranslator
import dosh.core.arch.redux.translator.PoweredByEducationTranslator
import dosh.core.arch.redux.translator.PoweredByFavoritesTranslator
import dosh.core.arch.redux.translator.PoweredByFeatureTranslator
import dosh.core.arch.redux.translator.PoweredByFeedTranslator
import dosh.core.arch.redux.translator.PoweredByOfferSharingTranslator
import dosh.core.arch.redux.translator.PoweredByOffersTranslator
import dosh.core.arch.redux.translator.PoweredByRootStateTranslator
import dosh.core.arch.redux.translator.PoweredByToastTranslator
import dosh.core.arch.redux.translator.PoweredByTravelTranslator
import dosh.core.arch.ui.utils.CountDownNotifierManager
import dosh.core.arch.utils.AffiliateManager
import dosh.core.arch.utils.GlobalPreferencesImpl
import dosh.core.arch.utils.IGlobalPreferences
import dosh.core.deeplink.DeepLinkAction
import dosh.core.deeplink.DoshDeepLinkManager
import dosh.core.deeplink.PoweredByDeepLinkActionParserFactory
import dosh.core.deeplink.PoweredByDeepLinkConverterFactory
import dosh.core.extensions.addAPICertificatePinner
import dosh.core.monitors.LifecycleMonitorStore
import dosh.core.performance.PerformanceInspector
import dosh.core.performance.TimePerformanceInspector
import dosh.core.redux.PoweredByAppReducer
import dosh.core.redux.PoweredByReduxBuilder
import dosh.core.redux.action.FeedAction
import dosh.core.redux.action.SessionAction
import dosh.core.redux.appstate.PoweredByAppState
import dosh.core.utils.ApplicationLifeCycleObserver
import dosh.core.utils.ContextUtils

import java.net.MalformedURLException

import okhttp3.OkHttpClient

import org.greenrobot.eventbus.EventBus
import org.rekotlin.Middleware
import org.rekotlin.StoreType

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The constructor does all the work, so every field is set once by the end of init. Failures
 * surface as constructor exceptions, and no partly built instance is returned.
 */
class PoweredByDependencyProvider @Throws(MalformedURLException::class) constructor(
    context: Context,
    partnerType: PartnerType,
    applicationId: ApplicationId,
    isCertificatePinningEnabled: Boolean,
    isCardVaultingEnabled: Boolean
) {
    // Providers / Returned values
    internal val sessionProvider: PoweredBySessionProvider = PoweredBySessionProvider()
    /**
     * One inspector instance is shared by the HTTP interceptor, FeedMiddleware and the fragment
     * factory, so their timings all go to the same dispatchers.
     */
    internal val performanceInspector: PerformanceInspector
    /**
     * Single analytics provider: every analytics service built below reaches it through the same
     * AnalyticsProvidersDAO.
     */
    internal val caeProvider: CAEProvider
    internal val caeAnalyticsService: CAEAnalyticsService
    internal val caeImpressionsTracker: CAEImpressionsTracker
    internal val doshDeepLinkConverter: DoshDeepLinkConverter
    /**
     * Network entry point handed to almost every middleware below and to nothing in the UI layer
     * directly.
     */
    internal val repository: RxPoweredByThreadRepository

    /**
     * Assigned only when PoweredByReduxBuilder.build returns, near the end of init. The session
     * precondition's lambdas read it lazily, so if they were invoked earlier they would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var store: StoreType<PoweredByAppState>

    /**
     * Receives the store and the same translator and analytics instances the middleware use, so UI
     * and Redux code share state.
     */
    internal val viewModelFactory: PoweredByViewModelFactory
    internal val defaultOptions: PoweredByUiOptions
    internal val fragmentFactory: PoweredByFragmentFactory
    internal val deepLinkHandler: PoweredByDeepLinkHandler
    internal val sdkLifeCycleTracker: PoweredBySDKLifeCycleTracker

    init {
        // Requires applicationContext to be an Application, otherwise the cast throws
        // ClassCastException before anything else is built.
        val application = context.applicationContext as Application
        // Global holder written on every construction; the most recently constructed provider's
        // context wins.
        ContextUtils.context = context
        val interceptors = PoweredByConfigurationProvider.getInterceptors(context)
        // Both base URLs are picked from the application id and partner type. The hosts of these
        // properties feed the certificate pinner below.
        val properties = GraphQLProperties(PoweredByConfigurationProvider.getGraphQLBaseUrl(applicationId, partnerType), interceptors)
        val caeProperties = CAEProperties(PoweredByConfigurationProvider.getCAEBaseUrl(applicationId, partnerType))

        // Set up the client.
        val builder = OkHttpClient.Builder()

        // Pinning has to be added before builder.build(); it covers both the GraphQL host and the
        // analytics host because one client serves both.
        if (isCertificatePinningEnabled) {
            builder.addAPICertificatePinner(properties.host, caeProperties.host)
        }

        // Time Performance Inspector goes here.
        performanceInspector = TimePerformanceInspector(emptyList())
        // The inspector starts with no dispatchers; timings recorded here only reach analytics
        // once the dispatcher is added after the analytics services exist.
        builder.addInterceptor(PerformanceInterceptor(performanceInspector))

        // This single client is passed to both CAEProvider and ApolloEndpoint, so pinning and the
        // performance interceptor apply to analytics and GraphQL traffic alike.
        val okHttpClient = builder.build()

        // Lifecycle store shared by the base-info provider and CAEProvider, and fed by the
        // observer registered after analytics setup.
        val observer = LifecycleMonitorStore()

        val baseInfo = CAEBaseInfoProvider(
            application,
            observer).apply {
            this.applicationId = applicationId.id
            sdkVersion = "2.8.2"
        }
        // The same ad-id retriever is given to the device provider and to the auth interceptor.
        val googleAdIdRetriever = GoogleAdIdRetriever()
        val deviceProvider = CAEDeviceProvider(
            context.applicationContext,
            googleAdIdRetriever,
            DeviceIdRetriever(context)
        )
        caeProvider = CAEProvider(observer, application, okHttpClient,
                                  caeProperties, baseInfo, deviceProvider)
        // A one-element list; adding a provider here would make every DAO-based analytics service
        // fan out to it too.
        val analyticsProviders = listOf(caeProvider)
        val analyticsProvidersDAO = AnalyticsProvidersDAO(analyticsProviders)
        val performanceAnalyticsService = PerformanceAnalyticsService(analyticsProvidersDAO)
        // Closes the loop started at the interceptor: request timings now flow through
        // PerformanceAnalyticsService to the DAO.
        performanceInspector.addDispatcher(CAEPerformanceDispatcher(performanceAnalyticsService))
        caeAnalyticsService = CAEAnalyticsService(caeProvider)
        caeImpressionsTracker = CAEImpressionsTracker(caeProvider)

        // Registers lifecycle events into the same monitor store CAEProvider already holds.
        ApplicationLifeCycleObserver(observer).register()
        val eventBus = EventBus()
        val primaryColor = ContextCompat.getColor(context, R.color.dosh_core_primary)
        // toHexString drops no bits but writes no leading zeros. A fully opaque colour gives eight
        // lowercase digits, such as ff1a2b3c, including the alpha byte.
        val hexColorCode = Integer.toHexString(primaryColor)
        val clientCapabilities = getClientCapabilities(isCardVaultingEnabled)

        // One interceptor instance is shared by the Apollo endpoint and both preconditions, so
        // changes they make to it affect later GraphQL requests.
        val authInterceptor = PoweredByAuthInterceptor(hexColorCode, googleAdIdRetriever, clientCapabilities, caeAnalyticsService)

        sessionProvider.appId = applicationId.id

        // The endpoint combines the shared client, the auth interceptor and the GraphQL properties
        // for the given partner type.
        val endpoint = ApolloEndpoint(okHttpClient, authInterceptor, properties, partnerType)

        val utility = ApolloUtility(endpoint, caeAnalyticsService, eventBus)
        val deepLinkConverterFactory = PoweredByDeepLinkConverterFactory()
        val deepLinkActionParserFactory = PoweredByDeepLinkActionParserFactory(isCardVaultingEnabled)
        // The same manager is shared by the public deep-link converter, the Rx utility, the
        // repository, the view-model factory and the fragment factory.
        val deepLinkManager = DoshDeepLinkManager(deepLinkConverterFactory, deepLinkActionParserFactory)
        doshDeepLinkConverter = DoshDeepLinkConverter(deepLinkManager)
        val rxApolloUtility = RxApolloUtility(utility, deepLinkManager)
        // The success and error lambdas dispatch session actions into the store. They capture this
        // rather than the store value, so they see the store assigned later in init.
        val sessionPrecondition = PoweredBySessionPrecondition(
            sessionProvider,
            authInterceptor,
            configurationResponseSuccess = { response ->
                store.dispatch(SessionAction.UserConfigurationFetched(response))
            },
            configurationResponseError = {
                store.dispatch(SessionAction.UserConfigurationError)
            })

        val tokenPrecondition = PoweredByTokenPrecondition(sessionProvider, authInterceptor, caeAnalyticsService)
        // The repository is given the Android main-thread scheduler along with both preconditions,
        // the analytics provider, the impressions tracker and the deep-link manager.
        repository = PoweredByConfigurationProvider.getThreadRepository(
            rxApolloUtility,
            utility,
            AndroidSchedulers.mainThread(),
            sessionPrecondition,
            caeProvider,
            caeImpressionsTracker,
            tokenPrecondition,
            deepLinkManager
        )
        // DeviceIdRetriever is built from the context; its id is stored on the session provider
        // next to the app id set above.
        val uniqueDeviceId = DeviceIdRetriever(context)
        sessionProvider.deviceId = uniqueDeviceId.id

        // Set up Cognito user credentialing.
        val provider = CognitoCachingCredentialsProvider(context, "properties.identityPool", Regions.DEFAULT_REGION)
        // 60 * 60 * 24 * 3 = 259,200 seconds, passed as the Cognito session duration.
        val threeDaysInSeconds = 60 * 60 * 24 * 3
        provider.setSessionDuration(threeDaysInSeconds)

        val feedAnalyticsService = FeedAnalyticsService(analyticsProvidersDAO)
        val offersAnalyticsService = OffersAnalyticsService(analyticsProvidersDAO)
        val stateAnalyticsService = StateAnalyticsService(analyticsProvidersDAO)
        val cardLinkingAnalyticsService = CardLinkingAnalyticsService(analyticsProvidersDAO)
        val accountsAnalyticsService: AccountsAnalyticsService = AccountsAnalyticsService(analyticsProvidersDAO)
        // This local name shadows the field of the same name for the rest of init, so authService,
        // AnalyticsMiddleware, the view-model factory and the lifecycle tracker receive this
        // instance.
        val caeAnalyticsService = CAEAnalyticsService(caeProvider)
        val authService = PoweredByAuthService(provider, caeAnalyticsService)
        val generalAnalyticsService = GeneralAnalyticsService(analyticsProvidersDAO)

        // Preference store shared by the affiliate manager, AnalyticsMiddleware, the brand
        // middleware and both UI factories.
        val globalPreferences: IGlobalPreferences = GlobalPreferencesImpl(context)
        val affiliateManager = AffiliateManager(globalPreferences)
        // Redux building

        val reducer = PoweredByAppReducer()
        val feedTranslator = PoweredByFeedTranslator()
        val rootStateTranslator = PoweredByRootStateTranslator()
        val brandTranslator = PoweredByBrandTranslator()
        val featureTranslator = PoweredByFeatureTranslator()
        val offersTranslator = PoweredByOffersTranslator()
        val educationTranslator = PoweredByEducationTranslator()
        val countDownNotifierManager = CountDownNotifierManager()
        val locationUtils = PoweredByLocationUtils()
        val boostTranslator = PoweredByBoostTranslator()
        val analyticsManager = AnalyticsService(analyticsProvidersDAO)
        // Unlike the other analytics services, this one is built on AnalyticsService and not
        // directly on the DAO.
        val locationAnalyticsService = LocationAnalyticsService(analyticsManager)

        // Each middleware below talks to the network through the shared repository. Translators
        // created once here are reused by both the middleware and the view-model factory.
        val locationMiddleware = LocationMiddleware(locationAnalyticsService, repository)
        val accountTransactionMiddleware = AccountTransactionMiddleware(repository, caeProvider)
        val feedMiddleware = FeedMiddleware(
            networkAPI = repository,
            feedAnalyticsService = feedAnalyticsService,
            countDownNotifierManager = countDownNotifierManager,
            offersAnalyticsService = offersAnalyticsService,
            feedTranslator = feedTranslator,
            rootStateTranslator = rootStateTranslator,
            featureTranslator = featureTranslator,
            performanceInspector = performanceInspector
        )
        val analyticsMiddleware = AnalyticsMiddleware(repository, caeAnalyticsService, globalPreferences, brandTranslator, application)
        val brandFavoritesTranslator = PoweredByFavoritesTranslator()
        val cardsTranslator = PoweredByCardsTabTranslator()
        val cardLinkingTranslator = PoweredByCardLinkTranslator()
        val termsAndPrivacyTranslator = PoweredByTermsAndPrivacyTranslator()
        val travelTranslator = PoweredByTravelTranslator()
        val offerSharingTranslator = PoweredByOfferSharingTranslator()
        val toastTranslator = PoweredByToastTranslator()
        val brandMiddleware = PoweredByBrandMiddleware(globalPreferences, repository)

        val offersMiddleware = OffersMiddleware(repository, offersTranslator)
        // The authentication middleware gets its own GlobalPreferencesImpl built from the context
        // rather than the shared globalPreferences instance.
        val authenticationMiddleware =
            PoweredByAuthenticationMiddleware(repository, GlobalPreferencesImpl(context), featureTranslator, rootStateTranslator)
        val initializationMiddleware = InitializationMiddleware(repository)
        val educationMiddleware = EducationMiddleware(repository, rootStateTranslator)
        val cardVaultingMiddleware = CardVaultingMiddleware(repository)
        val offersWidgetMiddleware = PoweredByOffersWidgetMiddleware(repository)
        val accountsMiddleware = PoweredByAccountsMiddleware(repository, accountsAnalyticsService, authService)
        val transactionMiddleware = LinkCardMiddleware(repository, cardLinkingAnalyticsService, affiliateManager, cardLinkingTranslator)
        val baseBoostMiddleware = BaseBoostMiddleware<PoweredByAppState>(repository, application)
        // DelayMiddleware receives the computation scheduler and the Android main-thread scheduler
        // plus its own translator; it needs no repository.
        val delayMiddleware = DelayMiddleware(Schedulers.computation(), AndroidSchedulers.mainThread(), PoweredByDelayTranslator())

        // The list order is the order handed to PoweredByReduxBuilder; reordering it can change
        // which middleware sees an action first.
        val middleware: List<Middleware<PoweredByAppState>> = listOf(
            brandMiddleware,
            feedMiddleware,
            authenticationMiddleware,
            offersMiddleware,
            locationMiddleware,
            analyticsMiddleware,
            accountTransactionMiddleware,
            initializationMiddleware,
            educationMiddleware,
            cardVaultingMiddleware,
            offersWidgetMiddleware,
            accountsMiddleware,
            transactionMiddleware,
            baseBoostMiddleware,
            delayMiddleware
        )
        // Starts from a default PoweredByAppState. Once this assignment runs, the precondition
        // callbacks can dispatch safely.
        store = PoweredByReduxBuilder.build(
            reducer = reducer,
            appState = PoweredByAppState(),
            middleware = middleware,
        )

        // Dispatched right after the store exists, before any view model is created, so the
        // pinning flag is in state for the main feed from the start.
        store.dispatch(FeedAction.UpdateCertificatePinningEnabled(DeepLinkAction.FeedNavigation.MAIN_FEED, isCertificatePinningEnabled))

        // No host hooks for the feed and offers view models: both utils are null.
        viewModelFactory = PoweredByViewModelFactory(
            application = application,
            store = store,
            locationUtils = locationUtils,
            feedViewModelUtil = null,
            offersViewModelUtil = null,
            feedTranslator = feedTranslator,
            brandTranslator = brandTranslator,
            offersTranslator = offersTranslator,
            featureTranslator = featureTranslator,
            rootStateTranslator = rootStateTranslator,
            feedAnalyticsService = feedAnalyticsService,
            offersAnalyticsService = offersAnalyticsService,
            globalPreferences = globalPreferences,
            caeImpressionsTracker = caeImpressionsTracker,
            caeAnalyticsService = caeAnalyticsService,
            deepLinkManager = deepLinkManager,
            educationTranslator = educationTranslator,
            brandFavoriteTranslator = brandFavoritesTranslator,
            cardsTabTranslator = cardsTranslator,
            cardLinkingAnalyticsService = cardLinkingAnalyticsService,
            linkCardTranslator = cardLinkingTranslator,
            boostTranslator = boostTranslator,
            termsAndPrivacyTranslator = termsAndPrivacyTranslator,
            travelTranslator = travelTranslator,
            offerSharingTranslator = offerSharingTranslator,
            toastTranslator = toastTranslator
        )

        // The default feed title comes from a string resource, and these options are passed on to
        // the fragment factory.
        defaultOptions = PoweredByUiOptions(
            feedTitle = context.getString(R.string.dosh_default_feed_title)
        )
        // Impression tracking in fragments goes through the same tracker and provider that the
        // repository uses.
        val impressionTrackerManagerFactory = ImpressionTrackerManagerFactory(caeImpressionsTracker, caeProvider)

        fragmentFactory = PoweredByFragmentFactory(
            viewModelFactory = viewModelFactory,
            eventBus = eventBus,
            locationUtils = locationUtils,
            feedAnalyticsService = feedAnalyticsService,
            stateAnalyticsService = stateAnalyticsService,
            offersAnalyticsService = offersAnalyticsService,
            iGlobalPreferences = globalPreferences,
            deepLinkManager = deepLinkManager,
            uiOptions = defaultOptions,
            cardLinkingAnalyticsService = cardLinkingAnalyticsService,
            accountsAnalyticsService = accountsAnalyticsService,
            impressionTrackerManagerFactory = impressionTrackerManagerFactory,
            performanceInspector = performanceInspector
        )

        // Global static slot: the fragment factory of the last constructed provider replaces any
        // earlier one.
        FragmentFactoryUtil.fragmentFactory = fragmentFactory

        val webLinkHandler = WebLinkHandler(context, generalAnalyticsService)
        // Both the finish and destination callbacks use ?. on singletons, so they do nothing when
        // PoweredByDosh or Voyage has no instance. Web links are routed to WebLinkHandler, which
        // logs through GeneralAnalyticsService.
        deepLinkHandler = PoweredByDeepLinkHandler(
            store,
            onActivityFinishCallback = {
                PoweredByDosh.instance?.dismissDoshRewards(context)
            },
            onOpenWebLinkCallback = { url -> webLinkHandler.open(url) },
            onDestinationDetermined = { destination: Destination -> Voyage.instance?.setSailTo(destination) }
        )

        sdkLifeCycleTracker = PoweredBySDKLifeCycleTracker(application, caeAnalyticsService)

        // Initialize any PBD SDK Libraries here for Google Maps.
        initializeLibs(context)
    }

    /**
     * Builds the capability set sent by the auth interceptor. With card vaulting off it is
     * {BUTTON_SDK, ACTIVATE_V1}; with it on, CARD_VAULTING is appended. mutableSetOf keeps
     * insertion order, and the caller sees it only as a read-only Set.
     */
    private fun getClientCapabilities(isCardVaultingEnabled: Boolean): Set<String> {
        return mutableSetOf("BUTTON_SDK", "ACTIVATE_V1").apply {
            if (isCardVaultingEnabled) {
                add("CARD_VAULTING")
            }
        }
    }

    private fun initializeLibs(context: Context) {
        // Requests the latest Maps renderer, passing null so no callback reports which renderer
        // was chosen; runs last in init.
        MapsInitializer.initialize(context, MapsInitializer.Renderer.LATEST, null)
    }
}

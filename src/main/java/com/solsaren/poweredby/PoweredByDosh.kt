/*
 * Public entry point of the SDK. The companion's initialize validates the app identifier and
 * builds a PoweredByDependencyProvider with the certificate pinning and card vaulting flags
 * computed at that moment. It then keeps the new object in instance. Instance methods and property
 * setters turn host calls into store actions, launch the feed, checklist and push activities, or
 * write process-wide managers such as DoshErrorManager and SupportedCallbacksManager. authorize is
 * expected to run before loadWidget. The companion also holds shared mutable state
 * (environmentVariables, gson, imageProcessor, instance) that every PoweredByDosh object sees.
 */
package com.solsaren.poweredby

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location

import androidx.appcompat.app.AppCompatActivity

import com.solsaren.cardvaulting.DoshCardVaulting
import com.solsaren.poweredby.core.image.DoshImageProcessorWrapper
import com.solsaren.poweredby.core.image.GlideImageProcessWrapper
import com.solsaren.poweredby.deeplink.DoshDeepLink
import com.solsaren.poweredby.gson.ImageDeserializer
import com.solsaren.poweredby.location.model.LocationMapper
import com.solsaren.poweredby.model.push.DoshPushPayload
import com.solsaren.poweredby.ui.DoshPushActivity
import com.solsaren.poweredby.ui.FinishFeedBroadcastReceiver
import com.solsaren.poweredby.ui.LandingScreen
import com.solsaren.poweredby.ui.PoweredByChecklistActivity
import com.solsaren.poweredby.ui.PoweredByFeedActivity
import com.solsaren.poweredby.ui.PoweredByUiOptions
import com.solsaren.poweredby.ui.programeducation.ProgramEducationFragment
import com.solsaren.poweredby.ui.widget.DoshOffersWidgetConfiguration
import com.solsaren.poweredby.ui.widget.toInternalConfig
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.GsonBuilder

import dosh.core.ApplicationId
import dosh.core.PartnerType
import dosh.core.SupportedCallbacksManager
import dosh.core.arch.redux.action.PoweredByOffersWidgetAction
import dosh.core.deeplink.DeepLinkAction
import dosh.core.error.DoshErrorListener
import dosh.core.error.DoshErrorManager
import dosh.core.log.DoshLogger
import dosh.core.log.DoshLoggerDefinition
import dosh.core.model.Image
import dosh.core.performance.PerformanceEvent
import dosh.core.redux.action.AccountSummaryAction
import dosh.core.redux.action.ConsumerConfigurationAction
import dosh.core.redux.action.CoreLocationAction
import dosh.core.redux.action.FeedAction
import dosh.core.redux.action.SessionAction

/**
 * Every instance method reaches the store, repository and trackers through dependencies, so two
 * instances built from different providers do not share SDK state beyond the companion's globals.
 */
class PoweredByDosh(
    internal val dependencies: PoweredByDependencyProvider
) {
    companion object {
        /**
         * The same key is used to find the payload in FCM message data and to carry it in intent
         * extras to DoshPushActivity.
         */
        const val DOSH_PUSH_PAYLOAD = "poweredByDosh"
        private const val PINNING_CERTIFICATE_KEY = "dosh-enable-certificate-pinning"
        /**
         * This map is process-wide, and it is also written by setCertificatePinningEnabled under
         * PINNING_CERTIFICATE_KEY.
         */
        var environmentVariables = mutableMapOf<String, Any>()

        /**
         * Each call to initialize overwrites this with the newest object, and the private setter
         * keeps writes inside the companion.
         */
        var instance: PoweredByDosh? = null
            private set
        /**
         * ImageDeserializer is registered for Image.ScalingMode, and displayIfNecessary uses this
         * Gson to parse push payloads.
         */
        var gson = GsonBuilder().registerTypeAdapter(Image.ScalingMode::class.java, ImageDeserializer()).create()
        /**
         * The initial value is copied from DoshLogger when the companion loads, and the setter
         * writes through to DoshLogger, so later changes made directly on DoshLogger are not
         * reflected here.
         */
        var defaultLoggingEnabled: Boolean = DoshLogger.defaultLoggingEnabled
            set(value) {
                DoshLogger.defaultLoggingEnabled = value
                field = value
            }

        var imageProcessor: DoshImageProcessorWrapper = GlideImageProcessWrapper()

        /**
         * @param appIdentifier the application identifier; an IllegalArgumentException is thrown
         * if it is not valid.
         * @param context a valid Android context
         */
        fun initialize(appIdentifier: String, context: Context): PoweredByDosh {
            val applicationId = ApplicationId.create(appIdentifier)
                ?: throw IllegalArgumentException("PoweredByDosh – appIdentifier is not valid")

            // Through this public path the partner type is always DOSH.
            return initialize(
                partnerType = PartnerType.DOSH,
                applicationId = applicationId,
                context = context
            )
        }

        private fun initialize(
            partnerType: PartnerType,
            applicationId: ApplicationId,
            context: Context
        ): PoweredByDosh {
            DoshLogger.d("Initializing with partnerType: $partnerType, applicationId: $applicationId")
            // Both flags are evaluated once and fixed into the provider. Changing
            // environmentVariables afterwards does not rebuild it.
            val dependencies = PoweredByDependencyProvider(
                context = context,
                partnerType = partnerType,
                applicationId = applicationId,
                isCertificatePinningEnabled = isCertificatePinningEnabled(),
                isCardVaultingEnabled = isCardVaultingEnabled()
            )

            // The new object is stored in instance before it is returned, replacing any earlier
            // one.
            return PoweredByDosh(
                dependencies = dependencies
            ).also { instance = it }
                ?: throw IllegalStateException("PoweredByDosh – could not be instantiated")
        }

        private fun isDoshPushNotification(remoteMessage: RemoteMessage): Boolean {
            return remoteMessage.data.containsKey(DOSH_PUSH_PAYLOAD)
        }

        /**
         * Add a new DoshLoggerDefinition object in order to redirect the SDK logs.
         *
         * @param definition the DoshLoggerDefinition that will be added
         * @return the result of adding the definition to DoshLogger
         */
        fun addLogger(definition: DoshLoggerDefinition): Boolean = DoshLogger.addLoggerDefinition(definition)

        internal fun isCardVaultingEnabled(): Boolean {
            return if (PoweredByConfigurationProvider.isCardVaultingAllowedWhenModulePresent()) {
                try {
                    // Fails with NoClassDefFoundError when the card vaulting module is absent
                    DoshCardVaulting::class.java
                    // Touching the class literal forces the class to load, which is what surfaces
                    // the NoClassDefFoundError caught below.
                    true
                } catch (e: NoClassDefFoundError) {
                    false
                }
            } else {
                false
            }
        }

        /**
         * For internal use only.
         */
        private fun isCertificatePinningEnabled(): Boolean {
            // This constant is what initialize passes into the dependency provider as
            // isCertificatePinningEnabled.
            return true
        }
    }

    /**
     * present an offer widget alert
     */

    fun presentWidgetAlert(
        configuration: DoshOffersWidgetConfiguration,
        activity: AppCompatActivity
    ) {
        // The configuration is converted once, and the internal id is the one reported to CAE
        // analytics.
        val internalConfiguration = configuration.toInternalConfig()
        val programEducationFragment = ProgramEducationFragment.newInstance(
            enterAnimRes = configuration.enterAnimationId,
            exitAnimRes = configuration.exitAnimationId
        )
        // Presentation is tracked before the fragment is shown, under the internal configuration's
        // id.
        dependencies.caeAnalyticsService.trackSdkWidgetAlertPresented(internalConfiguration.id)
        programEducationFragment.show(activity.supportFragmentManager, "DoshProgramEducationFragment")
    }

    /**
     * Load widget offer ID
     */
    fun loadWidget(
        configuration: DoshOffersWidgetConfiguration
    ) = dependencies.store.run {
        // This only logs. Execution continues and the fetch is still dispatched even when no
        // session token fetcher has been set.
        if (dependencies.repository.tokenPrecondition.sessionTokenFetcher == null) {
            DoshLogger.e("Call PoweredByDosh.authorize before preloading widget")
        }

        // Invalid configurations dispatch nothing and produce no log of their own.
        if (!configuration.isInvalid) {
            dispatch(
                PoweredByOffersWidgetAction.FetchOffersWidget(configuration.toInternalConfig().id, false)
            )
        }
    }

    /**
     * Logs the notification and returns its Dosh payload, if any.
     */
    private fun extractDoshPushNotification(remoteMessage: RemoteMessage): String? {
        // This is a verbose log. The body prints as "null" when the message has no notification
        // part.
        DoshLogger.v("Message: ${remoteMessage.notification?.body} Payload: ${remoteMessage.data}")
        // Returns null when the data map has no entry under DOSH_PUSH_PAYLOAD.
        return remoteMessage.data[DOSH_PUSH_PAYLOAD]
    }

    /**
     * If the caller intent carries a Dosh push payload, opens DoshPushActivity with it.
     */
    private fun displayIfNecessary(context: Context, callerIntent: Intent?) {
        // A null intent, null extras or a missing key all leave this null, and Gson's fromJson
        // returns null for a null string, so no activity is started.
        val doshPayloadJson = callerIntent?.extras?.getString(DOSH_PUSH_PAYLOAD)
        val payload = gson.fromJson(doshPayloadJson, DoshPushPayload::class.java)
        if (payload != null) {
            DoshLogger.log(priority = 1000, message = "De-serialized Object: $payload")
            val intent = Intent(context, DoshPushActivity::class.java)
            intent.putExtra(DOSH_PUSH_PAYLOAD, payload)
            // The payload is passed as an extra under the same DOSH_PUSH_PAYLOAD key it was read
            // from.
            context.startActivity(intent)
        }
    }

    /**
     * User's display name.
     */
    var userDisplayName: String? = null

    /**
     * @property userProfileImage an image that represents the user.
     */
    var userProfileImage: String? = null

    /**
     * The location of the user.
     */
    var userLocation: Location? = null
        set(value) {
            // Setting null clears the field but dispatches nothing, so the store keeps the last
            // reported location.
            if (value != null) {
                val dLocation = LocationMapper.locationFrom(value)
                dependencies.store.dispatchFunction(CoreLocationAction.LocationUpdated(dLocation))
            }
            field = value
        }

    /**
     * The name of the rewards program, (e.g. Dosh)
     */
    var rewardsProgramName: String? = null
        set(value) {
            field = value
            // Unlike userLocation, a null value is dispatched as well.
            dependencies.store.dispatch(ConsumerConfigurationAction.UpdateRewardsProgramName(value))
        }

    /**
     * Rewards summary info, dispatched to the store on change
     */
    var rewardsSummaryInfo: String? = null
        set(value) {
            field = value
            dependencies.store.dispatch(ConsumerConfigurationAction.UpdateRewardsSummaryInfo(value))
        }

    /**
     * Sets the session token fetcher used to authorize the user
     */
    fun authorize(sessionTokenCreator: (((String) -> Unit) -> Unit)? = null) = dependencies.store.run {
        // The account summary is sent first because clearUser, a few lines below, resets
        // userDisplayName and userProfileImage to null.
        dispatch(
            AccountSummaryAction.UserUpdateAccountSummaryAction(
                name = userDisplayName,
                profileImageURL = userProfileImage
            )
        )
        // The fetcher receives a callback that it calls with the token string. Passing null
        // removes it, which makes loadWidget log its error.
        dependencies.repository.tokenPrecondition.sessionTokenFetcher = sessionTokenCreator
        clearUser()
        // This runs last, so the store sees the new fetcher only after the previous user has been
        // cleared.
        dispatch(SessionAction.SessionTokenFetcherUpdated)
    }

    fun clearUser() {
        dependencies.sessionProvider.clearSession()

        dependencies.store.dispatch(SessionAction.UserCleared)
        // These fields have plain setters, so clearing them dispatches nothing further.
        userProfileImage = null
        userDisplayName = null
    }

    fun showDoshRewards(context: Context, uiOptions: PoweredByUiOptions = dependencies.defaultOptions) {
        // The feed request is registered before any setup, so the measured time includes the
        // dispatch and the activity launch.
        dependencies.performanceInspector.register(PerformanceEvent.FeedRequested)
        // The when is used as an expression, so it must stay exhaustive. For example,
        // ACCOUNT_SUMMARY maps to "accountSummary", which becomes the onLaunch destination.
        val destinationString = when (uiOptions.landingScreen) {
            LandingScreen.REWARDS_FEED -> "offers"
            LandingScreen.ACCOUNT_SUMMARY -> "accountSummary"
        }

        // Dispatch data to ReKotlin store
        dependencies.store.dispatch(
            ConsumerConfigurationAction.UiOptionsUpdated(
                feedTitle = uiOptions.feedTitle,
                showPoweredByDoshMessage = uiOptions.showPoweredByDoshMessage
            )
        )

        dependencies.sdkLifeCycleTracker.onLaunch(destinationString)

        // The factory is given the options before the activity is started.
        dependencies.fragmentFactory.uiOptions = uiOptions

        val intent = Intent(context, PoweredByFeedActivity::class.java).also {
            // The flag is required because the activity is started from the application context,
            // not from an Activity.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.applicationContext.startActivity(intent)
    }

    fun dismissDoshRewards(context: Context) {
        // The finish intent is broadcast from the application context. If no receiver is
        // registered, nothing happens.
        context.applicationContext.sendBroadcast(FinishFeedBroadcastReceiver.buildFinishIntent())
    }

    fun handleDeepLink(
        activity: Activity,
        deepLink: DoshDeepLink,
        uiOptions: PoweredByUiOptions = dependencies.defaultOptions
    ) {
        // Unlike showDoshRewards, this path registers no performance event and dispatches no
        // UiOptionsUpdated.
        dependencies.sdkLifeCycleTracker.onLaunch("deepLink", deepLink)

        dependencies.fragmentFactory.uiOptions = uiOptions

        // The activity is started from the caller's Activity, so no NEW_TASK flag is needed. The
        // deep link URI travels in the "dosh_deep_link_extra" extra.
        val intent = Intent(activity, PoweredByFeedActivity::class.java)
        intent.putExtra(
            "dosh_deep_link_extra", deepLink.uri
        )

        activity.startActivity(intent)
    }

    fun presentIntegrationChecklist(context: Context) {
        // No UI options are set on this path, so the fragment factory keeps whatever options were
        // set earlier.
        dependencies.sdkLifeCycleTracker.onLaunch("integrationChecklist")

        val intent = Intent(context, PoweredByChecklistActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.applicationContext.startActivity(intent)
    }

    /**
     * The setter also writes to the process-wide DoshErrorManager, so the last assignment on any
     * instance wins, while the getter returns only this instance's field.
     */
    var errorListener: DoshErrorListener? = null
        set(value) {
            field = value
            DoshErrorManager.listener = value
        }

    fun setSupportedCallbacks(
        callbackNames: List<String>,
        doshCallbackInterface: DoshCallbackInterface?
    ) {
        // The interface is stored per instance on the deep link handler, while the callback names
        // are stored globally in SupportedCallbacksManager.
        dependencies.deepLinkHandler.doshCallbackInterface = doshCallbackInterface
        SupportedCallbacksManager.supportedCallbacks = callbackNames
    }

    @Suppress("UNUSED_PARAMETER")
    @Deprecated(message = "Use environmentVariables")
    fun setCertificatePinningEnabled(context: Context, enabled: Boolean) {
        // The value is stored in the shared companion map and then read back for the dispatch. The
        // dependency provider built by initialize is not rebuilt.
        environmentVariables[PINNING_CERTIFICATE_KEY] = enabled

        dependencies.store.dispatch(
            FeedAction.UpdateCertificatePinningEnabled(
                feedNavigationAction = DeepLinkAction.FeedNavigation.MAIN_FEED,
                isEnabled = environmentVariables[PINNING_CERTIFICATE_KEY] as Boolean
            )
        )
    }

    @Suppress("UNUSED_PARAMETER")
    @Deprecated(message = "Use environmentVariables")
    fun isCertificatePinningEnabled(context: Context): Boolean {
        // Returns a constant and does not read environmentVariables.
        return true
    }
}

/*
 * Turns app and SDK occurrences into analytics calls on the injected CAEProvider. Most public
 * methods build a generated spec object from their arguments. Failures then go to trackError as
 * the spec's message, name, severity and spread attributes, and plain events go to track as the
 * name plus any attributes. SDK lifecycle methods instead build a
 * CAELifeCycleEvent.SDKLifeCycleEvent and pass it to trackLifecycle. The class holds no state
 * besides the provider, so its methods can be called in any order; private helpers map favorite
 * sources and add an extra event for terminating alert modals.
 */
package dosh.cae

import android.content.Context
import android.os.Build
import com.amazonaws.AmazonClientException
import com.amazonaws.AmazonServiceException
import dosh.cae.event.CAELifeCycleEvent
import dosh.cae.spec.generated.AndroidSpec
import dosh.cae.spec.generated.AuthenticationSpec
import dosh.cae.spec.generated.DonationSpec
import dosh.cae.spec.generated.FavoritesSpec
import dosh.cae.spec.generated.GlobalSpec
import dosh.cae.spec.generated.HomeSpec
import dosh.cae.spec.generated.InterstitialsSpec
import dosh.cae.spec.generated.LifecycleSpec
import dosh.cae.spec.generated.LinkCardSpec
import dosh.cae.spec.generated.PoweredBySpec
import dosh.cae.spec.generated.QuickActionsSpec
import dosh.cae.spec.generated.ReferSpec
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.AppOpenInterstitial
import dosh.core.model.Experiments
import dosh.core.model.UrlActionAnalytics
import dosh.core.model.events.EventAlert
import dosh.core.redux.action.FavoriteAction
import dosh.core.utils.noOp
import javax.inject.Inject

/**
 * Methods marked open can be overridden by subclasses; the rest are final and always forward
 * straight to the provider.
 */
open class CAEAnalyticsService @Inject constructor(val caeProvider: CAEProvider) {

    // DONATIONS
    open fun sendMalformedDonationUrlCAE(url: String) {
        val spec = DonationSpec.DonationInvalidUrl(url)
        // spec.attributes is spread into the vararg parameter of trackError, so each attribute is
        // passed as a separate argument.
        caeProvider.trackError(spec.message, spec.name, spec.severity, *spec.attributes)
    }

    open fun sendMalformedImageURL(url: String) {
        // The empty map means the image event carries only the URL and no extra attributes.
        val spec = GlobalSpec.ImageDownload(url, emptyMap())
        caeProvider.trackError(spec.message, spec.name, spec.severity, *spec.attributes)
    }

    // COGNITO
    open fun trackCognitoError(error: Exception, wasFromChallenge: Boolean = false) {
        // The default wasFromChallenge = false reports FAILED_CREDENTIALS; only challenge callers
        // get FAILED_CHALLENGE.
        val errorType: AuthenticationSpec.ErrorType =
            if (wasFromChallenge) AuthenticationSpec.ErrorType.FAILED_CHALLENGE else AuthenticationSpec.ErrorType.FAILED_CREDENTIALS

        // These stay null unless the error comes from the AWS SDK, and their values decide below
        // whether anything is reported at all.
        var amazonErrorType: AmazonServiceException.ErrorType? = null
        var errorCode: String? = null
        var isRetryable: Boolean? = null

        // AmazonServiceException extends AmazonClientException, so it must be tested first; in the
        // reverse order service errors would lose their error type and error code.
        if (error is AmazonServiceException) {
            amazonErrorType = error.errorType
            errorCode = error.errorCode
            isRetryable = error.isRetryable
        } else if (error is AmazonClientException) {
            // Client-side exceptions have no service error type or code, so the type is fixed to
            // Client and errorCode stays null.
            amazonErrorType = AmazonServiceException.ErrorType.Client
            isRetryable = error.isRetryable
        } else {
            // Any other exception leaves every value null, so the check below fails and nothing is
            // tracked.
            noOp()
        }

        // For example, an IOException sends no event, while an AmazonClientException is reported
        // with type "Client", its retry flag and no error entry.
        if (amazonErrorType != null && isRetryable != null) {

            // isRetryable is always present in the attributes, under the shared companion key.
            var attributes = mutableMapOf<String, Any>(
                CAEAnalyticsService.IS_RETRYABLE to isRetryable
            )

            if (errorCode != null) {
                // The error entry, pairing the exception message with the service code, is added
                // only when the service supplied a code.
                attributes[CAEAnalyticsService.ERROR] = CAEProvider.CAEAmazonError(error.message, errorCode)
            }

            // The AWS error type is passed as its string form, for example "Client" or "Service".
            val spec = AuthenticationSpec.CognitoErrorCode(
                amazonErrorType.toString(),
                attributes,
                errorType
            )
            caeProvider.trackError(spec.message, spec.name, spec.severity, *spec.attributes)
        }

    }

    // BRANCH
    open fun trackBranchInitError(error: CAEProvider.CAEBranchError) {
        // The Branch error object is passed whole as the value under the shared error key.
        val spec = LifecycleSpec.BranchUnableToStartSession(mapOf(CAEAnalyticsService.ERROR to error))
        caeProvider.trackError(spec.message, spec.name, spec.severity, *spec.attributes)
    }

    // BRAINTREE / PAYPAL
    open fun sendBrainTreeTokenizationError(error: String) {
        // The raw error text becomes the only extra attribute, under the error key.
        val spec = LinkCardSpec.BraintreeApiFailure(mapOf(CAEAnalyticsService.ERROR to error))
        caeProvider.trackError(spec.message, spec.name, spec.severity, *spec.attributes)
    }

    fun trackBrainTreeTokenError(authToken: String) {
        val spec = LinkCardSpec.BraintreeInvalidClientToken(authToken)
        caeProvider.trackError(spec.message, spec.name, spec.severity, *spec.attributes)
    }

    fun trackBrainTreeApiError() {
        val spec = LinkCardSpec.BraintreeInvalidResponse()
        // No attributes are spread here; this spec is reported with only its message, name and
        // severity.
        caeProvider.trackError(spec.message, spec.name, spec.severity)
    }

    fun trackSSLError(url: String, request: String, error: String) {
        val spec = AuthenticationSpec.GraphqlSslFailure(url, request, mapOf(CAEAnalyticsService.ERROR to error))
        caeProvider.trackError(spec.message, spec.name, spec.severity, *spec.attributes)
    }

    open fun trackUnexpectedResponseStatus(endpoint: String, statusCode: String, request: String) {
        val spec = AuthenticationSpec.GraphqlErrorCode(statusCode, endpoint, request)
        caeProvider.trackError(spec.message, spec.name, spec.severity, *spec.attributes)
    }

    open fun trackGeneralNetworkFailure(url: String, request: String, error: String) {
        val spec = AuthenticationSpec.GraphqlNetworkFailure(url, request, mapOf(CAEAnalyticsService.ERROR to error))
        caeProvider.trackError(spec.message, spec.name, spec.severity, *spec.attributes)
    }

    // POWERED BY
    open fun trackSDK403Error() {
        // An SDK 403 is reported through trackError as a failure.
        val spec = PoweredBySpec.SDKAuthTokenRejected()
        caeProvider.trackError(spec.message, spec.name, spec.severity)
    }

    open fun trackSDK401Error() {
        val spec = PoweredBySpec.SDKAuthTokenExpired()
        // An SDK 401 is tracked as a plain named event rather than as an error, with no
        // attributes.
        caeProvider.track(spec.name)
    }

    // ANDROID

    fun trackVoyageDirectionsNotFound(message: String) {
        val spec = AndroidSpec.VoyageDirectionsNotFound(message)
        caeProvider.trackError(spec.message, spec.name, spec.severity, *spec.attributes)
    }

    // LIFECYCLE
    open fun trackSDKLaunch(experience: String, context: Context, deepLinkUrl: String? = null) {
        // Every exception, whether from the package lookup or from tracking, is swallowed, so a
        // failed lookup silently drops the launch event and callers never see an error.
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // If the package has no applicationInfo, no launch event is sent.
            packageInfo.applicationInfo?.let { appInfo ->
                val minSdkVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    appInfo.minSdkVersion
                } else {
                    "N/A"
                }

                val targetSdkVersion = appInfo.targetSdkVersion
                val attributes = mutableListOf(
                    "experience" to experience,
                    "minSdkVersion" to minSdkVersion.toString(),
                    "targetSdkVersion" to targetSdkVersion.toString()
                )
                // The url attribute is added only for a non-empty link; a null or "" deepLinkUrl
                // sends just the three base attributes.
                if (!deepLinkUrl.isNullOrEmpty()) {
                    attributes.add("url" to deepLinkUrl)
                }
                // The list of pairs is converted to an array and spread into the event's vararg
                // attributes.
                val event = CAELifeCycleEvent.SDKLifeCycleEvent("SDK_LAUNCH", *attributes.toTypedArray())
                caeProvider.trackLifecycle(event)
            }
        } catch (e: Exception) {
            // ignore
        }
    }

    open fun trackSDKDismiss(experience: String) {
        val event = CAELifeCycleEvent.SDKLifeCycleEvent("SDK_DISMISS", "experience" to experience)
        caeProvider.trackLifecycle(event)
    }

    // HOME
    fun trackUserExperimentsDetermined(experiments: Experiments) {
        val spec =
            GlobalSpec.UserExperimentsDetermined()
        // The provider receives the experiment variants before the UserExperimentsDetermined event
        // is tracked.
        caeProvider.setExperimentVariants(experiments)
        caeProvider.track(spec.name)
    }

    fun trackShowOffersClicked() {
        val spec = HomeSpec.OffersClicked()
        caeProvider.track(spec.name)
    }

    // REFER FRIEND
    fun trackReferralCodeSubmitted(referralCode: String) {
        val spec = ReferSpec.ReferCodeSubmission(referralCode)
        // The referral code reaches the event only through the spec's attributes.
        caeProvider.track(spec.name, *spec.attributes)
    }

    fun trackReferAddCodeOnboarding(referralCode: String) {
        val spec = ReferSpec.ReferAddCodeOnboarding(referralCode)
        caeProvider.track(spec.name, *spec.attributes)
    }

    fun trackReferClickSubmitReferralCode(referralCode: String) {
        val spec = ReferSpec.ReferClickSubmitReferralCode(referralCode)
        caeProvider.track(spec.name, *spec.attributes)
    }

    fun trackReferralScreenSkipped() {
        val spec = ReferSpec.ReferClickSkipThis()
        caeProvider.track(spec.name)
    }

    fun trackReferClickAddReferralCode() {
        val spec = ReferSpec.ReferClickAddReferralCode()
        caeProvider.track(spec.name)
    }

    // FAVORITES
    fun trackBrandFavorited(brandId: String, brandName: String, source: FavoriteAction.BrandFavoritedSource) {
        // The UI source is translated into the spec's own Source enum before the event is built.
        val sourceAction = getBrandFavoritedSpecSource(source)
        val spec = FavoritesSpec.BrandFavorited(brandId, brandName, sourceAction)
        caeProvider.track(spec.name, *spec.attributes)
    }

    fun trackBrandUnfavorited(brandId: String, brandName: String, source: FavoriteAction.BrandFavoritedSource) {
        val sourceAction = getBrandFavoritedSpecSource(source)
        val spec =
            FavoritesSpec.BrandUnfavorited(brandId, brandName, sourceAction)
        caeProvider.track(spec.name, *spec.attributes)
    }

    fun trackBrandFavoritesScreen() {
        val spec = FavoritesSpec.MyFavoritesScreen()
        caeProvider.track(spec.name)
    }

    /**
     * The when is used as an expression with no else branch, so it must cover every source; adding
     * a BrandFavoritedSource value will fail to compile until it is mapped. Note that
     * BRAND_FAVORITES maps to BRAND_DETAILS rather than to a value of the same name.
     */
    private fun getBrandFavoritedSpecSource(source: FavoriteAction.BrandFavoritedSource): FavoritesSpec.Source =
        when (source) {
            FavoriteAction.BrandFavoritedSource.BRAND_FAVORITES -> FavoritesSpec.Source.BRAND_DETAILS
            FavoriteAction.BrandFavoritedSource.CASHBACK_ALERT -> FavoritesSpec.Source.CASH_BACK_ALERT
            FavoriteAction.BrandFavoritedSource.FAVORITES_LIST -> FavoritesSpec.Source.FAVORITES_LIST
        }

    // INTERSTITIALS

    fun trackInterstitialShown(interstitial: AppOpenInterstitial?) {
        // A null interstitial, or any type other than the two below, falls to the else branch and
        // tracks nothing.
        when (interstitial) {
            is AppOpenInterstitial.CashBackDeposit -> {
                val spec = InterstitialsSpec.CashBackDepositInterstitial()
                caeProvider.track(spec.name)
            }

            is AppOpenInterstitial.AlertModal -> {
                // Both branches send the same three button fields and differ only in the spec.
                // Each then calls checkLogTerminate, so a terminating alert produces two events.
                if (interstitial.isBlocking) {
                    /** Blocking */
                    val spec = InterstitialsSpec.AppOpenAlertModalBlockingDisplayed(
                        interstitial.actionButton.title,
                        interstitial.actionButton.body,
                        interstitial.actionButton.actionButton
                    )
                    caeProvider.track(spec.name, *spec.attributes)
                    checkLogTerminate(interstitial)
                } else {
                    /** Non Blocking */
                    val spec = InterstitialsSpec.AppOpenAlertModalNonBlockingDisplayed(
                        interstitial.actionButton.title,
                        interstitial.actionButton.body,
                        interstitial.actionButton.actionButton
                    )
                    caeProvider.track(spec.name, *spec.attributes)
                    checkLogTerminate(interstitial)
                }
            }

            else -> Unit
        }
    }

    fun trackEducationalAlert() {
        val spec = InterstitialsSpec.EducationalAlert()
        caeProvider.track(spec.name)
    }

    fun trackNewEducationalAlertPage(alertId: String, position: Int) {
        val spec = InterstitialsSpec.EducationalAlertCardUpdated(alertId, position)
        caeProvider.track(spec.name, *spec.attributes)
    }

    // custom event
    fun trackUrlActionAnalytics(analytics: UrlActionAnalytics) {
        // The custom event's name and properties are forwarded as given, without a spec.
        caeProvider.track(analytics.name, *analytics.properties.toTypedArray())
    }

    // SERVER DRIVEN EVENT ALERTS

    fun trackEventAlertShown(
        alert: EventAlert
    ) {
        // Only the alert's eventKey is recorded.
        val spec = GlobalSpec.EventAlertShown(alert.eventKey)
        caeProvider.track(spec.name, *spec.attributes)
    }

    fun trackUnsupportedChallengeType(type: String) {
        val spec = AuthenticationSpec.LoginUnsupportedChallengeReceived(type)
        caeProvider.track(spec.name, *spec.attributes)
    }

    // POWERED BY AUTH
    fun trackAuthTokenRequested(reason: PoweredBySpec.TokenReason) {
        val spec = PoweredBySpec.SDKAuthTokenRequested(reason)
        caeProvider.track(spec.name, *spec.attributes)
    }

    fun trackAuthTokenPartnerMissingAuthClosure() {
        val spec = PoweredBySpec.SDKAuthTokenPartnerMissingAuthClosure()
        caeProvider.track(spec.name)
    }

    fun trackAuthTokenPartnerTimedOut() {
        val spec = PoweredBySpec.SDKAuthTokenPartnerTimedOut()
        caeProvider.track(spec.name)
    }

    fun trackAuthTokenPartnerFailure(reason: PoweredBySpec.TokenReason) {
        val spec = PoweredBySpec.SDKAuthTokenPartnerFailure(reason)
        caeProvider.track(spec.name, *spec.attributes)
    }

    fun trackPoweredBySettingsScreen() {
        val spec = PoweredBySpec.PoweredBySettingsScreen()
        caeProvider.track(spec.name)
    }

    fun trackSdkWidgetAlertPresented(widgetId: String) {
        val spec = PoweredBySpec.SDKWidgetAlertPresented(widgetId)
        caeProvider.track(spec.name, *spec.attributes)
    }

    fun trackSDKLoadOffersWidget(widgetId: String) {
        // The widget id is sent under the companion's widgetId key, with SDK_LOAD_WIDGET as the
        // event name.
        val event = CAELifeCycleEvent.SDKLifeCycleEvent(SDK_LOAD_WIDGET, SDK_WIDGET_ID to widgetId)
        caeProvider.trackLifecycle(event)
    }

    fun trackSDKVendOffersWidget(widgetId: String, widgetStyle: LifecycleSpec.WidgetStyle) {
        // The style is recorded as its enum constant name, next to the widget id.
        val event = CAELifeCycleEvent.SDKLifeCycleEvent(
            SDK_VEND_WIDGET,
            *listOf(
                SDK_WIDGET_ID to widgetId,
                CAEAnalyticsService.SDK_WIDGET_STYLE to widgetStyle.name
            ).toTypedArray()
        )
        caeProvider.trackLifecycle(event)
    }

    // GLOBAL

    fun trackSessionInvalidated(
        operationName: String? = null,
        sessionInvalidationCause: GlobalSpec.SessionInvalidationCause
    ) {
        // operationName is optional but comes before a required parameter, so a caller that leaves
        // it out must pass sessionInvalidationCause by name.
        val spec =
            GlobalSpec.SessionInvalidated(operationName, sessionInvalidationCause)
        caeProvider.track(spec.name, *spec.attributes)
    }

    // Quick actions

    fun trackLaunchFromShortcut(id: QuickActionsSpec.Id) {
        // The shortcut id is recorded through the QuickActionTapped spec's attributes.
        val spec = QuickActionsSpec.QuickActionTapped(id)
        caeProvider.track(spec.name, *spec.attributes)
    }

    // PRIVATE INTERSTITIALS
    private fun checkLogTerminate(interstitial: AppOpenInterstitial.AlertModal) {
        // Only an alert whose button deep link is a Terminate action triggers the extra
        // AppTerminateAlertDisplayed event.
        if (interstitial.actionButton.action.deepLinkAction is DeepLinkAction.Terminate) {
            val spec = InterstitialsSpec.AppTerminateAlertDisplayed()
            caeProvider.track(spec.name)
        }
    }

    /**
     * These constants are the attribute keys and lifecycle event names shared by the methods
     * above.
     */
    companion object {
        const val IS_RETRYABLE = "isRetryable"
        const val ERROR = "error"
        const val SDK_VEND_WIDGET = "SDK_VEND_WIDGET"
        const val SDK_LOAD_WIDGET = "SDK_LOAD_WIDGET"
        const val SDK_WIDGET_ID = "widgetId"
        const val SDK_WIDGET_STYLE = "widgetStyle"
    }
}

package dosh.cae.analytics

import dosh.cae.CAEProvider
import dosh.cae.analytics.log.providers.Provider
import dosh.core.Location
import dosh.core.model.Experiments

/**
 * This class serves to provide a simplified interface to track incoming analytics events.
 *
 * Analytics events can be triggered through [track].
 * User-specific properties can be set with [identifyUser] and [setUserAttribute], or cleared out with [clearUser].
 */
open class AnalyticsService(private val analyticsProviderDAO: AnalyticsProvidersDAO) {

    companion object {
        private const val PRIMARY_EMAIL_ADDRESS = "primaryEmailAddress"
        private const val PRIMARY_EMAIL_VERIFIED = "primaryEmailVerified"
    }

    /**
     * Every registered provider receives the same Experiments instance, in list order.
     */
    open fun setExperimentVariants(experiments: Experiments) = forEachProvider(analyticsProviderDAO) {
        it.setExperimentVariants(experiments)
    }

    /**
     * Identifies the user with every provider. Null or empty ids are ignored.
     *
     * @param userId The user id.
     */
    open fun identifyUser(userId: String?) {
        // Empty ids are dropped as well as null, so providers never receive a blank id.
        if (userId.isNullOrEmpty()) return
        forEachProvider(analyticsProviderDAO) {
            it.identifyUser(userId)
        }
    }

    /**
     * Clear any identity information held by the providers.
     */
    fun clearUser() = forEachProvider(analyticsProviderDAO) {
        it.clearUser()
    }

    /**
     * Process a location update.
     *
     * @param location - The updated location.
     */
    open fun updateLocation(location: Location?) = forEachProvider(analyticsProviderDAO) {
        it.updateLocation(location)
    }

    /**
     * Logs an [event] with its [parameters] on every provider.
     *
     * @param event The event that needs to be logged.
     * @param parameters The parameter attached to the event.
     */
    fun log(event: String, parameters: Pair<String, Any?>) = forEachProvider(analyticsProviderDAO) {
        it.log(event, parameters)
    }

    /**
     * Tracks [eventName] with [attributes] on the providers listed in [filter],
     * or on every provider when [filter] is null.
     */
    open fun track(
        filter: Array<Provider>? = null,
        attributes: Array<Pair<String, Any?>>,
        eventName: String = ""
    ) = forEachProvider(analyticsProviderDAO, filter) {
        it.track(eventName, *attributes)
    }

    /**
     * This overload always reaches every provider because no filter can be given. The vararg array
     * is handed on as it is.
     */
    open fun track(eventName: String, vararg attributes: Pair<String, Any?>) =
        forEachProvider(analyticsProviderDAO) {
            it.track(eventName, *attributes)
        }

    /**
     * This function is tracking Analytics Screens/Views on every provider.
     */
    open fun track(screen: Screen) = forEachProvider(analyticsProviderDAO) {
        it.track(screen)
    }

    /**
     * This function is tracking Errors on every provider.
     *
     * @param message - error message
     * @param code - error code
     * @param severity - error severity
     * @param attributes - any extra details attached to the error
     */
    open fun trackError(
        message: String,
        code: String,
        severity: String,
        vararg attributes: Pair<String, Any?>
    ) = forEachProvider(analyticsProviderDAO) {
        // The spread passes the extra details on as varargs rather than as one array argument.
        it.trackError(message, code, severity, *attributes)
    }

    /**
     * This function is tracking Email User Property
     *
     * @param emailAddress - the user's email address, reported as not verified
     */
    open fun setUserAttribute(emailAddress: String) {
        // The address is always reported as not verified. This method never sends true for the
        // verified flag.
        val pairs = arrayOf<Pair<String, Any?>>(
            Pair(PRIMARY_EMAIL_ADDRESS, emailAddress),
            Pair(PRIMARY_EMAIL_VERIFIED, false))
        forEachProvider(analyticsProviderDAO) {
            it.setUserAttribute(pairs)
        }
    }

    /*
     * HELPERS
     */
    fun forEachProvider(
        analyticsProviderDAO: AnalyticsProvidersDAO,
        providers: Array<Provider>? = null,
        op: (AnalyticsProvider) -> Unit
    ) {
        // Only a null filter falls back to every provider. An empty filter array maps to nothing,
        // so no provider runs.
        val filteredAnalyticsProviders = providers?.map {
            when (it) {
                Provider.CAE -> {
                    // Each CAE entry resolves to the first CAEProvider in the list, or null if
                    // none is registered. A CAE entry listed twice runs op twice on the same
                    // provider.
                    analyticsProviderDAO.analyticsProviders.find { provider ->
                        provider is CAEProvider
                    }
                }
            }
        } ?: analyticsProviderDAO.analyticsProviders

        // This drops filter entries that found no provider. The remaining providers run in list
        // order.
        filteredAnalyticsProviders.filterNotNull().forEach { analyticsProvider ->
            op(analyticsProvider)
        }
    }
}

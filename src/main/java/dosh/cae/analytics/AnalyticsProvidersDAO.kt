package dosh.cae.analytics

import javax.inject.Inject

/**
 * The analytics providers every AnalyticsService reports to, in order.
 */
class AnalyticsProvidersDAO @Inject constructor(val analyticsProviders: List<AnalyticsProvider>)

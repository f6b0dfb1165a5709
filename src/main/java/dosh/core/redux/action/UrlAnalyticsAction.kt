/*
 * Declares one action carrying URL analytics data; it overrides no reduce step here.
 */
package dosh.core.redux.action

import dosh.core.model.UrlActionAnalytics

sealed class UrlAnalyticsAction : BaseDoshAction() {
    data class Track(val analytics: UrlActionAnalytics) : UrlAnalyticsAction()
}

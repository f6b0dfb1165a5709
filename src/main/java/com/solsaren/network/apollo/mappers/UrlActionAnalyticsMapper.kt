/*
 * Turns analytics event data from several generated types into one UrlActionAnalytics, holding the
 * event name and its properties as key-to-value pairs. The overloads have identical bodies and
 * differ only in input class, each reading properties through the shared analytic property
 * fragment. Null input yields null, so callers can pass optional fields straight through.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.UrlActionAnalytics
import dosh.schema.model.authed.GetCardLinkConfigurationQuery
import dosh.schema.model.authed.fragment.AnalyticEventDetails
import dosh.schema.model.authed.fragment.UrlActionDetails

internal object UrlActionAnalyticsMapper {

    fun fromNullable(analytic: UrlActionDetails.Analytic?): UrlActionAnalytics? {
        // The return inside let exits the whole function, so the trailing return null is reached
        // only when analytic is null.
        analytic?.let {
            return UrlActionAnalytics(
                analytic.name(),
                analytic.properties().map {
                    with(it.fragments().analyticPropertyDetails()) {
                        key() to value()
                    }
                })
        }
        return null
    }

    fun fromNullable(analytic: GetCardLinkConfigurationQuery.RejectionAnalytic?): UrlActionAnalytics? {
        analytic?.let {
            return UrlActionAnalytics(
                analytic.name(),
                analytic.properties().map {
                    with(it.fragments().analyticPropertyDetails()) {
                        key() to value()
                    }
                })
        }
        return null
    }

    fun fromNullable(analytic: GetCardLinkConfigurationQuery.RejectionAnalytic1?): UrlActionAnalytics? {
        analytic?.let {
            return UrlActionAnalytics(
                analytic.name(),
                analytic.properties().map {
                    with(it.fragments().analyticPropertyDetails()) {
                        key() to value()
                    }
                })
        }
        return null
    }

    /**
     * Named apart from the fromNullable overloads, though it maps the same way.
     */
    fun fromNullableAnalyticEventDetails(analyticDetails: AnalyticEventDetails?): UrlActionAnalytics? {
        analyticDetails?.let {
            return UrlActionAnalytics(
                analyticDetails.name(),
                analyticDetails.properties().map {
                    with(it.fragments().analyticPropertyDetails()) {
                        key() to value()
                    }
                }
            )
        }
        return null
    }
}

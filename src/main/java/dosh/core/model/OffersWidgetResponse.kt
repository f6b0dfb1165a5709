/*
 * Carries offers widget details from a response; the details may be null.
 */
package dosh.core.model

data class OffersWidgetResponse(
    val widgetDetails: OffersWidgetDetails?
)

/*
 * Where an offer was selected: brand details or restrictions.
 */
package dosh.core.model.brand

enum class OfferSelectionSource {
    BRAND_DETAILS, RESTRICTIONS
}

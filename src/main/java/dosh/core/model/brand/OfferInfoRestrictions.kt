/*
 * Pairs a plain string title with a FormattedText body.
 */
package dosh.core.model.brand

import dosh.core.model.FormattedText

data class OfferInfoRestrictions(val title: String,
                                 val body: FormattedText)

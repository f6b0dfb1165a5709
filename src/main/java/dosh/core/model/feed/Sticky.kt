package dosh.core.model.feed

import dosh.core.model.UrlAction

/** Defines types of fixtures that can be stuck to the feed */
sealed class Sticky {

    /**
     * Only Sticky subtype; feedValueTitle is required while placeholder, analytics and urlAction
     * may be null.
     */
    data class ContentFeedItemSearchBar(val id: String,
                                        val analytics: List<Analytic>?,
                                        val feedPlaceholder: String?,
                                        val feedValueTitle: String,
                                        val urlAction: UrlAction?) : Sticky()
}

/*
 * Enumerates sort choices. Each constant pairs two string resources, one for the option and one
 * for its sorted-by form, with a key string. Declaration order sets each ordinal and the order of
 * values().
 */
package dosh.core.model

import dosh.core.R

/**
 * Only key is readable outside the enum. The two resource ids are private.
 */
enum class SortOption(private val sortStringRes: Int, private val sortByStringRes: Int, val key: String) {
    DISTANCE_DESC(R.string.sort_distance_desc, R.string.sorted_by_distance_desc, "distance_low_to_high"),
    DOSHBACK_DESC(R.string.sort_doshback_desc, R.string.sorted_by_doshback_desc, "largest_doshback"),
    PRICE_DESC(R.string.sort_price_desc, R.string.sorted_by_price_desc, "price_high_to_low"),
    PRICE_ASC(R.string.sort_price_asc, R.string.sorted_by_price_asc, "price_low_to_high"),
    ALPHABET(R.string.sort_alphabet, R.string.sorted_by_alphabet, "alphabetically"),
    RATING_DESC(R.string.sort_rating_desc, R.string.sorted_by_rating_desc, "rating_high_to_low"),
    RATING_ASC(R.string.sort_rating_asc, R.string.sorted_by_rating_asc, "rating_low_to_high"),
    POPULARITY(R.string.sort_popularity_desc, R.string.sorted_by_popularity_desc, "most_popular")
}

/*
 * How travel prices are shown; per night is the only option.
 */
package dosh.core

enum class TravelPriceDisplayType {
    PRICE_PER_NIGHT
}

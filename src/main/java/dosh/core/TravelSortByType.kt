/*
 * Sort orders for travel results, by price, cash back or distance.
 */
package dosh.core

enum class TravelSortByType {
    PRICE_LOW_TO_HIGH,
    PRICE_HIGH_TO_LOW,
    MOST_CASH_BACK,
    PERCENT_CASH_BACK,
    CLOSEST_TO_LOCATION
}

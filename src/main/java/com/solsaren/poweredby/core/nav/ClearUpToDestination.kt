package com.solsaren.poweredby.core.nav

/**
 * This enum is used to specify the destination to clear up to when navigating.
 */
enum class ClearUpToDestination {
    /**
     * Each value names a back-stack target to clear up to.
     */
    TRAVEL_MAIN,
    BOOKING_FORM,
    HOTEL_DETAILS_V2,
    HOTEL_DETAILS
}

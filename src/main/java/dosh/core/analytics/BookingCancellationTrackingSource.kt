package dosh.core.analytics

/**
 * Where a travel booking cancellation was started from, for its analytics. This SDK starts none,
 * so no source is listed.
 */
enum class BookingCancellationTrackingSource

/*
 * Where a tracked flow came from: onboarding or a deep link.
 */
package dosh.core.model

enum class TrackingSource {
    ONBOARDING, DEEP_LINK
}

/*
 * Names the providers a track call may target; CAE is the only one.
 */
package dosh.cae.analytics.log.providers

/**
 * Analytics providers a track call can be limited to.
 */
enum class Provider {
    CAE
}

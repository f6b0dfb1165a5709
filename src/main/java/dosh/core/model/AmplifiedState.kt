/*
 * Stages of an amplified period: upcoming, started, finished, or UNDEFINED.
 */
package dosh.core.model

enum class AmplifiedState {
    UNDEFINED, UPCOMING, STARTED, FINISHED
}

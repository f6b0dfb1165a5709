/*
 * One value per flush outcome: SUCCESS, the two error kinds, or CANCELLED.
 */
package dosh.cae

/**
 * Outcome of one CAEScheduledFlush, handed to CAEDispatcher.
 */
enum class CAEFlushResult {
    SUCCESS,
    RETRIEVABLE_ERRORS,
    NON_RETRIEVABLE_ERRORS,
    CANCELLED
}

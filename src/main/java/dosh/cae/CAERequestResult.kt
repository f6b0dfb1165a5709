/*
 * Success and RetrievableError are singletons; only NonRetrievableError carries the Throwable
 * behind it.
 */
package dosh.cae

/**
 * Outcome of sending one batch with CAESender.
 */
sealed class CAERequestResult {
    object Success : CAERequestResult()
    object RetrievableError : CAERequestResult()
    class NonRetrievableError(val throwable: Throwable) : CAERequestResult()
}

/*
 * Declares one callback; the error passed to it is never null.
 */
package dosh.core.error

/**
 * Told of every SDK error that the host app should know of.
 */
interface DoshErrorListener {
    fun onErrorOccurred(error: DoshException)
}

/*
 * Wraps a non-empty list of BackendError values as one throwable exception.
 */
package com.solsaren.exceptions

data class BackendBusinessException(val errors: List<BackendError>) : Exception() {

    /**
     * An empty list makes construction throw IllegalArgumentException.
     */
    init {
        if (errors.isEmpty()) {
            throw IllegalArgumentException("BackendBusinessException must contain at least 1 error")
        }
    }

    /**
     * Errors with messages "A" and "B" give "A\nB".
     */
    fun displayMessage(): String = errors.joinToString("\n") { it.displayMessage }

}

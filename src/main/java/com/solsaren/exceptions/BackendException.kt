/*
 * Wraps a single BackendError as a throwable exception and exposes its title and message.
 */
package com.solsaren.exceptions

data class BackendException(val error: BackendError) : Exception() {

    fun displayTitle(): String? = error.displayTitle

    fun displayMessage(): String = error.displayMessage
    
}

package com.solsaren.poweredby.ui

/**
 * Loading and Success are singletons; Error compares by message, so a changed message counts as
 * changed content.
 */
sealed class CheckStatus {
    object Loading : CheckStatus()
    object Success : CheckStatus()

    // Falls back to a generic hint when no error detail is given.
    data class Error(val message: String = "Set 'defaultLoggingEnabled' to true for more info"): CheckStatus()
}

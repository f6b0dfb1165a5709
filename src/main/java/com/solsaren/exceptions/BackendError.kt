/*
 * Holds one backend error: an optional title, a required message and a code.
 */
package com.solsaren.exceptions

data class BackendError(
    val displayTitle: String?,
    val displayMessage: String,
    val code: String
)

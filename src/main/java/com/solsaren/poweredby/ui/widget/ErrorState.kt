/*
 * Nullable title, body and button texts, paired with a non-null Throwable.
 */
package com.solsaren.poweredby.ui.widget

internal data class ErrorState(
    val errorTitleText: String?,
    val errorBodyText: String?,
    val errorButtonText: String?,
    val throwable: Throwable
)

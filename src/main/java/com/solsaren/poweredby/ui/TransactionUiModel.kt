/*
 * Immutable state for the transaction list: rows, loading flag and optional error.
 */
package com.solsaren.poweredby.ui

import dosh.core.ui.TransactionItemWrapper

data class TransactionUiModel(
    val transactions: List<TransactionItemWrapper>? = null,
    val isLoading: Boolean,
    val error: Throwable? = null,
)

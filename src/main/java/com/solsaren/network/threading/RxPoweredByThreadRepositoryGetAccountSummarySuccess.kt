/*
 * Adapts an AccountTransactionInfo callback to RxJava's Action1; the same instance reaches
 * onSuccess, synchronously on whichever thread calls it.
 */
package com.solsaren.network.threading

import dosh.core.model.AccountTransactionInfo

import rx.functions.Action1

/**
 * Delivers the emitted AccountTransactionInfo to onSuccess without changing it.
 */
internal class RxPoweredByThreadRepositoryGetAccountSummarySuccess<T>(
    private val onSuccess: (AccountTransactionInfo) -> Unit
) : Action1<AccountTransactionInfo> {
    override fun call(info: AccountTransactionInfo) = onSuccess(info)
}

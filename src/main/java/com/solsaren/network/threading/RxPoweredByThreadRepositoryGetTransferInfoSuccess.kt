package com.solsaren.network.threading

import dosh.core.model.wallet.TransferInfo
import rx.functions.Action1

/**
 * Passes each transfer info unchanged to onSuccess as an RxJava Action1.
 */
@Suppress("UNCHECKED_CAST")
internal class RxPoweredByThreadRepositoryGetTransferInfoSuccess<T>(private val onSuccess: (TransferInfo) -> Unit) :
    Action1<TransferInfo> by Action1(onSuccess)

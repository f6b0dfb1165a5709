/*
 * Fits an RxJava map step. Each call reads removeLinkedCard() from the mutation data, hands it to
 * RemoveLinkedCardMapper.from and returns that result. Exceptions from either step escape call.
 */
package com.solsaren.network.threading

import com.solsaren.network.apollo.mappers.RemoveLinkedCardMapper

import dosh.core.model.RemoveLinkedCardResponse
import dosh.schema.model.authed.DelinkCardMutation

import rx.functions.Func1

/**
 * A stateless singleton; the removeLinkedCard payload is mapped into a RemoveLinkedCardResponse
 * for subscribers.
 */
internal object RxPoweredByThreadRepositoryDelinkCardMapper : Func1<DelinkCardMutation.Data, RemoveLinkedCardResponse> {
    override fun call(data: DelinkCardMutation.Data) = RemoveLinkedCardMapper.from(data.removeLinkedCard())
}

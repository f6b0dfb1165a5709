/*
 * Fits an RxJava map step. Each call reads linkCard() from the mutation data and returns the
 * result of CreditCardMapper.from. Any exception from either step escapes call.
 */
package com.solsaren.network.threading

import com.solsaren.network.apollo.mappers.CreditCardMapper

import dosh.core.model.LinkCardResponse
import dosh.schema.model.authed.LinkCardMutation

import rx.functions.Func1

/**
 * A stateless singleton; the mutation's linkCard payload becomes a LinkCardResponse.
 */
internal object RxPoweredByThreadRepositoryAddCardMapper : Func1<LinkCardMutation.Data, LinkCardResponse> {
    override fun call(data: LinkCardMutation.Data) = CreditCardMapper.from(data.linkCard())
}

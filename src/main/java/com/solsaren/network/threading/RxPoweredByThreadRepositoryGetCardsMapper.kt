/*
 * A Func1 for an RxJava map step; it hands the whole query data to CardMapper.fromGetCardsQuery
 * and returns that list unchanged.
 */
package com.solsaren.network.threading

import com.solsaren.network.apollo.mappers.CardMapper

import dosh.core.model.Card
import dosh.schema.model.authed.GetCardsQuery

import rx.functions.Func1

/**
 * A stateless singleton that turns the cards query data into Card models.
 */
internal object RxPoweredByThreadRepositoryGetCardsMapper : Func1<GetCardsQuery.Data, List<Card>> {
    override fun call(data: GetCardsQuery.Data) = CardMapper.fromGetCardsQuery(data)
}

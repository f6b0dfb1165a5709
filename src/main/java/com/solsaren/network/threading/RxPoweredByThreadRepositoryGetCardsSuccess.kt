/*
 * Adapts a card-list callback to RxJava's Action1; the same list instance is forwarded
 * synchronously, on the calling thread.
 */
package com.solsaren.network.threading

import dosh.core.model.Card

import rx.functions.Action1

/**
 * Delivers the mapped card list to onSuccess; an empty list is not an error.
 */
internal class RxPoweredByThreadRepositoryGetCardsSuccess<T>(private val onSuccess: (List<Card>) -> Unit) :
    Action1<List<Card>> {
    override fun call(list: List<Card>) = onSuccess(list)
}

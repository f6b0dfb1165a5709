/*
 * Bridges RxJava's Action1<Section> to a Kotlin lambda; the same Section instance reaches the
 * callback, synchronously on the emitting thread.
 */
package com.solsaren.network.threading

import dosh.core.model.Section

import rx.functions.Action1

/**
 * Delivers the emitted Section to onSuccess without changing it.
 */
internal class RxPoweredByThreadRepositoryActivateWelcomeOfferSuccess<T>(
    private val onSuccess: (Section) -> Unit
) : Action1<Section> {
    override fun call(section: Section) = onSuccess(section)
}

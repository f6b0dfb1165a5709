package com.solsaren.network.threading

import dosh.core.model.EducationalAlert
import rx.functions.Action1

/**
 * Passes each educational alert unchanged to onSuccess as an RxJava Action1.
 */
@Suppress("UNCHECKED_CAST")
internal class RxPoweredByThreadRepositoryGetEducationalAlertSuccess<T>(private val onSuccess: (EducationalAlert) -> Unit) :
    Action1<EducationalAlert> by Action1(onSuccess)

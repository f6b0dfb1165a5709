/*
 * Turns a list of search location segments into one flat list of their items, wrapped in an
 * Observable that emits that list once, so it can serve as a flatMap function.
 */
package com.solsaren.network.threading

import dosh.core.model.SearchLocation
import dosh.core.model.SearchLocationSegment
import rx.Observable
import rx.functions.Func1

@Suppress("UNCHECKED_CAST")
internal object RxPoweredByThreadRepositorySearchLocationFlatMapper :
    Func1<List<SearchLocationSegment>, Observable<out List<SearchLocation>>> by Func1<
        List<SearchLocationSegment>,
        Observable<out List<SearchLocation>>>({ segments ->
        Observable.just(
            mutableListOf<SearchLocation>().apply {
                // Items keep segment order, then item order; an empty segment list emits an empty
                // list.
                segments.forEach { segment ->
                    addAll(segment.items)
                }
            }.toList()
        )
    })

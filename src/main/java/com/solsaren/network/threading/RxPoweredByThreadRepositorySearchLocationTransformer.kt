/*
 * Adapts a stream of segment lists into a stream of flat location lists, so callers can apply the
 * flattening with compose.
 */
package com.solsaren.network.threading

import dosh.core.model.SearchLocation
import dosh.core.model.SearchLocationSegment
import rx.Observable

@Suppress("UNCHECKED_CAST")
internal object RxPoweredByThreadRepositorySearchLocationTransformer :
    Observable.Transformer<List<SearchLocationSegment>, List<SearchLocation>> by Observable.Transformer<
        List<SearchLocationSegment>,
        List<SearchLocation>>(
        {
            /**
             * Each upstream list yields exactly one flattened list, because the mapper emits a
             * single value.
             */
            it.flatMap(RxPoweredByThreadRepositorySearchLocationFlatMapper)
        }
    )

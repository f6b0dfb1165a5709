package dosh.core.redux.appstate

import dosh.cae.analytics.Screen

/**
 * [data] the data to fetch
 * [loading] a flag indicates if the data is in loading state
 * [error] an error captured when fetching the data
 * [type] see [LoadingType]
 */
data class DataFetch<T>(
    var data: T? = null,
    var loading: Boolean = false,
    var error: Throwable? = null,
    var type: LoadingType = LoadingType.FETCH,
    var from: Screen? = null
)

/*
 * Records whether loading is active, its kind and an optional screen.
 */
package dosh.core.redux.appstate

import dosh.cae.analytics.Screen

data class Loading(
    var isLoading: Boolean = false,
    var type: LoadingType = LoadingType.FETCH,
    var from: Screen? = null
)

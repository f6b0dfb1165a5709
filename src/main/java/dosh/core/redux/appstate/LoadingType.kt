/*
 * With exactly two entries, a Kotlin when over it needs no else branch.
 */
package dosh.core.redux.appstate

/**
 * FETCH is a first load with nothing shown yet; REFRESH reloads what is already shown.
 */
enum class LoadingType {
    FETCH,
    REFRESH
}

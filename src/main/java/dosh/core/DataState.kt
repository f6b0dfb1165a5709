/*
 * Holds one load result as a value, an in-progress flag or an error; the public constructors never
 * set both a value and an error.
 */
package dosh.core

data class DataState<T> private constructor(
    val value: T?,
    val fetching: Boolean,
    val error: Throwable?
) {
    constructor(fetching: Boolean = false) : this(null, fetching, null)

    constructor(value: T?) : this(value, false, null)

    constructor(error: Throwable) : this(null, false, error)
}

/*
 * Element before the last, or null when the list has under two items.
 */
package dosh.core.extensions

internal fun <T> List<T>.secondLastOrNull(): T? {
    return if (size > 1) {
        this[size - 2]
    } else {
        null
    }
}

/*
 * Declares deepCopy, which returns a value of the type parameter T.
 */
package dosh.core.model

interface PerformsDeepCopy<T> {
    fun deepCopy(): T
}

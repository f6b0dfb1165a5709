/*
 * Plain data holder for a message and cause; it is not throwable.
 */
package dosh.core.exceptions

data class FeedLoadException(val message: String?, val error: Throwable?)

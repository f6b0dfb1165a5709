/*
 * Fixed-message exception; the wrapped error is a property, not the cause.
 */
package dosh.core.exceptions

data class NotAuthorizedException(val error: Throwable): Exception("Not Authorized Exception")

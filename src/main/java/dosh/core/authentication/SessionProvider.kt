/*
 * Declares one call returning the current session's credentials, never null.
 */
package dosh.core.authentication

/**
 * Holds the values of the current session.
 */
interface SessionProvider {

    fun getSessionCredentials(): SessionCredentials
}

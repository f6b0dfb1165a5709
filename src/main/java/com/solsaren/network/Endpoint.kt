/*
 * Defines a sealed, closed set of endpoint singletons, each fixing a path string; two carry
 * deprecation warnings for callers.
 */
package com.solsaren.network

sealed class Endpoint(val path: String) {
    @Deprecated(message = "We don't support this on PoweredBy", level = DeprecationLevel.WARNING)
    object UNAUTHENTICATED : Endpoint("")

    @Deprecated(message = "We don't support this on PoweredBy", level = DeprecationLevel.WARNING)
    object AUTHENTICATION : Endpoint("")

    object AUTHENTICATED : Endpoint("poweredby")
}

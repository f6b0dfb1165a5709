/*
 * Authentication errors; AuthTokenExpired carries the reason as its message.
 */
package com.solsaren.poweredby.errors

internal sealed class PoweredByAuthenticationException : Throwable() {
    data class AuthTokenExpired(override val message: String) : PoweredByAuthenticationException()
}

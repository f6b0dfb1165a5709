/*
 * Holds decoded JWT claim fields; exp is a Double while iat is a String.
 */
package com.solsaren.network

data class JWTResponse(
    val iss: String,
    val sub: String,
    val exp: Double,
    val jti: String,
    val iat: String
)

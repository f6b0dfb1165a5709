/*
 * Keeps the raw string unchanged as token, with no parsing.
 */
package com.solsaren.network.apollo.parsers

/**
 * The token string sent in the authorization header.
 */
class SessionToken(raw: String) {

    val token: String = raw
}

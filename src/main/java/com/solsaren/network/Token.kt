/*
 * Wraps a raw JWT-style string and classifies it as valid, expired, malformed or empty. The
 * constructor Base64-decodes the second dot-separated segment and reads its exp field with Gson. A
 * passed expiration is overwritten when decoding succeeds. tokenState re-checks expiry on each
 * read, so the same instance can turn expired over time.
 */
package com.solsaren.network

import android.util.Base64
import com.solsaren.network.apollo.parsers.SessionToken
import com.google.gson.Gson
import org.joda.time.DateTime

class Token(gson: Gson, private val rawToken: String, expiration: Double? = null) {

    private var expiration: Double? = expiration

    private val initialTokenState: TokenState
    val stringToken: String get() = SessionToken(rawToken).token

    val tokenState: TokenState
        get() {
            return when {
                // If decoding succeeded but exp was absent, this stays ValidToken permanently. If
                // decoding failed but an expiration was passed in, the state is judged by that
                // expiration instead of MalformedToken.
                expiration == null -> initialTokenState
                isExpired(expiration!!) -> TokenState.ExpiredToken
                else -> TokenState.ValidToken
            }
        }

    init {
        if (rawToken.isEmpty()) {
            initialTokenState = TokenState.NullOrEmptyToken
        } else {
            val tokens = rawToken.split(".")
            // A string without a dot throws when reading tokens[1], which is caught here as
            // MalformedToken.
            initialTokenState = try {
                val jwtInfo = gson.fromJson(decodeToJson(tokens[1]), JWTResponse::class.java)
                this.expiration = jwtInfo.exp
                TokenState.ValidToken
            } catch (e: Exception) {
                TokenState.MalformedToken
            }
        }
    }

    private fun decodeToJson(json: String): String {
        return String(Base64.decode(json, Base64.URL_SAFE), Charsets.UTF_8)
    }

    sealed class TokenState {
        object ValidToken : TokenState()
        object ExpiredToken : TokenState()
        object MalformedToken : TokenState()
        object NullOrEmptyToken : TokenState()
    }

    companion object {
        fun isExpired(expiration: Double): Boolean {
            // Add a 5-minute buffer to the current time.
            val fiveMinutesFromNow = DateTime().plusMinutes(5).millis / 1000

            // Compare expiration to adjusted current time.
            // Expiration is seconds since epoch, now is millis since epoch.
            // Divide by 1000 to convert from millis to seconds
            return (fiveMinutesFromNow > expiration)
        }
    }

}

/*
 * Holds the session values that network calls need (token, user id, market id, and app, device and
 * ad ids) and turns them into a credentials object through getSessionCredentials. Callers fill it
 * in with the setters, usually setting the token after sign-in, and read it back through the
 * getters or as one snapshot. Many accessors lock on the instance, so a snapshot is built from
 * values that are not changing mid-read. clearSession resets only the user-bound values.
 */
package com.solsaren.network

import com.solsaren.network.authentication.TokenUpdateListener
import dosh.core.authentication.PoweredBySessionCredentials
import dosh.core.authentication.SessionCredentials
import dosh.core.authentication.SessionProvider
import dosh.core.log.DoshLogger

open class PoweredBySessionProvider : SessionProvider {

    var tokenUpdateListener: TokenUpdateListener? = null

    private var mutableToken: Token? = null

    fun setToken(token: Token) {
        DoshLogger.d("Networking - Setting token in session provider")
        synchronized(this) {
            mutableToken = token
            // The listener runs on the caller's thread while the lock is still held, so it is
            // notified before any other thread can replace or read a newer token.
            tokenUpdateListener?.tokenUpdated(token)
        }
    }

    fun getToken(): Token? = synchronized(this) {
        mutableToken
    }

    private var mutableDoshUserId: String? = null

    fun setDoshId(doshId: String) {
        synchronized(this) {
            mutableDoshUserId = doshId
        }
    }

    open fun getDoshId(): String? = synchronized(this) {
        mutableDoshUserId
    }

    private var mutableMarketId: String? = null

    fun setMarketId(marketId: String?) {
        mutableMarketId = marketId
    }

    open fun getMarketId(): String? {
        return mutableMarketId
    }

    private var mutableAppId: String? = null

    var appId: String?
        get() = synchronized(this) {
            mutableAppId
        }
        set(value) {
            synchronized(this) {
                mutableAppId = value
            }
        }

    private var mutableDeviceId: String? = null

    var deviceId: String?
        get() = synchronized(this) {
            mutableDeviceId
        }
        set(value) {
            synchronized(this) {
                mutableDeviceId = value
            }
        }

    private var mutableAdId: String? = null

    var adId: String?
        get() = synchronized(this) {
            mutableAdId
        }
        set(value) {
            mutableAdId = value
        }

    // Snapshot of the current session values; missing values become empty strings
    override fun getSessionCredentials(): SessionCredentials = synchronized(this) {
        // Each field is copied when this object is created, so later setter or clearSession calls
        // do not change a credentials object already handed out.
        object : PoweredBySessionCredentials {
            /**
             * The credential carries stringToken, taken from the raw token through SessionToken,
             * not the raw string itself.
             */
            override val token: String = mutableToken?.stringToken ?: ""

            override val doshUserId: String = mutableDoshUserId ?: ""

            override val marketPlaceId: String = mutableMarketId ?: ""

            override val appId: String = mutableAppId ?: ""

            override val deviceId: String = mutableDeviceId ?: ""

            override val adId: String = mutableAdId ?: ""
        }
    }

    // clear session values
    fun clearSession() {
        // appId, deviceId and adId are kept across a clear, and tokenUpdateListener is not
        // notified.
        mutableDoshUserId = null
        mutableMarketId = null
        mutableToken = null
    }
}

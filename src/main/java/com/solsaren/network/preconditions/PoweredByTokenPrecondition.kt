/*
 * Makes sure the session holds a valid token before a handler goes on, and asks the host-supplied
 * sessionTokenFetcher for a new one otherwise. A token counts as valid only when its tokenState is
 * ValidToken, and a missing token is treated as NullOrEmptyToken. A fetched string is parsed into
 * a Token. Only a valid one is stored in the session provider and pushed into the interceptor
 * header before the handler's callback in finished runs. Invalid fetched tokens go to
 * DoshErrorManager and are tracked as partner failures, and a missing fetcher is reported as
 * NoSessionTokenFetcher.
 */
package com.solsaren.network.preconditions

import com.solsaren.network.PoweredBySessionProvider
import com.solsaren.network.Precondition
import com.solsaren.network.Token
import com.solsaren.network.authentication.PoweredByAuthInterceptor
import com.google.gson.Gson
import dosh.cae.CAEAnalyticsService
import dosh.cae.spec.generated.PoweredBySpec
import dosh.core.error.DoshErrorManager
import dosh.core.error.DoshException
import dosh.core.log.DoshLogger
import dosh.core.utils.noOp

class PoweredByTokenPrecondition(
    private val sessionProvider: PoweredBySessionProvider,
    val interceptor: PoweredByAuthInterceptor,
    val caeAnalyticsService: CAEAnalyticsService
) : Precondition() {
    override val priority = 0

    /**
     * Takes a callback that the fetcher calls with the raw token string; while this is null,
     * resolvePrecondition cannot get a token.
     */
    var sessionTokenFetcher: (((String) -> Unit) -> Unit)? = null

    override fun isSatisfied(handlerHashCode: Int): Boolean {
        synchronized(this) {
            val token = sessionProvider.getToken()

            if (token?.tokenState == Token.TokenState.ValidToken) {
                finished[handlerHashCode]?.invoke()
                return true
            }

            return false
        }
    }

    override fun resolvePrecondition(handlerHashCode: Int) {
        synchronized(this) {
            if (isSatisfied(handlerHashCode)) {
                finished[handlerHashCode]?.invoke()
                return
            }

            // For example, a stored token in state ExpiredToken gives the pair (true,
            // ExpiredToken), which leads to a fetch.
            val (fetchToken, tokenState) = shouldFetchNewToken(sessionProvider.getToken())

            if (fetchToken) {
                val fetcher = sessionTokenFetcher
                if (fetcher != null) {
                    // Only the null, expired and malformed states map to a tracking reason; any
                    // other state is not tracked.
                    mapReason(tokenState)?.let {
                        caeAnalyticsService.trackAuthTokenRequested(it)
                    }

                    fetchToken(fetcher, handlerHashCode)
                } else {
                    caeAnalyticsService.trackAuthTokenPartnerMissingAuthClosure()
                    DoshErrorManager.onError(DoshException.NoSessionTokenFetcher)
                }
            } else {
                DoshLogger.d("Networking - Token Precondition Latch fail countdown")
                finished[handlerHashCode]?.invoke()
            }
        }
    }

    private fun fetchToken(fetcher: (callback: (token: String) -> Unit) -> Unit,
                           handlerHashCode: Int) {
        DoshLogger.d("Networking - Fetching token")

        fetcher { token ->
            DoshLogger.d("Networking - Retrieved token")

            val tokenPair = Token(Gson(), token)
            // The new token is checked by the same rule as the stored one, so a freshly fetched
            // but expired token is rejected.
            val (fetchNewToken, tokenState) = shouldFetchNewToken(tokenPair)

            if (fetchNewToken) {
                reportNewTokenState(tokenState)
                mapReason(tokenState)?.let {
                    caeAnalyticsService.trackAuthTokenPartnerFailure(it)
                }
            } else {
                // The provider is updated first because the header credentials are read back from
                // it.
                sessionProvider.setToken(tokenPair)
                interceptor.setCredentialsInHeader(sessionProvider.getSessionCredentials())
                DoshLogger.d("Networking - Token Precondition Latch success countdown")
                finished[handlerHashCode]?.invoke()
            }
        }
    }

    private fun shouldFetchNewToken(currentToken: Token?): Pair<Boolean, Token.TokenState> {
        // A null token is treated as NullOrEmptyToken, and the first value of the pair is true for
        // every state except ValidToken.
        val tokenState = currentToken?.tokenState ?: Token.TokenState.NullOrEmptyToken

        return (tokenState == Token.TokenState.ValidToken).not() to tokenState
    }

    private fun mapReason(state: Token.TokenState): PoweredBySpec.TokenReason? {
        return when (state) {
            is Token.TokenState.NullOrEmptyToken -> PoweredBySpec.TokenReason.TOKEN_NIL
            is Token.TokenState.ExpiredToken -> PoweredBySpec.TokenReason.TOKEN_EXPIRED
            is Token.TokenState.MalformedToken -> PoweredBySpec.TokenReason.TOKEN_MALFORMED
            else -> null
        }
    }

    private fun reportNewTokenState(newTokenState: Token.TokenState) {
        when (newTokenState) {
            is Token.TokenState.NullOrEmptyToken -> DoshErrorManager.onError(DoshException.NewTokenMissing)
            is Token.TokenState.MalformedToken -> DoshErrorManager.onError(DoshException.NewTokenMalformed)
            is Token.TokenState.ExpiredToken -> DoshErrorManager.onError(DoshException.NewTokenExpired)
            else -> noOp()
        }
    }
}

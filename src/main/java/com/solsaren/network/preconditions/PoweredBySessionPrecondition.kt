/*
 * Makes sure the session has both a Dosh id and a market id before a handler goes on, and fetches
 * the user configuration when either is missing. Waiting handlers are keyed by hash code in the
 * inherited finished map, and each callback is invoked and then removed once the ids are present
 * or the fetch ends. On success the ids are stored in the session provider and the interceptor
 * header is refreshed. On failure the error callback runs, and the handler is released on both
 * paths.
 */
package com.solsaren.network.preconditions

import com.solsaren.network.Endpoint
import com.solsaren.network.PoweredBySessionProvider
import com.solsaren.network.Precondition
import com.solsaren.network.authentication.PoweredByAuthInterceptor
import com.solsaren.network.threading.BaseThreadRepository
import dosh.core.log.DoshLogger
import dosh.core.model.ConfigurationResponse

open class PoweredBySessionPrecondition(
    var sessionProvider: PoweredBySessionProvider,
    var interceptor: PoweredByAuthInterceptor,
    var repo: BaseThreadRepository? = null,
    private val configurationResponseSuccess: (ConfigurationResponse) -> Unit,
    private val configurationResponseError: (Throwable) -> Unit
) : Precondition() {

    override val priority = 1

    override fun isSatisfied(handlerHashCode: Int): Boolean {
        synchronized(this) {
            if (areDoshAndMarketIdNotNull()) {
                finished[handlerHashCode]?.invoke()
                finished.remove(handlerHashCode)
                return true
            }
        }
        return false
    }

    override fun resolvePrecondition(handlerHashCode: Int) {
        synchronized(this) {
            // When both ids are already present, or repo is null, no fetch starts and no finished
            // callback is invoked here.
            if (areDoshOrMarketIdNull()) {
                repo?.getUserConfiguration(
                    Endpoint.AUTHENTICATED,
                    { configurationResponse ->
                        configurationResponseSuccess(configurationResponse)
                        sessionProvider.setMarketId(configurationResponse.marketId)
                        sessionProvider.setDoshId(configurationResponse.userId)
                        // This runs after both ids are set, so the credentials read back from the
                        // provider include the new values.
                        interceptor.setCredentialsInHeader(sessionProvider.getSessionCredentials())

                        DoshLogger.d("Networking - Session Precondition Latch countdown")
                        finished[handlerHashCode]?.invoke()
                        finished.remove(handlerHashCode)
                    },
                    { throwable ->
                        DoshLogger.d("Networking - Session Precondition Fetch failed Latch countdown")
                        configurationResponseError(throwable)
                        finished[handlerHashCode]?.invoke()
                        finished.remove(handlerHashCode)
                    }
                )
            }
        }
    }

    /**
     * An empty string counts the same as null, so both ids must be non-empty for the precondition
     * to hold.
     */
    private fun areDoshAndMarketIdNotNull() =
        sessionProvider.getDoshId().isNullOrEmpty().not() && sessionProvider.getMarketId()
            .isNullOrEmpty().not()

    private fun areDoshOrMarketIdNull() = areDoshAndMarketIdNotNull().not()
}

/*
 * Declares the root-level session lookups. The endpoint, the sandbox-token flag and the powered-by
 * message flag are non-null, while authentication, program name and session id may be null.
 */
package dosh.core.arch.redux.translator

import com.solsaren.network.Endpoint
import dosh.core.redux.appstate.BaseAppState

/**
 * Reads the session and program settings at the root of an app state.
 */
interface RootStateTranslator {
    fun getEndPoint(state: BaseAppState): Endpoint

    fun isAuthenticated(state: BaseAppState): Boolean?

    fun getProgramName(state: BaseAppState): String?

    fun getSessionId(state: BaseAppState): String?

    fun isUserUsingSandboxToken(state: BaseAppState): Boolean

    fun showPoweredByDoshMessage(state: BaseAppState): Boolean
}

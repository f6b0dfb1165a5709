/*
 * Mutable account-flow state: loading, error, toast and completion flags, all starting false or
 * null.
 */
package dosh.core.redux.appstate

import dosh.core.model.Toast

data class AccountFlowState(
        var loading: Boolean = false,
        var error: Throwable? = null,

        var toast: Toast? = null,

        var completed: Boolean = false,
        var fromTransfer: Boolean = false
)

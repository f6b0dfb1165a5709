/*
 * Account summary actions: each one narrows the whole PoweredByAppState to its
 * accountSummaryAppState and mutates only that part.
 */
package dosh.core.redux.action

import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.AccountSummaryAppState
import dosh.core.redux.appstate.PoweredByAppState

internal sealed class AccountSummaryAction : DoshAction() {
    override fun reduce(state: PoweredByAppState) = reduce(state.accountSummaryAppState)

    abstract fun reduce(state: AccountSummaryAppState)

    data class UserUpdateAccountSummaryAction(val name: String?, val profileImageURL: String?) : AccountSummaryAction() {
        // Both fields are overwritten, so a null argument clears the stored name or image URL.
        override fun reduce(state: AccountSummaryAppState) {
            state.name = name
            state.profileImageUrl = profileImageURL
        }
    }
}

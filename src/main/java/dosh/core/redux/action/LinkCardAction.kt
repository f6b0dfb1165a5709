/*
 * Base reduce for link card actions clears the previous link error and response before subclass
 * changes.
 */
package dosh.core.redux.action

import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.PoweredByAppState

sealed class LinkCardAction : DoshAction() {
    override fun reduce(state: PoweredByAppState) {
        state.linkCardAppState.error = null
        state.linkCardAppState.response = null
    }
}

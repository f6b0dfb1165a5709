/*
 * Brand details action for a pressed location phone number; its reduce leaves state unchanged.
 */
package dosh.core.redux.action

import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.PoweredByAppState

public sealed class BrandDetailsAction : DoshAction() {
    public data class ParticipatingLocationPhoneNumberPressed(val position: Int) :
        BrandDetailsAction() {
        override fun reduce(state: PoweredByAppState) {
        }
    }
}

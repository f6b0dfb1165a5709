package dosh.core.redux.action

import dosh.core.redux.appstate.PoweredByAppState

class ZipCodeChanged(private val zipCode: String) : LinkCardAction() {
    override fun reduce(state: PoweredByAppState) {
        super.reduce(state)
        // Only the first five digits of the zip code are kept
        state.linkCardAppState.cardInfo.zipCode = if (zipCode.length > 5) {
            zipCode.substring(0, 5)
        } else {
            zipCode
        }
    }
}

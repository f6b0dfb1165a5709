/*
 * Drives welcome offer activation through loading, success and error flags in
 * WelcomeOfferAppState. Each action turns the shared reduce into a narrower reduce on that
 * sub-state. Success also puts the updated section into every loaded feed, and Reset clears all
 * three flags.
 */
package dosh.core.redux.action

import dosh.core.model.Section
import dosh.core.model.feed.WelcomeOfferDetails
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.PoweredByAppState
import dosh.core.redux.appstate.offers.WelcomeOfferAppState

sealed class WelcomeOfferAction : DoshAction() {
    /**
     * Hands only the welcome offer slice to subclasses, so most actions never touch the rest of
     * the app state.
     */
    override fun reduce(state: PoweredByAppState) = reduce(state.welcomeOfferAppState)
    abstract fun reduce(state: WelcomeOfferAppState)

    data class ActivateWelcomeOffer(val offer: WelcomeOfferDetails, val didReselect: Boolean) : WelcomeOfferAction() {
        override fun reduce(state: WelcomeOfferAppState) {
            state.loading = true
            state.error = null
        }
    }

    object ModalShown : WelcomeOfferAction() {
        override fun reduce(state: WelcomeOfferAppState) {
        }
    }

    object Reset : WelcomeOfferAction() {
        override fun reduce(state: WelcomeOfferAppState) {
            state.loading = false
            state.error = null
            state.shouldDismiss = false
        }
    }

    object ActivateWelcomeOfferErrorHandled : WelcomeOfferAction() {
        override fun reduce(state: WelcomeOfferAppState) {
            state.error = null
        }
    }

    data class ActivateWelcomeOfferSuccess(val section: Section) : WelcomeOfferAction() {
        override fun reduce(state: PoweredByAppState) {
            // Calling super first runs the sub-state reduce below, so the flags are set before the
            // feeds are patched.
            super.reduce(state)

            // Replace the matching section in every loaded feed with the updated one
            state.feedAppState.entries.forEach { entry ->
                entry.value.pagedData.items.forEachIndexed { index, section ->
                    if (section.id == this.section.id) {
                        // Sections are matched by id; every feed holding that id gets the same new
                        // section object.
                        entry.value.pagedData.items[index] = this.section
                    }
                }
            }
        }

        override fun reduce(state: WelcomeOfferAppState) {
            state.loading = false
            state.error = null
            // shouldDismiss stays true until Reset clears it.
            state.shouldDismiss = true
        }
    }

    data class ActivateWelcomeOfferError(val error: Throwable) : WelcomeOfferAction() {
        override fun reduce(state: WelcomeOfferAppState) {
            state.loading = false
            state.error = error
        }
    }
}

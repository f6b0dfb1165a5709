/*
 * Sharing progress: idle, in progress, or completed with a message.
 */
package dosh.core.model.offers

sealed class OfferSharingState {
    object Idle : OfferSharingState()
    object InProgress : OfferSharingState()
    data class Completed(val message: String) : OfferSharingState()
}

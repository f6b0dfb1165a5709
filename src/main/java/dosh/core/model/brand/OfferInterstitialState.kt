/*
 * The two points of an interstitial's out phase: started and ended.
 */
package dosh.core.model.brand

enum class OfferInterstitialState {
    OUT_STARTED, OUT_ENDED
}

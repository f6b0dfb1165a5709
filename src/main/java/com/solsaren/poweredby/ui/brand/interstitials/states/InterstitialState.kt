/*
 * Every default is a no-op, so a new event added here leaves existing states unchanged, and an
 * event that arrives in the wrong step is dropped rather than failing. ClosingState holds no data
 * and is a single shared object.
 */
package com.solsaren.poweredby.ui.brand.interstitials.states

import com.solsaren.poweredby.ui.brand.interstitials.InterstitialContext

/**
 * A step of the interstitial flow. Each UI event goes to the context's current state; a state
 * acts only on the events it overrides and ignores the rest.
 */
abstract class InterstitialState {
    open fun initialize(interstitialContext: InterstitialContext) {}
    open fun onOutAnimationFinished(interstitialContext: InterstitialContext) {}
    open fun onAckButtonClicked(interstitialContext: InterstitialContext) {}
    open fun onResume(interstitialContext: InterstitialContext) {}
    open fun onScreenDismissed(interstitialContext: InterstitialContext) {}
    open fun navigateToDestination(interstitialContext: InterstitialContext) {}
}

/**
 * The flow is over: every event is ignored.
 */
object ClosingState : InterstitialState()

/*
 * Extends the card-link fragment so the card layout gets bottom padding equal to the keyboard
 * height while the keyboard is visible, and zero once it hides.
 */
package com.solsaren.poweredby.ui.cardlinking

import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider

import com.solsaren.poweredby.R

import dosh.cae.analytics.CardLinkingAnalyticsService
import dosh.cae.analytics.StateAnalyticsService

import org.greenrobot.eventbus.EventBus

class PoweredByLinkCardFragment(
    private val viewModelFactory: ViewModelProvider.Factory,
    eventBus: EventBus,
    stateAnalyticsService: StateAnalyticsService,
    cardLinkingAnalyticsService: CardLinkingAnalyticsService
) : LinkCardFragment(viewModelFactory, eventBus, stateAnalyticsService, cardLinkingAnalyticsService) {

    override fun onKeyboardVisibilityChanged(visible: Boolean, keyboardHeight: Int) {
        super.onKeyboardVisibilityChanged(visible, keyboardHeight)

        val bottomPadding = if (visible) keyboardHeight else 0
        // Needs the fragment's view to exist, and overwrites any left, top or right padding of the
        // layout with zero.
        view!!.findViewById<LinearLayout>(R.id.linkCardLayout).setPadding(0, 0, 0, bottomPadding)
    }
}

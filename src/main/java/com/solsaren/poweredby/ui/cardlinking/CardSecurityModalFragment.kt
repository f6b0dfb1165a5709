/*
 * Shows a card security alert that logs a view event when created and closes when its top-left
 * Close label is tapped. Its Builder hands the analytics service to the fragment it creates and
 * shows the modal through navigation.
 */
package com.solsaren.poweredby.ui.cardlinking

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.solsaren.poweredby.R
import com.solsaren.poweredby.core.nav.Destination
import com.solsaren.poweredby.core.nav.Voyage
import com.solsaren.poweredby.ui.alerts.DoshAlertModalFragment

import dosh.cae.analytics.CardLinkingAnalyticsService

class CardSecurityModalFragment(
    private val cardLinkingAnalyticsService: CardLinkingAnalyticsService
): DoshAlertModalFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate, so the event is logged once per fragment creation, before any view
        // exists.
        cardLinkingAnalyticsService.addCardSecurityViewed()
    }

    override val topLeftLabelString: String
        get() = getString(R.string.dosh_close)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // "Close" closes the modal.
        view.findViewById<TextView>(R.id.topLeftLabel).setOnClickListener { dismiss() }
    }

    class Builder: DoshAlertModalFragment.Builder() {
        /**
         * As lateinit, createDialog throws if the setter was not called first.
         */
        private lateinit var cardLinkingAnalyticsService: CardLinkingAnalyticsService

        fun setCardLinkingAnalyticsService(cardLinkingAnalyticsService: CardLinkingAnalyticsService): Builder {
            this.cardLinkingAnalyticsService = cardLinkingAnalyticsService
            return this
        }

        override fun createDialog(): DoshAlertModalFragment = CardSecurityModalFragment(cardLinkingAnalyticsService)

        override fun showWithVoyage() {
            // Navigation carries only the alert data, and nothing is shown if Voyage.instance is
            // null.
            Voyage.instance?.setSailTo(Destination.CardSecurityModal(getAlertModalData()))
        }
    }
}

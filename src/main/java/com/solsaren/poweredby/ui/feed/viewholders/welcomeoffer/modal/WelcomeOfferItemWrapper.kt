/*
 * Wraps welcome-offer details so the list can match rows and spot changes.
 */
package com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.modal

import dosh.core.model.feed.WelcomeOfferDetails
import dosh.core.ui.common.Differentiator

sealed class WelcomeOfferItemWrapper : Differentiator {
    data class Item(val item: WelcomeOfferDetails) : WelcomeOfferItemWrapper() {
        /**
         * Same row when both are Items with equal ids, even if other fields differ.
         */
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return (instance is Item && instance.item.id == item.id)
        }

        /**
         * Contents match only when the whole details are equal.
         */
        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return (instance is Item && instance.item == item)
        }
    }
}

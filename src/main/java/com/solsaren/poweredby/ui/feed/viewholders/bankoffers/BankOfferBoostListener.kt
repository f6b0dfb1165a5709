/*
 * Bridges the boost toggle to the feed: when a boost starts, the bank offer row's activation
 * details go to the feed listener's onBoost.
 */
package com.solsaren.poweredby.ui.feed.viewholders.bankoffers

import com.solsaren.poweredby.ui.boost.BoostToggle
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener

/**
 * Boosting a bank offer row activates the row's offer.
 */
class BankOfferBoostListener(
    private val listener: FeedListener,
    private val item: FeedItemWrapper.BankOffer
) : BoostToggle.BoostListener {
    /**
     * Only the start of a boost is overridden; the details are read from the row when the boost
     * starts, not when the listener is made.
     */
    override fun onBoostStarted() {
        listener.onBoost(item.item.offerItemActivationDetails)
    }
}

/*
 * Declares the binding contract for activation offer views: two overloads unpack feed source
 * items, and the third takes the individual fields.
 */
package com.solsaren.poweredby.ui.offers

import android.view.View
import com.solsaren.poweredby.ui.boost.BoostToggle
import dosh.core.SectionContentItem
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.Image
import dosh.core.model.OfferItemActivationDetails
import org.joda.time.DateTime

internal interface ActivationView {

    /**
     * Defaults to no divider; ActivationCardView keeps this null result through its super call.
     */
    fun bottomDivider(): View? {
        return null
    }

    fun bind(
        source: SectionContentItem.ContentFeedItemActivation,
        locked: Boolean,
        activationListener: BoostToggle.BoostListener
    )

    fun bind(
        source: SectionContentItem.ContentFeedItemActivationCard,
        locked: Boolean,
        activationListener: BoostToggle.BoostListener
    )

    /**
     * textItems is nullable; ActivationCardView's card overload passes null.
     */
    fun bind(
        offerLogo: Image,
        offerTitle: String,
        offerDescription: String?,
        offerItemActivationDetails: OfferItemActivationDetails,
        cashBack: CashBackRepresentableDetails,
        expiration: DateTime?,
        locked: Boolean,
        textItems: List<String>?,
        activationListener: BoostToggle.BoostListener
    )
}

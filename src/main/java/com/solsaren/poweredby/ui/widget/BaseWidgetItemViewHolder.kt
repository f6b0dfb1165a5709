/*
 * Shows one activation offer row in the widget list. The holder looks up its ActivationView once,
 * and each bind copies the offer's fields into it, sends boost starts and row taps to the
 * OfferWidgetListener, and shows or hides the bottom divider.
 */
package com.solsaren.poweredby.ui.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.boost.BoostToggle
import com.solsaren.poweredby.ui.common.extensions.invisible
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.offers.ActivationView
import dosh.core.model.OffersWidgetItem

internal sealed class BaseWidgetItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class OfferItemActivationViewHolder(itemView: View, private val offerWidgetListener: OfferWidgetListener) :
        BaseWidgetItemViewHolder(itemView) {

        /**
         * The layout given to this holder must contain an ActivationView under this id, or
         * construction throws.
         */
        private val activationView = itemView.findViewById<View>(R.id.activationView) as ActivationView
        fun bind(offer: OffersWidgetItem.OffersWidgetItemActivation, hideBottomDivider: Boolean) {
            val item = offer.item
            activationView.bind(
                offerLogo = item.logo,
                offerTitle = item.title,
                offerDescription = item.description,
                offerItemActivationDetails = item.offerItemActivationDetails,
                cashBack = item.cashBack,
                expiration = item.expiration,
                locked = false,
                textItems = item.textItems,
                activationListener = object : BoostToggle.BoostListener {
                    override fun onBoostStarted() {
                        offerWidgetListener.onOfferActivationStarted(item.offerItemActivationDetails)
                    }
                }
            )
            // Set again on every bind, replacing the previous listener, so a recycled row reacts
            // only for its current offer; taps on items without an action do nothing.
            itemView.setOnClickListener {
                item.action?.let { actions ->
                    offerWidgetListener.onDeepLinkTriggered(actions)
                }
            }
            // hideBottomDivider is true only for the adapter's last position; nothing changes when
            // the view has no divider.
            activationView.bottomDivider()?.let {
                if (hideBottomDivider) it.invisible() else it.visible()
            }
        }
    }
}

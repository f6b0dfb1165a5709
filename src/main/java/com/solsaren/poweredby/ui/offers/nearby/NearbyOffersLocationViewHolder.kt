/*
 * Shows the row that asks the user to turn on location or to grant location permission. It hides
 * its container when neither is needed; otherwise it sends the button press to the matching
 * listener callback.
 */
package com.solsaren.poweredby.ui.offers.nearby

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible

import dosh.core.ui.common.adapter.GenericViewHolder

class NearbyOffersLocationViewHolder(itemView: View) :
    GenericViewHolder<NearbyOffersWrapper.DisabledLocation, NearbyOffersListener>(itemView) {
    private val enableLocationView = itemView.findViewById<LinearLayout>(R.id.locationsContainer)
    private val enableLocationButton: Button = itemView.findViewById(R.id.enableLocationButton)

    override fun bind(wrapperItem: NearbyOffersWrapper.DisabledLocation, listener: NearbyOffersListener) {
        super.bind(wrapperItem, listener)

        // The container is hidden only when both flags are false; if either flag is true, it is
        // shown.
        if (!wrapperItem.showEnableLocation && !wrapperItem.showRequestLocationPermission) {
            enableLocationView.gone()
        } else {
            enableLocationView.visible()

            // The click listener is replaced on every bind, so a reused holder acts on the flags
            // of the item it now shows.
            enableLocationButton.setOnClickListener {
                // Permission takes priority: with showEnableLocation=true and
                // showRequestLocationPermission=true, a press calls requestLocationPermission, not
                // enableLocation.
                if (wrapperItem.showRequestLocationPermission) {
                    listener.requestLocationPermission()
                } else {
                    listener.enableLocation()
                }
            }
        }
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): NearbyOffersLocationViewHolder {
            val view = layoutInflater.inflate(R.layout.dosh_main_offer_disabled_location, parent, false)
            return NearbyOffersLocationViewHolder(view)
        }
    }
}

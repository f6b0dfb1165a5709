/*
 * Builds and fills one brand row of the welcome-offer list: create inflates the row, and bind
 * shows the logo, the title, the cash-back amount from the offer's modifier and the base amount
 * struck through.
 */
package com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.modal

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.DoshLogoImageView

import dosh.core.ui.common.adapter.GenericViewHolder

class WelcomeOfferBrandViewHolder(itemView: View) :
    GenericViewHolder<WelcomeOfferItemWrapper.Item, WelcomeOffersAdapter.Listener>(itemView) {

    private val logo: DoshLogoImageView = itemView.findViewById(R.id.welcomeOfferBrandLogo)
    private val name: TextView = itemView.findViewById(R.id.welcomeOfferBrandName)
    private val cashBack: TextView = itemView.findViewById(R.id.welcomeOfferCashBackAmount)
    private val strikeCashBack: TextView = itemView.findViewById(R.id.welcomeOfferCashBackStrikeAmount)

    override fun bind(wrapperItem: WelcomeOfferItemWrapper.Item, listener: WelcomeOffersAdapter.Listener) {
        super.bind(wrapperItem, listener)

        logo.loadLogo(wrapperItem.item.image.url, wrapperItem.item.image.scalingMode)

        name.text = wrapperItem.item.title
        // Any null along the cashBack, modifier, cashBack chain sets null text, blanking this
        // amount while the struck one may still show.
        cashBack.text = wrapperItem.item.cashBack?.modifier?.cashBack?.getDetailsDisplay()
        strikeCashBack.text = wrapperItem.item.cashBack?.getDetailsDisplay(false)
        // OR-ing keeps the existing paint flags, so repeating this on a recycled row changes
        // nothing.
        strikeCashBack.paintFlags = strikeCashBack.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): WelcomeOfferBrandViewHolder {
            // Passing parent with attachToRoot false gives the row layout params without attaching
            // it.
            return WelcomeOfferBrandViewHolder(layoutInflater.inflate(R.layout.dosh_feed_section_welcome_offer_brand, parent, false))
        }
    }

}

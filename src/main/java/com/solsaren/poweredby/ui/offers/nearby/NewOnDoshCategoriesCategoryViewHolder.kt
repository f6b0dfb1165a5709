/*
 * Binds one new-offer entry into a card layout. It fills in the cash-back text through a formatted
 * string template, then the brand name, then loads the card image with Glide using the card's own
 * scaling mode. The three views are looked up once per holder and reused on every bind.
 */
package com.solsaren.poweredby.ui.offers.nearby

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.setScaleMode
import com.solsaren.poweredby.ui.offers.nearby.categories.OfferCategoriesListener
import com.solsaren.poweredby.ui.offers.nearby.categories.OfferCategoriesWrapper
import dosh.core.ui.common.adapter.GenericViewHolder

class NewOnDoshCategoriesCategoryViewHolder(itemView: View) :
    GenericViewHolder<OfferCategoriesWrapper.NewOffer, OfferCategoriesListener>(itemView) {

    private val image = itemView.findViewById<ImageView>(R.id.cardImage)
    private val brandTitle = itemView.findViewById<TextView>(R.id.brandTitle)
    private val cashBack = itemView.findViewById<TextView>(R.id.cashBack)

    override fun bind(wrapperItem: OfferCategoriesWrapper.NewOffer, listener: OfferCategoriesListener) {
        super.bind(wrapperItem, listener)
        val newOnDoshOffer = wrapperItem.newOnDoshOffer
        // The cash-back display value is inserted into the dosh_back_template_formatted string
        // resource rather than shown as is.
        cashBack.text = itemView.context.getString(
            R.string.dosh_back_template_formatted,
            newOnDoshOffer.cashBack.display
        )
        brandTitle.text = newOnDoshOffer.brandName
        // With no card, any earlier image request is cleared and the ImageView is emptied.
        newOnDoshOffer.card?.let { card ->
            Glide.with(itemView.context)
                .load(card.url)
                .apply(RequestOptions().setScaleMode(card.scalingMode))
                .into(image)
        } ?: run {
            Glide.with(itemView.context).clear(image)
            image.setImageDrawable(null)
        }
    }

    companion object {
        /**
         * attachToRoot is false because RecyclerView attaches the item view itself. The parent is
         * passed only so the layout params are resolved.
         */
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup) = NewOnDoshCategoriesCategoryViewHolder(
            layoutInflater.inflate(R.layout.dosh_new_on_dosh_card, parent, false)
        )
    }
}

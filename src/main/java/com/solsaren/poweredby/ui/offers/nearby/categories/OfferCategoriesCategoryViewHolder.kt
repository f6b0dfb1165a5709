/*
 * Shows one category as a card with its title and, when the category has a banner, a logo loaded
 * from the banner's URL and scaling mode. The factory inflates the card layout, and bind fills it
 * again from the wrapped category each time the holder is reused.
 */
package com.solsaren.poweredby.ui.offers.nearby.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.DoshLogoImageView
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.offers.nearby.categories.OfferCategoriesWrapper.Category

import dosh.core.ui.common.adapter.GenericViewHolder

class OfferCategoriesCategoryViewHolder(itemView: View) : GenericViewHolder<Category, OfferCategoriesListener>(itemView) {

	public override fun bind(wrapperItem: Category, listener: OfferCategoriesListener) {
		super.bind(wrapperItem, listener)
		cardView.visible()
		val category = wrapperItem.category

		categoryText.text = category.title

		// The logo is loaded only when the category has a banner; a category without one skips the
		// load and hides the logo.
		logoView.visibility = if (category.banner != null) View.VISIBLE else View.INVISIBLE
		category.banner?.apply {
			logoView.loadLogo(this.url, this.scalingMode)
		}
	}

	/**
	 * These lookups run when the holder is constructed, before any bind call, even though they are
	 * declared below bind.
	 */
	private val cardView: CardView = itemView.findViewById(R.id.card)
	private val logoView: DoshLogoImageView = itemView.findViewById(R.id.image)
	private val categoryText: TextView= itemView.findViewById(R.id.categoryText)

	companion object {
		fun create(layoutInflater: LayoutInflater, parent: ViewGroup): OfferCategoriesCategoryViewHolder {
			// attachToRoot is false because the RecyclerView adds the view itself, and parent only
			// supplies layout parameters.
			val view = layoutInflater.inflate(R.layout.dosh_category_card, parent, false)
			return OfferCategoriesCategoryViewHolder(view)
		}
	}
}

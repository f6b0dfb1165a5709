/*
 * Wraps the kinds of cell the category grid can show, and each kind tells whether another item is
 * the same entry and whether its content matches. Category and NewOffer match by category id or
 * brand id and compare contents by equality of the wrapped model. Blank and loading cells match
 * any cell of their own kind.
 */
package com.solsaren.poweredby.ui.offers.nearby.categories

import dosh.core.model.NewOnDoshOffer
import dosh.core.model.OfferCategory
import dosh.core.ui.common.Differentiator

sealed class OfferCategoriesWrapper : Differentiator {
	class Category(val category: OfferCategory) : OfferCategoriesWrapper() {
		override fun areItemsTheSame(instance: Differentiator): Boolean {
			return instance is Category && category.id == instance.category.id
		}

		override fun areContentsTheSame(instance: Differentiator): Boolean {
			// Equal ids with unequal categories mean the same cell with changed content.
			return instance is Category && category == instance.category
		}
	}

	class NewOffer(val newOnDoshOffer: NewOnDoshOffer) : OfferCategoriesWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
			return instance is NewOffer && newOnDoshOffer.brandId == instance.newOnDoshOffer.brandId
		}

		override fun areContentsTheSame(instance: Differentiator): Boolean {
			return instance is NewOffer && newOnDoshOffer == instance.newOnDoshOffer
		}
	}

    class BlankSpace : OfferCategoriesWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is BlankSpace
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            // Blank cells carry no data, so their content never differs.
            return true
        }
    }

    class Loading : OfferCategoriesWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is Loading
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return true
        }
    }
}

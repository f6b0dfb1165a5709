/*
 * Defines the row types a nearby-offers list can hold, each answering the two Differentiator
 * questions: whether another row is the same item, and whether its content is unchanged. Most
 * types have areContentsTheSame reuse areItemsTheSame, so any field they compare makes a changed
 * value count as a different item rather than as changed content. Categories works the other way:
 * any two Categories rows are the same item, and their rows and loading flag decide whether the
 * content changed. Divider, BlankCell and CardsNotLinked match any instance of their own type and
 * always report unchanged content.
 */
package com.solsaren.poweredby.ui.offers.nearby

import dosh.core.model.OfferCategoryRow
import dosh.core.model.feed.Venue
import dosh.core.ui.common.Differentiator
import dosh.core.ui.loadingadapter.ListIndexInformation

sealed class NearbyOffersWrapper : Differentiator {
    /**
     * Both flags are part of identity, so toggling either one makes the row a different item;
     * because they are vars, their values at the moment of comparison are what count.
     */
    class DisabledLocation(var showEnableLocation: Boolean = false, var showRequestLocationPermission: Boolean = false) :
        NearbyOffersWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is DisabledLocation && showEnableLocation == instance.showEnableLocation && showRequestLocationPermission == instance.showRequestLocationPermission
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return areItemsTheSame(instance)
        }
    }

    /**
     * Identity rests only on venue equality, so a change only in instantOffersIconFeatureAllowed,
     * listIndexInformation or showDivider is reported as neither a new item nor changed content.
     */
    class NearbyOffer(
        val venue: Venue,
        val instantOffersIconFeatureAllowed: Boolean,
        val listIndexInformation: ListIndexInformation,
        val showDivider: Boolean
    ) :
        NearbyOffersWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is NearbyOffer && venue == instance.venue
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return areItemsTheSame(instance)
        }
    }

    object Divider : NearbyOffersWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is Divider
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return true
        }
    }

    /**
     * Two Loading rows with different showDivider values count as different items.
     */
    class Loading(val showDivider: Boolean) : NearbyOffersWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is Loading && showDivider == instance.showDivider
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return areItemsTheSame(instance)
        }
    }

    /**
     * Any Categories row matches any other as an item, so a refresh is compared as a content
     * change of the same row.
     */
    class Categories(val categoryRows: List<OfferCategoryRow>, val isLoading: Boolean) : NearbyOffersWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is Categories
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return instance is Categories && categoryRows == instance.categoryRows && isLoading == instance.isLoading
        }
    }

    object BlankCell : NearbyOffersWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is BlankCell
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return true
        }
    }

    class CardsNotLinked : NearbyOffersWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is CardsNotLinked
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return true
        }
    }

    /**
     * text is an Int and is compared by value. areContentsTheSame returns true for any argument,
     * so only areItemsTheSame tells headers apart.
     */
    class Header(val text: Int) : NearbyOffersWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is Header && text == instance.text
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return true
        }
    }

    class Subtitle(val text: Int) : NearbyOffersWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is Subtitle && text == instance.text
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return true
        }
    }

    /**
     * Same comparison pattern as Subtitle, but keyed on a String value instead of an Int.
     */
    class SubtitleText(val text: String) : NearbyOffersWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is SubtitleText && text == instance.text
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return true
        }
    }
}

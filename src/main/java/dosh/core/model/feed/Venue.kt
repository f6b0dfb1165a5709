package dosh.core.model.feed

import android.os.Parcelable
import dosh.core.Location
import dosh.core.model.Distance
import dosh.core.model.brand.Brand
import dosh.core.model.brand.BrandOfferNearbyDetails
import kotlinx.android.parcel.Parcelize

/** Defines a single venue of a brand that is nearby. */
@Parcelize
data class Venue(
        val id: String,
        val location: Location,
        val brand: Brand,
        val offer: BrandOfferNearbyDetails,
        val distance: Distance?
) : Parcelable

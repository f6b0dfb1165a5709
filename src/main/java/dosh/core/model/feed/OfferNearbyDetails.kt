package dosh.core.model.feed

import android.os.Parcelable
import dosh.core.model.CashBackRepresentableDetails
import kotlinx.android.parcel.Parcelize

/**
 * A collection of offer details related to nearby.
 * @property id An offer identifier.
 * @property cashBack Optionally, the amount of cash back applicable on the offer.
 */
@Parcelize
data class OfferNearbyDetails(
        val id: String,
        val cashBack: CashBackRepresentableDetails?
) : Parcelable

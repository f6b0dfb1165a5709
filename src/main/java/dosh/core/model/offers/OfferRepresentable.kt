/*
 * Parcelable offer view: required cash back plus optional metadata, expiration and activation
 * details.
 */
package dosh.core.model.offers

import android.os.Parcelable
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.OfferItemActivationDetails
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime

/**
 * Parcelize builds the Parcel code from these constructor properties.
 */
@Parcelize
data class OfferRepresentable(
    val cashBack: CashBackRepresentableDetails,
    val metadata: OfferRepresentableMetadata?,
    val expiration: DateTime?,
    val activationDetails: OfferItemActivationDetails?
) :
    Parcelable

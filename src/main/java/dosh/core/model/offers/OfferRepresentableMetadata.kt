/*
 * Closed set of offer metadata kinds carried inside an offer; its one variant wraps an optional
 * button impression payload.
 */
package dosh.core.model.offers

import android.os.Parcelable
import dosh.core.model.ButtonImpressionPayload
import kotlinx.android.parcel.Parcelize

sealed class OfferRepresentableMetadata : Parcelable {
    @Parcelize
    data class OfferRepresentableButtonOfferMetadata(val buttonImpressionPayload: ButtonImpressionPayload?) :
        OfferRepresentableMetadata()
}

/*
 * Writes an offers-map marker to a Parcel and reads it back through CREATOR, expecting an equal
 * object. The marker holds an image, a location and cash-back details with a nested boost.
 */
package dosh.core.model

import android.os.Parcel
import dosh.core.Location
import dosh.core.model.CashBackAmplifiedDetails.CashBackAmplifiedTimeRange
import dosh.core.model.CashBackRepresentableDetails.CashBackFixedDetails.CashBackPercentageDetails
import dosh.core.model.brand.BrandOfferNearbyDetails
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelRoundTripTest {

    @Test
    fun markerSurvivesParcel() {
        val now = DateTime.now()
        // The boost is nested inside the base detail so that the round trip covers nested objects
        // and their date-times.
        val boost = CashBackAmplifiedTimeRange(CashBackPercentageDetails(500, "5%", null, "Cash back"), now, now.plusHours(1))
        val cashBack = CashBackRepresentableDetails(CashBackPercentageDetails(100, "1%", boost, "Cash back"), null)
        // The negative longitude checks that the sign of a coordinate survives the round trip.
        val marker = OffersMapMarkerData(
            "b1", "Brand", Image("https://img/1.png", Image.ScalingMode.FIT), Location(1.5, -2.5), "1 mi", "v1",
            BrandOfferNearbyDetails("o1", cashBack)
        )

        val parcel = Parcel.obtain()
        marker.writeToParcel(parcel, 0)
        // Reading starts at the current data position, so the parcel must be rewound to zero first
        // or createFromParcel would begin after the written data.
        parcel.setDataPosition(0)
        val read = OffersMapMarkerData.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(marker, read)
    }
}

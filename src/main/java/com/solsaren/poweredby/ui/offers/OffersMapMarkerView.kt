/*
 * Builds an off-screen view for one offers map marker. It inflates the marker layout and gives it
 * a fixed size at construction, so it can be rendered without being attached to a window. The
 * offer overload fills in the cash back text, loads the brand logo asynchronously, and hands the
 * marker back through ImageReadyCallback once loading succeeds or fails. The user-location
 * overload calls back at once with no offer data.
 */
package com.solsaren.poweredby.ui.offers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.getDp
import com.solsaren.poweredby.ui.common.logo.LogoBitmapLoader

import dosh.core.Location
import dosh.core.model.OffersMapMarkerData

class OffersMapMarkerView(
        context: Context,
        zIndex: Float
) {

    interface ImageReadyCallback {
        fun attachOfferMarkerToMap(offersMapMarkerData: OffersMapMarkerData?, userLocation: Location? = null, markerView: OffersMapMarkerView)
    }

    val itemView: View = LayoutInflater.from(context).inflate(R.layout.dosh_offers_map_marker, null)
    private val priceView: TextView = itemView.findViewById(R.id.price)
    private val logoImageView: ImageView = itemView.findViewById(R.id.logo)
    private val bitmapLoader: LogoBitmapLoader by lazy { LogoBitmapLoader() }

    /**
     * Measuring exactly 99dp by 65dp and laying out at the origin gives the detached view real
     * dimensions; without this its measured width and height would stay zero.
     */
    init { with(itemView) {
        measure(
                View.MeasureSpec.makeMeasureSpec(99.getDp(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(65.getDp(), View.MeasureSpec.EXACTLY)
        )
        layout(0, 0, measuredWidth, measuredHeight)
    }}

    fun bindTo(offersMapMarkerData: OffersMapMarkerData, imageReadyCallback: ImageReadyCallback) {
        // Markers without a cash back text are not shown
        offersMapMarkerData.brandOfferNearbyDetails.cashBack?.display?.takeIf { it.isNotEmpty() }?.let {
            priceView.text = it
        } ?: return
        offersMapMarkerData.icon?.let {
            logoImageView.apply {
                // Both outcomes report the marker. On error the logo view keeps whatever drawable
                // it already had.
                bitmapLoader.loadMapLogoBitmap(
                    context,
                    it.url,
                    onSuccess = { logoDrawable ->
                        this.setImageDrawable(logoDrawable)
                        imageReadyCallback.attachOfferMarkerToMap(
                            offersMapMarkerData = offersMapMarkerData,
                            markerView = this@OffersMapMarkerView
                        )
                    },
                    onError = {
                        imageReadyCallback.attachOfferMarkerToMap(
                            offersMapMarkerData = offersMapMarkerData,
                            markerView = this@OffersMapMarkerView
                        )
                    }
                )
            }
        }
    }

    fun bindTo(userLocation: Location?, imageReadyCallback: ImageReadyCallback) {
        imageReadyCallback.attachOfferMarkerToMap(null, userLocation = userLocation, markerView = this)
    }
}

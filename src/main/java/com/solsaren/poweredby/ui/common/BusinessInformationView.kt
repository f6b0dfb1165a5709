/*
 * Shows one participating location's address, phone number, cash-back details, hours and supported
 * cards in a vertical layout inflated from a resource. bind stores the location and a dial
 * callback, then shows or hides each child section. The click handlers set up in init read those
 * stored values later, so phone and map taps do nothing until bind has run. Taps anywhere on the
 * view, or single taps on the address, switch the hours of operation between expanded and
 * collapsed.
 */
package com.solsaren.poweredby.ui.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.brand.cards.BrandDetailsSupportedCardsAdapter
import com.solsaren.poweredby.ui.brand.participating.locations.ParticipatingLocationsUiModel
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.events.DialPhone
import kotlinx.android.synthetic.main.dosh_business_information_view.view.*
import java.util.Locale

/**
 * A view that displays a [ParticipatingLocationsUiModel.LocationInfo] -- an address, cash back info,
 * and (optionally) a phone number and operating hours.
 */
internal class BusinessInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set by the latest bind; showDialDialog returns early while it is null.
     */
    private var callback: ((DialPhone) -> Unit)? = null
    private var locationInfo: ParticipatingLocationsUiModel.LocationInfo? = null

    init {
        orientation = VERTICAL
        isClickable = true
        inflate(context, R.layout.dosh_business_information_view, this)
        // Tapping the address opens navigation to the stored coordinates.
        streetAddress.setOnClickListener {
            launchGoogleMaps()
        }
        phoneNumber.setOnClickListener {
            showDialDialog()
        }
        // Single taps on the address also toggle the hours; onSingleTapConfirmed fires only once
        // the detector has ruled out a double tap.
        val tapListener = object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                toggleHoursOfOperation()
                return super.onSingleTapConfirmed(e)
            }
        }
        val detector = GestureDetector(context, tapListener)
        // Routes touches on the address through the detector so that confirmed single taps there
        // toggle the hours.
        streetAddress.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
        // Taps on the rest of the view toggle the hours section.
        setOnClickListener {
            toggleHoursOfOperation()
        }
    }

    /**
     * This must be called before the phone and map taps do anything. Every call sets the
     * visibility of each section again.
     */
    fun bind(
        locationInfo: ParticipatingLocationsUiModel.LocationInfo,
        instantOffersIconFeatureAllowed: Boolean,
        isAuthenticated: Boolean,
        showSupportedCards: Boolean,
        callback: (DialPhone) -> Unit
    ) {
        this.locationInfo = locationInfo
        this.callback = callback
        if (locationInfo.address.isNotBlank()) {
            streetAddress?.text = locationInfo.address
            streetAddress?.visible()
        } else {
            streetAddress?.gone()
        }

        // When the feature is on, the icon is shown and the default label is the instant cash back
        // string. In either branch, a label supplied by the location replaces the default.
        if (instantOffersIconFeatureAllowed) {
            cashBackIcon.visible()
            cashBackLabel?.visible()
            locationInfo.cashBackLabel?.let { cashBackLabel.text = it }
                ?: run { cashBackLabel.setText(R.string.dosh_instant_cash_back) }
        } else {
            cashBackIcon.gone()
            cashBackLabel?.visible()
            locationInfo.cashBackLabel?.let { cashBackLabel.text = it }
                ?: run { cashBackLabel.setText(R.string.dosh_cash_back) }
        }

        if (locationInfo.dialLocation.displayablePhoneNumber.isNotBlank()) {
            phoneNumber?.text = locationInfo.dialLocation.displayablePhoneNumber
            phoneNumber?.visible()
        } else {
            phoneNumber?.gone()
        }

        // This runs after the label logic above and can hide the label again. A null cashBack does
        // not count as blank: with cashBack null and the user signed in, the else branch runs. An
        // empty cashBack or a signed-out user hides both the percent and the label.
        if (locationInfo.cashBack?.isBlank() == true || !isAuthenticated) {
            cashBackPercent?.gone()
            cashBackLabel?.gone()
        } else {
            cashBackPercent?.text = locationInfo.cashBack
            cashBackPercent?.visible()
        }

        // Only the header is hidden here; the hours list itself becomes visible only through
        // expandHoursOfOperation.
        if (locationInfo.showHoursOfOperation) {
            hoursOfOperationHeader?.visible()
            hoursOfOperationView.bind(locationInfo.hours)
        } else {
            hoursOfOperationHeader?.gone()
        }

        if (showSupportedCards) {
            // If there are no card images, the list is hidden.
            locationInfo.supportedCardImages()?.also {
                supportedCardsRecyclerView?.adapter = BrandDetailsSupportedCardsAdapter(it)
                supportedCardsRecyclerView.visible()
            } ?: supportedCardsRecyclerView.gone()
        } else {
            supportedCardsRecyclerView.gone()
        }
    }

    fun expandHoursOfOperation() {
        hoursOfOperationView?.visible()
        hoursOfOperationHeader?.expand()
    }

    private fun toggleHoursOfOperation() {
        if (hoursOfOperationView.isVisible) {
            hideHoursOfOperation()
        } else {
            expandHoursOfOperation()
        }
    }

    private fun hideHoursOfOperation() {
        hoursOfOperationView?.gone()
        hoursOfOperationHeader?.collapse()
    }

    /**
     * Builds the dial event from the stored location and passes it to the caller's callback
     * instead of dialing here.
     */
    private fun showDialDialog() {
        val locationInfo = this.locationInfo ?: return
        val callback = this.callback ?: return
        callback(DialPhone.create(resources, locationInfo.dialLocation))
    }

    private fun launchGoogleMaps() {
        val locationInfo = this.locationInfo ?: return
        // Locale.US keeps a dot as the decimal separator. For example, lat 40.5 and lon -3.25 give
        // google.navigation:q=40.500000,-3.250000.
        val urlTemplate = "google.navigation:q=%f,%f"
        val uri = String.format(
            Locale.US, urlTemplate,
            locationInfo.lat, locationInfo.lon
        )
        val gmmIntentUri = Uri.parse(uri)
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Limits the intent to the Google Maps app; if resolveActivity finds no handler, the tap
        // is ignored.
        mapIntent.setPackage("com.google.android.apps.maps")
        if (mapIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(mapIntent)
        }
    }

}

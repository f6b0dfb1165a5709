/*
 * Shows participating locations either as a grouped list or, when the list is empty, as an empty
 * state with an error image, and shows or hides a load-more button. bind sets all of this from the
 * UI model and returns the count reported by the grouped view. onLoadMore only stores the handler
 * that the button's click listener reads later.
 */
package com.solsaren.poweredby.ui.brand.participating.locations

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.GroupedLocationsView
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.events.DialPhone

class ParticipatingLocationsView : FrameLayout {
    private var onLoadMoreCallback: (() -> Unit)? = null

    /**
     * Inflation must come first, because both setup steps look up views inside the inflated
     * layout.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        inflate(context, R.layout.dosh_participating_locations, this)
        setupEmptyState()
        setupLoadMoreButton()
    }

    /**
     * Returns the value reported by the grouped locations view's bind, or 0 when the list is empty
     * or that view is not found.
     */
    fun bind(uiModel: ParticipatingLocationsUiModel, callback: (index: Int, dialPhone: DialPhone) -> Unit): Int {
        var hoursOfOperationSize = 0

        if (uiModel.locationsInfo.isEmpty()) {
            findViewById<View>(R.id.emptyState)?.visible()
            // The pair holds string resource ids: first sets the title and second sets the
            // message.
            with(uiModel.emptyStatusMessage) {
                findViewById<TextView>(R.id.emptyStateTitle).setText(this.first)
                findViewById<TextView>(R.id.emptyStateMessage).setText(this.second)
            }
            findViewById<GroupedLocationsView>(R.id.locations)?.gone()
        } else {
            findViewById<View>(R.id.emptyState)?.gone()
            findViewById<GroupedLocationsView>(R.id.locations)?.visible()
            hoursOfOperationSize = findViewById<GroupedLocationsView>(R.id.locations)?.bind(
                uiModel.locationsInfo,
                callback,
                uiModel.instantOffersIconFeatureAllowed,
                uiModel.isAuthenticated,
                uiModel.showSupportedCards
            ) ?: 0
        }

        // The button's visibility is set on every bind, so state from a previous call does not
        // linger.
        if (uiModel.loadMoreButtonEnabled) {
            findViewById<TextView>(R.id.loadMoreButton)?.visible()
        } else {
            findViewById<TextView>(R.id.loadMoreButton)?.gone()
        }

        return hoursOfOperationSize
    }

    /**
     * The click listener reads this field when clicked, so the latest callback set wins, and
     * clicks before any call do nothing.
     */
    fun onLoadMore(callback: () -> Unit) {
        this.onLoadMoreCallback = callback
    }

    private fun setupEmptyState() {
        findViewById<ImageView>(R.id.emptyStateImage)
            .setImageResource(R.drawable.alert_server_error)
    }

    private fun setupLoadMoreButton() {
        findViewById<TextView>(R.id.loadMoreButton)?.setOnClickListener {
            onLoadMoreCallback?.invoke()
        }
    }
}

package com.solsaren.poweredby.ui.common

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.brand.participating.locations.ParticipatingLocationsUiModel
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.events.DialPhone

class GroupedLocationsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var locationsInfo: List<ParticipatingLocationsUiModel.LocationInfo>? = null

    init {
        this.orientation = VERTICAL
    }

    fun bind(
        locationsInfo: List<ParticipatingLocationsUiModel.LocationInfo>,
        callback: (index: Int, phone: DialPhone) -> Unit,
        instantOffersIconFeatureAllowed: Boolean,
        isAuthenticated: Boolean,
        showSupportedCards: Boolean) : Int {
        // An empty list hides the whole view and returns 0, without touching the rows already
        // added or the remembered list. A non-empty list shows it again.
        if (locationsInfo.isEmpty()) {
            gone()
            return 0
        }
        visible()

        // A new row is built only where the entry differs from the one bound at the same index
        // last time, so entries that are still equal keep their existing view. Row i is child 2 * i,
        // with its separator just before it; a row bound before at that index is replaced in place.
        locationsInfo.forEachIndexed { index, locationInfo ->
            if (this.locationsInfo?.getOrNull(index)?.equals(locationInfo) != true) {
                val replaced = index < (this.locationsInfo?.size ?: 0)
                // The separator is inflated straight into this layout before the info view is
                // added, so it sits between the previous row and this one; index 0 gets none.
                val infoView = BusinessInformationView(context).apply {
                    // Add a separator between each view
                    if (index != 0 && !replaced) {
                        inflate(
                            context,
                            R.layout.dosh_grouped_locations_separator,
                            this@GroupedLocationsView
                        )
                    }
                    // Disable the change-appearing and disappearing transitions
                    layoutTransition = LayoutTransition().apply {
                        disableTransitionType(LayoutTransition.DISAPPEARING)
                        disableTransitionType(LayoutTransition.CHANGE_APPEARING)
                    }
                }
                if (replaced) removeViewAt(index * 2)
                addView(infoView, if (replaced) index * 2 else -1, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                // The index is passed back with the phone so the caller knows which location was
                // tapped.
                infoView.bind(
                    locationInfo,
                    instantOffersIconFeatureAllowed,
                    isAuthenticated,
                    showSupportedCards
                ) { phone ->
                    callback(index, phone)
                }
            }
        }

        // Rows of a longer list bound before, and their separators, are dropped.
        val childrenKept = locationsInfo.size * 2 - 1
        if (childCount > childrenKept) removeViews(childrenKept, childCount - childrenKept)

        // Kept for the per-index comparison on the next bind. The return value is the size of the
        // given list, e.g. 3 for three entries, however many rows were rebuilt.
        this.locationsInfo = locationsInfo
        return locationsInfo.size
    }
}

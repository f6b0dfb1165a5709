/*
 * Binds a map section of the feed. Each bind pushes the item's cluster items, zoom level and
 * center into the map view, and sets up the optional title row. It then follows one of two paths
 * based on location permission. When permitted, the blur overlay is hidden and taps open an
 * offers-map deep link that carries the item's venues. When not permitted, the overlay is shown
 * and taps ask the listener for location permission. For impressions it reports the item itself
 * plus one offer-viewed event for each venue.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.brandmap.BrandMapView
import com.solsaren.poweredby.ui.common.extensions.changeTextColorToActionButtonColors
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import dosh.cae.event.ImpressionMetadata
import dosh.cae.spec.generated.OffersSpec
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.UrlAction

class MapItemViewHolder(
    itemView: View,
) : ImpressionTrackingViewHolder<FeedItemWrapper.MapItem, FeedListener>(itemView) {

    private val brandMapView = itemView.findViewById<BrandMapView>(R.id.brandMapView)
    private val blurView = itemView.findViewById<View>(R.id.blurView)
    private val blurTitle = itemView.findViewById<TextView>(R.id.blurTitle)
    private val enableLocationButton = itemView.findViewById<Button>(R.id.enableLocationButton)
    private val txtTitle = itemView.findViewById<TextView>(R.id.title)
    private val txtActionButton = itemView.findViewById<TextView>(R.id.actionButton)
    private val constraintTitle = itemView.findViewById<LinearLayoutCompat>(R.id.titleLayout)

    /**
     * The map view is set up once per holder, before any bind, because the holder is reused across
     * different map items.
     */
    init {
        brandMapView.init()
    }

    override fun bind(wrapperItem: FeedItemWrapper.MapItem, listener: FeedListener) {
        super.bind(wrapperItem, listener)

        // The callback is replaced on every bind, so a reused holder reports the clusters of the
        // item bound now, not an earlier one.
        brandMapView.onMarkersReady = {
            listener.onMapMarkersReady(wrapperItem.clusterItems)
        }
        brandMapView.updateClusters(wrapperItem.clusterItems, wrapperItem.zoomLevel, wrapperItem.center)
        setTitle(wrapperItem, listener)

        // Both branches set the item view's click listener again, so a reused holder never keeps
        // the previous item's tap behaviour. The enable button only gets a listener in the else
        // branch; in the permitted branch it is hidden.
        if (wrapperItem.isLocationPermitted) {
            blurView.gone()
            blurTitle.gone()
            enableLocationButton.gone()

            itemView.setOnClickListener {
                // Only an OffersMap deep link is forwarded, and it is copied with this item's
                // venues. Any other link type, or no action button, gives null, and that null is
                // still passed to onDeepLinkAction.
                val action =
                    (wrapperItem.actionButton?.action?.deepLinkAction as? DeepLinkAction.OffersMap)
                        ?.copy(venues = wrapperItem.venues)?.let { action -> UrlAction(action, wrapperItem.actionButton?.action?.analytics) }

                listener.onDeepLinkAction(action)
            }
        } else {
            blurView.visible()
            blurTitle.visible()
            enableLocationButton.visible()

            itemView.setOnClickListener {
                listener.requestLocationPermission()
            }
            enableLocationButton.setOnClickListener {
                listener.requestLocationPermission()
            }
        }
    }

    /**
     * When hasSectionTitle() is false, the whole title layout is hidden and the method returns
     * early. The title text and action button are then left as they were, which is harmless
     * because their container is gone.
     */
    private fun setTitle(wrapperItem: FeedItemWrapper.MapItem, listener: FeedListener) {
        if (wrapperItem.hasSectionTitle().not()) {
            constraintTitle.gone()
            return
        } else {
            constraintTitle.visible()
        }

        // A null title hides only the title text, while the row itself stays visible.
        wrapperItem.title?.let {
            txtTitle.visible()
            txtTitle.text = it
        } ?: run {
            txtTitle.gone()
        }

        // This does the same OffersMap rewrite as the whole-item tap, but it works from the
        // captured, non-null action button. A missing button hides the button view.
        wrapperItem.actionButton?.let { actionButton ->
            txtActionButton.visible()
            txtActionButton.text = actionButton.title

            txtActionButton.changeTextColorToActionButtonColors()

            txtActionButton.setOnClickListener {
                val action = (actionButton.action.deepLinkAction as? DeepLinkAction.OffersMap)
                    ?.copy(venues = wrapperItem.venues)?.let { UrlAction(it, actionButton.action.analytics) }
                listener.onDeepLinkAction(action)
            }
        } ?: txtActionButton.gone()
    }

    /**
     * With an item bound, the list holds one feed-item entry followed by one entry per venue; for
     * example, 3 venues give 4 entries. With nothing bound it returns an empty list, not null.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        val list = mutableListOf<ImpressionMetadata>()
        lastWrapperItem?.let { wrapperItem ->
            list += ImpressionMetadata(
                id = wrapperItem.id,
                eventName = CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                eventAttributes = null,
                analytics = wrapperItem.analytics,
            )

            for (venue in wrapperItem.venues) {
                val offerViewed =
                    OffersSpec.OfferViewed(
                        brandName = venue.brand.name,
                        cashbackAmount = venue.offer.cashBack?.analyticAmount ?: 0f,
                        offerID = venue.offer.id,
                        offerType = venue.offer.cashBack?.analyticType ?: "",
                        source = OffersSpec.Source.CATEGORY_MAP,
                    )
                // Offer entries use the offer id and the spec's attributes, and carry no
                // analytics.
                list += ImpressionMetadata(
                    id = venue.offer.id,
                    eventName = offerViewed.name,
                    eventAttributes = offerViewed.attributes.toList(),
                    analytics = null,
                )
            }
        }
        return list
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): MapItemViewHolder {
            // attachToRoot is false, so the parent supplies only layout params and the view is
            // attached later by the list.
            return MapItemViewHolder(layoutInflater.inflate(R.layout.dosh_feed_section_map, parent, false))
        }
    }
}

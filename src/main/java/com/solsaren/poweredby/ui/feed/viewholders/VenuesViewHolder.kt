/*
 * Shows a feed section listing a brand's participating venues, revealed three at a time. bind maps
 * every venue to a location row once, builds a capped UI model from those rows and binds it to the
 * locations view. Each load-more tap rebuilds the model from the same rows with a larger cap. The
 * count the view returns is stored on the wrapper item so that the next tap grows from it.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.brand.participating.locations.DialLocationUiModel
import com.solsaren.poweredby.ui.brand.participating.locations.LocationHoursUiModel
import com.solsaren.poweredby.ui.brand.participating.locations.ParticipatingLocationsUiModel
import com.solsaren.poweredby.ui.brand.participating.locations.ParticipatingLocationsView
import com.solsaren.poweredby.ui.events.DialPhone
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.utils.PhoneUtils
import dosh.cae.event.ImpressionMetadata
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.feed.VenueDetails
import dosh.core.redux.action.BrandDetailsAction
import dosh.core.redux.action.FeedAction
import java.util.Calendar
import kotlin.math.min

class VenuesViewHolder(itemView: View) :
  ImpressionTrackingViewHolder<FeedItemWrapper.Venues, FeedListener>(itemView) {
  val venues: ParticipatingLocationsView =
    itemView.findViewById(R.id.venues)

  override fun bind(wrapperItem: FeedItemWrapper.Venues, listener: FeedListener) {
    super.bind(wrapperItem, listener)

    // Shared by the first bind and every load-more rebind. It reports which row was pressed before
    // handing the number to the dialer.
    val onLocationPress = { position: Int, phone: DialPhone ->
      val phoneNumberPressed = BrandDetailsAction.ParticipatingLocationPhoneNumberPressed(
        position,
      )
      listener.onActionEmitted(phoneNumberPressed)
      PhoneUtils(itemView.context).dialPhoneNumber(phone.phoneNumber)
    }

    // Mapped once per bind and captured by the load-more callback, so a tap reuses these rows,
    // including the bolded day, rather than mapping again.
    val locationInfoList = mapVenueDataToLocationInfo(
      wrapperItem.item.offerName,
      wrapperItem.item.venues,
      wrapperItem.isAuthenticated,
    )
    val initialModel = buildUiModelWith(wrapperItem, locationInfoList)

    wrapperItem.venuesCurrentlyShowing =
      venues.bind(
        initialModel,
        onLocationPress,
      )
    venues.onLoadMore {
      val venueLoadMoreTapped = FeedAction.TrackLoadMoreVenuesTapped(
        wrapperItem.item.offerName,
        wrapperItem.item.offerId,
        DeepLinkAction.FeedNavigation.MAIN_FEED,
      )
      listener.onActionEmitted(venueLoadMoreTapped)
      val total = wrapperItem.venuesTotalSize
      // Grows by three but never past the total. For example, with 7 venues, taps go 3 → 6 → 7.
      val newSize = min(wrapperItem.venuesCurrentlyShowing + LOAD_MORE_INCREMENT, total)
      val loadMoreModel = buildUiModelWith(wrapperItem, locationInfoList, newSize)
      wrapperItem.venuesCurrentlyShowing =
        venues.bind(
          loadMoreModel,
          onLocationPress,
        )
    }
  }

  companion object {
    fun create(layoutInflater: LayoutInflater, parent: ViewGroup): VenuesViewHolder {
      val itemView = layoutInflater.inflate(R.layout.dosh_feed_section_item_venues, parent, false)
      return VenuesViewHolder(itemView)
    }

    /**
     * Rows shown on first bind, and the step for each load-more tap.
     */
    private const val LOAD_MORE_INCREMENT = 3

    /**
     * loadMoreIncrement acts as the cap on rows shown. With 5 venues and a cap of 3, the first 3
     * rows are used and load-more stays enabled. With a cap of 5 or more, all rows are used and it
     * is disabled.
     */
    fun buildUiModelWith(
      venueItem: FeedItemWrapper.Venues,
      venueInfoList: List<ParticipatingLocationsUiModel.LocationInfo>,
      loadMoreIncrement: Int = LOAD_MORE_INCREMENT,
    ): ParticipatingLocationsUiModel {
      val isAuthenticated = venueItem.isAuthenticated
      val isSearchEnabled = venueItem.isSearchEnabled
      val venues = venueItem.item.venues
      val hasEnoughVenues = venues.size >= loadMoreIncrement
      val locationInfoList = if (hasEnoughVenues) {
        venueInfoList.take(loadMoreIncrement)
      } else {
        venueInfoList
      }
      // Compared against the raw venue list, not venuesTotalSize, so the button turns off once
      // every row in this item is shown.
      val canLoadMore =
        locationInfoList.size < venues.size

      return ParticipatingLocationsUiModel(
        locationsInfo = locationInfoList,
        showSupportedCards = venueItem.item.showSupportedCards,
        instantOffersIconFeatureAllowed = venueItem.instantIconEnabled,
        loadMoreButtonEnabled = canLoadMore,
        isAuthenticated = isAuthenticated,
        emptyStatusMessage = getEmptyStatusMessage(isSearchEnabled),
      )
    }

    /**
     * Produces one row per venue, in input order. A null brand name and missing phone fields
     * become empty strings.
     */
    fun mapVenueDataToLocationInfo(
      brandName: String?,
      venues: List<VenueDetails>,
      isAuthenticated: Boolean,
    ): List<ParticipatingLocationsUiModel.LocationInfo> {
      return venues.map {
        val phone = DialLocationUiModel(
          name = brandName.orEmpty(),
          address = it.displayableAddress,
          countryCode = it.phone?.countryCode.orEmpty(),
          phoneNumber = it.phone?.phoneNumber.orEmpty(),
          displayablePhoneNumber = it.phone?.displayablePhoneNumber.orEmpty(),
        )

        val hoursInfoList = it.hours.map { hours ->
          val isToday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == hours.calendarDayOfWeek
          LocationHoursUiModel(
            day = hours.displayDay,
            hours = hours.displayHours,
            bold = isToday,
          )
        }

        // The fixed cash-back display wins. The range display is the fallback, and the amount is
        // null when neither is present.
        val primaryCashBack = it.offer.cashBack?.cashBackFixedDetails?.getDetailsDisplay()
        val amount =
          primaryCashBack ?: it.offer.cashBack?.cashBackRangeDetails?.display
        // Card icons are withheld for signed-out users.
        val icons = if (isAuthenticated) it.supportedCardTypes else null
        ParticipatingLocationsUiModel.LocationInfo(
          address = it.displayableAddress,
          dialLocation = phone,
          showHoursOfOperation = hoursInfoList.isNotEmpty(),
          hours = hoursInfoList,
          cashBack = amount,
          cashBackLabel = it.offer.cashBack?.label,
          lat = it.lat,
          lon = it.lon,
          supportedCards = icons,
        )
      }
    }

    /**
     * Gives the same title either way. Only the message switches to the variant mentioned when
     * search is enabled.
     */
    private fun getEmptyStatusMessage(isSearchBarEnabled: Boolean): Pair<Int, Int> {
      return Pair(
        R.string.no_nearby_locations,
        if (isSearchBarEnabled) {
          dosh.core.arch.R.string.no_nearby_locations_message_with_search
        } else {
          dosh.core.arch.R.string.no_nearby_locations_message
        },
      )
    }
  }

  override fun getVisibleImpressions(): List<ImpressionMetadata>? {
    // Returns null before the first bind. After that it reports exactly one impression for the
    // whole section.
    val wrapperItem = lastWrapperItem
    val item = wrapperItem?.item

    return item?.let {
      listOf(
        ImpressionMetadata(
          it.id,
          CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
          null,
          it.analytics,
        ),
      )
    }
  }
}

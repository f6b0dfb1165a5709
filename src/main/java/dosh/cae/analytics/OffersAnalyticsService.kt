/*
 * Turns offer-related user actions (sharing, searching, map views, boosts, interstitial screens)
 * into analytics events. Each method builds a generated spec object, then passes its name and
 * attributes, or a Screen wrapping its name, to the inherited track methods. Depending on the
 * method, nullable inputs are either replaced by empty strings or cause the event to be skipped.
 * The only state is a set of keys for map offers already reported, which suppresses repeats until
 * clearMapOffersViewed empties it.
 */
package dosh.cae.analytics

import dosh.cae.extensions.toAnalyticProperties
import dosh.cae.spec.generated.OffersBoostSpec
import dosh.cae.spec.generated.OffersBrandDetailsSpec
import dosh.cae.spec.generated.OffersMapSpec
import dosh.cae.spec.generated.OffersNearbySpec
import dosh.cae.spec.generated.OffersOnlineSpec
import dosh.cae.spec.generated.OffersSearchSpec
import dosh.cae.spec.generated.OffersSpec
import dosh.core.Location
import dosh.core.model.OffersMapMarkerData
import dosh.core.model.feed.Analytic

import javax.inject.Inject

open class OffersAnalyticsService @Inject constructor(analyticsProvidersDAO: AnalyticsProvidersDAO) : AnalyticsService(analyticsProvidersDAO) {
    /**
     * Holds the keys built in onMapOfferViewed and lives as long as this instance, so duplicates
     * stay suppressed until the set is cleared.
     */
    private val mapOffersViewed = mutableSetOf<String>()

    /**
     * Call this when each map offer should be reported again; nothing else in this class empties
     * the set.
     */
    fun clearMapOffersViewed() = mapOffersViewed.clear()

    fun onOfferDetailsShareClicked(brandId: String?, brandName: String?, max: Int, min: Int?, cashBackType: String?, sharePlatform: String?) {
        // Null strings become empty strings so the event is still sent, while min stays nullable
        // and is passed through as is.
        OffersBrandDetailsSpec.BrandDetailsShared(
            brandId ?: "",
            brandName ?: "",
            max,
            min,
            cashBackType ?: "",
            sharePlatform ?: ""
        ).run { track(name, *attributes) }
    }

    fun onPhoneNumberClicked(brandName: String, brandId: String, venueId: String) =
        OffersNearbySpec.NearbyOfferPhoneCallStarted(brandId, brandName, venueId).run {
            track(name, *attributes)
        }


    open fun didSearchForOfferLocation() {
        OffersSearchSpec.DidSearchForOfferLocation().run {
            track(name)
        }
    }

    open fun didSearchOffers(query: String, locationQuery: String, locationNormalized: String) {
        // The spec takes the location fields before the query, so the argument order differs from
        // this method's parameter order.
        OffersSearchSpec.DidSearchForOffers(locationQuery, locationNormalized, query).run {
            track(name, *attributes)
        }
    }

    open fun loadMoreTapped(brandID: String?, brandName: String?) {
        // Unlike onOfferDetailsShareClicked, a missing id or name drops the event instead of
        // sending empty values.
        if (brandID == null || brandName == null) return
        OffersBrandDetailsSpec.BrandDetailsListLoadMoreTapped(brandID, brandName).run {
            track(name, *attributes)
        }
    }

    open fun invalidBrandShareUrl(brandId: String, brandName: String, shareUrl: String) {
        OffersBrandDetailsSpec.BrandDetailsShareInvalidUrl(brandId, brandName, shareUrl).run {
            track(name, *attributes)
        }
    }

    open fun onMapOfferViewed(brandName: String, cashBackAmount: Float, offerID: String, offerAnalyticType: String) {
        // Each map offer is tracked only once until clearMapOffersViewed() is called
        val key = "${brandName}${cashBackAmount}${offerID}${offerAnalyticType}"
        if (mapOffersViewed.contains(key)) return

        mapOffersViewed.add(key)
        OffersSpec.OfferViewed(
            brandName,
            cashBackAmount,
            offerID,
            offerAnalyticType,
            OffersSpec.Source.CATEGORY_MAP
        ).run {
            track(name, *attributes)
        }
    }

    open fun interstitialFlowOutScreen() {
        OffersOnlineSpec.OnlineOfferInterstitialOutScreen().run {
            // Interstitial screens go out as screen views through the Screen overload of track,
            // not as named events with attributes.
            track(Screen(name))
        }
    }

    open fun interstitialFlowInScreen() {
        OffersOnlineSpec.OnlineOfferInterstitialInScreen().run {
            track(Screen(name))
        }
    }

    open fun onlineOfferInterstitialOutAcknowledgmentTapped(analytics: List<Analytic>) {
        OffersOnlineSpec.OnlineOfferInterstitialOutAcknowledgmentTapped().run {
            // Attributes come from the caller's Analytic list via toAnalyticProperties, not from
            // the spec.
            track(name, *analytics.toAnalyticProperties())
        }
    }

    open fun onlineOfferInterstitialInAcknowledgmentTapped(analytics: List<Analytic>) {
        OffersOnlineSpec.OnlineOfferInterstitialInAcknowledgmentTapped().run {
            track(name, *analytics.toAnalyticProperties())
        }
    }

    fun brandDetailsRestrictionsTapped(brandId: String, brandName: String) {
        OffersBrandDetailsSpec.BrandDetailsRestrictionsTapped(brandId, brandName).run {
            track(name, *attributes)
        }
    }

    open fun brandCashBackEventViewed(brandId: String, brandName: String) {
        // The spec wants the name before the id, the reverse of this method's parameter order.
        OffersSpec.BrandCashBackEventViewed(brandName, brandId).run {
            track(name, *attributes)
        }
    }

    fun onBrandOfferBoosted(
        source: OffersBoostSpec.Source,
        boostedCashBack: String,
        brandId: String,
        brandName: String,
        activationContext: String
    ) {
        OffersBoostSpec.OfferBoosted(source, boostedCashBack, brandId, brandName, activationContext).run {
            track(name, *attributes)
        }
    }

    fun onMapVenueMarkedClicked(location: Location, offersMapMarkerData: OffersMapMarkerData) {
        // Inside apply, brandId, name and brandOfferNearbyDetails resolve on the marker data; the
        // bare location is the user's parameter, while this.location is the marker's.
        offersMapMarkerData.apply {
            OffersMapSpec.OfferClickedLocal(
                brandId,
                name,
                brandOfferNearbyDetails.id,
                brandOfferNearbyDetails.cashBack?.analyticAmount?.toInt() ?: 0,
                brandOfferNearbyDetails.cashBack?.analyticType ?: "",
                location.lat.toFloat(),
                location.lon.toFloat(),
                this.location.lat.toFloat(),
                this.location.lon.toFloat(),
                OffersMapSpec.ClickLocation.MAP
            ).run {
                // Here name is the spec event's name, because run's receiver is the innermost one,
                // not the marker data's name.
                track(name, *attributes)
            }
        }
    }
}

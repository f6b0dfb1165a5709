/*
 * Declares the callback-style contract for the app's network operations: card linking and naming,
 * offer and bonus activation, brand favorites, configuration, alerts, venues, location search,
 * account termination and content feed paging. Every method takes an onSuccess and an onError
 * lambda instead of returning its result, so callers receive data or a Throwable through those
 * callbacks as the implementation decides. Many methods take an Endpoint that picks which server
 * target is used. Five methods also return a CancelableRequest, the handle a caller keeps to
 * cancel an in-flight feed or widget request.
 */
package com.solsaren.network.threading

import com.solsaren.network.Endpoint

import dosh.core.Location
import dosh.core.model.Affiliate
import dosh.core.model.AppConfigurationResponse
import dosh.core.model.BasicAlert
import dosh.core.model.BraintreeConfigurationResponse
import dosh.core.model.Card
import dosh.core.model.CardLinkConfiguration
import dosh.core.model.ConfigurationResponse
import dosh.core.model.EducationalAlert
import dosh.core.model.LinkCardResponse
import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.OffersWidgetResponse
import dosh.core.model.RemoveLinkedCardResponse
import dosh.core.model.SearchLocation
import dosh.core.model.Section
import dosh.core.model.SetCardNameResponse
import dosh.core.model.events.EventAlert
import dosh.core.model.feed.Content
import dosh.core.model.feed.ContentFeed
import dosh.core.model.feed.ContentFeedScreenIdType
import dosh.core.model.feed.ContentFeedScreenResponse
import dosh.core.model.feed.FeedContext
import dosh.core.model.feed.Venue
import dosh.core.model.travel.TravelPropertyAmenityFilter

interface BaseThreadRepository {

    /**
     * The ConfigurationResponse goes to onSuccess and any failure goes to onError as a Throwable.
     */
    fun getUserConfiguration(
        endPoint: Endpoint,
        onSuccess: (ConfigurationResponse) -> Unit,
        onError: (Throwable) -> Unit
    )

    /**
     * The nonce is required while accountId and affiliate may be null, so callers without an
     * account or affiliate still pass explicit nulls.
     */
    fun addCard(
        nonce: String,
        accountId: String?,
        affiliate: Affiliate?,
        onSuccess: (LinkCardResponse) -> Unit,
        onError: (Throwable) -> Unit
    )

    fun delinkCard(
        card: Card,
        onSuccess: (RemoveLinkedCardResponse) -> Unit,
        onError: (Throwable) -> Unit
    )

    /**
     * Takes the whole Card plus the new name as a separate string, and reports the outcome as a
     * SetCardNameResponse.
     */
    fun setCardName(
        card: Card,
        cardName: String,
        onSuccess: (SetCardNameResponse) -> Unit,
        onError: (Throwable) -> Unit
    )

    fun getCards(
        onSuccess: (List<Card>) -> Unit,
        onError: (Throwable) -> Unit
    )

    /**
     * Success carries no value, so callers learn only that the activation finished;
     * activateProductOffer has the same shape.
     */
    fun activateOfferItem(
        offerItemActivationDetails: OfferItemActivationDetails,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    )

    fun activateSlideToRevealOffer(
        itemID: String,
        endPoint: Endpoint,
        onSuccess: (Boolean) -> Unit,
        onError: (Throwable) -> Unit
    )

    /**
     * onSuccess may receive null, so callers must handle a missing Section.
     */
    fun activateWelcomeOffer(
        offerId: String,
        sessionId: String,
        onSuccess: (Section?) -> Unit,
        onError: (Throwable) -> Unit
    )

    fun searchLocation(
        endPoint: Endpoint,
        text: String,
        onSuccess: (List<SearchLocation>) -> Unit,
        onError: (Throwable) -> Unit
    )

    /**
     * Reports a Boolean to onSuccess; unFavoriteBrand has the same shape for the same brandId.
     */
    fun favoriteBrand(
        brandId: String,
        onSuccess: (Boolean) -> Unit,
        onError: (Throwable) -> Unit
    )

    fun unFavoriteBrand(
        brandId: String,
        onSuccess: (Boolean) -> Unit,
        onError: (Throwable) -> Unit
    )

    fun getAppConfiguration(
        endPoint: Endpoint,
        onSuccess: (AppConfigurationResponse) -> Unit,
        onError: (Throwable) -> Unit
    )

    /**
     * Both the session and the response may be null, and the returned CancelableRequest lets the
     * caller cancel the request.
     */
    fun getOffersWidget(
        session: String?,
        onSuccess: (OffersWidgetResponse?) -> Unit,
        onError: (Throwable) -> Unit
    ): CancelableRequest

    fun getBraintreeConfiguration(
        onSuccess: (BraintreeConfigurationResponse) -> Unit,
        onError: (Throwable) -> Unit
    )

    fun getEducationalAlert(
        alertId: String,
        endPoint: Endpoint,
        onSuccess: (EducationalAlert?) -> Unit,
        onError: (Throwable) -> Unit
    )

    fun getVenues(
        search: String?,
        categories: List<String>?,
        location: Location?,
        endPoint: Endpoint,
        onSuccess: (List<Venue>) -> Unit,
        onError: (Throwable) -> Unit
    )

    /**
     * Subject and description are required while reason is optional, and the outcome is reported
     * as a BasicAlert.
     */
    fun terminateAccount(
        endPoint: Endpoint,
        subject: String,
        description: String,
        reason: String?,
        onSuccess: (BasicAlert) -> Unit,
        onError: (Throwable) -> Unit
    )

    fun loadEventAlerts(
        endPoint: Endpoint,
        onSuccess: (List<EventAlert>) -> Unit,
        onError: (Throwable) -> Unit
    )

    fun loadTravelAmenities(
        endPoint: Endpoint,
        onSuccess: (List<TravelPropertyAmenityFilter>) -> Unit,
        onError: (Throwable) -> Unit
    )

    fun activateProductOffer(
        offerItemActivationDetails: OfferItemActivationDetails,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    )

    /**
     * onSuccess takes a Unit argument rather than no arguments, unlike activateOfferItem, so
     * callers pass a one-parameter lambda.
     */
    fun activateFeedBonus(
        contentItemId: String,
        onSuccess: (Unit) -> Unit,
        onError: (Throwable) -> Unit
    ): CancelableRequest

    /**
     * Every paging parameter here is non-null, including session and pageToken, whereas
     * getContentFeedNextPage accepts null id, session and pageToken.
     */
    fun getFeedSectionContent(
        id: String,
        session: String,
        feedContext: FeedContext,
        pageToken: String,
        pageSize: Int,
        endPoint: Endpoint,
        onSuccess: (Content) -> Unit,
        onError: (Throwable) -> Unit
    ): CancelableRequest

    /**
     * Takes a nullable location and reports a String result.
     */
    fun onLocationChanged(
        location: Location?,
        onSuccess: (String) -> Unit,
        onError: (Throwable) -> Unit
    )

    fun getContentFeedScreen(
        id: String,
        type: ContentFeedScreenIdType,
        session: String?,
        feedContext: FeedContext,
        endPoint: Endpoint,
        onSuccess: (ContentFeedScreenResponse) -> Unit,
        onError: (Throwable) -> Unit
    ): CancelableRequest

    /**
     * Sends the list of feature names and reports a Boolean result.
     */
    fun activateExperiment(
        features: List<String>,
        endPoint: Endpoint,
        onSuccess: (Boolean) -> Unit,
        onError: (Throwable) -> Unit
    )

    fun getContentFeedNextPage(
        endPoint: Endpoint,
        id: String?,
        session: String?,
        feedContext: FeedContext,
        pageToken: String?,
        pageSize: Int,
        onSuccess: (ContentFeed?) -> Unit,
        onError: (Throwable) -> Unit
    ): CancelableRequest

    /**
     * Takes no endpoint or other argument, so the implementation picks where the card link
     * configuration comes from.
     */
    fun getCardLinkConfiguration(
        onSuccess: (CardLinkConfiguration) -> Unit,
        onError: (Throwable) -> Unit
    )
}

/*
 * Implements BaseThreadRepository by recording each call as a Request, in call order, with its
 * arguments and typed callbacks, and never answering by itself. A test finds a request with
 * last(name) and calls answer or fail, which runs the middleware's callback right away on the test
 * thread. Methods that return CancelableRequest hand back that same Request. A middleware's cancel
 * therefore sets isCancelled, which the test can read, while the request stays in the list.
 */
package dosh.core.arch.redux.middleware

import com.solsaren.network.Endpoint
import com.solsaren.network.threading.BaseThreadRepository
import com.solsaren.network.threading.CancelableRequest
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

/**
 * A repository for tests: it keeps each request with its arguments and callbacks until the test
 * answers or fails it.
 */
class TestRepository : BaseThreadRepository {

    /**
     * Holds one recorded call: its name, its arguments in parameter order, and the callbacks that
     * answer and fail invoke directly.
     */
    class Request(val name: String, val args: List<Any?>, private val onSuccess: (Any?) -> Unit, private val onError: (Throwable) -> Unit) : CancelableRequest {
        /**
         * Set only by cancel; answer and fail do not check it, so a cancelled request can still be
         * answered.
         */
        override var isCancelled = false

        override fun cancel() {
            isCancelled = true
        }

        /**
         * The default Unit suits calls whose success value is dropped, such as activateOfferItem.
         */
        fun answer(value: Any? = Unit) = onSuccess(value)

        fun fail(error: Throwable) = onError(error)
    }

    /**
     * Every call in order; nothing removes entries, so names() counts all calls since the
     * repository was made, across every store that shares it.
     */
    val requests = mutableListOf<Request>()

    fun names() = requests.map { it.name }

    /**
     * The most recent request with that name; throws NoSuchElementException when there is none, so
     * a test fails if the middleware never made the call.
     */
    fun last(name: String) = requests.last { it.name == name }

    /**
     * Records the call and returns its Request; the answered value is cast to T without a check.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> request(name: String, vararg args: Any?, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) =
        Request(name, args.toList(), { onSuccess(it as T) }, onError).also { requests += it }

    /**
     * Each override passes its arguments in declared order, so args indices match the method's
     * signature.
     */
    override fun getUserConfiguration(endPoint: Endpoint, onSuccess: (ConfigurationResponse) -> Unit, onError: (Throwable) -> Unit) {
        request("getUserConfiguration", endPoint, onSuccess = onSuccess, onError = onError)
    }

    /**
     * A null account id or affiliate is recorded as null, which the card-link test compares.
     */
    override fun addCard(nonce: String, accountId: String?, affiliate: Affiliate?, onSuccess: (LinkCardResponse) -> Unit, onError: (Throwable) -> Unit) {
        request("addCard", nonce, accountId, affiliate, onSuccess = onSuccess, onError = onError)
    }

    override fun delinkCard(card: Card, onSuccess: (RemoveLinkedCardResponse) -> Unit, onError: (Throwable) -> Unit) {
        request("delinkCard", card, onSuccess = onSuccess, onError = onError)
    }

    override fun setCardName(card: Card, cardName: String, onSuccess: (SetCardNameResponse) -> Unit, onError: (Throwable) -> Unit) {
        request("setCardName", card, cardName, onSuccess = onSuccess, onError = onError)
    }

    /**
     * No arguments, so args is empty.
     */
    override fun getCards(onSuccess: (List<Card>) -> Unit, onError: (Throwable) -> Unit) {
        request("getCards", onSuccess = onSuccess, onError = onError)
    }

    /**
     * The no-value success callback is wrapped, and answer's value is ignored.
     */
    override fun activateOfferItem(offerItemActivationDetails: OfferItemActivationDetails, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        request<Unit>("activateOfferItem", offerItemActivationDetails, onSuccess = { onSuccess() }, onError = onError)
    }

    override fun activateSlideToRevealOffer(itemID: String, endPoint: Endpoint, onSuccess: (Boolean) -> Unit, onError: (Throwable) -> Unit) {
        request("activateSlideToRevealOffer", itemID, endPoint, onSuccess = onSuccess, onError = onError)
    }

    override fun activateWelcomeOffer(offerId: String, sessionId: String, onSuccess: (Section?) -> Unit, onError: (Throwable) -> Unit) {
        request("activateWelcomeOffer", offerId, sessionId, onSuccess = onSuccess, onError = onError)
    }

    override fun searchLocation(endPoint: Endpoint, text: String, onSuccess: (List<SearchLocation>) -> Unit, onError: (Throwable) -> Unit) {
        request("searchLocation", endPoint, text, onSuccess = onSuccess, onError = onError)
    }

    override fun favoriteBrand(brandId: String, onSuccess: (Boolean) -> Unit, onError: (Throwable) -> Unit) {
        request("favoriteBrand", brandId, onSuccess = onSuccess, onError = onError)
    }

    override fun unFavoriteBrand(brandId: String, onSuccess: (Boolean) -> Unit, onError: (Throwable) -> Unit) {
        request("unFavoriteBrand", brandId, onSuccess = onSuccess, onError = onError)
    }

    override fun getAppConfiguration(endPoint: Endpoint, onSuccess: (AppConfigurationResponse) -> Unit, onError: (Throwable) -> Unit) {
        request("getAppConfiguration", endPoint, onSuccess = onSuccess, onError = onError)
    }

    /**
     * Returns the Request so the middleware can cancel it.
     */
    override fun getOffersWidget(session: String?, onSuccess: (OffersWidgetResponse?) -> Unit, onError: (Throwable) -> Unit): CancelableRequest =
        request("getOffersWidget", session, onSuccess = onSuccess, onError = onError)

    override fun getBraintreeConfiguration(onSuccess: (BraintreeConfigurationResponse) -> Unit, onError: (Throwable) -> Unit) {
        request("getBraintreeConfiguration", onSuccess = onSuccess, onError = onError)
    }

    override fun getEducationalAlert(alertId: String, endPoint: Endpoint, onSuccess: (EducationalAlert?) -> Unit, onError: (Throwable) -> Unit) {
        request("getEducationalAlert", alertId, endPoint, onSuccess = onSuccess, onError = onError)
    }

    /**
     * Records search, categories, location and endpoint at indices 0 to 3.
     */
    override fun getVenues(search: String?, categories: List<String>?, location: Location?, endPoint: Endpoint, onSuccess: (List<Venue>) -> Unit, onError: (Throwable) -> Unit) {
        request("getVenues", search, categories, location, endPoint, onSuccess = onSuccess, onError = onError)
    }

    override fun terminateAccount(endPoint: Endpoint, subject: String, description: String, reason: String?, onSuccess: (BasicAlert) -> Unit, onError: (Throwable) -> Unit) {
        request("terminateAccount", endPoint, subject, description, reason, onSuccess = onSuccess, onError = onError)
    }

    override fun loadEventAlerts(endPoint: Endpoint, onSuccess: (List<EventAlert>) -> Unit, onError: (Throwable) -> Unit) {
        request("loadEventAlerts", endPoint, onSuccess = onSuccess, onError = onError)
    }

    override fun loadTravelAmenities(endPoint: Endpoint, onSuccess: (List<TravelPropertyAmenityFilter>) -> Unit, onError: (Throwable) -> Unit) {
        request("loadTravelAmenities", endPoint, onSuccess = onSuccess, onError = onError)
    }

    /**
     * Wrapped the same way as activateOfferItem.
     */
    override fun activateProductOffer(offerItemActivationDetails: OfferItemActivationDetails, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        request<Unit>("activateProductOffer", offerItemActivationDetails, onSuccess = { onSuccess() }, onError = onError)
    }

    /**
     * The callback takes Unit, so answer() with its default fits.
     */
    override fun activateFeedBonus(contentItemId: String, onSuccess: (Unit) -> Unit, onError: (Throwable) -> Unit): CancelableRequest =
        request("activateFeedBonus", contentItemId, onSuccess = onSuccess, onError = onError)

    override fun getFeedSectionContent(id: String, session: String, feedContext: FeedContext, pageToken: String, pageSize: Int, endPoint: Endpoint, onSuccess: (Content) -> Unit, onError: (Throwable) -> Unit): CancelableRequest =
        request("getFeedSectionContent", id, session, feedContext, pageToken, pageSize, endPoint, onSuccess = onSuccess, onError = onError)

    /**
     * The location may be null and is recorded as given.
     */
    override fun onLocationChanged(location: Location?, onSuccess: (String) -> Unit, onError: (Throwable) -> Unit) {
        request("onLocationChanged", location, onSuccess = onSuccess, onError = onError)
    }

    /**
     * Index 3 is the FeedContext, which the feed tests inspect for the search text and filter
     * options.
     */
    override fun getContentFeedScreen(id: String, type: ContentFeedScreenIdType, session: String?, feedContext: FeedContext, endPoint: Endpoint, onSuccess: (ContentFeedScreenResponse) -> Unit, onError: (Throwable) -> Unit): CancelableRequest =
        request("getContentFeedScreen", id, type, session, feedContext, endPoint, onSuccess = onSuccess, onError = onError)

    override fun activateExperiment(features: List<String>, endPoint: Endpoint, onSuccess: (Boolean) -> Unit, onError: (Throwable) -> Unit) {
        request("activateExperiment", features, endPoint, onSuccess = onSuccess, onError = onError)
    }

    /**
     * pageToken is at index 4 and pageSize at 5, after endpoint, id, session and context.
     */
    override fun getContentFeedNextPage(endPoint: Endpoint, id: String?, session: String?, feedContext: FeedContext, pageToken: String?, pageSize: Int, onSuccess: (ContentFeed?) -> Unit, onError: (Throwable) -> Unit): CancelableRequest =
        request("getContentFeedNextPage", endPoint, id, session, feedContext, pageToken, pageSize, onSuccess = onSuccess, onError = onError)

    /**
     * Recorded with no arguments; it is answered only when a test does so.
     */
    override fun getCardLinkConfiguration(onSuccess: (CardLinkConfiguration) -> Unit, onError: (Throwable) -> Unit) {
        request("getCardLinkConfiguration", onSuccess = onSuccess, onError = onError)
    }
}

/*
 * Sends authenticated GraphQL queries and mutations, each of which runs only after a list of
 * preconditions has been checked. Nearly every public method follows one path:
 * setUpPreconditionHandler builds a Single that runs on the io scheduler, flatMap or andThen
 * starts the Apollo call through apolloUtility or rxApolloUtility, an optional map turns the
 * schema data into a core model, and observeOn moves delivery to the injected mainScheduler or the
 * Android main thread. The private factories at the bottom wrap the caller's callbacks for
 * subscribe. The session precondition holds a reference back to this repository, and
 * searchLocation keeps one pending search in a field so that a newer call can cancel it.
 */
package com.solsaren.network.threading

import com.apollographql.apollo.api.Input
import com.solsaren.exceptions.BackendBusinessException
import com.solsaren.network.Endpoint
import com.solsaren.network.Precondition
import com.solsaren.network.PreconditionHandler
import com.solsaren.network.apollo.ApolloUtility
import com.solsaren.network.apollo.mappers.AccountTransactionMapper
import com.solsaren.network.apollo.mappers.OffersWidgetMapper
import com.solsaren.network.apollo.mappers.TransactionStatusMapper
import com.solsaren.network.apollo.mappers.UserConfigurationMapper
import com.solsaren.network.apollo.mappers.brand.FavoriteBrandMapper
import com.solsaren.network.apollo.mappers.brand.UnFavoriteBrandMapper
import com.solsaren.network.apollo.mappers.feed.ContentFeedMapper
import com.solsaren.network.apollo.mappers.feed.ContentFeedScreenIdTypeMapper
import com.solsaren.network.apollo.mappers.feed.ContentFeedScreenMapper
import com.solsaren.network.apollo.mappers.feed.FeedContextMapper
import com.solsaren.network.preconditions.PoweredBySessionPrecondition
import com.solsaren.network.preconditions.PoweredByTokenPrecondition
import com.solsaren.network.threading.RxCancelableRequest.Companion.rxCancelableRequest

import dosh.cae.CAEImpressionsTracker
import dosh.cae.CAEProvider
import dosh.core.Location
import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.AccountTransactionInfo
import dosh.core.model.Affiliate
import dosh.core.model.AppConfigurationResponse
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
import dosh.core.model.TransactionStatus
import dosh.core.model.feed.Content
import dosh.core.model.feed.ContentFeed
import dosh.core.model.feed.ContentFeedScreenIdType
import dosh.core.model.feed.ContentFeedScreenResponse
import dosh.core.model.feed.FeedContext
import dosh.core.model.feed.Venue
import dosh.schema.model.authed.ActOnContentFeedItemBonusMutation
import dosh.schema.model.authed.ActivateProductOfferMutation
import dosh.schema.model.authed.ActivateSlideToRevealOfferMutation
import dosh.schema.model.authed.ActivateWelcomeOfferMutation
import dosh.schema.model.authed.AppConfigurationQuery
import dosh.schema.model.authed.BraintreeConfigurationQuery
import dosh.schema.model.authed.DelinkCardMutation
import dosh.schema.model.authed.FavoriteBrandMutation
import dosh.schema.model.authed.GetAccountSummaryQuery
import dosh.schema.model.authed.GetCardLinkConfigurationQuery
import dosh.schema.model.authed.GetCardsQuery
import dosh.schema.model.authed.GetContentFeedNextPageQuery
import dosh.schema.model.authed.GetContentFeedScreenQuery
import dosh.schema.model.authed.GetContentFeedSectionNextPageQuery
import dosh.schema.model.authed.GetUserConfigurationQuery
import dosh.schema.model.authed.LinkCardMutation
import dosh.schema.model.authed.OffersWidgetQuery
import dosh.schema.model.authed.PingQuery
import dosh.schema.model.authed.UnfavoriteBrandMutation

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.Scheduler
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The base class gets the same Apollo helpers and scheduler. preconditionHandlerCreator takes a
 * precondition list and a failure callback and returns a handler; by default it builds a
 * PreconditionHandler straight from both arguments, and passing a different lambda swaps in
 * another factory without subclassing.
 */
open class RxPoweredByThreadRepository (
    private val rxApolloUtility: RxApolloUtility,
    private val apolloUtility: ApolloUtility,
    private val mainScheduler: Scheduler,
    private val poweredBySessionPrecondition: PoweredBySessionPrecondition,
    private val caeProvider: CAEProvider,
    private val caeImpressionsTracker: CAEImpressionsTracker,
    val tokenPrecondition: PoweredByTokenPrecondition,
    private val deepLinkManager: DeepLinkManager,
    internal val preconditionHandlerCreator: (List<Precondition>, (Precondition) -> Unit) -> PreconditionHandler = { preconditions, onPreconditionFailed ->
        PreconditionHandler(preconditions, onPreconditionFailed)
    }
) :
    RxBaseThreadRepository(
        rxApolloUtility,
        apolloUtility,
        mainScheduler
    ) {

    // Holds the most recent location search so the next call can cancel it; it stays null until
    // searchLocation first runs.
    private var locationSearchSubscription: Subscription? = null

    // Gives the session precondition this instance during construction, so the precondition and
    // the repository refer to each other from the moment the repository exists.
    init {
        poweredBySessionPrecondition.repo = this
    }

    fun initializePreconditions() {
        // no-op
    }

    // Checks only the token precondition and queries the endpoint the caller picks. The success
    // wrapper skips a null response, so onSuccess is not called in that case. No Subscription is
    // returned, so the caller cannot cancel this request.
    override fun getAppConfiguration(endPoint: Endpoint, onSuccess: (AppConfigurationResponse) -> Unit, onError: (Throwable) -> Unit) {
        val query = AppConfigurationQuery()
        setUpPreconditionHandler(listOf(tokenPrecondition))
            .flatMap { apolloUtility.query(endPoint, query) }
            .observeOn(mainScheduler)
            .subscribe(appConfigurationSuccess(onSuccess), appConfigurationError(onError))
    }

    // Uses only the token precondition and always queries the AUTHENTICATED endpoint. A null
    // response is dropped by its success wrapper, just as it is for the app configuration.
    override fun getBraintreeConfiguration(onSuccess: (BraintreeConfigurationResponse) -> Unit, onError: (Throwable) -> Unit) {
        val query = BraintreeConfigurationQuery()
        setUpPreconditionHandler(listOf(tokenPrecondition))
            .flatMap { apolloUtility.query(Endpoint.AUTHENTICATED, query) }
            .observeOn(mainScheduler)
            .subscribe(braintreeConfigurationSuccess(onSuccess), braintreeConfigurationError(onError))
    }

    // Uses partialResultQuery, so one result can carry both data and errors, and delivers on the
    // Android main thread instead of the injected mainScheduler. If data is null and there are no
    // errors, neither callback runs. If data is present and there are two errors, onSuccess runs
    // first, then onError receives one BackendBusinessException built from both error values.
    override fun getUserConfiguration(endPoint: Endpoint, onSuccess: (ConfigurationResponse) -> Unit, onError: (Throwable) -> Unit) {
        val query = GetUserConfigurationQuery()
        setUpPreconditionHandler(listOf(tokenPrecondition))
            .flatMap { apolloUtility.partialResultQuery(endPoint, query)  }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                result.data?.let { data ->
                    val response = UserConfigurationMapper.convertConfigurations(data)
                    // The analytics identity is set in this order: market, then user, then the
                    // impressions tracker is told the session changed. All three happen before
                    // onSuccess, so code that runs in onSuccess already sees the new identity.
                    caeProvider.identifyMarketId(response.marketId)
                    caeProvider.identifyUser(response.userId)
                    caeImpressionsTracker.onUserSessionChanged()
                    onSuccess(response)
                }
                // Partial errors are reported even when data was delivered
                if (result.errors.isNotEmpty()) {
                    // All partial errors are wrapped in one BackendBusinessException, using each
                    // error's value.
                    onError(BackendBusinessException(result.errors.map { it.value.error }))
                }
            }, getUserConfigurationError(onError))
    }

    // A Single variant that skips preconditions, uses the full query instead of
    // partialResultQuery, always targets AUTHENTICATED and makes no analytics calls. Nothing is
    // sent until a subscriber subscribes, and subclasses may override it.
    protected open fun getUserConfiguration() : Single<ConfigurationResponse> {
        val query = GetUserConfigurationQuery()
        return apolloUtility.query(Endpoint.AUTHENTICATED, query).map { UserConfigurationMapper.convertConfigurations(it) }
    }

    // Returns a CancelableRequest made from the Subscription so the caller can unsubscribe. The
    // mapper receives a safe-call chain, and a null at any level (contentFeed, sectionsResponse,
    // fragments) reaches it as null, so onSuccess can get a null ContentFeed.
    override fun getContentFeedNextPage(
        endPoint: Endpoint,
        id: String?,
        session: String?,
        feedContext: FeedContext,
        pageToken: String?,
        pageSize: Int,
        onSuccess: (ContentFeed?) -> Unit,
        onError: (Throwable) -> Unit
    ): CancelableRequest {
        // In Apollo, Input.optional leaves a null value undefined and omits it from the variables.
        // A null id, session or pageToken is therefore left out of the request instead of being
        // sent as null. The context, though, is always mapped before being wrapped.
        val query = GetContentFeedNextPageQuery(
            Input.optional(id),
            Input.optional(session),
            Input.optional(FeedContextMapper.toContentFeedContextInput(feedContext)),
            Input.optional(pageToken),
            Input.optional(pageSize),
            false
        )

        // The session precondition is listed before the token precondition here, the reverse of
        // most other methods. The list is handed to the handler unchanged.
        return setUpPreconditionHandler(listOf(poweredBySessionPrecondition, tokenPrecondition))
            .flatMap { apolloUtility.query(endPoint, query) }
            .map { ContentFeedMapper.fromNullableContentFeedSectionsResponseDetails(deepLinkManager, it.contentFeed()?.sectionsResponse()?.fragments()?.contentFeedSectionsResponseDetails()) }
            .observeOn(mainScheduler)
            .subscribe(
                getContentFeedNextPageSuccess(onSuccess),
                getContentFeedNextPageError(onError)
            )
            .rxCancelableRequest()
    }

    // id and feedContext are required and sent as they are, and the screen id type is converted to
    // the schema enum. The callbacks are called directly instead of through wrapper classes, and
    // the returned request can be cancelled.
    override fun getContentFeedScreen(id:String, type: ContentFeedScreenIdType, session: String?, feedContext: FeedContext, endPoint: Endpoint, onSuccess: (ContentFeedScreenResponse) -> Unit, onError: (Throwable) -> Unit): CancelableRequest {
        val query = GetContentFeedScreenQuery(
            id,
            ContentFeedScreenIdTypeMapper.toIdType(type),
            Input.optional(session),
            FeedContextMapper.toContentFeedContextInput(feedContext),
            false
        )
        return setUpPreconditionHandler(listOf(poweredBySessionPrecondition, tokenPrecondition))
            .flatMap { apolloUtility.query(endPoint, query) }
            .map { ContentFeedScreenMapper.fromGetContentFeedScreenQueryData(deepLinkManager, it) }
            .observeOn(mainScheduler)
            .subscribe(
                { onSuccess(it) },
                { onError(it) }
            )
            .rxCancelableRequest()
    }

    // Every argument is non-null and goes into the query directly.
    // rxApolloUtility.getFeedSectionContent already produces the Content, so no map step follows,
    // and the result can be cancelled.
    override fun getFeedSectionContent(
        id: String,
        session: String,
        feedContext: FeedContext,
        pageToken: String,
        pageSize: Int,
        endPoint: Endpoint,
        onSuccess: (Content) -> Unit,
        onError: (Throwable) -> Unit
    ): CancelableRequest {
        val query = GetContentFeedSectionNextPageQuery(
            id,
            session,
            FeedContextMapper.toContentFeedContextInput(feedContext),
            pageToken,
            pageSize,
            false
        )
        return setUpPreconditionHandler(listOf(tokenPrecondition, poweredBySessionPrecondition))
            .flatMap { rxApolloUtility.getFeedSectionContent(endPoint, query) }
            .observeOn(mainScheduler)
            .subscribe(
                getFeedSectionContentSuccess(onSuccess),
                getFeedSectionContentError(onError)
            ).rxCancelableRequest()
    }

    // Builds no query here: the search text, categories and location go straight to
    // rxApolloUtility.getVenues after both preconditions pass.
    override fun getVenues(search: String?, categories: List<String>?, location: Location?, endPoint: Endpoint, onSuccess: (List<Venue>) -> Unit, onError: (Throwable) -> Unit) {
        setUpPreconditionHandler(listOf(tokenPrecondition, poweredBySessionPrecondition))
            .flatMap { rxApolloUtility.getVenues(search, categories, location, endPoint) }
            .observeOn(mainScheduler)
            .subscribe(getVenuesSuccess(onSuccess), getVenuesError(onError))
    }

    // Not an override. It always targets AUTHENTICATED and maps the result together with
    // deepLinkManager into AccountTransactionInfo.
    fun getAccountSummary(
        lastToken: String?,
        pageSize: Int,
        statusFilter: List<TransactionStatus>,
        onSuccess: (AccountTransactionInfo) -> Unit,
        onFailure: (Throwable) -> Unit
    ){
        // Input.fromNullable marks each value as defined even when it is null, so a null lastToken
        // is sent as an explicit null rather than omitted. This differs from the Input.optional
        // calls in the feed queries.
        val query = GetAccountSummaryQuery(
            Input.fromNullable(lastToken),
            Input.fromNullable(pageSize),
            Input.fromNullable(TransactionStatusMapper.to(statusFilter))
        )
        setUpPreconditionHandler(listOf(tokenPrecondition, poweredBySessionPrecondition))
            .flatMap { apolloUtility.query(Endpoint.AUTHENTICATED, query) }
            .map { AccountTransactionMapper.from(it, deepLinkManager) }
            .observeOn(mainScheduler)
            .subscribe(getAccountSummarySuccess(onSuccess), getAccountSummaryError(onFailure))
    }

    // A new PreconditionHandler is built for each subscription, inside Single.create, so nothing
    // runs until the chain is subscribed. A timed-out token fetch is tracked and reported; any
    // outcome reaches callers through the Single. Callers ignore the emitted Boolean: the request
    // goes ahead on any success and is skipped only when this Single errors.
    fun setUpPreconditionHandler(preconditions: List<Precondition>) : Single<Boolean> {
        // Each call creates a new Single, and nothing runs until it is subscribed.
        // subscribeOn(Schedulers.io()) puts the precondition work on an io thread, and the
        // following flatMap subscribes the Apollo call on whichever thread the precondition emits
        // from.
        return Single
            .create(RxPoweredByThreadRepositorySetUpPreconditionHandlerOnSubscribe<Any>(this, preconditions))
            .subscribeOn(Schedulers.io())
    }

    // Sends a ping query with only the token precondition and delivers on the Android main thread.
    // This lets a caller check whether the current auth token is accepted.
    fun testUserAuthToken(onSuccess: (PingResponse) -> Unit, onError: (Throwable) -> Unit) {
        setUpPreconditionHandler(listOf(tokenPrecondition))
            .flatMap {
                rxApolloUtility.testUserAuthToken(Endpoint.AUTHENTICATED, PingQuery())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(testUserAuthTokenSuccess(onSuccess), testUserAuthTokenError(onError))
    }

    // The base handling runs first with the same callbacks. Then the session provider's ID is
    // reported: if it is null, onError receives a plain Exception; otherwise onSuccess receives
    // the ID.
    override fun onLocationChanged(location: Location?, onSuccess: (String) -> Unit, onError: (Throwable) -> Unit) {
        super.onLocationChanged(location, onSuccess, onError)
        when (val doshId = poweredBySessionPrecondition.sessionProvider.getDoshId()) {
            null -> onError(Exception("Does not have a Dosh ID"))
            else -> onSuccess(doshId)
        }
    }

    // This version uses preconditions for the Powered By path
    override fun searchLocation(endPoint: Endpoint, text: String, onSuccess: (List<SearchLocation>) -> Unit, onError: (Throwable) -> Unit) {
        // Cancelling the previous subscription makes this act as a 300 ms debounce. For example,
        // "a" and then "ab" typed within 300 ms: the first timer is unsubscribed before it fires,
        // so only "ab" is searched. A search already in flight is dropped as well.
        locationSearchSubscription?.unsubscribe()
        // The timer runs on the computation scheduler, the preconditions are checked only after it
        // fires, and then the search runs. The resulting Subscription is stored so the next call
        // can cancel it.
        locationSearchSubscription = Observable.timer(300L, TimeUnit.MILLISECONDS, Schedulers.computation())
            .flatMap { setUpPreconditionHandler(listOf(tokenPrecondition, poweredBySessionPrecondition)).toObservable() }
            .flatMap { rxApolloUtility.searchLocationForOffers(endPoint, text).toObservable() }
            .compose(locationSearchTransformer)
            .observeOn(mainScheduler)
            .subscribe(searchLocationSuccess(onSuccess), searchLocationError(onError))
    }

    // toCompletable discards the precondition Boolean, and andThen subscribes to the mutation only
    // after the precondition completes. If the precondition errors, the mutation is never sent and
    // the error goes to onError.
    override fun activateFeedBonus(
        contentItemId: String,
        onSuccess: (Unit) -> Unit,
        onError: (Throwable) -> Unit
    ): CancelableRequest {
        val mutation = ActOnContentFeedItemBonusMutation(contentItemId, false)
        return setUpPreconditionHandler(listOf(tokenPrecondition, poweredBySessionPrecondition)).toCompletable()
            .andThen(rxApolloUtility.activateFeedBonus(Endpoint.AUTHENTICATED, mutation))
            .observeOn(mainScheduler)
            .subscribe(activateFeedBonusSuccess(onSuccess), activateFeedBonusError(onError))
            .rxCancelableRequest()
    }

    // Sends the slide-to-reveal mutation to the endpoint the caller gives, after both
    // preconditions pass, and the wrapper reports a Boolean.
    override fun activateSlideToRevealOffer(itemID: String, endPoint: Endpoint, onSuccess: (Boolean) -> Unit, onError: (Throwable) -> Unit) {
        val mutation = ActivateSlideToRevealOfferMutation(itemID)
        setUpPreconditionHandler(listOf(tokenPrecondition, poweredBySessionPrecondition))
            .flatMap { rxApolloUtility.activateSlideToRevealOffer(endPoint, mutation) }
            .observeOn(mainScheduler)
            .subscribe(activateSlideToRevealOfferSuccess(onSuccess), activateSlideToRevealOfferError(onError))
    }

    // Always targets AUTHENTICATED. The offer id and session id go into the mutation as they are,
    // and the result arrives as a nullable Section.
    override fun activateWelcomeOffer(offerId: String, sessionId: String, onSuccess: (Section?) -> Unit, onError: (Throwable) -> Unit) {
        val mutation = ActivateWelcomeOfferMutation(offerId, sessionId, false)
        setUpPreconditionHandler(listOf(tokenPrecondition, poweredBySessionPrecondition))
            .flatMap { rxApolloUtility.activateWelcomeOffer(Endpoint.AUTHENTICATED, mutation) }
            .observeOn(mainScheduler)
            .subscribe(activateWelcomeOfferSuccess(onSuccess), activateWelcomeOfferError(onError))
    }

    // rxApolloUtility builds the request from the feature list, so no mutation object is created
    // here.
    override fun activateExperiment(
        features: List<String>,
        endPoint: Endpoint,
        onSuccess: (Boolean) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        setUpPreconditionHandler(listOf(tokenPrecondition, poweredBySessionPrecondition))
            .flatMap { rxApolloUtility.activateExperiment(features, endPoint) }
            .observeOn(mainScheduler)
            .subscribe(activateExperimentSuccess(onSuccess), activateExperimentError(onError))
    }

    // The alert is fetched by id through rxApolloUtility, and onSuccess may receive null.
    override fun getEducationalAlert(alertId: String, endPoint: Endpoint, onSuccess: (EducationalAlert?) -> Unit, onError: (Throwable) -> Unit) {
        setUpPreconditionHandler(listOf(tokenPrecondition, poweredBySessionPrecondition))
            .flatMap { rxApolloUtility.getEducationalAlert(alertId, endPoint) }
            .observeOn(mainScheduler)
            .subscribe(getEducationalAlertSuccess(onSuccess), getEducationalAlertError(onError))
    }

    // The outer subscribeOn only moves the initial subscribe call. The precondition still runs on
    // the io scheduler set inside setUpPreconditionHandler, and results are delivered on the
    // Android main thread.
    override fun getCards(onSuccess: (List<Card>) -> Unit, onError: (Throwable) -> Unit) {
        setUpPreconditionHandler(listOf(tokenPrecondition, poweredBySessionPrecondition))
            .flatMap { apolloUtility.query(Endpoint.AUTHENTICATED, GetCardsQuery()) }
            .map(cardsMapping)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(getCardsSuccess(onSuccess), getCardsError(onError))
    }

    // Only card.cardId is sent. The raw mutation data becomes RemoveLinkedCardResponse through
    // delinkCardMapping before onSuccess.
    override fun delinkCard(card: Card, onSuccess: (RemoveLinkedCardResponse) -> Unit, onError: (Throwable) -> Unit) {
        setUpPreconditionHandler(listOf(tokenPrecondition, poweredBySessionPrecondition))
            .flatMap { apolloUtility.mutate(Endpoint.AUTHENTICATED, DelinkCardMutation(card.cardId)) }
            .map(delinkCardMapping)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(delinkCardSuccess(onSuccess), delinkCardError(onError))
    }

    // nonce is required. accountId and the converted affiliate are wrapped with Input.optional, so
    // if either is null it is left out of the mutation.
    override fun addCard(nonce: String, accountId: String?, affiliate: Affiliate?, onSuccess: (LinkCardResponse) -> Unit, onError: (Throwable) -> Unit) {
        setUpPreconditionHandler(listOf(tokenPrecondition, poweredBySessionPrecondition))
            .flatMap {
                apolloUtility.mutate(
                    Endpoint.AUTHENTICATED, LinkCardMutation(
                        nonce,
                        Input.optional(accountId),
                        Input.optional(getAffiliateInput(affiliate))
                    )
                )
            }
            .map(addCardMapping)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(addCardSuccess(onSuccess), addCardError(onError))
    }

    // flatMapCompletable keeps only completion or error from the activation, which is why
    // onSuccess takes no arguments.
    override fun activateOfferItem(offerItemActivationDetails: OfferItemActivationDetails, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        setUpPreconditionHandler(listOf(tokenPrecondition, poweredBySessionPrecondition))
            .flatMapCompletable { rxApolloUtility.activateOfferItem(offerItemActivationDetails) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(activateOfferItemSuccess(onSuccess), activateOfferItemError(onError))
    }

    // Only activationContext goes into the mutation. The unmapped response reaches a success
    // wrapper that also holds onError, so it can report a failure even when the call itself did
    // not error.
    override fun activateProductOffer(offerItemActivationDetails: OfferItemActivationDetails, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        setUpPreconditionHandler(listOf(tokenPrecondition, poweredBySessionPrecondition))
            .flatMap {
                apolloUtility.mutate(
                    Endpoint.AUTHENTICATED, ActivateProductOfferMutation(
                        offerItemActivationDetails.activationContext
                    )
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(activateProductOfferSuccess(onSuccess, onError), activateProductOfferError(onError))
    }

    // The configuration is mapped by cardLinkConfigurationMapping. As with product offers, the
    // success wrapper also receives onError.
    override fun getCardLinkConfiguration(onSuccess: (CardLinkConfiguration) -> Unit, onError: (Throwable) -> Unit) {
        setUpPreconditionHandler(listOf(tokenPrecondition, poweredBySessionPrecondition))
            .flatMap { apolloUtility.query(Endpoint.AUTHENTICATED, GetCardLinkConfigurationQuery()) }
            .map(cardLinkConfigurationMapping)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(getCardLinkConfigurationSuccess(onSuccess, onError), getCardLinkConfigurationError(onError))
    }

    // Input.fromNullable sends a null session as an explicit null. The result is mapped together
    // with deepLinkManager and can be cancelled through the returned request.
    override fun getOffersWidget(
        session: String?,
        onSuccess: (OffersWidgetResponse?) -> Unit,
        onError: (Throwable) -> Unit
    ): CancelableRequest {

        return setUpPreconditionHandler(listOf(tokenPrecondition, poweredBySessionPrecondition))
            .flatMap {
                apolloUtility.query(Endpoint.AUTHENTICATED, OffersWidgetQuery(Input.fromNullable(session)))
            }
            .map { OffersWidgetMapper.fromOffersWidgetQuery(deepLinkManager, it) }
            .observeOn(mainScheduler)
            .subscribe(getOffersWidgetSuccess(onSuccess), getOffersWidgetError(onError))
            .rxCancelableRequest()
    }

    // The body is empty: no request is made and neither callback is invoked.
    override fun setCardName(card: Card, cardName: String, onSuccess: (SetCardNameResponse) -> Unit, onError: (Throwable) -> Unit) { /* no-op */
    }

    // The mutation result is reduced to its success flag, which is passed to onSuccess on
    // mainScheduler.
    override fun favoriteBrand(brandId: String, onSuccess: (Boolean) -> Unit, onError: (Throwable) -> Unit) {
        setUpPreconditionHandler(listOf(tokenPrecondition, poweredBySessionPrecondition))
            .flatMap { apolloUtility.mutate(Endpoint.AUTHENTICATED, FavoriteBrandMutation(brandId)) }
            .map { FavoriteBrandMapper.mapToFavoriteBrandResponse(it).success }
            .observeOn(mainScheduler)
            .subscribe({ onSuccess(it) }, { onError(it) })
    }

    // Same path as favoriteBrand, but uses the unfavorite mutation and its own mapper and also
    // reports only the success flag.
    override fun unFavoriteBrand(brandId: String, onSuccess: (Boolean) -> Unit, onError: (Throwable) -> Unit) {
        setUpPreconditionHandler(listOf(tokenPrecondition, poweredBySessionPrecondition))
            .flatMap { apolloUtility.mutate(Endpoint.AUTHENTICATED, UnfavoriteBrandMutation(brandId)) }
            .map { UnFavoriteBrandMapper.mapToFavorite(it).success }
            .observeOn(mainScheduler)
            .subscribe({ onSuccess(it) }, { onError(it) })
    }

    // The factories below wrap caller callbacks in subscriber classes. The app and payment
    // configuration success wrappers are built from a lambda using it?.let, so a null response
    // never reaches onSuccess.
    private fun appConfigurationSuccess(onSuccess: (AppConfigurationResponse) -> Unit) = RxPoweredByThreadRepositoryGetAppConfigurationSuccess<Any> { it?.let(onSuccess) }
    private fun appConfigurationError(onError: (Throwable) -> Unit) = RxPoweredByThreadRepositoryGetAppConfigurationError<Any>(onError)
    private fun braintreeConfigurationSuccess(onSuccess: (BraintreeConfigurationResponse) -> Unit) = RxPoweredByThreadRepositoryGetBraintreeConfigurationSuccess<Any> { it?.let(onSuccess) }
    private fun braintreeConfigurationError(onError: (Throwable) -> Unit) = RxPoweredByThreadRepositoryGetBraintreeConfigurationError<Any>(onError)
    private fun getUserConfigurationError(onError: (Throwable) -> Unit) = RxPoweredByThreadRepositoryGetUserConfigurationError<Any>(onError)
    private fun getContentFeedNextPageSuccess(onSuccess: (ContentFeed?) -> Unit) = RxPoweredByThreadRepositoryGetContentFeedNextPageSubscriptionSuccess<Any>(onSuccess)
    private fun getContentFeedNextPageError(onError: (Throwable) -> Unit) = RxPoweredByThreadRepositoryGetContentFeedNextPageSubscriptionError<Any>(onError)
    private fun getFeedSectionContentSuccess(onSuccess: (Content) -> Unit) = RxPoweredByThreadRepositoryGetFeedSectionContentSubscriptionSuccess<Any>(onSuccess)
    private fun getFeedSectionContentError(onError: (Throwable) -> Unit) = RxPoweredByThreadRepositoryGetFeedSectionContentSubscriptionError<Any>(onError)
    private fun getVenuesSuccess(onSuccess: (List<Venue>) -> Unit) = RxPoweredByThreadRepositoryGetVenuesSuccess<Any>(onSuccess)
    private fun getVenuesError(onError: (Throwable) -> Unit) = RxPoweredByThreadRepositoryGetVenuesError<Any>(onError)
    private fun getAccountSummarySuccess(onSuccess: (AccountTransactionInfo) -> Unit) = RxPoweredByThreadRepositoryGetAccountSummarySuccess<Any>(onSuccess)
    private fun getAccountSummaryError(onFailure: (Throwable) -> Unit) = RxPoweredByThreadRepositoryGetAccountSummaryError<Any>(onFailure)
    private fun testUserAuthTokenSuccess(onSuccess: (PingResponse) -> Unit) = RxPoweredByThreadRepositoryTestUserAuthTokenSuccess<Any>(onSuccess)
    private fun testUserAuthTokenError(onError: (Throwable) -> Unit) = RxPoweredByThreadRepositoryTestUserAuthTokenError<Any>(onError)
    // A single transformer instance shared by every searchLocation call, applied through compose
    // after the search.
    private val locationSearchTransformer = RxPoweredByThreadRepositorySearchLocationTransformer
    private fun searchLocationSuccess(onSuccess: (List<SearchLocation>) -> Unit) = RxPoweredByThreadRepositorySearchLocationSuccess<Any>(onSuccess)
    private fun searchLocationError(onError: (Throwable) -> Unit) = RxPoweredByThreadRepositorySearchLocationError<Any>(onError)
    private fun activateFeedBonusSuccess(onSuccess: (Unit) -> Unit) = RxPoweredByThreadRepositoryActivateFeedBonusSubscriptionSuccess(onSuccess)
    private fun activateFeedBonusError(onError: (Throwable) -> Unit) = RxPoweredByThreadRepositoryActivateFeedBonusSubscriptionError<Any>(onError)
    private fun activateSlideToRevealOfferSuccess(onSuccess: (Boolean) -> Unit) = RxPoweredByThreadRepositoryActivateSlideToRevealOfferSuccess<Any>(onSuccess)
    private fun activateSlideToRevealOfferError(onError: (Throwable) -> Unit) = RxPoweredByThreadRepositoryActivateSlideToRevealOfferError<Any>(onError)
    private fun activateWelcomeOfferSuccess(onSuccess: (Section?) -> Unit) = RxPoweredByThreadRepositoryActivateWelcomeOfferSuccess<Any>(onSuccess)
    private fun activateWelcomeOfferError(onError: (Throwable) -> Unit) = RxPoweredByThreadRepositoryActivateWelcomeOfferError<Any>(onError)
    private fun activateExperimentSuccess(onSuccess: (Boolean) -> Unit) = RxPoweredByThreadRepositoryActivateExperimentSuccess<Any>(onSuccess)
    private fun activateExperimentError(onError: (Throwable) -> Unit) = RxPoweredByThreadRepositoryActivateExperimentError<Any>(onError)
    private fun getEducationalAlertSuccess(onSuccess: (EducationalAlert?) -> Unit) = RxPoweredByThreadRepositoryGetEducationalAlertSuccess<Any>(onSuccess)
    private fun getEducationalAlertError(onError: (Throwable) -> Unit) = RxPoweredByThreadRepositoryGetEducationalAlertError<Any>(onError)
    // The mapper objects for cards, delinking, adding cards and link configuration are each held
    // once as properties and passed to map in their request chains.
    private val cardsMapping = RxPoweredByThreadRepositoryGetCardsMapper
    private fun getCardsSuccess(onSuccess: (List<Card>) -> Unit) = RxPoweredByThreadRepositoryGetCardsSuccess<Any>(onSuccess)
    private fun getCardsError(onError: (Throwable) -> Unit) = RxPoweredByThreadRepositoryGetCardsError<Any>(onError)
    private val delinkCardMapping = RxPoweredByThreadRepositoryDelinkCardMapper
    private fun delinkCardSuccess(onSuccess: (RemoveLinkedCardResponse) -> Unit) = RxPoweredByThreadRepositoryDelinkCardSuccess<Any>(onSuccess)
    private fun delinkCardError(onError: (Throwable) -> Unit) = RxPoweredByThreadRepositoryDelinkCardError<Any>(onError)
    private val addCardMapping = RxPoweredByThreadRepositoryAddCardMapper
    private fun addCardSuccess(onSuccess: (LinkCardResponse) -> Unit) = RxPoweredByThreadRepositoryAddCardSuccess<Any>(onSuccess)
    private fun addCardError(onError: (Throwable) -> Unit) = RxPoweredByThreadRepositoryAddCardError<Any>(onError)
    private fun activateOfferItemSuccess(onSuccess: () -> Unit) = RxPoweredByThreadRepositoryActivateOfferItemSuccess(onSuccess)
    private fun activateOfferItemError(onError: (Throwable) -> Unit) = RxPoweredByThreadRepositoryActivateOfferItemError<Any>(onError)
    // Both callbacks are captured so that the success path can itself report a failure.
    private fun activateProductOfferSuccess(onSuccess: () -> Unit, onError: (Throwable) -> Unit) = RxPoweredByThreadRepositoryActivateProductOfferSuccess<Any>(onSuccess, onError)
    private fun activateProductOfferError(onError: (Throwable) -> Unit) = RxPoweredByThreadRepositoryActivateProductOfferError<Any>(onError)
    private val cardLinkConfigurationMapping = RxPoweredByThreadRepositoryGetCardLinkConfigurationMapper
    private fun getCardLinkConfigurationSuccess(onSuccess: (CardLinkConfiguration) -> Unit, onError: (Throwable) -> Unit) = RxPoweredByThreadRepositoryGetCardLinkConfigurationSuccess<Any>(onSuccess, onError)
    private fun getCardLinkConfigurationError(onError: (Throwable) -> Unit) = RxPoweredByThreadRepositoryGetCardLinkConfigurationError<Any>(onError)
    private fun getOffersWidgetSuccess(onSuccess: (OffersWidgetResponse?) -> Unit) = RxPoweredByThreadRepositoryGetOffersWidgetSuccess<Any>(onSuccess)
    private fun getOffersWidgetError(onError: (Throwable) -> Unit) = RxPoweredByThreadRepositoryGetOffersWidgetError<Any>(onError)
}

/*
 * Runs the repository's public calls one area at a time against the data rig.rewards serves:
 * configuration, feed paging and filters, activations, venues, cards, the wallet, and how errors
 * are routed. Each call takes a success and an error callback. The await helper turns them into a
 * return value by idling the main looper until one of them fires. The test also subscribes to the
 * rig's EventBus, so errors sent there instead of to a callback can be seen. Within one test,
 * changes made by earlier calls (an activated offer, a linked card) show up in later reads.
 */
package com.solsaren.network.threading

import com.apollographql.apollo.exception.ApolloHttpException
import com.google.gson.Gson
import com.solsaren.exceptions.BackendBusinessException
import com.solsaren.network.Endpoint
import com.solsaren.network.Token
import com.solsaren.network.TokenTest.Companion.jwt
import dosh.core.Location
import dosh.core.SectionContentItem
import dosh.core.awaitMainThread
import dosh.core.error.DoshException
import dosh.core.model.Base64Image
import dosh.core.model.Card
import dosh.core.model.DoshCardNetwork
import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.OffersWidgetDetails
import dosh.core.model.OffersWidgetItem
import dosh.core.model.TransactionStatus
import dosh.core.model.feed.Bonus
import dosh.core.model.events.AppEvents
import dosh.core.model.feed.ContentFeedScreen
import dosh.core.model.feed.ContentFeedScreenIdType
import dosh.core.model.feed.ContentFeedScreenResponse
import dosh.core.model.feed.FeedContext
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each job family of the repository against the rewards API stand-in: token, then session, then the operation. */
@RunWith(RobolectricTestRunner::class)
class RxPoweredByThreadRepositoryJobsTest {

    private val rig = RepositoryTestRig()
    private val events = mutableListOf<AppEvents>()
    private val repository = rig.repository

    /**
     * Collects every AppEvents posted on rig.eventBus while this test is registered between setUp
     * and tearDown.
     */
    @Subscribe
    fun onEvent(event: AppEvents) {
        events.add(event)
    }

    @Before
    fun setUp() {
        rig.eventBus.register(this)
    }

    @After
    fun tearDown() {
        // The test unregisters before the rig closes, so no event can reach it after teardown.
        rig.eventBus.unregister(this)
        rig.close()
    }

    /** Runs a repository call and idles the main thread, where results arrive, until it answers. */
    private fun <T> await(call: (onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) -> Unit): T {
        // The Result lets a failure be rethrown on the test thread by getOrThrow, so a runCatching
        // around await receives the repository's exception.
        var result: Result<T>? = null
        call({ result = Result.success(it) }, { result = Result.failure(it) })
        awaitMainThread { result != null }
        return result!!.getOrThrow()
    }

    /**
     * Defaults to the main content feed with an empty context; callers change only the argument
     * they test.
     */
    private fun screen(id: String = "main", context: FeedContext = FeedContext(), type: ContentFeedScreenIdType = ContentFeedScreenIdType.CONTENT_FEED_ID) =
        await<ContentFeedScreenResponse> { ok, fail -> repository.getContentFeedScreen(id, type, null, context, Endpoint.AUTHENTICATED, ok, fail) }

    /**
     * Any missing level throws at its !!, which fails the test instead of giving an empty list.
     */
    private fun ContentFeedScreenResponse.sectionIds() = contentFeedScreen!!.feed!!.sections!!.map { it.id }

    @Test
    fun theSessionAndConfigurationFollowTheToken() {
        // The first call runs the token precondition and then the session precondition.
        // operations.first() below shows that GetUserConfiguration went out before any other
        // operation.
        val configuration = await { ok, fail -> repository.getUserConfiguration(Endpoint.AUTHENTICATED, ok, fail) }
        assertEquals("u1", configuration.userId)
        assertEquals("m1", configuration.marketId)
        assertEquals("pong", await { ok, fail -> repository.testUserAuthToken(ok, fail) }.ping)
        assertEquals("https://rewards.example/support",
            await { ok, fail -> repository.getAppConfiguration(Endpoint.AUTHENTICATED, ok, fail) }.appConfiguration.supportURL)
        assertEquals("sandbox_standin_tokenization_key", await { ok, fail -> repository.getBraintreeConfiguration(ok, fail) }.braintree.token)
        assertTrue(await { ok, fail -> repository.activateExperiment(listOf("ca_boost_v1"), Endpoint.AUTHENTICATED, ok, fail) })
        assertEquals("GetUserConfiguration", rig.rewards.operations.first())
        // The session provider keeps the configuration's user id as the Dosh id.
        assertEquals("u1", rig.sessionProvider.getDoshId())
    }

    @Test
    fun theFeedPagesAndNarrows() {
        val first = screen()
        // Offers start out locked; cardsAreLinkedAndRemoved shows them unlocked once a card is
        // linked.
        assertEquals(true, first.offersLocked)
        assertEquals(listOf("sec-welcome", "sec-offers", "sec-bonus"), first.sectionIds())
        // sections[1] is sec-offers. Its content is paged on its own: a1 and a2 arrive here, and
        // a3 arrives on the section's next page.
        val offers = first.contentFeedScreen!!.feed!!.sections!![1].content
        assertEquals(listOf("a1", "a2"), offers.items!!.map { it.id })

        // The feed's next page needs the session and the feed's pagination token from the first
        // screen.
        val next = await { ok, fail ->
            repository.getContentFeedNextPage(Endpoint.AUTHENTICATED, "main", first.contentFeedScreen!!.session, FeedContext(),
                first.contentFeedScreen!!.feed!!.pagination!!.token, 30, ok, fail)
        }
        assertEquals(listOf("sec-products", "sec-ending", "sec-reveal", "sec-brands", "sec-about"), next!!.sections!!.map { it.id })
        // Section paging uses the section's own pagination token, not the feed's. Its last page
        // ends with a3, and hasNextPage is false.
        val rest = await { ok, fail ->
            repository.getFeedSectionContent("sec-offers", first.contentFeedScreen!!.session, FeedContext(), offers.pagination!!.token, 30,
                Endpoint.AUTHENTICATED, ok, fail)
        }
        assertEquals(listOf("a3"), rest.items!!.map { it.id })
        assertFalse(rest.pagination!!.hasNextPage)

        // Search text and a segment each narrow the sections. A search that matches nothing gives
        // a feed with an emptyState title.
        assertEquals(listOf("sec-welcome", "sec-offers", "sec-products"), screen(context = FeedContext(searchText = "grocer")).sectionIds())
        val gas = screen(context = FeedContext(segmentId = "gas"))
        assertEquals(listOf("sec-offers", "sec-reveal"), gas.sectionIds())
        assertEquals("Nothing found", screen(context = FeedContext(searchText = "nothing like this")).contentFeedScreen!!.feed!!.emptyState!!.title)
    }

    @Test
    fun activationsBonusesAndFavouritesChangeTheFeed() {
        // The cast fails the test if the first offer is not an activation item.
        val offer = screen().contentFeedScreen!!.feed!!.sections!![1].content.items!![0] as SectionContentItem.ContentFeedItemActivation
        // The success callback of activateOfferItem takes no value, so it is adapted to give await
        // a Unit.
        await<Unit> { ok, fail -> repository.activateOfferItem(offer.offerItemActivationDetails, { ok(Unit) }, fail) }
        // After a1 is activated, the widget lists only a2 and a3, while the feed keeps a1 and
        // marks it activated.
        val widget = await { ok, fail -> repository.getOffersWidget(null, ok, fail) }!!.widgetDetails as OffersWidgetDetails.OffersWidget
        assertEquals(listOf("a2", "a3"), widget.offerItems!!.map { (it as OffersWidgetItem.OffersWidgetItemActivation).item.id })
        val activated = screen().contentFeedScreen!!.feed!!.sections!![1].content.items!![0] as SectionContentItem.ContentFeedItemActivation
        assertTrue(activated.offerItemActivationDetails.activated)
        // Only success is required; the product offer is given by id and activation id.
        await<Unit> { ok, fail ->
            repository.activateProductOffer(OfferItemActivationDetails(false, "product:p1", "act-p1", null, null), { ok(Unit) }, fail)
        }

        // Once bn1 is activated, the bonus tile in sections[2] turns into an award-transact bonus.
        await<Unit> { ok, fail -> repository.activateFeedBonus("bn1", ok, fail) }
        val bonus = screen().contentFeedScreen!!.feed!!.sections!![2].content.items!![0] as SectionContentItem.ContentFeedItemBonus
        assertTrue(bonus.bonus is Bonus.ContentFeedItemBonusAwardTransact)
        assertTrue(await { ok, fail -> repository.activateSlideToRevealOffer("r1", Endpoint.AUTHENTICATED, ok, fail) })
        // Selecting a welcome offer returns the section with b2 as its selected offer.
        val welcome = await { ok, fail -> repository.activateWelcomeOffer("b2", "session-1", ok, fail) }!!
        assertEquals("b2", (welcome.content.items!!.single() as SectionContentItem.ContentFeedItemWelcomeOffer).selectedOffer!!.id)

        // Favoriting brand b1 shows in the header of that brand's screen, opened with BRAND_ID.
        assertTrue(await { ok, fail -> repository.favoriteBrand("b1", ok, fail) })
        val header = screen("b1", type = ContentFeedScreenIdType.BRAND_ID).contentFeedScreen!!.header as ContentFeedScreen.Header.Logo
        assertEquals(true, header.favoritedBrand!!.favorited)
    }

    @Test
    fun venuesPlacesAndEducation() {
        // v2 comes first, and its formatted distance from the given location is 0.1 mi.
        val venues = await { ok, fail -> repository.getVenues(null, listOf("dining"), Location(39.771, -89.681), Endpoint.AUTHENTICATED, ok, fail) }
        assertEquals(listOf("v2", "v1"), venues.map { it.id })
        assertEquals("0.1 mi", venues[0].distance!!.formatted)
        val places = await { ok, fail -> repository.searchLocation(Endpoint.AUTHENTICATED, "spring", ok, fail) }
        assertEquals(listOf("Springfield", "Springdale"), places.map { it.name })
        assertEquals(2, await { ok, fail -> repository.getEducationalAlert("how-it-works", Endpoint.AUTHENTICATED, ok, fail) }!!.cards.size)
    }

    @Test
    fun cardsAreLinkedAndRemoved() {
        assertTrue(await { ok, fail -> repository.getCardLinkConfiguration(ok, fail) }.rules.first().isLinkingAllowed)
        // A linked card returns with an alert, and it becomes the only card getCards lists.
        val linked = await { ok, fail -> repository.addCard("tokencc_00112233445566778899aabbccddeeff", null, null, ok, fail) }
        assertEquals("Card linked", linked.alert.title)
        assertEquals(listOf(linked.card.cardId), await { ok, fail -> repository.getCards(ok, fail) }.map { it.cardId })
        // With a card linked, the feed no longer reports its offers locked.
        assertEquals(false, screen().offersLocked)
        // delinkCard answers with the removed card, after which getCards is empty.
        assertEquals(linked.card.cardId, await { ok, fail -> repository.delinkCard(linked.card, ok, fail) }.cardId)
        assertTrue(await { ok, fail -> repository.getCards(ok, fail) }.isEmpty())
    }

    @Test
    fun theWalletPagesItsTransactions() {
        val summary = await { ok, fail -> repository.getAccountSummary(null, 2, listOf(TransactionStatus.SUCCEEDED), ok, fail) }
        // Two transactions come back with hasNextPage true, so the server holds more than the two
        // returned.
        assertEquals(listOf("Corner Coffee", "Card link bonus"), summary.transactions.items.map { it.description })
        assertTrue(summary.transactions.pagination.hasNextPage)
        assertEquals("$8.40 earned", summary.headerDetail)
        assertEquals(1, summary.pendingTransactions!!.size)
    }

    @Test
    fun errorsReachTheirPaths() {
        // A token the server did not sign: 401 reaches the caller.
        rig.tokenPrecondition.sessionTokenFetcher = { callback -> callback(rig.rewards.fetchToken().substringBeforeLast('.') + ".forged") }
        // await rethrows the callback's error; the same 401 is also reported as NetworkError401.
        val unauthorized = runCatching { await { ok, fail -> repository.testUserAuthToken(ok, fail) } }
        assertEquals(401, (unauthorized.exceptionOrNull() as ApolloHttpException).code())
        assertTrue(DoshException.NetworkError401 in rig.errors)

        // With a token of the server (fetched again once the stored one has expired): a GraphQL error list.
        rig.tokenPrecondition.sessionTokenFetcher = { callback -> callback(rig.rewards.fetchToken()) }
        // A stored token that expired a minute ago makes the token precondition fetch again, this
        // time through the restored fetcher.
        rig.sessionProvider.setToken(Token(Gson(), jwt(System.currentTimeMillis() / 1000 - 60)))
        // The server does not know the card id "gone". Its GraphQL error list reaches the caller
        // as a BackendBusinessException with a display message.
        val card = Card("gone", null, DoshCardNetwork.VISA, Base64Image("x", 1, null), "1111", "Visa")
        val unknown = runCatching { await { ok, fail -> repository.delinkCard(card, ok, fail) } }
        assertEquals("That card is no longer linked.", (unknown.exceptionOrNull() as BackendBusinessException).errors.single().displayMessage)

        // A clock that disagrees with the server's: 403 "Signature expired" goes to the event bus, not to the caller.
        rig.rewards.clockSkewSeconds = 2 * 3600
        var answered = false
        // Both callbacks set answered, so assertFalse later proves that neither fired.
        repository.getCards({ answered = true }, { answered = true })
        // The test waits until both the event and the error report have arrived, since they are
        // delivered separately.
        awaitMainThread(5) { events.isNotEmpty() && DoshException.NetworkError403 in rig.errors }
        assertEquals(listOf<AppEvents>(AppEvents.DeviceClockOffsetError), events)
        assertFalse(answered)
        assertTrue(DoshException.NetworkError403 in rig.errors)
    }
}

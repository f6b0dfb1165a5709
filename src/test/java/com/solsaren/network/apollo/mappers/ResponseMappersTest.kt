/*
 * Checks the network mappers against responses parsed the way Apollo parses them. Each test writes
 * a JSON payload, runs it through OperationResponseParser for a generated query or mutation, hands
 * the typed data to a mapper and asserts on the resulting model. Small JSON fragments held in
 * fields are spliced into larger payloads with string templates, so changing one fragment changes
 * every payload that embeds it. Many asserted values, such as the title "Go", the name "Cafe" and
 * the cursors "c2" and "p2", come from these fragments. One DoshDeepLinkManager is passed to every
 * mapper call that turns URL actions into deep link actions.
 */
package com.solsaren.network.apollo.mappers

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.response.OperationResponseParser
import com.solsaren.network.apollo.mappers.feed.ContentFeedMapper
import com.solsaren.network.apollo.mappers.feed.ContentFeedScreenMapper
import com.solsaren.network.apollo.mappers.feed.ContentMapper
import com.solsaren.network.apollo.mappers.feed.SectionMapper
import dosh.core.SectionContentItem
import dosh.core.deeplink.DeepLinkAction
import dosh.core.deeplink.DoshDeepLinkManager
import dosh.core.deeplink.PoweredByDeepLinkActionParserFactory
import dosh.core.deeplink.PoweredByDeepLinkConverterFactory
import dosh.core.model.BasicAlert
import dosh.core.model.CardLinkConfiguration
import dosh.core.model.EducationAlertType
import dosh.core.model.HoursOfOperation
import dosh.core.model.OffersWidgetDetails
import dosh.core.model.OffersWidgetItem
import dosh.core.model.PendingTransaction
import dosh.core.model.Section
import dosh.core.model.UrlAlert
import dosh.core.model.feed.Bonus
import dosh.core.model.feed.ContentFeedItemBonusState
import dosh.core.model.feed.ContentFeedScreen
import dosh.schema.model.authed.ActivateWelcomeOfferMutation
import dosh.schema.model.authed.GetAccountSummaryQuery
import dosh.schema.model.authed.GetCardLinkConfigurationQuery
import dosh.schema.model.authed.GetContentFeedNextPageQuery
import dosh.schema.model.authed.GetContentFeedScreenQuery
import dosh.schema.model.authed.GetContentFeedSectionNextPageQuery
import dosh.schema.model.authed.GetEducationalAlertResponseQuery
import dosh.schema.model.authed.GetUserConfigurationQuery
import dosh.schema.model.authed.OffersWidgetQuery
import dosh.schema.model.authed.fragment.ContentFeedSectionContentDetails
import dosh.schema.model.authed.type.ContentFeedContextInput
import dosh.schema.model.authed.type.ContentFeedScreenIdType
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each repository response, parsed as ApolloClient parses it, through the mapper its repository call uses, into the
 * model its middleware dispatches.
 */
@RunWith(RobolectricTestRunner::class)
class ResponseMappersTest {
    // Built as PoweredByDependencyProvider builds it.
    private val deepLinkManager = DoshDeepLinkManager(PoweredByDeepLinkConverterFactory(), PoweredByDeepLinkActionParserFactory(false))

    /**
     * Wraps the payload in a "data" object and parses it with the operation's own field mapper and
     * the default scalar adapters. The !! means a payload that yields no data fails here with a
     * null pointer, not deeper inside a mapper.
     */
    private fun <D : Operation.Data> parse(operation: Operation<D, D, *>, data: String): D =
        OperationResponseParser(operation, operation.responseFieldMapper(), ScalarTypeAdapters.DEFAULT)
            .parse(Buffer().writeUtf8("""{"data":$data}""")).data!!

    private val url = """{"__typename":"URLAction","url":"dosh://offers","analytic":null}"""
    /**
     * Embeds url as its action; its title "Go" is the value most tests check to show that a button
     * survived mapping.
     */
    private val button = """{"__typename":"URLActionButton","title":"Go","action":$url}"""
    private val image = """{"__typename":"Image","url":"http://i","scalingMode":"FIT"}"""
    private val base64 = """{"__typename":"Base64Image","base64":"x","scaleFactor":2,"tintColor":null}"""
    /**
     * 500 basis points matches the "5%" display.
     */
    private val cashBack = """{"__typename":"CashBackPercentage","basisPoints":500,"display":"5%","label":"back","modifier":null}"""
    /**
     * ${'$'} writes a literal dollar sign inside the raw string, where a bare $ would start a
     * template. The amount 250 at scale factor 100 matches the "$2.50" display.
     */
    private val money = """{"__typename":"Money","currency":"USD","amount":250,"scaleFactor":100,"display":"${'$'}2.50","formattingLocale":null}"""
    private val text = """{"__typename":"FormattedString","plainText":"t","htmlText":null,"markdownText":null}"""
    private val basicAlert = """{"__typename":"BasicAlert","title":"Done","body":"Linked","bodyAlignment":"LEFT","button":"OK"}"""
    /**
     * An offer activation that is not yet activated; the feed and widget tests check its urlAction
     * and its title "Cafe".
     */
    private val activation = """{"__typename":"ContentFeedItemActivation","id":"i1","analytics":null,"logo":$image,"title":"Cafe",
        "description":"d","cashBack":$cashBack,"urlAction":$url,"expiration":null,"textItems":null,
        "activationDetails":{"__typename":"OfferItemActivationDetail","activated":false,"activationContext":"ctx","activationId":"a1",
          "before":null,"analyticEvent":null}}"""
    /**
     * selectedOfferBrandId names the one offer's id "w1", so the mapped selectedOffer is expected
     * to be that offer.
     */
    private val welcomeOffer = """{"__typename":"ContentFeedItemWelcomeOffer","id":"i2","button":$button,"subtext":$text,
        "selectedOfferBrandId":"w1","offers":[{"__typename":"WelcomeOffer","id":"w1","title":"Cafe","analytics":null,"logo":$image,
        "cashBack":$cashBack,"urlAction":null}]}"""
    /**
     * A share bonus in the UNLOCKED state, expected to map to
     * Bonus.ContentFeedItemBonusAwardShare.
     */
    private val bonus = """{"__typename":"ContentFeedItemBonus","id":"i3","bonus":{"__typename":"ContentFeedItemBonusShare",
        "metadata":{"__typename":"ContentFeedItemBonusMetadata","state":"UNLOCKED","title":"Bonus","subtitle":null,
        "alert":{"__typename":"Alert","title":"a","body":$text,"actionButton":$button}}}}"""
    /**
     * One venue with lng 2, a phone and a single Monday hours entry. The string ends in the item's
     * closing brace, which venuesItemKeepsItsMapSettings drops so it can append another field.
     */
    private val venues = """{"__typename":"ContentFeedItemVenues","id":"i4","analytics":null,"loadMoreTitle":"More",
        "showSupportedCardTypes":true,"offerId":"o1","offerName":"Cafe","items":[{"__typename":"Venue","id":"v2",
        "location":{"__typename":"VenueLocation","address":{"__typename":"Address","displayableAddress":"1 Main St"},
          "geoPoint":{"__typename":"GeoPoint","lat":1,"lng":2}},
        "phone":{"__typename":"Phone","countryCode":"1","phoneNumber":"5550100","displayablePhoneNumber":"555-0100"},
        "offer":{"__typename":"BrandOfferNearby","id":"o1","cashBack":$cashBack},"supportedCardTypes":[],
        "hours":[{"__typename":"DailyHours","dayOfTheWeek":"MONDAY","displayableDayOfTheWeek":"Mon","hours":"9-5"}]}]}"""

    /**
     * A page of items with cursor "c2" and hasNextPage true; items is whatever comma-joined item
     * JSON it is given.
     */
    private fun content(items: String) = """{"__typename":"ContentFeedSectionContent",
        "pagination":{"__typename":"CursorPageInfo","endCursor":"c2","hasNextPage":true},"items":[$items]}"""

    /**
     * The typename is a parameter, so one body serves both standard and timed sections. The final
     * character is the section's closing brace, which the mutation test drops to add expiration.
     */
    private fun section(type: String, items: String) = """{"__typename":"$type","id":"s1","title":"Offers","description":null,
        "button":null,"layout":{"__typename":"ContentFeedSectionLayoutBasic","direction":"VERTICAL"},"fallbackLayout":null,
        "canFallbackToInterface":true,"includeSeparator":false,"analytics":[],"shouldAutoScroll":false,"showsExpiredItems":false,
        "content":${content(items)},"pill":null,"titleIconBase64":null,"titleAction":$url}"""

    /**
     * Parses one item through a section next-page query and returns it; single() fails unless
     * exactly one item comes back.
     */
    private fun sectionItem(item: String) = parse(
        GetContentFeedSectionNextPageQuery("s1", "s1", ContentFeedContextInput.builder().build(), "c1", 10, false), """
        {"contentFeedSection":{"__typename":"ContentFeedSection","id":"s1","content":${content(item)}}}""")
        .contentFeedSection()!!.content().fragments().contentFeedSectionContentDetails().items()!!.single()

    @Test
    fun userConfigurationKeepsExperimentsExclusionsAndOnlyKnownFeatures() {
        // The user, experiments, features, vendor keys and event exclusions all come from one
        // query. Experiments are looked up by name, and features are read through named properties
        // rather than as a list.
        val configuration = UserConfigurationMapper.convertConfigurations(parse(GetUserConfigurationQuery(), """
            {"userConfiguration":{"__typename":"UserConfiguration","user":{"__typename":"User","userId":"u1","marketplaceUserId":"m1",
              "marketplaceEnvironment":"SANDBOX","externalUserId":"e1","marketplace":"stub"},
              "experiments":[{"__typename":"Experiment","name":"x","variant":"B"}],
              "features":[{"__typename":"Feature","name":"ca_boost_v1","enabled":true,"variables":null},
                {"__typename":"Feature","name":"ca_spotlight_cards_v1","enabled":true,"variables":null}]},
             "vendorKeys":{"__typename":"VendorKeys","buttonApplicationId":null},
             "consumerAppEventsConfig":{"__typename":"ConsumerAppEventsConfig","exclusions":["impression"]}}"""))
        assertEquals(listOf("impression"), configuration.eventExclusions)
        // getValue throws if no experiment named "x" was mapped, so a dropped experiment fails
        // here rather than returning null.
        assertEquals("B", configuration.experiments.experimentsMap.getValue("x").variant)
        assertTrue(configuration.features.boostV1.enabled)
        // enabled by the server, but not a key this app knows
        assertFalse(configuration.features.spotLightCards.enabled)
    }

    @Test
    fun feedScreenPagesSectionsBonusAndWelcomeOfferBecomeFeedModels() {
        // One screen response carries the header, session, search context, floating card and a
        // single standard section holding an activation and a welcome offer.
        val screen = ContentFeedScreenMapper.fromGetContentFeedScreenQueryData(deepLinkManager, parse(
            GetContentFeedScreenQuery("main", ContentFeedScreenIdType.CONTENT_FEED_ID, Input.fromNullable("s1"),
                ContentFeedContextInput.builder().build(), false), """
            {"offersLocked":false,"contentFeedScreen":{"__typename":"ContentFeedScreen",
              "header":{"__typename":"ContentFeedScreenHeaderBasic","title":"Rewards"},
              "feed":{"__typename":"ContentFeed","id":"main","session":"s1","inlineHeader":null,
                "context":{"__typename":"ContentFeedContext","searchText":"pizza","searchCoordinate":null,"searchLocationName":null,
                  "segmentId":null,"showByOptions":null},
                "floatingActionCard":{"__typename":"ActionCard","title":"Link","titleIconBase64":null,"body":$text,"secondaryAction":null,
                  "primaryAction":$button},
                "sectionsResponse":{"__typename":"ContentFeedSections","pagination":{"__typename":"CursorPageInfo","endCursor":"p2",
                  "hasNextPage":true},"sections":[${section("ContentFeedSectionStandard", "$activation,$welcomeOffer")}]}}}}""")
        ).contentFeedScreen!!
        assertEquals(ContentFeedScreen.Header.Basic("Rewards"), screen.header)
        assertEquals("s1", screen.session)
        assertEquals("pizza", screen.context.searchText)
        assertEquals("Go", screen.floatingActionCard!!.primaryActionButton!!.title)
        // The sections response's endCursor "p2" becomes the feed's pagination token.
        assertEquals("p2", screen.feed!!.pagination!!.token)
        val standard = screen.feed!!.sections!!.single() as Section.Standard
        // The section's title action and the activation's action both come from the url fragment,
        // so each should resolve to the Offers deep link.
        assertTrue(standard.titleAction!!.deepLinkAction is DeepLinkAction.Offers)
        // Destructuring takes the first two items; the section was built with exactly these two,
        // in this order.
        val (item, welcome) = standard.content.items!!
        assertTrue((item as SectionContentItem.ContentFeedItemActivation).action!!.deepLinkAction is DeepLinkAction.Offers)
        welcome as SectionContentItem.ContentFeedItemWelcomeOffer
        assertEquals("Go", welcome.button)
        assertEquals("w1", welcome.selectedOffer!!.id)

        // A next-page response of the empty-sections type should yield pagination with no further
        // page, plus an empty state built from its description and button.
        val nextPage = ContentFeedMapper.fromNullableContentFeedSectionsResponseDetails(deepLinkManager, parse(
            GetContentFeedNextPageQuery(Input.fromNullable("main"), Input.fromNullable("s1"), Input.absent(), Input.fromNullable("p2"),
                Input.fromNullable(10), false), """
            {"contentFeed":{"__typename":"ContentFeed","id":"main","sectionsResponse":{"__typename":"ContentFeedSectionsEmpty",
              "title":"No more","description":"Come back later","button":$button}}}""")
            .contentFeed()!!.sectionsResponse().fragments().contentFeedSectionsResponseDetails())!!
        assertFalse(nextPage.pagination!!.hasNextPage)
        assertEquals("Come back later", nextPage.emptyState!!.description)
        assertEquals("Go", nextPage.emptyState!!.actionButton!!.title)

        // A section page mixing a bonus and a venues item; its pagination token comes from the
        // content fragment's "c2".
        val sectionPage = ContentMapper.from(deepLinkManager, parse(
            GetContentFeedSectionNextPageQuery("s1", "s1", ContentFeedContextInput.builder().build(), "c1", 10, false), """
            {"contentFeedSection":{"__typename":"ContentFeedSection","id":"s1","content":${content("$bonus,$venues")}}}""")
            .contentFeedSection()!!.content().fragments().contentFeedSectionContentDetails())
        assertEquals("c2", sectionPage.pagination!!.token)
        val (bonusItem, venuesItem) = sectionPage.items!!
        val shareBonus = (bonusItem as SectionContentItem.ContentFeedItemBonus).bonus as Bonus.ContentFeedItemBonusAwardShare
        assertEquals(ContentFeedItemBonusState.UNLOCKED, shareBonus.metadata.state)
        val venue = (venuesItem as SectionContentItem.ContentFeedItemVenues).venues.single()
        assertEquals("1 Main St", venue.displayableAddress)
        // The venue's longitude comes from the geo point's lng of 2.
        assertEquals(2.0, venue.lon, 0.0)
        assertEquals("555-0100", venue.phone!!.displayablePhoneNumber)
        // Compares the whole hours entry, including the day number the mapper derives from
        // "MONDAY" and the display day and hours passed through.
        assertEquals(HoursOfOperation(2, "Mon", "9-5"), venue.hours.single())

        // dropLast(1) removes the section's closing brace so expiration can be added; the two
        // braces after it then close the section and the data object. The mutation returns a timed
        // section.
        val activated = SectionMapper.from(deepLinkManager, parse(ActivateWelcomeOfferMutation("w1", "s1", false), """
            {"activateWelcomeOffer":${section("ContentFeedSectionTimed", welcomeOffer).dropLast(1)},"expiration":"2030-01-01T00:00:00.000Z"}}""")
            .activateWelcomeOffer()!!.fragments().contentFeedSectionDetails()) as Section.Timed
        // The expiration string is parsed into a date, and its year is read back.
        assertEquals(2030, activated.expiration!!.year)
        assertTrue(activated.content.items!!.single() is SectionContentItem.ContentFeedItemWelcomeOffer)
    }

    @Test
    fun mapItemKeepsItsUrlAction() {
        // The item goes through sectionItem and is read as the generated map fragment, which
        // checks that the parser keeps its urlAction.
        val map = (sectionItem("""{"__typename":"ContentFeedItemMap","id":"m1","analytics":null,"urlAction":$url,"venues":null}""")
            as ContentFeedSectionContentDetails.AsContentFeedItemMap).fragments().contentFeedItemMapDetails()
        assertEquals("dosh://offers", map.urlAction()!!.fragments().urlActionDetails().url())
    }

    @Test
    fun venuesItemKeepsItsMapSettings() {
        // Reuses the venues item with its last brace removed, appends showVenuesOnMap and closes
        // the item again.
        val item = (sectionItem(venues.dropLast(1) + ""","showVenuesOnMap":{"__typename":"ShowVenuesOnMap","title":"Map","mapPinItemName":"Cafe"}}""")
            as ContentFeedSectionContentDetails.AsContentFeedItemVenues).fragments().contentFeedItemVenues()
        assertEquals("Cafe", item.showVenuesOnMap()!!.mapPinItemName())
    }

    @Test
    fun blankItemKeepsItsDetails() {
        val item = sectionItem("""{"__typename":"ContentFeedItemBlank","id":"b1","analytics":null}""")
        // Even a blank item keeps its id through the generated fragment.
        assertEquals("b1", (item as ContentFeedSectionContentDetails.AsContentFeedItemBlank).fragments().contentFeedItemBlankDetails().id())
    }

    @Test
    fun feedScreenWithAnUnknownSectionsResponseHasNoSectionsAndNoEmptyState() {
        // The sectionsResponse has a typename with no mapper case. The feed still gets pagination,
        // but with no next page, an empty section list and no empty state.
        val feed = ContentFeedScreenMapper.fromGetContentFeedScreenQueryData(deepLinkManager, parse(
            GetContentFeedScreenQuery("main", ContentFeedScreenIdType.CONTENT_FEED_ID, Input.fromNullable("s1"),
                ContentFeedContextInput.builder().build(), false), """
            {"offersLocked":false,"contentFeedScreen":{"__typename":"ContentFeedScreen",
              "header":{"__typename":"ContentFeedScreenHeaderBasic","title":"Rewards"},
              "feed":{"__typename":"ContentFeed","id":"main","session":"s1","inlineHeader":null,
                "context":{"__typename":"ContentFeedContext","searchText":null,"searchCoordinate":null,"searchLocationName":null,
                  "segmentId":null,"showByOptions":null},"floatingActionCard":null,
                "sectionsResponse":{"__typename":"ContentFeedSectionsPaused"}}}}""")
        ).contentFeedScreen!!.feed!!
        assertFalse(feed.pagination!!.hasNextPage)
        assertTrue(feed.sections!!.isEmpty())
        assertNull(feed.emptyState)
    }

    @Test
    fun offersWidgetKeepsItsActivationItemsOrItsEmptyState() {
        // The widget typename picks the model: OffersWidget keeps its session and activation
        // items, and OffersWidgetEmpty keeps its session, title and description.
        val widget = OffersWidgetMapper.fromOffersWidgetQuery(deepLinkManager, parse(OffersWidgetQuery(Input.fromNullable("s1")), """
            {"offersWidget":{"__typename":"OffersWidget","session":"s2","button":$button,"offerItems":[$activation]}}"""))
            .widgetDetails as OffersWidgetDetails.OffersWidget
        // The model's sessionId is the response's session "s2", not the "s1" passed as the query
        // argument.
        assertEquals("s2", widget.sessionId)
        assertEquals("Cafe", (widget.offerItems!!.single() as OffersWidgetItem.OffersWidgetItemActivation).item.title)
        val empty = OffersWidgetMapper.fromOffersWidgetQuery(deepLinkManager, parse(OffersWidgetQuery(Input.absent()), """
            {"offersWidget":{"__typename":"OffersWidgetEmpty","title":"No offers","description":"Later","button":null,"session":"s3"}}"""))
            .widgetDetails as OffersWidgetDetails.OffersWidgetEmpty
        assertEquals("s3", empty.sessionId)
        assertEquals("No offers", empty.title)
    }

    @Test
    fun cardLinkRulesPadARangesLowerBoundAndKeepTheirRejections() {
        // One BIN filter whose bin is the range "411-4119", with linking not allowed and a
        // rejection analytic, plus an invalid-card alert and terms.
        val configuration = CardLinkConfigurationMapper.fromGetCardLinkConfigurationQueryData(parse(GetCardLinkConfigurationQuery(), """
            {"cardLinkRules":{"__typename":"CardLinkRules","rules":[{"__typename":"CardLinkBINFilter",
              "bins":[{"__typename":"CardLinkBIN","bin":"411-4119","length":16,"spaceIndices":[4,8,12]}],"isLinkingAllowed":false,
              "cardImageBase64":$base64,"securityCodeLength":3,"rejectionAlert":$basicAlert,
              "rejectionAnalytic":{"__typename":"AnalyticEvent","name":"rejected","properties":[]}}],
              "invalidCard":{"__typename":"CardLinkInvalidCard","rejectionAlert":$basicAlert,"rejectionAnalytic":null}},
             "cardLinkTerms":{"__typename":"CardLinkTerms","body":$text}}"""))!!
        val rule = configuration.rules.single()
        // The range's lower bound "411" comes back as "4110", the same length as the four-digit
        // upper bound.
        assertEquals("4110", (rule.bins.single() as CardLinkConfiguration.Rule.BIN.Range).binStart)
        assertEquals("rejected", rule.rejectionAnalytics!!.name)
        // The invalid card's rejection alert is the basicAlert fragment, so it must map to
        // BasicAlert with the title "Done".
        assertEquals("Done", (configuration.invalidCard.rejectionAlert as BasicAlert).title)
    }

    @Test
    fun accountSummaryBecomesTheWalletScreenData() {
        // Optional query arguments are passed as absent or fromNullable. The wallet's
        // transactions, pending withdrawals and stats are mapped together, with the deep link
        // manager resolving their URL actions.
        val info = AccountTransactionMapper.from(parse(GetAccountSummaryQuery(Input.absent(), Input.fromNullable(20), Input.absent()), """
            {"wallet":{"__typename":"Wallet","transactions":{"__typename":"WalletTransactions",
              "results":[{"__typename":"WalletTransaction","icon":{"__typename":"Image","url":"http://i","scalingMode":"FIT"},"amount":$money,
                "description":"Cash back","isCashback":true,"timestamp":"2024-01-02T03:04:05.000Z","status":"SUCCEEDED","type":"CLO",
                "alert":{"__typename":"URLActionButtonAlert","title":"T","body":"B","cancelButton":"Cancel","actionIsPrimary":true,
                  "urlActionButton":$button}}],
              "pagination":{"__typename":"PageInfo","cursor":"next","hasNextPage":true}},
              "pendingTransactions":[{"__typename":"WalletPendingWithdrawal","icon":null,"amount":$money,
                "timestamp":"2024-01-02T03:04:05.000Z","description":"Withdrawal","information":null,
                "pendingTransactionAlert":{"__typename":"URLActionButtonAlert","title":"T","body":"B","cancelButton":"Cancel",
                  "actionIsPrimary":false,"urlActionButton":$button}}],
              "transactionsInfo":null,"pendingTransactionsTitle":"Pending","transactionsTitle":"Recent"},
             "walletStats":{"__typename":"WalletStats","detail":"${'$'}2.50 earned"}}"""), deepLinkManager)
        val transaction = info.transactions.items.single()
        assertEquals("http://i", transaction.icon!!.url)
        // The transaction alert's button title is the URL button's "Go".
        assertEquals("Go", (transaction.alert as UrlAlert).actionButton)
        val withdrawal = info.pendingTransactions!!.single() as PendingTransaction.Withdrawal
        // The pending withdrawal's alert action is the url fragment, so it must resolve to the
        // Offers deep link.
        assertTrue((withdrawal.alert as UrlAlert).action.deepLinkAction is DeepLinkAction.Offers)
    }

    @Test
    fun educationalAlertOfEitherKindBecomesOneAlertModel() {
        // Fields both alert kinds share; the raw string starts at the first field name, so it can
        // follow a typename and a comma in either payload.
        val common = """"title":"How it works","navBarLeftAction":null,"navBarRightAction":$button,"additionalInfo":$text,
            "primaryAction":$button"""
        // The ListEducationalAlert typename gives type LIST, with its subtitle and its cards taken
        // from items.
        val list = EducationalAlertMapper.fromAlertData(parse(GetEducationalAlertResponseQuery("a1"), """
            {"educationalAlertResponse":{"__typename":"ListEducationalAlert",$common,"subtitle":"Steps",
              "items":[{"__typename":"EducationalAlertCard","image":null,"subtitle":"Step 1","body":null}]}}"""), deepLinkManager)!!
        assertEquals(EducationAlertType.LIST, list.type)
        assertEquals("Steps", list.subTitle)
        assertEquals("Step 1", list.cards.single().subtitle)
        assertEquals("Go", list.primaryActionButton!!.title)
        assertEquals("t", list.additionalInfo!!.plainText)
        // The EducationalAlert typename gives type PAGINATION; this payload carries no subtitle
        // and an empty cards list.
        val paged = EducationalAlertMapper.fromAlertData(parse(GetEducationalAlertResponseQuery("a1"), """
            {"educationalAlertResponse":{"__typename":"EducationalAlert",$common,"cards":[]}}"""), deepLinkManager)!!
        assertEquals(EducationAlertType.PAGINATION, paged.type)
        // navBarLeftAction is null in common, so no left button is expected, while the right one
        // comes from the button fragment.
        assertNull(paged.leftNavActionButton)
        assertEquals("Go", paged.rightNavActionButton!!.title)
    }
}

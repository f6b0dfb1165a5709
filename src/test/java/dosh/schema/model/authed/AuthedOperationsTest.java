package dosh.schema.model.authed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.response.OperationResponseParser;

import dosh.schema.model.authed.fragment.CashBackFixedDetails;
import dosh.schema.model.authed.fragment.DynamicColorDetails;
import dosh.schema.model.authed.fragment.GeocodeLookupResults;
import dosh.schema.model.authed.fragment.LinkedCardDetails;
import dosh.schema.model.authed.fragment.ListEducationalAlertDetails;
import dosh.schema.model.authed.fragment.UrlAlertDetails;
import dosh.schema.model.authed.fragment.VenueMapDetails;
import dosh.schema.model.authed.fragment.WalletPendingWithdrawalDetails;
import dosh.schema.model.authed.fragment.WalletTransactionDetails;
import dosh.schema.model.authed.type.CardNetwork;
import dosh.schema.model.authed.type.GeoPointInput;
import dosh.schema.model.authed.type.GeoSearchContext;
import dosh.schema.model.authed.type.GeocodeType;
import dosh.schema.model.authed.type.TextAlignment;
import dosh.schema.model.authed.type.TransactionStatus;
import dosh.schema.model.authed.type.TransactionType;

import java.util.Arrays;
import java.util.List;

import okio.Buffer;

import org.junit.Test;

/** Responses parsed the way ApolloClient parses them, read back through the accessors the mappers call. */
public class AuthedOperationsTest {
    static <D extends Operation.Data> D parse(Operation<D, D, ?> op, String json) throws Exception {
        return new OperationResponseParser<D, D>(op, op.responseFieldMapper(), ScalarTypeAdapters.DEFAULT)
            .parse(new Buffer().writeUtf8(json)).getData();
    }

    static final String CARD = """
        {"__typename":"LinkedCard","cardId":"c1","network":"VISA","last4":"4242","description":"Visa 4242",
         "thumbnailImage":{"__typename":"Base64Image","base64":"iVBOR","scaleFactor":2,
           "tintColor":{"__typename":"ThemeColorType","themeColor":"PRIMARY","alpha":0.5}}}""";

    static final String BASIC_ALERT = """
        {"__typename":"BasicAlert","title":"Done","body":"Card linked","bodyAlignment":"LEFT","button":"OK"}""";

    @Test
    public void cardsParseIntoLinkedCardsAlertsAndLinkRules() throws Exception {
        LinkedCardDetails card = parse(new GetCardsQuery(), "{\"data\":{\"linkedCards\":{\"__typename\":\"LinkedCards\",\"cards\":["
            + CARD + "]}}}").linkedCards().cards().get(0).fragments().linkedCardDetails();
        assertEquals("c1", card.cardId());
        assertEquals(CardNetwork.VISA, card.network());
        assertEquals(2, card.thumbnailImage().fragments().base64ImageDetails().scaleFactor());
        DynamicColorDetails tint = card.thumbnailImage().fragments().base64ImageDetails().tintColor().fragments().dynamicColorDetails();
        assertTrue(tint instanceof DynamicColorDetails.AsThemeColorType);

        LinkCardMutation.LinkCard linked = parse(new LinkCardMutation("nonce", Input.absent(), Input.absent()),
            "{\"data\":{\"linkCard\":{\"__typename\":\"LinkCardResult\",\"card\":" + CARD + ",\"infoAlert\":null,\"alert\":"
                + BASIC_ALERT + "}}}").linkCard();
        assertEquals("4242", linked.card().fragments().linkedCardDetails().last4());
        assertNull(linked.infoAlert());
        assertEquals(TextAlignment.LEFT, linked.alert().fragments().basicAlertDetails().bodyAlignment());

        assertEquals("c1", parse(new DelinkCardMutation("c1"),
            "{\"data\":{\"removeLinkedCard\":{\"__typename\":\"RemoveLinkedCardResult\",\"cardId\":\"c1\"}}}").removeLinkedCard().cardId());

        GetCardLinkConfigurationQuery.Data config = parse(new GetCardLinkConfigurationQuery(), """
            {"data":{"cardLinkRules":{"__typename":"CardLinkRules",
              "rules":[{"__typename":"CardLinkBINFilter","bins":[{"__typename":"CardLinkBIN","bin":"411-4119","length":16,"spaceIndices":[4,8,12]}],
                "isLinkingAllowed":false,"cardImageBase64":{"__typename":"Base64Image","base64":"x","scaleFactor":1,"tintColor":null},
                "securityCodeLength":3,"rejectionAlert":""" + BASIC_ALERT + """
            ,"rejectionAnalytic":{"__typename":"AnalyticEvent","name":"rejected",
                  "properties":[{"__typename":"AnalyticProperty","key":"bin","value":"411"}]}},
                {"__typename":"CardLinkOtherRule"}],
              "invalidCard":{"__typename":"CardLinkInvalidCard","rejectionAlert":""" + BASIC_ALERT + """
            ,"rejectionAnalytic":null}},
             "cardLinkTerms":{"__typename":"CardLinkTerms","body":{"__typename":"FormattedString","plainText":"Terms","htmlText":null,"markdownText":null}}}}""");
        List<GetCardLinkConfigurationQuery.Rule> rules = config.cardLinkRules().rules();
        GetCardLinkConfigurationQuery.AsCardLinkBINFilter rule = (GetCardLinkConfigurationQuery.AsCardLinkBINFilter) rules.get(0);
        assertTrue(rules.get(1) instanceof GetCardLinkConfigurationQuery.AsCardLinkRule);
        assertEquals("411-4119", rule.bins().get(0).bin());
        assertEquals(Arrays.asList(4, 8, 12), rule.bins().get(0).spaceIndices());
        assertFalse(rule.isLinkingAllowed());
        assertEquals("Done", ((GetCardLinkConfigurationQuery.AsBasicAlert) rule.rejectionAlert()).fragments().basicAlertDetails().title());
        assertEquals("411", rule.rejectionAnalytic().properties().get(0).fragments().analyticPropertyDetails().value());
        assertTrue(config.cardLinkRules().invalidCard().rejectionAlert() instanceof GetCardLinkConfigurationQuery.AsBasicAlert1);
        assertEquals("Terms", config.cardLinkTerms().body().fragments().formattedTextDetails().plainText());
    }

    @Test
    public void accountSummaryParsesTransactionsPendingItemsAndAlerts() throws Exception {
        GetAccountSummaryQuery.Data data = parse(new GetAccountSummaryQuery(Input.fromNullable(null), Input.fromNullable(20),
            Input.fromNullable(Arrays.asList(TransactionStatus.SUCCEEDED))), """
            {"data":{"wallet":{"__typename":"Wallet",
              "transactions":{"__typename":"WalletTransactions",
                "results":[{"__typename":"WalletTransaction","icon":null,
                  "amount":{"__typename":"Money","currency":"USD","amount":250,"scaleFactor":100,"display":"$2.50","formattingLocale":null},
                  "description":"Cash back","isCashback":true,"timestamp":"2024-01-02T03:04:05.000Z","status":"SUCCEEDED","type":"CLO",
                  "alert":{"__typename":"URLActionButtonAlert","title":"T","body":"B","cancelButton":"Cancel","actionIsPrimary":true,
                    "urlActionButton":{"__typename":"URLActionButton","title":"Go",
                      "action":{"__typename":"URLAction","url":"dosh://x","analytic":null}}}}],
                "pagination":{"__typename":"PageInfo","cursor":"next","hasNextPage":true}},
              "pendingTransactions":[
                {"__typename":"WalletPendingDeposit","icon":null,"amount":null,"pendingTransactionAlert":null,
                 "timestamp":"2024-01-02T03:04:05.000Z","description":"Deposit","information":null},
                {"__typename":"WalletPendingWithdrawal","icon":null,"amount":null,"timestamp":"2024-01-02T03:04:05.000Z",
                 "description":null,"information":"info","pendingTransactionAlert":""" + BASIC_ALERT + """
            }],
              "transactionsInfo":{"__typename":"TransactionsInfo","info":"Earned"},"pendingTransactionsTitle":"Pending","transactionsTitle":"Recent"},
             "walletStats":{"__typename":"WalletStats","detail":"$2.50 earned"}}}""");
        GetAccountSummaryQuery.Wallet wallet = data.wallet();
        WalletTransactionDetails transaction = wallet.transactions().results().get(0).fragments().walletTransactionDetails();
        assertEquals(250, (int) transaction.amount().fragments().moneyDetails().amount());
        assertTrue(transaction.isCashback());
        assertEquals(TransactionStatus.SUCCEEDED, transaction.status());
        assertEquals(TransactionType.CLO, transaction.type());
        UrlAlertDetails alert = ((WalletTransactionDetails.AsURLActionButtonAlert) transaction.alert()).fragments().urlAlertDetails();
        assertEquals("dosh://x", alert.urlActionButton().fragments().urlActionButtonDetails().action().fragments().urlActionDetails().url());
        assertEquals("next", wallet.transactions().pagination().fragments().paginationDetails().cursor());
        assertEquals("Deposit", ((GetAccountSummaryQuery.AsWalletPendingDeposit) wallet.pendingTransactions().get(0))
            .fragments().walletPendingDepositDetails().description());
        WalletPendingWithdrawalDetails withdrawal = ((GetAccountSummaryQuery.AsWalletPendingWithdrawal) wallet.pendingTransactions().get(1))
            .fragments().walletPendingWithdrawalDetails();
        assertTrue(withdrawal.pendingTransactionAlert() instanceof WalletPendingWithdrawalDetails.AsBasicAlert);
        assertEquals("Earned", wallet.transactionsInfo().info());
        assertEquals("$2.50 earned", data.walletStats().detail());
    }

    @Test
    public void venuesAndLocationSearchParseForTheOffersMap() throws Exception {
        GetVenuesQuery venues = new GetVenuesQuery(Input.optional(null), Input.optional(Arrays.asList("food")),
            Input.optional(GeoPointInput.builder().lat(1.5).lng(2.5).build()));
        String body = venues.composeRequestBody().utf8();
        assertTrue(body, body.contains("\"variables\":{\"categories\":[\"food\"],\"location\":{\"lat\":1.5,\"lng\":2.5}}"));
        VenueMapDetails venue = parse(venues, """
            {"data":{"venues":{"__typename":"VenueList","items":[{"__typename":"Venue","id":"v1",
              "brand":{"__typename":"Brand","id":"b1","name":"Cafe","logo":{"__typename":"Image","url":"http://l","scalingMode":"FIT"}},
              "distance":{"__typename":"Distance","formatted":"0.3 mi"},
              "location":{"__typename":"VenueLocation","geoPoint":{"__typename":"GeoPoint","lat":39.8,"lng":-89.6}},
              "offer":{"__typename":"BrandOfferNearby","id":"o1","cashBack":{"__typename":"CashBackPercentage","basisPoints":500,
                "display":"5%","label":"back","modifier":null}}}]}}}""").venues().items().get(0).fragments().venueMapDetails();
        assertEquals(-89.6, venue.location().geoPoint().lng(), 0);
        assertEquals("Cafe", venue.brand().fragments().coreBrandDetails().name());
        assertEquals("0.3 mi", venue.distance().fragments().distanceDetails().formatted());
        CashBackFixedDetails cashBack = venue.offer().fragments().brandOfferNearbyDetails().cashBack().fragments()
            .cashBackRepresentableDetails().fragments().cashBackFixedDetails();
        assertEquals(500, ((CashBackFixedDetails.AsCashBackPercentage) cashBack).fragments().cashBackPercentageDetails().basisPoints());
        assertNull(venue.offer().fragments().brandOfferNearbyDetails().cashBack().fragments()
            .cashBackRepresentableDetails().fragments().cashBackRangeDetails());

        GeocodeLookupQuery lookup = new GeocodeLookupQuery("spring", Input.optional(GeoSearchContext.OFFERS));
        assertTrue(lookup.composeRequestBody().utf8().contains("\"variables\":{\"text\":\"spring\",\"context\":\"OFFERS\"}"));
        GeocodeLookupResults.Result1 place = parse(lookup, """
            {"data":{"geocodeLookup":{"__typename":"GeocodeLookupResults","results":[{"__typename":"GeocodeLookupSegment","title":"Cities",
              "results":[{"__typename":"GeocodeLookupResult","id":"g1","name":"Springfield","type":"CITY","description":"US",
                "location":{"__typename":"GeoPoint","lat":39.8,"lng":-89.6}}]}]}}}""")
            .geocodeLookup().fragments().geocodeLookupResults().results().get(0).results().get(0);
        assertEquals(GeocodeType.CITY, place.type());
        assertEquals(39.8, place.location().lat(), 0);
    }

    @Test
    public void educationalAlertParsesEitherKind() throws Exception {
        String cards = "\"primaryAction\":{\"__typename\":\"URLActionButton\",\"title\":\"Got it\",\"action\":{\"__typename\":\"URLAction\","
            + "\"url\":\"dosh://close\",\"analytic\":null}},\"navBarLeftAction\":null,\"navBarRightAction\":null,\"additionalInfo\":null,"
            + "\"title\":\"How it works\"";
        GetEducationalAlertResponseQuery.EducationalAlertResponse list = parse(new GetEducationalAlertResponseQuery("a1"),
            "{\"data\":{\"educationalAlertResponse\":{\"__typename\":\"ListEducationalAlert\"," + cards + ",\"subtitle\":\"Steps\","
                + "\"items\":[{\"__typename\":\"EducationalAlertCard\",\"image\":null,\"subtitle\":\"Step 1\",\"body\":null}]}}}")
            .educationalAlertResponse();
        ListEducationalAlertDetails details = ((GetEducationalAlertResponseQuery.AsListEducationalAlert) list).fragments().listEducationalAlertDetails();
        assertEquals("Steps", details.subtitle());
        assertEquals("Step 1", details.items().get(0).fragments().educationalAlertCardDetails().subtitle());
        assertEquals("Got it", details.primaryAction().fragments().urlActionButtonDetails().title());
        assertTrue(parse(new GetEducationalAlertResponseQuery("a1"), "{\"data\":{\"educationalAlertResponse\":{\"__typename\":\"EducationalAlert\","
            + cards + ",\"cards\":[]}}}").educationalAlertResponse() instanceof GetEducationalAlertResponseQuery.AsEducationalAlert);
    }

    @Test
    public void pingAndOfferActivationsReadTheirResult() throws Exception {
        assertEquals("pong", parse(new PingQuery(), "{\"data\":{\"ping\":\"pong\"}}").ping());
        ActivateSlideToRevealOfferMutation reveal = new ActivateSlideToRevealOfferMutation("i1");
        assertTrue(reveal.composeRequestBody().utf8().contains("\"variables\":{\"itemId\":\"i1\"}"));
        assertTrue(parse(reveal, "{\"data\":{\"activateSlideToRevealOffer\":{\"__typename\":\"MutationResult\",\"success\":true}}}")
            .activateSlideToRevealOffer().success());
        ActivateProductOfferMutation product = new ActivateProductOfferMutation("ctx");
        assertTrue(product.composeRequestBody().utf8().contains("\"variables\":{\"activationContext\":\"ctx\"}"));
        assertFalse(parse(product, "{\"data\":{\"activateProductOffer\":{\"__typename\":\"MutationResult\",\"success\":false}}}")
            .activateProductOffer().success());
        assertTrue(parse(new ActivateOfferItemMutation("ctx"), "{\"data\":{\"activateOfferItem\":{\"__typename\":\"MutationResult\","
            + "\"success\":true}}}").activateOfferItem().success());
    }
}

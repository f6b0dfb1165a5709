package dosh.schema.model.authed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.response.OperationResponseParser;

import dosh.schema.model.authed.fragment.CashBackFixedDetails;
import dosh.schema.model.authed.fragment.ContentFeedInlineHeaderDetails;
import dosh.schema.model.authed.fragment.ContentFeedItemBonusDetails;
import dosh.schema.model.authed.fragment.ContentFeedItemCardDetails;
import dosh.schema.model.authed.fragment.ContentFeedItemFeaturedBackground;
import dosh.schema.model.authed.fragment.ContentFeedItemFeaturedDetails;
import dosh.schema.model.authed.fragment.ContentFeedItemHeroOfferDetails;
import dosh.schema.model.authed.fragment.ContentFeedScreenDetails;
import dosh.schema.model.authed.fragment.ContentFeedSectionContentDetails;
import dosh.schema.model.authed.fragment.ContentFeedSectionDetails;
import dosh.schema.model.authed.fragment.ContentFeedSectionsResponseDetails;
import dosh.schema.model.authed.fragment.DynamicColorDetails;
import dosh.schema.model.authed.fragment.OfferRepresentableDetails;
import dosh.schema.model.authed.type.ContentFeedContextInput;
import dosh.schema.model.authed.type.ContentFeedItemBonusState;
import dosh.schema.model.authed.type.ContentFeedItemDisplayPreference;
import dosh.schema.model.authed.type.ContentFeedScreenIdType;
import dosh.schema.model.authed.type.ContentFeedSectionLayoutDirection;
import dosh.schema.model.authed.type.DaysOfTheWeek;
import dosh.schema.model.authed.type.OptionsSelectionsMode;
import dosh.schema.model.authed.type.PillStyle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okio.Buffer;

import org.junit.Test;

public class ContentFeedOperationsTest {
    static <D extends Operation.Data> D parse(Operation<D, D, ?> op, String json) throws Exception {
        return new OperationResponseParser<D, D>(op, op.responseFieldMapper(), ScalarTypeAdapters.DEFAULT)
            .parse(new Buffer().writeUtf8(json)).getData();
    }

    // shared pieces, spliced in by name
    static String json(String s) {
        return s.replace("$AN", "[{\"__typename\":\"AnalyticProperty\",\"key\":\"k\",\"value\":\"v\"}]")
            .replace("$BTN", "{\"__typename\":\"URLActionButton\",\"title\":\"Go\",\"action\":$URL}")
            .replace("$URL", "{\"__typename\":\"URLAction\",\"url\":\"dosh://u\",\"analytic\":null}")
            .replace("$IMG", "{\"__typename\":\"Image\",\"url\":\"http://i\",\"scalingMode\":\"FILL\"}")
            .replace("$B64", "{\"__typename\":\"Base64Image\",\"base64\":\"x\",\"scaleFactor\":1,\"tintColor\":null}")
            .replace("$PAY", "{\"__typename\":\"ButtonImpressionPayload\",\"offerId\":\"o1\",\"url\":\"http://b\",\"rank\":3,\"cashBack\":$CB}")
            .replace("$ACT", "{\"__typename\":\"OfferItemActivationDetail\",\"activated\":false,\"activationContext\":\"ctx\","
                + "\"activationId\":\"a1\",\"before\":null,\"analyticEvent\":null}")
            .replace("$CB", "{\"__typename\":\"CashBackPercentage\",\"basisPoints\":500,\"display\":\"5%\",\"label\":\"back\",\"modifier\":null}")
            .replace("$MONEY", "{\"__typename\":\"Money\",\"currency\":\"USD\",\"amount\":100,\"scaleFactor\":100,\"display\":\"$1\","
                + "\"formattingLocale\":null}")
            .replace("$TEXT", "{\"__typename\":\"FormattedString\",\"plainText\":\"t\",\"htmlText\":null,\"markdownText\":null}");
    }

    static final String VENUE_OFFER = "{\"__typename\":\"BrandOfferNearby\",\"id\":\"o1\",\"cashBack\":$CB}";

    static final String ITEMS_1 = """
        {"__typename":"ContentFeedItemAccountSummary","id":"i1","nullableSubtitle":"s","urlAction":null,
         "lifetimeReward":{"__typename":"Reward","title":"Lifetime","money":$MONEY},"currentYearReward":{"__typename":"Reward","title":"Year","money":$MONEY}},
        {"__typename":"ContentFeedItemActivation","id":"i2","activationDetails":$ACT,"analytics":$AN,"logo":$IMG,"title":"t","description":"d",
         "cashBack":$CB,"urlAction":$URL,"expiration":null,"textItems":["a","b"]},
        {"__typename":"ContentFeedItemActivationCard","id":"i3","activationDetails":$ACT,"analytics":null,"logo":$IMG,"title":"t",
         "description":null,"cashBack":$CB,"urlAction":null,"expiration":"2030-01-01T00:00:00.000Z"},
        {"__typename":"ContentFeedItemBrandInfo","id":"i4","analytics":null,"logo":$IMG,"title":"Brand","cashBack":$CB,"buttonImpressionPayload":$PAY,
         "numberOfOffers":2,"hasInstantOffer":true,"additionalInfo":null,"urlAction":$URL,"displayPreference":"FAVORITE_STATUS"},
        {"__typename":"ContentFeedItemCard","id":"i5","analytics":null,"title":"t","subtitle":null,"tertiaryTitle":null,"urlAction":null,
         "isInstantOffer":false,"descriptor":{"__typename":"FeedItemPill","text":"New","style":"GREEN"},"cardImage":$IMG,"buttonImpressionPayload":null},
        {"__typename":"ContentFeedItemCardTypeInfo","id":"i6","analytics":null,"nullableTitle":null,"action":$BTN,
         "supportedCardTypes":[{"__typename":"CardType","name":"VISA","icon":$IMG}],"allPossibleCardTypes":[]},
        {"__typename":"ContentFeedItemEducationCard","id":"i7","analytics":null,"dismissable":true,"nullableTitle":null,"requiredDescription":"d","button":null},
        {"__typename":"ContentFeedItemFeatured","id":"i8","analytics":null,"nullableTitle":"f","nullableSubtitle":null,"urlAction":null,"nullableIcon":null,"background":$IMG,
         "details":{"__typename":"ContentFeedItemFeaturedCallout","button":$BTN,"subtitle":"sub"},"pill":null},
        {"__typename":"ContentFeedItemHTMLText","id":"i9","analytics":$AN,"html":"<b>Hello</b>"},
        {"__typename":"ContentFeedItemIconLarge","id":"i10","analytics":null,"nullableTitle":null,"nullableSubtitle":null,"icon":$IMG,"urlAction":null}""";

    static final String ITEMS_2 = """
        {"__typename":"ContentFeedItemIconTitle","id":"i11","analytics":null,"title":"t","urlAction":null,"icon":$IMG},
        {"__typename":"ContentFeedItemImageCard","id":"i12","analytics":null,"urlAction":null,"cardImage":$IMG,"cardText":{"__typename":"CardText","text":"ct"}},
        {"__typename":"ContentFeedItemImageCardFullWidth","id":"i13","analytics":null,"cardImage":$IMG,"urlAction":null,
         "aspectRatio":{"__typename":"AspectRatio","height":1,"width":2}},
        {"__typename":"ContentFeedItemMap","id":"i14","analytics":null,"venues":{"__typename":"VenueList","items":[{"__typename":"Venue","id":"v1",
         "brand":{"__typename":"Brand","id":"b1","name":"Cafe","logo":null},"distance":null,"offer":""" + VENUE_OFFER + """
        ,"location":{"__typename":"VenueLocation","geoPoint":{"__typename":"GeoPoint","lat":1,"lng":2}}}]}},
        {"__typename":"ContentFeedItemOfferShare","id":"i15","analytics":null,"cashBack":$CB,"shareText":"share","buttonTitle":"Share",
         "offerLogo":null,"offerId":"o1","offerName":"Cafe"},
        {"__typename":"ContentFeedItemSearchBar","id":"i16","analytics":null,"feedPlaceholder":"Search","feedValueTitle":null,"urlAction":$URL},
        {"__typename":"ContentFeedItemSettingsRow","id":"i17","analytics":null,"title":"Settings","nullableSubtitle":null,"urlAction":$URL},
        {"__typename":"ContentFeedItemSlideToReveal","id":"i18","analytics":null,"urlAction":null,"preface":"p","title":"t","backgroundColor":"#000000",
         "logo":$IMG,"cashBack":{"__typename":"CashBackMoney","amount":$MONEY,"display":"$1","label":"back","modifier":null},"activated":false},
        {"__typename":"ContentFeedItemSmallLogo","id":"i19","analytics":null,"title":"t","nullableSubtitle":null,"urlAction":null,"logo":$IMG},
        {"__typename":"ContentFeedItemTimeBasedOfferCard","id":"i20","analytics":null,"title":"t","formattedSubtitle":$TEXT,"tertiaryTitle":null,
         "urlAction":null,"isInstantOffer":true,"cardImage":$IMG,"cashBack":$CB}""";

    static final String ITEMS_3 = """
        {"__typename":"ContentFeedItemBonus","id":"i21","bonus":{"__typename":"ContentFeedItemBonusShare","metadata":{"__typename":"ContentFeedItemBonusMetadata",
         "state":"UNLOCKED","title":"Bonus","subtitle":null,"alert":{"__typename":"Alert","title":"a","body":$TEXT,"actionButton":$BTN}}}},
        {"__typename":"ContentFeedItemFeaturedShort","id":"i22","analytics":null,"nullableTitle":null,"nullableSubtitle":null,"urlAction":null,"nullableIcon":null,
         "background":{"__typename":"FeaturedContentVideo","playlist":"http://v.m3u8","thumbnail":$IMG},
         "details":{"__typename":"ContentFeedItemFeaturedCashBack","activationDetails":$ACT,"cashBack":$CB,"cashBackPreface":"Up to","expiration":null},
         "iconActionButton":{"__typename":"IconActionButton","title":null,"icon":$IMG,"action":$URL},"pill":{"__typename":"Pill","icon":null,"title":"Hot"}},
        {"__typename":"ContentFeedItemVenues","id":"i23","analytics":null,"loadMoreTitle":"More","showSupportedCardTypes":true,"offerId":"o1","offerName":"Cafe",
         "items":[{"__typename":"Venue","id":"v2","location":{"__typename":"VenueLocation","address":{"__typename":"Address","displayableAddress":"1 Main St"},
           "geoPoint":{"__typename":"GeoPoint","lat":1,"lng":2}},"phone":null,"offer":""" + VENUE_OFFER + """
        ,"supportedCardTypes":[],
           "hours":[{"__typename":"DailyHours","dayOfTheWeek":"MONDAY","displayableDayOfTheWeek":"Mon","hours":"9-5"}]}]},
        {"__typename":"ContentFeedItemWelcomeOffer","id":"i24","button":$BTN,"subtext":$TEXT,"selectedOfferBrandId":"w1",
         "offers":[{"__typename":"WelcomeOffer","id":"w1","title":"Cafe","analytics":null,"logo":$IMG,"cashBack":$CB,"urlAction":null}]},
        {"__typename":"ContentFeedItemCallout","id":"i25","dynamicBackgroundColor":{"__typename":"HexColorType","hexColor":"#FF0000","alpha":0.5},
         "analytics":null,"body":$TEXT,"urlAction":null},
        {"__typename":"ContentFeedItemHeroOffer","id":"i26","analytics":null,"nullableTitle":"Hero","description":null,"tertiaryTitle":null,
         "titleIconBase64":$B64,"actionButton":null,"offerRules":[{"__typename":"OfferRule","activatable":true,"description":"d","icon":$B64,"title":"r"}],
         "nullableOffer":{"__typename":"OfferRepresentable","cashBack":$CB,"expiration":null,"activationDetails":$ACT,
           "metadata":{"__typename":"OfferRepresentableButtonOfferMetadata","buttonImpressionPayload":$PAY}}},
        {"__typename":"ContentFeedItemInlineOffer","id":"i27","analytics":null,"title":"t","description":null,"actionButton":null,"instant":true,
         "moreInfo":{"__typename":"OfferMoreInfo","title":"Info","html":"<p/>","analyticEvent":null},
         "offer":{"__typename":"OfferRepresentable","cashBack":$CB,"expiration":null,"activationDetails":null,"metadata":null}},
        {"__typename":"ContentFeedItemProductOfferActivation","id":"i28","activationDetails":$ACT,"analytics":null,"image":$IMG,"title":"t",
         "subtitle":"s","cashBack":$CB,"urlAction":null},
        {"__typename":"ContentFeedItemHeroProductOfferActivation","id":"i29","analytics":null,"description":"d"},
        {"__typename":"ContentFeedItemBlank","id":"i30","analytics":null}""";

    static String section(String type, String id, String items, String extra) {
        return "{\"__typename\":\"" + type + "\",\"id\":\"" + id + "\",\"title\":\"Offers\",\"description\":null,\"button\":null,"
            + "\"layout\":{\"__typename\":\"ContentFeedSectionLayoutBasic\",\"direction\":\"HORIZONTAL\"},\"fallbackLayout\":null,"
            + "\"canFallbackToInterface\":true,\"includeSeparator\":false,\"analytics\":$AN,\"shouldAutoScroll\":false,\"showsExpiredItems\":false,"
            + "\"content\":{\"__typename\":\"ContentFeedSectionContent\",\"pagination\":{\"__typename\":\"CursorPageInfo\",\"endCursor\":\"c2\","
            + "\"hasNextPage\":true},\"items\":[" + items + "]}" + extra + "}";
    }

    @Test
    public void feedScreenParsesHeaderContextAndEveryItemKind() throws Exception {
        String sections = section("ContentFeedSectionStandard", "s1", ITEMS_1, ",\"titleIconBase64\":null,\"titleAction\":$URL,\"pill\":"
                + "{\"__typename\":\"ContentFeedSectionPill\",\"text\":\"New\",\"textColor\":{\"__typename\":\"ThemeColorType\",\"themeColor\":\"PRIMARY\","
                + "\"alpha\":1},\"backgroundColor\":{\"__typename\":\"HexColorType\",\"hexColor\":\"#FFFFFF\",\"alpha\":1}}")
            + "," + section("ContentFeedSectionTimed", "s2", ITEMS_2, ",\"expiration\":\"2030-01-01T00:00:00.000Z\"")
            + "," + section("ContentFeedSection", "s3", ITEMS_3, "");
        GetContentFeedScreenQuery.Data data = parse(new GetContentFeedScreenQuery("main", ContentFeedScreenIdType.CONTENT_FEED_ID,
            Input.fromNullable("s1"), ContentFeedContextInput.builder().build(), false), json("""
            {"data":{"offersLocked":false,"contentFeedScreen":{"__typename":"ContentFeedScreen",
              "header":{"__typename":"ContentFeedScreenHeaderTitleView","title":"Rewards",
                "rightItem":{"__typename":"NavBarItemIcon","accessibilityTitle":"Help","action":$URL,"badge":"1","icon":$B64},
                "titleView":{"__typename":"NavBarTitleViewSubtitle","title":"Rewards","useProgramNameForSubtitle":true,"dynamicSubtitle":null,
                  "subtitleRightIcon":null,"subtitleAction":null}},
              "feed":{"__typename":"ContentFeed","id":"main","session":"s1",
                "context":{"__typename":"ContentFeedContext","searchText":"pizza","searchCoordinate":{"__typename":"GeoPoint","lat":1.5,"lng":2.5},
                  "searchLocationName":null,"segmentId":"seg","showByOptions":[{"__typename":"ShowByOption","id":"sort","options":["near"]}]},
                "inlineHeader":{"__typename":"ContentFeedInlineHeader","sticky":[
                  {"__typename":"ContentFeedInlineHeaderSegmentBar","segments":[{"__typename":"Segment","id":"seg","title":"All"}]},
                  {"__typename":"ContentFeedInlineHeaderFilterBar","title":"Filter","selectedOptions":null,
                   "showByOptions":[{"__typename":"Selector","id":"sort","title":"Sort","type":"SINGLE","options":[{"__typename":"Option",
                     "id":"near","selectorId":"sort","title":"Nearest","isSelected":true}]}]}]},
                "floatingActionCard":{"__typename":"ActionCard","title":"Link a card","titleIconBase64":null,"body":$TEXT,"secondaryAction":null,
                  "primaryAction":$BTN},
                "sectionsResponse":{"__typename":"ContentFeedSections","pagination":{"__typename":"CursorPageInfo","endCursor":null,"hasNextPage":false},
                  "sections":[""" + sections + "]}}}}}"));

        assertEquals(false, data.offersLocked());
        ContentFeedScreenDetails screen = data.contentFeedScreen().fragments().contentFeedScreenDetails();
        ContentFeedScreenDetails.AsContentFeedScreenHeaderTitleView header = (ContentFeedScreenDetails.AsContentFeedScreenHeaderTitleView) screen.header();
        assertEquals("Rewards", header.title());
        assertEquals("1", ((ContentFeedScreenDetails.AsNavBarItemIcon) header.rightItem()).badge());
        assertTrue(((ContentFeedScreenDetails.AsNavBarTitleViewSubtitle) header.titleView()).useProgramNameForSubtitle());
        ContentFeedScreenDetails.Feed feed = screen.feed();
        assertEquals("s1", feed.session());
        assertEquals(2.5, feed.context().fragments().contentFeedContextDetails().searchCoordinate().lng(), 0);
        assertEquals(Arrays.asList("near"), feed.context().fragments().contentFeedContextDetails().showByOptions().get(0).options());
        List<ContentFeedInlineHeaderDetails.Sticky> sticky = feed.inlineHeader().fragments().contentFeedInlineHeaderDetails().sticky();
        assertEquals("All", ((ContentFeedInlineHeaderDetails.AsContentFeedInlineHeaderSegmentBar) sticky.get(0)).segments().get(0).title());
        ContentFeedInlineHeaderDetails.ShowByOption selector = ((ContentFeedInlineHeaderDetails.AsContentFeedInlineHeaderFilterBar) sticky.get(1))
            .showByOptions().get(0);
        assertEquals(OptionsSelectionsMode.SINGLE, selector.type());
        assertTrue(selector.options().get(0).fragments().contentFeedItemFilterBarSelectorOptionDetails().isSelected());
        assertEquals("Go", feed.floatingActionCard().fragments().actionCardDetails().primaryAction().fragments().urlActionButtonDetails().title());

        List<ContentFeedSectionDetails> sectionList = new ArrayList<>();
        for (var section : ((ContentFeedSectionsResponseDetails.AsContentFeedSections) feed.sectionsResponse().fragments()
                .contentFeedSectionsResponseDetails()).fragments().contentFeedSectionsDetails().sections()) {
            sectionList.add(section.fragments().contentFeedSectionDetails());
        }
        ContentFeedSectionDetails.AsContentFeedSectionStandard standard = (ContentFeedSectionDetails.AsContentFeedSectionStandard) sectionList.get(0);
        assertTrue(standard.pill().fragments().contentFeedSectionPillDetails().backgroundColor().fragments().dynamicColorDetails()
            instanceof DynamicColorDetails.AsHexColorType);
        assertEquals(ContentFeedSectionLayoutDirection.HORIZONTAL, ((ContentFeedSectionDetails.AsContentFeedSectionLayoutBasic) standard.layout())
            .fragments().contentFeedSectionLayoutBasicDetails().direction());
        assertEquals("k", standard.analytics().get(0).fragments().analyticPropertyDetails().key());
        assertEquals("2030-01-01T00:00:00.000Z", ((ContentFeedSectionDetails.AsContentFeedSectionTimed) sectionList.get(1)).expiration());
        assertTrue(sectionList.get(2) instanceof ContentFeedSectionDetails.AsContentFeedSection);

        List<String> kinds = new ArrayList<>();
        List<ContentFeedSectionContentDetails.Item> items = new ArrayList<>();
        for (ContentFeedSectionDetails section : sectionList) {
            ContentFeedSectionContentDetails content = section.content().fragments().contentFeedSectionContentDetails();
            assertEquals("c2", content.pagination().fragments().cursorPaginationDetails().endCursor());
            items.addAll(content.items());
        }
        for (ContentFeedSectionContentDetails.Item item : items) kinds.add(item.getClass().getSimpleName().substring(2));
        assertEquals(Arrays.asList("ContentFeedItemAccountSummary", "ContentFeedItemActivation", "ContentFeedItemActivationCard",
            "ContentFeedItemBrandInfo", "ContentFeedItemCard", "ContentFeedItemCardTypeInfo", "ContentFeedItemEducationCard",
            "ContentFeedItemFeatured", "ContentFeedItemHTMLText", "ContentFeedItemIconLarge", "ContentFeedItemIconTitle", "ContentFeedItemImageCard",
            "ContentFeedItemImageCardFullWidth", "ContentFeedItemMap", "ContentFeedItemOfferShare", "ContentFeedItemSearchBar",
            "ContentFeedItemSettingsRow", "ContentFeedItemSlideToReveal", "ContentFeedItemSmallLogo", "ContentFeedItemTimeBasedOfferCard",
            "ContentFeedItemBonus", "ContentFeedItemFeaturedShort", "ContentFeedItemVenues", "ContentFeedItemWelcomeOffer", "ContentFeedItemCallout",
            "ContentFeedItemHeroOffer", "ContentFeedItemInlineOffer", "ContentFeedItemProductOfferActivation",
            "ContentFeedItemHeroProductOfferActivation", "ContentFeedItem"), kinds);

        // one value per item kind, read as the section item mapper reads it
        var summary = ((ContentFeedSectionContentDetails.AsContentFeedItemAccountSummary) items.get(0)).fragments().contentFeedItemAccountSummaryDetails();
        assertEquals("$1", summary.currentYearReward().money().fragments().moneyDetails().display());
        var activation = ((ContentFeedSectionContentDetails.AsContentFeedItemActivation) items.get(1)).fragments().contentFeedItemActivationDetails();
        assertEquals(Arrays.asList("a", "b"), activation.textItems());
        assertEquals("ctx", activation.activationDetails().fragments().offerItemActivationDetails().activationContext());
        assertEquals("2030-01-01T00:00:00.000Z", ((ContentFeedSectionContentDetails.AsContentFeedItemActivationCard) items.get(2)).fragments()
            .contentFeedItemActivationCardDetails().expiration());
        var brand = ((ContentFeedSectionContentDetails.AsContentFeedItemBrandInfo) items.get(3)).fragments().contentFeedItemBrandInfoDetails();
        assertEquals(ContentFeedItemDisplayPreference.FAVORITE_STATUS, brand.displayPreference());
        assertEquals(3, brand.buttonImpressionPayload().fragments().buttonImpressionPayloadDetails().rank());
        assertEquals(PillStyle.GREEN, ((ContentFeedItemCardDetails.AsFeedItemPill) ((ContentFeedSectionContentDetails.AsContentFeedItemCard) items.get(4))
            .fragments().contentFeedItemCardDetails().descriptor()).fragments().feedItemPillDetails().style());
        assertEquals("VISA", ((ContentFeedSectionContentDetails.AsContentFeedItemCardTypeInfo) items.get(5)).fragments().contentFeedItemCardTypeInfo()
            .supportedCardTypes().get(0).fragments().cardTypeDetails().name());
        assertEquals("d", ((ContentFeedSectionContentDetails.AsContentFeedItemEducationCard) items.get(6)).fragments().contentFeedItemEducationCard()
            .requiredDescription());
        assertEquals("sub", ((ContentFeedItemFeaturedDetails.AsContentFeedItemFeaturedCallout) ((ContentFeedSectionContentDetails.AsContentFeedItemFeatured)
            items.get(7)).fragments().contentFeedItemFeatured().details().fragments().contentFeedItemFeaturedDetails()).subtitle());
        assertEquals("<b>Hello</b>", ((ContentFeedSectionContentDetails.AsContentFeedItemHTMLText) items.get(8)).fragments().contentFeedItemHTMLText().html());
        assertEquals("http://i", ((ContentFeedSectionContentDetails.AsContentFeedItemIconLarge) items.get(9)).fragments().contentFeedItemIconLargeDetails()
            .icon().fragments().imageDetails().url());
        assertEquals("t", ((ContentFeedSectionContentDetails.AsContentFeedItemIconTitle) items.get(10)).fragments().contentFeedItemIconTitleDetails().title());
        assertEquals("ct", ((ContentFeedSectionContentDetails.AsContentFeedItemImageCard) items.get(11)).fragments().contentFeedItemImageCardDetails()
            .cardText().text());
        assertEquals(2, ((ContentFeedSectionContentDetails.AsContentFeedItemImageCardFullWidth) items.get(12)).fragments()
            .contentFeedItemImageCardFullWidthDetails().aspectRatio().width());
        assertEquals("Cafe", ((ContentFeedSectionContentDetails.AsContentFeedItemMap) items.get(13)).fragments().contentFeedItemMapDetails().venues()
            .items().get(0).fragments().venueMapDetails().brand().fragments().coreBrandDetails().name());
        assertEquals("share", ((ContentFeedSectionContentDetails.AsContentFeedItemOfferShare) items.get(14)).fragments().contentFeedItemOfferShare()
            .shareText());
        assertEquals("Search", ((ContentFeedSectionContentDetails.AsContentFeedItemSearchBar) items.get(15)).fragments().contentFeedItemSearchBarDetails()
            .feedPlaceholder());
        assertNull(((ContentFeedSectionContentDetails.AsContentFeedItemSettingsRow) items.get(16)).fragments().contentFeedItemSettingsRowDetails()
            .nullableSubtitle());
        CashBackFixedDetails slideCashBack = ((ContentFeedSectionContentDetails.AsContentFeedItemSlideToReveal) items.get(17)).fragments()
            .contentFeedItemSlideToRevealDetails().cashBack().fragments().cashBackFixedDetails();
        assertEquals(100, (int) ((CashBackFixedDetails.AsCashBackMoney) slideCashBack).fragments().cashBackMoneyDetails().amount().fragments()
            .moneyDetails().amount());
        assertEquals("http://i", ((ContentFeedSectionContentDetails.AsContentFeedItemSmallLogo) items.get(18)).fragments()
            .contentFeedItemSmallLogoDetails().logo().fragments().imageDetails().url());
        assertEquals("t", ((ContentFeedSectionContentDetails.AsContentFeedItemTimeBasedOfferCard) items.get(19)).fragments()
            .contentFeedItemTimeBasedOfferCardDetails().formattedSubtitle().plainText());
        assertEquals(ContentFeedItemBonusState.UNLOCKED, ((ContentFeedItemBonusDetails.AsContentFeedItemBonusShare) ((ContentFeedSectionContentDetails
            .AsContentFeedItemBonus) items.get(20)).fragments().contentFeedItemBonusDetails().bonus()).metadata().fragments()
            .contentFeedItemBonusMetadataDetails().state());
        var featuredShort = ((ContentFeedSectionContentDetails.AsContentFeedItemFeaturedShort) items.get(21)).fragments().contentFeedItemFeaturedShort();
        assertEquals("http://v.m3u8", ((ContentFeedItemFeaturedBackground.AsFeaturedContentVideo) featuredShort.background().fragments()
            .contentFeedItemFeaturedBackground()).playlist());
        assertEquals("Up to", ((ContentFeedItemFeaturedDetails.AsContentFeedItemFeaturedCashBack) featuredShort.details().fragments()
            .contentFeedItemFeaturedDetails()).cashBackPreface());
        assertEquals("Hot", featuredShort.pill().fragments().contentFeedItemOverlayPillDetails().title());
        assertEquals(DaysOfTheWeek.MONDAY, ((ContentFeedSectionContentDetails.AsContentFeedItemVenues) items.get(22)).fragments().contentFeedItemVenues()
            .items().get(0).fragments().venueDetails().hours().get(0).fragments().hoursOfOperationDetails().dayOfTheWeek());
        var welcome = ((ContentFeedSectionContentDetails.AsContentFeedItemWelcomeOffer) items.get(23)).fragments().contentFeedItemWelcomeOfferDetails();
        assertEquals(500, welcome.offers().get(0).cashBack().fragments().cashBackPercentageDetails().basisPoints());
        assertEquals("w1", welcome.selectedOfferBrandId());
        assertEquals(0.5, ((DynamicColorDetails.AsHexColorType) ((ContentFeedSectionContentDetails.AsContentFeedItemCallout) items.get(24)).fragments()
            .contentFeedItemCalloutDetails().dynamicBackgroundColor().fragments().dynamicColorDetails()).alpha(), 0);
        ContentFeedItemHeroOfferDetails hero = ((ContentFeedSectionContentDetails.AsContentFeedItemHeroOffer) items.get(25)).fragments()
            .contentFeedItemHeroOfferDetails();
        assertEquals(3, ((OfferRepresentableDetails.AsOfferRepresentableButtonOfferMetadata) hero.nullableOffer().fragments().offerRepresentableDetails()
            .metadata()).fragments().offerRepresentableButtonOfferMetadataDetails().buttonImpressionPayload().fragments().buttonImpressionPayloadDetails()
            .rank());
        assertEquals("Info", ((ContentFeedSectionContentDetails.AsContentFeedItemInlineOffer) items.get(26)).fragments()
            .contentFeedItemInlineOfferDetails().moreInfo().fragments().offerMoreInfoDetails().title());
        assertEquals("s", ((ContentFeedSectionContentDetails.AsContentFeedItemProductOfferActivation) items.get(27)).fragments()
            .contentFeedItemProductOfferActivationDetails().subtitle());
        assertEquals("d", ((ContentFeedSectionContentDetails.AsContentFeedItemHeroProductOfferActivation) items.get(28)).fragments()
            .contentFeedItemHeroProductOfferActivationDetails().description());
    }
}

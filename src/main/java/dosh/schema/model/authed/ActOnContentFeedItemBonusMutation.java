/*
 * Sends the ActOnContentFeedItemBonus GraphQL mutation through the Apollo runtime and turns the
 * JSON reply into typed, immutable objects. A caller creates the mutation with an id and an isWeb
 * flag, either directly or through Builder. Variables holds those two values and writes them into
 * the request body that composeRequestBody builds, together with the document text or the
 * operation identifier. On the way back, the parse overloads reach Data.Mapper, which reads the
 * root field; ActOnContentFeedItemBonus.Mapper reads typename, id and content; Content.Mapper
 * hands the same reader to Fragments.Mapper, which delegates the whole section payload to
 * ContentFeedSectionContentDetails. The marshallers walk the same tree the other way to write an
 * object back out, and each response class caches its toString and hashCode after the first call.
 */
package dosh.schema.model.authed;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import dosh.schema.model.authed.fragment.ContentFeedSectionContentDetails;
import dosh.schema.model.authed.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data appears twice among the type arguments because the parsed data and the wrapped result are
 * the same type, which is why wrapData can return its argument unchanged. Apart from the static
 * constants, the only state of a mutation object is the Variables instance created in its
 * constructor, and nothing replaces it afterwards, so one mutation object can be composed and
 * parsed any number of times with the same values.
 */
public final class ActOnContentFeedItemBonusMutation implements Mutation<ActOnContentFeedItemBonusMutation.Data, ActOnContentFeedItemBonusMutation.Data, ActOnContentFeedItemBonusMutation.Variables> {
    /**
     * Opaque constant returned by operationId(). Nothing in this class derives it from
     * QUERY_DOCUMENT, so editing the document text leaves this value as it is; the two are only
     * paired by being returned from the same operation object.
     */
    public static final String OPERATION_ID = "6afca5c69efb4d4b5cc536c5de0feaf82626c8d809792115060958ebb2e78f51";

    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation ActOnContentFeedItemBonus($id: ID!, $isWeb: Boolean!) {\n"
                    + "  actOnContentFeedItemBonus(id: $id) {\n"
                    + "    __typename\n"
                    + "    id\n"
                    + "    content {\n"
                    + "      __typename\n"
                    + "      ... contentFeedSectionContentDetails\n"
                    + "    }\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment contentFeedSectionContentDetails on ContentFeedSectionContent {\n"
                    + "  __typename\n"
                    + "  pagination {\n"
                    + "    __typename\n"
                    + "    ... cursorPaginationDetails\n"
                    + "  }\n"
                    + "  items {\n"
                    + "    __typename\n"
                    + "    ... on ContentFeedItemAccountSummary {\n"
                    + "      ... contentFeedItemAccountSummaryDetails\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemActivation {\n"
                    + "      ... contentFeedItemActivationDetails\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemActivationCard {\n"
                    + "      ... contentFeedItemActivationCardDetails\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemBlank {\n"
                    + "      ... contentFeedItemBlankDetails\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemBrandInfo {\n"
                    + "      ... contentFeedItemBrandInfoDetails\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemCard {\n"
                    + "      ... contentFeedItemCardDetails\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemCardTypeInfo {\n"
                    + "      ... contentFeedItemCardTypeInfo\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemEducationCard {\n"
                    + "      ... contentFeedItemEducationCard\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemFeatured {\n"
                    + "      ... contentFeedItemFeatured\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemHTMLText {\n"
                    + "      ... contentFeedItemHTMLText\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemIconLarge {\n"
                    + "      ... contentFeedItemIconLargeDetails\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemIconTitle {\n"
                    + "      ... contentFeedItemIconTitleDetails\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemImageCard {\n"
                    + "      ... contentFeedItemImageCardDetails\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemImageCardFullWidth {\n"
                    + "      ... contentFeedItemImageCardFullWidthDetails\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemMap {\n"
                    + "      ... contentFeedItemMapDetails\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemOfferShare {\n"
                    + "      ... contentFeedItemOfferShare\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemSearchBar {\n"
                    + "      ... contentFeedItemSearchBarDetails\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemSettingsRow {\n"
                    + "      ... contentFeedItemSettingsRowDetails\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemSlideToReveal {\n"
                    + "      ... contentFeedItemSlideToRevealDetails\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemSmallLogo {\n"
                    + "      ... contentFeedItemSmallLogoDetails\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemTimeBasedOfferCard {\n"
                    + "      ... contentFeedItemTimeBasedOfferCardDetails\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemBonus {\n"
                    + "      ... contentFeedItemBonusDetails\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemFeaturedShort {\n"
                    + "      ...contentFeedItemFeaturedShort\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemVenues {\n"
                    + "      ... contentFeedItemVenues\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemWelcomeOffer {\n"
                    + "      ... contentFeedItemWelcomeOfferDetails\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemCallout {\n"
                    + "      ... contentFeedItemCalloutDetails\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemHeroOffer {\n"
                    + "      ... contentFeedItemHeroOfferDetails\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemInlineOffer {\n"
                    + "      ... contentFeedItemInlineOfferDetails\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemProductOfferActivation {\n"
                    + "      ... contentFeedItemProductOfferActivationDetails\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemHeroProductOfferActivation {\n"
                    + "      ... contentFeedItemHeroProductOfferActivationDetails\n"
                    + "    }\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment cursorPaginationDetails on CursorPageInfo {\n"
                    + "  __typename\n"
                    + "  endCursor\n"
                    + "  hasNextPage\n"
                    + "}\n"
                    + "fragment contentFeedItemAccountSummaryDetails on ContentFeedItemAccountSummary {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  nullableSubtitle: subtitle\n"
                    + "  urlAction {\n"
                    + "    __typename\n"
                    + "    ...urlActionDetails\n"
                    + "  }\n"
                    + "  lifetimeReward {\n"
                    + "    __typename\n"
                    + "    title\n"
                    + "    money {\n"
                    + "      __typename\n"
                    + "      ... moneyDetails\n"
                    + "    }\n"
                    + "  }\n"
                    + "  currentYearReward {\n"
                    + "    __typename\n"
                    + "    title\n"
                    + "    money {\n"
                    + "      __typename\n"
                    + "      ... moneyDetails\n"
                    + "    }\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment urlActionDetails on URLAction {\n"
                    + "  __typename\n"
                    + "  analytic {\n"
                    + "    __typename\n"
                    + "    name\n"
                    + "    properties {\n"
                    + "      __typename\n"
                    + "      ... analyticPropertyDetails\n"
                    + "    }\n"
                    + "  }\n"
                    + "  url\n"
                    + "}\n"
                    + "fragment analyticPropertyDetails on AnalyticProperty {\n"
                    + "  __typename\n"
                    + "  key\n"
                    + "  value\n"
                    + "}\n"
                    + "fragment moneyDetails on Money {\n"
                    + "  __typename\n"
                    + "  currency\n"
                    + "  amount\n"
                    + "  scaleFactor\n"
                    + "  display\n"
                    + "  formattingLocale\n"
                    + "}\n"
                    + "fragment contentFeedItemActivationDetails on ContentFeedItemActivation {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  activationDetails {\n"
                    + "    __typename\n"
                    + "    ... offerItemActivationDetails\n"
                    + "  }\n"
                    + "  analytics {\n"
                    + "    __typename\n"
                    + "    ... analyticPropertyDetails\n"
                    + "  }\n"
                    + "  logo {\n"
                    + "    __typename\n"
                    + "    ... imageDetails\n"
                    + "  }\n"
                    + "  title\n"
                    + "  description: descriptor\n"
                    + "  cashBack {\n"
                    + "    __typename\n"
                    + "    ... cashBackRepresentableDetails\n"
                    + "  }\n"
                    + "  urlAction {\n"
                    + "    __typename\n"
                    + "    ...urlActionDetails\n"
                    + "  }\n"
                    + "  expiration\n"
                    + "  textItems\n"
                    + "}\n"
                    + "fragment offerItemActivationDetails on OfferItemActivationDetail {\n"
                    + "  __typename\n"
                    + "  activated\n"
                    + "  activationContext\n"
                    + "  activationId\n"
                    + "  before {\n"
                    + "    __typename\n"
                    + "    ... cashBackRepresentableDetails\n"
                    + "  }\n"
                    + "  analyticEvent {\n"
                    + "    __typename\n"
                    + "    ... analyticEventDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment cashBackRepresentableDetails on CashBackRepresentable {\n"
                    + "  __typename\n"
                    + "  ... cashBackFixedDetails\n"
                    + "  ... cashBackRangeDetails\n"
                    + "}\n"
                    + "fragment cashBackFixedDetails on CashBackFixed {\n"
                    + "  __typename\n"
                    + "  ... on CashBackPercentage {\n"
                    + "    ... cashBackPercentageDetails\n"
                    + "  }\n"
                    + "  ... on CashBackMoney {\n"
                    + "    ... cashBackMoneyDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment cashBackRangeDetails on CashBackRange {\n"
                    + "  __typename\n"
                    + "  min {\n"
                    + "    __typename\n"
                    + "    ... cashBackFixedDetails\n"
                    + "  }\n"
                    + "  max {\n"
                    + "    __typename\n"
                    + "    ... cashBackFixedDetails\n"
                    + "  }\n"
                    + "  display\n"
                    + "  label\n"
                    + "}\n"
                    + "fragment cashBackPercentageDetails on CashBackPercentage {\n"
                    + "  __typename\n"
                    + "  basisPoints\n"
                    + "  display\n"
                    + "  label\n"
                    + "  modifier {\n"
                    + "    __typename\n"
                    + "    ... cashBackModifierDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment cashBackModifierDetails on CashBackModifier {\n"
                    + "  __typename\n"
                    + "  ... on CashBackAmplifiedTimeRange {\n"
                    + "    cashBack {\n"
                    + "      __typename\n"
                    + "      ... cashBackFixedWithoutModifierDetails\n"
                    + "    }\n"
                    + "    start\n"
                    + "    end\n"
                    + "  }\n"
                    + "  ... on CashBackAmplifiedCountdown {\n"
                    + "    cashBack {\n"
                    + "      __typename\n"
                    + "      ... cashBackFixedWithoutModifierDetails\n"
                    + "    }\n"
                    + "    end\n"
                    + "  }\n"
                    + "  ... on CashBackAmplified {\n"
                    + "    cashBack {\n"
                    + "      __typename\n"
                    + "      ... cashBackFixedWithoutModifierDetails\n"
                    + "    }\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment cashBackFixedWithoutModifierDetails on CashBackFixed {\n"
                    + "  __typename\n"
                    + "  ... on CashBackPercentage {\n"
                    + "    basisPoints\n"
                    + "    display\n"
                    + "    label\n"
                    + "  }\n"
                    + "  ... on CashBackMoney {\n"
                    + "    amount {\n"
                    + "      __typename\n"
                    + "      ... moneyDetails\n"
                    + "    }\n"
                    + "    label\n"
                    + "    display\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment cashBackMoneyDetails on CashBackMoney {\n"
                    + "  __typename\n"
                    + "  amount {\n"
                    + "    __typename\n"
                    + "    ... moneyDetails\n"
                    + "  }\n"
                    + "  display\n"
                    + "  label\n"
                    + "  modifier {\n"
                    + "    __typename\n"
                    + "    ... cashBackModifierDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment analyticEventDetails on AnalyticEvent {\n"
                    + "  __typename\n"
                    + "  name\n"
                    + "  properties {\n"
                    + "    __typename\n"
                    + "    ... analyticPropertyDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment imageDetails on Image {\n"
                    + "  __typename\n"
                    + "  url\n"
                    + "  scalingMode\n"
                    + "}\n"
                    + "fragment contentFeedItemActivationCardDetails on ContentFeedItemActivationCard {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  activationDetails {\n"
                    + "    __typename\n"
                    + "    ... offerItemActivationDetails\n"
                    + "  }\n"
                    + "  analytics {\n"
                    + "    __typename\n"
                    + "    ... analyticPropertyDetails\n"
                    + "  }\n"
                    + "  logo {\n"
                    + "    __typename\n"
                    + "    ... imageDetails\n"
                    + "  }\n"
                    + "  title\n"
                    + "  description: descriptor\n"
                    + "  cashBack {\n"
                    + "    __typename\n"
                    + "    ... cashBackRepresentableDetails\n"
                    + "  }\n"
                    + "  urlAction {\n"
                    + "    __typename\n"
                    + "    ...urlActionDetails\n"
                    + "  }\n"
                    + "  expiration\n"
                    + "}\n"
                    + "fragment contentFeedItemBlankDetails on ContentFeedItemBlank {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  analytics {\n"
                    + "    __typename\n"
                    + "    ... analyticPropertyDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment contentFeedItemBrandInfoDetails on ContentFeedItemBrandInfo {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  analytics {\n"
                    + "    __typename\n"
                    + "    ... analyticPropertyDetails\n"
                    + "  }\n"
                    + "  logo {\n"
                    + "    __typename\n"
                    + "    ... imageDetails\n"
                    + "  }\n"
                    + "  title\n"
                    + "  cashBack {\n"
                    + "    __typename\n"
                    + "    ... cashBackRepresentableDetails\n"
                    + "  }\n"
                    + "  buttonImpressionPayload {\n"
                    + "    __typename\n"
                    + "    ... buttonImpressionPayloadDetails\n"
                    + "  }\n"
                    + "  numberOfOffers\n"
                    + "  hasInstantOffer\n"
                    + "  additionalInfo\n"
                    + "  urlAction {\n"
                    + "    __typename\n"
                    + "    ...urlActionDetails\n"
                    + "  }\n"
                    + "  favorited\n"
                    + "  displayPreference\n"
                    + "}\n"
                    + "fragment buttonImpressionPayloadDetails on ButtonImpressionPayload {\n"
                    + "  __typename\n"
                    + "  offerId\n"
                    + "  url\n"
                    + "  rank\n"
                    + "  cashBack {\n"
                    + "    __typename\n"
                    + "    ... cashBackRepresentableDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment contentFeedItemCardDetails on ContentFeedItemCard {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  analytics {\n"
                    + "    __typename\n"
                    + "    ... analyticPropertyDetails\n"
                    + "  }\n"
                    + "  title\n"
                    + "  subtitle\n"
                    + "  tertiaryTitle\n"
                    + "  urlAction {\n"
                    + "    __typename\n"
                    + "    ...urlActionDetails\n"
                    + "  }\n"
                    + "  isInstantOffer\n"
                    + "  descriptor {\n"
                    + "    __typename\n"
                    + "    ... on FeedItemPill {\n"
                    + "      ... feedItemPillDetails\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemCardStringDescriptor {\n"
                    + "      text\n"
                    + "    }\n"
                    + "  }\n"
                    + "  cardImage {\n"
                    + "    __typename\n"
                    + "    ... imageDetails\n"
                    + "  }\n"
                    + "  buttonImpressionPayload {\n"
                    + "    __typename\n"
                    + "    ... buttonImpressionPayloadDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment feedItemPillDetails on FeedItemPill {\n"
                    + "  __typename\n"
                    + "  text\n"
                    + "  style\n"
                    + "}\n"
                    + "fragment contentFeedItemCardTypeInfo on ContentFeedItemCardTypeInfo {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  analytics {\n"
                    + "    __typename\n"
                    + "    ... analyticPropertyDetails\n"
                    + "  }\n"
                    + "  nullableTitle: title\n"
                    + "  supportedCardTypes {\n"
                    + "    __typename\n"
                    + "    ... cardTypeDetails\n"
                    + "  }\n"
                    + "  allPossibleCardTypes {\n"
                    + "    __typename\n"
                    + "    ... cardTypeDetails\n"
                    + "  }\n"
                    + "  action {\n"
                    + "    __typename\n"
                    + "    ... urlActionButtonDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment cardTypeDetails on CardType {\n"
                    + "  __typename\n"
                    + "  name\n"
                    + "  icon {\n"
                    + "    __typename\n"
                    + "    ... imageDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment urlActionButtonDetails on URLActionButton {\n"
                    + "  __typename\n"
                    + "  title\n"
                    + "  action {\n"
                    + "    __typename\n"
                    + "    ...urlActionDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment contentFeedItemEducationCard on ContentFeedItemEducationCard {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  analytics {\n"
                    + "    __typename\n"
                    + "    ... analyticPropertyDetails\n"
                    + "  }\n"
                    + "  dismissable\n"
                    + "  nullableTitle: title\n"
                    + "  requiredDescription: description\n"
                    + "  button {\n"
                    + "    __typename\n"
                    + "    ... urlActionButtonDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment contentFeedItemFeatured on ContentFeedItemFeatured {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  analytics {\n"
                    + "    __typename\n"
                    + "    ... analyticPropertyDetails\n"
                    + "  }\n"
                    + "  nullableTitle: title\n"
                    + "  nullableSubtitle: subtitle\n"
                    + "  urlAction {\n"
                    + "    __typename\n"
                    + "    ...urlActionDetails\n"
                    + "  }\n"
                    + "  nullableIcon: icon {\n"
                    + "    __typename\n"
                    + "    ... imageDetails\n"
                    + "  }\n"
                    + "  background {\n"
                    + "    __typename\n"
                    + "    ... contentFeedItemFeaturedBackground\n"
                    + "  }\n"
                    + "  details {\n"
                    + "    __typename\n"
                    + "    ... contentFeedItemFeaturedDetails\n"
                    + "  }\n"
                    + "  pill {\n"
                    + "    __typename\n"
                    + "    ... contentFeedItemOverlayPillDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment contentFeedItemFeaturedBackground on ContentFeedItemFeaturedBackground {\n"
                    + "  __typename\n"
                    + "  ... on Image {\n"
                    + "    ...imageDetails\n"
                    + "  }\n"
                    + "  ... on FeaturedContentVideo {\n"
                    + "    playlist\n"
                    + "    thumbnail {\n"
                    + "      __typename\n"
                    + "      ...imageDetails\n"
                    + "    }\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment contentFeedItemFeaturedDetails on ContentFeedItemFeaturedDetails {\n"
                    + "  __typename\n"
                    + "  ... on ContentFeedItemFeaturedCallout {\n"
                    + "    button {\n"
                    + "      __typename\n"
                    + "      ...urlActionButtonDetails\n"
                    + "    }\n"
                    + "    subtitle\n"
                    + "  }\n"
                    + "  ... on ContentFeedItemFeaturedCashBack {\n"
                    + "    activationDetails {\n"
                    + "      __typename\n"
                    + "      ... offerItemActivationDetails\n"
                    + "    }\n"
                    + "    cashBack {\n"
                    + "      __typename\n"
                    + "      ...cashBackRepresentableDetails\n"
                    + "    }\n"
                    + "    cashBackPreface\n"
                    + "    expiration\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment contentFeedItemOverlayPillDetails on ContentFeedItemOverlayPill {\n"
                    + "  __typename\n"
                    + "  icon {\n"
                    + "    __typename\n"
                    + "    ... imageDetails\n"
                    + "  }\n"
                    + "  title\n"
                    + "}\n"
                    + "fragment contentFeedItemHTMLText on ContentFeedItemHTMLText {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  analytics {\n"
                    + "    __typename\n"
                    + "    ... analyticPropertyDetails\n"
                    + "  }\n"
                    + "  html\n"
                    + "}\n"
                    + "fragment contentFeedItemIconLargeDetails on ContentFeedItemIconLarge {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  analytics {\n"
                    + "    __typename\n"
                    + "    ... analyticPropertyDetails\n"
                    + "  }\n"
                    + "  nullableTitle: title\n"
                    + "  nullableSubtitle: subtitle\n"
                    + "  icon {\n"
                    + "    __typename\n"
                    + "    ... imageDetails\n"
                    + "  }\n"
                    + "  urlAction {\n"
                    + "    __typename\n"
                    + "    ...urlActionDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment contentFeedItemIconTitleDetails on ContentFeedItemIconTitle {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  analytics {\n"
                    + "    __typename\n"
                    + "    ... analyticPropertyDetails\n"
                    + "  }\n"
                    + "  title\n"
                    + "  urlAction {\n"
                    + "    __typename\n"
                    + "    ...urlActionDetails\n"
                    + "  }\n"
                    + "  icon {\n"
                    + "    __typename\n"
                    + "    ... imageDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment contentFeedItemImageCardDetails on ContentFeedItemImageCard {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  analytics {\n"
                    + "    __typename\n"
                    + "    ... analyticPropertyDetails\n"
                    + "  }\n"
                    + "  urlAction {\n"
                    + "    __typename\n"
                    + "    ...urlActionDetails\n"
                    + "  }\n"
                    + "  cardImage {\n"
                    + "    __typename\n"
                    + "    ... imageDetails\n"
                    + "  }\n"
                    + "  cardText {\n"
                    + "    __typename\n"
                    + "    text\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment contentFeedItemImageCardFullWidthDetails on ContentFeedItemImageCardFullWidth {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  analytics {\n"
                    + "    __typename\n"
                    + "    ... analyticPropertyDetails\n"
                    + "  }\n"
                    + "  cardImage {\n"
                    + "    __typename\n"
                    + "    ... imageDetails\n"
                    + "  }\n"
                    + "  urlAction {\n"
                    + "    __typename\n"
                    + "    ...urlActionDetails\n"
                    + "  }\n"
                    + "  aspectRatio {\n"
                    + "    __typename\n"
                    + "    height\n"
                    + "    width\n"
                    + "  }\n"
                    + "  variations @include(if: $isWeb) {\n"
                    + "    __typename\n"
                    + "    desktop {\n"
                    + "      __typename\n"
                    + "      ... fullWidthAssetDetails\n"
                    + "    }\n"
                    + "    tablet {\n"
                    + "      __typename\n"
                    + "      ... fullWidthAssetDetails\n"
                    + "    }\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment fullWidthAssetDetails on ContentFeedItemImageCardFullWidthAsset {\n"
                    + "  __typename\n"
                    + "  cardImage {\n"
                    + "    __typename\n"
                    + "    ... imageDetails\n"
                    + "  }\n"
                    + "  aspectRatio {\n"
                    + "    __typename\n"
                    + "    height\n"
                    + "    width\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment contentFeedItemMapDetails on ContentFeedItemMap {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  analytics {\n"
                    + "    __typename\n"
                    + "    ... analyticPropertyDetails\n"
                    + "  }\n"
                    + "  urlAction {\n"
                    + "    __typename\n"
                    + "    ...urlActionDetails\n"
                    + "  }\n"
                    + "  venues {\n"
                    + "    __typename\n"
                    + "    items {\n"
                    + "      __typename\n"
                    + "      ... venueMapDetails\n"
                    + "    }\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment venueMapDetails on Venue {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  brand {\n"
                    + "    __typename\n"
                    + "    ... coreBrandDetails\n"
                    + "  }\n"
                    + "  distance {\n"
                    + "    __typename\n"
                    + "    ... distanceDetails\n"
                    + "  }\n"
                    + "  location {\n"
                    + "    __typename\n"
                    + "    geoPoint {\n"
                    + "      __typename\n"
                    + "      lat\n"
                    + "      lng\n"
                    + "    }\n"
                    + "  }\n"
                    + "  offer {\n"
                    + "    __typename\n"
                    + "    ... brandOfferNearbyDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment coreBrandDetails on Brand {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  name\n"
                    + "  logo {\n"
                    + "    __typename\n"
                    + "    ... imageDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment distanceDetails on Distance {\n"
                    + "  __typename\n"
                    + "  formatted\n"
                    + "}\n"
                    + "fragment brandOfferNearbyDetails on BrandOfferNearby {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  cashBack {\n"
                    + "    __typename\n"
                    + "    ... cashBackRepresentableDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment contentFeedItemOfferShare on ContentFeedItemOfferShare {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  analytics {\n"
                    + "    __typename\n"
                    + "    ... analyticPropertyDetails\n"
                    + "  }\n"
                    + "  cashBack {\n"
                    + "    __typename\n"
                    + "    ... cashBackRepresentableDetails\n"
                    + "  }\n"
                    + "  shareText\n"
                    + "  buttonTitle\n"
                    + "  offerLogo {\n"
                    + "    __typename\n"
                    + "    ... imageDetails\n"
                    + "  }\n"
                    + "  offerId\n"
                    + "  offerName\n"
                    + "}\n"
                    + "fragment contentFeedItemSearchBarDetails on ContentFeedItemSearchBar {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  analytics {\n"
                    + "    __typename\n"
                    + "    ... analyticPropertyDetails\n"
                    + "  }\n"
                    + "  feedPlaceholder\n"
                    + "  feedValueTitle\n"
                    + "  urlAction {\n"
                    + "    __typename\n"
                    + "    ...urlActionDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment contentFeedItemSettingsRowDetails on ContentFeedItemSettingsRow {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  analytics {\n"
                    + "    __typename\n"
                    + "    ... analyticPropertyDetails\n"
                    + "  }\n"
                    + "  title\n"
                    + "  nullableSubtitle: subtitle\n"
                    + "  urlAction {\n"
                    + "    __typename\n"
                    + "    ...urlActionDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment contentFeedItemSlideToRevealDetails on ContentFeedItemSlideToReveal {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  analytics {\n"
                    + "    __typename\n"
                    + "    ... analyticPropertyDetails\n"
                    + "  }\n"
                    + "  urlAction {\n"
                    + "    __typename\n"
                    + "    ...urlActionDetails\n"
                    + "  }\n"
                    + "  preface\n"
                    + "  title\n"
                    + "  backgroundColor\n"
                    + "  logo {\n"
                    + "    __typename\n"
                    + "    ... imageDetails\n"
                    + "  }\n"
                    + "  cashBack {\n"
                    + "    __typename\n"
                    + "    ... cashBackFixedDetails\n"
                    + "  }\n"
                    + "  activated\n"
                    + "}\n"
                    + "fragment contentFeedItemSmallLogoDetails on ContentFeedItemSmallLogo {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  analytics {\n"
                    + "    __typename\n"
                    + "    ... analyticPropertyDetails\n"
                    + "  }\n"
                    + "  title\n"
                    + "  nullableSubtitle: subtitle\n"
                    + "  urlAction {\n"
                    + "    __typename\n"
                    + "    ...urlActionDetails\n"
                    + "  }\n"
                    + "  logo {\n"
                    + "    __typename\n"
                    + "    ... imageDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment contentFeedItemTimeBasedOfferCardDetails on ContentFeedItemTimeBasedOfferCard {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  analytics {\n"
                    + "    __typename\n"
                    + "    ... analyticPropertyDetails\n"
                    + "  }\n"
                    + "  title\n"
                    + "  formattedSubtitle {\n"
                    + "    __typename\n"
                    + "    plainText\n"
                    + "    htmlText\n"
                    + "    markdownText\n"
                    + "  }\n"
                    + "  tertiaryTitle\n"
                    + "  urlAction {\n"
                    + "    __typename\n"
                    + "    ...urlActionDetails\n"
                    + "  }\n"
                    + "  isInstantOffer\n"
                    + "  cardImage {\n"
                    + "    __typename\n"
                    + "    ... imageDetails\n"
                    + "  }\n"
                    + "  cashBack {\n"
                    + "    __typename\n"
                    + "    ... cashBackFixedDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment contentFeedItemBonusDetails on ContentFeedItemBonus {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  bonus {\n"
                    + "    __typename\n"
                    + "    ... on ContentFeedItemBonusShare {\n"
                    + "      metadata {\n"
                    + "        __typename\n"
                    + "        ... contentFeedItemBonusMetadataDetails\n"
                    + "      }\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemBonusTransact {\n"
                    + "      metadata {\n"
                    + "        __typename\n"
                    + "        ... contentFeedItemBonusMetadataDetails\n"
                    + "      }\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemBonusStart {\n"
                    + "      metadata {\n"
                    + "        __typename\n"
                    + "        ... contentFeedItemBonusMetadataDetails\n"
                    + "      }\n"
                    + "      metadataAfterActivation {\n"
                    + "        __typename\n"
                    + "        ... contentFeedItemBonusMetadataDetails\n"
                    + "      }\n"
                    + "      nextBonusMetadataAfterActivation {\n"
                    + "        __typename\n"
                    + "        ... contentFeedItemBonusMetadataDetails\n"
                    + "      }\n"
                    + "    }\n"
                    + "    ... on ContentFeedItemBonusReward {\n"
                    + "      metadata {\n"
                    + "        __typename\n"
                    + "        ... contentFeedItemBonusMetadataDetails\n"
                    + "      }\n"
                    + "      cashBack {\n"
                    + "        __typename\n"
                    + "        ... cashBackMoneyDetails\n"
                    + "      }\n"
                    + "    }\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment contentFeedItemBonusMetadataDetails on ContentFeedItemBonusMetadata {\n"
                    + "  __typename\n"
                    + "  state\n"
                    + "  title\n"
                    + "  subtitle\n"
                    + "  alert {\n"
                    + "    __typename\n"
                    + "    title\n"
                    + "    body {\n"
                    + "      __typename\n"
                    + "      plainText\n"
                    + "      htmlText\n"
                    + "      markdownText\n"
                    + "    }\n"
                    + "    actionButton {\n"
                    + "      __typename\n"
                    + "      ... urlActionButtonDetails\n"
                    + "    }\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment contentFeedItemFeaturedShort on ContentFeedItemFeaturedShort {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  analytics {\n"
                    + "    __typename\n"
                    + "    ...analyticPropertyDetails\n"
                    + "  }\n"
                    + "  nullableTitle: title\n"
                    + "  nullableSubtitle: subtitle\n"
                    + "  urlAction {\n"
                    + "    __typename\n"
                    + "    ...urlActionDetails\n"
                    + "  }\n"
                    + "  nullableIcon: icon {\n"
                    + "    __typename\n"
                    + "    ...imageDetails\n"
                    + "  }\n"
                    + "  background {\n"
                    + "    __typename\n"
                    + "    ...contentFeedItemFeaturedBackground\n"
                    + "  }\n"
                    + "  details {\n"
                    + "    __typename\n"
                    + "    ...contentFeedItemFeaturedDetails\n"
                    + "  }\n"
                    + "  iconActionButton {\n"
                    + "    __typename\n"
                    + "    ... iconActionButtonDetails\n"
                    + "  }\n"
                    + "  pill {\n"
                    + "    __typename\n"
                    + "    ... contentFeedItemOverlayPillDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment iconActionButtonDetails on IconActionButton {\n"
                    + "  __typename\n"
                    + "  title\n"
                    + "  icon {\n"
                    + "    __typename\n"
                    + "    ... imageDetails\n"
                    + "  }\n"
                    + "  action {\n"
                    + "    __typename\n"
                    + "    ...urlActionDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment contentFeedItemVenues on ContentFeedItemVenues {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  analytics {\n"
                    + "    __typename\n"
                    + "    ... analyticPropertyDetails\n"
                    + "  }\n"
                    + "  items: venues {\n"
                    + "    __typename\n"
                    + "    ... venueDetails\n"
                    + "  }\n"
                    + "  loadMoreTitle\n"
                    + "  showSupportedCardTypes\n"
                    + "  showVenuesOnMap {\n"
                    + "    __typename\n"
                    + "    title\n"
                    + "    mapPinItemName\n"
                    + "  }\n"
                    + "  offerId\n"
                    + "  offerName\n"
                    + "}\n"
                    + "fragment venueDetails on Venue {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  location {\n"
                    + "    __typename\n"
                    + "    address {\n"
                    + "      __typename\n"
                    + "      displayableAddress\n"
                    + "    }\n"
                    + "    geoPoint {\n"
                    + "      __typename\n"
                    + "      lat\n"
                    + "      lng\n"
                    + "    }\n"
                    + "  }\n"
                    + "  phone {\n"
                    + "    __typename\n"
                    + "    ... phoneDetails\n"
                    + "  }\n"
                    + "  hours {\n"
                    + "    __typename\n"
                    + "    ... hoursOfOperationDetails\n"
                    + "  }\n"
                    + "  offer {\n"
                    + "    __typename\n"
                    + "    ... brandOfferNearbyDetails\n"
                    + "  }\n"
                    + "  supportedCardTypes {\n"
                    + "    __typename\n"
                    + "    ... cardTypeDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment phoneDetails on Phone {\n"
                    + "  __typename\n"
                    + "  countryCode\n"
                    + "  phoneNumber\n"
                    + "  displayablePhoneNumber\n"
                    + "}\n"
                    + "fragment hoursOfOperationDetails on DailyHours {\n"
                    + "  __typename\n"
                    + "  dayOfTheWeek\n"
                    + "  displayableDayOfTheWeek\n"
                    + "  hours\n"
                    + "}\n"
                    + "fragment contentFeedItemWelcomeOfferDetails on ContentFeedItemWelcomeOffer {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  offers {\n"
                    + "    __typename\n"
                    + "    id\n"
                    + "    title\n"
                    + "    analytics {\n"
                    + "      __typename\n"
                    + "      ... analyticPropertyDetails\n"
                    + "    }\n"
                    + "    logo {\n"
                    + "      __typename\n"
                    + "      ... imageDetails\n"
                    + "    }\n"
                    + "    cashBack {\n"
                    + "      __typename\n"
                    + "      ... cashBackPercentageDetails\n"
                    + "    }\n"
                    + "    urlAction {\n"
                    + "      __typename\n"
                    + "      ...urlActionDetails\n"
                    + "    }\n"
                    + "  }\n"
                    + "  button {\n"
                    + "    __typename\n"
                    + "    ... urlActionButtonDetails\n"
                    + "  }\n"
                    + "  subtext {\n"
                    + "    __typename\n"
                    + "    ... formattedTextDetails\n"
                    + "  }\n"
                    + "  selectedOfferBrandId\n"
                    + "}\n"
                    + "fragment formattedTextDetails on FormattedString {\n"
                    + "  __typename\n"
                    + "  plainText\n"
                    + "  htmlText\n"
                    + "  markdownText\n"
                    + "}\n"
                    + "fragment contentFeedItemCalloutDetails on ContentFeedItemCallout {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  dynamicBackgroundColor: backgroundColor {\n"
                    + "    __typename\n"
                    + "    ... dynamicColorDetails\n"
                    + "  }\n"
                    + "  analytics {\n"
                    + "    __typename\n"
                    + "    ... analyticPropertyDetails\n"
                    + "  }\n"
                    + "  body {\n"
                    + "    __typename\n"
                    + "    ... formattedTextDetails\n"
                    + "  }\n"
                    + "  urlAction {\n"
                    + "    __typename\n"
                    + "    ... urlActionDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment dynamicColorDetails on DynamicColor {\n"
                    + "  __typename\n"
                    + "  ... on HexColorType {\n"
                    + "    hexColor\n"
                    + "    alpha\n"
                    + "  }\n"
                    + "  ... on ThemeColorType {\n"
                    + "    themeColor\n"
                    + "    alpha\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment contentFeedItemHeroOfferDetails on ContentFeedItemHeroOffer {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  analytics {\n"
                    + "    __typename\n"
                    + "    ... analyticPropertyDetails\n"
                    + "  }\n"
                    + "  nullableTitle: title\n"
                    + "  description\n"
                    + "  tertiaryTitle\n"
                    + "  titleIconBase64 {\n"
                    + "    __typename\n"
                    + "    ... base64ImageDetails\n"
                    + "  }\n"
                    + "  actionButton {\n"
                    + "    __typename\n"
                    + "    ... iconActionButtonDetails\n"
                    + "  }\n"
                    + "  nullableOffer: offer {\n"
                    + "    __typename\n"
                    + "    ... offerRepresentableDetails\n"
                    + "  }\n"
                    + "  offerRules {\n"
                    + "    __typename\n"
                    + "    activatable\n"
                    + "    description\n"
                    + "    icon {\n"
                    + "      __typename\n"
                    + "      ...base64ImageDetails\n"
                    + "    }\n"
                    + "    title\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment base64ImageDetails on Base64Image {\n"
                    + "  __typename\n"
                    + "  base64\n"
                    + "  scaleFactor\n"
                    + "  tintColor {\n"
                    + "    __typename\n"
                    + "    ... dynamicColorDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment offerRepresentableDetails on OfferRepresentable {\n"
                    + "  __typename\n"
                    + "  cashBack {\n"
                    + "    __typename\n"
                    + "    ... cashBackRepresentableDetails\n"
                    + "  }\n"
                    + "  metadata {\n"
                    + "    __typename\n"
                    + "    ... on OfferRepresentableButtonOfferMetadata {\n"
                    + "      ... offerRepresentableButtonOfferMetadataDetails\n"
                    + "    }\n"
                    + "  }\n"
                    + "  expiration\n"
                    + "  activationDetails {\n"
                    + "    __typename\n"
                    + "    ... offerItemActivationDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment offerRepresentableButtonOfferMetadataDetails on OfferRepresentableButtonOfferMetadata {\n"
                    + "  __typename\n"
                    + "  buttonImpressionPayload {\n"
                    + "    __typename\n"
                    + "    ... buttonImpressionPayloadDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment contentFeedItemInlineOfferDetails on ContentFeedItemInlineOffer {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  analytics {\n"
                    + "    __typename\n"
                    + "    ... analyticPropertyDetails\n"
                    + "  }\n"
                    + "  title\n"
                    + "  description\n"
                    + "  moreInfo {\n"
                    + "    __typename\n"
                    + "    ... offerMoreInfoDetails\n"
                    + "  }\n"
                    + "  actionButton {\n"
                    + "    __typename\n"
                    + "    ... iconActionButtonDetails\n"
                    + "  }\n"
                    + "  offer {\n"
                    + "    __typename\n"
                    + "    ... offerRepresentableDetails\n"
                    + "  }\n"
                    + "  instant\n"
                    + "}\n"
                    + "fragment offerMoreInfoDetails on OfferMoreInfo {\n"
                    + "  __typename\n"
                    + "  title\n"
                    + "  html\n"
                    + "  analyticEvent {\n"
                    + "    __typename\n"
                    + "    ... analyticEventDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment contentFeedItemProductOfferActivationDetails on ContentFeedItemProductOfferActivation {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  activationDetails {\n"
                    + "    __typename\n"
                    + "    ... offerItemActivationDetails\n"
                    + "  }\n"
                    + "  analytics {\n"
                    + "    __typename\n"
                    + "    ... analyticPropertyDetails\n"
                    + "  }\n"
                    + "  image {\n"
                    + "    __typename\n"
                    + "    ... imageDetails\n"
                    + "  }\n"
                    + "  title\n"
                    + "  subtitle\n"
                    + "  cashBack {\n"
                    + "    __typename\n"
                    + "    ... cashBackRepresentableDetails\n"
                    + "  }\n"
                    + "  urlAction {\n"
                    + "    __typename\n"
                    + "    ...urlActionDetails\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment contentFeedItemHeroProductOfferActivationDetails on ContentFeedItemHeroProductOfferActivation {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  analytics {\n"
                    + "    __typename\n"
                    + "    ... analyticPropertyDetails\n"
                    + "  }\n"
                    + "  description\n"
                    + "}");

    /**
     * Shared anonymous OperationName whose name() matches the name written after the mutation
     * keyword in QUERY_DOCUMENT; the request composer uses it as the operation name, which lets a
     * GraphQL server select this operation out of a document that defines fragments as well.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "ActOnContentFeedItemBonus";
        }
    };

    /**
     * Values for this one request, set once in the constructor and handed out by variables() for
     * the composer to serialize. Because it is final and Variables has no setters, the request
     * content cannot drift between calls.
     */
    private final ActOnContentFeedItemBonusMutation.Variables variables;

    /**
     * Both public ways of creating a mutation end here: Builder.build() calls this constructor
     * after its own null check, and direct callers pass values straight in. isWeb is a primitive,
     * so it can never be null, which suits the document's declaration of $isWeb as Boolean!.
     */
    public ActOnContentFeedItemBonusMutation(String id, boolean isWeb) {
        // Rejects a null id before Variables is built, since the Variables constructor stores
        // whatever it receives without checking and the document declares $id as ID!; a null is
        // therefore stopped here instead of reaching the request body.
        Utils.checkNotNull(id, "id == null");
        variables = new ActOnContentFeedItemBonusMutation.Variables(id, isWeb);
    }

    /**
     * The composer reads this value when it is asked to use automatic persisted queries, as in the
     * three-argument composeRequestBody with autoPersistQueries set to true.
     */
    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    /**
     * Handed to the composer whenever withQueryDocument is true, which is the setting both
     * flag-free composeRequestBody overloads use.
     */
    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * No conversion is needed because Data is both the parsed type and the result type in the
     * Mutation type arguments; the same reference comes back, and a null argument comes back as
     * null.
     */
    @Override
    public ActOnContentFeedItemBonusMutation.Data wrapData(ActOnContentFeedItemBonusMutation.Data data) {
        return data;
    }

    /**
     * Returns the stored Variables instance itself, not a copy, so every request composed from
     * this mutation carries the values fixed at construction.
     */
    @Override
    public ActOnContentFeedItemBonusMutation.Variables variables() {
        return variables;
    }

    /**
     * A fresh Data.Mapper is created on each call, and each one builds its own chain of nested
     * mappers (ActOnContentFeedItemBonus, Content, Fragments and the fragment mapper) as fields,
     * so two parses started through separate calls share no mapper objects.
     */
    @Override
    public ResponseFieldMapper<ActOnContentFeedItemBonusMutation.Data> responseFieldMapper() {
        return new ActOnContentFeedItemBonusMutation.Data.Mapper();
    }

    /**
     * Starts a Builder with id unset and isWeb false; build() refuses to finish until an id has
     * been given.
     */
    public static ActOnContentFeedItemBonusMutation.Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Main parse path that the other three overloads all funnel into.
     * SimpleOperationResponseParser reads JSON from source, uses this operation's
     * responseFieldMapper() to build Data, and returns it inside a Response that can also carry
     * GraphQL errors.
     */
    @Override
    public Response<ActOnContentFeedItemBonusMutation.Data> parse(BufferedSource source,
                                                                  ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Passing this gives the parser access to responseFieldMapper(), which is where the
        // reply's shape is turned into the nested response classes below.
        return SimpleOperationResponseParser.parse(
                source,
                this,
                scalarTypeAdapters);
    }

    @Override
    public Response<ActOnContentFeedItemBonusMutation.Data> parse(ByteString byteString,
                                                                  ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Writes the bytes into a new okio Buffer, which is itself a BufferedSource, so the byte
        // form reuses the stream-based parser above instead of duplicating it.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<ActOnContentFeedItemBonusMutation.Data> parse(BufferedSource source) throws IOException {
        // Shortcut using ScalarTypeAdapters.DEFAULT; callers whose custom scalar handling, such as
        // for the ID type read for the id field, differs from the default set should use the
        // two-argument form and pass their own adapters.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<ActOnContentFeedItemBonusMutation.Data> parse(ByteString byteString) throws IOException {
        // Byte input with default adapters: this goes through the ByteString overload, then the
        // Buffer copy, then the stream parser, so all four parse entry points end in the same
        // call.
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Builds the request body with automatic persisted queries off and the document text included,
     * so the body carries the full QUERY_DOCUMENT together with the operation name and the
     * variables written by Variables.marshaller().
     */
    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // Arguments are this operation (the source of variables, name, identifier and document),
        // autoPersistQueries false, withQueryDocument true, and the caller's adapters, which
        // decide how the ID-typed id variable is written.
        return OperationRequestBodyComposer.compose(
                this,
                false,
                true,
                scalarTypeAdapters
        );
    }

    @Override
    public ByteString composeRequestBody() {
        // Same flags as the overload above, but with ScalarTypeAdapters.DEFAULT for custom
        // scalars: no persisted-query identifier requested, full document sent.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * The only overload that lets a caller choose the flags; for example, autoPersistQueries true
     * with withQueryDocument false asks the composer for a body that carries the operation
     * identifier from operationId() and the variables, but not the document text.
     */
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                                         ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Root of the parsed result. It holds one nullable field, so a reply in which the mutation
     * field is null still yields a Data object whose accessor returns null, unlike the nested
     * classes, whose constructors reject null for their fields.
     */
    public static class Data implements Operation.Data {
        /**
         * Describes the single root field: response name and field name both
         * actOnContentFeedItemBonus, an argument map saying its id argument takes the value of the
         * variable named id, true marking the field optional, and no conditions. Mapper reads
         * through this entry and the marshaller writes through it, so both sides agree on the key
         * and the argument description.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("actOnContentFeedItemBonus", "actOnContentFeedItemBonus",
                        new UnmodifiableMapBuilder<String, Object>(1)
                                .put("id", new UnmodifiableMapBuilder<String, Object>(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "id").build()).build(), true, Collections.emptyList())
        };

        /**
         * Null when the reply held null for the field; the marshaller, equals and hashCode check
         * for that before calling into it, and toString simply prints null.
         */
        final ActOnContentFeedItemBonus actOnContentFeedItemBonus;

        /**
         * Cache for toString(); transient keeps it out of Java serialization, and volatile makes a
         * string built by one thread visible to others. Because the field it describes is final,
         * building the text once is enough.
         */
        private transient volatile String $toString;

        /**
         * Cached hash value. hashCode() writes it before setting $hashCodeMemoized, and with both
         * fields volatile, a thread that sees the flag set also sees this stored value.
         */
        private transient volatile int $hashCode;

        /**
         * A separate flag is needed because 0 is a legal hash result and so cannot serve as a
         * marker for not yet computed.
         */
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Accepts null, matching the optional root field; the passed object is stored by
         * reference.
         */
        public Data(ActOnContentFeedItemBonus actOnContentFeedItemBonus) {
            this.actOnContentFeedItemBonus = actOnContentFeedItemBonus;
        }

        public ActOnContentFeedItemBonus actOnContentFeedItemBonus() {
            return this.actOnContentFeedItemBonus;
        }

        /**
         * Returns a new marshaller on each call that writes the root field back out through
         * $responseFields[0]; it is the inverse of Mapper.map, so a Data object can be serialized
         * into the same shape it was read from.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // For a null field, null is passed as the marshaller so the writer records a
                    // null value for the key instead of calling into an object that does not
                    // exist.
                    writer.writeObject($responseFields[0], actOnContentFeedItemBonus != null ? actOnContentFeedItemBonus.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Built on the first call only. Two threads racing here may each build the string, but
            // both produce the same text from the same final field, so whichever write lands last
            // is still correct.
            if ($toString == null) {
                $toString = "Data{" +
                        "actOnContentFeedItemBonus=" + actOnContentFeedItemBonus +
                        "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Equality is by value: another Data is equal when both hold null or when the nested
            // payloads are equal, which in turn compares typename, id and content.
            if (o instanceof Data) {
                Data that = (Data) o;
                return ((this.actOnContentFeedItemBonus == null) ? (that.actOnContentFeedItemBonus == null) : this.actOnContentFeedItemBonus.equals(that.actOnContentFeedItemBonus));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computed once, then served from the cache. The scheme starts at 1, multiplies by
            // 1000003 and XORs in the field's hash; with a null field the result is 1 * 1000003 ^
            // 0 = 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Null contributes 0, so two Data objects that both hold null hash alike,
                // consistent with equals treating them as equal.
                h ^= (actOnContentFeedItemBonus == null) ? 0 : actOnContentFeedItemBonus.hashCode();
                // The value is stored before the flag is set; with the two writes in the other
                // order, another thread could see the flag set and return a hash value that had
                // not been stored yet.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Turns the reader positioned at the response root into Data. The nested mapper is created
         * once per Data.Mapper and reused for each read it performs.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            final ActOnContentFeedItemBonus.Mapper actOnContentFeedItemBonusFieldMapper = new ActOnContentFeedItemBonus.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // readObject deals with the null case itself: the callback below runs only when
                // the field holds an object, so the nested mapper never receives a null value, and
                // the local variable stays null otherwise.
                final ActOnContentFeedItemBonus actOnContentFeedItemBonus = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ActOnContentFeedItemBonus>() {
                    @Override
                    public ActOnContentFeedItemBonus read(ResponseReader reader) {
                        return actOnContentFeedItemBonusFieldMapper.map(reader);
                    }
                });
                return new Data(actOnContentFeedItemBonus);
            }
        }
    }

    /**
     * Payload returned by the mutation: the GraphQL typename of the returned object, its id and
     * the section content. All three are required, so the constructor rejects null for each, and
     * equals and hashCode then call into them without null checks.
     */
    public static class ActOnContentFeedItemBonus {
        /**
         * Order matters: index 0 is __typename, 1 is id, read and written as the ID custom scalar
         * through CustomType.ID, and 2 is content. The mapper and the marshaller address the
         * fields by these indexes, so inserting or reordering an entry has to be matched in both.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forObject("content", "content", null, false, Collections.emptyList())
        };

        /**
         * Concrete GraphQL type name of the returned object, taken from the __typename field that
         * the document requests at every object level.
         */
        final String __typename;

        final String id;

        /**
         * Wrapper around the section content; the actual content fields live in the fragment held
         * by Content.Fragments, not in Content itself.
         */
        final Content content;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Each checkNotNull returns its argument when it is present, which lets the check and the
         * assignment share one line; a reply missing any of these fields therefore fails here, at
         * construction, rather than later when an accessor is used.
         */
        public ActOnContentFeedItemBonus(String __typename, String id, Content content) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.content = Utils.checkNotNull(content, "content == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public Content content() {
            return this.content;
        }

        /**
         * Writes typename, id and content in the same order the mapper reads them.
         * content.marshaller() is called without a null guard because the constructor already
         * guaranteed that content is present.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // The cast is needed because writeCustom takes a CustomTypeField, and
                    // $responseFields[1] was created with forCustomType; the writer's scalar
                    // adapters decide how the String id is encoded.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    writer.writeObject($responseFields[2], content.marshaller());
                }
            };
        }

        /**
         * Cached in the same way as Data.toString; the nested content is formatted through its own
         * cached toString.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "ActOnContentFeedItemBonus{" +
                        "__typename=" + __typename + ", " +
                        "id=" + id + ", " +
                        "content=" + content +
                        "}";
            }
            return $toString;
        }

        /**
         * Two payloads are equal only when typename, id and content all match; all three are
         * non-null, so the plain equals calls below cannot hit a null receiver.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ActOnContentFeedItemBonus) {
                ActOnContentFeedItemBonus that = (ActOnContentFeedItemBonus) o;
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && this.content.equals(that.content);
            }
            return false;
        }

        /**
         * Three rounds of multiply-by-1000003 then XOR, one per field in declaration order. The
         * arithmetic wraps on int overflow: if the typename hash were 0, h would be 1000003 after
         * the first round, and the second multiply gives 1000003 * 1000003 = 1000006000009, which
         * wraps to -721379959 before the id hash is XORed in. Wrapping does no harm because only
         * equality of results matters.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= content.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads one payload object, field by field in $responseFields order; the content mapper is
         * kept as a field so one instance serves every read done by this mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<ActOnContentFeedItemBonus> {
            final Content.Mapper contentFieldMapper = new Content.Mapper();

            @Override
            public ActOnContentFeedItemBonus map(ResponseReader reader) {
                // __typename is read as a plain string; the document requests it at every level so
                // each object reports its concrete type.
                final String __typename = reader.readString($responseFields[0]);
                // The ID custom scalar arrives here as a String; the cast matches the
                // CustomTypeField created for index 1 and lets the reader apply its scalar
                // adapter.
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                // The callback runs only for a non-null content object. If the reply holds null
                // for content, the local stays null and the constructor below rejects it, so a
                // reply breaking the non-null rule fails at construction.
                final Content content = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Content>() {
                    @Override
                    public Content read(ResponseReader reader) {
                        return contentFieldMapper.map(reader);
                    }
                });
                // Reached even when the reply lacked a field; the null checks in the constructor
                // are what turn a missing __typename, id or content into a failure.
                return new ActOnContentFeedItemBonus(__typename, id, content);
            }
        }
    }

    /**
     * Section content node. Its own state is the typename; everything else the document selects
     * under content comes from the contentFeedSectionContentDetails fragment, which is read from
     * and written to the same JSON object rather than a nested one.
     */
    public static class Content {
        /**
         * The mapper and the marshaller read and write the typename through index 0.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        final String __typename;

        /**
         * Holds the fragment data; private behind an accessor, and never null once the constructor
         * has returned.
         */
        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required. Content.Mapper passes the result of Fragments.Mapper, which
         * is either a Fragments object or a failure inside Fragments' own constructor, so a null
         * here can only come from direct construction.
         */
        public Content(String __typename, Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes the typename first, then lets the fragment marshaller add its fields into the
         * same writer; this mirrors the mapper, which reads the typename and the fragment from one
         * reader.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    final ResponseFieldMarshaller fragmentsFieldMarshaller = fragments.marshaller();
                    fragmentsFieldMarshaller.marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Content{" +
                        "__typename=" + __typename + ", " +
                        "fragments=" + fragments +
                        "}";
            }
            return $toString;
        }

        /**
         * Typename and fragments are both required, so two Content objects with equal fragment
         * data but different typenames are not equal, and no null guards are needed.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Content) {
                Content that = (Content) o;
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * Same scheme as the other hashCode methods with two rounds, typename then fragments;
         * equals compares the same two fields, so equal objects produce equal hashes.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the typename, then hands the same reader, still positioned on the content object,
         * to the fragments mapper; the fragment's fields sit beside __typename in the JSON, not
         * under a key of their own.
         */
        public static final class Mapper implements ResponseFieldMapper<Content> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public Content map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // No readObject wrapper here: Fragments.Mapper reads from the current object
                // directly, so it has to be given the reader for the content object, not the one
                // for its parent.
                final Fragments fragments = fragmentsFieldMapper.map(reader);
                return new Content(__typename, fragments);
            }
        }

        /**
         * Groups the fragment views of the content object. The document selects a single fragment
         * under content, so there is one member, and equality, hashing, printing and marshalling
         * all delegate to it.
         */
        public static class Fragments {
            /**
             * Parsed form of the contentFeedSectionContentDetails fragment, produced by its own
             * Mapper and written back by its own marshaller; this class only holds and forwards
             * it.
             */
            final ContentFeedSectionContentDetails contentFeedSectionContentDetails;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * Rejects null, so a Fragments object always carries fragment data; construction
             * through Fragments.Mapper therefore fails whenever readFragment yields null.
             */
            public Fragments(ContentFeedSectionContentDetails contentFeedSectionContentDetails) {
                this.contentFeedSectionContentDetails = Utils.checkNotNull(contentFeedSectionContentDetails, "contentFeedSectionContentDetails == null");
            }

            public ContentFeedSectionContentDetails contentFeedSectionContentDetails() {
                return this.contentFeedSectionContentDetails;
            }

            /**
             * writeFragment merges the fragment's fields into the object currently being written
             * instead of opening a nested object, matching readFragment on the reading side.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        final ResponseFieldMarshaller contentFeedSectionContentDetailsMarshaller =
                                contentFeedSectionContentDetails.marshaller();
                        writer.writeFragment(contentFeedSectionContentDetailsMarshaller);
                    }
                };
            }

            /**
             * Cached like the other toString methods; the text embeds the fragment's own toString
             * output.
             */
            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{" +
                            "contentFeedSectionContentDetails=" + contentFeedSectionContentDetails +
                            "}";
                }
                return $toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.contentFeedSectionContentDetails.equals(that.contentFeedSectionContentDetails);
                }
                return false;
            }

            /**
             * One round of the hash scheme seeded with the fragment's hash, giving h = (1 *
             * 1000003) ^ fragmentHash, computed once and then cached.
             */
            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= contentFeedSectionContentDetails.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * Reads the fragment data out of the object the reader is currently positioned on,
             * without stepping into a child field.
             */
            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * A fragment entry keyed on __typename with an empty condition list, so the
                 * fragment is read without testing the object's type name against any condition.
                 */
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                /**
                 * Created once with this mapper and reused for every content object it reads.
                 */
                final ContentFeedSectionContentDetails.Mapper contentFeedSectionContentDetailsFieldMapper = new ContentFeedSectionContentDetails.Mapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    // readFragment passes the same reader into the callback, so the fragment
                    // mapper sees the content object's fields directly; its result goes straight
                    // into the Fragments constructor, which throws if it is null.
                    final ContentFeedSectionContentDetails contentFeedSectionContentDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedSectionContentDetails>() {
                        @Override
                        public ContentFeedSectionContentDetails read(ResponseReader reader) {
                            return contentFeedSectionContentDetailsFieldMapper.map(reader);
                        }
                    });
                    return new Fragments(contentFeedSectionContentDetails);
                }
            }
        }
    }

    /**
     * Request variables. Each value is stored twice: in a typed field for the accessors and the
     * marshaller, and in an ordered map for valueMap(). The constructor fills both, and nothing in
     * the class changes them afterwards, so the two views stay in step.
     */
    public static final class Variables extends Operation.Variables {
        private final String id;

        private final boolean isWeb;

        /**
         * LinkedHashMap keeps insertion order, so valueMap() lists id before isWeb; transient
         * keeps the map out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Package-private, so code outside this package reaches Variables only through the
         * mutation's variables(). No null check is made here; the mutation constructor checks id
         * before calling this.
         */
        Variables(String id, boolean isWeb) {
            this.id = id;
            this.isWeb = isWeb;
            // Keys are the variable names declared in QUERY_DOCUMENT, without the dollar sign; the
            // boolean on the next line is autoboxed to Boolean when it is put into the map.
            this.valueMap.put("id", id);
            this.valueMap.put("isWeb", isWeb);
        }

        public String id() {
            return id;
        }

        public boolean isWeb() {
            return isWeb;
        }

        /**
         * Returns a read-only view over the internal map on each call, so callers cannot add,
         * remove or replace variables through it.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Writes the variables into the request body, id first and isWeb second. id goes through
         * writeCustom with CustomType.ID, so the writer's scalar adapters decide how it is
         * encoded; isWeb is written as a plain boolean.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeCustom("id", CustomType.ID, id);
                    writer.writeBoolean("isWeb", isWeb);
                }
            };
        }
    }

    /**
     * Mutable, fluent alternative to the constructor. Setters return the same Builder, can be
     * called in any order and repeated, with the last value winning; nothing is validated until
     * build().
     */
    public static final class Builder {
        /**
         * Stays null until id(...) is called; build() refuses to proceed while it is null.
         */
        private String id;

        private boolean isWeb;

        Builder() {
        }

        /**
         * Accepts null without complaint; the check happens only in build().
         */
        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder isWeb(boolean isWeb) {
            this.isWeb = isWeb;
            return this;
        }

        /**
         * Checks id, then calls the public constructor, which checks it again. Each call builds a
         * new mutation from the current values, so one Builder can produce several mutations, and
         * later setter calls do not affect mutations already built.
         */
        public ActOnContentFeedItemBonusMutation build() {
            Utils.checkNotNull(id, "id == null");
            return new ActOnContentFeedItemBonusMutation(id, isWeb);
        }
    }
}

/*
 * Defines a GraphQL query operation for the Apollo Android runtime that fetches one content feed
 * and a single page of its sections, paged by the cursor variables after and first. Callers set
 * the arguments on Builder, which wraps each optional one in an Input and hands them to the
 * constructor, where Variables records them and later writes only the defined ones into a request
 * body. On the way back, parse gives the response bytes to SimpleOperationResponseParser, which
 * runs Data.Mapper, ContentFeed.Mapper, SectionsResponse.Mapper and Fragments.Mapper in that
 * nesting to build the result objects. Each result class also has a marshaller that writes its
 * fields back out in the order its mapper reads them, and caches its toString and hashCode after
 * first use.
 */
package dosh.schema.model.unauthed;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

import dosh.schema.model.unauthed.fragment.ContentFeedSectionsResponseDetails;
import dosh.schema.model.unauthed.type.ContentFeedContextInput;
import dosh.schema.model.unauthed.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Query operation whose type parameters declare the parsed data and the wrapped data to be the
 * same Data type, which is why wrapData can return its argument unchanged, and whose variables
 * type is the nested Variables class. One instance carries one fixed set of variables for its
 * whole life, so fetching another page means building another query with a new after value.
 */
public final class GetContentFeedNextPageQuery implements Query<GetContentFeedNextPageQuery.Data, GetContentFeedNextPageQuery.Data, GetContentFeedNextPageQuery.Variables> {
  /**
   * Fixed identifier returned unchanged by operationId(); it is a literal and is not derived from
   * QUERY_DOCUMENT at runtime, so editing the document text leaves this value as it is.
   */
  public static final String OPERATION_ID = "cc6bcbcd1930bd0a5fe3008042bf95f24e0d79694c8c0b72eada4c81361680e6";

  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetContentFeedNextPage($id: ID, $session: String, $context: ContentFeedContextInput, $after: String, $first: Int, $isWeb: Boolean!) {\n"
      + "  contentFeed(id: $id, session: $session, context: $context) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    sectionsResponse(after: $after, first: $first) {\n"
      + "      __typename\n"
      + "      ... contentFeedSectionsResponseDetails\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment contentFeedSectionsResponseDetails on ContentFeedSectionsResponse {\n"
      + "  __typename\n"
      + "  ... on ContentFeedSections {\n"
      + "    ... contentFeedSectionsDetails\n"
      + "  }\n"
      + "  ... on ContentFeedSectionsEmpty {\n"
      + "    title\n"
      + "    description\n"
      + "    button {\n"
      + "      __typename\n"
      + "      ... urlActionButtonDetails\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment contentFeedSectionsDetails on ContentFeedSections {\n"
      + "  __typename\n"
      + "  pagination {\n"
      + "    __typename\n"
      + "    ... cursorPaginationDetails\n"
      + "  }\n"
      + "  sections {\n"
      + "    __typename\n"
      + "    ... contentFeedSectionDetails\n"
      + "  }\n"
      + "}\n"
      + "fragment cursorPaginationDetails on CursorPageInfo {\n"
      + "  __typename\n"
      + "  endCursor\n"
      + "  hasNextPage\n"
      + "}\n"
      + "fragment contentFeedSectionDetails on ContentFeedSection {\n"
      + "  __typename\n"
      + "  id\n"
      + "  layout {\n"
      + "    __typename\n"
      + "    ... on ContentFeedSectionLayoutBasic {\n"
      + "      ... contentFeedSectionLayoutBasicDetails\n"
      + "    }\n"
      + "  }\n"
      + "  fallbackLayout {\n"
      + "    __typename\n"
      + "    ... contentFeedSectionLayoutBasicDetails\n"
      + "  }\n"
      + "  title\n"
      + "  description\n"
      + "  button {\n"
      + "    __typename\n"
      + "    ... urlActionButtonDetails\n"
      + "  }\n"
      + "  canFallbackToInterface\n"
      + "  includeSeparator\n"
      + "  content {\n"
      + "    __typename\n"
      + "    ... contentFeedSectionContentDetails\n"
      + "  }\n"
      + "  analytics {\n"
      + "    __typename\n"
      + "    ... analyticPropertyDetails\n"
      + "  }\n"
      + "  shouldAutoScroll\n"
      + "  showsExpiredItems\n"
      + "  ... on ContentFeedSectionStandard {\n"
      + "    id\n"
      + "    pill {\n"
      + "      __typename\n"
      + "      ... contentFeedSectionPillDetails\n"
      + "    }\n"
      + "    titleIconBase64 {\n"
      + "      __typename\n"
      + "      ... base64ImageDetails\n"
      + "    }\n"
      + "    titleAction {\n"
      + "      __typename\n"
      + "      ... urlActionDetails\n"
      + "    }\n"
      + "  }\n"
      + "  ... on ContentFeedSectionTimed {\n"
      + "    expiration\n"
      + "  }\n"
      + "}\n"
      + "fragment contentFeedSectionLayoutBasicDetails on ContentFeedSectionLayoutBasic {\n"
      + "  __typename\n"
      + "  direction\n"
      + "}\n"
      + "fragment urlActionButtonDetails on URLActionButton {\n"
      + "  __typename\n"
      + "  title\n"
      + "  action {\n"
      + "    __typename\n"
      + "    ...urlActionDetails\n"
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
      + "}\n"
      + "fragment contentFeedSectionPillDetails on ContentFeedSectionPill {\n"
      + "  __typename\n"
      + "  text\n"
      + "  textColor {\n"
      + "    __typename\n"
      + "    ... dynamicColorDetails\n"
      + "  }\n"
      + "  backgroundColor {\n"
      + "    __typename\n"
      + "    ... dynamicColorDetails\n"
      + "  }\n"
      + "}"
  );

  /**
   * Single shared name object returned by name(); its string matches the operation name declared
   * at the head of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetContentFeedNextPage";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every call to variables() returns the same
   * object holding the same argument values.
   */
  private final GetContentFeedNextPageQuery.Variables variables;

  /**
   * Each Input wrapper must be non-null, while the value inside may be null. To leave an argument
   * out of the request pass Input.absent(); to send an explicit null pass
   * Input.fromNullable(null). isWeb is a primitive, so it always has a value and needs no check.
   */
  public GetContentFeedNextPageQuery(Input<String> id, Input<String> session,
      Input<ContentFeedContextInput> context, Input<String> after, Input<Integer> first,
      boolean isWeb) {
    // These checks come before Variables is built because its constructor reads the defined flag
    // on every wrapper and would otherwise fail there with a less telling error; a null wrapper
    // throws here with the argument's name in the message.
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(session, "session == null");
    Utils.checkNotNull(context, "context == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(first, "first == null");
    // Variables keeps these same wrapper references and builds its value map at once, so the
    // query's variables are settled from this point on.
    variables = new GetContentFeedNextPageQuery.Variables(id, session, context, after, first, isWeb);
  }

  /**
   * Returns the one minified text shared by every instance; the variable values are not spliced
   * into it but kept apart in Variables.
   */
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetContentFeedNextPageQuery.Variables variables() {
    return variables;
  }

  /**
   * Hands out a new Data.Mapper on each call, which builds its own ContentFeed.Mapper and so on
   * down the tree; SimpleOperationResponseParser calls this to turn the data part of a response
   * into a Data object.
   */
  @Override
  public ResponseFieldMapper<GetContentFeedNextPageQuery.Data> responseFieldMapper() {
    return new GetContentFeedNextPageQuery.Data.Mapper();
  }

  /**
   * Entry point for callers: in the returned builder every optional argument starts absent and
   * isWeb starts false.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Base parse overload that the other three end up calling. It passes this query to
   * SimpleOperationResponseParser, so the parser can get the mapper from responseFieldMapper and
   * the wrapping from wrapData; an IOException from reading the source reaches the caller
   * unchanged.
   */
  @Override
  public Response<GetContentFeedNextPageQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into a new Okio Buffer so they can be read as a BufferedSource, then goes
   * through the source overload above; the ByteString itself is immutable and is not consumed.
   */
  @Override
  public Response<GetContentFeedNextPageQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Same as the two-argument source overload with ScalarTypeAdapters.DEFAULT used for custom
   * scalars such as CustomType.ID.
   */
  @Override
  public Response<GetContentFeedNextPageQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Shortest path from raw bytes: this overload adds the default adapters, the next one wraps the
   * bytes in a Buffer, and the source overload does the parsing.
   */
  @Override
  public Response<GetContentFeedNextPageQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes autoPersistQueries as false and withQueryDocument as true, the argument order shown in
   * the three-argument overload below, so the body is composed with the query document text
   * included.
   */
  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Same flags as the overload above, with ScalarTypeAdapters.DEFAULT for writing the ID variable
   * and any other custom scalar.
   */
  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the caller pick both flags; they go straight to OperationRequestBodyComposer with no
   * checks or defaults applied here.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Identity, because the query declares Data as both its data type and its wrapped type, so there
   * is nothing to wrap.
   */
  @Override
  public GetContentFeedNextPageQuery.Data wrapData(GetContentFeedNextPageQuery.Data data) {
    return data;
  }

  /**
   * Mutable collector for the six arguments. build() passes the Input objects held at that moment
   * into a new query; later setter calls replace the builder's fields with new Input objects
   * rather than changing the old ones, so queries already built keep their values.
   */
  @SuppressWarnings("WeakerAccess")
  public static final class Builder {
    /**
     * Input.absent() marks the variable as not defined, so Variables leaves it out of valueMap and
     * out of the written variables altogether, which differs from a defined null value.
     */
    private Input<String> id = Input.absent();

    private Input<String> session = Input.absent();

    private Input<ContentFeedContextInput> context = Input.absent();

    private Input<String> after = Input.absent();

    private Input<Integer> first = Input.absent();

    private boolean isWeb;

    Builder() {
    }

    /**
     * Wraps with Input.fromNullable, so calling id(null) marks the variable as defined with a null
     * value, unlike never calling id at all. Example: builder().id(null).build() yields a valueMap
     * holding key id mapped to null; builder().build() yields a valueMap with no id key.
     */
    public GetContentFeedNextPageQuery.Builder id(String id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    /**
     * Same fromNullable rule as id: session(null) sends an explicit null, while not calling
     * session leaves the variable out.
     */
    public GetContentFeedNextPageQuery.Builder session(String session) {
      this.session = Input.fromNullable(session);
      return this;
    }

    /**
     * The ContentFeedContextInput object is kept as given and written later through its own
     * marshaller; a null argument becomes a defined null, written as a null object.
     */
    public GetContentFeedNextPageQuery.Builder context(
        ContentFeedContextInput context) {
      this.context = Input.fromNullable(context);
      return this;
    }

    /**
     * Sent as the after argument of sectionsResponse. The query document asks for endCursor and
     * hasNextPage in cursorPaginationDetails, which is where a cursor for a later page can be read
     * from a response.
     */
    public GetContentFeedNextPageQuery.Builder after(String after) {
      this.after = Input.fromNullable(after);
      return this;
    }

    /**
     * Sent as the first argument of sectionsResponse. The parameter is an Integer, so null can be
     * passed and becomes a defined null rather than an absent value.
     */
    public GetContentFeedNextPageQuery.Builder first(Integer first) {
      this.first = Input.fromNullable(first);
      return this;
    }

    /**
     * Stored as is; no Input wrapper because the document declares this variable non-null.
     */
    public GetContentFeedNextPageQuery.Builder isWeb(boolean isWeb) {
      this.isWeb = isWeb;
      return this;
    }

    /**
     * Takes a ready-made Input, which is the only way to return id to absent after id() was
     * called, as in idInput(Input.absent()). A null wrapper throws right here rather than later in
     * build().
     */
    public GetContentFeedNextPageQuery.Builder idInput(Input<String> id) {
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    /**
     * Same contract as idInput: a non-null wrapper is required, and passing Input.absent() drops
     * the session variable from the request again.
     */
    public GetContentFeedNextPageQuery.Builder sessionInput(
        Input<String> session) {
      this.session = Utils.checkNotNull(session, "session == null");
      return this;
    }

    /**
     * Same contract as idInput, for the context input object.
     */
    public GetContentFeedNextPageQuery.Builder contextInput(
        Input<ContentFeedContextInput> context) {
      this.context = Utils.checkNotNull(context, "context == null");
      return this;
    }

    /**
     * Same contract as idInput, for the page cursor.
     */
    public GetContentFeedNextPageQuery.Builder afterInput(Input<String> after) {
      this.after = Utils.checkNotNull(after, "after == null");
      return this;
    }

    /**
     * Same contract as idInput, for the page size.
     */
    public GetContentFeedNextPageQuery.Builder firstInput(Input<Integer> first) {
      this.first = Utils.checkNotNull(first, "first == null");
      return this;
    }

    /**
     * Goes through the public constructor, so its null checks run again; they cannot fail from
     * here because every Input field starts as Input.absent() and the Input setters reject null
     * wrappers.
     */
    public GetContentFeedNextPageQuery build() {
      return new GetContentFeedNextPageQuery(id, session, context, after, first, isWeb);
    }
  }

  /**
   * Holds the six arguments plus a map of the ones to send. All state is set in the constructor
   * and only read afterwards; valueMap() and marshaller() are two views of the same set, one as
   * plain values and one as typed writes.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<String> id;

    private final Input<String> session;

    private final Input<ContentFeedContextInput> context;

    private final Input<String> after;

    private final Input<Integer> first;

    private final boolean isWeb;

    /**
     * LinkedHashMap keeps insertion order, so keys appear as id, session, context, after, first,
     * isWeb, minus any that are absent. The field is transient, so Java serialization of Variables
     * leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private and without its own null checks; it relies on the query constructor having
     * already rejected null wrappers.
     */
    Variables(Input<String> id, Input<String> session,
        Input<ContentFeedContextInput> context, Input<String> after, Input<Integer> first,
        boolean isWeb) {
      this.id = id;
      this.session = session;
      this.context = context;
      this.after = after;
      this.first = first;
      this.isWeb = isWeb;
      // Only defined inputs get a key, and a defined null still gets one. Example: id absent,
      // session fromNullable(null), after "abc" gives the entries session=null, after=abc,
      // isWeb=false, and no id.
      if (id.defined) {
        this.valueMap.put("id", id.value);
      }
      if (session.defined) {
        this.valueMap.put("session", session.value);
      }
      if (context.defined) {
        this.valueMap.put("context", context.value);
      }
      if (after.defined) {
        this.valueMap.put("after", after.value);
      }
      if (first.defined) {
        this.valueMap.put("first", first.value);
      }
      // isWeb always gets an entry because the document declares it Boolean! and the @include
      // condition needs a value for the server to decide on variations.
      this.valueMap.put("isWeb", isWeb);
    }

    public Input<String> id() {
      return id;
    }

    public Input<String> session() {
      return session;
    }

    public Input<ContentFeedContextInput> context() {
      return context;
    }

    public Input<String> after() {
      return after;
    }

    public Input<Integer> first() {
      return first;
    }

    public boolean isWeb() {
      return isWeb;
    }

    /**
     * Wraps the internal map in a read-only view instead of handing it out, so callers cannot add
     * or drop variables; writes through the view throw UnsupportedOperationException.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the same variables as valueMap, in the same order and under the same defined checks,
     * but with typed calls: id as the ID custom scalar, context through its own input marshaller,
     * first as an int. A new marshaller is made on each call, and it reads the fields when marshal
     * runs.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (GetContentFeedNextPageQuery.Variables.this.id.defined) {
            // The ternary writes a defined null as null instead of casting it; a value is written
            // with CustomType.ID so the writer can use the scalar adapters it was given for that
            // type.
            writer.writeCustom("id", CustomType.ID, GetContentFeedNextPageQuery.Variables.this.id.value != null ? (String) GetContentFeedNextPageQuery.Variables.this.id.value : null);
          }
          if (GetContentFeedNextPageQuery.Variables.this.session.defined) {
            // A defined null session is written as an explicit null, while an absent one never
            // reaches this line.
            writer.writeString("session", (String) GetContentFeedNextPageQuery.Variables.this.session.value);
          }
          if (GetContentFeedNextPageQuery.Variables.this.context.defined) {
            // A defined null context is written as a null object; otherwise
            // ContentFeedContextInput writes its own fields through the marshaller it returns.
            writer.writeObject("context", GetContentFeedNextPageQuery.Variables.this.context.value != null ? GetContentFeedNextPageQuery.Variables.this.context.value.marshaller() : null);
          }
          if (GetContentFeedNextPageQuery.Variables.this.after.defined) {
            writer.writeString("after", (String) GetContentFeedNextPageQuery.Variables.this.after.value);
          }
          if (GetContentFeedNextPageQuery.Variables.this.first.defined) {
            // The cast matches the Input<Integer> type; a defined null passes through as a null
            // int value.
            writer.writeInt("first", (Integer) GetContentFeedNextPageQuery.Variables.this.first.value);
          }
          // Written unconditionally, matching the unconditional isWeb entry in valueMap.
          writer.writeBoolean("isWeb", GetContentFeedNextPageQuery.Variables.this.isWeb);
        }
      };
    }
  }

  /**
   * Root of the parsed result. contentFeed may be null because its response field is declared
   * optional, so callers must check it before walking into sections.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry, contentFeed, whose arguments name the variables id, session and context; the true
     * flag marks the field optional, and the empty condition list means it is always read. Mapper
     * and marshaller both use index 0, so the array order must stay in step with them.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("contentFeed", "contentFeed", new UnmodifiableMapBuilder<String, Object>(3)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
        .put("session", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "session")
        .build())
        .put("context", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "context")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final ContentFeed contentFeed;

    /**
     * $toString, $hashCode and $hashCodeMemoized are caches filled on first use; transient keeps
     * them out of serialized form and volatile makes a stored value visible to other threads. Two
     * threads may both compute a value at once, and both get the same result because the fields it
     * depends on are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No null check, unlike the nested classes, because a missing feed is allowed at this level.
     */
    public Data(ContentFeed contentFeed) {
      this.contentFeed = contentFeed;
    }

    public ContentFeed contentFeed() {
      return this.contentFeed;
    }

    /**
     * Writes the feed through its own marshaller, or writes null for the optional field when there
     * is no feed.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], contentFeed != null ? contentFeed.marshaller() : null);
        }
      };
    }

    /**
     * Built on first call and cached; contentFeed is final, so the text stays accurate as long as
     * the nested objects do not change.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "contentFeed=" + contentFeed
        + "}";
      }
      return $toString;
    }

    /**
     * Null-aware comparison of the single field, so two Data objects whose feeds are both null are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.contentFeed == null) ? (that.contentFeed == null) : this.contentFeed.equals(that.contentFeed));
      }
      return false;
    }

    /**
     * Multiply-then-XOR scheme seeded with 1. Example: with a null feed, h = 1 * 1000003 =
     * 1000003, and XOR with 0 leaves 1000003. With a feed, int overflow in the multiply wraps
     * silently, which only changes the hash bits.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (contentFeed == null) ? 0 : contentFeed.hashCode();
        $hashCode = h;
        // Set after $hashCode is stored, so a thread that sees the flag as true also sees the
        // stored hash, because both fields are volatile.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Creates one ContentFeed.Mapper and reuses it on every map call; the mappers in this class
     * hold no per-response state besides their child mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<GetContentFeedNextPageQuery.Data> {
      final ContentFeed.Mapper contentFeedFieldMapper = new ContentFeed.Mapper();

      @Override
      public GetContentFeedNextPageQuery.Data map(ResponseReader reader) {
        // readObject locates the contentFeed field described by index 0 and calls the ObjectReader
        // with a reader for the feed's object, which this hands on to the ContentFeed mapper.
        final ContentFeed contentFeed = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ContentFeed>() {
          @Override
          public ContentFeed read(ResponseReader reader) {
            return contentFeedFieldMapper.map(reader);
          }
        });
        return new GetContentFeedNextPageQuery.Data(contentFeed);
      }
    }
  }

  /**
   * The feed object: its typename, its ID and the single page of sections asked for by after and
   * first. All three fields are required and never null once built.
   */
  public static class ContentFeed {
    /**
     * Order matters: index 0 is __typename, 1 is id as the ID custom scalar, 2 is sectionsResponse
     * with after and first bound to the same-named variables; false marks each one required.
     * Mapper and marshaller read and write by index in exactly this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("sectionsResponse", "sectionsResponse", new UnmodifiableMapBuilder<String, Object>(2)
        .put("after", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "after")
        .build())
        .put("first", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "first")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final SectionsResponse sectionsResponse;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects null for every field, so a response missing any of them fails here with a
     * NullPointerException naming that field.
     */
    public ContentFeed(String __typename, String id, SectionsResponse sectionsResponse) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.sectionsResponse = Utils.checkNotNull(sectionsResponse, "sectionsResponse == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public SectionsResponse sectionsResponse() {
      return this.sectionsResponse;
    }

    /**
     * Writes fields in $responseFields order; sectionsResponse is used without a null check
     * because the constructor guarantees it.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField, and index 1 was built
          // as one by forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeObject($responseFields[2], sectionsResponse.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ContentFeed{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "sectionsResponse=" + sectionsResponse
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ContentFeed) {
        ContentFeed that = (ContentFeed) o;
        // No null checks are needed here because the constructor rejects nulls for all three
        // fields.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.sectionsResponse.equals(that.sectionsResponse);
      }
      return false;
    }

    /**
     * Each field is folded in as h = (h * 1000003) ^ fieldHash starting from h = 1. With field
     * hashes a, b and c this gives ((((1000003 ^ a) * 1000003) ^ b) * 1000003) ^ c, using int
     * wraparound.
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
        h ^= sectionsResponse.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reuses a single SectionsResponse.Mapper for every feed it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<ContentFeed> {
      final SectionsResponse.Mapper sectionsResponseFieldMapper = new SectionsResponse.Mapper();

      @Override
      public ContentFeed map(ResponseReader reader) {
        // Fields are read in the same order as $responseFields; readCustomType returns the ID as a
        // String, as the typed local shows.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final SectionsResponse sectionsResponse = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<SectionsResponse>() {
          @Override
          public SectionsResponse read(ResponseReader reader) {
            return sectionsResponseFieldMapper.map(reader);
          }
        });
        // The constructor throws here if the response left out any of the three required fields.
        return new ContentFeed(__typename, id, sectionsResponse);
      }
    }
  }

  /**
   * Wrapper for the sectionsResponse object: its __typename plus the fragment data read from that
   * same object. The sections themselves are reached only through fragments().
   */
  public static class SectionsResponse {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Private with a getter; holds the parsed contentFeedSectionsResponseDetails fragment, which
     * covers both the ContentFeedSections and ContentFeedSectionsEmpty cases declared in
     * QUERY_DOCUMENT.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both values are required; a null typename or fragment holder throws with the field name in
     * the message.
     */
    public SectionsResponse(String __typename, Fragments fragments) {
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
     * Writes __typename, then lets the fragment marshaller write into the same writer, so the
     * fragment's fields sit beside __typename in one object rather than under a nested key.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Cached like the other toString methods; the fragment's own toString supplies the section
     * details.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SectionsResponse{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SectionsResponse) {
        SectionsResponse that = (SectionsResponse) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Same multiply-then-XOR scheme as ContentFeed, folding in the typename hash and then the
     * fragments hash.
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
     * Reuses one Fragments.Mapper for every sections response it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<SectionsResponse> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public SectionsResponse map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment mapper is handed the same reader, not a child reader, because the
        // fragment's fields live on this same object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new SectionsResponse(__typename, fragments);
      }
    }

    /**
     * Holder for the one fragment spread on sectionsResponse. The fragment is required, so a
     * response whose fragment cannot be read fails in the constructor instead of yielding an empty
     * holder.
     */
    public static class Fragments {
      final ContentFeedSectionsResponseDetails contentFeedSectionsResponseDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(ContentFeedSectionsResponseDetails contentFeedSectionsResponseDetails) {
        this.contentFeedSectionsResponseDetails = Utils.checkNotNull(contentFeedSectionsResponseDetails, "contentFeedSectionsResponseDetails == null");
      }

      public ContentFeedSectionsResponseDetails contentFeedSectionsResponseDetails() {
        return this.contentFeedSectionsResponseDetails;
      }

      /**
       * A new marshaller on each call; it asks the fragment for its marshaller when marshal runs
       * and passes it to writeFragment.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller $contentFeedSectionsResponseDetailsMarshaller = contentFeedSectionsResponseDetails.marshaller();
            writer.writeFragment($contentFeedSectionsResponseDetailsMarshaller);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "contentFeedSectionsResponseDetails=" + contentFeedSectionsResponseDetails
          + "}";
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
          return this.contentFeedSectionsResponseDetails.equals(that.contentFeedSectionsResponseDetails);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= contentFeedSectionsResponseDetails.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Pseudo-field keyed on __typename with no type conditions, so readFragment reads the
         * fragment whatever the concrete type is. The split between ContentFeedSections and
         * ContentFeedSectionsEmpty is declared inside the fragment in QUERY_DOCUMENT and is not
         * handled here.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedSectionsResponseDetails.Mapper contentFeedSectionsResponseDetailsFieldMapper = new ContentFeedSectionsResponseDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment gives the ObjectReader a reader over the current object, and the
          // fragment's own mapper builds the ContentFeedSectionsResponseDetails from it.
          final ContentFeedSectionsResponseDetails contentFeedSectionsResponseDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedSectionsResponseDetails>() {
            @Override
            public ContentFeedSectionsResponseDetails read(ResponseReader reader) {
              return contentFeedSectionsResponseDetailsFieldMapper.map(reader);
            }
          });
          // The constructor throws if the fragment came back null, which keeps the holder's
          // non-null rule.
          return new Fragments(contentFeedSectionsResponseDetails);
        }
      }
    }
  }
}

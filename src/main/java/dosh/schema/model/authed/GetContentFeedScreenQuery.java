/*
 * Defines one GraphQL query operation for the Apollo client runtime. It holds the query text with
 * its nested fragments, the variables a caller supplies, and the mappers that turn a JSON response
 * back into objects. A caller builds an instance through the constructor or the Builder. The
 * runtime sends the output of composeRequestBody() and later passes the reply to parse(), which
 * runs Data.Mapper, then ContentFeedScreen.Mapper, then Fragments.Mapper; the last one hands off
 * to ContentFeedScreenDetails.Mapper. The marshallers follow the same path in reverse to write
 * objects back out, and the result objects cache their toString and hashCode in transient volatile
 * fields.
 */
package dosh.schema.model.authed;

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

import dosh.schema.model.authed.fragment.ContentFeedScreenDetails;
import dosh.schema.model.authed.type.ContentFeedContextInput;
import dosh.schema.model.authed.type.ContentFeedScreenIdType;
import dosh.schema.model.authed.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * The Query is typed as Data, Data, Variables: the raw data type and the wrapped data type are the
 * same class, which is why wrapData passes its argument straight through. Each instance fixes its
 * variables when it is constructed and exposes them to the runtime through variables(). The query
 * text, identifier and operation name are static constants shared by all instances.
 */
public final class GetContentFeedScreenQuery implements Query<GetContentFeedScreenQuery.Data, GetContentFeedScreenQuery.Data, GetContentFeedScreenQuery.Variables> {
  /**
   * Fixed identifier string exposed through operationId(). Nothing in this class computes or
   * checks it against QUERY_DOCUMENT; it is only returned as-is.
   */
  public static final String OPERATION_ID = "a79efcfb42e90d8aec45d3932a7dbe4941325836762612614e38754ef3295b5a";

  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetContentFeedScreen($id: ID!, $idType: ContentFeedScreenIdType!, $session: String, $context: ContentFeedContextInput!, $isWeb: Boolean!) {\n"
        + "  offersLocked\n"
        + "  contentFeedScreen(id: $id, idType: $idType, session: $session, context: $context) {\n"
        + "    __typename\n"
        + "    ...contentFeedScreenDetails\n"
        + "  }\n"
        + "}\n"
        + "fragment contentFeedScreenDetails on ContentFeedScreen {\n"
        + "  __typename\n"
        + "  header {\n"
        + "    __typename\n"
        + "    title\n"
        + "    ... on ContentFeedScreenHeaderBasic {\n"
        + "      title\n"
        + "    }\n"
        + "    ... on ContentFeedScreenHeaderBanner {\n"
        + "      image {\n"
        + "        __typename\n"
        + "        ...imageDetails\n"
        + "      }\n"
        + "      title\n"
        + "      detail\n"
        + "    }\n"
        + "    ... on ContentFeedScreenHeaderLogo {\n"
        + "      hero {\n"
        + "        __typename\n"
        + "        ...imageDetails\n"
        + "      }\n"
        + "      logo {\n"
        + "        __typename\n"
        + "        ...imageDetails\n"
        + "      }\n"
        + "      title\n"
        + "      subtitle\n"
        + "      favoritedBrand {\n"
        + "        __typename\n"
        + "        brandId\n"
        + "        brandName\n"
        + "        favorited\n"
        + "      }\n"
        + "    }\n"
        + "    ... on ContentFeedScreenHeaderTitleView {\n"
        + "      rightItem {\n"
        + "        __typename\n"
        + "        ... on NavBarItemIcon {\n"
        + "          accessibilityTitle\n"
        + "          action {\n"
        + "            __typename\n"
        + "            ...urlActionDetails\n"
        + "          }\n"
        + "          badge\n"
        + "          icon {\n"
        + "            __typename\n"
        + "            ...base64ImageDetails\n"
        + "          }\n"
        + "        }\n"
        + "        ... on NavBarItemText {\n"
        + "          action {\n"
        + "            __typename\n"
        + "            ...urlActionDetails\n"
        + "          }\n"
        + "          badge\n"
        + "          title\n"
        + "        }\n"
        + "      }\n"
        + "      title\n"
        + "      titleView {\n"
        + "        __typename\n"
        + "        ... on NavBarTitleViewTitle {\n"
        + "          useProgramNameForTitle\n"
        + "          dynamicTitle\n"
        + "        }\n"
        + "        ... on NavBarTitleViewSubtitle {\n"
        + "          title\n"
        + "          useProgramNameForSubtitle\n"
        + "          dynamicSubtitle\n"
        + "          subtitleRightIcon {\n"
        + "            __typename\n"
        + "            ...base64ImageDetails\n"
        + "          }\n"
        + "          subtitleAction {\n"
        + "            __typename\n"
        + "            ...urlActionDetails\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "  feed {\n"
        + "    __typename\n"
        + "    id\n"
        + "    session\n"
        + "    context {\n"
        + "      __typename\n"
        + "      ...contentFeedContextDetails\n"
        + "    }\n"
        + "    inlineHeader {\n"
        + "      __typename\n"
        + "      ... contentFeedInlineHeaderDetails\n"
        + "    }\n"
        + "    sectionsResponse {\n"
        + "      __typename\n"
        + "      ... contentFeedSectionsResponseDetails\n"
        + "    }\n"
        + "    floatingActionCard {\n"
        + "      __typename\n"
        + "      ...actionCardDetails\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment contentFeedContextDetails on ContentFeedContext {\n"
        + "  __typename\n"
        + "  searchText\n"
        + "  searchCoordinate {\n"
        + "    __typename\n"
        + "    lat\n"
        + "    lng\n"
        + "  }\n"
        + "  searchLocationName\n"
        + "  segmentId\n"
        + "  showByOptions {\n"
        + "    __typename\n"
        + "    id\n"
        + "    options\n"
        + "  }\n"
        + "}\n"
        + "fragment contentFeedInlineHeaderDetails on ContentFeedInlineHeader {\n"
        + "  __typename\n"
        + "  sticky {\n"
        + "    __typename\n"
        + "    ... on ContentFeedItemSearchBar {\n"
        + "      ... contentFeedItemSearchBarDetails\n"
        + "    }\n"
        + "    ... on ContentFeedInlineHeaderSegmentBar {\n"
        + "      segments {\n"
        + "        __typename\n"
        + "        id\n"
        + "        title\n"
        + "      }\n"
        + "    }\n"
        + "    ... on ContentFeedInlineHeaderFilterBar {\n"
        + "      title\n"
        + "      showByOptions {\n"
        + "        __typename\n"
        + "        id\n"
        + "        title\n"
        + "        type\n"
        + "        options {\n"
        + "          __typename\n"
        + "          ... contentFeedItemFilterBarSelectorOptionDetails\n"
        + "        }\n"
        + "      }\n"
        + "      selectedOptions {\n"
        + "        __typename\n"
        + "        ... contentFeedItemFilterBarSelectorOptionDetails\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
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
        + "fragment analyticPropertyDetails on AnalyticProperty {\n"
        + "  __typename\n"
        + "  key\n"
        + "  value\n"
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
        + "fragment contentFeedItemFilterBarSelectorOptionDetails on ContentFeedItemFilterBarSelectorOption {\n"
        + "  __typename\n"
        + "  id\n"
        + "  selectorId\n"
        + "  title\n"
        + "  isSelected\n"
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
        + "}\n"
        + "fragment actionCardDetails on ActionCard {\n"
        + "  __typename\n"
        + "  title\n"
        + "  titleIconBase64 {\n"
        + "    __typename\n"
        + "    ...base64ImageDetails\n"
        + "  }\n"
        + "  body {\n"
        + "    __typename\n"
        + "    ...formattedTextDetails\n"
        + "  }\n"
        + "  secondaryAction {\n"
        + "    __typename\n"
        + "    ...urlActionButtonDetails\n"
        + "  }\n"
        + "  primaryAction {\n"
        + "    __typename\n"
        + "    ...urlActionButtonDetails\n"
        + "  }\n"
        + "}"
  );

  /**
   * Anonymous OperationName whose name() returns the same string as the operation name written at
   * the top of QUERY_DOCUMENT. name() on the query returns this shared instance instead of
   * creating a new one per call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetContentFeedScreen";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every call to variables() and every
   * request body composed from this instance carries the same values. To change a variable, build
   * a new query object.
   */
  private final GetContentFeedScreenQuery.Variables variables;

  /**
   * Takes session as an Input wrapper rather than a plain String so that an absent variable and a
   * present one can be told apart. The Variables class later leaves an absent session out of both
   * its value map and its serialized form, while id, idType, context and isWeb always appear.
   */
  public GetContentFeedScreenQuery(String id, ContentFeedScreenIdType idType,
      Input<String> session, ContentFeedContextInput context, boolean isWeb) {
    // id, idType and context are declared non-null in the document (ID!, ContentFeedScreenIdType!,
    // ContentFeedContextInput!), so a null here fails at once with the given message instead of
    // producing a request with a missing required variable.
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(idType, "idType == null");
    // The session wrapper itself must be non-null even though the variable is optional. A caller
    // expresses "no session" with Input.absent(), not with null. isWeb is a primitive boolean and
    // so needs no check.
    Utils.checkNotNull(session, "session == null");
    Utils.checkNotNull(context, "context == null");
    // Variables stores these references and fills its value map right away, so later calls to
    // valueMap() and marshaller() do no further setup work.
    variables = new GetContentFeedScreenQuery.Variables(id, idType, session, context, isWeb);
  }

  @Override
  public String queryDocument() {
    // Returns the minified constant built at class load, so repeated calls do not minify the text
    // again.
    return QUERY_DOCUMENT;
  }

  @Override
  public GetContentFeedScreenQuery.Variables variables() {
    // Returns the same Variables object each time; its value map is exposed only through an
    // unmodifiable view.
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetContentFeedScreenQuery.Data> responseFieldMapper() {
    // Creates a new Data.Mapper on every call. Each mapper builds its own nested mappers in field
    // initializers, so the mapping path keeps no state in this query object between calls.
    return new GetContentFeedScreenQuery.Data.Mapper();
  }

  /**
   * Entry point for the fluent alternative to the constructor. The Builder's build() checks the
   * required values and then calls the constructor, which checks them again.
   */
  public static GetContentFeedScreenQuery.Builder builder() {
    return new GetContentFeedScreenQuery.Builder();
  }

  @Override
  public OperationName name() {
    // Returns the shared OPERATION_NAME constant rather than a new object.
    return OPERATION_NAME;
  }

  @Override
  public Response<GetContentFeedScreenQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. SimpleOperationResponseParser reads the JSON from source and
    // uses this query, which supplies responseFieldMapper() and variables(), to build the typed
    // Response. Any IOException raised while reading the source propagates to the caller
    // unchanged.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetContentFeedScreenQuery.Data> parse(ByteString string,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in a fresh okio Buffer so that the ByteString form can reuse the
    // stream-based overload above instead of duplicating the parsing call.
    return parse(new Buffer().write(string), scalarTypeAdapters);
  }

  @Override
  public Response<GetContentFeedScreenQuery.Data> parse(BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT, so custom scalar values in the response are converted with
    // the default adapters. Callers that need other conversions use the two-argument form.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetContentFeedScreenQuery.Data> parse(ByteString string) throws IOException {
    // Delegates to parse(ByteString, ScalarTypeAdapters), which wraps the bytes once and then
    // reaches the BufferedSource form. The chain is: this method, then the ByteString overload
    // with adapters, then the stream overload, then SimpleOperationResponseParser.
    return parse(string, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(
      ScalarTypeAdapters scalarTypeAdapters) {
    // Passes autoPersistQueries false and withQueryDocument true, in the same order as the
    // parameters of the three-argument overload below. The resulting body carries the full query
    // text with automatic persisted queries turned off.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same flags as the overload above, with ScalarTypeAdapters.DEFAULT; the id variable is
    // therefore written through the default adapter for the ID custom scalar.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Passes both flags through unchanged. The caller alone decides whether the query text is
    // included and whether automatic persisted queries are requested.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    // Returns the fixed OPERATION_ID constant. The value is the same for every instance and does
    // not depend on the variables.
    return OPERATION_ID;
  }

  @Override
  public GetContentFeedScreenQuery.Data wrapData(GetContentFeedScreenQuery.Data data) {
    // Identity conversion. Because the raw and wrapped data types are both Data, the runtime gets
    // back the exact object it passed in, with no copy.
    return data;
  }

  /**
   * Collects the five variables with chainable setters. Its fields are plain and unsynchronized,
   * setters may be called in any order, and a value may be overwritten any number of times until
   * build() validates the final state.
   */
  public static final class Builder {
    /**
     * Stays null until id() is called; build() rejects a null id.
     */
    private String id;

    private ContentFeedScreenIdType idType;

    /**
     * Starts absent, so a builder that never touches the session produces a query whose variables
     * omit session entirely. Because this default is non-null and sessionInput() refuses null,
     * build() does not need to check this field.
     */
    private Input<String> session = Input.absent();

    private ContentFeedContextInput context;

    private boolean isWeb;

    /**
     * Package-private, so code outside this package obtains a Builder through
     * GetContentFeedScreenQuery.builder().
     */
    Builder() {
    }

    /**
     * Each setter assigns its field and returns this for chaining. None of them validate anything;
     * a null passed here is reported only when build() runs.
     */
    public GetContentFeedScreenQuery.Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * Accepts null without complaint; the "idType == null" failure appears in build().
     */
    public GetContentFeedScreenQuery.Builder idType(ContentFeedScreenIdType idType) {
      this.idType = idType;
      return this;
    }

    /**
     * Wraps the value with Input.fromNullable, which marks the input as defined even when session
     * is null. After this call, a null session is sent as an explicit null instead of being
     * omitted. Calling sessionInput(Input.absent()) restores the omitted state.
     */
    public GetContentFeedScreenQuery.Builder session(String session) {
      this.session = Input.fromNullable(session);
      return this;
    }

    /**
     * Accepts null without complaint; the "context == null" failure appears in build().
     */
    public GetContentFeedScreenQuery.Builder context(ContentFeedContextInput context) {
      this.context = context;
      return this;
    }

    /**
     * Overwrites the default of false; there is no way to leave isWeb out of the request.
     */
    public GetContentFeedScreenQuery.Builder isWeb(boolean isWeb) {
      this.isWeb = isWeb;
      return this;
    }

    /**
     * Accepts a ready-made Input so the caller can pass an absent or defined value directly. A
     * null wrapper is rejected here, which keeps the session field non-null for build() and for
     * the constructor check.
     */
    public GetContentFeedScreenQuery.Builder sessionInput(Input<String> session) {
      this.session = Utils.checkNotNull(session, "session == null");
      return this;
    }

    /**
     * Checks the three required values in the same order as the constructor. session is skipped
     * because every path that assigns it keeps it non-null: the default is absent, session(String)
     * always wraps, and sessionInput(Input) rejects null.
     */
    public GetContentFeedScreenQuery build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(idType, "idType == null");
      Utils.checkNotNull(context, "context == null");
      // The constructor repeats the checks, so a query built here is validated twice. isWeb is
      // passed as its current primitive value, false if never set.
      return new GetContentFeedScreenQuery(id, idType, session, context, isWeb);
    }
  }

  /**
   * Root result type of the query. offersLocked and contentFeedScreen correspond to the two
   * top-level fields of the query. Both may be null: the response fields are declared optional and
   * the constructor does not check them.
   */
  public static class Data implements Operation.Data {
    /**
     * Order matters here. marshal and map address these entries by index, 0 for offersLocked and 1
     * for contentFeedScreen, so reordering the array without updating those indexes would pair
     * values with the wrong descriptors. The arguments map describes each of the four
     * contentFeedScreen arguments as a reference to the operation variable of the same name rather
     * than a literal value. isWeb is not among them because it is used only by a directive inside
     * a fragment.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("offersLocked", "offersLocked", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("contentFeedScreen", "contentFeedScreen", new UnmodifiableMapBuilder<String, Object>(4)
      .put("id", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "id")
      .build())
      .put("idType", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "idType")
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

    /**
     * Boxed rather than primitive so that a null from the response can be kept as null instead of
     * being forced to false.
     */
    final Boolean offersLocked;

    /**
     * Null when the response carries no object for contentFeedScreen.
     */
    final ContentFeedScreen contentFeedScreen;

    /**
     * Text built lazily by toString(). Transient keeps it out of Java serialization, and volatile
     * makes a value written by one thread visible to the others. A race only repeats the same
     * computation, because the fields it reads are final.
     */
    private transient volatile String $toString;

    /**
     * Cached hash. It is valid only once $hashCodeMemoized is true, because 0 is itself a possible
     * hash value and cannot mark the unset state.
     */
    private transient volatile int $hashCode;

    /**
     * Written after $hashCode in hashCode(); readers test this flag before trusting the cached
     * number.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * No null checks, so a response in which either top-level field is null still produces a Data
     * object.
     */
    public Data(Boolean offersLocked, ContentFeedScreen contentFeedScreen) {
      this.offersLocked = offersLocked;
      this.contentFeedScreen = contentFeedScreen;
    }

    public Boolean offersLocked() {
      return this.offersLocked;
    }

    public ContentFeedScreen contentFeedScreen() {
      return this.contentFeedScreen;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // writeBoolean takes the boxed value, so a null offersLocked is written as null rather
          // than as false.
          writer.writeBoolean($responseFields[0], offersLocked);
          // The null test is needed because contentFeedScreen.marshaller() would dereference a
          // null field. A null contentFeedScreen is written as a null object.
          writer.writeObject($responseFields[1], contentFeedScreen != null ? contentFeedScreen.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built only on the first call; later calls return the cached string. The nested
      // contentFeedScreen contributes its own cached toString.
      if ($toString == null) {
        $toString = "Data{"
          + "offersLocked=" + offersLocked + ", "
          + "contentFeedScreen=" + contentFeedScreen
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Compares field by field and allows for null. Two Data objects with both fields null are
        // equal; non-null fields defer to Boolean.equals and ContentFeedScreen.equals.
        return ((this.offersLocked == null) ? (that.offersLocked == null) : this.offersLocked.equals(that.offersLocked))
         && ((this.contentFeedScreen == null) ? (that.contentFeedScreen == null) : this.contentFeedScreen.equals(that.contentFeedScreen));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then reused. The flag rather than the stored number decides whether the
      // work is done, so a real hash of 0 is still cached.
      if (!$hashCodeMemoized) {
        // Starting at 1 and multiplying by 1000003 before each XOR keeps the field order
        // significant. With both fields null: 1 times 1000003 is 1000003, XOR 0 leaves 1000003,
        // times 1000003 gives 1000006000009, which wraps in int to -721379959, and the final XOR
        // with 0 leaves -721379959.
        int h = 1;
        h *= 1000003;
        h ^= (offersLocked == null) ? 0 : offersLocked.hashCode();
        h *= 1000003;
        h ^= (contentFeedScreen == null) ? 0 : contentFeedScreen.hashCode();
        $hashCode = h;
        // Set after $hashCode is stored. Since both fields are volatile, a thread that reads the
        // flag as true also sees the stored hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one Data from a response reader. The nested mapper is created once per Mapper instance
     * and reused for each contentFeedScreen object it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GetContentFeedScreenQuery.ContentFeedScreen.Mapper contentFeedScreenFieldMapper = new GetContentFeedScreenQuery.ContentFeedScreen.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads by the descriptor at index 0. A missing or null offersLocked yields null, since
        // the field is optional.
        final Boolean offersLocked = reader.readBoolean($responseFields[0]);
        // readObject calls the supplied ObjectReader only when the response holds an object at
        // that field; otherwise contentFeedScreen comes back null and the nested mapper is not
        // reached.
        final ContentFeedScreen contentFeedScreen = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<ContentFeedScreen>() {
          @Override
          public ContentFeedScreen read(ResponseReader reader) {
            return contentFeedScreenFieldMapper.map(reader);
          }
        });
        // Builds the immutable result from the two values just read; nothing is checked for null.
        return new Data(offersLocked, contentFeedScreen);
      }
    }
  }

  /**
   * One contentFeedScreen object: its __typename plus a Fragments holder. Every field beyond
   * __typename lives in the ContentFeedScreenDetails fragment, which is read from the same JSON
   * object rather than from a nested one.
   */
  public static class ContentFeedScreen {
    /**
     * Index 0 is the descriptor that marshal and map use to write and read __typename. It is
     * marked non-optional, so the type name is required in every contentFeedScreen object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required type name of the server object, stored as received.
     */
    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ContentFeedScreen(String __typename, Fragments fragments) {
      // Both arguments are required. A response lacking __typename makes map() fail here with the
      // given message instead of building a partial object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename first and then lets the fragment write its fields into the same
          // writer, so those fields end up in this object's JSON rather than under a separate key.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ContentFeedScreen{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      // The nested Fragments object contributes its own cached text.
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ContentFeedScreen) {
        ContentFeedScreen that = (ContentFeedScreen) o;
        // Needs no null handling, because the constructor guarantees both fields are non-null.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-then-XOR scheme as Data.hashCode, with no null branches, since both fields
        // are guaranteed non-null.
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

    public static final class Mapper implements ResponseFieldMapper<ContentFeedScreen> {
      /**
       * Created once per ContentFeedScreen.Mapper and reused for every object that mapper reads.
       */
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public ContentFeedScreen map(ResponseReader reader) {
        // Reads by the descriptor at index 0. A missing type name comes back null and is then
        // rejected by the constructor.
        final String __typename = reader.readString($responseFields[0]);
        // The fragments mapper receives the same reader, still positioned on this object, so the
        // fragment reads its fields from the object that held __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new ContentFeedScreen(__typename, fragments);
      }
    }

    /**
     * Holds the single fragment selected on contentFeedScreen. Keeping it in its own class lets
     * the fragment type be reused by any query that spreads it, while this query only passes the
     * reader and writer through.
     */
    public static class Fragments {
      final ContentFeedScreenDetails contentFeedScreenDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(ContentFeedScreenDetails contentFeedScreenDetails) {
        // A fragment result is required; a null from readFragment fails here with the given
        // message.
        this.contentFeedScreenDetails = Utils.checkNotNull(contentFeedScreenDetails, "contentFeedScreenDetails == null");
      }

      public ContentFeedScreenDetails contentFeedScreenDetails() {
        return this.contentFeedScreenDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's output into the current object instead of
            // nesting it under a key, which matches how the fragment was read.
            writer.writeFragment(contentFeedScreenDetails.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "contentFeedScreenDetails=" + contentFeedScreenDetails
            + "}";
        }
        // Built once and then reused, like the other cached strings in this file.
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Equality reduces to equality of the one fragment object, which the constructor
          // guarantees is non-null.
          return this.contentFeedScreenDetails.equals(that.contentFeedScreenDetails);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Single-field form of the shared scheme: 1 times 1000003, XOR the fragment's hash.
          h ^= contentFeedScreenDetails.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Descriptor handed to readFragment, with an empty condition list. Its name is __typename
         * because the fragment is read from the same object whose __typename was already read by
         * ContentFeedScreen.Mapper.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Created once per Fragments.Mapper and reused for every fragment it reads.
         */
        final ContentFeedScreenDetails.Mapper contentFeedScreenDetailsFieldMapper = new ContentFeedScreenDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Delegates the whole fragment body to ContentFeedScreenDetails.Mapper, which reads from
          // the reader passed in by the enclosing object.
          final ContentFeedScreenDetails contentFeedScreenDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedScreenDetails>() {
            @Override
            public ContentFeedScreenDetails read(ResponseReader reader) {
              return contentFeedScreenDetailsFieldMapper.map(reader);
            }
          });
          // Wraps the fragment result; the constructor rejects null.
          return new Fragments(contentFeedScreenDetails);
        }
      }
    }
  }

  /**
   * Immutable holder of the five operation variables together with a prebuilt map of them. The
   * runtime reads values through valueMap() and writes the JSON variables object through
   * marshaller(), and the two agree on which keys appear: session is in both only when its Input
   * is defined.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists id, idType, session if present,
     * context and isWeb in that order. Transient leaves the map out of Java serialization while
     * the individual fields remain.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String id;

    private final ContentFeedScreenIdType idType;

    private final Input<String> session;

    private final ContentFeedContextInput context;

    private final boolean isWeb;

    /**
     * Package-private and unchecked. Within this file it is called only from the query
     * constructor, which performs the null checks first.
     */
    Variables(String id, ContentFeedScreenIdType idType,
        Input<String> session, ContentFeedContextInput context,
        boolean isWeb) {
      this.id = id;
      this.idType = idType;
      this.session = session;
      this.context = context;
      this.isWeb = isWeb;
      this.valueMap.put("id", id);
      this.valueMap.put("idType", idType);
      // An absent session adds no key at all, while a defined one adds its value even when that
      // value is null. The map therefore holds four or five entries.
      if (session.defined) {
        this.valueMap.put("session", session.value);
      }
      this.valueMap.put("context", context);
      // The primitive boolean is autoboxed into the map.
      this.valueMap.put("isWeb", isWeb);
    }

    public String id() {
      return id;
    }

    public ContentFeedScreenIdType idType() {
      return idType;
    }

    public Input<String> session() {
      return session;
    }

    public ContentFeedContextInput context() {
      return context;
    }

    public boolean isWeb() {
      return isWeb;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the internal map, so callers cannot add or remove variables.
      // Repeated calls wrap the same map rather than copying it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes id through the ID custom scalar adapter from whatever ScalarTypeAdapters the
          // writer uses, rather than as a plain string.
          writer.writeCustom("id", CustomType.ID, id);
          // Sends the enum as its raw value string; idType is non-null here because the query
          // constructor checked it.
          writer.writeString("idType", idType.rawValue());
          // Follows the same rule as the value map: an absent session writes nothing, and a
          // defined null session writes an explicit null.
          if (session.defined) {
            writer.writeString("session", session.value);
          }
          // The nested input object writes its own fields through its marshaller; context is
          // non-null because the query constructor checked it.
          writer.writeObject("context", context.marshaller());
          // Always written: the @include directive in the document depends on $isWeb, and a
          // primitive has no absent state to omit.
          writer.writeBoolean("isWeb", isWeb);
        }
      };
    }
  }
}

/*
 * Describes one GraphQL query that asks for the rates of one property over a stay (check-in,
 * check-out, adults, children and an optional affiliate), and turns the reply into immutable typed
 * objects. A caller builds the query through Builder or the constructor, and the values are held
 * in Variables. Variables exposes them both as a name-to-value map and as a marshaller that the
 * request-body composer uses to write the variables object. On a reply, parse hands the source to
 * SimpleOperationResponseParser, which drives Data.Mapper, then
 * PropertyRatesForSearchCriteria.Mapper, then Fragments.Mapper, and finally the
 * PropertyRatesResults fragment mapper. Each response class builds its toString and hashCode on
 * first use and keeps the result.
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

import dosh.schema.model.authed.fragment.PropertyRatesResults;
import dosh.schema.model.authed.type.CustomType;
import dosh.schema.model.authed.type.TravelAffiliateInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Query typed as Data in both its raw and wrapped form, since wrapData returns its argument as is.
 * Every instance carries exactly one Variables object, which is fixed at construction.
 */
@SuppressWarnings("all") public final class SearchRatesForPropertyForSearchCriteriaQuery implements Query<SearchRatesForPropertyForSearchCriteriaQuery.Data, SearchRatesForPropertyForSearchCriteriaQuery.Data, SearchRatesForPropertyForSearchCriteriaQuery.Variables> {
  /**
   * Identifier returned by operationId and used by the request composer when persisted queries are
   * requested. It is an opaque constant: change it only together with the document below.
   */
  public static final String OPERATION_ID = "5c647221d2cffd1c08561fe6e70f51c31a296a883f9f00ac3ea6813912c278df";

  /**
   * Whitespace is collapsed once, at class load. The fragment definitions after the operation are
   * needed because propertyRatesResults spreads moneyDetails, cashBackDetails, imageDetails,
   * cashBackMoneyDetails and propertyRateDetails, and those spread further. Dropping any
   * definition leaves a spread that the server cannot resolve.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query SearchRatesForPropertyForSearchCriteria($propertyId: ID!, $checkin: Date!, $checkout: Date!, $adults: Int!, $children: Int!, $affiliate: TravelAffiliateInput) {\n"
        + "  propertyRatesForSearchCriteria(propertyId: $propertyId, checkin: $checkin, checkout: $checkout, adults: $adults, children: $children, affiliate: $affiliate) {\n"
        + "    __typename\n"
        + "    ... propertyRatesResults\n"
        + "  }\n"
        + "}\n"
        + "fragment propertyRatesResults on PropertyRatesResults {\n"
        + "  __typename\n"
        + "  searchSessionId\n"
        + "  promotionMessage\n"
        + "  rates {\n"
        + "    __typename\n"
        + "    rateId\n"
        + "    name\n"
        + "    description\n"
        + "    rateMessage\n"
        + "    financialTerm\n"
        + "    gateway\n"
        + "    avgNightlyCost {\n"
        + "      __typename\n"
        + "      ... moneyDetails\n"
        + "    }\n"
        + "    avgNightlyCostMinusCashBack {\n"
        + "      __typename\n"
        + "      ... moneyDetails\n"
        + "    }\n"
        + "    bookingCostSummary {\n"
        + "      __typename\n"
        + "      totalCashBack {\n"
        + "        __typename\n"
        + "        ... cashBackDetails\n"
        + "      }\n"
        + "      totalCashBackText\n"
        + "      totalCashBackSubtext\n"
        + "      taxesAndFees {\n"
        + "        __typename\n"
        + "        ... moneyDetails\n"
        + "      }\n"
        + "      totalCost {\n"
        + "        __typename\n"
        + "        ... moneyDetails\n"
        + "      }\n"
        + "      totalBookingCost {\n"
        + "        __typename\n"
        + "        ... moneyDetails\n"
        + "      }\n"
        + "    }\n"
        + "    comparablePropertyRates {\n"
        + "      __typename\n"
        + "      nightlyCost {\n"
        + "        __typename\n"
        + "        ... moneyDetails\n"
        + "      }\n"
        + "      totalCost {\n"
        + "        __typename\n"
        + "        ... moneyDetails\n"
        + "      }\n"
        + "      totalCashBack {\n"
        + "        __typename\n"
        + "        ... cashBackDetails\n"
        + "      }\n"
        + "      totalCashBackText\n"
        + "      providerName\n"
        + "      providerLogo {\n"
        + "        __typename\n"
        + "        ... imageDetails\n"
        + "      }\n"
        + "    }\n"
        + "    cashBackBonus {\n"
        + "      __typename\n"
        + "      title\n"
        + "      headline\n"
        + "      cashBack {\n"
        + "        __typename\n"
        + "        ... cashBackDetails\n"
        + "      }\n"
        + "      promoCode\n"
        + "    }\n"
        + "    totalCashBackWithBonus {\n"
        + "      __typename\n"
        + "      ... cashBackMoneyDetails\n"
        + "    }\n"
        + "    refundable\n"
        + "  }\n"
        + "  recommendedRate {\n"
        + "    __typename\n"
        + "    rate {\n"
        + "      __typename\n"
        + "      ... propertyRateDetails\n"
        + "    }\n"
        + "    refundableRate {\n"
        + "      __typename\n"
        + "      ... propertyRateDetails\n"
        + "    }\n"
        + "    avgNightlyCostDifference {\n"
        + "      __typename\n"
        + "      ... moneyDetails\n"
        + "    }\n"
        + "    cashBackAmountDifference {\n"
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
        + "fragment cashBackDetails on CashBack {\n"
        + "  __typename\n"
        + "  analyticType\n"
        + "  analyticAmount\n"
        + "  display\n"
        + "}\n"
        + "fragment imageDetails on Image {\n"
        + "  __typename\n"
        + "  url\n"
        + "  scalingMode\n"
        + "}\n"
        + "fragment propertyRateDetails on PropertyRate {\n"
        + "  __typename\n"
        + "  rateId\n"
        + "  name\n"
        + "  description\n"
        + "  rateMessage\n"
        + "  financialTerm\n"
        + "  gateway\n"
        + "  avgNightlyCost {\n"
        + "    __typename\n"
        + "    ... moneyDetails\n"
        + "  }\n"
        + "  avgNightlyCostMinusCashBack {\n"
        + "    __typename\n"
        + "    ... moneyDetails\n"
        + "  }\n"
        + "  bookingCostSummary {\n"
        + "    __typename\n"
        + "    totalCashBack {\n"
        + "      __typename\n"
        + "      ... cashBackDetails\n"
        + "    }\n"
        + "    totalCashBackText\n"
        + "    totalCashBackSubtext\n"
        + "    taxesAndFees {\n"
        + "      __typename\n"
        + "      ... moneyDetails\n"
        + "    }\n"
        + "    totalCost {\n"
        + "      __typename\n"
        + "      ... moneyDetails\n"
        + "    }\n"
        + "    totalBookingCost {\n"
        + "      __typename\n"
        + "      ... moneyDetails\n"
        + "    }\n"
        + "  }\n"
        + "  cashBackBonus {\n"
        + "    __typename\n"
        + "    title\n"
        + "    headline\n"
        + "    cashBack {\n"
        + "      __typename\n"
        + "      ... cashBackDetails\n"
        + "    }\n"
        + "    promoCode\n"
        + "  }\n"
        + "  totalCashBackWithBonus {\n"
        + "    __typename\n"
        + "    ... cashBackMoneyDetails\n"
        + "  }\n"
        + "  refundable\n"
        + "}"
  );

  /**
   * Single shared instance whose name matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SearchRatesForPropertyForSearchCriteria";
    }
  };

  /**
   * Assigned only in the constructor and never null afterwards, so variables() is always safe to
   * call.
   */
  private final SearchRatesForPropertyForSearchCriteriaQuery.Variables variables;

  /**
   * The reference arguments are checked eagerly, so a missing value fails here and not when the
   * request is written. adults and children are primitives, so they cannot be null, and no range
   * check is made on them. To leave affiliate out of the request, pass Input.absent() instead of
   * null.
   */
  public SearchRatesForPropertyForSearchCriteriaQuery(@NotNull String propertyId,
      @NotNull String checkin, @NotNull String checkout, int adults, int children,
      @NotNull Input<TravelAffiliateInput> affiliate) {
    Utils.checkNotNull(propertyId, "propertyId == null");
    Utils.checkNotNull(checkin, "checkin == null");
    Utils.checkNotNull(checkout, "checkout == null");
    Utils.checkNotNull(affiliate, "affiliate == null");
    // The Variables constructor is package-private, so code outside the package gets a Variables
    // instance only through this query.
    variables = new SearchRatesForPropertyForSearchCriteriaQuery.Variables(propertyId, checkin, checkout, adults, children, affiliate);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Identity, because the operation declares Data as both the raw and the wrapped type.
   */
  @Override
  public SearchRatesForPropertyForSearchCriteriaQuery.Data wrapData(SearchRatesForPropertyForSearchCriteriaQuery.Data data) {
    return data;
  }

  @Override
  public SearchRatesForPropertyForSearchCriteriaQuery.Variables variables() {
    return variables;
  }

  /**
   * A new mapper tree is built on each call. The mappers keep only child mappers, not per-read
   * state, so one tree could be reused across reads.
   */
  @Override
  public ResponseFieldMapper<SearchRatesForPropertyForSearchCriteriaQuery.Data> responseFieldMapper() {
    return new SearchRatesForPropertyForSearchCriteriaQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every parse overload ends here. The library parser reads the reply JSON and calls
   * responseFieldMapper on the data part.
   */
  @Override
  public Response<SearchRatesForPropertyForSearchCriteriaQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SearchRatesForPropertyForSearchCriteriaQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that the ByteString path reuses the BufferedSource
    // overload above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SearchRatesForPropertyForSearchCriteriaQuery.Data> parse(BufferedSource source) throws IOException {
    // Falls back to the library's default scalar adapters when the caller supplies none.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SearchRatesForPropertyForSearchCriteriaQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The flags ask for no automatic persisted-query extension and for the full document text,
    // which is the normal request.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same as the overload above, but with the default adapters. That matters for the ID and Date
    // variables, which are written through the adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes both flags through unchanged. For example, (true, false) gives a persisted-query
   * attempt that sends the identifier without the document text.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Mutable and not synchronized, so keep a builder on one thread. Setters can be called in any
   * order. If adults and children are never set, they stay 0 and are sent as 0.
   */
  public static final class Builder {
    private @NotNull String propertyId;

    private @NotNull String checkin;

    private @NotNull String checkout;

    private int adults;

    private int children;

    /**
     * Starts absent, so the affiliate key is left out of both the value map and the written
     * variables unless a setter is called.
     */
    private @NotNull Input<TravelAffiliateInput> affiliate = Input.absent();

    Builder() {
    }

    public Builder propertyId(@NotNull String propertyId) {
      this.propertyId = propertyId;
      return this;
    }

    public Builder checkin(@NotNull String checkin) {
      this.checkin = checkin;
      return this;
    }

    public Builder checkout(@NotNull String checkout) {
      this.checkout = checkout;
      return this;
    }

    public Builder adults(int adults) {
      this.adults = adults;
      return this;
    }

    public Builder children(int children) {
      this.children = children;
      return this;
    }

    /**
     * Input.fromNullable gives a defined Input even for null. Passing null therefore sends an
     * explicit null for affiliate, which differs from never calling this setter.
     */
    public Builder affiliate(@Nullable TravelAffiliateInput affiliate) {
      this.affiliate = Input.fromNullable(affiliate);
      return this;
    }

    /**
     * Lets the caller choose absent, defined or defined-null explicitly. A null wrapper is
     * rejected at once, so build never sees one.
     */
    public Builder affiliateInput(@NotNull Input<TravelAffiliateInput> affiliate) {
      this.affiliate = Utils.checkNotNull(affiliate, "affiliate == null");
      return this;
    }

    /**
     * These checks catch the three required strings that were never set, and the message names the
     * missing field. The constructor then runs the same checks again.
     */
    public SearchRatesForPropertyForSearchCriteriaQuery build() {
      Utils.checkNotNull(propertyId, "propertyId == null");
      Utils.checkNotNull(checkin, "checkin == null");
      Utils.checkNotNull(checkout, "checkout == null");
      return new SearchRatesForPropertyForSearchCriteriaQuery(propertyId, checkin, checkout, adults, children, affiliate);
    }
  }

  /**
   * Immutable holder for the six variables. It keeps the typed fields for the marshaller and the
   * map for valueMap callers.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String propertyId;

    private final @NotNull String checkin;

    private final @NotNull String checkout;

    private final int adults;

    private final int children;

    private final @NotNull Input<TravelAffiliateInput> affiliate;

    /**
     * LinkedHashMap keeps the same order as the variable declarations in the query. The field is
     * transient, so it is not included when a Variables object is serialized.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String propertyId, @NotNull String checkin, @NotNull String checkout,
        int adults, int children, @NotNull Input<TravelAffiliateInput> affiliate) {
      this.propertyId = propertyId;
      this.checkin = checkin;
      this.checkout = checkout;
      this.adults = adults;
      this.children = children;
      this.affiliate = affiliate;
      this.valueMap.put("propertyId", propertyId);
      this.valueMap.put("checkin", checkin);
      this.valueMap.put("checkout", checkout);
      // The ints are boxed into the map as Integer values.
      this.valueMap.put("adults", adults);
      this.valueMap.put("children", children);
      // An absent affiliate adds no key. A defined affiliate with a null value stores the key
      // mapped to null, so containsKey is true but the value is null.
      if (affiliate.defined) {
        this.valueMap.put("affiliate", affiliate.value);
      }
    }

    public @NotNull String propertyId() {
      return propertyId;
    }

    public @NotNull String checkin() {
      return checkin;
    }

    public @NotNull String checkout() {
      return checkout;
    }

    public int adults() {
      return adults;
    }

    public int children() {
      return children;
    }

    public @NotNull Input<TravelAffiliateInput> affiliate() {
      return affiliate;
    }

    /**
     * A read-only view over the live map. Callers cannot change it, and because the map is filled
     * only in the constructor, the view never changes either.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * The string values go through custom scalar types ID and DATE, so the adapters in the
     * ScalarTypeAdapters passed to the composer decide how they are written. The ints are written
     * directly.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("propertyId", CustomType.ID, propertyId);
          writer.writeCustom("checkin", CustomType.DATE, checkin);
          writer.writeCustom("checkout", CustomType.DATE, checkout);
          writer.writeInt("adults", adults);
          writer.writeInt("children", children);
          // Matches the value map. An absent affiliate writes nothing, a defined null writes a
          // JSON null, and otherwise the affiliate's own marshaller writes a nested object.
          if (affiliate.defined) {
            writer.writeObject("affiliate", affiliate.value != null ? affiliate.value.marshaller() : null);
          }
        }
      };
    }
  }

  /**
   * Root of the reply. It holds only the one top-level field, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the single root field: its response and schema names are the same, each argument
     * points to the query variable of the same name, and true marks the field as optional. The
     * argument map is what lets a normalized cache key the field by the variable values.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("propertyRatesForSearchCriteria", "propertyRatesForSearchCriteria", new UnmodifiableMapBuilder<String, Object>(6)
        .put("propertyId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "propertyId")
          .build())
        .put("checkin", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "checkin")
          .build())
        .put("checkout", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "checkout")
          .build())
        .put("adults", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "adults")
          .build())
        .put("children", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "children")
          .build())
        .put("affiliate", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "affiliate")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for the field. Nothing else in this class checks it, so
     * callers must.
     */
    final @Nullable PropertyRatesForSearchCriteria propertyRatesForSearchCriteria;

    /**
     * The cached string is volatile so that other threads see it once built. Two threads may both
     * build it, which is harmless because they build the same text.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable PropertyRatesForSearchCriteria propertyRatesForSearchCriteria) {
      this.propertyRatesForSearchCriteria = propertyRatesForSearchCriteria;
    }

    public @Nullable PropertyRatesForSearchCriteria propertyRatesForSearchCriteria() {
      return this.propertyRatesForSearchCriteria;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null when the field is null. Otherwise the nested object's marshaller writes
          // its fields under the same descriptor used for reading.
          writer.writeObject($responseFields[0], propertyRatesForSearchCriteria != null ? propertyRatesForSearchCriteria.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "propertyRatesForSearchCriteria=" + propertyRatesForSearchCriteria
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof also accepts subclasses, because Data is not final. Equality depends only on
      // the one field.
      if (o instanceof SearchRatesForPropertyForSearchCriteriaQuery.Data) {
        SearchRatesForPropertyForSearchCriteriaQuery.Data that = (SearchRatesForPropertyForSearchCriteriaQuery.Data) o;
        return ((this.propertyRatesForSearchCriteria == null) ? (that.propertyRatesForSearchCriteria == null) : this.propertyRatesForSearchCriteria.equals(that.propertyRatesForSearchCriteria));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Built lazily, then reused. With a null field, h = (1 × 1000003) ^ 0 = 1000003, so every
      // Data holding null has the same hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (propertyRatesForSearchCriteria == null) ? 0 : propertyRatesForSearchCriteria.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Creates its child mapper once and uses it for every read done through this mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<SearchRatesForPropertyForSearchCriteriaQuery.Data> {
      final PropertyRatesForSearchCriteria.Mapper propertyRatesForSearchCriteriaFieldMapper = new PropertyRatesForSearchCriteria.Mapper();

      @Override
      public SearchRatesForPropertyForSearchCriteriaQuery.Data map(ResponseReader reader) {
        // The descriptor's argument map is passed along with the read, and the nested reader is
        // positioned on the field's JSON object before the child mapper runs.
        final PropertyRatesForSearchCriteria propertyRatesForSearchCriteria = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<PropertyRatesForSearchCriteria>() {
          @Override
          public PropertyRatesForSearchCriteria read(ResponseReader reader) {
            return propertyRatesForSearchCriteriaFieldMapper.map(reader);
          }
        });
        return new SearchRatesForPropertyForSearchCriteriaQuery.Data(propertyRatesForSearchCriteria);
      }
    }
  }

  /**
   * The object under the root field. It holds __typename and the fragment data read from the same
   * JSON object.
   */
  public static class PropertyRatesForSearchCriteria {
    /**
     * Index 0 is the descriptor used to read and write __typename in this class.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PropertyRatesForSearchCriteria(@NotNull String __typename,
        @NotNull Fragments fragments) {
      // Both values are required. If the reply has no __typename, this check throws while mapping,
      // rather than returning a partly filled object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename first, then lets the fragment write its own fields into the same object,
     * mirroring how the fragment is spread in the document.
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

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PropertyRatesForSearchCriteria{"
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
      if (o instanceof PropertyRatesForSearchCriteria) {
        PropertyRatesForSearchCriteria that = (PropertyRatesForSearchCriteria) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // The hashes are combined in order. The result is ((1 × 1000003) ^ typenameHash) × 1000003
        // ^ fragmentsHash, so swapping the two values gives a different hash.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PropertyRatesForSearchCriteria> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public PropertyRatesForSearchCriteria map(ResponseReader reader) {
        // __typename is read before the fragments. Both reads use the same reader, because the
        // fragment's fields sit in the same JSON object as __typename and not in a nested one.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new PropertyRatesForSearchCriteria(__typename, fragments);
      }
    }

    /**
     * Holds the one fragment spread at this level. The fragment is required, so a
     * PropertyRatesForSearchCriteria always carries full PropertyRatesResults data.
     */
    public static class Fragments {
      final @NotNull PropertyRatesResults propertyRatesResults;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull PropertyRatesResults propertyRatesResults) {
        this.propertyRatesResults = Utils.checkNotNull(propertyRatesResults, "propertyRatesResults == null");
      }

      public @NotNull PropertyRatesResults propertyRatesResults() {
        return this.propertyRatesResults;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the current object instead of
            // nesting them under a key.
            writer.writeFragment(propertyRatesResults.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "propertyRatesResults=" + propertyRatesResults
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
          // Equality relies entirely on PropertyRatesResults.equals, so two Fragments are equal
          // exactly when their fragment data is equal.
          return this.propertyRatesResults.equals(that.propertyRatesResults);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= propertyRatesResults.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The condition list is empty, so the fragment is not filtered by __typename. It is read
         * for whatever concrete type the server returns.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Built once per Fragments.Mapper and reused for each read.
         */
        final PropertyRatesResults.Mapper propertyRatesResultsFieldMapper = new PropertyRatesResults.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Reads the fragment's fields from the current object through the PropertyRatesResults
          // mapper, so __typename and the fragment data come from the same JSON object.
          final PropertyRatesResults propertyRatesResults = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<PropertyRatesResults>() {
            @Override
            public PropertyRatesResults read(ResponseReader reader) {
              return propertyRatesResultsFieldMapper.map(reader);
            }
          });
          // The Fragments constructor rejects a null fragment, so a reply missing the fragment
          // data fails here instead of yielding an empty Fragments.
          return new Fragments(propertyRatesResults);
        }
      }
    }
  }
}

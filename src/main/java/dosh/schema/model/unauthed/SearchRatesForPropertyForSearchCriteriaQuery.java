/*
 * Builds and runs one GraphQL query for the rates of a single property, given a property id,
 * check-in and check-out dates, adult and child counts and an optional affiliate, and turns the
 * JSON reply into typed objects. A caller creates the query through Builder or the constructor,
 * which check the required values and store them in Variables. composeRequestBody then passes this
 * operation to OperationRequestBodyComposer, which writes the query text and the values from the
 * Variables marshaller. On a reply, parse hands the body to SimpleOperationResponseParser, which
 * maps it through Data.Mapper, then PropertyRatesForSearchCriteria.Mapper, then Fragments.Mapper,
 * into a PropertyRatesResults fragment. The response objects never change after construction and
 * cache their toString and hashCode.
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

import dosh.schema.model.unauthed.fragment.PropertyRatesResults;
import dosh.schema.model.unauthed.type.CustomType;
import dosh.schema.model.unauthed.type.TravelAffiliateInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Query whose raw and wrapped data types are both Data, so wrapData has nothing to convert; the
 * only per-instance state is the Variables built in the constructor.
 */
public final class SearchRatesForPropertyForSearchCriteriaQuery implements Query<SearchRatesForPropertyForSearchCriteriaQuery.Data, SearchRatesForPropertyForSearchCriteriaQuery.Data, SearchRatesForPropertyForSearchCriteriaQuery.Variables> {
  /**
   * Returned by operationId() and passed to OperationRequestBodyComposer along with the rest of
   * this operation.
   */
  public static final String OPERATION_ID = "5c647221d2cffd1c08561fe6e70f51c31a296a883f9f00ac3ea6813912c278df";

  /**
   * The query declares every fragment it spreads, directly or nested, after the query itself; if a
   * fragment spread here lost its definition, the server would reject the document. The text is
   * minified once, when the class loads, and shared by every instance.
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
   * The name returned here must match the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SearchRatesForPropertyForSearchCriteria";
    }
  };

  private final SearchRatesForPropertyForSearchCriteriaQuery.Variables variables;

  /**
   * propertyId, checkin, checkout and affiliate must be non-null, or checkNotNull fails with the
   * given message. To leave affiliate out of the request, pass Input.absent() rather than null.
   * adults and children are not range-checked here.
   */
  public SearchRatesForPropertyForSearchCriteriaQuery(String propertyId,
      String checkin, String checkout, int adults, int children,
      Input<TravelAffiliateInput> affiliate) {
    Utils.checkNotNull(propertyId, "propertyId == null");
    Utils.checkNotNull(checkin, "checkin == null");
    Utils.checkNotNull(checkout, "checkout == null");
    Utils.checkNotNull(affiliate, "affiliate == null");
    // Variables does not check its own arguments, so these checks are what keep affiliate non-null
    // when Variables reads affiliate.defined.
    variables = new SearchRatesForPropertyForSearchCriteriaQuery.Variables(propertyId, checkin, checkout, adults, children, affiliate);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SearchRatesForPropertyForSearchCriteriaQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SearchRatesForPropertyForSearchCriteriaQuery.Data> responseFieldMapper() {
    // A new mapper is created on each call; it holds only nested mappers and no per-response
    // state.
    return new SearchRatesForPropertyForSearchCriteriaQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser takes this operation so that it can use responseFieldMapper() to read the data
    // part of the reply.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer, which is a BufferedSource, so both byte forms go through
    // the same parser path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Passes false for autoPersistQueries and true for withQueryDocument, the parameter order of
    // the three-argument overload below, so the full query text is always sent.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override public SearchRatesForPropertyForSearchCriteriaQuery.Data wrapData(
      SearchRatesForPropertyForSearchCriteriaQuery.Data data) {
    // Data is already the wrapped type, so it is returned unchanged.
    return data;
  }

  /**
   * Holds the request values in two forms. valueMap serves callers that read the values by name,
   * and the marshaller writes the typed values into the request body.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists the names in the order the
     * constructor adds them. The field is transient, so only the typed fields below are
     * serialized.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String propertyId;

    private final String checkin;

    private final String checkout;

    private final int adults;

    private final int children;

    private final Input<TravelAffiliateInput> affiliate;

    Variables(String propertyId, String checkin, String checkout,
        int adults, int children, Input<TravelAffiliateInput> affiliate) {
      this.propertyId = propertyId;
      this.checkin = checkin;
      this.checkout = checkout;
      this.adults = adults;
      this.children = children;
      this.affiliate = affiliate;
      this.valueMap.put("propertyId", propertyId);
      this.valueMap.put("checkin", checkin);
      this.valueMap.put("checkout", checkout);
      this.valueMap.put("adults", adults);
      this.valueMap.put("children", children);
      // An absent affiliate leaves no key at all, while a defined one puts its value even when
      // that value is null. The map can therefore tell "not sent" from "sent as null".
      if (affiliate.defined) {
        this.valueMap.put("affiliate", affiliate.value);
      }
    }

    public String propertyId() {
      return propertyId;
    }

    public String checkin() {
      return checkin;
    }

    public String checkout() {
      return checkout;
    }

    public int adults() {
      return adults;
    }

    public int children() {
      return children;
    }

    public Input<TravelAffiliateInput> affiliate() {
      return affiliate;
    }

    @Override public Map<String, Object> valueMap() {
      // Callers get a read-only view; writes through it throw UnsupportedOperationException, and
      // the backing map is not copied.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          // ID and DATE are custom scalars, so the strings go through the adapter that
          // ScalarTypeAdapters registers for each type rather than being written as plain strings.
          writer.writeCustom("propertyId", CustomType.ID, propertyId);
          writer.writeCustom("checkin", CustomType.DATE, checkin);
          writer.writeCustom("checkout", CustomType.DATE, checkout);
          writer.writeInt("adults", adults);
          writer.writeInt("children", children);
          // Mirrors the valueMap rule: an absent affiliate writes nothing. A defined null writes
          // an explicit null object, and a present value writes through the input type's own
          // marshaller.
          if (affiliate.defined) {
            writer.writeObject("affiliate", affiliate.value != null ? affiliate.value.marshaller() : null);
          }
        }
      };
    }
  }

  /**
   * Root of the response: a single, possibly null, object field read from the top level of the
   * reply's data.
   */
  public static class Data implements Operation.Data {
    /**
     * Each argument is recorded as a reference to the query variable of the same name, not as a
     * literal value. The true flag marks the field optional, which matches Data accepting a null
     * object.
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

    final PropertyRatesForSearchCriteria propertyRatesForSearchCriteria;

    /**
     * The three transient volatile fields cache derived values. They are left out of serialization
     * and rebuilt on demand.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(PropertyRatesForSearchCriteria propertyRatesForSearchCriteria) {
      this.propertyRatesForSearchCriteria = propertyRatesForSearchCriteria;
    }

    public PropertyRatesForSearchCriteria propertyRatesForSearchCriteria() {
      return this.propertyRatesForSearchCriteria;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when the field is null, so a response written back out keeps the
          // null.
          writer.writeObject($responseFields[0], propertyRatesForSearchCriteria != null ? propertyRatesForSearchCriteria.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built on first use and reused after that. Since the field it shows is final,
      // any thread that builds it gets the same text.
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
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data values are equal when both fields are null or the fields are equal.
        return ((this.propertyRatesForSearchCriteria == null) ? (that.propertyRatesForSearchCriteria == null) : this.propertyRatesForSearchCriteria.equals(that.propertyRatesForSearchCriteria));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: with a null field the hash is 1 * 1000003 ^ 0 = 1000003. Multiplying by 1000003
        // before each XOR spreads the bits of each field; int overflow simply wraps around.
        int h = 1;
        h *= 1000003;
        h ^= (propertyRatesForSearchCriteria == null) ? 0 : propertyRatesForSearchCriteria.hashCode();
        $hashCode = h;
        // A separate flag marks the hash as computed, because 0 is a valid hash and cannot double
        // as "not yet computed". The hash is stored before the flag is set.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every object it reads.
       */
      final PropertyRatesForSearchCriteria.Mapper propertyRatesForSearchCriteriaFieldMapper = new PropertyRatesForSearchCriteria.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the reader below only when the field holds an object; the nested mapper
        // then reads from a reader scoped to that object.
        final PropertyRatesForSearchCriteria propertyRatesForSearchCriteria = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<PropertyRatesForSearchCriteria>() {
          @Override
          public PropertyRatesForSearchCriteria read(
              ResponseReader reader) {
            return propertyRatesForSearchCriteriaFieldMapper.map(reader);
          }
        });
        return new Data(propertyRatesForSearchCriteria);
      }
    }
  }

  /**
   * The object returned by the top-level field. Its only direct field is __typename; all its rate
   * data comes through the fragment held in Fragments.
   */
  public static class PropertyRatesForSearchCriteria {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PropertyRatesForSearchCriteria(String __typename,
        Fragments fragments) {
      // Both values are required, so a reply missing __typename, or a fragment that cannot be
      // read, makes construction fail here.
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
          writer.writeString($responseFields[0], __typename);
          // The fragment's fields are written into the same writer as __typename, which keeps them
          // flat in one object, as the fragment spread in the query lays them out.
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
        // No null checks are needed here, because the constructor rejects null for both fields.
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
        // The steps chain like Data.hashCode, so the result is ((1 * 1000003) ^ typenameHash) *
        // 1000003 ^ fragmentsHash, with each step wrapping on int overflow.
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
        // __typename is read first, then the fragment is read from the same reader. The fragment's
        // fields come from this same object, not from a nested one.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new PropertyRatesForSearchCriteria(__typename, fragments);
      }
    }

    /**
     * Holds the fragment spread into this object. The one fragment is required, so the holder is
     * never empty.
     */
    public static class Fragments {
      final PropertyRatesResults propertyRatesResults;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(PropertyRatesResults propertyRatesResults) {
        this.propertyRatesResults = Utils.checkNotNull(propertyRatesResults, "propertyRatesResults == null");
      }

      public PropertyRatesResults propertyRatesResults() {
        return this.propertyRatesResults;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment hands the writer to the fragment's own marshaller, so its fields go
            // into the current object.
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
          // propertyRatesResults cannot be null, since the constructor rejects null, so it is
          // compared directly.
          return this.propertyRatesResults.equals(that.propertyRatesResults);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // With one field the hash is 1000003 ^ propertyRatesResults.hashCode().
          h ^= propertyRatesResults.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment is keyed on __typename and has no conditions, so readFragment applies it to
         * the current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final PropertyRatesResults.Mapper propertyRatesResultsFieldMapper = new PropertyRatesResults.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The reader passed to the callback is read by PropertyRatesResults.Mapper. If it
          // produced null, the Fragments constructor would fail on the null check.
          final PropertyRatesResults propertyRatesResults = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<PropertyRatesResults>() {
            @Override
            public PropertyRatesResults read(
                ResponseReader reader) {
              return propertyRatesResultsFieldMapper.map(reader);
            }
          });
          return new Fragments(propertyRatesResults);
        }
      }
    }
  }

  /**
   * Builds {@link SearchRatesForPropertyForSearchCriteriaQuery} instances.
   */
  public static final class Builder {
    /**
     * Fields start as null or 0 until their setters are called. build() checks only the three
     * strings, so adults and children that are never set are sent as 0.
     */
    private String propertyId;

    private String checkin;

    private String checkout;

    private int adults;

    private int children;

    /**
     * Starting as absent means the affiliate variable is left out of the request unless a setter
     * below changes it.
     */
    private Input<TravelAffiliateInput> affiliate = Input.absent();

    Builder() {
    }

    public Builder propertyId(String propertyId) {
      this.propertyId = propertyId;
      return this;
    }

    public Builder checkin(String checkin) {
      this.checkin = checkin;
      return this;
    }

    public Builder checkout(String checkout) {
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

    public Builder affiliate(TravelAffiliateInput affiliate) {
      // fromNullable marks the input as defined even when the argument is null, so passing null
      // here sends an explicit null rather than omitting the variable.
      this.affiliate = Input.fromNullable(affiliate);
      return this;
    }

    public Builder affiliateInput(Input<TravelAffiliateInput> affiliate) {
      // Takes an Input directly, so a caller can pass Input.absent() to omit the variable again.
      // The Input itself must not be null.
      this.affiliate = Utils.checkNotNull(affiliate, "affiliate == null");
      return this;
    }

    public SearchRatesForPropertyForSearchCriteriaQuery build() {
      // These checks repeat the constructor's checks. They only make a missing value fail here in
      // build() first, with the same message.
      Utils.checkNotNull(propertyId, "propertyId == null");
      Utils.checkNotNull(checkin, "checkin == null");
      Utils.checkNotNull(checkout, "checkout == null");
      return new SearchRatesForPropertyForSearchCriteriaQuery(propertyId, checkin, checkout, adults, children, affiliate);
    }
  }
}

/*
 * Defines a GraphQL query that fetches the rates of one property within a search session and turns
 * the reply into immutable value objects. A caller creates the query with two non-null IDs, either
 * directly or through Builder, and those IDs are stored in Variables. composeRequestBody
 * serializes the minified document together with those variables. parse sends the reply through
 * SimpleOperationResponseParser into Data.Mapper, which reads the optional propertyRates object
 * with PropertyRates.Mapper. That mapper reads __typename and then passes the same reader to
 * Fragments.Mapper, which parses the propertyRatesResults fragment. Each value class caches its
 * toString and hashCode, and that caching is sound only because every field it reads is final.
 */
package dosh.schema.model.authed;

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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data serves as both the raw data type and the wrapped data type, and Variables holds the two ID
 * inputs.
 */
public final class SearchRatesForPropertyQuery implements Query<SearchRatesForPropertyQuery.Data, SearchRatesForPropertyQuery.Data, SearchRatesForPropertyQuery.Variables> {
  /**
   * Returned unchanged by operationId() as the fixed identifier of this operation.
   */
  public static final String OPERATION_ID = "e78fdcae1ba80a3b7f7e4d2d3c621ea97d9c705ad7644830ae269c3205f4244f";

  /**
   * The document is minified once, when the class is initialized, and every request reuses that
   * string. The fragment definitions after the query are all reached from propertyRatesResults,
   * either directly or through nested spreads such as moneyDetails and cashBackDetails. GraphQL
   * requires every spread fragment to be defined in the same document, so removing one would make
   * the request invalid.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query SearchRatesForProperty($searchSessionId: ID!, $propertyId: ID!) {\n"
        + "  propertyRates(searchSessionId: $searchSessionId, propertyId: $propertyId) {\n"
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
   * One shared instance is returned by name(), and its value matches the operation name declared
   * at the top of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SearchRatesForProperty";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same instance on
   * every call.
   */
  private final SearchRatesForPropertyQuery.Variables variables;

  /**
   * Both IDs are checked here because the package-private Variables constructor accepts nulls. A
   * null for either ID throws a NullPointerException with the given message before any Variables
   * object is created.
   */
  public SearchRatesForPropertyQuery(String searchSessionId, String propertyId) {
    Utils.checkNotNull(searchSessionId, "searchSessionId == null");
    Utils.checkNotNull(propertyId, "propertyId == null");
    variables = new Variables(searchSessionId, propertyId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SearchRatesForPropertyQuery.Variables variables() {
    return variables;
  }

  /**
   * Each call returns a fresh mapper, but Data.Mapper holds only its child mappers and keeps no
   * state between responses.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Offers the same construction as the constructor, set up one field at a time; the null checks
   * run in build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The library parser reads the response and builds Data through responseFieldMapper(). The given
   * adapters decide how custom scalars such as ID are converted.
   */
  @Override
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Wraps the bytes in an okio Buffer, so byte input and stream input both follow the same
   * source-based path.
   */
  @Override
  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT for callers that register no custom scalar adapters.
   */
  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes autoPersistQueries as false and withQueryDocument as true, so the body carries the full
   * query text along with the variables.
   */
  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes both flags through unchanged, which lets the caller choose whether to include the
   * document text and whether to request automatic persisted queries.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Data is both the data type and the wrapped type of this query, so no conversion is needed and
   * the same instance is returned.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * Root of the parsed reply, holding the single top-level propertyRates field.
   */
  public static class Data implements Operation.Data {
    /**
     * Each argument is recorded as a Variable reference by name rather than as a literal value, so
     * it is resolved from this query's Variables. The true flag marks the field as optional, which
     * is why propertyRates may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("propertyRates", "propertyRates", new UnmodifiableMapBuilder<String, Object>(2)
        .put("searchSessionId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "searchSessionId")
      .build())
      .put("propertyId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "propertyId")
      .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final PropertyRates propertyRates;

    /**
     * These are lazily filled caches. They are volatile so that a value written by one thread is
     * visible to the others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(PropertyRates propertyRates) {
      this.propertyRates = propertyRates;
    }

    public PropertyRates propertyRates() {
      return this.propertyRates;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void marshal(ResponseWriter writer) {
          // A null propertyRates is written as null, which matches the field being declared
          // optional.
          writer.writeObject($responseFields[0], propertyRates != null ? propertyRates.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string at the same time, but they build equal strings from
      // final fields, so either result is correct.
      if ($toString == null) {
        $toString = "Data{"
          + "propertyRates=" + propertyRates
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
        // Null-safe comparison, because propertyRates is the one field here that may legitimately
        // be null.
        return ((this.propertyRates == null) ? (that.propertyRates == null) : this.propertyRates.equals(that.propertyRates));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: h starts at 1, becomes 1000003, and is then XORed with the propertyRates
      // hash, so a Data with a null propertyRates always hashes to 1000003. $hashCode is written
      // before the volatile flag is set, so any thread that sees the flag also sees the stored
      // hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (propertyRates == null) ? 0 : propertyRates.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one child mapper for reuse, so mapping many responses does not allocate a new
     * PropertyRates.Mapper each time.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final PropertyRates.Mapper propertyRatesFieldMapper = new PropertyRates.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader handed to this callback is positioned on the propertyRates object.
        // Whatever readObject returns, including null for the optional field, goes directly into
        // Data.
        final PropertyRates propertyRates = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<PropertyRates>() {
          @Override
          public PropertyRates read(ResponseReader reader) {
            return propertyRatesFieldMapper.map(reader);
          }
        });
        return new Data(propertyRates);
      }
    }
  }

  /**
   * Wraps the propertyRates object; its constructor rejects a null __typename and null fragments.
   */
  public static class PropertyRates {
    /**
     * The two entries are identical, and both marshal and map use only index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PropertyRates(String __typename, Fragments fragments) {
      // checkNotNull returns its argument, so the check and the assignment happen in one step. A
      // reply missing __typename fails here with a NullPointerException.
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
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void marshal(ResponseWriter writer) {
          // Writes __typename first and then the fragment's fields into the same writer, so the
          // output is one flat object rather than one nested under a fragments key.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PropertyRates{"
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
      if (o instanceof PropertyRates) {
        PropertyRates that = (PropertyRates) o;
        // No null checks are needed because the constructor guarantees that both fields are
        // non-null.
        return (this.__typename.equals(that.__typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash works out to ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash. int overflow
      // in the multiplication wraps silently, which does no harm for a hash value. The write order
      // of $hashCode and the flag matches Data.hashCode.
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

    public static final class Mapper implements ResponseFieldMapper<PropertyRates> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public PropertyRates map(ResponseReader reader) {
        // __typename is read before the same reader is passed on, because the fragment's fields
        // sit at the same JSON level as __typename rather than inside a child object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new PropertyRates(__typename, fragments);
        }
      }

    /**
     * Groups the fragment spreads on this object; here there is only propertyRatesResults, which
     * must not be null.
     */
    public static class Fragments {
      final PropertyRatesResults propertyRatesResults;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(PropertyRatesResults propertyRatesResults) {
        // If the fragment cannot be read, the null result is rejected here with a
        // NullPointerException instead of leaving a partly built object.
        this.propertyRatesResults = Utils.checkNotNull(propertyRatesResults, "propertyRatesResults == null");
      }

      public PropertyRatesResults propertyRatesResults() {
        return this.propertyRatesResults;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the object currently being written,
            // which is what keeps the marshalled output flat.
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
          // The constructor guarantees a non-null field, so equality depends only on the fragment
          // value.
          return (this.propertyRatesResults.equals(that.propertyRatesResults));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Worked example: 1 * 1000003 = 1000003, which is then XORed with the fragment hash. The
          // flag is set only after $hashCode has been stored.
          h ^= propertyRatesResults.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment field is keyed on __typename and has no conditions, so the fragment is
         * always read from the current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final PropertyRatesResults.Mapper propertyRatesResultsFieldMapper = new PropertyRatesResults.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment passes the current object's reader to the callback, and
          // PropertyRatesResults.Mapper reads the fragment's fields from it.
          final PropertyRatesResults propertyRatesResults = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<PropertyRatesResults>() {
            @Override
            public PropertyRatesResults read(ResponseReader reader) {
              return propertyRatesResultsFieldMapper.map(reader);
            }
          });
          return new Fragments(propertyRatesResults);
        }
      }
    }
  }

  /**
   * Holds the two ID inputs both as typed fields and as a name-to-value map, and exposes both
   * forms to the library.
   */
  @SuppressWarnings("CanBeFinal")
  public static final class Variables extends Operation.Variables {

    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists searchSessionId before propertyId.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String searchSessionId;

    private final String propertyId;

    /**
     * Package-private and performs no null checks, relying on the query constructor to validate
     * both IDs first.
     */
    Variables(String searchSessionId, String propertyId) {
      this.searchSessionId = searchSessionId;
      this.propertyId = propertyId;
      this.valueMap.put("searchSessionId", searchSessionId);
      this.valueMap.put("propertyId", propertyId);
    }

    public String searchSessionId() {
      return searchSessionId;
    }

    public String propertyId() {
      return propertyId;
    }

    /**
     * Returns a read-only view that callers cannot use to change the stored values.
     */
    @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          // Both values are written as the custom ID scalar. The adapter for CustomType.ID in the
          // ScalarTypeAdapters passed to composeRequestBody decides their serialized form.
          writer.writeCustom("searchSessionId", CustomType.ID, searchSessionId);
          writer.writeCustom("propertyId", CustomType.ID, propertyId);
        }
      };
    }
  }

  /**
   * Mutable and unchecked until build(). The setters may be called in any order and more than
   * once, and the last value set wins.
   */
  public static final class Builder {
    /**
     * Null until the setter is called, and build() rejects it if the setter is never called.
     */
    private String searchSessionId;

    private String propertyId;

    Builder() {
    }

    public Builder searchSessionId(String searchSessionId) {
      this.searchSessionId = searchSessionId;
      return this;
    }

    public Builder propertyId(String propertyId) {
      this.propertyId = propertyId;
      return this;
    }

    /**
     * build() fails with the field name if either setter was skipped. Each call creates a new
     * query, so one builder can produce several queries after changing an ID between calls.
     */
    public SearchRatesForPropertyQuery build() {
      Utils.checkNotNull(searchSessionId, "searchSessionId == null");
      Utils.checkNotNull(propertyId, "propertyId == null");
      // The constructor repeats the null checks, which costs little and keeps the direct
      // construction path protected as well.
      return new SearchRatesForPropertyQuery(searchSessionId, propertyId);
    }
  }
}

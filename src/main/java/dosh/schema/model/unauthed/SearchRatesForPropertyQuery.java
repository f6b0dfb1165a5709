/*
 * Describes one GraphQL query that asks the server for the rates of one property within one search
 * session, and turns the reply into immutable value objects. Callers create it with two non-null
 * IDs, through the constructor or through Builder. Variables holds those IDs and writes them as ID
 * scalars into the request body. On parsing, SimpleOperationResponseParser drives
 * responseFieldMapper(): Data.Mapper reads the optional propertyRates object, and
 * PropertyRates.Mapper reads its __typename and passes the same object level to Fragments.Mapper,
 * which hands it to PropertyRatesResults.Mapper. The marshallers walk the same tree in reverse to
 * write a Data back out, and every value class caches its toString and hashCode lazily.
 */
package dosh.schema.model.unauthed;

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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class SearchRatesForPropertyQuery implements Query<SearchRatesForPropertyQuery.Data, SearchRatesForPropertyQuery.Data, SearchRatesForPropertyQuery.Variables> {
  /**
   * Returned by operationId(); OperationRequestBodyComposer can put it in the request when
   * composeRequestBody is called with autoPersistQuery true, which only the three-argument
   * overload allows.
   */
  public static final String OPERATION_ID = "e78fdcae1ba80a3b7f7e4d2d3c621ea97d9c705ad7644830ae269c3205f4244f";

  /**
   * Minified once at class load, so the indentation and newlines in the literal are not sent.
   * __typename is selected at every object level; the type-conditioned spreads inside
   * cashBackModifierDetails and cashBackFixedWithoutModifierDetails depend on it, and
   * PropertyRates reads it as a required field.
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
   * Single shared instance returned by name(); its string repeats the operation name declared at
   * the top of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SearchRatesForProperty";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() and the request body always
   * see the same two IDs.
   */
  private final SearchRatesForPropertyQuery.Variables variables;

  /**
   * Both IDs are checked before Variables is built, so a query object never carries a null
   * variable. Builder.build runs the same checks and then calls this constructor, so both creation
   * paths end here.
   */
  public SearchRatesForPropertyQuery(String searchSessionId, String propertyId) {
    Utils.checkNotNull(searchSessionId, "searchSessionId == null");
    Utils.checkNotNull(propertyId, "propertyId == null");
    variables = new SearchRatesForPropertyQuery.Variables(searchSessionId, propertyId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SearchRatesForPropertyQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SearchRatesForPropertyQuery.Data> responseFieldMapper() {
    // Returns a new mapper on each call, and each Data.Mapper creates its own nested
    // PropertyRates, Fragments and PropertyRatesResults mappers.
    return new SearchRatesForPropertyQuery.Data.Mapper();
  }

  /**
   * Alternative to the constructor when the IDs are gathered one at a time; build() still rejects
   * null for either one.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<SearchRatesForPropertyQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The other parse overloads all end here. The parser reads the JSON reply and uses
    // responseFieldMapper() to build Data, with scalarTypeAdapters converting custom scalars.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SearchRatesForPropertyQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so that the byte form reuses the streaming path above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SearchRatesForPropertyQuery.Data> parse(final BufferedSource source) throws
      IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SearchRatesForPropertyQuery.Data> parse(final ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Fixed flags: autoPersistQuery false and withQueryDocument true, so the full minified
    // document is sent together with the caller's adapters.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same flags as the overload above, but with ScalarTypeAdapters.DEFAULT.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQuery, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // The only overload that lets the caller choose both flags, for example sending OPERATION_ID
    // without the document.
    return OperationRequestBodyComposer.compose(this, autoPersistQuery, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public SearchRatesForPropertyQuery.Data wrapData(SearchRatesForPropertyQuery.Data data) {
    // Data is both the raw type and the wrapped type in Query<Data, Data, Variables>, so the same
    // instance is returned unchanged.
    return data;
  }

  /**
   * Mutable holder for the two IDs. The setters may be called in any order and repeated, with the
   * last value winning, and nothing is validated until build().
   */
  public static final class Builder {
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
     * Fails on the first null it finds, checking searchSessionId before propertyId. The
     * constructor then repeats both checks on the same values.
     */
    public SearchRatesForPropertyQuery build() {
      Utils.checkNotNull(searchSessionId, "searchSessionId == null");
      Utils.checkNotNull(propertyId, "propertyId == null");
      return new SearchRatesForPropertyQuery(searchSessionId, propertyId);
    }
  }

  /**
   * Immutable once constructed. It exposes the IDs in two forms: as a name-to-value map, and as a
   * marshaller that writes them into the request body.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps searchSessionId ahead of propertyId in valueMap(). The field is
     * transient, so Java serialization of Variables skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String searchSessionId;

    private final String propertyId;

    Variables(String searchSessionId, String propertyId) {
      this.searchSessionId = searchSessionId;
      this.propertyId = propertyId;
      // The keys match the $searchSessionId and $propertyId variable names in QUERY_DOCUMENT, and
      // the variableName entries in Data.$responseFields, which is how the field arguments are
      // bound to these values.
      this.valueMap.put("searchSessionId", searchSessionId);
      this.valueMap.put("propertyId", propertyId);
    }

    public String searchSessionId() {
      return searchSessionId;
    }

    public String propertyId() {
      return propertyId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add, change or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Each variable goes through the CustomType.ID scalar adapter rather than being written as a
      // plain string, in the same order as valueMap.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("searchSessionId", CustomType.ID, searchSessionId);
          writer.writeCustom("propertyId", CustomType.ID, propertyId);
        }
      };
    }
  }

  /**
   * Root of the response. It holds at most one propertyRates object, which is null when the server
   * returns none.
   */
  public static class Data implements Operation.Data {
    /**
     * A single root field. Its argument map tells the reader and writer that searchSessionId and
     * propertyId take the operation variables of the same names. The true flag marks the field
     * optional, which is why marshal, equals and hashCode all handle a null propertyRates.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("propertyRates", "propertyRates", new UnmodifiableMapBuilder<String, Object>(2)
        .put("searchSessionId", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "searchSessionId")
        .build())
        .put("propertyId", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "propertyId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final PropertyRates propertyRates;

    /**
     * $toString, $hashCode and $hashCodeMemoized cache results lazily. They are volatile so a
     * value cached by one thread is visible to others, and transient so they are not serialized.
     * Two threads racing here compute the same value, because the fields it derives from are
     * final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(PropertyRates propertyRates) {
      this.propertyRates = propertyRates;
    }

    public PropertyRates propertyRates() {
      return propertyRates;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null propertyRates is passed to writeObject as a null marshaller instead of being
          // dereferenced.
          writer.writeObject($responseFields[0], propertyRates != null ? propertyRates.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built on the first call and reused afterwards; no lock is taken, so concurrent first
        // calls may each build the same string.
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
        // Null-safe: two Data objects whose propertyRates are both null are equal; otherwise the
        // comparison is delegated to PropertyRates.equals.
        return ((this.propertyRates == null) ? (that.propertyRates == null) : this.propertyRates.equals(that.propertyRates));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with propertyRates null, h starts at 1, becomes 1000003 after the multiply, and
      // XOR with 0 leaves 1000003. $hashCode is stored before the flag, so any thread that sees
      // $hashCodeMemoized as true also sees the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (propertyRates == null) ? 0 : propertyRates.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every propertyRates object this mapper reads.
       */
      final PropertyRates.Mapper propertyRatesFieldMapper = new PropertyRates.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the ObjectReader only for a present, non-null object; otherwise
        // propertyRates stays null and Data is still built.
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
   * Wrapper for the propertyRates object. It owns only __typename and reaches the rest of the
   * object through Fragments, because the query selects everything else through the
   * propertyRatesResults spread.
   */
  public static class PropertyRates {
    /**
     * __typename is declared non-optional (false), so the reader treats a missing value as an
     * error rather than as null.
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
      // Both values are required. A missing __typename or fragment fails construction instead of
      // producing a partial object, which is why equals and hashCode can dereference them without
      // null checks.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return __typename;
    }

    public Fragments fragments() {
      return fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename is written first, then the fragment writes its own fields into the same
          // writer, so the output is one flat object with no nested fragments key.
          writer.writeString($responseFields[0], __typename);
          final PropertyRates.Fragments $fields = fragments;
          $fields.marshaller().marshal(writer);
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
        // Two wrappers are equal only when both the type name and the fragment data match.
        return (this.__typename.equals(that.__typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is folded in by a multiply followed by an XOR. Example: if both field hashes
        // were 0, h would be 1000003 * 1000003, which overflows int and wraps to -721379959.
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
      /**
       * Reused for every propertyRates object that this PropertyRates.Mapper reads.
       */
      final PropertyRates.Fragments.Mapper fragmentsFieldMapper = new PropertyRates.Fragments.Mapper();

      @Override
      public PropertyRates map(ResponseReader reader) {
        // Both reads use the same reader, because the fragment's fields sit in the same JSON
        // object as __typename, not in a nested one.
        final String __typename = reader.readString($responseFields[0]);
        final PropertyRates.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new PropertyRates(__typename, fragments);
      }
    }

    /**
     * Holds the single fragment spread that the query places on propertyRates;
     * PropertyRatesResults carries the selected rate data.
     */
    public static class Fragments {
      final PropertyRatesResults propertyRatesResults;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(PropertyRatesResults propertyRatesResults) {
        // Required, so equals, hashCode and the marshaller dereference this field without null
        // checks.
        this.propertyRatesResults = Utils.checkNotNull(propertyRatesResults, "propertyRatesResults == null");
      }

      public PropertyRatesResults propertyRatesResults() {
        return propertyRatesResults;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final PropertyRatesResults $propertyRatesResults = propertyRatesResults;
            // writeFragment merges the fragment's fields into the current object instead of
            // nesting them under a key.
            writer.writeFragment($propertyRatesResults.marshaller());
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
          // No null check is needed, because the constructor rejects a null fragment.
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
        final PropertyRatesResults.Mapper propertyRatesResultsFieldMapper = new PropertyRatesResults.Mapper();

        /**
         * A fragment field keyed on __typename with an empty condition list, so readFragment
         * applies the spread whatever type name the server returns.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename",Collections.<ResponseField.Condition>emptyList())
        };

        @Override
        public SearchRatesForPropertyQuery.PropertyRates.Fragments map(ResponseReader reader) {
          // PropertyRatesResults is built from the same object level as __typename. If
          // readFragment returns null, the Fragments constructor's null check fails instead of
          // yielding an empty wrapper.
          final PropertyRatesResults propertyRatesResults = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<PropertyRatesResults>() {
                @Override
                public PropertyRatesResults read(ResponseReader reader) {
                  return propertyRatesResultsFieldMapper.map(reader);
                }
              });
          return new SearchRatesForPropertyQuery.PropertyRates.Fragments(propertyRatesResults);
        }
      }
    }
  }
}

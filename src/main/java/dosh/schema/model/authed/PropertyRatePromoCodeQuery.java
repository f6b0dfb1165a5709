/*
 * Defines one GraphQL query that sends five required strings (a search session, a property, a
 * rate, a financial term and a promo code) and reads back a status, an optional message and an
 * optional rate. The outer class holds the query text, its operation id and name, and the
 * variables. It hands request-body building and response parsing to Apollo helpers, which call
 * back into variables() and responseFieldMapper(). Parsing runs top down: Data.Mapper reads the
 * root field, PropertyRatePromoCode.Mapper reads its four fields, and Rate.Mapper reads the
 * typename and then hands the rest of the rate to the PropertyRateDetails fragment mapper. Each
 * marshaller writes the same tree back out in the same field order, and both the constructor and
 * Builder.build reject a null variable.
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

import dosh.schema.model.authed.fragment.PropertyRateDetails;
import dosh.schema.model.authed.type.CustomType;
import dosh.schema.model.authed.type.PropertyRatePromoCodeStatus;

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
 * The raw and wrapped data types are both Data, so wrapData returns its argument unchanged; the
 * only per-instance state is the final variables object.
 */
public final class PropertyRatePromoCodeQuery implements Query<PropertyRatePromoCodeQuery.Data, PropertyRatePromoCodeQuery.Data, PropertyRatePromoCodeQuery.Variables> {
  /**
   * Returned by operationId(); the request body composer uses it to name this exact document when
   * persisted queries are requested, so it and QUERY_DOCUMENT have to change together.
   */
  public static final String OPERATION_ID = "5a2a91ebb6c2634fd288af1ca445c6bfa807060117428a95fa43193af46c0f8d";
  
  /**
   * Minified once when the class loads. The five declared variables must line up with the keys
   * Variables writes, and the selected fields must line up with what the mappers below and the
   * PropertyRateDetails mapper read.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query PropertyRatePromoCode($searchSessionId: ID!, $propertyId: ID!, $rateId: ID!, $financialTerm: String!, $promoCode: String!) {\n" +
    "  propertyRatePromoCode(searchSessionId: $searchSessionId, propertyId: $propertyId, rateId: $rateId, financialTerm: $financialTerm, promoCode: $promoCode) {\n" +
    "    __typename\n" +
    "    status\n" +
    "    statusMessage\n" +
    "    rate {\n" +
    "      __typename\n" +
    "      ... propertyRateDetails\n" +
    "    }\n" +
    "  }\n" +
    "}\n" +
    "fragment propertyRateDetails on PropertyRate {\n" +
    "  __typename\n" +
    "  rateId\n" +
    "  name\n" +
    "  description\n" +
    "  rateMessage\n" +
    "  financialTerm\n" +
    "  gateway\n" +
    "  avgNightlyCost {\n" +
    "    __typename\n" +
    "    ... moneyDetails\n" +
    "  }\n" +
    "  avgNightlyCostMinusCashBack {\n" +
    "    __typename\n" +
    "    ... moneyDetails\n" +
    "  }\n" +
    "  bookingCostSummary {\n" +
    "    __typename\n" +
    "    totalCashBack {\n" +
    "      __typename\n" +
    "      ... cashBackDetails\n" +
    "    }\n" +
    "    totalCashBackText\n" +
    "    totalCashBackSubtext\n" +
    "    taxesAndFees {\n" +
    "      __typename\n" +
    "      ... moneyDetails\n" +
    "    }\n" +
    "    totalCost {\n" +
    "      __typename\n" +
    "      ... moneyDetails\n" +
    "    }\n" +
    "    totalBookingCost {\n" +
    "      __typename\n" +
    "      ... moneyDetails\n" +
    "    }\n" +
    "  }\n" +
    "  cashBackBonus {\n" +
    "    __typename\n" +
    "    title\n" +
    "    headline\n" +
    "    cashBack {\n" +
    "      __typename\n" +
    "      ... cashBackDetails\n" +
    "    }\n" +
    "    promoCode\n" +
    "  }\n" +
    "  totalCashBackWithBonus {\n" +
    "    __typename\n" +
    "    ... cashBackMoneyDetails\n" +
    "  }\n" +
    "  refundable\n" +
    "}\n" +
    "fragment moneyDetails on Money {\n" +
    "  __typename\n" +
    "  currency\n" +
    "  amount\n" +
    "  scaleFactor\n" +
    "  display\n" +
    "  formattingLocale\n" +
    "}\n" +
    "fragment cashBackMoneyDetails on CashBackMoney {\n" +
    "  __typename\n" +
    "  amount {\n" +
    "    __typename\n" +
    "    ... moneyDetails\n" +
    "  }\n" +
    "  display\n" +
    "  label\n" +
    "  modifier {\n" +
    "    __typename\n" +
    "    ... cashBackModifierDetails\n" +
    "  }\n" +
    "}\n" +
    "fragment cashBackModifierDetails on CashBackModifier {\n" +
    "  __typename\n" +
    "  ... on CashBackAmplifiedTimeRange {\n" +
    "    cashBack {\n" +
    "      __typename\n" +
    "      ... cashBackFixedWithoutModifierDetails\n" +
    "    }\n" +
    "    start\n" +
    "    end\n" +
    "  }\n" +
    "  ... on CashBackAmplifiedCountdown {\n" +
    "    cashBack {\n" +
    "      __typename\n" +
    "      ... cashBackFixedWithoutModifierDetails\n" +
    "    }\n" +
    "    end\n" +
    "  }\n" +
    "  ... on CashBackAmplified {\n" +
    "    cashBack {\n" +
    "      __typename\n" +
    "      ... cashBackFixedWithoutModifierDetails\n" +
    "    }\n" +
    "  }\n" +
    "}\n" +
    "fragment cashBackFixedWithoutModifierDetails on CashBackFixed {\n" +
    "  __typename\n" +
    "  ... on CashBackPercentage {\n" +
    "    basisPoints\n" +
    "    display\n" +
    "    label\n" +
    "  }\n" +
    "  ... on CashBackMoney {\n" +
    "    amount {\n" +
    "      __typename\n" +
    "      ... moneyDetails\n" +
    "    }\n" +
    "    label\n" +
    "    display\n" +
    "  }\n" +
    "}\n" +
    "fragment cashBackDetails on CashBack {\n" +
    "  __typename\n" +
    "  analyticType\n" +
    "  analyticAmount\n" +
    "  display\n" +
    "}"
  );
  
  /**
   * Fixed name returned by name(); it is the same name that follows the query keyword in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "PropertyRatePromoCode";
    }
  };
  
  /**
   * Set once in the constructor and never replaced, so every request body built from this object
   * carries the same values.
   */
  private final PropertyRatePromoCodeQuery.Variables variables;
  
  /**
   * All five variables are required, as their non-null types in the document demand; a null
   * argument fails at the check naming it, before any Variables object is built.
   */
  public PropertyRatePromoCodeQuery(@NotNull String searchSessionId, @NotNull String propertyId,
      @NotNull String rateId, @NotNull String financialTerm, @NotNull String promoCode) {
    Utils.checkNotNull(searchSessionId, "searchSessionId == null");
    Utils.checkNotNull(propertyId, "propertyId == null");
    Utils.checkNotNull(rateId, "rateId == null");
    Utils.checkNotNull(financialTerm, "financialTerm == null");
    Utils.checkNotNull(promoCode, "promoCode == null");
    this.variables = new Variables(searchSessionId, propertyId, rateId, financialTerm, promoCode);
  }
  
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }
  
  @Override
  public PropertyRatePromoCodeQuery.Variables variables() {
    return variables;
  }
  
  /**
   * Returns a new mapper on each call, and each mapper creates its own nested child mappers, so no
   * mapper state is shared between parses.
   */
  @Override
  public ResponseFieldMapper<PropertyRatePromoCodeQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }
  
  /**
   * Alternative to the constructor that sets the variables by name in any order; Builder.build
   * performs the null checks.
   */
  public static Builder builder() {
    return new Builder();
  }
  
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }
  
  /**
   * Apollo's parser reads the response envelope and uses responseFieldMapper() for the data part,
   * with the given adapters decoding custom scalars.
   */
  @Override
  public Response<Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }
  
  /**
   * Wraps the bytes in a new okio Buffer so the source-based overload does the actual parsing.
   */
  @Override
  public Response<Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }
  
  /**
   * Both single-argument overloads fall back to the default adapters and end in the two-argument
   * source overload.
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
   * Passes autoPersistQueries false and withQueryDocument true, so the body carries the full
   * document text along with the variables.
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
   * Lets callers choose persisted-query mode and whether to include the document text; with
   * withQueryDocument false, only OPERATION_ID identifies the document.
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
  
  @Override
  public PropertyRatePromoCodeQuery.Data wrapData(PropertyRatePromoCodeQuery.Data data) {
    return data;
  }
  
  /**
   * Holds the five values in two forms: as typed fields for the getters and the marshaller, and as
   * an insertion-ordered map for valueMap().
   */
  public final static class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps the put order from the constructor, so valueMap() lists keys in the
     * order the query declares them; transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
    
    private final String searchSessionId;
    
    private final String propertyId;
    
    private final String rateId;
    
    private final String financialTerm;
    
    private final String promoCode;
    
    /**
     * Package-private, so callers create variables through the outer constructor or Builder, which
     * run the null checks that this constructor skips.
     */
    Variables(@NotNull String searchSessionId, @NotNull String propertyId, @NotNull String rateId,
        @NotNull String financialTerm, @NotNull String promoCode) {
      this.searchSessionId = searchSessionId;
      this.propertyId = propertyId;
      this.rateId = rateId;
      this.financialTerm = financialTerm;
      this.promoCode = promoCode;
      // Each key must equal a variable name in QUERY_DOCUMENT and a variableName in the argument
      // maps of Data.$responseFields.
      this.valueMap.put("searchSessionId", searchSessionId);
      this.valueMap.put("propertyId", propertyId);
      this.valueMap.put("rateId", rateId);
      this.valueMap.put("financialTerm", financialTerm);
      this.valueMap.put("promoCode", promoCode);
    }
    
    public @NotNull String searchSessionId() {
      return searchSessionId;
    }
    
    public @NotNull String propertyId() {
      return propertyId;
    }
    
    public @NotNull String rateId() {
      return rateId;
    }
    
    public @NotNull String financialTerm() {
      return financialTerm;
    }
    
    public @NotNull String promoCode() {
      return promoCode;
    }
    
    /**
     * Returns a read-only view, so callers cannot add or remove variables; the backing map is
     * never changed after construction.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
    
    /**
     * Writes the variables into the request body. The marshaller reads only final fields, so
     * running it more than once gives the same output.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The three identifiers are written as the ID custom type so the configured scalar
          // adapter encodes them, matching their ID! declarations; the last two are plain strings,
          // matching String!.
          writer.writeCustom("searchSessionId", CustomType.ID, searchSessionId);
          writer.writeCustom("propertyId", CustomType.ID, propertyId);
          writer.writeCustom("rateId", CustomType.ID, rateId);
          writer.writeString("financialTerm", financialTerm);
          writer.writeString("promoCode", promoCode);
        }
      };
    }
  }
  
  /**
   * Root of the response tree; it holds the single top-level field, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Each of the five arguments is a map with kind Variable and a variableName, telling Apollo to
     * take the argument's value from the operation's variables rather than from a literal; the
     * true flag marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("propertyRatePromoCode", "propertyRatePromoCode", new UnmodifiableMapBuilder<String, Object>(5)
        .put("searchSessionId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "searchSessionId")
        .build())
        .put("propertyId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "propertyId")
        .build())
        .put("rateId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "rateId")
        .build())
        .put("financialTerm", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "financialTerm")
        .build())
        .put("promoCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "promoCode")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };
    
    final @Nullable PropertyRatePromoCode propertyRatePromoCode;
    
    /**
     * Caches for toString and hashCode, plus a flag recording that the hash has been computed;
     * transient keeps them out of serialization, and volatile makes a stored value visible to
     * other threads.
     */
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public Data(@Nullable PropertyRatePromoCode propertyRatePromoCode) {
      this.propertyRatePromoCode = propertyRatePromoCode;
    }
    
    public @Nullable PropertyRatePromoCode propertyRatePromoCode() {
      return this.propertyRatePromoCode;
    }
    
    /**
     * Writes the root field back out; a null child is written as a null object, not skipped.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], propertyRatePromoCode != null ? propertyRatePromoCode.marshaller() : null);
        }
      };
    }
    
    /**
     * Built on the first call and reused afterwards; the field it reads is final, so a race
     * between threads only builds the same string twice.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "propertyRatePromoCode=" + propertyRatePromoCode
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PropertyRatePromoCodeQuery.Data) {
        PropertyRatePromoCodeQuery.Data that = (PropertyRatePromoCodeQuery.Data) o;
        return ((this.propertyRatePromoCode == null) ? (that.propertyRatePromoCode == null) : this.propertyRatePromoCode.equals(that.propertyRatePromoCode));
      }
      return false;
    }
    
    /**
     * Starts at 1, multiplies by 1000003 and XORs in the child's hash; with a null child that
     * gives 1000003 ^ 0 = 1000003. The hash is stored before the flag is set, so a thread that
     * sees the flag as true also sees the stored hash, and a hash that happens to be 0 is still
     * cached.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (propertyRatePromoCode == null) ? 0 : propertyRatePromoCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    /**
     * One child mapper is created per Data mapper and reused for the root object it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final PropertyRatePromoCode.Mapper propertyRatePromoCodeFieldMapper = new PropertyRatePromoCode.Mapper();
      
      @Override
      public PropertyRatePromoCodeQuery.Data map(ResponseReader reader) {
        // readObject passes a nested reader to the callback only when the JSON value is present; a
        // JSON null leaves propertyRatePromoCode null without calling the child mapper.
        final PropertyRatePromoCode propertyRatePromoCode = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<PropertyRatePromoCode>() {
          @Override
          public PropertyRatePromoCode read(ResponseReader reader) {
            return propertyRatePromoCodeFieldMapper.map(reader);
          }
        });
        return new Data(propertyRatePromoCode);
      }
    }
  }
  
  /**
   * Result of the promo code lookup. Typename and status are required, while statusMessage and
   * rate are nullable, as the false and true flags in $responseFields mark.
   */
  public static class PropertyRatePromoCode {
    /**
     * Mapper and marshaller() both refer to these entries by index 0 to 3, so the array order
     * fixes both the read order and the write order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("statusMessage", "statusMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("rate", "rate", null, true, Collections.<ResponseField.Condition>emptyList())
    };
    
    final @NotNull String __typename;
    
    /**
     * Held as the enum type here, while the response JSON and the marshaller use its raw string
     * value.
     */
    final @NotNull PropertyRatePromoCodeStatus status;
    
    final @Nullable String statusMessage;
    
    final @Nullable Rate rate;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * A null typename or status fails the check, with the field's name in the message; the two
     * nullable fields are stored as given.
     */
    public PropertyRatePromoCode(@NotNull String __typename, @NotNull PropertyRatePromoCodeStatus status,
        @Nullable String statusMessage, @Nullable Rate rate) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.status = Utils.checkNotNull(status, "status == null");
      this.statusMessage = statusMessage;
      this.rate = rate;
    }
    
    public @NotNull String __typename() {
      return this.__typename;
    }
    
    public @NotNull PropertyRatePromoCodeStatus status() {
      return this.status;
    }
    
    public @Nullable String statusMessage() {
      return this.statusMessage;
    }
    
    public @Nullable Rate rate() {
      return this.rate;
    }
    
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the enum's raw string, which is the form Mapper turns back into the enum.
          writer.writeString($responseFields[1], status.rawValue());
          writer.writeString($responseFields[2], statusMessage);
          writer.writeObject($responseFields[3], rate != null ? rate.marshaller() : null);
        }
      };
    }
    
    /**
     * Includes the nested rate's own string, which the rate caches separately.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PropertyRatePromoCode{"
          + "__typename=" + __typename + ", "
          + "status=" + status + ", "
          + "statusMessage=" + statusMessage + ", "
          + "rate=" + rate
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PropertyRatePromoCode) {
        PropertyRatePromoCode that = (PropertyRatePromoCode) o;
        // __typename and status are compared without null checks because the constructor rules out
        // null for both.
        return this.__typename.equals(that.__typename)
         && this.status.equals(that.status)
         && ((this.statusMessage == null) ? (that.statusMessage == null) : this.statusMessage.equals(that.statusMessage))
         && ((this.rate == null) ? (that.rate == null) : this.rate.equals(that.rate));
      }
      return false;
    }
    
    /**
     * Uses the same scheme as Data.hashCode over the four fields in declaration order: multiply by
     * 1000003, then XOR in the next hash, using 0 for a null optional field. Because equals
     * compares the same four fields, equal objects give equal hashes.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= (statusMessage == null) ? 0 : statusMessage.hashCode();
        h *= 1000003;
        h ^= (rate == null) ? 0 : rate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<PropertyRatePromoCode> {
      final Rate.Mapper rateFieldMapper = new Rate.Mapper();
      
      @Override
      public PropertyRatePromoCode map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Status arrives as a string and is converted with safeValueOf. A missing string gives a
        // null status, which the constructor's check then rejects.
        final String statusStr = reader.readString($responseFields[1]);
        final PropertyRatePromoCodeStatus status = statusStr != null ? PropertyRatePromoCodeStatus.safeValueOf(statusStr) : null;
        final String statusMessage = reader.readString($responseFields[2]);
        // rate is nullable, so a JSON null yields a null Rate and rateFieldMapper is not called.
        final Rate rate = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Rate>() {
          @Override
          public Rate read(ResponseReader reader) {
            return rateFieldMapper.map(reader);
          }
        });
        return new PropertyRatePromoCode(__typename, status, statusMessage, rate);
      }
    }
  }
  
  /**
   * Wrapper around the rate object; it keeps the typename itself and passes the object's remaining
   * fields to the fragment held in Fragments.
   */
  public static class Rate {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };
    
    final @NotNull String __typename;
    
    /**
     * Never null after construction, so equals and hashCode use it without a null check.
     */
    private final Fragments fragments;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public Rate(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }
    
    public @NotNull String __typename() {
      return this.__typename;
    }
    
    public Fragments fragments() {
      return this.fragments;
    }
    
    /**
     * Writes the typename and then lets the fragment write its fields into the same writer, so the
     * fragment's fields sit beside __typename in one object rather than under a new key.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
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
        $toString = "Rate{"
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
      if (o instanceof Rate) {
        Rate that = (Rate) o;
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
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<Rate> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();
      
      /**
       * The fragments mapper receives the same reader instead of a nested one, because the
       * fragment spread places its fields directly inside rate.
       */
      @Override
      public Rate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Rate(__typename, fragments);
      }
    }
    
    /**
     * Groups the fragment spreads inside rate; there is exactly one, and it is required.
     */
    public static class Fragments {
      final PropertyRateDetails propertyRateDetails;
      
      private transient volatile String $toString;
      
      private transient volatile int $hashCode;
      
      private transient volatile boolean $hashCodeMemoized;
      
      public Fragments(@NotNull PropertyRateDetails propertyRateDetails) {
        this.propertyRateDetails = Utils.checkNotNull(propertyRateDetails, "propertyRateDetails == null");
      }
      
      public @NotNull PropertyRateDetails propertyRateDetails() {
        return this.propertyRateDetails;
      }
      
      /**
       * writeFragment merges the fragment's own marshaller output into the current object instead
       * of creating a child field.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(propertyRateDetails.marshaller());
          }
        };
      }
      
      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "propertyRateDetails=" + propertyRateDetails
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
          return this.propertyRateDetails.equals(that.propertyRateDetails);
        }
        return false;
      }
      
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= propertyRateDetails.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }
      
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Entry handed to readFragment; its empty condition list puts no type condition on reading
         * the fragment.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };
        
        final PropertyRateDetails.Mapper propertyRateDetailsFieldMapper = new PropertyRateDetails.Mapper();
        
        @Override
        public Fragments map(ResponseReader reader) {
          // The fragment is required, so a null result here would make the Fragments constructor's
          // check fail.
          final PropertyRateDetails propertyRateDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<PropertyRateDetails>() {
            @Override
            public PropertyRateDetails read(ResponseReader reader) {
              return propertyRateDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(propertyRateDetails);
        }
      }
    }
  }
  
  /**
   * Collects the five variables through chained setters. Fields stay null until they are set, and
   * setting one twice keeps the last value.
   */
  public static final class Builder {
    private String searchSessionId;
    
    private String propertyId;
    
    private String rateId;
    
    private String financialTerm;
    
    private String promoCode;
    
    Builder() {
    }
    
    /**
     * The setters store values without checking them; a null is caught only in build().
     */
    public Builder searchSessionId(@NotNull String searchSessionId) {
      this.searchSessionId = searchSessionId;
      return this;
    }
    
    public Builder propertyId(@NotNull String propertyId) {
      this.propertyId = propertyId;
      return this;
    }
    
    public Builder rateId(@NotNull String rateId) {
      this.rateId = rateId;
      return this;
    }
    
    public Builder financialTerm(@NotNull String financialTerm) {
      this.financialTerm = financialTerm;
      return this;
    }
    
    public Builder promoCode(@NotNull String promoCode) {
      this.promoCode = promoCode;
      return this;
    }
    
    /**
     * Fails on the first unset or null variable in declaration order, so a builder missing both
     * rateId and promoCode reports rateId. The constructor then repeats the same checks.
     */
    public PropertyRatePromoCodeQuery build() {
      Utils.checkNotNull(searchSessionId, "searchSessionId == null");
      Utils.checkNotNull(propertyId, "propertyId == null");
      Utils.checkNotNull(rateId, "rateId == null");
      Utils.checkNotNull(financialTerm, "financialTerm == null");
      Utils.checkNotNull(promoCode, "promoCode == null");
      return new PropertyRatePromoCodeQuery(searchSessionId, propertyId, rateId, financialTerm, promoCode);
    }
  }
}

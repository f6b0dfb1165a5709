/*
 * Sends one GraphQL query about whether a single rate is bookable, keyed by search session,
 * property, rate, financial term and rate type, and turns the JSON reply into immutable value
 * objects. The outer class supplies the minified document, id, name and a Variables holder that
 * the request composer serialises. Replies enter through parse, which hands a reader to
 * Data.Mapper; each mapper reads fields in its $responseFields order and delegates nested objects
 * to child mappers it owns. Each value type's marshaller writes those fields back in the same
 * order, so mappers and marshallers must change together.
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

import dosh.schema.model.authed.fragment.MoneyDetails;
import dosh.schema.model.authed.fragment.PropertyRateDetails;
import dosh.schema.model.authed.fragment.RateChangeAlertDetails;
import dosh.schema.model.authed.type.BookingRateType;
import dosh.schema.model.authed.type.CustomType;
import dosh.schema.model.authed.type.PropertyAvailabilityChangeStatus;
import dosh.schema.model.authed.type.PropertyBookingStatus;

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
 * Query whose raw data type and wrapped result type are both Data, so wrapData has nothing to
 * convert; an instance is immutable once built and carries only its Variables, while the document,
 * id and name are shared constants.
 */
public final class BookingRateAvailabilityQuery implements Query<BookingRateAvailabilityQuery.Data, BookingRateAvailabilityQuery.Data, BookingRateAvailabilityQuery.Variables> {
  /**
   * Constant across every instance because the arguments travel separately in Variables;
   * operationId() returns it unchanged.
   */
  public static final String OPERATION_ID = "9bcde3b2a47306776606790e5c6043229336cfe2c60a74df7c6c578f49768625";

  /**
   * Minified once when the class loads and reused by every request. Every fragment spread in the
   * selection, including spreads that appear only inside other fragments, has its definition in
   * this text, because GraphQL rejects a document that uses an undefined fragment. The fields
   * selected under bookingRateAvailability must match the $responseFields arrays of the nested
   * classes below: a field dropped here but still read by a mapper reaches a non-null check as
   * null and fails. The variable types declared here (three ID!, one String!, one
   * BookingRateType!) match how Variables.marshaller writes each value.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query BookingRateAvailability($searchSessionId: ID!, $propertyId: ID!, $rateId: ID!, $financialTerm: String!, $rateType: BookingRateType!) {\n"
        + "  bookingRateAvailability(searchSessionId: $searchSessionId, propertyId: $propertyId, rateId: $rateId, financialTerm: $financialTerm, rateType: $rateType) {\n"
        + "    __typename\n"
        + "    rate {\n"
        + "      __typename\n"
        + "      ... propertyRateDetails\n"
        + "      flags {\n"
        + "        __typename\n"
        + "        fallbackComparableRate {\n"
        + "          __typename\n"
        + "          totalAmount {\n"
        + "            __typename\n"
        + "            ... moneyDetails\n"
        + "          }\n"
        + "          cashBackAmount {\n"
        + "            __typename\n"
        + "            ... moneyDetails\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "    resortFeeText\n"
        + "    policyText\n"
        + "    legalText\n"
        + "    status\n"
        + "    statusExplanation {\n"
        + "      __typename\n"
        + "      title\n"
        + "      body\n"
        + "      propertyId\n"
        + "      searchSessionId\n"
        + "      availabilityStatus\n"
        + "    }\n"
        + "    rateChangeExplanation {\n"
        + "      __typename\n"
        + "      ... rateChangeAlertDetails\n"
        + "    }\n"
        + "    cancellationPolicy\n"
        + "    cancellationFeeText\n"
        + "  }\n"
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
        + "fragment rateChangeAlertDetails on RateChangeAlert {\n"
        + "  __typename\n"
        + "  title\n"
        + "  subtitle\n"
        + "  body\n"
        + "  button\n"
        + "  rate {\n"
        + "    __typename\n"
        + "    rateId\n"
        + "    gateway\n"
        + "    name\n"
        + "    description\n"
        + "    rateMessage\n"
        + "    financialTerm\n"
        + "    avgNightlyCost {\n"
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
        + "    refundable\n"
        + "  }\n"
        + "  rateChangeStatus\n"
        + "}"
  );

  /**
   * Shared anonymous OperationName whose name matches the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "BookingRateAvailability";
    }
  };

  /**
   * Built once by the constructor and never reassigned, so variables() always returns the same
   * object for an instance.
   */
  private final BookingRateAvailabilityQuery.Variables variables;

  /**
   * Each of the five arguments must be non-null; empty strings pass these checks unchanged.
   */
  public BookingRateAvailabilityQuery(@NotNull String searchSessionId,
      @NotNull String propertyId, @NotNull String rateId, @NotNull String financialTerm,
      @NotNull BookingRateType rateType) {
    // The checks run before Variables is created, so a null argument fails here with a message
    // naming that argument and no partially built query exists.
    Utils.checkNotNull(searchSessionId, "searchSessionId == null");
    Utils.checkNotNull(propertyId, "propertyId == null");
    Utils.checkNotNull(rateId, "rateId == null");
    Utils.checkNotNull(financialTerm, "financialTerm == null");
    Utils.checkNotNull(rateType, "rateType == null");
    variables = new BookingRateAvailabilityQuery.Variables(searchSessionId, propertyId, rateId, financialTerm, rateType);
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
   * Identity, since the wrapped type and the raw data type are the same Data class.
   */
  @Override
  public BookingRateAvailabilityQuery.Data wrapData(BookingRateAvailabilityQuery.Data data) {
    return data;
  }

  @Override
  public BookingRateAvailabilityQuery.Variables variables() {
    return variables;
  }

  /**
   * A new Data.Mapper per call; each mapper builds its own child mappers in field initialisers, so
   * no mapper instances are shared between calls.
   */
  @Override
  public ResponseFieldMapper<BookingRateAvailabilityQuery.Data> responseFieldMapper() {
    return new BookingRateAvailabilityQuery.Data.Mapper();
  }

  /**
   * The Builder starts with every field null; build() rejects any that are still unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public @NotNull OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every other parse overload ends here; the library parser reads the JSON from the source and
   * maps its data through this operation.
   */
  @Override
  public Response<BookingRateAvailabilityQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<BookingRateAvailabilityQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // An okio Buffer is itself a BufferedSource, so writing the bytes into a new Buffer lets this
    // overload reuse the stream-based parse without a second parsing path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<BookingRateAvailabilityQuery.Data> parse(final BufferedSource source) throws
      IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT, so adapters registered elsewhere by the caller are
    // not applied.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Same default adapters as the source overload, after wrapping the bytes as the byte-string
   * overload does.
   */
  @Override
  public Response<BookingRateAvailabilityQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Passes false for autoPersistQueries and true for withQueryDocument, so the body always
    // carries the full document text.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Identical to the adapter overload except that ScalarTypeAdapters.DEFAULT is used.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Passes both flags straight to the composer, so the caller decides whether the document text
    // is included.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Collects the five arguments through chained setters; nothing is validated until build(), so a
   * builder can sit partly filled.
   */
  public static final class Builder {
    private @NotNull String searchSessionId;

    private @NotNull String propertyId;

    private @NotNull String rateId;

    private @NotNull String financialTerm;

    private @NotNull BookingRateType rateType;

    Builder() {
    }

    /**
     * Stores the value as given, null included; the check happens only in build().
     */
    public Builder searchSessionId(@NotNull String searchSessionId) {
      this.searchSessionId = searchSessionId;
      return this;
    }

    /**
     * Like the other setters, a second call simply overwrites the earlier value.
     */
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

    /**
     * The enum itself is stored; its raw string form is produced later by Variables.marshaller.
     */
    public Builder rateType(@NotNull BookingRateType rateType) {
      this.rateType = rateType;
      return this;
    }

    /**
     * A setter that was never called leaves its field null and fails here with a message naming
     * that field; the constructor then repeats the same five checks.
     */
    public BookingRateAvailabilityQuery build() {
      Utils.checkNotNull(searchSessionId, "searchSessionId == null");
      Utils.checkNotNull(propertyId, "propertyId == null");
      Utils.checkNotNull(rateId, "rateId == null");
      Utils.checkNotNull(financialTerm, "financialTerm == null");
      Utils.checkNotNull(rateType, "rateType == null");
      return new BookingRateAvailabilityQuery(searchSessionId, propertyId, rateId, financialTerm, rateType);
    }
  }

  /**
   * Holds the five arguments both as typed fields and as an ordered name-to-value map, so the
   * request composer can read either form.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps entries in insertion order, so valueMap() iterates searchSessionId,
     * propertyId, rateId, financialTerm, rateType; transient keeps it out of Java serialisation.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String searchSessionId;

    private final @NotNull String propertyId;

    private final @NotNull String rateId;

    private final @NotNull String financialTerm;

    private final @NotNull BookingRateType rateType;

    /**
     * Package-private: only the outer constructor creates Variables, after it has rejected null
     * arguments.
     */
    Variables(@NotNull String searchSessionId, @NotNull String propertyId, @NotNull String rateId,
        @NotNull String financialTerm, @NotNull BookingRateType rateType) {
      this.searchSessionId = searchSessionId;
      this.propertyId = propertyId;
      this.rateId = rateId;
      this.financialTerm = financialTerm;
      this.rateType = rateType;
      // The order of these puts fixes the map's iteration order; the map stores the rateType enum,
      // while the marshaller writes its raw string.
      this.valueMap.put("searchSessionId", searchSessionId);
      this.valueMap.put("propertyId", propertyId);
      this.valueMap.put("rateId", rateId);
      this.valueMap.put("financialTerm", financialTerm);
      this.valueMap.put("rateType", rateType);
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

    public @NotNull BookingRateType rateType() {
      return rateType;
    }

    /**
     * Returns a read-only view of the internal map, so callers cannot add or remove entries; the
     * map itself is never changed after construction.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the five arguments under the names the document declares; a new marshaller is created
     * per call, each reading the same final fields.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The three ID values go through writeCustom with CustomType.ID, so the ID scalar
          // adapter in use decides their encoding.
          writer.writeCustom("searchSessionId", CustomType.ID, searchSessionId);
          writer.writeCustom("propertyId", CustomType.ID, propertyId);
          writer.writeCustom("rateId", CustomType.ID, rateId);
          writer.writeString("financialTerm", financialTerm);
          // The enum is sent as rawValue(), the string the server's BookingRateType expects,
          // rather than the Java constant name.
          writer.writeString("rateType", rateType.rawValue());
        }
      };
    }
  }

  /**
   * Object under the root field; __typename, legalText and status are required and every other
   * field may be absent.
   */
  public static class BookingRateAvailability  {
    /**
     * Position matters: the marshaller and Mapper address entries by index, so inserting or
     * reordering an entry shifts every later index. The fourth argument marks optional fields;
     * here __typename, legalText and status are false, which matches the non-null checks in the
     * constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("rate", "rate", null, true, Collections.emptyList()),
      ResponseField.forString("resortFeeText", "resortFeeText", null, true, Collections.emptyList()),
      ResponseField.forString("policyText", "policyText", null, true, Collections.emptyList()),
      ResponseField.forString("legalText", "legalText", null, false, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList()),
      ResponseField.forObject("statusExplanation", "statusExplanation", null, true, Collections.emptyList()),
      ResponseField.forObject("rateChangeExplanation", "rateChangeExplanation", null, true, Collections.emptyList()),
      ResponseField.forString("cancellationPolicy", "cancellationPolicy", null, true, Collections.emptyList()),
      ResponseField.forString("cancellationFeeText", "cancellationFeeText", null, true, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Rate rate;

    final @Nullable String resortFeeText;

    final @Nullable String policyText;

    final @NotNull String legalText;

    /**
     * Held as the PropertyBookingStatus enum and converted to and from its raw string only at the
     * mapping and marshalling edges.
     */
    final @NotNull PropertyBookingStatus status;

    final @Nullable StatusExplanation statusExplanation;

    final @Nullable RateChangeExplanation rateChangeExplanation;

    final @Nullable String cancellationPolicy;

    final @Nullable String cancellationFeeText;

    /**
     * Lazily built string cache; transient so it is not serialised and volatile so other threads
     * see it once it is set.
     */
    private transient volatile String $toString;

    /**
     * Cached hash, valid only once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    /**
     * Set after $hashCode is stored, so a thread that reads true also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename, legalText and status are checked; the seven nullable fields are stored as
     * passed, null included.
     */
    public BookingRateAvailability(@NotNull String __typename, @Nullable Rate rate,
        @Nullable String resortFeeText, @Nullable String policyText, @NotNull String legalText,
        @NotNull PropertyBookingStatus status, @Nullable StatusExplanation statusExplanation,
        @Nullable RateChangeExplanation rateChangeExplanation, @Nullable String cancellationPolicy,
        @Nullable String cancellationFeeText) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.rate = rate;
      this.resortFeeText = resortFeeText;
      this.policyText = policyText;
      this.legalText = Utils.checkNotNull(legalText, "legalText == null");
      this.status = Utils.checkNotNull(status, "status == null");
      this.statusExplanation = statusExplanation;
      this.rateChangeExplanation = rateChangeExplanation;
      this.cancellationPolicy = cancellationPolicy;
      this.cancellationFeeText = cancellationFeeText;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Rate rate() {
      return this.rate;
    }

    public @Nullable String resortFeeText() {
      return this.resortFeeText;
    }

    public @Nullable String policyText() {
      return this.policyText;
    }

    public @NotNull String legalText() {
      return this.legalText;
    }

    public @NotNull PropertyBookingStatus status() {
      return this.status;
    }

    public @Nullable StatusExplanation statusExplanation() {
      return this.statusExplanation;
    }

    public @Nullable RateChangeExplanation rateChangeExplanation() {
      return this.rateChangeExplanation;
    }

    public @Nullable String cancellationPolicy() {
      return this.cancellationPolicy;
    }

    public @Nullable String cancellationFeeText() {
      return this.cancellationFeeText;
    }

    /**
     * Writes the ten fields in $responseFields order, the same order the Mapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // An absent nested object is written as a null marshaller, which becomes a JSON null
          // rather than an omitted key.
          writer.writeObject($responseFields[1], rate != null ? rate.marshaller() : null);
          writer.writeString($responseFields[2], resortFeeText);
          writer.writeString($responseFields[3], policyText);
          writer.writeString($responseFields[4], legalText);
          // The enum is written as its raw string, matching how the Mapper turns that string back
          // into an enum.
          writer.writeString($responseFields[5], status.rawValue());
          writer.writeObject($responseFields[6], statusExplanation != null ? statusExplanation.marshaller() : null);
          writer.writeObject($responseFields[7], rateChangeExplanation != null ? rateChangeExplanation.marshaller() : null);
          writer.writeString($responseFields[8], cancellationPolicy);
          writer.writeString($responseFields[9], cancellationFeeText);
        }
      };
    }

    /**
     * Every field is final, so the string built on the first call never goes stale; two threads
     * racing on the first call both build the same text, and either write is fine.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BookingRateAvailability{"
          + "__typename=" + __typename + ", "
          + "rate=" + rate + ", "
          + "resortFeeText=" + resortFeeText + ", "
          + "policyText=" + policyText + ", "
          + "legalText=" + legalText + ", "
          + "status=" + status + ", "
          + "statusExplanation=" + statusExplanation + ", "
          + "rateChangeExplanation=" + rateChangeExplanation + ", "
          + "cancellationPolicy=" + cancellationPolicy + ", "
          + "cancellationFeeText=" + cancellationFeeText
          + "}";
      }
      return $toString;
    }

    /**
     * Optional fields are compared null-safely; the three required ones are compared directly
     * because the constructor never lets them be null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BookingRateAvailability) {
        BookingRateAvailability that = (BookingRateAvailability) o;
        return this.__typename.equals(that.__typename)
         && ((this.rate == null) ? (that.rate == null) : this.rate.equals(that.rate))
         && ((this.resortFeeText == null) ? (that.resortFeeText == null) : this.resortFeeText.equals(that.resortFeeText))
         && ((this.policyText == null) ? (that.policyText == null) : this.policyText.equals(that.policyText))
         && this.legalText.equals(that.legalText)
         && this.status.equals(that.status)
         && ((this.statusExplanation == null) ? (that.statusExplanation == null) : this.statusExplanation.equals(that.statusExplanation))
         && ((this.rateChangeExplanation == null) ? (that.rateChangeExplanation == null) : this.rateChangeExplanation.equals(that.rateChangeExplanation))
         && ((this.cancellationPolicy == null) ? (that.cancellationPolicy == null) : this.cancellationPolicy.equals(that.cancellationPolicy))
         && ((this.cancellationFeeText == null) ? (that.cancellationFeeText == null) : this.cancellationFeeText.equals(that.cancellationFeeText));
      }
      return false;
    }

    /**
     * Folds fields in declaration order as h = (h * 1000003) ^ fieldHash, wrapping on int
     * overflow, and stores the result together with the memo flag. A null optional field adds 0,
     * so its step only multiplies: with rate null, h after that step is the previous value times
     * 1000003, wrapped.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (rate == null) ? 0 : rate.hashCode();
        h *= 1000003;
        h ^= (resortFeeText == null) ? 0 : resortFeeText.hashCode();
        h *= 1000003;
        h ^= (policyText == null) ? 0 : policyText.hashCode();
        h *= 1000003;
        h ^= legalText.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= (statusExplanation == null) ? 0 : statusExplanation.hashCode();
        h *= 1000003;
        h ^= (rateChangeExplanation == null) ? 0 : rateChangeExplanation.hashCode();
        h *= 1000003;
        h ^= (cancellationPolicy == null) ? 0 : cancellationPolicy.hashCode();
        h *= 1000003;
        h ^= (cancellationFeeText == null) ? 0 : cancellationFeeText.hashCode();
        // The hash is stored before the flag is raised; in the opposite order another thread could
        // see the flag and return the default 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Owns one child mapper per nested object type, created with the Mapper and reused on every
     * map call.
     */
    public static final class Mapper implements ResponseFieldMapper<BookingRateAvailability> {
      final Rate.Mapper rateFieldMapper = new Rate.Mapper();

      final StatusExplanation.Mapper statusExplanationFieldMapper = new StatusExplanation.Mapper();

      final RateChangeExplanation.Mapper rateChangeExplanationFieldMapper = new RateChangeExplanation.Mapper();

      /**
       * Reads each field in $responseFields order and passes the results to the constructor, which
       * enforces the three required fields.
       */
      @Override
      public BookingRateAvailability map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ObjectReader runs only when the JSON value is an object; for a null value readObject
        // returns null without calling the child mapper.
        final Rate rate = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Rate>() {
          @Override
          public Rate read(ResponseReader reader) {
            return rateFieldMapper.map(reader);
          }
        });
        final String resortFeeText = reader.readString($responseFields[2]);
        final String policyText = reader.readString($responseFields[3]);
        final String legalText = reader.readString($responseFields[4]);
        final String statusStr = reader.readString($responseFields[5]);
        // The raw string becomes an enum through safeValueOf; a missing string stays null and the
        // constructor then rejects it.
        final PropertyBookingStatus status = statusStr != null ? PropertyBookingStatus.safeValueOf(statusStr) : null;
        final StatusExplanation statusExplanation = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<StatusExplanation>() {
          @Override
          public StatusExplanation read(ResponseReader reader) {
            return statusExplanationFieldMapper.map(reader);
          }
        });
        final RateChangeExplanation rateChangeExplanation = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<RateChangeExplanation>() {
          @Override
          public RateChangeExplanation read(ResponseReader reader) {
            return rateChangeExplanationFieldMapper.map(reader);
          }
        });
        final String cancellationPolicy = reader.readString($responseFields[8]);
        final String cancellationFeeText = reader.readString($responseFields[9]);
        return new BookingRateAvailability(__typename, rate, resortFeeText, policyText, legalText, status, statusExplanation, rateChangeExplanation, cancellationPolicy, cancellationFeeText);
      }
    }
  }

  /**
   * Pairs its own __typename and flags with the propertyRateDetails fragment, which is read from
   * the same JSON object rather than from a nested one.
   */
  public static class Rate  {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("flags", "flags", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @NotNull Flags flags;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * All three parts are required, so a Rate always has flags and fragment data.
     */
    public Rate(@NotNull String __typename, @NotNull Flags flags, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.flags = Utils.checkNotNull(flags, "flags == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Flags flags() {
      return this.flags;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename and flags, then lets the fragment marshaller write its fields into this
     * same writer, so fragment fields land beside flags in one object, mirroring how Mapper reads
     * them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], flags.marshaller());
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Rate{"
          + "__typename=" + __typename + ", "
          + "flags=" + flags + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * All three fields are non-null, so no null guards are needed; fragment equality comes from
     * PropertyRateDetails.equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Rate) {
        Rate that = (Rate) o;
        return this.__typename.equals(that.__typename)
         && this.flags.equals(that.flags)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Example of the fold for three fields with hashes t, f and g: ((((1000003 ^ t) * 1000003) ^
     * f) * 1000003) ^ g, every product wrapping in int arithmetic.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= flags.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * flagsFieldMapper decodes the nested flags object; fragmentsFieldMapper decodes the fragment
     * fields sitting on the rate object itself.
     */
    public static final class Mapper implements ResponseFieldMapper<Rate> {
      final Flags.Mapper flagsFieldMapper = new Flags.Mapper();

      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Rate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Flags flags = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Flags>() {
          @Override
          public Flags read(ResponseReader reader) {
            return flagsFieldMapper.map(reader);
          }
        });
        // Called on the same reader, not through readObject, because a fragment spread flattens
        // its fields into the enclosing object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Rate(__typename, flags, fragments);
      }
    }

    /**
     * Holder for the one fragment this rate selection spreads, kept as its own type so
     * Rate.fragments() exposes the fragment data as a unit.
     */
    public static class Fragments {
      final @NotNull PropertyRateDetails propertyRateDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull PropertyRateDetails propertyRateDetails) {
        this.propertyRateDetails = Utils.checkNotNull(propertyRateDetails, "propertyRateDetails == null");
      }

      public @NotNull PropertyRateDetails propertyRateDetails() {
        return this.propertyRateDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment's own marshaller emit its fields without opening a
            // nested object.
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

      /**
       * With a single field the fold is h = 1000003 ^ fieldHash; for example a fragment hash of 5
       * gives 1000003 ^ 5 = 1000006.
       */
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

      /**
       * Decodes the propertyRateDetails spread from whatever object the reader is positioned on.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Fragment pseudo-field keyed on __typename; its empty condition list puts no type
         * restriction on the spread.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final PropertyRateDetails.Mapper propertyRateDetailsFieldMapper = new PropertyRateDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The fragment mapper reads the fragment's fields from the current object; whatever it
          // returns goes straight into the Fragments constructor.
          final PropertyRateDetails propertyRateDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<PropertyRateDetails>() {
            @Override
            public PropertyRateDetails read(ResponseReader reader) {
              return propertyRateDetailsFieldMapper.map(reader);
            }
          });
          // The constructor rejects null, so a rate whose fragment data cannot be read fails here
          // instead of yielding a Rate without details.
          return new Fragments(propertyRateDetails);
        }
      }
    }
  }

  /**
   * Wrapper around the optional fallback comparison; its own __typename is the only required
   * field.
   */
  public static class Flags  {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("fallbackComparableRate", "fallbackComparableRate", null, true, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @Nullable FallbackComparableRate fallbackComparableRate;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * fallbackComparableRate is stored as given; null means the server returned no fallback
     * comparison.
     */
    public Flags(@NotNull String __typename, @Nullable FallbackComparableRate fallbackComparableRate) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fallbackComparableRate = fallbackComparableRate;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable FallbackComparableRate fallbackComparableRate() {
      return this.fallbackComparableRate;
    }

    /**
     * Writes __typename, then the fallback object or a JSON null when it is absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], fallbackComparableRate != null ? fallbackComparableRate.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Flags{"
          + "__typename=" + __typename + ", "
          + "fallbackComparableRate=" + fallbackComparableRate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // The fallback is compared null-safely because it is the only optional field here.
      if (o instanceof Flags) {
        Flags that = (Flags) o;
        return this.__typename.equals(that.__typename)
         && ((this.fallbackComparableRate == null) ? (that.fallbackComparableRate == null) : this.fallbackComparableRate.equals(that.fallbackComparableRate));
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
        h ^= (fallbackComparableRate == null) ? 0 : fallbackComparableRate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One FallbackComparableRate mapper per Flags mapper, reused for every object it decodes.
     */
    public static final class Mapper implements ResponseFieldMapper<Flags> {
      final FallbackComparableRate.Mapper fallbackComparableRateFieldMapper = new FallbackComparableRate.Mapper();

      @Override
      public Flags map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readObject skips the child mapper when the JSON value is null, leaving the field null.
        final FallbackComparableRate fallbackComparableRate = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<FallbackComparableRate>() {
          @Override
          public FallbackComparableRate read(ResponseReader reader) {
            return fallbackComparableRateFieldMapper.map(reader);
          }
        });
        return new Flags(__typename, fallbackComparableRate);
      }
    }
  }

  /**
   * Two money amounts, totalAmount and cashBackAmount, both required; each is a separate wrapper
   * class even though both carry the same moneyDetails fragment.
   */
  public static class FallbackComparableRate  {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("totalAmount", "totalAmount", null, false, Collections.emptyList()),
      ResponseField.forObject("cashBackAmount", "cashBackAmount", null, false, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @NotNull TotalAmount totalAmount;

    final @NotNull CashBackAmount cashBackAmount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A FallbackComparableRate cannot exist without both amounts; a missing one fails here.
     */
    public FallbackComparableRate(@NotNull String __typename, @NotNull TotalAmount totalAmount,
        @NotNull CashBackAmount cashBackAmount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.totalAmount = Utils.checkNotNull(totalAmount, "totalAmount == null");
      this.cashBackAmount = Utils.checkNotNull(cashBackAmount, "cashBackAmount == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull TotalAmount totalAmount() {
      return this.totalAmount;
    }

    public @NotNull CashBackAmount cashBackAmount() {
      return this.cashBackAmount;
    }

    /**
     * Both amounts are written through their own marshallers as nested objects, in $responseFields
     * order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], totalAmount.marshaller());
          writer.writeObject($responseFields[2], cashBackAmount.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FallbackComparableRate{"
          + "__typename=" + __typename + ", "
          + "totalAmount=" + totalAmount + ", "
          + "cashBackAmount=" + cashBackAmount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FallbackComparableRate) {
        FallbackComparableRate that = (FallbackComparableRate) o;
        return this.__typename.equals(that.__typename)
         && this.totalAmount.equals(that.totalAmount)
         && this.cashBackAmount.equals(that.cashBackAmount);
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
        h ^= totalAmount.hashCode();
        h *= 1000003;
        h ^= cashBackAmount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper per amount type, so the two amounts are decoded by distinct mapper classes
     * with the same shape.
     */
    public static final class Mapper implements ResponseFieldMapper<FallbackComparableRate> {
      final TotalAmount.Mapper totalAmountFieldMapper = new TotalAmount.Mapper();

      final CashBackAmount.Mapper cashBackAmountFieldMapper = new CashBackAmount.Mapper();

      @Override
      public FallbackComparableRate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Nested object read by TotalAmount.Mapper; a null value would reach the constructor and
        // fail.
        final TotalAmount totalAmount = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<TotalAmount>() {
          @Override
          public TotalAmount read(ResponseReader reader) {
            return totalAmountFieldMapper.map(reader);
          }
        });
        final CashBackAmount cashBackAmount = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<CashBackAmount>() {
          @Override
          public CashBackAmount read(ResponseReader reader) {
            return cashBackAmountFieldMapper.map(reader);
          }
        });
        return new FallbackComparableRate(__typename, totalAmount, cashBackAmount);
      }
    }
  }

  /**
   * Money value made of its __typename plus the moneyDetails fragment, which holds the actual
   * currency and amount fields.
   */
  public static class TotalAmount  {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both parts are required, so every TotalAmount carries fragment data.
     */
    public TotalAmount(@NotNull String __typename, @NotNull Fragments fragments) {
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
     * After __typename, the fragment marshaller writes the money fields into this same object.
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
        $toString = "TotalAmount{"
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
      if (o instanceof TotalAmount) {
        TotalAmount that = (TotalAmount) o;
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

    /**
     * Reads __typename, then the fragment fields from the same object through
     * fragmentsFieldMapper.
     */
    public static final class Mapper implements ResponseFieldMapper<TotalAmount> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public TotalAmount map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same reader, not a nested read, because the moneyDetails spread places its fields
        // directly on this object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new TotalAmount(__typename, fragments);
      }
    }

    /**
     * Holds the moneyDetails fragment of a TotalAmount; it has its own mapper separate from
     * CashBackAmount.Fragments even though the shape is the same.
     */
    public static class Fragments {
      final @NotNull MoneyDetails moneyDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull MoneyDetails moneyDetails) {
        this.moneyDetails = Utils.checkNotNull(moneyDetails, "moneyDetails == null");
      }

      public @NotNull MoneyDetails moneyDetails() {
        return this.moneyDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Emits the money fields through the fragment's marshaller into the enclosing object.
            writer.writeFragment(moneyDetails.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "moneyDetails=" + moneyDetails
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
          return this.moneyDetails.equals(that.moneyDetails);
        }
        return false;
      }

      /**
       * Single-field fold: h = 1000003 ^ moneyDetails.hashCode(), computed once and then served
       * from the cache.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= moneyDetails.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Decodes moneyDetails from the current object, with no type condition on the spread.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final MoneyDetails.Mapper moneyDetailsFieldMapper = new MoneyDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The result passes directly to the Fragments constructor, which rejects null.
          final MoneyDetails moneyDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<MoneyDetails>() {
            @Override
            public MoneyDetails read(ResponseReader reader) {
              return moneyDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(moneyDetails);
        }
      }
    }
  }

  /**
   * Second money value of the fallback comparison; it has the same layout as TotalAmount but is a
   * distinct type, so equals never matches a TotalAmount.
   */
  public static class CashBackAmount  {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both parts required; null for either fails immediately with a named message.
     */
    public CashBackAmount(@NotNull String __typename, @NotNull Fragments fragments) {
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
     * __typename first, then the fragment's money fields on the same writer.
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
        $toString = "CashBackAmount{"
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
      // The instanceof check limits equality to CashBackAmount, so a TotalAmount with identical
      // data compares unequal.
      if (o instanceof CashBackAmount) {
        CashBackAmount that = (CashBackAmount) o;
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

    /**
     * Reads __typename, then hands the same reader to the fragment mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<CashBackAmount> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public CashBackAmount map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CashBackAmount(__typename, fragments);
      }
    }

    /**
     * Holds the moneyDetails fragment of a CashBackAmount.
     */
    public static class Fragments {
      final @NotNull MoneyDetails moneyDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull MoneyDetails moneyDetails) {
        this.moneyDetails = Utils.checkNotNull(moneyDetails, "moneyDetails == null");
      }

      public @NotNull MoneyDetails moneyDetails() {
        return this.moneyDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment writes its own fields through writeFragment instead of nesting them.
            writer.writeFragment(moneyDetails.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "moneyDetails=" + moneyDetails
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
          return this.moneyDetails.equals(that.moneyDetails);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= moneyDetails.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Same decoding as TotalAmount.Fragments.Mapper, kept separate so each wrapper owns its
       * mapper type.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final MoneyDetails.Mapper moneyDetailsFieldMapper = new MoneyDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Reads moneyDetails from the current object; the constructor then rejects null.
          final MoneyDetails moneyDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<MoneyDetails>() {
            @Override
            public MoneyDetails read(ResponseReader reader) {
              return moneyDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(moneyDetails);
        }
      }
    }
  }

  /**
   * Explanation object whose six fields are all required, including the two IDs and an
   * availability status enum.
   */
  public static class StatusExplanation  {
    /**
     * The two ID entries are built with forCustomType and CustomType.ID, so they are
     * CustomTypeField instances; that is what makes the casts in the marshaller and Mapper valid.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.emptyList()),
      ResponseField.forString("body", "body", null, false, Collections.emptyList()),
      ResponseField.forCustomType("propertyId", "propertyId", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forCustomType("searchSessionId", "searchSessionId", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("availabilityStatus", "availabilityStatus", null, false, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String title;

    final @NotNull String body;

    final @NotNull String propertyId;

    final @NotNull String searchSessionId;

    final @NotNull PropertyAvailabilityChangeStatus availabilityStatus;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Each field is checked, so a response missing any of the six fails while being mapped.
     */
    public StatusExplanation(@NotNull String __typename, @NotNull String title, @NotNull String body,
        @NotNull String propertyId, @NotNull String searchSessionId,
        @NotNull PropertyAvailabilityChangeStatus availabilityStatus) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.body = Utils.checkNotNull(body, "body == null");
      this.propertyId = Utils.checkNotNull(propertyId, "propertyId == null");
      this.searchSessionId = Utils.checkNotNull(searchSessionId, "searchSessionId == null");
      this.availabilityStatus = Utils.checkNotNull(availabilityStatus, "availabilityStatus == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String title() {
      return this.title;
    }

    public @NotNull String body() {
      return this.body;
    }

    public @NotNull String propertyId() {
      return this.propertyId;
    }

    public @NotNull String searchSessionId() {
      return this.searchSessionId;
    }

    public @NotNull PropertyAvailabilityChangeStatus availabilityStatus() {
      return this.availabilityStatus;
    }

    /**
     * Writes the fields in $responseFields order; the IDs go through writeCustom and the status
     * through its raw string.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          writer.writeString($responseFields[2], body);
          // The cast is needed because writeCustom takes a CustomTypeField while the array is
          // typed as plain ResponseField.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], propertyId);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], searchSessionId);
          writer.writeString($responseFields[5], availabilityStatus.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "StatusExplanation{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "body=" + body + ", "
          + "propertyId=" + propertyId + ", "
          + "searchSessionId=" + searchSessionId + ", "
          + "availabilityStatus=" + availabilityStatus
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // No null guards are needed because the constructor guarantees every field is present.
      if (o instanceof StatusExplanation) {
        StatusExplanation that = (StatusExplanation) o;
        return this.__typename.equals(that.__typename)
         && this.title.equals(that.title)
         && this.body.equals(that.body)
         && this.propertyId.equals(that.propertyId)
         && this.searchSessionId.equals(that.searchSessionId)
         && this.availabilityStatus.equals(that.availabilityStatus);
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
        h ^= title.hashCode();
        h *= 1000003;
        h ^= body.hashCode();
        h *= 1000003;
        h ^= propertyId.hashCode();
        h *= 1000003;
        h ^= searchSessionId.hashCode();
        h *= 1000003;
        h ^= availabilityStatus.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless mapper with no nested objects, so it owns no child mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<StatusExplanation> {
      @Override
      public StatusExplanation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final String body = reader.readString($responseFields[2]);
        // readCustomType decodes the ID through the scalar adapter for CustomType.ID, and the
        // result is assigned to a String.
        final String propertyId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String searchSessionId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final String availabilityStatusStr = reader.readString($responseFields[5]);
        // Converted like status in BookingRateAvailability: safeValueOf on a present string, null
        // otherwise, and the constructor rejects null.
        final PropertyAvailabilityChangeStatus availabilityStatus = availabilityStatusStr != null ? PropertyAvailabilityChangeStatus.safeValueOf(availabilityStatusStr) : null;
        return new StatusExplanation(__typename, title, body, propertyId, searchSessionId, availabilityStatus);
      }
    }
  }

  /**
   * Carries only __typename plus the rateChangeAlertDetails fragment, which holds all the alert
   * content.
   */
  public static class RateChangeExplanation  {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both parts required; the object is optional only at the parent level, where
     * rateChangeExplanation may be null.
     */
    public RateChangeExplanation(@NotNull String __typename, @NotNull Fragments fragments) {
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
     * The alert fragment's fields are written into this object right after __typename.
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
        $toString = "RateChangeExplanation{"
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
      if (o instanceof RateChangeExplanation) {
        RateChangeExplanation that = (RateChangeExplanation) o;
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

    /**
     * Reads __typename and then the fragment fields on the same reader.
     */
    public static final class Mapper implements ResponseFieldMapper<RateChangeExplanation> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public RateChangeExplanation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Not a nested read: the rateChangeAlertDetails spread places its fields directly on this
        // object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new RateChangeExplanation(__typename, fragments);
      }
    }

    /**
     * Holds the single rateChangeAlertDetails fragment spread on this object.
     */
    public static class Fragments {
      final @NotNull RateChangeAlertDetails rateChangeAlertDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull RateChangeAlertDetails rateChangeAlertDetails) {
        this.rateChangeAlertDetails = Utils.checkNotNull(rateChangeAlertDetails, "rateChangeAlertDetails == null");
      }

      public @NotNull RateChangeAlertDetails rateChangeAlertDetails() {
        return this.rateChangeAlertDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment delegates to the fragment's marshaller, which writes its fields
            // without a nested object.
            writer.writeFragment(rateChangeAlertDetails.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "rateChangeAlertDetails=" + rateChangeAlertDetails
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
          return this.rateChangeAlertDetails.equals(that.rateChangeAlertDetails);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= rateChangeAlertDetails.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Decodes rateChangeAlertDetails from the current object; the empty condition list puts no
       * type restriction on the spread.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final RateChangeAlertDetails.Mapper rateChangeAlertDetailsFieldMapper = new RateChangeAlertDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Whatever the fragment mapper returns goes to the Fragments constructor, which rejects
          // null.
          final RateChangeAlertDetails rateChangeAlertDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<RateChangeAlertDetails>() {
            @Override
            public RateChangeAlertDetails read(ResponseReader reader) {
              return rateChangeAlertDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(rateChangeAlertDetails);
        }
      }
    }
  }

  /**
   * Root of the reply; the single root field is optional, so a Data may hold null.
   */
  public static class Data implements Operation.Data {
    /**
     * Each argument is described as kind Variable plus a variableName, so it is resolved from this
     * operation's variables rather than being a literal. The map sizes match their entries: five
     * arguments, two keys each.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("bookingRateAvailability", "bookingRateAvailability", new UnmodifiableMapBuilder<String, Object>(5)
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
        .put("rateType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "rateType")
        .build())
      .build(), true, Collections.emptyList())
    };

    final @Nullable BookingRateAvailability bookingRateAvailability;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Accepts null, since the root field is marked optional; callers must check
     * bookingRateAvailability() before use.
     */
    public Data(@Nullable BookingRateAvailability bookingRateAvailability) {
      this.bookingRateAvailability = bookingRateAvailability;
    }

    public @Nullable BookingRateAvailability bookingRateAvailability() {
      return this.bookingRateAvailability;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the root object, or a JSON null when the field is absent, under the
          // argument-bearing root field.
          writer.writeObject($responseFields[0], bookingRateAvailability != null ? bookingRateAvailability.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "bookingRateAvailability=" + bookingRateAvailability
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Null-safe on the only field, so two Data objects with no result are equal.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.bookingRateAvailability == null) ? (that.bookingRateAvailability == null) : this.bookingRateAvailability.equals(that.bookingRateAvailability));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With the field null the fold gives 1 * 1000003 ^ 0 = 1000003, the hash of every empty
      // Data.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (bookingRateAvailability == null) ? 0 : bookingRateAvailability.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Entry point that responseFieldMapper() returns; it reads the root field and passes the
     * reader down into BookingRateAvailability.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final BookingRateAvailability.Mapper bookingRateAvailabilityFieldMapper = new BookingRateAvailability.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // For a null root value readObject returns null without running the child mapper, so Data
        // is built with null.
        final BookingRateAvailability bookingRateAvailability = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<BookingRateAvailability>() {
          @Override
          public BookingRateAvailability read(ResponseReader reader) {
            return bookingRateAvailabilityFieldMapper.map(reader);
          }
        });
        return new Data(bookingRateAvailability);
      }
    }
  }
}

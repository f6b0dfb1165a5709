/*
 * Builds and decodes one GraphQL mutation, BookProperty, on the Apollo client runtime: it carries
 * nine required booking arguments and reads back one optional booking result. A caller makes an
 * instance through the constructor or Builder, and the arguments are frozen into a Variables
 * object. On send, Variables.marshaller writes them under the names that QUERY_DOCUMENT declares.
 * On reply, parse hands the body to Data.Mapper, which goes down through BookProperty.Mapper and
 * Fragments.Mapper to the shared BookPropertyResultDetails fragment mapper. The marshallers on
 * Data, BookProperty and Fragments write the same tree back out in the same shape.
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

import dosh.schema.model.authed.fragment.BookPropertyResultDetails;
import dosh.schema.model.authed.type.BookingBillingInfo;
import dosh.schema.model.authed.type.BookingGuestInfo;
import dosh.schema.model.authed.type.BookingRateType;
import dosh.schema.model.authed.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * The operation declares Data as both its raw data type and its wrapped data type, which is why
 * wrapData can return its input unchanged.
 */
@SuppressWarnings("all")
public final class BookPropertyMutation implements Mutation<BookPropertyMutation.Data, BookPropertyMutation.Data, BookPropertyMutation.Variables> {
  /**
   * Returned by operationId() and handed to the request composer as this operation's identifier;
   * it has to stay paired with QUERY_DOCUMENT, so change both together.
   */
  public static final String OPERATION_ID = "64d4d63ccfac5863643a720d64c34738e7d5d7a49f4d6b54ba0fdd8b6bd9cb2d";

  /**
   * Minified once at class load. Besides the mutation it must define every fragment reached from
   * bookPropertyResultDetails, directly or through other fragments, or the server cannot resolve
   * the spreads. The nine non-null variable types ($requestToken: ID! and so on) match the nine
   * null checks in the constructor and Builder.build.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation BookProperty($requestToken: ID!, $rateId: ID!, $financialTerm: String!, $searchSessionId: ID!, $propertyId: ID!, $billingInfo: BookingBillingInfo!, $guestInfo: BookingGuestInfo!, $emailAddress: String!, $rateType: BookingRateType!) {\n"
        + "  bookProperty(requestToken: $requestToken, rateId: $rateId, financialTerm: $financialTerm, searchSessionId: $searchSessionId, propertyId: $propertyId, billingInfo: $billingInfo, guestInfo: $guestInfo, emailAddress: $emailAddress, rateType: $rateType) {\n"
        + "    __typename\n"
        + "    ... bookPropertyResultDetails\n"
        + "  }\n"
        + "}\n"
        + "fragment bookPropertyResultDetails on BookPropertyResult {\n"
        + "  __typename\n"
        + "  status\n"
        + "  bookingId\n"
        + "  statusPollingToken\n"
        + "  statusExplanation {\n"
        + "    __typename\n"
        + "    ... on BasicAlert {\n"
        + "      ... basicAlertDetails\n"
        + "    }\n"
        + "    ... on ResendEmailVerificationAlert {\n"
        + "      ... resendVerificationAlertDetails\n"
        + "    }\n"
        + "    ... on PropertyAvailabilityChangeAlert {\n"
        + "      title\n"
        + "      body\n"
        + "      propertyId\n"
        + "      searchSessionId\n"
        + "      availabilityStatus\n"
        + "    }\n"
        + "    ... on URLActionButtonAlert {\n"
        + "      ... urlAlertDetails\n"
        + "    }\n"
        + "  }\n"
        + "  rateChangeExplanation {\n"
        + "    __typename\n"
        + "    ... rateChangeAlertDetails\n"
        + "  }\n"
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
        + "}\n"
        + "fragment moneyDetails on Money {\n"
        + "  __typename\n"
        + "  currency\n"
        + "  amount\n"
        + "  scaleFactor\n"
        + "  display\n"
        + "  formattingLocale\n"
        + "}\n"
        + "fragment cashBackDetails on CashBack {\n"
        + "  __typename\n"
        + "  analyticType\n"
        + "  analyticAmount\n"
        + "  display\n"
        + "}\n"
        + "fragment basicAlertDetails on BasicAlert {\n"
        + "  __typename\n"
        + "  title\n"
        + "  body\n"
        + "  bodyAlignment\n"
        + "  button\n"
        + "}\n"
        + "fragment resendVerificationAlertDetails on ResendEmailVerificationAlert {\n"
        + "  __typename\n"
        + "  title\n"
        + "  body\n"
        + "  bodyAlignment\n"
        + "  email\n"
        + "  actionButton\n"
        + "  cancelButton\n"
        + "}\n"
        + "fragment urlAlertDetails on URLActionButtonAlert {\n"
        + "  __typename\n"
        + "  title\n"
        + "  body\n"
        + "  urlActionButton {\n"
        + "    __typename\n"
        + "    ... urlActionButtonDetails\n"
        + "  }\n"
        + "  cancelButton\n"
        + "  actionIsPrimary\n"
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
        + "}");

  /**
   * Fixed name "BookProperty", matching the operation name inside QUERY_DOCUMENT, returned by
   * name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "BookProperty";
    }
  };

  /**
   * Set once in the constructor. variables() returns this same instance, so the request body and
   * any caller see identical values.
   */
  private final BookPropertyMutation.Variables variables;

  public BookPropertyMutation(String requestToken, String rateId, String financialTerm,
      String searchSessionId, String propertyId, BookingBillingInfo billingInfo,
      BookingGuestInfo guestInfo, String emailAddress, BookingRateType rateType) {
    // Each of the nine checks fails with a message naming the missing argument, so a null is
    // caught here and never reaches the request body.
    Utils.checkNotNull(requestToken, "requestToken == null");
    Utils.checkNotNull(rateId, "rateId == null");
    Utils.checkNotNull(financialTerm, "financialTerm == null");
    Utils.checkNotNull(searchSessionId, "searchSessionId == null");
    Utils.checkNotNull(propertyId, "propertyId == null");
    Utils.checkNotNull(billingInfo, "billingInfo == null");
    Utils.checkNotNull(guestInfo, "guestInfo == null");
    Utils.checkNotNull(emailAddress, "emailAddress == null");
    Utils.checkNotNull(rateType, "rateType == null");
    // The nine values are only wrapped, not copied, so later changes to a mutable billingInfo or
    // guestInfo object show up in what gets sent.
    variables = new BookPropertyMutation.Variables(requestToken, rateId, financialTerm, searchSessionId, propertyId, billingInfo, guestInfo, emailAddress, rateType);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public BookPropertyMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<BookPropertyMutation.Data> responseFieldMapper() {
    // A new Data.Mapper on each call; each mapper builds its own child mappers for BookProperty
    // and its fragments.
    return new BookPropertyMutation.Data.Mapper();
  }

  /**
   * Builder is the alternative to the nine-argument constructor, so callers can set arguments by
   * name in any order.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public BookPropertyMutation.Data wrapData(BookPropertyMutation.Data data) {
    // Identity wrap: the parsed Data is already the type this operation exposes.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<BookPropertyMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The other three parse overloads all end here. The parser reads the response envelope and
    // maps its data object using this operation.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<BookPropertyMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the ByteString into a fresh okio Buffer so it can be read as a BufferedSource by the
    // overload above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<BookPropertyMutation.Data> parse(BufferedSource source) throws
      IOException {
    // Falls back to the default scalar adapters, so the ID values go through whatever default
    // handling CustomType.ID gets.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<BookPropertyMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Passing false, true means no automatic persisted-query mode and the full QUERY_DOCUMENT is
    // included in the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // The only overload that lets the caller choose persisted-query mode or leave out the query
    // document, for example to send just the operation id.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Mutable holder for the nine arguments. Every setter stores its value and returns this, so
   * calls chain; nothing is checked until build().
   */
  public static final class Builder {
    private String requestToken;

    private String rateId;

    private String financialTerm;

    private String searchSessionId;

    private String propertyId;

    private BookingBillingInfo billingInfo;

    private BookingGuestInfo guestInfo;

    private String emailAddress;

    private BookingRateType rateType;

    Builder() {
    }

    public Builder requestToken(String requestToken) {
      this.requestToken = requestToken;
      return this;
    }

    public Builder rateId(String rateId) {
      this.rateId = rateId;
      return this;
    }

    public Builder financialTerm(String financialTerm) {
      this.financialTerm = financialTerm;
      return this;
    }

    public Builder searchSessionId(String searchSessionId) {
      this.searchSessionId = searchSessionId;
      return this;
    }

    public Builder propertyId(String propertyId) {
      this.propertyId = propertyId;
      return this;
    }

    public Builder billingInfo(BookingBillingInfo billingInfo) {
      this.billingInfo = billingInfo;
      return this;
    }

    public Builder guestInfo(BookingGuestInfo guestInfo) {
      this.guestInfo = guestInfo;
      return this;
    }

    public Builder emailAddress(String emailAddress) {
      this.emailAddress = emailAddress;
      return this;
    }

    public Builder rateType(BookingRateType rateType) {
      this.rateType = rateType;
      return this;
    }

    /**
     * Checks happen only here, so a forgotten setter fails at build time with the argument's name.
     * The constructor then runs the same nine checks again before making Variables.
     */
    public BookPropertyMutation build() {
      Utils.checkNotNull(requestToken, "requestToken == null");
      Utils.checkNotNull(rateId, "rateId == null");
      Utils.checkNotNull(financialTerm, "financialTerm == null");
      Utils.checkNotNull(searchSessionId, "searchSessionId == null");
      Utils.checkNotNull(propertyId, "propertyId == null");
      Utils.checkNotNull(billingInfo, "billingInfo == null");
      Utils.checkNotNull(guestInfo, "guestInfo == null");
      Utils.checkNotNull(emailAddress, "emailAddress == null");
      Utils.checkNotNull(rateType, "rateType == null");
      return new BookPropertyMutation(requestToken, rateId, financialTerm, searchSessionId, propertyId, billingInfo, guestInfo, emailAddress, rateType);
    }
  }

  /**
   * Immutable snapshot of the arguments, exposed two ways: typed accessors, and valueMap plus
   * marshaller, which the Apollo request machinery uses.
   */
  public static final class Variables extends Operation.Variables {
    private final String requestToken;

    private final String rateId;

    private final String financialTerm;

    private final String searchSessionId;

    private final String propertyId;

    private final BookingBillingInfo billingInfo;

    private final BookingGuestInfo guestInfo;

    private final String emailAddress;

    private final BookingRateType rateType;

    /**
     * A LinkedHashMap, so iteration follows the order of the put calls in the constructor
     * (requestToken first, rateType last). It is transient, so it is not part of Java
     * serialization of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String requestToken, String rateId, String financialTerm, String searchSessionId,
        String propertyId, BookingBillingInfo billingInfo, BookingGuestInfo guestInfo,
        String emailAddress, BookingRateType rateType) {
      this.requestToken = requestToken;
      this.rateId = rateId;
      this.financialTerm = financialTerm;
      this.searchSessionId = searchSessionId;
      this.propertyId = propertyId;
      this.billingInfo = billingInfo;
      this.guestInfo = guestInfo;
      this.emailAddress = emailAddress;
      this.rateType = rateType;
      // Keys must match the $-variable names in QUERY_DOCUMENT and the variableName entries in
      // Data.$responseFields, or the argument references will not resolve.
      this.valueMap.put("requestToken", requestToken);
      this.valueMap.put("rateId", rateId);
      this.valueMap.put("financialTerm", financialTerm);
      this.valueMap.put("searchSessionId", searchSessionId);
      this.valueMap.put("propertyId", propertyId);
      this.valueMap.put("billingInfo", billingInfo);
      this.valueMap.put("guestInfo", guestInfo);
      this.valueMap.put("emailAddress", emailAddress);
      this.valueMap.put("rateType", rateType);
    }

    public String requestToken() {
      return requestToken;
    }

    public String rateId() {
      return rateId;
    }

    public String financialTerm() {
      return financialTerm;
    }

    public String searchSessionId() {
      return searchSessionId;
    }

    public String propertyId() {
      return propertyId;
    }

    public BookingBillingInfo billingInfo() {
      return billingInfo;
    }

    public BookingGuestInfo guestInfo() {
      return guestInfo;
    }

    public String emailAddress() {
      return emailAddress;
    }

    public BookingRateType rateType() {
      return rateType;
    }

    @Override
    public Map<String, Object> valueMap() {
      // An unmodifiable view over the same map, so callers cannot add or replace values but see
      // the stored entries directly.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Each call returns a new marshaller that reads the final fields of this Variables object,
      // so marshalling twice writes identical output.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The four ID! variables go through writeCustom with CustomType.ID, so their encoding
          // follows the scalar adapter registered for ID. financialTerm and emailAddress are plain
          // strings.
          writer.writeCustom("requestToken", CustomType.ID, requestToken);
          writer.writeCustom("rateId", CustomType.ID, rateId);
          writer.writeString("financialTerm", financialTerm);
          writer.writeCustom("searchSessionId", CustomType.ID, searchSessionId);
          writer.writeCustom("propertyId", CustomType.ID, propertyId);
          // The two input objects write themselves through their own marshallers as nested
          // objects. billingInfo and guestInfo must not be null here; the outer constructor's
          // checks ensure that for every instance made in this file.
          writer.writeObject("billingInfo", billingInfo.marshaller());
          writer.writeObject("guestInfo", guestInfo.marshaller());
          writer.writeString("emailAddress", emailAddress);
          // The enum is sent as its rawValue() string, the form the server's BookingRateType
          // expects, not as the Java constant name.
          writer.writeString("rateType", rateType.rawValue());
        }
      };
    }
  }

  /**
   * Root of the response tree: holds the single top-level bookProperty field, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry, bookProperty, marked optional (true). Its arguments map each of the nine schema
     * arguments to a Variable reference by variableName instead of a literal value, so they
     * resolve against Variables.valueMap.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("bookProperty", "bookProperty", new UnmodifiableMapBuilder<String, Object>(9)
        .put("requestToken", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "requestToken")
          .build())
        .put("rateId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "rateId")
          .build())
        .put("financialTerm", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "financialTerm")
          .build())
        .put("searchSessionId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "searchSessionId")
          .build())
        .put("propertyId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "propertyId")
          .build())
        .put("billingInfo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "billingInfo")
          .build())
        .put("guestInfo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "guestInfo")
          .build())
        .put("emailAddress", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "emailAddress")
          .build())
        .put("rateType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "rateType")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for bookProperty. marshaller, equals and hashCode each
     * check for this.
     */
    final BookProperty bookProperty;

    /**
     * Cached toString and hashCode results. They are volatile so another thread sees a finished
     * value. A race can only compute the same value twice, because bookProperty is final. The
     * caches are never reset, so they rely on the wrapped objects not changing.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(BookProperty bookProperty) {
      this.bookProperty = bookProperty;
    }

    public BookProperty bookProperty() {
      return this.bookProperty;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null bookProperty is written as a null object instead of calling into a missing
          // marshaller.
          writer.writeObject($responseFields[0], bookProperty != null ? bookProperty.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and then reused; the string includes BookProperty's own toString.
      if ($toString == null) {
        $toString = "Data{"
          + "bookProperty=" + bookProperty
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
        // Two Data objects are equal when both hold null, or when their bookProperty values are
        // equal.
        return ((this.bookProperty == null) ? (that.bookProperty == null) : this.bookProperty.equals(that.bookProperty));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Starts from 1 * 1000003 = 1000003 and XORs in the field's hash; a null bookProperty
        // leaves the result at 1000003. Int multiplication wraps on overflow, which is fine for
        // hashing.
        h *= 1000003;
        h ^= (bookProperty == null) ? 0 : bookProperty.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<BookPropertyMutation.Data> {
      final BookPropertyMutation.BookProperty.Mapper bookPropertyFieldMapper = new BookPropertyMutation.BookProperty.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the inner reader only to build the nested object; for a null field the
        // result is null and Data is built around it.
        final BookPropertyMutation.BookProperty bookProperty = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<BookPropertyMutation.BookProperty>() {
          @Override
          public BookPropertyMutation.BookProperty read(ResponseReader reader) {
            return bookPropertyFieldMapper.map(reader);
          }
        });
        return new Data(bookProperty);
      }
    }
  }

  /**
   * The bookProperty object: its __typename plus the bookPropertyResultDetails fragment spread,
   * which holds the actual result fields.
   */
  public static class BookProperty {
    /**
     * Only index 0 is read or written by this class, as the __typename string field; it is
     * non-optional (false).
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

    public BookProperty(String __typename, Fragments fragments) {
      // Both parts are required, so a response missing __typename or the fragment fails here
      // instead of producing a half-built object.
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
          // Fragment fields go into the same writer right after __typename. This flattens them
          // into the bookProperty object, as the `... bookPropertyResultDetails` spread does in
          // the query.
          final ResponseFieldMarshaller $fieldMarshaller = fragments.marshaller();
          $fieldMarshaller.marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BookProperty{"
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
      if (o instanceof BookProperty) {
        BookProperty that = (BookProperty) o;
        // No null branches are needed, because the constructor rejects null for both fields.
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
        // Two rounds of multiply-then-XOR: h = ((1000003 ^ typenameHash) * 1000003) ^
        // fragmentsHash, so swapping the two field hashes generally changes the result.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<BookProperty> {
      final BookPropertyMutation.BookProperty.Fragments.Mapper fragmentsFieldMapper = new BookPropertyMutation.BookProperty.Fragments.Mapper();

      @Override
      public BookProperty map(ResponseReader reader) {
        // __typename is read first; the fragment mapper then reads from the same reader, because
        // the fragment's fields sit in the same JSON object, not in a nested one.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new BookProperty(__typename, fragments);
      }
    }

    /**
     * Groups the fragment spreads on bookProperty; here there is exactly one,
     * BookPropertyResultDetails, which is required.
     */
    public static class Fragments {
      final BookPropertyResultDetails bookPropertyResultDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(BookPropertyResultDetails bookPropertyResultDetails) {
        this.bookPropertyResultDetails = Utils.checkNotNull(bookPropertyResultDetails, "bookPropertyResultDetails == null");
      }

      public BookPropertyResultDetails bookPropertyResultDetails() {
        return this.bookPropertyResultDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller $fieldMarshaller = bookPropertyResultDetails.marshaller();
            // writeFragment lets the fragment's marshaller write its fields into the enclosing
            // object, not under a new key.
            writer.writeFragment($fieldMarshaller);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "bookPropertyResultDetails=" + bookPropertyResultDetails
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
          return this.bookPropertyResultDetails.equals(that.bookPropertyResultDetails);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= bookPropertyResultDetails.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment field keyed on __typename with no conditions, so the fragment is read for
         * every bookProperty regardless of its concrete type name.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final BookPropertyResultDetails.Mapper bookPropertyResultDetailsFieldMapper = new BookPropertyResultDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Delegates all field reading to the shared BookPropertyResultDetails mapper. A null
          // result is then rejected by the Fragments constructor.
          final BookPropertyResultDetails bookPropertyResultDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BookPropertyResultDetails>() {
            @Override
            public BookPropertyResultDetails read(ResponseReader reader) {
              return bookPropertyResultDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(bookPropertyResultDetails);
        }
      }
    }
  }
}

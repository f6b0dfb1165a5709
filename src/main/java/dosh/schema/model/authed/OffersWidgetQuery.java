/*
 * Defines one GraphQL query that asks for an offers widget, optionally scoped by a session string,
 * and turns the JSON reply into immutable value objects. A caller builds the query through Builder
 * or the constructor, and the session ends up in Variables, which writes it out only when it is
 * defined. composeRequestBody hands the whole query to OperationRequestBodyComposer. parse hands
 * the reply to SimpleOperationResponseParser, which walks it with Data.Mapper. Data.Mapper reads
 * the single offersWidget object, and OffersWidget.Mapper picks one of three variants by the
 * reply's __typename: AsOffersWidget, then AsOffersWidgetEmpty, then the AsOffersWidgetResponse
 * fallback. Each value class builds its toString and hashCode once, on first use, and caches them
 * in volatile fields.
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

import dosh.schema.model.authed.fragment.OffersWidgetDetails;
import dosh.schema.model.authed.fragment.OffersWidgetEmptyDetails;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data serves as both the raw and the wrapped result type, so no conversion step sits between
 * parsing and the caller.
 */
public final class OffersWidgetQuery implements Query<OffersWidgetQuery.Data, OffersWidgetQuery.Data, OffersWidgetQuery.Variables> {
  /**
   * Opaque identifier returned by operationId(); nothing in this class derives it from
   * QUERY_DOCUMENT, so editing the document leaves this value unchanged.
   */
  public static final String OPERATION_ID = "954c98ab50c505e7c0b2091c2fe7c99e724142ece7a04f5e011cf72ada88da5b";

  /**
   * Minified once when the class loads. It carries every fragment that the selection reaches
   * through nested spreads, because a spread needs its definition in the same document. The
   * top-level field names and the __typename selections must match the ResponseField arrays and
   * fragment mappers, since the reader looks values up by response key. For example, "description:
   * descriptor" means the reply key is description.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query OffersWidget($session: String) {\n"
        + "  offersWidget(session: $session) {\n"
        + "    __typename\n"
        + "    ... on OffersWidget {\n"
        + "      ... offersWidgetDetails\n"
        + "    }\n"
        + "    ... on OffersWidgetEmpty {\n"
        + "      ... offersWidgetEmptyDetails\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment offersWidgetDetails on OffersWidget {\n"
        + "  __typename\n"
        + "  offerItems {\n"
        + "    __typename\n"
        + "    ... on ContentFeedItemActivation {\n"
        + "      ... contentFeedItemActivationDetails\n"
        + "    }\n"
        + "  }\n"
        + "  button {\n"
        + "    __typename\n"
        + "    ... urlActionButtonDetails\n"
        + "  }\n"
        + "  session\n"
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
        + "fragment offersWidgetEmptyDetails on OffersWidgetEmpty {\n"
        + "  __typename\n"
        + "  title\n"
        + "  description\n"
        + "  button {\n"
        + "    __typename\n"
        + "    ... urlActionButtonDetails\n"
        + "  }\n"
        + "  session\n"
        + "}"
  );

  /**
   * The name returned must match the operation name in QUERY_DOCUMENT, which is OffersWidget.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "OffersWidget";
    }
  };

  /**
   * Set once in the constructor; every call to variables() returns this same instance.
   */
  private final OffersWidgetQuery.Variables variables;

  /**
   * The session is wrapped in Input so that "not sent" (Input.absent()) and "sent as null" can be
   * told apart; the two produce different request bodies.
   */
  public OffersWidgetQuery(Input<String> session) {
    // Rejects a null Input object with a NullPointerException; a null value inside a defined Input
    // is allowed.
    Utils.checkNotNull(session, "session == null");
    variables = new OffersWidgetQuery.Variables(session);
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
  public OffersWidgetQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<OffersWidgetQuery.Data> responseFieldMapper() {
    // A new mapper tree is built on each call; each mapper creates its child mappers once, as
    // fields, and reuses them for every object it maps.
    return new OffersWidgetQuery.Data.Mapper();
  }

  @Override
  public OffersWidgetQuery.Data wrapData(OffersWidgetQuery.Data data) {
    // Identity, because the raw and wrapped data types are the same class.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<OffersWidgetQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Each other parse overload ends here. The parser reads the reply and runs
    // responseFieldMapper() over its data object, using the given adapters for scalar values.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<OffersWidgetQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload does the real work.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<OffersWidgetQuery.Data> parse(BufferedSource source) throws IOException {
    // Uses only the library's built-in scalar adapters; a caller needing custom scalar mappings
    // must use the overload that takes adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<OffersWidgetQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // autoPersistQueries is false and withQueryDocument is true, so the full document text goes
    // into every request body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true,
        ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // The caller controls both flags; the other two overloads fix them to false and true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  /**
   * The returned Builder starts with the session absent.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * The default is absent, so build() with no session call leaves the variable out of the
     * request entirely.
     */
    private Input<String> session = Input.absent();

    Builder() {
    }

    public Builder session(String session) {
      // Input.fromNullable marks the input as defined even when session is null, so passing null
      // sends an explicit null rather than leaving the variable out.
      this.session = Input.fromNullable(session);
      return this;
    }

    public Builder sessionInput(Input<String> session) {
      // Lets the caller supply any Input, including Input.absent() to undo an earlier session(...)
      // call; a null Input is rejected.
      this.session = Utils.checkNotNull(session, "session == null");
      return this;
    }

    public OffersWidgetQuery build() {
      // Each call creates a separate query with its own Variables; builders and queries share no
      // mutable state.
      return new OffersWidgetQuery(session);
    }
  }

  /**
   * Holds the single session variable and exposes it two ways: as a map and as a marshaller that
   * writes it. Both follow the same rule of writing only defined inputs.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<String> session;

    /**
     * Insertion-ordered and filled only in the constructor; it is transient, so it is not part of
     * serialized state.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> session) {
      this.session = session;
      // An absent session leaves the map empty. A defined session with a null value adds the key
      // "session" mapped to null.
      if (session.defined) {
        this.valueMap.put("session", session.value);
      }
    }

    public Input<String> session() {
      return session;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Mirrors the valueMap rule: no key is written when the input is absent, and a defined
          // null is passed to the writer as a null string.
          if (session.defined) {
            writer.writeString("session", (String) session.value);
          }
        }
      };
    }
  }

  /**
   * Root of the parsed reply; it holds only the nullable offersWidget field.
   */
  public static class Data implements Operation.Data {
    /**
     * One optional object field. Its session argument is described as a reference to the operation
     * variable named session rather than a literal, so the reader resolves the argument from this
     * query's Variables.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("offersWidget", "offersWidget", new UnmodifiableMapBuilder<String, Object>(1)
        .put("session", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "session")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the reply carries null for offersWidget, which the optional flag above permits.
     */
    final OffersWidget offersWidget;

    /**
     * Cached toString text. Two threads may both build it, but they build equal strings, so either
     * write is fine.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Written after $hashCode. Because both are volatile, a thread that sees this flag as true
     * also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(OffersWidget offersWidget) {
      this.offersWidget = offersWidget;
    }

    public OffersWidget offersWidget() {
      return this.offersWidget;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes a null marshaller when offersWidget is null, so the writer emits a JSON null
          // for the field.
          writer.writeObject($responseFields[0], offersWidget != null ? offersWidget.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The fields are final, so the string is built once and reused.
      if ($toString == null) {
        $toString = "Data{"
          + "offersWidget=" + offersWidget
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OffersWidgetQuery.Data) {
        OffersWidgetQuery.Data that = (OffersWidgetQuery.Data) o;
        // Two Data objects with null offersWidget are equal; a null value never equals a non-null
        // one.
        return ((this.offersWidget == null) ? (that.offersWidget == null) : this.offersWidget.equals(that.offersWidget));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Seed 1000003 XOR the child hash. For a null offersWidget the result is exactly 1000003.
        int h = 1000003;
        h ^= (offersWidget == null) ? 0 : offersWidget.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<OffersWidgetQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for every object it maps.
       */
      final OffersWidget.Mapper offersWidgetFieldMapper = new OffersWidget.Mapper();

      @Override
      public OffersWidgetQuery.Data map(ResponseReader reader) {
        // The reader calls the ObjectReader only when the field holds an object; a JSON null
        // yields null here, and Data accepts that.
        final OffersWidget offersWidget = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<OffersWidget>() {
          @Override
          public OffersWidget read(ResponseReader reader) {
            return offersWidgetFieldMapper.map(reader);
          }
        });
        return new OffersWidgetQuery.Data(offersWidget);
      }
    }
  }

  /**
   * Fallback variant for an offersWidget whose __typename is neither OffersWidget nor
   * OffersWidgetEmpty. It keeps only the type name, so callers can still detect the case with
   * instanceof.
   */
  public static class AsOffersWidgetResponse implements OffersWidget {
    /**
     * The false flag marks __typename as non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsOffersWidgetResponse(String __typename) {
      // Throws NullPointerException when the reply lacks __typename, so a fallback object always
      // carries a name.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    /**
     * The name of the current Object type at runtime.
     */
    @Override
    public String __typename() {
      return this.__typename;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsOffersWidgetResponse{"
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsOffersWidgetResponse) {
        AsOffersWidgetResponse that = (AsOffersWidgetResponse) o;
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsOffersWidgetResponse> {
      @Override
      public AsOffersWidgetResponse map(ResponseReader reader) {
        // Reads from the same reader the parent mapper was given, that is, the offersWidget object
        // itself.
        final String __typename = reader.readString($responseFields[0]);
        return new AsOffersWidgetResponse(__typename);
      }
    }
  }

  /**
   * Variant chosen when __typename is OffersWidget. Its content lives in the offersWidgetDetails
   * fragment, which is read from the same JSON object as the type name.
   */
  public static class AsOffersWidget implements OffersWidget {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Never null; the constructor enforces this, so marshaller, equals and hashCode dereference it
     * without checks.
     */
    final OffersWidgetQuery.AsOffersWidget.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsOffersWidget(String __typename,
        OffersWidgetQuery.AsOffersWidget.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * The name of the current Object type at runtime.
     */
    @Override
    public String __typename() {
      return this.__typename;
    }

    public OffersWidgetQuery.AsOffersWidget.Fragments fragments() {
      return this.fragments;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The type name is written first, then the fragment writes its own fields into the same
          // object rather than under a nested key.
          writer.writeString($responseFields[0], __typename);
          final OffersWidgetQuery.AsOffersWidget.Fragments $fragments = fragments;
          $fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsOffersWidget{"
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
      if (o instanceof AsOffersWidget) {
        AsOffersWidget that = (AsOffersWidget) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        // The multiply between the two XORs makes the result depend on field order, so swapping
        // which field holds which value changes the hash. int overflow simply wraps.
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsOffersWidget> {
      final OffersWidgetQuery.AsOffersWidget.Fragments.Mapper fragmentsFieldMapper = new OffersWidgetQuery.AsOffersWidget.Fragments.Mapper();

      @Override
      public AsOffersWidget map(ResponseReader reader) {
        // Both the type name and the fragment come from the same reader position. The fragment is
        // not a nested key, so this order mirrors the flat JSON object.
        final String __typename = reader.readString($responseFields[0]);
        final OffersWidgetQuery.AsOffersWidget.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsOffersWidget(__typename, fragments);
      }
    }

    /**
     * Wraps the single fragment spread selected on OffersWidget, keeping it separate from the
     * plain fields above.
     */
    public static class Fragments {
      final OffersWidgetDetails offersWidgetDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(OffersWidgetDetails offersWidgetDetails) {
        this.offersWidgetDetails = Utils.checkNotNull(offersWidgetDetails, "offersWidgetDetails == null");
      }

      public OffersWidgetDetails offersWidgetDetails() {
        return this.offersWidgetDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the object being written instead of
            // nesting them.
            writer.writeFragment(offersWidgetDetails.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "offersWidgetDetails=" + offersWidgetDetails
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
          return this.offersWidgetDetails.equals(that.offersWidgetDetails);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1000003;
          h ^= offersWidgetDetails.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment field with no type conditions, so readFragment hands the current object to
         * the fragment mapper whatever its __typename.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final OffersWidgetDetails.Mapper offersWidgetDetailsFieldMapper = new OffersWidgetDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // If this yields null, the Fragments constructor throws NullPointerException, so a
          // parsed AsOffersWidget always holds details.
          final OffersWidgetDetails offersWidgetDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<OffersWidgetDetails>() {
            @Override
            public OffersWidgetDetails read(ResponseReader reader) {
              return offersWidgetDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(offersWidgetDetails);
        }
      }
    }
  }

  /**
   * Variant chosen when __typename is OffersWidgetEmpty. Its structure matches AsOffersWidget,
   * except that its fragment is offersWidgetEmptyDetails.
   */
  public static class AsOffersWidgetEmpty implements OffersWidget {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Never null; the constructor enforces this, so marshaller, equals and hashCode use it without
     * null checks.
     */
    final AsOffersWidgetEmpty.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsOffersWidgetEmpty(String __typename,
        AsOffersWidgetEmpty.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * The name of the current Object type at runtime.
     */
    @Override
    public String __typename() {
      return this.__typename;
    }

    public AsOffersWidgetEmpty.Fragments fragments() {
      return this.fragments;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The type name is written first, then the fragment fields are merged into the same
          // object.
          writer.writeString($responseFields[0], __typename);
          final AsOffersWidgetEmpty.Fragments $fragments = fragments;
          $fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsOffersWidgetEmpty{"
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
      if (o instanceof AsOffersWidgetEmpty) {
        AsOffersWidgetEmpty that = (AsOffersWidgetEmpty) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        // The multiply between the two XORs makes the hash depend on which value sits in which
        // field.
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsOffersWidgetEmpty> {
      final AsOffersWidgetEmpty.Fragments.Mapper fragmentsFieldMapper = new AsOffersWidgetEmpty.Fragments.Mapper();

      @Override
      public AsOffersWidgetEmpty map(ResponseReader reader) {
        // The type name and the fragment are read from the same object, matching the flat reply
        // shape.
        final String __typename = reader.readString($responseFields[0]);
        final AsOffersWidgetEmpty.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsOffersWidgetEmpty(__typename, fragments);
      }
    }

    /**
     * Wraps the offersWidgetEmptyDetails spread selected on OffersWidgetEmpty.
     */
    public static class Fragments {
      final OffersWidgetEmptyDetails offersWidgetEmptyDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(OffersWidgetEmptyDetails offersWidgetEmptyDetails) {
        this.offersWidgetEmptyDetails = Utils.checkNotNull(offersWidgetEmptyDetails, "offersWidgetEmptyDetails == null");
      }

      public OffersWidgetEmptyDetails offersWidgetEmptyDetails() {
        return this.offersWidgetEmptyDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment's fields go into the current object, not under a nested key.
            writer.writeFragment(offersWidgetEmptyDetails.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "offersWidgetEmptyDetails=" + offersWidgetEmptyDetails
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
          return this.offersWidgetEmptyDetails.equals(that.offersWidgetEmptyDetails);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1000003;
          h ^= offersWidgetEmptyDetails.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * No type conditions, so the fragment mapper always runs on the current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final OffersWidgetEmptyDetails.Mapper offersWidgetEmptyDetailsFieldMapper = new OffersWidgetEmptyDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // A null result here makes the Fragments constructor throw, so a parsed
          // AsOffersWidgetEmpty always holds details.
          final OffersWidgetEmptyDetails offersWidgetEmptyDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<OffersWidgetEmptyDetails>() {
            @Override
            public OffersWidgetEmptyDetails read(ResponseReader reader) {
              return offersWidgetEmptyDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(offersWidgetEmptyDetails);
        }
      }
    }
  }

  /**
   * Common type for the three variants; callers tell them apart with instanceof, because the
   * interface exposes only __typename and marshaller.
   */
  public interface OffersWidget {
    String __typename();

    ResponseFieldMarshaller marshaller();

    final class Mapper implements ResponseFieldMapper<OffersWidget> {
      /**
       * Each entry carries one type condition. readFragment runs its ObjectReader only when the
       * reply's __typename is in that condition's list, and otherwise returns null.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[] {"OffersWidget"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[] {"OffersWidgetEmpty"})))
      };

      final OffersWidgetQuery.AsOffersWidget.Mapper asOffersWidgetFieldMapper = new OffersWidgetQuery.AsOffersWidget.Mapper();

      final OffersWidgetQuery.AsOffersWidgetEmpty.Mapper asOffersWidgetEmptyFieldMapper = new OffersWidgetQuery.AsOffersWidgetEmpty.Mapper();

      final OffersWidgetQuery.AsOffersWidgetResponse.Mapper asOffersWidgetResponseFieldMapper = new OffersWidgetQuery.AsOffersWidgetResponse.Mapper();

      @Override
      public OffersWidget map(ResponseReader reader) {
        // Tried first. For __typename OffersWidget this match is returned. For OffersWidgetEmpty
        // this returns null and the next check matches. For any other name both checks return null
        // and the fallback mapper runs. Since the two condition names differ, at most one check
        // can match.
        final AsOffersWidget asOffersWidget = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsOffersWidget>() {
          @Override
          public AsOffersWidget read(ResponseReader reader) {
            return asOffersWidgetFieldMapper.map(reader);
          }
        });
        if (asOffersWidget != null) {
          return asOffersWidget;
        }
        // Reached only when the first check found no match; it uses the second response field, the
        // one conditioned on OffersWidgetEmpty.
        final AsOffersWidgetEmpty asOffersWidgetEmpty = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AsOffersWidgetEmpty>() {
          @Override
          public AsOffersWidgetEmpty read(ResponseReader reader) {
            return asOffersWidgetEmptyFieldMapper.map(reader);
          }
        });
        if (asOffersWidgetEmpty != null) {
          return asOffersWidgetEmpty;
        }
        // Neither known type matched; keep only the type name.
        return asOffersWidgetResponseFieldMapper.map(reader);
      }
    }
  }
}

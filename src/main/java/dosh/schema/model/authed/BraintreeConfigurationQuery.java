/*
 * Defines a GraphQL query with no variables that asks for a token nested under
 * appConfiguration.braintree, together with immutable value classes for each level of the answer.
 * To send it, the Apollo runtime calls composeRequestBody. To read the reply it calls parse, which
 * passes this query to SimpleOperationResponseParser. The parser then uses responseFieldMapper(),
 * so Data.Mapper calls AppConfiguration.Mapper, which calls Braintree.Mapper, and each reads its
 * fields by the indices of its class's $responseFields array. The marshallers write the same
 * fields back in the same order, and every value class caches its toString and hashCode in
 * transient volatile fields.
 */
package dosh.schema.model.authed;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class BraintreeConfigurationQuery implements Query<BraintreeConfigurationQuery.Data, BraintreeConfigurationQuery.Data, Operation.Variables> {
  public static final String OPERATION_ID = "4497e37e46ad070cd47b9a2697b8f3f2681c228cbd1e6c753875ac71fad35cbc";

  // Minified once when the class loads. Each object level asks for __typename because the
  // AppConfiguration and Braintree mappers read that field, and their constructors reject a null
  // value.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query BraintreeConfiguration {\n"
        + "  appConfiguration {\n"
        + "    __typename\n"
        + "    braintree {\n"
        + "      __typename\n"
        + "      token\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "BraintreeConfiguration";
    }
  };

  // Always the empty variables object, since the query declares no arguments, so the Builder has
  // nothing to set.
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<BraintreeConfigurationQuery.Data> responseFieldMapper() {
    return new BraintreeConfigurationQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<BraintreeConfigurationQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Passing this lets the parser reach responseFieldMapper() and the rest of the operation while
    // it turns the JSON into Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<BraintreeConfigurationQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in a Buffer so that byte input follows the same BufferedSource path as
    // streamed input.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<BraintreeConfigurationQuery.Data> parse(final BufferedSource source) throws IOException {
    // Uses the default adapters, which are enough here because every leaf field is a plain String.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<BraintreeConfigurationQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // By the argument order of the three-argument overload, false turns automatic query
    // persistence off and true includes QUERY_DOCUMENT in the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Returns operation unique identifier
   */
  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public BraintreeConfigurationQuery.Data wrapData(BraintreeConfigurationQuery.Data data) {
    // Returns the argument unchanged, because the wrapped type and the Data type are the same
    // class in this query's signature.
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * Index 0 is shared by the marshaller and the Mapper, so both refer to the same non-null
     * appConfiguration object field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("appConfiguration", "appConfiguration", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final BraintreeConfigurationQuery.AppConfiguration appConfiguration;

    /**
     * The three cache fields are transient, so they stay out of serialized state, and volatile, so
     * a value cached on one thread is seen by others. Two threads may both compute a value, but
     * they get equal results.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(BraintreeConfigurationQuery.AppConfiguration appConfiguration) {
      // Rejects a null appConfiguration, so a built Data always holds the non-null field the query
      // asks for.
      this.appConfiguration = Utils.checkNotNull(appConfiguration, "appConfiguration == null");
    }

    public BraintreeConfigurationQuery.AppConfiguration appConfiguration() {
      return this.appConfiguration;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes appConfiguration under its field definition and lets the nested object's own
          // marshaller write its fields.
          writer.writeObject($responseFields[0], Data.this.appConfiguration.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built only on the first call. The fields are final, so the cached text cannot go stale.
      if ($toString == null) {
        $toString = "Data{"
          + "appConfiguration=" + appConfiguration
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BraintreeConfigurationQuery.Data) {
        BraintreeConfigurationQuery.Data that = (BraintreeConfigurationQuery.Data) o;
        // Needs no null check, because the constructor has already rejected a null
        // appConfiguration.
        return this.appConfiguration.equals(that.appConfiguration);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag is used instead of testing $hashCode for zero, because zero can be a real
      // hash. Worked through: h = (1 * 1000003) ^ appConfiguration.hashCode(), and multiplication
      // that overflows wraps around silently in int arithmetic.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= appConfiguration.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<BraintreeConfigurationQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for every map call.
       */
      final BraintreeConfigurationQuery.AppConfiguration.Mapper appConfigurationFieldMapper = new BraintreeConfigurationQuery.AppConfiguration.Mapper();

      @Override
      public BraintreeConfigurationQuery.Data map(ResponseReader reader) {
        // readObject hands the inner reader the nested appConfiguration object, and the anonymous
        // reader passes it to the reused field mapper.
        final BraintreeConfigurationQuery.AppConfiguration appConfiguration = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<BraintreeConfigurationQuery.AppConfiguration>() {
          @Override
          public BraintreeConfigurationQuery.AppConfiguration read(ResponseReader reader) {
            return appConfigurationFieldMapper.map(reader);
          }
        });
        return new BraintreeConfigurationQuery.Data(appConfiguration);
      }
    }
  }

  public static class AppConfiguration {
    /**
     * Index 0 is __typename and index 1 is braintree. The marshaller and the Mapper both depend on
     * this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("braintree", "braintree", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final BraintreeConfigurationQuery.Braintree braintree;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AppConfiguration(String __typename, BraintreeConfigurationQuery.Braintree braintree) {
      // Both fields are required, so a reply missing either one fails here instead of leaving a
      // partial object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.braintree = Utils.checkNotNull(braintree, "braintree == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public BraintreeConfigurationQuery.Braintree braintree() {
      return this.braintree;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], braintree.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AppConfiguration{"
          + "__typename=" + __typename + ", "
          + "braintree=" + braintree
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BraintreeConfigurationQuery.AppConfiguration) {
        BraintreeConfigurationQuery.AppConfiguration that = (BraintreeConfigurationQuery.AppConfiguration) o;
        // Two instances are equal only when both the type name and the nested Braintree value
        // match.
        return this.__typename.equals(that.__typename)
         && this.braintree.equals(that.braintree);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Folds in each field in turn: h = ((1 * 1000003) ^ __typename.hashCode()) * 1000003 ^
        // braintree.hashCode(), with int overflow wrapping around.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= braintree.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<BraintreeConfigurationQuery.AppConfiguration> {
      final BraintreeConfigurationQuery.Braintree.Mapper braintreeFieldMapper = new BraintreeConfigurationQuery.Braintree.Mapper();

      @Override
      public BraintreeConfigurationQuery.AppConfiguration map(ResponseReader reader) {
        // Reads __typename first and then the nested braintree object, in the same order as
        // $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        final BraintreeConfigurationQuery.Braintree braintree = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<BraintreeConfigurationQuery.Braintree>() {
          @Override
          public BraintreeConfigurationQuery.Braintree read(ResponseReader reader) {
            return braintreeFieldMapper.map(reader);
          }
        });
        return new BraintreeConfigurationQuery.AppConfiguration(__typename, braintree);
      }
    }
  }

  public static class Braintree {
    /**
     * Both entries are non-null strings, so Braintree is the leaf of the tree and holds no nested
     * mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("token", "token", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String token;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Braintree(String __typename, String token) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A null token is rejected, so any Braintree that gets built always carries a token string.
      this.token = Utils.checkNotNull(token, "token == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String token() {
      return this.token;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the token after __typename, following the index order of $responseFields.
          writer.writeString($responseFields[1], token);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Braintree{"
          + "__typename=" + __typename + ", "
          + "token=" + token
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BraintreeConfigurationQuery.Braintree) {
        BraintreeConfigurationQuery.Braintree that = (BraintreeConfigurationQuery.Braintree) o;
        // Compares __typename and token by value, and neither can be null after construction.
        return this.__typename.equals(that.__typename)
         && this.token.equals(that.token);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Uses the same multiply and XOR scheme as the other value classes, so equal field values
        // always give equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= token.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<BraintreeConfigurationQuery.Braintree> {
      @Override
      public BraintreeConfigurationQuery.Braintree map(ResponseReader reader) {
        // Reads only plain strings and builds the object, leaving the null checks to the
        // constructor.
        final String __typename = reader.readString($responseFields[0]);
        final String token = reader.readString($responseFields[1]);
        return new BraintreeConfigurationQuery.Braintree(__typename, token);
      }
    }
  }

  public static final class Builder {
    /**
     * Package-private, so outside code gets a builder only through
     * BraintreeConfigurationQuery.builder().
     */
    Builder() {
    }

    public BraintreeConfigurationQuery build() {
      // Each call returns a new query. The query holds no per-instance data beyond the shared
      // empty variables, so every instance behaves the same.
      return new BraintreeConfigurationQuery();
    }
  }
}

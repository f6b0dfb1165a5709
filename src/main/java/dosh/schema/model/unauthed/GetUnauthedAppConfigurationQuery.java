/*
 * Defines a GraphQL query that takes no variables and fetches one optional object, the app
 * configuration, which holds a type name and five required string fields. A caller gets an
 * instance from builder(), and composeRequestBody turns it into a request body built from the
 * minified QUERY_DOCUMENT and OPERATION_ID. The parse overloads funnel into
 * SimpleOperationResponseParser, which maps the response through Data.Mapper and then
 * UnauthedAppConfiguration.Mapper. Both mappers read fields by index from the static
 * $responseFields arrays, and the marshallers write them back in the same order. The resulting
 * value objects are immutable and cache their toString and hashCode results.
 */
package dosh.schema.model.unauthed;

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

public final class GetUnauthedAppConfigurationQuery implements Query<GetUnauthedAppConfigurationQuery.Data, GetUnauthedAppConfigurationQuery.Data, Operation.Variables> {
  /**
   * Returned by operationId() and passed to the request body composer, which can use it to
   * identify this operation when persisted queries are requested.
   */
  public static final String OPERATION_ID = "b49dcc52eb2ffd249c525a1b725c6bededd5bbfe16fddcd4f905d1ae7ef1bdb3";

  /**
   * Minified once when the class initializes; the selected field names must match the
   * $responseFields entries, because the mappers read the response by those names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetUnauthedAppConfiguration {\n"
        + "  unauthedAppConfiguration {\n"
        + "    __typename\n"
        + "    createSupportTicketURL\n"
        + "    privacyPolicyURL\n"
        + "    termsOfServiceURL\n"
        + "    travelTermsOfUseURL\n"
        + "    passwordEncryptionKey\n"
        + "  }\n"
        + "}"
  );

  /**
   * Constant name reported by name(); it matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetUnauthedAppConfiguration";
    }
  };

  /**
   * The query declares no variables, so every instance shares the library's empty variables
   * object.
   */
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
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Returns a fresh mapper on each call; that mapper creates its nested configuration mapper
    // once and reuses it for every read.
    return new Data.Mapper();
  }

  /**
   * The builder takes no options, so builder().build() is equivalent to any other way of obtaining
   * the query.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other parse overload ends here; the library parser reads the JSON and builds Data
    // through responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that ByteString input takes the same stream-based
    // path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    // Default adapters are enough here because every selected field is a plain String, with no
    // custom scalars.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The flags ask for no automatic persisted query and for the full query document in the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose both flags, for example to send the operation id instead of the
    // document text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public Data wrapData(Data data) {
    // Data serves as both the parsed type and the exposed type, so it is returned unchanged.
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * The single entry is an object field whose name and response key are the same; the true
     * argument marks it as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("unauthedAppConfiguration", "unauthedAppConfiguration", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final UnauthedAppConfiguration unauthedAppConfiguration;

    /**
     * The three memo fields are transient, so they are skipped by serialization, and volatile, so
     * a cached value written by one thread is seen by others; a race can only compute the same
     * value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(UnauthedAppConfiguration unauthedAppConfiguration) {
      this.unauthedAppConfiguration = unauthedAppConfiguration;
    }

    /**
     * Application config.
     */
    public UnauthedAppConfiguration unauthedAppConfiguration() {
      return this.unauthedAppConfiguration;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes a null marshaller when the configuration is absent, instead of calling
          // marshaller() on null.
          writer.writeObject($responseFields[0], unauthedAppConfiguration != null ? unauthedAppConfiguration.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "unauthedAppConfiguration=" + unauthedAppConfiguration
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
        // A null-safe comparison, because this field may be null when the server returns no
        // configuration.
        return (this.unauthedAppConfiguration == null) ? (that.unauthedAppConfiguration == null) : this.unauthedAppConfiguration.equals(that.unauthedAppConfiguration);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag is needed because 0 could be a real hash. With a null field, h = 1 *
      // 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (unauthedAppConfiguration == null) ? 0 : unauthedAppConfiguration.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and shared by every map call on it.
       */
      final UnauthedAppConfiguration.Mapper unauthedAppConfigurationFieldMapper = new UnauthedAppConfiguration.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The object-reader callback hands the nested reader to the shared configuration mapper.
        final UnauthedAppConfiguration unauthedAppConfiguration = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UnauthedAppConfiguration>() {
          @Override
          public UnauthedAppConfiguration read(ResponseReader reader) {
            return unauthedAppConfigurationFieldMapper.map(reader);
          }
        });
        return new Data(unauthedAppConfiguration);
      }
    }
  }

  /**
   * Application config.
   */
  public static class UnauthedAppConfiguration {
    /**
     * Indexes 0 to 5 are used by both the marshaller and the mapper, so reordering entries must be
     * done in all three places; every false argument marks the field as non-null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createSupportTicketURL", "createSupportTicketURL", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("privacyPolicyURL", "privacyPolicyURL", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("termsOfServiceURL", "termsOfServiceURL", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("travelTermsOfUseURL", "travelTermsOfUseURL", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("passwordEncryptionKey", "passwordEncryptionKey", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String createSupportTicketURL;

    final String privacyPolicyURL;

    final String termsOfServiceURL;

    final String travelTermsOfUseURL;

    final String passwordEncryptionKey;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UnauthedAppConfiguration(String __typename, String createSupportTicketURL, String privacyPolicyURL, String termsOfServiceURL, String travelTermsOfUseURL, String passwordEncryptionKey) {
      // Each check throws with the quoted message, so a response that lacks any of these six
      // strings fails mapping rather than producing a partial object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.createSupportTicketURL = Utils.checkNotNull(createSupportTicketURL, "createSupportTicketURL == null");
      this.privacyPolicyURL = Utils.checkNotNull(privacyPolicyURL, "privacyPolicyURL == null");
      this.termsOfServiceURL = Utils.checkNotNull(termsOfServiceURL, "termsOfServiceURL == null");
      this.travelTermsOfUseURL = Utils.checkNotNull(travelTermsOfUseURL, "travelTermsOfUseURL == null");
      this.passwordEncryptionKey = Utils.checkNotNull(passwordEncryptionKey, "passwordEncryptionKey == null");
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * URL for the support ticket create form.
     */
    public String createSupportTicketURL() {
      return this.createSupportTicketURL;
    }

    /**
     * URL for the Privacy Policy.
     */
    public String privacyPolicyURL() {
      return this.privacyPolicyURL;
    }

    /**
     * URL for the Terms of Service.
     */
    public String termsOfServiceURL() {
      return this.termsOfServiceURL;
    }

    /**
     * URL for the Travel Terms of Use.
     */
    public String travelTermsOfUseURL() {
      return this.travelTermsOfUseURL;
    }

    public String passwordEncryptionKey() {
      return this.passwordEncryptionKey;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same index order the mapper reads, so a marshalled object maps back to
          // an equal one.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], createSupportTicketURL);
          writer.writeString($responseFields[2], privacyPolicyURL);
          writer.writeString($responseFields[3], termsOfServiceURL);
          writer.writeString($responseFields[4], travelTermsOfUseURL);
          writer.writeString($responseFields[5], passwordEncryptionKey);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built on first call and cached; the text includes every field's value.
        $toString = "UnauthedAppConfiguration{"
          + "__typename=" + __typename + ", "
          + "createSupportTicketURL=" + createSupportTicketURL + ", "
          + "privacyPolicyURL=" + privacyPolicyURL + ", "
          + "termsOfServiceURL=" + termsOfServiceURL + ", "
          + "travelTermsOfUseURL=" + travelTermsOfUseURL + ", "
          + "passwordEncryptionKey=" + passwordEncryptionKey
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UnauthedAppConfiguration) {
        UnauthedAppConfiguration that = (UnauthedAppConfiguration) o;
        // No null checks are needed because the constructor rejects null for every field.
        return this.__typename.equals(that.__typename)
         && this.createSupportTicketURL.equals(that.createSupportTicketURL)
         && this.privacyPolicyURL.equals(that.privacyPolicyURL)
         && this.termsOfServiceURL.equals(that.termsOfServiceURL)
         && this.travelTermsOfUseURL.equals(that.travelTermsOfUseURL)
         && this.passwordEncryptionKey.equals(that.passwordEncryptionKey);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiplies by 1000003 and XORs in each field in declaration order, so reordering these
      // steps changes the hash values produced.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= createSupportTicketURL.hashCode();
        h *= 1000003;
        h ^= privacyPolicyURL.hashCode();
        h *= 1000003;
        h ^= termsOfServiceURL.hashCode();
        h *= 1000003;
        h ^= travelTermsOfUseURL.hashCode();
        h *= 1000003;
        h ^= passwordEncryptionKey.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UnauthedAppConfiguration> {
      @Override
      public UnauthedAppConfiguration map(ResponseReader reader) {
        // Reads each field by its $responseFields index; a null result reaches the constructor,
        // which then throws.
        final String __typename = reader.readString($responseFields[0]);
        final String createSupportTicketURL = reader.readString($responseFields[1]);
        final String privacyPolicyURL = reader.readString($responseFields[2]);
        final String termsOfServiceURL = reader.readString($responseFields[3]);
        final String travelTermsOfUseURL = reader.readString($responseFields[4]);
        final String passwordEncryptionKey = reader.readString($responseFields[5]);
        return new UnauthedAppConfiguration(__typename, createSupportTicketURL, privacyPolicyURL, termsOfServiceURL, travelTermsOfUseURL, passwordEncryptionKey);
      }
    }
  }

  public static final class Builder {
    /**
     * Package-private, so outside code obtains a builder through builder().
     */
    Builder() {
    }

    public GetUnauthedAppConfigurationQuery build() {
      // Each call returns a new query; all instances carry the same document and the same empty
      // variables.
      return new GetUnauthedAppConfigurationQuery();
    }
  }
}

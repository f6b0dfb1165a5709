/*
 * Fetches an app configuration through a GraphQL query that takes no variables, and turns the JSON
 * reply into immutable value objects: four link strings plus a nested Zendesk record holding a
 * url, app id and client id. A client composes the request body from the fixed document and id.
 * The reply is parsed through SimpleOperationResponseParser, which drives Data.Mapper, which
 * drives AppConfiguration.Mapper and then Zendesk.Mapper. Each value type keeps a $responseFields
 * array whose index order is shared by its mapper and its marshaller, so reading and writing stay
 * in step. Constructors reject null for every field.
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

/**
 * Query Data Object
 */
public final class AppConfigurationQuery implements Query<AppConfigurationQuery.Data, AppConfigurationQuery.Data, Operation.Variables> {
  /**
   * Fixed identifier handed out by operationId(); it is not computed from QUERY_DOCUMENT in this
   * class, so editing the document leaves it unchanged.
   */
  public static final String OPERATION_ID =
      "9f4dd9b137510a826f922a25f57cd386dd099123dba88e2f54f81f61e8176123";

  /**
   * Minified once at class load; the selected fields and their nesting must match the
   * $responseFields arrays below, since the mappers read exactly those names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query AppConfiguration {\n"
        + "  appConfiguration {\n"
        + "    __typename\n"
        + "    privacyPolicyURL\n"
        + "    supportURL\n"
        + "    termsOfServiceURL\n"
        + "    travelTermsOfUseURL\n"
        + "    zendesk {\n"
        + "      __typename\n"
        + "      url\n"
        + "      appId\n"
        + "      clientId\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Name reported by name(); it matches the operation name written in the document.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AppConfiguration";
    }
  };

  /**
   * The query takes no arguments, so every instance shares the empty variables object and any two
   * instances behave alike.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    // Data already is the public result type, so wrapping returns it unchanged.
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A fresh mapper per call; it holds only a nested mapper and keeps no per-response state.
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All four parse overloads end here; the parser reads the JSON from source and uses
    // responseFieldMapper() to build Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final ByteString byteString, final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the byte form can reuse the stream path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final BufferedSource source) throws IOException {
    // Without explicit adapters, ScalarTypeAdapters.DEFAULT is used; this query selects only
    // strings and objects, so no custom scalar is involved.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public okio.ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Same as the three-argument form with autoPersistQueries false and withQueryDocument true.
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        scalarTypeAdapters
    );
  }

  @Override
  public okio.ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        ScalarTypeAdapters.DEFAULT
    );
  }

  @Override
  public okio.ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    // Lets a caller choose the two flags that the shorter overloads fix at false and true.
    return OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    );
  }


  /**
   * Root of the reply: holds the single required appConfiguration object.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry, marked non-optional, with no arguments and no conditions; index 0 is used by both
     * the mapper and the marshaller.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("appConfiguration", "appConfiguration", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final AppConfiguration appConfiguration;

    /**
     * Lazily built toString text; volatile so a value set by one thread is seen by others, and a
     * race only rebuilds the same string because all fields are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set after $hashCode is written; because both are volatile, a thread that sees true also sees
     * the stored hash. A separate flag is needed because 0 is a valid hash and can't mean "not yet
     * computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(AppConfiguration appConfiguration) {
      this.appConfiguration = Utils.checkNotNull(appConfiguration, "appConfiguration == null");
    }

    public AppConfiguration appConfiguration() {
      return this.appConfiguration;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested object by delegating to its own marshaller, mirroring how
          // Data.Mapper reads it.
          writer.writeObject($responseFields[0], appConfiguration.marshaller());
        }
      };
    }

    @Override
    public String toString() {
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
      if (o instanceof Data) {
        Data that = (Data) o;
        // appConfiguration is never null after construction, so this call can't fail; a null o
        // falls through the instanceof test and returns false.
        return this.appConfiguration.equals(that.appConfiguration);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same mixing scheme as the other types: start at 1, multiply by 1000003, XOR in each
        // field hash. With one field the result is 1000003 ^ appConfiguration.hashCode(), e.g.
        // 1000003 when that hash is 0.
        int h = 1;
        h *= 1000003;
        h ^= appConfiguration.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for each object it reads.
       */
      final AppConfiguration.Mapper appConfigurationFieldMapper = new AppConfiguration.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject passes a reader for the nested JSON object to this callback, which hands it
        // to the nested mapper.
        final AppConfiguration appConfiguration = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AppConfiguration>() {
          @Override
          public AppConfiguration read(ResponseReader reader) {
            return appConfigurationFieldMapper.map(reader);
          }
        });
        // If the reply had no appConfiguration, the constructor rejects the null here instead of
        // returning a partial Data.
        return new Data(appConfiguration);
      }
    }
  }


  @SuppressWarnings("WeakerAccess")
  public static final class Builder {
    /**
     * Package-private constructor, so callers outside the package get a builder through builder().
     */
    Builder() {
    }

    /**
     * There is nothing to set, so every build returns an equivalent new query.
     */
    public AppConfigurationQuery build() {
      return new AppConfigurationQuery();
    }
  }

  /**
   * Immutable value for the appConfiguration object: five strings and one nested Zendesk, none of
   * them null.
   */
  public static class AppConfiguration {
    /**
     * Index order here is the contract: the marshaller writes and Mapper reads indexes 0 to 5 in
     * this order, with __typename first as the document requests.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("privacyPolicyURL", "privacyPolicyURL", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("supportURL", "supportURL", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("termsOfServiceURL", "termsOfServiceURL", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("travelTermsOfUseURL", "travelTermsOfUseURL", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("zendesk", "zendesk", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String privacyPolicyURL;

    final String supportURL;

    final String termsOfServiceURL;

    final String travelTermsOfUseURL;

    final Zendesk zendesk;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AppConfiguration(String __typename, String privacyPolicyURL, String supportURL,
                            String termsOfServiceURL, String travelTermsOfUseURL, Zendesk zendesk) {
      // Fields are checked in parameter order, so the first null argument is the one named in the
      // failure message.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.privacyPolicyURL = Utils.checkNotNull(privacyPolicyURL, "privacyPolicyURL == null");
      this.supportURL = Utils.checkNotNull(supportURL, "supportURL == null");
      this.termsOfServiceURL = Utils.checkNotNull(termsOfServiceURL, "termsOfServiceURL == null");
      this.travelTermsOfUseURL = Utils.checkNotNull(travelTermsOfUseURL, "travelTermsOfUseURL == null");
      this.zendesk = Utils.checkNotNull(zendesk, "zendesk == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String privacyPolicyURL() {
      return this.privacyPolicyURL;
    }

    public String supportURL() {
      return this.supportURL;
    }

    public String termsOfServiceURL() {
      return this.termsOfServiceURL;
    }

    public String travelTermsOfUseURL() {
      return this.travelTermsOfUseURL;
    }

    public Zendesk zendesk() {
      return this.zendesk;
    }

    /**
     * Builds a new anonymous marshaller on each call; it captures the final fields, so repeated
     * calls write the same data.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes fields in $responseFields order and ends with the nested Zendesk through its
          // own marshaller.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], privacyPolicyURL);
          writer.writeString($responseFields[2], supportURL);
          writer.writeString($responseFields[3], termsOfServiceURL);
          writer.writeString($responseFields[4], travelTermsOfUseURL);
          writer.writeObject($responseFields[5], zendesk.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AppConfiguration{"
          + "__typename=" + __typename + ", "
          + "privacyPolicyURL=" + privacyPolicyURL + ", "
          + "supportURL=" + supportURL + ", "
          + "termsOfServiceURL=" + termsOfServiceURL + ", "
          + "travelTermsOfUseURL=" + travelTermsOfUseURL + ", "
          + "zendesk=" + zendesk
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AppConfiguration) {
        AppConfiguration that = (AppConfiguration) o;
        // Compares all six fields; __typename is included, so two objects with equal links but
        // different type names are not equal.
        return this.__typename.equals(that.__typename)
          && this.privacyPolicyURL.equals(that.privacyPolicyURL)
          && this.supportURL.equals(that.supportURL)
          && this.termsOfServiceURL.equals(that.termsOfServiceURL)
          && this.travelTermsOfUseURL.equals(that.travelTermsOfUseURL)
          && this.zendesk.equals(that.zendesk);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Six rounds of multiply-then-XOR; int arithmetic wraps on overflow, which is expected and
        // keeps the result deterministic. Field order matters: swapping two field hashes changes
        // the result.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= privacyPolicyURL.hashCode();
        h *= 1000003;
        h ^= supportURL.hashCode();
        h *= 1000003;
        h ^= termsOfServiceURL.hashCode();
        h *= 1000003;
        h ^= travelTermsOfUseURL.hashCode();
        h *= 1000003;
        h ^= zendesk.hashCode();
        // The hash is stored before the flag, so a reader that sees the flag set never returns the
        // default 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one appConfiguration object and reuses a single Zendesk.Mapper across calls.
     */
    public static final class Mapper implements ResponseFieldMapper<AppConfiguration> {
      final Zendesk.Mapper zendeskFieldMapper = new Zendesk.Mapper();

      @Override
      public AppConfiguration map(ResponseReader reader) {
        // Values are read by index into locals first and then passed to the constructor, which is
        // where a missing required string is rejected.
        final String __typename = reader.readString($responseFields[0]);
        final String privacyPolicyURL = reader.readString($responseFields[1]);
        final String supportURL = reader.readString($responseFields[2]);
        final String termsOfServiceURL = reader.readString($responseFields[3]);
        final String travelTermsOfUseURL = reader.readString($responseFields[4]);
        final Zendesk zendesk = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Zendesk>() {
          @Override
          public Zendesk read(ResponseReader reader) {
            return zendeskFieldMapper.map(reader);
          }
        });
        // Argument order must match the constructor's parameter order; all five strings share one
        // type, so a swap would still compile.
        return new AppConfiguration(__typename, privacyPolicyURL, supportURL, termsOfServiceURL, travelTermsOfUseURL, zendesk);
      }
    }
  }

  /**
   * Immutable value for the nested zendesk object: type name, url, app id and client id, all
   * required.
   */
  public static class Zendesk {
    /**
     * Four string fields read and written at indexes 0 to 3; adding a field means updating this
     * array, the document, the constructor, marshaller, mapper, equals, hashCode and toString
     * together.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("appId", "appId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("clientId", "clientId", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String url;

    final String appId;

    final String clientId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Same null rule as the outer types: each argument must be non-null.
     */
    public Zendesk(String __typename, String url, String appId, String clientId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.appId = Utils.checkNotNull(appId, "appId == null");
      this.clientId = Utils.checkNotNull(clientId, "clientId == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String url() {
      return this.url;
    }

    public String appId() {
      return this.appId;
    }

    public String clientId() {
      return this.clientId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Same index order that Zendesk.Mapper reads, so the writer and the reader agree on
          // field positions.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
          writer.writeString($responseFields[2], appId);
          writer.writeString($responseFields[3], clientId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Zendesk{"
          + "__typename=" + __typename + ", "
          + "url=" + url + ", "
          + "appId=" + appId + ", "
          + "clientId=" + clientId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Zendesk) {
        Zendesk that = (Zendesk) o;
        return this.__typename.equals(that.__typename)
          && this.url.equals(that.url)
          && this.appId.equals(that.appId)
          && this.clientId.equals(that.clientId);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With four fields the result is (((K ^ a) * K ^ b) * K ^ c) * K ^ d in int arithmetic,
        // where K is 1000003 and a to d are the field hashes in declaration order.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= appId.hashCode();
        h *= 1000003;
        h ^= clientId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Zendesk> {
      @Override
      public Zendesk map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        final String appId = reader.readString($responseFields[2]);
        final String clientId = reader.readString($responseFields[3]);
        // Leaf mapper with no nested objects; a null from any readString is rejected by the
        // constructor.
        return new Zendesk(__typename, url, appId, clientId);
      }
    }
  }
}

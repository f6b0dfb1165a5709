/*
 * Defines a GraphQL query with no variables that asks for a user configuration, vendor keys and an
 * app-events config, and turns the JSON reply into value objects with final fields. A request goes
 * out through composeRequestBody, which hands this operation to the Apollo request composer. The
 * reply comes back through parse, which feeds the bytes to SimpleOperationResponseParser together
 * with the Data.Mapper from responseFieldMapper. That mapper walks the reply tree top-down: each
 * nested Mapper reads its own object by the indexes of its class's $responseFields table, and the
 * matching marshaller writes the same fields back out by the same indexes. Each value class
 * rejects null for its required fields in the constructor, and caches its string form and hash
 * code on first use.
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

import dosh.schema.model.authed.type.CustomType;
import dosh.schema.model.authed.type.MarketplaceEnvironment;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Implements Query with Data as both the raw and the wrapped data type, which is why wrapData can
 * return its argument unchanged. The variables type is the plain Operation.Variables, because the
 * query declares no arguments.
 */
public final class GetUserConfigurationQuery implements Query<GetUserConfigurationQuery.Data, GetUserConfigurationQuery.Data, Operation.Variables> {
  /**
   * Returned unchanged by operationId(). composeRequestBody passes this whole query to the
   * composer, so the composer can read the id from there.
   */
  public static final String OPERATION_ID = "0119150f0a070d7678e3783b41616a16f24765739008f18bbf38a407a47947d2";

  /**
   * Minified once, when the class loads. The selection set must name the same fields as the
   * $responseFields tables below, because the mappers look up reply values only by those response
   * names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetUserConfiguration {\n"
        + "  userConfiguration {\n"
        + "    __typename\n"
        + "    user {\n"
        + "      __typename\n"
        + "      userId\n"
        + "      marketplaceUserId\n"
        + "      marketplaceEnvironment\n"
        + "      externalUserId\n"
        + "      marketplace\n"
        + "    }\n"
        + "    experiments {\n"
        + "      __typename\n"
        + "      name\n"
        + "      variant\n"
        + "    }\n"
        + "    features {\n"
        + "      __typename\n"
        + "      name\n"
        + "      enabled\n"
        + "      variables\n"
        + "    }\n"
        + "  }\n"
        + "  vendorKeys {\n"
        + "    __typename\n"
        + "    buttonApplicationId\n"
        + "  }\n"
        + "  consumerAppEventsConfig {\n"
        + "    __typename\n"
        + "    exclusions\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single anonymous OperationName that always returns the fixed name. name() hands back this
   * same shared instance for every query object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetUserConfiguration";
    }
  };

  /**
   * Always the shared empty variables, since the query takes no arguments; for the same reason the
   * Builder has nothing to set.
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
  public ResponseFieldMapper<GetUserConfigurationQuery.Data> responseFieldMapper() {
    // Builds a fresh Data.Mapper on each call. Its child mappers are created together with it and
    // reused for every nested object read during that parse.
    return new GetUserConfigurationQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every other parse overload ends up here. The scalar adapters decide how custom scalars, such
   * as the JSON Feature.variables, become Java objects.
   */
  @Override
  public Response<GetUserConfigurationQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetUserConfigurationQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the ByteString into an okio Buffer, so that the BufferedSource overload can read it.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetUserConfigurationQuery.Data> parse(final BufferedSource source) throws
      IOException {
    // Uses the default adapter set, so the JSON variables field is decoded with whatever mapping
    // that set provides.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetUserConfigurationQuery.Data> parse(final ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // The flag order matches the three-argument overload: withQueryDocument is false and
    // autoPersistQuery is true. So by default the body leaves out the query text.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same defaults as the overload above, but with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean withQueryDocument,
      final boolean autoPersistQuery, final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose both flags, for example true and false to send the full query text
    // without asking for auto-persistence.
    return OperationRequestBodyComposer.compose(this, withQueryDocument, autoPersistQuery,
        scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public Data wrapData(final Data data) {
    // Identity, because the raw and wrapped data types are both Data.
    return data;
  }

  /**
   * Value for the nullable userConfiguration object. Only __typename is required; user,
   * experiments and features may each be null. A null list and an empty list stay distinct through
   * equals and hashCode.
   */
  public static class UserConfiguration {
    /**
     * The marshaller and the Mapper both use indexes 0–3 of this array. Reordering the array
     * without changing those index references would pair values with the wrong field. The fourth
     * ResponseField argument marks a field as optional; here it is false only for __typename.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("user", "user", null, true, Collections.emptyList()),
      ResponseField.forList("experiments", "experiments", null, true, Collections.emptyList()),
      ResponseField.forList("features", "features", null, true, Collections.emptyList())
    };

    final String __typename;

    final User user;

    final List<Experiment> experiments;

    final List<Feature> features;

    /**
     * Filled in lazily by toString. It is transient so it is left out of serialization, and
     * volatile so a value written by one thread is visible to others. Two threads may both build
     * it at the same time; whichever write lands last is kept.
     */
    private transient volatile String $toString;

    /**
     * Holds the cached hash. It is only meaningful once $hashCodeMemoized is true, because 0 is
     * also a legitimate hash value.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UserConfiguration(
        String __typename,
        User user,
        List<Experiment> experiments,
        List<Feature> features) {
      // Only __typename is checked; Utils.checkNotNull throws when it is null. The three other
      // arguments are stored as given, null included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.user = user;
      this.experiments = experiments;
      this.features = features;
    }

    public String __typename() {
      return this.__typename;
    }

    public User user() {
      return this.user;
    }

    public List<Experiment> experiments() {
      return this.experiments;
    }

    public List<Feature> features() {
      return this.features;
    }

    /**
     * Writes the fields in the same order as $responseFields. A null user is written as a null
     * object instead of calling marshaller() on it.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], user != null ? user.marshaller() : null);
          // The ListWriter gives each Experiment's own marshaller to listItemWriter. Each element
          // must therefore be non-null, because marshaller() is called on it directly.
          writer.writeList($responseFields[2], experiments, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Experiment $item : (List<Experiment>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // Same pattern as experiments, applied to the features list with each Feature's
          // marshaller.
          writer.writeList($responseFields[3], features, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Feature $item : (List<Feature>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Builds the string only on the first call; later calls return the cached text.
      if ($toString == null) {
        $toString = "UserConfiguration{"
          + "__typename=" + __typename + ", "
          + "user=" + user + ", "
          + "experiments=" + experiments + ", "
          + "features=" + features
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserConfiguration) {
        UserConfiguration that = (UserConfiguration) o;
        // __typename is compared directly because the constructor guarantees it is non-null. The
        // other three fields use a null-aware comparison, so two nulls count as equal, while null
        // and an empty list do not.
        return this.__typename.equals(that.__typename)
         && (this.user == null ? that.user == null : this.user.equals(that.user))
         && (this.experiments == null ? that.experiments == null : this.experiments.equals(that.experiments))
         && (this.features == null ? that.features == null : this.features.equals(that.features));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, and for each field multiplies by 1000003 and then XORs in that field's hash,
      // with 0 standing for a null field. int overflow wraps silently, which does not matter for a
      // hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (user == null) ? 0 : user.hashCode();
        h *= 1000003;
        h ^= (experiments == null) ? 0 : experiments.hashCode();
        h *= 1000003;
        h ^= (features == null) ? 0 : features.hashCode();
        // The hash is stored before the flag is set. Both fields are volatile, so a thread that
        // sees the flag as true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper per child type. They keep no state of their own, so one instance can map
     * every nested object and every list element.
     */
    public static final class Mapper implements ResponseFieldMapper<UserConfiguration> {
      final User.Mapper userFieldMapper = new User.Mapper();

      final Experiment.Mapper experimentFieldMapper = new Experiment.Mapper();

      final Feature.Mapper featureFieldMapper = new Feature.Mapper();

      @Override
      public UserConfiguration map(ResponseReader reader) {
        // A missing __typename reads as null, and the constructor call at the end of this method
        // then throws.
        final String __typename = reader.readString($responseFields[0]);
        // The ObjectReader hands the nested reader to User.Mapper, which builds the sub-object
        // from the fields of that nested object.
        final User user = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<User>() {
          @Override
          public User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        // Each list element is read as an object and mapped by the shared Experiment mapper. The
        // list keeps the order of the reply.
        final List<Experiment> experiments = reader.readList($responseFields[2], new ResponseReader.ListReader<Experiment>() {
          @Override
          public Experiment read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Experiment>() {
              @Override
              public Experiment read(ResponseReader reader) {
                return experimentFieldMapper.map(reader);
              }
            });
          }
        });
        // Same pattern as experiments: each element of features is mapped by the shared Feature
        // mapper.
        final List<Feature> features = reader.readList($responseFields[3], new ResponseReader.ListReader<Feature>() {
          @Override
          public Feature read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Feature>() {
              @Override
              public Feature read(ResponseReader reader) {
                return featureFieldMapper.map(reader);
              }
            });
          }
        });
        // The constructor applies the non-null check on __typename; the nullable parts pass
        // through unchanged.
        return new UserConfiguration(__typename, user, experiments, features);
      }
    }
  }

  /**
   * Value for userConfiguration.user. __typename and userId are required and the other four may be
   * null. marketplaceEnvironment is held as an enum but travels as a plain string in the reply.
   */
  public static class User {
    /**
     * Index 3 is declared with forString even though the Java field is an enum. The Mapper
     * converts from the raw string, and the marshaller converts back with rawValue().
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("userId", "userId", null, false, Collections.emptyList()),
      ResponseField.forString("marketplaceUserId", "marketplaceUserId", null, true, Collections.emptyList()),
      ResponseField.forString("marketplaceEnvironment", "marketplaceEnvironment", null, true, Collections.emptyList()),
      ResponseField.forString("externalUserId", "externalUserId", null, true, Collections.emptyList()),
      ResponseField.forString("marketplace", "marketplace", null, true, Collections.emptyList())
    };

    final String __typename;

    final String userId;

    final String marketplaceUserId;

    final MarketplaceEnvironment marketplaceEnvironment;

    final String externalUserId;

    final String marketplace;

    /**
     * Same lazy string cache as in UserConfiguration, filled on the first toString call.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public User(
        String __typename,
        String userId,
        String marketplaceUserId,
        MarketplaceEnvironment marketplaceEnvironment,
        String externalUserId,
        String marketplace) {
      // Both required strings are checked here, so a reply whose userId is null makes this
      // constructor throw.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.userId = Utils.checkNotNull(userId, "userId == null");
      // The four optional values are stored as given, null included.
      this.marketplaceUserId = marketplaceUserId;
      this.marketplaceEnvironment = marketplaceEnvironment;
      this.externalUserId = externalUserId;
      this.marketplace = marketplace;
    }

    public String __typename() {
      return this.__typename;
    }

    public String userId() {
      return this.userId;
    }

    public String marketplaceUserId() {
      return this.marketplaceUserId;
    }

    public MarketplaceEnvironment marketplaceEnvironment() {
      return this.marketplaceEnvironment;
    }

    public String externalUserId() {
      return this.externalUserId;
    }

    public String marketplace() {
      return this.marketplace;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], userId);
          writer.writeString($responseFields[2], marketplaceUserId);
          // Writes the enum's rawValue(), which is the string form the Mapper reads back. A null
          // enum is written as null.
          writer.writeString($responseFields[3], marketplaceEnvironment != null ? marketplaceEnvironment.rawValue() : null);
          writer.writeString($responseFields[4], externalUserId);
          writer.writeString($responseFields[5], marketplace);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "User{"
          + "__typename=" + __typename + ", "
          + "userId=" + userId + ", "
          + "marketplaceUserId=" + marketplaceUserId + ", "
          + "marketplaceEnvironment=" + marketplaceEnvironment + ", "
          + "externalUserId=" + externalUserId + ", "
          + "marketplace=" + marketplace
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof User) {
        User that = (User) o;
        // The two required fields are compared directly; the four optional ones use a null-aware
        // comparison.
        return this.__typename.equals(that.__typename)
         && this.userId.equals(that.userId)
         && (this.marketplaceUserId == null ? that.marketplaceUserId == null : this.marketplaceUserId.equals(that.marketplaceUserId))
         && (this.marketplaceEnvironment == null ? that.marketplaceEnvironment == null : this.marketplaceEnvironment.equals(that.marketplaceEnvironment))
         && (this.externalUserId == null ? that.externalUserId == null : this.externalUserId.equals(that.externalUserId))
         && (this.marketplace == null ? that.marketplace == null : this.marketplace.equals(that.marketplace));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR scheme as the other classes, applied to all six fields in
      // declaration order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= userId.hashCode();
        h *= 1000003;
        h ^= (marketplaceUserId == null) ? 0 : marketplaceUserId.hashCode();
        h *= 1000003;
        // A Java enum's hashCode is the object's identity hash. The User hash is therefore stable
        // within one JVM run but can differ between runs.
        h ^= (marketplaceEnvironment == null) ? 0 : marketplaceEnvironment.hashCode();
        h *= 1000003;
        h ^= (externalUserId == null) ? 0 : externalUserId.hashCode();
        h *= 1000003;
        h ^= (marketplace == null) ? 0 : marketplace.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<User> {
      @Override
      public User map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String userId = reader.readString($responseFields[1]);
        final String marketplaceUserId = reader.readString($responseFields[2]);
        final MarketplaceEnvironment marketplaceEnvironment;
        // The raw string is read first and converted only when present. A null string leaves
        // marketplaceEnvironment null instead of passing null to safeValueOf.
        String $marketplaceEnvironment = reader.readString($responseFields[3]);
        marketplaceEnvironment = $marketplaceEnvironment != null ? MarketplaceEnvironment.safeValueOf($marketplaceEnvironment) : null;
        final String externalUserId = reader.readString($responseFields[4]);
        final String marketplace = reader.readString($responseFields[5]);
        // The constructor enforces the checks on __typename and userId after every field has been
        // read.
        return new User(__typename, userId, marketplaceUserId, marketplaceEnvironment, externalUserId, marketplace);
      }
    }
  }

  /**
   * Value for one element of the experiments list. All three strings are required, so the
   * constructor throws if the reply gives null for any of them.
   */
  public static class Experiment {
    /**
     * All three fields are marked non-optional, matching the three checkNotNull calls in the
     * constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.emptyList()),
      ResponseField.forString("variant", "variant", null, false, Collections.emptyList())
    };

    final String __typename;

    final String name;

    final String variant;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Experiment(
        String __typename,
        String name,
        String variant) {
      // Each check throws with a message naming the field that was null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.variant = Utils.checkNotNull(variant, "variant == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public String variant() {
      return this.variant;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          // Writes in the same index order the Mapper reads, so a marshalled Experiment can be
          // mapped back into an equal one.
          writer.writeString($responseFields[2], variant);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Experiment{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "variant=" + variant
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Experiment) {
        Experiment that = (Experiment) o;
        // No null handling is needed, because the constructor makes all three fields non-null.
        return this.__typename.equals(that.__typename)
         && this.name.equals(that.name)
         && this.variant.equals(that.variant);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With only non-null fields, every step XORs a real string hash and no 0 placeholder is
      // used.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= variant.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Experiment> {
      @Override
      public Experiment map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String variant = reader.readString($responseFields[2]);
        // Any null read from the reply reaches the constructor, which rejects it.
        return new Experiment(__typename, name, variant);
      }
    }
  }

  /**
   * Value for one element of the features list. name and enabled are required. variables is an
   * optional JSON custom scalar whose Java form depends on the scalar adapters given to parse.
   */
  public static class Feature {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.emptyList()),
      ResponseField.forBoolean("enabled", "enabled", null, false, Collections.emptyList()),
      ResponseField.forCustomType("variables", "variables", null, true, CustomType.JSON, Collections.emptyList())
    };

    final String __typename;

    final String name;

    /**
     * A primitive, so a Feature always has a value for it. A missing reply value can never be
     * stored here as null.
     */
    final boolean enabled;

    /**
     * Typed as Object because the concrete type comes from the adapter registered for
     * CustomType.JSON.
     */
    final Object variables;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Feature(
        String __typename,
        String name,
        boolean enabled,
        Object variables) {
      // Only the two strings are checked. A primitive cannot be null, and variables is optional.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.enabled = enabled;
      this.variables = variables;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public boolean enabled() {
      return this.enabled;
    }

    public Object variables() {
      return this.variables;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeBoolean($responseFields[2], enabled);
          // The cast holds because index 3 was built with forCustomType. The writer uses the
          // scalar adapters to encode the object back to JSON.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], variables);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Feature{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "enabled=" + enabled + ", "
          + "variables=" + variables
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Feature) {
        Feature that = (Feature) o;
        return this.__typename.equals(that.__typename)
         && this.name.equals(that.name)
         && this.enabled == that.enabled
         && (this.variables == null ? that.variables == null : this.variables.equals(that.variables));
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
        h ^= name.hashCode();
        h *= 1000003;
        // Boolean.valueOf(true).hashCode() is 1231 and false gives 1237. So the flag always
        // changes the hash, unlike the 0 used for a null field.
        h ^= Boolean.valueOf(enabled).hashCode();
        h *= 1000003;
        h ^= (variables == null) ? 0 : variables.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Feature> {
      @Override
      public Feature map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        // readBoolean's result is unboxed into a primitive here, so this line throws if the reply
        // has no value for enabled.
        final boolean enabled = reader.readBoolean($responseFields[2]);
        // Uses the same cast as the marshaller. The custom-type reader applies the adapter for
        // CustomType.JSON, and the result may be null because the field is optional.
        final Object variables = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        return new Feature(__typename, name, enabled, variables);
      }
    }
  }

  /**
   * Value for the nullable vendorKeys object. Only __typename is required, and buttonApplicationId
   * may be null.
   */
  public static class VendorKeys {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("buttonApplicationId", "buttonApplicationId", null, true, Collections.emptyList())
    };

    final String __typename;

    final String buttonApplicationId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public VendorKeys(
        String __typename,
        String buttonApplicationId) {
      // Only __typename is checked; a null buttonApplicationId is stored as is.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.buttonApplicationId = buttonApplicationId;
    }

    public String __typename() {
      return this.__typename;
    }

    public String buttonApplicationId() {
      return this.buttonApplicationId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], buttonApplicationId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "VendorKeys{"
          + "__typename=" + __typename + ", "
          + "buttonApplicationId=" + buttonApplicationId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VendorKeys) {
        VendorKeys that = (VendorKeys) o;
        // The optional field uses a null-aware comparison, so two VendorKeys with null ids and
        // equal __typename are equal.
        return this.__typename.equals(that.__typename)
         && (this.buttonApplicationId == null ? that.buttonApplicationId == null : this.buttonApplicationId.equals(that.buttonApplicationId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked case: with buttonApplicationId null, h goes from 1 to 1000003, then to 1000003 XOR
      // t (where t is __typename's hash), then is multiplied by 1000003 with wrap-around, and
      // finally XOR 0 leaves it unchanged.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (buttonApplicationId == null) ? 0 : buttonApplicationId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<VendorKeys> {
      @Override
      public VendorKeys map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String buttonApplicationId = reader.readString($responseFields[1]);
        // Returns whatever the reader produced; only a null __typename makes the constructor
        // throw.
        return new VendorKeys(__typename, buttonApplicationId);
      }
    }
  }

  /**
   * Value for the nullable consumerAppEventsConfig object. Both __typename and the exclusions list
   * are required, but an empty list is accepted.
   */
  public static class ConsumerAppEventsConfig {
    /**
     * exclusions is marked non-optional, matching the checkNotNull call in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("exclusions", "exclusions", null, false, Collections.emptyList())
    };

    final String __typename;

    final List<String> exclusions;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ConsumerAppEventsConfig(
        String __typename,
        List<String> exclusions) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A null list throws here. The list is stored as passed in, and its elements are not
      // checked.
      this.exclusions = Utils.checkNotNull(exclusions, "exclusions == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public List<String> exclusions() {
      return this.exclusions;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each string element is written with writeString, in list order.
          writer.writeList($responseFields[1], exclusions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ConsumerAppEventsConfig{"
          + "__typename=" + __typename + ", "
          + "exclusions=" + exclusions
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ConsumerAppEventsConfig) {
        ConsumerAppEventsConfig that = (ConsumerAppEventsConfig) o;
        // List.equals compares elements in order, so the same exclusions in a different order are
        // not equal.
        return this.__typename.equals(that.__typename)
         && this.exclusions.equals(that.exclusions);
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
        // List.hashCode depends on element order, consistent with equals above.
        h ^= exclusions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ConsumerAppEventsConfig> {
      @Override
      public ConsumerAppEventsConfig map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list item is read as a plain string; a null list read from the reply then fails in
        // the constructor.
        final List<String> exclusions = reader.readList($responseFields[1], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        return new ConsumerAppEventsConfig(__typename, exclusions);
      }
    }
  }

  /**
   * Root of the reply. All three top-level objects are optional and the constructor checks none of
   * them, so any of them may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * All three fields are marked optional, which is why Data has no checkNotNull calls.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("userConfiguration", "userConfiguration", null, true, Collections.emptyList()),
      ResponseField.forObject("vendorKeys", "vendorKeys", null, true, Collections.emptyList()),
      ResponseField.forObject("consumerAppEventsConfig", "consumerAppEventsConfig", null, true, Collections.emptyList())
    };

    final UserConfiguration userConfiguration;

    final VendorKeys vendorKeys;

    final ConsumerAppEventsConfig consumerAppEventsConfig;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores the three parts as given. This is the object parse finally wraps in its Response.
     */
    public Data(
        UserConfiguration userConfiguration,
        VendorKeys vendorKeys,
        ConsumerAppEventsConfig consumerAppEventsConfig) {
      this.userConfiguration = userConfiguration;
      this.vendorKeys = vendorKeys;
      this.consumerAppEventsConfig = consumerAppEventsConfig;
    }

    public UserConfiguration userConfiguration() {
      return this.userConfiguration;
    }

    public VendorKeys vendorKeys() {
      return this.vendorKeys;
    }

    public ConsumerAppEventsConfig consumerAppEventsConfig() {
      return this.consumerAppEventsConfig;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each part is written through its own marshaller when present, and as a null object
          // otherwise.
          writer.writeObject($responseFields[0], userConfiguration != null ? userConfiguration.marshaller() : null);
          writer.writeObject($responseFields[1], vendorKeys != null ? vendorKeys.marshaller() : null);
          writer.writeObject($responseFields[2], consumerAppEventsConfig != null ? consumerAppEventsConfig.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "userConfiguration=" + userConfiguration + ", "
          + "vendorKeys=" + vendorKeys + ", "
          + "consumerAppEventsConfig=" + consumerAppEventsConfig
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
        // Each part is compared with a null-aware comparison, since any part may be null.
        return (this.userConfiguration == null ? that.userConfiguration == null : this.userConfiguration.equals(that.userConfiguration))
         && (this.vendorKeys == null ? that.vendorKeys == null : this.vendorKeys.equals(that.vendorKeys))
         && (this.consumerAppEventsConfig == null ? that.consumerAppEventsConfig == null : this.consumerAppEventsConfig.equals(that.consumerAppEventsConfig));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each null part contributes 0, so a Data whose three parts are all null hashes to 1000003
        // cubed, wrapped to int.
        h ^= (userConfiguration == null) ? 0 : userConfiguration.hashCode();
        h *= 1000003;
        h ^= (vendorKeys == null) ? 0 : vendorKeys.hashCode();
        h *= 1000003;
        h ^= (consumerAppEventsConfig == null) ? 0 : consumerAppEventsConfig.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper, and therefore once per responseFieldMapper() call; their own
       * child mappers are created along with them.
       */
      final UserConfiguration.Mapper userConfigurationFieldMapper = new UserConfiguration.Mapper();

      final VendorKeys.Mapper vendorKeysFieldMapper = new VendorKeys.Mapper();

      final ConsumerAppEventsConfig.Mapper consumerAppEventsConfigFieldMapper = new ConsumerAppEventsConfig.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the three top-level objects in $responseFields order, each through the matching
        // child mapper.
        final UserConfiguration userConfiguration = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UserConfiguration>() {
          @Override
          public UserConfiguration read(ResponseReader reader) {
            return userConfigurationFieldMapper.map(reader);
          }
        });
        final VendorKeys vendorKeys = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<VendorKeys>() {
          @Override
          public VendorKeys read(ResponseReader reader) {
            return vendorKeysFieldMapper.map(reader);
          }
        });
        final ConsumerAppEventsConfig consumerAppEventsConfig = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<ConsumerAppEventsConfig>() {
          @Override
          public ConsumerAppEventsConfig read(ResponseReader reader) {
            return consumerAppEventsConfigFieldMapper.map(reader);
          }
        });
        // No checks at this level; any failure for a required nested field has already been thrown
        // by the nested constructors.
        return new Data(userConfiguration, vendorKeys, consumerAppEventsConfig);
      }
    }
  }

  /**
   * Has nothing to configure, because the query has no variables.
   */
  public static final class Builder {
    /**
     * Package-private, so code in other packages gets a Builder through
     * GetUserConfigurationQuery.builder().
     */
    Builder() {
    }

    public GetUserConfigurationQuery build() {
      // Returns a new query on each call. Every instance holds only the shared empty variables, so
      // any two behave alike.
      return new GetUserConfigurationQuery();
    }
  }
}

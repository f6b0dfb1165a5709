/*
 * Defines a GraphQL mutation that sends seven required text arguments (first and last name, date
 * of birth, address line, city, state, zip) and reads back one object holding a type name and a
 * status enum. Callers create it through the constructor or the Builder, and both reject null
 * arguments. The values are kept in an immutable Variables object, whose valueMap and marshaller
 * feed OperationRequestBodyComposer. Responses go through SimpleOperationResponseParser, which
 * calls Data.Mapper, which hands the nested object to VerifyUserCfs.Mapper. Data and VerifyUserCfs
 * can be marshalled back to response form and cache their toString and hashCode results.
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

import dosh.schema.model.authed.type.CFSStatus;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class VerifyUserCfsMutation implements Mutation<VerifyUserCfsMutation.Data, VerifyUserCfsMutation.Data, VerifyUserCfsMutation.Variables> {
  /**
   * Returned by operationId(); the request composer uses it when a body is composed with
   * autoPersistQueries set.
   */
  public static final String OPERATION_ID = "67234a466e32511076decadb3cf93dc996955660834a0c9e681828d38f0f8683";

  /**
   * Minified once at class load. The selected field names must match the responseFields entries
   * below (__typename and cfsStatus), because the mappers and marshallers read and write by those
   * names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation VerifyUserCfs($firstName: String!, $lastName: String!, $dateOfBirth: String!, $addressLine1: String!, $city: String!, $state: String!, $zip: String!) {\n"
        + "  verifyUserCfs(firstName: $firstName, lastName: $lastName, dateOfBirth: $dateOfBirth, addressLine1: $addressLine1, city: $city, state: $state, zip: $zip) {\n"
        + "    __typename\n"
        + "    cfsStatus\n"
        + "  }\n"
        + "}"
  );

  /**
   * The name returned here must match the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "VerifyUserCfs";
    }
  };

  private final VerifyUserCfsMutation.Variables variables;

  /**
   * Each argument is checked in declaration order, so only the first null is reported. Empty
   * strings pass and are sent as they are.
   */
  public VerifyUserCfsMutation(String firstName, String lastName,
      String dateOfBirth, String addressLine1, String city,
      String state, String zip) {
    Utils.checkNotNull(firstName, "firstName == null");
    Utils.checkNotNull(lastName, "lastName == null");
    Utils.checkNotNull(dateOfBirth, "dateOfBirth == null");
    Utils.checkNotNull(addressLine1, "addressLine1 == null");
    Utils.checkNotNull(city, "city == null");
    Utils.checkNotNull(state, "state == null");
    Utils.checkNotNull(zip, "zip == null");
    variables = new VerifyUserCfsMutation.Variables(firstName, lastName, dateOfBirth, addressLine1, city, state, zip);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public VerifyUserCfsMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<VerifyUserCfsMutation.Data> responseFieldMapper() {
    // A new mapper is returned on each call; it keeps no per-response state apart from its nested
    // mapper.
    return new VerifyUserCfsMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<VerifyUserCfsMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the JSON, builds Data through responseFieldMapper(), and returns a Response
    // that holds the data together with any errors.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<VerifyUserCfsMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so they go through the BufferedSource overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<VerifyUserCfsMutation.Data> parse(final BufferedSource source) throws
      IOException {
    // Only String variables and String or enum fields appear in this operation, so the default
    // adapters cover every value.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<VerifyUserCfsMutation.Data> parse(final ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // false for autoPersistQueries and true for withQueryDocument: the full query text is sent and
    // no persisted-query hash is requested.
    return OperationRequestBodyComposer.compose(
      this,false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true , ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller pick both flags; for example, true and false asks for the persisted-query
    // form without the query text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public VerifyUserCfsMutation.Data wrapData(VerifyUserCfsMutation.Data data) {
    // Identity, because the response data type and the wrapped type are both Data.
    return data;
  }

  /**
   * Every field starts as null, and a setter called twice keeps the last value. build() fails
   * unless all seven setters were called with non-null values.
   */
  public static final class Builder {
    private String firstName;

    private String lastName;

    private String dateOfBirth;

    private String addressLine1;

    private String city;

    private String state;

    private String zip;

    Builder() {
    }

    public VerifyUserCfsMutation.Builder firstName(String firstName) {
      this.firstName = firstName;
      return this;
    }

    public VerifyUserCfsMutation.Builder lastName(String lastName) {
      this.lastName = lastName;
      return this;
    }

    public VerifyUserCfsMutation.Builder dateOfBirth(String dateOfBirth) {
      this.dateOfBirth = dateOfBirth;
      return this;
    }

    public VerifyUserCfsMutation.Builder addressLine1(String addressLine1) {
      this.addressLine1 = addressLine1;
      return this;
    }

    public VerifyUserCfsMutation.Builder city(String city) {
      this.city = city;
      return this;
    }

    public VerifyUserCfsMutation.Builder state(String state) {
      this.state = state;
      return this;
    }

    public VerifyUserCfsMutation.Builder zip(String zip) {
      this.zip = zip;
      return this;
    }

    /**
     * Checks in the same order as the constructor, which then checks each value again.
     */
    public VerifyUserCfsMutation build() {
      Utils.checkNotNull(firstName, "firstName == null");
      Utils.checkNotNull(lastName, "lastName == null");
      Utils.checkNotNull(dateOfBirth, "dateOfBirth == null");
      Utils.checkNotNull(addressLine1, "addressLine1 == null");
      Utils.checkNotNull(city, "city == null");
      Utils.checkNotNull(state, "state == null");
      Utils.checkNotNull(zip, "zip == null");
      return new VerifyUserCfsMutation(firstName, lastName, dateOfBirth, addressLine1, city, state, zip);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the single top-level field. Its argument map links each argument name to a {kind:
     * Variable, variableName} entry, so arguments are resolved from Variables by name. The false
     * flag marks the field as non-optional, and the map capacity of 7 matches the seven arguments.
     */
    static final ResponseField[] responseFields = {
            ResponseField.forObject("verifyUserCfs", "verifyUserCfs", new UnmodifiableMapBuilder<String, Object>(7)
        .put("firstName", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "firstName")
        .build())
        .put("lastName", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "lastName")
        .build())
        .put("dateOfBirth", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "dateOfBirth")
        .build())
        .put("addressLine1", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "addressLine1")
        .build())
        .put("city", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "city")
        .build())
        .put("state", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "state")
        .build())
        .put("zip", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "zip")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final VerifyUserCfs verifyUserCfs;

    /**
     * This field and the two below cache derived values. They are transient so they are not
     * serialized, and volatile so one thread's cached result is visible to others.
     */
    private transient volatile String stringValue;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    public Data(VerifyUserCfs verifyUserCfs) {
      // The response object is required; a Data never holds a null child.
      this.verifyUserCfs = Utils.checkNotNull(verifyUserCfs, "verifyUserCfs == null");
    }

    public VerifyUserCfs verifyUserCfs() {
      return this.verifyUserCfs;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested object under the same ResponseField that Mapper uses to read it.
          writer.writeObject(responseFields[0], verifyUserCfs.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built lazily on first use. Two threads may both compute it, but the fields are final, so
      // they produce equal strings.
      if (stringValue == null) {
        stringValue = "Data{"
          + "verifyUserCfs=" + verifyUserCfs
          + "}";
      }
      return stringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Equality rests only on the nested object, which compares its own fields.
        return this.verifyUserCfs.equals(that.verifyUserCfs);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        // Same scheme as VerifyUserCfs: 1 * 1000003 = 1000003, then XOR with the child's hash. A
        // child hash of 0 therefore gives 1000003.
        int h = 1;
        h *= 1000003;
        h ^= verifyUserCfs.hashCode();
        // The value is stored before the flag is set, so a thread that sees hashCodeMemoized as
        // true also sees the stored hash.
        hashCode = h;
        hashCodeMemoized = true;
      }
      return hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every nested read.
       */
      final VerifyUserCfs.Mapper verifyUserCfsFieldMapper = new VerifyUserCfs.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback gets a reader placed inside the verifyUserCfs object. If the reader yields
        // null, the Data constructor's check throws.
        final VerifyUserCfs verifyUserCfs = reader.readObject(responseFields[0], new ResponseReader.ObjectReader<VerifyUserCfs>() {
          @Override
          public VerifyUserCfs read(ResponseReader reader) {
            return verifyUserCfsFieldMapper.map(reader);
          }
        });
        return new Data(verifyUserCfs);
      }
    }
  }

  public static class VerifyUserCfs {
    /**
     * Both fields are required strings; the enum travels as its raw text and is converted in
     * Mapper.
     */
    static final ResponseField[] responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("cfsStatus", "cfsStatus", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final CFSStatus cfsStatus;

    private transient volatile String stringValue;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    public VerifyUserCfs(String __typename, CFSStatus cfsStatus) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Neither field may be null, so a response that lacks either one fails here.
      this.cfsStatus = Utils.checkNotNull(cfsStatus, "cfsStatus == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public CFSStatus cfsStatus() {
      return this.cfsStatus;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          // rawValue() writes the enum's text form, the counterpart of CFSStatus.safeValueOf in
          // Mapper.
          writer.writeString(responseFields[1], cfsStatus.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if (stringValue == null) {
        stringValue = "VerifyUserCfs{"
          + "__typename=" + __typename + ", "
          + "cfsStatus=" + cfsStatus
          + "}";
      }
      return stringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VerifyUserCfs) {
        VerifyUserCfs that = (VerifyUserCfs) o;
        // Both fields take part, matching the two values mixed into hashCode().
        return this.__typename.equals(that.__typename)
         && this.cfsStatus.equals(that.cfsStatus);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        // The result is ((1 * 1000003) ^ typenameHash) * 1000003 ^ statusHash. int multiplication
        // wraps on overflow, which only changes the bit pattern and not equal-object consistency.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= cfsStatus.hashCode();
        hashCode = h;
        hashCodeMemoized = true;
      }
      return hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<VerifyUserCfs> {
      @Override
      public VerifyUserCfs map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        final CFSStatus cfsStatus;
        final String cfsStatusValue = reader.readString(responseFields[1]);
        // A non-null string is converted through CFSStatus.safeValueOf. A null string skips that
        // call, and the constructor's check then rejects it.
        cfsStatus = cfsStatusValue != null ? CFSStatus.safeValueOf(cfsStatusValue) : null;
        return new VerifyUserCfs(__typename, cfsStatus);
      }
    }
  }

  /**
   * The constructor is package-private, so instances come from VerifyUserCfsMutation; the
   * mutation's constructor has already rejected null values.
   */
  public static final class Variables extends Operation.Variables {
    private final String firstName;

    private final String lastName;

    private final String dateOfBirth;

    private final String addressLine1;

    private final String city;

    private final String state;

    private final String zip;

    /**
     * A LinkedHashMap keeps insertion order, so valueMap() iterates the variables in the same
     * order as the query's declarations.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String firstName, String lastName, String dateOfBirth,
        String addressLine1, String city, String state,
        String zip) {
      this.firstName = firstName;
      this.lastName = lastName;
      this.dateOfBirth = dateOfBirth;
      this.addressLine1 = addressLine1;
      this.city = city;
      this.state = state;
      this.zip = zip;
      // The order of these puts sets the iteration order of valueMap. Each key must match a
      // $-variable name in QUERY_DOCUMENT.
      this.valueMap.put("firstName", firstName);
      this.valueMap.put("lastName", lastName);
      this.valueMap.put("dateOfBirth", dateOfBirth);
      this.valueMap.put("addressLine1", addressLine1);
      this.valueMap.put("city", city);
      this.valueMap.put("state", state);
      this.valueMap.put("zip", zip);
    }

    public String firstName() {
      return firstName;
    }

    public String lastName() {
      return lastName;
    }

    public String dateOfBirth() {
      return dateOfBirth;
    }

    public String addressLine1() {
      return addressLine1;
    }

    public String city() {
      return city;
    }

    public String state() {
      return state;
    }

    public String zip() {
      return zip;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot change the variables the request is built
      // from.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the variables in the same order as valueMap. Renaming a key here without
          // changing QUERY_DOCUMENT would leave that variable unbound.
          writer.writeString("firstName", firstName);
          writer.writeString("lastName", lastName);
          writer.writeString("dateOfBirth", dateOfBirth);
          writer.writeString("addressLine1", addressLine1);
          writer.writeString("city", city);
          writer.writeString("state", state);
          writer.writeString("zip", zip);
        }
      };
    }
  }
}

/*
 * Describes the CreateAccount GraphQL mutation for an Apollo client: it holds the request
 * variables, supplies the query text and operation id, composes the request body and parses the
 * response into typed objects. Callers build an instance through Builder or the constructor, both
 * of which reject null required strings. Variables then exposes the values both as a map and
 * through a marshaller that writes them as input fields. On the response side, Data.Mapper hands
 * the createAccount object to CreateAccount.Mapper, which in turn hands the optional toast to
 * Toast.Mapper. Each response class caches its toString and hashCode in transient volatile fields.
 */
package dosh.schema.model.signup;

import com.apollographql.apollo.api.Input;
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class CreateAccountMutation implements Mutation<CreateAccountMutation.Data, CreateAccountMutation.Data, CreateAccountMutation.Variables> {
  /**
   * Returned as-is by operationId(); nothing in this class derives it from the query text.
   */
  public static final String OPERATION_ID = "b952a02dba28756914f81e2d76762339dfb3e8526008d9e973e8b640861cf4c6";

  /**
   * Minified once at class load, so queryDocument() returns the same compacted string on every
   * call. The selection set here must stay in step with the $responseFields arrays of Data,
   * CreateAccount and Toast, because the mappers read those arrays by index.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateAccount($signupToken: String!, $firstName: String!, $lastName: String!, $emailAddress: String!, $referralCode: String, $referralLink: String) {\n"
        + "  createAccount(signupToken: $signupToken, firstName: $firstName, lastName: $lastName, emailAddress: $emailAddress, referralCode: $referralCode, referralLink: $referralLink) {\n"
        + "    __typename\n"
        + "    userUUID\n"
        + "    password\n"
        + "    toast {\n"
        + "      __typename\n"
        + "      message\n"
        + "      duration\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance that name() returns for every mutation object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateAccount";
    }
  };

  private final Variables variables;

  /**
   * Both referral parameters are Input wrappers rather than strings, so the wrappers themselves
   * must be non-null even when the value inside is absent or null. Pass Input.absent() to leave a
   * field out of the request. The Variables object is built once here and never rebuilt.
   */
  public CreateAccountMutation(String signupToken, String firstName, String lastName,
      String emailAddress, Input<String> referralCode, Input<String> referralLink) {
    Utils.checkNotNull(signupToken, "signupToken == null");
    Utils.checkNotNull(firstName, "firstName == null");
    Utils.checkNotNull(lastName, "lastName == null");
    Utils.checkNotNull(emailAddress, "emailAddress == null");
    Utils.checkNotNull(referralCode, "referralCode == null");
    Utils.checkNotNull(referralLink, "referralLink == null");
    variables = new Variables(signupToken, firstName, lastName, emailAddress, referralCode, referralLink);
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
   * The operation's data type and wrapped type are both Data, so wrapping returns its argument
   * unchanged.
   */
  @Override
  public CreateAccountMutation.Data wrapData(CreateAccountMutation.Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper on each call; the mapper turns the response data into Data by following
   * the $responseFields descriptors.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Parsing is delegated to the library's simple response parser, given this operation so it can
   * obtain the mapper. The other three parse overloads all end up here.
   */
  @Override
  public Response<Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer so they can be read as a BufferedSource.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final BufferedSource source) throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT; every field declared here is a String or an Int.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Composes with autoPersistQueries false and withQueryDocument true, so the body carries the
    // full query text. The three-argument overload lets callers choose other flags.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable staging object for the constructor arguments. The required strings start null and are
   * checked in build(), while the two referral fields start absent, so a field that is never set
   * is left out of the request.
   */
  public static final class Builder {
    private String signupToken;

    private String firstName;

    private String lastName;

    private String emailAddress;

    private Input<String> referralCode = Input.absent();

    private Input<String> referralLink = Input.absent();

    Builder() {
    }

    public Builder signupToken(String signupToken) {
      this.signupToken = signupToken;
      return this;
    }

    public Builder firstName(String firstName) {
      this.firstName = firstName;
      return this;
    }

    public Builder lastName(String lastName) {
      this.lastName = lastName;
      return this;
    }

    public Builder emailAddress(String emailAddress) {
      this.emailAddress = emailAddress;
      return this;
    }

    /**
     * fromNullable marks the Input as defined even for null, so calling this setter or
     * referralLink with null sends an explicit null instead of omitting the field.
     */
    public Builder referralCode(String referralCode) {
      this.referralCode = Input.fromNullable(referralCode);
      return this;
    }

    public Builder referralLink(String referralLink) {
      this.referralLink = Input.fromNullable(referralLink);
      return this;
    }

    /**
     * Takes the Input as given, so Input.absent() can reset the field; a null Input is rejected
     * here rather than at build().
     */
    public Builder referralCodeInput(Input<String> referralCode) {
      this.referralCode = Utils.checkNotNull(referralCode, "referralCode == null");
      return this;
    }

    public Builder referralLinkInput(Input<String> referralLink) {
      this.referralLink = Utils.checkNotNull(referralLink, "referralLink == null");
      return this;
    }

    /**
     * Only the four required strings need checking: the referral Inputs start absent and no setter
     * can make them null.
     */
    public CreateAccountMutation build() {
      Utils.checkNotNull(signupToken, "signupToken == null");
      Utils.checkNotNull(firstName, "firstName == null");
      Utils.checkNotNull(lastName, "lastName == null");
      Utils.checkNotNull(emailAddress, "emailAddress == null");
      return new CreateAccountMutation(signupToken, firstName, lastName, emailAddress, referralCode, referralLink);
    }
  }

  /**
   * Immutable holder of the six arguments, kept in two forms: typed accessors with a value map,
   * and a marshaller that writes input fields. Both forms skip any referral field whose Input is
   * not defined.
   */
  public static final class Variables extends Operation.Variables {
    private final String signupToken;

    private final String firstName;

    private final String lastName;

    private final String emailAddress;

    private final Input<String> referralCode;

    private final Input<String> referralLink;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists the variables in the order the
     * query declares them. The map is transient and is filled only in the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String signupToken, String firstName, String lastName, String emailAddress,
        Input<String> referralCode, Input<String> referralLink) {
      this.signupToken = signupToken;
      this.firstName = firstName;
      this.lastName = lastName;
      this.emailAddress = emailAddress;
      this.referralCode = referralCode;
      this.referralLink = referralLink;
      this.valueMap.put("signupToken", signupToken);
      this.valueMap.put("firstName", firstName);
      this.valueMap.put("lastName", lastName);
      this.valueMap.put("emailAddress", emailAddress);
      // An absent Input adds no key, while a defined Input adds its key even when the value is
      // null. For example, Builder.referralCode(null) yields a referralCode key mapped to null,
      // but leaving it unset yields no such key.
      if (referralCode.defined) {
        this.valueMap.put("referralCode", referralCode.value);
      }
      if (referralLink.defined) {
        this.valueMap.put("referralLink", referralLink.value);
      }
    }

    public String signupToken() {
      return signupToken;
    }

    public String firstName() {
      return firstName;
    }

    public String lastName() {
      return lastName;
    }

    public String emailAddress() {
      return emailAddress;
    }

    public Input<String> referralCode() {
      return referralCode;
    }

    public Input<String> referralLink() {
      return referralLink;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view on every call, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("signupToken", signupToken);
          writer.writeString("firstName", firstName);
          writer.writeString("lastName", lastName);
          writer.writeString("emailAddress", emailAddress);
          // Follows the same rule as the value map: inputs that are not defined are skipped, and
          // defined ones are written even when their value is null.
          if (referralCode.defined) {
            writer.writeString("referralCode", (String) referralCode.value);
          }
          if (referralLink.defined) {
            writer.writeString("referralLink", (String) referralLink.value);
          }
        }
      };
    }
  }

  /**
   * Root of the parsed response, holding the single required createAccount object; equality, hash
   * and string form all derive from that one field.
   */
  public static class Data implements Operation.Data {
    /**
     * A single descriptor for the createAccount selection. Its argument map records each of the
     * six arguments as a Variable reference by name, and the false flag marks the object as not
     * optional. Both the mapper and the marshaller use index 0 of this array.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createAccount", "createAccount", new UnmodifiableMapBuilder<String, Object>(6)
        .put("signupToken", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "signupToken")
        .build())
        .put("firstName", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "firstName")
        .build())
        .put("lastName", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "lastName")
        .build())
        .put("emailAddress", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "emailAddress")
        .build())
        .put("referralCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "referralCode")
        .build())
        .put("referralLink", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "referralLink")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final CreateAccountMutation.CreateAccount createAccount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(CreateAccountMutation.CreateAccount createAccount) {
      // A null createAccount is rejected, so a response without that object fails here instead of
      // producing a Data with a null field.
      this.createAccount = Utils.checkNotNull(createAccount, "createAccount == null");
    }

    public CreateAccountMutation.CreateAccount createAccount() {
      return this.createAccount;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the object back through the nested marshaller, the reverse of what Mapper.map
          // reads.
          writer.writeObject($responseFields[0], createAccount.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and cached. Concurrent first calls may each build the string, but
      // the fields never change, so the results are equal.
      if ($toString == null) {
        $toString = "Data{"
          + "createAccount=" + createAccount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateAccountMutation.Data) {
        CreateAccountMutation.Data that = (CreateAccountMutation.Data) o;
        return this.createAccount.equals(that.createAccount);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The value is stored before the flag is set, so a reader that sees the flag also sees the
      // value. With one field, the result is (1 * 1000003) ^ createAccount.hashCode(), that is,
      // 1000003 XOR the child hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= createAccount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One CreateAccount.Mapper is created with this mapper and reused on every map call.
       */
      final CreateAccountMutation.CreateAccount.Mapper createAccountFieldMapper = new CreateAccountMutation.CreateAccount.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls back with a nested reader positioned on the createAccount object, and
        // the callback hands that reader to the CreateAccount mapper.
        final CreateAccountMutation.CreateAccount createAccount = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateAccountMutation.CreateAccount>() {
          @Override
          public CreateAccountMutation.CreateAccount read(ResponseReader reader) {
            return createAccountFieldMapper.map(reader);
          }
        });
        return new Data(createAccount);
      }
    }
  }

  /**
   * The createAccount result object: three required strings plus an optional toast. The order of
   * $responseFields must match the order in which the mapper reads fields and the marshaller
   * writes them.
   */
  public static class CreateAccount {
    /**
     * The fourth argument of each descriptor marks the field as optional. Only toast is true, so
     * it alone may be null; the three strings are required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("userUUID", "userUUID", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("password", "password", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("toast", "toast", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String userUUID;

    final String password;

    final CreateAccountMutation.Toast toast;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The three strings are null-checked, so a response missing any of them fails at construction.
     * toast is stored without a check because the field is optional.
     */
    public CreateAccount(String __typename, String userUUID, String password,
        CreateAccountMutation.Toast toast) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.userUUID = Utils.checkNotNull(userUUID, "userUUID == null");
      this.password = Utils.checkNotNull(password, "password == null");
      this.toast = toast;
    }

    public String __typename() {
      return this.__typename;
    }

    public String userUUID() {
      return this.userUUID;
    }

    public String password() {
      return this.password;
    }

    public CreateAccountMutation.Toast toast() {
      return this.toast;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], userUUID);
          writer.writeString($responseFields[2], password);
          // Passes a null marshaller when toast is absent, so the writer records a null object and
          // toast is never dereferenced.
          writer.writeObject($responseFields[3], toast != null ? toast.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Cached the same way as Data.toString: built once, then reused on later calls.
      if ($toString == null) {
        $toString = "CreateAccount{"
          + "__typename=" + __typename + ", "
          + "userUUID=" + userUUID + ", "
          + "password=" + password + ", "
          + "toast=" + toast
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateAccountMutation.CreateAccount) {
        CreateAccountMutation.CreateAccount that = (CreateAccountMutation.CreateAccount) o;
        // toast is compared null-safely because it alone may be null; the other fields are
        // non-null by construction.
        return this.__typename.equals(that.__typename)
         && this.userUUID.equals(that.userUUID)
         && this.password.equals(that.password)
         && (this.toast == null ? that.toast == null : this.toast.equals(that.toast));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the fields in order as h = (((1000003 ^ a) * 1000003 ^ b) * 1000003 ^ c) * 1000003 ^
      // t, with int overflow wrapping. Swapping two field values therefore usually changes the
      // hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= userUUID.hashCode();
        h *= 1000003;
        h ^= password.hashCode();
        h *= 1000003;
        // An absent toast contributes 0, which agrees with equals, where two null toasts compare
        // equal.
        h ^= (toast == null) ? 0 : toast.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The Toast.Mapper is created once per CreateAccount.Mapper and reused for every response
     * mapped with it.
     */
    public static final class Mapper implements ResponseFieldMapper<CreateAccount> {
      final CreateAccountMutation.Toast.Mapper toastFieldMapper = new CreateAccountMutation.Toast.Mapper();

      @Override
      public CreateAccount map(ResponseReader reader) {
        // Fields are read in the same index order as $responseFields; the constructor then rejects
        // any required string the reader returns as null.
        final String __typename = reader.readString($responseFields[0]);
        final String userUUID = reader.readString($responseFields[1]);
        final String password = reader.readString($responseFields[2]);
        // A null result for the optional toast is passed on unchanged, and the constructor accepts
        // it.
        final CreateAccountMutation.Toast toast = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<CreateAccountMutation.Toast>() {
          @Override
          public CreateAccountMutation.Toast read(ResponseReader reader) {
            return toastFieldMapper.map(reader);
          }
        });
        return new CreateAccount(__typename, userUUID, password, toast);
      }
    }
  }

  /**
   * The optional toast nested in the createAccount result: a required message and an integer
   * duration, with the same cached toString and hashCode pattern as the other response classes.
   */
  public static class Toast {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("duration", "duration", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String message;

    /**
     * Stored as a primitive int, so it has no null state; its descriptor marks it as required.
     */
    final int duration;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Toast(String __typename, String message, int duration) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.message = Utils.checkNotNull(message, "message == null");
      this.duration = duration;
    }

    public String __typename() {
      return this.__typename;
    }

    public String message() {
      return this.message;
    }

    public int duration() {
      return this.duration;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], message);
          writer.writeInt($responseFields[2], duration);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Toast{"
          + "__typename=" + __typename + ", "
          + "message=" + message + ", "
          + "duration=" + duration
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateAccountMutation.Toast) {
        CreateAccountMutation.Toast that = (CreateAccountMutation.Toast) o;
        return this.__typename.equals(that.__typename)
         && this.message.equals(that.message)
         && this.duration == that.duration;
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
        h ^= message.hashCode();
        h *= 1000003;
        // The int is XORed in directly rather than through a hash call. For example, with duration
        // 3 this last step flips the two lowest bits of h.
        h ^= duration;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Toast> {
      @Override
      public Toast map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        // readInt returns a boxed Integer that is unboxed here, so duration must be present in the
        // response.
        final int duration = reader.readInt($responseFields[2]);
        return new Toast(__typename, message, duration);
      }
    }
  }
}

/*
 * Builds the request for one GraphQL mutation that sets whether transaction data is enabled for an
 * account, and decodes its reply, using the Apollo runtime. A caller creates the operation,
 * directly or through Builder, with a boolean and a non-null account id. Those two values live in
 * Variables, whose valueMap and marshaller feed OperationRequestBodyComposer when
 * composeRequestBody runs. Every parse overload ends in SimpleOperationResponseParser, which calls
 * Data.Mapper and then SetTransactionDataEnabledForAccount.Mapper to read the nested reply into
 * immutable value objects. Each $responseFields array is shared by a mapper, for reading, and a
 * marshaller, for writing, so its entries and indexes must stay aligned with both.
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

import dosh.schema.model.authed.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class SetTransactionDataEnabledForAccountMutation implements Mutation<SetTransactionDataEnabledForAccountMutation.Data, SetTransactionDataEnabledForAccountMutation.Data, SetTransactionDataEnabledForAccountMutation.Variables> {
  /**
   * Returned unchanged by operationId(); nothing in this class computes or checks it at run time.
   */
  public static final String OPERATION_ID = "9d4bfe6ce92b017a9ab36aa462468530cf862a601b71ed7f19a6f51188a3b228";

  /**
   * Minified once, when the class loads. Both variables are declared non-null (Boolean!, ID!),
   * which matches the null checks on accountId in the constructor and in Builder.build(). The
   * three selected fields line up with SetTransactionDataEnabledForAccount.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation SetTransactionDataEnabledForAccount($enabled: Boolean!, $accountId: ID!) {\n"
        + "  setTransactionDataEnabledForAccount(enabled: $enabled, accountId: $accountId) {\n"
        + "    __typename\n"
        + "    accountId\n"
        + "    isTransactionsEnabled\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared anonymous instance, which name() returns each time.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SetTransactionDataEnabledForAccount";
    }
  };

  private final SetTransactionDataEnabledForAccountMutation.Variables variables;

  /**
   * Rejects a null accountId before any Variables object exists, so every instance of this class
   * holds a non-null id; enabled is a primitive and needs no check.
   */
  public SetTransactionDataEnabledForAccountMutation(boolean enabled, String accountId) {
    Utils.checkNotNull(accountId, "accountId == null");
    variables = new SetTransactionDataEnabledForAccountMutation.Variables(enabled, accountId);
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
  public SetTransactionDataEnabledForAccountMutation.Data wrapData(SetTransactionDataEnabledForAccountMutation.Data data) {
    return data;
  }

  @Override
  public SetTransactionDataEnabledForAccountMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SetTransactionDataEnabledForAccountMutation.Data> responseFieldMapper() {
    return new SetTransactionDataEnabledForAccountMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ByteString composeRequestBody() {
    // Uses autoPersistQueries false and withQueryDocument true, so the body carries the full
    // QUERY_DOCUMENT, with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Same flags as the no-argument overload, but with the caller's adapters; those adapters
    // convert accountId, which is typed as a custom ID.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Response<SetTransactionDataEnabledForAccountMutation.Data> parse(BufferedSource source
      , ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The other three parse overloads all end here; the parser reads the reply with the mapper
    // from responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SetTransactionDataEnabledForAccountMutation.Data> parse(ByteString byteString
      , ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SetTransactionDataEnabledForAccountMutation.Data> parse(BufferedSource source) throws IOException {
    // Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SetTransactionDataEnabledForAccountMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Mutable builder with no synchronization. If enabled is never set, it stays false. If accountId
   * is never set, it stays null and build() fails on the null check.
   */
  public static final class Builder {
    private boolean enabled;

    private String accountId;

    Builder() {
    }

    public Builder enabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    public Builder accountId(String accountId) {
      this.accountId = accountId;
      return this;
    }

    public SetTransactionDataEnabledForAccountMutation build() {
      Utils.checkNotNull(accountId, "accountId == null");
      return new SetTransactionDataEnabledForAccountMutation(enabled, accountId);
    }
  }

  /**
   * Root of the reply: holds the single non-null object returned by the mutation field.
   */
  public static class Data implements Operation.Data {
    /**
     * Entry 0 describes the mutation field. Its arguments map each argument name to a Variable
     * entry naming the matching operation variable. The false marks the field as not optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("setTransactionDataEnabledForAccount", "setTransactionDataEnabledForAccount", new UnmodifiableMapBuilder<String, Object>(2)
      .put("enabled"
      , new UnmodifiableMapBuilder<String, Object>(2)
      .put("kind", "Variable")
      .put("variableName", "enabled")
      .build())
      .put("accountId"
      , new UnmodifiableMapBuilder<String, Object>(2)
      .put("kind", "Variable")
      .put("variableName", "accountId")
      .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final SetTransactionDataEnabledForAccountMutation.SetTransactionDataEnabledForAccount setTransactionDataEnabledForAccount;

    /**
     * These three fields cache values derived from final fields. volatile makes a value cached by
     * one thread visible to others, and transient keeps the cache out of serialized form. If two
     * threads race, both compute the same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(SetTransactionDataEnabledForAccountMutation.SetTransactionDataEnabledForAccount setTransactionDataEnabledForAccount) {
      // A null result object is rejected here, so equals, hashCode and the marshaller can
      // dereference it without checks.
      this.setTransactionDataEnabledForAccount = Utils.checkNotNull(setTransactionDataEnabledForAccount, "setTransactionDataEnabledForAccount == null");
    }

    public SetTransactionDataEnabledForAccountMutation.SetTransactionDataEnabledForAccount setTransactionDataEnabledForAccount() {
      return this.setTransactionDataEnabledForAccount;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested object under the same field entry that the mapper reads, and hands
          // its contents to the child's marshaller.
          writer.writeObject($responseFields[0], setTransactionDataEnabledForAccount.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "setTransactionDataEnabledForAccount=" + setTransactionDataEnabledForAccount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SetTransactionDataEnabledForAccountMutation.Data) {
        SetTransactionDataEnabledForAccountMutation.Data that = (SetTransactionDataEnabledForAccountMutation.Data) o;
        return this.setTransactionDataEnabledForAccount.equals(that.setTransactionDataEnabledForAccount);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once as (1 * 1000003) ^ child.hashCode(); for example, a child hash of 5 gives
      // 1000003 ^ 5 = 1000006.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= setTransactionDataEnabledForAccount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SetTransactionDataEnabledForAccountMutation.Data> {
      /**
       * A single nested mapper, created with this Data.Mapper and reused for every read.
       */
      final SetTransactionDataEnabledForAccountMutation.SetTransactionDataEnabledForAccount.Mapper setTransactionDataEnabledForAccountFieldMapper = new SetTransactionDataEnabledForAccountMutation.SetTransactionDataEnabledForAccount.Mapper();

      @Override
      public SetTransactionDataEnabledForAccountMutation.Data map(ResponseReader reader) {
        // readObject passes a reader positioned on the nested object to the callback, which
        // delegates to the nested mapper. A null result then fails in the Data constructor.
        final SetTransactionDataEnabledForAccountMutation.SetTransactionDataEnabledForAccount setTransactionDataEnabledForAccount = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SetTransactionDataEnabledForAccountMutation.SetTransactionDataEnabledForAccount>() {
          @Override
          public SetTransactionDataEnabledForAccountMutation.SetTransactionDataEnabledForAccount read(
              ResponseReader reader) {
            return setTransactionDataEnabledForAccountFieldMapper.map(reader);
          }
        });
        return new SetTransactionDataEnabledForAccountMutation.Data(setTransactionDataEnabledForAccount);
      }
    }
  }

  /**
   * The mutation's result: the GraphQL type name, the account id and the resulting transactions
   * flag.
   */
  public static class SetTransactionDataEnabledForAccount {
    /**
     * Indexes 0 to 2 are shared by the marshaller and the Mapper. Index 1 is built with
     * forCustomType, which the casts to CustomTypeField below rely on. The false on each entry
     * marks it as not optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forCustomType("accountId", "accountId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forBoolean("isTransactionsEnabled", "isTransactionsEnabled", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String accountId;

    final boolean isTransactionsEnabled;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and accountId must be non-null; the boolean cannot be null.
     */
    public SetTransactionDataEnabledForAccount(String __typename,
        String accountId, boolean isTransactionsEnabled) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.accountId = Utils.checkNotNull(accountId, "accountId == null");
      this.isTransactionsEnabled = isTransactionsEnabled;
    }

    public String __typename() {
      return this.__typename;
    }

    public String accountId() {
      return this.accountId;
    }

    public boolean isTransactionsEnabled() {
      return this.isTransactionsEnabled;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], accountId);
          writer.writeBoolean($responseFields[2], isTransactionsEnabled);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SetTransactionDataEnabledForAccount{"
          + "__typename=" + __typename + ", "
          + "accountId=" + accountId + ", "
          + "isTransactionsEnabled=" + isTransactionsEnabled
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SetTransactionDataEnabledForAccountMutation.SetTransactionDataEnabledForAccount) {
        SetTransactionDataEnabledForAccountMutation.SetTransactionDataEnabledForAccount that = (SetTransactionDataEnabledForAccountMutation.SetTransactionDataEnabledForAccount) o;
        // Two results are equal only when all three fields match; the strings are compared by
        // value, not by reference.
        return this.__typename.equals(that.__typename)
         && this.accountId.equals(that.accountId)
         && this.isTransactionsEnabled == that.isTransactionsEnabled;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the fields in the order __typename, accountId, flag, multiplying by 1000003 before
      // each XOR. The flag adds Boolean's hash (1231 for true, 1237 for false), so two results
      // that differ only in the flag get different final values.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= accountId.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isTransactionsEnabled).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SetTransactionDataEnabledForAccountMutation.SetTransactionDataEnabledForAccount> {
      @Override
      public SetTransactionDataEnabledForAccountMutation.SetTransactionDataEnabledForAccount map(ResponseReader reader) {
        // Reads the fields in declared index order; a null __typename or accountId in the reply
        // makes the constructor throw.
        final String __typename = reader.readString($responseFields[0]);
        final String accountId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final boolean isTransactionsEnabled = reader.readBoolean($responseFields[2]);
        return new SetTransactionDataEnabledForAccountMutation.SetTransactionDataEnabledForAccount(__typename, accountId, isTransactionsEnabled);
      }
    }
  }

  /**
   * Variables for the request. The plain fields back the getters, while valueMap and marshaller
   * expose the same two values by name.
   */
  public static final class Variables extends Operation.Variables {
    private final boolean enabled;

    private final String accountId;

    /**
     * LinkedHashMap keeps insertion order, so valueMap lists enabled before accountId; transient
     * leaves it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(boolean enabled, String accountId) {
      this.enabled = enabled;
      this.accountId = accountId;
      // The primitive is autoboxed to a Boolean when stored in the map.
      this.valueMap.put("enabled", enabled);
      this.valueMap.put("accountId", accountId);
    }

    public boolean enabled() {
      return enabled;
    }

    public String accountId() {
      return accountId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the same map, not a copy.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeBoolean("enabled", enabled);
          // accountId goes through the ID custom type rather than being written as a plain string,
          // matching the ID! type declared for $accountId.
          writer.writeCustom("accountId", CustomType.ID, accountId);
        }
      };
    }
  }
}

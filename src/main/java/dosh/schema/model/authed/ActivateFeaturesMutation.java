/*
 * Apollo GraphQL mutation that sends a list of feature strings to activateFeatures and reads back
 * whether it succeeded. A caller builds it with the constructor or Builder, which store the list
 * in Variables; composeRequestBody serializes the query text plus those variables through the
 * Variables marshaller. On the way back, parse hands the response to Data.Mapper, which delegates
 * the nested object to ActivateFeatures.Mapper, giving a Data whose activateFeatures may be null.
 * The Data and ActivateFeatures marshallers write the same fields back out in the order their
 * $responseFields arrays list them.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActivateFeaturesMutation implements Mutation<ActivateFeaturesMutation.Data, ActivateFeaturesMutation.Data, ActivateFeaturesMutation.Variables> {
  /**
   * Returned by operationId(); the request composer can send it in place of the query text when
   * persisted queries are enabled.
   */
  public static final String OPERATION_ID = "ec7f0f01a1d32558aae0225cadf6d4b45e848361a4da2de142251a5780a6b265";

  /**
   * Whitespace is stripped once, when the class loads, so every request reuses the same compact
   * query string.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation ActivateFeatures($features: [String!]!) {\n"
        + "  activateFeatures(features: $features) {\n"
        + "    __typename\n"
        + "    success\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ActivateFeatures";
    }
  };

  private final ActivateFeaturesMutation.Variables variables;

  /**
   * The list is not copied here or in Variables, so changes the caller makes to it afterwards
   * alter the variables that get sent.
   */
  public ActivateFeaturesMutation(@NotNull List<String> features) {
    Utils.checkNotNull(features, "features == null");
    variables = new ActivateFeaturesMutation.Variables(features);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ActivateFeaturesMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ActivateFeaturesMutation.Data> responseFieldMapper() {
    return new ActivateFeaturesMutation.Data.Mapper();
  }

  public static ActivateFeaturesMutation.Builder builder() {
    return new ActivateFeaturesMutation.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<ActivateFeaturesMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload funnels into this one, which builds the Data through
    // responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ActivateFeaturesMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wrapping the bytes in an okio Buffer lets the ByteString overloads share the BufferedSource
    // parser.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<ActivateFeaturesMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ActivateFeaturesMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Passing false then true means no persisted-query attempt and the full query document always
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
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public ActivateFeaturesMutation.Data wrapData(ActivateFeaturesMutation.Data data) {
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * One nullable field, activateFeatures, whose features argument is a variable reference; the
     * kind/variableName map tells Apollo to fill it from the operation's features variable rather
     * than a literal.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("activateFeatures", "activateFeatures",
        new UnmodifiableMapBuilder<String, Object>(1)
        .put("features", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "features")
        .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable ActivateFeatures activateFeatures;

    /**
     * These caches are volatile so other threads see a finished value; since the fields they
     * derive from are final, a race can only recompute the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable ActivateFeatures activateFeatures) {
      this.activateFeatures = activateFeatures;
    }

    public @Nullable ActivateFeatures activateFeatures() {
      return this.activateFeatures;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as a null object, keeping the field present in the output.
          writer.writeObject($responseFields[0], activateFeatures != null ? activateFeatures.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "activateFeatures=" + activateFeatures
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ActivateFeaturesMutation.Data) {
        ActivateFeaturesMutation.Data that = (ActivateFeaturesMutation.Data) o;
        // Null-safe: two Data objects with no activateFeatures are equal.
        return ((this.activateFeatures == null) ? (that.activateFeatures == null) : this.activateFeatures.equals(that.activateFeatures));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Seed 1 times 1000003, then XOR with the child hash; with activateFeatures null the
        // result is 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (activateFeatures == null) ? 0 : activateFeatures.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for each response it maps.
       */
      final ActivateFeatures.Mapper activateFeaturesFieldMapper = new ActivateFeatures.Mapper();

      @Override
      public ActivateFeaturesMutation.Data map(ResponseReader reader) {
        // readObject is handed an ObjectReader callback rather than a value, so the nested fields
        // are read from the reader positioned on the activateFeatures object.
        final ActivateFeatures activateFeatures = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ActivateFeatures>() {
          @Override
          public ActivateFeatures read(ResponseReader reader) {
            return activateFeaturesFieldMapper.map(reader);
          }
        });
        return new ActivateFeaturesMutation.Data(activateFeatures);
      }
    }
  }

  public static class ActivateFeatures {
    /**
     * Both fields are flagged non-optional, matching the non-null schema types String and Boolean
     * in the query.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("success", "success", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final boolean success;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ActivateFeatures(@NotNull String __typename, boolean success) {
      // Throws NullPointerException with the given message when the response lacks __typename, so
      // the getter never returns null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.success = success;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public boolean success() {
      return this.success;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same order the fields are listed in $responseFields.
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], success);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ActivateFeatures{"
          + "__typename=" + __typename + ", "
          + "success=" + success
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ActivateFeatures) {
        ActivateFeatures that = (ActivateFeatures) o;
        return (this.__typename.equals(that.__typename))
         && (this.success == that.success);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded in by multiplying by 1000003 then XOR-ing; Boolean hash codes are
        // 1231 for true and 1237 for false, so success alone changes the low bits.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(success).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ActivateFeatures> {
      @Override
      public ActivateFeatures map(ResponseReader reader) {
        // A primitive boolean is read here, so the mapper relies on success being present, as the
        // schema's Boolean non-null type states.
        final String __typename = reader.readString($responseFields[0]);
        final boolean success = reader.readBoolean($responseFields[1]);
        return new ActivateFeatures(__typename, success);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @NotNull List<String> features;

    /**
     * LinkedHashMap keeps insertion order for variable serialization; it is transient, so it is
     * not part of Java serialization of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull List<String> features) {
      this.features = features;
      this.valueMap.put("features", features);
    }

    public @NotNull List<String> features() {
      return features;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, though the features list inside it is still the caller's own
      // list.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Each string is written in list order; an empty list produces an empty array, which the
          // schema's list type accepts.
          writer.writeList("features", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : features) {
                listItemWriter.writeString($item);
              }
            }
          });
        }
      };
    }
  }

  public static final class Builder {
    /**
     * Stays null until features() is called, so build() before that throws.
     */
    private @NotNull List<String> features;

    Builder() {
    }

    public ActivateFeaturesMutation.Builder features(@NotNull List<String> features) {
      this.features = features;
      return this;
    }

    /**
     * Checked here as well as in the constructor so a missing list fails at build() with a clear
     * message.
     */
    public ActivateFeaturesMutation build() {
      Utils.checkNotNull(features, "features == null");
      return new ActivateFeaturesMutation(features);
    }
  }
}

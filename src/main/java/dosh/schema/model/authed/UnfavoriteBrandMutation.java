/*
 * Defines the UnfavoriteBrand mutation for the Apollo client. The constructor wraps the required
 * brand id in Variables, which OperationRequestBodyComposer serializes as the ID custom scalar
 * next to QUERY_DOCUMENT. parse hands the reply to SimpleOperationResponseParser, which runs
 * Data.Mapper and then UnfavoriteBrand.Mapper to build Data → UnfavoriteBrand(__typename,
 * success). The marshallers write that tree back out in the same field order.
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

import org.jetbrains.annotations.NotNull;

/**
 * Apollo mutation that sends a brand id and reads back a single success flag.
 */
public final class UnfavoriteBrandMutation implements Mutation<UnfavoriteBrandMutation.Data, UnfavoriteBrandMutation.Data, UnfavoriteBrandMutation.Variables> {
  public static final String OPERATION_ID = "5253695116b54997c70d750bbcf54f255e5f44763df7a826a26ff2dad8231587";

  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UnfavoriteBrand($brandId: ID!) {\n"
        + "  unfavoriteBrand(brandId: $brandId) {\n"
        + "    __typename\n"
        + "    success\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UnfavoriteBrand";
    }
  };

  private final UnfavoriteBrandMutation.Variables variables;

  /**
   * brandId is required and checked here. Variables itself does not re-check it, so this
   * constructor is the only guard.
   */
  public UnfavoriteBrandMutation(@NotNull String brandId) {
    Utils.checkNotNull(brandId, "brandId == null");
    variables = new UnfavoriteBrandMutation.Variables(brandId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UnfavoriteBrandMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UnfavoriteBrandMutation.Data> responseFieldMapper() {
    // A new mapper per call; each mapper creates its child mapper once and reuses it.
    return new UnfavoriteBrandMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<UnfavoriteBrandMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UnfavoriteBrandMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Converts the ByteString into a Buffer so every parse path ends in the BufferedSource
    // overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<UnfavoriteBrandMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<UnfavoriteBrandMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // No automatic persistence; the full document is always sent.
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
  public UnfavoriteBrandMutation.Data wrapData(UnfavoriteBrandMutation.Data data) {
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * One argument, brandId, bound to the variable of the same name through the kind "Variable"
     * entry. The false marks the root field as non-nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("unfavoriteBrand", "unfavoriteBrand",
        new UnmodifiableMapBuilder<String, Object>(1)
        .put("brandId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "brandId")
        .build())
        .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull UnfavoriteBrand unfavoriteBrand;

    public Data(@NotNull UnfavoriteBrand unfavoriteBrand) {
      // A null unfavoriteBrand fails here with checkNotNull's NullPointerException.
      this.unfavoriteBrand = Utils.checkNotNull(unfavoriteBrand, "unfavoriteBrand == null");
    }

    public @NotNull UnfavoriteBrand unfavoriteBrand() {
      return this.unfavoriteBrand;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], unfavoriteBrand.marshaller());
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UnfavoriteBrand.Mapper unfavoriteBrandFieldMapper = new UnfavoriteBrand.Mapper();

      @Override
      public UnfavoriteBrandMutation.Data map(ResponseReader reader) {
        // Hands the nested JSON object to the reused UnfavoriteBrand mapper.
        final UnfavoriteBrand unfavoriteBrand = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UnfavoriteBrand>() {
          @Override
          public UnfavoriteBrand read(ResponseReader reader) {
            return unfavoriteBrandFieldMapper.map(reader);
          }
        });
        return new UnfavoriteBrandMutation.Data(unfavoriteBrand);
      }
    }
  }

  public static class UnfavoriteBrand {
    /**
     * Read and written by index: __typename first, success second. Both are declared non-nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("success", "success", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final boolean success;

    /**
     * success is a primitive boolean, so only __typename needs a null check.
     */
    public UnfavoriteBrand(@NotNull String __typename, boolean success) {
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
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], success);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<UnfavoriteBrand> {
      @Override
      public UnfavoriteBrand map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Assigned to a primitive boolean, so the value the reader returns is unboxed here.
        final boolean success = reader.readBoolean($responseFields[1]);
        return new UnfavoriteBrand(__typename, success);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @NotNull String brandId;

    /**
     * Insertion-ordered and transient. It holds the single "brandId" entry that valueMap() exposes
     * as a read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String brandId) {
      this.brandId = brandId;
      // brandId is always present in the map, since the mutation has no optional inputs.
      this.valueMap.put("brandId", brandId);
    }

    public @NotNull String brandId() {
      return brandId;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the ID custom scalar, so the ScalarTypeAdapters used by composeRequestBody
          // determine its JSON form.
          writer.writeCustom("brandId", CustomType.ID, brandId);
        }
      };
    }
  }
}

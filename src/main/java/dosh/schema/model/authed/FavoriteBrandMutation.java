/*
 * Builds the FavoriteBrand GraphQL mutation for one brand id and turns the server's reply into a
 * typed result. The constructor checks the id and wraps it in Variables. When composeRequestBody
 * assembles the request body around QUERY_DOCUMENT, the Variables marshaller writes the id into
 * it. On the way back, every parse overload ends in SimpleOperationResponseParser, which walks the
 * JSON with Data.Mapper; that mapper hands the nested object to FavoriteBrand.Mapper. Each mapper
 * and its marshaller share one $responseFields array, so reading and writing visit the same fields
 * in the same order.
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
public final class FavoriteBrandMutation implements Mutation<FavoriteBrandMutation.Data, FavoriteBrandMutation.Data, FavoriteBrandMutation.Variables> {
  public static final String OPERATION_ID = "ec9e7498984e8bd9546502a190cc19afd6c1bfd3fd23b72490a290ec2b2e210a";

  /**
   * Minified once when the class loads. This text is what composeRequestBody sends when the query
   * document is included. Its selections must stay in step with the $responseFields arrays below,
   * or the mappers will look for keys the server never returns.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation FavoriteBrand($brandId: ID!) {\n"
        + "  favoriteBrand(brandId: $brandId) {\n"
        + "    __typename\n"
        + "    success\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "FavoriteBrand";
    }
  };

  /**
   * Built once in the constructor and returned unchanged by variables(), so one instance always
   * sends the same brand id.
   */
  private final FavoriteBrandMutation.Variables variables;

  public FavoriteBrandMutation(@NotNull String brandId) {
    // Rejects a null id up front. The Variables constructor does no check of its own, so this is
    // where the non-null rule is enforced.
    Utils.checkNotNull(brandId, "brandId == null");
    variables = new FavoriteBrandMutation.Variables(brandId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public FavoriteBrandMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<FavoriteBrandMutation.Data> responseFieldMapper() {
    return new FavoriteBrandMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<FavoriteBrandMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All four parse overloads end here. The parser reads the JSON envelope and uses
    // responseFieldMapper() to build Data, and scalarTypeAdapters decides how custom scalars are
    // decoded.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<FavoriteBrandMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the ByteString overloads can reuse the
    // BufferedSource path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<FavoriteBrandMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<FavoriteBrandMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Passes false for autoPersistQueries and true for withQueryDocument, so the default body
    // carries the full document, not just OPERATION_ID.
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
  public FavoriteBrandMutation.Data wrapData(FavoriteBrandMutation.Data data) {
    // Data is both the raw and the wrapped type of this operation, so no conversion is needed.
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map marks brandId as a reference to the operation variable of the same name
     * rather than a literal value. The false flag declares the field non-optional, which matches
     * the null check on favoriteBrand below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("favoriteBrand", "favoriteBrand",
        new UnmodifiableMapBuilder<String, Object>(1)
        .put("brandId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "brandId")
        .build())
        .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull FavoriteBrand favoriteBrand;

    public Data(@NotNull FavoriteBrand favoriteBrand) {
      this.favoriteBrand = Utils.checkNotNull(favoriteBrand, "favoriteBrand == null");
    }

    public @NotNull FavoriteBrand favoriteBrand() {
      return this.favoriteBrand;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested object through FavoriteBrand's own marshaller, so the output mirrors
          // the structure that the Mapper reads.
          writer.writeObject($responseFields[0], favoriteBrand.marshaller());
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Held as a field, so one child mapper serves every map call on this Mapper.
       */
      final FavoriteBrand.Mapper favoriteBrandFieldMapper = new FavoriteBrand.Mapper();

      @Override
      public FavoriteBrandMutation.Data map(ResponseReader reader) {
        // readObject moves a nested reader onto the favoriteBrand object and hands it to the child
        // mapper. If the result is null, the Data constructor's null check throws.
        final FavoriteBrand favoriteBrand = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<FavoriteBrand>() {
          @Override
          public FavoriteBrand read(ResponseReader reader) {
            return favoriteBrandFieldMapper.map(reader);
          }
        });
        return new FavoriteBrandMutation.Data(favoriteBrand);
      }
    }
  }

  public static class FavoriteBrand {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("success", "success", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Stored as a primitive because $responseFields declares success non-optional.
     */
    final boolean success;

    public FavoriteBrand(@NotNull String __typename, boolean success) {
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

    public static final class Mapper implements ResponseFieldMapper<FavoriteBrand> {
      @Override
      public FavoriteBrand map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The reader and the marshaller use the same $responseFields indexes: 0 is __typename and
        // 1 is success.
        final boolean success = reader.readBoolean($responseFields[1]);
        return new FavoriteBrand(__typename, success);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @NotNull String brandId;

    /**
     * Insertion-ordered map of the variable values. Because the field is transient, Java
     * serialization leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String brandId) {
      this.brandId = brandId;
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
          // Written as the ID custom scalar, so the adapter registered for CustomType.ID in the
          // ScalarTypeAdapters given to composeRequestBody decides its JSON form.
          writer.writeCustom("brandId", CustomType.ID, brandId);
        }
      };
    }
  }
}

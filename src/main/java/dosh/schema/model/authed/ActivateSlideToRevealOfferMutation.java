/*
 * Builds and decodes a GraphQL mutation for the Apollo runtime. It sends one required ID variable
 * and reads back an optional object holding a type name and a boolean flag. The constructor checks
 * the ID and stores it in Variables, which writes it through the project's CustomType.ID scalar
 * mapping. The runtime sends the document or its id, and parses the reply through Data.Mapper,
 * which hands the nested object to ActivateSlideToRevealOffer.Mapper. Unlike the root fields that
 * are checked non-null, this one is nullable end to end: Data takes null and its marshaller writes
 * null.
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

public final class ActivateSlideToRevealOfferMutation implements Mutation<ActivateSlideToRevealOfferMutation.Data, ActivateSlideToRevealOfferMutation.Data, ActivateSlideToRevealOfferMutation.Variables> {
  /**
   * Fixed string returned by operationId(); whether the document also travels depends on the
   * composeRequestBody flags.
   */
  public static final String OPERATION_ID = "d1bb433fe50d2528c81ea2924204710fe5833cc440178da4811e362af4c0e729";

  /**
   * $itemId is declared ID!, so the marshaller must write it as the ID custom scalar, not as a
   * plain string.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation ActivateSlideToRevealOffer($itemId: ID!) {\n"
        + "  activateSlideToRevealOffer(itemId: $itemId) {\n"
        + "    __typename\n"
        + "    success\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ActivateSlideToRevealOffer";
    }
  };

  /**
   * Set once in the constructor and returned as-is by variables().
   */
  private final ActivateSlideToRevealOfferMutation.Variables variables;

  /**
   * Null is rejected here because the document declares ID!; Variables itself does not check.
   */
  public ActivateSlideToRevealOfferMutation(String itemId) {
    Utils.checkNotNull(itemId, "itemId == null");
    variables = new ActivateSlideToRevealOfferMutation.Variables(itemId);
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
   * The raw and wrapped data types are the same, so the data passes through unchanged.
   */
  @Override
  public ActivateSlideToRevealOfferMutation.Data wrapData(ActivateSlideToRevealOfferMutation.Data data) {
    return data;
  }

  @Override
  public ActivateSlideToRevealOfferMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ActivateSlideToRevealOfferMutation.Data> responseFieldMapper() {
    return new ActivateSlideToRevealOfferMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The library parser runs the mapper from responseFieldMapper() and returns the result with any
   * GraphQL errors.
   */
  @Override
  public Response<ActivateSlideToRevealOfferMutation.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ActivateSlideToRevealOfferMutation.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // Wraps the bytes in an okio Buffer so that both input kinds share one parse path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<ActivateSlideToRevealOfferMutation.Data> parse(BufferedSource source) throws IOException {
    // Uses the default adapters; if CustomType.ID needs a custom adapter, pass it through the
    // two-argument overload.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ActivateSlideToRevealOfferMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // false and true: no automatic persisted query, and the full document is sent.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose whether to send the document, the id, or both.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static final class Variables extends Operation.Variables {
    private final String itemId;

    /**
     * transient keeps the map out of Java serialization; it holds the same value as the itemId
     * field.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String itemId) {
      this.itemId = itemId;
      // The key must equal the name of the variable declared in the document.
      this.valueMap.put("itemId", itemId);
    }

    public String itemId() {
      return itemId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the internal map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Goes through CustomType.ID so that any adapter registered for that scalar shapes the
          // value on the wire.
          writer.writeCustom("itemId", CustomType.ID, itemId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map refers to the variable itemId. true marks this root field nullable, unlike
     * the other two mutations.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("activateSlideToRevealOffer", "activateSlideToRevealOffer", new UnmodifiableMapBuilder<String, Object>(1)
                .put("itemId", new UnmodifiableMapBuilder<String, Object>(2)
                  .put("kind", "Variable")
                  .put("variableName", "itemId")
                  .build())
                .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final ActivateSlideToRevealOffer activateSlideToRevealOffer;

    public Data(ActivateSlideToRevealOffer activateSlideToRevealOffer) {
      // No null check: a null field in the reply yields Data whose accessor returns null, so
      // callers must test it before use.
      this.activateSlideToRevealOffer = activateSlideToRevealOffer;
    }

    public ActivateSlideToRevealOffer activateSlideToRevealOffer() {
      return this.activateSlideToRevealOffer;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null object is written as a null field rather than skipped, which keeps the writer's
          // output in step with the table.
          writer.writeObject($responseFields[0], activateSlideToRevealOffer != null ? activateSlideToRevealOffer.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final ActivateSlideToRevealOffer.Mapper activateSlideToRevealOfferFieldMapper = new ActivateSlideToRevealOffer.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // If the JSON field is null, the result of readObject is passed straight to Data, which
        // accepts null.
        final ActivateSlideToRevealOffer activateSlideToRevealOffer = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ActivateSlideToRevealOffer>() {
          @Override
          public ActivateSlideToRevealOffer read(ResponseReader reader) {
            return activateSlideToRevealOfferFieldMapper.map(reader);
          }
        });
        return new Data(activateSlideToRevealOffer);
      }
    }
  }

  public static class ActivateSlideToRevealOffer {
    /**
     * Index 0 is __typename and index 1 is success; both are non-nullable inside the object even
     * though the object itself may be absent.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("success", "success", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final boolean success;

    public ActivateSlideToRevealOffer(String __typename, boolean success) {
      // Only __typename is checked; success is a primitive and cannot be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.success = success;
    }

    public String __typename() {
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

    public static final class Mapper implements ResponseFieldMapper<ActivateSlideToRevealOffer> {
      @Override
      public ActivateSlideToRevealOffer map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The result is unboxed into a primitive boolean, so a null value throws
        // NullPointerException before the constructor runs.
        final boolean success = reader.readBoolean($responseFields[1]);
        return new ActivateSlideToRevealOffer(__typename, success);
      }
    }
  }
}

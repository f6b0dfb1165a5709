/*
 * Describes the ActivateOfferItem GraphQL mutation for the Apollo client. It carries the
 * activation context as its only variable, gives the query text and a fixed operation id, and maps
 * the reply into a Data object holding the result's type name and success flag. Request bodies
 * come from OperationRequestBodyComposer, and replies go through SimpleOperationResponseParser,
 * which reads them with the mapper from responseFieldMapper. Each marshaller writes the same
 * fields back out, in the order the mappers read them.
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
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class ActivateOfferItemMutation implements Mutation<ActivateOfferItemMutation.Data, ActivateOfferItemMutation.Data, ActivateOfferItemMutation.Variables> {
  /**
   * Returned by operationId(); when automatic persisted queries are on, the composer can send this
   * id in place of the full query text.
   */
  public static final String OPERATION_ID = "d3ade3cde68c371adc062d8ab754392897a04cf5f037f2180e3949776b7ff965";

  /**
   * Minified once when the class loads. The ! in the text makes activationContext a required
   * String, which the constructor also enforces.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation ActivateOfferItem($activationContext: String!) {\n"
        + "  activateOfferItem(activationContext: $activationContext) {\n"
        + "    __typename\n"
        + "    success\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ActivateOfferItem";
    }
  };

  private final ActivateOfferItemMutation.Variables variables;

  public ActivateOfferItemMutation(String activationContext) {
    // A null context throws here, at construction, rather than when the request is sent.
    Utils.checkNotNull(activationContext, "activationContext == null");
    variables = new ActivateOfferItemMutation.Variables(activationContext);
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
   * Data is already the result type, so it is returned unchanged.
   */
  @Override
  public ActivateOfferItemMutation.Data wrapData(ActivateOfferItemMutation.Data data) {
    return data;
  }

  @Override
  public ActivateOfferItemMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ActivateOfferItemMutation.Data> responseFieldMapper() {
    // Creates a new mapper on each call; the parser uses it to build Data from the reply.
    return new ActivateOfferItemMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<ActivateOfferItemMutation.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // Every parse overload ends here: the ByteString forms copy into an okio Buffer, and the
    // one-argument forms use the default scalar adapters.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ActivateOfferItemMutation.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<ActivateOfferItemMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ActivateOfferItemMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Includes the query text and leaves persisted queries off; the three-argument overload lets
    // the caller choose both flags.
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

  /**
   * Keeps the one variable twice: as a field that the marshaller writes, and in an
   * insertion-ordered map returned by valueMap.
   */
  public static final class Variables extends Operation.Variables {
    private final String activationContext;

    /**
     * transient leaves the map out of Java serialization of these variables.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String activationContext) {
      this.activationContext = activationContext;
      this.valueMap.put("activationContext", activationContext);
    }

    public String activationContext() {
      return activationContext;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Each call wraps the map read-only, so callers cannot add or change variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("activationContext", (String) activationContext);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Binds the field's activationContext argument to the variable of the same name; the true
     * marks the field optional, so a null result is allowed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("activateOfferItem", "activateOfferItem", new UnmodifiableMapBuilder<String, Object>(1)
                .put("activationContext", new UnmodifiableMapBuilder<String, Object>(2)
                  .put("kind", "Variable")
                  .put("variableName", "activationContext")
                  .build())
                .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final ActivateOfferItem activateOfferItem;

    public Data(ActivateOfferItem activateOfferItem) {
      this.activateOfferItem = activateOfferItem;
    }

    public ActivateOfferItem activateOfferItem() {
      return this.activateOfferItem;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null payload is written as null instead of calling its marshaller.
          writer.writeObject($responseFields[0], activateOfferItem != null ? activateOfferItem.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final ActivateOfferItem.Mapper activateOfferItemFieldMapper = new ActivateOfferItem.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // When the reply holds null for the field, activateOfferItem is null and the inner mapper
        // is not called.
        final ActivateOfferItem activateOfferItem = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ActivateOfferItem>() {
          @Override
          public ActivateOfferItem read(ResponseReader reader) {
            return activateOfferItemFieldMapper.map(reader);
          }
        });
        return new Data(activateOfferItem);
      }
    }
  }

  public static class ActivateOfferItem {
    /**
     * Both fields are required (optional is false). The mapper and the marshaller use this array
     * by index, so its order must stay fixed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("success", "success", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * A primitive, so it cannot be null once the object exists.
     */
    final boolean success;

    public ActivateOfferItem(String __typename, boolean success) {
      // A null type name is refused here, as the required field above demands.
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

    public static final class Mapper implements ResponseFieldMapper<ActivateOfferItem> {
      @Override
      public ActivateOfferItem map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readBoolean's result is unboxed into a primitive, so a null from the reader throws here.
        final boolean success = reader.readBoolean($responseFields[1]);
        return new ActivateOfferItem(__typename, success);
      }
    }
  }
}

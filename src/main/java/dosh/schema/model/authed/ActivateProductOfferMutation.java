/*
 * Builds and decodes a GraphQL mutation for the Apollo runtime. It sends one required string
 * variable and reads back one non-null object holding a type name and a boolean flag. The
 * constructor checks the argument and wraps it in Variables. The runtime uses the document, id and
 * variables to compose the request, then parses the reply through Data.Mapper, which hands the
 * nested object to ActivateProductOffer.Mapper. Each class's $responseFields table is shared by
 * its mapper and its marshaller, so both must use the same indexes, and every object is immutable
 * once built.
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

public final class ActivateProductOfferMutation implements Mutation<ActivateProductOfferMutation.Data, ActivateProductOfferMutation.Data, ActivateProductOfferMutation.Variables> {
  /**
   * Fixed string returned by operationId(); the composer includes or leaves out the document
   * according to the flags passed to composeRequestBody.
   */
  public static final String OPERATION_ID = "106c270096cdaa3d5719f5052c0002d5bffa912cefb1bfc920a864dbc5908474";

  /**
   * Minified once, at class load. The variable name $activationContext must match the key used in
   * Variables.valueMap and in the marshaller, or the server sees an undefined variable.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation ActivateProductOffer($activationContext: String!) {\n"
        + "  activateProductOffer(activationContext: $activationContext) {\n"
        + "    __typename\n"
        + "    success\n"
        + "  }\n"
        + "}"
  );

  /**
   * Supplies the same name that follows "mutation" in the document.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ActivateProductOffer";
    }
  };

  private final ActivateProductOfferMutation.Variables variables;

  /**
   * The document declares String!, so null is rejected here with this message; the Variables
   * constructor does no check of its own.
   */
  public ActivateProductOfferMutation(String activationContext) {
    Utils.checkNotNull(activationContext, "activationContext == null");
    variables = new ActivateProductOfferMutation.Variables(activationContext);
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
   * Data is both the raw and the wrapped data type, so no conversion is needed.
   */
  @Override
  public ActivateProductOfferMutation.Data wrapData(ActivateProductOfferMutation.Data data) {
    return data;
  }

  @Override
  public ActivateProductOfferMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper on each call; its only state is a nested mapper with no fields.
   */
  @Override
  public ResponseFieldMapper<ActivateProductOfferMutation.Data> responseFieldMapper() {
    return new ActivateProductOfferMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The library parser runs responseFieldMapper() over the reply's data and returns it with any
   * errors inside a Response.
   */
  @Override
  public Response<ActivateProductOfferMutation.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ActivateProductOfferMutation.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // Copies the bytes into an okio Buffer so that both input kinds share one parse path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<ActivateProductOfferMutation.Data> parse(BufferedSource source) throws IOException {
    // The default adapters are enough because this operation uses only built-in scalars.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ActivateProductOfferMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Passes false and true: no automatic persisted query, and the full document is included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // The only overload that lets the caller choose the persisted-query and document flags.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Exposes the single variable in two forms: as a map through valueMap and as typed writes
   * through marshaller.
   */
  public static final class Variables extends Operation.Variables {
    private final String activationContext;

    /**
     * transient keeps the map out of Java serialization; LinkedHashMap keeps variables in
     * insertion order.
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
      // Read-only view, so callers cannot change the variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as a plain string, matching the String! declaration in the document.
          writer.writeString("activationContext", (String) activationContext);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One object field whose argument map points to the variable activationContext, so the runtime
     * can resolve the argument from the variables. false marks the field non-nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("activateProductOffer", "activateProductOffer", new UnmodifiableMapBuilder<String, Object>(1)
                .put("activationContext", new UnmodifiableMapBuilder<String, Object>(2)
                  .put("kind", "Variable")
                  .put("variableName", "activationContext")
                  .build())
                .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final ActivateProductOffer activateProductOffer;

    public Data(ActivateProductOffer activateProductOffer) {
      // A null object throws here, so a reply whose activateProductOffer is null fails mapping
      // instead of yielding empty Data.
      this.activateProductOffer = Utils.checkNotNull(activateProductOffer, "activateProductOffer == null");
    }

    public ActivateProductOffer activateProductOffer() {
      return this.activateProductOffer;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Index 0 is the only field; the nested object's own marshaller writes its contents.
          writer.writeObject($responseFields[0], activateProductOffer.marshaller());
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once for each Data.Mapper and reused for every nested read.
       */
      final ActivateProductOffer.Mapper activateProductOfferFieldMapper = new ActivateProductOffer.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the ObjectReader with a reader scoped to the nested JSON object.
        final ActivateProductOffer activateProductOffer = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ActivateProductOffer>() {
          @Override
          public ActivateProductOffer read(ResponseReader reader) {
            return activateProductOfferFieldMapper.map(reader);
          }
        });
        return new Data(activateProductOffer);
      }
    }
  }

  public static class ActivateProductOffer {
    /**
     * Index 0 is __typename and index 1 is success, both non-nullable; the mapper and marshaller
     * below rely on this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("success", "success", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final boolean success;

    public ActivateProductOffer(String __typename, boolean success) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // success is a primitive, so it cannot be null and needs no check.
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
          // Writes follow the field table order: typename first, then the flag.
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], success);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<ActivateProductOffer> {
      @Override
      public ActivateProductOffer map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Assigning to a primitive boolean unboxes the reader's result, so a null value would
        // throw NullPointerException here.
        final boolean success = reader.readBoolean($responseFields[1]);
        return new ActivateProductOffer(__typename, success);
      }
    }
  }
}

/*
 * Builds and decodes a GraphQL mutation whose operation name, DelinkCard, differs from the root
 * field it calls, removeLinkedCard. It sends one required card ID and expects back an object that
 * repeats a card ID together with its type name. The constructor checks the ID and stores it in
 * Variables, which writes it as the CustomType.ID scalar. The runtime parses the reply through
 * Data.Mapper, which hands the nested object to RemoveLinkedCard.Mapper. Every response value is
 * checked non-null, so a reply missing the object or either string fails mapping rather than
 * producing partial data.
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

public final class DelinkCardMutation implements Mutation<DelinkCardMutation.Data, DelinkCardMutation.Data, DelinkCardMutation.Variables> {
  /**
   * Fixed string returned by operationId(); the composeRequestBody flags decide whether the
   * document travels with it.
   */
  public static final String OPERATION_ID = "fb4b446c95e430f1c345a1e70300477037b88fb7ab5bd028636ce6d4ed7c2070";

  /**
   * The operation is named DelinkCard, but the selected field is removeLinkedCard; Data and its
   * field table use the field name.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation DelinkCard($cardId: ID!) {\n"
        + "  removeLinkedCard(cardId: $cardId) {\n"
        + "    __typename\n"
        + "    cardId\n"
        + "  }\n"
        + "}"
  );

  /**
   * Must match the name after "mutation" in the document, not the root field name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DelinkCard";
    }
  };

  private final DelinkCardMutation.Variables variables;

  /**
   * Rejects null up front because $cardId is declared ID!; the Variables constructor does not
   * check.
   */
  public DelinkCardMutation(String cardId) {
    Utils.checkNotNull(cardId, "cardId == null");
    variables = new DelinkCardMutation.Variables(cardId);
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
   * The raw and wrapped data types are the same, so the data is returned unchanged.
   */
  @Override
  public DelinkCardMutation.Data wrapData(DelinkCardMutation.Data data) {
    return data;
  }

  @Override
  public DelinkCardMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh Data.Mapper on each call; it holds only a stateless nested mapper.
   */
  @Override
  public ResponseFieldMapper<DelinkCardMutation.Data> responseFieldMapper() {
    return new DelinkCardMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates to the library parser, which feeds the reply's data to the mapper above and gathers
   * any errors.
   */
  @Override
  public Response<DelinkCardMutation.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<DelinkCardMutation.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // Wraps the bytes in an okio Buffer so that both input kinds reach the same parser.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<DelinkCardMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<DelinkCardMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // false and true: no automatic persisted query, with the full document included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // The only overload that exposes both request flags to the caller.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static final class Variables extends Operation.Variables {
    private final String cardId;

    /**
     * transient keeps the map out of Java serialization; it mirrors the cardId field.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String cardId) {
      this.cardId = cardId;
      // The key cardId must match the $cardId variable declared in the document.
      this.valueMap.put("cardId", cardId);
    }

    public String cardId() {
      return cardId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so the stored variables cannot be changed by callers.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written through CustomType.ID, matching the ID! type of $cardId.
          writer.writeCustom("cardId", CustomType.ID, cardId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map refers to the variable cardId. false marks removeLinkedCard non-nullable,
     * which the Data constructor enforces.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("removeLinkedCard", "removeLinkedCard", new UnmodifiableMapBuilder<String, Object>(1)
                .put("cardId", new UnmodifiableMapBuilder<String, Object>(2)
                  .put("kind", "Variable")
                  .put("variableName", "cardId")
                  .build())
                .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final RemoveLinkedCard removeLinkedCard;

    public Data(RemoveLinkedCard removeLinkedCard) {
      // A null root object throws here, so mapping fails instead of returning Data with nothing in
      // it.
      this.removeLinkedCard = Utils.checkNotNull(removeLinkedCard, "removeLinkedCard == null");
    }

    public RemoveLinkedCard removeLinkedCard() {
      return this.removeLinkedCard;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Delegates the nested fields to RemoveLinkedCard's marshaller.
          writer.writeObject($responseFields[0], removeLinkedCard.marshaller());
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final RemoveLinkedCard.Mapper removeLinkedCardFieldMapper = new RemoveLinkedCard.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject gives the ObjectReader a reader scoped to the removeLinkedCard JSON object.
        final RemoveLinkedCard removeLinkedCard = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<RemoveLinkedCard>() {
          @Override
          public RemoveLinkedCard read(ResponseReader reader) {
            return removeLinkedCardFieldMapper.map(reader);
          }
        });
        return new Data(removeLinkedCard);
      }
    }
  }

  public static class RemoveLinkedCard {
    /**
     * Index 0 is __typename and index 1 is cardId. The returned cardId is declared as a plain
     * String, not the ID scalar used for the input.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cardId", "cardId", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String cardId;

    public RemoveLinkedCard(String __typename, String cardId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both strings are required, so a reply without cardId throws here during mapping.
      this.cardId = Utils.checkNotNull(cardId, "cardId == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String cardId() {
      return this.cardId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Written as a plain string, matching forString in the table, not through CustomType.ID.
          writer.writeString($responseFields[1], cardId);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<RemoveLinkedCard> {
      @Override
      public RemoveLinkedCard map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read as a plain string; if the values match, it is the same ID that was sent in
        // Variables.
        final String cardId = reader.readString($responseFields[1]);
        return new RemoveLinkedCard(__typename, cardId);
      }
    }
  }
}

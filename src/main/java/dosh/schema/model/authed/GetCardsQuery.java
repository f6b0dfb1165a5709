/*
 * Describes a GraphQL query for linked cards that takes no arguments, and converts between its
 * JSON response and a tree of immutable typed objects. To build a request, the library takes the
 * query's text, id, name and empty variables from this object. The response is handed to
 * Data.Mapper, which reads down through LinkedCards.Mapper and Card.Mapper and finally passes each
 * card's fields to the LinkedCardDetails fragment mapper. Every model class has a marshaller that
 * writes the same fields back in the same shape it was read from. Constructors reject null for
 * every required field.
 */
package dosh.schema.model.authed;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import dosh.schema.model.authed.fragment.LinkedCardDetails;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class GetCardsQuery implements Query<GetCardsQuery.Data, GetCardsQuery.Data, Operation.Variables> {
  /**
   * Fixed identifier returned by operationId(); it is a constant of the class, so every instance
   * reports the same value.
   */
  public static final String OPERATION_ID = "e5c5ccb597abd6eb8bb53914837b2b6eb9c7f2ae9e53acd2ddc0605e34d1e8b3";

  /**
   * Minified once, when the class loads. GraphQL requires every spread fragment to be defined in
   * the same document, so the three fragment definitions after the query must stay with it.
   * __typename is selected at every level because the mappers below read it as a required,
   * non-null string.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetCards {\n"
        + "  linkedCards {\n"
        + "    __typename\n"
        + "    cards {\n"
        + "      __typename\n"
        + "      ...linkedCardDetails\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment linkedCardDetails on LinkedCard {\n"
        + "  __typename\n"
        + "  cardId\n"
        + "  network\n"
        + "  thumbnailImage {\n"
        + "    __typename\n"
        + "    ...base64ImageDetails\n"
        + "  }\n"
        + "  last4\n"
        + "  description\n"
        + "}\n"
        + "fragment base64ImageDetails on Base64Image {\n"
        + "  __typename\n"
        + "  base64\n"
        + "  scaleFactor\n"
        + "  tintColor {\n"
        + "    __typename\n"
        + "    ... dynamicColorDetails\n"
        + "  }\n"
        + "}\n"
        + "fragment dynamicColorDetails on DynamicColor {\n"
        + "  __typename\n"
        + "  ... on HexColorType {\n"
        + "    hexColor\n"
        + "    alpha\n"
        + "  }\n"
        + "  ... on ThemeColorType {\n"
        + "    themeColor\n"
        + "    alpha\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance, so name() returns the same object on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetCards";
    }
  };

  /**
   * The query has no arguments, so every instance shares the library's empty variables object and
   * the class needs no explicit constructor.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Both type parameters of Query are Data, so the parsed data is already the public result and
   * wrapping returns it unchanged.
   */
  @Override
  public GetCardsQuery.Data wrapData(GetCardsQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetCardsQuery.Data> responseFieldMapper() {
    // Returns a fresh mapper on each call. Each mapper creates its child mappers as fields, so
    // building it also builds Card.Mapper and the fragment mapper.
    return new GetCardsQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The other parse overloads all end up here. The parser reads the JSON response and builds Data
   * through this query's responseFieldMapper().
   */
  @Override
  public Response<GetCardsQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetCardsQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload does the actual
    // parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetCardsQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetCardsQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Passing false and true means no automatic persisted-query handling, and the full document
    // text goes into the request body.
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

  public static class Data implements Operation.Data {
    /**
     * A single non-null object field. Mapper and marshaller both use this descriptor, which keeps
     * reading and writing symmetric.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("linkedCards", "linkedCards", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final LinkedCards linkedCards;

    public Data(LinkedCards linkedCards) {
      // Throws if linkedCards is missing, because the field is declared non-optional.
      this.linkedCards = Utils.checkNotNull(linkedCards, "linkedCards == null");
    }

    public LinkedCards linkedCards() {
      return this.linkedCards;
    }

    /**
     * Builds a new marshaller on each call; it writes linkedCards as a nested object through
     * LinkedCards' own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], linkedCards.marshaller());
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Mapper and reused every time the nested object is read.
       */
      final LinkedCards.Mapper linkedCardsFieldMapper = new LinkedCards.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject passes the callback a reader scoped to the nested linkedCards object, and the
        // callback delegates to LinkedCards.Mapper.
        final LinkedCards linkedCards = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<LinkedCards>() {
          @Override
          public LinkedCards read(ResponseReader reader) {
            return linkedCardsFieldMapper.map(reader);
          }
        });
        return new Data(linkedCards);
      }
    }
  }

  public static class LinkedCards {
    /**
     * The marshaller and Mapper refer to these descriptors by index: 0 is __typename and 1 is
     * cards. Reordering the entries means changing both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("cards", "cards", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * The list must not be null, but it may be empty; an empty list simply yields no cards.
     */
    final List<Card> cards;

    public LinkedCards(String __typename, List<Card> cards) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.cards = Utils.checkNotNull(cards, "cards == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Card> cards() {
      return this.cards;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes each card as an object through its own marshaller, keeping the list's order.
          writer.writeList($responseFields[1], cards, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Card $item : (List<Card>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<LinkedCards> {
      final Card.Mapper cardsFieldMapper = new Card.Mapper();

      @Override
      public LinkedCards map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList calls the list reader once for each element. Each element is read as an object
        // through the one shared Card.Mapper, so the result keeps the response's order and length.
        final List<Card> cards = reader.readList($responseFields[1], new ResponseReader.ListReader<Card>() {
          @Override
          public Card read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Card>() {
              @Override
              public Card read(ResponseReader reader) {
                return cardsFieldMapper.map(reader);
              }
            });
          }
        });
        return new LinkedCards(__typename, cards);
      }
    }
  }

  public static class Card {
    /**
     * Only __typename is declared here. The card's other fields belong to the fragment and are
     * read from the same JSON object by Fragments.Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Card(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment's fields are written into the same object right after __typename, not
          // into a nested object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Card> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Card map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the same reader rather than a sub-reader, because the fragment's fields sit at
        // this level of the JSON.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Card(__typename, fragments);
      }
    }

    /**
     * Holds the typed view of the linkedCardDetails spread. The query spreads it on every card
     * without a type condition, so the constructor requires it.
     */
    public static class Fragments {
      final LinkedCardDetails linkedCardDetails;

      public Fragments(LinkedCardDetails linkedCardDetails) {
        this.linkedCardDetails = Utils.checkNotNull(linkedCardDetails, "linkedCardDetails == null");
      }

      public LinkedCardDetails linkedCardDetails() {
        return this.linkedCardDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(linkedCardDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The empty condition list means the fragment is read for every card, whatever its
         * __typename.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final LinkedCardDetails.Mapper linkedCardDetailsFieldMapper = new LinkedCardDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment gives the callback a reader over the current card object.
          // LinkedCardDetails.Mapper therefore reads the card's own fields directly.
          final LinkedCardDetails linkedCardDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<LinkedCardDetails>() {
            @Override
            public LinkedCardDetails read(ResponseReader reader) {
              return linkedCardDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(linkedCardDetails);
        }
      }
    }
  }
}

/*
 * Describes one argument-free GraphQL query that fetches card-link rules, the invalid-card
 * rejection and the card-link terms text, then turns the JSON response into immutable Java objects
 * and can write those objects back out. The outer query object supplies the document text, name,
 * empty variables and request-body composition, and every parse call ends in
 * SimpleOperationResponseParser with Data.Mapper. Data.Mapper hands each nested object to its own
 * Mapper, and so on down the tree. Each model type also has a marshaller that writes the same
 * fields in the same index order its mapper reads them. Polymorphic fields are read by first
 * trying a type-conditioned fragment and, when it does not apply, falling back to a type that
 * keeps only __typename.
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

import dosh.schema.model.authed.fragment.AnalyticPropertyDetails;
import dosh.schema.model.authed.fragment.Base64ImageDetails;
import dosh.schema.model.authed.fragment.BasicAlertDetails;
import dosh.schema.model.authed.fragment.FormattedTextDetails;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * The query object is stateless apart from the shared empty variables, so one instance can be
 * reused for any number of requests and parses.
 */
public final class GetCardLinkConfigurationQuery implements Query<GetCardLinkConfigurationQuery.Data, GetCardLinkConfigurationQuery.Data, Operation.Variables> {
  /**
   * Fixed identifier returned by operationId(). The request composer uses it as the
   * persisted-query hash when autoPersistQueries is true, so it has to stay paired with
   * QUERY_DOCUMENT below.
   */
  public static final String OPERATION_ID = "307eb9d22135f994df526bd69f43bc8439971f2486247bbc20aa0ad23465ab2f";

  /**
   * Whitespace is collapsed once, when the class loads. Every fragment spread in the operation
   * needs its definition in this same string, including dynamicColorDetails, which is only reached
   * through base64ImageDetails. Field names selected here must match the ResponseField arrays of
   * the classes below. A selection added here but not there is never read, and one listed there
   * but not here makes the reader look for a key the server never sends.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetCardLinkConfiguration {\n"
        + "  cardLinkRules {\n"
        + "    __typename\n"
        + "    rules {\n"
        + "      __typename\n"
        + "      ... on CardLinkBINFilter {\n"
        + "        bins {\n"
        + "          __typename\n"
        + "          bin\n"
        + "          length\n"
        + "          spaceIndices\n"
        + "        }\n"
        + "        isLinkingAllowed\n"
        + "        cardImageBase64 {\n"
        + "          __typename\n"
        + "          ...base64ImageDetails\n"
        + "        }\n"
        + "        securityCodeLength\n"
        + "        rejectionAlert {\n"
        + "          __typename\n"
        + "          ... on BasicAlert {\n"
        + "            ...basicAlertDetails\n"
        + "          }\n"
        + "        }\n"
        + "        rejectionAnalytic {\n"
        + "          __typename\n"
        + "          name\n"
        + "          properties {\n"
        + "            __typename\n"
        + "            ...analyticPropertyDetails\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "    invalidCard {\n"
        + "      __typename\n"
        + "      rejectionAlert {\n"
        + "        __typename\n"
        + "        ... on BasicAlert {\n"
        + "          ...basicAlertDetails\n"
        + "        }\n"
        + "      }\n"
        + "      rejectionAnalytic {\n"
        + "        __typename\n"
        + "        name\n"
        + "        properties {\n"
        + "          __typename\n"
        + "          ...analyticPropertyDetails\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "  cardLinkTerms {\n"
        + "    __typename\n"
        + "    body {\n"
        + "      __typename\n"
        + "      ...formattedTextDetails\n"
        + "    }\n"
        + "  }\n"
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
        + "}\n"
        + "fragment basicAlertDetails on BasicAlert {\n"
        + "  __typename\n"
        + "  title\n"
        + "  body\n"
        + "  bodyAlignment\n"
        + "  button\n"
        + "}\n"
        + "fragment analyticPropertyDetails on AnalyticProperty {\n"
        + "  __typename\n"
        + "  key\n"
        + "  value\n"
        + "}\n"
        + "fragment formattedTextDetails on FormattedString {\n"
        + "  __typename\n"
        + "  plainText\n"
        + "  htmlText\n"
        + "  markdownText\n"
        + "}"
  );

  /**
   * Anonymous OperationName whose name() is the value the request composer sends as the operation
   * name, so it must match the name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetCardLinkConfiguration";
    }
  };

  /**
   * The query takes no arguments, so it holds the shared empty variables instance and never builds
   * a variables map of its own.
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
   * The raw data type and the wrapped data type are both Data, so no conversion is needed and the
   * argument is returned unchanged.
   */
  @Override
  public GetCardLinkConfigurationQuery.Data wrapData(GetCardLinkConfigurationQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * A new Data.Mapper is built per call. Each mapper builds its child mappers once as fields, so
   * one call sets up the whole mapper tree used for a single parse.
   */
  @Override
  public ResponseFieldMapper<GetCardLinkConfigurationQuery.Data> responseFieldMapper() {
    return new GetCardLinkConfigurationQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every other parse overload ends here. SimpleOperationResponseParser reads the response
   * envelope and calls responseFieldMapper() to build Data from the data section.
   */
  @Override
  public Response<GetCardLinkConfigurationQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetCardLinkConfigurationQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // Copies the ByteString into an okio Buffer so it can be read as a BufferedSource by the
    // overload above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetCardLinkConfigurationQuery.Data> parse(BufferedSource source) throws IOException {
    // Uses the default scalar adapters. Every field read directly in this file is a built-in
    // string, int, boolean or list of those.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetCardLinkConfigurationQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The false/true pair means no automatic persisted query and the full document text included
    // in the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same body as the overload above, but with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller pick the mode. For example, autoPersistQueries true with withQueryDocument
    // false sends only the identifier from OPERATION_ID, with no document text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Root of the response tree, holding the two top-level selections. Both may be null, because
   * their ResponseField entries are created with the nullable flag set to true.
   */
  public static class Data implements Operation.Data {
    /**
     * The mapper and the marshaller both refer to these entries by index: 0 is cardLinkRules and 1
     * is cardLinkTerms. Reordering the array without changing both users swaps the fields.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("cardLinkRules", "cardLinkRules", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("cardLinkTerms", "cardLinkTerms", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final CardLinkRules cardLinkRules;

    final CardLinkTerms cardLinkTerms;

    /**
     * Neither argument is checked, which matches the two nullable response fields.
     */
    public Data(CardLinkRules cardLinkRules, CardLinkTerms cardLinkTerms) {
      this.cardLinkRules = cardLinkRules;
      this.cardLinkTerms = cardLinkTerms;
    }

    public CardLinkRules cardLinkRules() {
      return this.cardLinkRules;
    }

    public CardLinkTerms cardLinkTerms() {
      return this.cardLinkTerms;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The null guard writes a JSON null for an absent object instead of calling marshaller()
          // on null.
          writer.writeObject($responseFields[0], cardLinkRules != null ? cardLinkRules.marshaller() : null);
          writer.writeObject($responseFields[1], cardLinkTerms != null ? cardLinkTerms.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Child mappers are held as fields, so repeated map calls reuse them rather than building
       * new ones.
       */
      final CardLinkRules.Mapper cardLinkRulesFieldMapper = new CardLinkRules.Mapper();

      final CardLinkTerms.Mapper cardLinkTermsFieldMapper = new CardLinkTerms.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader receives a reader positioned on the nested cardLinkRules object. That
        // reader is handed to CardLinkRules.Mapper, which then reads that object's own fields by
        // their own indices.
        final CardLinkRules cardLinkRules = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CardLinkRules>() {
          @Override
          public CardLinkRules read(ResponseReader reader) {
            return cardLinkRulesFieldMapper.map(reader);
          }
        });
        final CardLinkTerms cardLinkTerms = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<CardLinkTerms>() {
          @Override
          public CardLinkTerms read(ResponseReader reader) {
            return cardLinkTermsFieldMapper.map(reader);
          }
        });
        // Built only after both fields are read, so Data never exists half-filled.
        return new Data(cardLinkRules, cardLinkTerms);
      }
    }
  }

  /**
   * Holds the rule list and the invalid-card rejection. Only __typename is required, while rules
   * and invalidCard may be null.
   */
  public static class CardLinkRules {
    /**
     * Indices 0 to 2 are __typename, rules and invalidCard. The constructor, the marshaller and
     * the mapper all rely on this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("rules", "rules", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("invalidCard", "invalidCard", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Rule> rules;

    final InvalidCard invalidCard;

    public CardLinkRules(String __typename, List<Rule> rules, InvalidCard invalidCard) {
      // Utils.checkNotNull throws with the given message when __typename is null, so a response
      // without it fails at this point instead of later.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.rules = rules;
      this.invalidCard = invalidCard;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Rule> rules() {
      return this.rules;
    }

    public InvalidCard invalidCard() {
      return this.invalidCard;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The ListWriter receives a raw List and casts it back to List<Rule>. Each element
          // writes itself through its own marshaller, so an AsCardLinkBINFilter writes all its
          // fields while an AsCardLinkRule writes only __typename.
          writer.writeList($responseFields[1], rules, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Rule $item : (List<Rule>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // Same null guard as in Data: an absent invalidCard is written as null.
          writer.writeObject($responseFields[2], invalidCard != null ? invalidCard.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<CardLinkRules> {
      /**
       * One Rule.Mapper serves every element of the rules list.
       */
      final Rule.Mapper rulesFieldMapper = new Rule.Mapper();

      final InvalidCard.Mapper invalidCardFieldMapper = new InvalidCard.Mapper();

      @Override
      public CardLinkRules map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList calls the ListReader once per array element. Each element is an object, so the
        // item reader opens it with readObject and passes that object's reader to the shared
        // Rule.Mapper.
        final List<Rule> rules = reader.readList($responseFields[1], new ResponseReader.ListReader<Rule>() {
          @Override
          public Rule read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Rule>() {
              @Override
              public Rule read(ResponseReader reader) {
                return rulesFieldMapper.map(reader);
              }
            });
          }
        });
        // The invalidCard object goes to InvalidCard.Mapper, whose alert and analytic types are
        // separate from the ones used for rules.
        final InvalidCard invalidCard = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<InvalidCard>() {
          @Override
          public InvalidCard read(ResponseReader reader) {
            return invalidCardFieldMapper.map(reader);
          }
        });
        // The list is stored as returned by the reader, and the constructor does not check it, so
        // a null list reaches the object unchanged.
        return new CardLinkRules(__typename, rules, invalidCard);
      }
    }
  }

  /**
   * Common view of one rule element. Callers tell the concrete types apart with instanceof:
   * AsCardLinkBINFilter carries the filter fields, and AsCardLinkRule carries only __typename.
   */
  public interface Rule {
    String __typename();

    ResponseFieldMarshaller marshaller();

    final class Mapper implements ResponseFieldMapper<Rule> {
      /**
       * The fragment entry carries a type condition, so the reader applies it only when the
       * element's __typename is CardLinkBINFilter.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"CardLinkBINFilter"})))
      };

      /**
       * Both candidate mappers are built up front, because either may be needed for any element of
       * the list.
       */
      final AsCardLinkBINFilter.Mapper asCardLinkBINFilterFieldMapper = new AsCardLinkBINFilter.Mapper();

      final AsCardLinkRule.Mapper asCardLinkRuleFieldMapper = new AsCardLinkRule.Mapper();

      @Override
      public Rule map(ResponseReader reader) {
        // The ObjectReader runs only when the type condition holds. Otherwise readFragment yields
        // null and nothing from the filter selection is read.
        final AsCardLinkBINFilter asCardLinkBINFilter = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsCardLinkBINFilter>() {
          @Override
          public AsCardLinkBINFilter read(ResponseReader reader) {
            return asCardLinkBINFilterFieldMapper.map(reader);
          }
        });
        // A non-null result means the element matched CardLinkBINFilter and already holds all its
        // fields.
        if (asCardLinkBINFilter != null) {
          return asCardLinkBINFilter;
        }
        // Fallback for any other __typename. The same reader is read again for __typename alone.
        // For example, an element of type CardLinkBINFilter becomes AsCardLinkBINFilter, and an
        // element of any other type becomes AsCardLinkRule.
        return asCardLinkRuleFieldMapper.map(reader);
      }
    }
  }

  /**
   * Full form of a rule whose __typename matched CardLinkBINFilter. It holds the bin list, the
   * linking flag, the card image, the security code length and an optional rejection alert and
   * analytic.
   */
  public static class AsCardLinkBINFilter implements Rule {
    /**
     * Seven entries, in the same order as the mapper's reads and the marshaller's writes. Only
     * rejectionAlert and rejectionAnalytic are marked nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("bins", "bins", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isLinkingAllowed", "isLinkingAllowed", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("cardImageBase64", "cardImageBase64", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("securityCodeLength", "securityCodeLength", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("rejectionAlert", "rejectionAlert", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("rejectionAnalytic", "rejectionAnalytic", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Bin> bins;

    final boolean isLinkingAllowed;

    final CardImageBase64 cardImageBase64;

    final int securityCodeLength;

    final RejectionAlert rejectionAlert;

    final RejectionAnalytic rejectionAnalytic;

    /**
     * bins, cardImageBase64 and __typename must be non-null and throw here otherwise. The two
     * rejection objects may be null.
     */
    public AsCardLinkBINFilter(String __typename, List<Bin> bins, boolean isLinkingAllowed, CardImageBase64 cardImageBase64, int securityCodeLength, RejectionAlert rejectionAlert, RejectionAnalytic rejectionAnalytic) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.bins = Utils.checkNotNull(bins, "bins == null");
      // isLinkingAllowed and securityCodeLength are primitives, so they always hold a value once
      // the object exists.
      this.isLinkingAllowed = isLinkingAllowed;
      this.cardImageBase64 = Utils.checkNotNull(cardImageBase64, "cardImageBase64 == null");
      this.securityCodeLength = securityCodeLength;
      this.rejectionAlert = rejectionAlert;
      this.rejectionAnalytic = rejectionAnalytic;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Bin> bins() {
      return this.bins;
    }

    public boolean isLinkingAllowed() {
      return this.isLinkingAllowed;
    }

    public CardImageBase64 cardImageBase64() {
      return this.cardImageBase64;
    }

    public int securityCodeLength() {
      return this.securityCodeLength;
    }

    public RejectionAlert rejectionAlert() {
      return this.rejectionAlert;
    }

    public RejectionAnalytic rejectionAnalytic() {
      return this.rejectionAnalytic;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes fields in index order 0 to 6, the same order the mapper reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], bins, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Bin $item : (List<Bin>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeBoolean($responseFields[2], isLinkingAllowed);
          // No null guard is needed here, because the constructor already rejected a null
          // cardImageBase64.
          writer.writeObject($responseFields[3], cardImageBase64.marshaller());
          writer.writeInt($responseFields[4], securityCodeLength);
          // The two optional rejection objects are null-guarded, as in the other marshallers.
          writer.writeObject($responseFields[5], rejectionAlert != null ? rejectionAlert.marshaller() : null);
          writer.writeObject($responseFields[6], rejectionAnalytic != null ? rejectionAnalytic.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsCardLinkBINFilter> {
      /**
       * One Bin.Mapper is shared by every element of bins.
       */
      final Bin.Mapper binsFieldMapper = new Bin.Mapper();

      final CardImageBase64.Mapper cardImageBase64FieldMapper = new CardImageBase64.Mapper();

      final RejectionAlert.Mapper rejectionAlertFieldMapper = new RejectionAlert.Mapper();

      final RejectionAnalytic.Mapper rejectionAnalyticFieldMapper = new RejectionAnalytic.Mapper();

      @Override
      public AsCardLinkBINFilter map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each bins element is an object, read with readObject on the item reader and mapped by
        // the shared Bin.Mapper.
        final List<Bin> bins = reader.readList($responseFields[1], new ResponseReader.ListReader<Bin>() {
          @Override
          public Bin read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Bin>() {
              @Override
              public Bin read(ResponseReader reader) {
                return binsFieldMapper.map(reader);
              }
            });
          }
        });
        // readBoolean returns a Boolean that is unboxed into the primitive local. A null value
        // would throw NullPointerException at this line, before the constructor runs.
        final boolean isLinkingAllowed = reader.readBoolean($responseFields[2]);
        final CardImageBase64 cardImageBase64 = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<CardImageBase64>() {
          @Override
          public CardImageBase64 read(ResponseReader reader) {
            return cardImageBase64FieldMapper.map(reader);
          }
        });
        // Same unboxing rule for the Integer from readInt: a missing value throws here rather than
        // producing zero.
        final int securityCodeLength = reader.readInt($responseFields[4]);
        final RejectionAlert rejectionAlert = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<RejectionAlert>() {
          @Override
          public RejectionAlert read(ResponseReader reader) {
            return rejectionAlertFieldMapper.map(reader);
          }
        });
        final RejectionAnalytic rejectionAnalytic = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<RejectionAnalytic>() {
          @Override
          public RejectionAnalytic read(ResponseReader reader) {
            return rejectionAnalyticFieldMapper.map(reader);
          }
        });
        // Arguments follow the constructor's order, which is not the index order of
        // $responseFields, so check each position when changing either.
        return new AsCardLinkBINFilter(__typename, bins, isLinkingAllowed, cardImageBase64, securityCodeLength, rejectionAlert, rejectionAnalytic);
      }
    }
  }

  /**
   * One bins entry: a required bin string, a required int length and a required list of integers
   * named spaceIndices.
   */
  public static class Bin {
    /**
     * Indices 0 to 3 are __typename, bin, length and spaceIndices. All four are non-nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bin", "bin", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("length", "length", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("spaceIndices", "spaceIndices", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String bin;

    final int length;

    final List<Integer> spaceIndices;

    /**
     * bin and spaceIndices are checked for null. length is a primitive and so always has a value.
     */
    public Bin(String __typename, String bin, int length, List<Integer> spaceIndices) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.bin = Utils.checkNotNull(bin, "bin == null");
      this.length = length;
      this.spaceIndices = Utils.checkNotNull(spaceIndices, "spaceIndices == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String bin() {
      return this.bin;
    }

    public int length() {
      return this.length;
    }

    public List<Integer> spaceIndices() {
      return this.spaceIndices;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], bin);
          writer.writeInt($responseFields[2], length);
          // spaceIndices are scalars, so each element is written with writeInt and not through a
          // nested marshaller.
          writer.writeList($responseFields[3], spaceIndices, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Integer $item : (List<Integer>) items) {
                listItemWriter.writeInt($item);
              }
            }
          });
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Bin> {
      @Override
      public Bin map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String bin = reader.readString($responseFields[1]);
        final int length = reader.readInt($responseFields[2]);
        // Each list element is read as a scalar int. No nested object reader is involved.
        final List<Integer> spaceIndices = reader.readList($responseFields[3], new ResponseReader.ListReader<Integer>() {
          @Override
          public Integer read(ResponseReader.ListItemReader listItemReader) {
            // readInt on the item reader returns an Integer, which is stored boxed in the list
            // without unboxing.
            return listItemReader.readInt();
          }
        });
        // The list is passed on as the reader built it. The constructor rejects it only if it is
        // null.
        return new Bin(__typename, bin, length, spaceIndices);
      }
    }
  }

  /**
   * Wrapper for the card image object. Its own field list holds only __typename, and everything
   * else comes from the base64ImageDetails fragment kept in Fragments.
   */
  public static class CardImageBase64 {
    /**
     * Only __typename appears here. The fragment's fields are read from the same JSON object by
     * Fragments.Mapper, not from a nested key.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public CardImageBase64(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // fragments is required, so a CardImageBase64 always has its image details.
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
          // The fragment marshaller writes into the same writer, so its fields land beside
          // __typename in one JSON object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<CardImageBase64> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public CardImageBase64 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed on, not a nested one, because the fragment's fields are
        // siblings of __typename in the response.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CardImageBase64(__typename, fragments);
      }
    }

    /**
     * Holds the parsed base64ImageDetails fragment. The constructor requires it to be non-null.
     */
    public static class Fragments {
      final Base64ImageDetails base64ImageDetails;

      public Fragments(Base64ImageDetails base64ImageDetails) {
        this.base64ImageDetails = Utils.checkNotNull(base64ImageDetails, "base64ImageDetails == null");
      }

      public Base64ImageDetails base64ImageDetails() {
        return this.base64ImageDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment writes the fragment's own fields into the enclosing object rather than
            // under a separate key.
            writer.writeFragment(base64ImageDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The condition list is empty, so this fragment is read for every object. That matches the
         * unconditional spread on cardImageBase64 in QUERY_DOCUMENT.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final Base64ImageDetails.Mapper base64ImageDetailsFieldMapper = new Base64ImageDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Base64ImageDetails.Mapper reads the fragment's fields from the current object,
          // including the nested tint colour selection.
          final Base64ImageDetails base64ImageDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<Base64ImageDetails>() {
            @Override
            public Base64ImageDetails read(ResponseReader reader) {
              return base64ImageDetailsFieldMapper.map(reader);
            }
          });
          // A null result from readFragment would throw here through the constructor's check.
          return new Fragments(base64ImageDetails);
        }
      }
    }
  }

  /**
   * Common view of the rejection alert under a BIN filter rule. AsBasicAlert carries the
   * basicAlertDetails fields, and AsAlert carries only __typename.
   */
  public interface RejectionAlert {
    String __typename();

    ResponseFieldMarshaller marshaller();

    final class Mapper implements ResponseFieldMapper<RejectionAlert> {
      /**
       * The type condition limits the fragment to objects whose __typename is BasicAlert.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"BasicAlert"})))
      };

      final AsBasicAlert.Mapper asBasicAlertFieldMapper = new AsBasicAlert.Mapper();

      final AsAlert.Mapper asAlertFieldMapper = new AsAlert.Mapper();

      @Override
      public RejectionAlert map(ResponseReader reader) {
        // Tries the BasicAlert branch first. The ObjectReader is only run when the condition
        // matches.
        final AsBasicAlert asBasicAlert = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsBasicAlert>() {
          @Override
          public AsBasicAlert read(ResponseReader reader) {
            return asBasicAlertFieldMapper.map(reader);
          }
        });
        // A non-null result means the alert was a BasicAlert and is returned with its details.
        if (asBasicAlert != null) {
          return asBasicAlert;
        }
        // Any other alert type keeps only its __typename. For example, a BasicAlert becomes
        // AsBasicAlert, and any other type becomes AsAlert.
        return asAlertFieldMapper.map(reader);
      }
    }
  }

  /**
   * BasicAlert form of the rule's rejection alert. It holds the required basicAlertDetails
   * fragment next to __typename.
   */
  public static class AsBasicAlert implements RejectionAlert {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public AsBasicAlert(String __typename, Fragments fragments) {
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
          // The fragment fields are written into the same object after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsBasicAlert> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsBasicAlert map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment is read from the same reader as __typename, because its fields sit in the
        // same JSON object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsBasicAlert(__typename, fragments);
      }
    }

    /**
     * Holds the parsed basicAlertDetails fragment, which must be non-null.
     */
    public static class Fragments {
      final BasicAlertDetails basicAlertDetails;

      public Fragments(BasicAlertDetails basicAlertDetails) {
        this.basicAlertDetails = Utils.checkNotNull(basicAlertDetails, "basicAlertDetails == null");
      }

      public BasicAlertDetails basicAlertDetails() {
        return this.basicAlertDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment puts title, body and the other alert fields directly into the
            // enclosing alert object.
            writer.writeFragment(basicAlertDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * No type condition is needed here, because AsBasicAlert is only built after the
         * BasicAlert condition above has already matched.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final BasicAlertDetails.Mapper basicAlertDetailsFieldMapper = new BasicAlertDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // BasicAlertDetails.Mapper reads the alert's own fields from the current object.
          final BasicAlertDetails basicAlertDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BasicAlertDetails>() {
            @Override
            public BasicAlertDetails read(ResponseReader reader) {
              return basicAlertDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(basicAlertDetails);
        }
      }
    }
  }

  /**
   * Fallback rejection alert for any type other than BasicAlert. Only __typename is kept, so no
   * alert text is available from it.
   */
  public static class AsAlert implements RejectionAlert {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    public AsAlert(String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes back just __typename, the only field this form holds.
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsAlert> {
      @Override
      public AsAlert map(ResponseReader reader) {
        // Reads __typename again from the reader the RejectionAlert mapper already tried with the
        // fragment.
        final String __typename = reader.readString($responseFields[0]);
        return new AsAlert(__typename);
      }
    }
  }

  /**
   * Analytic event data attached to a rule's rejection. The object itself is optional on the rule,
   * but once present its name and properties list are required.
   */
  public static class RejectionAnalytic {
    /**
     * Indices 0 to 2 are __typename, name and properties. None is nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("properties", "properties", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final List<Property> properties;

    public RejectionAnalytic(String __typename, String name, List<Property> properties) {
      // All three fields are checked, so an empty properties list is allowed but a null one
      // throws.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.properties = Utils.checkNotNull(properties, "properties == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public List<Property> properties() {
      return this.properties;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          // Each property writes itself through its own marshaller, which adds the
          // analyticPropertyDetails fields.
          writer.writeList($responseFields[2], properties, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Property $item : (List<Property>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<RejectionAnalytic> {
      /**
       * One Property.Mapper serves every element of properties.
       */
      final Property.Mapper propertiesFieldMapper = new Property.Mapper();

      @Override
      public RejectionAnalytic map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        // Each property element is an object, opened with readObject and mapped by the shared
        // Property.Mapper.
        final List<Property> properties = reader.readList($responseFields[2], new ResponseReader.ListReader<Property>() {
          @Override
          public Property read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Property>() {
              @Override
              public Property read(ResponseReader reader) {
                return propertiesFieldMapper.map(reader);
              }
            });
          }
        });
        return new RejectionAnalytic(__typename, name, properties);
      }
    }
  }

  /**
   * One analytic property. Only __typename is a direct field, and the rest comes from the
   * analyticPropertyDetails fragment.
   */
  public static class Property {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Property(String __typename, Fragments fragments) {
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
          // The fragment's key and value fields are written into the same object after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Property> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Property map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed to the fragments mapper, because the fragment fields share
        // this object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Property(__typename, fragments);
      }
    }

    /**
     * Holds the parsed analyticPropertyDetails fragment, which must be non-null.
     */
    public static class Fragments {
      final AnalyticPropertyDetails analyticPropertyDetails;

      public Fragments(AnalyticPropertyDetails analyticPropertyDetails) {
        this.analyticPropertyDetails = Utils.checkNotNull(analyticPropertyDetails, "analyticPropertyDetails == null");
      }

      public AnalyticPropertyDetails analyticPropertyDetails() {
        return this.analyticPropertyDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(analyticPropertyDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The empty condition list means the fragment is read for every property object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AnalyticPropertyDetails.Mapper analyticPropertyDetailsFieldMapper = new AnalyticPropertyDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // AnalyticPropertyDetails.Mapper reads the property's fields from the current object.
          final AnalyticPropertyDetails analyticPropertyDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AnalyticPropertyDetails>() {
            @Override
            public AnalyticPropertyDetails read(ResponseReader reader) {
              return analyticPropertyDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(analyticPropertyDetails);
        }
      }
    }
  }

  /**
   * Fallback rule type chosen by Rule.Mapper when __typename is not CardLinkBINFilter. It keeps
   * only __typename, so callers get no filter data from it.
   */
  public static class AsCardLinkRule implements Rule {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    public AsCardLinkRule(String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes back only __typename, so a round trip through this type drops every other field
          // the server sent.
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsCardLinkRule> {
      @Override
      public AsCardLinkRule map(ResponseReader reader) {
        // Reads __typename from the reader that the fragment attempt in Rule.Mapper already saw.
        final String __typename = reader.readString($responseFields[0]);
        return new AsCardLinkRule(__typename);
      }
    }
  }

  /**
   * Rejection shown for an invalid card. __typename is required, while the alert and the analytic
   * may each be null.
   */
  public static class InvalidCard {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("rejectionAlert", "rejectionAlert", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("rejectionAnalytic", "rejectionAnalytic", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * RejectionAlert1 has the same shape as RejectionAlert but is a separate type, so a value from
     * one cannot be passed where the other is expected.
     */
    final RejectionAlert1 rejectionAlert;

    final RejectionAnalytic1 rejectionAnalytic;

    /**
     * Only __typename is checked. The two rejection parts are stored even when null.
     */
    public InvalidCard(String __typename, RejectionAlert1 rejectionAlert, RejectionAnalytic1 rejectionAnalytic) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.rejectionAlert = rejectionAlert;
      this.rejectionAnalytic = rejectionAnalytic;
    }

    public String __typename() {
      return this.__typename;
    }

    public RejectionAlert1 rejectionAlert() {
      return this.rejectionAlert;
    }

    public RejectionAnalytic1 rejectionAnalytic() {
      return this.rejectionAnalytic;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Both optional parts are null-guarded and written as JSON null when absent.
          writer.writeObject($responseFields[1], rejectionAlert != null ? rejectionAlert.marshaller() : null);
          writer.writeObject($responseFields[2], rejectionAnalytic != null ? rejectionAnalytic.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<InvalidCard> {
      /**
       * These mappers are separate from the ones AsCardLinkBINFilter uses, so they produce the
       * ...1 types rather than the rule-level ones.
       */
      final RejectionAlert1.Mapper rejectionAlertFieldMapper = new RejectionAlert1.Mapper();

      final RejectionAnalytic1.Mapper rejectionAnalyticFieldMapper = new RejectionAnalytic1.Mapper();

      @Override
      public InvalidCard map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The alert object goes to RejectionAlert1.Mapper, which picks AsBasicAlert1 or AsAlert1.
        final RejectionAlert1 rejectionAlert = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<RejectionAlert1>() {
          @Override
          public RejectionAlert1 read(ResponseReader reader) {
            return rejectionAlertFieldMapper.map(reader);
          }
        });
        // The analytic object goes to RejectionAnalytic1.Mapper, which builds Property1 elements.
        final RejectionAnalytic1 rejectionAnalytic = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<RejectionAnalytic1>() {
          @Override
          public RejectionAnalytic1 read(ResponseReader reader) {
            return rejectionAnalyticFieldMapper.map(reader);
          }
        });
        return new InvalidCard(__typename, rejectionAlert, rejectionAnalytic);
      }
    }
  }

  /**
   * Common view of the invalid-card rejection alert. It works the same way as RejectionAlert:
   * AsBasicAlert1 when the alert is a BasicAlert, otherwise AsAlert1.
   */
  public interface RejectionAlert1 {
    String __typename();

    ResponseFieldMarshaller marshaller();

    final class Mapper implements ResponseFieldMapper<RejectionAlert1> {
      /**
       * The type condition limits this fragment to objects whose __typename is BasicAlert.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"BasicAlert"})))
      };

      final AsBasicAlert1.Mapper asBasicAlert1FieldMapper = new AsBasicAlert1.Mapper();

      final AsAlert1.Mapper asAlert1FieldMapper = new AsAlert1.Mapper();

      @Override
      public RejectionAlert1 map(ResponseReader reader) {
        // The ObjectReader runs only when the condition matches. Otherwise the result is null.
        final AsBasicAlert1 asBasicAlert1 = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsBasicAlert1>() {
          @Override
          public AsBasicAlert1 read(ResponseReader reader) {
            return asBasicAlert1FieldMapper.map(reader);
          }
        });
        // A non-null result already holds the basicAlertDetails fields and is returned as is.
        if (asBasicAlert1 != null) {
          return asBasicAlert1;
        }
        // Any non-BasicAlert type falls back to AsAlert1 with only its __typename.
        return asAlert1FieldMapper.map(reader);
      }
    }
  }

  /**
   * BasicAlert form of the invalid-card alert, with its details in a required basicAlertDetails
   * fragment.
   */
  public static class AsBasicAlert1 implements RejectionAlert1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public AsBasicAlert1(String __typename, Fragments fragments) {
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
          // Fragment fields are appended to the same object after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsBasicAlert1> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsBasicAlert1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment is read from the same reader, because its fields are siblings of
        // __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsBasicAlert1(__typename, fragments);
      }
    }

    /**
     * Holds the parsed basicAlertDetails for the invalid-card alert. It must be non-null.
     */
    public static class Fragments {
      final BasicAlertDetails basicAlertDetails;

      public Fragments(BasicAlertDetails basicAlertDetails) {
        this.basicAlertDetails = Utils.checkNotNull(basicAlertDetails, "basicAlertDetails == null");
      }

      public BasicAlertDetails basicAlertDetails() {
        return this.basicAlertDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(basicAlertDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The condition is already met when this mapper is reached, so the entry carries no
         * further type condition.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final BasicAlertDetails.Mapper basicAlertDetailsFieldMapper = new BasicAlertDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // BasicAlertDetails.Mapper reads the alert fields from the current object.
          final BasicAlertDetails basicAlertDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BasicAlertDetails>() {
            @Override
            public BasicAlertDetails read(ResponseReader reader) {
              return basicAlertDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(basicAlertDetails);
        }
      }
    }
  }

  /**
   * Fallback invalid-card alert for any type other than BasicAlert. It keeps only __typename.
   */
  public static class AsAlert1 implements RejectionAlert1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    public AsAlert1(String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes back only __typename.
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsAlert1> {
      @Override
      public AsAlert1 map(ResponseReader reader) {
        // Reads __typename from the reader that RejectionAlert1.Mapper already tried with the
        // fragment.
        final String __typename = reader.readString($responseFields[0]);
        return new AsAlert1(__typename);
      }
    }
  }

  /**
   * Analytic event for the invalid-card rejection, with the same shape as RejectionAnalytic. The
   * name and the properties list are required once the object is present.
   */
  public static class RejectionAnalytic1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("properties", "properties", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final List<Property1> properties;

    public RejectionAnalytic1(String __typename, String name, List<Property1> properties) {
      // All three fields are checked. An empty properties list passes, and a null one throws.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.properties = Utils.checkNotNull(properties, "properties == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public List<Property1> properties() {
      return this.properties;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          // Each Property1 writes itself through its own marshaller.
          writer.writeList($responseFields[2], properties, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Property1 $item : (List<Property1>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<RejectionAnalytic1> {
      /**
       * One Property1.Mapper serves every element of properties.
       */
      final Property1.Mapper propertiesFieldMapper = new Property1.Mapper();

      @Override
      public RejectionAnalytic1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        // Each property element is an object, opened with readObject and mapped by the shared
        // Property1.Mapper.
        final List<Property1> properties = reader.readList($responseFields[2], new ResponseReader.ListReader<Property1>() {
          @Override
          public Property1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Property1>() {
              @Override
              public Property1 read(ResponseReader reader) {
                return propertiesFieldMapper.map(reader);
              }
            });
          }
        });
        return new RejectionAnalytic1(__typename, name, properties);
      }
    }
  }

  /**
   * One invalid-card analytic property, whose data sits in the analyticPropertyDetails fragment
   * beside __typename.
   */
  public static class Property1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Property1(String __typename, Fragments fragments) {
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
          // Fragment fields are written into the same object after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Property1> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Property1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed on, because the fragment fields share this object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Property1(__typename, fragments);
      }
    }

    /**
     * Holds the parsed analyticPropertyDetails fragment, which must be non-null.
     */
    public static class Fragments {
      final AnalyticPropertyDetails analyticPropertyDetails;

      public Fragments(AnalyticPropertyDetails analyticPropertyDetails) {
        this.analyticPropertyDetails = Utils.checkNotNull(analyticPropertyDetails, "analyticPropertyDetails == null");
      }

      public AnalyticPropertyDetails analyticPropertyDetails() {
        return this.analyticPropertyDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(analyticPropertyDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The empty condition list means the fragment is read for every property object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AnalyticPropertyDetails.Mapper analyticPropertyDetailsFieldMapper = new AnalyticPropertyDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // AnalyticPropertyDetails.Mapper reads key and value from the current object.
          final AnalyticPropertyDetails analyticPropertyDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AnalyticPropertyDetails>() {
            @Override
            public AnalyticPropertyDetails read(ResponseReader reader) {
              return analyticPropertyDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(analyticPropertyDetails);
        }
      }
    }
  }

  /**
   * The terms text. The object itself may be null in Data, but once present both __typename and
   * body are required.
   */
  public static class CardLinkTerms {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("body", "body", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Body body;

    public CardLinkTerms(String __typename, Body body) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // body is checked for null here, which is what lets the marshaller write it without a guard.
      this.body = Utils.checkNotNull(body, "body == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Body body() {
      return this.body;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // No null guard is needed, because the constructor already rejected a null body.
          writer.writeObject($responseFields[1], body.marshaller());
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<CardLinkTerms> {
      final Body.Mapper bodyFieldMapper = new Body.Mapper();

      @Override
      public CardLinkTerms map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The body object is read with its own reader and mapped by Body.Mapper.
        final Body body = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Body>() {
          @Override
          public Body read(ResponseReader reader) {
            return bodyFieldMapper.map(reader);
          }
        });
        return new CardLinkTerms(__typename, body);
      }
    }
  }

  /**
   * Holds the terms body text. Its plain, HTML and markdown forms come from the
   * formattedTextDetails fragment.
   */
  public static class Body {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Body(String __typename, Fragments fragments) {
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
          // Fragment fields are written into the same object after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Body> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Body map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed to the fragments mapper, because the text fields sit beside
        // __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Body(__typename, fragments);
      }
    }

    /**
     * Holds the parsed formattedTextDetails fragment, which must be non-null.
     */
    public static class Fragments {
      final FormattedTextDetails formattedTextDetails;

      public Fragments(FormattedTextDetails formattedTextDetails) {
        this.formattedTextDetails = Utils.checkNotNull(formattedTextDetails, "formattedTextDetails == null");
      }

      public FormattedTextDetails formattedTextDetails() {
        return this.formattedTextDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment puts plainText, htmlText and markdownText directly into the body
            // object.
            writer.writeFragment(formattedTextDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The empty condition list means the fragment is read for every body object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final FormattedTextDetails.Mapper formattedTextDetailsFieldMapper = new FormattedTextDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // FormattedTextDetails.Mapper reads the three text fields from the current object. A
          // null result would throw in the Fragments constructor.
          final FormattedTextDetails formattedTextDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<FormattedTextDetails>() {
            @Override
            public FormattedTextDetails read(ResponseReader reader) {
              return formattedTextDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(formattedTextDetails);
        }
      }
    }
  }
}

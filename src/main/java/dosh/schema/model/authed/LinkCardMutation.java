/*
 * Defines the LinkCard GraphQL mutation for the Apollo client. It carries a required nonce plus an
 * optional account id and affiliate, and turns the server reply into a typed tree: Data → LinkCard
 * → Card, InfoAlert and Alert, each ending at a shared fragment. Sending goes through Variables,
 * which gives both a value map and a marshaller to OperationRequestBodyComposer. Receiving goes
 * through parse, which hands the JSON to SimpleOperationResponseParser; that parser drives
 * Data.Mapper, and each Mapper calls its child mappers in field order. Each marshaller() writes
 * the same tree back out in the same field order.
 */
package dosh.schema.model.authed;

import com.apollographql.apollo.api.Input;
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

import dosh.schema.model.authed.fragment.BasicAlertDetails;
import dosh.schema.model.authed.fragment.LinkedCardDetails;
import dosh.schema.model.authed.type.AffiliateInput;
import dosh.schema.model.authed.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data fills both the raw and the wrapped type parameter, so wrapData can return its argument
 * unchanged.
 */
public final class LinkCardMutation implements Mutation<LinkCardMutation.Data, LinkCardMutation.Data, LinkCardMutation.Variables> {
  public static final String OPERATION_ID = "e24858dfbef4af287338b59b2410d9ca773679f84c23b2786dc3fac5b611cd6a";

  /**
   * Minified once when the class loads. The document must include every fragment the operation
   * reaches, directly or through another fragment: linkedCardDetails, base64ImageDetails,
   * dynamicColorDetails and basicAlertDetails. basicAlertDetails is declared only once even though
   * infoAlert and alert both spread it. The mappers in this class stop at the fragment boundary;
   * LinkedCardDetails and BasicAlertDetails read the deeper fields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation LinkCard($nonce: String!, $accountId: ID, $affiliate: AffiliateInput) {\n"
        + "  linkCard(nonce: $nonce, accountId: $accountId, affiliate: $affiliate) {\n"
        + "    __typename\n"
        + "    card {\n"
        + "      __typename\n"
        + "      ...linkedCardDetails\n"
        + "    }\n"
        + "    infoAlert {\n"
        + "      __typename\n"
        + "      ...basicAlertDetails\n"
        + "    }\n"
        + "    alert {\n"
        + "      __typename\n"
        + "      ...basicAlertDetails\n"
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
        + "}\n"
        + "fragment basicAlertDetails on BasicAlert {\n"
        + "  __typename\n"
        + "  title\n"
        + "  body\n"
        + "  bodyAlignment\n"
        + "  button\n"
        + "}"
  );

  /**
   * The returned name must equal the operation name written in QUERY_DOCUMENT, "LinkCard".
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "LinkCard";
    }
  };

  private final LinkCardMutation.Variables variables;

  /**
   * All three arguments must be non-null. For the optional ones, the Input wrapper itself is
   * required; whether a value is actually sent depends on its defined flag, which Variables
   * checks.
   */
  public LinkCardMutation(String nonce, Input<String> accountId, Input<AffiliateInput> affiliate) {
    Utils.checkNotNull(nonce, "nonce == null");
    Utils.checkNotNull(accountId, "accountId == null");
    Utils.checkNotNull(affiliate, "affiliate == null");
    variables = new LinkCardMutation.Variables(nonce, accountId, affiliate);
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
   * Identity, because the parsed type and the wrapped type are both Data.
   */
  @Override
  public LinkCardMutation.Data wrapData(LinkCardMutation.Data data) {
    return data;
  }

  @Override
  public LinkCardMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<LinkCardMutation.Data> responseFieldMapper() {
    // Returns a new mapper tree on each call. Each mapper builds its child mappers once in a field
    // initializer and reuses them for every object it reads.
    return new LinkCardMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<LinkCardMutation.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // The parser reads the JSON envelope and uses responseFieldMapper() to build Data. It resolves
    // custom scalars through the given adapters and field arguments through this operation's
    // variables.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<LinkCardMutation.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // Wraps the bytes in an okio Buffer so that every overload ends in the BufferedSource version
    // above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<LinkCardMutation.Data> parse(BufferedSource source) throws IOException {
    // Uses the library's default scalar adapters when the caller supplies none.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<LinkCardMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // false turns off automatic query persistence and true puts QUERY_DOCUMENT into the body, so
    // the full document travels with every request.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose persistence and whether the document text is sent. Everything else
    // matches the other two overloads.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Keeps the three inputs and exposes them in two forms: valueMap() for code that reads variables
   * by name, and marshaller() for writing the JSON "variables" object.
   */
  public static final class Variables extends Operation.Variables {
    private final String nonce;

    private final Input<String> accountId;

    private final Input<AffiliateInput> affiliate;

    /**
     * LinkedHashMap keeps insertion order (nonce, then accountId, then affiliate). transient
     * leaves the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String nonce, Input<String> accountId, Input<AffiliateInput> affiliate) {
      this.nonce = nonce;
      this.accountId = accountId;
      this.affiliate = affiliate;
      this.valueMap.put("nonce", nonce);
      // Only defined Inputs get a key. An undefined accountId leaves no "accountId" entry at all,
      // while a defined Input holding null puts "accountId" → null. That keeps "not sent" distinct
      // from "sent as null".
      if (accountId.defined) {
        this.valueMap.put("accountId", accountId.value);
      }
      if (affiliate.defined) {
        this.valueMap.put("affiliate", affiliate.value);
      }
    }

    public String nonce() {
      return nonce;
    }

    public Input<String> accountId() {
      return accountId;
    }

    public Input<AffiliateInput> affiliate() {
      return affiliate;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the live map, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // nonce is always written, since the constructor guarantees it is non-null.
          writer.writeString("nonce", (String) nonce);
          if (accountId.defined) {
            // Written as the ID custom scalar, so the ScalarTypeAdapters passed to
            // composeRequestBody decide its JSON form. A defined null is written as null.
            writer.writeCustom("accountId", CustomType.ID, accountId.value);
          }
          if (affiliate.defined) {
            // A non-null affiliate writes a nested object through AffiliateInput's own marshaller.
            // A defined null passes a null marshaller, which writes an explicit JSON null. An
            // undefined affiliate writes nothing.
            writer.writeObject("affiliate", affiliate.value != null ? ((AffiliateInput) affiliate.value).marshaller() : null);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single root field "linkCard" carries three arguments. Each is a map with kind "Variable"
     * and a variableName, so the reader resolves them from this operation's variables instead of a
     * literal. The false marks the field as non-nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("linkCard", "linkCard", new UnmodifiableMapBuilder<String, Object>(3)
                .put("nonce", new UnmodifiableMapBuilder<String, Object>(2)
                  .put("kind", "Variable")
                  .put("variableName", "nonce")
                  .build())
                .put("accountId", new UnmodifiableMapBuilder<String, Object>(2)
                  .put("kind", "Variable")
                  .put("variableName", "accountId")
                  .build())
                .put("affiliate", new UnmodifiableMapBuilder<String, Object>(2)
                  .put("kind", "Variable")
                  .put("variableName", "affiliate")
                  .build())
                .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final LinkCard linkCard;

    public Data(LinkCard linkCard) {
      // A null linkCard, for example a response where the field came back null, fails here with
      // checkNotNull's NullPointerException.
      this.linkCard = Utils.checkNotNull(linkCard, "linkCard == null");
    }

    public LinkCard linkCard() {
      return this.linkCard;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes linkCard as a nested object under $responseFields[0], delegating its contents
          // to LinkCard's marshaller.
          writer.writeObject($responseFields[0], linkCard.marshaller());
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final LinkCard.Mapper linkCardFieldMapper = new LinkCard.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject gives the nested JSON object to the ObjectReader callback, which delegates to
        // the reused LinkCard mapper.
        final LinkCard linkCard = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<LinkCard>() {
          @Override
          public LinkCard read(ResponseReader reader) {
            return linkCardFieldMapper.map(reader);
          }
        });
        return new Data(linkCard);
      }
    }
  }

  public static class LinkCard {
    /**
     * Index order matters: the Mapper reads and the marshaller writes by these indices. Only
     * infoAlert (index 2) is flagged nullable; __typename, card and alert are required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("card", "card", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("infoAlert", "infoAlert", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("alert", "alert", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Card card;

    final InfoAlert infoAlert;

    final Alert alert;

    /**
     * infoAlert is the only field allowed to be null. The other three throw a NullPointerException
     * from checkNotNull when missing.
     */
    public LinkCard(String __typename, Card card, InfoAlert infoAlert, Alert alert) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.card = Utils.checkNotNull(card, "card == null");
      this.infoAlert = infoAlert;
      this.alert = Utils.checkNotNull(alert, "alert == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Card card() {
      return this.card;
    }

    public InfoAlert infoAlert() {
      return this.infoAlert;
    }

    public Alert alert() {
      return this.alert;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], card.marshaller());
          // A missing infoAlert is written as a null object rather than calling a marshaller on
          // null.
          writer.writeObject($responseFields[2], infoAlert != null ? infoAlert.marshaller() : null);
          writer.writeObject($responseFields[3], alert.marshaller());
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<LinkCard> {
      final Card.Mapper cardFieldMapper = new Card.Mapper();

      final InfoAlert.Mapper infoAlertFieldMapper = new InfoAlert.Mapper();

      final Alert.Mapper alertFieldMapper = new Alert.Mapper();

      @Override
      public LinkCard map(ResponseReader reader) {
        // Reads go in $responseFields order: __typename, card, infoAlert, alert. Each nested
        // object is handed to its own reused mapper.
        final String __typename = reader.readString($responseFields[0]);
        final Card card = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Card>() {
          @Override
          public Card read(ResponseReader reader) {
            return cardFieldMapper.map(reader);
          }
        });
        // May yield null when the response has no infoAlert. That null flows straight into the
        // constructor, which accepts it.
        final InfoAlert infoAlert = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<InfoAlert>() {
          @Override
          public InfoAlert read(ResponseReader reader) {
            return infoAlertFieldMapper.map(reader);
          }
        });
        final Alert alert = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Alert>() {
          @Override
          public Alert read(ResponseReader reader) {
            return alertFieldMapper.map(reader);
          }
        });
        return new LinkCard(__typename, card, infoAlert, alert);
      }
    }
  }

  public static class Card {
    /**
     * Only __typename is listed. The linkedCardDetails fields sit in the same JSON object and are
     * read by Fragments.Mapper from the same reader.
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
          // The fragment's fields are written into this same writer, not under a nested key. This
          // matches the flat JSON shape that a fragment spread produces.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Card> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Card map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Called with the same reader that just read __typename. The fragment's fields are
        // siblings of __typename, not a child object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Card(__typename, fragments);
      }
    }

    /**
     * Holds the fragment view of a Card. The constructor requires linkedCardDetails to be
     * non-null.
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
         * A fragment field keyed on __typename with no type conditions, so readFragment applies
         * the linkedCardDetails mapper to every card object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final LinkedCardDetails.Mapper linkedCardDetailsFieldMapper = new LinkedCardDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The result goes to the Fragments constructor, so a null fragment is rejected there.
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

  /**
   * Same shape as Alert: __typename plus a basicAlertDetails fragment read from the same object.
   * Only the field's optional status in LinkCard differs.
   */
  public static class InfoAlert {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public InfoAlert(String __typename, Fragments fragments) {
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
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<InfoAlert> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public InfoAlert map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same reader as __typename; the basicAlertDetails fields are read from this object's own
        // level.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new InfoAlert(__typename, fragments);
      }
    }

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
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final BasicAlertDetails.Mapper basicAlertDetailsFieldMapper = new BasicAlertDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Unconditional fragment read; the constructor below rejects a null result.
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
   * Same fragment as InfoAlert, but LinkCard requires it, so a reply without alert fails in the
   * LinkCard constructor.
   */
  public static class Alert {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Alert(String __typename, Fragments fragments) {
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
          // Writes basicAlertDetails' fields flat alongside __typename, mirroring the Mapper.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Alert> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Alert map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Fragment fields are read from the current reader, so they must sit at the same JSON
        // level as __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Alert(__typename, fragments);
      }
    }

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
         * No type conditions, so basicAlertDetails is read for every alert object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final BasicAlertDetails.Mapper basicAlertDetailsFieldMapper = new BasicAlertDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Delegates to the reused BasicAlertDetails mapper. A null result fails the Fragments
          // constructor's check.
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
}

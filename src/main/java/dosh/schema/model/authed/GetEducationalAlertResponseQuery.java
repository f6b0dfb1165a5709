/*
 * Describes a GraphQL query that fetches one educational alert by id and maps its polymorphic
 * result into one of three typed wrappers. The constructor stores the required alertId in
 * Variables, which supplies both the variables map and the JSON writer for the request. The field
 * descriptor in Data binds the server argument to that variable. When the response arrives,
 * Data.Mapper hands the result object to EducationalAlertResponse.Mapper. That mapper tries the
 * EducationalAlert fragment, then the ListEducationalAlert fragment, and otherwise falls back to a
 * wrapper that holds only the typename. Each wrapper's marshaller writes __typename and then its
 * fragment's fields back into one object.
 */
package dosh.schema.model.authed;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

import dosh.schema.model.authed.fragment.EducationalAlertDetails;
import dosh.schema.model.authed.fragment.ListEducationalAlertDetails;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class GetEducationalAlertResponseQuery implements Query<GetEducationalAlertResponseQuery.Data, GetEducationalAlertResponseQuery.Data, GetEducationalAlertResponseQuery.Variables> {
  /**
   * Fixed identifier returned by operationId() for every instance.
   */
  public static final String OPERATION_ID = "552b24c22c478f98c3c0f71956496367fa8dee891ca0f6bdc9047c57d2f02d92";

  /**
   * $alertId is declared String!, which matches the null check in the constructor. The two inline
   * fragments select which details the server fills in, depending on the concrete type of the
   * result. urlActionButtonDetails, educationalAlertCardDetails and formattedTextDetails are each
   * defined only once but used by both detail fragments, because GraphQL forbids duplicate
   * fragment names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetEducationalAlertResponse($alertId: String!) {\n"
        + "  educationalAlertResponse(alertId: $alertId) {\n"
        + "    __typename\n"
        + "    ... on EducationalAlert {\n"
        + "      ...educationalAlertDetails\n"
        + "    }\n"
        + "    ... on ListEducationalAlert {\n"
        + "      ...listEducationalAlertDetails\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment educationalAlertDetails on EducationalAlert {\n"
        + "  __typename\n"
        + "  title\n"
        + "  navBarLeftAction {\n"
        + "    __typename\n"
        + "    ...urlActionButtonDetails\n"
        + "  }\n"
        + "  navBarRightAction {\n"
        + "    __typename\n"
        + "    ...urlActionButtonDetails\n"
        + "  }\n"
        + "  primaryAction {\n"
        + "    __typename\n"
        + "    ...urlActionButtonDetails\n"
        + "  }\n"
        + "  cards {\n"
        + "    __typename\n"
        + "    ...educationalAlertCardDetails\n"
        + "  }\n"
        + "  additionalInfo {\n"
        + "    __typename\n"
        + "    ...formattedTextDetails\n"
        + "  }\n"
        + "}\n"
        + "fragment urlActionButtonDetails on URLActionButton {\n"
        + "  __typename\n"
        + "  title\n"
        + "  action {\n"
        + "    __typename\n"
        + "    ...urlActionDetails\n"
        + "  }\n"
        + "}\n"
        + "fragment urlActionDetails on URLAction {\n"
        + "  __typename\n"
        + "  analytic {\n"
        + "    __typename\n"
        + "    name\n"
        + "    properties {\n"
        + "      __typename\n"
        + "      ... analyticPropertyDetails\n"
        + "    }\n"
        + "  }\n"
        + "  url\n"
        + "}\n"
        + "fragment analyticPropertyDetails on AnalyticProperty {\n"
        + "  __typename\n"
        + "  key\n"
        + "  value\n"
        + "}\n"
        + "fragment educationalAlertCardDetails on EducationalAlertCard {\n"
        + "  __typename\n"
        + "  image {\n"
        + "    __typename\n"
        + "    ...imageDetails\n"
        + "  }\n"
        + "  subtitle\n"
        + "  body {\n"
        + "    __typename\n"
        + "    ...formattedTextDetails\n"
        + "  }\n"
        + "}\n"
        + "fragment imageDetails on Image {\n"
        + "  __typename\n"
        + "  url\n"
        + "  scalingMode\n"
        + "}\n"
        + "fragment formattedTextDetails on FormattedString {\n"
        + "  __typename\n"
        + "  plainText\n"
        + "  htmlText\n"
        + "  markdownText\n"
        + "}\n"
        + "fragment listEducationalAlertDetails on ListEducationalAlert {\n"
        + "  __typename\n"
        + "  title\n"
        + "  subtitle\n"
        + "  navBarLeftAction {\n"
        + "    __typename\n"
        + "    ...urlActionButtonDetails\n"
        + "  }\n"
        + "  navBarRightAction {\n"
        + "    __typename\n"
        + "    ...urlActionButtonDetails\n"
        + "  }\n"
        + "  primaryAction {\n"
        + "    __typename\n"
        + "    ...urlActionButtonDetails\n"
        + "  }\n"
        + "  items {\n"
        + "    __typename\n"
        + "    ...educationalAlertCardDetails\n"
        + "  }\n"
        + "  additionalInfo {\n"
        + "    __typename\n"
        + "    ...formattedTextDetails\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance returned by name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetEducationalAlertResponse";
    }
  };

  /**
   * Set once in the constructor, so each instance carries its own alertId, unlike a query without
   * arguments.
   */
  private final GetEducationalAlertResponseQuery.Variables variables;

  /**
   * Rejects a null alertId here, so Variables never holds null and the request never sends null
   * for the non-null $alertId.
   */
  public GetEducationalAlertResponseQuery(String alertId) {
    Utils.checkNotNull(alertId, "alertId == null");
    variables = new GetEducationalAlertResponseQuery.Variables(alertId);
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
   * Data is both the parsed type and the public result type, so the data is returned unchanged.
   */
  @Override
  public GetEducationalAlertResponseQuery.Data wrapData(GetEducationalAlertResponseQuery.Data data) {
    return data;
  }

  @Override
  public GetEducationalAlertResponseQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetEducationalAlertResponseQuery.Data> responseFieldMapper() {
    return new GetEducationalAlertResponseQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetEducationalAlertResponseQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetEducationalAlertResponseQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload does the parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetEducationalAlertResponseQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetEducationalAlertResponseQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Passing false and true means no automatic persisted-query handling, and the full document
    // goes into the body.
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
   * Keeps alertId twice: as a field for marshaller() and as an entry in an insertion-ordered map
   * for valueMap(). A new variable has to be added in both places, and in the marshaller.
   */
  public static final class Variables extends Operation.Variables {
    private final String alertId;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so callers get Variables only through the query constructor, which has
     * already null-checked alertId.
     */
    Variables(String alertId) {
      this.alertId = alertId;
      this.valueMap.put("alertId", alertId);
    }

    public String alertId() {
      return alertId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view on each call, so callers cannot change the stored map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the value as a JSON string under the same key the document uses for $alertId.
          writer.writeString("alertId", (String) alertId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map marks alertId as a reference to the variable named alertId, not as a
     * literal. The field's argument therefore takes this instance's alertId.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("educationalAlertResponse", "educationalAlertResponse", new UnmodifiableMapBuilder<String, Object>(1)
                .put("alertId", new UnmodifiableMapBuilder<String, Object>(2)
                  .put("kind", "Variable")
                  .put("variableName", "alertId")
                  .build())
                .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final EducationalAlertResponse educationalAlertResponse;

    public Data(EducationalAlertResponse educationalAlertResponse) {
      // Throws if the response has no result, because the field is declared non-optional.
      this.educationalAlertResponse = Utils.checkNotNull(educationalAlertResponse, "educationalAlertResponse == null");
    }

    public EducationalAlertResponse educationalAlertResponse() {
      return this.educationalAlertResponse;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], educationalAlertResponse.marshaller());
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final EducationalAlertResponse.Mapper educationalAlertResponseFieldMapper = new EducationalAlertResponse.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject gives the polymorphic mapper a reader scoped to the nested result object, and
        // the mapper then inspects that object's __typename.
        final EducationalAlertResponse educationalAlertResponse = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<EducationalAlertResponse>() {
          @Override
          public EducationalAlertResponse read(ResponseReader reader) {
            return educationalAlertResponseFieldMapper.map(reader);
          }
        });
        return new Data(educationalAlertResponse);
      }
    }
  }

  /**
   * Common view of the three shapes the result can take. Every shape exposes __typename and a
   * marshaller, and callers test for AsEducationalAlert or AsListEducationalAlert to reach the
   * fragment data.
   */
  public interface EducationalAlertResponse {
    String __typename();

    ResponseFieldMarshaller marshaller();

    final class Mapper implements ResponseFieldMapper<EducationalAlertResponse> {
      /**
       * Both descriptors read __typename with a type condition. readFragment runs its callback
       * only when the object's __typename appears in the condition's list, and returns null
       * otherwise.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"EducationalAlert"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ListEducationalAlert"})))
      };

      final AsEducationalAlert.Mapper asEducationalAlertFieldMapper = new AsEducationalAlert.Mapper();

      final AsListEducationalAlert.Mapper asListEducationalAlertFieldMapper = new AsListEducationalAlert.Mapper();

      /**
       * Used only when neither typed fragment matched.
       */
      final AsEducationalAlertResponse.Mapper asEducationalAlertResponseFieldMapper = new AsEducationalAlertResponse.Mapper();

      /**
       * The order of the checks decides the result. For __typename "EducationalAlert" the first
       * read succeeds and returns. For "ListEducationalAlert" the first read returns null and the
       * second succeeds. For any other typename both return null and the result is an
       * AsEducationalAlertResponse holding just that name, so an unexpected type does not fail the
       * parse.
       */
      @Override
      public EducationalAlertResponse map(ResponseReader reader) {
        final AsEducationalAlert asEducationalAlert = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsEducationalAlert>() {
          @Override
          public AsEducationalAlert read(ResponseReader reader) {
            return asEducationalAlertFieldMapper.map(reader);
          }
        });
        if (asEducationalAlert != null) {
          return asEducationalAlert;
        }
        final AsListEducationalAlert asListEducationalAlert = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AsListEducationalAlert>() {
          @Override
          public AsListEducationalAlert read(ResponseReader reader) {
            return asListEducationalAlertFieldMapper.map(reader);
          }
        });
        if (asListEducationalAlert != null) {
          return asListEducationalAlert;
        }
        return asEducationalAlertResponseFieldMapper.map(reader);
      }
    }
  }

  /**
   * Result shape for __typename EducationalAlert; its content is reached only through
   * fragments().educationalAlertDetails().
   */
  public static class AsEducationalAlert implements EducationalAlertResponse {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public AsEducationalAlert(String __typename, Fragments fragments) {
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
          // The fragment's fields follow __typename in the same object, mirroring how the mapper
          // read them from one level.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsEducationalAlert> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsEducationalAlert map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the same reader down, so the fragment reads its fields from this object and not
        // from a child.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsEducationalAlert(__typename, fragments);
      }
    }

    public static class Fragments {
      final EducationalAlertDetails educationalAlertDetails;

      public Fragments(EducationalAlertDetails educationalAlertDetails) {
        this.educationalAlertDetails = Utils.checkNotNull(educationalAlertDetails, "educationalAlertDetails == null");
      }

      public EducationalAlertDetails educationalAlertDetails() {
        return this.educationalAlertDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(educationalAlertDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * No condition here: EducationalAlertResponse.Mapper has already matched the typename, so
         * this read always runs once that mapper gets here.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final EducationalAlertDetails.Mapper educationalAlertDetailsFieldMapper = new EducationalAlertDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final EducationalAlertDetails educationalAlertDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<EducationalAlertDetails>() {
            @Override
            public EducationalAlertDetails read(ResponseReader reader) {
              return educationalAlertDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(educationalAlertDetails);
        }
      }
    }
  }

  /**
   * Result shape for __typename ListEducationalAlert; its content is reached only through
   * fragments().listEducationalAlertDetails().
   */
  public static class AsListEducationalAlert implements EducationalAlertResponse {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public AsListEducationalAlert(String __typename, Fragments fragments) {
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

    public static final class Mapper implements ResponseFieldMapper<AsListEducationalAlert> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsListEducationalAlert map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same two-step read as AsEducationalAlert.Mapper, but through
        // ListEducationalAlertDetails, whose selection adds subtitle and uses items in place of
        // cards.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsListEducationalAlert(__typename, fragments);
      }
    }

    public static class Fragments {
      final ListEducationalAlertDetails listEducationalAlertDetails;

      public Fragments(ListEducationalAlertDetails listEducationalAlertDetails) {
        this.listEducationalAlertDetails = Utils.checkNotNull(listEducationalAlertDetails, "listEducationalAlertDetails == null");
      }

      public ListEducationalAlertDetails listEducationalAlertDetails() {
        return this.listEducationalAlertDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(listEducationalAlertDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Unconditional for the same reason as in AsEducationalAlert: the outer mapper has already
         * matched the type.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ListEducationalAlertDetails.Mapper listEducationalAlertDetailsFieldMapper = new ListEducationalAlertDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ListEducationalAlertDetails listEducationalAlertDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ListEducationalAlertDetails>() {
            @Override
            public ListEducationalAlertDetails read(ResponseReader reader) {
              return listEducationalAlertDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(listEducationalAlertDetails);
        }
      }
    }
  }

  /**
   * Fallback for any __typename that matches neither condition. It keeps only the typename, so no
   * alert content is available and marshalling writes back only that field.
   */
  public static class AsEducationalAlertResponse implements EducationalAlertResponse {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    public AsEducationalAlertResponse(String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsEducationalAlertResponse> {
      @Override
      public AsEducationalAlertResponse map(ResponseReader reader) {
        // Reads only __typename; any other fields in the object are left unread.
        final String __typename = reader.readString($responseFields[0]);
        return new AsEducationalAlertResponse(__typename);
      }
    }
  }
}

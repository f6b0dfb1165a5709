/*
 * Builds the GeocodeLookup GraphQL query from a search text and an optional search context, and
 * maps the reply into typed objects. The constructor wraps both inputs in Variables; valueMap
 * records only the defined inputs, and the marshaller writes them when composeRequestBody builds
 * the request. Responses go from the parse overloads into SimpleOperationResponseParser, then
 * through Data.Mapper to GeocodeLookup.Mapper. That mapper reads __typename itself and hands the
 * same object to Fragments.Mapper, where the geocodeLookupResults fragment mapper fills in the
 * results. The geocodeLookup object may be null, but when present it must carry both its typename
 * and its fragment.
 */
package dosh.schema.model.authed;

import com.apollographql.apollo.api.Input;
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

import dosh.schema.model.authed.fragment.GeocodeLookupResults;
import dosh.schema.model.authed.type.GeoSearchContext;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class GeocodeLookupQuery implements Query<GeocodeLookupQuery.Data, GeocodeLookupQuery.Data, GeocodeLookupQuery.Variables> {
  public static final String OPERATION_ID = "587b47c611610a78ba632eb90d0d971ce149cb674048a19f44e4340a3c485ce3";

  /**
   * The query spreads the geocodeLookupResults fragment, and that fragment's definition travels in
   * the same document. The Fragments classes below read its fields from the geocodeLookup object
   * itself, not from a nested key.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GeocodeLookup($text: String!, $context: GeoSearchContext) {\n"
        + "  geocodeLookup(text: $text, context: $context) {\n"
        + "    __typename\n"
        + "    ...geocodeLookupResults\n"
        + "  }\n"
        + "}\n"
        + "fragment geocodeLookupResults on GeocodeLookupResults {\n"
        + "  __typename\n"
        + "  results {\n"
        + "    __typename\n"
        + "    title\n"
        + "    results {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      type\n"
        + "      description\n"
        + "      location {\n"
        + "        __typename\n"
        + "        lat\n"
        + "        lng\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GeocodeLookup";
    }
  };

  private final GeocodeLookupQuery.Variables variables;

  /**
   * text must be non-null. context must be a non-null Input wrapper, but the wrapper may be absent
   * or may hold null, and Variables treats those two cases differently.
   */
  public GeocodeLookupQuery(String text, Input<GeoSearchContext> context) {
    Utils.checkNotNull(text, "text == null");
    Utils.checkNotNull(context, "context == null");
    variables = new GeocodeLookupQuery.Variables(text, context);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GeocodeLookupQuery.Data wrapData(GeocodeLookupQuery.Data data) {
    return data;
  }

  @Override
  public GeocodeLookupQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GeocodeLookupQuery.Data> responseFieldMapper() {
    return new GeocodeLookupQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GeocodeLookupQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GeocodeLookupQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // Copies the bytes into an okio Buffer so the ByteString overloads share the BufferedSource
    // path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GeocodeLookupQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GeocodeLookupQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Defaults to no automatic persisted query and a full query document in the body.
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

  public static final class Variables extends Operation.Variables {
    private final String text;

    private final Input<GeoSearchContext> context;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so the null checks in the outer constructor always run first.
     */
    Variables(String text, Input<GeoSearchContext> context) {
      this.text = text;
      this.context = context;
      this.valueMap.put("text", text);
      // An absent Input leaves the key out of valueMap entirely, while a defined Input puts the
      // key in even when its value is null. For example, an absent context yields only {text=...},
      // but a defined Input holding null yields {text=..., context=null}.
      if (context.defined) {
        this.valueMap.put("context", context.value);
      }
    }

    public String text() {
      return text;
    }

    public Input<GeoSearchContext> context() {
      return context;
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
          // Written unconditionally, because text has no Input wrapper and the constructor has
          // already rejected null.
          writer.writeString("text", (String) text);
          if (context.defined) {
            // Sends the context's rawValue() string, not the object. A defined Input holding null
            // is written as an explicit null. An absent Input skips the key altogether, as it does
            // in valueMap.
            writer.writeString("context", context.value != null ? ((GeoSearchContext) context.value).rawValue() : null);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Both arguments refer to operation variables. The true flag makes the field optional, which
     * is why the Data constructor does no null check on geocodeLookup.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("geocodeLookup", "geocodeLookup", new UnmodifiableMapBuilder<String, Object>(2)
                .put("text", new UnmodifiableMapBuilder<String, Object>(2)
                  .put("kind", "Variable")
                  .put("variableName", "text")
                  .build())
                .put("context", new UnmodifiableMapBuilder<String, Object>(2)
                  .put("kind", "Variable")
                  .put("variableName", "context")
                  .build())
                .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final GeocodeLookup geocodeLookup;

    public Data(GeocodeLookup geocodeLookup) {
      this.geocodeLookup = geocodeLookup;
    }

    public GeocodeLookup geocodeLookup() {
      return this.geocodeLookup;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null geocodeLookup is passed on as a null marshaller instead of being dereferenced.
          writer.writeObject($responseFields[0], geocodeLookup != null ? geocodeLookup.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GeocodeLookup.Mapper geocodeLookupFieldMapper = new GeocodeLookup.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // For this optional field readObject can give null, and the Data constructor accepts that.
        final GeocodeLookup geocodeLookup = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GeocodeLookup>() {
          @Override
          public GeocodeLookup read(ResponseReader reader) {
            return geocodeLookupFieldMapper.map(reader);
          }
        });
        return new Data(geocodeLookup);
      }
    }
  }

  public static class GeocodeLookup {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public GeocodeLookup(String __typename, Fragments fragments) {
      // Unlike the optional parent field, the object itself must be complete: a missing typename
      // or fragment throws here.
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
          // The fragment marshaller writes into the same writer, so its fields land flat beside
          // __typename rather than under a nested key. This mirrors how the Mapper reads them.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<GeocodeLookup> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public GeocodeLookup map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Fragments.Mapper reads from the same reader, not a nested one, because the fragment
        // fields live on the geocodeLookup object itself.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new GeocodeLookup(__typename, fragments);
      }
    }

    public static class Fragments {
      final GeocodeLookupResults geocodeLookupResults;

      public Fragments(GeocodeLookupResults geocodeLookupResults) {
        this.geocodeLookupResults = Utils.checkNotNull(geocodeLookupResults, "geocodeLookupResults == null");
      }

      public GeocodeLookupResults geocodeLookupResults() {
        return this.geocodeLookupResults;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(geocodeLookupResults.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * With an empty condition list, the fragment is read whatever __typename the object
         * reports.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final GeocodeLookupResults.Mapper geocodeLookupResultsFieldMapper = new GeocodeLookupResults.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Delegates to the fragment's own mapper. If the reader produced null here, the
          // Fragments constructor would throw.
          final GeocodeLookupResults geocodeLookupResults = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GeocodeLookupResults>() {
            @Override
            public GeocodeLookupResults read(ResponseReader reader) {
              return geocodeLookupResultsFieldMapper.map(reader);
            }
          });
          return new Fragments(geocodeLookupResults);
        }
      }
    }
  }
}

/*
 * Builds a GraphQL query that fetches venues, filtered by an optional search string, a category
 * list and a geographic point, and turns the JSON reply into a typed tree. The caller passes three
 * Input wrappers. Variables keeps only the defined ones, both in its value map and in what its
 * marshaller writes into the request body. composeRequestBody pairs the minified document with
 * those variables. parse hands the reply to SimpleOperationResponseParser, which drives
 * Data.Mapper, then Venues.Mapper, Item.Mapper and finally the VenueMapDetails fragment mapper.
 * Each level also has a marshaller that writes the same shape back out, using the same
 * ResponseField tables as its mapper.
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

import dosh.schema.model.authed.fragment.VenueMapDetails;
import dosh.schema.model.authed.type.GeoPointInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class GetVenuesQuery implements Query<GetVenuesQuery.Data, GetVenuesQuery.Data, GetVenuesQuery.Variables> {
  /**
   * Returned unchanged by operationId(); as a constant, every instance of this query reports the
   * same identifier.
   */
  public static final String OPERATION_ID = "cebc216310a8458b5b9d24d2b1a8df79973205d8663f69561d7cfb097ec0f30b";

  /**
   * Minified once, when the class loads. Every fragment below must stay in this text, because the
   * query spreads venueMapDetails and each fragment spreads others by name. The modifier chain
   * ends at cashBackFixedWithoutModifierDetails: cashBackPercentageDetails and
   * cashBackMoneyDetails select a modifier, and cashBackModifierDetails reads each amplified cash
   * back through that fragment, which selects no modifier. So the nesting stops one level down.
   * The selection venues.items with __typename plus venueMapDetails is exactly what Venues.Mapper
   * and Item.Mapper read.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetVenues($search: String, $categories: [String!], $location: GeoPointInput) {\n"
        + "  venues(search: $search, categories: $categories, location: $location) {\n"
        + "    __typename\n"
        + "    items {\n"
        + "      __typename\n"
        + "      ...venueMapDetails\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment venueMapDetails on Venue {\n"
        + "  __typename\n"
        + "  id\n"
        + "  brand {\n"
        + "    __typename\n"
        + "    ... coreBrandDetails\n"
        + "  }\n"
        + "  distance {\n"
        + "    __typename\n"
        + "    ... distanceDetails\n"
        + "  }\n"
        + "  location {\n"
        + "    __typename\n"
        + "    geoPoint {\n"
        + "      __typename\n"
        + "      lat\n"
        + "      lng\n"
        + "    }\n"
        + "  }\n"
        + "  offer {\n"
        + "    __typename\n"
        + "    ... brandOfferNearbyDetails\n"
        + "  }\n"
        + "}\n"
        + "fragment coreBrandDetails on Brand {\n"
        + "  __typename\n"
        + "  id\n"
        + "  name\n"
        + "  logo {\n"
        + "    __typename\n"
        + "    ... imageDetails\n"
        + "  }\n"
        + "}\n"
        + "fragment imageDetails on Image {\n"
        + "  __typename\n"
        + "  url\n"
        + "  scalingMode\n"
        + "}\n"
        + "fragment distanceDetails on Distance {\n"
        + "  __typename\n"
        + "  formatted\n"
        + "}\n"
        + "fragment brandOfferNearbyDetails on BrandOfferNearby {\n"
        + "  __typename\n"
        + "  id\n"
        + "  cashBack {\n"
        + "    __typename\n"
        + "    ... cashBackRepresentableDetails\n"
        + "  }\n"
        + "}\n"
        + "fragment cashBackRepresentableDetails on CashBackRepresentable {\n"
        + "  __typename\n"
        + "  ... cashBackFixedDetails\n"
        + "  ... cashBackRangeDetails\n"
        + "}\n"
        + "fragment cashBackFixedDetails on CashBackFixed {\n"
        + "  __typename\n"
        + "  ... on CashBackPercentage {\n"
        + "    ... cashBackPercentageDetails\n"
        + "  }\n"
        + "  ... on CashBackMoney {\n"
        + "    ... cashBackMoneyDetails\n"
        + "  }\n"
        + "}\n"
        + "fragment cashBackPercentageDetails on CashBackPercentage {\n"
        + "  __typename\n"
        + "  basisPoints\n"
        + "  display\n"
        + "  label\n"
        + "  modifier {\n"
        + "    __typename\n"
        + "    ... cashBackModifierDetails\n"
        + "  }\n"
        + "}\n"
        + "fragment cashBackModifierDetails on CashBackModifier {\n"
        + "  __typename\n"
        + "  ... on CashBackAmplifiedTimeRange {\n"
        + "    cashBack {\n"
        + "      __typename\n"
        + "      ... cashBackFixedWithoutModifierDetails\n"
        + "    }\n"
        + "    start\n"
        + "    end\n"
        + "  }\n"
        + "  ... on CashBackAmplifiedCountdown {\n"
        + "    cashBack {\n"
        + "      __typename\n"
        + "      ... cashBackFixedWithoutModifierDetails\n"
        + "    }\n"
        + "    end\n"
        + "  }\n"
        + "  ... on CashBackAmplified {\n"
        + "    cashBack {\n"
        + "      __typename\n"
        + "      ... cashBackFixedWithoutModifierDetails\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment cashBackFixedWithoutModifierDetails on CashBackFixed {\n"
        + "  __typename\n"
        + "  ... on CashBackPercentage {\n"
        + "    basisPoints\n"
        + "    display\n"
        + "    label\n"
        + "  }\n"
        + "  ... on CashBackMoney {\n"
        + "    amount {\n"
        + "      __typename\n"
        + "      ... moneyDetails\n"
        + "    }\n"
        + "    label\n"
        + "    display\n"
        + "  }\n"
        + "}\n"
        + "fragment moneyDetails on Money {\n"
        + "  __typename\n"
        + "  currency\n"
        + "  amount\n"
        + "  scaleFactor\n"
        + "  display\n"
        + "  formattingLocale\n"
        + "}\n"
        + "fragment cashBackMoneyDetails on CashBackMoney {\n"
        + "  __typename\n"
        + "  amount {\n"
        + "    __typename\n"
        + "    ... moneyDetails\n"
        + "  }\n"
        + "  display\n"
        + "  label\n"
        + "  modifier {\n"
        + "    __typename\n"
        + "    ... cashBackModifierDetails\n"
        + "  }\n"
        + "}\n"
        + "fragment cashBackRangeDetails on CashBackRange {\n"
        + "  __typename\n"
        + "  min {\n"
        + "    __typename\n"
        + "    ... cashBackFixedDetails\n"
        + "  }\n"
        + "  max {\n"
        + "    __typename\n"
        + "    ... cashBackFixedDetails\n"
        + "  }\n"
        + "  display\n"
        + "  label\n"
        + "}"
  );

  /**
   * Reported by name(); matches the operation name declared at the start of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetVenues";
    }
  };

  private final GetVenuesQuery.Variables variables;

  /**
   * Each argument must be a non-null Input, even for a variable that is not sent. An undefined
   * Input leaves the variable out of the request, while a defined Input holding null is still
   * sent, with a null value.
   */
  public GetVenuesQuery(Input<String> search, Input<List<String>> categories, Input<GeoPointInput> location) {
    Utils.checkNotNull(search, "search == null");
    Utils.checkNotNull(categories, "categories == null");
    Utils.checkNotNull(location, "location == null");
    // Variables are built once here and never replaced, so variables() always returns the same
    // object for this query.
    variables = new GetVenuesQuery.Variables(search, categories, location);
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
  public GetVenuesQuery.Data wrapData(GetVenuesQuery.Data data) {
    // Data is both the raw and the wrapped type in this query's signature, so the parsed object is
    // returned as is.
    return data;
  }

  @Override
  public GetVenuesQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetVenuesQuery.Data> responseFieldMapper() {
    // Returns a fresh mapper on each call; that mapper creates its own Venues, Item and fragment
    // mappers in turn.
    return new GetVenuesQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetVenuesQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // The parser reads the JSON reply and builds Data through responseFieldMapper(); every other
    // parse overload ends here.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetVenuesQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // Copies the bytes into an okio Buffer so they can be read as a BufferedSource by the stream
    // overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetVenuesQuery.Data> parse(BufferedSource source) throws IOException {
    // Without explicit adapters, custom scalars go through ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetVenuesQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Going by the parameter names of the three-argument overload, false turns off automatic query
    // persistence and true puts the full query document in the body.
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
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Holds the three inputs. valueMap and the marshaller test the same defined flags, so both
   * always describe the same set of variables.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<String> search;

    private final Input<List<String>> categories;

    private final Input<GeoPointInput> location;

    /**
     * LinkedHashMap keeps entries in insertion order: search, then categories, then location. It
     * is transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> search, Input<List<String>> categories, Input<GeoPointInput> location) {
      this.search = search;
      this.categories = categories;
      this.location = location;
      // Only defined inputs get an entry. For example, search defined as "pizza", categories
      // undefined and location defined with null give {search=pizza, location=null}.
      if (search.defined) {
        this.valueMap.put("search", search.value);
      }
      if (categories.defined) {
        this.valueMap.put("categories", categories.value);
      }
      if (location.defined) {
        this.valueMap.put("location", location.value);
      }
    }

    public Input<String> search() {
      return search;
    }

    public Input<List<String>> categories() {
      return categories;
    }

    public Input<GeoPointInput> location() {
      return location;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view, so callers cannot add or drop variables behind the marshaller's back.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (search.defined) {
            writer.writeString("search", (String) search.value);
          }
          if (categories.defined) {
            // A defined but null list is written as null for the whole field, not as an empty
            // list. A non-null list is written item by item as strings.
            writer.writeList("categories", categories.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (String $item : (List<String>) categories.value) {
                  listItemWriter.writeString($item);
                }
              }
            } : null);
          }
          if (location.defined) {
            // A location that is present is written through GeoPointInput's own marshaller; a
            // defined null is written as null.
            writer.writeObject("location", location.value != null ? ((GeoPointInput) location.value).marshaller() : null);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One entry, for venues. The true flag marks it nullable, and its arguments refer to the query
     * variables by name rather than holding literal values, so the same table serves every
     * variable set.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("venues", "venues", new UnmodifiableMapBuilder<String, Object>(3)
                .put("search", new UnmodifiableMapBuilder<String, Object>(2)
                  .put("kind", "Variable")
                  .put("variableName", "search")
                  .build())
                .put("categories", new UnmodifiableMapBuilder<String, Object>(2)
                  .put("kind", "Variable")
                  .put("variableName", "categories")
                  .build())
                .put("location", new UnmodifiableMapBuilder<String, Object>(2)
                  .put("kind", "Variable")
                  .put("variableName", "location")
                  .build())
                .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Venues venues;

    public Data(Venues venues) {
      this.venues = venues;
    }

    public Venues venues() {
      return this.venues;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When venues is null, null is written in place of a nested object.
          writer.writeObject($responseFields[0], venues != null ? venues.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for the single venues object it reads.
       */
      final Venues.Mapper venuesFieldMapper = new Venues.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final Venues venues = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Venues>() {
          @Override
          public Venues read(ResponseReader reader) {
            return venuesFieldMapper.map(reader);
          }
        });
        return new Data(venues);
      }
    }
  }

  public static class Venues {
    /**
     * __typename is declared non-null (false); items is a nullable list.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("items", "items", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Item> items;

    public Venues(String __typename, List<Item> items) {
      // __typename is mandatory, so constructing with null throws. items may be null when the
      // server sends none.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.items = items;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Item> items() {
      return this.items;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The list is written through the same field entry the mapper reads, and each element is
          // delegated to its Item's own marshaller.
          writer.writeList($responseFields[1], items, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Item $item : (List<Item>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Venues> {
      /**
       * One Item mapper is shared across all list elements read by this Venues mapper.
       */
      final Item.Mapper itemsFieldMapper = new Item.Mapper();

      @Override
      public Venues map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is read as a nested object and mapped by the shared itemsFieldMapper.
        final List<Item> items = reader.readList($responseFields[1], new ResponseReader.ListReader<Item>() {
          @Override
          public Item read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Item>() {
              @Override
              public Item read(ResponseReader reader) {
                return itemsFieldMapper.map(reader);
              }
            });
          }
        });
        return new Venues(__typename, items);
      }
    }
  }

  /**
   * A venue entry with only __typename as its own field; all venue data comes from the
   * venueMapDetails fragment held in Fragments.
   */
  public static class Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Item(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both values are required, so an Item always carries a fragment that its marshaller can
      // write.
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
          // Fragment fields are written into the same writer as __typename, at the item's level
          // rather than under their own key, as the spread in the query places them.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Item> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Item map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment mapper reads from this same reader, not a nested one, because the
        // fragment's fields sit beside __typename in the same JSON object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Item(__typename, fragments);
      }
    }

    public static class Fragments {
      final VenueMapDetails venueMapDetails;

      public Fragments(VenueMapDetails venueMapDetails) {
        // The fragment is required. A null here, including one returned by readFragment in the
        // mapper below, makes construction and so the whole mapping fail.
        this.venueMapDetails = Utils.checkNotNull(venueMapDetails, "venueMapDetails == null");
      }

      public VenueMapDetails venueMapDetails() {
        return this.venueMapDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Delegates entirely to VenueMapDetails' marshaller, which writes the venue fields.
            writer.writeFragment(venueMapDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment entry keyed on __typename; map passes it to readFragment to read
         * venueMapDetails.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final VenueMapDetails.Mapper venueMapDetailsFieldMapper = new VenueMapDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The inner reader hands the current object to the shared VenueMapDetails mapper, and
          // the result goes straight into the Fragments constructor.
          final VenueMapDetails venueMapDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<VenueMapDetails>() {
            @Override
            public VenueMapDetails read(ResponseReader reader) {
              return venueMapDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(venueMapDetails);
        }
      }
    }
  }
}

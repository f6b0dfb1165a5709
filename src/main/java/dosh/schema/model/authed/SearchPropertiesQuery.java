/*
 * Describes one GraphQL query that searches for properties around a geo point for a check-in and
 * check-out date pair and given guest counts, and converts the query's JSON to and from Java
 * objects. A caller fills a Builder or calls the constructor, which packs the inputs into an
 * immutable Variables object. Variables exposes them as a name-to-value map and also writes them
 * through an InputFieldMarshaller when the request body is composed. A reply is parsed by
 * SimpleOperationResponseParser, which drives Data.Mapper; that mapper calls the mappers of
 * PropertySearch, Property and Property's nested types, each reading fields in the order of its
 * own $responseFields array. Each response type keeps final fields, can write itself back out
 * through a marshaller, and caches its toString and hashCode after first use.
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

import dosh.schema.model.authed.fragment.ImageDetails;
import dosh.schema.model.authed.type.CustomType;
import dosh.schema.model.authed.type.GeoPointInput;
import dosh.schema.model.authed.type.PropertyAmenity;
import dosh.schema.model.authed.type.PropertySortType;
import dosh.schema.model.authed.type.TravelAffiliateInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Both data type parameters are Data because wrapData returns its argument unchanged; the third
 * parameter ties this query to its own Variables class, which the constructor builds once.
 */
public final class SearchPropertiesQuery implements Query<SearchPropertiesQuery.Data, SearchPropertiesQuery.Data, SearchPropertiesQuery.Variables> {
  /**
   * Returned by operationId() and so seen by the request-body composer together with this query;
   * it is a fixed literal, so editing QUERY_DOCUMENT does not change it.
   */
  public static final String OPERATION_ID = "7aeba050c71e54f9e67f3b021868e511a97c53dad252c618ac19dfde925f75ea";

  /**
   * Minified once at class load, so the text sent collapses the whitespace and newlines shown
   * here. The imageDetails fragment definition must stay in the same document because the banner
   * selection spreads it, and every selection asks for __typename because each response mapper
   * reads that field as a required string.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query SearchProperties($searchSessionId: ID, $location: GeoPointInput!, $checkin: Date!, $checkout: Date!, $adults: Int!, $children: Int!, $sortType: PropertySortType, $rating: Int, $amenities: [PropertyAmenity!], $name: String, $affiliate: TravelAffiliateInput) {\n"
        + "  propertySearch(searchSessionId: $searchSessionId, location: $location, checkin: $checkin, checkout: $checkout, adults: $adults, children: $children, sortType: $sortType, rating: $rating, amenities: $amenities, name: $name, affiliate: $affiliate) {\n"
        + "    __typename\n"
        + "    properties {\n"
        + "      __typename\n"
        + "      propertyId\n"
        + "      name\n"
        + "      rating\n"
        + "      reviewInfo {\n"
        + "        __typename\n"
        + "        reviewRating\n"
        + "        reviewCount\n"
        + "      }\n"
        + "      location {\n"
        + "        __typename\n"
        + "        lat\n"
        + "        lng\n"
        + "      }\n"
        + "      address {\n"
        + "        __typename\n"
        + "        locality\n"
        + "        administrativeArea\n"
        + "        displayableAddress\n"
        + "      }\n"
        + "      banner {\n"
        + "        __typename\n"
        + "        ... imageDetails\n"
        + "      }\n"
        + "      distance\n"
        + "    }\n"
        + "    searchSessionId\n"
        + "  }\n"
        + "}\n"
        + "fragment imageDetails on Image {\n"
        + "  __typename\n"
        + "  url\n"
        + "  scalingMode\n"
        + "}"
  );

  /**
   * Must match the name after the query keyword in QUERY_DOCUMENT; renaming one without the other
   * gives the request a name the document does not define.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SearchProperties";
    }
  };

  /**
   * Assigned once in the constructor and never replaced, so one query instance always sends the
   * same variables however many times its body is composed.
   */
  private final SearchPropertiesQuery.Variables variables;

  /**
   * Optional GraphQL variables arrive as Input wrappers so that a value left out can be told apart
   * from one given; the wrapper itself may not be null, only what it holds. adults and children
   * are primitives, so they are always sent.
   */
  public SearchPropertiesQuery(@NotNull Input<String> searchSessionId, @NotNull GeoPointInput location,
      @NotNull String checkin, @NotNull String checkout, int adults, int children,
      @NotNull Input<PropertySortType> sortType, @NotNull Input<Integer> rating,
      @NotNull Input<List<PropertyAmenity>> amenities, @NotNull Input<String> name,
      @NotNull Input<TravelAffiliateInput> affiliate) {
    // Each check throws with the named message before Variables is built, so a query object never
    // holds a null wrapper or a null required value; the int counts need no check.
    Utils.checkNotNull(searchSessionId, "searchSessionId == null");
    Utils.checkNotNull(location, "location == null");
    Utils.checkNotNull(checkin, "checkin == null");
    Utils.checkNotNull(checkout, "checkout == null");
    Utils.checkNotNull(sortType, "sortType == null");
    Utils.checkNotNull(rating, "rating == null");
    Utils.checkNotNull(amenities, "amenities == null");
    Utils.checkNotNull(name, "name == null");
    Utils.checkNotNull(affiliate, "affiliate == null");
    // Variables copies these references and builds its value map here, so any later change must go
    // through a new query object.
    variables = new SearchPropertiesQuery.Variables(searchSessionId, location, checkin, checkout, adults, children, sortType, rating, amenities, name, affiliate);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SearchPropertiesQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SearchPropertiesQuery.Data> responseFieldMapper() {
    // A fresh mapper tree is made on each call, rooted at Data.Mapper, whose field holds the
    // PropertySearch mapper, which in turn holds the Property mapper and so on down to
    // Fragments.Mapper.
    return new SearchPropertiesQuery.Data.Mapper();
  }

  /**
   * The returned Builder starts with each optional input absent and the required objects unset;
   * build() rejects a missing location, checkin or checkout.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<SearchPropertiesQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here; the parser reads the JSON reply, uses responseFieldMapper()
    // to turn its data part into Data, and wraps that in a Response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SearchPropertiesQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an in-memory okio Buffer so the BufferedSource overload can read them
    // as a stream.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SearchPropertiesQuery.Data> parse(BufferedSource source) throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT; a caller that registers its own adapters for the
    // ID or Date scalars has to use the two-argument form instead.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SearchPropertiesQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Same flags as the no-argument form, persisted-query mode off and full query text included,
    // but with the caller's scalar adapters for ID and Date values.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // With autoPersistQueries false and withQueryDocument true the body carries the whole
    // QUERY_DOCUMENT together with the variables written by Variables.marshaller().
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    // Passes both flags through unchanged; with withQueryDocument false the body carries no query
    // text at all, so the receiving side must already know the operation.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public SearchPropertiesQuery.Data wrapData(SearchPropertiesQuery.Data data) {
    // Identity, because the operation's data type and the type handed to callers are the same Data
    // class.
    return data;
  }

  /**
   * Holds no locks and mutates plain fields, so one instance should not be filled from several
   * threads at once. Example: builder().location(p).checkin(a).checkout(b).build() yields adults
   * 0, children 0 and no optional key in valueMap().
   */
  public static final class Builder  {
    /**
     * Optional inputs start as Input.absent(); Variables leaves an absent input out of both the
     * value map and the written JSON unless a setter replaces it.
     */
    private Input<String> searchSessionId = Input.absent();

    /**
     * Starts null despite the annotation; build() throws if no setter assigned it, and the same
     * holds for checkin and checkout below.
     */
    private @NotNull GeoPointInput location;

    private @NotNull String checkin;

    private @NotNull String checkout;

    /**
     * Primitive counts start at 0 and are never range-checked, so a builder that skips adults() or
     * children() sends 0 for that variable.
     */
    private int adults;

    private int children;

    private Input<PropertySortType> sortType = Input.absent();

    private Input<Integer> rating = Input.absent();

    private Input<List<PropertyAmenity>> amenities = Input.absent();

    private Input<String> name = Input.absent();

    private Input<TravelAffiliateInput> affiliate = Input.absent();

    Builder() {
    }

    /**
     * Plain-value setters wrap the argument with Input.fromNullable, unlike the *Input setters
     * further down, which store a caller-made Input exactly as given.
     */
    public Builder searchSessionId(@Nullable String searchSessionId) {
      this.searchSessionId = Input.fromNullable(searchSessionId);
      return this;
    }

    public Builder location(@NotNull GeoPointInput location) {
      this.location = location;
      return this;
    }

    public Builder checkin(@NotNull String checkin) {
      this.checkin = checkin;
      return this;
    }

    public Builder checkout(@NotNull String checkout) {
      this.checkout = checkout;
      return this;
    }

    public Builder adults(int adults) {
      this.adults = adults;
      return this;
    }

    public Builder children(int children) {
      this.children = children;
      return this;
    }

    public Builder sortType(@Nullable PropertySortType sortType) {
      this.sortType = Input.fromNullable(sortType);
      return this;
    }

    public Builder rating(@Nullable Integer rating) {
      this.rating = Input.fromNullable(rating);
      return this;
    }

    public Builder amenities(@Nullable List<PropertyAmenity> amenities) {
      this.amenities = Input.fromNullable(amenities);
      return this;
    }

    public Builder name(@Nullable String name) {
      this.name = Input.fromNullable(name);
      return this;
    }

    public Builder affiliate(@Nullable TravelAffiliateInput affiliate) {
      this.affiliate = Input.fromNullable(affiliate);
      return this;
    }

    /**
     * Takes a ready Input, so a caller can put Input.absent() back after an earlier setter call; a
     * null wrapper is rejected at once rather than at build() time.
     */
    public Builder searchSessionIdInput(@NotNull Input<String> searchSessionId) {
      this.searchSessionId = Utils.checkNotNull(searchSessionId, "searchSessionId == null");
      return this;
    }

    public Builder sortTypeInput(@NotNull Input<PropertySortType> sortType) {
      this.sortType = Utils.checkNotNull(sortType, "sortType == null");
      return this;
    }

    public Builder ratingInput(@NotNull Input<Integer> rating) {
      this.rating = Utils.checkNotNull(rating, "rating == null");
      return this;
    }

    public Builder amenitiesInput(@NotNull Input<List<PropertyAmenity>> amenities) {
      this.amenities = Utils.checkNotNull(amenities, "amenities == null");
      return this;
    }

    public Builder nameInput(@NotNull Input<String> name) {
      this.name = Utils.checkNotNull(name, "name == null");
      return this;
    }

    public Builder affiliateInput(@NotNull Input<TravelAffiliateInput> affiliate) {
      this.affiliate = Utils.checkNotNull(affiliate, "affiliate == null");
      return this;
    }

    /**
     * Only the three object-typed required inputs are checked here; optional wrappers were checked
     * when set through an *Input setter and are checked again by the query constructor.
     */
    public SearchPropertiesQuery build() {
      Utils.checkNotNull(location, "location == null");
      Utils.checkNotNull(checkin, "checkin == null");
      Utils.checkNotNull(checkout, "checkout == null");
      return new SearchPropertiesQuery(searchSessionId, location, checkin, checkout, adults, children, sortType, rating, amenities, name, affiliate);
    }
  }

  /**
   * Immutable snapshot of the inputs kept in two forms: typed fields that the marshaller writes
   * and a name-to-value map returned by valueMap().
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered, so valueMap() lists variables in the order the constructor adds them;
     * nothing writes to it after the constructor ends.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    private final Input<String> searchSessionId;

    private final GeoPointInput location;

    private final String checkin;

    private final String checkout;

    private final int adults;

    private final int children;

    private final Input<PropertySortType> sortType;

    private final Input<Integer> rating;

    private final Input<List<PropertyAmenity>> amenities;

    private final Input<String> name;

    private final Input<TravelAffiliateInput> affiliate;

    /**
     * Package-private and reached only through the SearchPropertiesQuery constructor, which has
     * already rejected null arguments, so no checks are repeated here.
     */
    Variables(@NotNull Input<String> searchSessionId, @NotNull GeoPointInput location,
        @NotNull String checkin, @NotNull String checkout, int adults, int children,
        @NotNull Input<PropertySortType> sortType, @NotNull Input<Integer> rating,
        @NotNull Input<List<PropertyAmenity>> amenities, @NotNull Input<String> name,
        @NotNull Input<TravelAffiliateInput> affiliate) {
      this.searchSessionId = searchSessionId;
      this.location = location;
      this.checkin = checkin;
      this.checkout = checkout;
      this.adults = adults;
      this.children = children;
      this.sortType = sortType;
      this.rating = rating;
      this.amenities = amenities;
      this.name = name;
      this.affiliate = affiliate;
      // An absent Input adds no entry, while a defined one adds its value even when that value is
      // null, so a caller of valueMap() can tell the two cases apart with containsKey.
      if (searchSessionId.defined) {
        this.valueMap.put("searchSessionId", searchSessionId.value);
      }
      // Required variables are always put; adults and children are boxed to Integer on the way in,
      // so the map never holds a missing count.
      this.valueMap.put("location", location);
      this.valueMap.put("checkin", checkin);
      this.valueMap.put("checkout", checkout);
      this.valueMap.put("adults", adults);
      this.valueMap.put("children", children);
      if (sortType.defined) {
        this.valueMap.put("sortType", sortType.value);
      }
      if (rating.defined) {
        this.valueMap.put("rating", rating.value);
      }
      if (amenities.defined) {
        this.valueMap.put("amenities", amenities.value);
      }
      if (name.defined) {
        this.valueMap.put("name", name.value);
      }
      if (affiliate.defined) {
        this.valueMap.put("affiliate", affiliate.value);
      }
    }

    /**
     * Accessors for optional variables return the wrapper, not its content, so callers can still
     * see whether the value was defined.
     */
    public Input<String> searchSessionId() {
      return searchSessionId;
    }

    public GeoPointInput location() {
      return location;
    }

    public String checkin() {
      return checkin;
    }

    public String checkout() {
      return checkout;
    }

    public int adults() {
      return adults;
    }

    public int children() {
      return children;
    }

    public Input<PropertySortType> sortType() {
      return sortType;
    }

    public Input<Integer> rating() {
      return rating;
    }

    public Input<List<PropertyAmenity>> amenities() {
      return amenities;
    }

    public Input<String> name() {
      return name;
    }

    public Input<TravelAffiliateInput> affiliate() {
      return affiliate;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the map filled in the constructor; since nothing writes to it
      // afterwards, the view never changes.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    @NotNull
    public InputFieldMarshaller marshaller() {
      // A new marshaller per call that reads the final fields; the order of the writes below sets
      // the order of keys in the variables JSON.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Optional variables are written only when defined; a defined wrapper holding null
          // writes an explicit null, which GraphQL treats differently from an omitted key.
          if (searchSessionId.defined) {
            // Sent through the ID custom-scalar adapter rather than as a plain string, so a
            // registered ID adapter decides its JSON form.
            writer.writeCustom("searchSessionId", CustomType.ID, searchSessionId.value != null ? (String) searchSessionId.value : null);
          }
          // GeoPointInput writes its own fields as a nested JSON object through its marshaller;
          // location is required and was checked non-null earlier.
          writer.writeObject("location", location.marshaller());
          // The caller's date strings go out through the DATE scalar adapter; no format or
          // ordering check between checkin and checkout happens here.
          writer.writeCustom("checkin", CustomType.DATE, checkin);
          writer.writeCustom("checkout", CustomType.DATE, checkout);
          writer.writeInt("adults", adults);
          writer.writeInt("children", children);
          if (sortType.defined) {
            // Enums are sent by rawValue(), the schema spelling, not by the Java constant name; a
            // null enum inside a defined wrapper becomes JSON null.
            writer.writeString("sortType", sortType.value != null ? sortType.value.rawValue() : null);
          }
          if (rating.defined) {
            writer.writeInt("rating", rating.value);
          }
          if (amenities.defined) {
            // A null list is written as null; otherwise the ListWriter is called back and walks
            // amenities.value in order, writing each enum's rawValue and null for any null item,
            // so an empty list is sent as an empty JSON array.
            writer.writeList("amenities", amenities.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (PropertyAmenity $item : amenities.value) {
                  listItemWriter.writeString($item != null ? $item.rawValue() : null);
                }
              }
            } : null);
          }
          if (name.defined) {
            writer.writeString("name", name.value);
          }
          if (affiliate.defined) {
            // The nested input object writes itself through its own marshaller; a defined wrapper
            // holding null is written as an explicit null.
            writer.writeObject("affiliate", affiliate.value != null ? affiliate.value.marshaller() : null);
          }
        }
      };
    }
  }

  /**
   * Root of the reply data, holding the single propertySearch field, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry for the only top-level field. Its argument map ties each of the 11 propertySearch
     * arguments to the operation variable of the same name with kind Variable, so the library
     * resolves them against the current variables instead of storing literal values. The true flag
     * marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("propertySearch", "propertySearch", new UnmodifiableMapBuilder<String, Object>(11)
        .put("searchSessionId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "searchSessionId")
        .build())
        .put("location", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "location")
        .build())
        .put("checkin", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "checkin")
        .build())
        .put("checkout", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "checkout")
        .build())
        .put("adults", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "adults")
        .build())
        .put("children", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "children")
        .build())
        .put("sortType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sortType")
        .build())
        .put("rating", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "rating")
        .build())
        .put("amenities", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "amenities")
        .build())
        .put("name", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "name")
        .build())
        .put("affiliate", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "affiliate")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null; marshaller, equals and hashCode all guard against that.
     */
    final PropertySearch propertySearch;

    /**
     * Cached toString text, volatile so a string built by one thread is seen whole by others; two
     * threads may both build it at first, which only repeats work because the fields it reads are
     * final.
     */
    private transient volatile String $toString;

    /**
     * Cached hash; hashCode() stores it before setting the volatile flag below, so a thread that
     * sees the flag set also sees the stored value.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable PropertySearch propertySearch) {
      this.propertySearch = propertySearch;
    }

    public PropertySearch propertySearch() {
      return this.propertySearch;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes under the same $responseFields entry the mapper reads, passing null when
          // propertySearch is absent.
          writer.writeObject($responseFields[0], propertySearch != null ? propertySearch.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "propertySearch=" + propertySearch
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe comparison, so two Data objects that both lack a propertySearch are equal.
        return ((this.propertySearch == null) ? (that.propertySearch == null) : this.propertySearch.equals(that.propertySearch));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked case: with propertySearch null, h = 1 * 1000003 = 1000003 and XOR with 0 leaves
      // 1000003; a race here only recomputes the same value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (propertySearch == null) ? 0 : propertySearch.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Made once per Data.Mapper and reused for the PropertySearch object it reads.
       */
      final PropertySearch.Mapper propertySearchFieldMapper = new PropertySearch.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // For a JSON null the reader returns null without calling the ObjectReader, and the Data
        // constructor accepts that null.
        final PropertySearch propertySearch = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<PropertySearch>() {
          @Override
          public PropertySearch read(ResponseReader reader) {
            return propertySearchFieldMapper.map(reader);
          }
        });
        return new Data(propertySearch);
      }
    }
  }

  /**
   * Search result: the list of matching properties plus a searchSessionId string; all three fields
   * are required and the constructor rejects null for any of them.
   */
  public static class PropertySearch {
    /**
     * The mapper and marshaller address fields by index, 0 for __typename, 1 for properties and 2
     * for searchSessionId; reordering this array without changing both would pair values with the
     * wrong fields.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("properties", "properties", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("searchSessionId", "searchSessionId", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Property> properties;

    final String searchSessionId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * An empty properties list is accepted, only null fails; the list is stored as given, without
     * a copy.
     */
    public PropertySearch(@NotNull String __typename, @NotNull List<Property> properties,
        @NotNull String searchSessionId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.properties = Utils.checkNotNull(properties, "properties == null");
      this.searchSessionId = Utils.checkNotNull(searchSessionId, "searchSessionId == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Property> properties() {
      return this.properties;
    }

    public String searchSessionId() {
      return this.searchSessionId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The ListWriter is called back with the same list and writes each Property as a nested
          // object through that Property's own marshaller.
          writer.writeList($responseFields[1], properties, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Property $item : (List<Property>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeString($responseFields[2], searchSessionId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PropertySearch{"
          + "__typename=" + __typename + ", "
          + "properties=" + properties + ", "
          + "searchSessionId=" + searchSessionId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PropertySearch) {
        PropertySearch that = (PropertySearch) o;
        // Compares typename, then the list through List.equals, which compares element by element
        // with Property.equals, then the session id.
        return this.__typename.equals(that.__typename)
         && this.properties.equals(that.properties)
         && this.searchSessionId.equals(that.searchSessionId);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For field hashes a, b and c this gives ((((1000003 ^ a) * 1000003) ^ b) * 1000003) ^ c,
      // with int overflow simply wrapping; the list hash comes from List.hashCode and so from each
      // Property.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= properties.hashCode();
        h *= 1000003;
        h ^= searchSessionId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PropertySearch> {
      /**
       * One Property.Mapper, with its four child mappers, serves every element of the list.
       */
      final Property.Mapper propertyFieldMapper = new Property.Mapper();

      @Override
      public PropertySearch map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list item is read as an object and mapped to a Property; the resulting list keeps
        // the order of the response.
        final List<Property> properties = reader.readList($responseFields[1], new ResponseReader.ListReader<Property>() {
          @Override
          public Property read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Property>() {
              @Override
              public Property read(ResponseReader reader) {
                return propertyFieldMapper.map(reader);
              }
            });
          }
        });
        // Read after the list, matching index 2, so the reader walks fields in array order.
        final String searchSessionId = reader.readString($responseFields[2]);
        return new PropertySearch(__typename, properties, searchSessionId);
      }
    }
  }

  /**
   * One search hit. Required fields are checked in the constructor, while reviewInfo and distance
   * may be null, matching the true nullability flags on entries 4 and 8 of $responseFields.
   */
  public static class Property {
    /**
     * Entry 1 is a custom-scalar field of type ID, which is why the mapper and marshaller cast it
     * to ResponseField.CustomTypeField; distance is declared as a string, not a number.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("propertyId", "propertyId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rating", "rating", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("reviewInfo", "reviewInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("location", "location", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("address", "address", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("banner", "banner", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("distance", "distance", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String propertyId;

    final String name;

    final int rating;

    final ReviewInfo reviewInfo;

    final Location location;

    final Address address;

    final Banner banner;

    final String distance;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Property(@NotNull String __typename, @NotNull String propertyId, @NotNull String name,
        int rating, @Nullable ReviewInfo reviewInfo, @NotNull Location location,
        @NotNull Address address, @NotNull Banner banner, @Nullable String distance) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.propertyId = Utils.checkNotNull(propertyId, "propertyId == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.rating = rating;
      this.reviewInfo = reviewInfo;
      this.location = Utils.checkNotNull(location, "location == null");
      this.address = Utils.checkNotNull(address, "address == null");
      this.banner = Utils.checkNotNull(banner, "banner == null");
      this.distance = distance;
    }

    public String __typename() {
      return this.__typename;
    }

    public String propertyId() {
      return this.propertyId;
    }

    public String name() {
      return this.name;
    }

    public int rating() {
      return this.rating;
    }

    public ReviewInfo reviewInfo() {
      return this.reviewInfo;
    }

    public Location location() {
      return this.location;
    }

    public Address address() {
      return this.address;
    }

    public Banner banner() {
      return this.banner;
    }

    public String distance() {
      return this.distance;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeCustom takes a CustomTypeField so it can find the adapter for the ID scalar when
          // writing propertyId.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], propertyId);
          writer.writeString($responseFields[2], name);
          writer.writeInt($responseFields[3], rating);
          // The optional nested object is written as null when absent, while location, address and
          // banner call their marshallers directly, relying on the constructor's null checks.
          writer.writeObject($responseFields[4], reviewInfo != null ? reviewInfo.marshaller() : null);
          writer.writeObject($responseFields[5], location.marshaller());
          writer.writeObject($responseFields[6], address.marshaller());
          writer.writeObject($responseFields[7], banner.marshaller());
          writer.writeString($responseFields[8], distance);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Property{"
          + "__typename=" + __typename + ", "
          + "propertyId=" + propertyId + ", "
          + "name=" + name + ", "
          + "rating=" + rating + ", "
          + "reviewInfo=" + reviewInfo + ", "
          + "location=" + location + ", "
          + "address=" + address + ", "
          + "banner=" + banner + ", "
          + "distance=" + distance
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Property) {
        Property that = (Property) o;
        // Nullable fields compare null-safely, rating compares by value, and the rest use String
        // or nested equals.
        return this.__typename.equals(that.__typename)
         && this.propertyId.equals(that.propertyId)
         && this.name.equals(that.name)
         && this.rating == that.rating
         && ((this.reviewInfo == null) ? (that.reviewInfo == null) : this.reviewInfo.equals(that.reviewInfo))
         && this.location.equals(that.location)
         && this.address.equals(that.address)
         && this.banner.equals(that.banner)
         && ((this.distance == null) ? (that.distance == null) : this.distance.equals(that.distance));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Nine rounds of multiply by 1000003 then XOR, one per field in declaration order; rating is
      // mixed in as its raw int and a null field adds 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= propertyId.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= rating;
        h *= 1000003;
        h ^= (reviewInfo == null) ? 0 : reviewInfo.hashCode();
        h *= 1000003;
        h ^= location.hashCode();
        h *= 1000003;
        h ^= address.hashCode();
        h *= 1000003;
        h ^= banner.hashCode();
        h *= 1000003;
        h ^= (distance == null) ? 0 : distance.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Property> {
      /**
       * Child mappers are made once per Property.Mapper and reused for each property in the list.
       */
      final ReviewInfo.Mapper reviewInfoFieldMapper = new ReviewInfo.Mapper();

      final Location.Mapper locationFieldMapper = new Location.Mapper();

      final Address.Mapper addressFieldMapper = new Address.Mapper();

      final Banner.Mapper bannerFieldMapper = new Banner.Mapper();

      @Override
      public Property map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID scalar is read through the custom-type adapter and cast to String, the type this
        // class stores.
        final String propertyId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final int rating = reader.readInt($responseFields[3]);
        final ReviewInfo reviewInfo = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<ReviewInfo>() {
          @Override
          public ReviewInfo read(ResponseReader reader) {
            return reviewInfoFieldMapper.map(reader);
          }
        });
        final Location location = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Location>() {
          @Override
          public Location read(ResponseReader reader) {
            return locationFieldMapper.map(reader);
          }
        });
        final Address address = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Address>() {
          @Override
          public Address read(ResponseReader reader) {
            return addressFieldMapper.map(reader);
          }
        });
        final Banner banner = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Banner>() {
          @Override
          public Banner read(ResponseReader reader) {
            return bannerFieldMapper.map(reader);
          }
        });
        // Read last, index 8, after the four nested objects, so the reader follows $responseFields
        // order.
        final String distance = reader.readString($responseFields[8]);
        return new Property(__typename, propertyId, name, rating, reviewInfo, location, address, banner, distance);
      }
    }
  }

  /**
   * Optional review summary; when the object is present, reviewRating (a string) and reviewCount
   * (an int) are both required.
   */
  public static class ReviewInfo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("reviewRating", "reviewRating", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("reviewCount", "reviewCount", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String reviewRating;

    final int reviewCount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ReviewInfo(@NotNull String __typename, @NotNull String reviewRating, int reviewCount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.reviewRating = Utils.checkNotNull(reviewRating, "reviewRating == null");
      this.reviewCount = reviewCount;
    }

    public String __typename() {
      return this.__typename;
    }

    public String reviewRating() {
      return this.reviewRating;
    }

    public int reviewCount() {
      return this.reviewCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], reviewRating);
          writer.writeInt($responseFields[2], reviewCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ReviewInfo{"
          + "__typename=" + __typename + ", "
          + "reviewRating=" + reviewRating + ", "
          + "reviewCount=" + reviewCount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ReviewInfo) {
        ReviewInfo that = (ReviewInfo) o;
        return this.__typename.equals(that.__typename)
         && this.reviewRating.equals(that.reviewRating)
         && this.reviewCount == that.reviewCount;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Gives ((((1000003 ^ t) * 1000003) ^ r) * 1000003) ^ reviewCount for string hashes t and r;
      // a reviewCount of 0 leaves the last step without effect.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= reviewRating.hashCode();
        h *= 1000003;
        h ^= reviewCount;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three fields in array order; the constructor then rejects a null typename or
     * reviewRating.
     */
    public static final class Mapper implements ResponseFieldMapper<ReviewInfo> {
      @Override
      public ReviewInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String reviewRating = reader.readString($responseFields[1]);
        final int reviewCount = reader.readInt($responseFields[2]);
        return new ReviewInfo(__typename, reviewRating, reviewCount);
      }
    }
  }

  /**
   * Coordinates of a result as two required doubles plus the typename.
   */
  public static class Location {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("lat", "lat", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("lng", "lng", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final double lat;

    final double lng;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Location(@NotNull String __typename, double lat, double lng) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.lat = lat;
      this.lng = lng;
    }

    public String __typename() {
      return this.__typename;
    }

    public double lat() {
      return this.lat;
    }

    public double lng() {
      return this.lng;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], lat);
          writer.writeDouble($responseFields[2], lng);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Location{"
          + "__typename=" + __typename + ", "
          + "lat=" + lat + ", "
          + "lng=" + lng
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Location) {
        Location that = (Location) o;
        // doubleToLongBits makes NaN equal to NaN and 0.0 unequal to -0.0, which keeps equals
        // consistent with the Double hash codes used below.
        return this.__typename.equals(that.__typename)
         && Double.doubleToLongBits(this.lat) == Double.doubleToLongBits(that.lat)
         && Double.doubleToLongBits(this.lng) == Double.doubleToLongBits(that.lng);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Double's hash XORs the high and low halves of the 64-bit pattern, so 0.0 hashes to 0
        // while -0.0 hashes to Integer.MIN_VALUE.
        h ^= Double.valueOf(lat).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(lng).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Location> {
      @Override
      public Location map(ResponseReader reader) {
        // Reads typename, lat and lng in array order; the constructor rejects only a null
        // typename.
        final String __typename = reader.readString($responseFields[0]);
        final double lat = reader.readDouble($responseFields[1]);
        final double lng = reader.readDouble($responseFields[2]);
        return new Location(__typename, lat, lng);
      }
    }
  }

  /**
   * Postal details of a result; locality and administrativeArea may be null, while typename and
   * displayableAddress are required.
   */
  public static class Address {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("locality", "locality", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("administrativeArea", "administrativeArea", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("displayableAddress", "displayableAddress", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String locality;

    final String administrativeArea;

    final String displayableAddress;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Address(@NotNull String __typename, @Nullable String locality,
        @Nullable String administrativeArea, @NotNull String displayableAddress) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.locality = locality;
      this.administrativeArea = administrativeArea;
      this.displayableAddress = Utils.checkNotNull(displayableAddress, "displayableAddress == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String locality() {
      return this.locality;
    }

    public String administrativeArea() {
      return this.administrativeArea;
    }

    public String displayableAddress() {
      return this.displayableAddress;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null locality or administrativeArea is written as null, which the true flags on
          // entries 1 and 2 allow.
          writer.writeString($responseFields[1], locality);
          writer.writeString($responseFields[2], administrativeArea);
          writer.writeString($responseFields[3], displayableAddress);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Address{"
          + "__typename=" + __typename + ", "
          + "locality=" + locality + ", "
          + "administrativeArea=" + administrativeArea + ", "
          + "displayableAddress=" + displayableAddress
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Address) {
        Address that = (Address) o;
        // The two nullable fields compare null-safely; the required strings compare directly.
        return this.__typename.equals(that.__typename)
         && ((this.locality == null) ? (that.locality == null) : this.locality.equals(that.locality))
         && ((this.administrativeArea == null) ? (that.administrativeArea == null) : this.administrativeArea.equals(that.administrativeArea))
         && this.displayableAddress.equals(that.displayableAddress);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Null optional strings add 0 at their step, so an address missing both differs in hash
        // only through typename and displayableAddress.
        h ^= (locality == null) ? 0 : locality.hashCode();
        h *= 1000003;
        h ^= (administrativeArea == null) ? 0 : administrativeArea.hashCode();
        h *= 1000003;
        h ^= displayableAddress.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Address> {
      @Override
      public Address map(ResponseReader reader) {
        // Reads the four strings in array order; the constructor rejects a null typename or
        // displayableAddress.
        final String __typename = reader.readString($responseFields[0]);
        final String locality = reader.readString($responseFields[1]);
        final String administrativeArea = reader.readString($responseFields[2]);
        final String displayableAddress = reader.readString($responseFields[3]);
        return new Address(__typename, locality, administrativeArea, displayableAddress);
      }
    }
  }

  /**
   * Image for a property; its url and scalingMode come from the imageDetails fragment and are
   * reached through fragments().imageDetails() rather than as direct fields.
   */
  public static class Banner {
    /**
     * Entry 0 is the field this class reads and writes; the fragment's own fields are described by
     * the array in Fragments.Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Banner(@NotNull String __typename, @NotNull Fragments fragments) {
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
          // Fragment fields are written into the same JSON object as __typename, not into a nested
          // object, matching the spread in the query text.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Banner{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Banner) {
        Banner that = (Banner) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Banner> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Banner map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader, still on the banner object, is handed on so the fragment reads its
        // fields from that object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Banner(__typename, fragments);
      }
    }

    /**
     * Holds the single fragment spread on Banner; it is required, so every Banner carries image
     * details.
     */
    public static class Fragments {
      final ImageDetails imageDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull ImageDetails imageDetails) {
        this.imageDetails = Utils.checkNotNull(imageDetails, "imageDetails == null");
      }

      public ImageDetails imageDetails() {
        return this.imageDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the enclosing object instead of
            // opening a new one.
            final ResponseFieldMarshaller $imageDetailsMarshaller = imageDetails.marshaller();
            writer.writeFragment($imageDetailsMarshaller);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "imageDetails=" + imageDetails
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.imageDetails.equals(that.imageDetails);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= imageDetails.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment marker keyed on __typename with no conditions attached; the reader passes the
         * whole current object to the ObjectReader below.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ImageDetails.Mapper imageDetailsFieldMapper = new ImageDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The result goes straight into the Fragments constructor, which throws if it is null.
          final ImageDetails imageDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ImageDetails>() {
            @Override
            public ImageDetails read(ResponseReader reader) {
              return imageDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(imageDetails);
        }
      }
    }
  }
}

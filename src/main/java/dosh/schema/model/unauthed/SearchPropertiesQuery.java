/*
 * Describes one GraphQL property search for the Apollo client. It holds the query text, its
 * operation id and name, the typed variables sent with the request, and the classes that the JSON
 * response is mapped into. A caller fills a Builder, which checks the required inputs and creates
 * the query. The query wraps those inputs in Variables, whose marshaller writes them into the
 * request body and whose valueMap backs the argument references declared on Data. On the way back,
 * parse hands the response to Data.Mapper, which descends through PropertySearch, Property and
 * their nested objects, reading each field by its position in that class's $responseFields array.
 */
package dosh.schema.model.unauthed;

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

import dosh.schema.model.unauthed.fragment.ImageDetails;
import dosh.schema.model.unauthed.type.CustomType;
import dosh.schema.model.unauthed.type.GeoPointInput;
import dosh.schema.model.unauthed.type.PropertyAmenity;
import dosh.schema.model.unauthed.type.PropertySortType;
import dosh.schema.model.unauthed.type.TravelAffiliateInput;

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
 * The query, its raw data and its wrapped data are all the same Data class, so wrapData has
 * nothing to convert. Variables carries the eleven inputs named in the query text: five required
 * and six optional.
 */
public final class SearchPropertiesQuery implements Query<SearchPropertiesQuery.Data, SearchPropertiesQuery.Data, SearchPropertiesQuery.Variables> {
  /**
   * Returned unchanged by operationId(). The request-body composer receives this whole operation,
   * so it can read this identifier as well as the query document.
   */
  public static final String OPERATION_ID = "7aeba050c71e54f9e67f3b021868e511a97c53dad252c618ac19dfde925f75ea";

  /**
   * Minified once when the class loads, so every request reuses the same compact text. The
   * imageDetails fragment is defined after the query and spread into the banner selection. Every
   * selection asks for __typename, which each mapper below reads as its first field.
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
   * The returned name matches the operation name written at the start of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SearchProperties";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every call to variables() returns the
   * same object.
   */
  private final SearchPropertiesQuery.Variables variables;

  /**
   * Optional inputs arrive as Input wrappers so that "absent" and "explicit null" can be told
   * apart. adults and children are primitives, so they are always sent, and no range is checked on
   * them here or later.
   */
  public SearchPropertiesQuery(
      @NotNull Input<String> searchSessionId, @NotNull GeoPointInput location, @NotNull String checkin,
      @NotNull String checkout, int adults, int children, @NotNull Input<PropertySortType> sortType,
      @NotNull Input<Integer> rating, @NotNull Input<List<PropertyAmenity>> amenities, @NotNull Input<String> name,
      @NotNull Input<TravelAffiliateInput> affiliate
  ) {
    // Only the wrapper objects and the required plain values are checked. A wrapper that is
    // present may still hold a null value.
    Utils.checkNotNull(searchSessionId, "searchSessionId == null");
    Utils.checkNotNull(location, "location == null");
    Utils.checkNotNull(checkin, "checkin == null");
    Utils.checkNotNull(checkout, "checkout == null");
    Utils.checkNotNull(sortType, "sortType == null");
    Utils.checkNotNull(rating, "rating == null");
    Utils.checkNotNull(amenities, "amenities == null");
    Utils.checkNotNull(name, "name == null");
    Utils.checkNotNull(affiliate, "affiliate == null");
    // The argument order must match the Variables constructor. Several parameters share a type, so
    // swapping checkin and checkout, or two Input<String> values, would still compile and silently
    // send the wrong variables.
    variables = new SearchPropertiesQuery.Variables(searchSessionId, location, checkin, checkout, adults, children, sortType, rating, amenities, name, affiliate);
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
  public SearchPropertiesQuery.Data wrapData(SearchPropertiesQuery.Data data) {
    // Returns the argument as is, because the query's data type and its wrapped type are the same
    // class.
    return data;
  }

  @Override
  public SearchPropertiesQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SearchPropertiesQuery.Data> responseFieldMapper() {
    // Creates a fresh mapper on each call. The mapper keeps only its child mappers in final
    // fields, so it holds no per-response state.
    return new SearchPropertiesQuery.Data.Mapper();
  }

  @NotNull
  public static Builder builder() {
    // The new Builder starts with every optional input absent, adults and children at zero, and
    // the three required references null.
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @NotNull
  @Override
  public Response<SearchPropertiesQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All parse overloads end here. The library parser reads the JSON and builds Data through the
    // mapper returned by responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<SearchPropertiesQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Writes the bytes into an okio Buffer so that the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<SearchPropertiesQuery.Data> parse(@NotNull BufferedSource source) throws
      IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT when the caller gives no adapters. The ID and Date
    // custom scalars then use whatever that default supplies.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public Response<SearchPropertiesQuery.Data> parse(@NotNull ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Passes false for automatic persisted queries and true for including the query document, so
    // the full query text goes into the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody() {
    // Uses the same two flags as the overload above, with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true,ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
      // Lets the caller set both flags that the two shorter overloads fix at false and true.
      return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Collects inputs through fluent setters and creates the query in build(). Each setter replaces
   * a field instead of changing it, so calling a setter after build() does not alter a query that
   * was already built.
   */
  public static final class Builder {
    /**
     * Each optional input starts absent. An absent input is left out of both valueMap and the
     * request unless a setter is called.
     */
    private @NotNull Input<String> searchSessionId = Input.absent();

    /**
     * Stays 0 if adults() is never called. build() does not check it.
     */
    private int adults;

    /**
     * Stays 0 if children() is never called, and that 0 is still sent because the value is a
     * primitive.
     */
    private int children;

    /**
     * Stays null until checkin() is called, and build() throws if it is still null then. The
     * string is written as a Date scalar through CustomType.DATE.
     */
    private @NotNull String checkin;

    /**
     * Same rules as checkin: null until set and rejected by build().
     */
    private @NotNull String checkout;

    /**
     * Required by the query. It stays null until location() is called and is checked in build().
     */
    private @Nullable GeoPointInput location;

    private @NotNull Input<PropertySortType> sortType = Input.absent();

    private @NotNull Input<Integer> rating = Input.absent();

    private @NotNull Input<List<PropertyAmenity>> amenities = Input.absent();

    private @NotNull Input<String> name = Input.absent();

    private @NotNull Input<TravelAffiliateInput> affiliate = Input.absent();

    Builder() {
    }

    public @NotNull Builder searchSessionId(String searchSessionId) {
      // Input.fromNullable marks the input as defined even when the value is null. Passing null
      // therefore sends an explicit null instead of leaving the variable out. Use
      // searchSessionIdInput(Input.absent()) to leave it out again.
      this.searchSessionId = Input.fromNullable(searchSessionId);
      return this;
    }

    public @NotNull Builder location(@NotNull GeoPointInput location) {
      this.location = location;
      return this;
    }

    public @NotNull Builder checkin(@NotNull String checkin) {
      this.checkin = checkin;
      return this;
    }

    public @NotNull Builder checkout(@NotNull String checkout) {
      this.checkout = checkout;
      return this;
    }

    /**
     * Any int is accepted, including negative numbers, and the value reaches the server unchanged.
     */
    public @NotNull Builder adults(int adults) {
      this.adults = adults;
      return this;
    }

    public @NotNull Builder children(int children) {
      this.children = children;
      return this;
    }

    public @NotNull Builder sortType(@Nullable PropertySortType sortType) {
      // The marshaller writes the enum's rawValue. Passing null gives a defined input that holds
      // null.
      this.sortType = Input.fromNullable(sortType);
      return this;
    }

    public @NotNull Builder rating(@Nullable Integer rating) {
      // A null Integer becomes a defined input holding null, not an absent one.
      this.rating = Input.fromNullable(rating);
      return this;
    }

    public @NotNull Builder amenities(@Nullable List<PropertyAmenity> amenities) {
      // An empty list is a defined, non-null value and is sent as an empty JSON list. null is sent
      // as an explicit null.
      this.amenities = Input.fromNullable(amenities);
      return this;
    }

    public @NotNull Builder name(@Nullable String name) {
      // Here name is the hotel-name filter variable, not the operation name.
      this.name = Input.fromNullable(name);
      return this;
    }

    public @NotNull Builder affiliate(@Nullable TravelAffiliateInput affiliate) {
      // A null affiliate becomes a defined input holding null, which the marshaller writes as JSON
      // null.
      this.affiliate = Input.fromNullable(affiliate);
      return this;
    }

    /**
     * Sets the searchSessionId input for the query.
     */
    public @NotNull Builder searchSessionIdInput(@NotNull Input<String> searchSessionId) {
      // Takes an Input directly so the caller can choose between absent, a value and explicit
      // null. A null wrapper is rejected right away instead of in build().
      this.searchSessionId = Utils.checkNotNull(searchSessionId, "searchSessionId == null");
      return this;
    }

    /**
     * Sets the sortType input for the query.
     */
    public @NotNull Builder sortTypeInput(@NotNull Input<PropertySortType> sortType) {
      // Same contract as searchSessionIdInput. The setter that takes a plain enum can never
      // produce an absent input again, but this one can.
      this.sortType = Utils.checkNotNull(sortType, "sortType == null");
      return this;
    }

    /**
     * Sets the rating input for the query.
     */
    public @NotNull Builder ratingInput(@NotNull Input<Integer> rating) {
      this.rating = Utils.checkNotNull(rating, "rating == null");
      return this;
    }

    /**
     * Sets the amenities input for the query.
     */
    public @NotNull Builder amenitiesInput(@NotNull Input<List<PropertyAmenity>> amenities) {
      this.amenities = Utils.checkNotNull(amenities, "amenities == null");
      return this;
    }

    /**
     * Sets the name input for the query.
     */
    public @NotNull Builder nameInput(@NotNull Input<String> name) {
      this.name = Utils.checkNotNull(name, "name == null");
      return this;
    }

    /**
     * Sets the affiliate input for the query.
     */
    public @NotNull Builder affiliateInput(@NotNull Input<TravelAffiliateInput> affiliate) {
      this.affiliate = Utils.checkNotNull(affiliate, "affiliate == null");
      return this;
    }

    /**
     * Checks the three required references that are not wrapped in Input. The query constructor
     * repeats these checks, so a null fails with the same message on either path.
     */
    public SearchPropertiesQuery build() {
      Utils.checkNotNull(location, "location == null");
      Utils.checkNotNull(checkin, "checkin == null");
      Utils.checkNotNull(checkout, "checkout == null");
      return new SearchPropertiesQuery(searchSessionId, location, checkin, checkout, adults, children, sortType, rating, amenities, name, affiliate);
    }
  }

  /**
   * An immutable set of the inputs with two outputs. valueMap serves the argument references
   * declared on Data's response field. marshaller() writes the JSON variables of the request. Both
   * follow the same rule: required values always, optional ones only when defined.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull Input<String> searchSessionId;

    private final @NotNull GeoPointInput location;

    private final @NotNull String checkin;

    private final @NotNull String checkout;

    private final int adults;

    private final int children;

    private final @NotNull Input<PropertySortType> sortType;

    private final @NotNull Input<Integer> rating;

    private final @NotNull Input<List<PropertyAmenity>> amenities;

    private final @NotNull Input<String> name;

    private final @NotNull Input<TravelAffiliateInput> affiliate;

    /**
     * LinkedHashMap keeps insertion order, so the keys appear in the order of the query's variable
     * list. The field is transient, so Java serialization leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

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
      // An absent input is left out of the map entirely, while a defined input holding null is
      // stored with a null value. For example, builder().rating(null) puts rating mapped to null,
      // but never calling rating() leaves no rating key at all.
      if (searchSessionId.defined) {
        this.valueMap.put("searchSessionId", searchSessionId.value);
      }
      // Required values are stored as given. adults and children are autoboxed to Integer.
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

    public @NotNull Input<String> searchSessionId() {
      return searchSessionId;
    }

    public @NotNull GeoPointInput location() {
      return location;
    }

    public @NotNull String checkin() {
      return checkin;
    }

    public @NotNull String checkout() {
      return checkout;
    }

    public int adults() {
      return adults;
    }

    public int children() {
      return children;
    }

    public @NotNull Input<PropertySortType> sortType() {
      return sortType;
    }

    public @NotNull Input<Integer> rating() {
      return rating;
    }

    public @NotNull Input<List<PropertyAmenity>> amenities() {
      return amenities;
    }

    public @NotNull Input<String> name() {
      return name;
    }

    public @NotNull Input<TravelAffiliateInput> affiliate() {
      return affiliate;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the map. The map is filled only in the constructor, so the
      // view does not change after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the variables in the same order as valueMap, and under the same rule: optional keys
      // only when defined, with a defined null written as null.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (searchSessionId.defined) {
            // ID is a custom scalar, so the value is written through the scalar adapters with
            // CustomType.ID.
            writer.writeCustom("searchSessionId", CustomType.ID, searchSessionId.value != null ? searchSessionId.value : null);
          }
          // The nested input object writes its own fields through its own marshaller.
          writer.writeObject("location", location.marshaller());
          // Check-in and check-out are strings in Java but Date scalars in the query, so both go
          // through the custom-type adapter registered for CustomType.DATE.
          writer.writeCustom("checkin", CustomType.DATE, checkin);
          writer.writeCustom("checkout", CustomType.DATE, checkout);
          writer.writeInt("adults", adults);
          writer.writeInt("children", children);
          if (sortType.defined) {
            // Enums are sent as their rawValue, the string form the schema uses. A defined null is
            // written as null.
            writer.writeString("sortType", sortType.value != null ? sortType.value.rawValue() : null);
          }
          if (rating.defined) {
            writer.writeInt("rating", rating.value);
          }
          if (amenities.defined) {
            // A defined null list is written as null. Otherwise each element is written by its raw
            // value, and a null element becomes a null entry in the list.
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
            // name is a plain String in the schema, so no scalar adapter is involved.
            writer.writeString("name", name.value);
          }
          if (affiliate.defined) {
            // A defined null affiliate is written as null. A non-null affiliate writes its own
            // nested fields.
            writer.writeObject("affiliate", affiliate.value != null ? affiliate.value.marshaller() : null);
          }
        }
      };
    }
  }

  /**
   * The propertySearch result: the list of matching properties plus the searchSessionId string the
   * server returns with it.
   */
  public static class PropertySearch {
    /**
     * Positions matter here, because marshaller() and Mapper.map() index this array: 0 is
     * __typename, 1 is properties and 2 is searchSessionId. All three are declared non-null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("properties", "properties", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("searchSessionId", "searchSessionId", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull List<Property> properties;

    final @NotNull String searchSessionId;

    /**
     * Caches the toString text. The field is volatile, so a string built by one thread is visible
     * to others. If two threads race on the first call, each builds the same text.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set after $hashCode is stored, and both fields are volatile, so a thread that sees true also
     * sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public PropertySearch(@NotNull String __typename, @NotNull List<Property> properties,
        @NotNull String searchSessionId) {
      // Every field of this class is required, so a null for any of them throws here.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.properties = Utils.checkNotNull(properties, "properties == null");
      this.searchSessionId = Utils.checkNotNull(searchSessionId, "searchSessionId == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull List<Property> properties() {
      return this.properties;
    }

    public @NotNull String searchSessionId() {
      return this.searchSessionId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each element supplies its own marshaller, so the list is written as nested objects in
          // the list's order.
          writer.writeList($responseFields[1], properties, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The writer hands the items back as a raw List. The cast relies on them being the
              // properties list passed in above.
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
      // The text is built on the first call and returned unchanged afterwards.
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
        // List equality compares elements pairwise through Property.equals, so two results with
        // the same properties in a different order are not equal.
        return this.__typename.equals(that.__typename)
         && this.properties.equals(that.properties)
         && this.searchSessionId.equals(that.searchSessionId);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed once: start at 1, then for each field multiply by 1000003 and XOR in
      // that field's hash. With field hashes a, b and c the result is
      // ((((1*1000003)^a)*1000003^b)*1000003)^c, and int overflow wraps silently.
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

    /**
     * Keeps one Property.Mapper and reuses it for every list element, since that mapper keeps only
     * final child mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<PropertySearch> {
      final Property.Mapper propertyFieldMapper = new Property.Mapper();

      @Override
      public PropertySearch map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The reader calls this once per element. Each element is an object, so it is opened with
        // readObject and handed to the shared property mapper.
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
        final String searchSessionId = reader.readString($responseFields[2]);
        // The constructor rejects a null __typename, properties list or searchSessionId read
        // above.
        return new PropertySearch(__typename, properties, searchSessionId);
      }
    }
  }

  /**
   * One search hit: its id, name, star rating, optional review summary and optional distance, plus
   * a required location, address and banner.
   */
  public static class Property {
    /**
     * Index 1 is built as a custom ID field and is cast to CustomTypeField wherever it is read or
     * written. reviewInfo (index 4) and distance (index 8) are the only fields marked optional.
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

    final @NotNull String __typename;

    final @NotNull String propertyId;

    final @NotNull String name;

    /**
     * A primitive, so the value is always present. It is read with readInt.
     */
    final int rating;

    /**
     * Null when the response has no review summary. equals and hashCode treat null as a value of
     * its own.
     */
    final @Nullable ReviewInfo reviewInfo;

    final @NotNull Location location;

    final @NotNull Address address;

    final @NotNull Banner banner;

    /**
     * Optional text kept exactly as received. No unit or number is parsed from it here.
     */
    final @Nullable String distance;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Property(@NotNull String __typename, @NotNull String propertyId, @NotNull String name,
        int rating, @Nullable ReviewInfo reviewInfo, @NotNull Location location,
        @NotNull Address address, @NotNull Banner banner, @Nullable String distance) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.propertyId = Utils.checkNotNull(propertyId, "propertyId == null");
      this.name = Utils.checkNotNull(name, "name == null");
      // Only reviewInfo and distance may be null. rating is a primitive, and the other six fields
      // are checked with checkNotNull.
      this.rating = rating;
      this.reviewInfo = reviewInfo;
      this.location = Utils.checkNotNull(location, "location == null");
      this.address = Utils.checkNotNull(address, "address == null");
      this.banner = Utils.checkNotNull(banner, "banner == null");
      this.distance = distance;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String propertyId() {
      return this.propertyId;
    }

    public @NotNull String name() {
      return this.name;
    }

    public int rating() {
      return this.rating;
    }

    public @Nullable ReviewInfo reviewInfo() {
      return this.reviewInfo;
    }

    public @NotNull Location location() {
      return this.location;
    }

    public @NotNull Address address() {
      return this.address;
    }

    public @NotNull Banner banner() {
      return this.banner;
    }

    public @Nullable String distance() {
      return this.distance;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom accepts only a CustomTypeField, which is what
          // index 1 was built as.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], propertyId);
          writer.writeString($responseFields[2], name);
          writer.writeInt($responseFields[3], rating);
          // For a missing review summary, null is passed in place of a marshaller, so the optional
          // field is written as JSON null.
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
        // reviewInfo and distance use the null-aware comparison. Every other field is required and
        // compared directly, with rating compared as an int.
        return this.__typename.equals(that.__typename)
         && this.propertyId.equals(that.propertyId)
         && this.name.equals(that.name)
         && this.rating == that.rating
         && (this.reviewInfo == null ? that.reviewInfo == null : this.reviewInfo.equals(that.reviewInfo))
         && this.location.equals(that.location)
         && this.address.equals(that.address)
         && this.banner.equals(that.banner)
         && (this.distance == null ? that.distance == null : this.distance.equals(that.distance));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same scheme as PropertySearch.hashCode. rating is XORed in as its int value, and
      // a null optional field contributes 0.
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

    /**
     * Holds one mapper per nested object type. Each is created once with this mapper and reused
     * for every property it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Property> {
      final ReviewInfo.Mapper reviewInfoFieldMapper = new ReviewInfo.Mapper();

      final Location.Mapper locationFieldMapper = new Location.Mapper();

      final Address.Mapper addressFieldMapper = new Address.Mapper();

      final Banner.Mapper bannerFieldMapper = new Banner.Mapper();

      @Override
      public Property map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType returns Object. The cast requires the ID adapter in use to produce a
        // String, or it throws ClassCastException here.
        final String propertyId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final int rating = reader.readInt($responseFields[3]);
        // Each nested object is read through an ObjectReader that passes the sub-reader to the
        // matching stored mapper. The same pattern repeats for location, address and banner below.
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
        final String distance = reader.readString($responseFields[8]);
        // Argument order follows the constructor. location, address and banner share no type, so a
        // swap among them would not compile.
        return new Property(__typename, propertyId, name, rating, reviewInfo, location, address, banner, distance);
      }
    }
  }

  /**
   * Review summary. The rating is kept as a string exactly as received, alongside an integer
   * count.
   */
  public static class ReviewInfo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("reviewRating", "reviewRating", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("reviewCount", "reviewCount", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String reviewRating;

    final int reviewCount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ReviewInfo(@NotNull String __typename, @NotNull String reviewRating, int reviewCount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.reviewRating = Utils.checkNotNull(reviewRating, "reviewRating == null");
      // reviewCount is a primitive, so an unset count cannot reach this constructor as null.
      this.reviewCount = reviewCount;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String reviewRating() {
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
        // Compares all three fields, with reviewCount compared as an int.
        return this.__typename.equals(that.__typename)
         && this.reviewRating.equals(that.reviewRating)
         && this.reviewCount == that.reviewCount;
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
        h ^= reviewRating.hashCode();
        h *= 1000003;
        // reviewCount is XORed in directly as an int, after the same multiply step used for every
        // field.
        h ^= reviewCount;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ReviewInfo> {
      @Override
      public ReviewInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String reviewRating = reader.readString($responseFields[1]);
        final int reviewCount = reader.readInt($responseFields[2]);
        // The constructor rejects a null __typename or reviewRating.
        return new ReviewInfo(__typename, reviewRating, reviewCount);
      }
    }
  }

  /**
   * The latitude and longitude of a property, both stored as doubles.
   */
  public static class Location {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("lat", "lat", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("lng", "lng", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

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

    public @NotNull String __typename() {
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
        // doubleToLongBits compares bit patterns, so NaN equals NaN while 0.0 and -0.0 are
        // unequal. This keeps equals consistent with the Double hash used below.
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
        // Double.hashCode folds the 64 bits into an int by XORing the high half with the low half.
        // For example, 0.0 hashes to 0, while -0.0 hashes to a non-zero value.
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
        final String __typename = reader.readString($responseFields[0]);
        final double lat = reader.readDouble($responseFields[1]);
        final double lng = reader.readDouble($responseFields[2]);
        // lat and lng are primitives, so only __typename can fail the constructor check.
        return new Location(__typename, lat, lng);
      }
    }
  }

  /**
   * A postal address. locality and administrativeArea may be null, while displayableAddress is
   * required.
   */
  public static class Address {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("locality", "locality", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("administrativeArea", "administrativeArea", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("displayableAddress", "displayableAddress", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String locality;

    final @Nullable String administrativeArea;

    final @NotNull String displayableAddress;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Address(@NotNull String __typename, @Nullable String locality,
        @Nullable String administrativeArea, @NotNull String displayableAddress) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.locality = locality;
      this.administrativeArea = administrativeArea;
      // Only __typename and displayableAddress are checked. The two optional parts are stored as
      // received, including null.
      this.displayableAddress = Utils.checkNotNull(displayableAddress, "displayableAddress == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String locality() {
      return this.locality;
    }

    public @Nullable String administrativeArea() {
      return this.administrativeArea;
    }

    public @NotNull String displayableAddress() {
      return this.displayableAddress;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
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
        // Null-aware checks for the two optional parts, and direct equals for the two required
        // ones.
        return this.__typename.equals(that.__typename)
         && (this.locality == null ? that.locality == null : this.locality.equals(that.locality))
         && (this.administrativeArea == null ? that.administrativeArea == null : this.administrativeArea.equals(that.administrativeArea))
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
        // A null optional part contributes 0 to the XOR step, just as in Property.hashCode.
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
        final String __typename = reader.readString($responseFields[0]);
        final String locality = reader.readString($responseFields[1]);
        final String administrativeArea = reader.readString($responseFields[2]);
        final String displayableAddress = reader.readString($responseFields[3]);
        // Arguments follow the field order of $responseFields. All four are Strings, so a swap
        // would compile.
        return new Address(__typename, locality, administrativeArea, displayableAddress);
      }
    }
  }

  /**
   * The image shown for a property. It is carried through the imageDetails fragment instead of as
   * direct fields.
   */
  public static class Banner {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Banner(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment marshaller writes into the same writer, so its fields land at the
          // banner's own level beside __typename, not inside a nested object.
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

    /**
     * Groups the fragments spread into the banner selection, which here is only imageDetails.
     */
    public static class Fragments {
      final @NotNull ImageDetails imageDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull ImageDetails imageDetails) {
        this.imageDetails = Utils.checkNotNull(imageDetails, "imageDetails == null");
      }

      public @NotNull ImageDetails imageDetails() {
        return this.imageDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller $fragmentMarshaller = imageDetails.marshaller();
            // writeFragment merges the fragment's fields into the current object instead of
            // nesting them under a key.
            writer.writeFragment($fragmentMarshaller);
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
         * A fragment entry keyed on __typename, so readFragment reads the fragment from the object
         * currently being mapped.
         */
        final static ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Created once with this mapper and reused for every banner it reads.
         */
        final ImageDetails.Mapper imageDetailsFieldMapper = new ImageDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment passes the current object's reader to the ImageDetails mapper. The
          // Fragments constructor then rejects a null result.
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

    public static final class Mapper implements ResponseFieldMapper<Banner> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Banner map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the fragment from the same reader, right after __typename. Fragments.Mapper does
        // not open a nested object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Banner(__typename, fragments);
      }
    }
  }

  /**
   * The root of the response: the single propertySearch field, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Each argument of propertySearch is declared as a Variable reference by name, not as a
     * literal value. These names match the keys that Variables puts into valueMap. The flag passed
     * after the argument map is true, marking propertySearch as optional, which matches the
     * nullable field below.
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
     * Null when the server returns null for propertySearch.
     */
    final @Nullable PropertySearch propertySearch;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable PropertySearch propertySearch) {
      // Not checked, because null is an allowed value for this field.
      this.propertySearch = propertySearch;
    }

    public @Nullable PropertySearch propertySearch() {
      return this.propertySearch;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null propertySearch is written as JSON null instead of an object.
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
        // Two Data objects with a null propertySearch are equal. Otherwise equality is delegated
        // to PropertySearch.equals.
        return (this.propertySearch == null) ? (that.propertySearch == null) : this.propertySearch.equals(that.propertySearch);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Worked example: with a null propertySearch, h = 1 * 1000003 = 1000003, and 1000003 ^ 0
        // stays 1000003.
        h ^= (propertySearch == null) ? 0 : propertySearch.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * The single child mapper is created with this mapper. Because responseFieldMapper() builds
       * a new Data.Mapper on each call, each parse gets fresh child mappers.
       */
      final PropertySearch.Mapper propertySearchFieldMapper = new PropertySearch.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The top-level object reader delegates to the PropertySearch mapper above. The resulting
        // Data holds whatever that mapper returns, or null.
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
}

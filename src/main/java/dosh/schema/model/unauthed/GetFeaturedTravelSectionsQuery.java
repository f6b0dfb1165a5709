/*
 * Defines a GraphQL query that fetches featured travel sections, optionally scoped by an affiliate
 * input, and turns the JSON reply into a tree of immutable value objects. The query object holds
 * the minified document, a fixed operation id and name, and a Variables holder. The Apollo runtime
 * asks it for a request body and later passes the reply to parse, which drives Data.Mapper.
 * Mapping runs top-down: the root field is read first, then its search context and each Section,
 * then each Section's Items, then each Item's Image (through the imageDetails fragment) and
 * Location. Each node also has a marshaller that writes its fields back in the order of its
 * $responseFields array, plus a cached toString and hashCode.
 */
package dosh.schema.model.unauthed;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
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
import dosh.schema.model.unauthed.type.FeaturedTravelItemType;
import dosh.schema.model.unauthed.type.TravelAffiliateInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Both the data type and the wrapped data type are Data, so wrapData below can return its argument
 * unchanged.
 */
public final class GetFeaturedTravelSectionsQuery implements Query<GetFeaturedTravelSectionsQuery.Data, GetFeaturedTravelSectionsQuery.Data, GetFeaturedTravelSectionsQuery.Variables> {
  /**
   * Returned unchanged by operationId(). The request body composer receives this whole object, so
   * whether it sends this id, the document, or both depends on the flags given to
   * composeRequestBody.
   */
  public static final String OPERATION_ID = "5e41066af4dac79980a5b4154aba690ec13b675925cb95b9d2f4c788a0b07588";

  /**
   * Minified once, when the class loads. Each field selected here has a matching entry in a nested
   * class's $responseFields and a read in that class's Mapper, so adding or removing a field here
   * means changing both. Each nested selection also asks for __typename, which every nested node
   * stores as a required string.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetFeaturedTravelSections($affiliate: TravelAffiliateInput) {\n"
        + "  featuredTravelSections(affiliate: $affiliate) {\n"
        + "    __typename\n"
        + "    searchContext {\n"
        + "      __typename\n"
        + "      searchSessionId\n"
        + "      checkin\n"
        + "      checkout\n"
        + "      adults\n"
        + "      children\n"
        + "      rooms\n"
        + "    }\n"
        + "    sections {\n"
        + "      __typename\n"
        + "      title\n"
        + "      subtitle\n"
        + "      items {\n"
        + "        __typename\n"
        + "        id\n"
        + "        title\n"
        + "        description\n"
        + "        avgNightlyCost\n"
        + "        avgCashBack\n"
        + "        image {\n"
        + "          __typename\n"
        + "          ... imageDetails\n"
        + "        }\n"
        + "        location {\n"
        + "          __typename\n"
        + "          lat\n"
        + "          lng\n"
        + "        }\n"
        + "        itemType\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment imageDetails on Image {\n"
        + "  __typename\n"
        + "  url\n"
        + "  scalingMode\n"
        + "}"
  );

  /**
   * A single anonymous instance, so name() hands back the same object on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetFeaturedTravelSections";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() returns the same object on
   * each call.
   */
  private final GetFeaturedTravelSectionsQuery.Variables variables;

  /**
   * Input separates an absent affiliate, which leaves the variable out of the request, from a
   * defined one, whose value may itself be null. Only the Input wrapper itself must be non-null
   * here.
   */
  public GetFeaturedTravelSectionsQuery(@Nonnull Input<TravelAffiliateInput> affiliate) {
    Utils.checkNotNull(affiliate, "affiliate == null");
    variables = new GetFeaturedTravelSectionsQuery.Variables(affiliate);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetFeaturedTravelSectionsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Returns a new root mapper on each call. Mapping starts at Data.Mapper.map and descends
    // through the child mappers that each mapper creates for itself.
    return new GetFeaturedTravelSectionsQuery.Data.Mapper();
  }

  /**
   * The builder starts with the affiliate absent, so calling build() with no setters yields a
   * query that sends no affiliate variable.
   */
  public static GetFeaturedTravelSectionsQuery.Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  @Nonnull
  public Response<Data> parse(@Nonnull BufferedSource source, @Nonnull ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // The four parse overloads all end here. This query object is passed along with the source, so
    // the parser can reach the root mapper from responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @Nonnull
  public Response<Data> parse(@Nonnull ByteString byteString, @Nonnull ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // Copies the bytes into an okio Buffer, which is a BufferedSource, and delegates to the
    // overload above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @Nonnull
  public Response<Data> parse(@Nonnull BufferedSource source) throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @Nonnull
  public Response<Data> parse(@Nonnull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @Nonnull
  public ByteString composeRequestBody(@Nonnull ScalarTypeAdapters scalarTypeAdapters) {
    // The two flags line up with the third overload's parameters: autoPersistQueries is false and
    // withQueryDocument is true.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @Nonnull
  public ByteString composeRequestBody() {
    // Same fixed flags as the overload above, with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @Nonnull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @Nonnull ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose both flags, instead of the fixed false/true used by the other two
    // overloads.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public Data wrapData(Data data) {
    // Data and the wrapped type are the same class here, so no conversion is needed.
    return data;
  }

  /**
   * Root of the reply. It holds the single root field, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the root field and its argument map. The affiliate argument has kind Variable and
     * points at the variable named affiliate, so its value comes from Variables when the request
     * is sent rather than being written into the field. The true flag marks the field optional,
     * which is why it may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("featuredTravelSections", "featuredTravelSections", new UnmodifiableMapBuilder<String, Object>(1)
        .put("affiliate", new UnmodifiableMapBuilder<String, Object>(2)
           .put("kind", "Variable")
           .put("variableName", "affiliate")
         .build())
       .build(), true, Collections.<Condition>emptyList())
    };

    @Nullable
    final GetFeaturedTravelSectionsQuery.FeaturedTravelSections featuredTravelSections;

    /**
     * Cache filled lazily by toString. The field is volatile so a string stored by one thread is
     * seen by others; two threads racing here at worst build the same string twice, which is
     * harmless because the fields never change.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode is stored. Because both fields are volatile, a thread that reads
     * true here also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetFeaturedTravelSectionsQuery.FeaturedTravelSections featuredTravelSections) {
      this.featuredTravelSections = featuredTravelSections;
    }

    public @Nullable GetFeaturedTravelSectionsQuery.FeaturedTravelSections featuredTravelSections() {
      return this.featuredTravelSections;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when the field is absent, rather than calling marshaller() on
          // null.
          writer.writeObject($responseFields[0], featuredTravelSections != null ? featuredTravelSections.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards. The text embeds the nested objects' own
      // toString output, for example Data{featuredTravelSections=null} when the field is absent.
      if ($toString == null) {
        $toString = "Data{"
          + "featuredTravelSections=" + featuredTravelSections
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
        // The comparison is null-safe because this is the only nullable field in Data.
        return ((this.featuredTravelSections == null) ? (that.featuredTravelSections == null) : this.featuredTravelSections.equals(that.featuredTravelSections));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The hash starts at 1, multiplies by 1000003 and XORs in each field. With a null field
        // this gives 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (featuredTravelSections == null) ? 0 : featuredTravelSections.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for the nested object.
       */
      final GetFeaturedTravelSectionsQuery.FeaturedTravelSections.Mapper featuredTravelSectionsFieldMapper = new GetFeaturedTravelSectionsQuery.FeaturedTravelSections.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object is mapped by handing the sub-reader to the child mapper. The result
        // may be null here because the field is optional, and Data accepts null.
        final GetFeaturedTravelSectionsQuery.FeaturedTravelSections featuredTravelSections = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetFeaturedTravelSectionsQuery.FeaturedTravelSections>() {
          @Override
          public GetFeaturedTravelSectionsQuery.FeaturedTravelSections read(ResponseReader reader) {
            return featuredTravelSectionsFieldMapper.map(reader);
          }
        });
        return new Data(featuredTravelSections);
      }
    }
  }

  /**
   * Payload of the root field: a required search context and an ordered list of sections.
   */
  public static class FeaturedTravelSections {
    /**
     * The index order here is the order in which the mapper reads and the marshaller writes. All
     * three fields are marked required by the false flag.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forObject("searchContext", "searchContext", null, false, Collections.<Condition>emptyList()),
      ResponseField.forList("sections", "sections", null, false, Collections.<Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nonnull
    final GetFeaturedTravelSectionsQuery.SearchContext searchContext;

    @Nonnull
    final List<GetFeaturedTravelSectionsQuery.Section> sections;

    /**
     * Same lazily filled, volatile caches as in Data.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Each argument is null-checked, so a reply missing any of these fields fails during mapping
     * instead of producing a partial object.
     */
    public FeaturedTravelSections(@Nonnull String __typename, @Nonnull GetFeaturedTravelSectionsQuery.SearchContext searchContext,
        @Nonnull List<GetFeaturedTravelSectionsQuery.Section> sections) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.searchContext = Utils.checkNotNull(searchContext, "searchContext == null");
      // The list is stored by reference. Because hashCode and toString are cached, changing the
      // list after either has been called leaves their cached values stale.
      this.sections = Utils.checkNotNull(sections, "sections == null");
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull GetFeaturedTravelSectionsQuery.SearchContext searchContext() {
      return this.searchContext;
    }

    public @Nonnull List<GetFeaturedTravelSectionsQuery.Section> sections() {
      return this.sections;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], searchContext.marshaller());
          // Each Section is written through its own marshaller. The raw List passed to the writer
          // is cast back to Section, which holds because the list handed in is sections.
          writer.writeList($responseFields[2], sections, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Section $item : (List<Section>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FeaturedTravelSections{"
          + "__typename=" + __typename + ", "
          + "searchContext=" + searchContext + ", "
          + "sections=" + sections
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FeaturedTravelSections) {
        FeaturedTravelSections that = (FeaturedTravelSections) o;
        // Compares all three fields directly, since the constructor guarantees none of them is
        // null.
        return this.__typename.equals(that.__typename)
         && this.searchContext.equals(that.searchContext)
         && this.sections.equals(that.sections);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same scheme as in Data: each field is folded in with a multiply by 1000003 followed by
        // an XOR, so the order of the fields affects the result.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= searchContext.hashCode();
        h *= 1000003;
        h ^= sections.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FeaturedTravelSections> {
      /**
       * Both child mappers are created along with this mapper and reused for every section in the
       * list.
       */
      final GetFeaturedTravelSectionsQuery.SearchContext.Mapper searchContextFieldMapper = new GetFeaturedTravelSectionsQuery.SearchContext.Mapper();

      final GetFeaturedTravelSectionsQuery.Section.Mapper sectionFieldMapper = new GetFeaturedTravelSectionsQuery.Section.Mapper();

      @Override
      public FeaturedTravelSections map(ResponseReader reader) {
        // A null value for any of the three fields reaches the constructor below and is rejected
        // there.
        final String __typename = reader.readString($responseFields[0]);
        final GetFeaturedTravelSectionsQuery.SearchContext searchContext = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<GetFeaturedTravelSectionsQuery.SearchContext>() {
          @Override
          public GetFeaturedTravelSectionsQuery.SearchContext read(ResponseReader reader) {
            return searchContextFieldMapper.map(reader);
          }
        });
        // readList calls the ListReader once per element. Each element is read as an object by the
        // shared Section.Mapper, and the results are collected into the list that the Section is
        // built with.
        final List<GetFeaturedTravelSectionsQuery.Section> sections = reader.readList($responseFields[2], new ResponseReader.ListReader<GetFeaturedTravelSectionsQuery.Section>() {
          @Override
          public GetFeaturedTravelSectionsQuery.Section read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetFeaturedTravelSectionsQuery.Section>() {
              @Override
              public GetFeaturedTravelSectionsQuery.Section read(ResponseReader reader) {
                return sectionFieldMapper.map(reader);
              }
            });
          }
        });
        return new FeaturedTravelSections(__typename, searchContext, sections);
      }
    }
  }

  /**
   * Search parameters returned with the sections: a session id, check-in and check-out dates, and
   * guest and room counts.
   */
  public static class SearchContext {
    /**
     * searchSessionId uses the ID custom scalar, and checkin and checkout use the DATE scalar. All
     * three are held as String, so the reader's custom type conversion must yield a String for
     * them. The three counts are required ints.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("searchSessionId", "searchSessionId", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("checkin", "checkin", null, false, CustomType.DATE, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("checkout", "checkout", null, false, CustomType.DATE, Collections.<Condition>emptyList()),
      ResponseField.forInt("adults", "adults", null, false, Collections.<Condition>emptyList()),
      ResponseField.forInt("children", "children", null, false, Collections.<Condition>emptyList()),
      ResponseField.forInt("rooms", "rooms", null, false, Collections.<Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nonnull
    final String searchSessionId;

    @Nonnull
    final String checkin;

    @Nonnull
    final String checkout;

    /**
     * The counts are primitive ints, so they need no null check. The code places no range limit on
     * them, and a count of 0 is kept as it is.
     */
    final int adults;

    final int children;

    final int rooms;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SearchContext(@Nonnull String __typename, @Nonnull String searchSessionId, @Nonnull String checkin,
        @Nonnull String checkout, int adults, int children, int rooms) {
      // Only the four reference fields are checked; the int counts cannot be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.searchSessionId = Utils.checkNotNull(searchSessionId, "searchSessionId == null");
      this.checkin = Utils.checkNotNull(checkin, "checkin == null");
      this.checkout = Utils.checkNotNull(checkout, "checkout == null");
      this.adults = adults;
      this.children = children;
      this.rooms = rooms;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull String searchSessionId() {
      return this.searchSessionId;
    }

    public @Nonnull String checkin() {
      return this.checkin;
    }

    public @Nonnull String checkout() {
      return this.checkout;
    }

    public int adults() {
      return this.adults;
    }

    public int children() {
      return this.children;
    }

    public int rooms() {
      return this.rooms;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Written back through the custom-type path, so the scalar adapters see the same ID and
          // DATE types that were used when reading.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], searchSessionId);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], checkin);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], checkout);
          writer.writeInt($responseFields[4], adults);
          writer.writeInt($responseFields[5], children);
          writer.writeInt($responseFields[6], rooms);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SearchContext{"
          + "__typename=" + __typename + ", "
          + "searchSessionId=" + searchSessionId + ", "
          + "checkin=" + checkin + ", "
          + "checkout=" + checkout + ", "
          + "adults=" + adults + ", "
          + "children=" + children + ", "
          + "rooms=" + rooms
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SearchContext) {
        SearchContext that = (SearchContext) o;
        return this.__typename.equals(that.__typename)
         && this.searchSessionId.equals(that.searchSessionId)
         && this.checkin.equals(that.checkin)
         && this.checkout.equals(that.checkout)
         && this.adults == that.adults
         && this.children == that.children
         && this.rooms == that.rooms;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-and-XOR scheme. The ints are XORed in directly without calling hashCode(),
        // so the adults step computes h = h * 1000003 ^ adults.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= searchSessionId.hashCode();
        h *= 1000003;
        h ^= checkin.hashCode();
        h *= 1000003;
        h ^= checkout.hashCode();
        h *= 1000003;
        h ^= adults;
        h *= 1000003;
        h ^= children;
        h *= 1000003;
        h ^= rooms;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SearchContext> {
      @Override
      public SearchContext map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Casting to CustomTypeField is needed to call readCustomType. The cast holds because
        // these entries were built with forCustomType.
        final String searchSessionId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String checkin = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String checkout = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final int adults = reader.readInt($responseFields[4]);
        final int children = reader.readInt($responseFields[5]);
        // The counts are assigned to primitive ints, so none of them is null after this point.
        final int rooms = reader.readInt($responseFields[6]);
        return new SearchContext(__typename, searchSessionId, checkin, checkout, adults, children, rooms);
      }
    }
  }

  /**
   * One titled group of featured items. Both title and subtitle are required.
   */
  public static class Section {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("subtitle", "subtitle", null, false, Collections.<Condition>emptyList()),
      ResponseField.forList("items", "items", null, false, Collections.<Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nonnull
    final String title;

    @Nonnull
    final String subtitle;

    @Nonnull
    final List<GetFeaturedTravelSectionsQuery.Item> items;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Section(@Nonnull String __typename, @Nonnull String title, @Nonnull String subtitle,
        @Nonnull List<GetFeaturedTravelSectionsQuery.Item> items) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.subtitle = Utils.checkNotNull(subtitle, "subtitle == null");
      // The list is stored by reference, with the same caveat about cached hashCode and toString
      // as in FeaturedTravelSections.
      this.items = Utils.checkNotNull(items, "items == null");
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull String title() {
      return this.title;
    }

    public @Nonnull String subtitle() {
      return this.subtitle;
    }

    public @Nonnull List<GetFeaturedTravelSectionsQuery.Item> items() {
      return this.items;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          writer.writeString($responseFields[2], subtitle);
          // The lambda parameter named items shadows the field, but it is the same list passed as
          // the second argument.
          writer.writeList($responseFields[3], items, new ResponseWriter.ListWriter() {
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

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Section{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "subtitle=" + subtitle + ", "
          + "items=" + items
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Section) {
        Section that = (Section) o;
        return this.__typename.equals(that.__typename)
         && this.title.equals(that.title)
         && this.subtitle.equals(that.subtitle)
         && this.items.equals(that.items);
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
        h ^= title.hashCode();
        h *= 1000003;
        h ^= subtitle.hashCode();
        h *= 1000003;
        h ^= items.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Section> {
      final GetFeaturedTravelSectionsQuery.Item.Mapper itemFieldMapper = new GetFeaturedTravelSectionsQuery.Item.Mapper();

      @Override
      public Section map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final String subtitle = reader.readString($responseFields[2]);
        // Each list element is mapped by the shared Item.Mapper, whose own image and location
        // mappers are reused across all items.
        final List<GetFeaturedTravelSectionsQuery.Item> items = reader.readList($responseFields[3], new ResponseReader.ListReader<GetFeaturedTravelSectionsQuery.Item>() {
          @Override
          public GetFeaturedTravelSectionsQuery.Item read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetFeaturedTravelSectionsQuery.Item>() {
              @Override
              public GetFeaturedTravelSectionsQuery.Item read(ResponseReader reader) {
                return itemFieldMapper.map(reader);
              }
            });
          }
        });
        return new Section(__typename, title, subtitle, items);
      }
    }
  }

  /**
   * One featured travel entry: display text, cost strings, an image, a location and an item type.
   */
  public static class Item {
    /**
     * Only description and avgNightlyCost are marked optional (true), and the constructor leaves
     * exactly those two unchecked. itemType is declared as a plain string because the enum travels
     * as its raw name.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("avgNightlyCost", "avgNightlyCost", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("avgCashBack", "avgCashBack", null, false, Collections.<Condition>emptyList()),
      ResponseField.forObject("image", "image", null, false, Collections.<Condition>emptyList()),
      ResponseField.forObject("location", "location", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("itemType", "itemType", null, false, Collections.<Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nonnull
    final String id;

    @Nonnull
    final String title;

    @Nullable
    final String description;

    @Nullable
    final String avgNightlyCost;

    @Nonnull
    final String avgCashBack;

    @Nonnull
    final GetFeaturedTravelSectionsQuery.Image image;

    @Nonnull
    final GetFeaturedTravelSectionsQuery.Location location;

    @Nonnull
    final FeaturedTravelItemType itemType;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * description and avgNightlyCost pass through without checks. Every other argument must be
     * non-null.
     */
    public Item(@Nonnull String __typename, @Nonnull String id, @Nonnull String title,
        @Nullable String description, @Nullable String avgNightlyCost, @Nonnull String avgCashBack,
        @Nonnull GetFeaturedTravelSectionsQuery.Image image, @Nonnull GetFeaturedTravelSectionsQuery.Location location,
        @Nonnull FeaturedTravelItemType itemType) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = Utils.checkNotNull(title, "title == null");
      // The two optional fields are stored without a null check.
      this.description = description;
      this.avgNightlyCost = avgNightlyCost;
      this.avgCashBack = Utils.checkNotNull(avgCashBack, "avgCashBack == null");
      this.image = Utils.checkNotNull(image, "image == null");
      this.location = Utils.checkNotNull(location, "location == null");
      this.itemType = Utils.checkNotNull(itemType, "itemType == null");
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull String id() {
      return this.id;
    }

    public @Nonnull String title() {
      return this.title;
    }

    public @Nullable String description() {
      return this.description;
    }

    public @Nullable String avgNightlyCost() {
      return this.avgNightlyCost;
    }

    public @Nonnull String avgCashBack() {
      return this.avgCashBack;
    }

    public @Nonnull GetFeaturedTravelSectionsQuery.Image image() {
      return this.image;
    }

    public @Nonnull GetFeaturedTravelSectionsQuery.Location location() {
      return this.location;
    }

    public @Nonnull FeaturedTravelItemType itemType() {
      return this.itemType;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          // description and avgNightlyCost may be null here, and writeString receives the null
          // directly.
          writer.writeString($responseFields[3], description);
          writer.writeString($responseFields[4], avgNightlyCost);
          writer.writeString($responseFields[5], avgCashBack);
          writer.writeObject($responseFields[6], image.marshaller());
          writer.writeObject($responseFields[7], location.marshaller());
          // The enum is written as its rawValue string, the reverse of the safeValueOf conversion
          // done in the mapper.
          writer.writeString($responseFields[8], itemType.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Item{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "description=" + description + ", "
          + "avgNightlyCost=" + avgNightlyCost + ", "
          + "avgCashBack=" + avgCashBack + ", "
          + "image=" + image + ", "
          + "location=" + location + ", "
          + "itemType=" + itemType
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Item) {
        Item that = (Item) o;
        // Null-safe comparisons are used only for the two optional fields; the rest are guaranteed
        // non-null by the constructor.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.title.equals(that.title)
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.avgNightlyCost == null) ? (that.avgNightlyCost == null) : this.avgNightlyCost.equals(that.avgNightlyCost))
         && this.avgCashBack.equals(that.avgCashBack)
         && this.image.equals(that.image)
         && this.location.equals(that.location)
         && this.itemType.equals(that.itemType);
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        // A null optional field contributes 0 to the XOR instead of a hash, which keeps hashCode
        // consistent with the null-safe equals.
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (avgNightlyCost == null) ? 0 : avgNightlyCost.hashCode();
        h *= 1000003;
        h ^= avgCashBack.hashCode();
        h *= 1000003;
        h ^= image.hashCode();
        h *= 1000003;
        h ^= location.hashCode();
        h *= 1000003;
        h ^= itemType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Item> {
      final GetFeaturedTravelSectionsQuery.Image.Mapper imageFieldMapper = new GetFeaturedTravelSectionsQuery.Image.Mapper();

      final GetFeaturedTravelSectionsQuery.Location.Mapper locationFieldMapper = new GetFeaturedTravelSectionsQuery.Location.Mapper();

      @Override
      public Item map(ResponseReader reader) {
        // Reads follow the $responseFields indices 0 through 8. The required values are checked
        // later by the constructor, not here.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        final String avgNightlyCost = reader.readString($responseFields[4]);
        final String avgCashBack = reader.readString($responseFields[5]);
        final GetFeaturedTravelSectionsQuery.Image image = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<GetFeaturedTravelSectionsQuery.Image>() {
          @Override
          public GetFeaturedTravelSectionsQuery.Image read(ResponseReader reader) {
            return imageFieldMapper.map(reader);
          }
        });
        final GetFeaturedTravelSectionsQuery.Location location = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<GetFeaturedTravelSectionsQuery.Location>() {
          @Override
          public GetFeaturedTravelSectionsQuery.Location read(ResponseReader reader) {
            return locationFieldMapper.map(reader);
          }
        });
        // The item type arrives as a string and is converted to the enum only when it is non-null.
        // A null is passed on to the constructor, which rejects it.
        final String itemType = reader.readString($responseFields[8]);
        return new Item(__typename, id, title, description, avgNightlyCost, avgCashBack, image, location, itemType != null ? FeaturedTravelItemType.safeValueOf(itemType) : null);
      }
    }
  }

  /**
   * Map coordinates of an item, held as two required doubles.
   */
  public static class Location {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forDouble("lat", "lat", null, false, Collections.<Condition>emptyList()),
      ResponseField.forDouble("lng", "lng", null, false, Collections.<Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    final double lat;

    final double lng;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Location(@Nonnull String __typename, double lat, double lng) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.lat = lat;
      this.lng = lng;
    }

    public @Nonnull String __typename() {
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
        // Compares bit patterns, which matches the Double.hashCode used below: NaN equals NaN,
        // while 0.0 and -0.0 are treated as different.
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
        // Double.valueOf(...).hashCode() folds the high and low 32 bits of the double's bit
        // pattern into one int before it is mixed in.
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
        return new Location(__typename, lat, lng);
      }
    }
  }

  /**
   * Image object whose content fields arrive through the imageDetails fragment rather than being
   * read here directly.
   */
  public static class Image {
    /**
     * Entry 0 is the one the mapper and the marshaller use for __typename.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nonnull
    private final GetFeaturedTravelSectionsQuery.Image.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Image(@Nonnull String __typename, @Nonnull GetFeaturedTravelSectionsQuery.Image.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull GetFeaturedTravelSectionsQuery.Image.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment's fields are written into the same writer, so they land in the image
          // object next to __typename rather than in a nested object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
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
      if (o instanceof Image) {
        Image that = (Image) o;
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

    public static final class Mapper implements ResponseFieldMapper<Image> {
      final GetFeaturedTravelSectionsQuery.Image.Fragments.Mapper fragmentsFieldMapper = new GetFeaturedTravelSectionsQuery.Image.Fragments.Mapper();

      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragments mapper receives the same reader, because the fragment's fields sit in the
        // same JSON object as __typename.
        final GetFeaturedTravelSectionsQuery.Image.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Image(__typename, fragments);
      }
    }

    /**
     * Holds the fragment data spread into the image selection; here that is only ImageDetails.
     */
    public static class Fragments {
      @Nonnull
      final ImageDetails imageDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull ImageDetails imageDetails) {
        this.imageDetails = Utils.checkNotNull(imageDetails, "imageDetails == null");
      }

      public @Nonnull ImageDetails imageDetails() {
        return this.imageDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment supplies its own marshaller, and writeFragment merges its output into
            // the current object.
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
         * A fragment entry keyed on __typename. readFragment is given this entry and calls the
         * ObjectReader to map ImageDetails from the current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<Condition>emptyList())
        };

        final ImageDetails.Mapper imageDetailsFieldMapper = new ImageDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          ImageDetails imageDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ImageDetails>() {
            @Override
            public ImageDetails read(ResponseReader reader) {
              return imageDetailsFieldMapper.map(reader);
            }
          });
          // A null ImageDetails would be rejected by the Fragments constructor.
          return new Fragments(imageDetails);
        }
      }
    }
  }

  /**
   * Holds the single input variable and exposes it two ways: as a name-to-value map and as a
   * marshaller that writes it into the request.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * An insertion-ordered map that holds only the variables that are defined. It is transient, so
     * it is not part of any serialized form.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<TravelAffiliateInput> affiliate;

    Variables(Input<TravelAffiliateInput> affiliate) {
      this.affiliate = affiliate;
      // An absent Input leaves the key out entirely, while a defined Input adds it even when its
      // value is null.
      if (affiliate.defined) {
        this.valueMap.put("affiliate", affiliate.value);
      }
    }

    public Input<TravelAffiliateInput> affiliate() {
      return affiliate;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the live map, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Same rule as the map: nothing is written when the Input is absent, and a defined Input
          // with a null value writes an explicit null object.
          if (affiliate.defined) {
            writer.writeObject("affiliate", affiliate.value != null ? affiliate.value.marshaller() : null);
          }
        }
      };
    }
  }

  public static final class Builder {
    /**
     * Absent by default, so a built query omits the affiliate variable unless a setter is called.
     */
    private Input<TravelAffiliateInput> affiliate = Input.absent();

    Builder() {
    }

    public GetFeaturedTravelSectionsQuery.Builder affiliate(@Nullable TravelAffiliateInput affiliate) {
      // fromNullable marks the Input as defined even for null, so affiliate(null) sends an
      // explicit null instead of omitting the variable.
      this.affiliate = Input.fromNullable(affiliate);
      return this;
    }

    public GetFeaturedTravelSectionsQuery.Builder affiliateInput(@Nonnull Input<TravelAffiliateInput> affiliate) {
      // Takes a ready-made Input, which is the way to return to absent after a setter has been
      // called.
      this.affiliate = Utils.checkNotNull(affiliate, "affiliate == null");
      return this;
    }

    public GetFeaturedTravelSectionsQuery build() {
      // Each call builds a new query from the current affiliate, so the builder can be reused.
      return new GetFeaturedTravelSectionsQuery(affiliate);
    }
  }
}

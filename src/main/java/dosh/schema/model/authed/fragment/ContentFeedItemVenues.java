/*
 * Converts a venues content-feed item between its GraphQL response form and immutable Java
 * objects. The item holds a type name and an id, optional analytics, a required list of venues
 * exposed as items, a load-more title, a card-types flag, an optional show-on-map block, and the
 * offer id and name. Mapper.map reads these in $responseFields order, delegating list elements and
 * the map block to child mappers, and marshaller() writes them back in the same order. Analytic
 * and Item each pair __typename with a Fragments holder whose fragment is read from the same JSON
 * object; ShowVenuesOnMap holds plain strings only.
 */
package dosh.schema.model.authed.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import dosh.schema.model.authed.type.CustomType;

import java.util.Collections;
import java.util.List;

public class ContentFeedItemVenues implements GraphqlFragment {
  /**
   * The venues field is aliased to items in this selection, so responses carry the list under the
   * key items; $responseFields[3] records both names.
   */
  public static final String FRAGMENT_DEFINITION = "fragment contentFeedItemVenues on ContentFeedItemVenues {\n"
      + "  __typename\n"
      + "  id\n"
      + "  analytics {\n"
      + "    __typename\n"
      + "    ... analyticPropertyDetails\n"
      + "  }\n"
      + "  items: venues {\n"
      + "    __typename\n"
      + "    ... venueDetails\n"
      + "  }\n"
      + "  loadMoreTitle\n"
      + "  showSupportedCardTypes\n"
      + "  showVenuesOnMap {\n"
      + "    __typename\n"
      + "    title\n"
      + "    mapPinItemName\n"
      + "  }\n"
      + "  offerId\n"
      + "  offerName\n"
      + "}";

  /**
   * Positional table shared by marshaller() and Mapper.map: 0 is __typename, 1 is id, 2 is
   * analytics, 3 is items, 4 is loadMoreTitle, 5 is showSupportedCardTypes, 6 is showVenuesOnMap,
   * 7 is offerId and 8 is offerName. Entry 3 pairs the response key items with the schema field
   * venues, matching the alias. Only analytics and showVenuesOnMap are optional; every other
   * reference field has a null check in the constructor.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("analytics", "analytics", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("items", "venues", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("loadMoreTitle", "loadMoreTitle", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("showSupportedCardTypes", "showSupportedCardTypes", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("showVenuesOnMap", "showVenuesOnMap", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("offerId", "offerId", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("offerName", "offerName", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String id;

  final List<Analytic> analytics;

  /**
   * Never null once constructed; each element wraps one venueDetails fragment.
   */
  final List<Item> items;

  final String loadMoreTitle;

  /**
   * A primitive, so this value has no absent state.
   */
  final boolean showSupportedCardTypes;

  final ShowVenuesOnMap showVenuesOnMap;

  final String offerId;

  final String offerName;

  /**
   * Null is accepted only for analytics and showVenuesOnMap; any other null reference argument is
   * rejected with the message named after it, before the object exists.
   */
  public ContentFeedItemVenues(String __typename, String id, List<Analytic> analytics, List<Item> items, String loadMoreTitle, boolean showSupportedCardTypes, ShowVenuesOnMap showVenuesOnMap, String offerId, String offerName) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.analytics = analytics;
    this.items = Utils.checkNotNull(items, "items == null");
    this.loadMoreTitle = Utils.checkNotNull(loadMoreTitle, "loadMoreTitle == null");
    this.showSupportedCardTypes = showSupportedCardTypes;
    this.showVenuesOnMap = showVenuesOnMap;
    this.offerId = Utils.checkNotNull(offerId, "offerId == null");
    this.offerName = Utils.checkNotNull(offerName, "offerName == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public List<Analytic> analytics() {
    return this.analytics;
  }

  public List<Item> items() {
    return this.items;
  }

  public String loadMoreTitle() {
    return this.loadMoreTitle;
  }

  public boolean showSupportedCardTypes() {
    return this.showSupportedCardTypes;
  }

  public ShowVenuesOnMap showVenuesOnMap() {
    return this.showVenuesOnMap;
  }

  public String offerId() {
    return this.offerId;
  }

  public String offerName() {
    return this.offerName;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeList($responseFields[2], analytics, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Analytic $item : (List<Analytic>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        // Venue items go out in list order under the response key items, each through the Item
        // marshaller.
        writer.writeList($responseFields[3], items, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Item $item : (List<Item>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeString($responseFields[4], loadMoreTitle);
        writer.writeBoolean($responseFields[5], showSupportedCardTypes);
        // An absent show-on-map block is passed to the writer with a null marshaller instead of
        // being dereferenced.
        writer.writeObject($responseFields[6], showVenuesOnMap != null ? showVenuesOnMap.marshaller() : null);
        writer.writeString($responseFields[7], offerId);
        writer.writeString($responseFields[8], offerName);
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<ContentFeedItemVenues> {
    /**
     * Child mappers are created once per Mapper and reused for every element and object they read.
     */
    final Analytic.Mapper analyticsFieldMapper = new Analytic.Mapper();

    final Item.Mapper itemsFieldMapper = new Item.Mapper();

    final ShowVenuesOnMap.Mapper showVenuesOnMapFieldMapper = new ShowVenuesOnMap.Mapper();

    @Override
    public ContentFeedItemVenues map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final List<Analytic> analytics = reader.readList($responseFields[2], new ResponseReader.ListReader<Analytic>() {
        @Override
        public Analytic read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Analytic>() {
            @Override
            public Analytic read(ResponseReader reader) {
              return analyticsFieldMapper.map(reader);
            }
          });
        }
      });
      // Read under the aliased response key items; a response with four venues produces four Item
      // objects in the same order.
      final List<Item> items = reader.readList($responseFields[3], new ResponseReader.ListReader<Item>() {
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
      final String loadMoreTitle = reader.readString($responseFields[4]);
      // readBoolean's result is unboxed into a primitive here, so the value must be present in the
      // response.
      final boolean showSupportedCardTypes = reader.readBoolean($responseFields[5]);
      final ShowVenuesOnMap showVenuesOnMap = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<ShowVenuesOnMap>() {
        @Override
        public ShowVenuesOnMap read(ResponseReader reader) {
          return showVenuesOnMapFieldMapper.map(reader);
        }
      });
      final String offerId = reader.readString($responseFields[7]);
      final String offerName = reader.readString($responseFields[8]);
      // If the items list, loadMoreTitle, offerId or offerName comes back null, the constructor
      // throws here, after every field has already been read.
      return new ContentFeedItemVenues(__typename, id, analytics, items, loadMoreTitle, showSupportedCardTypes, showVenuesOnMap, offerId, offerName);
    }
  }

  /**
   * One analytics entry: __typename plus the analyticPropertyDetails fragment fields, kept in
   * Fragments.
   */
  public static class Analytic {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Analytic(String __typename, Fragments fragments) {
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
          // Fragment fields are written into this same object after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Analytic> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Analytic map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is handed on, so the fragment is read from the current analytics object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Analytic(__typename, fragments);
      }
    }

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
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AnalyticPropertyDetails.Mapper analyticPropertyDetailsFieldMapper = new AnalyticPropertyDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final AnalyticPropertyDetails analyticPropertyDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AnalyticPropertyDetails>() {
            @Override
            public AnalyticPropertyDetails read(ResponseReader reader) {
              return analyticPropertyDetailsFieldMapper.map(reader);
            }
          });
          // Fragments rejects a null AnalyticPropertyDetails, so a missing fragment result fails
          // here.
          return new Fragments(analyticPropertyDetails);
        }
      }
    }
  }

  /**
   * One venue in the items list: __typename plus the venueDetails fragment fields.
   */
  public static class Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Item(String __typename, Fragments fragments) {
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
          // VenueDetails writes its fields into the same item object right after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Item> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Item map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the venueDetails fragment from the same item object as __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Item(__typename, fragments);
      }
    }

    public static class Fragments {
      final VenueDetails venueDetails;

      public Fragments(VenueDetails venueDetails) {
        this.venueDetails = Utils.checkNotNull(venueDetails, "venueDetails == null");
      }

      public VenueDetails venueDetails() {
        return this.venueDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(venueDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A __typename fragment field with no conditions, used as the key for readFragment.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final VenueDetails.Mapper venueDetailsFieldMapper = new VenueDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final VenueDetails venueDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<VenueDetails>() {
            @Override
            public VenueDetails read(ResponseReader reader) {
              return venueDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(venueDetails);
        }
      }
    }
  }

  /**
   * The show-on-map block: a required __typename and two optional strings, with no fragments or
   * nested objects.
   */
  public static class ShowVenuesOnMap {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mapPinItemName", "mapPinItemName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String title;

    final String mapPinItemName;

    /**
     * title and mapPinItemName may be null because their fields are optional; only __typename is
     * checked.
     */
    public ShowVenuesOnMap(String __typename, String title, String mapPinItemName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.mapPinItemName = mapPinItemName;
    }

    public String __typename() {
      return this.__typename;
    }

    public String title() {
      return this.title;
    }

    public String mapPinItemName() {
      return this.mapPinItemName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // title and mapPinItemName are passed even when null, leaving their handling to the
          // writer.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          writer.writeString($responseFields[2], mapPinItemName);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<ShowVenuesOnMap> {
      @Override
      public ShowVenuesOnMap map(ResponseReader reader) {
        // Reads the three strings from the reader scoped to the showVenuesOnMap object by the
        // enclosing readObject call.
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final String mapPinItemName = reader.readString($responseFields[2]);
        return new ShowVenuesOnMap(__typename, title, mapPinItemName);
      }
    }
  }
}

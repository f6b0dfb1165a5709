/*
 * Converts one map content-feed item between its GraphQL response form and immutable Java objects.
 * The item holds a type name and an id, an optional analytics list, an optional URL action, and an
 * optional venues object whose optional items list holds map venues. Mapper.map reads the
 * top-level fields in $responseFields order and hands each nested object to a child mapper, while
 * marshaller() writes the same fields back in the same order. Analytic, UrlAction and Item each
 * pair a __typename with a Fragments holder whose single fragment is read from and written to the
 * same JSON object. Venues is the only nested type that holds its own list.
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

public class ContentFeedItemMapDetails implements GraphqlFragment {
  /**
   * Selection modeled by this class; its top-level fields correspond one for one to
   * $responseFields, and each nested selection past __typename is filled by a fragment spread or,
   * for venues, by a nested items list.
   */
  public static final String FRAGMENT_DEFINITION = "fragment contentFeedItemMapDetails on ContentFeedItemMap {\n"
      + "  __typename\n"
      + "  id\n"
      + "  analytics {\n"
      + "    __typename\n"
      + "    ... analyticPropertyDetails\n"
      + "  }\n"
      + "  urlAction {\n"
      + "    __typename\n"
      + "    ...urlActionDetails\n"
      + "  }\n"
      + "  venues {\n"
      + "    __typename\n"
      + "    items {\n"
      + "      __typename\n"
      + "      ... venueMapDetails\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Positional table shared by marshaller() and Mapper.map: 0 is __typename, 1 is id, 2 is
   * analytics, 3 is urlAction and 4 is venues. The last three are declared optional, which is why
   * the constructor accepts null for them. Reordering the array changes which field each indexed
   * reader and writer call refers to.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("analytics", "analytics", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("urlAction", "urlAction", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("venues", "venues", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String id;

  final List<Analytic> analytics;

  final UrlAction urlAction;

  final Venues venues;

  /**
   * Only __typename and id are checked for null; a map item with no analytics, no URL action or no
   * venues is still built.
   */
  public ContentFeedItemMapDetails(String __typename, String id, List<Analytic> analytics, UrlAction urlAction, Venues venues) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.analytics = analytics;
    this.urlAction = urlAction;
    this.venues = venues;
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

  public UrlAction urlAction() {
    return this.urlAction;
  }

  public Venues venues() {
    return this.venues;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // id goes out through the ID custom type, the same CustomTypeField the Mapper reads it
        // back with.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        // Each analytics element is written as an object through its own marshaller, in list
        // order.
        writer.writeList($responseFields[2], analytics, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Analytic $item : (List<Analytic>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        // A missing URL action or venues object is passed to the writer with a null marshaller
        // instead of being dereferenced.
        writer.writeObject($responseFields[3], urlAction != null ? urlAction.marshaller() : null);
        writer.writeObject($responseFields[4], venues != null ? venues.marshaller() : null);
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<ContentFeedItemMapDetails> {
    /**
     * Child mappers are built once per Mapper and reused for every object and list element they
     * read.
     */
    final Analytic.Mapper analyticsFieldMapper = new Analytic.Mapper();

    final UrlAction.Mapper urlActionFieldMapper = new UrlAction.Mapper();

    final Venues.Mapper venuesFieldMapper = new Venues.Mapper();

    @Override
    public ContentFeedItemMapDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      // Each element of the analytics array is read as an object and mapped by
      // analyticsFieldMapper; three elements in the response produce a three-element list in the
      // same order.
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
      // readObject gives urlActionFieldMapper a reader scoped to the urlAction object, so
      // UrlAction reads its own __typename and fragment from there.
      final UrlAction urlAction = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<UrlAction>() {
        @Override
        public UrlAction read(ResponseReader reader) {
          return urlActionFieldMapper.map(reader);
        }
      });
      final Venues venues = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Venues>() {
        @Override
        public Venues read(ResponseReader reader) {
          return venuesFieldMapper.map(reader);
        }
      });
      return new ContentFeedItemMapDetails(__typename, id, analytics, urlAction, venues);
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
          // Fragment fields are written into this same object after __typename, not into a nested
          // one.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Analytic> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Analytic map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passing the same reader makes the fragment read from the current analytics object.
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
        /**
         * Declares a __typename fragment field with no conditions, used as the key for
         * readFragment.
         */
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
          // A null fragment from readFragment is rejected by the Fragments constructor.
          return new Fragments(analyticPropertyDetails);
        }
      }
    }
  }

  /**
   * The URL action object: __typename plus the fields of the urlActionDetails fragment, which
   * UrlActionDetails supplies.
   */
  public static class UrlAction {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public UrlAction(String __typename, Fragments fragments) {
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
          // UrlActionDetails writes its fields into the same object right after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<UrlAction> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public UrlAction map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment mapper reads from this same urlAction object, so __typename and the
        // fragment fields come from one JSON object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UrlAction(__typename, fragments);
      }
    }

    public static class Fragments {
      final UrlActionDetails urlActionDetails;

      public Fragments(UrlActionDetails urlActionDetails) {
        this.urlActionDetails = Utils.checkNotNull(urlActionDetails, "urlActionDetails == null");
      }

      public UrlActionDetails urlActionDetails() {
        return this.urlActionDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(urlActionDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final UrlActionDetails.Mapper urlActionDetailsFieldMapper = new UrlActionDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final UrlActionDetails urlActionDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<UrlActionDetails>() {
            @Override
            public UrlActionDetails read(ResponseReader reader) {
              return urlActionDetailsFieldMapper.map(reader);
            }
          });
          // UrlActionDetails is required, so a urlAction present in the response must also yield
          // its fragment data or construction fails here.
          return new Fragments(urlActionDetails);
        }
      }
    }
  }

  /**
   * Wrapper for the venues object; its items list, not the object itself, holds the venue entries.
   */
  public static class Venues {
    /**
     * Index 0 is __typename and 1 is items; items is optional, so the constructor keeps a null
     * list as it is.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("items", "items", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Item> items;

    public Venues(String __typename, List<Item> items) {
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
          // The ListWriter parameter named items shadows the field; it is the list passed as the
          // second argument, cast back to List<Item>.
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
      final Item.Mapper itemsFieldMapper = new Item.Mapper();

      @Override
      public Venues map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each items element is read as its own object through itemsFieldMapper; a venues object
        // whose items hold two venues yields a two-element list.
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
   * One venue inside venues.items: __typename plus the venueMapDetails fragment fields.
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
          // VenueMapDetails writes its fields into this same item object after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Item> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Item map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Uses the same reader as __typename, so the fragment comes from the current items
        // element.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Item(__typename, fragments);
      }
    }

    public static class Fragments {
      final VenueMapDetails venueMapDetails;

      public Fragments(VenueMapDetails venueMapDetails) {
        this.venueMapDetails = Utils.checkNotNull(venueMapDetails, "venueMapDetails == null");
      }

      public VenueMapDetails venueMapDetails() {
        return this.venueMapDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(venueMapDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final VenueMapDetails.Mapper venueMapDetailsFieldMapper = new VenueMapDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final VenueMapDetails venueMapDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<VenueMapDetails>() {
            @Override
            public VenueMapDetails read(ResponseReader reader) {
              return venueMapDetailsFieldMapper.map(reader);
            }
          });
          // A venue without VenueMapDetails data fails here, because Fragments rejects null.
          return new Fragments(venueMapDetails);
        }
      }
    }
  }
}

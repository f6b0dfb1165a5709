/*
 * Maps the context of a content feed: optional search text, a coordinate, a location name, a
 * segment id and a list of show-by options. Only __typename is required. The constructor stores
 * the other values without checks, and the marshaller guards searchCoordinate before asking for
 * its marshaller. Mapper reads the six entries in table order, descending into SearchCoordinate
 * and reading showByOptions item by item through ShowByOption.Mapper; the marshaller writes them
 * back in the same order. Inside the nested types every field is required.
 */
package dosh.schema.model.authed.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

public class ContentFeedContextDetails implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment contentFeedContextDetails on ContentFeedContext {\n"
      + "  __typename\n"
      + "  searchText\n"
      + "  searchCoordinate {\n"
      + "    __typename\n"
      + "    lat\n"
      + "    lng\n"
      + "  }\n"
      + "  searchLocationName\n"
      + "  segmentId\n"
      + "  showByOptions {\n"
      + "    __typename\n"
      + "    id\n"
      + "    options\n"
      + "  }\n"
      + "}";

  /**
   * Mapper and marshaller share these indices. The true flag marks entries 1 to 5 as nullable, so
   * a null value is accepted for each of them, while __typename stays required.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("searchText", "searchText", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("searchCoordinate", "searchCoordinate", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("searchLocationName", "searchLocationName", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("segmentId", "segmentId", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("showByOptions", "showByOptions", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String searchText;

  final SearchCoordinate searchCoordinate;

  final String searchLocationName;

  final String segmentId;

  final List<ShowByOption> showByOptions;

  /**
   * Only __typename is checked. Every other argument, including the list, may be null and is
   * stored as given.
   */
  public ContentFeedContextDetails(String __typename, String searchText, SearchCoordinate searchCoordinate, String searchLocationName, String segmentId, List<ShowByOption> showByOptions) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.searchText = searchText;
    this.searchCoordinate = searchCoordinate;
    this.searchLocationName = searchLocationName;
    this.segmentId = segmentId;
    this.showByOptions = showByOptions;
  }

  public String __typename() {
    return this.__typename;
  }

  public String searchText() {
    return this.searchText;
  }

  public SearchCoordinate searchCoordinate() {
    return this.searchCoordinate;
  }

  public String searchLocationName() {
    return this.searchLocationName;
  }

  public String segmentId() {
    return this.segmentId;
  }

  public List<ShowByOption> showByOptions() {
    return this.showByOptions;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], searchText);
        // searchCoordinate may be null, so the guard passes null instead of calling marshaller on
        // a null reference.
        writer.writeObject($responseFields[2], searchCoordinate != null ? searchCoordinate.marshaller() : null);
        writer.writeString($responseFields[3], searchLocationName);
        writer.writeString($responseFields[4], segmentId);
        // Each list item is written as its own object through ShowByOption's marshaller. The cast
        // restores the element type that the raw ListWriter signature drops.
        writer.writeList($responseFields[5], showByOptions, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (ShowByOption $item : (List<ShowByOption>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<ContentFeedContextDetails> {
    final SearchCoordinate.Mapper searchCoordinateFieldMapper = new SearchCoordinate.Mapper();

    final ShowByOption.Mapper showByOptionsFieldMapper = new ShowByOption.Mapper();

    @Override
    public ContentFeedContextDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String searchText = reader.readString($responseFields[1]);
      // readObject hands SearchCoordinate.Mapper a reader scoped to the coordinate child, so lat
      // and lng are read from that object.
      final SearchCoordinate searchCoordinate = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<SearchCoordinate>() {
        @Override
        public SearchCoordinate read(ResponseReader reader) {
          return searchCoordinateFieldMapper.map(reader);
        }
      });
      final String searchLocationName = reader.readString($responseFields[3]);
      final String segmentId = reader.readString($responseFields[4]);
      // Each element is read as its own object and passed to the one shared ShowByOption mapper,
      // so items are built in response order.
      final List<ShowByOption> showByOptions = reader.readList($responseFields[5], new ResponseReader.ListReader<ShowByOption>() {
        @Override
        public ShowByOption read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<ShowByOption>() {
            @Override
            public ShowByOption read(ResponseReader reader) {
              return showByOptionsFieldMapper.map(reader);
            }
          });
        }
      });
      return new ContentFeedContextDetails(__typename, searchText, searchCoordinate, searchLocationName, segmentId, showByOptions);
    }
  }

  /**
   * A latitude and longitude pair, both required. The nullable case is handled one level up, where
   * the whole coordinate may be absent.
   */
  public static class SearchCoordinate {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("lat", "lat", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("lng", "lng", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final double lat;

    final double lng;

    /**
     * lat and lng are primitives with no null state, so only __typename is checked here.
     */
    public SearchCoordinate(String __typename, double lat, double lng) {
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

    public static final class Mapper implements ResponseFieldMapper<SearchCoordinate> {
      @Override
      public SearchCoordinate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readDouble yields a boxed value that is unboxed into a double. A null lat or lng
        // therefore throws a NullPointerException here rather than in the constructor.
        final double lat = reader.readDouble($responseFields[1]);
        final double lng = reader.readDouble($responseFields[2]);
        return new SearchCoordinate(__typename, lat, lng);
      }
    }
  }

  /**
   * One show-by choice: a required id and a required list of option strings.
   */
  public static class ShowByOption {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("options", "options", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final List<String> options;

    /**
     * A null __typename, id or options list throws a NullPointerException. An empty options list
     * is accepted.
     */
    public ShowByOption(String __typename, String id, List<String> options) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.options = Utils.checkNotNull(options, "options == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public List<String> options() {
      return this.options;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          // Each option is written as a plain string list item, in stored order.
          writer.writeList($responseFields[2], options, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          });
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<ShowByOption> {
      @Override
      public ShowByOption map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        // Reads options element by element as plain strings. A null list from the reader makes the
        // constructor throw.
        final List<String> options = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        return new ShowByOption(__typename, id, options);
      }
    }
  }
}

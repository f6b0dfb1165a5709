/*
 * Models the geocodeLookupResults fragment as a three-level tree: the top object holds a list of
 * titled Result groups, each group holds a list of Result1 entries, and each entry holds one
 * Location with a latitude and a longitude. Reading runs top-down: GeocodeLookupResults.Mapper
 * reads its list and hands each element to a Result.Mapper, which does the same with a
 * Result1.Mapper, which uses a Location.Mapper for the nested object. Writing mirrors this, with
 * each marshaller passing list items or the nested object to the child's own marshaller. Every
 * class keeps its own $responseFields array, so the same index means a different field at each
 * level.
 */
package dosh.schema.model.authed.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import dosh.schema.model.authed.type.GeocodeType;

import java.util.Collections;
import java.util.List;

public class GeocodeLookupResults implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment geocodeLookupResults on GeocodeLookupResults {\n"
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
      + "}";

  /**
   * Top-level field table: index 0 is __typename and index 1 is the results list, and both are
   * non-optional.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("results", "results", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final List<Result> results;

  /**
   * An empty list passes the non-null check, so a lookup with no groups is a valid instance.
   */
  public GeocodeLookupResults(String __typename, List<Result> results) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.results = Utils.checkNotNull(results, "results == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public List<Result> results() {
    return this.results;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // Each Result is written as a nested object through its own marshaller, so the written
        // list keeps the order of the results field.
        writer.writeList($responseFields[1], results, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Result $item : (List<Result>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<GeocodeLookupResults> {
    /**
     * Created once per Mapper and reused for every element of the results list. Result.Mapper
     * holds only its own child mapper, so no state carries over between elements.
     */
    final Result.Mapper resultsFieldMapper = new Result.Mapper();

    @Override
    public GeocodeLookupResults map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // readList calls this ListReader once per element, and each element is read as an object and
      // handed to resultsFieldMapper. A response with two groups therefore yields a two-item list
      // in response order.
      final List<Result> results = reader.readList($responseFields[1], new ResponseReader.ListReader<Result>() {
        @Override
        public Result read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Result>() {
            @Override
            public Result read(ResponseReader reader) {
              return resultsFieldMapper.map(reader);
            }
          });
        }
      });
      return new GeocodeLookupResults(__typename, results);
    }
  }

  public static class Result {
    /**
     * Field table for one group: 0 is __typename, 1 is title and 2 is the inner results list, all
     * non-optional. These indices are separate from the outer class's array of the same name.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("results", "results", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String title;

    final List<Result1> results;

    /**
     * A group needs a type name, a title and a list of entries; checkNotNull rejects any null
     * argument.
     */
    public Result(String __typename, String title, List<Result1> results) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.results = Utils.checkNotNull(results, "results == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String title() {
      return this.title;
    }

    public List<Result1> results() {
      return this.results;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          // Inner entries are written the same way as the outer groups, each through Result1's
          // marshaller.
          writer.writeList($responseFields[2], results, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Result1 $item : (List<Result1>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Result> {
      /**
       * Reused for every entry of this group's list, in the same way the outer Mapper reuses its
       * Result.Mapper.
       */
      final Result1.Mapper resultsFieldMapper = new Result1.Mapper();

      @Override
      public Result map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final List<Result1> results = reader.readList($responseFields[2], new ResponseReader.ListReader<Result1>() {
          @Override
          public Result1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Result1>() {
              @Override
              public Result1 read(ResponseReader reader) {
                return resultsFieldMapper.map(reader);
              }
            });
          }
        });
        return new Result(__typename, title, results);
      }
    }
  }

  public static class Result1 {
    /**
     * Field table for one entry: 0 __typename, 1 id, 2 name, 3 type, 4 description, 5 location.
     * Only id and description are optional, and location is an object field rather than a string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("location", "location", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final GeocodeType type;

    final String description;

    final Location location;

    /**
     * id and description may be null and are stored unchecked; name, type and location must be
     * present.
     */
    public Result1(String __typename, String id, String name, GeocodeType type, String description, Location location) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = Utils.checkNotNull(name, "name == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.description = description;
      this.location = Utils.checkNotNull(location, "location == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public GeocodeType type() {
      return this.type;
    }

    public String description() {
      return this.description;
    }

    public Location location() {
      return this.location;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], name);
          // The enum is written as its raw string, which is the form Mapper reads back and
          // converts with safeValueOf.
          writer.writeString($responseFields[3], type.rawValue());
          writer.writeString($responseFields[4], description);
          writer.writeObject($responseFields[5], location.marshaller());
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Result1> {
      final Location.Mapper locationFieldMapper = new Location.Mapper();

      @Override
      public Result1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String typeStr = reader.readString($responseFields[3]);
        // A missing type string gives null, which the constructor's check on type then refuses, so
        // an entry without a type cannot be built.
        final GeocodeType type = typeStr != null ? GeocodeType.safeValueOf(typeStr) : null;
        final String description = reader.readString($responseFields[4]);
        // location is read as a single nested object and passed to locationFieldMapper, the last
        // level of the tree.
        final Location location = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Location>() {
          @Override
          public Location read(ResponseReader reader) {
            return locationFieldMapper.map(reader);
          }
        });
        return new Result1(__typename, id, name, type, description, location);
      }
    }
  }

  public static class Location {
    /**
     * Field table for coordinates: 0 is __typename, 1 is lat and 2 is lng. lat and lng use
     * forDouble, so marshaller and Mapper read and write numbers rather than strings.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("lat", "lat", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("lng", "lng", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final double lat;

    final double lng;

    /**
     * lat and lng are primitives, so only __typename needs a null check. No range check is made,
     * so values such as 91.0 or -200.0 are kept as given.
     */
    public Location(String __typename, double lat, double lng) {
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

    public static final class Mapper implements ResponseFieldMapper<Location> {
      @Override
      public Location map(ResponseReader reader) {
        // Fields are read in array order and passed to the constructor; for example, lat 40.7 and
        // lng -74.0 give a Location holding exactly those values.
        final String __typename = reader.readString($responseFields[0]);
        final double lat = reader.readDouble($responseFields[1]);
        final double lng = reader.readDouble($responseFields[2]);
        return new Location(__typename, lat, lng);
      }
    }
  }
}

/*
 * Holds an analyticEventDetails fragment: a required event name plus a required list of
 * properties. Each property carries its data through the AnalyticPropertyDetails fragment. Mapper
 * reads __typename, then name, then the list, and maps every list element through one shared
 * Property.Mapper. marshaller() writes the same three fields in the same index order. A null
 * top-level field or a property whose fragment is missing makes construction throw.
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

public class AnalyticEventDetails implements GraphqlFragment {
  /**
   * The space in "... analyticPropertyDetails" is allowed by GraphQL syntax and does not change
   * the spread.
   */
  public static final String FRAGMENT_DEFINITION = "fragment analyticEventDetails on AnalyticEvent {\n"
      + "  __typename\n"
      + "  name\n"
      + "  properties {\n"
      + "    __typename\n"
      + "    ... analyticPropertyDetails\n"
      + "  }\n"
      + "}";

  /**
   * All three descriptors are marked non-optional, matching the three checkNotNull calls in the
   * constructor. Indices 0 to 2 are used by both marshal and map.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("properties", "properties", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String name;

  final List<Property> properties;

  /**
   * The list reference is stored as passed, with no copy made, so the caller and this object share
   * it.
   */
  public AnalyticEventDetails(String __typename, String name, List<Property> properties) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.name = Utils.checkNotNull(name, "name == null");
    this.properties = Utils.checkNotNull(properties, "properties == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public String name() {
    return this.name;
  }

  public List<Property> properties() {
    return this.properties;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], name);
        // Writes the list through a ListWriter callback. Each element is written as an object
        // using that Property's own marshaller.
        writer.writeList($responseFields[2], properties, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // The unchecked cast holds because items is the properties list passed to writeList
            // just above.
            for (Property $item : (List<Property>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<AnalyticEventDetails> {
    final Property.Mapper propertiesFieldMapper = new Property.Mapper();

    @Override
    public AnalyticEventDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String name = reader.readString($responseFields[1]);
      // readList invokes this callback once per element. Each element is read as an object and
      // mapped by the shared propertiesFieldMapper, so an empty list yields an empty result.
      final List<Property> properties = reader.readList($responseFields[2], new ResponseReader.ListReader<Property>() {
        @Override
        public Property read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Property>() {
            @Override
            public Property read(ResponseReader reader) {
              return propertiesFieldMapper.map(reader);
            }
          });
        }
      });
      return new AnalyticEventDetails(__typename, name, properties);
    }
  }

  /**
   * One list element. It holds __typename and the AnalyticPropertyDetails fragment read from the
   * same element object.
   */
  public static class Property {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Property(String __typename, Fragments fragments) {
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
          // The fragment's fields are written into the same element object right after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Property> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Property map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the fragment from the same element reader that produced __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Property(__typename, fragments);
      }
    }

    /**
     * Wraps the single required AnalyticPropertyDetails spread.
     */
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
          // Delegates to AnalyticPropertyDetails.Mapper. A null result throws in the Fragments
          // constructor.
          final AnalyticPropertyDetails analyticPropertyDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AnalyticPropertyDetails>() {
            @Override
            public AnalyticPropertyDetails read(ResponseReader reader) {
              return analyticPropertyDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(analyticPropertyDetails);
        }
      }
    }
  }
}

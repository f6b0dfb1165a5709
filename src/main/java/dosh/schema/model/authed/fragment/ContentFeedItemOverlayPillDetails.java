/*
 * Holds an overlay pill made of a title and an optional icon, read from a GraphQL response. Mapper
 * reads __typename, icon and title by their indexes in $responseFields and builds the value. The
 * marshaller writes the fields back in the same order. The icon is a small wrapper whose fields
 * come from the imageDetails fragment at the icon object's own level.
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

public class ContentFeedItemOverlayPillDetails implements GraphqlFragment {
  /**
   * Spreads imageDetails, so any GraphQL document using this text must also define that fragment.
   */
  public static final String FRAGMENT_DEFINITION = "fragment contentFeedItemOverlayPillDetails on ContentFeedItemOverlayPill {\n"
      + "  __typename\n"
      + "  icon {\n"
      + "    __typename\n"
      + "    ... imageDetails\n"
      + "  }\n"
      + "  title\n"
      + "}";

  /**
   * Only icon is optional here. The indexes 0 to 2 are shared by the marshaller and Mapper, so
   * their order must follow the fragment text.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("icon", "icon", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final Icon icon;

  final String title;

  /**
   * __typename and title must be non-null or construction fails with the quoted message. icon is
   * stored unchecked and may be null.
   */
  public ContentFeedItemOverlayPillDetails(String __typename, Icon icon, String title) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.icon = icon;
    this.title = Utils.checkNotNull(title, "title == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public Icon icon() {
    return this.icon;
  }

  public String title() {
    return this.title;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // A missing icon is written as a null object rather than being skipped, so the icon field
        // is always present in the output.
        writer.writeObject($responseFields[1], icon != null ? icon.marshaller() : null);
        writer.writeString($responseFields[2], title);
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<ContentFeedItemOverlayPillDetails> {
    /**
     * Created once per Mapper and reused for every icon it reads.
     */
    final Icon.Mapper iconFieldMapper = new Icon.Mapper();

    @Override
    public ContentFeedItemOverlayPillDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The reader passed to iconFieldMapper is scoped to the icon object. When icon is null, the
      // constructor still accepts the result.
      final Icon icon = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Icon>() {
        @Override
        public Icon read(ResponseReader reader) {
          return iconFieldMapper.map(reader);
        }
      });
      final String title = reader.readString($responseFields[2]);
      return new ContentFeedItemOverlayPillDetails(__typename, icon, title);
    }
  }

  /**
   * The icon object: its __typename plus the imageDetails fragment, read and written at that same
   * object level.
   */
  public static class Icon {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Icon(String __typename, Fragments fragments) {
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
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Icon> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Icon map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes this same reader, so imageDetails is read from the icon object itself, not from a
        // child object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Icon(__typename, fragments);
      }
    }

    public static class Fragments {
      final ImageDetails imageDetails;

      public Fragments(ImageDetails imageDetails) {
        this.imageDetails = Utils.checkNotNull(imageDetails, "imageDetails == null");
      }

      public ImageDetails imageDetails() {
        return this.imageDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(imageDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ImageDetails.Mapper imageDetailsFieldMapper = new ImageDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment gives ImageDetails.Mapper the enclosing icon's reader. A null result
          // would fail in the Fragments constructor.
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

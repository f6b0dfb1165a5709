/*
 * Holds a cardTypeDetails fragment result for a CardType: a name and a required icon whose content
 * comes from the imageDetails fragment. Mapper reads __typename and name, then hands the icon
 * object to Icon.Mapper. Icon.Mapper reads the icon's __typename and passes the same reader to
 * Fragments.Mapper to build ImageDetails. marshaller() writes the same fields through the same
 * $responseFields indices, and each nested type adds its own part, so reading and writing stay in
 * step only while the indices agree.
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

public class CardTypeDetails implements GraphqlFragment {
  /**
   * Query text for this fragment. The icon selection spreads imageDetails, so that fragment's
   * definition must accompany any query sending this text.
   */
  public static final String FRAGMENT_DEFINITION = "fragment cardTypeDetails on CardType {\n"
      + "  __typename\n"
      + "  name\n"
      + "  icon {\n"
      + "    __typename\n"
      + "    ... imageDetails\n"
      + "  }\n"
      + "}";

  /**
   * Descriptors by index: 0 __typename, 1 name, 2 icon. All are non-optional, which matches the
   * null checks in the constructor.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("icon", "icon", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String name;

  final Icon icon;

  /**
   * Utils.checkNotNull throws on any null argument, so a card type without a name or an icon
   * cannot be built.
   */
  public CardTypeDetails(String __typename, String name, Icon icon) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.name = Utils.checkNotNull(name, "name == null");
    this.icon = Utils.checkNotNull(icon, "icon == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public String name() {
    return this.name;
  }

  public Icon icon() {
    return this.icon;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], name);
        // icon is non-null by construction, so its marshaller is used without a check.
        writer.writeObject($responseFields[2], icon.marshaller());
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<CardTypeDetails> {
    final Icon.Mapper iconFieldMapper = new Icon.Mapper();

    @Override
    public CardTypeDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String name = reader.readString($responseFields[1]);
      // The nested reader is positioned on the icon object, and Icon.Mapper consumes it for both
      // __typename and the fragment.
      final Icon icon = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Icon>() {
        @Override
        public Icon read(ResponseReader reader) {
          return iconFieldMapper.map(reader);
        }
      });
      return new CardTypeDetails(__typename, name, icon);
    }
  }

  /**
   * The icon keeps its own __typename and delegates the image fields to Fragments, which holds the
   * ImageDetails read from the same icon object.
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
          // Fragment fields are written into the same writer after __typename, so they appear as
          // fields of the icon itself.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Icon> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Icon map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The reader positioned on the icon is reused, so the image fragment is read from the
        // icon, not from a child.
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
        /**
         * This descriptor has no type conditions, so imageDetails is read for every icon. A null
         * result makes the Fragments constructor throw.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ImageDetails.Mapper imageDetailsFieldMapper = new ImageDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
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

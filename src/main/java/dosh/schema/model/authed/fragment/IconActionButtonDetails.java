/*
 * Models a button with an optional title, an optional icon and a required action, read from a
 * GraphQL IconActionButton object. The Mapper reads the fields by index and hands the icon and
 * action sub-objects to Icon.Mapper and Action.Mapper. Each of those reads the sub-object's
 * __typename, then lets its Fragments.Mapper read ImageDetails or UrlActionDetails from that same
 * sub-object. marshaller() mirrors this: each nested object writes its __typename and then writes
 * its fragment's fields into itself.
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

public class IconActionButtonDetails implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment iconActionButtonDetails on IconActionButton {\n"
      + "  __typename\n"
      + "  title\n"
      + "  icon {\n"
      + "    __typename\n"
      + "    ... imageDetails\n"
      + "  }\n"
      + "  action {\n"
      + "    __typename\n"
      + "    ...urlActionDetails\n"
      + "  }\n"
      + "}";

  /**
   * The optional flags line up with the constructor: title (1) and icon (2) are optional, action
   * (3) is not.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("icon", "icon", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("action", "action", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String title;

  final Icon icon;

  final Action action;

  public IconActionButtonDetails(String __typename, String title, Icon icon, Action action) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    // title and icon are stored unchecked, so both accessors can return null.
    this.title = title;
    this.icon = icon;
    this.action = Utils.checkNotNull(action, "action == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public String title() {
    return this.title;
  }

  public Icon icon() {
    return this.icon;
  }

  public Action action() {
    return this.action;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], title);
        // A missing icon is written as null. action needs no such guard because the constructor
        // guarantees it is set.
        writer.writeObject($responseFields[2], icon != null ? icon.marshaller() : null);
        writer.writeObject($responseFields[3], action.marshaller());
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<IconActionButtonDetails> {
    /**
     * Both child mappers are created once per Mapper and reused for every button it reads.
     */
    final Icon.Mapper iconFieldMapper = new Icon.Mapper();

    final Action.Mapper actionFieldMapper = new Action.Mapper();

    @Override
    public IconActionButtonDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String title = reader.readString($responseFields[1]);
      // The callback gets a reader positioned on the icon sub-object. A null icon in the response
      // leaves icon null, which the constructor accepts.
      final Icon icon = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Icon>() {
        @Override
        public Icon read(ResponseReader reader) {
          return iconFieldMapper.map(reader);
        }
      });
      // action is read the same way as icon, but a null result here makes the constructor throw,
      // because action is required.
      final Action action = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Action>() {
        @Override
        public Action read(ResponseReader reader) {
          return actionFieldMapper.map(reader);
        }
      });
      return new IconActionButtonDetails(__typename, title, icon, action);
    }
  }

  /**
   * Wraps the icon sub-object: its __typename together with the ImageDetails fragment read from
   * that same sub-object. Once the icon is present, both parts are required.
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
          // The fragment's fields are written into the same writer after __typename, so they sit
          // beside it in the icon object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Icon> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Icon map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Fragments are read from the reader already on the icon object, so no extra nesting is
        // involved.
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
         * This entry only keys readFragment. The fragment itself is read from the current object.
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

  /**
   * Follows the same pattern as Icon but carries UrlActionDetails. Both __typename and fragments
   * are required by the constructor.
   */
  public static class Action {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Action(String __typename, Fragments fragments) {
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
          // Writes the action object's __typename first, then the fragment's fields, matching the
          // order the Mapper reads them.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Action> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Action map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Action(__typename, fragments);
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
            // UrlActionDetails writes its fields into the action object, next to the __typename
            // written by Action.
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
          // UrlActionDetails.Mapper receives the reader for the action object, so its fields come
          // from the same level as __typename.
          final UrlActionDetails urlActionDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<UrlActionDetails>() {
            @Override
            public UrlActionDetails read(ResponseReader reader) {
              return urlActionDetailsFieldMapper.map(reader);
            }
          });
          // Throws if the fragment read produced null, because Fragments requires a value.
          return new Fragments(urlActionDetails);
        }
      }
    }
  }
}

/*
 * Holds the data of an OffersWidgetEmpty fragment and converts it in both directions. Mapper reads
 * each field from a ResponseReader by its position in $responseFields and builds an immutable
 * instance. marshaller() writes the same fields back through a ResponseWriter in the same order.
 * The nested button goes to Button, which hands the shared reader or writer on to
 * Button.Fragments, and from there to UrlActionButtonDetails. Only __typename is required; the
 * other four values may be null, matching the nullable flags in $responseFields.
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

public class OffersWidgetEmptyDetails implements GraphqlFragment {
  /**
   * Query text for this fragment. The button selection spreads urlActionButtonDetails, whose
   * fields Button.Fragments reads from the button object itself.
   */
  public static final String FRAGMENT_DEFINITION = "fragment offersWidgetEmptyDetails on OffersWidgetEmpty {\n"
      + "  __typename\n"
      + "  title\n"
      + "  description\n"
      + "  button {\n"
      + "    __typename\n"
      + "    ... urlActionButtonDetails\n"
      + "  }\n"
      + "  session\n"
      + "}";

  /**
   * Marshal and map both index this array by position: 0 __typename, 1 title, 2 description, 3
   * button, 4 session. Reordering or inserting entries means updating every index in both places.
   * Only __typename carries the non-nullable flag (false), which is why the constructor checks it
   * alone.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("button", "button", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("session", "session", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String title;

  final String description;

  final Button button;

  final String session;

  /**
   * Rejects a null __typename. Title, description, button and session are stored as given, so any
   * of them may be null when the response lacks them.
   */
  public OffersWidgetEmptyDetails(String __typename, String title, String description, Button button, String session) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.title = title;
    this.description = description;
    this.button = button;
    this.session = session;
  }

  public String __typename() {
    return this.__typename;
  }

  public String title() {
    return this.title;
  }

  public String description() {
    return this.description;
  }

  public Button button() {
    return this.button;
  }

  public String session() {
    return this.session;
  }

  /**
   * Each call returns a new marshaller over the stored fields. A null button is written as a null
   * object instead of calling into Button, because button is the only nested value that may be
   * absent here.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], title);
        writer.writeString($responseFields[2], description);
        writer.writeObject($responseFields[3], button != null ? button.marshaller() : null);
        writer.writeString($responseFields[4], session);
      }
    };
  }

  /**
   * Keeps one Button.Mapper and reuses it for every response it maps. It has no other state.
   */
  public static final class Mapper implements ResponseFieldMapper<OffersWidgetEmptyDetails> {
    final Button.Mapper buttonFieldMapper = new Button.Mapper();

    @Override
    public OffersWidgetEmptyDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String title = reader.readString($responseFields[1]);
      final String description = reader.readString($responseFields[2]);
      // The button object is nested under its own key, so it is read with a separate reader handed
      // to Button.Mapper. The result may be null, and the constructor accepts that.
      final Button button = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Button>() {
        @Override
        public Button read(ResponseReader reader) {
          return buttonFieldMapper.map(reader);
        }
      });
      final String session = reader.readString($responseFields[4]);
      // Any null __typename read above makes construction fail here rather than yielding a partial
      // object.
      return new OffersWidgetEmptyDetails(__typename, title, description, button, session);
    }
  }

  /**
   * A present button must carry both its __typename and its fragment data, even though the button
   * field itself is optional in the outer object.
   */
  public static class Button {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Both arguments are required; a button without fragment data cannot be built.
     */
    public Button(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then lets Fragments write the fragment's fields into the same writer.
     * Those fields therefore sit beside __typename in the button object, not under a further key.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Reads __typename, then passes the same reader to Fragments.Mapper, so the fragment is parsed
     * from the button object itself.
     */
    public static final class Mapper implements ResponseFieldMapper<Button> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Button map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Button(__typename, fragments);
      }
    }

    /**
     * Holds the spread urlActionButtonDetails fragment, which is never null once constructed.
     */
    public static class Fragments {
      final UrlActionButtonDetails urlActionButtonDetails;

      public Fragments(UrlActionButtonDetails urlActionButtonDetails) {
        this.urlActionButtonDetails = Utils.checkNotNull(urlActionButtonDetails, "urlActionButtonDetails == null");
      }

      public UrlActionButtonDetails urlActionButtonDetails() {
        return this.urlActionButtonDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(urlActionButtonDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A single fragment entry keyed on __typename; readFragment uses it to read the
         * urlActionButtonDetails data from the current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final UrlActionButtonDetails.Mapper urlActionButtonDetailsFieldMapper = new UrlActionButtonDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final UrlActionButtonDetails urlActionButtonDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<UrlActionButtonDetails>() {
            @Override
            public UrlActionButtonDetails read(ResponseReader reader) {
              return urlActionButtonDetailsFieldMapper.map(reader);
            }
          });
          // The constructor rejects a null fragment result, so a button whose data could not be
          // mapped fails here.
          return new Fragments(urlActionButtonDetails);
        }
      }
    }
  }
}

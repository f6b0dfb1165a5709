/*
 * Holds a content feed item's bonus metadata as immutable values read from a GraphQL response, and
 * can write the same values back out in the same shape. Mapper reads the fields through a
 * ResponseReader in the order of $responseFields and hands the nested alert to Alert.Mapper, which
 * hands body and actionButton to their own mappers. Each marshaller walks the same tree through a
 * ResponseWriter. Constructors reject nulls in the required fields, so a response missing
 * __typename, state or title fails when the object is built, not when it is used later. The action
 * button's contents come from the urlActionButtonDetails fragment, which is read from the button's
 * own JSON object.
 */
package dosh.schema.model.authed.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import dosh.schema.model.authed.type.ContentFeedItemBonusState;

import java.util.Collections;

public class ContentFeedItemBonusMetadataDetails implements GraphqlFragment {
  /**
   * Query text for this fragment. It spreads urlActionButtonDetails, so any GraphQL document that
   * uses it must also contain that fragment's definition.
   */
  public static final String FRAGMENT_DEFINITION = "fragment contentFeedItemBonusMetadataDetails on ContentFeedItemBonusMetadata {\n"
      + "  __typename\n"
      + "  state\n"
      + "  title\n"
      + "  subtitle\n"
      + "  alert {\n"
      + "    __typename\n"
      + "    title\n"
      + "    body {\n"
      + "      __typename\n"
      + "      plainText\n"
      + "      htmlText\n"
      + "      markdownText\n"
      + "    }\n"
      + "    actionButton {\n"
      + "      __typename\n"
      + "      ... urlActionButtonDetails\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Descriptors are looked up by position: marshal and map use $responseFields[0] through [4], so
   * reordering or inserting an entry shifts every index. The fourth argument marks a field
   * optional. Only subtitle and alert are optional, which matches the constructor checking the
   * other three for null.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("state", "state", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("alert", "alert", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final ContentFeedItemBonusState state;

  final String title;

  final String subtitle;

  final Alert alert;

  /**
   * Utils.checkNotNull rejects a null __typename, state or title, so every instance carries all
   * three. subtitle and alert may be null, and both the accessors and marshal pass that null
   * through unchanged.
   */
  public ContentFeedItemBonusMetadataDetails(String __typename, ContentFeedItemBonusState state, String title, String subtitle, Alert alert) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.state = Utils.checkNotNull(state, "state == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.subtitle = subtitle;
    this.alert = alert;
  }

  public String __typename() {
    return this.__typename;
  }

  public ContentFeedItemBonusState state() {
    return this.state;
  }

  public String title() {
    return this.title;
  }

  public String subtitle() {
    return this.subtitle;
  }

  public Alert alert() {
    return this.alert;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // state is non-null by construction, so rawValue() needs no guard here, unlike alert
        // below.
        writer.writeString($responseFields[1], state.rawValue());
        writer.writeString($responseFields[2], title);
        writer.writeString($responseFields[3], subtitle);
        // A null alert is written as a null object, so marshaller() is never called on null.
        writer.writeObject($responseFields[4], alert != null ? alert.marshaller() : null);
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<ContentFeedItemBonusMetadataDetails> {
    /**
     * Created once per Mapper and reused for every alert that this Mapper reads.
     */
    final Alert.Mapper alertFieldMapper = new Alert.Mapper();

    @Override
    public ContentFeedItemBonusMetadataDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String stateStr = reader.readString($responseFields[1]);
      // The raw string becomes the enum only when present. A missing state stays null, and the
      // constructor on the last line then rejects it, so an absent state makes map fail instead of
      // producing a default.
      final ContentFeedItemBonusState state = stateStr != null ? ContentFeedItemBonusState.safeValueOf(stateStr) : null;
      final String title = reader.readString($responseFields[2]);
      final String subtitle = reader.readString($responseFields[3]);
      // The callback maps the alert with a reader scoped to the nested alert object, so
      // Alert.Mapper's own field table applies inside it.
      final Alert alert = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Alert>() {
        @Override
        public Alert read(ResponseReader reader) {
          return alertFieldMapper.map(reader);
        }
      });
      return new ContentFeedItemBonusMetadataDetails(__typename, state, title, subtitle, alert);
    }
  }

  /**
   * Alert nested in the bonus metadata. Only __typename is required; title, body and actionButton
   * may each be absent.
   */
  public static class Alert {
    /**
     * Its own table, separate from the outer one. The marshaller and Mapper below index it 0 to 3.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("body", "body", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("actionButton", "actionButton", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String title;

    final Body body;

    final ActionButton actionButton;

    public Alert(String __typename, String title, Body body, ActionButton actionButton) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.body = body;
      this.actionButton = actionButton;
    }

    public String __typename() {
      return this.__typename;
    }

    public String title() {
      return this.title;
    }

    public Body body() {
      return this.body;
    }

    public ActionButton actionButton() {
      return this.actionButton;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          // body and actionButton are optional, so each is guarded before its marshaller is
          // requested.
          writer.writeObject($responseFields[2], body != null ? body.marshaller() : null);
          writer.writeObject($responseFields[3], actionButton != null ? actionButton.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Alert> {
      /**
       * Nested mappers are created once per Alert.Mapper and shared by every map call.
       */
      final Body.Mapper bodyFieldMapper = new Body.Mapper();

      final ActionButton.Mapper actionButtonFieldMapper = new ActionButton.Mapper();

      @Override
      public Alert map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final Body body = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Body>() {
          @Override
          public Body read(ResponseReader reader) {
            return bodyFieldMapper.map(reader);
          }
        });
        final ActionButton actionButton = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<ActionButton>() {
          @Override
          public ActionButton read(ResponseReader reader) {
            return actionButtonFieldMapper.map(reader);
          }
        });
        return new Alert(__typename, title, body, actionButton);
      }
    }
  }

  /**
   * Alert text in up to three formats. plainText is always present; htmlText and markdownText are
   * optional.
   */
  public static class Body {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("plainText", "plainText", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("htmlText", "htmlText", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("markdownText", "markdownText", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String plainText;

    final String htmlText;

    final String markdownText;

    /**
     * A Body read without plainText is rejected here, even though the parent alert may omit the
     * whole body.
     */
    public Body(String __typename, String plainText, String htmlText, String markdownText) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.plainText = Utils.checkNotNull(plainText, "plainText == null");
      this.htmlText = htmlText;
      this.markdownText = markdownText;
    }

    public String __typename() {
      return this.__typename;
    }

    public String plainText() {
      return this.plainText;
    }

    public String htmlText() {
      return this.htmlText;
    }

    public String markdownText() {
      return this.markdownText;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], plainText);
          writer.writeString($responseFields[2], htmlText);
          writer.writeString($responseFields[3], markdownText);
        }
      };
    }

    /**
     * Reads the four strings in table order, 0 to 3. No conversion happens; nulls are caught only
     * by the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Body> {
      @Override
      public Body map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String plainText = reader.readString($responseFields[1]);
        final String htmlText = reader.readString($responseFields[2]);
        final String markdownText = reader.readString($responseFields[3]);
        return new Body(__typename, plainText, htmlText, markdownText);
      }
    }
  }

  /**
   * Button whose only own field is __typename. Everything else is held in fragments as a
   * urlActionButtonDetails object.
   */
  public static class ActionButton {
    /**
     * Holds one entry because the fragment's fields are described by that fragment, not listed
     * here.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public ActionButton(String __typename, Fragments fragments) {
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
          // Writes the fragment's fields into the same writer, so they land at the button's own
          // level, next to __typename, not under a separate key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<ActionButton> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public ActionButton map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the same reader on, so the fragment is read from this button's JSON object right
        // after its __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new ActionButton(__typename, fragments);
      }
    }

    /**
     * Wrapper for the spread fragment. Its constructor requires it, so an ActionButton always has
     * a urlActionButtonDetails value.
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
         * A fragment descriptor keyed on __typename. readFragment uses it to read
         * urlActionButtonDetails from the current object, not from a child field.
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
          // A null from readFragment is rejected by the Fragments constructor.
          return new Fragments(urlActionButtonDetails);
        }
      }
    }
  }
}

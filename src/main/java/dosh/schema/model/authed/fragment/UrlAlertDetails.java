/*
 * Holds one alert shaped by the urlAlertDetails GraphQL fragment and converts it to and from
 * Apollo's ResponseReader and ResponseWriter. UrlAlertDetails.Mapper reads the six top-level
 * fields in the index order of $responseFields and builds an immutable UrlAlertDetails, and
 * marshaller() writes them back by the same indexes. The nested urlActionButton reads only its own
 * __typename, then passes the same reader to its Fragments.Mapper, which reads the rest of that
 * object as a urlActionButtonDetails fragment. Mapper and marshaller both address fields by array
 * index, so changing the order in one array without matching every read and write would pair
 * values with the wrong fields.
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

public class UrlAlertDetails implements GraphqlFragment {
  /**
   * Query text that the field tables below mirror; the urlActionButtonDetails spread inside
   * urlActionButton is what UrlActionButton.Fragments reads and writes.
   */
  public static final String FRAGMENT_DEFINITION = "fragment urlAlertDetails on URLActionButtonAlert {\n"
      + "  __typename\n"
      + "  title\n"
      + "  body\n"
      + "  urlActionButton {\n"
      + "    __typename\n"
      + "    ... urlActionButtonDetails\n"
      + "  }\n"
      + "  cancelButton\n"
      + "  actionIsPrimary\n"
      + "}";

  /**
   * Indexes 0 to 5 are __typename, title, body, urlActionButton, cancelButton and actionIsPrimary,
   * used by both map and marshal; only cancelButton is marked optional, matching the constructor's
   * lack of a null check for it.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("body", "body", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("urlActionButton", "urlActionButton", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("cancelButton", "cancelButton", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("actionIsPrimary", "actionIsPrimary", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String title;

  final String body;

  final UrlActionButton urlActionButton;

  final String cancelButton;

  final boolean actionIsPrimary;

  /**
   * Every reference except cancelButton must be non-null, so a response lacking title, body or
   * urlActionButton fails here with the message shown rather than producing a partial object.
   */
  public UrlAlertDetails(String __typename, String title, String body, UrlActionButton urlActionButton, String cancelButton, boolean actionIsPrimary) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.body = Utils.checkNotNull(body, "body == null");
    this.urlActionButton = Utils.checkNotNull(urlActionButton, "urlActionButton == null");
    this.cancelButton = cancelButton;
    this.actionIsPrimary = actionIsPrimary;
  }

  public String __typename() {
    return this.__typename;
  }

  public String title() {
    return this.title;
  }

  public String body() {
    return this.body;
  }

  public UrlActionButton urlActionButton() {
    return this.urlActionButton;
  }

  public String cancelButton() {
    return this.cancelButton;
  }

  public boolean actionIsPrimary() {
    return this.actionIsPrimary;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], title);
        writer.writeString($responseFields[2], body);
        // The constructor guarantees urlActionButton is non-null, so its marshaller is requested
        // without a null guard.
        writer.writeObject($responseFields[3], urlActionButton.marshaller());
        writer.writeString($responseFields[4], cancelButton);
        writer.writeBoolean($responseFields[5], actionIsPrimary);
      }
    };
  }

  /**
   * One UrlActionButton.Mapper is created per Mapper and reused for every map call.
   */
  public static final class Mapper implements ResponseFieldMapper<UrlAlertDetails> {
    final UrlActionButton.Mapper urlActionButtonFieldMapper = new UrlActionButton.Mapper();

    @Override
    public UrlAlertDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String title = reader.readString($responseFields[1]);
      final String body = reader.readString($responseFields[2]);
      final UrlActionButton urlActionButton = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<UrlActionButton>() {
        @Override
        public UrlActionButton read(ResponseReader reader) {
          return urlActionButtonFieldMapper.map(reader);
        }
      });
      final String cancelButton = reader.readString($responseFields[4]);
      final boolean actionIsPrimary = reader.readBoolean($responseFields[5]);
      return new UrlAlertDetails(__typename, title, body, urlActionButton, cancelButton, actionIsPrimary);
    }
  }

  /**
   * Wraps the urlActionButton object: __typename is its only own field, and all other content
   * lives in the fragment held by fragments.
   */
  public static class UrlActionButton {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public UrlActionButton(String __typename, Fragments fragments) {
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
          // The fragment writes its fields into the same writer, so the button's output is
          // __typename followed by the urlActionButtonDetails fields at the same level, not a
          // nested object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<UrlActionButton> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public UrlActionButton map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is handed on, so the fragment is read from the object whose __typename
        // was just read.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UrlActionButton(__typename, fragments);
      }
    }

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
         * A fragment entry keyed on __typename with no conditions, used only to tell readFragment
         * where the fragment applies.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final UrlActionButtonDetails.Mapper urlActionButtonDetailsFieldMapper = new UrlActionButtonDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // If readFragment yields null, the Fragments constructor below rejects it, so a button
          // without urlActionButtonDetails data stops mapping.
          final UrlActionButtonDetails urlActionButtonDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<UrlActionButtonDetails>() {
            @Override
            public UrlActionButtonDetails read(ResponseReader reader) {
              return urlActionButtonDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(urlActionButtonDetails);
        }
      }
    }
  }
}

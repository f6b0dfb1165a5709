/*
 * Maps a GraphQL fragment on OfferMoreInfo between response data and immutable Java objects.
 * Mapper reads __typename, title, html and an optional analyticEvent from a ResponseReader, and
 * marshaller() writes the same fields back through a ResponseWriter. Both directions index the
 * shared $responseFields array, so that array's order ties reading and writing together. The
 * nested AnalyticEvent holds only its __typename. Its other fields come from AnalyticEventDetails
 * through a Fragments holder, which reads and writes at the same object level as AnalyticEvent
 * rather than one level down.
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

public class OfferMoreInfoDetails implements GraphqlFragment {
  /**
   * Query text for this fragment. The spread of analyticEventDetails inside analyticEvent is why
   * AnalyticEvent hands its fields to AnalyticEventDetails instead of declaring them itself.
   */
  public static final String FRAGMENT_DEFINITION = "fragment offerMoreInfoDetails on OfferMoreInfo {\n"
      + "  __typename\n"
      + "  title\n"
      + "  html\n"
      + "  analyticEvent {\n"
      + "    __typename\n"
      + "    ... analyticEventDetails\n"
      + "  }\n"
      + "}";

  /**
   * Indexes 0 to 3 are used by both marshaller() and Mapper.map, so reordering entries means
   * updating both. The fourth argument marks a field optional, which is why only analyticEvent may
   * be null.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("html", "html", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("analyticEvent", "analyticEvent", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String title;

  final String html;

  final AnalyticEvent analyticEvent;

  /**
   * The three strings are required and rejected when null, so a response missing title or html
   * fails here, after all reading is done. analyticEvent is kept as given, null included.
   */
  public OfferMoreInfoDetails(String __typename, String title, String html, AnalyticEvent analyticEvent) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.html = Utils.checkNotNull(html, "html == null");
    this.analyticEvent = analyticEvent;
  }

  public String __typename() {
    return this.__typename;
  }

  public String title() {
    return this.title;
  }

  public String html() {
    return this.html;
  }

  public AnalyticEvent analyticEvent() {
    return this.analyticEvent;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], title);
        writer.writeString($responseFields[2], html);
        // With no analyticEvent, null is handed to the writer instead of a marshaller, so no
        // nested marshaller is called on a missing object.
        writer.writeObject($responseFields[3], analyticEvent != null ? analyticEvent.marshaller() : null);
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<OfferMoreInfoDetails> {
    /**
     * Created once per Mapper and reused for every analyticEvent this Mapper reads.
     */
    final AnalyticEvent.Mapper analyticEventFieldMapper = new AnalyticEvent.Mapper();

    @Override
    public OfferMoreInfoDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String title = reader.readString($responseFields[1]);
      final String html = reader.readString($responseFields[2]);
      // The anonymous reader only forwards the nested object's reader to the shared AnalyticEvent
      // mapper. A missing analyticEvent in the response leaves the local null.
      final AnalyticEvent analyticEvent = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<AnalyticEvent>() {
        @Override
        public AnalyticEvent read(ResponseReader reader) {
          return analyticEventFieldMapper.map(reader);
        }
      });
      return new OfferMoreInfoDetails(__typename, title, html, analyticEvent);
    }
  }

  public static class AnalyticEvent {
    /**
     * Only __typename is declared here. Every other field of the object is read through Fragments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public AnalyticEvent(String __typename, Fragments fragments) {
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
          // Uses the same writer, so the fragment's fields land in this object next to __typename
          // rather than in a child object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AnalyticEvent> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AnalyticEvent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the same reader, not a nested one, because the fragment's fields sit at this
        // object's own level.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AnalyticEvent(__typename, fragments);
      }
    }

    public static class Fragments {
      final AnalyticEventDetails analyticEventDetails;

      public Fragments(AnalyticEventDetails analyticEventDetails) {
        this.analyticEventDetails = Utils.checkNotNull(analyticEventDetails, "analyticEventDetails == null");
      }

      public AnalyticEventDetails analyticEventDetails() {
        return this.analyticEventDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(analyticEventDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment field with no type conditions, so the analyticEventDetails spread applies
         * whatever __typename the object carries.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AnalyticEventDetails.Mapper analyticEventDetailsFieldMapper = new AnalyticEventDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final AnalyticEventDetails analyticEventDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AnalyticEventDetails>() {
            @Override
            public AnalyticEventDetails read(ResponseReader reader) {
              return analyticEventDetailsFieldMapper.map(reader);
            }
          });
          // The constructor throws when analyticEventDetails is null, so readFragment must produce
          // a value for every analyticEvent that is present.
          return new Fragments(analyticEventDetails);
        }
      }
    }
  }
}

/*
 * Maps the OffersWidget fragment: a required __typename, an optional list of offer items, an
 * optional button and an optional session string. Mapper reads the fields in $responseFields order
 * and marshaller() writes them back in the same order. Each list element goes through
 * OfferItem.Mapper, which picks AsContentFeedItemActivation when the element's __typename
 * satisfies the ContentFeedItemActivation condition and AsOffersWidgetItem otherwise. Button and
 * the activation variant each keep their __typename and delegate their other fields to a spread
 * fragment through a Fragments holder. These holders read and write at the same object level.
 */
package dosh.schema.model.authed.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class OffersWidgetDetails implements GraphqlFragment {
  /**
   * The inline fragment on ContentFeedItemActivation inside offerItems is why OfferItem is an
   * interface with a matching and a fallback implementation. button uses an unconditional spread.
   */
  public static final String FRAGMENT_DEFINITION = "fragment offersWidgetDetails on OffersWidget {\n"
      + "  __typename\n"
      + "  offerItems {\n"
      + "    __typename\n"
      + "    ... on ContentFeedItemActivation {\n"
      + "      ... contentFeedItemActivationDetails\n"
      + "    }\n"
      + "  }\n"
      + "  button {\n"
      + "    __typename\n"
      + "    ... urlActionButtonDetails\n"
      + "  }\n"
      + "  session\n"
      + "}";

  /**
   * Indexes 0 to 3 are shared by marshaller() and Mapper.map. Everything except __typename is
   * flagged optional, and offerItems is a list field whose elements are decoded one by one.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("offerItems", "offerItems", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("button", "button", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("session", "session", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final List<OfferItem> offerItems;

  final Button button;

  final String session;

  /**
   * Only __typename is checked. offerItems, button and session may each be null, and the list is
   * kept as the same reference that was passed in.
   */
  public OffersWidgetDetails(String __typename, List<OfferItem> offerItems, Button button, String session) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.offerItems = offerItems;
    this.button = button;
    this.session = session;
  }

  public String __typename() {
    return this.__typename;
  }

  public List<OfferItem> offerItems() {
    return this.offerItems;
  }

  public Button button() {
    return this.button;
  }

  public String session() {
    return this.session;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // Each element writes itself through its own marshaller. An AsContentFeedItemActivation
        // emits its fragment fields while an AsOffersWidgetItem emits only __typename, so mixed
        // lists write back correctly.
        writer.writeList($responseFields[1], offerItems, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // The cast is unchecked because the ListWriter callback receives a raw List. Its
            // elements are always the offerItems passed to writeList just above.
            for (OfferItem $item : (List<OfferItem>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeObject($responseFields[2], button != null ? button.marshaller() : null);
        writer.writeString($responseFields[3], session);
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<OffersWidgetDetails> {
    /**
     * One OfferItem mapper is shared by every element of the list, and one Button mapper by the
     * button.
     */
    final OfferItem.Mapper offerItemsFieldMapper = new OfferItem.Mapper();

    final Button.Mapper buttonFieldMapper = new Button.Mapper();

    @Override
    public OffersWidgetDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The list reader calls read once per element and wraps each element's object reader for the
      // shared OfferItem mapper. A missing offerItems field leaves the local null, which the
      // constructor keeps.
      final List<OfferItem> offerItems = reader.readList($responseFields[1], new ResponseReader.ListReader<OfferItem>() {
        @Override
        public OfferItem read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<OfferItem>() {
            @Override
            public OfferItem read(ResponseReader reader) {
              return offerItemsFieldMapper.map(reader);
            }
          });
        }
      });
      final Button button = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Button>() {
        @Override
        public Button read(ResponseReader reader) {
          return buttonFieldMapper.map(reader);
        }
      });
      // session is read as a plain nullable string with no further decoding.
      final String session = reader.readString($responseFields[3]);
      return new OffersWidgetDetails(__typename, offerItems, button, session);
    }
  }

  /**
   * Common type for list elements. Callers check for AsContentFeedItemActivation to reach its
   * activation fragment, and every element exposes __typename and a marshaller.
   */
  public interface OfferItem {
    String __typename();

    ResponseFieldMarshaller marshaller();

    final class Mapper implements ResponseFieldMapper<OfferItem> {
      /**
       * The type condition makes readFragment produce a value only for elements whose __typename
       * satisfies ContentFeedItemActivation, and null for the rest.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemActivation"})))
      };

      final AsContentFeedItemActivation.Mapper asContentFeedItemActivationFieldMapper = new AsContentFeedItemActivation.Mapper();

      final AsOffersWidgetItem.Mapper asOffersWidgetItemFieldMapper = new AsOffersWidgetItem.Mapper();

      /**
       * For example, an element with __typename "ContentFeedItemActivation" becomes an
       * AsContentFeedItemActivation, while any other element type falls back to AsOffersWidgetItem
       * holding only its __typename. The specific branch must be tried first, or every element
       * would take the fallback.
       */
      @Override
      public OfferItem map(ResponseReader reader) {
        final AsContentFeedItemActivation asContentFeedItemActivation = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsContentFeedItemActivation>() {
          @Override
          public AsContentFeedItemActivation read(ResponseReader reader) {
            return asContentFeedItemActivationFieldMapper.map(reader);
          }
        });
        if (asContentFeedItemActivation != null) {
          return asContentFeedItemActivation;
        }
        // The fallback reuses the element's reader, so unrecognized item types still map instead
        // of failing.
        return asOffersWidgetItemFieldMapper.map(reader);
      }
    }
  }

  public static class AsContentFeedItemActivation implements OfferItem {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public AsContentFeedItemActivation(String __typename, Fragments fragments) {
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
          // Writes the activation fragment's fields into this same object after __typename,
          // keeping the element flat.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemActivation> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemActivation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the element's own reader, because the spread adds fields at this level.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemActivation(__typename, fragments);
      }
    }

    public static class Fragments {
      final ContentFeedItemActivationDetails contentFeedItemActivationDetails;

      public Fragments(ContentFeedItemActivationDetails contentFeedItemActivationDetails) {
        this.contentFeedItemActivationDetails = Utils.checkNotNull(contentFeedItemActivationDetails, "contentFeedItemActivationDetails == null");
      }

      public ContentFeedItemActivationDetails contentFeedItemActivationDetails() {
        return this.contentFeedItemActivationDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemActivationDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * No conditions, because OfferItem.Mapper has already matched the type before this mapper
         * runs.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemActivationDetails.Mapper contentFeedItemActivationDetailsFieldMapper = new ContentFeedItemActivationDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemActivationDetails contentFeedItemActivationDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemActivationDetails>() {
            @Override
            public ContentFeedItemActivationDetails read(ResponseReader reader) {
              return contentFeedItemActivationDetailsFieldMapper.map(reader);
            }
          });
          // The holder's constructor rejects null, so a matched element must yield its activation
          // fragment.
          return new Fragments(contentFeedItemActivationDetails);
        }
      }
    }
  }

  /**
   * Fallback element for any __typename outside the ContentFeedItemActivation condition. It
   * carries and writes back only __typename.
   */
  public static class AsOffersWidgetItem implements OfferItem {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    public AsOffersWidgetItem(String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsOffersWidgetItem> {
      @Override
      public AsOffersWidgetItem map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        return new AsOffersWidgetItem(__typename);
      }
    }
  }

  /**
   * Holds __typename plus the urlActionButtonDetails fragment. The button is optional on the
   * widget, but once present it must include that fragment.
   */
  public static class Button {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Emits the button fragment's fields into this same object after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Button> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Button map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader goes to the fragment mapper, because the spread's fields are siblings of
        // __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Button(__typename, fragments);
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
         * An unconditional fragment field, so urlActionButtonDetails is read for every button.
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
          // The constructor throws when urlActionButtonDetails is null, so a button without
          // readable fragment data fails here.
          return new Fragments(urlActionButtonDetails);
        }
      }
    }
  }
}

/*
 * Models the contentFeedSectionsResponseDetails fragment, whose target can be one of several
 * concrete types, as an interface with one implementation per case. Mapper picks the case by
 * trying fragment reads with type conditions in a fixed order: ContentFeedSections first, then
 * ContentFeedSectionsEmpty, and finally a fallback AsContentFeedSectionsResponse that keeps only
 * __typename. Each case carries its own $responseFields and marshaller, so a caller holding the
 * interface still writes back the right fields. Button is a helper for the empty case and wraps a
 * spread urlActionButtonDetails fragment.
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

public interface ContentFeedSectionsResponseDetails extends GraphqlFragment {
  /**
   * The two inline fragments here line up with the type conditions in Mapper's $responseFields and
   * with the As* classes. Adding a case means changing all three.
   */
  String FRAGMENT_DEFINITION = "fragment contentFeedSectionsResponseDetails on ContentFeedSectionsResponse {\n"
      + "  __typename\n"
      + "  ... on ContentFeedSections {\n"
      + "    ... contentFeedSectionsDetails\n"
      + "  }\n"
      + "  ... on ContentFeedSectionsEmpty {\n"
      + "    title\n"
      + "    description\n"
      + "    button {\n"
      + "      __typename\n"
      + "      ... urlActionButtonDetails\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Every case implements this. For the fallback case it is the only data available.
   */
  String __typename();

  /**
   * Lets a caller write back whichever case it holds without checking its concrete class.
   */
  ResponseFieldMarshaller marshaller();

  final class Mapper implements ResponseFieldMapper<ContentFeedSectionsResponseDetails> {
    /**
     * Both entries use the same __typename key and differ only in their type condition. Entry 0
     * carries ContentFeedSections and entry 1 carries ContentFeedSectionsEmpty, and map uses them
     * in that order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedSections"}))),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedSectionsEmpty"})))
    };

    /**
     * The case mappers are created once per Mapper and reused across calls to map.
     */
    final AsContentFeedSections.Mapper asContentFeedSectionsFieldMapper = new AsContentFeedSections.Mapper();

    final AsContentFeedSectionsEmpty.Mapper asContentFeedSectionsEmptyFieldMapper = new AsContentFeedSectionsEmpty.Mapper();

    final AsContentFeedSectionsResponse.Mapper asContentFeedSectionsResponseFieldMapper = new AsContentFeedSectionsResponse.Mapper();

    @Override
    public ContentFeedSectionsResponseDetails map(ResponseReader reader) {
      // The null checks below treat a null result as a case that does not apply, and then try the
      // next case. For example, a response whose __typename is ContentFeedSectionsEmpty produces
      // null here. The second read then returns an AsContentFeedSectionsEmpty, and the fallback is
      // never reached.
      final AsContentFeedSections asContentFeedSections = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsContentFeedSections>() {
        @Override
        public AsContentFeedSections read(ResponseReader reader) {
          return asContentFeedSectionsFieldMapper.map(reader);
        }
      });
      if (asContentFeedSections != null) {
        return asContentFeedSections;
      }
      final AsContentFeedSectionsEmpty asContentFeedSectionsEmpty = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AsContentFeedSectionsEmpty>() {
        @Override
        public AsContentFeedSectionsEmpty read(ResponseReader reader) {
          return asContentFeedSectionsEmptyFieldMapper.map(reader);
        }
      });
      if (asContentFeedSectionsEmpty != null) {
        return asContentFeedSectionsEmpty;
      }
      // This is reached only when both reads above returned null, for example for any other
      // __typename. The result then carries only __typename.
      return asContentFeedSectionsResponseFieldMapper.map(reader);
    }
  }

  /**
   * Case for ContentFeedSections. All of the sections data lives in the spread
   * contentFeedSectionsDetails fragment, which is held in Fragments.
   */
  class AsContentFeedSections implements ContentFeedSectionsResponseDetails {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public AsContentFeedSections(String __typename, Fragments fragments) {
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
          // The fragment's fields are written into this same writer, flat beside __typename, and
          // not as a nested object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedSections> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedSections map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed on because the spread fragment's fields are on the same
        // response object as __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedSections(__typename, fragments);
      }
    }

    /**
     * Holds the spread contentFeedSectionsDetails fragment, which is required.
     */
    public static class Fragments {
      final ContentFeedSectionsDetails contentFeedSectionsDetails;

      public Fragments(ContentFeedSectionsDetails contentFeedSectionsDetails) {
        this.contentFeedSectionsDetails = Utils.checkNotNull(contentFeedSectionsDetails, "contentFeedSectionsDetails == null");
      }

      public ContentFeedSectionsDetails contentFeedSectionsDetails() {
        return this.contentFeedSectionsDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedSectionsDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * This is a fragment descriptor on __typename with an empty condition list.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedSectionsDetails.Mapper contentFeedSectionsDetailsFieldMapper = new ContentFeedSectionsDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Reads the contentFeedSectionsDetails fields from the current object. A null result
          // fails the check in the Fragments constructor.
          final ContentFeedSectionsDetails contentFeedSectionsDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedSectionsDetails>() {
            @Override
            public ContentFeedSectionsDetails read(ResponseReader reader) {
              return contentFeedSectionsDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(contentFeedSectionsDetails);
        }
      }
    }
  }

  /**
   * Case for ContentFeedSectionsEmpty. Unlike every other class here, title, description and
   * button are optional, so each may be null while __typename is still required.
   */
  class AsContentFeedSectionsEmpty implements ContentFeedSectionsResponseDetails {
    /**
     * The true flag on the last three entries marks them optional, which matches the constructor
     * storing them without null checks.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("button", "button", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String title;

    final String description;

    final Button button;

    public AsContentFeedSectionsEmpty(String __typename, String title, String description, Button button) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.description = description;
      this.button = button;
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          writer.writeString($responseFields[2], description);
          // A missing button is written as a null object, which avoids calling marshaller on null.
          writer.writeObject($responseFields[3], button != null ? button.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedSectionsEmpty> {
      final Button.Mapper buttonFieldMapper = new Button.Mapper();

      @Override
      public AsContentFeedSectionsEmpty map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final String description = reader.readString($responseFields[2]);
        // button is optional, so whatever readObject returns, null included, is passed to the
        // constructor without a check.
        final Button button = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Button>() {
          @Override
          public Button read(ResponseReader reader) {
            return buttonFieldMapper.map(reader);
          }
        });
        return new AsContentFeedSectionsEmpty(__typename, title, description, button);
      }
    }
  }

  /**
   * Helper for the empty case's button. It does not implement the interface, and apart from
   * __typename its only content is the spread urlActionButtonDetails fragment.
   */
  class Button {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Both fields are required, so once a button is present it always has its fragment data.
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment's fields are written into the button object next to its __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Button> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Button map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Fragments.Mapper reads urlActionButtonDetails from this same button object.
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
         * This is an unconditioned fragment descriptor keyed on __typename.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final UrlActionButtonDetails.Mapper urlActionButtonDetailsFieldMapper = new UrlActionButtonDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // A null result here is rejected by the Fragments constructor.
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

  /**
   * Fallback case used when neither type condition matched. It keeps only __typename, so neither
   * sections nor empty-state fields can be reached through it.
   */
  class AsContentFeedSectionsResponse implements ContentFeedSectionsResponseDetails {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    public AsContentFeedSectionsResponse(String __typename) {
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

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedSectionsResponse> {
      @Override
      public AsContentFeedSectionsResponse map(ResponseReader reader) {
        // Reads the same __typename field that every other case reads first, so it works whatever
        // the concrete type is.
        final String __typename = reader.readString($responseFields[0]);
        return new AsContentFeedSectionsResponse(__typename);
      }
    }
  }
}

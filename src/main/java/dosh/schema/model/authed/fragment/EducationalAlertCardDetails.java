/*
 * Represents one educational alert card: a typename, an optional image, an optional subtitle and
 * an optional formatted body. Mapper reads the top-level fields by index, then delegates the image
 * and body objects to Image.Mapper and Body.Mapper. Each of those reads its own __typename and
 * passes the same reader to its Fragments.Mapper, which fills ImageDetails or FormattedTextDetails
 * from that same object. The marshallers write the tree back in the same order and skip nested
 * marshallers when an optional part is null. Image and Body share one shape and differ only in the
 * fragment they wrap.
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

public class EducationalAlertCardDetails implements GraphqlFragment {
  /**
   * image takes its fields through the imageDetails spread and body through formattedTextDetails;
   * only __typename, image, subtitle and body appear in $responseFields.
   */
  public static final String FRAGMENT_DEFINITION = "fragment educationalAlertCardDetails on EducationalAlertCard {\n"
      + "  __typename\n"
      + "  image {\n"
      + "    __typename\n"
      + "    ...imageDetails\n"
      + "  }\n"
      + "  subtitle\n"
      + "  body {\n"
      + "    __typename\n"
      + "    ...formattedTextDetails\n"
      + "  }\n"
      + "}";

  /**
   * Only __typename is required; the other three entries are nullable, which is why the
   * constructor checks just one argument.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("body", "body", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final Image image;

  final String subtitle;

  final Body body;

  /**
   * Example: (typename, null, null, null) is a valid card with no image, subtitle or body, and its
   * marshaller writes null for all three.
   */
  public EducationalAlertCardDetails(String __typename, Image image, String subtitle, Body body) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.image = image;
    this.subtitle = subtitle;
    this.body = body;
  }

  public String __typename() {
    return this.__typename;
  }

  public Image image() {
    return this.image;
  }

  public String subtitle() {
    return this.subtitle;
  }

  public Body body() {
    return this.body;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // Each optional object is checked before its marshaller is requested; a null image or body
        // is written as null.
        writer.writeObject($responseFields[1], image != null ? image.marshaller() : null);
        writer.writeString($responseFields[2], subtitle);
        writer.writeObject($responseFields[3], body != null ? body.marshaller() : null);
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<EducationalAlertCardDetails> {
    /**
     * Both nested mappers are built once per Mapper and reused for every card it reads, so reading
     * many cards with one Mapper creates no new nested mappers per call.
     */
    final Image.Mapper imageFieldMapper = new Image.Mapper();

    final Body.Mapper bodyFieldMapper = new Body.Mapper();

    @Override
    public EducationalAlertCardDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The callback parses the image with a reader scoped to the image object; a null image in
      // the response yields null, which the constructor accepts.
      final Image image = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Image>() {
        @Override
        public Image read(ResponseReader reader) {
          return imageFieldMapper.map(reader);
        }
      });
      final String subtitle = reader.readString($responseFields[2]);
      final Body body = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Body>() {
        @Override
        public Body read(ResponseReader reader) {
          return bodyFieldMapper.map(reader);
        }
      });
      return new EducationalAlertCardDetails(__typename, image, subtitle, body);
    }
  }

  /**
   * Wraps the image object: its own __typename and a required Fragments holder; once an image is
   * present, neither may be null.
   */
  public static class Image {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Image(String __typename, Fragments fragments) {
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
          // The fragment writes its fields into this same object after __typename, not under a
          // separate key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Image> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same reader, not a nested one, so the ImageDetails fields sit beside __typename in the
        // image object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Image(__typename, fragments);
      }
    }

    public static class Fragments {
      final ImageDetails imageDetails;

      public Fragments(ImageDetails imageDetails) {
        // A present image must carry ImageDetails; null throws here.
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
         * Keyed on __typename; readFragment gives the ObjectReader a reader over the current image
         * object.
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
   * Same shape as Image, but the wrapped fragment is FormattedTextDetails, read from the body
   * object itself.
   */
  public static class Body {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Body(String __typename, Fragments fragments) {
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

    public static final class Mapper implements ResponseFieldMapper<Body> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Body map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // As in Image.Mapper, the fragment's fields are read from the body object alongside its
        // __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Body(__typename, fragments);
      }
    }

    public static class Fragments {
      final FormattedTextDetails formattedTextDetails;

      public Fragments(FormattedTextDetails formattedTextDetails) {
        this.formattedTextDetails = Utils.checkNotNull(formattedTextDetails, "formattedTextDetails == null");
      }

      public FormattedTextDetails formattedTextDetails() {
        return this.formattedTextDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes the formatted text fields into the body object, whose __typename Body's
            // marshaller has already written.
            writer.writeFragment(formattedTextDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final FormattedTextDetails.Mapper formattedTextDetailsFieldMapper = new FormattedTextDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The ObjectReader receives a reader over the body object, so
          // FormattedTextDetails.Mapper sees the same fields Body.Mapper just read __typename
          // from.
          final FormattedTextDetails formattedTextDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<FormattedTextDetails>() {
            @Override
            public FormattedTextDetails read(ResponseReader reader) {
              return formattedTextDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(formattedTextDetails);
        }
      }
    }
  }
}

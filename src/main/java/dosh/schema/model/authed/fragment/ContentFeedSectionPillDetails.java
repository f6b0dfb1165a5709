/*
 * Models the contentFeedSectionPillDetails fragment: a pill's label text plus a text color and a
 * background color, each of which spreads the dynamicColorDetails fragment. Reading runs top-down.
 * Mapper reads the two strings, then hands each color object to that color's own Mapper. That
 * Mapper reads the object's __typename and lets its Fragments.Mapper read the DynamicColorDetails
 * fields from the same object. Writing mirrors this through nested marshallers. TextColor and
 * BackgroundColor are separate but identical copies, so a change to how one color is read or
 * written has to be made in both.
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

public class ContentFeedSectionPillDetails implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment contentFeedSectionPillDetails on ContentFeedSectionPill {\n"
      + "  __typename\n"
      + "  text\n"
      + "  textColor {\n"
      + "    __typename\n"
      + "    ... dynamicColorDetails\n"
      + "  }\n"
      + "  backgroundColor {\n"
      + "    __typename\n"
      + "    ... dynamicColorDetails\n"
      + "  }\n"
      + "}";

  /**
   * The order of these descriptors follows the fields in FRAGMENT_DEFINITION and the indices used
   * by marshal and map. All four are declared non-optional.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("text", "text", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("textColor", "textColor", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("backgroundColor", "backgroundColor", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String text;

  final TextColor textColor;

  final BackgroundColor backgroundColor;

  /**
   * Every field is required and each null argument is rejected, so a pill cannot be built without
   * text and both colors.
   */
  public ContentFeedSectionPillDetails(String __typename, String text, TextColor textColor, BackgroundColor backgroundColor) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.text = Utils.checkNotNull(text, "text == null");
    this.textColor = Utils.checkNotNull(textColor, "textColor == null");
    this.backgroundColor = Utils.checkNotNull(backgroundColor, "backgroundColor == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public String text() {
    return this.text;
  }

  public TextColor textColor() {
    return this.textColor;
  }

  public BackgroundColor backgroundColor() {
    return this.backgroundColor;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], text);
        // Each color is written as a nested object whose contents come from that color's own
        // marshaller. That marshaller writes the color's __typename and then the spread
        // dynamicColorDetails fields.
        writer.writeObject($responseFields[2], textColor.marshaller());
        writer.writeObject($responseFields[3], backgroundColor.marshaller());
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<ContentFeedSectionPillDetails> {
    /**
     * The child mappers are created once per Mapper and reused for every pill it maps; they hold
     * nothing but further mappers.
     */
    final TextColor.Mapper textColorFieldMapper = new TextColor.Mapper();

    final BackgroundColor.Mapper backgroundColorFieldMapper = new BackgroundColor.Mapper();

    @Override
    public ContentFeedSectionPillDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String text = reader.readString($responseFields[1]);
      // readObject hands the callback a reader for the nested textColor object, and the callback
      // delegates to the shared TextColor.Mapper.
      final TextColor textColor = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<TextColor>() {
        @Override
        public TextColor read(ResponseReader reader) {
          return textColorFieldMapper.map(reader);
        }
      });
      final BackgroundColor backgroundColor = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<BackgroundColor>() {
        @Override
        public BackgroundColor read(ResponseReader reader) {
          return backgroundColorFieldMapper.map(reader);
        }
      });
      // All four values are null-checked by the constructor, so any null read above ends in an
      // exception here.
      return new ContentFeedSectionPillDetails(__typename, text, textColor, backgroundColor);
    }
  }

  /**
   * Wrapper for the textColor selection. It keeps the object's own __typename separate from the
   * data of the spread fragment, which is held in Fragments.
   */
  public static class TextColor {
    /**
     * Only __typename is read through this descriptor. The color's remaining fields are read by
     * Fragments.Mapper from the same reader.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public TextColor(String __typename, Fragments fragments) {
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
          // The fragment's fields go into this same writer, not into a nested object, so they
          // appear alongside __typename inside the textColor object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<TextColor> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public TextColor map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Fragments.Mapper is given this same reader because the fields of a fragment spread sit
        // on the same object as __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new TextColor(__typename, fragments);
      }
    }

    /**
     * Holds the fragments spread into textColor. Here that is only dynamicColorDetails, and it is
     * required.
     */
    public static class Fragments {
      final DynamicColorDetails dynamicColorDetails;

      public Fragments(DynamicColorDetails dynamicColorDetails) {
        this.dynamicColorDetails = Utils.checkNotNull(dynamicColorDetails, "dynamicColorDetails == null");
      }

      public DynamicColorDetails dynamicColorDetails() {
        return this.dynamicColorDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(dynamicColorDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * This is a fragment descriptor keyed on __typename with an empty condition list, so no
         * type condition restricts the dynamicColorDetails read.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final DynamicColorDetails.Mapper dynamicColorDetailsFieldMapper = new DynamicColorDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // A null result from readFragment fails the constructor's check on the next line.
          final DynamicColorDetails dynamicColorDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<DynamicColorDetails>() {
            @Override
            public DynamicColorDetails read(ResponseReader reader) {
              return dynamicColorDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(dynamicColorDetails);
        }
      }
    }
  }

  /**
   * Same shape and flow as TextColor, applied to the backgroundColor object. Its Mapper, Fragments
   * and marshaller mirror TextColor's step for step.
   */
  public static class BackgroundColor {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public BackgroundColor(String __typename, Fragments fragments) {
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
          // As in TextColor, the fragment's fields are written flat into the background color
          // object next to its __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<BackgroundColor> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public BackgroundColor map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The reader is shared with Fragments.Mapper so it can pick up the dynamicColorDetails
        // fields from the same object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new BackgroundColor(__typename, fragments);
      }
    }

    public static class Fragments {
      final DynamicColorDetails dynamicColorDetails;

      public Fragments(DynamicColorDetails dynamicColorDetails) {
        this.dynamicColorDetails = Utils.checkNotNull(dynamicColorDetails, "dynamicColorDetails == null");
      }

      public DynamicColorDetails dynamicColorDetails() {
        return this.dynamicColorDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(dynamicColorDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * This is an unconditioned fragment descriptor, the same as the one in
         * TextColor.Fragments.Mapper.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final DynamicColorDetails.Mapper dynamicColorDetailsFieldMapper = new DynamicColorDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The DynamicColorDetails mapper reads the spread fields; a null result is rejected by
          // the Fragments constructor.
          final DynamicColorDetails dynamicColorDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<DynamicColorDetails>() {
            @Override
            public DynamicColorDetails read(ResponseReader reader) {
              return dynamicColorDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(dynamicColorDetails);
        }
      }
    }
  }
}

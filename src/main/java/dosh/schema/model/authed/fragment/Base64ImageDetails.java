/*
 * Holds a base64ImageDetails fragment result for a Base64Image: a type name, a base64 string, an
 * integer scale factor and an optional tint colour whose contents come from the
 * dynamicColorDetails fragment. Mapper reads the response by walking $responseFields in index
 * order. It hands the tint object to TintColor.Mapper, which passes the same reader on to
 * Fragments.Mapper to build a DynamicColorDetails. marshaller() writes the values back in the same
 * order, and each nested type supplies its own marshaller. The mapper and the marshaller share the
 * indices into $responseFields, so the array and both methods must change together.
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

public class Base64ImageDetails implements GraphqlFragment {
  /**
   * Query text for this fragment. The tintColor selection spreads dynamicColorDetails, so any
   * query that sends this text must also carry that fragment's definition.
   */
  public static final String FRAGMENT_DEFINITION = "fragment base64ImageDetails on Base64Image {\n"
      + "  __typename\n"
      + "  base64\n"
      + "  scaleFactor\n"
      + "  tintColor {\n"
      + "    __typename\n"
      + "    ... dynamicColorDetails\n"
      + "  }\n"
      + "}";

  /**
   * Descriptors in read and write order: 0 __typename, 1 base64, 2 scaleFactor, 3 tintColor. Only
   * tintColor is flagged optional (fourth argument true), which matches the constructor: it
   * null-checks every reference field except tintColor.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("base64", "base64", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("scaleFactor", "scaleFactor", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("tintColor", "tintColor", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String base64;

  final int scaleFactor;

  final TintColor tintColor;

  /**
   * Utils.checkNotNull throws when __typename or base64 is null. tintColor may be null.
   * scaleFactor has no range check, so 0 or a negative value is kept as given.
   */
  public Base64ImageDetails(String __typename, String base64, int scaleFactor, TintColor tintColor) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.base64 = Utils.checkNotNull(base64, "base64 == null");
    this.scaleFactor = scaleFactor;
    this.tintColor = tintColor;
  }

  public String __typename() {
    return this.__typename;
  }

  public String base64() {
    return this.base64;
  }

  public int scaleFactor() {
    return this.scaleFactor;
  }

  public TintColor tintColor() {
    return this.tintColor;
  }

  /**
   * Each call returns a new marshaller that reads the final fields when marshal runs. A null
   * tintColor is written as a null object, so marshaller() is never called on null.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], base64);
        writer.writeInt($responseFields[2], scaleFactor);
        writer.writeObject($responseFields[3], tintColor != null ? tintColor.marshaller() : null);
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<Base64ImageDetails> {
    /**
     * One TintColor.Mapper is created per Mapper instance and reused on every map call.
     */
    final TintColor.Mapper tintColorFieldMapper = new TintColor.Mapper();

    @Override
    public Base64ImageDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String base64 = reader.readString($responseFields[1]);
      final int scaleFactor = reader.readInt($responseFields[2]);
      // readObject passes a nested reader to the callback. Its result is stored unchanged, so a
      // missing tintColor reaches the constructor as null, which the constructor accepts.
      final TintColor tintColor = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<TintColor>() {
        @Override
        public TintColor read(ResponseReader reader) {
          return tintColorFieldMapper.map(reader);
        }
      });
      return new Base64ImageDetails(__typename, base64, scaleFactor, tintColor);
    }
  }

  /**
   * The tint colour object keeps its own __typename. Everything else is delegated to Fragments,
   * which holds the DynamicColorDetails read from the same object.
   */
  public static class TintColor {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public TintColor(String __typename, Fragments fragments) {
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
     * Writes __typename first, then lets Fragments write the fragment's fields into the same
     * writer. The tint object therefore comes out with its fragment fields beside __typename, not
     * one level deeper.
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

    public static final class Mapper implements ResponseFieldMapper<TintColor> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public TintColor map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The reader positioned on the tint object is passed on unchanged, so the fragment's
        // fields are read from that object and not from a child.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new TintColor(__typename, fragments);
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
         * This descriptor carries no type conditions, so nothing filters which tint colour objects
         * the fragment is read from.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final DynamicColorDetails.Mapper dynamicColorDetailsFieldMapper = new DynamicColorDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // If readFragment yields null, the Fragments constructor throws. A tint colour without
          // dynamicColorDetails data therefore fails the whole map call.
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

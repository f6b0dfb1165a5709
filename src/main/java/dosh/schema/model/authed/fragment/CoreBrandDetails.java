/*
 * Holds one brand's selection (typename, id, name and an optional logo) and converts it both ways
 * between a response reader and a response writer. Mapper reads the top-level fields by position
 * in $responseFields and hands the logo object to Logo.Mapper. Logo.Mapper reads the logo's own
 * __typename, then passes the same reader to Fragments.Mapper, so the imageDetails fields come
 * from the logo object itself. The marshallers walk the same tree in the same order to write it
 * back, so every index used by reader and writer must stay aligned with $responseFields.
 */
package dosh.schema.model.authed.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import dosh.schema.model.authed.type.CustomType;

import java.util.Collections;

public class CoreBrandDetails implements GraphqlFragment {
  /**
   * The GraphQL text for this selection; $responseFields mirrors its four top-level fields one for
   * one, and the logo's image fields arrive through the imageDetails spread rather than as entries
   * of their own.
   */
  public static final String FRAGMENT_DEFINITION = "fragment coreBrandDetails on Brand {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  logo {\n"
      + "    __typename\n"
      + "    ... imageDetails\n"
      + "  }\n"
      + "}";

  /**
   * The fourth argument marks a field as nullable; only logo is, which matches the constructor
   * leaving logo unchecked while rejecting null for the other three.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("logo", "logo", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String id;

  final String name;

  final Logo logo;

  /**
   * Example: a null logo builds a brand whose marshaller later writes null for logo, whereas a
   * null name throws a NullPointerException with the message "name == null".
   */
  public CoreBrandDetails(String __typename, String id, String name, Logo logo) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.name = Utils.checkNotNull(name, "name == null");
    this.logo = logo;
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public String name() {
    return this.name;
  }

  public Logo logo() {
    return this.logo;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The cast is needed because forCustomType yields a CustomTypeField while the array is
        // typed as plain ResponseField; id passes through the CustomType.ID mapping.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], name);
        // A missing logo is written as null instead of calling marshaller() on a null reference.
        writer.writeObject($responseFields[3], logo != null ? logo.marshaller() : null);
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<CoreBrandDetails> {
    /**
     * Created once per Mapper and reused for every logo this Mapper reads.
     */
    final Logo.Mapper logoFieldMapper = new Logo.Mapper();

    @Override
    public CoreBrandDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String name = reader.readString($responseFields[2]);
      // The callback parses the logo with a reader scoped to the logo object; a null logo in the
      // response comes back as null, which the constructor accepts.
      final Logo logo = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Logo>() {
        @Override
        public Logo read(ResponseReader reader) {
          return logoFieldMapper.map(reader);
        }
      });
      return new CoreBrandDetails(__typename, id, name, logo);
    }
  }

  /**
   * Wraps the logo object: its own __typename plus the imageDetails fragment read from that same
   * object; both are required once a logo is present.
   */
  public static class Logo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Logo(String __typename, Fragments fragments) {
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
          // The fragment's fields go into this same object after __typename, not under a nested
          // key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Logo> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Logo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same reader, not a nested one, so the ImageDetails fields sit beside __typename in the
        // logo object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Logo(__typename, fragments);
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
         * Keyed on __typename; readFragment gives the ObjectReader below a reader over the current
         * logo object.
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
}

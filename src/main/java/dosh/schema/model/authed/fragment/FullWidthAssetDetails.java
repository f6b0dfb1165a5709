/*
 * Converts one GraphQL fragment result, made of a type name, a card image and an aspect ratio,
 * between Apollo's response reader and writer and a tree of immutable value objects. Each Mapper
 * reads its fields through positional ResponseField arrays and hands nested objects to the nested
 * Mappers, and each marshaller writes the same fields back in the same order. CardImage gets its
 * image data through a Fragments holder that reads the imageDetails fragment from the card image's
 * own reader. Every value class computes toString and hashCode lazily and caches them in volatile
 * fields.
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

public class FullWidthAssetDetails implements GraphqlFragment {
  /**
   * Entries are used by position: the Mapper and marshaller use index 0 for __typename, 1 for
   * cardImage and 2 for aspectRatio, so reordering this array pairs values with the wrong fields.
   * All three are declared non-optional.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forObject("cardImage", "cardImage", null, false, Collections.emptyList()),
    ResponseField.forObject("aspectRatio", "aspectRatio", null, false, Collections.emptyList())
  };

  /**
   * The query text that the fields of this class mirror; cardImage has no fields of its own beyond
   * __typename and takes its contents from the imageDetails spread, which is why CardImage holds a
   * Fragments object instead of image fields.
   */
  public static final String FRAGMENT_DEFINITION = "fragment fullWidthAssetDetails on ContentFeedItemImageCardFullWidthAsset {\n"
      + "  __typename\n"
      + "  cardImage {\n"
      + "    __typename\n"
      + "    ... imageDetails\n"
      + "  }\n"
      + "  aspectRatio {\n"
      + "    __typename\n"
      + "    height\n"
      + "    width\n"
      + "  }\n"
      + "}";

  final String __typename;

  final CardImage cardImage;

  final AspectRatio aspectRatio;

  /**
   * Transient keeps the cache out of serialized form; volatile makes a cached string written by
   * one thread visible to others, and a race only builds the same string twice.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because zero is a legal hash value and cannot mark an empty cache.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * A null argument fails here, so equals, hashCode and the marshaller can dereference all three
   * fields without null checks.
   */
  public FullWidthAssetDetails(String __typename, CardImage cardImage, AspectRatio aspectRatio) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.cardImage = Utils.checkNotNull(cardImage, "cardImage == null");
    this.aspectRatio = Utils.checkNotNull(aspectRatio, "aspectRatio == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public CardImage cardImage() {
    return this.cardImage;
  }

  public AspectRatio aspectRatio() {
    return this.aspectRatio;
  }

  /**
   * Each call returns a new marshaller, and the fields are read only when marshal runs. The nested
   * objects are written through their own marshallers under the cardImage and aspectRatio fields.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], FullWidthAssetDetails.this.__typename);
        writer.writeObject($responseFields[1], FullWidthAssetDetails.this.cardImage.marshaller());
        writer.writeObject($responseFields[2], FullWidthAssetDetails.this.aspectRatio.marshaller());
      }
    };
  }

  /**
   * The fields are final, so a string built once stays correct. It embeds the nested objects' own
   * toString output.
   */
  public String toString() {
    if ($toString == null) {
      $toString = "FullWidthAssetDetails{"
        + "__typename=" + __typename + ", "
        + "cardImage=" + cardImage + ", "
        + "aspectRatio=" + aspectRatio
        + "}";
    }
    return $toString;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The constructor forbids nulls, so each field can be compared with equals directly.
    if (o instanceof FullWidthAssetDetails) {
      FullWidthAssetDetails that = (FullWidthAssetDetails) o;
      return this.__typename.equals(that.__typename)
        && this.cardImage.equals(that.cardImage)
        && this.aspectRatio.equals(that.aspectRatio);
    }
    return false;
  }

  /**
   * Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash. After
   * the first multiply h is 1000003, before __typename's hash is mixed in. Overflow just wraps,
   * which is harmless for mixing.
   */
  @Override public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= cardImage.hashCode();
      h *= 1000003;
      h ^= aspectRatio.hashCode();
      // The value is stored before the volatile flag is set, so a thread that sees the flag as
      // true also sees the finished hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * The nested mappers are created once per Mapper and reused on every map call.
   */
  public static final class Mapper implements ResponseFieldMapper<FullWidthAssetDetails> {
    final CardImage.Mapper cardImageFieldMapper = new CardImage.Mapper();

    final AspectRatio.Mapper aspectRatioFieldMapper = new AspectRatio.Mapper();

    public FullWidthAssetDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // readObject gives the ObjectReader a reader scoped to the cardImage object, so the nested
      // Mapper sees only that object's fields.
      final CardImage cardImage = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<CardImage>() {
        public CardImage read(ResponseReader reader) {
          return cardImageFieldMapper.map(reader);
        }
      });
      final AspectRatio aspectRatio = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<AspectRatio>() {
        public AspectRatio read(ResponseReader reader) {
          return aspectRatioFieldMapper.map(reader);
        }
      });
      // If the reader yields null for any field, the constructor rejects it, so a missing required
      // field fails here rather than later.
      return new FullWidthAssetDetails(__typename, cardImage, aspectRatio);
    }
  }

  public static class CardImage {
    /**
     * Index 0 is the type name that the Mapper and marshaller below read and write.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CardImage(String __typename, Fragments fragments) {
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
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], CardImage.this.__typename);
          // The fragment output is written into the same writer, not into a nested object, so the
          // image fields end up beside __typename at the card image level, as the spread in the
          // query places them.
          CardImage.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if ($toString == null) {
        $toString = "CardImage{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CardImage) {
        CardImage that = (CardImage) o;
        return this.__typename.equals(that.__typename)
          && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CardImage> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      public CardImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed on, not a sub-reader, because the imageDetails fields are
        // spread directly into the card image object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CardImage(__typename, fragments);
      }
    }

    /**
     * Holds the fragments spread into the card image; there is exactly one here, imageDetails, and
     * it is required.
     */
    public static class Fragments {
      final ImageDetails imageDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(ImageDetails imageDetails) {
        this.imageDetails = Utils.checkNotNull(imageDetails, "imageDetails == null");
      }

      public ImageDetails imageDetails() {
        return this.imageDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            // writeFragment adds the fragment's fields to the current object instead of opening a
            // new one.
            writer.writeFragment(Fragments.this.imageDetails.marshaller());
          }
        };
      }

      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "imageDetails=" + imageDetails
            + "}";
        }
        return $toString;
      }

      @Override public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.imageDetails.equals(that.imageDetails);
        }
        return false;
      }

      @Override public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= imageDetails.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment field keyed on __typename, through which readFragment hands the card image's
         * reader to the ImageDetails mapper.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final ImageDetails.Mapper imageDetailsFieldMapper = new ImageDetails.Mapper();

        public Fragments map(ResponseReader reader) {
          // The result of ImageDetails.Mapper is taken as returned; a null result is rejected by
          // the Fragments constructor.
          final ImageDetails imageDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ImageDetails>() {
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
   * Holds the image proportions as two separate integers; no ratio is computed in this class.
   */
  public static class AspectRatio {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("height", "height", null, false, Collections.emptyList()),
      ResponseField.forInt("width", "width", null, false, Collections.emptyList())
    };

    final String __typename;

    final int height;

    final int width;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Height and width are not range-checked, so zero or negative values are stored as given.
     */
    public AspectRatio(String __typename, int height, int width) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.height = height;
      this.width = width;
    }

    public String __typename() {
      return this.__typename;
    }

    public int height() {
      return this.height;
    }

    public int width() {
      return this.width;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], AspectRatio.this.__typename);
          writer.writeInt($responseFields[1], AspectRatio.this.height);
          writer.writeInt($responseFields[2], AspectRatio.this.width);
        }
      };
    }

    public String toString() {
      if ($toString == null) {
        $toString = "AspectRatio{"
          + "__typename=" + __typename + ", "
          + "height=" + height + ", "
          + "width=" + width
          + "}";
      }
      return $toString;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AspectRatio) {
        AspectRatio that = (AspectRatio) o;
        return this.__typename.equals(that.__typename)
          && this.height == that.height
          && this.width == that.width;
      }
      return false;
    }

    /**
     * The integer fields are XORed in directly, without their own hash. For height 9 and width 16
     * the steps are: h = 1000003, XOR the type name hash, multiply by 1000003, XOR 9, multiply by
     * 1000003, XOR 16.
     */
    @Override public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= height;
        h *= 1000003;
        h ^= width;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AspectRatio> {
      public AspectRatio map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Both values are stored as primitive ints, so the resulting object never holds a null
        // height or width.
        final int height = reader.readInt($responseFields[1]);
        final int width = reader.readInt($responseFields[2]);
        return new AspectRatio(__typename, height, width);
      }
    }
  }
}

/*
 * Maps a GraphQL fragment for a featured content item's background between Apollo response readers
 * and Java value objects whose fields cannot change. The outer Mapper picks one concrete shape per
 * response object. An Image has its image detail fields read flat from the same level. A
 * FeaturedContentVideo has a playlist and a nested thumbnail image. Any other type becomes a base
 * object that carries only __typename. Each shape's marshaller writes the same fields back in the
 * order its mapper reads them, and every value class rejects null fields when built and caches its
 * toString and hashCode on first use.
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

/**
 * An object representing the background of a featured content item
 */
public interface ContentFeedItemFeaturedBackground extends GraphqlFragment {
  /**
   * Query text for this fragment. The ...imageDetails spreads need the imageDetails fragment
   * definition sent alongside it. The selections here must stay in step with the responseFields
   * arrays and mappers below.
   */
  String FRAGMENT_DEFINITION =
      "fragment contentFeedItemFeaturedBackground on ContentFeedItemFeaturedBackground {\n" +
          "  __typename\n" +
          "  ... on Image {\n" +
          "    ...imageDetails\n" +
          "  }\n" +
          "  ... on FeaturedContentVideo {\n" +
          "    playlist\n" +
          "    thumbnail {\n" +
          "      __typename\n" +
          "      ...imageDetails\n" +
          "    }\n" +
          "  }\n" +
          "}";

  /**
   * Concrete type name from the response; every implementation requires it to be non-null.
   */
  String __typename();

  /**
   * Returns a marshaller that writes this object's fields through a ResponseWriter, in the same
   * shape its Mapper reads.
   */
  ResponseFieldMarshaller marshaller();

  /**
   * Entry point for reading the fragment: returns an AsImage, an AsFeaturedContentVideo or an
   * AsContentFeedItemFeaturedBackground, depending on the object's __typename.
   */
  final class Mapper implements ResponseFieldMapper<ContentFeedItemFeaturedBackground> {
    /**
     * Holds one fragment field per inline type condition. Index 0 matches Image and index 1
     * matches FeaturedContentVideo, and map relies on these positions.
     */
    static final ResponseField[] responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
            ResponseField.Condition.typeCondition(new String[] {
                "Image"
            })
        })),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
            ResponseField.Condition.typeCondition(new String[] {
                "FeaturedContentVideo"
            })
        }))
    };

    /**
     * The sub-mappers are created once per Mapper and reused for every object it reads; none of
     * them keeps per-read state.
     */
    final AsImage.Mapper asImageFieldMapper = new AsImage.Mapper();

    final AsFeaturedContentVideo.Mapper asFeaturedContentVideoFieldMapper = new AsFeaturedContentVideo.Mapper();

    final ContentFeedItemFeaturedBackground.AsContentFeedItemFeaturedBackground.Mapper asContentFeedItemFeaturedBackgroundFieldMapper =
        new ContentFeedItemFeaturedBackground.AsContentFeedItemFeaturedBackground.Mapper();

    // Tries each type condition in turn, falling back to the plain base type.
    @Override
    public ContentFeedItemFeaturedBackground map(ResponseReader reader) {
      // readFragment yields null when __typename does not satisfy the Image condition, so the
      // callback runs only for Image objects. For example, __typename "FeaturedContentVideo" gives
      // null here and control moves on to the video check.
      AsImage asImage = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<AsImage>() {
        @Override
        public AsImage read(ResponseReader reader) {
          return asImageFieldMapper.map(reader);
        }
      });
      if (asImage != null) {
        return asImage;
      }
      // Reached only for non-Image objects. A FeaturedContentVideo is read fully here, including
      // its nested thumbnail.
      AsFeaturedContentVideo asFeaturedContentVideo = reader.readFragment(responseFields[1], new ResponseReader.ObjectReader<AsFeaturedContentVideo>() {
        @Override
        public AsFeaturedContentVideo read(ResponseReader reader) {
          return asFeaturedContentVideoFieldMapper.map(reader);
        }
      });
      if (asFeaturedContentVideo != null) {
        return asFeaturedContentVideo;
      }
      // A type that matches neither condition lands here and keeps only its __typename; none of
      // its other fields are read.
      return asContentFeedItemFeaturedBackgroundFieldMapper.map(reader);
    }
  }

  /**
   * Fallback shape for types outside the two inline conditions; it holds only the type name.
   */
  class AsContentFeedItemFeaturedBackground implements ContentFeedItemFeaturedBackground {
    static final ResponseField[] responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Caches for toString and hashCode. They are volatile, so a value written by one thread is
     * seen by others. If two threads race on the first call, each computes the same result from
     * the final fields.
     */
    private volatile String toStringValue;

    private volatile int hashCodeValue;

    private volatile boolean hashCodeMemoized;

    /**
     * When the name is missing, Utils.checkNotNull throws with the message "__typename == null",
     * so every instance holds a non-null name.
     */
    public AsContentFeedItemFeaturedBackground(String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Each call returns a new marshaller that captures this instance's type name.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards; the fields are final, so the cached string
      // never goes stale.
      if (toStringValue == null) {
        toStringValue = "AsContentFeedItemFeaturedBackground{"
            + "__typename=" + __typename
            + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Only another AsContentFeedItemFeaturedBackground can be equal; an AsImage with the same
      // __typename is not.
      if (o instanceof AsContentFeedItemFeaturedBackground) {
        AsContentFeedItemFeaturedBackground that = (AsContentFeedItemFeaturedBackground) o;
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        // The seed 1 times 1000003 gives 1000003, and the XOR then mixes in the name hash. For
        // example, a __typename whose hashCode is 65 gives 1000003 ^ 65 = 999938.
        h *= 1000003;
        h ^= __typename.hashCode();
        hashCodeValue = h;
        hashCodeMemoized = true;
      }
      return hashCodeValue;
    }

    /**
     * Reads only __typename and ignores any other fields in the response object.
     */
    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemFeaturedBackground> {
      @Override
      public AsContentFeedItemFeaturedBackground map(ResponseReader reader) {
        String __typename = reader.readString(responseFields[0]);
        return new AsContentFeedItemFeaturedBackground(__typename);
      }
    }
  }

  /**
   * Shape chosen for FeaturedContentVideo objects: a playlist string plus a thumbnail image, with
   * all three fields required.
   */
  class AsFeaturedContentVideo implements ContentFeedItemFeaturedBackground {
    /**
     * The mapper and the marshaller both use this index order: 0 is the type name, 1 the playlist
     * and 2 the thumbnail object. Every entry is marked non-nullable.
     */
    static final ResponseField[] responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("playlist", "playlist", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("thumbnail", "thumbnail", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String playlist;

    final Thumbnail thumbnail;

    private volatile String toStringValue;

    private volatile int hashCodeValue;

    private volatile boolean hashCodeMemoized;

    /**
     * Arguments are checked in order, so a missing playlist fails before the thumbnail is checked.
     * A null coming from the reader surfaces here as an exception that names the field.
     */
    public AsFeaturedContentVideo(String __typename, String playlist,
        Thumbnail thumbnail) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.playlist = Utils.checkNotNull(playlist, "playlist == null");
      this.thumbnail = Utils.checkNotNull(thumbnail, "thumbnail == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String playlist() {
      return this.playlist;
    }

    public Thumbnail thumbnail() {
      return this.thumbnail;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          writer.writeString(responseFields[1], playlist);
          // The thumbnail is written as a nested object through its own marshaller, unlike
          // AsImage, whose fragment fields are written flat.
          writer.writeObject(responseFields[2], thumbnail.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        toStringValue = "AsFeaturedContentVideo{"
            + "__typename=" + __typename + ", "
            + "playlist=" + playlist + ", "
            + "thumbnail=" + thumbnail
            + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsFeaturedContentVideo) {
        AsFeaturedContentVideo that = (AsFeaturedContentVideo) o;
        // Compares field by field; the thumbnail comparison goes down into Thumbnail.equals, then
        // into Fragments and ImageDetails.
        return this.__typename.equals(that.__typename)
            && this.playlist.equals(that.playlist)
            && this.thumbnail.equals(that.thumbnail);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        // Each later field multiplies the running value by 1000003 before the XOR. Int
        // multiplication wraps on overflow, which keeps the hash within int range. Order matters:
        // swapping two field values usually gives a different hash.
        h *= 1000003;
        h ^= playlist.hashCode();
        h *= 1000003;
        h ^= thumbnail.hashCode();
        hashCodeValue = h;
        hashCodeMemoized = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements ResponseFieldMapper<AsFeaturedContentVideo> {
      final Thumbnail.Mapper thumbnailFieldMapper = new Thumbnail.Mapper();

      @Override
      public AsFeaturedContentVideo map(ResponseReader reader) {
        String __typename = reader.readString(responseFields[0]);
        String playlist = reader.readString(responseFields[1]);
        // The thumbnail is read as a nested object, and the callback maps its contents with the
        // shared Thumbnail.Mapper.
        Thumbnail thumbnail = reader.readObject(responseFields[2], new ResponseReader.ObjectReader<Thumbnail>() {
          @Override
          public Thumbnail read(ResponseReader reader) {
            return thumbnailFieldMapper.map(reader);
          }
        });
        // A missing thumbnail or playlist makes this constructor throw instead of returning a
        // partial object.
        return new AsFeaturedContentVideo(__typename, playlist, thumbnail);
      }
    }
  }

  /**
   * Shape chosen for Image objects. The image fields live in ImageDetails and are reached through
   * fragments rather than stored directly.
   */
  class AsImage implements ContentFeedItemFeaturedBackground {
    static final ResponseField[] responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Holds the spread fragment data; callers reach the image fields through
     * fragments().imageDetails().
     */
    private final Fragments fragments;

    private volatile String toStringValue;

    private volatile int hashCodeValue;

    private volatile boolean hashCodeMemoized;

    public AsImage(String __typename, Fragments fragments) {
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
          writer.writeString(responseFields[0], __typename);
          // The fragment fields are written on the same writer right after __typename, not as a
          // nested object, which matches how the mapper reads them from the same level.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        toStringValue = "AsImage{"
            + "__typename=" + __typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsImage) {
        AsImage that = (AsImage) o;
        return this.__typename.equals(that.__typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeValue = h;
        hashCodeMemoized = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements ResponseFieldMapper<AsImage> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsImage map(ResponseReader reader) {
        // Reads the type name first, then hands the same reader to the fragments mapper, so the
        // ImageDetails fields come from this object rather than from a child.
        String __typename = reader.readString(responseFields[0]);
        Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsImage(__typename, fragments);
      }
    }

    /**
     * Holds the single spread, imageDetails, selected on Image.
     */
    public static class Fragments {
      final ImageDetails imageDetails;

      private volatile String toStringValue;

      private volatile int hashCodeValue;

      private volatile boolean hashCodeMemoized;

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
            // writeFragment emits the spread's fields into the enclosing object instead of under a
            // key of their own.
            writer.writeFragment(imageDetails.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (toStringValue == null) {
          toStringValue = "Fragments{"
              + "imageDetails=" + imageDetails
              + "}";
        }
        return toStringValue;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.imageDetails.equals(that.imageDetails);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= imageDetails.hashCode();
          hashCodeValue = h;
          hashCodeMemoized = true;
        }
        return hashCodeValue;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The condition list is empty, so the spread has no type condition here and is read for
         * every object this mapper is given.
         */
        static final ResponseField[] responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ImageDetails.Mapper imageDetailsFieldMapper = new ImageDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Delegates to ImageDetails.Mapper; a null result makes the Fragments constructor throw.
          ImageDetails imageDetails = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<ImageDetails>() {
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
   * Nested thumbnail image of a video background. It has the same layout and reading rules as
   * AsImage, but it is selected as a child object of AsFeaturedContentVideo.
   */
  class Thumbnail {
    static final ResponseField[] responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private volatile String toStringValue;

    private volatile int hashCodeValue;

    private volatile boolean hashCodeMemoized;

    public Thumbnail(String __typename, Fragments fragments) {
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
          // Like AsImage, writes __typename and then the image detail fields at the same level of
          // the thumbnail object.
          writer.writeString(responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        toStringValue = "Thumbnail{"
            + "__typename=" + __typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Thumbnail) {
        Thumbnail that = (Thumbnail) o;
        return this.__typename.equals(that.__typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeValue = h;
        hashCodeMemoized = true;
      }
      return hashCodeValue;
    }

    /**
     * Created once by AsFeaturedContentVideo.Mapper and reused for each thumbnail it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Thumbnail> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Thumbnail map(ResponseReader reader) {
        // The reader here is positioned inside the thumbnail object, so both the type name and the
        // image details come from that child.
        String __typename = reader.readString(responseFields[0]);
        Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Thumbnail(__typename, fragments);
      }
    }

    /**
     * Separate copy of the AsImage fragment holder. Because equals checks for this class,
     * instances of the two Fragments classes never compare equal to each other.
     */
    public static class Fragments {
      final ImageDetails imageDetails;

      private volatile String toStringValue;

      private volatile int hashCodeValue;

      private volatile boolean hashCodeMemoized;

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

      @Override
      public String toString() {
        if (toStringValue == null) {
          toStringValue = "Fragments{"
              + "imageDetails=" + imageDetails
              + "}";
        }
        return toStringValue;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.imageDetails.equals(that.imageDetails);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= imageDetails.hashCode();
          hashCodeValue = h;
          hashCodeMemoized = true;
        }
        return hashCodeValue;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ImageDetails.Mapper imageDetailsFieldMapper = new ImageDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Reads imageDetails unconditionally from the thumbnail object; the constructor below
          // rejects a null result.
          ImageDetails imageDetails = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<ImageDetails>() {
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

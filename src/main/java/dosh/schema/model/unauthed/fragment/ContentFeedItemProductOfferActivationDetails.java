/*
 * Turns one GraphQL fragment result for a content-feed product-offer activation item into
 * immutable Java objects, and writes those objects back out through the Apollo reader/writer API.
 * The top-level Mapper reads the scalar fields itself and hands each nested object to that
 * object's own Mapper. Each nested Mapper reads the object's __typename and then lets its
 * Fragments.Mapper read one named fragment spread from that same object. marshaller() walks the
 * same tree in reverse: each level writes its own fields and then calls the marshaller of the
 * level below. Every level follows one pattern: positional $responseFields tables shared by
 * reading and writing, constructor null checks on required fields, and lazily cached toString and
 * hashCode.
 */
package dosh.schema.model.unauthed.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import dosh.schema.model.unauthed.type.CustomType;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable value object with nine fields. Only analytics and urlAction may be null; the
 * constructor checks the other seven.
 */
public class ContentFeedItemProductOfferActivationDetails implements GraphqlFragment {
  /**
   * GraphQL text of the fragment this class mirrors. Its top-level fields appear in the same order
   * as $responseFields. Each nested selection spreads exactly one named fragment, which the
   * matching nested Fragments class holds as a typed object.
   */
  public static final String FRAGMENT_DEFINITION = "fragment contentFeedItemProductOfferActivationDetails on ContentFeedItemProductOfferActivation {\n"
      + "  __typename\n"
      + "  id\n"
      + "  activationDetails {\n"
      + "    __typename\n"
      + "    ... offerItemActivationDetails\n"
      + "  }\n"
      + "  analytics {\n"
      + "    __typename\n"
      + "    ... analyticPropertyDetails\n"
      + "  }\n"
      + "  image {\n"
      + "    __typename\n"
      + "    ... imageDetails\n"
      + "  }\n"
      + "  title\n"
      + "  subtitle\n"
      + "  cashBack {\n"
      + "    __typename\n"
      + "    ... cashBackRepresentableDetails\n"
      + "  }\n"
      + "  urlAction {\n"
      + "    __typename\n"
      + "    ...urlActionDetails\n"
      + "  }\n"
      + "}";

  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.forObject("activationDetails", "activationDetails", null, false, Collections.emptyList()),
    ResponseField.forList("analytics", "analytics", null, true, Collections.emptyList()),
    ResponseField.forObject("image", "image", null, false, Collections.emptyList()),
    ResponseField.forString("title", "title", null, false, Collections.emptyList()),
    ResponseField.forString("subtitle", "subtitle", null, false, Collections.emptyList()),
    ResponseField.forObject("cashBack", "cashBack", null, false, Collections.emptyList()),
    ResponseField.forObject("urlAction", "urlAction", null, true, Collections.emptyList())
  };

  final @NotNull String __typename;

  /**
   * Carried as a String but read and written through the ID custom type instead of as a plain
   * string.
   */
  final @NotNull String id;

  final @NotNull ActivationDetails activationDetails;

  /**
   * A null list and an empty list are kept apart: equals treats them as different, and hashCode
   * gives 0 for null but 1 for an empty List.
   */
  final @Nullable List<Analytic> analytics;

  final @NotNull Image image;

  final @NotNull String title;

  final @NotNull String subtitle;

  final @NotNull CashBack cashBack;

  /**
   * Null when the response had no urlAction. The marshaller then writes an explicit null object
   * for it instead of skipping the field.
   */
  final @Nullable UrlAction urlAction;

  /**
   * Cached description, filled on the first toString call. It is volatile so that other threads
   * see the finished string reference.
   */
  private transient volatile String $toString;

  /**
   * Cached hash value. It is meaningful only once $hashCodeMemoized reads true.
   */
  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode has been stored. Volatile ordering then guarantees that a thread
   * which reads true also sees the stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Required arguments go through Utils.checkNotNull, which fails with the quoted message naming
   * the missing field. The two nullable arguments are assigned as given, so the analytics field
   * refers to the caller's own list object.
   */
  public ContentFeedItemProductOfferActivationDetails(@NotNull String __typename, @NotNull String id,
      @NotNull ActivationDetails activationDetails, @Nullable List<Analytic> analytics,
      @NotNull Image image, @NotNull String title, @NotNull String subtitle,
      @NotNull CashBack cashBack, @Nullable UrlAction urlAction) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.activationDetails = Utils.checkNotNull(activationDetails, "activationDetails == null");
    this.analytics = analytics;
    this.image = Utils.checkNotNull(image, "image == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.subtitle = Utils.checkNotNull(subtitle, "subtitle == null");
    this.cashBack = Utils.checkNotNull(cashBack, "cashBack == null");
    this.urlAction = urlAction;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @NotNull String id() {
    return this.id;
  }

  public @NotNull ActivationDetails activationDetails() {
    return this.activationDetails;
  }

  public @Nullable List<Analytic> analytics() {
    return this.analytics;
  }

  public @NotNull Image image() {
    return this.image;
  }

  public @NotNull String title() {
    return this.title;
  }

  public @NotNull String subtitle() {
    return this.subtitle;
  }

  public @NotNull CashBack cashBack() {
    return this.cashBack;
  }

  public @Nullable UrlAction urlAction() {
    return this.urlAction;
  }

  /**
   * Returns a callback and writes nothing yet. Fields are emitted only when the caller invokes
   * marshal on the returned object, in the same order as $responseFields, each paired with its
   * descriptor by index.
   */
  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The cast works only while entry [1] is built with forCustomType, so the writer can apply
        // the ID custom-type adapter.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeObject($responseFields[2], activationDetails.marshaller());
        // The list writer receives the items untyped, so the loop casts them back to
        // List<Analytic>. Each element is then written as a nested object through its own
        // marshaller, which produces its __typename and fragment fields.
        writer.writeList($responseFields[3], analytics, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Analytic $item : (List<Analytic>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeObject($responseFields[4], image.marshaller());
        writer.writeString($responseFields[5], title);
        writer.writeString($responseFields[6], subtitle);
        writer.writeObject($responseFields[7], cashBack.marshaller());
        // Passing null records urlAction as absent instead of calling marshaller() on a null
        // reference.
        writer.writeObject($responseFields[8], urlAction != null ? urlAction.marshaller() : null);
      }
    };
  }

  /**
   * Builds the description on the first call and returns the cached string afterwards. A race
   * between threads can only cause it to be built more than once. A null analytics or urlAction
   * prints as "null" through string concatenation.
   */
  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "ContentFeedItemProductOfferActivationDetails{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "activationDetails=" + activationDetails + ", "
        + "analytics=" + analytics + ", "
        + "image=" + image + ", "
        + "title=" + title + ", "
        + "subtitle=" + subtitle + ", "
        + "cashBack=" + cashBack + ", "
        + "urlAction=" + urlAction
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof ContentFeedItemProductOfferActivationDetails) {
      ContentFeedItemProductOfferActivationDetails that = (ContentFeedItemProductOfferActivationDetails) obj;
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.activationDetails.equals(that.activationDetails)
       && ((this.analytics == null) ? (that.analytics == null) : this.analytics.equals(that.analytics))
       && this.image.equals(that.image)
       && this.title.equals(that.title)
       && this.subtitle.equals(that.subtitle)
       && this.cashBack.equals(that.cashBack)
       && ((this.urlAction == null) ? (that.urlAction == null) : this.urlAction.equals(that.urlAction));
    }
    return false;
  }

  /**
   * Uses exactly the fields equals compares, so equal objects hash equally. Each step multiplies
   * by 1000003 and XORs in the next field's hash, and int overflow wraps silently. A null optional
   * field contributes 0.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Worked start: h = 1 becomes 1000003 before the first XOR. If __typename hashed to 0, the
      // next multiply would give 1000006000009, which wraps within int range.
      int h = 1;
      h = h * 1000003;
      h ^= __typename.hashCode();
      h = h * 1000003;
      h ^= id.hashCode();
      h = h * 1000003;
      h ^= activationDetails.hashCode();
      h = h * 1000003;
      h ^= (analytics == null) ? 0 : analytics.hashCode();
      h = h * 1000003;
      h ^= image.hashCode();
      h = h * 1000003;
      h ^= title.hashCode();
      h = h * 1000003;
      h ^= subtitle.hashCode();
      h = h * 1000003;
      h ^= cashBack.hashCode();
      h = h * 1000003;
      h ^= (urlAction == null) ? 0 : urlAction.hashCode();
      // The hash must be written before the flag. Reversing these two writes would let another
      // thread see the flag set and return a hash of 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Required activationDetails object: its own __typename plus an offerItemActivationDetails
   * fragment read from the same response object.
   */
  public static class ActivationDetails {
    /**
     * Descriptors for this object's own fields. The marshaller and Mapper both use entry [0] for
     * __typename.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String __typename;

    /**
     * Typed view of the fields the spread fragment contributes. Those fields come from this same
     * response object, not from a child object.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ActivationDetails(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then runs the fragment marshaller against the same writer. The fragment's
     * fields therefore land inside this activationDetails object rather than in a nested one.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Copying the field to a local means the null check and the marshal call see the same
          // reference.
          final ContentFeedItemProductOfferActivationDetails.ActivationDetails.Fragments $fragments = fragments;
          if ($fragments != null) {
            $fragments.marshaller().marshal(writer);
          }
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ActivationDetails{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Two ActivationDetails are equal when both the type name and the fragment holder match.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof ContentFeedItemProductOfferActivationDetails.ActivationDetails) {
        ContentFeedItemProductOfferActivationDetails.ActivationDetails that = (ContentFeedItemProductOfferActivationDetails.ActivationDetails) obj;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Same multiply-by-1000003-and-XOR scheme as the outer class, over two fields: ((1000003 ^
     * typenameHash) * 1000003) ^ fragmentsHash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h = h * 1000003;
        h ^= __typename.hashCode();
        h = h * 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One slot per fragment spread in this selection. Here there is just the required
     * offerItemActivationDetails.
     */
    public static class Fragments {
      final @NotNull OfferItemActivationDetails offerItemActivationDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull OfferItemActivationDetails offerItemActivationDetails) {
        this.offerItemActivationDetails = Utils.checkNotNull(offerItemActivationDetails, "offerItemActivationDetails == null");
      }

      public @NotNull OfferItemActivationDetails offerItemActivationDetails() {
        return this.offerItemActivationDetails;
      }

      /**
       * writeFragment hands the fragment's own marshaller to the writer, so the fragment emits its
       * fields at this object's level.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final OfferItemActivationDetails $offerItemActivationDetails = offerItemActivationDetails;
            if ($offerItemActivationDetails != null) {
              writer.writeFragment($offerItemActivationDetails.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "offerItemActivationDetails=" + offerItemActivationDetails
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object obj) {
        if (obj == this) {
          return true;
        }
        if (obj instanceof ContentFeedItemProductOfferActivationDetails.ActivationDetails.Fragments) {
          ContentFeedItemProductOfferActivationDetails.ActivationDetails.Fragments that = (ContentFeedItemProductOfferActivationDetails.ActivationDetails.Fragments) obj;
          return this.offerItemActivationDetails.equals(that.offerItemActivationDetails);
        }
        return false;
      }

      /**
       * Worked value: with a single field, h = 1000003 ^ fieldHash, so a field hash of 3 gives
       * 1000003 ^ 3 = 1000000.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h = h * 1000003;
          h ^= offerItemActivationDetails.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Reads the spread through a forFragment descriptor keyed on __typename. The callback
       * delegates to the fragment type's own Mapper, which is created once per instance of this
       * Mapper and reused on every call.
       */
      public static final class Mapper implements ResponseFieldMapper<ContentFeedItemProductOfferActivationDetails.ActivationDetails.Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final OfferItemActivationDetails.Mapper offerItemActivationDetailsFieldMapper = new OfferItemActivationDetails.Mapper();

        @Override
        public ContentFeedItemProductOfferActivationDetails.ActivationDetails.Fragments map(ResponseReader reader) {
          OfferItemActivationDetails offerItemActivationDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<OfferItemActivationDetails>() {
            @Override
            public OfferItemActivationDetails read(ResponseReader reader) {
              return offerItemActivationDetailsFieldMapper.map(reader);
            }
          });
          // The fragment value read above goes straight into the constructor, which rejects null.
          return new ContentFeedItemProductOfferActivationDetails.ActivationDetails.Fragments(offerItemActivationDetails);
        }
      }
    }

    /**
     * Builds an ActivationDetails from the reader positioned on the activationDetails object.
     */
    public static final class Mapper implements ResponseFieldMapper<ContentFeedItemProductOfferActivationDetails.ActivationDetails> {
      final ContentFeedItemProductOfferActivationDetails.ActivationDetails.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemProductOfferActivationDetails.ActivationDetails.Fragments.Mapper();

      @Override
      public ContentFeedItemProductOfferActivationDetails.ActivationDetails map(ResponseReader reader) {
        // __typename is read first. The same reader is then passed unchanged to the fragments
        // mapper, so the fragment's fields come from this object.
        String __typename = reader.readString($responseFields[0]);
        ContentFeedItemProductOfferActivationDetails.ActivationDetails.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new ContentFeedItemProductOfferActivationDetails.ActivationDetails(__typename, fragments);
      }
    }
  }

  /**
   * Element type of the optional analytics list. Each element pairs its __typename with an
   * analyticPropertyDetails fragment.
   */
  public static class Analytic {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Analytic(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    /**
     * Called once per list element by the outer marshaller's ListWriter. It writes the element's
     * __typename, then its fragment fields into the same element object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          final ContentFeedItemProductOfferActivationDetails.Analytic.Fragments $fragments = fragments;
          if ($fragments != null) {
            $fragments.marshaller().marshal(writer);
          }
        }
      };
    }

    /**
     * Like the other nested types, it caches the text on the first call and reuses it afterwards.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Analytic{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Element equality decides list equality for the outer analytics field, because List.equals
     * compares elements pairwise.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof ContentFeedItemProductOfferActivationDetails.Analytic) {
        ContentFeedItemProductOfferActivationDetails.Analytic that = (ContentFeedItemProductOfferActivationDetails.Analytic) obj;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * This value feeds the outer analytics list's hash, since List.hashCode combines element
     * hashes in order.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h = h * 1000003;
        h ^= __typename.hashCode();
        h = h * 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds the one required analyticPropertyDetails fragment read from an analytics element.
     */
    public static class Fragments {
      final @NotNull AnalyticPropertyDetails analyticPropertyDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull AnalyticPropertyDetails analyticPropertyDetails) {
        this.analyticPropertyDetails = Utils.checkNotNull(analyticPropertyDetails, "analyticPropertyDetails == null");
      }

      public @NotNull AnalyticPropertyDetails analyticPropertyDetails() {
        return this.analyticPropertyDetails;
      }

      /**
       * Emits the fragment through writeFragment so its properties sit beside the element's
       * __typename.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final AnalyticPropertyDetails $analyticPropertyDetails = analyticPropertyDetails;
            if ($analyticPropertyDetails != null) {
              writer.writeFragment($analyticPropertyDetails.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "analyticPropertyDetails=" + analyticPropertyDetails
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object obj) {
        if (obj == this) {
          return true;
        }
        if (obj instanceof ContentFeedItemProductOfferActivationDetails.Analytic.Fragments) {
          ContentFeedItemProductOfferActivationDetails.Analytic.Fragments that = (ContentFeedItemProductOfferActivationDetails.Analytic.Fragments) obj;
          return this.analyticPropertyDetails.equals(that.analyticPropertyDetails);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h = h * 1000003;
          h ^= analyticPropertyDetails.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Reads the analyticPropertyDetails spread on the current list element, using a mapper
       * created once per instance of this Mapper.
       */
      public static final class Mapper implements ResponseFieldMapper<ContentFeedItemProductOfferActivationDetails.Analytic.Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final AnalyticPropertyDetails.Mapper analyticPropertyDetailsFieldMapper = new AnalyticPropertyDetails.Mapper();

        @Override
        public ContentFeedItemProductOfferActivationDetails.Analytic.Fragments map(ResponseReader reader) {
          AnalyticPropertyDetails analyticPropertyDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AnalyticPropertyDetails>() {
            @Override
            public AnalyticPropertyDetails read(ResponseReader reader) {
              return analyticPropertyDetailsFieldMapper.map(reader);
            }
          });
          // The constructor enforces that the fragment was actually read.
          return new ContentFeedItemProductOfferActivationDetails.Analytic.Fragments(analyticPropertyDetails);
        }
      }
    }

    /**
     * Maps one analytics element. It is invoked by the outer Mapper's list reader for each
     * element.
     */
    public static final class Mapper implements ResponseFieldMapper<ContentFeedItemProductOfferActivationDetails.Analytic> {
      final ContentFeedItemProductOfferActivationDetails.Analytic.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemProductOfferActivationDetails.Analytic.Fragments.Mapper();

      @Override
      public ContentFeedItemProductOfferActivationDetails.Analytic map(ResponseReader reader) {
        // The element's __typename comes first. The fragment mapper then reads from the same
        // element reader.
        String __typename = reader.readString($responseFields[0]);
        ContentFeedItemProductOfferActivationDetails.Analytic.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new ContentFeedItemProductOfferActivationDetails.Analytic(__typename, fragments);
      }
    }
  }

  /**
   * Required image object: its __typename plus an imageDetails fragment taken from that same
   * object.
   */
  public static class Image {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Image(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then the imageDetails fragment, both into the image object being
     * marshalled.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          final ContentFeedItemProductOfferActivationDetails.Image.Fragments $fragments = fragments;
          if ($fragments != null) {
            $fragments.marshaller().marshal(writer);
          }
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Image equality requires an equal type name and equal imageDetails content.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof ContentFeedItemProductOfferActivationDetails.Image) {
        ContentFeedItemProductOfferActivationDetails.Image that = (ContentFeedItemProductOfferActivationDetails.Image) obj;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Cached after the first call, using the two-field form of the shared hashing scheme.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h = h * 1000003;
        h ^= __typename.hashCode();
        h = h * 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds the required imageDetails fragment for the image object.
     */
    public static class Fragments {
      final @NotNull ImageDetails imageDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull ImageDetails imageDetails) {
        this.imageDetails = Utils.checkNotNull(imageDetails, "imageDetails == null");
      }

      public @NotNull ImageDetails imageDetails() {
        return this.imageDetails;
      }

      /**
       * The fragment's own marshaller decides which image fields are written. This level only
       * forwards it with writeFragment.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ImageDetails $imageDetails = imageDetails;
            if ($imageDetails != null) {
              writer.writeFragment($imageDetails.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "imageDetails=" + imageDetails
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object obj) {
        if (obj == this) {
          return true;
        }
        if (obj instanceof ContentFeedItemProductOfferActivationDetails.Image.Fragments) {
          ContentFeedItemProductOfferActivationDetails.Image.Fragments that = (ContentFeedItemProductOfferActivationDetails.Image.Fragments) obj;
          return this.imageDetails.equals(that.imageDetails);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h = h * 1000003;
          h ^= imageDetails.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Maps the imageDetails spread using a forFragment descriptor and a reusable ImageDetails
       * mapper.
       */
      public static final class Mapper implements ResponseFieldMapper<ContentFeedItemProductOfferActivationDetails.Image.Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final ImageDetails.Mapper imageDetailsFieldMapper = new ImageDetails.Mapper();

        @Override
        public ContentFeedItemProductOfferActivationDetails.Image.Fragments map(ResponseReader reader) {
          ImageDetails imageDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ImageDetails>() {
            @Override
            public ImageDetails read(ResponseReader reader) {
              return imageDetailsFieldMapper.map(reader);
            }
          });
          return new ContentFeedItemProductOfferActivationDetails.Image.Fragments(imageDetails);
        }
      }
    }

    /**
     * Decodes the image object: the type name first, then the fragment through the shared
     * fragments mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<ContentFeedItemProductOfferActivationDetails.Image> {
      final ContentFeedItemProductOfferActivationDetails.Image.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemProductOfferActivationDetails.Image.Fragments.Mapper();

      @Override
      public ContentFeedItemProductOfferActivationDetails.Image map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        ContentFeedItemProductOfferActivationDetails.Image.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new ContentFeedItemProductOfferActivationDetails.Image(__typename, fragments);
      }
    }
  }

  /**
   * Required cashBack object: its __typename plus a cashBackRepresentableDetails fragment from the
   * same object.
   */
  public static class CashBack {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CashBack(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    /**
     * Same write order as the other nested types: the type name, then the fragment fields at the
     * same level.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          final ContentFeedItemProductOfferActivationDetails.CashBack.Fragments $fragments = fragments;
          if ($fragments != null) {
            $fragments.marshaller().marshal(writer);
          }
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CashBack{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Equal only when the type names match and the cashBackRepresentableDetails values compare
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof ContentFeedItemProductOfferActivationDetails.CashBack) {
        ContentFeedItemProductOfferActivationDetails.CashBack that = (ContentFeedItemProductOfferActivationDetails.CashBack) obj;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h = h * 1000003;
        h ^= __typename.hashCode();
        h = h * 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds the required cashBackRepresentableDetails fragment of the cashBack object.
     */
    public static class Fragments {
      final @NotNull CashBackRepresentableDetails cashBackRepresentableDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull CashBackRepresentableDetails cashBackRepresentableDetails) {
        this.cashBackRepresentableDetails = Utils.checkNotNull(cashBackRepresentableDetails, "cashBackRepresentableDetails == null");
      }

      public @NotNull CashBackRepresentableDetails cashBackRepresentableDetails() {
        return this.cashBackRepresentableDetails;
      }

      /**
       * Forwards the fragment's marshaller to writeFragment instead of writing its fields here.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final CashBackRepresentableDetails $cashBackRepresentableDetails = cashBackRepresentableDetails;
            if ($cashBackRepresentableDetails != null) {
              writer.writeFragment($cashBackRepresentableDetails.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "cashBackRepresentableDetails=" + cashBackRepresentableDetails
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object obj) {
        if (obj == this) {
          return true;
        }
        if (obj instanceof ContentFeedItemProductOfferActivationDetails.CashBack.Fragments) {
          ContentFeedItemProductOfferActivationDetails.CashBack.Fragments that = (ContentFeedItemProductOfferActivationDetails.CashBack.Fragments) obj;
          return this.cashBackRepresentableDetails.equals(that.cashBackRepresentableDetails);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h = h * 1000003;
          h ^= cashBackRepresentableDetails.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Reads the cashBackRepresentableDetails spread. The ObjectReader callback delegates to the
       * field mapper created once for this Mapper.
       */
      public static final class Mapper implements ResponseFieldMapper<ContentFeedItemProductOfferActivationDetails.CashBack.Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final CashBackRepresentableDetails.Mapper cashBackRepresentableDetailsFieldMapper = new CashBackRepresentableDetails.Mapper();

        @Override
        public ContentFeedItemProductOfferActivationDetails.CashBack.Fragments map(ResponseReader reader) {
          CashBackRepresentableDetails cashBackRepresentableDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CashBackRepresentableDetails>() {
            @Override
            public CashBackRepresentableDetails read(ResponseReader reader) {
              return cashBackRepresentableDetailsFieldMapper.map(reader);
            }
          });
          return new ContentFeedItemProductOfferActivationDetails.CashBack.Fragments(cashBackRepresentableDetails);
        }
      }
    }

    /**
     * Decodes the cashBack object by reading __typename, then handing the same reader to the
     * fragments mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<ContentFeedItemProductOfferActivationDetails.CashBack> {
      final ContentFeedItemProductOfferActivationDetails.CashBack.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemProductOfferActivationDetails.CashBack.Fragments.Mapper();

      @Override
      public ContentFeedItemProductOfferActivationDetails.CashBack map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        ContentFeedItemProductOfferActivationDetails.CashBack.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new ContentFeedItemProductOfferActivationDetails.CashBack(__typename, fragments);
      }
    }
  }

  /**
   * urlAction is optional at the parent level, but once present it must carry both a __typename
   * and a urlActionDetails fragment.
   */
  public static class UrlAction {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UrlAction(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    /**
     * Reached only when the parent's urlAction is non-null, because the parent writes a null
     * object otherwise.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          final ContentFeedItemProductOfferActivationDetails.UrlAction.Fragments $fragments = fragments;
          if ($fragments != null) {
            $fragments.marshaller().marshal(writer);
          }
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UrlAction{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * The parent compares urlAction only after its own null-safe check, so this method runs only
     * when both sides are present or this side is present.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof ContentFeedItemProductOfferActivationDetails.UrlAction) {
        ContentFeedItemProductOfferActivationDetails.UrlAction that = (ContentFeedItemProductOfferActivationDetails.UrlAction) obj;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * The parent uses 0 in place of this value when urlAction is null.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h = h * 1000003;
        h ^= __typename.hashCode();
        h = h * 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds the required urlActionDetails fragment of a present urlAction.
     */
    public static class Fragments {
      final @NotNull UrlActionDetails urlActionDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull UrlActionDetails urlActionDetails) {
        this.urlActionDetails = Utils.checkNotNull(urlActionDetails, "urlActionDetails == null");
      }

      public @NotNull UrlActionDetails urlActionDetails() {
        return this.urlActionDetails;
      }

      /**
       * Writes the urlActionDetails fields through writeFragment at the urlAction level.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final UrlActionDetails $urlActionDetails = urlActionDetails;
            if ($urlActionDetails != null) {
              writer.writeFragment($urlActionDetails.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "urlActionDetails=" + urlActionDetails
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object obj) {
        if (obj == this) {
          return true;
        }
        if (obj instanceof ContentFeedItemProductOfferActivationDetails.UrlAction.Fragments) {
          ContentFeedItemProductOfferActivationDetails.UrlAction.Fragments that = (ContentFeedItemProductOfferActivationDetails.UrlAction.Fragments) obj;
          return this.urlActionDetails.equals(that.urlActionDetails);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h = h * 1000003;
          h ^= urlActionDetails.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Reads the urlActionDetails spread via a forFragment descriptor, delegating to one reused
       * UrlActionDetails mapper.
       */
      public static final class Mapper implements ResponseFieldMapper<ContentFeedItemProductOfferActivationDetails.UrlAction.Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final UrlActionDetails.Mapper urlActionDetailsFieldMapper = new UrlActionDetails.Mapper();

        @Override
        public ContentFeedItemProductOfferActivationDetails.UrlAction.Fragments map(ResponseReader reader) {
          UrlActionDetails urlActionDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<UrlActionDetails>() {
            @Override
            public UrlActionDetails read(ResponseReader reader) {
              return urlActionDetailsFieldMapper.map(reader);
            }
          });
          return new ContentFeedItemProductOfferActivationDetails.UrlAction.Fragments(urlActionDetails);
        }
      }
    }

    /**
     * Decodes a present urlAction object. The outer Mapper calls it through readObject.
     */
    public static final class Mapper implements ResponseFieldMapper<ContentFeedItemProductOfferActivationDetails.UrlAction> {
      final ContentFeedItemProductOfferActivationDetails.UrlAction.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemProductOfferActivationDetails.UrlAction.Fragments.Mapper();

      @Override
      public ContentFeedItemProductOfferActivationDetails.UrlAction map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        ContentFeedItemProductOfferActivationDetails.UrlAction.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new ContentFeedItemProductOfferActivationDetails.UrlAction(__typename, fragments);
      }
    }
  }

  /**
   * Entry point for decoding a fragment result. Fields are read by index in $responseFields order.
   * Each nested object goes through a per-type mapper held in a final field, created once per
   * Mapper instance and reused across map calls.
   */
  public static final class Mapper implements ResponseFieldMapper<ContentFeedItemProductOfferActivationDetails> {
    final ActivationDetails.Mapper activationDetailsFieldMapper = new ActivationDetails.Mapper();

    final Analytic.Mapper analyticFieldMapper = new Analytic.Mapper();

    final Image.Mapper imageFieldMapper = new Image.Mapper();

    final CashBack.Mapper cashBackFieldMapper = new CashBack.Mapper();

    final UrlAction.Mapper urlActionFieldMapper = new UrlAction.Mapper();

    @Override
    public ContentFeedItemProductOfferActivationDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The cast to CustomTypeField lets the reader apply the ID custom type and return it as a
      // String.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final ActivationDetails activationDetails = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<ActivationDetails>() {
        @Override
        public ActivationDetails read(ResponseReader reader) {
          return activationDetailsFieldMapper.map(reader);
        }
      });
      // The list reader invokes this callback once per element. Each element is read as an object
      // and turned into an Analytic by the shared analyticFieldMapper.
      final List<Analytic> analytics = reader.readList($responseFields[3], new ResponseReader.ListReader<Analytic>() {
        @Override
        public Analytic read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Analytic>() {
            @Override
            public Analytic read(ResponseReader reader) {
              return analyticFieldMapper.map(reader);
            }
          });
        }
      });
      final Image image = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Image>() {
        @Override
        public Image read(ResponseReader reader) {
          return imageFieldMapper.map(reader);
        }
      });
      final String title = reader.readString($responseFields[5]);
      final String subtitle = reader.readString($responseFields[6]);
      final CashBack cashBack = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<CashBack>() {
        @Override
        public CashBack read(ResponseReader reader) {
          return cashBackFieldMapper.map(reader);
        }
      });
      // urlAction is optional. Whatever readObject returns for it, including null, is passed to
      // the constructor as is.
      final UrlAction urlAction = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<UrlAction>() {
        @Override
        public UrlAction read(ResponseReader reader) {
          return urlActionFieldMapper.map(reader);
        }
      });
      // Arguments follow the constructor's parameter order. Any null for one of the seven required
      // fields is rejected there, so a missing required value surfaces as a failure instead of a
      // partly filled object.
      return new ContentFeedItemProductOfferActivationDetails(__typename, id, activationDetails, analytics, image, title, subtitle, cashBack, urlAction);
    }
  }
}

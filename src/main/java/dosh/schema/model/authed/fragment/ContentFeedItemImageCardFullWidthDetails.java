/*
 * Holds one full-width image card from a GraphQL response as a tree of immutable value objects,
 * and converts that tree to and from Apollo's response reader and writer. Reading starts at the
 * top-level Mapper, which asks the reader for each field in the order of the static
 * $responseFields array and hands nested objects to the nested mappers it keeps as fields. Writing
 * goes the other way through marshaller(), which emits the same fields in the same index order,
 * and each nested object writes itself. Nested objects that carry a fragment spread keep that data
 * in a Fragments wrapper, which is read from and written into the parent's own object rather than
 * a separate key. Every class caches its toString and hashCode lazily in volatile fields that are
 * derived only from final fields.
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

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Root value of the card. Four fields are required and checked in the constructor: __typename, id,
 * cardImage and aspectRatio. The fields analytics, urlAction and variations may be null, which
 * matches the optional flag on their entries in $responseFields.
 */
public class ContentFeedItemImageCardFullWidthDetails implements GraphqlFragment {
  /**
   * Query text for the fragment, to be embedded in operations that use it. Each selection here has
   * a matching entry in $responseFields, and nested spreads name other fragments that the nested
   * Fragments wrappers read. Because it refers to the variable $isWeb, any operation including
   * this text must declare that variable, as GraphQL requires every used variable to be defined.
   */
  public static final String FRAGMENT_DEFINITION =
      "fragment contentFeedItemImageCardFullWidthDetails on ContentFeedItemImageCardFullWidth {\n"
          + "  __typename\n"
          + "  id\n"
          + "  analytics {\n"
          + "    __typename\n"
          + "    ... analyticPropertyDetails\n"
          + "  }\n"
          + "  cardImage {\n"
          + "    __typename\n"
          + "    ... imageDetails\n"
          + "  }\n"
          + "  urlAction {\n"
          + "    __typename\n"
          + "    ...urlActionDetails\n"
          + "  }\n"
          + "  aspectRatio {\n"
          + "    __typename\n"
          + "    height\n"
          + "    width\n"
          + "  }\n"
          + "  variations @include(if: $isWeb) {\n"
          + "    __typename\n"
          + "    desktop {\n"
          + "      __typename\n"
          + "      ... fullWidthAssetDetails\n"
          + "    }\n"
          + "    tablet {\n"
          + "      __typename\n"
          + "      ... fullWidthAssetDetails\n"
          + "    }\n"
          + "  }\n"
          + "}";

  static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forList("analytics", "analytics", null, true, Collections.emptyList()), ResponseField.forObject("cardImage", "cardImage", null, false, Collections.emptyList()), ResponseField.forObject("urlAction", "urlAction", null, true, Collections.emptyList()), ResponseField.forObject("aspectRatio", "aspectRatio", null, false, Collections.emptyList()), ResponseField.forObject("variations", "variations", null, true, Arrays.asList(new ResponseField.Condition[] {
      ResponseField.Condition.booleanCondition("isWeb", false)
  }))};

  /**
   * Concrete GraphQL type name reported for this object; required, so the constructor rejects
   * null.
   */
  final String __typename;

  /**
   * Server identifier, read through the ID custom scalar and held as a String after the cast in
   * Mapper.
   */
  final String id;

  /**
   * May be null; when present, each element wraps one analyticPropertyDetails fragment.
   */
  final List<Analytic> analytics;

  final CardImage cardImage;

  /**
   * Optional object; marshaller and equals both test it for null before using it.
   */
  final UrlAction urlAction;

  /**
   * Required pair of integer dimensions; see AspectRatio.
   */
  final AspectRatio aspectRatio;

  /**
   * Filled only when the isWeb condition lets the field into the selection, otherwise it is
   * expected to be null.
   */
  final Variations variations;

  /**
   * Built on first toString call. All fields it reads are final, so once built it stays correct;
   * two threads racing here may each build an equal string, and either result is acceptable.
   */
  private transient volatile String $toString;

  /**
   * Memoized hash; meaningful only after $hashCodeMemoized has been set to true.
   */
  private transient volatile int $hashCode;

  /**
   * Set after $hashCode is stored. Because both fields are volatile, a thread that reads true here
   * also sees the stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Stores each argument by reference, without copying. The analytics list should not be changed
   * afterwards, or cached hashCode and toString values would no longer match its contents.
   */
  public ContentFeedItemImageCardFullWidthDetails(String __typename, String id,
      List<Analytic> analytics, CardImage cardImage,
      UrlAction urlAction, AspectRatio aspectRatio,
      Variations variations) {
    // Required fields go through checkNotNull, so a missing value fails here at construction time
    // with the given message instead of later inside equals or hashCode.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    // No check here; analytics, urlAction and variations accept null.
    this.analytics = analytics;
    this.cardImage = Utils.checkNotNull(cardImage, "cardImage == null");
    this.urlAction = urlAction;
    this.aspectRatio = Utils.checkNotNull(aspectRatio, "aspectRatio == null");
    this.variations = variations;
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public List<Analytic> analytics() {
    return this.analytics;
  }

  public CardImage cardImage() {
    return this.cardImage;
  }

  public UrlAction urlAction() {
    return this.urlAction;
  }

  public AspectRatio aspectRatio() {
    return this.aspectRatio;
  }

  public Variations variations() {
    return this.variations;
  }

  /**
   * Returns a new callback on every call and writes nothing until marshal runs. The writes follow
   * $responseFields indices 0 to 6, which is the order Mapper reads them in.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], ContentFeedItemImageCardFullWidthDetails.this.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], ContentFeedItemImageCardFullWidthDetails.this.id);
        // Each list element writes itself as an object item through its own marshaller. The raw
        // List parameter is cast back to Analytic because the ListWriter interface is not typed.
        writer.writeList($responseFields[2], ContentFeedItemImageCardFullWidthDetails.this.analytics, new ResponseWriter.ListWriter() {
              public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (ContentFeedItemImageCardFullWidthDetails.Analytic $item : (List<ContentFeedItemImageCardFullWidthDetails.Analytic>) items)
                  listItemWriter.writeObject($item.marshaller()); 
              }
            });
        // cardImage and aspectRatio can call marshaller directly since the constructor guarantees
        // they are non-null.
        writer.writeObject($responseFields[3], ContentFeedItemImageCardFullWidthDetails.this.cardImage.marshaller());
        // Optional object: a null field passes a null marshaller to the writer instead of
        // dereferencing it.
        writer.writeObject($responseFields[4], (ContentFeedItemImageCardFullWidthDetails.this.urlAction != null) ? ContentFeedItemImageCardFullWidthDetails.this.urlAction.marshaller() : null);
        writer.writeObject($responseFields[5], ContentFeedItemImageCardFullWidthDetails.this.aspectRatio.marshaller());
        // variations is written as null when it was never selected or not present, keeping the
        // output shape aligned with the descriptor.
        writer.writeObject($responseFields[6], (ContentFeedItemImageCardFullWidthDetails.this.variations != null) ? ContentFeedItemImageCardFullWidthDetails.this.variations.marshaller() : null);
      }
    };
  }

  /**
   * Nested objects contribute their own cached toString output, so the first call walks the whole
   * tree and later calls return the stored string.
   */
  public String toString() {
    if (this.$toString == null)
      this.$toString = "ContentFeedItemImageCardFullWidthDetails{__typename=" + this.__typename + ", id=" + this.id + ", analytics=" + this.analytics + ", cardImage=" + this.cardImage + ", urlAction=" + this.urlAction + ", aspectRatio=" + this.aspectRatio + ", variations=" + this.variations + "}"; 
    return this.$toString;
  }

  /**
   * Compares every field. Optional fields count as equal when both are null, and nested objects
   * are compared through their own equals, so two trees are equal only when all of their leaves
   * match.
   */
  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof ContentFeedItemImageCardFullWidthDetails) {
      ContentFeedItemImageCardFullWidthDetails that = (ContentFeedItemImageCardFullWidthDetails)o;
      return (this.__typename.equals(that.__typename) && this.id.equals(that.id) && ((this.analytics == null) ? (that.analytics == null) : this.analytics.equals(that.analytics)) && this.cardImage.equals(that.cardImage) && ((this.urlAction == null) ? (that.urlAction == null) : this.urlAction.equals(that.urlAction)) && this.aspectRatio.equals(that.aspectRatio) && ((this.variations == null) ? (that.variations == null) : this.variations.equals(that.variations)));
    } 
    return false;
  }

  /**
   * For each field in turn the running value is multiplied by 1000003 and then XORed with that
   * field's hash; a null optional field contributes 0. For example, a null variations only
   * multiplies the running value and adds nothing. Overflow wraps as in Java int arithmetic. The
   * hash uses the same fields as equals, so equal objects get equal hashes.
   */
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= ((this.analytics == null) ? 0 : this.analytics.hashCode());
      h *= 1000003;
      h ^= this.cardImage.hashCode();
      h *= 1000003;
      h ^= ((this.urlAction == null) ? 0 : this.urlAction.hashCode());
      h *= 1000003;
      h ^= this.aspectRatio.hashCode();
      h *= 1000003;
      h ^= ((this.variations == null) ? 0 : this.variations.hashCode());
      // The hash is stored before the flag is set. In the reverse order, another thread could see
      // the flag as true while $hashCode still held its default 0.
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }

  /**
   * Builds the root object from a ResponseReader. The nested mappers are created once per Mapper
   * instance and reused for every object it reads.
   */
  public static final class Mapper implements ResponseFieldMapper<ContentFeedItemImageCardFullWidthDetails> {
    /**
     * Used once for each element of the analytics list.
     */
    final ContentFeedItemImageCardFullWidthDetails.Analytic.Mapper analyticFieldMapper = new ContentFeedItemImageCardFullWidthDetails.Analytic.Mapper();

    final ContentFeedItemImageCardFullWidthDetails.CardImage.Mapper cardImageFieldMapper = new ContentFeedItemImageCardFullWidthDetails.CardImage.Mapper();

    final ContentFeedItemImageCardFullWidthDetails.UrlAction.Mapper urlActionFieldMapper = new ContentFeedItemImageCardFullWidthDetails.UrlAction.Mapper();

    final ContentFeedItemImageCardFullWidthDetails.AspectRatio.Mapper aspectRatioFieldMapper = new ContentFeedItemImageCardFullWidthDetails.AspectRatio.Mapper();

    final ContentFeedItemImageCardFullWidthDetails.Variations.Mapper variationsFieldMapper = new ContentFeedItemImageCardFullWidthDetails.Variations.Mapper();

    /**
     * Constructor arguments are evaluated left to right, so the reader is asked for fields in
     * index order 0 to 6, which is the same order marshaller writes them. A required field that
     * comes back null is rejected by the constructor.
     */
    public ContentFeedItemImageCardFullWidthDetails map(ResponseReader reader) {
      // The list reader reads each element as an object and passes the element's reader to
      // analyticFieldMapper, producing one Analytic per list entry.
      return new ContentFeedItemImageCardFullWidthDetails(reader.readString($responseFields[0]), (String)reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]), reader.readList($responseFields[2], new ResponseReader.ListReader<ContentFeedItemImageCardFullWidthDetails.Analytic>() {
              public ContentFeedItemImageCardFullWidthDetails.Analytic read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.<ContentFeedItemImageCardFullWidthDetails.Analytic>readObject(new ResponseReader.ObjectReader<ContentFeedItemImageCardFullWidthDetails.Analytic>() {
                      public ContentFeedItemImageCardFullWidthDetails.Analytic read(ResponseReader reader) {
                        // Refers to the enclosing Mapper's field, so every element reuses the same
                        // nested mapper.
                        return ContentFeedItemImageCardFullWidthDetails.Mapper.this.analyticFieldMapper.map(reader);
                      }
                    });
              }
            }), (ContentFeedItemImageCardFullWidthDetails.CardImage)reader.readObject($responseFields[3], new ResponseReader.ObjectReader<ContentFeedItemImageCardFullWidthDetails.CardImage>() {
              // Reads the card image object and passes its reader on to the CardImage mapper.
              public ContentFeedItemImageCardFullWidthDetails.CardImage read(ResponseReader reader) {
                return ContentFeedItemImageCardFullWidthDetails.Mapper.this.cardImageFieldMapper.map(reader);
              }
            }), (ContentFeedItemImageCardFullWidthDetails.UrlAction)reader.readObject($responseFields[4], new ResponseReader.ObjectReader<ContentFeedItemImageCardFullWidthDetails.UrlAction>() {
              public ContentFeedItemImageCardFullWidthDetails.UrlAction read(ResponseReader reader) {
                return ContentFeedItemImageCardFullWidthDetails.Mapper.this.urlActionFieldMapper.map(reader);
              }
            }), (ContentFeedItemImageCardFullWidthDetails.AspectRatio)reader.readObject($responseFields[5], new ResponseReader.ObjectReader<ContentFeedItemImageCardFullWidthDetails.AspectRatio>() {
              // The nested mapper reads __typename, height and width; see AspectRatio.Mapper.
              public ContentFeedItemImageCardFullWidthDetails.AspectRatio read(ResponseReader reader) {
                return ContentFeedItemImageCardFullWidthDetails.Mapper.this.aspectRatioFieldMapper.map(reader);
              }
            }), (ContentFeedItemImageCardFullWidthDetails.Variations)reader.readObject($responseFields[6], new ResponseReader.ObjectReader<ContentFeedItemImageCardFullWidthDetails.Variations>() {
              // Called for the conditional variations object; the resulting Variations holds
              // optional desktop and tablet entries.
              public ContentFeedItemImageCardFullWidthDetails.Variations read(ResponseReader reader) {
                return ContentFeedItemImageCardFullWidthDetails.Mapper.this.variationsFieldMapper.map(reader);
              }
            }));
    }
  }

  /**
   * One analytics entry: its type name plus a Fragments wrapper around the analyticPropertyDetails
   * spread.
   */
  public static class Analytic {
    /**
     * Only index 0 is read or written by this class; the spread itself is read by Fragments.Mapper
     * through its own descriptor.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

    final String __typename;

    /**
     * Private and non-null; reached through fragments().
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Analytic(String __typename, Fragments fragments) {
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
     * Writes __typename and then lets the fragment write its own fields into the same object, so
     * the spread's fields sit beside __typename instead of under a separate key.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], ContentFeedItemImageCardFullWidthDetails.Analytic.this.__typename);
          ContentFeedItemImageCardFullWidthDetails.Analytic.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if (this.$toString == null)
        this.$toString = "Analytic{__typename=" + this.__typename + ", fragments=" + this.fragments + "}"; 
      return this.$toString;
    }

    /**
     * Equal when both the type name and the wrapped fragment are equal.
     */
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Analytic) {
        Analytic that = (Analytic)o;
        return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
      } 
      return false;
    }

    /**
     * Same multiply-then-XOR scheme as the root class, applied over two fields.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }

    /**
     * Passes the same reader to the fragments mapper, so the spread's data comes from this entry's
     * own object.
     */
    public static final class Mapper implements ResponseFieldMapper<ContentFeedItemImageCardFullWidthDetails.Analytic> {
      final ContentFeedItemImageCardFullWidthDetails.Analytic.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemImageCardFullWidthDetails.Analytic.Fragments.Mapper();

      public ContentFeedItemImageCardFullWidthDetails.Analytic map(ResponseReader reader) {
        return new ContentFeedItemImageCardFullWidthDetails.Analytic(reader.readString(ContentFeedItemImageCardFullWidthDetails.Analytic.$responseFields[0]), this.fragmentsFieldMapper.map(reader));
      }
    }

    /**
     * Wrapper for the analyticPropertyDetails spread. The constructor requires it to be non-null,
     * so every Analytic holds a usable fragment.
     */
    public static class Fragments {
      final AnalyticPropertyDetails analyticPropertyDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(AnalyticPropertyDetails analyticPropertyDetails) {
        this.analyticPropertyDetails = Utils.checkNotNull(analyticPropertyDetails, "analyticPropertyDetails == null");
      }

      public AnalyticPropertyDetails analyticPropertyDetails() {
        return this.analyticPropertyDetails;
      }

      /**
       * writeFragment merges the fragment's fields into the object currently being written, rather
       * than starting a nested object.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(ContentFeedItemImageCardFullWidthDetails.Analytic.Fragments.this.analyticPropertyDetails.marshaller());
          }
        };
      }

      public String toString() {
        if (this.$toString == null)
          this.$toString = "Fragments{analyticPropertyDetails=" + this.analyticPropertyDetails + "}"; 
        return this.$toString;
      }

      public boolean equals(Object o) {
        if (o == this)
          return true; 
        if (o instanceof Fragments) {
          Fragments that = (Fragments)o;
          return this.analyticPropertyDetails.equals(that.analyticPropertyDetails);
        } 
        return false;
      }

      /**
       * With a single field the result is 1000003 XOR the fragment's hash. If that hash were 5,
       * the result would be 1000006, because the low bits 0011 XOR 0101 give 0110.
       */
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.analyticPropertyDetails.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        } 
        return this.$hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<ContentFeedItemImageCardFullWidthDetails.Analytic.Fragments> {
        /**
         * Fragment descriptor keyed on __typename, with no arguments and no conditions.
         */
        static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        final AnalyticPropertyDetails.Mapper analyticPropertyDetailsFieldMapper = new AnalyticPropertyDetails.Mapper();

        public ContentFeedItemImageCardFullWidthDetails.Analytic.Fragments map(ResponseReader reader) {
          // The cast narrows readFragment's result. If the reader returned null, the Fragments
          // constructor below would reject it.
          AnalyticPropertyDetails analyticPropertyDetails = (AnalyticPropertyDetails)reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AnalyticPropertyDetails>() {
                public AnalyticPropertyDetails read(ResponseReader reader) {
                  return ContentFeedItemImageCardFullWidthDetails.Analytic.Fragments.Mapper.this.analyticPropertyDetailsFieldMapper.map(reader);
                }
              });
          return new ContentFeedItemImageCardFullWidthDetails.Analytic.Fragments(analyticPropertyDetails);
        }
      }
    }
  }

  /**
   * The card's required image: a type name plus a Fragments wrapper holding imageDetails.
   */
  public static class CardImage {
    /**
     * As in Analytic, only index 0 is used by the read and write code in this class.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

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

    /**
     * Writes the type name first and then the imageDetails fields inline into the same object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], ContentFeedItemImageCardFullWidthDetails.CardImage.this.__typename);
          ContentFeedItemImageCardFullWidthDetails.CardImage.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if (this.$toString == null)
        this.$toString = "CardImage{__typename=" + this.__typename + ", fragments=" + this.fragments + "}"; 
      return this.$toString;
    }

    /**
     * Checks instanceof CardImage, so an Analytic or UrlAction with the same content is never
     * equal to it.
     */
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof CardImage) {
        CardImage that = (CardImage)o;
        return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
      } 
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }

    /**
     * The fragment is read from the same reader as __typename, so both come from the cardImage
     * object.
     */
    public static final class Mapper implements ResponseFieldMapper<ContentFeedItemImageCardFullWidthDetails.CardImage> {
      final ContentFeedItemImageCardFullWidthDetails.CardImage.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemImageCardFullWidthDetails.CardImage.Fragments.Mapper();

      public ContentFeedItemImageCardFullWidthDetails.CardImage map(ResponseReader reader) {
        return new ContentFeedItemImageCardFullWidthDetails.CardImage(reader.readString(ContentFeedItemImageCardFullWidthDetails.CardImage.$responseFields[0]), this.fragmentsFieldMapper.map(reader));
      }
    }

    /**
     * Holds the imageDetails spread; the constructor requires it to be non-null.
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
            writer.writeFragment(ContentFeedItemImageCardFullWidthDetails.CardImage.Fragments.this.imageDetails.marshaller());
          }
        };
      }

      public String toString() {
        if (this.$toString == null)
          this.$toString = "Fragments{imageDetails=" + this.imageDetails + "}"; 
        return this.$toString;
      }

      public boolean equals(Object o) {
        if (o == this)
          return true; 
        if (o instanceof Fragments) {
          Fragments that = (Fragments)o;
          return this.imageDetails.equals(that.imageDetails);
        } 
        return false;
      }

      /**
       * Hash is 1000003 XOR the imageDetails hash, computed once and then cached.
       */
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.imageDetails.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        } 
        return this.$hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<ContentFeedItemImageCardFullWidthDetails.CardImage.Fragments> {
        /**
         * Fragment descriptor for the imageDetails spread, keyed on __typename.
         */
        static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        final ImageDetails.Mapper imageDetailsFieldMapper = new ImageDetails.Mapper();

        public ContentFeedItemImageCardFullWidthDetails.CardImage.Fragments map(ResponseReader reader) {
          // Delegates all field reading to the shared ImageDetails mapper that this Mapper holds
          // as a field.
          ImageDetails imageDetails = (ImageDetails)reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ImageDetails>() {
                public ImageDetails read(ResponseReader reader) {
                  return ContentFeedItemImageCardFullWidthDetails.CardImage.Fragments.Mapper.this.imageDetailsFieldMapper.map(reader);
                }
              });
          return new ContentFeedItemImageCardFullWidthDetails.CardImage.Fragments(imageDetails);
        }
      }
    }
  }

  /**
   * Optional action attached to the card: a type name plus the urlActionDetails spread. Once
   * built, both parts are required.
   */
  public static class UrlAction {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UrlAction(String __typename, Fragments fragments) {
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
     * Writes __typename and then the urlActionDetails fields into the same object position.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], ContentFeedItemImageCardFullWidthDetails.UrlAction.this.__typename);
          ContentFeedItemImageCardFullWidthDetails.UrlAction.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if (this.$toString == null)
        this.$toString = "UrlAction{__typename=" + this.__typename + ", fragments=" + this.fragments + "}"; 
      return this.$toString;
    }

    /**
     * Compares the type name and the wrapped fragment only; the cached fields play no part.
     */
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof UrlAction) {
        UrlAction that = (UrlAction)o;
        return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
      } 
      return false;
    }

    /**
     * Two-field hash using the same 1000003 multiply-then-XOR steps as the other nested classes.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }

    /**
     * Builds a UrlAction from the reader of the urlAction object; the root Mapper calls it only
     * through readObject.
     */
    public static final class Mapper implements ResponseFieldMapper<ContentFeedItemImageCardFullWidthDetails.UrlAction> {
      final ContentFeedItemImageCardFullWidthDetails.UrlAction.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemImageCardFullWidthDetails.UrlAction.Fragments.Mapper();

      public ContentFeedItemImageCardFullWidthDetails.UrlAction map(ResponseReader reader) {
        return new ContentFeedItemImageCardFullWidthDetails.UrlAction(reader.readString(ContentFeedItemImageCardFullWidthDetails.UrlAction.$responseFields[0]), this.fragmentsFieldMapper.map(reader));
      }
    }

    /**
     * Wrapper around the urlActionDetails spread; a null fragment is rejected at construction.
     */
    public static class Fragments {
      final UrlActionDetails urlActionDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(UrlActionDetails urlActionDetails) {
        this.urlActionDetails = Utils.checkNotNull(urlActionDetails, "urlActionDetails == null");
      }

      public UrlActionDetails urlActionDetails() {
        return this.urlActionDetails;
      }

      /**
       * Merges the fragment's fields into the urlAction object being written.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(ContentFeedItemImageCardFullWidthDetails.UrlAction.Fragments.this.urlActionDetails.marshaller());
          }
        };
      }

      public String toString() {
        if (this.$toString == null)
          this.$toString = "Fragments{urlActionDetails=" + this.urlActionDetails + "}"; 
        return this.$toString;
      }

      public boolean equals(Object o) {
        if (o == this)
          return true; 
        if (o instanceof Fragments) {
          Fragments that = (Fragments)o;
          return this.urlActionDetails.equals(that.urlActionDetails);
        } 
        return false;
      }

      /**
       * Single-field hash: 1000003 XOR the urlActionDetails hash.
       */
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.urlActionDetails.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        } 
        return this.$hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<ContentFeedItemImageCardFullWidthDetails.UrlAction.Fragments> {
        static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        final UrlActionDetails.Mapper urlActionDetailsFieldMapper = new UrlActionDetails.Mapper();

        public ContentFeedItemImageCardFullWidthDetails.UrlAction.Fragments map(ResponseReader reader) {
          // Reads the spread through the descriptor declared just above and casts the result to
          // UrlActionDetails.
          UrlActionDetails urlActionDetails = (UrlActionDetails)reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<UrlActionDetails>() {
                public UrlActionDetails read(ResponseReader reader) {
                  return ContentFeedItemImageCardFullWidthDetails.UrlAction.Fragments.Mapper.this.urlActionDetailsFieldMapper.map(reader);
                }
              });
          return new ContentFeedItemImageCardFullWidthDetails.UrlAction.Fragments(urlActionDetails);
        }
      }
    }
  }

  /**
   * Plain scalar object with no fragment spread: a type name and two required integers.
   */
  public static class AspectRatio {
    /**
     * Three descriptors, read and written in order: __typename, height, width.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("height", "height", null, false, Collections.emptyList()), ResponseField.forInt("width", "width", null, false, Collections.emptyList())};

    final String __typename;

    /**
     * Primitive int, so it can never be null; the range is not checked anywhere in this class.
     */
    final int height;

    final int width;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Accepts any int values, including zero and negative ones; only __typename is null-checked.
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
          writer.writeString($responseFields[0], ContentFeedItemImageCardFullWidthDetails.AspectRatio.this.__typename);
          // Values are boxed with Integer.valueOf because writeInt takes an object.
          writer.writeInt($responseFields[1], Integer.valueOf(ContentFeedItemImageCardFullWidthDetails.AspectRatio.this.height));
          writer.writeInt($responseFields[2], Integer.valueOf(ContentFeedItemImageCardFullWidthDetails.AspectRatio.this.width));
        }
      };
    }

    public String toString() {
      if (this.$toString == null)
        this.$toString = "AspectRatio{__typename=" + this.__typename + ", height=" + this.height + ", width=" + this.width + "}"; 
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof AspectRatio) {
        AspectRatio that = (AspectRatio)o;
        // Compares the integers by value and the type name by equals.
        return (this.__typename.equals(that.__typename) && this.height == that.height && this.width == that.width);
      } 
      return false;
    }

    /**
     * The raw int values are XORed in directly after each multiply. For example, the step for
     * height 9 XORs 9 into the running value, and width 16 then XORs 16 after another multiply.
     * Because a multiply separates the two steps, swapping height and width changes the result in
     * general.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.height;
        h *= 1000003;
        h ^= this.width;
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }

    /**
     * Reads the three fields in descriptor order. Calling intValue unboxes the reader's Integer,
     * so a null value would throw NullPointerException before the constructor runs.
     */
    public static final class Mapper implements ResponseFieldMapper<ContentFeedItemImageCardFullWidthDetails.AspectRatio> {
      public ContentFeedItemImageCardFullWidthDetails.AspectRatio map(ResponseReader reader) {
        String __typename = reader.readString(ContentFeedItemImageCardFullWidthDetails.AspectRatio.$responseFields[0]);
        int height = reader.readInt(ContentFeedItemImageCardFullWidthDetails.AspectRatio.$responseFields[1]).intValue();
        int width = reader.readInt(ContentFeedItemImageCardFullWidthDetails.AspectRatio.$responseFields[2]).intValue();
        return new ContentFeedItemImageCardFullWidthDetails.AspectRatio(__typename, height, width);
      }
    }
  }

  /**
   * Groups the optional desktop and tablet assets; only the type name is required.
   */
  public static class Variations {
    /**
     * desktop and tablet are both marked optional, matching the null handling in the constructor,
     * marshaller, equals and hashCode.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("desktop", "desktop", null, true, Collections.emptyList()), ResponseField.forObject("tablet", "tablet", null, true, Collections.emptyList())};

    final String __typename;

    final Desktop desktop;

    final Tablet tablet;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * desktop and tablet are stored without a null check; either one, or both, may be absent.
     */
    public Variations(String __typename, Desktop desktop, Tablet tablet) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.desktop = desktop;
      this.tablet = tablet;
    }

    public String __typename() {
      return this.__typename;
    }

    public Desktop desktop() {
      return this.desktop;
    }

    public Tablet tablet() {
      return this.tablet;
    }

    /**
     * Writes the type name, then desktop and tablet, passing a null marshaller for any asset that
     * is absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], ContentFeedItemImageCardFullWidthDetails.Variations.this.__typename);
          writer.writeObject($responseFields[1], (ContentFeedItemImageCardFullWidthDetails.Variations.this.desktop != null) ? ContentFeedItemImageCardFullWidthDetails.Variations.this.desktop.marshaller() : null);
          writer.writeObject($responseFields[2], (ContentFeedItemImageCardFullWidthDetails.Variations.this.tablet != null) ? ContentFeedItemImageCardFullWidthDetails.Variations.this.tablet.marshaller() : null);
        }
      };
    }

    public String toString() {
      if (this.$toString == null)
        this.$toString = "Variations{__typename=" + this.__typename + ", desktop=" + this.desktop + ", tablet=" + this.tablet + "}"; 
      return this.$toString;
    }

    /**
     * A null desktop or tablet equals only another null in the same position.
     */
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Variations) {
        Variations that = (Variations)o;
        return (this.__typename.equals(that.__typename) && ((this.desktop == null) ? (that.desktop == null) : this.desktop.equals(that.desktop)) && ((this.tablet == null) ? (that.tablet == null) : this.tablet.equals(that.tablet)));
      } 
      return false;
    }

    /**
     * A missing desktop or tablet contributes 0, so its step only multiplies the running value.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= ((this.desktop == null) ? 0 : this.desktop.hashCode());
        h *= 1000003;
        h ^= ((this.tablet == null) ? 0 : this.tablet.hashCode());
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }

    /**
     * Holds one mapper for each device variant, created once and reused.
     */
    public static final class Mapper implements ResponseFieldMapper<ContentFeedItemImageCardFullWidthDetails.Variations> {
      final ContentFeedItemImageCardFullWidthDetails.Desktop.Mapper desktopFieldMapper = new ContentFeedItemImageCardFullWidthDetails.Desktop.Mapper();

      final ContentFeedItemImageCardFullWidthDetails.Tablet.Mapper tabletFieldMapper = new ContentFeedItemImageCardFullWidthDetails.Tablet.Mapper();

      public ContentFeedItemImageCardFullWidthDetails.Variations map(ResponseReader reader) {
        // Reads __typename, then desktop, then tablet, in descriptor order; each object is handed
        // to its own mapper.
        return new ContentFeedItemImageCardFullWidthDetails.Variations(reader.readString(ContentFeedItemImageCardFullWidthDetails.Variations.$responseFields[0]), (ContentFeedItemImageCardFullWidthDetails.Desktop)reader.readObject(ContentFeedItemImageCardFullWidthDetails.Variations.$responseFields[1], new ResponseReader.ObjectReader<ContentFeedItemImageCardFullWidthDetails.Desktop>() {
              public ContentFeedItemImageCardFullWidthDetails.Desktop read(ResponseReader reader) {
                return ContentFeedItemImageCardFullWidthDetails.Variations.Mapper.this.desktopFieldMapper.map(reader);
              }
            }), (ContentFeedItemImageCardFullWidthDetails.Tablet)reader.readObject(ContentFeedItemImageCardFullWidthDetails.Variations.$responseFields[2], new ResponseReader.ObjectReader<ContentFeedItemImageCardFullWidthDetails.Tablet>() {
              public ContentFeedItemImageCardFullWidthDetails.Tablet read(ResponseReader reader) {
                return ContentFeedItemImageCardFullWidthDetails.Variations.Mapper.this.tabletFieldMapper.map(reader);
              }
            }));
      }
    }
  }

  /**
   * Desktop variant of the asset: a type name plus a fullWidthAssetDetails spread.
   */
  public static class Desktop {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Desktop(String __typename, Fragments fragments) {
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
     * Writes the type name and then the fullWidthAssetDetails fields inline.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], ContentFeedItemImageCardFullWidthDetails.Desktop.this.__typename);
          ContentFeedItemImageCardFullWidthDetails.Desktop.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if (this.$toString == null)
        this.$toString = "Desktop{__typename=" + this.__typename + ", fragments=" + this.fragments + "}"; 
      return this.$toString;
    }

    /**
     * Checks instanceof Desktop, so a Tablet holding identical data is never equal to it.
     */
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Desktop) {
        Desktop that = (Desktop)o;
        return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
      } 
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }

    /**
     * Reads the type name from the desktop object and then reads the spread from the same reader.
     */
    public static final class Mapper implements ResponseFieldMapper<ContentFeedItemImageCardFullWidthDetails.Desktop> {
      final ContentFeedItemImageCardFullWidthDetails.Desktop.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemImageCardFullWidthDetails.Desktop.Fragments.Mapper();

      public ContentFeedItemImageCardFullWidthDetails.Desktop map(ResponseReader reader) {
        return new ContentFeedItemImageCardFullWidthDetails.Desktop(reader.readString(ContentFeedItemImageCardFullWidthDetails.Desktop.$responseFields[0]), this.fragmentsFieldMapper.map(reader));
      }
    }

    /**
     * Desktop's own Fragments class, separate from Tablet.Fragments even though both hold the same
     * fragment type.
     */
    public static class Fragments {
      final FullWidthAssetDetails fullWidthAssetDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(FullWidthAssetDetails fullWidthAssetDetails) {
        this.fullWidthAssetDetails = Utils.checkNotNull(fullWidthAssetDetails, "fullWidthAssetDetails == null");
      }

      public FullWidthAssetDetails fullWidthAssetDetails() {
        return this.fullWidthAssetDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(ContentFeedItemImageCardFullWidthDetails.Desktop.Fragments.this.fullWidthAssetDetails.marshaller());
          }
        };
      }

      public String toString() {
        if (this.$toString == null)
          this.$toString = "Fragments{fullWidthAssetDetails=" + this.fullWidthAssetDetails + "}"; 
        return this.$toString;
      }

      public boolean equals(Object o) {
        if (o == this)
          return true; 
        // The instanceof check refers to this nested Fragments class, so a Tablet.Fragments
        // instance does not match.
        if (o instanceof Fragments) {
          Fragments that = (Fragments)o;
          return this.fullWidthAssetDetails.equals(that.fullWidthAssetDetails);
        } 
        return false;
      }

      /**
       * Single-field hash: 1000003 XOR the fullWidthAssetDetails hash.
       */
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.fullWidthAssetDetails.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        } 
        return this.$hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<ContentFeedItemImageCardFullWidthDetails.Desktop.Fragments> {
        static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        final FullWidthAssetDetails.Mapper fullWidthAssetDetailsFieldMapper = new FullWidthAssetDetails.Mapper();

        public ContentFeedItemImageCardFullWidthDetails.Desktop.Fragments map(ResponseReader reader) {
          // Uses the shared FullWidthAssetDetails mapper held by this Mapper. A null result is
          // rejected by the constructor that follows.
          FullWidthAssetDetails fullWidthAssetDetails = (FullWidthAssetDetails)reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<FullWidthAssetDetails>() {
                public FullWidthAssetDetails read(ResponseReader reader) {
                  return ContentFeedItemImageCardFullWidthDetails.Desktop.Fragments.Mapper.this.fullWidthAssetDetailsFieldMapper.map(reader);
                }
              });
          return new ContentFeedItemImageCardFullWidthDetails.Desktop.Fragments(fullWidthAssetDetails);
        }
      }
    }
  }

  /**
   * Tablet variant, with the same shape and read and write order as Desktop but a separate class,
   * so the two never compare equal.
   */
  public static class Tablet {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Tablet(String __typename, Fragments fragments) {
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
     * Writes __typename and then merges the fullWidthAssetDetails fields into the tablet object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], ContentFeedItemImageCardFullWidthDetails.Tablet.this.__typename);
          ContentFeedItemImageCardFullWidthDetails.Tablet.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if (this.$toString == null)
        this.$toString = "Tablet{__typename=" + this.__typename + ", fragments=" + this.fragments + "}"; 
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Tablet) {
        Tablet that = (Tablet)o;
        return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
      } 
      return false;
    }

    /**
     * Two-field hash over the type name and the wrapper, cached after the first call.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }

    /**
     * Builds a Tablet from the tablet object's reader; Variations.Mapper calls it only through
     * readObject.
     */
    public static final class Mapper implements ResponseFieldMapper<ContentFeedItemImageCardFullWidthDetails.Tablet> {
      final ContentFeedItemImageCardFullWidthDetails.Tablet.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemImageCardFullWidthDetails.Tablet.Fragments.Mapper();

      public ContentFeedItemImageCardFullWidthDetails.Tablet map(ResponseReader reader) {
        return new ContentFeedItemImageCardFullWidthDetails.Tablet(reader.readString(ContentFeedItemImageCardFullWidthDetails.Tablet.$responseFields[0]), this.fragmentsFieldMapper.map(reader));
      }
    }

    /**
     * Holds the fullWidthAssetDetails spread for the tablet variant; it is required once the
     * object exists.
     */
    public static class Fragments {
      final FullWidthAssetDetails fullWidthAssetDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(FullWidthAssetDetails fullWidthAssetDetails) {
        this.fullWidthAssetDetails = Utils.checkNotNull(fullWidthAssetDetails, "fullWidthAssetDetails == null");
      }

      public FullWidthAssetDetails fullWidthAssetDetails() {
        return this.fullWidthAssetDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(ContentFeedItemImageCardFullWidthDetails.Tablet.Fragments.this.fullWidthAssetDetails.marshaller());
          }
        };
      }

      public String toString() {
        if (this.$toString == null)
          this.$toString = "Fragments{fullWidthAssetDetails=" + this.fullWidthAssetDetails + "}"; 
        return this.$toString;
      }

      public boolean equals(Object o) {
        if (o == this)
          return true; 
        // The instanceof check refers to Tablet's own nested Fragments class.
        if (o instanceof Fragments) {
          Fragments that = (Fragments)o;
          return this.fullWidthAssetDetails.equals(that.fullWidthAssetDetails);
        } 
        return false;
      }

      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.fullWidthAssetDetails.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        } 
        return this.$hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<ContentFeedItemImageCardFullWidthDetails.Tablet.Fragments> {
        /**
         * Fragment descriptor keyed on __typename, the same shape as the one Desktop uses.
         */
        static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        final FullWidthAssetDetails.Mapper fullWidthAssetDetailsFieldMapper = new FullWidthAssetDetails.Mapper();

        public ContentFeedItemImageCardFullWidthDetails.Tablet.Fragments map(ResponseReader reader) {
          // Reads the spread, casts it, and hands it to the constructor, which rejects null.
          FullWidthAssetDetails fullWidthAssetDetails = (FullWidthAssetDetails)reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<FullWidthAssetDetails>() {
                public FullWidthAssetDetails read(ResponseReader reader) {
                  return ContentFeedItemImageCardFullWidthDetails.Tablet.Fragments.Mapper.this.fullWidthAssetDetailsFieldMapper.map(reader);
                }
              });
          return new ContentFeedItemImageCardFullWidthDetails.Tablet.Fragments(fullWidthAssetDetails);
        }
      }
    }
  }
}

/*
 * Maps one featured content-feed item between a GraphQL response and immutable Java objects, in
 * both directions. The top-level Mapper reads fields in the order of $responseFields and hands
 * each nested object to that wrapper's Mapper, then builds the outer object. marshaller() walks
 * the same fields in the same order to write them back. Each wrapper (Analytic, UrlAction,
 * NullableIcon, Background, Details, Pill) holds a __typename plus a Fragments holder, whose
 * Mapper and marshaller delegate to a separate fragment class. Every class lazily caches its
 * toString text and hash code in volatile fields next to its final data fields.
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
import java.util.List;

/**
 * A read-only snapshot of one featured item. Three values are required (__typename, id,
 * background) and the other seven may be null. Instances come from Mapper.map or the public
 * constructor, and no method here changes a field after construction.
 */
public class ContentFeedItemFeatured implements GraphqlFragment {
  /**
   * GraphQL text of the selection this class models. The aliases nullableTitle, nullableSubtitle
   * and nullableIcon rename title, subtitle and icon in the response. That is why the matching
   * $responseFields entries use the alias as the response name and the schema name as the field
   * name. Each nested selection spreads one named fragment, and the matching Fragments holder
   * parses it.
   */
  public static final String FRAGMENT_DEFINITION = "fragment contentFeedItemFeatured on ContentFeedItemFeatured {\n" +
      "  __typename\n" +
      "  id\n" +
      "  analytics {\n" +
      "    __typename\n" +
      "    ... analyticPropertyDetails\n" +
      "  }\n" +
      "  nullableTitle: title\n" +
      "  nullableSubtitle: subtitle\n" +
      "  urlAction {\n" +
      "    __typename\n" +
      "    ...urlActionDetails\n" +
      "  }\n" +
      "  nullableIcon: icon {\n" +
      "    __typename\n" +
      "    ... imageDetails\n" +
      "  }\n" +
      "  background {\n" +
      "    __typename\n" +
      "    ... contentFeedItemFeaturedBackground\n" +
      "  }\n" +
      "  details {\n" +
      "    __typename\n" +
      "    ... contentFeedItemFeaturedDetails\n" +
      "  }\n" +
      "  pill {\n" +
      "    __typename\n" +
      "    ... contentFeedItemOverlayPillDetails\n" +
      "  }\n" +
      "}";

  /**
   * Index positions are a contract, because marshaller() and Mapper.map address entries as [0]
   * through [9]. Inserting or reordering an entry shifts every later read and write. The first
   * argument is the key in the response (the alias), the second is the schema field, and the
   * boolean marks an optional field. For example, entry 3 reads the key nullableTitle for a field
   * the server calls title.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("analytics", "analytics", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("nullableTitle", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("nullableSubtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("urlAction", "urlAction", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("nullableIcon", "icon", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("background", "background", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("details", "details", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("pill", "pill", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Required, like id and background. Each of the three is null-checked in the constructor and
   * declared non-optional in $responseFields, so reading and writing agree on it.
   */
  final String __typename;

  final String id;

  /**
   * May be null. The constructor stores the reference it was given, so later changes to that list
   * show through analytics() and equals. Any toString or hashCode value already cached keeps the
   * old result.
   */
  final List<Analytic> analytics;

  final String nullableTitle;

  final String nullableSubtitle;

  final UrlAction urlAction;

  final NullableIcon nullableIcon;

  /**
   * The only required object field. Because it is never null, marshaller(), equals and hashCode
   * use it without the null guards the other object fields need.
   */
  final Background background;

  final Details details;

  final Pill pill;

  /**
   * Built on the first toString() call. It is volatile so other threads see the finished string.
   * Two threads racing on first use may each build it, but both concatenate the same field values.
   */
  private volatile String $toString;

  /**
   * Holds the cached hash. It is meaningful only once $hashCodeMemoized is true.
   */
  private volatile int $hashCode;

  /**
   * A separate flag, not a zero check on $hashCode, because 0 is a possible hash result and would
   * otherwise force a recomputation on every call.
   */
  private volatile boolean $hashCodeMemoized;

  /**
   * Rejects null for __typename, id and background through Utils.checkNotNull, which throws with
   * the given message, for example "background == null". All other arguments may be null and are
   * stored unchanged.
   */
  public ContentFeedItemFeatured(String __typename, String id,
      List<Analytic> analytics, String nullableTitle,
      String nullableSubtitle, UrlAction urlAction,
      NullableIcon nullableIcon, Background background,
      Details details, Pill pill) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.analytics = analytics;
    this.nullableTitle = nullableTitle;
    this.nullableSubtitle = nullableSubtitle;
    this.urlAction = urlAction;
    this.nullableIcon = nullableIcon;
    this.background = Utils.checkNotNull(background, "background == null");
    this.details = details;
    this.pill = pill;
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

  public String nullableTitle() {
    return this.nullableTitle;
  }

  public String nullableSubtitle() {
    return this.nullableSubtitle;
  }

  public UrlAction urlAction() {
    return this.urlAction;
  }

  public NullableIcon nullableIcon() {
    return this.nullableIcon;
  }

  public Background background() {
    return this.background;
  }

  public Details details() {
    return this.details;
  }

  public Pill pill() {
    return this.pill;
  }

  /**
   * Returns a callback instead of writing at once, so the caller decides when marshal runs and
   * with which writer. Fields go out in the same order and through the same $responseFields
   * entries that Mapper.map reads, which keeps the two sides aligned.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], ContentFeedItemFeatured.this.__typename);
        // The cast matches entry 1, which was built with forCustomType and CustomType.ID.
        // writeCustom needs the CustomTypeField subtype to know which scalar type the value has.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], ContentFeedItemFeatured.this.id);
        // Each element writes itself through its own marshaller as one list item. Elements must be
        // non-null, because every element is dereferenced to call marshaller().
        writer.writeList($responseFields[2], ContentFeedItemFeatured.this.analytics, new ResponseWriter.ListWriter() {
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Analytic analytic : (List<Analytic>) items) {
              listItemWriter.writeObject(analytic.marshaller());
            }
          }
        });
        writer.writeString($responseFields[3], ContentFeedItemFeatured.this.nullableTitle);
        writer.writeString($responseFields[4], ContentFeedItemFeatured.this.nullableSubtitle);
        // Optional objects pass null instead of calling marshaller() on a missing value. The same
        // pattern covers nullableIcon, details and pill below.
        writer.writeObject($responseFields[5], ContentFeedItemFeatured.this.urlAction != null ? ContentFeedItemFeatured.this.urlAction.marshaller() : null);
        writer.writeObject($responseFields[6], ContentFeedItemFeatured.this.nullableIcon != null ? ContentFeedItemFeatured.this.nullableIcon.marshaller() : null);
        // No null guard is needed here, since the constructor already refused a null background.
        writer.writeObject($responseFields[7], ContentFeedItemFeatured.this.background.marshaller());
        writer.writeObject($responseFields[8], ContentFeedItemFeatured.this.details != null ? ContentFeedItemFeatured.this.details.marshaller() : null);
        writer.writeObject($responseFields[9], ContentFeedItemFeatured.this.pill != null ? ContentFeedItemFeatured.this.pill.marshaller() : null);
      }
    };
  }

  /**
   * Built once and then reused. A later change to the analytics list does not refresh the cached
   * text.
   */
  public String toString() {
    if (this.$toString == null) {
      this
        .$toString = "ContentFeedItemFeatured{__typename=" + this.__typename + ", id=" + this.id + ", analytics=" + this.analytics + ", nullableTitle=" + this.nullableTitle + ", nullableSubtitle=" + this.nullableSubtitle + ", urlAction=" + this.urlAction + ", nullableIcon=" + this.nullableIcon + ", background=" + this.background + ", details=" + this.details + ", pill=" + this.pill + "}";
    }
    return this.$toString;
  }

  /**
   * Compares all ten data fields and ignores the cached ones. Nullable fields count as equal when
   * both sides are null. The required fields call equals directly, because the constructor has
   * already ruled out null for them.
   */
  public boolean equals(Object o) {
    if (o == this)
      return true;
    // Uses instanceof, so any instance of this class or a subclass with matching fields compares
    // equal. Comparing with null falls through to false.
    if (o instanceof ContentFeedItemFeatured) {
      ContentFeedItemFeatured that = (ContentFeedItemFeatured) o;
      return (this.__typename.equals(that.__typename) && this.id.equals(that.id) && ((this.analytics == null) ? (that.analytics == null) : this.analytics.equals(that.analytics)) && ((this.nullableTitle == null) ? (that.nullableTitle == null) : this.nullableTitle.equals(that.nullableTitle)) && ((this.nullableSubtitle == null) ? (that.nullableSubtitle == null) : this.nullableSubtitle.equals(that.nullableSubtitle)) && ((this.urlAction == null) ? (that.urlAction == null) : this.urlAction.equals(that.urlAction)) && ((this.nullableIcon == null) ? (that.nullableIcon == null) : this.nullableIcon.equals(that.nullableIcon)) && this.background.equals(that.background) && ((this.details == null) ? (that.details == null) : this.details.equals(that.details)) && ((this.pill == null) ? (that.pill == null) : this.pill.equals(that.pill)));
    }
    return false;
  }

  /**
   * Folds each field into h by multiplying by 1000003 and XOR-ing in that field's hash, using 0
   * for a null field. Fields are taken in the same order equals checks them, so equal objects get
   * equal hashes. int overflow simply wraps. Worked start: h = 1 becomes 1 * 1000003 = 1000003
   * before the __typename hash is mixed in.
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
      h ^= ((this.nullableTitle == null) ? 0 : this.nullableTitle.hashCode());
      h *= 1000003;
      h ^= ((this.nullableSubtitle == null) ? 0 : this.nullableSubtitle.hashCode());
      h *= 1000003;
      h ^= ((this.urlAction == null) ? 0 : this.urlAction.hashCode());
      h *= 1000003;
      h ^= ((this.nullableIcon == null) ? 0 : this.nullableIcon.hashCode());
      h *= 1000003;
      h ^= this.background.hashCode();
      h *= 1000003;
      h ^= ((this.details == null) ? 0 : this.details.hashCode());
      h *= 1000003;
      h ^= ((this.pill == null) ? 0 : this.pill.hashCode());
      // The hash is stored before the flag is set. Both fields are volatile, so a thread that
      // reads the flag as true also sees the finished hash rather than the default 0.
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    }
    return this.$hashCode;
  }

  /**
   * Wraps the required background object: its __typename plus the
   * contentFeedItemFeaturedBackground fragment read from that same object. Details, NullableIcon,
   * UrlAction, Analytic and Pill below follow this same layout with a different fragment type.
   */
  public static class Background {
    /**
     * marshaller() and Mapper.map both address __typename as entry 0 of this array.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Private and reached through fragments(). The constructor makes it required, so fragments()
     * never returns null.
     */
    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required. A null value fails here, before it could reach marshal, equals
     * or hashCode, all of which dereference both fields.
     */
    public Background(String __typename, Fragments fragments) {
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
     * Writes __typename, then passes the same writer to the fragments marshaller without opening a
     * nested field. This keeps the fragment's output at the level of the background object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], ContentFeedItemFeatured.Background.this.__typename);
          ContentFeedItemFeatured.Background.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this
          .$toString = "Background{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
      }
      return this.$toString;
    }

    /**
     * Both fields are non-null by construction, so no null handling is needed.
     */
    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof ContentFeedItemFeatured.Background) {
        ContentFeedItemFeatured.Background that = (ContentFeedItemFeatured.Background) o;
        return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
      }
      return false;
    }

    /**
     * Same multiply-and-XOR scheme as the outer class, over two fields: h = ((1000003 ^
     * typenameHash) * 1000003) ^ fragmentsHash, with int wraparound.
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
     * Builds a Background from a reader positioned on the background object. One Fragments.Mapper
     * is created per Mapper instance and reused for every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<Background> {
      final ContentFeedItemFeatured.Background.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemFeatured.Background.Fragments.Mapper();

      public ContentFeedItemFeatured.Background map(ResponseReader reader) {
        // __typename is read first. The same reader then goes to the fragments mapper, so the
        // spread fragment is parsed from this object's level too.
        String __typename = reader.readString($responseFields[0]);
        ContentFeedItemFeatured.Background.Fragments fragments = this.fragmentsFieldMapper.map(reader);
        return new ContentFeedItemFeatured.Background(__typename, fragments);
      }
    }

    /**
     * Holds the one fragment spread inside background, a ContentFeedItemFeaturedBackground that
     * must be present.
     */
    public static class Fragments {
      final ContentFeedItemFeaturedBackground contentFeedItemFeaturedBackground;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(ContentFeedItemFeaturedBackground contentFeedItemFeaturedBackground) {
        this.contentFeedItemFeaturedBackground = Utils.checkNotNull(contentFeedItemFeaturedBackground, "contentFeedItemFeaturedBackground == null");
      }

      public ContentFeedItemFeaturedBackground contentFeedItemFeaturedBackground() {
        return this.contentFeedItemFeaturedBackground;
      }

      /**
       * Delegates through writeFragment to the fragment's own marshaller, which decides which
       * fields are actually written.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(ContentFeedItemFeatured.Background.Fragments.this.contentFeedItemFeaturedBackground.marshaller());
          }
        };
      }

      public String toString() {
        if (this.$toString == null) {
          this
            .$toString = "Fragments{contentFeedItemFeaturedBackground=" + this.contentFeedItemFeaturedBackground + "}";
        }
        return this.$toString;
      }

      public boolean equals(Object o) {
        if (o == this)
          return true;
        if (o instanceof ContentFeedItemFeatured.Background.Fragments) {
          ContentFeedItemFeatured.Background.Fragments that = (ContentFeedItemFeatured.Background.Fragments) o;
          return this.contentFeedItemFeaturedBackground.equals(that.contentFeedItemFeaturedBackground);
        }
        return false;
      }

      /**
       * With one field the result is 1000003 ^ fragmentHash. For a fragment hash of 5 that gives
       * 1000006, because the low three bits of 1000003 are 011, and 011 ^ 101 = 110.
       */
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.contentFeedItemFeaturedBackground.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A forFragment entry keyed on __typename. It is passed only to readFragment, and
         * Fragments stores no value under it.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemFeaturedBackground.Mapper contentFeedItemFeaturedBackgroundFieldMapper = new ContentFeedItemFeaturedBackground.Mapper();

        public ContentFeedItemFeatured.Background.Fragments map(ResponseReader reader) {
          // The anonymous ObjectReader defers to the shared fragment mapper. Whatever readFragment
          // returns goes straight into the constructor, which throws on null, so a Fragments
          // always carries its fragment.
          ContentFeedItemFeaturedBackground contentFeedItemFeaturedBackground = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemFeaturedBackground>() {
            public ContentFeedItemFeaturedBackground read(ResponseReader reader) {
              return ContentFeedItemFeatured.Background.Fragments.Mapper.this.contentFeedItemFeaturedBackgroundFieldMapper.map(reader);
            }
          });
          return new ContentFeedItemFeatured.Background.Fragments(contentFeedItemFeaturedBackground);
        }
      }
    }
  }

  /**
   * Wraps the optional details object, with contentFeedItemFeaturedDetails as its fragment. The
   * outer object may hold no Details at all, but any Details that exists has both fields set.
   */
  public static class Details {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Same rule as the other wrappers: a Details without a __typename or without its fragment
     * holder is refused here.
     */
    public Details(String __typename, Fragments fragments) {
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
     * Writes __typename, then lets the fragment holder write into the same writer at this object's
     * level.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], ContentFeedItemFeatured.Details.this.__typename);
          ContentFeedItemFeatured.Details.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this
          .$toString = "Details{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
      }
      return this.$toString;
    }

    /**
     * Both fields are required, so they are compared with plain equals calls and no null checks.
     */
    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof ContentFeedItemFeatured.Details) {
        ContentFeedItemFeatured.Details that = (ContentFeedItemFeatured.Details) o;
        return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
      }
      return false;
    }

    /**
     * Two-field multiply-and-XOR hash over __typename and fragments, computed once and then
     * cached.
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
     * Maps a reader positioned on the details object. It reuses its single Fragments.Mapper across
     * calls.
     */
    public static final class Mapper implements ResponseFieldMapper<Details> {
      final ContentFeedItemFeatured.Details.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemFeatured.Details.Fragments.Mapper();

      public ContentFeedItemFeatured.Details map(ResponseReader reader) {
        // __typename comes first, and the fragment is read from the same reader, matching the
        // write order in marshaller().
        String __typename = reader.readString($responseFields[0]);
        ContentFeedItemFeatured.Details.Fragments fragments = this.fragmentsFieldMapper.map(reader);
        return new ContentFeedItemFeatured.Details(__typename, fragments);
      }
    }

    /**
     * Holds the required ContentFeedItemFeaturedDetails fragment spread inside details.
     */
    public static class Fragments {
      final ContentFeedItemFeaturedDetails contentFeedItemFeaturedDetails;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(ContentFeedItemFeaturedDetails contentFeedItemFeaturedDetails) {
        this.contentFeedItemFeaturedDetails = Utils.checkNotNull(contentFeedItemFeaturedDetails, "contentFeedItemFeaturedDetails == null");
      }

      public ContentFeedItemFeaturedDetails contentFeedItemFeaturedDetails() {
        return this.contentFeedItemFeaturedDetails;
      }

      /**
       * Fragment output comes entirely from the ContentFeedItemFeaturedDetails marshaller, wrapped
       * by writeFragment.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(ContentFeedItemFeatured.Details.Fragments.this.contentFeedItemFeaturedDetails.marshaller());
          }
        };
      }

      public String toString() {
        if (this.$toString == null) {
          this
            .$toString = "Fragments{contentFeedItemFeaturedDetails=" + this.contentFeedItemFeaturedDetails + "}";
        }
        return this.$toString;
      }

      public boolean equals(Object o) {
        if (o == this)
          return true;
        if (o instanceof ContentFeedItemFeatured.Details.Fragments) {
          ContentFeedItemFeatured.Details.Fragments that = (ContentFeedItemFeatured.Details.Fragments) o;
          return this.contentFeedItemFeaturedDetails.equals(that.contentFeedItemFeaturedDetails);
        }
        return false;
      }

      /**
       * Single-field hash: 1000003 XOR the fragment's hash. A fragment hash of 0 would give
       * exactly 1000003.
       */
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.contentFeedItemFeaturedDetails.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Drives readFragment only. Its __typename key is not copied into any field.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemFeaturedDetails.Mapper contentFeedItemFeaturedDetailsFieldMapper = new ContentFeedItemFeaturedDetails.Mapper();

        public ContentFeedItemFeatured.Details.Fragments map(ResponseReader reader) {
          // Delegates to the shared ContentFeedItemFeaturedDetails mapper. A null result is
          // rejected by the Fragments constructor on the next line.
          ContentFeedItemFeaturedDetails contentFeedItemFeaturedDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemFeaturedDetails>() {
            public ContentFeedItemFeaturedDetails read(ResponseReader reader) {
              return ContentFeedItemFeatured.Details.Fragments.Mapper.this.contentFeedItemFeaturedDetailsFieldMapper.map(reader);
            }
          });
          return new ContentFeedItemFeatured.Details.Fragments(contentFeedItemFeaturedDetails);
        }
      }
    }
  }

  /**
   * Wraps the aliased icon object, with imageDetails as its fragment. The alias only changes the
   * outer response key (nullableIcon); inside this object, fields are read as usual.
   */
  public static class NullableIcon {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Requires __typename and the fragment holder, so a present icon is always a complete one.
     */
    public NullableIcon(String __typename, Fragments fragments) {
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
     * Writes __typename and then the ImageDetails fragment into the same writer, in the order
     * NullableIcon.Mapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], ContentFeedItemFeatured.NullableIcon.this.__typename);
          ContentFeedItemFeatured.NullableIcon.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this
          .$toString = "NullableIcon{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
      }
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof ContentFeedItemFeatured.NullableIcon) {
        ContentFeedItemFeatured.NullableIcon that = (ContentFeedItemFeatured.NullableIcon) o;
        return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
      }
      return false;
    }

    /**
     * Same two-field hash scheme as the other wrappers. The result is stored once and reused on
     * later calls.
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
     * Builds NullableIcon values from the icon object, reusing one Fragments.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<NullableIcon> {
      final ContentFeedItemFeatured.NullableIcon.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemFeatured.NullableIcon.Fragments.Mapper();

      public ContentFeedItemFeatured.NullableIcon map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        ContentFeedItemFeatured.NullableIcon.Fragments fragments = this.fragmentsFieldMapper.map(reader);
        return new ContentFeedItemFeatured.NullableIcon(__typename, fragments);
      }
    }

    /**
     * Holds the required ImageDetails fragment read from the icon object.
     */
    public static class Fragments {
      final ImageDetails imageDetails;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(ImageDetails imageDetails) {
        this.imageDetails = Utils.checkNotNull(imageDetails, "imageDetails == null");
      }

      public ImageDetails imageDetails() {
        return this.imageDetails;
      }

      /**
       * Hands writing to ImageDetails' own marshaller through writeFragment.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(ContentFeedItemFeatured.NullableIcon.Fragments.this.imageDetails.marshaller());
          }
        };
      }

      public String toString() {
        if (this.$toString == null) {
          this
            .$toString = "Fragments{imageDetails=" + this.imageDetails + "}";
        }
        return this.$toString;
      }

      public boolean equals(Object o) {
        if (o == this)
          return true;
        if (o instanceof ContentFeedItemFeatured.NullableIcon.Fragments) {
          ContentFeedItemFeatured.NullableIcon.Fragments that = (ContentFeedItemFeatured.NullableIcon.Fragments) o;
          return this.imageDetails.equals(that.imageDetails);
        }
        return false;
      }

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

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ImageDetails.Mapper imageDetailsFieldMapper = new ImageDetails.Mapper();

        /**
         * Reads ImageDetails through the shared mapper. The constructor call below turns a null
         * result into an exception.
         */
        public ContentFeedItemFeatured.NullableIcon.Fragments map(ResponseReader reader) {
          ImageDetails imageDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ImageDetails>() {
            public ImageDetails read(ResponseReader reader) {
              return ContentFeedItemFeatured.NullableIcon.Fragments.Mapper.this.imageDetailsFieldMapper.map(reader);
            }
          });
          return new ContentFeedItemFeatured.NullableIcon.Fragments(imageDetails);
        }
      }
    }
  }

  /**
   * Wraps the optional urlAction object, with urlActionDetails as its fragment. It has the same
   * field rules as the other wrappers.
   */
  public static class UrlAction {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * A UrlAction needs both its __typename and its fragment holder. Null for either fails here.
     */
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
     * The __typename is written before the fragment, mirroring the read order in UrlAction.Mapper.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], ContentFeedItemFeatured.UrlAction.this.__typename);
          ContentFeedItemFeatured.UrlAction.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this
          .$toString = "UrlAction{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
      }
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof ContentFeedItemFeatured.UrlAction) {
        ContentFeedItemFeatured.UrlAction that = (ContentFeedItemFeatured.UrlAction) o;
        return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
      }
      return false;
    }

    /**
     * Two-field hash, computed once. equals uses the same two fields, which keeps the two methods
     * consistent.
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
     * Maps the urlAction object, reusing one Fragments.Mapper for every call.
     */
    public static final class Mapper implements ResponseFieldMapper<UrlAction> {
      final ContentFeedItemFeatured.UrlAction.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemFeatured.UrlAction.Fragments.Mapper();

      public ContentFeedItemFeatured.UrlAction map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        ContentFeedItemFeatured.UrlAction.Fragments fragments = this.fragmentsFieldMapper.map(reader);
        return new ContentFeedItemFeatured.UrlAction(__typename, fragments);
      }
    }

    /**
     * Holds the required UrlActionDetails fragment spread inside urlAction.
     */
    public static class Fragments {
      final UrlActionDetails urlActionDetails;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(UrlActionDetails urlActionDetails) {
        this.urlActionDetails = Utils.checkNotNull(urlActionDetails, "urlActionDetails == null");
      }

      public UrlActionDetails urlActionDetails() {
        return this.urlActionDetails;
      }

      /**
       * Fragment fields are written by UrlActionDetails' own marshaller through writeFragment.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(ContentFeedItemFeatured.UrlAction.Fragments.this.urlActionDetails.marshaller());
          }
        };
      }

      public String toString() {
        if (this.$toString == null) {
          this
            .$toString = "Fragments{urlActionDetails=" + this.urlActionDetails + "}";
        }
        return this.$toString;
      }

      public boolean equals(Object o) {
        if (o == this)
          return true;
        if (o instanceof ContentFeedItemFeatured.UrlAction.Fragments) {
          ContentFeedItemFeatured.UrlAction.Fragments that = (ContentFeedItemFeatured.UrlAction.Fragments) o;
          return this.urlActionDetails.equals(that.urlActionDetails);
        }
        return false;
      }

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

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final UrlActionDetails.Mapper urlActionDetailsFieldMapper = new UrlActionDetails.Mapper();

        /**
         * Delegates to the shared UrlActionDetails mapper and passes the result straight to the
         * Fragments constructor, which refuses null.
         */
        public ContentFeedItemFeatured.UrlAction.Fragments map(ResponseReader reader) {
          UrlActionDetails urlActionDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<UrlActionDetails>() {
            public UrlActionDetails read(ResponseReader reader) {
              return ContentFeedItemFeatured.UrlAction.Fragments.Mapper.this.urlActionDetailsFieldMapper.map(reader);
            }
          });
          return new ContentFeedItemFeatured.UrlAction.Fragments(urlActionDetails);
        }
      }
    }
  }

  /**
   * One element of the analytics list, carrying the analyticPropertyDetails fragment. The outer
   * list may be null, but each element built here has both fields set.
   */
  public static class Analytic {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Both fields are required for every list element. An element missing either one fails during
     * mapping instead of producing a partial entry.
     */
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
     * Called once per element from the outer list writer. It writes __typename, then the fragment,
     * at the element's level.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], ContentFeedItemFeatured.Analytic.this.__typename);
          ContentFeedItemFeatured.Analytic.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this
          .$toString = "Analytic{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
      }
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof ContentFeedItemFeatured.Analytic) {
        ContentFeedItemFeatured.Analytic that = (ContentFeedItemFeatured.Analytic) o;
        return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
      }
      return false;
    }

    /**
     * Element hashes feed into the list's own hashCode, which the outer class mixes into its hash.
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
     * Used by the outer Mapper once per list item. One shared Fragments.Mapper serves every
     * element.
     */
    public static final class Mapper implements ResponseFieldMapper<Analytic> {
      final ContentFeedItemFeatured.Analytic.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemFeatured.Analytic.Fragments.Mapper();

      public ContentFeedItemFeatured.Analytic map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        ContentFeedItemFeatured.Analytic.Fragments fragments = this.fragmentsFieldMapper.map(reader);
        return new ContentFeedItemFeatured.Analytic(__typename, fragments);
      }
    }

    /**
     * Holds the required AnalyticPropertyDetails fragment for one list element.
     */
    public static class Fragments {
      final AnalyticPropertyDetails analyticPropertyDetails;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(AnalyticPropertyDetails analyticPropertyDetails) {
        this.analyticPropertyDetails = Utils.checkNotNull(analyticPropertyDetails, "analyticPropertyDetails == null");
      }

      public AnalyticPropertyDetails analyticPropertyDetails() {
        return this.analyticPropertyDetails;
      }

      /**
       * Delegates the element's fragment fields to AnalyticPropertyDetails' marshaller.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(ContentFeedItemFeatured.Analytic.Fragments.this.analyticPropertyDetails.marshaller());
          }
        };
      }

      public String toString() {
        if (this.$toString == null) {
          this
            .$toString = "Fragments{analyticPropertyDetails=" + this.analyticPropertyDetails + "}";
        }
        return this.$toString;
      }

      public boolean equals(Object o) {
        if (o == this)
          return true;
        if (o instanceof ContentFeedItemFeatured.Analytic.Fragments) {
          ContentFeedItemFeatured.Analytic.Fragments that = (ContentFeedItemFeatured.Analytic.Fragments) o;
          return this.analyticPropertyDetails.equals(that.analyticPropertyDetails);
        }
        return false;
      }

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

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AnalyticPropertyDetails.Mapper analyticPropertyDetailsFieldMapper = new AnalyticPropertyDetails.Mapper();

        /**
         * Reads the element's fragment through the shared mapper. A null result stops mapping at
         * the constructor below.
         */
        public ContentFeedItemFeatured.Analytic.Fragments map(ResponseReader reader) {
          AnalyticPropertyDetails analyticPropertyDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AnalyticPropertyDetails>() {
            public AnalyticPropertyDetails read(ResponseReader reader) {
              return ContentFeedItemFeatured.Analytic.Fragments.Mapper.this.analyticPropertyDetailsFieldMapper.map(reader);
            }
          });
          return new ContentFeedItemFeatured.Analytic.Fragments(analyticPropertyDetails);
        }
      }
    }
  }

  /**
   * Wraps the optional pill object, with contentFeedItemOverlayPillDetails as its fragment. Same
   * layout and rules as the other wrappers.
   */
  public static class Pill {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Requires __typename and the fragment holder, like every other wrapper here.
     */
    public Pill(String __typename, Fragments fragments) {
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
     * Writes __typename, then the overlay-pill fragment into the same writer.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], ContentFeedItemFeatured.Pill.this.__typename);
          ContentFeedItemFeatured.Pill.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this
          .$toString = "Pill{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
      }
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof ContentFeedItemFeatured.Pill) {
        ContentFeedItemFeatured.Pill that = (ContentFeedItemFeatured.Pill) o;
        return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
      }
      return false;
    }

    /**
     * Same cached two-field hash as the other wrappers, consistent with equals over the same
     * fields.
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
     * Maps the pill object, reusing one Fragments.Mapper across calls.
     */
    public static final class Mapper implements ResponseFieldMapper<Pill> {
      final ContentFeedItemFeatured.Pill.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemFeatured.Pill.Fragments.Mapper();

      public ContentFeedItemFeatured.Pill map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        ContentFeedItemFeatured.Pill.Fragments fragments = this.fragmentsFieldMapper.map(reader);
        return new ContentFeedItemFeatured.Pill(__typename, fragments);
      }
    }

    /**
     * Holds the required ContentFeedItemOverlayPillDetails fragment spread inside pill.
     */
    public static class Fragments {
      final ContentFeedItemOverlayPillDetails contentFeedItemOverlayPillDetails;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(ContentFeedItemOverlayPillDetails contentFeedItemOverlayPillDetails) {
        this.contentFeedItemOverlayPillDetails = Utils.checkNotNull(contentFeedItemOverlayPillDetails, "contentFeedItemOverlayPillDetails == null");
      }

      public ContentFeedItemOverlayPillDetails contentFeedItemOverlayPillDetails() {
        return this.contentFeedItemOverlayPillDetails;
      }

      /**
       * Fragment fields are written by ContentFeedItemOverlayPillDetails' marshaller through
       * writeFragment.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(ContentFeedItemFeatured.Pill.Fragments.this.contentFeedItemOverlayPillDetails.marshaller());
          }
        };
      }

      public String toString() {
        if (this.$toString == null) {
          this
            .$toString = "Fragments{contentFeedItemOverlayPillDetails=" + this.contentFeedItemOverlayPillDetails + "}";
        }
        return this.$toString;
      }

      public boolean equals(Object o) {
        if (o == this)
          return true;
        if (o instanceof ContentFeedItemFeatured.Pill.Fragments) {
          ContentFeedItemFeatured.Pill.Fragments that = (ContentFeedItemFeatured.Pill.Fragments) o;
          return this.contentFeedItemOverlayPillDetails.equals(that.contentFeedItemOverlayPillDetails);
        }
        return false;
      }

      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.contentFeedItemOverlayPillDetails.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemOverlayPillDetails.Mapper contentFeedItemOverlayPillDetailsFieldMapper = new ContentFeedItemOverlayPillDetails.Mapper();

        /**
         * Delegates to the shared fragment mapper, and the Fragments constructor rejects a null
         * result.
         */
        public ContentFeedItemFeatured.Pill.Fragments map(ResponseReader reader) {
          ContentFeedItemOverlayPillDetails contentFeedItemOverlayPillDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemOverlayPillDetails>() {
            public ContentFeedItemOverlayPillDetails read(ResponseReader reader) {
              return ContentFeedItemFeatured.Pill.Fragments.Mapper.this.contentFeedItemOverlayPillDetailsFieldMapper.map(reader);
            }
          });
          return new ContentFeedItemFeatured.Pill.Fragments(contentFeedItemOverlayPillDetails);
        }
      }
    }
  }

  /**
   * Entry point for parsing a reader positioned on a featured item. Its six nested mappers are
   * created once per Mapper instance and reused by every map call. They hold only other mappers as
   * fields.
   */
  public static final class Mapper implements ResponseFieldMapper<ContentFeedItemFeatured> {
    final ContentFeedItemFeatured.Analytic.Mapper analyticFieldMapper = new ContentFeedItemFeatured.Analytic.Mapper();

    final ContentFeedItemFeatured.UrlAction.Mapper urlActionFieldMapper = new ContentFeedItemFeatured.UrlAction.Mapper();

    final ContentFeedItemFeatured.NullableIcon.Mapper nullableIconFieldMapper = new ContentFeedItemFeatured.NullableIcon.Mapper();

    final ContentFeedItemFeatured.Background.Mapper backgroundFieldMapper = new ContentFeedItemFeatured.Background.Mapper();

    final ContentFeedItemFeatured.Details.Mapper detailsFieldMapper = new ContentFeedItemFeatured.Details.Mapper();

    final ContentFeedItemFeatured.Pill.Mapper pillFieldMapper = new ContentFeedItemFeatured.Pill.Mapper();

    /**
     * Reads the ten fields in $responseFields order and then calls the constructor. A missing
     * __typename, id or background is therefore rejected only after all reading has finished.
     */
    public ContentFeedItemFeatured map(ResponseReader reader) {
      String __typename = reader.readString(ContentFeedItemFeatured.$responseFields[0]);
      // readCustomType returns an Object, which is cast to String. If the reader yields any other
      // type, the cast throws ClassCastException.
      String id = (String) reader.readCustomType((ResponseField.CustomTypeField) ContentFeedItemFeatured.$responseFields[1]);
      // Each list item is read as an object and mapped through the shared Analytic mapper, one
      // call per element.
      List<ContentFeedItemFeatured.Analytic> analytics = reader.readList(ContentFeedItemFeatured.$responseFields[2], new ResponseReader.ListReader<ContentFeedItemFeatured.Analytic>() {
        public ContentFeedItemFeatured.Analytic read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<ContentFeedItemFeatured.Analytic>() {
            public ContentFeedItemFeatured.Analytic read(ResponseReader reader) {
              return ContentFeedItemFeatured.Mapper.this.analyticFieldMapper.map(reader);
            }
          });
        }
      });
      String nullableTitle = reader.readString(ContentFeedItemFeatured.$responseFields[3]);
      String nullableSubtitle = reader.readString(ContentFeedItemFeatured.$responseFields[4]);
      // Each optional nested object uses an ObjectReader that delegates to that wrapper's mapper.
      // The wrapper mapper reads __typename and the spread fragment from the nested object.
      ContentFeedItemFeatured.UrlAction urlAction = reader.readObject(ContentFeedItemFeatured.$responseFields[5], new ResponseReader.ObjectReader<ContentFeedItemFeatured.UrlAction>() {
        public ContentFeedItemFeatured.UrlAction read(ResponseReader reader) {
          return ContentFeedItemFeatured.Mapper.this.urlActionFieldMapper.map(reader);
        }
      });
      ContentFeedItemFeatured.NullableIcon nullableIcon = reader.readObject(ContentFeedItemFeatured.$responseFields[6], new ResponseReader.ObjectReader<ContentFeedItemFeatured.NullableIcon>() {
        public ContentFeedItemFeatured.NullableIcon read(ResponseReader reader) {
          return ContentFeedItemFeatured.Mapper.this.nullableIconFieldMapper.map(reader);
        }
      });
      // Background goes through the same readObject path as the optional objects. Its required
      // status is enforced only by the constructor call below.
      ContentFeedItemFeatured.Background background = reader.readObject(ContentFeedItemFeatured.$responseFields[7], new ResponseReader.ObjectReader<ContentFeedItemFeatured.Background>() {
        public ContentFeedItemFeatured.Background read(ResponseReader reader) {
          return ContentFeedItemFeatured.Mapper.this.backgroundFieldMapper.map(reader);
        }
      });
      ContentFeedItemFeatured.Details details = reader.readObject(ContentFeedItemFeatured.$responseFields[8], new ResponseReader.ObjectReader<ContentFeedItemFeatured.Details>() {
        public ContentFeedItemFeatured.Details read(ResponseReader reader) {
          return ContentFeedItemFeatured.Mapper.this.detailsFieldMapper.map(reader);
        }
      });
      ContentFeedItemFeatured.Pill pill = reader.readObject(ContentFeedItemFeatured.$responseFields[9], new ResponseReader.ObjectReader<ContentFeedItemFeatured.Pill>() {
        public ContentFeedItemFeatured.Pill read(ResponseReader reader) {
          return ContentFeedItemFeatured.Mapper.this.pillFieldMapper.map(reader);
        }
      });
      // Argument order must match the constructor's parameters. nullableTitle and nullableSubtitle
      // are adjacent Strings, so swapping them would still compile but would exchange title and
      // subtitle.
      return new ContentFeedItemFeatured(__typename, id, analytics, nullableTitle, nullableSubtitle, urlAction, nullableIcon, background, details, pill);
    }
  }
}

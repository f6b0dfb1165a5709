/*
 * Holds one ContentFeedItemSmallLogo result as an immutable value and converts it in both
 * directions between the Apollo response reader/writer and Java objects. Mapper reads the seven
 * top-level fields in the order of $responseFields and passes nested objects to the Analytic,
 * UrlAction and Logo mappers. Each of those mappers reads its own __typename and then delegates to
 * a Fragments mapper for its spread fragment type. marshaller() walks the same field array in the
 * same order to write the object back out. Every class caches toString and hashCode lazily, which
 * works because all data fields are final.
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
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Value object for the whole fragment. Required fields are enforced at construction, so instances
 * always carry __typename, id, title and logo.
 */
public class ContentFeedItemSmallLogoDetails implements GraphqlFragment {
  /**
   * GraphQL text for this fragment. Its selection must stay in step with $responseFields and the
   * nested classes, because nothing in this class checks them against each other. The subtitle
   * field is requested under the alias nullableSubtitle, so the response carries that key instead
   * of subtitle.
   */
  public static final String FRAGMENT_DEFINITION = "fragment contentFeedItemSmallLogoDetails on ContentFeedItemSmallLogo {\n"
      + "  __typename\n"
      + "  id\n"
      + "  analytics {\n"
      + "    __typename\n"
      + "    ... analyticPropertyDetails\n"
      + "  }\n"
      + "  title\n"
      + "  nullableSubtitle: subtitle\n"
      + "  urlAction {\n"
      + "    __typename\n"
      + "    ...urlActionDetails\n"
      + "  }\n"
      + "  logo {\n"
      + "    __typename\n"
      + "    ... imageDetails\n"
      + "  }\n"
      + "}";

  /**
   * marshaller() and Mapper.map both address these entries by index, so reordering the array
   * changes which value pairs with which field. Each entry gives the response key, the schema
   * field name, no arguments, whether null is allowed, and no conditions. Only analytics,
   * nullableSubtitle and urlAction are marked optional. The id entry carries CustomType.ID, so it
   * goes through the custom-type read and write path instead of the plain string one.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("analytics", "analytics", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nullableSubtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("urlAction", "urlAction", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("logo", "logo", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String id;

  final List<Analytic> analytics;

  final String title;

  final String nullableSubtitle;

  final UrlAction urlAction;

  final Logo logo;

  /**
   * Lazily built toString result. It is volatile so a string built by one thread is seen by
   * others; a race only means the same string is built twice.
   */
  private transient volatile String $toString;

  /**
   * Cached hash, meaningful only once $hashCodeMemoized is true.
   */
  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode is stored, so any thread that reads true also sees the stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  public ContentFeedItemSmallLogoDetails(@NotNull String __typename, @NotNull String id,
      @Nullable List<Analytic> analytics, @NotNull String title, @Nullable String nullableSubtitle,
      @Nullable UrlAction urlAction, @NotNull Logo logo) {
    // Required fields are checked here, so a response missing one fails when the object is built
    // rather than at a later use. The optional analytics, nullableSubtitle and urlAction are
    // stored as given, including null.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.analytics = analytics;
    this.title = Utils.checkNotNull(title, "title == null");
    this.nullableSubtitle = nullableSubtitle;
    this.urlAction = urlAction;
    this.logo = Utils.checkNotNull(logo, "logo == null");
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @NotNull String id() {
    return this.id;
  }

  public @Nullable List<Analytic> analytics() {
    return this.analytics;
  }

  public @NotNull String title() {
    return this.title;
  }

  public @Nullable String nullableSubtitle() {
    return this.nullableSubtitle;
  }

  public @Nullable UrlAction urlAction() {
    return this.urlAction;
  }

  public @NotNull Logo logo() {
    return this.logo;
  }

  @SuppressWarnings("rawtypes")
  public ResponseFieldMarshaller marshaller() {
    // Returns a callback instead of writing at once, so field values are read from this instance
    // only when marshal runs. Fields are written in $responseFields order, the same order
    // Mapper.map reads them.
    return new ResponseFieldMarshaller() {
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], ContentFeedItemSmallLogoDetails.this.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], ContentFeedItemSmallLogoDetails.this.id);
        // Each list element is written as a nested object through its own Analytic marshaller. The
        // cast assumes every element is an Analytic, which the field's declared type guarantees
        // for lists built by Mapper.
        writer.writeList($responseFields[2], ContentFeedItemSmallLogoDetails.this.analytics, new ResponseWriter.ListWriter() {
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            Iterator iterator = items.iterator();

            while(iterator.hasNext()) {
              Analytic $item = (Analytic) iterator.next();
              listItemWriter.writeObject($item.marshaller());
            }

          }
        });
        writer.writeString($responseFields[3], ContentFeedItemSmallLogoDetails.this.title);
        // The optional subtitle is written under the alias entry, so it goes back out as
        // nullableSubtitle and not as subtitle.
        writer.writeString($responseFields[4], ContentFeedItemSmallLogoDetails.this.nullableSubtitle);
        // urlAction is optional, so a null value is passed on as a null marshaller instead of
        // being dereferenced.
        writer.writeObject($responseFields[5], ContentFeedItemSmallLogoDetails.this.urlAction != null ? ContentFeedItemSmallLogoDetails.this.urlAction.marshaller() : null);
        // No null check is needed for logo because the constructor rejects a null logo.
        writer.writeObject($responseFields[6], ContentFeedItemSmallLogoDetails.this.logo.marshaller());
      }
    };
  }

  /**
   * Built once from the field values and then reused. Nested values appear through their own
   * toString, which are cached the same way.
   */
  public String toString() {
    if (this.$toString == null) {
      this.$toString = "ContentFeedItemSmallLogoDetails{__typename=" + this.__typename + ", id=" + this.id + ", analytics=" + this.analytics + ", title=" + this.title + ", nullableSubtitle=" + this.nullableSubtitle + ", urlAction=" + this.urlAction + ", logo=" + this.logo + "}";
    }

    return this.$toString;
  }

  /**
   * Value equality over all seven fields. Inside the labeled block, a full match breaks out to the
   * true result, and every mismatch falls through to return false.
   */
  public boolean equals(Object o) {
    boolean result;
    if (o == this) {
      result = true;
    } else {
      matches: {
        if (o instanceof ContentFeedItemSmallLogoDetails) {
          ContentFeedItemSmallLogoDetails that = (ContentFeedItemSmallLogoDetails) o;
          // Required fields are compared directly because the constructor guarantees they are
          // non-null. The optional fields treat two nulls as equal and a null against a non-null
          // as different.
          if (this.__typename.equals(that.__typename) && this.id.equals(that.id) && (this.analytics == null ? that.analytics == null : this.analytics.equals(that.analytics)) && this.title.equals(that.title) && (this.nullableSubtitle == null ? that.nullableSubtitle == null : this.nullableSubtitle.equals(that.nullableSubtitle)) && (this.urlAction == null ? that.urlAction == null : this.urlAction.equals(that.urlAction)) && this.logo.equals(that.logo)) {
            break matches;
          }
        }

        result = false;
        return result;
      }

      result = true;
    }

    return result;
  }

  /**
   * Multiply-then-XOR mix with the constant 1000003, over the same fields equals compares and in
   * the same order, so equal objects give equal hashes. Int overflow simply wraps, and a null
   * optional field contributes 0.
   */
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      // Starting from 1, each field first multiplies the running value and is then XORed in. If
      // every field hash were 0, the result would be 1000003 to the seventh power, wrapped to 32
      // bits.
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.analytics == null ? 0 : this.analytics.hashCode();
      h *= 1000003;
      h ^= this.title.hashCode();
      h *= 1000003;
      h ^= this.nullableSubtitle == null ? 0 : this.nullableSubtitle.hashCode();
      h *= 1000003;
      h ^= this.urlAction == null ? 0 : this.urlAction.hashCode();
      h *= 1000003;
      h ^= this.logo.hashCode();
      // The hash is stored before the flag is raised, so no thread can observe the flag without
      // the finished value.
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    }

    return this.$hashCode;
  }

  /**
   * Builds a ContentFeedItemSmallLogoDetails from a response. The three nested mappers are created
   * once per Mapper and reused for every map call and every list element.
   */
  public static final class Mapper implements ResponseFieldMapper<ContentFeedItemSmallLogoDetails> {
    final Analytic.Mapper analyticFieldMapper = new Analytic.Mapper();

    final UrlAction.Mapper urlActionFieldMapper = new UrlAction.Mapper();

    final Logo.Mapper logoFieldMapper = new Logo.Mapper();

    public Mapper() {
    }

    public ContentFeedItemSmallLogoDetails map(ResponseReader reader) {
      // Each read uses the matching $responseFields entry, which supplies the response key and
      // nullability for that field.
      final String __typename = reader.readString(ContentFeedItemSmallLogoDetails.$responseFields[0]);
      // id is declared with a custom ID type. The cast assumes the reader's adapter for that type
      // yields a String.
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) ContentFeedItemSmallLogoDetails.$responseFields[1]);
      // Each element of the analytics list is read as an object and handed to the shared Analytic
      // mapper. The list itself may come back null because the field is declared optional.
      final List<Analytic> analytics = reader.readList(ContentFeedItemSmallLogoDetails.$responseFields[2], new ResponseReader.ListReader<Analytic>() {
        public Analytic read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Analytic>() {
            public Analytic read(ResponseReader reader) {
              return Mapper.this.analyticFieldMapper.map(reader);
            }
          });
        }
      });
      final String title = reader.readString(ContentFeedItemSmallLogoDetails.$responseFields[3]);
      // Reads the value stored under the nullableSubtitle alias, not under the schema name
      // subtitle.
      final String nullableSubtitle = reader.readString(ContentFeedItemSmallLogoDetails.$responseFields[4]);
      // Each nested object is parsed by its own mapper on a reader scoped to that object.
      final UrlAction urlAction = reader.readObject(ContentFeedItemSmallLogoDetails.$responseFields[5], new ResponseReader.ObjectReader<UrlAction>() {
        public UrlAction read(ResponseReader reader) {
          return Mapper.this.urlActionFieldMapper.map(reader);
        }
      });
      final Logo logo = reader.readObject(ContentFeedItemSmallLogoDetails.$responseFields[6], new ResponseReader.ObjectReader<Logo>() {
        public Logo read(ResponseReader reader) {
          return Mapper.this.logoFieldMapper.map(reader);
        }
      });
      // The constructor's null checks catch any required field that the response left out.
      return new ContentFeedItemSmallLogoDetails(__typename, id, analytics, title, nullableSubtitle, urlAction, logo);
    }
  }

  /**
   * Wraps the logo selection: its own __typename plus the fields of the imageDetails fragment,
   * which are held in Fragments instead of being flattened into this class.
   */
  public static class Logo {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Required holder for the imageDetails fragment, reachable through fragments().
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Logo(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(Logo.$responseFields[0], Logo.this.__typename);
          // The fragment is written into the same writer right after __typename, so its fields
          // land on the logo object itself and not in a further nested object.
          Logo.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        // Cached like the parent's string. It includes the fragment wrapper's own cached text.
        this.$toString = "Logo{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
      }

      return this.$toString;
    }

    public boolean equals(Object o) {
      boolean result;
      if (o == this) {
        result = true;
      } else {
        matches: {
          if (o instanceof Logo) {
            Logo that = (Logo) o;
            // Two logos match only when both the typename and the fragment wrapper are equal.
            if (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments)) {
              break matches;
            }
          }

          result = false;
          return result;
        }

        result = true;
      }

      return result;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        // Same mixing scheme as the parent class, over two fields: h starts at 1, is multiplied by
        // 1000003, XORed with the typename hash, multiplied again, and then XORed with the
        // fragments hash.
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

    public static final class Mapper implements ResponseFieldMapper<Logo> {
      /**
       * Created once and reused for each logo this mapper reads.
       */
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      public Mapper() {
      }

      public Logo map(ResponseReader reader) {
        final String __typename = reader.readString(Logo.$responseFields[0]);
        // The same reader is passed on without stepping into a child object, so the fragment is
        // read from the logo object's own fields.
        final Fragments fragments = this.fragmentsFieldMapper.map(reader);
        return new Logo(__typename, fragments);
      }
    }

    /**
     * Groups the named fragments spread into the logo selection. Here that is only imageDetails,
     * which is required.
     */
    public static class Fragments {
      final ImageDetails imageDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull ImageDetails imageDetails) {
        this.imageDetails = Utils.checkNotNull(imageDetails, "imageDetails == null");
      }

      public @NotNull ImageDetails imageDetails() {
        return this.imageDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            // writeFragment adds the fragment's own marshaller output to the current object. This
            // pairs with readFragment in Mapper.map.
            writer.writeFragment(Fragments.this.imageDetails.marshaller());
          }
        };
      }

      public String toString() {
        if (this.$toString == null) {
          this.$toString = "Fragments{imageDetails=" + this.imageDetails + "}";
        }

        return this.$toString;
      }

      /**
       * Compares only the wrapped fragment, because it is the sole field.
       */
      public boolean equals(Object o) {
        if (o != this) {
          if (o instanceof Fragments) {
            Fragments that = (Fragments) o;
            return this.imageDetails.equals(that.imageDetails);
          } else {
            return false;
          }
        } else {
          return true;
        }
      }

      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          // With one field this reduces to 1000003 XOR the fragment hash. For example, a fragment
          // hash of 5 gives 1000006, because the low bits 011 XOR 101 give 110.
          int h = 1;
          h *= 1000003;
          h ^= this.imageDetails.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        }

        return this.$hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Single fragment entry keyed on __typename and with no conditions. It is local to this
         * mapper and is read through readFragment, not readObject.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

        final ImageDetails.Mapper imageDetailsFieldMapper = new ImageDetails.Mapper();

        public Mapper() {
        }

        public Fragments map(ResponseReader reader) {
          // The nested ImageDetails mapper does the actual field parsing. A null result would be
          // rejected by the Fragments constructor.
          final ImageDetails imageDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ImageDetails>() {
            public ImageDetails read(ResponseReader reader) {
              return Mapper.this.imageDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(imageDetails);
        }
      }
    }
  }

  /**
   * Same shape as Logo, wrapping the urlActionDetails fragment. The parent treats the whole
   * urlAction as optional, but once one is present, its typename and fragment are both required.
   */
  public static class UrlAction {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Required holder for the urlActionDetails fragment.
     */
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(UrlAction.$responseFields[0], UrlAction.this.__typename);
          // Fragment fields are written into the same writer after __typename, so they sit on the
          // urlAction object itself.
          UrlAction.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this.$toString = "UrlAction{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
      }

      return this.$toString;
    }

    public boolean equals(Object o) {
      boolean result;
      if (o == this) {
        result = true;
      } else {
        matches: {
          if (o instanceof UrlAction) {
            UrlAction that = (UrlAction) o;
            // Equal only when both the typename and the fragment wrapper match.
            if (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments)) {
              break matches;
            }
          }

          result = false;
          return result;
        }

        result = true;
      }

      return result;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Same two-field multiply-then-XOR mix as Logo.hashCode.
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UrlAction> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      public Mapper() {
      }

      public UrlAction map(ResponseReader reader) {
        final String __typename = reader.readString(UrlAction.$responseFields[0]);
        // Uses the same reader, so the fragment's fields are read from this urlAction object, not
        // from a child.
        final Fragments fragments = this.fragmentsFieldMapper.map(reader);
        return new UrlAction(__typename, fragments);
      }
    }

    /**
     * Holds the urlActionDetails fragment spread into the urlAction selection. The fragment is
     * required.
     */
    public static class Fragments {
      final UrlActionDetails urlActionDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull UrlActionDetails urlActionDetails) {
        this.urlActionDetails = Utils.checkNotNull(urlActionDetails, "urlActionDetails == null");
      }

      public @NotNull UrlActionDetails urlActionDetails() {
        return this.urlActionDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            // Emits the fragment's fields into the current urlAction object.
            writer.writeFragment(Fragments.this.urlActionDetails.marshaller());
          }
        };
      }

      public String toString() {
        if (this.$toString == null) {
          this.$toString = "Fragments{urlActionDetails=" + this.urlActionDetails + "}";
        }

        return this.$toString;
      }

      public boolean equals(Object o) {
        if (o != this) {
          if (o instanceof Fragments) {
            Fragments that = (Fragments) o;
            // Only the wrapped fragment takes part in equality.
            return this.urlActionDetails.equals(that.urlActionDetails);
          } else {
            return false;
          }
        } else {
          return true;
        }
      }

      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Reduces to 1000003 XOR the fragment's hash.
          h ^= this.urlActionDetails.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        }

        return this.$hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

        final UrlActionDetails.Mapper urlActionDetailsFieldMapper = new UrlActionDetails.Mapper();

        public Mapper() {
        }

        public Fragments map(ResponseReader reader) {
          // Parsing is delegated to the reused UrlActionDetails mapper. The constructor below
          // rejects a null result.
          final UrlActionDetails urlActionDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<UrlActionDetails>() {
            public UrlActionDetails read(ResponseReader reader) {
              return Mapper.this.urlActionDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(urlActionDetails);
        }
      }
    }
  }

  /**
   * One element of the analytics list. Each element carries its own __typename and the
   * analyticPropertyDetails fragment, and both are required even though the list itself is
   * optional.
   */
  public static class Analytic {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Required holder for the analyticPropertyDetails fragment.
     */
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(Analytic.$responseFields[0], Analytic.this.__typename);
          // Fragment fields are written right after __typename into the same writer, so each list
          // item is a single flat object.
          Analytic.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Analytic{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
      }

      return this.$toString;
    }

    public boolean equals(Object o) {
      boolean result;
      if (o == this) {
        result = true;
      } else {
        matches: {
          if (o instanceof Analytic) {
            Analytic that = (Analytic) o;
            // Equal only when both the typename and the fragment wrapper match. The parent's list
            // equality relies on this comparison element by element.
            if (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments)) {
              break matches;
            }
          }

          result = false;
          return result;
        }

        result = true;
      }

      return result;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Same two-field mix as Logo.hashCode. The parent list's hash is built from these element
        // hashes.
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Analytic> {
      /**
       * A single instance serves every element of the list, because the parent keeps one
       * Analytic.Mapper.
       */
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      public Mapper() {
      }

      public Analytic map(ResponseReader reader) {
        final String __typename = reader.readString(Analytic.$responseFields[0]);
        // Reads the fragment from the element's own fields, using the reader this element was
        // handed.
        final Fragments fragments = this.fragmentsFieldMapper.map(reader);
        return new Analytic(__typename, fragments);
      }
    }

    /**
     * Holds the analyticPropertyDetails fragment for one list element. The fragment is required.
     */
    public static class Fragments {
      final AnalyticPropertyDetails analyticPropertyDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull AnalyticPropertyDetails analyticPropertyDetails) {
        this.analyticPropertyDetails = Utils.checkNotNull(analyticPropertyDetails, "analyticPropertyDetails == null");
      }

      public @NotNull AnalyticPropertyDetails analyticPropertyDetails() {
        return this.analyticPropertyDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            // Emits the fragment's fields into the current list item object.
            writer.writeFragment(Fragments.this.analyticPropertyDetails.marshaller());
          }
        };
      }

      public String toString() {
        if (this.$toString == null) {
          this.$toString = "Fragments{analyticPropertyDetails=" + this.analyticPropertyDetails + "}";
        }

        return this.$toString;
      }

      public boolean equals(Object o) {
        if (o != this) {
          if (o instanceof Fragments) {
            Fragments that = (Fragments) o;
            // Only the wrapped fragment takes part in equality.
            return this.analyticPropertyDetails.equals(that.analyticPropertyDetails);
          } else {
            return false;
          }
        } else {
          return true;
        }
      }

      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Reduces to 1000003 XOR the fragment's hash, memoized like the other classes.
          h ^= this.analyticPropertyDetails.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        }

        return this.$hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

        final AnalyticPropertyDetails.Mapper analyticPropertyDetailsFieldMapper = new AnalyticPropertyDetails.Mapper();

        public Mapper() {
        }

        public Fragments map(ResponseReader reader) {
          // Parsing is delegated to the reused AnalyticPropertyDetails mapper. A null result is
          // rejected by the Fragments constructor.
          final AnalyticPropertyDetails analyticPropertyDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AnalyticPropertyDetails>() {
            public AnalyticPropertyDetails read(ResponseReader reader) {
              return Mapper.this.analyticPropertyDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(analyticPropertyDetails);
        }
      }
    }
  }
}

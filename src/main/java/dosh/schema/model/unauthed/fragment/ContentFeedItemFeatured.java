/*
 * Decodes one featured content-feed item from a GraphQL response into final fields, and can write
 * those fields back out; the fragment's query text is kept alongside. Mapper.map reads the fields
 * in the order of $responseFields and hands each nested object to a field mapper. It then passes
 * everything to the constructor, which rejects a null __typename, id or background. Each nested
 * type keeps its own __typename plus a Fragments holder that wraps one named fragment read from
 * the same response level. marshaller() walks the same field table in the same order to write the
 * values. toString and hashCode results are cached in volatile fields after their first
 * computation.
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

/**
 * Fields are final and assigned only in the constructor, so the cached toString and hashCode stay
 * in step with them; the analytics list is stored by reference, not copied.
 */
public class ContentFeedItemFeatured implements GraphqlFragment {
    /**
     * The aliases nullableTitle, nullableSubtitle and nullableIcon rename the schema fields title,
     * subtitle and icon, so those response keys differ from the field names in $responseFields.
     * Each object field selects __typename and spreads one named fragment, which is why every
     * nested class below wraps exactly one fragment value in its Fragments holder.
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
     * The mapper and the marshaller share this table and look entries up by position, so index
     * order is the read and write order. Inserting or reordering an entry shifts every index used
     * below. The first argument is the response key, the second the schema field name, and the
     * boolean marks the field optional. Only __typename, id and background pass false, matching
     * the three non-null checks in the constructor.
     */
    final static ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forList("analytics", "analytics", null, true, Collections.emptyList()), ResponseField.forString("nullableTitle", "title", null, true, Collections.emptyList()), ResponseField.forString("nullableSubtitle", "subtitle", null, true, Collections.emptyList()), ResponseField.forObject("urlAction", "urlAction", null, true, Collections.emptyList()), ResponseField.forObject("nullableIcon", "icon", null, true, Collections.emptyList()), ResponseField.forObject("background", "background", null, false, Collections.emptyList()), ResponseField.forObject("details", "details", null, true, Collections.emptyList()), ResponseField.forObject("pill", "pill", null, true, Collections.emptyList())};

    /**
     * Concrete GraphQL type name reported for this object; never null once constructed.
     */
    final String __typename;

    /**
     * Read through the ID custom scalar and cast to String by the mapper; never null once
     * constructed.
     */
    final String id;

    /**
     * Optional list; null when the response carries no analytics, and kept by reference as passed
     * in.
     */
    final List<Analytic> analytics;

    /**
     * Holds the schema field title under its alias; may be null.
     */
    final String nullableTitle;

    /**
     * Holds the schema field subtitle under its alias; may be null.
     */
    final String nullableSubtitle;

    /**
     * Optional; when null, the marshaller writes a null field instead of calling a nested
     * marshaller.
     */
    final UrlAction urlAction;

    /**
     * Holds the schema field icon under its alias; may be null.
     */
    final NullableIcon nullableIcon;

    /**
     * The only nested object the constructor refuses as null, so the marshaller, equals and
     * hashCode dereference it without a guard.
     */
    final Background background;

    final Details details;

    final Pill pill;

    /**
     * Lazily built toString result; null until the first call, then reused.
     */
    private transient volatile String $toString;

    /**
     * Cached hash value; meaningful only once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    /**
     * Raised only after $hashCode is written; because both fields are volatile, a thread that
     * reads true here also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Parameters follow the $responseFields order. Nearby parameters share the type String
     * (nullableTitle and nullableSubtitle, for example), so swapped arguments compile without
     * error.
     */
    public ContentFeedItemFeatured(String __typename, String id, List<Analytic> analytics, String nullableTitle, String nullableSubtitle, UrlAction urlAction, NullableIcon nullableIcon, Background background, Details details, Pill pill) {
        // Required fields are checked up front, so a response missing __typename, id or background
        // fails while the object is built rather than later in marshalling or comparison.
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        // Optional values are stored exactly as passed, null included; later methods null-check
        // them one by one.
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

    /**
     * Returns the stored list itself, so changes made through it are not reflected in an already
     * cached toString or hash.
     */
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
     * Each call returns a fresh marshaller that reads this instance's fields when marshal runs. It
     * writes them in $responseFields order, using the same indices the mapper reads with.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                // Index 0 is __typename. It is written first, as the mapper reads it first.
                writer.writeString($responseFields[0], ContentFeedItemFeatured.this.__typename);
                // The cast holds because entry 1 was built with forCustomType, carrying the ID
                // scalar type the writer uses to encode the value.
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], ContentFeedItemFeatured.this.id);
                // Each Analytic element is written as an object through its own marshaller, which
                // writes its __typename and then its fragment fields.
                writer.writeList($responseFields[2], ContentFeedItemFeatured.this.analytics, new ResponseWriter.ListWriter() {
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        // The raw List from the writer callback is cast back to Analytic elements;
                        // the list handed in is this instance's analytics field.
                        for (ContentFeedItemFeatured.Analytic $item : (List<ContentFeedItemFeatured.Analytic>) items)
                            listItemWriter.writeObject($item.marshaller());
                    }
                });
                // Plain strings go to the writer as they are, null included; indices 3 and 4 carry
                // the aliased title and subtitle.
                writer.writeString($responseFields[3], ContentFeedItemFeatured.this.nullableTitle);
                writer.writeString($responseFields[4], ContentFeedItemFeatured.this.nullableSubtitle);
                // Optional objects pass a null marshaller when the field is absent, so a missing
                // urlAction becomes a null field instead of a NullPointerException.
                writer.writeObject($responseFields[5], (ContentFeedItemFeatured.this.urlAction != null) ? ContentFeedItemFeatured.this.urlAction.marshaller() : null);
                writer.writeObject($responseFields[6], (ContentFeedItemFeatured.this.nullableIcon != null) ? ContentFeedItemFeatured.this.nullableIcon.marshaller() : null);
                // No null check here: the constructor guarantees background is set.
                writer.writeObject($responseFields[7], ContentFeedItemFeatured.this.background.marshaller());
                writer.writeObject($responseFields[8], (ContentFeedItemFeatured.this.details != null) ? ContentFeedItemFeatured.this.details.marshaller() : null);
                // pill is the last entry, index 9; a new field appended to $responseFields would
                // need its own write after this one.
                writer.writeObject($responseFields[9], (ContentFeedItemFeatured.this.pill != null) ? ContentFeedItemFeatured.this.pill.marshaller() : null);
            }
        };
    }

    /**
     * Built once and cached. Two threads racing on the first call may each build it, and the one
     * whose write lands last is kept. Both build it from the same final fields.
     */
    public String toString() {
        if (this.$toString == null)
            this.$toString = "ContentFeedItemFeatured{__typename=" + this.__typename + ", id=" + this.id + ", analytics=" + this.analytics + ", nullableTitle=" + this.nullableTitle + ", nullableSubtitle=" + this.nullableSubtitle + ", urlAction=" + this.urlAction + ", nullableIcon=" + this.nullableIcon + ", background=" + this.background + ", details=" + this.details + ", pill=" + this.pill + "}";
        return this.$toString;
    }

    /**
     * Every field takes part in the comparison. Required ones call equals directly. Optional ones
     * use the null-aware form, where two nulls match and null never matches a value. Nested
     * objects compare through their own equals, down to the fragment values they wrap.
     */
    public boolean equals(Object o) {
        if (o == this)
            return true;
        // instanceof also accepts subclasses, since the class is not final.
        if (o instanceof ContentFeedItemFeatured) {
            ContentFeedItemFeatured that = (ContentFeedItemFeatured)o;
            return (this.__typename.equals(that.__typename) && this.id.equals(that.id) && ((this.analytics == null) ? (that.analytics == null) : this.analytics.equals(that.analytics)) && ((this.nullableTitle == null) ? (that.nullableTitle == null) : this.nullableTitle.equals(that.nullableTitle)) && ((this.nullableSubtitle == null) ? (that.nullableSubtitle == null) : this.nullableSubtitle.equals(that.nullableSubtitle)) && ((this.urlAction == null) ? (that.urlAction == null) : this.urlAction.equals(that.urlAction)) && ((this.nullableIcon == null) ? (that.nullableIcon == null) : this.nullableIcon.equals(that.nullableIcon)) && this.background.equals(that.background) && ((this.details == null) ? (that.details == null) : this.details.equals(that.details)) && ((this.pill == null) ? (that.pill == null) : this.pill.equals(that.pill)));
        }
        return false;
    }

    /**
     * Field hashes are folded in constructor order: start at 1, then for each field multiply by
     * 1000003 and XOR in its hash, with a null field counting as 0. Int overflow wraps silently,
     * which only mixes the bits. For example, a first field hashing to 5 gives 1 * 1000003 =
     * 1000003, then 1000003 ^ 5 = 1000006. That value is multiplied by 1000003 again before the
     * next field is folded in.
     */
    public int hashCode() {
        // Computed at most once per thread that sees the flag unset; every such computation yields
        // the same value from the same final fields.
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
            // The value is stored before the flag is raised, so no reader can observe the flag
            // without the hash.
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    /**
     * Builds a ContentFeedItemFeatured from a ResponseReader. Each nested field mapper is created
     * once per Mapper instance and reused for every item this Mapper maps.
     */
    public static final class Mapper implements ResponseFieldMapper<ContentFeedItemFeatured> {
        final ContentFeedItemFeatured.Analytic.Mapper analyticFieldMapper = new ContentFeedItemFeatured.Analytic.Mapper();

        final ContentFeedItemFeatured.UrlAction.Mapper urlActionFieldMapper = new ContentFeedItemFeatured.UrlAction.Mapper();

        final ContentFeedItemFeatured.NullableIcon.Mapper nullableIconFieldMapper = new ContentFeedItemFeatured.NullableIcon.Mapper();

        final ContentFeedItemFeatured.Background.Mapper backgroundFieldMapper = new ContentFeedItemFeatured.Background.Mapper();

        final ContentFeedItemFeatured.Details.Mapper detailsFieldMapper = new ContentFeedItemFeatured.Details.Mapper();

        final ContentFeedItemFeatured.Pill.Mapper pillFieldMapper = new ContentFeedItemFeatured.Pill.Mapper();

        /**
         * Reads each field by its $responseFields index and routes nested objects to the matching
         * field mapper. The constructor call at the end enforces the three required fields.
         */
        public ContentFeedItemFeatured map(ResponseReader reader) {
            // __typename comes first. It tells which concrete type the response object is, and the
            // constructor requires it.
            String __typename = reader.readString(ContentFeedItemFeatured.$responseFields[0]);
            // The ID scalar goes through its custom type adapter and is cast to String; an adapter
            // yielding another type would throw ClassCastException here.
            String id = (String)reader.readCustomType((ResponseField.CustomTypeField) ContentFeedItemFeatured.$responseFields[1]);
            // Each list element is read as an object and passed to analyticFieldMapper, so every
            // element becomes an Analytic with its own __typename and fragment.
            List<ContentFeedItemFeatured.Analytic> analytics = reader.readList(ContentFeedItemFeatured.$responseFields[2], new ResponseReader.ListReader<ContentFeedItemFeatured.Analytic>() {
                public ContentFeedItemFeatured.Analytic read(ResponseReader.ListItemReader listItemReader) {
                    return (ContentFeedItemFeatured.Analytic)listItemReader.readObject(new ResponseReader.ObjectReader<ContentFeedItemFeatured.Analytic>() {
                        public ContentFeedItemFeatured.Analytic read(ResponseReader reader) {
                            return ContentFeedItemFeatured.Mapper.this.analyticFieldMapper.map(reader);
                        }
                    });
                }
            });
            // Title and subtitle are read under their alias keys from entries 3 and 4 and may come
            // back null.
            String nullableTitle = reader.readString(ContentFeedItemFeatured.$responseFields[3]);
            String nullableSubtitle = reader.readString(ContentFeedItemFeatured.$responseFields[4]);
            // The anonymous ObjectReader only forwards to urlActionFieldMapper, using the reader
            // it is given for the nested object.
            ContentFeedItemFeatured.UrlAction urlAction = reader.readObject(ContentFeedItemFeatured.$responseFields[5], new ResponseReader.ObjectReader<ContentFeedItemFeatured.UrlAction>() {
                public ContentFeedItemFeatured.UrlAction read(ResponseReader reader) {
                    return ContentFeedItemFeatured.Mapper.this.urlActionFieldMapper.map(reader);
                }
            });
            // The icon object arrives under the alias nullableIcon and is mapped by
            // nullableIconFieldMapper.
            ContentFeedItemFeatured.NullableIcon nullableIcon = reader.readObject(ContentFeedItemFeatured.$responseFields[6], new ResponseReader.ObjectReader<ContentFeedItemFeatured.NullableIcon>() {
                public ContentFeedItemFeatured.NullableIcon read(ResponseReader reader) {
                    return ContentFeedItemFeatured.Mapper.this.nullableIconFieldMapper.map(reader);
                }
            });
            // background is read like the optional objects. If the response lacks it, the
            // constructor call below fails on its null check.
            ContentFeedItemFeatured.Background background = reader.readObject(ContentFeedItemFeatured.$responseFields[7], new ResponseReader.ObjectReader<ContentFeedItemFeatured.Background>() {
                public ContentFeedItemFeatured.Background read(ResponseReader reader) {
                    return ContentFeedItemFeatured.Mapper.this.backgroundFieldMapper.map(reader);
                }
            });
            // details and pill follow the same pattern as urlAction and may come back null.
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
            // Argument order must match the constructor's parameter list exactly, since several
            // neighbouring parameters share a type.
            return new ContentFeedItemFeatured(__typename, id, analytics, nullableTitle, nullableSubtitle, urlAction, nullableIcon, background, details, pill);
        }
    }

    /**
     * Wraps the pill object: its __typename plus the contentFeedItemOverlayPillDetails fragment.
     * That fragment is read from and written to the same object level, not nested one level
     * further.
     */
    public static class Pill {
        /**
         * Only entry 0 is read or written in this class; the fragment's own fields are handled
         * through Fragments.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

        final String __typename;

        /**
         * Required; carries the data of the spread fragment.
         */
        private final ContentFeedItemFeatured.Pill.Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both parts are required, so a pill decoded without its fragment fails here.
         */
        public Pill(String __typename, ContentFeedItemFeatured.Pill.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public ContentFeedItemFeatured.Pill.Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename, then lets the fragment holder write into the same writer. The
         * fragment's fields end up beside __typename, as the spread in the query text places them.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(ContentFeedItemFeatured.Pill.$responseFields[0], ContentFeedItemFeatured.Pill.this.__typename);
                    ContentFeedItemFeatured.Pill.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Cached like the outer toString; the fragments part uses the holder's own cached text.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "Pill{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Two pills are equal only when both the type name and the wrapped fragment are equal.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Pill) {
                Pill that = (Pill)o;
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Same multiply-XOR scheme as the outer class, over two fields: h = ((1 * 1000003) ^
         * typenameHash) * 1000003 ^ fragmentsHash.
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
         * Maps one pill object. The fragments mapper is created once here and reused across calls.
         */
        public static final class Mapper implements ResponseFieldMapper<ContentFeedItemFeatured.Pill> {
            final ContentFeedItemFeatured.Pill.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemFeatured.Pill.Fragments.Mapper();

            /**
             * Reads __typename first and then the fragment from the same reader.
             */
            public ContentFeedItemFeatured.Pill map(ResponseReader reader) {
                String __typename = reader.readString(ContentFeedItemFeatured.Pill.$responseFields[0]);
                // The fragments mapper gets the same reader, not a nested one, because the spread
                // fragment's fields sit beside __typename in the pill object.
                ContentFeedItemFeatured.Pill.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new ContentFeedItemFeatured.Pill(__typename, fragments);
            }
        }

        /**
         * Holds the single fragment spread into the pill selection. It exists so further spreads
         * could sit next to it without changing Pill's own shape.
         */
        public static class Fragments {
            final ContentFeedItemOverlayPillDetails contentFeedItemOverlayPillDetails;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * The fragment is required; if readFragment yields null, construction fails here.
             */
            public Fragments(ContentFeedItemOverlayPillDetails contentFeedItemOverlayPillDetails) {
                this.contentFeedItemOverlayPillDetails = Utils.checkNotNull(contentFeedItemOverlayPillDetails, "contentFeedItemOverlayPillDetails == null");
            }

            public ContentFeedItemOverlayPillDetails contentFeedItemOverlayPillDetails() {
                return this.contentFeedItemOverlayPillDetails;
            }

            /**
             * Delegates the whole write to the fragment's own marshaller.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // writeFragment lets the fragment marshaller emit its fields at the
                        // current object level instead of under a new key.
                        writer.writeFragment(ContentFeedItemFeatured.Pill.Fragments.this.contentFeedItemOverlayPillDetails.marshaller());
                    }
                };
            }

            /**
             * Text is built from the fragment's own toString and cached after the first call.
             */
            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{contentFeedItemOverlayPillDetails=" + this.contentFeedItemOverlayPillDetails + "}";
                return this.$toString;
            }

            /**
             * Equality rests entirely on the single wrapped fragment.
             */
            public boolean equals(Object o) {
                if (o == this)
                    return true;
                if (o instanceof Fragments) {
                    Fragments that = (Fragments)o;
                    return this.contentFeedItemOverlayPillDetails.equals(that.contentFeedItemOverlayPillDetails);
                }
                return false;
            }

            /**
             * With one field the hash is 1000003 ^ fragmentHash; a fragment hash of 5, for
             * example, gives 1000006.
             */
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

            /**
             * Reads the pill's spread fragment from the pill's own reader.
             */
            public static final class Mapper implements ResponseFieldMapper<ContentFeedItemFeatured.Pill.Fragments> {
                /**
                 * Created once per Mapper and reused for every fragment this Mapper reads.
                 */
                final ContentFeedItemOverlayPillDetails.Mapper contentFeedItemOverlayPillDetailsFieldMapper = new ContentFeedItemOverlayPillDetails.Mapper();

                /**
                 * A fragment-type entry with no type conditions attached, used as the key for
                 * readFragment at this level.
                 */
                final static ResponseField $responseFields[] = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

                /**
                 * Reads the fragment and wraps it in a new Fragments holder.
                 */
                public ContentFeedItemFeatured.Pill.Fragments map(ResponseReader reader) {
                    // The inner reader goes straight to the fragment's own mapper. The result then
                    // passes to the constructor, which fails if it is null.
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
     * Wraps the optional details object: its __typename plus the contentFeedItemFeaturedDetails
     * fragment, read at the same level.
     */
    public static class Details {
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

        final String __typename;

        /**
         * Required within Details, even though the outer item may have no Details at all.
         */
        private final ContentFeedItemFeatured.Details.Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null type name or fragment holder; a details object is either complete or the
         * outer field is null.
         */
        public Details(String __typename, ContentFeedItemFeatured.Details.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public ContentFeedItemFeatured.Details.Fragments fragments() {
            return this.fragments;
        }

        /**
         * Output is flat: __typename, then the fragment's fields through the holder's marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(ContentFeedItemFeatured.Details.$responseFields[0], ContentFeedItemFeatured.Details.this.__typename);
                    // Passing the same writer keeps the fragment fields at the details object
                    // level.
                    ContentFeedItemFeatured.Details.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "Details{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Compares type name and fragment, both of which the constructor guarantees are set.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Details) {
                Details that = (Details)o;
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Two-field multiply-XOR over type name and fragment holder, with no null branches because
         * both are required.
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
         * Turns the reader positioned on a details object into a Details instance.
         */
        public static final class Mapper implements ResponseFieldMapper<ContentFeedItemFeatured.Details> {
            final ContentFeedItemFeatured.Details.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemFeatured.Details.Fragments.Mapper();

            public ContentFeedItemFeatured.Details map(ResponseReader reader) {
                String __typename = reader.readString(ContentFeedItemFeatured.Details.$responseFields[0]);
                // Reuses the reader passed in, because the spread's fields are siblings of
                // __typename.
                ContentFeedItemFeatured.Details.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new ContentFeedItemFeatured.Details(__typename, fragments);
            }
        }

        /**
         * Holds the contentFeedItemFeaturedDetails fragment spread into the details selection.
         */
        public static class Fragments {
            final ContentFeedItemFeaturedDetails contentFeedItemFeaturedDetails;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * The fragment must be present; a null value stops construction here.
             */
            public Fragments(ContentFeedItemFeaturedDetails contentFeedItemFeaturedDetails) {
                this.contentFeedItemFeaturedDetails = Utils.checkNotNull(contentFeedItemFeaturedDetails, "contentFeedItemFeaturedDetails == null");
            }

            public ContentFeedItemFeaturedDetails contentFeedItemFeaturedDetails() {
                return this.contentFeedItemFeaturedDetails;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // The fragment marshaller writes its own fields directly into the current
                        // level.
                        writer.writeFragment(ContentFeedItemFeatured.Details.Fragments.this.contentFeedItemFeaturedDetails.marshaller());
                    }
                };
            }

            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{contentFeedItemFeaturedDetails=" + this.contentFeedItemFeaturedDetails + "}";
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this)
                    return true;
                if (o instanceof Fragments) {
                    Fragments that = (Fragments)o;
                    return this.contentFeedItemFeaturedDetails.equals(that.contentFeedItemFeaturedDetails);
                }
                return false;
            }

            /**
             * One field, so the cached hash is 1000003 XORed with the fragment's hash.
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

            /**
             * Reads the details spread from the details object's reader.
             */
            public static final class Mapper implements ResponseFieldMapper<ContentFeedItemFeatured.Details.Fragments> {
                final ContentFeedItemFeaturedDetails.Mapper contentFeedItemFeaturedDetailsFieldMapper = new ContentFeedItemFeaturedDetails.Mapper();

                /**
                 * Fragment entry without type conditions, passed to readFragment as the field key.
                 */
                final static ResponseField $responseFields[] = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

                public ContentFeedItemFeatured.Details.Fragments map(ResponseReader reader) {
                    // The anonymous ObjectReader only forwards to the shared
                    // contentFeedItemFeaturedDetails mapper.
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
     * Wraps the required background object: __typename plus the contentFeedItemFeaturedBackground
     * fragment, both stored at the background object's level.
     */
    public static class Background {
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

        final String __typename;

        /**
         * Required; holds the spread fragment's data.
         */
        private final ContentFeedItemFeatured.Background.Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null type name or fragment holder, as the outer constructor rejects a null
         * Background.
         */
        public Background(String __typename, ContentFeedItemFeatured.Background.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public ContentFeedItemFeatured.Background.Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename, then the fragment's own fields into the same writer.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(ContentFeedItemFeatured.Background.$responseFields[0], ContentFeedItemFeatured.Background.this.__typename);
                    // The fragment holder writes into this writer, not a child writer, keeping its
                    // fields beside __typename.
                    ContentFeedItemFeatured.Background.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "Background{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Both compared fields are non-null by construction, so plain equals calls cannot throw
         * here.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Background) {
                Background that = (Background)o;
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Hash is ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash, cached after the first
         * call.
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
         * Maps a background object; the outer Mapper keeps one instance of this class and reuses
         * it.
         */
        public static final class Mapper implements ResponseFieldMapper<ContentFeedItemFeatured.Background> {
            final ContentFeedItemFeatured.Background.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemFeatured.Background.Fragments.Mapper();

            public ContentFeedItemFeatured.Background map(ResponseReader reader) {
                String __typename = reader.readString(ContentFeedItemFeatured.Background.$responseFields[0]);
                // Reads the fragment from the same reader, because the spread fields sit beside
                // __typename.
                ContentFeedItemFeatured.Background.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new ContentFeedItemFeatured.Background(__typename, fragments);
            }
        }

        /**
         * Holds the contentFeedItemFeaturedBackground fragment spread into the background
         * selection.
         */
        public static class Fragments {
            final ContentFeedItemFeaturedBackground contentFeedItemFeaturedBackground;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * A missing fragment fails here, which in turn stops construction of the outer item,
             * since background is required.
             */
            public Fragments(ContentFeedItemFeaturedBackground contentFeedItemFeaturedBackground) {
                this.contentFeedItemFeaturedBackground = Utils.checkNotNull(contentFeedItemFeaturedBackground, "contentFeedItemFeaturedBackground == null");
            }

            public ContentFeedItemFeaturedBackground contentFeedItemFeaturedBackground() {
                return this.contentFeedItemFeaturedBackground;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // Emits the background fragment's fields at the current level through
                        // writeFragment.
                        writer.writeFragment(ContentFeedItemFeatured.Background.Fragments.this.contentFeedItemFeaturedBackground.marshaller());
                    }
                };
            }

            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{contentFeedItemFeaturedBackground=" + this.contentFeedItemFeaturedBackground + "}";
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this)
                    return true;
                if (o instanceof Fragments) {
                    Fragments that = (Fragments)o;
                    return this.contentFeedItemFeaturedBackground.equals(that.contentFeedItemFeaturedBackground);
                }
                return false;
            }

            /**
             * One-field variant of the scheme: 1000003 ^ fragmentHash, cached.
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

            /**
             * Reads the background spread and wraps the result in a new Fragments holder.
             */
            public static final class Mapper implements ResponseFieldMapper<ContentFeedItemFeatured.Background.Fragments> {
                final ContentFeedItemFeaturedBackground.Mapper contentFeedItemFeaturedBackgroundFieldMapper = new ContentFeedItemFeaturedBackground.Mapper();

                final static ResponseField $responseFields[] = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

                public ContentFeedItemFeatured.Background.Fragments map(ResponseReader reader) {
                    // readFragment supplies the reader that the fragment's own mapper consumes.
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
     * Wraps the object returned under the alias nullableIcon: __typename plus the imageDetails
     * fragment.
     */
    public static class NullableIcon {
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

        final String __typename;

        /**
         * Required inside NullableIcon, even though the outer icon field itself is optional.
         */
        private final ContentFeedItemFeatured.NullableIcon.Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both parts must be non-null; an icon without its fragment fails here.
         */
        public NullableIcon(String __typename, ContentFeedItemFeatured.NullableIcon.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public ContentFeedItemFeatured.NullableIcon.Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename, then the imageDetails fields through the holder, all at the icon
         * object's level.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(ContentFeedItemFeatured.NullableIcon.$responseFields[0], ContentFeedItemFeatured.NullableIcon.this.__typename);
                    // The shared writer keeps the image fields flat within the icon object.
                    ContentFeedItemFeatured.NullableIcon.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "NullableIcon{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Equal only when both the type name and the wrapped image fragment match.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof NullableIcon) {
                NullableIcon that = (NullableIcon)o;
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Two-field multiply-XOR over type name and fragments, cached after the first computation.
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
         * Maps one icon object. Its fragments mapper is created once and reused.
         */
        public static final class Mapper implements ResponseFieldMapper<ContentFeedItemFeatured.NullableIcon> {
            final ContentFeedItemFeatured.NullableIcon.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemFeatured.NullableIcon.Fragments.Mapper();

            public ContentFeedItemFeatured.NullableIcon map(ResponseReader reader) {
                String __typename = reader.readString(ContentFeedItemFeatured.NullableIcon.$responseFields[0]);
                // Same reader, since imageDetails is a spread rather than a nested field.
                ContentFeedItemFeatured.NullableIcon.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new ContentFeedItemFeatured.NullableIcon(__typename, fragments);
            }
        }

        /**
         * Holds the imageDetails fragment spread into the icon selection.
         */
        public static class Fragments {
            final ImageDetails imageDetails;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * The image fragment is required within this holder.
             */
            public Fragments(ImageDetails imageDetails) {
                this.imageDetails = Utils.checkNotNull(imageDetails, "imageDetails == null");
            }

            public ImageDetails imageDetails() {
                return this.imageDetails;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // The image fragment's marshaller writes its fields at the current level.
                        writer.writeFragment(ContentFeedItemFeatured.NullableIcon.Fragments.this.imageDetails.marshaller());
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
             * Hash is 1000003 ^ imageDetails.hashCode(), stored once the first call computes it.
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

            /**
             * Reads the imageDetails spread from the icon object's reader.
             */
            public static final class Mapper implements ResponseFieldMapper<ContentFeedItemFeatured.NullableIcon.Fragments> {
                final ImageDetails.Mapper imageDetailsFieldMapper = new ImageDetails.Mapper();

                final static ResponseField $responseFields[] = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

                public ContentFeedItemFeatured.NullableIcon.Fragments map(ResponseReader reader) {
                    // Reads the fragment through readFragment and delegates its decoding to
                    // imageDetailsFieldMapper.
                    ImageDetails imageDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ImageDetails>() {
                        public ImageDetails read(ResponseReader reader) {
                            return ContentFeedItemFeatured.NullableIcon.Fragments.Mapper.this.imageDetailsFieldMapper.map(reader);
                        }
                    });
                    // A null fragment result makes this constructor call fail.
                    return new ContentFeedItemFeatured.NullableIcon.Fragments(imageDetails);
                }
            }
        }
    }

    /**
     * Wraps the optional urlAction object: __typename plus the urlActionDetails fragment, read
     * from the same level.
     */
    public static class UrlAction {
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

        final String __typename;

        /**
         * Required within UrlAction; the optional part is the outer urlAction field.
         */
        private final ContentFeedItemFeatured.UrlAction.Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null type name or holder, so an action is either complete or absent from the
         * outer item.
         */
        public UrlAction(String __typename, ContentFeedItemFeatured.UrlAction.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public ContentFeedItemFeatured.UrlAction.Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename and then the urlActionDetails fields, flat within the action object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(ContentFeedItemFeatured.UrlAction.$responseFields[0], ContentFeedItemFeatured.UrlAction.this.__typename);
                    // The holder writes into the same writer, matching the spread in the query
                    // text.
                    ContentFeedItemFeatured.UrlAction.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "UrlAction{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Compares the type name and the wrapped action fragment.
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
         * Cached two-field hash using the same 1000003 multiply-XOR steps as the other wrappers.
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
         * Maps one action object. The fragments mapper is reused across calls.
         */
        public static final class Mapper implements ResponseFieldMapper<ContentFeedItemFeatured.UrlAction> {
            final ContentFeedItemFeatured.UrlAction.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemFeatured.UrlAction.Fragments.Mapper();

            public ContentFeedItemFeatured.UrlAction map(ResponseReader reader) {
                String __typename = reader.readString(ContentFeedItemFeatured.UrlAction.$responseFields[0]);
                // Same reader, because the action fragment's fields are siblings of __typename.
                ContentFeedItemFeatured.UrlAction.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new ContentFeedItemFeatured.UrlAction(__typename, fragments);
            }
        }

        /**
         * Holds the urlActionDetails fragment spread into the urlAction selection.
         */
        public static class Fragments {
            final UrlActionDetails urlActionDetails;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * The action fragment is required in this holder.
             */
            public Fragments(UrlActionDetails urlActionDetails) {
                this.urlActionDetails = Utils.checkNotNull(urlActionDetails, "urlActionDetails == null");
            }

            public UrlActionDetails urlActionDetails() {
                return this.urlActionDetails;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // Writes the action fragment's fields at the current level through its own
                        // marshaller.
                        writer.writeFragment(ContentFeedItemFeatured.UrlAction.Fragments.this.urlActionDetails.marshaller());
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
             * Single-field hash: 1000003 ^ urlActionDetails.hashCode().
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

            /**
             * Reads the urlActionDetails spread from the action object's reader.
             */
            public static final class Mapper implements ResponseFieldMapper<ContentFeedItemFeatured.UrlAction.Fragments> {
                final UrlActionDetails.Mapper urlActionDetailsFieldMapper = new UrlActionDetails.Mapper();

                final static ResponseField $responseFields[] = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

                public ContentFeedItemFeatured.UrlAction.Fragments map(ResponseReader reader) {
                    // The anonymous reader forwards to urlActionDetailsFieldMapper, created once
                    // per Mapper.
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
     * One element of the analytics list: __typename plus the analyticPropertyDetails fragment. A
     * list element cannot be null once constructed, because this constructor rejects null parts.
     */
    public static class Analytic {
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

        final String __typename;

        /**
         * Required; each element carries exactly one analyticPropertyDetails value.
         */
        private final ContentFeedItemFeatured.Analytic.Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both parts must be non-null; an element missing its fragment fails here and aborts
         * reading the list.
         */
        public Analytic(String __typename, ContentFeedItemFeatured.Analytic.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public ContentFeedItemFeatured.Analytic.Fragments fragments() {
            return this.fragments;
        }

        /**
         * Called once per element by the outer list writer. It writes __typename and then the
         * fragment fields.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(ContentFeedItemFeatured.Analytic.$responseFields[0], ContentFeedItemFeatured.Analytic.this.__typename);
                    // The shared writer keeps the fragment's fields inside the element's object.
                    ContentFeedItemFeatured.Analytic.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "Analytic{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * List equality in the outer class relies on this element-wise comparison of type name and
         * fragment.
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
         * Two-field hash. The outer list's hashCode folds these element hashes into the item's
         * hash.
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
         * The outer Mapper holds one instance of this class and calls it for every element of the
         * analytics list.
         */
        public static final class Mapper implements ResponseFieldMapper<ContentFeedItemFeatured.Analytic> {
            final ContentFeedItemFeatured.Analytic.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemFeatured.Analytic.Fragments.Mapper();

            public ContentFeedItemFeatured.Analytic map(ResponseReader reader) {
                String __typename = reader.readString(ContentFeedItemFeatured.Analytic.$responseFields[0]);
                // Reads the fragment from the element's own reader, beside __typename.
                ContentFeedItemFeatured.Analytic.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new ContentFeedItemFeatured.Analytic(__typename, fragments);
            }
        }

        /**
         * Holds the analyticPropertyDetails fragment spread into each analytics element.
         */
        public static class Fragments {
            final AnalyticPropertyDetails analyticPropertyDetails;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * The analytics fragment is required within each element.
             */
            public Fragments(AnalyticPropertyDetails analyticPropertyDetails) {
                this.analyticPropertyDetails = Utils.checkNotNull(analyticPropertyDetails, "analyticPropertyDetails == null");
            }

            public AnalyticPropertyDetails analyticPropertyDetails() {
                return this.analyticPropertyDetails;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // Emits the analytics fragment's fields at the element's level.
                        writer.writeFragment(ContentFeedItemFeatured.Analytic.Fragments.this.analyticPropertyDetails.marshaller());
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
             * Single-field hash: 1000003 ^ analyticPropertyDetails.hashCode(), computed once.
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

            /**
             * Reads the analyticPropertyDetails spread for one list element.
             */
            public static final class Mapper implements ResponseFieldMapper<ContentFeedItemFeatured.Analytic.Fragments> {
                final AnalyticPropertyDetails.Mapper analyticPropertyDetailsFieldMapper = new AnalyticPropertyDetails.Mapper();

                final static ResponseField $responseFields[] = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

                public ContentFeedItemFeatured.Analytic.Fragments map(ResponseReader reader) {
                    AnalyticPropertyDetails analyticPropertyDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AnalyticPropertyDetails>() {
                        public AnalyticPropertyDetails read(ResponseReader reader) {
                            return ContentFeedItemFeatured.Analytic.Fragments.Mapper.this.analyticPropertyDetailsFieldMapper.map(reader);
                        }
                    });
                    // Wraps the decoded fragment; the constructor fails if readFragment produced
                    // null.
                    return new ContentFeedItemFeatured.Analytic.Fragments(analyticPropertyDetails);
                }
            }
        }
    }
}

/*
 * Models the GraphQL fragment in FRAGMENT_DEFINITION as an immutable Java value: a type name, a
 * required id, an optional list of analytic entries and an optional description. Reading goes
 * through the nested Mapper classes: the top Mapper reads each field by its index in
 * $responseFields, and for each list item it hands off to Analytic.Mapper. That mapper reads the
 * item's type name, then passes the same reader to Fragments.Mapper to read the spread
 * analyticPropertyDetails fragment. marshaller() goes the other way, writing the same fields in
 * the same order and recursing into each Analytic and its Fragments. toString and hashCode are
 * computed once and cached.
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

public class ContentFeedItemHeroProductOfferActivationDetails implements GraphqlFragment {
    /**
     * The analytics selection spreads analyticPropertyDetails instead of listing fields, so each
     * Analytic holds its data in a Fragments object.
     */
    public static final String FRAGMENT_DEFINITION = "fragment contentFeedItemHeroProductOfferActivationDetails on ContentFeedItemHeroProductOfferActivation {\n  __typename\n  id\n  analytics {\n    __typename\n    ... analyticPropertyDetails\n  }\n  description\n}";

    /**
     * Indices 0 to 3 are used by both Mapper.map and marshaller, so reordering this array changes
     * which value each index reads and writes. The fourth argument marks nullability: __typename
     * and id are non-null, while analytics and description may be null. The id is handled as the
     * custom ID scalar, not as a plain string.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("analytics", "analytics", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final List<Analytic> analytics;

    final String description;

    /**
     * Built lazily by toString. It is volatile so a value cached by one thread is visible to
     * others; two threads may both build it before either stores it.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * hashCode sets this flag only after storing $hashCode, so a thread that sees true through
     * this volatile read also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and id fail fast through Utils.checkNotNull with the given message. analytics and
     * description are stored as passed and may be null; the list reference is kept, not rebuilt.
     */
    public ContentFeedItemHeroProductOfferActivationDetails(String __typename, String id, List<Analytic> analytics, String description) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.analytics = analytics;
        this.description = description;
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

    public String description() {
        return this.description;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                // The write order and indices mirror Mapper.map, so a value written here reads
                // back through the Mapper into equal fields.
                writer.writeString($responseFields[0], ContentFeedItemHeroProductOfferActivationDetails.this.__typename);
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], ContentFeedItemHeroProductOfferActivationDetails.this.id);
                // Each Analytic is written as a nested object through its own marshaller, which in
                // turn writes its fragment fields.
                writer.writeList($responseFields[2], ContentFeedItemHeroProductOfferActivationDetails.this.analytics, new ResponseWriter.ListWriter() {
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (ContentFeedItemHeroProductOfferActivationDetails.Analytic $item : (List<ContentFeedItemHeroProductOfferActivationDetails.Analytic>) items)
                            listItemWriter.writeObject($item.marshaller());
                    }
                });
                writer.writeString($responseFields[3], ContentFeedItemHeroProductOfferActivationDetails.this.description);
            }
        };
    }

    @Override
    public String toString() {
        // All fields are final, so the string built on the first call stays valid for later calls.
        if (this.$toString == null)
            this.$toString = "ContentFeedItemHeroProductOfferActivationDetails{__typename=" + this.__typename + ", id=" + this.id + ", analytics=" + this.analytics + ", description=" + this.description + "}";
        return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof ContentFeedItemHeroProductOfferActivationDetails) {
            ContentFeedItemHeroProductOfferActivationDetails that = (ContentFeedItemHeroProductOfferActivationDetails) o;
            // __typename and id are compared directly because the constructor guarantees they are
            // non-null. analytics and description use null-safe checks, so two nulls count as
            // equal, as equals requires.
            return (this.__typename.equals(that.__typename)) && (this.id.equals(that.id)) && ((this.analytics == null) ? (that.analytics == null) : this.analytics.equals(that.analytics)) && ((this.description == null) ? (that.description == null) : this.description.equals(that.description));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starting from 1, each step multiplies by 1000003 and XORs in one field's hash, wrapping
        // on int overflow. A null field XORs 0, so with description null, h stays at the product
        // from the step before. The same fields as equals are used, so equal objects get equal
        // hashes.
        if (!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= (this.analytics == null) ? 0 : this.analytics.hashCode();
            h *= 1000003;
            h ^= (this.description == null) ? 0 : this.description.hashCode();
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    /**
     * One Analytic.Mapper is created per Mapper and reused for every list element.
     */
    public static final class Mapper implements ResponseFieldMapper<ContentFeedItemHeroProductOfferActivationDetails> {
        final ContentFeedItemHeroProductOfferActivationDetails.Analytic.Mapper analyticFieldMapper = new ContentFeedItemHeroProductOfferActivationDetails.Analytic.Mapper();

        public ContentFeedItemHeroProductOfferActivationDetails map(ResponseReader reader) {
            String __typename = reader.readString($responseFields[0]);
            // The cast is needed because readCustomType takes a CustomTypeField, which is what
            // forCustomType built at index 1.
            String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
            // Each element is read as a nested object and mapped by the shared
            // analyticFieldMapper.
            List<ContentFeedItemHeroProductOfferActivationDetails.Analytic> analytics = reader.readList($responseFields[2], new ResponseReader.ListReader<ContentFeedItemHeroProductOfferActivationDetails.Analytic>() {
                public ContentFeedItemHeroProductOfferActivationDetails.Analytic read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<ContentFeedItemHeroProductOfferActivationDetails.Analytic>() {
                        public ContentFeedItemHeroProductOfferActivationDetails.Analytic read(ResponseReader reader) {
                            return ContentFeedItemHeroProductOfferActivationDetails.Mapper.this.analyticFieldMapper.map(reader);
                        }
                    });
                }
            });
            String description = reader.readString($responseFields[3]);
            // The constructor rejects a null __typename or id, so a response missing either fails
            // here and not later.
            return new ContentFeedItemHeroProductOfferActivationDetails(__typename, id, analytics, description);
        }
    }

    public static class Analytic {
        /**
         * Only index 0 is read by the mapper and the marshaller below, both for the item's type
         * name.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        /**
         * Required: the constructor rejects null, so equals and hashCode use it without null
         * checks.
         */
        private final Analytic.Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Analytic(String __typename, Analytic.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Analytic.Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], ContentFeedItemHeroProductOfferActivationDetails.Analytic.this.__typename);
                    // The fragment's fields go into the same writer right after the type name, not
                    // as a nested object, which matches how the fragment spread is flattened into
                    // the selection.
                    ContentFeedItemHeroProductOfferActivationDetails.Analytic.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null)
                this.$toString = "Analytic{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Analytic) {
                ContentFeedItemHeroProductOfferActivationDetails.Analytic that = (ContentFeedItemHeroProductOfferActivationDetails.Analytic) o;
                // Both fields are non-null by constructor, so plain equals is enough here.
                return (this.__typename.equals(that.__typename)) && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                // With h starting at 1, the result is ((1000003 ^ typenameHash) * 1000003) ^
                // fragmentsHash.
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Analytic> {
            final ContentFeedItemHeroProductOfferActivationDetails.Analytic.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemHeroProductOfferActivationDetails.Analytic.Fragments.Mapper();

            /**
             * The same reader is passed on to fragmentsFieldMapper, so the fragment is read from
             * the same response object as the type name.
             */
            public ContentFeedItemHeroProductOfferActivationDetails.Analytic map(ResponseReader reader) {
                String __typename = reader.readString($responseFields[0]);
                ContentFeedItemHeroProductOfferActivationDetails.Analytic.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new Analytic(__typename, fragments);
            }
        }

        /**
         * Holds the spread analyticPropertyDetails fragment for one Analytic entry. The fragment
         * is required.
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

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // writeFragment lets the fragment's own marshaller write its fields into
                        // the current object.
                        writer.writeFragment(ContentFeedItemHeroProductOfferActivationDetails.Analytic.Fragments.this.analyticPropertyDetails.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{analyticPropertyDetails=" + this.analyticPropertyDetails + "}";
                return this.$toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this)
                    return true;
                if (o instanceof Fragments) {
                    ContentFeedItemHeroProductOfferActivationDetails.Analytic.Fragments that = (ContentFeedItemHeroProductOfferActivationDetails.Analytic.Fragments) o;
                    return this.analyticPropertyDetails.equals(that.analyticPropertyDetails);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // For one field, the hash is 1000003 ^ analyticPropertyDetails.hashCode().
                    h ^= this.analyticPropertyDetails.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<ContentFeedItemHeroProductOfferActivationDetails.Analytic.Fragments> {
                /**
                 * A single fragment descriptor keyed on __typename. It is local to this mapper and
                 * separate from Analytic's array.
                 */
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                /**
                 * Created once per Fragments.Mapper and reused for each read.
                 */
                final AnalyticPropertyDetails.Mapper analyticPropertyDetailsFieldMapper = new AnalyticPropertyDetails.Mapper();

                public ContentFeedItemHeroProductOfferActivationDetails.Analytic.Fragments map(ResponseReader reader) {
                    // The cast narrows the readFragment result to the fragment type. A null result
                    // is rejected by the Fragments constructor on the next line.
                    AnalyticPropertyDetails analyticPropertyDetails = (AnalyticPropertyDetails) reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AnalyticPropertyDetails>() {
                        public AnalyticPropertyDetails read(ResponseReader reader) {
                            return ContentFeedItemHeroProductOfferActivationDetails.Analytic.Fragments.Mapper.this.analyticPropertyDetailsFieldMapper.map(reader);
                        }
                    });
                    return new ContentFeedItemHeroProductOfferActivationDetails.Analytic.Fragments(analyticPropertyDetails);
                }
            }
        }
    }
}

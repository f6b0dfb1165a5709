/*
 * Models one result of a GraphQL fragment on ContentFeedItemProductOfferActivation as an immutable
 * Java object. The nested Mapper reads a response into it, and marshaller() writes it back out in
 * the same field order. Five nested wrapper types (ActivationDetails, Analytic, Image, CashBack,
 * UrlAction) share one shape: a __typename plus a Fragments holder that passes reading and writing
 * on to a separately defined fragment type. The static $responseFields arrays are used both to
 * read and to write, so their indices tie the Mapper, the constructor argument order and the
 * marshaller together. toString and hashCode are built lazily and cached per instance.
 */
package dosh.schema.model.authed.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.CustomTypeField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader;
import com.apollographql.apollo.api.internal.ResponseReader.ListReader;
import com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter;
import com.apollographql.apollo.api.internal.ResponseWriter.ListWriter;
import com.apollographql.apollo.api.internal.Utils;

import dosh.schema.model.authed.type.CustomType;

import java.util.Collections;
import java.util.List;

/**
 * Immutable after construction. Seven fields must be non-null, checked in the constructor. Only
 * analytics and urlAction may be null, and equals, hashCode and the marshaller each handle that
 * null case on their own.
 */
public class ContentFeedItemProductOfferActivationDetails implements GraphqlFragment {
    /**
     * Descriptors in read and write order: 0 __typename, 1 id, 2 activationDetails, 3 analytics, 4
     * image, 5 title, 6 subtitle, 7 cashBack, 8 urlAction. The fourth argument marks a field
     * optional, and only indices 3 and 8 pass true. This matches the two fields the constructor
     * leaves unchecked. Index 1 is built with CustomType.ID, which is why the Mapper casts it to
     * CustomTypeField and reads it with readCustomType.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("activationDetails", "activationDetails", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("analytics", "analytics", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("image", "image", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("subtitle", "subtitle", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("cashBack", "cashBack", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("urlAction", "urlAction", null, true, Collections.<ResponseField.Condition>emptyList())};
    /**
     * Query text for this fragment. Its selections follow the same order as $responseFields. Each
     * object selection spreads a named fragment whose data ends up in the matching nested
     * Fragments holder. If a selection here changes without the descriptors and the Mapper
     * changing too, the query and the parsing fall out of step.
     */
    public static final String FRAGMENT_DEFINITION = "fragment contentFeedItemProductOfferActivationDetails on ContentFeedItemProductOfferActivation {\n  __typename\n  id\n  activationDetails {\n    __typename\n    ... offerItemActivationDetails\n  }\n  analytics {\n    __typename\n    ... analyticPropertyDetails\n  }\n  image {\n    __typename\n    ... imageDetails\n  }\n  title\n  subtitle\n  cashBack {\n    __typename\n    ... cashBackRepresentableDetails\n  }\n  urlAction {\n    __typename\n    ...urlActionDetails\n  }\n}";
    final String __typename;
    final String id;
    final ActivationDetails activationDetails;
    /**
     * May be null when the response omits the list. Each element is mapped on its own into an
     * Analytic.
     */
    final List<Analytic> analytics;
    final Image image;
    final String title;
    final String subtitle;
    final CashBack cashBack;
    /**
     * May be null; urlAction is optional in the response.
     */
    final UrlAction urlAction;
    /**
     * Lazily built caches for toString and hashCode. They are transient, so serialization skips
     * them, and volatile, so a value written by one thread is seen by others. Two threads that
     * race both compute the same value from the final fields, so the cache only saves repeated
     * work.
     */
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    /**
     * A separate flag is kept because 0 is a legal hash value and cannot itself mean "not yet
     * computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Holds one child mapper per nested object type. Each is created once with this Mapper and
     * reused on every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<ContentFeedItemProductOfferActivationDetails> {
        final ActivationDetails.Mapper activationDetailsFieldMapper = new ActivationDetails.Mapper();
        final Analytic.Mapper analyticFieldMapper = new Analytic.Mapper();
        final Image.Mapper imageFieldMapper = new Image.Mapper();
        final CashBack.Mapper cashBackFieldMapper = new CashBack.Mapper();
        final UrlAction.Mapper urlActionFieldMapper = new UrlAction.Mapper();

        /**
         * Java evaluates constructor arguments left to right, so the reader takes descriptors 0
         * through 8 in order. Each nested object goes to an anonymous ObjectReader that forwards
         * to the matching child mapper. The id value is cast to String, so a custom ID adapter
         * that returns another type fails here with ClassCastException. A missing required value
         * is not caught during reading; the constructor's null check rejects it.
         */
        public ContentFeedItemProductOfferActivationDetails map(ResponseReader reader) {
            return new ContentFeedItemProductOfferActivationDetails(reader.readString(ContentFeedItemProductOfferActivationDetails.$responseFields[0]), (String) reader.readCustomType((CustomTypeField) ContentFeedItemProductOfferActivationDetails.$responseFields[1]), reader.readObject(ContentFeedItemProductOfferActivationDetails.$responseFields[2], new ObjectReader<ActivationDetails>() {
                public ActivationDetails read(ResponseReader reader) {
                    return Mapper.this.activationDetailsFieldMapper.map(reader);
                }
            }), reader.readList(ContentFeedItemProductOfferActivationDetails.$responseFields[3], new ListReader<Analytic>() {
                // Called once per list element. The ListItemReader yields that element as an
                // object, which the shared Analytic mapper turns into one entry.
                public Analytic read(ListItemReader listItemReader) {
                    return listItemReader.readObject(new ObjectReader<Analytic>() {
                        public Analytic read(ResponseReader reader) {
                            return Mapper.this.analyticFieldMapper.map(reader);
                        }
                    });
                }
            }), reader.readObject(ContentFeedItemProductOfferActivationDetails.$responseFields[4], new ObjectReader<Image>() {
                public Image read(ResponseReader reader) {
                    return Mapper.this.imageFieldMapper.map(reader);
                }
            }), reader.readString(ContentFeedItemProductOfferActivationDetails.$responseFields[5]), reader.readString(ContentFeedItemProductOfferActivationDetails.$responseFields[6]), reader.readObject(ContentFeedItemProductOfferActivationDetails.$responseFields[7], new ObjectReader<CashBack>() {
                public CashBack read(ResponseReader reader) {
                    return Mapper.this.cashBackFieldMapper.map(reader);
                }
            }), reader.readObject(ContentFeedItemProductOfferActivationDetails.$responseFields[8], new ObjectReader<UrlAction>() {
                public UrlAction read(ResponseReader reader) {
                    return Mapper.this.urlActionFieldMapper.map(reader);
                }
            }));
        }
    }

    /**
     * Wrapper for the activationDetails selection. It keeps the concrete __typename reported by
     * the response, and through Fragments it holds the OfferItemActivationDetails data spread into
     * the same object.
     */
    public static class ActivationDetails {
        /**
         * Index 0 is the descriptor both the Mapper and the marshaller use for __typename.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};
        final String __typename;
        private final Fragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public static final class Mapper implements ResponseFieldMapper<ActivationDetails> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            /**
             * __typename is read first. Fragments.Mapper then reads from the same reader rather
             * than a child reader, because the spread fragment's fields sit in this same object
             * and not one level deeper.
             */
            public ActivationDetails map(ResponseReader reader) {
                return new ActivationDetails(reader.readString(ActivationDetails.$responseFields[0]), this.fragmentsFieldMapper.map(reader));
            }
        }

        /**
         * Holder for the named fragment spread inside the activationDetails selection. It carries
         * exactly one non-null OfferItemActivationDetails.
         */
        public static class Fragments {
            final OfferItemActivationDetails offerItemActivationDetails;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * Descriptor handed to readFragment for the spread. It has no inclusion conditions
                 * attached.
                 */
                static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};
                final OfferItemActivationDetails.Mapper offerItemActivationDetailsFieldMapper = new OfferItemActivationDetails.Mapper();

                public Fragments map(ResponseReader reader) {
                    // readFragment calls the anonymous reader, which forwards to the shared
                    // OfferItemActivationDetails mapper. A null result is rejected by the
                    // constructor below.
                    return new Fragments(reader.readFragment($responseFields[0], new ObjectReader<OfferItemActivationDetails>() {
                        public OfferItemActivationDetails read(ResponseReader reader) {
                            return Mapper.this.offerItemActivationDetailsFieldMapper.map(reader);
                        }
                    }));
                }
            }

            public Fragments(OfferItemActivationDetails offerItemActivationDetails) {
                // Non-null is required because equals and hashCode call methods on this field
                // without a null check.
                this.offerItemActivationDetails = Utils.checkNotNull(offerItemActivationDetails, "offerItemActivationDetails == null");
            }

            public OfferItemActivationDetails offerItemActivationDetails() {
                return this.offerItemActivationDetails;
            }

            /**
             * Writes through writeFragment using the fragment's own marshaller. The fragment type
             * therefore decides which of its fields are written.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(Fragments.this.offerItemActivationDetails.marshaller());
                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    // Built on first call only; later calls return the cached string, which is
                    // valid because the held fragment is final.
                    this.$toString = "Fragments{offerItemActivationDetails=" + this.offerItemActivationDetails + "}";
                }
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                // No null check is needed on either side. The constructor ensures both holders
                // carry a non-null fragment.
                if (o instanceof Fragments) {
                    return this.offerItemActivationDetails.equals(((Fragments) o).offerItemActivationDetails);
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // Worked example: if the fragment's hashCode is 0, this gives 0 ^ 1000003 =
                    // 1000003. If it is 1, the low bit flips and gives 1000002.
                    this.$hashCode = this.offerItemActivationDetails.hashCode() ^ 1000003;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }
        }

        /**
         * Both arguments must be non-null. The Mapper supplies them from the reader, and direct
         * callers must do the same.
         */
        public ActivationDetails(String __typename, Fragments fragments) {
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
         * Writes __typename before the fragment fields, in the same order the Mapper reads them,
         * so a value that is written and then read back comes out equal.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(ActivationDetails.$responseFields[0], ActivationDetails.this.__typename);
                    ActivationDetails.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "ActivationDetails{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        /**
         * z starts true and is cleared only when both __typename and fragments match. Returning z
         * ^ true therefore yields true exactly when every field is equal. For example, matching
         * typenames with differing fragments leave z true, and the method returns false.
         */
        public boolean equals(Object o) {
            boolean z = true;
            if (o == this) {
                return true;
            }
            if (!(o instanceof ActivationDetails)) {
                return false;
            }
            ActivationDetails activationDetails = (ActivationDetails) o;
            if (this.__typename.equals(activationDetails.__typename) && this.fragments.equals(activationDetails.fragments)) {
                z = false;
            }
            return z ^ true;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Combines the fields by XOR and multiplication by 1000003, with int overflow
                // wrapping. Worked example: with both hashes 0, (0 ^ 1000003) * 1000003 =
                // 1000006000009. That wraps modulo 2^32 to 3573587337, which reads as the signed
                // value -721379959, and XOR with 0 leaves it unchanged.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * One element of the analytics list. It holds the concrete __typename and the
     * AnalyticPropertyDetails fragment spread into that element.
     */
    public static class Analytic {
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};
        final String __typename;
        private final Fragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public static final class Mapper implements ResponseFieldMapper<Analytic> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            public Analytic map(ResponseReader reader) {
                // As in the other wrappers, __typename is read before the fragment, and both come
                // from the one element object that the list reader handed over.
                return new Analytic(reader.readString(Analytic.$responseFields[0]), this.fragmentsFieldMapper.map(reader));
            }
        }

        /**
         * Holder for the analyticPropertyDetails spread. Its single field is required.
         */
        public static class Fragments {
            final AnalyticPropertyDetails analyticPropertyDetails;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};
                final AnalyticPropertyDetails.Mapper analyticPropertyDetailsFieldMapper = new AnalyticPropertyDetails.Mapper();

                public Fragments map(ResponseReader reader) {
                    // The ObjectReader forwards to the shared AnalyticPropertyDetails mapper,
                    // which is created once per Fragments.Mapper.
                    return new Fragments(reader.readFragment($responseFields[0], new ObjectReader<AnalyticPropertyDetails>() {
                        public AnalyticPropertyDetails read(ResponseReader reader) {
                            return Mapper.this.analyticPropertyDetailsFieldMapper.map(reader);
                        }
                    }));
                }
            }

            public Fragments(AnalyticPropertyDetails analyticPropertyDetails) {
                this.analyticPropertyDetails = Utils.checkNotNull(analyticPropertyDetails, "analyticPropertyDetails == null");
            }

            public AnalyticPropertyDetails analyticPropertyDetails() {
                return this.analyticPropertyDetails;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // The element's analytic fields come from AnalyticPropertyDetails' own
                        // marshaller, not from anything in this class.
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
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    // Equality of two holders depends only on the AnalyticPropertyDetails they
                    // wrap.
                    return this.analyticPropertyDetails.equals(((Fragments) o).analyticPropertyDetails);
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // Same formula as the other Fragments holders, so equal
                    // AnalyticPropertyDetails values give equal hashes, as equals requires.
                    this.$hashCode = this.analyticPropertyDetails.hashCode() ^ 1000003;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }
        }

        /**
         * Both arguments are required. A list entry with a missing __typename or fragment stops
         * mapping of the whole list here.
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

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Called once per list element by the top-level ListWriter, so each element is
                    // written as __typename followed by its fragment fields.
                    writer.writeString(Analytic.$responseFields[0], Analytic.this.__typename);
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
            boolean z = true;
            if (o == this) {
                return true;
            }
            if (!(o instanceof Analytic)) {
                return false;
            }
            Analytic analytic = (Analytic) o;
            // Compares __typename before fragments, so differing typenames return false without
            // comparing the fragment data.
            if (this.__typename.equals(analytic.__typename) && this.fragments.equals(analytic.fragments)) {
                z = false;
            }
            return z ^ true;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Hashes the same two fields that equals compares, keeping the two consistent.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Wrapper for the required image selection. It holds the concrete __typename and the
     * ImageDetails fragment spread into that object.
     */
    public static class Image {
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};
        final String __typename;
        private final Fragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public static final class Mapper implements ResponseFieldMapper<Image> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            public Image map(ResponseReader reader) {
                // The image object is read only after the analytics list, following descriptor
                // index 4 in the top-level Mapper.
                return new Image(reader.readString(Image.$responseFields[0]), this.fragmentsFieldMapper.map(reader));
            }
        }

        /**
         * Holder for the imageDetails spread; the held ImageDetails must be non-null.
         */
        public static class Fragments {
            final ImageDetails imageDetails;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};
                final ImageDetails.Mapper imageDetailsFieldMapper = new ImageDetails.Mapper();

                public Fragments map(ResponseReader reader) {
                    // readFragment calls this reader, which forwards to the shared ImageDetails
                    // mapper.
                    return new Fragments(reader.readFragment($responseFields[0], new ObjectReader<ImageDetails>() {
                        public ImageDetails read(ResponseReader reader) {
                            return Mapper.this.imageDetailsFieldMapper.map(reader);
                        }
                    }));
                }
            }

            public Fragments(ImageDetails imageDetails) {
                this.imageDetails = Utils.checkNotNull(imageDetails, "imageDetails == null");
            }

            public ImageDetails imageDetails() {
                return this.imageDetails;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // The image's detail fields are written by ImageDetails' own marshaller
                        // into the same object as __typename.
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

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    // Equality rests only on the wrapped ImageDetails.
                    return this.imageDetails.equals(((Fragments) o).imageDetails);
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // Like the other holders: an ImageDetails hash of 0 gives 1000003.
                    this.$hashCode = this.imageDetails.hashCode() ^ 1000003;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }
        }

        /**
         * The top-level constructor also rejects a null Image, so at least one Image object must
         * always be present.
         */
        public Image(String __typename, Fragments fragments) {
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
                    // __typename is written first, matching the order of the Mapper's reads.
                    writer.writeString(Image.$responseFields[0], Image.this.__typename);
                    Image.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Image{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            boolean z = true;
            if (o == this) {
                return true;
            }
            if (!(o instanceof Image)) {
                return false;
            }
            Image image = (Image) o;
            // Both fields are non-null by construction, so equals is called on them directly.
            if (this.__typename.equals(image.__typename) && this.fragments.equals(image.fragments)) {
                z = false;
            }
            return z ^ true;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Uses the same two fields as equals, so Image instances that are equal also share
                // a hash.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Wrapper for the required cashBack selection. It holds the concrete __typename and the
     * CashBackRepresentableDetails fragment spread into that object.
     */
    public static class CashBack {
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};
        final String __typename;
        private final Fragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public static final class Mapper implements ResponseFieldMapper<CashBack> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            public CashBack map(ResponseReader reader) {
                // Read at descriptor index 7, after title and subtitle in the top-level Mapper.
                return new CashBack(reader.readString(CashBack.$responseFields[0]), this.fragmentsFieldMapper.map(reader));
            }
        }

        /**
         * Holder for the cashBackRepresentableDetails spread. It carries one required value.
         */
        public static class Fragments {
            final CashBackRepresentableDetails cashBackRepresentableDetails;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};
                final CashBackRepresentableDetails.Mapper cashBackRepresentableDetailsFieldMapper = new CashBackRepresentableDetails.Mapper();

                public Fragments map(ResponseReader reader) {
                    // Forwards to the shared CashBackRepresentableDetails mapper; a null result
                    // fails in the constructor.
                    return new Fragments(reader.readFragment($responseFields[0], new ObjectReader<CashBackRepresentableDetails>() {
                        public CashBackRepresentableDetails read(ResponseReader reader) {
                            return Mapper.this.cashBackRepresentableDetailsFieldMapper.map(reader);
                        }
                    }));
                }
            }

            public Fragments(CashBackRepresentableDetails cashBackRepresentableDetails) {
                this.cashBackRepresentableDetails = Utils.checkNotNull(cashBackRepresentableDetails, "cashBackRepresentableDetails == null");
            }

            public CashBackRepresentableDetails cashBackRepresentableDetails() {
                return this.cashBackRepresentableDetails;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // The cash back fields themselves are written by
                        // CashBackRepresentableDetails' marshaller.
                        writer.writeFragment(Fragments.this.cashBackRepresentableDetails.marshaller());
                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{cashBackRepresentableDetails=" + this.cashBackRepresentableDetails + "}";
                }
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    // Two holders are equal when their CashBackRepresentableDetails values are
                    // equal.
                    return this.cashBackRepresentableDetails.equals(((Fragments) o).cashBackRepresentableDetails);
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // Same XOR with 1000003 as the other holders.
                    this.$hashCode = this.cashBackRepresentableDetails.hashCode() ^ 1000003;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }
        }

        /**
         * Required. The top-level constructor's cashBack check then needs a CashBack instance
         * built this way.
         */
        public CashBack(String __typename, Fragments fragments) {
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
                    // Typename first, then the fragment fields, mirroring CashBack.Mapper.
                    writer.writeString(CashBack.$responseFields[0], CashBack.this.__typename);
                    CashBack.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "CashBack{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            boolean z = true;
            if (o == this) {
                return true;
            }
            if (!(o instanceof CashBack)) {
                return false;
            }
            CashBack cashBack = (CashBack) o;
            // Same negated-flag pattern as the other wrappers: the result is true only when
            // __typename and fragments both match.
            if (this.__typename.equals(cashBack.__typename) && this.fragments.equals(cashBack.fragments)) {
                z = false;
            }
            return z ^ true;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Hash built from __typename and fragments, the two fields equals checks.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Wrapper for the optional urlAction selection. When the response carries it, both its
     * __typename and its UrlActionDetails fragment must be present.
     */
    public static class UrlAction {
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};
        final String __typename;
        private final Fragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public static final class Mapper implements ResponseFieldMapper<UrlAction> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            public UrlAction map(ResponseReader reader) {
                // Runs only when the top-level reader finds a urlAction object. A null urlAction
                // never reaches this mapper.
                return new UrlAction(reader.readString(UrlAction.$responseFields[0]), this.fragmentsFieldMapper.map(reader));
            }
        }

        /**
         * Holder for the urlActionDetails spread. It carries one required value.
         */
        public static class Fragments {
            final UrlActionDetails urlActionDetails;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};
                final UrlActionDetails.Mapper urlActionDetailsFieldMapper = new UrlActionDetails.Mapper();

                public Fragments map(ResponseReader reader) {
                    // Forwards to the shared UrlActionDetails mapper.
                    return new Fragments(reader.readFragment($responseFields[0], new ObjectReader<UrlActionDetails>() {
                        public UrlActionDetails read(ResponseReader reader) {
                            return Mapper.this.urlActionDetailsFieldMapper.map(reader);
                        }
                    }));
                }
            }

            public Fragments(UrlActionDetails urlActionDetails) {
                this.urlActionDetails = Utils.checkNotNull(urlActionDetails, "urlActionDetails == null");
            }

            public UrlActionDetails urlActionDetails() {
                return this.urlActionDetails;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // The action's fields are written by UrlActionDetails' own marshaller.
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
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    // Compares only the wrapped UrlActionDetails.
                    return this.urlActionDetails.equals(((Fragments) o).urlActionDetails);
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // Same formula as the other holders: a fragment hash of 0 gives 1000003.
                    this.$hashCode = this.urlActionDetails.hashCode() ^ 1000003;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }
        }

        /**
         * Both fields are required even though the urlAction field as a whole is optional at the
         * top level.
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

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Reached only when the top-level urlAction is non-null, because the top-level
                    // marshaller guards the call.
                    writer.writeString(UrlAction.$responseFields[0], UrlAction.this.__typename);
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
            boolean z = true;
            if (o == this) {
                return true;
            }
            if (!(o instanceof UrlAction)) {
                return false;
            }
            UrlAction urlAction = (UrlAction) o;
            // Typename and fragment must both be equal for a true result.
            if (this.__typename.equals(urlAction.__typename) && this.fragments.equals(urlAction.fragments)) {
                z = false;
            }
            return z ^ true;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Hashes the same two fields that equals compares.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Checks seven arguments against null and stores analytics and urlAction as given. The
     * analytics list reference is stored as passed, and toString and hashCode are cached once
     * computed. A caller that changes the list afterwards would leave those cached values stale,
     * so the list should be left unchanged after construction.
     */
    public ContentFeedItemProductOfferActivationDetails(String __typename, String id, ActivationDetails activationDetails, List<Analytic> analytics, Image image, String title, String subtitle, CashBack cashBack, UrlAction urlAction) {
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

    public String __typename() {
        return this.__typename;
    }

    public String id() {
        return this.id;
    }

    public ActivationDetails activationDetails() {
        return this.activationDetails;
    }

    /**
     * May return null when the response carried no analytics list.
     */
    public List<Analytic> analytics() {
        return this.analytics;
    }

    public Image image() {
        return this.image;
    }

    public String title() {
        return this.title;
    }

    public String subtitle() {
        return this.subtitle;
    }

    public CashBack cashBack() {
        return this.cashBack;
    }

    /**
     * May return null; callers must check before calling methods on it.
     */
    public UrlAction urlAction() {
        return this.urlAction;
    }

    /**
     * Writes all nine fields in descriptor order, 0 through 8, the same order the Mapper reads
     * them. Each nested object is written through its own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString(ContentFeedItemProductOfferActivationDetails.$responseFields[0], ContentFeedItemProductOfferActivationDetails.this.__typename);
                writer.writeCustom((CustomTypeField) ContentFeedItemProductOfferActivationDetails.$responseFields[1], ContentFeedItemProductOfferActivationDetails.this.id);
                writer.writeObject(ContentFeedItemProductOfferActivationDetails.$responseFields[2], ContentFeedItemProductOfferActivationDetails.this.activationDetails.marshaller());
                // The ListWriter receives the analytics list and writes each element as an object
                // through that Analytic's marshaller.
                writer.writeList(ContentFeedItemProductOfferActivationDetails.$responseFields[3], ContentFeedItemProductOfferActivationDetails.this.analytics, new ListWriter() {
                    public void write(List items, ListItemWriter listItemWriter) {
                        // Unchecked cast: the items are this.analytics, so every element is an
                        // Analytic.
                        for (Analytic $item : (List<Analytic>) items) {
                            listItemWriter.writeObject($item.marshaller());
                        }
                    }
                });
                writer.writeObject(ContentFeedItemProductOfferActivationDetails.$responseFields[4], ContentFeedItemProductOfferActivationDetails.this.image.marshaller());
                writer.writeString(ContentFeedItemProductOfferActivationDetails.$responseFields[5], ContentFeedItemProductOfferActivationDetails.this.title);
                writer.writeString(ContentFeedItemProductOfferActivationDetails.$responseFields[6], ContentFeedItemProductOfferActivationDetails.this.subtitle);
                writer.writeObject(ContentFeedItemProductOfferActivationDetails.$responseFields[7], ContentFeedItemProductOfferActivationDetails.this.cashBack.marshaller());
                // The null guard is needed because urlAction is optional. Calling marshaller() on
                // a null field would throw NullPointerException, so null is passed for the field
                // instead.
                writer.writeObject(ContentFeedItemProductOfferActivationDetails.$responseFields[8], ContentFeedItemProductOfferActivationDetails.this.urlAction != null ? ContentFeedItemProductOfferActivationDetails.this.urlAction.marshaller() : null);
            }
        };
    }

    public String toString() {
        if (this.$toString == null) {
            this.$toString = "ContentFeedItemProductOfferActivationDetails{__typename=" + this.__typename + ", id=" + this.id + ", activationDetails=" + this.activationDetails + ", analytics=" + this.analytics + ", image=" + this.image + ", title=" + this.title + ", subtitle=" + this.subtitle + ", cashBack=" + this.cashBack + ", urlAction=" + this.urlAction + "}";
        }
        return this.$toString;
    }

    /**
     * z starts false and becomes true only after every field has matched. The non-null fields are
     * compared with equals directly. analytics and urlAction each get a null-aware comparison: two
     * nulls count as equal, and a null against a non-null counts as unequal.
     */
    public boolean equals(Object o) {
        boolean z = false;
        if (o == this) {
            return true;
        }
        if (!(o instanceof ContentFeedItemProductOfferActivationDetails)) {
            return false;
        }
        ContentFeedItemProductOfferActivationDetails that = (ContentFeedItemProductOfferActivationDetails) o;
        // The three required leading fields are checked first. If any differs, control falls to
        // the final return false.
        if (this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.activationDetails.equals(that.activationDetails)) {
            // When this list is null, the other list must also be null. Otherwise the lists are
            // compared with List.equals, which checks elements in order.
            if (this.analytics == null) {
                if (that.analytics != null) {
                    return false;
                }
            } else if (!this.analytics.equals(that.analytics)) {
                return false;
            }
            // The remaining required fields. If any differs, z stays false.
            if (this.image.equals(that.image) && this.title.equals(that.title) && this.subtitle.equals(that.subtitle) && this.cashBack.equals(that.cashBack)) {
                // Example: if both urlAction values are null and everything else matches, z
                // becomes true. If only this side is null, z stays false.
                if (this.urlAction == null) {
                    if (that.urlAction == null) {
                        z = true;
                    }
                } else if (this.urlAction.equals(that.urlAction)) {
                    z = true;
                }
            }
            return z;
        }
        return false;
    }

    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            int hashCode;
            // Folds the fields in declaration order, XOR-ing each hash and multiplying by 1000003,
            // with int overflow wrapping. A null analytics list contributes 0. Example for the
            // first step: a __typename hash of 0 gives (0 ^ 1000003) * 1000003, which wraps to
            // -721379959 before the id hash is XOR-ed in.
            int h = (((((((((((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode()) * 1000003) ^ this.activationDetails.hashCode()) * 1000003) ^ (this.analytics == null ? 0 : this.analytics.hashCode())) * 1000003) ^ this.image.hashCode()) * 1000003) ^ this.title.hashCode()) * 1000003) ^ this.subtitle.hashCode()) * 1000003;
            h = (h ^ this.cashBack.hashCode()) * 1000003;
            // A null urlAction contributes 0, matching equals, where two null urlActions count as
            // equal.
            if (this.urlAction != null) {
                hashCode = this.urlAction.hashCode();
            } else {
                hashCode = 0;
            }
            // The final XOR adds urlAction without a further multiply. The value is then cached
            // and the flag set, so later calls return it directly.
            this.$hashCode = h ^ hashCode;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }
}

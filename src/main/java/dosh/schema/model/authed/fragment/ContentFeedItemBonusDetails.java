/*
 * Models a GraphQL fragment for a content-feed bonus item. It reads that item from an Apollo
 * ResponseReader and writes it back through a ResponseWriter: a typename, an id and one
 * polymorphic bonus object. Reading starts at the outer Mapper, which passes the bonus object to
 * Bonus.Mapper. That mapper tries the share, transact, start and reward type conditions in that
 * order and otherwise falls back to a variant that holds only the typename. Each variant's
 * metadata-style children and the reward's cashBack wrapper read their own typename, then hand the
 * same reader to a Fragments holder that reads one named fragment from that object. Writing
 * follows the same path: writeObject nests children and writeFragment flattens named fragments.
 * Every value object rejects null fields and lazily caches its toString and hashCode.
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

/**
 * Every field is final, so the cached string and hash stay valid for the object's whole lifetime.
 * Two instances are equal exactly when typename, id and the chosen bonus variant are equal.
 */
public class ContentFeedItemBonusDetails implements GraphqlFragment {
    /**
     * Field descriptors shared by marshaller() and Mapper.map, addressed by position: 0 is the
     * typename string, 1 is the id read through the ID custom-type adapter, and 2 is the bonus
     * object. Each is declared non-optional (the false argument), with no arguments and no
     * conditions. Both users index this array by number. Reordering it without updating them would
     * read or write the wrong field, and for the id it would break the CustomTypeField cast.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("bonus", "bonus", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * GraphQL text of the fragment this class models, exposed so that operations using the
     * fragment can include it. It selects the bonus through four inline fragments, one per
     * concrete bonus type, and spreads contentFeedItemBonusMetadataDetails and
     * cashBackMoneyDetails by name. Under GraphQL rules, any document carrying this text must also
     * carry those two fragment definitions. The nested classes mirror this selection set one for
     * one, so a change here needs matching changes to their fields, descriptors and mappers.
     */
    public static final String FRAGMENT_DEFINITION = "fragment contentFeedItemBonusDetails on ContentFeedItemBonus {\n" +
            "  __typename\n" +
            "  id\n" +
            "  bonus {\n" +
            "    __typename\n" +
            "    ... on ContentFeedItemBonusShare {\n" +
            "      metadata {\n" +
            "        __typename\n" +
            "        ... contentFeedItemBonusMetadataDetails\n" +
            "      }\n" +
            "    }\n" +
            "    ... on ContentFeedItemBonusTransact {\n" +
            "      metadata {\n" +
            "        __typename\n" +
            "        ... contentFeedItemBonusMetadataDetails\n" +
            "      }\n" +
            "    }\n" +
            "    ... on ContentFeedItemBonusStart {\n" +
            "      metadata {\n" +
            "        __typename\n" +
            "        ... contentFeedItemBonusMetadataDetails\n" +
            "      }\n" +
            "      metadataAfterActivation {\n" +
            "        __typename\n" +
            "        ... contentFeedItemBonusMetadataDetails\n" +
            "      }\n" +
            "      nextBonusMetadataAfterActivation {\n" +
            "        __typename\n" +
            "        ... contentFeedItemBonusMetadataDetails\n" +
            "      }\n" +
            "    }\n" +
            "    ... on ContentFeedItemBonusReward {\n" +
            "      metadata {\n" +
            "        __typename\n" +
            "        ... contentFeedItemBonusMetadataDetails\n" +
            "      }\n" +
            "      cashBack {\n" +
            "        __typename\n" +
            "        ... cashBackMoneyDetails\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}";

    final String __typename;

    final String id;

    /**
     * Never null. It holds whichever Bonus implementation Bonus.Mapper chose for the response's
     * typename, or the typename-only fallback.
     */
    final Bonus bonus;

    /**
     * Lazily built result of toString, null until the first call. Because it is transient it is
     * not serialized. Because it is volatile, text built by one thread is visible to others.
     * Racing first calls may each build it, but they produce the same text from the same final
     * fields.
     */
    private transient volatile String $toString;

    /**
     * Cached hash, meaningful only once the flag below is true. A separate flag is needed because
     * zero is a legitimate hash result and so cannot stand for "not yet computed".
     */
    private transient volatile int $hashCode;

    /**
     * Set only after the cached hash has been stored. Through volatile ordering, a thread that
     * reads true here then also reads the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * All three arguments are required: Utils.checkNotNull rejects a null with the quoted message.
     * That lets the getters, equals, hashCode and the marshaller dereference the fields without
     * checks. Mapper.map calls this with values read from a response, so a response that lacks one
     * of them fails here rather than later.
     */
    public ContentFeedItemBonusDetails(String __typename, String id, Bonus bonus) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.bonus = Utils.checkNotNull(bonus, "bonus == null");
    }

    public String __typename() {
        return this.__typename;
    }

    public String id() {
        return this.id;
    }

    public Bonus bonus() {
        return this.bonus;
    }

    /**
     * Each call returns a new marshaller that writes this object's three fields into the
     * ResponseWriter it is given. It uses the same descriptors Mapper.map reads with, in the same
     * order. The bonus is written through its own marshaller, so the concrete variant decides
     * which nested fields appear.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], ContentFeedItemBonusDetails.this.__typename);
                // The id takes the custom-type path so the writer applies the ID adapter. The cast
                // matches the descriptor built with forCustomType at position 1.
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], ContentFeedItemBonusDetails.this.id);
                // writeObject opens a nested object for the bonus and lets the variant's
                // marshaller fill it. For the typename-only fallback that object contains just
                // __typename.
                writer.writeObject($responseFields[2], ContentFeedItemBonusDetails.this.bonus.marshaller());
            }
        };
    }

    /**
     * Builds the text once from the fields, including the bonus's own toString, and returns the
     * cached copy after that. Example: typename ContentFeedItemBonus, id 42 and a share bonus give
     * ContentFeedItemBonusDetails{__typename=ContentFeedItemBonus, id=42,
     * bonus=AsContentFeedItemBonusShare{...}}.
     */
    public String toString() {
        if (this.$toString == null)
            this.$toString = "ContentFeedItemBonusDetails{__typename=" + this.__typename + ", id=" + this.id + ", bonus=" + this.bonus + "}";
        return this.$toString;
    }

    /**
     * Value equality over typename, id and bonus. The fields are never null, so equals is called
     * on them directly. Bonus equality goes through the variant's own equals, and each concrete
     * variant checks its class with instanceof. So a share bonus and a transact bonus never
     * compare equal, even when their typenames and metadata match.
     */
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof ContentFeedItemBonusDetails) {
            ContentFeedItemBonusDetails that = (ContentFeedItemBonusDetails) o;
            return (this.__typename.equals(that.__typename) && this.id
                    .equals(that.id) && this.bonus
                    .equals(that.bonus));
        }
        return false;
    }

    /**
     * Computed on the first call and cached afterwards. Each field folds in as h = (h * 1000003) ^
     * fieldHash, with int overflow wrapping silently. Worked start: h = 1, and multiplying by
     * 1000003 gives 1000003 (0xF4243). If the typename hashes to 65 (0x41), the XOR turns the low
     * byte 0x43 into 0x02, giving 999938. That value is multiplied again before the id's hash is
     * folded in, then once more for the bonus. Equal objects get equal hashes because the same
     * fields feed both methods.
     */
    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= this.bonus.hashCode();
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    /**
     * Wrapper for the cashBack object selected under the reward bonus. It holds that object's
     * typename plus a Fragments holder carrying the cashBackMoneyDetails fragment, read from the
     * same JSON object. Only AsContentFeedItemBonusReward refers to this class, as its required
     * third field.
     */
    public static class CashBack {
        /**
         * This class reads from and writes to position 0 only, for the typename. The fragment's
         * own fields are handled by Fragments and its Mapper rather than through this array.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        /**
         * Holds the fragment data read from this same cashBack object, not from a child of it. The
         * marshaller flattens it back onto this object.
         */
        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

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

        /**
         * Writes the typename, then runs the fragment marshaller against the same writer instead
         * of opening a nested object. The fragment's fields belong on the cashBack object itself,
         * next to its typename.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(ContentFeedItemBonusDetails.CashBack.$responseFields[0], ContentFeedItemBonusDetails.CashBack.this.__typename);
                    ContentFeedItemBonusDetails.CashBack.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Cached after the first call. The nested fragment's toString becomes part of the text.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "CashBack{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof CashBack) {
                CashBack that = (CashBack) o;
                return (this.__typename.equals(that.__typename) && this.fragments
                        .equals(that.fragments));
            }
            return false;
        }

        /**
         * Same multiply-then-XOR scheme as the outer hashCode, over two inputs: the typename hash,
         * then the Fragments hash.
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
         * Reads a CashBack from a reader already scoped to the cashBack object, as supplied by the
         * reward mapper's ObjectReader callback. The fragment mapper is created once per Mapper
         * instance and reused on every call.
         */
        public static final class Mapper implements ResponseFieldMapper<CashBack> {
            final ContentFeedItemBonusDetails.CashBack.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemBonusDetails.CashBack.Fragments.Mapper();

            public ContentFeedItemBonusDetails.CashBack map(ResponseReader reader) {
                String __typename = reader.readString(ContentFeedItemBonusDetails.CashBack.$responseFields[0]);
                // Passes the same reader on, so the fragment is read from the current object's
                // fields rather than from a child. The constructor then rejects a null typename or
                // fragment holder.
                ContentFeedItemBonusDetails.CashBack.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new ContentFeedItemBonusDetails.CashBack(__typename, fragments);
            }
        }

        /**
         * Holder for the named fragment spread into cashBack, here exactly one:
         * cashBackMoneyDetails. Keeping it in its own type separates fragment data from the
         * wrapper's typename. Equality and hashing then treat the fragment as a single value.
         */
        public static class Fragments {
            final CashBackMoneyDetails cashBackMoneyDetails;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * Rejects a null fragment, so every CashBack built through the mapper carries
             * cashBackMoneyDetails data.
             */
            public Fragments(CashBackMoneyDetails cashBackMoneyDetails) {
                this.cashBackMoneyDetails = Utils.checkNotNull(cashBackMoneyDetails, "cashBackMoneyDetails == null");
            }

            public CashBackMoneyDetails cashBackMoneyDetails() {
                return this.cashBackMoneyDetails;
            }

            /**
             * writeFragment passes the fragment's marshaller to the writer, which writes that
             * fragment's fields into the object currently being written.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(ContentFeedItemBonusDetails.CashBack.Fragments.this.cashBackMoneyDetails.marshaller());
                    }
                };
            }

            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{cashBackMoneyDetails=" + this.cashBackMoneyDetails + "}";
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this)
                    return true;
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.cashBackMoneyDetails.equals(that.cashBackMoneyDetails);
                }
                return false;
            }

            /**
             * One input only. The result is (1 * 1000003) ^ fragmentHash, so two holders differ in
             * hash exactly as far as their fragments do.
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.cashBackMoneyDetails.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * A single descriptor for the fragment spread, built with forFragment and an empty
                 * condition list. No type condition is attached, so the cashBackMoneyDetails
                 * fragment is read for every cashBack object this mapper sees.
                 */
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                /**
                 * Created once with the enclosing mapper and reused for each read.
                 */
                final CashBackMoneyDetails.Mapper cashBackMoneyDetailsFieldMapper = new CashBackMoneyDetails.Mapper();

                public ContentFeedItemBonusDetails.CashBack.Fragments map(ResponseReader reader) {
                    // readFragment calls the callback with a reader on the current object. The
                    // callback delegates to the fragment's own Mapper, and the cast narrows the
                    // result to the fragment type.
                    CashBackMoneyDetails cashBackMoneyDetails = (CashBackMoneyDetails) reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CashBackMoneyDetails>() {
                        public CashBackMoneyDetails read(ResponseReader reader) {
                            return ContentFeedItemBonusDetails.CashBack.Fragments.Mapper.this.cashBackMoneyDetailsFieldMapper.map(reader);
                        }
                    });
                    // A null fragment here is rejected by the constructor, so mapping stops with
                    // an error instead of producing a holder without data.
                    return new ContentFeedItemBonusDetails.CashBack.Fragments(cashBackMoneyDetails);
                }
            }
        }
    }

    /**
     * Metadata wrapper used only by the reward variant. It has the same shape as Metadata,
     * Metadata1, Metadata2 and the two after-activation wrappers: a typename plus one
     * contentFeedItemBonusMetadataDetails fragment. Each is a distinct class, and each equals
     * checks its own class, so wrappers of different kinds never compare equal even when their
     * contents match.
     */
    public static class Metadata3 {
        /**
         * As in the other wrappers, only position 0 is read or written here, for the typename. The
         * fragment goes through Fragments.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both values are required. Mapper.map supplies the typename from position 0 and the
         * holder from the fragment mapper.
         */
        public Metadata3(String __typename, Fragments fragments) {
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
         * Typename first, then the fragment's fields flattened onto the same writer. This order
         * matches the mapper's read order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(ContentFeedItemBonusDetails.Metadata3.$responseFields[0], ContentFeedItemBonusDetails.Metadata3.this.__typename);
                    ContentFeedItemBonusDetails.Metadata3.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Metadata3{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Metadata3) {
                Metadata3 that = (Metadata3) o;
                return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * Folds the typename hash and then the fragment holder's hash, multiplying by 1000003
         * before each XOR.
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
         * Reads the typename with position 0 of this wrapper's descriptors, then hands the same
         * reader to the fragment mapper. An instance is owned by
         * AsContentFeedItemBonusReward.Mapper and reused for every reward it maps.
         */
        public static final class Mapper implements ResponseFieldMapper<Metadata3> {
            final ContentFeedItemBonusDetails.Metadata3.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemBonusDetails.Metadata3.Fragments.Mapper();

            public ContentFeedItemBonusDetails.Metadata3 map(ResponseReader reader) {
                String __typename = reader.readString(ContentFeedItemBonusDetails.Metadata3.$responseFields[0]);
                ContentFeedItemBonusDetails.Metadata3.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new ContentFeedItemBonusDetails.Metadata3(__typename, fragments);
            }
        }

        /**
         * Holds the contentFeedItemBonusMetadataDetails fragment of the reward's metadata object.
         * Its equality and hash depend only on that fragment's equals and hashCode.
         */
        public static class Fragments {
            final ContentFeedItemBonusMetadataDetails contentFeedItemBonusMetadataDetails;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(ContentFeedItemBonusMetadataDetails contentFeedItemBonusMetadataDetails) {
                this.contentFeedItemBonusMetadataDetails = Utils.checkNotNull(contentFeedItemBonusMetadataDetails, "contentFeedItemBonusMetadataDetails == null");
            }

            public ContentFeedItemBonusMetadataDetails contentFeedItemBonusMetadataDetails() {
                return this.contentFeedItemBonusMetadataDetails;
            }

            /**
             * Writes the fragment into the object currently open on the writer, which is the
             * reward's metadata object.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(ContentFeedItemBonusDetails.Metadata3.Fragments.this.contentFeedItemBonusMetadataDetails.marshaller());
                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{contentFeedItemBonusMetadataDetails=" + this.contentFeedItemBonusMetadataDetails + "}";
                }
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.contentFeedItemBonusMetadataDetails.equals(that.contentFeedItemBonusMetadataDetails);
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.contentFeedItemBonusMetadataDetails.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * Carries no type condition, so the metadata fragment is read whenever a reward's
                 * metadata is mapped.
                 */
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                final ContentFeedItemBonusMetadataDetails.Mapper contentFeedItemBonusMetadataDetailsFieldMapper = new ContentFeedItemBonusMetadataDetails.Mapper();

                public ContentFeedItemBonusDetails.Metadata3.Fragments map(ResponseReader reader) {
                    // The callback delegates to the shared fragment Mapper with a reader on the
                    // metadata object, and the result goes straight into the holder.
                    ContentFeedItemBonusMetadataDetails contentFeedItemBonusMetadataDetails = (ContentFeedItemBonusMetadataDetails) reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemBonusMetadataDetails>() {
                        public ContentFeedItemBonusMetadataDetails read(ResponseReader reader) {
                            return ContentFeedItemBonusDetails.Metadata3.Fragments.Mapper.this.contentFeedItemBonusMetadataDetailsFieldMapper.map(reader);
                        }
                    });

                    return new ContentFeedItemBonusDetails.Metadata3.Fragments(contentFeedItemBonusMetadataDetails);
                }
            }
        }
    }

    /**
     * Bonus variant for the ContentFeedItemBonusReward type. Besides the typename it requires two
     * children: metadata (Metadata3) and cashBack (CashBack). The constructor rejects either one
     * being null, so a reward without cashBack data cannot be represented by this class.
     */
    public static class AsContentFeedItemBonusReward implements Bonus {
        /**
         * Positions 0 to 2 are the typename, metadata and cashBack, in that order. The marshaller
         * and the Mapper both index by number and rely on this layout.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("metadata", "metadata", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("cashBack", "cashBack", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final Metadata3 metadata;

        final CashBack cashBack;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public AsContentFeedItemBonusReward(String __typename, Metadata3 metadata, CashBack cashBack) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.metadata = Utils.checkNotNull(metadata, "metadata == null");
            this.cashBack = Utils.checkNotNull(cashBack, "cashBack == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Metadata3 metadata() {
            return this.metadata;
        }

        public CashBack cashBack() {
            return this.cashBack;
        }

        /**
         * Writes the typename and then two nested objects. Each child's marshaller fills its own
         * object with its typename and flattened fragment fields.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(ContentFeedItemBonusDetails.AsContentFeedItemBonusReward.$responseFields[0], ContentFeedItemBonusDetails.AsContentFeedItemBonusReward.this.__typename);
                    writer.writeObject(ContentFeedItemBonusDetails.AsContentFeedItemBonusReward.$responseFields[1], ContentFeedItemBonusDetails.AsContentFeedItemBonusReward.this.metadata.marshaller());
                    writer.writeObject(ContentFeedItemBonusDetails.AsContentFeedItemBonusReward.$responseFields[2], ContentFeedItemBonusDetails.AsContentFeedItemBonusReward.this.cashBack.marshaller());
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "AsContentFeedItemBonusReward{__typename=" + this.__typename + ", metadata=" + this.metadata + ", cashBack=" + this.cashBack + "}";
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof AsContentFeedItemBonusReward) {
                AsContentFeedItemBonusReward that = (AsContentFeedItemBonusReward) o;
                return (this.__typename.equals(that.__typename) && this.metadata
                        .equals(that.metadata) && this.cashBack
                        .equals(that.cashBack));
            }
            return false;
        }

        /**
         * Three inputs folded in field order: typename, metadata, cashBack. Multiplying before
         * each XOR makes the result depend on which field a hash came from, not just on the set of
         * hashes.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.metadata.hashCode();
                h *= 1000003;
                h ^= this.cashBack.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Creates one child mapper per nested object up front and reuses them. It expects a reader
         * already scoped to a reward bonus object, which Bonus.Mapper supplies only after the
         * reward type condition matches.
         */
        public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemBonusReward> {
            final ContentFeedItemBonusDetails.Metadata3.Mapper metadata3FieldMapper = new ContentFeedItemBonusDetails.Metadata3.Mapper();

            final ContentFeedItemBonusDetails.CashBack.Mapper cashBackFieldMapper = new ContentFeedItemBonusDetails.CashBack.Mapper();

            public ContentFeedItemBonusDetails.AsContentFeedItemBonusReward map(ResponseReader reader) {
                String __typename = reader.readString(ContentFeedItemBonusDetails.AsContentFeedItemBonusReward.$responseFields[0]);
                // readObject moves into the metadata child and runs the callback there. The
                // callback builds a Metadata3 with the dedicated mapper, and the cast narrows the
                // returned value to it.
                ContentFeedItemBonusDetails.Metadata3 metadata = (ContentFeedItemBonusDetails.Metadata3) reader.readObject(ContentFeedItemBonusDetails.AsContentFeedItemBonusReward.$responseFields[1], new ResponseReader.ObjectReader<ContentFeedItemBonusDetails.Metadata3>() {
                    public ContentFeedItemBonusDetails.Metadata3 read(ResponseReader reader) {
                        return ContentFeedItemBonusDetails.AsContentFeedItemBonusReward.Mapper.this.metadata3FieldMapper.map(reader);
                    }
                });
                // Same pattern for the cashBack child, using the CashBack mapper. A null result
                // here is rejected by the constructor below.
                ContentFeedItemBonusDetails.CashBack cashBack = (ContentFeedItemBonusDetails.CashBack) reader.readObject(ContentFeedItemBonusDetails.AsContentFeedItemBonusReward.$responseFields[2], new ResponseReader.ObjectReader<ContentFeedItemBonusDetails.CashBack>() {
                    public ContentFeedItemBonusDetails.CashBack read(ResponseReader reader) {
                        return ContentFeedItemBonusDetails.AsContentFeedItemBonusReward.Mapper.this.cashBackFieldMapper.map(reader);
                    }
                });
                return new ContentFeedItemBonusDetails.AsContentFeedItemBonusReward(__typename, metadata, cashBack);
            }
        }
    }

    /**
     * Wrapper for the start variant's nextBonusMetadataAfterActivation object: a typename plus a
     * contentFeedItemBonusMetadataDetails fragment, shaped like the other metadata wrappers. Only
     * AsContentFeedItemBonusStart refers to it, as its fourth field.
     */
    public static class NextBonusMetadataAfterActivation {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public NextBonusMetadataAfterActivation(String __typename, Fragments fragments) {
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
         * Writes the typename, then flattens the metadata fragment onto the same object. This
         * mirrors the order in which Mapper.map reads.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(ContentFeedItemBonusDetails.NextBonusMetadataAfterActivation.$responseFields[0], ContentFeedItemBonusDetails.NextBonusMetadataAfterActivation.this.__typename);
                    ContentFeedItemBonusDetails.NextBonusMetadataAfterActivation.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "NextBonusMetadataAfterActivation{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof NextBonusMetadataAfterActivation) {
                NextBonusMetadataAfterActivation that = (NextBonusMetadataAfterActivation) o;
                return (this.__typename.equals(that.__typename) && this.fragments
                        .equals(that.fragments));
            }
            return false;
        }

        /**
         * Typename hash first, then the fragment holder's hash, each after multiplying by 1000003.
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
         * Owned by AsContentFeedItemBonusStart.Mapper. It reads the typename, then hands the same
         * reader to the fragment mapper, because the fragment's fields sit on this object.
         */
        public static final class Mapper implements ResponseFieldMapper<NextBonusMetadataAfterActivation> {
            final ContentFeedItemBonusDetails.NextBonusMetadataAfterActivation.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemBonusDetails.NextBonusMetadataAfterActivation.Fragments.Mapper();

            public ContentFeedItemBonusDetails.NextBonusMetadataAfterActivation map(ResponseReader reader) {
                String __typename = reader.readString(ContentFeedItemBonusDetails.NextBonusMetadataAfterActivation.$responseFields[0]);
                ContentFeedItemBonusDetails.NextBonusMetadataAfterActivation.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new ContentFeedItemBonusDetails.NextBonusMetadataAfterActivation(__typename, fragments);
            }
        }

        /**
         * Holds the metadata fragment of the next-bonus-after-activation object. It is a separate
         * class from the other Fragments holders, so their equals methods do not match one
         * another.
         */
        public static class Fragments {
            final ContentFeedItemBonusMetadataDetails contentFeedItemBonusMetadataDetails;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(ContentFeedItemBonusMetadataDetails contentFeedItemBonusMetadataDetails) {
                this.contentFeedItemBonusMetadataDetails = Utils.checkNotNull(contentFeedItemBonusMetadataDetails, "contentFeedItemBonusMetadataDetails == null");
            }

            public ContentFeedItemBonusMetadataDetails contentFeedItemBonusMetadataDetails() {
                return this.contentFeedItemBonusMetadataDetails;
            }

            /**
             * The fragment's fields are written directly into the nextBonusMetadataAfterActivation
             * object rather than into a child.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(ContentFeedItemBonusDetails.NextBonusMetadataAfterActivation.Fragments.this.contentFeedItemBonusMetadataDetails.marshaller());
                    }
                };
            }

            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{contentFeedItemBonusMetadataDetails=" + this.contentFeedItemBonusMetadataDetails + "}";
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this)
                    return true;
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.contentFeedItemBonusMetadataDetails.equals(that.contentFeedItemBonusMetadataDetails);
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.contentFeedItemBonusMetadataDetails.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * No type condition, so the fragment is read every time this child is mapped.
                 */
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                final ContentFeedItemBonusMetadataDetails.Mapper contentFeedItemBonusMetadataDetailsFieldMapper = new ContentFeedItemBonusMetadataDetails.Mapper();

                public ContentFeedItemBonusDetails.NextBonusMetadataAfterActivation.Fragments map(ResponseReader reader) {
                    // The callback reuses the fragment mapper created with this Mapper. A null
                    // result would be rejected by the holder's constructor on the next line.
                    ContentFeedItemBonusMetadataDetails contentFeedItemBonusMetadataDetails = (ContentFeedItemBonusMetadataDetails) reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemBonusMetadataDetails>() {
                        public ContentFeedItemBonusMetadataDetails read(ResponseReader reader) {
                            return ContentFeedItemBonusDetails.NextBonusMetadataAfterActivation.Fragments.Mapper.this.contentFeedItemBonusMetadataDetailsFieldMapper.map(reader);
                        }
                    });
                    return new ContentFeedItemBonusDetails.NextBonusMetadataAfterActivation.Fragments(contentFeedItemBonusMetadataDetails);
                }
            }
        }
    }

    /**
     * Wrapper for the start variant's metadataAfterActivation object. Like its siblings, it keeps
     * the typename next to a holder for the contentFeedItemBonusMetadataDetails fragment, and both
     * are required.
     */
    public static class MetadataAfterActivation {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public MetadataAfterActivation(String __typename, Fragments fragments) {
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
         * Typename, then the flattened fragment fields, on the same writer and in the same order
         * the mapper reads them.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(ContentFeedItemBonusDetails.MetadataAfterActivation.$responseFields[0], ContentFeedItemBonusDetails.MetadataAfterActivation.this.__typename);
                    ContentFeedItemBonusDetails.MetadataAfterActivation.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "MetadataAfterActivation{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof MetadataAfterActivation) {
                MetadataAfterActivation that = (MetadataAfterActivation) o;
                return (this.__typename.equals(that.__typename) && this.fragments
                        .equals(that.fragments));
            }
            return false;
        }

        /**
         * Multiply-then-XOR over the typename hash and the fragment holder's hash, computed once
         * and cached.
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
         * Reads from a reader scoped to the metadataAfterActivation object, which
         * AsContentFeedItemBonusStart.Mapper opens through readObject before calling this.
         */
        public static final class Mapper implements ResponseFieldMapper<MetadataAfterActivation> {
            final ContentFeedItemBonusDetails.MetadataAfterActivation.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemBonusDetails.MetadataAfterActivation.Fragments.Mapper();

            public ContentFeedItemBonusDetails.MetadataAfterActivation map(ResponseReader reader) {
                String __typename = reader.readString(ContentFeedItemBonusDetails.MetadataAfterActivation.$responseFields[0]);
                ContentFeedItemBonusDetails.MetadataAfterActivation.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new ContentFeedItemBonusDetails.MetadataAfterActivation(__typename, fragments);
            }
        }

        /**
         * Fragment holder for metadataAfterActivation. Equality and hashing delegate entirely to
         * the wrapped fragment.
         */
        public static class Fragments {
            final ContentFeedItemBonusMetadataDetails contentFeedItemBonusMetadataDetails;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(ContentFeedItemBonusMetadataDetails contentFeedItemBonusMetadataDetails) {
                this.contentFeedItemBonusMetadataDetails = Utils.checkNotNull(contentFeedItemBonusMetadataDetails, "contentFeedItemBonusMetadataDetails == null");
            }

            public ContentFeedItemBonusMetadataDetails contentFeedItemBonusMetadataDetails() {
                return this.contentFeedItemBonusMetadataDetails;
            }

            /**
             * writeFragment places the fragment's fields in the object being written, which here
             * is metadataAfterActivation.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(ContentFeedItemBonusDetails.MetadataAfterActivation.Fragments.this.contentFeedItemBonusMetadataDetails.marshaller());
                    }
                };
            }

            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{contentFeedItemBonusMetadataDetails=" + this.contentFeedItemBonusMetadataDetails + "}";
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this)
                    return true;
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.contentFeedItemBonusMetadataDetails.equals(that.contentFeedItemBonusMetadataDetails);
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.contentFeedItemBonusMetadataDetails.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * Single unconditional fragment descriptor, as in the other metadata holders.
                 */
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                final ContentFeedItemBonusMetadataDetails.Mapper contentFeedItemBonusMetadataDetailsFieldMapper = new ContentFeedItemBonusMetadataDetails.Mapper();

                public ContentFeedItemBonusDetails.MetadataAfterActivation.Fragments map(ResponseReader reader) {
                    // Delegates to the fragment's Mapper with a reader on the current object and
                    // wraps the result.
                    ContentFeedItemBonusMetadataDetails contentFeedItemBonusMetadataDetails = (ContentFeedItemBonusMetadataDetails) reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemBonusMetadataDetails>() {
                        public ContentFeedItemBonusMetadataDetails read(ResponseReader reader) {
                            return ContentFeedItemBonusDetails.MetadataAfterActivation.Fragments.Mapper.this.contentFeedItemBonusMetadataDetailsFieldMapper.map(reader);
                        }
                    });
                    return new ContentFeedItemBonusDetails.MetadataAfterActivation.Fragments(contentFeedItemBonusMetadataDetails);
                }
            }
        }
    }

    /**
     * Metadata wrapper for the start variant's metadata field. Its layout matches the other
     * wrappers, but as its own class it only equals another Metadata2.
     */
    public static class Metadata2 {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Metadata2(String __typename, Fragments fragments) {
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
         * Writes the typename, then flattens the fragment fields onto the same start-bonus
         * metadata object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(ContentFeedItemBonusDetails.Metadata2.$responseFields[0], ContentFeedItemBonusDetails.Metadata2.this.__typename);
                    ContentFeedItemBonusDetails.Metadata2.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "Metadata2{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Metadata2) {
                Metadata2 that = (Metadata2) o;
                return (this.__typename.equals(that.__typename) && this.fragments
                        .equals(that.fragments));
            }
            return false;
        }

        /**
         * Two-step hash: the typename, then the fragment holder, each folded in after a multiply
         * by 1000003.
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
         * Created once by AsContentFeedItemBonusStart.Mapper. It reads the typename, then passes
         * the same reader to the fragment mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<Metadata2> {
            final ContentFeedItemBonusDetails.Metadata2.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemBonusDetails.Metadata2.Fragments.Mapper();

            public ContentFeedItemBonusDetails.Metadata2 map(ResponseReader reader) {
                String __typename = reader.readString(ContentFeedItemBonusDetails.Metadata2.$responseFields[0]);
                ContentFeedItemBonusDetails.Metadata2.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new ContentFeedItemBonusDetails.Metadata2(__typename, fragments);
            }
        }

        /**
         * Fragment holder for the start variant's metadata object. Its single field is required by
         * the constructor.
         */
        public static class Fragments {
            final ContentFeedItemBonusMetadataDetails contentFeedItemBonusMetadataDetails;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(ContentFeedItemBonusMetadataDetails contentFeedItemBonusMetadataDetails) {
                this.contentFeedItemBonusMetadataDetails = Utils.checkNotNull(contentFeedItemBonusMetadataDetails, "contentFeedItemBonusMetadataDetails == null");
            }

            public ContentFeedItemBonusMetadataDetails contentFeedItemBonusMetadataDetails() {
                return this.contentFeedItemBonusMetadataDetails;
            }

            /**
             * Fragment fields go into the object currently open on the writer, not into a new
             * child.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(ContentFeedItemBonusDetails.Metadata2.Fragments.this.contentFeedItemBonusMetadataDetails.marshaller());
                    }
                };
            }

            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{contentFeedItemBonusMetadataDetails=" + this.contentFeedItemBonusMetadataDetails + "}";
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this)
                    return true;
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.contentFeedItemBonusMetadataDetails.equals(that.contentFeedItemBonusMetadataDetails);
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.contentFeedItemBonusMetadataDetails.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * No type condition applies, so every Metadata2 carries the metadata fragment.
                 */
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                final ContentFeedItemBonusMetadataDetails.Mapper contentFeedItemBonusMetadataDetailsFieldMapper = new ContentFeedItemBonusMetadataDetails.Mapper();

                public ContentFeedItemBonusDetails.Metadata2.Fragments map(ResponseReader reader) {
                    // Reads the fragment from the current object through the shared fragment
                    // mapper.
                    ContentFeedItemBonusMetadataDetails contentFeedItemBonusMetadataDetails = (ContentFeedItemBonusMetadataDetails) reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemBonusMetadataDetails>() {
                        public ContentFeedItemBonusMetadataDetails read(ResponseReader reader) {
                            return ContentFeedItemBonusDetails.Metadata2.Fragments.Mapper.this.contentFeedItemBonusMetadataDetailsFieldMapper.map(reader);
                        }
                    });
                    return new ContentFeedItemBonusDetails.Metadata2.Fragments(contentFeedItemBonusMetadataDetails);
                }
            }
        }
    }

    /**
     * Bonus variant for ContentFeedItemBonusStart. It is the only variant with three metadata
     * children: metadata, metadataAfterActivation and nextBonusMetadataAfterActivation, and all
     * three are required. Each child has its own wrapper class even though their contents match,
     * so passing one in place of another is a compile error rather than a silent swap.
     */
    public static class AsContentFeedItemBonusStart implements Bonus {
        /**
         * Positions 0 to 3 are the typename, metadata, metadataAfterActivation and
         * nextBonusMetadataAfterActivation. The marshaller and the Mapper both address them by
         * these numbers.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("metadata", "metadata", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("metadataAfterActivation", "metadataAfterActivation", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("nextBonusMetadataAfterActivation", "nextBonusMetadataAfterActivation", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final Metadata2 metadata;

        final MetadataAfterActivation metadataAfterActivation;

        final NextBonusMetadataAfterActivation nextBonusMetadataAfterActivation;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null in any of the four arguments with a message naming it. Mapper.map passes
         * them in descriptor order.
         */
        public AsContentFeedItemBonusStart(String __typename, Metadata2 metadata, MetadataAfterActivation metadataAfterActivation, NextBonusMetadataAfterActivation nextBonusMetadataAfterActivation) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.metadata = Utils.checkNotNull(metadata, "metadata == null");
            this.metadataAfterActivation = Utils.checkNotNull(metadataAfterActivation, "metadataAfterActivation == null");
            this.nextBonusMetadataAfterActivation = Utils.checkNotNull(nextBonusMetadataAfterActivation, "nextBonusMetadataAfterActivation == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Metadata2 metadata() {
            return this.metadata;
        }

        public MetadataAfterActivation metadataAfterActivation() {
            return this.metadataAfterActivation;
        }

        public NextBonusMetadataAfterActivation nextBonusMetadataAfterActivation() {
            return this.nextBonusMetadataAfterActivation;
        }

        /**
         * Writes the typename, then each child as a nested object in descriptor order. Each
         * child's marshaller then writes its typename and its flattened fragment.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(ContentFeedItemBonusDetails.AsContentFeedItemBonusStart.$responseFields[0], ContentFeedItemBonusDetails.AsContentFeedItemBonusStart.this.__typename);
                    writer.writeObject(ContentFeedItemBonusDetails.AsContentFeedItemBonusStart.$responseFields[1], ContentFeedItemBonusDetails.AsContentFeedItemBonusStart.this.metadata.marshaller());
                    writer.writeObject(ContentFeedItemBonusDetails.AsContentFeedItemBonusStart.$responseFields[2], ContentFeedItemBonusDetails.AsContentFeedItemBonusStart.this.metadataAfterActivation.marshaller());
                    writer.writeObject(ContentFeedItemBonusDetails.AsContentFeedItemBonusStart.$responseFields[3], ContentFeedItemBonusDetails.AsContentFeedItemBonusStart.this.nextBonusMetadataAfterActivation.marshaller());
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "AsContentFeedItemBonusStart{__typename=" + this.__typename + ", metadata=" + this.metadata + ", metadataAfterActivation=" + this.metadataAfterActivation + ", nextBonusMetadataAfterActivation=" + this.nextBonusMetadataAfterActivation + "}";
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof AsContentFeedItemBonusStart) {
                AsContentFeedItemBonusStart that = (AsContentFeedItemBonusStart) o;
                // All four fields must match. Each child comparison uses that wrapper's own
                // equals, which in turn compares typename and fragment holder.
                return (this.__typename.equals(that.__typename) && this.metadata
                        .equals(that.metadata) && this.metadataAfterActivation
                        .equals(that.metadataAfterActivation) && this.nextBonusMetadataAfterActivation
                        .equals(that.nextBonusMetadataAfterActivation));
            }
            return false;
        }

        /**
         * Four inputs, folded in field order with a multiply by 1000003 before each XOR. Because
         * of the multiply, swapping the values held by metadata and metadataAfterActivation would
         * usually change h, even though the same hashes go in.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.metadata.hashCode();
                h *= 1000003;
                h ^= this.metadataAfterActivation.hashCode();
                h *= 1000003;
                h ^= this.nextBonusMetadataAfterActivation.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * One mapper per child, created with this Mapper and reused. Each reads from a reader that
         * readObject has already scoped to the matching child object.
         */
        public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemBonusStart> {
            final ContentFeedItemBonusDetails.Metadata2.Mapper metadata2FieldMapper = new ContentFeedItemBonusDetails.Metadata2.Mapper();

            final ContentFeedItemBonusDetails.MetadataAfterActivation.Mapper metadataAfterActivationFieldMapper = new ContentFeedItemBonusDetails.MetadataAfterActivation.Mapper();

            final ContentFeedItemBonusDetails.NextBonusMetadataAfterActivation.Mapper nextBonusMetadataAfterActivationFieldMapper = new ContentFeedItemBonusDetails.NextBonusMetadataAfterActivation.Mapper();

            /**
             * Reads the typename, then each child in descriptor order, each through readObject
             * into that child's object and its dedicated mapper. Example: for a start bonus with
             * all three children present, this returns an AsContentFeedItemBonusStart holding a
             * Metadata2, a MetadataAfterActivation and a NextBonusMetadataAfterActivation, each
             * wrapping its own metadata fragment.
             */
            public ContentFeedItemBonusDetails.AsContentFeedItemBonusStart map(ResponseReader reader) {
                String __typename = reader.readString(ContentFeedItemBonusDetails.AsContentFeedItemBonusStart.$responseFields[0]);
                ContentFeedItemBonusDetails.Metadata2 metadata = (ContentFeedItemBonusDetails.Metadata2) reader.readObject(ContentFeedItemBonusDetails.AsContentFeedItemBonusStart.$responseFields[1], new ResponseReader.ObjectReader<ContentFeedItemBonusDetails.Metadata2>() {
                    public ContentFeedItemBonusDetails.Metadata2 read(ResponseReader reader) {
                        return ContentFeedItemBonusDetails.AsContentFeedItemBonusStart.Mapper.this.metadata2FieldMapper.map(reader);
                    }
                });
                ContentFeedItemBonusDetails.MetadataAfterActivation metadataAfterActivation = (ContentFeedItemBonusDetails.MetadataAfterActivation) reader.readObject(ContentFeedItemBonusDetails.AsContentFeedItemBonusStart.$responseFields[2], new ResponseReader.ObjectReader<ContentFeedItemBonusDetails.MetadataAfterActivation>() {
                    public ContentFeedItemBonusDetails.MetadataAfterActivation read(ResponseReader reader) {
                        return ContentFeedItemBonusDetails.AsContentFeedItemBonusStart.Mapper.this.metadataAfterActivationFieldMapper.map(reader);
                    }
                });
                ContentFeedItemBonusDetails.NextBonusMetadataAfterActivation nextBonusMetadataAfterActivation = (ContentFeedItemBonusDetails.NextBonusMetadataAfterActivation) reader.readObject(ContentFeedItemBonusDetails.AsContentFeedItemBonusStart.$responseFields[3], new ResponseReader.ObjectReader<ContentFeedItemBonusDetails.NextBonusMetadataAfterActivation>() {
                    public ContentFeedItemBonusDetails.NextBonusMetadataAfterActivation read(ResponseReader reader) {
                        return ContentFeedItemBonusDetails.AsContentFeedItemBonusStart.Mapper.this.nextBonusMetadataAfterActivationFieldMapper.map(reader);
                    }
                });
                // A missing child arrives as null and is rejected here. A start bonus without all
                // three metadata objects therefore fails to map.
                return new ContentFeedItemBonusDetails.AsContentFeedItemBonusStart(__typename, metadata, metadataAfterActivation, nextBonusMetadataAfterActivation);
            }
        }
    }

    /**
     * Metadata wrapper for the transact variant's metadata field: a required typename and a
     * required fragment holder.
     */
    public static class Metadata1 {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Metadata1(String __typename, Fragments fragments) {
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
         * Writes the typename, then lets the fragment holder write its fields into the same
         * transact metadata object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(ContentFeedItemBonusDetails.Metadata1.$responseFields[0], ContentFeedItemBonusDetails.Metadata1.this.__typename);
                    ContentFeedItemBonusDetails.Metadata1.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "Metadata1{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Metadata1) {
                Metadata1 that = (Metadata1) o;
                return (this.__typename.equals(that.__typename) && this.fragments
                        .equals(that.fragments));
            }
            return false;
        }

        /**
         * Cached two-input hash: the typename, then the fragment holder, in that order.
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
         * Owned by AsContentFeedItemBonusTransact.Mapper. It reads the typename and then the
         * fragment from the same scoped reader.
         */
        public static final class Mapper implements ResponseFieldMapper<Metadata1> {
            final ContentFeedItemBonusDetails.Metadata1.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemBonusDetails.Metadata1.Fragments.Mapper();

            public ContentFeedItemBonusDetails.Metadata1 map(ResponseReader reader) {
                String __typename = reader.readString(ContentFeedItemBonusDetails.Metadata1.$responseFields[0]);
                ContentFeedItemBonusDetails.Metadata1.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new ContentFeedItemBonusDetails.Metadata1(__typename, fragments);
            }
        }

        /**
         * Fragment holder for the transact metadata. Its equality and hash come only from the
         * wrapped fragment.
         */
        public static class Fragments {
            final ContentFeedItemBonusMetadataDetails contentFeedItemBonusMetadataDetails;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(ContentFeedItemBonusMetadataDetails contentFeedItemBonusMetadataDetails) {
                this.contentFeedItemBonusMetadataDetails = Utils.checkNotNull(contentFeedItemBonusMetadataDetails, "contentFeedItemBonusMetadataDetails == null");
            }

            public ContentFeedItemBonusMetadataDetails contentFeedItemBonusMetadataDetails() {
                return this.contentFeedItemBonusMetadataDetails;
            }

            /**
             * The fragment is flattened into the transact metadata object being written.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(ContentFeedItemBonusDetails.Metadata1.Fragments.this.contentFeedItemBonusMetadataDetails.marshaller());
                    }
                };
            }

            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{contentFeedItemBonusMetadataDetails=" + this.contentFeedItemBonusMetadataDetails + "}";
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this)
                    return true;
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.contentFeedItemBonusMetadataDetails.equals(that.contentFeedItemBonusMetadataDetails);
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.contentFeedItemBonusMetadataDetails.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * No type condition, so the metadata fragment is read for every transact metadata
                 * object.
                 */
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                final ContentFeedItemBonusMetadataDetails.Mapper contentFeedItemBonusMetadataDetailsFieldMapper = new ContentFeedItemBonusMetadataDetails.Mapper();

                public ContentFeedItemBonusDetails.Metadata1.Fragments map(ResponseReader reader) {
                    // Delegates to the reused fragment mapper with a reader on the current object.
                    ContentFeedItemBonusMetadataDetails contentFeedItemBonusMetadataDetails = (ContentFeedItemBonusMetadataDetails) reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemBonusMetadataDetails>() {
                        public ContentFeedItemBonusMetadataDetails read(ResponseReader reader) {
                            return ContentFeedItemBonusDetails.Metadata1.Fragments.Mapper.this.contentFeedItemBonusMetadataDetailsFieldMapper.map(reader);
                        }
                    });
                    return new ContentFeedItemBonusDetails.Metadata1.Fragments(contentFeedItemBonusMetadataDetails);
                }
            }
        }
    }

    /**
     * Bonus variant for ContentFeedItemBonusTransact. It carries the typename and one required
     * metadata child of type Metadata1, and nothing else.
     */
    public static class AsContentFeedItemBonusTransact implements Bonus {
        /**
         * Position 0 is the typename and position 1 is the metadata object, matching the
         * marshaller's and Mapper's indexes.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("metadata", "metadata", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final Metadata1 metadata;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public AsContentFeedItemBonusTransact(String __typename, Metadata1 metadata) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.metadata = Utils.checkNotNull(metadata, "metadata == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Metadata1 metadata() {
            return this.metadata;
        }

        /**
         * Writes the typename, then opens the metadata child object and fills it through
         * Metadata1's marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(ContentFeedItemBonusDetails.AsContentFeedItemBonusTransact.$responseFields[0], ContentFeedItemBonusDetails.AsContentFeedItemBonusTransact.this.__typename);
                    writer.writeObject(ContentFeedItemBonusDetails.AsContentFeedItemBonusTransact.$responseFields[1], ContentFeedItemBonusDetails.AsContentFeedItemBonusTransact.this.metadata.marshaller());
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "AsContentFeedItemBonusTransact{__typename=" + this.__typename + ", metadata=" + this.metadata + "}";
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof AsContentFeedItemBonusTransact) {
                AsContentFeedItemBonusTransact that = (AsContentFeedItemBonusTransact) o;
                return (this.__typename.equals(that.__typename) && this.metadata
                        .equals(that.metadata));
            }
            return false;
        }

        /**
         * Two inputs: the typename hash, then the metadata wrapper's hash.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.metadata.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reached only after Bonus.Mapper's share condition fails and its transact condition
         * matches. The Metadata1 mapper is created once and reused.
         */
        public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemBonusTransact> {
            final ContentFeedItemBonusDetails.Metadata1.Mapper metadata1FieldMapper = new ContentFeedItemBonusDetails.Metadata1.Mapper();

            public ContentFeedItemBonusDetails.AsContentFeedItemBonusTransact map(ResponseReader reader) {
                String __typename = reader.readString(ContentFeedItemBonusDetails.AsContentFeedItemBonusTransact.$responseFields[0]);
                // readObject scopes the reader to the metadata child before the callback builds
                // the Metadata1. A null result is rejected by the constructor.
                ContentFeedItemBonusDetails.Metadata1 metadata = (ContentFeedItemBonusDetails.Metadata1) reader.readObject(ContentFeedItemBonusDetails.AsContentFeedItemBonusTransact.$responseFields[1], new ResponseReader.ObjectReader<ContentFeedItemBonusDetails.Metadata1>() {
                    public ContentFeedItemBonusDetails.Metadata1 read(ResponseReader reader) {
                        return ContentFeedItemBonusDetails.AsContentFeedItemBonusTransact.Mapper.this.metadata1FieldMapper.map(reader);
                    }
                });
                return new ContentFeedItemBonusDetails.AsContentFeedItemBonusTransact(__typename, metadata);
            }
        }
    }

    /**
     * Bonus variant for ContentFeedItemBonusShare: the typename plus one required metadata child
     * of type Metadata. Its shape matches the transact variant, but as a separate class its equals
     * never accepts a transact bonus.
     */
    public static class AsContentFeedItemBonusShare implements Bonus {
        /**
         * Position 0 is the typename and position 1 is the metadata object. The marshaller and the
         * Mapper depend on this order.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("metadata", "metadata", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final Metadata metadata;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public AsContentFeedItemBonusShare(String __typename, Metadata metadata) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.metadata = Utils.checkNotNull(metadata, "metadata == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Metadata metadata() {
            return this.metadata;
        }

        /**
         * Writes the typename, then the metadata child as a nested object filled by Metadata's
         * marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(ContentFeedItemBonusDetails.AsContentFeedItemBonusShare.$responseFields[0], ContentFeedItemBonusDetails.AsContentFeedItemBonusShare.this.__typename);
                    writer.writeObject(ContentFeedItemBonusDetails.AsContentFeedItemBonusShare.$responseFields[1], ContentFeedItemBonusDetails.AsContentFeedItemBonusShare.this.metadata.marshaller());
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "AsContentFeedItemBonusShare{__typename=" + this.__typename + ", metadata=" + this.metadata + "}";
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof AsContentFeedItemBonusShare) {
                AsContentFeedItemBonusShare that = (AsContentFeedItemBonusShare) o;
                return (this.__typename.equals(that.__typename) && this.metadata
                        .equals(that.metadata));
            }
            return false;
        }

        /**
         * Typename hash, then the metadata wrapper's hash, each folded in with multiply-then-XOR.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.metadata.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Tried first by Bonus.Mapper. It runs only when the share type condition matches, and
         * reuses one Metadata mapper across calls.
         */
        public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemBonusShare> {
            final ContentFeedItemBonusDetails.Metadata.Mapper metadataFieldMapper = new ContentFeedItemBonusDetails.Metadata.Mapper();

            public ContentFeedItemBonusDetails.AsContentFeedItemBonusShare map(ResponseReader reader) {
                String __typename = reader.readString(ContentFeedItemBonusDetails.AsContentFeedItemBonusShare.$responseFields[0]);
                // Moves into the metadata child and builds a Metadata there. The constructor below
                // rejects a null result.
                ContentFeedItemBonusDetails.Metadata metadata = (ContentFeedItemBonusDetails.Metadata) reader.readObject(ContentFeedItemBonusDetails.AsContentFeedItemBonusShare.$responseFields[1], new ResponseReader.ObjectReader<ContentFeedItemBonusDetails.Metadata>() {
                    public ContentFeedItemBonusDetails.Metadata read(ResponseReader reader) {
                        return ContentFeedItemBonusDetails.AsContentFeedItemBonusShare.Mapper.this.metadataFieldMapper.map(reader);
                    }
                });
                return new ContentFeedItemBonusDetails.AsContentFeedItemBonusShare(__typename, metadata);
            }
        }
    }

    /**
     * Metadata wrapper for the share variant's metadata field. It holds the child's typename and
     * the contentFeedItemBonusMetadataDetails fragment read from that same child.
     */
    public static class Metadata {
        /**
         * The typename is read and written through position 0. The fragment does not use this
         * array.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Metadata(String __typename, Fragments fragments) {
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
         * Typename first, then the fragment's fields on the same object, in the order the mapper
         * reads them.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(ContentFeedItemBonusDetails.Metadata.$responseFields[0], ContentFeedItemBonusDetails.Metadata.this.__typename);
                    ContentFeedItemBonusDetails.Metadata.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "Metadata{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Metadata) {
                Metadata that = (Metadata) o;
                return (this.__typename.equals(that.__typename) && this.fragments
                        .equals(that.fragments));
            }
            return false;
        }

        /**
         * Cached multiply-then-XOR hash over the typename and the fragment holder.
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
         * Reads the typename, then passes the same reader to the fragment mapper, because the
         * fragment's fields sit beside the typename in the share metadata object.
         */
        public static final class Mapper implements ResponseFieldMapper<Metadata> {
            final ContentFeedItemBonusDetails.Metadata.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemBonusDetails.Metadata.Fragments.Mapper();

            public ContentFeedItemBonusDetails.Metadata map(ResponseReader reader) {
                String __typename = reader.readString(ContentFeedItemBonusDetails.Metadata.$responseFields[0]);
                ContentFeedItemBonusDetails.Metadata.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new ContentFeedItemBonusDetails.Metadata(__typename, fragments);
            }
        }

        /**
         * Fragment holder for the share metadata object. It has one required field, and its
         * equality depends only on that field.
         */
        public static class Fragments {
            final ContentFeedItemBonusMetadataDetails contentFeedItemBonusMetadataDetails;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(ContentFeedItemBonusMetadataDetails contentFeedItemBonusMetadataDetails) {
                this.contentFeedItemBonusMetadataDetails = Utils.checkNotNull(contentFeedItemBonusMetadataDetails, "contentFeedItemBonusMetadataDetails == null");
            }

            public ContentFeedItemBonusMetadataDetails contentFeedItemBonusMetadataDetails() {
                return this.contentFeedItemBonusMetadataDetails;
            }

            /**
             * The fragment's fields are written into the share metadata object rather than into a
             * child.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(ContentFeedItemBonusDetails.Metadata.Fragments.this.contentFeedItemBonusMetadataDetails.marshaller());
                    }
                };
            }

            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{contentFeedItemBonusMetadataDetails=" + this.contentFeedItemBonusMetadataDetails + "}";
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this)
                    return true;
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.contentFeedItemBonusMetadataDetails.equals(that.contentFeedItemBonusMetadataDetails);
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.contentFeedItemBonusMetadataDetails.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * Unconditional fragment descriptor: the fragment is read every time share
                 * metadata is mapped.
                 */
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                final ContentFeedItemBonusMetadataDetails.Mapper contentFeedItemBonusMetadataDetailsFieldMapper = new ContentFeedItemBonusMetadataDetails.Mapper();

                public ContentFeedItemBonusDetails.Metadata.Fragments map(ResponseReader reader) {
                    // The callback reuses the fragment mapper created with this Mapper, and the
                    // result is wrapped in a new holder.
                    ContentFeedItemBonusMetadataDetails contentFeedItemBonusMetadataDetails = (ContentFeedItemBonusMetadataDetails) reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemBonusMetadataDetails>() {
                        public ContentFeedItemBonusMetadataDetails read(ResponseReader reader) {
                            return ContentFeedItemBonusDetails.Metadata.Fragments.Mapper.this.contentFeedItemBonusMetadataDetailsFieldMapper.map(reader);
                        }
                    });
                    return new ContentFeedItemBonusDetails.Metadata.Fragments(contentFeedItemBonusMetadataDetails);
                }
            }
        }
    }

    /**
     * Fallback variant for any bonus typename that none of the four type conditions match. It
     * keeps only the typename, so callers can still see which type arrived. Its equals compares
     * just that string, so two fallbacks with the same typename are equal.
     */
    public static class AsContentFeedItemBonusType implements Bonus {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public AsContentFeedItemBonusType(String __typename) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        public String __typename() {
            return this.__typename;
        }

        /**
         * Writes a bonus object that contains only __typename. Any other fields the response had
         * are not kept and so cannot be written back.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(ContentFeedItemBonusDetails.AsContentFeedItemBonusType.$responseFields[0], ContentFeedItemBonusDetails.AsContentFeedItemBonusType.this.__typename);
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "AsContentFeedItemBonusType{__typename=" + this.__typename + "}";
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof AsContentFeedItemBonusType) {
                AsContentFeedItemBonusType that = (AsContentFeedItemBonusType) o;
                return this.__typename.equals(that.__typename);
            }
            return false;
        }

        /**
         * Single-input hash: (1 * 1000003) ^ typename.hashCode().
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads only the typename from the bonus object. Bonus.Mapper calls it as the final step,
         * after every type condition has returned null.
         */
        public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemBonusType> {
            public ContentFeedItemBonusDetails.AsContentFeedItemBonusType map(ResponseReader reader) {
                String __typename = reader.readString(ContentFeedItemBonusDetails.AsContentFeedItemBonusType.$responseFields[0]);
                return new ContentFeedItemBonusDetails.AsContentFeedItemBonusType(__typename);
            }
        }
    }

    /**
     * Common type for the five bonus variants. It exposes only the typename and a marshaller, so
     * callers need instanceof checks against the As* classes to reach variant fields.
     */
    public interface Bonus {
        String __typename();

        ResponseFieldMarshaller marshaller();

        /**
         * Chooses and builds the bonus variant for a reader scoped to the bonus object. The
         * variant mappers are created once and reused for every call.
         */
        public static final class Mapper implements ResponseFieldMapper<Bonus> {
            /**
             * Four fragment descriptors, all named __typename, that differ only in their type
             * condition: share, transact, start, reward. Position n is paired with the nth variant
             * mapper inside map, so the conditions and the mapper calls must stay in the same
             * order.
             */
            static final ResponseField[] $responseFields = new ResponseField[]{
                    ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{
                            ResponseField.Condition.typeCondition(new String[]{"ContentFeedItemBonusShare"})
                    })),
                    ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{
                            ResponseField.Condition.typeCondition(new String[]{"ContentFeedItemBonusTransact"})
                    })),
                    ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{
                            ResponseField.Condition.typeCondition(new String[]{"ContentFeedItemBonusStart"})
                    })),
                    ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{
                            ResponseField.Condition.typeCondition(new String[]{"ContentFeedItemBonusReward"})
                    }))
            };

            final ContentFeedItemBonusDetails.AsContentFeedItemBonusShare.Mapper asContentFeedItemBonusShareFieldMapper = new ContentFeedItemBonusDetails.AsContentFeedItemBonusShare.Mapper();

            final ContentFeedItemBonusDetails.AsContentFeedItemBonusTransact.Mapper asContentFeedItemBonusTransactFieldMapper = new ContentFeedItemBonusDetails.AsContentFeedItemBonusTransact.Mapper();

            final ContentFeedItemBonusDetails.AsContentFeedItemBonusStart.Mapper asContentFeedItemBonusStartFieldMapper = new ContentFeedItemBonusDetails.AsContentFeedItemBonusStart.Mapper();

            final ContentFeedItemBonusDetails.AsContentFeedItemBonusReward.Mapper asContentFeedItemBonusRewardFieldMapper = new ContentFeedItemBonusDetails.AsContentFeedItemBonusReward.Mapper();

            /**
             * Used only when all four conditions fail. It needs no descriptor of its own beyond
             * its class's typename entry.
             */
            final ContentFeedItemBonusDetails.AsContentFeedItemBonusType.Mapper asContentFeedItemBonusTypeFieldMapper = new ContentFeedItemBonusDetails.AsContentFeedItemBonusType.Mapper();

            /**
             * Tries the conditions in a fixed order and returns the first non-null result. A
             * readFragment whose condition does not match the object's typename gives null, and
             * the next condition is then tried. Example: a bonus whose typename is
             * ContentFeedItemBonusStart gives null for share and transact, then maps through the
             * start mapper and returns before reward is tried.
             */
            public ContentFeedItemBonusDetails.Bonus map(ResponseReader reader) {
                ContentFeedItemBonusDetails.AsContentFeedItemBonusShare asContentFeedItemBonusShare = (ContentFeedItemBonusDetails.AsContentFeedItemBonusShare) reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemBonusDetails.AsContentFeedItemBonusShare>() {
                    public ContentFeedItemBonusDetails.AsContentFeedItemBonusShare read(ResponseReader reader) {
                        return ContentFeedItemBonusDetails.Bonus.Mapper.this.asContentFeedItemBonusShareFieldMapper.map(reader);
                    }
                });
                // Returning here stops the remaining condition checks, so at most one variant is
                // built per bonus object.
                if (asContentFeedItemBonusShare != null)
                    return asContentFeedItemBonusShare;
                ContentFeedItemBonusDetails.AsContentFeedItemBonusTransact asContentFeedItemBonusTransact = (ContentFeedItemBonusDetails.AsContentFeedItemBonusTransact) reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<ContentFeedItemBonusDetails.AsContentFeedItemBonusTransact>() {
                    public ContentFeedItemBonusDetails.AsContentFeedItemBonusTransact read(ResponseReader reader) {
                        return ContentFeedItemBonusDetails.Bonus.Mapper.this.asContentFeedItemBonusTransactFieldMapper.map(reader);
                    }
                });
                if (asContentFeedItemBonusTransact != null)
                    return asContentFeedItemBonusTransact;
                ContentFeedItemBonusDetails.AsContentFeedItemBonusStart asContentFeedItemBonusStart = (ContentFeedItemBonusDetails.AsContentFeedItemBonusStart) reader.readFragment($responseFields[2], new ResponseReader.ObjectReader<ContentFeedItemBonusDetails.AsContentFeedItemBonusStart>() {
                    public ContentFeedItemBonusDetails.AsContentFeedItemBonusStart read(ResponseReader reader) {
                        return ContentFeedItemBonusDetails.Bonus.Mapper.this.asContentFeedItemBonusStartFieldMapper.map(reader);
                    }
                });
                if (asContentFeedItemBonusStart != null)
                    return asContentFeedItemBonusStart;
                ContentFeedItemBonusDetails.AsContentFeedItemBonusReward asContentFeedItemBonusReward = (ContentFeedItemBonusDetails.AsContentFeedItemBonusReward) reader.readFragment($responseFields[3], new ResponseReader.ObjectReader<ContentFeedItemBonusDetails.AsContentFeedItemBonusReward>() {
                    public ContentFeedItemBonusDetails.AsContentFeedItemBonusReward read(ResponseReader reader) {
                        return ContentFeedItemBonusDetails.Bonus.Mapper.this.asContentFeedItemBonusRewardFieldMapper.map(reader);
                    }
                });
                // Last typed branch. If this is also null, the typename matched none of the four
                // known types.
                if (asContentFeedItemBonusReward != null)
                    return asContentFeedItemBonusReward;
                // Fallback for an unknown typename: a typename-only variant instead of an error.
                // Callers therefore always get a non-null Bonus when this step's read succeeds.
                return this.asContentFeedItemBonusTypeFieldMapper.map(reader);
            }
        }
    }

    /**
     * Entry point for reading the whole fragment from a reader scoped to the content-feed bonus
     * item. The bonus mapper is built once and reused for each item.
     */
    public static final class Mapper implements ResponseFieldMapper<ContentFeedItemBonusDetails> {
        final ContentFeedItemBonusDetails.Bonus.Mapper bonusFieldMapper = new ContentFeedItemBonusDetails.Bonus.Mapper();

        public ContentFeedItemBonusDetails map(ResponseReader reader) {
            // Position 0 of the outer descriptors gives the typename. The constructor below
            // rejects it if it is absent.
            String __typename = reader.readString(ContentFeedItemBonusDetails.$responseFields[0]);
            // Reads the id through the ID custom-type adapter. The cast to String requires that
            // adapter to yield a String, and a null id is rejected by the constructor.
            String id = (String) reader.readCustomType((ResponseField.CustomTypeField) ContentFeedItemBonusDetails.$responseFields[1]);
            // readObject scopes the reader to the bonus child, and Bonus.Mapper then picks the
            // variant from its typename.
            ContentFeedItemBonusDetails.Bonus bonus = (ContentFeedItemBonusDetails.Bonus) reader.readObject(ContentFeedItemBonusDetails.$responseFields[2], new ResponseReader.ObjectReader<ContentFeedItemBonusDetails.Bonus>() {
                public ContentFeedItemBonusDetails.Bonus read(ResponseReader reader) {
                    return ContentFeedItemBonusDetails.Mapper.this.bonusFieldMapper.map(reader);
                }
            });
            // Building the result runs all three null checks. Any missing field makes the mapping
            // fail here instead of producing a partial object.
            return new ContentFeedItemBonusDetails(__typename, id, bonus);
        }
    }
}

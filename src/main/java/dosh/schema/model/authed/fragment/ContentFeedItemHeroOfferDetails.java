/*
 * Holds one GraphQL fragment result as a value object and converts it both ways: the Mapper builds
 * an instance from a ResponseReader, and marshaller() writes it back to a ResponseWriter. Both
 * directions walk the same $responseFields array by index. Scalars are read and written directly.
 * Each nested object (analytics entries, title icon, action button, offer, offer rules and their
 * icons) has its own nested class with its own Mapper and marshaller. Most nested classes hold
 * only __typename plus a Fragments holder that delegates to a separately defined fragment class,
 * whose fields sit in the same JSON object. Every data class caches its toString and hashCode in
 * transient volatile fields on first use.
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

/**
 * All fields are final and set once in the constructor. Only __typename and id must be present;
 * every other member may be null, matching the optional flag given to each entry in
 * $responseFields.
 */
public class ContentFeedItemHeroOfferDetails implements GraphqlFragment {
  /**
   * Field table shared by the Mapper and the marshaller; each entry gives the response name, the
   * schema field name, arguments, whether the field is optional, and conditions. Both sides
   * address entries by position and cast index 1 to CustomTypeField, so inserting or reordering
   * entries must be mirrored in both places. Entry 3 reads the schema field title under the key
   * nullableTitle, and entry 8 reads offer as nullableOffer.
   */
  static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("analytics", "analytics", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("nullableTitle", "title", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("tertiaryTitle", "tertiaryTitle", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("titleIconBase64", "titleIconBase64", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("actionButton", "actionButton", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("nullableOffer", "offer", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("offerRules", "offerRules", null, true, Collections.<ResponseField.Condition>emptyList())};
  
  /**
   * Query text for this fragment, kept in step with $responseFields: the aliases nullableTitle and
   * nullableOffer here are the response names used there. Each spread (analyticPropertyDetails,
   * base64ImageDetails, iconActionButtonDetails, offerRepresentableDetails) corresponds to a
   * Fragments holder below. Changing a selection here without changing the field table and the
   * nested classes leaves parsing out of step with the query.
   */
  public static final String FRAGMENT_DEFINITION = "fragment contentFeedItemHeroOfferDetails on ContentFeedItemHeroOffer {\n" + "  __typename\n" + "  id\n" + "  analytics {\n" + "    __typename\n" + "    ... analyticPropertyDetails\n" + "  }\n" + "  nullableTitle: title\n" + "  description\n" + "  tertiaryTitle\n" + "  titleIconBase64 {\n" + "    __typename\n" + "    ... base64ImageDetails\n" + "  }\n" + "  actionButton {\n" + "    __typename\n" + "    ... iconActionButtonDetails\n" + "  }\n" + "  nullableOffer: offer {\n" + "    __typename\n" + "    ... offerRepresentableDetails\n" + "  }\n" + "  offerRules {\n" + "    __typename\n" + "    activatable\n" + "    description\n" + "    icon {\n" + "      __typename\n" + "      ...base64ImageDetails\n" + "    }\n" + "    title\n" + "  }\n" + "}";
  
  /**
   * Concrete GraphQL type name of the object; required, so equals and hashCode call methods on it
   * without null checks.
   */
  final String __typename;
  
  /**
   * Identifier read through the ID custom type and held as a String; required, like __typename.
   */
  final String id;
  
  /**
   * Analytics entries in response order, or null when absent. equals and hashCode treat null as
   * its own value: null equals only null and hashes to 0.
   */
  final List<Analytic> analytics;
  
  /**
   * Value of the schema field title, stored under its alias; may be null.
   */
  final String nullableTitle;
  
  final String description;
  
  final String tertiaryTitle;
  
  /**
   * The next three nested objects are optional. When one is null, the marshaller writes a null
   * object instead of calling marshaller() on it.
   */
  final TitleIconBase64 titleIconBase64;
  
  final ActionButton actionButton;
  
  final NullableOffer nullableOffer;
  
  /**
   * The list itself may be null, but each OfferRule inside it carries a non-null description, icon
   * and title.
   */
  final List<OfferRule> offerRules;
  
  /**
   * Cached toString result. transient keeps it out of serialized form, and volatile makes a string
   * built on one thread visible to others.
   */
  private transient volatile String $toString;
  
  /**
   * Cached hash; it is meaningful only once $hashCodeMemoized is true.
   */
  private transient volatile int $hashCode;
  
  /**
   * Set only after $hashCode is stored. Because both fields are volatile, a thread that reads true
   * also reads the stored hash. Threads racing on the first call may each compute and store the
   * hash.
   */
  private transient volatile boolean $hashCodeMemoized;
  
  /**
   * Only __typename and id are checked. Every other argument may be null, and the two lists are
   * kept as the caller's references, not copied.
   */
  public ContentFeedItemHeroOfferDetails(String __typename, String id, List<Analytic> analytics, String nullableTitle, String description, String tertiaryTitle, TitleIconBase64 titleIconBase64, ActionButton actionButton, NullableOffer nullableOffer, List<OfferRule> offerRules) {
    // Utils.checkNotNull throws NullPointerException with the given message. A response without
    // __typename or id therefore fails here instead of later in equals or hashCode.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.analytics = analytics;
    this.nullableTitle = nullableTitle;
    this.description = description;
    this.tertiaryTitle = tertiaryTitle;
    this.titleIconBase64 = titleIconBase64;
    this.actionButton = actionButton;
    this.nullableOffer = nullableOffer;
    this.offerRules = offerRules;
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
  
  public String description() {
    return this.description;
  }
  
  public String tertiaryTitle() {
    return this.tertiaryTitle;
  }
  
  public TitleIconBase64 titleIconBase64() {
    return this.titleIconBase64;
  }
  
  public ActionButton actionButton() {
    return this.actionButton;
  }
  
  public NullableOffer nullableOffer() {
    return this.nullableOffer;
  }
  
  public List<OfferRule> offerRules() {
    return this.offerRules;
  }
  
  /**
   * Returns a marshaller that writes every field in $responseFields order. Nothing is written
   * until marshal is called, and each call writes the complete object again from this instance's
   * fields.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(ContentFeedItemHeroOfferDetails.$responseFields[0], ContentFeedItemHeroOfferDetails.this.__typename);
          // The cast holds only because entry 1 is built with forCustomType, which lets the writer
          // apply the ID custom type to the String id.
          writer.writeCustom((ResponseField.CustomTypeField)ContentFeedItemHeroOfferDetails.$responseFields[1], ContentFeedItemHeroOfferDetails.this.id);
          // Each Analytic is written as one list item object through its own marshaller. The raw
          // List parameter is the analytics list handed to writeList, so the element type is
          // assumed, not checked.
          writer.writeList(ContentFeedItemHeroOfferDetails.$responseFields[2], ContentFeedItemHeroOfferDetails.this.analytics, new ResponseWriter.ListWriter() {
                public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                  // Items are written in iteration order, so the output list keeps the order of
                  // the stored list.
                  Iterator<ContentFeedItemHeroOfferDetails.Analytic> iterator = list.iterator();
                  while (iterator.hasNext())
                    listItemWriter.writeObject(iterator.next().marshaller()); 
                }
              });
          writer.writeString(ContentFeedItemHeroOfferDetails.$responseFields[3], ContentFeedItemHeroOfferDetails.this.nullableTitle);
          writer.writeString(ContentFeedItemHeroOfferDetails.$responseFields[4], ContentFeedItemHeroOfferDetails.this.description);
          writer.writeString(ContentFeedItemHeroOfferDetails.$responseFields[5], ContentFeedItemHeroOfferDetails.this.tertiaryTitle);
          // The titleIconBase64, actionButton and nullableOffer writes all guard against null,
          // passing a null marshaller when the object is absent.
          writer.writeObject(ContentFeedItemHeroOfferDetails.$responseFields[6], (ContentFeedItemHeroOfferDetails.this.titleIconBase64 != null) ? ContentFeedItemHeroOfferDetails.this.titleIconBase64.marshaller() : null);
          writer.writeObject(ContentFeedItemHeroOfferDetails.$responseFields[7], (ContentFeedItemHeroOfferDetails.this.actionButton != null) ? ContentFeedItemHeroOfferDetails.this.actionButton.marshaller() : null);
          writer.writeObject(ContentFeedItemHeroOfferDetails.$responseFields[8], (ContentFeedItemHeroOfferDetails.this.nullableOffer != null) ? ContentFeedItemHeroOfferDetails.this.nullableOffer.marshaller() : null);
          // Offer rules follow the same item-by-item pattern as analytics; each rule writes its
          // own scalars and its nested icon.
          writer.writeList(ContentFeedItemHeroOfferDetails.$responseFields[9], ContentFeedItemHeroOfferDetails.this.offerRules, new ResponseWriter.ListWriter() {
                public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                  Iterator<ContentFeedItemHeroOfferDetails.OfferRule> iterator = list.iterator();
                  while (iterator.hasNext())
                    listItemWriter.writeObject(iterator.next().marshaller()); 
                }
              });
        }
      };
  }
  
  /**
   * Builds the description on the first call and caches it in $toString. Concurrent first calls
   * may each build a string, and any of these equal strings may end up cached.
   */
  public String toString() {
    if (this.$toString == null) {
      StringBuilder stringBuilder = new StringBuilder("ContentFeedItemHeroOfferDetails{");
      stringBuilder.append("__typename=");
      stringBuilder.append(this.__typename);
      stringBuilder.append(", ");
      stringBuilder.append("id=");
      stringBuilder.append(this.id);
      stringBuilder.append(", ");
      stringBuilder.append("analytics=");
      stringBuilder.append(this.analytics);
      stringBuilder.append(", ");
      stringBuilder.append("nullableTitle=");
      stringBuilder.append(this.nullableTitle);
      stringBuilder.append(", ");
      stringBuilder.append("description=");
      stringBuilder.append(this.description);
      stringBuilder.append(", ");
      stringBuilder.append("tertiaryTitle=");
      stringBuilder.append(this.tertiaryTitle);
      stringBuilder.append(", ");
      stringBuilder.append("titleIconBase64=");
      stringBuilder.append(this.titleIconBase64);
      stringBuilder.append(", ");
      stringBuilder.append("actionButton=");
      stringBuilder.append(this.actionButton);
      stringBuilder.append(", ");
      stringBuilder.append("nullableOffer=");
      stringBuilder.append(this.nullableOffer);
      stringBuilder.append(", ");
      stringBuilder.append("offerRules=");
      stringBuilder.append(this.offerRules);
      stringBuilder.append("}");
      // Stored only after the full string is built, so other threads never see a partial
      // description.
      this.$toString = stringBuilder.toString();
    } 
    return this.$toString;
  }
  
  /**
   * Compares fields in declaration order and returns false at the first mismatch. __typename and
   * id are compared directly because the constructor forbids null; each other field uses a
   * null-safe test.
   */
  public boolean equals(Object object) {
    if (object == this)
      return true; 
    if (!(object instanceof ContentFeedItemHeroOfferDetails))
      return false; 
    // The instanceof test above makes these casts valid; any subclass instance with equal fields
    // also passes.
    if (!this.__typename.equals(((ContentFeedItemHeroOfferDetails)object).__typename) || !this.id.equals(((ContentFeedItemHeroOfferDetails)object).id))
      return false; 
    // Null-safe pattern: when this side is null, the fields differ exactly when the other side is
    // non-null; otherwise the check delegates to equals. Lists compare element by element through
    // List.equals, so order matters.
    if ((this.analytics == null) ? (((ContentFeedItemHeroOfferDetails)object).analytics != null) : !this.analytics.equals(((ContentFeedItemHeroOfferDetails)object).analytics))
      return false; 
    if ((this.nullableTitle == null) ? (((ContentFeedItemHeroOfferDetails)object).nullableTitle != null) : !this.nullableTitle.equals(((ContentFeedItemHeroOfferDetails)object).nullableTitle))
      return false; 
    if ((this.description == null) ? (((ContentFeedItemHeroOfferDetails)object).description != null) : !this.description.equals(((ContentFeedItemHeroOfferDetails)object).description))
      return false; 
    if ((this.tertiaryTitle == null) ? (((ContentFeedItemHeroOfferDetails)object).tertiaryTitle != null) : !this.tertiaryTitle.equals(((ContentFeedItemHeroOfferDetails)object).tertiaryTitle))
      return false; 
    if ((this.titleIconBase64 == null) ? (((ContentFeedItemHeroOfferDetails)object).titleIconBase64 != null) : !this.titleIconBase64.equals(((ContentFeedItemHeroOfferDetails)object).titleIconBase64))
      return false; 
    if ((this.actionButton == null) ? (((ContentFeedItemHeroOfferDetails)object).actionButton != null) : !this.actionButton.equals(((ContentFeedItemHeroOfferDetails)object).actionButton))
      return false; 
    if ((this.nullableOffer == null) ? (((ContentFeedItemHeroOfferDetails)object).nullableOffer != null) : !this.nullableOffer.equals(((ContentFeedItemHeroOfferDetails)object).nullableOffer))
      return false; 
    // The final field's comparison result is returned directly, with the same rule that null
    // equals only null.
    List<OfferRule> list = this.offerRules;
    List<OfferRule> otherList = ((ContentFeedItemHeroOfferDetails)object).offerRules;
    // For example, two instances that match everywhere but both hold null offerRules compare equal
    // here.
    return (list == null) ? (otherList == null) : list.equals(otherList);
  }
  
  /**
   * Computes the hash once and memoizes it. Each step XORs in the next field's hash (0 for null)
   * and multiplies by 1000003, with int overflow wrapping silently; 0xF4243 is 1000003 written in
   * hexadecimal. Fields enter in the same order equals compares them, so equal instances hash
   * equally.
   */
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      // Example: for __typename "A", "A".hashCode() is 65. 65 ^ 1000003 is 999938, because every
      // bit of 65 is also set in 1000003. That value is then multiplied by 1000003 with int
      // wraparound.
      int hash = (this.__typename.hashCode() ^ 0xF4243) * 1000003;
      // Continues the chain through id, analytics, nullableTitle and description; a null member
      // contributes 0 before the next multiply.
      this.$hashCode = (((hash ^ this.id.hashCode()) * 1000003 ^ ((this.analytics == null) ? 0 : this.analytics.hashCode())) * 1000003 ^ ((this.nullableTitle == null) ? 0 : this.nullableTitle.hashCode())) * 1000003 ^ ((this.description == null) ? 0 : this.description.hashCode());
      // Resumes from the partial value and folds in tertiaryTitle through offerRules. The last
      // field is XORed in without a trailing multiply.
      this.$hashCode = ((((this.$hashCode * 1000003 ^ ((this.tertiaryTitle == null) ? 0 : this.tertiaryTitle.hashCode())) * 1000003 ^ ((this.titleIconBase64 == null) ? 0 : this.titleIconBase64.hashCode())) * 1000003 ^ ((this.actionButton == null) ? 0 : this.actionButton.hashCode())) * 1000003 ^ ((this.nullableOffer == null) ? 0 : this.nullableOffer.hashCode())) * 1000003 ^ ((this.offerRules == null) ? 0 : this.offerRules.hashCode());
      // The flag is written after the hash, so any thread that sees it true gets the finished
      // value.
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }
  
  /**
   * Reads one instance from a ResponseReader. It holds one Mapper per nested type as fields, so
   * those are created once per outer Mapper and reused for every item and every read.
   */
  public static final class Mapper implements ResponseFieldMapper<ContentFeedItemHeroOfferDetails> {
    final ContentFeedItemHeroOfferDetails.Analytic.Mapper analyticFieldMapper = new ContentFeedItemHeroOfferDetails.Analytic.Mapper();
    
    final ContentFeedItemHeroOfferDetails.TitleIconBase64.Mapper titleIconBase64FieldMapper = new ContentFeedItemHeroOfferDetails.TitleIconBase64.Mapper();
    
    final ContentFeedItemHeroOfferDetails.ActionButton.Mapper actionButtonFieldMapper = new ContentFeedItemHeroOfferDetails.ActionButton.Mapper();
    
    final ContentFeedItemHeroOfferDetails.NullableOffer.Mapper nullableOfferFieldMapper = new ContentFeedItemHeroOfferDetails.NullableOffer.Mapper();
    
    final ContentFeedItemHeroOfferDetails.OfferRule.Mapper offerRuleFieldMapper = new ContentFeedItemHeroOfferDetails.OfferRule.Mapper();
    
    /**
     * Reads __typename into a local first, then builds the instance from the remaining reads. Java
     * evaluates constructor arguments left to right, so the reads run in $responseFields order. A
     * null __typename or id makes the constructor throw.
     */
    public ContentFeedItemHeroOfferDetails map(ResponseReader reader) {
      String typename = reader.readString(ContentFeedItemHeroOfferDetails.$responseFields[0]);
      // The ID value is cast to String, so the ID custom type must come back from the reader as a
      // String or a ClassCastException follows. Lists are read item by item: each item is read as
      // an object and handed to the shared analytics Mapper.
      return new ContentFeedItemHeroOfferDetails(typename, (String)reader.readCustomType((ResponseField.CustomTypeField)ContentFeedItemHeroOfferDetails.$responseFields[1]), reader.readList(ContentFeedItemHeroOfferDetails.$responseFields[2], new ResponseReader.ListReader<ContentFeedItemHeroOfferDetails.Analytic>() {
              public ContentFeedItemHeroOfferDetails.Analytic read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<ContentFeedItemHeroOfferDetails.Analytic>() {
                      public ContentFeedItemHeroOfferDetails.Analytic read(ResponseReader reader) {
                        // Reaches the enclosing Mapper's field through Mapper.this, so one
                        // Analytic.Mapper instance serves every analytics item.
                        return ContentFeedItemHeroOfferDetails.Mapper.this.analyticFieldMapper.map(reader);
                      }
                    });
              }
            }), reader.readString(ContentFeedItemHeroOfferDetails.$responseFields[3]), reader.readString(ContentFeedItemHeroOfferDetails.$responseFields[4]), reader.readString(ContentFeedItemHeroOfferDetails.$responseFields[5]), reader.readObject(ContentFeedItemHeroOfferDetails.$responseFields[6], new ResponseReader.ObjectReader<ContentFeedItemHeroOfferDetails.TitleIconBase64>() {
              // The optional objects are each read through an ObjectReader callback that delegates
              // to the matching Mapper field, in the same way as list items.
              public ContentFeedItemHeroOfferDetails.TitleIconBase64 read(ResponseReader reader) {
                return ContentFeedItemHeroOfferDetails.Mapper.this.titleIconBase64FieldMapper.map(reader);
              }
            }), reader.readObject(ContentFeedItemHeroOfferDetails.$responseFields[7], new ResponseReader.ObjectReader<ContentFeedItemHeroOfferDetails.ActionButton>() {
              public ContentFeedItemHeroOfferDetails.ActionButton read(ResponseReader reader) {
                return ContentFeedItemHeroOfferDetails.Mapper.this.actionButtonFieldMapper.map(reader);
              }
            }), reader.readObject(ContentFeedItemHeroOfferDetails.$responseFields[8], new ResponseReader.ObjectReader<ContentFeedItemHeroOfferDetails.NullableOffer>() {
              public ContentFeedItemHeroOfferDetails.NullableOffer read(ResponseReader reader) {
                return ContentFeedItemHeroOfferDetails.Mapper.this.nullableOfferFieldMapper.map(reader);
              }
            }), reader.readList(ContentFeedItemHeroOfferDetails.$responseFields[9], new ResponseReader.ListReader<ContentFeedItemHeroOfferDetails.OfferRule>() {
              // Offer rule items are mapped like analytics items, using offerRuleFieldMapper,
              // which in turn maps each rule's icon.
              public ContentFeedItemHeroOfferDetails.OfferRule read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<ContentFeedItemHeroOfferDetails.OfferRule>() {
                      public ContentFeedItemHeroOfferDetails.OfferRule read(ResponseReader reader) {
                        return ContentFeedItemHeroOfferDetails.Mapper.this.offerRuleFieldMapper.map(reader);
                      }
                    });
              }
            }));
    }
  }
  
  /**
   * Wraps one analytics list entry. Only __typename is read directly; the entry's other fields
   * come from the analyticPropertyDetails fragment held in fragments.
   */
  public static class Analytic {
    /**
     * Index 0 supplies the __typename field to both the Mapper and the marshaller, and it is the
     * only entry this class's code refers to.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};
    
    final String __typename;
    
    /**
     * Never null once constructed, which equals, hashCode and the marshaller rely on.
     */
    private final Fragments fragments;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Both arguments are checked, so a missing fragment fails construction here.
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
     * Writes __typename and then lets the fragment holder write into the same writer, so the
     * fragment's fields land in this entry's object rather than in a nested one.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeString(ContentFeedItemHeroOfferDetails.Analytic.$responseFields[0], ContentFeedItemHeroOfferDetails.Analytic.this.__typename);
            // A fresh fragment marshaller is created and run on every marshal call.
            ContentFeedItemHeroOfferDetails.Analytic.this.fragments.marshaller().marshal(writer);
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null) {
        StringBuilder stringBuilder = new StringBuilder("Analytic{");
        stringBuilder.append("__typename=");
        stringBuilder.append(this.__typename);
        stringBuilder.append(", ");
        stringBuilder.append("fragments=");
        stringBuilder.append(this.fragments);
        stringBuilder.append("}");
        this.$toString = stringBuilder.toString();
      } 
      return this.$toString;
    }
    
    /**
     * equal starts true and is cleared if __typename or fragments differ. Both are non-null, so no
     * null checks are needed.
     */
    public boolean equals(Object object) {
      boolean equal = true;
      if (object == this)
        return true; 
      if (!(object instanceof Analytic))
        return false; 
      if (!this.__typename.equals(((Analytic)object).__typename) || !this.fragments.equals(((Analytic)object).fragments))
        equal = false; 
      return equal;
    }
    
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        // Same multiply-XOR scheme as the outer class over two fields: (typenameHash ^ 1000003) *
        // 1000003 ^ fragmentsHash, with int wraparound.
        this.$hashCode = (this.__typename.hashCode() ^ 0xF4243) * 1000003 ^ this.fragments.hashCode();
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    /**
     * Hands the same reader to the fragments Mapper after reading __typename, so the fragment
     * reads its fields from this same list item object.
     */
    public static final class Mapper implements ResponseFieldMapper<Analytic> {
      final ContentFeedItemHeroOfferDetails.Analytic.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemHeroOfferDetails.Analytic.Fragments.Mapper();
      
      public ContentFeedItemHeroOfferDetails.Analytic map(ResponseReader reader) {
        // __typename is read before fragmentsFieldMapper.map runs, because arguments are evaluated
        // left to right.
        return new ContentFeedItemHeroOfferDetails.Analytic(reader.readString(ContentFeedItemHeroOfferDetails.Analytic.$responseFields[0]), this.fragmentsFieldMapper.map(reader));
      }
    }
    
    /**
     * Holds the single analyticPropertyDetails fragment carried by each analytics entry. The
     * constructor rejects null, so a read that yields no fragment fails at construction.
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
       * The fragment is written through writeFragment, which gives the fragment's marshaller the
       * enclosing writer instead of opening a new object.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
              writer.writeFragment(ContentFeedItemHeroOfferDetails.Analytic.Fragments.this.analyticPropertyDetails.marshaller());
            }
          };
      }
      
      public String toString() {
        if (this.$toString == null) {
          StringBuilder stringBuilder = new StringBuilder("Fragments{");
          stringBuilder.append("analyticPropertyDetails=");
          stringBuilder.append(this.analyticPropertyDetails);
          stringBuilder.append("}");
          this.$toString = stringBuilder.toString();
        } 
        return this.$toString;
      }
      
      /**
       * Equal only to another Analytic.Fragments with an equal fragment. Inside this class the
       * simple name Fragments means this nested type, not the same-named holders in the other
       * classes.
       */
      public boolean equals(Object object) {
        if (object == this)
          return true; 
        if (object instanceof Fragments) {
          return this.analyticPropertyDetails.equals(((Fragments)object).analyticPropertyDetails);
        } 
        return false;
      }
      
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          // With a single field, the hash is 1000003 XOR the fragment's hash; a fragment that
          // hashes to 0 gives 1000003.
          this.$hashCode = 0xF4243 ^ this.analyticPropertyDetails.hashCode();
          this.$hashCodeMemoized = true;
        } 
        return this.$hashCode;
      }
      
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Fragment-typed field keyed on __typename with no conditions; it is used only as the
         * field argument to readFragment below.
         */
        static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };
        
        /**
         * Created once per Fragments.Mapper and reused for each read.
         */
        final AnalyticPropertyDetails.Mapper analyticPropertyDetailsFieldMapper = new AnalyticPropertyDetails.Mapper();
        
        public ContentFeedItemHeroOfferDetails.Analytic.Fragments map(ResponseReader reader) {
          // Whatever readFragment returns goes straight to the constructor, so a null result
          // throws NullPointerException there.
          return new ContentFeedItemHeroOfferDetails.Analytic.Fragments(reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AnalyticPropertyDetails>() {
                  public AnalyticPropertyDetails read(ResponseReader reader) {
                    return ContentFeedItemHeroOfferDetails.Analytic.Fragments.Mapper.this.analyticPropertyDetailsFieldMapper.map(reader);
                  }
                }));
        }
      }
    }
  }
  
  /**
   * Optional icon beside the title. It has the same shape as Analytic, but its fragment holder
   * carries base64ImageDetails, the fragment that the offer rule Icon class also uses.
   */
  public static class TitleIconBase64 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};
    
    final String __typename;
    
    /**
     * Required once the icon itself is present, even though the icon field on the outer object is
     * optional.
     */
    private final Fragments fragments;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public TitleIconBase64(String __typename, Fragments fragments) {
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
     * Mirrors Analytic's marshaller: __typename first, then the fragment's fields merged into the
     * icon's own object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeString(ContentFeedItemHeroOfferDetails.TitleIconBase64.$responseFields[0], ContentFeedItemHeroOfferDetails.TitleIconBase64.this.__typename);
            ContentFeedItemHeroOfferDetails.TitleIconBase64.this.fragments.marshaller().marshal(writer);
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null) {
        StringBuilder stringBuilder = new StringBuilder("TitleIconBase64{");
        stringBuilder.append("__typename=");
        stringBuilder.append(this.__typename);
        stringBuilder.append(", ");
        stringBuilder.append("fragments=");
        stringBuilder.append(this.fragments);
        stringBuilder.append("}");
        this.$toString = stringBuilder.toString();
      } 
      return this.$toString;
    }
    
    /**
     * Checks __typename and fragments after the identity and type tests; there are no nullable
     * fields to guard.
     */
    public boolean equals(Object object) {
      boolean equal = true;
      if (object == this)
        return true; 
      if (!(object instanceof TitleIconBase64))
        return false; 
      if (!this.__typename.equals(((TitleIconBase64)object).__typename) || !this.fragments.equals(((TitleIconBase64)object).fragments))
        equal = false; 
      return equal;
    }
    
    /**
     * Two-field hash in the same form as the other wrapper classes; the result is cached after the
     * first call.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        this.$hashCode = (this.__typename.hashCode() ^ 0xF4243) * 1000003 ^ this.fragments.hashCode();
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    /**
     * Reads __typename and then maps the base64ImageDetails fragment from the same reader.
     */
    public static final class Mapper implements ResponseFieldMapper<TitleIconBase64> {
      final ContentFeedItemHeroOfferDetails.TitleIconBase64.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemHeroOfferDetails.TitleIconBase64.Fragments.Mapper();
      
      public ContentFeedItemHeroOfferDetails.TitleIconBase64 map(ResponseReader reader) {
        return new ContentFeedItemHeroOfferDetails.TitleIconBase64(reader.readString(ContentFeedItemHeroOfferDetails.TitleIconBase64.$responseFields[0]), this.fragmentsFieldMapper.map(reader));
      }
    }
    
    /**
     * Separate from Icon.Fragments even though both wrap Base64ImageDetails. Each equals tests
     * only its own type, so a TitleIconBase64.Fragments never equals an Icon.Fragments with the
     * same content.
     */
    public static class Fragments {
      final Base64ImageDetails base64ImageDetails;
      
      private transient volatile String $toString;
      
      private transient volatile int $hashCode;
      
      private transient volatile boolean $hashCodeMemoized;
      
      public Fragments(Base64ImageDetails base64ImageDetails) {
        this.base64ImageDetails = Utils.checkNotNull(base64ImageDetails, "base64ImageDetails == null");
      }
      
      public Base64ImageDetails base64ImageDetails() {
        return this.base64ImageDetails;
      }
      
      /**
       * Writes only the fragment; __typename is written by the enclosing TitleIconBase64
       * marshaller.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
              writer.writeFragment(ContentFeedItemHeroOfferDetails.TitleIconBase64.Fragments.this.base64ImageDetails.marshaller());
            }
          };
      }
      
      public String toString() {
        if (this.$toString == null) {
          StringBuilder stringBuilder = new StringBuilder("Fragments{");
          stringBuilder.append("base64ImageDetails=");
          stringBuilder.append(this.base64ImageDetails);
          stringBuilder.append("}");
          this.$toString = stringBuilder.toString();
        } 
        return this.$toString;
      }
      
      public boolean equals(Object object) {
        if (object == this)
          return true; 
        if (object instanceof Fragments) {
          return this.base64ImageDetails.equals(((Fragments)object).base64ImageDetails);
        } 
        return false;
      }
      
      /**
       * Example: if the fragment's hash were 1000003, the result would be 1000003 ^ 1000003 = 0,
       * which is still cached because the flag, not the value, marks the memo.
       */
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          this.$hashCode = 0xF4243 ^ this.base64ImageDetails.hashCode();
          this.$hashCodeMemoized = true;
        } 
        return this.$hashCode;
      }
      
      /**
       * Each read builds one Fragments from a single readFragment call; the nested Mapper field
       * avoids creating a new one per icon.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };
        
        final Base64ImageDetails.Mapper base64ImageDetailsFieldMapper = new Base64ImageDetails.Mapper();
        
        public ContentFeedItemHeroOfferDetails.TitleIconBase64.Fragments map(ResponseReader reader) {
          // A null fragment result makes the Fragments constructor throw rather than produce an
          // empty holder.
          return new ContentFeedItemHeroOfferDetails.TitleIconBase64.Fragments(reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<Base64ImageDetails>() {
                  public Base64ImageDetails read(ResponseReader reader) {
                    return ContentFeedItemHeroOfferDetails.TitleIconBase64.Fragments.Mapper.this.base64ImageDetailsFieldMapper.map(reader);
                  }
                }));
        }
      }
    }
  }
  
  /**
   * Optional action button. Like the other wrappers, it carries only __typename directly, and its
   * content comes from the iconActionButtonDetails fragment.
   */
  public static class ActionButton {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};
    
    final String __typename;
    
    private final Fragments fragments;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public ActionButton(String __typename, Fragments fragments) {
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
     * Writes __typename, then the button fragment's fields into the same object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeString(ContentFeedItemHeroOfferDetails.ActionButton.$responseFields[0], ContentFeedItemHeroOfferDetails.ActionButton.this.__typename);
            ContentFeedItemHeroOfferDetails.ActionButton.this.fragments.marshaller().marshal(writer);
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null) {
        StringBuilder stringBuilder = new StringBuilder("ActionButton{");
        stringBuilder.append("__typename=");
        stringBuilder.append(this.__typename);
        stringBuilder.append(", ");
        stringBuilder.append("fragments=");
        stringBuilder.append(this.fragments);
        stringBuilder.append("}");
        this.$toString = stringBuilder.toString();
      } 
      return this.$toString;
    }
    
    public boolean equals(Object object) {
      boolean equal = true;
      if (object == this)
        return true; 
      if (!(object instanceof ActionButton))
        return false; 
      if (!this.__typename.equals(((ActionButton)object).__typename) || !this.fragments.equals(((ActionButton)object).fragments))
        equal = false; 
      return equal;
    }
    
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        this.$hashCode = (this.__typename.hashCode() ^ 0xF4243) * 1000003 ^ this.fragments.hashCode();
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<ActionButton> {
      final ContentFeedItemHeroOfferDetails.ActionButton.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemHeroOfferDetails.ActionButton.Fragments.Mapper();
      
      /**
       * Reads __typename first, then delegates the same reader to the fragment Mapper.
       */
      public ContentFeedItemHeroOfferDetails.ActionButton map(ResponseReader reader) {
        return new ContentFeedItemHeroOfferDetails.ActionButton(reader.readString(ContentFeedItemHeroOfferDetails.ActionButton.$responseFields[0]), this.fragmentsFieldMapper.map(reader));
      }
    }
    
    /**
     * Holds the required iconActionButtonDetails fragment; construction fails on null.
     */
    public static class Fragments {
      final IconActionButtonDetails iconActionButtonDetails;
      
      private transient volatile String $toString;
      
      private transient volatile int $hashCode;
      
      private transient volatile boolean $hashCodeMemoized;
      
      public Fragments(IconActionButtonDetails iconActionButtonDetails) {
        this.iconActionButtonDetails = Utils.checkNotNull(iconActionButtonDetails, "iconActionButtonDetails == null");
      }
      
      public IconActionButtonDetails iconActionButtonDetails() {
        return this.iconActionButtonDetails;
      }
      
      /**
       * Delegates to the fragment's own marshaller through writeFragment.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
              writer.writeFragment(ContentFeedItemHeroOfferDetails.ActionButton.Fragments.this.iconActionButtonDetails.marshaller());
            }
          };
      }
      
      public String toString() {
        if (this.$toString == null) {
          StringBuilder stringBuilder = new StringBuilder("Fragments{");
          stringBuilder.append("iconActionButtonDetails=");
          stringBuilder.append(this.iconActionButtonDetails);
          stringBuilder.append("}");
          this.$toString = stringBuilder.toString();
        } 
        return this.$toString;
      }
      
      public boolean equals(Object object) {
        if (object == this)
          return true; 
        if (object instanceof Fragments) {
          return this.iconActionButtonDetails.equals(((Fragments)object).iconActionButtonDetails);
        } 
        return false;
      }
      
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          this.$hashCode = 0xF4243 ^ this.iconActionButtonDetails.hashCode();
          this.$hashCodeMemoized = true;
        } 
        return this.$hashCode;
      }
      
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };
        
        final IconActionButtonDetails.Mapper iconActionButtonDetailsFieldMapper = new IconActionButtonDetails.Mapper();
        
        /**
         * Maps the button fragment from the current object and wraps it; null from the reader is
         * rejected by the constructor.
         */
        public ContentFeedItemHeroOfferDetails.ActionButton.Fragments map(ResponseReader reader) {
          return new ContentFeedItemHeroOfferDetails.ActionButton.Fragments(reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<IconActionButtonDetails>() {
                  public IconActionButtonDetails read(ResponseReader reader) {
                    return ContentFeedItemHeroOfferDetails.ActionButton.Fragments.Mapper.this.iconActionButtonDetailsFieldMapper.map(reader);
                  }
                }));
        }
      }
    }
  }
  
  /**
   * Optional offer, read from the schema field offer under the response key nullableOffer. Its
   * content is the offerRepresentableDetails fragment.
   */
  public static class NullableOffer {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};
    
    final String __typename;
    
    private final Fragments fragments;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public NullableOffer(String __typename, Fragments fragments) {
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
     * Writes __typename, then the offer fragment's fields into the same object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeString(ContentFeedItemHeroOfferDetails.NullableOffer.$responseFields[0], ContentFeedItemHeroOfferDetails.NullableOffer.this.__typename);
            ContentFeedItemHeroOfferDetails.NullableOffer.this.fragments.marshaller().marshal(writer);
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null) {
        StringBuilder stringBuilder = new StringBuilder("NullableOffer{");
        stringBuilder.append("__typename=");
        stringBuilder.append(this.__typename);
        stringBuilder.append(", ");
        stringBuilder.append("fragments=");
        stringBuilder.append(this.fragments);
        stringBuilder.append("}");
        this.$toString = stringBuilder.toString();
      } 
      return this.$toString;
    }
    
    public boolean equals(Object object) {
      boolean equal = true;
      if (object == this)
        return true; 
      if (!(object instanceof NullableOffer))
        return false; 
      if (!this.__typename.equals(((NullableOffer)object).__typename) || !this.fragments.equals(((NullableOffer)object).fragments))
        equal = false; 
      return equal;
    }
    
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        this.$hashCode = (this.__typename.hashCode() ^ 0xF4243) * 1000003 ^ this.fragments.hashCode();
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<NullableOffer> {
      final ContentFeedItemHeroOfferDetails.NullableOffer.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemHeroOfferDetails.NullableOffer.Fragments.Mapper();
      
      /**
       * Arguments are evaluated left to right, so __typename is read before the fragment.
       */
      public ContentFeedItemHeroOfferDetails.NullableOffer map(ResponseReader reader) {
        return new ContentFeedItemHeroOfferDetails.NullableOffer(reader.readString(ContentFeedItemHeroOfferDetails.NullableOffer.$responseFields[0]), this.fragmentsFieldMapper.map(reader));
      }
    }
    
    /**
     * Holds the required offerRepresentableDetails fragment; equality and hashing depend only on
     * it.
     */
    public static class Fragments {
      final OfferRepresentableDetails offerRepresentableDetails;
      
      private transient volatile String $toString;
      
      private transient volatile int $hashCode;
      
      private transient volatile boolean $hashCodeMemoized;
      
      public Fragments(OfferRepresentableDetails offerRepresentableDetails) {
        this.offerRepresentableDetails = Utils.checkNotNull(offerRepresentableDetails, "offerRepresentableDetails == null");
      }
      
      public OfferRepresentableDetails offerRepresentableDetails() {
        return this.offerRepresentableDetails;
      }
      
      /**
       * Writes the fragment into the enclosing writer; __typename comes from NullableOffer's
       * marshaller.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
              writer.writeFragment(ContentFeedItemHeroOfferDetails.NullableOffer.Fragments.this.offerRepresentableDetails.marshaller());
            }
          };
      }
      
      public String toString() {
        if (this.$toString == null) {
          StringBuilder stringBuilder = new StringBuilder("Fragments{");
          stringBuilder.append("offerRepresentableDetails=");
          stringBuilder.append(this.offerRepresentableDetails);
          stringBuilder.append("}");
          this.$toString = stringBuilder.toString();
        } 
        return this.$toString;
      }
      
      public boolean equals(Object object) {
        if (object == this)
          return true; 
        if (object instanceof Fragments) {
          return this.offerRepresentableDetails.equals(((Fragments)object).offerRepresentableDetails);
        } 
        return false;
      }
      
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          this.$hashCode = 0xF4243 ^ this.offerRepresentableDetails.hashCode();
          this.$hashCodeMemoized = true;
        } 
        return this.$hashCode;
      }
      
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };
        
        final OfferRepresentableDetails.Mapper offerRepresentableDetailsFieldMapper = new OfferRepresentableDetails.Mapper();
        
        public ContentFeedItemHeroOfferDetails.NullableOffer.Fragments map(ResponseReader reader) {
          // Maps the offer fragment through the shared Mapper field and wraps the result, throwing
          // on null.
          return new ContentFeedItemHeroOfferDetails.NullableOffer.Fragments(reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<OfferRepresentableDetails>() {
                  public OfferRepresentableDetails read(ResponseReader reader) {
                    return ContentFeedItemHeroOfferDetails.NullableOffer.Fragments.Mapper.this.offerRepresentableDetailsFieldMapper.map(reader);
                  }
                }));
        }
      }
    }
  }
  
  /**
   * One offer rule. Unlike the wrapper classes, it reads its own scalars and requires every one of
   * them, matching the non-optional flags in its field table.
   */
  public static class OfferRule {
    /**
     * Entries 0 to 4 are __typename, activatable, description, icon and title. All are marked
     * non-optional, and the marshaller and Mapper address them by these positions.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("activatable", "activatable", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("description", "description", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("icon", "icon", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList())
       };
    
    final String __typename;
    
    /**
     * Primitive boolean, so it cannot be null and needs no check.
     */
    final boolean activatable;
    
    final String description;
    
    final Icon icon;
    
    final String title;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Every reference argument is null-checked, so a rule missing description, icon or title fails
     * construction.
     */
    public OfferRule(String __typename, boolean activatable, String description, Icon icon, String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.activatable = activatable;
      this.description = Utils.checkNotNull(description, "description == null");
      this.icon = Utils.checkNotNull(icon, "icon == null");
      this.title = Utils.checkNotNull(title, "title == null");
    }
    
    public String __typename() {
      return this.__typename;
    }
    
    public boolean activatable() {
      return this.activatable;
    }
    
    public String description() {
      return this.description;
    }
    
    public Icon icon() {
      return this.icon;
    }
    
    public String title() {
      return this.title;
    }
    
    /**
     * Writes the five fields in table order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeString(ContentFeedItemHeroOfferDetails.OfferRule.$responseFields[0], ContentFeedItemHeroOfferDetails.OfferRule.this.__typename);
            writer.writeBoolean(ContentFeedItemHeroOfferDetails.OfferRule.$responseFields[1], ContentFeedItemHeroOfferDetails.OfferRule.this.activatable);
            writer.writeString(ContentFeedItemHeroOfferDetails.OfferRule.$responseFields[2], ContentFeedItemHeroOfferDetails.OfferRule.this.description);
            // No null guard is needed here, because the constructor already rejected a null icon.
            writer.writeObject(ContentFeedItemHeroOfferDetails.OfferRule.$responseFields[3], ContentFeedItemHeroOfferDetails.OfferRule.this.icon.marshaller());
            writer.writeString(ContentFeedItemHeroOfferDetails.OfferRule.$responseFields[4], ContentFeedItemHeroOfferDetails.OfferRule.this.title);
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null) {
        StringBuilder stringBuilder = new StringBuilder("OfferRule{");
        stringBuilder.append("__typename=");
        stringBuilder.append(this.__typename);
        stringBuilder.append(", ");
        stringBuilder.append("activatable=");
        stringBuilder.append(this.activatable);
        stringBuilder.append(", ");
        stringBuilder.append("description=");
        stringBuilder.append(this.description);
        stringBuilder.append(", ");
        stringBuilder.append("icon=");
        stringBuilder.append(this.icon);
        stringBuilder.append(", ");
        stringBuilder.append("title=");
        stringBuilder.append(this.title);
        stringBuilder.append("}");
        this.$toString = stringBuilder.toString();
      } 
      return this.$toString;
    }
    
    /**
     * Compares all five fields with short-circuit ||, stopping at the first difference: the
     * primitive with !=, references with equals.
     */
    public boolean equals(Object object) {
      boolean equal = true;
      if (object == this)
        return true; 
      if (!(object instanceof OfferRule))
        return false; 
      // No null checks are needed, because the constructor guarantees every reference field is
      // non-null.
      if (!this.__typename.equals(((OfferRule)object).__typename) || this.activatable != ((OfferRule)object).activatable || !this.description.equals(((OfferRule)object).description) || !this.icon.equals(((OfferRule)object).icon) || !this.title.equals(((OfferRule)object).title))
        equal = false; 
      return equal;
    }
    
    /**
     * Five-field chain in the same multiply-XOR form as the outer class.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        this.$hashCode = (this.__typename.hashCode() ^ 0xF4243) * 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so two rules that differ only
        // in activatable get different hash inputs at that step.
        this.$hashCode = (((this.$hashCode ^ Boolean.valueOf(this.activatable).hashCode()) * 1000003 ^ this.description.hashCode()) * 1000003 ^ this.icon.hashCode()) * 1000003 ^ this.title.hashCode();
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    /**
     * Holds the Icon Mapper once, so each rule's icon is mapped with the same instance.
     */
    public static final class Mapper implements ResponseFieldMapper<OfferRule> {
      final ContentFeedItemHeroOfferDetails.Icon.Mapper iconFieldMapper = new ContentFeedItemHeroOfferDetails.Icon.Mapper();
      
      /**
       * Arguments are read in table order: __typename, activatable, description, icon, title. A
       * null returned for any reference field throws in the constructor.
       */
      public ContentFeedItemHeroOfferDetails.OfferRule map(ResponseReader reader) {
        // The icon object is read through a callback into iconFieldMapper, which in turn reads the
        // base64ImageDetails fragment from the icon's object.
        return new ContentFeedItemHeroOfferDetails.OfferRule(reader.readString(ContentFeedItemHeroOfferDetails.OfferRule.$responseFields[0]), reader.readBoolean(ContentFeedItemHeroOfferDetails.OfferRule.$responseFields[1]), reader.readString(ContentFeedItemHeroOfferDetails.OfferRule.$responseFields[2]), reader.readObject(ContentFeedItemHeroOfferDetails.OfferRule.$responseFields[3], new ResponseReader.ObjectReader<ContentFeedItemHeroOfferDetails.Icon>() {
              public ContentFeedItemHeroOfferDetails.Icon read(ResponseReader reader) {
                return ContentFeedItemHeroOfferDetails.OfferRule.Mapper.this.iconFieldMapper.map(reader);
              }
            }), reader.readString(ContentFeedItemHeroOfferDetails.OfferRule.$responseFields[4]));
      }
    }
  }
  
  /**
   * Icon attached to each offer rule. It has the same shape as TitleIconBase64 but is a distinct
   * class with its own Fragments holder.
   */
  public static class Icon {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};
    
    final String __typename;
    
    private final Fragments fragments;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Both arguments are required, as in the other wrapper classes.
     */
    public Icon(String __typename, Fragments fragments) {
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
     * Writes __typename, then merges the image fragment's fields into the icon's object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeString(ContentFeedItemHeroOfferDetails.Icon.$responseFields[0], ContentFeedItemHeroOfferDetails.Icon.this.__typename);
            ContentFeedItemHeroOfferDetails.Icon.this.fragments.marshaller().marshal(writer);
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null) {
        StringBuilder stringBuilder = new StringBuilder("Icon{");
        stringBuilder.append("__typename=");
        stringBuilder.append(this.__typename);
        stringBuilder.append(", ");
        stringBuilder.append("fragments=");
        stringBuilder.append(this.fragments);
        stringBuilder.append("}");
        this.$toString = stringBuilder.toString();
      } 
      return this.$toString;
    }
    
    public boolean equals(Object object) {
      boolean equal = true;
      if (object == this)
        return true; 
      if (!(object instanceof Icon))
        return false; 
      if (!this.__typename.equals(((Icon)object).__typename) || !this.fragments.equals(((Icon)object).fragments))
        equal = false; 
      return equal;
    }
    
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        // Same two-field hash as TitleIconBase64; equal hashes across the two classes do not make
        // them equal, since equals checks the exact type.
        this.$hashCode = (this.__typename.hashCode() ^ 0xF4243) * 1000003 ^ this.fragments.hashCode();
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    /**
     * Reads __typename and then maps the image fragment from the same reader.
     */
    public static final class Mapper implements ResponseFieldMapper<Icon> {
      final ContentFeedItemHeroOfferDetails.Icon.Fragments.Mapper fragmentsFieldMapper = new ContentFeedItemHeroOfferDetails.Icon.Fragments.Mapper();
      
      public ContentFeedItemHeroOfferDetails.Icon map(ResponseReader reader) {
        // __typename is read before fragmentsFieldMapper.map runs, because arguments are evaluated
        // left to right.
        return new ContentFeedItemHeroOfferDetails.Icon(reader.readString(ContentFeedItemHeroOfferDetails.Icon.$responseFields[0]), this.fragmentsFieldMapper.map(reader));
      }
    }
    
    /**
     * Wraps the required Base64ImageDetails fragment. Its instanceof check matches only
     * Icon.Fragments.
     */
    public static class Fragments {
      final Base64ImageDetails base64ImageDetails;
      
      private transient volatile String $toString;
      
      private transient volatile int $hashCode;
      
      private transient volatile boolean $hashCodeMemoized;
      
      public Fragments(Base64ImageDetails base64ImageDetails) {
        this.base64ImageDetails = Utils.checkNotNull(base64ImageDetails, "base64ImageDetails == null");
      }
      
      public Base64ImageDetails base64ImageDetails() {
        return this.base64ImageDetails;
      }
      
      /**
       * writeFragment passes the enclosing writer on, so the image fields are not nested under a
       * separate key.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
              writer.writeFragment(ContentFeedItemHeroOfferDetails.Icon.Fragments.this.base64ImageDetails.marshaller());
            }
          };
      }
      
      public String toString() {
        if (this.$toString == null) {
          StringBuilder stringBuilder = new StringBuilder("Fragments{");
          stringBuilder.append("base64ImageDetails=");
          stringBuilder.append(this.base64ImageDetails);
          stringBuilder.append("}");
          this.$toString = stringBuilder.toString();
        } 
        return this.$toString;
      }
      
      public boolean equals(Object object) {
        if (object == this)
          return true; 
        if (object instanceof Fragments) {
          return this.base64ImageDetails.equals(((Fragments)object).base64ImageDetails);
        } 
        return false;
      }
      
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          // Single-field hash: 1000003 XOR the fragment's hash, cached after the first call.
          this.$hashCode = 0xF4243 ^ this.base64ImageDetails.hashCode();
          this.$hashCodeMemoized = true;
        } 
        return this.$hashCode;
      }
      
      /**
       * Same single-entry fragment field as the other Fragments Mappers; it is used only as the
       * readFragment argument.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };
        
        final Base64ImageDetails.Mapper base64ImageDetailsFieldMapper = new Base64ImageDetails.Mapper();
        
        public ContentFeedItemHeroOfferDetails.Icon.Fragments map(ResponseReader reader) {
          // The mapped fragment is wrapped directly, and the constructor turns a null result into
          // a NullPointerException.
          return new ContentFeedItemHeroOfferDetails.Icon.Fragments(reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<Base64ImageDetails>() {
                  public Base64ImageDetails read(ResponseReader reader) {
                    return ContentFeedItemHeroOfferDetails.Icon.Fragments.Mapper.this.base64ImageDetailsFieldMapper.map(reader);
                  }
                }));
        }
      }
    }
  }
}

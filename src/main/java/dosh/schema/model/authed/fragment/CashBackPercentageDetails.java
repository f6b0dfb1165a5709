/*
 * Defines an immutable value type for a percentage-based cash-back result, holding an int
 * basisPoints value, display text, a label and an optional modifier. The Mapper reads the five
 * fields from a ResponseReader in the order given by $responseFields, and the marshaller writes
 * them back in that same order. The modifier wraps one cashBackModifierDetails fragment, which is
 * read and written inline at the modifier's own level next to its __typename. toString and
 * hashCode are computed once and cached.
 */
package dosh.schema.model.authed.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

public class CashBackPercentageDetails implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment cashBackPercentageDetails on CashBackPercentage {\n  __typename\n  basisPoints\n  display\n  label\n  modifier {\n    __typename\n    ... cashBackModifierDetails\n  }\n}";

  /**
   * Index order is shared by marshaller and Mapper. Index 1 is an int field, and only index 4
   * (modifier) is optional.
   */
  static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("basisPoints", "basisPoints", null, false, Collections.emptyList()), ResponseField.forString("display", "display", null, false, Collections.emptyList()), ResponseField.forString("label", "label", null, false, Collections.emptyList()), ResponseField.forObject("modifier", "modifier", null, true, Collections.emptyList())};

  final String __typename;

  /**
   * A primitive, so it needs no null check and always has a value, zero included.
   */
  final int basisPoints;

  final String display;

  final String label;

  final Modifier modifier;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * A null __typename, display or label throws NullPointerException. A null modifier means no
   * modifier was present.
   */
  public CashBackPercentageDetails(String __typename, int basisPoints, String display, String label, Modifier modifier) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.basisPoints = basisPoints;
    this.display = Utils.checkNotNull(display, "display == null");
    this.label = Utils.checkNotNull(label, "label == null");
    this.modifier = modifier;
  }

  public String __typename() {
    return this.__typename;
  }

  public int basisPoints() {
    return this.basisPoints;
  }

  public String display() {
    return this.display;
  }

  public String label() {
    return this.label;
  }

  public Modifier modifier() {
    return this.modifier;
  }

  /**
   * basisPoints is written with writeInt. A null modifier is still written, as a null object.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], CashBackPercentageDetails.this.__typename);
        writer.writeInt($responseFields[1], CashBackPercentageDetails.this.basisPoints);
        writer.writeString($responseFields[2], CashBackPercentageDetails.this.display);
        writer.writeString($responseFields[3], CashBackPercentageDetails.this.label);
        writer.writeObject($responseFields[4], (CashBackPercentageDetails.this.modifier != null) ? CashBackPercentageDetails.this.modifier.marshaller() : null);
      }
    };
  }

  public String toString() {
    if (this.$toString == null)
      this.$toString = "CashBackPercentageDetails{__typename=" + this.__typename + ", basisPoints=" + this.basisPoints + ", display=" + this.display + ", label=" + this.label + ", modifier=" + this.modifier + "}";
    return this.$toString;
  }

  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof CashBackPercentageDetails) {
      CashBackPercentageDetails that = (CashBackPercentageDetails)o;
      // basisPoints is compared with == as a primitive. Modifier is the only field with a null
      // branch.
      return (this.__typename.equals(that.__typename) && this.basisPoints == that.basisPoints && this.display.equals(that.display) && this.label.equals(that.label) && ((this.modifier == null) ? (that.modifier == null) : this.modifier.equals(that.modifier)));
    } 
    return false;
  }

  /**
   * The int basisPoints is XORed in directly instead of through a hashCode call. For example, if h
   * is 1000003 before that step, basisPoints 150 yields 1000003 ^ 150.
   */
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this.basisPoints;
      h *= 1000003;
      h ^= this.display.hashCode();
      h *= 1000003;
      h ^= this.label.hashCode();
      h *= 1000003;
      h ^= ((this.modifier == null) ? 0 : this.modifier.hashCode());
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }

  /**
   * One Modifier mapper is built per Mapper and reused for every map call.
   */
  public static final class Mapper implements ResponseFieldMapper<CashBackPercentageDetails> {
    final CashBackPercentageDetails.Modifier.Mapper modifierFieldMapper = new CashBackPercentageDetails.Modifier.Mapper();

    public CashBackPercentageDetails map(ResponseReader reader) {
      // Arguments are evaluated left to right, so the reader is asked for indexes 0 to 4 in order.
      // Only modifier goes through an ObjectReader, and it may return null, which the constructor
      // accepts.
      return new CashBackPercentageDetails(reader.readString(CashBackPercentageDetails.$responseFields[0]), reader.readInt(CashBackPercentageDetails.$responseFields[1]), reader.readString(CashBackPercentageDetails.$responseFields[2]), reader.readString(CashBackPercentageDetails.$responseFields[3]), reader.readObject(CashBackPercentageDetails.$responseFields[4], new ResponseReader.ObjectReader<CashBackPercentageDetails.Modifier>() {
            public CashBackPercentageDetails.Modifier read(ResponseReader reader) {
              return CashBackPercentageDetails.Mapper.this.modifierFieldMapper.map(reader);
            }
          }));
    }
  }

  /**
   * Wrapper for the optional modifier. It holds its __typename plus a Fragments holder for the
   * cashBackModifierDetails fragment.
   */
  public static class Modifier {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

    final String __typename;

    private final CashBackPercentageDetails.Modifier.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required; null throws NullPointerException.
     */
    public Modifier(String __typename, CashBackPercentageDetails.Modifier.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public CashBackPercentageDetails.Modifier.Fragments fragments() {
      return this.fragments;
    }

    /**
     * __typename is written first. The fragment then writes through the same writer, so its fields
     * share this object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], CashBackPercentageDetails.Modifier.this.__typename);
          CashBackPercentageDetails.Modifier.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if (this.$toString == null)
        this.$toString = "Modifier{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof Modifier) {
        CashBackPercentageDetails.Modifier that = (CashBackPercentageDetails.Modifier)o;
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

    public static final class Mapper implements ResponseFieldMapper<Modifier> {
      final CashBackPercentageDetails.Modifier.Fragments.Mapper fragmentsFieldMapper = new CashBackPercentageDetails.Modifier.Fragments.Mapper();

      /**
       * Reads __typename, then passes the same reader to the fragments mapper. The fragment comes
       * from this object's fields, not a nested key.
       */
      public CashBackPercentageDetails.Modifier map(ResponseReader reader) {
        String __typename = reader.readString(CashBackPercentageDetails.Modifier.$responseFields[0]);
        CashBackPercentageDetails.Modifier.Fragments fragments = this.fragmentsFieldMapper.map(reader);
        return new CashBackPercentageDetails.Modifier(__typename, fragments);
      }
    }

    /**
     * Holds the one cashBackModifierDetails fragment. A null value is rejected in the constructor.
     */
    public static class Fragments {
      final CashBackModifierDetails cashBackModifierDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(CashBackModifierDetails cashBackModifierDetails) {
        this.cashBackModifierDetails = Utils.checkNotNull(cashBackModifierDetails, "cashBackModifierDetails == null");
      }

      public CashBackModifierDetails cashBackModifierDetails() {
        return this.cashBackModifierDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(CashBackPercentageDetails.Modifier.Fragments.this.cashBackModifierDetails.marshaller());
          }
        };
      }

      public String toString() {
        if (this.$toString == null)
          this.$toString = "Fragments{cashBackModifierDetails=" + this.cashBackModifierDetails + "}";
        return this.$toString;
      }

      public boolean equals(Object o) {
        if (o == this)
          return true;
        if (o instanceof Fragments) {
          CashBackPercentageDetails.Modifier.Fragments that = (CashBackPercentageDetails.Modifier.Fragments)o;
          return this.cashBackModifierDetails.equals(that.cashBackModifierDetails);
        } 
        return false;
      }

      /**
       * With a single field, the result is 1000003 XOR the fragment's hash.
       */
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.cashBackModifierDetails.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        } 
        return this.$hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment-type field keyed on __typename, used by readFragment on the current object.
         */
        static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        final CashBackModifierDetails.Mapper cashBackModifierDetailsFieldMapper = new CashBackModifierDetails.Mapper();

        /**
         * Forwards to the reused CashBackModifierDetails mapper. The Fragments constructor rejects
         * a null result.
         */
        public CashBackPercentageDetails.Modifier.Fragments map(ResponseReader reader) {
          CashBackModifierDetails cashBackModifierDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CashBackModifierDetails>() {
                public CashBackModifierDetails read(ResponseReader reader) {
                  return CashBackPercentageDetails.Modifier.Fragments.Mapper.this.cashBackModifierDetailsFieldMapper.map(reader);
                }
              });
          return new CashBackPercentageDetails.Modifier.Fragments(cashBackModifierDetails);
        }
      }
    }
  }
}

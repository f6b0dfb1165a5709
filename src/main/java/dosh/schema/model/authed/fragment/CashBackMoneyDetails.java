/*
 * Defines an immutable value type for one cash-back money result, with a required amount, display
 * text, label and an optional modifier. The nested Mapper classes build it from a ResponseReader,
 * and the marshaller methods write it back to a ResponseWriter in the same field order. Both
 * amount and modifier wrap a single reused fragment, and that fragment is read from and written to
 * the same object level as its __typename. All fields are final. toString and hashCode are cached
 * after first use.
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

public class CashBackMoneyDetails implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment cashBackMoneyDetails on CashBackMoney {\n  __typename\n  amount {\n    __typename\n    ... moneyDetails\n  }\n  display\n  label\n  modifier {\n    __typename\n    ... cashBackModifierDetails\n  }\n}";

  /**
   * Each index in this array is shared by the marshaller and the Mapper, so reordering entries
   * changes what both read and write. Only index 4 (modifier) is declared optional; the other four
   * are required. Indexes 1 and 4 are nested objects.
   */
  static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("amount", "amount", null, false, Collections.emptyList()), ResponseField.forString("display", "display", null, false, Collections.emptyList()), ResponseField.forString("label", "label", null, false, Collections.emptyList()), ResponseField.forObject("modifier", "modifier", null, true, Collections.emptyList())};

  final String __typename;

  final Amount amount;

  final String display;

  final String label;

  final Modifier modifier;

  /**
   * Caches the string built on first toString call. This is valid because every field is final.
   */
  private transient volatile String $toString;

  /**
   * Memoized hash value. It is only meaningful once the flag below is set.
   */
  private transient volatile int $hashCode;

  /**
   * Kept separate from the cached value because a computed hash of 0 is legitimate and could not
   * serve as an "unset" marker.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * A null __typename, amount, display or label throws NullPointerException with the given
   * message. A null modifier is accepted and stands for an absent modifier.
   */
  public CashBackMoneyDetails(String __typename, Amount amount, String display, String label, Modifier modifier) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.amount = Utils.checkNotNull(amount, "amount == null");
    this.display = Utils.checkNotNull(display, "display == null");
    this.label = Utils.checkNotNull(label, "label == null");
    this.modifier = modifier;
  }

  public String __typename() {
    return this.__typename;
  }

  public Amount amount() {
    return this.amount;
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
   * Writes the fields in index order 0 to 4. Amount is delegated to its own marshaller. A null
   * modifier is written as a null object rather than skipped, so the key still appears in the
   * output.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], CashBackMoneyDetails.this.__typename);
        writer.writeObject($responseFields[1], CashBackMoneyDetails.this.amount.marshaller());
        writer.writeString($responseFields[2], CashBackMoneyDetails.this.display);
        writer.writeString($responseFields[3], CashBackMoneyDetails.this.label);
        writer.writeObject($responseFields[4], (CashBackMoneyDetails.this.modifier != null) ? CashBackMoneyDetails.this.modifier.marshaller() : null);
      }
    };
  }

  /**
   * Built once and reused. It embeds the nested Amount and Modifier strings, which are themselves
   * cached.
   */
  public String toString() {
    if (this.$toString == null)
      this.$toString = "CashBackMoneyDetails{__typename=" + this.__typename + ", amount=" + this.amount + ", display=" + this.display + ", label=" + this.label + ", modifier=" + this.modifier + "}";
    return this.$toString;
  }

  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof CashBackMoneyDetails) {
      CashBackMoneyDetails that = (CashBackMoneyDetails)o;
      // Only modifier needs a null branch, because the constructor rejects null for every other
      // field.
      return (this.__typename.equals(that.__typename) && this.amount.equals(that.amount) && this.display.equals(that.display) && this.label.equals(that.label) && ((this.modifier == null) ? (that.modifier == null) : this.modifier.equals(that.modifier)));
    } 
    return false;
  }

  /**
   * Multiply-then-XOR fold over the fields in declaration order. Starting from h = 1, the first
   * step gives 1000003, which is then XORed with the __typename hash. Later multiplications wrap
   * silently on int overflow. A null modifier contributes 0, but the extra multiply still changes
   * h.
   */
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this.amount.hashCode();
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
   * Nested mappers are created once per Mapper and reused on every map call.
   */
  public static final class Mapper implements ResponseFieldMapper<CashBackMoneyDetails> {
    final CashBackMoneyDetails.Amount.Mapper amountFieldMapper = new CashBackMoneyDetails.Amount.Mapper();

    final CashBackMoneyDetails.Modifier.Mapper modifierFieldMapper = new CashBackMoneyDetails.Modifier.Mapper();

    public CashBackMoneyDetails map(ResponseReader reader) {
      // Java evaluates constructor arguments left to right, so the reader is consulted in index
      // order 0 to 4. Amount and modifier are decoded by passing their sub-reader to the matching
      // nested mapper. Modifier may come back null, which the constructor allows.
      return new CashBackMoneyDetails(reader.readString(CashBackMoneyDetails.$responseFields[0]), reader.readObject(CashBackMoneyDetails.$responseFields[1], new ResponseReader.ObjectReader<CashBackMoneyDetails.Amount>() {
            public CashBackMoneyDetails.Amount read(ResponseReader reader) {
              return CashBackMoneyDetails.Mapper.this.amountFieldMapper.map(reader);
            }
          }),reader.readString(CashBackMoneyDetails.$responseFields[2]),
          reader.readString(CashBackMoneyDetails.$responseFields[3]),
          reader.readObject(CashBackMoneyDetails.$responseFields[4], new ResponseReader.ObjectReader<CashBackMoneyDetails.Modifier>() {
            public CashBackMoneyDetails.Modifier read(ResponseReader reader) {
              return CashBackMoneyDetails.Mapper.this.modifierFieldMapper.map(reader);
            }
          }));
    }
  }

  /**
   * Wrapper for the amount object. It holds its __typename plus a Fragments holder that carries
   * the moneyDetails fragment.
   */
  public static class Amount {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

    final String __typename;

    /**
     * Private, unlike __typename. Callers reach it through fragments().
     */
    private final CashBackMoneyDetails.Amount.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required; null throws NullPointerException.
     */
    public Amount(String __typename, CashBackMoneyDetails.Amount.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public CashBackMoneyDetails.Amount.Fragments fragments() {
      return this.fragments;
    }

    /**
     * The fragment is written through the same writer right after __typename. Its fields therefore
     * land in the same object, not in a child object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], CashBackMoneyDetails.Amount.this.__typename);
          CashBackMoneyDetails.Amount.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if (this.$toString == null)
        this.$toString = "Amount{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof Amount) {
        CashBackMoneyDetails.Amount that = (CashBackMoneyDetails.Amount)o;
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

    public static final class Mapper implements ResponseFieldMapper<Amount> {
      final CashBackMoneyDetails.Amount.Fragments.Mapper fragmentsFieldMapper = new CashBackMoneyDetails.Amount.Fragments.Mapper();

      /**
       * Reads __typename first, then hands the same reader to the fragments mapper. The fragment
       * is decoded from this object's own fields rather than from a nested key.
       */
      public CashBackMoneyDetails.Amount map(ResponseReader reader) {
        String __typename = reader.readString(CashBackMoneyDetails.Amount.$responseFields[0]);
        CashBackMoneyDetails.Amount.Fragments fragments = this.fragmentsFieldMapper.map(reader);
        return new CashBackMoneyDetails.Amount(__typename, fragments);
      }
    }

    /**
     * Holds the single moneyDetails fragment reused by Amount. A null fragment is rejected in the
     * constructor.
     */
    public static class Fragments {
      final MoneyDetails moneyDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(MoneyDetails moneyDetails) {
        this.moneyDetails = Utils.checkNotNull(moneyDetails, "moneyDetails == null");
      }

      public MoneyDetails moneyDetails() {
        return this.moneyDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            // writeFragment receives the fragment's own marshaller, so the fragment's fields are
            // emitted inline.
            writer.writeFragment(CashBackMoneyDetails.Amount.Fragments.this.moneyDetails.marshaller());
          }
        };
      }

      public String toString() {
        if (this.$toString == null)
          this.$toString = "Fragments{moneyDetails=" + this.moneyDetails + "}";
        return this.$toString;
      }

      public boolean equals(Object o) {
        if (o == this)
          return true;
        if (o instanceof Fragments) {
          CashBackMoneyDetails.Amount.Fragments that = (CashBackMoneyDetails.Amount.Fragments)o;
          return this.moneyDetails.equals(that.moneyDetails);
        } 
        return false;
      }

      /**
       * With one field, the result is 1000003 XOR moneyDetails.hashCode().
       */
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.moneyDetails.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        } 
        return this.$hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment-type field keyed on __typename. readFragment uses it to decide and read the
         * fragment from the current object.
         */
        static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        final MoneyDetails.Mapper moneyDetailsFieldMapper = new MoneyDetails.Mapper();

        public CashBackMoneyDetails.Amount.Fragments map(ResponseReader reader) {
          // The ObjectReader adapter forwards to the reused MoneyDetails mapper. The resulting
          // value must be non-null, or the Fragments constructor throws.
          MoneyDetails moneyDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<MoneyDetails>() {
                public MoneyDetails read(ResponseReader reader) {
                  return CashBackMoneyDetails.Amount.Fragments.Mapper.this.moneyDetailsFieldMapper.map(reader);
                }
              });
          return new CashBackMoneyDetails.Amount.Fragments(moneyDetails);
        }
      }
    }
  }

  /**
   * Wrapper for the optional modifier object. It mirrors Amount, but its fragment is
   * cashBackModifierDetails.
   */
  public static class Modifier {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

    final String __typename;

    private final CashBackMoneyDetails.Modifier.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Modifier(String __typename, CashBackMoneyDetails.Modifier.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public CashBackMoneyDetails.Modifier.Fragments fragments() {
      return this.fragments;
    }

    /**
     * Same inline layout as Amount: __typename first, then the fragment's fields through the same
     * writer.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], CashBackMoneyDetails.Modifier.this.__typename);
          CashBackMoneyDetails.Modifier.this.fragments.marshaller().marshal(writer);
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
        CashBackMoneyDetails.Modifier that = (CashBackMoneyDetails.Modifier)o;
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
      final CashBackMoneyDetails.Modifier.Fragments.Mapper fragmentsFieldMapper = new CashBackMoneyDetails.Modifier.Fragments.Mapper();

      /**
       * The __typename is read before the fragment, from the same reader. The fragment is
       * therefore taken from the modifier object itself.
       */
      public CashBackMoneyDetails.Modifier map(ResponseReader reader) {
        String __typename = reader.readString(CashBackMoneyDetails.Modifier.$responseFields[0]);
        CashBackMoneyDetails.Modifier.Fragments fragments = this.fragmentsFieldMapper.map(reader);
        return new CashBackMoneyDetails.Modifier(__typename, fragments);
      }
    }

    /**
     * Holds the cashBackModifierDetails fragment for a modifier. Its constructor rejects null.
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
            writer.writeFragment(CashBackMoneyDetails.Modifier.Fragments.this.cashBackModifierDetails.marshaller());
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
          CashBackMoneyDetails.Modifier.Fragments that = (CashBackMoneyDetails.Modifier.Fragments)o;
          return this.cashBackModifierDetails.equals(that.cashBackModifierDetails);
        } 
        return false;
      }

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
         * Same fragment-type field keyed on __typename as in Amount.Fragments.Mapper.
         */
        static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        final CashBackModifierDetails.Mapper cashBackModifierDetailsFieldMapper = new CashBackModifierDetails.Mapper();

        /**
         * Delegates to the reused CashBackModifierDetails mapper. The result is then null-checked
         * by the Fragments constructor.
         */
        public CashBackMoneyDetails.Modifier.Fragments map(ResponseReader reader) {
          CashBackModifierDetails cashBackModifierDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CashBackModifierDetails>() {
                public CashBackModifierDetails read(ResponseReader reader) {
                  return CashBackMoneyDetails.Modifier.Fragments.Mapper.this.cashBackModifierDetailsFieldMapper.map(reader);
                }
              });
          return new CashBackMoneyDetails.Modifier.Fragments(cashBackModifierDetails);
        }
      }
    }
  }
}

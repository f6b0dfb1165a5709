/*
 * Reads and writes one cash-back value whose shape depends on the response's __typename.
 * Mapper.map first tests the object against the CashBackPercentage condition and then against the
 * CashBackMoney condition, and hands the same reader to the matching variant's mapper. For any
 * other type it falls back to AsCashBackFixed, which keeps only __typename. Each variant pairs a
 * field table with a mapper that reads it and a marshaller that writes the same fields back in the
 * same order, so the table, the constructor and both methods must change together. AsCashBackMoney
 * nests an Amount object whose money fields come from the MoneyDetails fragment.
 */
package dosh.schema.model.authed.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;

/**
 * Common type for the three variants. The interface exposes only __typename and marshaller, so
 * callers tell the result of Mapper apart with instanceof before reading basis points or an
 * amount.
 */
public interface CashBackFixedWithoutModifierDetails extends GraphqlFragment {
  /**
   * The money selection spreads the moneyDetails fragment, so any query using this text must also
   * carry that fragment's definition. The field tables below follow these selections, including
   * the differing order of display and label in the two branches.
   */
  String FRAGMENT_DEFINITION = "fragment cashBackFixedWithoutModifierDetails on CashBackFixed {\n"
      + "  __typename\n"
      + "  ... on CashBackPercentage {\n"
      + "    basisPoints\n"
      + "    display\n"
      + "    label\n"
      + "  }\n"
      + "  ... on CashBackMoney {\n"
      + "    amount {\n"
      + "      __typename\n"
      + "      ... moneyDetails\n"
      + "    }\n"
      + "    label\n"
      + "    display\n"
      + "  }\n"
      + "}";

  String __typename();

  ResponseFieldMarshaller marshaller();

  final class Mapper implements ResponseFieldMapper<CashBackFixedWithoutModifierDetails> {
    /**
     * Both entries read the same __typename key and differ only in their type condition. map tests
     * index 0 for percentages and index 1 for money, so reordering these entries swaps which
     * branch each condition feeds.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"CashBackPercentage"}))),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"CashBackMoney"})))
    };

    final AsCashBackPercentage.Mapper asCashBackPercentageFieldMapper = new AsCashBackPercentage.Mapper();

    final AsCashBackMoney.Mapper asCashBackMoneyFieldMapper = new AsCashBackMoney.Mapper();

    /**
     * Each variant mapper is created once per Mapper and reused on every map call. The fallback
     * mapper holds no state, so one instance can serve any number of reads.
     */
    final AsCashBackFixed.Mapper asCashBackFixedFieldMapper = new AsCashBackFixed.Mapper();

    @Override
    public CashBackFixedWithoutModifierDetails map(ResponseReader reader) {
      // readFragment gives the nested mapper the same reader, not a child one, so basisPoints,
      // display and label are read from this object itself. The null check below relies on
      // readFragment yielding null when the object's __typename fails the condition.
      final AsCashBackPercentage asCashBackPercentage = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsCashBackPercentage>() {
        @Override
        public AsCashBackPercentage read(ResponseReader reader) {
          return asCashBackPercentageFieldMapper.map(reader);
        }
      });
      // Order matters: a CashBackPercentage object returns here and never reaches the money
      // branch, so at most one variant is built per object.
      if (asCashBackPercentage != null) {
        return asCashBackPercentage;
      }
      final AsCashBackMoney asCashBackMoney = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AsCashBackMoney>() {
        @Override
        public AsCashBackMoney read(ResponseReader reader) {
          return asCashBackMoneyFieldMapper.map(reader);
        }
      });
      if (asCashBackMoney != null) {
        return asCashBackMoney;
      }
      // Reached for any __typename other than CashBackPercentage or CashBackMoney. The result
      // carries only __typename, so no amount, label or basis points can be read from it.
      return asCashBackFixedFieldMapper.map(reader);
    }
  }

  class AsCashBackPercentage implements CashBackFixedWithoutModifierDetails {
    /**
     * Positions here fix both the read order in Mapper and the write order in marshaller: 0
     * __typename, 1 basisPoints, 2 display, 3 label. The false flag marks every entry as
     * non-nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("basisPoints", "basisPoints", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("display", "display", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("label", "label", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int basisPoints;

    final String display;

    final String label;

    /**
     * A null __typename, display or label throws a NullPointerException with the given message.
     * basisPoints is a primitive int and has no null state to check.
     */
    public AsCashBackPercentage(String __typename, int basisPoints, String display, String label) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.basisPoints = basisPoints;
      this.display = Utils.checkNotNull(display, "display == null");
      this.label = Utils.checkNotNull(label, "label == null");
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

    /**
     * Returns a new marshaller on each call. It writes the four fields under the same entries
     * Mapper reads, so output keys and order mirror the input.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], basisPoints);
          writer.writeString($responseFields[2], display);
          writer.writeString($responseFields[3], label);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsCashBackPercentage> {
      @Override
      public AsCashBackPercentage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt yields a boxed value that is unboxed into this int. A null basisPoints in the
        // response therefore throws a NullPointerException here, before the constructor's checks
        // run.
        final int basisPoints = reader.readInt($responseFields[1]);
        final String display = reader.readString($responseFields[2]);
        final String label = reader.readString($responseFields[3]);
        return new AsCashBackPercentage(__typename, basisPoints, display, label);
      }
    }
  }

  class AsCashBackMoney implements CashBackFixedWithoutModifierDetails {
    /**
     * label comes before display here, matching the money selection in the fragment text, while
     * the percentage table lists display first. Indices 2 and 3 therefore name different fields in
     * the two variants.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("amount", "amount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("label", "label", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("display", "display", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Amount amount;

    final String label;

    final String display;

    public AsCashBackMoney(String __typename, Amount amount, String label, String display) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // amount must be present, so a money value without an amount object cannot be built.
      this.amount = Utils.checkNotNull(amount, "amount == null");
      this.label = Utils.checkNotNull(label, "label == null");
      this.display = Utils.checkNotNull(display, "display == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Amount amount() {
      return this.amount;
    }

    public String label() {
      return this.label;
    }

    public String display() {
      return this.display;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // amount is non-null by construction, so its marshaller is called without a guard. It
          // writes a nested object under the amount key.
          writer.writeObject($responseFields[1], amount.marshaller());
          writer.writeString($responseFields[2], label);
          writer.writeString($responseFields[3], display);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsCashBackMoney> {
      final Amount.Mapper amountFieldMapper = new Amount.Mapper();

      @Override
      public AsCashBackMoney map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Unlike readFragment, readObject descends into the amount child object, so Amount.Mapper
        // sees only that child's keys.
        final Amount amount = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Amount>() {
          @Override
          public Amount read(ResponseReader reader) {
            return amountFieldMapper.map(reader);
          }
        });
        final String label = reader.readString($responseFields[2]);
        final String display = reader.readString($responseFields[3]);
        return new AsCashBackMoney(__typename, amount, label, display);
      }
    }
  }

  /**
   * The amount child object: its own __typename plus the MoneyDetails fields, which are read from
   * the same child rather than from a further nested one.
   */
  class Amount {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Amount(String __typename, Fragments fragments) {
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
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the fragment's fields into this same amount object right after __typename, not
          // into a new child.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Amount> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Amount map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the same reader on, so Fragments.Mapper reads the MoneyDetails fields from the
        // amount object itself.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Amount(__typename, fragments);
      }
    }

    public static class Fragments {
      final MoneyDetails moneyDetails;

      public Fragments(MoneyDetails moneyDetails) {
        this.moneyDetails = Utils.checkNotNull(moneyDetails, "moneyDetails == null");
      }

      public MoneyDetails moneyDetails() {
        return this.moneyDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(moneyDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The empty condition list applies the MoneyDetails fragment whatever the amount's
         * __typename is. The Fragments constructor then rejects a null result.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final MoneyDetails.Mapper moneyDetailsFieldMapper = new MoneyDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final MoneyDetails moneyDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<MoneyDetails>() {
            @Override
            public MoneyDetails read(ResponseReader reader) {
              return moneyDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(moneyDetails);
        }
      }
    }
  }

  /**
   * Fallback variant for types other than the two handled above. It carries no cash-back data,
   * only the __typename that identifies the concrete type.
   */
  class AsCashBackFixed implements CashBackFixedWithoutModifierDetails {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    public AsCashBackFixed(String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsCashBackFixed> {
      @Override
      public AsCashBackFixed map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        return new AsCashBackFixed(__typename);
      }
    }
  }
}

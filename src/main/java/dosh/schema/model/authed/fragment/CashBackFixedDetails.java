/*
 * Models the cashBackFixedDetails fragment on CashBackFixed, whose concrete value is handled as a
 * CashBackPercentage, a CashBackMoney or any other type. Three classes implement the interface.
 * Mapper tries the percentage case first, then the money case, and otherwise falls back to
 * AsCashBackFixed, which keeps only __typename. Each matched variant holds a Fragments object with
 * the matching details fragment, read from the same object, and its marshaller writes __typename
 * followed by that fragment's fields. The interface exposes only __typename() and marshaller(), so
 * reaching the fragment data requires the concrete variant type.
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

public interface CashBackFixedDetails extends GraphqlFragment {
  /**
   * The two inline fragments choose a different spread by concrete type. A type matching neither
   * contributes only __typename, which is what AsCashBackFixed represents. The query must also
   * carry the definitions of both spread fragments.
   */
  String FRAGMENT_DEFINITION = "fragment cashBackFixedDetails on CashBackFixed {\n"
      + "  __typename\n"
      + "  ... on CashBackPercentage {\n"
      + "    ... cashBackPercentageDetails\n"
      + "  }\n"
      + "  ... on CashBackMoney {\n"
      + "    ... cashBackMoneyDetails\n"
      + "  }\n"
      + "}";

  String __typename();

  ResponseFieldMarshaller marshaller();

  final class Mapper implements ResponseFieldMapper<CashBackFixedDetails> {
    /**
     * Each descriptor carries a type condition naming one concrete type. Index 0 is the percentage
     * case and index 1 the money case, matching the order in which map tries them.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"CashBackPercentage"}))),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"CashBackMoney"})))
    };

    /**
     * The three variant mappers are created once per Mapper instance and reused on every map call.
     */
    final AsCashBackPercentage.Mapper asCashBackPercentageFieldMapper = new AsCashBackPercentage.Mapper();

    final AsCashBackMoney.Mapper asCashBackMoneyFieldMapper = new AsCashBackMoney.Mapper();

    final AsCashBackFixed.Mapper asCashBackFixedFieldMapper = new AsCashBackFixed.Mapper();

    /**
     * The first non-null readFragment result wins, and a null result is treated as no match. For
     * example, an object whose __typename is CashBackMoney gives null at index 0 and a value at
     * index 1, so AsCashBackMoney is returned. A type matching neither condition falls through to
     * AsCashBackFixed. Swapping the two checks would change which variant wins only if both could
     * match.
     */
    @Override
    public CashBackFixedDetails map(ResponseReader reader) {
      final AsCashBackPercentage asCashBackPercentage = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsCashBackPercentage>() {
        @Override
        public AsCashBackPercentage read(ResponseReader reader) {
          return asCashBackPercentageFieldMapper.map(reader);
        }
      });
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
      // The fallback reads only __typename from the same reader. It needs no fragment data and
      // fails only if __typename is null.
      return asCashBackFixedFieldMapper.map(reader);
    }
  }

  /**
   * Variant for CashBackPercentage objects. Its Fragments holder must contain
   * CashBackPercentageDetails or construction throws.
   */
  class AsCashBackPercentage implements CashBackFixedDetails {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Both arguments go through Utils.checkNotNull, so a matched percentage object without
     * fragment data throws instead of producing a partial variant.
     */
    public AsCashBackPercentage(String __typename, Fragments fragments) {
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
          // The fragment writes into the same writer after __typename, so the percentage fields
          // sit beside __typename in one object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsCashBackPercentage> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsCashBackPercentage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed down, so the details fragment is read from the object that
        // already matched the percentage condition.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsCashBackPercentage(__typename, fragments);
      }
    }

    public static class Fragments {
      final CashBackPercentageDetails cashBackPercentageDetails;

      public Fragments(CashBackPercentageDetails cashBackPercentageDetails) {
        this.cashBackPercentageDetails = Utils.checkNotNull(cashBackPercentageDetails, "cashBackPercentageDetails == null");
      }

      public CashBackPercentageDetails cashBackPercentageDetails() {
        return this.cashBackPercentageDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(cashBackPercentageDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * This descriptor has no condition because the outer Mapper has already matched
         * CashBackPercentage before this code runs.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final CashBackPercentageDetails.Mapper cashBackPercentageDetailsFieldMapper = new CashBackPercentageDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final CashBackPercentageDetails cashBackPercentageDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CashBackPercentageDetails>() {
            @Override
            public CashBackPercentageDetails read(ResponseReader reader) {
              return cashBackPercentageDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(cashBackPercentageDetails);
        }
      }
    }
  }

  /**
   * Variant for CashBackMoney objects, built the same way as the percentage variant but holding
   * CashBackMoneyDetails.
   */
  class AsCashBackMoney implements CashBackFixedDetails {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public AsCashBackMoney(String __typename, Fragments fragments) {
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
          // Writes the money fragment's fields after __typename into the same writer, keeping the
          // object flat.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsCashBackMoney> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsCashBackMoney map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsCashBackMoney(__typename, fragments);
      }
    }

    public static class Fragments {
      final CashBackMoneyDetails cashBackMoneyDetails;

      public Fragments(CashBackMoneyDetails cashBackMoneyDetails) {
        this.cashBackMoneyDetails = Utils.checkNotNull(cashBackMoneyDetails, "cashBackMoneyDetails == null");
      }

      public CashBackMoneyDetails cashBackMoneyDetails() {
        return this.cashBackMoneyDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(cashBackMoneyDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * This descriptor has no condition because the outer Mapper reaches this code only after
         * the CashBackMoney condition matched. A null fragment result makes the Fragments
         * constructor throw.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final CashBackMoneyDetails.Mapper cashBackMoneyDetailsFieldMapper = new CashBackMoneyDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final CashBackMoneyDetails cashBackMoneyDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CashBackMoneyDetails>() {
            @Override
            public CashBackMoneyDetails read(ResponseReader reader) {
              return cashBackMoneyDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(cashBackMoneyDetails);
        }
      }
    }
  }

  /**
   * Fallback variant with no fragment data. Its marshaller writes only __typename, so no other
   * field of such an object is written back.
   */
  class AsCashBackFixed implements CashBackFixedDetails {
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

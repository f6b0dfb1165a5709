/*
 * Maps a value that is either a fixed cash back or a cash-back range, chosen by its __typename.
 * Mapper reads __typename and passes the same reader to Fragments.Mapper, which tries both
 * fragments on their own. The fixed fragment applies when the type is CashBackPercentage or
 * CashBackMoney, and the range fragment applies when it is CashBackRange. The conditions do not
 * overlap, so at most one field of Fragments is set, and the marshaller writes only the non-null
 * one.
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

public class CashBackRepresentableDetails implements GraphqlFragment {
  /**
   * The spreads need the cashBackFixedDetails and cashBackRangeDetails fragment definitions in the
   * same query.
   */
  public static final String FRAGMENT_DEFINITION = "fragment cashBackRepresentableDetails on CashBackRepresentable {\n"
      + "  __typename\n"
      + "  ... cashBackFixedDetails\n"
      + "  ... cashBackRangeDetails\n"
      + "}";

  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final Fragments fragments;

  /**
   * Both arguments are required here, but the Fragments object passed in may itself hold two
   * nulls.
   */
  public CashBackRepresentableDetails(String __typename, Fragments fragments) {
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
        // Writes the fragment fields into this same object after __typename.
        fragments.marshaller().marshal(writer);
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<CashBackRepresentableDetails> {
    final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

    @Override
    public CashBackRepresentableDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final Fragments fragments = fragmentsFieldMapper.map(reader);
      return new CashBackRepresentableDetails(__typename, fragments);
    }
  }

  public static class Fragments {
    final CashBackFixedDetails cashBackFixedDetails;

    final CashBackRangeDetails cashBackRangeDetails;

    /**
     * Unlike the other constructors, this one has no null checks. Each field is null when its type
     * condition did not match, so callers must test both. Example: __typename "CashBackMoney" sets
     * only cashBackFixedDetails; a type outside the three listed leaves both null.
     */
    public Fragments(CashBackFixedDetails cashBackFixedDetails, CashBackRangeDetails cashBackRangeDetails) {
      this.cashBackFixedDetails = cashBackFixedDetails;
      this.cashBackRangeDetails = cashBackRangeDetails;
    }

    public CashBackFixedDetails cashBackFixedDetails() {
      return this.cashBackFixedDetails;
    }

    public CashBackRangeDetails cashBackRangeDetails() {
      return this.cashBackRangeDetails;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The null guards skip the fragment that did not match, so only the matched variant's
          // fields are written.
          if (cashBackFixedDetails != null) {
            writer.writeFragment(cashBackFixedDetails.marshaller());
          }
          if (cashBackRangeDetails != null) {
            writer.writeFragment(cashBackRangeDetails.marshaller());
          }
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Fragments> {
      /**
       * Index 0 lists both fixed subtypes in one condition; index 1 covers ranges. The two type
       * lists share no name.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"CashBackPercentage", "CashBackMoney"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"CashBackRange"})))
      };

      final CashBackFixedDetails.Mapper cashBackFixedDetailsFieldMapper = new CashBackFixedDetails.Mapper();

      final CashBackRangeDetails.Mapper cashBackRangeDetailsFieldMapper = new CashBackRangeDetails.Mapper();

      @Override
      public Fragments map(ResponseReader reader) {
        // Both fragments are read in sequence with no early return, unlike a first-match chain.
        // The one whose condition fails is expected to come back null.
        final CashBackFixedDetails cashBackFixedDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CashBackFixedDetails>() {
          @Override
          public CashBackFixedDetails read(ResponseReader reader) {
            return cashBackFixedDetailsFieldMapper.map(reader);
          }
        });
        final CashBackRangeDetails cashBackRangeDetails = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<CashBackRangeDetails>() {
          @Override
          public CashBackRangeDetails read(ResponseReader reader) {
            return cashBackRangeDetailsFieldMapper.map(reader);
          }
        });
        return new Fragments(cashBackFixedDetails, cashBackRangeDetails);
      }
    }
  }
}

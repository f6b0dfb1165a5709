/*
 * Holds a buttonImpressionPayloadDetails fragment result: an offer id, a url, an integer rank and
 * a required cash back object filled from the cashBackRepresentableDetails fragment. Mapper reads
 * the scalars in $responseFields order, then hands cashBack to CashBack.Mapper, which reuses the
 * same reader for Fragments.Mapper. marshaller() walks the same indices in the same order, and
 * each nested level writes its own part through its own marshaller. Adding or moving a field means
 * updating the descriptor array, the constructor, the mapper and the marshaller together.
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

public class ButtonImpressionPayloadDetails implements GraphqlFragment {
  /**
   * Query text for this fragment. Because cashBack spreads cashBackRepresentableDetails, that
   * fragment's definition must be sent with any query using this text.
   */
  public static final String FRAGMENT_DEFINITION = "fragment buttonImpressionPayloadDetails on ButtonImpressionPayload {\n"
      + "  __typename\n"
      + "  offerId\n"
      + "  url\n"
      + "  rank\n"
      + "  cashBack {\n"
      + "    __typename\n"
      + "    ... cashBackRepresentableDetails\n"
      + "  }\n"
      + "}";

  /**
   * Descriptors by index: 0 __typename, 1 offerId, 2 url, 3 rank, 4 cashBack. None is flagged
   * optional, and offerId is a plain string, not an ID custom type.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("offerId", "offerId", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("rank", "rank", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("cashBack", "cashBack", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String offerId;

  final String url;

  final int rank;

  final CashBack cashBack;

  /**
   * Every reference argument is required and Utils.checkNotNull throws on null. rank is a
   * primitive with no range check, so 0 or a negative rank is stored as given.
   */
  public ButtonImpressionPayloadDetails(String __typename, String offerId, String url, int rank, CashBack cashBack) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.offerId = Utils.checkNotNull(offerId, "offerId == null");
    this.url = Utils.checkNotNull(url, "url == null");
    this.rank = rank;
    this.cashBack = Utils.checkNotNull(cashBack, "cashBack == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public String offerId() {
    return this.offerId;
  }

  public String url() {
    return this.url;
  }

  public int rank() {
    return this.rank;
  }

  public CashBack cashBack() {
    return this.cashBack;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], offerId);
        writer.writeString($responseFields[2], url);
        writer.writeInt($responseFields[3], rank);
        // cashBack cannot be null after construction, so its marshaller is called directly.
        writer.writeObject($responseFields[4], cashBack.marshaller());
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<ButtonImpressionPayloadDetails> {
    final CashBack.Mapper cashBackFieldMapper = new CashBack.Mapper();

    @Override
    public ButtonImpressionPayloadDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String offerId = reader.readString($responseFields[1]);
      final String url = reader.readString($responseFields[2]);
      // rank is read as an int before cashBack, following the index order used by the marshaller.
      final int rank = reader.readInt($responseFields[3]);
      // The nested reader given to the callback is positioned on the cashBack object.
      // CashBack.Mapper reads its __typename and then the fragment from it.
      final CashBack cashBack = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<CashBack>() {
        @Override
        public CashBack read(ResponseReader reader) {
          return cashBackFieldMapper.map(reader);
        }
      });
      return new ButtonImpressionPayloadDetails(__typename, offerId, url, rank, cashBack);
    }
  }

  /**
   * The cash back object keeps __typename plus a Fragments holder. Fragments carries the
   * CashBackRepresentableDetails read from the same object.
   */
  public static class CashBack {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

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
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment writes into the same writer right after __typename, so its fields come
          // out alongside __typename in one object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<CashBack> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public CashBack map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed down, so the fragment's fields come from this cash back
        // object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CashBack(__typename, fragments);
      }
    }

    public static class Fragments {
      final CashBackRepresentableDetails cashBackRepresentableDetails;

      public Fragments(CashBackRepresentableDetails cashBackRepresentableDetails) {
        this.cashBackRepresentableDetails = Utils.checkNotNull(cashBackRepresentableDetails, "cashBackRepresentableDetails == null");
      }

      public CashBackRepresentableDetails cashBackRepresentableDetails() {
        return this.cashBackRepresentableDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(cashBackRepresentableDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * No type conditions are attached, so the fragment is read for every cash back object. If
         * the read yields null, the Fragments constructor throws and the whole payload fails to
         * map.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final CashBackRepresentableDetails.Mapper cashBackRepresentableDetailsFieldMapper = new CashBackRepresentableDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final CashBackRepresentableDetails cashBackRepresentableDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CashBackRepresentableDetails>() {
            @Override
            public CashBackRepresentableDetails read(ResponseReader reader) {
              return cashBackRepresentableDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(cashBackRepresentableDetails);
        }
      }
    }
  }
}

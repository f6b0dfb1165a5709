/*
 * Represents the activation result for an offer item from a GraphQL response and maps it between
 * ResponseReader/ResponseWriter and Java objects. Scalars are read by position from
 * $responseFields. The optional objects before and analyticEvent are read as nested objects: each
 * nested mapper reads its own __typename, then passes the same reader to a Fragments mapper, which
 * builds a CashBackRepresentableDetails or an AnalyticEventDetails. Marshalling mirrors this, with
 * each level writing its own fields and then delegating to the nested marshaller, so reading,
 * writing and the descriptor arrays must stay in the same order.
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

public class OfferItemActivationDetails implements GraphqlFragment {
  /**
   * Besides its own scalars, the query uses spreads of two other fragments by name, so any query
   * containing it must also carry the cashBackRepresentableDetails and analyticEventDetails
   * definitions.
   */
  public static final String FRAGMENT_DEFINITION = "fragment offerItemActivationDetails on OfferItemActivationDetail {\n"
      + "  __typename\n"
      + "  activated\n"
      + "  activationContext\n"
      + "  activationId\n"
      + "  before {\n"
      + "    __typename\n"
      + "    ... cashBackRepresentableDetails\n"
      + "  }\n"
      + "  analyticEvent {\n"
      + "    __typename\n"
      + "    ... analyticEventDetails\n"
      + "  }\n"
      + "}";

  /**
   * Indexes 0 to 3 are required scalars and indexes 4 and 5 are optional objects (fourth argument
   * true). The marshaller and the mapper both depend on these positions.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("activated", "activated", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("activationContext", "activationContext", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("activationId", "activationId", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("before", "before", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("analyticEvent", "analyticEvent", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  /**
   * Primitive boolean, so it can never hold null, which fits its required descriptor.
   */
  final boolean activated;

  final String activationContext;

  final String activationId;

  final Before before;

  final AnalyticEvent analyticEvent;

  /**
   * Rejects null for the three strings; before and analyticEvent are kept even when null, because
   * the response may omit them.
   */
  public OfferItemActivationDetails(String __typename, boolean activated, String activationContext, String activationId, Before before, AnalyticEvent analyticEvent) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.activated = activated;
    this.activationContext = Utils.checkNotNull(activationContext, "activationContext == null");
    this.activationId = Utils.checkNotNull(activationId, "activationId == null");
    this.before = before;
    this.analyticEvent = analyticEvent;
  }

  public String __typename() {
    return this.__typename;
  }

  public boolean activated() {
    return this.activated;
  }

  public String activationContext() {
    return this.activationContext;
  }

  public String activationId() {
    return this.activationId;
  }

  public Before before() {
    return this.before;
  }

  public AnalyticEvent analyticEvent() {
    return this.analyticEvent;
  }

  /**
   * Writes in descriptor order. A null nested object is written through writeObject as null
   * instead of being dereferenced, so the optional fields stay optional on output as well.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeBoolean($responseFields[1], activated);
        writer.writeString($responseFields[2], activationContext);
        writer.writeString($responseFields[3], activationId);
        writer.writeObject($responseFields[4], before != null ? before.marshaller() : null);
        writer.writeObject($responseFields[5], analyticEvent != null ? analyticEvent.marshaller() : null);
      }
    };
  }

  /**
   * Holds one child mapper per nested object; each is created once per Mapper and reused on every
   * map call.
   */
  public static final class Mapper implements ResponseFieldMapper<OfferItemActivationDetails> {
    final Before.Mapper beforeFieldMapper = new Before.Mapper();

    final AnalyticEvent.Mapper analyticEventFieldMapper = new AnalyticEvent.Mapper();

    @Override
    public OfferItemActivationDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final boolean activated = reader.readBoolean($responseFields[1]);
      final String activationContext = reader.readString($responseFields[2]);
      final String activationId = reader.readString($responseFields[3]);
      // readObject hands the nested before object to this ObjectReader, which delegates to the
      // shared Before.Mapper; the result can be null for an omitted object, which the constructor
      // allows.
      final Before before = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Before>() {
        @Override
        public Before read(ResponseReader reader) {
          return beforeFieldMapper.map(reader);
        }
      });
      final AnalyticEvent analyticEvent = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<AnalyticEvent>() {
        @Override
        public AnalyticEvent read(ResponseReader reader) {
          return analyticEventFieldMapper.map(reader);
        }
      });
      return new OfferItemActivationDetails(__typename, activated, activationContext, activationId, before, analyticEvent);
    }
  }

  /**
   * Wrapper for the before object: it keeps the object's __typename, plus, in Fragments, the
   * CashBackRepresentableDetails read from that same object's fields.
   */
  public static class Before {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Both values are required, so a Before always carries its fragment data.
     */
    public Before(String __typename, Fragments fragments) {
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
          // The fragment's fields go into the same writer right after __typename, not as a child
          // object, matching the way the spread flattens them into before.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Before> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Before map(ResponseReader reader) {
        // Reads __typename, then passes this same reader to the Fragments mapper, so the fragment
        // is built from further fields of this object, not from a child.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Before(__typename, fragments);
      }
    }

    /**
     * Holds the fragments spread into before; the query selects only one, so there is a single
     * required field.
     */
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
         * Fragment descriptor keyed on __typename, which readFragment uses to read the fragment
         * from the current object.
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
          // The constructor requires the fragment, so map fails here if readFragment returned
          // null.
          return new Fragments(cashBackRepresentableDetails);
        }
      }
    }
  }

  /**
   * Same layout as Before, but for analyticEvent, whose Fragments carries an AnalyticEventDetails.
   */
  public static class AnalyticEvent {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Both values are required; an AnalyticEvent without its fragment data is rejected.
     */
    public AnalyticEvent(String __typename, Fragments fragments) {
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
          // As in Before, the fragment's fields are written flat into this object after
          // __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AnalyticEvent> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AnalyticEvent map(ResponseReader reader) {
        // Reads __typename first, then builds the fragment from the same reader, in the same order
        // the marshaller writes them.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AnalyticEvent(__typename, fragments);
      }
    }

    public static class Fragments {
      final AnalyticEventDetails analyticEventDetails;

      public Fragments(AnalyticEventDetails analyticEventDetails) {
        this.analyticEventDetails = Utils.checkNotNull(analyticEventDetails, "analyticEventDetails == null");
      }

      public AnalyticEventDetails analyticEventDetails() {
        return this.analyticEventDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(analyticEventDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Fragment descriptor keyed on __typename, used by readFragment to read
         * AnalyticEventDetails from the current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AnalyticEventDetails.Mapper analyticEventDetailsFieldMapper = new AnalyticEventDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final AnalyticEventDetails analyticEventDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AnalyticEventDetails>() {
            @Override
            public AnalyticEventDetails read(ResponseReader reader) {
              return analyticEventDetailsFieldMapper.map(reader);
            }
          });
          // Fails through the constructor's null check if no AnalyticEventDetails was produced.
          return new Fragments(analyticEventDetails);
        }
      }
    }
  }
}

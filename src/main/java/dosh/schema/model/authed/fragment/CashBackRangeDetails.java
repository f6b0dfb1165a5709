/*
 * Maps a cash-back range made of min and max child objects, each carrying the fields of the
 * cashBackFixedDetails fragment, plus display and label strings. Mapper reads the five entries of
 * $responseFields in order and descends into min and max with their own mappers; the marshaller
 * writes them back in that same order. Min and Max share one layout: each reads __typename and
 * then hands the same reader to its Fragments mapper, which always applies CashBackFixedDetails to
 * that child. Every field is required, so a null anywhere in the response stops construction with
 * a NullPointerException.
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

public class CashBackRangeDetails implements GraphqlFragment {
  /**
   * min and max spread the cashBackFixedDetails fragment, so a query using this text must also
   * include that fragment's definition.
   */
  public static final String FRAGMENT_DEFINITION = "fragment cashBackRangeDetails on CashBackRange {\n"
      + "  __typename\n"
      + "  min {\n"
      + "    __typename\n"
      + "    ... cashBackFixedDetails\n"
      + "  }\n"
      + "  max {\n"
      + "    __typename\n"
      + "    ... cashBackFixedDetails\n"
      + "  }\n"
      + "  display\n"
      + "  label\n"
      + "}";

  /**
   * Mapper and marshaller share these indices: 0 __typename, 1 min, 2 max, 3 display, 4 label.
   * Every entry is flagged non-nullable.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("min", "min", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("max", "max", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("display", "display", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("label", "label", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final Min min;

  final Max max;

  final String display;

  final String label;

  /**
   * A null for any of the five arguments throws a NullPointerException. A range missing either
   * end, its display or its label therefore never produces an instance.
   */
  public CashBackRangeDetails(String __typename, Min min, Max max, String display, String label) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.min = Utils.checkNotNull(min, "min == null");
    this.max = Utils.checkNotNull(max, "max == null");
    this.display = Utils.checkNotNull(display, "display == null");
    this.label = Utils.checkNotNull(label, "label == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public Min min() {
    return this.min;
  }

  public Max max() {
    return this.max;
  }

  public String display() {
    return this.display;
  }

  public String label() {
    return this.label;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // min and max are non-null by construction, so their marshallers are called unguarded.
        // Each writes a nested object under its own key, in the same order Mapper reads them.
        writer.writeObject($responseFields[1], min.marshaller());
        writer.writeObject($responseFields[2], max.marshaller());
        writer.writeString($responseFields[3], display);
        writer.writeString($responseFields[4], label);
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<CashBackRangeDetails> {
    /**
     * Each child mapper is created once with this Mapper and reused on every map call.
     */
    final Min.Mapper minFieldMapper = new Min.Mapper();

    final Max.Mapper maxFieldMapper = new Max.Mapper();

    @Override
    public CashBackRangeDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // readObject passes a reader scoped to the min child, so Min.Mapper sees only that object's
      // keys and never the range's display or label.
      final Min min = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Min>() {
        @Override
        public Min read(ResponseReader reader) {
          return minFieldMapper.map(reader);
        }
      });
      // Same pattern for the upper end: a reader scoped to the max child is handed to the shared
      // Max mapper.
      final Max max = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Max>() {
        @Override
        public Max read(ResponseReader reader) {
          return maxFieldMapper.map(reader);
        }
      });
      final String display = reader.readString($responseFields[3]);
      final String label = reader.readString($responseFields[4]);
      return new CashBackRangeDetails(__typename, min, max, display, label);
    }
  }

  /**
   * Lower end of the range. It holds the child's __typename plus the cashBackFixedDetails fields
   * read from that same child; Max below has the identical layout.
   */
  public static class Min {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Min(String __typename, Fragments fragments) {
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
          // Writes the fragment's fields into the same min object right after __typename, not into
          // a further nested object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Min> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Min map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the same reader on, so the fragment's fields are read from the min object itself.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Min(__typename, fragments);
      }
    }

    public static class Fragments {
      final CashBackFixedDetails cashBackFixedDetails;

      public Fragments(CashBackFixedDetails cashBackFixedDetails) {
        this.cashBackFixedDetails = Utils.checkNotNull(cashBackFixedDetails, "cashBackFixedDetails == null");
      }

      public CashBackFixedDetails cashBackFixedDetails() {
        return this.cashBackFixedDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(cashBackFixedDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * With no type condition the fragment applies whatever the child's __typename is, and the
         * Fragments constructor then rejects a null result.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final CashBackFixedDetails.Mapper cashBackFixedDetailsFieldMapper = new CashBackFixedDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Delegates the min object's fields to CashBackFixedDetails.Mapper; whatever that mapper
          // builds is stored as this end's details.
          final CashBackFixedDetails cashBackFixedDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CashBackFixedDetails>() {
            @Override
            public CashBackFixedDetails read(ResponseReader reader) {
              return cashBackFixedDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(cashBackFixedDetails);
        }
      }
    }
  }

  /**
   * Upper end of the range. It is built exactly like Min but read from and written to the max key.
   */
  public static class Max {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Max(String __typename, Fragments fragments) {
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
          // Writes the fixed-details fields into the max object after its __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Max> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Max map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same reader again, so the fragment's fields are read from the max object itself.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Max(__typename, fragments);
      }
    }

    public static class Fragments {
      final CashBackFixedDetails cashBackFixedDetails;

      public Fragments(CashBackFixedDetails cashBackFixedDetails) {
        this.cashBackFixedDetails = Utils.checkNotNull(cashBackFixedDetails, "cashBackFixedDetails == null");
      }

      public CashBackFixedDetails cashBackFixedDetails() {
        return this.cashBackFixedDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(cashBackFixedDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Unconditional like Min's table, so every max object is read through
         * CashBackFixedDetails.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final CashBackFixedDetails.Mapper cashBackFixedDetailsFieldMapper = new CashBackFixedDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final CashBackFixedDetails cashBackFixedDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CashBackFixedDetails>() {
            @Override
            public CashBackFixedDetails read(ResponseReader reader) {
              return cashBackFixedDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(cashBackFixedDetails);
        }
      }
    }
  }
}

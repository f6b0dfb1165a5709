/*
 * Holds one wallet transaction read from a GraphQL response through Apollo, and can write it back
 * out in the same shape. Mapper reads each entry of $responseFields in order from a ResponseReader
 * and hands icon, amount and alert to nested mappers. marshaller() writes the same fields back
 * through a ResponseWriter using the same indices. Icon, Amount and the alert variants each carry
 * a __typename plus a Fragments holder, whose details are read from and written to the same object
 * level; Alert.Mapper picks a variant from the object's type and falls back to a bare AsAlert.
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
import dosh.schema.model.authed.type.TransactionStatus;
import dosh.schema.model.authed.type.TransactionType;

import java.util.Arrays;
import java.util.Collections;

public class WalletTransactionDetails implements GraphqlFragment {
  /**
   * GraphQL text of the selection this class reads. Its fields and their order match
   * $responseFields. Each spread inside it is read by the matching nested mapper; for example,
   * ...moneyDetails is read by MoneyDetails.Mapper under Amount.Fragments. Changing a selection
   * here means changing the field array, the constructor, the mapper and the marshaller together.
   */
  public static final String FRAGMENT_DEFINITION = "fragment walletTransactionDetails on WalletTransaction {\n"
      + "  __typename\n"
      + "  icon {\n"
      + "    __typename\n"
      + "    ...imageDetails\n"
      + "  }\n"
      + "  amount {\n"
      + "    __typename\n"
      + "    ...moneyDetails\n"
      + "  }\n"
      + "  description\n"
      + "  isCashback\n"
      + "  timestamp\n"
      + "  alert {\n"
      + "    __typename\n"
      + "    ... on BasicAlert {\n"
      + "      ...basicAlertDetails\n"
      + "    }\n"
      + "    ... on URLActionButtonAlert {\n"
      + "      ...urlAlertDetails\n"
      + "    }\n"
      + "  }\n"
      + "  status\n"
      + "  type\n"
      + "}";

  /**
   * Index order is the contract shared by Mapper.map and marshaller(): index 0 is __typename, 5 is
   * timestamp and 8 is type. The fourth argument marks an entry optional; only icon (1) and alert
   * (6) pass true, matching the two object fields the constructor leaves unchecked. Status and
   * type are declared as strings because the enums travel as their raw value.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("icon", "icon", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("amount", "amount", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("description", "description", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isCashback", "isCashback", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("timestamp", "timestamp", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("alert", "alert", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * The concrete GraphQL type name of the object; it is required and written back unchanged.
   */
  final String __typename;

  /**
   * May be null; the marshaller then hands writeObject a null marshaller instead of calling into
   * Icon.
   */
  final Icon icon;

  final Amount amount;

  final String description;

  final boolean isCashback;

  /**
   * Declared as the DATETIME custom type but held as a String; the marshaller passes the same
   * String back to writeCustom.
   */
  final String timestamp;

  /**
   * Null when the transaction has no alert; otherwise it is whichever of AsBasicAlert,
   * AsURLActionButtonAlert or AsAlert Alert.Mapper chose.
   */
  final Alert alert;

  /**
   * Kept as the enum, but what round-trips is its string: marshaller() writes status.rawValue()
   * and Mapper rebuilds the enum from that string with safeValueOf.
   */
  final TransactionStatus status;

  final TransactionType type;

  /**
   * Every field except icon, alert and the primitive isCashback goes through checkNotNull, so a
   * response missing any of them fails here instead of producing a partial object. Mapper relies
   * on this: a null status string becomes a null status and is rejected at this point.
   */
  public WalletTransactionDetails(String __typename, Icon icon, Amount amount, String description, boolean isCashback, String timestamp, Alert alert, TransactionStatus status, TransactionType type) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.icon = icon;
    this.amount = Utils.checkNotNull(amount, "amount == null");
    this.description = Utils.checkNotNull(description, "description == null");
    this.isCashback = isCashback;
    this.timestamp = Utils.checkNotNull(timestamp, "timestamp == null");
    this.alert = alert;
    this.status = Utils.checkNotNull(status, "status == null");
    this.type = Utils.checkNotNull(type, "type == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public Icon icon() {
    return this.icon;
  }

  public Amount amount() {
    return this.amount;
  }

  public String description() {
    return this.description;
  }

  public boolean isCashback() {
    return this.isCashback;
  }

  public String timestamp() {
    return this.timestamp;
  }

  public Alert alert() {
    return this.alert;
  }

  public TransactionStatus status() {
    return this.status;
  }

  public TransactionType type() {
    return this.type;
  }

  /**
   * Returns a new callback on each call. The callback reads the final fields only when marshal
   * runs, so one instance can be written any number of times. The writes follow the index order of
   * $responseFields.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // A null icon reaches writeObject as a null marshaller and is never dereferenced.
        writer.writeObject($responseFields[1], icon != null ? icon.marshaller() : null);
        // Amount is non-null by the constructor check, so its marshaller is called directly.
        writer.writeObject($responseFields[2], amount.marshaller());
        writer.writeString($responseFields[3], description);
        writer.writeBoolean($responseFields[4], isCashback);
        // The cast is needed because writeCustom takes a CustomTypeField; entry 5 is built by
        // forCustomType, so the cast holds.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], timestamp);
        writer.writeObject($responseFields[6], alert != null ? alert.marshaller() : null);
        // Enums go out as rawValue() strings, the same form Mapper reads back at indices 7 and 8.
        writer.writeString($responseFields[7], status.rawValue());
        writer.writeString($responseFields[8], type.rawValue());
      }
    };
  }

  /**
   * Builds a WalletTransactionDetails from one response object. The three child mappers are
   * fields, so they are created once per Mapper and reused on every map call.
   */
  public static final class Mapper implements ResponseFieldMapper<WalletTransactionDetails> {
    final Icon.Mapper iconFieldMapper = new Icon.Mapper();

    final Amount.Mapper amountFieldMapper = new Amount.Mapper();

    final Alert.Mapper alertFieldMapper = new Alert.Mapper();

    @Override
    public WalletTransactionDetails map(ResponseReader reader) {
      // Values are read in index order and all of them are collected before construction, so a
      // failure in any nested read leaves no half-built object behind.
      final String __typename = reader.readString($responseFields[0]);
      // readObject passes the ObjectReader a reader for the icon object, and the anonymous class
      // only forwards it to iconFieldMapper. Whatever readObject returns, null included, goes to
      // the constructor, which accepts a null icon.
      final Icon icon = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Icon>() {
        @Override
        public Icon read(ResponseReader reader) {
          return iconFieldMapper.map(reader);
        }
      });
      // Follows the same pattern as icon, but here a null result makes the constructor throw,
      // since amount is required.
      final Amount amount = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Amount>() {
        @Override
        public Amount read(ResponseReader reader) {
          return amountFieldMapper.map(reader);
        }
      });
      final String description = reader.readString($responseFields[3]);
      final boolean isCashback = reader.readBoolean($responseFields[4]);
      // The read goes through the CustomTypeField cast on entry 5, and the result is taken as a
      // String.
      final String timestamp = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
      // The alert object is handed to Alert.Mapper, which chooses the concrete variant from type
      // conditions on that object.
      final Alert alert = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Alert>() {
        @Override
        public Alert read(ResponseReader reader) {
          return alertFieldMapper.map(reader);
        }
      });
      final String statusStr = reader.readString($responseFields[7]);
      // A missing status string gives null here, which the constructor then rejects; a present
      // string is turned into the enum by safeValueOf.
      final TransactionStatus status = statusStr != null ? TransactionStatus.safeValueOf(statusStr) : null;
      final String typeStr = reader.readString($responseFields[8]);
      final TransactionType type = typeStr != null ? TransactionType.safeValueOf(typeStr) : null;
      return new WalletTransactionDetails(__typename, icon, amount, description, isCashback, timestamp, alert, status, type);
    }
  }

  /**
   * The icon object: its own __typename plus the imageDetails fragment data, read from the same
   * level of the response.
   */
  public static class Icon {
    /**
     * Lists only __typename; the fragment's fields are not listed here and are reached through
     * Fragments.Mapper instead.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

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
     * Writes __typename, then lets the fragment write its fields into the same writer. The output
     * object is therefore flat, just as the spread ...imageDetails is in the query text.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Reads __typename first, then passes the same reader, not a nested one, to Fragments.Mapper;
     * this is what lets the fragment see the icon's other fields.
     */
    public static final class Mapper implements ResponseFieldMapper<Icon> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Icon map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Icon(__typename, fragments);
      }
    }

    /**
     * Holds the result of the ...imageDetails spread; imageDetails is required, so every Icon
     * carries it.
     */
    public static class Fragments {
      final ImageDetails imageDetails;

      public Fragments(ImageDetails imageDetails) {
        this.imageDetails = Utils.checkNotNull(imageDetails, "imageDetails == null");
      }

      public ImageDetails imageDetails() {
        return this.imageDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(imageDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment entry keyed on __typename with an empty condition list, so nothing here
         * filters the read by the icon's type.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ImageDetails.Mapper imageDetailsFieldMapper = new ImageDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ImageDetails imageDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ImageDetails>() {
            @Override
            public ImageDetails read(ResponseReader reader) {
              return imageDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(imageDetails);
        }
      }
    }
  }

  /**
   * Same layout as Icon but carries the moneyDetails spread; unlike icon, an amount is always
   * present on a transaction.
   */
  public static class Amount {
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

    /**
     * Writes __typename and then the money fragment into one writer, so the money fields appear
     * flat inside amount.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Shares its reader with Fragments.Mapper the same way Icon.Mapper does; if no money fragment
     * data is read, the Fragments constructor fails.
     */
    public static final class Mapper implements ResponseFieldMapper<Amount> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Amount map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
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
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final MoneyDetails.Mapper moneyDetailsFieldMapper = new MoneyDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // A null from readFragment is not handled here; the Fragments constructor rejects it.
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
   * The alert union as seen by this fragment. Every variant exposes its __typename and a
   * marshaller, so callers can write an alert back without knowing which variant they hold.
   */
  public interface Alert {
    String __typename();

    ResponseFieldMarshaller marshaller();

    final class Mapper implements ResponseFieldMapper<Alert> {
      /**
       * One entry per inline fragment, each carrying a type condition on a GraphQL type name:
       * entry 0 names only BasicAlert and entry 1 only URLActionButtonAlert.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"BasicAlert"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"URLActionButtonAlert"})))
      };

      final AsBasicAlert.Mapper asBasicAlertFieldMapper = new AsBasicAlert.Mapper();

      final AsURLActionButtonAlert.Mapper asURLActionButtonAlertFieldMapper = new AsURLActionButtonAlert.Mapper();

      final AsAlert.Mapper asAlertFieldMapper = new AsAlert.Mapper();

      /**
       * Tries the variants in a fixed order and returns the first match. An object whose
       * __typename is BasicAlert yields AsBasicAlert without entry 1 being tried.
       * URLActionButtonAlert misses entry 0, matches entry 1 and yields AsURLActionButtonAlert.
       * Any other type, such as a new alert type added to the schema, misses both and falls
       * through to AsAlert. The code treats a null from readFragment as no match.
       */
      @Override
      public Alert map(ResponseReader reader) {
        final AsBasicAlert asBasicAlert = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsBasicAlert>() {
          @Override
          public AsBasicAlert read(ResponseReader reader) {
            return asBasicAlertFieldMapper.map(reader);
          }
        });
        if (asBasicAlert != null) {
          return asBasicAlert;
        }
        final AsURLActionButtonAlert asURLActionButtonAlert = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AsURLActionButtonAlert>() {
          @Override
          public AsURLActionButtonAlert read(ResponseReader reader) {
            return asURLActionButtonAlertFieldMapper.map(reader);
          }
        });
        if (asURLActionButtonAlert != null) {
          return asURLActionButtonAlert;
        }
        // The fallback reads only __typename, so unmatched types keep no variant data. Because of
        // this fallback, map never returns null.
        return asAlertFieldMapper.map(reader);
      }
    }
  }

  /**
   * Alert variant for BasicAlert objects, with the basicAlertDetails spread read from the same
   * object level.
   */
  public static class AsBasicAlert implements Alert {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public AsBasicAlert(String __typename, Fragments fragments) {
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
     * Writes __typename followed by the basic alert fragment into one writer, so the written alert
     * is flat like the query's inline spread.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Reached only after entry 0 of Alert.Mapper has matched, so the fragment is read here without
     * another type check.
     */
    public static final class Mapper implements ResponseFieldMapper<AsBasicAlert> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsBasicAlert map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsBasicAlert(__typename, fragments);
      }
    }

    public static class Fragments {
      final BasicAlertDetails basicAlertDetails;

      public Fragments(BasicAlertDetails basicAlertDetails) {
        this.basicAlertDetails = Utils.checkNotNull(basicAlertDetails, "basicAlertDetails == null");
      }

      public BasicAlertDetails basicAlertDetails() {
        return this.basicAlertDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(basicAlertDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The entry has no condition because the BasicAlert check already happened in
         * Alert.Mapper.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final BasicAlertDetails.Mapper basicAlertDetailsFieldMapper = new BasicAlertDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final BasicAlertDetails basicAlertDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BasicAlertDetails>() {
            @Override
            public BasicAlertDetails read(ResponseReader reader) {
              return basicAlertDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(basicAlertDetails);
        }
      }
    }
  }

  /**
   * Alert variant for URLActionButtonAlert objects, holding the urlAlertDetails spread; it is
   * built and written the same way as AsBasicAlert.
   */
  public static class AsURLActionButtonAlert implements Alert {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public AsURLActionButtonAlert(String __typename, Fragments fragments) {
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
          fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Reached only after entry 1 of Alert.Mapper has matched; a null UrlAlertDetails still fails
     * in the Fragments constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<AsURLActionButtonAlert> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsURLActionButtonAlert map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsURLActionButtonAlert(__typename, fragments);
      }
    }

    public static class Fragments {
      final UrlAlertDetails urlAlertDetails;

      public Fragments(UrlAlertDetails urlAlertDetails) {
        this.urlAlertDetails = Utils.checkNotNull(urlAlertDetails, "urlAlertDetails == null");
      }

      public UrlAlertDetails urlAlertDetails() {
        return this.urlAlertDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(urlAlertDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final UrlAlertDetails.Mapper urlAlertDetailsFieldMapper = new UrlAlertDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final UrlAlertDetails urlAlertDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<UrlAlertDetails>() {
            @Override
            public UrlAlertDetails read(ResponseReader reader) {
              return urlAlertDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(urlAlertDetails);
        }
      }
    }
  }

  /**
   * Fallback variant for alert types that neither inline fragment covers; it keeps only __typename
   * and has no Fragments holder.
   */
  public static class AsAlert implements Alert {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    public AsAlert(String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Writes only __typename, so the written alert carries just its type name.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    /**
     * Uses the same reader Alert.Mapper received, so __typename here is the alert object's own
     * type name.
     */
    public static final class Mapper implements ResponseFieldMapper<AsAlert> {
      @Override
      public AsAlert map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        return new AsAlert(__typename);
      }
    }
  }
}

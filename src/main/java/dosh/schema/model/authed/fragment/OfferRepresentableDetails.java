/*
 * Maps the OfferRepresentable fragment: a required cashBack, an optional polymorphic metadata, an
 * optional expiration timestamp and optional activationDetails. Mapper reads the five fields in
 * $responseFields order, and marshaller() writes them back in the same order. Each object field is
 * decoded by a sub-mapper created once per Mapper. cashBack and activationDetails each keep their
 * own __typename and get their other fields from a spread fragment through a Fragments holder.
 * metadata is an interface with two implementations. Its Mapper first tries the
 * OfferRepresentableButtonOfferMetadata branch and, when that does not apply, falls back to a
 * variant holding only __typename.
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

import java.util.Arrays;
import java.util.Collections;

public class OfferRepresentableDetails implements GraphqlFragment {
  /**
   * The inline fragment on OfferRepresentableButtonOfferMetadata under metadata is what makes
   * Metadata an interface with a matching and a fallback implementation. The other two objects use
   * unconditional spreads.
   */
  public static final String FRAGMENT_DEFINITION = "fragment offerRepresentableDetails on OfferRepresentable {\n"
      + "  __typename\n"
      + "  cashBack {\n"
      + "    __typename\n"
      + "    ... cashBackRepresentableDetails\n"
      + "  }\n"
      + "  metadata {\n"
      + "    __typename\n"
      + "    ... on OfferRepresentableButtonOfferMetadata {\n"
      + "      ... offerRepresentableButtonOfferMetadataDetails\n"
      + "    }\n"
      + "  }\n"
      + "  expiration\n"
      + "  activationDetails {\n"
      + "    __typename\n"
      + "    ... offerItemActivationDetails\n"
      + "  }\n"
      + "}";

  /**
   * Indexes 0 to 4 are shared by marshaller() and Mapper.map. cashBack is the only object field
   * flagged required. expiration is declared as the DATETIME custom type, and both directions cast
   * entry 3 to a CustomTypeField, so that entry must stay a custom-type field.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("cashBack", "cashBack", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("metadata", "metadata", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("expiration", "expiration", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("activationDetails", "activationDetails", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final CashBack cashBack;

  final Metadata metadata;

  /**
   * Held as a String even though the schema type is DATETIME. Mapper reads it through
   * readCustomType and marshaller() writes it back through writeCustom with the same field.
   */
  final String expiration;

  final ActivationDetails activationDetails;

  /**
   * __typename and cashBack are required and throw when null. metadata, expiration and
   * activationDetails are stored as given and may be null, matching their optional flags.
   */
  public OfferRepresentableDetails(String __typename, CashBack cashBack, Metadata metadata, String expiration, ActivationDetails activationDetails) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.cashBack = Utils.checkNotNull(cashBack, "cashBack == null");
    this.metadata = metadata;
    this.expiration = expiration;
    this.activationDetails = activationDetails;
  }

  public String __typename() {
    return this.__typename;
  }

  public CashBack cashBack() {
    return this.cashBack;
  }

  public Metadata metadata() {
    return this.metadata;
  }

  public String expiration() {
    return this.expiration;
  }

  public ActivationDetails activationDetails() {
    return this.activationDetails;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // Unlike the optional fields, cashBack is dereferenced directly. The constructor's null
        // check guarantees it is set.
        writer.writeObject($responseFields[1], cashBack.marshaller());
        writer.writeObject($responseFields[2], metadata != null ? metadata.marshaller() : null);
        // The cast succeeds only because entry 3 was built with forCustomType. Replacing it with a
        // plain field would throw ClassCastException here and in Mapper.map.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], expiration);
        writer.writeObject($responseFields[4], activationDetails != null ? activationDetails.marshaller() : null);
      }
    };
  }

  /**
   * The three sub-mappers are fields, so one instance of each serves every offer this Mapper
   * reads.
   */
  public static final class Mapper implements ResponseFieldMapper<OfferRepresentableDetails> {
    final CashBack.Mapper cashBackFieldMapper = new CashBack.Mapper();

    final Metadata.Mapper metadataFieldMapper = new Metadata.Mapper();

    final ActivationDetails.Mapper activationDetailsFieldMapper = new ActivationDetails.Mapper();

    @Override
    public OfferRepresentableDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // Each object field hands its nested reader to the matching sub-mapper. A missing optional
      // object leaves its local null, and a missing cashBack is caught later by the constructor.
      final CashBack cashBack = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<CashBack>() {
        @Override
        public CashBack read(ResponseReader reader) {
          return cashBackFieldMapper.map(reader);
        }
      });
      final Metadata metadata = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Metadata>() {
        @Override
        public Metadata read(ResponseReader reader) {
          return metadataFieldMapper.map(reader);
        }
      });
      // Reads expiration through the custom-type path for DATETIME, and the result is kept as a
      // String.
      final String expiration = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
      final ActivationDetails activationDetails = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<ActivationDetails>() {
        @Override
        public ActivationDetails read(ResponseReader reader) {
          return activationDetailsFieldMapper.map(reader);
        }
      });
      // Required-field checks happen only here, after every field has been read, so a missing
      // cashBack surfaces as the constructor's NullPointerException.
      return new OfferRepresentableDetails(__typename, cashBack, metadata, expiration, activationDetails);
    }
  }

  public static class CashBack {
    /**
     * Only __typename is listed here. The cash-back values themselves come from the
     * cashBackRepresentableDetails spread through Fragments.
     */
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
          // Shares the writer with the fragment so its fields are emitted in this same object
          // after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<CashBack> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public CashBack map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment mapper gets this object's own reader, since the spread's fields are
        // siblings of __typename.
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
         * An unconditional fragment field, so cashBackRepresentableDetails is read for every
         * cashBack whatever its __typename.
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

  /**
   * Common view of both metadata variants. Callers check for
   * AsOfferRepresentableButtonOfferMetadata to reach its fragment data, and every variant exposes
   * __typename and a marshaller.
   */
  public interface Metadata {
    String __typename();

    ResponseFieldMarshaller marshaller();

    final class Mapper implements ResponseFieldMapper<Metadata> {
      /**
       * Carries a type condition naming OfferRepresentableButtonOfferMetadata. The reader produces
       * the fragment only when the object's __typename satisfies it and yields null otherwise,
       * which map() uses to choose the variant.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"OfferRepresentableButtonOfferMetadata"})))
      };

      final AsOfferRepresentableButtonOfferMetadata.Mapper asOfferRepresentableButtonOfferMetadataFieldMapper = new AsOfferRepresentableButtonOfferMetadata.Mapper();

      final AsOfferRepresentableMetadata.Mapper asOfferRepresentableMetadataFieldMapper = new AsOfferRepresentableMetadata.Mapper();

      /**
       * Tries the specific branch first. For example, __typename
       * "OfferRepresentableButtonOfferMetadata" returns an AsOfferRepresentableButtonOfferMetadata
       * with its fragment data, while any other __typename makes readFragment return null and
       * falls through to AsOfferRepresentableMetadata. Checking the fallback first would hide the
       * fragment data.
       */
      @Override
      public Metadata map(ResponseReader reader) {
        final AsOfferRepresentableButtonOfferMetadata asOfferRepresentableButtonOfferMetadata = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsOfferRepresentableButtonOfferMetadata>() {
          @Override
          public AsOfferRepresentableButtonOfferMetadata read(ResponseReader reader) {
            return asOfferRepresentableButtonOfferMetadataFieldMapper.map(reader);
          }
        });
        if (asOfferRepresentableButtonOfferMetadata != null) {
          return asOfferRepresentableButtonOfferMetadata;
        }
        // The fallback reads from the same reader and keeps only __typename, so metadata of any
        // type the fragment does not name still maps to an object rather than failing.
        return asOfferRepresentableMetadataFieldMapper.map(reader);
      }
    }
  }

  /**
   * Variant chosen when metadata is an OfferRepresentableButtonOfferMetadata. Its fields beyond
   * __typename come from offerRepresentableButtonOfferMetadataDetails through Fragments.
   */
  public static class AsOfferRepresentableButtonOfferMetadata implements Metadata {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public AsOfferRepresentableButtonOfferMetadata(String __typename, Fragments fragments) {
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
          // Writing the fragment into the same writer keeps the variant's output flat, with the
          // details fragment's fields next to __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsOfferRepresentableButtonOfferMetadata> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsOfferRepresentableButtonOfferMetadata map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsOfferRepresentableButtonOfferMetadata(__typename, fragments);
      }
    }

    public static class Fragments {
      final OfferRepresentableButtonOfferMetadataDetails offerRepresentableButtonOfferMetadataDetails;

      public Fragments(OfferRepresentableButtonOfferMetadataDetails offerRepresentableButtonOfferMetadataDetails) {
        this.offerRepresentableButtonOfferMetadataDetails = Utils.checkNotNull(offerRepresentableButtonOfferMetadataDetails, "offerRepresentableButtonOfferMetadataDetails == null");
      }

      public OfferRepresentableButtonOfferMetadataDetails offerRepresentableButtonOfferMetadataDetails() {
        return this.offerRepresentableButtonOfferMetadataDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(offerRepresentableButtonOfferMetadataDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * No conditions here, because the outer Metadata.Mapper has already selected this variant
         * by type.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final OfferRepresentableButtonOfferMetadataDetails.Mapper offerRepresentableButtonOfferMetadataDetailsFieldMapper = new OfferRepresentableButtonOfferMetadataDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final OfferRepresentableButtonOfferMetadataDetails offerRepresentableButtonOfferMetadataDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<OfferRepresentableButtonOfferMetadataDetails>() {
            @Override
            public OfferRepresentableButtonOfferMetadataDetails read(ResponseReader reader) {
              return offerRepresentableButtonOfferMetadataDetailsFieldMapper.map(reader);
            }
          });
          // Requires a non-null details object. Since this variant is chosen only after the type
          // condition matched, the fragment data is expected to be present.
          return new Fragments(offerRepresentableButtonOfferMetadataDetails);
        }
      }
    }
  }

  /**
   * Fallback variant for metadata whose __typename is not OfferRepresentableButtonOfferMetadata.
   * It stores and writes back only __typename.
   */
  public static class AsOfferRepresentableMetadata implements Metadata {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    public AsOfferRepresentableMetadata(String __typename) {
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

    public static final class Mapper implements ResponseFieldMapper<AsOfferRepresentableMetadata> {
      @Override
      public AsOfferRepresentableMetadata map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        return new AsOfferRepresentableMetadata(__typename);
      }
    }
  }

  /**
   * Holds __typename plus the offerItemActivationDetails fragment. It is optional on the parent
   * but requires its fragment once present.
   */
  public static class ActivationDetails {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public ActivationDetails(String __typename, Fragments fragments) {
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
          // Emits the fragment's fields into this same object so activation details serialize flat
          // alongside __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<ActivationDetails> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public ActivationDetails map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reuses this object's reader for the fragment, since the spread adds fields at this level
        // rather than under a new key.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new ActivationDetails(__typename, fragments);
      }
    }

    public static class Fragments {
      final OfferItemActivationDetails offerItemActivationDetails;

      public Fragments(OfferItemActivationDetails offerItemActivationDetails) {
        this.offerItemActivationDetails = Utils.checkNotNull(offerItemActivationDetails, "offerItemActivationDetails == null");
      }

      public OfferItemActivationDetails offerItemActivationDetails() {
        return this.offerItemActivationDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(offerItemActivationDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Unconditional, so offerItemActivationDetails is read for every activationDetails object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final OfferItemActivationDetails.Mapper offerItemActivationDetailsFieldMapper = new OfferItemActivationDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final OfferItemActivationDetails offerItemActivationDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<OfferItemActivationDetails>() {
            @Override
            public OfferItemActivationDetails read(ResponseReader reader) {
              return offerItemActivationDetailsFieldMapper.map(reader);
            }
          });
          // The holder's constructor throws on null, so activationDetails cannot exist without its
          // fragment data.
          return new Fragments(offerItemActivationDetails);
        }
      }
    }
  }
}

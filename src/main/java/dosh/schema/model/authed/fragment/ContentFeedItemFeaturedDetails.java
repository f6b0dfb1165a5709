/*
 * Models a polymorphic fragment whose concrete shape depends on the response's __typename. The
 * interface exposes only __typename() and marshaller(); one implementation covers a callout with a
 * button, one a cash back item with activation, amount, preface and expiration, and a fallback
 * holds nothing but __typename. Mapper.map tries each type condition in turn and returns the first
 * match, else the fallback, so callers branch on the returned type with instanceof. Button,
 * ActivationDetails and CashBack are nested holders that each wrap one named fragment read from
 * and written to the same response object as their __typename.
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

/**
 * As members of an interface, the nested classes are implicitly public and static, and
 * FRAGMENT_DEFINITION is implicitly a public static final constant.
 */
public interface ContentFeedItemFeaturedDetails extends GraphqlFragment {
  /**
   * Fields under an inline fragment are requested only for that concrete type; for any other type
   * the response carries just __typename, which is why a typename-only variant exists.
   */
  String FRAGMENT_DEFINITION = "fragment contentFeedItemFeaturedDetails on ContentFeedItemFeaturedDetails {\n"
      + "  __typename\n"
      + "  ... on ContentFeedItemFeaturedCallout {\n"
      + "    button {\n"
      + "      __typename\n"
      + "      ...urlActionButtonDetails\n"
      + "    }\n"
      + "    subtitle\n"
      + "  }\n"
      + "  ... on ContentFeedItemFeaturedCashBack {\n"
      + "    activationDetails {\n"
      + "      __typename\n"
      + "      ... offerItemActivationDetails\n"
      + "    }\n"
      + "    cashBack {\n"
      + "      __typename\n"
      + "      ...cashBackRepresentableDetails\n"
      + "    }\n"
      + "    cashBackPreface\n"
      + "    expiration\n"
      + "  }\n"
      + "}";

  /**
   * Shared by every variant, so callers can still see the concrete GraphQL type when the fallback
   * variant was returned.
   */
  String __typename();

  /**
   * Each variant writes only its own fields; the fallback writes __typename alone.
   */
  ResponseFieldMarshaller marshaller();

  final class Mapper implements ResponseFieldMapper<ContentFeedItemFeaturedDetails> {
    /**
     * Both entries use the same key and differ only in their type condition: index 0 matches
     * ContentFeedItemFeaturedCallout and index 1 ContentFeedItemFeaturedCashBack. Each variant
     * class declares its own $responseFields, and those are the arrays its own Mapper uses.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemFeaturedCallout"}))),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemFeaturedCashBack"})))
    };

    /**
     * The three variant mappers are created once and reused for every call to map.
     */
    final AsContentFeedItemFeaturedCallout.Mapper asContentFeedItemFeaturedCalloutFieldMapper = new AsContentFeedItemFeaturedCallout.Mapper();

    final AsContentFeedItemFeaturedCashBack.Mapper asContentFeedItemFeaturedCashBackFieldMapper = new AsContentFeedItemFeaturedCashBack.Mapper();

    final AsContentFeedItemFeaturedDetails.Mapper asContentFeedItemFeaturedDetailsFieldMapper = new AsContentFeedItemFeaturedDetails.Mapper();

    @Override
    public ContentFeedItemFeaturedDetails map(ResponseReader reader) {
      // The null check below relies on readFragment yielding null when the response's __typename
      // does not satisfy the type condition.
      final AsContentFeedItemFeaturedCallout asContentFeedItemFeaturedCallout = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsContentFeedItemFeaturedCallout>() {
        @Override
        public AsContentFeedItemFeaturedCallout read(ResponseReader reader) {
          return asContentFeedItemFeaturedCalloutFieldMapper.map(reader);
        }
      });
      // Order decides the result: for __typename ContentFeedItemFeaturedCashBack the callout read
      // gives null, control falls through, and the second read returns the cash back variant.
      if (asContentFeedItemFeaturedCallout != null) {
        return asContentFeedItemFeaturedCallout;
      }
      final AsContentFeedItemFeaturedCashBack asContentFeedItemFeaturedCashBack = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AsContentFeedItemFeaturedCashBack>() {
        @Override
        public AsContentFeedItemFeaturedCashBack read(ResponseReader reader) {
          return asContentFeedItemFeaturedCashBackFieldMapper.map(reader);
        }
      });
      if (asContentFeedItemFeaturedCashBack != null) {
        return asContentFeedItemFeaturedCashBack;
      }
      // Reached for any other __typename, such as one covered by neither inline fragment; the
      // plain variant records only the typename, so this branch never returns null and throws only
      // if __typename itself is null.
      return asContentFeedItemFeaturedDetailsFieldMapper.map(reader);
    }
  }

  /**
   * Callout variant: the button is required and the subtitle optional, matching the nullability
   * flags in its $responseFields.
   */
  class AsContentFeedItemFeaturedCallout implements ContentFeedItemFeaturedDetails {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("button", "button", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Button button;

    final String subtitle;

    /**
     * Rejects a null __typename or button, so a response without a button cannot become this
     * variant.
     */
    public AsContentFeedItemFeaturedCallout(String __typename, Button button, String subtitle) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.button = Utils.checkNotNull(button, "button == null");
      this.subtitle = subtitle;
    }

    public String __typename() {
      return this.__typename;
    }

    public Button button() {
      return this.button;
    }

    public String subtitle() {
      return this.subtitle;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // No null guard is needed because the constructor guarantees that button is set.
          writer.writeObject($responseFields[1], button.marshaller());
          writer.writeString($responseFields[2], subtitle);
        }
      };
    }

    /**
     * Inside this Mapper, $responseFields resolves to the callout's three-entry array, not the
     * interface Mapper's two fragment entries.
     */
    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemFeaturedCallout> {
      final Button.Mapper buttonFieldMapper = new Button.Mapper();

      @Override
      public AsContentFeedItemFeaturedCallout map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The button is a nested object, so its mapper is given a reader for that object rather
        // than for the callout.
        final Button button = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Button>() {
          @Override
          public Button read(ResponseReader reader) {
            return buttonFieldMapper.map(reader);
          }
        });
        final String subtitle = reader.readString($responseFields[2]);
        return new AsContentFeedItemFeaturedCallout(__typename, button, subtitle);
      }
    }
  }

  /**
   * Holds the callout button's __typename and its urlActionButtonDetails fragment, both taken from
   * the one button object.
   */
  class Button {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Button(String __typename, Fragments fragments) {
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
          // The fragment writes into this same writer, so its fields sit beside __typename in the
          // button object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Button> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Button map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passing the same reader lets the fragment mapper read the button's own fields without
        // another nesting level.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Button(__typename, fragments);
      }
    }

    public static class Fragments {
      final UrlActionButtonDetails urlActionButtonDetails;

      public Fragments(UrlActionButtonDetails urlActionButtonDetails) {
        this.urlActionButtonDetails = Utils.checkNotNull(urlActionButtonDetails, "urlActionButtonDetails == null");
      }

      public UrlActionButtonDetails urlActionButtonDetails() {
        return this.urlActionButtonDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(urlActionButtonDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * No type condition is attached, and a null result from the fragment read makes the
         * Fragments constructor throw.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final UrlActionButtonDetails.Mapper urlActionButtonDetailsFieldMapper = new UrlActionButtonDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final UrlActionButtonDetails urlActionButtonDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<UrlActionButtonDetails>() {
            @Override
            public UrlActionButtonDetails read(ResponseReader reader) {
              return urlActionButtonDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(urlActionButtonDetails);
        }
      }
    }
  }

  /**
   * Cash back variant: cashBack is required, while activationDetails, cashBackPreface and
   * expiration may be absent.
   */
  class AsContentFeedItemFeaturedCashBack implements ContentFeedItemFeaturedDetails {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("activationDetails", "activationDetails", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("cashBack", "cashBack", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cashBackPreface", "cashBackPreface", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("expiration", "expiration", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final ActivationDetails activationDetails;

    final CashBack cashBack;

    final String cashBackPreface;

    /**
     * Holds the DATETIME custom type as the String the reader returns; this class does no parsing.
     */
    final String expiration;

    /**
     * Only __typename and cashBack are checked; the other three arguments may be null.
     */
    public AsContentFeedItemFeaturedCashBack(String __typename, ActivationDetails activationDetails, CashBack cashBack, String cashBackPreface, String expiration) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.activationDetails = activationDetails;
      this.cashBack = Utils.checkNotNull(cashBack, "cashBack == null");
      this.cashBackPreface = cashBackPreface;
      this.expiration = expiration;
    }

    public String __typename() {
      return this.__typename;
    }

    public ActivationDetails activationDetails() {
      return this.activationDetails;
    }

    public CashBack cashBack() {
      return this.cashBack;
    }

    public String cashBackPreface() {
      return this.cashBackPreface;
    }

    public String expiration() {
      return this.expiration;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // activationDetails is optional, so null is written instead of calling marshaller() on
          // it; cashBack on the next line needs no guard because the constructor rejected null.
          writer.writeObject($responseFields[1], activationDetails != null ? activationDetails.marshaller() : null);
          writer.writeObject($responseFields[2], cashBack.marshaller());
          writer.writeString($responseFields[3], cashBackPreface);
          // The cast holds because entry 4 was built with forCustomType; building that entry with
          // another factory would make this cast fail at run time.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], expiration);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemFeaturedCashBack> {
      /**
       * Both nested mappers are created once and reused on every map call.
       */
      final ActivationDetails.Mapper activationDetailsFieldMapper = new ActivationDetails.Mapper();

      final CashBack.Mapper cashBackFieldMapper = new CashBack.Mapper();

      @Override
      public AsContentFeedItemFeaturedCashBack map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each nested object gets its own mapper and reader; the reads follow $responseFields
        // positions 0 to 4.
        final ActivationDetails activationDetails = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<ActivationDetails>() {
          @Override
          public ActivationDetails read(ResponseReader reader) {
            return activationDetailsFieldMapper.map(reader);
          }
        });
        final CashBack cashBack = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<CashBack>() {
          @Override
          public CashBack read(ResponseReader reader) {
            return cashBackFieldMapper.map(reader);
          }
        });
        final String cashBackPreface = reader.readString($responseFields[3]);
        // Same rule as in marshaller(): entry 4 must remain a custom type field for this cast to
        // succeed.
        final String expiration = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        return new AsContentFeedItemFeaturedCashBack(__typename, activationDetails, cashBack, cashBackPreface, expiration);
      }
    }
  }

  /**
   * Holder for the optional activation details object: its __typename plus the
   * offerItemActivationDetails fragment read from that same object.
   */
  class ActivationDetails {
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
          // The fragment's fields are written into this writer, alongside __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<ActivationDetails> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public ActivationDetails map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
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
         * Unconditional fragment entry; within this Mapper it shadows
         * ActivationDetails.$responseFields.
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
          return new Fragments(offerItemActivationDetails);
        }
      }
    }
  }

  /**
   * Holder for the required cash back object, wrapping the cashBackRepresentableDetails fragment
   * in the same way ActivationDetails wraps its fragment.
   */
  class CashBack {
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
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<CashBack> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public CashBack map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same reader as for __typename, so the fragment reads the cash back object's own fields.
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
         * Unconditional fragment entry; a null fragment result is rejected by the Fragments
         * constructor.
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
   * Fallback for every __typename that matches neither inline fragment; it keeps only the typename
   * so callers can still tell types apart.
   */
  class AsContentFeedItemFeaturedDetails implements ContentFeedItemFeaturedDetails {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    public AsContentFeedItemFeaturedDetails(String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Writes __typename alone, because no other field was read for this variant.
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
     * Reads only __typename, using the fallback class's own one-entry array; the mapper never
     * reads any other field of the object.
     */
    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemFeaturedDetails> {
      @Override
      public AsContentFeedItemFeaturedDetails map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        return new AsContentFeedItemFeaturedDetails(__typename);
      }
    }
  }
}

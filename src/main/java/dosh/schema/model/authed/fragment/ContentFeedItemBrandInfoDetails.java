/*
 * Holds a content feed item's brand information as immutable values read from a GraphQL response,
 * and writes them back in the same shape. Mapper reads the twelve entries of $responseFields by
 * index and delegates each nested object to a wrapper type's Mapper: Analytic for each list
 * element, plus Logo, CashBack, ButtonImpressionPayload and UrlAction. Each wrapper keeps its own
 * __typename and, in Fragments, one spread fragment that is read from and written to the wrapper's
 * own JSON object. Marshalling walks the same tree in the same order. Constructors reject nulls
 * for required values, so a response that lacks them fails while it is being mapped.
 */
package dosh.schema.model.authed.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import dosh.schema.model.authed.type.ContentFeedItemDisplayPreference;
import dosh.schema.model.authed.type.CustomType;

import java.util.Collections;
import java.util.List;

public class ContentFeedItemBrandInfoDetails implements GraphqlFragment {
  /**
   * Query text for this fragment. It spreads five other fragments, whose definitions must appear
   * in the same GraphQL document.
   */
  public static final String FRAGMENT_DEFINITION = "fragment contentFeedItemBrandInfoDetails on ContentFeedItemBrandInfo {\n"
      + "  __typename\n"
      + "  id\n"
      + "  analytics {\n"
      + "    __typename\n"
      + "    ... analyticPropertyDetails\n"
      + "  }\n"
      + "  logo {\n"
      + "    __typename\n"
      + "    ... imageDetails\n"
      + "  }\n"
      + "  title\n"
      + "  cashBack {\n"
      + "    __typename\n"
      + "    ... cashBackRepresentableDetails\n"
      + "  }\n"
      + "  buttonImpressionPayload {\n"
      + "    __typename\n"
      + "    ... buttonImpressionPayloadDetails\n"
      + "  }\n"
      + "  numberOfOffers\n"
      + "  hasInstantOffer\n"
      + "  additionalInfo\n"
      + "  urlAction {\n"
      + "    __typename\n"
      + "    ...urlActionDetails\n"
      + "  }\n"
      + "  favorited\n"
      + "  displayPreference\n"
      + "}";

  /**
   * Twelve descriptors, indexed 0 to 11, that marshal and map use by position. For example, index
   * 7 is numberOfOffers and index 11 is displayPreference, so adding or reordering an entry
   * changes every later index in both places. The optional flag (fourth argument) is set for
   * analytics, buttonImpressionPayload, additionalInfo and urlAction. id is read through
   * CustomType.ID.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("analytics", "analytics", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("logo", "logo", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("cashBack", "cashBack", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("buttonImpressionPayload", "buttonImpressionPayload", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("numberOfOffers", "numberOfOffers", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("hasInstantOffer", "hasInstantOffer", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("additionalInfo", "additionalInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("urlAction", "urlAction", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("displayPreference", "displayPreference", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  /**
   * Declared as the custom ID type in the schema but held as a String here. The writer and reader
   * go through the custom-type calls at index 1.
   */
  final String id;

  final List<Analytic> analytics;

  final Logo logo;

  final String title;

  final CashBack cashBack;

  final ButtonImpressionPayload buttonImpressionPayload;

  /**
   * numberOfOffers and hasInstantOffer are primitives, so they can never be null, and no null
   * check on them appears in the constructor.
   */
  final int numberOfOffers;

  final boolean hasInstantOffer;

  final String additionalInfo;

  final UrlAction urlAction;

  final ContentFeedItemDisplayPreference displayPreference;

  /**
   * Null checks cover __typename, id, logo, title, cashBack and displayPreference. analytics,
   * buttonImpressionPayload, additionalInfo and urlAction may be null.
   */
  public ContentFeedItemBrandInfoDetails(String __typename, String id, List<Analytic> analytics, Logo logo, String title, CashBack cashBack, ButtonImpressionPayload buttonImpressionPayload, int numberOfOffers, boolean hasInstantOffer, String additionalInfo, UrlAction urlAction, ContentFeedItemDisplayPreference displayPreference) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.analytics = analytics;
    this.logo = Utils.checkNotNull(logo, "logo == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.cashBack = Utils.checkNotNull(cashBack, "cashBack == null");
    this.buttonImpressionPayload = buttonImpressionPayload;
    this.numberOfOffers = numberOfOffers;
    this.hasInstantOffer = hasInstantOffer;
    this.additionalInfo = additionalInfo;
    this.urlAction = urlAction;
    this.displayPreference = Utils.checkNotNull(displayPreference, "displayPreference == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public List<Analytic> analytics() {
    return this.analytics;
  }

  public Logo logo() {
    return this.logo;
  }

  public String title() {
    return this.title;
  }

  public CashBack cashBack() {
    return this.cashBack;
  }

  public ButtonImpressionPayload buttonImpressionPayload() {
    return this.buttonImpressionPayload;
  }

  public int numberOfOffers() {
    return this.numberOfOffers;
  }

  public boolean hasInstantOffer() {
    return this.hasInstantOffer;
  }

  public String additionalInfo() {
    return this.additionalInfo;
  }

  public UrlAction urlAction() {
    return this.urlAction;
  }

  public ContentFeedItemDisplayPreference displayPreference() {
    return this.displayPreference;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The cast is needed because the table's element type is ResponseField, while writeCustom
        // takes the CustomTypeField that forCustomType built at index 1.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        // The ListWriter receives the list untyped and casts it back. Each Analytic is written as
        // one list item through its own marshaller, keeping the list order.
        writer.writeList($responseFields[2], analytics, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Analytic $item : (List<Analytic>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        // logo and cashBack are required by the constructor, so their marshallers are called
        // without a null guard.
        writer.writeObject($responseFields[3], logo.marshaller());
        writer.writeString($responseFields[4], title);
        writer.writeObject($responseFields[5], cashBack.marshaller());
        // The optional objects at indexes 6 and 10 are written as null when absent.
        writer.writeObject($responseFields[6], buttonImpressionPayload != null ? buttonImpressionPayload.marshaller() : null);
        writer.writeInt($responseFields[7], numberOfOffers);
        writer.writeBoolean($responseFields[8], hasInstantOffer);
        writer.writeString($responseFields[9], additionalInfo);
        writer.writeObject($responseFields[10], urlAction != null ? urlAction.marshaller() : null);
        // Writes the enum's raw string, the reverse of safeValueOf in the Mapper.
        writer.writeString($responseFields[11], displayPreference.rawValue());
      }
    };
  }

  /**
   * Holds one sub-mapper per object-valued field. Each is created once and reused for every item
   * this Mapper reads, including every analytics element.
   */
  public static final class Mapper implements ResponseFieldMapper<ContentFeedItemBrandInfoDetails> {
    final Analytic.Mapper analyticsFieldMapper = new Analytic.Mapper();

    final Logo.Mapper logoFieldMapper = new Logo.Mapper();

    final CashBack.Mapper cashBackFieldMapper = new CashBack.Mapper();

    final ButtonImpressionPayload.Mapper buttonImpressionPayloadFieldMapper = new ButtonImpressionPayload.Mapper();

    final UrlAction.Mapper urlActionFieldMapper = new UrlAction.Mapper();

    @Override
    public ContentFeedItemBrandInfoDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The custom ID value from index 1 is returned as a String, matching the field type.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      // readList calls this reader once per element, and each element is mapped as an object by
      // analyticsFieldMapper. For a list of three entries, three Analytic objects come back in the
      // same order.
      final List<Analytic> analytics = reader.readList($responseFields[2], new ResponseReader.ListReader<Analytic>() {
        @Override
        public Analytic read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Analytic>() {
            @Override
            public Analytic read(ResponseReader reader) {
              return analyticsFieldMapper.map(reader);
            }
          });
        }
      });
      final Logo logo = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Logo>() {
        @Override
        public Logo read(ResponseReader reader) {
          return logoFieldMapper.map(reader);
        }
      });
      final String title = reader.readString($responseFields[4]);
      final CashBack cashBack = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<CashBack>() {
        @Override
        public CashBack read(ResponseReader reader) {
          return cashBackFieldMapper.map(reader);
        }
      });
      final ButtonImpressionPayload buttonImpressionPayload = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<ButtonImpressionPayload>() {
        @Override
        public ButtonImpressionPayload read(ResponseReader reader) {
          return buttonImpressionPayloadFieldMapper.map(reader);
        }
      });
      // readInt's result is unboxed into an int on assignment, and readBoolean's on the next line
      // likewise.
      final int numberOfOffers = reader.readInt($responseFields[7]);
      final boolean hasInstantOffer = reader.readBoolean($responseFields[8]);
      final String additionalInfo = reader.readString($responseFields[9]);
      final UrlAction urlAction = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<UrlAction>() {
        @Override
        public UrlAction read(ResponseReader reader) {
          return urlActionFieldMapper.map(reader);
        }
      });
      final String displayPreferenceStr = reader.readString($responseFields[11]);
      // Converts to the enum only when present. A missing value stays null, and the constructor
      // call below then rejects it.
      final ContentFeedItemDisplayPreference displayPreference = displayPreferenceStr != null ? ContentFeedItemDisplayPreference.safeValueOf(displayPreferenceStr) : null;
      // Arguments follow the constructor's parameter order, not the table's, though the two match
      // here. If either order changes, values land in the wrong fields.
      return new ContentFeedItemBrandInfoDetails(__typename, id, analytics, logo, title, cashBack, buttonImpressionPayload, numberOfOffers, hasInstantOffer, additionalInfo, urlAction, displayPreference);
    }
  }

  /**
   * One element of the analytics list. Apart from __typename, its data is the
   * analyticPropertyDetails fragment in fragments.
   */
  public static class Analytic {
    /**
     * Holds only __typename; the fragment's fields are described by AnalyticPropertyDetails.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Analytic(String __typename, Fragments fragments) {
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
          // The fragment writes into the same writer, so its fields sit beside __typename inside
          // this list element.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Analytic> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Analytic map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The element's reader goes straight to the Fragments mapper, so the fragment is read from
        // the same JSON object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Analytic(__typename, fragments);
      }
    }

    /**
     * Constructing this requires the fragment, so every Analytic has analyticPropertyDetails.
     */
    public static class Fragments {
      final AnalyticPropertyDetails analyticPropertyDetails;

      public Fragments(AnalyticPropertyDetails analyticPropertyDetails) {
        this.analyticPropertyDetails = Utils.checkNotNull(analyticPropertyDetails, "analyticPropertyDetails == null");
      }

      public AnalyticPropertyDetails analyticPropertyDetails() {
        return this.analyticPropertyDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(analyticPropertyDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Fragment descriptor keyed on __typename. It tells readFragment to read from the current
         * object, not from a child field.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AnalyticPropertyDetails.Mapper analyticPropertyDetailsFieldMapper = new AnalyticPropertyDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final AnalyticPropertyDetails analyticPropertyDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AnalyticPropertyDetails>() {
            @Override
            public AnalyticPropertyDetails read(ResponseReader reader) {
              return analyticPropertyDetailsFieldMapper.map(reader);
            }
          });
          // A null from readFragment is rejected here.
          return new Fragments(analyticPropertyDetails);
        }
      }
    }
  }

  /**
   * Brand logo, required by the outer constructor. Its content is the imageDetails fragment held
   * in fragments.
   */
  public static class Logo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Logo(String __typename, Fragments fragments) {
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
          // imageDetails fields are written at the logo's own level, after its __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Logo> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Logo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same reader as the logo's __typename, so imageDetails comes from the logo object itself.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Logo(__typename, fragments);
      }
    }

    /**
     * Requires imageDetails, so a Logo without it cannot be built.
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
         * Fragment descriptor keyed on __typename, used by readFragment to read from the current
         * logo object.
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
          // A null imageDetails is rejected by this constructor.
          return new Fragments(imageDetails);
        }
      }
    }
  }

  /**
   * Cash back description, required by the outer constructor. Its content is the
   * cashBackRepresentableDetails fragment.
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
          // The fragment's fields follow __typename inside the cash back object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<CashBack> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public CashBack map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the fragment from this same cash back object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CashBack(__typename, fragments);
      }
    }

    /**
     * Requires cashBackRepresentableDetails, so a CashBack always carries one.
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
         * Descriptor keyed on __typename that readFragment uses for the current object.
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
          // A missing fragment is rejected here.
          return new Fragments(cashBackRepresentableDetails);
        }
      }
    }
  }

  /**
   * Optional on the outer object, but once present it requires both __typename and the
   * buttonImpressionPayloadDetails fragment.
   */
  public static class ButtonImpressionPayload {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public ButtonImpressionPayload(String __typename, Fragments fragments) {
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
          // The fragment writes its own fields into this object after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<ButtonImpressionPayload> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public ButtonImpressionPayload map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the fragment from the same payload object, right after its __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new ButtonImpressionPayload(__typename, fragments);
      }
    }

    /**
     * Requires buttonImpressionPayloadDetails, so a present payload is never empty.
     */
    public static class Fragments {
      final ButtonImpressionPayloadDetails buttonImpressionPayloadDetails;

      public Fragments(ButtonImpressionPayloadDetails buttonImpressionPayloadDetails) {
        this.buttonImpressionPayloadDetails = Utils.checkNotNull(buttonImpressionPayloadDetails, "buttonImpressionPayloadDetails == null");
      }

      public ButtonImpressionPayloadDetails buttonImpressionPayloadDetails() {
        return this.buttonImpressionPayloadDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(buttonImpressionPayloadDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Descriptor keyed on __typename that readFragment uses for the current payload object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ButtonImpressionPayloadDetails.Mapper buttonImpressionPayloadDetailsFieldMapper = new ButtonImpressionPayloadDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ButtonImpressionPayloadDetails buttonImpressionPayloadDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ButtonImpressionPayloadDetails>() {
            @Override
            public ButtonImpressionPayloadDetails read(ResponseReader reader) {
              return buttonImpressionPayloadDetailsFieldMapper.map(reader);
            }
          });
          // A null fragment is rejected here.
          return new Fragments(buttonImpressionPayloadDetails);
        }
      }
    }
  }

  /**
   * Optional action on the outer object. When present, its content is the urlActionDetails
   * fragment. In the query text the spread is written without a space after the dots; GraphQL
   * treats that the same as the other spreads.
   */
  public static class UrlAction {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public UrlAction(String __typename, Fragments fragments) {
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
          // urlActionDetails fields are written into the same object after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<UrlAction> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public UrlAction map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the fragment from this action object with the same reader.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UrlAction(__typename, fragments);
      }
    }

    /**
     * Requires urlActionDetails, so a present UrlAction always carries it.
     */
    public static class Fragments {
      final UrlActionDetails urlActionDetails;

      public Fragments(UrlActionDetails urlActionDetails) {
        this.urlActionDetails = Utils.checkNotNull(urlActionDetails, "urlActionDetails == null");
      }

      public UrlActionDetails urlActionDetails() {
        return this.urlActionDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(urlActionDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Descriptor keyed on __typename that readFragment uses for the current action object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final UrlActionDetails.Mapper urlActionDetailsFieldMapper = new UrlActionDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final UrlActionDetails urlActionDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<UrlActionDetails>() {
            @Override
            public UrlActionDetails read(ResponseReader reader) {
              return urlActionDetailsFieldMapper.map(reader);
            }
          });
          // A null urlActionDetails is rejected here, and the failure propagates out of
          // UrlAction.Mapper and the outer map.
          return new Fragments(urlActionDetails);
        }
      }
    }
  }
}

/*
 * Holds one time-based offer card from a GraphQL response as an immutable value and converts it
 * both ways. The nested Mapper reads each field in $responseFields from a ResponseReader. It
 * passes nested objects to the Mapper of the matching inner class (Analytic, FormattedSubtitle,
 * UrlAction, CardImage, CashBack) and hands the results to the constructor, which rejects nulls in
 * required fields. marshaller() uses the same field table, by index, to write the value back
 * through a ResponseWriter. Inner types that spread a named fragment keep it in a Fragments
 * holder, whose Mapper reads the fragment's fields from the same response object as the enclosing
 * __typename.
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

import java.util.Collections;
import java.util.List;

public class ContentFeedItemTimeBasedOfferCardDetails implements GraphqlFragment {
  /**
   * Selection text for this fragment. Its fields must stay in step with $responseFields and with
   * Mapper.map, because the reader can only find fields that were selected. The "..." spreads name
   * fragments whose values are read by the Fragments holders below, from the same object rather
   * than from a nested key.
   */
  public static final String FRAGMENT_DEFINITION = "fragment contentFeedItemTimeBasedOfferCardDetails on ContentFeedItemTimeBasedOfferCard {\n"
      + "  __typename\n"
      + "  id\n"
      + "  analytics {\n"
      + "    __typename\n"
      + "    ... analyticPropertyDetails\n"
      + "  }\n"
      + "  title\n"
      + "  formattedSubtitle {\n"
      + "    __typename\n"
      + "    plainText\n"
      + "    htmlText\n"
      + "    markdownText\n"
      + "  }\n"
      + "  tertiaryTitle\n"
      + "  urlAction {\n"
      + "    __typename\n"
      + "    ...urlActionDetails\n"
      + "  }\n"
      + "  isInstantOffer\n"
      + "  cardImage {\n"
      + "    __typename\n"
      + "    ... imageDetails\n"
      + "  }\n"
      + "  cashBack {\n"
      + "    __typename\n"
      + "    ... cashBackFixedDetails\n"
      + "  }\n"
      + "}";

  /**
   * Field table shared by Mapper.map and marshaller(). Each entry gives the response name, the
   * schema field name, no arguments, whether null is allowed (the boolean) and no conditions. Both
   * sides address entries by position: 0 is __typename, 1 is id, and so on up to 9 for cashBack.
   * Inserting an entry without updating every index would read or write a value under the wrong
   * key.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("analytics", "analytics", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("formattedSubtitle", "formattedSubtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("tertiaryTitle", "tertiaryTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("urlAction", "urlAction", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isInstantOffer", "isInstantOffer", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("cardImage", "cardImage", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("cashBack", "cashBack", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Type name reported by the server; required, so it is never null after construction.
   */
  final String __typename;

  /**
   * Read and written through the CustomType.ID path but kept as a String here.
   */
  final String id;

  /**
   * May be null, since analytics is marked optional; the list is held by reference, not copied.
   */
  final List<Analytic> analytics;

  final String title;

  /**
   * Optional; marshaller() checks it for null before asking it for a marshaller.
   */
  final FormattedSubtitle formattedSubtitle;

  final String tertiaryTitle;

  /**
   * Optional, like formattedSubtitle.
   */
  final UrlAction urlAction;

  /**
   * Primitive, so there is no null state; a missing value can only surface while reading, not
   * here.
   */
  final boolean isInstantOffer;

  /**
   * Required; marshaller() calls its marshaller without a null check because the constructor
   * guarantees it is set.
   */
  final CardImage cardImage;

  final CashBack cashBack;

  /**
   * The required fields (__typename, id, title, cardImage, cashBack) go through
   * Utils.checkNotNull, which throws with the given message when the argument is null. analytics,
   * formattedSubtitle, tertiaryTitle and urlAction match the entries marked optional in
   * $responseFields and are stored as given, null included.
   */
  public ContentFeedItemTimeBasedOfferCardDetails(String __typename, String id, List<Analytic> analytics, String title, FormattedSubtitle formattedSubtitle, String tertiaryTitle, UrlAction urlAction, boolean isInstantOffer, CardImage cardImage, CashBack cashBack) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.analytics = analytics;
    this.title = Utils.checkNotNull(title, "title == null");
    this.formattedSubtitle = formattedSubtitle;
    this.tertiaryTitle = tertiaryTitle;
    this.urlAction = urlAction;
    this.isInstantOffer = isInstantOffer;
    this.cardImage = Utils.checkNotNull(cardImage, "cardImage == null");
    this.cashBack = Utils.checkNotNull(cashBack, "cashBack == null");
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

  public String title() {
    return this.title;
  }

  public FormattedSubtitle formattedSubtitle() {
    return this.formattedSubtitle;
  }

  public String tertiaryTitle() {
    return this.tertiaryTitle;
  }

  public UrlAction urlAction() {
    return this.urlAction;
  }

  public boolean isInstantOffer() {
    return this.isInstantOffer;
  }

  public CardImage cardImage() {
    return this.cardImage;
  }

  public CashBack cashBack() {
    return this.cashBack;
  }

  /**
   * Returns a new marshaller each call; nothing is written until marshal(writer) runs. At that
   * point it writes every entry of $responseFields in table order from this instance's fields.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The cast holds only because entry 1 was built with forCustomType, so id goes out through
        // the custom-type adapter for CustomType.ID.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        // Each Analytic is written as a nested object by its own marshaller; the raw List handed
        // to the ListWriter is cast back to List<Analytic> for the loop.
        writer.writeList($responseFields[2], analytics, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Analytic $item : (List<Analytic>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeString($responseFields[3], title);
        // Optional objects pass null to writeObject instead of calling marshaller() on a null
        // reference; cardImage and cashBack below skip this check because the constructor never
        // lets them be null.
        writer.writeObject($responseFields[4], formattedSubtitle != null ? formattedSubtitle.marshaller() : null);
        writer.writeString($responseFields[5], tertiaryTitle);
        writer.writeObject($responseFields[6], urlAction != null ? urlAction.marshaller() : null);
        writer.writeBoolean($responseFields[7], isInstantOffer);
        writer.writeObject($responseFields[8], cardImage.marshaller());
        writer.writeObject($responseFields[9], cashBack.marshaller());
      }
    };
  }

  /**
   * Turns one response object into a ContentFeedItemTimeBasedOfferCardDetails. The five child
   * mappers are created once per Mapper and reused for every list element and every call, so one
   * Mapper can map any number of cards.
   */
  public static final class Mapper implements ResponseFieldMapper<ContentFeedItemTimeBasedOfferCardDetails> {
    final Analytic.Mapper analyticsFieldMapper = new Analytic.Mapper();

    final FormattedSubtitle.Mapper formattedSubtitleFieldMapper = new FormattedSubtitle.Mapper();

    final UrlAction.Mapper urlActionFieldMapper = new UrlAction.Mapper();

    final CardImage.Mapper cardImageFieldMapper = new CardImage.Mapper();

    final CashBack.Mapper cashBackFieldMapper = new CashBack.Mapper();

    @Override
    public ContentFeedItemTimeBasedOfferCardDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The custom-type read uses the same CustomType.ID entry that marshaller() writes with, so
      // the two directions stay symmetric.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      // readList calls this ListReader once per element. Each element is read as an object and
      // handed to the shared Analytic mapper, so a list of three entries gives three Analytic
      // values.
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
      final String title = reader.readString($responseFields[3]);
      // The ObjectReader is called with a reader positioned on the formattedSubtitle object; the
      // inner Mapper then reads that object's own four fields.
      final FormattedSubtitle formattedSubtitle = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<FormattedSubtitle>() {
        @Override
        public FormattedSubtitle read(ResponseReader reader) {
          return formattedSubtitleFieldMapper.map(reader);
        }
      });
      final String tertiaryTitle = reader.readString($responseFields[5]);
      final UrlAction urlAction = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<UrlAction>() {
        @Override
        public UrlAction read(ResponseReader reader) {
          return urlActionFieldMapper.map(reader);
        }
      });
      // readBoolean hands back a boxed value that is unboxed into the primitive here, so a null
      // for this required field fails on this line rather than in the constructor.
      final boolean isInstantOffer = reader.readBoolean($responseFields[7]);
      final CardImage cardImage = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<CardImage>() {
        @Override
        public CardImage read(ResponseReader reader) {
          return cardImageFieldMapper.map(reader);
        }
      });
      final CashBack cashBack = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<CashBack>() {
        @Override
        public CashBack read(ResponseReader reader) {
          return cashBackFieldMapper.map(reader);
        }
      });
      // Null checks happen in the constructor, so a response that lacks id, title, cardImage or
      // cashBack fails here with the matching "== null" message.
      return new ContentFeedItemTimeBasedOfferCardDetails(__typename, id, analytics, title, formattedSubtitle, tertiaryTitle, urlAction, isInstantOffer, cardImage, cashBack);
    }
  }

  /**
   * One entry of the analytics list: its own __typename plus the analyticPropertyDetails fragment,
   * which is stored in Fragments. Both are required.
   */
  public static class Analytic {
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

    /**
     * Writes __typename, then runs the fragment holder's marshaller on the same writer, so the
     * fragment's fields land in the same object as __typename.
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
     * Reads __typename, then hands the same reader to the Fragments mapper. That is how the spread
     * fields, which sit beside __typename in the response, are found.
     */
    public static final class Mapper implements ResponseFieldMapper<Analytic> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Analytic map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Analytic(__typename, fragments);
      }
    }

    /**
     * Wraps the spread AnalyticPropertyDetails; the constructor makes it required, so a read that
     * yields null throws here.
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
            // writeFragment merges the fragment's fields into the current object instead of
            // opening a nested one, mirroring readFragment on the way in.
            writer.writeFragment(analyticPropertyDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A single fragment entry keyed on __typename with no conditions. readFragment passes this
         * object's reader to the ObjectReader below, which delegates to the shared
         * AnalyticPropertyDetails.Mapper.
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
          return new Fragments(analyticPropertyDetails);
        }
      }
    }
  }

  /**
   * The card subtitle in up to three encodings. Only plainText is required; htmlText and
   * markdownText may be null, matching the optional flags in this class's own field table.
   */
  public static class FormattedSubtitle {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("plainText", "plainText", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("htmlText", "htmlText", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("markdownText", "markdownText", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String plainText;

    final String htmlText;

    final String markdownText;

    public FormattedSubtitle(String __typename, String plainText, String htmlText, String markdownText) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.plainText = Utils.checkNotNull(plainText, "plainText == null");
      this.htmlText = htmlText;
      this.markdownText = markdownText;
    }

    public String __typename() {
      return this.__typename;
    }

    public String plainText() {
      return this.plainText;
    }

    public String htmlText() {
      return this.htmlText;
    }

    public String markdownText() {
      return this.markdownText;
    }

    /**
     * Writes all four strings in table order, passing null through for encodings that are absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], plainText);
          writer.writeString($responseFields[2], htmlText);
          writer.writeString($responseFields[3], markdownText);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<FormattedSubtitle> {
      @Override
      public FormattedSubtitle map(ResponseReader reader) {
        // Reads use this class's own $responseFields, not the outer table, because the name
        // resolves to the nested field first.
        final String __typename = reader.readString($responseFields[0]);
        final String plainText = reader.readString($responseFields[1]);
        final String htmlText = reader.readString($responseFields[2]);
        final String markdownText = reader.readString($responseFields[3]);
        return new FormattedSubtitle(__typename, plainText, htmlText, markdownText);
      }
    }
  }

  /**
   * Optional action of the card. Like Analytic, it pairs __typename with one spread fragment,
   * urlActionDetails, read from and written to the same object.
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
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<UrlAction> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public UrlAction map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UrlAction(__typename, fragments);
      }
    }

    /**
     * Holds the required UrlActionDetails; the constructor throws if the fragment read gives null.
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
         * Fragment entry keyed on __typename; its ObjectReader below delegates to one
         * UrlActionDetails.Mapper kept for the life of this Mapper.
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
          return new Fragments(urlActionDetails);
        }
      }
    }
  }

  /**
   * Required image of the card; its fields come from the imageDetails fragment spread into the
   * same object as __typename.
   */
  public static class CardImage {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public CardImage(String __typename, Fragments fragments) {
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

    public static final class Mapper implements ResponseFieldMapper<CardImage> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public CardImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CardImage(__typename, fragments);
      }
    }

    /**
     * Holds the required ImageDetails; marshaller() writes it with writeFragment so its fields
     * merge into the CardImage object.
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
         * Fragment entry keyed on __typename; readFragment hands the object's reader to the shared
         * ImageDetails.Mapper below.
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
   * Required cash-back block of the card; its fields come from the cashBackFixedDetails fragment
   * spread into the same object as __typename.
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
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<CashBack> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public CashBack map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CashBack(__typename, fragments);
      }
    }

    /**
     * Holds the required CashBackFixedDetails; a null fragment fails construction.
     */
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
         * Fragment entry keyed on __typename; its ObjectReader delegates to one
         * CashBackFixedDetails.Mapper reused across calls.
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

/*
 * Holds one offer-share content feed item read from a GraphQL response, and can write it back out.
 * Mapper reads each field by its index in $responseFields and passes the analytics entries,
 * cashBack and offerLogo to their own nested mappers. It then builds an immutable value through
 * the constructor, which decides which fields may be null. The marshaller walks the same array in
 * the same order, so an index in $responseFields is the shared key between reading and writing.
 * Each nested type wraps a single named fragment whose fields sit at the same object level as its
 * __typename, not in a child object.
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

public class ContentFeedItemOfferShare implements GraphqlFragment {
  /**
   * Query text for this fragment. It spreads analyticPropertyDetails, cashBackRepresentableDetails
   * and imageDetails, so any GraphQL document that includes this text must also carry those
   * fragment definitions. The selection here must stay in step with $responseFields below.
   */
  public static final String FRAGMENT_DEFINITION = "fragment contentFeedItemOfferShare on ContentFeedItemOfferShare {\n"
      + "  __typename\n"
      + "  id\n"
      + "  analytics {\n"
      + "    __typename\n"
      + "    ... analyticPropertyDetails\n"
      + "  }\n"
      + "  cashBack {\n"
      + "    __typename\n"
      + "    ... cashBackRepresentableDetails\n"
      + "  }\n"
      + "  shareText\n"
      + "  buttonTitle\n"
      + "  offerLogo {\n"
      + "    __typename\n"
      + "    ... imageDetails\n"
      + "  }\n"
      + "  offerId\n"
      + "  offerName\n"
      + "}";

  /**
   * One entry per selected field, in the same order as the fragment text. The boolean argument
   * marks a field as optional, so only analytics and offerLogo may be absent. The mapper and the
   * marshaller both address fields by index, so inserting or reordering an entry means updating
   * every index used below.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("analytics", "analytics", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("cashBack", "cashBack", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("shareText", "shareText", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("buttonTitle", "buttonTitle", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("offerLogo", "offerLogo", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("offerId", "offerId", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("offerName", "offerName", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String id;

  /**
   * Stored exactly as passed to the constructor, with no copy, so later changes to the caller's
   * list show through analytics(); null when the response has no analytics.
   */
  final List<Analytic> analytics;

  final CashBack cashBack;

  final String shareText;

  final String buttonTitle;

  final OfferLogo offerLogo;

  final String offerId;

  final String offerName;

  /**
   * Every required field goes through Utils.checkNotNull, which fails with the quoted message. A
   * response that arrives without cashBack therefore fails here rather than on first use.
   * analytics and offerLogo are stored unchecked because $responseFields marks them optional.
   */
  public ContentFeedItemOfferShare(String __typename, String id, List<Analytic> analytics, CashBack cashBack, String shareText, String buttonTitle, OfferLogo offerLogo, String offerId, String offerName) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.analytics = analytics;
    this.cashBack = Utils.checkNotNull(cashBack, "cashBack == null");
    this.shareText = Utils.checkNotNull(shareText, "shareText == null");
    this.buttonTitle = Utils.checkNotNull(buttonTitle, "buttonTitle == null");
    this.offerLogo = offerLogo;
    this.offerId = Utils.checkNotNull(offerId, "offerId == null");
    this.offerName = Utils.checkNotNull(offerName, "offerName == null");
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

  public CashBack cashBack() {
    return this.cashBack;
  }

  public String shareText() {
    return this.shareText;
  }

  public String buttonTitle() {
    return this.buttonTitle;
  }

  public OfferLogo offerLogo() {
    return this.offerLogo;
  }

  public String offerId() {
    return this.offerId;
  }

  public String offerName() {
    return this.offerName;
  }

  /**
   * Returns a fresh callback on each call. It writes the fields in the same index order the Mapper
   * reads, so a value that is read and then marshalled keeps its field order.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // Index 1 was built with forCustomType and CustomType.ID, which is why the cast to
        // CustomTypeField holds and writeCustom is used instead of writeString.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        // The raw List the writer hands back is cast to the element type stored in analytics. Each
        // element then writes itself as a nested object through its own marshaller.
        writer.writeList($responseFields[2], analytics, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Analytic $item : (List<Analytic>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        // cashBack is required and never null after construction, so it is used directly.
        // offerLogo may be null, so three lines down it is guarded and written as null when
        // absent.
        writer.writeObject($responseFields[3], cashBack.marshaller());
        writer.writeString($responseFields[4], shareText);
        writer.writeString($responseFields[5], buttonTitle);
        writer.writeObject($responseFields[6], offerLogo != null ? offerLogo.marshaller() : null);
        writer.writeString($responseFields[7], offerId);
        writer.writeString($responseFields[8], offerName);
      }
    };
  }

  /**
   * Turns a ResponseReader positioned on this fragment's object into a ContentFeedItemOfferShare.
   * The three nested mappers are created once per Mapper and reused for every object and list
   * element that this Mapper reads.
   */
  public static final class Mapper implements ResponseFieldMapper<ContentFeedItemOfferShare> {
    final Analytic.Mapper analyticsFieldMapper = new Analytic.Mapper();

    final CashBack.Mapper cashBackFieldMapper = new CashBack.Mapper();

    final OfferLogo.Mapper offerLogoFieldMapper = new OfferLogo.Mapper();

    @Override
    public ContentFeedItemOfferShare map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      // The list reader runs once per element. For an analytics array of two entries, the shared
      // analyticsFieldMapper is called twice and a two-element list results.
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
      // The ObjectReader receives a reader scoped to the cashBack object, which is what
      // CashBack.Mapper.map expects.
      final CashBack cashBack = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<CashBack>() {
        @Override
        public CashBack read(ResponseReader reader) {
          return cashBackFieldMapper.map(reader);
        }
      });
      final String shareText = reader.readString($responseFields[4]);
      final String buttonTitle = reader.readString($responseFields[5]);
      // offerLogo is read the same way as cashBack. Because the constructor does not check it, a
      // null result is kept as is.
      final OfferLogo offerLogo = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<OfferLogo>() {
        @Override
        public OfferLogo read(ResponseReader reader) {
          return offerLogoFieldMapper.map(reader);
        }
      });
      final String offerId = reader.readString($responseFields[7]);
      final String offerName = reader.readString($responseFields[8]);
      // All reads finish before construction, so the constructor's null checks run once, over the
      // complete set of values.
      return new ContentFeedItemOfferShare(__typename, id, analytics, cashBack, shareText, buttonTitle, offerLogo, offerId, offerName);
    }
  }

  /**
   * One element of the analytics list. It keeps the object's __typename and puts the
   * analyticPropertyDetails fragment in Fragments rather than in direct fields.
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
     * Writes __typename and then lets Fragments write into this same writer. The fragment's fields
     * therefore land beside __typename in one object, not inside a nested object.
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

    public static final class Mapper implements ResponseFieldMapper<Analytic> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Analytic map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragments mapper gets this same reader, not a child reader, so the fragment's fields
        // are read from the Analytic object itself.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Analytic(__typename, fragments);
      }
    }

    /**
     * Wraps the analyticPropertyDetails fragment. Its constructor rejects null, so every Analytic
     * built here carries one.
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
         * The fragment has no response key of its own. This entry points readFragment at the
         * enclosing object's __typename.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AnalyticPropertyDetails.Mapper analyticPropertyDetailsFieldMapper = new AnalyticPropertyDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The reader here belongs to the enclosing Analytic, so AnalyticPropertyDetails.Mapper
          // reads its fields from that object.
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
   * The required cashBack object. It has the same shape as Analytic but wraps the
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
          // The fragment's fields are written after __typename into the same writer, which mirrors
          // how Mapper reads them from the same reader.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<CashBack> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public CashBack map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is handed to the fragments mapper, so cashBackRepresentableDetails is
        // read from the cashBack object itself.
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
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final CashBackRepresentableDetails.Mapper cashBackRepresentableDetailsFieldMapper = new CashBackRepresentableDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment hands the enclosing cashBack reader to
          // CashBackRepresentableDetails.Mapper. A null result would fail in the Fragments
          // constructor.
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
   * The optional offerLogo object. It pairs __typename with the imageDetails fragment; when the
   * response omits the logo, no OfferLogo is built at all.
   */
  public static class OfferLogo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public OfferLogo(String __typename, Fragments fragments) {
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
          // Writes the imageDetails fields into the same writer as __typename, keeping the object
          // flat.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<OfferLogo> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public OfferLogo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reading the fragment from this same reader keeps __typename and imageDetails at one
        // object level.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new OfferLogo(__typename, fragments);
      }
    }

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
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ImageDetails.Mapper imageDetailsFieldMapper = new ImageDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // A null result from imageDetailsFieldMapper fails in the Fragments constructor, so an
          // OfferLogo that exists always carries its imageDetails.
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
}

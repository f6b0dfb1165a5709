/*
 * Holds one parsed ContentFeedItemInlineOffer result of the contentFeedItemInlineOfferDetails
 * GraphQL fragment and converts it both ways between the Apollo response reader and writer and
 * plain Java objects. Mapper.map reads the top-level fields by their position in $responseFields
 * and hands each nested object to a child mapper. marshaller() walks the same fields in the same
 * order to write them back out. The nested classes Analytic, MoreInfo, ActionButton and Offer
 * share one shape: a __typename string plus a Fragments holder whose single member is another
 * fragment type, parsed from the same JSON object. Instances are immutable once built, and the
 * constructors decide which fields must be present.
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

/**
 * After construction __typename, id, title and offer are never null and instant always has a
 * value; analytics, description, moreInfo and actionButton may be null, so callers have to check
 * them.
 */
public class ContentFeedItemInlineOfferDetails implements GraphqlFragment {
  /**
   * GraphQL selection text for this fragment. Each nested object selects __typename and spreads
   * another named fragment, which is why each matching nested class keeps __typename beside a
   * Fragments holder. The top-level names here line up with the entries of $responseFields.
   */
  public static final String FRAGMENT_DEFINITION = "fragment contentFeedItemInlineOfferDetails on ContentFeedItemInlineOffer {\n"
      + "  __typename\n"
      + "  id\n"
      + "  analytics {\n"
      + "    __typename\n"
      + "    ... analyticPropertyDetails\n"
      + "  }\n"
      + "  title\n"
      + "  description\n"
      + "  moreInfo {\n"
      + "    __typename\n"
      + "    ... offerMoreInfoDetails\n"
      + "  }\n"
      + "  actionButton {\n"
      + "    __typename\n"
      + "    ... iconActionButtonDetails\n"
      + "  }\n"
      + "  offer {\n"
      + "    __typename\n"
      + "    ... offerRepresentableDetails\n"
      + "  }\n"
      + "  instant\n"
      + "}";

  /**
   * Field descriptors shared by marshaller() and Mapper.map, which both address them by position:
   * 0 __typename, 1 id, 2 analytics, 3 title, 4 description, 5 moreInfo, 6 actionButton, 7 offer,
   * 8 instant. The fourth argument marks a field optional, and the true entries (analytics,
   * description, moreInfo, actionButton) are exactly the arguments the constructor accepts as
   * null. Reordering entries without updating every index would pair values with the wrong field.
   * Entry 1 must stay the custom ID field because both sides cast it to CustomTypeField.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("analytics", "analytics", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("moreInfo", "moreInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("actionButton", "actionButton", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("offer", "offer", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("instant", "instant", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String id;

  /**
   * Null when the response carries no analytics list; otherwise it is the same list reference the
   * constructor received, not a copy.
   */
  final List<Analytic> analytics;

  final String title;

  final String description;

  final MoreInfo moreInfo;

  final ActionButton actionButton;

  final Offer offer;

  /**
   * A primitive, so unlike the object fields it has no absent state; its descriptor is marked
   * non-optional to match.
   */
  final boolean instant;

  /**
   * Required arguments go through Utils.checkNotNull, which throws with the quoted message. A
   * response missing __typename, id, title or offer therefore fails here rather than later in an
   * accessor. The optional arguments are assigned unchecked.
   */
  public ContentFeedItemInlineOfferDetails(String __typename, String id, List<Analytic> analytics, String title, String description, MoreInfo moreInfo, ActionButton actionButton, Offer offer, boolean instant) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.analytics = analytics;
    this.title = Utils.checkNotNull(title, "title == null");
    this.description = description;
    this.moreInfo = moreInfo;
    this.actionButton = actionButton;
    this.offer = Utils.checkNotNull(offer, "offer == null");
    this.instant = instant;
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

  public String description() {
    return this.description;
  }

  public MoreInfo moreInfo() {
    return this.moreInfo;
  }

  public ActionButton actionButton() {
    return this.actionButton;
  }

  public Offer offer() {
    return this.offer;
  }

  public boolean instant() {
    return this.instant;
  }

  /**
   * Builds a fresh marshaller on each call. It reads the final fields only when marshal runs, so
   * it can be invoked repeatedly and always writes the same values, in the order that Mapper.map
   * reads them.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        // Each Analytic is written through its own marshaller, which emits the element's
        // __typename and then its fragment's fields into the same list item.
        writer.writeList($responseFields[2], analytics, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Analytic $item : (List<Analytic>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeString($responseFields[3], title);
        writer.writeString($responseFields[4], description);
        // Optional objects are written as null instead of calling marshaller() on them, which
        // would throw a NullPointerException when the field was absent.
        writer.writeObject($responseFields[5], moreInfo != null ? moreInfo.marshaller() : null);
        writer.writeObject($responseFields[6], actionButton != null ? actionButton.marshaller() : null);
        // No null guard is needed: the constructor rejected a null offer, so offer.marshaller()
        // can always be called.
        writer.writeObject($responseFields[7], offer.marshaller());
        writer.writeBoolean($responseFields[8], instant);
      }
    };
  }

  /**
   * Parses a response object into a ContentFeedItemInlineOfferDetails. The four child mappers are
   * created once along with this Mapper and are reused for every nested object and every analytics
   * element it reads.
   */
  public static final class Mapper implements ResponseFieldMapper<ContentFeedItemInlineOfferDetails> {
    final Analytic.Mapper analyticsFieldMapper = new Analytic.Mapper();

    final MoreInfo.Mapper moreInfoFieldMapper = new MoreInfo.Mapper();

    final ActionButton.Mapper actionButtonFieldMapper = new ActionButton.Mapper();

    final Offer.Mapper offerFieldMapper = new Offer.Mapper();

    @Override
    public ContentFeedItemInlineOfferDetails map(ResponseReader reader) {
      // Fields are read in descriptor order, 0 through 8. A null read for any required field is
      // rejected by the constructor call at the end of map.
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      // The list reader runs once per element. Each element is opened as a nested object and
      // parsed by the shared analyticsFieldMapper, giving one Analytic per entry of the response
      // list.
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
      final String description = reader.readString($responseFields[4]);
      final MoreInfo moreInfo = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<MoreInfo>() {
        @Override
        public MoreInfo read(ResponseReader reader) {
          return moreInfoFieldMapper.map(reader);
        }
      });
      final ActionButton actionButton = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<ActionButton>() {
        @Override
        public ActionButton read(ResponseReader reader) {
          return actionButtonFieldMapper.map(reader);
        }
      });
      // Parsed with the same nested-object pattern as moreInfo and actionButton, but offer is
      // required, so a null result here makes the constructor throw.
      final Offer offer = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Offer>() {
        @Override
        public Offer read(ResponseReader reader) {
          return offerFieldMapper.map(reader);
        }
      });
      // readBoolean yields a Boolean that is unboxed into a primitive here, so a null value would
      // throw at this line.
      final boolean instant = reader.readBoolean($responseFields[8]);
      return new ContentFeedItemInlineOfferDetails(__typename, id, analytics, title, description, moreInfo, actionButton, offer, instant);
    }
  }

  /**
   * One element of the analytics list: the element's __typename plus a Fragments holder carrying
   * the analyticPropertyDetails fragment parsed from the same JSON object. Both parts are
   * required.
   */
  public static class Analytic {
    /**
     * Shadows the outer $responseFields inside Analytic and its Mapper, so index 0 here is the
     * element's own __typename, not the feed item's.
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
          // The fragment's fields are written after __typename into the same writer, so they
          // appear flat beside __typename rather than under a child object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Reads __typename and then hands the very same reader on to the Fragments mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Analytic> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Analytic map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passing this reader, not a nested one, lets the fragment read its fields from the same
        // object that held __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Analytic(__typename, fragments);
      }
    }

    /**
     * Holder for the fragments spread into an Analytic; there is only one,
     * analyticPropertyDetails, and it is required.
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
         * Fragment descriptor keyed on __typename with an empty condition list. It is read through
         * readFragment rather than as a plain string.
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
          // A null result from readFragment makes this constructor throw, so every Analytic that
          // reaches callers carries its fragment.
          return new Fragments(analyticPropertyDetails);
        }
      }
    }
  }

  /**
   * The optional moreInfo object, built the same way as Analytic: a __typename plus a required
   * offerMoreInfoDetails fragment read from the same object.
   */
  public static class MoreInfo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public MoreInfo(String __typename, Fragments fragments) {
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
          // Writes the offerMoreInfoDetails fields flat after __typename, mirroring how
          // MoreInfo.Mapper.map reads them from one reader.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<MoreInfo> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public MoreInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new MoreInfo(__typename, fragments);
      }
    }

    public static class Fragments {
      final OfferMoreInfoDetails offerMoreInfoDetails;

      public Fragments(OfferMoreInfoDetails offerMoreInfoDetails) {
        this.offerMoreInfoDetails = Utils.checkNotNull(offerMoreInfoDetails, "offerMoreInfoDetails == null");
      }

      public OfferMoreInfoDetails offerMoreInfoDetails() {
        return this.offerMoreInfoDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(offerMoreInfoDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final OfferMoreInfoDetails.Mapper offerMoreInfoDetailsFieldMapper = new OfferMoreInfoDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Delegates parsing to offerMoreInfoDetailsFieldMapper, which is created once per
          // Fragments.Mapper and reused.
          final OfferMoreInfoDetails offerMoreInfoDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<OfferMoreInfoDetails>() {
            @Override
            public OfferMoreInfoDetails read(ResponseReader reader) {
              return offerMoreInfoDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(offerMoreInfoDetails);
        }
      }
    }
  }

  /**
   * The optional actionButton object, with the same typename-plus-fragment structure; here the
   * fragment is iconActionButtonDetails.
   */
  public static class ActionButton {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public ActionButton(String __typename, Fragments fragments) {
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

    public static final class Mapper implements ResponseFieldMapper<ActionButton> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public ActionButton map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Uses the same reader as the __typename read above, so the icon button fragment reads
        // sibling fields of that object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new ActionButton(__typename, fragments);
      }
    }

    public static class Fragments {
      final IconActionButtonDetails iconActionButtonDetails;

      public Fragments(IconActionButtonDetails iconActionButtonDetails) {
        this.iconActionButtonDetails = Utils.checkNotNull(iconActionButtonDetails, "iconActionButtonDetails == null");
      }

      public IconActionButtonDetails iconActionButtonDetails() {
        return this.iconActionButtonDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(iconActionButtonDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final IconActionButtonDetails.Mapper iconActionButtonDetailsFieldMapper = new IconActionButtonDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final IconActionButtonDetails iconActionButtonDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<IconActionButtonDetails>() {
            @Override
            public IconActionButtonDetails read(ResponseReader reader) {
              return iconActionButtonDetailsFieldMapper.map(reader);
            }
          });
          // Throws if readFragment produced no iconActionButtonDetails, so an ActionButton never
          // exists without its fragment.
          return new Fragments(iconActionButtonDetails);
        }
      }
    }
  }

  /**
   * The required offer object, with the same structure and an offerRepresentableDetails fragment.
   * It is the only nested object whose absence the outer constructor refuses.
   */
  public static class Offer {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Offer(String __typename, Fragments fragments) {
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

    public static final class Mapper implements ResponseFieldMapper<Offer> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Offer map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Offer(__typename, fragments);
      }
    }

    public static class Fragments {
      final OfferRepresentableDetails offerRepresentableDetails;

      public Fragments(OfferRepresentableDetails offerRepresentableDetails) {
        this.offerRepresentableDetails = Utils.checkNotNull(offerRepresentableDetails, "offerRepresentableDetails == null");
      }

      public OfferRepresentableDetails offerRepresentableDetails() {
        return this.offerRepresentableDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // All offer fields beyond __typename come from the offerRepresentableDetails
            // marshaller, written into the same writer.
            writer.writeFragment(offerRepresentableDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final OfferRepresentableDetails.Mapper offerRepresentableDetailsFieldMapper = new OfferRepresentableDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final OfferRepresentableDetails offerRepresentableDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<OfferRepresentableDetails>() {
            @Override
            public OfferRepresentableDetails read(ResponseReader reader) {
              return offerRepresentableDetailsFieldMapper.map(reader);
            }
          });
          // Throws if readFragment produced no offerRepresentableDetails; that in turn stops the
          // whole feed item from being built, since offer is required.
          return new Fragments(offerRepresentableDetails);
        }
      }
    }
  }
}

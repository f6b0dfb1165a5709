/*
 * Reads one card entry of a content feed from a GraphQL response and writes it back in the same
 * shape. Mapper.map reads the eleven top-level fields in table order and uses nested Mappers for
 * the analytics list, URL action, descriptor, image and button payload. Most nested types read
 * __typename and then pass the same reader to a Fragments.Mapper, which builds the spread fragment
 * class. The descriptor is polymorphic: Descriptor.Mapper tries two type-conditioned fragments in
 * turn and falls back to a bare variant that holds only __typename. marshaller() writes the fields
 * back in the same order and writes null for optional objects that are absent.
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
import java.util.List;

/**
 * Immutable after mapping: every field is final and is set only in the constructor.
 */
public class ContentFeedItemCardDetails implements GraphqlFragment {
  /**
   * Query text. The descriptor selection uses inline fragments on FeedItemPill and
   * ContentFeedItemCardStringDescriptor, which become AsFeedItemPill and
   * AsContentFeedItemCardStringDescriptor below. The other spreads name the fragment classes that
   * the Fragments holders carry.
   */
  public static final String FRAGMENT_DEFINITION = "fragment contentFeedItemCardDetails on ContentFeedItemCard {\n"
      + "  __typename\n"
      + "  id\n"
      + "  analytics {\n"
      + "    __typename\n"
      + "    ... analyticPropertyDetails\n"
      + "  }\n"
      + "  title\n"
      + "  subtitle\n"
      + "  tertiaryTitle\n"
      + "  urlAction {\n"
      + "    __typename\n"
      + "    ...urlActionDetails\n"
      + "  }\n"
      + "  isInstantOffer\n"
      + "  descriptor {\n"
      + "    __typename\n"
      + "    ... on FeedItemPill {\n"
      + "      ... feedItemPillDetails\n"
      + "    }\n"
      + "    ... on ContentFeedItemCardStringDescriptor {\n"
      + "      text\n"
      + "    }\n"
      + "  }\n"
      + "  cardImage {\n"
      + "    __typename\n"
      + "    ... imageDetails\n"
      + "  }\n"
      + "  buttonImpressionPayload {\n"
      + "    __typename\n"
      + "    ... buttonImpressionPayloadDetails\n"
      + "  }\n"
      + "}";

  /**
   * Descriptors indexed 0 to 10. marshal and map use the indices directly, so the table, both
   * methods and the constructor's parameter order must change together. The nullable entries (flag
   * true) are analytics 2, subtitle 4, tertiaryTitle 5, urlAction 6 and buttonImpressionPayload
   * 10, and these are exactly the reference parameters the constructor stores without
   * checkNotNull. isInstantOffer (7) is read with forBoolean and kept as a primitive.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("analytics", "analytics", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("tertiaryTitle", "tertiaryTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("urlAction", "urlAction", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isInstantOffer", "isInstantOffer", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("descriptor", "descriptor", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("cardImage", "cardImage", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("buttonImpressionPayload", "buttonImpressionPayload", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Concrete GraphQL type name; never null after construction.
   */
  final String __typename;

  /**
   * Custom ID scalar value in string form.
   */
  final String id;

  /**
   * Optional; may be null. The list is stored by reference.
   */
  final List<Analytic> analytics;

  /**
   * Required display text; subtitle and tertiaryTitle below are optional and may be null.
   */
  final String title;

  final String subtitle;

  final String tertiaryTitle;

  final UrlAction urlAction;

  /**
   * Primitive, so it always has a value; entry 7 declares the field non-null.
   */
  final boolean isInstantOffer;

  /**
   * When built by Mapper, this is always one of the three Descriptor implementations below.
   */
  final Descriptor descriptor;

  /**
   * Required image wrapper.
   */
  final CardImage cardImage;

  /**
   * Optional; null when the response carries none.
   */
  final ButtonImpressionPayload buttonImpressionPayload;

  /**
   * Five required references go through checkNotNull, which throws NullPointerException with the
   * given message. The other five references are stored as passed and may be null. isInstantOffer
   * needs no check because it is a primitive.
   */
  public ContentFeedItemCardDetails(String __typename, String id, List<Analytic> analytics, String title, String subtitle, String tertiaryTitle, UrlAction urlAction, boolean isInstantOffer, Descriptor descriptor, CardImage cardImage, ButtonImpressionPayload buttonImpressionPayload) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.analytics = analytics;
    this.title = Utils.checkNotNull(title, "title == null");
    this.subtitle = subtitle;
    this.tertiaryTitle = tertiaryTitle;
    this.urlAction = urlAction;
    this.isInstantOffer = isInstantOffer;
    this.descriptor = Utils.checkNotNull(descriptor, "descriptor == null");
    this.cardImage = Utils.checkNotNull(cardImage, "cardImage == null");
    this.buttonImpressionPayload = buttonImpressionPayload;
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

  public String subtitle() {
    return this.subtitle;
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

  public Descriptor descriptor() {
    return this.descriptor;
  }

  public CardImage cardImage() {
    return this.cardImage;
  }

  public ButtonImpressionPayload buttonImpressionPayload() {
    return this.buttonImpressionPayload;
  }

  /**
   * Returns a fresh marshaller over this instance that writes entries 0 to 10 in order.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        // Each analytics element is written as an object by its own marshaller.
        writer.writeList($responseFields[2], analytics, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Analytic $item : (List<Analytic>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeString($responseFields[3], title);
        writer.writeString($responseFields[4], subtitle);
        writer.writeString($responseFields[5], tertiaryTitle);
        // Optional objects are written as null when absent instead of being dereferenced;
        // buttonImpressionPayload at index 10 is handled the same way.
        writer.writeObject($responseFields[6], urlAction != null ? urlAction.marshaller() : null);
        writer.writeBoolean($responseFields[7], isInstantOffer);
        // The descriptor delegates to whichever Descriptor implementation was mapped, so only the
        // fields of that variant are written.
        writer.writeObject($responseFields[8], descriptor.marshaller());
        writer.writeObject($responseFields[9], cardImage.marshaller());
        writer.writeObject($responseFields[10], buttonImpressionPayload != null ? buttonImpressionPayload.marshaller() : null);
      }
    };
  }

  /**
   * Builds an instance from a reader positioned on a card object. The five nested mappers are
   * created once per Mapper and reused for every call and every list element.
   */
  public static final class Mapper implements ResponseFieldMapper<ContentFeedItemCardDetails> {
    final Analytic.Mapper analyticsFieldMapper = new Analytic.Mapper();

    final UrlAction.Mapper urlActionFieldMapper = new UrlAction.Mapper();

    final Descriptor.Mapper descriptorFieldMapper = new Descriptor.Mapper();

    final CardImage.Mapper cardImageFieldMapper = new CardImage.Mapper();

    final ButtonImpressionPayload.Mapper buttonImpressionPayloadFieldMapper = new ButtonImpressionPayload.Mapper();

    @Override
    public ContentFeedItemCardDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The cast is valid because entry 1 was built with forCustomType.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      // Elements are read as objects and mapped by the shared analyticsFieldMapper. The result
      // goes to the constructor unchecked, since analytics is optional.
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
      // subtitle and tertiaryTitle are nullable strings and pass to the constructor as they were
      // read.
      final String subtitle = reader.readString($responseFields[4]);
      final String tertiaryTitle = reader.readString($responseFields[5]);
      final UrlAction urlAction = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<UrlAction>() {
        @Override
        public UrlAction read(ResponseReader reader) {
          return urlActionFieldMapper.map(reader);
        }
      });
      // The value is unboxed into a primitive; entry 7 marks the field non-null.
      final boolean isInstantOffer = reader.readBoolean($responseFields[7]);
      // The nested reader goes to Descriptor.Mapper, which decides from the object's type which
      // variant to build.
      final Descriptor descriptor = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Descriptor>() {
        @Override
        public Descriptor read(ResponseReader reader) {
          return descriptorFieldMapper.map(reader);
        }
      });
      final CardImage cardImage = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<CardImage>() {
        @Override
        public CardImage read(ResponseReader reader) {
          return cardImageFieldMapper.map(reader);
        }
      });
      final ButtonImpressionPayload buttonImpressionPayload = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<ButtonImpressionPayload>() {
        @Override
        public ButtonImpressionPayload read(ResponseReader reader) {
          return buttonImpressionPayloadFieldMapper.map(reader);
        }
      });
      // Arguments are passed in constructor order; any required value read as null throws here.
      return new ContentFeedItemCardDetails(__typename, id, analytics, title, subtitle, tertiaryTitle, urlAction, isInstantOffer, descriptor, cardImage, buttonImpressionPayload);
    }
  }

  /**
   * Analytics list element, built exactly like ContentFeedItemCalloutDetails.Analytic but as a
   * separate type, so the two are not interchangeable.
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment is written into the element's own object, beside __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Analytic> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Analytic map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Analytic(__typename, fragments);
      }
    }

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
   * Optional link action with the same shape as the callout's UrlAction, but a distinct class.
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
        // Same reader, so the urlActionDetails fragment reads from this object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UrlAction(__typename, fragments);
      }
    }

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
   * Common view of the three descriptor variants. Every variant exposes __typename and can marshal
   * itself. Data specific to one variant, such as text, is reached only through its concrete
   * class.
   */
  public interface Descriptor {
    String __typename();

    ResponseFieldMarshaller marshaller();

    /**
     * Chooses the variant for one descriptor object. Type-conditioned fragments are tried in a
     * fixed order: FeedItemPill first, then ContentFeedItemCardStringDescriptor, and any other
     * type falls back to AsContentFeedItemCardDescriptor. The result is never null, because the
     * fallback either builds an object or its constructor throws.
     */
    final class Mapper implements ResponseFieldMapper<Descriptor> {
      /**
       * Both entries are keyed on __typename. Each type condition lists the one concrete type its
       * fragment applies to, and readFragment yields null when the object's type is not in that
       * list.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"FeedItemPill"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemCardStringDescriptor"})))
      };

      /**
       * The three variant mappers are built once and kept for every map call.
       */
      final AsFeedItemPill.Mapper asFeedItemPillFieldMapper = new AsFeedItemPill.Mapper();

      final AsContentFeedItemCardStringDescriptor.Mapper asContentFeedItemCardStringDescriptorFieldMapper = new AsContentFeedItemCardStringDescriptor.Mapper();

      final AsContentFeedItemCardDescriptor.Mapper asContentFeedItemCardDescriptorFieldMapper = new AsContentFeedItemCardDescriptor.Mapper();

      @Override
      public Descriptor map(ResponseReader reader) {
        // Example: for an object whose __typename is ContentFeedItemCardStringDescriptor, this
        // read yields null; the second read then matches, maps __typename and text, and that
        // result is returned. For a FeedItemPill, this read returns at once and the second is
        // never attempted.
        final AsFeedItemPill asFeedItemPill = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsFeedItemPill>() {
          @Override
          public AsFeedItemPill read(ResponseReader reader) {
            return asFeedItemPillFieldMapper.map(reader);
          }
        });
        if (asFeedItemPill != null) {
          return asFeedItemPill;
        }
        final AsContentFeedItemCardStringDescriptor asContentFeedItemCardStringDescriptor = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AsContentFeedItemCardStringDescriptor>() {
          @Override
          public AsContentFeedItemCardStringDescriptor read(ResponseReader reader) {
            return asContentFeedItemCardStringDescriptorFieldMapper.map(reader);
          }
        });
        // A matching string descriptor ends the search before the fallback is reached.
        if (asContentFeedItemCardStringDescriptor != null) {
          return asContentFeedItemCardStringDescriptor;
        }
        // Reached only when neither condition matched. The fallback reads just __typename from the
        // same reader, so an unrecognised descriptor type still produces an object rather than
        // null.
        return asContentFeedItemCardDescriptorFieldMapper.map(reader);
      }
    }
  }

  /**
   * Pill variant: its __typename plus the feedItemPillDetails fragment, read from the same object
   * in the usual two steps.
   */
  public static class AsFeedItemPill implements Descriptor {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public AsFeedItemPill(String __typename, Fragments fragments) {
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
          // The fragment's fields are written into the descriptor's own object, beside __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsFeedItemPill> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsFeedItemPill map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed on, so the pill fragment reads from the descriptor object
        // itself.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsFeedItemPill(__typename, fragments);
      }
    }

    public static class Fragments {
      final FeedItemPillDetails feedItemPillDetails;

      public Fragments(FeedItemPillDetails feedItemPillDetails) {
        this.feedItemPillDetails = Utils.checkNotNull(feedItemPillDetails, "feedItemPillDetails == null");
      }

      public FeedItemPillDetails feedItemPillDetails() {
        return this.feedItemPillDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(feedItemPillDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Unconditioned entry: this mapper runs only after the parent has already matched
         * FeedItemPill, so the fragment is read directly.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final FeedItemPillDetails.Mapper feedItemPillDetailsFieldMapper = new FeedItemPillDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final FeedItemPillDetails feedItemPillDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<FeedItemPillDetails>() {
            @Override
            public FeedItemPillDetails read(ResponseReader reader) {
              return feedItemPillDetailsFieldMapper.map(reader);
            }
          });
          // A null fragment makes the constructor throw.
          return new Fragments(feedItemPillDetails);
        }
      }
    }
  }

  /**
   * String variant: it carries its text inline rather than through a fragment, so it has no
   * Fragments holder.
   */
  public static class AsContentFeedItemCardStringDescriptor implements Descriptor {
    /**
     * Both entries are required; the Mapper reads them as indices 0 and 1.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("text", "text", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String text;

    public AsContentFeedItemCardStringDescriptor(String __typename, String text) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // text is required, so a descriptor of this type without it fails here.
      this.text = Utils.checkNotNull(text, "text == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String text() {
      return this.text;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], text);
        }
      };
    }

    /**
     * Has no nested mappers; it reads two strings straight from the reader.
     */
    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemCardStringDescriptor> {
      @Override
      public AsContentFeedItemCardStringDescriptor map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String text = reader.readString($responseFields[1]);
        return new AsContentFeedItemCardStringDescriptor(__typename, text);
      }
    }
  }

  /**
   * Fallback variant for descriptor types that match neither condition. It keeps only the type
   * name, which is enough to marshal it back.
   */
  public static class AsContentFeedItemCardDescriptor implements Descriptor {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    public AsContentFeedItemCardDescriptor(String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Only __typename is written, since no other field was read for this variant.
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemCardDescriptor> {
      @Override
      public AsContentFeedItemCardDescriptor map(ResponseReader reader) {
        // Reads from the same reader Descriptor.Mapper was given, after both fragment reads
        // returned null.
        final String __typename = reader.readString($responseFields[0]);
        return new AsContentFeedItemCardDescriptor(__typename);
      }
    }
  }

  /**
   * Required card image: its __typename plus the imageDetails fragment, read and written in the
   * usual two steps.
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
          // The image fragment is written into this object, beside __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<CardImage> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public CardImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same reader, so imageDetails reads from the image object itself.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CardImage(__typename, fragments);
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
        /**
         * Unconditioned entry, so the image fragment is read for any concrete type.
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
   * Optional button payload wrapper: its __typename plus the buttonImpressionPayloadDetails
   * fragment. The parent writes null when no instance exists.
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
          // The payload fragment is written into this object, after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<ButtonImpressionPayload> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public ButtonImpressionPayload map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed on, so the fragment reads from this payload object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new ButtonImpressionPayload(__typename, fragments);
      }
    }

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
         * Unconditioned fragment entry, read for any concrete type of the payload.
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
          // A null fragment makes the constructor throw NullPointerException.
          return new Fragments(buttonImpressionPayloadDetails);
        }
      }
    }
  }
}

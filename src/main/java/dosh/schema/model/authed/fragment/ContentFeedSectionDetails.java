/*
 * Models one GraphQL content-feed section as immutable Java objects and converts them to and from
 * Apollo's response reader and writer. Reading starts in ContentFeedSectionDetails.Mapper, which
 * picks the Standard, Timed or plain section class by trying type conditions in a fixed order.
 * Each section mapper then reads its fields by index from its own $responseFields array and hands
 * nested objects (layout, fallback layout, button, content, analytics, and for Standard the pill,
 * icon and title action) to their mappers, which in turn read the spread fragment through that
 * fragment's mapper. Writing runs the other way through each class's marshaller(). In every class
 * the descriptor array, the read steps and the write steps share one index order, so the three
 * must change together.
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
 * Common view of every section variant. Only fields selected directly on ContentFeedSection appear
 * here, so pill, titleIconBase64, titleAction and expiration can only be reached by testing a
 * value with instanceof and casting it to AsContentFeedSectionStandard or
 * AsContentFeedSectionTimed.
 */
public interface ContentFeedSectionDetails extends GraphqlFragment {
  /**
   * Query text for the fragment. Its selection mirrors the $responseFields arrays of the three
   * section classes, so a new field here needs a descriptor, constructor parameter, accessor, read
   * step and write step in each variant it applies to. Layout is selected under an inline type
   * condition while fallbackLayout spreads its fragment unconditionally, which is why Layout is an
   * interface with two classes and FallbackLayout is a single class that always carries the
   * fragment. The two type-conditioned blocks at the end are the source of the extra fields on the
   * Standard and Timed variants.
   */
  String FRAGMENT_DEFINITION = "fragment contentFeedSectionDetails on ContentFeedSection {\n"
      + "  __typename\n"
      + "  id\n"
      + "  layout {\n"
      + "    __typename\n"
      + "    ... on ContentFeedSectionLayoutBasic {\n"
      + "      ... contentFeedSectionLayoutBasicDetails\n"
      + "    }\n"
      + "  }\n"
      + "  fallbackLayout {\n"
      + "    __typename\n"
      + "    ... contentFeedSectionLayoutBasicDetails\n"
      + "  }\n"
      + "  title\n"
      + "  description\n"
      + "  button {\n"
      + "    __typename\n"
      + "    ... urlActionButtonDetails\n"
      + "  }\n"
      + "  canFallbackToInterface\n"
      + "  includeSeparator\n"
      + "  content {\n"
      + "    __typename\n"
      + "    ... contentFeedSectionContentDetails\n"
      + "  }\n"
      + "  analytics {\n"
      + "    __typename\n"
      + "    ... analyticPropertyDetails\n"
      + "  }\n"
      + "  shouldAutoScroll\n"
      + "  showsExpiredItems\n"
      + "  ... on ContentFeedSectionStandard {\n"
      + "    id\n"
      + "    pill {\n"
      + "      __typename\n"
      + "      ... contentFeedSectionPillDetails\n"
      + "    }\n"
      + "    titleIconBase64 {\n"
      + "      __typename\n"
      + "      ... base64ImageDetails\n"
      + "    }\n"
      + "    titleAction {\n"
      + "      __typename\n"
      + "      ... urlActionDetails\n"
      + "    }\n"
      + "  }\n"
      + "  ... on ContentFeedSectionTimed {\n"
      + "    expiration\n"
      + "  }\n"
      + "}";

  /**
   * Concrete GraphQL type name read from the response. Variant choice never compares this string;
   * it is decided by the type conditions in Mapper.
   */
  String __typename();

  /**
   * Kept as a String although each variant describes it with the custom ID scalar; all three
   * constructors reject null.
   */
  String id();

  /**
   * Never null on a constructed section, because every variant's constructor checks it; the
   * returned object is one of the two Layout classes.
   */
  Layout layout();

  /**
   * May be null: the descriptor marks it optional and the constructors store it unchecked.
   */
  FallbackLayout fallbackLayout();

  /**
   * Title and description are both optional descriptors and may be null on any variant.
   */
  String title();

  String description();

  /**
   * Optional like fallbackLayout; marshallers guard it before asking for its marshaller.
   */
  Button button();

  /**
   * The boolean fields are all declared non-optional in the descriptor arrays, matching their
   * primitive return types.
   */
  boolean canFallbackToInterface();

  boolean includeSeparator();

  /**
   * Never null: each constructor checks content just as it checks layout.
   */
  Content content();

  /**
   * May be null, because the descriptor is optional and the constructor stores it unchecked; when
   * present, each element is an Analytic wrapping one analyticPropertyDetails fragment.
   */
  List<Analytic> analytics();

  boolean shouldAutoScroll();

  boolean showsExpiredItems();

  /**
   * Gives a writer that replays the concrete variant's fields into a ResponseWriter in descriptor
   * order.
   */
  ResponseFieldMarshaller marshaller();

  /**
   * Chooses the concrete variant for a section object. The two descriptors differ only in their
   * type condition, and the code treats a null result from readFragment as "not this type",
   * falling through to the next check and finally to AsContentFeedSection.
   */
  final class Mapper implements ResponseFieldMapper<ContentFeedSectionDetails> {
    /**
     * Index 0 carries the ContentFeedSectionStandard condition and index 1 the
     * ContentFeedSectionTimed one; map depends on this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedSectionStandard"}))),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedSectionTimed"})))
    };

    /**
     * Nested mappers are created once per Mapper instance and reused for every map call; the shown
     * mappers keep no per-call state in fields.
     */
    final AsContentFeedSectionStandard.Mapper asContentFeedSectionStandardFieldMapper = new AsContentFeedSectionStandard.Mapper();

    final AsContentFeedSectionTimed.Mapper asContentFeedSectionTimedFieldMapper = new AsContentFeedSectionTimed.Mapper();

    /**
     * Catch-all mapper, used only when neither conditioned read produced a value.
     */
    final AsContentFeedSection.Mapper asContentFeedSectionFieldMapper = new AsContentFeedSection.Mapper();

    @Override
    public ContentFeedSectionDetails map(ResponseReader reader) {
      // Tried first. For an object whose type is ContentFeedSectionStandard, the callback runs and
      // builds the full Standard variant, pill, icon and title action included, from the same
      // reader.
      final AsContentFeedSectionStandard asContentFeedSectionStandard = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsContentFeedSectionStandard>() {
        @Override
        public AsContentFeedSectionStandard read(ResponseReader reader) {
          return asContentFeedSectionStandardFieldMapper.map(reader);
        }
      });
      // Returning here skips the Timed check, so each section yields exactly one variant object.
      if (asContentFeedSectionStandard != null) {
        return asContentFeedSectionStandard;
      }
      // Example: for a __typename of ContentFeedSectionTimed the Standard attempt gave null, so
      // this attempt builds an AsContentFeedSectionTimed, whose constructor also requires an
      // expiration.
      final AsContentFeedSectionTimed asContentFeedSectionTimed = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AsContentFeedSectionTimed>() {
        @Override
        public AsContentFeedSectionTimed read(ResponseReader reader) {
          return asContentFeedSectionTimedFieldMapper.map(reader);
        }
      });
      if (asContentFeedSectionTimed != null) {
        return asContentFeedSectionTimed;
      }
      // Any type matched by neither condition ends here. Only the shared fields are kept, and data
      // selected under a type condition is not read.
      return asContentFeedSectionFieldMapper.map(reader);
    }
  }

  /**
   * Section layout, split by layout type. Only ContentFeedSectionLayoutBasic carries the detail
   * fragment; any other layout type keeps just its type name.
   */
  interface Layout {
    String __typename();

    ResponseFieldMarshaller marshaller();

    final class Mapper implements ResponseFieldMapper<Layout> {
      /**
       * One conditioned descriptor; map tries it and falls back to the plain layout class when it
       * yields nothing.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedSectionLayoutBasic"})))
      };

      final AsContentFeedSectionLayoutBasic.Mapper asContentFeedSectionLayoutBasicFieldMapper = new AsContentFeedSectionLayoutBasic.Mapper();

      final AsContentFeedSectionLayout.Mapper asContentFeedSectionLayoutFieldMapper = new AsContentFeedSectionLayout.Mapper();

      @Override
      public Layout map(ResponseReader reader) {
        // Yields a value only for ContentFeedSectionLayoutBasic objects. Example: a layout with
        // any other type name gives null here and becomes an AsContentFeedSectionLayout holding
        // only that name.
        final AsContentFeedSectionLayoutBasic asContentFeedSectionLayoutBasic = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsContentFeedSectionLayoutBasic>() {
          @Override
          public AsContentFeedSectionLayoutBasic read(ResponseReader reader) {
            return asContentFeedSectionLayoutBasicFieldMapper.map(reader);
          }
        });
        if (asContentFeedSectionLayoutBasic != null) {
          return asContentFeedSectionLayoutBasic;
        }
        return asContentFeedSectionLayoutFieldMapper.map(reader);
      }
    }
  }

  /**
   * Layout variant for the basic layout type. Its data lives in the
   * contentFeedSectionLayoutBasicDetails fragment held by Fragments, not in fields of its own.
   */
  class AsContentFeedSectionLayoutBasic implements Layout {
    /**
     * Only the type name is read as a direct field; the fragment's fields are read by
     * Fragments.Mapper from the same response object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Both arguments are required, so Fragments.Mapper must always produce a Fragments instance
     * for construction to succeed.
     */
    public AsContentFeedSectionLayoutBasic(String __typename, Fragments fragments) {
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
     * Writes the type name and then lets the fragment write into the same writer, so the
     * fragment's fields sit beside __typename in one object instead of under a field of their own.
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

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedSectionLayoutBasic> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedSectionLayoutBasic map(ResponseReader reader) {
        // Type name and fragment are read from the same reader, so both describe one response
        // object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedSectionLayoutBasic(__typename, fragments);
      }
    }

    /**
     * Holder for the fragment spread into the layout object; here there is exactly one, and it is
     * required.
     */
    public static class Fragments {
      final ContentFeedSectionLayoutBasicDetails contentFeedSectionLayoutBasicDetails;

      public Fragments(ContentFeedSectionLayoutBasicDetails contentFeedSectionLayoutBasicDetails) {
        this.contentFeedSectionLayoutBasicDetails = Utils.checkNotNull(contentFeedSectionLayoutBasicDetails, "contentFeedSectionLayoutBasicDetails == null");
      }

      public ContentFeedSectionLayoutBasicDetails contentFeedSectionLayoutBasicDetails() {
        return this.contentFeedSectionLayoutBasicDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Delegates to the fragment's own marshaller, which knows which fields that fragment
            // writes.
            writer.writeFragment(contentFeedSectionLayoutBasicDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * No conditions, so the fragment is read for every object reaching this mapper, unlike the
         * type-conditioned descriptors used to choose variants.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedSectionLayoutBasicDetails.Mapper contentFeedSectionLayoutBasicDetailsFieldMapper = new ContentFeedSectionLayoutBasicDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // A null result here makes the Fragments constructor fail, so a basic layout cannot be
          // built without its fragment data.
          final ContentFeedSectionLayoutBasicDetails contentFeedSectionLayoutBasicDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedSectionLayoutBasicDetails>() {
            @Override
            public ContentFeedSectionLayoutBasicDetails read(ResponseReader reader) {
              return contentFeedSectionLayoutBasicDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(contentFeedSectionLayoutBasicDetails);
        }
      }
    }
  }

  /**
   * Layout variant for any layout type other than the basic one. It holds only the type name, so
   * code needing layout details must check for AsContentFeedSectionLayoutBasic first.
   */
  class AsContentFeedSectionLayout implements Layout {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    public AsContentFeedSectionLayout(String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Writes only the type name, since that is all this variant holds.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedSectionLayout> {
      @Override
      public AsContentFeedSectionLayout map(ResponseReader reader) {
        // Reads nothing but the type name; any other layout data in the response is not kept.
        final String __typename = reader.readString($responseFields[0]);
        return new AsContentFeedSectionLayout(__typename);
      }
    }
  }

  /**
   * Not split by type: the definition spreads contentFeedSectionLayoutBasicDetails directly on
   * fallbackLayout, so every fallback layout carries that fragment. The object is optional on a
   * section, but once present its fragment is required.
   */
  class FallbackLayout {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public FallbackLayout(String __typename, Fragments fragments) {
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
     * Same write pattern as the basic layout: the type name, then the fragment's fields in the
     * same object.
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
     * Reached from the section mappers through readObject on the fallbackLayout descriptor; it
     * reads the type name and then the fragment.
     */
    public static final class Mapper implements ResponseFieldMapper<FallbackLayout> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public FallbackLayout map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new FallbackLayout(__typename, fragments);
      }
    }

    /**
     * Wraps the same fragment type as the basic layout's Fragments, but as a separate class, so
     * the two holders cannot be swapped.
     */
    public static class Fragments {
      final ContentFeedSectionLayoutBasicDetails contentFeedSectionLayoutBasicDetails;

      public Fragments(ContentFeedSectionLayoutBasicDetails contentFeedSectionLayoutBasicDetails) {
        this.contentFeedSectionLayoutBasicDetails = Utils.checkNotNull(contentFeedSectionLayoutBasicDetails, "contentFeedSectionLayoutBasicDetails == null");
      }

      public ContentFeedSectionLayoutBasicDetails contentFeedSectionLayoutBasicDetails() {
        return this.contentFeedSectionLayoutBasicDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedSectionLayoutBasicDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * No conditions, matching the unconditional spread on fallbackLayout in the definition.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedSectionLayoutBasicDetails.Mapper contentFeedSectionLayoutBasicDetailsFieldMapper = new ContentFeedSectionLayoutBasicDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // A null fragment here fails in the Fragments constructor rather than giving a fallback
          // layout with no detail.
          final ContentFeedSectionLayoutBasicDetails contentFeedSectionLayoutBasicDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedSectionLayoutBasicDetails>() {
            @Override
            public ContentFeedSectionLayoutBasicDetails read(ResponseReader reader) {
              return contentFeedSectionLayoutBasicDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(contentFeedSectionLayoutBasicDetails);
        }
      }
    }
  }

  /**
   * Optional section button. Apart from __typename, all its data comes from the
   * urlActionButtonDetails fragment.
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

    /**
     * Writes the type name and then the button fragment's own fields into the same object.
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

    public static final class Mapper implements ResponseFieldMapper<Button> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Button map(ResponseReader reader) {
        // Reads the type name and then hands the same reader to Fragments.Mapper for the fragment.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Button(__typename, fragments);
      }
    }

    /**
     * Holder for the required urlActionButtonDetails fragment.
     */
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
         * Unconditional fragment read: every button object is expected to carry this fragment.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final UrlActionButtonDetails.Mapper urlActionButtonDetailsFieldMapper = new UrlActionButtonDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // A null fragment makes the constructor below fail with the urlActionButtonDetails
          // message.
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
   * Required section content; all variant constructors reject null, and its data is the
   * contentFeedSectionContentDetails fragment.
   */
  class Content {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Content(String __typename, Fragments fragments) {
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
     * Writes the type name and then the content fragment's fields into the same object.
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

    public static final class Mapper implements ResponseFieldMapper<Content> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Content map(ResponseReader reader) {
        // Type name first, then the fragment from the same reader.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Content(__typename, fragments);
      }
    }

    /**
     * Holder for the required contentFeedSectionContentDetails fragment.
     */
    public static class Fragments {
      final ContentFeedSectionContentDetails contentFeedSectionContentDetails;

      public Fragments(ContentFeedSectionContentDetails contentFeedSectionContentDetails) {
        this.contentFeedSectionContentDetails = Utils.checkNotNull(contentFeedSectionContentDetails, "contentFeedSectionContentDetails == null");
      }

      public ContentFeedSectionContentDetails contentFeedSectionContentDetails() {
        return this.contentFeedSectionContentDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedSectionContentDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Unconditional fragment descriptor, as for the other nested objects.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedSectionContentDetails.Mapper contentFeedSectionContentDetailsFieldMapper = new ContentFeedSectionContentDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // If the fragment is missing, construction fails here rather than leaving content empty.
          final ContentFeedSectionContentDetails contentFeedSectionContentDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedSectionContentDetails>() {
            @Override
            public ContentFeedSectionContentDetails read(ResponseReader reader) {
              return contentFeedSectionContentDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(contentFeedSectionContentDetails);
        }
      }
    }
  }

  /**
   * One entry of the section's analytics list. Each list element becomes its own Analytic with its
   * own analyticPropertyDetails fragment.
   */
  class Analytic {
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
     * Called once per list element by the section marshaller's ListWriter loop.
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
     * Called once per list element through the section mapper's ListReader and ListItemReader.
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
     * Holder for the required analyticPropertyDetails fragment of one list entry.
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
         * Unconditional fragment descriptor, so each analytics element is read with the full
         * fragment.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AnalyticPropertyDetails.Mapper analyticPropertyDetailsFieldMapper = new AnalyticPropertyDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // A null fragment makes the Fragments constructor fail, which aborts mapping of the
          // whole section.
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
   * Variant for ContentFeedSectionStandard: the thirteen shared section fields plus pill,
   * titleIconBase64 and titleAction, all three optional.
   */
  class AsContentFeedSectionStandard implements ContentFeedSectionDetails {
    /**
     * Sixteen descriptors at indices 0 to 15. Indices 0 to 12 are the shared fields in the same
     * order as the other two variants, and 13 to 15 are Standard-only. The fourth argument marks a
     * field optional; it is true exactly for the reference fields that the constructor stores
     * unchecked.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("layout", "layout", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("fallbackLayout", "fallbackLayout", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("button", "button", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("canFallbackToInterface", "canFallbackToInterface", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("includeSeparator", "includeSeparator", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("content", "content", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("analytics", "analytics", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("shouldAutoScroll", "shouldAutoScroll", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("showsExpiredItems", "showsExpiredItems", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pill", "pill", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("titleIconBase64", "titleIconBase64", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("titleAction", "titleAction", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final Layout layout;

    final FallbackLayout fallbackLayout;

    final String title;

    final String description;

    final Button button;

    final boolean canFallbackToInterface;

    final boolean includeSeparator;

    final Content content;

    final List<Analytic> analytics;

    final boolean shouldAutoScroll;

    final boolean showsExpiredItems;

    final Pill pill;

    final TitleIconBase64 titleIconBase64;

    final TitleAction titleAction;

    /**
     * Required references (__typename, id, layout, content) are checked and fail with the named
     * message. Optional ones are stored as given, null included. The analytics list is kept as the
     * list passed in, so later changes to that list show through.
     */
    public AsContentFeedSectionStandard(String __typename, String id, Layout layout, FallbackLayout fallbackLayout, String title, String description, Button button, boolean canFallbackToInterface, boolean includeSeparator, Content content, List<Analytic> analytics, boolean shouldAutoScroll, boolean showsExpiredItems, Pill pill, TitleIconBase64 titleIconBase64, TitleAction titleAction) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.layout = Utils.checkNotNull(layout, "layout == null");
      this.fallbackLayout = fallbackLayout;
      this.title = title;
      this.description = description;
      this.button = button;
      this.canFallbackToInterface = canFallbackToInterface;
      this.includeSeparator = includeSeparator;
      this.content = Utils.checkNotNull(content, "content == null");
      this.analytics = analytics;
      this.shouldAutoScroll = shouldAutoScroll;
      this.showsExpiredItems = showsExpiredItems;
      this.pill = pill;
      this.titleIconBase64 = titleIconBase64;
      this.titleAction = titleAction;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public Layout layout() {
      return this.layout;
    }

    public FallbackLayout fallbackLayout() {
      return this.fallbackLayout;
    }

    public String title() {
      return this.title;
    }

    public String description() {
      return this.description;
    }

    public Button button() {
      return this.button;
    }

    public boolean canFallbackToInterface() {
      return this.canFallbackToInterface;
    }

    public boolean includeSeparator() {
      return this.includeSeparator;
    }

    public Content content() {
      return this.content;
    }

    public List<Analytic> analytics() {
      return this.analytics;
    }

    public boolean shouldAutoScroll() {
      return this.shouldAutoScroll;
    }

    public boolean showsExpiredItems() {
      return this.showsExpiredItems;
    }

    /**
     * Standard-only accessors, absent from the interface; callers reach them by testing a section
     * with instanceof.
     */
    public Pill pill() {
      return this.pill;
    }

    public TitleIconBase64 titleIconBase64() {
      return this.titleIconBase64;
    }

    public TitleAction titleAction() {
      return this.titleAction;
    }

    /**
     * Writes descriptors 0 to 15 in order. Optional objects are guarded, so a null field passes
     * null instead of calling marshaller() on a null reference.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // id goes through the custom-type descriptor; the cast holds only while index 1 stays a
          // forCustomType entry.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // layout is used without a null check; the constructor's check is what keeps this call
          // from failing.
          writer.writeObject($responseFields[2], layout.marshaller());
          writer.writeObject($responseFields[3], fallbackLayout != null ? fallbackLayout.marshaller() : null);
          writer.writeString($responseFields[4], title);
          writer.writeString($responseFields[5], description);
          writer.writeObject($responseFields[6], button != null ? button.marshaller() : null);
          writer.writeBoolean($responseFields[7], canFallbackToInterface);
          writer.writeBoolean($responseFields[8], includeSeparator);
          writer.writeObject($responseFields[9], content.marshaller());
          // Each element writes its own object. The cast on items relies on analytics holding only
          // Analytic values, which its declared type ensures.
          writer.writeList($responseFields[10], analytics, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Analytic $item : (List<Analytic>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeBoolean($responseFields[11], shouldAutoScroll);
          writer.writeBoolean($responseFields[12], showsExpiredItems);
          // The three Standard-only objects are written last with the same null guard, matching
          // indices 13 to 15.
          writer.writeObject($responseFields[13], pill != null ? pill.marshaller() : null);
          writer.writeObject($responseFields[14], titleIconBase64 != null ? titleIconBase64.marshaller() : null);
          writer.writeObject($responseFields[15], titleAction != null ? titleAction.marshaller() : null);
        }
      };
    }

    /**
     * One mapper per nested object type, all reused across calls; the Layout mapper itself chooses
     * between the two layout classes.
     */
    public static final class Mapper implements ResponseFieldMapper<AsContentFeedSectionStandard> {
      final Layout.Mapper layoutFieldMapper = new Layout.Mapper();

      final FallbackLayout.Mapper fallbackLayoutFieldMapper = new FallbackLayout.Mapper();

      final Button.Mapper buttonFieldMapper = new Button.Mapper();

      final Content.Mapper contentFieldMapper = new Content.Mapper();

      final Analytic.Mapper analyticsFieldMapper = new Analytic.Mapper();

      final Pill.Mapper pillFieldMapper = new Pill.Mapper();

      final TitleIconBase64.Mapper titleIconBase64FieldMapper = new TitleIconBase64.Mapper();

      final TitleAction.Mapper titleActionFieldMapper = new TitleAction.Mapper();

      @Override
      public AsContentFeedSectionStandard map(ResponseReader reader) {
        // Reads fields in descriptor order, mirroring the marshaller; an index change must be
        // applied to the read, the write and the constructor argument order.
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType gives the ID scalar as the String declared here; the cast needs index 1
        // to stay a custom-type descriptor.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Layout.Mapper picks the layout class itself, so this section only sees the Layout
        // interface.
        final Layout layout = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Layout>() {
          @Override
          public Layout read(ResponseReader reader) {
            return layoutFieldMapper.map(reader);
          }
        });
        final FallbackLayout fallbackLayout = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<FallbackLayout>() {
          @Override
          public FallbackLayout read(ResponseReader reader) {
            return fallbackLayoutFieldMapper.map(reader);
          }
        });
        final String title = reader.readString($responseFields[4]);
        final String description = reader.readString($responseFields[5]);
        final Button button = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Button>() {
          @Override
          public Button read(ResponseReader reader) {
            return buttonFieldMapper.map(reader);
          }
        });
        final boolean canFallbackToInterface = reader.readBoolean($responseFields[7]);
        final boolean includeSeparator = reader.readBoolean($responseFields[8]);
        final Content content = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Content>() {
          @Override
          public Content read(ResponseReader reader) {
            return contentFieldMapper.map(reader);
          }
        });
        // The ListReader runs once per element, reading each as an object and mapping it into an
        // Analytic. Example: a list of three entries gives three Analytic objects in response
        // order.
        final List<Analytic> analytics = reader.readList($responseFields[10], new ResponseReader.ListReader<Analytic>() {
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
        final boolean shouldAutoScroll = reader.readBoolean($responseFields[11]);
        final boolean showsExpiredItems = reader.readBoolean($responseFields[12]);
        // Standard-only objects are read after the shared fields, in the same 13 to 15 order used
        // when writing.
        final Pill pill = reader.readObject($responseFields[13], new ResponseReader.ObjectReader<Pill>() {
          @Override
          public Pill read(ResponseReader reader) {
            return pillFieldMapper.map(reader);
          }
        });
        final TitleIconBase64 titleIconBase64 = reader.readObject($responseFields[14], new ResponseReader.ObjectReader<TitleIconBase64>() {
          @Override
          public TitleIconBase64 read(ResponseReader reader) {
            return titleIconBase64FieldMapper.map(reader);
          }
        });
        final TitleAction titleAction = reader.readObject($responseFields[15], new ResponseReader.ObjectReader<TitleAction>() {
          @Override
          public TitleAction read(ResponseReader reader) {
            return titleActionFieldMapper.map(reader);
          }
        });
        // Arguments follow descriptor order; a null id, layout or content fails construction with
        // the named message.
        return new AsContentFeedSectionStandard(__typename, id, layout, fallbackLayout, title, description, button, canFallbackToInterface, includeSeparator, content, analytics, shouldAutoScroll, showsExpiredItems, pill, titleIconBase64, titleAction);
      }
    }
  }

  /**
   * Optional pill on a Standard section; apart from __typename, its data comes from the
   * contentFeedSectionPillDetails fragment.
   */
  class Pill {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Pill(String __typename, Fragments fragments) {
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
     * Writes the type name and then the pill fragment's fields into the same object.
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

    public static final class Mapper implements ResponseFieldMapper<Pill> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Pill map(ResponseReader reader) {
        // Type name first, then the fragment from the same reader.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Pill(__typename, fragments);
      }
    }

    /**
     * Holder for the required contentFeedSectionPillDetails fragment.
     */
    public static class Fragments {
      final ContentFeedSectionPillDetails contentFeedSectionPillDetails;

      public Fragments(ContentFeedSectionPillDetails contentFeedSectionPillDetails) {
        this.contentFeedSectionPillDetails = Utils.checkNotNull(contentFeedSectionPillDetails, "contentFeedSectionPillDetails == null");
      }

      public ContentFeedSectionPillDetails contentFeedSectionPillDetails() {
        return this.contentFeedSectionPillDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedSectionPillDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedSectionPillDetails.Mapper contentFeedSectionPillDetailsFieldMapper = new ContentFeedSectionPillDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // A null fragment makes the constructor below fail with the
          // contentFeedSectionPillDetails message.
          final ContentFeedSectionPillDetails contentFeedSectionPillDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedSectionPillDetails>() {
            @Override
            public ContentFeedSectionPillDetails read(ResponseReader reader) {
              return contentFeedSectionPillDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(contentFeedSectionPillDetails);
        }
      }
    }
  }

  /**
   * Optional title icon of a Standard section, carried by the base64ImageDetails fragment; nothing
   * in this class reads or decodes the image data.
   */
  class TitleIconBase64 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public TitleIconBase64(String __typename, Fragments fragments) {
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
     * Writes the type name and then the image fragment's fields into the same object.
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

    public static final class Mapper implements ResponseFieldMapper<TitleIconBase64> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public TitleIconBase64 map(ResponseReader reader) {
        // Type name first, then the fragment from the same reader.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new TitleIconBase64(__typename, fragments);
      }
    }

    /**
     * Holder for the required base64ImageDetails fragment.
     */
    public static class Fragments {
      final Base64ImageDetails base64ImageDetails;

      public Fragments(Base64ImageDetails base64ImageDetails) {
        this.base64ImageDetails = Utils.checkNotNull(base64ImageDetails, "base64ImageDetails == null");
      }

      public Base64ImageDetails base64ImageDetails() {
        return this.base64ImageDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(base64ImageDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final Base64ImageDetails.Mapper base64ImageDetailsFieldMapper = new Base64ImageDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // A missing fragment fails in the Fragments constructor instead of giving an icon with
          // no image.
          final Base64ImageDetails base64ImageDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<Base64ImageDetails>() {
            @Override
            public Base64ImageDetails read(ResponseReader reader) {
              return base64ImageDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(base64ImageDetails);
        }
      }
    }
  }

  /**
   * Optional title action of a Standard section. It comes from the urlActionDetails fragment, a
   * different fragment from the one used by the section button.
   */
  class TitleAction {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public TitleAction(String __typename, Fragments fragments) {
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
     * Writes the type name and then the action fragment's fields into the same object.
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

    public static final class Mapper implements ResponseFieldMapper<TitleAction> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public TitleAction map(ResponseReader reader) {
        // Type name first, then the fragment from the same reader.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new TitleAction(__typename, fragments);
      }
    }

    /**
     * Holder for the required urlActionDetails fragment.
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
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final UrlActionDetails.Mapper urlActionDetailsFieldMapper = new UrlActionDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // A null fragment here makes construction fail with the urlActionDetails message.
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
   * Variant for ContentFeedSectionTimed: the shared fields plus a required expiration. It has no
   * pill, icon or title action because the definition selects those only for the Standard type.
   */
  class AsContentFeedSectionTimed implements ContentFeedSectionDetails {
    /**
     * Fourteen descriptors; indices 0 to 12 match the shared layout, and index 13 is expiration, a
     * non-optional DATETIME custom scalar.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("layout", "layout", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("fallbackLayout", "fallbackLayout", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("button", "button", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("canFallbackToInterface", "canFallbackToInterface", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("includeSeparator", "includeSeparator", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("content", "content", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("analytics", "analytics", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("shouldAutoScroll", "shouldAutoScroll", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("showsExpiredItems", "showsExpiredItems", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("expiration", "expiration", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final Layout layout;

    final FallbackLayout fallbackLayout;

    final String title;

    final String description;

    final Button button;

    final boolean canFallbackToInterface;

    final boolean includeSeparator;

    final Content content;

    final List<Analytic> analytics;

    final boolean shouldAutoScroll;

    final boolean showsExpiredItems;

    /**
     * Expiration kept as the String the reader returns for the DATETIME scalar; nothing here
     * parses or compares it.
     */
    final String expiration;

    public AsContentFeedSectionTimed(String __typename, String id, Layout layout, FallbackLayout fallbackLayout, String title, String description, Button button, boolean canFallbackToInterface, boolean includeSeparator, Content content, List<Analytic> analytics, boolean shouldAutoScroll, boolean showsExpiredItems, String expiration) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.layout = Utils.checkNotNull(layout, "layout == null");
      this.fallbackLayout = fallbackLayout;
      this.title = title;
      this.description = description;
      this.button = button;
      this.canFallbackToInterface = canFallbackToInterface;
      this.includeSeparator = includeSeparator;
      this.content = Utils.checkNotNull(content, "content == null");
      this.analytics = analytics;
      this.shouldAutoScroll = shouldAutoScroll;
      this.showsExpiredItems = showsExpiredItems;
      // Unlike the Standard extras, expiration is required, so a Timed section without it cannot
      // be built.
      this.expiration = Utils.checkNotNull(expiration, "expiration == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public Layout layout() {
      return this.layout;
    }

    public FallbackLayout fallbackLayout() {
      return this.fallbackLayout;
    }

    public String title() {
      return this.title;
    }

    public String description() {
      return this.description;
    }

    public Button button() {
      return this.button;
    }

    public boolean canFallbackToInterface() {
      return this.canFallbackToInterface;
    }

    public boolean includeSeparator() {
      return this.includeSeparator;
    }

    public Content content() {
      return this.content;
    }

    public List<Analytic> analytics() {
      return this.analytics;
    }

    public boolean shouldAutoScroll() {
      return this.shouldAutoScroll;
    }

    public boolean showsExpiredItems() {
      return this.showsExpiredItems;
    }

    public String expiration() {
      return this.expiration;
    }

    /**
     * Same shared writes as the other variants, with expiration written last at index 13.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeObject($responseFields[2], layout.marshaller());
          writer.writeObject($responseFields[3], fallbackLayout != null ? fallbackLayout.marshaller() : null);
          writer.writeString($responseFields[4], title);
          writer.writeString($responseFields[5], description);
          writer.writeObject($responseFields[6], button != null ? button.marshaller() : null);
          writer.writeBoolean($responseFields[7], canFallbackToInterface);
          writer.writeBoolean($responseFields[8], includeSeparator);
          writer.writeObject($responseFields[9], content.marshaller());
          writer.writeList($responseFields[10], analytics, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Analytic $item : (List<Analytic>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeBoolean($responseFields[11], shouldAutoScroll);
          writer.writeBoolean($responseFields[12], showsExpiredItems);
          // Written back through the same custom descriptor the mapper read it with.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[13], expiration);
        }
      };
    }

    /**
     * Holds mappers only for shared nested objects, since this variant has no Standard-only
     * objects.
     */
    public static final class Mapper implements ResponseFieldMapper<AsContentFeedSectionTimed> {
      final Layout.Mapper layoutFieldMapper = new Layout.Mapper();

      final FallbackLayout.Mapper fallbackLayoutFieldMapper = new FallbackLayout.Mapper();

      final Button.Mapper buttonFieldMapper = new Button.Mapper();

      final Content.Mapper contentFieldMapper = new Content.Mapper();

      final Analytic.Mapper analyticsFieldMapper = new Analytic.Mapper();

      @Override
      public AsContentFeedSectionTimed map(ResponseReader reader) {
        // Reads the shared fields in the same order and with the same nested mappers as the
        // Standard variant.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Layout layout = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Layout>() {
          @Override
          public Layout read(ResponseReader reader) {
            return layoutFieldMapper.map(reader);
          }
        });
        final FallbackLayout fallbackLayout = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<FallbackLayout>() {
          @Override
          public FallbackLayout read(ResponseReader reader) {
            return fallbackLayoutFieldMapper.map(reader);
          }
        });
        final String title = reader.readString($responseFields[4]);
        final String description = reader.readString($responseFields[5]);
        final Button button = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Button>() {
          @Override
          public Button read(ResponseReader reader) {
            return buttonFieldMapper.map(reader);
          }
        });
        final boolean canFallbackToInterface = reader.readBoolean($responseFields[7]);
        final boolean includeSeparator = reader.readBoolean($responseFields[8]);
        final Content content = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Content>() {
          @Override
          public Content read(ResponseReader reader) {
            return contentFieldMapper.map(reader);
          }
        });
        // One Analytic per list element, read through the shared Analytic.Mapper.
        final List<Analytic> analytics = reader.readList($responseFields[10], new ResponseReader.ListReader<Analytic>() {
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
        final boolean shouldAutoScroll = reader.readBoolean($responseFields[11]);
        final boolean showsExpiredItems = reader.readBoolean($responseFields[12]);
        // Read last, matching index 13; a null result makes the constructor call below fail.
        final String expiration = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[13]);
        return new AsContentFeedSectionTimed(__typename, id, layout, fallbackLayout, title, description, button, canFallbackToInterface, includeSeparator, content, analytics, shouldAutoScroll, showsExpiredItems, expiration);
      }
    }
  }

  /**
   * Catch-all variant holding only the thirteen shared fields. It is built for any section type
   * matched by neither condition in ContentFeedSectionDetails.Mapper, so no type-conditioned data
   * is available on it.
   */
  class AsContentFeedSection implements ContentFeedSectionDetails {
    /**
     * The same thirteen descriptors, in the same order, as indices 0 to 12 of the other two
     * variants.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("layout", "layout", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("fallbackLayout", "fallbackLayout", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("button", "button", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("canFallbackToInterface", "canFallbackToInterface", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("includeSeparator", "includeSeparator", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("content", "content", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("analytics", "analytics", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("shouldAutoScroll", "shouldAutoScroll", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("showsExpiredItems", "showsExpiredItems", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final Layout layout;

    final FallbackLayout fallbackLayout;

    final String title;

    final String description;

    final Button button;

    final boolean canFallbackToInterface;

    final boolean includeSeparator;

    final Content content;

    final List<Analytic> analytics;

    final boolean shouldAutoScroll;

    final boolean showsExpiredItems;

    /**
     * Same checks as the other variants: __typename, id, layout and content are required, and
     * everything else may be null.
     */
    public AsContentFeedSection(String __typename, String id, Layout layout, FallbackLayout fallbackLayout, String title, String description, Button button, boolean canFallbackToInterface, boolean includeSeparator, Content content, List<Analytic> analytics, boolean shouldAutoScroll, boolean showsExpiredItems) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.layout = Utils.checkNotNull(layout, "layout == null");
      this.fallbackLayout = fallbackLayout;
      this.title = title;
      this.description = description;
      this.button = button;
      this.canFallbackToInterface = canFallbackToInterface;
      this.includeSeparator = includeSeparator;
      this.content = Utils.checkNotNull(content, "content == null");
      this.analytics = analytics;
      this.shouldAutoScroll = shouldAutoScroll;
      this.showsExpiredItems = showsExpiredItems;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public Layout layout() {
      return this.layout;
    }

    public FallbackLayout fallbackLayout() {
      return this.fallbackLayout;
    }

    public String title() {
      return this.title;
    }

    public String description() {
      return this.description;
    }

    public Button button() {
      return this.button;
    }

    public boolean canFallbackToInterface() {
      return this.canFallbackToInterface;
    }

    public boolean includeSeparator() {
      return this.includeSeparator;
    }

    public Content content() {
      return this.content;
    }

    public List<Analytic> analytics() {
      return this.analytics;
    }

    public boolean shouldAutoScroll() {
      return this.shouldAutoScroll;
    }

    public boolean showsExpiredItems() {
      return this.showsExpiredItems;
    }

    /**
     * Writes the thirteen shared fields only, guarding the optional objects as the other variants
     * do.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeObject($responseFields[2], layout.marshaller());
          writer.writeObject($responseFields[3], fallbackLayout != null ? fallbackLayout.marshaller() : null);
          writer.writeString($responseFields[4], title);
          writer.writeString($responseFields[5], description);
          writer.writeObject($responseFields[6], button != null ? button.marshaller() : null);
          writer.writeBoolean($responseFields[7], canFallbackToInterface);
          writer.writeBoolean($responseFields[8], includeSeparator);
          writer.writeObject($responseFields[9], content.marshaller());
          writer.writeList($responseFields[10], analytics, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Analytic $item : (List<Analytic>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeBoolean($responseFields[11], shouldAutoScroll);
          writer.writeBoolean($responseFields[12], showsExpiredItems);
        }
      };
    }

    /**
     * Mappers for the shared nested objects, created once and reused across calls.
     */
    public static final class Mapper implements ResponseFieldMapper<AsContentFeedSection> {
      final Layout.Mapper layoutFieldMapper = new Layout.Mapper();

      final FallbackLayout.Mapper fallbackLayoutFieldMapper = new FallbackLayout.Mapper();

      final Button.Mapper buttonFieldMapper = new Button.Mapper();

      final Content.Mapper contentFieldMapper = new Content.Mapper();

      final Analytic.Mapper analyticsFieldMapper = new Analytic.Mapper();

      @Override
      public AsContentFeedSection map(ResponseReader reader) {
        // Reads exactly the shared fields; data under a type condition is not read, even if
        // present in the response.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Layout layout = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Layout>() {
          @Override
          public Layout read(ResponseReader reader) {
            return layoutFieldMapper.map(reader);
          }
        });
        final FallbackLayout fallbackLayout = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<FallbackLayout>() {
          @Override
          public FallbackLayout read(ResponseReader reader) {
            return fallbackLayoutFieldMapper.map(reader);
          }
        });
        final String title = reader.readString($responseFields[4]);
        final String description = reader.readString($responseFields[5]);
        final Button button = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Button>() {
          @Override
          public Button read(ResponseReader reader) {
            return buttonFieldMapper.map(reader);
          }
        });
        final boolean canFallbackToInterface = reader.readBoolean($responseFields[7]);
        final boolean includeSeparator = reader.readBoolean($responseFields[8]);
        final Content content = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Content>() {
          @Override
          public Content read(ResponseReader reader) {
            return contentFieldMapper.map(reader);
          }
        });
        // Each list element is mapped into one Analytic, in response order.
        final List<Analytic> analytics = reader.readList($responseFields[10], new ResponseReader.ListReader<Analytic>() {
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
        final boolean shouldAutoScroll = reader.readBoolean($responseFields[11]);
        final boolean showsExpiredItems = reader.readBoolean($responseFields[12]);
        // The last step of the fallback path; a null required field fails construction with the
        // named message.
        return new AsContentFeedSection(__typename, id, layout, fallbackLayout, title, description, button, canFallbackToInterface, includeSeparator, content, analytics, shouldAutoScroll, showsExpiredItems);
      }
    }
  }
}

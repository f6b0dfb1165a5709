/*
 * Holds one featured-short content feed item read from a GraphQL response, and converts it between
 * the Apollo response reader and writer and this immutable object. Mapper.map reads the top-level
 * fields in the order of $responseFields. It hands each nested object to that object's own Mapper,
 * which reads the `__typename` and then asks its Fragments.Mapper to parse the single spread
 * fragment from the same reader. marshaller() walks the same indices in the same order to write
 * the object back. Each nested wrapper class repeats one shape: a type name plus a Fragments
 * holder. The only contract between reading and writing is the shared order of fields.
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

public class ContentFeedItemFeaturedShort implements GraphqlFragment {
  /**
   * Query text for this fragment. Aliases such as `nullableTitle: title` give the response key,
   * which must match the first argument of the matching ResponseField entry below; for example,
   * response key "nullableTitle" maps to schema field "title". The `...name` spreads reference
   * other fragment definitions by name, so a query using this text must also include those
   * definitions.
   */
  public static final String FRAGMENT_DEFINITION = "fragment contentFeedItemFeaturedShort on ContentFeedItemFeaturedShort {\n"
      + "  __typename\n"
      + "  id\n"
      + "  analytics {\n"
      + "    __typename\n"
      + "    ...analyticPropertyDetails\n"
      + "  }\n"
      + "  nullableTitle: title\n"
      + "  nullableSubtitle: subtitle\n"
      + "  urlAction {\n"
      + "    __typename\n"
      + "    ...urlActionDetails\n"
      + "  }\n"
      + "  nullableIcon: icon {\n"
      + "    __typename\n"
      + "    ...imageDetails\n"
      + "  }\n"
      + "  background {\n"
      + "    __typename\n"
      + "    ...contentFeedItemFeaturedBackground\n"
      + "  }\n"
      + "  details {\n"
      + "    __typename\n"
      + "    ...contentFeedItemFeaturedDetails\n"
      + "  }\n"
      + "  iconActionButton {\n"
      + "    __typename\n"
      + "    ... iconActionButtonDetails\n"
      + "  }\n"
      + "  pill {\n"
      + "    __typename\n"
      + "    ... contentFeedItemOverlayPillDetails\n"
      + "  }\n"
      + "}";

  /**
   * Field descriptors shared by map and marshal, which address them by array index. Reordering
   * entries here without updating both indices would read or write the wrong field. The fourth
   * argument is Apollo's optional flag: false marks `__typename`, `id` and `background` as
   * required, and true lets every other field be absent or null. Each entry takes its response key
   * first and its schema field name second.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("analytics", "analytics", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("nullableTitle", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("nullableSubtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("urlAction", "urlAction", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("nullableIcon", "icon", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("background", "background", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("details", "details", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("iconActionButton", "iconActionButton", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("pill", "pill", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Always non-null once constructed. Written back first by the marshaller.
   */
  final String __typename;

  /**
   * ID custom scalar held as a String. It is read and written through the custom-type path rather
   * than as a plain string.
   */
  final String id;

  /**
   * May be null when the response omits the list. When present, each element wraps its own
   * analytics fragment.
   */
  final List<Analytic> analytics;

  final String nullableTitle;

  final String nullableSubtitle;

  final UrlAction urlAction;

  final NullableIcon nullableIcon;

  /**
   * The only nested object required at construction. The marshaller relies on this and calls its
   * marshaller without a null check.
   */
  final Background background;

  final Details details;

  final IconActionButton iconActionButton;

  final Pill pill;

  /**
   * Only `__typename`, `id` and `background` are checked, and a null in any of them fails fast
   * with the quoted message. Every other argument may be null. The analytics list is stored as
   * given, so later changes made through the caller's reference show through analytics().
   */
  public ContentFeedItemFeaturedShort(String __typename, String id, List<Analytic> analytics, String nullableTitle, String nullableSubtitle, UrlAction urlAction, NullableIcon nullableIcon, Background background, Details details, IconActionButton iconActionButton, Pill pill) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.analytics = analytics;
    this.nullableTitle = nullableTitle;
    this.nullableSubtitle = nullableSubtitle;
    this.urlAction = urlAction;
    this.nullableIcon = nullableIcon;
    this.background = Utils.checkNotNull(background, "background == null");
    this.details = details;
    this.iconActionButton = iconActionButton;
    this.pill = pill;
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

  public String nullableTitle() {
    return this.nullableTitle;
  }

  public String nullableSubtitle() {
    return this.nullableSubtitle;
  }

  public UrlAction urlAction() {
    return this.urlAction;
  }

  public NullableIcon nullableIcon() {
    return this.nullableIcon;
  }

  public Background background() {
    return this.background;
  }

  public Details details() {
    return this.details;
  }

  public IconActionButton iconActionButton() {
    return this.iconActionButton;
  }

  public Pill pill() {
    return this.pill;
  }

  /**
   * Returns a new marshaller on each call. It captures this instance's final fields, so it always
   * writes the values fixed at construction. Fields are written in the same index order the Mapper
   * reads them.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The cast holds because entry 1 was built with forCustomType. writeCustom needs the
        // CustomTypeField form so the writer can find the adapter for CustomType.ID.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        // ListWriter receives an untyped List, so each item is cast back to Analytic. Each item
        // then writes itself as an object through its own marshaller.
        writer.writeList($responseFields[2], analytics, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Analytic $item : (List<Analytic>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeString($responseFields[3], nullableTitle);
        writer.writeString($responseFields[4], nullableSubtitle);
        // Optional objects pass a null marshaller when absent, so the writer records a null for
        // that key instead of dereferencing a missing object.
        writer.writeObject($responseFields[5], urlAction != null ? urlAction.marshaller() : null);
        writer.writeObject($responseFields[6], nullableIcon != null ? nullableIcon.marshaller() : null);
        // No null guard is needed here, because the constructor rejects a null background.
        writer.writeObject($responseFields[7], background.marshaller());
        writer.writeObject($responseFields[8], details != null ? details.marshaller() : null);
        writer.writeObject($responseFields[9], iconActionButton != null ? iconActionButton.marshaller() : null);
        writer.writeObject($responseFields[10], pill != null ? pill.marshaller() : null);
      }
    };
  }

  /**
   * Converts a ResponseReader positioned on this fragment's object into an instance. Each child
   * mapper is created once per Mapper instance. It is then reused for every map call and for every
   * element of the analytics list.
   */
  public static final class Mapper implements ResponseFieldMapper<ContentFeedItemFeaturedShort> {
    final Analytic.Mapper analyticsFieldMapper = new Analytic.Mapper();

    final UrlAction.Mapper urlActionFieldMapper = new UrlAction.Mapper();

    final NullableIcon.Mapper nullableIconFieldMapper = new NullableIcon.Mapper();

    final Background.Mapper backgroundFieldMapper = new Background.Mapper();

    final Details.Mapper detailsFieldMapper = new Details.Mapper();

    final IconActionButton.Mapper iconActionButtonFieldMapper = new IconActionButton.Mapper();

    final Pill.Mapper pillFieldMapper = new Pill.Mapper();

    @Override
    public ContentFeedItemFeaturedShort map(ResponseReader reader) {
      // Reads happen in index order, mirroring the marshaller. A required value that comes back
      // null here is only rejected later, in the constructor.
      final String __typename = reader.readString($responseFields[0]);
      // Reads through the same CustomTypeField cast as the marshaller, so the ID adapter yields a
      // String.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      // For each list element, the list reader opens an object reader and delegates to
      // analyticsFieldMapper. Each Analytic therefore gets its typename and fragment from that
      // element's own JSON object.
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
      final String nullableTitle = reader.readString($responseFields[3]);
      final String nullableSubtitle = reader.readString($responseFields[4]);
      // The ObjectReader callbacks for the nested objects all follow one pattern: open the nested
      // object and hand its reader to the matching child mapper.
      final UrlAction urlAction = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<UrlAction>() {
        @Override
        public UrlAction read(ResponseReader reader) {
          return urlActionFieldMapper.map(reader);
        }
      });
      final NullableIcon nullableIcon = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<NullableIcon>() {
        @Override
        public NullableIcon read(ResponseReader reader) {
          return nullableIconFieldMapper.map(reader);
        }
      });
      // Background is required. If the reader yields null here, the constructor call at the end
      // throws "background == null".
      final Background background = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Background>() {
        @Override
        public Background read(ResponseReader reader) {
          return backgroundFieldMapper.map(reader);
        }
      });
      final Details details = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Details>() {
        @Override
        public Details read(ResponseReader reader) {
          return detailsFieldMapper.map(reader);
        }
      });
      final IconActionButton iconActionButton = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<IconActionButton>() {
        @Override
        public IconActionButton read(ResponseReader reader) {
          return iconActionButtonFieldMapper.map(reader);
        }
      });
      final Pill pill = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<Pill>() {
        @Override
        public Pill read(ResponseReader reader) {
          return pillFieldMapper.map(reader);
        }
      });
      // All values are passed in the order the constructor declares. The constructor's checks are
      // the only validation applied to the parsed result.
      return new ContentFeedItemFeaturedShort(__typename, id, analytics, nullableTitle, nullableSubtitle, urlAction, nullableIcon, background, details, iconActionButton, pill);
    }
  }

  /**
   * One entry of the analytics list. It keeps the object's type name and a Fragments holder with
   * the analyticPropertyDetails fragment parsed from the same object.
   */
  public static class Analytic {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Both values are required. A missing fragment fails here with "fragments == null" rather than
     * later, when the fragment is used.
     */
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
     * Writes the type name, then lets the Fragments marshaller write into the same writer. The
     * fragment's fields therefore land in this same object, flattened next to `__typename` rather
     * than nested under a key of their own.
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
     * Reads the type name, then passes the same reader to the fragments mapper. That reader is
     * still positioned on this element's object, so the fragment sees the same fields.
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
     * Holds the one fragment spread inside this object. It is kept apart from the type name so
     * callers reach the fragment's data through fragments().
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
            // writeFragment adds the fragment's own fields to the current object. It does not open
            // a child key.
            writer.writeFragment(analyticPropertyDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment descriptor uses `__typename` as its key. The reader uses the object's type
         * name to decide whether the spread fragment applies.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AnalyticPropertyDetails.Mapper analyticPropertyDetailsFieldMapper = new AnalyticPropertyDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // If readFragment yields no fragment for this object's type name, the Fragments
          // constructor throws "analyticPropertyDetails == null".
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
   * Wrapper for the optional urlAction object. It carries the type name and the urlActionDetails
   * fragment read from that object. The parent stores null when the key is absent.
   */
  public static class UrlAction {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * When an object is present, both its type name and its fragment must be present. Only the
     * parent field itself is nullable.
     */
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

    /**
     * Emits `__typename` first, then the fields of urlActionDetails, into one flat object.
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
     * Child mapper reused across calls by the parent Mapper. It reads the type name and the
     * fragment from the same nested reader.
     */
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
     * Single-fragment holder for urlAction. It is non-null whenever its UrlAction exists.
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
          // A null result from readFragment, for example when the type name does not match the
          // fragment's type, surfaces as an exception from the constructor below.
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
   * Wrapper for the object aliased as `nullableIcon`, whose schema field is `icon`. It pairs the
   * type name with an imageDetails fragment, and the parent field may be null.
   */
  public static class NullableIcon {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * A present icon still needs both values. Passing a null fragment throws "fragments == null".
     */
    public NullableIcon(String __typename, Fragments fragments) {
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
     * Writes the icon's type name, then the imageDetails fields, into the object stored under the
     * response key "nullableIcon".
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
     * Reads from the reader opened on the "nullableIcon" response key, not the raw "icon" field
     * name, because the descriptor's response key is the alias.
     */
    public static final class Mapper implements ResponseFieldMapper<NullableIcon> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public NullableIcon map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new NullableIcon(__typename, fragments);
      }
    }

    /**
     * Holds the imageDetails fragment for the icon. It is required whenever the icon exists.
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
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ImageDetails.Mapper imageDetailsFieldMapper = new ImageDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // A missing imageDetails fragment makes the constructor below throw "imageDetails ==
          // null".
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
   * Wrapper for the required background object. Its Fragments holds the
   * contentFeedItemFeaturedBackground fragment, read from the same object as the type name.
   */
  public static class Background {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Together with the parent's check on `background`, this makes a full chain of non-null values
     * from the featured item down to its background fragment.
     */
    public Background(String __typename, Fragments fragments) {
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
     * The parent calls this without a null guard. It writes the type name, then the background
     * fragment's fields, flat into one object.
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
     * Called only when the parent's reader yields a background object. The parent enforces that
     * the result is non-null.
     */
    public static final class Mapper implements ResponseFieldMapper<Background> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Background map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Background(__typename, fragments);
      }
    }

    /**
     * Holds the single background fragment. It is never null after construction.
     */
    public static class Fragments {
      final ContentFeedItemFeaturedBackground contentFeedItemFeaturedBackground;

      public Fragments(ContentFeedItemFeaturedBackground contentFeedItemFeaturedBackground) {
        this.contentFeedItemFeaturedBackground = Utils.checkNotNull(contentFeedItemFeaturedBackground, "contentFeedItemFeaturedBackground == null");
      }

      public ContentFeedItemFeaturedBackground contentFeedItemFeaturedBackground() {
        return this.contentFeedItemFeaturedBackground;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemFeaturedBackground.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemFeaturedBackground.Mapper contentFeedItemFeaturedBackgroundFieldMapper = new ContentFeedItemFeaturedBackground.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // If the background fragment cannot be read, construction fails, and that failure in
          // turn prevents the parent item from being built.
          final ContentFeedItemFeaturedBackground contentFeedItemFeaturedBackground = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemFeaturedBackground>() {
            @Override
            public ContentFeedItemFeaturedBackground read(ResponseReader reader) {
              return contentFeedItemFeaturedBackgroundFieldMapper.map(reader);
            }
          });
          return new Fragments(contentFeedItemFeaturedBackground);
        }
      }
    }
  }

  /**
   * Wrapper for the optional details object, holding a contentFeedItemFeaturedDetails fragment
   * alongside the type name.
   */
  public static class Details {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Both values are required whenever a Details object is built. An absent details key leaves
     * the parent field null, and this constructor is never reached.
     */
    public Details(String __typename, Fragments fragments) {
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
     * Writes the type name, then the details fragment's fields, into the same object.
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
     * Parses one details object. The type name is read before the fragment, matching the write
     * order.
     */
    public static final class Mapper implements ResponseFieldMapper<Details> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Details map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Details(__typename, fragments);
      }
    }

    /**
     * Holds the details fragment. It is never null once constructed.
     */
    public static class Fragments {
      final ContentFeedItemFeaturedDetails contentFeedItemFeaturedDetails;

      public Fragments(ContentFeedItemFeaturedDetails contentFeedItemFeaturedDetails) {
        this.contentFeedItemFeaturedDetails = Utils.checkNotNull(contentFeedItemFeaturedDetails, "contentFeedItemFeaturedDetails == null");
      }

      public ContentFeedItemFeaturedDetails contentFeedItemFeaturedDetails() {
        return this.contentFeedItemFeaturedDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemFeaturedDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemFeaturedDetails.Mapper contentFeedItemFeaturedDetailsFieldMapper = new ContentFeedItemFeaturedDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // A null fragment from the reader leads to "contentFeedItemFeaturedDetails == null" in
          // the constructor below.
          final ContentFeedItemFeaturedDetails contentFeedItemFeaturedDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemFeaturedDetails>() {
            @Override
            public ContentFeedItemFeaturedDetails read(ResponseReader reader) {
              return contentFeedItemFeaturedDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(contentFeedItemFeaturedDetails);
        }
      }
    }
  }

  /**
   * Wrapper for the optional iconActionButton object, holding an iconActionButtonDetails fragment.
   */
  public static class IconActionButton {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Requires both the type name and the fragment. The parent stores null instead of building
     * this object when the key is absent.
     */
    public IconActionButton(String __typename, Fragments fragments) {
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
     * Writes the type name, then the button fragment's fields, flattened into the button's object.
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
     * Reads the button's type name, then its fragment, from the same nested reader.
     */
    public static final class Mapper implements ResponseFieldMapper<IconActionButton> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public IconActionButton map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new IconActionButton(__typename, fragments);
      }
    }

    /**
     * Holds the iconActionButtonDetails fragment. It is non-null whenever the button exists.
     */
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
          // A missing button fragment becomes an exception with "iconActionButtonDetails == null"
          // from the constructor.
          final IconActionButtonDetails iconActionButtonDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<IconActionButtonDetails>() {
            @Override
            public IconActionButtonDetails read(ResponseReader reader) {
              return iconActionButtonDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(iconActionButtonDetails);
        }
      }
    }
  }

  /**
   * Wrapper for the optional pill object. It pairs the type name with a
   * contentFeedItemOverlayPillDetails fragment.
   */
  public static class Pill {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Both values must be present for a pill to exist. A null fragment throws "fragments == null".
     */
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
     * Writes the pill's type name, then its fragment's fields, into the pill object. This is the
     * last field the parent marshaller writes.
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
     * Reads the pill's type name, then its fragment, from the same nested reader.
     */
    public static final class Mapper implements ResponseFieldMapper<Pill> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Pill map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Pill(__typename, fragments);
      }
    }

    /**
     * Holds the overlay pill fragment. It is never null once constructed.
     */
    public static class Fragments {
      final ContentFeedItemOverlayPillDetails contentFeedItemOverlayPillDetails;

      public Fragments(ContentFeedItemOverlayPillDetails contentFeedItemOverlayPillDetails) {
        this.contentFeedItemOverlayPillDetails = Utils.checkNotNull(contentFeedItemOverlayPillDetails, "contentFeedItemOverlayPillDetails == null");
      }

      public ContentFeedItemOverlayPillDetails contentFeedItemOverlayPillDetails() {
        return this.contentFeedItemOverlayPillDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemOverlayPillDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemOverlayPillDetails.Mapper contentFeedItemOverlayPillDetailsFieldMapper = new ContentFeedItemOverlayPillDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // If readFragment yields null for this pill, the Fragments constructor throws
          // "contentFeedItemOverlayPillDetails == null".
          final ContentFeedItemOverlayPillDetails contentFeedItemOverlayPillDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemOverlayPillDetails>() {
            @Override
            public ContentFeedItemOverlayPillDetails read(ResponseReader reader) {
              return contentFeedItemOverlayPillDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(contentFeedItemOverlayPillDetails);
        }
      }
    }
  }
}

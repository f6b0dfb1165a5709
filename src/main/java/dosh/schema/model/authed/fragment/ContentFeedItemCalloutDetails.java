/*
 * Reads one callout entry of a content feed out of a GraphQL response and can write it back in the
 * same shape. Mapper.map walks the top-level field table in index order and hands each nested
 * object to a nested Mapper. Each nested type reads its own __typename, then passes the same
 * reader to its Fragments.Mapper, which builds the shared fragment class that the query spreads at
 * that spot. marshaller() runs the same path in reverse, writing the fields in the same order. The
 * constructors enforce which values are required, so a response missing one fails while it is
 * being mapped rather than later.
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
 * All fields are final and are set once in the constructor, so an instance does not change after
 * it has been mapped.
 */
public class ContentFeedItemCalloutDetails implements GraphqlFragment {
  /**
   * Query text for this fragment. Each "..." spread pulls in another fragment, and the matching
   * classes (DynamicColorDetails, AnalyticPropertyDetails, FormattedTextDetails, UrlActionDetails)
   * are what the nested Fragments holders carry. backgroundColor is aliased, so the response names
   * it dynamicBackgroundColor.
   */
  public static final String FRAGMENT_DEFINITION = "fragment contentFeedItemCalloutDetails on ContentFeedItemCallout {\n"
      + "  __typename\n"
      + "  id\n"
      + "  dynamicBackgroundColor: backgroundColor {\n"
      + "    __typename\n"
      + "    ... dynamicColorDetails\n"
      + "  }\n"
      + "  analytics {\n"
      + "    __typename\n"
      + "    ... analyticPropertyDetails\n"
      + "  }\n"
      + "  body {\n"
      + "    __typename\n"
      + "    ... formattedTextDetails\n"
      + "  }\n"
      + "  urlAction {\n"
      + "    __typename\n"
      + "    ... urlActionDetails\n"
      + "  }\n"
      + "}";

  /**
   * Descriptors indexed 0 to 5. The marshaller and the Mapper both address them by position, so
   * adding or reordering an entry means changing every index use below. The boolean argument marks
   * nullability: only analytics (3) and urlAction (5) are optional, which matches the two
   * constructor parameters left unchecked. Entry 2 pairs the response name dynamicBackgroundColor
   * with the schema field backgroundColor, so reading and writing both use the alias.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("dynamicBackgroundColor", "backgroundColor", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("analytics", "analytics", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("body", "body", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("urlAction", "urlAction", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Concrete GraphQL type name reported for this object; never null after construction.
   */
  final String __typename;

  /**
   * Value of the custom ID scalar, kept in string form.
   */
  final String id;

  final DynamicBackgroundColor dynamicBackgroundColor;

  /**
   * May be null, since the field is declared nullable in entry 3.
   */
  final List<Analytic> analytics;

  final Body body;

  /**
   * Optional link action; null when the response carries none.
   */
  final UrlAction urlAction;

  /**
   * Required values pass through checkNotNull, which throws NullPointerException with the given
   * message, so a bad response fails here rather than at a later getter. analytics and urlAction
   * are stored as given and may be null. The list is kept by reference and is not copied.
   */
  public ContentFeedItemCalloutDetails(String __typename, String id, DynamicBackgroundColor dynamicBackgroundColor, List<Analytic> analytics, Body body, UrlAction urlAction) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.dynamicBackgroundColor = Utils.checkNotNull(dynamicBackgroundColor, "dynamicBackgroundColor == null");
    this.analytics = analytics;
    this.body = Utils.checkNotNull(body, "body == null");
    this.urlAction = urlAction;
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public DynamicBackgroundColor dynamicBackgroundColor() {
    return this.dynamicBackgroundColor;
  }

  public List<Analytic> analytics() {
    return this.analytics;
  }

  public Body body() {
    return this.body;
  }

  public UrlAction urlAction() {
    return this.urlAction;
  }

  /**
   * Each call returns a new marshaller over this instance's fields, and it writes them in table
   * order from 0 to 5.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The cast is valid because entry 1 was built with forCustomType.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        // Each nested object writes itself through its own marshaller, which puts the spread
        // fragment's fields inside that same nested object.
        writer.writeObject($responseFields[2], dynamicBackgroundColor.marshaller());
        // Each Analytic is written as one list element, as an object, by its own marshaller.
        writer.writeList($responseFields[3], analytics, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Analytic $item : (List<Analytic>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeObject($responseFields[4], body.marshaller());
        // urlAction is optional, so a null value is written as null instead of being dereferenced.
        // body and dynamicBackgroundColor need no such check because the constructor already
        // rejected null for them.
        writer.writeObject($responseFields[5], urlAction != null ? urlAction.marshaller() : null);
      }
    };
  }

  /**
   * Turns a reader positioned on a callout object into an instance. The four nested mappers are
   * created once with this Mapper and are reused for every object and every list element it reads.
   */
  public static final class Mapper implements ResponseFieldMapper<ContentFeedItemCalloutDetails> {
    final DynamicBackgroundColor.Mapper dynamicBackgroundColorFieldMapper = new DynamicBackgroundColor.Mapper();

    final Analytic.Mapper analyticsFieldMapper = new Analytic.Mapper();

    final Body.Mapper bodyFieldMapper = new Body.Mapper();

    final UrlAction.Mapper urlActionFieldMapper = new UrlAction.Mapper();

    @Override
    public ContentFeedItemCalloutDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // Same cast as in the marshaller; the ID comes back as a String.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      // Reads the aliased field by its response name. The anonymous ObjectReader only forwards the
      // nested reader to the shared field mapper.
      final DynamicBackgroundColor dynamicBackgroundColor = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<DynamicBackgroundColor>() {
        @Override
        public DynamicBackgroundColor read(ResponseReader reader) {
          return dynamicBackgroundColorFieldMapper.map(reader);
        }
      });
      // Every element is read as an object and mapped by the shared analyticsFieldMapper. Whatever
      // readList returns is passed on unchecked, since analytics is optional.
      final List<Analytic> analytics = reader.readList($responseFields[3], new ResponseReader.ListReader<Analytic>() {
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
      final Body body = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Body>() {
        @Override
        public Body read(ResponseReader reader) {
          return bodyFieldMapper.map(reader);
        }
      });
      // Read the same way as body, but the result may be null and the constructor accepts that.
      final UrlAction urlAction = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<UrlAction>() {
        @Override
        public UrlAction read(ResponseReader reader) {
          return urlActionFieldMapper.map(reader);
        }
      });
      // The argument order must match the constructor; any required value that was read as null
      // throws here.
      return new ContentFeedItemCalloutDetails(__typename, id, dynamicBackgroundColor, analytics, body, urlAction);
    }
  }

  /**
   * Wraps the aliased background color object: its __typename plus the dynamicColorDetails
   * fragment, both read from that same object.
   */
  public static class DynamicBackgroundColor {
    /**
     * Only __typename is listed here; every other field of this object is read by the fragment.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public DynamicBackgroundColor(String __typename, Fragments fragments) {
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
          // The fragment's fields go into the same writer, not into a child object, so they sit
          // beside __typename at one level, as they do in the response.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Reads __typename first, then hands the unchanged reader to the fragments mapper, so both
     * read from the same object.
     */
    public static final class Mapper implements ResponseFieldMapper<DynamicBackgroundColor> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public DynamicBackgroundColor map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new DynamicBackgroundColor(__typename, fragments);
      }
    }

    /**
     * Holder for the spread fragment; it adds no fields of its own.
     */
    public static class Fragments {
      final DynamicColorDetails dynamicColorDetails;

      public Fragments(DynamicColorDetails dynamicColorDetails) {
        this.dynamicColorDetails = Utils.checkNotNull(dynamicColorDetails, "dynamicColorDetails == null");
      }

      public DynamicColorDetails dynamicColorDetails() {
        return this.dynamicColorDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(dynamicColorDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A single fragment entry keyed on __typename with no type conditions, so the fragment is
         * read whatever the concrete type is.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final DynamicColorDetails.Mapper dynamicColorDetailsFieldMapper = new DynamicColorDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final DynamicColorDetails dynamicColorDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<DynamicColorDetails>() {
            @Override
            public DynamicColorDetails read(ResponseReader reader) {
              return dynamicColorDetailsFieldMapper.map(reader);
            }
          });
          // A null result from readFragment makes this constructor throw.
          return new Fragments(dynamicColorDetails);
        }
      }
    }
  }

  /**
   * One analytics list element: its __typename plus the analyticPropertyDetails fragment, built
   * the same way as DynamicBackgroundColor.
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
          // The fragment is written into the list element's own object, beside __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Analytic> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Analytic map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The reader passed in belongs to this list element, so the fragment reads from the
        // element itself.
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

      /**
       * The same unconditioned fragment entry as in the other holders; the mapped result must be
       * non-null.
       */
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
   * Required callout body: its __typename plus the formattedTextDetails fragment, read and written
   * with the same two-step pattern.
   */
  public static class Body {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Body(String __typename, Fragments fragments) {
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
          // Writes the formatted-text fragment into this object, after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Body> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Body map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // A missing formattedTextDetails fragment fails in the Fragments constructor before Body
        // is built.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Body(__typename, fragments);
      }
    }

    public static class Fragments {
      final FormattedTextDetails formattedTextDetails;

      public Fragments(FormattedTextDetails formattedTextDetails) {
        this.formattedTextDetails = Utils.checkNotNull(formattedTextDetails, "formattedTextDetails == null");
      }

      public FormattedTextDetails formattedTextDetails() {
        return this.formattedTextDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(formattedTextDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final FormattedTextDetails.Mapper formattedTextDetailsFieldMapper = new FormattedTextDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final FormattedTextDetails formattedTextDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<FormattedTextDetails>() {
            @Override
            public FormattedTextDetails read(ResponseReader reader) {
              return formattedTextDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(formattedTextDetails);
        }
      }
    }
  }

  /**
   * Optional link action: its __typename plus the urlActionDetails fragment. The parent writes
   * null when no instance exists.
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
          // The fragment is written into the same object, after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<UrlAction> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public UrlAction map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same reader, so urlActionDetails reads from this object itself.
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
            // Writes only the fragment; UrlAction.marshal has already written __typename.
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
          // The constructor rejects a null fragment.
          return new Fragments(urlActionDetails);
        }
      }
    }
  }
}

/*
 * Maps a slide-to-reveal item of a GraphQL content feed between Apollo's response readers and
 * writers and an immutable Java object. Mapper.map reads ten fields in $responseFields order and
 * builds the nested objects through child mappers. Those nested objects are Analytic entries, an
 * optional UrlAction, and a required Logo and CashBack, each holding its own __typename and one
 * fragment spread. marshaller() writes the same fields back in the same order. The field table,
 * constructor, map and marshal must therefore change together. Nested holders read their fragment
 * from the same reader as their own __typename, so fragment fields sit flat inside each nested
 * object.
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
 * Instances are immutable. Only analytics and urlAction may be null, and every other reference
 * field is checked when the constructor runs.
 */
public class ContentFeedItemSlideToRevealDetails implements GraphqlFragment {
  /**
   * The query text for the fragment. Every field selected here has a matching entry in
   * $responseFields. The four object selections each ask for __typename, which the nested
   * Fragments mappers rely on to resolve their spread.
   */
  public static final String FRAGMENT_DEFINITION = "fragment contentFeedItemSlideToRevealDetails on ContentFeedItemSlideToReveal {\n"
      + "  __typename\n"
      + "  id\n"
      + "  analytics {\n"
      + "    __typename\n"
      + "    ... analyticPropertyDetails\n"
      + "  }\n"
      + "  urlAction {\n"
      + "    __typename\n"
      + "    ...urlActionDetails\n"
      + "  }\n"
      + "  preface\n"
      + "  title\n"
      + "  backgroundColor\n"
      + "  logo {\n"
      + "    __typename\n"
      + "    ... imageDetails\n"
      + "  }\n"
      + "  cashBack {\n"
      + "    __typename\n"
      + "    ... cashBackFixedDetails\n"
      + "  }\n"
      + "  activated\n"
      + "}";

  /**
   * Indexes are positional: for example, 3 is urlAction, 7 is logo, 8 is cashBack and 9 is
   * activated, and map and marshal refer to them by number. The optional flag is true only for
   * analytics and urlAction, and this matches the two fields the constructor leaves unchecked.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("analytics", "analytics", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("urlAction", "urlAction", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("preface", "preface", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("backgroundColor", "backgroundColor", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("logo", "logo", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("cashBack", "cashBack", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("activated", "activated", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String id;

  final List<Analytic> analytics;

  final UrlAction urlAction;

  final String preface;

  final String title;

  final String backgroundColor;

  final Logo logo;

  final CashBack cashBack;

  /**
   * This is a primitive, so it always holds a value. The mapper unboxes the value it reads, so a
   * missing activated fails during mapping instead of defaulting to false.
   */
  final boolean activated;

  /**
   * The constructor fails fast on a missing required value: __typename, id, preface, title,
   * backgroundColor, logo or cashBack. The analytics list reference is stored as received.
   */
  public ContentFeedItemSlideToRevealDetails(String __typename, String id, List<Analytic> analytics, UrlAction urlAction, String preface, String title, String backgroundColor, Logo logo, CashBack cashBack, boolean activated) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.analytics = analytics;
    this.urlAction = urlAction;
    this.preface = Utils.checkNotNull(preface, "preface == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.backgroundColor = Utils.checkNotNull(backgroundColor, "backgroundColor == null");
    this.logo = Utils.checkNotNull(logo, "logo == null");
    this.cashBack = Utils.checkNotNull(cashBack, "cashBack == null");
    this.activated = activated;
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

  public UrlAction urlAction() {
    return this.urlAction;
  }

  public String preface() {
    return this.preface;
  }

  public String title() {
    return this.title;
  }

  public String backgroundColor() {
    return this.backgroundColor;
  }

  public Logo logo() {
    return this.logo;
  }

  public CashBack cashBack() {
    return this.cashBack;
  }

  public boolean activated() {
    return this.activated;
  }

  /**
   * Each call returns a fresh marshaller that reads this object's fields when marshal runs. The
   * writes follow the indexes in $responseFields.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The id is declared with CustomType.ID, so it must go through the custom-type write path;
        // the cast on entry 1 depends on that declaration.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        // The raw items list is cast back to Analytic so each entry can write itself as a nested
        // object, with its __typename followed by its fragment fields.
        writer.writeList($responseFields[2], analytics, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Analytic $item : (List<Analytic>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        // Only urlAction is guarded against null among the object fields, because it is the only
        // optional one.
        writer.writeObject($responseFields[3], urlAction != null ? urlAction.marshaller() : null);
        writer.writeString($responseFields[4], preface);
        writer.writeString($responseFields[5], title);
        writer.writeString($responseFields[6], backgroundColor);
        // The logo and cashBack objects are dereferenced without a check. This relies on the
        // constructor having rejected null for both.
        writer.writeObject($responseFields[7], logo.marshaller());
        writer.writeObject($responseFields[8], cashBack.marshaller());
        // The primitive is written as is; after mapping, activated always holds a value.
        writer.writeBoolean($responseFields[9], activated);
      }
    };
  }

  /**
   * Keeps one child mapper per nested type, created with the Mapper and reused for every list
   * entry and every map call.
   */
  public static final class Mapper implements ResponseFieldMapper<ContentFeedItemSlideToRevealDetails> {
    final Analytic.Mapper analyticsFieldMapper = new Analytic.Mapper();

    final UrlAction.Mapper urlActionFieldMapper = new UrlAction.Mapper();

    final Logo.Mapper logoFieldMapper = new Logo.Mapper();

    final CashBack.Mapper cashBackFieldMapper = new CashBack.Mapper();

    @Override
    public ContentFeedItemSlideToRevealDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The id is read through the CustomType.ID adapter path and kept as a String.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      // The list is read element by element, each element through its own object reader that is
      // handed to Analytic.Mapper. A null analytics field leaves the list null.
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
      // An absent urlAction leaves this null. For example, a response with urlAction: null builds
      // an object whose urlAction() is null, and marshal later writes null back for index 3.
      final UrlAction urlAction = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<UrlAction>() {
        @Override
        public UrlAction read(ResponseReader reader) {
          return urlActionFieldMapper.map(reader);
        }
      });
      final String preface = reader.readString($responseFields[4]);
      final String title = reader.readString($responseFields[5]);
      final String backgroundColor = reader.readString($responseFields[6]);
      // The logo field is required. The reader is still given an object reader, and a null result
      // here is rejected by the constructor.
      final Logo logo = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Logo>() {
        @Override
        public Logo read(ResponseReader reader) {
          return logoFieldMapper.map(reader);
        }
      });
      final CashBack cashBack = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<CashBack>() {
        @Override
        public CashBack read(ResponseReader reader) {
          return cashBackFieldMapper.map(reader);
        }
      });
      // The Boolean read here is unboxed into a primitive. A null value would throw at this line,
      // before the constructor runs.
      final boolean activated = reader.readBoolean($responseFields[9]);
      // The arguments follow the constructor order, which differs from the field order only in
      // name, not in sequence.
      return new ContentFeedItemSlideToRevealDetails(__typename, id, analytics, urlAction, preface, title, backgroundColor, logo, cashBack, activated);
    }
  }

  /**
   * Holds one analytics entry: its __typename plus the analyticPropertyDetails fragment read from
   * the same JSON object.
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
          // The fragment writes into this same writer, so its fields sit beside __typename in one
          // flat object, matching the spread in the query.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Analytic> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Analytic map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is handed on, so the fragment's fields are read from this entry's object
        // rather than from a child key.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Analytic(__typename, fragments);
      }
    }

    /**
     * Wraps the single fragment spread. The fragment is required, so an entry without
     * analyticPropertyDetails cannot be built.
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
         * A fragment pseudo-field keyed on __typename, which the reader uses to decide whether the
         * fragment applies to the current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AnalyticPropertyDetails.Mapper analyticPropertyDetailsFieldMapper = new AnalyticPropertyDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // If the fragment does not apply and null comes back, the Fragments constructor throws.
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
   * Holds the optional link object: its __typename plus the urlActionDetails fragment from the
   * same JSON object.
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
          // The UrlActionDetails fields are written flat after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<UrlAction> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public UrlAction map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment is read from this same object, after __typename, using the shared reader.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UrlAction(__typename, fragments);
      }
    }

    /**
     * The urlActionDetails fragment is mandatory whenever a urlAction object exists at all.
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
          // A null fragment result is rejected by the constructor below.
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
   * Holds the required logo object: its __typename plus the imageDetails fragment read from the
   * same JSON object.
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
          // The ImageDetails fields follow __typename inside the same logo object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Logo> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Logo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The imageDetails fragment is resolved against the same reader that produced this logo's
        // __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Logo(__typename, fragments);
      }
    }

    /**
     * Wraps the imageDetails spread, which must be present for a Logo to exist.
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
          // The reader resolves imageDetails against the logo's __typename, and a null result
          // makes construction fail.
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
   * Holds the required cashBack object: its __typename plus the cashBackFixedDetails fragment read
   * from the same JSON object.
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
          // The CashBackFixedDetails fields are written flat beside __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<CashBack> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public CashBack map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment is read through the same reader as the cashBack object's __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CashBack(__typename, fragments);
      }
    }

    /**
     * Wraps the cashBackFixedDetails spread. It is required, so a cashBack whose fragment does not
     * resolve cannot be built.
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
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final CashBackFixedDetails.Mapper cashBackFixedDetailsFieldMapper = new CashBackFixedDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The fragment is resolved against the current __typename, and a null result is rejected
          // by the constructor that follows.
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

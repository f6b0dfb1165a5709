/*
 * Holds one content-feed card-type info object from a GraphQL response and converts it both ways
 * between the Apollo response reader/writer and plain Java values. Mapper.map reads the seven
 * top-level fields in the order of $responseFields. It builds each nested Analytic,
 * SupportedCardType, AllPossibleCardType and Action through that type's own Mapper, which reads
 * __typename and then hands the same reader to a Fragments.Mapper that parses the named fragment.
 * marshaller() walks the same array indexes in the same order to write the values back, so the
 * array, the mapper and the marshaller must stay aligned. Instances are immutable once built.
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

public class ContentFeedItemCardTypeInfo implements GraphqlFragment {
  /**
   * GraphQL text for the fragment. The spread fragments analyticPropertyDetails, cardTypeDetails
   * and urlActionButtonDetails are parsed by the Fragments classes below, and title is aliased to
   * nullableTitle, which is why the response key differs from the schema field name.
   */
  public static final String FRAGMENT_DEFINITION = "fragment contentFeedItemCardTypeInfo on ContentFeedItemCardTypeInfo {\n"
      + "  __typename\n"
      + "  id\n"
      + "  analytics {\n"
      + "    __typename\n"
      + "    ... analyticPropertyDetails\n"
      + "  }\n"
      + "  nullableTitle: title\n"
      + "  supportedCardTypes {\n"
      + "    __typename\n"
      + "    ... cardTypeDetails\n"
      + "  }\n"
      + "  allPossibleCardTypes {\n"
      + "    __typename\n"
      + "    ... cardTypeDetails\n"
      + "  }\n"
      + "  action {\n"
      + "    __typename\n"
      + "    ... urlActionButtonDetails\n"
      + "  }\n"
      + "}";

  /**
   * Field descriptors that Mapper and marshaller share by position: index 0 is __typename, 1 id, 2
   * analytics, 3 nullableTitle, 4 supportedCardTypes, 5 allPossibleCardTypes and 6 action. The
   * first argument is the response key and the second the schema field, so entry 3 reads key
   * "nullableTitle" for field "title". The boolean marks a field optional, and only entries 2, 3
   * and 6 set it, matching the three constructor arguments that skip the null check. Reordering
   * entries without updating every index breaks both directions.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("analytics", "analytics", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("nullableTitle", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("supportedCardTypes", "supportedCardTypes", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("allPossibleCardTypes", "allPossibleCardTypes", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("action", "action", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String id;

  /**
   * Null when the response carries no analytics value, so callers must check before iterating.
   */
  final List<Analytic> analytics;

  final String nullableTitle;

  final List<SupportedCardType> supportedCardTypes;

  final List<AllPossibleCardType> allPossibleCardTypes;

  /**
   * May be null; marshal then writes a null object for it instead of calling its marshaller.
   */
  final Action action;

  /**
   * Required fields (__typename, id, supportedCardTypes, allPossibleCardTypes) pass through
   * Utils.checkNotNull, which throws with the given message, so an object missing one of them
   * fails here rather than later in a caller. The lists are assigned as passed, so changes a
   * caller makes to them afterwards show through the accessors.
   */
  public ContentFeedItemCardTypeInfo(String __typename, String id, List<Analytic> analytics, String nullableTitle, List<SupportedCardType> supportedCardTypes, List<AllPossibleCardType> allPossibleCardTypes, Action action) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    // analytics, nullableTitle and action are optional in $responseFields, so they are stored
    // without a null check.
    this.analytics = analytics;
    this.nullableTitle = nullableTitle;
    this.supportedCardTypes = Utils.checkNotNull(supportedCardTypes, "supportedCardTypes == null");
    this.allPossibleCardTypes = Utils.checkNotNull(allPossibleCardTypes, "allPossibleCardTypes == null");
    this.action = action;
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

  public List<SupportedCardType> supportedCardTypes() {
    return this.supportedCardTypes;
  }

  public List<AllPossibleCardType> allPossibleCardTypes() {
    return this.allPossibleCardTypes;
  }

  public Action action() {
    return this.action;
  }

  /**
   * Returns a new marshaller on each call that captures this instance's fields. Nothing is written
   * until marshal is invoked, and it then writes in the fixed index order 0 to 6.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // Index 1 was built with forCustomType and CustomType.ID, so the cast to CustomTypeField
        // holds.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        // Each list element writes itself through its own marshaller as one object item; for three
        // analytics, the loop calls listItemWriter.writeObject three times, in list order.
        writer.writeList($responseFields[2], analytics, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Analytic $item : (List<Analytic>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeString($responseFields[3], nullableTitle);
        writer.writeList($responseFields[4], supportedCardTypes, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (SupportedCardType $item : (List<SupportedCardType>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeList($responseFields[5], allPossibleCardTypes, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (AllPossibleCardType $item : (List<AllPossibleCardType>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        // The ternary keeps a null action from being dereferenced.
        writer.writeObject($responseFields[6], action != null ? action.marshaller() : null);
      }
    };
  }

  /**
   * Parses one response object into ContentFeedItemCardTypeInfo. One child mapper per nested type
   * is created with the Mapper and reused for every object it reads, so a list of ten supported
   * card types makes ten map calls on the same supportedCardTypesFieldMapper.
   */
  public static final class Mapper implements ResponseFieldMapper<ContentFeedItemCardTypeInfo> {
    final Analytic.Mapper analyticsFieldMapper = new Analytic.Mapper();

    final SupportedCardType.Mapper supportedCardTypesFieldMapper = new SupportedCardType.Mapper();

    final AllPossibleCardType.Mapper allPossibleCardTypesFieldMapper = new AllPossibleCardType.Mapper();

    final Action.Mapper actionFieldMapper = new Action.Mapper();

    @Override
    public ContentFeedItemCardTypeInfo map(ResponseReader reader) {
      // Fields are read in $responseFields order. A null for a required field is not rejected here
      // but by the constructor at the end.
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      // Each list element is read as an object and handed to analyticsFieldMapper, so the
      // resulting list keeps the response order.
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
      // Reads the aliased key nullableTitle, which holds the schema's title value.
      final String nullableTitle = reader.readString($responseFields[3]);
      // Same item-by-item parse as analytics, with each element becoming a SupportedCardType.
      final List<SupportedCardType> supportedCardTypes = reader.readList($responseFields[4], new ResponseReader.ListReader<SupportedCardType>() {
        @Override
        public SupportedCardType read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<SupportedCardType>() {
            @Override
            public SupportedCardType read(ResponseReader reader) {
              return supportedCardTypesFieldMapper.map(reader);
            }
          });
        }
      });
      // Same parse again, but into AllPossibleCardType, a separate type even though it also wraps
      // cardTypeDetails, so the two lists are not assignable to each other.
      final List<AllPossibleCardType> allPossibleCardTypes = reader.readList($responseFields[5], new ResponseReader.ListReader<AllPossibleCardType>() {
        @Override
        public AllPossibleCardType read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<AllPossibleCardType>() {
            @Override
            public AllPossibleCardType read(ResponseReader reader) {
              return allPossibleCardTypesFieldMapper.map(reader);
            }
          });
        }
      });
      // The action object goes through the same two-step path as list elements: __typename first,
      // then its fragment.
      final Action action = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Action>() {
        @Override
        public Action read(ResponseReader reader) {
          return actionFieldMapper.map(reader);
        }
      });
      // Construction is the last step, so the required-field null checks run only after every
      // field has been read.
      return new ContentFeedItemCardTypeInfo(__typename, id, analytics, nullableTitle, supportedCardTypes, allPossibleCardTypes, action);
    }
  }

  /**
   * Wrapper for one analytics element, holding its __typename and the analyticPropertyDetails
   * fragment inside Fragments; the constructor requires both.
   */
  public static class Analytic {
    /**
     * Only __typename is listed here. The fragment's own fields are read and written through
     * Fragments, not through this array.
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
          // The fragment writes into the same writer after __typename, so its fields sit beside
          // __typename in one output object rather than in a nested one.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Reads __typename, then passes the same reader object to the Fragments mapper to parse the
     * spread fragment.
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
     * Holds the spread fragment for an analytics element. The constructor rejects a null fragment,
     * so an element whose fragment the reader does not produce fails here.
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
         * The fragment is keyed by a __typename fragment descriptor, which readFragment receives
         * together with the ObjectReader that parses AnalyticPropertyDetails.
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
   * Wrapper for one supportedCardTypes element, laid out like Analytic but holding
   * cardTypeDetails. Its Mapper, marshaller and Fragments follow the same __typename-then-fragment
   * order.
   */
  public static class SupportedCardType {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public SupportedCardType(String __typename, Fragments fragments) {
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
          // As in Analytic, the cardTypeDetails fields land in the same output object as
          // __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<SupportedCardType> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public SupportedCardType map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new SupportedCardType(__typename, fragments);
      }
    }

    /**
     * Holds the required cardTypeDetails fragment for a supported card type.
     */
    public static class Fragments {
      final CardTypeDetails cardTypeDetails;

      public Fragments(CardTypeDetails cardTypeDetails) {
        this.cardTypeDetails = Utils.checkNotNull(cardTypeDetails, "cardTypeDetails == null");
      }

      public CardTypeDetails cardTypeDetails() {
        return this.cardTypeDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(cardTypeDetails.marshaller());
          }
        };
      }

      /**
       * Parses cardTypeDetails through its own mapper, keyed by the __typename fragment
       * descriptor.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final CardTypeDetails.Mapper cardTypeDetailsFieldMapper = new CardTypeDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final CardTypeDetails cardTypeDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CardTypeDetails>() {
            @Override
            public CardTypeDetails read(ResponseReader reader) {
              return cardTypeDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(cardTypeDetails);
        }
      }
    }
  }

  /**
   * Wrapper for one allPossibleCardTypes element. It has the same shape and fragment as
   * SupportedCardType but is kept as a distinct class, so each list has its own element type.
   */
  public static class AllPossibleCardType {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public AllPossibleCardType(String __typename, Fragments fragments) {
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

    public static final class Mapper implements ResponseFieldMapper<AllPossibleCardType> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AllPossibleCardType map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AllPossibleCardType(__typename, fragments);
      }
    }

    public static class Fragments {
      final CardTypeDetails cardTypeDetails;

      public Fragments(CardTypeDetails cardTypeDetails) {
        this.cardTypeDetails = Utils.checkNotNull(cardTypeDetails, "cardTypeDetails == null");
      }

      public CardTypeDetails cardTypeDetails() {
        return this.cardTypeDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(cardTypeDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final CardTypeDetails.Mapper cardTypeDetailsFieldMapper = new CardTypeDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final CardTypeDetails cardTypeDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CardTypeDetails>() {
            @Override
            public CardTypeDetails read(ResponseReader reader) {
              return cardTypeDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(cardTypeDetails);
        }
      }
    }
  }

  /**
   * Wrapper for the optional action object, holding the urlActionButtonDetails fragment. The outer
   * action field may be null, but a built Action always has both a __typename and a fragment.
   */
  public static class Action {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Action(String __typename, Fragments fragments) {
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
          // Writes __typename first and then the button fragment into the same writer.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Action> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Action map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Action(__typename, fragments);
      }
    }

    /**
     * Holds the required urlActionButtonDetails fragment; a null fragment fails in the
     * constructor.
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
            // What fields appear in the output is decided by the fragment's own marshaller.
            writer.writeFragment(urlActionButtonDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final UrlActionButtonDetails.Mapper urlActionButtonDetailsFieldMapper = new UrlActionButtonDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Parses the button fragment with the mapper created once per Fragments.Mapper and
          // reused across calls.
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
}

/*
 * Represents the contentFeedItemAccountSummaryDetails GraphQL fragment as immutable Java objects
 * and converts them to and from Apollo responses. Mapper reads the top-level fields in the order
 * of $responseFields and hands each nested object to a child Mapper. The marshaller writes the
 * fields back out through the same array indexes. UrlAction, Money and Money1 hold only __typename
 * plus a Fragments holder, and that holder's Mapper reads the spread fragment (UrlActionDetails or
 * MoneyDetails) from the same response object rather than from a nested one. Constructors reject
 * null for every field the query treats as required, so a response missing one fails while it is
 * being mapped.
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

public class ContentFeedItemAccountSummaryDetails implements GraphqlFragment {
  /**
   * Query text for this fragment. It spreads urlActionDetails and moneyDetails, so any document
   * that uses it must also carry those fragment definitions. The alias nullableSubtitle: subtitle
   * is why the response name and Java field differ from the schema field.
   */
  public static final String FRAGMENT_DEFINITION = "fragment contentFeedItemAccountSummaryDetails on ContentFeedItemAccountSummary {\n"
      + "  __typename\n"
      + "  id\n"
      + "  nullableSubtitle: subtitle\n"
      + "  urlAction {\n"
      + "    __typename\n"
      + "    ...urlActionDetails\n"
      + "  }\n"
      + "  lifetimeReward {\n"
      + "    __typename\n"
      + "    title\n"
      + "    money {\n"
      + "      __typename\n"
      + "      ... moneyDetails\n"
      + "    }\n"
      + "  }\n"
      + "  currentYearReward {\n"
      + "    __typename\n"
      + "    title\n"
      + "    money {\n"
      + "      __typename\n"
      + "      ... moneyDetails\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * The marshaller and Mapper address these entries by index 0 through 5, so inserting or
   * reordering an entry means updating both. The fourth argument marks a field optional; only
   * nullableSubtitle and urlAction are, and these are the two the constructor leaves unchecked.
   * For nullableSubtitle the response name is the alias and the field name is subtitle.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("nullableSubtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("urlAction", "urlAction", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("lifetimeReward", "lifetimeReward", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("currentYearReward", "currentYearReward", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  /**
   * Schema ID scalar carried as a String; it is read and written through the CustomType.ID field
   * at index 1.
   */
  final String id;

  /**
   * May be null when the server sends no subtitle.
   */
  final String nullableSubtitle;

  /**
   * Null when the response has no urlAction; the marshaller then writes null instead of calling
   * its marshaller.
   */
  final UrlAction urlAction;

  final LifetimeReward lifetimeReward;

  final CurrentYearReward currentYearReward;

  /**
   * Argument order follows $responseFields. __typename, id, lifetimeReward and currentYearReward
   * are checked, and a null in any of them throws at once with a message naming the field.
   * nullableSubtitle and urlAction are stored as given.
   */
  public ContentFeedItemAccountSummaryDetails(String __typename, String id, String nullableSubtitle, UrlAction urlAction, LifetimeReward lifetimeReward, CurrentYearReward currentYearReward) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.nullableSubtitle = nullableSubtitle;
    this.urlAction = urlAction;
    this.lifetimeReward = Utils.checkNotNull(lifetimeReward, "lifetimeReward == null");
    this.currentYearReward = Utils.checkNotNull(currentYearReward, "currentYearReward == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public String nullableSubtitle() {
    return this.nullableSubtitle;
  }

  public UrlAction urlAction() {
    return this.urlAction;
  }

  public LifetimeReward lifetimeReward() {
    return this.lifetimeReward;
  }

  public CurrentYearReward currentYearReward() {
    return this.currentYearReward;
  }

  /**
   * Each call returns a new marshaller that captures this instance's fields and writes them in
   * index order when marshal runs.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The cast holds because index 1 was built with forCustomType, which lets the writer apply
        // the ID scalar's adapter.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], nullableSubtitle);
        // urlAction is optional, so a null value is written as null rather than dereferenced. The
        // two reward fields need no such guard because the constructor guarantees them.
        writer.writeObject($responseFields[3], urlAction != null ? urlAction.marshaller() : null);
        writer.writeObject($responseFields[4], lifetimeReward.marshaller());
        writer.writeObject($responseFields[5], currentYearReward.marshaller());
      }
    };
  }

  /**
   * Turns one response object into a ContentFeedItemAccountSummaryDetails. The three child mappers
   * are created once per Mapper and reused for every object it reads.
   */
  public static final class Mapper implements ResponseFieldMapper<ContentFeedItemAccountSummaryDetails> {
    final UrlAction.Mapper urlActionFieldMapper = new UrlAction.Mapper();

    final LifetimeReward.Mapper lifetimeRewardFieldMapper = new LifetimeReward.Mapper();

    final CurrentYearReward.Mapper currentYearRewardFieldMapper = new CurrentYearReward.Mapper();

    @Override
    public ContentFeedItemAccountSummaryDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // readCustomType returns the ID as a String, matching the field type.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String nullableSubtitle = reader.readString($responseFields[2]);
      // The callback maps the nested urlAction object with the shared urlActionFieldMapper. That
      // mapper builds the UrlAction with its urlActionDetails fragment.
      final UrlAction urlAction = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<UrlAction>() {
        @Override
        public UrlAction read(ResponseReader reader) {
          return urlActionFieldMapper.map(reader);
        }
      });
      // lifetimeRewardFieldMapper in turn reads title and money, so one call maps the whole
      // lifetimeReward subtree.
      final LifetimeReward lifetimeReward = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<LifetimeReward>() {
        @Override
        public LifetimeReward read(ResponseReader reader) {
          return lifetimeRewardFieldMapper.map(reader);
        }
      });
      // Same pattern as lifetimeReward, but CurrentYearReward.Mapper produces Money1 for its money
      // field.
      final CurrentYearReward currentYearReward = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<CurrentYearReward>() {
        @Override
        public CurrentYearReward read(ResponseReader reader) {
          return currentYearRewardFieldMapper.map(reader);
        }
      });
      // A required value the reader returned as null fails here in the constructor's check; for
      // example, a response lacking lifetimeReward throws with "lifetimeReward == null".
      return new ContentFeedItemAccountSummaryDetails(__typename, id, nullableSubtitle, urlAction, lifetimeReward, currentYearReward);
    }
  }

  /**
   * Wrapper for the urlAction object: its own __typename, with the urlActionDetails fragment
   * fields kept under Fragments.
   */
  public static class UrlAction {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Both arguments are required, so every UrlAction carries its fragment data.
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Fragment fields go into the same writer right after __typename. The written object
          // therefore stays flat as in the response, not nested under a fragments key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<UrlAction> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public UrlAction map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The Fragments mapper receives this same reader, so urlActionDetails is read from the
        // urlAction object itself.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UrlAction(__typename, fragments);
      }
    }

    /**
     * Holds the spread fragments of urlAction. The query spreads only urlActionDetails, so there
     * is exactly one, and the constructor keeps it non-null.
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
            // writeFragment lets UrlActionDetails write its own fields into the object currently
            // being written.
            writer.writeFragment(urlActionDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Fragment pseudo-field keyed on __typename with no type conditions, so readFragment
         * applies the spread to every urlAction object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final UrlActionDetails.Mapper urlActionDetailsFieldMapper = new UrlActionDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The mapped UrlActionDetails goes straight into the null-checking Fragments
          // constructor.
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
   * The lifetimeReward object, holding a required title and a required money amount that the
   * constructor checks.
   */
  public static class LifetimeReward {
    /**
     * Indexes 0 to 2 are shared by the marshaller and Mapper below. money is an object field, so
     * it is read through Money.Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("money", "money", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String title;

    final Money money;

    public LifetimeReward(String __typename, String title, Money money) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.money = Utils.checkNotNull(money, "money == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String title() {
      return this.title;
    }

    public Money money() {
      return this.money;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          // money is never null here because the constructor checked it.
          writer.writeObject($responseFields[2], money.marshaller());
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<LifetimeReward> {
      final Money.Mapper moneyFieldMapper = new Money.Mapper();

      @Override
      public LifetimeReward map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        // moneyFieldMapper yields a Money whose moneyDetails fragment is read from the money
        // object.
        final Money money = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Money>() {
          @Override
          public Money read(ResponseReader reader) {
            return moneyFieldMapper.map(reader);
          }
        });
        return new LifetimeReward(__typename, title, money);
      }
    }
  }

  /**
   * Amount under lifetimeReward: only __typename plus the moneyDetails fragment. Money1 has the
   * same shape but is a separate type used by currentYearReward, so a value of one cannot be
   * passed where the other is expected.
   */
  public static class Money {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Money(String __typename, Fragments fragments) {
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
          // Same flat layout as UrlAction: the moneyDetails fields follow __typename in the same
          // object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Money> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Money map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed on, so moneyDetails comes from this money object and not from
        // a child.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Money(__typename, fragments);
      }
    }

    /**
     * Holds the single moneyDetails spread; the constructor rejects null.
     */
    public static class Fragments {
      final MoneyDetails moneyDetails;

      public Fragments(MoneyDetails moneyDetails) {
        this.moneyDetails = Utils.checkNotNull(moneyDetails, "moneyDetails == null");
      }

      public MoneyDetails moneyDetails() {
        return this.moneyDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(moneyDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Fragment field with no conditions, so moneyDetails is read for every money object under
         * lifetimeReward.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final MoneyDetails.Mapper moneyDetailsFieldMapper = new MoneyDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final MoneyDetails moneyDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<MoneyDetails>() {
            @Override
            public MoneyDetails read(ResponseReader reader) {
              return moneyDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(moneyDetails);
        }
      }
    }
  }

  /**
   * The currentYearReward object, with the same fields and checks as LifetimeReward, but its money
   * is typed Money1.
   */
  public static class CurrentYearReward {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("money", "money", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String title;

    final Money1 money;

    public CurrentYearReward(String __typename, String title, Money1 money) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.money = Utils.checkNotNull(money, "money == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String title() {
      return this.title;
    }

    public Money1 money() {
      return this.money;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          // Safe to dereference because the constructor rejected a null money.
          writer.writeObject($responseFields[2], money.marshaller());
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<CurrentYearReward> {
      /**
       * Named moneyFieldMapper like the one in LifetimeReward.Mapper, but it builds Money1.
       */
      final Money1.Mapper moneyFieldMapper = new Money1.Mapper();

      @Override
      public CurrentYearReward map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final Money1 money = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Money1>() {
          @Override
          public Money1 read(ResponseReader reader) {
            return moneyFieldMapper.map(reader);
          }
        });
        return new CurrentYearReward(__typename, title, money);
      }
    }
  }

  /**
   * Amount under currentYearReward. It mirrors Money field for field, with its own Fragments
   * holder and mappers.
   */
  public static class Money1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Money1(String __typename, Fragments fragments) {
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
          // The moneyDetails fields are written into the same object right after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Money1> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Money1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Money1(__typename, fragments);
      }
    }

    public static class Fragments {
      final MoneyDetails moneyDetails;

      public Fragments(MoneyDetails moneyDetails) {
        this.moneyDetails = Utils.checkNotNull(moneyDetails, "moneyDetails == null");
      }

      public MoneyDetails moneyDetails() {
        return this.moneyDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(moneyDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Unconditional fragment field, so moneyDetails is read for every money object under
         * currentYearReward.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final MoneyDetails.Mapper moneyDetailsFieldMapper = new MoneyDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final MoneyDetails moneyDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<MoneyDetails>() {
            @Override
            public MoneyDetails read(ResponseReader reader) {
              return moneyDetailsFieldMapper.map(reader);
            }
          });
          // The constructor rejects a null moneyDetails, so a Money1 always carries its amount
          // details.
          return new Fragments(moneyDetails);
        }
      }
    }
  }
}

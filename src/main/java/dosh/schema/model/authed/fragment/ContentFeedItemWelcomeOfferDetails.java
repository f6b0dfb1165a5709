/*
 * Holds one content-feed welcome-offer item from a GraphQL response as an immutable tree of
 * objects, and converts it both ways between that tree and the response reader and writer. The
 * nested Mapper classes build the tree from the top down: each parent Mapper hands the same
 * ResponseReader to child Mappers in the fixed order of its $responseFields array. Each marshaller
 * walks the tree in that same order, and the child objects write themselves. Fields that the query
 * selects through named fragments are stored in a Fragments holder on each child. That holder
 * reads from and writes to the child's own reader or writer, not into a nested object.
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

public class ContentFeedItemWelcomeOfferDetails implements GraphqlFragment {
  /**
   * Query text for this fragment, which is sent with operations that use it. Each selection here
   * must match an entry in a $responseFields array below and a field in the classes. A field added
   * to the text without a matching descriptor and read step would never be mapped.
   */
  public static final String FRAGMENT_DEFINITION = "fragment contentFeedItemWelcomeOfferDetails on ContentFeedItemWelcomeOffer {\n"
      + "  __typename\n"
      + "  id\n"
      + "  offers {\n"
      + "    __typename\n"
      + "    id\n"
      + "    title\n"
      + "    analytics {\n"
      + "      __typename\n"
      + "      ... analyticPropertyDetails\n"
      + "    }\n"
      + "    logo {\n"
      + "      __typename\n"
      + "      ... imageDetails\n"
      + "    }\n"
      + "    cashBack {\n"
      + "      __typename\n"
      + "      ... cashBackPercentageDetails\n"
      + "    }\n"
      + "    urlAction {\n"
      + "      __typename\n"
      + "      ...urlActionDetails\n"
      + "    }\n"
      + "  }\n"
      + "  button {\n"
      + "    __typename\n"
      + "    ... urlActionButtonDetails\n"
      + "  }\n"
      + "  subtext {\n"
      + "    __typename\n"
      + "    ... formattedTextDetails\n"
      + "  }\n"
      + "  selectedOfferBrandId\n"
      + "}";

  /**
   * Descriptors for the top-level fields, held in the order that map and marshal use them by
   * index. The fourth argument is the nullable flag: __typename, id and offers are required, while
   * button, subtext and selectedOfferBrandId may be absent. Reordering entries without changing
   * the numeric indexes below would mix up the fields.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("offers", "offers", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("button", "button", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("subtext", "subtext", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("selectedOfferBrandId", "selectedOfferBrandId", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String id;

  /**
   * Required list of offers whose order follows the response. An empty list passes the constructor
   * check, and only a null list is rejected.
   */
  final List<Offer> offers;

  /**
   * Nullable, matching the nullable descriptor; callers must check for null before reading its
   * fragments.
   */
  final Button button;

  final Subtext subtext;

  /**
   * Nullable plain string, read and written as a string rather than as the ID custom type used for
   * id.
   */
  final String selectedOfferBrandId;

  /**
   * The three required values go through checkNotNull, so building an item without a typename, id
   * or offers list fails at construction rather than later. The other three are stored as given,
   * null included.
   */
  public ContentFeedItemWelcomeOfferDetails(String __typename, String id, List<Offer> offers, Button button, Subtext subtext, String selectedOfferBrandId) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.offers = Utils.checkNotNull(offers, "offers == null");
    this.button = button;
    this.subtext = subtext;
    this.selectedOfferBrandId = selectedOfferBrandId;
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public List<Offer> offers() {
    return this.offers;
  }

  public Button button() {
    return this.button;
  }

  public Subtext subtext() {
    return this.subtext;
  }

  public String selectedOfferBrandId() {
    return this.selectedOfferBrandId;
  }

  /**
   * Returns a writer callback rather than writing at once, so the caller chooses when the fields
   * are emitted. Fields are written in descriptor order, and each child supplies its own
   * marshaller.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        // The offers list is written item by item through a ListWriter. Each Offer writes its own
        // object, so two offers produce two objects in the same order.
        writer.writeList($responseFields[2], offers, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // The raw List parameter is cast back to Offer elements; it receives the offers list
            // passed to writeList just above.
            for (Offer $item : (List<Offer>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        // Nullable objects are written as null rather than calling marshaller() on a null
        // reference, which would throw.
        writer.writeObject($responseFields[3], button != null ? button.marshaller() : null);
        writer.writeObject($responseFields[4], subtext != null ? subtext.marshaller() : null);
        // Written with writeString to match the forString descriptor at index 5.
        writer.writeString($responseFields[5], selectedOfferBrandId);
      }
    };
  }

  /**
   * Builds a ContentFeedItemWelcomeOfferDetails from a ResponseReader. Child mappers are created
   * once per Mapper instance and reused for every list item and nested object it reads.
   */
  public static final class Mapper implements ResponseFieldMapper<ContentFeedItemWelcomeOfferDetails> {
    final Offer.Mapper offersFieldMapper = new Offer.Mapper();

    final Button.Mapper buttonFieldMapper = new Button.Mapper();

    final Subtext.Mapper subtextFieldMapper = new Subtext.Mapper();

    /**
     * Reads fields in descriptor order and passes them to the constructor, so a missing required
     * field fails through its checkNotNull there. For example, a response with two offers calls
     * offersFieldMapper twice and yields a two-element list.
     */
    @Override
    public ContentFeedItemWelcomeOfferDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The id descriptor is a CustomTypeField for CustomType.ID, and the value is returned here
      // as a String.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      // Each list element is read as an object and handed to the shared Offer mapper. The inner
      // reader parameter is the element's own reader, not the outer one.
      final List<Offer> offers = reader.readList($responseFields[2], new ResponseReader.ListReader<Offer>() {
        @Override
        public Offer read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Offer>() {
            @Override
            public Offer read(ResponseReader reader) {
              return offersFieldMapper.map(reader);
            }
          });
        }
      });
      // Button and subtext use nullable descriptors, so the results may be null, and the
      // constructor accepts null for both.
      final Button button = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Button>() {
        @Override
        public Button read(ResponseReader reader) {
          return buttonFieldMapper.map(reader);
        }
      });
      final Subtext subtext = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Subtext>() {
        @Override
        public Subtext read(ResponseReader reader) {
          return subtextFieldMapper.map(reader);
        }
      });
      final String selectedOfferBrandId = reader.readString($responseFields[5]);
      return new ContentFeedItemWelcomeOfferDetails(__typename, id, offers, button, subtext, selectedOfferBrandId);
    }
  }

  /**
   * One offer inside the welcome-offer item. Its title, logo and cash back are required, while its
   * analytics list and URL action are optional.
   */
  public static class Offer {
    /**
     * Offer's own descriptor array, separate from the outer one. Indexes 0 to 6 line up with the
     * order of the constructor arguments and with the order of the read and write steps below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("analytics", "analytics", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("logo", "logo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("cashBack", "cashBack", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("urlAction", "urlAction", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    /**
     * Nullable list, matching the nullable descriptor at index 3; code reading it must allow for
     * null.
     */
    final List<Analytic> analytics;

    final Logo logo;

    final CashBack cashBack;

    final UrlAction urlAction;

    /**
     * Logo and cashBack are checked for null, unlike analytics and urlAction, so an offer without
     * an image or cash back cannot be built.
     */
    public Offer(String __typename, String id, String title, List<Analytic> analytics, Logo logo, CashBack cashBack, UrlAction urlAction) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.analytics = analytics;
      this.logo = Utils.checkNotNull(logo, "logo == null");
      this.cashBack = Utils.checkNotNull(cashBack, "cashBack == null");
      this.urlAction = urlAction;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public List<Analytic> analytics() {
      return this.analytics;
    }

    public Logo logo() {
      return this.logo;
    }

    public CashBack cashBack() {
      return this.cashBack;
    }

    public UrlAction urlAction() {
      return this.urlAction;
    }

    /**
     * Writes the offer in descriptor order. logo and cashBack are marshalled without null checks,
     * which depends on the constructor having rejected nulls for them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          // The analytics list is passed to writeList as stored, and each element writes its own
          // object through its marshaller.
          writer.writeList($responseFields[3], analytics, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Analytic $item : (List<Analytic>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeObject($responseFields[4], logo.marshaller());
          writer.writeObject($responseFields[5], cashBack.marshaller());
          // urlAction is optional, so a null value is written as a null object instead of calling
          // marshaller() on it.
          writer.writeObject($responseFields[6], urlAction != null ? urlAction.marshaller() : null);
        }
      };
    }

    /**
     * Builds an Offer from the reader of one offers list element. The four child mappers are
     * reused for every offer this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Offer> {
      final Analytic.Mapper analyticsFieldMapper = new Analytic.Mapper();

      final Logo.Mapper logoFieldMapper = new Logo.Mapper();

      final CashBack.Mapper cashBackFieldMapper = new CashBack.Mapper();

      final UrlAction.Mapper urlActionFieldMapper = new UrlAction.Mapper();

      @Override
      public Offer map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        // Each analytics element is read as its own object and mapped by the shared Analytic
        // mapper.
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
        final Logo logo = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Logo>() {
          @Override
          public Logo read(ResponseReader reader) {
            return logoFieldMapper.map(reader);
          }
        });
        final CashBack cashBack = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<CashBack>() {
          @Override
          public CashBack read(ResponseReader reader) {
            return cashBackFieldMapper.map(reader);
          }
        });
        // Read with the nullable index-6 descriptor; a null result is stored as-is by the
        // constructor.
        final UrlAction urlAction = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<UrlAction>() {
          @Override
          public UrlAction read(ResponseReader reader) {
            return urlActionFieldMapper.map(reader);
          }
        });
        // The argument order must match the constructor signature. Title and logo are different
        // types, so swapping them would not compile, but swapping the two id-like strings would.
        return new Offer(__typename, id, title, analytics, logo, cashBack, urlAction);
      }
    }
  }

  /**
   * One analytics element. Apart from __typename, its content comes entirely from the
   * analyticPropertyDetails fragment, which is held in Fragments.
   */
  public static class Analytic {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Required; the fragment's fields are read from the same object reader as __typename rather
     * than from a nested field.
     */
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
     * Writes __typename, then lets the fragment write its fields into the same writer. The
     * fragment's data therefore ends up flattened into this object, not nested under a key.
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
     * Reads __typename first and then passes the same reader to the Fragments mapper. That order
     * matches the marshaller, which writes __typename first and then the fragment.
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
     * Holder for the named fragments spread into Analytic; here there is only one, and it is
     * required.
     */
    public static class Fragments {
      final AnalyticPropertyDetails analyticPropertyDetails;

      public Fragments(AnalyticPropertyDetails analyticPropertyDetails) {
        this.analyticPropertyDetails = Utils.checkNotNull(analyticPropertyDetails, "analyticPropertyDetails == null");
      }

      public AnalyticPropertyDetails analyticPropertyDetails() {
        return this.analyticPropertyDetails;
      }

      /**
       * Delegates to the fragment's own marshaller through writeFragment, keeping the fragment's
       * fields on the enclosing object.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(analyticPropertyDetails.marshaller());
          }
        };
      }

      /**
       * Maps the fragment part of an Analytic object. Its descriptor has no type condition, so the
       * fragment is read for every analytics object.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Fragment descriptor keyed on __typename with an empty condition list, so the fragment
         * applies whatever the object's type is.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AnalyticPropertyDetails.Mapper analyticPropertyDetailsFieldMapper = new AnalyticPropertyDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment runs the fragment's mapper on the current object's reader. The result
          // goes straight into the constructor, which rejects null.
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
   * The offer's logo image. The same layout as Analytic: __typename plus one required imageDetails
   * fragment.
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
          // The fragment fields go into this writer right after __typename, matching the read
          // order in Logo.Mapper.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Logo> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Logo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is reused, because the imageDetails fields sit on the logo object
        // itself.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Logo(__typename, fragments);
      }
    }

    /**
     * Holder for the required imageDetails fragment of a logo.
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
            // imageDetails is never null here, because the constructor checks it.
            writer.writeFragment(imageDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * The image mapper is created once per Fragments.Mapper and reused for every logo it
         * reads.
         */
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
   * The offer's cash-back value. Unlike the other child types, its fragment detail is optional,
   * because the fragment applies only to one concrete type.
   */
  public static class CashBack {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Required holder object, even when the detail inside it is null.
     */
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
     * Holds the cashBackPercentageDetails fragment, which is present only when the cash-back
     * object's type matches the fragment's type condition.
     */
    public static class Fragments {
      final CashBackPercentageDetails cashBackPercentageDetails;

      public Fragments(CashBackPercentageDetails cashBackPercentageDetails) {
        // Not null-checked, unlike the other Fragments constructors: a cash back of a type other
        // than CashBackPercentage leaves this null.
        this.cashBackPercentageDetails = cashBackPercentageDetails;
      }

      /**
       * May return null; callers need to test it before use.
       */
      public CashBackPercentageDetails cashBackPercentageDetails() {
        return this.cashBackPercentageDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Skips the fragment when the detail is null, so a cash back of another type writes
            // only its __typename.
            if (cashBackPercentageDetails != null) {
              writer.writeFragment(cashBackPercentageDetails.marshaller());
            }
          }
        };
      }

      /**
       * Maps the cash-back fragment, subject to the type condition in its descriptor.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The typeCondition limits this fragment to objects whose __typename is
         * CashBackPercentage. For example, a cash-back object with that typename is read through
         * the mapper, while one with any other typename is not, and the detail stays null.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"CashBackPercentage"})))
        };

        final CashBackPercentageDetails.Mapper cashBackPercentageDetailsFieldMapper = new CashBackPercentageDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // When the type condition matches, the shared CashBackPercentageDetails mapper reads
          // from the same cash-back reader.
          final CashBackPercentageDetails cashBackPercentageDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CashBackPercentageDetails>() {
            @Override
            public CashBackPercentageDetails read(ResponseReader reader) {
              return cashBackPercentageDetailsFieldMapper.map(reader);
            }
          });
          // Null is passed through here, and the unchecked constructor accepts it.
          return new Fragments(cashBackPercentageDetails);
        }
      }
    }
  }

  /**
   * The offer's optional URL action. When present, it requires the urlActionDetails fragment.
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
          // The fragment writes its fields into the same writer after __typename.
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
     * Holder for the required urlActionDetails fragment. Unlike CashBack, it has no type
     * condition, so the detail is always read.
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
          // The result is checked for null in the constructor, so an action without fragment data
          // fails while it is mapped.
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
   * The item-level button. The field itself is nullable on the parent, but a Button that exists
   * must carry its urlActionButtonDetails fragment.
   */
  public static class Button {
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Fragment fields follow __typename in the same writer, mirroring the read order in
          // Button.Mapper.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Button> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Button map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Button(__typename, fragments);
      }
    }

    /**
     * Holder for the required urlActionButtonDetails fragment of a button.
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
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final UrlActionButtonDetails.Mapper urlActionButtonDetailsFieldMapper = new UrlActionButtonDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Runs the button fragment mapper on the button's own reader; a null result fails the
          // constructor check.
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
   * The item-level subtext. Optional on the parent, but when present it must carry its
   * formattedTextDetails fragment.
   */
  public static class Subtext {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Subtext(String __typename, Fragments fragments) {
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
          // Writes the formatted-text fragment's fields onto the subtext object after its
          // __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Subtext> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Subtext map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Subtext(__typename, fragments);
      }
    }

    /**
     * Holder for the required formattedTextDetails fragment of a subtext.
     */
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

      /**
       * Maps the subtext's fragment with no type condition, so every subtext object is read
       * through the formatted-text mapper.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final FormattedTextDetails.Mapper formattedTextDetailsFieldMapper = new FormattedTextDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The formatted-text mapper reads from the subtext's reader, and the constructor rejects
          // a null result.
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
}

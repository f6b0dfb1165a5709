/*
 * Models a list-style educational alert from a GraphQL ListEducationalAlert object. It has an
 * optional title and subtitle, optional left and right nav-bar actions, a required primary action,
 * a required list of items and optional additional info. The top-level Mapper reads each field by
 * index and sends every nested object to its own wrapper Mapper. Each wrapper reads the object's
 * __typename, then its Fragments.Mapper reads the spread fragment (UrlActionButtonDetails,
 * EducationalAlertCardDetails or FormattedTextDetails) from that same object. marshaller() walks
 * the tree in the same order and shape.
 */
package dosh.schema.model.authed.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

public class ListEducationalAlertDetails implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment listEducationalAlertDetails on ListEducationalAlert {\n"
      + "  __typename\n"
      + "  title\n"
      + "  subtitle\n"
      + "  navBarLeftAction {\n"
      + "    __typename\n"
      + "    ...urlActionButtonDetails\n"
      + "  }\n"
      + "  navBarRightAction {\n"
      + "    __typename\n"
      + "    ...urlActionButtonDetails\n"
      + "  }\n"
      + "  primaryAction {\n"
      + "    __typename\n"
      + "    ...urlActionButtonDetails\n"
      + "  }\n"
      + "  items {\n"
      + "    __typename\n"
      + "    ...educationalAlertCardDetails\n"
      + "  }\n"
      + "  additionalInfo {\n"
      + "    __typename\n"
      + "    ...formattedTextDetails\n"
      + "  }\n"
      + "}";

  /**
   * The Mapper and the marshaller share indexes 0 to 7. The optional flags match the constructor:
   * title, subtitle, both nav-bar actions and additionalInfo are optional, while primaryAction and
   * items are not. items is declared as a list, so it is read and written element by element.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("navBarLeftAction", "navBarLeftAction", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("navBarRightAction", "navBarRightAction", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("primaryAction", "primaryAction", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("items", "items", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("additionalInfo", "additionalInfo", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String title;

  final String subtitle;

  final NavBarLeftAction navBarLeftAction;

  final NavBarRightAction navBarRightAction;

  final PrimaryAction primaryAction;

  final List<Item> items;

  final AdditionalInfo additionalInfo;

  /**
   * Null checks cover only __typename, primaryAction and items. Every other argument is stored as
   * given, so its accessor can return null.
   */
  public ListEducationalAlertDetails(String __typename, String title, String subtitle, NavBarLeftAction navBarLeftAction, NavBarRightAction navBarRightAction, PrimaryAction primaryAction, List<Item> items, AdditionalInfo additionalInfo) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.title = title;
    this.subtitle = subtitle;
    this.navBarLeftAction = navBarLeftAction;
    this.navBarRightAction = navBarRightAction;
    this.primaryAction = Utils.checkNotNull(primaryAction, "primaryAction == null");
    // The list reference is stored as passed. An empty list is accepted; only a null one is
    // rejected.
    this.items = Utils.checkNotNull(items, "items == null");
    this.additionalInfo = additionalInfo;
  }

  public String __typename() {
    return this.__typename;
  }

  public String title() {
    return this.title;
  }

  public String subtitle() {
    return this.subtitle;
  }

  public NavBarLeftAction navBarLeftAction() {
    return this.navBarLeftAction;
  }

  public NavBarRightAction navBarRightAction() {
    return this.navBarRightAction;
  }

  public PrimaryAction primaryAction() {
    return this.primaryAction;
  }

  /**
   * Returns the same list reference the constructor received.
   */
  public List<Item> items() {
    return this.items;
  }

  public AdditionalInfo additionalInfo() {
    return this.additionalInfo;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], title);
        writer.writeString($responseFields[2], subtitle);
        // Optional objects are written as null when absent instead of calling marshaller() on
        // null. primaryAction at index 5 skips this check because the constructor guarantees it is
        // set.
        writer.writeObject($responseFields[3], navBarLeftAction != null ? navBarLeftAction.marshaller() : null);
        writer.writeObject($responseFields[4], navBarRightAction != null ? navBarRightAction.marshaller() : null);
        writer.writeObject($responseFields[5], primaryAction.marshaller());
        // The writer hands the list back to this callback, which writes each Item as an object
        // through its own marshaller and keeps the list order.
        writer.writeList($responseFields[6], items, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // The raw List is cast to List<Item>. This holds because the list given to writeList
            // is the items field.
            for (Item $item : (List<Item>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeObject($responseFields[7], additionalInfo != null ? additionalInfo.marshaller() : null);
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<ListEducationalAlertDetails> {
    /**
     * One child mapper per nested field, created once with this Mapper and reused for every alert
     * it reads.
     */
    final NavBarLeftAction.Mapper navBarLeftActionFieldMapper = new NavBarLeftAction.Mapper();

    final NavBarRightAction.Mapper navBarRightActionFieldMapper = new NavBarRightAction.Mapper();

    final PrimaryAction.Mapper primaryActionFieldMapper = new PrimaryAction.Mapper();

    final Item.Mapper itemsFieldMapper = new Item.Mapper();

    final AdditionalInfo.Mapper additionalInfoFieldMapper = new AdditionalInfo.Mapper();

    @Override
    public ListEducationalAlertDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String title = reader.readString($responseFields[1]);
      final String subtitle = reader.readString($responseFields[2]);
      // Both nav-bar actions are read through separate mappers of identical shape. A null object
      // in the response leaves the field null, which the constructor allows.
      final NavBarLeftAction navBarLeftAction = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<NavBarLeftAction>() {
        @Override
        public NavBarLeftAction read(ResponseReader reader) {
          return navBarLeftActionFieldMapper.map(reader);
        }
      });
      final NavBarRightAction navBarRightAction = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<NavBarRightAction>() {
        @Override
        public NavBarRightAction read(ResponseReader reader) {
          return navBarRightActionFieldMapper.map(reader);
        }
      });
      // primaryAction uses the same read path as the nav-bar actions, but a null result here makes
      // the constructor throw.
      final PrimaryAction primaryAction = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<PrimaryAction>() {
        @Override
        public PrimaryAction read(ResponseReader reader) {
          return primaryActionFieldMapper.map(reader);
        }
      });
      // readList calls this callback once per element, and each element is read as an object by
      // itemsFieldMapper. The result holds one Item per response element, in order.
      final List<Item> items = reader.readList($responseFields[6], new ResponseReader.ListReader<Item>() {
        @Override
        public Item read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Item>() {
            @Override
            public Item read(ResponseReader reader) {
              return itemsFieldMapper.map(reader);
            }
          });
        }
      });
      final AdditionalInfo additionalInfo = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<AdditionalInfo>() {
        @Override
        public AdditionalInfo read(ResponseReader reader) {
          return additionalInfoFieldMapper.map(reader);
        }
      });
      // The arguments must follow the constructor's parameter order. title and subtitle are both
      // Strings, so swapping them would still compile but store each in the other's field.
      return new ListEducationalAlertDetails(__typename, title, subtitle, navBarLeftAction, navBarRightAction, primaryAction, items, additionalInfo);
    }
  }

  /**
   * Wraps the left nav-bar object: its __typename plus the UrlActionButtonDetails read from the
   * same object. Once the object is present, both parts are required.
   */
  public static class NavBarLeftAction {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public NavBarLeftAction(String __typename, Fragments fragments) {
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
          // The fragment writes its fields into this same object after __typename, not as a nested
          // child.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<NavBarLeftAction> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public NavBarLeftAction map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment is read from the reader already on this object, so __typename and the
        // fragment's fields come from one level.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new NavBarLeftAction(__typename, fragments);
      }
    }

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
         * This entry only keys readFragment. It does not produce a separate field of its own.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final UrlActionButtonDetails.Mapper urlActionButtonDetailsFieldMapper = new UrlActionButtonDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // UrlActionButtonDetails.Mapper gets the same reader, so the button's fields are taken
          // from beside __typename.
          final UrlActionButtonDetails urlActionButtonDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<UrlActionButtonDetails>() {
            @Override
            public UrlActionButtonDetails read(ResponseReader reader) {
              return urlActionButtonDetailsFieldMapper.map(reader);
            }
          });
          // Throws if readFragment produced null, because Fragments requires the button details.
          return new Fragments(urlActionButtonDetails);
        }
      }
    }
  }

  /**
   * Has the same structure as NavBarLeftAction but is a separate class, so the two nav-bar slots
   * keep distinct types even though both carry UrlActionButtonDetails.
   */
  public static class NavBarRightAction {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public NavBarRightAction(String __typename, Fragments fragments) {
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
          // Delegates to the fragment's marshaller after writing __typename, mirroring the read
          // order in the Mapper.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<NavBarRightAction> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public NavBarRightAction map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        // A missing __typename or fragment makes this constructor throw, even though the enclosing
        // field itself is optional.
        return new NavBarRightAction(__typename, fragments);
      }
    }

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
          // Reads the right nav-bar button's fields from the current object through this Mapper's
          // own fragment mapper.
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
   * Wraps the required primary action. Unlike the nav-bar wrappers, the enclosing constructor
   * never lets this field be null.
   */
  public static class PrimaryAction {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public PrimaryAction(String __typename, Fragments fragments) {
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
          // Writes the primary button's fields into the same object after its __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<PrimaryAction> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public PrimaryAction map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        // Built from the primary action object's own reader, handed down by the outer readObject
        // call.
        return new PrimaryAction(__typename, fragments);
      }
    }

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
          // The primary action's UrlActionButtonDetails is read from the same object as its
          // __typename.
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
   * Wraps one element of items: the element's __typename plus the EducationalAlertCardDetails read
   * from that element.
   */
  public static class Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Item(String __typename, Fragments fragments) {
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
          // Called once per list element from the outer ListWriter. The card fragment's fields go
          // into the element's own object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Item> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Item map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Runs once per list element, using the element's own object reader handed down by
        // readList.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Item(__typename, fragments);
      }
    }

    public static class Fragments {
      final EducationalAlertCardDetails educationalAlertCardDetails;

      public Fragments(EducationalAlertCardDetails educationalAlertCardDetails) {
        this.educationalAlertCardDetails = Utils.checkNotNull(educationalAlertCardDetails, "educationalAlertCardDetails == null");
      }

      public EducationalAlertCardDetails educationalAlertCardDetails() {
        return this.educationalAlertCardDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(educationalAlertCardDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final EducationalAlertCardDetails.Mapper educationalAlertCardDetailsFieldMapper = new EducationalAlertCardDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The card fields are read from the element object itself, beside its __typename.
          final EducationalAlertCardDetails educationalAlertCardDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<EducationalAlertCardDetails>() {
            @Override
            public EducationalAlertCardDetails read(ResponseReader reader) {
              return educationalAlertCardDetailsFieldMapper.map(reader);
            }
          });
          // Throws if the card fragment read produced null, because Fragments requires a value.
          return new Fragments(educationalAlertCardDetails);
        }
      }
    }
  }

  /**
   * Wraps the optional additionalInfo object and carries the FormattedTextDetails read from that
   * same object.
   */
  public static class AdditionalInfo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public AdditionalInfo(String __typename, Fragments fragments) {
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
          // Only reached when additionalInfo is present, since the outer marshaller writes null
          // otherwise.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AdditionalInfo> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AdditionalInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        // Both __typename and fragments are required here, so a present additionalInfo object must
        // carry its formatted text.
        return new AdditionalInfo(__typename, fragments);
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
            // FormattedTextDetails writes its fields into the additionalInfo object beside the
            // __typename written just before.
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
          // FormattedTextDetails.Mapper reads from the additionalInfo object, so its fields share
          // a level with __typename.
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

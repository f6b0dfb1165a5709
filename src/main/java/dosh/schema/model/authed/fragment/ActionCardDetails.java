/*
 * Holds one actionCardDetails GraphQL fragment result as immutable Java objects and converts it to
 * and from the Apollo response API. Mapper reads the fields in $responseFields order and hands
 * each nested object to its own nested Mapper. It then passes the values to the constructor, which
 * requires __typename and body. marshaller() writes the same fields back in the same index order.
 * Each nested type (TitleIconBase64, Body, SecondaryAction, PrimaryAction) reads its own
 * __typename and then a Fragments holder. That holder wraps exactly one named fragment, read from
 * the same JSON object rather than a child object.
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

public class ActionCardDetails implements GraphqlFragment {
  /**
   * GraphQL text of the fragment. Each object selection spreads a named fragment, and the matching
   * nested Fragments.Mapper reads that fragment into Base64ImageDetails, FormattedTextDetails or
   * UrlActionButtonDetails. A field added here must also be added to $responseFields, the
   * constructor, map and marshal.
   */
  public static final String FRAGMENT_DEFINITION = "fragment actionCardDetails on ActionCard {\n"
      + "  __typename\n"
      + "  title\n"
      + "  titleIconBase64 {\n"
      + "    __typename\n"
      + "    ...base64ImageDetails\n"
      + "  }\n"
      + "  body {\n"
      + "    __typename\n"
      + "    ...formattedTextDetails\n"
      + "  }\n"
      + "  secondaryAction {\n"
      + "    __typename\n"
      + "    ...urlActionButtonDetails\n"
      + "  }\n"
      + "  primaryAction {\n"
      + "    __typename\n"
      + "    ...urlActionButtonDetails\n"
      + "  }\n"
      + "}";

  /**
   * Descriptors addressed by array index from both marshal and map, so the order of entries is a
   * contract. The fourth argument is the optional flag: only __typename and body pass false, which
   * matches the two checkNotNull calls in the constructor. Inserting an entry means renumbering
   * every index below.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("titleIconBase64", "titleIconBase64", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("body", "body", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("secondaryAction", "secondaryAction", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("primaryAction", "primaryAction", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String title;

  final TitleIconBase64 titleIconBase64;

  final Body body;

  final SecondaryAction secondaryAction;

  final PrimaryAction primaryAction;

  /**
   * Null __typename or body throws a NullPointerException with the given message, so a response
   * missing either field fails in map. title and the three other objects may be null.
   */
  public ActionCardDetails(String __typename, String title, TitleIconBase64 titleIconBase64, Body body, SecondaryAction secondaryAction, PrimaryAction primaryAction) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.title = title;
    this.titleIconBase64 = titleIconBase64;
    this.body = Utils.checkNotNull(body, "body == null");
    this.secondaryAction = secondaryAction;
    this.primaryAction = primaryAction;
  }

  public String __typename() {
    return this.__typename;
  }

  public String title() {
    return this.title;
  }

  public TitleIconBase64 titleIconBase64() {
    return this.titleIconBase64;
  }

  public Body body() {
    return this.body;
  }

  public SecondaryAction secondaryAction() {
    return this.secondaryAction;
  }

  public PrimaryAction primaryAction() {
    return this.primaryAction;
  }

  /**
   * Returns a new marshaller on each call that captures this instance's fields. Optional objects
   * are guarded so a null field is written as null instead of calling marshaller() on a null
   * reference.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], title);
        writer.writeObject($responseFields[2], titleIconBase64 != null ? titleIconBase64.marshaller() : null);
        // body needs no null guard because the constructor has already rejected null.
        writer.writeObject($responseFields[3], body.marshaller());
        writer.writeObject($responseFields[4], secondaryAction != null ? secondaryAction.marshaller() : null);
        writer.writeObject($responseFields[5], primaryAction != null ? primaryAction.marshaller() : null);
      }
    };
  }

  /**
   * Keeps one nested mapper per object field as final fields, so a single Mapper instance reuses
   * them across map calls.
   */
  public static final class Mapper implements ResponseFieldMapper<ActionCardDetails> {
    final TitleIconBase64.Mapper titleIconBase64FieldMapper = new TitleIconBase64.Mapper();

    final Body.Mapper bodyFieldMapper = new Body.Mapper();

    final SecondaryAction.Mapper secondaryActionFieldMapper = new SecondaryAction.Mapper();

    final PrimaryAction.Mapper primaryActionFieldMapper = new PrimaryAction.Mapper();

    @Override
    public ActionCardDetails map(ResponseReader reader) {
      // Reads scalars directly and nested objects through ObjectReader callbacks that delegate to
      // the per-field mappers. If the response holds null for body, the constructor throws, while
      // null for the other objects is kept.
      final String __typename = reader.readString($responseFields[0]);
      final String title = reader.readString($responseFields[1]);
      final TitleIconBase64 titleIconBase64 = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<TitleIconBase64>() {
        @Override
        public TitleIconBase64 read(ResponseReader reader) {
          return titleIconBase64FieldMapper.map(reader);
        }
      });
      final Body body = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Body>() {
        @Override
        public Body read(ResponseReader reader) {
          return bodyFieldMapper.map(reader);
        }
      });
      final SecondaryAction secondaryAction = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<SecondaryAction>() {
        @Override
        public SecondaryAction read(ResponseReader reader) {
          return secondaryActionFieldMapper.map(reader);
        }
      });
      final PrimaryAction primaryAction = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<PrimaryAction>() {
        @Override
        public PrimaryAction read(ResponseReader reader) {
          return primaryActionFieldMapper.map(reader);
        }
      });
      // Argument order must match the constructor's parameters, since four of them share no type
      // check beyond their class.
      return new ActionCardDetails(__typename, title, titleIconBase64, body, secondaryAction, primaryAction);
    }
  }

  /**
   * Optional icon object. It keeps its own __typename plus the Base64ImageDetails fragment read
   * from the same object.
   */
  public static class TitleIconBase64 {
    /**
     * Lists only __typename because the remaining fields of this object are described and read by
     * Base64ImageDetails through Fragments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Both arguments are required; a null Fragments would mean the spread fragment was not read.
     */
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the fragment into the same writer after __typename, so its fields land beside
          // __typename in one object rather than in a nested one.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<TitleIconBase64> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public TitleIconBase64 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads from the same reader that supplied __typename, not from a child object. This is
        // how the fragment's fields share the selection with __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new TitleIconBase64(__typename, fragments);
      }
    }

    /**
     * Groups the named fragments spread into this selection. Here there is exactly one, and it is
     * required.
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
            // writeFragment merges the fragment's own fields into the current object.
            writer.writeFragment(base64ImageDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Descriptor handed to readFragment, keyed on __typename with an empty condition list.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final Base64ImageDetails.Mapper base64ImageDetailsFieldMapper = new Base64ImageDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Delegates to Base64ImageDetails.Mapper on the same object reader. A null result makes
          // the Fragments constructor throw.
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
   * Required body object. It wraps the FormattedTextDetails fragment, following the same
   * __typename-then-fragment layout as TitleIconBase64.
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
          // Fragment fields follow __typename in the same object, mirroring the read order in
          // Mapper.map.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Body> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Body map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Must run on the same reader as the __typename read so that both come from the body
        // object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Body(__typename, fragments);
      }
    }

    /**
     * Single required FormattedTextDetails spread for the body selection.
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

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final FormattedTextDetails.Mapper formattedTextDetailsFieldMapper = new FormattedTextDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // A null fragment result here throws in the Fragments constructor, which then surfaces
          // from ActionCardDetails.Mapper.map.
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
   * Optional secondary button. Its shape matches PrimaryAction, both wrapping
   * UrlActionButtonDetails, but each has its own type and mapper so the two fields can change
   * independently.
   */
  public static class SecondaryAction {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public SecondaryAction(String __typename, Fragments fragments) {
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
          // Same pattern as Body: __typename is written first, then the fragment's fields into the
          // same object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<SecondaryAction> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public SecondaryAction map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment is read from the object reader already positioned on secondaryAction.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new SecondaryAction(__typename, fragments);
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
          // Delegates to UrlActionButtonDetails.Mapper. A null result throws in the constructor
          // below.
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
   * Optional primary button; it has the same structure as SecondaryAction.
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
          // The fragment's fields are merged into this object after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<PrimaryAction> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public PrimaryAction map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the fragment from the primaryAction object reader supplied by the parent map.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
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
          // Same UrlActionButtonDetails delegation as in SecondaryAction.Fragments.Mapper.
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

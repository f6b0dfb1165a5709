/*
 * Maps one education card in a content feed from a GraphQL response into an immutable Java object,
 * and writes it back. Mapper.map reads the seven fields in the order of $responseFields, hands
 * each analytics element to Analytic.Mapper and the button to Button.Mapper, then builds the card,
 * and marshaller() writes the same fields in the same order. Analytic and Button each hold only
 * their __typename plus a Fragments holder, whose one spread fragment is read from and written to
 * that same response object rather than a nested one. The static field arrays are the shared state
 * that keeps reading and writing in step.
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
 * Every field is final and there are no setters, so a changed value means mapping or constructing
 * a new card.
 */
public class ContentFeedItemEducationCard implements GraphqlFragment {
  /**
   * Query text for this fragment; the aliases nullableTitle and requiredDescription become the
   * response keys, so the Java fields follow the aliases rather than the schema names title and
   * description.
   */
  public static final String FRAGMENT_DEFINITION = "fragment contentFeedItemEducationCard on ContentFeedItemEducationCard {\n"
      + "  __typename\n"
      + "  id\n"
      + "  analytics {\n"
      + "    __typename\n"
      + "    ... analyticPropertyDetails\n"
      + "  }\n"
      + "  dismissable\n"
      + "  nullableTitle: title\n"
      + "  requiredDescription: description\n"
      + "  button {\n"
      + "    __typename\n"
      + "    ... urlActionButtonDetails\n"
      + "  }\n"
      + "}";

  /**
   * Index order is a contract: marshaller() and Mapper.map address entries by position 0 to 6, so
   * inserting or reordering an entry must be mirrored in both. The first argument is the response
   * key (the alias) and the second the schema field; the boolean marks the field as nullable,
   * which here holds only for analytics, title and button.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("analytics", "analytics", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("dismissable", "dismissable", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("nullableTitle", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("requiredDescription", "description", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("button", "button", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String id;

  final List<Analytic> analytics;

  final boolean dismissable;

  final String nullableTitle;

  final String requiredDescription;

  final Button button;

  /**
   * Only __typename, id and requiredDescription are checked, so a response missing any of them
   * fails here; analytics, nullableTitle and button may be null, and the analytics list is stored
   * as passed.
   */
  public ContentFeedItemEducationCard(String __typename, String id, List<Analytic> analytics, boolean dismissable, String nullableTitle, String requiredDescription, Button button) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.analytics = analytics;
    this.dismissable = dismissable;
    this.nullableTitle = nullableTitle;
    this.requiredDescription = Utils.checkNotNull(requiredDescription, "requiredDescription == null");
    this.button = button;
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

  public boolean dismissable() {
    return this.dismissable;
  }

  public String nullableTitle() {
    return this.nullableTitle;
  }

  public String requiredDescription() {
    return this.requiredDescription;
  }

  public Button button() {
    return this.button;
  }

  /**
   * Each call returns a new marshaller that reads the field values at marshal time; the write
   * order matches $responseFields, so reading the output with Mapper yields the same values.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        // Each list element is written by its own marshaller, so that element's typename and
        // spread fragment land inside the element's object.
        writer.writeList($responseFields[2], analytics, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Analytic $item : (List<Analytic>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeBoolean($responseFields[3], dismissable);
        writer.writeString($responseFields[4], nullableTitle);
        writer.writeString($responseFields[5], requiredDescription);
        // The null check is needed because button is optional; calling marshaller() on a null
        // button would throw.
        writer.writeObject($responseFields[6], button != null ? button.marshaller() : null);
      }
    };
  }

  /**
   * The child mappers are created once per Mapper and reused for every card and every list element
   * it maps.
   */
  public static final class Mapper implements ResponseFieldMapper<ContentFeedItemEducationCard> {
    final Analytic.Mapper analyticsFieldMapper = new Analytic.Mapper();

    final Button.Mapper buttonFieldMapper = new Button.Mapper();

    @Override
    public ContentFeedItemEducationCard map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The ID custom type is kept as a plain String in this class.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      // Each element of analytics is an object handed to analyticsFieldMapper; the constructor
      // accepts a null list.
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
      final boolean dismissable = reader.readBoolean($responseFields[3]);
      final String nullableTitle = reader.readString($responseFields[4]);
      final String requiredDescription = reader.readString($responseFields[5]);
      final Button button = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Button>() {
        @Override
        public Button read(ResponseReader reader) {
          return buttonFieldMapper.map(reader);
        }
      });
      // Construction is the only validation step: a null __typename, id or description coming from
      // the reader throws here.
      return new ContentFeedItemEducationCard(__typename, id, analytics, dismissable, nullableTitle, requiredDescription, button);
    }
  }

  /**
   * One analytics entry: it keeps the entry's __typename and the analyticPropertyDetails fragment
   * read from that same object.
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
          // Fragment fields go into the same writer, so they appear beside __typename in one
          // object rather than under a nested key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Analytic> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Analytic map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragments mapper receives the same reader, so it reads the entry's own fields
        // instead of a nested object.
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
        /**
         * Within this Mapper this array shadows Analytic.$responseFields; the entry has no type
         * condition, and a null fragment result is rejected by the Fragments constructor.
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
   * Same shape as Analytic, except that the single spread fragment is urlActionButtonDetails; the
   * card holds one of these in its nullable button field.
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
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Button> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Button map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same reader as for __typename, so the fragment is read from the button object itself.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Button(__typename, fragments);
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
         * Unconditional fragment entry that shadows Button.$responseFields inside this Mapper.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final UrlActionButtonDetails.Mapper urlActionButtonDetailsFieldMapper = new UrlActionButtonDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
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

/*
 * Immutable model of a content-feed-sections GraphQL fragment, built from a response and written
 * back out through the Apollo reader and writer interfaces. The top-level Mapper reads __typename,
 * then a pagination object and a list of sections, handing each to a nested mapper, and the
 * constructor rejects any null result. Pagination and Section each keep their own __typename and
 * wrap a Fragments holder whose mapper reads the spread fragment (cursor pagination or section
 * details) from the same reader, so the fragment's fields sit in the same JSON object. Each
 * marshaller mirrors its mapper's field order, and every class caches its toString and hashCode on
 * first call.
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

public class ContentFeedSectionsDetails implements GraphqlFragment {
  /**
   * Query text for this fragment; its selections line up with the $responseFields entries and the
   * nested Pagination and Section classes, so a change here needs matching changes there.
   */
  public static final String FRAGMENT_DEFINITION = "fragment contentFeedSectionsDetails on ContentFeedSections {\n"
      + "  __typename\n"
      + "  pagination {\n"
      + "    __typename\n"
      + "    ... cursorPaginationDetails\n"
      + "  }\n"
      + "  sections {\n"
      + "    __typename\n"
      + "    ... contentFeedSectionDetails\n"
      + "  }\n"
      + "}";

  /**
   * Indexed by position: 0 is __typename, 1 is pagination and 2 is sections, in both marshaller()
   * and Mapper.map, so reordering entries breaks both.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("pagination", "pagination", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("sections", "sections", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final Pagination pagination;

  /**
   * Stored as passed in, so the cached toString and hashCode assume the caller does not change the
   * list afterwards.
   */
  final List<Section> sections;

  /**
   * Built lazily by toString(); two threads racing here just build equal strings, and volatile
   * makes the published value visible.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Separate flag because a computed hash of 0 is legal and could not be told apart from "not yet
   * computed" by $hashCode alone.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Every argument must be non-null; Utils.checkNotNull fails fast, so a response missing any of
   * the three fields cannot produce an instance.
   */
  public ContentFeedSectionsDetails(String __typename, Pagination pagination, List<Section> sections) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.pagination = Utils.checkNotNull(pagination, "pagination == null");
    this.sections = Utils.checkNotNull(sections, "sections == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public Pagination pagination() {
    return this.pagination;
  }

  public List<Section> sections() {
    return this.sections;
  }

  /**
   * Writes fields in the same order Mapper reads them: pagination as a nested object through its
   * own marshaller, then each section through its marshaller.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], ContentFeedSectionsDetails.this.__typename);
        writer.writeObject($responseFields[1], ContentFeedSectionsDetails.this.pagination.marshaller());
        writer.writeList($responseFields[2], ContentFeedSectionsDetails.this.sections, new ResponseWriter.ListWriter() {
          // The list arrives untyped; every element is cast to Section, so the list must hold only
          // Section items.
          public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : list) {
              listItemWriter.writeObject(((ContentFeedSectionsDetails.Section)item).marshaller());
            }
          }
        });
      }
    };
  }

  public String toString() {
    if (this.$toString == null) {
      this.$toString = ("ContentFeedSectionsDetails{__typename=" + this.__typename + ", pagination=" + this.pagination + ", sections=" + this.sections + "}");
    }
    return this.$toString;
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if ((o instanceof ContentFeedSectionsDetails)) {
      ContentFeedSectionsDetails that = (ContentFeedSectionsDetails)o;
      // Section order matters here, because List.equals compares element by element.
      return (this.__typename.equals(that.__typename)) && (this.pagination.equals(that.pagination)) && (this.sections.equals(that.sections));
    }
    return false;
  }

  /**
   * Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash; int
   * overflow simply wraps, and the result is cached once computed.
   */
  public int hashCode()
  {
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this.pagination.hashCode();
      h *= 1000003;
      h ^= this.sections.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    }
    return this.$hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<ContentFeedSectionsDetails> {
    /**
     * Child mappers are created once per Mapper and reused on every map call.
     */
    final ContentFeedSectionsDetails.Pagination.Mapper paginationFieldMapper = new ContentFeedSectionsDetails.Pagination.Mapper();
    final ContentFeedSectionsDetails.Section.Mapper sectionFieldMapper = new ContentFeedSectionsDetails.Section.Mapper();

    public ContentFeedSectionsDetails map(ResponseReader reader) {
      String __typename = reader.readString(ContentFeedSectionsDetails.$responseFields[0]);
      // The callback receives a reader scoped to the pagination object and passes it to
      // Pagination.Mapper.
      ContentFeedSectionsDetails.Pagination pagination = reader.readObject(ContentFeedSectionsDetails.$responseFields[1], new ResponseReader.ObjectReader<ContentFeedSectionsDetails.Pagination>() {
        public ContentFeedSectionsDetails.Pagination read(ResponseReader reader) {
          return ContentFeedSectionsDetails.Mapper.this.paginationFieldMapper.map(reader);
        }

      });
      // Each list item is read as an object and turned into a Section by the shared
      // sectionFieldMapper; an empty JSON array yields an empty list.
      List<ContentFeedSectionsDetails.Section> sections = reader.readList(ContentFeedSectionsDetails.$responseFields[2], new ResponseReader.ListReader<ContentFeedSectionsDetails.Section>() {
        public ContentFeedSectionsDetails.Section read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<ContentFeedSectionsDetails.Section>() {
            public ContentFeedSectionsDetails.Section read(ResponseReader reader) {
              return ContentFeedSectionsDetails.Mapper.this.sectionFieldMapper.map(reader);
            }
          });
        }
      });
      // Any null read above makes the constructor throw here instead of returning a partial
      // object.
      return new ContentFeedSectionsDetails(__typename, pagination, sections);
    }
  }

  /**
   * Pagination object: its own __typename plus the cursorPaginationDetails fragment spread held in
   * Fragments.
   */
  public static class Pagination
  {
    /**
     * Only index 0 is read or written in this class; the fragment's data flows through
     * Fragments.Mapper instead.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Pagination(String __typename, Fragments fragments)
    {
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
        public void marshal(ResponseWriter writer) {
          writer.writeString(ContentFeedSectionsDetails.Pagination.$responseFields[0], ContentFeedSectionsDetails.Pagination.this.__typename);
          // The fragment writes into this same writer rather than a nested object, so its fields
          // land alongside __typename.
          ContentFeedSectionsDetails.Pagination.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this.$toString = ("Pagination{__typename=" + this.__typename + ", fragments=" + this.fragments + "}");
      }

      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if ((o instanceof Pagination)) {
        Pagination that = (Pagination)o;
        // Two Pagination values are equal only when __typename and the wrapped fragment both
        // match.
        return (this.__typename.equals(that.__typename)) && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    /**
     * Reads __typename first, then hands the same reader to the fragments mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<ContentFeedSectionsDetails.Pagination> {
      final ContentFeedSectionsDetails.Pagination.Fragments.Mapper fragmentsFieldMapper = new ContentFeedSectionsDetails.Pagination.Fragments.Mapper();

      public ContentFeedSectionsDetails.Pagination map(ResponseReader reader) {
        String __typename = reader.readString(ContentFeedSectionsDetails.Pagination.$responseFields[0]);
        // Same reader as above, so the fragment's fields are read from the pagination JSON object
        // itself.
        ContentFeedSectionsDetails.Pagination.Fragments fragments = this.fragmentsFieldMapper.map(reader);
        return new ContentFeedSectionsDetails.Pagination(__typename, fragments);
      }
    }

    /**
     * Holds the parsed cursorPaginationDetails fragment spread for a pagination object.
     */
    public static class Fragments {
      final CursorPaginationDetails cursorPaginationDetails;
      private transient volatile String $toString;
      private transient volatile int $hashCode;
      private transient volatile boolean $hashCodeMemoized;

      public Fragments(CursorPaginationDetails cursorPaginationDetails) {
        this.cursorPaginationDetails = Utils.checkNotNull(cursorPaginationDetails, "cursorPaginationDetails == null");
      }
      public CursorPaginationDetails cursorPaginationDetails() {
        return this.cursorPaginationDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment's marshaller add its fields to the enclosing object.
            writer.writeFragment(ContentFeedSectionsDetails.Pagination.Fragments.this.cursorPaginationDetails.marshaller());
          }
        };
      }

      public String toString() {
        if (this.$toString == null) {
          this.$toString = ("Fragments{cursorPaginationDetails=" + this.cursorPaginationDetails + "}");
        }

        return this.$toString;
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if ((o instanceof Fragments)) {
          Fragments that = (Fragments)o;
          return this.cursorPaginationDetails.equals(that.cursorPaginationDetails);
        }
        return false;
      }

      /**
       * With one field the hash is 1000003 XOR the fragment's hash; for example, a fragment hash
       * of 3 gives 1000003 ^ 3 = 1000000, because 1000003 ends in binary 11 and the XOR clears
       * those two bits.
       */
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.cursorPaginationDetails.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<ContentFeedSectionsDetails.Pagination.Fragments> {
        /**
         * Fragment field keyed on __typename with no type conditions; readFragment uses it to
         * locate the spread.
         */
        static final ResponseField[] $responseFields = { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };
        final CursorPaginationDetails.Mapper cursorPaginationDetailsFieldMapper = new CursorPaginationDetails.Mapper();

        public ContentFeedSectionsDetails.Pagination.Fragments map(ResponseReader reader) {
          // The reader passed to the callback covers the enclosing object; a null result from
          // readFragment is rejected by the Fragments constructor below.
          CursorPaginationDetails cursorPaginationDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CursorPaginationDetails>() {
            public CursorPaginationDetails read(ResponseReader reader) {
              return ContentFeedSectionsDetails.Pagination.Fragments.Mapper.this.cursorPaginationDetailsFieldMapper.map(reader);
            }
          });
          return new ContentFeedSectionsDetails.Pagination.Fragments(cursorPaginationDetails);
        }
      }
    }
  }

  /**
   * One feed section: its own __typename plus the contentFeedSectionDetails fragment spread, in
   * the same shape as Pagination.
   */
  public static class Section
  {
    /**
     * As in Pagination, only index 0 is used here, for __typename.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Section(String __typename, Fragments fragments)
    {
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
        public void marshal(ResponseWriter writer) {
          writer.writeString(ContentFeedSectionsDetails.Section.$responseFields[0], ContentFeedSectionsDetails.Section.this.__typename);
          // The section-details fragment writes into the same writer, alongside this section's
          // __typename.
          ContentFeedSectionsDetails.Section.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this.$toString = ("Section{__typename=" + this.__typename + ", fragments=" + this.fragments + "}");
      }

      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if ((o instanceof Section)) {
        Section that = (Section)o;
        // Equality needs both the __typename string and the wrapped section-details fragment to
        // match.
        return (this.__typename.equals(that.__typename)) && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    /**
     * Same multiply-and-XOR scheme as the outer class, over two fields.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }




    /**
     * Created once by the outer Mapper and called once per list element.
     */
    public static final class Mapper implements ResponseFieldMapper<ContentFeedSectionsDetails.Section>
    {
      final ContentFeedSectionsDetails.Section.Fragments.Mapper fragmentsFieldMapper = new ContentFeedSectionsDetails.Section.Fragments.Mapper();

      public ContentFeedSectionsDetails.Section map(ResponseReader reader) {
        String __typename = reader.readString(ContentFeedSectionsDetails.Section.$responseFields[0]);
        // Reuses the item's reader, so the section-details fields come from the same list
        // element's object.
        ContentFeedSectionsDetails.Section.Fragments fragments = this.fragmentsFieldMapper.map(reader);
        return new ContentFeedSectionsDetails.Section(__typename, fragments);
      }
    }

    /**
     * Holds the parsed contentFeedSectionDetails fragment spread for one section.
     */
    public static class Fragments {
      final ContentFeedSectionDetails contentFeedSectionDetails;
      private transient volatile String $toString;
      private transient volatile int $hashCode;
      private transient volatile boolean $hashCodeMemoized;

      public Fragments(ContentFeedSectionDetails contentFeedSectionDetails) {
        this.contentFeedSectionDetails = Utils.checkNotNull(contentFeedSectionDetails, "contentFeedSectionDetails == null");
      }

      public ContentFeedSectionDetails contentFeedSectionDetails() {
        return this.contentFeedSectionDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            // Delegates to the section-details marshaller through writeFragment, adding its fields
            // to the current section object.
            writer.writeFragment(ContentFeedSectionsDetails.Section.Fragments.this.contentFeedSectionDetails.marshaller());
          }
        };
      }

      public String toString() {
        if (this.$toString == null) {
          this.$toString = ("Fragments{contentFeedSectionDetails=" + this.contentFeedSectionDetails + "}");
        }

        return this.$toString;
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if ((o instanceof Fragments)) {
          Fragments that = (Fragments)o;
          return this.contentFeedSectionDetails.equals(that.contentFeedSectionDetails);
        }
        return false;
      }

      /**
       * Single-field hash computed like the pagination Fragments hash and cached after the first
       * call.
       */
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.contentFeedSectionDetails.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<ContentFeedSectionsDetails.Section.Fragments>
      {
        /**
         * Fragment field keyed on __typename with an empty condition list, used by readFragment
         * below.
         */
        static final ResponseField[] $responseFields = { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };
        final ContentFeedSectionDetails.Mapper contentFeedSectionDetailsFieldMapper = new ContentFeedSectionDetails.Mapper();

        public ContentFeedSectionsDetails.Section.Fragments map(ResponseReader reader) {
          // The callback passes the section's reader to ContentFeedSectionDetails.Mapper; a null
          // result makes the constructor below throw.
          ContentFeedSectionDetails contentFeedSectionDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedSectionDetails>() {
            public ContentFeedSectionDetails read(ResponseReader reader) {
              return ContentFeedSectionsDetails.Section.Fragments.Mapper.this.contentFeedSectionDetailsFieldMapper.map(reader);
            }
          });
          return new ContentFeedSectionsDetails.Section.Fragments(contentFeedSectionDetails);
        }
      }
    }
  }
}

/*
 * Converts the contentFeedInlineHeaderDetails GraphQL fragment between response readers and
 * writers and immutable Java objects. Reading starts at Mapper, which reads the header's
 * __typename and a nullable list of sticky items. Each item goes through Sticky.Mapper, which
 * tries the search bar, segment bar and filter bar variants in that order and falls back to a
 * variant that holds only the type name. Every class pairs a marshaller(), which writes its fields
 * in the order of its $responseFields table, with a Mapper that reads them in that same order, so
 * the table and both sequences must change together. Nested fragments are handed to their own
 * mapper and marshaller classes, and mappers keep one child mapper per field, reused for every
 * item.
 */
package dosh.schema.model.authed.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import dosh.schema.model.authed.type.OptionsSelectionsMode;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ContentFeedInlineHeaderDetails implements GraphqlFragment {
  /**
   * Query text for this fragment; its selections must line up with the $responseFields tables
   * below, because the mappers read only what those tables name. It spreads
   * contentFeedItemSearchBarDetails and contentFeedItemFilterBarSelectorOptionDetails, whose
   * definitions belong to those fragments' classes.
   */
  public static final String FRAGMENT_DEFINITION = "fragment contentFeedInlineHeaderDetails on ContentFeedInlineHeader {\n"
      + "  __typename\n"
      + "  sticky {\n"
      + "    __typename\n"
      + "    ... on ContentFeedItemSearchBar {\n"
      + "      ... contentFeedItemSearchBarDetails\n"
      + "    }\n"
      + "    ... on ContentFeedInlineHeaderSegmentBar {\n"
      + "      segments {\n"
      + "        __typename\n"
      + "        id\n"
      + "        title\n"
      + "      }\n"
      + "    }\n"
      + "    ... on ContentFeedInlineHeaderFilterBar {\n"
      + "      title\n"
      + "      showByOptions {\n"
      + "        __typename\n"
      + "        id\n"
      + "        title\n"
      + "        type\n"
      + "        options {\n"
      + "          __typename\n"
      + "          ... contentFeedItemFilterBarSelectorOptionDetails\n"
      + "        }\n"
      + "      }\n"
      + "      selectedOptions {\n"
      + "        __typename\n"
      + "        ... contentFeedItemFilterBarSelectorOptionDetails\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Descriptors shared by marshaller() and Mapper: index 0 is the required __typename string and
   * index 1 the sticky list, whose fourth argument true marks it optional. Both sides address
   * fields by position, so reordering entries changes which field each read or write uses.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("sticky", "sticky", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  /**
   * May be null, since sticky is optional and the constructor stores it without a check.
   */
  final List<Sticky> sticky;

  /**
   * __typename is required and Utils.checkNotNull throws with "__typename == null" when it is
   * missing. sticky is stored as given, null included.
   */
  public ContentFeedInlineHeaderDetails(String __typename, List<Sticky> sticky) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.sticky = sticky;
  }

  public String __typename() {
    return this.__typename;
  }

  public List<Sticky> sticky() {
    return this.sticky;
  }

  /**
   * Writes __typename first and then each sticky item through that item's own marshaller,
   * following the $responseFields order that Mapper reads in.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeList($responseFields[1], sticky, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // Each element is one of the Sticky variants, so the call dispatches to that variant's
            // marshaller and writes its concrete fields; the raw cast relies on the list holding
            // only Sticky values.
            for (Sticky $item : (List<Sticky>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  /**
   * Builds a ContentFeedInlineHeaderDetails from a response object. One Sticky.Mapper is created
   * with this mapper and reused for every list element, which works because Sticky.Mapper keeps no
   * per-item state.
   */
  public static final class Mapper implements ResponseFieldMapper<ContentFeedInlineHeaderDetails> {
    final Sticky.Mapper stickyFieldMapper = new Sticky.Mapper();

    @Override
    public ContentFeedInlineHeaderDetails map(ResponseReader reader) {
      // __typename is read first, matching index 0 of the table.
      final String __typename = reader.readString($responseFields[0]);
      // Each element is read as a nested object and handed to stickyFieldMapper, which picks its
      // concrete variant; the result keeps the response order.
      final List<Sticky> sticky = reader.readList($responseFields[1], new ResponseReader.ListReader<Sticky>() {
        @Override
        public Sticky read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Sticky>() {
            @Override
            public Sticky read(ResponseReader reader) {
              return stickyFieldMapper.map(reader);
            }
          });
        }
      });
      // A null __typename makes the constructor throw, so a header without a type name fails as a
      // whole instead of producing a partial object.
      return new ContentFeedInlineHeaderDetails(__typename, sticky);
    }
  }

  /**
   * Common type of the sticky items: every variant exposes __typename and a marshaller, while the
   * variant fields are reachable only through the concrete classes below.
   */
  public interface Sticky {
    String __typename();

    ResponseFieldMarshaller marshaller();

    final class Mapper implements ResponseFieldMapper<Sticky> {
      /**
       * Three fragment descriptors, each guarded by a type condition naming one concrete
       * __typename; map() tries them in index order. All use the "__typename" key because each
       * variant is read off the same object, not a child field.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemSearchBar"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedInlineHeaderSegmentBar"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedInlineHeaderFilterBar"})))
      };

      final AsContentFeedItemSearchBar.Mapper asContentFeedItemSearchBarFieldMapper = new AsContentFeedItemSearchBar.Mapper();

      final AsContentFeedInlineHeaderSegmentBar.Mapper asContentFeedInlineHeaderSegmentBarFieldMapper = new AsContentFeedInlineHeaderSegmentBar.Mapper();

      final AsContentFeedInlineHeaderFilterBar.Mapper asContentFeedInlineHeaderFilterBarFieldMapper = new AsContentFeedInlineHeaderFilterBar.Mapper();

      /**
       * Fallback mapper for any item whose type matches none of the three conditions.
       */
      final AsContentFeedInlineHeaderItem.Mapper asContentFeedInlineHeaderItemFieldMapper = new AsContentFeedInlineHeaderItem.Mapper();

      /**
       * Returns the first non-null result of the type-conditioned reads. Example: an item with
       * __typename "ContentFeedInlineHeaderSegmentBar" gives null for the search bar read, matches
       * the second condition and is returned before the filter bar read runs. An item of any other
       * type passes all three checks and becomes an AsContentFeedInlineHeaderItem that carries
       * only its __typename.
       */
      @Override
      public Sticky map(ResponseReader reader) {
        final AsContentFeedItemSearchBar asContentFeedItemSearchBar = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsContentFeedItemSearchBar>() {
          @Override
          public AsContentFeedItemSearchBar read(ResponseReader reader) {
            return asContentFeedItemSearchBarFieldMapper.map(reader);
          }
        });
        // A non-null result means this condition matched, so the remaining reads are skipped.
        if (asContentFeedItemSearchBar != null) {
          return asContentFeedItemSearchBar;
        }
        final AsContentFeedInlineHeaderSegmentBar asContentFeedInlineHeaderSegmentBar = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AsContentFeedInlineHeaderSegmentBar>() {
          @Override
          public AsContentFeedInlineHeaderSegmentBar read(ResponseReader reader) {
            return asContentFeedInlineHeaderSegmentBarFieldMapper.map(reader);
          }
        });
        if (asContentFeedInlineHeaderSegmentBar != null) {
          return asContentFeedInlineHeaderSegmentBar;
        }
        final AsContentFeedInlineHeaderFilterBar asContentFeedInlineHeaderFilterBar = reader.readFragment($responseFields[2], new ResponseReader.ObjectReader<AsContentFeedInlineHeaderFilterBar>() {
          @Override
          public AsContentFeedInlineHeaderFilterBar read(ResponseReader reader) {
            return asContentFeedInlineHeaderFilterBarFieldMapper.map(reader);
          }
        });
        if (asContentFeedInlineHeaderFilterBar != null) {
          return asContentFeedInlineHeaderFilterBar;
        }
        // Reached only when none of the three reads produced an object.
        return asContentFeedInlineHeaderItemFieldMapper.map(reader);
      }
    }
  }

  /**
   * Search bar variant; apart from __typename, all its content comes from the
   * contentFeedItemSearchBarDetails fragment held in Fragments.
   */
  public static class AsContentFeedItemSearchBar implements Sticky {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Both arguments are required, so this variant never exists without its nested details.
     */
    public AsContentFeedItemSearchBar(String __typename, Fragments fragments) {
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
     * Writes __typename and then lets the Fragments marshaller write the nested fragment into the
     * same writer, so the details fields land on this object rather than under a child key.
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
     * Reads __typename and then the nested fragment from the same reader, mirroring the order of
     * marshaller().
     */
    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemSearchBar> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemSearchBar map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemSearchBar(__typename, fragments);
      }
    }

    /**
     * Holder for the fragment spread on the search bar; the details object can be handed on by
     * itself to code typed on ContentFeedItemSearchBarDetails.
     */
    public static class Fragments {
      final ContentFeedItemSearchBarDetails contentFeedItemSearchBarDetails;

      public Fragments(ContentFeedItemSearchBarDetails contentFeedItemSearchBarDetails) {
        this.contentFeedItemSearchBarDetails = Utils.checkNotNull(contentFeedItemSearchBarDetails, "contentFeedItemSearchBarDetails == null");
      }

      public ContentFeedItemSearchBarDetails contentFeedItemSearchBarDetails() {
        return this.contentFeedItemSearchBarDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment's marshaller is passed with no field key, so its fields belong to the
            // current object.
            writer.writeFragment(contentFeedItemSearchBarDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The condition list is empty, so the spread is read unconditionally; the enclosing
         * variant was already chosen by type.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemSearchBarDetails.Mapper contentFeedItemSearchBarDetailsFieldMapper = new ContentFeedItemSearchBarDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The callback runs the details mapper on the same object, so its fields are read at the
          // same level as __typename.
          final ContentFeedItemSearchBarDetails contentFeedItemSearchBarDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemSearchBarDetails>() {
            @Override
            public ContentFeedItemSearchBarDetails read(ResponseReader reader) {
              return contentFeedItemSearchBarDetailsFieldMapper.map(reader);
            }
          });
          // A null details value makes the Fragments constructor throw, so a search bar without
          // its details is rejected.
          return new Fragments(contentFeedItemSearchBarDetails);
        }
      }
    }
  }

  /**
   * Segment bar variant: __typename plus a required list of segments.
   */
  public static class AsContentFeedInlineHeaderSegmentBar implements Sticky {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("segments", "segments", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Segment> segments;

    /**
     * segments must be non-null but may be empty; the list is stored as given.
     */
    public AsContentFeedInlineHeaderSegmentBar(String __typename, List<Segment> segments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.segments = Utils.checkNotNull(segments, "segments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Segment> segments() {
      return this.segments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Segments are written in list order, each through Segment's marshaller.
          writer.writeList($responseFields[1], segments, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Segment $item : (List<Segment>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * One Segment.Mapper serves every element of the segments list.
     */
    public static final class Mapper implements ResponseFieldMapper<AsContentFeedInlineHeaderSegmentBar> {
      final Segment.Mapper segmentsFieldMapper = new Segment.Mapper();

      @Override
      public AsContentFeedInlineHeaderSegmentBar map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each element is read as an object and parsed by the shared Segment.Mapper.
        final List<Segment> segments = reader.readList($responseFields[1], new ResponseReader.ListReader<Segment>() {
          @Override
          public Segment read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Segment>() {
              @Override
              public Segment read(ResponseReader reader) {
                return segmentsFieldMapper.map(reader);
              }
            });
          }
        });
        return new AsContentFeedInlineHeaderSegmentBar(__typename, segments);
      }
    }
  }

  /**
   * One segment of a segment bar, with required __typename, id and title.
   */
  public static class Segment {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    /**
     * All three strings are required; a null value throws here with the field's name in the
     * message.
     */
    public Segment(String __typename, String id, String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = Utils.checkNotNull(title, "title == null");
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], title);
        }
      };
    }

    /**
     * Reads the three strings in table order; there are no nested objects, so no child mappers are
     * needed.
     */
    public static final class Mapper implements ResponseFieldMapper<Segment> {
      @Override
      public Segment map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        return new Segment(__typename, id, title);
      }
    }
  }

  /**
   * Filter bar variant: an optional title, a required list of show-by option groups and an
   * optional list of the currently selected options.
   */
  public static class AsContentFeedInlineHeaderFilterBar implements Sticky {
    /**
     * The fourth argument marks optionality: title at index 1 and selectedOptions at index 3 are
     * nullable, while __typename and showByOptions are not, matching the checks in the
     * constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("showByOptions", "showByOptions", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("selectedOptions", "selectedOptions", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String title;

    final List<ShowByOption> showByOptions;

    final List<SelectedOption> selectedOptions;

    /**
     * Only __typename and showByOptions are checked; title and selectedOptions may be null and are
     * stored as given.
     */
    public AsContentFeedInlineHeaderFilterBar(String __typename, String title, List<ShowByOption> showByOptions, List<SelectedOption> selectedOptions) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.showByOptions = Utils.checkNotNull(showByOptions, "showByOptions == null");
      this.selectedOptions = selectedOptions;
    }

    public String __typename() {
      return this.__typename;
    }

    public String title() {
      return this.title;
    }

    public List<ShowByOption> showByOptions() {
      return this.showByOptions;
    }

    public List<SelectedOption> selectedOptions() {
      return this.selectedOptions;
    }

    /**
     * Writes the four fields in table order, with each list element written through its own
     * class's marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          writer.writeList($responseFields[2], showByOptions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (ShowByOption $item : (List<ShowByOption>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[3], selectedOptions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (SelectedOption $item : (List<SelectedOption>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Keeps one child mapper per list field, so each element type is parsed by its own class.
     */
    public static final class Mapper implements ResponseFieldMapper<AsContentFeedInlineHeaderFilterBar> {
      final ShowByOption.Mapper showByOptionsFieldMapper = new ShowByOption.Mapper();

      final SelectedOption.Mapper selectedOptionsFieldMapper = new SelectedOption.Mapper();

      @Override
      public AsContentFeedInlineHeaderFilterBar map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // title is optional, so a null here is kept.
        final String title = reader.readString($responseFields[1]);
        final List<ShowByOption> showByOptions = reader.readList($responseFields[2], new ResponseReader.ListReader<ShowByOption>() {
          @Override
          public ShowByOption read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ShowByOption>() {
              @Override
              public ShowByOption read(ResponseReader reader) {
                return showByOptionsFieldMapper.map(reader);
              }
            });
          }
        });
        // selectedOptions is optional, so a null list passes straight to the constructor.
        final List<SelectedOption> selectedOptions = reader.readList($responseFields[3], new ResponseReader.ListReader<SelectedOption>() {
          @Override
          public SelectedOption read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<SelectedOption>() {
              @Override
              public SelectedOption read(ResponseReader reader) {
                return selectedOptionsFieldMapper.map(reader);
              }
            });
          }
        });
        return new AsContentFeedInlineHeaderFilterBar(__typename, title, showByOptions, selectedOptions);
      }
    }
  }

  /**
   * One show-by group: its id, title, selection mode and a required list of options, each carrying
   * filter bar option details.
   */
  public static class ShowByOption {
    /**
     * type is described as a string field; it is converted to and from OptionsSelectionsMode in
     * the mapper and the marshaller.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("options", "options", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    final OptionsSelectionsMode type;

    final List<Option> options;

    /**
     * All five values are required; a null type or options list makes this throw.
     */
    public ShowByOption(String __typename, String id, String title, OptionsSelectionsMode type, List<Option> options) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.options = Utils.checkNotNull(options, "options == null");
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

    public OptionsSelectionsMode type() {
      return this.type;
    }

    public List<Option> options() {
      return this.options;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], title);
          // The enum is written back in its raw string form through rawValue().
          writer.writeString($responseFields[3], type.rawValue());
          writer.writeList($responseFields[4], options, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Option $item : (List<Option>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<ShowByOption> {
      final Option.Mapper optionsFieldMapper = new Option.Mapper();

      @Override
      public ShowByOption map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        // The mode arrives as a string and is converted only when present.
        final String typeStr = reader.readString($responseFields[3]);
        // A missing string leaves type null, which the constructor then rejects; a present string
        // goes through OptionsSelectionsMode.safeValueOf.
        final OptionsSelectionsMode type = typeStr != null ? OptionsSelectionsMode.safeValueOf(typeStr) : null;
        final List<Option> options = reader.readList($responseFields[4], new ResponseReader.ListReader<Option>() {
          @Override
          public Option read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Option>() {
              @Override
              public Option read(ResponseReader reader) {
                return optionsFieldMapper.map(reader);
              }
            });
          }
        });
        return new ShowByOption(__typename, id, title, type, options);
      }
    }
  }

  /**
   * Option inside a show-by group; its content comes from the
   * contentFeedItemFilterBarSelectorOptionDetails fragment held in Fragments.
   */
  public static class Option {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Option(String __typename, Fragments fragments) {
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
     * Writes __typename and then the fragment fields into the same writer.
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

    public static final class Mapper implements ResponseFieldMapper<Option> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Option map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment mapper reads from the same reader, since the option details sit on the
        // option object itself.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Option(__typename, fragments);
      }
    }

    /**
     * Holder for the option details fragment. SelectedOption.Fragments has the same shape but is a
     * separate type, so a value of one cannot be passed where the other is expected.
     */
    public static class Fragments {
      final ContentFeedItemFilterBarSelectorOptionDetails contentFeedItemFilterBarSelectorOptionDetails;

      public Fragments(ContentFeedItemFilterBarSelectorOptionDetails contentFeedItemFilterBarSelectorOptionDetails) {
        this.contentFeedItemFilterBarSelectorOptionDetails = Utils.checkNotNull(contentFeedItemFilterBarSelectorOptionDetails, "contentFeedItemFilterBarSelectorOptionDetails == null");
      }

      public ContentFeedItemFilterBarSelectorOptionDetails contentFeedItemFilterBarSelectorOptionDetails() {
        return this.contentFeedItemFilterBarSelectorOptionDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemFilterBarSelectorOptionDetails.marshaller());
          }
        };
      }

      /**
       * Reads the details unconditionally from the same object; a null result makes the Fragments
       * constructor throw.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemFilterBarSelectorOptionDetails.Mapper contentFeedItemFilterBarSelectorOptionDetailsFieldMapper = new ContentFeedItemFilterBarSelectorOptionDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemFilterBarSelectorOptionDetails contentFeedItemFilterBarSelectorOptionDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemFilterBarSelectorOptionDetails>() {
            @Override
            public ContentFeedItemFilterBarSelectorOptionDetails read(ResponseReader reader) {
              return contentFeedItemFilterBarSelectorOptionDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(contentFeedItemFilterBarSelectorOptionDetails);
        }
      }
    }
  }

  /**
   * Currently selected option of a filter bar; same layout as Option but a distinct type, read
   * from selectedOptions.
   */
  public static class SelectedOption {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public SelectedOption(String __typename, Fragments fragments) {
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

    /**
     * Same read order as Option.Mapper: __typename first, then the nested details.
     */
    public static final class Mapper implements ResponseFieldMapper<SelectedOption> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public SelectedOption map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new SelectedOption(__typename, fragments);
      }
    }

    /**
     * Wraps the selected option's details, kept apart from Option.Fragments even though both hold
     * the same fragment type.
     */
    public static class Fragments {
      final ContentFeedItemFilterBarSelectorOptionDetails contentFeedItemFilterBarSelectorOptionDetails;

      public Fragments(ContentFeedItemFilterBarSelectorOptionDetails contentFeedItemFilterBarSelectorOptionDetails) {
        this.contentFeedItemFilterBarSelectorOptionDetails = Utils.checkNotNull(contentFeedItemFilterBarSelectorOptionDetails, "contentFeedItemFilterBarSelectorOptionDetails == null");
      }

      public ContentFeedItemFilterBarSelectorOptionDetails contentFeedItemFilterBarSelectorOptionDetails() {
        return this.contentFeedItemFilterBarSelectorOptionDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemFilterBarSelectorOptionDetails.marshaller());
          }
        };
      }

      /**
       * Unconditional spread read, as in Option.Fragments.Mapper.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemFilterBarSelectorOptionDetails.Mapper contentFeedItemFilterBarSelectorOptionDetailsFieldMapper = new ContentFeedItemFilterBarSelectorOptionDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemFilterBarSelectorOptionDetails contentFeedItemFilterBarSelectorOptionDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemFilterBarSelectorOptionDetails>() {
            @Override
            public ContentFeedItemFilterBarSelectorOptionDetails read(ResponseReader reader) {
              return contentFeedItemFilterBarSelectorOptionDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(contentFeedItemFilterBarSelectorOptionDetails);
        }
      }
    }
  }

  /**
   * Fallback variant for sticky items whose __typename matches none of the three handled types; it
   * keeps only the type name.
   */
  public static class AsContentFeedInlineHeaderItem implements Sticky {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    public AsContentFeedInlineHeaderItem(String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Writes back only __typename, so no other fields of such an item are reproduced.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    /**
     * Reads only __typename; Sticky.Mapper returns this result when every typed read came back
     * null.
     */
    public static final class Mapper implements ResponseFieldMapper<AsContentFeedInlineHeaderItem> {
      @Override
      public AsContentFeedInlineHeaderItem map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        return new AsContentFeedInlineHeaderItem(__typename);
      }
    }
  }
}

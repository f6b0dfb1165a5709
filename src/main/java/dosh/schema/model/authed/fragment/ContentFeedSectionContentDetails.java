/*
 * Converts one content-feed section between Apollo response readers and writers and immutable Java
 * objects: a required type name, a required pagination object, and an optional list of items of
 * many types. Reading starts at Mapper.map, which reads the three fields in order and hands each
 * list entry to Item.Mapper. Item.Mapper tests the entry's __typename against thirty single-type
 * conditions and returns the first typed wrapper that matches, or falls back to AsContentFeedItem,
 * which keeps only the type name. Each typed wrapper pairs its __typename with a Fragments holder
 * that delegates to one named fragment's own mapper and marshaller, reading and writing on the
 * same object level. Writing runs the other way: marshaller() emits the fields in the same order
 * and asks every item for its own marshaller.
 */
package dosh.schema.model.authed.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ContentFeedSectionContentDetails implements GraphqlFragment {
  /**
   * Query text for this fragment, whose shape the classes below mirror: __typename, pagination
   * through cursorPaginationDetails, and items through thirty inline fragments that each spread
   * one named fragment. The reader only sees fields this text selects. A type branch added here
   * without a matching descriptor, field mapper and probe in Item.Mapper still arrives, but it is
   * mapped to the fallback wrapper and loses its data. A probe added without a branch here can
   * never receive that type's fields.
   */
  public static final String FRAGMENT_DEFINITION = "fragment contentFeedSectionContentDetails on ContentFeedSectionContent {\n"
      + "  __typename\n"
      + "  pagination {\n"
      + "    __typename\n"
      + "    ... cursorPaginationDetails\n"
      + "  }\n"
      + "  items {\n"
      + "    __typename\n"
      + "    ... on ContentFeedItemAccountSummary {\n"
      + "      ... contentFeedItemAccountSummaryDetails\n"
      + "    }\n"
      + "    ... on ContentFeedItemActivation {\n"
      + "      ... contentFeedItemActivationDetails\n"
      + "    }\n"
      + "    ... on ContentFeedItemActivationCard {\n"
      + "      ... contentFeedItemActivationCardDetails\n"
      + "    }\n"
      + "    ... on ContentFeedItemBlank {\n"
      + "      ... contentFeedItemBlankDetails\n"
      + "    }\n"
      + "    ... on ContentFeedItemBrandInfo {\n"
      + "      ... contentFeedItemBrandInfoDetails\n"
      + "    }\n"
      + "    ... on ContentFeedItemCard {\n"
      + "      ... contentFeedItemCardDetails\n"
      + "    }\n"
      + "    ... on ContentFeedItemCardTypeInfo {\n"
      + "      ... contentFeedItemCardTypeInfo\n"
      + "    }\n"
      + "    ... on ContentFeedItemEducationCard {\n"
      + "      ... contentFeedItemEducationCard\n"
      + "    }\n"
      + "    ... on ContentFeedItemFeatured {\n"
      + "      ... contentFeedItemFeatured\n"
      + "    }\n"
      + "    ... on ContentFeedItemHTMLText {\n"
      + "      ... contentFeedItemHTMLText\n"
      + "    }\n"
      + "    ... on ContentFeedItemIconLarge {\n"
      + "      ... contentFeedItemIconLargeDetails\n"
      + "    }\n"
      + "    ... on ContentFeedItemIconTitle {\n"
      + "      ... contentFeedItemIconTitleDetails\n"
      + "    }\n"
      + "    ... on ContentFeedItemImageCard {\n"
      + "      ... contentFeedItemImageCardDetails\n"
      + "    }\n"
      + "    ... on ContentFeedItemImageCardFullWidth {\n"
      + "      ... contentFeedItemImageCardFullWidthDetails\n"
      + "    }\n"
      + "    ... on ContentFeedItemMap {\n"
      + "      ... contentFeedItemMapDetails\n"
      + "    }\n"
      + "    ... on ContentFeedItemOfferShare {\n"
      + "      ... contentFeedItemOfferShare\n"
      + "    }\n"
      + "    ... on ContentFeedItemSearchBar {\n"
      + "      ... contentFeedItemSearchBarDetails\n"
      + "    }\n"
      + "    ... on ContentFeedItemSettingsRow {\n"
      + "      ... contentFeedItemSettingsRowDetails\n"
      + "    }\n"
      + "    ... on ContentFeedItemSlideToReveal {\n"
      + "      ... contentFeedItemSlideToRevealDetails\n"
      + "    }\n"
      + "    ... on ContentFeedItemSmallLogo {\n"
      + "      ... contentFeedItemSmallLogoDetails\n"
      + "    }\n"
      + "    ... on ContentFeedItemTimeBasedOfferCard {\n"
      + "      ... contentFeedItemTimeBasedOfferCardDetails\n"
      + "    }\n"
      + "    ... on ContentFeedItemBonus {\n"
      + "      ... contentFeedItemBonusDetails\n"
      + "    }\n"
      + "    ... on ContentFeedItemFeaturedShort {\n"
      + "      ...contentFeedItemFeaturedShort\n"
      + "    }\n"
      + "    ... on ContentFeedItemVenues {\n"
      + "      ... contentFeedItemVenues\n"
      + "    }\n"
      + "    ... on ContentFeedItemWelcomeOffer {\n"
      + "      ... contentFeedItemWelcomeOfferDetails\n"
      + "    }\n"
      + "    ... on ContentFeedItemCallout {\n"
      + "      ... contentFeedItemCalloutDetails\n"
      + "    }\n"
      + "    ... on ContentFeedItemHeroOffer {\n"
      + "      ... contentFeedItemHeroOfferDetails\n"
      + "    }\n"
      + "    ... on ContentFeedItemInlineOffer {\n"
      + "      ... contentFeedItemInlineOfferDetails\n"
      + "    }\n"
      + "    ... on ContentFeedItemProductOfferActivation {\n"
      + "      ... contentFeedItemProductOfferActivationDetails\n"
      + "    }\n"
      + "    ... on ContentFeedItemHeroProductOfferActivation {\n"
      + "      ... contentFeedItemHeroProductOfferActivationDetails\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Descriptors for the three top-level fields, indexed 0 to 2 in the order both marshal and map
   * use them. The fourth argument is the optional flag. __typename and pagination pass false, so a
   * response must carry them. items passes true, so it may be absent or null.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("pagination", "pagination", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("items", "items", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final Pagination pagination;

  /**
   * May hold null, because the constructor does not check it and its descriptor is optional.
   * Callers of items() must treat null as distinct from an empty list.
   */
  final List<Item> items;

  /**
   * Rejects a null __typename or pagination through Utils.checkNotNull with a message naming the
   * field, which is where a response missing a required field ends up failing. items is stored by
   * reference as passed, so the object and the caller share the same list.
   */
  public ContentFeedSectionContentDetails(String __typename, Pagination pagination, List<Item> items) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.pagination = Utils.checkNotNull(pagination, "pagination == null");
    this.items = items;
  }

  public String __typename() {
    return this.__typename;
  }

  public Pagination pagination() {
    return this.pagination;
  }

  public List<Item> items() {
    return this.items;
  }

  /**
   * Builds a new marshaller on each call. It reads the fields when marshal runs, and because they
   * are final, repeated marshalling of one instance produces the same output.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Writes in the order 0, 1, 2, the same order Mapper.map reads in, so output written here
        // can be read back field by field.
        writer.writeString($responseFields[0], __typename);
        // pagination cannot be null here because the constructor rejected null, so its marshaller
        // is always available to write the nested object.
        writer.writeObject($responseFields[1], pagination.marshaller());
        // The anonymous ListWriter receives the list as its first parameter. That parameter is
        // named items and hides the field, but it holds the list passed as the second argument
        // here.
        writer.writeList($responseFields[2], items, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // The raw List is cast to List<Item> without a runtime check. Each element writes
            // itself through its concrete wrapper's marshaller, so a typed item emits __typename
            // plus its fragment fields, while the fallback wrapper emits only __typename.
            for (Item $item : (List<Item>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  /**
   * Turns one response object into a ContentFeedSectionContentDetails. Its two child mappers are
   * created once per Mapper and reused on every call and for every list element. This reuse works
   * because each child mapper holds only final references to further mappers.
   */
  public static final class Mapper implements ResponseFieldMapper<ContentFeedSectionContentDetails> {
    final Pagination.Mapper paginationFieldMapper = new Pagination.Mapper();

    final Item.Mapper itemsFieldMapper = new Item.Mapper();

    @Override
    public ContentFeedSectionContentDetails map(ResponseReader reader) {
      // Reads in descriptor order 0, 1, 2. A null __typename or pagination is not caught here; the
      // constructor catches it on the last line.
      final String __typename = reader.readString($responseFields[0]);
      // The ObjectReader callback receives a reader scoped to the nested pagination object, so
      // Pagination.Mapper sees only that object's fields and not the section's.
      final Pagination pagination = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Pagination>() {
        @Override
        public Pagination read(ResponseReader reader) {
          return paginationFieldMapper.map(reader);
        }
      });
      // Each element is read as an object and mapped by the shared itemsFieldMapper. A list of
      // three items runs the callback three times, and each call returns a wrapper chosen by that
      // element's own __typename.
      final List<Item> items = reader.readList($responseFields[2], new ResponseReader.ListReader<Item>() {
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
      // Construction comes last, so the null checks run only after all three values have been
      // read.
      return new ContentFeedSectionContentDetails(__typename, pagination, items);
    }
  }

  /**
   * Holds the pagination object. At this level it carries only its __typename; every other field
   * it selects comes through the cursorPaginationDetails fragment held in Fragments.
   */
  public static class Pagination {
    /**
     * This array hides the outer class's three-entry array inside Pagination, so index 0 here
     * means the pagination object's own __typename and not the section's.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Both arguments are required. A Pagination therefore always has a type name and a Fragments
     * holder, and pagination.fragments() never returns null.
     */
    public Pagination(String __typename, Fragments fragments) {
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
          // The fragment writes into the same writer, straight after __typename. Its fields
          // therefore land in the pagination object itself rather than in a nested object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Pagination> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Pagination map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment mapper reads from the same reader, at the same object level, once
        // __typename has been taken. This mirrors the marshaller, which writes the fragment into
        // the same object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Pagination(__typename, fragments);
      }
    }

    /**
     * Holds the one named fragment the pagination selection spreads. Its constructor requires that
     * fragment, so a Pagination always carries cursor details.
     */
    public static class Fragments {
      final CursorPaginationDetails cursorPaginationDetails;

      public Fragments(CursorPaginationDetails cursorPaginationDetails) {
        this.cursorPaginationDetails = Utils.checkNotNull(cursorPaginationDetails, "cursorPaginationDetails == null");
      }

      public CursorPaginationDetails cursorPaginationDetails() {
        return this.cursorPaginationDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(cursorPaginationDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Fragment descriptor with an empty condition list. The read is therefore not limited to a
         * particular type name and runs for every pagination object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final CursorPaginationDetails.Mapper cursorPaginationDetailsFieldMapper = new CursorPaginationDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The callback builds CursorPaginationDetails from the same object's fields through the
          // mapper kept in cursorPaginationDetailsFieldMapper.
          final CursorPaginationDetails cursorPaginationDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CursorPaginationDetails>() {
            @Override
            public CursorPaginationDetails read(ResponseReader reader) {
              return cursorPaginationDetailsFieldMapper.map(reader);
            }
          });
          // If the read yields null, the Fragments constructor rejects it, and the failure carries
          // the message cursorPaginationDetails == null.
          return new Fragments(cursorPaginationDetails);
        }
      }
    }
  }

  /**
   * Common type of every list entry: the thirty typed wrappers and the AsContentFeedItem fallback.
   * Only __typename and marshaller are shared here. Code that needs an item's data must check its
   * concrete class, for example instanceof AsContentFeedItemMap, and call fragments() on it.
   */
  public interface Item {
    String __typename();

    ResponseFieldMarshaller marshaller();

    /**
     * Chooses the concrete wrapper for one item by trying the type conditions in index order and
     * returning the first non-null result, with AsContentFeedItem as the last resort.
     */
    final class Mapper implements ResponseFieldMapper<Item> {
      /**
       * Thirty fragment descriptors on __typename, each conditioned on exactly one type name, and
       * no name repeats. For any __typename at most one therefore matches, and the index order
       * only decides how many probes run first. This order is not the order of
       * FRAGMENT_DEFINITION: Blank is fourth there but index 29 here. Adding a type needs a
       * descriptor here, a field mapper below and a probe in map.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemAccountSummary"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemActivation"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemActivationCard"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemBrandInfo"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemCard"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemCardTypeInfo"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemEducationCard"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemFeatured"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemHTMLText"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemIconLarge"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemIconTitle"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemImageCard"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemImageCardFullWidth"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemMap"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemOfferShare"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemSearchBar"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemSettingsRow"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemSlideToReveal"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemSmallLogo"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemTimeBasedOfferCard"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemBonus"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemFeaturedShort"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemVenues"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemWelcomeOffer"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemCallout"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemHeroOffer"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemInlineOffer"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemProductOfferActivation"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemHeroProductOfferActivation"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedItemBlank"})))
      };

      /**
       * One mapper per typed wrapper, created with this Mapper and reused for every item it maps.
       * The fields follow the probe order of $responseFields.
       */
      final AsContentFeedItemAccountSummary.Mapper asContentFeedItemAccountSummaryFieldMapper = new AsContentFeedItemAccountSummary.Mapper();

      final AsContentFeedItemActivation.Mapper asContentFeedItemActivationFieldMapper = new AsContentFeedItemActivation.Mapper();

      final AsContentFeedItemActivationCard.Mapper asContentFeedItemActivationCardFieldMapper = new AsContentFeedItemActivationCard.Mapper();

      final AsContentFeedItemBrandInfo.Mapper asContentFeedItemBrandInfoFieldMapper = new AsContentFeedItemBrandInfo.Mapper();

      final AsContentFeedItemCard.Mapper asContentFeedItemCardFieldMapper = new AsContentFeedItemCard.Mapper();

      final AsContentFeedItemCardTypeInfo.Mapper asContentFeedItemCardTypeInfoFieldMapper = new AsContentFeedItemCardTypeInfo.Mapper();

      final AsContentFeedItemEducationCard.Mapper asContentFeedItemEducationCardFieldMapper = new AsContentFeedItemEducationCard.Mapper();

      final AsContentFeedItemFeatured.Mapper asContentFeedItemFeaturedFieldMapper = new AsContentFeedItemFeatured.Mapper();

      final AsContentFeedItemHTMLText.Mapper asContentFeedItemHTMLTextFieldMapper = new AsContentFeedItemHTMLText.Mapper();

      final AsContentFeedItemIconLarge.Mapper asContentFeedItemIconLargeFieldMapper = new AsContentFeedItemIconLarge.Mapper();

      final AsContentFeedItemIconTitle.Mapper asContentFeedItemIconTitleFieldMapper = new AsContentFeedItemIconTitle.Mapper();

      final AsContentFeedItemImageCard.Mapper asContentFeedItemImageCardFieldMapper = new AsContentFeedItemImageCard.Mapper();

      final AsContentFeedItemImageCardFullWidth.Mapper asContentFeedItemImageCardFullWidthFieldMapper = new AsContentFeedItemImageCardFullWidth.Mapper();

      final AsContentFeedItemMap.Mapper asContentFeedItemMapFieldMapper = new AsContentFeedItemMap.Mapper();

      final AsContentFeedItemOfferShare.Mapper asContentFeedItemOfferShareFieldMapper = new AsContentFeedItemOfferShare.Mapper();

      final AsContentFeedItemSearchBar.Mapper asContentFeedItemSearchBarFieldMapper = new AsContentFeedItemSearchBar.Mapper();

      final AsContentFeedItemSettingsRow.Mapper asContentFeedItemSettingsRowFieldMapper = new AsContentFeedItemSettingsRow.Mapper();

      final AsContentFeedItemSlideToReveal.Mapper asContentFeedItemSlideToRevealFieldMapper = new AsContentFeedItemSlideToReveal.Mapper();

      final AsContentFeedItemSmallLogo.Mapper asContentFeedItemSmallLogoFieldMapper = new AsContentFeedItemSmallLogo.Mapper();

      final AsContentFeedItemTimeBasedOfferCard.Mapper asContentFeedItemTimeBasedOfferCardFieldMapper = new AsContentFeedItemTimeBasedOfferCard.Mapper();

      final AsContentFeedItemBonus.Mapper asContentFeedItemBonusFieldMapper = new AsContentFeedItemBonus.Mapper();

      final AsContentFeedItemFeaturedShort.Mapper asContentFeedItemFeaturedShortFieldMapper = new AsContentFeedItemFeaturedShort.Mapper();

      final AsContentFeedItemVenues.Mapper asContentFeedItemVenuesFieldMapper = new AsContentFeedItemVenues.Mapper();

      final AsContentFeedItemWelcomeOffer.Mapper asContentFeedItemWelcomeOfferFieldMapper = new AsContentFeedItemWelcomeOffer.Mapper();

      final AsContentFeedItemCallout.Mapper asContentFeedItemCalloutFieldMapper = new AsContentFeedItemCallout.Mapper();

      final AsContentFeedItemHeroOffer.Mapper asContentFeedItemHeroOfferFieldMapper = new AsContentFeedItemHeroOffer.Mapper();

      final AsContentFeedItemInlineOffer.Mapper asContentFeedItemInlineOfferFieldMapper = new AsContentFeedItemInlineOffer.Mapper();

      final AsContentFeedItemProductOfferActivation.Mapper asContentFeedItemProductOfferActivationFieldMapper = new AsContentFeedItemProductOfferActivation.Mapper();

      final AsContentFeedItemHeroProductOfferActivation.Mapper asContentFeedItemHeroProductOfferActivationFieldMapper = new AsContentFeedItemHeroProductOfferActivation.Mapper();

      final AsContentFeedItemBlank.Mapper asContentFeedItemBlankFieldMapper = new AsContentFeedItemBlank.Mapper();

      /**
       * Fallback mapper, used only after all thirty conditional reads have returned null.
       */
      final AsContentFeedItem.Mapper asContentFeedItemFieldMapper = new AsContentFeedItem.Mapper();

      /**
       * Runs up to thirty readFragment probes. readFragment invokes the ObjectReader only when the
       * item's __typename is listed in that descriptor's type condition, and otherwise yields
       * null, so each null check passes on to the next type. Example: an item typed
       * ContentFeedItemMap fails probes 0 to 12 and matches probe 13, returning after fourteen
       * reads. A type name in no condition fails all thirty and reaches the fallback.
       */
      @Override
      public Item map(ResponseReader reader) {
        final AsContentFeedItemAccountSummary asContentFeedItemAccountSummary = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsContentFeedItemAccountSummary>() {
          @Override
          public AsContentFeedItemAccountSummary read(ResponseReader reader) {
            return asContentFeedItemAccountSummaryFieldMapper.map(reader);
          }
        });
        // A non-null result means probe 0 matched. Returning here skips the other twenty-nine
        // reads, so account-summary items are the cheapest to map.
        if (asContentFeedItemAccountSummary != null) {
          return asContentFeedItemAccountSummary;
        }
        final AsContentFeedItemActivation asContentFeedItemActivation = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AsContentFeedItemActivation>() {
          @Override
          public AsContentFeedItemActivation read(ResponseReader reader) {
            return asContentFeedItemActivationFieldMapper.map(reader);
          }
        });
        if (asContentFeedItemActivation != null) {
          return asContentFeedItemActivation;
        }
        final AsContentFeedItemActivationCard asContentFeedItemActivationCard = reader.readFragment($responseFields[2], new ResponseReader.ObjectReader<AsContentFeedItemActivationCard>() {
          @Override
          public AsContentFeedItemActivationCard read(ResponseReader reader) {
            return asContentFeedItemActivationCardFieldMapper.map(reader);
          }
        });
        if (asContentFeedItemActivationCard != null) {
          return asContentFeedItemActivationCard;
        }
        final AsContentFeedItemBrandInfo asContentFeedItemBrandInfo = reader.readFragment($responseFields[3], new ResponseReader.ObjectReader<AsContentFeedItemBrandInfo>() {
          @Override
          public AsContentFeedItemBrandInfo read(ResponseReader reader) {
            return asContentFeedItemBrandInfoFieldMapper.map(reader);
          }
        });
        if (asContentFeedItemBrandInfo != null) {
          return asContentFeedItemBrandInfo;
        }
        // The condition compares the whole type name, so ContentFeedItemCardTypeInfo does not
        // match this ContentFeedItemCard probe and continues to probe 5.
        final AsContentFeedItemCard asContentFeedItemCard = reader.readFragment($responseFields[4], new ResponseReader.ObjectReader<AsContentFeedItemCard>() {
          @Override
          public AsContentFeedItemCard read(ResponseReader reader) {
            return asContentFeedItemCardFieldMapper.map(reader);
          }
        });
        if (asContentFeedItemCard != null) {
          return asContentFeedItemCard;
        }
        final AsContentFeedItemCardTypeInfo asContentFeedItemCardTypeInfo = reader.readFragment($responseFields[5], new ResponseReader.ObjectReader<AsContentFeedItemCardTypeInfo>() {
          @Override
          public AsContentFeedItemCardTypeInfo read(ResponseReader reader) {
            return asContentFeedItemCardTypeInfoFieldMapper.map(reader);
          }
        });
        if (asContentFeedItemCardTypeInfo != null) {
          return asContentFeedItemCardTypeInfo;
        }
        final AsContentFeedItemEducationCard asContentFeedItemEducationCard = reader.readFragment($responseFields[6], new ResponseReader.ObjectReader<AsContentFeedItemEducationCard>() {
          @Override
          public AsContentFeedItemEducationCard read(ResponseReader reader) {
            return asContentFeedItemEducationCardFieldMapper.map(reader);
          }
        });
        if (asContentFeedItemEducationCard != null) {
          return asContentFeedItemEducationCard;
        }
        // The whole-name match keeps ContentFeedItemFeaturedShort from stopping here at probe 7;
        // that type matches only at probe 21.
        final AsContentFeedItemFeatured asContentFeedItemFeatured = reader.readFragment($responseFields[7], new ResponseReader.ObjectReader<AsContentFeedItemFeatured>() {
          @Override
          public AsContentFeedItemFeatured read(ResponseReader reader) {
            return asContentFeedItemFeaturedFieldMapper.map(reader);
          }
        });
        if (asContentFeedItemFeatured != null) {
          return asContentFeedItemFeatured;
        }
        final AsContentFeedItemHTMLText asContentFeedItemHTMLText = reader.readFragment($responseFields[8], new ResponseReader.ObjectReader<AsContentFeedItemHTMLText>() {
          @Override
          public AsContentFeedItemHTMLText read(ResponseReader reader) {
            return asContentFeedItemHTMLTextFieldMapper.map(reader);
          }
        });
        if (asContentFeedItemHTMLText != null) {
          return asContentFeedItemHTMLText;
        }
        final AsContentFeedItemIconLarge asContentFeedItemIconLarge = reader.readFragment($responseFields[9], new ResponseReader.ObjectReader<AsContentFeedItemIconLarge>() {
          @Override
          public AsContentFeedItemIconLarge read(ResponseReader reader) {
            return asContentFeedItemIconLargeFieldMapper.map(reader);
          }
        });
        if (asContentFeedItemIconLarge != null) {
          return asContentFeedItemIconLarge;
        }
        final AsContentFeedItemIconTitle asContentFeedItemIconTitle = reader.readFragment($responseFields[10], new ResponseReader.ObjectReader<AsContentFeedItemIconTitle>() {
          @Override
          public AsContentFeedItemIconTitle read(ResponseReader reader) {
            return asContentFeedItemIconTitleFieldMapper.map(reader);
          }
        });
        if (asContentFeedItemIconTitle != null) {
          return asContentFeedItemIconTitle;
        }
        // ContentFeedItemImageCardFullWidth shares this prefix but not the whole name, so it falls
        // through this probe to index 12.
        final AsContentFeedItemImageCard asContentFeedItemImageCard = reader.readFragment($responseFields[11], new ResponseReader.ObjectReader<AsContentFeedItemImageCard>() {
          @Override
          public AsContentFeedItemImageCard read(ResponseReader reader) {
            return asContentFeedItemImageCardFieldMapper.map(reader);
          }
        });
        if (asContentFeedItemImageCard != null) {
          return asContentFeedItemImageCard;
        }
        final AsContentFeedItemImageCardFullWidth asContentFeedItemImageCardFullWidth = reader.readFragment($responseFields[12], new ResponseReader.ObjectReader<AsContentFeedItemImageCardFullWidth>() {
          @Override
          public AsContentFeedItemImageCardFullWidth read(ResponseReader reader) {
            return asContentFeedItemImageCardFullWidthFieldMapper.map(reader);
          }
        });
        if (asContentFeedItemImageCardFullWidth != null) {
          return asContentFeedItemImageCardFullWidth;
        }
        final AsContentFeedItemMap asContentFeedItemMap = reader.readFragment($responseFields[13], new ResponseReader.ObjectReader<AsContentFeedItemMap>() {
          @Override
          public AsContentFeedItemMap read(ResponseReader reader) {
            return asContentFeedItemMapFieldMapper.map(reader);
          }
        });
        if (asContentFeedItemMap != null) {
          return asContentFeedItemMap;
        }
        final AsContentFeedItemOfferShare asContentFeedItemOfferShare = reader.readFragment($responseFields[14], new ResponseReader.ObjectReader<AsContentFeedItemOfferShare>() {
          @Override
          public AsContentFeedItemOfferShare read(ResponseReader reader) {
            return asContentFeedItemOfferShareFieldMapper.map(reader);
          }
        });
        if (asContentFeedItemOfferShare != null) {
          return asContentFeedItemOfferShare;
        }
        final AsContentFeedItemSearchBar asContentFeedItemSearchBar = reader.readFragment($responseFields[15], new ResponseReader.ObjectReader<AsContentFeedItemSearchBar>() {
          @Override
          public AsContentFeedItemSearchBar read(ResponseReader reader) {
            return asContentFeedItemSearchBarFieldMapper.map(reader);
          }
        });
        if (asContentFeedItemSearchBar != null) {
          return asContentFeedItemSearchBar;
        }
        final AsContentFeedItemSettingsRow asContentFeedItemSettingsRow = reader.readFragment($responseFields[16], new ResponseReader.ObjectReader<AsContentFeedItemSettingsRow>() {
          @Override
          public AsContentFeedItemSettingsRow read(ResponseReader reader) {
            return asContentFeedItemSettingsRowFieldMapper.map(reader);
          }
        });
        if (asContentFeedItemSettingsRow != null) {
          return asContentFeedItemSettingsRow;
        }
        final AsContentFeedItemSlideToReveal asContentFeedItemSlideToReveal = reader.readFragment($responseFields[17], new ResponseReader.ObjectReader<AsContentFeedItemSlideToReveal>() {
          @Override
          public AsContentFeedItemSlideToReveal read(ResponseReader reader) {
            return asContentFeedItemSlideToRevealFieldMapper.map(reader);
          }
        });
        if (asContentFeedItemSlideToReveal != null) {
          return asContentFeedItemSlideToReveal;
        }
        final AsContentFeedItemSmallLogo asContentFeedItemSmallLogo = reader.readFragment($responseFields[18], new ResponseReader.ObjectReader<AsContentFeedItemSmallLogo>() {
          @Override
          public AsContentFeedItemSmallLogo read(ResponseReader reader) {
            return asContentFeedItemSmallLogoFieldMapper.map(reader);
          }
        });
        if (asContentFeedItemSmallLogo != null) {
          return asContentFeedItemSmallLogo;
        }
        final AsContentFeedItemTimeBasedOfferCard asContentFeedItemTimeBasedOfferCard = reader.readFragment($responseFields[19], new ResponseReader.ObjectReader<AsContentFeedItemTimeBasedOfferCard>() {
          @Override
          public AsContentFeedItemTimeBasedOfferCard read(ResponseReader reader) {
            return asContentFeedItemTimeBasedOfferCardFieldMapper.map(reader);
          }
        });
        if (asContentFeedItemTimeBasedOfferCard != null) {
          return asContentFeedItemTimeBasedOfferCard;
        }
        final AsContentFeedItemBonus asContentFeedItemBonus = reader.readFragment($responseFields[20], new ResponseReader.ObjectReader<AsContentFeedItemBonus>() {
          @Override
          public AsContentFeedItemBonus read(ResponseReader reader) {
            return asContentFeedItemBonusFieldMapper.map(reader);
          }
        });
        if (asContentFeedItemBonus != null) {
          return asContentFeedItemBonus;
        }
        final AsContentFeedItemFeaturedShort asContentFeedItemFeaturedShort = reader.readFragment($responseFields[21], new ResponseReader.ObjectReader<AsContentFeedItemFeaturedShort>() {
          @Override
          public AsContentFeedItemFeaturedShort read(ResponseReader reader) {
            return asContentFeedItemFeaturedShortFieldMapper.map(reader);
          }
        });
        if (asContentFeedItemFeaturedShort != null) {
          return asContentFeedItemFeaturedShort;
        }
        final AsContentFeedItemVenues asContentFeedItemVenues = reader.readFragment($responseFields[22], new ResponseReader.ObjectReader<AsContentFeedItemVenues>() {
          @Override
          public AsContentFeedItemVenues read(ResponseReader reader) {
            return asContentFeedItemVenuesFieldMapper.map(reader);
          }
        });
        if (asContentFeedItemVenues != null) {
          return asContentFeedItemVenues;
        }
        final AsContentFeedItemWelcomeOffer asContentFeedItemWelcomeOffer = reader.readFragment($responseFields[23], new ResponseReader.ObjectReader<AsContentFeedItemWelcomeOffer>() {
          @Override
          public AsContentFeedItemWelcomeOffer read(ResponseReader reader) {
            return asContentFeedItemWelcomeOfferFieldMapper.map(reader);
          }
        });
        if (asContentFeedItemWelcomeOffer != null) {
          return asContentFeedItemWelcomeOffer;
        }
        final AsContentFeedItemCallout asContentFeedItemCallout = reader.readFragment($responseFields[24], new ResponseReader.ObjectReader<AsContentFeedItemCallout>() {
          @Override
          public AsContentFeedItemCallout read(ResponseReader reader) {
            return asContentFeedItemCalloutFieldMapper.map(reader);
          }
        });
        if (asContentFeedItemCallout != null) {
          return asContentFeedItemCallout;
        }
        // ContentFeedItemHeroOffer matches only this exact name.
        // ContentFeedItemHeroProductOfferActivation passes by and is caught at probe 28.
        final AsContentFeedItemHeroOffer asContentFeedItemHeroOffer = reader.readFragment($responseFields[25], new ResponseReader.ObjectReader<AsContentFeedItemHeroOffer>() {
          @Override
          public AsContentFeedItemHeroOffer read(ResponseReader reader) {
            return asContentFeedItemHeroOfferFieldMapper.map(reader);
          }
        });
        if (asContentFeedItemHeroOffer != null) {
          return asContentFeedItemHeroOffer;
        }
        final AsContentFeedItemInlineOffer asContentFeedItemInlineOffer = reader.readFragment($responseFields[26], new ResponseReader.ObjectReader<AsContentFeedItemInlineOffer>() {
          @Override
          public AsContentFeedItemInlineOffer read(ResponseReader reader) {
            return asContentFeedItemInlineOfferFieldMapper.map(reader);
          }
        });
        if (asContentFeedItemInlineOffer != null) {
          return asContentFeedItemInlineOffer;
        }
        final AsContentFeedItemProductOfferActivation asContentFeedItemProductOfferActivation = reader.readFragment($responseFields[27], new ResponseReader.ObjectReader<AsContentFeedItemProductOfferActivation>() {
          @Override
          public AsContentFeedItemProductOfferActivation read(ResponseReader reader) {
            return asContentFeedItemProductOfferActivationFieldMapper.map(reader);
          }
        });
        if (asContentFeedItemProductOfferActivation != null) {
          return asContentFeedItemProductOfferActivation;
        }
        final AsContentFeedItemHeroProductOfferActivation asContentFeedItemHeroProductOfferActivation = reader.readFragment($responseFields[28], new ResponseReader.ObjectReader<AsContentFeedItemHeroProductOfferActivation>() {
          @Override
          public AsContentFeedItemHeroProductOfferActivation read(ResponseReader reader) {
            return asContentFeedItemHeroProductOfferActivationFieldMapper.map(reader);
          }
        });
        if (asContentFeedItemHeroProductOfferActivation != null) {
          return asContentFeedItemHeroProductOfferActivation;
        }
        // Last typed probe, index 29. An item of this type runs all thirty readFragment calls
        // before it is returned, even though FRAGMENT_DEFINITION lists its branch fourth.
        final AsContentFeedItemBlank asContentFeedItemBlank = reader.readFragment($responseFields[29], new ResponseReader.ObjectReader<AsContentFeedItemBlank>() {
          @Override
          public AsContentFeedItemBlank read(ResponseReader reader) {
            return asContentFeedItemBlankFieldMapper.map(reader);
          }
        });
        if (asContentFeedItemBlank != null) {
          return asContentFeedItemBlank;
        }
        // Reached only when every probe returned null, for a __typename listed in no condition.
        // The item keeps its type name and loses any other fields it carried.
        return asContentFeedItemFieldMapper.map(reader);
      }
    }
  }

  /**
   * Wrapper for items whose __typename is ContentFeedItemAccountSummary. Item.Mapper builds it at
   * probe 0, before any other type is tried. Its data is the named fragment reached through
   * fragments().contentFeedItemAccountSummaryDetails().
   */
  public static class AsContentFeedItemAccountSummary implements Item {
    /**
     * Only __typename is described here. It is required (optional flag false) and is the single
     * field this class reads directly; all other data goes through Fragments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Both values are required. A wrapper returned by Item.Mapper therefore always exposes a
     * non-null type name and Fragments holder.
     */
    public AsContentFeedItemAccountSummary(String __typename, Fragments fragments) {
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
          // Runs after __typename and writes the fragment's fields into the same writer, so the
          // item's object holds the type name and the details side by side.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemAccountSummary> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemAccountSummary map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Uses the same reader as the line above, so the fragment is read from the item's own
        // object and not from a nested field.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemAccountSummary(__typename, fragments);
      }
    }

    /**
     * Holds the single named fragment this branch spreads. Its constructor rejects null, so the
     * accessor always returns data.
     */
    public static class Fragments {
      final ContentFeedItemAccountSummaryDetails contentFeedItemAccountSummaryDetails;

      public Fragments(ContentFeedItemAccountSummaryDetails contentFeedItemAccountSummaryDetails) {
        this.contentFeedItemAccountSummaryDetails = Utils.checkNotNull(contentFeedItemAccountSummaryDetails, "contentFeedItemAccountSummaryDetails == null");
      }

      public ContentFeedItemAccountSummaryDetails contentFeedItemAccountSummaryDetails() {
        return this.contentFeedItemAccountSummaryDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemAccountSummaryDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Empty condition list: once Item.Mapper has picked this wrapper, the fragment is read
         * unconditionally. The type check happened one level up.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemAccountSummaryDetails.Mapper contentFeedItemAccountSummaryDetailsFieldMapper = new ContentFeedItemAccountSummaryDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemAccountSummaryDetails contentFeedItemAccountSummaryDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemAccountSummaryDetails>() {
            @Override
            public ContentFeedItemAccountSummaryDetails read(ResponseReader reader) {
              return contentFeedItemAccountSummaryDetailsFieldMapper.map(reader);
            }
          });
          // If the nested mapper returned null, the constructor's null check rejects it, so a
          // partially mapped item is never returned.
          return new Fragments(contentFeedItemAccountSummaryDetails);
        }
      }
    }
  }

  /**
   * Wrapper for ContentFeedItemActivation items, produced at probe 1 after the account-summary
   * check returns null. Its data sits in ContentFeedItemActivationDetails inside Fragments.
   */
  public static class AsContentFeedItemActivation implements Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Rejects a null type name or holder. A null here means the reader produced no __typename for
     * an item that already passed the type condition.
     */
    public AsContentFeedItemActivation(String __typename, Fragments fragments) {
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
          // Delegates to Fragments after the type name, keeping the write order the same as the
          // read order in Mapper.map below.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemActivation> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemActivation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the fragment from the same object the __typename came from, through the child
        // mapper held in fragmentsFieldMapper.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemActivation(__typename, fragments);
      }
    }

    /**
     * Single-fragment holder. The accessor returns the ContentFeedItemActivationDetails built by
     * Fragments.Mapper.
     */
    public static class Fragments {
      final ContentFeedItemActivationDetails contentFeedItemActivationDetails;

      public Fragments(ContentFeedItemActivationDetails contentFeedItemActivationDetails) {
        this.contentFeedItemActivationDetails = Utils.checkNotNull(contentFeedItemActivationDetails, "contentFeedItemActivationDetails == null");
      }

      public ContentFeedItemActivationDetails contentFeedItemActivationDetails() {
        return this.contentFeedItemActivationDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's own fields into the current object instead of
            // opening a new nested one.
            writer.writeFragment(contentFeedItemActivationDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Unconditional fragment descriptor. The Activation condition was already met at probe 1,
         * so no second type test is made.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemActivationDetails.Mapper contentFeedItemActivationDetailsFieldMapper = new ContentFeedItemActivationDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemActivationDetails contentFeedItemActivationDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemActivationDetails>() {
            @Override
            public ContentFeedItemActivationDetails read(ResponseReader reader) {
              return contentFeedItemActivationDetailsFieldMapper.map(reader);
            }
          });
          // The read value goes straight into the checked constructor, so a null result fails here
          // with a message naming the field.
          return new Fragments(contentFeedItemActivationDetails);
        }
      }
    }
  }

  /**
   * Wrapper for ContentFeedItemActivationCard, produced at probe 2. The whole-name match keeps it
   * apart from ContentFeedItemActivation, which is caught at probe 1.
   */
  public static class AsContentFeedItemActivationCard implements Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Null checks for both fields. A wrapper instance therefore always has its fragment data
     * available to callers.
     */
    public AsContentFeedItemActivationCard(String __typename, Fragments fragments) {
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
          // Second step of marshalling. The fragment's fields follow __typename in the same
          // object, matching the sequence Mapper.map reads.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemActivationCard> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemActivationCard map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // fragmentsFieldMapper is created once per Mapper and reused for every activation-card
        // item in the list.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemActivationCard(__typename, fragments);
      }
    }

    /**
     * Holds ContentFeedItemActivationCardDetails, the only fragment the activation-card branch
     * spreads.
     */
    public static class Fragments {
      final ContentFeedItemActivationCardDetails contentFeedItemActivationCardDetails;

      public Fragments(ContentFeedItemActivationCardDetails contentFeedItemActivationCardDetails) {
        this.contentFeedItemActivationCardDetails = Utils.checkNotNull(contentFeedItemActivationCardDetails, "contentFeedItemActivationCardDetails == null");
      }

      public ContentFeedItemActivationCardDetails contentFeedItemActivationCardDetails() {
        return this.contentFeedItemActivationCardDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemActivationCardDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * An empty condition list makes this read run for every item handed to this mapper.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemActivationCardDetails.Mapper contentFeedItemActivationCardDetailsFieldMapper = new ContentFeedItemActivationCardDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemActivationCardDetails contentFeedItemActivationCardDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemActivationCardDetails>() {
            @Override
            public ContentFeedItemActivationCardDetails read(ResponseReader reader) {
              return contentFeedItemActivationCardDetailsFieldMapper.map(reader);
            }
          });
          // Wraps the fragment. A null fragment is rejected by the constructor rather than stored.
          return new Fragments(contentFeedItemActivationCardDetails);
        }
      }
    }
  }

  /**
   * Wrapper for ContentFeedItemBrandInfo items, built at probe 3. Note that Blank, listed fourth
   * in FRAGMENT_DEFINITION, is not tested until index 29.
   */
  public static class AsContentFeedItemBrandInfo implements Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Requires both values. Callers can chain fragments().contentFeedItemBrandInfoDetails()
     * without null checks.
     */
    public AsContentFeedItemBrandInfo(String __typename, Fragments fragments) {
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
          // Writes the brand-info fragment into the same writer after the type name.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemBrandInfo> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemBrandInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same-reader read: the fragment's fields come from the item object whose __typename was
        // just read.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemBrandInfo(__typename, fragments);
      }
    }

    /**
     * Holder for the one fragment, ContentFeedItemBrandInfoDetails, that this branch selects.
     */
    public static class Fragments {
      final ContentFeedItemBrandInfoDetails contentFeedItemBrandInfoDetails;

      public Fragments(ContentFeedItemBrandInfoDetails contentFeedItemBrandInfoDetails) {
        this.contentFeedItemBrandInfoDetails = Utils.checkNotNull(contentFeedItemBrandInfoDetails, "contentFeedItemBrandInfoDetails == null");
      }

      public ContentFeedItemBrandInfoDetails contentFeedItemBrandInfoDetails() {
        return this.contentFeedItemBrandInfoDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemBrandInfoDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Unconditional descriptor. The type filtering already took place in Item.Mapper at index
         * 3.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemBrandInfoDetails.Mapper contentFeedItemBrandInfoDetailsFieldMapper = new ContentFeedItemBrandInfoDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemBrandInfoDetails contentFeedItemBrandInfoDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemBrandInfoDetails>() {
            @Override
            public ContentFeedItemBrandInfoDetails read(ResponseReader reader) {
              return contentFeedItemBrandInfoDetailsFieldMapper.map(reader);
            }
          });
          // Builds the holder. Its constructor stops a null fragment from reaching the wrapper.
          return new Fragments(contentFeedItemBrandInfoDetails);
        }
      }
    }
  }

  /**
   * Wrapper for items typed exactly ContentFeedItemCard, built at probe 4. An item typed
   * ContentFeedItemCardTypeInfo does not match here and continues to probe 5.
   */
  public static class AsContentFeedItemCard implements Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Rejects null for either value, so a card item never reaches callers without its details
     * fragment.
     */
    public AsContentFeedItemCard(String __typename, Fragments fragments) {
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
          // The card fragment's fields are written into the item's own object, directly after
          // __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemCard> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemCard map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Maps the fragment from the current reader. There is no nested field name between the
        // item and its card details.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemCard(__typename, fragments);
      }
    }

    /**
     * Holds ContentFeedItemCardDetails for card items.
     */
    public static class Fragments {
      final ContentFeedItemCardDetails contentFeedItemCardDetails;

      public Fragments(ContentFeedItemCardDetails contentFeedItemCardDetails) {
        this.contentFeedItemCardDetails = Utils.checkNotNull(contentFeedItemCardDetails, "contentFeedItemCardDetails == null");
      }

      public ContentFeedItemCardDetails contentFeedItemCardDetails() {
        return this.contentFeedItemCardDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemCardDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Empty condition list, so the fragment is read every time, given that the Card condition
         * matched at index 4.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemCardDetails.Mapper contentFeedItemCardDetailsFieldMapper = new ContentFeedItemCardDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemCardDetails contentFeedItemCardDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemCardDetails>() {
            @Override
            public ContentFeedItemCardDetails read(ResponseReader reader) {
              return contentFeedItemCardDetailsFieldMapper.map(reader);
            }
          });
          // A null from the details mapper fails here and is not wrapped.
          return new Fragments(contentFeedItemCardDetails);
        }
      }
    }
  }

  /**
   * Wrapper for ContentFeedItemCardTypeInfo items, built at probe 5. It is reached only after the
   * exact-name Card check at index 4 has returned null.
   */
  public static class AsContentFeedItemCardTypeInfo implements Item {
    /**
     * This array hides the ones in the outer class and Item.Mapper, so index 0 here always means
     * this item's required __typename.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Both fields are required. The reader must supply a type name even though the type condition
     * already matched on it.
     */
    public AsContentFeedItemCardTypeInfo(String __typename, Fragments fragments) {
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
          // Writes the type-info fragment after the type name into the same object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemCardTypeInfo> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemCardTypeInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment mapper reads the remaining fields of this item from the same reader.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemCardTypeInfo(__typename, fragments);
      }
    }

    /**
     * Holds ContentFeedItemCardTypeInfo, spread in FRAGMENT_DEFINITION as
     * contentFeedItemCardTypeInfo, without a Details suffix.
     */
    public static class Fragments {
      final ContentFeedItemCardTypeInfo contentFeedItemCardTypeInfo;

      public Fragments(ContentFeedItemCardTypeInfo contentFeedItemCardTypeInfo) {
        this.contentFeedItemCardTypeInfo = Utils.checkNotNull(contentFeedItemCardTypeInfo, "contentFeedItemCardTypeInfo == null");
      }

      public ContentFeedItemCardTypeInfo contentFeedItemCardTypeInfo() {
        return this.contentFeedItemCardTypeInfo;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemCardTypeInfo.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Unconditional fragment descriptor, read once for each item this mapper receives.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemCardTypeInfo.Mapper contentFeedItemCardTypeInfoFieldMapper = new ContentFeedItemCardTypeInfo.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemCardTypeInfo contentFeedItemCardTypeInfo = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemCardTypeInfo>() {
            @Override
            public ContentFeedItemCardTypeInfo read(ResponseReader reader) {
              return contentFeedItemCardTypeInfoFieldMapper.map(reader);
            }
          });
          // The constructor's null check makes a missing fragment an immediate failure instead of
          // a null accessor result.
          return new Fragments(contentFeedItemCardTypeInfo);
        }
      }
    }
  }

  /**
   * Wrapper for ContentFeedItemEducationCard, built at probe 6, after six failed reads. Its
   * fragment is spread as contentFeedItemEducationCard.
   */
  public static class AsContentFeedItemEducationCard implements Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Non-null type name and holder are required, so instances are always complete.
     */
    public AsContentFeedItemEducationCard(String __typename, Fragments fragments) {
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
          // Emits the education-card fragment into the same object after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemEducationCard> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemEducationCard map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the fragment at the item's level through the reused fragmentsFieldMapper.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemEducationCard(__typename, fragments);
      }
    }

    /**
     * Holds the ContentFeedItemEducationCard fragment data for this item.
     */
    public static class Fragments {
      final ContentFeedItemEducationCard contentFeedItemEducationCard;

      public Fragments(ContentFeedItemEducationCard contentFeedItemEducationCard) {
        this.contentFeedItemEducationCard = Utils.checkNotNull(contentFeedItemEducationCard, "contentFeedItemEducationCard == null");
      }

      public ContentFeedItemEducationCard contentFeedItemEducationCard() {
        return this.contentFeedItemEducationCard;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemEducationCard.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * No type condition on this read. The EducationCard match already happened at index 6 in
         * Item.Mapper.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemEducationCard.Mapper contentFeedItemEducationCardFieldMapper = new ContentFeedItemEducationCard.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemEducationCard contentFeedItemEducationCard = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemEducationCard>() {
            @Override
            public ContentFeedItemEducationCard read(ResponseReader reader) {
              return contentFeedItemEducationCardFieldMapper.map(reader);
            }
          });
          // Rejects a null fragment through the constructor check.
          return new Fragments(contentFeedItemEducationCard);
        }
      }
    }
  }

  /**
   * Wrapper for items typed exactly ContentFeedItemFeatured, built at probe 7.
   * ContentFeedItemFeaturedShort items pass by this probe and match at index 21.
   */
  public static class AsContentFeedItemFeatured implements Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Requires both values. The fragments() accessor never returns null.
     */
    public AsContentFeedItemFeatured(String __typename, Fragments fragments) {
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
          // The featured fragment's fields follow the type name in the same output object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemFeatured> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemFeatured map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the featured fragment from the same object, with no nested field lookup.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemFeatured(__typename, fragments);
      }
    }

    /**
     * Holds ContentFeedItemFeatured, spread in FRAGMENT_DEFINITION as contentFeedItemFeatured.
     */
    public static class Fragments {
      final ContentFeedItemFeatured contentFeedItemFeatured;

      public Fragments(ContentFeedItemFeatured contentFeedItemFeatured) {
        this.contentFeedItemFeatured = Utils.checkNotNull(contentFeedItemFeatured, "contentFeedItemFeatured == null");
      }

      public ContentFeedItemFeatured contentFeedItemFeatured() {
        return this.contentFeedItemFeatured;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemFeatured.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Empty conditions mean this inner read always runs once the outer Featured probe has
         * matched.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemFeatured.Mapper contentFeedItemFeaturedFieldMapper = new ContentFeedItemFeatured.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemFeatured contentFeedItemFeatured = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemFeatured>() {
            @Override
            public ContentFeedItemFeatured read(ResponseReader reader) {
              return contentFeedItemFeaturedFieldMapper.map(reader);
            }
          });
          // Constructing the holder checks the fragment for null.
          return new Fragments(contentFeedItemFeatured);
        }
      }
    }
  }

  /**
   * Wrapper for ContentFeedItemHTMLText items, built at probe 8, so eight earlier readFragment
   * calls return null before this one succeeds.
   */
  public static class AsContentFeedItemHTMLText implements Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Rejects a null type name or fragment holder.
     */
    public AsContentFeedItemHTMLText(String __typename, Fragments fragments) {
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
          // Writes the text fragment's fields after __typename in the same object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemHTMLText> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemHTMLText map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader supplies the fragment's fields, keeping the read order equal to the
        // write order.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemHTMLText(__typename, fragments);
      }
    }

    /**
     * Holds the ContentFeedItemHTMLText fragment, spread without a Details suffix.
     */
    public static class Fragments {
      final ContentFeedItemHTMLText contentFeedItemHTMLText;

      public Fragments(ContentFeedItemHTMLText contentFeedItemHTMLText) {
        this.contentFeedItemHTMLText = Utils.checkNotNull(contentFeedItemHTMLText, "contentFeedItemHTMLText == null");
      }

      public ContentFeedItemHTMLText contentFeedItemHTMLText() {
        return this.contentFeedItemHTMLText;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemHTMLText.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Unconditional descriptor. The type choice was already made at index 8.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemHTMLText.Mapper contentFeedItemHTMLTextFieldMapper = new ContentFeedItemHTMLText.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemHTMLText contentFeedItemHTMLText = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemHTMLText>() {
            @Override
            public ContentFeedItemHTMLText read(ResponseReader reader) {
              return contentFeedItemHTMLTextFieldMapper.map(reader);
            }
          });
          // A null fragment is rejected on construction.
          return new Fragments(contentFeedItemHTMLText);
        }
      }
    }
  }

  /**
   * Wrapper for ContentFeedItemIconLarge items, built at probe 9. Its details come from
   * ContentFeedItemIconLargeDetails.
   */
  public static class AsContentFeedItemIconLarge implements Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Both values must be non-null, so a large-icon item always carries its details.
     */
    public AsContentFeedItemIconLarge(String __typename, Fragments fragments) {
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
          // Fragment output goes into the same writer, after the type name.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemIconLarge> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemIconLarge map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the fragment fields from this item's object through the reused child mapper.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemIconLarge(__typename, fragments);
      }
    }

    /**
     * Single holder for ContentFeedItemIconLargeDetails.
     */
    public static class Fragments {
      final ContentFeedItemIconLargeDetails contentFeedItemIconLargeDetails;

      public Fragments(ContentFeedItemIconLargeDetails contentFeedItemIconLargeDetails) {
        this.contentFeedItemIconLargeDetails = Utils.checkNotNull(contentFeedItemIconLargeDetails, "contentFeedItemIconLargeDetails == null");
      }

      public ContentFeedItemIconLargeDetails contentFeedItemIconLargeDetails() {
        return this.contentFeedItemIconLargeDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemIconLargeDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Empty condition list, so the read happens on every call of this mapper.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemIconLargeDetails.Mapper contentFeedItemIconLargeDetailsFieldMapper = new ContentFeedItemIconLargeDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemIconLargeDetails contentFeedItemIconLargeDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemIconLargeDetails>() {
            @Override
            public ContentFeedItemIconLargeDetails read(ResponseReader reader) {
              return contentFeedItemIconLargeDetailsFieldMapper.map(reader);
            }
          });
          // The constructor's null check guards the holder's only field.
          return new Fragments(contentFeedItemIconLargeDetails);
        }
      }
    }
  }

  /**
   * Wrapper for ContentFeedItemIconTitle items, built at probe 10, directly after the large-icon
   * probe at 9.
   */
  public static class AsContentFeedItemIconTitle implements Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Null is rejected for both fields, so callers need no null handling on this wrapper.
     */
    public AsContentFeedItemIconTitle(String __typename, Fragments fragments) {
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
          // Writes the icon-title fragment into the item's object following __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemIconTitle> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemIconTitle map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same-level read of the fragment, after the type name.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemIconTitle(__typename, fragments);
      }
    }

    /**
     * Holds ContentFeedItemIconTitleDetails for this item.
     */
    public static class Fragments {
      final ContentFeedItemIconTitleDetails contentFeedItemIconTitleDetails;

      public Fragments(ContentFeedItemIconTitleDetails contentFeedItemIconTitleDetails) {
        this.contentFeedItemIconTitleDetails = Utils.checkNotNull(contentFeedItemIconTitleDetails, "contentFeedItemIconTitleDetails == null");
      }

      public ContentFeedItemIconTitleDetails contentFeedItemIconTitleDetails() {
        return this.contentFeedItemIconTitleDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemIconTitleDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Unconditional descriptor. Index 10 in Item.Mapper already filtered by type.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemIconTitleDetails.Mapper contentFeedItemIconTitleDetailsFieldMapper = new ContentFeedItemIconTitleDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemIconTitleDetails contentFeedItemIconTitleDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemIconTitleDetails>() {
            @Override
            public ContentFeedItemIconTitleDetails read(ResponseReader reader) {
              return contentFeedItemIconTitleDetailsFieldMapper.map(reader);
            }
          });
          // A null fragment fails in the constructor.
          return new Fragments(contentFeedItemIconTitleDetails);
        }
      }
    }
  }

  /**
   * Wrapper for items typed exactly ContentFeedItemImageCard, built at probe 11. The full-width
   * variant does not stop here and is matched at probe 12.
   */
  public static class AsContentFeedItemImageCard implements Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Both fields are required, so every image-card wrapper has its details.
     */
    public AsContentFeedItemImageCard(String __typename, Fragments fragments) {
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
          // Writes the image-card fragment after the type name in the same object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemImageCard> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemImageCard map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Maps the fragment from the current reader, reusing one child mapper across items.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemImageCard(__typename, fragments);
      }
    }

    /**
     * Holds ContentFeedItemImageCardDetails.
     */
    public static class Fragments {
      final ContentFeedItemImageCardDetails contentFeedItemImageCardDetails;

      public Fragments(ContentFeedItemImageCardDetails contentFeedItemImageCardDetails) {
        this.contentFeedItemImageCardDetails = Utils.checkNotNull(contentFeedItemImageCardDetails, "contentFeedItemImageCardDetails == null");
      }

      public ContentFeedItemImageCardDetails contentFeedItemImageCardDetails() {
        return this.contentFeedItemImageCardDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemImageCardDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Empty conditions. The exact-name ImageCard check at index 11 has already passed.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemImageCardDetails.Mapper contentFeedItemImageCardDetailsFieldMapper = new ContentFeedItemImageCardDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemImageCardDetails contentFeedItemImageCardDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemImageCardDetails>() {
            @Override
            public ContentFeedItemImageCardDetails read(ResponseReader reader) {
              return contentFeedItemImageCardDetailsFieldMapper.map(reader);
            }
          });
          // The checked constructor stops a null fragment from being wrapped.
          return new Fragments(contentFeedItemImageCardDetails);
        }
      }
    }
  }

  /**
   * Wrapper for ContentFeedItemImageCardFullWidth items, built at probe 12 once the exact-name
   * ImageCard probe at 11 has returned null.
   */
  public static class AsContentFeedItemImageCardFullWidth implements Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Rejects a null type name or holder.
     */
    public AsContentFeedItemImageCardFullWidth(String __typename, Fragments fragments) {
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
          // The full-width fragment's fields are merged into the item's object after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemImageCardFullWidth> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemImageCardFullWidth map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the fragment from the same object through fragmentsFieldMapper.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemImageCardFullWidth(__typename, fragments);
      }
    }

    /**
     * Holds ContentFeedItemImageCardFullWidthDetails.
     */
    public static class Fragments {
      final ContentFeedItemImageCardFullWidthDetails contentFeedItemImageCardFullWidthDetails;

      public Fragments(ContentFeedItemImageCardFullWidthDetails contentFeedItemImageCardFullWidthDetails) {
        this.contentFeedItemImageCardFullWidthDetails = Utils.checkNotNull(contentFeedItemImageCardFullWidthDetails, "contentFeedItemImageCardFullWidthDetails == null");
      }

      public ContentFeedItemImageCardFullWidthDetails contentFeedItemImageCardFullWidthDetails() {
        return this.contentFeedItemImageCardFullWidthDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemImageCardFullWidthDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Unconditional read, since the outer probe already matched the full type name.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemImageCardFullWidthDetails.Mapper contentFeedItemImageCardFullWidthDetailsFieldMapper = new ContentFeedItemImageCardFullWidthDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemImageCardFullWidthDetails contentFeedItemImageCardFullWidthDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemImageCardFullWidthDetails>() {
            @Override
            public ContentFeedItemImageCardFullWidthDetails read(ResponseReader reader) {
              return contentFeedItemImageCardFullWidthDetailsFieldMapper.map(reader);
            }
          });
          // A null fragment fails the constructor's check.
          return new Fragments(contentFeedItemImageCardFullWidthDetails);
        }
      }
    }
  }

  /**
   * Wrapper for ContentFeedItemMap items, built at probe 13. As traced in Item.Mapper.map, an item
   * of this type needs fourteen readFragment calls.
   */
  public static class AsContentFeedItemMap implements Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Both values are required, so map items always expose their details.
     */
    public AsContentFeedItemMap(String __typename, Fragments fragments) {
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
          // Writes the map fragment's fields into the same object after the type name.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemMap> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemMap map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The map fragment is read at the item's own level from the same reader.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemMap(__typename, fragments);
      }
    }

    /**
     * Holds ContentFeedItemMapDetails.
     */
    public static class Fragments {
      final ContentFeedItemMapDetails contentFeedItemMapDetails;

      public Fragments(ContentFeedItemMapDetails contentFeedItemMapDetails) {
        this.contentFeedItemMapDetails = Utils.checkNotNull(contentFeedItemMapDetails, "contentFeedItemMapDetails == null");
      }

      public ContentFeedItemMapDetails contentFeedItemMapDetails() {
        return this.contentFeedItemMapDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemMapDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Empty condition list, so this read runs for every item given to this mapper.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemMapDetails.Mapper contentFeedItemMapDetailsFieldMapper = new ContentFeedItemMapDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemMapDetails contentFeedItemMapDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemMapDetails>() {
            @Override
            public ContentFeedItemMapDetails read(ResponseReader reader) {
              return contentFeedItemMapDetailsFieldMapper.map(reader);
            }
          });
          // The constructor rejects a null fragment.
          return new Fragments(contentFeedItemMapDetails);
        }
      }
    }
  }

  /**
   * Wrapper for ContentFeedItemOfferShare items, built at probe 14. Its fragment is spread as
   * contentFeedItemOfferShare.
   */
  public static class AsContentFeedItemOfferShare implements Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Requires a type name and a holder, both non-null.
     */
    public AsContentFeedItemOfferShare(String __typename, Fragments fragments) {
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
          // The offer-share fragment writes its fields after __typename into the same object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemOfferShare> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemOfferShare map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same-reader fragment mapping, so no nested field is involved.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemOfferShare(__typename, fragments);
      }
    }

    /**
     * Holds the ContentFeedItemOfferShare fragment.
     */
    public static class Fragments {
      final ContentFeedItemOfferShare contentFeedItemOfferShare;

      public Fragments(ContentFeedItemOfferShare contentFeedItemOfferShare) {
        this.contentFeedItemOfferShare = Utils.checkNotNull(contentFeedItemOfferShare, "contentFeedItemOfferShare == null");
      }

      public ContentFeedItemOfferShare contentFeedItemOfferShare() {
        return this.contentFeedItemOfferShare;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemOfferShare.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Unconditional descriptor, read once per call.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemOfferShare.Mapper contentFeedItemOfferShareFieldMapper = new ContentFeedItemOfferShare.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemOfferShare contentFeedItemOfferShare = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemOfferShare>() {
            @Override
            public ContentFeedItemOfferShare read(ResponseReader reader) {
              return contentFeedItemOfferShareFieldMapper.map(reader);
            }
          });
          // The null check in the constructor guards the fragment.
          return new Fragments(contentFeedItemOfferShare);
        }
      }
    }
  }

  /**
   * Wrapper for ContentFeedItemSearchBar items, built at probe 15, roughly halfway through the
   * thirty probes.
   */
  public static class AsContentFeedItemSearchBar implements Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Both fields must be non-null.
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the search-bar fragment into the item's object following the type name.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemSearchBar> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemSearchBar map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the fragment from the same object via the reused child mapper.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemSearchBar(__typename, fragments);
      }
    }

    /**
     * Holds ContentFeedItemSearchBarDetails.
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
            writer.writeFragment(contentFeedItemSearchBarDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Empty condition list. Type filtering happened at index 15.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemSearchBarDetails.Mapper contentFeedItemSearchBarDetailsFieldMapper = new ContentFeedItemSearchBarDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemSearchBarDetails contentFeedItemSearchBarDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemSearchBarDetails>() {
            @Override
            public ContentFeedItemSearchBarDetails read(ResponseReader reader) {
              return contentFeedItemSearchBarDetailsFieldMapper.map(reader);
            }
          });
          // A null fragment is rejected here.
          return new Fragments(contentFeedItemSearchBarDetails);
        }
      }
    }
  }

  /**
   * Wrapper for ContentFeedItemSettingsRow items, built at probe 16.
   */
  public static class AsContentFeedItemSettingsRow implements Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Rejects null for either field, so settings-row wrappers are always complete.
     */
    public AsContentFeedItemSettingsRow(String __typename, Fragments fragments) {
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
          // The settings-row fragment is written after __typename, into the same object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemSettingsRow> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemSettingsRow map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment is mapped from the same reader, directly after the type name.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemSettingsRow(__typename, fragments);
      }
    }

    /**
     * Holds ContentFeedItemSettingsRowDetails.
     */
    public static class Fragments {
      final ContentFeedItemSettingsRowDetails contentFeedItemSettingsRowDetails;

      public Fragments(ContentFeedItemSettingsRowDetails contentFeedItemSettingsRowDetails) {
        this.contentFeedItemSettingsRowDetails = Utils.checkNotNull(contentFeedItemSettingsRowDetails, "contentFeedItemSettingsRowDetails == null");
      }

      public ContentFeedItemSettingsRowDetails contentFeedItemSettingsRowDetails() {
        return this.contentFeedItemSettingsRowDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemSettingsRowDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Unconditional fragment read.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemSettingsRowDetails.Mapper contentFeedItemSettingsRowDetailsFieldMapper = new ContentFeedItemSettingsRowDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemSettingsRowDetails contentFeedItemSettingsRowDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemSettingsRowDetails>() {
            @Override
            public ContentFeedItemSettingsRowDetails read(ResponseReader reader) {
              return contentFeedItemSettingsRowDetailsFieldMapper.map(reader);
            }
          });
          // The constructor refuses a null fragment.
          return new Fragments(contentFeedItemSettingsRowDetails);
        }
      }
    }
  }

  /**
   * Wrapper for ContentFeedItemSlideToReveal items, built at probe 17 after seventeen null
   * results.
   */
  public static class AsContentFeedItemSlideToReveal implements Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Both values are required.
     */
    public AsContentFeedItemSlideToReveal(String __typename, Fragments fragments) {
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
          // Writes the slide-to-reveal fragment's fields after the type name.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemSlideToReveal> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemSlideToReveal map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same-level read of the fragment through fragmentsFieldMapper.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemSlideToReveal(__typename, fragments);
      }
    }

    /**
     * Holds ContentFeedItemSlideToRevealDetails.
     */
    public static class Fragments {
      final ContentFeedItemSlideToRevealDetails contentFeedItemSlideToRevealDetails;

      public Fragments(ContentFeedItemSlideToRevealDetails contentFeedItemSlideToRevealDetails) {
        this.contentFeedItemSlideToRevealDetails = Utils.checkNotNull(contentFeedItemSlideToRevealDetails, "contentFeedItemSlideToRevealDetails == null");
      }

      public ContentFeedItemSlideToRevealDetails contentFeedItemSlideToRevealDetails() {
        return this.contentFeedItemSlideToRevealDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemSlideToRevealDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Empty conditions, so the read always runs once this mapper is chosen.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemSlideToRevealDetails.Mapper contentFeedItemSlideToRevealDetailsFieldMapper = new ContentFeedItemSlideToRevealDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemSlideToRevealDetails contentFeedItemSlideToRevealDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemSlideToRevealDetails>() {
            @Override
            public ContentFeedItemSlideToRevealDetails read(ResponseReader reader) {
              return contentFeedItemSlideToRevealDetailsFieldMapper.map(reader);
            }
          });
          // A null fragment fails the constructor check.
          return new Fragments(contentFeedItemSlideToRevealDetails);
        }
      }
    }
  }

  /**
   * Wrapper for ContentFeedItemSmallLogo items, built at probe 18.
   */
  public static class AsContentFeedItemSmallLogo implements Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Both fields must be present.
     */
    public AsContentFeedItemSmallLogo(String __typename, Fragments fragments) {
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
          // Merges the small-logo fragment into the same output object after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemSmallLogo> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemSmallLogo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the fragment from the item's object with the shared child mapper.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemSmallLogo(__typename, fragments);
      }
    }

    /**
     * Holds ContentFeedItemSmallLogoDetails.
     */
    public static class Fragments {
      final ContentFeedItemSmallLogoDetails contentFeedItemSmallLogoDetails;

      public Fragments(ContentFeedItemSmallLogoDetails contentFeedItemSmallLogoDetails) {
        this.contentFeedItemSmallLogoDetails = Utils.checkNotNull(contentFeedItemSmallLogoDetails, "contentFeedItemSmallLogoDetails == null");
      }

      public ContentFeedItemSmallLogoDetails contentFeedItemSmallLogoDetails() {
        return this.contentFeedItemSmallLogoDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemSmallLogoDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Unconditional descriptor. The outer probe at index 18 did the type test.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemSmallLogoDetails.Mapper contentFeedItemSmallLogoDetailsFieldMapper = new ContentFeedItemSmallLogoDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemSmallLogoDetails contentFeedItemSmallLogoDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemSmallLogoDetails>() {
            @Override
            public ContentFeedItemSmallLogoDetails read(ResponseReader reader) {
              return contentFeedItemSmallLogoDetailsFieldMapper.map(reader);
            }
          });
          // The constructor rejects a null fragment.
          return new Fragments(contentFeedItemSmallLogoDetails);
        }
      }
    }
  }

  /**
   * Wrapper for ContentFeedItemTimeBasedOfferCard items, built at probe 19.
   */
  public static class AsContentFeedItemTimeBasedOfferCard implements Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Requires a non-null type name and holder.
     */
    public AsContentFeedItemTimeBasedOfferCard(String __typename, Fragments fragments) {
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
          // Writes the time-based offer fragment after the type name, into the same object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemTimeBasedOfferCard> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemTimeBasedOfferCard map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment is read at the same level from the same reader.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemTimeBasedOfferCard(__typename, fragments);
      }
    }

    /**
     * Holds ContentFeedItemTimeBasedOfferCardDetails.
     */
    public static class Fragments {
      final ContentFeedItemTimeBasedOfferCardDetails contentFeedItemTimeBasedOfferCardDetails;

      public Fragments(ContentFeedItemTimeBasedOfferCardDetails contentFeedItemTimeBasedOfferCardDetails) {
        this.contentFeedItemTimeBasedOfferCardDetails = Utils.checkNotNull(contentFeedItemTimeBasedOfferCardDetails, "contentFeedItemTimeBasedOfferCardDetails == null");
      }

      public ContentFeedItemTimeBasedOfferCardDetails contentFeedItemTimeBasedOfferCardDetails() {
        return this.contentFeedItemTimeBasedOfferCardDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemTimeBasedOfferCardDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Empty condition list, so the read is unconditional.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemTimeBasedOfferCardDetails.Mapper contentFeedItemTimeBasedOfferCardDetailsFieldMapper = new ContentFeedItemTimeBasedOfferCardDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemTimeBasedOfferCardDetails contentFeedItemTimeBasedOfferCardDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemTimeBasedOfferCardDetails>() {
            @Override
            public ContentFeedItemTimeBasedOfferCardDetails read(ResponseReader reader) {
              return contentFeedItemTimeBasedOfferCardDetailsFieldMapper.map(reader);
            }
          });
          // A null fragment is rejected on construction.
          return new Fragments(contentFeedItemTimeBasedOfferCardDetails);
        }
      }
    }
  }

  /**
   * Wrapper for ContentFeedItemBonus items, built at probe 20.
   */
  public static class AsContentFeedItemBonus implements Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Both fields are required.
     */
    public AsContentFeedItemBonus(String __typename, Fragments fragments) {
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
          // The bonus fragment's fields follow __typename in the same object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemBonus> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemBonus map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the bonus fragment from this item's object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemBonus(__typename, fragments);
      }
    }

    /**
     * Holds ContentFeedItemBonusDetails.
     */
    public static class Fragments {
      final ContentFeedItemBonusDetails contentFeedItemBonusDetails;

      public Fragments(ContentFeedItemBonusDetails contentFeedItemBonusDetails) {
        this.contentFeedItemBonusDetails = Utils.checkNotNull(contentFeedItemBonusDetails, "contentFeedItemBonusDetails == null");
      }

      public ContentFeedItemBonusDetails contentFeedItemBonusDetails() {
        return this.contentFeedItemBonusDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemBonusDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Unconditional read. The Bonus condition matched at index 20.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemBonusDetails.Mapper contentFeedItemBonusDetailsFieldMapper = new ContentFeedItemBonusDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemBonusDetails contentFeedItemBonusDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemBonusDetails>() {
            @Override
            public ContentFeedItemBonusDetails read(ResponseReader reader) {
              return contentFeedItemBonusDetailsFieldMapper.map(reader);
            }
          });
          // The constructor's check stops a null fragment.
          return new Fragments(contentFeedItemBonusDetails);
        }
      }
    }
  }

  /**
   * Wrapper for ContentFeedItemFeaturedShort items, built at probe 21. The exact-name Featured
   * probe at 7 returns null for this type, so it is not caught there.
   */
  public static class AsContentFeedItemFeaturedShort implements Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Both fields must be non-null.
     */
    public AsContentFeedItemFeaturedShort(String __typename, Fragments fragments) {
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
          // Writes the short featured fragment after the type name.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemFeaturedShort> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemFeaturedShort map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same-reader fragment read through the reused mapper.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemFeaturedShort(__typename, fragments);
      }
    }

    /**
     * Holds ContentFeedItemFeaturedShort, spread in FRAGMENT_DEFINITION as
     * contentFeedItemFeaturedShort.
     */
    public static class Fragments {
      final ContentFeedItemFeaturedShort contentFeedItemFeaturedShort;

      public Fragments(ContentFeedItemFeaturedShort contentFeedItemFeaturedShort) {
        this.contentFeedItemFeaturedShort = Utils.checkNotNull(contentFeedItemFeaturedShort, "contentFeedItemFeaturedShort == null");
      }

      public ContentFeedItemFeaturedShort contentFeedItemFeaturedShort() {
        return this.contentFeedItemFeaturedShort;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemFeaturedShort.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Empty conditions. The outer type test at index 21 already decided this branch.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemFeaturedShort.Mapper contentFeedItemFeaturedShortFieldMapper = new ContentFeedItemFeaturedShort.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemFeaturedShort contentFeedItemFeaturedShort = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemFeaturedShort>() {
            @Override
            public ContentFeedItemFeaturedShort read(ResponseReader reader) {
              return contentFeedItemFeaturedShortFieldMapper.map(reader);
            }
          });
          // A null fragment fails here.
          return new Fragments(contentFeedItemFeaturedShort);
        }
      }
    }
  }

  /**
   * Wrapper for ContentFeedItemVenues items, built at probe 22. Its fragment is spread as
   * contentFeedItemVenues.
   */
  public static class AsContentFeedItemVenues implements Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Requires both values.
     */
    public AsContentFeedItemVenues(String __typename, Fragments fragments) {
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
          // Writes the venues fragment into the same object after the type name.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemVenues> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemVenues map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the venues fragment from the same reader.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemVenues(__typename, fragments);
      }
    }

    /**
     * Holds the ContentFeedItemVenues fragment.
     */
    public static class Fragments {
      final ContentFeedItemVenues contentFeedItemVenues;

      public Fragments(ContentFeedItemVenues contentFeedItemVenues) {
        this.contentFeedItemVenues = Utils.checkNotNull(contentFeedItemVenues, "contentFeedItemVenues == null");
      }

      public ContentFeedItemVenues contentFeedItemVenues() {
        return this.contentFeedItemVenues;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemVenues.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Unconditional fragment descriptor.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemVenues.Mapper contentFeedItemVenuesFieldMapper = new ContentFeedItemVenues.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemVenues contentFeedItemVenues = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemVenues>() {
            @Override
            public ContentFeedItemVenues read(ResponseReader reader) {
              return contentFeedItemVenuesFieldMapper.map(reader);
            }
          });
          // The constructor rejects a null fragment.
          return new Fragments(contentFeedItemVenues);
        }
      }
    }
  }

  /**
   * Wrapper for ContentFeedItemWelcomeOffer items, built at probe 23.
   */
  public static class AsContentFeedItemWelcomeOffer implements Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Both fields are required.
     */
    public AsContentFeedItemWelcomeOffer(String __typename, Fragments fragments) {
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
          // Writes the welcome-offer fragment's fields after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemWelcomeOffer> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemWelcomeOffer map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment is mapped from this item's object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemWelcomeOffer(__typename, fragments);
      }
    }

    /**
     * Holds ContentFeedItemWelcomeOfferDetails.
     */
    public static class Fragments {
      final ContentFeedItemWelcomeOfferDetails contentFeedItemWelcomeOfferDetails;

      public Fragments(ContentFeedItemWelcomeOfferDetails contentFeedItemWelcomeOfferDetails) {
        this.contentFeedItemWelcomeOfferDetails = Utils.checkNotNull(contentFeedItemWelcomeOfferDetails, "contentFeedItemWelcomeOfferDetails == null");
      }

      public ContentFeedItemWelcomeOfferDetails contentFeedItemWelcomeOfferDetails() {
        return this.contentFeedItemWelcomeOfferDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemWelcomeOfferDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Empty condition list, so the read always runs.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemWelcomeOfferDetails.Mapper contentFeedItemWelcomeOfferDetailsFieldMapper = new ContentFeedItemWelcomeOfferDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemWelcomeOfferDetails contentFeedItemWelcomeOfferDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemWelcomeOfferDetails>() {
            @Override
            public ContentFeedItemWelcomeOfferDetails read(ResponseReader reader) {
              return contentFeedItemWelcomeOfferDetailsFieldMapper.map(reader);
            }
          });
          // A null fragment is rejected by the constructor.
          return new Fragments(contentFeedItemWelcomeOfferDetails);
        }
      }
    }
  }

  /**
   * Wrapper for ContentFeedItemCallout items, built at probe 24.
   */
  public static class AsContentFeedItemCallout implements Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Both values must be non-null.
     */
    public AsContentFeedItemCallout(String __typename, Fragments fragments) {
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
          // The callout fragment is merged into the same object after the type name.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemCallout> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemCallout map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the callout fragment at the item's own level.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemCallout(__typename, fragments);
      }
    }

    /**
     * Holds ContentFeedItemCalloutDetails.
     */
    public static class Fragments {
      final ContentFeedItemCalloutDetails contentFeedItemCalloutDetails;

      public Fragments(ContentFeedItemCalloutDetails contentFeedItemCalloutDetails) {
        this.contentFeedItemCalloutDetails = Utils.checkNotNull(contentFeedItemCalloutDetails, "contentFeedItemCalloutDetails == null");
      }

      public ContentFeedItemCalloutDetails contentFeedItemCalloutDetails() {
        return this.contentFeedItemCalloutDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemCalloutDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Unconditional read. Index 24 in Item.Mapper made the type choice.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemCalloutDetails.Mapper contentFeedItemCalloutDetailsFieldMapper = new ContentFeedItemCalloutDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemCalloutDetails contentFeedItemCalloutDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemCalloutDetails>() {
            @Override
            public ContentFeedItemCalloutDetails read(ResponseReader reader) {
              return contentFeedItemCalloutDetailsFieldMapper.map(reader);
            }
          });
          // The constructor refuses a null fragment.
          return new Fragments(contentFeedItemCalloutDetails);
        }
      }
    }
  }

  /**
   * Wrapper for items typed exactly ContentFeedItemHeroOffer, built at probe 25. Hero
   * product-offer activations pass by this probe and match at 28.
   */
  public static class AsContentFeedItemHeroOffer implements Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Both fields are required.
     */
    public AsContentFeedItemHeroOffer(String __typename, Fragments fragments) {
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
          // Writes the hero-offer fragment after __typename in the same object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemHeroOffer> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemHeroOffer map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same-reader read of the hero-offer fragment.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemHeroOffer(__typename, fragments);
      }
    }

    /**
     * Holds ContentFeedItemHeroOfferDetails.
     */
    public static class Fragments {
      final ContentFeedItemHeroOfferDetails contentFeedItemHeroOfferDetails;

      public Fragments(ContentFeedItemHeroOfferDetails contentFeedItemHeroOfferDetails) {
        this.contentFeedItemHeroOfferDetails = Utils.checkNotNull(contentFeedItemHeroOfferDetails, "contentFeedItemHeroOfferDetails == null");
      }

      public ContentFeedItemHeroOfferDetails contentFeedItemHeroOfferDetails() {
        return this.contentFeedItemHeroOfferDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemHeroOfferDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Empty conditions, so the fragment is read every time.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemHeroOfferDetails.Mapper contentFeedItemHeroOfferDetailsFieldMapper = new ContentFeedItemHeroOfferDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemHeroOfferDetails contentFeedItemHeroOfferDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemHeroOfferDetails>() {
            @Override
            public ContentFeedItemHeroOfferDetails read(ResponseReader reader) {
              return contentFeedItemHeroOfferDetailsFieldMapper.map(reader);
            }
          });
          // A null fragment fails the constructor check.
          return new Fragments(contentFeedItemHeroOfferDetails);
        }
      }
    }
  }

  /**
   * Wrapper for ContentFeedItemInlineOffer items, built at probe 26.
   */
  public static class AsContentFeedItemInlineOffer implements Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Requires a non-null type name and holder.
     */
    public AsContentFeedItemInlineOffer(String __typename, Fragments fragments) {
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
          // The inline-offer fragment writes its fields after the type name.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemInlineOffer> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemInlineOffer map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the inline-offer fragment from the same object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemInlineOffer(__typename, fragments);
      }
    }

    /**
     * Holds ContentFeedItemInlineOfferDetails.
     */
    public static class Fragments {
      final ContentFeedItemInlineOfferDetails contentFeedItemInlineOfferDetails;

      public Fragments(ContentFeedItemInlineOfferDetails contentFeedItemInlineOfferDetails) {
        this.contentFeedItemInlineOfferDetails = Utils.checkNotNull(contentFeedItemInlineOfferDetails, "contentFeedItemInlineOfferDetails == null");
      }

      public ContentFeedItemInlineOfferDetails contentFeedItemInlineOfferDetails() {
        return this.contentFeedItemInlineOfferDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemInlineOfferDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Unconditional fragment descriptor.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemInlineOfferDetails.Mapper contentFeedItemInlineOfferDetailsFieldMapper = new ContentFeedItemInlineOfferDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemInlineOfferDetails contentFeedItemInlineOfferDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemInlineOfferDetails>() {
            @Override
            public ContentFeedItemInlineOfferDetails read(ResponseReader reader) {
              return contentFeedItemInlineOfferDetailsFieldMapper.map(reader);
            }
          });
          // The constructor rejects a null fragment.
          return new Fragments(contentFeedItemInlineOfferDetails);
        }
      }
    }
  }

  /**
   * Wrapper for items typed exactly ContentFeedItemProductOfferActivation, built at probe 27. Its
   * name differs from the hero variant at 28, so the whole-name match keeps the two apart.
   */
  public static class AsContentFeedItemProductOfferActivation implements Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Both fields must be present.
     */
    public AsContentFeedItemProductOfferActivation(String __typename, Fragments fragments) {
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
          // Writes the product-offer activation fragment after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemProductOfferActivation> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemProductOfferActivation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Maps the fragment from the current reader.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemProductOfferActivation(__typename, fragments);
      }
    }

    /**
     * Holds ContentFeedItemProductOfferActivationDetails.
     */
    public static class Fragments {
      final ContentFeedItemProductOfferActivationDetails contentFeedItemProductOfferActivationDetails;

      public Fragments(ContentFeedItemProductOfferActivationDetails contentFeedItemProductOfferActivationDetails) {
        this.contentFeedItemProductOfferActivationDetails = Utils.checkNotNull(contentFeedItemProductOfferActivationDetails, "contentFeedItemProductOfferActivationDetails == null");
      }

      public ContentFeedItemProductOfferActivationDetails contentFeedItemProductOfferActivationDetails() {
        return this.contentFeedItemProductOfferActivationDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemProductOfferActivationDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Empty condition list. The outer probe at index 27 did the type test.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemProductOfferActivationDetails.Mapper contentFeedItemProductOfferActivationDetailsFieldMapper = new ContentFeedItemProductOfferActivationDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemProductOfferActivationDetails contentFeedItemProductOfferActivationDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemProductOfferActivationDetails>() {
            @Override
            public ContentFeedItemProductOfferActivationDetails read(ResponseReader reader) {
              return contentFeedItemProductOfferActivationDetailsFieldMapper.map(reader);
            }
          });
          // A null fragment is rejected here.
          return new Fragments(contentFeedItemProductOfferActivationDetails);
        }
      }
    }
  }

  /**
   * Wrapper for ContentFeedItemHeroProductOfferActivation items, built at probe 28, after both the
   * HeroOffer probe at 25 and the ProductOfferActivation probe at 27 have returned null.
   */
  public static class AsContentFeedItemHeroProductOfferActivation implements Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Both values are required.
     */
    public AsContentFeedItemHeroProductOfferActivation(String __typename, Fragments fragments) {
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
          // Writes the hero product-offer fragment into the same object after the type name.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemHeroProductOfferActivation> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemHeroProductOfferActivation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the fragment from the item's own object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemHeroProductOfferActivation(__typename, fragments);
      }
    }

    /**
     * Holds ContentFeedItemHeroProductOfferActivationDetails.
     */
    public static class Fragments {
      final ContentFeedItemHeroProductOfferActivationDetails contentFeedItemHeroProductOfferActivationDetails;

      public Fragments(ContentFeedItemHeroProductOfferActivationDetails contentFeedItemHeroProductOfferActivationDetails) {
        this.contentFeedItemHeroProductOfferActivationDetails = Utils.checkNotNull(contentFeedItemHeroProductOfferActivationDetails, "contentFeedItemHeroProductOfferActivationDetails == null");
      }

      public ContentFeedItemHeroProductOfferActivationDetails contentFeedItemHeroProductOfferActivationDetails() {
        return this.contentFeedItemHeroProductOfferActivationDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemHeroProductOfferActivationDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Unconditional read once this branch has been chosen.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemHeroProductOfferActivationDetails.Mapper contentFeedItemHeroProductOfferActivationDetailsFieldMapper = new ContentFeedItemHeroProductOfferActivationDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemHeroProductOfferActivationDetails contentFeedItemHeroProductOfferActivationDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemHeroProductOfferActivationDetails>() {
            @Override
            public ContentFeedItemHeroProductOfferActivationDetails read(ResponseReader reader) {
              return contentFeedItemHeroProductOfferActivationDetailsFieldMapper.map(reader);
            }
          });
          // The constructor rejects a null fragment.
          return new Fragments(contentFeedItemHeroProductOfferActivationDetails);
        }
      }
    }
  }

  /**
   * Wrapper for ContentFeedItemBlank items, built at probe 29, the last typed check, so every
   * blank item costs thirty readFragment calls.
   */
  public static class AsContentFeedItemBlank implements Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    /**
     * Both fields are required, even for a blank item.
     */
    public AsContentFeedItemBlank(String __typename, Fragments fragments) {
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
          // Writes the blank fragment's fields, if it selects any, after the type name.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItemBlank> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsContentFeedItemBlank map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the blank fragment from the same reader.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsContentFeedItemBlank(__typename, fragments);
      }
    }

    /**
     * Holds ContentFeedItemBlankDetails.
     */
    public static class Fragments {
      final ContentFeedItemBlankDetails contentFeedItemBlankDetails;

      public Fragments(ContentFeedItemBlankDetails contentFeedItemBlankDetails) {
        this.contentFeedItemBlankDetails = Utils.checkNotNull(contentFeedItemBlankDetails, "contentFeedItemBlankDetails == null");
      }

      public ContentFeedItemBlankDetails contentFeedItemBlankDetails() {
        return this.contentFeedItemBlankDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedItemBlankDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Empty conditions, so the fragment read always runs here.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedItemBlankDetails.Mapper contentFeedItemBlankDetailsFieldMapper = new ContentFeedItemBlankDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedItemBlankDetails contentFeedItemBlankDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedItemBlankDetails>() {
            @Override
            public ContentFeedItemBlankDetails read(ResponseReader reader) {
              return contentFeedItemBlankDetailsFieldMapper.map(reader);
            }
          });
          // A null fragment fails the constructor's check.
          return new Fragments(contentFeedItemBlankDetails);
        }
      }
    }
  }

  /**
   * Fallback item for any __typename that none of the thirty conditions name. It carries no
   * fragment data, so callers can only read its type name.
   */
  public static class AsContentFeedItem implements Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Only the type name is stored and required. A missing __typename on an unmatched item fails
     * here.
     */
    public AsContentFeedItem(String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes just __typename. Re-marshalling an unmatched item therefore emits none of the
          // other fields it arrived with.
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    /**
     * Used by Item.Mapper only after all thirty typed probes returned null.
     */
    public static final class Mapper implements ResponseFieldMapper<AsContentFeedItem> {
      @Override
      public AsContentFeedItem map(ResponseReader reader) {
        // Reads the type name from the item's object. No other field is read, so any other data in
        // the object is not mapped.
        final String __typename = reader.readString($responseFields[0]);
        return new AsContentFeedItem(__typename);
      }
    }
  }
}

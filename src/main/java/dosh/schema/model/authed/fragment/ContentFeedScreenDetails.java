/*
 * Converts one ContentFeedScreen selection between response data and immutable Java objects, in
 * both directions. Mapper.map reads __typename, header and feed from a ResponseReader and passes
 * each nested object to a child mapper kept as a field. Constructors then reject any required
 * value that came back null. marshaller() walks the same object tree back out through a
 * ResponseWriter. The polymorphic parts (Header, RightItem, TitleView) are resolved by trying
 * type-conditioned fragment reads in a fixed order, with a plain fallback type last. Every class
 * keeps a static $responseFields array whose positions its map and marshal code index, so the two
 * must stay in step.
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

/**
 * Root of the object tree for the contentFeedScreenDetails fragment. An instance exists only with
 * a non-null __typename and feed; header may be null. Instances are immutable because every field
 * is final and set once in the constructor.
 */
public class ContentFeedScreenDetails implements GraphqlFragment {
  /**
   * GraphQL text of this fragment, kept as one string with embedded newlines. It uses spreads such
   * as ...imageDetails and ...urlActionDetails, and those are the fragments that the nested
   * Fragments holders read and write. If a selection is added or removed here, the matching
   * $responseFields, the constructor, map and marshal must change with it, or reads and writes
   * will no longer match the query.
   */
  public static final String FRAGMENT_DEFINITION = "fragment contentFeedScreenDetails on ContentFeedScreen {\n"
      + "  __typename\n"
      + "  header {\n"
      + "    __typename\n"
      + "    title\n"
      + "    ... on ContentFeedScreenHeaderBasic {\n"
      + "      title\n"
      + "    }\n"
      + "    ... on ContentFeedScreenHeaderBanner {\n"
      + "      image {\n"
      + "        __typename\n"
      + "        ...imageDetails\n"
      + "      }\n"
      + "      title\n"
      + "      detail\n"
      + "    }\n"
      + "    ... on ContentFeedScreenHeaderLogo {\n"
      + "      hero {\n"
      + "        __typename\n"
      + "        ...imageDetails\n"
      + "      }\n"
      + "      logo {\n"
      + "        __typename\n"
      + "        ...imageDetails\n"
      + "      }\n"
      + "      title\n"
      + "      subtitle\n"
      + "      favoritedBrand {\n"
      + "        __typename\n"
      + "        brandId\n"
      + "        brandName\n"
      + "        favorited\n"
      + "      }\n"
      + "    }\n"
      + "    ... on ContentFeedScreenHeaderTitleView {\n"
      + "      rightItem {\n"
      + "        __typename\n"
      + "        ... on NavBarItemIcon {\n"
      + "          accessibilityTitle\n"
      + "          action {\n"
      + "            __typename\n"
      + "            ...urlActionDetails\n"
      + "          }\n"
      + "          badge\n"
      + "          icon {\n"
      + "            __typename\n"
      + "            ...base64ImageDetails\n"
      + "          }\n"
      + "        }\n"
      + "        ... on NavBarItemText {\n"
      + "          action {\n"
      + "            __typename\n"
      + "            ...urlActionDetails\n"
      + "          }\n"
      + "          badge\n"
      + "          title\n"
      + "        }\n"
      + "      }\n"
      + "      title\n"
      + "      titleView {\n"
      + "        __typename\n"
      + "        ... on NavBarTitleViewTitle {\n"
      + "          useProgramNameForTitle\n"
      + "          dynamicTitle\n"
      + "        }\n"
      + "        ... on NavBarTitleViewSubtitle {\n"
      + "          title\n"
      + "          useProgramNameForSubtitle\n"
      + "          dynamicSubtitle\n"
      + "          subtitleRightIcon {\n"
      + "            __typename\n"
      + "            ...base64ImageDetails\n"
      + "          }\n"
      + "          subtitleAction {\n"
      + "            __typename\n"
      + "            ...urlActionDetails\n"
      + "          }\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "  feed {\n"
      + "    __typename\n"
      + "    id\n"
      + "    session\n"
      + "    context {\n"
      + "      __typename\n"
      + "      ...contentFeedContextDetails\n"
      + "    }\n"
      + "    inlineHeader {\n"
      + "      __typename\n"
      + "      ... contentFeedInlineHeaderDetails\n"
      + "    }\n"
      + "    sectionsResponse {\n"
      + "      __typename\n"
      + "      ... contentFeedSectionsResponseDetails\n"
      + "    }\n"
      + "    floatingActionCard {\n"
      + "      __typename\n"
      + "      ...actionCardDetails\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Positions matter: marshal uses index 0 for __typename, 1 for header and 2 for feed, and
   * Mapper.map reads the same indices. The fourth argument marks whether a field is optional. Here
   * header is true (it may be null) and __typename and feed are false, which matches the null
   * checks in the constructor.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("header", "header", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("feed", "feed", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Concrete GraphQL type name reported by the response. It is checked non-null in the
   * constructor.
   */
  final String __typename;

  /**
   * May be null when the response has no header. In that case marshal writes a null object for it
   * instead of calling a marshaller.
   */
  final Header header;

  /**
   * Required. The constructor throws a NullPointerException with the message "feed == null" if it
   * is missing, so a response without a feed cannot produce an instance.
   */
  final Feed feed;

  /**
   * Utils.checkNotNull returns its argument when it is non-null and otherwise throws a
   * NullPointerException carrying the given message. This enforces the non-optional flags in
   * $responseFields at construction time, not at read time.
   */
  public ContentFeedScreenDetails(String __typename, Header header, Feed feed) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.header = header;
    this.feed = Utils.checkNotNull(feed, "feed == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public Header header() {
    return this.header;
  }

  public Feed feed() {
    return this.feed;
  }

  /**
   * Returns a new marshaller on each call. Each one captures this instance's final fields, so it
   * can be used more than once, and every use writes the same three fields in array order.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // A null header has no marshaller to call. The ternary passes null so the writer records
        // an explicit null for the optional field instead of throwing.
        writer.writeObject($responseFields[1], header != null ? header.marshaller() : null);
        // feed is never null here because the constructor rejected null, so its marshaller is
        // called directly.
        writer.writeObject($responseFields[2], feed.marshaller());
      }
    };
  }

  /**
   * Builds a ContentFeedScreenDetails from a reader positioned on a ContentFeedScreen object. The
   * child mappers are created once per Mapper instance and reused across map calls. This is
   * workable because none of them keeps state between calls.
   */
  public static final class Mapper implements ResponseFieldMapper<ContentFeedScreenDetails> {
    final Header.Mapper headerFieldMapper = new Header.Mapper();

    final Feed.Mapper feedFieldMapper = new Feed.Mapper();

    @Override
    public ContentFeedScreenDetails map(ResponseReader reader) {
      // The order of reads follows the $responseFields indices. readString returns null when the
      // key is absent, and the constructor then rejects that null.
      final String __typename = reader.readString($responseFields[0]);
      // readObject calls this ObjectReader with a reader scoped to the nested header object. If
      // the response value is null, no nested reader is created and header stays null, which this
      // optional field allows.
      final Header header = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Header>() {
        @Override
        public Header read(ResponseReader reader) {
          return headerFieldMapper.map(reader);
        }
      });
      // feed is read the same way as header. A null result is not handled here; it reaches the
      // constructor, which throws.
      final Feed feed = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Feed>() {
        @Override
        public Feed read(ResponseReader reader) {
          return feedFieldMapper.map(reader);
        }
      });
      return new ContentFeedScreenDetails(__typename, header, feed);
    }
  }

  /**
   * Common view of every header variant: all of them expose __typename and title and can marshal
   * themselves. Callers can test the runtime class (for example AsContentFeedScreenHeaderLogo) to
   * get the variant-specific fields.
   */
  public interface Header {
    String __typename();

    String title();

    ResponseFieldMarshaller marshaller();

    /**
     * Picks the concrete header class from the response's __typename. It tries each known type in
     * a fixed order and returns the first that matches. When none matches, it falls back to
     * AsContentFeedScreenHeader, which carries only __typename and title.
     */
    final class Mapper implements ResponseFieldMapper<Header> {
      /**
       * All four entries use the same response name, __typename, and differ only in their type
       * condition. readFragment returns null unless the object's __typename is one of the
       * condition's names, so each entry acts as a type test. Index 0 is Basic, 1 Banner, 2 Logo,
       * 3 TitleView, and map uses them in that order.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedScreenHeaderBasic"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedScreenHeaderBanner"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedScreenHeaderLogo"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ContentFeedScreenHeaderTitleView"})))
      };

      /**
       * One mapper per variant, plus the fallback mapper at asContentFeedScreenHeaderFieldMapper.
       * They are held as fields so a single Header.Mapper can read any number of headers without
       * allocating new child mappers.
       */
      final AsContentFeedScreenHeaderBasic.Mapper asContentFeedScreenHeaderBasicFieldMapper = new AsContentFeedScreenHeaderBasic.Mapper();

      final AsContentFeedScreenHeaderBanner.Mapper asContentFeedScreenHeaderBannerFieldMapper = new AsContentFeedScreenHeaderBanner.Mapper();

      final AsContentFeedScreenHeaderLogo.Mapper asContentFeedScreenHeaderLogoFieldMapper = new AsContentFeedScreenHeaderLogo.Mapper();

      final AsContentFeedScreenHeaderTitleView.Mapper asContentFeedScreenHeaderTitleViewFieldMapper = new AsContentFeedScreenHeaderTitleView.Mapper();

      final AsContentFeedScreenHeader.Mapper asContentFeedScreenHeaderFieldMapper = new AsContentFeedScreenHeader.Mapper();

      @Override
      public Header map(ResponseReader reader) {
        // The first check is against ContentFeedScreenHeaderBasic. If __typename is that name, the
        // Basic mapper reads title from the same object and the result is returned at once. If
        // not, readFragment gives null and the next variant is tried.
        final AsContentFeedScreenHeaderBasic asContentFeedScreenHeaderBasic = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsContentFeedScreenHeaderBasic>() {
          @Override
          public AsContentFeedScreenHeaderBasic read(ResponseReader reader) {
            return asContentFeedScreenHeaderBasicFieldMapper.map(reader);
          }
        });
        // The early return means at most one variant mapper runs for a given header. Example: for
        // __typename "ContentFeedScreenHeaderLogo", the Basic and Banner checks both give null,
        // the Logo check builds the object, and the TitleView check never runs.
        if (asContentFeedScreenHeaderBasic != null) {
          return asContentFeedScreenHeaderBasic;
        }
        final AsContentFeedScreenHeaderBanner asContentFeedScreenHeaderBanner = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AsContentFeedScreenHeaderBanner>() {
          @Override
          public AsContentFeedScreenHeaderBanner read(ResponseReader reader) {
            return asContentFeedScreenHeaderBannerFieldMapper.map(reader);
          }
        });
        if (asContentFeedScreenHeaderBanner != null) {
          return asContentFeedScreenHeaderBanner;
        }
        final AsContentFeedScreenHeaderLogo asContentFeedScreenHeaderLogo = reader.readFragment($responseFields[2], new ResponseReader.ObjectReader<AsContentFeedScreenHeaderLogo>() {
          @Override
          public AsContentFeedScreenHeaderLogo read(ResponseReader reader) {
            return asContentFeedScreenHeaderLogoFieldMapper.map(reader);
          }
        });
        if (asContentFeedScreenHeaderLogo != null) {
          return asContentFeedScreenHeaderLogo;
        }
        final AsContentFeedScreenHeaderTitleView asContentFeedScreenHeaderTitleView = reader.readFragment($responseFields[3], new ResponseReader.ObjectReader<AsContentFeedScreenHeaderTitleView>() {
          @Override
          public AsContentFeedScreenHeaderTitleView read(ResponseReader reader) {
            return asContentFeedScreenHeaderTitleViewFieldMapper.map(reader);
          }
        });
        if (asContentFeedScreenHeaderTitleView != null) {
          return asContentFeedScreenHeaderTitleView;
        }
        // Reached only when none of the four type conditions matched __typename, for example a
        // header type this fragment text does not name. The fallback keeps __typename and title,
        // so an unknown header still maps instead of failing.
        return asContentFeedScreenHeaderFieldMapper.map(reader);
      }
    }
  }

  /**
   * Header variant for ContentFeedScreenHeaderBasic. Its only variant-specific selection is title,
   * which is also in the common Header interface. title may be null.
   */
  public static class AsContentFeedScreenHeaderBasic implements Header {
    /**
     * Index 0 is __typename (required) and index 1 is title (optional). map and marshal both rely
     * on exactly these positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String title;

    public AsContentFeedScreenHeaderBasic(String __typename, String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
    }

    public String __typename() {
      return this.__typename;
    }

    public String title() {
      return this.title;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
        }
      };
    }

    /**
     * Reads __typename and title directly from the header object that Header.Mapper's type check
     * has already accepted.
     */
    public static final class Mapper implements ResponseFieldMapper<AsContentFeedScreenHeaderBasic> {
      @Override
      public AsContentFeedScreenHeaderBasic map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        return new AsContentFeedScreenHeaderBasic(__typename, title);
      }
    }
  }

  /**
   * Header variant for ContentFeedScreenHeaderBanner. Besides the optional title and detail, it
   * requires an image. A banner response whose image is null makes the constructor throw, and that
   * stops the whole header from mapping.
   */
  public static class AsContentFeedScreenHeaderBanner implements Header {
    /**
     * The array order (title, image, detail) is the order map reads and marshal writes. The
     * constructor parameters follow the same order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("image", "image", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("detail", "detail", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String title;

    final Image image;

    final String detail;

    public AsContentFeedScreenHeaderBanner(String __typename, String title, Image image, String detail) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      // image is the only required nested object of this variant, matching the false optional flag
      // on index 2.
      this.image = Utils.checkNotNull(image, "image == null");
      this.detail = detail;
    }

    public String __typename() {
      return this.__typename;
    }

    public String title() {
      return this.title;
    }

    public Image image() {
      return this.image;
    }

    public String detail() {
      return this.detail;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          // image is written without a null check because the constructor guarantees it is
          // non-null.
          writer.writeObject($responseFields[2], image.marshaller());
          writer.writeString($responseFields[3], detail);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedScreenHeaderBanner> {
      final Image.Mapper imageFieldMapper = new Image.Mapper();

      @Override
      public AsContentFeedScreenHeaderBanner map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        // The image is read as a nested object and turned into an Image by a mapper created once
        // per Banner Mapper.
        final Image image = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Image>() {
          @Override
          public Image read(ResponseReader reader) {
            return imageFieldMapper.map(reader);
          }
        });
        final String detail = reader.readString($responseFields[3]);
        return new AsContentFeedScreenHeaderBanner(__typename, title, image, detail);
      }
    }
  }

  /**
   * Wrapper for an image selection that consists only of __typename plus the imageDetails
   * fragment. The fragment's own fields are kept in Fragments, not repeated here. Hero and Logo
   * have the same shape but are separate types.
   */
  public static class Image {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Image(String __typename, Fragments fragments) {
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
     * Writes __typename first. The fragment marshaller then writes its fields into the same
     * writer, not a nested one, so the output is one flat object, just as the response had it.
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

    public static final class Mapper implements ResponseFieldMapper<Image> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragments mapper receives the same reader rather than a nested one, because a
        // fragment spread's fields belong to the same object as __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Image(__typename, fragments);
      }
    }

    /**
     * Holds the imageDetails fragment for this image. The constructor requires it to be non-null,
     * so an Image always carries its details.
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
            // writeFragment lets the fragment's marshaller write its fields into the current
            // object, not under a new key.
            writer.writeFragment(imageDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Only entry: a fragment read with no type conditions, so readFragment always calls the
         * ImageDetails mapper instead of filtering by __typename.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ImageDetails.Mapper imageDetailsFieldMapper = new ImageDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Because the condition list is empty, this read is not skipped on type. If the data
          // cannot produce an ImageDetails, a null here makes the Fragments constructor throw.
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
   * Header variant for ContentFeedScreenHeaderLogo. Every field except __typename is optional, so
   * a logo header with only a type name maps successfully.
   */
  public static class AsContentFeedScreenHeaderLogo implements Header {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("hero", "hero", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("logo", "logo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("favoritedBrand", "favoritedBrand", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String title;

    final Hero hero;

    final Logo logo;

    final String subtitle;

    final FavoritedBrand favoritedBrand;

    /**
     * Only __typename is checked. hero, logo, subtitle and favoritedBrand may each be null
     * independently of one another.
     */
    public AsContentFeedScreenHeaderLogo(String __typename, String title, Hero hero, Logo logo, String subtitle, FavoritedBrand favoritedBrand) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.hero = hero;
      this.logo = logo;
      this.subtitle = subtitle;
      this.favoritedBrand = favoritedBrand;
    }

    public String __typename() {
      return this.__typename;
    }

    public String title() {
      return this.title;
    }

    public Hero hero() {
      return this.hero;
    }

    public Logo logo() {
      return this.logo;
    }

    public String subtitle() {
      return this.subtitle;
    }

    public FavoritedBrand favoritedBrand() {
      return this.favoritedBrand;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          // Each optional nested object gets its own null check. A null field is written as an
          // explicit null rather than being skipped.
          writer.writeObject($responseFields[2], hero != null ? hero.marshaller() : null);
          writer.writeObject($responseFields[3], logo != null ? logo.marshaller() : null);
          writer.writeString($responseFields[4], subtitle);
          writer.writeObject($responseFields[5], favoritedBrand != null ? favoritedBrand.marshaller() : null);
        }
      };
    }

    /**
     * Holds one child mapper for each nested object type so that repeated map calls reuse them.
     */
    public static final class Mapper implements ResponseFieldMapper<AsContentFeedScreenHeaderLogo> {
      final Hero.Mapper heroFieldMapper = new Hero.Mapper();

      final Logo.Mapper logoFieldMapper = new Logo.Mapper();

      final FavoritedBrand.Mapper favoritedBrandFieldMapper = new FavoritedBrand.Mapper();

      @Override
      public AsContentFeedScreenHeaderLogo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        // hero and logo are read as separate nested objects with separate mappers. Both contain
        // the imageDetails fragment, but the values stay independent.
        final Hero hero = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Hero>() {
          @Override
          public Hero read(ResponseReader reader) {
            return heroFieldMapper.map(reader);
          }
        });
        final Logo logo = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Logo>() {
          @Override
          public Logo read(ResponseReader reader) {
            return logoFieldMapper.map(reader);
          }
        });
        final String subtitle = reader.readString($responseFields[4]);
        // favoritedBrand is read last, matching index 5 in $responseFields.
        final FavoritedBrand favoritedBrand = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<FavoritedBrand>() {
          @Override
          public FavoritedBrand read(ResponseReader reader) {
            return favoritedBrandFieldMapper.map(reader);
          }
        });
        return new AsContentFeedScreenHeaderLogo(__typename, title, hero, logo, subtitle, favoritedBrand);
      }
    }
  }

  /**
   * Same structure as Image: __typename plus a required imageDetails fragment. It is used for the
   * hero picture of a logo header.
   */
  public static class Hero {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Hero(String __typename, Fragments fragments) {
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
          // The fragment's fields are written into the same object right after __typename, so the
          // hero's output is flat.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Hero> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Hero map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Hero(__typename, fragments);
      }
    }

    /**
     * Requires an imageDetails value. Any Hero built from a response therefore has image details.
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

      /**
       * The single entry has no type condition, so the ImageDetails mapper runs for every hero
       * object read.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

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
   * Same structure as Hero and Image, for the logo picture of a logo header. It reads and writes
   * __typename followed by the imageDetails fields.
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
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Logo> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Logo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed on, because the fragment's fields sit beside __typename in the
        // logo object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Logo(__typename, fragments);
      }
    }

    /**
     * Requires an imageDetails value, in the same way as the Image and Hero holders.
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
   * Plain record of a brand with a favourite flag. Only __typename is required; brandId, brandName
   * and favorited may each be null.
   */
  public static class FavoritedBrand {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("brandId", "brandId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("brandName", "brandName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("favorited", "favorited", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String brandId;

    final String brandName;

    /**
     * Kept as a boxed Boolean so that a missing or null favorited value stays null instead of
     * being forced to false.
     */
    final Boolean favorited;

    public FavoritedBrand(String __typename, String brandId, String brandName, Boolean favorited) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.brandId = brandId;
      this.brandName = brandName;
      this.favorited = favorited;
    }

    public String __typename() {
      return this.__typename;
    }

    public String brandId() {
      return this.brandId;
    }

    public String brandName() {
      return this.brandName;
    }

    public Boolean favorited() {
      return this.favorited;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], brandId);
          writer.writeString($responseFields[2], brandName);
          // writeBoolean receives the boxed value, so a null favorited is written as null.
          writer.writeBoolean($responseFields[3], favorited);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<FavoritedBrand> {
      @Override
      public FavoritedBrand map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String brandId = reader.readString($responseFields[1]);
        final String brandName = reader.readString($responseFields[2]);
        // readBoolean's Boolean result is stored without unboxing, which keeps the null case.
        final Boolean favorited = reader.readBoolean($responseFields[3]);
        return new FavoritedBrand(__typename, brandId, brandName, favorited);
      }
    }
  }

  /**
   * Header variant for ContentFeedScreenHeaderTitleView. It adds an optional rightItem and an
   * optional titleView. Both are polymorphic and resolved by their own mappers.
   */
  public static class AsContentFeedScreenHeaderTitleView implements Header {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("rightItem", "rightItem", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("titleView", "titleView", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String title;

    final RightItem rightItem;

    final TitleView titleView;

    /**
     * Only __typename is checked. A title view header may lack its right item, its title view, or
     * both.
     */
    public AsContentFeedScreenHeaderTitleView(String __typename, String title, RightItem rightItem, TitleView titleView) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.rightItem = rightItem;
      this.titleView = titleView;
    }

    public String __typename() {
      return this.__typename;
    }

    public String title() {
      return this.title;
    }

    public RightItem rightItem() {
      return this.rightItem;
    }

    public TitleView titleView() {
      return this.titleView;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          // rightItem and titleView are interface types, so the ternaries call the concrete
          // variant's marshaller, whichever class the mapper chose.
          writer.writeObject($responseFields[2], rightItem != null ? rightItem.marshaller() : null);
          writer.writeObject($responseFields[3], titleView != null ? titleView.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedScreenHeaderTitleView> {
      final RightItem.Mapper rightItemFieldMapper = new RightItem.Mapper();

      final TitleView.Mapper titleViewFieldMapper = new TitleView.Mapper();

      @Override
      public AsContentFeedScreenHeaderTitleView map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        // RightItem.Mapper runs on the nested rightItem object and decides the concrete class from
        // its __typename.
        final RightItem rightItem = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<RightItem>() {
          @Override
          public RightItem read(ResponseReader reader) {
            return rightItemFieldMapper.map(reader);
          }
        });
        final TitleView titleView = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<TitleView>() {
          @Override
          public TitleView read(ResponseReader reader) {
            return titleViewFieldMapper.map(reader);
          }
        });
        return new AsContentFeedScreenHeaderTitleView(__typename, title, rightItem, titleView);
      }
    }
  }

  /**
   * Common view of a navigation bar item. It guarantees only __typename and a marshaller; callers
   * test the runtime class to reach icon or text fields.
   */
  public interface RightItem {
    String __typename();

    ResponseFieldMarshaller marshaller();

    /**
     * Same selection scheme as Header.Mapper: the NavBarItemIcon check comes first, then
     * NavBarItemText, then the fallback AsNavBarItem.
     */
    final class Mapper implements ResponseFieldMapper<RightItem> {
      /**
       * Both entries use the response name __typename and differ only in their type condition.
       * Index 0 is tested first in map.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"NavBarItemIcon"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"NavBarItemText"})))
      };

      final AsNavBarItemIcon.Mapper asNavBarItemIconFieldMapper = new AsNavBarItemIcon.Mapper();

      final AsNavBarItemText.Mapper asNavBarItemTextFieldMapper = new AsNavBarItemText.Mapper();

      final AsNavBarItem.Mapper asNavBarItemFieldMapper = new AsNavBarItem.Mapper();

      @Override
      public RightItem map(ResponseReader reader) {
        // Returns null unless __typename is NavBarItemIcon. On a match, the icon variant is built
        // from the same object.
        final AsNavBarItemIcon asNavBarItemIcon = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsNavBarItemIcon>() {
          @Override
          public AsNavBarItemIcon read(ResponseReader reader) {
            return asNavBarItemIconFieldMapper.map(reader);
          }
        });
        if (asNavBarItemIcon != null) {
          return asNavBarItemIcon;
        }
        final AsNavBarItemText asNavBarItemText = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AsNavBarItemText>() {
          @Override
          public AsNavBarItemText read(ResponseReader reader) {
            return asNavBarItemTextFieldMapper.map(reader);
          }
        });
        if (asNavBarItemText != null) {
          return asNavBarItemText;
        }
        // Used when __typename is neither NavBarItemIcon nor NavBarItemText. The result carries
        // only __typename.
        return asNavBarItemFieldMapper.map(reader);
      }
    }
  }

  /**
   * Navigation bar item with an icon. The icon is required; accessibilityTitle, action and badge
   * are optional.
   */
  public static class AsNavBarItemIcon implements RightItem {
    /**
     * Index 4 (icon) is the only nested object marked non-optional, matching the null check in the
     * constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("accessibilityTitle", "accessibilityTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("action", "action", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("badge", "badge", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("icon", "icon", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String accessibilityTitle;

    final Action action;

    final String badge;

    final Icon icon;

    public AsNavBarItemIcon(String __typename, String accessibilityTitle, Action action, String badge, Icon icon) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.accessibilityTitle = accessibilityTitle;
      this.action = action;
      this.badge = badge;
      // An icon item without an icon cannot be built: the constructor throws with the message
      // "icon == null".
      this.icon = Utils.checkNotNull(icon, "icon == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String accessibilityTitle() {
      return this.accessibilityTitle;
    }

    public Action action() {
      return this.action;
    }

    public String badge() {
      return this.badge;
    }

    public Icon icon() {
      return this.icon;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], accessibilityTitle);
          writer.writeObject($responseFields[2], action != null ? action.marshaller() : null);
          writer.writeString($responseFields[3], badge);
          // Written without a null check because the constructor guarantees icon is non-null.
          writer.writeObject($responseFields[4], icon.marshaller());
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsNavBarItemIcon> {
      final Action.Mapper actionFieldMapper = new Action.Mapper();

      final Icon.Mapper iconFieldMapper = new Icon.Mapper();

      @Override
      public AsNavBarItemIcon map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String accessibilityTitle = reader.readString($responseFields[1]);
        // Action.Mapper reads the nested action object, which consists only of __typename and the
        // urlActionDetails fragment.
        final Action action = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Action>() {
          @Override
          public Action read(ResponseReader reader) {
            return actionFieldMapper.map(reader);
          }
        });
        final String badge = reader.readString($responseFields[3]);
        final Icon icon = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Icon>() {
          @Override
          public Icon read(ResponseReader reader) {
            return iconFieldMapper.map(reader);
          }
        });
        return new AsNavBarItemIcon(__typename, accessibilityTitle, action, badge, icon);
      }
    }
  }

  /**
   * Action attached to an icon item: __typename plus a required urlActionDetails fragment. Action1
   * has the same shape but is a separate type for text items.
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
          // Writes the urlActionDetails fields flat into the same action object after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Action> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Action map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is reused, because the fragment's fields belong to the action object
        // itself.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Action(__typename, fragments);
      }
    }

    /**
     * Holds the urlActionDetails fragment, which the constructor requires to be non-null.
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
        /**
         * The single fragment entry has no type condition, so urlActionDetails is read for every
         * action.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final UrlActionDetails.Mapper urlActionDetailsFieldMapper = new UrlActionDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The result is used as is. A null from readFragment makes the constructor that follows
          // throw.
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
   * Icon of a navigation bar item. Its data comes from the base64ImageDetails fragment, not
   * imageDetails.
   */
  public static class Icon {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Icon(String __typename, Fragments fragments) {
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
          // base64ImageDetails fields are written into the icon object right after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Icon> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Icon map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Icon(__typename, fragments);
      }
    }

    /**
     * Requires a base64ImageDetails value. An Icon therefore always carries its image data.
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
            writer.writeFragment(base64ImageDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final Base64ImageDetails.Mapper base64ImageDetailsFieldMapper = new Base64ImageDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Read with no type condition, so the Base64ImageDetails mapper runs for every icon.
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
   * Navigation bar item shown as text. Here title is required, while action and badge are
   * optional.
   */
  public static class AsNavBarItemText implements RightItem {
    /**
     * title at index 3 is marked non-optional, unlike the title of the header variants.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("action", "action", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("badge", "badge", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Typed as Action1 rather than Action. Each selection location has its own type even though
     * the fields are the same.
     */
    final Action1 action;

    final String badge;

    final String title;

    public AsNavBarItemText(String __typename, Action1 action, String badge, String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.action = action;
      this.badge = badge;
      // A text item without a title is rejected with a NullPointerException whose message is
      // "title == null".
      this.title = Utils.checkNotNull(title, "title == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Action1 action() {
      return this.action;
    }

    public String badge() {
      return this.badge;
    }

    public String title() {
      return this.title;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // action is optional, so a null is written as an explicit null object instead of calling
          // a marshaller.
          writer.writeObject($responseFields[1], action != null ? action.marshaller() : null);
          writer.writeString($responseFields[2], badge);
          writer.writeString($responseFields[3], title);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsNavBarItemText> {
      final Action1.Mapper actionFieldMapper = new Action1.Mapper();

      @Override
      public AsNavBarItemText map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Action1.Mapper handles the nested action object for text items. It is created once per
        // AsNavBarItemText.Mapper.
        final Action1 action = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Action1>() {
          @Override
          public Action1 read(ResponseReader reader) {
            return actionFieldMapper.map(reader);
          }
        });
        final String badge = reader.readString($responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        return new AsNavBarItemText(__typename, action, badge, title);
      }
    }
  }

  /**
   * Action of a text item: __typename plus a required urlActionDetails fragment. It is read and
   * written exactly as Action is.
   */
  public static class Action1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Action1(String __typename, Fragments fragments) {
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
          // The fragment's fields are written into the same object right after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Action1> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Action1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Action1(__typename, fragments);
      }
    }

    /**
     * Holds the urlActionDetails fragment and rejects null in its constructor.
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
          // No type condition is applied, so the UrlActionDetails mapper always runs on the action
          // object.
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
   * Fallback RightItem for a __typename that neither type check matched. It keeps only the type
   * name, so unknown item kinds can still be read and written.
   */
  public static class AsNavBarItem implements RightItem {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    public AsNavBarItem(String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsNavBarItem> {
      @Override
      public AsNavBarItem map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        return new AsNavBarItem(__typename);
      }
    }
  }

  /**
   * Common view of a navigation bar title view. Only __typename and a marshaller are guaranteed;
   * the variant class exposes the rest.
   */
  public interface TitleView {
    String __typename();

    ResponseFieldMarshaller marshaller();

    /**
     * The NavBarTitleViewTitle check runs first, then NavBarTitleViewSubtitle, and
     * AsNavBarTitleView is the fallback when neither matches __typename.
     */
    final class Mapper implements ResponseFieldMapper<TitleView> {
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"NavBarTitleViewTitle"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"NavBarTitleViewSubtitle"})))
      };

      final AsNavBarTitleViewTitle.Mapper asNavBarTitleViewTitleFieldMapper = new AsNavBarTitleViewTitle.Mapper();

      final AsNavBarTitleViewSubtitle.Mapper asNavBarTitleViewSubtitleFieldMapper = new AsNavBarTitleViewSubtitle.Mapper();

      final AsNavBarTitleView.Mapper asNavBarTitleViewFieldMapper = new AsNavBarTitleView.Mapper();

      @Override
      public TitleView map(ResponseReader reader) {
        // Matches only when __typename is NavBarTitleViewTitle. Otherwise the result is null and
        // the subtitle check runs next.
        final AsNavBarTitleViewTitle asNavBarTitleViewTitle = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsNavBarTitleViewTitle>() {
          @Override
          public AsNavBarTitleViewTitle read(ResponseReader reader) {
            return asNavBarTitleViewTitleFieldMapper.map(reader);
          }
        });
        if (asNavBarTitleViewTitle != null) {
          return asNavBarTitleViewTitle;
        }
        final AsNavBarTitleViewSubtitle asNavBarTitleViewSubtitle = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AsNavBarTitleViewSubtitle>() {
          @Override
          public AsNavBarTitleViewSubtitle read(ResponseReader reader) {
            return asNavBarTitleViewSubtitleFieldMapper.map(reader);
          }
        });
        if (asNavBarTitleViewSubtitle != null) {
          return asNavBarTitleViewSubtitle;
        }
        // Reached only for a title view type that is not one of the two named ones. The result
        // carries just __typename.
        return asNavBarTitleViewFieldMapper.map(reader);
      }
    }
  }

  /**
   * Title view that either uses the program name or shows dynamicTitle. The flag is required;
   * dynamicTitle may be null.
   */
  public static class AsNavBarTitleViewTitle implements TitleView {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("useProgramNameForTitle", "useProgramNameForTitle", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dynamicTitle", "dynamicTitle", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * A primitive boolean, because index 1 is marked non-optional. Unlike
     * FavoritedBrand.favorited, there is no null state to keep.
     */
    final boolean useProgramNameForTitle;

    final String dynamicTitle;

    public AsNavBarTitleViewTitle(String __typename, boolean useProgramNameForTitle, String dynamicTitle) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.useProgramNameForTitle = useProgramNameForTitle;
      this.dynamicTitle = dynamicTitle;
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean useProgramNameForTitle() {
      return this.useProgramNameForTitle;
    }

    public String dynamicTitle() {
      return this.dynamicTitle;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], useProgramNameForTitle);
          writer.writeString($responseFields[2], dynamicTitle);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsNavBarTitleViewTitle> {
      @Override
      public AsNavBarTitleViewTitle map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readBoolean returns a Boolean that is unboxed on assignment. A response must therefore
        // supply this field, since unboxing a null throws a NullPointerException before the
        // constructor runs.
        final boolean useProgramNameForTitle = reader.readBoolean($responseFields[1]);
        final String dynamicTitle = reader.readString($responseFields[2]);
        return new AsNavBarTitleViewTitle(__typename, useProgramNameForTitle, dynamicTitle);
      }
    }
  }

  /**
   * Title view with a fixed title and a subtitle that may come from the program name or from
   * dynamicSubtitle. The optional right icon and subtitle action are nested objects.
   */
  public static class AsNavBarTitleViewSubtitle implements TitleView {
    /**
     * title (index 1) and useProgramNameForSubtitle (index 2) are non-optional. The other fields
     * after __typename are optional, and map reads them in exactly this index order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("useProgramNameForSubtitle", "useProgramNameForSubtitle", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dynamicSubtitle", "dynamicSubtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("subtitleRightIcon", "subtitleRightIcon", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("subtitleAction", "subtitleAction", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String title;

    final boolean useProgramNameForSubtitle;

    final String dynamicSubtitle;

    final SubtitleRightIcon subtitleRightIcon;

    final SubtitleAction subtitleAction;

    public AsNavBarTitleViewSubtitle(String __typename, String title, boolean useProgramNameForSubtitle, String dynamicSubtitle, SubtitleRightIcon subtitleRightIcon, SubtitleAction subtitleAction) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Unlike most titles in this fragment, this one is required. A subtitle view without a title
      // throws here.
      this.title = Utils.checkNotNull(title, "title == null");
      this.useProgramNameForSubtitle = useProgramNameForSubtitle;
      this.dynamicSubtitle = dynamicSubtitle;
      this.subtitleRightIcon = subtitleRightIcon;
      this.subtitleAction = subtitleAction;
    }

    public String __typename() {
      return this.__typename;
    }

    public String title() {
      return this.title;
    }

    public boolean useProgramNameForSubtitle() {
      return this.useProgramNameForSubtitle;
    }

    public String dynamicSubtitle() {
      return this.dynamicSubtitle;
    }

    public SubtitleRightIcon subtitleRightIcon() {
      return this.subtitleRightIcon;
    }

    public SubtitleAction subtitleAction() {
      return this.subtitleAction;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          writer.writeBoolean($responseFields[2], useProgramNameForSubtitle);
          writer.writeString($responseFields[3], dynamicSubtitle);
          // The two nested objects are optional and written as explicit nulls when absent.
          writer.writeObject($responseFields[4], subtitleRightIcon != null ? subtitleRightIcon.marshaller() : null);
          writer.writeObject($responseFields[5], subtitleAction != null ? subtitleAction.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsNavBarTitleViewSubtitle> {
      final SubtitleRightIcon.Mapper subtitleRightIconFieldMapper = new SubtitleRightIcon.Mapper();

      final SubtitleAction.Mapper subtitleActionFieldMapper = new SubtitleAction.Mapper();

      @Override
      public AsNavBarTitleViewSubtitle map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        // Unboxed into a primitive in the same way as useProgramNameForTitle, so this required
        // flag must be present in the response.
        final boolean useProgramNameForSubtitle = reader.readBoolean($responseFields[2]);
        final String dynamicSubtitle = reader.readString($responseFields[3]);
        // The right icon is read as a nested object and resolved through the base64ImageDetails
        // fragment by SubtitleRightIcon.Mapper.
        final SubtitleRightIcon subtitleRightIcon = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<SubtitleRightIcon>() {
          @Override
          public SubtitleRightIcon read(ResponseReader reader) {
            return subtitleRightIconFieldMapper.map(reader);
          }
        });
        final SubtitleAction subtitleAction = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<SubtitleAction>() {
          @Override
          public SubtitleAction read(ResponseReader reader) {
            return subtitleActionFieldMapper.map(reader);
          }
        });
        return new AsNavBarTitleViewSubtitle(__typename, title, useProgramNameForSubtitle, dynamicSubtitle, subtitleRightIcon, subtitleAction);
      }
    }
  }

  /**
   * Right icon beside a subtitle: __typename plus a required base64ImageDetails fragment, with the
   * same shape as Icon.
   */
  public static class SubtitleRightIcon {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public SubtitleRightIcon(String __typename, Fragments fragments) {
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
          // Writes the fragment's fields into this object right after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<SubtitleRightIcon> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public SubtitleRightIcon map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new SubtitleRightIcon(__typename, fragments);
      }
    }

    /**
     * Holds base64ImageDetails, which the constructor requires to be non-null.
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
            writer.writeFragment(base64ImageDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final Base64ImageDetails.Mapper base64ImageDetailsFieldMapper = new Base64ImageDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Read without a type condition, so it runs for every subtitle right icon.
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
   * Action attached to a subtitle: __typename plus a required urlActionDetails fragment, with the
   * same shape as Action and Action1.
   */
  public static class SubtitleAction {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public SubtitleAction(String __typename, Fragments fragments) {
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
          // The urlActionDetails fields are written flat into the subtitle action object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<SubtitleAction> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public SubtitleAction map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new SubtitleAction(__typename, fragments);
      }
    }

    /**
     * Holds urlActionDetails and rejects null in its constructor.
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
          // No type condition is used, so urlActionDetails is always read for the subtitle action.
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
   * Fallback TitleView that keeps only __typename, used when neither known title view type
   * matched.
   */
  public static class AsNavBarTitleView implements TitleView {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    public AsNavBarTitleView(String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsNavBarTitleView> {
      @Override
      public AsNavBarTitleView map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        return new AsNavBarTitleView(__typename);
      }
    }
  }

  /**
   * Fallback Header for a __typename that matched none of the four header variants. It keeps the
   * common __typename and title selections, so callers still get a title when one is present.
   */
  public static class AsContentFeedScreenHeader implements Header {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String title;

    public AsContentFeedScreenHeader(String __typename, String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
    }

    public String __typename() {
      return this.__typename;
    }

    public String title() {
      return this.title;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsContentFeedScreenHeader> {
      @Override
      public AsContentFeedScreenHeader map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        return new AsContentFeedScreenHeader(__typename, title);
      }
    }
  }

  /**
   * Feed part of the screen. id, session, context and sectionsResponse are required; inlineHeader
   * and floatingActionCard may be null.
   */
  public static class Feed {
    /**
     * Index 1 is a custom scalar of type CustomType.ID. Both marshal and map cast this entry to
     * ResponseField.CustomTypeField, which is valid because forCustomType builds it. The other
     * objects' indices run 3 to 6 in the order map reads them.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("session", "session", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("context", "context", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("inlineHeader", "inlineHeader", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("sectionsResponse", "sectionsResponse", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("floatingActionCard", "floatingActionCard", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * The ID custom scalar is held as a String, as both the reader and the constructor type it.
     */
    final String id;

    final String session;

    final Context context;

    final InlineHeader inlineHeader;

    final SectionsResponse sectionsResponse;

    final FloatingActionCard floatingActionCard;

    /**
     * Four null checks enforce the non-optional flags. A missing id, session, context or
     * sectionsResponse throws before any feed object exists.
     */
    public Feed(String __typename, String id, String session, Context context, InlineHeader inlineHeader, SectionsResponse sectionsResponse, FloatingActionCard floatingActionCard) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.session = Utils.checkNotNull(session, "session == null");
      this.context = Utils.checkNotNull(context, "context == null");
      this.inlineHeader = inlineHeader;
      this.sectionsResponse = Utils.checkNotNull(sectionsResponse, "sectionsResponse == null");
      this.floatingActionCard = floatingActionCard;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String session() {
      return this.session;
    }

    public Context context() {
      return this.context;
    }

    public InlineHeader inlineHeader() {
      return this.inlineHeader;
    }

    public SectionsResponse sectionsResponse() {
      return this.sectionsResponse;
    }

    public FloatingActionCard floatingActionCard() {
      return this.floatingActionCard;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeCustom needs the CustomTypeField form of the entry so that the writer can apply
          // the adapter for CustomType.ID.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], session);
          writer.writeObject($responseFields[3], context.marshaller());
          // The two optional objects get null checks, while context and sectionsResponse are
          // written directly because the constructor guarantees they are non-null.
          writer.writeObject($responseFields[4], inlineHeader != null ? inlineHeader.marshaller() : null);
          writer.writeObject($responseFields[5], sectionsResponse.marshaller());
          writer.writeObject($responseFields[6], floatingActionCard != null ? floatingActionCard.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Feed> {
      final Context.Mapper contextFieldMapper = new Context.Mapper();

      final InlineHeader.Mapper inlineHeaderFieldMapper = new InlineHeader.Mapper();

      final SectionsResponse.Mapper sectionsResponseFieldMapper = new SectionsResponse.Mapper();

      final FloatingActionCard.Mapper floatingActionCardFieldMapper = new FloatingActionCard.Mapper();

      @Override
      public Feed map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType converts the raw id through whatever adapter is registered for
        // CustomType.ID, and the result is assigned as a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String session = reader.readString($responseFields[2]);
        final Context context = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Context>() {
          @Override
          public Context read(ResponseReader reader) {
            return contextFieldMapper.map(reader);
          }
        });
        final InlineHeader inlineHeader = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<InlineHeader>() {
          @Override
          public InlineHeader read(ResponseReader reader) {
            return inlineHeaderFieldMapper.map(reader);
          }
        });
        final SectionsResponse sectionsResponse = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<SectionsResponse>() {
          @Override
          public SectionsResponse read(ResponseReader reader) {
            return sectionsResponseFieldMapper.map(reader);
          }
        });
        final FloatingActionCard floatingActionCard = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<FloatingActionCard>() {
          @Override
          public FloatingActionCard read(ResponseReader reader) {
            return floatingActionCardFieldMapper.map(reader);
          }
        });
        // All seven values are passed in index order, and the constructor applies the
        // required-field checks.
        return new Feed(__typename, id, session, context, inlineHeader, sectionsResponse, floatingActionCard);
      }
    }
  }

  /**
   * Wrapper for the feed's context: __typename plus a required contentFeedContextDetails fragment
   * whose fields sit in the same object.
   */
  public static class Context {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Context(String __typename, Fragments fragments) {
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
          // The fragment's fields are written straight after __typename, into the same object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Context> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Context map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Context(__typename, fragments);
      }
    }

    /**
     * Holds contentFeedContextDetails, which the constructor requires to be non-null.
     */
    public static class Fragments {
      final ContentFeedContextDetails contentFeedContextDetails;

      public Fragments(ContentFeedContextDetails contentFeedContextDetails) {
        this.contentFeedContextDetails = Utils.checkNotNull(contentFeedContextDetails, "contentFeedContextDetails == null");
      }

      public ContentFeedContextDetails contentFeedContextDetails() {
        return this.contentFeedContextDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedContextDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedContextDetails.Mapper contentFeedContextDetailsFieldMapper = new ContentFeedContextDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Read with no type condition, so the context details mapper runs for every context
          // object.
          final ContentFeedContextDetails contentFeedContextDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedContextDetails>() {
            @Override
            public ContentFeedContextDetails read(ResponseReader reader) {
              return contentFeedContextDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(contentFeedContextDetails);
        }
      }
    }
  }

  /**
   * Optional inline header of the feed. When present, it consists of __typename and a required
   * contentFeedInlineHeaderDetails fragment.
   */
  public static class InlineHeader {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public InlineHeader(String __typename, Fragments fragments) {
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

    public static final class Mapper implements ResponseFieldMapper<InlineHeader> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public InlineHeader map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new InlineHeader(__typename, fragments);
      }
    }

    /**
     * Holds contentFeedInlineHeaderDetails. A present inline header must produce these details or
     * construction fails.
     */
    public static class Fragments {
      final ContentFeedInlineHeaderDetails contentFeedInlineHeaderDetails;

      public Fragments(ContentFeedInlineHeaderDetails contentFeedInlineHeaderDetails) {
        this.contentFeedInlineHeaderDetails = Utils.checkNotNull(contentFeedInlineHeaderDetails, "contentFeedInlineHeaderDetails == null");
      }

      public ContentFeedInlineHeaderDetails contentFeedInlineHeaderDetails() {
        return this.contentFeedInlineHeaderDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedInlineHeaderDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedInlineHeaderDetails.Mapper contentFeedInlineHeaderDetailsFieldMapper = new ContentFeedInlineHeaderDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedInlineHeaderDetails contentFeedInlineHeaderDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedInlineHeaderDetails>() {
            @Override
            public ContentFeedInlineHeaderDetails read(ResponseReader reader) {
              return contentFeedInlineHeaderDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(contentFeedInlineHeaderDetails);
        }
      }
    }
  }

  /**
   * Required sections part of the feed: __typename plus the contentFeedSectionsResponseDetails
   * fragment, read from the same object.
   */
  public static class SectionsResponse {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public SectionsResponse(String __typename, Fragments fragments) {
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

    public static final class Mapper implements ResponseFieldMapper<SectionsResponse> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public SectionsResponse map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new SectionsResponse(__typename, fragments);
      }
    }

    /**
     * Holds contentFeedSectionsResponseDetails and rejects null. Since sectionsResponse itself is
     * required, every Feed ends up carrying these details.
     */
    public static class Fragments {
      final ContentFeedSectionsResponseDetails contentFeedSectionsResponseDetails;

      public Fragments(ContentFeedSectionsResponseDetails contentFeedSectionsResponseDetails) {
        this.contentFeedSectionsResponseDetails = Utils.checkNotNull(contentFeedSectionsResponseDetails, "contentFeedSectionsResponseDetails == null");
      }

      public ContentFeedSectionsResponseDetails contentFeedSectionsResponseDetails() {
        return this.contentFeedSectionsResponseDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(contentFeedSectionsResponseDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ContentFeedSectionsResponseDetails.Mapper contentFeedSectionsResponseDetailsFieldMapper = new ContentFeedSectionsResponseDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final ContentFeedSectionsResponseDetails contentFeedSectionsResponseDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ContentFeedSectionsResponseDetails>() {
            @Override
            public ContentFeedSectionsResponseDetails read(ResponseReader reader) {
              return contentFeedSectionsResponseDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(contentFeedSectionsResponseDetails);
        }
      }
    }
  }

  /**
   * Optional floating card of the feed. When present, it holds __typename and a required
   * actionCardDetails fragment.
   */
  public static class FloatingActionCard {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public FloatingActionCard(String __typename, Fragments fragments) {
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

    public static final class Mapper implements ResponseFieldMapper<FloatingActionCard> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public FloatingActionCard map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new FloatingActionCard(__typename, fragments);
      }
    }

    /**
     * Holds actionCardDetails, which the constructor requires to be non-null.
     */
    public static class Fragments {
      final ActionCardDetails actionCardDetails;

      public Fragments(ActionCardDetails actionCardDetails) {
        this.actionCardDetails = Utils.checkNotNull(actionCardDetails, "actionCardDetails == null");
      }

      public ActionCardDetails actionCardDetails() {
        return this.actionCardDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(actionCardDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ActionCardDetails.Mapper actionCardDetailsFieldMapper = new ActionCardDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Read with no type condition, so the ActionCardDetails mapper runs for every floating
          // card. A null result is rejected by the constructor that follows.
          final ActionCardDetails actionCardDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ActionCardDetails>() {
            @Override
            public ActionCardDetails read(ResponseReader reader) {
              return actionCardDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(actionCardDetails);
        }
      }
    }
  }
}

/*
 * Models every outcome a parsed link can resolve to as one sealed hierarchy of Parcelable cases,
 * so an action can be put into an Intent or Bundle and restored on the other side. Each case keeps
 * the link string it came from in rawAction, and most add the fields their target screen needs.
 * The FeedNavigation branch groups the cases that open a feed, and convertToContentFeed turns any
 * of them into a ContentFeed so one screen model can show them all, with a fallback location used
 * when the case has none. Each case writes its fields by hand in writeToParcel and reads them back
 * in its CREATOR in exactly the same order, so the two must change together. Nested actions such
 * as feedNavigation and redirectUrl are written with writeParcelable, which records their class so
 * the matching subclass CREATOR is chosen on read.
 */
package dosh.core.deeplink

import android.os.Parcel
import android.os.Parcelable
import dosh.core.TravelSortByType
import dosh.core.model.Image
import dosh.core.model.TrackingSource
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.ContentFeedScreen
import dosh.core.model.feed.ContentFeedScreenIdType
import dosh.core.model.feed.Venue
import dosh.core.model.toast.ToastInfo
import kotlinx.parcelize.parcelableCreator

/**
 * Root of the hierarchy; because it is sealed, a when over DeepLinkAction can be exhaustive, and
 * because it extends Parcelable, every subclass must give both writeToParcel and a static CREATOR
 * field, which the Parcel machinery looks up by name through reflection.
 */
sealed class DeepLinkAction : Parcelable {

    /**
     * The link text this action was built from; most cases take it as a constructor value, while
     * SDKSettings, FavoritesFeed and LocationPermission return a fixed value from a getter
     * instead.
     */
    abstract val rawAction: String

    /**
     * Cases that open a feed screen; any of them can be normalized with convertToContentFeed, and
     * feedId and feedLocation expose the id and location without converting.
     */
    sealed class FeedNavigation : DeepLinkAction() {
        /**
         * fallbackLocation is used only when the case's own location is null; ContentFeed,
         * SDKSettings and FavoritesFeed ignore it. For example, OfferSubFeed(location = null)
         * converted with fallback L gives a ContentFeed whose location is L.
         */
        abstract fun convertToContentFeed(fallbackLocation: dosh.core.Location?): ContentFeed

        abstract val feedId: String
        /**
         * Defaults to null for cases that do not override it, such as SDKSettings.
         */
        open val feedLocation: dosh.core.Location?
            get() = null

        /**
         * The normalized feed form that every other FeedNavigation case converts into; idType
         * tells which kind of id `id` holds, and it defaults to CONTENT_FEED_ID unless a converter
         * sets another, as BrandOffers does with BRAND_ID.
         */
        data class ContentFeed(
            override val rawAction: String,
            val id: String,
            val header: ContentFeedScreen.Header,
            val location: dosh.core.Location? = null,
            val idType: ContentFeedScreenIdType = ContentFeedScreenIdType.CONTENT_FEED_ID
        ) : FeedNavigation(), Parcelable {
            override val feedId: String
                get() = id

            /**
             * Already the target form, so it returns itself; the fallback is not applied, and a
             * ContentFeed built without a location stays without one.
             */
            override fun convertToContentFeed(fallbackLocation: dosh.core.Location?): ContentFeed {
                return this
            }

            override val feedLocation: dosh.core.Location?
                get() = location

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes rawAction, id, header, the location flag with its body, then the idType name;
             * createFromParcel reads back in this same order, and any reordering on one side only
             * would shift every later field.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(rawAction)
                parcel.writeString(id)
                // writeParcelable stores the header's class name before its data, so the reader
                // can rebuild the right Header subclass, whether Logo, Basic or Banner.
                parcel.writeParcelable(header, flags)
                // A leading 1 marks a present location, 0 an absent one
                if (location != null) {
                    parcel.writeInt(1)
                    // The location is written inline with no class name, so the reader must call
                    // Location's creator directly rather than readParcelable.
                    location.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
                // The enum travels by its name; ContentFeedScreenIdType.valueOf on read throws
                // IllegalArgumentException if the name read back matches no constant.
                parcel.writeString(idType.name)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ContentFeed> {
                    // The !! reads back fields that are non-null in the constructor; writeToParcel
                    // only ever writes non-null values there, so a NullPointerException here means
                    // the parcel was not written by this class.
                    override fun createFromParcel(parcel: Parcel) =
                        ContentFeed(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readParcelable<ContentFeedScreen.Header>(ContentFeed::class.java.classLoader)!!,
                            if (parcel.readInt() != 0) parcelableCreator<dosh.core.Location>().createFromParcel(parcel) else null,
                            ContentFeedScreenIdType.valueOf(parcel.readString()!!)
                        )

                    // Used when a typed array of ContentFeed is read from a parcel; the slots
                    // start as null and the caller fills them.
                    override fun newArray(size: Int): Array<ContentFeed?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * A brand's offers feed; icon and banner are strings that conversion wraps into Image
         * values, and card is carried through parceling alongside the other fields.
         */
        data class BrandOffers(
            override val rawAction: String,
            val brandId: String,
            val name: String?,
            val icon: String?,
            val banner: String?,
            val location: dosh.core.Location? = null,
            val card: String? = null
        ) : FeedNavigation(), Parcelable {
            override val feedId: String
                get() = brandId

            /**
             * Builds a Logo header from the brand fields and marks the id as a brand id. Example:
             * banner "b", icon null and location null with fallback L give a header with
             * Image("b", FILL) and no icon image, and a ContentFeed with id = brandId, location L
             * and idType BRAND_ID.
             */
            override fun convertToContentFeed(fallbackLocation: dosh.core.Location?): ContentFeed {
                return ContentFeed(
                    rawAction = rawAction,
                    id = brandId,
                    location = location ?: fallbackLocation,
                    header = ContentFeedScreen.Header.Logo(
                        name,
                        null,
                        banner?.let { Image(it, Image.ScalingMode.FILL) },
                        icon?.let { Image(it, Image.ScalingMode.FIT) },
                        null
                    ),
                    idType = ContentFeedScreenIdType.BRAND_ID
                )
            }

            override val feedLocation: dosh.core.Location?
                get() = location

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Nullable strings go straight to writeString, which accepts null, and readString
             * gives null back; the order is rawAction, brandId, name, icon, banner, location flag
             * and body, card.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(rawAction)
                parcel.writeString(brandId)
                parcel.writeString(name)
                parcel.writeString(icon)
                parcel.writeString(banner)
                if (location != null) {
                    parcel.writeInt(1)
                    location.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeString(card)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<BrandOffers> {
                    // Only rawAction and brandId are non-null, so only their reads carry !!; name,
                    // icon, banner and card may come back null.
                    override fun createFromParcel(parcel: Parcel) =
                        BrandOffers(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            if (parcel.readInt() != 0) parcelableCreator<dosh.core.Location>().createFromParcel(parcel) else null,
                            parcel.readString()
                        )

                    override fun newArray(size: Int): Array<BrandOffers?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * A sub-feed named by id and name; its constructor order puts rawAction third, and the
         * parcel order follows the constructor order, not the order the other cases use.
         */
        data class OfferSubFeed(
            val id: String,
            val name: String,
            override val rawAction: String,
            val location: dosh.core.Location? = null
        ) : FeedNavigation(), Parcelable {
            override val feedId: String
                get() = id

            override val feedLocation: dosh.core.Location?
                get() = location

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Uses a Basic header with the sub-feed name and leaves idType at its CONTENT_FEED_ID
             * default, so the id is treated as a content feed id.
             */
            override fun convertToContentFeed(fallbackLocation: dosh.core.Location?): ContentFeed {
                return ContentFeed(
                    rawAction = rawAction,
                    id = id,
                    location = location ?: fallbackLocation,
                    header = ContentFeedScreen.Header.Basic(name)
                )
            }

            /**
             * Order is id, name, rawAction, then the location flag and body, matching the reads in
             * createFromParcel below.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(name)
                parcel.writeString(rawAction)
                if (location != null) {
                    parcel.writeInt(1)
                    location.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<OfferSubFeed> {
                    override fun createFromParcel(parcel: Parcel) =
                        OfferSubFeed(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            if (parcel.readInt() != 0) parcelableCreator<dosh.core.Location>().createFromParcel(parcel) else null
                        )

                    override fun newArray(size: Int): Array<OfferSubFeed?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * A collection feed with optional title, detail and image; it gets Parcelable through
         * DeepLinkAction rather than declaring it again, and image is a var, so it can be replaced
         * after construction and conversion or parceling use whatever value it holds at that time.
         */
        data class CollectionFeed(
            val id: String,
            val title: String?,
            val detail: String?,
            var image: Image?,
            override val rawAction: String,
            val location: dosh.core.Location? = null
        ) : FeedNavigation() {
            override val feedId: String
                get() = id

            /**
             * Builds a Banner header from title, detail and the image; copy gives a new Image with
             * FILL scaling, so the image stored in this action keeps its own scaling mode.
             */
            override fun convertToContentFeed(fallbackLocation: dosh.core.Location?): ContentFeed {
                return ContentFeed(
                    rawAction = rawAction,
                    id = id,
                    location = location ?: fallbackLocation,
                    header = ContentFeedScreen.Header.Banner(
                        title,
                        detail,
                        image?.copy(scalingMode = Image.ScalingMode.FILL)
                    )
                )
            }

            override val feedLocation: dosh.core.Location?
                get() = location

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(title)
                parcel.writeString(detail)
                // The var is read once into a local, because a mutable property cannot be
                // smart-cast to non-null; the write below then uses exactly the value that was
                // checked.
                val image = this.image
                if (image != null) {
                    parcel.writeInt(1)
                    // The image is written inline after its flag, so the reader must use Image's
                    // creator directly; the flag comes before rawAction, matching the read order.
                    image.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeString(rawAction)
                if (location != null) {
                    parcel.writeInt(1)
                    location.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<CollectionFeed> {
                    // Reads id, title, detail, the flagged image, rawAction and the flagged
                    // location, mirroring writeToParcel field for field.
                    override fun createFromParcel(parcel: Parcel) =
                        CollectionFeed(
                            parcel.readString()!!,
                            parcel.readString(),
                            parcel.readString(),
                            if (parcel.readInt() != 0) parcelableCreator<Image>().createFromParcel(parcel) else null,
                            parcel.readString()!!,
                            if (parcel.readInt() != 0) parcelableCreator<dosh.core.Location>().createFromParcel(parcel) else null
                        )

                    override fun newArray(size: Int): Array<CollectionFeed?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Singleton settings feed with a fixed id and link string; it has no location of its own,
         * so feedLocation falls back to the inherited null.
         */
        object SDKSettings : FeedNavigation(), Parcelable {
            override val feedId: String
                get() = "sdk-settings"

            override val rawAction: String
                get() = "poweredbydosh://settings"

            /**
             * No location is passed, so the result has none whatever the fallback; the header
             * title is fixed.
             */
            override fun convertToContentFeed(fallbackLocation: dosh.core.Location?): ContentFeed {
                return ContentFeed(
                    rawAction = rawAction,
                    id = feedId,
                    header = ContentFeedScreen.Header.Basic("Settings")
                )
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Presence marker; the creator hands back the singleton
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<SDKSettings> {
                // Hands back the existing singleton instead of a new instance, so identity checks
                // and when branches still match after a round trip; a zero marker yields null.
                override fun createFromParcel(source: Parcel): SDKSettings? =
                    if (source.readInt() != 0) SDKSettings else null
                override fun newArray(size: Int): Array<SDKSettings?> = arrayOfNulls(size)
            }
        }

        /**
         * Singleton favourites feed with a fixed feed id; like SDKSettings, it parcels as a single
         * int marker.
         */
        object FavoritesFeed : FeedNavigation(), Parcelable {
            override val feedId: String
                get() = "ca_favorites_v1"

            /**
             * Passes its own rawAction and feedId through with a fixed header title and no
             * location, so the fallback is ignored.
             */
            override fun convertToContentFeed(fallbackLocation: dosh.core.Location?): ContentFeed {
                return ContentFeed(
                    rawAction = rawAction,
                    id = feedId,
                    header = ContentFeedScreen.Header.Basic("My Favorites")
                )
            }

            /**
             * Narrows the override to Nothing?, whose only value is null, so this case can never
             * report a location.
             */
            override val feedLocation: Nothing?
                get() = null

            override val rawAction: String
                get() = ""

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<FavoritesFeed> {
                // Same marker scheme as SDKSettings: a non-zero int gives back the singleton, zero
                // gives null.
                override fun createFromParcel(source: Parcel): FavoritesFeed? =
                    if (source.readInt() != 0) FavoritesFeed else null
                override fun newArray(size: Int): Array<FavoritesFeed?> = arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * Shared default ContentFeed with the id "main" and a Basic header with no title; it
             * is built once when FeedNavigation's companion is first used.
             */
            val MAIN_FEED =
                ContentFeed("", "main", ContentFeedScreen.Header.Basic(null), idType = ContentFeedScreenIdType.CONTENT_FEED_ID)
        }
    }

    /**
     * Carries a callback name, an optional context string and the link; the parcel order is name,
     * context, rawAction.
     */
    data class SDKCallback(val name: String, val context: String?, override val rawAction: String) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(context)
            parcel.writeString(rawAction)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SDKCallback> {
                // name and rawAction are non-null and read with !!, while context may come back
                // null.
                override fun createFromParcel(parcel: Parcel) =
                    SDKCallback(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<SDKCallback?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Carries only the link string; its parcel holds that one string, and the same single-field
     * layout is used by Signup, LinkCards, OfferFeed, Activity, Travel, Social, Cards, Offers,
     * Login, NotHandled, GooglePlayMarket, Terminate, WebLink and NoOp.
     */
    data class Wallet(override val rawAction: String) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rawAction)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Wallet> {
                override fun createFromParcel(parcel: Parcel) =
                    Wallet(parcel.readString()!!)

                override fun newArray(size: Int): Array<Wallet?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Signup(override val rawAction: String) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rawAction)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Signup> {
                override fun createFromParcel(parcel: Parcel) =
                    Signup(parcel.readString()!!)

                override fun newArray(size: Int): Array<Signup?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class LinkCards(override val rawAction: String) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rawAction)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LinkCards> {
                override fun createFromParcel(parcel: Parcel) =
                    LinkCards(parcel.readString()!!)

                override fun newArray(size: Int): Array<LinkCards?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Adds an optional description to the link; the parcel holds rawAction, then description,
     * which may be null.
     */
    data class AccountSummary(override val rawAction: String, val description: String?) :
        DeepLinkAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rawAction)
            parcel.writeString(description)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AccountSummary> {
                override fun createFromParcel(parcel: Parcel) =
                    AccountSummary(
                        parcel.readString()!!,
                        parcel.readString()
                    )

                override fun newArray(size: Int): Array<AccountSummary?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Singleton with no fields and a fixed link string; it parcels as one int marker like the two
     * feed singletons.
     */
    object LocationPermission : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationPermission> {
            // Returns the singleton for a non-zero marker and null otherwise, keeping one instance
            // across round trips.
            override fun createFromParcel(source: Parcel): LocationPermission? =
                if (source.readInt() != 0) LocationPermission else null
            override fun newArray(size: Int): Array<LocationPermission?> = arrayOfNulls(size)
        }

        override val rawAction: String
            get() = "dosh://location_permission"

    }

    /**
     * A search request made of its Data, the feed to search within, and the link; feedNavigation
     * is a var, so the target feed can be swapped after parsing.
     */
    data class OffersSearch(
        val data: Data,
        var feedNavigation: FeedNavigation,
        override val rawAction: String
    ) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Data is written inline with no class name, so the reader must call Data.CREATOR
            // directly and in this position.
            data.writeToParcel(parcel, 0)
            // The feed is written with its class name because it can be any FeedNavigation case;
            // for the singleton cases, their CREATOR gives back the same object.
            parcel.writeParcelable(feedNavigation, flags)
            parcel.writeString(rawAction)
        }

        /**
         * Search inputs as they arrived; lat and lon stay strings and are not parsed here, and
         * every field may be null.
         */
        data class Data(
            val term: String?,
            val lat: String?,
            val lon: String?,
            val locationName: String?
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(term)
                parcel.writeString(lat)
                parcel.writeString(lon)
                parcel.writeString(locationName)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Data> {
                    override fun createFromParcel(parcel: Parcel) =
                        Data(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString()
                        )

                    override fun newArray(size: Int): Array<Data?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OffersSearch> {
                override fun createFromParcel(parcel: Parcel) =
                    OffersSearch(
                        Data.CREATOR.createFromParcel(parcel),
                        parcel.readParcelable<FeedNavigation>(OffersSearch::class.java.classLoader)!!,
                        parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<OffersSearch?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A map of offers with optional title, category names, venues and location, plus the feed it
     * belongs to; feedNavigation is a var like in OffersSearch.
     */
    data class OffersMap(
        override val rawAction: String,
        val title: String?,
        val categories: List<String>?,
        val venues: List<Venue>?,
        val location: dosh.core.Location?,
        var feedNavigation: FeedNavigation
    ) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rawAction)
            parcel.writeString(title)
            // writeStringList handles a null list by writing a -1 length, and
            // createStringArrayList reads that back as null, so no extra presence flag is needed
            // here.
            parcel.writeStringList(categories)
            // A present list is written as flag 1, its size, then each Venue inline; a null list
            // is just flag 0, and an empty list is flag 1 with size 0.
            if (venues != null) {
                parcel.writeInt(1)
                parcel.writeInt(venues.size)
                for (venue in venues) {
                    venue.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
            if (location != null) {
                parcel.writeInt(1)
                location.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeParcelable(feedNavigation, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OffersMap> {
                // Reads the fields one by one in the exact order writeToParcel wrote them, since
                // the constructor needs all of them at once.
                override fun createFromParcel(parcel: Parcel): OffersMap {
                    val rawAction = parcel.readString()!!
                    val title = parcel.readString()
                    val categories = parcel.createStringArrayList()
                    var venues: ArrayList<Venue>? = null
                    if (parcel.readInt() != 0) {
                        // The post-decrement loop runs exactly size times; for size 2 it tests 2,
                        // then 1, then stops at 0 after two reads.
                        var size = parcel.readInt()
                        venues = arrayListOf()
                        while (size-- != 0) {
                            venues.add(parcelableCreator<Venue>().createFromParcel(parcel))
                        }
                    }
                    var location: dosh.core.Location? = null
                    if (parcel.readInt() != 0) {
                        location = parcelableCreator<dosh.core.Location>().createFromParcel(parcel)
                    }
                    // The feed comes last, read with its recorded class name; !! matches the
                    // non-null write.
                    val navigation = parcel.readParcelable<FeedNavigation>(OffersMap::class.java.classLoader)!!
                    return OffersMap(rawAction, title, categories, venues, location, navigation)
                }

                override fun newArray(size: Int): Array<OffersMap?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class OfferFeed(override val rawAction: String) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rawAction)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OfferFeed> {
                override fun createFromParcel(parcel: Parcel) =
                    OfferFeed(parcel.readString()!!)

                override fun newArray(size: Int): Array<OfferFeed?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Activity(override val rawAction: String) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rawAction)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Activity> {
                override fun createFromParcel(parcel: Parcel) =
                    Activity(parcel.readString()!!)

                override fun newArray(size: Int): Array<Activity?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A hotel property link with every field required; coordinates, dates and guest counts are all
     * kept as strings, and source is an enum.
     */
    data class TravelProperty(
        override val rawAction: String,
        val propertyId: String,
        val propertyName: String,
        val city: String,
        val lat: String,
        val lon: String,
        val checkIn: String,
        val checkOut: String,
        val adults: String,
        val children: String,
        val source: TrackingSource
    ) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rawAction)
            parcel.writeString(propertyId)
            parcel.writeString(propertyName)
            parcel.writeString(city)
            parcel.writeString(lat)
            parcel.writeString(lon)
            parcel.writeString(checkIn)
            parcel.writeString(checkOut)
            parcel.writeString(adults)
            parcel.writeString(children)
            // source travels by its enum name, and TrackingSource.valueOf on read throws if that
            // name is not a constant.
            parcel.writeString(source.name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TravelProperty> {
                // Ten non-null string reads in write order, then the enum, so every string slot
                // must have been written non-null.
                override fun createFromParcel(parcel: Parcel) =
                    TravelProperty(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        TrackingSource.valueOf(parcel.readString()!!)
                    )

                override fun newArray(size: Int): Array<TravelProperty?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A hotel search link; the strings are required except propertyNameFilter, minStars is an Int,
     * and sort is an enum.
     */
    data class TravelSearch(
        override val rawAction: String,
        val city: String,
        val lat: String,
        val lon: String,
        val checkIn: String,
        val checkOut: String,
        val adults: String,
        val children: String,
        val propertyNameFilter: String?,
        val minStars: Int,
        val sort: TravelSortByType
    ) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rawAction)
            parcel.writeString(city)
            parcel.writeString(lat)
            parcel.writeString(lon)
            parcel.writeString(checkIn)
            parcel.writeString(checkOut)
            parcel.writeString(adults)
            parcel.writeString(children)
            parcel.writeString(propertyNameFilter)
            // minStars is the only raw int in this layout; it sits between the nullable filter
            // string and the sort name, and the reader takes it in the same slot.
            parcel.writeInt(minStars)
            parcel.writeString(sort.name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TravelSearch> {
                // Mirrors the write order: eight non-null strings, the nullable filter, the int,
                // then the sort enum by name.
                override fun createFromParcel(parcel: Parcel) =
                    TravelSearch(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readInt(),
                        TravelSortByType.valueOf(parcel.readString()!!)
                    )

                override fun newArray(size: Int): Array<TravelSearch?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Travel(override val rawAction: String) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rawAction)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Travel> {
                override fun createFromParcel(parcel: Parcel) =
                    Travel(parcel.readString()!!)

                override fun newArray(size: Int): Array<Travel?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Social(override val rawAction: String) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rawAction)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Social> {
                override fun createFromParcel(parcel: Parcel) =
                    Social(parcel.readString()!!)

                override fun newArray(size: Int): Array<Social?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A charity donation result; success is the only Boolean field and is placed before rawAction
     * in the parcel.
     */
    data class DonateCharity(val success: Boolean, override val rawAction: String) :
        DeepLinkAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The Boolean is stored as 1 or 0; the reader treats any non-zero value as true.
            parcel.writeInt(if (success) 1 else 0)
            parcel.writeString(rawAction)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DonateCharity> {
                override fun createFromParcel(parcel: Parcel) =
                    DonateCharity(parcel.readInt() != 0, parcel.readString()!!)

                override fun newArray(size: Int): Array<DonateCharity?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Cards(override val rawAction: String) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rawAction)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Cards> {
                override fun createFromParcel(parcel: Parcel) =
                    Cards(parcel.readString()!!)

                override fun newArray(size: Int): Array<Cards?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Offers(override val rawAction: String) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rawAction)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Offers> {
                override fun createFromParcel(parcel: Parcel) =
                    Offers(parcel.readString()!!)

                override fun newArray(size: Int): Array<Offers?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * An interstitial shown before a redirect; redirectUrl is itself a DeepLinkAction of any case,
     * so parceling nests one action inside another.
     */
    data class OfferInterstitials(
        override val rawAction: String,
        val analytics: List<Analytic>?,
        val logo: String,
        val offerInterstitials: dosh.core.model.brand.OfferInterstitials,
        val redirectUrl: DeepLinkAction
    ) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rawAction)
            // Analytics use the same flag, size and inline items layout as OffersMap venues; a
            // null list writes only flag 0.
            if (analytics != null) {
                parcel.writeInt(1)
                parcel.writeInt(analytics.size)
                analytics.forEach { it.writeToParcel(parcel, 0) }
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(logo)
            // Written inline, so the reader must call OfferInterstitials.CREATOR from the brand
            // model directly, in this position.
            offerInterstitials.writeToParcel(parcel, 0)
            // The nested action keeps its class name, so any case, including another
            // OfferInterstitials, can be restored.
            parcel.writeParcelable(redirectUrl, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OfferInterstitials> {
                // Reads rawAction, the flagged analytics list, logo, the inline interstitials
                // model and finally the nested action, in write order.
                override fun createFromParcel(parcel: Parcel): OfferInterstitials {
                    val rawAction = parcel.readString()!!
                    var analytics: ArrayList<Analytic>? = null
                    if (parcel.readInt() != 0) {
                        var size = parcel.readInt()
                        // The list is sized to the count read just before it, then filled by the
                        // loop below, which runs exactly size times.
                        analytics = ArrayList<Analytic>(size)
                        while (size-- != 0) {
                            analytics.add(parcelableCreator<Analytic>().createFromParcel(parcel))
                        }
                    }
                    val logo = parcel.readString()!!
                    val offerInterstitials = dosh.core.model.brand.OfferInterstitials.CREATOR.createFromParcel(parcel)
                    val redirectUrl =
                        parcel.readParcelable<DeepLinkAction>(OfferInterstitials::class.java.classLoader)!!
                    return OfferInterstitials(rawAction, analytics, logo, offerInterstitials, redirectUrl)
                }

                override fun newArray(size: Int): Array<OfferInterstitials?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Opens a search editor with optional placeholders, a flag for the location field and the feed
     * to search; feedNavigation is a var.
     */
    data class SearchEdit(
        override val rawAction: String,
        val termPlaceholder: String?,
        val locationEnabled: Boolean,
        val locationPlaceholder: String?,
        var feedNavigation: FeedNavigation
    ) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rawAction)
            parcel.writeString(termPlaceholder)
            // The Boolean is stored as 1 or 0 and read back as true for any non-zero value.
            parcel.writeInt(if (locationEnabled) 1 else 0)
            parcel.writeString(locationPlaceholder)
            parcel.writeParcelable(feedNavigation, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SearchEdit> {
                // Reads rawAction, term placeholder, the location flag, location placeholder and
                // the feed, in write order; only rawAction and the feed are non-null.
                override fun createFromParcel(parcel: Parcel) =
                    SearchEdit(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readParcelable<FeedNavigation>(SearchEdit::class.java.classLoader)!!
                    )

                override fun newArray(size: Int): Array<SearchEdit?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Shows a toast; the ToastInfo is written with its class name and read back through Toast's
     * class loader.
     */
    data class Toast(override val rawAction: String, val info: ToastInfo) :
        DeepLinkAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rawAction)
            parcel.writeParcelable(info, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Toast> {
                override fun createFromParcel(parcel: Parcel) =
                    Toast(
                        parcel.readString()!!,
                        parcel.readParcelable<ToastInfo>(Toast::class.java.classLoader)!!
                    )

                override fun newArray(size: Int): Array<Toast?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Login(override val rawAction: String) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rawAction)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Login> {
                override fun createFromParcel(parcel: Parcel) =
                    Login(parcel.readString()!!)

                override fun newArray(size: Int): Array<Login?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class NotHandled(override val rawAction: String) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rawAction)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NotHandled> {
                override fun createFromParcel(parcel: Parcel) =
                    NotHandled(
                        parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<NotHandled?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class GooglePlayMarket(override val rawAction: String) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rawAction)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GooglePlayMarket> {
                override fun createFromParcel(parcel: Parcel) =
                    GooglePlayMarket(
                        parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<GooglePlayMarket?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * An alert picked by a required id string; the parcel holds rawAction, then id, both non-null.
     */
    data class EducationalAlert(override val rawAction: String, val id: String) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rawAction)
            parcel.writeString(id)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EducationalAlert> {
                override fun createFromParcel(parcel: Parcel) =
                    EducationalAlert(
                        parcel.readString()!!,
                        parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<EducationalAlert?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A bonus tutorial with a required bonus string, parceled after rawAction.
     */
    data class BonusTutorial(override val rawAction: String, val bonus: String) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rawAction)
            parcel.writeString(bonus)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BonusTutorial> {
                override fun createFromParcel(parcel: Parcel) =
                    BonusTutorial(parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int): Array<BonusTutorial?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Terminate(override val rawAction: String) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rawAction)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Terminate> {
                override fun createFromParcel(parcel: Parcel) =
                    Terminate(parcel.readString()!!)

                override fun newArray(size: Int): Array<Terminate?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class WebLink(override val rawAction: String) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rawAction)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WebLink> {
                override fun createFromParcel(parcel: Parcel) =
                    WebLink(parcel.readString()!!)

                override fun newArray(size: Int): Array<WebLink?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class NoOp(override val rawAction: String) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rawAction)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NoOp> {
                override fun createFromParcel(parcel: Parcel) = NoOp(parcel.readString()!!)

                override fun newArray(size: Int): Array<NoOp?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * Opens sharing with a required text; the parcel holds rawAction, then shareText, both read
     * back with !!.
     */
    data class ShareSheet(override val rawAction: String, val shareText: String) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rawAction)
            parcel.writeString(shareText)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ShareSheet> {
                override fun createFromParcel(parcel: Parcel) = ShareSheet(parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int): Array<ShareSheet?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A welcome offer with optional title, subtitle and button text; only rawAction is required.
     */
    data class WelcomeOffer(
        override val rawAction: String,
        val title: String?,
        val subtitle: String?,
        val button: String?
    ) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rawAction)
            parcel.writeString(title)
            parcel.writeString(subtitle)
            parcel.writeString(button)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WelcomeOffer> {
                // Reads rawAction with !!, then the three optional strings, which may come back
                // null.
                override fun createFromParcel(parcel: Parcel) =
                    WelcomeOffer(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )

                override fun newArray(size: Int): Array<WelcomeOffer?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}

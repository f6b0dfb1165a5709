/*
 * Models one content feed screen and the header and navigation bar pieces it can show. The nested
 * types implement Parcelable by hand. Each writeToParcel writes its fields in exactly the order
 * its CREATOR reads them back, so changing one side means changing the other. An optional nested
 * object is written as an int presence flag (1 if present, 0 if absent), followed by the object's
 * own data only when present. TitleView instead relies on writeParcelable and readParcelable,
 * which record and resolve the concrete class themselves.
 */
package dosh.core.model.feed

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.Base64Image
import dosh.core.model.Image
import dosh.core.model.UrlAction
import kotlinx.parcelize.parcelableCreator

/**
 * The screen itself is a plain data class and is not Parcelable. id, session and context are
 * required, while the header, inline header, floating card and feed may each be absent.
 */
data class ContentFeedScreen(
    val id: String,
    val header: Header?,
    val session: String,
    val context: FeedContext,
    val inlineHeader: ContentFeedInlineHeader?,
    val floatingActionCard: FloatingActionCard?,
    val feed: ContentFeed?,
) {

    // region header

    sealed class Header : Parcelable {

        /**
         * Every header variant exposes a nullable title, so callers can read it without first
         * checking which subclass they hold.
         */
        abstract val title: String?

        data class Basic(
            override val title: String?,
        ) : Header() {
            // Basic's parcel form is a single nullable string, and a null title round-trips as
            // null.
            companion object CREATOR : Parcelable.Creator<Basic> {
                override fun createFromParcel(parcel: Parcel): Basic {
                    return Basic(
                        title = parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<Basic?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
            }
        }

        data class Logo(
            override val title: String?,
            val subtitle: String?,
            val hero: Image?,
            val logo: Image?,
            val favoritedBrand: FavoritedBrand?,
        ) : Header() {
            companion object CREATOR : Parcelable.Creator<Logo> {
                override fun createFromParcel(parcel: Parcel): Logo {
                    // Reads title and subtitle, then one presence int before each of hero, logo
                    // and favoritedBrand. A nonzero int means the object's data follows; zero
                    // yields null and nothing more is read for that field. For example, with hero
                    // absent and logo present, the ints read are 0, then 1, then the logo's own
                    // data.
                    return Logo(
                        title = parcel.readString(),
                        subtitle = parcel.readString(),
                        hero = if (parcel.readInt() != 0) parcelableCreator<Image>().createFromParcel(parcel) as Image else null,
                        logo = if (parcel.readInt() != 0) parcelableCreator<Image>().createFromParcel(parcel) as Image else null,
                        favoritedBrand = if (parcel.readInt() != 0) {
                            FavoritedBrand.CREATOR.createFromParcel(parcel)
                        } else {
                            null
                        },
                    )
                }

                override fun newArray(size: Int): Array<Logo?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            /**
             * Nested objects are written with flags 0 rather than the caller's flags.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                parcel.writeString(subtitle)
                // The presence int must come before the nested data, because the reader decides
                // from it whether to call the Image creator at all.
                if (hero != null) {
                    parcel.writeInt(1)
                    hero.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
                if (logo != null) {
                    parcel.writeInt(1)
                    logo.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
                // favoritedBrand is written last, so FavoritedBrand.CREATOR consumes the final
                // bytes of a Logo.
                if (favoritedBrand != null) {
                    parcel.writeInt(1)
                    favoritedBrand.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        }

        data class Banner(
            override val title: String?,
            val detail: String?,
            val image: Image?,
        ) : Header() {
            companion object CREATOR : Parcelable.Creator<Banner> {
                override fun createFromParcel(parcel: Parcel): Banner {
                    // Reads title, then detail, then a presence int that decides whether image
                    // data follows.
                    return Banner(
                        title = parcel.readString(),
                        detail = parcel.readString(),
                        image = if (parcel.readInt() != 0) parcelableCreator<Image>().createFromParcel(parcel) as Image else null,
                    )
                }

                override fun newArray(size: Int): Array<Banner?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                parcel.writeString(detail)
                if (image != null) {
                    parcel.writeInt(1)
                    image.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        }

        data class TitleView(
            val rightItem: NavBarItem?,
            override val title: String?,
            val titleView: NavBarTitleView?,
        ) : Header() {
            companion object CREATOR : Parcelable.Creator<TitleView> {
                override fun createFromParcel(parcel: Parcel): TitleView {
                    // readParcelable expects the class information that writeParcelable stored
                    // before each object, and resolves it with TitleView's class loader. A null
                    // written there reads back as null. The read order rightItem, title, titleView
                    // must match writeToParcel.
                    return TitleView(
                        rightItem = parcel.readParcelable(ContentFeedScreen.Header.TitleView::class.java.classLoader),
                        title = parcel.readString(),
                        titleView = parcel.readParcelable(
                            ContentFeedScreen.Header.TitleView::class.java.classLoader
                        ),
                    )
                }

                override fun newArray(size: Int): Array<TitleView?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // writeParcelable handles null on its own, so no manual presence int is written
                // here, unlike the other variants. The caller's flags are forwarded.
                parcel.writeParcelable(rightItem, flags)
                parcel.writeString(title)
                parcel.writeParcelable(titleView, flags)
            }
        }
    }

    /**
     * Brand details carried by a Logo header. Every field is nullable, including the favorite
     * state, which may be unknown.
     */
    data class FavoritedBrand(
        val brandId: String?,
        val brandName: String?,
        val favorited: Boolean?,
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<FavoritedBrand> {
            override fun createFromParcel(parcel: Parcel): FavoritedBrand {
                return FavoritedBrand(
                    brandId = parcel.readString(),
                    brandName = parcel.readString(),
                    favorited = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                )
            }

            override fun newArray(size: Int): Array<FavoritedBrand?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(brandId)
            parcel.writeString(brandName)
            // Need a boolean nullable
            if (favorited != null) {
                // A null favorited writes only one int, which matches the reader skipping the
                // value int when the presence int is zero.
                parcel.writeInt(1)
                parcel.writeInt(if (favorited) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
        }
    }

    sealed class NavBarItem : Parcelable {

        data class Icon(
            val accessibilityTitle: String?,
            val action: UrlAction?,
            val badge: String?,
            val icon: Base64Image,
        ) : NavBarItem() {
            companion object CREATOR : Parcelable.Creator<Icon> {
                override fun createFromParcel(parcel: Parcel): Icon {
                    // Reads accessibilityTitle, then the action's presence int and data, then
                    // badge, and finally the icon. The icon has no presence int because it is
                    // non-null.
                    return Icon(
                        accessibilityTitle = parcel.readString(),
                        action = if (parcel.readInt() != 0) {
                            UrlAction.CREATOR.createFromParcel(parcel) as UrlAction
                        } else {
                            null
                        },
                        badge = parcel.readString(),
                        icon = Base64Image.CREATOR.createFromParcel(parcel) as Base64Image,
                    )
                }

                override fun newArray(size: Int): Array<Icon?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(accessibilityTitle)
                if (action != null) {
                    parcel.writeInt(1)
                    action.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeString(badge)
                // The icon is always written, with no flag before it, and the reader always
                // consumes it.
                icon.writeToParcel(parcel, 0)
            }
        }

        data class Text(
            val action: UrlAction?,
            val badge: String?,
            val title: String,
        ) : NavBarItem() {
            companion object CREATOR : Parcelable.Creator<Text> {
                override fun createFromParcel(parcel: Parcel): Text {
                    // Reads the action's presence int and data, then badge, then title. The !! on
                    // title throws if a null string sits in that position; the non-null title
                    // property keeps writeToParcel from producing one.
                    return Text(
                        action = if (parcel.readInt() != 0) {
                            UrlAction.CREATOR.createFromParcel(parcel) as UrlAction
                        } else {
                            null
                        },
                        badge = parcel.readString(),
                        title = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<Text?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (action != null) {
                    parcel.writeInt(1)
                    action.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeString(badge)
                // title is written last, matching the final read in the creator.
                parcel.writeString(title)
            }
        }
    }

    sealed class NavBarTitleView : Parcelable {
        /**
         * The null default for dynamicSubtitle applies only to direct constructor calls, since the
         * creator always passes the value it read.
         */
        data class Subtitle(
            val dynamicSubtitle: String? = null,
            val subtitleAction: UrlAction?,
            val subtitleRightIcon: Base64Image?,
            val title: String,
            val useProgramNameForSubtitle: Boolean,
        ) : NavBarTitleView() {
            companion object CREATOR : Parcelable.Creator<Subtitle> {
                override fun createFromParcel(parcel: Parcel): Subtitle {
                    // Reads in this order: dynamicSubtitle, the action's presence int and data,
                    // the icon's presence int and data, title (which must be non-null), then the
                    // boolean as an int.
                    return Subtitle(
                        dynamicSubtitle = parcel.readString(),
                        subtitleAction = if (parcel.readInt() != 0) {
                            UrlAction.CREATOR.createFromParcel(parcel) as UrlAction
                        } else {
                            null
                        },
                        subtitleRightIcon = if (parcel.readInt() != 0) {
                            Base64Image.CREATOR.createFromParcel(parcel) as Base64Image
                        } else {
                            null
                        },
                        title = parcel.readString()!!,
                        useProgramNameForSubtitle = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<Subtitle?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(dynamicSubtitle)
                if (subtitleAction != null) {
                    parcel.writeInt(1)
                    subtitleAction.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
                if (subtitleRightIcon != null) {
                    parcel.writeInt(1)
                    subtitleRightIcon.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeString(title)
                // The boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
                parcel.writeInt(if (useProgramNameForSubtitle) 1 else 0)
            }
        }

        data class Title(
            val dynamicTitle: String?,
            val useProgramNameForTitle: Boolean,
        ) : NavBarTitleView() {

            companion object CREATOR : Parcelable.Creator<Title> {
                override fun createFromParcel(parcel: Parcel): Title {
                    // Title is just a nullable string followed by a boolean stored as an int, read
                    // in the same order writeToParcel uses.
                    return Title(
                        dynamicTitle = parcel.readString(),
                        useProgramNameForTitle = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Title?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(dynamicTitle)
                parcel.writeInt(if (useProgramNameForTitle) 1 else 0)
            }
        }
    }
}

/*
 * Wraps each kind of content-feed row in one sealed hierarchy, so a single list of FeedItemWrapper
 * values can mix separators, margins, titles, header bars, maps, carousels, offers and cards, each
 * holding its source item plus display flags such as locked or activated. Every concrete subtype
 * implements or inherits the two Differentiator checks. areItemsTheSame matches on an identity
 * key, usually the wrapped item's id or a section id. areContentsTheSame compares a wider or
 * different set of fields, often the wrapped item's full equality. The rules are set per type, are
 * not always nested or symmetric, and decide which field changes are reported at all. itemId
 * defaults to null, and only Title, TimeBasedCard and RevealCard supply a value.
 */
package com.solsaren.poweredby.ui.feed

import com.solsaren.poweredby.ui.common.brandmap.BrandClusterItem
import com.solsaren.poweredby.ui.feed.viewholders.featured.FeaturedItemWrapper
import com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.WelcomeOfferUiModel
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.Cluster

import dosh.core.SectionContentItem
import dosh.core.SectionContentItem.ContentFeedItemAccountSummary
import dosh.core.SectionContentItem.ContentFeedItemActivation
import dosh.core.SectionContentItem.ContentFeedItemActivationCard
import dosh.core.SectionContentItem.ContentFeedItemBonus
import dosh.core.SectionContentItem.ContentFeedItemBrandInfo
import dosh.core.SectionContentItem.ContentFeedItemCallout
import dosh.core.SectionContentItem.ContentFeedItemCard
import dosh.core.SectionContentItem.ContentFeedItemEducationCard
import dosh.core.SectionContentItem.ContentFeedItemHTMLText
import dosh.core.SectionContentItem.ContentFeedItemHeroOffer
import dosh.core.SectionContentItem.ContentFeedItemHeroProductOfferActivation
import dosh.core.SectionContentItem.ContentFeedItemIconLarge
import dosh.core.SectionContentItem.ContentFeedItemIconTitle
import dosh.core.SectionContentItem.ContentFeedItemImageCard
import dosh.core.SectionContentItem.ContentFeedItemImageCardFullWidth
import dosh.core.SectionContentItem.ContentFeedItemInlineOffer
import dosh.core.SectionContentItem.ContentFeedItemOfferShare
import dosh.core.SectionContentItem.ContentFeedItemProductOfferActivation
import dosh.core.SectionContentItem.ContentFeedItemSettingsRow
import dosh.core.SectionContentItem.ContentFeedItemSlideToRevealCard
import dosh.core.SectionContentItem.ContentFeedItemSmallLogo
import dosh.core.SectionContentItem.ContentFeedItemTimeBasedOfferCard
import dosh.core.SectionContentItem.ContentFeedItemVenues
import dosh.core.deeplink.DeepLinkAction
import dosh.core.deeplink.DeepLinkAction.FeedNavigation
import dosh.core.model.ActionButton
import dosh.core.model.Base64Image
import dosh.core.model.Image
import dosh.core.model.UrlAction
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.ContentFeedSectionPill
import dosh.core.model.feed.InlineHeaderItem
import dosh.core.model.feed.Venue
import dosh.core.ui.common.Differentiator

/**
 * Root of the hierarchy. Because it is sealed, every exhaustive when over FeedItemWrapper must
 * list each direct subtype declared here, so adding a subtype changes every such when.
 */
sealed class FeedItemWrapper : Differentiator {
    /**
     * Null unless a subtype overrides it. Title takes it from its constructor, while TimeBasedCard
     * and RevealCard derive it from item.id.
     */
    open val itemId: String? = null

    /**
     * Singleton shared by every separator row, so its checks can only test the type.
     */
    object Separator : FeedItemWrapper() {
        /**
         * Returns true only when compared with a Separator.
         */
        override fun areItemsTheSame(instance: Differentiator) =
            instance is Separator

        /**
         * True for any argument, even one that is not a Separator; only the identity check filters
         * by type.
         */
        override fun areContentsTheSame(instance: Differentiator) =
            true
    }

    object SectionMargin : FeedItemWrapper() {
        /**
         * Returns true only when compared with a SectionMargin.
         */
        override fun areItemsTheSame(instance: Differentiator) =
            instance is SectionMargin

        /**
         * Same pattern as Separator: true for any argument.
         */
        override fun areContentsTheSame(instance: Differentiator) =
            true
    }

    /**
     * Identity is the settings row's id. Contents use the row's full equality, so any changed
     * field of a row with the same id counts as a content change.
     */
    data class SettingRow(val item: ContentFeedItemSettingsRow) : FeedItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is SettingRow && instance.item.id == this.item.id
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return instance is SettingRow && instance.item == this.item
        }
    }

    data class Title(
        override val itemId: String?,
        val pill: ContentFeedSectionPill?,
        val title: String,
        val actionButton: ActionButton?,
        val description: String?,
        val analytics: List<Analytic>?,
        val titleIconBase64: Base64Image?,
        val titleAction: UrlAction?,
    ) : FeedItemWrapper() {

        /**
         * Compares every displayed field except itemId and analytics. Editing the title text or
         * the description therefore makes the old and new rows different items rather than a
         * content change, and two Titles with different itemId values but equal text match.
         */
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return if (instance is Title) {
                instance.pill == pill &&
                        instance.title == title &&
                        instance.actionButton == actionButton &&
                        instance.description == description &&
                        instance.titleIconBase64 == titleIconBase64 &&
                        instance.titleAction == titleAction
            } else false
        }

        /**
         * Uses the same field set as identity, so once two Titles match there is no content change
         * left to report.
         */
        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return areItemsTheSame(instance)
        }
    }

    /**
     * Header bars. In each subtype, headerItem narrows InlineHeaderItem to that subtype's specific
     * bar type.
     */
    sealed class HeaderItem : FeedItemWrapper() {
        abstract val headerItem: InlineHeaderItem

        /**
         * animateExit is a var and a constructor property. Setting it therefore changes the
         * generated equals and hashCode of an existing instance.
         */
        data class SearchBarItem(
            override val headerItem: InlineHeaderItem.SearchBar,
            val searchText: String?,
            var animateExit: Boolean = false

        ) : HeaderItem() {
            /**
             * Needs both the search id and searchText to match. For example, typing from "a" to
             * "ab" makes the two rows different items, while a changed animateExit keeps identity.
             */
            override fun areItemsTheSame(instance: Differentiator): Boolean {
                return if (instance is SearchBarItem) {
                    instance.headerItem.search.id == headerItem.search.id &&
                            instance.searchText == searchText
                } else false
            }

            /**
             * Ignores searchText but reads animateExit, so flipping animateExit on a matched row
             * reports a content change.
             */
            override fun areContentsTheSame(instance: Differentiator): Boolean {
                return if (instance is SearchBarItem) {
                    instance.headerItem == this.headerItem &&
                            instance.animateExit == this.animateExit
                } else false
            }
        }

        /**
         * Neither check reads selectedSegmentId. A selection change alone therefore leaves both
         * checks true when headerItem is equal.
         */
        data class SegmentBarItem(
            override val headerItem: InlineHeaderItem.SegmentBar,
            val selectedSegmentId: String?
        ) : HeaderItem() {
            override fun areItemsTheSame(instance: Differentiator): Boolean {
                return instance is SegmentBarItem && instance.headerItem == headerItem
            }

            /**
             * Compares only the bar's segment list, not the whole headerItem used for identity.
             */
            override fun areContentsTheSame(instance: Differentiator): Boolean {
                return instance is SegmentBarItem && instance.headerItem.segments == headerItem.segments
            }
        }

        data class FilterBarItem(
            override val headerItem: InlineHeaderItem.FilterBar
        ) : HeaderItem() {
            /**
             * Any two FilterBarItems match as the same item. A difference between them shows up
             * only in the contents check on filterBar.
             */
            override fun areItemsTheSame(instance: Differentiator): Boolean {
                return instance is FilterBarItem
            }

            override fun areContentsTheSame(instance: Differentiator): Boolean {
                return instance is FilterBarItem && instance.headerItem.filterBar == headerItem.filterBar
            }
        }

        /**
         * create() fills in InlineHeaderItem.Margin, so callers can build a margin without
         * arguments.
         */
        data class InlineHeaderMargin constructor(
            override val headerItem: InlineHeaderItem.Margin
        ) : HeaderItem() {
            companion object {
                fun create(): InlineHeaderMargin {
                    return InlineHeaderMargin(headerItem = InlineHeaderItem.Margin)
                }
            }

            /**
             * Any two margins are the same item, and their contents are always equal.
             */
            override fun areItemsTheSame(instance: Differentiator): Boolean {
                return instance is InlineHeaderMargin
            }

            override fun areContentsTheSame(instance: Differentiator): Boolean {
                return true
            }
        }
    }

    data class MapItem(
        val id: String,
        val title: String?,
        val actionButton: ActionButton?,
        val clusterItems: Set<Cluster<out BrandClusterItem>>,
        val isLocationPermitted: Boolean,
        val venues: List<Venue>,
        val analytics: List<Analytic>?,
        val zoomLevel: Double,
        val center: LatLng,
        val locked: Boolean
    ) : FeedItemWrapper() {
        /**
         * Identity and contents both reduce to equality of the cluster sets. Neither check reads
         * id, title, venues, zoomLevel, center, isLocationPermitted or locked, so moving center
         * while the clusters stay the same counts as no change.
         */
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return if (instance is MapItem) {
                instance.clusterItems == this.clusterItems
            } else false
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return areItemsTheSame(instance)
        }

        // Only add the map section title view if it should have a title or an action
        fun hasSectionTitle() = !title.isNullOrEmpty() || actionButton != null
    }

    /**
     * Open so FeaturedItemShort can reuse its fields. As a plain class it has no generated equals,
     * so two FeaturedItem objects are == only when they are the same instance.
     */
    open class FeaturedItem(
        val sectionId: String,
        val autoScroll: Boolean,
        val items: List<FeaturedItemWrapper>
    ) : FeedItemWrapper() {
        /**
         * Matches any FeaturedItem with the same sectionId, including a FeaturedItemShort, because
         * the is check accepts subclasses.
         */
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return if (instance is FeaturedItem) {
                instance.sectionId == this.sectionId
            } else false
        }

        /**
         * Does not compare autoScroll. items uses List equality, element by element and in order.
         */
        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return if (instance is FeaturedItem) {
                instance.sectionId == this.sectionId &&
                        instance.items == this.items
            } else false
        }
    }

    /**
     * Narrows both checks to its own type. For the same sectionId, short.areItemsTheSame(featured)
     * is false even when featured.areItemsTheSame(short) is true.
     */
    class FeaturedItemShort(
        sectionId: String,
        autoScroll: Boolean,
        items: List<FeaturedItemWrapper>
    ) : FeaturedItem(sectionId, autoScroll, items) {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return if (instance is FeaturedItemShort) {
                instance.sectionId == this.sectionId
            } else false
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return if (instance is FeaturedItemShort) {
                instance.sectionId == this.sectionId &&
                        instance.items == this.items
            } else false
        }
    }

    /**
     * Singleton whose two checks both reduce to an is Loading test.
     */
    object Loading : FeedItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is Loading
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return areItemsTheSame(instance)
        }
    }

    data class BrandInfo(
        val item: ContentFeedItemBrandInfo,
        val instantOffersIconFeatureAllowed: Boolean,
        val locked: Boolean,
        val sectionLayout: SectionLayout
    ) : FeedItemWrapper() {

        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is BrandInfo && this.item.id == instance.item.id
        }

        /**
         * Compares only item, so a change in instantOffersIconFeatureAllowed, locked or
         * sectionLayout alone is not reported.
         */
        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return instance is BrandInfo && instance.item == item
        }
    }

    data class FavoritedItem(
        val item: ContentFeedItemBrandInfo,
        val sectionLayout: SectionLayout
    ) : FeedItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is FavoritedItem && instance.item.id == item.id
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            // Repeats the identity test. Any change inside item other than its id, or in
            // sectionLayout, is not reported.
            return instance is FavoritedItem && instance.item.id == item.id
        }
    }


    /**
     * Uses the id-then-full-item pattern shared by most single-item wrappers below:
     * areItemsTheSame matches item.id and areContentsTheSame matches the whole item's equality.
     */
    data class OfferShare(
        val item: ContentFeedItemOfferShare
    ) : FeedItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is OfferShare && instance.item.id == item.id
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return instance is OfferShare && instance.item == item
        }
    }


    /**
     * Generic base for items shown inside a section. T fixes the wrapped SectionContentItem type,
     * and each subtype must supply locked. SmallLogo, LargeIcon, IconTitle, Card and ImageCard
     * define no checks of their own, so they use the base rules at the end of this class.
     */
    sealed class SectionItem<T : SectionContentItem> : FeedItemWrapper() {
        abstract val item: T
        abstract val locked: Boolean

        data class SmallLogo(
            override val item: ContentFeedItemSmallLogo,
            override val locked: Boolean
        ) : SectionItem<ContentFeedItemSmallLogo>()

        data class LargeIcon(
            override val item: ContentFeedItemIconLarge,
            override val locked: Boolean
        ) : SectionItem<ContentFeedItemIconLarge>()

        data class IconTitle(
            override val item: ContentFeedItemIconTitle,
            override val locked: Boolean
        ) : SectionItem<ContentFeedItemIconTitle>()

        /**
         * The base checks read only item, so instantOffersIconFeatureAllowed, locked and
         * sectionLayout affect neither check.
         */
        data class Card(
            override val item: ContentFeedItemCard,
            val instantOffersIconFeatureAllowed: Boolean,
            override val locked: Boolean,
            val sectionLayout: SectionLayout
        ) : SectionItem<ContentFeedItemCard>()

        data class ImageCard(
            override val item: ContentFeedItemImageCard,
            override val locked: Boolean
        ) : SectionItem<ContentFeedItemImageCard>() {
            /**
             * Runs on every construction, including data-class copy(). It assigns into the deep
             * link action object held by item, so the new image is seen through every reference to
             * that action.
             */
            init {
                setScalingModeToAction()
            }

            /**
             * Does nothing when the action or its deep link is null, or when the deep link is not
             * a CollectionFeed. A null image stays null.
             */
            private fun setScalingModeToAction() {
                item.action?.deepLinkAction?.let {
                    // Carry the card image's scaling mode over to a CollectionFeed deep link image
                    if (it is DeepLinkAction.FeedNavigation.CollectionFeed) {
                        it.image =
                            it.image?.copy(scalingMode = item.cardImage.scalingMode)
                    }
                }
            }
        }

        /**
         * Neither check reads sectionId or instantOffersIconFeatureAllowed.
         */
        data class TimeBasedCard(
            val sectionId: String,
            override val item: ContentFeedItemTimeBasedOfferCard,
            val instantOffersIconFeatureAllowed: Boolean,
            override val locked: Boolean
        ) : SectionItem<ContentFeedItemTimeBasedOfferCard>() {

            /**
             * Computed on every read. Missing fixed details or a missing modifier give false, so
             * only an isFinished of exactly true flags the card.
             */
            override val shouldBeRemoved: Boolean
                get() {
                    return item.cashBack.cashBackFixedDetails?.modifier?.isFinished == true
                }

            /**
             * Identity is the item id plus the modifier state. When neither side has fixed
             * details or a modifier, both states are null and only the ids decide.
             */
            override fun areItemsTheSame(instance: Differentiator): Boolean {
                return if (instance is TimeBasedCard) {
                    instance.item.id == item.id &&
                            instance.item.cashBack.cashBackFixedDetails?.modifier?.state == item.cashBack.cashBackFixedDetails?.modifier?.state
                } else false
            }

            /**
             * The parent's contents check calls areItemsTheSame, which dispatches to the override
             * above, so contents also reduce to the item id and modifier state.
             */
            override fun areContentsTheSame(instance: Differentiator): Boolean {
                return super.areContentsTheSame(instance)
            }

            /**
             * Delegates to the modifier. Nothing happens when fixed details or the modifier are
             * null.
             */
            fun determinateState() {
                item.cashBack.cashBackFixedDetails?.modifier?.determinateState()
            }

            /**
             * Non-null here, which narrows the root's nullable itemId to item.id.
             */
            override val itemId: String
                get() = item.id
        }

        data class Activation(
            override val item: ContentFeedItemActivation,
            override val locked: Boolean,
            val activated: Boolean
        ) : SectionItem<ContentFeedItemActivation>() {
            /**
             * Includes locked in identity. For example, the same id with locked=false and with
             * locked=true gives two different items.
             */
            override fun areItemsTheSame(instance: Differentiator): Boolean {
                return if (instance is Activation) {
                    instance.item.id == item.id && instance.locked == locked
                } else false
            }

            /**
             * Compares only activated. Once identity has matched, a change elsewhere in item is
             * not reported.
             */
            override fun areContentsTheSame(instance: Differentiator): Boolean {
                return instance is Activation && instance.activated == activated
            }

        }

        /**
         * locked defaults to false.
         */
        data class ProductOfferActivation(
            override val item: ContentFeedItemProductOfferActivation,
            val activated: Boolean,
            override val locked: Boolean = false
        ) : SectionItem<ContentFeedItemProductOfferActivation>() {
            /**
             * Identity is the id alone. Contents compare activated and locked, so unlike
             * Activation, a lock change here is a content change rather than a new item.
             */
            override fun areItemsTheSame(instance: Differentiator): Boolean {
                return instance is ProductOfferActivation && instance.item.id == item.id
            }

            override fun areContentsTheSame(instance: Differentiator): Boolean {
                return if (instance is ProductOfferActivation) {
                    instance.activated == activated && instance.locked == locked
                } else false
            }
        }

        /**
         * False for every subtype except TimeBasedCard, which overrides it with a computed getter.
         */
        open val shouldBeRemoved: Boolean = false

        /**
         * Does not check the wrapper's subtype, only item equality. locked and any extra
         * constructor fields are never compared.
         */
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is SectionItem<*> && instance.item == item
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return areItemsTheSame(instance)
        }
    }

    data class RevealCard(
        val sectionId: String,
        val item: ContentFeedItemSlideToRevealCard,
        val locked: Boolean,
        val feedNavigation: FeedNavigation
    ) : FeedItemWrapper() {

        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return if (instance is RevealCard) {
                instance.item.id == item.id
            } else false
        }

        /**
         * True for any RevealCard. Once the ids match, no content change is reported whatever
         * sectionId, item, locked or feedNavigation hold.
         */
        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return instance is RevealCard
        }

        /**
         * Non-null here, derived from the card's id.
         */
        override val itemId: String
            get() = item.id
    }

    /**
     * Singleton whose two checks are both a type test.
     */
    object VideoHeader : FeedItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is VideoHeader
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return instance is VideoHeader
        }
    }

    data class HeroOffer(
        val item: ContentFeedItemHeroOffer,
        val displayPoweredByMessage: Boolean,
        val activated: Boolean
    ) : FeedItemWrapper() {
        /**
         * Includes displayPoweredByMessage in identity, so toggling it yields a different item.
         */
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return if (instance is HeroOffer) {
                instance.item.id == item.id && instance.displayPoweredByMessage == displayPoweredByMessage
            } else false
        }

        /**
         * Compares the whole item and activated, but not displayPoweredByMessage, which identity
         * already covers.
         */
        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return if (instance is HeroOffer) {
                instance.item == item && instance.activated == activated
            } else false
        }
    }

    data class HeroProductOfferActivation(
        val item: ContentFeedItemHeroProductOfferActivation
    ) : FeedItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is HeroProductOfferActivation && instance.item.id == item.id
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return instance is HeroProductOfferActivation && instance.item == item
        }
    }

    /**
     * One row holding all bonus items of a section. Identity is the sectionId, and contents add
     * ordered list equality of the items.
     */
    data class BonusItem(
        val sectionId: String,
        val items: List<ContentFeedItemBonus>
    ) : FeedItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return if (instance is BonusItem) {
                instance.sectionId == this.sectionId
            } else false
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return if (instance is BonusItem) {
                instance.sectionId == this.sectionId &&
                        instance.items == this.items
            } else false
        }
    }

    /**
     * Keyed by the ui model's id. Contents use the ui model's own equality.
     */
    data class WelcomeOffer(
        val uiModel: WelcomeOfferUiModel
    ) : FeedItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is WelcomeOffer && instance.uiModel.id == uiModel.id
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return instance is WelcomeOffer && instance.uiModel == uiModel
        }
    }

    /**
     * right is nullable and a var, so it can be set or cleared after the row is built. Changing it
     * also changes the row's equals and hashCode.
     */
    data class CardRow(
        val left: ContentFeedItemCard,
        var right: ContentFeedItemCard?,
        val instantOffersIconFeatureAllowed: Boolean,
        val locked: Boolean
    ) : FeedItemWrapper() {
        /**
         * Identity is the pair of cards compared by equality on both sides, so two rows whose
         * right cards are both null can match. Neither check compares
         * instantOffersIconFeatureAllowed or locked.
         */
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return if (instance is CardRow) {
                left == instance.left && right == instance.right
            } else false
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return areItemsTheSame(instance)
        }
    }

    data class InlineOffer(
        val item: ContentFeedItemInlineOffer
    ) : FeedItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is InlineOffer && instance.item.id == item.id
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return instance is InlineOffer && instance.item == item
        }
    }

    data class HorizontalSectionContent(
        val sectionId: String,
        val items: List<SectionItem<*>>,
        val locked: Boolean
    ) : FeedItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return if (instance is HorizontalSectionContent) {
                instance.sectionId == this.sectionId
            } else false
        }

        /**
         * The elements are SectionItem data classes, so List equality here also compares each
         * element's locked and other constructor fields, which the SectionItem checks themselves
         * ignore.
         */
        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return if (instance is HorizontalSectionContent) {
                instance.sectionId == this.sectionId &&
                        instance.items == this.items
            } else false
        }
    }

    data class AccountSummaryCard(val item: ContentFeedItemAccountSummary) : FeedItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is AccountSummaryCard && instance.item.id == item.id
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return instance is AccountSummaryCard && instance.item == item
        }
    }

    data class HTMLText(val item: ContentFeedItemHTMLText) : FeedItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is HTMLText && instance.item.id == item.id
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return instance is HTMLText && instance.item == item
        }
    }

    /**
     * venuesTotalSize defaults to item.venues.size at construction; for example, 12 venues give 12
     * with venuesCurrentlyShowing at 0. Both counters are vars that neither check reads, but they
     * do take part in the generated equals.
     */
    data class Venues(
        val item: ContentFeedItemVenues,
        val isAuthenticated: Boolean,
        val isSearchEnabled: Boolean,
        val instantIconEnabled: Boolean,
        var venuesTotalSize: Int = item.venues.size,
        var venuesCurrentlyShowing: Int = 0
    ) : FeedItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is Venues && instance.item.id == this.item.id
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return instance is Venues && instance.item == item
        }
    }

    data class Callout(val item: ContentFeedItemCallout) : FeedItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is Callout && instance.item.id == this.item.id
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return instance is Callout && instance.item == item
        }
    }

    /**
     * items is a MutableList, so its contents can change after construction. Identity compares
     * only the list size and locked, so two rows of three different cards each match as the same
     * item. The card change then shows up only in the contents check, and columnSpacing is never
     * compared.
     */
    data class ActivationCardRow(
        val columnSpacing: Int,
        val items: MutableList<ContentFeedItemActivationCard>,
        val locked: Boolean
    ) : FeedItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return if (instance is ActivationCardRow) {
                instance.items.size == this.items.size && instance.locked == locked
            } else false
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return instance is ActivationCardRow && instance.items == this.items
        }
    }

    data class BankOffer(
        val item: ContentFeedItemActivation,
        val locked: Boolean
    ) : FeedItemWrapper() {
        /**
         * Includes locked in identity, as Activation does. The contents check compares the full
         * item and does not read locked.
         */
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return if (instance is BankOffer) {
                instance.item.id == item.id && instance.locked == locked
            } else false
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return instance is BankOffer && instance.item == item
        }
    }


    /**
     * Neither check reads sectionId. Identity uses the card id, and contents use the full card.
     */
    data class EducationCard(val sectionId: String, val item: ContentFeedItemEducationCard) : FeedItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is EducationCard && instance.item.id == item.id
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return instance is EducationCard && instance.item == item
        }
    }

    data class CardTypeInfo(
        val id: String,
        val analytics: List<Analytic>?,
        val title: String?,
        val supportedCardText: String,
        val supportedCardsImages: List<Image>,
        val unsupportedCardsImages: List<Image>,
        val actionButton: ActionButton?
    ) : FeedItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is CardTypeInfo && instance.id == id
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            // instance == this uses the generated data-class equals, which covers all seven
            // constructor properties, analytics included.
            return instance is CardTypeInfo && instance == this
        }
    }

    data class FullWidthCard(val item: ContentFeedItemImageCardFullWidth) : FeedItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is FullWidthCard && this.item.id == instance.item.id
        }

        /**
         * Repeats the id test, so a changed card that keeps the same id is not reported.
         */
        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return areItemsTheSame(instance)
        }
    }

    /**
     * Any two AlertCards are the same item. Contents compare messages in order, so ["a", "b"] and
     * ["b", "a"] differ.
     */
    data class AlertCard(val messages: List<String>) : FeedItemWrapper() {
        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return instance is AlertCard && instance.messages == messages
        }

        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is AlertCard
        }
    }
}

/*
 * Supplies the feed list with one view-holder factory per FeedItemWrapper subclass, on top of
 * GenericAdapter, which holds the items, the layout inflater and the listener. Each factory
 * receives the parent ViewGroup and returns a holder for exactly one wrapper class. The featured
 * and video-header holders are recorded at creation so that the adapter's onStart and onStop calls
 * reach them. The horizontal, featured and bonus holders get the adapter itself, which gives them
 * access to its public members such as scrollingPositionMap. animateSearchFlow updates search-bar
 * items in place and asks for only those rows to be redrawn.
 */
package com.solsaren.poweredby.ui.feed

import android.content.Context
import android.view.ViewGroup
import com.solsaren.poweredby.ui.feed.viewholders.AccountSummaryViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.ActivationCardRowViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.AlertFullWidthViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.BrandInfoViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.CalloutViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.CardRowViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.CardTypeInfoViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.FavoriteItemsViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.FeaturedItemViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.FullWidthCardViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.HTMLTextViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.HeroOfferViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.HeroProductOfferActivationViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.HorizontalScrollViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.InlineOfferViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.LoadingViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.MapItemViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.OfferShareViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.ProductOfferActivationViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.SearchItemViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.SectionMarginViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.SeparatorViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.SettingViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.TitleViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.VenuesViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.VideoHeaderViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.ViewHolderLifeCycleListener
import com.solsaren.poweredby.ui.feed.viewholders.bankoffers.BankOfferHorizontalViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.bonus.BonusViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.items.ActivationViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.items.CardViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.items.EducationCardViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.items.IconTitleViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.items.ImageCardViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.items.LargeIconViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.items.SmallLogoViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.items.TimeBaseOfferCardViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.revealed.TimeBaseOfferRevealCardViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.WelcomeOfferViewHolder
import dosh.core.SectionContentItem
import dosh.core.ui.common.adapter.GenericAdapter
import dosh.core.ui.common.adapter.GenericViewHolder

/**
 * The caller creates scrollingPositionMap and can keep a reference to it. This adapter only
 * empties it, in clear(); any reading or writing happens in the holders that receive the adapter.
 */
class FeedAdapter(context: Context, listener: FeedListener, val scrollingPositionMap: MutableMap<String, Any?>)
    : GenericAdapter<FeedItemWrapper, FeedListener>(context, listener) {

    /**
     * Entries are appended only by addLifeCycleListener, once per featured or video-header holder
     * created. Nothing in this class removes them, so onStart and onStop reach every such holder
     * created during the adapter's lifetime.
     */
    private val viewHolderLifeCycleListeners: MutableList<ViewHolderLifeCycleListener> = mutableListOf()

    /**
     * The init block runs during construction, so the GenericAdapter flag is already set before
     * any caller can hand this adapter its items.
     */
    init {
        useDiff = true
    }

    /**
     * The expression body builds a fresh HashMap on each call. Keys are exact classes, so a
     * wrapper subclass with no entry has no factory here, even if its parent class has one.
     * Putting the same key twice keeps only the later lambda.
     */
    override fun getViewHolderCreators(): Map<Class<out FeedItemWrapper>, ((parent: ViewGroup) -> GenericViewHolder<out FeedItemWrapper, out FeedListener>)> =
            hashMapOf<Class<out FeedItemWrapper>, ((parent: ViewGroup) -> GenericViewHolder<out FeedItemWrapper, out FeedListener>)>().apply {
                put(FeedItemWrapper.Title::class.java) { TitleViewHolder.create(layoutInflater, it) }
                put(FeedItemWrapper.MapItem::class.java) { MapItemViewHolder.create(layoutInflater, it) }
                put(FeedItemWrapper.Loading::class.java) { LoadingViewHolder.create(layoutInflater, it) }
                // The lambda parameter named create is the parent ViewGroup. The holder also gets
                // this adapter as a third argument.
                put(FeedItemWrapper.HorizontalSectionContent::class.java) { create ->
                    HorizontalScrollViewHolder.create(layoutInflater, create, this@FeedAdapter)
                }
                put(FeedItemWrapper.BrandInfo::class.java) { create -> BrandInfoViewHolder.create(layoutInflater, create) }
                // This entry is dead on arrival: the IconTitle put further down replaces it before
                // the map is returned.
                put(FeedItemWrapper.SectionItem.IconTitle::class.java) { BrandInfoViewHolder.create(layoutInflater, it) }
                // The Card and TimeBasedCard factories ignore the parent ViewGroup and pass only
                // the inflater.
                put(FeedItemWrapper.SectionItem.Card::class.java) { CardViewHolder.create(layoutInflater) }
                put(FeedItemWrapper.SectionItem.TimeBasedCard::class.java) {
                    TimeBaseOfferCardViewHolder.create(layoutInflater)
                }
                put(FeedItemWrapper.SectionItem.SmallLogo::class.java) { SmallLogoViewHolder.create(layoutInflater, it) }
                put(FeedItemWrapper.SectionItem.LargeIcon::class.java) { LargeIconViewHolder.create(layoutInflater, it) }
                // Replaces the IconTitle creator registered above
                put(FeedItemWrapper.SectionItem.IconTitle::class.java) { IconTitleViewHolder.create(layoutInflater, it) }
                put(FeedItemWrapper.SectionItem.ImageCard::class.java) { ImageCardViewHolder.create(layoutInflater, it) }
                put(FeedItemWrapper.FullWidthCard::class.java) { FullWidthCardViewHolder.create(layoutInflater, it) }
                put(FeedItemWrapper.AlertCard::class.java) { AlertFullWidthViewHolder.create(layoutInflater, it) }
                put(FeedItemWrapper.HTMLText::class.java) { HTMLTextViewHolder.create(layoutInflater, it) }
                put(FeedItemWrapper.OfferShare::class.java) { OfferShareViewHolder.create(layoutInflater, it) }
                put(FeedItemWrapper.Venues::class.java) { VenuesViewHolder.create(layoutInflater, it) }
                put(FeedItemWrapper.FeaturedItem::class.java) {
                    // FeaturedItem and FeaturedItemShort share one holder class and differ only in
                    // DisplaySize, DEFAULT here and SHORT below. Neither factory passes the
                    // parent. Inside apply, this is the new holder, which must implement
                    // ViewHolderLifeCycleListener for the private addLifeCycleListener call to
                    // compile.
                    FeaturedItemViewHolder.create(layoutInflater,
                            SectionContentItem.ContentFeedItemFeatured.DisplaySize.DEFAULT, this@FeedAdapter).apply {
                        addLifeCycleListener(this)
                    }
                }
                put(FeedItemWrapper.FeaturedItemShort::class.java) {
                    FeaturedItemViewHolder.create(layoutInflater,
                            SectionContentItem.ContentFeedItemFeatured.DisplaySize.SHORT, this@FeedAdapter).apply {
                        addLifeCycleListener(this)
                    }
                }
                put(FeedItemWrapper.RevealCard::class.java) { TimeBaseOfferRevealCardViewHolder.create(layoutInflater, it) }
                // Like the featured holders, each VideoHeader holder is registered as soon as it
                // is created. This means it receives onStart and onStop even while it is not bound
                // to a row.
                put(FeedItemWrapper.VideoHeader::class.java) {
                    VideoHeaderViewHolder.create(layoutInflater, it).apply {
                        addLifeCycleListener(this)
                    }
                }
                put(FeedItemWrapper.CardRow::class.java) { CardRowViewHolder.create(layoutInflater, it) }
                // Besides the featured and horizontal-scroll holders, BonusViewHolder is the only
                // other holder that is given this adapter.
                put(FeedItemWrapper.BonusItem::class.java) { BonusViewHolder.create(layoutInflater, it, this@FeedAdapter) }
                put(FeedItemWrapper.WelcomeOffer::class.java) { WelcomeOfferViewHolder.create(layoutInflater, it) }
                put(FeedItemWrapper.SectionMargin::class.java) {SectionMarginViewHolder.create(layoutInflater, it)}
                put(FeedItemWrapper.AccountSummaryCard::class.java) {AccountSummaryViewHolder.create(layoutInflater, it)}
                put(FeedItemWrapper.FavoritedItem::class.java) { FavoriteItemsViewHolder.create(layoutInflater, it) }
                put(FeedItemWrapper.SectionItem.Activation::class.java) { ActivationViewHolder.create(layoutInflater, it) }
                put(FeedItemWrapper.EducationCard::class.java) { EducationCardViewHolder.create(layoutInflater, it) }
                put(FeedItemWrapper.Callout::class.java) { CalloutViewHolder.create(layoutInflater, it) }
                put(FeedItemWrapper.ActivationCardRow::class.java) { ActivationCardRowViewHolder.create(layoutInflater, it) }
                put(FeedItemWrapper.BankOffer::class.java) { BankOfferHorizontalViewHolder.create(layoutInflater, it) }
                put(FeedItemWrapper.HeroOffer::class.java) { HeroOfferViewHolder.create(layoutInflater, it) }
                put(FeedItemWrapper.CardTypeInfo::class.java) { CardTypeInfoViewHolder.create(layoutInflater, it) }
                put(FeedItemWrapper.InlineOffer::class.java){InlineOfferViewHolder.create(layoutInflater,it)}
                put(FeedItemWrapper.Separator::class.java){SeparatorViewHolder.create(layoutInflater,it)}
                put(FeedItemWrapper.SectionItem.ProductOfferActivation::class.java) { ProductOfferActivationViewHolder.create(layoutInflater, it) }
                put(FeedItemWrapper.SettingRow::class.java) {
                    SettingViewHolder.create(layoutInflater, it) }
                // SearchBarItem is nested under HeaderItem. Its holder is the one that
                // animateSearchFlow redraws.
                put(FeedItemWrapper.HeaderItem.SearchBarItem::class.java) { SearchItemViewHolder.create(layoutInflater, it) }
                put(FeedItemWrapper.HeroProductOfferActivation::class.java) { HeroProductOfferActivationViewHolder.create(layoutInflater, it) }
            }

    /**
     * clear() empties only the shared scroll map. The items list and the registered lifecycle
     * listeners stay as they are.
     */
    fun clear() {
        scrollingPositionMap.clear()
    }

    /**
     * This returns the Boolean result of MutableList.add, which every creator above discards.
     * Because a list allows duplicates, adding the same holder twice would make it receive each
     * onStart and onStop call twice.
     */
    private fun addLifeCycleListener(listener: ViewHolderLifeCycleListener) =
            viewHolderLifeCycleListeners.add(listener)

    /**
     * onStop forwards to every registered holder, in the order the holders were created.
     */
    fun onStop() {
        viewHolderLifeCycleListeners.forEach {
            it.onStop()
        }
    }

    /**
     * onStart uses the same registration order as onStop. A holder created while the host is
     * stopped still receives the next onStart.
     */
    fun onStart() {
        viewHolderLifeCycleListeners.forEach {
            it.onStart()
        }
    }

    /**
     * isEmpty reports on the base class's items list, not on the scroll map or the listener list.
     */
    fun isEmpty() = items.isEmpty()

    /**
     * animateSearchFlow changes each SearchBarItem in place and then redraws only its row, so its
     * holder can rebind and read the new flag. For example, with items [Title, SearchBarItem,
     * Card], only position 1 gets notifyItemChanged. If there is no SearchBarItem, nothing is
     * notified.
     */
    fun animateSearchFlow(animateExit: Boolean) {
        items.forEachIndexed { i: Int, feedItemWrapper: FeedItemWrapper -> 
            if(feedItemWrapper is FeedItemWrapper.HeaderItem.SearchBarItem) {
                // The flag is written on the existing item object rather than a copy. This lets
                // the rebind at the same index see the new value.
                feedItemWrapper.animateExit = animateExit
                notifyItemChanged(i)
            }
        }
    }

}

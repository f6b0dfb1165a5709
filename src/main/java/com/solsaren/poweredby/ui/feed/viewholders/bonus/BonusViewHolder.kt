/*
 * Shows a feed section of bonuses as a horizontal row of cards, choosing each card's look from the
 * bonus's state and kind. bind clears the row, inflates one card per bonus through
 * createBonusView, and picks a card to scroll to. createBonusView gets a StateAwardResources
 * bundle from the locked, unlocked or completed factory and applies it to an inflated template.
 * The adapter's scrollingPositionMap is keyed by section id and persists across bind calls, so the
 * automatic scroll runs only on a section's first bind.
 */
package com.solsaren.poweredby.ui.feed.viewholders.bonus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.getDp
import com.solsaren.poweredby.ui.common.extensions.invisible
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.feed.FeedAdapter
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import dosh.cae.event.ImpressionMetadata
import dosh.core.SectionContentItem
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.feed.Bonus
import dosh.core.model.feed.ContentFeedItemBonusState
import kotlin.math.max

/**
 * feedAdapter is kept only to reach scrollingPositionMap, which every bind of this holder reads
 * and writes.
 */
class BonusViewHolder(itemView: View, private val feedAdapter: FeedAdapter) :
    ImpressionTrackingViewHolder<FeedItemWrapper.BonusItem, FeedListener>(itemView) {
    private val layoutInflater = LayoutInflater.from(itemView.context)
    /**
     * Holds the bonus cards; bind empties it and refills it each time.
     */
    internal val container: LinearLayout = itemView.findViewById(R.id.container)
    internal val horizontalScrollView: HorizontalScrollView = itemView.findViewById(R.id.horizontalScrollView)

    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            feedAdapter: FeedAdapter
        ): BonusViewHolder =
            BonusViewHolder(
                layoutInflater.inflate(R.layout.dosh_feed_section_bonus, parent, false),
                feedAdapter
            )
    }

    override fun bind(wrapperItem: FeedItemWrapper.BonusItem, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        // Holders are recycled, so without this the cards of an earlier bind would stay in front
        // of the new ones.
        container.removeAllViews()
        // For an empty list this is -1 and the loop below never runs.
        val lastIndex = wrapperItem.items.size - 1
        var bonusToScrollToIndex = 0
        // Starts true, so an empty list or a list where no item has a bonus counts as all
        // completed.
        var allCompleted = true
        wrapperItem.items.forEachIndexed { index, item ->
            item as SectionContentItem.ContentFeedItemBonus
            // Items without a bonus add no card and do not affect the scroll target or
            // allCompleted.
            item.bonus?.let { bonus ->
                createBonusView(bonus)?.let { view ->
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Only cards before the last get the 24dp end margin, e.g. with 3 items
                    // (lastIndex 2) indices 0 and 1 get it.
                    if (index < lastIndex) {
                        params.setMarginEnd(getDp(24))
                    }
                    container.addView(view, params)
                    // The click reports the section id together with the original feed item, not
                    // the Bonus.
                    view.setOnClickListener {
                        listener.showBonus(wrapperItem.sectionId, item)
                    }
                }
                // Picks the first unlocked bonus found after index 0 as the scroll target.
                if (bonus.metadata.state == ContentFeedItemBonusState.UNLOCKED && bonusToScrollToIndex == 0) {
                    bonusToScrollToIndex = index
                }
                // A single bonus in any other state turns this false for good.
                allCompleted = allCompleted && bonus.metadata.state == ContentFeedItemBonusState.COMPLETED
            }
        }
        // With everything done the row aims at the last item, e.g. 4 completed items give target 3
        // and scroll index 2.
        if (allCompleted) {
            bonusToScrollToIndex = wrapperItem.items.size - 1
        }
        // Keep the bonus before the target one at the left edge
        val index = max(0, bonusToScrollToIndex - 1)

        // Initial scroll happens only once per section
        if (!feedAdapter.scrollingPositionMap.containsKey(wrapperItem.sectionId)) {
            // The stored 0 is only a marker that the scroll was scheduled; it is not the position
            // actually scrolled to.
            feedAdapter.scrollingPositionMap[wrapperItem.sectionId] = 0
            // A pre-draw listener is used because the cards' left offsets are known only after
            // layout has run.
            container.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Removed first so the scroll happens on just one draw pass.
                    container.viewTreeObserver.removeOnPreDrawListener(this)
                    // Aligns the chosen card's left edge with the scroll view's left edge; if
                    // there is no child at that index it scrolls to 0.
                    horizontalScrollView.scrollTo(container.getChildAt(index)?.left ?: 0, 0)
                    // Returning true lets the current draw go ahead.
                    return true
                }
            })
        }
    }

    private fun createBonusView(bonus: Bonus): View? {
        // A state outside these three gives null, and bind then adds no card for that bonus.
        val resources = when (bonus.metadata.state) {
            ContentFeedItemBonusState.LOCKED -> createLockedStateResources(bonus)
            ContentFeedItemBonusState.UNLOCKED -> createUnlockedStateResources(bonus)
            ContentFeedItemBonusState.COMPLETED -> createCompletedStateResources(bonus)
            else -> null
        }
        return resources?.let {
            // Inflated against the container for its layout params but not attached; bind adds it
            // with its own params.
            val view = layoutInflater.inflate(R.layout.dosh_feed_section_bonus_item_template, container, false)
            view.findViewById<ImageView>(R.id.awardBackground).setImageResource(it.bgResId)
            // The bias moves the icon along its vertical constraints; reward bonuses use a lower
            // value than 0.5.
            view.findViewById<ImageView>(R.id.actionIcon).apply {
                setImageResource(it.actionIconResId)
                (layoutParams as ConstraintLayout.LayoutParams).verticalBias = it.actionIconVerticalBias
            }
            view.findViewById<AppCompatTextView>(R.id.reward).apply {
                text = it.rewardText
                setTextColor(ContextCompat.getColor(context, it.rewardTextColorResId))
            }
            view.findViewById<ImageView>(R.id.sparkle).apply {
                // invisible keeps the sparkle's space, so the card's size does not change between
                // states.
                if (it.showSparkles) {
                    visible()
                } else {
                    invisible()
                }
            }
            view.findViewById<ImageView>(R.id.lock).apply {
                // A lock drawable shows the lock slot with that image; null removes the slot
                // entirely.
                it.lockResId?.let {
                    visible()
                    setImageResource(it)
                } ?: gone()
            }
            view.findViewById<TextView>(R.id.title).apply {
                text = bonus.metadata.title
                setTextColor(ContextCompat.getColor(context, it.titleTextColorResId))
            }

            view.findViewById<TextView>(R.id.subtitle).apply {
                text = bonus.metadata.subtitle
                // The subtitle text is set even when the view is then hidden.
                if (it.showSubtitle) {
                    visible()
                } else {
                    gone()
                }
            }
            view
        }
    }

    /**
     * Bundle of display values for one card: drawables, colors, icon position, reward text and
     * visibility flags.
     */
    private abstract class StateAwardResources {
        abstract val bgResId: Int
        abstract val actionIconResId: Int
        abstract val actionIconVerticalBias: Float
        abstract val rewardText: String
        abstract val rewardTextColorResId: Int
        abstract val lockResId: Int?
        abstract val showSparkles: Boolean
        abstract val titleTextColorResId: Int
        abstract val showSubtitle: Boolean
    }

    /**
     * Unlocked look: purple reward and title, sparkles and subtitle shown, no lock image.
     */
    private class UnlockedStateAwardResources(
        override val actionIconResId: Int,
        override val actionIconVerticalBias: Float = 0.5f,
        override val rewardText: String = "",
    ) : StateAwardResources() {
        override val bgResId: Int = R.drawable.dosh_bonus_unlocked_bg
        override val rewardTextColorResId: Int = R.color.dosh_purple
        override val showSparkles: Boolean = true
        override val titleTextColorResId: Int = R.color.dosh_purple
        override val showSubtitle: Boolean = true
        override val lockResId: Int? = null
    }

    /**
     * Locked look: locked background and colors, a lock image, no sparkles and no subtitle.
     */
    private class LockedStateAwardResources(
        override val actionIconResId: Int,
        override val actionIconVerticalBias: Float = 0.5f,
        override val rewardText: String = "",
    ) : StateAwardResources() {
        override val bgResId: Int = R.drawable.dosh_bonus_locked_bg
        override val rewardTextColorResId: Int = R.color.dosh_bonus_locked_reward_text
        override val lockResId: Int? = R.drawable.dosh_bonus_locked_lock
        override val titleTextColorResId: Int = R.color.dosh_feed_item_card_title
        override val showSparkles: Boolean = false
        override val showSubtitle: Boolean = false
    }

    /**
     * Completed look: the lock slot shows a check image; only this type lets the caller replace
     * the background.
     */
    private class CompletedStateAwardResources(
        override val actionIconResId: Int,
        override val bgResId: Int = R.drawable.dosh_bonus_completed_bg,
        override val actionIconVerticalBias: Float = 0.5f,
        override val rewardText: String = "",
    ) : StateAwardResources() {
        override val rewardTextColorResId: Int = R.color.dosh_core_white
        override val lockResId: Int? = R.drawable.dosh_bonus_completed_check
        override val titleTextColorResId: Int = R.color.dosh_purple
        override val showSparkles: Boolean = false
        override val showSubtitle: Boolean = false
    }

    /**
     * A locked Start bonus is drawn with the unlocked look; the other kinds get locked icons.
     */
    private fun createLockedStateResources(bonus: Bonus): StateAwardResources {
        return when (bonus) {
            is Bonus.ContentFeedItemBonusAwardStart -> createUnlockedStateResources(bonus)
            is Bonus.ContentFeedItemBonusAwardShare -> LockedStateAwardResources(actionIconResId = R.drawable.dosh_bonus_locked_share)
            is Bonus.ContentFeedItemBonusAwardTransact -> LockedStateAwardResources(actionIconResId = R.drawable.dosh_bonus_locked_shop)
            is Bonus.ContentFeedItemBonusAwardReward ->
                LockedStateAwardResources(
                    actionIconResId = R.drawable.dosh_bonus_locked_reward,
                    actionIconVerticalBias = .64f,
                    rewardText =(bonus.cashBack as CashBackRepresentableDetails.CashBackFixedDetails).getDetailsDisplay()
                )
        }
    }

    /**
     * Maps each bonus kind to its unlocked icon; reward bonuses also show their cash-back text.
     */
    private fun createUnlockedStateResources(bonus: Bonus): StateAwardResources {
        return when (bonus) {
            is Bonus.ContentFeedItemBonusAwardStart -> UnlockedStateAwardResources(actionIconResId = R.drawable.dosh_bonus_unlocked_start)
            is Bonus.ContentFeedItemBonusAwardShare -> UnlockedStateAwardResources(actionIconResId = R.drawable.dosh_bonus_unlocked_share)
            is Bonus.ContentFeedItemBonusAwardTransact -> UnlockedStateAwardResources(actionIconResId = R.drawable.dosh_bonus_unlocked_shop)
            is Bonus.ContentFeedItemBonusAwardReward ->
                UnlockedStateAwardResources(
                    actionIconResId = R.drawable.dosh_bonus_unlocked_reward,
                    actionIconVerticalBias = 0.64f,
                    rewardText = (bonus.cashBack as CashBackRepresentableDetails.CashBackFixedDetails).getDetailsDisplay()
                )
        }
    }

    /**
     * Completed reward bonuses get their own background and a 0.55 icon bias; the other kinds keep
     * the default background.
     */
    private fun createCompletedStateResources(bonus: Bonus): StateAwardResources {
        return when (bonus) {
            is Bonus.ContentFeedItemBonusAwardStart -> CompletedStateAwardResources(actionIconResId = R.drawable.dosh_bonus_completed_activated)
            is Bonus.ContentFeedItemBonusAwardShare -> CompletedStateAwardResources(actionIconResId = R.drawable.dosh_bonus_completed_share)
            is Bonus.ContentFeedItemBonusAwardTransact -> CompletedStateAwardResources(actionIconResId = R.drawable.dosh_bonus_completed_shop)
            is Bonus.ContentFeedItemBonusAwardReward -> CompletedStateAwardResources(
                actionIconResId = R.drawable.dosh_bonus_completed_shield,
                bgResId = R.drawable.dosh_bonus_completed_bg_reward,
                actionIconVerticalBias = 0.55f,
                rewardText = (bonus.cashBack as CashBackRepresentableDetails.CashBackFixedDetails).getDetailsDisplay()
            )
        }
    }

    /**
     * Returns null, so this holder reports no impressions of its own.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? =
        null
}

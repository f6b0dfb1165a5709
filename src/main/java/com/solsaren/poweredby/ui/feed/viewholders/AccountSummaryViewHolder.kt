/*
 * Binds the account summary card in the feed. It shows an optional subtitle, an avatar whose
 * position depends on screen width, the account name with a fallback title, and up to two reward
 * rows chosen by comparing amounts. A tap anywhere on the card forwards the item's action to the
 * listener. Avatar placement rewrites the card's constraints with a ConstraintSet cloned from the
 * live layout. Because holders are reused, each bind sets every view's visibility and text again
 * rather than relying on earlier state.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.getDp
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.logo.LogoImageLoader
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.utils.UiUtil

import dosh.cae.event.ImpressionMetadata
import dosh.core.model.Image

class AccountSummaryViewHolder(
    itemView: View
) : ImpressionTrackingViewHolder<FeedItemWrapper.AccountSummaryCard, FeedListener>(itemView) {

    private val name: TextView = itemView.findViewById(R.id.name)
    private val lifeTimeRewardLayout: LinearLayout = itemView.findViewById(R.id.lifetimeRewardLayout)
    private val profileImage: ImageView = itemView.findViewById(R.id.profileImage)
    private val description: TextView = itemView.findViewById(R.id.description)
    private val yearRewardLayout: LinearLayout = itemView.findViewById(R.id.yearRewardLayout)
    private val yearReward: TextView = itemView.findViewById(R.id.yearReward)
    private val yearRewardTitle: TextView = itemView.findViewById(R.id.yearRewardTitle)
    private val lifetimeReward: TextView = itemView.findViewById(R.id.lifetimeReward)
    private val lifetimeRewardTitle: TextView = itemView.findViewById(R.id.lifetimeRewardTitle)
    private val constraintLayout: ConstraintLayout = itemView.findViewById(R.id.layoutParent)

    override fun bind(wrapperItem: FeedItemWrapper.AccountSummaryCard, listener: FeedListener) {
        super.bind(wrapperItem, listener)

        // The view's context must be an Activity, or this cast throws.
        val screenWidth = UiUtil.getScreenWidth(itemView.context as Activity)
        itemView.setOnClickListener {
            listener.onFeedItemActionClicked(wrapperItem.item.action, null)
        }

        val item = wrapperItem.item

        // An empty but non-null subtitle still makes the description visible.
        if (item.subtitle!=null) {
            description.text = item.subtitle
            description.visible()
        } else {
            description.gone()
        }

        // A null or empty URL hides the avatar and leaves the constraints as they are, so the !!
        // below only runs on a non-empty URL.
        if (item.profileImageUrl.isNullOrEmpty()) {
            profileImage.gone()
        } else {
            // Narrow screens stack the avatar above the name
            if (screenWidth <= 480) {
                moveImageAboveName()
            } else {
                moveImageToLeftOfName()
            }
            profileImage.visible()
            LogoImageLoader.loadAvatar(
                profileImage,
                item.profileImageUrl!!,
                Image.ScalingMode.FILL,
                R.drawable.dosh_avatar_image_failure
            )
            // This clips the loaded avatar to the view's outline, so it takes the outline's shape.
            profileImage.clipToOutline = true
        }

        // Blank names such as "  " also get the fallback title.
        if (item.name.isNullOrBlank()) {
            name.text = itemView.context?.getString(R.string.dosh_fallback_account_summary_title)
        } else {
            name.text = item.name
        }

        if (item.lifeTimeReward.money.amount == 0 && item.lifeTimeReward.money.amount == 0) {
            lifeTimeRewardLayout.gone()
            yearRewardLayout.gone()
        } else if (item.lifeTimeReward.money.amount == item.currentYearReward.money.amount) {
            lifeTimeRewardLayout.visible()
            yearRewardLayout.gone()
            lifetimeRewardTitle.text = item.lifeTimeReward.title
            lifetimeReward.text = item.lifeTimeReward.money.display
            yearRewardTitle.text = item.currentYearReward.title
            yearReward.text = item.currentYearReward.money.display
        } else {
            lifeTimeRewardLayout.visible()
            yearRewardLayout.visible()
            lifetimeRewardTitle.text = item.lifeTimeReward.title
            lifetimeReward.text = item.lifeTimeReward.money.display
            yearRewardTitle.text = item.currentYearReward.title
            yearReward.text = item.currentYearReward.money.display
        }
    }

    /**
     * Constraints are cloned from the current layout, so changes from an earlier
     * moveImageToLeftOfName call carry over unless they are overwritten here. The name is anchored
     * to the avatar's start and placed below its bottom. The description's bottom anchor is
     * removed.
     */
    private fun moveImageAboveName() {
        val set = ConstraintSet()
        set.clone(constraintLayout)
        set.setMargin(profileImage.id, ConstraintSet.START, getDp(20))
        set.clear(name.id, ConstraintSet.START)
        set.connect(name.id, ConstraintSet.START, profileImage.id, ConstraintSet.START)
        set.clear(name.id, ConstraintSet.TOP)
        set.connect(name.id, ConstraintSet.TOP, profileImage.id, ConstraintSet.BOTTOM)
        set.clear(description.id, ConstraintSet.BOTTOM)
        set.applyTo(constraintLayout)
    }

    /**
     * This reverses the stacked layout. The avatar's start margin is reset to 0, and the name sits
     * 20dp to the avatar's right, top-aligned with it. The description's bottom is pinned to the
     * avatar's bottom, so the text block matches the image height.
     */
    private fun moveImageToLeftOfName() {
        val set = ConstraintSet()
        set.clone(constraintLayout)
        set.setMargin(profileImage.id, ConstraintSet.START, getDp(0))
        set.clear(name.id, ConstraintSet.START)
        set.connect(name.id, ConstraintSet.START, profileImage.id, ConstraintSet.END)
        set.setMargin(name.id, ConstraintSet.START, getDp(20))
        set.clear(name.id, ConstraintSet.TOP)
        set.connect(name.id, ConstraintSet.TOP, profileImage.id, ConstraintSet.TOP)
        set.clear(description.id, ConstraintSet.BOTTOM)
        set.connect(description.id, ConstraintSet.BOTTOM, profileImage.id, ConstraintSet.BOTTOM)
        set.applyTo(constraintLayout)
    }

    /**
     * Returning null means this card reports no impression metadata to the tracking base class.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? = null

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup) = AccountSummaryViewHolder(
            layoutInflater.inflate(
                R.layout.dosh_feed_section_account_summary,
                parent,
                false
            )
        )
    }
}

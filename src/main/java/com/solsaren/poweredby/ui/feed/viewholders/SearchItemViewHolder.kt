/*
 * Shows the feed's search bar in one of three states, picked from the bound SearchBarItem: the
 * entered search text with a clear button, a placeholder prompt, or neither. bind sets the text
 * and visibility, rounds the card's corners once the visible row has been measured, and sends taps
 * to the FeedListener. It then fades and shifts the card in or out according to animateExit.
 * getVisibleImpressions reports one impression for the search item of getLastWrapperItem(). create
 * inflates the search layout without attaching it to the parent.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.feed.search.SearchAnimatorHelper
import dosh.cae.event.ImpressionMetadata
import java.util.ArrayList

internal class SearchItemViewHolder(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.HeaderItem.SearchBarItem, FeedListener>(itemView) {
    private val searchValueTitle = itemView.findViewById<TextView>(R.id.searchValueTitle)
    private val searchValueText = itemView.findViewById<TextView>(R.id.searchValueText)
    private val searchValueClearButton = itemView.findViewById<ImageView>(R.id.searchValueClearButton)
    private val searchPlaceHolder = itemView.findViewById<TextView>(R.id.searchPlaceHolder)
    private val searchCriteriaContainer = itemView.findViewById<ConstraintLayout>(R.id.searchCriteriaContainer)
    private val searchView = itemView.findViewById<CardView>(R.id.searchView)

    override fun bind(wrapperItem: FeedItemWrapper.HeaderItem.SearchBarItem, listener: FeedListener) {
        super.bind(wrapperItem, listener)

        val searchItem = wrapperItem.headerItem.search
        when {
            // Null and empty text both fall through to the later branches, so a cleared search
            // ("") shows the placeholder when one exists.
            wrapperItem.searchText?.isNotEmpty() == true -> {
                searchValueTitle.text = searchItem.feedValueTitle
                searchCriteriaContainer.visible()
                searchValueText.text = wrapperItem.searchText
                searchValueClearButton.visible()
                searchPlaceHolder.gone()

                // The height is only known after layout, so the radius waits for the pre-draw
                // pass; half the height makes the ends fully round, e.g. a 48 px row gets a 24 px
                // radius.
                searchCriteriaContainer.doOnPreDraw {
                    searchView.radius = searchCriteriaContainer.height / 2f
                }
            }
            searchItem.feedPlaceholder != null -> {
                searchCriteriaContainer.gone()
                searchPlaceHolder.text = searchItem.feedPlaceholder
                searchPlaceHolder.visible()
                searchValueClearButton.gone()

                searchPlaceHolder.doOnPreDraw {
                    searchView.radius = searchPlaceHolder.height / 2f
                }
            }
            else -> {
                searchPlaceHolder.gone()
                searchCriteriaContainer.gone()
            }
        }

        // Listeners are set on every bind and replace those from an earlier bind, so a recycled
        // holder acts on the current item.
        itemView.setOnClickListener {
            listener.onDeepLinkAction(searchItem.urlAction)
        }

        searchValueClearButton.setOnClickListener {
            listener.onClearSearch()
        }

        // Trigger search animation
        animateSearch(wrapperItem.animateExit)
    }

    /**
     * Returns null when the safe-call chain finds no item, header or search; otherwise one
     * impression with the search id and its analytics.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        getLastWrapperItem()?.headerItem?.search?.let {
            return listOf(
                ImpressionMetadata(
                    it.id,
                    CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                    null,
                    it.analytics
                )
            )
        }

        return null
    }

    /**
     * Runs on every bind, so rebinding replays the animation; the 300 ms set on the outer set also
     * applies to the animators in the nested set.
     */
    private fun animateSearch(exit: Boolean) {
        AnimatorSet().apply {
            playTogether(
                ArrayList<Animator>().apply {
                    add(searchIconAnimator(exit))
                }
            )
            duration = 300
            start()
        }
    }

    private fun searchIconAnimator(exit: Boolean) = AnimatorSet().apply {
        // exit sets the direction of both animators: the alpha helper gets it unchanged, and the
        // translation helper gets its inverse along with a (-10).dp offset.
        val alphaAnimator = SearchAnimatorHelper.createAlphaAnimator(itemView.findViewById<CardView>(R.id.searchView), exit)
        val transY = SearchAnimatorHelper.createTranslateAnimatorX(
            itemView.findViewById<CardView>(R.id.searchView),
            (-10).dp,
            !exit
        )
        playTogether(alphaAnimator, transY)
    }

    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): SearchItemViewHolder {
            val view = layoutInflater.inflate(
                R.layout.dosh_feed_section_item_search,
                parent,
                false
            )

            return SearchItemViewHolder(view)
        }
    }
}

/*
 * Applies inline header data to the feed screen: it sets the shadow listener's scroll-effect flag
 * and the header adapter's items, offsets the feed list and the error/empty/loading layout by the
 * header's height, then styles the header background and shadow. The offset needs a measured
 * height, so it runs at once only when the header is laid out and no layout is pending; otherwise
 * it waits for the header's next layout pass.
 */
package com.solsaren.poweredby.ui.feed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.EndLessRecyclerView
import com.solsaren.poweredby.ui.common.extensions.updateMargin

internal class InlineHeaderUpdate(private val observer: InlineHeaderObserver, private val inlineHeaderData: FeedViewModel.InlineHeaderData) : (View) -> Unit {
    override fun invoke(it: View) {
        observer.fragment.inlineHeaderShadowScrollListener?.hasScrollEffect = inlineHeaderData.hasScrollEffect
        observer.fragment.inlineHeaderAdapter?.items = inlineHeaderData.items
        // isLayoutRequested being true means a pending layout pass could still change the header's
        // height, so the current height is not used then.
        observer.fragment.requireView().findViewById<RecyclerView>(R.id.inlineHeaderRecyclerView).let { headerRecyclerView ->
            if (ViewCompat.isLaidOut(headerRecyclerView) && !headerRecyclerView.isLayoutRequested) {
                observer.fragment.requireView().findViewById<EndLessRecyclerView>(R.id.endlessRecyclerView).let { feedRecyclerView ->
                    // Before changing the layout saving the actual recycler view scroll position
                    val layoutManagerState = feedRecyclerView.layoutManager?.onSaveInstanceState()
                    // Top padding is the fragment's topPadding plus the header height, for example
                    // 16 + 120 = 136 px, so the first feed item starts below the header.
                    feedRecyclerView.setPadding(
                        feedRecyclerView.paddingLeft,
                        observer.fragment.topPadding + headerRecyclerView.height,
                        feedRecyclerView.paddingRight,
                        feedRecyclerView.paddingBottom
                    )
                    // Restoring the state saved above keeps the scroll position from moving when
                    // the padding changes.
                    feedRecyclerView.layoutManager?.onRestoreInstanceState(layoutManagerState)
                    // Also the loading / empty / error screen should align with the inline header
                    observer.fragment.requireView().findViewById<ConstraintLayout>(R.id.errorEmptyLoadingLayout).updateMargin(top = headerRecyclerView.height)
                }
            } else {
                // This listener runs on the header's next layout and repeats the padding and
                // margin work using the laid-out view's height.
                headerRecyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // Removing itself first makes the listener one-shot, so later layouts of
                        // the header do not reapply the offset through it.
                        view.removeOnLayoutChangeListener(this)

                        observer.fragment.requireView().findViewById<EndLessRecyclerView>(R.id.endlessRecyclerView).let { feedRecyclerView ->
                            // Before changing the layout saving the actual recycler view scroll position
                            val layoutManagerState = feedRecyclerView.layoutManager?.onSaveInstanceState()
                            feedRecyclerView.setPadding(
                                feedRecyclerView.paddingLeft,
                                observer.fragment.topPadding + view.height,
                                feedRecyclerView.paddingRight,
                                feedRecyclerView.paddingBottom
                            )
                            feedRecyclerView.layoutManager?.onRestoreInstanceState(layoutManagerState)
                            // Also the loading / empty / error screen should align with the inline header
                            observer.fragment.requireView().findViewById<ConstraintLayout>(R.id.errorEmptyLoadingLayout).updateMargin(top = view.height)
                        }
                    }
                })
            }
        }
        // Background and shadow styling run whether or not the offset was deferred.
        observer.fragment.requireView().findViewById<RecyclerView>(R.id.inlineHeaderRecyclerView).setBackgroundColor(
            ContextCompat.getColor(
                observer.fragment.requireView().findViewById<RecyclerView>(R.id.inlineHeaderRecyclerView).context,
                inlineHeaderData.backgroundColorRes
            )
        )
        // shadowHeight is taken as a pixel value, since layout params heights are in pixels.
        observer.fragment.requireView().findViewById<View>(R.id.inlineHeaderShadow).layoutParams.height = inlineHeaderData.shadowHeight
        observer.fragment.requireView().findViewById<View>(R.id.inlineHeaderShadow).setBackgroundResource(inlineHeaderData.shadowBackgroundRes)
    }
}

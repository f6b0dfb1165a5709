/*
 * Fades a header shadow view in once the RecyclerView is scrolled away from its top, and out again
 * when it returns there. Setting hasScrollEffect registers or unregisters this listener on the
 * list. shadowShowing remembers the last state so each fade runs once per change. onViewDestroyed
 * drops both view references.
 */
package com.solsaren.poweredby.ui.feed.inline

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.ui.common.extensions.fadeIn
import com.solsaren.poweredby.ui.common.extensions.fadeOut

/**
 *  A [RecyclerView.OnScrollListener] that handles scrolling behavior for the header scroll effect
 *  of in-line feeds.
 */
class InlineHeaderShadowScrollListener(private var inlineHeaderShadow: View?, private var recyclerView: RecyclerView?) :
    RecyclerView.OnScrollListener() {
    private var shadowShowing = false

    /**
     * Turning the effect off does not hide a shadow that is already showing; fadeOut is public for
     * that.
     */
    var hasScrollEffect = false
        set(value) {
            field = value

            if (value) {
                recyclerView?.addOnScrollListener(this)
            } else {
                recyclerView?.removeOnScrollListener(this)
            }
        }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (!hasScrollEffect) {
            return
        }

        // check if is showing inline header scrolled
        val scrollOffset = recyclerView.computeVerticalScrollOffset()
        if (isOnTop(scrollOffset)) {
            fadeOut()
        } else {
            fadeIn()
        }
    }

    fun fadeOut() {
        // hide shadow
        if (shadowShowing) {
            shadowShowing = false
            // INVISIBLE keeps the shadow's layout space, so hiding it does not shift neighbouring
            // views.
            inlineHeaderShadow?.fadeOut(endVisibility = View.INVISIBLE)
        }
    }

    private fun fadeIn() {
        // show shadow
        if (!shadowShowing) {
            shadowShowing = true
            inlineHeaderShadow?.fadeIn()
        }
    }

    fun onViewDestroyed() {
        inlineHeaderShadow = null
        recyclerView?.removeOnScrollListener(this)
        recyclerView = null
    }

    private fun isOnTop(scrollY: Int): Boolean {
        return scrollY == 0
    }
}

/*
 * Compound view that inflates the share-button layout into itself and exposes setters for the
 * click handler, label text, label colour and the visibility of two groups of views. Every member
 * looks up its child views by id on each call instead of caching them, so each of those ids must
 * exist in the inflated layout.
 */
package com.solsaren.poweredby.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible

class ShareButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Inflation must run here, before any member is used, because every lookup below searches
        // the views added by this call.
        inflate(context, R.layout.dosh_share_button, this)
    }

    fun setOnShareButtonClickListener(onClick: () -> Unit) {
        // Only the frame gets the listener, and a second call replaces the earlier listener
        // instead of adding another.
        findViewById<FrameLayout>(R.id.shareButtonFrame).setOnClickListener { onClick() }
    }

    fun updateShareButtonText(shareText: String) {
        val shareButtonTextView = findViewById<TextView>(R.id.shareButtonText)
        shareButtonTextView.text = shareText
    }

    fun updateShareButtonTextColor(@ColorRes colorRes: Int) {
        // The argument is a colour resource id resolved through the view's context, not a packed
        // ARGB value.
        val shareButtonTextColor = ContextCompat.getColor(context, colorRes)
        findViewById<TextView>(R.id.shareButtonText).setTextColor(shareButtonTextColor)
    }

    fun hideShareIcon() {
        // Only the icon is switched off, and setting isShareButtonVisible to true later shows it
        // again.
        findViewById<ImageView>(R.id.shareButtonIcon).gone()
    }

    /**
     * A property initializer does not run the custom setter, so the views keep the layout's own
     * visibility until the first assignment.
     */
    var isShareButtonVisible = true
        set(isVisible) {
            field = isVisible
            if (isVisible) {
                findViewById<FrameLayout>(R.id.shareButtonFrame).visible()
                findViewById<TextView>(R.id.shareButtonText).visible()
                findViewById<ImageView>(R.id.shareButtonIcon).visible()
            } else {
                findViewById<FrameLayout>(R.id.shareButtonFrame).gone()
                findViewById<TextView>(R.id.shareButtonText).gone()
                findViewById<ImageView>(R.id.shareButtonIcon).gone()
            }
        }

    var isShareDescriptionVisible = false
        set(isVisible) {
            field = isVisible
            if (isVisible) {
                findViewById<View>(R.id.shareBottomDivider).visible()
                findViewById<TextView>(R.id.shareTitle).visible()
                findViewById<TextView>(R.id.shareDescription).visible()
            } else {
                findViewById<View>(R.id.shareBottomDivider).gone()
                findViewById<TextView>(R.id.shareTitle).gone()
                findViewById<TextView>(R.id.shareDescription).gone()
            }
        }
}

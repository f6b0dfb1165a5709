/*
 * Turns the pager's sideways slide into a fade with a downward drift, so each page stays in place
 * and sinks while it fades.
 */
package com.solsaren.poweredby.ui.onboarding.education

import android.view.View
import androidx.viewpager.widget.ViewPager

class ContentTransformer : ViewPager.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        val width = view.width
        val height = view.height

        // Cancels the pager's own horizontal offset.
        view.translationX = -position * width
        if (position <= 0f) {
            // Pages fade over 0.6 of a page to the left and 0.8 to the right: position -0.3 and
            // position 0.4 both give alpha 0.5.
            view.alpha =
                if (position < -LEFT_WEIGHT) 0f else (LEFT_WEIGHT + position) / LEFT_WEIGHT
            view.translationY = -position * height * VERTICAL_WEIGHT
        } else {
            view.alpha =
                if (position > RIGHT_WEIGHT) 0f else (RIGHT_WEIGHT - position) / RIGHT_WEIGHT
            view.translationY = position * height * VERTICAL_WEIGHT
        }
    }

    companion object {
        private const val LEFT_WEIGHT = 0.6f
        private const val RIGHT_WEIGHT = 0.8f
        private const val VERTICAL_WEIGHT = 0.3f
    }
}

/*
 * Runs one AnimatorSet of seven animators, all over 600 ms, on views the caller owns, and keeps no
 * state between calls. The offer views are made visible at alpha 0 first so they can fade in, and
 * once the set ends the slider, watermark and ripple are hidden and reset before the caller's
 * completion callback runs.
 */
package com.solsaren.poweredby.ui.common.sliders

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.solsaren.poweredby.ui.common.extensions.invisible
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.utils.AbstractAnimatorListener

/**
 * The reveal of a slide-to-reveal card once its slider completes: a ripple spreads from the
 * watermark while the slider and watermark fade out and the offer fades in.
 */
object SliderAnimatorHelper {
    private const val DURATION = 600L
    private const val RIPPLE_SCALE = 6f

    fun slideToRevealAnimation(
        imgRipple: View,
        offerCard: View,
        imgView: View,
        imgDoshWatermark: View,
        sliderView: View,
        onAnimationComplete: () -> Unit
    ) {
        // Alpha is zeroed before visible() so the offer views never appear at full opacity before
        // the fade starts.
        offerCard.alpha = 0f
        imgView.alpha = 0f
        offerCard.visible()
        imgView.visible()
        imgRipple.visible()
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(imgRipple, View.SCALE_X, 0f, RIPPLE_SCALE),
                ObjectAnimator.ofFloat(imgRipple, View.SCALE_Y, 0f, RIPPLE_SCALE),
                ObjectAnimator.ofFloat(imgRipple, View.ALPHA, 1f, 0f),
                ObjectAnimator.ofFloat(sliderView, View.ALPHA, 1f, 0f),
                ObjectAnimator.ofFloat(imgDoshWatermark, View.ALPHA, 1f, 0f),
                ObjectAnimator.ofFloat(offerCard, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(imgView, View.ALPHA, 0f, 1f)
            )
            duration = DURATION
            addListener(object : AbstractAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    // The faded views are hidden and restored to full alpha for a later rebind.
                    listOf(sliderView, imgDoshWatermark, imgRipple).forEach { it.invisible(); it.alpha = 1f }
                    // Called only after the reset, so the callback sees the final view state; a
                    // cancelled set also ends up in onAnimationEnd.
                    onAnimationComplete()
                }
            })
            start()
        }
    }
}

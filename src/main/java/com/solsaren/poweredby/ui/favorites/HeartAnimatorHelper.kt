/*
 * Builds a heart pulse by playing two scale animators from SearchAnimatorHelper together under one
 * spring interpolator.
 */
package com.solsaren.poweredby.ui.favorites

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import com.solsaren.poweredby.ui.feed.search.SearchAnimatorHelper
import com.solsaren.poweredby.ui.utils.SpringInterpolator

/**
 * Animator for the heart icon.
 */
internal object HeartAnimatorHelper {

    /**
     * Returns an [AnimatorSet] that depicts a heart pulse animation.
     */
    fun getHeartAnimatorSet(view: View): AnimatorSet {
        // The cast to ValueAnimator fails at runtime if the helper returns some other Animator
        // type.
        val growAnimator: ValueAnimator = SearchAnimatorHelper.createScaleAnimator(view, false) as ValueAnimator
        val shrinkAnimator = SearchAnimatorHelper.createScaleAnimator(view, true)
        val interpolator = SpringInterpolator(0.5f)

        return AnimatorSet().apply {
            // The set's duration and interpolator are applied to both child animators, replacing
            // their own values, and both start at once.
            duration = 1300L
            playTogether(growAnimator, shrinkAnimator)
            setInterpolator(interpolator)
        }
    }
}

package com.solsaren.poweredby.ui.utils

import android.animation.Animator

/**
 * Animator listener with empty bodies, so subclasses override only the callbacks they need.
 */
open class AbstractAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationStart(animation: Animator?, isReverse: Boolean) {
        // The platform calls this form; like the interface's default it hands on to the one-argument form.
        animation?.let { onAnimationStart(it) }
    }

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        onAnimationEnd(animation)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}

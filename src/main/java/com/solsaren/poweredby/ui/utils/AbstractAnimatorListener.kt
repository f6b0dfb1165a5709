package com.solsaren.poweredby.ui.utils

import android.animation.Animator

/**
 * Animator listener with empty bodies, so subclasses override only the callbacks they need.
 */
open class AbstractAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationStart(animation: Animator?, isReverse: Boolean) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}

/*
 * Open no-op base for Animator.AnimatorListener, so subclasses override only the callbacks they
 * use.
 */
package com.solsaren.poweredby.ui.utils

import android.animation.Animator

/**
 * Animator listener with empty bodies, so subclasses override only the callbacks they need. As in
 * the platform's defaults, the isReverse variants pass on to the plain ones.
 */
open class AbstractAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationStart(animation: Animator?, isReverse: Boolean) {
        // A null animation is dropped here rather than passed to the non-null start overload.
        animation?.let { onAnimationStart(it) }
    }

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        // Because of this forwarding, a subclass that overrides only the plain onAnimationEnd also
        // hears reversed runs.
        onAnimationEnd(animation)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}

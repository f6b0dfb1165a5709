/*
 * Lets subclasses react only to animations that finish naturally. Animator.cancel() fires
 * onAnimationCancel and then onAnimationEnd, so a flag set on cancel blocks the end hooks, and
 * each start clears it so a reused animator behaves the same on every run. Subclasses override the
 * onAnimator* hooks because the end callbacks are final.
 */
package com.solsaren.poweredby.ui.utils

import android.animation.Animator

abstract class CancellableAnimatorListener : AbstractAnimatorListener() {

    private var cancelled = false

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        // Clearing here keeps a cancel from an earlier run from hiding the end of this run.
        cancelled = false

        onAnimatorStart(animation)
    }

    override fun onAnimationStart(animation: Animator?, isReverse: Boolean) {
        super.onAnimationStart(animation, isReverse)
        cancelled = false

        // This overload takes a nullable animator, and the hook is skipped when it is null.
        animation?.let {
            onAnimatorStart(it, isReverse)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        cancelled = true

        onAnimatorCanceled(animation)
    }

    final override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)

        // After a cancel, end still arrives from the framework but is not passed to subclasses.
        if (!cancelled) {
            onAnimatorEnd(animation)
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    final override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        super.onAnimationEnd(animation, isReverse)

        if (!cancelled) {
            onAnimatorEnd(animation, isReverse)
        }
    }

    protected open fun onAnimatorStart(animator: Animator) {}
    protected open fun onAnimatorStart(animator: Animator, isReverse: Boolean) {}

    protected open fun onAnimatorCanceled(animator: Animator) {}

    protected open fun onAnimatorEnd(animator: Animator) {}
    protected open fun onAnimatorEnd(animator: Animator, isReverse: Boolean) {}

}

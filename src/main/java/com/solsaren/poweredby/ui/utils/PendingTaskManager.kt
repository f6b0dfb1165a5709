/*
 * Collects animators and pre-draw listeners so they can be stopped together: each is wrapped in a
 * CancelableTask, and cancelPendingTasks cancels every one in insertion order, then empties the
 * list, so a second call does nothing until new tasks are added.
 */
package com.solsaren.poweredby.ui.utils

import android.animation.Animator
import android.view.View
import android.view.ViewTreeObserver

class PendingTaskManager {

    private val pendingTasks: MutableList<CancelableTask> = mutableListOf()

    fun addPendingAnimator(animator: Animator) {
        pendingTasks.add(CancelableAnimatorTask(animator))
    }

    fun addPendingPreDrawListener(
        view: View,
        listener: ViewTreeObserver.OnPreDrawListener
    ) {
        pendingTasks.add(
            CancelableOnPreDrawListenerTask(
                view,
                listener
            )
        )
    }

    fun cancelPendingTasks() {
        for (cancelableTask in pendingTasks) {
            cancelableTask.cancel()
        }
        pendingTasks.clear()
    }

    private interface CancelableTask {
        fun cancel()
    }

    private class CancelableAnimatorTask(private val animator: Animator) : CancelableTask {
        override fun cancel() {
            animator.cancel()
        }
    }

    private class CancelableOnPreDrawListenerTask(
        private val view: View,
        private val listener: ViewTreeObserver.OnPreDrawListener
    ) : CancelableTask {
        override fun cancel() {
            // Removal goes through the view's current ViewTreeObserver, which must be the one the
            // listener was added to.
            view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }
}

/*
 * Shows toasts one at a time from a FIFO queue whose head is the toast on screen. Displaying a
 * toast binds the view, waits for a pre-draw pass, slides it in, then schedules a slide-out
 * delayed by the toast's duration. When the view reports the slide-out finished, the head is
 * removed and the next entry is shown. Queue access is guarded by lock, and animators and pre-draw
 * listeners are registered with pendingTaskManager so clear can cancel them.
 */
package com.solsaren.poweredby.ui.toast

import android.animation.Animator
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.cardview.widget.CardView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.DraggableScrollView
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.utils.AbstractAnimatorListener
import com.solsaren.poweredby.ui.utils.PendingTaskManager
import dosh.core.model.toast.ToastInfo
import java.util.LinkedList

internal class ToastManager internal constructor(private val toastView: ToastView) : DraggableScrollView.SlideListener {

    private val lock = Any()
    private val entriesQueue = LinkedList<ToastInfo>()
    private val pendingTaskManager = PendingTaskManager()
    private lateinit var currentToastInfo: ToastInfo
    private var currentSlideInAnimator: Animator? = null
    private var currentSlideOutAnimator: Animator? = null

    /**
     * Applied to rootCard only when its layout params carry margins; otherwise the value is stored
     * but changes nothing on screen.
     */
    var topMargin: Int = 0
        set(value) {
            field = value
            toastView.findViewById<CardView>(R.id.rootCard).let {
                if (it.layoutParams is ViewGroup.MarginLayoutParams) {
                    (it.layoutParams as ViewGroup.MarginLayoutParams).topMargin = topMargin
                }
            }
        }

    /**
     * Keeps the view hidden until the first toast is bound.
     */
    init {
        toastView.gone()
    }

    fun showToast(toastInfo: ToastInfo) {
        synchronized(lock) {
            // Checked before adding. For example, showToast(A) on an empty queue shows A and
            // leaves [A]; showToast(B) then only yields [A, B], and B is shown after A slides out.
            if (entriesQueue.isEmpty()) {
                prepareToShowToast(toastInfo)
            }
            entriesQueue.addLast(toastInfo)
        }
    }

    fun clear() {
        synchronized(lock) {
            // After clear the queue is empty, so the next showToast starts displaying at once.
            pendingTaskManager.cancelPendingTasks()
            entriesQueue.clear()
        }
    }

    /**
     * This is reachable only after prepareToShowToast has set slideListener, and that method
     * assigns currentToastInfo first, so the lateinit field is initialized here.
     */
    override fun onSlideOutFinished() {
        toastView.slideListener = null
        currentSlideInAnimator?.cancel()
        currentSlideOutAnimator?.cancel()
        synchronized(lock) {
            entriesQueue.removeFirstOccurrence(currentToastInfo)
            entriesQueue.firstOrNull()?.let {
                prepareToShowToast(it)
            }
        }
    }

    override fun onSlideInFinished() {}

    private fun prepareToShowToast(toastInfo: ToastInfo) {
        currentToastInfo = toastInfo

        toastView.slideListener = this
        toastView.bind(toastInfo)

        toastView.apply {
            val vto = viewTreeObserver
            val listener = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Removing itself makes the listener run once per toast. The slide-in waits
                    // for this pass so the freshly bound content is laid out first.
                    viewTreeObserver.removeOnPreDrawListener(this)
                    // measured size is read but not used
                    width
                    height
                    animateShowToast()
                    return true
                }
            }
            vto.addOnPreDrawListener(listener)
            pendingTaskManager.addPendingPreDrawListener(toastView, listener)
        }
    }

    internal fun animateShowToast() {
        val slideInAnimation = toastView.slideInAnimator()
        slideInAnimation.addListener(object : AbstractAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                hideToast()
            }
        })
        pendingTaskManager.addPendingAnimator(slideInAnimation)
        currentSlideInAnimator = slideInAnimation
        slideInAnimation.start()
    }

    private fun hideToast() {
        val slideOutAnimation = toastView.slideOutAnimator()
        pendingTaskManager.addPendingAnimator(slideOutAnimation)
        currentSlideOutAnimator = slideOutAnimation
        // startDelay is in milliseconds, so the toast stays on screen for duration ms after its
        // slide-in ends.
        slideOutAnimation.startDelay = currentToastInfo.duration
        slideOutAnimation.start()
    }
}

/*
 * Animates the offers search screen away as a Visibility transition limited to MODE_OUT, so
 * onDisappear runs only for disappearing views. It builds the same three animators as the enter
 * transition from the start view, with the helper flags flipped and shorter fades. It plays them
 * together and hides the keyboard as soon as they start.
 */
package com.solsaren.poweredby.ui.feed.search

import android.animation.Animator
import android.animation.AnimatorSet
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.transition.TransitionValues
import androidx.transition.Visibility
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.getDp
import com.solsaren.poweredby.ui.utils.AbstractAnimatorListener
import com.solsaren.poweredby.ui.utils.UiUtil

internal class OffersSearchReturnTransition : Visibility() {

    init {
        mode = MODE_OUT
    }

    override fun onDisappear(sceneRoot: ViewGroup?, view: View?, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        var animator: AnimatorSet? = null
        // The start view is used because the view is leaving. With no start view, null is returned
        // and nothing animates.
        startValues?.view?.let {
            val animators = listOf(
                cancelTextAnimator(it),
                searchFieldAnimator(it),
                locationFieldAnimator(it)
            ).filterNotNull()

            animator = AnimatorSet().apply {
                playTogether(animators)

                addListener(object : AbstractAnimatorListener() {
                    override fun onAnimationStart(animation: Animator) {
                        // hide keyboard
                        (it.context as? Activity)?.let {
                            UiUtil.hideKeyboard(it)
                        }
                    }
                })
            }
        }

        return animator
    }

    /**
     * animator for cancel text.
     * animates its alpha and moves it horizontally
     */
    private fun cancelTextAnimator(view: View): Animator {
        var animator: AnimatorSet = AnimatorSet()

        val cancelTextView = view.findViewById<TextView>(R.id.cancelButton)

        cancelTextView?.let {
            val alpha = SearchAnimatorHelper.createAlphaAnimator(it, true)
            // The fade finishes at 170 ms, well before the 300 ms slide ends.
            alpha.duration = 170

            val translateX = SearchAnimatorHelper.createTranslateAnimatorX(it, (-20).getDp(), false)
            translateX.duration = 300

            // Durations are set on each child rather than on the set, so each keeps its own
            // timing; the longest, 300 ms, ends the set.
            animator.playTogether(alpha, translateX)
        }

        return animator
    }

    /**
     * search field animator. animates the color of the hint of the search text field.
     */
    private fun searchFieldAnimator(view: View): Animator? {
        return view.findViewById<EditText>(R.id.searchTermFieldEditText)?.let {
            val colorAnimator = SearchAnimatorHelper.createHintColorAnimator(it, true, R.color.dosh_core_light_gray)
            // The 110 ms duration matches the location field's fade, so the hint change and that
            // fade finish together.
            colorAnimator.duration = 110
            colorAnimator
        }
    }

    /**
     * location field animator. animates its alpha and moves it relative to the position of the
     * search field
     */
    private fun locationFieldAnimator(view: View): Animator {
        var animator: AnimatorSet = AnimatorSet()

        view.findViewById<LinearLayout>(R.id.searchLocationField)?.let {
            val alpha = SearchAnimatorHelper.createAlphaAnimator(it, true)
            alpha.duration = 110
            val searchTermField = view.findViewById<LinearLayout>(R.id.searchTermField)
            // This uses the same offset as the enter transition: the distance between the two
            // fields' tops.
            val translateY = SearchAnimatorHelper.createTranslateAnimatorY(it, searchTermField.top - it.top, false)
            translateY.duration = 300

            animator.playTogether(alpha, translateY)
        }

        return animator
    }
}

/*
 * Animates the offers search screen into place. The captured start and end values are 0 and 1
 * under one key, so the start and end always differ and createAnimator is asked for an animator.
 * createAnimator builds three animators from the end view and plays them together: the cancel
 * button slides and fades, the search hint colour shifts, and the location field moves by the gap
 * between the two fields and fades. When the set ends, the keyboard is shown on the search field
 * or the location field.
 */
package com.solsaren.poweredby.ui.feed.search

import android.animation.Animator
import android.animation.AnimatorSet
import android.transition.Transition
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.getDp
import com.solsaren.poweredby.ui.utils.AbstractAnimatorListener
import com.solsaren.poweredby.ui.utils.SpringInterpolator
import com.solsaren.poweredby.ui.utils.UiUtil

internal class OffersSearchEnterTransition : Transition() {

    override fun captureStartValues(transitionValues: TransitionValues?) {
        transitionValues?.values?.put("OffersSearchEnterTransition", 0F)
    }

    override fun captureEndValues(transitionValues: TransitionValues?) {
        transitionValues?.values?.put("OffersSearchEnterTransition", 1F)
    }

    override fun createAnimator(sceneRoot: ViewGroup?, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        // Null is returned when there is no end view, so no animation runs for that change.
        var animator: AnimatorSet? = null
        endValues?.view?.let {
            val animators = listOf(
                cancelTextAnimator(it),
                searchFieldAnimator(it),
                locationFieldAnimator(it)
            ).filterNotNull()

            animator = AnimatorSet().apply {
                playTogether(animators)
                addListener(object : AbstractAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        // show keyboard
                        handleAnimationEnd(it)
                    }
                })
            }
        }
        return animator
    }

    /**
     * animator for cancel text.
     * moves it horizontally and animates its alpha
     */
    private fun cancelTextAnimator(view: View): Animator {
        var animator: AnimatorSet = AnimatorSet()

        val cancelTextView = view.findViewById<TextView>(R.id.cancelButton)

        cancelTextView?.let {
            val alpha = SearchAnimatorHelper.createAlphaAnimator(it, false)

            val translateX = SearchAnimatorHelper.createTranslateAnimatorX(it, (-20).getDp(), true)

            animator.playTogether(alpha, translateX)
            // The duration is set on the set, so both child animators run for 300 ms. If
            // cancelButton is missing, the set stays empty.
            animator.duration = 300
        }

        return animator
    }

    /**
     * search field animator. animates the color of the hint.
     */
    private fun searchFieldAnimator(view: View): Animator? {
        var animator: Animator? = null
        view.findViewById<EditText>(R.id.searchTermFieldEditText)?.let {
            val colorAnimator = SearchAnimatorHelper.createHintColorAnimator(it, false, R.color.dosh_core_light_gray)
            // The hint colour starts 130 ms in and runs 320 ms, ending at 450 ms. That is later
            // than the cancel button (0–300 ms) and the location field (80–380 ms), so it decides
            // when onAnimationEnd fires.
            colorAnimator.startDelay = 130
            colorAnimator.duration = 320
            animator = colorAnimator
        }

        return animator
    }

    /**
     * location field animator. moves it relative to the position of the search field and
     * animates its alpha
     */
    private fun locationFieldAnimator(view: View): Animator {
        var animator: AnimatorSet = AnimatorSet()
        view.findViewById<LinearLayout>(R.id.searchLocationField)?.let {
            val alpha = SearchAnimatorHelper.createAlphaAnimator(it, false)

            val searchTermField = view.findViewById<LinearLayout>(R.id.searchTermField)
            // The distance is the search field's top minus the location field's top. For example,
            // 0 − 56 = −56 px when the location field sits 56 px lower.
            val translateY = SearchAnimatorHelper.createTranslateAnimatorY(it, searchTermField.top - it.top, true)

            animator.playTogether(alpha, translateY)
            animator.startDelay = 80
            animator.duration = 300
            // The delay and duration on the set apply to both children, placing them between 80
            // and 380 ms with the same spring interpolation.
            animator.interpolator = SpringInterpolator(0.8F)
        }

        return animator
    }

    /**
     * When animation is finished, focus on the search field and display the keyboard
     */
    private fun handleAnimationEnd(view: View?) {

        val editTextView =
            if (view?.findViewById<EditText>(R.id.searchTermFieldEditText)?.text?.isEmpty() == true) {
                view.findViewById<EditText>(R.id.searchTermFieldEditText)
            } else {
                view?.findViewById<EditText>(R.id.searchLocationFieldEditText)
            }

        editTextView?.let {
            UiUtil.showKeyboard(it)
        }
    }
}

/*
 * Builds animators for the search screen's transitions: fade, horizontal or vertical slide,
 * hint-color fade and uniform scale. Each function first snaps the target to the animation's start
 * value, so nothing flashes at its end state before the animation runs. It then returns an
 * animator that has not been started, which the caller must start or combine with others.
 */
package com.solsaren.poweredby.ui.feed.search

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object SearchAnimatorHelper {

    /**
     * toTransparent true fades from 1 to 0, and false fades from 0 to 1.
     */
    fun createAlphaAnimator(view: View, toTransparent: Boolean): Animator {
        val alphaStartValue = if (toTransparent) 1f else 0f
        val alphaEndValue = if (toTransparent) 0f else 1f
        view.alpha = alphaStartValue
        return ObjectAnimator.ofFloat(view, View.ALPHA, alphaStartValue, alphaEndValue)
    }

    /**
     * translation is an offset in pixels from the view's laid-out position. For example, 200 with
     * toOriginalPosition true slides from 200f back to 0f, while false slides from 0f out to 200f.
     */
    fun createTranslateAnimatorX(view: View, translation: Int, toOriginalPosition: Boolean): Animator {
        val translationStartValue = if (toOriginalPosition) translation.toFloat() else 0f
        val translationEndValue = if (toOriginalPosition) 0f else translation.toFloat()
        view.translationX = translationStartValue
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_X, translationStartValue, translationEndValue)
    }

    /**
     * Same start and end rules as the X variant, applied to translationY.
     */
    fun createTranslateAnimatorY(view: View, translation: Int, toOriginalPosition: Boolean): Animator {
        val translationStartValue = if (toOriginalPosition) translation.toFloat() else 0f
        val translationEndValue = if (toOriginalPosition) 0f else translation.toFloat()
        view.translationY = translationStartValue
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, translationStartValue, translationEndValue)
    }

    /**
     * hintColor is a color resource id, resolved through the view's context. ofArgb interpolates
     * every channel, alpha included, so fading to TRANSPARENT also fades the color out. There is
     * no property for the hint color, so the listener sets it on every frame.
     */
    fun createHintColorAnimator(textView: TextView, toTransparent: Boolean, @ColorRes hintColor: Int): Animator {
        val startColor: Int = if (toTransparent) ContextCompat.getColor(textView.context, hintColor) else Color.TRANSPARENT
        val endColor: Int = if (toTransparent) Color.TRANSPARENT else ContextCompat.getColor(textView.context, hintColor)
        textView.setHintTextColor(startColor)
        val valueAnimator = ValueAnimator.ofArgb(startColor, endColor)
        valueAnimator.addUpdateListener {
            textView.setHintTextColor(it.animatedValue as Int)
        }
        return valueAnimator
    }

    /**
     * A single float animator drives both axes, so scaleX and scaleY stay equal throughout.
     * toOriginalScale true grows the view from 0 to 1.
     */
    fun createScaleAnimator(view: View, toOriginalScale: Boolean): Animator {
        val scaleStartValue = if (toOriginalScale) 0f else 1f
        val scaleEndValue = if (toOriginalScale) 1f else 0f
        view.scaleX = scaleStartValue
        view.scaleY = scaleStartValue
        val scaleAnimator = ValueAnimator.ofFloat(scaleStartValue, scaleEndValue)
        scaleAnimator.addUpdateListener {
            view.scaleX = it.animatedValue as Float
            view.scaleY = it.animatedValue as Float
        }
        return scaleAnimator
    }

}

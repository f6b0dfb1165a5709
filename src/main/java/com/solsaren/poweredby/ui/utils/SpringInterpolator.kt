/*
 * Springy easing: a sine decaying as 2^(−10t), offset so t 0 gives 0, overshooting before settling
 * near 1.
 */
package com.solsaren.poweredby.ui.utils

import android.view.animation.Interpolator
import kotlin.math.pow
import kotlin.math.sin

class SpringInterpolator(val factor: Float = .3f) : Interpolator {
    override fun getInterpolation(input: Float): Float {
        return (2.0.pow(-10.0 * input) * sin(((input - factor / 4) * (2 * Math.PI) / factor)) + 1).toFloat()
    }
}

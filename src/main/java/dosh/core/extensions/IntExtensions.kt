/*
 * Int helpers for padding, string resources and color alpha.
 */
package dosh.core.extensions

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.graphics.ColorUtils
import dosh.core.utils.ContextUtils
import kotlin.math.roundToInt

internal fun Int.asTwoDigits(): String = if (this < 10) "0$this" else "$this"

fun @receiver:StringRes Int.asResString(context: Context? = ContextUtils.context): String {
    // Empty string when no context is available.
    return context?.getString(this) ?: ""
}

/**
 * Alpha 0–1 maps to 0–255, e.g. 0.5 gives 128.
 */
fun @receiver:ColorInt Int.colorWithAlpha(alpha: Float) = ColorUtils.setAlphaComponent(this, (alpha * 255).roundToInt())

/*
 * Resolves a color resource against a Context, applies the stored alpha through colorWithAlpha,
 * and reports whether the resulting color's luminance is above 0.6; the class is also Parcelable.
 */
package dosh.core.model

import android.content.Context
import android.os.Parcelable

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import dosh.core.extensions.colorWithAlpha

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DynamicThemeColor(
    @ColorRes private val themeColorRes: Int,
    private val alpha: Float
) : DynamicColor(), Parcelable {

    override fun color(context: Context): Int {
        return ContextCompat.getColor(context, themeColorRes).colorWithAlpha(alpha)
    }

    override fun darkText(context: Context): Boolean {
        // Luminance runs from 0 to 1, so pure white (1.0) gives true and pure black (0.0) gives
        // false.
        return ColorUtils.calculateLuminance(this.color(context)) > 0.6f
    }
}

/*
 * Parses the hex string, adding a leading # when it is missing, then passes the result through
 * colorWithAlpha; a malformed hex makes parseColor throw.
 */
package dosh.core.model

import android.content.Context
import android.graphics.Color
import android.os.Parcelable
import androidx.core.graphics.ColorUtils
import dosh.core.extensions.colorWithAlpha
import kotlinx.parcelize.Parcelize

@Parcelize
data class DynamicHexColor(
    private val hex: String,
    private val alpha: Float
) : DynamicColor(), Parcelable {

    override fun color(context: Context): Int {
        return Color.parseColor(if (hex.startsWith("#")) hex else "#$hex").colorWithAlpha(alpha)
    }

    override fun darkText(context: Context): Boolean {
        // For example, white has luminance 1, which is above 0.6, so it takes dark text.
        return ColorUtils.calculateLuminance(this.color(context)) > 0.6f
    }
}

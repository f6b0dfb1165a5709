/*
 * Decides whether the host app overrides the library theme: each listed color resource is resolved
 * against its default counterpart and each listed font is loaded, both through the injected
 * resolvers. runThemeCheck bumps the two instance counters and turns them into one THEME Check.
 */
package com.solsaren.poweredby.checklist

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.Check
import com.solsaren.poweredby.ui.CheckStatus
import com.solsaren.poweredby.ui.CheckType
import dosh.core.log.DoshLogger

internal open class ThemeChecker(
    context: Context,
    private val colorResolver: ColorResolver = ColorResolver(context),
    private val fontResolver: FontResolver = FontResolver(context)
) {

    /**
     * Never reset, so repeated runThemeCheck calls on one instance add to the earlier totals.
     */
    private var customColors: Int = 0
    private var customFonts: Int = 0

    fun runThemeCheck(): Check {
        for (color in themeColors.iterator()) {
            val hostColor = colorResolver.findColorFor(color.resIds.first)
            val defaultColor = colorResolver.findColorFor(color.resIds.second)

            // Counted when the host resource resolves to a different color int than its default,
            // e.g. 0xFF112233 against 0xFF000000 adds one.
            val isThemeResourceColor = hostColor != defaultColor
            if (isThemeResourceColor) {
                customColors++
            }
        }

        for (font in themeFonts.iterator()) {
            try {
                val hostFont = fontResolver.findFontFor(font.second)
                // Any font that loads as a non-null Typeface counts; getFont throws
                // Resources.NotFoundException for an id with no resource.
                val isThemeResourceFont = hostFont != null
                if (isThemeResourceFont) {
                    customFonts++
                }
            } catch (e: Resources.NotFoundException) {
                val name = fontResolver.findFontNameFor(font.second)
                DoshLogger.e("Font resource not found for: $name")
            }
        }

        // Both results are Success and only the text differs: it reads default just when neither
        // counter moved, so one changed color gives custom.
        return if (customColors == 0 && customFonts == 0) Check(
            "Using default theme (Tap for details)",
            CheckStatus.Success,
            CheckType.THEME
        )
        else Check(
            "Using custom theme (Tap for details)",
            CheckStatus.Success,
            CheckType.THEME
        )
    }

    /**
     * In each pair the first id is the host-overridable color and the second is its default.
     */
    private val themeColors = setOf(
        ColorInfo(
            "Header color",
            Pair(R.color.dosh_core_header, R.color.dosh_core_header_default)
        ),
        ColorInfo(
            "Primary color",
            Pair(R.color.dosh_core_primary, R.color.dosh_core_primary_default)
        ),
        ColorInfo(
            "Interactive color",
            Pair(R.color.dosh_core_interactive, R.color.dosh_core_interactive_default)
        ),
        ColorInfo(
            "Light gray color",
            Pair(R.color.dosh_core_light_gray, R.color.dosh_core_light_gray_default)
        ),
        ColorInfo(
            "Medium gray color",
            Pair(R.color.dosh_core_medium_gray, R.color.dosh_core_medium_gray_default)
        ),
        ColorInfo(
            "Dark gray color",
            Pair(R.color.dosh_core_dark_gray, R.color.dosh_core_dark_gray_default)
        ),
        ColorInfo(
            "Black color",
            Pair(R.color.dosh_core_black, R.color.dosh_core_black_default)
        )
    )

    /**
     * Only the font id is used; the logged name comes from the resolver, not from these labels.
     */
    private val themeFonts = setOf(
        Pair("Bold font", R.font.dosh_font_bold),
        Pair("Light font", R.font.dosh_font_light),
        Pair("Medium font", R.font.dosh_font_medium),
        Pair("Regular font", R.font.dosh_font_regular)
    )

    private data class ColorInfo(
        val name: String,
        val resIds: Pair<Int, Int>
    )

    /**
     * Open resolvers passed through the constructor let other lookups replace the Context calls.
     */
    open class ColorResolver(private val context: Context) {
        fun findColorFor(resId: Int): Int = ContextCompat.getColor(context, resId)
    }

    open class FontResolver(private val context: Context) {
        fun findFontFor(resId: Int): Typeface? = ResourcesCompat.getFont(context, resId)
        fun findFontNameFor(resId: Int): String = context.getString(resId)
    }
}

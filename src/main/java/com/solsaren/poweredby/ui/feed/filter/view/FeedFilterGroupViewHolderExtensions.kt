/*
 * Gives filter checkboxes and radio buttons one shared look: text size, font, text colour,
 * state-dependent button tint and equal padding.
 */
package com.solsaren.poweredby.ui.feed.filter.view

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Typeface
import android.widget.CompoundButton

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.getDp

fun CompoundButton.styleButtonForFeedFilter() {
    textSize = 16f
    // If the font resource is not found, the default typeface is used instead of letting the
    // lookup throw.
    typeface = try {
        ResourcesCompat.getFont(context, R.font.dosh_font_medium)
    } catch (e: Resources.NotFoundException) {
        Typeface.DEFAULT
    }

    setTextColor(ContextCompat.getColor(context, R.color.dosh_mine_shaft))

    // States are matched in order: unchecked buttons get the gray tint and checked ones get the
    // primary colour.
    buttonTintList = ColorStateList(
        arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        ),
        intArrayOf(
            ContextCompat.getColor(context, R.color.dosh_medium_gray_2),
            ContextCompat.getColor(context, R.color.dosh_core_primary)
        )
    )

    val padding = 10.getDp()
    setPadding(padding, padding, padding, padding)
}

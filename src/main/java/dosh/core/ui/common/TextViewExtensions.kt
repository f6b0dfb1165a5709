package dosh.core.ui.common

import android.content.res.Resources
import android.graphics.Typeface
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import dosh.core.R

/**
 * This fetches the bold font
 * Also catching exception if there any missing font
 * */
fun TextView.markOtBold() {
    // If the bundled font resource is missing, the platform default bold face is used instead of
    // letting the exception escape.
    try {
        typeface = ResourcesCompat.getFont(context, R.font.dosh_font_bold)
    } catch (nfe: Resources.NotFoundException) {
        typeface = Typeface.DEFAULT_BOLD
    }
}

/**
 * This fetches the medium font
 * Also catching exception if there any missing font
 * */
fun TextView.markOtMedium() {
    try {
        typeface = ResourcesCompat.getFont(context, R.font.dosh_font_medium)
    } catch (nfe: Resources.NotFoundException) {
        // The fallback is the system medium family, so text keeps a medium weight without the
        // bundled font.
        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    }
}

/**
 * This fetches the regular (book) font
 * Also catching exception if there any missing font
 * */
fun TextView.markOtBook() {
    try {
        typeface = ResourcesCompat.getFont(context, R.font.dosh_font_regular)
    } catch (nfe: Resources.NotFoundException) {
        typeface = Typeface.create("sans-serif", Typeface.NORMAL)
    }
}

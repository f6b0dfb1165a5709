/*
 * A small rounded text label for a feed section, drawn over a GradientDrawable so its fill color
 * can be set when bound. All three constructors apply the same padding, corner radius, font and
 * text size, so the style is the same whether the view is built in code or inflated from XML. bind
 * shows and styles the label from a pill model, or hides it when there is none.
 */
package com.solsaren.poweredby.ui.feed.contentfeed.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import dosh.core.model.feed.ContentFeedSectionPill

class ContentFeedSectionPillView : AppCompatTextView {

  companion object {
    /**
     * Converted to pixels once, when the class is initialized.
     */
    private val CORNER_RADIUS = 5.dp.toFloat()
    /**
     * TextView's textSize setter reads this value in sp.
     */
    private const val TEXT_SIZE = 10f
  }

  constructor(context: Context) : super(context) {
    setPadding(6.dp, 2.dp, 6.dp, 2.dp)
    // A GradientDrawable is needed so updateStyle can change its color later; until a color is set
    // it has no fill.
    background = GradientDrawable().apply {
      cornerRadius = CORNER_RADIUS
    }
    typeface =
      try {
        ResourcesCompat.getFont(
          context,
          R.font.dosh_font_medium
        )
      } catch (notFoundException: Resources.NotFoundException) {
        // If the font resource cannot be loaded, the view falls back to the default typeface
        // instead of throwing.
        Typeface.DEFAULT
      }
    textSize = TEXT_SIZE
  }

  /**
   * Setup runs after super, so padding and background given in XML attributes are overwritten by
   * these values.
   */
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    setPadding(6.dp, 2.dp, 6.dp, 2.dp)
    background = GradientDrawable().apply {
      cornerRadius = CORNER_RADIUS
    }
    typeface =
      try {
        ResourcesCompat.getFont(
          context,
          R.font.dosh_font_medium
        )
      } catch (notFoundException: Resources.NotFoundException) {
        Typeface.DEFAULT
      }
    textSize = TEXT_SIZE
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    setPadding(6.dp, 2.dp, 6.dp, 2.dp)
    background = GradientDrawable().apply {
      cornerRadius = CORNER_RADIUS
    }
    typeface =
      try {
        ResourcesCompat.getFont(
          context,
          R.font.dosh_font_medium
        )
      } catch (notFoundException: Resources.NotFoundException) {
        Typeface.DEFAULT
      }
    textSize = TEXT_SIZE
  }

  /**
   * A null pill hides the view; a non-null pill makes it visible before setting its text and
   * colors.
   */
  fun bind(pill: ContentFeedSectionPill?) {
    pill?.also {
      visible()
      text = it.text
      updateStyle(it)
    } ?: run {
      gone()
    }
  }

  /**
   * Each color is applied only when present, so a missing color keeps the one from an earlier
   * bind.
   */
  private fun updateStyle(pill: ContentFeedSectionPill) {
    pill.textColor?.also {
      setTextColor(it.color(context))
    }

    // The safe cast means the color is ignored if the background has been replaced by something
    // other than a GradientDrawable.
    pill.backgroundColor?.also {
      (background as? GradientDrawable)?.setColor(it.color(context))
    }
  }
}

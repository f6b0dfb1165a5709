/*
 * Extension functions on TextView that bind model data to text, colors, fonts, input filters and
 * links. Several functions decide between a themed color and a built-in color by checking whether
 * a color resource resolves to something other than its default resource. The link functions parse
 * HTML into spans and set a movement method so taps reach those spans. The auto-size function
 * starts at a maximum size and shrinks the text one pixel at a time until its measured width fits.
 * When the view has no layout yet, that shrinking waits for the first layout pass.
 */
package com.solsaren.poweredby.ui.common.extensions

import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.DoshLinkMovementMethod

import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.DynamicColor
import dosh.core.model.FormattedText
import dosh.core.model.feed.Descriptor
import dosh.core.model.feed.PillStyle

/**
 * Adds the filter only when it is non-null and not already present. The += builds a new array and
 * assigns it through the filters setter, so the TextView sees the change.
 */
fun TextView.addInputFilter(inputFilter: InputFilter?) {
    inputFilter?.let { filter ->
        if (filters.contains(filter).not()) {
            filters += filter
        }
    }
}

/**
 * Removes every entry equal to inputFilter, duplicates included, by rebuilding the array. A null
 * argument leaves the filters unchanged.
 */
fun TextView.removeInputFilter(inputFilter: InputFilter?) {
    inputFilter ?: return
    val newFilters: MutableList<InputFilter> = mutableListOf()
    for (filter in filters) {
        if (inputFilter != filter) {
            newFilters.add(filter)
        }
    }

    filters = newFilters.toTypedArray()
}

/**
 * Drops all filters, including any length filter the layout may have added.
 */
fun TextView.removeInputFilters() {
    filters = emptyArray()
}

/**
 * Null hides the view and keeps its old text. An empty string still shows the view.
 */
fun TextView.setTextOrGone(textToSet: String?) {
    textToSet?.let {
        text = it
        visible()
    } ?: gone()
}

/**
 * Any other descriptor type, including null, hides the view.
 */
fun TextView.applyDescriptor(from: Descriptor?) {
    when (from) {
        is Descriptor.FeedItemPill -> {
            visible()
            this.text = from.text

            // If the primary color resolves differently from its default, every pill style uses
            // white text on that primary color. Otherwise the pill style picks the text and
            // background pair.
            val (textColorId: Int, bgColorId: Int) =
                if (ContextCompat.getColor(getContext().applicationContext,
                        R.color.dosh_core_primary) !=
                    ContextCompat.getColor(getContext().applicationContext,
                        R.color.dosh_core_primary_default)
                ) {
                    android.R.color.white to R.color.dosh_core_primary
                } else {
                    // Any style not listed falls back to white text on pill purple.
                    when (from.style) {
                        PillStyle.GREEN -> android.R.color.white to R.color.dosh_light_green
                        PillStyle.DARK_PURPLE -> R.color.dosh_caribbean_green to R.color.dosh_dark_purple_pill
                        PillStyle.PINK -> android.R.color.white to R.color.dosh_froly
                        else -> android.R.color.white to R.color.dosh_pill_purple
                    }
                }

            setTextColor(ContextCompat.getColor(context.applicationContext, textColorId))
            // Builds a new drawable on each call, filled with the chosen color and with the shared
            // corner radius.
            background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(context.applicationContext,
                    bgColorId))
                cornerRadius =
                    CORNER_RADIUS
            }
            // If the bold font resource is missing, the system bold typeface is used.
            typeface = try {
                ResourcesCompat.getFont(context, R.font.dosh_font_bold)
            } catch (e: Resources.NotFoundException) {
                Typeface.DEFAULT_BOLD
            }
            // The single-argument textSize setter takes sp units.
            textSize = 12.0f
        }
        is Descriptor.ContentFeedItemCardString -> {
            visible()
            text = from.text
            // Clearing the background matters when the same view was earlier styled as a pill.
            background = null
            typeface = ResourcesCompat.getFont(context, R.font.dosh_font_medium)
            textSize = 11.0f
        }
        else -> gone()
    }

}

/**
 * Fixed details take priority over range details. A range fills the template with the min and max
 * display strings. If neither is set, the text becomes empty.
 */
fun TextView.applyCashBackRepresentableDetails(details: CashBackRepresentableDetails) {
    text = if (details.cashBackFixedDetails != null) {
        details.cashBackFixedDetails?.getDetailsDisplay()
    } else if (details.cashBackRangeDetails != null) {
        context.getString(R.string.dosh_cash_back_range_template,
            details.cashBackRangeDetails?.min?.getDetailsDisplay(),
            details.cashBackRangeDetails?.max?.getDetailsDisplay())
    } else ""
}

/**
 * Same priority as above. A null label sets null text, which TextView shows as empty.
 */
fun TextView.applyCashBackLabel(details: CashBackRepresentableDetails) {
    text = when {
        details.cashBackFixedDetails != null -> {
            details.cashBackFixedDetails?.label
        }
        details.cashBackRangeDetails != null -> {
            details.cashBackRangeDetails?.label
        }
        else -> {
            context.getString(R.string.dosh_cash_back)
        }
    }
}

/**
 * Colors only the first match. For example, text "Earn 5% back" with spanText "5%" colors indices
 * 5 to 7. A blank or absent spanText leaves the text unchanged.
 */
fun TextView.setForegroundColorSpan(spanText: String, colorRes: Int) {
    val startIndex =
        if (spanText.isBlank().not()) {
            this.text.indexOf(spanText)
        } else -1

    if (startIndex != -1) {
        val editable = SpannableStringBuilder(this.text)
        val span = ForegroundColorSpan(ContextCompat.getColor(this.context, colorRes))
        // With the exclusive flags, characters inserted at either edge do not take the color.
        editable.setSpan(span, startIndex, startIndex + spanText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.text = editable
    }
}

/**
 * Uses the core module's bold font and falls back to the system bold typeface.
 */
fun TextView.markOtBold() {
    typeface = try {
        ResourcesCompat.getFont(context, dosh.core.R.font.dosh_font_bold)
    } catch (e: Resources.NotFoundException) {
        Typeface.DEFAULT_BOLD
    }
}

/**
 * On API 24 and above, compact mode is used, with line-break separators after list items, divs and
 * blockquotes. Older versions use legacy parsing.
 */
fun TextView.setHTMLText(html: String) {
    this.setLinkTextColor(ContextCompat.getColor(context, R.color.dosh_core_primary))
    this.movementMethod = LinkMovementMethod.getInstance()
    text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        HtmlCompat.fromHtml(html,
            HtmlCompat.FROM_HTML_MODE_COMPACT or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE)
    } else {
        HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}

/**
 * Null input yields empty text. HTML takes precedence over plain text. Link color and the movement
 * method are set only on the HTML path.
 */
fun TextView.setFormattedText(formattedText: FormattedText?, linkClickCallback: ((String) -> Unit)? = null) {
    val text: CharSequence = when (formattedText) {
        is FormattedText -> {
            val htmlText = formattedText.htmlText
            when {
                htmlText != null -> {
                    this.setLinkTextColor(ContextCompat.getColor(context, R.color.dosh_core_primary))
                    this.movementMethod = DoshLinkMovementMethod.getInstance()

                    HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                else -> formattedText.plainText ?: ""
            }
        }
        else -> ""
    }
    // Copying into a SpannableString lets the URL spans below be replaced in place.
    val spannableString = SpannableString(text)

    // Make link underlining default
    spannableString.getSpans(0, spannableString.length, URLSpan::class.java).forEach { urlSpan ->
        val start = spannableString.getSpanStart(urlSpan)
        val end = spannableString.getSpanEnd(urlSpan)
        spannableString.removeSpan(urlSpan)
        // The replacement keeps the original range and URL. It only changes click handling and
        // drawing.
        spannableString.setSpan(object : URLSpan(urlSpan.url) {
            override fun onClick(widget: View) {
                // When a callback is given, it consumes the click with the URL. Otherwise the
                // default URLSpan handling runs.
                linkClickCallback?.invoke(urlSpan.url) ?: super.onClick(widget) // Prevent super onClick if linkClickCallback is given
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The underline is set after super, so it holds whatever the parent span decided.
                ds.isUnderlineText = true
            }
        }, start, end, 0)
    }

    this.text = spannableString
}

/**
 * Clickable flags plus the link movement method let taps on spans inside the spannable trigger
 * them.
 */
fun TextView.setTextWithInlineLinks(spannable: Spannable) {
    isClickable = true
    linksClickable = true
    movementMethod = LinkMovementMethod.getInstance()
    setLinkTextColor(ContextCompat.getColor(context, R.color.dosh_core_primary))
    text = spannable
}

/**
 * Sets the maximum size, then drops one pixel at a time while the text is wider than the view and
 * above the minimum. For example, with max 20px, min 14px and a fit at 17px, it takes three steps.
 */
fun TextView.setTextWithAutoSize(
        text: String,
        @DimenRes minSizeSpRes: Int = R.dimen.dosh_card_title_text_size_default_min,
        @DimenRes maxSizeSpRes: Int = R.dimen.dosh_card_title_text_size_default_max
) {
    val minTextSize = resources.getDimensionPixelSize(minSizeSpRes)
    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(maxSizeSpRes).toFloat())
    ellipsize = TextUtils.TruncateAt.END
    this.text = text

    when {
        // Before layout the width is not final, so measuring waits for the next layout change. The
        // listener removes itself so that it runs only once.
        !ViewCompat.isLaidOut(this) || isLayoutRequested -> {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    // The measuring paint is updated after each shrink so it always matches the
                    // view's current size.
                    val measurePaint = Paint(this@setTextWithAutoSize.paint)
                    while (textSize > minTextSize && !measurePaint.textFits(this@setTextWithAutoSize, text)) {
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - 1)
                        measurePaint.textSize = this@setTextWithAutoSize.textSize
                    }
                }
            })
        }
        else -> {
            val measurePaint = Paint(this.paint)
            while (textSize > minTextSize && !measurePaint.textFits(this, text)) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - 1)
                measurePaint.textSize = this.textSize
            }
        }
    }
}

fun TextView.changeTextColorToActionButtonColors() {
    this.setTextColor(getActionButtonColor(this))
}

/**
 * Uses the interactive color when it differs from its default value, otherwise the subtitle action
 * color.
 */
private fun getActionButtonColor(view: View) =
    if (ContextCompat.getColor(view.context, R.color.dosh_core_interactive) !=
        ContextCompat.getColor(view.context, R.color.dosh_core_interactive_default)
    ) {
        ContextCompat.getColor(view.context, R.color.dosh_core_interactive)
    } else {
        ContextCompat.getColor(view.context, R.color.dosh_subtitle_action)
    }

private const val BACKGROUND_ALPHA: Int = 13
/**
 * Corner radius used by every pill background.
 */
private val CORNER_RADIUS: Float = 10.dp.toFloat()

/**
 * Measures the whole string as one line against the view's full width, padding included. Equal
 * width counts as not fitting.
 */
private fun Paint.textFits(textView: TextView, text: String): Boolean {
    val textWidth = measureText(text)
    return textWidth < textView.width
}

/**
 * OR keeps any paint flags already set.
 */
fun TextView.setUnderlined() {
    paintFlags = paintFlags.or(Paint.UNDERLINE_TEXT_FLAG)
}

/**
 * Black text when darkText reports true for the background, otherwise white.
 */
fun TextView.setDynamicColorContrast(backgroundDynamicColor: DynamicColor) {
    setTextColor(ContextCompat.getColor(
        context,
        if (backgroundDynamicColor.darkText(context)) {
            R.color.dosh_core_black
        } else {
            android.R.color.white
        }
    ))
}

/*
 * Shows the alert for cards not yet linked: a fix button and a message whose last word is styled
 * as a white, underlined link. Both actions go back through NearbyOffersListener, as
 * fixMissingCardLink and dismissLinkCardAlert. The adapter's hideLinkCardAlert is the helper that
 * removes this row from the list.
 */
package com.solsaren.poweredby.ui.offers.nearby

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.solsaren.poweredby.R

import dosh.core.ui.common.adapter.GenericViewHolder

internal class NearbyOffersCardsNotLinkedViewHolder(itemView: View) :
    GenericViewHolder<NearbyOffersWrapper.CardsNotLinked, NearbyOffersListener>(itemView) {

    private val fixButton = itemView.findViewById<TextView>(R.id.fixButton)
    private val messageText = itemView.findViewById<TextView>(R.id.messageText)

    companion object {
        // This is the number of characters at the end of the message that get the spans. If the
        // message is shorter than this, the start index is negative and setSpan throws.
        private const val LENGTH_OF_DISMISS: Int = 7

        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): NearbyOffersCardsNotLinkedViewHolder {
            val v = layoutInflater.inflate(R.layout.dosh_cards_not_linked_alert_item, parent, false)
            return NearbyOffersCardsNotLinkedViewHolder(v)
        }
    }

    /**
     * Runs on every bind, so the click handlers and styled text are rebuilt for the current
     * listener each time the row is reused.
     */
    override fun bind(wrapperItem: NearbyOffersWrapper.CardsNotLinked, listener: NearbyOffersListener) {
        super.bind(wrapperItem, listener)
        fixButton.setOnClickListener { listener.fixMissingCardLink() }
        val origin = itemView.context.getString(R.string.dosh_cards_not_linked_message)
        val spannable = SpannableStringBuilder(origin)
        // The trailing "dismiss" word of the message acts as a link
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.dismissLinkCardAlert()
            }
        }
        val underlineSpan = UnderlineSpan()
        val colorId = ContextCompat.getColor(itemView.context, android.R.color.white)
        val whiteSpanColor = ForegroundColorSpan(colorId)
        // All three spans cover the same range. For a 40-character message that is characters 33
        // to 40. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from widening the range.
        spannable.setSpan(
            clickableSpan,
            spannable.length - LENGTH_OF_DISMISS,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            underlineSpan,
            spannable.length - LENGTH_OF_DISMISS,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            whiteSpanColor,
            spannable.length - LENGTH_OF_DISMISS,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod routes taps on the text to the ClickableSpan; without it the span
        // would not react.
        messageText.setClickable(true)
        messageText.setLinksClickable(true)
        messageText.setMovementMethod(LinkMovementMethod.getInstance())
        messageText.setText(spannable)
    }
}

/*
 * Renders a rounded, elevated white card from the dosh_action_card layout and lets the caller fill
 * its title icon, title, body text and up to two action buttons. Each setter that takes a nullable
 * model either fills its view or calls gone() on it when the model is null. Button clicks do not
 * navigate themselves; they pass the button's UrlAction to the listener the caller supplies.
 */
package com.solsaren.poweredby.ui.common

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.setImageBase64
import com.solsaren.poweredby.ui.common.extensions.setFormattedText
import com.solsaren.poweredby.ui.common.extensions.setConstraintMinWidth
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.addRipple

import dosh.core.model.ActionButton
import dosh.core.model.Base64Image
import dosh.core.model.FormattedText
import dosh.core.model.UrlAction

import kotlinx.android.synthetic.main.dosh_action_card.view.*

class ActionCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(
    context, attrs, defStyleAttr
) {
    init {
        inflate(context, R.layout.dosh_action_card, this)

        // The primary button's minimum width is tied to the card's container through
        // setConstraintMinWidth with a 0.5 factor and a 20dp value, so this needs the layout
        // inflated just above.
        primaryActionButton.setConstraintMinWidth(actionCardContainer, 0.5f, 20.dp)

        cardElevation = 8.dp.toFloat()
        radius = 14.dp.toFloat()
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.dosh_core_white))
    }

    fun setTitleIcon(titleIconBase64: Base64Image?) {
        if (titleIconBase64 != null) {
            titleIcon?.setImageBase64(titleIconBase64)
        } else {
            titleIcon?.gone()
        }
    }

    fun setTitleText(title: String) {
        this.title?.text = title
    }

    // Expression body: returns whatever setFormattedText returns, or null when the body view is
    // absent.
    fun setBodyText(body: FormattedText) = this.body?.setFormattedText(body)

    fun setPrimaryActionButton(button: ActionButton?, clickListener: (UrlAction) -> Unit) {
        if (button != null) {
            primaryActionButton?.text = button.title
            primaryActionButton?.setOnClickListener {
                // The listener reads button.action on each click, so it reports the action of the
                // button passed in the most recent call.
                clickListener(button.action)
            }
        } else {
            primaryActionButton?.gone()
        }
    }

    fun setSecondaryActionButton(button: ActionButton?, clickListener: (UrlAction) -> Unit) {
        if (button != null) {
            secondaryActionButton?.text = button.title
            secondaryActionButton?.setOnClickListener {
                clickListener(button.action)
            }
            // Only the secondary button gets addRipple here.
            secondaryActionButton?.addRipple()
        } else {
            secondaryActionButton?.gone()
        }
    }
}

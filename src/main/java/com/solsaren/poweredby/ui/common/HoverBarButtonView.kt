/*
 * Inflates its layout once, then each bind sets the message and inner button texts from the ui
 * model and sends inner-button taps to the callback.
 */
package com.solsaren.poweredby.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.solsaren.poweredby.R

class HoverBarButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null):
    FrameLayout(context, attrs) {
    init {
        inflate(context, R.layout.dosh_hover_bar_button, this)
    }

    fun bind(uiModel: HoverBarButtonUiModel, callback: () -> Unit) {
        findViewById<TextView>(R.id.buttonMessage)?.text = uiModel.buttonMessage
        findViewById<TextView>(R.id.innerButton)?.text = uiModel.innerButtonMessage

        // The listener goes on the inner button, not the frame, and a later bind replaces the
        // earlier one.
        findViewById<TextView>(R.id.innerButton)?.setOnClickListener { callback() }
    }
}

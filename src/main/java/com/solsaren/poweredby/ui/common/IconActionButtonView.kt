/*
 * A clickable layout with an optional remote icon and a title. Each constructor runs initialize,
 * which inflates the layout, sets background and padding, and, when XML attributes are given,
 * picks auto-sized or fixed text. One bind fills it from an IconActionButton, hiding the view for
 * null and loading the icon with Glide. The other shows plain text with no icon.
 */
package com.solsaren.poweredby.ui.common

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.sp
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.setScaleMode
import com.solsaren.poweredby.ui.common.extensions.visible
import dosh.core.model.IconActionButton
import dosh.core.model.UrlAction

class IconActionButtonView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        initialize(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(attrs)
    }


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(attrs)
    }


    fun initialize(attrs: AttributeSet?) {
        inflate(context, R.layout.dosh_icon_action_button, this)

        setBackgroundResource(R.drawable.dosh_brand_details_icon_action_button)
        setPadding(18.dp, 0, 18.dp, 0)

        // Only views built from XML reach this block, so with the one-argument constructor no text
        // size is set and the layout's own size stands.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it,
                R.styleable.IconActionButtonView)

            // Each attribute defaults to -1, so a missing one fails the positive check below.
            val autoSizeMode = typedArray.getInt(
                                R.styleable.IconActionButtonView_autoSizeTextType,
                                -1)
            val minTextSize = typedArray.getDimensionPixelSize(
                R.styleable.IconActionButtonView_autoSizeMinTextSize,
                -1)
            val maxTextSize = typedArray.getDimensionPixelSize(
                R.styleable.IconActionButtonView_autoSizeMaxTextSize,
                -1)
            // Auto-size is used only when mode, minimum and maximum are all positive, stepping by
            // 1sp in pixels. For example, mode 1 with 12px and 20px scales the text between those
            // sizes, and anything else fixes it at 16sp.
            if (autoSizeMode > 0 && minTextSize > 0 && maxTextSize > 0) {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    findViewById(R.id.iconActionButtonText),
                    minTextSize,
                    maxTextSize,
                    1.sp.toInt(),
                    TypedValue.COMPLEX_UNIT_PX)
            } else {
                findViewById<AppCompatTextView>(R.id.iconActionButtonText).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

            }
            // The typed array is recycled once all three values are read.
            typedArray.recycle()
        }
    }

    fun bind(iconActionButton: IconActionButton?, onClickFunction: (UrlAction) -> Unit) {
        if (iconActionButton != null) {
            visible()
            // Clearing the drawable first keeps an earlier icon from showing while the new one
            // loads. When icon is null, the trailing elvis hides the image view instead.
            iconActionButton.icon?.let { icon ->
                findViewById<ImageView>(R.id.iconActionButtonIcon).visible()
                findViewById<ImageView>(R.id.iconActionButtonIcon).setImageDrawable(null)
                Glide.with(findViewById<ImageView>(R.id.iconActionButtonIcon))
                    .load(icon.url)
                    .apply(
                        RequestOptions()
                            .setScaleMode(icon.scalingMode)
                    )
                    .into(findViewById<ImageView>(R.id.iconActionButtonIcon)) ?: findViewById<ImageView>(
                    R.id.iconActionButtonIcon).gone()
            } ?: findViewById<ImageView>(R.id.iconActionButtonIcon).gone()
            findViewById<AppCompatTextView>(R.id.iconActionButtonText).text = iconActionButton.title

            // The whole view is the tap target, and a later bind replaces this listener.
            setOnClickListener {
                onClickFunction(iconActionButton.action)
            }
        } else {
            gone()
        }
    }

    fun bind(text: String, onClick: () -> Unit) {
        visible()
        // This variant always hides the icon and keeps the text size set in initialize.
        findViewById<ImageView>(R.id.iconActionButtonIcon).gone()
        findViewById<AppCompatTextView>(R.id.iconActionButtonText).text = text

        setOnClickListener { onClick() }
    }
}

/*
 * Draggable card view that displays a single toast and slides upward. Each constructor inflates
 * the same layout, sets the drag direction to UP and hands rootCard to WindowInsetsHelper for top
 * inset handling. bind styles the card for the given ToastInfo. ToastManager calls bind before
 * every slide-in, so the same view is restyled for each queued toast.
 */
package com.solsaren.poweredby.ui.toast

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.DraggableScrollView
import com.solsaren.poweredby.ui.common.extensions.invisible
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.markOtBold
import com.solsaren.poweredby.ui.common.extensions.setFormattedText
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.utils.WindowInsetsHelper
import dosh.core.model.ToastTheme
import dosh.core.model.toast.AlertToastInfo
import dosh.core.model.toast.ToastInfo
import kotlinx.android.synthetic.main.dosh_toast_view.view.*

internal class ToastView : DraggableScrollView {

    // ToastManagerFactory uses this constructor when the root has no toastView yet.
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.dosh_toast_view, this)
        direction = Direction.UP

        WindowInsetsHelper().apply {
            topViewForInsets = rootCard
            handleInsets(this@ToastView, false)
        }
    }

    // Same setup as the code-only constructor. All three constructors must stay in step so that a
    // view inflated from XML behaves like one created in code.
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.dosh_toast_view, this)
        direction = Direction.UP

        WindowInsetsHelper().apply {
            topViewForInsets = rootCard
            handleInsets(this@ToastView, false)
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.dosh_toast_view, this)
        direction = Direction.UP

        WindowInsetsHelper().apply {
            topViewForInsets = rootCard
            handleInsets(this@ToastView, false)
        }
    }

    fun bind(toastInfo: ToastInfo) {
        // The view is hidden before it is rebound; ToastManager starts the slide-in after the next
        // pre-draw pass.
        this.invisible()
        // Alert toasts ignore theme: the title is always shown in bold with the invalid color, and
        // the body uses formattedBody on a white card.
        if (toastInfo is AlertToastInfo) {
            title.visible()
            title.setText(toastInfo.title)
            title.markOtBold()
            title.setTextColor(ContextCompat.getColor(context, R.color.dosh_support_invalid))
            toastBody.setTextColor(ContextCompat.getColor(context, R.color.dosh_core_medium_gray))
            toastBody.setFormattedText(toastInfo.formattedBody)
            rootCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dosh_core_white))
        } else {
            // Visibility is set in both cases because the view is reused. A title shown for the
            // previous toast must be hidden when this one has none.
            if (toastInfo.title != null) {
                title.visible()
                title.text = toastInfo.title
            } else {
                title.gone()
            }
            toastBody.text = toastInfo.body
            // Theme picks the colors: LIGHT gives black text on a white card, and DARK gives white
            // text on the header color.
            when (toastInfo.theme) {
                ToastTheme.LIGHT -> {
                    toastBody.setTextColor(ContextCompat.getColor(context, R.color.dosh_core_black))
                    title.setTextColor(ContextCompat.getColor(context, R.color.dosh_core_black))
                    rootCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.dosh_core_white
                        )
                    )
                }
                ToastTheme.DARK -> {
                    toastBody.setTextColor(ContextCompat.getColor(context, R.color.dosh_core_white))
                    title.setTextColor(ContextCompat.getColor(context, R.color.dosh_core_white))
                    rootCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.dosh_core_header
                        )
                    )
                }
            }
        }
    }
}

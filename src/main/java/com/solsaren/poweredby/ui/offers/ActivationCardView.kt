/*
 * Displays one activation offer as a fixed-width column card: logo, title, description, and either
 * a locked label or a BoostToggle. All three entry points from ActivationView end in the
 * nine-argument bind. That bind picks one of three toggle states from the locked flag and the
 * activation details. The companion sizes a grid of these cards by measuring a throwaway instance,
 * fitting as many columns as the row allows and spreading the leftover width between them.
 */
package com.solsaren.poweredby.ui.offers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.boost.BoostToggle
import com.solsaren.poweredby.ui.common.DoshLogoImageView
import com.solsaren.poweredby.ui.common.extensions.getDp
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import dosh.core.SectionContentItem
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.Image
import dosh.core.model.OfferItemActivationDetails
import kotlin.math.floor
import org.joda.time.DateTime

internal class ActivationCardView : ConstraintLayout, ActivationView {

    override fun bottomDivider(): View? = super.bottomDivider()

    companion object {
        // Both sizes are computed once, on first access, and shared by all instances.
        private val MIN_COLUMN_SPACING by lazy {
            getDp(16)
        }

        val COLUMN_WIDTH by lazy {
            getDp(100)
        }

        // Returns the number of columns that fit in a row and the spacing between them.
        fun calculateColumnsDefinition(context: Context, maxRowWidth: Int): Pair<Int, Int> {
            // A fresh card is measured at exactly COLUMN_WIDTH wide with unconstrained height to
            // get the width one column takes.
            val view = ActivationCardView(context)
            view.measure(
                View.MeasureSpec.makeMeasureSpec(
                    COLUMN_WIDTH,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            // n columns need n widths and n-1 gaps, so n*(w+s)-s <= max gives n =
            // floor((max+s)/(w+s)); with max 1000, w 200 and s 32 that is floor(1032/232) = 4.
            val columnsInRow = floor(
                (maxRowWidth.toDouble() + MIN_COLUMN_SPACING) /
                    (view.measuredWidth + MIN_COLUMN_SPACING)
            ).toInt()

            // The leftover width is shared by the n-1 gaps; in that example (1000 - 4*200)/3
            // truncates to 66.
            val betweenColumnSpace =
                ((maxRowWidth - (columnsInRow * COLUMN_WIDTH)).toDouble() / (columnsInRow - 1)).toInt()
            return Pair(columnsInRow, betweenColumnSpace)
        }
    }

    constructor(context: Context) : super(context) {
        // Every constructor inflates the same layout into this view and turns off child and
        // padding clipping, so content can draw past the card's bounds.
        inflate(context, R.layout.dosh_vertical_offer_logo_activation_view, this)
        clipChildren = false
        clipToPadding = false
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.dosh_vertical_offer_logo_activation_view, this)
        clipChildren = false
        clipToPadding = false
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.dosh_vertical_offer_logo_activation_view, this)
        clipChildren = false
        clipToPadding = false
    }

    override fun bind(
        source: SectionContentItem.ContentFeedItemActivation,
        locked: Boolean,
        activationListener: BoostToggle.BoostListener
    ) {
        // Feed items forward their text items; the card overload below passes null instead.
        bind(
            offerLogo = source.logo,
            offerTitle = source.title,
            offerDescription = source.description,
            offerItemActivationDetails = source.offerItemActivationDetails,
            cashBack = source.cashBack,
            expiration = source.expiration,
            locked = locked,
            activationListener = activationListener,
            textItems = source.textItems
        )
    }

    override fun bind(
        source: SectionContentItem.ContentFeedItemActivationCard,
        locked: Boolean,
        activationListener: BoostToggle.BoostListener
    ) {
        bind(
            offerLogo = source.logo,
            offerTitle = source.title,
            offerDescription = source.description,
            offerItemActivationDetails = source.offerItemActivationDetails,
            cashBack = source.cashBack,
            expiration = source.expiration,
            locked = locked,
            activationListener = activationListener,
            textItems = null
        )
    }

    override fun bind(
        offerLogo: Image,
        offerTitle: String,
        offerDescription: String?,
        offerItemActivationDetails: OfferItemActivationDetails,
        cashBack: CashBackRepresentableDetails,
        expiration: DateTime?,
        locked: Boolean,
        textItems: List<String>?,
        activationListener: BoostToggle.BoostListener
    ) {
        findViewById<DoshLogoImageView>(R.id.logo).loadLogo(offerLogo.url, offerLogo.scalingMode)
        findViewById<AppCompatTextView>(R.id.title).text = offerTitle
        findViewById<AppCompatTextView>(R.id.description).text = offerDescription
        // The locked flag takes priority over activation: a locked offer shows only the locked
        // label, whatever its activation state.
        when {
            locked -> {
                findViewById<BoostToggle>(R.id.boostToggle).gone()
                findViewById<TextView>(R.id.lockedView).visible()
            }
            offerItemActivationDetails.activated -> {
                findViewById<BoostToggle>(R.id.boostToggle).visible()
                // An activated offer shows its cash back, and bindAsCashBack receives no listener.
                findViewById<BoostToggle>(R.id.boostToggle).bindAsCashBack(
                    cashBack.display,
                    expiration,
                    offerItemActivationDetails.activationId,
                    cashBack.label
                )
                findViewById<TextView>(R.id.lockedView).gone()
            }
            else -> {
                findViewById<BoostToggle>(R.id.boostToggle).visible()
                // For an offer not yet activated, the toggle gets the pre-boost amount, which may
                // be null, next to the boosted amount, plus activationListener.
                findViewById<BoostToggle>(R.id.boostToggle).bindAsBoostable(
                    offerItemActivationDetails.before?.display,
                    cashBack.display,
                    expiration,
                    offerItemActivationDetails.activationId,
                    activationListener,
                    cashBack.label
                )
                findViewById<TextView>(R.id.lockedView).gone()
            }
        }
    }
}

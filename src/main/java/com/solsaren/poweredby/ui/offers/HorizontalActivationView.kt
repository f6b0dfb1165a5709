/*
 * Draws one offer row with a logo, title, description, expiration countdown and a boost toggle
 * that shows either earned cash back or a boost offer. Both feed item types pass through the full
 * bind, which uses the activation flag to choose the toggle mode. For an offer that is not yet
 * activated, the toggle's animation-finished callback starts a fade-and-slide reveal of the
 * days-remaining container. A locked row swaps the description and toggle for a locked label, and
 * optional text items are joined into one multiline label.
 */
package com.solsaren.poweredby.ui.offers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.boost.BoostExpiration
import com.solsaren.poweredby.ui.boost.BoostToggle
import com.solsaren.poweredby.ui.common.DoshLogoImageView
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.getDp
import com.solsaren.poweredby.ui.common.extensions.visible
import dosh.core.SectionContentItem
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.Image
import dosh.core.model.OfferItemActivationDetails
import org.joda.time.DateTime

/**
 * The three constructors repeat the same setup, so the view is ready whether it is built in code
 * or inflated from XML, with or without a style.
 */
internal class HorizontalActivationView : ConstraintLayout, ActivationView {

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.dosh_horizontal_offer_logo_activation_view, this)
        // With clipping off, children can draw past this view's bounds, which matters for the
        // days-remaining slide-in that starts 20dp to the right.
        clipChildren = false
        clipToPadding = false
        // In this horizontal layout the toggle right-aligns its cash-back text.
        findViewById<BoostToggle>(R.id.boostToggle).displayMode = BoostToggle.DisplayMode(cashBackAlignment = BoostToggle.CashBackAlignment.RIGHT)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(context, R.layout.dosh_horizontal_offer_logo_activation_view, this)
        clipChildren = false
        clipToPadding = false
        findViewById<BoostToggle>(R.id.boostToggle).displayMode = BoostToggle.DisplayMode(cashBackAlignment = BoostToggle.CashBackAlignment.RIGHT)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        View.inflate(context, R.layout.dosh_horizontal_offer_logo_activation_view, this)
        clipChildren = false
        clipToPadding = false
        findViewById<BoostToggle>(R.id.boostToggle).displayMode = BoostToggle.DisplayMode(cashBackAlignment = BoostToggle.CashBackAlignment.RIGHT)
    }

    override fun bottomDivider(): View = findViewById(R.id.bottomDivider)

    override fun bind(
        source: SectionContentItem.ContentFeedItemActivation,
        locked: Boolean,
        activationListener: BoostToggle.BoostListener
    ) {
        bind(
            source.logo,
            source.title,
            source.description,
            source.offerItemActivationDetails,
            source.cashBack,
            source.expiration,
            locked,
            source.textItems,
            activationListener
        )
    }

    override fun bind(
        source: SectionContentItem.ContentFeedItemActivationCard,
        locked: Boolean,
        activationListener: BoostToggle.BoostListener
    ) {
        // Activation cards carry no text items, so null is passed and the text items label ends up
        // hidden.
        bind(
            source.logo,
            source.title,
            source.description,
            source.offerItemActivationDetails,
            source.cashBack,
            source.expiration,
            locked,
            null,
            activationListener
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
        findViewById<TextView>(R.id.title).text = offerTitle
        findViewById<TextView>(R.id.description).text = offerDescription
        findViewById<BoostExpiration>(R.id.daysRemaining).updateExpiration(expiration)

        // For an already activated offer, the toggle shows the cash back directly and needs no
        // listener.
        if (offerItemActivationDetails.activated) {
            findViewById<BoostToggle>(R.id.boostToggle)
                .bindAsCashBack(
                    cashBack.display,
                    expiration,
                    offerItemActivationDetails.activationId,
                    cashBack.label
                )

            // While the toggle is animating, the container's visibility is left as it is. A null
            // expiration makes the container INVISIBLE rather than gone, so it keeps its layout
            // space.
            expiration?.run {
                if (!findViewById<BoostToggle>(R.id.boostToggle).animating) {
                    findViewById<LinearLayout>(R.id.daysRemainingContainer).visibility = VISIBLE
                }
            } ?: findViewById<LinearLayout>(R.id.daysRemainingContainer).let { it.visibility = INVISIBLE }
        } else {
            // Before activation the countdown stays invisible until a boost animation finishes.
            findViewById<LinearLayout>(R.id.daysRemainingContainer).visibility = INVISIBLE

            // The caller's listener receives only onBoostStarted. Animation end is handled here,
            // and it reveals the countdown only when an expiration exists.
            findViewById<BoostToggle>(R.id.boostToggle).bindAsBoostable(
                offerItemActivationDetails.before?.display,
                cashBack.display,
                null,
                newActivationId = offerItemActivationDetails.activationId,
                label = cashBack.label,
                boostListener = object : BoostToggle.BoostListener {
                    override fun onBoostStarted() {
                        activationListener.onBoostStarted()
                    }

                    override fun onBoostAnimationFinished() {
                        expiration?.run {
                            activateDaysRemainingAppearingAnimation()
                        }
                    }
                }
            )
        }

        // The locked and unlocked branches set all three views each time, so a recycled row never
        // keeps its previous state.
        if (locked) {
            findViewById<TextView>(R.id.lockedView).visible()
            findViewById<TextView>(R.id.description).gone()
            findViewById<BoostToggle>(R.id.boostToggle).gone()
        } else {
            findViewById<TextView>(R.id.lockedView).gone()
            findViewById<TextView>(R.id.description).visible()
            findViewById<BoostToggle>(R.id.boostToggle).visible()
        }

        // Null and empty lists are treated alike. For example, ["A", "B"] becomes "A\nB", with a
        // newline only between items.
        if (textItems == null || textItems.isEmpty()) {
            findViewById<TextView>(R.id.textItemsTextView).gone()
        } else {
            findViewById<TextView>(R.id.textItemsTextView).visible()
            var textItemsString = StringBuilder()
            textItems.forEachIndexed { i, item ->
                if (i != 0) {
                    textItemsString.append("\n")
                }
                textItemsString.append(item)

            }

            findViewById<TextView>(R.id.textItemsTextView).text = textItemsString

            // The 10dp bottom padding is applied only when text items are shown.
            findViewById<TextView>(R.id.textItemsTextView).updatePadding(bottom = 10.getDp())

        }
    }

    /**
     * Fades from transparent to opaque over 400 ms while sliding from 20dp right into place over
     * 550 ms. The set shares one interpolator. The container becomes visible only in
     * onAnimationStart, so it is not seen before the motion begins.
     */
    private fun activateDaysRemainingAppearingAnimation() {

        val fadeIn = AlphaAnimation(0f, 1f)
        fadeIn.duration = 400
        val translate = TranslateAnimation(20.getDp().toFloat(), 0f, 0f, 0f)
        translate.duration = 550
        val animation = AnimationSet(true)
        animation.addAnimation(fadeIn)
        animation.addAnimation(translate)

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {}

            override fun onAnimationStart(animation: Animation?) {
                findViewById<LinearLayout>(R.id.daysRemainingContainer).visibility = VISIBLE
            }
        })

        findViewById<LinearLayout>(R.id.daysRemainingContainer).startAnimation(animation)
    }
}

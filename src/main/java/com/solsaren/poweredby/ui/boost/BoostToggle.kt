/*
 * Shows either a two-tab toggle (a before value and a boosted value) or a settled cashback value,
 * and animates the change from the first to the second. The bindAsBoostable overloads all lead
 * into one method. It resets every view to the toggle state and arms the segmented controller, so
 * a tap builds and starts the animator chain. The bindAsCashBack overloads jump straight to the
 * end state. The fields activationId, animating, nextBoostableState and boostListener are shared
 * between binding and the animator callbacks, so a rebind of the same activation during an
 * animation is queued and replayed when it ends. displayMode, applied through updateDisplayMode,
 * decides visibility, alignment, theme and which parts animate.
 */
package com.solsaren.poweredby.ui.boost

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.DoshSegmentedController
import com.solsaren.poweredby.ui.common.extensions.setEvenScale
import com.solsaren.poweredby.ui.utils.CancellableAnimatorListener
import dosh.core.SectionContentItem
import dosh.core.model.feed.ContentFeedItemFeaturedDetails
import dosh.core.model.offers.OfferRepresentable
import kotlinx.android.synthetic.main.dosh_boost_toggle.view.*
import org.joda.time.DateTime

/**
 * Dosh themed custom view that displays either a boost toggle or an
 * already boosted (locked in) cashback value.
 *
 * Use bindAsBoostable to display the toggle, which starts the boost animation
 * when tapped.
 *
 * Use bindAsCashBack to display a locked in cashback without toggle functionality.
 */
class BoostToggle : ConstraintLayout {

    /**
     * Chooses the switch background drawable, text colours and calendar drawable in updateTheme;
     * DARK is the DisplayMode default.
     */
    enum class Theme {
        LIGHT, DARK
    }

    /**
     * RIGHT only removes the START constraints of the value, label and expiration; CENTER ties
     * both of their sides to the parent.
     */
    enum class CashBackAlignment {
        CENTER, RIGHT
    }

    /**
     * Holds the AnimatorSet returned by startBoostAnimator so a later immediate rebind can cancel
     * it.
     */
    private var boostAnimator: Animator? = null
    /**
     * Arguments of the latest bindAsBoostable call made while the same activation was animating.
     * Only the newest is kept; onAnimatorEnd replays it, and any immediate rebind drops it.
     */
    private var nextBoostableState: BoostableState? = null
    /**
     * Replaced on every bindAsBoostable call and nulled by cancelCurrentAnimation or by an
     * animation end with nothing queued, so callbacks go to the listener of the current binding.
     */
    private var boostListener: BoostListener? = null
    /**
     * Id of the bound activation. Together with animating, it decides whether a bind is queued,
     * ignored or applied at once.
     */
    private var activationId: String? = null

    /**
     * Set true by the AnimatorSet's start callback and false by its cancel or end callback; both
     * bind methods check it before touching any view.
     */
    var animating = false

    /**
     * All three constructors inflate the same layout and configure the controller the same way, so
     * a change to one setup must be copied to the other two; clipping is turned off so the ripple,
     * scaled well past its own size, is not cut at the bounds.
     */
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.dosh_boost_toggle, this)
        clipChildren = false
        clipToPadding = false
        with(segmentedController) {
            cornerRadius = context.resources.getDimension(R.dimen.dosh_boost_toggle_radius)
            setUnselectedColor(R.color.dosh_core_primary)
            selectChildIndexOnClick = 1
            tabChangeDuration = 300
        }
        // Starts the ripple at scale 0 and full alpha, so it stays hidden until the boost
        // animation grows it.
        resetRippleCircle()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.dosh_boost_toggle, this)
        clipChildren = false
        clipToPadding = false
        with(segmentedController) {
            cornerRadius = context.resources.getDimension(R.dimen.dosh_boost_toggle_radius)
            setUnselectedColor(R.color.dosh_core_primary)
            selectChildIndexOnClick = 1
            tabChangeDuration = 300
        }
        resetRippleCircle()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.dosh_boost_toggle, this)
        clipChildren = false
        clipToPadding = false
        with(segmentedController) {
            cornerRadius = context.resources.getDimension(R.dimen.dosh_boost_toggle_radius)
            setUnselectedColor(R.color.dosh_core_primary)
            selectChildIndexOnClick = 1
            tabChangeDuration = 300
        }
        resetRippleCircle()
    }

    /**
     * Convenience method to bind to a ContentFeedItemActivation.
     * @param itemActivated the feed item activation.
     * @param boostListener extended boost listener functions.
     */
    fun bindAsBoostable(
        itemActivated: SectionContentItem.ContentFeedItemActivation,
        boostListener: BoostListener?
    ) {
        // Passes the before display as low, which is null when there is no before value and then
        // gives the tap-to-activate label. The current cashback display is passed as top.
        bindAsBoostable(
            itemActivated.offerItemActivationDetails.before?.display,
            itemActivated.cashBack.display,
            itemActivated.expiration,
            itemActivated.offerItemActivationDetails.activationId,
            boostListener,
            itemActivated.cashBack.label,
        )
    }

    /**
     * Convenience method to bind to a CashBack feed item.
     * @param cashBack the cashback feed item.
     * @param boostListener extended boost listener functions.
     */
    fun bindAsBoostable(
        cashBack: ContentFeedItemFeaturedDetails.CashBack,
        boostListener: BoostListener?
    ) {
        // When activationDetails is null, nothing is bound and the previous binding stays on
        // screen.
        cashBack.activationDetails?.let {
            bindAsBoostable(
                it.before?.display,
                cashBack.cashBack.display,
                cashBack.expiration,
                it.activationId,
                boostListener,
                cashBack.cashBack.label
            )
        }
    }

    /**
     * Convenience method to bind to a Offer.
     * @param offer the activated offer.
     * @param boostListener extended boost listener functions.
     */
    fun bindAsBoostable(offer: OfferRepresentable, boostListener: BoostListener?) {
        // Requires non-null activationDetails, since !! throws otherwise. Expiration keeps its
        // default of null.
        bindAsBoostable(
            offer.activationDetails!!.before?.display,
            offer.cashBack.display,
            newActivationId = offer.activationDetails!!.activationId,
            boostListener = boostListener,
            label = offer.cashBack.label,
        )
    }

    /**
     * Sets the boostable state of this toggle view, if the same activation is already being
     * animated then the next boostable state will be enqueued and displayed (loaded) when current
     * animation ends.
     * @param low value of the left toggle item represented as a string in the dosh cashback format.
     * @param top value of the right toggle item represented as string in the dosh cashback format.
     * @param expiration drives the boost expiration labels if set.
     * @param newActivationId id of the activation bound to this toggle.
     * @param boostListener extended boost listener functions.
     * @param label cashback label.
     */
    fun bindAsBoostable(
        low: String?,
        top: String?,
        expiration: DateTime? = null,
        newActivationId: String,
        boostListener: BoostListener?,
        label: String? = null
    ) {
        // Same activation mid-animation: only the newest arguments and listener are stored and no
        // view is touched, so the running animation finishes and onAnimatorEnd then replays this
        // state.
        if (animating && activationId == newActivationId) {
            nextBoostableState = BoostableState(
                low,
                top,
                expiration,
                newActivationId,
                label
            )
            this.boostListener = boostListener
        } else {
            // Any other case rebinds at once. cancelCurrentAnimation must run before the listener
            // is assigned, because it nulls boostListener.
            activationId = newActivationId
            nextBoostableState = null
            cancelCurrentAnimation()
            this.boostListener = boostListener

            // A missing before value falls back to BEFORE_VALUE_FALLBACK so the left tab still has
            // text.
            leftTab.text = low ?: BEFORE_VALUE_FALLBACK
            rightTab.text = top
            // The value revealed after the boost shows the same text as the right tab.
            cashbackValue.text = rightTab.text
            // Redraws the controller so the new tab texts appear.
            segmentedController.invalidate()

            // Restores the toggle to full size and opacity, undoing the shrink and fade that
            // switchAnimator leaves behind.
            switchContainer.scaleX = SCALE_NORMAL
            switchContainer.scaleY = SCALE_NORMAL
            switchContainer.alpha = ALPHA_OPAQUE

            // The end-state value starts hidden; displayCashBackAnimator fades it in.
            cashbackValue.alpha = ALPHA_INVISIBLE

            with(tapToBoostLabel) {
                // Example: low = null gives the tap-to-activate text, and any non-null low gives
                // tap-to-boost.
                setText(if (low == null) R.string.dosh_tap_to_activate else R.string.dosh_tap_to_boost)
                alpha = ALPHA_OPAQUE
            }

            // The label is hidden only when displayMode shows it. displayMode is read here and not
            // re-read later, so it should be set before binding.
            if (displayMode.showCashBackLabel) {
                findViewById<TextView>(R.id.finalCashbackLabel).alpha = ALPHA_INVISIBLE
            }

            label?.let {
                findViewById<TextView>(R.id.finalCashbackLabel).text = it
            }

            // The listener is cleared before the reset to tab 0 so that, should the reset notify
            // it, no boost starts. It is then re-armed so the next tab change builds and starts
            // the animator.
            with(segmentedController) {
                beforeTabChangedListener = null
                resetSelectedChild(0, false)
                beforeTabChangedListener = {
                    boostAnimator = startBoostAnimator()
                }
            }

            // When the expiration is shown, it starts at alpha 0 and is faded in by
            // displayCashBackAnimator.
            boostExpiration.run {
                updateExpiration(expiration, displayMode.boostExpirationMode)
                if (displayMode.showExpiration) {
                    alpha = ALPHA_INVISIBLE
                }
            }
        }
    }

    /**
     * Convenience method to bind to a ContentFeedItemActivation in the context
     * of cashback and no boost label.
     * @param itemActivated the feed item activation.
     */
    fun bindAsCashBack(itemActivated: SectionContentItem.ContentFeedItemActivation) {
        // No expiration is passed, so the expiration label receives null.
        bindAsCashBack(
            itemActivated.cashBack.display,
            newActivationId = itemActivated.offerItemActivationDetails.activationId,
            label = itemActivated.cashBack.label
        )
    }

    /**
     * Convenience method to bind to a CashBack feed item.
     * @param cashBack the cashback feed item.
     */
    fun bindAsCashBack(cashBack: ContentFeedItemFeaturedDetails.CashBack) {
        // Requires non-null activationDetails, since !! throws otherwise; unlike the other
        // overloads, the expiration is passed through.
        bindAsCashBack(
            cashBack.cashBack.display,
            cashBack.expiration,
            cashBack.activationDetails!!.activationId,
            cashBack.cashBack.label
        )
    }

    /**
     * Convenience method to bind to a Offer.
     * @param offer the activated offer.
     */
    fun bindAsCashBack(offer: OfferRepresentable) {
        // Requires non-null activationDetails; expiration keeps its default of null.
        bindAsCashBack(
            offer.cashBack.display,
            newActivationId = offer.activationDetails!!.activationId,
            label = offer.cashBack.label
        )
    }

    /**
     * Sets the cashback state of this toggle view displaying the value as final cashback.
     * @param value the cashback value.
     * @param expiration the expiration to rule the expiration label.
     * @param newActivationId id of the activation, used to prevent rebinding
     * while the same activation is being animated.
     * @param label the cashback label.
     */
    fun bindAsCashBack(
        value: String?,
        expiration: DateTime? = null,
        newActivationId: String,
        label: String? = null
    ) {
        // Unlike bindAsBoostable, a bind for the activation being animated is dropped rather than
        // queued, and the animation keeps running.
        if (animating && activationId == newActivationId) return
        activationId = newActivationId
        // Clears any queued boostable state so it cannot be replayed over this final state.
        nextBoostableState = null
        cancelCurrentAnimation()

        cashbackValue.text = value
        label?.let {
            findViewById<TextView>(R.id.finalCashbackLabel).text = it
        }

        // Matches the state a finished boost animation leaves: switch scaled to 0 and transparent,
        // value and label opaque, tap label hidden.
        switchContainer.scaleX = SCALE_SMALL
        switchContainer.scaleY = SCALE_SMALL
        switchContainer.alpha = ALPHA_INVISIBLE

        cashbackValue.alpha = ALPHA_OPAQUE

        if (displayMode.showCashBackLabel) {
            findViewById<TextView>(R.id.finalCashbackLabel).alpha = ALPHA_OPAQUE
        }

        tapToBoostLabel.alpha = ALPHA_INVISIBLE

        // With no listener, a tab change on the hidden controller cannot start a boost.
        segmentedController.beforeTabChangedListener = null

        boostExpiration.apply {
            updateExpiration(expiration, displayMode.boostExpirationMode)

            if (displayMode.showExpiration) {
                alpha = ALPHA_OPAQUE
            }
        }
    }

    /**
     * Setting it re-applies constraints and theme at once. Alphas chosen during bind are not
     * recalculated, so bind again after changing it.
     */
    var displayMode: DisplayMode = DisplayMode()
        set(value) {
            field = value
            updateDisplayMode()
        }

    /**
     * Applies to cashbackValue, in scaled pixels through TextView.setTextSize(float). The initial
     * 26f is not applied until the property is assigned, because an initialiser bypasses the
     * setter.
     */
    var updateFinalCashBackLabelTextSize: Float = 26f
        set(value) {
            field = value
            cashbackValue.textSize = field
        }

    /**
     * onBoostStarted runs from the AnimatorSet's start callback and onBoostAnimationFinished from
     * onAnimatorEnd; this class calls neither from the cancel callback.
     */
    interface BoostListener {

        /**
         * Called when the boost animation is started.
         */
        fun onBoostStarted()

        /**
         * Called when the boost animation is finished, e.g. to remove or halt a boost
         * loader that may still be running.
         */
        fun onBoostAnimationFinished() {}
    }

    /**
     * Runs before every immediate rebind. Cancelling a started set fires its cancel callback,
     * which clears animating; the ripple is then reset for a fresh start and the old listener is
     * dropped.
     */
    private fun cancelCurrentAnimation() {
        boostAnimator?.cancel()
        resetRippleCircle()
        boostListener = null
    }

    @Suppress("JoinDeclarationAndAssignment")
    private fun startBoostAnimator(): Animator {
        // The ripple runs first, then the switch hides while the cashback appears, about 700 ms
        // plus 300 ms in all.
        val set = AnimatorSet()
        set.playSequentially(rippleBackgroundAnimator(), revealAnimator())
        set.addListener(object : CancellableAnimatorListener() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // From here, binds for the same activation are queued or ignored until the set
                // ends or is cancelled.
                animating = true
                boostListener?.onBoostStarted()
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                animating = false
            }

            // animating is cleared before the queued state is replayed so that bindAsBoostable
            // takes its immediate branch instead of queueing again; the replay passes the listener
            // stored with the queued call.
            override fun onAnimatorEnd(animator: Animator) {
                super.onAnimatorEnd(animator)
                boostListener?.onBoostAnimationFinished()
                animating = false

                // Load a queued boostable state, otherwise drop the listener
                nextBoostableState?.let { this@BoostToggle.bindAsBoostable(it.low, it.top, it.expiration, it.context, boostListener, it.label) }
                    ?: run { boostListener = null }
            }
        })
        set.start()
        return set
    }

    private fun rippleBackgroundAnimator(): Animator {
        // The ripple grows from its centre until it spans the distance to the switch's right edge.
        // Example: left 40, width 20 and switch right 150 give centre 50, travel 100 and maxScale
        // 100 × 2.3 / 20 = 11.5.
        val center = rippleBackground.left + rippleBackground.width / 2
        var travel = switchContainer.right - center
        // A zero travel, or a zero width such as before layout, is replaced by 1 so the target
        // scale is neither 0 nor infinite.
        if (travel == 0) travel = 1
        val maxScale = travel * 2.3f /
            (if (rippleBackground.width == 0) 1 else rippleBackground.width)

        val anim = ValueAnimator.ofFloat(0f, maxScale)
        anim.addUpdateListener { valueAnimator ->
            rippleBackground.setEvenScale(valueAnimator.animatedValue as Float)
        }
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.duration = 700

        // The ripple fades out over the same 700 ms as it grows; resetRippleCircle puts alpha back
        // to 1 for the next boost.
        val fadeOutRipple = ObjectAnimator.ofFloat(rippleBackground, View.ALPHA, 1.0f, 0.0f)
        fadeOutRipple.interpolator = AccelerateDecelerateInterpolator()
        fadeOutRipple.duration = 700

        val rippleAnimator = AnimatorSet()
        rippleAnimator.playTogether(anim, fadeOutRipple)
        return rippleAnimator
    }

    private fun revealAnimator(): Animator {
        return AnimatorSet().apply {
            playTogether(switchAnimator(), displayCashBackAnimator())
        }
    }

    /**
     * Fades and scales the value, label and, when shown, the expiration from 0 to 1. The set's 300
     * ms duration and interpolator are applied to every child.
     */
    private fun displayCashBackAnimator(): Animator {
        val animations = mutableListOf<Animator>()

        val inCashBackValueAlpha = ObjectAnimator.ofFloat(
            cashbackValue, View.ALPHA, ALPHA_INVISIBLE, ALPHA_OPAQUE
        )
        animations.add(inCashBackValueAlpha)

        val inCashBackValue = ValueAnimator.ofFloat(0f, 1f)
        inCashBackValue.addUpdateListener { valueAnimator ->
            cashbackValue.setEvenScale(valueAnimator.animatedValue as Float)
        }
        animations.add(inCashBackValue)

        val inLabelAnimationAlpha = ObjectAnimator.ofFloat(
            finalCashbackLabel, View.ALPHA, ALPHA_INVISIBLE, ALPHA_OPAQUE
        )
        animations.add(inLabelAnimationAlpha)

        val inLabelAnimation = ValueAnimator.ofFloat(0f, 1f)
        inLabelAnimation.addUpdateListener { valueAnimator ->
            finalCashbackLabel.setEvenScale(valueAnimator.animatedValue as Float)
        }
        animations.add(inLabelAnimation)

        // The expiration is only animated when shown, which matches the alpha 0 that
        // bindAsBoostable gives it in that case.
        if (displayMode.showExpiration) {
            val expirationAlpha = ObjectAnimator.ofFloat(
                boostExpiration, View.ALPHA, ALPHA_INVISIBLE, ALPHA_OPAQUE
            )
            animations.add(expirationAlpha)

            val expirationScale = ValueAnimator.ofFloat(0f, 1f)
            expirationScale.addUpdateListener { valueAnimator ->
                boostExpiration.setEvenScale(valueAnimator.animatedValue as Float)
            }
            animations.add(expirationScale)
        }

        return AnimatorSet().apply {
            playTogether(animations)
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
        }
    }

    /**
     * The children keep their own durations: the switch scale and alpha take 300 ms and the tap
     * label fades out in 100 ms. The set only supplies the interpolator.
     */
    private fun switchAnimator(): Animator {
        val animations = mutableListOf<Animator>()
        // Ends at SCALE_SMALL, the same scale bindAsCashBack sets, so the animated and directly
        // bound end states agree.
        val hideSwitch = ValueAnimator.ofFloat(1f, SCALE_SMALL)
        hideSwitch.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            switchContainer.scaleX = value
            switchContainer.scaleY = value
        }
        hideSwitch.duration = 300
        animations.add(hideSwitch)

        val alphaSwitch = ObjectAnimator.ofFloat(
            switchContainer, View.ALPHA, ALPHA_OPAQUE, ALPHA_INVISIBLE
        )
        alphaSwitch.duration = 300
        animations.add(alphaSwitch)

        if (displayMode.showTapToBoostLabel) {
            val hideToggleLabel = ObjectAnimator.ofFloat(
                tapToBoostLabel, View.ALPHA, ALPHA_OPAQUE, ALPHA_INVISIBLE
            )
            hideToggleLabel.duration = 100
            animations.add(hideToggleLabel)
        }

        return AnimatorSet().apply {
            playTogether(animations)
            interpolator = AccelerateDecelerateInterpolator()
        }
    }

    /**
     * Scale 0 hides the ripple. Alpha has to return to 1 because the ripple animator leaves it at
     * 0.
     */
    private fun resetRippleCircle() {
        rippleBackground.setEvenScale(0f)
        rippleBackground.alpha = 1f
    }

    /**
     * Starts from this layout's current constraints and changes only the visibility and horizontal
     * links of the value, label and expiration. The theme is updated directly on the views.
     */
    private fun updateDisplayMode() {
        ConstraintSet().also { constraintSet ->
            constraintSet.clone(this)
            updateTheme(displayMode.theme)

            if (displayMode.showTapToBoostLabel) {
                constraintSet.setVisibility(R.id.tapToBoostLabel, ConstraintSet.VISIBLE)
            } else {
                constraintSet.setVisibility(R.id.tapToBoostLabel, ConstraintSet.GONE)
            }
            if (displayMode.showCashBackLabel) {
                constraintSet.setVisibility(R.id.finalCashbackLabel, ConstraintSet.VISIBLE)
            } else {
                constraintSet.setVisibility(R.id.finalCashbackLabel, ConstraintSet.GONE)
            }

            if (displayMode.showExpiration) {
                constraintSet.setVisibility(R.id.boostExpiration, ConstraintSet.VISIBLE)
            } else {
                constraintSet.setVisibility(R.id.boostExpiration, ConstraintSet.GONE)
            }

            // RIGHT removes only the START links and keeps any other constraints the layout gives;
            // CENTER links both sides to the parent to centre the views. The label's gravity is
            // set on the view itself because it is not a constraint.
            when (displayMode.cashBackAlignment) {
                CashBackAlignment.RIGHT -> {
                    constraintSet.clear(R.id.cashbackValue, ConstraintSet.START)
                    constraintSet.clear(R.id.finalCashbackLabel, ConstraintSet.START)
                    findViewById<TextView>(R.id.finalCashbackLabel).gravity = Gravity.RIGHT
                    constraintSet.clear(R.id.boostExpiration, ConstraintSet.START)
                }
                CashBackAlignment.CENTER -> {
                    constraintSet.connect(
                        R.id.cashbackValue,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START
                    )
                    constraintSet.connect(
                        R.id.cashbackValue,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END
                    )
                    constraintSet.connect(
                        R.id.finalCashbackLabel,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START
                    )
                    constraintSet.connect(
                        R.id.finalCashbackLabel,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END
                    )
                    findViewById<TextView>(R.id.finalCashbackLabel).gravity = Gravity.CENTER_HORIZONTAL
                    constraintSet.connect(
                        R.id.boostExpiration,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START
                    )
                    constraintSet.connect(
                        R.id.boostExpiration,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END
                    )
                }
            }
            // None of the constraint changes above affect layout until applyTo runs.
            constraintSet.applyTo(this)
        }
    }

    /**
     * Sets only colours and drawables; visibility and alignment are left to updateDisplayMode.
     */
    private fun updateTheme(theme: Theme) {
        val colorWhite = ContextCompat.getColor(context, R.color.dosh_core_white)
        val colorWhiteAlpha80 =
            ContextCompat.getColor(context, R.color.dosh_core_white_alpha_80)
        val colorDeprecation = ContextCompat.getColor(context, R.color.dosh_emperor)
        val colorBoostCalendar = ContextCompat.getColor(context, R.color.dosh_manatee)
        val colorPrimary = ContextCompat.getColor(context, R.color.dosh_core_primary)

        when (theme) {
            Theme.DARK -> {
                findViewById<FrameLayout>(R.id.switchContainer).setBackgroundResource(R.drawable.dosh_boost_toogle_bg_dark)
                cashbackValue.setTextColor(colorPrimary)
                finalCashbackLabel.setTextColor(colorDeprecation)
                tapToBoostLabel.setTextColor(colorDeprecation)
                boostExpiration.apply {
                    setTextColor(colorBoostCalendar)
                    calendarResId = R.drawable.dosh_boost_calendar
                }
            }
            Theme.LIGHT -> {
                findViewById<FrameLayout>(R.id.switchContainer).setBackgroundResource(R.drawable.dosh_boost_toogle_bg_light)
                cashbackValue.setTextColor(colorWhite)
                finalCashbackLabel.setTextColor(colorWhiteAlpha80)
                tapToBoostLabel.setTextColor(colorWhite)
                boostExpiration.apply {
                    setTextColor(colorWhite)
                    calendarResId = R.drawable.dosh_boost_calendar_filled
                }
            }
        }
    }

    /**
     * Defaults: dark theme, centred, with the expiration, tap label and cashback label all shown.
     */
    data class DisplayMode(
        val theme: Theme = Theme.DARK,
        val showExpiration: Boolean = true,
        val cashBackAlignment: CashBackAlignment = CashBackAlignment.CENTER,
        val showTapToBoostLabel: Boolean = true,
        val showCashBackLabel: Boolean = true,
        val boostExpirationMode: BoostExpirationMode = BoostExpirationMode()
    )

    /**
     * Snapshot of a queued bindAsBoostable call. context holds the activation id, which is passed
     * back as newActivationId on replay.
     */
    data class BoostableState(
        val low: String?,
        val top: String?,
        val expiration: DateTime?,
        val context: String,
        val label: String?
    )

    /**
     * SCALE_SMALL and ALPHA_INVISIBLE are both 0, so hidden parts are fully shrunk as well as
     * transparent.
     */
    companion object {
        private const val ALPHA_OPAQUE = 1f
        private const val ALPHA_INVISIBLE = 0f
        private const val SCALE_SMALL = 0f
        private const val SCALE_NORMAL = 1f
        private const val BEFORE_VALUE_FALLBACK = "     "
    }
}

/*
 * Shows an interstitial that renders an OfferInterstitialUIModel from the view model: header
 * logos, title, prefix and suffix text, an optional confirm button, and either a list of rules or
 * terms-of-service text. Three LiveData observers, registered on the view lifecycle, drive
 * rendering, closing the screen and deep-link navigation. The first time rules content arrives,
 * one sequential animation reveals the prefix, each rule, the suffix and then the button or a
 * pause, and tells the view model when it ends. Status bar appearance is switched on resume and
 * pause, starting from the system UI flags captured in onCreate.
 */
package com.solsaren.poweredby.ui.brand.interstitials

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.solsaren.poweredby.R
import com.solsaren.poweredby.core.nav.Destination
import com.solsaren.poweredby.core.nav.Voyage
import com.solsaren.poweredby.ui.common.DoshLogoImageView
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.extensions.withViews
import com.solsaren.poweredby.ui.common.logo.LogoImageLoader
import com.solsaren.poweredby.ui.utils.PendingTaskManager
import com.solsaren.poweredby.ui.utils.SpringInterpolator
import com.solsaren.poweredby.ui.utils.WindowInsetsHelper
import dosh.core.model.UrlAction
import kotlinx.android.synthetic.main.dosh_brand_interstitial.*

class OfferInterstitialFragment(
    private val factory: ViewModelProvider.Factory

) : Fragment(R.layout.dosh_brand_interstitial) {

    // Built on first access with the injected factory and scoped to this fragment; setupObservers
    // is normally the first access.
    private val viewModel: OfferInterstitialViewModel by lazy {
        ViewModelProvider(this, factory).get(OfferInterstitialViewModel::class.java)
    }

    // Holds the out animator from loadContent so onDestroyView can stop it together with the view.
    private val pendingTaskManager = PendingTaskManager()
    // System UI visibility of the activity window at creation time; null when there was no
    // activity or decor view then.
    private var oldFlags: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Captured once, before setupStatusBar changes anything, so later calls OR onto these
        // starting flags instead of onto flags they set themselves.
        oldFlags = activity?.window?.decorView?.let { decorView ->
            ViewCompat.getWindowSystemUiVisibility(decorView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A clickable root consumes touches, so taps on empty areas do not reach views behind this
        // screen.
        view.isClickable = true
        // Observers are bound to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        setupObservers()

        navBarLayout.setLeftContainerClickListener {
            activity?.onBackPressed()
        }

        confirmButton.setOnClickListener {
            viewModel.onAckButtonClicked()
        }

        WindowInsetsHelper().apply {
            topViewForInsets = navBarLayout
        }.handleInsets(view, false)
    }

    override fun onDestroyView() {
        // Runs before super so the out animator registered in loadContent is stopped while its
        // views still exist.
        pendingTaskManager.cancelPendingTasks()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Light status bar while this screen is in front; onPause switches it back.
        setupStatusBar(true)
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        setupStatusBar(false)
    }

    // On API 23 and up, showing ORs the light-status-bar flag onto oldFlags, and hiding ORs
    // layout-stable and layout-fullscreen instead, so the light flag is dropped. With oldFlags 0,
    // resume sets 0x2000 and pause sets 0x100 or 0x400 = 0x500. Below 23 the status bar colour is
    // set instead: light gray while showing, transparent otherwise.
    private fun setupStatusBar(whiteBackground: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val flags = if (whiteBackground) {
                oldFlags?.or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            } else {
                oldFlags?.or(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                    ?: (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }

            // flags is null only when showing and no flags were captured; then the window is left
            // as it is.
            flags?.let {
                activity?.window?.decorView?.systemUiVisibility = it
            }
        } else {
            val color = if (whiteBackground) R.color.dosh_gray_ultra_light else android.R.color.transparent
            activity?.let {
                it.window?.statusBarColor = ContextCompat.getColor(it, color)
            }
        }
    }

    // Each emission re-applies every field, and it also shows or hides the back button, suffix and
    // button, so a later model can undo an earlier one. Null models are ignored.
    private val uiModelObserver = Observer<OfferInterstitialUIModel> { uiModel ->
        if (uiModel != null) {
            withViews {
                backButton.run {
                    if (uiModel.displayBackArrow) {
                        visible()
                    } else {
                        gone()
                    }
                }
                titleTV.text = uiModel.title

                // Runs before the logos load, so the right logo and arrow are already hidden when
                // there is no right logo.
                setupLogosLayout(uiModel)

                loadLogo(uiModel.leftLogo, leftLogo)

                loadLogo(uiModel.rightLogo, rightLogo)

                contentPrefix.text = uiModel.prefix
                val suffix = uiModel.suffix
                if (suffix != null) {
                    contentSuffix.visible()
                    contentSuffix.text = suffix
                } else {
                    contentSuffix.gone()
                }
                val buttonText = uiModel.buttonText
                if (buttonText != null) {
                    confirmButton.visible()
                    confirmButton.text = buttonText
                } else {
                    confirmButton.gone()
                }
                // Must come last: createOutAnimator, reached through loadContent, reads
                // confirmButton's visibility, which is set just above.
                loadContent(uiModel.content)
            }
        }
    }

    // Starts from a copy of the current constraints. With no right logo, the arrow and right logo
    // lose their constraints and are hidden, and the left logo is centred by pinning both its
    // start and end to headerCircle. With a right logo, the left logo's start goes to the
    // guideline and its end is cleared, so it is no longer centred.
    private fun setupLogosLayout(uiModel: OfferInterstitialUIModel) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)

        if (uiModel.rightLogo == null) {
            // Center the circle
            constraintSet.clear(R.id.headerArrow)
            headerArrow.gone()
            constraintSet.clear(R.id.rightLogo)
            rightLogo.gone()
            constraintSet.connect(R.id.leftLogo, ConstraintSet.START, R.id.headerCircle, ConstraintSet.START)
            constraintSet.connect(R.id.leftLogo, ConstraintSet.END, R.id.headerCircle, ConstraintSet.END)
        } else {
            // Place the left circle on the guideline defined
            headerArrow.visible()
            rightLogo.visible()
            constraintSet.connect(R.id.leftLogo, ConstraintSet.START, R.id.leftLogoGuideline, ConstraintSet.START)
            constraintSet.clear(R.id.leftLogo, ConstraintSet.END)
        }
        // None of the changes above affect the layout until they are applied here.
        constraintSet.applyTo(constraintLayout)
    }

    // Only an explicit true closes the screen. post runs the back press later from the message
    // queue instead of inside this LiveData callback.
    private val closeObserver = Observer<Boolean> { shouldClose ->
        if (shouldClose == true) {
            withViews {
                backButton.post {
                    activity?.onBackPressed()
                }
            }
        }
    }

    // Emissions are dropped while detached from an activity. Only DeepLink is handled; after
    // handing it to Voyage the view model is told, even when Voyage.instance is null.
    private val destinationObserver = Observer<InterstitialDestination?> {
        if (activity == null) return@Observer
        if (it is InterstitialDestination.DeepLink) {
            Voyage.instance?.setSailTo(Destination.DeepLink(UrlAction(it.deepLinkAction, null)))

            viewModel.onNavigationHandled()
        }
    }

    // Kept in each rule row's tag, so createRuleCheckAnimator can reach the checkbox and text
    // without another lookup.
    private data class RuleCheckViewHolder(val checkBox: ImageView, val text: TextView)

    // FromResource draws the drawable centred without padding over the logo background, tinted
    // with the primary colour. FromImage passes the url and scaling mode to the view's loader and
    // does nothing when image is null. A null source leaves the view as it is.
    private fun loadLogo(logoSource: LogoSource?, doshLogoImageView: DoshLogoImageView) {
        when (logoSource) {
            is LogoSource.FromResource -> {

                with(doshLogoImageView.logo) {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    setPadding(0, 0, 0, 0)
                    setImageResource(logoSource.drawableResId)
                    val mutatedBackground = ContextCompat.getColor(this.context, R.color.dosh_core_primary)
                        .let { colorRes ->
                            val backgroundDrawableRes = LogoImageLoader.logoBackground.first.toInt()
                            // mutate gives this view its own drawable state, so the tint does not
                            // reach other users of the same resource.
                            ContextCompat.getDrawable(this.context, backgroundDrawableRes)
                                ?.mutate()
                                ?.apply {
                                    DrawableCompat.setTint(this, colorRes)
                                }
                        }
                    background = mutatedBackground
                }
            }
            is LogoSource.FromImage -> {
                logoSource.image?.let {
                    doshLogoImageView.loadLogo(it.url, it.scalingMode)
                }
            }
            null -> Unit
        }
    }

    // Rules rebuild the container from scratch on every emission, so rows are never duplicated.
    // Each row is inflated unattached and then added full width with a 10dp top margin. Terms of
    // service hide the rules and show the text.
    private fun loadContent(content: Content) {
        when (content) {

            is Content.Rules -> {
                rulesContainer.visible()
                termsOfService.gone()
                rulesContainer.removeAllViews()
                val margin = 10.dp
                content.rules.forEach { rule ->
                    val ruleView = layoutInflater.inflate(
                        R.layout.dosh_brand_interstitial_rule_item,
                        rulesContainer,
                        false)
                    val checkBox = ruleView.findViewById<ImageView>(R.id.checkbox)
                    val text = ruleView.findViewById<TextView>(R.id.text)
                    ruleView.tag = RuleCheckViewHolder(checkBox, text)
                    text.text = rule
                    val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    layoutParams.topMargin = margin
                    rulesContainer.addView(ruleView, layoutParams)
                }

                // The out animator is created only once, on the first rules content, and after the
                // rows exist, because it reads rulesContainer's children. Later emissions rebuild
                // the rows without animating them again.
                if (outAnimator == null) {
                    outAnimator = createOutAnimator()

                    outAnimator?.run {
                        pendingTaskManager.addPendingAnimator(this)
                        addListener(outAnimatorListener)
                        start()
                    }
                }
            }

            is Content.TermsOfService -> {
                rulesContainer.gone()
                termsOfService.visible()
                termsOfService.text = content.text
            }
        }
    }

    private fun setupObservers() {
        viewModel.run {
            uiModelLiveData.observe(viewLifecycleOwner, uiModelObserver)
            closeScreenLiveData.observe(viewLifecycleOwner, closeObserver)
            destinationLiveData.observe(viewLifecycleOwner, destinationObserver)
        }
    }

    // Only the end matters. Android calls onAnimationEnd after a cancel too, so the view model is
    // also told when the set is cancelled.
    private val outAnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            viewModel.onOutAnimationFinished()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }
    // Stays set after its first creation, so the out animation runs at most once per fragment
    // instance.
    private var outAnimator: Animator? = null
    // Runs in sequence: prefix, one step per rule, suffix, then the button slide or a pause. Start
    // delays add up in a sequence. For two rules and a visible button: 700 + 600 + 1000 + 920 +
    // 400 = 3620ms. Each builder hides its views right away, so they stay hidden until their step.
    private fun createOutAnimator(): Animator {
        val animatorList = mutableListOf<Animator>()
        animatorList.add(createPrefixAnimator())

        for (i in 0 until rulesContainer.childCount) {
            val ruleView = rulesContainer.getChildAt(i)
            // The first rule starts sooner than the following ones
            animatorList.add(createRuleCheckAnimator(ruleView, if (i == 0) 300L else 700L))
        }
        animatorList.add(createSuffixAnimator())
        if (confirmButton.visibility == View.VISIBLE) {
            animatorList.add(createAckButtonAnimator())
        } else {
            animatorList.add(createDelayExitAnimation())
        }

        return AnimatorSet().apply {
            playSequentially(animatorList)
        }
    }

    // The prefix starts 30dp lower and transparent. After 400ms it fades and slides back over
    // 300ms with a spring interpolator. Start values are read from the view after being set.
    private fun createPrefixAnimator(): Animator {
        return AnimatorSet().apply {
            contentPrefix.translationY = 30.dp.toFloat()
            contentPrefix.alpha = 0f
            val alphaAnimator = ObjectAnimator.ofFloat(
                contentPrefix,
                View.ALPHA,
                contentPrefix.alpha,
                1f
            )
            val positionAnimator = ObjectAnimator.ofFloat(
                contentPrefix,
                View.TRANSLATION_Y,
                contentPrefix.translationY,
                0f
            )
            startDelay = 400
            duration = 300
            interpolator = SpringInterpolator(0.4f)
            playTogether(alphaAnimator, positionAnimator)
        }
    }

    // The tag cast requires a row built in loadContent. The checkbox scales from 0.5 to 1 on both
    // axes and fades in, while the text slides in from 30dp right and fades in. The set's 300ms
    // duration applies to all four child animators.
    private fun createRuleCheckAnimator(ruleView: View, delay: Long): Animator {
        return AnimatorSet().apply {

            val viewHolder = ruleView.tag as RuleCheckViewHolder
            viewHolder.checkBox.scaleX = 0.5f
            viewHolder.checkBox.scaleY = 0.5f
            val scaleAnimator = ValueAnimator.ofFloat(
                    viewHolder.checkBox.scaleX, 1f).apply {
                addUpdateListener {
                    val animatedValue = it.animatedValue as Float
                    viewHolder.checkBox.scaleX = animatedValue
                    viewHolder.checkBox.scaleY = animatedValue
                }
            }

            viewHolder.checkBox.alpha = 0f
            val checkboxAlphaAnimator = ObjectAnimator.ofFloat(
                    viewHolder.checkBox,
                    View.ALPHA,
                    viewHolder.checkBox.alpha,
                    1f
            )

            viewHolder.text.apply {
                translationX = 30.dp.toFloat()
            }
            val textPositionAnimator = ObjectAnimator.ofFloat(
                    viewHolder.text,
                    View.TRANSLATION_X,
                    viewHolder.text.translationX,
                    0f
            )

            viewHolder.text.alpha = 0f
            val textAlphaAnimator = ObjectAnimator.ofFloat(
                    viewHolder.text,
                    View.ALPHA,
                    viewHolder.text.alpha,
                    1f
            )
            duration = 300
            startDelay = delay
            playTogether(scaleAnimator, checkboxAlphaAnimator, textPositionAnimator, textAlphaAnimator)
        }
    }

    // The suffix starts 30dp lower and transparent. After 520ms it slides up and fades in over
    // 400ms.
    private fun createSuffixAnimator(): Animator {
        return AnimatorSet().apply {
            contentSuffix.translationY = 30.dp.toFloat()
            val positionAnimator = ObjectAnimator.ofFloat(
                contentSuffix,
                View.TRANSLATION_Y,
                contentPrefix.translationY,
                0f
            )
            contentSuffix.alpha = 0f
            val alphaAnimator = ObjectAnimator.ofFloat(
                contentSuffix,
                View.ALPHA,
                contentPrefix.alpha,
                1f
            )
            duration = 400
            startDelay = 520
            interpolator = SpringInterpolator(0.4f)
            playTogether(positionAnimator, alphaAnimator)
        }
    }

    // Used only when the button is visible: it starts 100dp below its place and slides up over
    // 200ms after a 200ms delay.
    private fun createAckButtonAnimator(): Animator {
        confirmButton.translationY = 100.dp.toFloat()
        return ObjectAnimator.ofFloat(
                confirmButton,
                View.TRANSLATION_Y,
                confirmButton.translationY,
                0f
        ).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 200
            startDelay = 200
        }
    }

    // Animates no view. It only holds the end of the sequence, 1200ms plus ValueAnimator's default
    // 300ms duration, so the finish callback still comes after a pause when there is no button.
    private fun createDelayExitAnimation(): Animator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            startDelay = 1200
        }

    }
}

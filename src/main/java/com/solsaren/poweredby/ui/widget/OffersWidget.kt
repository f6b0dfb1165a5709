/*
 * Shows a configured offers widget as one of loading, offers, empty or error layers, driven by
 * view models scoped to the host activity. Each constructor inflates the layout, may read style
 * and animation attributes, and then calls initialize(). initialize() observes the UI model and
 * toast LiveData, and once the view has a width it sizes the renderer and asks the view model to
 * track and load offers. Both view models and the renderer are created lazily, so PoweredByDosh
 * must be initialized and the context must be a FragmentActivity, or construction throws. Item
 * callbacks return through offerWidgetListener to the view model, deep link handling or the widget
 * alert.
 */
package com.solsaren.poweredby.ui.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.fragment.app.FragmentActivity
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.solsaren.poweredby.PoweredByDosh
import com.solsaren.poweredby.R
import com.solsaren.poweredby.deeplink.DoshDeepLink
import com.solsaren.poweredby.ui.PoweredByUiOptions
import com.solsaren.poweredby.ui.common.BouncingDotsView
import com.solsaren.poweredby.ui.toast.ToastManagerFactory
import com.solsaren.poweredby.ui.toast.ToastViewModel
import dosh.core.deeplink.DeepLinkAction
import dosh.core.log.DoshLogger
import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.UrlAction
import dosh.core.model.getUriWithPoweredByDoshScheme
import dosh.core.model.toast.ToastInfo

class OffersWidget : ConstraintLayout {
    /**
     * No attributes are parsed here, so setConfiguration must supply a style before the first
     * layout pass, because the layout step reads style and widgetId, which throw without it.
     */
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.dosh_offers_widget, this)
        initialize()
    }

    /**
     * The XML attributes are parsed before initialize(), whose observer may render at once when the
     * shared view model already holds a model, and rendering reads the style.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.dosh_offers_widget, this)
        buildConfiguration(context, attrs)
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.dosh_offers_widget, this)
        buildConfiguration(context, attrs)
        initialize()
    }

    /**
     * Read on every access rather than cached, so it reflects the current singleton.
     */
    internal val poweredByDosh: PoweredByDosh? get() = PoweredByDosh.instance

    /**
     * Obtained from the activity's ViewModelProvider, so every OffersWidget in the same activity
     * shares one instance and one uiModel. Any context that isn't a FragmentActivity ends in a
     * ClassCastException.
     */
    private val offersWidgetViewModel: OffersWidgetViewModel by lazy {
        poweredByDosh?.dependencies?.viewModelFactory?.let {
            val provider = OffersWidgetViewModelProvider(context, it as ViewModelProvider.Factory)
            if (provider.context is FragmentActivity) {
                ViewModelProviders.of(provider.context as FragmentActivity, provider.factory)
                    .get(OffersWidgetViewModel::class.java)
            } else {
                if (provider.context !is AppCompatActivity) {
                    throw ClassCastException("Please ensure that the OffersWidget or ProgramEducation Context is a valid AppCompatActivity, FragmentActivity or Fragment")
                }
                ViewModelProviders.of(provider.context as FragmentActivity, provider.factory)
                    .get(OffersWidgetViewModel::class.java)
            }
        } ?: throw IllegalStateException("Ensure PoweredByDosh is initialized before rendering OffersWidget")
    }

    /**
     * Resolved exactly like offersWidgetViewModel, with the same activity scope and the same
     * exceptions.
     */
    private val toastViewModel: ToastViewModel by lazy {
        poweredByDosh?.dependencies?.viewModelFactory?.let {
            val provider = OffersWidgetViewModelProvider(context, it as ViewModelProvider.Factory)
            if (provider.context is FragmentActivity) {
                ViewModelProviders.of(provider.context as FragmentActivity, provider.factory)
                    .get(ToastViewModel::class.java)
            } else {
                if (provider.context !is AppCompatActivity) {
                    throw ClassCastException("Please ensure that the OffersWidget or ProgramEducation Context is a valid AppCompatActivity, FragmentActivity or Fragment")
                }
                ViewModelProviders.of(provider.context as FragmentActivity, provider.factory)
                    .get(ToastViewModel::class.java)
            }
        } ?: throw IllegalStateException("Ensure PoweredByDosh is initialized before rendering OffersWidget")
    }

    /**
     * Throws while there is no configuration or the configuration holds no id. Tracking, loading
     * and retrying all read it.
     */
    internal val widgetId: String get() {
        return offersWidgetConfiguration?.id ?: throw IllegalStateException("Ensure a widget ID has been set")
    }

    /**
     * Throws until a configuration exists. It is read by the layout step and by the first build of
     * widgetRenderer, whose adapter keeps the style read at that moment.
     */
    internal val style: Style get() {
        return offersWidgetConfiguration?.style ?: throw IllegalStateException("Ensure a widget Style has been set")
    }

    /**
     * The initializer runs before the constructor bodies, so the value stored by
     * buildConfiguration is kept. A null value makes the UI observer skip rendering.
     */
    internal var offersWidgetConfiguration: OffersWidgetConfiguration? = null

    fun setConfiguration(offersWidgetConfiguration: DoshOffersWidgetConfiguration) {
        // The configuration is checked before anything is stored, so a rejected one leaves the
        // previous configuration in place.
        if (offersWidgetConfiguration.isInvalid) {
            throw IllegalStateException("Provided WidgetConfiguration is invalid. Please check a Style is provided")
        }
        // Replaces any configuration parsed from XML attributes. The current model, which the
        // observer skips while no configuration exists, is rendered now.
        this.offersWidgetConfiguration = offersWidgetConfiguration.toInternalConfig()
        // A null value means the view model has not emitted yet. The observer then renders when it
        // does.
        offersWidgetViewModel.uiModel.value?.let(widgetRenderer::render)
    }

    private fun buildConfiguration(context: Context, attrs: AttributeSet) {
        // defStyleAttr and defStyleRes are passed as 0, so only the XML attributes and the theme
        // supply values. The three-argument constructor's defStyleAttr is not used here.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.OffersWidget,
            0, 0)

        try {
            // The default -1 marks an absent attribute and becomes null, so no animation id is
            // stored.
            val enterAnimation = typedArray.getResourceId(R.styleable.OffersWidget_dosh_widgetNavEnterAnimation, -1).let { if (it == -1) null else it }
            val exitAnimation = typedArray.getResourceId(R.styleable.OffersWidget_dosh_widgetNavExitAnimation, -1).let { if (it == -1) null else it }
            val styleValue = typedArray.getInteger(R.styleable.OffersWidget_dosh_widgetStyle, -1)
            // If dosh_widgetStyle is absent, styleValue is -1. Unless some Style's attrValue
            // equals -1, style is null.
            val style = when(styleValue) {
                Style.Grid.attrValue -> Style.Grid
                Style.VerticalList.attrValue -> Style.VerticalList
                Style.HorizontalList.attrValue -> Style.HorizontalList
                else -> null
            }

            // Animation ids are kept only alongside a resolved style. Without one, no
            // configuration is created at all.
            style?.let {
                offersWidgetConfiguration = OffersWidgetConfiguration(
                    style = it,
                    enterAnimationId = enterAnimation,
                    exitAnimationId = exitAnimation
                )
            }

        } finally {
            // Inside finally, the TypedArray is recycled even if reading an attribute throws.
            typedArray.recycle()
        }
    }

    private fun initialize() {
        // LiveData removes this observer when the owner is destroyed, so no manual unsubscription
        // is needed.
        offersWidgetViewModel.uiModel.observe(
            context.getLifecycleOwner(),
            object : Observer<OffersWidgetUiModel> {
                override fun onChanged(model: OffersWidgetUiModel) {
                    // Without a configuration there is no style to render with; setConfiguration
                    // renders the current model.
                    if (offersWidgetConfiguration == null) return
                    // Ending transitions still running means a rapid second emission starts from a
                    // settled layout instead of layering a new transition on one in flight.
                    TransitionManager.endTransitions(this@OffersWidget)

                    TransitionManager.beginDelayedTransition(
                        this@OffersWidget,
                        AutoTransition().apply {
                            duration = 175
                        }
                    )

                    widgetRenderer.render(model)
                }
            })

        toastViewModel.toastLiveData.observe(
            context.getLifecycleOwner(),
            Observer {
                // Null emissions are ignored. The view model is told the toast was shown before
                // the manager displays it, and when no manager is found for rootView the toast is
                // dropped.
                it?.let { toast ->
                    toastViewModel.onToastShown()
                    ToastManagerFactory.getToastManager(rootView)?.showToast(
                        ToastInfo(
                            title = toast.title,
                            body = toast.message,
                            duration = toast.duration.toLong(),
                            theme = toast.theme
                        )
                    )
                }
            }
        )

        // An already laid-out view with no pending layout has a final width, so sizing happens
        // now. Otherwise the work waits for the first layout change.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            val helper = WidgetMeasurementHelper(context, width)
            widgetRenderer.adjustUiFor(style, helper.calculateWidgetViewBounds())

            // A null layoutParams, such as before attachment, also logs the warning, since null
            // never equals WRAP_CONTENT.
            if (layoutParams?.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                DoshLogger.w("Widget height is not set to wrap_content. Please update to ensure correct item rendering.")
            }

            // Tracking comes before loading. Both need widgetId and style, so a missing
            // configuration throws IllegalStateException here.
            offersWidgetViewModel.trackWidgetInitialized(widgetId, style)
            offersWidgetViewModel.loadOffers(widgetId)
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first makes it one-shot, so later layout changes, such
                    // as height changes after rendering, do not track or load again.
                    view.removeOnLayoutChangeListener(this)

                    val helper = WidgetMeasurementHelper(context, width)
                    widgetRenderer.adjustUiFor(style, helper.calculateWidgetViewBounds())

                    if (layoutParams?.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                        DoshLogger.w("Widget height is not set to wrap_content. Please update to ensure correct item rendering.")
                    }

                    offersWidgetViewModel.trackWidgetInitialized(widgetId, style)
                    offersWidgetViewModel.loadOffers(widgetId)
                }
            })
        }
    }

    internal fun presentWidgetAlert() {
        // Nothing happens when the context is not an AppCompatActivity or when no configuration is
        // set.
        val activity = context as? AppCompatActivity ?: return
        offersWidgetConfiguration?.let { config ->
            poweredByDosh?.presentWidgetAlert(config.toExternalConfig(), activity)
        }
    }

    private val widgetRenderer: OffersWidgetRenderer by lazy {
        // Built on first access from the observer, setConfiguration or the layout step. The style
        // must already be set then.
        val adapter = OffersWidgetAdapter(style, offerWidgetListener)

        OffersWidgetRenderer(
            offersAdapter = adapter,
            offersLoadingView = findViewById<BouncingDotsView>(R.id.offersLoadingView),
            offersRecyclerView = findViewById(R.id.offersRecyclerView),
            offersButton = findViewById(R.id.offersButton),
            offersLayer = findViewById(R.id.offersLayer),
            emptyTitleTextView = findViewById(R.id.emptyTitleTextView),
            emptyBodyTextView = findViewById(R.id.emptyBodyTextView),
            emptyButton = findViewById(R.id.emptyButton),
            emptyLayer = findViewById(R.id.emptyLayer),
            errorLogoImageView = findViewById(R.id.errorLogoImageView),
            errorTitleTextView = findViewById(R.id.errorTitleTextView),
            errorBodyTextView = findViewById(R.id.errorBodyTextView),
            errorButton = findViewById(R.id.errorButton),
            errorLayer = findViewById(R.id.errorLayer),
            offerWidgetListener = offerWidgetListener
        )
    }

    /**
     * Property initializers run before the constructor bodies, so this listener exists before
     * initialize() can build the renderer that uses it.
     */
    internal val offerWidgetListener = object : OfferWidgetListener {

        override fun onOfferActivationStarted(offerItemActivationDetails: OfferItemActivationDetails) {
            offersWidgetViewModel.onOfferActivation(offerItemActivationDetails)
        }

        override fun onDeepLinkTriggered(urlAction: UrlAction) {
            // NoOp actions end handling here. Every other action falls through to URI resolution.
            when (urlAction.deepLinkAction) {
                is DeepLinkAction.NoOp -> return // no action
                else -> Unit
            }

            // If no URI results, or DoshDeepLink.from returns null, the click does nothing.
            val uri = urlAction.getUriWithPoweredByDoshScheme()

            uri?.let {
                DoshDeepLink.from(it)?.let { deepLink ->
                    val uiOptions = PoweredByUiOptions(
                        feedTitle = context.getString(R.string.dosh_default_feed_title),
                        enterAnimationId = offersWidgetConfiguration?.enterAnimationId,
                        exitAnimationId = offersWidgetConfiguration?.exitAnimationId
                    )
                    // When the context is not an Activity, the return exits onDeepLinkTriggered
                    // without handling the link. Animation ids are null while no configuration
                    // exists.
                    PoweredByDosh.instance?.handleDeepLink(
                        context as? Activity ?: return,
                        deepLink,
                        uiOptions
                    )
                }
            }
        }

        override fun onTryAgainClicked(throwable: Throwable?) {
            // The throwable is ignored. The retry is keyed only by widgetId, which throws without
            // a configuration.
            offersWidgetViewModel.onTryAgain(widgetId)
        }

        override fun onEmptyStateButtonClick() {
            // The empty state's button opens the widget alert, subject to presentWidgetAlert's
            // context and configuration checks.
            presentWidgetAlert()
        }
    }
}

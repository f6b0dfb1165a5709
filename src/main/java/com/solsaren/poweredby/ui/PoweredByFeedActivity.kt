/*
 * Hosts the feed UI. In onCreate it sets a theme, system bar flags and the enter animation, then
 * turns a deep-link extra or the configured landing screen into a starting Destination for Voyage.
 * Collaborators come lazily from PoweredByDosh.instance; when that is null, the deep link
 * converter, UI options and toast view model are null and their steps are skipped. A receiver for
 * the finish broadcast is registered in onCreate and unregistered in onDestroy. Toasts from the
 * view model are shown over the root container and cleared on destroy.
 */
package com.solsaren.poweredby.ui

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.solsaren.poweredby.R
import com.solsaren.poweredby.PoweredByDosh
import com.solsaren.poweredby.core.nav.Destination
import com.solsaren.poweredby.core.nav.Voyage
import com.solsaren.poweredby.ui.common.modals.ModalFragment
import com.solsaren.poweredby.ui.toast.ToastManagerFactory
import com.solsaren.poweredby.ui.toast.ToastViewModel
import dosh.core.log.DoshLogger
import dosh.core.model.Toast
import dosh.core.model.UrlAction
import dosh.core.model.toast.ToastInfo

class PoweredByFeedActivity : AppCompatActivity(R.layout.activity_powered_by_feed) {
    /**
     * Computed in onCreate and read by the getTheme override; until then it stays false.
     */
    private var usingOldTheme: Boolean = false
    private val poweredByDosh: PoweredByDosh? by lazy { PoweredByDosh.instance }
    private val deepLinkConverter by lazy { poweredByDosh?.dependencies?.doshDeepLinkConverter }
    private val uiOptions by lazy { poweredByDosh?.dependencies?.fragmentFactory?.uiOptions }
    private val receiver: FinishFeedBroadcastReceiver by lazy {
        FinishFeedBroadcastReceiver(this)
    }
    /**
     * Null when there is no PoweredByDosh instance or no view model factory; otherwise the view
     * model is scoped to this activity's viewModelStore.
     */
    private val toastViewModel: ToastViewModel? by lazy {
        poweredByDosh
            ?.dependencies
            ?.viewModelFactory
            ?.let { ViewModelProvider(viewModelStore, it).get(ToastViewModel::class.java) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These steps run before super.onCreate, and usingOldTheme must be set first because
        // getTheme reads it.
        usingOldTheme = checkIfWeAreUsingOldTheme()
        adjustSystemUi()
        handleEnterAnimation()
        super.onCreate(savedInstanceState)
        val deepLink = intent.getParcelableExtra<Uri?>("dosh_deep_link_extra")
        // A deep link in the launch intent outranks the configured landing screen.
        adjustLandingScreen(deepLink, uiOptions?.landingScreen)
        // Paired with unregisterReceiver in onDestroy. Only this app sends the finish broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the export flag is passed explicitly; RECEIVER_NOT_EXPORTED limits
            // delivery to broadcasts from this app.
            registerReceiver(receiver, FinishFeedBroadcastReceiver.buildIntentFilter(), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, FinishFeedBroadcastReceiver.buildIntentFilter())
        }
        registerObservers()
    }

    private fun registerObservers() {
        // With no view model, no observer is registered. Null events are ignored, and each event
        // is marked shown before it is displayed.
        toastViewModel?.toastLiveData?.observe(this, Observer { toastEvent ->
            toastEvent?.let { toast ->
                toastViewModel?.onToastShown()
                showToast(toast)
            }
        })
    }

    fun showToast(event: Toast) {
        findViewById<ConstraintLayout>(R.id.rootContainer).let {
            // The toast manager is looked up by the container's root view; if none is found, the
            // toast is dropped.
            ToastManagerFactory.getToastManager(it.rootView)
                ?.showToast(
                    ToastInfo(
                        event.title,
                        event.message,
                        event.duration.toLong(),
                        event.theme
                    )
                )
        }

    }

    override fun finish() {
        super.finish()
        // The exit transition is set right after super.finish so it applies to this closing;
        // without an exitAnimationId the default transition stays.
        handleExitAnimation()
    }

    override fun onDestroy() {
        val rootView = findViewById<ConstraintLayout>(R.id.rootContainer)
        // Pending toasts are cleared while the view still exists. The receiver is unregistered
        // last, matching its registration in onCreate.
        ToastManagerFactory.getToastManager(rootView.rootView)?.clear()
        super.onDestroy()
        unregisterReceiver(receiver)
    }

    override fun onBackPressed() {
        // The nav host fragment must exist or !! throws. A current ModalFragment gets first chance
        // at back, and a true result consumes the press.
        val fragment = supportFragmentManager.findFragmentById(R.id.poweredByNavHost)!!.childFragmentManager.primaryNavigationFragment
        if (fragment is ModalFragment && fragment.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    private fun adjustSystemUi() {
        val statusBarColor = TypedValue()
        theme.resolveAttribute(android.R.attr.statusBarColor, statusBarColor, true)

        // Lay out behind the status bar; use dark status bar icons when it is transparent
        var visibility = window.decorView.systemUiVisibility
        visibility = visibility or
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        // For example, a statusBarColor that resolves to Color.TRANSPARENT, which is 0, adds the
        // light status bar flag; any other color keeps light icons.
        if (statusBarColor.data == android.graphics.Color.TRANSPARENT) {
            visibility = visibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.decorView.systemUiVisibility = visibility
    }

    private fun adjustLandingScreen(deepLink: Uri?, landingScreen: LandingScreen?) {
        // If the deep link cannot be converted, the result is null and no destination is set, even
        // when landingScreen is ACCOUNT_SUMMARY.
        when {
            deepLink != null -> {
                deepLinkConverter?.convert(deepLink)?.let { action ->
                    Destination.DeepLink(UrlAction(action, null), true)
                }
            }
            landingScreen == LandingScreen.ACCOUNT_SUMMARY -> Destination.LaunchAccountSummary
            else -> null
        }?.let {
            // Nothing happens when Voyage has no instance.
            Voyage.instance?.setSailTo(it)
        }
    }

    private fun handleEnterAnimation() {
        uiOptions?.enterAnimationId?.let {
            @Suppress("DEPRECATION")
            overridePendingTransition(it, 0)
        }
    }

    private fun handleExitAnimation() {
        uiOptions?.exitAnimationId?.let {
            @Suppress("DEPRECATION")
            overridePendingTransition(0, it)
        }
    }

    override fun getTheme(): Resources.Theme {
        val theme = super.getTheme()
        // The old style is applied with force on every getTheme call, overriding values from the
        // manifest theme.
        if (usingOldTheme) {
            theme.applyStyle(R.style.PoweredBy_Main, true)
        }

        return theme
    }

    private fun checkIfWeAreUsingOldTheme(): Boolean {
        // A fresh theme holds only PoweredBy_Main, so an attribute resolves only if that style
        // defines it; any hit counts as the old theme.
        val parent = resources.newTheme()
        parent.applyStyle(R.style.PoweredBy_Main, true)

        val value = TypedValue()

        val themeAttributes = mutableListOf(
            android.R.attr.statusBarColor,
            android.R.attr.navigationBarColor
        )
        // windowLightNavigationBar is checked only on API 27 (O_MR1) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            themeAttributes.add(android.R.attr.windowLightNavigationBar)
        }

        return themeAttributes.any { parent.resolveAttribute(it, value, true) }
            .also {
                if (it) {
                    DoshLogger.w("PoweredBy.Main theme is being deprecated in favor of PoweredBy.Default.Main, please use the later")
                }
            }
    }
}

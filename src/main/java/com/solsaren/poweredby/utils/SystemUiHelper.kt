package com.solsaren.poweredby.utils

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Build
import android.view.View
import android.view.Window
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.solsaren.poweredby.R

/**
 * A helper class to manage the way elements in the system UI are displayed.
 */
class SystemUiHelper(
    private val window: Window,
    private val handler: WindowHandler = WindowHandler(window),
    private val sdkVersionChecker: SdkVersionChecker = SdkVersionChecker()
) {
    /**
     * Ignores its argument and always returns the black scrim color from resources.
     */
    private val blackScrim: (Int) -> Int = { ContextCompat.getColor(window.context, R.color.dosh_black_scrim) }

    /**
     * Sets the status bar [color] set as a parameter.
     * Depending on the value set to the [darkIcons] param, the icons will be displayed in [Black] or [White].
     * When the [animated] filed is set the change of color will be animated in time of 200ms else it will be set directly.
     * If the [darkIcons] param (by default derived from the luminance of [color]) says that the color is not dark and
     * the Sdk version is lower than the [M] then the [transformColorIntForLightContent] with [color] as a param is called.
     * The default transformation replaces the color with the black scrim color.
     * For the sdk versions older than [M] the status bar icons are always white.
     */
    fun setStatusBarColor(
        color: Int,
        darkIcons: Boolean = ColorUtils.calculateLuminance(color) > 0.5,
        transformColorIntForLightContent: (Int) -> Int = blackScrim,
        animated: Boolean = false
    ) {
        // Below M the light status bar flag cannot be set, so the icons stay white; when dark
        // icons are wanted, the color is transformed instead.
        val statusBarColor =
            if (darkIcons && sdkVersionChecker.isLowerThanVersionM())
                transformColorIntForLightContent(color)
            else
                color

        // Passing true records the new color as the current one, which restoreCurrentStatusBar
        // returns to later.
        handler.updateStatusBarColor(statusBarColor, true, animated)

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, matching the RequiresApi on both handler
        // methods.
        if (sdkVersionChecker.isAtLeastVersionM()) {
            if (darkIcons) handler.updateStatusBarLight() else handler.updateStatusBarDark()
        }
    }

    // Restoring the original (before setting PoweredBy properties) status bar
    fun restoreOriginalStatusBar(animated: Boolean = false) {
        handler.restoreOriginalStatusBar(animated)
    }

    // Restoring the status bar that is currently set within window
    fun restoreCurrentStatusBar(animated: Boolean = false) {
        handler.restoreCurrentStatusBar(animated)
    }

    /**
     * A class to set the status bar datas (color and system UI visibility) to window.
     */
    class WindowHandler(private val window: Window) {

        /**
         * Captured when the handler is built, so restoreOriginalStatusBar returns to the window
         * state from that moment.
         */
        private val originalStatusBarColor = window.statusBarColor
        private val originalSystemUiVisibility = window.decorView.systemUiVisibility

        private var currentStatusBarColor = window.statusBarColor
        private var currentSystemUiVisibility = window.decorView.systemUiVisibility

        private val argbEvaluator: ArgbEvaluator = ArgbEvaluator() //int evaluator
        private var valueAnimator: ValueAnimator? = null

        @RequiresApi(Build.VERSION_CODES.M)
        fun updateStatusBarLight() {
            // OR keeps every other visibility flag and only adds the light status bar flag.
            val visibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            currentSystemUiVisibility = visibility
            window.decorView.systemUiVisibility = visibility
        }

        @RequiresApi(Build.VERSION_CODES.M)
        fun updateStatusBarDark() {
            // Clears only the light status bar flag and leaves the other flags untouched.
            val visibility =
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            currentSystemUiVisibility = visibility
            window.decorView.systemUiVisibility = visibility
        }

        fun restoreOriginalStatusBar(animated: Boolean) {
            updateStatusBarColor(
                originalStatusBarColor,
                updateCurrentStatusBarColor = false,
                animated = animated
            )
            // Visibility is restored at once, even while the color is still animating.
            window.decorView.systemUiVisibility = originalSystemUiVisibility
        }

        fun restoreCurrentStatusBar(animated: Boolean) {
            updateStatusBarColor(
                currentStatusBarColor,
                updateCurrentStatusBarColor = false,
                animated = animated
            )
            window.decorView.systemUiVisibility = currentSystemUiVisibility
        }

        fun updateStatusBarColor(
            color: Int,
            updateCurrentStatusBarColor: Boolean,
            animated: Boolean
        ) {
            // Cancelling first stops an older animator from writing the window color after this
            // call.
            valueAnimator?.cancel()
            // The animation starts from the last recorded target color, not from a mid-animation
            // color on screen.
            val startHeaderColor = currentStatusBarColor

            // Restore calls pass false, so restoring the original color does not overwrite the
            // current one for a later restoreCurrentStatusBar.
            if (updateCurrentStatusBarColor) {
                currentStatusBarColor = color
            }

            if (animated) {
                val statusBarColorAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                    addUpdateListener { animation ->
                        val ratio = animation.animatedFraction
                        // A fraction of 0 gives the start color and 1 gives the target; the result
                        // comes back as Any, hence the safe cast.
                        val evaluatedColor = argbEvaluator.evaluate(
                            ratio,
                            startHeaderColor,
                            color
                        ) as? Int

                        evaluatedColor?.let { window.statusBarColor = it }
                    }
                    duration = 200
                }
                valueAnimator = statusBarColorAnimator
                statusBarColorAnimator.start()
            } else {
                window.statusBarColor = color
            }
        }
    }

    class SdkVersionChecker {
        fun isAtLeastVersionM() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        fun isLowerThanVersionM() = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
    }
}

/*
 * Shows a non-cancelable full-screen dialog fragment holding a bouncing-dots indicator, which
 * starts in onResume and stops on dismissal. The companion show functions create the fragment,
 * mark it non-cancelable, add it through the activity's supportFragmentManager and return it, so
 * the caller can dismiss it later.
 */
package com.solsaren.poweredby.ui.common.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.BouncingDotsView
import kotlin.jvm.JvmStatic

/**
 * An fullscreen overlay that shows a progress indicator
 */
class FullScreenSpinnerDialog : DialogFragment(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so that the no-title,
        // full-screen theme takes effect.
        setStyle(STYLE_NO_TITLE, R.style.DoshFullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dosh_fullscreen_loading_spinner_layout, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The animation restarts on each resume, once the layout inflated in onCreateView exists.
        requireView().findViewById<BouncingDotsView>(R.id.loadingIndicator).start()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The null check skips stopping when the layout has no view with that id.
        if(requireView().findViewById<BouncingDotsView?>(R.id.loadingIndicator) != null)
            requireView().findViewById<BouncingDotsView?>(R.id.loadingIndicator)?.stop()
    }

    companion object {
        val TAG = "FullScreenSpinnerDialog"

        @JvmStatic
        fun show(activity: FragmentActivity): FullScreenSpinnerDialog {
            val dialog = FullScreenSpinnerDialog()
            dialog.isCancelable = false
            dialog.show(activity.supportFragmentManager, "FullScreenSpinnerDialog")
            return dialog
        }

        @JvmStatic
        fun show(activity: FragmentActivity, tag: String): FullScreenSpinnerDialog {
            val dialog = FullScreenSpinnerDialog()
            dialog.isCancelable = false
            dialog.show(activity.supportFragmentManager, tag)
            return dialog
        }
    }
}

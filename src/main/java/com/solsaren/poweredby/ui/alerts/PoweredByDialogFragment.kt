/*
 * Shows an alert dialog with an icon, title, message and up to two buttons, all read back from the
 * arguments Bundle so they survive fragment recreation. One factory fills that Bundle from plain
 * strings and gives only a primary button. The other fills it from a UrlAlert and also stores the
 * alert itself for the secondary button. onCreateView inflates the layout and strips the window
 * frame. Then onViewCreated binds the arguments to the views, wires the buttons and finally
 * refreshes the ActionButtonsView.
 */
package com.solsaren.poweredby.ui.alerts

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.ActionButtonsView
import dosh.core.model.UrlAlert

class PoweredByDialogFragment : DialogFragment() {

    /**
     * Not kept in arguments, so it is null again after the system recreates the fragment. Set it
     * on each new instance; without it, a url alert's secondary button dismisses and follows the
     * alert's action itself.
     */
    var secondaryButtonCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dosh_poweredby_alert_modal, container, false)

        if (dialog != null) {
            // requestFeature is only accepted before the window gets its content, which
            // DialogFragment sets from the returned view after this method, so this step cannot
            // move later. The transparent background lets the layout's own shape show in place of
            // the default dialog frame.
            dialog?.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                requestFeature(Window.FEATURE_NO_TITLE)
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments nothing is bound, but the refresh at the end still runs.
        arguments?.let { args ->
            requireView().findViewById<ImageView>(R.id.icon)?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    args.getInt(ARG_IMAGE_RES)
                )
            )
            // This overload tints with SRC_ATOP, so every opaque pixel of the icon takes the
            // primary colour, whatever drawable was given.
            requireView().findViewById<ImageView>(R.id.icon)?.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.dosh_core_primary
                )
            )
            // getString falls back to the empty string both when the key is missing and when a
            // null was stored. For example, a UrlAlert with a null title shows an empty title.
            requireView().findViewById<TextView>(R.id.title)?.text = args.getString(ARG_TITLE, "")
            requireView().findViewById<TextView>(R.id.message)?.text =
                args.getString(ARG_MESSAGE, "")

            // A null or blank label leaves the primary slot unconfigured: no text and no click
            // handler are set.
            args.getString(ARG_PRIMARY_BUTTON_TEXT).takeUnless { it.isNullOrBlank() }?.let {
                requireView().findViewById<ActionButtonsView>(R.id.actionButtonsView)
                    .apply {
                        setPrimaryButtonText(
                            args.getString(ARG_PRIMARY_BUTTON_TEXT)
                        )
                        // The primary button only closes the dialog and never follows the url
                        // alert's action.
                        setOnPrimaryButtonClick { dismiss() }
                    }
            }
            args.getString(ARG_SECONDARY_BUTTON_TEXT).takeUnless { it.isNullOrBlank() }?.let {
                requireView().findViewById<ActionButtonsView>(R.id.actionButtonsView)
                    .apply {
                        setSecondaryButtonText(
                            args.getString(ARG_SECONDARY_BUTTON_TEXT)
                        )
                        // The callback does not dismiss, and it is read at click time, so it may be
                        // assigned after creation. Without one, the url alert kept in the arguments
                        // is dismissed first, so the dialog closes even when no Voyage instance
                        // exists, and its action is followed by a handler made at the click, which
                        // sails with the Voyage of the screens shown now.
                        setOnSecondaryButtonClick {
                            // invoke() returns Unit, which is non-null, so the right side of ?:
                            // runs only when no callback is set. With neither a callback nor a
                            // stored alert, the click does nothing.
                            secondaryButtonCallback?.invoke() ?: args.getParcelable<UrlAlert>(ARG_URL_ALERT)?.let {
                                dismiss()
                                ModalUrlAlertHandler().handle(it)
                            }
                        }
                    }
                // The outline is turned off only when a secondary button was configured.
                requireView().findViewById<ActionButtonsView>(R.id.actionButtonsView)
                    ?.let { actionButtonsView ->
                        actionButtonsView.shouldApplyOutline = false
                    }

            }
        }

        // Runs after every setter above, so the view redraws with the new texts and handlers.
        requireView().findViewById<ActionButtonsView>(R.id.actionButtonsView).refreshUI()
    }

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"
        private const val ARG_IMAGE_RES = "ARG_IMAGE_RES"
        private const val ARG_IMAGE_URL = "ARG_IMAGE_URL"
        private const val ARG_SHOULD_HIDE_IMAGE = "ARG_SHOULD_HIDE_IMAGE"
        private const val ARG_MESSAGE_GRAVITY = "ARG_MESSAGE_GRAVITY"
        private const val ARG_PRIMARY_BUTTON_TEXT = "ARG_PRIMARY_BUTTON_TEXT"
        private const val ARG_SECONDARY_BUTTON_TEXT = "ARG_SECONDARY_BUTTON_TEXT"
        private const val ARG_TERTIARY_BUTTON_TEXT = "ARG_TERTIARY_BUTTON_TEXT"
        private const val ARG_LAYOUT_RES = "ARG_LAYOUT_RES"
        private const val ARG_IS_DISMISSIBLE = "ARG_IS_DISMISSIBLE"
        private const val ARG_DISMISSIBLE_TYPE = "ARG_DISMISSIBLE_TYPE"
        private const val ARG_ADD_SYSTEM_INSETS = "ARG_ADD_SYSTEM_INSETS"
        private const val ARG_ORIENTATION = "ARG_ORIENTATION"
        private const val ARG_SHOULD_POP_WHEN_DISMISSED = "ARG_SHOULD_POP_WHEN_DISMISSED"
        private const val ARG_URL_ALERT = "ARG_URL_ALERT"

        /**
         * Stores no url alert and no secondary label, so the dialog has at most a primary button,
         * which dismisses.
         */
        fun newInstance(
            title: String?,
            subTitle: String?,
            @DrawableRes icon: Int,
            buttonText: String?
        ): PoweredByDialogFragment {
            val args = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_MESSAGE, subTitle)
                putInt(ARG_IMAGE_RES, icon)
                putString(ARG_PRIMARY_BUTTON_TEXT, buttonText)
            }
            // The arguments are set on the new instance before it is shown, so the system can
            // restore them when it recreates the fragment.
            return PoweredByDialogFragment().apply {
                arguments = args
            }

        }

        /**
         * cancelButton fills the primary slot, which dismisses. actionButton fills the secondary
         * slot, which invokes secondaryButtonCallback, or without one dismisses and follows the
         * alert's action.
         */
        fun newInstance(
            urlAlert: UrlAlert,
            @DrawableRes icon: Int
        ): PoweredByDialogFragment {
            val args = Bundle().apply {
                putString(ARG_TITLE, urlAlert.title)
                putString(ARG_MESSAGE, urlAlert.body)
                putString(ARG_SECONDARY_BUTTON_TEXT, urlAlert.actionButton)
                putString(ARG_PRIMARY_BUTTON_TEXT, urlAlert.cancelButton)
                putInt(ARG_IMAGE_RES, icon)
                // The whole alert is kept in the Bundle, unlike secondaryButtonCallback, so the
                // default secondary click still finds its action after recreation.
                putParcelable(ARG_URL_ALERT, urlAlert)
            }
            return PoweredByDialogFragment().apply {
                arguments = args
            }
        }
    }
}

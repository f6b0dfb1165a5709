/*
 * Shows an alert modal built from an AlertModalData value, with an optional image, a title, a
 * message and up to three action buttons. The nested Builder collects the settings and either
 * hands a built fragment to an activity that is a DoshModalFragmentLauncher, or sends the data to
 * Voyage as an AlertModal destination. When the view is created, the fragment reads the data back
 * from its arguments and fills its views. Each button click and each dismissal first runs a lambda
 * the Builder set on the fragment. If no such lambda is set, it falls back to an
 * AlertModalCallback found when the fragment attaches.
 */
package com.solsaren.poweredby.ui.alerts

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.solsaren.poweredby.R
import com.solsaren.poweredby.core.nav.Destination
import com.solsaren.poweredby.core.nav.Voyage
import com.solsaren.poweredby.ui.common.ActionButtonsView
import com.solsaren.poweredby.ui.common.ModalConstraintLayout
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.modals.ModalFragment
import dosh.core.extensions.secondLastOrNull
import kotlinx.android.parcel.Parcelize

/**
 * Open so that subclasses can override the click handlers, while Builder subclasses create them
 * through createDialog.
 */
open class DoshAlertModalFragment : ModalFragment() {
    companion object {
        const val TAG = "DoshAlertModalFragment"
        private const val ARG_ALERT_MODAL_DATA = "alertModalData"
    }

    /**
     * These lambdas are set only by Builder.build and are not stored in the arguments bundle, so a
     * fragment created any other way keeps them null and reports through alertModalCallback
     * instead.
     */
    private var onPrimaryButtonClick: (() -> Unit)? = null
    private var onSecondaryButtonClick: (() -> Unit)? = null
    private var onTertiaryButtonButtonClick: (() -> Unit)? = null
    private var onDismissCallback: (() -> Unit)? = null
    /**
     * Set in onAttach and cleared in onDetach, so it is only non-null while the fragment is
     * attached.
     */
    private var alertModalCallback: AlertModalCallback? = null
    /**
     * Copied from the arguments in onViewCreated and read later by onInsetsSet.
     */
    private var addSystemBarInsets: Boolean = false
    private var dismissibleType: AlertDismissibleType = AlertDismissibleType.Dismissible

    override val contentLayout: Int get() = R.layout.dosh_alert_content

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments there is no AlertModalData to show, so the modal closes at once and
        // skips onContentSetupFinished.
        if (arguments == null) {
            dismiss()
            return
        }
        arguments?.let {
            val alertModalData = DoshAlertModalFragmentArgs.fromBundle(it).alertModalData
            addSystemBarInsets = alertModalData.addSystemInsets
            // The dismissal flags are copied before any view is filled, so they take effect even
            // if a later init step finds no view.
            dismissable = alertModalData.dismissible
            dismissibleType = alertModalData.dismissibleType
            initOrientation(alertModalData)
            initImage(alertModalData)
            initTitle(alertModalData)
            initMessage(alertModalData)
            initMessageGravity(alertModalData)
            initPrimaryButton(alertModalData)
            initSecondaryButton(alertModalData)
            initTertiaryButton(alertModalData)
            shouldPopWhenDismissed = alertModalData.shouldPopWhenDismissed
            // Runs after the orientation and all three buttons are set, so that the button row is
            // redrawn once with the final texts and layout.
            view.findViewById<ActionButtonsView?>(R.id.actionButtonsView)?.refreshUI()
        }
        onContentSetupFinished(view)
    }

    /**
     * Resolves the callback from the fragment below this one, or else from the host context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment just below the last one in the parent manager's list is checked first, and
        // the host context is used only if that fragment does not implement the callback; if
        // neither does, the callback stays null and clicks only dismiss.
        val fragment = parentFragmentManager.fragments.secondLastOrNull()
        when {
            fragment is AlertModalCallback -> alertModalCallback = fragment
            context is AlertModalCallback -> alertModalCallback = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        alertModalCallback = null
    }

    override fun onInsetsSet(view: View) {
        // Only when asked for, this adds the last known bottom system inset to the container's
        // bottom margin, so that the content sits above the navigation bar. For example, a 16px
        // margin with a 48px inset becomes 64px.
        if (addSystemBarInsets) {
            val container: ModalConstraintLayout? = view.findViewById(R.id.container)
            val layoutParams = container?.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                insetsHelper.apply {
                    lastInsets?.let {
                        layoutParams.bottomMargin += WindowInsetsCompat.toWindowInsetsCompat(it).systemWindowInsetBottom
                    }
                }
                // The layout params are assigned again so that the container lays itself out with
                // the changed margin.
                view.findViewById<ModalConstraintLayout?>(R.id.container)?.layoutParams = layoutParams
            }
        }
    }

    private fun initOrientation(alertModalData: AlertModalData) {
        // A null orientation leaves the button row in whatever orientation the layout gives it.
        alertModalData.orientation?.let {
            view?.findViewById<ActionButtonsView?>(R.id.actionButtonsView)?.orientation = it
        }
    }

    private fun initImage(alertModalData: AlertModalData) {
        // Hiding takes priority, then a non-blank URL loaded through Glide, then the resource id.
        // Because the Builder passes an empty URL and a default drawable, an alert with no image
        // settings shows the default drawable.
        when {
            alertModalData.shouldHideImage -> view?.findViewById<ImageView?>(R.id.icon)?.gone()
            !alertModalData.imageUrl.isNullOrBlank() -> {
                view?.findViewById<ImageView?>(R.id.icon)?.let { imageView ->
                    Glide.with(imageView).load(alertModalData.imageUrl).into(imageView)
                }
            }
            alertModalData.imageResId != null -> view?.findViewById<ImageView?>(R.id.icon)?.apply {
                alertModalData.imageResId?.let { setImageResource(it) }
            }
        }
    }

    private fun initTitle(alertModalData: AlertModalData) {
        // A blank or null title leaves the title view as the layout declares it. The view is only
        // made visible when there is text.
        if (!alertModalData.title.isNullOrBlank()) {
            view?.findViewById<TextView?>(R.id.title)?.text = alertModalData.title
            view?.findViewById<TextView?>(R.id.title)?.visible()
        }
    }

    private fun initMessage(alertModalData: AlertModalData) {
        // A blank or null message leaves the message view as the layout declares it, the same way
        // as the title.
        if (!alertModalData.message.isNullOrBlank()) {
            view?.findViewById<TextView?>(R.id.message)?.text = alertModalData.message
            view?.findViewById<TextView?>(R.id.message)?.visible()
        }
    }

    private fun initMessageGravity(alertModalData: AlertModalData) {
        // Applied without a check, so the Builder's default of Gravity.START is used when no
        // gravity was set.
        view?.findViewById<TextView?>(R.id.message)?.gravity = alertModalData.messageGravity
    }

    private fun initPrimaryButton(alertModalData: AlertModalData) {
        // A button is only given text and a click handler when its text is non-blank, so an empty
        // string from the Builder means that button is not set up.
        if (!alertModalData.primaryButtonText.isNullOrBlank()) {
            view?.findViewById<ActionButtonsView?>(R.id.actionButtonsView)?.primaryButtonText = alertModalData.primaryButtonText
            view?.findViewById<ActionButtonsView?>(R.id.actionButtonsView)?.setOnPrimaryButtonClick { onPrimaryButtonClick() }
        }
    }

    /**
     * Dismisses first and then runs only one handler: the Builder's lambda if it is present,
     * otherwise the attached callback. Both are never invoked for the same click.
     */
    protected open fun onPrimaryButtonClick() {
        dismiss()
        onPrimaryButtonClick?.let {
            it()
        } ?: run {
            alertModalCallback?.onAlertPrimaryButtonClicked()
        }
    }

    private fun initSecondaryButton(alertModalData: AlertModalData) {
        if (!alertModalData.secondaryButtonText.isNullOrBlank()) {
            view?.findViewById<ActionButtonsView?>(R.id.actionButtonsView)?.secondaryButtonText = alertModalData.secondaryButtonText
            view?.findViewById<ActionButtonsView?>(R.id.actionButtonsView)?.setOnSecondaryButtonClick { onSecondaryButtonClick() }
        }
    }

    /**
     * Same order as the primary button: dismiss, then the lambda or else the callback.
     */
    protected open fun onSecondaryButtonClick() {
        dismiss()
        onSecondaryButtonClick?.let {
            it()
        } ?: run {
            alertModalCallback?.onAlertSecondaryButtonClicked()
        }
    }

    private fun initTertiaryButton(alertModalData: AlertModalData) {
        if (!alertModalData.tertiaryButtonText.isNullOrBlank()) {
            view?.findViewById<ActionButtonsView?>(R.id.actionButtonsView)?.tertiaryButtonText = alertModalData.tertiaryButtonText
            view?.findViewById<ActionButtonsView?>(R.id.actionButtonsView)?.setOnTertiaryButtonClick { onTertiaryButtonButtonClick() }
        }
    }

    /**
     * Same order as the other buttons. Subclasses overriding this must call dismiss themselves if
     * they skip super.
     */
    protected open fun onTertiaryButtonButtonClick() {
        dismiss()
        onTertiaryButtonButtonClick?.let {
            it()
        } ?: run {
            alertModalCallback?.onAlertTertiaryButtonClicked()
        }
    }

    /**
     * Runs the dismiss lambda if one is set, otherwise notifies the attached callback.
     */
    override fun onDismissed() {
        super.onDismissed()
        onDismissCallback?.let {
            it()
        } ?: run {
            alertModalCallback?.onAlertDismissed()
        }
    }

    /**
     * Open so that subclasses can change the arguments, the fragment type and the Voyage route
     * through the protected methods. Every setter returns the Builder, so calls can be chained.
     */
    open class Builder {
        private var onPrimaryButtonClick: (() -> Unit)? = null
        private var onSecondaryButtonClick: (() -> Unit)? = null
        private var onTertiaryButtonClick: (() -> Unit)? = null
        private var onDismissCallback: (() -> Unit)? = null
        private var imageUrl = ""
        /**
         * The default image is always passed on as imageResId, so a resource image appears unless
         * a URL is set or hideImage is called.
         */
        private var imageRes = R.drawable.alert_server_error
        private var shouldHideImage: Boolean = false
        private var title: String = ""
        private var message: String = ""
        private var gravity: Int = Gravity.START
        private var primaryButtonText = ""
        private var secondaryButtonText = ""
        private var tertiaryButtonText = ""
        /**
         * This value is not read when building. Whether the alert can be dismissed comes from
         * dismissibleType.
         */
        private var isDismissible = true
        private var shouldPopWhenDismissed = true
        private var dismissibleType: AlertDismissibleType = AlertDismissibleType.Dismissible
        private var addSystemBarInsets: Boolean = false
        private var orientation: ActionButtonsView.Orientation? = null

        fun setImageUrl(imageUrl: String) = apply {
            this.imageUrl = imageUrl
        }

        fun setImageRes(@DrawableRes imageRes: Int) = apply {
            this.imageRes = imageRes
        }

        fun hideImage() = apply {
            this.shouldHideImage = true
        }

        fun setTitle(title: String) = apply {
            this.title = title
        }

        fun setMessage(message: String) = apply {
            this.message = message
        }

        fun setMessageGravity(gravity: Int) = apply {
            this.gravity = gravity
        }

        /**
         * A null click lambda still sets the text, so the button shows and its clicks go to the
         * fragment's callback.
         */
        fun setPrimaryButton(text: String, onPrimaryButtonClick: (() -> Unit)? = null) = apply {
            this.primaryButtonText = text
            this.onPrimaryButtonClick = onPrimaryButtonClick
        }

        fun setSecondaryButton(text: String, onSecondaryButtonClick: (() -> Unit)? = null) = apply {
            this.secondaryButtonText = text
            this.onSecondaryButtonClick = onSecondaryButtonClick
        }

        fun setTertiaryButton(text: String, onTertiaryButtonClick: (() -> Unit)? = null) = apply {
            this.tertiaryButtonText = text
            this.onTertiaryButtonClick = onTertiaryButtonClick
        }

        @Deprecated(message = "Dismissible now supports more options, please use " +
                "setDismissibleType() method")
        /**
         * Keeps dismissibleType in step with the boolean: true maps to Dismissible and false maps
         * to NotDismissible.
         */
        fun setIsDismissible(isDismissible: Boolean) = apply {
            this.isDismissible = isDismissible
            this.dismissibleType = if (isDismissible)
                AlertDismissibleType.Dismissible
            else
                AlertDismissibleType.NotDismissible
        }

        fun setDismissibleType(type: AlertDismissibleType) = apply {
            this.dismissibleType = type
        }

        fun setDismissListener(onDismissCallback: () -> Unit) = apply {
            this.onDismissCallback = onDismissCallback
        }

        fun setOrientation(orientation: ActionButtonsView.Orientation) = apply {
            this.orientation = orientation
        }

        fun setAddSystemBarInsets(addSystemBarInsets: Boolean) = apply {
            this.addSystemBarInsets = addSystemBarInsets
        }

        fun setShouldPopWhenDismissed(shouldPop: Boolean) = apply {
            this.shouldPopWhenDismissed = shouldPop
        }

        /**
         * Stores the data under the same key name that onViewCreated reads back through
         * DoshAlertModalFragmentArgs.
         */
        protected open fun createArguments(): Bundle =
            bundleOf(ARG_ALERT_MODAL_DATA to getAlertModalData())

        /**
         * The dismissible flag is derived from dismissibleType.value, so both fields always agree
         * in the data that is produced.
         */
        protected fun getAlertModalData() = AlertModalData(
            imageUrl = imageUrl,
            imageResId = imageRes,
            shouldHideImage = shouldHideImage,
            title = title,
            message = message,
            messageGravity = gravity,
            primaryButtonText = primaryButtonText,
            secondaryButtonText = secondaryButtonText,
            tertiaryButtonText = tertiaryButtonText,
            dismissible = this.dismissibleType.value,
            dismissibleType = this.dismissibleType,
            shouldPopWhenDismissed = this.shouldPopWhenDismissed,
            addSystemInsets = this.addSystemBarInsets,
            orientation = this.orientation
        )

        /**
         * Subclasses override this so that build returns their own fragment type with the same
         * setup.
         */
        protected open fun createDialog(): DoshAlertModalFragment = DoshAlertModalFragment()

        protected open fun build(): DoshAlertModalFragment {
            return createDialog().also {
                // Arguments and lambdas are both attached here; only the arguments travel in the
                // bundle.
                it.arguments = createArguments()
                it.onPrimaryButtonClick = onPrimaryButtonClick
                it.onSecondaryButtonClick = onSecondaryButtonClick
                it.onTertiaryButtonButtonClick = onTertiaryButtonClick
                it.dismissable = dismissibleType.value
                it.onDismissCallback = onDismissCallback
                it.addSystemBarInsets = addSystemBarInsets
            }
        }

        /**
         * Returns a callback that forwards to this Builder's lambdas. The Voyage route sends only
         * AlertModalData, so when that route is taken, the lambdas can only be reached through the
         * returned object.
         */
        fun show(activity: FragmentActivity, forceShowingWithVoyage: Boolean = false): AlertModalCallback {
            val alertModalCallback = object : AlertModalCallback {
                override fun onAlertPrimaryButtonClicked() {
                    onPrimaryButtonClick?.invoke()
                }
                override fun onAlertSecondaryButtonClicked() {
                    onSecondaryButtonClick?.invoke()
                }
                override fun onAlertTertiaryButtonClicked() {
                    onTertiaryButtonClick?.invoke()
                }
                override fun onAlertDismissed() {
                    onDismissCallback?.invoke()
                }
            }

            if (forceShowingWithVoyage) {
                // With forceShowingWithVoyage, Voyage is used even if the activity could show the
                // fragment directly.
                showWithVoyage()
            } else {
                // Only an activity implementing DoshModalFragmentLauncher receives the built
                // fragment, together with its lambdas; any other activity goes through Voyage.
                when (activity) {
                    is DoshModalFragmentLauncher -> activity.show(this.build())
                    else -> showWithVoyage()
                }
            }

            return alertModalCallback
        }

        /**
         * Shows the alert by sending its [AlertModalData] to [Voyage] as a destination.
         */
        protected open fun showWithVoyage() {
            // When Voyage.instance is null, the safe call skips navigation and no alert is shown.
            Voyage.instance?.setSailTo(
                    destination = Destination.AlertModal(
                        alertModalData = this.getAlertModalData()
                    )
                )
        }
    }

    /**
     * Parcelable objects so that the type can travel inside AlertModalData. The value is the
     * boolean assigned to dismissable.
     */
    sealed class AlertDismissibleType(val value: Boolean) : Parcelable {
        @Parcelize
        object Dismissible : AlertDismissibleType(true)

        @Parcelize
        object NotDismissible : AlertDismissibleType(false)
    }

    /**
     * Receives the button and dismiss events of the alert.
     */
    interface AlertModalCallback {
        fun onAlertPrimaryButtonClicked()
        fun onAlertSecondaryButtonClicked()
        fun onAlertTertiaryButtonClicked()
        fun onAlertDismissed()
    }
}

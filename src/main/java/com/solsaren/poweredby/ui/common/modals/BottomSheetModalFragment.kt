package com.solsaren.poweredby.ui.common.modals

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BottomSheetModalFragment : BottomSheetDialogFragment() {

    interface BottomSheetModalFragmentListener {
        /**
         * Dismiss indicator used to broadcast when the modal has been dismissed.
         *
         * @param modalName String, simple name of the modal's class, broadcasted when the modal calls [onDismiss].
         *
         * @see [BottomSheetModalFragment.onDismiss].
         * */
        fun onDismissed(modalName: String)
    }

    /**
     * Content inside the bottom modal sheet should be unique to child classes, therefore, let them be responsible
     * for inflating their own content.
     *
     * @return `int` resource identifier for the layout type to include in the Bottom Modal.
     * */
    @get:LayoutRes
    abstract val contentLayout: Int

    /**
     * @return resource id to use as an icon for the top left [ImageView], or [NO_TOP_LEFT_ICON] for no icon.
     * */
    @get:DrawableRes
    open val topLeftIconRes: Int
        get() = NO_TOP_LEFT_ICON

    /**
     * Some modals should have text in the top left position.
     *
     * @return `String` representation of what the top left label should be for the dialog.
     *                  An empty string means no label is shown.
     * */
    open val topLeftLabelString: String
        get() = ""

    /** Bottom sheet behavior used to determine if drag dismiss is enabled. */
    protected var behavior: BottomSheetBehavior<FrameLayout>? = null

    /** Indicates whether the modal is draggable */
    var isDraggable: Boolean = true
        set(value) {
            // The field is stored first because `onCreateDialog` and the show listener read it
            // later. Before creation, `behavior`, `dialog` and `view` are null and these calls do
            // nothing.
            field = value
            if (value) {
                behavior?.isHideable = true
                dialog?.setCanceledOnTouchOutside(true)
                // If the view requires the drag indicator to be active, then set it visible, otherwise,
                // set it gone.
                view?.findViewById<ImageView>(R.id.dragArrowIndicator)?.visible()
            } else {
                behavior?.isHideable = false
                dialog?.setCanceledOnTouchOutside(false)
                view?.findViewById<ImageView>(R.id.dragArrowIndicator)?.gone()
            }
        }

    /** Indicates whether the modal is dismissible */
    var isDismissible: Boolean = true
        set(value) {
            // `isDraggable` and `isDismissible` both toggle the same drag indicator, so whichever
            // setter ran last decides its visibility.
            field = value
            if (value) {
                isCancelable = true
                view?.findViewById<ImageView>(R.id.dragArrowIndicator)?.visible()
            } else {
                isCancelable = false
                view?.findViewById<ImageView>(R.id.dragArrowIndicator)?.gone()
            }
        }

    /** Listener used to broadcast to containers when dismiss events have taken place. */
    private var modalListener: BottomSheetModalFragmentListener? = null

    //region Lifecycle
    // ---------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.BottomSheetModalFragment)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The setter reaches the dialog only when it exists, so the current `isDraggable` value is
        // applied when the dialog is created.
        dialog.setCanceledOnTouchOutside(isDraggable)

        dialog.setOnShowListener { d ->
            (d as? BottomSheetDialog)?.let { dLocal ->
                val bottomSheetContainer = dLocal
                    .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                // The sheet's behavior exists only after the dialog is shown, so `behavior` stays
                // null until then. Calls in the `isDraggable` setter made before this point touch
                // no behavior, and the stored value is applied here instead.
                behavior = BottomSheetBehavior.from(bottomSheetContainer!!)

                behavior?.let { behaviorLocal ->
                    behaviorLocal.isHideable = isDraggable
                    // With collapsing skipped, a hideable sheet goes straight from expanded to
                    // hidden instead of stopping at the collapsed peek height.
                    behaviorLocal.skipCollapsed = true

                    // Some modals includes a top left label that's dependent on data being available, if not, it doesn't show.
                    if (topLeftLabelString.isNotEmpty() || topLeftIconRes != NO_TOP_LEFT_ICON) {
                        // This modal has a top left label, so start by inflating the layout onto the view
                        val topLeftMargin = dLocal.findViewById<FrameLayout>(com.google.android.material.R.id.container)
                        View.inflate(requireContext(), R.layout.dosh_bottom_sheet_modal_top_layout, topLeftMargin)
                        // When both a label and an icon are set, only the label gets its text and
                        // click handler. The icon is ignored.
                        if (topLeftLabelString.isNotEmpty()) {
                            topLeftMargin?.findViewById<TextView>(R.id.topLeftLabel)?.apply {
                                setOnClickListener { dismiss() }
                                text = topLeftLabelString
                            }
                        } else if (topLeftIconRes != NO_TOP_LEFT_ICON && topLeftMargin != null) {
                            topLeftMargin.findViewById<ImageView>(R.id.topLeftImage)?.apply {
                                setOnClickListener { dismiss() }
                                setImageResource(topLeftIconRes)
                            }
                        }

                        dLocal.findViewById<CoordinatorLayout?>(com.google.android.material.R.id.coordinator)?.apply {
                            // Add some margin to the top so that the modal's content doesn't overlap with:
                            // - Text or image at the top left aligned position.
                            (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                                // This space is reserved for the top-left row. It is added only
                                // when a label or icon is present, so plain modals keep their
                                // content at the top.
                                topMargin = 80.dp
                            }
                        }
                    }
                }
            }
        }

        return dialog
    }

    /**
     * `attachToRoot` is false because the fragment machinery adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dosh_bottom_sheet_modal_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inflate the child's content into the content container
        View.inflate(requireContext(), contentLayout, view.findViewById<FrameLayout>(R.id.contentLayoutContainer))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Prefer the parent fragment as the listener, otherwise fall back to the host context.
        modalListener = if (parentFragment is BottomSheetModalFragmentListener) {
            parentFragment as BottomSheetModalFragmentListener
        } else if (context is BottomSheetModalFragmentListener) {
            context
        } else {
            null
        }
    }

    override fun onDetach() {
        super.onDetach()

        // Cleared here so no dismissal is reported to a host the fragment is no longer attached
        // to.
        modalListener = null
    }

    override fun dismiss() {
        // Always prohibit modals that have disabled dismiss calls.
        if (isDismissible) {
            super.dismiss()
        }
    }

    override fun dismissAllowingStateLoss() {
        // Always prohibit modals that have disabled dismiss calls.
        if (isDismissible) {
            super.dismissAllowingStateLoss()
        }
    }

    /**
     * Broadcasts every dismissal of the modal to the listener, using the modal's simple class name.
     * */
    override fun onDismiss(dialog: DialogInterface) {
        // This uses the runtime subclass's simple name, not this base class. An anonymous subclass
        // yields an empty string.
        val name: String = this::class.java.simpleName
        modalListener?.onDismissed(name)

        // The listener is told before the base class runs its own dismiss handling.
        super.onDismiss(dialog)
    }

    // ---------------------------------------------------------------------------------------------
    //endregion

    companion object {
        /** Used as default when no drawable should be displayed in the corner  */
        private const val NO_TOP_LEFT_ICON = -1
    }
}

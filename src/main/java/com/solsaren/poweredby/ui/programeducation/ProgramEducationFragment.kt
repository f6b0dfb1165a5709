/*
 * Shows one educational alert as a dialog, loading it by the id stored in the fragment arguments
 * and drawing it once it arrives. Arguments are set in newInstance. In onViewCreated the fragment
 * builds the list adapter, subscribes to the view model's UI model and error streams, and only
 * then asks for the alert. UI models go to UiModelObserver, which fills the views and the adapter;
 * errors open an error modal inside this dialog. Taps on action buttons end in handleDeepLinkFor,
 * which may pass a deep link to PoweredByDosh before closing the dialog.
 */
package com.solsaren.poweredby.ui.programeducation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AnimRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.PoweredByDosh
import com.solsaren.poweredby.R
import com.solsaren.poweredby.deeplink.DoshDeepLink
import com.solsaren.poweredby.ui.PoweredByUiOptions
import com.solsaren.poweredby.ui.common.modals.ErrorAlertData
import com.solsaren.poweredby.ui.common.modals.ErrorModalFragment
import com.solsaren.poweredby.ui.program_education.EducationAlertListContentAdapter
import com.solsaren.poweredby.ui.widget.OffersWidgetViewModelProvider
import dosh.core.DoshAnimation
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.ActionButton
import dosh.core.model.getUriWithPoweredByDoshScheme

class ProgramEducationFragment : DialogFragment(), ErrorModalFragment.ErrorModalCallback {

    companion object {
        const val TAG = "DoshProgramEducationFragment"
        private const val ARG_ENTER_ANIM = "ARG_ENTER_ANIM"
        private const val ARG_EXIT_ANIM = "ARG_EXIT_ANIM"
        private const val OFFERS_WIDGET_ALERT_ID = "sdk-how-cash-back-offers-work"

        /**
         * Both animation ids are stored only when non-null; the alert id falls back to the offers
         * widget alert.
         */
        fun newInstance(
            alertId: String = OFFERS_WIDGET_ALERT_ID,
            @AnimRes enterAnimRes: Int?,
            @AnimRes exitAnimRes: Int?,
        ): ProgramEducationFragment {
            return ProgramEducationFragment().apply {
                arguments = Bundle().apply {
                    putString("alertId", alertId)
                    enterAnimRes?.let { putInt(ARG_ENTER_ANIM, it) }
                    exitAnimRes?.let { putInt(ARG_EXIT_ANIM, it) }
                }
            }
        }
    }

    private val poweredByDosh: PoweredByDosh?
        get() = PoweredByDosh.instance

    /**
     * Read only on first access, from onViewCreated; a fragment built without newInstance fails
     * there with IllegalStateException.
     */
    private val alertId: String by lazy {
        arguments?.getString("alertId") ?: throw IllegalStateException("No alertId found.")
    }

    private val enterAnimationId: Int? by lazy { arguments?.getInt(ARG_ENTER_ANIM) }
    private val exitAnimationId: Int? by lazy { arguments?.getInt(ARG_EXIT_ANIM) }

    // Null when the fragment has no context yet.
    private val viewModel: ProgramEducationViewModel? by lazy {
        // The factory check runs before the context check, so an uninitialized PoweredByDosh
        // throws even when a context exists.
        val factory = poweredByDosh?.dependencies?.viewModelFactory
            ?: throw IllegalStateException("Ensure PoweredByDosh is initialized before rendering ProgramEducation")
        context?.let {
            val provider = OffersWidgetViewModelProvider(it, factory)
            // The view model is scoped to the hosting activity, not to this dialog, so it survives
            // dismissal and is shared with other users of the same activity.
            when (provider.context) {
                is FragmentActivity -> ViewModelProviders.of(provider.context as FragmentActivity, provider.factory)
                    .get(ProgramEducationViewModel::class.java)
                is AppCompatActivity -> ViewModelProviders.of(provider.context as AppCompatActivity, provider.factory)
                    .get(ProgramEducationViewModel::class.java)
                else -> throw ClassCastException("Please ensure that the OffersWidget or ProgramEducation Context is a valid AppCompatActivity, FragmentActivity or Fragment")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, or the style is not applied.
        setStyle(STYLE_NO_TITLE, R.style.DoshEducationalAlertDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dosh_program_education, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before the observers are registered below, since UiModelObserver
        // writes into it and a lateinit read before this assignment throws.
        alertListContentAdapter = EducationAlertListContentAdapter(requireContext(), emptyList())

        requireView().findViewById<RecyclerView>(R.id.programEducationContent).adapter =
            alertListContentAdapter

        viewModel?.uiModel?.observe(viewLifecycleOwner, uiModelObserver)
        viewModel?.errorData?.observe(viewLifecycleOwner, errorDataObserver)

        // The result comes back through the two observers above, not as a return value.
        viewModel?.fetchAlertFor(alertId)
    }

    /**
     * Built at construction time with a reference to this fragment; it touches views only when a
     * model is delivered to it.
     */
    private val uiModelObserver = UiModelObserver(this)

    private val errorDataObserver = Observer<ErrorAlertData?> { errorAlertData ->
        errorAlertData?.let { data ->
            data.isInChildFragmentManager = true
            // The modal is added into this dialog's own layout through the child fragment manager,
            // so the dialog stays open underneath it.
            val errorFragment = ErrorModalFragment.newInstance(data)
            childFragmentManager.commit {
                setReorderingAllowed(true)
                setCustomAnimations(
                    DoshAnimation.TRANSFER.enter,
                    DoshAnimation.TRANSFER.exit,
                    DoshAnimation.TRANSFER.popEnter,
                    DoshAnimation.TRANSFER.popExit
                )
                // Putting it on the child back stack lets the modal be popped without closing the
                // dialog.
                addToBackStack(errorFragment::class.java.name)
                add(R.id.errorContainer, errorFragment)
            }
        }
    }

    internal lateinit var alertListContentAdapter: EducationAlertListContentAdapter

    internal fun handleDeepLinkFor(actionButton: ActionButton?) {
        // A null button, a null action or a NoOp action skips the link and only dismisses.
        actionButton?.action?.let { action ->
            if (action.deepLinkAction !is DeepLinkAction.NoOp) {
                // Because let is inline, this return leaves handleDeepLinkFor itself, so a null
                // URI skips the dismiss at the end and the dialog stays open.
                val deepLink = action.getUriWithPoweredByDoshScheme() ?: return
                val link = DoshDeepLink.from(deepLink)
                // Carries the animation ids from the arguments on to the screen opened by the
                // link.
                val options = PoweredByUiOptions(
                    feedTitle = getString(R.string.dosh_default_feed_title),
                    enterAnimationId = enterAnimationId,
                    exitAnimationId = exitAnimationId
                )
                // If the URI does not parse to a DoshDeepLink, nothing is opened but the dialog is
                // still dismissed.
                link?.let {
                    poweredByDosh?.handleDeepLink(requireActivity(), it, options)
                }
            }
        }
        dismiss()
    }

    /**
     * Both buttons of the error modal close the whole education dialog, not only the modal.
     */
    override fun onPrimaryButtonClicked() {
        dismiss()
    }

    override fun onSecondaryButtonClicked() {
        dismiss()
    }
}

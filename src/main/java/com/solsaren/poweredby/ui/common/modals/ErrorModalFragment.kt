/*
 * Shows an error modal built from an ErrorAlertData stored in its arguments, and passes button
 * clicks and dismissal to a callback chosen when the fragment attaches. onViewCreated fills the
 * icon, texts and buttons from that data, then wires the click handlers. Each button click closes
 * the modal first and then notifies the callback it read before closing. The modal is closed by
 * popping the parent back stack when the data marks it as living in a child fragment manager, and
 * by dismissing it otherwise. An image URL that does not match the web-URL pattern is reported
 * through the view model instead of being loaded.
 */
package com.solsaren.poweredby.ui.common.modals

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.ActionButtonsView
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.utils.previousFragment
import dosh.core.extensions.secondLastOrNull
import dosh.core.utils.noOp
import javax.inject.Inject

class ErrorModalFragment : ModalFragment() {

  companion object {
    private const val ARG_DATA = "errorAlertData"

    @JvmStatic
    fun newInstance(errorData: ErrorAlertData): ErrorModalFragment {
      return ErrorModalFragment().apply {
        arguments = getArguments(errorData)
      }
    }

    @JvmStatic
    fun getArguments(errorData: ErrorAlertData): Bundle {
      return Bundle().apply {
        putParcelable(ARG_DATA, errorData)
      }
    }
  }

  private var errorModalCallback: ErrorModalCallback? = null

  /**
   * Read lazily, so a fragment built without newInstance only fails when errorData is first used.
   * Missing arguments, or a parcelable that is not an ErrorAlertData, both throw
   * IllegalStateException.
   */
  private val errorData: ErrorAlertData by lazy {
    arguments?.getParcelable<Parcelable>(ARG_DATA) as? ErrorAlertData
      ?: throw IllegalStateException("${javaClass.name} has been initialized without calling the newInstance() method")
  }

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  private val viewModel: ErrorModalViewModel by lazy {
    ViewModelProvider(this, viewModelFactory).get(ErrorModalViewModel::class.java)
  }

  interface ErrorModalCallback {
    fun onPrimaryButtonClicked()

    fun onSecondaryButtonClicked()

    fun onTopLeftLabelButtonClicked() = noOp()

    fun onErrorModalDismissed() = noOp()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    val parentFragment = parentFragment
    val parentFragmentManager = activity?.supportFragmentManager
    val previousFragment = parentFragmentManager?.previousFragment
    // Takes the activity's fragments, drops Glide's request-manager fragments and picks the second
    // to last; if that one is a NavHostFragment, its top child fragment becomes a candidate.
    val previousNavHostFragment = activity?.supportFragmentManager?.fragments
      ?.filterNot { it is SupportRequestManagerFragment }
      ?.secondLastOrNull()
    val activePreviousFragment = previousNavHostFragment.let {
      it as? NavHostFragment
    }?.childFragmentManager?.fragments?.lastOrNull()

    // The first candidate implementing the callback wins: parent, previous, nav host's top fragment, then the host context
    if (parentFragment is ErrorModalCallback) {
      errorModalCallback = parentFragment
    } else if (previousFragment is ErrorModalCallback) {
      errorModalCallback = previousFragment
    } else if (activePreviousFragment is ErrorModalCallback) {
      errorModalCallback = activePreviousFragment
    } else if (context is ErrorModalCallback) {
      errorModalCallback = context
    }
  }

  /**
   * Cleared so that clicks or a dismissal after detach reach no callback.
   */
  override fun onDetach() {
    super.onDetach()
    errorModalCallback = null
  }

  /**
   * Falls back to an empty label when the data has no top-left text.
   */
  override val topLeftLabelString get() = errorData.topLeftLabelText ?: ""

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setup(view)
    requireView().findViewById<TextView>(R.id.topLeftLabel)?.setOnClickListener {
      errorModalCallback?.onTopLeftLabelButtonClicked()
    }
  }

  override val contentLayout get() = R.layout.dosh_error_modal_content

  private fun setup(view: View) {
    bind(view)
    clickListeners(view)
    onContentSetupFinished(view)
  }

  private fun clickListeners(view: View) {
    view.findViewById<ActionButtonsView>(R.id.actionButtons).setOnPrimaryButtonClick {
      // Read before closing because pop() uses popBackStackImmediate, which can detach this
      // fragment at once, and onDetach then nulls the field.
      val callback = errorModalCallback
      if (errorData.isInChildFragmentManager) {
        pop()
      } else {
        dismiss()
      }
      callback?.onPrimaryButtonClicked()
    }

    view.findViewById<ActionButtonsView>(R.id.actionButtons).setOnSecondaryButtonClick {
      val callback = errorModalCallback
      if (errorData.isInChildFragmentManager) {
        pop()
      } else {
        dismiss()
      }
      callback?.onSecondaryButtonClicked()
    }
  }

  private fun bind(view: View) {
    draggable = errorData.draggable
    dismissable = errorData.cancelable

    val imageUrl = errorData.imageUrl
    // A resource id wins over a URL, and the icon is hidden only when both are null. An invalid
    // URL leaves the icon as laid out and is only reported.
    if (errorData.imageResId != null) {
      view.findViewById<ImageView>(R.id.icon).setImageResource(errorData.imageResId!!)
    } else if (imageUrl != null) {
      if (Patterns.WEB_URL.matcher(imageUrl).matches()) {
        Glide.with(view)
          .load(errorData.imageUrl)
          .into(view.findViewById<ImageView>(R.id.icon))
      } else if (errorData.imageUrl != null) {
        viewModel.onImageURLInvalid(imageUrl)
      }
    } else {
      view.findViewById<ImageView>(R.id.icon).gone()
    }

    view.findViewById<TextView>(R.id.title).text = errorData.title
    view.findViewById<TextView>(R.id.message).text = errorData.message
    errorData.primaryButtonText?.let { view.findViewById<ActionButtonsView>(R.id.actionButtons).setPrimaryButtonText(it) }
    errorData.secondaryButtonText?.let { view.findViewById<ActionButtonsView>(R.id.actionButtons).setSecondaryButtonText(it) }
    view.findViewById<ActionButtonsView>(R.id.actionButtons).refreshUI()
  }

  private fun pop() {
    // Immediate, so the pop has finished before the click handler calls the callback.
    parentFragmentManager.popBackStackImmediate()
  }

  override fun onDismissed() {
    super.onDismissed()
    // Runs after the base dismissal handling, and only if a callback was found and the fragment
    // has not detached.
    errorModalCallback?.onErrorModalDismissed()
  }
}

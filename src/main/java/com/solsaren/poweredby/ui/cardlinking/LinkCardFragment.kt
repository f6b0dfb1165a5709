/*
 * Binds four EditTexts to LinkCardViewModel. Every text change, focus gain, delete key and IME
 * Next goes to the view model. Each LinkCardUIModel it publishes is written back into the fields,
 * error labels, loading dots and focus. Responses and errors reach the screen only through that
 * model. The shown* fields stop a repeated emission from opening the same alert, success path or
 * error twice. Alerts opened here report their buttons back to this fragment, which forwards them
 * to alertModalCallback.
 */
package com.solsaren.poweredby.ui.cardlinking

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.solsaren.poweredby.R
import com.solsaren.poweredby.core.nav.Destination
import com.solsaren.poweredby.core.nav.Voyage
import com.solsaren.poweredby.ui.alerts.DoshAlertModalFragment
import com.solsaren.poweredby.ui.alerts.ModalUrlAlertHandler
import com.solsaren.poweredby.ui.common.BouncingDotsView
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.hideKeyboard
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.modals.ErrorAlertData
import com.solsaren.poweredby.ui.common.modals.ModalFragment
import com.solsaren.poweredby.ui.utils.UiUtil
import com.solsaren.ui.utils.ErrorHelper

import dosh.cae.analytics.CardLinkingAnalyticsService
import dosh.cae.analytics.StateAnalyticsService
import dosh.core.model.Alert
import dosh.core.model.BasicAlert
import dosh.core.model.LinkCardResponse
import dosh.core.model.UrlAlert

import org.greenrobot.eventbus.EventBus

/**
 * The card form: number, MM/YY, CVV and ZIP. The view model validates each field and moves the
 * focus; a valid card is tokenized by the card vault and its nonce is linked.
 */
open class LinkCardFragment(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val eventBus: EventBus,
    private val stateAnalyticsService: StateAnalyticsService,
    private val cardLinkingAnalyticsService: CardLinkingAnalyticsService
) : ModalFragment(), DoshAlertModalFragment.AlertModalCallback {

    /**
     * Created through the injected factory and scoped to this fragment.
     */
    private val viewModel by viewModels<LinkCardViewModel> { viewModelFactory }

    /**
     * The last response and errors shown, so a view built again shows each of them once.
     */
    private var shownResponse: LinkCardResponse? = null
    private var shownError: Throwable? = null
    private var shownRejectionAlert: Alert? = null

    /**
     * Events of the alert shown over this form (rejection or info alert), forwarded to its
     * builder's lambdas.
     */
    private var alertModalCallback: DoshAlertModalFragment.AlertModalCallback? = null

    /**
     * Filled in onViewCreated and refilled for each new view. bind looks fields up here, so the
     * safe calls skip any field missing from the map.
     */
    private val fields = mutableMapOf<CreditCardField, EditText>()

    override val contentLayout: Int
        get() = R.layout.dosh_link_card_content_layout

    /**
     * Falls back to the cancel string until the view model has published a label.
     */
    override val topLeftLabelString: String
        get() = viewModel.topLeftLabelLiveData.value ?: getString(R.string.dosh_cancel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, so a rebuilt view does not fetch the
        // configuration or send the viewed event again.
        viewModel.fetchCardLinkConfiguration()
        cardLinkingAnalyticsService.addCardEnterNumberViewed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fields[CreditCardField.NUMBER] = view.findViewById(R.id.cardNumberField)
        fields[CreditCardField.EXPIRATION_DATE] = view.findViewById(R.id.expirationDateField)
        fields[CreditCardField.CVV] = view.findViewById(R.id.cvvField)
        fields[CreditCardField.ZIP_CODE] = view.findViewById(R.id.zipCodeField)

        // Every field gets the same four listeners; only the field key passed to the view model
        // differs.
        fields.forEach { (field, editText) -> setupField(field, editText) }

        requireView().findViewById<FrameLayout>(R.id.navBarLayout).setOnClickListener { exit() }
        view.findViewById<TextView>(R.id.securityInfoButton).setOnClickListener { showSecurityInfo() }
        view.findViewById<TextView>(R.id.submitButton).setOnClickListener { submit() }

        viewModel.topLeftLabelLiveData.observe(viewLifecycleOwner) { label ->
            requireView().findViewById<TextView>(R.id.topLeftLabel).text = label
            // A null or blank label hides the whole nav bar, which also removes its exit tap
            // target.
            requireView().findViewById<FrameLayout>(R.id.navBarLayout).apply { if (label.isNullOrBlank()) gone() else visible() }
            // The exit permission is read again on each label change, and exit() checks it once
            // more before dismissing.
            dismissable = viewModel.isAllowedToExit()
        }
        viewModel.formStateLiveData.observe(viewLifecycleOwner) { formState ->
            view.findViewById<TextView>(R.id.submitButton).apply {
                if (formState == CreditCardFormState.SHOW_SUBMIT) visible() else gone()
            }
        }
        viewModel.uiModelLiveData.observe(viewLifecycleOwner) { bind(view, it) }

        viewModel.hasBeenSeen()
        onContentSetupFinished(view)
    }

    private fun setupField(field: CreditCardField, editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Every edit sends the whole current text, not a diff; a null Editable counts as
            // empty.
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                when (field) {
                    CreditCardField.NUMBER -> viewModel.onNumberChanged(text)
                    CreditCardField.EXPIRATION_DATE -> viewModel.onExpirationDateChanged(text)
                    CreditCardField.CVV -> viewModel.onCVVChanged(text)
                    CreditCardField.ZIP_CODE -> viewModel.onZipCodeChanged(text)
                }
            }
        })
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) viewModel.onFocusGained(field)
        }
        // Returns false so the delete key still edits the text; the view model gets the text as it
        // stands when the key goes down.
        editText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                viewModel.onDeleteClicked(editText.text.toString())
            }
            false
        }
        // IME Next is consumed only when the view model handles the move; otherwise the default
        // editor action runs.
        editText.setOnEditorActionListener { _, actionId, _ ->
            actionId == EditorInfo.IME_ACTION_NEXT && viewModel.onNextFieldClicked()
        }
    }

    /**
     * Lengths come from the model. For example, a card whose match has a security code length of 4
     * gets a CVV filter of 4, so detecting another card type changes how many characters can be
     * typed.
     */
    private fun bind(view: View, uiModel: LinkCardUIModel) {
        fields[CreditCardField.NUMBER]?.apply {
            filters = arrayOf(InputFilter.LengthFilter(uiModel.maxCardLength))
            setTextIfChanged(uiModel.displayNumber)
        }
        fields[CreditCardField.EXPIRATION_DATE]?.setTextIfChanged(uiModel.cardInfo.expDate)
        fields[CreditCardField.CVV]?.apply {
            filters = arrayOf(InputFilter.LengthFilter(uiModel.cardInfo.match.securityCodeLength))
            setTextIfChanged(uiModel.cardInfo.cvv)
        }
        fields[CreditCardField.ZIP_CODE]?.setTextIfChanged(uiModel.cardInfo.zipCode)

        view.findViewById<TextView>(R.id.cardNumberError).apply { if (uiModel.hasNumberError) visible() else gone() }
        view.findViewById<TextView>(R.id.expirationDateError).apply { if (uiModel.hasExpirationError) visible() else gone() }
        view.findViewById<BouncingDotsView>(R.id.linkCardLoading).apply {
            if (uiModel.loading || uiModel.isLoadingCardLinkConfiguration) visible() else gone()
        }
        // Disabled while a request is loading, so a repeated tap cannot submit again.
        view.findViewById<TextView>(R.id.submitButton).isEnabled = !uiModel.loading

        // No focused field means all focus is cleared and the keyboard hidden. Otherwise
        // showKeyboard runs only when the target field lacks focus, which leaves the field being
        // typed in undisturbed.
        val focusedField = uiModel.focusedField
        if (focusedField == null) {
            fields.values.forEach { it.clearFocus() }
            hideKeyboard()
        } else if (fields[focusedField]?.hasFocus() == false) {
            UiUtil.showKeyboard(fields[focusedField])
        }

        // The rejection alert shows only while the card type is invalid, and only once for each
        // distinct alert; its analytics event is tracked at the same moment.
        uiModel.rejectionAlert?.takeIf { !uiModel.isValidCardType && it != shownRejectionAlert }?.let {
            shownRejectionAlert = it
            viewModel.track(uiModel.rejectionAnalytics)
            showAlert(it)
        }
        // Outcomes are compared with equals, so an emission equal to the last one shown does
        // nothing. When both an action error and a configuration error are set, the action error
        // wins; the configuration error can appear later, once the action error is cleared.
        uiModel.linkCardResponse?.takeIf { it != shownResponse }?.let {
            shownResponse = it
            onCardLinked(it)
        }
        (uiModel.error ?: uiModel.cardLinkConfigurationError)?.takeIf { it != shownError }?.let {
            shownError = it
            showError(it)
        }
    }

    /**
     * Equal text is left alone, which keeps the cursor where the user put it and avoids firing the
     * watcher again. Changed text moves the cursor to the end.
     */
    private fun EditText.setTextIfChanged(value: String) {
        if (text.toString() != value) {
            setText(value)
            setSelection(text.length)
        }
    }

    private fun submit() {
        // Nothing happens until the view model has published a model with card details.
        val cardInfo = viewModel.uiModelLiveData.value?.cardInfo ?: return
        hideKeyboard()
        viewModel.onSubmitButtonClicked()
        // This fragment goes in as the first argument, and the view model's own methods serve as
        // the success and error callbacks.
        viewModel.tokenizeCard(this, cardInfo, viewModel::onCardSubmitted, viewModel::onCardTokenizationError)
    }

    /**
     * With no info alert, the success screen opens right away; otherwise it opens when the alert's
     * primary button is tapped. resetAppState runs at once in both cases, before the user answers
     * the alert.
     */
    private fun onCardLinked(response: LinkCardResponse) {
        viewModel.onCardLinked(requireActivity())
        val success = Destination.CardLinkSuccess(
            LinkCardSuccessData(response.alert.title, response.alert.body, response.alert.button)
        )
        val infoAlert = response.infoAlert
        if (infoAlert == null) {
            Voyage.instance?.setSailTo(success)
        } else {
            viewModel.infoMessageShown()
            // Replaces any earlier alert's callback, so only the latest alert receives the
            // forwarded events.
            alertModalCallback = DoshAlertModalFragment.Builder()
                .hideImage()
                .setTitle(infoAlert.title)
                .setMessage(infoAlert.body)
                .setPrimaryButton(infoAlert.button) { Voyage.instance?.setSailTo(success) }
                .show(requireActivity())
        }
        viewModel.resetAppState()
    }

    /**
     * Only BasicAlert and UrlAlert are shown. Any other Alert type returns before an alert is
     * built and leaves alertModalCallback unchanged.
     */
    private fun showAlert(alert: Alert) {
        val builder = DoshAlertModalFragment.Builder()
        when (alert) {
            is BasicAlert -> builder.setTitle(alert.title).setMessage(alert.body).setPrimaryButton(alert.button)
            is UrlAlert -> builder.setTitle(alert.title).setMessage(alert.body).apply {
                val followAction = { ModalUrlAlertHandler().handle(alert) }
                // actionIsPrimary decides which slot holds the URL action; the cancel button takes
                // the other slot and gets no action of its own.
                if (alert.actionIsPrimary) {
                    setPrimaryButton(alert.actionButton, followAction).setSecondaryButton(alert.cancelButton)
                } else {
                    setPrimaryButton(alert.cancelButton).setSecondaryButton(alert.actionButton, followAction)
                }
            }
            else -> return
        }
        alertModalCallback = builder.show(requireActivity())
    }

    private fun showError(error: Throwable) {
        // A null message is tracked as an empty string.
        cardLinkingAnalyticsService.addCardLinkedError(error.message ?: "")
        // A null message from ErrorHelper leaves the modal's text empty.
        val data = ErrorAlertData(
            message = ErrorHelper.getErrorMessage(requireContext(), error) ?: "",
            imageResId = R.drawable.dosh_alert_octagon,
            primaryButtonText = getString(R.string.dosh_ok)
        )
        // The error modal is a nav graph destination, unlike the alerts above, which are shown
        // directly on the activity.
        findNavController().navigate(LinkCardFragmentDirections.actionLinkCardToErrorModalFragment(data))
    }

    private fun showSecurityInfo() {
        cardLinkingAnalyticsService.addCardEnterNumberTapSecurity()
        CardSecurityModalFragment.Builder()
            .setCardLinkingAnalyticsService(cardLinkingAnalyticsService)
            .hideImage()
            .setTitle(getString(R.string.dosh_card_security_title))
            .setMessage(getString(R.string.dosh_card_security_message))
            .setPrimaryButton(getString(R.string.dosh_ok))
            .show(requireActivity())
    }

    private fun exit() {
        // Exit taps are ignored while the view model forbids exiting; the dismiss analytics event
        // is sent only for exits that go ahead.
        if (viewModel.isAllowedToExit()) {
            cardLinkingAnalyticsService.addCardEnterNumberTapDismiss()
            dismiss()
        }
    }

    /**
     * App state is reset on every dismissal, however the modal closes.
     */
    override fun onDismissed() {
        super.onDismissed()
        viewModel.resetAppState()
    }

    /**
     * These forwarders do nothing while no alert from this fragment has set alertModalCallback.
     */
    override fun onAlertPrimaryButtonClicked() {
        alertModalCallback?.onAlertPrimaryButtonClicked()
    }

    override fun onAlertSecondaryButtonClicked() {
        alertModalCallback?.onAlertSecondaryButtonClicked()
    }

    override fun onAlertTertiaryButtonClicked() {
        alertModalCallback?.onAlertTertiaryButtonClicked()
    }

    override fun onAlertDismissed() {
        alertModalCallback?.onAlertDismissed()
    }
}

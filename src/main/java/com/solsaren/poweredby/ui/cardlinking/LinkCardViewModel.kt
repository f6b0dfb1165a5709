/*
 * Drives a card-entry form from a redux-style store that it subscribes to in init. Each new store
 * state is mapped into a LinkCardUIModel and published through LiveData. User edits, focus changes
 * and button taps go back to the store as actions, and only when they differ from the model. A
 * separate form-state LiveData switches between editing and showing submit, using the validity
 * checks in the companion object. A top-left label (cancel, skip or empty) is worked out from
 * feature flags and a saved preference, and an empty label forbids leaving the screen.
 */
package com.solsaren.poweredby.ui.cardlinking

import android.app.Application

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.solsaren.poweredby.R

import dosh.cae.CAEAnalyticsService
import dosh.cae.analytics.CardLinkingAnalyticsService
import dosh.core.arch.redux.translator.FeatureTranslator
import dosh.core.arch.redux.translator.LinkCardTranslator
import dosh.core.arch.redux.translator.TravelTranslator
import dosh.core.arch.utils.IGlobalPreferences
import dosh.core.extensions.update
import dosh.core.model.UrlActionAnalytics
import dosh.core.redux.action.CVVChanged
import dosh.core.redux.action.CardTokenizationError
import dosh.core.redux.action.ExpirationDateChange
import dosh.core.redux.action.FetchCardLinkConfiguration
import dosh.core.redux.action.LinkCard
import dosh.core.redux.action.NumberChanged
import dosh.core.redux.action.OnSubmitButtonClicked
import dosh.core.redux.action.ResetAppState
import dosh.core.redux.action.UrlAnalyticsAction
import dosh.core.redux.action.ZipCodeChanged
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.LinkCardAppState

import javax.inject.Inject

import org.rekotlin.StoreSubscriber
import org.rekotlin.StoreType

open class LinkCardViewModel @Inject constructor(
    application: Application,
    private val store: StoreType<BaseAppState>,
    private val globalPreferences: IGlobalPreferences,
    val cardLinkingAnalyticsService: CardLinkingAnalyticsService,
    caeAnalyticsService: CAEAnalyticsService,
    val featuresTranslator: FeatureTranslator,
    val linkCardTranslator: LinkCardTranslator,
    val travelTranslator: TravelTranslator
) : CardVaultingViewModel(store, caeAnalyticsService, application, linkCardTranslator),
    StoreSubscriber<BaseAppState> {

    /**
     * Makes addCardEntryStarted fire once per view model, on the first number callback, even if
     * that text is not dispatched.
     */
    private var firstNumberEntered: Boolean = false
    val uiModelLiveData = MutableLiveData<LinkCardUIModel>()
    val formStateLiveData = MutableLiveData<CreditCardFormState>()

    /**
     * Holds the cancel, skip or empty label, and isAllowedToExit reads it, so an empty value
     * blocks exit.
     */
    val topLeftLabelLiveData = MutableLiveData<String>()
    private val linkCardUIMapper = LinkCardUIMapper(cardLinkingAnalyticsService)

    init {
        store.subscribe(this)
        uiModelLiveData.value = LinkCardUIModel()
        formStateLiveData.value = CreditCardFormState.EDIT_CARD_DETAILS
    }

    /**
     * Rebuilds the UI model on every state, but recomputes the label only when registration is
     * enabled, the user has signed up and no travel search is pending; otherwise the previous
     * label stays.
     */
    override fun newState(state: BaseAppState) {
        super.newState(state)
        updateUIModel(linkCardTranslator.getLinkCardAppState(store.state))
        val cardLinkRegistrationVariables = featuresTranslator.getFeatureAppState(store.state)?.cardLinkRegistration?.variables
        // Any variables object that is not a LinkedHashMap becomes null here, so skip_button reads
        // as null and the label falls back to cancel.
        val cardLinkRegistrationVariablesMap = cardLinkRegistrationVariables as? LinkedHashMap<*, *>
        val isCardLinkRegistrationEnabled = featuresTranslator.getFeatureAppState(store.state)?.cardLinkRegistration?.enabled
        val isUserSignedUp = linkCardTranslator.getHasUserSignedUp(store.state) ?: false
        val isPendingTravelSearch = travelTranslator.isPendingTravelSearch(store.state) ?: false
        if (isCardLinkRegistrationEnabled == true && isUserSignedUp && !isPendingTravelSearch) {
            val shouldShowSkipButton = cardLinkRegistrationVariablesMap?.get("skip_button") as? Boolean
            val isCardLinkExperiment = globalPreferences.get("card_link_experiment", defaultValue = false)
            // Label table: skip_button missing or the experiment preference true gives cancel,
            // skip_button true gives skip, and skip_button false with the preference false gives
            // an empty label.
            val cardLinkRegistrationLabel = if (shouldShowSkipButton == null || isCardLinkExperiment) {
                getApplication<Application>().getString(R.string.dosh_cancel)
            } else {
                if (shouldShowSkipButton) {
                    getApplication<Application>().getString(R.string.dosh_skip)
                } else if (isCardLinkExperiment) {
                    getApplication<Application>().getString(R.string.dosh_cancel)
                } else {
                    ""
                }
            }
            topLeftLabelLiveData.update(cardLinkRegistrationLabel)
        }
    }

    /**
     * The mapper merges the store slice into the current model. Submit is shown only when the card
     * info changed and every check passes, and this method never moves the form back to editing.
     */
    private fun updateUIModel(state: LinkCardAppState?) {
        val currentUIModel = uiModelLiveData.value
        val newUIModel = linkCardUIMapper.mapToUIModel(state, currentUIModel)
        if (currentUIModel?.cardInfo != newUIModel.cardInfo) {
            if (isAllCardInfoValid(newUIModel)) {
                formStateLiveData.update(CreditCardFormState.SHOW_SUBMIT)
            }
        }

        uiModelLiveData.update(newUIModel)

        // An unsupported card type resets the whole app state, which clears the entered card.
        resetAppStateIfInvalidCardType(newUIModel)
    }

    fun resetAppStateIfInvalidCardType(uiModel: LinkCardUIModel) {
        if (!uiModel.isValidCardType) {
            store.dispatch(ResetAppState())
        }
    }

    private fun changeFocusedField(field: CreditCardField) {
        uiModelLiveData.update(linkCardUIMapper.selectField(field, uiModelLiveData.value))
    }

    /**
     * Dispatches only for the focused field and only when the text differs from the model. Text
     * the model already holds, or edits for an unfocused field, cause no action.
     */
    fun onNumberChanged(number: String) {
        uiModelLiveData.value?.let { uiModel ->
            if (!firstNumberEntered) {
                firstNumberEntered = true
                cardLinkingAnalyticsService.addCardEntryStarted()
            }
            if (uiModel.focusedField == CreditCardField.NUMBER && number != uiModel.cardInfo.number) {
                store.dispatch(NumberChanged(number))
            }
        }
    }

    /**
     * Same focus and change rule as onNumberChanged, applied to the expiry field.
     */
    fun onExpirationDateChanged(expiration: String) {
        uiModelLiveData.value?.let { uiModel ->
            if (uiModel.focusedField == CreditCardField.EXPIRATION_DATE && expiration != uiModel.cardInfo.expDate) {
                store.dispatch(ExpirationDateChange(expiration))
            }
        }
    }

    fun onCVVChanged(cvv: String) {
        uiModelLiveData.value?.let { uiModel ->
            if (uiModel.focusedField == CreditCardField.CVV && cvv != uiModel.cardInfo.cvv) {
                store.dispatch(CVVChanged(cvv))
            }
        }
    }

    fun onZipCodeChanged(zipCode: String) {
        uiModelLiveData.value?.let { uiModel ->
            if (uiModel.focusedField == CreditCardField.ZIP_CODE && zipCode != uiModel.cardInfo.zipCode) {
                store.dispatch(ZipCodeChanged(zipCode))
            }
        }
    }

    open fun onCardLinked(activity: FragmentActivity) {}

    /**
     * A delete press on an already empty field moves focus back to the field the mapper picks as
     * the previous one.
     */
    fun onDeleteClicked(value: String) {
        uiModelLiveData.value?.let {
            if (value.isEmpty()) {
                changeFocusedField(linkCardUIMapper.getBackField(it.focusedField))
            }
        }
    }

    /**
     * Moves focus only if the field changed, but always drops a shown submit state back to
     * editing.
     */
    fun onFocusGained(field: CreditCardField) {
        uiModelLiveData.value?.let {
            if (field != it.focusedField) {
                changeFocusedField(field)
            }

            // Go back to editing when a field regains focus
            if (formStateLiveData.value == CreditCardFormState.SHOW_SUBMIT) {
                formStateLiveData.update(CreditCardFormState.EDIT_CARD_DETAILS)
            }
        }
    }

    open fun infoMessageShown() {}

    fun fetchCardLinkConfiguration() {
        store.dispatch(FetchCardLinkConfiguration)
    }

    fun resetAppState() {
        formStateLiveData.update(CreditCardFormState.EDIT_CARD_DETAILS)
        store.dispatch(ResetAppState())
    }

    fun onCardSubmitted(cardNonce: String) {
        store.dispatch(LinkCard(cardNonce))
    }

    fun onCardTokenizationError(error: Exception) {
        store.dispatch(CardTokenizationError(error))
    }

    fun onSubmitButtonClicked() {
        store.dispatch(OnSubmitButtonClicked())
    }

    /**
     * Returns true when every check passes: focus on number or CVV moves to expiration and submit
     * is shown. Returns false when the current field is valid but others are not; focus then jumps
     * to the next invalid field, if any. Returns true when the current field is invalid, and false
     * when there is no model.
     */
    fun onNextFieldClicked(): Boolean {
        return uiModelLiveData.value?.let { uiModel ->
            if (isAllCardInfoValid(uiModel)) {
                val isLastField = uiModel.focusedField == CreditCardField.NUMBER || uiModel.focusedField == CreditCardField.CVV
                if (isLastField) {
                    changeFocusedField(CreditCardField.EXPIRATION_DATE)
                }
                formStateLiveData.update(CreditCardFormState.SHOW_SUBMIT)
                return@let true
            }

            if (isCurrentFieldValid(uiModel)) {
                linkCardUIMapper.findNextInvalidField(uiModel)?.let { nextField ->
                    changeFocusedField(nextField)
                }
                return@let false
            }

            return@let true
        } ?: false
    }

    /**
     * Saves the experiment preference once registration is enabled and the user has signed up, so
     * later states label the button cancel.
     */
    fun hasBeenSeen() {
        val cardLinkRegistration = featuresTranslator.getFeatureAppState(store.state)?.cardLinkRegistration
        if (cardLinkRegistration?.enabled == true && linkCardTranslator.getHasUserSignedUp(store.state) == true) {
            globalPreferences.save("card_link_experiment", true)
        }
    }

    fun track(analytics: UrlActionAnalytics?) {
        analytics?.run { store.dispatch(UrlAnalyticsAction.Track(this)) }
    }

    /**
     * A null label, before any label is set, also allows exit; only an empty string blocks it.
     */
    fun isAllowedToExit() = topLeftLabelLiveData.value != ""

    companion object {

        /**
         * All five checks must pass, including the card type check that also triggers a reset.
         */
        fun isAllCardInfoValid(uiModel: LinkCardUIModel) =
            uiModel.validNumber &&
                uiModel.isValidCardType &&
                uiModel.validExpirationDate &&
                uiModel.validCVV &&
                uiModel.validZipCode

        /**
         * Any field outside these four counts as valid, so the next-field logic treats it as
         * complete.
         */
        fun isCurrentFieldValid(uiModel: LinkCardUIModel) =
            when (uiModel.focusedField) {
                CreditCardField.NUMBER -> uiModel.validNumber
                CreditCardField.EXPIRATION_DATE -> uiModel.validExpirationDate
                CreditCardField.CVV -> uiModel.validCVV
                CreditCardField.ZIP_CODE -> uiModel.validZipCode
                else -> true
            }
    }
}

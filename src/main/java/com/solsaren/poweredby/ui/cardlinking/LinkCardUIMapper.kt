/*
 * Turns link-card app state into a LinkCardUIModel for the card entry form. mapToUIModel works on
 * a copy of the previous model. Only when the state's card info differs does it re-run the field
 * validations, report analytics and move focus to the first invalid field. Loading, response,
 * error and configuration values are taken from the state on every call. selectField handles focus
 * changes made by the user, and getDisplayNumber shortens the number to its last four digits
 * whenever another field has focus.
 */
package com.solsaren.poweredby.ui.cardlinking

import dosh.cae.analytics.CardLinkingAnalyticsService
import dosh.core.model.CardModel
import dosh.core.model.DoshCardMatch
import dosh.core.redux.appstate.LinkCardAppState
import dosh.core.utils.DateUtils
import dosh.core.utils.RegexUtils
import org.joda.time.DateTime

class LinkCardUIMapper(private val cardLinkingAnalyticsService: CardLinkingAnalyticsService) {
    companion object {
        private const val ABBREVIATED_NUMBER_LENGTH = 4
        private const val EXPIRATION_LENGTH = 5
    }

    fun mapToUIModel(state: LinkCardAppState?, previousUIModel: LinkCardUIModel?): LinkCardUIModel {
        val uiModel = previousUIModel?.copy() ?: LinkCardUIModel()

        // When the state has no card info, the previous card info and its validations stay
        // untouched; the comparison is made against the copy, which still holds the previous card
        // info.
        val hasCardInfoChanged = state?.cardInfo != null && hasCardInfoChanged(state, uiModel)
        if (hasCardInfoChanged) {
            uiModel.cardInfo = state?.cardInfo!!.copy()
            uiModel.updateValidations()

            // Add invalid number analytics if hasNumberError changes to true
            if (previousUIModel != null && !previousUIModel.hasNumberError && uiModel.hasNumberError) {
                // hasNumberError can also turn true because the card type is not allowed for
                // linking, so this check reports an invalid number only when the digits themselves
                // fail the match's validation.
                if (!uiModel.cardInfo.match.validate(uiModel.cardInfo.digitsOnlyNumber)) {
                    cardLinkingAnalyticsService.addCardInvalidNumber()
                }
            }

            // Focus moves only when some field turned valid in this update; for example, finishing
            // the CVV while the zip code is still invalid moves focus to ZIP_CODE.
            if (hasNewValidationOccurred(uiModel, previousUIModel)) {
                val nextField = findNextInvalidField(uiModel)
                uiModel.focusedField = nextField
            }
        }

        // This is recomputed after focus may have moved, because the shortened form depends on
        // focusedField.
        uiModel.displayNumber = getDisplayNumber(uiModel)
        uiModel.linkCardResponse = state?.response
        uiModel.error = state?.error
        uiModel.loading = state?.isLoading ?: false
        uiModel.cardLinkConfiguration = state?.cardLinkConfiguration
        uiModel.isLoadingCardLinkConfiguration = state?.isLoadingCardLinkConfiguration ?: false
        uiModel.cardLinkConfigurationError = state?.cardLinkConfigurationError

        // Clear focus while loading or once a response or error is present
        if (uiModel.loading || state?.response != null || state?.error != null) {
            // This runs after the focus move above, so loading or a result always clears focus.
            uiModel.focusedField = null
        }

        return uiModel
    }

    fun selectField(field: CreditCardField, previousUIModel: LinkCardUIModel?): LinkCardUIModel {
        val uiModel = previousUIModel?.copy() ?: LinkCardUIModel()
        // selecting a field clears any current error or success
        uiModel.linkCardResponse = null
        uiModel.error = null
        uiModel.focusedField = field
        // Focusing NUMBER expands the number back to its full formatted text, so the display
        // number is recomputed here.
        uiModel.displayNumber = getDisplayNumber(uiModel)
        return uiModel
    }

    /**
     * Gives the field to step back to: ZIP_CODE goes to CVV and CVV goes to EXPIRATION_DATE, while
     * every other value, including null and EXPIRATION_DATE, goes to NUMBER.
     */
    fun getBackField(currentField: CreditCardField?): CreditCardField {
        return when (currentField) {
            CreditCardField.CVV -> CreditCardField.EXPIRATION_DATE
            CreditCardField.ZIP_CODE -> CreditCardField.CVV
            else -> CreditCardField.NUMBER
        }
    }

    fun getDisplayNumber(uiModel: LinkCardUIModel): String {
        // A null focus also shortens the number. For example, digits 4111111111111111 with CVV
        // focused give 1111, and with fewer than four digits the formatted number is shown as it
        // is.
        return if (onlyShowLastFourNumbers(uiModel.focusedField) && (uiModel.cardInfo.digitsOnlyNumber.length >= ABBREVIATED_NUMBER_LENGTH)) {
            uiModel.cardInfo.digitsOnlyNumber.substring(uiModel.cardInfo.digitsOnlyNumber.length - ABBREVIATED_NUMBER_LENGTH)
        } else {
            uiModel.cardInfo.number
        }
    }

    fun hasCardInfoChanged(
        state: LinkCardAppState?,
        previousUIModel: LinkCardUIModel
    ): Boolean {
        val previousCardInfo = previousUIModel.cardInfo
        val stateCardInfo = state?.cardInfo
        return (stateCardInfo != previousCardInfo)
    }

    fun isCardTypeValid(number: String, cardMatch: DoshCardMatch): Boolean {
        // An empty number counts as valid, so no card-type error shows before typing starts.
        return number.isEmpty() || cardMatch.isLinkingAllowed
    }

    fun isExpirationDateValid(expiration: String): Boolean {
        val parsedExpiration = DateUtils.parseCardExpirationDate(expiration)
        // A valid date must parse, lie strictly after now and be exactly EXPIRATION_LENGTH
        // characters long, so a partial entry fails even if it parses.
        val isInFuture = parsedExpiration != null && DateTime.now().isBefore(parsedExpiration)
        val isFullDate = (expiration.length == EXPIRATION_LENGTH)
        return (isInFuture && isFullDate)
    }

    fun onlyShowLastFourNumbers(focusedField: CreditCardField?): Boolean {
        return (focusedField != CreditCardField.NUMBER)
    }

    fun findNextInvalidField(uiModel: LinkCardUIModel): CreditCardField? {
        // The order of these checks sets where focus goes: number, then expiration, then CVV, then
        // zip; null means every field is valid.
        return when {
            !uiModel.validNumber -> CreditCardField.NUMBER
            !uiModel.validExpirationDate -> CreditCardField.EXPIRATION_DATE
            !uiModel.validCVV -> CreditCardField.CVV
            !uiModel.validZipCode -> CreditCardField.ZIP_CODE
            else -> null
        }
    }

    fun hasNewValidationOccurred(uiModel: LinkCardUIModel, previousUIModel: LinkCardUIModel?): Boolean {
        if (previousUIModel == null) return false

        // An analytics event is sent for each field that flipped from invalid to valid, and all
        // four checks run, so several events can fire in one update.
        val numberEntered = !previousUIModel.validNumber && uiModel.validNumber
        if (numberEntered) {
            cardLinkingAnalyticsService.addCardNumberEntered()
        }

        val yearEntered = !previousUIModel.validExpirationDate && uiModel.validExpirationDate
        if (yearEntered) {
            cardLinkingAnalyticsService.addCardYearEntered()
        }

        val cvvEntered = !previousUIModel.validCVV && uiModel.validCVV
        if (cvvEntered) {
            cardLinkingAnalyticsService.addCardCVVEntered()
        }

        val zipEntered = !previousUIModel.validZipCode && uiModel.validZipCode
        if (zipEntered){
            cardLinkingAnalyticsService.addCardZipEntered()
        }

        return numberEntered ||
                yearEntered ||
                cvvEntered ||
                zipEntered
    }

    /**
     * Order matters here: isValidCardType feeds validNumber, which feeds hasNumberError, and
     * validExpirationDate feeds hasExpirationError.
     */
    private fun LinkCardUIModel.updateValidations() {
        isValidCardType = isCardTypeValid(
            number = cardInfo.digitsOnlyNumber,
            cardMatch = cardInfo.match
        )
        rejectionAlert = cardInfo.match.rejectionAlert
        rejectionAnalytics = cardInfo.match.rejectionAnalytics

        validNumber = isValidNumber(isValidCardType, cardInfo)
        hasNumberError = hasNumberError(validNumber, cardInfo)

        validExpirationDate = isExpirationDateValid(cardInfo.expDate)
        hasExpirationError = hasExpirationError(validExpirationDate, cardInfo)

        validCVV = (cardInfo.cvv.length == cardInfo.match.securityCodeLength)
        validZipCode =
            RegexUtils.ZIPCODE_PATTERN.matcher(
                cardInfo.zipCode
            ).matches()
        // One extra character is allowed per space index so the formatted input fits; for example,
        // a maximum of 16 digits with 3 spaces allows 19 characters.
        maxCardLength = cardInfo.match.maxCardLength + cardInfo.match.spaceIndices.size
    }

    fun isValidNumber(isValidCardType: Boolean, cardInfo: CardModel) : Boolean {
        return isValidCardType && cardInfo.match.validate(cardInfo.digitsOnlyNumber)
    }

    fun hasNumberError(isValidNumber: Boolean, cardInfo: CardModel) : Boolean {
        // An invalid number is shown as an error only once it reaches the match's minimum length,
        // so a short number still being typed shows no error.
        return !isValidNumber && cardInfo.digitsOnlyNumber.length >= cardInfo.match.minCardLength

    }

    fun hasExpirationError(isValidExpiration: Boolean, cardInfo: CardModel) : Boolean {
        // No expiration error shows until all EXPIRATION_LENGTH characters are entered.
        return !isValidExpiration && cardInfo.expDate.length >= EXPIRATION_LENGTH
    }
}

/*
 * Turns account, card, Venmo, PayPal and bank-link screen actions into analytics events by
 * building a generated spec object for each event and handing it to the inherited track call. Some
 * methods send only the spec's name, while others also spread the spec's attributes as key/value
 * pairs. Before tracking, app enums such as DoshCardNetwork and AccountType, and raw modal
 * selection strings, are mapped onto the spec's own enums. The link-success methods turn a boolean
 * into a from-location value that records whether the flow began at the transfer list or the
 * accounts list.
 */
package dosh.cae.analytics

import dosh.cae.spec.generated.AccountsAndCardsSpec
import dosh.cae.spec.generated.LinkBankAccountSpec
import dosh.cae.spec.generated.LinkPayPalSpec
import dosh.cae.spec.generated.VenmoSpec
import dosh.core.model.Account
import dosh.core.model.AccountType
import dosh.core.model.DoshCardNetwork
import javax.inject.Inject

open class AccountsAnalyticsService @Inject constructor(
    analyticsProvidersDAO: AnalyticsProvidersDAO,
) : AnalyticsService(analyticsProvidersDAO) {

    fun trackCardsTabEvent() {
        track(AccountsAndCardsSpec.CardTabVisited().name)
    }

    fun trackCardDelinked(cognitoId: String, doshCardNetwork: DoshCardNetwork) {
        val cardType = when (doshCardNetwork) {
            DoshCardNetwork.AMEX -> AccountsAndCardsSpec.CardType.AMEX
            DoshCardNetwork.MASTERCARD -> AccountsAndCardsSpec.CardType.MASTERCARD
            DoshCardNetwork.VISA -> AccountsAndCardsSpec.CardType.VISA
            // The when is an expression with no else, so it must cover every DoshCardNetwork
            // value. Adding a new network fails to compile until it is mapped here.
            DoshCardNetwork.`$UNKNOWN` -> AccountsAndCardsSpec.CardType.UNKNOWN
        }

        val spec = AccountsAndCardsSpec.UserDidDeLinkCard(cardType)
        // The cognitoID pair is added after the spec's own attributes, so it goes out as one more
        // property on the same event.
        track(spec.name, *spec.attributes, "cognitoID" to cognitoId)
    }

    fun trackCardDelinkModalSelectionPt1(selection: String) {
        // An unrecognised selection maps to null, so no event is tracked at all rather than a
        // fallback value.
        getModalSelection(selection)?.let {
            val spec = AccountsAndCardsSpec.DeLinkCardAlertPt1(it)
            track(spec.name, *spec.attributes)
        }
    }

    fun trackManageCardSettings(selection: String) {
        getModalSelection(selection)?.let {
            val spec = AccountsAndCardsSpec.ManageCardSettings(it)
            track(spec.name, *spec.attributes)
        }
    }

    /**
     * Matching is exact and case-sensitive against the public DELINK and CANCEL constants:
     * "delink" maps to DELINK, but "Delink" returns null.
     */
    private fun getModalSelection(selection: String): AccountsAndCardsSpec.ModalSelection? {
        return when (selection) {
            DELINK -> AccountsAndCardsSpec.ModalSelection.DELINK
            CANCEL -> AccountsAndCardsSpec.ModalSelection.CANCEL
            else -> null
        }
    }

    fun trackAddBankAccountClicked() {
        trackAddAccountClicked(AccountType.BANK)
    }

    fun trackAddVenmoAccountClicked() {
        trackAddAccountClicked(AccountType.VENMO)
    }

    fun trackAddPaypalAccountClicked() {
        trackAddAccountClicked(AccountType.PAYPAL)
    }

    private fun trackAddAccountClicked(accountType: AccountType) {
        val doshAccountsAccountType = getAccountType(accountType)
        val spec = AccountsAndCardsSpec.AccountsClickAddAccount(doshAccountsAccountType)
        track(spec.name, *spec.attributes)
    }

    fun trackDisconnectAccount(account: Account) {
        val doshAccountsAccountType = getAccountType(account.type)
        val spec = AccountsAndCardsSpec.AccountsClickDisconnectAccount(doshAccountsAccountType)
        track(spec.name, *spec.attributes)
    }

    /**
     * Only BANK, VENMO, PAYPAL and PLAID have their own spec values. Every other AccountType,
     * including any added later, is tracked as OTHER through the else branch.
     */
    private fun getAccountType(accountType: AccountType): AccountsAndCardsSpec.AccountType {
        return when (accountType) {
            AccountType.BANK -> AccountsAndCardsSpec.AccountType.BANK
            AccountType.VENMO -> AccountsAndCardsSpec.AccountType.VENMO
            AccountType.PAYPAL -> AccountsAndCardsSpec.AccountType.PAYPAL
            AccountType.PLAID -> AccountsAndCardsSpec.AccountType.PLAID
            else -> AccountsAndCardsSpec.AccountType.OTHER
        }
    }

    fun trackOnAddCreditCardTapped() {
        track(AccountsAndCardsSpec.CardsTapAddCredit().name)
    }

    fun trackOnAddDebitCardTapped() {
        track(AccountsAndCardsSpec.CardsTapAddDebit().name)
    }

    fun trackOnAddCardNickname(cardId: String) {
        // The card id is given to the spec, but only the event name is sent, so the id is not
        // among the tracked properties.
        track(AccountsAndCardsSpec.AddCardNickname(cardId).name)
    }

    fun trackOnAddCardNicknameSaved(cardId: String) {
        track(AccountsAndCardsSpec.AddCardNicknameSaved(cardId).name)
    }

    fun trackVenmoSubmitClicked() {
        track(VenmoSpec.LinkVenmoClickSubmit().name)
    }

    fun trackWhatIsVenmoClicked() {
        track(VenmoSpec.LinkVenmoClickWhatIsVenmo().name)
    }

    fun trackVenmoPrivacyPolicyClicked() {
        track(VenmoSpec.LinkVenmoClickPrivacyPolicy().name)
    }

    fun trackVenmoUserAgreementClicked() {
        track(VenmoSpec.LinkVenmoClickUserAgreement().name)
    }

    fun trackGetVenmoClicked() {
        track(VenmoSpec.LinkVenmoClickGetVenmoStore().name)
    }

    fun trackOpenVenmoClicked() {
        track(VenmoSpec.LinkVenmoClickOpenVenmo().name)
    }

    // Adds the origin screen to the given properties and returns its key
    private fun buildLocationProperties(
        isCameFromTransferList: Boolean,
        properties: ArrayList<Pair<String, Any>>
    ): String {
        val fromLocation = if (isCameFromTransferList) TRANSFER_LIST else ACCOUNTS_LIST
        properties.add(FROM_LOCATION to fromLocation)
        return fromLocation
    }

    /**
     * Declared open so subclasses can override how this event is tracked.
     */
    open fun trackLinkVenmoSuccess(isFromTransfer: Boolean) {
        val params = arrayListOf<Pair<String, Any>>()
        // The returned string is compared with TRANSFER_LIST to pick the spec enum. For example,
        // true gives "transferList", which selects TRANSFER_LIST, and false gives "accountsList",
        // which selects ACCOUNT_LIST.
        val fromLocation = buildLocationProperties(isFromTransfer, params)

        val spec = VenmoSpec.LinkVenmoSuccess(
            if (fromLocation == TRANSFER_LIST) VenmoSpec.FromLocation.TRANSFER_LIST else VenmoSpec.FromLocation.ACCOUNT_LIST
        )
        track(spec.name, *spec.attributes)
    }

    open fun trackLinkPaypalSuccess(isFromTransfer: Boolean) {
        val params = arrayListOf<Pair<String, Any>>()
        val fromLocation = buildLocationProperties(isFromTransfer, params)

        val spec = LinkPayPalSpec.LinkPayPalSuccess(
            if (fromLocation == TRANSFER_LIST) LinkPayPalSpec.FromLocation.TRANSFER_LIST else LinkPayPalSpec.FromLocation.ACCOUNT_LIST
        )
        track(spec.name, *spec.attributes)
    }

    fun trackLinkBankAccountSuccess(
        isFromTransfer: Boolean,
        source: LinkBankAccountSpec.Source,
    ) {
        // Unlike the Venmo and PayPal methods, this one picks the location straight from the
        // boolean without the string round trip.
        val location = if (isFromTransfer) {
            LinkBankAccountSpec.FromLocation.TRANSFER_LIST
        } else {
            LinkBankAccountSpec.FromLocation.ACCOUNT_LIST
        }

        val spec = LinkBankAccountSpec.LinkBankAccountSuccess(location, source)
        track(spec.name, *spec.attributes)
    }

    companion object {
        private const val FROM_LOCATION = "fromLocation"
        private const val TRANSFER_LIST = "transferList"
        private const val ACCOUNTS_LIST = "accountsList"
        /**
         * These public source labels are for other code to use. This class takes the bank-link
         * source as a LinkBankAccountSpec.Source value instead.
         */
        const val BANK_SOURCE_PLAID = "Plaid"
        const val BANK_SOURCE_MANUAL = "Manual"
        const val BANK_SOURCE_CFS = "CFSWidget"
        private const val PARAM_ACCOUNT_TYPE = "accountType"
        /**
         * Public so that callers pass exactly the strings getModalSelection recognises.
         */
        const val DELINK = "delink"
        const val CANCEL = "cancel"
    }
}

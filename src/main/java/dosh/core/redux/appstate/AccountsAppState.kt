/*
 * Holds the accounts slice of the app state. It keeps one AccountFlowState each for bank, PayPal
 * and Venmo, plus loading and error fields for user info and for the account list. Each account or
 * card operation (delink, card rename, delete, email resend, transaction-data toggle, transfer
 * disconnect) has its own DataFetch, typed by that operation's response model.
 */
package dosh.core.redux.appstate

import dosh.core.model.Account
import dosh.core.model.Card
import dosh.core.model.DelinkAccountResponse
import dosh.core.model.DisableTransferForAccount
import dosh.core.model.RemoveLinkedCardResponse
import dosh.core.model.SetCardNameResponse
import dosh.core.model.SetTransactionDataEnabledForAccount
import dosh.core.model.Toast

/**
 * Every property is a var with a default, so AccountsAppState() is a complete starting state.
 * Generated equals and copy() cover every field, including the nested states. A null accounts or
 * cards list is distinct from an empty one.
 */
data class AccountsAppState(
    var bankFlowState: AccountFlowState = AccountFlowState(),
    var payPalFlowState: AccountFlowState = AccountFlowState(),
    var venmoFlowState: AccountFlowState = AccountFlowState(),
    var userInfoLoading: Boolean = false,
    var userInfoError: Throwable? = null,
    var accounts: List<Account>? = null,
    var cards: List<Card>? = null,
    var accountsLoading: Loading = Loading(),
    var accountsError: Throwable? = null,
    var delink: DataFetch<RemoveLinkedCardResponse> = DataFetch(),
    var setCardName: DataFetch<SetCardNameResponse> = DataFetch(),
    var deleteAccount: DataFetch<DelinkAccountResponse> = DataFetch(),
    var resendEmailVerification: DataFetch<Toast> = DataFetch(),
    var setTransactionDataEnabled: DataFetch<SetTransactionDataEnabledForAccount> = DataFetch(),
    var disconnectTransfer: DataFetch<DisableTransferForAccount> = DataFetch(),
    var accountSummaryAppState: AccountSummaryAppState = AccountSummaryAppState()
    )

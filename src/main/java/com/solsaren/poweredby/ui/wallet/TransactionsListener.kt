/*
 * Callbacks the wallet transaction list raises for deep-link actions and for transfer and donation
 * taps, extending GenericListener for transaction items.
 */
package com.solsaren.poweredby.ui.wallet

import dosh.core.model.UrlAction
import dosh.core.ui.TransactionItemWrapper
import dosh.core.ui.common.adapter.GenericListener

internal interface TransactionsListener : GenericListener<TransactionItemWrapper> {
    fun onDeepLinkAction(action: UrlAction)
    fun onTransferClicked()
    fun onDonationClicked()
}

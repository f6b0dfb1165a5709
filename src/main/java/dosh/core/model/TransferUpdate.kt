package dosh.core.model

import dosh.core.model.wallet.Balance

/**
 * Pairs an alert to show with the withdraw balance after a transfer.
 */
data class TransferUpdate(
        val alert: BasicAlert,
        val withdrawBalance: Balance
)

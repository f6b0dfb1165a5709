/*
 * Shows one line of reward summary info in the transaction list. The companion factory inflates
 * the info layout, the constructor finds the text view once, and bind copies the wrapper's info
 * text into it.
 */
package com.solsaren.poweredby.ui.wallet.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.wallet.TransactionsListener
import dosh.core.ui.TransactionItemWrapper
import dosh.core.ui.common.adapter.GenericViewHolder

internal class TransactionInfoViewHolder(itemView: View) : GenericViewHolder<TransactionItemWrapper.RewardSummaryInfo, TransactionsListener>(itemView) {
    /**
     * The lookup is nullable, so a layout without this id does not fail here; bind then skips
     * setting the text.
     */
    private val transactionInfo: TextView? = itemView.findViewById(R.id.transactionInfo)

    override fun bind(wrapperItem: TransactionItemWrapper.RewardSummaryInfo, listener: TransactionsListener) {
        super.bind(wrapperItem, listener)

        transactionInfo?.text = wrapperItem.info
    }

    companion object {
        fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): TransactionInfoViewHolder {
            val view = layoutInflater.inflate(R.layout.dosh_transaction_info, parent, false)
            return TransactionInfoViewHolder(view)
        }
    }
}

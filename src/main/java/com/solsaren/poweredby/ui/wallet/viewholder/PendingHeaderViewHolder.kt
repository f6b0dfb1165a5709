/*
 * Shows the title row above the pending transactions. The bind method copies the item's title into
 * a single TextView, and the companion factory inflates the header layout.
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

internal class PendingHeaderViewHolder(itemView: View) : GenericViewHolder<TransactionItemWrapper.PendingHeader, TransactionsListener>(itemView) {
    /**
     * Unlike the other holders, this view is used without a null check, so bind fails if the
     * layout lacks this id.
     */
    private val title = itemView.findViewById<TextView>(R.id.title)

    override fun bind(wrapperItem: TransactionItemWrapper.PendingHeader, listener: TransactionsListener) {
        super.bind(wrapperItem, listener)
        // The base bind runs first, and then the title text replaces any text left from an earlier
        // item.
        title.text = wrapperItem.title
    }

    companion object {

        fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): PendingHeaderViewHolder {
            return PendingHeaderViewHolder(layoutInflater.inflate(R.layout.dosh_account_summary_pending_header, parent, false))
        }
    }
}

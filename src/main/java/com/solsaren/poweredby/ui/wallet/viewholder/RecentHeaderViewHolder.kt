/*
 * Shows a section header row in a transaction list. The companion factory inflates the header
 * layout into a new holder, the constructor looks up the title view once, and bind copies the
 * wrapper's title into it each time a row is bound.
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

internal class RecentHeaderViewHolder(itemView: View) : GenericViewHolder<TransactionItemWrapper.RecentHeader, TransactionsListener>(itemView) {
    private val title = itemView.findViewById<TextView>(R.id.title)

    override fun bind(wrapperItem: TransactionItemWrapper.RecentHeader, listener: TransactionsListener) {
        super.bind(wrapperItem, listener)

        // The title is set on every bind because a recycled row may still show the previous
        // header's text.
        title.text = wrapperItem.title
    }

    companion object {
        fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecentHeaderViewHolder {
            val view = layoutInflater.inflate(R.layout.dosh_account_summary_recent_header, parent, false)
            return RecentHeaderViewHolder(view)
        }
    }
}
